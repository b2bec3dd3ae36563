/*
 * Shows a policy screen whose confirm button stays locked during a ten-second countdown, then logs
 * in with the user id from the launching intent. The login is a chain of presenter requests that
 * all report to onSuccess. A LoginResponse stores the login info and token and then requests
 * "GET_INFO". Later HashMap results are dispatched by the key they contain. A student or teacher
 * role is committed to the "user_info_login_module" preferences and opens the matching screen. An
 * errcode of "404", or any value other than "0", sends "SET_STUDENT" instead. A loading dialog
 * covers the chain and is dismissed on navigation or in onFailed.
 */
package com.weldarix.qianfengapp.activity.charity.policy;

import DradaTix.Service.Client.LoginResponse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.AnimAction;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.charity.LoginResponseInfo;
import com.weldarix.qianfengapp.presenter.loginmodule.LoginPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 介绍法律条约的activity，规定完成倒计时之后，才能进行下一步操作.
 */
public class PolicyActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.charity_login_button)
    Button charity_login_button;
    /**
     * Created and started in initData and cancelled in onDestroy, so no tick touches the button
     * after the activity is destroyed.
     */
    private TimeCount timeCount;

    /**
     * Read from the "userInfo" parcelable of the "user_info" bundle. Only its user id is used, in
     * the login request.
     */
    private LoginResponseInfo userInfo = null;
    private static final String TAG = "PolicyActivity";
    /**
     * Opened in onCreate. The role flags are committed through editor, and the "setStudent" branch
     * reopens the same preference file.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Built once in onCreate, shown on click, and dismissed in onFailed and before each
     * navigation.
     */
    BaseDialog loaddingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        sharedPreferences = SharedPreferencesUtils.getInstance()
                .initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();
        loaddingDialog = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.custom_dialog)
                .setAnimStyle(AnimAction.ANIM_BOTTOM)
                .create();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_policy;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {

        ActivityUtil.setCustomActionBarLeftAndRight(PolicyActivity.this, "大型公益实验活动政策", false, null);

        QMUIStatusBarHelper.setStatusBarLightMode(PolicyActivity.this);
    }

    @Override
    public void initData() {

        // Requires the launching intent to carry a "user_info" bundle. If the bundle holds no
        // "userInfo" parcelable, userInfo stays null and the click handler only shows a toast.
        Bundle userInfoBundle = getIntent().getBundleExtra("user_info");
        userInfo = userInfoBundle.getParcelable("userInfo");

        // Ten seconds in total with one-second ticks. TimeCount moves the button through its
        // locked and unlocked states.
        timeCount = new TimeCount(10000, 1000);//构造CountDownTimer对象
        timeCount.start();//开始计时
    }

    @Override
    public void initOnClickListener() {

        charity_login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (userInfo != null) {
                    loaddingDialog.show();
                    // Login arguments are action tag, "thirdparty", "thirdparty-weldarix" and the
                    // user id. The LoginResponse result arrives in onSuccess.
                    LoginPresenter loginPresenter = new LoginPresenter(getDisposables(), new String[]{"ACCOUNT_LOGIN", "thirdparty", "thirdparty-weldarix", userInfo.getUserId()});
                    loginPresenter.attachView(PolicyActivity.this);
                    loginPresenter.transferData();
                } else {
                    ToastUtils.show("传参错误null");
                }
            }
        });

        // setOnClickListener makes the button clickable, so it is locked here until
        // TimeCount.onFinish unlocks it.
        charity_login_button.setClickable(false);
    }



    /**
     * Drives the confirm button. Each tick keeps it unclickable with the grey background and shows
     * the whole seconds left. onFinish sets the read-confirmation text and the green background,
     * and makes it clickable.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            charity_login_button.setText("我已阅读完毕");
            charity_login_button.setClickable(true);
            charity_login_button.setBackground(getDrawable(R.drawable.green_button_click_not_click));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            charity_login_button.setClickable(false);
            // Integer division truncates, so 9999 ms left shows "9" and 999 ms left shows "0".
            charity_login_button.setText(millisUntilFinished / 1000 + "");
            charity_login_button.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
        }
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back key press returns false without reaching super.onKeyDown. Every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(Object o) {

        // HashMap results are told apart by key, checked in the order below. A map holding none of
        // the three keys is ignored.
        if (o instanceof HashMap) {
            HashMap user = (HashMap) o;
            // Only logs. errorCode "0" and "408" log different messages, and any other code or a
            // JSON error changes nothing.
            if (user.containsKey("CHANGE_USER_FIRST_TIME")) {
                String changeUserFirstTime = (String) user.get("CHANGE_USER_FIRST_TIME");

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(changeUserFirstTime);
                    String errorCode = jsonObject.getString("errorCode");
                    if (errorCode.equals("0")) {
                        LoggerHelper.e(TAG, "第一次登录");
                    } else if (errorCode.equals("408")) {
                        LoggerHelper.e(TAG, "已不是第一次登录");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (user.containsKey("getUserRole")){
                LoggerHelper.i(TAG,(String) user.get("getUserRole"));
                try {
                    JSONObject roleObject = new JSONObject((String) user.get("getUserRole"));
                    String errcode = roleObject.getString("errcode");
                    // errcode "404" and every errcode other than "0" both lead to a SET_STUDENT
                    // request.
                    if (errcode.equals("404")){
                        LoggerHelper.i(TAG,"用户的角色为:未注册");
                        LoggerHelper.i(TAG,"设置为学生");
                        LoginPresenter loginPresenter = new LoginPresenter(getDisposables(), new String[]{"SET_STUDENT"});
                        loginPresenter.attachView(this);
                        loginPresenter.transferData();

                    }else if (errcode.equals("0")){
                        JSONObject data = roleObject.getJSONObject("data");
                        // role 0 is treated as student and any other integer as teacher. Both
                        // paths commit isLogin and opposite student and teacher flags before
                        // opening the next screen and finishing this one.
                        if (data.getInt("role") == 0){
                            LoggerHelper.i(TAG,"用户的角色为:学生");
                            LoggerHelper.i(TAG,"微信登录在这里进行跳转HomePageActivity");
                            editor.putBoolean("isLogin", true);
                            editor.putBoolean("student",true);
                            editor.putBoolean("teacher",false);
                            editor.commit();
                            if (loaddingDialog != null){
                                loaddingDialog.dismiss();
                            }
                            startActivity(new Intent(this, HomePageActivity.class));
                            finish();
                        }else {
                            LoggerHelper.i(TAG,"用户的角色为:教师");
                            LoggerHelper.i(TAG,"微信登录在这里进行跳转TeacherGroupActivity");
                            editor.putBoolean("teacher",true);
                            editor.putBoolean("student",false);
                            editor.putBoolean("isLogin", true);
                            editor.commit();
                            if (loaddingDialog != null){
                                loaddingDialog.dismiss();
                            }
                            startActivity(new Intent(this, TeacherGroupActivity.class));
                            finish();
                        }
                    }else {
                        LoggerHelper.i(TAG,"用户的角色为:未注册");
                        LoggerHelper.i(TAG,"设置为学生");
                        LoginPresenter loginPresenter = new LoginPresenter(getDisposables(), new String[]{"SET_STUDENT"});
                        loginPresenter.attachView(this);
                        loginPresenter.transferData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if (user.containsKey("setStudent")){
                // Reopens the same preference file through a local editor that shadows the field.
                // The student flags are committed before all activities are finished and
                // HomePageActivity starts.
                SharedPreferences personalPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                SharedPreferences.Editor editor = personalPreferences.edit();
                editor.putBoolean("student", true);
                editor.putBoolean("teacher",false);
                editor.putBoolean("isLogin", true);
                editor.commit();
                if (loaddingDialog != null){
                    loaddingDialog.dismiss();
                }
                ActivitySetUtil.getInstance().finishAllActivity();
                //设置了学生直接跳转HomePageActivity
                startActivity(new Intent(this, HomePageActivity.class));
            }
        } else if (o instanceof LoginResponse) {
            LoggerHelper.i(TAG,"进入LoginResponse");
            LoggerHelper.i(TAG,"onSuccess = " + o.toString());

            // Stores the login info under the ACCOUNT_PASSWORD grant type and sets the access
            // token as current before GET_INFO is requested. Any exception in these steps is only
            // printed.
            LoginResponse accessToken = (LoginResponse) o;

            try {
                LoginManager.setLoginInfo(accessToken, LoginManager.GrantType.ACCOUNT_PASSWORD);

                com.microsoft.baseframework.account.LoginManager.setCurrentToken(accessToken.getAccessToken());

                LoggerHelper.i(TAG,"进行验证");
                LoginPresenter loginPresenter = new LoginPresenter(getDisposables(), new String[]{"GET_INFO"});
                loginPresenter.attachView(this);
                loginPresenter.transferData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(String message) {
        // A failure only dismisses the loading dialog. The button stays clickable, so the user can
        // press it again to retry.
        if (loaddingDialog != null){
            loaddingDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {

    }


    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void showToast(String toast) {

    }
}
