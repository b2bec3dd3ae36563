/*
 * Template base for the app's screens. onCreate sets the layout, binds ButterKnife views, locks
 * portrait, keeps the screen on, then calls initViews, builds the loading dialog and calls
 * initIconFont, initData and initOnClickListener in that order. onResume registers a network-state
 * receiver and a system-brightness observer, which onPause unregisters. It also applies the window
 * brightness, capped by an app-wide value, and shows or removes a tinted eye-protection overlay
 * according to an app flag. onStop cancels LoginManager's timer when the screen is off or the
 * activity is not in the foreground. onDestroy clears subscriptions and dialogs and releases the
 * view-model stores requested through getStaticViewModel.
 */
package com.weldarix.qianfengapp.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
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
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import butterknife.ButterKnife;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.DeviceUtil;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.JetPack.StaticViewModelStore;
import com.weldarix.qianfengapp.receiver.NetWorkStateReceiver;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseActivity<T> extends AppCompatActivity implements View.OnClickListener, CustomAdapt, StaticViewModelStore.StaticViewModelStoreCaller {
    private static final String TAG = "BaseActivity";
    protected SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;
    private LoadingDialog loadingDialog;
    /**
     * Every key passed to getStaticViewModel, kept so onDestroy can release each store; a key
     * requested twice is listed, and released, twice.
     */
    private ArrayList<String>staticViewProviderKey=new ArrayList<>();
    /**
     * Request code that onActivityResult matches for the overlay-permission screen.
     */
    private int APP_PERMISSIONS=10;//添加悬浮按钮的请求码

    //检测网络状态类对象
    private NetWorkStateReceiver netWorkStateReceiver;

    /**
     * Cleared, not disposed, in onDestroy; setDisposables replaces it, and only the instance held
     * at that time is cleared.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs before loadingDialog exists, so initViews must not use getLoadingDialog; initData
        // and later callbacks can.
        initViews();
        // Dialog样式为MyDialogStyle
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle,"正在加载...");
        loadingDialog.setCanceledOnTouchOutside(true);
        initIconFont();
        initData();
        initOnClickListener();
        // Registered here and removed in onDestroy; onStop asks this registry for the current
        // activity.
        ActivitySetUtil.getInstance().addActivity(this);
    }

    // 将应用语言切换为英文
    public void changeAppLanguage() {

        Locale newLocale = new Locale("en");


        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Changes the shared Configuration in place. Resources looked up afterwards use English,
        // while views already inflated keep their text.
        config.locale = newLocale;
        resources.updateConfiguration(config, dm);
    }

    //     透明状态栏、透明导航栏
    public static void setTransparent(Activity activity) {
        // Below KitKat nothing is changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        transparentStatusBar(activity);
        setRootView(activity);
    }
    //     透明状态栏、透明导航栏
    private static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    //     底部导航栏抬起布局
    private static void setRootView(Activity activity) {
        // Only direct children of the content frame get fitsSystemWindows, so their content is
        // padded clear of the translucent bars.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                ((ViewGroup) childView).setFitsSystemWindows(true);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消所有订阅事件
        disposables.clear();
        ActivitySetUtil.getInstance().removeActivity(this);
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        for (int i=0;i<staticViewProviderKey.size();i++){
            // isChangingConfigurations tells the store whether this destroy is a rotation or
            // similar recreation rather than a final exit.
            StaticViewModelStore.giveUpViewModelStore(staticViewProviderKey.get(i),isChangingConfigurations());
        }
        //解绑监听
        brightnessObserver.unregister();
        staticViewProviderKey.clear();
    }

    @Override
    protected void onPause() {
        LoggerHelper.i(TAG,"注销网络监听");
        // Pairs with the registerReceiver call in onResume.
        unregisterReceiver(netWorkStateReceiver);
        brightnessObserver.unregister();
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
        LoggerHelper.i(TAG,"BaseActivity"+"onStop"+new Date());
        Activity currentActivity = ActivitySetUtil.getInstance().getCurrentActivity();
        if (currentActivity!=null){
            String activityPath=currentActivity.getPackageName()+"."+currentActivity.getLocalClassName();
            // Checks whether the activity ActivitySetUtil reports as current is in the foreground,
            // not necessarily this one.
            boolean foreground = ActivitySetUtil.isForeground(this, activityPath);
            //判断是否亮屏
            boolean isLight = ((PowerManager) this.getSystemService(Context.POWER_SERVICE)).isScreenOn();
            LoggerHelper.e(TAG,"onStop"+activityPath);
            LoggerHelper.e(TAG,"onStop当前activity是否在前台"+foreground+"当前是否亮屏"+isLight+"当前counter是否非空"+LoginManager.getCountDownTimerState());
            // The timer is cancelled when the screen is off or the app is in the background;
            // onResume starts it again.
            if (!isLight||!foreground){
                //关闭倒计时回调
                LoginManager.cancelEyeProtectedTimer();
            }
        }
    }
    @Override
    protected void onResume() {
        LoggerHelper.i(TAG,"BaseActivity"+"onResume"+new Date());
        LoginManager.setEyeProtectedTimer();
        // The receiver is built once and reused, but the listener is set again on every resume.
        if (netWorkStateReceiver==null)
            netWorkStateReceiver=new NetWorkStateReceiver();
        netWorkStateReceiver.setOnGetReceiveNerWork(new NetWorkStateReceiver.OnGetReceiveNerWork() {
            @Override
            public void onReceive(ArrayList<NetworkInfo> Allnetwork) {
                StringBuilder stringBuilder=new StringBuilder();
                for (NetworkInfo network : Allnetwork) {
                    // Any network whose type name is not "WIFI" is logged as mobile data.
                    if(network.getTypeName().equals("WIFI")){
                        if(network.isConnected())
                            stringBuilder.append("WIFI 连接成功").append(" \n");
                        else
                            stringBuilder.append("WIFI 连接断开").append("\n");
                    }else {
                        if(network.isConnected())
                            stringBuilder.append("流量 连接成功").append(" \n");
                        else
                            stringBuilder.append("流量 连接断开").append("\n");
                    }
                }
                LoggerHelper.i(TAG,stringBuilder.toString());
            }
        });
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(netWorkStateReceiver,intentFilter);
        LoggerHelper.i(TAG,"注册网络监听");

        //注册监听
        brightnessObserver.register();
        isAutoBrightness = DeviceUtil.isAutoBrightness(this);
        // Auto mode hands brightness back to the system. Manual mode sets the window to the system
        // value as a fraction of the maximum, capped by MyApp.screenBrightness.
        if (isAutoBrightness) {
            Window localWindow = getWindow();
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            localLayoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            localWindow.setAttributes(localLayoutParams);
        } else {
            // Example: system brightness 128 with a maximum of 255 gives about 0.50; with an app
            // cap of 0.4, 0.4 is applied.
            float screenbright = DeviceUtil.getSystemScreenBrightness(this) / getBrightnessMax();
            screenbright=Math.min(screenbright, BaseFrameworkApplication.MyApp.screenBrightness);
            LoggerHelper.e(TAG, "MIN SCREEN BRIGHT IS" + ":" + screenbright);
            Window localWindow = getWindow();
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            localLayoutParams.screenBrightness = screenbright;
            localWindow.setAttributes(localLayoutParams);
        }

        if (BaseFrameworkApplication.MyApp.openYellowProtect) {
            // openDialog replaces the dialog field, so any shown overlay is dismissed first to
            // avoid stacking overlays with the earlier one unreachable.
            if (dialog != null) {
                dialog.dismiss();
            }
            openDialog();
        } else {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        super.onResume();
    }



    /**
     * Values up to 255 use the platform's configured maximum; larger values imply a 4095 scale. For
     * example, 300 / 255 > 1, so the result is 4095.
     */
    private float getBrightnessMax()
    {
        float brightnessRatio=DeviceUtil.getSystemScreenBrightness(this)/255.0F;
        if(brightnessRatio <= 1.0F)
        {
            // Uses the maximum that DeviceUtil.getSystemBrightnessMax returns.
            return DeviceUtil.getSystemBrightnessMax();
        }
        return 4095.0F;
    }

    @Override
    public float getSizeInDp() {
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    public abstract int getContentViewId();
    public abstract void initIconFont();
    public abstract void initViews();

    public abstract void initData();
    public abstract void initOnClickListener();
    @Override
    public ViewModel getStaticViewModel(String key, Class cls) {
        // Field initializers run before the activity is attached, when getApplication is still
        // null; calls must come from lifecycle methods.
        if (getApplication()==null){
            LoggerHelper.e(TAG,"不要在类成员声明时直接调用getStaticViewModel");
        }
        staticViewProviderKey.add(key);
        return StaticViewModelStore.getViewModelProvider(key,getApplication()).get(cls);
    }


    // 开启悬浮窗
    private void openAleterWindow() {

        // Before Android M no overlay permission is needed, so the overlay opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
           openDialog();
        } else {

            if (Settings.canDrawOverlays(this)) {
                openDialog();

            } else {
                //若没有权限，提示获取.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, APP_PERMISSIONS);
            }
        }
    }

    //权限回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //检查是否权限申请成功
        if (requestCode == APP_PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Returning from the settings screen opens the overlay only if the permission was
                // actually granted.
                if (Settings.canDrawOverlays(this)) {
                    openDialog();
                }
            }
        }
    }

    // 显示护眼滤镜浮层
    public void openDialog() {
        dialog = new Dialog(this, R.style.dialog_translucent);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touchable, so all input passes through the tint to the activity
        // underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        iv_main = dialog.findViewById(R.id.ll_main);
        getData();
    }

    private Dialog dialog;
    private ImageView iv_main;

    public void getData() {
        // Uses a fixed 30 percent strength for the tint.
        iv_main.setBackgroundColor(setBlueFilterPercent(30));
    }

    private boolean isAutoBrightness=false;

    /**
     * Re-reads the mode on each brightness change. As in onResume, manual mode scales the
     * system value and applies the app cap.
     */
    private BrightnessChangeListener onBrightnessChangeListener=k -> {
        //获取是否是自动亮度模式
        isAutoBrightness = DeviceUtil.isAutoBrightness(this);

        if (isAutoBrightness) {
            Window localWindow = getWindow();// 指定Window
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            localLayoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            localWindow.setAttributes(localLayoutParams);
        } else {
            float screenbright=DeviceUtil.getSystemScreenBrightness(this) / getBrightnessMax();
            screenbright=Math.min(screenbright, BaseFrameworkApplication.MyApp.screenBrightness);
            Window localWindow = getWindow();// 指定Window
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            localLayoutParams.screenBrightness =screenbright;
            localWindow.setAttributes(localLayoutParams);
        }
    };
    /**
     * Declared after onBrightnessChangeListener, so that field is already set when this
     * initializer passes it in. The main-looper Handler delivers changes on the UI thread, where
     * window attributes may be changed.
     */
    private BrightnessObserver brightnessObserver=new BrightnessObserver(this,new Handler(Looper.getMainLooper()),onBrightnessChangeListener);

    public static int setBlueFilterPercent(int percent) {
        int opacity;
        int red;
        int green;
        int blue;
        int progress = percent;
        // Clamped to 10..80. Example: 30 gives 30/80 = 0.375, so alpha 67, red 128, green 116,
        // blue 37. At 80 this reaches alpha 180, red 10, green 10, blue 0.
        if (progress < 10) {
            progress = 10;
        } else if (progress > 80) {
            progress = 80;
        }
        float colorProgress = ((float) progress) / 80.0f;
        opacity = (int) (180.0f * colorProgress);
        red = (int) (200.0f - (190.0f * colorProgress));
        green = (int) (180.0f - (170.0f * colorProgress));
        blue = (int) (60.0f - (60.0f * colorProgress));
        return Color.argb(opacity, red, green, blue);
    }


    /**
     * 获取系统当前的亮度
     */
    public static int getSystemBrightness(ContentResolver cr) {
        // Returns 0 when the setting cannot be found.
        int result = 0;
        try {
            result = Settings.System.getInt(cr,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Watches the system screen-brightness setting through the activity's ContentResolver and
     * reports each change to the listener. register and unregister must be called in pairs.
     */
    public static class BrightnessObserver extends ContentObserver {
        private Activity mActivity;
        private BrightnessChangeListener listener;

        public BrightnessObserver(Activity activity, Handler handler, BrightnessChangeListener listener) {
            super(handler);
            mActivity=activity;
            this.listener=listener;
        }

        public void setOnBrightnessChangeListener(BrightnessChangeListener listener) {
            this.listener = listener;
        }

        public void register() {
            Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
            // notifyForDescendants is true, so changes to URIs under the brightness URI are
            // reported too.
            mActivity.getContentResolver().registerContentObserver(brightnessUri, true, this);
        }

        public void unregister() {
            mActivity.getContentResolver().unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Reads the current system brightness and passes it on; selfChange is not used.
            listener.onChange(getSystemBrightness(mActivity.getContentResolver()));
        }

    }

    public interface BrightnessChangeListener
    {
        void onChange(int k);
    }


    @Override
    public void onClick(View v) {

    }
}
