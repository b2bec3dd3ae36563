/*
 * Runs the teacher home screen: a tab bar over a non-swipeable ViewPager2 of three fragments, a
 * button that plays a narrated guide with a Lottie animation, and links that open other screens
 * through ARouter. At start it saves the chosen identity, asks a presenter for a device id and
 * then uses it to fetch a mall login token. It also checks the update server, showing an update
 * dialog when a newer version exists and installing the APK once an EventBus event supplies its
 * Uri. Network replies arrive on background threads and reach the UI through a main-looper
 * Handler.
 */
package com.weldarix.qianfengteacher.activity.classinfomodule;

import DradaTix.Service.Client.XiaoYingMallLoginTokenDataEntity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.utils.ViewPager2FragmentAdapter;
import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.activity.aboutApp.AboutXiaoYing;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.data.service.TeacherXiaoYingMallLoginModel;
import com.weldarix.qianfengteacher.event.TeacherGroupInstallNewVersionAPKEvent;
import com.weldarix.qianfengteacher.fragment.CourseContentFragment;
import com.weldarix.qianfengteacher.fragment.personalcentermodule.PersonalCenterFragment;
import com.weldarix.qianfengteacher.fragment.teacherclassmodule.ClassManagerFragment;
import com.weldarix.qianfengteacher.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.TeacherUpdateNewVersionDialog;
import com.example.base.utils.FullScreenUtils;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教师端主界面
 * 主界面包括 班级管理 学习资源 个人中心
 */
public class TeacherGroupActivity extends BaseActivity implements IBaseView {

    //首页的ViewPager
    private ViewPager2 homeViewPager;
    private ImageView teachingResourceIV;
    private ImageView classesManageIV;
    private ImageView myCourseIV;
    private ImageView personalCenterIV;
    private RelativeLayout teachingResourceAreaRL;
    private RelativeLayout myCourseAreaRL;
    private RelativeLayout classesManageAreaRL;
    private RelativeLayout personalCenterAreaRL;
    private RelativeLayout xiaoYingMallRreaRL;
    private ImageView xiao_ying_mall_iv;
    private RelativeLayout teacherFunctionGuideAreaRL;
    private ImageView teacherFunctionGuidePlayStateIV;
    private LottieAnimationView teacherFunctionGuideLottieView;
    /**
     * Holds the guide audio player only while a clip is loaded; it is null otherwise, and
     * toggleTeacherFunctionGuideAudioPlayback reads that null as "not playing".
     */
    private MediaPlayer teacherFunctionGuideMediaPlayer;
    /**
     * Created in onCreate and also read on the teaching-resource tab click, which takes the user
     * id for the prepare-lessons screen from its getTid().
     */
    private ClassManagerFragment classManagerFragment = null;
    private PersonalCenterFragment personalCenterFragment = null;
    private CourseContentFragment allCourseFragment = null;
    private static final String TAG = "TeacherGroupActivity";
    /**
     * Tab ids passed to setTabIcon; onClick also moves the pager for some tabs.
     */
    public static final int PAGE_CLASSES_MANAGE = 0;
    public static final int PAGE_MY_COURSE = 1;
    public static final int PAGE_TEACHING_RESOURCE = 2;
    public static final int PAGE_PERSONAL_CENTER = 3;
    public static final int PAGE_XIAO_YING_MALL = 4;
    /**
     * Set by onSuccess from the presenter's reply and passed as the device id to the mall token
     * request.
     */
    private String uniqueId;
    private ViewPager2FragmentAdapter mAdapter;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Stays null until the mall token reply is parsed; while it is null the mall tab does not
     * navigate anywhere.
     */
    private XiaoYingMallLoginTokenDataEntity tokenDataEntity;
    /**
     * 退出校验标记
     */
    private static final int EXIT_FLAG = 0;
    /**
     * 升级app
     */
    private static final int UPDATE_APP = 2;
    /**
     * Counts back presses inside the two-second window that the EXIT_FLAG message closes by
     * resetting it to 0.
     */
    private int exitCount = 0;
    protected SharedPreferences.Editor editorForChooseIdentity;
    /**
     * Filled from the install event just before installApk reads it.
     */
    private Uri fileUri;


    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_personal_center;
    }

    /**
     * homeViewPager is assigned only in initViews, so that method must have run before the pager
     * calls below, or they throw a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // commit() writes the identity choice synchronously, so any code that reads
        // "choose_identity_key" after this point sees "choose_teacher".
        editorForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file").edit();
        editorForChooseIdentity.putString("choose_identity_key", "choose_teacher");
        editorForChooseIdentity.commit();
        getSupportActionBar().hide();
        FullScreenUtils.fullScreen(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        classManagerFragment = new ClassManagerFragment();
        allCourseFragment = new CourseContentFragment();
        personalCenterFragment = new PersonalCenterFragment();
        // Insertion order sets the pager positions: 0 class management, 1 course content, 2
        // personal center.
        fragmentArrayList.add(classManagerFragment);
        fragmentArrayList.add(allCourseFragment);
        fragmentArrayList.add(personalCenterFragment);
        mAdapter = new ViewPager2FragmentAdapter(this, fragmentArrayList);
        //设置不允许滑动ViewPage
        homeViewPager.setUserInputEnabled(false);

        //设置页面过度保留的页面数
        homeViewPager.setOffscreenPageLimit(3);
        // Registers for events here; the matching unregister in onDestroy stops the bus from
        // keeping a reference to a finished activity.
        homeViewPager.setCurrentItem(0, false);
        homeViewPager.setAdapter(mAdapter);

        // Only logs how the user logged in; the branch changes no state.
        if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.ACCOUNT) {
            String phoneStr = LoginManager.getPhoneNumber();
            LoggerHelper.e(TAG, "当前用户为手机号登录");
            LoggerHelper.e(TAG, "手机号为" + phoneStr);
        } else {
            LoggerHelper.e(TAG, "当前用户为非手机号登录");
        }

        /**
         * 获取设备号
         */
        MyCoursePresenter presenter = new MyCoursePresenter(getDisposables(),
                new String[]{"GET_UNIQUEID"});
        // The presenter reports through this activity's IBaseView methods, so the device id comes
        // back in onSuccess, which then starts the mall token request.
        presenter.attachView(this);
        presenter.transferData();

        /**
         * 升级检测
         */
        initUpdate();
    }

    /**
     * 点两次退出
     */
    private void exit() {
        // Example: the first press makes the count 1, which is under 2, so a toast shows and a
        // reset is queued for two seconds later. A second press inside that window makes it 2 and
        // the app exits; if the reset ran first, the count goes from 0 back to 1 and only the
        // toast shows.
        exitCount++;
        exitCount %= 3;
        if (exitCount < 2) {
            Toast.makeText(TeacherGroupActivity.this, getString(R.string.back_again_exit), Toast.LENGTH_SHORT)
                    .show();
            mHandlerMyCourseActivity.sendEmptyMessageDelayed(EXIT_FLAG, 2000);
        } else {
            com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG, "退出程序");
            // Finishes the activities tracked by the shared set, then System.exit ends the process
            // so nothing of the app keeps running.
            ActivitySetUtil.sActivitySetUtil.exitApp();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, returning true, so the default behavior of finishing this activity
        // never runs; only the double-press path in exit() closes the app.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initViews() {
        //设置ActionBar
        ActivityUtil.setCustomActionBarLeftAndRightWithoutBack(this, "牛劲小英", false, null);
        //获取对象
        teachingResourceIV = (ImageView) findViewById(R.id.teaching_resource_image_view);
        classesManageIV = (ImageView) findViewById(R.id.classes_manage_image_view);
        myCourseIV = (ImageView) findViewById(R.id.my_course_image_view);
        personalCenterIV = (ImageView) findViewById(R.id.personal_center_image_view);
        classesManageAreaRL = (RelativeLayout) findViewById(R.id.classes_manage_area_rl);
        myCourseAreaRL = (RelativeLayout) findViewById(R.id.my_course_area_rl);
        personalCenterAreaRL = (RelativeLayout) findViewById(R.id.personal_center_area_rl);
        teachingResourceAreaRL = (RelativeLayout) findViewById(R.id.teaching_resource_area_rl);

        homeViewPager = (ViewPager2) findViewById(R.id.teacher_home_view_page);

        // 初始化小英商城
        xiaoYingMallRreaRL = (RelativeLayout) findViewById(R.id.xiao_ying_mall_area_rl);
        xiao_ying_mall_iv = (ImageView) findViewById(R.id.xiao_ying_mall_iv);
        teacherFunctionGuideAreaRL = (RelativeLayout) findViewById(R.id.teacher_function_guide_area_rl);
        teacherFunctionGuidePlayStateIV = (ImageView) findViewById(R.id.teacher_function_guide_play_state_iv);
        teacherFunctionGuideLottieView = (LottieAnimationView) findViewById(R.id.teacher_function_guide_lottie_view);
        // Starts the guide button in its idle look: play icon shown and animation paused.
        updateTeacherFunctionGuidePlaybackUi(false);
    }


    public ArrayList<Fragment> getFragmentArrayList() {
        return fragmentArrayList;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the guide audio whenever the screen leaves the foreground, so it cannot keep
        // playing behind another activity.
        stopTeacherFunctionGuidePlayback();
    }

    @Override
    public void initData() {
        setTabIcon(0);
    }

    @Override
    public void initOnClickListener() {
        classesManageAreaRL.setOnClickListener(this);
        myCourseAreaRL.setOnClickListener(this);
        personalCenterAreaRL.setOnClickListener(this);
        teachingResourceAreaRL.setOnClickListener(this);
        xiaoYingMallRreaRL.setOnClickListener(this);
        teacherFunctionGuideAreaRL.setOnClickListener(this);
        //备课手动切换状态
        teachingResourceAreaRL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    teachingResourceIV.setImageResource(R.mipmap.icon_tab_resource_on);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    teachingResourceIV.setImageResource(R.mipmap.icon_tab_resource_off);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.classes_manage_area_rl) {
            // Only this tab leaves the guide audio running, because the guide button is visible
            // only on this page.
            homeViewPager.setCurrentItem(0, false);
            setTabIcon(PAGE_CLASSES_MANAGE);
        } else if (id == R.id.my_course_area_rl) {
            stopTeacherFunctionGuidePlayback();
            homeViewPager.setCurrentItem(1, false);
            setTabIcon(PAGE_MY_COURSE);
        } else if (id == R.id.teaching_resource_area_rl) {
            stopTeacherFunctionGuidePlayback();
            // 跳转到教师端进行备课页面
            if (classManagerFragment != null && !TextUtils.isEmpty(classManagerFragment.getTid())) {
                String userId = classManagerFragment.getTid();
                ARouter.getInstance()
                        .build(StaticARouterPath.VIDEO_RESOURCE)
                        .withString("userId", userId == null ? "" : userId)
                        .navigation();
            }
            teachingResourceIV.setImageResource(R.mipmap.icon_tab_resource_off);
        } else if (id == R.id.personal_center_area_rl) {
            stopTeacherFunctionGuidePlayback();
            homeViewPager.setCurrentItem(3, false);
            setTabIcon(PAGE_PERSONAL_CENTER);
        } else if (id == R.id.xiao_ying_mall_area_rl) {
            stopTeacherFunctionGuidePlayback();
            // The mall tab does not move the pager itself; setTabIcon either opens the mall and
            // falls back to page 0, or does nothing if no token has arrived yet.
            setTabIcon(PAGE_XIAO_YING_MALL);
        } else if (id == R.id.teacher_function_guide_area_rl) {
            toggleTeacherFunctionGuideAudioPlayback();
        }
    }


    private void playTeacherFunctionGuideAudio() {
        // getIdentifier returns 0 when no raw resource has that name, so the method quietly does
        // nothing if the audio file is not packaged.
        int audioResId = getResources().getIdentifier("jiaoshizhuye", "raw", getPackageName());
        if (audioResId == 0) {
            return;
        }
        // Releases any earlier player before creating a new one, so replaying never leaves two
        // players holding audio resources.
        releaseTeacherFunctionGuideMediaPlayer();
        teacherFunctionGuideMediaPlayer = MediaPlayer.create(this, audioResId);
        // MediaPlayer.create returns null when the resource cannot be prepared; the UI is then
        // left in its idle state.
        if (teacherFunctionGuideMediaPlayer == null) {
            updateTeacherFunctionGuidePlaybackUi(false);
            return;
        }
        // When the clip ends by itself, the player is released and the field is nulled, so the
        // next tap on the button starts a fresh playback.
        teacherFunctionGuideMediaPlayer.setOnCompletionListener(mp -> {
            releaseTeacherFunctionGuideMediaPlayer();
            updateTeacherFunctionGuidePlaybackUi(false);
        });
        teacherFunctionGuideMediaPlayer.start();
        updateTeacherFunctionGuidePlaybackUi(true);
    }

    private void toggleTeacherFunctionGuideAudioPlayback() {
        // A player that exists but is no longer playing counts as stopped, so the tap replays the
        // clip from the start.
        if (teacherFunctionGuideMediaPlayer != null && teacherFunctionGuideMediaPlayer.isPlaying()) {
            stopTeacherFunctionGuidePlayback();
        } else {
            playTeacherFunctionGuideAudio();
        }
    }

    /**
     * Null checks let this run safely even if the layout lacks the guide views. Playing loops the
     * animation without end; stopping pauses it on the current frame.
     */
    private void updateTeacherFunctionGuidePlaybackUi(boolean isPlaying) {
        if (teacherFunctionGuidePlayStateIV != null) {
            teacherFunctionGuidePlayStateIV.setImageResource(
                    isPlaying ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        }
        if (teacherFunctionGuideLottieView != null) {
            if (isPlaying) {
                teacherFunctionGuideLottieView.setRepeatCount(ValueAnimator.INFINITE);
                teacherFunctionGuideLottieView.playAnimation();
            } else {
                teacherFunctionGuideLottieView.pauseAnimation();
            }
        }
    }

    private void stopTeacherFunctionGuidePlayback() {
        releaseTeacherFunctionGuideMediaPlayer();
        updateTeacherFunctionGuidePlaybackUi(false);
    }

    /**
     * isPlaying() can throw IllegalStateException when the player is in an error state; catching
     * it ensures release() and nulling still happen.
     */
    private void releaseTeacherFunctionGuideMediaPlayer() {
        if (teacherFunctionGuideMediaPlayer != null) {
            try {
                if (teacherFunctionGuideMediaPlayer.isPlaying()) {
                    teacherFunctionGuideMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            teacherFunctionGuideMediaPlayer.release();
            teacherFunctionGuideMediaPlayer = null;
        }
    }

    /**
     * 设置底部ICON
     */
    private void setTabIcon(int page) {
        // The guide area is shown only for the class-management page. Example:
        // setTabIcon(PAGE_XIAO_YING_MALL) with no token hides the guide and leaves every icon as
        // it was.
        updateTeacherFunctionGuideVisibility(page == PAGE_CLASSES_MANAGE);
        switch (page) {
            case PAGE_CLASSES_MANAGE:
                classesManageIV.setImageResource(R.mipmap.icon_tab_classes_manage_on);
                myCourseIV.setImageResource(R.mipmap.icon_tab_study_resource_off);
                personalCenterIV.setImageResource(R.mipmap.icon_tab_personal_center_off);
                teachingResourceIV.setImageResource(R.mipmap.icon_tab_resource_off);
                break;
            case PAGE_MY_COURSE:
                myCourseIV.setImageResource(R.mipmap.icon_tab_study_resource_on);
                classesManageIV.setImageResource(R.mipmap.icon_tab_classes_manage_off);
                personalCenterIV.setImageResource(R.mipmap.icon_tab_personal_center_off);
                teachingResourceIV.setImageResource(R.mipmap.icon_tab_resource_off);
                break;
            case PAGE_TEACHING_RESOURCE:
                // Teaching resource opens a separate screen, so its icon state is handled by the
                // touch listener and onClick, not here.
                break;
            case PAGE_PERSONAL_CENTER:
                personalCenterIV.setImageResource(R.mipmap.icon_tab_personal_center_on);
                classesManageIV.setImageResource(R.mipmap.icon_tab_classes_manage_off);
                myCourseIV.setImageResource(R.mipmap.icon_tab_study_resource_off);
                teachingResourceIV.setImageResource(R.mipmap.icon_tab_resource_off);
                break;
            case PAGE_XIAO_YING_MALL:
                // With a token, the mall opens as its own screen and the home falls back to class
                // management (icons and page 0). After that block, control falls into the default
                // case, which does nothing more.
                if (tokenDataEntity != null) {

                    ARouter.getInstance()
                            .build(StaticARouterPath.XIAO_YING_MALL_HOME_PAGE)
                            .navigation();
                    classesManageIV.setImageResource(R.mipmap.icon_tab_classes_manage_on);
                    myCourseIV.setImageResource(R.mipmap.icon_tab_study_resource_off);
                    personalCenterIV.setImageResource(R.mipmap.icon_tab_personal_center_off);
                    teachingResourceIV.setImageResource(R.mipmap.icon_tab_resource_off);
                    homeViewPager.setCurrentItem(0, false);
                }
            default:
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden guide button takes up no layout space.
     */
    private void updateTeacherFunctionGuideVisibility(boolean isVisible) {
        if (teacherFunctionGuideAreaRL != null) {
            teacherFunctionGuideAreaRL.setVisibility(isVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String text) {

    }

    /**
     * Expects a map holding "GetUniqueID", a JSON string whose "data" field is the device id; any
     * other shape is ignored. A JSON error is printed and leaves uniqueId unset, so no mall token
     * is requested.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof HashMap) {
            HashMap<String, Object> hashMap = (HashMap<String, Object>) object;
            if (hashMap.containsKey("GetUniqueID")) {
                String uniqueIdStr = (String) hashMap.get("GetUniqueID");
                try {
                    JSONObject jsonObject = new JSONObject(uniqueIdStr);
                    uniqueId = jsonObject.getString("data");
                    getXiaoYingMallLoginToken();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 处理退出计数重置和升级提示
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        // The Handler is bound to the application's main looper, so messages sent from the OkHttp
        // callback thread are handled on the UI thread, where showing a dialog is allowed. Any
        // what value other than the two known ones throws IllegalStateException.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EXIT_FLAG:
                    exitCount = 0;
                    break;
                case UPDATE_APP:
                    try {
                        // msg.obj is the configJson string from initUpdate; all three keys are
                        // required, and a missing one causes a JSONException that skips the
                        // dialog.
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
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
        }
    };

    /**
     * 更新检查
     */
    private void initUpdate() {
        // getVersion's result is only logged; the update decision below uses the version name, not
        // the version code.
        LoggerHelper.i(TAG, "getVersion->>>" + getVersion());
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(ServiceHost.of("https://update-server.example/getapk"))
                .get().build();
        Call call = client.newCall(request);
        // enqueue runs the request asynchronously, and its callbacks run on an OkHttp worker
        // thread, not the UI thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LoggerHelper.i(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                try {
                    // The reply nests the config as data.data.configJson, and configJson is itself
                    // a JSON string, so it is parsed a second time. That same raw string becomes
                    // the message payload that the Handler parses again.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    LoggerHelper.e(TAG, jsonObject.toString());
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    LoggerHelper.e(TAG, jsonObjectData.toString());
                    JSONObject jsonObjectDataData = jsonObjectData.getJSONObject("data");
                    String configJson = jsonObjectDataData.getString("configJson");
                    JSONObject jsonObjectDataDataTemp = new JSONObject(configJson);
                    LoggerHelper.e(TAG, jsonObjectDataDataTemp.toString());
                    String latestVersion = jsonObjectDataDataTemp.getString("latestVersion");
                    String versionName = getVersionName();
                    /**
                     * 如果服务器上的最新版大于目前的版本，那么提示更新
                     */
                    if (compareVersion(latestVersion, versionName)) {
                        Message message = new Message();
                        message.what = UPDATE_APP;
                        message.obj = configJson;
                        mHandlerMyCourseActivity.sendMessage(message);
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
     * 比较版本
     * ture：最新的更大 false：小
     */
    private boolean compareVersion(String latestVersion, String versionName) {
        //与学生端“关于”页同一比较：逐段比较，缺少的段按0处理
        return AboutXiaoYing.compareVersion(latestVersion, versionName);
    }


    /**
     * Returns an empty string if the package cannot be looked up, and that empty string is then
     * compared against the server version.
     */
    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        String versionName = "";
        try {
            packInfo = packageManager.getPackageInfo(getApplication().getPackageName(),
                    0);
            LoggerHelper.i(TAG, packInfo.toString());
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * getVersion获取版本号
     *
     * @return 当前应用的版本号
     */
    public int getVersion() {
        // Reads the deprecated integer versionCode; 0 means the lookup failed.
        int version = 0;
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getApplication().getPackageName(),
                    0);
            LoggerHelper.i(TAG, packInfo.toString());
            version = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 展示更新新版本对话框
     */
    private void showUpdateNewVersionDialog(String downloadUrl, String updateDes, boolean forceUpgrade) {
        // The reply may come after the home was left: a stopped home shows the dialog on its
        // return, a destroyed one drops it.
        getSupportFragmentManager().beginTransaction()
                .add(TeacherUpdateNewVersionDialog.newInstance(updateDes, downloadUrl, forceUpgrade,
                        TeacherUpdateNewVersionDialog.TEACHER_GROUP_ACTIVITY),
                        "teacherUpdateNewVersionDialog")
                .commitAllowingStateLoss();
    }

    /**
     * 安装apk
     */
    private void installApk() {
        // FLAG_GRANT_READ_URI_PERMISSION lets the installer read a content Uri owned by this app;
        // NEW_TASK starts the installer in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }


    /**
     * 订阅事件，接收app升级数据及uri
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeacherGroupInstallNewVersionAPKEvent uriEvent) {
        // ThreadMode.MAIN runs this on the UI thread, so startActivity can be called directly. The
        // event reaches this method only between register in onCreate and unregister in onDestroy.
        if (uriEvent != null) {
            fileUri = uriEvent.getFileUri();
            installApk();
        }
    }

    /**
     * 获取小英商城登录token
     */
    private void getXiaoYingMallLoginToken() {
        // Must run after uniqueId is set; onSuccess calls it only after parsing the device id.
        TeacherXiaoYingMallLoginModel.getInstance().getXiaoYingMallLoginInfo(uniqueId,
                new com.weldarix.qianfengteacher.callback.base.Callback() {
            @Override
            public void onSuccess(Object object) {
                ResponseBody body = (ResponseBody) object;
                try {
                    // A ResponseBody can be read only once, so the text is kept in tempJson for
                    // parsing.
                    String tempJson = body.string();
                    LoggerHelper.e(TAG, "商城token已获取");
                    JSONObject jsonObject2 = null;
                    try {
                        jsonObject2 = new JSONObject(tempJson);
                    } catch (JSONException e) {
                        // a reply that is not JSON carries no token: the one held is kept
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    // Gson maps the reply onto the entity, and its access token is stored in
                    // LoginManager. Setting tokenDataEntity is what lets the mall tab navigate.
                    tokenDataEntity = gson.fromJson(jsonObject2.toString(),
                            XiaoYingMallLoginTokenDataEntity.class);
                    LoginManager.setXiaoYingMallLoginInfo(tokenDataEntity.getData().getAccessToken());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The guide player is released before the activity is torn down, so its native resources
        // do not outlive the screen.
        stopTeacherFunctionGuidePlayback();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void hideLoading(String text) {

    }

    @Override
    public void initIconFont() {

    }
}
