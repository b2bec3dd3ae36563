/*
 * Declares the Retrofit endpoints the app uses for the student profile, classes and courses,
 * account and VIP actions, delivery addresses, and the mall's products, orders, points and
 * refunds. Each method only describes a request. Retrofit builds the call and, through the RxJava
 * call adapter the Retrofit instance must have registered, returns a cold Observable that sends
 * the request on each subscription. Methods typed with ResponseBody hand back the raw payload for
 * the caller to parse and close. The others rely on the instance's converter to map the reply into
 * the named entity class.
 */
package com.weldarix.qianfengapp.data.api;

import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.ClassResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.CourseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.StudentResult;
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

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit.create, which resolves each relative path against that Retrofit's
 * base URL. Paths starting with services/, api/ and bare names such as login sit side by side
 * here, so the host a call reaches depends on the base URL of the instance this interface is
 * created from.
 */
public interface PersonalCenterApi {

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PersonResult> getStudent(@Query("get-student") String token, @Body RequestBody student);

    /**
     * This uses the same path and PersonResult type as getStudent, and only the query key
     * set-student differs. Swapping the two keys would compile and still run, but it would ask the
     * server for the other action.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PersonResult> setStudent(@Query("set-student") String token, @Body RequestBody student);

    /**
     * get-course
     *
     * @param token
     * @param courseId
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<CourseResult> getCourse(@Query("get-course") String token, @Body RequestBody courseId);

    /**
     * get-student-sign-in-summary
     *
     * @param token
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<StudentResult> getStudentSignInSummary(@Query("get-student-sign-in-summary") String token, @Body RequestBody studentAb);

    /**
     * This call goes to a different services path from its neighbours, with set-extra-info as the
     * key carrying the token. The reply is mapped only to the shared BaseResult fields.
     */
    @POST("services/9047EB7E-F57E-4B15-98D6-D74EE312E35F")
    Observable<BaseResult> doSetExtraInfo(@Query("set-extra-info") String token, @Body RequestBody extraInfo);

    /**
     * Returns the class list as ClassResult. The token travels only in the query, so the student
     * selector has to be built into the body by the caller.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ClassResult> listStudentClasses(@Query("list-student-classes") String token, @Body RequestBody studentAb);

    /**
     * The reply is a BaseResult, so the caller learns only the outcome from the shared base
     * fields, not an updated class list.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> quitStudentClass(@Query("quit-student-class") String token, @Body RequestBody classIdAb);

    /**
     * add-member
     *
     * @param token
     * @param classIdAndUserId
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> addMember(@Query("add-member") String token, @Body RequestBody classIdAndUserId);

    /**
     * add-student-course-history
     *
     * @param token
     * @param addStudentCourseHistory
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> addStudentCourseHistory(@Query("add-student-course-history") String token, @Body RequestBody addStudentCourseHistory);

    /**
     * Sends the token under the key list-teacher-classes-by-tid and returns a raw ResponseBody.
     * The caller parses the JSON itself and must close the body once it has been read.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody> addClassById(@Query("list-teacher-classes-by-tid") String token, @Body RequestBody addClassAb);

    /**
     * The avatar is sent as a single RequestBody on the shared services path, with upload-avatar
     * as the token key. The caller fixes its media type when building that body, and the reply
     * comes back unparsed.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody> uploadAvatar(@Query("upload-avatar") String token, @Body RequestBody upload);

    /**
     * 根据 id 获取班级信息
     *
     * @param token
     * @param ids
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserHeadImageWithClassResponse> getListStudentClassInfo(@Query("list-student-class-info") String token, @Body RequestBody ids);

    /**
     * 获取学生当前课程
     *
     * @param token
     * @param id
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<UserHeadImageWithClassResponse> getListStudentCurrentCourse(@Query("list-student-current-course") String token, @Body RequestBody id);

    /**
     * 获取VIP会员提示公告Information
     *
     * @param topNUseForVipNotice
     * @return
     */
    @GET("api/vip/notices")
    Observable<ResponseBody> getVipMemberNoticeInfo(@Query("topn") int topNUseForVipNotice);

    /**
     * 获取微信支付order的code码
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/vip/wxpay/app")
    Observable<ResponseBody> vipWXPay(@Body RequestBody RequestBodyData);

    /**
     * This is the only PUT in this interface. It sends the caller-built JSON to
     * api/account/userinfo and takes no token argument, unlike the services calls above.
     */
    @PUT("api/account/userinfo")
    Observable<ResponseBody> changeUserName(@Body RequestBody RequestBodyData);

    /**
     * The path has no api/ prefix and is relative, so it resolves directly under the base URL of
     * the instance that creates this interface.
     */
    @POST("SaveFeedback")
    Observable<ResponseBody> sendFeedBack(@Body RequestBody RequestBodyData);

    /**
     * 获取地址省份列表
     *
     * @return
     */
    @GET("api/user/address/provinces")
    Observable<ResponseBody> getAddressProvinces();

    /**
     * 获取地址城市列表
     *
     * @param provinceId
     * @return
     */
    @GET("api/user/address/cities")
    Observable<ResponseBody> getAddressCities(@Query("provinceId") String provinceId);

    /**
     * 获取地址地区列表
     *
     * @param cityId
     * @return
     */
    @GET("api/user/address/districts")
    Observable<ResponseBody> getAddressDistricts(@Query("cityId") String cityId);

    /**
     * Returns the saved addresses as raw JSON for the caller to parse; only the create call below
     * maps its reply into an entity.
     */
    @GET("api/user/address/list")
    Observable<ResponseBody> getUserAddressList();

    /**
     * This is the only address call whose reply is mapped into an entity, AddressData. Update and
     * delete return raw bodies.
     */
    @POST("api/user/address/create")
    Observable<AddressData> createUserNewAddress(@Body RequestBody RequestBodyData);

    /**
     * The whole address goes in the JSON body, and there is no query or path parameter, so any id
     * for the address can only travel inside that body.
     */
    @POST("api/user/address/update")
    Observable<ResponseBody> updateUserAddress(@Body RequestBody RequestBodyData);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped. The relative address paths above keep that segment.
     */
    @POST("/api/user/address/delete")
    Observable<ResponseBody> deleteAddress(@Body RequestBody RequestBodyData);

    /**
     * VIP smartLogin
     *
     * @param RequestBodyData
     * @return
     */
    @POST("oauth/login")
    Observable<ResponseBody> smartChatLogin(@Body RequestBody RequestBodyData);

    /**
     * Posts to a bare login path, while smartChatLogin posts to oauth/login. Both leave parsing of
     * the reply to the caller.
     */
    @POST("login")
    Observable<ResponseBody> writingLogin(@Body RequestBody RequestBodyData);

    /**
     * 注册 JPush Id
     *
     * @param RequestBodyData
     * @return
     */
    @POST("/api/notification/register")
    Observable<ResponseBody> jpushIdRegister(@Body RequestBody RequestBodyData);

    /**
     * 商城登录
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/user/account/login")
    Observable<ResponseBody> loginXiaoYingMall(@Body RequestBody RequestBodyData);

    /**
     * 商城商品分类
     *
     * @return
     */
    @GET("api/user/product/categories")
    Observable<GoodsCategoriesEntity> getGoodsCategoriesEntity();

    /**
     * 热门城市
     *
     * @return
     */
    @GET("api/user/address/hots")
    Observable<HotsCitiesEntity> getHotsCities();

    /**
     * 获取商品spu-list列表所有数据
     *
     * @param categoryId
     * @param keyWord
     * @return
     */
    @GET("api/user/product/spulist")
    Observable<GoodsSpuEntity> getSameCategoryProductSpuList(@Query("cid") String categoryId, @Query("keyWord") String keyWord);

    /**
     * 获取商品spu-list列表所有数据
     *
     * @param keyword
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/user/product/spulist")
    Observable<GoodsSpuEntity> getProductSpuList(@Query("keyword") String keyword, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取商品详情信息
     *
     * @param spuId
     * @return
     */
    @GET("api/user/product/spudetail")
    Observable<GoodsSpuDetailsEntity> getProductSpuDetails(@Query("spuId") String spuId);

    /**
     * 提交订单信息，生成订单
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/user/order/create")
    Observable<CreateOrderEntity> createUserOrder(@Body RequestBody RequestBodyData);

    /**
     * 用户优惠券信息
     *
     * @param userId
     * @return
     */
    @GET("api/distribution/coupon")
    Observable<ResponseBody> getVoucherData(@Query("userId") String userId);

    /**
     * 使用优惠券
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/distribution/redeem")
    Observable<ResponseBody> useVoucher(@Body RequestBody RequestBodyData);

    /**
     * 支付订单
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/user/order/pay")
    Observable<ResponseBody> payOrder(@Body RequestBody RequestBodyData);

    /**
     * 全部订单
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/user/order/list")
    Observable<OrderDataEntity> getAllOrderList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 根据Order状态，获取不同的列表数据
     *
     * @param pageIndex
     * @param pageSize
     * @param orderStatus
     * @return
     */
    @GET("api/user/order/list")
    Observable<OrderDataEntity> getOrderListByOrderStatus(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                          @Query("orderStatus") int orderStatus);

    /**
     * 获取交易记录列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/user/point/logs")
    Observable<UserPointLogsEntity> getUserPointLogsData(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取过期交易记录列表条数
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @GET("api/user/point/details")
    Observable<UserPointTimeoutDetailsEntity> getUserPointTimeoutData(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 取消订单
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/user/order/cancel")
    Observable<ResponseBody> cancelUserOrder(@Body RequestBody RequestBodyData);

    /**
     * 删除订单
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/user/order/remove")
    Observable<ResponseBody> deleteOrder(@Body RequestBody RequestBodyData);

    /**
     * 获取物流公司返回数据
     *
     * @return
     */
    @GET("api/user/order/logistic-companies")
    Observable<ResponseBody> getLogisticsCompanyData();

    /**
     * 根据订单id获取订单详情信息
     *
     * @param orderId
     * @return
     */
    @GET("api/user/order/detail")
    Observable<OrderDetailsEntity> getOrderDetails(@Query("orderId") String orderId);

    /**
     * Takes no arguments and maps the reply into UserPointEntity. The paged point logs and timeout
     * details are fetched by the two calls on api/user/point/logs and api/user/point/details.
     */
    @GET("api/user/point/info")
    Observable<UserPointEntity> getUserPointInfo();

    /**
     * 获取订单物品物流跟踪进度
     *
     * @param orderId
     * @param logisticsCode
     * @return
     */
    @GET("api/user/order/track")
    Observable<OrderProgressTrackEntity> getOrderProgress(@Query("orderId") String orderId, @Query("logisticsCode") String logisticsCode);

    /**
     * 获取订单状态变更日志
     *
     * @param orderId
     * @return
     */
    @GET("api/user/order/status-logs")
    Observable<ResponseBody> getOrderStatusLogs(@Query("orderId") String orderId);

    /**
     * 确认收货
     *
     * @param RequestBodyData
     * @return
     */
    @POST("api/user/order/receive")
    Observable<ResponseBody> confirmReceivingOrder(@Body RequestBody RequestBodyData);

    /**
     * 检查退款的原因数据
     *
     * @param orderId
     * @return
     */
    @GET("api/user/order/reasons")
    Observable<ResponseBody> getOrderReasons(@Query("orderId") String orderId);

    /**
     * Creates a refund from the JSON body and maps the reply into SubmitOrderRefundEntity.
     * getOrderRefundDetails uses the same path api/user/order/refund with GET, so the HTTP method
     * alone separates the two actions.
     */
    @POST("api/user/order/refund")
    Observable<SubmitOrderRefundEntity> createOrderRefund(@Body RequestBody RequestBodyDate);

    /**
     * Posts one RequestBody to api/user/order/voucher and maps the reply into
     * UploadRefundImageEntity. The caller sets the body's media type when building it.
     */
    @POST("api/user/order/voucher")
    Observable<UploadRefundImageEntity> uploadRefundImage(@Body RequestBody RequestBodyDate);

    /**
     * Sends the return's logistics data as the JSON body and returns the raw ResponseBody
     * unparsed.
     */
    @POST("api/user/order/return")
    Observable<ResponseBody> submitRefundLogisticsNumber(@Body RequestBody RequestBodyDate);

    /**
     * Selects the refund through the refundId query on the path createOrderRefund posts to. If
     * refundId is null, Retrofit omits the parameter and the GET goes out with no selector.
     */
    @GET("api/user/order/refund")
    Observable<RefundDetailsEntity> getOrderRefundDetails(@Query("refundId") String refundId);

    /**
     * 注销账户申请
     *
     * @param grantType
     * @return
     */
    @POST("api/Account/UserInfo/Cancel")
    Observable<ResponseBody> userAccountCancelApply(@Query("grantType") String grantType);

    /**
     * 获取用户评估Ticket
     *
     * @return
     */
    @GET("api/Account/UserInfo/Ticket")
    Observable<ResponseBody> userAccountTicket();

    /**
     * 充值对应的充值ID，用于充值跳转页面
     * @param RequestBodyDate
     * @return
     */
    @POST("api/user/point/deposit")
    Observable<CreateOrderEntity> addUserPointDeposit(@Body RequestBody RequestBodyDate);
}
