/*
 * Decides where the app goes at launch. On the first run it deletes every file in the app's
 * shared_prefs directory and then records in the clear_sp store that this was done. If the login
 * store holds isLogin = true, it waits one second on a separate thread and opens
 * WelcomePageActivity. Otherwise it shows a privacy dialog that cannot be dismissed: agreeing
 * opens the same page, and refusing twice closes every activity. The splash finishes itself
 * whenever it hands off to WelcomePageActivity.
 */
package com.weldarix.qianfengapp.activity.startApp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import com.example.base.webview.X5WebViewActivity;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.PrivacyMessageDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.ui.user_defined.MyClickSpan;
import com.example.base.utils.FullScreenUtils;

import java.io.File;

public class SplashActivity extends BaseActivity {

    /**
     * Login-module store; only isLogin is read from it here.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Marker store recording that the one-time wipe of shared_prefs has already run.
     */
    private SharedPreferences clearSharedPreferences;
    private SharedPreferences.Editor clearEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        FullScreenUtils.fullScreen(this);

        // 首次启动时清空所有 SharedPreferences 文件
        clearSharedPreferences = getSharedPreferences("clear_sp", MODE_PRIVATE);
        // Defaults to false, so a fresh install or a store removed by the wipe makes the wipe run.
        boolean isFirstClearSP = clearSharedPreferences.getBoolean("isFirstClearSP", false);
        if (!isFirstClearSP) {
            // The shared_prefs directory is the parent of the files directory plus
            // "/shared_prefs", where every SharedPreferences XML file of the app lives.
            File fileDir = new File(getFilesDir().getParent() + "/shared_prefs");
            if (fileDir.exists()) {
                File[] files = fileDir.listFiles();
                // This also deletes the clear_sp file itself; the commit below writes the flag
                // back afterwards, so the marker survives only because it is written after the
                // loop.
                for (File f : files) {
                    f.delete();
                }
            }
            clearEditor = clearSharedPreferences.edit();
            clearEditor.putBoolean("isFirstClearSP", true);
            // commit writes synchronously, so the flag is on disk before the login store is read.
            clearEditor.commit();
        }

        // Read after the wipe, so on a first run isLogin is always false and the privacy dialog is
        // shown.
        sharedPreferences = getSharedPreferences("user_info_login_module", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        boolean isLogin = sharedPreferences.getBoolean("isLogin", false);
        if (isLogin) {
            // The one-second sleep runs off the main thread, so the splash layout stays responsive
            // while it waits.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        Intent loginIntent = new Intent(SplashActivity.this, WelcomePageActivity.class);
                        startActivity(loginIntent);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            showPrivacyDialog().show();
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {

    }

    /**
     * Opens the given page in the X5 web view screen with the given title bar text.
     */
    private void loadUrl(String url, String title) {
        X5WebViewActivity.loadUrl(SplashActivity.this, url, title);
    }

    /**
     * 创建隐私政策提示Dialog
     */
    private BaseDialog showPrivacyDialog() {
        // The character offsets used by the two spans below index into this exact text, so any
        // edit before them must update those offsets.
        SpannableString spannableString = new SpannableString("欢迎您使用牛劲小英APP，请您阅读并理解用户协议和隐私政策：\n" +
                "1.为了您学习以及缓存相关文件，我们会申请存储权限\n" +
                "2.为了您正常学习音频模块，我们在学习相应模块时会申请麦克风权限进行录音\n" +
                "3.为了您可以方便修改个人信息，我们会申请相机和相册权限\n" +
                "登录即表示您同意用户协议和隐私政策");
        MyClickSpan agreementClickSpan = new MyClickSpan(this, Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("http://www.edu-app.example/njxyyhxy", "用户协议");
            }
        };
        // Offsets 20 to 24 cover the four characters of the user-agreement phrase in the first
        // sentence, for example 用 at index 20 through 议 at index 23.
        spannableString.setSpan(agreementClickSpan, 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        MyClickSpan privacyPolicyClickSpan = new MyClickSpan(this, Color.parseColor("#0FB371"), false) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                loadUrl("http://edu-app.example/njxyysxy", "隐私政策");
            }
        };
        // Offsets 25 to 29 cover the four characters of the privacy-policy phrase right after 和 at
        // index 24.
        spannableString.setSpan(privacyPolicyClickSpan, 25, 29, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Both cancel paths are turned off, so the user can only leave through one of the two
        // buttons.
        BaseDialog dialog = new PrivacyMessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(spannableString)
                .setConfirm("同意并继续")
                .setCancel("不同意")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(new PrivacyMessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        Intent loginIntent = new Intent(SplashActivity.this, WelcomePageActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }

                    // Refusing does not close the app at once; it shows a second dialog that
                    // offers agreement again or exit.
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        BaseDialog notConsentDialog = new PrivacyMessageDialog.Builder(SplashActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("若您不同意本隐私政策，很遗憾将无法使用牛劲小英APP")
                                .setConfirm("同意并继续")
                                .setCancel("退出")
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setListener(new PrivacyMessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        Intent loginIntent = new Intent(SplashActivity.this, WelcomePageActivity.class);
                                        startActivity(loginIntent);
                                        finish();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        // Exit closes every activity tracked by ActivitySetUtil,
                                        // which ends the app's visible screens.
                                        ActivitySetUtil.getInstance().finishAllActivity();
                                    }
                                })
                                .create();
                        notConsentDialog.show();
                    }
                })
                .create();
        return dialog;
    }

}
