/*
 * Shows one quiz from a submitted homework at a time, with a header for the quiz and two tabs:
 * students who submitted and students who did not. initData reads the intent extras and merges
 * several lesson summaries into one entry when needed. It then filters both the lesson words and
 * the quiz list down to the homework texts, picks the lesson that owns the current word, and
 * starts loading. For a non-group quiz the homework commit status arrives first in
 * bindHomeworkCompletedSummary, which then asks for the quiz summary. bindQuizSummary merges that
 * status into the results and rebuilds the quiz template and student tabs. The prev/next controls
 * reuse the same load path through moveQuizSummaryData.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicStudentAnswerFragment;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicWrongDetailContract;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicWrongDetailPresenter;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.activity.quiz.QuizFactory;
import com.weldarix.qianfengteacher.activity.quiz.QuizHelper;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.ChatTurn;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.data.Client.QuizType;
import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.data.Client.StudentAnswerInfo;
import com.weldarix.qianfengteacher.data.Client.StudentQuizSummary;
import com.weldarix.qianfengteacher.data.Client.WrongTopicUndoStudent;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.SummaryDictionaryEntry;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.entity.homework.StudentHomeworkCommitStatusResponse;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 已提交作业题目详情页面
 * <p>
 * 题目头部、Tab（已提交学生/未提交学生）+ ViewPager 联动、分页
 */
public class HomeworkCompletedDetailActivity extends BaseActivity implements
        IBaseView,
        WrongTopicWrongDetailContract.View,
        AudioPlayerButton.AudioPlayListener {

    private static final String TAG = "WrongTopicWrongDetail";

    /**
     * Keys for the intent extras read in initViews, initData and getQuizSummary. The selected quiz
     * index is 1-based and defaults to 1; the selected tab index is 0 for the submitted tab and 1
     * for the not-submitted tab.
     */
    public static final String ARG_LESSON_SUMMARY = "param_lesson_summary";
    public static final String ARG_LESSON_SUMMARY_LIST = "param_lesson_summary_list";
    public static final String ARG_QUIZ_LIST = "param_quiz_list";
    public static final String ARG_IS_MULTI_LESSON = "param_is_multi_lesson";
    public static final String ARG_CLASS_ID = "param_class_id";
    public static final String ARG_SELECTED_QUIZ_INDEX = "param_selected_quiz_index";
    public static final String ARG_SELECTED_TAB_INDEX = "param_selected_tab_index";
    public static final String ARG_FILTER_LEVEL_ONE = "param_filter_level_one";
    public static final String ARG_FILTER_LEVEL_TWO = "param_filter_level_two";
    public static final String ARG_FILTER_LEVEL_THREE = "param_filter_level_three";
    public static final String ARG_HOMEWORK_QUIZ_TEXT_LIST = "param_homework_quiz_text_list";
    public static final String ARG_HOMEWORK_NAME = "param_homework_name";
    public static final String ARG_HOMEWORK_ID = "param_homework_id";

    private TextView mQuizPositionTextView;
    private TextView mScoreHintTextView;
    private TextView mQuizTitleTextView;
    private TextView mPreQuizTextView;
    private TextView mNextQuizTextView;
    private ImageView mPreQuizImageView;
    private ImageView mNextQuizImageView;
    private RelativeLayout mPreQuizContainer;
    private RelativeLayout mNextQuizContainer;

    private ViewGroup mQuizContainer;

    private WrongTopicWrongDetailPresenter mPresenter;
    private QuizFactory mQuizFactory;
    private QuizTemplate mQuizTemplate;

    /**
     * Passed to QuizFactory as the tag for the question's audio player.
     */
    private static final String TAG_AUDIO_PLAYER_QUESTION = "tag_audio_player_question";
    /**
     * The audio button reported by onReadyAudio, cleared when playback ends or fails, and paused
     * before another clip starts so that only one plays at a time.
     */
    private AudioPlayerButton mPlayingAudioPlayer;

    private BadViewPager mViewPager;
    private TabLayout mTabLayout;
    private WrongTopicStudentAnswerFragment mWrongStudentFragment;
    private WrongTopicStudentAnswerFragment mUndoStudentFragment;

    /**
     * Titles of the two tabs, in pager order: page 0 lists results from the quiz summary, and page
     * 1 lists students who have not submitted.
     */
    private String tabWrongStudentTitle = "已提交学生";
    private String tabUndoStudentTitle = "未提交学生";
    private String tabLowScoreStudentTitle = "低分学生";

    /**
     * In multi-lesson mode this is the merged entry from mergeMultiLessonSummary; otherwise it is
     * the single entry from the intent. filterDataByHomeworkQuizText narrows its summary
     * dictionary in place, and bindStudentTab indexes that dictionary with mCurrIndex - 1, so its
     * order is expected to match mQuizList.
     */
    private WordStudyEntry mLessonSummary;
    private List<WordStudyEntry> mLessonSummaryList;
    private boolean mIsMultiLesson = false;
    /**
     * Replaced by the intent list and then by the filtered list, so a reference to an earlier list
     * is not updated.
     */
    private List<WrongTopicSummaryBean> mQuizList = new ArrayList<>();
    /**
     * 1-based position of the shown quiz in mQuizList. It is 0 only after filtering leaves no
     * quiz.
     */
    private int mCurrIndex;
    private int mSelectedTabIndex = 0;
    private String mClassId;
    /**
     * Lesson used for the argument checks and for group loads. In multi-lesson mode
     * updateLessonIdForCurrentQuiz rewrites it whenever the quiz changes.
     */
    private String mLessonId;

    // 实际课程ID（批量模式下根据题目匹配得到）
    private String actualLessonId = "";
    /**
     * Word of the current non-group quiz, stored with actualLessonId by getQuizSummary and sent by
     * bindHomeworkCompletedSummary in the follow-up load.
     */
    private String currentText = "";

    //题型
    private QuizType mQuizType;
    // 当前题的汇总数据
    private WrongTopicSummaryBean mWrongTopicSummaryBean;

    // 筛选条件显示
    private String mFilterLevelOne;
    private String mFilterLevelTwo;
    private String mFilterLevelThree;

    // 作业题目文本列表
    private List<String> mHomeworkQuizTextList;

    /**
     * Set by bindHomeworkCompletedSummary and cleared before each group load, so the commit status
     * of an earlier word is not merged into a group quiz. bindQuizSummary and bindStudentTab read
     * it.
     */
    private StudentHomeworkCommitStatusResponse homeworkCommitStatusResponse;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wrong_topic_wrong_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is assigned before super.onCreate, so code that runs from the base class's
        // creation path and reaches mPresenter finds it already set.
        mPresenter = new WrongTopicWrongDetailPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mQuizTemplate != null) {
            mQuizTemplate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mQuizTemplate != null) {
            mQuizTemplate.onPause();
        }
        // Stops any clip still playing from the quiz template or a tracked audio button while the
        // screen is not in front.
        pauseAudio();
    }

    @Override
    protected void onDestroy() {
        // The current template is released when the activity is destroyed. Templates replaced
        // during quiz switching were already released when they were replaced.
        super.onDestroy();
        // Unsubscribing lets pending presenter work stop before the template's resources are
        // released.
        mPresenter.unSubscribe();
        if (mQuizTemplate != null) {
            mQuizTemplate.onRelease();
        }
    }

    @Override
    public void initViews() {
        String homeworkName = getIntent().getStringExtra(ARG_HOMEWORK_NAME);
        // Falls back to the fixed title when the homework name extra is missing or empty.
        String titleText = TextUtils.isEmpty(homeworkName) ? "错题汇总" : homeworkName;
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this, titleText,
                R.color.white, R.color.black, false, null);

        mQuizPositionTextView = (TextView) findViewById(R.id.tv_quiz_position);
        mScoreHintTextView = (TextView) findViewById(R.id.tv_score_hint);
        // Opens the score-info popup 10 pixels below the hint's bottom edge. It uses window
        // coordinates because showAtLocation with NO_GRAVITY measures from the window's top-left
        // corner.
        mScoreHintTextView.setOnClickListener(v -> {
            int[] location = new int[2];
            int height = mScoreHintTextView.getHeight();
            mScoreHintTextView.getLocationInWindow(location);
            showScoreInfoPopup(location[0], location[1] + height + 10);
        });
        mQuizTitleTextView = (TextView) findViewById(R.id.quiz_title);
        mPreQuizTextView = (TextView) findViewById(R.id.prev_quiz);
        mNextQuizTextView = (TextView) findViewById(R.id.next_quiz);
        mPreQuizImageView = (ImageView) findViewById(R.id.iv_arrow_left);
        mNextQuizImageView = (ImageView) findViewById(R.id.iv_arrow_right);
        mPreQuizContainer = (RelativeLayout) findViewById(R.id.prev_quiz_container);
        mPreQuizContainer.setOnClickListener(v -> prevQuiz());
        mNextQuizContainer = (RelativeLayout) findViewById(R.id.next_quiz_container);
        mNextQuizContainer.setOnClickListener(v -> nextQuiz());
        mQuizContainer = (ViewGroup) findViewById(R.id.quiz_container);
        // The factory inflates each quiz template into mQuizContainer; bindQuizSummary clears that
        // container before it creates the next template.
        mQuizFactory = new QuizFactory(this, mQuizContainer, TAG_AUDIO_PLAYER_QUESTION);

        mViewPager = (BadViewPager) findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);

    }

    /**
     * The popup is focusable and touchable outside, with a transparent background drawable, so a
     * tap outside it or on the close button dismisses it.
     */
    private void showScoreInfoPopup(int x, int y) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.teacher_score_info_popup, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupView.findViewById(R.id.btn_close).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAtLocation(mScoreHintTextView, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void initData() {
        TextView mFilterLevelOneTextView = (TextView) findViewById(R.id.tv_filter_level_one);
        TextView mFilterLevelTwoTextView = (TextView) findViewById(R.id.tv_filter_level_two);
        TextView mFilterLevelThreeTextView = (TextView) findViewById(R.id.tv_filter_level_three);
        ImageView mDividingSymbolOneImageView = (ImageView) findViewById(R.id.iv_dividing_symbol_one);
        ImageView mDividingSymbolTwoImageView = (ImageView) findViewById(R.id.iv_dividing_symbol_two);
        // 界面的课程筛选条件显示
        mFilterLevelOne = getIntent().getStringExtra(ARG_FILTER_LEVEL_ONE);
        mFilterLevelTwo = getIntent().getStringExtra(ARG_FILTER_LEVEL_TWO);
        mFilterLevelThree = getIntent().getStringExtra(ARG_FILTER_LEVEL_THREE);

        if (getIntent().getStringExtra(ARG_FILTER_LEVEL_ONE) != null) {
            mFilterLevelOne = getIntent().getStringExtra(ARG_FILTER_LEVEL_ONE);
        }
        // When only level one is given, only its text view shows and both dividers are hidden. In
        // every other case all three texts are set and their visibility is left as the layout
        // defines it.
        if (!TextUtils.isEmpty(mFilterLevelOne) && TextUtils.isEmpty(mFilterLevelTwo) && TextUtils.isEmpty(mFilterLevelThree)) {
            mFilterLevelOneTextView.setText(mFilterLevelOne);
            mFilterLevelOneTextView.setVisibility(View.VISIBLE);
            mDividingSymbolOneImageView.setVisibility(View.GONE);
            mFilterLevelTwoTextView.setVisibility(View.GONE);
            mDividingSymbolTwoImageView.setVisibility(View.GONE);
            mFilterLevelThreeTextView.setVisibility(View.GONE);
        } else {
            mFilterLevelOneTextView.setText(mFilterLevelOne);
            mFilterLevelTwoTextView.setText(mFilterLevelTwo);
            mFilterLevelThreeTextView.setText(mFilterLevelThree);
        }

        // Defaults to the first quiz. The previous button starts disabled, and bindQuizIndicator
        // sets the final state of both buttons later in this method.
        mCurrIndex = getIntent().getIntExtra(ARG_SELECTED_QUIZ_INDEX, 1);
        setPrevOrNextButtonEnable(1, false);

        mIsMultiLesson = getIntent().getBooleanExtra(ARG_IS_MULTI_LESSON, false);
        if (mIsMultiLesson) {
            // Several lessons are merged into one entry for template building, while
            // mLessonSummaryList is kept so that each word can later be traced to its own lesson.
            if (getIntent().getParcelableArrayListExtra(ARG_LESSON_SUMMARY_LIST) != null) {
                mLessonSummaryList = getIntent().getParcelableArrayListExtra(ARG_LESSON_SUMMARY_LIST);
                if (mLessonSummaryList != null && !mLessonSummaryList.isEmpty()) {
                    mLessonSummary = mergeMultiLessonSummary(mLessonSummaryList);
                    if (mLessonSummary != null) {
                        mLessonId = mLessonSummary.getLessonId();
                    }
                }
            }
        } else {
            if (getIntent().getParcelableExtra(ARG_LESSON_SUMMARY) != null) {
                mLessonSummary = getIntent().getParcelableExtra(ARG_LESSON_SUMMARY);
                if (mLessonSummary != null) {
                    mLessonId = mLessonSummary.getLessonId();
                }
            }
        }

        if (getIntent().getParcelableArrayListExtra(ARG_QUIZ_LIST) != null) {
            mQuizList = getIntent().getParcelableArrayListExtra(ARG_QUIZ_LIST);
            if (mQuizList != null && !mQuizList.isEmpty()) {
                // An index outside 1..size leaves mWrongTopicSummaryBean null; getQuizSummary then
                // shows the load-failure toast unless filtering below resets the index.
                if (mCurrIndex >= 1 && mCurrIndex <= mQuizList.size()) {
                    mWrongTopicSummaryBean = mQuizList.get(mCurrIndex - 1);
                    mQuizType = mWrongTopicSummaryBean.getQuizType();
                }
            }
        }

        // 获取作业题目文本列表并过滤数据
        if (getIntent().getStringArrayListExtra(ARG_HOMEWORK_QUIZ_TEXT_LIST) != null) {
            mHomeworkQuizTextList = getIntent().getStringArrayListExtra(ARG_HOMEWORK_QUIZ_TEXT_LIST);
            if (mHomeworkQuizTextList != null && !mHomeworkQuizTextList.isEmpty()) {
                // Filtering runs before the lesson lookup and the first load, so both use the
                // narrowed quiz list and the narrowed dictionary.
                filterDataByHomeworkQuizText();
            }
        }

        mSelectedTabIndex = getIntent().getIntExtra(ARG_SELECTED_TAB_INDEX, 0);

        if (mIsMultiLesson && mLessonSummaryList != null && !mLessonSummaryList.isEmpty()) {
            if (mWrongTopicSummaryBean != null) {
                updateLessonIdForCurrentQuiz();
            }
        }

        bindQuizIndicator(mCurrIndex);

        // Without a class ID nothing is requested, and the page keeps only the header and
        // indicator.
        if (getIntent().getStringExtra(ARG_CLASS_ID) != null) {
            mClassId = getIntent().getStringExtra(ARG_CLASS_ID);
            getQuizSummary(mClassId, mLessonId, mWrongTopicSummaryBean);
        }

    }

    /**
     * Concatenates the summary dictionaries and learning items of all entries in list order,
     * keeping duplicates, into a copy of the first entry. For example, lessons with 3 and 2 words
     * give 5 dictionary entries. A one-element list returns that element itself rather than a
     * copy, so later changes to mLessonSummary also change that list entry.
     */
    private WordStudyEntry mergeMultiLessonSummary(List<WordStudyEntry> lessonSummaryList) {
        if (lessonSummaryList == null || lessonSummaryList.isEmpty()) {
            return null;
        }
        if (lessonSummaryList.size() == 1) {
            return lessonSummaryList.get(0);
        }
        // The merged entry is a copy of the first list element, so every entry of
        // mLessonSummaryList keeps only its own words and learning items for per-word lookups.
        WordStudyEntry mergedEntry = copyEntry(lessonSummaryList.get(0));
        if (mergedEntry == null) {
            return null;
        }
        List<SummaryDictionaryEntry> allSummaryDictionary = new ArrayList<>();
        if (mergedEntry.getSummaryDictionary() != null) {
            allSummaryDictionary.addAll(mergedEntry.getSummaryDictionary());
        }
        for (int i = 1; i < lessonSummaryList.size(); i++) {
            WordStudyEntry entry = lessonSummaryList.get(i);
            if (entry != null && entry.getSummaryDictionary() != null) {
                allSummaryDictionary.addAll(entry.getSummaryDictionary());
            }
        }
        mergedEntry.setSummaryDictionary(allSummaryDictionary);
        // Raw list because the learning items are copied without their element type being needed
        // here.
        List allLearningItem = new ArrayList<>();
        if (mergedEntry.getLearningItem() != null) {
            allLearningItem.addAll(mergedEntry.getLearningItem());
        }
        for (int i = 1; i < lessonSummaryList.size(); i++) {
            WordStudyEntry entry = lessonSummaryList.get(i);
            if (entry != null && entry.getLearningItem() != null) {
                allLearningItem.addAll(entry.getLearningItem());
            }
        }
        mergedEntry.setLearningItem(allLearningItem);
        Log.d(TAG, "mergeMultiLessonSummary: merged " + lessonSummaryList.size() + " entries, summaryDictionary size: " + allSummaryDictionary.size() + ", learningItem size: " + allLearningItem.size());
        return mergedEntry;
    }

    /**
     * Copies the entry by writing it to a Parcel and reading it back through CREATOR. This yields
     * a separate object with whatever fields writeToParcel writes.
     */
    private WordStudyEntry copyEntry(WordStudyEntry entry) {
        if (entry == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            entry.writeToParcel(parcel, 0);
            // The read must start at offset 0; after writing, the position sits at the end of the
            // data.
            parcel.setDataPosition(0);
            return (WordStudyEntry) WordStudyEntry.CREATOR.createFromParcel(parcel);
        } finally {
            // Returns the parcel to the pool even when createFromParcel throws.
            parcel.recycle();
        }
    }

    /**
     * 根据作业题目文本列表过滤数据
     * 过滤 mLessonSummary.getSummaryDictionary() 和 mQuizList 两个数据源
     */
    private void filterDataByHomeworkQuizText() {
        // Matching uppercases each body text with Locale.ROOT and then looks it up with
        // List.contains, so the homework texts must already be uppercase. For example, a body text
        // of "apple" matches the entry "APPLE" but not "Apple".
        if (mHomeworkQuizTextList == null || mHomeworkQuizTextList.isEmpty()) {
            return;
        }

        // 1. 过滤 mLessonSummary 的 summaryDictionary
        if (mLessonSummary != null && mLessonSummary.getSummaryDictionary() != null) {
            int oldSize = mLessonSummary.getSummaryDictionary().size();
            List<SummaryDictionaryEntry> filteredSummaryDictionary = new ArrayList<>();
            for (SummaryDictionaryEntry summaryEntry : mLessonSummary.getSummaryDictionary()) {
                if (summaryEntry != null && summaryEntry.getBody() != null
                        && !TextUtils.isEmpty(summaryEntry.getBody().getText())) {
                    String englishWord = summaryEntry.getBody().getText().toUpperCase(Locale.ROOT);
                    if (mHomeworkQuizTextList.contains(englishWord)) {
                        filteredSummaryDictionary.add(summaryEntry);
                    }
                }
            }
            mLessonSummary.setSummaryDictionary(filteredSummaryDictionary);
            Log.d(TAG, "filterDataByHomeworkQuizText: summaryDictionary 过滤前=" + oldSize + ", 过滤后=" + filteredSummaryDictionary.size());
        }

        // 2. 过滤 mQuizList
        if (mQuizList != null && !mQuizList.isEmpty()) {
            int oldSize = mQuizList.size();
            List<WrongTopicSummaryBean> filteredQuizList = new ArrayList<>();
            for (WrongTopicSummaryBean quizSummary : mQuizList) {
                // A quiz is kept if any word in its summary list matches. Quizzes with a null or
                // empty summary list are always dropped.
                if (quizSummary != null && quizSummary.getQuizSummaryList() != null
                        && !quizSummary.getQuizSummaryList().isEmpty()) {
                    boolean matched = false;
                    for (SummaryDictionaryEntry summaryEntry : quizSummary.getQuizSummaryList()) {
                        if (summaryEntry != null && summaryEntry.getBody() != null
                                && !TextUtils.isEmpty(summaryEntry.getBody().getText())) {
                            String englishWord = summaryEntry.getBody().getText().toUpperCase(Locale.ROOT);
                            if (mHomeworkQuizTextList.contains(englishWord)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (matched) {
                        filteredQuizList.add(quizSummary);
                    }
                }
            }
            mQuizList = filteredQuizList;

            // 重新设置当前索引和 mWrongTopicSummaryBean
            if (mQuizList != null && !mQuizList.isEmpty()) {
                if (mCurrIndex < 1 || mCurrIndex > mQuizList.size()) {
                    mCurrIndex = 1;
                }
                mWrongTopicSummaryBean = mQuizList.get(mCurrIndex - 1);
                mQuizType = mWrongTopicSummaryBean.getQuizType();
            } else {
                // With nothing left, index 0 and a null bean make bindQuizIndicator show 0/0 and
                // make getQuizSummary show the load-failure toast.
                mWrongTopicSummaryBean = null;
                mCurrIndex = 0;
            }
            Log.d(TAG, "filterDataByHomeworkQuizText: mQuizList 过滤前=" + oldSize + ", 过滤后=" + mQuizList.size());
        }
    }

    /**
     * Checks the inputs, then chooses a load path. Group quizzes go straight to
     * loadGroupQuizSummary with the merged lesson. Other quizzes first request the homework commit
     * status for their first word; bindHomeworkCompletedSummary then loads the quiz summary with
     * the lesson and word stored here. This method must therefore run before that callback for the
     * follow-up request to use the current quiz.
     */
    private void getQuizSummary(String classId, String lessonId, WrongTopicSummaryBean quizSummary) {
        if (classId == null || classId.isEmpty() || lessonId == null || lessonId.isEmpty()
                || quizSummary == null || quizSummary.getQuizSummaryList() == null
                || quizSummary.getQuizSummaryList().size() <= 0) {
            showToast(getString(R.string.failed_load_data));
            return;
        }

        if (quizSummary.isGroupQuizSummary()) {
            // A group quiz also needs learning items on the lesson summary before it can load.
            if (mLessonSummary.getLearningItem() == null || mLessonSummary.getLearningItem().size() <= 0) {
                showToast(getString(R.string.failed_load_data));
                return;
            }
            homeworkCommitStatusResponse = null;
            mPresenter.loadGroupQuizSummary(mClassId, mLessonId, mWrongTopicSummaryBean);
        } else {
            String englishWord = mWrongTopicSummaryBean.getQuizSummaryList().get(0).getBody().getText();
            // Starts from mLessonId and, in multi-lesson mode, switches to the first lesson whose
            // dictionary contains the word, compared in uppercase. If no lesson matches, mLessonId
            // is kept.
            String actualLessonId = mLessonId;
            if (mIsMultiLesson && mLessonSummaryList != null && !mLessonSummaryList.isEmpty()
                    && !TextUtils.isEmpty(englishWord)) {
                String normalizedEnglishWord = englishWord.toUpperCase(Locale.ROOT);
                for (WordStudyEntry lessonEntry : mLessonSummaryList) {
                    if (lessonEntry != null && lessonEntry.getSummaryDictionary() != null) {
                        for (SummaryDictionaryEntry summaryEntry : lessonEntry.getSummaryDictionary()) {
                            if (summaryEntry != null && summaryEntry.getBody() != null
                                    && !TextUtils.isEmpty(summaryEntry.getBody().getText())) {
                                String entryEnglishWord = summaryEntry.getBody().getText().toUpperCase(Locale.ROOT);
                                if (entryEnglishWord.equals(normalizedEnglishWord)) {
                                    actualLessonId = lessonEntry.getLessonId();
                                    break;
                                }
                            }
                        }
                        // 如果actualLessonId已更新，说明找到了匹配的lessonId，跳出外层循环
                        if (!actualLessonId.equals(mLessonId)) {
                            break;
                        }
                    }
                }
            }
            this.actualLessonId = actualLessonId;
            this.currentText = englishWord;

            String homeworkId = getIntent().getStringExtra(ARG_HOMEWORK_ID);

            mPresenter.loadHomeworkQuizSummary(mClassId, homeworkId, englishWord);
        }
    }

    /**
     * Steps back one quiz, never below 1. On the first quiz a click reloads that same quiz,
     * although the button is disabled there.
     */
    private void prevQuiz() {
        mCurrIndex--;
        if (mCurrIndex <= 1) {
            mCurrIndex = 1;
        }
        moveQuizSummaryData();
    }

    /**
     * Steps forward, capped at mQuizList.size(). For example, index 3 of 3 becomes 4, is clamped
     * back to 3, and reloads the last quiz.
     */
    private void nextQuiz() {
        mCurrIndex++;
        if (mCurrIndex >= mQuizList.size()) {
            mCurrIndex = mQuizList.size();
        }
        moveQuizSummaryData();
    }

    private void moveQuizSummaryData() {
        if (mCurrIndex <= mQuizList.size()) {
            pauseAudio();

            // commitNow removes the old fragments at once, before the new quiz's data arrives and
            // bindStudentTab installs a new adapter.
            if (mWrongStudentFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(mWrongStudentFragment)
                        .commitNow();
                mWrongStudentFragment = null;
            }

            if (mUndoStudentFragment != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(mUndoStudentFragment)
                        .commitNow();
                mUndoStudentFragment = null;
            }

            mWrongTopicSummaryBean = mQuizList.get(mCurrIndex - 1);
            mQuizType = mWrongTopicSummaryBean.getQuizType();

            // Picks the owning lesson before the load, because getQuizSummary validates against
            // mLessonId and passes it on for group quizzes.
            if (mIsMultiLesson && mLessonSummaryList != null && !mLessonSummaryList.isEmpty()) {
                updateLessonIdForCurrentQuiz();
            }

            getQuizSummary(mClassId, mLessonId, mWrongTopicSummaryBean);
        }
        bindQuizIndicator(mCurrIndex);
    }

    /**
     * Picks the word for the current quiz from one of two sources. It first takes the homework
     * text at mCurrIndex - 1, used as given. Failing that, it takes the uppercased body text of
     * the quiz's first entry. It then sets mLessonId to the first lesson whose uppercased
     * dictionary words contain that word. When no word is found, or no lesson matches, it falls
     * back to the first lesson's ID. For example, the word "PEAR" found only in the second lesson
     * selects that lesson's ID.
     */
    private void updateLessonIdForCurrentQuiz() {
        String currentWord = null;
        if (mHomeworkQuizTextList != null && !mHomeworkQuizTextList.isEmpty()
                && mCurrIndex >= 1 && mCurrIndex <= mHomeworkQuizTextList.size()) {
            currentWord = mHomeworkQuizTextList.get(mCurrIndex - 1);
        }
        if (TextUtils.isEmpty(currentWord) && mWrongTopicSummaryBean != null
                && mWrongTopicSummaryBean.getQuizSummaryList() != null
                && !mWrongTopicSummaryBean.getQuizSummaryList().isEmpty()) {
            SummaryDictionaryEntry quizEntry = mWrongTopicSummaryBean.getQuizSummaryList().get(0);
            if (quizEntry != null && quizEntry.getBody() != null
                    && !TextUtils.isEmpty(quizEntry.getBody().getText())) {
                currentWord = quizEntry.getBody().getText().toUpperCase(Locale.ROOT);
            }
        }
        if (TextUtils.isEmpty(currentWord)) {
            if (mLessonSummaryList != null && !mLessonSummaryList.isEmpty() && mLessonSummaryList.get(0) != null) {
                mLessonId = mLessonSummaryList.get(0).getLessonId();
            }
            return;
        }
        if (mLessonSummaryList != null) {
            for (int i = 0; i < mLessonSummaryList.size(); i++) {
                WordStudyEntry lessonEntry = mLessonSummaryList.get(i);
                if (lessonEntry != null && lessonEntry.getSummaryDictionary() != null) {
                    for (SummaryDictionaryEntry summaryEntry : lessonEntry.getSummaryDictionary()) {
                        if (summaryEntry != null && summaryEntry.getBody() != null
                                && !TextUtils.isEmpty(summaryEntry.getBody().getText())) {
                            String englishWord = summaryEntry.getBody().getText().toUpperCase(Locale.ROOT);
                            if (englishWord.equals(currentWord)) {
                                mLessonId = lessonEntry.getLessonId();
                                return;
                            }
                        }
                    }
                }
            }
        }
        if (mLessonSummaryList != null && !mLessonSummaryList.isEmpty() && mLessonSummaryList.get(0) != null) {
            mLessonId = mLessonSummaryList.get(0).getLessonId();
        }
    }

    private void pauseAudio() {
        if (mQuizTemplate != null) {
            mQuizTemplate.onPause();
        }

        if (mPlayingAudioPlayer != null) {
            mPlayingAudioPlayer.pause();
        }
    }

    /**
     * The position text counts homework texts, capped at the quiz count, when that list is
     * present, and quizzes otherwise.
     * The check for disabling "next" on the last quiz compares against mQuizList's size. With one
     * item in total, both buttons are disabled.
     */
    private void bindQuizIndicator(int index) {
        if (mQuizList == null || mQuizList.isEmpty()) {
            mQuizPositionTextView.setText("0/0");
            setPrevOrNextButtonEnable(1, false);
            setPrevOrNextButtonEnable(2, false);
            return;
        }

        int totalCount;
        if (mHomeworkQuizTextList != null && !mHomeworkQuizTextList.isEmpty()) {
            totalCount = Math.min(mHomeworkQuizTextList.size(), mQuizList.size());
        } else {
            totalCount = mQuizList.size();
        }

        // For example, index 2 with 3 homework texts and 5 quizzes shows "2/3".
        String quizStatus = String.format(Locale.getDefault(), "%d/%d", index, totalCount);
        mQuizPositionTextView.setText(quizStatus);

        if (totalCount == 1) {
            setPrevOrNextButtonEnable(1, false);
            setPrevOrNextButtonEnable(2, false);
        } else if (index == 1) {
            setPrevOrNextButtonEnable(1, false);
            setPrevOrNextButtonEnable(2, true);
        } else if (index == mQuizList.size()) {
            setPrevOrNextButtonEnable(2, false);
            setPrevOrNextButtonEnable(1, true);
        } else {
            setPrevOrNextButtonEnable(1, true);
            setPrevOrNextButtonEnable(2, true);
        }
    }

    @Override
    public void bindQuizSummary(List<GetQuizSummaryResult> quizSummaryResults) {

        // Only the first result gets the committed students, and only when a commit status was
        // loaded for this quiz.
        if ( homeworkCommitStatusResponse != null && quizSummaryResults != null && !quizSummaryResults.isEmpty()) {
            syncHomeworkCommitStatusToSummaryResults(quizSummaryResults.get(0));
        }

        // The old template is released before a new one is built, so a template replaced on
        // switching does not wait for onDestroy.
        mQuizContainer.removeAllViews();
        if (mQuizTemplate != null) {
            mQuizTemplate.onRelease();
            mQuizTemplate = null;
        }

        try {
            List<Quiz> quizInfoList = new ArrayList<>();
            for (GetQuizSummaryResult result : quizSummaryResults) {
                if (result != null && result.getQuizInfo() != null) {
                    quizInfoList.add(result.getQuizInfo());
                }
            }
            // With no quiz info, a picture read-after-me quiz that carries chat info is shown as a
            // scenario chat. mQuizType is overwritten, which affects the speaking check and the
            // ordinal passed to the student tab. An empty result list shows the failure message;
            // any other case leaves the quiz area empty.
            if (quizInfoList.isEmpty()) {
                if (quizSummaryResults.isEmpty()) {
                    showToast(getString(R.string.failed_load_data));
                } else if (mQuizType == QuizType.ReadAfterMeImg && quizSummaryResults.get(0).getChatInfo() != null) {
                    mQuizType = QuizType.Scenario;
                    ChatTurn chatTurn = quizSummaryResults.get(0).getChatInfo();
                    mQuizTemplate = mQuizFactory.createChatQuizTemplate(getLayoutInflater(), chatTurn, mQuizType, mLessonSummary);
                    CharSequence quizTitle = mQuizTemplate.getQuizTitle();
                    if (!TextUtils.isEmpty(quizTitle)) {
                        mQuizTitleTextView.setVisibility(View.VISIBLE);
                        mQuizTitleTextView.setText(quizTitle);
                    } else {
                        mQuizTitleTextView.setVisibility(View.GONE);
                    }
                    if (mQuizTemplate != null) {
                        mQuizTemplate.setAudioPlayListener(this);
                    }
                    if (quizSummaryResults.size() > 0) {
                        bindStudentTab(quizSummaryResults);
                    }
                }
            } else {
                // Unlike the chat path, this path renders the template title as HTML.
                mQuizTemplate = mQuizFactory.createQuizTemplate(getLayoutInflater(), quizInfoList, mQuizType, mLessonSummary);

                CharSequence quizTitle = mQuizTemplate.getQuizTitle();
                if (!TextUtils.isEmpty(quizTitle)) {
                    mQuizTitleTextView.setVisibility(View.VISIBLE);
                    mQuizTitleTextView.setText(Html.fromHtml(quizTitle.toString()));
                } else {
                    mQuizTitleTextView.setVisibility(View.GONE);
                }

                if (mQuizTemplate != null) {
                    mQuizTemplate.setAudioPlayListener(this);
                }

                // bindStudentTab reads mQuizType, so the tabs are built only after any change to
                // the type above.
                if (quizSummaryResults.size() > 0) {
                    bindStudentTab(quizSummaryResults);
                }
            }
        } catch (Exception e) {
            // Any failure while building the template or tabs ends with the failure toast, and the
            // quiz area stays as far as it was built.
            Log.e("WrongTopicSummary", "Error", e);
            showToast(getString(R.string.failed_load_data));
        }
    }

    @Override
    public void bindHomeworkCompletedSummary(StudentHomeworkCommitStatusResponse response) {
        this.homeworkCommitStatusResponse = response;

        // Continues the non-group load started in getQuizSummary, using the lesson and word stored
        // there.
        mPresenter.loadQuizSummary(mClassId, actualLessonId ,currentText);
    }

    /**
     * Replaces the result's student list with one summary per committed student: avatar, name and
     * ID, plus audio URL, chosen option and score. The cast to int drops any fractional part, so
     * 87.9 would become 87. An empty or missing committed list leaves the result's own student
     * list unchanged.
     */
    private void syncHomeworkCommitStatusToSummaryResults(GetQuizSummaryResult result) {
        if (homeworkCommitStatusResponse == null || result == null) {
            return;
        }

        List<StudentHomeworkCommitStatusResponse.CommittedStudent> committedStudents =
                homeworkCommitStatusResponse.getCommittedStudent();
        if (committedStudents == null || committedStudents.isEmpty()) {
            return;
        }

        List<StudentQuizSummary> studentResult = new ArrayList<>();
        for (StudentHomeworkCommitStatusResponse.CommittedStudent committedStudent : committedStudents) {
            StudentQuizSummary summary = new StudentQuizSummary();

            Student student = new Student();
            student.setAvatar(committedStudent.getStudentAvatar());
            student.setName(committedStudent.getStudentName());
            student.setSid(committedStudent.getStudentId());
            summary.setStudent(student);

            StudentAnswerInfo answerInfo = new StudentAnswerInfo();
            answerInfo.setUserAudioUrl(committedStudent.getUserAudioUrl());
            answerInfo.setStudentOption(committedStudent.getStudentOption());
            answerInfo.setHighScore((int) committedStudent.getScore());
            summary.setStudentAnswerInfo(answerInfo);

            studentResult.add(summary);
        }

        result.setStudentResult(studentResult);
    }


    /**
     * Builds both tab pages for the current quiz. The first tab shows the quiz summary results,
     * with an empty hint for low-score or wrong students depending on whether the quiz is a
     * speaking quiz. The second tab shows students who have not submitted. It then restores the
     * tab chosen in the intent.
     */
    private void bindStudentTab(List<GetQuizSummaryResult> quizSummaryResults) {
        String wrongStudentContent = tabWrongStudentTitle;
        String undoStudentContent = tabUndoStudentTitle;
        String wrongStudentEmptyHint;
        if (QuizHelper.isSpeakingQuiz(mQuizType)) {
            mScoreHintTextView.setVisibility(View.VISIBLE);
            wrongStudentEmptyHint = getString(R.string.empty_low_score_student);
        } else {
            mScoreHintTextView.setVisibility(View.GONE);
            wrongStudentEmptyHint = getString(R.string.empty_wrong_student);
        }

        List<Fragment> fragments = new ArrayList<>();

        List<WrongTopicUndoStudent> unPracticedstudent = new ArrayList<>();
        // The not-submitted list comes from the lesson dictionary entry at the quiz's position,
        // which depends on the dictionary following the same order as mQuizList.
        if (mLessonSummary.getSummaryDictionary().size() >= mCurrIndex &&
                mLessonSummary.getSummaryDictionary().get(mCurrIndex - 1).getUnPracticedstudent() != null) {
            unPracticedstudent = mLessonSummary.getSummaryDictionary().get(mCurrIndex - 1).getUnPracticedstudent();
        }

        // 用作业提交状态中的未提交学生替换当前题的未练习学生
        if (homeworkCommitStatusResponse != null
                && mLessonSummary != null && mLessonSummary.getSummaryDictionary() != null
                && mLessonSummary.getSummaryDictionary().size() >= mCurrIndex && mCurrIndex >= 1) {
            List<StudentHomeworkCommitStatusResponse.UnCommittedStudent> unCommittedStudents =
                    homeworkCommitStatusResponse.getUnCommittedStudent();
            if (unCommittedStudents != null && !unCommittedStudents.isEmpty()) {
                SummaryDictionaryEntry currentEntry = mLessonSummary.getSummaryDictionary().get(mCurrIndex - 1);
                if (currentEntry != null) {
                    List<WrongTopicUndoStudent> undoStudentList = new ArrayList<>();
                    for (StudentHomeworkCommitStatusResponse.UnCommittedStudent unCommittedStudent : unCommittedStudents) {
                        if (unCommittedStudent != null) {
                            WrongTopicUndoStudent undoStudent = new WrongTopicUndoStudent();
                            if (!TextUtils.isEmpty(unCommittedStudent.getStudentName())) {
                                undoStudent.setStudentName(unCommittedStudent.getStudentName());
                            }
                            if (!TextUtils.isEmpty(unCommittedStudent.getStudentAvatar())) {
                                undoStudent.setAvatar(unCommittedStudent.getStudentAvatar());
                            }
                            undoStudentList.add(undoStudent);
                        }
                    }
                    if (!undoStudentList.isEmpty()) {
                        currentEntry.setUnPracticedstudent(undoStudentList);
                        unPracticedstudent = undoStudentList;
                    }
                }
            }
        }

        // The first page receives the quiz type's ordinal. The second page receives -1, which
        // together with the student list selects its not-submitted display.
        mWrongStudentFragment = WrongTopicStudentAnswerFragment.newInstance(mQuizType.ordinal(),
                quizSummaryResults, wrongStudentEmptyHint);
        String undoStudentEmptyHint = getString(R.string.empty_undo_student);
        mUndoStudentFragment = WrongTopicStudentAnswerFragment.newInstance(-1,
                unPracticedstudent, undoStudentEmptyHint);
        fragments.add(mWrongStudentFragment);
        fragments.add(mUndoStudentFragment);

        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(wrongStudentContent));
        mTabLayout.addTab(mTabLayout.newTab().setText(undoStudentContent));
        mViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, which is why both tab titles are
        // set again just after it.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText(wrongStudentContent);
        mTabLayout.getTabAt(1).setText(undoStudentContent);

        // The restored index must name one of the two tabs; the pager is moved without animation
        // so it matches the tab at once.
        if (mSelectedTabIndex >= 0 && mSelectedTabIndex < mTabLayout.getTabCount()) {
            com.google.android.material.tabs.TabLayout.Tab tab = mTabLayout.getTabAt(mSelectedTabIndex);
            if (tab != null) {
                tab.select();
                mViewPager.setCurrentItem(mSelectedTabIndex, false);
            }
        }
    }

    @Override
    public void setPresenter(WrongTopicWrongDetailContract.Presenter presenter) {
    }

    @Override
    public void beginLoadQuizSummary() {
        showLoading(null);
    }

    @Override
    public void endLoadQuizSummary() {
        hideLoading(null);
    }

    @Override
    public void loadQuizSummaryFailed() {
        hideLoading(null);
        showToast(getString(R.string.failed_load_data));
    }

    @Override
    public void onBeforeAudioPlay(String audioId) {
        if (mPlayingAudioPlayer != null) {
            mPlayingAudioPlayer.pause();
        }
    }

    @Override
    public void onReadyAudio(String audioId, View view) {
        mPlayingAudioPlayer = (AudioPlayerButton) view;
    }

    @Override
    public void onPlayAudioStart(String audioId, View view) {
        if (mQuizTemplate != null) {
            mQuizTemplate.onPlayAudio();
        }
    }

    @Override
    public void onPlayAudioEnd(String audioId, View view) {
        mPlayingAudioPlayer = null;
        if (mQuizTemplate != null) {
            mQuizTemplate.onPauseAudio();
        }
    }

    @Override
    public void onPlayAudioError(String audioId, View view) {
        mPlayingAudioPlayer = null;
        // The failing button is paused here as well, since it is no longer tracked in
        // mPlayingAudioPlayer.
        AudioPlayerButton audioPlayerButton = (AudioPlayerButton) view;
        audioPlayerButton.pause();
        if (mQuizTemplate != null) {
            mQuizTemplate.onPauseAudio();
        }
        showToast(getString(R.string.failed_play_audio));
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }


    @Override
    public void showLoading(String message) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String message) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onFailed(String content) {
    }

    @Override
    public void onSuccess(Object content) {
    }

    @Override
    public void onNetWorkError() {
    }

    /**
     * Index 1 controls the previous button and any other value controls the next button. Disabling
     * stops clicks on the container and greys its text and arrow.
     */
    private void setPrevOrNextButtonEnable(int index, boolean enable) {
        if (index == 1) {
            mPreQuizContainer.setClickable(enable);
            int resId = enable ? R.color.prev_next_quiz_enable_text_color : R.color.prev_next_quiz_disable_text_color;
            mPreQuizTextView.setTextColor(getResources().getColor(resId));
            BitmapUtils.loadImageToImageView(this, enable ? R.drawable.icon_arrow_left : R.drawable.icon_arrow_left_gray, mPreQuizImageView);
        } else {
            mNextQuizContainer.setClickable(enable);
            int resId = enable ? R.color.prev_next_quiz_enable_text_color : R.color.prev_next_quiz_disable_text_color;
            mNextQuizTextView.setTextColor(getResources().getColor(resId));
            BitmapUtils.loadImageToImageView(this, enable ? R.drawable.icon_arrow_right : R.drawable.icon_arrow_right_gray, mNextQuizImageView);
        }
    }

}
