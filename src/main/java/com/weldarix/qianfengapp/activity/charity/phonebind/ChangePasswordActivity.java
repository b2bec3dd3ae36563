/*
 * Collects a new password twice and submits it as a "CHANGE_PASSWORD" request through
 * CharityLoginPresenter, together with the phone number and code from the launching intent. Focus
 * listeners restyle each input row. Text watchers on both fields keep the submit button clickable
 * only while the two entries are non-empty and equal. The click handler checks equality again,
 * then the format rule, before sending. The result comes back through the IBaseView callback
 * onSuccess, which on success finishes every activity and opens WelcomePageActivity.
 */
package com.weldarix.qianfengapp.activity.charity.phonebind;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.HintDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.presenter.charitymodule.CharityLoginPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码的Activity.
 */
public class ChangePasswordActivity extends BaseActivity implements IBaseView{

    /**
     * Filled from the intent extras in initData and forwarded to the request without any check, so
     * a missing extra leaves the value null.
     */
    String phoneNumber = "";
    String code = "";

    /**
     * Both inputs hold the new password. The value sent is taken from repeat_password_et, which
     * the click handler has already compared with this field.
     */
    @BindView(R.id.old_password_et)
    EditText old_password_et;
    @BindView(R.id.repeat_password_et)
    EditText repeat_password_et;
    @BindView(R.id.old_password_edit_relative)
    RelativeLayout old_password_edit_relative;
    @BindView(R.id.repeat_edit_relative)
    RelativeLayout repeat_edit_relative;
    @BindView(R.id.login_btn)
    Button login_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ActivityUtil.setCustomActionBarLeftAndRight(ChangePasswordActivity.this, "修改密码", false, null);

        QMUIStatusBarHelper.setStatusBarLightMode(ChangePasswordActivity.this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {

        // A focused row gets the highlighted drawable, elevation 8 and black text. Losing focus
        // restores the plain drawable, elevation 0 and grey #BFBFBF text. The repeat row below
        // gets the same rule.
        old_password_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    old_password_edit_relative.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    old_password_edit_relative.setElevation(8);
                    old_password_et.setTextColor(Color.parseColor("#000000"));
                }else {
                    old_password_edit_relative.setBackgroundResource(R.drawable.shape_phone_area);
                    old_password_edit_relative.setElevation(0);
                    old_password_et.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });

        repeat_password_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    repeat_edit_relative.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    repeat_edit_relative.setElevation(8);
                    repeat_password_et.setTextColor(Color.parseColor("#000000"));
                }else {
                    repeat_edit_relative.setBackgroundResource(R.drawable.shape_phone_area);
                    repeat_edit_relative.setElevation(0);
                    repeat_password_et.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });

        old_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Compares with the other field's current text, so the rule holds whichever field is
            // edited last. Typing "Ab1" into both enables the button, and adding "2" to either one
            // disables it again. An empty field always disables it, even when the other field is
            // empty too.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>0 && editable.toString().equals(repeat_password_et.getText().toString())){
                    login_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    login_btn.setClickable(true);
                }else {
                    login_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    login_btn.setClickable(false);
                }
            }
        });

        repeat_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the first watcher with the fields swapped. Both are needed because a
                // watcher fires only for edits to its own field.
                if (editable.length()>0  && editable.toString().equals(old_password_et.getText().toString())){
                    login_btn.setBackgroundResource(R.drawable.green_button_click_not_click);
                    login_btn.setClickable(true);
                }else {
                    login_btn.setBackgroundResource(R.drawable.not_click_button_half_rad);
                    login_btn.setClickable(false);
                }
            }
        });
    }

    @Override
    public void initData() {

        phoneNumber = getIntent().getStringExtra("phoneNumber");
        code = getIntent().getStringExtra("code");
    }

    @Override
    public void initOnClickListener() {

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mismatch is checked first, then format. The pattern accepts 8 to 14 ASCII
                // letters or digits with at least one digit, one lowercase and one uppercase
                // letter. So "Abcdefg1" passes, while "abcdefg1" (no uppercase) and "Abcdef1!" (a
                // symbol) are rejected.
                if (!old_password_et.getText().toString().equals(repeat_password_et.getText().toString())){
                    ToastUtils.show("密码输入不一致");
                }else if (!Pattern.matches("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])[a-zA-Z0-9]{8,14}$", old_password_et.getText().toString())){
                    ToastUtils.show("密码输入不符合要求");
                }else {
                    // Argument order is action tag, phone number, code, new password.
                    CharityLoginPresenter presenter = new CharityLoginPresenter(getDisposables(),new String[]{"CHANGE_PASSWORD",phoneNumber,code,repeat_password_et.getText().toString()});
                    presenter.attachView(ChangePasswordActivity.this);
                    presenter.transferData();
                }
            }
        });
        // setOnClickListener makes a view clickable, so clicking is switched off again here. The
        // text watchers turn it back on once both fields match.
        login_btn.setClickable(false);
    }

    @Override
    public void onSuccess(Object o) {

        // Only a HashMap holding a "CHANGE_PASSWORD" JSON string is handled. Success requires
        // errorCode "0" and isChanged "true", both compared as strings. A missing key throws
        // JSONException, which is printed and reported with the failure toast.
        if (o instanceof HashMap){
            HashMap hashMap = (HashMap) o;
            if (hashMap.containsKey("CHANGE_PASSWORD")) {
                String changePassword = (String) hashMap.get("CHANGE_PASSWORD");

                JSONObject result = null;
                try {
                    result = new JSONObject(changePassword);
                    String errorCode = result.getString("errorCode");
                    String isChanged = result.getString("isChanged");
                    // The dialog is shown, and then finishAllActivity and startActivity run
                    // straight away. WelcomePageActivity receives viewPagerNum 3 as an extra.
                    if (errorCode.equals("0") && isChanged.equals("true")){
                        new HintDialog.Builder(ChangePasswordActivity.this)
                                .setIcon(HintDialog.ICON_FINISH)
                                .setMessage("修改成功！")
                                .show();
                        ActivitySetUtil.getInstance().finishAllActivity();
                        Intent intent = new Intent(this, WelcomePageActivity.class);
                        intent.putExtra("viewPagerNum",3);
                        startActivity(intent);
                    }else {
                        // Any other pair ends here, for example errorCode "0" with isChanged
                        // "false".
                        ToastUtils.show("修改失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("修改失败");
                }
            }
        }
    }

    /**
     * Network errors, failures and loading or toast requests from the presenter are ignored here,
     * so a failed request shows nothing and leaves the button as it was.
     */
    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(String message) {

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
