/*
 * Drives a multi-step sign-in screen: the login button sends the typed account and password
 * through CharityLoginPresenter, and every presenter reply comes back into onSuccess, which picks
 * the next step by the reply's type or, for HashMap replies, by which key the map holds. A
 * stage-one reply without a user id counts as a failed attempt, and the fifth and every later
 * failure start a three-minute countdown that keeps the button disabled. A reply without a phone
 * number opens a dialog to send a code and bind a number, or to skip. The stage-two account login
 * stores the returned token, then role, student, VIP and first-login-time replies chain further
 * requests until the user reaches the home, teacher or policy page. State shared between these
 * steps lives in fields (userInfo, phone, code, the loading dialog and a preferences editor), and
 * onFailed ends the flow by clearing login data and returning to the welcome page.
 */
package com.weldarix.qianfengapp.activity.charity.login;

import DradaTix.Service.Client.LoginResponse;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.example.base.webview.X5WebViewActivity;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.AnimAction;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.other.KeyboardWatcher;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.HintDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.SafeDialog;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.charity.phonebind.BindPhoneNumberActivity;
import com.weldarix.qianfengapp.activity.charity.policy.PolicyActivity;
import com.weldarix.qianfengapp.activity.charity.policy.PolicyWithoutTimeFourceActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengapp.entity.charity.LoginResponseInfo;
import com.weldarix.qianfengapp.presenter.charitymodule.CharityLoginPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.LoginPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for every presenter it creates: each request attaches this activity, so all
 * replies, whatever their step, arrive in the same onSuccess and onFailed methods. It also
 * receives soft-keyboard open and close events for the logo and body animations.
 */
public class LoginActivity extends BaseActivity implements IBaseView, KeyboardWatcher.SoftKeyboardStateListener, TextView.OnEditorActionListener {
    private static final String TAG = "LoginActivity";
    /**
     * Holds the number and code last entered in the bind-phone dialog; bindPhoneNumber reads phone
     * later, so both must be set before a bind request is sent. They start as empty strings, never
     * null.
     */
    private String phone = "", code = "";
    // Preference
    private SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and reused by the role and failure branches; a put only reaches the
     * preference file when a later commit on this same editor runs.
     */
    private SharedPreferences.Editor editor;
    /**
     * Parsed from the VIP_INFO reply and read by the stage-two login, the VIP request, the
     * first-login-time checks and the forgot-password intent; it stays null until the first
     * stage-one reply is parsed.
     */
    private LoginResponseInfo userInfo = null;

    // 倒计时计时器
    private CountDownTimer leftTimer;
    /**
     * Lockout length in milliseconds: 3 * 60 * 1000 = 180000. It is static, so every instance
     * shares it, and the shown code never changes it.
     */
    private static long leftMillisecond=3*60*1000; // 多次登录失败后需等待3分钟

    // 登录失败的次数
    private int loginFailedCount;
    /**
     * 加载的Dialog
     */
    BaseDialog loaddingDialog;

    @BindView(R.id.phone_number_et)
    EditText mPhoneView;
    @BindView(R.id.password_number_et)
    EditText mPasswordView;
    @BindView(R.id.tv_login_forget)
    AppCompatTextView tv_login_forget;
    @BindView(R.id.iv_login_logo)
    AppCompatImageView mLogoView;
    @BindView(R.id.ll_login_body)
    LinearLayout mBodyLayout;
    @BindView(R.id.btn_login_commit)
    Button btn_login_commit;
    @BindView(R.id.show_student_privacy_text_view)
    TextView show_student_privacy_text_view;
    @BindView(R.id.show_user_protocol_text_view)
    TextView show_user_protocol_text_view;
    @BindView(R.id.password_edit_text)
    RelativeLayout ems_edit_text;
    @BindView(R.id.phone_edit_text)
    RelativeLayout phone_edit_text;
    @BindView(R.id.privacy_checkbox)
    CheckBox privacy_checkbox;

    /**
     * Logo scale while the keyboard is open, and the length in milliseconds of every keyboard
     * animation; the close animation reverses from exactly this scale back to 1.0.
     */
    private final float mLogoScale = 0.8f;
    private final int mAnimTime = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the same named preference file that the setStudent branch of onSuccess opens
        // again, so the isLogin, student and teacher flags written in both places end up in one
        // store.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();

        // The single loading dialog reused for every step; it can be closed neither by back nor by
        // outside touch, so only a later dismiss in onSuccess or onFailed removes it. Steps change
        // its text_show label before showing it again.
        loaddingDialog = new BaseDialog.Builder<>(LoginActivity.this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setContentView(R.layout.custom_dialog)
                .setAnimStyle(AnimAction.ANIM_BOTTOM)
                .create();
    }

    @Override
    protected void onDestroy() {
        // Stops a lockout countdown still running when the screen goes away, so its onTick and
        // onFinish no longer touch the destroyed button.
        if (leftTimer != null) {
            leftTimer.cancel();
            leftTimer = null;
        }
        super.onDestroy();
    }

    /** Stage two of the sign-in: the account login with the user id that stage one returned. */
    private void doAccountLogin() {
        ((AppCompatTextView)(loaddingDialog.getContentView().findViewById(R.id.text_show))).setText("加载数据中");
        loaddingDialog.show();
        // The argument array is positional: the ACCOUNT_LOGIN tag, two fixed strings and the user
        // id. userInfo must already hold the stage-one reply, or getUserId throws a
        // NullPointerException.
        LoginPresenter loginPresenter = new LoginPresenter(
                this.getDisposables(),
                new String[] {"ACCOUNT_LOGIN", // 账号登录流程
                        "thirdparty",
                        "thirdparty-weldarix",
                        userInfo.getUserId()
                }
        );
        loginPresenter.attachView(this);
        loginPresenter.transferData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void initViews() {
        // Sets up the title bar and light status bar, then registers this activity with
        // KeyboardWatcher so onSoftKeyboardOpened and onSoftKeyboardClosed drive the layout
        // animations.
        ActivityUtil.setCustomActionBarLeftAndRight(this, getString(R.string.laboratory_students_login_title), false, null);
        // 状态栏使用亮色模式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 设置活动监听器,监听键盘的输入和关闭
        KeyboardWatcher.with(this)
                .setListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() { // 初始化点击事件
        // All three clickable views share the single onClick switch below, which tells them apart
        // by view id.
        btn_login_commit.setOnClickListener(this);
        tv_login_forget.setOnClickListener(this);
        show_student_privacy_text_view.setOnClickListener(this);
        mPasswordView.setOnEditorActionListener(this);
        //用户协议显示和点击事件
        SpannableString spannableString = new SpannableString(getString(R.string.string_user_protocol));

        // The span colours its range and, on tap, opens the terms page in the in-app web view
        // through loadUrl; the second span does the same for the privacy page.
        final MyClickSpan userProtocolClickSpan = new MyClickSpan(this, Color.parseColor("#F9B42A"), false){
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("http://www.learning-site.example/terms","牛劲小英");
            }
        };
        // Offsets count characters of the R.string.string_user_protocol text: 7 to 11 marks four
        // characters, since the end is exclusive, and 12 to 16 marks the next four. If the
        // resource text changes, both ranges must move with it, or the links land on the wrong
        // words or go out of range.
        spannableString.setSpan(userProtocolClickSpan, 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        final MyClickSpan privacyProtocolClickSpan = new MyClickSpan(this, Color.parseColor("#F9B42A"), false){
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("http://learning-site.example/privacy","牛劲小英");
            }
        };
        spannableString.setSpan(privacyProtocolClickSpan, 12, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        show_user_protocol_text_view.setText(spannableString);
        // Without LinkMovementMethod the TextView never sends touches to the ClickableSpans, so
        // the links would render but never react; the transparent highlight set next stops a
        // coloured box staying on a tapped link.
        show_user_protocol_text_view.setMovementMethod(LinkMovementMethod.getInstance());
        //取消选中时的背景色
        show_user_protocol_text_view.setHighlightColor(Color.TRANSPARENT);
        //添加焦点变化监听
        mPhoneView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus swaps the field's frame drawable, raises it by an elevation of 8 and
                // darkens its text; losing focus restores the plain frame, zero elevation and grey
                // text. The password field's listener below mirrors this.
                if (hasFocus) {
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_yellow_area_fource);
                    phone_edit_text.setElevation(8);//设置阴影高度
                    mPhoneView.setTextColor(Color.parseColor("#000000"));

                } else {
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    phone_edit_text.setElevation(0);
                    mPhoneView.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });
        mPasswordView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ems_edit_text.setBackgroundResource(R.drawable.shape_phone_yellow_area_fource);
                    ems_edit_text.setElevation(8);
                    mPasswordView.setTextColor(Color.parseColor("#000000"));
                } else {
                    ems_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    ems_edit_text.setElevation(0);
                    mPasswordView.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });

        // Only afterTextChanged matters: it enables the login button when the phone field holds at
        // least one character and no lockout timer is running. Example: typing one digit during a
        // lockout leaves the button disabled, because leftTimer is non-null.
        mPhoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The state is only re-evaluated when the phone text changes. The lockout's
                // onFinish re-enables the button on its own, so after a lockout the button is
                // clickable even if the phone field is empty; the empty-field check in onClick
                // then catches it.
                if (s.length() != 0 && leftTimer == null) {
                    btn_login_commit.setBackgroundResource(R.drawable.yellow_left_half_circle);
                    btn_login_commit.setClickable(true);
                } else {
                    btn_login_commit.setBackgroundResource(R.drawable.yellow_for_login_left_half_circle);
                    btn_login_commit.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The login case gates on the privacy checkbox first, then on both fields being non-empty,
        // and only then starts stage one. Stage one's reply comes back as a HashMap with the
        // VIP_INFO key, handled in onSuccess.
        switch (v.getId()) {
            case R.id.btn_login_commit:
                // 没有勾选隐私协议则不能进行登录动作
                if(!privacy_checkbox.isChecked()){
                    Toast.makeText(LoginActivity.this,"请阅读并勾选同意用户协议及隐私政策",Toast.LENGTH_SHORT).show();
                }else{
                    // 将键盘进行隐藏
                    hideKeyboard(getCurrentFocus());
                    // Empty means an empty string; a field holding only spaces passes this check
                    // and is sent as typed.
                    if(!mPhoneView.getText().toString().equals("")&&!mPasswordView.getText().toString().equals("")){
                        // 将加载的dialog进行显示
                        loaddingDialog.show();
                        CharityLoginPresenter charityLoginPresenter = new CharityLoginPresenter(
                                this.getDisposables(),
                                new String[] {"GET_USER_ID_AND_OTHER_INFO_FROM_USERNAME_AND_PASSWORD", // 第一阶段
                                        mPhoneView.getText().toString(),
                                        mPasswordView.getText().toString()
                                }
                        );
                        charityLoginPresenter.attachView(this);
                        charityLoginPresenter.transferData();
                    }else{
                        ToastUtils.show("账号密码不可为空");
                    }
                }
                break;
            case R.id.tv_login_forget:
                // Sends userInfo as it stands, which is null until a stage-one reply has been
                // parsed, wrapped in a Bundle under the user_info extra for the bind-phone screen.
                Bundle bundle = new Bundle();
                bundle.putParcelable("userInfo",userInfo);
                Intent intent = new Intent(LoginActivity.this, BindPhoneNumberActivity.class);
                intent.putExtra("user_info",bundle);
                startActivity(intent);
                break;
            case R.id.show_student_privacy_text_view:  //跳转到隐私协议页面
                // After starting the policy screen, control falls into default, which only breaks,
                // so nothing more runs.
                startActivity(new Intent(LoginActivity.this, PolicyWithoutTimeFourceActivity.class));
            default:
                break;
        }
    }
    /**
     * Thin wrapper so that the span handlers in both the login screen and the privacy dialog open
     * pages the same way.
     */
    private void loadUrl(String url, String titile){
        X5WebViewActivity.loadUrl(this, url, titile);
    }

    // 弹出用户协议及隐私政策对话框
    private BaseDialog showPrivacyDialog() {
        // The spans below use fixed offsets into this literal: 20 to 24 and 25 to 29, each four
        // characters with the end exclusive. Editing the text shifts what those ranges cover, so
        // the offsets must be recounted with it.
        SpannableString spannableString = new SpannableString("欢迎您使用牛劲小英APP，请您阅读并理解用户协议和隐私政策：\n" +
                "1.为了您学习以及缓存相关文件，我们会申请存储权限\n" +
                "2.为了您正常学习音频模块，我们在学习相应模块时会申请麦克风权限进行录音\n" +
                "3.为了您可以方便修改个人信息，我们会申请相机和相册权限\n" +
                "登录即表示您同意用户协议和隐私政策");
        // 点击事件
        final MyClickSpan userProtocolClickSpan = new MyClickSpan(this, Color.parseColor("#0FB371"), false){
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("http://www.learning-site.example/terms","用户协议");
            }
        };
        spannableString.setSpan(userProtocolClickSpan, 20, 24, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        final MyClickSpan privacyProtocolClickSpan = new MyClickSpan(this, Color.parseColor("#0FB371"), false){
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("http://learning-site.example/privacy","隐私政策");
            }
        };
        spannableString.setSpan(privacyProtocolClickSpan, 25, 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Neither dialog can be dismissed by back or outside touch, so the user has to pick a
        // button. Agree runs the same stage-one request as the login button, but without checking
        // privacy_checkbox. Disagree opens a second dialog whose agree repeats that request and
        // whose exit finishes every activity.
        return new MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(spannableString)
                .setConfirm("同意并继续")
                .setCancel("不同意")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // 将键盘进行隐藏
                        hideKeyboard(getCurrentFocus());
                        if(!mPhoneView.getText().toString().equals("")&&!mPasswordView.getText().toString().equals("")){
                            // 将加载的dialog进行显示
                            loaddingDialog.show();
                            CharityLoginPresenter charityLoginPresenter = new CharityLoginPresenter(
                                    LoginActivity.this.getDisposables(),
                                    new String[] {"GET_USER_ID_AND_OTHER_INFO_FROM_USERNAME_AND_PASSWORD", // 第一阶段
                                            mPhoneView.getText().toString(),
                                            mPasswordView.getText().toString()
                                    }
                            );
                            charityLoginPresenter.attachView(LoginActivity.this);
                            charityLoginPresenter.transferData();
                        }else{
                            ToastUtils.show("账号密码不可为空");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        //退出应用
                        new MessageDialog.Builder(LoginActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("若您不同意本隐私政策，很遗憾将无法使用牛劲小英APP")
                                .setConfirm("同意并继续")
                                .setCancel("退出")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // 将键盘进行隐藏
                                        hideKeyboard(getCurrentFocus());
                                        if(!mPhoneView.getText().toString().equals("")&&!mPasswordView.getText().toString().equals("")){
                                            // 将加载的dialog进行显示
                                            loaddingDialog.show();
                                            CharityLoginPresenter charityLoginPresenter = new CharityLoginPresenter(
                                                    LoginActivity.this.getDisposables(),
                                                    new String[] {"GET_USER_ID_AND_OTHER_INFO_FROM_USERNAME_AND_PASSWORD", // 第一阶段
                                                            mPhoneView.getText().toString(),
                                                            mPasswordView.getText().toString()
                                                    }
                                            );
                                            charityLoginPresenter.attachView(LoginActivity.this);
                                            charityLoginPresenter.transferData();
                                        }else{
                                            ToastUtils.show("账号密码不可为空");
                                        }
                                    }
                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        // Closes all activities tracked by ActivitySetUtil, which
                                        // leaves the app when the user refuses the policy twice.
                                        ActivitySetUtil.getInstance().finishAllActivity();
                                    }
                                }).create().show();
                    }
                })
                .create();
    }

    public void hideKeyboard(View v) {
        // getCurrentFocus can return null when no view holds focus, so callers may pass null and
        // this returns without acting.
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the window that owns the keyboard;
            // HIDE_NOT_ALWAYS hides it unless the user opened it explicitly.
            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onSuccess(Object response_data) {
        // Each reply type marks a step: EmsEntity is the SMS-code send result, HashMap carries the
        // presenter replies keyed by request, LoginResponse is the account-login result and
        // BaseUserInfoResponse is the user-info result. Types outside these four are ignored.
        if(response_data instanceof EmsEntity) {
            EmsEntity ees = (EmsEntity)response_data;
            LoggerHelper.i(TAG,ees.toString());
            // errorCode 0 means the code was sent; any other value only shows a retry toast and
            // changes no state.
            if(ees.getErrorCode() == 0) {
                Toast.makeText(LoginActivity.this, "验证码发送成功,请注意查收", Toast.LENGTH_SHORT).show();
            } else {
                LoggerHelper.i(TAG,ees.toString());
                Toast.makeText(LoginActivity.this, "验证码发送失败,请10分钟之后再试", Toast.LENGTH_SHORT).show();
            }
        } else if (response_data instanceof HashMap) {
            // The branches test keys in a fixed order, so a map holding several of these keys is
            // handled only by the first match, VIP_INFO first. The cast assumes String values; a
            // JSONException from any branch is only printed and the loading dialog stays as it is.
            HashMap<String, String> map = (HashMap<String, String>) response_data;
            if (map.containsKey("VIP_INFO")) {
                    String userInfoString = map.get("VIP_INFO");
                    JSONObject userJSONObject = null;
                    try {
                        // The JSON text is parsed twice, first by JSONObject and then by Gson from
                        // its toString form, so malformed text fails in the JSONObject step and
                        // lands in the catch below. userInfo is overwritten on every stage-one
                        // reply.
                        userJSONObject = new JSONObject(userInfoString);
                        userInfo = new Gson().fromJson(userJSONObject.toString(), LoginResponseInfo.class);
                        // 类型判断
                        if(userInfo.getUserId() == null ||
                                userInfo.getUserId().equals("null")) {
                            // 取消之前的加载对话框
                            loaddingDialog.dismiss();
                            // 未找到用户信息
                            loginFailedCount++;
                            // A missing user id, null or the literal text "null", counts as a
                            // failed attempt. Trace: attempts 1 to 4 show the account-or-password
                            // hint; the fifth makes the count 5 and starts the lockout. The count
                            // only returns to 0 in the getUserRole branch, so every failure after
                            // the fifth starts a fresh lockout as well.
                            if (loginFailedCount < 5) {
                                //弹出dialog：用户账号或者密码有错误，请重新输入
                                new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                                        .setMessage(LoginActivity.this.getString(R.string.account_password_error_text)).show();
                            } else {
                                // 账号以及密码多次输入错误
                                handleLoginFailed();
                            }
                        } else {
                            // 获取到用户信息
                            // 判断应该在第几个阶段
                            // 1. 阶段一 ： 检查该用户是否有手机号  不一定存在
                            if(userInfo.getPhoneNumber() == null || userInfo.getPhoneNumber().equals("")) {
                                // 没有手机号码
                                // 将dialog进行消除
                                loaddingDialog.dismiss();
                                // 1. 使用绑定手机界面(异步流程)
                                SafeDialog.Builder builder = new SafeDialog.Builder(this)
                                        .setCancel("跳过")
                                        // 监听发送信息
                                        .setOnGetCodeListener(new SafeDialog.OnGetCodeListener() {
                                            // The get-code button sends the dialog's number
                                            // through doSendEms and remembers it in the phone
                                            // field. Confirming sends
                                            // HAS_PHONE_NUMBER_BIND_TO_CHARITY, whose reply may
                                            // lead to bindPhoneNumber. Skipping runs the same
                                            // account-login request as doAccountLogin without
                                            // binding a number.
                                            @Override
                                            public void getCode(BaseDialog dialog, String phone) {
                                                LoginActivity.this.phone = phone;
                                                doSendEms(phone);
                                            }
                                        })
                                        .setListener(new SafeDialog.OnListener() {
                                            @Override
                                            public void onConfirm(BaseDialog dialog, String phone, String code) {
                                                // Confirm overwrites phone and code with what the
                                                // dialog holds now, so a number entered after the
                                                // code was sent is the one later bound by
                                                // bindPhoneNumber.
                                                LoginActivity.this.phone = phone;
                                                LoginActivity.this.code = code;
                                                // Only the new phone number is checked for empty
                                                // here. The number and code are checked first; the
                                                // HAS_PHONE_NUMBER_BIND_TO_CHARITY branch binds.
                                                if (LoginActivity.this.phone == null || LoginActivity.this.phone.equals("")) {
                                                    new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                                                            .setMessage("手机号不能为空").show();
                                                } else {
                                                    CharityLoginPresenter charityLoginPresenter = new CharityLoginPresenter(
                                                            LoginActivity.this.getDisposables(),
                                                            new String[]{"HAS_PHONE_NUMBER_BIND_TO_CHARITY", // 校验手机号和验证码
                                                                    LoginActivity.this.phone,
                                                                    LoginActivity.this.code
                                                            }
                                                    );
                                                    charityLoginPresenter.attachView(LoginActivity.this);
                                                    charityLoginPresenter.transferData();
                                                }
                                            }
                                            // 跳过绑定,直接进行账号登录
                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                ((AppCompatTextView)(loaddingDialog.getContentView().findViewById(R.id.text_show))).setText("加载数据中");
                                                loaddingDialog.show();
                                                LoginPresenter loginPresenter = new LoginPresenter(
                                                        LoginActivity.this.getDisposables(),
                                                        new String[] {"ACCOUNT_LOGIN", // 账号登录流程
                                                                "thirdparty",
                                                                "thirdparty-weldarix",
                                                                userInfo.getUserId()
                                                        }
                                                );
                                                loginPresenter.attachView(LoginActivity.this);
                                                loginPresenter.transferData();
                                            }
                                        });
                                builder.show();
                            } else if (userInfo.getErrorCode() != null && userInfo.getErrorCode().equals("0")) {
                                // 存在手机号码并且没有错误信息
                                // 阶段一：检测手机号已经完毕了

                                // Stage two: the phone number exists and errorCode is "0", so log
                                // in with the returned user id.
                                // 阶段二：使用获取到的userId进行账号登录
                                doAccountLogin();
                            } else {
                                // Reached when a phone number exists but errorCode is null or not
                                // "0": the loading dialog closes, a failure hint is shown and no
                                // further request is sent.
                                loaddingDialog.dismiss();
                                new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                                        .setMessage("登录失败").show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            } else if (map.containsKey("CHANGE_USER_FIRST_TIME")) {
                // The first-login-time reply only logs: "0" marks a successful change and "408"
                // marks a user who has logged in before; any other code is silently ignored.
                String errorCodeJson = map.get("CHANGE_USER_FIRST_TIME");
                try {
                    JSONObject jSONObject = new JSONObject(errorCodeJson);
                    String errorCode = jSONObject.getString("errorCode");
                    // getString throws JSONException when errorCode is absent, and that is only
                    // printed in the catch below.
                    if (errorCode.equals("0")) {
                        // 修改成功
                        LoggerHelper.e(TAG, "第一次登录");
                    } else if (errorCode.equals("408")) {
                        // 说明已经不是第一次登录
                        LoggerHelper.e(TAG, "已不是第一次登录");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (map.containsKey("setVipInfo")) {
                // Reached after the VIP request; the branch taken depends on userInfo's
                // firstLoginTime. A time that is present and lacks the marker string checked here
                // means an earlier login, so GET_INFO runs again; otherwise the first-login time
                // is changed and the policy screen opens.
                String setVipInfo = map.get("setVipInfo");
                // 服务器提示设置VIP成功
                if(userInfo.getFirstLoginTime() != null && !userInfo.getFirstLoginTime().contains("0001-01-01T00:00:00")){
                    // Sends GET_INFO with no further arguments, the same request the stage-two
                    // login sends, so its reply goes through the role handling again.
                    LoginPresenter loginPresenter = new LoginPresenter(
                            this.getDisposables(),
                            new String[] {"GET_INFO" // 获取用户信息
                            }
                    );
                    loginPresenter.attachView(this);
                    // 已经登录过,直接获取用户信息
                    loginPresenter.transferData();
                }else{
                    // 取消之前的加载对话框
                    loaddingDialog.dismiss();
                    // The policy screen receives userInfo in a Bundle under user_info. The
                    // CHANGE_FIRST_LOGIN_TIME request goes out before startActivity, and its reply
                    // is handled in the CHANGE_USER_FIRST_TIME branch, which only logs.
                    Bundle bundleTemp = new Bundle();
                    bundleTemp.putParcelable("userInfo",userInfo);
                    // 直接执行修改第一次登陆时间
                    CharityLoginPresenter loginPresenterTemp = new CharityLoginPresenter(
                            this.getDisposables(),
                            new String[] {"CHANGE_FIRST_LOGIN_TIME", // 改变第一次登录的时间
                                    mPhoneView.getText().toString(),
                                    mPasswordView.getText().toString()
                            }
                    );
                    loginPresenterTemp.attachView(this);
                    loginPresenterTemp.transferData();
                    // 跳转政策页面
                    Intent intentPolicy = new Intent(this, PolicyActivity.class);
                    // The loading dialog was already dismissed above, so nothing covers the policy
                    // screen when it opens.
                    intentPolicy.putExtra("user_info",bundleTemp);
                    startActivity(intentPolicy);
                }
            } else if (map.containsKey("CHECK_PHONE_NUMBER_HAS_TAKEN_UP")) {
                // The check is inverted: invalid equal to "false" means the number is taken and
                // shows an error; any other value binds the number through bindPhoneNumber.
                String checkResult = map.get("CHECK_PHONE_NUMBER_HAS_TAKEN_UP");
                try {
                    JSONObject jsonObject = new JSONObject(checkResult);
                    String invalidString = jsonObject.getString("invalid");
                    if (invalidString.equals("false")) {
                        //弹出dialog：该手机号已存在
                        new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                                .setMessage("该手机号已存在").show();
                    } else {
                        // 确认没有被占用
                        // 绑定手机号
                        bindPhoneNumber();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (map.containsKey("HAS_PHONE_NUMBER_BIND_TO_CHARITY")) {
                try {
                    // The reply carries an isOk field; a missing field throws JSONException, and
                    // then nothing is bound and no message is shown.
                    JSONObject jsonObject = new JSONObject(map.get("HAS_PHONE_NUMBER_BIND_TO_CHARITY"));
                    // isOk "true" means the code matches the number; only then is it bound.
                    if (jsonObject.getString("isOk").equals("true")) {
                        bindPhoneNumber();
                    } else {
                        new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                                .setMessage("手机号验证码不匹配,请重新输入").show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (map.containsKey("BIND_PHONE_NUMBER")) {
                // A successful bind goes on to the stage-two login; on failure errorMessage picks
                // the text, and the exact string "newPhoneNumber conflict" is the only value that
                // gives the number-taken message.
                String checkResultError = map.get("BIND_PHONE_NUMBER");
                try {
                    JSONObject jsonObject1 = new JSONObject(checkResultError);
                    String errorCode1 = jsonObject1.getString("errorCode");
                    // doAccountLogin shows the loading dialog and starts the request before the
                    // success hint appears, so the hint is built while the login request is
                    // already running.
                    if (errorCode1.equals("0")) {
                        // 说明绑定手机号成功
                        doAccountLogin();
                        //弹出dialog：绑定成功,欢迎使用！
                        new HintDialog.Builder(LoginActivity.this)
                                .setIcon(HintDialog.ICON_FINISH)
                                .setMessage("绑定成功,欢迎使用！")
                                .show();
                    } else {
                        // 获取一下错误原因
                        String errorMessage = jsonObject1.getString("errorMessage");
                        // errorMessage is read only when errorCode is not "0"; if it is missing,
                        // getString throws and the catch below only prints the trace.
                        if(errorMessage.equals("newPhoneNumber conflict")) {
                            //弹出dialog：手机号已被占用
                            new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                                    .setMessage("手机号已被占用").show();
                        } else {
                            new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                                    .setMessage("绑定失败").show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (map.containsKey("setStudent")) {
                // 进行角色登陆预先处理
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
                // These locals hide the fields of the same names but open the same preference
                // file, so the flags here land where the role branch writes. commit writes
                // synchronously before the user-info request starts.
                SharedPreferences sharedPreferences = sharedPreferencesUtils.initPreferences("user_info_login_module");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("student", true);
                editor.putBoolean("teacher", false);
                editor.putBoolean("isLogin", true);
                // After the role flags are stored, GET_USER_INFO is sent with a fixed user-type
                // string; a BaseUserInfoResponse reply goes to the last branch of onSuccess, which
                // stores the student data and sets the VIP info.
                editor.commit();
                ((AppCompatTextView)(loaddingDialog.getContentView().findViewById(R.id.text_show))).setText("获取基本信息");
                loaddingDialog.show();
                // 获取用户信息
                MyCoursePresenter myCoursePresenter = new MyCoursePresenter(
                        this.getDisposables(),
                        new String[] {"GET_USER_INFO",
                                "小英用户"
                        }
                );
                myCoursePresenter.attachView(this);
                myCoursePresenter.transferData();
            } else if (map.containsKey("getUserRole")) {
                // 重新置空
                loginFailedCount = 0;
                // The failure count is cleared first, since reaching the role step means the
                // credentials were accepted. Any errcode other than "0", "404" included, leads to
                // SET_STUDENT; only "404" also updates the loading text.
                LoggerHelper.i(TAG,map.get("getUserRole"));
                try {
                    JSONObject jsonObject = new JSONObject(map.get("getUserRole"));
                    String errocode = jsonObject.getString("errcode");
                    // getString throws JSONException when errcode is absent, so the user stays on
                    // this screen with the loading dialog still showing.
                    if (errocode.equals("404")) {
                        // 未进行注册,设置默认身份为学生
                        LoggerHelper.i(TAG, "用户的角色为:未注册");
                        LoggerHelper.i(TAG, "设置为学生");
                        ((AppCompatTextView)(loaddingDialog.getContentView().findViewById(R.id.text_show))).setText("设置角色");
                        loaddingDialog.show();
                        // 在这里进行立即设置
                        LoginPresenter loginPresenter = new LoginPresenter(
                                this.getDisposables(),
                                new String[]{
                                        "SET_STUDENT"
                                }
                        );
                        loginPresenter.attachView(this);
                        loginPresenter.transferData();
                    } else if (errocode.equals("0")) {
                        // 表示有角色
                        JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                        // role 0 is treated as student and any other integer as teacher. A student
                        // without a recorded first login gets SET_STUDENT again, so the VIP setup
                        // runs before the home page opens.
                        int role = dataJSONObject.getInt("role");
                        if (role == 0) {
                            // 身份时学生
                            if(userInfo.getFirstLoginTime() != null && !userInfo.getFirstLoginTime().contains("0001-01-01T00:00:00")){
                                // 将数据存放到preference里面
                                LoggerHelper.i(TAG,"用户的角色为:学生");
                                LoggerHelper.i(TAG,"微信登录在这里进行跳转HomePageActivity");
                                // The three flags are written together, so exactly one of student
                                // and teacher is true while isLogin is set; finish() after
                                // startActivity removes the login screen from the back stack.
                                editor.putBoolean("isLogin",true);
                                editor.putBoolean("student",true);
                                editor.putBoolean("teacher",false);
                                editor.commit();
                                // 取消之前的加载对话框
                                loaddingDialog.dismiss();
                                startActivity(new Intent(LoginActivity.this, HomePageActivity.class));
                                LoginActivity.this.finish();
                            }else{
                                ((AppCompatTextView)(loaddingDialog.getContentView().findViewById(R.id.text_show))).setText("重新设置VIP");
                                loaddingDialog.show();
                                // 没有设置vip的时候，将VIP的数据重新进行设置
                                LoginPresenter loginPresenter = new LoginPresenter(
                                        this.getDisposables(),
                                        new String[]{
                                                "SET_STUDENT"
                                        }
                                );
                                loginPresenter.attachView(this);
                                loginPresenter.transferData();
                            }
                        } else {
                            // The teacher path skips the first-login and VIP steps entirely: flags
                            // are stored and the teacher page replaces this screen straight away.
                            LoggerHelper.i(TAG,"用户的角色为:教师");
                            LoggerHelper.i(TAG,"微信登录在这里进行跳转TeacherGroupActivity");
                            editor.putBoolean("teacher",true);
                            editor.putBoolean("student",false);
                            editor.putBoolean("isLogin",true);
                            editor.commit();
                            // 取消之前的加载对话框
                            loaddingDialog.dismiss();
                            startActivity(new Intent(LoginActivity.this, TeacherGroupActivity.class));
                            LoginActivity.this.finish();
                        }
                    } else {
                        //在这里进行设置学生功能
                        LoggerHelper.i(TAG,"用户的角色为:未注册");
                        // Unlike the 404 case, this path sends SET_STUDENT without updating or
                        // showing the loading dialog.
                        LoggerHelper.i(TAG,"设置为学生");
                        // 在这里进行立即设置
                        LoginPresenter loginPresenter = new LoginPresenter(
                                this.getDisposables(),
                                new String[]{
                                        "SET_STUDENT"
                                }
                        );
                        loginPresenter.attachView(this);
                        loginPresenter.transferData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if(response_data instanceof LoginResponse) {
            // 从LoginPresenter中返回
            LoggerHelper.i(TAG, "进入LoginResponse");
            // Login data is stored in two places, the login record with its grant type and the
            // current access token, and both must be set before GET_INFO so the follow-up requests
            // are authenticated with the new login. Any exception here is only printed, and then
            // the role request is never sent.
            LoggerHelper.i(TAG, "onSuccess = " + response_data.toString());
            // 加载第二阶段流程
            LoginResponse loginResponse = (LoginResponse)response_data;
            try {
                //库内设置,在哪里都能获得
                LoginManager.setLoginInfo(loginResponse, LoginManager.GrantType.ACCOUNT_PASSWORD);
                //库外设置
                com.microsoft.baseframework.account.LoginManager.setCurrentToken(loginResponse.getAccessToken());
                // 流程三：获取角色信息
                LoggerHelper.i(TAG,"进行验证");
                // initPageNum is written but not committed here; it reaches the file only when a
                // later commit on this editor runs, for instance in the role or VIP steps.
                editor.putInt("initPageNum",3);
                // 获取角色对话框提示
                ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("获取角色");
                loaddingDialog.show();

                // GET_INFO is the request the code marks as the role lookup; the role reply is
                // expected in the getUserRole branch of the HashMap handling.
                LoginPresenter loginPresenter = new LoginPresenter(
                        this.getDisposables(),
                        new String[]{
                                "GET_INFO" // 获取角色信息
                        }
                );
                loginPresenter.attachView(LoginActivity.this);
                loginPresenter.transferData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response_data instanceof BaseUserInfoResponse) {
            // 设置VIP
            BaseUserInfoResponse baseUserInfoResponse = (BaseUserInfoResponse) response_data;
            // userInfo must have been set by the stage-one reply; it is dereferenced here and
            // again for the VIP duration below.
            LoggerHelper.e(TAG, baseUserInfoResponse.toString());
            LoggerHelper.e(TAG, userInfo.toString());
            // 将学生ID与姓名保存到preferences中
            editor.putString("user_student_id",baseUserInfoResponse.getEntry().getSid());
            editor.putString("user_student_name",baseUserInfoResponse.getEntry().getName());
            // 牛劲小英的VIPType
            editor.putString("vip_type","3");
            editor.commit();
            // 设置VIP界面
            ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("设置VIP");
            loaddingDialog.show();

           // 流程四
            PersonalCenterPresenter personalCenterPresenter = new PersonalCenterPresenter(
                    this.getDisposables(),
                    new String[]{
                            "SET_VIPINFO", // 直接设置VIP的信息
                            String.valueOf(userInfo.getInitialVipDuration())
                    }
            );
            // SET_VIPINFO takes the duration as a string, so String.valueOf turns, for example, an
            // initial duration of 30 into "30". The reply returns as the setVipInfo key handled
            // above.
            personalCenterPresenter.attachView(this);
            personalCenterPresenter.transferData();
        }
    }

    // 当一个用户的账号或者密码多次错误之后
    private void handleLoginFailed() {
        // Shows the error hint, then disables the button and runs a 180000 ms countdown with 10 ms
        // ticks. The button is re-enabled only by onFinish, so a failure during the countdown
        // cannot be retried through the button.
        new HintDialog.Builder(LoginActivity.this).setIcon(HintDialog.ICON_ERROR)
                .setMessage(LoginActivity.this.getString(R.string.login_failed_text)).show();
        // 禁用登录按钮,同时显示剩余的秒数
        btn_login_commit.setBackgroundResource(R.drawable.yellow_for_login_left_half_circle);
        btn_login_commit.setClickable(false);
        // Assigning leftTimer before start makes it non-null for the whole countdown, and the
        // phone-field watcher reads that to keep the button disabled.
        leftTimer = new CountDownTimer(leftMillisecond, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated by integer division: 179990 ms left shows 179 and 999 ms
                // shows 0, so the label counts down from 179 rather than 180.
                btn_login_commit.setText( millisUntilFinished / 1000 + "秒后重新登录");
            }

            @Override
            public void onFinish() {
                // leftTimer is cleared before the button is restored, so the phone watcher can
                // enable the button again on the next text change.
                leftTimer = null;
                btn_login_commit.setText(LoginActivity.this.getString(R.string.laboratory_students_login));
                btn_login_commit.setClickable(true);
                btn_login_commit.setBackground(LoginActivity.this.getDrawable(R.drawable.yellow_left_half_circle));
            }
        };
        // 倒计时开始
        leftTimer.start();
    }

    // 绑定手机号: the account in the login fields gets the number that the SafeDialog last set.
    private void bindPhoneNumber() {
        // The positional arguments are the account and password from the login fields and the new
        // number; this relies on phone having been set by the bind dialog before the reply that
        // leads here.
        CharityLoginPresenter charityLoginPresenter = new CharityLoginPresenter(
                this.getDisposables(),
                new String[] {"BIND_PHONE_NUMBER", // 绑定手机号
                        mPhoneView.getText().toString(),
                        mPasswordView.getText().toString(),
                        phone
                }
        );
        charityLoginPresenter.attachView(this);
        charityLoginPresenter.transferData();
    }

    private void doSendEms(String phone) {
        // The number must be exactly 11 characters; a null or wrong-length number returns with no
        // request and no message. Only an 11-character number reaches the digit check.
        if (phone == null || phone.length() != 11) {
        } else {
            try {
                // The catch shows the same toast as a rejected number, so any exception from the
                // check or the request setup looks to the user like bad input.
                if (isPhoneNumber(phone)) {
                    LoginPresenter loginPresenter = new LoginPresenter(
                            this.getDisposables(),
                            new String[]{
                                    "SEND_EMS",
                                    phone
                            }
                    );
                    loginPresenter.attachView(this);
                    loginPresenter.transferData();
                } else {
                    Toast.makeText(LoginActivity.this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(LoginActivity.this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean isPhoneNumber(String number) {
        // Accepts a string whose first character is '1' and whose other characters are all ASCII
        // digits; an empty string makes charAt(0) throw, which doSendEms catches. Example: an
        // 11-character value ending in 'a' passes the first test, then fails at index 10.
        if (number.charAt(0) != '1') {
            return false;
        } else {
            for (int i = 1; i < number.length(); i++) {
                if (number.charAt(i) < '0' || number.charAt(i) > '9') {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the keyboard action to the default handling, so pressing the
        // action key in the password field does not start a login.
        return false;
    }

    @Override
    public void onFailed(String errorMessage) {
        // Closes the loading dialog for any failed request, whatever step it belonged to.
        if (loaddingDialog != null) {
            // 将之前的加载对话框进行消除
            loaddingDialog.dismiss();
        }
        // 防止对错误进行多次弹出
        if (!BaseFrameworkApplication.errorMesage.contains("公益生登录失败")) {
            // BaseFrameworkApplication.errorMesage is shared across the app: once the marker
            // string is in it, later failures only close the loading dialog, so the toast and
            // reset run once for as long as the marker stays there.
            BaseFrameworkApplication.errorMesage.add("公益生登录失败");
            Toast.makeText(LoginActivity.this, "公益生登录失败,请点击登录尝试重新登录！", Toast.LENGTH_SHORT).show();
            // 清除登录信息
            LoginManager.clearLoginInfo();
            editor.putBoolean("isLogin", false);
            editor.putBoolean("teacher", false);
            editor.putBoolean("student", false);
            editor.commit();
            // Clears the login record and all three flags before closing every activity, then
            // opens the welcome page with viewPagerNum set to 3.
            ActivitySetUtil.getInstance().finishAllActivity();
            Intent intent = new Intent(LoginActivity.this, WelcomePageActivity.class);
            intent.putExtra("viewPagerNum",3);
            startActivity(intent);
        }
    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void initIconFont() {

    }

    /**
     * 键盘显示时,body和logo的动画
     *
     * @param keyboardHeight 键盘的高度
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Body and logo both move up by the login button's height: for a button 120 px tall, each
        // ends at translationY -120 after 300 ms. The logo's pivot is its bottom centre, so it
        // shrinks to 0.8 towards that edge.
        ObjectAnimator move = ObjectAnimator.ofFloat(mBodyLayout,
                "translationY", 0.0f, -btn_login_commit.getHeight());
        move.setDuration(mAnimTime);
        move.setInterpolator(new AccelerateDecelerateInterpolator());
        move.start();

        mLogoView.setPivotX(mLogoView.getWidth() / 2.0f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator moveLogoScaleX = ObjectAnimator.ofFloat(mLogoView,
                "scaleX", 1.0f, mLogoScale);
        ObjectAnimator moveLogoScaleY = ObjectAnimator.ofFloat(mLogoView,
                "scaleY", 1.0f, mLogoScale);
        ObjectAnimator moveLogo = ObjectAnimator.ofFloat(mLogoView,
                "translationY", 0.0f, -btn_login_commit.getHeight());
        animatorSet.play(moveLogo)
                .with(moveLogoScaleX)
                .with(moveLogoScaleY);
        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }

    /**
     * 键盘隐藏时,body和logo的动画
     */
    @Override
    public void onSoftKeyboardClosed() {
        // The body returns to 0 from wherever it is now, so an interrupted open animation is
        // reversed from its current position rather than from a fixed offset.
        ObjectAnimator move = ObjectAnimator.ofFloat(mBodyLayout,
                "translationY", mBodyLayout.getTranslationY(), 0.0F);
        move.setDuration(mAnimTime);
        move.setInterpolator(new AccelerateDecelerateInterpolator());
        move.start();

        // A logo translation of 0 means it never moved up, so there is nothing to reverse; the
        // body animation above runs regardless.
        if (mLogoView.getTranslationY() == 0) {
            return;
        }
        mLogoView.setPivotX(mLogoView.getWidth() / 2.0f);
        mLogoView.setPivotY(mLogoView.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator moveLogoScaleX = ObjectAnimator.ofFloat(mLogoView,
                "scaleX", mLogoScale, 1.0f);
        ObjectAnimator moveLogoScaleY = ObjectAnimator.ofFloat(mLogoView,
                "scaleY", mLogoScale, 1.0f);
        ObjectAnimator moveLogo = ObjectAnimator.ofFloat(mLogoView,
                "translationY", mLogoView.getTranslationY(), 0.0f);
        animatorSet.play(moveLogo)
                .with(moveLogoScaleX)
                .with(moveLogoScaleY);
        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }
}
