/*
 * Shows a bottom-anchored payment sheet for a VIP membership and sends the purchase either to a
 * voucher redemption or to WeChat Pay. newInstance packs the arguments, onCreate reads them, and
 * onCreateView binds the views and wires them in initView. The pay button chooses a path only
 * after the agreement box is ticked. The voucher path calls PersonalModel and closes itself from
 * its callback, while the WeChat path only hands a PayReq to the SDK. That payment's result comes
 * back later as a VipMonthRechargeWXPayResultEvent on EventBus, which opens the success dialog;
 * one lazily created loading dialog is shared by every path.
 */
package com.weldarix.qianfengapp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.base.webview.X5WebViewActivity;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.weldarix.qianfengapp.ui.user_defined.VipSuccessDialog;
import com.weldarix.qianfengapp.utils.ToMyCourseEvent;
import com.weldarix.qianfengapp.utils.VipMonthRechargeWXPayResultEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VipPayDialogFragment extends DialogFragment implements IBaseView {
    // 助学券金额(元)
    private double voucherAmount = 18.00;
    // 支付金额（分）
    private static final String PAYMENT_AMOUNT = "1800";
    /**
     * Needed only by the voucher path, where useVoucherToPay rejects a null or empty value before
     * any request is sent.
     */
    private String userId;
    private String voucherId;
    /**
     * Read from the arguments in onCreate; it decides in initView whether the voucher row is shown
     * at all.
     */
    private boolean hasVoucher = false;
    /**
     * Either borrowed from a BaseActivity host or owned by this fragment, and onDestroy disposes
     * it only in the owned case.
     */
    private CompositeDisposable compositeDisposable;
    private LoadingDialog loadingDialog;
    /**
     * These annotated fields stay null until ReflectIdAndView.inject runs in onCreateView, so no
     * method may touch them before the view exists.
     */
    @IdReflect("check_agreement_checkbox")
    private CheckBox check_agreement_checkbox;
    @IdReflect("agreement_tv")
    private TextView agreement_tv;
    @IdReflect("use_voucher_checkbox")
    private CheckBox use_voucher_checkbox;
    @IdReflect("use_voucher_rl")
    private RelativeLayout use_voucher_rl;
    @IdReflect("pay_now_btn")
    private Button pay_now_btn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so payment results are delivered for the
        // whole lifetime of the fragment, even when its view is gone.
        EventBus.getDefault().register(this);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
        if (getArguments() != null) {
            // The defaults match the field initialisers, so a missing key leaves 18.00 and no
            // voucher.
            this.voucherAmount = getArguments().getDouble("voucherAmount", 18.00);
            this.userId = getArguments().getString("userId");
            this.voucherId = getArguments().getString("voucherId");
            this.hasVoucher = getArguments().getBoolean("hasVoucher", false);
        }
        // A BaseActivity host shares its own container so that subscriptions live as long as the
        // activity; any other host gets a private container that this fragment must dispose
        // itself.
        if (getActivity() instanceof BaseActivity) {
            compositeDisposable = ((BaseActivity) getActivity()).getDisposables();
        } else {
            compositeDisposable = new CompositeDisposable();
        }
    }

    /**
     * Passes the values through a Bundle rather than through fields, so they are restored in
     * onCreate when the system recreates the fragment.
     */
    public static VipPayDialogFragment newInstance(double voucherAmount, String userId, String voucherId, boolean hasVoucher) {
        VipPayDialogFragment fragment = new VipPayDialogFragment();
        Bundle args = new Bundle();
        args.putDouble("voucherAmount", voucherAmount);
        args.putString("userId", userId);
        args.putString("voucherId", voucherId);
        args.putBoolean("hasVoucher", hasVoucher);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_pay, container, false);
        // Must run before initView, which dereferences every injected view.
        ReflectIdAndView.inject(this, view);
        // 设置对话框样式
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉dialog的标题栏
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
            // full-width sheet at the bottom edge, sized by the layout's height.
            attributes.gravity = Gravity.BOTTOM; // 设置Dialog位于底部
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.y = 0;
            window.setAttributes(attributes);
        }
        initView();
        return view;
    }

    private void initView() {
        // 设置checkbox图片
        Drawable normalDrawable = getContext().getDrawable(R.drawable.circle_check_box_selector);
        // setCompoundDrawables uses the bounds exactly as set, so without these 60 by 60 pixel
        // bounds the icons would have no size and would not be drawn.
        normalDrawable.setBounds(0, 0, 60, 60);

        // Loaded a second time so that each checkbox gets its own Drawable object, whose state
        // follows only that box.
        Drawable activatedDrawable = getContext().getDrawable(R.drawable.circle_check_box_selector);
        activatedDrawable.setBounds(0, 0, 60, 60);

        use_voucher_checkbox.setCompoundDrawablePadding(10);
        use_voucher_checkbox.setCompoundDrawables(normalDrawable, null, null, null);

        check_agreement_checkbox.setCompoundDrawablePadding(10);
        check_agreement_checkbox.setCompoundDrawables(activatedDrawable, null, null, null);

        // 协议文本
        String protocolText = "已查看并同意《在线充值年会员服务说明》与《隐私协议》";
        SpannableString spSign = new SpannableString(protocolText);
        // The 6 skips the six-character prefix before the first 《. The span therefore covers the
        // 13 characters from index 6 up to 19, which is the first bracketed title.
        spSign.setSpan(new MyClickSpan(getContext(), Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("https://vip-service.example/vipdesc", "在线充值年会员服务说明");
            }
        }, 6, 6 + "《在线充值年会员服务说明》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second span starts after the first title and the joining character, at 6 + 14 = 20,
        // and ends at 6 + 20 = 26, the end of the whole 26-character text.
        spSign.setSpan(new MyClickSpan(getContext(), Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("https://vip-service.example/privacy", "隐私协议");
            }
        }, 6 + "《在线充值年会员服务说明》与".length(), 6 + "《在线充值年会员服务说明》与《隐私协议》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreement_tv.setText(spSign);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan-based
        // spans, so neither link would open.
        agreement_tv.setMovementMethod(LinkMovementMethod.getInstance());

        // 助学券区域显示控制
        if (hasVoucher) {
            use_voucher_rl.setVisibility(View.VISIBLE);
        } else {
            use_voucher_rl.setVisibility(View.GONE);
            // Unchecking the hidden box keeps updatePayButtonText and the click handler on the
            // full-price path when no voucher exists.
            use_voucher_checkbox.setChecked(false);
        }

        // Sets the initial label before the listener below is attached, so the text is already
        // right when the sheet first appears.
        updatePayButtonText();

        // 助学券checkbox变化监听
        use_voucher_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> updatePayButtonText());

        // 立即购买按钮点击事件
        pay_now_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!check_agreement_checkbox.isChecked()) {
                    ToastUtils.show("请先阅读并同意《在线充值年会员服务说明》与《隐私协议》");
                    return;
                }

                // 如果使用助学券
                if (use_voucher_checkbox.isChecked() && voucherAmount > 0) {
                    useVoucherToPay();
                } else {
                    wechatPay();
                }
            }
        });
    }

    /**
     * Rebuilt on every toggle of the voucher box. When the voucher applies, the label shows the
     * full price struck through beside the reduced one; otherwise it shows the plain price.
     */
    private void updatePayButtonText() {
        if (use_voucher_checkbox.isChecked() && voucherAmount > 0) {
            String text = "立即支付  18元  0元";
            SpannableString spannableString = new SpannableString(text);

            // "立即支付" is four characters plus two spaces, so indexOf returns 6. endIndex is 6 + 3 =
            // 9, which strikes out exactly the three characters of "18元".
            int startIndex = text.indexOf("18元");
            int endIndex = startIndex + 3;
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            pay_now_btn.setText(spannableString);
        } else {
            pay_now_btn.setText("立即支付 18元");
        }
    }

    private void showExchangeSuccessDialog() {
        BaseCircleDialog exchangeDialog = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_vip_exchange_success_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {

                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();

        // 显示对话框
        FragmentActivity activity = (FragmentActivity) getContext();
        exchangeDialog.show(activity.getSupportFragmentManager());
    }

    private void useVoucherToPay() {
        // Both IDs are checked before the loading dialog appears, so a rejected request leaves no
        // spinner on screen.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show("用户ID无效");
            return;
        }
        if (TextUtils.isEmpty(voucherId)) {
            ToastUtils.show("兑换券ID无效");
            return;
        }
        // The loading dialog is created by whichever of useVoucherToPay, wechatPay or showLoading
        // runs first. Later calls reuse it, so the text given at creation is the one that stays.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle, "支付中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();

        PersonalModel.getInstance().useVoucher(userId, voucherId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // The success dialog is shown on the activity's fragment manager before this sheet
                // is dismissed, so it stays on screen after the sheet closes.
                showExchangeSuccessDialog();
                dismiss();
            }

            @Override
            public void onFailure(Throwable t, String s) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // Falls back to a generic message when the model gives no failure text.
                ToastUtils.show(s != null ? s : "支付失败");
            }
        });
    }

    private void wechatPay() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle, "支付中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();
        useWeChatPay();
    }

    private void useWeChatPay() {
        // The server reply is a raw ResponseBody, so it is read and parsed as JSON here rather
        // than by the model layer.
        PersonalModel.getInstance().vipWxPay("Month", new Callback() {
            @Override
            public void onSuccess(Object data) {
                hideLoading("");
                try {
                    ResponseBody responseBody = (ResponseBody) data;
                    // string() reads the whole body, so it can be called only once on this object.
                    String jsonStr = responseBody.string();
                    org.json.JSONObject jsonObject = new org.json.JSONObject(jsonStr);
                    PayReq request = new PayReq();
                    request.appId = jsonObject.getString("appId");
                    request.partnerId = jsonObject.getString("partnerId");
                    request.prepayId = jsonObject.getString("prepayId");
                    request.nonceStr = jsonObject.getString("nonceStr");
                    request.timeStamp = jsonObject.getString("timestamp");
                    // The package value is looked up under three keys in turn. If "package" is
                    // also absent, getString throws, and the catch below shows the parse-failure
                    // toast.
                    if (jsonObject.has("packageValue")) {
                        request.packageValue = jsonObject.getString("packageValue");
                    } else if (jsonObject.has("packageValue ")) {
                        request.packageValue = jsonObject.getString("packageValue ");
                    } else {
                        request.packageValue = jsonObject.getString("package");
                    }
                    request.sign = jsonObject.getString("sign");
                    // Only starts the WeChat Pay flow; this sheet stays open, and success or
                    // failure arrives later through onMessageEvent.
                    WxApiUtils.getWxApiInstance().sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("支付参数解析失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                hideLoading("");
                ToastUtils.show("支付请求失败：" + s);
            }
        });
    }

    /**
     * Safe to call before the view exists. It then only stores the value, which initView reads
     * when it builds the label.
     */
    public void setVoucherAmount(double voucherAmount) {
        this.voucherAmount = voucherAmount;
        if (pay_now_btn != null) {
            updatePayButtonText();
        }
    }

    private void loadUrl(String url, String title) {
        X5WebViewActivity.loadUrl(getContext(), url, title);

    }

    private void closeSelf() {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void showLoading(String loadingText) {
        // Shares the loading dialog field with both payment paths, so the loadingText is ignored
        // once the dialog already exists.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle, loadingText);

            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }

        loadingDialog.show();
    }

    @Override
    public void hideLoading(String s) {
        // hide rather than dismiss keeps the dialog for reuse by the next request; onDestroy is
        // where it is finally dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(toast);
    }

    @Override
    public void onNetWorkError() {
        hideLoading("");
        ToastUtils.show("网络错误");
    }

    @Override
    public void onComplete() {
        hideLoading("");
    }

    /**
     * Only a HashMap holding a "vipUnifiedOrder" JSON string is acted on; any other data just
     * hides the loading dialog.
     */
    @Override
    public void onSuccess(Object data) {
        hideLoading("");
        if(data instanceof HashMap){
            HashMap<String, Object> map = (HashMap<String, Object>) data;

            if(map.containsKey("vipUnifiedOrder")){
                try {
                    String dataJson = (String) map.get("vipUnifiedOrder");
                    JSONObject object = new JSONObject(dataJson);
                    PayReq request = new PayReq();
                    // This order payload uses all-lowercase keys, unlike the camelCase keys parsed
                    // in useWeChatPay, and a missing key sends control to the catch.
                    request.appId = object.getString("appid");
                    request.partnerId = object.getString("partnerid");
                    request.prepayId= object.getString("prepayid");
                    request.nonceStr= object.getString("noncestr");
                    request.timeStamp= object.getString("timestamp");
                    request.packageValue = object.getString("package");
                    request.sign= object.getString("sign");
                    WxApiUtils.getWxApiInstance().sendReq(request);
                    dismiss(); // 关闭当前弹窗
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("支付参数解析失败");
                }
            }

        }
    }

    @Override
    public void onFailed(String s) {
        hideLoading("");
        ToastUtils.show(s!= null? s: "支付失败");
    }
    
    /**
     * 显示VIP支付成功后的通知弹窗
     */
    private void showVipPaySuccessDialog() {
        // 创建通知对话框
        VipSuccessDialog successDialog = new VipSuccessDialog(getContext());
        successDialog.setTitle("恭喜! VIP月会员开通成功!")
                .setContent("月卡会员已生效，您的VIP权益即刻解锁。", "很高兴能与您相伴学习、共同成长！")
                .setOnStudyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭通知对话框
                        successDialog.dismiss();
                        // 跳转到首页
                        Intent intentToHome = new Intent(getContext(), HomePageActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses a HomePageActivity already in the task
                        // and removes the activities above it, instead of stacking a new copy.
                        intentToHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intentToHome);
                        // Posted after the home screen is started, so a subscriber there can
                        // switch to the course view.
                        EventBus.getDefault().post(new ToMyCourseEvent());
                        // Finishing the host also removes this fragment and the payment screen
                        // behind it from the back stack.
                        getActivity().finish(); // 关闭当前Activity
                    }
                })
                .setOnShoppingClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭通知对话框
                        successDialog.dismiss();
                        // 跳转到商城首页
                        ARouter.getInstance()
                                .build(StaticARouterPath.XIAO_YING_MALL_HOME_PAGE)
                                .navigation();
                        getActivity().finish(); // 关闭当前Activity
                    }
                });
        successDialog.show();
    }

    /**
     * 监听微信支付结果
     */
    // ui线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipMonthRechargeWXPayResultEvent event) {
        if(event != null){
            // An error code of 0 is treated as a successful payment; every other code, including a
            // user cancel, shows the same failure toast.
            if(event.getErrCode() == 0){
                // Posting to the main looper delays the dialog until after the current event
                // dispatch returns, even though this handler already runs on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 显示支付成功通知弹窗
                        showVipPaySuccessDialog();
                    }
                });
            }else{
                ToastUtils.show("支付失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only the container this fragment created itself; a BaseActivity's shared
        // container is left to the activity.
        if (!(getActivity() instanceof BaseActivity) && this.compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        if (loadingDialog != null) {
            // dismiss releases the dialog window, which hideLoading only hid, so it does not
            // outlive the fragment.
            loadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
