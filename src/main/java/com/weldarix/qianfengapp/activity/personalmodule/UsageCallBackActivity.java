/*
 * Feedback screen: the user picks a problem type from a spinner, enters a contact and a message,
 * and submits them through PersonalCenterPresenter. onCreate resolves the user name and ID from
 * intent extras, falling back to the login-info preferences. On send, the contact is checked first
 * and then the message length. Only when both pass is a new presenter created, attached to this
 * activity and started. onSuccess and onFailed handle the outcome: a result holding sendFeedBack
 * closes the screen, and a failure containing 401 either restarts WeChat authorization or logs the
 * user out to the welcome page.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.VerifyUtils;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * @Title: UsageCallBackActivity
 * @Description: 使用反馈和意见反馈的共同页面
 */
public class UsageCallBackActivity extends BaseActivity implements IBaseView {

    /**
     * Views looked up by UsageCallBackActivity_ViewBinding; the spinner shows problemList, and
     * drop_down_textciew displays an icon-font glyph.
     */
    @BindView(R.id.send_feed_back)
    Button send_feed_back;
    @BindView(R.id.type_choose_spiner)
    AppCompatSpinner type_choose_spiner; //下拉列表
    @BindView(R.id.feed_back_content)
    EditText feed_back_content;
    @BindView(R.id.contactContent)
    EditText contactContent;
    @BindView(R.id.drop_down_textciew)
    TextView drop_down_textciew;
    private ArrayAdapter<String> adapter;
    private static final String TAG = "UsageCallBackActivity";
    /**
     * Spinner entries; the listener maps the selected index straight into this array, so the
     * adapter and the listener must stay built from the same array.
     */
    private static final String[] problemList = {"充值问题", "账号问题", "内容问题", "界面问题", "其他"};
    /**
     * Sent as the feedback type; it keeps this initial value until the spinner listener reports a
     * selection.
     */
    private String type = "产品建议";
    private String content = "";
    private String contactMethod = "";

    /**
     * Resolved once in onCreate and read again at every send; may end up empty if neither the
     * extra nor the stored value is set.
     */
    private String useName;
    private String userID;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * 业务处理相关
     */
    private PersonalCenterPresenter personalCenterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        // The extra wins; a missing or empty extra falls back to the stored student value, which
        // defaults to an empty string.
        useName = getIntent().getStringExtra("user_name");
        if (useName == null || useName.equals("")) {
            useName = sharedPreferences.getString("user_student_name", "");
        }
        userID = getIntent().getStringExtra("user_id");
        if (userID == null || userID.equals("")) {
            userID = sharedPreferences.getString("user_student_id", "");
        }
    }

    /**
     * 绑定需要的各种view
     */
    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, getResources().getString(R.string.complaint_handling), false, null);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, problemList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 设置下拉列表的风格
        type_choose_spiner.setAdapter(adapter);
        // Selects the first entry before the listener is attached below.
        type_choose_spiner.setSelection(0, true);
        // 添加事件Spinner事件监听
        type_choose_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView,
                                       int position, long id) {
                // position indexes problemList directly, e.g. position 4 gives 其他.
                type = problemList[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * view的点击事件
     */
    @Override
    public void initOnClickListener() {
        send_feed_back.setOnClickListener(this);
    }

    /**
     * 初始化图标字体
     */
    @Override
    public void initIconFont() {
        drop_down_textciew.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_feed_back:
                contactMethod = contactContent.getText().toString();
                // An empty contact is allowed. A non-empty one must pass either the mobile-number
                // check or the email check, so abc is rejected and nothing is sent.
                if (!contactMethod.equals("") && !VerifyUtils.isMobileNO(contactMethod) &&
                        !VerifyUtils.checkEmail(contactMethod)) {
                    Toast.makeText(getApplicationContext(), "请输入正确的手机号或者邮箱", Toast.LENGTH_SHORT).show();
                    return;
                }
                content = feed_back_content.getText().toString();
                // Accepted lengths are 5 to 99 characters: a 4- or 100-character message shows the
                // limit toast and returns without sending.
                if (content.length() < 5 || content.length() >= 100) {
                    Toast.makeText(getApplicationContext(), "字数限制为5-100哦~", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    LoggerHelper.i(TAG,userID+":"+useName);
                    // A fresh presenter is built on each accepted tap, so tapping again sends
                    // again. The values go positionally in one String array after the FEED_BACK
                    // tag.
                    personalCenterPresenter = new PersonalCenterPresenter(getDisposables(),
                            new String[]{"FEED_BACK", contactMethod, content, type, userID, useName});
                    personalCenterPresenter.attachView(this);
                    personalCenterPresenter.transferData();
                }
                break;
        }
    }


    /**
     * 反馈成功之后的回调
     */
    @Override
    public void onSuccess(Object result) {
        // Only a result map holding sendFeedBack counts as success; any other map is ignored and
        // the screen stays open.
        if (((HashMap) result).containsKey("sendFeedBack")) {
            LoggerHelper.i(TAG, "sendFeedBack success");
            Toast.makeText(this.getApplicationContext(),"反馈成功",Toast.LENGTH_SHORT).show();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    @Override
    public void onFailed(String msg) {
        // Hidden first so the loading dialog does not stay over the toast or the welcome page.
        if(getLoadingDialog().isShowing()){
            getLoadingDialog().hide();
        }
        // Failures are classified by message text: any message containing 401 is treated as a
        // token problem, and everything else gets the generic toast.
        if (msg.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            //处理token异常
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                // WeChat logins request a new OAuth code instead of logging out, and the stored
                // flags stay untouched.
                WxApiUtils.sendOauthCodeRequest(UsageCallBackActivity.this);
            } else {
                // Other logins: tracked activities are finished, the three login flags are reset
                // and committed, and then the welcome page opens with viewPagerNum 3.
                ActivitySetUtil.getInstance().finishAllActivity();
                editor = sharedPreferences.edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(UsageCallBackActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_usage_call_back;
    }

    /**
     * Accessors for the resolved name and ID; since the send builds its array from these fields, a
     * change affects only later sends.
     */
    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
