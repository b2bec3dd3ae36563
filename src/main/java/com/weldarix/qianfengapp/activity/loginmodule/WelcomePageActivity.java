/*
 * Decides at launch whether a saved session can skip straight to the student or teacher home
 * screen. Otherwise it shows swipeable welcome pages, and the last page holds phone-number and
 * WeChat sign-in. Phone sign-in runs in a fixed order: an SMS code is requested for an 11-digit
 * number, the 6-digit code is submitted, the returned token is stored, and a role lookup then
 * routes the user to a home screen or to registration. LoginPresenter instances attached here
 * report back through the IBaseView methods, mainly onSuccess, which dispatches on the runtime
 * type of the result. The login flags written to the "user_info_login_module" preferences are what
 * onCreate reads on the next launch.
 */
package com.weldarix.qianfengapp.activity.loginmodule;

import DradaTix.Service.Client.LoginResponse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import com.example.base.webview.X5WebViewActivity;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.AnimAction;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.serviceapi.VerifyCaptcha;
import com.microsoft.baseframework.utils.NotificationPermissionHelper;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.charity.login.LoginActivity;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.presenter.loginmodule.LoginPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.example.base.utils.FullScreenUtils;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so AutoSize sizes this screen from getSizeInDp and isBaseOnWidth, and
 * IBaseView so the presenters attached in this activity can deliver results to it.
 */
public class WelcomePageActivity extends AppCompatActivity implements CustomAdapt, IBaseView {

    private static final String TAG = "WelcomePageActivity";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Index of the pager page shown first. initData reads it from preferences, and a completed
     * phone login stores 3 there.
     */
    private int initPageNum = 0;
    private TimeCount timeCount;

    /**
     * Copies of the saved flags, read once in onCreate; the role branch of onSuccess rewrites the
     * stored preference values, not these fields.
     */
    private boolean isLogin = false;
    /**
     * Set just before doSendEms and cleared on every early return there and in both SMS callbacks,
     * so a second tap while a request is in flight only shows a toast.
     */
    private boolean isSendingEms = false; // 是否正在发送验证码

    /**
     * Counts captcha verification failures. The HashMap branch of onSuccess resets it to 0, and
     * handleLoginFailed locks the form once it reaches 5.
     */
    private int loginFailedCount;
    private LoginPresenter loginPresenter;

    /**
     * Captured from the input in doSendEms, even when validation then fails. toLogin and the
     * stored login info reuse it, so a later edit to the field has no effect until the next send.
     */
    private String phone;// 登录手机号

    private CountDownTimer leftTimer;

    /**
     * Lockout length after repeated failures: 3 * 60 * 1000 = 180000 ms. Being static, it is
     * shared by every instance of this activity.
     */
    private static long leftMillisecond = 3 * 60 * 1000;


    /**
     * Back presses counted within the current two-second window; see exit.
     */
    private int exitCount = 0;
    /**
     * Runs on the application's main looper. Message 101 is posted two seconds after a back press
     * and clears exitCount, which closes the double-press window.
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    exitCount = 0;
                    break;
            }
        }
    };

    /**
     * Passed to every LoginPresenter built here; clear() in onDestroy disposes whatever was added
     * to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private boolean isStudent = false;
    private boolean isTeacher = false;

    /**
     * loadingDialog is a non-cancelable LoadingDialog that onDestroy and onFailed dismiss.
     * loaddingDialog is the bottom-animated BaseDialog whose text_show label each login step
     * rewrites before showing it.
     */
    LoadingDialog loadingDialog;
    BaseDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        setContentView(R.layout.activity_welcome_page_layout);

        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");

        // Built before any login branch runs, because toLogin, the SMS request and the onSuccess
        // branches all reuse this one dialog by changing its text_show label.
        loaddingDialog = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.custom_dialog)

                .setAnimStyle(AnimAction.ANIM_BOTTOM)
                .create();

        editor = sharedPreferences.edit();
        // These three flags decide the fast path below. isLogin alone is not enough: a role flag
        // must also be set, or the welcome pages are shown.
        isLogin = sharedPreferences.getBoolean("isLogin",false);
        isStudent = sharedPreferences.getBoolean("student",false);
        isTeacher = sharedPreferences.getBoolean("teacher",false);

        loadingDialog = new LoadingDialog(this,R.style.MyDialogStyle);

        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("加载数据...");


        BaseFrameworkApplication.isHandChooseCourse = false;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);

        if(isLogin){

            // 先尝试恢复登录信息
            if(LoginManager.getCurrentToken() == null){
                // Restoration is attempted only when no token is in memory. Any exception from it
                // is swallowed, and the checks below run either way.
                try{
                    LoginManager.restoreLoginInfo();
                    com.microsoft.baseframework.account.LoginManager.setCurrentToken(LoginManager.getCurrentToken());
                }catch (Exception e){
                }
            }

            // WeChat sessions are checked for expiry: the stored expiry string is parsed and must
            // lie after now. A parse failure leaves tokenDate null, which counts as expired.
            Date now = new Date();
            Date tokenDate = null;
            LoggerHelper.i(TAG,"now = " + now.toString());
            // 微信账号登录
            if(LoginManager.getWeChatLoginInfo() != null){
                LoggerHelper.i(TAG,"getWechatExpiresIn = " + LoginManager.getWeChatLoginInfo().getExpires());
                try {
                    tokenDate = TimeUtils.parseDate(LoginManager.getWeChatLoginInfo().getExpires());
                    LoggerHelper.i(TAG,"tokenDate = " + tokenDate.toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                    LoggerHelper.i(TAG,e.toString());
                }
                // Each fast path finishes this activity and returns before ActivitySetUtil
                // registration and view setup, so none of the welcome UI is built. A valid token
                // with neither role flag set falls through to the welcome pages.
                if(tokenDate != null && tokenDate.after(now)){
                    LoggerHelper.i(TAG,"更新Token");
                    // 跳转主页界面
                    LoggerHelper.i(TAG,"isStudent?"+isStudent);
                    if(isStudent){// 跳转到学生端
                        checkJPushPermission();
                        startActivity(new Intent(WelcomePageActivity.this, HomePageActivity.class));
                        finish();
                        return;
                    }else if(isTeacher){// 跳转到老师端
                        checkJPushPermission();
                        startActivity(new Intent(WelcomePageActivity.this, TeacherGroupActivity.class));
                        finish();
                        return;
                    }
                }
            }
            // 手机号账号登录
            else if(LoginManager.getAccountLoginInfo() != null){
                // Phone-number sessions get no expiry check here; saved account info plus a role
                // flag is enough to skip ahead.
                LoggerHelper.i(TAG, "getAccountLoginInfo = " + LoginManager.getAccountLoginInfo().toString());
                // 跳转主页界面
                if (isStudent) {// 跳转到学生端
                    checkJPushPermission();
                    startActivity(new Intent(WelcomePageActivity.this, HomePageActivity.class));
                    finish();
                    return;
                } else if (isTeacher) {// 跳转到老师端
                    checkJPushPermission();
                    startActivity(new Intent(WelcomePageActivity.this, TeacherGroupActivity.class));
                    finish();
                    return;
                }
            }
        }
        // Reached with no saved login, with an expired or unparsable WeChat expiry, or when no
        // role flag is set.
        BaseFrameworkApplication.isHandChooseCourse = false;
        // 将活动添加到集合类
        ActivitySetUtil.sActivitySetUtil.addActivity(this);
        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initData must run before initViews, because it fills layoutRes and inflates
        // welcomePageFour, which initViews checks and searches for the login controls.
        initData();
        initViews();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to exit instead of super.onKeyDown, so leaving takes a double press.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return false;
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出的方法抽取
     */
    private void exit() {
        // exitCount is incremented and then reduced modulo 3. Example: the first press goes 0→1,
        // shows the toast and posts a reset for 2 s later. A second press inside that window goes
        // 1→2, so num is 2 and the app exits. If the reset fires first, the count returns to 0 and
        // the sequence starts over.
        exitCount++;
        int num = exitCount % 3;
        exitCount = num;
        if(num < 2){
            Toast.makeText(WelcomePageActivity.this,"再按一次退出",Toast.LENGTH_SHORT).show();
            // The reset from the first press fires two seconds after that press even if later
            // presses post more, so the window is measured from the first press.
            mHandlerMyCourseActivity.sendEmptyMessageDelayed(101,2*1000);
        }
        else{

            // 退出程序
            LoggerHelper.i(TAG,"退出程序");
            ActivitySetUtil.sActivitySetUtil.exitApp();
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling the SMS countdown stops its onTick and onFinish from touching ems_send_btn
        // after the activity is gone.
        super.onDestroy();
        LoggerHelper.i(TAG,"WelcomePageActivityonDestroy");
        if(disposables != null){
            disposables.clear();
        }
        if(timeCount != null){
            timeCount.cancel();
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        // A missing pager or an empty page list finishes the activity with a toast instead of
        // showing a blank screen.
        welcomeViewPager = findViewById(R.id.welcome_view_pager);
        if (welcomeViewPager == null) {
            LoggerHelper.e(TAG, "welcomeViewPager is null, cannot initialize ViewPager");
            Toast.makeText(this, "页面加载失败，请重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (layoutRes == null || layoutRes.isEmpty()) {
            LoggerHelper.e(TAG, "layoutRes is null or empty, cannot initialize ViewPager adapter");
            Toast.makeText(this, "页面数据加载失败，请重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Pages are the prebuilt views in layoutRes, so instantiateItem adds the same View
        // instance each time and returns it as the key. isViewFromObject can then compare by
        // identity, and destroyItem removes that instance by position.
        welcomeViewPager.setAdapter(new PagerAdapter(){

            @Override
            public int getCount() {
                // layoutRes已判空，此处安全
                return layoutRes.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = layoutRes.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(layoutRes.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        // ViewPager clamps an index past the end to the last page. The 3 stored after a phone
        // login therefore opens directly on the login page, index 2 of the three pages.
        welcomeViewPager.setCurrentItem(initPageNum);
        welcomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // All login controls live inside welcomePageFour. Each later block null-checks the views
        // it needs, so a layout lacking one id skips only that feature.
        if (welcomePageFour != null) {
            wx_login_image = welcomePageFour.findViewById(R.id.wx_login_image);
            charity_login_image = welcomePageFour.findViewById(R.id.charity_login_button);
            phone_number_et = welcomePageFour.findViewById(R.id.phone_number_et);
            ems_code_edit_text = welcomePageFour.findViewById(R.id.ems_code_edit_text);
            ems_send_btn = welcomePageFour.findViewById(R.id.ems_send_btn);
            login_btn = welcomePageFour.findViewById(R.id.login_btn);

            phone_edit_text = welcomePageFour.findViewById(R.id.phone_edit_text);
            ems_edit_text = welcomePageFour.findViewById(R.id.ems_edit_text);
            privacy_checkbox = welcomePageFour.findViewById(R.id.privacy_checkbox);
            show_user_protocol_text_view = welcomePageFour.findViewById(R.id.show_user_protocol_text_view);


            other_login_rl = welcomePageFour.findViewById(R.id.other_login_rl);
            phone_login_ll = welcomePageFour.findViewById(R.id.phone_login_ll);

            tab_phone_ll = welcomePageFour.findViewById(R.id.tab_phone_ll);
            tab_other_way_ll = welcomePageFour.findViewById(R.id.tab_other_way_ll);

            phone_title_tv = welcomePageFour.findViewById(R.id.phone_title_tv);
            other_way_title_tv = welcomePageFour.findViewById(R.id.other_way_title_tv);

            phone_tab_line = welcomePageFour.findViewById(R.id.phone_tab_line);
            other_way_tab_line = welcomePageFour.findViewById(R.id.other_way_tab_line);
        }

        // 初始化tab切换功能
        initTabSelection();

        // Also installs the TextWatchers that enable the send and login buttons according to input
        // length.
        addBackgroundDeal();

        // 设置用户协议文本
        if (show_user_protocol_text_view != null) {
            SpannableString styledText = new SpannableString(getString(R.string.string_user_protocol));
            MyClickSpan text_01 = new MyClickSpan(WelcomePageActivity.this, Color.parseColor("#0FB371"), false) {
                @Override
                public void onClick(@NonNull View widget) {
                    super.onClick(widget);
                    loadUrl(url_yhxy, "牛劲小英");
                }
            };
            MyClickSpan text_02 = new MyClickSpan(WelcomePageActivity.this, Color.parseColor("#0FB371"), false) {
                @Override
                public void onClick(@NonNull View widget) {
                    super.onClick(widget);
                    loadUrl(url_ysxy, "牛劲小英");
                }
            };
            // The two clickable ranges are fixed character offsets, [7,11) and [12,16), into the
            // string resource, so changing that text means moving them. LinkMovementMethod is what
            // lets the spans receive taps.
            styledText.setSpan(text_01, 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            styledText.setSpan(text_02, 12, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            show_user_protocol_text_view.setText(styledText);
            show_user_protocol_text_view.setMovementMethod(LinkMovementMethod.getInstance());
        }


        // 设置微信按钮点击事件
        if (wx_login_image != null) {
            // Requires the privacy checkbox, then sends the WeChat OAuth request and records
            // "wechat" as the grant type with a synchronous commit.
            wx_login_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!privacy_checkbox.isChecked()){
                        Toast.makeText(WelcomePageActivity.this,"请阅读并勾选同意用户协议及隐私政策",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LoggerHelper.i(TAG,"点击微信进行登录");
                    ToastUtils.show("若登录失败,请先关闭微信双开再次尝试");
                    WxApiUtils.sendOauthCodeRequest(WelcomePageActivity.this);
                    editor.putString("user_grant_type", "wechat");
                    editor.commit();
                }
            });
        }

        // 设置慈善登录按钮点击事件
        if (charity_login_image != null) {
            // Opens LoginActivity on top of this screen without finishing it.
            charity_login_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(WelcomePageActivity.this, LoginActivity.class));
                }
            });
        }

        if (ems_send_btn != null) {
            // 设置发送验证码按钮点击事件
            ems_send_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSendingEms) {
                        Toast.makeText(WelcomePageActivity.this,"验证码发送中，请稍候...",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isSendingEms = true;
                    doSendEms();
                }
            });
        }

        if (login_btn != null) {
            // 设置登录按钮点击事件
            login_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is enforced only when it exists; toLogin then checks the code
                    // length itself.
                    if(privacy_checkbox != null && !privacy_checkbox.isChecked()){
                        Toast.makeText(WelcomePageActivity.this,"请阅读并勾选同意用户协议及隐私政策",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    toLogin();
                }
            });
        }

        // 初始化状态：禁用按钮点击，但保持可见性
        if (ems_send_btn != null) {
            // setOnClickListener makes a view clickable, so disabling must happen after the
            // listeners above are attached. The TextWatchers re-enable the buttons at 11 and 6
            // characters.
            ems_send_btn.setClickable(false);
        }

        if (login_btn != null) {
            login_btn.setClickable(false);
        }
    }

    private void toLogin() {
        // Rejects anything other than exactly 6 characters, and sends the number saved in phone by
        // the last doSendEms. On success, dealLoginData keeps the loading dialog open for the role
        // lookup. On failure, the server message is mapped through getLoginVerifyErrorTip and the
        // dialog closes.
        String verifyCode = ems_code_edit_text.getText().toString();
        if(verifyCode == null || verifyCode.length() != 6){
            Toast.makeText(WelcomePageActivity.this,"验证码格式不对",Toast.LENGTH_SHORT).show();
            return;
        }
        LoggerHelper.i(TAG,"进行登录");
        ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("加载数据中");
        loaddingDialog.show();
        LoginModel.getInstance().toLoginVerifyCode("phoneNumber", phone, verifyCode, new Callback() {
            @Override
            public void onSuccess(Object data) {
                //登录成功之后
                dealLoginData(data);
            }
            @Override
            public void onFailure(Throwable t, String res) {
                com.hjq.toast.ToastUtils.show(getLoginVerifyErrorTip(res));
                loaddingDialog.dismiss();
            }
        });
    }

    private String getLoginVerifyErrorTip(String errorMessage) {
        // Matches against the lower-cased message, and the first hit wins. Example: "Invalid
        // PhoneNum or VCode" becomes "invalid phonenum or vcode", which misses the first phrase
        // but matches the second. Unrecognised messages are shown unchanged, and null or empty
        // gets a generic retry text.
        if (errorMessage == null || errorMessage.isEmpty()) {
            return "登录失败，请稍后重试";
        }
        String lowerError = errorMessage.toLowerCase();
        if (lowerError.contains("invalid phone number")) {
            return "手机号格式错误";
        } else if (lowerError.contains("invalid phonenum or vcode")) {
            return "手机号格式或验证码错误";
        } else if (lowerError.contains("region unavailable")) {
            return "当前地区暂不支持";
        } else if (lowerError.contains("service unavailable")) {
            return "服务暂时不可用，请1分钟后重试";
        } else if (lowerError.contains("ip limit exceeded")) {
            return "操作频繁，请10分钟后再试";
        } else if (lowerError.contains("phone limit exceeded")) {
            return "今日验证码次数已达上限，请明天再试";
        }
        return errorMessage;
    }

    private void dealLoginData(Object data) {
        // 验证成功
        // 这里需把手机号记录下来，同时把对应身份标签绑定好
        LoggerHelper.i(TAG,"进入LoginResponse");
        LoggerHelper.i(TAG,"onSuccess = " + data.toString());
        // data must be a LoginResponse; the cast sits outside the try, so any other type throws to
        // the caller. The method stores the number, the login info with grant type ACCOUNT and the
        // access token. It writes initPageNum 3, then starts a GET_INFO presenter whose role
        // result the HashMap branch of onSuccess turns into navigation.
        LoginResponse mLoginResponse = (LoginResponse) data;
        try{
            // 记录手机号
            LoginManager.setPhoneNumber(phone);
            LoginManager.setLoginInfo(mLoginResponse, LoginManager.GrantType.ACCOUNT,phone);

            com.microsoft.baseframework.account.LoginManager.setCurrentToken(mLoginResponse.getAccessToken());

            editor.putString("user_account_phone",phone);

            editor.putInt("initPageNum",3);


            editor.putString("user_grant_type","phone");
            editor.putString("currentToken","phone");
            // commit writes synchronously, so these values are saved before the role request
            // starts.
            editor.commit();

            LoggerHelper.i(TAG,"进行验证");
            ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("获取身份");
            loaddingDialog.show();
            loginPresenter = new LoginPresenter(disposables,new String[]{"GET_INFO"});
            loginPresenter.attachView(WelcomePageActivity.this);
            loginPresenter.transferData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addBackgroundDeal() {
        // While a field is focused, its frame gets the focused drawable and elevation 8 and the
        // text turns black; losing focus reverses all three. The watchers are nested inside the
        // null checks, so each is installed only when every view it touches exists.
        if(phone_number_et == null || phone_edit_text == null) return;
        phone_number_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    phone_edit_text.setElevation(8.0f);
                    phone_number_et.setTextColor(Color.parseColor("#000000"));
                }
                else{
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    phone_edit_text.setElevation(0.0f);
                    phone_number_et.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });
        if(ems_code_edit_text != null && ems_edit_text != null){
            ems_code_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        ems_edit_text.setBackgroundResource(R.drawable.shape_phone_area_fource);
                        ems_edit_text.setElevation(8.0f);
                        ems_code_edit_text.setTextColor(Color.parseColor("#000000"));
                    }
                    else{
                        ems_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                        ems_edit_text.setElevation(0.0f);
                        ems_code_edit_text.setTextColor(Color.parseColor("#BFBFBF"));
                    }
                }
            });
            if(phone_number_et != null && ems_send_btn != null){
                phone_number_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The send button is enabled only at exactly 11 characters; 10 or 12
                        // disables it again.
                        if(s.length() == 11){
                            ems_send_btn.setBackgroundResource(R.drawable.green_button_half_rad);
                            ems_send_btn.setClickable(true);
                        }
                        else{
                            ems_send_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                            ems_send_btn.setClickable(false);
                        }
                    }
                });
                if(ems_code_edit_text != null && login_btn != null){
                    ems_code_edit_text.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The login button is enabled only at exactly 6 characters, the same
                            // length toLogin requires.
                            if(s.length() == 6){
                                login_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                                login_btn.setClickable(true);
                            }
                            else{
                                login_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                                login_btn.setClickable(false);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens the given address in the in-app X5 web view with the given title.
     */
    private void loadUrl(String url_u_a_g_r,  String url_t){
        X5WebViewActivity.loadUrl(WelcomePageActivity.this,url_u_a_g_r,url_t);
    }

    /**
     * Filled from welcomePageFour in initViews; each stays null if that page or its id is absent.
     */
    ImageView wx_login_image;
    ImageView charity_login_image;

    EditText phone_number_et;
    EditText ems_code_edit_text;

    Button ems_send_btn;
    Button login_btn;

    RelativeLayout phone_edit_text;
    LinearLayout ems_edit_text;
    CheckBox privacy_checkbox;
    TextView show_user_protocol_text_view;

    RelativeLayout other_login_rl;
    LinearLayout phone_login_ll;

    // tab切换相关控件
    RelativeLayout tab_phone_ll;
    RelativeLayout tab_other_way_ll;
    TextView phone_title_tv;
    TextView other_way_title_tv;
    View phone_tab_line;
    View other_way_tab_line;

    private void doSendEms() {
        // Stores the text in phone before validating. Anything other than 11 characters returns
        // silently, and 11 characters that fail isPhoneNumber show a toast. Every path that does
        // not reach getPhoneSmsCode clears isSendingEms so the button works again.
        String whom = phone_number_et.getText().toString();
        phone = whom;
        if(whom == null || whom.length() != 11) {
            isSendingEms = false;
            return;
        }
        try{
            if(isPhoneNumber(phone)){
                getPhoneSmsCode(phone);
            }else{
                isSendingEms = false;
                Toast.makeText(WelcomePageActivity.this,"手机输入不正确,请确认",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            isSendingEms = false;
            Toast.makeText(WelcomePageActivity.this,"手机输入不正确,请确认",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both callbacks close the dialog and clear isSendingEms. Only errorCode 0 starts the
     * 60-second TimeCount; a non-zero code shows the retry toast and leaves the button usable.
     * onFailure shows nothing to the user.
     */
    private void getPhoneSmsCode(String phoneNumber) {
        ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("验证码发送中");
        loaddingDialog.show();
        LoginModel.getInstance().getSmsCode(phoneNumber, new Callback() {
            @Override
            public void onSuccess(Object data) {
                if(loaddingDialog != null) {
                    loaddingDialog.dismiss();
                }
                isSendingEms = false; // 重置发送状态
                EmsEntity mEmsEntity = (EmsEntity) data;
                LoggerHelper.i(TAG,mEmsEntity.toString());
                if(mEmsEntity.getErrorCode() == 0){
                    Toast.makeText(WelcomePageActivity.this,"验证码发送成功,请注意查收",Toast.LENGTH_SHORT).show();
                    timeCount.start();
                }
                else{
                    LoggerHelper.i(TAG,mEmsEntity.toString());
                    // 验证码发送失败
                    Toast.makeText(WelcomePageActivity.this,"验证码发送失败,请10分钟之后再试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t, String res) {
                if(loaddingDialog != null) {
                    loaddingDialog.dismiss();
                }
                isSendingEms = false; // 重置发送状态
            }
        });
    }

    // 初始化tab切换功能
    private void initTabSelection() {
        // All six tab views are needed. If any is missing, no tab listener is set and the layout
        // keeps its own initial state.
        if (tab_phone_ll == null || tab_other_way_ll == null ||
            phone_title_tv == null || other_way_title_tv == null ||
            phone_tab_line == null || other_way_tab_line == null) {
            return;
        }

        // 默认选中手机号tab
        updateTabSelection(true);

        // 手机号tab点击事件
        tab_phone_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(true);
            }
        });

        // 其他方式tab点击事件
        tab_other_way_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabSelection(false);
            }
        });
    }

    // 更新tab选中状态
    private void updateTabSelection(boolean isPhoneSelected) {
        if (phone_title_tv == null || other_way_title_tv == null ||
            phone_tab_line == null || other_way_tab_line == null) {
            return;
        }

        // other_login_rl and phone_login_ll are not in the null check above, so both must exist
        // whenever the tab views do.
        int colorSelected = getResources().getColor(R.color.color_0FB371); // 绿色
        int colorUnselected = getResources().getColor(R.color.color_979797); // 灰色

        // Exactly one tab line is visible and exactly one login area is shown at a time.
        if (isPhoneSelected) {
            // 选中手机号tab
            phone_title_tv.setTextColor(colorSelected);
            other_way_title_tv.setTextColor(colorUnselected);
            phone_tab_line.setBackgroundColor(colorSelected);
            phone_tab_line.setVisibility(View.VISIBLE);
            other_way_tab_line.setVisibility(View.GONE);

            // 显示手机号登录区域，隐藏其他方式登录区域
            other_login_rl.setVisibility(View.GONE);
            phone_login_ll.setVisibility(View.VISIBLE);
        } else {
            // 选中其他方式tab
            phone_title_tv.setTextColor(colorUnselected);
            other_way_title_tv.setTextColor(colorSelected);
            phone_tab_line.setVisibility(View.GONE);
            other_way_tab_line.setBackgroundColor(colorSelected);
            other_way_tab_line.setVisibility(View.VISIBLE);

            // 显示其他方式登录区域，隐藏手机号登录区域
            other_login_rl.setVisibility(View.VISIBLE);
            phone_login_ll.setVisibility(View.GONE);
        }
    }

    private void initVerifyCaptcha() {
        // Applies the same 6-character rule as toLogin but goes through the presenter with
        // VERIFY_CAPTCHA; the VerifyCaptcha branch of onSuccess continues from there.
        String verifyCode = ems_code_edit_text.getText().toString();
        if(verifyCode == null || verifyCode.length() != 6){
            Toast.makeText(WelcomePageActivity.this,"验证码格式不对",Toast.LENGTH_SHORT).show();
            return;
        }
        loginPresenter = new LoginPresenter(disposables,new String[]{"VERIFY_CAPTCHA",phone,verifyCode});
        loginPresenter.attachView(WelcomePageActivity.this);
        loginPresenter.transferData();
    }

    private boolean isPhoneNumber(String phoneNumber) {
        // The string must be non-empty, since charAt(0) is read first; doSendEms guarantees 11
        // characters. It accepts a leading '1' followed only by digits, so '1' plus ten digits
        // passes, while any letter after the first position fails.
        if(phoneNumber.charAt(0) != '1'){
            return false;
        }
        // 其余位必须都是数字
        for(int i = 1; i < phoneNumber.length(); i++){
            if(phoneNumber.charAt(i) < '0' || phoneNumber.charAt(i) > '9'){
                return false;
            }
        }
        return true;
    }

    // 倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕
            // 重置按钮状态，允许重新发送验证码
            ems_send_btn.setText("获取验证码");
            ems_send_btn.setClickable(true);
            ems_send_btn.setBackground(getDrawable(R.drawable.change_dialog_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // 发送完成后禁用按钮
            ems_send_btn.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            ems_send_btn.setClickable(false);
            ems_send_btn.setText(millisUntilFinished /1000+"");
        }
    }

    // 内容列表
    List<View> layoutRes;
    ViewPager welcomeViewPager;

    View welcomePageOne;
    View welcomePageTwo;
    View welcomePageThree;
    View welcomePageFour;

    TextView recharge_benefit_tv;

    /**
     * Targets of the agreement and privacy spans in initViews and showPrivacyDialog.
     */
    private static final String url_yhxy = "http://www.app-site.example/user-agreement";
    private static final String url_ysxy = "http://app-site.example/privacy-policy";

    private void initData(){
        layoutRes = new ArrayList<>();

        timeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象

        welcomePageOne = LayoutInflater.from(this).inflate(R.layout.welcome_page_one_layout,null);
        welcomePageTwo = LayoutInflater.from(this).inflate(R.layout.welcome_page_two_layout,null);
        welcomePageThree = LayoutInflater.from(this).inflate(R.layout.welcome_page_three_layout,null);
        welcomePageFour = LayoutInflater.from(this).inflate(R.layout.welcome_page_four_layout,null);

        layoutRes.add(welcomePageTwo);
        layoutRes.add(welcomePageThree);
        layoutRes.add(welcomePageFour);
        // Defaults to 0 and becomes 3 after a successful phone login.
        initPageNum = sharedPreferences.getInt("initPageNum",0);

        // 初始化welcomePageThree中的recharge_benefit_tv
        recharge_benefit_tv = welcomePageThree.findViewById(R.id.recharge_benefit_tv);
        // 设置富文本效果：80元高亮显示，其他文字黑色
        setRechargeBenefitText();
    }

    /**
     * 设置充值权益文本的富文本效果
     */
    private void setRechargeBenefitText() {
        // Returns quietly when welcomePageThree has no recharge_benefit_tv.
        if (recharge_benefit_tv == null) {
            return;
        }

        String fullText = "充值会员赠价值80元商城金豆";
        SpannableString spannableString = new SpannableString(fullText);

        // 高亮：80元
        int redColor = getResources().getColor(R.color.color_F66F2C);
        // Offsets index the 14-character literal: [0,7) is the text before the amount, [7,10)
        // covers "80元", and [10,14) is the last four characters. Editing the text means
        // recomputing all three.
        spannableString.setSpan(new ForegroundColorSpan(redColor), 7, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  // 80元

        // 黑色：其他文字
        int blackColor = getResources().getColor(android.R.color.black);
        spannableString.setSpan(new ForegroundColorSpan(blackColor), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   // 充值会员赠价值
        spannableString.setSpan(new ForegroundColorSpan(blackColor), 10, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  // 商城金豆

        recharge_benefit_tv.setText(spannableString);
    }

    private BaseDialog showPrivacyDialog() {
        // Offsets [20,24) and [25,29) fall on 用户协议 and 隐私政策 in the first sentence, counted from
        // the start of the literal.
        SpannableString styledText = new SpannableString("欢迎您使用牛劲小英APP，请您阅读并理解用户协议和隐私政策：\n1.为了您学习以及缓存相关文件，我们会申请存储权限\n2.为了您正常学习音频模块，我们在学习相应模块时会申请麦克风权限进行录音\n3.为了您可以方便修改个人信息，我们会申请相机和相册权限\n登录即表示您同意用户协议和隐私政策");
        MyClickSpan text_01 = new MyClickSpan(WelcomePageActivity.this, Color.parseColor("#0FB371"),false) {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                loadUrl(url_yhxy, "用户协议");
            }
        };
        MyClickSpan text_02 = new MyClickSpan(WelcomePageActivity.this, Color.parseColor("#0FB371"),false) {
            @Override
            public void onClick(@NonNull View widget) {
                super.onClick(widget);
                loadUrl(url_ysxy, "隐私政策");
            }
        };
        styledText.setSpan(text_01, 20, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        styledText.setSpan(text_02, 25, 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        MessageDialog.Builder mBuilder = (MessageDialog.Builder)new MessageDialog.Builder(WelcomePageActivity.this)
                // 标题可以不用填写
                .setTitle("温馨提示")
                // 内容必填写
                .setMessage(styledText)
                // 确定按钮文本
                .setConfirm("同意并继续")
                // 设置 null 表示不显示
                .setCancel("不同意")
                // 设置点击空白区域是否正常关闭
                .setCanceledOnTouchOutside(false);
        // Neither back nor a touch outside can close the dialog, so the user must pick a button.
        mBuilder = (MessageDialog.Builder)mBuilder.setCancelable(false);
        // 设置对话框内部的监听事件
        mBuilder = (MessageDialog.Builder)mBuilder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                initVerifyCaptcha();

                ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("验证信息");
                loaddingDialog.show();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                MessageDialog.Builder mTBuilder =(MessageDialog.Builder)new MessageDialog.Builder(WelcomePageActivity.this)
                        // 标题可以不用填写
                        .setTitle("温馨提示")
                        // 内容必填写
                        .setMessage("若您不同意本隐私政策，很遗憾将无法使用牛劲小英APP")
                        // 确定按钮文本
                        .setConfirm("同意并继续")
                        // 设置 null 表示不显示
                        .setCancel("退出")
                        // 设置点击空白区域是否正常关闭
                        .setCanceledOnTouchOutside(false);
                mTBuilder = (MessageDialog.Builder)mTBuilder.setCancelable(false);
                // 设置对话框内部的监听事件
                mTBuilder = (MessageDialog.Builder)mTBuilder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        initVerifyCaptcha();

                        ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("验证信息");
                        loaddingDialog.show();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ActivitySetUtil.getInstance().finishAllActivity();
                    }
                });
                mTBuilder.create().show();
            }
        });

        return mBuilder.create();
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 640;
    }

    /**
     * Left empty: this screen drives its own loaddingDialog rather than using the presenter's
     * loading hooks.
     */
    @Override
    public void showLoading(String res) {

    }

    @Override
    public void showToast(String res) {
    }

    @Override
    public void onSuccess(Object data) {
        // Dispatches on the runtime type of the result. LoginResponse repeats dealLoginData's
        // storage and GET_INFO step, and EmsEntity mirrors getPhoneSmsCode's result handling.
        // VerifyCaptcha continues to an ACCOUNT_LOGIN request, and HashMap carries the role
        // lookup. Any other type is ignored.
        if(data instanceof LoginResponse){
            LoggerHelper.i(TAG,"进入LoginResponse");
            LoggerHelper.i(TAG,"onSuccess = " + data.toString());
            LoginResponse mLoginResponse = (LoginResponse) data;
            try{
                LoginManager.setPhoneNumber(phone);

                LoginManager.setLoginInfo(mLoginResponse, LoginManager.GrantType.ACCOUNT,phone);

                com.microsoft.baseframework.account.LoginManager.setCurrentToken(mLoginResponse.getAccessToken());

                editor.putString("user_account_phone",phone);

                editor.putInt("initPageNum",3);


                editor.putString("user_grant_type","phone");
                editor.putString("currentToken","phone");
                editor.commit();

                LoggerHelper.i(TAG,"进行验证");
                ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("获取身份");
                loaddingDialog.show();
                loginPresenter = new LoginPresenter(disposables,new String[]{"GET_INFO"});
                loginPresenter.attachView(WelcomePageActivity.this);
                loginPresenter.transferData();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(data instanceof EmsEntity){
            EmsEntity mEmsEntity = (EmsEntity) data;
            LoggerHelper.i(TAG,mEmsEntity.toString());
            if(mEmsEntity.getErrorCode() == 0){
                Toast.makeText(WelcomePageActivity.this,"验证码发送成功,请注意查收",Toast.LENGTH_SHORT).show();
                timeCount.start();
            }
            else{
                LoggerHelper.i(TAG,mEmsEntity.toString());
                // 验证码发送失败
                Toast.makeText(WelcomePageActivity.this,"验证码发送失败,请10分钟之后再试",Toast.LENGTH_SHORT).show();
            }
        }else if(data instanceof VerifyCaptcha){
            VerifyCaptcha verifyCaptcha = (VerifyCaptcha) data;
            LoggerHelper.i(TAG,verifyCaptcha.toString());
            // Error code 0 starts ACCOUNT_LOGIN with the verified user id. Anything else closes
            // the dialog and counts one failure toward the lockout.
            if(verifyCaptcha.getErrorCode() == 0){
                // 可以拉登录接口
                LoggerHelper.i(TAG,"进行登录");
                ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("加载数据中");
                loaddingDialog.show();
                loginPresenter = new LoginPresenter(disposables,new String[]{"ACCOUNT_LOGIN","thirdparty","thirdparty-weldarix",verifyCaptcha.getUserId()});
                loginPresenter.attachView(WelcomePageActivity.this);
                loginPresenter.transferData();
            }
            else{
                loaddingDialog.dismiss();
                // 验证失败
                loginFailedCount+=1;
                handleLoginFailed();
            }
        }else if(data instanceof HashMap){
            // 绑定成功，获取数据
            loginFailedCount = 0;
            HashMap mHashMap = (HashMap) data;
            if(mHashMap.containsKey("getUserRole")){
                LoggerHelper.i(TAG,(String) mHashMap.get("getUserRole"));
                try {
                    // errcode is read with getString, which turns a numeric JSON value into its
                    // text, so 0 and 404 compare as "0" and "404". Code 404, and any code other
                    // than 0, goes to RegisterActivity.
                    JSONObject mJsonObject = new JSONObject((String) mHashMap.get("getUserRole"));
                    String errCode = mJsonObject.getString("errcode");
                    loaddingDialog.dismiss();
                    if(errCode.equals("404")){
                        LoggerHelper.i(TAG,"用户的角色为:未注册");
                        LoggerHelper.i(TAG,"微信登录在这里进行跳转RegisterActivity");
                        startActivity(new Intent(WelcomePageActivity.this, RegisterActivity.class));
                        finish();
                    }else if(errCode.equals("0")){
                        mJsonObject = mJsonObject.getJSONObject("data");
                        int role = mJsonObject.getInt("role");
                        // role 0 means student, and every other value is treated as teacher. The
                        // flags committed here are what onCreate reads to skip the welcome pages
                        // next time.
                        if(role == 0){ // 学生
                            LoggerHelper.i(TAG,"用户的角色为:学生");
                            LoggerHelper.i(TAG,"微信登录在这里进行跳转HomePageActivity");
                            editor.putBoolean("isLogin",true);
                            editor.putBoolean("student",true);
                            editor.putBoolean("teacher",false);
                            editor.commit();

                            checkJPushPermission();
                            startActivity(new Intent(WelcomePageActivity.this, HomePageActivity.class));
                            finish();
                        }else{ // 老师
                            LoggerHelper.i(TAG,"用户的角色为:教师");
                            LoggerHelper.i(TAG,"微信登录在这里进行跳转TeacherGroupActivity");
                            editor.putBoolean("teacher",true);
                            editor.putBoolean("student",false);
                            editor.putBoolean("isLogin",true);
                            editor.commit();

                            checkJPushPermission();
                            startActivity(new Intent(WelcomePageActivity.this, TeacherGroupActivity.class));
                            finish();
                        }
                    }else{
                        LoggerHelper.i(TAG,"用户的角色为:none");
                        LoggerHelper.i(TAG,"微信登录在这里进行跳转RegisterActivity");
                        startActivity(new Intent(WelcomePageActivity.this, RegisterActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void handleLoginFailed() {
        // Failures one to four only show a toast. From the fifth on, both buttons are disabled and
        // a 180-second lockout counts down on the login button, ticking every 10 ms; for example,
        // 179990 ms left shows 179. onFinish re-enables both buttons.
        if(loginFailedCount < 5){
            Toast.makeText(WelcomePageActivity.this,"验证码发送失败请确认或重新输入",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(WelcomePageActivity.this,getString(R.string.login_failed_text),Toast.LENGTH_SHORT).show();
            login_btn.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            login_btn.setClickable(false);

            // Cancelling the SMS countdown first stops its onFinish from re-enabling ems_send_btn
            // during the lockout.
            timeCount.cancel();

            ems_send_btn.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            ems_send_btn.setClickable(false);
            ems_send_btn.setText("获取验证码");
            leftTimer = new CountDownTimer(leftMillisecond,10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    login_btn.setText(""+(millisUntilFinished/1000) + "秒后重新登录");
                }
                @Override
                public void onFinish() {
                    login_btn.setText("登录");
                    login_btn.setClickable(true);
                    login_btn.setBackground(getDrawable(R.drawable.green_button_click_not_click));
                    ems_send_btn.setText("获取验证码");
                    ems_send_btn.setClickable(true);
                    ems_send_btn.setBackground(getDrawable(R.drawable.change_dialog_btn));
                }
            }.start();
        }
    }

    @Override
    public void hideLoading(String result) {

    }

    @Override
    public void onFailed(String res) {
        // Closes both dialogs. loadingDialog is also set to null, so later calls skip it. res must
        // be non-null, since contains is called on it.
        if (loaddingDialog != null) {
            loaddingDialog.dismiss();
        }
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Any message containing 401 is treated as an expired token. WeChat sessions start a new
        // OAuth request. Other sessions close every tracked activity, clear the three login flags,
        // and start a fresh WelcomePageActivity with viewPagerNum 3.
        if(res.contains("401")){
            // token失效
            Toast.makeText(WelcomePageActivity.this,"token异常，请重新登录",Toast.LENGTH_SHORT).show();
            if(LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT){
                WxApiUtils.sendOauthCodeRequest(WelcomePageActivity.this);
                editor.putString("user_grant_type", "wechat");
                editor.commit();
            }else{
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor mEditor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                mEditor.putBoolean("isLogin",false);
                mEditor.putBoolean("student",false);
                mEditor.putBoolean("teacher",false);
                mEditor.commit();

                Intent mIntent = new Intent(WelcomePageActivity.this,WelcomePageActivity.class);
                mIntent.putExtra("viewPagerNum",3);
                startActivity(mIntent);
            }
        }else{
            Toast.makeText(WelcomePageActivity.this,"网络连接异常或出现401以外错误",Toast.LENGTH_SHORT).show();
        }

        LoggerHelper.e(TAG,res);
    }
    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 检查推送权限并初始化推送
     */
    private void checkJPushPermission() {
        // 检查通知权限
        boolean isNotificationEnabled = NotificationPermissionHelper.areNotificationsEnabledV13(this);
        // JPush is set up only when notifications are enabled; otherwise nothing is registered and
        // this path does not retry.
        if (isNotificationEnabled) {
            initJPush();
        }
    }

    /**
     * 初始化极光推送
     */
    private void initJPush() {
        try {
            // 构建极光推送权限配置
            final JPushCollectControl.Builder builder = new JPushCollectControl.Builder();
            // Switches off collection of the Wi-Fi SSID and BSSID, configured before
            // JPushInterface.init is called.
            builder.ssid(false);
            builder.bssid(false);
            JPushInterface.setCollectControl(this, builder.build());

            // 启用调试模式以查看推送日志
            JPushInterface.setDebugMode(true);

            // 初始化极光推送
            JPushInterface.init(this);

            // 获取推送ID（初始化后需要稍作延迟，确保推送服务已就绪）
            new Handler(BaseFrameworkApplication.MyApp.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    String jPushRegistrationID = JPushInterface.getRegistrationID(WelcomePageActivity.this);
                    LoggerHelper.i(TAG, "JPush RegistrationID: " + jPushRegistrationID);

                    if (!TextUtils.isEmpty(jPushRegistrationID)) {
                        // 有效的RegistrationID，提交到服务器
                        registerJPushId(jPushRegistrationID);
                    } else {
                        // RegistrationID为空，再次尝试获取
                        new Handler(BaseFrameworkApplication.MyApp.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String retryJPushRegistrationID = JPushInterface.getRegistrationID(WelcomePageActivity.this);
                                if (!TextUtils.isEmpty(retryJPushRegistrationID)) {
                                    LoggerHelper.i(TAG, "JPush RegistrationID (retry): " + retryJPushRegistrationID);
                                    registerJPushId(retryJPushRegistrationID);
                                }
                            }
                        }, 1000); // 再延迟1秒重新获取
                    }
                }
            }, 500); // 延迟500ms确保推送服务完全启动

        } catch (Exception e) {
            // Any exception from setup is logged and otherwise ignored, so the navigation that
            // follows checkJPushPermission still proceeds.
            LoggerHelper.e(TAG, "初始化极光推送失败: " + e.getMessage());
        }
    }

    /**
     * 注册极光推送ID到服务器
     */
    private void registerJPushId(String jPushRegistrationID) {
        // Sends the ID with platform "android". Both outcomes are only logged, and there is no
        // retry.
        PersonalModel.getInstance().sendJPushID("android", jPushRegistrationID, new Callback() {
            @Override
            public void onSuccess(Object data) {
                LoggerHelper.i(TAG, "极光推送ID注册成功: " + jPushRegistrationID);
            }

            @Override
            public void onFailure(Throwable t, String res) {
                LoggerHelper.e(TAG, "极光推送ID注册失败: " + res);
            }
        });
    }
}
