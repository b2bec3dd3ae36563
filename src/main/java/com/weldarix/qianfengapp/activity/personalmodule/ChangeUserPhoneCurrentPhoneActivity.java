/*
 * First step of changing the bound phone number: shows the stored current number, sends an SMS
 * code to it and checks the code the user enters. Both requests go through a LoginPresenter built
 * with a command array ("SEND_EMS" or "VERIFY_CAPTCHA" plus arguments), and the result comes back
 * through onSuccess, which branches on its type. A verified code opens
 * ChangeUserPhoneNewPhoneActivity with the old number and code. A HashMap result carrying a bind
 * outcome either logs the user out and opens the welcome page, or reports that the number is
 * taken. A 60-second TimeCount locks the send button between sends; it is created in initData and
 * cancelled in onDestroy.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.HintDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.serviceapi.VerifyCaptcha;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.presenter.loginmodule.LoginPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeUserPhoneCurrentPhoneActivity extends BaseActivity implements IBaseView {

    /**
     * Tag for the LoggerHelper output written in onSuccess.
     */
    private static final String TAG = "ChangeUserPhoneCurrentPhoneActivity";
    String phone = "";
    String code = "";
    /**
     * Created in initData and started on each send click, so the send listener relies on initData
     * having run before the first click.
     */
    private TimeCount timeCount;
    @BindView(R.id.current_phone)
    TextView current_phone;
    @BindView(R.id.ems_code_edit_text)
    EditText ems_code_edit_text;
    @BindView(R.id.ems_edit_text)
    RelativeLayout ems_edit_text;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.ems_send_btn)
    Button ems_send_btn;

    /**
     * The "choose_identity_file" preferences, written only when a bind succeeds, to clear the
     * chosen identity.
     */
    private SharedPreferences sharedPreferencesForChooseIdentity;
    protected SharedPreferences.Editor editorForChooseIdentity;

    /**
     * The "user_info_login_module" preferences: the source of the displayed phone, and where the
     * login flags are reset after a bind.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so that its onTick and onFinish do not update the buttons of a
        // destroyed activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Sets the action bar title ("bind new phone") with no right-side action.
        ActivityUtil.setCustomActionBarLeftAndRight(this, "绑定新手机", false, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Both preference files and their editors are opened here, before any listener that uses
        // them can fire.
        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();

        ems_code_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the code field's container gets a raised, highlighted background and
                // the text turns black; losing focus restores the flat style and grey text.
                if (hasFocus) {
                    ems_edit_text.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    ems_edit_text.setElevation(8);
                    ems_code_edit_text.setTextColor(Color.parseColor("#000000"));
                } else {
                    ems_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    ems_edit_text.setElevation(0);
                    ems_code_edit_text.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });

        /*
         * 验证码输入的监听,输满6位才可点击
         */
        ems_code_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly 6 characters enable the confirm button; with 5 or 7 characters it
                // stays grey and unclickable.
                if (s.length() == 6) {
                    login_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    login_btn.setClickable(true);
                } else {
                    login_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    login_btn.setClickable(false);
                }
            }
        });

        /*
         * 发送验证码监听触发
         */
        ems_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送短信验证码
                doSendEms(current_phone.getText().toString());
                // Starting the countdown disables this button at its first tick, so taps within
                // the next 60 seconds cannot send again.
                timeCount.start();
            }
        });

        /*
         * 验证验证码监听触发
         */
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断验证码是否是正确的,然后给用户提示
                initVerifyCaptcha();
            }
        });
        // setOnClickListener makes a view clickable, so clickability is turned off again after it;
        // only the 6-character watcher re-enables it.
        login_btn.setClickable(false);

        // If the key is absent, an empty number is shown, and doSendEms then sends nothing because
        // its length is not 11.
        current_phone.setText(sharedPreferences.getString("user_account_phone",""));
    }

    /**
     * Only an 11-character number goes further; any other length returns with no toast and no
     * request.
     */
    private void doSendEms(String phone) {
        if (phone != null && phone.length() == 11) {
            //判断是否为电话号码
            try {
                // When the request completes, the presenter reports back through onSuccess with an
                // EmsEntity.
                if (isPhoneNumber(phone)) { //发送验证码模块
                    LoginPresenter loginPresenter = new LoginPresenter(this.getDisposables(),
                            new String[]{"SEND_EMS", phone});
                    loginPresenter.attachView(this);
                    loginPresenter.transferData();
                } else {
                    Toast.makeText(ChangeUserPhoneCurrentPhoneActivity.this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(ChangeUserPhoneCurrentPhoneActivity.this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Accepts a string whose first character is '1' and whose other characters are all digits:
     * "12345678901" passes, "1234567890a" fails at its last character. charAt(0) is read first, so
     * callers must pass a non-empty string.
     */
    private boolean isPhoneNumber(String str) {
        if (str.charAt(0) != '1') {
            return false;
        } else
            for (int i = 1; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (ch > '9' || ch < '0') {
                    return false;
                }
            }
        return true;
    }

    @Override
    public void initData() {
        // 60000 ms in total with a tick every 1000 ms gives a 60-second lock on the send button.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initOnClickListener() {

    }

    /**
     * 验证验证码的方法
     */

    private void initVerifyCaptcha() {
        String code = ems_code_edit_text.getText().toString();
        if (code != null && code.length() == 6) {
            // Sends the displayed phone and the entered code; the answer arrives in onSuccess as a
            // VerifyCaptcha.
            LoginPresenter loginPresenter = new LoginPresenter(ChangeUserPhoneCurrentPhoneActivity.this.getDisposables(),
                    new String[]{"VERIFY_CAPTCHA", current_phone.getText().toString(), code});
            loginPresenter.attachView(this);
            loginPresenter.transferData();
        } else {
            Toast.makeText(ChangeUserPhoneCurrentPhoneActivity.this, "验证码格式不对", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The loading, toast, failure, network and completion callbacks do nothing here, so only
     * onSuccess produces visible feedback.
     */
    @Override
    public void showLoading(String loadingTip) {

    }

    @Override
    public void hideLoading(String loadTip) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onSuccess(Object result) {
        // Branches on the result's runtime type, because send, verify and bind results all arrive
        // through this one callback.
        if (result instanceof EmsEntity) {
            EmsEntity emsEntity = (EmsEntity) result;
            LoggerHelper.i(TAG, emsEntity.toString());
            // An errorCode of 0 means the SMS was sent; any other code shows a "try again in 10
            // minutes" toast.
            if (emsEntity.getErrorCode() == 0) {
                Toast.makeText(ChangeUserPhoneCurrentPhoneActivity.this, "验证码发送成功,请注意查收", Toast.LENGTH_SHORT).show();
            } else {
                LoggerHelper.i(TAG, emsEntity.toString());
                Toast.makeText(ChangeUserPhoneCurrentPhoneActivity.this, "验证码发送失败,请10分钟之后再试", Toast.LENGTH_SHORT).show();
            }
        } else if (result instanceof VerifyCaptcha) {
            VerifyCaptcha verifyCaptchaEntity = (VerifyCaptcha) result;
            LoggerHelper.i(TAG, verifyCaptchaEntity.toString());
            if (verifyCaptchaEntity.getErrorCode() == 0) {
                // The old phone and the entered code are passed on as the extras "oldPhone" and
                // "oldCaptcha" for the next step.
                Intent intent = new Intent(ChangeUserPhoneCurrentPhoneActivity.this, ChangeUserPhoneNewPhoneActivity.class);
                intent.putExtra("oldPhone", current_phone.getText().toString());
                intent.putExtra("oldCaptcha", ems_code_edit_text.getText().toString());
                startActivity(intent);
                ActivitySetUtil.getInstance().finishCurrentActivity();
            } else {
                Toast.makeText(ChangeUserPhoneCurrentPhoneActivity.this, "手机号或者验证码错误", Toast.LENGTH_SHORT).show();
            }
        } else if (result instanceof HashMap) {
            HashMap hashMap = (HashMap) result;
            if (hashMap.containsKey("BIND_PHONE_NUMBER")) {
                // The map value is a JSON string; its "errorCode" field is read as a string and
                // compared with "0".
                String errorCode = (String) hashMap.get("BIND_PHONE_NUMBER");
                try {
                    JSONObject jsonObject = new JSONObject(errorCode);
                    String code = jsonObject.getString("errorCode");
                    if (code.equals("0")) {
                        //如果绑定成功，就清除用户信息，然后跳转登录界面
                        final HintDialog.Builder builder = new HintDialog.Builder(ChangeUserPhoneCurrentPhoneActivity.this);
                        builder.setIcon(HintDialog.ICON_FINISH).setMessage("绑定成功,欢迎使用！").show();
                        /*
                         * 清除本地存储的用户信息,然后跳转到登录界面
                         */
                        //清除用户信息
                        LoginManager.clearLoginInfo();

                        //清除选择身份信息
                        editorForChooseIdentity.putString("choose_identity_key", null);
                        editorForChooseIdentity.commit();

                        //清除登陆信息
                        editor.putBoolean("isLogin", false);
                        // The teacher and student flags are cleared along with isLogin, so no role
                        // carries over to the next login.
                        editor.putBoolean("teacher", false);
                        editor.putBoolean("student", false);
                        editor.commit();
                        // Tracked activities are closed before the welcome page is started, and
                        // the page receives "viewPagerNum" set to 3.
                        ActivitySetUtil.getInstance().finishAllActivity();
                        Intent intent = new Intent(ChangeUserPhoneCurrentPhoneActivity.this, WelcomePageActivity.class);
                        intent.putExtra("viewPagerNum", 3);
                        startActivity(intent);
                    } else {
                        final HintDialog.Builder builder = new HintDialog.Builder(ChangeUserPhoneCurrentPhoneActivity.this);
                        builder.setIcon(HintDialog.ICON_ERROR).setMessage("手机号已被占用").show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String errorMessage) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public int getContentViewId() {
        // The layout for this screen, whose ids the view binding looks up.
        return R.layout.activity_change_user_phone_current_phone;
    }

    /*
     * 提示dialog
     */
    private BaseDialog showDialog(String message) {
        // Builds a message dialog that cannot be cancelled, with no title, only a "got it" confirm
        // button and empty listener methods; it is returned without being shown, so the caller
        // must show it.
        return new MessageDialog.Builder(this)
                // 标题可以不用填写
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(null)
                .setMessage(message)
                .setConfirm("知道了")
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .create();
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        /**
         * A countdown that locks the send button while it runs and unlocks it when it finishes.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the "get code" label, the clickability and the active background once the
            // countdown ends.
            ems_send_btn.setText("获取验证码");
            ems_send_btn.setClickable(true);
            ems_send_btn.setBackground(getDrawable(R.drawable.change_dialog_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            ems_send_btn.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            ems_send_btn.setClickable(false);
            // Shows the whole seconds left; for example, 45000 ms remaining displays "45".
            ems_send_btn.setText(millisUntilFinished / 1000 + "");
        }

    }

}
