/*
 * Runs a phone verification screen: the user types an eleven-digit number, requests an SMS code,
 * types the six-digit code, and the server is asked whether the number is bound to a charity
 * account before ChangePasswordActivity opens. Text watchers gate the two buttons on input length.
 * The send button calls LoginPresenter with the SEND_EMS tag and starts a sixty-second TimeCount,
 * and the confirm button calls CharityLoginPresenter with the HAS_PHONE_NUMBER_BIND_TO_CHARITY
 * tag. Both presenters report through onSuccess, which reacts only to the bind-check result. The
 * timer is built in initData and used by the send click, so initData must run before any click.
 */
package com.weldarix.qianfengapp.activity.charity.phonebind;

import android.content.Intent;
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
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.presenter.charitymodule.CharityLoginPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.LoginPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneNumberActivity extends BaseActivity implements IBaseView {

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
    // 获取验证码计时器
    private TimeCount timeCount;
    // 手机号
    String phone = "";
    // 验证码
    String code = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer write to the buttons of a destroyed activity; the
        // null check covers teardown before initData ran.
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
        // 界面设置相关
        ActivityUtil.setCustomActionBarLeftAndRight(this, "找回密码", false, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // 手机输入框焦点变化事件绑定
        phone_number_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    phone_edit_text.setElevation(8f);
                    phone_number_et.setTextColor(Color.parseColor("#000000"));
                } else {
                    phone_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    phone_edit_text.setElevation(0f);
                    phone_number_et.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });

        // 验证码输入框焦点变化事件绑定
        ems_code_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ems_edit_text.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    ems_edit_text.setElevation(8f);
                    ems_code_edit_text.setTextColor(Color.parseColor("#000000"));
                } else {
                    ems_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    ems_edit_text.setElevation(0f);
                    ems_code_edit_text.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });

        // 手机输入框输入过程中的事件监听
        phone_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; exactly 11 characters turns the send button green and
                // clickable, while 10 or 12 disable it. Only the length is checked here, the
                // leading-1 and digit check happens in doSendEms.
                if(s.length() == 11) {
                    ems_send_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    ems_send_btn.setClickable(true);
                } else {
                    ems_send_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    ems_send_btn.setClickable(false);
                }
            }
        });

        // 登录验证码输入框输入过程中的事件监听
        ems_code_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters enables the confirm button; any other length disables it
                // again.
                if (s.length() == 6) {
                    login_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    login_btn.setClickable(true);
                } else {
                    login_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    login_btn.setClickable(false);
                }
            }
        });

        // 发送验证码按钮绑定事件
        ems_send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked again on click; with 11 characters the request is sent and
                // the countdown started in the same click.
                if (phone_number_et.getText().toString().length() != 11) {
                    ToastUtils.show("手机号格式不对");
                } else {
                    doSendEms(phone_number_et.getText().toString());
                    timeCount.start();  //开始计时
                }
            }
        });

        // 登录按钮绑定事件
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lengths are checked again before the request; a fresh presenter is created
                // on each click and receives the tag plus phone and code as its string arguments.
                if (phone_number_et.getText().toString().length() == 11
                        && ems_code_edit_text.getText().toString().length() == 6) {
                    // 校验手机号是否已绑定账号
                    CharityLoginPresenter presenter = new CharityLoginPresenter(getDisposables(),
                            new String[]{"HAS_PHONE_NUMBER_BIND_TO_CHARITY",
                                    phone_number_et.getText().toString(),
                                    ems_code_edit_text.getText().toString()});
                    // Attaching this activity routes the presenter's result to onSuccess below.
                    presenter.attachView(BindPhoneNumberActivity.this);
                    presenter.transferData();
                } else {
                    ToastUtils.show("手机号或验证码格式不对");
                }
            }
        });

        // 初始化设定两个按钮的可用性
        ems_send_btn.setClickable(false);
        login_btn.setClickable(false);
    }

    // 发送验证码请求
    private void doSendEms(String phone) {
        // Rejects null or wrong-length input so that isPhoneNumber always has a first character to
        // read.
        if (phone == null || phone.length() != 11) {
            return;
        }
        // Any exception while building or sending the request shows the same input error toast as
        // a number that fails isPhoneNumber.
        try {
            if(isPhoneNumber(phone)) {
                LoginPresenter presenter = new LoginPresenter(getDisposables(),
                        new String[]{"SEND_EMS", phone});
                presenter.attachView(BindPhoneNumberActivity.this);
                presenter.transferData();
            } else {
                Toast.makeText(this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            Toast.makeText(this, "手机输入不正确,请确认", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 验证码倒计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ems_send_btn.setBackground(getDrawable(R.drawable.not_click_button_half_rad));
            // 设置按钮为禁用
            ems_send_btn.setClickable(false);
            // Shows the whole seconds left by integer division, e.g. 59400 ms gives 59; each tick
            // also keeps the button disabled and grey.
            ems_send_btn.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // After the full span the button regains its label and clickability, with the
            // change_dialog_btn background rather than the green one the text watcher sets.
            ems_send_btn.setText("获取验证码");
            ems_send_btn.setClickable(true);
            ems_send_btn.setBackground(getDrawable(R.drawable.change_dialog_btn));
        }

    }
    // 验证手机输入框
    private boolean isPhoneNumber(String phone) {
        // Accepts a string only if it starts with '1' and every later character is an ASCII digit:
        // 12345678901 passes, 22345678901 and 1234567890a fail. Length is not checked here, and an
        // empty string would throw at charAt(0), which doSendEms prevents.
        if (phone.charAt(0) != '1') {
            return false;
        }

        int i = 1;

        for (; i < phone.length(); i++) {
            if (phone.charAt(i) < '0' || phone.charAt(i) > '9') {
                return false;
            }

        }

        return true;
    }

    /**
     * 组件初始化
     */
    @Override
    public void initData() {
        // 60000 ms in total with a tick each 1000 ms, so the send button label counts down in
        // seconds from about 60 before onFinish.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void onSuccess(Object object) {
        // Only a HashMap keyed by request tag is handled; the value under
        // HAS_PHONE_NUMBER_BIND_TO_CHARITY is read as a JSON string.
        if (object instanceof HashMap) {
            HashMap result = (HashMap) object;
            if (result.containsKey("HAS_PHONE_NUMBER_BIND_TO_CHARITY")) {
                String json_string = (String) result.get("HAS_PHONE_NUMBER_BIND_TO_CHARITY");
                try {
                    JSONObject jo = new JSONObject(json_string);
                    // getString throws JSONException when either key is missing; that is only
                    // logged and no toast appears.
                    String isOk = jo.getString("isOk");
                    String isBindCharityUser = jo.getString("isBindCharityUser");
                    // Both flags are compared as the text "true": isOk not true means the code did
                    // not match, isOk true with isBindCharityUser not true means no bound account,
                    // and only both true opens ChangePasswordActivity.
                    if (isOk.equals("true")) {
                        if (isBindCharityUser.equals("true")) {
                            Intent intent = new Intent(this, ChangePasswordActivity.class);
                            // Phone and code are read again from the inputs at this point, so
                            // whatever the fields hold when the result arrives is passed on.
                            intent.putExtra("phoneNumber", phone_number_et.getText().toString());
                            intent.putExtra("code", ems_code_edit_text.getText().toString());
                            startActivity(intent);
                        } else {
                            ToastUtils.show("该手机号未绑定任何实验生账号");
                        }
                    } else {
                        ToastUtils.show("手机号验证码不匹配,请重新输入.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public int getContentViewId() {
        // Layout for this screen; its ids must match those named in the @BindView annotations
        // above.
        return R.layout.activity_bind_phone_number;
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Left empty, like the other presenter callbacks below, so failures, loading states and
     * network errors show nothing on this screen.
     */
    @Override
    public void onFailed(String str) {

    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void hideLoading(String str) {

    }

    @Override
    public void onNetWorkError() {

    }


}
