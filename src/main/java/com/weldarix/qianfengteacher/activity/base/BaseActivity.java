/*
 * Base class for the app's screens. onCreate inflates the subclass layout, locks portrait, keeps
 * the screen on, and then calls the subclass hooks in a fixed order around creating the loading
 * dialog. It then adds the activity to ActivitySetUtil and applies the app-wide brightness. While
 * resumed, a ContentObserver tracks the system brightness and limits window brightness to the
 * lower of the system and app values, unless auto brightness is on. When
 * BaseFrameworkApplication.openYellowProtect is set, a tinted, non-touchable overlay dialog covers
 * the window. onPause and onDestroy undo these steps.
 */
package com.weldarix.qianfengteacher.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.DeviceUtil;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity<T> extends AppCompatActivity implements View.OnClickListener, CustomAdapt {
    private static final String TAG = "BaseActivity";
    protected SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;
    //通用进度条
    private LoadingDialog loadingDialog;

    //用于关闭订阅
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Refreshed on every resume and every brightness change. It records whether the last check
     * found the system in automatic mode.
     */
    private boolean isAutoBrightness = false;

    /**
     * The callback runs on the main looper, so window attributes are changed on the UI thread. It
     * ignores the brightness argument and rereads the setting through DeviceUtil. If the max is
     * 255, a system value of 128 gives 0.502; with an app brightness of 0.8 the window gets 0.502.
     */
    private BrightnessObserver brightnessObserver = new BrightnessObserver(this, new Handler(Looper.getMainLooper()), brightness -> {
        // The assignment inside the condition is what updates isAutoBrightness.
        // BRIGHTNESS_OVERRIDE_NONE hands control back to the system.
        if (isAutoBrightness = DeviceUtil.isAutoBrightness(this)) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            window.setAttributes(lp);
        } else {
            float brightnessMax = getBrightnessMax();
            float value = DeviceUtil.getSystemScreenBrightness(this) / brightnessMax;
            float minScreenBright = Math.min(value, BaseFrameworkApplication.screenBrightness);
            LoggerHelper.e(TAG, "MIN SCREEN BRIGHT IS:" + minScreenBright);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = minScreenBright;
            window.setAttributes(lp);
        }
    });

    /**
     * System values up to 255 use the platform's configured maximum; values above 255 are taken as
     * a 0-4095 scale. E.g. 2048 gives a max of 4095, so the ratio becomes 0.5.
     */
    private float getBrightnessMax() {
        float mMax = DeviceUtil.getSystemBrightnessMax();
        float value = DeviceUtil.getSystemScreenBrightness(this);
        float v = value / 255f;
        if (v > 1) {
            mMax = 4095;
        }
        return mMax;
    }

    /**
     * Lazily builds a dialog with a loading message, but only if none exists. onCreate normally
     * installs LoadingDialog.getInstance first, so this message and these cancel settings apply
     * only when that dialog is absent.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        return loadingDialog;
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * A disposed container cannot accept new subscriptions, so a fresh one replaces it. onDestroy
     * calls clear(), which leaves the container reusable.
     */
    public CompositeDisposable getDisposables() {
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews so that subclass findViewById calls find the inflated views.
        setContentView(getContentViewId());
        //设置屏幕方向竖直
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();

        // Replaces any dialog a subclass made through getLoadingDialog or setLoadingDialog during
        // initViews.
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.setCanceledOnTouchOutside(true);

        initIconFont();
        // Runs after initViews and the dialog setup, so data loading can fill views and show the
        // loading dialog.
        initData();
        initOnClickListener();
        //将启动器添加到活动集合
        ActivitySetUtil.getInstance().addActivity(this);

        // 设置当前activity的亮度和全局保持一致
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The global value; onResume may then lower it to the system level.
        layoutParams.screenBrightness = BaseFrameworkApplication.screenBrightness;
        window.setAttributes(layoutParams);
    }

    //由子类进行实现,返回当前继承了基类的子类(activity)的资源id
    public abstract int getContentViewId();

    public abstract void initViews();

    public abstract void initIconFont();

    public abstract void initData();

    public abstract void initOnClickListener();


    /**
     * No-op by default. Subclasses override it and attach themselves as listener in
     * initOnClickListener.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 屏幕适配的基准尺寸（dp）
     */
    @Override
    public float getSizeInDp() {
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        // false makes AutoSize apply the 640 dp base to the screen height instead of the width.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with register in onResume, so no brightness callbacks arrive while the screen is
        // not in front.
        brightnessObserver.unregister();

        if (loadingDialog != null) {
            // Dismissed here so a dialog left showing does not outlive the visible activity.
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除相关订阅关系
        disposables.clear();
        //将当前的activity从集合中移除
        ActivitySetUtil.getInstance().removeActivity(this);
        // Removes the tint overlay created by openDialog, if one was shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume. The block below repeats the callback's logic so the window
        // matches the current setting without waiting for a change.
        brightnessObserver.register();
        if (isAutoBrightness = DeviceUtil.isAutoBrightness(this)) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            window.setAttributes(lp);
        } else {
            float brightnessMax = getBrightnessMax();
            float value = DeviceUtil.getSystemScreenBrightness(this) / brightnessMax;
            float minScreenBright = Math.min(value, BaseFrameworkApplication.screenBrightness);
            LoggerHelper.e(TAG, "MIN SCREEN BRIGHT IS:" + minScreenBright);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = minScreenBright;
            window.setAttributes(lp);
        }

        if (BaseFrameworkApplication.openYellowProtect) {
            // Any earlier overlay is dismissed before a new one is opened, so repeated resumes
            // never stack overlays.
            if (dialog != null) {
                dialog.dismiss();
            }
            openDialog();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private Dialog dialog;

    public void openDialog() {
        dialog = new Dialog(this, R.style.dialog_translucent);//创建Dialog并设置样式主题
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // These flags let touches and focus pass through to the activity underneath, so the
        // overlay only tints.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        // The view found under ll_main is cast to ImageView and receives the filter color in
        // getData.
        iv_main = (ImageView) dialog.findViewById(R.id.ll_main);
        getData();
    }

    private ImageView iv_main;

    public void getData() {
        //蓝光过滤的百分比
        int progress = 30;
        // At 30 percent, f = 0.375, which gives alpha 67, red 128, green 116 and blue 37 after the
        // float results are truncated.
        iv_main.setBackgroundColor(setBlueFilterPercent(progress));
    }

    /**
     * 根据不同的百分比返回颜色。建议不同的使用场景这里使用不同的背景色
     * Returns different colors according to different percentages.
     * Suggest to use different background color in different use scenarios
     *
     * @param percent 过滤百分比，限制在10到80之间
     * @return 过滤层颜色
     */
    public static int setBlueFilterPercent(int percent) {
        //设置最小值为10
        if (percent < 10) {
            // Inputs are clamped to 10..80. For example, 5 becomes 10, which yields ARGB(22, 176,
            // 158, 52).
            percent = 10;
        } else if (percent > 80) {
            //设置最大值为80
            percent = 80;
        }
        // Higher percentages give a more opaque, darker amber tint. At 80, f = 1, which gives
        // ARGB(180, 10, 10, 0).
        float f = (float) percent / 80.0F;
        int alpaha = (int) (f * 180.0F);//alpha : 透明度
        int red = (int) (200.0F - 190.0F * f);
        int green = (int) (180.0F - 170.0F * f);
        int blue = (int) (60.0F - f * 60.0F);
        return Color.argb(alpaha, red, green, blue);
    }

    /**
     * Returns the raw SCREEN_BRIGHTNESS setting, or 0 when the setting is missing, because the
     * exception is caught and only printed.
     */
    public static int getSystemBrightness(ContentResolver Cr) {
        int systemBrightness = 0;
        try {
            // contentResolver容器
            systemBrightness = android.provider.Settings.System.getInt(Cr,
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 监听亮度改变
     */
    public static class BrightnessObserver extends ContentObserver {
        private BrightnessChangeListener listener;
        private Activity mActivity;

        /**
         * The handler decides which thread onChange runs on. The activity is used to reach its
         * ContentResolver.
         */
        public BrightnessObserver(Activity activity, Handler handler,
                                  BrightnessChangeListener listener) {
            super(handler);
            this.mActivity = activity;
            this.listener = listener;
        }

        public void setOnBrightnessChangeListener(
                BrightnessChangeListener listener) {
            this.listener = listener;
        }

        public void register() {
            Uri brightnessMode = Settings.System
                    .getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            // The true argument also delivers changes for URIs below the brightness URI.
            mActivity.getContentResolver().registerContentObserver(
                    brightnessMode, true, this);
        }

        public void unregister() {
            mActivity.getContentResolver().unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            // The listener must be non-null. It receives the raw system value, not a 0..1
            // fraction.
            listener.onChange(getSystemBrightness(mActivity
                    .getContentResolver()));
        }
    }

    public interface BrightnessChangeListener {
        void onChange(int brightness);
    }
}
