/*
 * Settings screen that turns taps on its rows into actions: opening the about page, clearing
 * cached audio files, opening the system app-details page, routing to account cancellation,
 * showing two web pages, and logging out. onCreate opens the identity and login-info preference
 * files and keeps an editor for each, and only the logout confirmation writes through them. The
 * @BindView fields are filled through ButterKnife. initOnClickListener registers this activity as
 * the click listener for seven views, and onClick dispatches on the tapped view's ID. Logout
 * clears the stored login state, commits it, finishes the tracked activities and starts the
 * welcome page.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.webview.X5WebViewActivity;
import com.hjq.permissions.XXPermissions;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.FileUtils;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.aboutApp.AboutXiaoYing;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class SettingActivity extends BaseActivity implements IBaseView {

    /**
     * Rows and text views looked up in the activity_setting layout by SettingActivity_ViewBinding;
     * each ID must exist there with the declared type or binding throws.
     */
    @BindView(R.id.clear_cache_LinearLayout)
    LinearLayout clear_cache_LinearLayout;
    @BindView(R.id.open_system_setting_LinearLayout)
    LinearLayout open_system_setting_LinearLayout;
    @BindView(R.id.about_xiaoying_LinearLayout)
    LinearLayout about_xiaoying_LinearLayout;
    @BindView(R.id.user_info_list_LinearLayout)
    LinearLayout user_info_list_LinearLayout;
    @BindView(R.id.share_info_list_LinearLayout)
    LinearLayout share_info_list_LinearLayout;
    @BindView(R.id.setting_arrow)
    TextView setting_arrow;
    @BindView(R.id.clear_cache_arrow)
    TextView clear_cache_arrow;
    @BindView(R.id.setting_logout)
    TextView setting_logout;
    @BindView(R.id.about_xiaoying_arrow)
    TextView about_xiaoying_arrow;
    @BindView(R.id.user_info_list_arrow)
    TextView user_info_list_arrow;
    @BindView(R.id.share_info_list_arrow)
    TextView share_info_list_arrow;
    @BindView(R.id.setting_account_cancel)
    TextView setting_account_cancel;
    private static final String TAG = "SettingActivity";
    /**
     * Opened in onCreate; the editors are kept in fields so the logout dialog's confirm handler
     * can write through them later.
     */
    private SharedPreferences sharedPreferencesForChooseIdentity;
    private SharedPreferences.Editor editorForChooseIdentity;
    private SharedPreferences sharedPreferencesForUserInfo;
    private SharedPreferences.Editor editorForUserInfo;
    /**
     * Storage permissions checked before clearing the cache; any that are not yet granted are
     * requested instead of deleting anything.
     */
    private String[] needPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取保存身份的sharedpreference
        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit(); //获取保存preferences的编辑器
        //获取保存用户登录信息的preference
        sharedPreferencesForUserInfo = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editorForUserInfo = sharedPreferencesForUserInfo.edit();

    }

    /**
     * 绑定需要的各种view
     */
    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "设置", false, null);
    }

    /**
     * view的点击事件
     */
    @Override
    public void initOnClickListener() {
        // Only views registered here reach onClick; a row left out would silently do nothing when
        // tapped.
        clear_cache_LinearLayout.setOnClickListener(this);
        open_system_setting_LinearLayout.setOnClickListener(this);
        setting_account_cancel.setOnClickListener(this);
        setting_logout.setOnClickListener(this);
        about_xiaoying_LinearLayout.setOnClickListener(this);
        user_info_list_LinearLayout.setOnClickListener(this);
        share_info_list_LinearLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_xiaoying_LinearLayout:
                Intent intent = new Intent(SettingActivity.this, AboutXiaoYing.class);
                startActivity(intent);
                break;
            case R.id.clear_cache_LinearLayout:
                // checkPermissionBoolean yields the entries of needPermissions still to be asked
                // for. If both are granted, the array is empty and deletion runs at once. If
                // either is missing, the user is asked and nothing is deleted on this tap, so a
                // second tap is needed after granting.
                ArrayList<String> waitForAskPermissions = PermissionHelper.checkPermissionBoolean(needPermissions);
                String[] needAskPermissionArray = waitForAskPermissions.toArray(new String[waitForAskPermissions.size()]);
                if (needAskPermissionArray.length > 0) {
                    PermissionHelper.askPermission(getResources().getString(R.string.storage_permission_explain), SettingActivity.this, needAskPermissionArray);
                } else {  //如果已经有了权限
                    try {
                        // Only .amr and .mp3 files directly accepted by the filter are removed
                        // from <external storage>/weldarix/. Directories fail isFile, so they are
                        // never passed as matches. The success toast shows whenever no exception
                        // escapes, even if nothing matched.
                        FileUtils.deleteFilesInDirWithFilter(Environment.getExternalStorageDirectory() + "/weldarix/", new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                // exists() skips a path removed in the meantime; the suffix match
                                // is case-sensitive, so song.MP3 is kept while song.mp3 is
                                // deleted.
                                return pathname.exists() && pathname.isFile() && (pathname.getName().endsWith(".amr") || pathname.getName().endsWith(".mp3"));
                            }
                        });
                        Toast.makeText(SettingActivity.this, "缓存清除成功！", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // Any exception from the deletion lands here, so the user sees the failure
                        // toast instead of the success toast.
                        Toast.makeText(SettingActivity.this, "缓存清除失败！", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            case R.id.open_system_setting_LinearLayout:
                // Opens the system details page for this app, where the user can change
                // permissions by hand.
                XXPermissions.startApplicationDetails(this);
                break;
            case R.id.setting_account_cancel:
                //注销账号控件值
                ARouter.getInstance().build(StaticARouterPath.ACCOUNT_CANCEL_ACTIVITY).navigation();
                break;
            // The dialog ignores touches outside it but can still be cancelled with back; only the
            // positive button changes any state.
            case R.id.setting_logout:
                //登出操作
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.login_out_account))
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(true)
                        .setPositive(getString(R.string.affirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // LoginManager's record is cleared first, then the identity;
                                // putString with null removes the key under the SharedPreferences
                                // contract.
                                LoginManager.clearLoginInfo();
                                editorForChooseIdentity.putString("choose_identity_key", null);
                                // commit writes synchronously, so the identity removal is on disk
                                // before the activity stack is finished below.
                                editorForChooseIdentity.commit();
                                // All three flags are reset together in user_info_login_module, so
                                // no role stays marked as logged in.
                                editorForUserInfo.putBoolean("isLogin", false);
                                editorForUserInfo.putBoolean("teacher", false);
                                editorForUserInfo.putBoolean("student", false);
                                editorForUserInfo.commit();

                                // The tracked activities are finished through ActivitySetUtil
                                // before the welcome page is started with the extra viewPagerNum
                                // set to 3.
                                ActivitySetUtil.getInstance().finishAllActivity();
                                Intent intent = new Intent(SettingActivity.this, WelcomePageActivity.class);
                                intent.putExtra("viewPagerNum", 3);
                                startActivity(intent);
                            }
                        })
                        .setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                            // Empty handler: declining leaves all login state untouched.
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .create()
                        .show(getSupportFragmentManager());
                break;
            case R.id.share_info_list_LinearLayout:
                // Opens the page in the web view activity with an empty title; if launching
                // throws, the trace is printed and the current activity is finished through
                // ActivitySetUtil.
                try {
                    loadUrl("https://app.example/share_info_list", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
                break;
            case R.id.user_info_list_LinearLayout:
                try {
                    // Same handling as the share list row, with its own page.
                    loadUrl("https://app.example/user_info_list", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
                break;
        }
    }


    /**
     * One launch path for both list rows, so the title argument and activity stay consistent
     * between them.
     */
    private void loadUrl(String url, String anotherTitle) {
        X5WebViewActivity.loadUrl(this, url, anotherTitle);
    }

    /**
     * 初始化图标字体
     */
    @Override
    public void initIconFont() {
        // Only the five arrow views get the icon font; setting_logout and setting_account_cancel
        // keep the typeface from the layout.
        clear_cache_arrow.setTypeface(IconFontConfig.iconfont);
        setting_arrow.setTypeface(IconFontConfig.iconfont);
        about_xiaoying_arrow.setTypeface(IconFontConfig.iconfont);
        user_info_list_arrow.setTypeface(IconFontConfig.iconfont);
        share_info_list_arrow.setTypeface(IconFontConfig.iconfont);
    }


    /**
     * The IBaseView callbacks are empty because this activity creates no presenter itself.
     */
    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(String msg) {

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
        // Layout resource that must hold every view ID bound above.
        return R.layout.activity_setting;
    }
}
