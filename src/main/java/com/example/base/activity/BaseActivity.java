/*
 * Sets up a common base activity: it locks portrait orientation, builds a loading dialog and calls
 * the subclass hooks in a fixed order from onCreate. While the activity is in the foreground, it
 * keeps the window in step with system state. onResume registers a network-state receiver and a
 * brightness observer, and onPause unregisters both. onResume also applies the system brightness,
 * capped by an app-wide value, and shows or removes a tinted eye-protection overlay dialog. Static
 * helpers make the status bar transparent and pad content below it. Activities join a shared
 * registry on create and leave it on destroy, where Rx subscriptions are also cleared.
 */
package com.example.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.base.R;
import com.microsoft.baseframework.android_project.base.action.AnimAction;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengapp.receiver.NetWorkStateReceiver;
import com.microsoft.baseframework.utils.DeviceUtil;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Locale;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements the screen-adaptation CustomAdapt so every subclass adapts by design height, and
 * View.OnClickListener so a subclass can pass itself as the click listener.
 */
public abstract class BaseActivity<T> extends AppCompatActivity implements View.OnClickListener, CustomAdapt {
    private final static String TAG = "BaseActivity";
    /**
     * Created on the first onResume and reused after that; it is registered in onResume and
     * unregistered in onPause, so broadcasts arrive only while the activity is in the foreground.
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Request code used when opening the overlay-permission settings screen; onActivityResult
     * reacts only to results that carry this code.
     */
    private int APP_PERMISSIONS = 10;
    /**
     * onDestroy clears whichever container is set at that time, disposing every subscription in
     * it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Built in onCreate before initViews, so subclass hooks can show it; neither back nor an
     * outside touch cancels it, so code that shows it must dismiss it.
     */
    public BaseDialog loadingDialog;

    private int blue = 100;
    private int red = 100;
    private int green = 100;
    private int alapha = 100;

    protected SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it, and before the hooks that use those views.
        setContentView(getContentViewId());
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏

        // Hooks run in this order: dialog, views, icon fonts, data, click listeners; initData can
        // therefore rely on views already being set up.
        initDialog();
        initViews();
        initIconFont();
        initData();
        initOnClickListener();

        // Adds this activity to the shared activity set; onDestroy removes it, so a created
        // activity stays listed until it is destroyed.
        ActivitySetUtil.getInstance().addActivity(this);
    }

    //表示不需要处理点击事件的情况下，可以在子类不需要拿到点击事件的地方重写。
    @Override
    public void onClick(View v) {

    }

    public abstract void initData();

    public abstract int getContentViewId();

    public abstract void initViews();

    public abstract void initIconFont();

    public abstract void initOnClickListener();

    public BaseDialog getLoadingDialog() {
        return loadingDialog;
    }

    private void initDialog() {
        loadingDialog = new BaseDialog.Builder(this).setCancelable(false).setCanceledOnTouchOutside(false).setContentView(R.layout.custom_dialog).setAnimStyle(AnimAction.ANIM_BOTTOM).create();
    }

    /**
     * 文档地址: <a href="https://github.com/JessYanCoding/AndroidAutoSize/blob/master/README-zh.md">...</a>
     * 只支持设置一份 dp 值, 需设计图提供一份具体的设计图尺寸, 例如设计图宽为720px, 高为1280px
     * 如果想了解 {@link AutoSize#getCustomDensity} 的更多使用方式和原理, 请点击查看上面的文档地址
     *
     * @return {@code false} 表示以设计图高度为基准进行适配
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 返回在 AndroidManifest 中填写的设计图尺寸或者 @{@link #isBaseOnWidth} 的单位值
     * 如果 {@link #isBaseOnWidth()} 返回 {@code false}, 这里应该返回设计图的总高度值
     * 如果 {@link #isBaseOnWidth()} 返回 {@code true}, 这里应该返回设计图的总宽度值
     */
    @Override
    public float getSizeInDp() {
        // With height-based adaptation the screen height counts as 640 dp, so a view 320 dp tall
        // covers half of that height on any device.
        return 640f;
    }


    /**
     * Changes the locale on this activity's Resources in place; only strings and layouts loaded
     * afterwards use it, and views already inflated keep their text.
     */
    public void changeAppLanguage() {
        //此处为英语
        String language = "en";
        //获取设置的配置信息
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;//English
        resources.updateConfiguration(config, dm);
    }

    /**
     * 使状态栏透明
     */
    public static void setTransparent(Activity activity) {
        // Below API 19 the status-bar flags used below do not exist, so the window is left
        // unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        transparentStatusBar(activity);
        setRootView(activity);
    }

    /**
     * 使状态栏透明
     */
    private static void transparentStatusBar(Activity activity) {
        //判断版本是否大于或等于Android 5.0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //是为了显示背景颜色
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag has to be cleared for setStatusBarColor to take effect, so the
            // transparent color set next is what shows.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //使导航栏半透明
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            //判断版本是否大于或等于Android 4.4
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 给除了状态栏以外的布局添加paddingTop，适配状态栏
     *
     * @param activity
     */
    private static void setRootView(Activity activity) {
        //android.R.id.content是系统自带布局，代表整个内容的根部局。
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only direct children of the content frame are visited, and only the ViewGroups among
        // them get fitsSystemWindows, which pads them by the system bar insets; clipToPadding
        // keeps their children out of that padding.
        int count = rootView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = rootView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription in the container but leaves the container usable.
        disposables.clear();
        ActivitySetUtil.getInstance().removeActivity(this);

        // Dismisses the overlay dialog so its window does not stay attached after the activity is
        // gone.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        LoggerHelper.i("BaseActivity", "注销网络监听");
        // Undoes the registrations made in onResume; the register and unregister calls must stay
        // paired.
        unregisterReceiver(netWorkStateReceiver);
        brightnessObserver.unregister();
        super.onPause();


    }

    /**
     * Built at construction with a main-looper Handler, so onChange runs on the UI thread, where
     * window attributes may be changed. The listener does not use the passed level: it re-reads
     * the system brightness and repeats the logic of onResume.
     */
    private BrightnessObserver brightnessObserver = new BrightnessObserver(this, new Handler(Looper.getMainLooper()), new BrightnessChangeListener() {
        @Override
        public void onChange(int brightness) {
            boolean autoBrightness = DeviceUtil.isAutoBrightness(BaseActivity.this);
            isAutoBrightness = autoBrightness;
            if (autoBrightness) {
                //自动调节屏幕亮度
                Window mWindow = getWindow();
                WindowManager.LayoutParams mParams = mWindow.getAttributes();
                // BRIGHTNESS_OVERRIDE_NONE hands control back to the system's automatic level.
                mParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                mWindow.setAttributes(mParams);
            } else {
                //手动调节屏幕亮度
                float br = DeviceUtil.getSystemScreenBrightness(BaseActivity.this) / getBrightnessMax();
                // Caps the window at the app-wide brightness. For example, a system level of 128
                // against a maximum of 255 gives about 0.50; with a cap of 0.4, the window gets
                // 0.4.
                float minBright = Math.min(br, BaseFrameworkApplication.screenBrightness);
                LoggerHelper.e(TAG, "MIN SCREEN BRIGHT IS:" + minBright);
                Window mWindow = getWindow();
                WindowManager.LayoutParams mParams = mWindow.getAttributes();

                mParams.screenBrightness = minBright;
                mWindow.setAttributes(mParams);
            }
        }
    });

    /**
     * Holds the result of the last auto-brightness check, made either in onResume or in the
     * observer.
     */
    private boolean isAutoBrightness = false;

    @Override
    protected void onResume() {
        LoggerHelper.i(TAG, "BaseActivityonResume");
        // The receiver is kept across pauses, but its callback is replaced on each resume.
        if (null == netWorkStateReceiver) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        netWorkStateReceiver.setOnGetReceiveNerWork(new NetWorkStateReceiver.OnGetReceiveNerWork() {
            @Override
            public void onReceive(ArrayList<NetworkInfo> p_networkInfos) {
                StringBuilder builder = new StringBuilder();
                // Adds one log line per network; any type not named WIFI gets the mobile-data
                // message. An empty list logs an empty string.
                for (NetworkInfo currentNetworkInfo : p_networkInfos) {
                    if (currentNetworkInfo.getTypeName().equals("WIFI")) {
                        if (currentNetworkInfo.isConnected()) {
                            builder.append("WIFI 连接成功 ");
                            builder.append("\n");
                        } else {
                            builder.append("WIFI 连接断开");
                            builder.append("\n");
                        }
                    } else {
                        if (currentNetworkInfo.isConnected()) {
                            builder.append("流量 连接成功 ");
                            builder.append("\n");
                        } else {
                            builder.append("流量 连接断开");
                            builder.append("\n");
                        }
                    }
                }

                LoggerHelper.i(TAG, builder.toString());
            }
        });

        // Listens for connectivity and Wi-Fi state broadcasts until onPause unregisters the
        // receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
        LoggerHelper.i(TAG, "注册网络监听");


        // Paired with the unregister in onPause.
        brightnessObserver.register();

        // Applies brightness once on resume, because the observer only reports changes made after
        // it is registered.
        boolean autoBrightness = DeviceUtil.isAutoBrightness(this);
        isAutoBrightness = autoBrightness;
        if (autoBrightness) {
            //自动调节屏幕亮度
            Window mWindow = getWindow();
            WindowManager.LayoutParams mParams = mWindow.getAttributes();
            mParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            mWindow.setAttributes(mParams);
        } else {
            //手动调节屏幕亮度
            float br = DeviceUtil.getSystemScreenBrightness(BaseActivity.this) / getBrightnessMax();

            float minBright = Math.min(br, BaseFrameworkApplication.screenBrightness);
            LoggerHelper.e(TAG, "MIN SCREEN BRIGHT IS:" + minBright);
            Window mWindow = getWindow();
            WindowManager.LayoutParams mParams = mWindow.getAttributes();
            mParams.screenBrightness = minBright;
            mWindow.setAttributes(mParams);
        }


        // Any earlier overlay is dismissed first, because openDialog overwrites the dialog field;
        // otherwise an old overlay would stay on screen with no reference left to dismiss it.
        if (BaseFrameworkApplication.openYellowProtect) {
            if (null != dialog) {
                dialog.dismiss();
            }
            openDialog(); //打开护眼遮罩
        } else {
            if (null != dialog) {
                dialog.dismiss();
            }
        }

        super.onResume();
    }

    /**
     * Chooses the scale of the system brightness value. A value of 255 or less is read against the
     * platform's configured maximum, and anything above as 0..4095. For example, 2048 gives 4095,
     * so the window gets 2048 / 4095 ≈ 0.5.
     */
    private float getBrightnessMax() {
        float br = DeviceUtil.getSystemScreenBrightness(BaseActivity.this) / 255f;
        if (br <= 1f) {
            return DeviceUtil.getSystemBrightnessMax();
        } else {
            return 4095f;
        }
    }


    private Dialog dialog;
    private ImageView iv_main;

    /**
     * Before API 23 the overlay opens directly. On later versions it opens once the overlay
     * permission is granted; otherwise the settings screen is launched and onActivityResult
     * continues.
     */
    private void openAleterWindow() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            openDialog();
        } else if (Settings.canDrawOverlays(this)) {
            openDialog();
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, APP_PERMISSIONS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the overlay settings screen, and opens the overlay only if the
        // permission is now granted.
        if (requestCode == APP_PERMISSIONS) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    openDialog();
                }
            }
        }
    }

    public void openDialog() {
        // Each call creates a new dialog and overwrites the field, so callers dismiss the previous
        // one first, as onResume does.
        dialog = new Dialog(this, R.style.dialog_translucent);
        dialog.setContentView(R.layout.dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置高
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置不能获取焦点，也不接收触摸事件
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // These flags make touches pass through to the activity below and keep focus there, so the
        // tint never blocks input.
        window.setAttributes(params);
        dialog.show();

        // getData tints this view, so it has to be found before getData runs.
        iv_main = (ImageView) dialog.findViewById(R.id.ll_main);

        getData();

    }

    public void getData() {
        iv_main.setBackgroundColor(setBlueFilterPercent(30));
    }

    /**
     * Clamps strength to 10..80, sets f = strength / 80, then raises alpha and lowers each color
     * channel in proportion to f. For 30, f = 0.375 gives argb(67, 128, 116, 37); at 80 the result
     * is argb(180, 10, 10, 0), the most opaque tint.
     */
    public static int setBlueFilterPercent(int strength) {
        if (strength < 10) {
            strength = 10;
        } else if (strength > 80) {
            strength = 80;
        }
        float f = strength / 80.0F;
        return Color.argb((int) (f * 180), (int) (200 - (f * 190)), (int) (180 - (f * 170)),
                (int) (60 - (f * 60)));
    }

    /**
     * Returns the raw system brightness setting, or 0 if the setting is not found.
     */
    public static int getSystemBrightness(ContentResolver resolver) {
        int defVal = 0;
        try {
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return defVal;
        }
    }

    /**
     * Watches the system brightness setting and passes each change, as a fresh read of the
     * setting, to one listener; the owner must pair register with unregister.
     */
    public static class BrightnessObserver extends ContentObserver {
        private Activity mActivity;
        private BrightnessChangeListener listener;

        public BrightnessObserver(Activity activity, Handler handler, BrightnessChangeListener listener) {
            super(handler);
            this.mActivity = activity;
            this.listener = listener;
        }

        public void setOnBrightnessChangeListener(BrightnessChangeListener listener) {
            this.listener = listener;
        }

        public void register() {
            // notifyForDescendants is true, so changes to URIs under this one also trigger
            // onChange.
            Uri uri = Settings.System.getUriFor("screen_brightness");
            mActivity.getContentResolver().registerContentObserver(uri, true, this);
        }

        public void unregister() {
            mActivity.getContentResolver().unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            int brightness = getSystemBrightness(mActivity.getContentResolver());
            // The listener is called without a null check, so it has to be set before register is
            // called.
            listener.onChange(brightness);
        }
    }

    public interface BrightnessChangeListener {
        void onChange(int brightness);
    }

    /**
     * 手动调节屏幕亮度的调节幅度
     */
    private static final int SYSTEM_BRIGHTNESS_CHANGE_VALUES = 25;

    /**
     * 系统亮度最大值
     */
    private static final int MAX_SYSTEM_BRIGHTNESS_VALUES = 255;
}
