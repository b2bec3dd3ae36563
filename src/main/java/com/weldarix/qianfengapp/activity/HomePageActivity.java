/*
 * Hosts the student home screen. It holds a four-page ViewPager2 that changes only through a row
 * of bottom tabs, plus a spoken function guide, an app-update check and the first round of
 * account, VIP, message and token requests. onCreate builds the pages and starts requests. Their
 * replies come back through onSuccess and the token callbacks, store data in fields, LoginManager
 * or shared singletons, and may start follow-up requests. A loading dialog stays up while two
 * AtomicInteger counters still show outstanding replies, and it closes when a counter drains to
 * zero. The tab handlers, goToMyCourse and exit share the isCurrentMall and isCurrentStudyPartner
 * flags, which also choose the guide audio and decide what the back key does.
 */
package com.weldarix.qianfengapp.activity;

import DradaTix.Service.Client.XiaoYingMallLoginTokenDataEntity;

import android.content.Context;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.utils.ViewPager2FragmentAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.UpdateDialog;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.NotificationPermissionHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.aboutApp.AboutXiaoYing;
import com.weldarix.qianfengapp.activity.avmodel.MediaPlaybackManager;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.TicketData;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.entity.writing.WritingLoginTokenDataEntity;
import com.weldarix.qianfengapp.fragment.HumanMachineFragment;
import com.weldarix.qianfengapp.fragment.MyCourseFragment;
import com.weldarix.qianfengapp.fragment.PersonalCenterFragment;
import com.weldarix.qianfengapp.fragment.UpdateNewVersionDialog;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.EnterSmartChatFragment;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.model.XiaoYingMallLoginModel;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.presenter.messagemodule.MessagePresenter;
import com.weldarix.qianfengapp.service.MediaPlaybackService;
import com.weldarix.qianfengapp.service.MediaServiceConnection;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.ui.user_defined.PermissionDialog;
import com.example.base.utils.FullScreenUtils;
import com.weldarix.qianfengapp.utils.HomePageInstallNewVersionAPKEvent;
import com.weldarix.qianfengapp.utils.RefreshUserVipInfoEvent;
import com.weldarix.qianfengapp.utils.ToMyCourseEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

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

//学生首页
public class HomePageActivity extends BaseActivity implements IBaseView
        {

    private final static String TAG = "HomePageActivity";

    private static boolean isInitialized;

    /**
     * Each fragment is created once in initFourFragment and kept for the activity's life. Their
     * order in fragmentArrayList fixes the page indexes that the PAGE_ constants refer to.
     */
    private MyCourseFragment myCourseFragment = null;              //我的课程
    private HumanMachineFragment humanMachineFragment = null;           //人机对话
    private EnterSmartChatFragment enterSmartChatFragment = null;   //智能学伴
    private PersonalCenterFragment personalCenterFragment = null;         //个人中心

    /**
     * User swiping is turned off in initFourFragment, so the visible page changes only through
     * setCurrentItem calls in this class.
     */
    @BindView(R.id.home_view_page)
    ViewPager2 home_view_page;   //ViewPager用来切换Fragment
    @BindView(R.id.my_course_area_rl)
    RelativeLayout my_course_area_rl;
    @BindView(R.id.my_course_image_view)
    ImageView my_course_image_view;     //我的课程
    @BindView(R.id.my_course_text_view)
    TextView my_course_text_view;
    @BindView(R.id.interactive_area_rl)
    RelativeLayout interactive_area_rl;
    @BindView(R.id.interactive_image_view)
    ImageView interactive_image_view;   //人机对话
    @BindView(R.id.interactive_text_view)
    TextView interactive_text_view;
    @BindView(R.id.student_personal_center_area_rl)
    RelativeLayout student_personal_center_area_rl;
    @BindView(R.id.student_personal_center_image_view)
    ImageView student_personal_center_image_view;   //个人中心
    @BindView(R.id.student_personal_text_view)
    TextView student_personal_text_view;
    @BindView(R.id.xiao_ying_mall_area_rl)
    RelativeLayout xiao_ying_mall_area_rl;
    @BindView(R.id.xiao_ying_mall_iv)
    ImageView xiao_ying_mall_iv;     //小英商城
    @BindView(R.id.xiao_ying_mall_tv)
    TextView xiao_ying_mall_tv;
    @BindView(R.id.writing_world_area_rl)
    RelativeLayout writing_world_area_rl;
    @BindView(R.id.writing_world_iv)
    ImageView writing_world_iv;
    @BindView(R.id.writing_world_tv)
    TextView writing_world_tv;

    @BindView(R.id.intelligent_study_partner_area_rl)
    RelativeLayout intelligent_study_partner_area_rl;
    @BindView(R.id.intelligent_study_partner_image_view)
    ImageView intelligent_study_partner_image_view; //智能学伴
    @BindView(R.id.intelligent_study_partner_text_view)
    TextView intelligent_study_partner_text_view;

    @BindView(R.id.message_center_area_rl)
    RelativeLayout message_center_area_rl;
    @BindView(R.id.message_center_image_view)
    ImageView message_center_image_view;   //消息中心图标
    @BindView(R.id.message_text_view)
    TextView message_text_view;
    /**
     * Public, and made visible when the unread-homework reply lists any sender. No code in this
     * class hides it again.
     */
    @BindView(R.id.red_new_message_iv)
    public ImageView message_tip_red_point;

    private ViewPager2FragmentAdapter mAdapter;

    /**
     * Page indexes into fragmentArrayList, which holds four pages: 0 my course, 1 human-machine
     * dialogue, 2 EnterSmartChatFragment, 3 personal center. Constants that share a value select
     * the same fragment. The mall, writing world and study partner constants all mean index 2, and
     * personal center and message center both mean index 3.
     */
    public static final int PAGE_MY_COURSE = 0;     //我的课程
    public static final int PAGE_INTERACTIVE = 1;   //人机对话
    public static final int PAGE_XIAO_YING_MALL = 2;   //积分商城
    public static final int PAGE_WRITE_WORLD = 2;   //写作天地
    public static final int PAGE_PERSONAL_CENTER = 3;   //我的
    public static final int PAGE_INTELLIGENT_STUDY_PARTNER = 2; //智能学伴
    public static final int PAGE_MESSAGE_CENTER = 3;    //消息中心

    /**
     * Set true just before the login-time message-board check and false by the tab handlers. An
     * unread board therefore raises the reminder dialog only for that first check, while a check
     * made after a tab click marks the board read instead.
     */
    private boolean isShowDialog; //用于区分是否显示消息对话框

    /**
     * Filled only from the BaseUserInfoResponse reply and then passed to every later presenter. It
     * is null until that reply arrives.
     */
    private String studentId;//学生id
    private String classId;
    private String className;
    private String studentName;
    private String courseName;
    /**
     * Set by setStudentClassResponse to the hCourse id, or to the empty string when that part of
     * the reply is missing.
     */
    private String humanMachineLid;//人机对话的lid

    @BindView(R.id.bottom_ll)
    public LinearLayout bottom_ll;
    @BindView(R.id.bottom_tab_ll)
    public LinearLayout bottom_tab_ll;

    /**
     * userInfo and bookVipInfo are filled in onSuccess and are also pushed into the VipUserIdInfo
     * and BookVipInfo singletons.
     */
    private UserHeadImageWithClassResponse studentClassResponse;
    private BaseUserInfoResponse baseUserInfoResponse;
    private VipUserIdInfo userInfo;
    private BookVipInfo bookVipInfo;

    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * Handler message code for an available update. It differs from 101, the code that resets the
     * back-key counter.
     */
    private static final int UPDATE_APP = 2;

    /**
     * Both editors are created in initData. editorForUser later stores the student id once the
     * user info reply supplies it.
     */
    protected SharedPreferences.Editor editorForUser;
    protected SharedPreferences.Editor editorForChooseIdentity;
    private SharedPreferences sharedPreferencesForChooseIdentity;

    private PersonalCenterPresenter personalCenterPresenter;
    /**
     * These flags mark that the user left the normal tabs for the study partner page or the mall
     * screen. exit and goToMyCourse clear them, and getFunctionGuideAudioResId checks them before
     * it looks at the page index.
     */
    private boolean isCurrentStudyPartner;
    private boolean isCurrentMall;

    /**
     * Set and cleared by the callbacks in connectToMediaService, so it is null before the service
     * binds and after it disconnects.
     */
    private MediaPlaybackService mPlaybackService;
    private MediaServiceConnection mServiceConnection;

    // 首页入口加载中尚未完成的请求数
    private final AtomicInteger pendingHomeEntryRequests = new AtomicInteger(0);
    /**
     * While true, addHomeEntryPending and completeHomeEntryPending take effect. It turns false
     * when the home counter drains or the activity is destroyed, and both methods then ignore
     * calls. It is volatile so that a change made on one thread is seen by callbacks running on
     * another.
     */
    private volatile boolean homeEntryLoadingTracking = false;
    // 单独获取写作和学伴token时尚未完成的请求数
    private final AtomicInteger pendingStandaloneWritingSmartTokens = new AtomicInteger(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //适配全面屏
        FullScreenUtils.fullScreen(this);
        //绑定控件
        ButterKnife.bind(this);

        //初始化ARouter
        ARouter.init(getApplication());
        //注册EventBus
        EventBus.getDefault().register(this);

        // Created before the first showLoading below, because showLoading only calls show on this
        // field. It is cancelable, so the user can close it without waiting for the counters.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle,"加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);

        //初始化四个Fragment
        initFourFragment();

        // Tracking must be on before the adds, because addHomeEntryPending drops deltas while it
        // is off. The three reserved slots match the three replies that release a slot before
        // adding their own follow-ups: the account ticket, the BaseUserInfoResponse branch and the
        // GetUniqueID branch of onSuccess. Example: the count goes 3 to 2 when the ticket returns,
        // then to 1 and 5 when the user info reply starts its four requests.
        homeEntryLoadingTracking = true;
        pendingHomeEntryRequests.set(0);
        addHomeEntryPending(2);
        addHomeEntryPending(1);
        showLoading("加载中...");
        // The student id that the later requests need arrives only through the
        // BaseUserInfoResponse branch of onSuccess, so nothing started here can use it yet.
        MyCoursePresenter myCoursePresenter=new MyCoursePresenter(getDisposables(),new String[]{"GET_USER_SID_NND_NAME","小英用户"});
        myCoursePresenter.attachView(HomePageActivity.this);
        myCoursePresenter.transferData();

        /**
         * 写作天地相关初始化
         */
        MyCoursePresenter myCoursePresenter2 = new MyCoursePresenter(getDisposables(), new String[]{"GET_UNIQUEID"});
        // The unique id stored by the GetUniqueID branch of onSuccess gates all three token
        // requests, and each of them sends that id along.
        myCoursePresenter2.attachView(HomePageActivity.this);
        myCoursePresenter2.transferData();

        // Runs its request on OkHttp's thread and reports a newer version through
        // mHandlerMyCourseActivity. It is not counted in the loading counters.
        initUpdate();
        // 获取账户信息
        getAccountUserInfoTicket();
        // 初始化媒体服务连接
        connectToMediaService();
    }

    /**
     * JPush starts only when notifications are enabled. Otherwise nothing is initialised and no
     * registration id is sent.
     */
    private void checkJPushPermission() {
        if (NotificationPermissionHelper.areNotificationsEnabledV13(HomePageActivity.this)) {
            // 权限已开启，初始化极光推送
            initJPush();
        }
    }

    /**
     * 初始化极光推送
     */
    private void initJPush() {
        // 开启调试模式
        JPushInterface.setDebugMode(true);
        //初始化sdk,同时运行SDK消息推送的功能
        JPushInterface.init(this);
        // 注册Id
        String registrationID = JPushInterface.getRegistrationID(this);
        LoggerHelper.i("jpushid", registrationID);
        // 防止返回为空的情况
        if (!TextUtils.isEmpty(registrationID)) {
            // 将唯一id 传给后台
            registerJPushId(registrationID);
        }
    }

    /**
     * 注册极光推送id
     */
    private void registerJPushId(String jpushId) {
        // Both callbacks are empty. The result of sending the id is not checked or retried, and
        // nothing else waits on it.
        PersonalModel.getInstance().sendJPushID("android", jpushId, new Callback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailure(Throwable e, String msg) {

            }
        });
    }

    /**
     * 获取账号信息
     */
    private void getAccountUserInfoTicket() {
        // Releases one of the three slots reserved in onCreate on every outcome: success and
        // IOException through finally, and a failed request through onFailure.
        PersonalModel.getInstance().getUserAccountTicket(new Callback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // ResponseBody.string reads and consumes the whole body, so the text is kept
                    // in a local and read only once.
                    String string = ((ResponseBody) o).string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    TicketData userInfo = new Gson().fromJson(jsonObject.toString(), TicketData.class);
                    // Only errcode 0 stores the ticket. Any other code leaves LoginManager's
                    // ticket as it was.
                    if (userInfo.getErrcode() == 0) {
                        // 获取账户信息成功
                        LoginManager.setUserTicket(userInfo.getData());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    completeHomeEntryPending();
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                completeHomeEntryPending();
            }
        });
    }

    /**
     * Ignores zero or negative deltas and any call made after tracking has ended, so late
     * follow-ups cannot restart the count.
     */
    private void addHomeEntryPending(int delta) {
        if (!homeEntryLoadingTracking || delta <= 0) {
            return;
        }
        pendingHomeEntryRequests.addAndGet(delta);
    }

    /**
     * Decrements once per finished reply. When the count reaches 0 or below, tracking stops, the
     * count is reset to 0 and the dialog closes, and later calls return at the first check.
     * Example: with 2 pending, two completions give 1 and then 0, and the second one dismisses the
     * dialog.
     */
    private void completeHomeEntryPending() {
        if (!homeEntryLoadingTracking) {
            return;
        }
        if (pendingHomeEntryRequests.decrementAndGet() <= 0) {
            homeEntryLoadingTracking = false;
            pendingHomeEntryRequests.set(0);
            dismissHomeLoadingIfShowing();
        }
    }

    /**
     * Counts only the writing and study partner tokens fired from setStudentName. Once the count
     * is 0 it returns without a change, so calls from the GetUniqueID path never push it negative.
     * Reaching 0 closes the dialog whatever the home counter still holds.
     */
    private void completeStandaloneWritingSmartToken() {
        if (pendingStandaloneWritingSmartTokens.get() <= 0) {
            return;
        }
        if (pendingStandaloneWritingSmartTokens.decrementAndGet() <= 0) {
            pendingStandaloneWritingSmartTokens.set(0);
            dismissHomeLoadingIfShowing();
        }
    }

    /**
     * Checks isShowing first, so repeated calls from both counters and from onDestroy do nothing
     * once the dialog is closed.
     */
    private void dismissHomeLoadingIfShowing() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * ButterKnife.bind must already have run, because every tab view used here is a bound field.
     */
    private void initFourFragment() {
        myCourseFragment = new MyCourseFragment();  //我的课程Fragment
        humanMachineFragment = new HumanMachineFragment();        //人机对话Fragment
        // No reply has been handled yet at this point, so studentId and studentName are passed in
        // their initial state; the fragment takes the id from getStudentId when it is shown.
        enterSmartChatFragment = EnterSmartChatFragment.newInstance(studentId, studentName);//智能学伴

        personalCenterFragment = new PersonalCenterFragment();   //个人中心Fragment

        // Insertion order defines the page indexes: 0, 1, 2, 3 in the order added.
        fragmentArrayList.add(myCourseFragment);
        fragmentArrayList.add(humanMachineFragment);
        fragmentArrayList.add(enterSmartChatFragment);
        fragmentArrayList.add(personalCenterFragment);

        mAdapter = new ViewPager2FragmentAdapter(HomePageActivity.this, fragmentArrayList);
        // Swiping is off, so the tab highlighting set in onClick stays in step with the visible
        // page. An offscreen limit of 5 exceeds the four pages, so every fragment is kept once
        // created.
        home_view_page.setUserInputEnabled(false);
        home_view_page.setOffscreenPageLimit(5);
        home_view_page.setCurrentItem(0, false);
        home_view_page.setAdapter(mAdapter);
        // Starting state of the tab bar matches page 0: my course uses its on icon and
        // color_0FB371, and the other labels use color_838383. The mall icon uses its on image in
        // this and every other tab state.
        my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_on);
        interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

        xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

        student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);

        intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_off);


        my_course_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
        writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
        interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
        student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));
    }

    /**
     * Only requests made with PermissionHelper.REQUEST_CODE are checked. At the first denied
     * result a PermissionDialog is shown and the method returns, so several denials still give one
     * dialog. Its confirm button opens this app's page in the system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // 有权限被拒绝，提示用户去设置页面开启
                    PermissionDialog permissionDialog = new PermissionDialog(HomePageActivity.this);
                    permissionDialog.setOnCertainButtonClickListener(new PermissionDialog.OnCertainButtonClickListener() {
                        @Override
                        public void onCertainButtonClick() {
                            Toast.makeText(HomePageActivity.this, "请打开读写权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                    permissionDialog.show();
                    return;
                }
            }
        }
    }

    /**
     * 隐藏ActionBar
     */
    @Override
    public void initViews() {
        // getSupportActionBar returns null when the theme provides no action bar, so this call
        // relies on the activity's theme having one.
        getSupportActionBar().hide();

    }


    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<Fragment> getFragmentArrayList() {
        return fragmentArrayList;
    }


    @Override
    public void initData() {
        // Opens the two preference files used by this screen. editorForUser is written in
        // onSuccess when the user info reply arrives, so it must be created before that.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForUser = sharedPreferences.edit();
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();
        //将选择身份的标识置为Student学生（选择身份模块设计默认选择)
        editorForChooseIdentity.putString("choose_identity_key", "choose_student");
        // commit writes synchronously. Its boolean result is not checked.
        editorForChooseIdentity.commit();

    }

    public String getHumanMachineLid() {
        return humanMachineLid;
    }

    public VipUserIdInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void initOnClickListener() {
        // Every tab area and the guide button share this activity as their listener, so every
        // click goes through the switch in onClick.
        my_course_area_rl.setOnClickListener(this);
        interactive_area_rl.setOnClickListener(this);
        writing_world_area_rl.setOnClickListener(this);
        message_center_area_rl.setOnClickListener(this);
        xiao_ying_mall_area_rl.setOnClickListener(this);
        student_personal_center_area_rl.setOnClickListener(this);
        intelligent_study_partner_area_rl.setOnClickListener(this);
        function_guide_area_rl.setOnClickListener(this);
    }

    /**
     * Each tab case first stops the guide audio and, for every tab except my course, also stops
     * the media service and its countdown. It then selects a page and sets the icons and labels it
     * touches to their on or off state. The cases do not all touch the same views; the study
     * partner case, for example, leaves writing_world_iv and message_center_image_view as they
     * were.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.function_guide_area_rl:
                toggleFunctionGuideAudioPlayback();
                break;

            // Sets isCurrentStudyPartner so that the back key returns to my course and the guide
            // plays the study partner clip. The flag stays set until exit or goToMyCourse clears
            // it.
            case R.id.intelligent_study_partner_area_rl:
                stopFunctionGuidePlayback();
                stopMediaPlaybackAndCountdown();
                isCurrentStudyPartner = true;
                home_view_page.setCurrentItem(PAGE_INTELLIGENT_STUDY_PARTNER, false);
                isShowDialog = false;
                my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_off);
                interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

                xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

                student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);
                intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_on);

                my_course_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
                message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
                break;
            case R.id.interactive_area_rl:
                stopFunctionGuidePlayback();
                stopMediaPlaybackAndCountdown();
                home_view_page.setCurrentItem(PAGE_INTERACTIVE, false);

                my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_off);
                interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_on);

                xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

                student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);

                intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_off);

                my_course_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                interactive_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
                writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
                message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                break;
            // Opening the message center re-checks the board. isShowDialog is false here, so
            // onSuccess marks an unread board read without showing the reminder dialog.
            case R.id.message_center_area_rl:
                stopFunctionGuidePlayback();
                stopMediaPlaybackAndCountdown();
                home_view_page.setCurrentItem(PAGE_MESSAGE_CENTER, false);
                isShowDialog = false;
                // studentId is still null if this runs before the user info reply has arrived.
                MessagePresenter messagePresenter = new MessagePresenter(getDisposables(), new String[]{"IS_MESSAGE_BOARD_READ", studentId});
                messagePresenter.attachView(HomePageActivity.this);
                messagePresenter.transferData();

                my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_off);
                interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);
                writing_world_iv.setImageResource(R.mipmap.icon_tabbar_xiezuotiandi_s_off);

                message_center_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoxitongzhi_on);

                xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);
                student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);

                my_course_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
                message_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
                xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                break;
            // Unlike the other tabs, this case stops only the guide audio and leaves the media
            // service and countdown running.
            case R.id.my_course_area_rl:
                stopFunctionGuidePlayback();
                home_view_page.setCurrentItem(PAGE_MY_COURSE, false);

                my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_on);
                interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

                xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

                student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);
                intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_off);

                my_course_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
                interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
                message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                break;


            case R.id.student_personal_center_area_rl:
                stopFunctionGuidePlayback();
                stopMediaPlaybackAndCountdown();
                home_view_page.setCurrentItem(PAGE_PERSONAL_CENTER, false);

                my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_off);
                interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

                xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

                student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_on);
                intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_off);

                my_course_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
                message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                student_personal_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
                intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                break;

            case R.id.writing_world_area_rl:
                stopFunctionGuidePlayback();
                stopMediaPlaybackAndCountdown();
                // PAGE_WRITE_WORLD is 2, the same index as the study partner page, so this shows
                // the EnterSmartChatFragment. Unlike the study partner case, it does not set
                // isCurrentStudyPartner.
                home_view_page.setCurrentItem(PAGE_WRITE_WORLD, false);
                isShowDialog = false;
                my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_off);
                interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

                writing_world_iv.setImageResource(R.mipmap.icon_tabbar_xiezuotiandi_on);

                message_center_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoxitongzhi_off);

                xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

                student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);
                my_course_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                writing_world_tv.setTextColor(getResources().getColor(R.color.color_0FB371));
                message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));

                break;
            // The mall opens as a separate screen through ARouter. The pager behind it is reset to
            // my course with that tab highlighted. isCurrentMall makes the back key and the guide
            // audio treat the user as being in the mall until exit or goToMyCourse clears it.
            case R.id.xiao_ying_mall_area_rl:
                stopFunctionGuidePlayback();
                stopMediaPlaybackAndCountdown();
                ARouter.getInstance().build(StaticARouterPath.XIAO_YING_MALL_HOME_PAGE).navigation();
                isCurrentMall = true;
                //切换底部按钮的样式
                isShowDialog = false;
                home_view_page.setCurrentItem(PAGE_MY_COURSE, false);

                my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_on);
                interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

                xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

                student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);
                intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_off);

                my_course_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
                interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
                message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                break;
            default:
                break;
        }
    }

    /**
     * Public entry point that styles the tab bar like the writing world click. It does not stop
     * the guide audio or the media service.
     */
    public void goToWritingWorld() {
        home_view_page.setCurrentItem(PAGE_WRITE_WORLD, false);
        isShowDialog = false;
        my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_off);
        interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);
        writing_world_iv.setImageResource(R.mipmap.icon_tabbar_xiezuotiandi_on);

        message_center_image_view.setImageResource(R.mipmap.icon_tabbar_xiaoxitongzhi_off);

        xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

        student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);
        my_course_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        writing_world_tv.setTextColor(getResources().getColor(R.color.color_0FB371));
        message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
        student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);
    }

    /**
     * Called by exit and on ToMyCourseEvent. It clears both navigation flags and shows bottom_ll
     * again before selecting page 0. It does not change writing_world_tv.
     */
    public void goToMyCourse() {
        isCurrentMall = isCurrentStudyPartner = false;
        bottom_ll.setVisibility(View.VISIBLE);
        home_view_page.setCurrentItem(PAGE_MY_COURSE, false);
        my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_on);
        interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

        xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);

        student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_off);

        intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_off);

        my_course_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
        interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
        student_personal_text_view.setTextColor(getResources().getColor(R.color.color_838383));
        intelligent_study_partner_text_view.setTextColor(getResources().getColor(R.color.color_838383));
    }

    /**
     * The tag is ignored, since every caller shares the single loadingDialog.
     */
    @Override
    public void showLoading(String tag) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        completeHomeEntryPending();
    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(HomePageActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public UserHeadImageWithClassResponse getStudentClassResponse() {
        return studentClassResponse;
    }


    /**
     * The argument must be non-null. A missing hCourse or course part gives empty strings, while a
     * missing class part leaves classId and className unchanged. The class id is also copied to
     * BaseFrameworkApplication.applicationClassId.
     */
    public void setStudentClassResponse(UserHeadImageWithClassResponse studentClassResponse) {
        this.studentClassResponse = studentClassResponse;
        //将其解析,将其信息写入到仓库类中
        if (studentClassResponse.gethCourse() != null) {
            humanMachineLid = this.studentClassResponse.gethCourse().getId();
        } else {
            humanMachineLid = "";
        }

        if (this.studentClassResponse.getCourse() != null) {
            courseName = this.studentClassResponse.getCourse().getNativename();
        } else {
            courseName = "";
        }

        if (this.studentClassResponse.getClassDto() != null) {
            classId = this.studentClassResponse.getClassDto().getCid();
            BaseFrameworkApplication.applicationClassId = classId;
            className = this.studentClassResponse.getClassDto().getName();
        }
    }

    public String getStudentName() {
        return studentName;
    }

    /**
     * When the unique id is already known, both tokens are fetched now, tracked by their own
     * counter set to 2 and covered by the loading dialog. When it is still empty, nothing is sent
     * here, and the GetUniqueID branch of onSuccess fetches them later because it sees the name
     * already set.
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
        if (!TextUtils.isEmpty(uniqueId)) {
            pendingStandaloneWritingSmartTokens.set(2);
            showLoading("正在加载...");
            getWritingLoginToken();
            getSmartChatLoginToken();
        }
    }

    public BaseUserInfoResponse getBaseUserInfoResponse() {
        return baseUserInfoResponse;
    }

    public void setBaseUserInfoResponse(BaseUserInfoResponse baseUserInfoResponse) {
        this.baseUserInfoResponse = baseUserInfoResponse;
    }

    /**
     * 获取或设置学生的id
     */
    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public BookVipInfo getBookVipInfo() {
        return bookVipInfo;
    }

    /**
     * 数据加载成功的回调
     *
     * @param response
     */
    @Override
    public void onSuccess(Object response) {
        if (response instanceof HashMap) {
            HashMap responseHashMap = (HashMap) response;
            if (responseHashMap.containsKey("getBookVip")) {
                //包月的会员信息
                String getBookVip = (String) responseHashMap.get("getBookVip");
                try {
                    JSONObject jsonObject = new JSONObject(getBookVip);
                    Gson gson = new Gson();
                    bookVipInfo = gson.fromJson(jsonObject.toString(), BookVipInfo.class);
                    // Copies the list into the BookVipInfo singleton and posts
                    // RefreshUserVipInfoEvent so that EventBus subscribers can reload VIP data.
                    BookVipInfo.getInstance().setUserBookVips(bookVipInfo.getUserBookVips());
                    EventBus.getDefault().post(new RefreshUserVipInfoEvent());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completeHomeEntryPending();
            } else if (responseHashMap.containsKey("doIsMessageBoardRead")) {
                //判断消息是否已经读取
                String doIsMessageBoardRead = (String) responseHashMap.get("doIsMessageBoardRead");
                LoggerHelper.e(TAG, "123456" + doIsMessageBoardRead);
                try {
                    JSONObject jsonObject = new JSONObject(doIsMessageBoardRead);
                    boolean isRead = jsonObject.getBoolean("isRead");
                    // Three outcomes. Unread with isShowDialog true shows the reminder dialog.
                    // Unread with isShowDialog false marks the board read at once. A read board
                    // does nothing beyond releasing the loading slot.
                    if (!isRead && isShowDialog) {
                        new UpdateDialog.Builder(this)
                                .setUpdateLog("老师更新了留言板内容\n快去查看吧")
                                .setUpdateContentCenter()
                                .setUpdateTitleVisible(false)
                                // 禁止显示进度条
                                .setProgressBarVisible(false)
                                .setTopMessageSubTitleStyle("新消息提醒")
                                .setUpdateImageView(R.drawable.newsalert)
                                .setUpdateIconText("立即查看")
                                .setOnListener(new UpdateDialog.Builder.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // Confirm acts only while page 0 is showing; on any other
                                        // page this handler does nothing. On page 0 it moves to
                                        // index 3, marks the board read and highlights the
                                        // personal center tab, which shares index 3 with the
                                        // message center.
                                        if (home_view_page.getCurrentItem() == PAGE_MY_COURSE) {
                                            home_view_page.setCurrentItem(PAGE_MESSAGE_CENTER, false);
                                            dialog.dismiss();
                                            MessagePresenter messagePresenter = new MessagePresenter(getDisposables(), new String[]{"SET_MESSAGE_BOARD_READ", studentId});
                                            messagePresenter.attachView(HomePageActivity.this);
                                            messagePresenter.transferData();

                                            my_course_image_view.setImageResource(R.mipmap.icon_tabbar_wodekecheng_t_off);
                                            interactive_image_view.setImageResource(R.mipmap.icon_tabbar_renjiduihua_off);

                                            xiao_ying_mall_iv.setImageResource(R.mipmap.icon_tabbar_jifenshangcheng_on);
                                            student_personal_center_image_view.setImageResource(R.mipmap.icon_tabbar_gerenzhongxin_on);
                                            intelligent_study_partner_image_view.setImageResource(R.mipmap.icon_tabbar_zhinengxueban_off);

                                            my_course_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                                            interactive_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                                            writing_world_tv.setTextColor(getResources().getColor(R.color.color_838383));
                                            message_text_view.setTextColor(getResources().getColor(R.color.color_838383));
                                            xiao_ying_mall_tv.setTextColor(getResources().getColor(R.color.color_838383));
                                            student_personal_text_view.setTextColor(getResources().getColor(R.color.color_0FB371));
                                        }

                                    }
                                })
                                .show();
                    } else {
                        if (!isRead && !isShowDialog) {
                            MessagePresenter messagePresenter = new MessagePresenter(getDisposables(), new String[]{"SET_MESSAGE_BOARD_READ", studentId});
                            messagePresenter.attachView(HomePageActivity.this);
                            messagePresenter.transferData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completeHomeEntryPending();
            } else if (responseHashMap.containsKey("doSetMessageBoardRead")) {
                //消息状态设置成功
                String doSetMessageBoardRead = (String) responseHashMap.get("doSetMessageBoardRead");
                try {
                    JSONObject jsonObject = new JSONObject(doSetMessageBoardRead);
                    int errorCode = jsonObject.getInt("errorCode");
                    if (errorCode == 0) {
                        LoggerHelper.e(TAG, "消息状态设置已读成功！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (responseHashMap.containsKey("getHomeworkUnReadMessage")) {
                String getHomeworkUnReadMessage = (String) responseHashMap.get("getHomeworkUnReadMessage");
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(getHomeworkUnReadMessage, JsonObject.class);
                // senderIdList is turned back into JSON text and parsed as a list of strings, and
                // its size is the unread count. Example: ["a","b"] gives 2 and shows the red
                // point, while an empty list leaves the point as it was.
                String senderIdList = jsonObject.get("senderIdList").toString();
                ArrayList<String> arrayList = gson.fromJson(senderIdList, new TypeToken<List<String>>() {
                }.getType());
                LoggerHelper.e(TAG, "未读作业数量" + arrayList.size());

                // Public and overwritten by every such reply.
                unreadHomeworkCount = arrayList.size();
                if(arrayList.size()!=0){
                    //有作业就显示小红点
                    message_tip_red_point.setVisibility(View.VISIBLE);
                }
                completeHomeEntryPending();
            } else if (responseHashMap.containsKey("getVipUserInfo")) {
                String getVipUserInfo = (String) responseHashMap.get("getVipUserInfo");
                try {
                    JSONObject jsonObject = new JSONObject(getVipUserInfo);
                    Gson gson = new Gson();
                    userInfo = gson.fromJson(jsonObject.toString(), VipUserIdInfo.class);
                    // Kept both in this field and in the VipUserIdInfo singleton.
                    VipUserIdInfo.setInstance(userInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                completeHomeEntryPending();
            } else if (responseHashMap.containsKey("GetUniqueID")) {
                String getUniqueID = (String) responseHashMap.get("GetUniqueID");
                try {
                    JSONObject jsonObject = new JSONObject(getUniqueID);
                    // Stored before the token calls below, because each of them sends the field's
                    // current value.
                    uniqueId = jsonObject.getString("data");
                    // The slot is released before the follow-ups are added, so if this was the
                    // last pending reply, loading ends here and the add is ignored. Otherwise it
                    // adds 1 for the mall token alone, or 3 when studentName is already set and
                    // the writing and study partner tokens go out too. Example: with 5 pending and
                    // a name known, the count goes to 4 and then 7.
                    completeHomeEntryPending();
                    addHomeEntryPending(TextUtils.isEmpty(studentName) ? 1 : 3);
                    if (!TextUtils.isEmpty(studentName)) {
                        getWritingLoginToken();
                        getSmartChatLoginToken();
                    }
                    getXiaoYingMallLoginToken();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply without a string data field still releases its slot, and no token is
                    // requested.
                    completeHomeEntryPending();
                }
            }
        } else if (response instanceof BaseUserInfoResponse) {
            // The student id is published to BaseFrameworkApplication, LoginManager and the user
            // preferences file. After releasing this reply's slot, the branch adds 4, one for each
            // request started below: VIP info, the message-board check, book VIP and unread
            // homework. Each of their onSuccess branches releases one.
            baseUserInfoResponse = (BaseUserInfoResponse) response;
            studentId = baseUserInfoResponse.getEntry().getSid();
            BaseFrameworkApplication.applicationStudentId = studentId;
            LoginManager.setCurUserID(studentId);
            completeHomeEntryPending();
            addHomeEntryPending(4);
            MyCoursePresenter myCoursePresenter = new MyCoursePresenter(getDisposables(), new String[]{"GET_VIP_INFO", studentId});
            myCoursePresenter.attachView(HomePageActivity.this);
            myCoursePresenter.transferData();
            // Set just before the board check, so that this first check may show the reminder
            // dialog.
            isShowDialog = true;
            MessagePresenter messagePresenter = new MessagePresenter(getDisposables(), new String[]{"IS_MESSAGE_BOARD_READ", studentId});
            messagePresenter.attachView(HomePageActivity.this);
            messagePresenter.transferData();
            personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"GET_BOOK_VIP", studentId});
            personalCenterPresenter.attachView(HomePageActivity.this);
            personalCenterPresenter.transferData();
            MessagePresenter homeworkMessagePresenter = new MessagePresenter(getDisposables(), new String[]{studentId, "UNREAD_HOMEWORK_MESSAGE"});
            homeworkMessagePresenter.attachView(this);
            homeworkMessagePresenter.transferData();
            editorForUser.putString("user_student_id", studentId);
            editorForUser.commit();
        }
    }

    /**
     * Starts empty, and setStudentName treats empty as not yet known. It is replaced by the
     * GetUniqueID reply.
     */
    private String uniqueId = "";

    /**
     * Each outcome calls both completion methods because this request can start from either path.
     * The home-entry counter ignores the call once tracking has ended, and the standalone counter
     * ignores it once it is at 0.
     */
    private void getSmartChatLoginToken() {
        WritingLoginModel.getInstance().getSmartChatLoginInfo(uniqueId, studentName, new Callback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    String string = ((ResponseBody) o).string();
                    LoggerHelper.i(TAG, "学伴token");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WritingLoginTokenDataEntity responseData = new Gson().fromJson(jsonObject.toString(), WritingLoginTokenDataEntity.class);
                    // Stores only the access token from the data part of the reply in
                    // LoginManager.
                    LoginManager.setmCurrentSmartChatToken(responseData.getData().getAccessToken());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    completeHomeEntryPending();
                    completeStandaloneWritingSmartToken();
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                LoggerHelper.i(TAG, "学伴token失败" + msg);
                completeHomeEntryPending();
                completeStandaloneWritingSmartToken();
            }
        });
    }

    /**
     * Same flow as getSmartChatLoginToken, but it stores the writing token instead, and its
     * failure path does not log.
     */
    private void getWritingLoginToken() {
        WritingLoginModel.getInstance().getWritingLoginInfo(uniqueId, studentName, new Callback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    String string = ((ResponseBody) o).string();
                    LoggerHelper.i(TAG, "写作token");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    WritingLoginTokenDataEntity responseData = new Gson().fromJson(jsonObject.toString(), WritingLoginTokenDataEntity.class);
                    LoginManager.setmCurrentWritingToken(responseData.getData().getAccessToken());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    completeHomeEntryPending();
                    completeStandaloneWritingSmartToken();
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                completeHomeEntryPending();
                completeStandaloneWritingSmartToken();
            }
        });
    }

    /**
     * Requested only from the GetUniqueID branch, so it is counted in the home-entry counter and
     * never in the standalone one.
     */
    private void getXiaoYingMallLoginToken() {
        XiaoYingMallLoginModel.getInstance().getXiaoYingMallLoginInfo(uniqueId, new Callback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    String string = ((ResponseBody) o).string();
                    LoggerHelper.e(TAG, "商城token");
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        // a reply that is not JSON carries no token; finally counts it once
                        e.printStackTrace();
                        return;
                    }
                    XiaoYingMallLoginTokenDataEntity responseData = new Gson().fromJson(jsonObject.toString(), XiaoYingMallLoginTokenDataEntity.class);
                    LoginManager.setXiaoYingMallLoginInfo(responseData.getData().getAccessToken());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    completeHomeEntryPending();
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                completeHomeEntryPending();
            }
        });
    }

    /**
     * Keeps only the latest failure in tokenlog.txt under the app's external files directory. An
     * existing file is deleted, then FileWriter in append mode recreates it, so after two failures
     * the file holds only the second message.
     */
    @Override
    public void onFailed(String msg) {
        try {
            String filename = getExternalFilesDir(null) + "/tokenlog.txt";
            File f = new File(filename);
            if (!f.exists()) {
                f.createNewFile();
            } else {
                f.delete();
            }
            FileWriter fileWriter;
            fileWriter = new FileWriter(f, true);
            String m = "homepageactivity error" + msg;
            fileWriter.write(m);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    // 按两次退出程序
    private int exitCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here by returning false without calling super, so the system does not
        // finish the activity; exit decides what happens instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 退出程序
    private void exit() {
        // Leaving the mall or study partner page returns to my course and does not count toward
        // exiting.
        if (isCurrentStudyPartner || isCurrentMall) {
            isCurrentMall = isCurrentStudyPartner = false;
            goToMyCourse();
            return;
        }
        // Counts presses modulo 3, and message 101 resets the count to 0 two seconds after each
        // warning toast. Trace: the first press gives 1 and a toast; a second press within two
        // seconds gives 2 and starts the home screen; a third press wraps to 0 and shows the toast
        // again.
        exitCount = (exitCount + 1) % 3;
        int sta = exitCount;
        if (sta < 2) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mHandlerMyCourseActivity.sendEmptyMessageDelayed(101, 2000);
        } else {
            LoggerHelper.i(TAG, "退出程序");
            // Sends the user to the launcher instead of finishing this activity, so the app stays
            // in the background.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    private Uri fileUri;
    private LoadingDialog loadingDialog;

    /**
     * Built on the application's main looper, so messages posted from OkHttp's background thread
     * are handled on the UI thread.
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp
            .getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_APP:
                    try {
                        // msg.obj holds the configJson text. All three keys must be present;
                        // otherwise JSONException is printed and no dialog appears.
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        String downloadUrl = jsonObject.getString("downloadUrl");
                        String updateDes = jsonObject.getString("updateDes");
                        boolean forceUpgrade = jsonObject.getBoolean("forceUpgrade");
                        showUpdateNewVersionDialog(downloadUrl, updateDes, forceUpgrade);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Posted by exit two seconds after each warning toast, which ends the double-press
                // window.
                case 101:
                    exitCount = 0;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Guide audio never keeps playing while the activity is paused.
        stopFunctionGuidePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the play icon and the animation with the player, which may have finished or
        // been released while the activity was away.
        updateFunctionGuidePlaybackUi(functionGuideMediaPlayer != null && functionGuideMediaPlayer.isPlaying());
    }

    /**
     * Non-null only while a guide clip is playing. It is released and set to null on completion,
     * on stop and on destroy.
     */
    private MediaPlayer functionGuideMediaPlayer;

    /**
     * ButterKnife binds these fields during onCreate together with the others, wherever they are
     * declared in the class.
     */
    @BindView(R.id.function_guide_area_rl)
    RelativeLayout function_guide_area_rl;
    @BindView(R.id.function_guide_play_state_iv)
    ImageView function_guide_play_state_iv;
    @BindView(R.id.function_guide_lottie_view)
    LottieAnimationView function_guide_lottie_view;

    /**
     * Releases any earlier player first, so only one clip plays at a time. MediaPlayer.create
     * returns null when it cannot prepare the resource; the UI is then reset and nothing plays.
     * The completion listener frees the player when the clip ends on its own.
     */
    private void playFunctionGuideAudioForCurrentPage() {
        int audioResId = getFunctionGuideAudioResId();
        if (audioResId == 0) {
            return;
        }

        releaseFunctionGuideMediaPlayer();
        functionGuideMediaPlayer = MediaPlayer.create(HomePageActivity.this, audioResId);
        if (functionGuideMediaPlayer == null) {
            updateFunctionGuidePlaybackUi(false);
            return;
        }

        functionGuideMediaPlayer.setOnCompletionListener(mp -> {
            releaseFunctionGuideMediaPlayer();
            updateFunctionGuidePlaybackUi(false);
        });
        functionGuideMediaPlayer.start();
        updateFunctionGuidePlaybackUi(true);
    }

    /**
     * A press while playing stops the clip; otherwise it starts the clip for the current page from
     * the beginning. A second press therefore stops and resets the clip rather than pausing it for
     * a later resume.
     */
    private void toggleFunctionGuideAudioPlayback() {
        if (functionGuideMediaPlayer != null && functionGuideMediaPlayer.isPlaying()) {
            stopFunctionGuidePlayback();
            return;
        }
        playFunctionGuideAudioForCurrentPage();
    }

    /**
     * Priority order: the mall flag first, then the study partner flag or index 2, then index 1,
     * then index 3, and otherwise the home clip. currentPage stays -1 when the pager is not bound,
     * which falls through to the home clip, and index 0 also gives the home clip.
     */
    private int getFunctionGuideAudioResId() {
        if (isCurrentMall) {
            return R.raw.xiaoyingshangcheng;
        }

        int currentPage = -1;
        if (home_view_page != null) {
            currentPage = home_view_page.getCurrentItem();
        }

        if (isCurrentStudyPartner || currentPage == PAGE_INTELLIGENT_STUDY_PARTNER) {
            return R.raw.zhinengxueban;
        }
        if (currentPage == PAGE_INTERACTIVE) {
            return R.raw.tiku;
        }
        if (currentPage == PAGE_PERSONAL_CENTER) {
            return R.raw.xueshenggerenzhongxin;
        }
        return R.raw.xueshengzhuye;
    }

    private void releaseFunctionGuideMediaPlayer() {
        if (functionGuideMediaPlayer != null) {
            try {
                // isPlaying throws IllegalStateException in some player states. The exception is
                // swallowed so that release and nulling always run.
                if (functionGuideMediaPlayer.isPlaying()) {
                    functionGuideMediaPlayer.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            functionGuideMediaPlayer.release();
            functionGuideMediaPlayer = null;
        }
    }

    private void stopFunctionGuidePlayback() {
        releaseFunctionGuideMediaPlayer();
        updateFunctionGuidePlaybackUi(false);
    }

    /**
     * The null checks let this run before binding or after teardown. While playing, the animation
     * loops without end; on stop it pauses where it is instead of resetting.
     */
    private void updateFunctionGuidePlaybackUi(boolean isPlaying) {
        if (function_guide_play_state_iv != null) {
            function_guide_play_state_iv.setImageResource(isPlaying ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        }
        if (function_guide_lottie_view != null) {
            if (isPlaying) {
                function_guide_lottie_view.setRepeatCount(LottieDrawable.INFINITE);
                function_guide_lottie_view.playAnimation();
            } else {
                function_guide_lottie_view.pauseAnimation();
            }
        }
    }

    public int unreadHomeworkCount = 0;

    /**
     * The update check is fire-and-forget and is not counted in the loading counters. The reply is
     * read as data.data.configJson, a JSON string that holds latestVersion. When compareVersion
     * reports it newer, the whole configJson goes to the handler as an UPDATE_APP message.
     */
    private void initUpdate() {
        LoggerHelper.i(TAG, "getVersion->>>" + getVersion());
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(ServiceHost.of("https://app-backend.example/getapk")).get().build();
        Call call = okHttpClient.newCall(request);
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
                    // Runs on OkHttp's background thread, which is why views are reached only
                    // through mHandlerMyCourseActivity.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    LoggerHelper.e(TAG, jsonObject.toString());

                    JSONObject data = jsonObject.getJSONObject("data");
                    LoggerHelper.e(TAG, data.toString());
                    JSONObject jsonObject2 = data.getJSONObject("data");
                    String configJson = jsonObject2.getString("configJson");
                    JSONObject jsonObject3 = new JSONObject(configJson);
                    LoggerHelper.e(TAG, jsonObject3.toString());
                    String latestVersion = jsonObject3.getString("latestVersion");
                    String currentVersionName = HomePageActivity.this.getVersionName();
                    boolean falg = HomePageActivity.this.compareVersion(latestVersion, currentVersionName);
                    if (falg) {
                        Message msg = new Message();
                        msg.what = UPDATE_APP;
                        msg.obj = configJson;
                        mHandlerMyCourseActivity.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    HomePageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Compared as the About screen compares them: the dotted parts one by one as numbers, a missing
     * part counting as 0, each part by its leading digits ("9-beta" as 9, none as 0). For example,
     * "2.2.2" is newer than "2.2.1.8" and "2.0.9-beta" older than "2.1.0".
     */
    private boolean compareVersion(String latestVersion, String currentVersion) {
        return AboutXiaoYing.compareVersion(latestVersion, currentVersion);
    }

    /**
     * Returns the empty string if the package lookup fails.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    getApplication().getPackageName(), 0);
            LoggerHelper.i(TAG, packInfo.toString());
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns 0 if the package lookup fails. initUpdate only logs the value.
     */
    public int getVersion() {
        int versionCode = 0;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    getApplication().getPackageName(), 0);
            LoggerHelper.i(TAG, packInfo.toString());
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    private void showUpdateNewVersionDialog(String downloadUrl, String updateContent, boolean isForceUpdate) {
        // 创建对话框对象
        UpdateNewVersionDialog updateNewVersionDialog = UpdateNewVersionDialog.newInstance(updateContent, downloadUrl, isForceUpdate, UpdateNewVersionDialog.HOMEPAGE_ACTIVITY);
        // 如果Activity已指定要结束或者FragmentManager状态已经被保存, 则不显示对话框
        if (!this.isFinishing() && !this.getSupportFragmentManager().isStateSaved()) {
            updateNewVersionDialog.show(this.getSupportFragmentManager(), "updateNewVersionDialog");
        }
    }

    /**
     * fileUri comes from the latest HomePageInstallNewVersionAPKEvent.
     * FLAG_GRANT_READ_URI_PERMISSION lets the installer read a content Uri, and NEW_TASK starts
     * the installer in its own task.
     */
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        HomePageActivity.this.startActivity(intent);
    }

    /**
     * Delivered on the main thread. It stores the Uri before installApk reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomePageInstallNewVersionAPKEvent homePageInstallNewVersionAPKEvent) {
        if (homePageInstallNewVersionAPKEvent != null) {
            fileUri = homePageInstallNewVersionAPKEvent.getFileUri();
            installApk();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToMyCourseEvent toMyCourseEvent) {
        // Lets other screens bring the home page back to my course through EventBus.
        if (toMyCourseEvent != null) {
            goToMyCourse();
        }
    }

    /**
     * The service reference is usable only between onConnected and onDisconnected.
     * stopMediaPlaybackAndCountdown checks both the reference and isConnected before using it.
     */
    private void connectToMediaService() {
        mServiceConnection = new MediaServiceConnection(this);
        mServiceConnection.connect(new MediaServiceConnection.ConnectionCallback() {
            @Override
            public void onConnected(MediaPlaybackService service) {
                mPlaybackService = service;
            }

            @Override
            public void onDisconnected() {
                mPlaybackService = null;
            }
        });
    }

    /**
     * 停止媒体播放服务和倒计时
     */
    private void stopMediaPlaybackAndCountdown() {
        // The service is stopped only while it is bound, but the MediaPlaybackManager countdown is
        // always stopped and its remaining time is set to 0.
        if (mPlaybackService != null && mServiceConnection != null && mServiceConnection.isConnected()) {
            // 停止媒体播放
            mPlaybackService.stop();
            // 停止倒计时
            mPlaybackService.stopCountdown();
        }
        
        // 停止MediaPlaybackManager的倒计时
        MediaPlaybackManager.getInstance().stopCountdown();
        MediaPlaybackManager.getInstance().setRemainingTimeMillis(0L);
    }

    @Override
    protected void onDestroy() {
        // Tracking is switched off and both counters are zeroed first, so replies that arrive
        // after destruction cannot touch the dialog. The dialog is dismissed while its window
        // still exists.
        homeEntryLoadingTracking = false;
        pendingHomeEntryRequests.set(0);
        pendingStandaloneWritingSmartTokens.set(0);
        dismissHomeLoadingIfShowing();
        super.onDestroy();
        // Matches the register in onCreate, so no events are delivered after destruction.
        EventBus.getDefault().unregister(this);
        // 防止内存泄漏，取消媒体服务连接
        if (mServiceConnection != null) {
            mServiceConnection.disconnect();
            mServiceConnection = null;
        }
        mPlaybackService = null;
        releaseFunctionGuideMediaPlayer();
        if (function_guide_lottie_view != null) {
            function_guide_lottie_view.cancelAnimation();
        }
    }

    //返回当前Activity的布局文件
    @Override
    public int getContentViewId() {
        return R.layout.activity_home_page;
    }

    //初始化IconFont字体图标的方法
    @Override
    public void initIconFont() {

    }


    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String message) {

    }

}
