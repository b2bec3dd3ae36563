/*
 * Shows two buttons for picking the student or teacher role, records the choice in a static
 * application field, and moves on to the welcome page. onCreate reads a previously saved identity
 * from shared preferences and logs it. getContentViewId names the layout and initViews wires the
 * buttons. Back presses go through a counter and a main-looper handler, so that only a second
 * press within two seconds closes the app. onFailed reacts to 401 errors by sending a WeChat OAuth
 * code request, or by closing all activities and reopening the welcome page.
 */
package com.weldarix.qianfengapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import me.jessyan.autosize.internal.CustomAdapt;

public class ChooseIdentityActivity extends BaseActivity implements CustomAdapt, IBaseView {

    private static final String TAG = "ChooseIdentityActivity";

    @BindView(R.id.choose_student_btn)
    Button choose_student_btn;
    @BindView(R.id.choose_teacher_btn)
    Button choose_teacher_btn;

    /**
     * Cycles through 0, 1 and 2 in exit(); the handler resets it to 0 two seconds after a first
     * press.
     */
    private int exitCount = 0;

    /**
     * The saved identity from preferences, or null when none was stored; in this class it is only
     * logged.
     */
    private String identity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取已保存的数据
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editor = sharedPreferences.edit();

        identity = sharedPreferences.getString("choose_identity_key", null);
        LoggerHelper.i(TAG, "identity = " + identity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // Example: from 0 a press gives 1 and shows the toast; a second press before the reset
        // gives 2 and exits. If the 2-second message fires first, the count is back to 0 and the
        // next press shows the toast again.
        exitCount = (exitCount + 1) % 3;
        if (exitCount < 2) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            // Message 101 is the reset signal the handler below acts on.
            mHandlerMyCourseActivity.sendEmptyMessageDelayed(101, 2000);
        } else {
            LoggerHelper.i(TAG, "退出程序");

            // 结束整个app
            ActivitySetUtil.sActivitySetUtil.exitApp();
        }
    }

    /**
     * Bound to the application's main looper, so the reset runs on the UI thread that also runs
     * exit().
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 101:
                    exitCount = 0;
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AutoSize scales the layout so that the screen height equals
        // 640 dp.
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_identity_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBar(this, "身份登录", R.color.text_green_color, R.color.white);

        choose_student_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role is passed on through this static field; the intent itself carries no
                // extra.
                BaseFrameworkApplication.btnRoleClick = "choose_student";

                Intent intent = new Intent(ChooseIdentityActivity.this, WelcomePageActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back on the
                // welcome page does not return here.
                finish();
            }
        });

        choose_teacher_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseFrameworkApplication.btnRoleClick = "choose_teacher";

                Intent intent = new Intent(ChooseIdentityActivity.this, WelcomePageActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String msg) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        // Any message that contains 401 as a substring counts as a token failure.
        if (msg.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();

            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);

            } else {
                // 关闭所有页面
                ActivitySetUtil mActivitiesSetUtil = ActivitySetUtil.getInstance();
                // Tracked activities are closed before the welcome page opens with viewPagerNum
                // set to 3.
                mActivitiesSetUtil.finishAllActivity();

                Intent intent = new Intent(this, WelcomePageActivity.class);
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
    public void showToast(String msg) {

    }
}
