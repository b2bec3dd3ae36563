/*
 * Shows one class as two swipeable tabs, class info and student list, each a fragment built from
 * the extras of the launching intent, and offers a bottom popup menu to remove, transfer or edit
 * the class. initData relies on initViews having already bound view_pager and tab_layout. A tap on
 * the guide area plays a narration chosen by the current tab through a single MediaPlayer field,
 * and page changes, onPause and onDestroy release that player and reset the play icon and the
 * Lottie animation. Removal goes through TeacherWelcomePresenter and closes the page in onSuccess,
 * while editing returns the new name through onActivityResult.
 */
package com.weldarix.qianfengteacher.activity.classmodel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.tabs.TabLayout;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.transferclassmodule.QRTransferClassActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.fragment.classinfomodule.CharityFragment;
import com.weldarix.qianfengteacher.fragment.classinfomodule.ClassInfoFragment;
import com.weldarix.qianfengteacher.fragment.classinfomodule.StudentListFragment;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

//-------------------------------------------------------------------------
/** 班级点击功能页
 *
 */
//-------------------------------------------------------------------------
public class ClassClickInfoActivity extends BaseActivity implements IBaseView {
    private String TAG = "ClassClickInfoActivity";
    /**
     * Pager positions that index both tabs and fragmentList, so the order in which tabs and
     * fragments are added must match these values.
     */
    private static final int PAGE_CLASS_INFO = 0;
    private static final int PAGE_STUDENT_LIST = 1;
    private String[] tabs =new String[]{"班级信息","学生列表"};
    /**
     * Backs MyViewPagerAdapter and holds the class-info and student-list fragments in PAGE order,
     * so the adapter reports two pages.
     */
    private List<Fragment> fragmentList;
    private String cid;
    /**
     * Replaced in initData by the class_bookId extra, which is null when the intent lacks it.
     */
    private String lid = "";
    private String className;
    private String classAvatar;
    private String classBookName;
    /**
     * Writes into the user_info_login_module preferences; onActivityResult uses it to save a
     * renamed class.
     */
    private SharedPreferences.Editor editorForShare;
    private SharedPreferences share_page_preference;
    private TeacherWelcomePresenter teacherWelcomePresenter;
    /**
     * Set just before the remove request is sent; onSuccess finishes the page only while it is
     * true, so other BaseResult successes do nothing.
     */
    private boolean is_remove_class = false;
    /**
     * Passed to startActivityForResult for the edit page, but onActivityResult tests only the
     * result code.
     */
    public static final int EDIT_CLASS_REQUEST_CODE = 200; //编辑班级的请求码
    public static final int EDIT_CLASS_RESULT_CODE = 201; //编辑班级的结果码
    private ClassInfoFragment classInfoFragment;
    private StudentListFragment studentListFragment;
    private CharityFragment charityFragment;
    private RelativeLayout classFunctionGuideAreaRL;
    private ImageView classFunctionGuidePlayStateIV;
    private LottieAnimationView classFunctionGuideLottieView;
    /**
     * Null whenever no narration is loaded; releaseClassFunctionGuideMediaPlayer resets it, so
     * isPlaying is never called on a released player.
     */
    private MediaPlayer classFunctionGuideMediaPlayer;


    TabLayout tab_layout;
    BadViewPager view_pager;

    //-------------------------------------------------------------------------
    //布局文件ID
    //-------------------------------------------------------------------------
    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_class_click_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //-------------------------------------------------------------------------
    //初始化组件
    //-------------------------------------------------------------------------
    @Override
    public void initViews() {
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (BadViewPager) findViewById(R.id.view_pager);
        classFunctionGuideAreaRL = (RelativeLayout) findViewById(R.id.class_function_guide_area_rl);
        classFunctionGuidePlayStateIV = (ImageView) findViewById(R.id.class_function_guide_play_state_iv);
        classFunctionGuideLottieView = (LottieAnimationView) findViewById(R.id.class_function_guide_lottie_view);
        // Starts with the play icon and a paused animation, since no narration exists yet.
        updateClassFunctionGuidePlaybackUi(false);
    }

    //-------------------------------------------------------------------------
    // 初始化事件
    //-------------------------------------------------------------------------
    @Override
    public void initOnClickListener() {
        // The activity itself is the listener, and onClick filters by view id.
        classFunctionGuideAreaRL.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    //-------------------------------------------------------------------------
    //初始化数据
    //-------------------------------------------------------------------------
    public void initData() {
        //获取share_page_preference对象,并设置其名字为user_info_login_module
        share_page_preference = SharedPreferencesUtils.getInstance().
                initPreferences("user_info_login_module");
        editorForShare = share_page_preference.edit();
        //获取班级cid
        cid = getIntent().getStringExtra("cid");
        //获取班级名称
        className = getIntent().getStringExtra("class_name");
        //获取班级图标
        classAvatar = getIntent().getStringExtra("class_avatar");
        //获取班级选择课程的名称
        classBookName = getIntent().getStringExtra("class_book_name");
        //获取班级选择课程的id
        lid = getIntent().getStringExtra("class_bookId");
        //获取share_chosen_course_preference对象,并设置其名字为choose_course_file
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_course_file");
        editor = sharedPreferences.edit();
        //设置自定义标题栏样式
        ActivityUtil.setCustomActionBarLeftAndRight(this, className, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示对话框
                showTypeDialog();
            }
        });

        //班级信息的fragment
        classInfoFragment = new ClassInfoFragment();
        Bundle bundleForClassInfo = new Bundle();
        bundleForClassInfo.putString("cid", cid);
        bundleForClassInfo.putString("class_name", className);
        bundleForClassInfo.putString("class_avatar", classAvatar);
        bundleForClassInfo.putString("class_book_name", classBookName);
        bundleForClassInfo.putString("class_bookId", lid);
        // The class-info fragment receives every extra read above, under the same keys.
        classInfoFragment.setArguments(bundleForClassInfo);

        //学生列表的fragment
        studentListFragment = new StudentListFragment();
        Bundle bundleForStudentList = new Bundle();
        bundleForStudentList.putString("cid", cid);
        bundleForStudentList.putString("class_bookId", lid);//班级选择课程的id
        // The student list gets only the class id and the course id.
        studentListFragment.setArguments(bundleForStudentList);

        //公益的fragment
        charityFragment = new CharityFragment();
        Bundle bundleForCharity = new Bundle();
        bundleForCharity.putString("cid", cid);
        charityFragment.setArguments(bundleForCharity);

        fragmentList = new ArrayList<>();
        fragmentList.add(classInfoFragment);
        // The order must match PAGE_CLASS_INFO and PAGE_STUDENT_LIST, because getItem indexes this
        // list directly.
        fragmentList.add(studentListFragment);

        view_pager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        tab_layout.addTab(tab_layout.newTab().setText(tabs[PAGE_CLASS_INFO]));
        tab_layout.addTab(tab_layout.newTab().setText(tabs[PAGE_STUDENT_LIST]));
        // The superclass call keeps the tab indicator in step with swipes, and the narration is
        // stopped because it was chosen for the page it started on.
        view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                stopClassFunctionGuidePlayback();
            }
        });
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager, which in turn fires the page listener above and
                // stops any narration.
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager replaces the tabs added above with tabs built from the adapter, which
        // supplies no page titles, so the next two lines set the texts again.
        tab_layout.setupWithViewPager(view_pager);
        tab_layout.getTabAt(PAGE_CLASS_INFO).setText(tabs[PAGE_CLASS_INFO]);
        tab_layout.getTabAt(PAGE_STUDENT_LIST).setText(tabs[PAGE_STUDENT_LIST]);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String loadingMessage) {

    }

    @Override
    public void hideLoading(String loadingMessage) {

    }

    @Override
    public void showToast(String resultMsg) {
        Toast.makeText(this, resultMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object val) {
        // Removal is the only request this class sends through the presenter, so a BaseResult here
        // answers it.
        if (val instanceof BaseResult) {
            //移除班级，成功后触发（选课）的刷新动作
            if (is_remove_class) {
                is_remove_class = false;
                ActivitySetUtil.getInstance().finishCurrentActivity();//关闭本页面，显示欢迎页面
                BaseFrameworkApplication.MyApp.hasTeacherAddClass = true;//在这里设置 教师是否添加过班级 的标志位
            }
        }
    }

    @Override
    public void onFailed(String errorMessage) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, so any launched activity that returns 201 with a
        // class_name extra renames the class here; the name is saved to preferences and the title
        // bar is rebuilt.
        if(resultCode == EDIT_CLASS_RESULT_CODE){
            className = data.getStringExtra("class_name");
            editorForShare.putString("class_name", className);//设置班级名称
            editorForShare.commit();
            ActivityUtil.setCustomActionBarLeftAndRight(this, className, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示对话框
                    showTypeDialog();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause means narration does not continue while the page is hidden.
        stopClassFunctionGuidePlayback();
    }

    /**
     * Serves pages straight from fragmentList, so getItem(1) is the student list.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    //-------------------------------------------------------------------------
    /**
     * 显示对话框
     */
    //-------------------------------------------------------------------------
    public void showTypeDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.teacher_deal_class_layout, null);
        // A focusable popup with wrap-content size; the transparent background together with
        // outside touch lets a tap outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        //屏幕的宽度
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The width is then forced to the full screen width, so the menu spans the bottom edge;
        // for example, a 1080-pixel-wide display gives a 1080-pixel popup.
        popupWindow.setWidth(d.widthPixels);
        // 设置好参数之后再show
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // On dismissal the window alpha goes back to fully opaque through backgroundAlpha(1f).
        popupWindow.setOnDismissListener(new PopupDismissListener());
        Button remove_btn_icon = (Button) contentView.findViewById(R.id.icon_btn_remove_class);
        Button trans_btn_icon = (Button) contentView.findViewById(R.id.icon_btn_trans_class);
        Button edit_btn_icon = (Button) contentView.findViewById(R.id.icon_btn_edit_class);
        Button cancel_btn_icon = (Button) contentView.findViewById(R.id.icon_btn_cancel1);
        cancel_btn_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        remove_btn_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //开始请求网络，处理数据
                is_remove_class = true;
                // A new presenter is built for each tap, with the REMOVE_CLASS action and this
                // class id, and is attached to this activity so that its result comes back through
                // onSuccess.
                teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"REMOVE_CLASS", cid});
                teacherWelcomePresenter.attachView(ClassClickInfoActivity.this);
                teacherWelcomePresenter.transferData();
            }
        });
        trans_btn_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//点击的时候，去除POP
                //跳转到移交班级的PAGE
                Intent intent = new Intent(ClassClickInfoActivity.this, QRTransferClassActivity.class);
                // The transfer page gets the id, the current name and the course id, but not the
                // avatar or the book name.
                intent.putExtra("cid", cid);
                intent.putExtra("class_name", className);
                intent.putExtra("lid", lid);
                startActivity(intent);
            }
        });
        edit_btn_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//点击的时候，去除POP
                Intent intent = new Intent(ClassClickInfoActivity.this, EditClassActivity.class);
                intent.putExtra("class_name", className);
                intent.putExtra("cid", cid);
                intent.putExtra("lid", lid);
                intent.putExtra("class_avatar", classAvatar);
                intent.putExtra("class_book_name", classBookName);
                // Started for a result so that the renamed class comes back through
                // onActivityResult.
                startActivityForResult(intent, ClassClickInfoActivity.EDIT_CLASS_REQUEST_CODE);
            }
        });
    }

    //-------------------------------------------------------------------------
    /**
     * 设置添加屏幕的背景透明度
     */
    //-------------------------------------------------------------------------
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies to the whole activity window, so values below 1 dim everything behind a popup.
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Updates the course id, book name and avatar used when the transfer and edit pages are
     * launched later; cid and className are left as they are.
     */
    public void setClassInfo(String lid, String classBookName, String classAvatar) {
        this.lid = lid;
        this.classAvatar = classAvatar;
        this.classBookName = classBookName;
    }

    @Override
    protected void onDestroy() {
        // Released before super so that the player is gone before the activity is torn down.
        stopClassFunctionGuidePlayback();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Delegates to BaseActivity first, then handles only the guide area.
        super.onClick(view);
        if (view.getId() == R.id.class_function_guide_area_rl) {
            toggleClassFunctionGuideAudioPlayback();
        }
    }

    //根据当前班级功能页语音播放按钮，切换对应讲解音频的播放和暂停
    private void toggleClassFunctionGuideAudioPlayback() {
        // A tap while narration plays stops it; otherwise narration starts from the beginning for
        // the current tab, because stopping releases the player rather than pausing it.
        if (classFunctionGuideMediaPlayer != null && classFunctionGuideMediaPlayer.isPlaying()) {
            stopClassFunctionGuidePlayback();
            return;
        }
        playClassFunctionGuideAudioForCurrentPage();
    }

    //根据当前页码播放对应的班级功能页语音讲解
    private void playClassFunctionGuideAudioForCurrentPage() {
        // Falls back to the class-info page when the pager is not bound; any page other than the
        // student list selects the class-info narration.
        int currentPage = view_pager != null ? view_pager.getCurrentItem() : PAGE_CLASS_INFO;
        String audioResName = currentPage == PAGE_STUDENT_LIST
                ? "xueshengliebiao"
                : "jiaoshibanjiguanli";
        // Looks the clip up by name at run time; getIdentifier returns 0 when no raw resource has
        // that name, and the method then leaves the current player and icon untouched.
        int audioResId = getResources().getIdentifier(audioResName, "raw", getPackageName());
        if (audioResId == 0) {
            return;
        }
        // Releases any previous player first, so at most one MediaPlayer is held.
        releaseClassFunctionGuideMediaPlayer();
        classFunctionGuideMediaPlayer = MediaPlayer.create(this, audioResId);
        // MediaPlayer.create returns null when the clip cannot be prepared, so the icon goes back
        // to play and nothing starts.
        if (classFunctionGuideMediaPlayer == null) {
            updateClassFunctionGuidePlaybackUi(false);
            return;
        }
        classFunctionGuideMediaPlayer.setOnCompletionListener(mp -> {
            //讲解播完后恢复页面中的播放按钮和动画默认状态
            releaseClassFunctionGuideMediaPlayer();
            updateClassFunctionGuidePlaybackUi(false);
        });
        classFunctionGuideMediaPlayer.start();
        // The icon and animation switch to the playing state only after start has been called.
        updateClassFunctionGuidePlaybackUi(true);
    }

    //主动停止当前班级功能页播报，并同步重置按钮与动画状态
    private void stopClassFunctionGuidePlayback() {
        releaseClassFunctionGuideMediaPlayer();
        updateClassFunctionGuidePlaybackUi(false);
    }

    //释放班级功能页语音播放器，避免切页、退页后继续保留无效实例
    private void releaseClassFunctionGuideMediaPlayer() {
        if (classFunctionGuideMediaPlayer == null) {
            return;
        }
        // stop() can throw IllegalStateException in some player states; it is swallowed so that
        // release and nulling the field still run.
        try {
            if (classFunctionGuideMediaPlayer.isPlaying()) {
                classFunctionGuideMediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        classFunctionGuideMediaPlayer.release();
        classFunctionGuideMediaPlayer = null;
    }

    //根据播放状态切换班级功能页按钮图标和动画显示效果
    private void updateClassFunctionGuidePlaybackUi(boolean isPlaying) {
        // These null checks let the method run even when the layout lacks these views.
        if (classFunctionGuidePlayStateIV != null) {
            classFunctionGuidePlayStateIV.setImageResource(isPlaying ? R.mipmap.jjy_pause : R.mipmap.jjy_play);
        }
        if (classFunctionGuideLottieView == null) {
            return;
        }
        if (isPlaying) {
            // An infinite repeat loops the animation for as long as the narration plays; stopping
            // only pauses it, leaving the frame where it stopped.
            classFunctionGuideLottieView.setRepeatCount(LottieDrawable.INFINITE);
            classFunctionGuideLottieView.playAnimation();
            return;
        }
        classFunctionGuideLottieView.pauseAnimation();
    }
}
