/*
 * Runs the app's about screen: its rows open WelcomeWithoutLogin, the system app-details page, the
 * eye-care config and three web pages, reset the cached book list, and a seek bar sets window
 * brightness. initData starts a background version check that only toggles a new-version badge,
 * while tapping the check row repeats the request and passes the config JSON through a main-looper
 * Handler to an update dialog. The EventBus registration, held from onCreate to onDestroy, lets an
 * install event supply the downloaded file's URI to the package installer. The cache reset shows a
 * loading dialog that onSuccess or onFailed closes.
 */
package com.weldarix.qianfengapp.activity.aboutApp;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.base.webview.X5WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.permissions.XXPermissions;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.eyes.EyesConfigActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomeWithoutLogin;
import com.weldarix.qianfengapp.fragment.UpdateNewVersionDialog;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.InstallNewVersionAPKEvent;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xuexiang.xui.widget.picker.XSeekBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 这是关于小英的activity
 */
public class AboutXiaoYing extends BaseActivity implements IBaseView {


    private static final String TAG = "AboutXiaoYing";
    @BindView(R.id.back_to_prev)
    TextView back_to_prev;
    @BindView(R.id.check_new_version_area)
    LinearLayout check_new_version_area;
    @BindView(R.id.check_new_version_text_view_right_arrow)
    TextView check_new_version_text_view_right_arrow;
    @BindView(R.id.welcome_page_area)
    LinearLayout welcome_page_area;
    @BindView(R.id.welcome_page_text_view_right_arrow)
    TextView welcome_page_text_view_right_arrow;
    @BindView(R.id.delete_amr_cache)
    LinearLayout delete_amr_cache;
    @BindView(R.id.delete_amr_cache_text_view_right_arrow)
    TextView delete_amr_cache_text_view_right_arrow;
    @BindView(R.id.open_auto_area)
    LinearLayout open_auto_area;
    @BindView(R.id.open_auto_text_view_right_arrow)
    TextView open_auto_text_view_right_arrow;
    @BindView(R.id.eyeshield)
    LinearLayout eyeshield;
    @BindView(R.id.eyeshield_text_view_right_arrow)
    TextView eyeshield_text_view_right_arrow;
    @BindView(R.id.show_privacy)
    LinearLayout show_privacy;
    @BindView(R.id.show_privacy_text_view_right_arrow)
    TextView show_privacy_text_view_right_arrow;
    @BindView(R.id.has_new_version_app)
    ImageView has_new_version_app;
    @BindView(R.id.version_tv)
    TextView version_tv;
    @BindView(R.id.show_user_protocol)
    LinearLayout show_user_protocol;
    @BindView(R.id.show_user_protocol_text_view_right_arrow)
    TextView show_user_protocol_text_view_right_arrow;

    @BindView(R.id.live_stream_demo)
    LinearLayout live_stream_demo;
    @BindView(R.id.xsb)
    XSeekBar xsb;
    @BindView(R.id.app_keep_on_record)
    TextView app_keep_on_record;

    /**
     * Set only by onMessageEvent, just before installApk reads it; it is null until an install
     * event arrives.
     */
    private Uri fileUri;
    private LoadingDialog loadingDialog;
    /**
     * What-code of the handler message that carries the server's config JSON text out of
     * initUpdate's network callback.
     */
    private static final int UPDATE_APP = 2;
    /**
     * Bound to the main looper so the update dialog is built on the UI thread, even though the
     * message is sent from the OkHttp callback thread. msg.obj must be the configJson string; if
     * downloadUrl, updateDes or forceUpgrade is missing, a JSONException is thrown and only
     * printed, so no dialog appears.
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_APP:
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        String downloadUrl = jsonObject.getString("downloadUrl");
                        String updateDes = jsonObject.getString("updateDes");
                        boolean forceUpgrade = jsonObject.getBoolean("forceUpgrade");
                        showUpdateNewVersionDialog(downloadUrl, updateDes, forceUpgrade);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so install events reach onMessageEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);
        // One dialog is built here and reused for every cache reset; it is cancelable, so the user
        // can close it if no result ever comes.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "正在加载书籍列表...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
    }


    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "关于小英", false, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Shows text such as "Version 1.0.6"; if the package lookup fails, getVersionName returns
        // an empty string and only "Version " appears.
        version_tv.setText("Version " + getVersionName());
    }

    @Override
    public void initData() {
        // This startup check only shows or hides has_new_version_app and never opens the update
        // dialog.
        getUpdateInfo();

    }

    @Override
    public void initOnClickListener() {
        back_to_prev.setOnClickListener(AboutXiaoYing.this);
        check_new_version_area.setOnClickListener(AboutXiaoYing.this);
        welcome_page_area.setOnClickListener(AboutXiaoYing.this);
        delete_amr_cache.setOnClickListener(AboutXiaoYing.this);
        open_auto_area.setOnClickListener(AboutXiaoYing.this);
        eyeshield.setOnClickListener(AboutXiaoYing.this);
        show_user_protocol.setOnClickListener(this);
        show_privacy.setOnClickListener(this);
        live_stream_demo.setOnClickListener(this);
        app_keep_on_record.setOnClickListener(this);
        // Turns the bar value into a window brightness fraction, so a value of 50 becomes 0.5f.
        // The value is kept in the application-wide static so it outlives this screen, and it is
        // applied at once to the activity ActivitySetUtil reports as current; when that is null,
        // only the static changes.
        xsb.setOnSeekBarListener(new XSeekBar.OnSeekBarListener() {
            @Override
            public void onValueChanged(XSeekBar seekBar, int value) {
                BaseFrameworkApplication.screenBrightness = value / 100f;
                Activity activity = ActivitySetUtil.getInstance().getCurrentActivity();
                if (activity != null) {
                    Window localWindow = activity.getWindow();
                    WindowManager.LayoutParams params = localWindow.getAttributes();
                    params.screenBrightness = BaseFrameworkApplication.screenBrightness;
                    localWindow.setAttributes(params);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it the bus would keep a reference to this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_new_version_area:
                // Sends the same request as the startup check, but this path can open the update
                // dialog or show a toast that the version is current.
                initUpdate();
                break;

            case R.id.welcome_page_area:
                Intent toWelcomeWithoutLogin = new Intent(AboutXiaoYing.this, WelcomeWithoutLogin.class);
                startActivity(toWelcomeWithoutLogin);
                break;

            case R.id.delete_amr_cache:
                // The dialog stays up until onSuccess or onFailed runs, or the user cancels it.
                showLoading("");
                SharedPreferences preferencesClearBookList = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
                SharedPreferences.Editor preferencesEditClearBookList = preferencesClearBookList.edit();
                // The stored list is blanked first and committed synchronously, so anything
                // reading it before the reload finishes gets an empty string rather than the old
                // list.
                preferencesEditClearBookList.putString("book_list", "");
                preferencesEditClearBookList.commit();

                // The presenter is attached with this screen as its view; onSuccess below writes a
                // ListScenarioLessonsResult back under the same book_list key.
                LexicalPlanetPresenter lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"0", "小英用户"});
                lexicalPlanetPresenter.attachView(this);
                lexicalPlanetPresenter.transferData();
                break;

            case R.id.open_auto_area:
                XXPermissions.startApplicationDetails(AboutXiaoYing.this);
                break;

            case R.id.eyeshield:
                startActivity(new Intent(AboutXiaoYing.this, EyesConfigActivity.class));
                break;
            case R.id.show_privacy:
                // If the page can't be opened, the exception is printed and the current activity
                // is finished; the other two web rows handle failure the same way.
                try {
                    loadUrl("http://app-site.example/privacy", "隐私政策");
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
                break;
            case R.id.show_user_protocol:
                try {
                    loadUrl("http://www.app-site.example/agreement", "用户协议");
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
                break;
            case R.id.back_to_prev:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
            case R.id.app_keep_on_record:
                try {
                    loadUrl("https://beian.miit.gov.cn/", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each web row passes only the address and a title; the record-filing row passes an empty
     * title.
     */
    private void loadUrl(String u, String t) {
        X5WebViewActivity.loadUrl(this, u, t);
    }

    @Override
    public void initIconFont() {
        // The icon-font typeface makes the back glyph and each row's arrow text render from the
        // icon font.
        back_to_prev.setTypeface(IconFontConfig.iconfont3);
        check_new_version_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);
        welcome_page_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);
        delete_amr_cache_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);
        open_auto_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);
        eyeshield_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);
        show_privacy_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);
        show_user_protocol_text_view_right_arrow.setTypeface(IconFontConfig.iconfont3);
    }


    /**
     * 使用OkHttp从服务器获取版本信息，有新版本时显示提示标记。
     */
    private void getUpdateInfo() {
        // Logs the numeric versionCode for diagnosis only; the comparison below uses the version
        // name.
        LoggerHelper.i(TAG, "getVersion->>>" + getVersion());
        // A new client is made for each call; enqueue runs the request off the main thread and
        // calls back on a worker thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request requestNewsHeadLine = new Request.Builder()
                .url(ServiceHost.of("https://update-service.example/getapk"))
                .get()
                .build();
        Call call = okHttpClient.newCall(requestNewsHeadLine);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A network failure is only logged, and the badge keeps whatever visibility it
                // already had.
                LoggerHelper.i(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The reply is nested: the top object's data holds another data object, and
                    // its configJson field is itself JSON text that is parsed a second time to
                    // reach latestVersion. A missing layer or key throws JSONException, which
                    // hides the badge.
                    JSONObject okHttpResult = new JSONObject(response.body().string());
                    LoggerHelper.e(TAG, okHttpResult.toString());
                    JSONObject okHttpResultSecond = okHttpResult.getJSONObject("data");
                    LoggerHelper.e(TAG, okHttpResultSecond.toString());
                    String configJson = okHttpResultSecond.getJSONObject("data").getString("configJson");
                    JSONObject okHttpResultThirdLayer = new JSONObject(configJson);
                    LoggerHelper.e(TAG, okHttpResultThirdLayer.toString());
                    String latestVersion = okHttpResultThirdLayer.getString("latestVersion");
                    //在这里判断是不是需要进行更新界面。
                    String nowVersion = getVersionName();
                    // The view may only be changed on the UI thread, so the badge update is posted
                    // there from the callback thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (compareVersion(latestVersion, nowVersion)) {
                                has_new_version_app.setVisibility(View.VISIBLE);
                            } else {
                                has_new_version_app.setVisibility(View.GONE);
                            }

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            has_new_version_app.setVisibility(View.GONE);
                        }
                    });
                }

            }
        });
    }

    /**
     * Repeats the request and parsing of getUpdateInfo, but instead of setting the badge it either
     * forwards configJson to the handler, which opens the update dialog, or shows a toast that the
     * app is current. A network failure or malformed reply is only logged or printed.
     */
    private void initUpdate() {
        LoggerHelper.i(TAG, "getVersion->>>" + getVersion());
        OkHttpClient okHttpClient = new OkHttpClient();
        Request requestNewsHeadLine = new Request.Builder()
                .url(ServiceHost.of("https://update-service.example/getapk"))
                .get()
                .build();
        Call call = okHttpClient.newCall(requestNewsHeadLine);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LoggerHelper.i(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try {
                    JSONObject okHttpResult = new JSONObject(response.body().string());
                    LoggerHelper.e(TAG, okHttpResult.toString());
                    JSONObject okHttpResultSecond = okHttpResult.getJSONObject("data");
                    LoggerHelper.e(TAG, okHttpResultSecond.toString());
                    String configJson = okHttpResultSecond.getJSONObject("data").getString("configJson");
                    JSONObject okHttpResultThirdLayer = new JSONObject(configJson);
                    LoggerHelper.e(TAG, okHttpResultThirdLayer.toString());
                    String latestVersion = okHttpResultThirdLayer.getString("latestVersion");
                    //这里来判断是不是需要进行更新了
                    String nowVersion = getVersionName();
                    //返回true说明服务器上有新版本，返回false说明当前已是最新版。
                    if (compareVersion(latestVersion, nowVersion)) {
                        // The raw configJson string is sent rather than a parsed object, and the
                        // handler parses it again on the main thread.
                        Message message = new Message();
                        message.what = UPDATE_APP;
                        message.obj = configJson;
                        mHandlerMyCourseActivity.sendMessage(message);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AboutXiaoYing.this, "当前版本为最新版！", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

            }
        });
    }

    /**
     * 返回版本号:设置的manifest中的versionCode
     *
     * @return 当前应用的版本号
     */
    public int getVersion() {
        // Stays 0 when the package lookup fails, so callers get 0 instead of an exception.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            LoggerHelper.i(TAG, packageInfo.toString());
            versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return versionCode;
        }
    }

    /**
     * @return 返回版本号的名称，如1.0.6这样的形式
     */
    public String getVersionName() {
        // Stays empty when the lookup fails; compareVersion then reads the current version as 0,
        // so any server version with a nonzero segment counts as newer.
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            LoggerHelper.i(TAG, packageInfo.toString());
            versionName = packageInfo.versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return versionName;
        }
    }

    /**
     * 比较从网络上获取的apk版本（通过服务器传递下来的）和当前app的版本号。
     * 如果从网络上获取的apk版本大于当前版本号返回true，否则返回false，说明
     * 当前版本已经是最新版本
     *
     * @param serverVersion 从网络服务器传递下来的apk版本
     * @param nowVersion    当前app的版本号
     * @return true（需要升级），false（已经是最新版本）
     */
    public static boolean compareVersion(String serverVersion, String nowVersion) {
        // The dot must be escaped because split takes a regex, and a bare dot would match every
        // character.
        String[] serverParts = serverVersion.split("\\.");
        String[] nowParts = nowVersion.split("\\.");
        //逐段比较，缺少的段按0处理；每段取开头的数字（如"8-beta"按8），没有数字按0
        for (int i = 0; i < Math.max(serverParts.length, nowParts.length); i++) {
            // replaceAll removes everything from the first non-digit on, and the leading "0" keeps
            // parseInt from failing on an empty segment. For example, "1.10.2" against "1.9":
            // segment 0 gives 1 and 1, segment 1 gives 10 and 9, so the result is true, because
            // the segments are compared as numbers. A digit run beyond int range makes parseInt
            // throw NumberFormatException.
            int server = i < serverParts.length ? Integer.parseInt("0" + serverParts[i].replaceAll("\\D.*", "")) : 0;
            int now = i < nowParts.length ? Integer.parseInt("0" + nowParts[i].replaceAll("\\D.*", "")) : 0;
            if (server != now) {
                return server > now;
            }
        }
        // Equal versions, including "1.0" against "1", end here with false, so no update is
        // offered.
        return false;
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_xiao_ying;
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the single dialog built in onCreate is shown.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String message) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onSuccess(Object data) {
        // Only a ListScenarioLessonsResult is stored. Gson serializes it pretty-printed into
        // book_list of the choose_class_file preferences, replacing the empty string written by
        // the reset. Any other data type leaves the dialog open.
        if (data instanceof ListScenarioLessonsResult) {
            ListScenarioLessonsResult classBook = (ListScenarioLessonsResult) data;
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            SharedPreferences preferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
            SharedPreferences.Editor preferencesEdit = preferences.edit();
            preferencesEdit.putString("book_list", gson.toJson(classBook));
            preferencesEdit.commit();
            hideLoading("AboutXiaoYing");
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // On failure, book_list keeps the empty string written by the reset.
        hideLoading("AboutXiaoYing");
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * The dialog's factory takes updateDes before downloadUrl, the reverse of this method's first
     * two parameters, and the dialog is added under the tag updateNewVersionDialog.
     */
    private void showUpdateNewVersionDialog(String downloadUrl, String updateDes, boolean isForceUpgrade) {
        // The reply may come after the screen was left: a stopped screen shows the dialog on its
        // return, a destroyed one drops it.
        getSupportFragmentManager().beginTransaction()
                .add(UpdateNewVersionDialog.newInstance(updateDes, downloadUrl, isForceUpgrade, UpdateNewVersionDialog.ABOUT_XIAO_YING_ACTIVITY), "updateNewVersionDialog")
                .commitAllowingStateLoss();
    }

    /**
     * Passes fileUri to the system package installer; the read grant lets the installer open a
     * content URI it does not own, and NEW_TASK starts it in its own task.
     */
    private void installApk() {
        Intent intentTemp = new Intent(Intent.ACTION_VIEW);
        intentTemp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        intentTemp.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(intentTemp);
    }

    /**
     * Runs on the main thread. A null event is ignored; otherwise its URI replaces fileUri and
     * installation starts at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InstallNewVersionAPKEvent event) {
        if (event != null) {
            fileUri = event.getFileUri();
            installApk();
        }
    }
}
