/*
 * Turns each mall request from XiaoYingMallService, plus the image upload from
 * XiaoYingMallUploadService, into a subscription that reports to a Callback on the Android main
 * thread. Every public method builds the same pair of consumers: an error consumer that logs the
 * throwable's message under TAG and then calls callback.onFailure with the throwable and that
 * message, and a success consumer that hands the response to callback.onSuccess unchanged. It then
 * subscribes after observeOn(mainThread) and returns the Disposable. The request methods are
 * static and read no fields, so calls do not depend on each other or on getInstance. Some results
 * arrive as typed entities and others as a raw ResponseBody that the callback must read itself.
 */
package com.weldarix.qianfengapp.model;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressData;
import com.weldarix.qianfengapp.entity.xiaoyingmall.CreateOrderEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsCategoriesEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.GoodsSpuEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.HotsCitiesEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDataEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderProgressTrackEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.RefundDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.SubmitOrderRefundEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UploadRefundImageEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointLogsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointTimeoutDetailsEntity;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

// 小营商城数据处理类
public class XiaoYingMallModel {

    /**
     * Log tag for every error line written below, so a single tag filter shows failures from all
     * of the request methods.
     */
    private static final String TAG = "XiaoYingMallModel";

    //采用volatile保证单例在多线程下的可见性
    private static volatile XiaoYingMallModel instance;

    //构造函数私有化
    private XiaoYingMallModel() {
        // The container is created here and nowhere else, so each singleton instance gets exactly
        // one CompositeDisposable for its whole lifetime.
        mDisposable = new CompositeDisposable();
    }

    //获取单例对象
    public static XiaoYingMallModel getInstance() {
        // The first check runs without the lock so that, once the instance exists, later callers
        // never contend for the monitor; this relies on the field being volatile, so a reader that
        // sees a non-null value also sees a fully constructed object.
        if (instance == null) {
            // Locking on the class object means only one thread at a time can reach the creation
            // step, even when several threads pass the first null check together.
            synchronized (com.weldarix.qianfengapp.model.XiaoYingMallModel.class) {
                //加锁后再次判断，避免重复创建实例
                if (instance == null) {
                    // Runs at most once: a second thread that waited on the lock finds the field
                    // already set by the first and skips construction.
                    instance = new com.weldarix.qianfengapp.model.XiaoYingMallModel();
                }

                // A thread that enters the lock returns from inside it, and a thread that finds
                // the instance already set returns below; both hand back the same object.
                return instance;
            }
        }
        // Fast path taken once the instance exists, with no synchronization cost.
        return instance;
    }

    /**
     * A CompositeDisposable groups subscriptions so they can be disposed together; this one is
     * tied to the singleton instance rather than to the static request methods.
     */
    private io.reactivex.disposables.CompositeDisposable mDisposable;

    // 获取商品类别数据
    public static Disposable getGoodsCategoriesData(final Callback callback) {

        // Failure path shared in shape by every method. String concatenation turns a null
        // getMessage into the text "null" in the log, but onFailure still receives the raw,
        // possibly null, message next to the throwable.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getGoodsCategoriesData--" + throwable.getMessage());
                // Called after logging and on the main thread, because observeOn comes before
                // subscribe, so the callback may update views directly.
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The decoded entity passes through unchanged; any checking of its contents is left to the
        // callback.
        Consumer<GoodsCategoriesEntity> success = new Consumer<GoodsCategoriesEntity>() {
            @Override
            public void accept(GoodsCategoriesEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // observeOn moves delivery of both the result and the error to the main thread. Which
        // thread performs the request is decided inside the service. The subscription starts as
        // soon as subscribe is called, and once the returned Disposable is disposed, neither
        // consumer is called again, so a screen that is closing can cancel pending delivery.
        return XiaoYingMallService.getInstance()
                .getGoodsCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取商品数据
    public static Disposable getGoodsListData(String category, int pageNum, final Callback callback) {

        // Same error handling as the category request: log first, then pass the throwable and its
        // message to onFailure.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getGoodsCategoriesData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Receives one page of goods as a GoodsSpuEntity, the same type the same-category request
        // delivers, so one callback implementation can handle both lists.
        Consumer<GoodsSpuEntity> success = new Consumer<GoodsSpuEntity>() {
            @Override
            public void accept(GoodsSpuEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // category and pageNum are forwarded exactly as given. No range check happens here, so a
        // zero or negative page number reaches the service unchanged and the outcome depends on
        // the service.
        return XiaoYingMallService.getInstance()
                .getGoodsSpuList(category, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取同类别商品数据
    public static Disposable getSameCategoryGoodsListData(String spuId, String outerCid, final Callback callback) {

        // A failure here is logged with this method's own label, which makes it distinguishable in
        // the log from the plain goods-list request.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getSameCategoryGoodsListData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Delivers the same entity type as getGoodsListData, so UI code that renders a goods list
        // can reuse its handling for these results.
        Consumer<GoodsSpuEntity> success = new Consumer<GoodsSpuEntity>() {
            @Override
            public void accept(GoodsSpuEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // spuId and outerCid are passed to the service in this order; swapping the arguments would
        // not be caught at compile time because both are strings.
        return XiaoYingMallService.getInstance()
                .getSameCategoryGoodsSpuList(spuId, outerCid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取商品详情数据
    public static Disposable getGoodsDetailsData(String spuId, final Callback callback) {

        // Errors for the detail request go to onFailure with the throwable intact, so the callback
        // can tell a network failure from a parsing failure by its type.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getGoodsDetailsData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The detail response arrives as a GoodsSpuDetailsEntity, a different type from the list
        // entities, so callbacks shared with list requests must check which type they received.
        Consumer<GoodsSpuDetailsEntity> success = new Consumer<GoodsSpuDetailsEntity>() {
            @Override
            public void accept(GoodsSpuDetailsEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // spuId is forwarded unchanged; this class does no null or empty check, so whatever the
        // service does with a missing id decides the outcome.
        return XiaoYingMallService.getInstance()
                .getGoodsDetails(spuId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取订单详情数据
    public static Disposable getOrderDetailsData(String orderId, final Callback callback) {
        // Detail requests for orders fail through the same log-then-onFailure sequence as the
        // goods requests.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getOrderDetailsData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The typed OrderDetailsEntity is forwarded without inspection; whether the order exists
        // is left to the callback to judge from its contents.
        Consumer<OrderDetailsEntity> success = new Consumer<OrderDetailsEntity>() {
            @Override
            public void accept(OrderDetailsEntity response) throws Exception {
                //success
                callback.onSuccess(response);
            }
        };

        // The orderId string is forwarded unchanged to the service's order-details request.
        return XiaoYingMallService.getInstance()
                .getOrderDetails(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 获取订单申请退款原因数据
    public static Disposable getOrderRefundReasonsData(String orderId, final Callback callback) {
        // Refund-reason failures are reported with the throwable and its message, the same pair
        // every method in this class passes.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getOrderRefundReasonsData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Delivers a raw okhttp ResponseBody rather than a decoded entity, so the callback must
        // parse it. A ResponseBody can be read only once and should be closed after reading, so
        // only one consumer of it may read it.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                //success
                callback.onSuccess(response);
            }
        };

        // The reasons are requested per orderId, so each order needs its own call; nothing here
        // caches an earlier result.
        return XiaoYingMallService.getInstance()
                .getOrderRefundReasons(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 提交订单退款申请
    public static Disposable createOrderRefund(JSONObject jsonObject, List<String> imageUrlList, final Callback callback) {
        // A failed refund submission reaches onFailure; nothing here retries, so resubmitting is
        // up to the caller.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error createOrderRefund--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The SubmitOrderRefundEntity from the service is handed on as is, so any refund id it
        // carries has to be taken from it by the callback.
        Consumer<SubmitOrderRefundEntity> success = new Consumer<SubmitOrderRefundEntity>() {
            @Override
            public void accept(SubmitOrderRefundEntity response) throws Exception {
                //success
                callback.onSuccess(response);
            }
        };

        // The JSONObject and the image list are both handed to the service by reference, without
        // copying. Changing either after this call while the request is still pending can affect
        // what gets sent, depending on when the service reads them.
        return XiaoYingMallService.getInstance()
                .createOrderRefund(jsonObject, imageUrlList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 获取用户全部订单列表数据
    public static Disposable getAllOrderList(int pageNum, final Callback callback) {
        // Failures of the full order list use this method's own log label and reach onFailure.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getAllOrderList--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Produces the same OrderDataEntity type as the status-filtered list, so one adapter can
        // display either result.
        Consumer<OrderDataEntity> success = new Consumer<OrderDataEntity>() {
            @Override
            public void accept(OrderDataEntity response) throws Exception {
                //success
                callback.onSuccess(response);
            }
        };

        // pageNum is the only filter; every status is included, unlike getUserOrderListByStatus.
        return XiaoYingMallService.getInstance()
                .getUserAllOrderList(pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 获取用户订单列表(根据订单状态)
    public static Disposable getUserOrderListByStatus(int status, int pageNum, final Callback callback) {
        // Status-filtered list failures follow the same log-then-onFailure sequence.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getUserOrderListByStatus--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Result type matches getAllOrderList, so switching between the filtered and unfiltered
        // list does not change how the callback decodes it.
        Consumer<OrderDataEntity> success = new Consumer<OrderDataEntity>() {
            @Override
            public void accept(OrderDataEntity response) throws Exception {
                //success
                callback.onSuccess(response);
            }
        };

        // status comes first and pageNum second, and both are ints, so passing them in the wrong
        // order still compiles; the meaning of each status value is defined by the service.
        return XiaoYingMallService.getInstance()
                .getUserOrderListByStatus(status, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 获取订单状态记录数据
    public static Disposable getOrderStatusLogs(String orderId, final Callback callback) {
        // Status-log failures are reported through onFailure after the message is logged.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getOrderStatusLogs--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The status log comes back as a raw ResponseBody, so the callback is responsible for
        // reading and parsing it once.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                //success
                callback.onSuccess(response);
            }
        };

        // orderId is forwarded unchanged to fetch the order's status history.
        return XiaoYingMallService.getInstance()
                .getOrderStatusLogs(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 获取订单物流进度数据
    public static Disposable getOrderProgressInfoByLogisticsCode(String logisticsCode, String
                                                                         logisticsCodes,
                                                                 final Callback callback) {
        // The message is split across two lines only for layout; it is still one concatenated log
        // string with this method's label.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getOrderProgressInfoByLogisticsCode--" + throwable
                        .getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Tracking data arrives already decoded as an OrderProgressTrackEntity and is passed on
        // whole.
        Consumer<OrderProgressTrackEntity> success = new Consumer<OrderProgressTrackEntity>()
        {
            @Override
            public void accept(OrderProgressTrackEntity response) throws Exception {
                //success
                callback.onSuccess(response);
            }
        };

        // Both logistics strings are forwarded in the order they were received, the single code
        // first and the plural-named one second; no check here links the two.
        return XiaoYingMallService.getInstance()
                .getOrderProgress(logisticsCode, logisticsCodes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 获取地址相关(省份)
    public static Disposable getLocationProvinces(final Callback callback) {

        // Province lookups that fail are logged and handed to onFailure like every other request.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getLocationProvinces--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Provinces arrive as a raw ResponseBody, unlike the hot-city list, so address screens
        // must parse this body themselves.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Takes no arguments, so every call asks the service for the same province data; nothing
        // is cached between calls.
        return XiaoYingMallService.getInstance()
                .getAddressProvinces()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取地址相关(热门城市)
    public static Disposable getHotsCities(final Callback callback) {

        // Hot-city failures use the same error shape as the province request.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getHotsCities--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // Hot cities arrive as a typed HotsCitiesEntity, while provinces, cities and districts are
        // delivered raw.
        Consumer<HotsCitiesEntity> success = new Consumer<HotsCitiesEntity>() {
            @Override
            public void accept(HotsCitiesEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Takes no arguments; each call starts a new subscription and request.
        return XiaoYingMallService.getInstance()
                .getHotsCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取地址相关(根据省份id获取地市区/县地址)
    public static Disposable getLocationCities(String provinceId, final Callback callback) {

        // City lookups that fail are reported through onFailure with the throwable's message.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getLocationCities--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The cities for a province come back as an unparsed ResponseBody that the callback reads
        // once.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // provinceId is forwarded unchanged; this class does not check it against any province
        // list.
        return XiaoYingMallService.getInstance()
                .getAddressCities(provinceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取地址相关(根据城市id获取下级/县/区地址)
    public static Disposable getLocationDistricts(String cityId, final Callback callback) {

        // District lookups that fail are logged under this method's label before onFailure runs.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getLocationDistricts--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // District results are raw like the city results, so both can be parsed by the same kind
        // of code.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // cityId is forwarded unchanged to the district request.
        return XiaoYingMallService.getInstance()
                .getAddressDistricts(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 创建收货地址
    public static Disposable createConsigneeAddress(JSONObject jsonObject, final Callback
            callback) {

        // Failures while creating an address reach onFailure; the JSONObject is not echoed back,
        // so the caller keeps its own copy if it wants to retry.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error createConsigneeAddress--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // On success the newly created address is delivered as an AddressData entity.
        Consumer<AddressData> success = new Consumer<AddressData>() {
            @Override
            public void accept(AddressData response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // The whole JSONObject is passed through; which fields it needs is decided by the service,
        // since no field is read or checked here.
        return XiaoYingMallService.getInstance()
                .createNewAddress(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 获取收货地址列表
    public static Disposable getConsigneeAddressList(final Callback
                                                             callback) {

        // Address-list failures are passed to onFailure with the throwable and its message.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getLocationCities--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The address list comes back as a raw ResponseBody, unlike the typed AddressData returned
        // when an address is created.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Takes no arguments; each call asks the service for the current user's address list
        // again.
        return XiaoYingMallService.getInstance()
                .getUserAddressList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 更新收货地址
    public static Disposable updateConsigneeAddress(JSONObject jsonObject, final Callback
            callback) {

        // Update failures reach onFailure after logging; no local state is rolled back because
        // this class keeps none.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error updateConsigneeAddress--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The update reply is raw, so the callback has to read the body to learn whether the
        // server accepted the change.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // The JSONObject goes to the service unchanged; which address it updates is decided by its
        // contents.
        return XiaoYingMallService.getInstance()
                .updateAddress(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 删除指定收货地址
    public static Disposable deleteAddress(JSONObject jsonObject, final Callback callback) {

        // Delete failures follow the same logging and onFailure sequence.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error deleteAddress--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The deletion result is delivered as an unparsed ResponseBody for the callback to
        // inspect.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // The address to delete is identified inside the JSONObject rather than by a separate id
        // argument.
        return XiaoYingMallService.getInstance()
                .deleteAddress(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 创建订单
    public static Disposable createUserOrder(JSONObject jsonObject, final Callback callback) {

        // Order-creation failures reach onFailure; there is no guard against a second call, and
        // each call creates its own new subscription.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error createUserOrder--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The created order arrives as a CreateOrderEntity, the typed result a caller would need
        // before paying.
        Consumer<CreateOrderEntity> success = new Consumer<CreateOrderEntity>() {
            @Override
            public void accept(CreateOrderEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // The order payload is forwarded as a JSONObject without validation here.
        return XiaoYingMallService.getInstance()
                .createNewOrder(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    // 订单取消接口
    public static Disposable cancelOrder(JSONObject jsonObject, final Callback callback) {
        // Cancellation failures are logged and handed to onFailure.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error cancelOrder--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The cancellation reply is raw, so success at the transport level does not by itself mean
        // the order was cancelled; the callback must read the body.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Each call subscribes afresh, so calling twice while a request is pending produces two
        // separate subscriptions with two Disposables.
        return XiaoYingMallService.getInstance()
                .cancelOrder(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 订单付款接口
    public static Disposable payOrder(JSONObject jsonObject, final Callback callback) {
        // Payment failures are reported with the throwable so the callback can distinguish error
        // types.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error payOrder--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The payment reply is delivered as a raw body that the callback reads once.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // The payment payload is forwarded as given; which order it pays is decided by the
        // JSONObject's contents.
        return XiaoYingMallService.getInstance()
                .payOrder(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取用户积分数据
    public static Disposable getUserPointData(final Callback callback) {
        // Point-balance failures reach onFailure after the message is logged.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getUserPointData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The balance arrives already decoded as a UserPointEntity.
        Consumer<UserPointEntity> success = new Consumer<UserPointEntity>() {
            @Override
            public void accept(UserPointEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Takes no arguments, so the service determines whose points are returned.
        return XiaoYingMallService.getInstance()
                .getUserPointData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取用户积分记录数据
    public static Disposable getPointLogsData(int pageNum, final Callback callback) {
        // Point-log failures are logged under this method's label.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getPointLogsData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // One page of point history arrives as a UserPointLogsEntity.
        Consumer<UserPointLogsEntity> success = new Consumer<UserPointLogsEntity>() {
            @Override
            public void accept(UserPointLogsEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // pageNum is forwarded unchanged, with no range check, like the other paged requests.
        return XiaoYingMallService.getInstance()
                .getUserPointLogsData(pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取用户积分将过期数据
    public static Disposable getPointTimeoutData(int pageSize, final Callback callback) {
        // Failures of the expiring-points request go to onFailure like the rest.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getPointTimeoutData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The expiring-point details are delivered as a typed UserPointTimeoutDetailsEntity.
        Consumer<UserPointTimeoutDetailsEntity> success = new Consumer<UserPointTimeoutDetailsEntity>() {
            @Override
            public void accept(UserPointTimeoutDetailsEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // This request takes pageSize, not a page number, unlike getPointLogsData, so passing a
        // page index here would change how many entries are returned instead of which page.
        return XiaoYingMallService.getInstance()
                .getUserPointTimeoutData(pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 上传退款图片
    public static Disposable uploadRefundImages(String imagePath, String userId,
                                                final Callback callback) {
        // Upload failures are logged and passed to onFailure with the throwable.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error uploadRefundImages--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The upload result is delivered as an UploadRefundImageEntity for the callback to read.
        Consumer<UploadRefundImageEntity> success = new Consumer<UploadRefundImageEntity>() {
            @Override
            public void accept(UploadRefundImageEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Uses XiaoYingMallUploadService instead of XiaoYingMallService, so uploads go through a
        // separate service object; the path and userId are forwarded unchanged, and reading the
        // file is left to that service.
        return XiaoYingMallUploadService.getInstance()
                .uploadRefundImage(imagePath, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取订单退款详情数据
    public static Disposable getOrderRefundDetailsData(String refundId, final Callback callback) {
        // Refund-detail failures reach onFailure after logging.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getOrderRefundDetailsData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The refund details arrive decoded as a RefundDetailsEntity.
        Consumer<RefundDetailsEntity> success = new Consumer<RefundDetailsEntity>() {
            @Override
            public void accept(RefundDetailsEntity response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Looked up by refundId rather than orderId, so the caller needs the refund's own id.
        return XiaoYingMallService.getInstance()
                .getOrderRefundDetails(refundId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 获取物流公司
    public static Disposable getLogisticsCompanyData(final Callback callback) {

        // Failures of the logistics-company lookup are logged and passed to onFailure.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error getLogisticsCompanyData--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The company list is raw, so the callback parses the body and must read it only once.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Takes no arguments; each call issues a new request.
        return XiaoYingMallService.getInstance()
                .getLogisticsCompanyData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 提交退货物流单号
    public static Disposable submitRefundLogisticsNumber(JSONObject jsonObject, final Callback
            callback) {

        // Failures while submitting a return tracking number reach onFailure.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error submitRefundLogisticsNumber--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The submission reply is raw; the callback reads it to see whether the number was
        // accepted.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // The tracking number and its related fields travel inside the JSONObject unchanged.
        return XiaoYingMallService.getInstance()
                .submitRefundLogisticsNumber(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 确认收货
    public static Disposable confirmReceivingOrder(String orderId, final Callback
            callback) {

        // Failures to confirm receipt are logged and handed to onFailure.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error confirmReceivingOrder--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The confirmation reply is an unparsed ResponseBody.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // Unlike cancelOrder and payOrder, which take a JSONObject, this request takes only the
        // orderId string.
        return XiaoYingMallService.getInstance()
                .confirmReceivingOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    // 删除订单
    public static Disposable deleteOrder(String orderId, final Callback
            callback) {

        // Deletion failures follow the same log-then-onFailure sequence as every other request.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                //error
                LoggerHelper.i(TAG, "--error deleteOrder--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The delete reply is raw, so the callback must read the body to learn the outcome.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // success
                callback.onSuccess(response);
            }
        };

        // orderId is forwarded unchanged; the returned Disposable lets the caller stop delivery if
        // the screen closes before the reply arrives.
        return XiaoYingMallService.getInstance()
                .deleteOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }
}
