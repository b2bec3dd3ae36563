/*
 * Shows, for one class and one picked lesson, which students finished and what average score each
 * finished student got, split across a completed tab and an uncompleted tab. initData reads the
 * class and lesson ids from the intent and has the unit spinner load that lesson's tree.
 * Confirming the wheel picker stores the chosen ids and calls getTeacherScenarioSummaryData, which
 * takes one of two paths based on whether the third-level id ends in "-s-q". Each path fills the
 * shared student lists. The "-s-q" path may first fetch the scenario lesson to compute scores, and
 * both paths end in showStudentState, which rebuilds the tabs from those lists.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.Quiz;
import DradaTix.Service.Client.ScenarioLessonAbstract;
import DradaTix.Service.Client.UserQuiz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.Client.SubLessonScores;
import com.weldarix.qianfengteacher.data.Client.UserLesson;
import com.weldarix.qianfengteacher.entity.UnitQuizData;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioRootLessonInfo;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadEntries;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadEntry;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadLessonEntry;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyLessonResult;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyTeacherSummaryData;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyTeacherSummaryEntry;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentDTO;
import com.weldarix.qianfengteacher.fragment.CompletedStudentFragment;
import com.weldarix.qianfengteacher.fragment.UncompletedStudentFragment;
import com.weldarix.qianfengteacher.model.AccuracyAnalysisModel;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;
import com.weldarix.qianfengteacher.widget.UnitSpinnerLayout;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 正确率分析
 */
public class NewAccuracyAnalysisActivity extends BaseActivity implements WheelPickerOnClickListener {

    private UnitSpinnerLayout unitSpinnerLayout;
    private BadViewPager mViewPager;
    private TabLayout mTabLayout;

    private CompletedStudentFragment completeStudentFragment;
    private UncompletedStudentFragment uncompleteStudentFragment;

    private String mClassId;
    private String mLessonId;
    /**
     * Decides which tab showStudentState opens first. It comes from the "isCompleted" extra and
     * defaults to the completed tab.
     */
    private boolean isCompleted = true;

    private RelativeLayout emptyRecordLayout;
    private RelativeLayout recordLayout;
    private TextView completedStateTV;

    /**
     * Reused across selections and handed to the completed-tab fragment. On the "-s-q" path,
     * position n here matches position n in mCompletedStudentSummarys.
     */
    private List<StudentDTO>  mCompletedStudentList = new ArrayList<>();
    /**
     * Only filled by bindStudentTabEndSQ. calculateCompletedScoreEndSQ reads the entry at the same
     * index as the student whose score it sets.
     */
    private List<AccuracyTeacherSummaryEntry>  mCompletedStudentSummarys = new ArrayList<>();

    private List<StudentDTO>  mUncompletedStudentList = new ArrayList<>();

    /**
     * These three are set only by the spinner callback. getTeacherScenarioSummaryData calls
     * endsWith on mLevelThirdLessonId, so it must run after a selection.
     */
    private String mLevelThirdLessonId;
    private String mLevelSecondLessonId;
    private String mLevelThirdText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_accuracy_analysis;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this, "正确率分析", R.color.white, R.color.black,false, null);

        unitSpinnerLayout = findViewById(R.id.unit_spinner);
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        emptyRecordLayout = findViewById(R.id.empty_record_layout);
        recordLayout = findViewById(R.id.record_layout);
        completedStateTV = findViewById(R.id.completed_state_tv);
        // The empty-state layout stays visible until a summary has been bound successfully.
        emptyRecordLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initData() {
        // The extras keys are "cid", "lid" and "isCompleted".
        mClassId = getIntent().getStringExtra("cid");
        mLessonId = getIntent().getStringExtra("lid");
        isCompleted = getIntent().getBooleanExtra("isCompleted", true);
        // With no lesson id the spinner loads nothing, so no selection and no summary request can
        // happen.
        if (!TextUtils.isEmpty(mLessonId)) {
            unitSpinnerLayout.loadLessonData(mLessonId);
        }
    }


    @Override
    public void onWheelPickerClickCancel(String firstName) {
        // Cancelling is handed to the spinner, and no data is requested.
        unitSpinnerLayout.wheelPickerClickCancel(firstName);
    }

    @Override
    public void onWheelPickerClickOK(String mFirstName, Object data, int viewId) {
        // The spinner turns the picked row into lesson ids at each level. The callback stores the
        // ids first because the request code reads them from fields.
        unitSpinnerLayout.wheelPickerClickOK(mFirstName, data, viewId, new UnitSpinnerLayout.SpinnerClickCallback() {
            @Override
            public void getClickResult(String mLevelThirdLessonId, String mLevelSecondLessonId, String mLevelFirstLessonId, String id, String mLevelThirdText) {
                NewAccuracyAnalysisActivity.this.mLevelThirdLessonId  = mLevelThirdLessonId;
                NewAccuracyAnalysisActivity.this.mLevelSecondLessonId = mLevelSecondLessonId;
                NewAccuracyAnalysisActivity.this.mLevelThirdText      = mLevelThirdText;

                getTeacherScenarioSummaryData();
            }
        });
    }

    private void getTeacherScenarioSummaryData() {
        String thirdLessonAbstractId = mLevelThirdLessonId;

        // Lesson ids ending in "-s-q" use the scenario summary endpoint, keyed by the third-level
        // id. All other ids use the book-reading summary, keyed by the second-level id.
        if (thirdLessonAbstractId.endsWith("-s-q")) {
            AccuracyAnalysisModel.getInstance().loadTeacherScenarioSummary(mClassId, thirdLessonAbstractId, new Callback() {

                @Override
                public void onSuccess(Object object) {
                    AccuracyTeacherSummaryData userSQSummary = (AccuracyTeacherSummaryData) object;
                    // When data or entries is null nothing is bound, so the previous tabs and
                    // visibility stay as they were.
                    if (userSQSummary.getData() != null && userSQSummary.getData().getEntries() != null) {
                        bindStudentTabEndSQ(userSQSummary.getData().getEntries());
                    }
                }

                @Override
                public void onFailure(Throwable throwable, String result) {
                    // On failure the record area is hidden and the empty state is shown.
                    recordLayout.setVisibility(View.GONE);
                    emptyRecordLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // The third-level id is still needed on this path: bindStudentTabQ uses it to find the
            // matching sub-lesson inside each student's results.
            String lessonId = mLevelSecondLessonId;
            if ("课文跟读".equals(mLevelThirdText)) {
                lessonId = mLevelSecondLessonId;
            }
            AccuracyAnalysisModel.getInstance().loadTeacherSummary(mClassId, lessonId, new Callback() {

                @Override
                public void onSuccess(Object object) {
                    AccuracyBookReadEntries entries = (AccuracyBookReadEntries) object;
                    // An empty entry list leaves the earlier screen untouched, just like a null
                    // one.
                    if (entries.getEntries() != null && !entries.getEntries().isEmpty()) {
                        bindStudentTabQ(entries.getEntries());
                    }
                }

                @Override
                public void onFailure(Throwable throwable, String result) {
                    recordLayout.setVisibility(View.GONE);
                    emptyRecordLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Sorts summary entries into finished and unfinished students using the root lesson's finished
     * flag. Entries without lesson result or root info go into neither list.
     */
    private void bindStudentTabEndSQ(List<AccuracyTeacherSummaryEntry> entries) {
        // Returning early here keeps the lists and tabs from the previous selection.
        if (entries.isEmpty()) {
            return;
        }
        // The total counts every entry, including ones put in neither list. Example: 5 entries
        // with 3 finished, 1 unfinished and 1 without root info show "3/5人", with 3 and 1 in the
        // tabs.
        int totalSize = entries.size();
        // The lists are cleared because they are reused for every selection and shared with the
        // fragments.
        mCompletedStudentList.clear();
        mUncompletedStudentList.clear();
        mCompletedStudentSummarys.clear();
        int completedStudentNum = 0;

        for (int i = 0; i < entries.size(); i++) {
            AccuracyTeacherSummaryEntry entry = entries.get(i);
            AccuracyLessonResult accuracyLessonResult = entry.getLessonResult();
            if (accuracyLessonResult != null && accuracyLessonResult.getRootLessonInfo() != null) {
                PearsonScenarioRootLessonInfo rootLessonInfo = accuracyLessonResult.getRootLessonInfo();
                if (rootLessonInfo.getPearsonScenarioRootLessonInfo() != null) {
                    if (rootLessonInfo.getPearsonScenarioRootLessonInfo().isFinished()) {
                        completedStudentNum++;
                        mCompletedStudentList.add(entry.getStudent());
                        // The entry is added in step with the student so both lists keep the same
                        // indices.
                        mCompletedStudentSummarys.add(entry);
                    } else {
                        mUncompletedStudentList.add(entry.getStudent());
                    }
                }
            }
        }
        completedStateTV.setText(completedStudentNum + "/" + totalSize + "人");
        emptyRecordLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.VISIBLE);
        // The lesson structure is fetched only when someone finished, since scores are computed
        // just for finished students.
        if (completedStudentNum > 0) {
            getScenarioLessonData();
        } else {
            showStudentState();
        }
    }

    private void getScenarioLessonData() {
        String thirdLessonAbstractId = mLevelThirdLessonId;
        String lessonAbstractId = thirdLessonAbstractId;
        // Only the "-s-q" path reaches this method; it loads the lesson by the third-level id, and
        // any other id would fall back to the second-level one.
        if (!thirdLessonAbstractId.endsWith("-s-q")) {
            lessonAbstractId = mLevelSecondLessonId;
        }
        AccuracyAnalysisModel.getInstance().loadScenarioLessonData(lessonAbstractId, new Callback() {

            @Override
            public void onSuccess(Object object) {
                GetScenarioLessonResult result = (GetScenarioLessonResult) object;
                calculateCompletedScoreEndSQ(result);
                // Tabs are shown on both success and failure. On failure the finished students
                // keep whatever unit score they already had.
                showStudentState();
            }

            @Override
            public void onFailure(Throwable throwable, String result) {
                showStudentState();
            }
        });
    }

    //计算情景对话大题总平均分
    private void calculateCompletedScoreEndSQ(GetScenarioLessonResult result) {
        // Builds one flat list of scorable items, numbered from 1 through itemIndex. Standalone
        // quizzes come first, and only when there are no learning items. Chat turns come next,
        // then quizzes grouped under learning items.
        List<UnitQuizData> unitQuizList = new ArrayList<>();
        int itemIndex = 0;

        if (result.getScenarioLesson().getQuizzes() != null && !result.getScenarioLesson().getQuizzes().isEmpty() &&
                (result.getScenarioLesson().getLearningItems() == null || result.getScenarioLesson().getLearningItems().isEmpty())) {
            for (int i = 0; i < result.getScenarioLesson().getQuizzes().size(); i++) {
                itemIndex++;
                UserQuiz quiz = (UserQuiz) result.getScenarioLesson().getQuizzes().get(i);
                // An item's text later serves as the key looked up in each student's
                // lastScoresDict.
                unitQuizList.add(new UnitQuizData(itemIndex, quiz.getBody().getText(), quiz.getQuizType(), null));
            }
        }

        if (result.getScenarioLesson().getChatTurn() != null && result.getScenarioLesson().getChatTurn().size() > 0) {
            for (int i = 0; i < result.getScenarioLesson().getChatTurn().size(); i++) {
                itemIndex++;
                ChatTurn chatTurn = (ChatTurn) result.getScenarioLesson().getChatTurn().get(i);
                // For chat turns, the question is the lookup key and the turn type is the item
                // type.
                unitQuizList.add(new UnitQuizData(itemIndex, chatTurn.getQuestion(), chatTurn.getTurnType(), null));
            }
        }

        //conversation 中的数据
        if (result.getScenarioLesson().getLearningItems() != null && !result.getScenarioLesson().getLearningItems().isEmpty() &&
                result.getScenarioLesson().getQuizzes() != null && !result.getScenarioLesson().getQuizzes().isEmpty()) {

            // Quizzes are grouped by learning item index. Each group has at least one quiz, so
            // get(0) below always finds one.
            Map<Integer, List<Quiz>> quizMap = result.getScenarioLesson().getQuizzes().stream()
                    .collect(Collectors.groupingBy(Quiz::getLearningItemIndex));

            // Index -1 holds quizzes not tied to any learning item. They are added as single items
            // and removed before the grouped pass.
            if (quizMap.containsKey(-1)) {
                List<Quiz> quizList = quizMap.get(-1);
                for (int i = 0; i < quizList.size(); i++) {
                    itemIndex++;
                    UserQuiz quiz = (UserQuiz) quizList.get(i);
                    unitQuizList.add(new UnitQuizData(itemIndex, quiz.getBody().getText(), quiz.getQuizType(), null));
                }
                quizMap.remove(-1);
            }

            // Each remaining learning item becomes one "大题" entry whose small quizzes are numbered
            // from 1. Item numbers follow the map's key iteration order.
            Iterator<?> quizKeys = quizMap.keySet().iterator();
            while (quizKeys.hasNext()) {
                itemIndex++;
                Integer key = (Integer) quizKeys.next();
                List<Quiz> quizList = quizMap.get(key);
                int smallTitleIndex = 0;
                List<UnitQuizData.SmallQuizBean> smallQuizList = new ArrayList<>();

                for (int i = 0; i < quizList.size(); i++) {
                    UserQuiz quiz = (UserQuiz) quizList.get(i);
                    smallTitleIndex++;
                    UnitQuizData.SmallQuizBean smallQuiz = new UnitQuizData.SmallQuizBean(smallTitleIndex, quiz.getBody().getText(),
                            quiz.getQuizType());
                    smallQuizList.add(smallQuiz);
                }
                UserQuiz firstUserQuiz = (UserQuiz) quizList.get(0);
                // The group's type comes from its first quiz and decides how the group is averaged
                // below.
                unitQuizList.add(new UnitQuizData(itemIndex, "大题", firstUserQuiz.getQuizType(), smallQuizList));
            }
        }

        if (!unitQuizList.isEmpty()) {

            // One score is computed per finished student. n indexes both the student list and the
            // summary list, so they must stay aligned.
            for (int n = 0; n < mCompletedStudentList.size(); n++) {

                PearsonScenarioCourseUnitResult unitResult = mCompletedStudentSummarys.get(n).getLessonResult().getRootLessonInfo().getPearsonScenarioRootLessonInfo();
                double totalRawNum = 0;
                int totalNum = 0;

                for (int i = 0; i < unitQuizList.size(); i++) {
                    UnitQuizData unitQuizData = unitQuizList.get(i);
                    // A single item adds the score of every lastScoresDict key equal to its text,
                    // and each match counts once. Items with no matching key add nothing and are
                    // not counted.
                    if (unitQuizData.getSmallQuizList() == null || unitQuizData.getSmallQuizList().isEmpty()) {

                        String quizKey = unitQuizData.getText();
                        // The dict is cast to Gson's LinkedTreeMap, and its values are read as
                        // Double, the type Gson gives JSON numbers in an untyped map.
                        Map<String, Object> lastScoresDict = (LinkedTreeMap<String, Object>) unitResult.getLastScoresDict();
                        Iterator<?> rawKeys = lastScoresDict.keySet().iterator();

                        while (rawKeys.hasNext()) {
                            Object rawKey = rawKeys.next();
                            if (quizKey.equals(rawKey)) {
                                Double rawNum = (Double) lastScoresDict.get(rawKey);
                                totalRawNum += rawNum;
                                totalNum++;
                            }
                        }
                    } else {
                        double num = 0;
                        int type = unitQuizData.getType();
                        List<UnitQuizData.SmallQuizBean> smallQuizList = unitQuizData.getSmallQuizList();

                        // For types 12 and 32 the small-quiz scores are summed and divided by the
                        // number of small quizzes, including ones with no score, and the group
                        // counts as one item. Example: scores 80 and 90 with a third one missing
                        // give (80+90)/3 = 56.67.
                        if (type == 12 || type == 32) {
                            for (UnitQuizData.SmallQuizBean smallQuizBean : smallQuizList) {
                                String quizKey = smallQuizBean.getText();
                                Map<String, Object> lastScoresDict = (LinkedTreeMap<String, Object>) unitResult.getLastScoresDict();
                                Iterator<?> rawKeys = lastScoresDict.keySet().iterator();

                                while (rawKeys.hasNext()) {
                                    Object rawKey = rawKeys.next();
                                    if (quizKey.equals(rawKey)) {
                                        Double rawNum = (Double) lastScoresDict.get(rawKey);
                                        num += rawNum;
                                    }
                                }
                            }
                            num /= smallQuizList.size();
                            totalRawNum += num;
                            totalNum++;
                        } else {
                            // For other group types each matched small quiz is added and counted
                            // as a separate item, so a group adds as many items as it has matches.
                            for (UnitQuizData.SmallQuizBean smallQuizBean : smallQuizList) {
                                String quizKey = smallQuizBean.getText();
                                Map<String, Object> lastScoresDict = (LinkedTreeMap<String, Object>) unitResult.getLastScoresDict();
                                Iterator<?> rawKeys = lastScoresDict.keySet().iterator();

                                while (rawKeys.hasNext()) {
                                    Object rawKey = rawKeys.next();
                                    if (quizKey.equals(rawKey)) {
                                        Double rawNum = (Double) lastScoresDict.get(rawKey);
                                        totalRawNum += rawNum;
                                        totalNum++;
                                    }
                                }
                            }
                        }
                    }
                }
                // The student's unit score is the floored mean over counted items. Example: 80,
                // 56.67 and 91 give 227.67/3 = 75.89, stored as 75.
                int finalUnitScore = (int) Math.floor(totalRawNum / totalNum);
                mCompletedStudentList.get(n).setUnitScore(finalUnitScore);
            }
        }
    }

    /**
     * Book-reading path: a student is sorted by the sub-lesson whose id equals the third-level id.
     * The score comes straight from that sub-lesson's score list, without a second request.
     */
    private void bindStudentTabQ(List<AccuracyBookReadEntry> entries) {
        // The total counts every entry, including students with no matching sub-lesson, who land
        // in neither tab.
        int totalSize = entries.size();
        mCompletedStudentList.clear();
        mUncompletedStudentList.clear();
        int completedStudentNum = 0;
        for (int i = 0; i < entries.size(); i++) {
            AccuracyBookReadEntry entry = entries.get(i);
            AccuracyBookReadLessonEntry lessonEntry = entry.getLessonResult();

            if (lessonEntry != null && lessonEntry.getSubLessons() != null) {
                List<UserLesson> lessonList = lessonEntry.getSubLessons();

                if (!lessonList.isEmpty()) {
                    for (UserLesson userLesson : lessonList) {
                        ScenarioLessonAbstract scenarioLessonAbstract = userLesson.getLessonInfo();

                        if (scenarioLessonAbstract != null && mLevelThirdLessonId.equals(scenarioLessonAbstract.getId())) {
                            // Unfinished matches go to the uncompleted tab, and the loop moves on
                            // to the next sub-lesson.
                            if (!userLesson.isFinished()) {
                                mUncompletedStudentList.add(entry.getStudent());
                                continue;
                            }

                            // The first SubLessonScores with a non-empty list sets the score and
                            // marks the student completed, and the break skips the rest. A
                            // finished match whose score lists are all empty puts the student in
                            // neither tab.
                            for (SubLessonScores subLessonScores : userLesson.getSubLessonScores()) {
                                double totalRawNum = 0;
                                List<Integer> floatList = subLessonScores.getScoreList();
                                if (floatList != null && !floatList.isEmpty()) {

                                    for (Integer rawNum : floatList) {
                                        totalRawNum += rawNum;
                                    }
                                    // The score is the floored mean of the list. Example: [70, 85,
                                    // 90] gives 245/3 = 81.67, stored as 81.
                                    int finalScore = (int)Math.floor(totalRawNum / floatList.size());
                                    entry.getStudent().setUnitScore(finalScore);
                                    mCompletedStudentList.add(entry.getStudent());
                                    completedStudentNum++;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        completedStateTV.setText(completedStudentNum + "/" + totalSize + "人");
        emptyRecordLayout.setVisibility(View.GONE);
        recordLayout.setVisibility(View.VISIBLE);
        showStudentState();
    }

    /**
     * Both fragments and the adapter are rebuilt on every call from the current list contents, so
     * each new selection replaces what the tabs showed.
     */
    private void showStudentState() {
        List<Fragment> fragmentList = new ArrayList<>();
        completeStudentFragment = CompletedStudentFragment.
                newInstance(mCompletedStudentList);
        uncompleteStudentFragment = UncompletedStudentFragment.
                newInstance(mUncompletedStudentList);

        fragmentList.add(completeStudentFragment);
        fragmentList.add(uncompleteStudentFragment);

        // Removing the tabs first stops repeated selections from piling up tabs.
        mTabLayout.removeAllTabs();
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.completed_students)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.uncompleted_students)));
        mViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragmentList));
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the labels are
        // set again after it.
        mTabLayout.getTabAt(0).setText(getString(R.string.completed_students));
        mTabLayout.getTabAt(1).setText(getString(R.string.uncompleted_students));
        // The page opened first follows the intent's isCompleted flag.
        if (isCompleted) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

}
