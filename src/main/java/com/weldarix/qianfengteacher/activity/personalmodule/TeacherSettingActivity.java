/*
 * Settings screen for a teacher. One click handler routes to account cancellation, logout, cache
 * clearing, an about page and two web pages. Logout clears the login info and preferences in
 * "choose_identity_file", "choose_course_file" and "user_info_login_module", opens the app's
 * welcome page by class name and finishes the tracked activities. Cache clearing first checks
 * storage permissions and deletes .amr and .mp3 files only when none are denied. Every IBaseView
 * callback here is empty, so the screen acts on no presenter results.
 */
package com.weldarix.qianfengteacher.activity.personalmodule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.webview.X5WebViewActivity;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.FileUtils;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class TeacherSettingActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    LinearLayout teacher_clear_cache_linear_layout;

    LinearLayout about_linear_layout;

    TextView teacher_account_cancel_textview;

    TextView teacher_logout_textview;

    TextView teacher_clear_cache_right_arrow;

    TextView about_right_arrow;

    LinearLayout user_info_list_linear_layout;

    LinearLayout share_info_list_linear_layout;

    TextView user_info_list_arrow;

    TextView share_info_list_arrow;

    Context mContext;

    /**
     * The two editors are created once in initViews and reused by the logout dialog, so initViews
     * must have run before a logout is confirmed.
     */
    private SharedPreferences sharedPreferencesForChooseCourse;
    private SharedPreferences sharedPreferencesForChooseIdentity;
    private SharedPreferences.Editor editorForChooseIdentity;
    private SharedPreferences.Editor editorForChooseCourse;


    public int getContentViewId() {
        return R.layout.teacher_setting_activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ARouter is initialized with the application before inject, and before the navigation
        // calls in onClick that use ARouter.getInstance().
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);
    }


    public void initViews() {

        teacher_clear_cache_linear_layout = findViewById(R.id.clear_cache_LinearLayout);
        about_linear_layout = findViewById(R.id.about_LinearLayout);
        teacher_account_cancel_textview = findViewById(R.id.teacher_setting_account_cancel);
        teacher_logout_textview = findViewById(R.id.teacher_setting_logout);
        teacher_clear_cache_right_arrow = findViewById(R.id.teacher_clear_cache_right_arrow);
        about_right_arrow = findViewById(R.id.about_right_arrow);

        user_info_list_linear_layout = findViewById(R.id.user_info_list_LinearLayout);
        share_info_list_linear_layout = findViewById(R.id.share_info_list_LinearLayout);

        user_info_list_arrow = findViewById(R.id.user_info_list_arrow);
        share_info_list_arrow = findViewById(R.id.share_info_list_arrow);

        //身份选择参数
        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();

        //课程选择参数
        sharedPreferencesForChooseCourse = SharedPreferencesUtils.getInstance().initPreferences("choose_course_file");
        editorForChooseCourse = sharedPreferencesForChooseCourse.edit();

        //初始化顶部栏
        ActivityUtil.setCustomActionBarLeftAndRight(TeacherSettingActivity.this, "设置", false, null);
    }

    public void initData() {

    }

    public void initOnClickListener() {
        teacher_logout_textview.setOnClickListener(this);
        teacher_account_cancel_textview.setOnClickListener(this);
        teacher_clear_cache_linear_layout.setOnClickListener(this);
        about_linear_layout.setOnClickListener(this);
        user_info_list_linear_layout.setOnClickListener(this);
        share_info_list_linear_layout.setOnClickListener(this);
    }

    public void initIconFont() {
        //设置字体图标
        teacher_clear_cache_right_arrow.setTypeface(IconFontConfig.iconfont);
        about_right_arrow.setTypeface(IconFontConfig.iconfont);
        user_info_list_arrow.setTypeface(IconFontConfig.iconfont);
        share_info_list_arrow.setTypeface(IconFontConfig.iconfont);
    }

    /**
     * The storage permissions checked before cache clearing; any that are not yet granted block
     * the deletion.
     */
    private String[] needPermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public void onClick(View v) {
        if (v.getId() == R.id.teacher_setting_account_cancel) {
            ARouter.getInstance().build(StaticARouterPath.ACCOUNT_CANCEL_ACTIVITY).navigation();
        } else if (v.getId() == R.id.teacher_setting_logout) {

            // Back can cancel the dialog but an outside touch cannot; the negative listener is
            // empty, so that button just closes the dialog.
            new CircleDialog.Builder()
                    .setTitle(getString(R.string.login_out_account))
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(true)
                    .setPositive(getString(R.string.affirm), new View.OnClickListener() {
                        public void onClick(View v) {

                            //用户注销登录
                            LoginManager.clearLoginInfo();

                            //删除身份选择参数
                            editorForChooseIdentity.putString("choose_identity_key", null);
                            // Putting null for a key removes it, so the stored identity choice is
                            // dropped.
                            editorForChooseIdentity.commit();
                            //删除选择课程参数
                            editorForChooseCourse.clear();
                            editorForChooseCourse.putBoolean("isLogin", false);
                            editorForChooseCourse.commit();

                            try {
                                //修改登录参数
                                SharedPreferences spUtilForLogin = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                                SharedPreferences.Editor editorForLogin = spUtilForLogin.edit();

                                // All three flags are reset together, so afterwards the login file
                                // records neither a logged-in state nor a role.
                                editorForLogin.putBoolean("isLogin", false);
                                editorForLogin.putBoolean("teacher", false);
                                editorForLogin.putBoolean("student", false);

                                editorForLogin.commit(); //提交修改

                                // The welcome page is loaded by name from another package. If the
                                // class is absent, the ClassNotFoundException is only printed; the
                                // preferences are already cleared, but the user stays on this
                                // screen.
                                Intent intent = new Intent(TeacherSettingActivity.this, Class.forName("com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity"));

                                startActivity(intent);
                                // The welcome page is started first, then ActivitySetUtil is asked
                                // to finish all the activities it tracks.
                                ActivitySetUtil.getInstance().finishAllActivity();


                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }

                        }

                    })
                    .setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .create()
                    .show(getSupportFragmentManager());


        } else if (v.getId() == R.id.clear_cache_LinearLayout) {

            // Each entry in the returned list is treated as a denied permission. Any entry means
            // the user is asked instead and nothing is deleted on this click, so another tap is
            // needed once access is granted.
            ArrayList<String> deniedList = PermissionHelper.checkPermissionBoolean(needPermissions);
            String[] deniedPermissions = deniedList.toArray(new String[deniedList.size()]);
            if (deniedPermissions.length > 0) {
                PermissionHelper.askPermission(getResources().getString(R.string.storage_permission_explain), TeacherSettingActivity.this, deniedPermissions);
            } else {
                //删除详细过滤的文件列表
                try {
                    // Only files ending in .amr or .mp3 under "weldarix" on external storage match
                    // the filter. Any exception from the deletion shows the failure toast instead
                    // of the success one.
                    FileUtils.deleteFilesInDirWithFilter(Environment.getExternalStorageDirectory() + "/weldarix/",
                            new FileFilter() {
                                @Override
                                public boolean accept(File file) {
                                    // isFile rejects directories, and the suffix match is
                                    // case-sensitive, so a file named "a.MP3" is kept.
                                    if (file.exists() && file.isFile() && (file.getName().endsWith(".amr") || file.getName().endsWith(".mp3"))) {
                                        return true;
                                    }
                                    return false;
                                }
                            });
                    Toast.makeText(TeacherSettingActivity.this, "缓存清除成功！", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(TeacherSettingActivity.this, "缓存清除失败！", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (v.getId() == R.id.about_LinearLayout) {

            ARouter.getInstance().build(StaticARouterPath.ABOUT_ACTIVITY).navigation();

        } else if (v.getId() == R.id.user_info_list_LinearLayout) {

            try {
                // The URL is opened with an empty header string. On any exception the stack trace
                // is printed and ActivitySetUtil finishes the current activity.
                loadUrl("https://teacher-app.example/user-info-list", "");
            } catch (Exception e) {
                e.printStackTrace();
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }

        } else if (v.getId() == R.id.share_info_list_LinearLayout) {


            try {
                loadUrl("https://teacher-app.example/share-info-list", "");
            } catch (Exception e) {
                e.printStackTrace();
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }

        }

    }

    /**
     * Delegates to X5WebViewActivity.loadUrl, with this activity as the launching context.
     */
    private void loadUrl(String url, String headStr) {
        //加载指定URL
        X5WebViewActivity.loadUrl(this, url, headStr);
    }

    /**
     * This screen starts no presenter, so the result callbacks have nothing to handle.
     */
    public void onSuccess(Object result) {

    }

    public void onFailed(String msg) {

    }

    public void onComplete() {

    }

    public void onNetWorkError() {

    }

    public void showLoading(String msg) {

    }

    public void hideLoading(String msg) {

    }

    /**
     * Unlike the scan screen, this showToast displays nothing.
     */
    public void showToast(String msg) {

    }
}
