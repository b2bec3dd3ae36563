/*
 * Runs the visitor-mode home screen: a ViewPager with four fragments (my course, all books,
 * message center, personal center) and a bottom bar of four tappable areas whose icon text is
 * recoloured to mark the current page. onCreate asks for storage permissions and then builds the
 * pages and the adapter, so the bound views must exist by then. Taps handled in onClick, the
 * public goTo methods and finished swipes all move the same pager, and onClick and
 * onPageScrollStateChanged repaint the icons by one shared colour rule. initData stores the
 * visitor's identity as student. Back presses go through exit(), which counts them in exitCount; a
 * main-thread Handler clears the count two seconds later, and a second press in that window sends
 * the user to the home screen.
 */
package com.weldarix.qianfengapp.activity.visitor;

import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorMessageCenterFragment;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorMyCourseFragment;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorNewAllBooksFragment;
import com.weldarix.qianfengapp.activity.visitor.fragment.VisitorPersonalCenterFragment;
import com.weldarix.qianfengapp.adapter.VisitorMyFragmentAdapter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.DepthPageTransformer;
import com.weldarix.qianfengapp.ui.user_defined.PermissionDialog;
import com.example.base.utils.FullScreenUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 访客模式页主程序
 */
public class VisitorMainActivity extends BaseActivity implements IBaseView, ViewPager.OnPageChangeListener {

    private static final String TAG = "VisitorMainActivity";
    @BindView(R.id.message_icon_text_view)
    TextView message_icon_text_view;
    @BindView(R.id.my_course_icon_text_view)
    TextView my_course_icon_text_view;
    @BindView(R.id.all_course_icon_text_view)
    TextView all_course_icon_text_view;
    @BindView(R.id.personal_center_icon_text_view)
    TextView personal_center_icon_text_view;
    @BindView(R.id.my_course_area)
    RelativeLayout my_course_area;
    @BindView(R.id.all_course_area)
    RelativeLayout all_course_area;
    @BindView(R.id.personal_center_area)
    RelativeLayout personal_center_area;
    @BindView(R.id.message_area)
    RelativeLayout message_area;
    @BindView(R.id.home_view_page)
    ViewPager home_view_page;


    /**
     * Pager positions, matching the order the fragments are added to fragmentArrayList in
     * initFourFragment. onClick, the goTo methods and onPageScrollStateChanged use the same
     * numbers as literals, so a new page order must be changed there as well.
     */
    public final static int PAGE_MY_COURSE = 0;
    public final static int PAGE_ALL_COURSE = 1;
    public final static int PAGE_MESSAGE_CENTER = 2;
    public final static int PAGE_PERSONAL_CENTER = 3;
    /**
     * initData points sharedPreferences and editor first at the login-module file and then at the
     * VIP file, so after it runs both refer to the VIP file only.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor editorForChooseClass;
    private SharedPreferences sharedPreferences;
    private SharedPreferences sharedPreferencesForChooseClass;
    /**
     * Protected, so subclasses can reach it; initData uses it to write the student identity.
     */
    protected SharedPreferences.Editor editorForChooseIdentity;
    private SharedPreferences sharedPreferencesForChooseIdentity;
    private VisitorMyCourseFragment myCourseFragment = null;
    private VisitorPersonalCenterFragment personalCenterFragment = null;
    private VisitorMessageCenterFragment messageCenterFragment = null;
    private VisitorNewAllBooksFragment newAllBooksFragment = null;
    private MyCoursePresenter myCoursePresenter;
    private PersonalCenterPresenter personalCenterPresenter;
    private VisitorMyFragmentAdapter mAdapter;
    /**
     * Back-press counter kept in 0..2 by exit(); the Handler sets it back to 0 when message 101
     * arrives.
     */
    private int exitCount = 0;
    private ScenarioSubLessonInfo lessonAbstract;
    //-- 设置是否是第一次进入
    private boolean isFirstLogin = true;
    private String lid = null;
    private BookReadPresenter bookReadPresenter;
    //标志是否是手动选择进入的书架
    private boolean handPick = false;
    //储存四个页面的ArrayList
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    //构造一个Dialog用来学情进度条之用
    private CircleDialog.Builder loadingBuilder = null;
    //默认的进度条
    private BaseCircleDialog loadingDialog = null;
    //等待数据加载
    private final static int WAIT_SOME_TIME_FOR_DATA_LOAD = 2;
    /**
     * 主线程Handler，延时重置退出计数
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        // Runs on the application's main looper, the same thread that delivers key events to
        // onKeyDown and exit(), so exitCount is only read and written on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 101 is acted on, and only exit() posts it. Clearing the count means the
            // next single press asks again instead of leaving.
            switch (msg.what) {
                case 101:
                    exitCount = 0;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(VisitorMainActivity.this);
        //1====检测读取文件读写权限
        initPermissions();
        //2====初始化四个fragment
        initFourFragment();
    }

    /**
     * 检测读取文件读写权限
     */
    private void initPermissions() {
        // Read and write storage are asked for together, with an explanation text taken from
        // resources; how the request is made and which request code it uses is up to
        // PermissionHelper.
        String[] permissionsparam = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.checkPermission(getResources().getString(R.string.storage_permission_explain), VisitorMainActivity.this, permissionsparam);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoggerHelper.i(TAG, "VisitorMainActivityonStart");
    }

    /**
     * 初始化四个不同的fragment
     */
    private void initFourFragment() {
        //1=====初始化
        myCourseFragment = new VisitorMyCourseFragment();
        // Each call makes new fragment instances and appends them to fragmentArrayList, so it must
        // run once per activity instance or the list grows past four entries. The pager and icon
        // fields must already be bound.
        personalCenterFragment = new VisitorPersonalCenterFragment();
        messageCenterFragment = new VisitorMessageCenterFragment();
        newAllBooksFragment = new VisitorNewAllBooksFragment();
        //2=====
        fragmentArrayList.add(myCourseFragment);
        // List order fixes positions 0..3 as my course, all books, message center, personal
        // center, the same numbers as the PAGE_* constants.
        fragmentArrayList.add(newAllBooksFragment);
        fragmentArrayList.add(messageCenterFragment);
        fragmentArrayList.add(personalCenterFragment);
        //3====初始化adapter
        mAdapter = new VisitorMyFragmentAdapter(getSupportFragmentManager(), myCourseFragment, newAllBooksFragment, personalCenterFragment, messageCenterFragment);
        //===4====嵌套显示四个fragment
        //预加载四个页面
        home_view_page.setOffscreenPageLimit(4);
        //设置当前显示的界面
        home_view_page.setCurrentItem(0);
        //注册滑动监听
        home_view_page.addOnPageChangeListener(this);
        // Because the offscreen limit set above is 4 and there are only four pages, every page
        // stays attached, so switching pages does not rebuild a fragment's view. The transformer
        // is applied to the pages as they scroll, and true makes the pager draw them in reverse
        // order.
        home_view_page.setPageTransformer(true, new DepthPageTransformer());
        home_view_page.setAdapter(mAdapter);
        //默认底部按钮切换我的课程的
        my_course_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
        // Starting highlight for page 0: the selected icon gets R.color.my_course_icon_color and
        // the other three #eeeeee. onClick and onPageScrollStateChanged repeat this rule, so a
        // colour change must be made in all three places.
        all_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
        personal_center_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
        message_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
    }


    @Override
    protected void onResume() {
        super.onResume();
        LoggerHelper.i(TAG, "OnResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_visitor_main;
    }

    @Override
    public void initViews() {
        // getSupportActionBar() returns null when the theme has no action bar, so this call needs
        // a theme that provides one.
        getSupportActionBar().hide();
    }

    //有权限被拒绝时弹窗引导用户到应用详情页开启权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for request code 1000 are handled. At the first denied entry a single
        // dialog is shown and the method returns, so several denials still give one dialog. An
        // empty result array, as when the request is cancelled, shows nothing.
        if (requestCode == 1000) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    PermissionDialog permissionDialog = new PermissionDialog(this);
                    permissionDialog.setOnCertainButtonClickListener(new PermissionDialog.OnCertainButtonClickListener() {
                        @Override
                        public void onCertainButtonClick() {
                            // Confirming the dialog shows a hint and opens this app's system
                            // details page, chosen by the package URI, where the user can grant
                            // the permissions by hand.
                            Toast.makeText(VisitorMainActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            //打开应用详情页面
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
     * Returns the activity's own list rather than a copy, so changes made by a caller change the
     * list the activity holds.
     */
    public ArrayList<Fragment> getFragmentArrayList() {
        return fragmentArrayList;
    }

    @Override
    public void initData() {
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();
        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editorForChooseClass = sharedPreferencesForChooseClass.edit();
        //======获取VIP信息========
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_vip_info");
        editor = sharedPreferences.edit();

        //访客身份默认设为学生
        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();
        // commit writes synchronously, so the student identity is stored before initData returns.
        // It is written on every call and replaces any earlier value.
        editorForChooseIdentity.putString("choose_identity_key", "choose_student");
        editorForChooseIdentity.commit();

    }

    @Override
    public void initOnClickListener() {
        // The activity itself is the listener for all four areas; onClick tells them apart by view
        // id.
        my_course_area.setOnClickListener(this);
        all_course_area.setOnClickListener(this);
        personal_center_area.setOnClickListener(this);
        message_area.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case moves the pager and repaints the icons itself, without waiting for the
        // scroll-state callback. Ids not listed fall to default and change nothing.
        switch (v.getId()) {
            //====点选四个fragment
            //新全部
            case R.id.all_course_area:
                home_view_page.setCurrentItem(1);
                all_course_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                my_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                personal_center_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                message_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                break;
            //消息中心
            case R.id.message_area:
                // Position 2 is the message center in fragmentArrayList, so its icon is the one
                // highlighted here.
                home_view_page.setCurrentItem(2);
                my_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                all_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                personal_center_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                message_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                break;
            //==我的课程
            case R.id.my_course_area:
                home_view_page.setCurrentItem(0);
                my_course_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                all_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                personal_center_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                message_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                break;
            //---个人中心
            case R.id.personal_center_area:
                //切换页面到个人信息界面
                home_view_page.setCurrentItem(3);
                personal_center_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                my_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                all_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                message_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                break;
            default:
                break;
        }
    }

    /**
     * Moves the pager to page 1 and does not touch the icon colours itself.
     */
    public void goToAllCourse() {
        //===1====跳转到全部界面
        home_view_page.setCurrentItem(1);
    }

    public void goToMyCourse() {
        //===1====跳转到我的课程界面
        home_view_page.setCurrentItem(0);
        // After switching, asks the adapter to update position 0; what that update does is decided
        // by VisitorMyFragmentAdapter.
        mAdapter.updateFragment(0);
    }

    /**
     * Unlike goToMyCourse, this shows a toast and moves to page 0 without asking the adapter to
     * update that page.
     */
    public void local_choose_book() {
        //===1====跳转到我的课程界面
        ToastUtils.show("手动选择书籍");
        home_view_page.setCurrentItem(0);
    }

    /**
     * Sets icon-font typefaces on the four icon views. The message icon uses iconfont3 and the
     * other three use iconfont, so its glyph comes from a different font.
     */
    @Override
    public void initIconFont() {
        //1====初始化字体控件
        my_course_icon_text_view.setTypeface(IconFontConfig.iconfont);
        //全部课程
        all_course_icon_text_view.setTypeface(IconFontConfig.iconfont);
        //个人中心
        personal_center_icon_text_view.setTypeface(IconFontConfig.iconfont);
        //消息中心
        message_icon_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * The loading, toast, success, failure and completion callbacks are empty, so results
     * delivered through IBaseView have no visible effect here; only onNetWorkError shows anything.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading(String s) {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * 此方法是在状态改变的时候调用，其中state这个参数有三种状态（0，1，2）。
     * state==1表示正在滑动，state==2表示手指松开、页面正在滑向目标位置，state==0表示静止。
     * 当页面开始滑动的时候，三种状态的变化顺序为（1，2，0）
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is settling. By then the pager already holds the target page as its current
        // item, so the icons are repainted once per settle rather than on every scroll frame. A
        // drag released back onto the same page also settles and just repaints that page's icons.
        if (state == 2) {
            //===========================滚动切换对应的底部分页按钮样式====================================//
            int currentItem = home_view_page.getCurrentItem();
            // Positions outside 0..3 match no case and leave the colours unchanged.
            switch (currentItem) {
                case 0:
                    my_course_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                    all_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    personal_center_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    message_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    break;
                //按钮滑动（全部课程）-----
                case 1:
                    all_course_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                    my_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    personal_center_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    message_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    break;
                case 2:
                    message_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                    my_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    all_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    personal_center_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    break;
                case 3:
                    personal_center_icon_text_view.setTextColor(getResources().getColor(R.color.my_course_icon_color));
                    my_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    all_course_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
                    message_icon_text_view.setTextColor(Color.parseColor("#eeeeee"));
            }
            //=======================================================================//
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是哪个按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //=================按下一次后exitCount等于1-----
            exit();
            // Back is handled only by exit(). The method returns false without calling super, so
            // the default back handling that would finish this activity is not started.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 连按两次返回键退出到桌面，2秒后重置计数
    private void exit() {
        //==取0,1,2三个数为循环基点===最大值为3(2+1),求余数
        exitCount = (exitCount + 1) % (WAIT_SOME_TIME_FOR_DATA_LOAD + 1);
        if (exitCount < WAIT_SOME_TIME_FOR_DATA_LOAD) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            // Each prompting press posts another delayed 101 and leaves earlier ones in place, so
            // a reset pending from an older press can clear the count less than two seconds after
            // the latest press.
            mHandlerMyCourseActivity.sendEmptyMessageDelayed(101, 2 * 1000);
        } else {
            LoggerHelper.i(TAG, "退出程序");
            // Starting the home intent moves the app to the background; this activity is not
            // finished and stays in its task.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerHelper.i(TAG, "onActivityResult");
        LoggerHelper.i(TAG, "resultCode---" + resultCode);
        LoggerHelper.i(TAG, "requestCode---" + requestCode);
    }

    /**
     * Returns this app's versionCode, read from its own package name, or 0 if the package lookup
     * throws.
     */
    public int getVersion() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            LoggerHelper.i(TAG, packageInfo.toString());
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
