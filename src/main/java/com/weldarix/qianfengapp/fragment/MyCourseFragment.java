/*
 * Shows the student's current book as a home screen: a header with avatar, name, daily sign-in
 * count and book cover, and a RecyclerView whose rows are the book's lessons followed by optional
 * book-read, audio/video and writing entries. The first onResume calls initData, which clears the
 * lists and adapter flags and then starts the VIP, current-course, name and sign-in requests.
 * Presenters report back through the IBaseView methods onSuccess and onFailed, and onSuccess
 * branches on the result's type. The course response sets lid and requests that book's lessons; a
 * lesson result whose id ends in "-s-q" requests the audio and book-read list in turn. The VIP and
 * lesson-list results feed applyBookVipLockToAdapter, which combines VIP days from VipUserIdInfo
 * with per-book end dates from BookVipInfo to lock or unlock entries, and EventBus events for a
 * chosen book, a new avatar or refreshed VIP data re-run parts of this chain.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ReplyErrorCode;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.StatusAction;
import com.microsoft.baseframework.android_project.ncc.widget.layout.StatusLayout;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.avmodel.MediaPlaybackManager;
import com.weldarix.qianfengapp.activity.avmodel.VideoResourceActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.activity.writing.EnglishWritingActivity;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.data.response.UserSignInResponse;
import com.weldarix.qianfengapp.data.response.UserSignInSuccessResponse;
import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.newQuestionModule.adapter.MyCourseAdapter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ChooseBookEvent;
import com.weldarix.qianfengapp.utils.ErrorCommon;
import com.weldarix.qianfengapp.utils.RefreshUserHeaderEvent;
import com.weldarix.qianfengapp.utils.RefreshUserVipInfoEvent;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IBaseView so presenters created with attachView(this) deliver their results here, and
 * returns status_layout from getStatusLayout for StatusAction, whose no-argument showLoading() and
 * showComplete() are called throughout without a layout argument.
 */
public class MyCourseFragment extends Fragment implements IBaseView, StatusAction, View.OnClickListener {

    private static final String TAG = "MyCourseFragment";

    /**
     * The "what" codes of messages sent to mHandlerMyCourseActivity.
     */
    private static final int WAIT_SOME_TIME_FOR_DATA_LOAD = 2;
    private static final int REFRESH_DATA = 3;

    @BindView(R.id.status_layout)
    StatusLayout status_layout;

    @BindView(R.id.hint_in_bear_area_text_view)
    TextView hint_in_bear_area_text_view;

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipe_refresh;

    @BindView(R.id.my_course_fragment_recycler_view)
    RecyclerView my_course_fragment_recycler_view;

    @BindView(R.id.bear_area)
    RelativeLayout bear_area;

    @BindView(R.id.header_image_top)
    RelativeLayout header_image_top;

    @BindView(R.id.sign_in_area)
    RelativeLayout sign_in_area;

    @BindView(R.id.background_blur)
    RelativeLayout background_blur;

    @BindView(R.id.sign_in_day_btn)
    TextView sign_in_btn;

    @BindView(R.id.sign_in_day_num)
    TextView sign_in_day_num;

    @BindView(R.id.user_name_text_view)
    TextView user_name_text_view;

    @BindView(R.id.user_header_avatar)
    RoundImageView user_header_avatar;

    // 点击头部区域的次数，满10次复制token
    private int getTokenClick = 0;

    @BindView(R.id.book_icon)
    QMUIRadiusImageView book_icon;

    @BindView(R.id.shiyansheng_icon)
    ImageView shiyansheng_icon;

    @BindView(R.id.refresh_data_text_view)
    TextView refresh_data_text_view;

    @BindView(R.id.text_change_book)
    TextView text_change_book;

    @BindView(R.id.blurView)
    View blurView;

    @BindView(R.id.bottom_blur_choose_book)
    ImageView bottom_blur_choose_book;

    @BindView(R.id.blur_view)
    View blur_view;

    @BindView(R.id.no_choose_ll)
    LinearLayout no_choose_ll;

    @BindView(R.id.notChooseCourseLayout)
    RelativeLayout notChooseCourseLayout;

    @BindView(R.id.ChooseCourseLayout)
    RelativeLayout chooseCourseLayout;

    @BindView(R.id.course_title)
    TextView course_title;

    @BindView(R.id.video_resource_iv)
    ImageView video_resource_iv;

    /**
     * Scenario sub-lessons of the current book, kept sorted by root book sort. The same list
     * object is handed to the adapter in onCreateView and is afterwards only cleared and refilled,
     * never reassigned, so the adapter and the item-click index maths read the same data.
     */
    private List<ScenarioSubLessonInfo> subLessonInfoList;
    /**
     * In the old data format its first element is the single extra row placed at
     * bookReadExpectedPos; in the new format it is cleared again once its title is found among the
     * sub-lessons.
     */
    private List<UserLesson> bookReadLessonInfoList;     // 绘本纪专区

    /**
     * Declared as ArrayList because Bundle.putParcelableArrayList needs that type when the list is
     * sent to the audio/video chapter screen.
     */
    private ArrayList<UserLesson> audioAndVideoLessonList;     // 所有的音视频课

    private BookReadPresenter bookReadPresenter;

    /**
     * Reassigned by doSignInDay, setStudentInfoView and the book-choice handler, so it holds only
     * the most recently created presenter.
     */
    private MyCoursePresenter myCoursePresenter;
    private MyCourseAdapter myCourseAdapter;

    private LoadingDialog loadingDialog;

    /**
     * Two preference files are used: "user_info_login_module" for the student's name, class,
     * avatar and chosen book, and "choose_class_file" for the isCourseChoose flag; both are
     * reopened in initData and in the pull-to-refresh handler.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private SharedPreferences sharedPreferencesForChooseClass;
    private SharedPreferences.Editor editorForChooseClass;

    /**
     * Class id from the current-course response, also saved as "user_student_class".
     */
    private String cid;
    /**
     * Used by resolveSidForApi when the activity has no student id; it is refreshed from the
     * activity each time the video resource module is opened.
     */
    private String sid = "";    // 学生id，跳转视频资源模块需要
    /**
     * Both flags are copied into the adapter through setHasAudioArea and setHasVideoArea whenever
     * they change, and hasAudioArea decides which tail entry the click handler opens after the
     * lesson rows.
     */
    private boolean hasAudioArea = false;
    private boolean hasVideoArea = false;

    /**
     * Set only when the lesson result's id ends in "-s-q"; an empty value means the book has no
     * audio area request.
     */
    private String audioId = "";
    /**
     * Id of the current book; it stays null until the course response or a ChooseBookEvent sets
     * it, and is set back to null when no course is found. It keys the per-book VIP lookup, the
     * lesson request and the "L4-" old-format check.
     */
    private String lid = null;

    /**
     * Cover image URL of the current book, passed on to the audio/video chapter screen.
     */
    private String bookImageUrl = "";

    /**
     * When true, one book-read row is inserted among the lesson rows at bookReadExpectedPos, and
     * every lesson row after it sits one position lower than its index in subLessonInfoList.
     */
    private Boolean useOldDataFormat = false;
    /**
     * initData and the book-choice handler set this to -1 so that no adapter position matches it
     * until the old data format is detected.
     */
    private int bookReadExpectedPos = 0;

    /**
     * While true, onResume runs the full initData load; onCreate sets it and the first onResume
     * clears it, so later resumes only re-apply the VIP lock.
     */
    public boolean firstLoginIn = true;

    /**
     * Bound to the application's main looper, so its handleMessage runs on the UI thread even when
     * a message is sent from a worker thread such as UIThread.
     */
    private Handler mHandlerMyCourseActivity = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WAIT_SOME_TIME_FOR_DATA_LOAD:
                    // Closes both the dialog and the status layout's loading state and ends any
                    // pull-to-refresh still in progress.
                    hideLoading(TAG);
                    showComplete();
                    if(swipe_refresh.isRefreshing()){
                        swipe_refresh.finishRefresh();
                    }
                    if(loadingDialog.isShowing()){
                        loadingDialog.hide();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment instance therefore runs the full load on its first resume.
        firstLoginIn = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_course, container, false);
        // Views must be bound before anything below touches them; the EventBus registration here
        // is undone in onDestroy.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initIconFont();
        loadingDialog = LoadingDialog.getInstance(getActivity(), "正在加载...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        // The lists have to exist before the adapter is built because the adapter receives these
        // list objects in its constructor.
        subLessonInfoList = new ArrayList<>();
        bookReadLessonInfoList = new ArrayList<>();
        audioAndVideoLessonList = new ArrayList<>();
        // The area flags are still false here; later changes reach the adapter only through its
        // setters.
        myCourseAdapter = new MyCourseAdapter(getActivity(), subLessonInfoList, bookReadLessonInfoList, hasAudioArea, hasVideoArea);
        myCourseAdapter.setOnItemClickListener(new MyCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // user stop playing, stop countdown and audio playback
                stopMediaPlaybackAndCountdown();
                // VIP days arrive as a string; an empty or null value counts as zero days.
                String d = VipUserIdInfo.getInstance().getDays();

                int vipdays = 0;
                if (!TextUtils.isEmpty(d)) {
                    vipdays = Integer.parseInt(d);
                }
                // One extra row is present only when the old data format put a book-read entry
                // among the lessons.
                int bookReadArea = 0;
                if (useOldDataFormat) {
                    bookReadArea = 1;
                }
                // Index of the first row after the lessons. Example: five sub-lessons and the old
                // format give 1 + 5 = 6, so rows 0 to 5 are lessons and book-read, row 6 is the
                // first tail entry and row 7 the next.
                int totalHeadAndFooter = bookReadArea + subLessonInfoList.size();
                Boolean hasBookVip = false;
                if (vipdays < 1) {
                    // 无VIP天数时，按当前书籍在 BookVipInfo 列表中的结束时间判断是否有权益
                    List<BookVipInfo.BookVipItem> bookVips = BookVipInfo.getInstance().getUserBookVips();
                    // If lid is null, lid.equals throws and the catch leaves hasBookVip false;
                    // when several items match the book, the last one decides.
                    for (int i = 0; i < bookVips.size(); i++) {
                        BookVipInfo.BookVipItem item = bookVips.get(i);
                        try {
                            if (lid.equals(item.getBookId())) {
                                Date endDate = TimeUtils.paresDateFromString(TimeUtils.UTC_to_Local(item.getEndDate()));
                                Date currentDate = new Date();
                                hasBookVip = (currentDate.compareTo(endDate) <= 0);   //true 对应还未过期；false 对应过期
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                LoggerHelper.e(TAG, "bookReadItemCount值:" + bookReadArea + "totalItemCount值：" +
                        totalHeadAndFooter + "现在点击的position位置："+position + "vipdays值：" + vipdays
                        + "hasBookVip值：" + hasBookVip.toString());
                // Without VIP days or a live per-book VIP, only row 0 and the row at
                // totalHeadAndFooter open; any other row, including the writing entry, shows the
                // renewal dialog instead.
                if (vipdays < 1 && !hasBookVip && position != 0 && position != totalHeadAndFooter) {
                    popupVipExpireDialog();
                } else {
                    // Rows below totalHeadAndFooter map to a lesson or to the book-read entry and
                    // open the second-level selector for that lesson id.
                    if (position < totalHeadAndFooter) {
                        String tempInfoForActivity;
                        // This local lid shadows the field; the audio/video branch further down
                        // still passes the book's lid field.
                        String lid;
                        if (position == bookReadExpectedPos) {
                            tempInfoForActivity = bookReadLessonInfoList.get(0).getLessonInfo().getName();
                            lid = bookReadLessonInfoList.get(0).getLessonInfo().getId();
                        } else {
                            // Example: with bookReadExpectedPos 2 and the old format, row 3
                            // becomes index 2 and row 1 stays index 1. With bookReadExpectedPos -1
                            // every row is above it but bookReadArea is 0, so nothing shifts.
                            if (position > bookReadExpectedPos) {
                                position -= bookReadArea;
                            }
                            tempInfoForActivity = subLessonInfoList.get(position).getScenarioLessonInfo().getName();
                            lid = subLessonInfoList.get(position).getScenarioLessonInfo().getId();
                        }

                        // Names longer than 24 characters are cut to their first 20 plus "...", so
                        // a 30-character name becomes 23 characters.
                        if (tempInfoForActivity.length() > 24) {
                            tempInfoForActivity = tempInfoForActivity.substring(0, 20) + "...";
                        }
                        ARouter.getInstance()
                                .build(StaticARouterPath.SECOND_LEVEL_SELECTOR_ACTIVITY)
                                .withString("lid", lid)
                                .withString("firstModuleName", tempInfoForActivity)
                                .navigation();
                    } else {
                        if (hasAudioArea) {
                            // With an audio area the two tail rows are the audio/video chapter at
                            // totalHeadAndFooter and writing at totalHeadAndFooter + 1; other
                            // positions do nothing.
                            if(position == totalHeadAndFooter + 1){
                                Intent intent = new Intent(getContext(), EnglishWritingActivity.class);
                                getContext().startActivity(intent);
                            }else {
                                if (position == totalHeadAndFooter) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("audioAndVideoLessons", audioAndVideoLessonList);
                                    ARouter.getInstance()
                                            .build(StaticARouterPath.AUDIO_AND_VIDEO_CHAPTER_ACTIVITY)
                                            .withBundle("bundle", bundle)
                                            .withString("lid", lid)
                                            .withString("bookImageUrl", bookImageUrl)
                                            .withString("hasVideoArea", String.valueOf(hasVideoArea))
                                            .navigation();
                                }
                            }
                        } else {
                            // Without an audio area the only tail row is writing, so any position
                            // at or past totalHeadAndFooter opens it.
                            Intent intent = new Intent(getContext(), EnglishWritingActivity.class);
                            getContext().startActivity(intent);
                        }
                    }
                }
            }
        });
        my_course_fragment_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        my_course_fragment_recycler_view.setAdapter(myCourseAdapter);

        // Requests the sign-in status as soon as the view exists; the result updates the button in
        // onSuccess.
        doSignInDay();

        sign_in_btn.setOnClickListener(this);

        bear_area.setOnClickListener(this);
        bear_area.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // A tap counter for copying the login token; it only copies when the app carries the
        // debuggable flag.
        header_image_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTokenClick++;
                // In a debug build, exactly the tenth tap copies. Further taps do nothing until
                // onResume resets the counter.
                if (getTokenClick == 10
                        && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    copy(LoginManager.getCurrentToken());
                }
            }
        });

        refresh_data_text_view.setOnClickListener(this);

        video_resource_iv.setOnClickListener(this);

        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(Color.parseColor("#ff0000"));
        header.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipe_refresh.setRefreshHeader(header);
        swipe_refresh.setHeaderHeight(DisplayUtil.px2dip(getActivity(), 220));
        swipe_refresh.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) background_blur.getLayoutParams();
                params.height = DpOrPxUtils.dip2px(getActivity(),220 + DpOrPxUtils.px2dip(getActivity(),offset));
                background_blur.setTranslationY(-DpOrPxUtils.px2dip(MyCourseFragment.this.getActivity(),offset));
                RelativeLayout.LayoutParams signInDayParams = (RelativeLayout.LayoutParams) MyCourseFragment.this.sign_in_area.getLayoutParams();
                signInDayParams.setMargins(0, offset, 0, 0);
                background_blur.setLayoutParams(params);
                MyCourseFragment.this.sign_in_area.setLayoutParams(signInDayParams);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int offset, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int offset, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                editor = sharedPreferences.edit();
                sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
                editorForChooseClass = sharedPreferencesForChooseClass.edit();

                    LoggerHelper.i(TAG, "TOKEN = " + (TextUtils.isEmpty(LoginManager.getCurrentToken()) ? "empty" : "***"));
                    LoggerHelper.i(TAG, "TokenType = " + LoginManager.getCurrentTokenType());
                    PersonalCenterPresenter personalCenterPresenter = new PersonalCenterPresenter(((HomePageActivity) getActivity()).getDisposables(), new String[]{"GET_CHANGE_NAME_USER_INFO"});
                    personalCenterPresenter.attachView(MyCourseFragment.this);
                    personalCenterPresenter.transferData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        my_course_fragment_recycler_view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // 列表滚动偏移为零时才允许下拉刷新
                if (!my_course_fragment_recycler_view.canScrollVertically(-1)) {
                    swipe_refresh.setEnabled(true);
                } else {
                    swipe_refresh.setEnabled(false);
                }
            }
        });

        return view;
    }

    /** 优先使用 HomePageActivity 中的学生id，为空时退回 sid */
    private String resolveSidForApi() {
        // The instanceof check guards the cast; any other host activity goes straight to the sid
        // field.
        if (getActivity() instanceof HomePageActivity) {
            String sidFromHome = ((HomePageActivity) getActivity()).getStudentId();
            if (!TextUtils.isEmpty(sidFromHome)) {
                return sidFromHome;
            }
        }
        return sid;
    }

    /**
     * 当前书籍是否具有课程权益。
     * 仅根据"领取结束时间 BookVipInfo + 天数 VIP_INFO"任意一项在有效期内判定（天数购买覆盖所有书籍）。
     */
    private boolean isHasBookVipRight() {
        // Returns false before any VIP data has been stored in the singleton.
        if (VipUserIdInfo.getInstance() == null) {
            return false;
        }
        String d = VipUserIdInfo.getInstance().getDays();
        int vipdays = 0;
        if (!TextUtils.isEmpty(d)) {
            vipdays = Integer.parseInt(d);
        }
        Boolean hasBookVip = false;
        // Days of VIP cover every book, so the per-book list is searched only when there are none.
        if (vipdays < 1) {
            List<BookVipInfo.BookVipItem> bookVips = BookVipInfo.getInstance().getUserBookVips();
            if (bookVips != null) {
                for (int i = 0; i < bookVips.size(); i++) {
                    BookVipInfo.BookVipItem item = bookVips.get(i);
                    try {
                        // A null lid throws here and is caught for each item, leaving hasBookVip
                        // false.
                        if (lid.equals(item.getBookId())) {
                            Date endDate = TimeUtils.paresDateFromString(TimeUtils.UTC_to_Local(item.getEndDate()));
                            Date currentDate = new Date();
                            hasBookVip = (currentDate.compareTo(endDate) <= 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Example: days "3" gives true without searching; days "" with a matching item whose end
        // date is already past gives false.
        return vipdays >= 1 || hasBookVip;
    }

    /** VIP 接口未返回前锁定课程入口；已返回则按是否含当前书籍的权益放行 */
    private void applyBookVipLockToAdapter() {
        if (myCourseAdapter == null) {
            return;
        }
        // A null list means the VIP response has not been stored yet.
        boolean vipResponseReceived = BookVipInfo.getInstance().getUserBookVips() != null;
        boolean vipRight = isHasBookVipRight();
        myCourseAdapter.setHasBookVip(vipRight);
        // 未请求完成时按锁定展示；已请求完成时以权益为准
        myCourseAdapter.setVipStateResolved(vipResponseReceived || vipRight);
        myCourseAdapter.notifyDataSetChanged();
    }

    private void popupVipExpireDialog(){
        // A one-element array lets the button listeners, built inside the builder call, reach the
        // dialog that create() returns afterwards.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder().setBodyView(R.layout.vip_expire_dialog_layout, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                TextView cancelTv = view.findViewById(R.id.cancel_tv);
                TextView nowRechargeTv = view.findViewById(R.id.now_recharge_tv);
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noticeDialog[0].dismiss();
                    }
                });

                nowRechargeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent toRenewActivity = new Intent(getContext(), RenewActivity.class);
                        // The renew screen receives the student id from the host activity, which
                        // must be a HomePageActivity for this cast.
                        toRenewActivity.putExtra("studentId", ((HomePageActivity)getActivity()).getStudentId());
                        startActivity(toRenewActivity);        //点击后跳转到 续费页面
                        noticeDialog[0].dismiss();
                    }
                });
            }
        })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getActivity().getSupportFragmentManager());
    }

    // 复制指定的内容到粘贴板
    public void copy(String content) {
        // A null or empty token leaves the clipboard untouched and shows no toast.
        if(!TextUtils.isEmpty(content)) {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
            cmb.setText(content.trim());
            cmb.setPrimaryClip(ClipData.newPlainText(null ,content));
            Toast.makeText(getActivity(), "已复制token,请勿重新登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both views show glyphs from the shared icon font, which must be loaded in IconFontConfig
     * before this view is created.
     */
    public void initIconFont() {
        text_change_book.setTypeface(IconFontConfig.iconfont3);
        refresh_data_text_view.setTypeface(IconFontConfig.iconfont3);
    }

    public void initData() {
        // Runs on the first resume and from the refresh text button.
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();
        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editorForChooseClass = sharedPreferencesForChooseClass.edit();
        // 请求前先清除旧数据
        subLessonInfoList.clear();
        bookReadLessonInfoList.clear();
        audioAndVideoLessonList.clear();
        useOldDataFormat = false;
        myCourseAdapter.setUseOldDataFormat(useOldDataFormat);
        // -1 matches no adapter position, so no book-read row is assumed until the lesson results
        // decide.
        bookReadExpectedPos = -1;
        myCourseAdapter.setBookReadExpectedPos(-1);
        // Entries display locked until a VIP response or VIP days resolve them.
        myCourseAdapter.setVipStateResolved(false);

        showLoading("正在加载...");
        // The VIP, current-course, name and sign-in requests are started one after another without
        // waiting for each other, so their onSuccess calls can arrive in any order.
        MyCoursePresenter vipInfoPresenter = new MyCoursePresenter(((HomePageActivity) getActivity()).getDisposables(), new String[]{"GET_VIP_INFO", resolveSidForApi()});
        vipInfoPresenter.attachView(this);
        vipInfoPresenter.transferData();
        loadStudentCurrentCourseData();

        PersonalCenterPresenter personalCenterPresenter = new PersonalCenterPresenter(((HomePageActivity) getActivity()).getDisposables(), new String[]{"GET_CHANGE_NAME_USER_INFO"});
        personalCenterPresenter.attachView(this);
        personalCenterPresenter.transferData();

        // The second argument is passed to the presenter unchanged.
        MyCoursePresenter myCoursePresenter = new MyCoursePresenter(((HomePageActivity) getActivity()).getDisposables(), new String[]{"GET_SIGN_UP_DAY", "小英用户"});
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();

        // The dialog was opened above; this also puts status_layout into its loading state.
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the token tap count again from zero.
        getTokenClick = 0;
        if (firstLoginIn) {
            LoggerHelper.i(TAG, "firstLoginIn");
            initData();
            // UIThread sleeps three seconds and then posts REFRESH_DATA to
            // mHandlerMyCourseActivity.
            UIThread UIThread = new UIThread();
            UIThread.start();
            firstLoginIn = false;
        }else {
            if (myCourseAdapter != null && isAdded()) {
                // Later resumes refresh only the VIP lock, for example after returning from the
                // renew screen.
                applyBookVipLockToAdapter();
            }
        }
    }

    private void loadStudentCurrentCourseData() {
        showLoading();
        // On success the response is handled by setStudentInfoView, which continues the chain with
        // the lesson request; on failure only the loading states and any pull are closed.
        PersonalModel.getInstance().getStudentCurrentCourse(new com.weldarix.qianfengteacher.callback.base.Callback() {
            @Override
            public void onSuccess(Object responseDTO) {
                setStudentInfoView(responseDTO);
                showComplete();
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                hideLoading(TAG);
                showComplete();
                if(swipe_refresh != null && swipe_refresh.isRefreshing()){
                    swipe_refresh.finishRefresh();
                }
            }

        });
    }

    /**
     * Stores the student's class, avatar and current book, then either requests the book's lessons
     * with GET_MODEL_PROGRESS or switches to the not-chosen layout when no book id is known.
     */
    private void setStudentInfoView(Object responseDTO) {

        hideLoading(TAG);
        showComplete();
        UserHeadImageWithClassResponse student = (UserHeadImageWithClassResponse) responseDTO;
        ((HomePageActivity) getActivity()).setStudentClassResponse(student);
        if (student.getClassDto() != null) {
            cid = student.getClassDto().getCid();
            editor.putString("user_student_class", cid);
        }
        if (!TextUtils.isEmpty(student.getAvatar())) {
            // Example: "p/a_72.jpg" becomes "p/a.jpg?timestamp=<now in ms>"; the changing query
            // gives every load a new URL, so Glide does not serve an older cached picture for it.
            String avatarNonBlurUrlStr = student.getAvatar().replace("_72.jpg", ".jpg");
            avatarNonBlurUrlStr += "?timestamp=" + new Date().getTime();
            editor.putString("user_head_image_url", ServiceHost.of("https://files.example//" + avatarNonBlurUrlStr));
            Glide.with(this).load(ServiceHost.of("https://files.example//" + avatarNonBlurUrlStr)).fitCenter().into(user_header_avatar);
        }
        // Commits the class and avatar even when no course is present.
        editor.commit();
        if (student.getCourse() != null) {
            lid = student.getCourse().getId();
            bookImageUrl = student.getCourse().getAvatar();
            course_title.setText(student.getCourse().getNativename().trim());
            if(!TextUtils.isEmpty(student.getCourse().getAvatar())){
                Glide.with(this).load(student.getCourse().getAvatar()).into(book_icon);
            }
            editor.putString("choose_book_name",student.getCourse().getNativename());
            editor.putString("choose_book_lid",lid);
            editor.putString("choose_book",student.getCourse().getAvatar());
            editor.commit();
            editorForChooseClass.putBoolean("isCourseChoose", true);
            editorForChooseClass.commit();
            // Shared application flag that other screens read to know a book is chosen.
            BaseFrameworkApplication.isCourseChoose = true;
        } else {
            ToastUtils.show("未识别到默认书籍，请重新选择");
            notChooseCourseLayout.setVisibility(View.VISIBLE);
            no_choose_ll.setVisibility(View.VISIBLE);
            blurView.setVisibility(View.GONE);
            status_layout.setVisibility(View.GONE);
            chooseCourseLayout.setVisibility(View.INVISIBLE);
            BaseFrameworkApplication.isCourseChoose = false;

            // Clearing lid sends control into the not-chosen branch below.
            lid = null;
        }
        // lid can also be empty if the course id is empty, which takes the same not-chosen path.
        if (!TextUtils.isEmpty(lid)) {
            HomePageActivity mainActivity= ((HomePageActivity) getActivity());
            bottom_blur_choose_book.setVisibility(View.VISIBLE);
            blurView.setVisibility(View.GONE);
            blur_view.setVisibility(View.VISIBLE);
            myCoursePresenter = new MyCoursePresenter(mainActivity.getDisposables(), new String[]{"GET_MODEL_PROGRESS", lid});
            myCoursePresenter.attachView(this);
            myCoursePresenter.transferData();
        } else {
            blur_view.setVisibility(View.GONE);
            bottom_blur_choose_book.setVisibility(View.GONE);
            if(swipe_refresh.isRefreshing()){
                swipe_refresh.finishRefresh();
            }
            ToastUtils.show("未识别到默认书籍，请重新选择");
            notChooseCourseLayout.setVisibility(View.VISIBLE);
            no_choose_ll.setVisibility(View.VISIBLE);
            status_layout.setVisibility(View.GONE);
            chooseCourseLayout.setVisibility(View.INVISIBLE);
            BaseFrameworkApplication.isCourseChoose = false;
            blurView.setVisibility(View.GONE);
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return status_layout;
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String loadingMessage) {
        loadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_day_btn:
                LoggerHelper.i(TAG, "签到");
                doSignInDay();
                break;
            case R.id.refresh_data_text_view:
                initData();
                break;
            case R.id.bear_area:
                chooseCourse();
                break;
            case R.id.video_resource_iv:
                toVideoResourceModule();
                break;
            default:
                break;
        }
    }

    /** 视频资源模块入口 */
    private void toVideoResourceModule() {
        Intent intent = new Intent(getContext(), VideoResourceActivity.class);
        // Reading the id again keeps the sid fallback used by resolveSidForApi up to date.
        sid = ((HomePageActivity) getActivity()).getStudentId();
        intent.putExtra("userId", sid);
        startActivity(intent);
    }

    private void chooseCourse(){
        ARouter.getInstance()
                .build(StaticARouterPath.NEW_BOOKS_SELECTION_ACTIVITY)
                .navigation();
    }

    /** 停止媒体播放及倒计时 */
    private void stopMediaPlaybackAndCountdown() {
        // Stops both the manager's countdown and the playback service; the service instance can be
        // null, so it is checked first.
        MediaPlaybackManager.getInstance().stopCountdown();
        MediaPlaybackManager.getInstance().setRemainingTimeMillis(0);
        com.weldarix.qianfengapp.service.MediaPlaybackService mediaPlaybackService = com.weldarix.qianfengapp.service.MediaPlaybackService.getInstance();
        if (mediaPlaybackService != null) {
            mediaPlaybackService.stop();
            mediaPlaybackService.stopCountdown();
        }
    }

    private void doSignInDay() {

        HomePageActivity mainActivity= ((HomePageActivity) getActivity());
        // Shows the button greyed and the count as 1 while the request runs; onSuccess then writes
        // the real state and count.
        sign_in_btn.setBackground(getActivity().getDrawable(R.drawable.gray_radius_background));
        sign_in_btn.setTextColor(Color.parseColor("#FFFFFF"));
        sign_in_day_num.setText("1");
        myCoursePresenter = new MyCoursePresenter(mainActivity.getDisposables(), new String[]{"USER_SIGN_IN"});
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();
    }

    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof UserSignInResponse) {
            UserSignInResponse userSignInResponse = (UserSignInResponse) bean;
            // The button stays clickable unless today's sign-in is confirmed.
            if (userSignInResponse.isSignedToday()) {
                sign_in_btn.setClickable(false);
                sign_in_btn.setBackground(getContext().getDrawable(R.drawable.gray_radius_background));
                sign_in_btn.setTextColor(Color.parseColor("#ffffff"));
                sign_in_btn.setText("已签到");
            }
            sign_in_day_num.setText("" + userSignInResponse.getSignedCount());
        } else if (bean instanceof UserSignInSuccessResponse) {
            UserSignInSuccessResponse userSignInResponse = (UserSignInSuccessResponse) bean;
            if(userSignInResponse.isSucceed()){
                Toast.makeText(getActivity(), "签到成功！", Toast.LENGTH_SHORT).show();
                sign_in_btn.setClickable(false);
                sign_in_day_num.setText("" + userSignInResponse.getSignedCount());
                sign_in_btn.setText("已签到");
            }
        }else if (bean instanceof ListScenarioLessonsResult) {

            // Cleared first so a repeated or re-ordered response cannot mix lessons of two books.
            subLessonInfoList.clear();

            ListScenarioLessonsResult listScenarioLessonsResult = (ListScenarioLessonsResult) bean;
            LoggerHelper.e(TAG, "位置三添加");
            LoggerHelper.e(TAG, "" + listScenarioLessonsResult.getRootLessonInfo().getScenarioLessonInfo().getId());
            // The audio area is reset until this book's id shows it has one.
            hasAudioArea = false;
            myCourseAdapter.setHasAudioArea(false);
            // The book image, blurred with radius 50, fills the background behind the book choice
            // area.
            Glide.with(this).load(listScenarioLessonsResult.getScenarioLessonInfo().getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(50)))
                    .into(bottom_blur_choose_book);

            for (ScenarioSubLessonInfo subLesson : listScenarioLessonsResult.getRootLessonInfo().getSubLessons()) {
                // Skips entries already present by equals before sorting.
                if (!subLessonInfoList.contains(subLesson)) {
                    subLessonInfoList.add(subLesson);
                }
            }

            // Sorts by the numeric value of root book sort, so "10", "2", "7" end up as 2, 7, 10
            // instead of string order.
            Collections.sort(subLessonInfoList, Comparator.comparingInt(o ->
                    Integer.parseInt(o.getScenarioLessonInfo().getRootBookSort())));

            String id = listScenarioLessonsResult.getRootLessonInfo().getScenarioLessonInfo().getId();
            // Example: "ABC-s-q" becomes "ABC-v-q". Without the suffix, audioId is empty.
            audioId = "";
            if (id.endsWith("-s-q")) {
                audioId = id.replace("-s-q", "-v-q");
            }
            // With an audio id the VIP lock is applied later, when the list requested by
            // BookReadPresenter arrives or fails; without one it is applied now.
            if (!TextUtils.isEmpty(audioId)) {
                hasAudioArea = true;
                myCourseAdapter.setHasAudioArea(true);
                bookReadPresenter = new BookReadPresenter(((HomePageActivity) getActivity()).getDisposables(), new String[]{"0", audioId});      // 位置三audioId
                bookReadPresenter.attachView(this);
                bookReadPresenter.transferData();
            } else {
                applyBookVipLockToAdapter();
            }
            hideLoading(TAG);
            showComplete();
            if(swipe_refresh.isRefreshing()){
                swipe_refresh.finishRefresh();
            }
        } else if (bean instanceof ListLessonsResult) {
            ListLessonsResult listLessonsResult = (ListLessonsResult) bean;
            // Any error code drops the audio area and still resolves the VIP lock.
            if (listLessonsResult.getErrorCode() == ReplyErrorCode.Ok) {
                if (listLessonsResult.getSubLessons() == null || listLessonsResult.getSubLessons().isEmpty()) {
                    hasAudioArea = false;
                    myCourseAdapter.setHasAudioArea(false);
                    applyBookVipLockToAdapter();
                } else {
                    // A single "音频专区" entry means audio only, so the video area is off.
                    if(listLessonsResult.getSubLessons().size() == 1 && listLessonsResult.getSubLessons().get(0).getLessonInfo()
                            .getName().equals("音频专区")){
                        hasVideoArea = false;
                        myCourseAdapter.setHasVideoArea(false);
                    }else {
                        // Exactly two entries, "音频专区" and "视频专区" in either order, turn the video
                        // area on; any other shape leaves hasVideoArea as it was.
                        if(listLessonsResult.getSubLessons().size() == 2 && (listLessonsResult.getSubLessons().get(0).getLessonInfo()
                                .getName().equals("音频专区") && listLessonsResult.getSubLessons().get(1).getLessonInfo()
                                .getName().equals("视频专区") || listLessonsResult.getSubLessons().get(0).getLessonInfo()
                                .getName().equals("视频专区") && listLessonsResult.getSubLessons().get(1).getLessonInfo()
                                .getName().equals("音频专区"))){
                            hasVideoArea = true;
                            myCourseAdapter.setHasVideoArea(true);
                        }
                    }

                    // 以最后一项是否为音视频专区来判定是否有绘本专区
                    boolean hasBookReadArea = false;
                    // Each pass overwrites the flag, so only the last entry counts. Example:
                    // ["音频专区", "X"] gives true, while ["X", "视频专区"] gives false.
                    for (UserLesson userLesson : listLessonsResult.getSubLessons()) {
                        hasBookReadArea = !(userLesson.getLessonInfo().getName().equals("音频专区") ||
                                userLesson.getLessonInfo().getName().equals("视频专区"));
                    }
                    // Only one of the two lists is cleared before the split below adds entries to
                    // both.
                    if(hasBookReadArea){
                        bookReadLessonInfoList.clear();
                    }else {
                        audioAndVideoLessonList.clear();
                    }
                    // Entries named as audio or video areas feed the audio/video chapter screen;
                    // all others are book-read lessons.
                    for (UserLesson subLesson : listLessonsResult.getSubLessons()) {
                        if (subLesson.getLessonInfo().getName().equals("音频专区") ||
                                subLesson.getLessonInfo().getName().equals("视频专区")) {
                            audioAndVideoLessonList.add(subLesson);
                        } else {
                            bookReadLessonInfoList.add(subLesson);
                        }
                    }

                    // The old-format check runs only for books whose lid starts with "L4-" and
                    // whose last entry is a book-read lesson.
                    if (hasBookReadArea && lid.startsWith("L4-")) {
                        // 绘本专区标题未在课程列表中找到时，按旧数据格式插入绘本专区
                        boolean findTheRightDataGroup = false;
                        try {
                            if (!bookReadLessonInfoList.isEmpty()) {
                                String tempPosTitle = bookReadLessonInfoList.get(0).getLessonInfo().getName();
                                for (ScenarioSubLessonInfo lessonInfo : subLessonInfoList) {
                                    String str = lessonInfo.getScenarioLessonInfo().getName();
                                    if (tempPosTitle != null && tempPosTitle.equals(str)) {
                                        findTheRightDataGroup = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Places the book-read row after every lesson with a smaller parent book
                        // sort. Example: lesson parent sorts 1, 2, 5, 6 and a book-read parent
                        // sort 4 give position 2.
                        if (!findTheRightDataGroup) {
                            useOldDataFormat = true;
                            myCourseAdapter.setUseOldDataFormat(useOldDataFormat);
                            bookReadExpectedPos = 0;
                            try {
                                for (int i = 0; i < subLessonInfoList.size(); i++) {
                                    int parentBookSort = Integer.parseInt(subLessonInfoList.get(i).getScenarioLessonInfo().getParentBookSort());
                                    int bookReadLessonInfoParentSort = Integer.parseInt(bookReadLessonInfoList.get(0).getLessonInfo().getParentBookSort());
                                    if (parentBookSort < bookReadLessonInfoParentSort) {
                                        bookReadExpectedPos++;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If any sort value cannot be parsed, the row falls back to
                                // position 1.
                                bookReadExpectedPos = 1;
                            }
                            myCourseAdapter.setBookReadExpectedPos(bookReadExpectedPos);
                        } else {
                            // The title already appears among the scenario lessons, so no extra
                            // row is inserted.
                            bookReadLessonInfoList.clear();
                            useOldDataFormat = false;
                            myCourseAdapter.setUseOldDataFormat(useOldDataFormat);
                        }
                    }
                    applyBookVipLockToAdapter();
                }
            } else {
                hasAudioArea = false;
                myCourseAdapter.setHasAudioArea(false);
                applyBookVipLockToAdapter();
            }
            hideLoading(TAG);
            showComplete();
            if(swipe_refresh.isRefreshing()){
                swipe_refresh.finishRefresh();
            }
        } else if (bean instanceof HashMap) {
            // Both keys are checked independently, so one map can update VIP data and the name
            // together.
            HashMap<String, Object> map = (HashMap<String, Object>) bean;
            if (map.containsKey("getVipUserInfo")) {
                String result = (String) map.get("getVipUserInfo");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // Replaces the shared VipUserIdInfo singleton that the click handler and
                    // isHasBookVipRight read.
                    VipUserIdInfo.setInstance(new Gson().fromJson(jsonObject.toString(), VipUserIdInfo.class));
                    applyBookVipLockToAdapter();
                } catch (JSONException e) {
                    // The lock is still applied on a parse error so entries do not stay in the
                    // unresolved state from initData.
                    applyBookVipLockToAdapter();
                    e.printStackTrace();
                }
            }
            if (map.containsKey("getNameInfo")) {
                String result = (String) map.get("getNameInfo");
                JSONObject jsonObject;
                LoggerHelper.e("userInfo", result);
                try {
                    jsonObject = new JSONObject(result);
                    // The name is read from the "data" object; a missing field throws
                    // JSONException and leaves the name views unchanged.
                    jsonObject = jsonObject.getJSONObject("data");
                    String name = jsonObject.getString("name");
                    user_name_text_view.setText(name);
                    ((HomePageActivity) getActivity()).setStudentName(name);
                    editor.putString("user_student_name", name);
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Ends a pull-to-refresh, whose only request is this name request.
                if(swipe_refresh.isRefreshing()){
                    swipe_refresh.finishRefresh();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserHeaderEvent event) {
        if (event != null) {
            String imgUrl = event.getImageUrl();
            // Shows the avatar URL carried by the event.
            Glide.with(this).load(imgUrl).fitCenter().into(user_header_avatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshUserVipInfoEvent event) {
        // Skipped while the fragment is detached or before the adapter exists.
        if (event != null && myCourseAdapter != null && isAdded()) {
            applyBookVipLockToAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChooseBookEvent event) {
        if (event != null) {
            HomePageActivity mainActivity= ((HomePageActivity) getActivity());
            // Switches the host activity to this screen before reloading.
            mainActivity.goToMyCourse();
            // The event's book id replaces lid before any request below uses it.
            lid = event.getBookId();
            showLoading("正在加载...");
            // Fetches the header data for the new book in parallel with the lesson and VIP
            // requests below; its success path does not close the dialog, which the lesson-list
            // branches of onSuccess or onFailed do.
            PersonalModel.getInstance().getStudentCurrentCourse(new com.weldarix.qianfengteacher.callback.base.Callback() {
                @Override
                public void onSuccess(Object responseDTO) {
                    retSetStudentInfoView(responseDTO);
                }

                @Override
                public void onFailure(Throwable throwable, String msg) {
                    hideLoading(TAG);
                    showComplete();
                    if(swipe_refresh != null && swipe_refresh.isRefreshing()){
                        swipe_refresh.finishRefresh();
                    }
                }

            });
            if (!TextUtils.isEmpty(lid)) {
                // 请求新所选书籍前先去除过期的旧数据
                subLessonInfoList.clear();
                bookReadLessonInfoList.clear();
                audioAndVideoLessonList.clear();
                useOldDataFormat = false;
                myCourseAdapter.setUseOldDataFormat(useOldDataFormat);
                bookReadExpectedPos = -1;
                myCourseAdapter.setBookReadExpectedPos(-1);
                myCourseAdapter.setVipStateResolved(false);
                myCourseAdapter.setHasBookVip(false);
                myCourseAdapter.notifyDataSetChanged();

                // Switches from the not-chosen layout back to the chosen-book layout.
                notChooseCourseLayout.setVisibility(View.INVISIBLE);
                no_choose_ll.setVisibility(View.GONE);
                status_layout.setVisibility(View.VISIBLE);
                chooseCourseLayout.setVisibility(View.VISIBLE);
                bottom_blur_choose_book.setVisibility(View.VISIBLE);
                blurView.setVisibility(View.GONE);
                blur_view.setVisibility(View.VISIBLE);
                MyCoursePresenter vipInfoPresenter = new MyCoursePresenter(mainActivity.getDisposables(), new String[]{"GET_VIP_INFO", resolveSidForApi()});
                vipInfoPresenter.attachView(this);
                vipInfoPresenter.transferData();
                myCoursePresenter = new MyCoursePresenter(mainActivity.getDisposables(), new String[]{"GET_MODEL_PROGRESS", lid});
                myCoursePresenter.attachView(this);
                myCoursePresenter.transferData();
            }
        }
    }

    /**
     * Updates only the book cover, title and stored cover URL. Unlike setStudentInfoView it reads
     * getCourse() with no null check, so it requires a course in the response.
     */
    private void retSetStudentInfoView(Object responseDTO) {
        UserHeadImageWithClassResponse student = (UserHeadImageWithClassResponse) responseDTO;
        ((HomePageActivity) getActivity()).setStudentClassResponse(student);
        bookImageUrl = student.getCourse().getAvatar();
        if(!TextUtils.isEmpty(student.getCourse().getAvatar())){
            Glide.with(this).load(student.getCourse().getAvatar()).into(book_icon);
        }
        course_title.setText(student.getCourse().getNativename().trim());
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String errorMessage) {

        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.hide();
        }
        if(swipe_refresh.isRefreshing()){
            swipe_refresh.finishRefresh();
        }
        if(status_layout.isShow()){
            showComplete();
        }
        if (errorMessage.contains("401")) {
            // The application-wide errorMesage list makes the expired-login handling run only once
            // while that text stays in the list.
            if (!BaseFrameworkApplication.errorMesage.contains("token异常，请重新登录")) {
                BaseFrameworkApplication.errorMesage.add("token异常，请重新登录");
                Toast.makeText(getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();
                // WeChat logins request a new OAuth code; any other login closes all activities,
                // clears the login flags and opens the welcome screen.
                if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                    WxApiUtils.sendOauthCodeRequest(getContext());
                } else {
                    ActivitySetUtil.getInstance().finishAllActivity();
                    SharedPreferences sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isLogin", false);
                    editor.putBoolean("student", false);
                    editor.putBoolean("teacher", false);
                    editor.commit();
                    Intent intent = new Intent(getContext(), WelcomePageActivity.class);
                    intent.putExtra("viewPagerNum", 3);
                    startActivity(intent);
                }
            }
        } else {
            // A failed VIP request still resolves the lock from whatever VIP data is already
            // stored.
            if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("getVipUserInfo")) {
                applyBookVipLockToAdapter();
            }
            // A failed lesson list drops the audio area, as the error-code branch of onSuccess
            // does.
            if (!TextUtils.isEmpty(errorMessage) && errorMessage.contains("ListLessonsResultError")) {
                hasAudioArea = false;
                myCourseAdapter.setHasAudioArea(false);
                applyBookVipLockToAdapter();
            }
            Gson gson = new Gson();
            try {
                // A message that is not ErrorCommon JSON throws and is dropped silently; each
                // distinct text is toasted once while it stays in errorMesage.
                ErrorCommon commonError = gson.fromJson(errorMessage, ErrorCommon.class);
                if (!BaseFrameworkApplication.errorMesage.contains(commonError.getShowMessage())) {
                    BaseFrameworkApplication.errorMesage.add(commonError.getShowMessage());
                    ToastUtils.show(commonError.getShowMessage());
                }
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onNetWorkError() {
    }

    @Override
    public void showToast(String toastMessage) {
    }

    /**
     * A plain thread so the three-second sleep blocks a worker, not the UI; only the message it
     * posts reaches the main-looper handler.
     */
    private class UIThread extends Thread {
        @Override
        public void run() {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mHandlerMyCourseActivity.sendEmptyMessage(REFRESH_DATA);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the reference is dropped, and the EventBus registration
        // made in onCreateView is removed here.
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
