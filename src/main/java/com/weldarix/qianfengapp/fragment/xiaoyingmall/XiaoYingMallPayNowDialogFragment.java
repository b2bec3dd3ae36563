/*
 * Runs the pay-now dialog for one mall order: it loads the user's gold-bean balance, works out how
 * much cash is left once beans are applied, and lets the user pick WeChat Pay or Alipay and
 * whether to spend beans. onCreate reads the order from the arguments and registers for EventBus,
 * onCreateView binds the views and starts the balance request, and setViewData, called only after
 * that request succeeds, fills the labels and wires every click listener. The pay button sends a
 * pay request whose reply is handed to the WeChat SDK, the Alipay helper or straight to
 * completion. WeChat results arrive later as an EventBus event, and success or failure then routes
 * to the order-details screen according to fromWhere before the dialog removes itself.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.alipay.XYAlipayUtils;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AppPayEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.OrderPayEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.PaidResultEvent;
import com.weldarix.qianfengapp.utils.RefreshMallHomePageEvent;
import com.weldarix.qianfengapp.utils.RefreshMallPointEvent;
import com.weldarix.qianfengapp.utils.RefreshOrderListEvent;
import com.weldarix.qianfengapp.utils.XiaoYingMallWXPayResultEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A full-screen dialog whose selection flags and amounts are shared by the click listeners, the
 * pay request and the result handling, so all three read the same state.
 */
public class XiaoYingMallPayNowDialogFragment extends DialogFragment {

    /**
     * Id of the order being paid; it goes into the pay and cancel request bodies and into every
     * navigation to the order-details page.
     */
    private String orderId;

    /**
     * Filled by ReflectIdAndView.inject in onCreateView from the id named in the annotation; it
     * stays null until then.
     */
    @IdReflect("alipay_rl")
    private RelativeLayout alipay_rl;
    @IdReflect("wechat_pay_rl")
    private RelativeLayout wechat_pay_rl;

    @IdReflect("alipay_selected_iv")
    private ImageView alipay_selected_iv;
    @IdReflect("wechat_selected_iv")
    private ImageView wechat_selected_iv;

    @IdReflect("set_golden_bean_checkbox")
    private CheckBox set_golden_bean_checkbox;

    @IdReflect("confirm_golden_bean_replace_tv")
    private TextView confirm_golden_bean_replace_tv;
    @IdReflect("use_golden_bean_details_tv")
    private TextView use_golden_bean_details_tv;
    @IdReflect("original_price_tv")
    private TextView original_price_tv;
    @IdReflect("confirm_total_money_tv")
    private TextView confirm_total_money_tv;

    @IdReflect("cancel_tv")
    private TextView cancel_tv;
    @IdReflect("pay_now_button")
    private Button pay_now_button;

    /**
     * Created once on the first load and reused; it is hidden, not dismissed, when a request ends.
     */
    private LoadingDialog loadingDialog;

    // 是否使用微信支付
    private boolean isUseWechat = true;
    // 是否使用支付宝支付
    private boolean isUseAlipay = false;

    private int enabledGoldenCount; // 可用金豆数量
    private int lockedCount;    // 锁定的金豆数量

    /**
     * Cash still owed after the available beans are applied, kept at two decimals; zero means
     * beans cover the whole price.
     */
    private BigDecimal needPayBD;
    /**
     * Amount shown as the total and used to enable the pay button; it equals needPayBD when beans
     * are in use and the rounded full price when they are not.
     */
    private BigDecimal needCashPayBD;

    /**
     * Price text from the caller; it must be numeric, because setViewData parses it with new
     * BigDecimal and Double.valueOf.
     */
    private String totalMoney;
    private String originalPrice;
    private boolean isVirtual;
    /**
     * 1 and 2 pick their own success and failure routes in completePay and showFailedPayDialog;
     * any other value, including the 0 from the four-argument constructor, takes the default
     * route.
     */
    private int fromWhere;

    /**
     * Public no-argument constructor that the fragment framework uses when it re-creates the
     * dialog; the order data then comes back from the saved arguments.
     */
    public XiaoYingMallPayNowDialogFragment() {
    }

    /**
     * Passes fromWhere 0, so results take the default route, which adds the fromPayNowFragment
     * flag.
     */
    public XiaoYingMallPayNowDialogFragment(String orderId, boolean isVirtual, String totalMoney, String originalPrice) {
        this(orderId, isVirtual, totalMoney, originalPrice, 0);
    }

    /**
     * The order is kept in the arguments, so a re-created dialog has it too.
     */
    public XiaoYingMallPayNowDialogFragment(String orderId, boolean isVirtual, String totalMoney, String originalPrice,int fromWhere) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("totalMoney", totalMoney);
        args.putString("originalPrice", originalPrice);
        args.putBoolean("isVirtual", isVirtual);
        args.putInt("fromWhere", fromWhere);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what the constructor stored, so this works both for a new dialog and for one
        // the framework rebuilt.
        orderId = getArguments().getString("orderId");
        totalMoney = getArguments().getString("totalMoney");
        originalPrice = getArguments().getString("originalPrice");
        isVirtual = getArguments().getBoolean("isVirtual");
        fromWhere = getArguments().getInt("fromWhere");
        // The style is set here because it has to be in place before the dialog window is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        // Registered in onCreate and unregistered in onDestroy, so the WeChat result event can
        // reach this dialog while the user is away in the WeChat app.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_xiaoying_mall_pay_now_layout, container, false);
        // Binds the @IdReflect fields to views in root; loadPointData and setViewData use them, so
        // this has to run first.
        ReflectIdAndView.inject(this, root);

        // Gives the window no title, a transparent background and full width and height, anchored
        // at the top and pushed down by dp_10.
        if (getDialog() != null) {
            Window window = this.getDialog().getWindow();
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));   // 设置背景颜色透明
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
            window.setAttributes(lp);
        }

        // Starts the balance request; the views stay unlabelled and the buttons have no listeners
        // until it succeeds.
        loadPointData();

        return root;
    }

    /**
     * Shows the loading dialog and asks the model for the user's bean balance; only a successful
     * reply leads on to setViewData.
     */
    private void loadPointData() {
        // The loading dialog cannot be cancelled with Back, but a touch outside it cancels it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(getContext(), "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }

        loadingDialog.show();

        XiaoYingMallModel.getInstance().getUserPointData(new Callback() {
            @Override
            public void onSuccess(Object o) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }

                UserPointEntity userPointEntity = (UserPointEntity) o;

                enabledGoldenCount = userPointEntity.getEnabledCount();
                lockedCount = userPointEntity.getLockedCount();

                // Passes the fresh balance on to any other subscribers so they can show the same
                // numbers.
                EventBus.getDefault().post(new RefreshMallPointEvent(userPointEntity));

                // Called only here, so labels, amounts and listeners are set up only after a
                // successful load.
                setViewData();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });

    }

    /**
     * Rounds an amount to two decimals, rounding up when at least 0.001 is left after cutting it
     * to three decimals and cutting down otherwise. After setScale(3) the scale is 3, so the test
     * rests on the fractional part of the truncated value: 12.341 becomes 12.35, 12.3401 is cut to
     * 12.340, passes the test and becomes 12.35, and 12.0004 is cut to 12.000 and becomes 12.00.
     * For a negative amount the remainder is negative, so the amount is always cut down.
     */
    public static BigDecimal roundUpIfThirdDecimalIsGreaterThanZero(BigDecimal amount) {
        if (amount == null) {
            throw new IllegalArgumentException("Amount cannot be null");
        }

        // 先截断到三位小数
        BigDecimal truncated = amount.setScale(3, RoundingMode.DOWN);

        // 检查截断后的小数部分是否不小于0.001
        if (truncated.scale() >= 3 && truncated.remainder(BigDecimal.ONE).compareTo(new BigDecimal("0.001")) >= 0) {
            // 向上取到两位小数
            return amount.setScale(2, RoundingMode.UP);
        } else {
            // 舍弃两位以后的所有小数位
            return amount.setScale(2, RoundingMode.DOWN);
        }
    }

    /**
     * Works out the bean discount from enabledGoldenCount and totalMoney, fills the labels and
     * then attaches every listener, so it depends on loadPointData having stored the balance
     * first.
     */
    private void setViewData() {

        needPayBD = BigDecimal.valueOf(0);

        // The strike-through flag marks the original price as replaced by the amount due.
        original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The price used for every later comparison is the rounded one; for example "12.341"
        // becomes 12.35.
        BigDecimal priceBD = roundUpIfThirdDecimalIsGreaterThanZero(new BigDecimal(totalMoney));

        original_price_tv.setText("原价: " + originalPrice + "元");

        Drawable startDrawable = getActivity().getDrawable(R.drawable.circle_orange_check_box_selector);
        // The checkbox icon is drawn at 60 by 60 pixels with 30 pixels of padding before its text.
        startDrawable.setBounds(0, 0, 60, 60);

        set_golden_bean_checkbox.setCompoundDrawablePadding(30);
        set_golden_bean_checkbox.setCompoundDrawables(startDrawable, null, null, null);

        // With no usable beans the full rounded price is owed, and the label says how many beans
        // other unpaid orders hold, when there are any.
        if (enabledGoldenCount <= 0) {
            needPayBD = priceBD;
            confirm_golden_bean_replace_tv.setText("金豆可抵扣0元");
            if (lockedCount > 0) {
                use_golden_bean_details_tv.setText("使用金豆抵扣现金（可使用金豆:0个, 其他未支付订单占用金豆" + lockedCount + "个）");
            } else {
                use_golden_bean_details_tv.setText("使用金豆抵扣现金（可使用金豆:0个）");
            }


        } else {

            // 100 beans count as one yuan, so 500 beans give 5.0; because the value comes from a
            // double, it is shown as "5.0" rather than "5.00".
            BigDecimal goldenBeanBD = BigDecimal.valueOf((double) enabledGoldenCount / 100);

            // If the price is more than the beans are worth, the beans are spent in full and the
            // rest is owed in cash: a price of 12.35 with 500 beans leaves 7.35.
            if (priceBD.compareTo(goldenBeanBD) > 0) {
                confirm_golden_bean_replace_tv.setText("金豆可抵扣" + goldenBeanBD + "元");
                if (lockedCount > 0) {
                    use_golden_bean_details_tv.setText("使用金豆抵扣现金（可使用金豆:" + enabledGoldenCount + "个, 其他未支付订单占用金豆" + lockedCount + "个）");
                } else {
                    use_golden_bean_details_tv.setText("使用金豆抵扣现金（可使用金豆:" + enabledGoldenCount + "个）");
                }

                needPayBD = priceBD.subtract(goldenBeanBD).setScale(2, BigDecimal.ROUND_UP);
            } else {
                confirm_golden_bean_replace_tv.setText("金豆可抵扣" + priceBD + "元");

                // If the beans cover the price, the bean count shown is the raw totalMoney in
                // cents: "3.2" gives 320 beans, and the cash owed is zero.
                long l = Math.round(Double.valueOf(totalMoney) * 100);

                if (lockedCount > 0) {
                    use_golden_bean_details_tv.setText("使用金豆抵扣现金（可使用金豆:" + l + "个, 其他未支付订单占用金豆" + lockedCount + "个）");
                } else {
                    use_golden_bean_details_tv.setText("使用金豆抵扣现金（可使用金豆:" + l + "个）");
                }
                needPayBD = BigDecimal.valueOf(0);
            }
        }

        // The starting total assumes beans are used; the checkbox listener switches it to the full
        // price when the box is unchecked.
        needCashPayBD = needPayBD;
        confirm_total_money_tv.setText(String.valueOf(needCashPayBD));

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });

        pay_now_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When beans are being spent, the mall home page is told to refresh before the
                // order is submitted.
                if (set_golden_bean_checkbox.isChecked()) {
                    EventBus.getDefault().post(new RefreshMallHomePageEvent());
                }
                orderPayNow();
            }
        });

        // Unchecking shows the rounded full price and checking shows the bean-reduced amount;
        // needPayBD does not change, and orderPayNow and dealPaidResult read the checkbox
        // directly.
        set_golden_bean_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirm_total_money_tv.setText(String.valueOf(needPayBD));
                    needCashPayBD = needPayBD;
                } else {
                    confirm_total_money_tv.setText(String.valueOf(priceBD));
                    needCashPayBD = priceBD;
                }
            }
        });

        // Selecting WeChat clears Alipay and enables the pay button. Deselecting it disables the
        // button only while cash is owed, so an order fully covered by beans can still be paid
        // with neither method chosen.
        wechat_pay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUseWechat) {
                    wechat_pay_rl.setBackgroundResource(R.drawable.bg_grey_round_ffc440);
                    isUseWechat = true;
                    wechat_selected_iv.setVisibility(View.VISIBLE);
                    if (needCashPayBD.compareTo(BigDecimal.valueOf(0)) > 0) {
                        pay_now_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
                    }
                    pay_now_button.setEnabled(true);
                    isUseAlipay = false;
                    alipay_rl.setBackgroundResource(R.drawable.bg_grey_round_f9fafb);
                    alipay_selected_iv.setVisibility(View.GONE);
                } else {
                    wechat_pay_rl.setBackgroundResource(R.drawable.bg_grey_round_f9fafb);
                    isUseWechat = false;
                    wechat_selected_iv.setVisibility(View.GONE);
                    if (needCashPayBD.compareTo(BigDecimal.valueOf(0)) > 0) {
                        pay_now_button.setBackgroundResource(R.drawable.bg_orange_grey_round_18dp);
                        pay_now_button.setEnabled(false);
                    }
                }
            }
        });

        // Works the same way as the WeChat listener with the roles of the two methods swapped.
        alipay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isUseAlipay) {
                    isUseAlipay = true;
                    alipay_rl.setBackgroundResource(R.drawable.bg_grey_round_ffc440);
                    alipay_selected_iv.setVisibility(View.VISIBLE);
                    if (needCashPayBD.compareTo(BigDecimal.valueOf(0)) > 0) {
                        pay_now_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
                    }
                    pay_now_button.setEnabled(true);
                    isUseWechat = false;
                    wechat_pay_rl.setBackgroundResource(R.drawable.bg_grey_round_f9fafb);
                    wechat_selected_iv.setVisibility(View.GONE);
                } else {
                    isUseAlipay = false;
                    alipay_rl.setBackgroundResource(R.drawable.bg_grey_round_f9fafb);
                    alipay_selected_iv.setVisibility(View.GONE);
                    if (needCashPayBD.compareTo(BigDecimal.valueOf(0)) > 0) {
                        pay_now_button.setBackgroundResource(R.drawable.bg_orange_grey_round_18dp);
                        pay_now_button.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Removes this dialog through the host activity's fragment manager, so it needs an attached
     * activity. State loss is allowed, because a WeChat pay result comes back while the host is
     * stopped with its state saved.
     */
    private void closeSelf() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(this).commitAllowingStateLoss();
    }

    /**
     * Builds the pay request body from the checkbox and the method flags. paymentType 1 means
     * beans only, 2 means WeChat with tradeType 3 and 3 means Alipay with tradeType 2.
     */
    private void orderPayNow() {
        JSONObject orderPayNowJSONObject = new JSONObject();
        try {
            orderPayNowJSONObject.put("orderId",orderId);
            if (set_golden_bean_checkbox.isChecked()) {
                // When beans cover everything, only paymentType 1 is sent, with no bean count.
                if (needPayBD.compareTo(BigDecimal.valueOf(0)) == 0) {
                    orderPayNowJSONObject.put("paymentType",1); // 金豆支付
                } else {
                    if (isUseWechat) {
                        orderPayNowJSONObject.put("paymentType",2);  //微信支付
                        orderPayNowJSONObject.put("tradeType",3);
                    } else if (isUseAlipay) {
                        orderPayNowJSONObject.put("paymentType",3);  //支付宝支付
                        orderPayNowJSONObject.put("tradeType",2);
                    } else {
                        orderPayNowJSONObject.put("paymentType",1); // 金豆支付
                    }
                    // A part-bean payment always offers the user's whole usable balance; the
                    // server works out how much of it to take.
                    orderPayNowJSONObject.put("ponitCount",enabledGoldenCount);
                }
            } else {
                // Without beans the count sent is 0, and when neither method is selected no
                // paymentType is added at all.
                orderPayNowJSONObject.put("ponitCount",0);
                if (isUseWechat) {
                    orderPayNowJSONObject.put("paymentType",2);  //微信支付
                    orderPayNowJSONObject.put("tradeType",3);
                } else if (isUseAlipay) {
                    orderPayNowJSONObject.put("paymentType",3);  //支付宝支付
                    orderPayNowJSONObject.put("tradeType",2);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A transport failure and a body that is not JSON both go to showFailedPayDialog; a
        // failure to read the body is only logged, and the dialog stays open.
        XiaoYingMallModel.getInstance().payOrder(orderPayNowJSONObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
                ResponseBody body = (ResponseBody) o;
                try {
                    String string = body.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not JSON fails the payment as a failed request does.
                        showFailedPayDialog("支付失败");
                        return;
                    }

                    // The body is parsed once with JSONObject to check that it is JSON, and then
                    // mapped to OrderPayEntity through Gson.
                    Gson gson = new Gson();
                    OrderPayEntity orderPayEntity = gson.fromJson(jsonObject.toString(), OrderPayEntity.class);

                    dealPaidResult(orderPayEntity);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                showFailedPayDialog("支付失败");
            }
        });
    }

    /**
     * Sends a successful reply (errcode 0) to the right payment path; errcodes 21001 and 21002
     * show the server's message on the failure route, and any other code shows a generic failure.
     */
    private void dealPaidResult(OrderPayEntity orderPayEntity) {
        if (orderPayEntity.getErrcode() == 0) {
            // Cash-only payments launch the chosen app only when the reply carries an appId; the
            // Alipay branch checks the same field.
            if (!set_golden_bean_checkbox.isChecked() && isUseWechat && !TextUtils.isEmpty(orderPayEntity.getData().getAppId())) {
                // 支付
                useWechatPay(orderPayEntity.getData());
            }

            if (!set_golden_bean_checkbox.isChecked() && isUseAlipay && !TextUtils.isEmpty(orderPayEntity.getData().getAppId())) {
                useAlipay(orderPayEntity.getData());
            }

            // With beans in use, needPayBD decides the path: if nothing is owed the order is
            // finished at once, otherwise the chosen app is launched for the rest.
            if (set_golden_bean_checkbox.isChecked()) {
                if (isUseWechat) {
                    if (needPayBD.compareTo(BigDecimal.valueOf(0)) <= 0) {
                        // 充足 无需再进行现金支付，支付完成
                        completePay();
                    } else {
                        // 不充足 需要进行现金支付
                        useWechatPay(orderPayEntity.getData());
                    }
                }
                if (isUseAlipay) {
                    if (needPayBD.compareTo(BigDecimal.valueOf(0)) <= 0) {
                        // 足够 无需再进行现金支付，支付完成
                        completePay();
                    } else {
                        // 不充足 需要进行现金支付
                        useAlipay(orderPayEntity.getData());
                    }
                }
            }

            // Beans with neither method selected can only be the fully covered case, so the order
            // completes here. Without beans and with no method, nothing happens.
            if (!isUseWechat && !isUseAlipay) {
                if (set_golden_bean_checkbox.isChecked()) {
                    completePay();
                }
            }

        } else if (orderPayEntity.getErrcode() == 21001) {
            showFailedPayDialog(orderPayEntity.getMessage());
        }else if (orderPayEntity.getErrcode() == 21002) {
            showFailedPayDialog(orderPayEntity.getMessage());
        } else {
            showFailedPayDialog("支付失败");
        }
    }

    /**
     * Hands the server's form body to the Alipay helper. Only a successful payment calls
     * completePay; a cancelled or failed payment leaves the dialog open, so the user can try
     * again.
     */
    private void useAlipay(AppPayEntity data) {
        XYAlipayUtils xyAlipayUtils = new XYAlipayUtils();
        xyAlipayUtils.toAlipay(getContext(), data.getFormBody(), new XYAlipayUtils.PayResultCallBack() {
            @Override
            public void paySuccessful(Object data) {
                completePay();
            }

            @Override
            public void payCancel(Object data) {

            }

            @Override
            public void payFailed(Object data) {

            }
        });
    }

    /**
     * Copies the server's prepay fields into a PayReq and sends it through the shared WeChat API.
     * The result does not come back here but arrives later as a XiaoYingMallWXPayResultEvent in
     * onMessageEvent.
     */
    private void useWechatPay(AppPayEntity data) {
        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getMerchantId();
        request.prepayId= data.getPrepayId();
        request.nonceStr= data.getNonceStr();
        request.timeStamp= data.getTimestamp();
        request.packageValue = data.getPackageX();
        request.sign= data.getPaySign();
        WxApiUtils.getWxApiInstance().sendReq(request);
    }

    /**
     * Asks the server to cancel the order with cancel type 1 and a fixed reason. If the reply's
     * success is true it opens the order details; if it is false it shows a toast; a reply without
     * success, a failed request or an unreadable body does nothing.
     */
    private void cancelUnpaidOrder() {
        JSONObject cancelOrderJSONObject = new JSONObject();
        try {
            cancelOrderJSONObject.put("id", orderId);
            cancelOrderJSONObject.put("cancelType", 1);
            cancelOrderJSONObject.put("cancelReason", "不想要了");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XiaoYingMallModel.getInstance().cancelOrder(cancelOrderJSONObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
                ResponseBody body = (ResponseBody) o;
                try {
                    String string = body.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                        if (jsonObject.has("success")) {
                            if (jsonObject.getBoolean("success")) {
                                // 取消成功 跳转详情页
                                ARouter.getInstance()
                                        .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                                        .withString("orderId", orderId)
                                        .navigation();

                            } else {
                                ToastUtils.show("取消失败");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {

            }
        });
    }

    /**
     * Despite its name, it opens the order-details page in a failed state with info as the
     * message, then closes this dialog. fromWhere 2 finishes the host activity before navigating,
     * and the default route also sets fromPayNowFragment.
     */
    private void showFailedPayDialog(String info) {
        if (fromWhere == 1) {
            ARouter.getInstance()
                    .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                    .withString("orderId", orderId)
                    .withBoolean("payCompleted", false)
                    .withBoolean("isPayFailed", true)
                    .withString("paidResultStr", info)
                    .navigation();
        } else if (fromWhere == 2) {
            getActivity().finish();
            ARouter.getInstance()
                    .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                    .withString("orderId", orderId)
                    .withBoolean("payCompleted", false)
                    .withBoolean("isPayFailed", true)
                    .withString("paidResultStr", info)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                    .withString("orderId", orderId)
                    .withBoolean("payCompleted", false)
                    .withBoolean("isPayFailed", true)
                    .withString("paidResultStr", info)
                    .withBoolean("fromPayNowFragment", true)
                    .navigation();
        }
        closeSelf();
    }

    /**
     * Runs on the main thread because it touches views and fragments. An errCode of 0 completes
     * the order, and every other code takes the failure route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(XiaoYingMallWXPayResultEvent event) {
        if (event != null) {
            if (event.getErrCode() == 0) {
                // 支付成功
                completePay();
            } else {
                // 支付失败
                showFailedPayDialog("支付失败");
            }
        }
    }

    /**
     * Ends a successful payment. Route 1 refreshes the order list and opens the details as paid,
     * route 2 only posts the refresh and a PaidResultEvent for its host to handle, and the default
     * route opens the details with fromPayNowFragment; every route then closes the dialog.
     */
    private void completePay() {
        if (fromWhere == 1) {
            EventBus.getDefault().post(new RefreshOrderListEvent());
            ARouter.getInstance()
                    .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                    .withString("orderId", orderId)
                    .withBoolean("payCompleted", true)
                    .withString("paidResultStr", "支付完成")
                    .navigation();
        } else if (fromWhere == 2) {
            EventBus.getDefault().post(new RefreshOrderListEvent());
            EventBus.getDefault().post(new PaidResultEvent(true, "支付完成"));
        } else {
            ARouter.getInstance()
                    .build(StaticARouterPath.XIAO_YING_MALL_ORDER_DETAILS)
                    .withString("orderId", orderId)
                    .withBoolean("payCompleted", true)
                    .withString("paidResultStr", "支付完成")
                    .withBoolean("fromPayNowFragment", true)
                    .navigation();
        }
        closeSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so no more WeChat results are delivered once the
        // fragment is gone.
        EventBus.getDefault().unregister(this);
    }
}
