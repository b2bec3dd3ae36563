/*
 * Shows the details of one refund or after-sales request. initData injects the intent extras,
 * registers for EventBus, sets up the action bar and the operation-progress list, then loads the
 * details by refundId. On success the operation list is swapped into the adapter and the logistics
 * views are switched by refund status. A matching RefreshAfterSalesDetailsEvent shows the loading
 * dialog again and reloads after a two-second delay on a main-thread handler. onDestroy cancels
 * any pending reload, unregisters from EventBus and dismisses the dialog.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.OrderAfterSalesDetailsListAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.RefundDetailsEntity;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.InputLogisticsInfoDialogFragment;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.RefreshAfterSalesDetailsEvent;
import com.weldarix.qianfengapp.utils.SelectLogisticsCompanyEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.utils.ClipboardUtils;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAfterSalesDetailsActivity extends BaseActivity implements IBaseView, View.OnClickListener, WheelPickerOnClickListener {

    @IdReflect(value = "progress_rv")
    private RecyclerView progress_rv;

    @IdReflect(value = "logistics_number_tv")
    private TextView logistics_number_tv;

    @IdReflect(value = "copy_tv")
    private TextView copy_tv;

    @IdReflect(value = "input_logistics_number_btn")
    private Button input_logistics_number_btn;

    @IdReflect(value = "apply_again_btn")
    private Button apply_again_btn;

    @IdReflect(value = "logistics_info_ll")
    private LinearLayout logistics_info_ll;

    /**
     * Only used as the argument to hideLoading in onFailed, and hideLoading ignores its argument.
     */
    private static final String TAG = "GoodsDetailsActivity";

    /**
     * Created once, in the first loadRefundDetails call. showLoading and hideLoading use it
     * without a null check, so they rely on that call having run.
     */
    private LoadingDialog loadingDialog;

    private OrderAfterSalesDetailsListAdapter afterSalesDetailsListAdapter;

    private RefundDetailsEntity refundDetailsEntity;

    /**
     * Set only when the logistics row is shown and read by copyLogisticsNumber. A later load that
     * hides the row does not clear it.
     */
    private String logisticsNumber;

    /**
     * The adapter is built on the initial empty list; each successful load replaces this reference
     * and passes the new list through resetDataList.
     */
    private List<RefundDetailsEntity.RefundOperationData> refundOperationList = new ArrayList<>();

    // Filled from the intent extras by the ARouter syringe
    String orderId;

    String refundId;

    /**
     * Stays 0 when the extra is absent. Only 6, 7 and 8 show the apply-again button, so 7 shows it
     * while 0 or 5 hides it.
     */
    int statusCode;

    /**
     * Bound to the main looper, so the delayed reload runs on the UI thread. onDestroy removes all
     * of its pending callbacks.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_after_sales_details_layout;
    }

    @Override
    public void initData() {

        // Must come before statusCode and refundId are read below. Otherwise the visibility check
        // and the load would use default values.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        if (statusCode == 6 || statusCode == 7 || statusCode == 8) {
            apply_again_btn.setVisibility(View.VISIBLE);
        }else {
            apply_again_btn.setVisibility(View.GONE);
        }

        ActivityUtil.setCustomActionBarLeftAndRightDefinedLeft(OrderAfterSalesDetailsActivity.this, "售后详情", true, R.mipmap.icon_kefu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCustomerServiceQRCodeDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderAfterSalesDetailsActivity.this.finish();
                    }
                });

        progress_rv.setLayoutManager(new LinearLayoutManager(this));
        progress_rv.setNestedScrollingEnabled(false);
        afterSalesDetailsListAdapter = new OrderAfterSalesDetailsListAdapter(OrderAfterSalesDetailsActivity.this, refundOperationList);
        progress_rv.setAdapter(afterSalesDetailsListAdapter);

        loadRefundDetails();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadRefundDetails() {

        // The dialog is reused across reloads, so repeated refresh events do not stack new
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(OrderAfterSalesDetailsActivity.this, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");

        XiaoYingMallModel.getInstance().getOrderRefundDetailsData(refundId, new Callback() {
            @Override
            public void onSuccess(Object object) {

                // The dialog is hidden rather than dismissed, so the same instance can be shown
                // again on the next refresh.
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                refundDetailsEntity = (RefundDetailsEntity) object;
                refundOperationList = refundDetailsEntity.getOperationList();

                // A response without operations becomes an empty list, so the adapter never
                // receives null.
                if (refundOperationList == null) {
                    refundOperationList = new ArrayList<>();
                }

                afterSalesDetailsListAdapter.resetDataList(refundOperationList);
                // Reads refundDetailsEntity, so it has to run after that field is assigned above.
                setLogisticsInfoView();
            }

            @Override
            public void onFailure(Throwable t, String message) {

                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAfterSalesDetailsEvent(RefreshAfterSalesDetailsEvent event) {

        if (event == null) {
            return;
        }

        String realRefundId = event.getRefundId();
        // An event with an empty id, or with an id equal to refundId, triggers a reload. An event
        // carrying any other non-empty id belongs to another refund and is ignored.
        if (!TextUtils.isEmpty(realRefundId) && !TextUtils.equals(refundId, realRefundId)) {
            return;
        }

        showLoading("正在加载...");

        // The loading dialog appears at once, and the request itself starts 2000 ms later.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                loadRefundDetails();

            }
        }, 2000);
    }

    /**
     * 设置物流信息显示
     */
    private void setLogisticsInfoView() {

        String state = refundDetailsEntity.getStatus();
        // Status "waitbuyersend" shows the input button and hides the logistics row. Any other
        // status, including empty, hides the button and shows the row only when both the freight
        // bill and the company name are non-empty.
        if (TextUtils.isEmpty(state) || !state.equals("waitbuyersend")) {

            String companyName = refundDetailsEntity.getBuyerLogisticsName();
            RefundDetailsEntity.LogisticsData logisticsData = refundDetailsEntity.getLogistics();
            if (null == logisticsData || TextUtils.isEmpty(logisticsData.getFreightBill()) || TextUtils.isEmpty(companyName)) {

                input_logistics_number_btn.setVisibility(View.GONE);//输入物流单号
                logistics_info_ll.setVisibility(View.GONE);
            } else {
                input_logistics_number_btn.setVisibility(View.GONE);//输入物流单号
                logistics_info_ll.setVisibility(View.VISIBLE);

                // Company and bill are joined with three spaces, so "ABC" and "123" display as
                // "ABC   123".
                logistics_number_tv.setText(companyName + "   " + logisticsData.getFreightBill());
                logisticsNumber = logisticsData.getFreightBill();
            }

        } else {
            input_logistics_number_btn.setVisibility(View.VISIBLE);//输入物流单号
            logistics_info_ll.setVisibility(View.GONE);
        }



    }

    /**
     * 显示联系客服二维码dialog
     */
    private void showCustomerServiceQRCodeDialog() {
        // The one-element array lets the close listener reach the dialog, which is only created
        // after the listener is built.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.customer_service_qr_code_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    @Override
    public void initOnClickListener() {

        copy_tv.setOnClickListener(this);
        input_logistics_number_btn.setOnClickListener(this);
        apply_again_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.copy_tv) {
            copyLogisticsNumber();
        } else if (v.getId() == R.id.input_logistics_number_btn) {
            showInputLogisticsDialog();

        } else if (v.getId() == R.id.apply_again_btn) {
            // Only orderId is passed to the apply-after-sales page; refundId and statusCode are
            // not forwarded.
            ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_APPLY_AFTER_SALES)
                    .withString("orderId", orderId).navigation();
        }

    }

    /**
     * 显示输入物流单号对话框
     */
    private void showInputLogisticsDialog() {

        InputLogisticsInfoDialogFragment inputLogisticsInfoDialogFragment;
        // The dialog fragment receives this refund's id.
        inputLogisticsInfoDialogFragment = new InputLogisticsInfoDialogFragment(refundId);
        inputLogisticsInfoDialogFragment.show(getSupportFragmentManager(), "inputLogisticsInfoDialogFragment");

    }

    /**
     * 复制物流单号
     */
    private void copyLogisticsNumber() {

        // Nothing is copied until a load has shown a freight bill.
        if (!TextUtils.isEmpty(logisticsNumber)) {
            ClipboardUtils.copy(getApplicationContext(), logisticsNumber, "已复制");
        }

    }

    @Override
    public void onSuccess(Object dataEntity) {

    }

    @Override
    public void onFailed(String msg) {
        hideLoading(TAG);
        // Runs after hideLoading has already dismissed the dialog. It depends on loadingDialog
        // existing, so it assumes a load has happened.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a reload still waiting on its two-second delay, so loadRefundDetails does not run
        // after destruction.
        refreshHandler.removeCallbacksAndMessages(null);
        // Registration happens only in initData, so the check covers an activity destroyed before
        // initData ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // The @IdReflect view fields are null until this binding runs.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored; the dialog keeps the text it was created with.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.dismiss();
    }

    @Override
    public void onWheelPickerClickCancel(String wheelPickerTitle) {

    }

    @Override
    public void onWheelPickerClickOK(String wheelPickerTitle, Object item, int index) {

        // Only the index of the picked item is forwarded; the picker title and the item object are
        // not used.
        EventBus.getDefault().post(new SelectLogisticsCompanyEvent(index));

    }
}
