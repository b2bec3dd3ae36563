/*
 * Shows the progress of a mall order. A physical order gets the receiver's address and a timeline
 * of courier traces followed by order status logs, and a virtual (top-up) order gets only its
 * status-log timeline. initData picks the branch from isVirtual. Each branch either reads data
 * handed over in entityGoodsBundle when isFromOrderDetails is set, or fetches the order details by
 * orderId through XiaoYingMallModel. When a logistics code is known, a second request fetches the
 * courier traces. Whenever rows are ready, a fresh OrderProgressListAdapter is built and set on
 * progress_rv. loadingDialog is shared by every request and is nulled in onDestroy, which success
 * callbacks check before touching views.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.OrderProgressListAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDetailsEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderProgressTrackEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.utils.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desciption: 物流详情页面
 */
public class OrderProgressActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Used only in onFailed, as the tips argument to hideLoading, which ignores it.
     */
    private static final String TAG = "GoodsDetailsActivity";

    @IdReflect(value = "logistics_info_ll")
    private LinearLayout logistics_info_ll;
    @IdReflect(value = "progress_rv")
    private RecyclerView progress_rv;
    @IdReflect(value = "address_layout")
    private LinearLayout address_layout;
    @IdReflect(value = "address_info_tv")
    private TextView address_info_tv;
    @IdReflect(value = "name_and_phone_tv")
    private TextView name_and_phone_tv;
    @IdReflect(value = "logistics_info_tv")
    private TextView logistics_info_tv;
    @IdReflect(value = "copy_tv")
    private TextView copy_tv;

    /**
     * Created in initData before any request starts and set to null in onDestroy; request
     * callbacks test for null to detect that the screen is gone.
     */
    private LoadingDialog loadingDialog;
    String orderId;//订单id
    /**
     * False takes the physical-goods path with the address block visible; true takes the top-up
     * path with the address block hidden.
     */
    boolean isVirtual;//订单类型

    /**
     * When true, data is taken from entityGoodsBundle and no order-details request is made; if the
     * bundle is null, nothing is shown.
     */
    boolean isFromOrderDetails;//是否来自订单详情

    /**
     * Physical orders read addressInfo, fullName, phoneNumber, logisticsCode, companyName and
     * statusLogs from it; virtual orders read only statusLogs.
     */
    Bundle entityGoodsBundle;//来自订单详情的数据

    String addressInfo;
    String fullName;
    String phoneNumber;

    /**
     * Also the text copy_tv copies; when empty, no courier-trace request is made.
     */
    String logisticsCode;//物流编号
    String logisticsCompanyName;//物流名字

    /**
     * Rows for physical orders. Courier traces come first, and converted status logs are appended
     * after them.
     */
    private List<OrderProgressTrackEntity.LogisticsTracesDTO> tracesDTOList = new ArrayList<>();//订单物流数据和进度
    /**
     * Virtual orders hand this list straight to the adapter with the true flag; physical orders
     * convert each entry into a trace row.
     */
    List<OrderDetailsEntity.StatusLogsData> statusLogs = new ArrayList<>();//状态数据

    private OrderProgressListAdapter orderProgressListAdapter;


    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_order_progress_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);

        // The layout manager is set before any branch below can attach an adapter.
        progress_rv.setLayoutManager(new LinearLayoutManager(this));
        // Built before the branches because the request methods call showLoading, which uses
        // loadingDialog without a null check.
        loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);


        if (!isVirtual) {
            //实体
            ActivityUtil.setCustomActionBarLeftAndRight(this, "物流详情", false, null);
            address_layout.setVisibility(View.VISIBLE);
            dealEntityData();
        } else {
            //虚拟
            ActivityUtil.setCustomActionBarLeftAndRight(this, "充值进度", false, null);
            address_layout.setVisibility(View.GONE);
            dealVirtualData();
        }


    }

    /**
     * Bundle data with a non-empty statusLogs list gets an adapter at once; a null or empty list
     * leaves the list blank with no request. Without isFromOrderDetails, the details are fetched
     * instead.
     */
    private void dealVirtualData() {
        if (isFromOrderDetails) {
            if (entityGoodsBundle != null) {
                // getParcelableArrayList returns null for a missing key, replacing the initial
                // empty list, which is why the null test follows.
                statusLogs = entityGoodsBundle.getParcelableArrayList("statusLogs");
                if (statusLogs != null && !statusLogs.isEmpty()) {
                    orderProgressListAdapter = new OrderProgressListAdapter(this, statusLogs, true);
                    progress_rv.setAdapter(orderProgressListAdapter);
                }
            }
        } else {
            loadVirtualOrderDetailsData();
        }
    }


    /**
     * 处理传入的实体商品订单数据
     */
    private void dealEntityData() {
        // A null bundle with isFromOrderDetails set leaves the whole screen unfilled.
        if (isFromOrderDetails) {
            if (entityGoodsBundle != null) {
                //说明是来自订单详情页面，订单数据从bundle中读取
                addressInfo = entityGoodsBundle.getString("addressInfo");
                fullName = entityGoodsBundle.getString("fullName");
                phoneNumber = entityGoodsBundle.getString("phoneNumber");

                logisticsCode = entityGoodsBundle.getString("logisticsCode");
                logisticsCompanyName = entityGoodsBundle.getString("companyName");

                statusLogs = entityGoodsBundle.getParcelableArrayList("statusLogs");

                address_info_tv.setText(addressInfo);
                name_and_phone_tv.setText(fullName + " " + phoneNumber);

                //有没有物流编号一般来说物流公司也有
                if (TextUtils.isEmpty(logisticsCompanyName) || TextUtils.isEmpty(logisticsCode)) {
                    // Without both a company and a code, the courier panel is hidden and the
                    // timeline is built from status logs alone.
                    logistics_info_ll.setVisibility(View.GONE);
                    if (statusLogs != null && !statusLogs.isEmpty()) {
                        for (OrderDetailsEntity.StatusLogsData statusLogsData : statusLogs) {
                            // Status entries are mapped onto the trace row type, statusStr to
                            // traceInfo and createTime to dateTime, so both sources share one
                            // adapter.
                            OrderProgressTrackEntity.LogisticsTracesDTO data = new OrderProgressTrackEntity.LogisticsTracesDTO();
                            data.setTraceInfo(statusLogsData.getStatusStr());
                            data.setDateTime(statusLogsData.getCreateTime());
                            tracesDTOList.add(data);
                        }
                        orderProgressListAdapter = new OrderProgressListAdapter(this, tracesDTOList);
                        progress_rv.setAdapter(orderProgressListAdapter);
                    }
                } else {
                    // logistics_info_tv is not set here; the request's success callback writes it.
                    logistics_info_ll.setVisibility(View.VISIBLE);
                    loadOrderProgressByLogisticsCode();
                }
            }
        } else {
            //说明来自订单列表页面, 需要调用订单详情接口
            loadEntityGoodsOrderDetailsData();
        }
    }

    //根据物流编号获取数据
    private void loadOrderProgressByLogisticsCode() {
        // Sends orderId and logisticsCode, so both must be set before the call.
        showLoading("正在加载...");
        XiaoYingMallModel xiaoYingMallModel = XiaoYingMallModel.getInstance();
        xiaoYingMallModel.getOrderProgressInfoByLogisticsCode(orderId, logisticsCode, new Callback() {

            @Override
            public void onSuccess(Object o) {
                // A null dialog means onDestroy already ran, so the result is dropped before any
                // view is touched.
                if (loadingDialog == null) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                OrderProgressTrackEntity result = (OrderProgressTrackEntity) o;
                if (result != null && result.getLogisticsTraces() != null) {
                    // The header shows the company with the bill number from the response,
                    // replacing any company-and-code text set earlier.
                    logistics_info_tv.setText(logisticsCompanyName + " " + result.getLogisticsBillNo());
                    // The server list replaces tracesDTOList, so status logs are appended after
                    // the courier traces: 3 traces and 2 logs give 5 rows. A null result or null
                    // trace list keeps the previous list and header.
                    tracesDTOList = result.getLogisticsTraces();
                }

                // A null statusLogs is iterated as an empty list, so only courier traces are
                // shown.
                for (OrderDetailsEntity.StatusLogsData statusLogsData : statusLogs != null ? statusLogs
                        : new ArrayList<OrderDetailsEntity.StatusLogsData>()) {
                    OrderProgressTrackEntity.LogisticsTracesDTO data = new OrderProgressTrackEntity.LogisticsTracesDTO();
                    data.setTraceInfo(statusLogsData.getStatusStr());
                    data.setDateTime(statusLogsData.getCreateTime());
                    tracesDTOList.add(data);
                }

                orderProgressListAdapter = new OrderProgressListAdapter(OrderProgressActivity.this, tracesDTOList);
                progress_rv.setAdapter(orderProgressListAdapter);
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

            }
        });

    }


    /**
     * 加载实体商品订单详情数据
     */
    private void loadEntityGoodsOrderDetailsData() {
        // Fetches the full order by orderId, then hands it to setEntityGoodsViewData, which may
        // start the courier-trace request.
        showLoading("正在加载...");
        XiaoYingMallModel xiaoYingMallModel = XiaoYingMallModel.getInstance();
        xiaoYingMallModel.getOrderDetailsData(orderId, new Callback() {

            @Override
            public void onSuccess(Object o) {
                if (loadingDialog == null) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                OrderDetailsEntity result = (OrderDetailsEntity) o;
                setEntityGoodsViewData(result);
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

            }
        });
    }


    /**
     * 加载充值订单详情数据
     */
    private void loadVirtualOrderDetailsData() {
        // The virtual path replaces statusLogs with the server's list and shows it with the
        // adapter's true flag, without converting entries.
        showLoading("正在加载...");
        XiaoYingMallModel xiaoYingMallModel = XiaoYingMallModel.getInstance();
        xiaoYingMallModel.getOrderDetailsData(orderId, new Callback() {

            @Override
            public void onSuccess(Object o) {
                if (loadingDialog == null) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                OrderDetailsEntity result = (OrderDetailsEntity) o;
                //虚拟充值订单详情页
                statusLogs = result.getStatusLogs();
                orderProgressListAdapter = new OrderProgressListAdapter(OrderProgressActivity.this, statusLogs, true);
                progress_rv.setAdapter(orderProgressListAdapter);
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

            }
        });
    }


    /**
     * Fills the address block from receiverInfo and uses only the first nativeLogistics entry. A
     * code with an empty company name hides the panel yet still fetches traces, because the
     * request depends only on the code.
     */
    private void setEntityGoodsViewData(OrderDetailsEntity result) {
        address_info_tv.setText(result.getReceiverInfo().getAddress());
        name_and_phone_tv.setText(result.getReceiverInfo().getName() + " " + result.getReceiverInfo().getPhone());
        statusLogs = result.getStatusLogs();
        if (result.getNativeLogistics() != null && !result.getNativeLogistics().isEmpty()) {
            logisticsCode = result.getNativeLogistics().get(0).getLogisticsCode();
            logisticsCompanyName = result.getNativeLogistics().get(0).getCompanyName();
            if (TextUtils.isEmpty(logisticsCompanyName) || TextUtils.isEmpty(logisticsCode)) {
                logistics_info_ll.setVisibility(View.GONE);
            } else {
                logistics_info_ll.setVisibility(View.VISIBLE);
                // Temporary header, company plus code; a successful trace request replaces it with
                // company plus bill number.
                logistics_info_tv.setText(logisticsCompanyName + " " + logisticsCode);
            }
            // Example: code "X" with no company leads here to the request; an empty code builds
            // the timeline from status logs, which may be empty.
            if (!TextUtils.isEmpty(logisticsCode)) {
                //获取物流信息
                loadOrderProgressByLogisticsCode();
            } else {
                //使用订单状态数据
                for (OrderDetailsEntity.StatusLogsData statusLogsData : statusLogs != null ? statusLogs
                        : new ArrayList<OrderDetailsEntity.StatusLogsData>()) {
                    OrderProgressTrackEntity.LogisticsTracesDTO data = new OrderProgressTrackEntity.LogisticsTracesDTO();
                    data.setTraceInfo(statusLogsData.getStatusStr());
                    data.setDateTime(statusLogsData.getCreateTime());
                    tracesDTOList.add(data);
                }
                orderProgressListAdapter = new OrderProgressListAdapter(this, tracesDTOList);
                progress_rv.setAdapter(orderProgressListAdapter);
            }
        } else {
            // No logistics entries at all: status logs alone are shown, and an empty or null list
            // leaves the list blank.
            if (statusLogs != null && !statusLogs.isEmpty()) {
                for (OrderDetailsEntity.StatusLogsData statusLogsData : statusLogs) {
                    OrderProgressTrackEntity.LogisticsTracesDTO data = new OrderProgressTrackEntity.LogisticsTracesDTO();
                    data.setTraceInfo(statusLogsData.getStatusStr());
                    data.setDateTime(statusLogsData.getCreateTime());
                    tracesDTOList.add(data);
                }
                orderProgressListAdapter = new OrderProgressListAdapter(this, tracesDTOList);
                progress_rv.setAdapter(orderProgressListAdapter);
            }

        }

    }

    @Override
    public void initOnClickListener() {
        // copy_tv is the only view given this listener here.
        copy_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Views other than copy_tv are left to the superclass call above.
        if (view.getId() == R.id.copy_tv) {
            //复制物流编号
            copyLogisticsCode();
        }
    }

    /**
     * 复制物流编号文字到粘贴板
     */
    private void copyLogisticsCode() {
        // An empty or null code copies nothing and gives no feedback.
        if (!TextUtils.isEmpty(logisticsCode)) {
            ClipboardUtils.copy(getApplicationContext(), logisticsCode, "已复制");
        }
    }


    @Override
    public void showToast(String tips) {

    }

    @Override
    public void showLoading(String tips) {
        // The tips text is ignored; this is only valid between initData and onDestroy, when
        // loadingDialog is non-null.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tips) {
        // Dismisses, while request callbacks use hide; onDestroy also dismisses.
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onFailed(String error) {
        // hideLoading dismisses first; the isShowing check then hides the dialog if it still
        // reports showing.
        hideLoading(TAG);
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing and nulling here makes any late success callback return early.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
