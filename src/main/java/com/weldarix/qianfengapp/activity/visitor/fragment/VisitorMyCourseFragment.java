/*
 * Shows the guest-mode course page: it reads the book the guest picked from local preferences,
 * fills in the header, and gates five study modules behind that choice. On resume, on
 * pull-to-refresh and on each load, local_choose_book resets the per-module counters and then
 * starts presenters that report back through onSuccess or onFailed. In those callbacks each
 * finished sub-lesson is counted once, using the static data_get_progress map of sub-lesson ids
 * already seen. Clicking a module checks the global choose-course flags and the lid prefix, then
 * shows a dialog that offers to log in or to open the module's chapter activity from clickMap. The
 * login button and the dialog's confirm both clear stored login state and restart at the welcome
 * page.
 */
package com.weldarix.qianfengapp.activity.visitor.fragment;

import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.StatusAction;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.layout.StatusLayout;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.BookIdToTitle;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.avmodel.AudioAndVideoCourseChapterActivity;
import com.weldarix.qianfengapp.activity.bookstoreadmodule.BookReadCourseChapterActivity;
import com.weldarix.qianfengapp.activity.hearingtrainedmodule.HearingTrainCourseChapterActivity;
import com.weldarix.qianfengapp.activity.lexicalplanetmodule.LexicalPlanetCourseChapterActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.situationaldialoguesmodule.SituationalDialoguesCourseChapterActivity;
import com.weldarix.qianfengapp.activity.visitor.VisitorMainActivity;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ErrorCommon;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.zyp.cardview.YcCardView;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 游客模式下的“我的课程”页面
 */
public class VisitorMyCourseFragment extends Fragment implements IBaseView, StatusAction, View.OnClickListener {

    /**
     * Pull-to-refresh is enabled only while this view is scrolled to the very top; see the scroll
     * listener in onCreateView.
     */
    @BindView(R.id.five_study_model_container)
    ScrollView five_study_model_container;
    @BindView(R.id.hint_in_bear_area_text_view)
    TextView hint_in_bear_area_text_view;
    @BindView(R.id.book_icon)
    QMUIRadiusImageView book_icon;
    @BindView(R.id.course_title)
    TextView course_title;
    @BindView(R.id.course_parent_title)
    TextView course_parent_title;
    @BindView(R.id.ChooseCourseLayout)
    RelativeLayout chooseCourseLayout;
    @BindView(R.id.notChooseCourseLayout)
    RelativeLayout notChooseCourseLayout;

    @BindView(R.id.text_change_book)
    TextView text_change_book;

    /**
     * Receives the chosen book cover with a blur transformation applied, and is hidden again when
     * lid turns out null.
     */
    @BindView(R.id.bottom_blur_choose_book)
    ImageView bottom_blur_choose_book;
    /**
     * Covers the module area: it is made visible whenever no usable book is chosen and hidden once
     * a lid is known.
     */
    @BindView(R.id.blurView)
    View blurView;
    /**
     * Shown together with bottom_blur_choose_book when a stored book is parsed, and hidden if lid
     * is null.
     */
    @BindView(R.id.blur_view)
    View blur_view;
    /**
     * Stretched and shifted by onHeaderMoving so the header background follows the pull-down drag.
     */
    @BindView(R.id.background_blur)
    RelativeLayout background_blur;


    /**
     * Tapping it asks VisitorMainActivity to open the full course list.
     */
    @BindView(R.id.bear_area)
    RelativeLayout bear_area;

    @BindView(R.id.audio_and_video_area)
    RelativeLayout audio_and_video_area;

    @BindView(R.id.audio_and_video_card_view)
    YcCardView audio_and_video_card_view;

    @BindView(R.id.audio_and_video_progress_text)
    TextView audio_and_video_progress_text;
    @BindView(R.id.audio_video_text_view)
    TextView audio_video_text_view;

    @BindView(R.id.lexical_planet_progress_text)
    TextView lexical_planet_progress_text;


    @BindView(R.id.lexical_planet_area)
    RelativeLayout lexical_planet_area;
    @BindView(R.id.lexical_planet_area_card)
    YcCardView lexical_planet_area_card;

    @BindView(R.id.books_to_read_area)
    RelativeLayout books_to_read_area;
    @BindView(R.id.books_to_read_area_card)
    YcCardView books_to_read_area_card;

    @BindView(R.id.hearing_specially_trained_area)
    RelativeLayout hearing_specially_trained_area;
    @BindView(R.id.hearing_specially_trained_area_card)
    YcCardView hearing_specially_trained_area_card;

    @BindView(R.id.situational_dialogues_area)
    RelativeLayout situational_dialogues_area;

    @BindView(R.id.situational_dialogues_area_card)
    YcCardView situational_dialogues_area_card;

    @BindView(R.id.book_read_progress_text)
    TextView book_read_progress_text;
    @BindView(R.id.hearing_specially_trained_progress_text)
    TextView hearing_specially_trained_progress_text;
    @BindView(R.id.situational_dialogues_progress_text)
    TextView situational_dialogues_progress_text;

    /**
     * Its top margin is set to the header drag offset, which pushes the sign-in row down while the
     * user pulls.
     */
    @BindView(R.id.sign_in_area)
    RelativeLayout sign_in_area;
    @BindView(R.id.sign_in_text)
    TextView sign_in_icon_text_view;
    @BindView(R.id.sign_in_day_btn)
    TextView sign_in_btn;

    /**
     * Must hold plain digits, because doSignInDay parses this text and increments it.
     */
    @BindView(R.id.sign_in_day_num)
    TextView sign_in_day_num;

    @BindView(R.id.user_header_avatar)
    RoundImageView user_header_avatar;


    @BindView(R.id.user_name_text_view)
    TextView user_name_text_view;

    @BindView(R.id.refresh_data_text_view)
    TextView refresh_data_text_view;

    /**
     * Returned by getStatusLayout so that StatusAction's showComplete acts on this layout.
     */
    @BindView(R.id.status_layout)
    StatusLayout status_layout;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;
    @BindView(R.id.login_btn)
    TextView login_btn;

    private static final String TAG = "MyCourseFragment";
    //精准改变子选项数据
    public static ConcurrentHashMap<String, Integer> data_get_progress = new ConcurrentHashMap<>();
    /**
     * The only message id the handler reacts to; it ends the loading state and any running
     * refresh.
     */
    private static final int WAIT_SOME_TIME_FOR_DATA_LOAD = 2;
    private static final int REFRESH_DATA = 3;
    /**
     * Editor for the user_info_login_module preferences. Changes are written with commit, which
     * writes to disk synchronously.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editorForChooseClass;
    private SharedPreferences sharedPreferencesForChooseClass;
    protected SharedPreferences.Editor editorForChooseIdentity;
    private SharedPreferences sharedPreferencesForChooseIdentity;
    private SharedPreferences vipSharedPreferences;
    /**
     * Book parsed from the stored JSON, or null when nothing is stored. It is passed as a
     * parcelable to the chapter activity opened from showDialog.
     */
    private ScenarioSubLessonInfo lessonAbstract;
    private String sid = "";
    /**
     * Id of the chosen book's first sub-lesson. canChooseBook treats only a prefix of L4 or L7 as
     * a usable book, and null means no book.
     */
    private String lid = null;
    /**
     * Every request in local_choose_book and doSignInDay creates a new presenter and overwrites
     * this field, so it holds only the most recent one.
     */
    private MyCoursePresenter myCoursePresenter;
    private PersonalCenterPresenter personalCenterPresenter;
    /**
     * Per-module finished counts shown in the progress texts. local_choose_book swaps in fresh
     * zeroed instances before new results arrive, and onSuccess increments them.
     */
    private AtomicInteger lexical_planet_progress = new AtomicInteger(0);
    private AtomicInteger hearing_specially_trained_progress = new AtomicInteger(0);
    private AtomicInteger situational_dialogue_progress = new AtomicInteger(0);
    private AtomicInteger book_read_progress = new AtomicInteger(0);
    private AtomicInteger audio_and_video_progress = new AtomicInteger(0);
    /**
     * Reset alongside the module counters, but only in the no-book branches of local_choose_book.
     */
    private AtomicInteger progress = new AtomicInteger(0); //判断所有子项的进度
    public boolean firstLoginIn = true;
    private String user_avatar_url = "";

    private boolean hasConfirmNotSava = false;
    private BookReadPresenter bookReadPresenter;

    /**
     * Runs on the application's main looper, so its UI calls happen on the UI thread whichever
     * thread posts the message. Any other what value passes through with no effect.
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WAIT_SOME_TIME_FOR_DATA_LOAD) {
                LoggerHelper.i(TAG, "隐藏loading");
                hideLoading(TAG);
                showComplete();
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three preference files are opened here, before any view exists, because
        // local_choose_book and the click handlers read and write through these editors.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();

        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editorForChooseClass = sharedPreferencesForChooseClass.edit();

        sharedPreferencesForChooseIdentity = SharedPreferencesUtils.getInstance().initPreferences("choose_identity_file");
        editorForChooseIdentity = sharedPreferencesForChooseIdentity.edit();

        // clickMap is already non-null here, because field initializers run when the fragment is
        // constructed, before onCreate.
        initMap();
    }

    /**
     * Keys are the strings the doClick methods pass to showDialog. A key must match exactly for
     * clickMap.get to find the activity class.
     */
    private void initMap() {
        clickMap.put("AudioAndVideoCourseChapterActivity", AudioAndVideoCourseChapterActivity.class);
        clickMap.put("HearingTrainCourseChapterActivity", HearingTrainCourseChapterActivity.class);
        clickMap.put("SituationalDialoguesCourseChapterActivity", SituationalDialoguesCourseChapterActivity.class);
        clickMap.put("BookReadCourseChapterActivity", BookReadCourseChapterActivity.class);
        clickMap.put("LexicalPlanetCourseChapterActivity", LexicalPlanetCourseChapterActivity.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_visitor_my_course, container, false);
        // Binding must happen before any bound view is touched below, or those fields are still
        // null.
        ButterKnife.bind(this, view);
        initIconFont();
        LoggerHelper.e(TAG, "OnCreate");
        sign_in_icon_text_view.setTypeface(IconFontConfig.iconfont);
        sign_in_btn.setOnClickListener(this);
        // A single listener, this fragment, serves every clickable view, and onClick dispatches by
        // view id.
        bear_area.setOnClickListener(this);
        bear_area.setBackgroundColor(Color.parseColor("#FFFFFF"));
        audio_and_video_area.setOnClickListener(this);
        lexical_planet_area.setOnClickListener(this);
        books_to_read_area.setOnClickListener(this);
        hearing_specially_trained_area.setOnClickListener(this);
        situational_dialogues_area.setOnClickListener(this);
        refresh_data_text_view.setOnClickListener(this);
        sign_in_icon_text_view.setOnClickListener(this);
        login_btn.setOnClickListener(this);

        LoggerHelper.i(TAG, "MyCourseFragment  onCreateView");
        //设置刷新头部满载线的颜色，设置刷新头部背景色
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#ff0000"));
        header.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipe_refresh.setRefreshHeader(header);
        // Sets the base height once; onHeaderMoving adds the drag offset to the same base of 220
        // when sizing the blurred background.
        swipe_refresh.setHeaderHeight(DisplayUtil.px2dip(getActivity(),220));
        //监听整体拖动
        swipe_refresh.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                LoggerHelper.e("MyCourseFragment", "percent:" + percent + "offset:" + offset + "headerHeight" + headerHeight + "max:" + maxDragHeight);
                // 刷新头部拖动时的回调，这个回调是在下拉头部显示时才调用的不需要判断header的显示
                // 在ValueAnimator.addUpdateListener中调用 （不论是Px还是Dp都可以）
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) background_blur.getLayoutParams();
                // Background height becomes the 220 base plus the converted drag offset. For
                // example, if px2dip divides by a density of 2, an offset of 100 px gives 50 + 220
                // = 270, which dip2px turns back into about 540 px.
                params.height = DpOrPxUtils.dip2px(getActivity(), DpOrPxUtils.px2dip(getActivity(), offset) + 220);
                // Shifts the background up by the offset in converted units, so with the same
                // density an offset of 100 gives a translation of -50.
                background_blur.setTranslationY(-DpOrPxUtils.px2dip(getActivity(),offset));
                LoggerHelper.e("MyCourseFragment", "height:" + DpOrPxUtils.px2dip(getActivity(),background_blur.getHeight()) + "setTranslationY:" + -DpOrPxUtils.px2dip(getActivity(),offset));
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) sign_in_area.getLayoutParams();
                // The sign-in row's top margin is the raw pixel offset, so the row moves down
                // exactly as far as the header is dragged.
                params2.setMargins(0, offset, 0, 0);
                // Changed layout params take effect only once they are set back on the views.
                background_blur.setLayoutParams(params);
                sign_in_area.setLayoutParams(params2);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int dragHeight, int refreshHeight) {
                // 刷新头部释放时的回调，这个回调是在下拉头部显示时才调用的不需要判断header的显示
                // 在ValueAnimator.addUpdateListener中调用（不论是Px还是Dp都可以）
                LoggerHelper.e("MyCourseFragment", "3333333");
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // 刷新头部动画开始执行时的回调，这个回调是在下拉头部显示时才调用的不需要判断header的显示
                // 在ValueAnimator.addUpdateListener之前调用（不论是Px还是Dp都可以）
                LoggerHelper.e("MyCourseFragment", "111111111");
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // 刷新头部完成刷新并且动画结束时的回调，这个回调是在下拉头部显示时才调用的不需要判断header的显示
                LoggerHelper.e("MyCourseFragment", "222222");
            }

            // The footer and load-more callbacks have empty bodies, so pulling up does nothing in
            // this fragment.
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // 底部加载拖动时的回调，这个回调是在上拉底部显示时才调用的不需要判断footer的显示
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int dragHeight, int refreshHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
                // 底部加载动画开始执行时的回调，这个回调是在上拉底部显示时才调用的不需要判断footer的显示
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LoggerHelper.i(TAG, "onRefresh");
                //这里只能更新书籍

                data_get_progress.clear();
                // The map is cleared first because local_choose_book zeroes the counters. Without
                // the clear, ids stored during the previous load would be skipped and the counts
                // would stay at zero.
                local_choose_book();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }
        });
        //监听滚动
        five_study_model_container.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Enabled only at scrollY 0, so a downward swipe inside a scrolled list scrolls it
                // instead of starting a refresh.
                swipe_refresh.setEnabled(five_study_model_container.getScrollY() == 0); //设置是否允许触发刷新
            }
        });
        return view;
    }

    public void initIconFont() {
        // The change-book and refresh texts are icon-font glyphs, so they need iconfont3 to draw
        // as icons.
        text_change_book.setTypeface(IconFontConfig.iconfont3);
        refresh_data_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void onStart() {
        super.onStart();
        LoggerHelper.i(TAG, "MyCourseFragment  onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment. The static map is cleared first for the same
        // reason as in onRefresh; being static, it is shared by every instance of this fragment.
        data_get_progress.clear();
        local_choose_book();
    }


    @Override
    public StatusLayout getStatusLayout() {
        return status_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Besides answering, it repaints all five module icons: selected artwork when it returns true,
     * unselected otherwise. It returns true only for a non-null lid starting with L4 or L7.
     */
    private boolean canChooseBook() {
        if (lid != null && (lid.startsWith("L4") || lid.startsWith("L7"))) {
            books_to_read_imageView.setImageDrawable(getContext().getDrawable(R.drawable.books_to_read_selected));
            hearing_specially_trained_imageView.setImageDrawable(getContext().getDrawable(R.drawable.hearing_specially_trained_selected));
            situational_dialogue_imageView.setImageDrawable(getContext().getDrawable(R.drawable.situational_dialogues_selected));
            lexical_planet_imageView.setImageDrawable(getContext().getDrawable(R.drawable.lexical_planet_selected));
            audio_and_video_section_imageView.setImageDrawable(getContext().getDrawable(R.drawable.audio_and_video_section_selected));
            return true;
        } else {
            books_to_read_imageView.setImageDrawable(getContext().getDrawable(R.drawable.books_to_read_unselected));
            hearing_specially_trained_imageView.setImageDrawable(getContext().getDrawable(R.drawable.hearing_specially_trained_unselected));
            situational_dialogue_imageView.setImageDrawable(getContext().getDrawable(R.drawable.situational_dialogues_unselected));
            lexical_planet_imageView.setImageDrawable(getContext().getDrawable(R.drawable.lexical_planet_unselected));
            audio_and_video_section_imageView.setImageDrawable(getContext().getDrawable(R.drawable.audio_and_video_section_unselected));
            return false;
        }
    }

    /**
     * Filled in initMap; maps the strings passed to showDialog to the chapter activity classes
     * started on cancel.
     */
    private HashMap<String, Class> clickMap = new HashMap<>();

    @Override
    public void onClick(View v) {
        // Ids with no case here, such as the sign-in icon and the refresh text, do nothing when
        // clicked.
        switch (v.getId()) {
            case R.id.sign_in_day_btn:
                LoggerHelper.i(TAG, "签到");
                doSignInDay();
                break;
            case R.id.bear_area:
                chooseCourse();
                break;
            case R.id.audio_and_video_area:
                doClickAudioAndVideoArea();
                break;
            case R.id.lexical_planet_area:
                doClickLexicalPlanetArea();
                break;
            case R.id.situational_dialogues_area:
                doClickSituationalDialoguesArea();
                break;
            case R.id.books_to_read_area:
                doClickBooksToReadArea();
                break;
            case R.id.hearing_specially_trained_area:
                doClickHearingSpeciallyTrainedArea();
                break;
            case R.id.login_btn:
                LoginManager.clearLoginInfo();     //跳登陆页面，将登陆信息清空
                // Clears the stored identity and the three login flags. commit writes
                // synchronously, before the activities are finished and the welcome page starts.
                editorForChooseIdentity.putString("choose_identity_key", null);
                editorForChooseIdentity.commit();
                editor.putBoolean("isLogin",false);
                editor.putBoolean("teacher",false);
                editor.putBoolean("student",false);
                editor.commit();
                ActivitySetUtil.getInstance().finishAllActivity();
                // viewPagerNum 3 is handed to WelcomePageActivity as an int extra.
                final Intent intent = new Intent(getActivity(), WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
                break;
        }
    }

    private void chooseCourse() {
        // The cast assumes VisitorMainActivity hosts this fragment; any other host throws
        // ClassCastException.
        VisitorMainActivity activity = (VisitorMainActivity) getActivity();
        activity.goToAllCourse();
    }

    private void doClickAudioAndVideoArea() {
        // Access needs one of the two global choose-course flags and a lid that passes
        // canChooseBook; every other case gets the same choose-a-book toast. The four sibling
        // handlers follow the same pattern, each with its own clickMap key.
        if (BaseFrameworkApplication.isHandChooseCourse || BaseFrameworkApplication.isCourseChoose) {
            if (!canChooseBook()) {  //如果没选择本书，则提醒用户选书
                Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
            } else {
                showDialog("AudioAndVideoCourseChapterActivity");
            }
        } else {
            Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
        }
    }

    private void doClickHearingSpeciallyTrainedArea() {
        if (BaseFrameworkApplication.isHandChooseCourse || BaseFrameworkApplication.isCourseChoose) {
            if (!canChooseBook()) { //如果没选择本书，则提醒用户选书
                Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
            } else {
                showDialog("HearingTrainCourseChapterActivity");
            }
        } else {
            Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
        }
    }


    private void doClickSituationalDialoguesArea() {
        if (BaseFrameworkApplication.isHandChooseCourse || BaseFrameworkApplication.isCourseChoose) {
            if (!canChooseBook()) { //如果没选择本书，则提醒用户选书
                Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
            } else {
                showDialog("SituationalDialoguesCourseChapterActivity");
            }
        } else {
            Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
        }
    }

    private void doClickBooksToReadArea() {
        if (BaseFrameworkApplication.isHandChooseCourse || BaseFrameworkApplication.isCourseChoose) {
            if (!canChooseBook()) { //如果没选择本书，则提醒用户选书
                Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
            } else {
                showDialog("BookReadCourseChapterActivity");
            }
        } else {
            Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
        }
    }

    private void doClickLexicalPlanetArea() {
        if (BaseFrameworkApplication.isHandChooseCourse || BaseFrameworkApplication.isCourseChoose) {
            if (!canChooseBook()) { //如果没选择本书，则提醒用户选书
                Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
            } else {
                showDialog("LexicalPlanetCourseChapterActivity");
            }
        } else {
            Toast.makeText(getActivity(), "请选择书籍", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Module icons, repainted by canChooseBook and local_choose_book to show whether a usable book
     * is chosen.
     */
    @BindView(R.id.books_to_read_imageView)
    ImageView books_to_read_imageView;
    @BindView(R.id.hearing_specially_trained_imageView)
    ImageView hearing_specially_trained_imageView;
    @BindView(R.id.lexical_planet_imageView)
    ImageView lexical_planet_imageView;
    @BindView(R.id.situational_dialogue_imageView)
    ImageView situational_dialogue_imageView;
    @BindView(R.id.audio_and_video_section_imageView)
    ImageView audio_and_video_section_imageView;


    /**
     * 读取本地选择的书籍并刷新页面，未选书时子模块都不能用
     */
    public void local_choose_book() {
        // The guest name and an empty avatar URL are written on every load, overwriting whatever
        // was stored under these keys.
        editor.putString("STUDENT_NAME","游客");
        editor.putString("user_head_image_url_user","");
        editor.commit();

        // The global isHandChooseCourse flag decides between the chosen-book layout and the empty
        // layout; only the chosen branch reads the stored book.
        if (BaseFrameworkApplication.isHandChooseCourse) {

            chooseCourseLayout.setVisibility(View.VISIBLE);
            notChooseCourseLayout.setVisibility(View.GONE);

            // Counters get fresh zeroed instances before any request is sent, so results from the
            // requests below count from zero. progress is left unchanged on this path.
            lexical_planet_progress = new AtomicInteger(0);
            hearing_specially_trained_progress = new AtomicInteger(0);
            situational_dialogue_progress = new AtomicInteger(0);
            book_read_progress = new AtomicInteger(0);
            audio_and_video_progress = new AtomicInteger(0);
            String lessonAbstractForString = sharedPreferencesForChooseClass.getString("ScenarioSubLessonInfo", null);
            // When nothing is stored, lessonAbstract is cleared, so a book parsed on an
            // earlier load is dropped and the not-chosen branch runs.
            if (lessonAbstractForString == null) {
                LoggerHelper.i(TAG, "lessonAbstractForString is null!");
                lessonAbstract = null;
            } else {
                // Gson parses the stored JSON back into ScenarioSubLessonInfo. Malformed JSON
                // would throw here, because nothing catches the exception.
                lessonAbstract = new Gson().fromJson(lessonAbstractForString, ScenarioSubLessonInfo.class);
            }
            if (lessonAbstract != null) {
                //用户选择的信息   获取书籍信息
                course_title.setText(lessonAbstract.getScenarioLessonInfo().getNativeName());
                // The book name is also saved under choose_book_name, and the image URL under
                // choose_book just below.
                editor.putString("choose_book_name",lessonAbstract.getScenarioLessonInfo().getNativeName());
                editor.commit();
                LoggerHelper.i(TAG, "course_title = " + lessonAbstract.getScenarioLessonInfo().getNativeName());
                LoggerHelper.i(TAG, "选择的书getImageUrl" + lessonAbstract.getScenarioLessonInfo().getImageUrl());
                // The cover is loaded twice: plainly into book_icon, and blurred into the bottom
                // background.
                Glide.with(this)
                        .load(lessonAbstract.getScenarioLessonInfo().getImageUrl())
                        .into(book_icon);
                editor.putString("choose_book",lessonAbstract.getScenarioLessonInfo().getImageUrl());
                editor.commit();

                LoggerHelper.i(TAG, "book_icon = " + lessonAbstract.getScenarioLessonInfo().getImageUrl());
                // BlurTransformation(12, 1) blurs with radius 12 and sampling 1, so the image is
                // not scaled down before blurring.
                Glide.with(this)
                        .load(lessonAbstract.getScenarioLessonInfo().getImageUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(12, 1)))
                        .into(bottom_blur_choose_book);
                blur_view.setVisibility(View.VISIBLE);
                bottom_blur_choose_book.setVisibility(View.VISIBLE);
                // lid comes from the first sub-lesson, so getSubLessons must be non-empty. The
                // requests below need at least three sub-lessons, or get throws
                // IndexOutOfBoundsException.
                lid = lessonAbstract.getSubLessons().get(0).getScenarioLessonInfo().getId();
                course_parent_title.setText(BookIdToTitle.IDtoTitle(lid));

                //设置各模块图标
                if (canChooseBook()){
                    books_to_read_imageView.setImageDrawable(getContext().getDrawable(R.drawable.books_to_read_selected));
                    hearing_specially_trained_imageView.setImageDrawable(getContext().getDrawable(R.drawable.hearing_specially_trained_selected));
                    situational_dialogue_imageView.setImageDrawable(getContext().getDrawable(R.drawable.situational_dialogues_selected));
                    lexical_planet_imageView.setImageDrawable(getContext().getDrawable(R.drawable.lexical_planet_selected));
                    audio_and_video_section_imageView.setImageDrawable(getContext().getDrawable(R.drawable.audio_and_video_section_selected));
                }

                // With a lid, progress is fetched from the server. The loading state and refresh
                // then end later, in onSuccess for the book-read result or in onFailed.
                if (lid != null) {
                    blurView.setVisibility(View.GONE);
                    VisitorMainActivity activity = (VisitorMainActivity) getActivity();

                    // The audio/video area and card are hidden in both branches; only the label
                    // chosen for L4 versus L7 differs.
                    if (lid.startsWith("L4") || lid.startsWith("L7")) {
                        audio_and_video_area.setVisibility(View.GONE);
                        audio_and_video_card_view.setVisibility(View.GONE);

                        if (lid.startsWith("L4")) {
                            audio_video_text_view.setText(getResources().getString(R.string.audio_name));
                        } else {
                            audio_video_text_view.setText(getResources().getString(R.string.audio_and_video_string));
                        }
                    } else {
                        audio_and_video_area.setVisibility(View.GONE);
                        audio_and_video_card_view.setVisibility(View.GONE);
                    }
                    //预发送消息
                    myCoursePresenter = new MyCoursePresenter(activity.getDisposables(), new String[]{"GET_MODEL_PROGRESS", lessonAbstract.getSubLessons().get(0).getScenarioLessonInfo().getId()});
                    // Three GET_MODEL_PROGRESS requests run, one each for sub-lessons 0, 1 and 2.
                    // Each presenter is attached to this fragment, so its result comes back
                    // through onSuccess or onFailed.
                    myCoursePresenter.attachView(this);
                    myCoursePresenter.transferData();

                    myCoursePresenter = new MyCoursePresenter(activity.getDisposables(), new String[]{"GET_MODEL_PROGRESS", lessonAbstract.getSubLessons().get(1).getScenarioLessonInfo().getId()});
                    myCoursePresenter.attachView(this);
                    myCoursePresenter.transferData();


                    myCoursePresenter = new MyCoursePresenter(activity.getDisposables(), new String[]{"GET_MODEL_PROGRESS", lessonAbstract.getSubLessons().get(2).getScenarioLessonInfo().getId()});
                    myCoursePresenter.attachView(this);
                    myCoursePresenter.transferData();

                    // The book-read id keeps the book id up to, but not including, its second
                    // hyphen, then appends -q. For an id shaped like A-B-C, the hyphens sit at 1
                    // and 3, substring(0, 3) gives A-B, and the request id is A-B-q. An id with
                    // fewer than two hyphens leaves the index at -1, and substring throws.
                    String lessonsId = lessonAbstract.getScenarioLessonInfo().getId();
                    int indexSecond = lessonsId.indexOf("-");
                    int indxThrid = lessonsId.indexOf("-", indexSecond + 1);  //第二个"-"的位置
                    int reallyindex = indxThrid;

                    bookReadPresenter = new BookReadPresenter(activity.getDisposables(), new String[]{"0", lessonAbstract.getScenarioLessonInfo().getId().substring(0, reallyindex) + "-q"});
                    // Request type 0 with that id; its result is also delivered to this fragment's
                    // onSuccess or onFailed.
                    bookReadPresenter.attachView(this);
                    bookReadPresenter.transferData();
                }

                // A null lid occurs only when the first sub-lesson's id is null. No request runs
                // then, so the loading state and refresh are ended here instead.
                if (lid == null) {
                    hideLoading(TAG);
                    showComplete();
                    blur_view.setVisibility(View.GONE);
                    bottom_blur_choose_book.setVisibility(View.GONE);
                    //结束下拉刷新
                    if (swipe_refresh.isRefreshing()) {
                        swipe_refresh.finishRefresh();
                    }
                }
            } else { //用户取消选书的时候，返回null
                // With the book flag set but nothing parsed, the page falls back to the empty
                // state. All counters, including progress, are zeroed and shown, isCourseChoose is
                // cleared, and lid is nulled so module clicks fail the canChooseBook check.
                lexical_planet_progress = new AtomicInteger(0);
                hearing_specially_trained_progress = new AtomicInteger(0);
                situational_dialogue_progress = new AtomicInteger(0);
                book_read_progress = new AtomicInteger(0);
                audio_and_video_progress = new AtomicInteger(0);
                progress = new AtomicInteger(0);
                lexical_planet_progress_text.setText("" + lexical_planet_progress.get());
                hearing_specially_trained_progress_text.setText("" + hearing_specially_trained_progress.get());
                situational_dialogues_progress_text.setText("" + situational_dialogue_progress.get());
                book_read_progress_text.setText("" + book_read_progress.get());
                audio_and_video_progress_text.setText("" + audio_and_video_progress.get());
                notChooseCourseLayout.setVisibility(View.VISIBLE);
                chooseCourseLayout.setVisibility(View.GONE);
                BaseFrameworkApplication.isCourseChoose = false;
                lid = null;
                blurView.setVisibility(View.VISIBLE);

                books_to_read_imageView.setImageDrawable(getContext().getDrawable(R.drawable.books_to_read_unselected));
                hearing_specially_trained_imageView.setImageDrawable(getContext().getDrawable(R.drawable.hearing_specially_trained_unselected));
                situational_dialogue_imageView.setImageDrawable(getContext().getDrawable(R.drawable.situational_dialogues_unselected));
                lexical_planet_imageView.setImageDrawable(getContext().getDrawable(R.drawable.lexical_planet_unselected));
                audio_and_video_section_imageView.setImageDrawable(getContext().getDrawable(R.drawable.audio_and_video_section_unselected));

                //结束下拉刷新
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
            }
        }   //在游客模式 未选择书籍

        else {
            // Same empty-state reset as the branch above, used when isHandChooseCourse is false.
            lexical_planet_progress = new AtomicInteger(0);
            hearing_specially_trained_progress = new AtomicInteger(0);
            situational_dialogue_progress = new AtomicInteger(0);
            book_read_progress = new AtomicInteger(0);
            audio_and_video_progress = new AtomicInteger(0);
            progress = new AtomicInteger(0);
            lexical_planet_progress_text.setText("" + lexical_planet_progress.get());
            hearing_specially_trained_progress_text.setText("" + hearing_specially_trained_progress.get());
            situational_dialogues_progress_text.setText("" + situational_dialogue_progress.get());
            book_read_progress_text.setText("" + book_read_progress.get());
            audio_and_video_progress_text.setText("" + audio_and_video_progress.get());

            notChooseCourseLayout.setVisibility(View.VISIBLE);
            chooseCourseLayout.setVisibility(View.GONE);
            BaseFrameworkApplication.isCourseChoose = false;
            lid = null;
            blurView.setVisibility(View.VISIBLE);

            books_to_read_imageView.setImageDrawable(getContext().getDrawable(R.drawable.books_to_read_unselected));
            hearing_specially_trained_imageView.setImageDrawable(getContext().getDrawable(R.drawable.hearing_specially_trained_unselected));
            situational_dialogue_imageView.setImageDrawable(getContext().getDrawable(R.drawable.situational_dialogues_unselected));
            lexical_planet_imageView.setImageDrawable(getContext().getDrawable(R.drawable.lexical_planet_unselected));
            audio_and_video_section_imageView.setImageDrawable(getContext().getDrawable(R.drawable.audio_and_video_section_unselected));

            //结束下拉刷新
            if (swipe_refresh.isRefreshing()) {
                swipe_refresh.finishRefresh();
            }
        }

    }

    private void doSignInDay() {
        VisitorMainActivity activity = (VisitorMainActivity) getActivity();
        // Disabling the button means later taps on it send no further USER_SIGN_IN request from
        // this view.
        sign_in_btn.setBackground(getActivity().getDrawable(R.drawable.gray_radius_background));
        sign_in_btn.setTextColor(Color.parseColor("#30000000"));
        sign_in_btn.setEnabled(false);
        // The displayed day count must be plain digits, or Integer.valueOf throws. The count goes
        // up on screen and the button turns grey and disabled before the sign-in request is even
        // sent.
        Integer value = Integer.valueOf(sign_in_day_num.getText().toString());
        sign_in_day_num.setText(String.valueOf(value+1));

        // The sign-in request replaces myCoursePresenter; its outcome goes to onSuccess or
        // onFailed, like the progress requests.
        myCoursePresenter = new MyCoursePresenter(activity.getDisposables(), new String[]{"USER_SIGN_IN"});
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();
    }


    @Override
    public void onPause() {
        super.onPause();
        LoggerHelper.e(TAG, "onPause");
        // Since the map is cleared on pause, on resume and on refresh, the ids in it only
        // deduplicate results within a single load.
        data_get_progress.clear();  //这里清空数据，防止重复数据发生加和
    }


    @Override
    public void onSuccess(Object object) {
        // Module results are routed by the name prefix: word, listening and scenario names feed
        // the lexical, hearing and situational counters. A sub-lesson counts only if it is
        // finished and its id is not yet in data_get_progress, so a repeated delivery of the same
        // result adds nothing.
        if (object instanceof ListScenarioLessonsResult) {
            ListScenarioLessonsResult result = (ListScenarioLessonsResult) object;
            if (result.getScenarioLessonInfo().getName().startsWith("单词")) {
                // For a word result with finished sub-lessons X and Y and unfinished Z, the first
                // delivery puts X and Y in the map and raises the count by 2; the same result
                // delivered again adds 0.
                for (ScenarioSubLessonInfo subLesson : result.getRootLessonInfo().getSubLessons()) {
                    if (!data_get_progress.containsKey(subLesson.getScenarioLessonInfo().getId()) && subLesson.getScenarioLessonInfo().isFinished()) {
                        LoggerHelper.i(TAG, "单词记忆" + lexical_planet_progress.get());
                        LoggerHelper.i(TAG, "单词记忆" + subLesson.getScenarioLessonInfo().getId());
                        data_get_progress.put(subLesson.getScenarioLessonInfo().getId(), 1);
                        lexical_planet_progress.incrementAndGet();
                    }
                }

            } else if (result.getScenarioLessonInfo().getName().startsWith("听力")) {
                for (ScenarioSubLessonInfo subLesson : result.getRootLessonInfo().getSubLessons()) {
                    if (!data_get_progress.containsKey(subLesson.getScenarioLessonInfo().getId()) && subLesson.getScenarioLessonInfo().isFinished()) {
                        LoggerHelper.i(TAG, "听力特训" + hearing_specially_trained_progress.get());
                        LoggerHelper.i(TAG, "听力特训" + subLesson.getScenarioLessonInfo().getId());
                        data_get_progress.put(subLesson.getScenarioLessonInfo().getId(), 1);
                        hearing_specially_trained_progress.incrementAndGet();
                    }
                }
            } else if (result.getScenarioLessonInfo().getName().startsWith("情景")) {
                for (ScenarioSubLessonInfo subLesson : result.getRootLessonInfo().getSubLessons()) {
                    if (!data_get_progress.containsKey(subLesson.getScenarioLessonInfo().getId()) && subLesson.getScenarioLessonInfo().isFinished()) {
                        LoggerHelper.i(TAG, "情景对话" + situational_dialogue_progress.get());
                        LoggerHelper.i(TAG, "情景对话" + subLesson.getScenarioLessonInfo().getId());
                        data_get_progress.put(subLesson.getScenarioLessonInfo().getId(), 1);
                        situational_dialogue_progress.incrementAndGet();
                    }
                }

            }
            // All three texts are rewritten after any scenario result, even one whose name matched
            // no prefix.
            lexical_planet_progress_text.setText("" + lexical_planet_progress.get());
            hearing_specially_trained_progress_text.setText("" + hearing_specially_trained_progress.get());
            situational_dialogues_progress_text.setText("" + situational_dialogue_progress.get());
        } else if (object instanceof ListLessonsResult) {
            // Only the children of the first sub-lesson are counted for book reading, so
            // getSubLessons must be non-empty.
            for (UserLesson subLesson : ((ListLessonsResult) object).getSubLessons().get(0).getSubLessons()) {
                if (!data_get_progress.containsKey(subLesson.getLessonInfo().getId()) && subLesson.isFinished()) {
                    LoggerHelper.i(TAG, "课文跟读" + book_read_progress.get());
                    data_get_progress.put(subLesson.getLessonInfo().getId(), 1);
                    book_read_progress.incrementAndGet();
                }
            }
            book_read_progress_text.setText("" + book_read_progress.get());

            // This result type is the one that ends the loading state and any pull-to-refresh on
            // success.
            showComplete();
            if (swipe_refresh.isRefreshing()) {
                swipe_refresh.finishRefresh();
            }
        }
    }

    @Override
    public void onFailed(String errorMessage) {
        // A failure ends the refresh and the status layout first, so the page does not stay in a
        // loading state.
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        if (status_layout.isShow()) {
            showComplete();
        }
        // errorMessage must be non-null, since contains is called on it. Any message containing
        // 401 is treated as a token problem.
        if (errorMessage.contains("401")) {
            Toast.makeText(getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();

            // WeChat logins request a new OAuth code; other grant types return to the welcome
            // page. This path does not clear the stored login info the way the login button does.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                //微信授权获取token
                WxApiUtils.sendOauthCodeRequest(getContext());
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                final Intent intent = new Intent(getContext(), WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            //尝试解析不为401的错误
            Gson gson = new Gson();
            // Other errors are parsed as ErrorCommon JSON so its message can be shown. A non-JSON
            // string makes Gson throw, and the catch falls back to a generic network toast.
            try {
                ErrorCommon errorCommon = gson.fromJson(errorMessage, ErrorCommon.class);
                ToastUtils.show(errorCommon.getShowMessage());
            } catch (Exception e) {
                Toast.makeText(getContext(), "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * These IBaseView callbacks have empty bodies, so the hideLoading calls from the handler and
     * from local_choose_book do nothing in this class.
     */
    @Override
    public void showLoading(String loadTag) {

    }


    @Override
    public void hideLoading(String loadTag) {

    }


    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String toastMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shown before opening any module in guest mode. classStr must be one of the clickMap keys.
     */
    private void showDialog(String classStr) {
        new MessageDialog.Builder(getActivity())
                // 标题可以不用填写
                .setTitle("提示")
                // 内容必须要填写
                .setMessage("您当前处于游客模式，学习进度无法保存，登录后可查看更多内容，并保存相关学习进度。")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_visitor_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_visitor_cancel))
                .setCanceledOnTouchOutside(false)
                .setListener(new MessageDialog.OnListener() {

                    // Confirm logs the guest out the same way the login button does, then opens
                    // the welcome page.
                    @Override
                    public void onConfirm(BaseDialog dialog) {

                        //跳登陆页面，将登陆信息清空
                        LoginManager.clearLoginInfo();
                        editorForChooseIdentity.putString("choose_identity_key", null);
                        editorForChooseIdentity.commit();
                        editor.putBoolean("isLogin",false);
                        editor.putBoolean("teacher",false);
                        editor.putBoolean("student",false);
                        editor.commit();
                        ActivitySetUtil.getInstance().finishAllActivity();
                        final Intent intent = new Intent(getActivity(), WelcomePageActivity.class);
                        intent.putExtra("viewPagerNum", 3);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                        // Cancel keeps guest mode and opens the module's chapter activity, passing
                        // the parsed book under course_info and lid as an extra. Touches outside
                        // the dialog do not dismiss it, so the user must pick one of the two
                        // buttons.
                        LoggerHelper.i(TAG, "isHandChooseCourse = " + BaseFrameworkApplication.isHandChooseCourse);
                        Intent intent = new Intent(getActivity(), clickMap.get(classStr));
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ScenarioSubLessonInfo", lessonAbstract);
                        intent.putExtra("course_info", bundle);
                        intent.putExtra("lid", lid);  //将lid传递过去
                        startActivity(intent);
                    }
                })
                .show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again through hide/show does not call onResume, and this callback
        // only logs, so the page is not reloaded then.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LoggerHelper.i(TAG, "hidden false");
        } else {
            LoggerHelper.i(TAG, "hidden true");
        }
    }
}
