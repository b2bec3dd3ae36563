/*
 * Shows a student's VIP book memberships and lets them buy a yearly VIP plan through WeChat Pay,
 * or open a monthly-plan dialog that can apply an unused voucher. initData reads the student id,
 * attaches the list adapter and fetches vouchers. onResume then requests VIP user info, and its
 * success path starts the book-VIP request, so both results reach onSuccess in that order. The pay
 * button is gated by the agreement checkbox and branches on currentPaymentType, which
 * selectPaymentType keeps in step with the highlighted option. The activity stays registered on
 * EventBus from onCreate to onDestroy so WeChat payment results reach onMessageEvent, which shows
 * the success dialog.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.webview.X5WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VoucherDataEntity;
import com.weldarix.qianfengapp.fragment.VipPayDialogFragment;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.weldarix.qianfengapp.ui.user_defined.VipSuccessDialog;
import com.example.base.utils.FullScreenUtils;
import com.weldarix.qianfengapp.utils.RefreshUserVipInfoEvent;
import com.weldarix.qianfengapp.utils.ToMyCourseEvent;
import com.weldarix.qianfengapp.utils.VipRechargeWXPayResultEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IBaseView for the presenters it creates, so their results come back through
 * onSuccess and onFailed; views registered with this activity as listener are dispatched by id in
 * onClick.
 */
public class RenewActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.back_to_prev)
    ImageView back_to_prev;

    @BindView(R.id.title_text_view)
    TextView title_text_view;

    @BindView(R.id.user_vips_info)
    RecyclerView user_vips_info; //vip信息

    @BindView(R.id.user_vips_wechat_payment)
    LinearLayout user_vips_wechat_payment; // 微信支付

    @BindView(R.id.user_vips_wechat_payment_btn)
    Button user_vips_wechat_payment_btn;
    /**
     * Made visible by updateMonthlyPaymentVisibility whenever the voucher request finishes,
     * successfully or not; with no student id that method is never reached and the layout's own
     * visibility stands.
     */
    @BindView(R.id.user_vips_monthly_payment)
    LinearLayout user_vips_monthly_payment;

    @BindView(R.id.vip_function_guide_lottie_view)
    LottieAnimationView vip_function_guide_lottie_view;
    @BindView(R.id.vip_function_guide_play_state_iv)
    ImageView vip_function_guide_play_state_iv;
    @BindView(R.id.vip_function_guide_area_rl)
    RelativeLayout vip_function_guide_area_rl;

    @BindView(R.id.agreement_tv)
    TextView agreement_tv;

    @BindView(R.id.check_agreement_checkbox)
    CheckBox check_agreement_checkbox;

    /**
     * Shows the count of usable vouchers; it is set INVISIBLE rather than GONE when there are
     * none, so its space stays reserved.
     */
    @BindView(R.id.vip_month_card_tag)
    TextView vip_month_card_tag;

    /**
     * Created in initData; after the book-VIP response is filtered, the new list is pushed in
     * through setBookVipItemList.
     */
    private BookVipAdapter bookVipAdapter;

    /**
     * Read from the launching intent's studentId extra; when empty, both the voucher request and
     * the VIP info request are skipped.
     */
    private String studentId;

    /**
     * Last parsed book-VIP response; its unfiltered list is also copied into the BookVipInfo
     * singleton.
     */
    private BookVipInfo bookVipInfo;
    private SharedPreferences sharedPreferences;

    private PersonalCenterPresenter personalCenterPresenter;

    /**
     * Reassigned rather than mutated in onSuccess, so the adapter keeps its first reference until
     * setBookVipItemList hands it the new list.
     */
    private List<BookVipInfo.BookVipItem> bookVipItems = new ArrayList<>();

    /**
     * At most one player exists at a time: play releases any previous one first, and completion,
     * stop and onDestroy all release it and set it to null.
     */
    private MediaPlayer vipFunctionGuideMediaPlayer;

    private static final int PAYMENT_TYPE_WECHAT = 1;
    private static final int PAYMENT_TYPE_MONTHLY = 2;
    /**
     * Starts as the WeChat yearly option; only selectPaymentType changes it, and onClick reads it
     * to choose between the yearly and monthly flows.
     */
    private int currentPaymentType = PAYMENT_TYPE_WECHAT;

    /**
     * Holds vouchers that are unused and not expired, rebuilt by filterWaitForUseVouchers; onClick
     * offers the first entry's id to the monthly dialog.
     */
    private List<VoucherDataEntity> waitForUseVoucherList = new ArrayList<>();

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        // Pairs with the unregister in onDestroy; without it the WeChat payment result event would
        // not reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        Drawable drawable = getDrawable(R.drawable.circle_check_box_selector);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with whatever bounds
        // are already set, so the 60x60 pixel bounds must be applied first.
        drawable.setBounds(0, 0, 60, 60);
        check_agreement_checkbox.setCompoundDrawablePadding(10);
        check_agreement_checkbox.setCompoundDrawables(drawable, null, null, null);

        final String agreement1 = "《在线充值年会员服务说明》";
        final String agreement2 = "《隐私协议》";

        // The text is 已查看并同意 (6 chars) + agreement1 (13 chars) + 与 (1 char) + agreement2 (6
        // chars), 26 chars in all, so the first link spans indices 6 to 19 and the second 20 to
        // 26.
        SpannableString spannableString = new SpannableString("已查看并同意" + agreement1 + "与" + agreement2);

        spannableString.setSpan(new MyClickSpan(this, Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("https://studyapp.example/vipdesc", "在线充值年会员服务说明");
            }
        }, 6, 6 + agreement1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickSpan(this, Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("https://studyapp.example/privacy", "隐私协议");
            }
        }, 6 + agreement1.length() + 1, 6 + agreement1.length() + 1 + agreement2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreement_tv.setText(spannableString);
        // LinkMovementMethod routes taps inside the TextView to the spans' onClick methods;
        // without it the links are drawn but do not respond.
        agreement_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the page in the X5 web view screen under the given title; shared by both agreement
     * links.
     */
    private void loadUrl(String url, String title) {
        X5WebViewActivity.loadUrl(this, url, title);
    }

    @Override
    public void initData() {
        studentId = getIntent().getStringExtra("studentId");
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        user_vips_info.setLayoutManager(new LinearLayoutManager(this));
        bookVipAdapter = new BookVipAdapter(bookVipItems); //vip课程类型
        user_vips_info.setAdapter(bookVipAdapter);

        // Vouchers are fetched only once here, while VIP info is fetched again on every onResume.
        loadWaitForUseVoucherData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from payment or other screens refreshes VIP status;
        // each call builds a new presenter tied to the activity's disposables.
        if (!TextUtils.isEmpty(studentId)) {
            MyCoursePresenter presenter = new MyCoursePresenter(getDisposables(), new String[]{"GET_VIP_INFO", studentId});
            presenter.attachView(this);
            presenter.transferData();
        }
    }

    /**
     * Fetches the student's vouchers and reduces the response to a count for the monthly option;
     * every failure path, including an empty body, shows the option with the tag hidden.
     */
    private void loadWaitForUseVoucherData() {
        if (TextUtils.isEmpty(studentId)) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        PersonalModel.getInstance().getMyVoucherData(studentId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // string() consumes the response body, so it is read exactly once and the text
                    // is reused below.
                    String responseString = responseBody.string();
                    if (TextUtils.isEmpty(responseString)) {
                        updateMonthlyPaymentVisibility(0);
                        return;
                    }
                    Gson gson = new Gson();
                    List<VoucherDataEntity> voucherDataEntityList = new ArrayList<>();
                    String trimmedResponse = responseString.trim();
                    // Accepts two shapes: a bare JSON array of vouchers, or an object whose data
                    // field is an array. Any other body, or an object with no array under data,
                    // leaves the list empty and yields a count of zero.
                    if (trimmedResponse.startsWith("[")) {
                        voucherDataEntityList = gson.fromJson(trimmedResponse,
                                new TypeToken<ArrayList<VoucherDataEntity>>() {
                                }.getType());
                    } else if (trimmedResponse.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(trimmedResponse);
                        if (jsonObject.has("data") && jsonObject.get("data") instanceof JSONArray) {
                            String voucherArrayString = jsonObject.getJSONArray("data").toString();
                            voucherDataEntityList = gson.fromJson(voucherArrayString,
                                    new TypeToken<ArrayList<VoucherDataEntity>>() {
                                    }.getType());
                        }
                    }
                    filterWaitForUseVouchers(voucherDataEntityList);
                } catch (IOException e) {
                    e.printStackTrace();
                    updateMonthlyPaymentVisibility(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    updateMonthlyPaymentVisibility(0);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                updateMonthlyPaymentVisibility(0);
            }
        });
    }

    /**
     * Keeps vouchers that are unused and whose expiry is missing, unparseable or still ahead. For
     * example, three vouchers with one used and one past expiry leave a count of 1; a null list
     * gives 0.
     */
    private void filterWaitForUseVouchers(List<VoucherDataEntity> voucherDataEntityList) {
        waitForUseVoucherList.clear();
        if (voucherDataEntityList != null) {
            for (VoucherDataEntity voucherDataEntity : voucherDataEntityList) {
                if (!voucherDataEntity.isIsUsed() && !isExpired(voucherDataEntity.getExpiredTime())) {
                    waitForUseVoucherList.add(voucherDataEntity);
                }
            }
        }
        updateMonthlyPaymentVisibility(waitForUseVoucherList.size());
    }

    /**
     * Treats an empty or unparseable expiry as not expired, and an expiry equal to the current
     * instant as not expired too, because before is strict; parsing uses the device's default
     * locale and time zone.
     */
    private boolean isExpired(String expiredTime) {
        if (TextUtils.isEmpty(expiredTime)) {
            return false;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date expiredDate = simpleDateFormat.parse(expiredTime);
            Date currentDate = new Date();
            return expiredDate != null && expiredDate.before(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Drops only items whose end date parses and is at or before now; null items, blank end dates
     * and dates that fail both formats are kept. A date-only value parses as midnight at the start
     * of that day, so an item ending today is already dropped.
     */
    private List<BookVipInfo.BookVipItem> filterValidBookVipItems(List<BookVipInfo.BookVipItem> bookVipItemList) {
        if (bookVipItemList == null || bookVipItemList.isEmpty()) {
            return new ArrayList<>();
        }
        List<BookVipInfo.BookVipItem> validBookVipItemList = new ArrayList<>();
        Date currentDate = new Date();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (BookVipInfo.BookVipItem bookVipItem : bookVipItemList) {
            if (bookVipItem == null || TextUtils.isEmpty(bookVipItem.getEndDate())) {
                validBookVipItemList.add(bookVipItem);
                continue;
            }
            try {
                Date endDate;
                // The full timestamp format is tried first; a date-only string throws
                // ParseException there and falls through to the shorter format, and if that also
                // fails the outer catch keeps the item.
                try {
                    endDate = dateTimeFormat.parse(bookVipItem.getEndDate());
                } catch (ParseException e) {
                    endDate = dateFormat.parse(bookVipItem.getEndDate());
                }
                if (endDate == null || endDate.after(currentDate)) {
                    validBookVipItemList.add(bookVipItem);
                }
            } catch (Exception e) {
                validBookVipItemList.add(bookVipItem);
            }
        }
        return validBookVipItemList;
    }

    /**
     * Called with the voucher count on success and with 0 on every failure path; for example, a
     * count of 2 shows the tag with the text 2张券可用.
     */
    private void updateMonthlyPaymentVisibility(int availableVoucherCount) {
        user_vips_monthly_payment.setVisibility(View.VISIBLE);
        if (availableVoucherCount > 0) {
            vip_month_card_tag.setVisibility(View.VISIBLE);
            vip_month_card_tag.setText(availableVoucherCount + "张券可用");
        } else {
            vip_month_card_tag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The pay button and the guide area both use this activity as listener and are told apart by
     * view id in onClick; the final call sets the initial WeChat selection and button text.
     */
    @Override
    public void initOnClickListener() {
        user_vips_wechat_payment_btn.setOnClickListener(this);
        vip_function_guide_area_rl.setOnClickListener(this);
        back_to_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });
        user_vips_wechat_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPaymentType(PAYMENT_TYPE_WECHAT);
            }
        });
        user_vips_monthly_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPaymentType(PAYMENT_TYPE_MONTHLY);
            }
        });
        selectPaymentType(PAYMENT_TYPE_WECHAT);
    }

    /**
     * The two checks are independent, and each sets one option's background on both of its
     * branches. The button text comes from whichever type matched, so with only these two types it
     * switches between yearly and monthly. An unknown type would grey both options and leave the
     * text unchanged.
     */
    private void selectPaymentType(int paymentType) {
        currentPaymentType = paymentType;
        if (currentPaymentType == PAYMENT_TYPE_WECHAT) {
            user_vips_wechat_payment.setBackgroundResource(R.drawable.bg_gradient_yellow_round_8dp);
            user_vips_wechat_payment_btn.setText("立即开通 VIP年卡");
        } else {
            user_vips_wechat_payment.setBackgroundResource(R.drawable.bg_grey_ebe8e2);
        }
        if (currentPaymentType == PAYMENT_TYPE_MONTHLY) {
            user_vips_monthly_payment.setBackgroundResource(R.drawable.bg_gradient_beige_round);
            user_vips_wechat_payment_btn.setText("立即开通 VIP月卡");
        } else {
            user_vips_monthly_payment.setBackgroundResource(R.drawable.bg_grey_ebe8e2);
        }
    }

    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 before truncating,
     * which rounds; for example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.user_vips_wechat_payment_btn) {
            // The agreement check comes before either payment path, so neither yearly pay nor the
            // monthly dialog starts unless the box is ticked.
            if (!check_agreement_checkbox.isChecked()) {
                ToastUtils.show("请先阅读并同意《在线充值年会员服务说明》与《隐私协议》");
                return;
            }
            if (currentPaymentType == PAYMENT_TYPE_WECHAT) {
                useWeChatPay();
            } else if (currentPaymentType == PAYMENT_TYPE_MONTHLY) {
                // Only the first usable voucher is offered, in the order the server returned them;
                // with none, a null code and false are passed.
                boolean hasVoucher = !(waitForUseVoucherList == null || waitForUseVoucherList.isEmpty());
                String voucherCode = hasVoucher ? waitForUseVoucherList.get(0).getId() : null;
                VipPayDialogFragment vipPayDialogFragment =
                        VipPayDialogFragment.newInstance(18.0, studentId, voucherCode, hasVoucher);
                vipPayDialogFragment.show(getSupportFragmentManager(), "monthlyPayDialogFragment");
            }
        } else if (viewId == R.id.vip_function_guide_area_rl) {
            toggleVipFunctionGuideAudioPlayback();
        }
    }

    private void playVipFunctionGuideAudio() {
        // Any previous player is released before a new one is created, so two guide clips never
        // overlap.
        releaseVipFunctionGuideMediaPlayer();
        vipFunctionGuideMediaPlayer = MediaPlayer.create(this, R.raw.huiyuanxiangqing);
        // MediaPlayer.create returns null when the resource cannot be prepared; the UI is then
        // reset to the play state.
        if (vipFunctionGuideMediaPlayer == null) {
            updateVipFunctionGuidePlaybackUi(false);
            return;
        }
        // On natural completion the player is released at once, so the next tap finds a null
        // player and starts the clip from the beginning.
        vipFunctionGuideMediaPlayer.setOnCompletionListener(mp -> {
            releaseVipFunctionGuideMediaPlayer();
            updateVipFunctionGuidePlaybackUi(false);
        });
        vipFunctionGuideMediaPlayer.start();
        updateVipFunctionGuidePlaybackUi(true);
    }

    /**
     * There is no pause-and-resume state: a tap during playback stops and releases the player, and
     * a tap at any other time restarts the clip from the start.
     */
    private void toggleVipFunctionGuideAudioPlayback() {
        if (vipFunctionGuideMediaPlayer != null && vipFunctionGuideMediaPlayer.isPlaying()) {
            stopVipFunctionGuidePlayback();
        } else {
            playVipFunctionGuideAudio();
        }
    }

    private void updateVipFunctionGuidePlaybackUi(boolean isPlaying) {
        // The icon shows pause while playing; the Lottie animation loops indefinitely during
        // playback and is paused, not reset, when playback ends.
        vip_function_guide_play_state_iv.setImageResource(isPlaying ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        if (isPlaying) {
            vip_function_guide_lottie_view.setRepeatCount(LottieDrawable.INFINITE);
            vip_function_guide_lottie_view.playAnimation();
        } else {
            vip_function_guide_lottie_view.pauseAnimation();
        }
    }

    private void stopVipFunctionGuidePlayback() {
        releaseVipFunctionGuideMediaPlayer();
        updateVipFunctionGuidePlaybackUi(false);
    }

    private void releaseVipFunctionGuideMediaPlayer() {
        if (vipFunctionGuideMediaPlayer != null) {
            try {
                // isPlaying can throw IllegalStateException when the player is in an error state,
                // so it is guarded; release and clearing the field still run afterwards, so the
                // next play starts fresh.
                if (vipFunctionGuideMediaPlayer.isPlaying()) {
                    vipFunctionGuideMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            vipFunctionGuideMediaPlayer.release();
            vipFunctionGuideMediaPlayer = null;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_details_layout;
    }

    /**
     * Requests a yearly WeChat Pay order and hands the returned signing fields to the WeChat SDK;
     * this activity learns the payment outcome only through onMessageEvent.
     */
    private void useWeChatPay() {
        String method = "Year";
        PersonalModel.getInstance().vipWxPay(method, new Callback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    ResponseBody responseBody = (ResponseBody) data;
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);
                    PayReq payReq = new PayReq();
                    // getString throws JSONException for any missing field, including the last
                    // package fallback. The catch below turns that into a toast, and nothing is
                    // sent to the SDK.
                    payReq.appId = jsonObject.getString("appId");
                    payReq.partnerId = jsonObject.getString("partnerId");
                    payReq.prepayId = jsonObject.getString("prepayId");
                    payReq.nonceStr = jsonObject.getString("nonceStr");
                    payReq.timeStamp = jsonObject.getString("timestamp");
                    // the package field may arrive under several key spellings
                    if (jsonObject.has("packageValue")) {
                        payReq.packageValue = jsonObject.getString("packageValue");
                    } else if (jsonObject.has("packageValue ")) {
                        payReq.packageValue = jsonObject.getString("packageValue ");
                    } else {
                        payReq.packageValue = jsonObject.getString("package");
                    }
                    payReq.sign = jsonObject.getString("sign");
                    WxApiUtils.getWxApiInstance().sendReq(payReq);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("支付参数解析失败");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.show("支付请求失败：" + errorMsg);
            }
        });
    }

    @Override
    public void onSuccess(Object data) {
        // Dispatches presenter results by the key in the returned map: VIP user info comes first
        // and triggers the book-VIP request, whose result fills the list. Data that is not a map,
        // and maps with neither key, are ignored.
        if (data instanceof HashMap) {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) data;
            if (hashMap.containsKey("getVipUserInfo")) {
                String studentInfo = (String) hashMap.get("getVipUserInfo");
                try {
                    JSONObject jsonObject = new JSONObject(studentInfo);
                    Gson gson = new Gson();
                    VipUserIdInfo vipUserIdInfo =
                            gson.fromJson(jsonObject.toString(), VipUserIdInfo.class);
                    // The parsed info replaces the shared VipUserIdInfo instance, and the refresh
                    // event goes out before the book-VIP request is sent.
                    VipUserIdInfo.setInstance(vipUserIdInfo);
                    EventBus.getDefault().post(new RefreshUserVipInfoEvent());
                    personalCenterPresenter =
                            new PersonalCenterPresenter(getDisposables(), new String[]{"GET_BOOK_VIP", studentId});
                    personalCenterPresenter.attachView(this);
                    personalCenterPresenter.transferData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (hashMap.containsKey("getBookVip")) {
                String bookVipString = (String) hashMap.get("getBookVip");
                try {
                    JSONObject jsonObject = new JSONObject(bookVipString);
                    Gson gson = new Gson();
                    bookVipInfo = gson.fromJson(jsonObject.toString(), BookVipInfo.class);
                    // The singleton gets the full list, expired entries included, while only the
                    // filtered list is shown here.
                    BookVipInfo.getInstance().setUserBookVips(bookVipInfo.getUserBookVips());
                    bookVipItems = filterValidBookVipItems(bookVipInfo.getUserBookVips());
                    bookVipAdapter.setBookVipItemList(bookVipItems);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Hides the base activity's loading dialog if it is showing; hide keeps the dialog
        // instance for reuse rather than dismissing it.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipRechargeWXPayResultEvent wxPayResult) {
        if (wxPayResult != null) {
            if (wxPayResult.getErrCode() == 0) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showSuccessDialog();
                    }
                });
            } else {
                ToastUtils.show("支付失败");
            }
        }
    }

    /**
     * Both buttons dismiss the dialog and finish this activity. Study brings an existing
     * HomePageActivity forward, clearing activities above it without recreating it, then posts
     * ToMyCourseEvent; shopping navigates to the mall route through ARouter.
     */
    private void showSuccessDialog() {
        VipSuccessDialog vipSuccessDialog = new VipSuccessDialog(this);
        vipSuccessDialog.setTitle("恭喜! VIP年会员开通成功!")
                .setContent("年卡会员已生效,您的VIP权益即刻解锁。", "赠送您的8000金豆(等值80元购物金)预计12小时内发放至您的账户,请稍后至小英商城内查看。")
                .setOnStudyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vipSuccessDialog.dismiss();
                        Intent intent = new Intent(RenewActivity.this, HomePageActivity.class);
                        intent.setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        EventBus.getDefault().post(new ToMyCourseEvent());
                        finish();
                    }
                })
                .setOnShoppingClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vipSuccessDialog.dismiss();
                        ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_HOME_PAGE)
                                .navigation();
                        finish();
                    }
                });
        vipSuccessDialog.show();
    }

    @Override
    public void showLoading(String loadingInfo) {

    }

    @Override
    public void hideLoading(String targetName) {

    }

    @Override
    public void showToast(String info) {

    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player is released while the views it
        // updates still exist; unregistering keeps EventBus from holding on to the finished
        // activity.
        stopVipFunctionGuidePlayback();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
