/*
 * Shows one mall order. initData reads the launch extras and may first show a payment or
 * after-sales result dialog; the first order request from XiaoYingMallModel is triggered only
 * once. A successful reply is stored in orderDetailsEntity: its first product item fills the
 * header and prices, and its status code, refund info and virtual flag choose which bottom action
 * panel is shown. Button clicks route through onClick to dialogs, to further model calls (cancel,
 * confirm receipt, delete) or to ARouter pages, and several of these paths read the stored entity.
 * EventBus events for refunds and payments reload the order, and onDestroy unregisters the
 * subscriber and stops the pay countdown.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import DradaTix.Service.Client.ReplyErrorCode;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDetailsEntity;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallPayNowDialogFragment;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.PaidResultEvent;
import com.weldarix.qianfengapp.utils.RefreshMallHomePageEvent;
import com.weldarix.qianfengapp.utils.RefreshOrderDetailsEvent;
import com.weldarix.qianfengapp.utils.RefreshOrderListEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.utils.ClipboardUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Each view field below is tagged with a layout id name. initViews hands the activity to
     * ReflectIdAndView.inject, and later methods use these fields without null checks.
     */
    @IdReflect("warehouse_tv")
    private TextView warehouse_tv;
    @IdReflect("order_state_tv")
    private TextView order_state_tv;
    @IdReflect("goods_name_title_tv")
    private TextView goods_name_title_tv;
    @IdReflect("goods_iv")
    private ImageView goods_iv;
    @IdReflect("already_selected_tv")
    private TextView already_selected_tv;
    @IdReflect("buy_count_tv")
    private TextView buy_count_tv;
    @IdReflect("price_tv")
    private TextView price_tv;
    @IdReflect("pay_left_time_tv")
    private TextView pay_left_time_tv;
    @IdReflect("icon_orange_yugou_iv")
    private ImageView icon_orange_yugou_iv;
    @IdReflect("recharge_number_ll")
    private LinearLayout recharge_number_ll;
    @IdReflect("recharge_number_tv")
    private TextView recharge_number_tv;
    @IdReflect("received_address_ll")
    private LinearLayout received_address_ll;
    @IdReflect("address_info_tv")
    private TextView address_info_tv;
    @IdReflect("free_shipping_iv")
    private ImageView free_shipping_iv;
    @IdReflect("return_insurance_iv")
    private ImageView return_insurance_iv;
    @IdReflect("seven_days_goods_returns_iv")
    private ImageView seven_days_goods_returns_iv;
    @IdReflect("total_money_tv")
    private TextView total_money_tv;
    @IdReflect("golden_bean_replace_tv")
    private TextView golden_bean_replace_tv;
    @IdReflect("actual_payment_tv")
    private TextView actual_payment_tv;
    @IdReflect("order_id_tv")
    private TextView order_id_tv;
    @IdReflect("copy_tv")
    private TextView copy_tv;
    @IdReflect("create_time_tv")
    private TextView create_time_tv;
    @IdReflect("payment_time_rl")
    private RelativeLayout payment_time_rl;
    @IdReflect("payment_time_tv")
    private TextView payment_time_tv;
    @IdReflect("goods_rights_ll")
    private LinearLayout goods_rights_ll;
    @IdReflect("wait_for_pay_rl")
    private RelativeLayout wait_for_pay_rl;
    @IdReflect("wait_for_send_rl")
    private RelativeLayout wait_for_send_rl;
    @IdReflect("wait_receiving_rl")
    private RelativeLayout wait_receiving_rl;
    @IdReflect("received_rl")
    private RelativeLayout received_rl;
    @IdReflect("cancel_order_rl")
    private RelativeLayout cancel_order_rl;
    @IdReflect("close_order_rl")
    private RelativeLayout close_order_rl;
    @IdReflect("after_sales_rl")
    private RelativeLayout after_sales_rl;
    @IdReflect("cancel_unpaid_order_btn")
    private Button cancel_unpaid_order_btn;
    @IdReflect("pay_now_btn")
    private Button pay_now_btn;
    @IdReflect("wait_for_send_apply_after_sales_btn")
    private Button wait_for_send_apply_after_sales_btn;
    @IdReflect("wait_for_send_check_logistics_btn")
    private Button wait_for_send_check_logistics_btn;
    @IdReflect("wait_receiving_check_logistics_btn")
    private Button wait_receiving_check_logistics_btn;
    @IdReflect("wait_receiving_apply_after_sales_btn")
    private Button wait_receiving_apply_after_sales_btn;
    @IdReflect("received_check_logistics_btn")
    private Button received_check_logistics_btn;
    @IdReflect("apply_after_sales_btn")
    private Button apply_after_sales_btn;
    @IdReflect("after_sales_details_btn")
    private Button after_sales_details_btn;
    @IdReflect("buy_again_btn")
    private Button buy_again_btn;
    @IdReflect("after_sales_check_logistics_btn")
    private Button after_sales_check_logistics_btn;
    @IdReflect("cancel_order_delete_order_btn")
    private Button cancel_order_delete_order_btn;
    @IdReflect("delete_order_btn")
    private Button delete_order_btn;
    @IdReflect("confirm_receiving_btn")
    private Button confirm_receiving_btn;
    /**
     * Only ever passed to hideLoading, which ignores its argument.
     */
    private static final String TAG = "GoodsDetailsActivity";
    @IdReflect("deliveredTime_rl")
    private RelativeLayout deliveredTime_rl;
    @IdReflect("deliveredTime_tv")
    private TextView deliveredTime_tv;
    @IdReflect("complete_time_rl")
    private RelativeLayout complete_time_rl;
    @IdReflect("complete_time_tv")
    private TextView complete_time_tv;
    /**
     * Created on each loadOrderDetailsData call and shown through showLoading. onDestroy dismisses
     * it and sets it to null, which is why the request callbacks null-check it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Pay countdown for unpaid orders; it is replaced on each setPayLeftTime call and cancelled in
     * onDestroy so ticks stop writing to the view.
     */
    private CountDownTimer leftTimer;
    /**
     * Last order reply, stored even when its error code is not Ok. The logistics and after-sales
     * details handlers read it, so it is null until the first reply arrives.
     */
    private OrderDetailsEntity orderDetailsEntity;
    /**
     * Guard that makes triggerFirstLoadOrderDetailsData request the order only once, even when
     * both payment flags open a dialog whose dismissal calls it.
     */
    private boolean hasRequestedInitialOrderDetails;

    /**
     * These six fields are filled from intent extras by OrderDetailsActivity$$ARouter$$Autowired;
     * package-private access lets that same-package class assign them.
     */
    String orderId;
    String refundId;
    boolean payCompleted;
    boolean isPayFailed;
    /**
     * When true, the back arrow also finishes GoodsDetailsActivity through closeOpenedPage.
     */
    boolean fromPayNowFragment;
    String paidResultStr;
    /**
     * Copied from the first product item in setViewData and read by the pay, after-sales and
     * logistics handlers; it stays false until a reply has been shown.
     */
    private boolean isVirtual;
    /**
     * String form of the first item's sku price, passed in two argument slots to the pay-now
     * dialog; null before the first Ok reply.
     */
    private String skuPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Injection runs first so the flags and ids read below hold the intent values. Registering
        // with EventBus here pairs with the unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        ActivityUtil.setCustomActionBarLeftAndRightDefinedLeft(this, "\u8ba2\u5355\u8be6\u60c5", true,
                R.mipmap.icon_kefu,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCustomerServiceQRCodeDialog();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only launches flagged as coming from the pay-now flow also close the
                        // goods details page.
                        if (fromPayNowFragment) {
                            closeOpenedPage();
                        } else {
                            finish();
                        }
                    }
                });
        // type is 1 when a payment dialog is shown; the first load is then deferred until that
        // dialog is dismissed. With neither flag set, type is 0 and the load starts at once. If
        // both flags are true, two dialogs open and the first dismissal triggers the only load.
        int type = payCompleted || isPayFailed ? 1 : 0;
        if (payCompleted) {
            showPaidResultDialog(true, paidResultStr, new Runnable() {
                @Override
                public void run() {
                    triggerFirstLoadOrderDetailsData();
                }
            });
        }
        if (isPayFailed) {
            showPaidResultDialog(false, paidResultStr, new Runnable() {
                @Override
                public void run() {
                    triggerFirstLoadOrderDetailsData();
                }
            });
        }
        // A non-empty refundId extra adds a submit-success dialog but does not delay loading.
        if (!TextUtils.isEmpty(refundId)) {
            showApplyAfterSalesResultDialog();
        }
        if (type == 0) {
            triggerFirstLoadOrderDetailsData();
        }
    }

    private void triggerFirstLoadOrderDetailsData() {
        // Later reloads call loadOrderDetailsData directly; this flag only blocks repeated first
        // loads.
        if (hasRequestedInitialOrderDetails) {
            return;
        }
        hasRequestedInitialOrderDetails = true;
        loadOrderDetailsData();
    }

    /**
     * Shows the customer service QR layout. The close icon, back or a touch outside dismisses it.
     */
    private void showCustomerServiceQRCodeDialog() {
        // A one-element array lets the close listener, created before the dialog exists, reach the
        // dialog once it is assigned. A plain local would not be effectively final at that point.
        // The other dialog builders below use the same pattern.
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

    private void closeOpenedPage() {
        finish();
        // Also asks ActivitySetUtil to finish GoodsDetailsActivity, so leaving after a pay-now
        // launch closes both pages.
        ActivitySetUtil.getInstance().finishActivity(GoodsDetailsActivity.class);
    }

    private void loadOrderDetailsData() {
        // The dialog must be assigned before showLoading, which calls show on it without a null
        // check.
        loadingDialog = LoadingDialog.getInstance(this, "\u6b63\u5728\u52a0\u8f7d...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        showLoading("\u6b63\u5728\u52a0\u8f7d...");
        XiaoYingMallModel.getInstance().getOrderDetailsData(orderId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // Both outcomes hide the loading dialog only if it still exists and is showing,
                // since onDestroy may have cleared it.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                orderDetailsEntity = (OrderDetailsEntity) result;
                // Views are filled only for an Ok reply; other codes keep the stored entity but
                // leave the screen unchanged.
                if (orderDetailsEntity.getErrorCode() == ReplyErrorCode.Ok) {
                    setViewData();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure only hides the loading dialog; orderDetailsEntity keeps any earlier
                // reply.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    private void setViewData() {
        // Only the first product item is read, so the reply is expected to hold at least one.
        final OrderDetailsEntity.ProductItemsData goodsInfoData = orderDetailsEntity.getProductItems().get(0);
        Glide.with(this)
                .load(goodsInfoData.getSkuImg())
                .into(goods_iv);
        // These two values are kept for later clicks, not only for display.
        isVirtual = goodsInfoData.getVirtual();
        skuPrice = String.valueOf(goodsInfoData.getSkuPrice());
        // Shop name, status text, order id and creation time come from base info and are shown as
        // they arrive.
        warehouse_tv.setText(orderDetailsEntity.getBaseInfo().getShopName());
        order_state_tv.setText(orderDetailsEntity.getBaseInfo().getStatusStr());
        if (orderDetailsEntity.getBaseInfo().isPresale()) {
            // A null description becomes empty so the tagged title can still be built.
            String goodsNameStr = goodsInfoData.getSkuDesc() == null ? "" : goodsInfoData.getSkuDesc();
            String goodsName = "[\u9884\u8d2d] " + goodsNameStr;
            SpannableString spannableString = new SpannableString(goodsName);
            // The prefix is a bracket, two characters, a bracket and a space, so the span 0 to 5
            // colours exactly that tag and leaves the description in the default colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3737")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goods_name_title_tv.setText(spannableString);
            icon_orange_yugou_iv.setVisibility(View.VISIBLE);
        } else {
            goods_name_title_tv.setText(goodsInfoData.getSkuDesc());
            icon_orange_yugou_iv.setVisibility(View.GONE);
        }
        already_selected_tv.setText(goodsInfoData.getSkuName());
        // Quantity is always shown as 1, and the total equals the single sku price. The points
        // deduction and the cash amount come from the payment info instead.
        buy_count_tv.setText("1");
        price_tv.setText(String.valueOf(goodsInfoData.getSkuPrice()));
        total_money_tv.setText("\u00a5" + goodsInfoData.getSkuPrice());
        golden_bean_replace_tv.setText("-" + "\u00a5" + orderDetailsEntity.getPaymentInfo().getPointAmount());
        actual_payment_tv.setText("\u00a5" + orderDetailsEntity.getPaymentInfo().getCashAmount());
        order_id_tv.setText(orderDetailsEntity.getBaseInfo().getOrderId());
        create_time_tv.setText(orderDetailsEntity.getBaseInfo().getCreateTime());
        // Status 1 is the only code that starts a countdown; every other code hides the
        // remaining-time text.
        if (orderDetailsEntity.getBaseInfo().getStatusCode() == 1) {
            setPayLeftTime();
        } else {
            pay_left_time_tv.setVisibility(View.GONE);
        }
        // The virtual flag picks between the recharge-account and shipping-address layouts, and
        // each has its own status-to-panel mapping.
        if (isVirtual) {
            setVirtualGoodsView();
        } else {
            setPhysicalGoodsView();
        }
    }

    private void setPayLeftTime() {
        // Expects expireTime as yyyy-MM-dd HH:mm:ss, read in the device's default time zone.
        String expireTime = orderDetailsEntity.getBaseInfo().getExpireTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        // If parsing fails, date keeps the instant set just above, which is no later than now, so
        // the else branch hides the countdown.
        try {
            date = simpleDateFormat.parse(expireTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long now = new Date().getTime();
        long expire = date.getTime();
        if (now < expire) {
            pay_left_time_tv.setVisibility(View.VISIBLE);
            long leftTime = expire - now;
            // Fills the text before the timer starts.
            formatLeftTime(leftTime);

            // Cancelling the old timer first keeps reloads, such as after a paid-result event,
            // from leaving two timers writing to the same view.
            if (leftTimer != null) {
                leftTimer.cancel();
            }
            leftTimer = new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    formatLeftTime(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // At zero the text is hidden, but the panels stay as they were until the next
                    // load.
                    pay_left_time_tv.setVisibility(View.GONE);
                }
            };
            leftTimer.start();
        } else {
            pay_left_time_tv.setVisibility(View.GONE);
        }
    }

    private void formatLeftTime(long leftTime) {
        // Days fold into the hour count and parts are not zero-padded. For example, 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second, shown as the text prefix followed by 25:1:1.
        long day = leftTime / (24 * 60 * 60 * 1000);
        long hour = (leftTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long minute = (leftTime % (60 * 60 * 1000)) / (60 * 1000);
        long second = (leftTime % (60 * 1000)) / (1000);
        pay_left_time_tv.setText("\u5269\u4f59" + (day * 24 + hour) + ":" + minute + ":" + second);
    }

    private void setPhysicalGoodsView() {
        // Physical goods swap the recharge row for the receiver address, joined as address, name
        // and phone with no separator.
        recharge_number_ll.setVisibility(View.GONE);
        received_address_ll.setVisibility(View.VISIBLE);
        address_info_tv.setText(orderDetailsEntity.getReceiverInfo().getAddress() + orderDetailsEntity.getReceiverInfo().getName() + orderDetailsEntity.getReceiverInfo().getPhone());

        // A refund id on the order overrides the status code: only the after-sales panel is shown,
        // and the switch below is skipped.
        if (orderDetailsEntity.getRefundInfo() != null && !TextUtils.isEmpty(orderDetailsEntity.getRefundInfo().getRefundId())) {
            after_sales_rl.setVisibility(View.VISIBLE);
            received_rl.setVisibility(View.GONE);
            wait_for_pay_rl.setVisibility(View.GONE);
            wait_for_send_rl.setVisibility(View.GONE);
            wait_receiving_rl.setVisibility(View.GONE);
            cancel_order_rl.setVisibility(View.GONE);
            close_order_rl.setVisibility(View.GONE);
            return;
        }

        // Each listed status shows one panel and hides the others, while an unlisted code leaves
        // every panel as the layout or an earlier load left it. Codes 3 and 4 both use the
        // waiting-for-receipt panel.
        switch (orderDetailsEntity.getBaseInfo().getStatusCode()) {
            case 1:
                wait_for_pay_rl.setVisibility(View.VISIBLE);
                wait_for_send_rl.setVisibility(View.GONE);
                wait_receiving_rl.setVisibility(View.GONE);
                received_rl.setVisibility(View.GONE);
                cancel_order_rl.setVisibility(View.GONE);
                close_order_rl.setVisibility(View.GONE);
                after_sales_rl.setVisibility(View.GONE);
                break;
            case 2:
                // Statuses 2, 3, 4, 5 and 7 show the payment time row filled with the base info
                // updateTime.
                payment_time_rl.setVisibility(View.VISIBLE);
                payment_time_tv.setText(orderDetailsEntity.getBaseInfo().getUpdateTime());

                wait_for_send_rl.setVisibility(View.VISIBLE);
                wait_for_pay_rl.setVisibility(View.GONE);
                wait_receiving_rl.setVisibility(View.GONE);
                received_rl.setVisibility(View.GONE);
                cancel_order_rl.setVisibility(View.GONE);
                close_order_rl.setVisibility(View.GONE);
                after_sales_rl.setVisibility(View.GONE);
                break;
            case 3:
                payment_time_rl.setVisibility(View.VISIBLE);
                payment_time_tv.setText(orderDetailsEntity.getBaseInfo().getUpdateTime());

                wait_receiving_rl.setVisibility(View.VISIBLE);
                wait_for_pay_rl.setVisibility(View.GONE);
                wait_for_send_rl.setVisibility(View.GONE);
                received_rl.setVisibility(View.GONE);
                cancel_order_rl.setVisibility(View.GONE);
                close_order_rl.setVisibility(View.GONE);
                after_sales_rl.setVisibility(View.GONE);
                break;
            case 4:
                wait_receiving_rl.setVisibility(View.VISIBLE);
                payment_time_rl.setVisibility(View.VISIBLE);
                payment_time_tv.setText(orderDetailsEntity.getBaseInfo().getUpdateTime());

                wait_for_pay_rl.setVisibility(View.GONE);
                wait_for_send_rl.setVisibility(View.GONE);
                received_rl.setVisibility(View.GONE);
                cancel_order_rl.setVisibility(View.GONE);
                close_order_rl.setVisibility(View.GONE);
                after_sales_rl.setVisibility(View.GONE);
                break;
            case 5:
                payment_time_rl.setVisibility(View.VISIBLE);
                // The completion row shows expireTime from base info, as in status 7.
                complete_time_rl.setVisibility(View.VISIBLE);
                payment_time_tv.setText(orderDetailsEntity.getBaseInfo().getUpdateTime());
                complete_time_tv.setText(orderDetailsEntity.getBaseInfo().getExpireTime());

                received_rl.setVisibility(View.VISIBLE);
                wait_for_pay_rl.setVisibility(View.GONE);
                wait_for_send_rl.setVisibility(View.GONE);
                wait_receiving_rl.setVisibility(View.GONE);
                cancel_order_rl.setVisibility(View.GONE);
                close_order_rl.setVisibility(View.GONE);
                after_sales_rl.setVisibility(View.GONE);
                break;
            case 6:
                cancel_order_rl.setVisibility(View.VISIBLE);
                wait_for_pay_rl.setVisibility(View.GONE);
                wait_for_send_rl.setVisibility(View.GONE);
                wait_receiving_rl.setVisibility(View.GONE);
                received_rl.setVisibility(View.GONE);
                close_order_rl.setVisibility(View.GONE);
                after_sales_rl.setVisibility(View.GONE);
                break;
            case 7:
                payment_time_rl.setVisibility(View.VISIBLE);
                complete_time_rl.setVisibility(View.VISIBLE);
                payment_time_tv.setText(orderDetailsEntity.getBaseInfo().getUpdateTime());
                complete_time_tv.setText(orderDetailsEntity.getBaseInfo().getExpireTime());

                close_order_rl.setVisibility(View.VISIBLE);
                wait_for_pay_rl.setVisibility(View.GONE);
                wait_for_send_rl.setVisibility(View.GONE);
                wait_receiving_rl.setVisibility(View.GONE);
                received_rl.setVisibility(View.GONE);
                cancel_order_rl.setVisibility(View.GONE);
                after_sales_rl.setVisibility(View.GONE);
                break;
            case 10:
                after_sales_rl.setVisibility(View.VISIBLE);
                wait_for_pay_rl.setVisibility(View.GONE);
                wait_for_send_rl.setVisibility(View.GONE);
                wait_receiving_rl.setVisibility(View.GONE);
                received_rl.setVisibility(View.GONE);
                cancel_order_rl.setVisibility(View.GONE);
                close_order_rl.setVisibility(View.GONE);
                break;
        }
    }

    private void setVirtualGoodsView() {
        // Virtual goods show the recharge account instead of an address and use only three
        // branches: unpaid, status 8 or 10, and everything else.
        recharge_number_ll.setVisibility(View.VISIBLE);
        received_address_ll.setVisibility(View.GONE);
        recharge_number_tv.setText(orderDetailsEntity.getBaseInfo().getRechargeAccount());
        if (orderDetailsEntity.getBaseInfo().getStatusCode() == 1) {
            wait_for_pay_rl.setVisibility(View.VISIBLE);
            wait_for_send_rl.setVisibility(View.GONE);
            wait_receiving_rl.setVisibility(View.GONE);
            received_rl.setVisibility(View.GONE);
            close_order_rl.setVisibility(View.GONE);
            after_sales_rl.setVisibility(View.GONE);
        } else if (orderDetailsEntity.getBaseInfo().getStatusCode() == 8 || orderDetailsEntity.getBaseInfo().getStatusCode() == 10) {
            after_sales_rl.setVisibility(View.VISIBLE);
            wait_for_pay_rl.setVisibility(View.GONE);
            wait_for_send_rl.setVisibility(View.GONE);
            wait_receiving_rl.setVisibility(View.GONE);
            received_rl.setVisibility(View.GONE);
            close_order_rl.setVisibility(View.GONE);
        } else {
            // Every other virtual status reuses the received panel without its after-sales button
            // and relabels its logistics button. checkLogisticsInfo then opens the progress page
            // without the age check.
            received_rl.setVisibility(View.VISIBLE);
            apply_after_sales_btn.setVisibility(View.GONE);
            received_check_logistics_btn.setText("\u67e5\u770b\u8fdb\u5ea6");
            wait_for_pay_rl.setVisibility(View.GONE);
            wait_for_send_rl.setVisibility(View.GONE);
            wait_receiving_rl.setVisibility(View.GONE);
            close_order_rl.setVisibility(View.GONE);
            after_sales_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Used for PaidResultEvent, where nothing follows the dialog's dismissal.
     */
    private void showPaidResultDialog(boolean payCompleted, final String paidResultStr) {
        showPaidResultDialog(payCompleted, paidResultStr, null);
    }

    private void showPaidResultDialog(boolean payCompleted, final String paidResultStr, final Runnable onDismissAction) {
        final boolean isCompleted;
        isCompleted = payCompleted;
        BaseCircleDialog payResultDialog = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView resultTv = view.findViewById(R.id.result_tv);
                        ImageView resultIv = view.findViewById(R.id.result_iv);
                        if (isCompleted) {
                            resultIv.setImageResource(R.mipmap.icon_success);
                        } else {
                            resultIv.setImageResource(R.mipmap.icon_fail);
                        }
                        resultTv.setText(paidResultStr);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (onDismissAction != null) {
                            onDismissAction.run();
                        }
                    }
                })
                .create();
        // A ClassCastException thrown while showing is caught and ignored.
        try {
            payResultDialog.show(getSupportFragmentManager());
        } catch (ClassCastException e) {
        }
    }


    /**
     * Confirms a submitted after-sales request. It is shown on launch when a refundId extra is
     * present and on each RefreshOrderDetailsEvent.
     */
    private void showApplyAfterSalesResultDialog() {
        BaseCircleDialog payResultDialog = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView resultTv = view.findViewById(R.id.result_tv);
                        ImageView resultIv = view.findViewById(R.id.result_iv);
                        resultTv.setText("\u63d0\u4ea4\u6210\u529f");
                        resultIv.setImageResource(R.mipmap.icon_success);
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .create();
        try {
            payResultDialog.show(getSupportFragmentManager());
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void showLoading(String TAG) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String TAG) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String message) {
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
    public void initViews() {
        // Binds the annotated view fields; initOnClickListener and setViewData use those fields
        // directly.
        ReflectIdAndView.inject(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_order_details_layout;
    }

    @Override
    public void initOnClickListener() {
        // All action buttons share this activity as their listener, and onClick tells them apart
        // by view id.
        copy_tv.setOnClickListener(this);
        cancel_unpaid_order_btn.setOnClickListener(this);
        pay_now_btn.setOnClickListener(this);
        wait_for_send_apply_after_sales_btn.setOnClickListener(this);
        wait_for_send_check_logistics_btn.setOnClickListener(this);
        wait_receiving_check_logistics_btn.setOnClickListener(this);
        received_check_logistics_btn.setOnClickListener(this);
        wait_receiving_apply_after_sales_btn.setOnClickListener(this);
        apply_after_sales_btn.setOnClickListener(this);
        after_sales_details_btn.setOnClickListener(this);
        after_sales_check_logistics_btn.setOnClickListener(this);
        cancel_order_delete_order_btn.setOnClickListener(this);
        delete_order_btn.setOnClickListener(this);
        confirm_receiving_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, then the id checks below run.
        super.onClick(v);
        if (v.getId() == R.id.copy_tv) {
            copyOrderId();
        } else if (v.getId() == R.id.cancel_unpaid_order_btn) {
            showCancelOrderDialog();
        } else if (v.getId() == R.id.pay_now_btn) {
            // Opens the payment sheet for this order, using the cached virtual flag and skuPrice.
            new XiaoYingMallPayNowDialogFragment(
                    orderId,
                    isVirtual,
                    skuPrice,
                    skuPrice,
                    2
            ).show(getSupportFragmentManager(), "payNowDialogFragment");
        } else if (v.getId() == R.id.wait_for_send_check_logistics_btn) {
            // Three status panels share one logistics entry point, as does the after-sales panel
            // further down.
            checkLogisticsInfo();
        } else if (v.getId() == R.id.wait_receiving_check_logistics_btn) {
            checkLogisticsInfo();
        } else if (v.getId() == R.id.received_check_logistics_btn) {
            checkLogisticsInfo();
        } else if (v.getId() == R.id.wait_for_send_apply_after_sales_btn) {
            // The waiting-to-send panel allows after-sales, while the waiting-for-receipt button
            // only shows a not-supported dialog.
            applyAfterSales();
        } else if (v.getId() == R.id.wait_receiving_apply_after_sales_btn) {
            showNoSupportDialog();
        } else if (v.getId() == R.id.apply_after_sales_btn) {
            applyAfterSales();
        } else if (v.getId() == R.id.after_sales_details_btn) {
            // The virtual path, and a physical order without a refund id, shows a text dialog.
            // Otherwise the physical path opens the refund details page.
            if (isVirtual || orderDetailsEntity.getRefundInfo() == null
                    || TextUtils.isEmpty(orderDetailsEntity.getRefundInfo().getRefundId())) {
                showAfterSalesDetailsDialog();
            } else {
                // Passes the refund's own status code, not the order's, to the details page.
                ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_AFTER_SALES_DETAILS)
                        .withString("orderId", orderId)
                        .withString("refundId", orderDetailsEntity.getRefundInfo().getRefundId())
                        .withInt("statusCode", orderDetailsEntity.getRefundInfo().getStatusCode())
                        .navigation();
            }
        } else if (v.getId() == R.id.cancel_order_delete_order_btn) {
            // Both delete buttons send the same request.
            deleteOrder();
        } else if (v.getId() == R.id.delete_order_btn) {
            deleteOrder();
        } else if (v.getId() == R.id.confirm_receiving_btn) {
            // Receipt is confirmed only after the user accepts the dialog.
            showConfirmReceivingDialog();
        } else if (v.getId() == R.id.after_sales_check_logistics_btn) {
            checkLogisticsInfo();
        }
    }

    private void showConfirmReceivingDialog() {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.xiaoying_mall_confirm_receiving_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.do_not_cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request starts before the dialog closes; its reply arrives
                                // later in confirmReceiving's callback.
                                confirmReceiving();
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

    private void applyAfterSales() {
        // Virtual goods do not open the apply page; they get a dialog whose contact button leads
        // to customer service.
        if (isVirtual) {
            String virtualGoodsAfterSalesContent = getResources().getString(R.string.string_wait_receiving_apply_after_sales);
            showApplyAfterSalesDialog(virtualGoodsAfterSalesContent);
        } else {
            // Physical goods open the apply page with this order id and a from-details flag.
            ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_APPLY_AFTER_SALES)
                    .withString("orderId", orderId)
                    .withBoolean("isFromOrderDetails", true)
                    .navigation();
        }
    }

    private void copyOrderId() {
        // Copies the order id from the launch extras, not the one displayed, and does nothing when
        // it is null or empty.
        if (!TextUtils.isEmpty(orderId)) {
            ClipboardUtils.copy(getApplicationContext(), orderId, "\u5df2\u590d\u5236");
        }
    }

    /**
     * For virtual goods, statuses other than 8 and 10 leave the content as an empty string.
     */
    private void showAfterSalesDetailsDialog() {
        String afterSalesContent = "";
        if (isVirtual) {
            if (orderDetailsEntity.getBaseInfo().getStatusCode() == 8) {
                afterSalesContent = getResources().getString(R.string.string_virtual_goods_recharge_failed_dialog);
            } else if (orderDetailsEntity.getBaseInfo().getStatusCode() == 10) {
                afterSalesContent = getResources().getString(R.string.string_virtual_goods_refund_succeed_dialog);
            }
        } else {
            // Physical orders always get one generic text, whatever their status.
            afterSalesContent = getResources().getString(R.string.string_after_sales_details_dialog);
        }
        // A final copy is needed because afterSalesContent is reassigned, so the listener cannot
        // capture it.
        final String finalContent = afterSalesContent;
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.after_sales_details_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView dialogContentTv = view.findViewById(R.id.dialog_content_tv);
                        dialogContentTv.setText(finalContent);
                        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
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

    private void showApplyAfterSalesDialog(final String content) {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.apply_after_sales_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView dialogContentTv = view.findViewById(R.id.dialog_content_tv);
                        dialogContentTv.setText(content);
                        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        view.findViewById(R.id.contact_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses this dialog, then opens the same QR layout used by the
                                // action-bar icon.
                                noticeDialog[0].dismiss();
                                showContactCustomerServiceDialog();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    private void showContactCustomerServiceDialog() {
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

    private void checkLogisticsInfo() {
        // Virtual orders skip the age check and the address and carrier extras.
        if (!isVirtual) {
            //取第一条状态码为3的记录，其时间距今超过241天时弹窗提示，不再打开物流进度页
            if (orderDetailsEntity.getStatusLogs() != null && !orderDetailsEntity.getStatusLogs().isEmpty()) {
                for (OrderDetailsEntity.StatusLogsData data : orderDetailsEntity.getStatusLogs()) {
                    if (data != null && data.getStatusCode() == 3 && !TextUtils.isEmpty(data.getCreateTime())) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date dateCreateTime = simpleDateFormat.parse(data.getCreateTime());
                            if (dateCreateTime != null) {
                                long nowTime = new Date().getTime();//当前时间
                                // 241L forces long arithmetic: 241 days is 20,822,400,000 ms,
                                // which exceeds the int range. A log created 242 days ago passes
                                // the test, so the timeout dialog is shown instead of navigating.
                                if ((nowTime - dateCreateTime.getTime()) > 241L * 24 * 60 * 60 * 1000) {
                                    showOrderLogisticTimeoutDialog();
                                    return;
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The loop stops after the first matching entry even if its time failed to
                        // parse, and navigation then goes ahead.
                        break;
                    }
                }
            }
        }
        Bundle bundle = new Bundle();
        // The logs are passed for both kinds of goods, even when the list is null.
        bundle.putSerializable("statusLogs", orderDetailsEntity.getStatusLogs());
        if (!isVirtual) {
            // Receiver fields are added only when receiver info exists; otherwise the progress
            // page gets none of them.
            if (orderDetailsEntity.getReceiverInfo() != null) {
                bundle.putString("addressInfo", orderDetailsEntity.getReceiverInfo().getAddress());
                bundle.putString("fullName", orderDetailsEntity.getReceiverInfo().getName());
                bundle.putString("phoneNumber", orderDetailsEntity.getReceiverInfo().getPhone());
            }
            if (orderDetailsEntity.getNativeLogistics() != null && !orderDetailsEntity.getNativeLogistics().isEmpty()) {
                // Only the first logistics record's code and carrier are passed.
                bundle.putString("logisticsCode", orderDetailsEntity.getNativeLogistics().get(0).getLogisticsCode());
                bundle.putString("companyName", orderDetailsEntity.getNativeLogistics().get(0).getCompanyName());
            }
        }
        ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_ORDER_PROGRESS)
                .withString("orderId", orderId)
                .withBoolean("isVirtual", isVirtual)
                .withBoolean("isFromOrderDetails", true)
                .withBundle("entityGoodsBundle", bundle)
                .navigation();
    }

    /**
     * Shown in place of the progress page when the first status-3 log is older than 241 days.
     */
    private void showOrderLogisticTimeoutDialog() {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.xiaoying_mall_logistics_timeout_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView contentTv = view.findViewById(R.id.content_tv);
                        if (orderDetailsEntity.getNativeLogistics() != null && !orderDetailsEntity.getNativeLogistics().isEmpty()) {
                            String logisticsCode = orderDetailsEntity.getNativeLogistics().get(0).getLogisticsCode();
                            String companyName = orderDetailsEntity.getNativeLogistics().get(0).getCompanyName();
                            StringBuilder contentSb = new StringBuilder();
                            // Eight spaces indent the message. The fallback branch below, used
                            // when there are no logistics records, has no indent.
                            String prefix = "        ";
                            contentSb.append(prefix);
                            contentSb.append(getString(R.string.string_logistics_timeout_content));
                            // With both carrier and code empty, only the base text is shown. If
                            // either is present, both labels are added, each with an empty value
                            // when missing.
                            if (TextUtils.isEmpty(companyName) && TextUtils.isEmpty(logisticsCode)) {
                                contentTv.setText(contentSb.toString());
                            } else {
                                contentSb.append(" \u8ba2\u5355\u5feb\u9012\u516c\u53f8\uff1a");
                                contentSb.append(TextUtils.isEmpty(companyName) ? "" : companyName);
                                contentSb.append(" \u5feb\u9012\u5355\u53f7\uff1a");
                                contentSb.append(TextUtils.isEmpty(logisticsCode) ? "" : logisticsCode);
                                contentTv.setText(contentSb.toString());
                            }
                        } else {
                            contentTv.setText(getString(R.string.string_logistics_timeout_content));
                        }
                        view.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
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

    /**
     * Only the confirm button cancels the order; the dialog closes right after the request starts.
     */
    private void showCancelOrderDialog() {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.cancel_order_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.do_not_cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        view.findViewById(R.id.confirm_cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelUnpaidOrder();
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

    private void cancelUnpaidOrder() {
        // The request body carries the order id, cancelType 1 and a fixed reason string.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("id", orderId);
            jsonParam.put("cancelType", 1);
            jsonParam.put("cancelReason", "\u4e0d\u60f3\u8981\u4e86");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XiaoYingMallModel.getInstance().cancelOrder(jsonParam, new Callback() {
            @Override
            public void onSuccess(Object result) {
                ResponseBody responseBody = ((ResponseBody) result);
                String jsonResult;
                try {
                    // string() reads the whole body once; an IOException skips all handling.
                    jsonResult = responseBody.string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        // Only errcode 0 counts as success: the order list and mall home page are
                        // told to refresh, and this page closes. Any other code, or a body without
                        // errcode, leaves the page as it is.
                        if (jsonObject.has("errcode") && jsonObject.getInt("errcode") == 0) {
                            refreshOrderList();
                            EventBus.getDefault().post(new RefreshMallHomePageEvent());
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // No loading dialog is shown for this request, so this only hides one still open
                // from a load.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    private void confirmReceiving() {
        XiaoYingMallModel.getInstance().confirmReceivingOrder(orderId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                ResponseBody responseBody = ((ResponseBody) result);
                String jsonResult;
                try {
                    jsonResult = responseBody.string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        if (jsonObject.has("errcode") && jsonObject.getInt("errcode") == 0) {
                            // The button and status text change at once; a full reload then
                            // redraws the page from the server's new status.
                            confirm_receiving_btn.setVisibility(View.GONE);
                            order_state_tv.setText("\u5df2\u6536\u8d27");
                            loadOrderDetailsData();
                            refreshOrderList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Failures of this request are ignored, and the page keeps its state.
            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    private void deleteOrder() {
        XiaoYingMallModel.getInstance().deleteOrder(orderId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                ResponseBody responseBody = ((ResponseBody) result);
                String jsonResult;
                try {
                    jsonResult = responseBody.string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResult);
                        if (jsonObject.has("errcode") && jsonObject.getInt("errcode") == 0) {
                            // finish only schedules the activity to close, so the list refresh on
                            // the next line still posts.
                            finish();
                            refreshOrderList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }

    /**
     * Single-button dialog opened from the waiting-for-receipt after-sales button.
     */
    private void showNoSupportDialog() {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.one_button_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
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

    private void refreshOrderList() {
        // Lets any subscribed order list reload after this page changes an order.
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed and cleared; request callbacks check for null because
        // they can arrive after this.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Pairs with the register call in initData so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        // Cancelling the countdown stops ticks from writing to the destroyed view.
        if (leftTimer != null) {
            leftTimer.cancel();
            leftTimer = null;
        }
    }

    /**
     * Runs on the main thread. It shows the submit-success dialog, stores the new refund id and
     * reloads, so the refund info decides the panels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshOrderDetailsEvent refreshOrderDetailsEvent) {
        if (refreshOrderDetailsEvent != null) {
            showApplyAfterSalesResultDialog();
            refundId = refreshOrderDetailsEvent.getRefundId();
            loadOrderDetailsData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaidResultEvent paidResultEvent) {
        if (paidResultEvent != null) {
            // The dialog always appears, but the order is reloaded only after a successful
            // payment, so a failure keeps the unpaid view and its countdown.
            showPaidResultDialog(paidResultEvent.isSucceed(), paidResultEvent.getContent());
            if (paidResultEvent.isSucceed()) {
                loadOrderDetailsData();
            }
        }
    }

    @Override
    public void initIconFont() {

    }
}
