/*
 * Shows a teacher one wrong-answer quiz at a time from a quiz list passed in the intent, with
 * previous and next navigation, a rendered quiz template and two tabs listing the students who
 * submitted and those who did not. initViews binds the views; initData then reads the extras,
 * merges multi-lesson summaries, filters by the homework's quiz texts, picks the lesson id and
 * asks the presenter for the current quiz's summary. The presenter answers through
 * bindQuizSummary, which builds the template and then the student tabs. The 1-based mCurrIndex,
 * mQuizList, mLessonSummary and mLessonId are shared by all these steps, and each navigation step
 * reruns the load with them.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.activity.quiz.QuizFactory;
import com.weldarix.qianfengteacher.activity.quiz.QuizHelper;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.data.Client.ChatTurn;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.data.Client.QuizType;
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
 * 错题汇总 - 错题详情
 */

public class WrongTopicWrongDetailActivity extends BaseActivity implements IBaseView, WrongTopicWrongDetailContract.View, AudioPlayerButton.AudioPlayListener {

    public static final String ARG_LESSON_SUMMARY = "param_lesson_summary";  // 单个课程的汇总数据，类型：WordStudyEntry
    public static final String ARG_LESSON_SUMMARY_LIST = "param_lesson_summary_list";  // 多个课程的汇总数据列表，类型：List<WordStudyEntry>
    public static final String ARG_QUIZ_LIST = "param_quiz_list";      // 类型：List<WrongTopicSummaryBean>
    public static final String ARG_SELECTED_QUIZ_INDEX = "param_selected_quiz_index";     // 从 1 开始算起
    /**
     * Loading only starts when this extra is present; without it initData still sets up the
     * indicator but never calls getQuizSummary.
     */
    public static final String ARG_CLASS_ID = "param_class_id";
    public static final String ARG_FILTER_LEVEL_ONE = "param_filter_level_one";
    public static final String ARG_FILTER_LEVEL_TWO = "param_filter_level_two";
    public static final String ARG_FILTER_LEVEL_THREE = "param_filter_level_three";
    public static final String ARG_HOMEWORK_NAME = "param_homework_name";
    /**
     * Decides whether initData reads ARG_LESSON_SUMMARY_LIST and merges it, or reads the single
     * ARG_LESSON_SUMMARY.
     */
    public static final String ARG_IS_MULTI_LESSON = "param_is_multi_lesson";
    public static final String ARG_HOMEWORK_ID = "param_homework_id";
    public static final String ARG_HOMEWORK_QUIZ_TEXT_LIST = "param_homework_quiz_text_list";  // 作业中包含的题目Text列表，用于过滤
    public static final String ARG_SELECTED_TAB_INDEX = "param_selected_tab_index";  // 选中的tab索引

    private static final String TAG = "WrongTopicWrongDetail";
    private TextView mQuizTitleTextView;

    private String tabWrongStudentTitle = "已提交学生";
    private String tabUndoStudentTitle = "未提交学生";
    private String tabLowScoreStudentTitle = "低分学生";
    private TabLayout mTabLayout;
    private BadViewPager mViewPager;

    /**
     * Kept so that moveQuizSummaryData can remove both fragments before the next quiz's tabs are
     * built.
     */
    private WrongTopicStudentAnswerFragment mWrongStudentFragment, mUndoStudentFragment;

    private List<WrongTopicSummaryBean> mQuizList = new ArrayList<>();
    private WrongTopicSummaryBean mWrongTopicSummaryBean;
    /**
     * In multi-lesson mode this is the merged entry, which is the first element of
     * mLessonSummaryList with its lists replaced.
     */
    private WordStudyEntry mLessonSummary;  // 单个课程的汇总数据
    private List<WordStudyEntry> mLessonSummaryList;  // 多个课程的汇总数据列表
    private QuizType mQuizType;

    /**
     * 1-based position of the shown quiz in mQuizList, as in ARG_SELECTED_QUIZ_INDEX; it is set to
     * 0 when filtering leaves no quiz.
     */
    private int mCurrIndex;
    private boolean mIsMultiLesson = false;  // 是否为多课作业

    /**
     * Lesson id sent to the presenter; in multi-lesson mode it is worked out again for each quiz
     * by updateLessonIdForCurrentQuiz.
     */
    private String mLessonId;
    private String mClassId;
    private String mFilterLevelOne, mFilterLevelTwo, mFilterLevelThree;
    private TextView mQuizPositionTextView;
    private TextView mScoreHintTextView;

    // 导航
    private RelativeLayout mPreQuizContainer;
    private ImageView mPreQuizImageView;
    private TextView mPreQuizTextView;
    private RelativeLayout mNextQuizContainer;
    private ImageView mNextQuizImageView;
    private TextView mNextQuizTextView;

    /**
     * Template of the quiz on screen; bindQuizSummary releases it and builds a new one for every
     * loaded result.
     */
    private QuizTemplate mQuizTemplate;
    private ViewGroup mQuizContainer;
    private QuizFactory mQuizFactory;

    private static final String TAG_AUDIO_PLAYER_QUESTION = "tag_audio_player_question";
    /**
     * Audio button reported by onReadyAudio; cleared when its playback ends or fails, so a
     * non-null value marks the button to pause.
     */
    private AudioPlayerButton mPlayingAudioPlayer;

    private WrongTopicWrongDetailPresenter mPresenter;
    /**
     * Only the option side is upper-cased with Locale.ROOT before contains(), so entries match
     * only when stored in upper case. Its size also overrides the total shown in the position
     * indicator, and position mCurrIndex - 1 gives the current quiz's text.
     */
    private List<String> mHomeworkQuizTextList;  // 作业中包含的题目Text列表，用于过滤选项
    private int mSelectedTabIndex = 0;  // 选中的tab索引

    @Override
    public int getContentViewId() {
        return R.layout.activity_wrong_topic_wrong_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData calls getQuizSummary, which uses mPresenter, so creating it before
        // super.onCreate keeps it set if the base class runs initData during its own onCreate.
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
        // Besides the template, this also stops the standalone audio button that may be playing.
        pauseAudio();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscriptions when the screen goes away.
        mPresenter.unSubscribe();
        if (mQuizTemplate != null) {
            // The current template is released after the base teardown. Templates replaced earlier
            // were already released when they were replaced.
            mQuizTemplate.onRelease();
        }
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        String title = getIntent().getStringExtra(ARG_HOMEWORK_NAME);
        // Falls back to a fixed title when the homework name extra is missing or empty.
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this,
                TextUtils.isEmpty(title)?"错题汇总":title, R.color.white, R.color.black, false, null);


        mQuizPositionTextView = (TextView) findViewById(R.id.tv_quiz_position);
        mScoreHintTextView = (TextView) findViewById(R.id.tv_score_hint);
        // Places the score explanation popup just under the hint text, in window coordinates.
        mScoreHintTextView.setOnClickListener(v -> {
            int[] location = new int[2];
            int offsetY = 10;  // 向下偏移10像素
            int height = mScoreHintTextView.getHeight();
            mScoreHintTextView.getLocationInWindow(location);
            // Example: a hint at window y = 300 with height 40 gives a popup at y = 300 + 40 + 10
            // = 350, at the hint's own x.
            int windowPos[] = {location[0], location[1] + height + offsetY};
            showScoreInfoPopup(windowPos[0], windowPos[1]);
        });

        mQuizTitleTextView = (TextView) findViewById(R.id.quiz_title);

        mPreQuizTextView = (TextView) findViewById(R.id.prev_quiz);
        mNextQuizTextView = (TextView) findViewById(R.id.next_quiz);
        mPreQuizImageView = (ImageView) findViewById(R.id.iv_arrow_left);
        mNextQuizImageView = (ImageView) findViewById(R.id.iv_arrow_right);

        mPreQuizContainer = (RelativeLayout) findViewById(R.id.prev_quiz_container);
        mPreQuizContainer.setOnClickListener((v) -> prevQuiz());
        mNextQuizContainer = (RelativeLayout) findViewById(R.id.next_quiz_container);
        mNextQuizContainer.setOnClickListener((v) -> nextQuiz());

        mQuizContainer = (ViewGroup) findViewById(R.id.quiz_container);
        // The factory inflates each quiz template into mQuizContainer; the tag identifies the
        // question's audio player.
        mQuizFactory = new QuizFactory(this, mQuizContainer, TAG_AUDIO_PLAYER_QUESTION);

        mViewPager = (BadViewPager) findViewById(R.id.view_pager);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    private void showScoreInfoPopup(int x, int y) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.teacher_score_info_popup, null);
        // With a transparent background drawable, outside touches enabled and focus, a tap outside
        // the popup or Back dismisses it, and the close button dismisses it as well.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        contentView.findViewById(R.id.btn_close).setOnClickListener(view -> popupWindow.dismiss());
        popupWindow.showAtLocation(mScoreHintTextView, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void initData() {

        TextView tvFilterLevelOne = (TextView) findViewById(R.id.tv_filter_level_one);
        TextView tvFilterLevelTwo = (TextView) findViewById(R.id.tv_filter_level_two);
        TextView tvFilterLevelThree = (TextView) findViewById(R.id.tv_filter_level_three);
        ImageView ivDividingSymbolOne = (ImageView) findViewById(R.id.iv_dividing_symbol_one);
        ImageView ivDividingSymbolTwo = (ImageView) findViewById(R.id.iv_dividing_symbol_two);
        mFilterLevelOne = getIntent().getStringExtra(ARG_FILTER_LEVEL_ONE);
        mFilterLevelTwo = getIntent().getStringExtra(ARG_FILTER_LEVEL_TWO);
        mFilterLevelThree = getIntent().getStringExtra(ARG_FILTER_LEVEL_THREE);
        if (getIntent().getStringExtra(ARG_FILTER_LEVEL_ONE) != null) {
            mFilterLevelOne = getIntent().getStringExtra(ARG_FILTER_LEVEL_ONE);
        }
        // When only level one is set, it is shown alone and both separators and the other levels
        // are hidden; otherwise all three texts are set and visibility is left as the layout
        // defines it.
        if (!TextUtils.isEmpty(mFilterLevelOne) && TextUtils.isEmpty(mFilterLevelTwo) && TextUtils.isEmpty(mFilterLevelThree)) {
            tvFilterLevelOne.setText(mFilterLevelOne);
            tvFilterLevelOne.setVisibility(View.VISIBLE);
            ivDividingSymbolOne.setVisibility(View.GONE);
            tvFilterLevelTwo.setVisibility(View.GONE);
            ivDividingSymbolTwo.setVisibility(View.GONE);
            tvFilterLevelThree.setVisibility(View.GONE);
        } else {
            tvFilterLevelOne.setText(mFilterLevelOne);
            tvFilterLevelTwo.setText(mFilterLevelTwo);
            tvFilterLevelThree.setText(mFilterLevelThree);
        }

        // Defaults to the first quiz; the value is 1-based, so 1 selects mQuizList.get(0).
        mCurrIndex = getIntent().getIntExtra(ARG_SELECTED_QUIZ_INDEX, 1);
        // Previous stays disabled until bindQuizIndicator sets both buttons from the final index.
        setPrevOrNextButtonEnable(1, false);
        
        // 获取是否为多课作业
        mIsMultiLesson = getIntent().getBooleanExtra(ARG_IS_MULTI_LESSON, false);
        
        // Multi-lesson homework merges every lesson's summary into one entry; single-lesson
        // homework uses the parcelable as it is.
        if (mIsMultiLesson) {
            // 多课作业：获取课程汇总列表
            if (getIntent().getParcelableArrayListExtra(ARG_LESSON_SUMMARY_LIST) != null) {
                mLessonSummaryList = getIntent().getParcelableArrayListExtra(ARG_LESSON_SUMMARY_LIST);
                if (mLessonSummaryList != null && !mLessonSummaryList.isEmpty()) {
                    // 合并所有课程的 summaryDictionary 和 learningItem 数据
                    // 题目属于哪个课程在 getQuizSummary 中根据选项匹配来确定
                    mLessonSummary = mergeMultiLessonSummary(mLessonSummaryList);
                    if (mLessonSummary != null) {
                        mLessonId = mLessonSummary.getLessonId();
                    }
                }
            }
        } else {
            // 单课作业：获取单个课程汇总
            if (getIntent().getParcelableExtra(ARG_LESSON_SUMMARY) != null) {
                mLessonSummary = getIntent().getParcelableExtra(ARG_LESSON_SUMMARY);
                if (mLessonSummary != null) {
                    mLessonId = mLessonSummary.getLessonId();
                }
            }
        }

        // An index outside 1..size leaves mWrongTopicSummaryBean null, and getQuizSummary then
        // shows the load-failure toast.
        if (getIntent().getParcelableArrayListExtra(ARG_QUIZ_LIST) != null) {
            mQuizList = getIntent().getParcelableArrayListExtra(ARG_QUIZ_LIST);
            if (mQuizList != null && !mQuizList.isEmpty()) {
                if (mCurrIndex >= 1 && mCurrIndex <= mQuizList.size()) {
                    mWrongTopicSummaryBean = mQuizList.get(mCurrIndex - 1);
                    mQuizType = mWrongTopicSummaryBean.getQuizType();
                }
            }
        }
        
        // 获取作业中包含的题目Text列表，用于过滤选项
        if (getIntent().getStringArrayListExtra(ARG_HOMEWORK_QUIZ_TEXT_LIST) != null) {
            // Filtering runs before the lesson id is resolved because it can change mQuizList,
            // mCurrIndex and the current bean.
            mHomeworkQuizTextList = getIntent().getStringArrayListExtra(ARG_HOMEWORK_QUIZ_TEXT_LIST);
            if (mHomeworkQuizTextList != null && !mHomeworkQuizTextList.isEmpty()) {
                // 过滤汇总数据
                filterDataByHomeworkQuizText();
            }
        }
        
        // 获取选中的tab索引
        mSelectedTabIndex = getIntent().getIntExtra(ARG_SELECTED_TAB_INDEX, 0);

        // Runs after filtering so the lesson id matches the quiz that is finally current, not the
        // one first selected.
        if (mIsMultiLesson && mLessonSummaryList != null && !mLessonSummaryList.isEmpty() 
                && mWrongTopicSummaryBean != null) {
            // 更新lessonId为当前题目对应的lessonId
            updateLessonIdForCurrentQuiz();
        }

        // The indicator uses mCurrIndex as filtering left it.
        bindQuizIndicator(mCurrIndex);

        // Both the class id and mLessonId must be non-empty, or getQuizSummary only shows a
        // failure toast.
        if (getIntent().getStringExtra(ARG_CLASS_ID) != null) {
            mClassId = getIntent().getStringExtra(ARG_CLASS_ID);
            getQuizSummary(mClassId, mLessonId, mWrongTopicSummaryBean);
        }
    }
    
    /**
     * 合并多个课程的汇总数据
     * 将所有课程的 summaryDictionary 和 learningItem 合并到第一个 WordStudyEntry 中
     * 题目属于哪个课程在 getQuizSummary 中根据选项匹配来确定
     */
    private WordStudyEntry mergeMultiLessonSummary(List<WordStudyEntry> lessonSummaryList) {
        // A null result leaves mLessonId unset, and the later load then fails with a toast.
        if (lessonSummaryList == null || lessonSummaryList.isEmpty()) {
            return null;
        }
        
        if (lessonSummaryList.size() == 1) {
            // 只有一个课程，直接返回
            return lessonSummaryList.get(0);
        }
        
        // 以第一个课程为基础进行合并
        WordStudyEntry merged = lessonSummaryList.get(0);
        if (merged == null) {
            return null;
        }
        
        // 合并所有课程的 summaryDictionary
        List<SummaryDictionaryEntry> allSummaryDictionary = new ArrayList<>();
        if (merged.getSummaryDictionary() != null) {
            allSummaryDictionary.addAll(merged.getSummaryDictionary());
        }
        
        for (int i = 1; i < lessonSummaryList.size(); i++) {
            WordStudyEntry summary = lessonSummaryList.get(i);
            if (summary != null && summary.getSummaryDictionary() != null) {
                allSummaryDictionary.addAll(summary.getSummaryDictionary());
            }
        }
        
        merged.setSummaryDictionary(allSummaryDictionary);
        
        // 合并所有课程的 learningItem
        List allLearningItem = new ArrayList<>();
        if (merged.getLearningItem() != null) {
            allLearningItem.addAll(merged.getLearningItem());
        }
        
        for (int i = 1; i < lessonSummaryList.size(); i++) {
            WordStudyEntry summary = lessonSummaryList.get(i);
            if (summary != null && summary.getLearningItem() != null) {
                allLearningItem.addAll(summary.getLearningItem());
            }
        }
        
        merged.setLearningItem(allLearningItem);
        
        Log.d(TAG, "mergeMultiLessonSummary: merged " + lessonSummaryList.size() 
                + " entries, summaryDictionary size: " + allSummaryDictionary.size()
                + ", learningItem size: " + allLearningItem.size());
        
        return merged;
    }
    
    /**
     * 根据作业中包含的题目Text列表过滤汇总数据
     * 需要同时更新：mLessonSummary.summaryDictionary, mQuizList
     */
    private void filterDataByHomeworkQuizText() {
        if (mHomeworkQuizTextList == null || mHomeworkQuizTextList.isEmpty()) {
            return;
        }
        
        // 1. 过滤 mLessonSummary.summaryDictionary
        // 过滤规则：选项的 body 的 text 属性必须在 mHomeworkQuizTextList 中
        if (mLessonSummary != null && mLessonSummary.getSummaryDictionary() != null) {
            int beforeSize = mLessonSummary.getSummaryDictionary().size();
            List<SummaryDictionaryEntry> filteredSummaryDictionary = new ArrayList<>();
            
            for (SummaryDictionaryEntry entry : mLessonSummary.getSummaryDictionary()) {
                // Entries without body text can never match, so they are dropped.
                if (entry == null || entry.getBody() == null || TextUtils.isEmpty(entry.getBody().getText())) {
                    continue;
                }
                
                // Upper-cased so that text in any case matches the upper-case homework list.
                String text = entry.getBody().getText().toUpperCase(Locale.ROOT);
                
                // 只根据选项的 body 的 text 属性筛选：text 必须在 mHomeworkQuizTextList 中
                if (mHomeworkQuizTextList.contains(text)) {
                    filteredSummaryDictionary.add(entry);
                }
            }
            
            // The dictionary is replaced, so positional lookups by mCurrIndex in bindStudentTab
            // use the filtered order.
            mLessonSummary.setSummaryDictionary(filteredSummaryDictionary);
            Log.d(TAG, "filterDataByHomeworkQuizText: summaryDictionary 过滤前=" + beforeSize 
                    + ", 过滤后=" + filteredSummaryDictionary.size());
        }
        
        // 2. 过滤 mQuizList
        // mQuizList中的每个题目都有 quizSummaryList，需要检查 quizSummaryList 中选项的 body 的 text 属性
        // 只保留作业中包含的题目的汇总数据
        if (mQuizList != null && !mQuizList.isEmpty()) {
            int beforeSize = mQuizList.size();
            List<WrongTopicSummaryBean> filteredQuizList = new ArrayList<>();
            
            for (WrongTopicSummaryBean quizBean : mQuizList) {
                // A quiz with no summary entries is dropped, since it has no option text to test.
                if (quizBean == null || quizBean.getQuizSummaryList() == null || quizBean.getQuizSummaryList().isEmpty()) {
                    continue;
                }
                
                // 检查 quizSummaryList 中的选项，看是否包含作业中的题目
                boolean shouldKeep = false;
                
                for (SummaryDictionaryEntry entry : quizBean.getQuizSummaryList()) {
                    if (entry == null || entry.getBody() == null || TextUtils.isEmpty(entry.getBody().getText())) {
                        continue;
                    }
                    
                    String text = entry.getBody().getText().toUpperCase(Locale.ROOT);
                    
                    // 只要主题的汇总数据中，有一个选项的 body 的 text 属性在 mHomeworkQuizTextList 中
                    // 就保留整个题目的汇总数据
                    if (mHomeworkQuizTextList.contains(text)) {
                        shouldKeep = true;
                        break;  // 找到一个匹配就够了
                    }
                }
                
                // 只有当主题的汇总数据中有选项的 body 的 text 属性在 mHomeworkQuizTextList 中时，才保留
                if (shouldKeep) {
                    filteredQuizList.add(quizBean);
                }
            }
            
            // From here on, mQuizList holds only kept quizzes, and the indicator and navigation
            // work on this shorter list.
            mQuizList = filteredQuizList;
            
            // 如果当前题目被过滤掉了，需要更新当前题目
            if (!filteredQuizList.isEmpty()) {
                // The selected quiz is looked up in the filtered list. When it was filtered out,
                // an index that is still in range is reused as a position in the filtered list,
                // an out-of-range index falls back to 1, and an empty result sets it to 0 with no
                // current quiz.
                int keptIndex = mQuizList.indexOf(mWrongTopicSummaryBean);
                // Example: of 5 quizzes, selected index 4 is removed and 3 remain, so 4 is out of
                // range and becomes 1; if index 2 were removed instead, 2 stays and now selects
                // the second kept quiz. indexOf relies on the bean's equals.
                if (keptIndex >= 0) {
                    mCurrIndex = keptIndex + 1;
                } else if (mCurrIndex < 1 || mCurrIndex > mQuizList.size()) {
                    mCurrIndex = 1;
                }
                mWrongTopicSummaryBean = mQuizList.get(mCurrIndex - 1);
                mQuizType = mWrongTopicSummaryBean.getQuizType();
            } else {
                // 如果没有题目了，清空当前题目
                mWrongTopicSummaryBean = null;
                mCurrIndex = 0;
            }
            
            Log.d(TAG, "filterDataByHomeworkQuizText: mQuizList 过滤前=" + beforeSize 
                    + ", 过滤后=" + mQuizList.size());
        }
    }

    private void getQuizSummary(String classId, String lessonId, WrongTopicSummaryBean bean) {
        // Every reason for a failed load gives the same toast, and no presenter call is made.
        if (classId == null || classId.isEmpty() || lessonId == null || lessonId.isEmpty() || bean == null
                || bean.getQuizSummaryList() == null || bean.getQuizSummaryList().size() <= 0) {
            showToast(getString(R.string.failed_load_data));
            return;
        }

        if (bean.isGroupQuizSummary()) {
            // Group summaries need the lesson's learning items; this path passes the fields, not
            // the parameters, to the presenter.
            if (mLessonSummary.getLearningItem() == null || mLessonSummary.getLearningItem().size() <= 0) {
                showToast(getString(R.string.failed_load_data));
            } else {
                mPresenter.loadGroupQuizSummary(mClassId, mLessonId, mWrongTopicSummaryBean);
            }
            return;
        }

        // The first option's body text serves as the question set sent to the presenter and as the
        // key for finding its lesson.
        String questionSet = mWrongTopicSummaryBean.getQuizSummaryList().get(0).getBody().getText();
        
        // 对于多课作业，需要根据选项的 body.text 匹配到对应的 lessonId
        // 选项的 body.text 是题目内容，不是 lessonId，需要从 mLessonSummaryList 中找到对应的课程
        String actualLessonId = mLessonId;  // 默认使用当前的 lessonId
        // Searches each lesson's own dictionary, not the merged one, so the id of the lesson
        // holding the text can be found.
        if (mIsMultiLesson && mLessonSummaryList != null && !mLessonSummaryList.isEmpty() 
                && !TextUtils.isEmpty(questionSet)) {
            String optionText = questionSet.toUpperCase(Locale.ROOT);
            // 在所有课程的 summaryDictionary 中查找匹配的选项
            for (WordStudyEntry lessonSummary : mLessonSummaryList) {
                if (lessonSummary == null || lessonSummary.getSummaryDictionary() == null) {
                    continue;
                }
                for (SummaryDictionaryEntry entry : lessonSummary.getSummaryDictionary()) {
                    if (entry == null || entry.getBody() == null || TextUtils.isEmpty(entry.getBody().getText())) {
                        continue;
                    }
                    // 只使用 body.text 字段进行比对
                    if (entry.getBody().getText().toUpperCase(Locale.ROOT).equals(optionText)) {
                        actualLessonId = lessonSummary.getLessonId();
                        break;
                    }
                }
                // The inner break only leaves one lesson's dictionary; the search goes on while
                // the id is unchanged. Example: if the first matching lesson has the same id as
                // mLessonId, later lessons are still checked and a later match with another id
                // wins.
                if (!actualLessonId.equals(mLessonId)) {
                    break;  // lessonId 已变化，退出循环
                }
            }
        }
        
        // Uses the resolved id, while mLessonId itself is left unchanged.
        mPresenter.loadQuizSummary(mClassId, actualLessonId, questionSet);
    }

    private void prevQuiz() {
        // Clamped at 1, so extra taps on the first quiz reload it instead of moving past the
        // start.
        mCurrIndex -= 1;
        if (mCurrIndex <= 1) {
            mCurrIndex = 1;
        }
        moveQuizSummaryData();
    }

    private void nextQuiz() {
        mCurrIndex += 1;
        // Clamped at the list size; example: with 3 quizzes and index 3, next keeps 3 and reloads
        // the same quiz.
        if (mCurrIndex >= mQuizList.size()) {
            mCurrIndex = mQuizList.size();
        }
        moveQuizSummaryData();
    }

    private void moveQuizSummaryData() {
        // The guard keeps mQuizList.get(mCurrIndex - 1) in range on the upper side.
        if (mCurrIndex <= mQuizList.size()) {
            pauseAudio();

            // 在获取新数据前，移除旧的学生列表 Fragment
            if (mWrongStudentFragment != null) {
                // commitNow removes the old fragments at once, so they are gone before the new
                // adapter's fragments are added for the next quiz.
                getSupportFragmentManager().beginTransaction().remove(mWrongStudentFragment).commitNow();
                mWrongStudentFragment = null;
            }
            if (mUndoStudentFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(mUndoStudentFragment).commitNow();
                mUndoStudentFragment = null;
            }

            mWrongTopicSummaryBean = mQuizList.get(mCurrIndex - 1);
            mQuizType = mWrongTopicSummaryBean.getQuizType();

            if (mIsMultiLesson && mLessonSummaryList != null && !mLessonSummaryList.isEmpty()) {
                // 更新lessonId为当前题目对应的lessonId
                updateLessonIdForCurrentQuiz();
            }

            // 加载数据
            getQuizSummary(mClassId, mLessonId, mWrongTopicSummaryBean);
        }

        // The indicator is refreshed even when no load happens, so the buttons follow the clamped
        // index.
        bindQuizIndicator(mCurrIndex);
    }
    
    /**
     * 根据当前题目更新lessonId
     * 面向多课作业：
     * 1. 从 mHomeworkQuizTextList 中获取当前题目的 text（和 prevQuiz 和 nextQuiz 有关）
     * 2. 根据 text 从 mLessonSummaryList 中获取哪一个课程包含当前 text（可能存在多个）
     * 3. 取第一个课程的 lessonId 表明当前题目是哪一个课程包含的
     */
    private void updateLessonIdForCurrentQuiz() {
        // 1. 从 mHomeworkQuizTextList 中获取当前题目的 text
        String currentQuizText = null;
        // Assumes the homework text list and mQuizList share positions, so mCurrIndex - 1 picks
        // the same quiz in both.
        if (mHomeworkQuizTextList != null && !mHomeworkQuizTextList.isEmpty() 
                && mCurrIndex >= 1 && mCurrIndex <= mHomeworkQuizTextList.size()) {
            // 根据 mCurrIndex 从 mHomeworkQuizTextList 中获取对应的 text
            currentQuizText = mHomeworkQuizTextList.get(mCurrIndex - 1);
        }
        
        // 如果 mHomeworkQuizTextList 中没有 text，尝试从 mWrongTopicSummaryBean 中获取
        if (TextUtils.isEmpty(currentQuizText)) {
            if (mWrongTopicSummaryBean != null && mWrongTopicSummaryBean.getQuizSummaryList() != null 
                    && !mWrongTopicSummaryBean.getQuizSummaryList().isEmpty()) {
                SummaryDictionaryEntry firstEntry = mWrongTopicSummaryBean.getQuizSummaryList().get(0);
                if (firstEntry != null && firstEntry.getBody() != null 
                        && !TextUtils.isEmpty(firstEntry.getBody().getText())) {
                    // Only this fallback is upper-cased; the homework list text is used as it is.
                    currentQuizText = firstEntry.getBody().getText().toUpperCase(Locale.ROOT);
                }
            }
        }
        
        // Without text to match, the first lesson is used by default.
        if (TextUtils.isEmpty(currentQuizText)) {
            // 如果无法获取 text，使用第一个课程的 lessonId
            if (mLessonSummaryList != null && !mLessonSummaryList.isEmpty() && mLessonSummaryList.get(0) != null) {
                mLessonId = mLessonSummaryList.get(0).getLessonId();
            }
            return;
        }
        
        // 2. 根据 text 从 mLessonSummaryList 中获取哪一个课程包含当前 text
        // 面向多课作业，所以可能存在多个课程都包含当前 text
        if (mLessonSummaryList == null) {
            return;
        }
        
        // 3. 取第一个课程的 lessonId 表明当前题目是哪一个课程包含的
        for (int i = 0; i < mLessonSummaryList.size(); i++) {
            WordStudyEntry lessonSummary = mLessonSummaryList.get(i);
            if (lessonSummary == null || lessonSummary.getSummaryDictionary() == null) {
                continue;
            }
            
            // 在当前课程的 summaryDictionary 中查找是否有选项的 body.text 属性与 currentQuizText 匹配
            boolean found = false;
            for (SummaryDictionaryEntry entry : lessonSummary.getSummaryDictionary()) {
                if (entry == null || entry.getBody() == null || TextUtils.isEmpty(entry.getBody().getText())) {
                    continue;
                }
                
                // 只使用 body.text 字段进行比对
                String optionText = entry.getBody().getText().toUpperCase(Locale.ROOT);
                if (optionText.equals(currentQuizText)) {
                    found = true;
                    break;  // 找到匹配的选项，退出循环
                }
            }
            
            if (found) {
                // 找到第一个包含当前题目的课程，使用该课程的 lessonId
                mLessonId = lessonSummary.getLessonId();
                return;
            }
        }
        
        // 如果找不到匹配的，使用第一个课程的 lessonId
        if (!mLessonSummaryList.isEmpty() && mLessonSummaryList.get(0) != null) {
            mLessonId = mLessonSummaryList.get(0).getLessonId();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void initOnClickListener() {

    }

    /**
     * Called on pause and before switching quiz, so audio from the old quiz does not keep playing.
     */
    private void pauseAudio() {
        if (mQuizTemplate != null) {
            mQuizTemplate.onPause();
        }

        if (mPlayingAudioPlayer != null) {
            mPlayingAudioPlayer.pause();
        }
    }

    private void bindQuizIndicator(int currIndex) {
        // With no quiz, shows 0/0 and disables both buttons.
        if (mQuizList == null || mQuizList.isEmpty()) {
            mQuizPositionTextView.setText("0/0");
            setPrevOrNextButtonEnable(1, false);
            setPrevOrNextButtonEnable(2, false);
            return;
        }

        // 当有 homeworkQuizTextList 时，使用它的大小作为总和
        // 否则使用 mQuizList 的大小
        int totalSize;
        // When the homework list is present, the total is its size, not the filtered list's.
        if (mHomeworkQuizTextList != null && !mHomeworkQuizTextList.isEmpty()) {
            totalSize = mHomeworkQuizTextList.size();
        } else {
            totalSize = mQuizList.size();
        }

        String positionText = String.format(Locale.getDefault(), "%d/%d", currIndex, totalSize);
        mQuizPositionTextView.setText(positionText);

        // Example: a total of 5 with index 1 disables previous and enables next; index 3 enables
        // both.
        if (totalSize == 1) {
            setPrevOrNextButtonEnable(1, false);
            setPrevOrNextButtonEnable(2, false);
        } else {
            if (currIndex == 1) {
                setPrevOrNextButtonEnable(1, false);
                setPrevOrNextButtonEnable(2, true);
            } else {
                // The last position is checked against mQuizList's size, not against the shown
                // total.
                if (currIndex == mQuizList.size()) {
                    setPrevOrNextButtonEnable(2, false);
                    setPrevOrNextButtonEnable(1, true);
                } else {
                    setPrevOrNextButtonEnable(1, true);
                    setPrevOrNextButtonEnable(2, true);
                }
            }
        }
    }

    // 展示题目
    @Override
    public void bindQuizSummary(List<GetQuizSummaryResult> resultList) {
        // The old template's views and resources are released before a new one is built, so one
        // template is live at a time.
        mQuizContainer.removeAllViews();
        if (mQuizTemplate != null) {
            mQuizTemplate.onRelease();
            mQuizTemplate = null;
        }
        try {
            List<Quiz> quizList = new ArrayList<>();
            // Only results with quiz info are used for the normal template; chat-only results are
            // handled below.
            for (GetQuizSummaryResult result : resultList) {
                if (result != null && result.getQuizInfo() != null) {
                    quizList.add(result.getQuizInfo());
                }
            }
            if (!quizList.isEmpty()) {
                // The template gets the merged or single lesson summary for its rendering.
                mQuizTemplate = mQuizFactory.createQuizTemplate(getLayoutInflater(), quizList, mQuizType, mLessonSummary);
                CharSequence title = mQuizTemplate.getQuizTitle();
                if (!TextUtils.isEmpty(title)) {
                    mQuizTitleTextView.setVisibility(View.VISIBLE);
                    // Standard quiz titles may contain HTML markup and are rendered with
                    // Html.fromHtml.
                    mQuizTitleTextView.setText(Html.fromHtml(title.toString()));
                } else {
                    mQuizTitleTextView.setVisibility(View.GONE);
                }
                if (mQuizTemplate != null) {
                    mQuizTemplate.setAudioPlayListener(this);
                }
                if (resultList.size() > 0) {
                    bindStudentTab(resultList);
                }
            } else if (resultList.isEmpty()) {
                showToast(getString(R.string.failed_load_data));
            } else {
                // Read-after-me-image quizzes that return only chat info are shown as a scenario,
                // and the type is switched to Scenario before building, so bindStudentTab sees the
                // new type. Other chat-only results show nothing.
                if (mQuizType == QuizType.ReadAfterMeImg && resultList.get(0).getChatInfo() != null) {
                    mQuizType = QuizType.Scenario;
                    ChatTurn chatInfo = resultList.get(0).getChatInfo();
                    mQuizTemplate = mQuizFactory.createChatQuizTemplate(getLayoutInflater(), chatInfo, mQuizType, mLessonSummary);
                    CharSequence title = mQuizTemplate.getQuizTitle();
                    if (!TextUtils.isEmpty(title)) {
                        mQuizTitleTextView.setVisibility(View.VISIBLE);
                        // Chat titles are set as plain text, not as HTML.
                        mQuizTitleTextView.setText(title);
                    } else {
                        mQuizTitleTextView.setVisibility(View.GONE);
                    }
                    if (mQuizTemplate != null) {
                        mQuizTemplate.setAudioPlayListener(this);
                    }
                    if (resultList.size() > 0) {
                        bindStudentTab(resultList);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("WrongTopicSummary", "Error", e);
            showToast(getString(R.string.failed_load_data));
        }
    }

    private void bindStudentTab(List<GetQuizSummaryResult> list) {
        String tabWrongText = this.tabWrongStudentTitle;
        String tabUndoText = this.tabUndoStudentTitle;
        String wrongHint = getString(R.string.empty_wrong_student);
        // Speaking quizzes show the score hint and use the low-score empty text for the submitted
        // tab.
        if (QuizHelper.isSpeakingQuiz(mQuizType)) {
            mScoreHintTextView.setVisibility(View.VISIBLE);
            wrongHint = getString(R.string.empty_low_score_student);
        } else {
            mScoreHintTextView.setVisibility(View.GONE);
        }

        List<Fragment> fragments = new ArrayList<>();
        List undoStudent = new ArrayList<>();
        // The unpracticed list is taken by position mCurrIndex - 1 in the lesson's dictionary;
        // when the dictionary is shorter, the undo tab gets an empty list.
        if (mLessonSummary.getSummaryDictionary().size() >= mCurrIndex) {
            if (mLessonSummary.getSummaryDictionary().get(mCurrIndex - 1).getUnPracticedstudent() != null) {
                undoStudent = mLessonSummary.getSummaryDictionary().get(mCurrIndex - 1).getUnPracticedstudent();
            }
        }

        // 已提交学生和未提交学生两个 tab
        mWrongStudentFragment = WrongTopicStudentAnswerFragment.newInstance(mQuizType.ordinal(), list, wrongHint);
        // The unpracticed tab is built with type -1 and its own empty text, while the submitted
        // tab gets the quiz type's ordinal and the loaded results.
        mUndoStudentFragment = WrongTopicStudentAnswerFragment.newInstance(-1, undoStudent, getString(R.string.empty_undo_student));
        fragments.add(mWrongStudentFragment);
        fragments.add(mUndoStudentFragment);

        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(tabWrongText));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabUndoText));
        mViewPager.setAdapter(new FragmentTabAdapter(this.getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are written again
        // below.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setText(tabWrongText);
        mTabLayout.getTabAt(1).setText(tabUndoText);
        
        // 选中指定的tab
        if (mSelectedTabIndex >= 0 && mSelectedTabIndex < mTabLayout.getTabCount()) {
            TabLayout.Tab tab = mTabLayout.getTabAt(mSelectedTabIndex);
            if (tab != null) {
                tab.select();
                // Jumps to the tab chosen in the intent without a page animation; an out-of-range
                // index keeps the first tab.
                mViewPager.setCurrentItem(mSelectedTabIndex, false);
            }
        }
    }

    @Override
    public void showLoading(String loadingText) {
        // The loading dialog is shared with the base class; the text argument is not used.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String loadingText) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String toastText) {
        // Short toast on this activity, used for every load and playback failure.
        Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindHomeworkCompletedSummary(StudentHomeworkCommitStatusResponse studentHomeworkCommitStatusResponse) {
    }

    @Override
    public void setPresenter(WrongTopicWrongDetailContract.Presenter presenter) {
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void beginLoadQuizSummary() {
        // Presenter callbacks that show and hide the loading dialog around a summary request.
        showLoading(null);
    }

    @Override
    public void endLoadQuizSummary() {
        hideLoading(null);
    }

    @Override
    public void loadQuizSummaryFailed() {
        // Hides the dialog before the toast, so a failed load does not leave it showing.
        hideLoading(null);
        showToast(getString(R.string.failed_load_data));
    }

    @Override
    public void onBeforeAudioPlay(final String audioUrl) {
        // Pauses the button that is already playing, so only one audio source plays at a time.
        if (mPlayingAudioPlayer != null) {
            mPlayingAudioPlayer.pause();
        }
    }

    @Override
    public void onReadyAudio(String audioUrl, View view) {
        // The view is assumed to be an AudioPlayerButton; it is kept so pauseAudio and
        // onBeforeAudioPlay can stop it.
        mPlayingAudioPlayer = (AudioPlayerButton) view;
    }

    @Override
    public void onPlayAudioStart(String audioUrl, View view) {
        if (mQuizTemplate != null) {
            // Tells the template that audio has started, so it can update its own playback state.
            mQuizTemplate.onPlayAudio();
        }
    }

    @Override
    public void onPlayAudioEnd(String audioUrl, View view) {
        // Playback ended, so no button needs pausing and the template returns to its paused state.
        mPlayingAudioPlayer = null;
        if (mQuizTemplate != null) {
            mQuizTemplate.onPauseAudio();
        }
    }

    @Override
    public void onPlayAudioError(String audioUrl, View view) {
        mPlayingAudioPlayer = null;
        // The failing view is paused directly, since the field has already been cleared.
        AudioPlayerButton audioPlayerButton = (AudioPlayerButton) view;
        audioPlayerButton.pause();
        if (mQuizTemplate != null) {
            mQuizTemplate.onPauseAudio();
        }
        showToast(getString(R.string.failed_play_audio));
    }

    /**
     * 上一题 下一题 按钮的可点击的状态  1是上一题 2是下一题
     */
    private void setPrevOrNextButtonEnable(int index, boolean enable) {
        // 1 selects previous, and any other value selects next; the clickable flag, text color and
        // arrow image are all changed together.
        if (index == 1) {
            mPreQuizContainer.setClickable(enable);
            mPreQuizTextView.setTextColor(enable ? getResources().getColor(R.color.prev_next_quiz_enable_text_color) : getResources().getColor(R.color.prev_next_quiz_disable_text_color));
            int resId = enable ? R.drawable.icon_arrow_left : R.drawable.icon_arrow_left_gray;
            BitmapUtils.loadImageToImageView(this, resId, mPreQuizImageView);
        } else {
            mNextQuizContainer.setClickable(enable);
            mNextQuizTextView.setTextColor(enable ? getResources().getColor(R.color.prev_next_quiz_enable_text_color) : getResources().getColor(R.color.prev_next_quiz_disable_text_color));
            int resId = enable ? R.drawable.icon_arrow_right : R.drawable.icon_arrow_right_gray;
            BitmapUtils.loadImageToImageView(this, resId, mNextQuizImageView);
        }
    }

}
