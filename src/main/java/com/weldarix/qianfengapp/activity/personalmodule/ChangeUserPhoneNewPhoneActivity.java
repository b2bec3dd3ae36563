/*
 * Drives the second step of changing the account's phone: the user enters a new number, requests
 * an SMS code for it, then submits that code. The send button calls doSendEms and starts a
 * 60-second TimeCount, and the submit button calls initVerifyCaptcha, whose presenter reports back
 * through onSuccess. onSuccess branches on the result type. A verified captcha triggers the change
 * request, which carries the old phone and code from the intent plus the stored new phone. A
 * successful change clears the saved login and identity state and restarts at the welcome page.
 * TimeCount must be created in initData before the send button is used.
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
import android.widget.Toast;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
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
import com.weldarix.qianfengapp.presenter.charitymodule.CharityLoginPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.LoginPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeUserPhoneNewPhoneActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "ChangeUserPhoneNewPhoneActivity";

    /**
     * These fields are filled by the generated ViewBinding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.phone_number_et)
    EditText phone_number_et;
    @BindView(R.id.ems_code_edit_text)
    EditText ems_code_edit_text;
    @BindView(R.id.ems_edit_text)
    RelativeLayout ems_edit_text;
    @BindView(R.id.phone_edit_text)
    RelativeLayout phone_edit_text;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.ems_send_btn)
    Button ems_send_btn;

    /**
     * Editor for "choose_identity_file"; it is used only after a successful change, to clear the
     * chosen identity.
     */
    protected SharedPreferences.Editor editorForChooseIdentity;
    private SharedPreferences sharedPreferencesForChooseIdentity;

    /**
     * Created in initData and started by the send button; it is cancelled in onDestroy so no tick
     * touches the views after the activity is gone.
     */
    private TimeCount timeCount;

    /**
     * Set from the phone field only when the captcha is submitted, then reused as the new number
     * in the CHANGE_PHONE request.
     */
    String phone = "";
    String code = "";
    /**
     * The old phone and its captcha come from the previous screen as intent extras; each is null
     * if its extra is absent.
     */
    String oldPhone= "";
    String oldCaptcha = "";

    @Override
    public void initIconFont() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the two preference files that onSuccess resets after a successful change; editor
        // is not declared here and is inherited.
        this.sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        this.editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();
        this.editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();

        oldPhone = getIntent().getStringExtra("oldPhone");
        oldCaptcha = getIntent().getStringExtra("oldCaptcha");
    }

    @Override
    protected void onDestroy() {
        // timeCount stays null if initData never ran, so it is checked before cancelling.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_user_phone_new_phone;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(ChangeUserPhoneNewPhoneActivity.this, "绑定新手机", false, null);
        QMUIStatusBarHelper.setStatusBarLightMode(ChangeUserPhoneNewPhoneActivity.this);

        // Focus highlights the field's container with the focused shape, elevation 8 and black
        // text; losing focus reverts to the plain shape, no elevation and grey text.
        phone_number_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    phone_edit_text.setElevation(8);
                    phone_number_et.setTextColor(Color.parseColor("#000000"));
                } else {
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    phone_edit_text.setElevation(0);
                    phone_number_et.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });
        ems_code_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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

        phone_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 11 enables sending; typing the 11th digit enables it and
                // deleting one disables it again. The number's format is checked later, on click.
                if(s.length() == 11){
                    ems_send_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    ems_send_btn.setClickable(true);
                }else {
                    ems_send_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    ems_send_btn.setClickable(false);
                }
            }
        });

        ems_code_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled only at exactly 6 characters of code.
                if(s.length() == 6){
                    login_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    login_btn.setClickable(true);
                }else {
                    login_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    login_btn.setClickable(false);
                }
            }
        });

        ems_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts only when the length is 11 and isPhoneNumber accepts the
                // number.
                if (phone_number_et.getText().toString().length() == 11
                        && isPhoneNumber(phone_number_et.getText().toString())) {
                    doSendEms(phone_number_et.getText().toString());
                    // The countdown starts right after the request is dispatched, not after the
                    // server answers, so it runs even if sending fails.
                    timeCount.start();
                }else {
                    ToastUtils.show("手机号格式不对");
                }
            }
        });

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lengths are checked again here because each watcher looks at only one
                // field.
                if(phone_number_et.getText().toString().length() == 11 && ems_code_edit_text.getText().toString().length() == 6){
                    initVerifyCaptcha();
                }else{
                    ToastUtils.show("手机号或验证码格式不对");
                }
            }
        });

        // Both buttons start disabled until the watchers see a valid length.
        ems_send_btn.setClickable(false);
        login_btn.setClickable(false);
    }

    /**
     * Sends the new phone and the entered code as a VERIFY_CAPTCHA request; the VerifyCaptcha
     * result arrives in onSuccess.
     */
    private void initVerifyCaptcha() {
        String captcha = ems_code_edit_text.getText().toString();
        if (captcha != null && captcha.length() == 6) {
            // Stores the number that is in the field at submit time; this is the value later sent
            // as the new phone.
            phone = phone_number_et.getText().toString();
            LoginPresenter presenter = new LoginPresenter(getDisposables(),
                    new String[]{
                            "VERIFY_CAPTCHA",
                            phone,
                            captcha
                    });
            presenter.attachView(this);
            presenter.transferData();
        }else {
            Toast.makeText(this, "验证码格式不对", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests an SMS code for the number through a SEND_EMS request, and the EmsEntity reply goes
     * to onSuccess. A number that is not 11 characters long is dropped silently. One that fails
     * isPhoneNumber, or makes the request throw, shows a toast.
     */
    private void doSendEms(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() == 11) {
            try {
                if (isPhoneNumber(phoneNumber)) {
                    LoginPresenter presenter = new LoginPresenter(getDisposables(), new String[]{"SEND_EMS", phoneNumber});
                    presenter.attachView(this);
                    presenter.transferData();
                } else {
                    Toast.makeText(this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Accepts a string whose first character is '1' and whose remaining characters are all ASCII
     * digits; length is not checked here. For example, "13800138000" passes, while "23800138000"
     * and "1380013800a" fail. Callers must pass a non-empty string, since charAt(0) throws on an
     * empty one.
     */
    private boolean isPhoneNumber(String phone) {
        if (phone.charAt(0) != '1') {
            return false;
        }

        for (int i = 1; i < phone.length(); i++) {
            if (phone.charAt(i) < '0' || phone.charAt(i) > '9') {
                return false;
            }
        }

        return true;
    }

    @Override
    public void initData() {
        // 60000 ms in total with 1000 ms ticks gives about 60 one-second updates on the send
        // button.
        timeCount = new TimeCount(60000, 1000);
    }

    /**
     * Shows the countdown on the send button after a code request and keeps the button disabled
     * until it finishes.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

            // Disabling is reapplied on every tick because the phone watcher can re-enable the
            // button if the number is edited mid-countdown.
            ems_send_btn.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            ems_send_btn.setClickable(false);
            // Shows whole seconds left by integer division; for example, 59400 ms left displays
            // "59".
            ems_send_btn.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button whatever the phone field holds at that
            // moment.
            ems_send_btn.setText("获取验证码");
            ems_send_btn.setClickable(true);
            ems_send_btn.setBackground(getDrawable(R.drawable.change_dialog_btn));

        }
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void showLoading(String loadingTitle) {

    }

    @Override
    public void hideLoading(String loadingTitle) {

    }

    @Override
    public void onSuccess(Object obj) {

        // EmsEntity is the SEND_EMS reply; errorCode 0 means the code was sent, and anything else
        // shows a retry-later toast.
        if (obj instanceof EmsEntity) {
            EmsEntity entity = (EmsEntity) obj;
            LoggerHelper.i(TAG, entity.toString());
            if (entity.getErrorCode() == 0) {
                Toast.makeText(this, "验证码发送成功,请注意查收", Toast.LENGTH_SHORT).show();
            } else {
                LoggerHelper.i(TAG, entity.toString());
                Toast.makeText(this, "验证码发送失败,请10分钟之后再试", Toast.LENGTH_SHORT).show();
            }
        }else if(obj instanceof VerifyCaptcha){
            VerifyCaptcha verifyCaptcha = (VerifyCaptcha) obj;
            LoggerHelper.i(TAG, verifyCaptcha.toString());

            if(verifyCaptcha.getErrorCode() == 0){
                // The new phone is the one that was sent with the verified captcha, so later edits
                // to the field do not change the number that is sent.
                CharityLoginPresenter presenter = new CharityLoginPresenter(getDisposables(), new String[]{"CHANGE_PHONE", oldPhone, oldCaptcha,phone});
                presenter.attachView(this);
                presenter.transferData();
            }else{
                Toast.makeText(this, "手机号或者验证码错误", Toast.LENGTH_SHORT).show();
            }
        }else if(obj instanceof HashMap<?,?>){
            HashMap<String, String> hashMap = (HashMap<String, String>) obj;
            if(hashMap.containsKey("CHANGE_PHONE")){
                String result = hashMap.get("CHANGE_PHONE");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getString("errorCode").equals("0")){
                        new HintDialog.Builder(ChangeUserPhoneNewPhoneActivity.this)
                                .setIcon(HintDialog.ICON_FINISH)
                                .setMessage("绑定成功,欢迎使用！")
                                .show();
                        // On success the stored login, the chosen identity and the isLogin,
                        // teacher and student flags are all cleared. Then every activity is
                        // finished and the welcome page opens with viewPagerNum 3, so the user
                        // must log in again with the new number.
                        LoginManager.clearLoginInfo();//清除账户登录信息
                        editorForChooseIdentity.putString("choose_identity_key", null);
                        editorForChooseIdentity.commit();
                        editor.putBoolean("isLogin", false);
                        editor.putBoolean("teacher", false);
                        editor.putBoolean("student", false);
                        editor.commit();
                        ActivitySetUtil.getInstance().finishAllActivity();
                        Intent intent = new Intent(ChangeUserPhoneNewPhoneActivity.this, WelcomePageActivity.class);
                        intent.putExtra("viewPagerNum", 3);
                        startActivity(intent);
                    }else{
                        // Any errorCode other than "0" shows the phone-taken message.
                        new HintDialog.Builder(ChangeUserPhoneNewPhoneActivity.this)
                                .setIcon(HintDialog.ICON_ERROR)
                                .setMessage("手机号已被占用")
                                .show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, so the user sees no dialog.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds, without showing it, a message dialog that cannot be cancelled, with the given hint
     * and a single confirm button whose listener does nothing.
     */
    private BaseDialog showDialog(String hint){
        MessageDialog.Builder builder = new MessageDialog.Builder(ChangeUserPhoneNewPhoneActivity.this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle(null)
                .setMessage(hint)
                .setConfirm("知道了")
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
        return builder.create();
    }

    /**
     * The failure, network-error, completion and toast callbacks do nothing, so a failed request
     * leaves the screen as it was and the countdown running.
     */
    @Override
    public void onFailed(String result) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String text) {

    }
}
