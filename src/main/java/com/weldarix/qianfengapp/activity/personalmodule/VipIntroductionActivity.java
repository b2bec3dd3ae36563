/*
 * Shows the annual VIP membership page: a rotating list of recent-recharge notices, an agreement
 * checkbox with two tappable document links, an intro video, shortcut buttons to other features
 * and a purchase button. initViews wires the list and links. initData reads studentId and fetches
 * notices, which updateVipNoticeList masks, formats and hands to a 4-second auto-scroll loop run
 * on a main-looper Handler. Purchase is gated by the checkbox, then fetches payment parameters
 * from the server and sends a pay request; a VipRechargeWXPayResultEvent on EventBus later decides
 * between a success dialog and a toast. Each onResume with a studentId reloads VIP info and then
 * book VIP info, in that order, and posts RefreshUserVipInfoEvent.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.webview.X5WebViewActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.VipMemberNoticeAdapter;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipMemberRechargeData;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.weldarix.qianfengapp.ui.user_defined.VipSuccessDialog;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.example.base.utils.FullScreenUtils;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengapp.utils.RefreshUserVipInfoEvent;
import com.weldarix.qianfengapp.utils.ToMyCourseEvent;
import com.weldarix.qianfengapp.utils.VipRechargeWXPayResultEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class VipIntroductionActivity extends BaseActivity implements View.OnClickListener , IBaseView  {

    @BindView(R.id.back_btn)
    ImageView back_btn;

    @BindView(R.id.vip_member_notice_rv)
    RecyclerView vip_member_notice_rv;

    @BindView(R.id.btn_experience_feature_one)
    Button btn_experience_feature_one;

    @BindView(R.id.btn_experience_feature_two)
    Button btn_experience_feature_two;

    @BindView(R.id.btn_experience_feature_three)
    Button btn_experience_feature_three;

    @BindView(R.id.btn_experience_feature_four)
    Button btn_experience_feature_four;

    @BindView(R.id.purchase_btn)
    ImageView purchase_btn;

    @BindView(R.id.agreement_tv)
    TextView agreement_tv;

    @BindView(R.id.check_agreement_checkbox)
    CheckBox check_agreement_checkbox;

    @BindView(R.id.player_view)
    VideoView player_view;

    @BindView(R.id.speaking_video_view)
    PlayerView speaking_video_view;

    /**
     * Read from the launching intent in initData; when null or empty, onResume skips the VIP info
     * refresh and the book VIP request is never made.
     */
    private String studentId;
    /**
     * Created only after the VIP user info arrives, so the book VIP request always follows it.
     */
    private PersonalCenterPresenter personalCenterPresenter;
    private VipMemberNoticeAdapter vipMemberNoticeAdapter;
    /**
     * Reused for every load: cleared and refilled in updateVipNoticeList rather than replaced.
     */
    private final List<String> vipNoticeList = new ArrayList<>();
    /**
     * Position the loop last scrolled to; reset to 0 whenever a new notice list is applied.
     */
    private int currentNoticeIndex = 0;
    /**
     * Bound to the main looper so the runnable can touch the RecyclerView; the same handler is
     * used to cancel the loop.
     */
    private final Handler noticeAutoScrollHandler = new Handler(Looper.getMainLooper());
    /**
     * Advances the notice list one row and reschedules itself every 4000 ms. With 3 notices the
     * index goes 0, 1, 2, 0, and so on.
     */
    private final Runnable noticeAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With one notice or fewer it returns without reposting, which ends the loop until
            // startNoticeAutoScroll is called again.
            if (vipMemberNoticeAdapter == null || vipMemberNoticeAdapter.getItemCount() <= 1) {
                return;
            }

            currentNoticeIndex = (currentNoticeIndex + 1) % vipMemberNoticeAdapter.getItemCount();
            // Wrapping back to the top jumps instead of smooth-scrolling, so the list does not
            // visibly scroll back over every row.
            if (currentNoticeIndex == 0) {
                vip_member_notice_rv.scrollToPosition(0);
            } else {
                vip_member_notice_rv.smoothScrollToPosition(currentNoticeIndex);
            }
            noticeAutoScrollHandler.postDelayed(this, 4000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        // Needed for onMessageEvent to receive payment results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_introduction;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        vip_member_notice_rv.setLayoutManager(new LinearLayoutManager(this));
        vip_member_notice_rv.setHasFixedSize(true);
        vipMemberNoticeAdapter = new VipMemberNoticeAdapter();
        vip_member_notice_rv.setAdapter(vipMemberNoticeAdapter);

        // 设置自定义的复选框样式
        Drawable drawable = getDrawable(R.drawable.circle_check_box_selector);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so a 60 by 60 pixel
        // box is set first.
        drawable.setBounds(0, 0, 60, 60);
        check_agreement_checkbox.setCompoundDrawablePadding(30);
        check_agreement_checkbox.setCompoundDrawables(drawable, null, null, null);

        String text = "已查看并同意《在线充值年会员服务说明》与《隐私协议》";
        SpannableString spannableString = new SpannableString(text);
        // Offsets count characters in text: 《 is at index 6 and the matching 》 at 18, so the range
        // 6 to 19 (end exclusive) covers the first bracketed title including both brackets.
        spannableString.setSpan(new MyClickSpan(this, Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("https://learning-app.example/vipdesc", "在线充值年会员服务说明");
            }
        }, 6, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Range 20 to 26 runs from the second 《 through the final 》 at index 25, the last
        // character of the 26-character string.
        spannableString.setSpan(new MyClickSpan(this, Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("https://learning-app.example/privacy", "隐私协议");
            }
        }, 20, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        agreement_tv.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, and
        // neither link would open.
        agreement_tv.setMovementMethod(LinkMovementMethod.getInstance());

        // Hands player_view and the video address, wrapped by ServiceHost.of, to ChatgptUtils,
        // which sets the view up.
        ChatgptUtils.getInstance().setChatgptVideoViewHasCover(this,player_view,ServiceHost.of("https://media.learning-app.example/system-audio/resource/会员中心.mp4"));
    }

    private void loadUrl(String url, String title){
        X5WebViewActivity.loadUrl(this, url, title);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        loadVipMemberNoticeInfo();
    }

    private void loadVipMemberNoticeInfo() {
        // Passes 10 to the request. The body is read as a JSON array of VipMemberRechargeData. A
        // failure does nothing, so the list keeps whatever the adapter had.
        PersonalModel.getInstance().getVipMemberRechargeInfo(10, new Callback() {
            @Override
            public void onSuccess(Object obj) {
                ResponseBody responseBody = (ResponseBody) obj;
                try {
                    String bodyStr = responseBody.string();
                    Gson gson = new Gson();
                    List<VipMemberRechargeData> vipMemberRechargeData = gson.fromJson(bodyStr,
                            new TypeToken<List<VipMemberRechargeData>>() {
                            }.getType());
                    // A null parse result still reaches updateVipNoticeList, which then shows the
                    // single fallback notice.
                    updateVipNoticeList(vipMemberRechargeData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable errorMsg, String bodyStr) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from the payment flow re-fetches
        // VIP state. onSuccess continues the chain.
        if (!TextUtils.isEmpty(studentId)) {
            MyCoursePresenter myCoursePresenter = new MyCoursePresenter(getDisposables(), new String[]{"GET_VIP_INFO",
                    studentId});
            myCoursePresenter.attachView(this);
            myCoursePresenter.transferData();
        }
    }

    @Override
    public void initOnClickListener() {
        back_btn.setOnClickListener(this);
        btn_experience_feature_one.setOnClickListener(this);
        btn_experience_feature_two.setOnClickListener(this);
        btn_experience_feature_three.setOnClickListener(this);
        btn_experience_feature_four.setOnClickListener(this);
        purchase_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Buttons one and four open the same route and close this page, while button three opens
        // the mall route and leaves this page in place beneath it.
        if (viewId == R.id.back_btn) {
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if (viewId == R.id.btn_experience_feature_one) {
            ARouter.getInstance().build(StaticARouterPath.NEW_BOOKS_SELECTION_ACTIVITY).navigation();
            finish();
        } else if (viewId == R.id.btn_experience_feature_two) {
            openWritingWorld();
        } else if (viewId == R.id.btn_experience_feature_three) {
            ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_HOME_PAGE).navigation();
        } else if (viewId == R.id.btn_experience_feature_four) {
            ARouter.getInstance().build(StaticARouterPath.NEW_BOOKS_SELECTION_ACTIVITY).navigation();
            finish();
        } else if (viewId == R.id.purchase_btn) {
            handlePurchaseClick();
        }
    }

    /**
     * Masks the middle of a name, keeping at most two characters at each end. Examples: empty or
     * null gives "**", "a" gives "a**", "ab" gives "a**", "abcd" gives "a**d", "abcdef" gives
     * "ab**ef".
     */
    private String maskUserName(String rawName) {
        if (TextUtils.isEmpty(rawName)) {
            return "**";
        }
        int length = rawName.length();
        if (length <= 2) {
            return rawName.charAt(0) + "**";
        }
        if (length <= 4) {
            return rawName.charAt(0) + "**" + rawName.charAt(length - 1);
        }
        return rawName.substring(0, 2) + "**" + rawName.substring(length - 2);
    }

    /**
     * Finishes through ActivitySetUtil, then asks it for the current activity. goToWritingWorld is
     * called only when that activity is a HomePageActivity; otherwise nothing more happens.
     */
    private void openWritingWorld() {
        ActivitySetUtil.getInstance().finishCurrentActivity();
        Activity currentActivity = ActivitySetUtil.getInstance().getCurrentActivity();
        if (currentActivity != null && currentActivity instanceof HomePageActivity) {
            ((HomePageActivity) currentActivity).goToWritingWorld();
        }
    }

    private void handlePurchaseClick() {
        // The purchase goes ahead only while the agreement box is ticked; otherwise the user gets
        // a toast and no request is sent.
        if (!check_agreement_checkbox.isChecked()) {
            ToastUtils.show("请先阅读并同意《在线充值年会员服务说明》与《隐私协议》");
            return;
        }

        useWeChatPay();
    }

    private void useWeChatPay() {
        // Requests payment parameters for the "Year" plan and copies them into a PayReq. The
        // outcome is not read here; it is handled in onMessageEvent when a
        // VipRechargeWXPayResultEvent is posted.
        PersonalModel.getInstance().vipWxPay( "Year", new Callback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    ResponseBody responseBody = (ResponseBody) obj;
                    String bodyStr = responseBody.string();
                    JSONObject jsonObject = new JSONObject(bodyStr);

                    // 根据支付接口返回的字段名称获取参数
                    String appId = jsonObject.getString("appId");
                    String partnerId = jsonObject.getString("partnerId");
                    String prepayId = jsonObject.getString("prepayId");
                    String nonceStr = jsonObject.getString("nonceStr");
                    String timeStamp = jsonObject.getString("timestamp");
                    // The package value is looked up under "packageValue", then the same key with
                    // a trailing space, then "package". If none exists, getString throws, and the
                    // catch shows the parse-failure toast.
                    String packageValue = jsonObject.has("packageValue") ? jsonObject.getString("packageValue") :
                            jsonObject.has("packageValue ") ? jsonObject.getString("packageValue ") :
                                    jsonObject.getString("package");
                    String sign = jsonObject.getString("sign");

                    // 创建 PayReq 对象并设置参数
                    PayReq payReq = new PayReq();
                    payReq.appId = appId;
                    payReq.partnerId = partnerId;
                    payReq.prepayId = prepayId;
                    payReq.nonceStr = nonceStr;
                    payReq.timeStamp = timeStamp;
                    payReq.packageValue = packageValue;
                    payReq.sign = sign;

                    // 调用微信支付
                    WxApiUtils.getWxApiInstance().sendReq(payReq);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("支付参数解析失败");
                }
            }

            @Override
            public void onFailure(Throwable errorMsg, String bodyStr) {
                ToastUtils.show("支付请求失败：" + bodyStr);
            }
        });
    }

    /**
     * Builds one notice per record from the masked user name and always leaves at least one entry,
     * using the generic fallback text when the response is null, empty or yields nothing. It then
     * rewinds to the top and restarts the loop.
     */
    private void updateVipNoticeList(List<VipMemberRechargeData> vipMemberRechargeData) {
        // Returns early if initViews has not yet created the adapter, leaving the list and loop
        // untouched.
        if (vipMemberNoticeAdapter == null) {
            return;
        }
        vipNoticeList.clear();
        if (vipMemberRechargeData != null && !vipMemberRechargeData.isEmpty()) {
            for (VipMemberRechargeData item : vipMemberRechargeData) {
                String maskedUserName = maskUserName(item.getUserName());
                String notice = String.format(
                        "恭喜用户\"%s\"充值成为超级会员，获赠8000金豆！", maskedUserName);
                vipNoticeList.add(notice);
            }
        }
        if (vipNoticeList.isEmpty()) {
            vipNoticeList.add("恭喜更多用户充值成为超级会员，获赠8000金豆！");
        }
        vipMemberNoticeAdapter.setData(vipNoticeList);
        currentNoticeIndex = 0;
        vip_member_notice_rv.scrollToPosition(currentNoticeIndex);
        startNoticeAutoScroll();
    }

    private void startNoticeAutoScroll() {
        // Clearing any pending run first keeps repeated loads from starting a second loop that
        // would scroll twice as fast.
        noticeAutoScrollHandler.removeCallbacks(noticeAutoScrollRunnable);
        // A notice answer that arrives after onDestroy starts no loop.
        if (!isDestroyed() && vipMemberNoticeAdapter != null && vipMemberNoticeAdapter.getItemCount() > 1) {
            noticeAutoScrollHandler.postDelayed(noticeAutoScrollRunnable, 4000);
        }
    }

    private void stopNoticeAutoScroll() {
        noticeAutoScrollHandler.removeCallbacks(noticeAutoScrollRunnable);
    }

    /**
     * Converts dp to pixels, rounding to nearest. For example, 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, which is 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue*scale + 0.5f);
    }

    /**
     * Handles presenter results keyed by name. "getVipUserInfo" stores the VipUserIdInfo singleton
     * and then requests book VIP info. "getBookVip" updates the BookVipInfo singleton and
     * broadcasts RefreshUserVipInfoEvent. Any other data is ignored.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof HashMap) {
            HashMap hashMap = (HashMap) data;
            if (hashMap.containsKey("getVipUserInfo")) {
                String getVipUserInfoData = (String) hashMap.get("getVipUserInfo");
                try {
                    JSONObject jsonObject = new JSONObject(getVipUserInfoData);
                    VipUserIdInfo.setInstance(new Gson().fromJson(jsonObject.toString(),
                            VipUserIdInfo.class));
                    personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"GET_BOOK_VIP",
                            studentId});
                    personalCenterPresenter.attachView(this);
                    personalCenterPresenter.transferData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (hashMap.containsKey("getBookVip")) {
                String getBookVipData = (String) hashMap.get("getBookVip");
                try {
                    JSONObject jsonObject = new JSONObject(getBookVipData);
                    BookVipInfo bookVipInfo = new Gson().fromJson(jsonObject.toString(),
                            BookVipInfo.class);
                    BookVipInfo.getInstance().setUserBookVips(bookVipInfo.getUserBookVips());
                    RefreshUserVipInfoEvent refreshUserVipInfoEvent = new RefreshUserVipInfoEvent();
                    EventBus.getDefault().post(refreshUserVipInfoEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Only the loading dialog is dealt with; the failure message itself is not shown.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipRechargeWXPayResultEvent vipRechargeWXPayResultEvent) {
        if (vipRechargeWXPayResultEvent != null) {
            // An error code of 0 counts as success; any other code, including a cancel, shows the
            // failure toast.
            if (vipRechargeWXPayResultEvent.getErrCode() == 0) {
                // 支付成功，显示成功弹窗
                android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                // Although delivery is already on the main thread, posting shows the dialog in a
                // later message rather than during event dispatch.
                handler.post(new Runnable() {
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

    private void showSuccessDialog() {
        // The study button returns to HomePageActivity, reusing an existing instance through
        // CLEAR_TOP and SINGLE_TOP, and posts ToMyCourseEvent. The shopping button opens the mall
        // route. Both dismiss the dialog and close this page.
        final VipSuccessDialog vipSuccessDialog = new VipSuccessDialog(this);
        vipSuccessDialog
                .setTitle("恭喜! VIP年会员开通成功!")
                .setContent("年卡会员已生效,您的VIP权益即刻解锁。",
                        "赠送您的8000金豆(等值80元购物金)预计12小时内发放至您的账户,请稍后至小英商城内查看。")
                .setOnStudyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vipSuccessDialog.dismiss();
                        Intent intent = new Intent(VipIntroductionActivity.this, HomePageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        // 发送切换到我的课程页面的事件
                        EventBus.getDefault().post(new ToMyCourseEvent());
                        finish();
                    }
                })
                .setOnShoppingClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vipSuccessDialog.dismiss();
                        ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_HOME_PAGE).navigation();
                        finish();
                    }
                });

        vipSuccessDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared MediaPlayerManager player so the intro video stops while the page is
        // hidden.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the notice loop so the handler stops posting to this page's views once it is
        // gone.
        stopNoticeAutoScroll();
        MediaPlayerManager.instance().releasePlayerAndView(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The remaining IBaseView callbacks are empty, so loading, toast, network-error and completion
     * signals from the presenters change nothing on screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
