/*
 * Shows the teacher's chosen course and how far each of its learning modules has progressed,
 * reading the course as JSON from the "choose_class_file" preferences. Android calls onCreate,
 * then onCreateView (which binds the views and opens the preference files), then onResume, which
 * calls initUI, and initUI relies on all three having run. When a course is stored, initUI zeroes
 * the progress counters and starts three MyCoursePresenter requests and one BookReadPresenter
 * request, with this fragment as their view. Their results arrive in onSuccess, which counts
 * finished lessons per module and writes the counts into the progress texts. Tapping a module card
 * opens that module's screen with the course and lid, and tapping the bear area opens the course
 * list.
 */
package com.weldarix.qianfengteacher.fragment.teacherclassmodule;

import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserLesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.loginmodule.AllCourseActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassCourseData;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengteacher.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zyp.cardview.YcCardView;

/**
 * The fragment registers itself as the click listener for every card and as the IBaseView the
 * presenters report to, so onClick handles all taps and onSuccess handles all network results.
 */
public class MyTeacherCourseFragment extends BaseFragment implements IBaseView {

    private static final String TAG = "MyTeacherCourseFragment";
    private int exitCount = 0;
    /**
     * Reassigned three times in each initUI call, so afterwards it refers only to the presenter
     * created for the third sub-lesson.
     */
    private MyCoursePresenter myCoursePresenter;
    private BookReadPresenter bookReadPresenter;
    private boolean isFirstLogin = true;
    /**
     * Id of the first sub-lesson of the chosen course. It is set in initUI, passed as the "lid"
     * extra to the module screens, and stays null until a course is stored.
     */
    private String lid = null;
    /**
     * These counters add up across the separate presenter responses handled in onSuccess. initUI
     * sets them to zero before each new round of requests, so a resume does not add onto the
     * previous totals.
     */
    private int lexical_planet_progress = 0;            // 单词星球进度计数
    private int hearing_specially_trained_progress = 0; // 听力专训进度计数
    private int situational_dialogue_progress = 0;      // 情景对话进度计数
    private int book_read_progress = 0;			        // 读书进度计数
    private int audio_and_video_progress = 0;			// 音视频进度计数
    private SharedPreferences sharedPreferences;
    private SharedPreferences sharedPreferencesForChooseClass;
    /**
     * Opens the same "user_info_login_module" file as sharedPreferences. initUI writes the chosen
     * book's cover URL and name through editorForShare.
     */
    private SharedPreferences share_page_preference;
    private Activity activity;
    private Context mContext;
    private SharedPreferences.Editor editor;
    private SharedPreferences.Editor editorForChooseClass;
    private SharedPreferences.Editor editorForShare;

    //定义课程信息状态栏上的各个Textview、ImageView
    QMUIRadiusImageView book_icon;
    TextView course_title;
    //定义各个区域背景图
    RelativeLayout bear_area;
    //定义5个学习任务模块区域图片
    ImageView books_to_read_imageView;
    ImageView hearing_specially_trained_imageView;
    ImageView situational_dialogue_imageView;
    ImageView lexical_planet_imageView;
    ImageView audio_and_video_section_imageView;
    //定义5个学习任务模块区域进度显示文本框
    TextView lexical_planet_progress_text;
    TextView book_read_progress_text;
    TextView hearing_specially_trained_progress_text;
    TextView situational_dialogues_progress_text;
    TextView audio_and_video_progress_text;
    //定义5个学习任务模块区域CardVIew
    YcCardView audio_and_video_area_card;
    YcCardView lexical_planet_area_card;
    YcCardView books_to_read_area_card;
    YcCardView hearing_specially_trained_area_card;
    YcCardView situational_dialogues_area_card;
    //定义课程详情封装类对象
    private ScenarioSubLessonInfo lessonAbstract;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext has to be set here because initViews, which is called later from onCreateView,
        // loads drawables through it.
        mContext = getContext();
        activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerHelper.i(TAG, "onResume");

		BaseFrameworkApplication.isHandChooseCourse = true;             // 手动选课
		BaseFrameworkApplication.isCourseChoose = false;        // 是否选中科目（图书）
        // Running initUI on every resume rereads the stored course, so a change written to the
        // preference while another screen was in front shows up when this fragment returns.
        initUI();
    }
    private void initUI(){

        // Needs sharedPreferencesForChooseClass from initData, which onCreateView has already run
        // before Android calls onResume.
        String lessonAbstractForString = sharedPreferencesForChooseClass.getString("ScenarioSubLessonInfo", null);
        if (lessonAbstractForString == null) {
            LoggerHelper.i(TAG, "lessonAbstractForString is null!");
        } else {
            lessonAbstract = new Gson().fromJson(lessonAbstractForString, ScenarioSubLessonInfo.class);
        }
        // A stored course enables the five cards and switches the module icons to their selected
        // drawables. Without one, the else branch disables the cards and shows a placeholder title
        // instead.
        if(lessonAbstract != null){
            audio_and_video_area_card.setClickable(true);
            lexical_planet_area_card.setClickable(true);
            books_to_read_area_card.setClickable(true);
            hearing_specially_trained_area_card.setClickable(true);
            situational_dialogues_area_card.setClickable(true);
            bear_area.setOnClickListener(this);
            books_to_read_imageView.setImageDrawable(mContext.getDrawable(R.drawable.books_to_read_selected));
            hearing_specially_trained_imageView.setImageDrawable(mContext.getDrawable(R.drawable.hearing_specially_trained_selected));
            situational_dialogue_imageView.setImageDrawable(mContext.getDrawable(R.drawable.situational_dialogues_selected));
            lexical_planet_imageView.setImageDrawable(mContext.getDrawable(R.drawable.lexical_planet_selected));
            audio_and_video_section_imageView.setImageDrawable(mContext.getDrawable(R.drawable.audio_and_video_section_selected));
            course_title.setText(lessonAbstract.getScenarioLessonInfo().getNativeName());       // 显示课程名称
            LoggerHelper.i(TAG, "course_title = " + lessonAbstract.getScenarioLessonInfo().getNativeName());
            // Glide.with(this) ties the image request to this fragment's lifecycle.
            Glide.with(this).load(lessonAbstract.getScenarioLessonInfo().getImageUrl()).into(book_icon);      // 显示课程封面
            LoggerHelper.i(TAG, "book_icon = " + lessonAbstract.getScenarioLessonInfo().getImageUrl());

            //初始化lid:第一课，从第一单元开始;
            lid = lessonAbstract.getSubLessons().get(0).getScenarioLessonInfo().getId();

            // Each commit writes the pending edits synchronously on the calling thread. The cover
            // URL is stored under "choose_book" and the name under "choose_book_name".
            editorForShare.putString("choose_book", lessonAbstract.getScenarioLessonInfo().getImageUrl());
            editorForShare.commit();
            editorForShare.putString("choose_book_name", lessonAbstract.getScenarioLessonInfo().getNativeName());
            editorForShare.commit();

            if (lid != null) {
                LoggerHelper.i(TAG,"通过bookID判断是否打开音视频模块---" + lid);
                // 两种情况下都隐藏音视频模块
                if (lid.startsWith("L4") || lid.startsWith("L7")) {
                    // Both branches set GONE, so the audio and video card is hidden for every lid,
                    // and no progress request is made for that module below.
                    audio_and_video_area_card.setVisibility(View.GONE);
                }else {
                    audio_and_video_area_card.setVisibility(View.GONE);
                }

                // Zeroed before the requests because onSuccess only ever increments. Without this
                // step, every resume would add the new counts to the old ones.
                lexical_planet_progress = 0;
                hearing_specially_trained_progress = 0;
                situational_dialogue_progress = 0;
                book_read_progress = 0;
                audio_and_video_progress = 0;

                //请求词汇星球模块的数据
                myCoursePresenter = new MyCoursePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"GET_MODEL_PROGRESS",
                        lessonAbstract.getSubLessons().get(0).getScenarioLessonInfo().getId()});
                // Sub-lessons 0, 1 and 2 are each requested in GET_MODEL_PROGRESS mode. The course
                // therefore needs at least three sub-lessons, or get(1) or get(2) throws
                // IndexOutOfBoundsException. onSuccess tells the responses apart by lesson name
                // prefix, not by the order they arrive in.
                myCoursePresenter.attachView(this);
                myCoursePresenter.transferData();

                //请求听力专训模块的数据
                myCoursePresenter = new MyCoursePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"GET_MODEL_PROGRESS",
                        lessonAbstract.getSubLessons().get(1).getScenarioLessonInfo().getId()});
                myCoursePresenter.attachView(this);
                myCoursePresenter.transferData();

                //请求情景对话模块的数据
                myCoursePresenter = new MyCoursePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"GET_MODEL_PROGRESS",
                        lessonAbstract.getSubLessons().get(2).getScenarioLessonInfo().getId()});
                myCoursePresenter.attachView(this);
                myCoursePresenter.transferData();

                //请求读书模块的数据
                String tempLid = lessonAbstract.getScenarioLessonInfo().getId();
                // Finds the second '-' in the course id. For an id "a-b-c", the first '-' is at 1,
                // the search restarts at 2 and finds index 3, so finalLid becomes "a-b" + "-q" =
                // "a-b-q". An id with fewer than two '-' gives -1 here, and substring(0, -1) then
                // throws StringIndexOutOfBoundsException.
                int index = tempLid.indexOf("-", tempLid.indexOf("-") + 1);
                String finalLid = lessonAbstract.getScenarioLessonInfo().getId().substring(0, index) + "-q";

                // Requested with mode "0" and the derived book lid. The book progress text is
                // filled only from ListLessonsResult results in onSuccess.
                bookReadPresenter = new BookReadPresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"0", finalLid});
                bookReadPresenter.attachView(this);
                bookReadPresenter.transferData();
            }
        }else{//如果为空
            // The cards are disabled but bear_area keeps its click listener, so the user can still
            // reach course selection from this state.
            course_title.setText("您还没有选课");
            audio_and_video_area_card.setClickable(false);
            lexical_planet_area_card.setClickable(false);
            books_to_read_area_card.setClickable(false);
            hearing_specially_trained_area_card.setClickable(false);
            situational_dialogues_area_card.setClickable(false);
            books_to_read_imageView.setImageDrawable(mContext.getDrawable(R.drawable.books_to_read_unselected));
            hearing_specially_trained_imageView.setImageDrawable(mContext.getDrawable(R.drawable.hearing_specially_trained_unselected));
            situational_dialogue_imageView.setImageDrawable(mContext.getDrawable(R.drawable.situational_dialogues_unselected));
            lexical_planet_imageView.setImageDrawable(mContext.getDrawable(R.drawable.lexical_planet_unselected));
            audio_and_video_section_imageView.setImageDrawable(mContext.getDrawable(R.drawable.audio_and_video_section_unselected));
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mRootView = inflater.inflate(R.layout.teacher_fragment_teacher_course_layout, container, false);
        // initViews runs before initData, and both finish before onResume reads the preferences
        // that initData opens.
        initViews(mRootView);
        initData();

        return mRootView;
    }

    private void initData() {
        ARouter.init(getActivity().getApplication());
        ARouter.getInstance().inject(this);
        //初始化SharePerfences
        sharedPreferences = SharedPreferencesUtils.getInstance().
                initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();
        // choose_class_file holds the chosen course as JSON under the key "ScenarioSubLessonInfo",
        // which initUI reads.
        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editorForChooseClass = sharedPreferencesForChooseClass.edit();
        share_page_preference = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editorForShare = share_page_preference.edit();
    }

    private void initViews(View mRootView) {
        //定义课程信息状态栏上的各个Textview、ImageView
        book_icon = mRootView.findViewById(R.id.book_icon);
        course_title = mRootView.findViewById(R.id.course_title);
        //定义各个区域背景图
        bear_area = mRootView.findViewById(R.id.bear_area);
        //定义5个学习任务模块区域图片
        books_to_read_imageView = mRootView.findViewById(R.id.books_to_read_imageView);
        hearing_specially_trained_imageView = mRootView.findViewById(R.id.hearing_specially_trained_imageView);
        situational_dialogue_imageView = mRootView.findViewById(R.id.situational_dialogue_imageView);
        lexical_planet_imageView = mRootView.findViewById(R.id.lexical_planet_imageView);
        audio_and_video_section_imageView = mRootView.findViewById(R.id.audio_and_video_section_imageView);
        //定义5个学习任务进度显示文本框
        lexical_planet_progress_text = mRootView.findViewById(R.id.lexical_planet_progress_text);
        book_read_progress_text = mRootView.findViewById(R.id.book_read_progress_text);
        hearing_specially_trained_progress_text = mRootView.findViewById(R.id.hearing_specially_trained_progress_text);
        situational_dialogues_progress_text = mRootView.findViewById(R.id.situational_dialogues_progress_text);
        audio_and_video_progress_text = mRootView.findViewById(R.id.audio_and_video_progress_text);
        //初始化5个模块按钮图片
        books_to_read_imageView.setImageDrawable(mContext.getDrawable(R.drawable.books_to_read_selected));
        hearing_specially_trained_imageView.setImageDrawable(mContext.getDrawable(R.drawable.hearing_specially_trained_selected));
        situational_dialogue_imageView.setImageDrawable(mContext.getDrawable(R.drawable.situational_dialogues_selected));
        lexical_planet_imageView.setImageDrawable(mContext.getDrawable(R.drawable.lexical_planet_selected));
        audio_and_video_section_imageView.setImageDrawable(mContext.getDrawable(R.drawable.audio_and_video_section_selected));
        //定义5个学习任务模块区域CardView
        audio_and_video_area_card = mRootView.findViewById(R.id.audio_and_video_area_card);
        lexical_planet_area_card = mRootView.findViewById(R.id.lexical_planet_area_card);
        books_to_read_area_card = mRootView.findViewById(R.id.books_to_read_area_card);
        hearing_specially_trained_area_card = mRootView.findViewById(R.id.hearing_specially_trained_area_card);
        situational_dialogues_area_card = mRootView.findViewById(R.id.situational_dialogues_area_card);
        //给各个区域设置点击事件
        audio_and_video_area_card.setOnClickListener(this);
        lexical_planet_area_card.setOnClickListener(this);
        books_to_read_area_card.setOnClickListener(this);
        hearing_specially_trained_area_card.setOnClickListener(this);
        situational_dialogues_area_card.setOnClickListener(this);
        bear_area.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. A view that uses this listener but is not listed below is
        // ignored.
        int viewId = v.getId();
        if (viewId == R.id.lexical_planet_area_card) {
            // 1词汇星球
            doClickLexicalPlanetArea();
        } else if (viewId == R.id.books_to_read_area_card) {
            // 2读书库
            doClickBooksToReadArea();
        } else if (viewId == R.id.hearing_specially_trained_area_card) {
            // 3听力专训
            doClickHearingSpeciallyTrainedArea();
        } else if (viewId == R.id.situational_dialogues_area_card) {
            // 4情景对白
            doClickSituationalDialoguesArea();
        } else if (viewId == R.id.audio_and_video_area_card) {
            // 5音视频
            doClickAudioAndVideoArea();
        } else if (viewId == R.id.bear_area) {
            chooseCourse();         // 去选课
        }
    }

    private void chooseCourse() {
        // Only starts the course list; nothing is returned to this fragment directly. initUI
        // rereads the stored course on the next onResume.
        Intent intent = new Intent(mContext, AllCourseActivity.class);
        startActivity(intent);
    }

    private void doClickAudioAndVideoArea() {
        // These are the same flag values onResume sets. Each module click sets them again before
        // launching its screen.
        BaseFrameworkApplication.isHandChooseCourse = true;             // 手动选课
        BaseFrameworkApplication.isCourseChoose = false;        // 是否选中科目（图书）
        //动态加载音视频模块
        try {
            //目标intent
            Class<?> clazz = Class.forName("com.weldarix.qianfengapp.activity.avmodel.AudioAndVideoCourseChapterActivity");
            Intent intentForAudioVideoModule = new Intent(mContext, clazz);
            Bundle bundleForAudioVideoModule = new Bundle();
            // The course travels as a Parcelable inside a nested Bundle under "course_info". The
            // first sub-lesson's lid goes alongside it as a plain "lid" extra.
            bundleForAudioVideoModule.putParcelable("ScenarioSubLessonInfo",lessonAbstract);
            intentForAudioVideoModule.putExtra("course_info",bundleForAudioVideoModule);
            intentForAudioVideoModule.putExtra("lid", lid);
            startActivity(intentForAudioVideoModule);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void doClickHearingSpeciallyTrainedArea() {
        BaseFrameworkApplication.isHandChooseCourse = true;             // 手动选课
        BaseFrameworkApplication.isCourseChoose = false;        // 是否选中科目（图书）
        //动态加载听力专训模块
        try {
            //目标intent
            Class<?> clazz = Class.forName("com.weldarix.qianfengapp.activity.hearingtrainedmodule.HearingTrainCourseChapterActivity");
            Intent intentForHearingTrain = new Intent(mContext, clazz);
            Bundle bundleForHearingTrain = new Bundle();
            bundleForHearingTrain.putParcelable("ScenarioSubLessonInfo", lessonAbstract);
            intentForHearingTrain.putExtra("course_info", bundleForHearingTrain);
            intentForHearingTrain.putExtra("lid", lid);
            startActivity(intentForHearingTrain);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void doClickSituationalDialoguesArea() {
        BaseFrameworkApplication.isHandChooseCourse = true;             // 手动选课
        BaseFrameworkApplication.isCourseChoose = false;        // 是否选中科目（图书）
        //动态加载情景对话模块
        try {
            //目标intent
            Class<?> clazz = Class.forName("com.weldarix.qianfengapp.activity.situationaldialoguesmodule.SituationalDialoguesCourseChapterActivity");

            Intent intentForSituationalDialogue = new Intent(mContext, clazz);
            Bundle bundleForSituationalDialogue = new Bundle();
            bundleForSituationalDialogue.putParcelable("ScenarioSubLessonInfo", lessonAbstract);
            intentForSituationalDialogue.putExtra("course_info",bundleForSituationalDialogue);
            intentForSituationalDialogue.putExtra("lid", lid);
            startActivity(intentForSituationalDialogue);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void doClickBooksToReadArea() {
        BaseFrameworkApplication.isHandChooseCourse = true;             // 手动选课
        BaseFrameworkApplication.isCourseChoose = false;        // 是否选中科目（图书）
        String bookLid;
        // bookLid is built the same way as finalLid in initUI: the course id up to its second '-',
        // followed by "-q". For example, "a-b-c" gives "a-b-q".
        if (BaseFrameworkApplication.isHandChooseCourse) {
            String tempLid = lessonAbstract.getScenarioLessonInfo().getId();
            int index = tempLid.indexOf("-", tempLid.indexOf("-") + 1);
            bookLid = lessonAbstract.getScenarioLessonInfo().getId().substring(0, index) + "-q";
        } else {
            bookLid = lid.substring(0, lid.indexOf("-s-")) + lid.substring(lid.indexOf("-s-") + 2);
        }
        // ARouter opens the activity registered under the book reading selector path and passes
        // the lid as a String extra.
        ARouter.getInstance().build(StaticARouterPath.BOOK_READ_MODULE_SELECTOR_ACTIVITY)
                .withString("lid", bookLid)
                .navigation();
    }

    private void doClickLexicalPlanetArea() {
        BaseFrameworkApplication.isHandChooseCourse = true;             // 手动选课
        BaseFrameworkApplication.isCourseChoose = false;        // 是否选中科目（图书）
        String vocabLid;

        // vocabLid is the id of the first sub-lesson. This is the same value initUI stores in lid
        // and uses for the first progress request.
        if (BaseFrameworkApplication.isHandChooseCourse)
            vocabLid = lessonAbstract.getSubLessons().get(0).getScenarioLessonInfo().getId();
        else
            vocabLid = lid.substring(0, lid.indexOf("-s-q")) + "-1" + lid.substring(lid.indexOf("-s-q"));

            // Opens the word module selector through ARouter with that id.
            ARouter.getInstance().build(StaticARouterPath.WORD_MODULE_SELECTOR_ACTIVITY)
                .withString("lid", vocabLid)
                .navigation();

    }
    @Override
    public void showToast(String toastMessage) {
        // Uses the mContext captured in onCreate, not a context looked up at call time.
        Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * 5大模块进度条的设置。
     * @param result
     */
    @Override
    public void onSuccess(Object result) {
        // Results from all four presenter requests arrive here, and the branch is chosen by the
        // result's runtime type.
        if (result instanceof TeacherClassCourseData) {
            TeacherClassCourseData teacherClassCourseData = (TeacherClassCourseData)result;
            teacherClassCourseData.getData().getEntry().getNativename();
            teacherClassCourseData.getData().getEntry().getAvatar();

        }else if(result instanceof ListScenarioLessonsResult) {
            // The module is identified by a fixed prefix of the response's lesson name. Each
            // finished sub-lesson under the root lesson adds one to that module's counter. A name
            // that matches none of the three prefixes changes no counter, but the three texts
            // below are still rewritten.
            ListScenarioLessonsResult listScenarioLessonsResult = (ListScenarioLessonsResult) result;
            LoggerHelper.i(TAG,listScenarioLessonsResult.toString());
            //单词星球
            if (listScenarioLessonsResult.getScenarioLessonInfo().getName().startsWith("\u5355\u8bcd")) {
                // Example: a root lesson with five sub-lessons, two of them finished, raises the
                // counter by 2.
                for (ScenarioSubLessonInfo scenarioSubLessonInfo: listScenarioLessonsResult.getRootLessonInfo().getSubLessons()) {
                    if (scenarioSubLessonInfo.getScenarioLessonInfo().isFinished())
                        lexical_planet_progress++;
                }
            } else if (listScenarioLessonsResult.getScenarioLessonInfo().getName().startsWith("\u542c\u529b")) {
                for (ScenarioSubLessonInfo scenarioSubLessonInfo: listScenarioLessonsResult.getRootLessonInfo().getSubLessons()) {
                    if (scenarioSubLessonInfo.getScenarioLessonInfo().isFinished())
                        hearing_specially_trained_progress++;
                }
            } else if (listScenarioLessonsResult.getScenarioLessonInfo().getName().startsWith("\u60c5\u666f")) {
                for (ScenarioSubLessonInfo scenarioSubLessonInfo: listScenarioLessonsResult.getRootLessonInfo().getSubLessons()) {
                    if (scenarioSubLessonInfo.getScenarioLessonInfo().isFinished())
                        situational_dialogue_progress++;
                }
            }
            // All three texts are rewritten from the shared counters on each response. A module's
            // text therefore shows 0 until its own response has been counted, and the count fills
            // the placeholder in my_course_progress.
            lexical_planet_progress_text.setText(String.format(getResources().getString(R.string.my_course_progress), lexical_planet_progress));
            hearing_specially_trained_progress_text.setText(String.format(getResources().getString(R.string.my_course_progress), hearing_specially_trained_progress));
            situational_dialogues_progress_text.setText(String.format(getResources().getString(R.string.my_course_progress), situational_dialogue_progress));
        } else if (result instanceof ListLessonsResult) {
            ListLessonsResult listLessonsResult = (ListLessonsResult) result;
            // Only the sub-lessons of the first top-level entry are counted. An empty
            // getSubLessons() list throws IndexOutOfBoundsException at get(0).
            for (UserLesson userLesson: listLessonsResult.getSubLessons().get(0).getSubLessons()) {
                if (userLesson.isFinished())
                    book_read_progress++;
            }
            // book_read_progress is zeroed in initUI, so after one book response per round the
            // text shows that response's finished count.
            book_read_progress_text.setText(String.format(getResources().getString(R.string.my_course_progress), book_read_progress));
        }
    }

    /**
     * A failed request leaves the counters and progress texts at their last values, and no message
     * is shown.
     */
    @Override
    public void onFailed(String error) {

    }

    /**
     * Loading, network-error and completion signals from the presenters cause no UI change in this
     * fragment.
     */
    @Override
    public void showLoading(String toastMessage) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void hideLoading(String toastMessage) {

    }
}
