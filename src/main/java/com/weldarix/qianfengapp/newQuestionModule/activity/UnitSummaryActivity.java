/*
 * Shows a unit's summary: it loads the unit's quizzes, groups them into rows for a RecyclerView,
 * works out or displays scores and a completion percentage, and chooses what the bottom button
 * does. Each onResume calls loadUnitData, which picks one of three sources from isBookRead and
 * isInteractive. The reply reaches dealScenarioLessonUnitInfo or onSuccess, and each of these runs
 * resetData, tags every quiz with a key, builds rows with initQuizList or initBookReadList, then
 * calls doUpdateScore. The lists and maps are created once in initData and shared with
 * UnitSummaryAdapter, so later loads refill them in place.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.circleprogressBar.CompletedView;
import com.example.base.utils.FullScreenUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.base.utils.ShowDialogUtil;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.model.InteractiveDataModel;
import com.weldarix.qianfengapp.newQuestionModule.adapter.unitSummaryModule.UnitSummaryAdapter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单元总结
 */
public class UnitSummaryActivity extends BaseActivity implements IBaseView {

    /**
     * Filled from the launch Intent by ARouter injection in initViews. isBookRead is compared with
     * the strings "false" and "true" and is never parsed as a boolean.
     */
    @Autowired
    String lid, isBookRead,parentModuleName;
    /**
     * Chooses the interactive source in loadUnitData, the labels in onCreate and which server
     * score is shown and shared in doUpdateScore. It is also passed on to the wrong-question
     * screen.
     */
    @Autowired
    boolean isInteractive;
    @IdReflect(value = "back_up")
    TextView back_up;
    @IdReflect(value = "action_bar_title")
    TextView action_bar_title;
    @IdReflect(value = "share_this_unit_btn")
    Button share_this_unit_btn;
    @IdReflect(value = "edit_tv")
    TextView edit_tv;
    @IdReflect(value = "overcome_the_problem_btn")
    Button overcome_the_problem_btn;
    private String TAG = "UnitSummaryActivity";
    /**
     * A new presenter is built on every non-interactive, non-book-read load.
     */
    HearingTrainPresenter hearingTrainPresenter;
    BookReadPresenter bookReadPresenter;
    //完成度进度条
    @IdReflect(value = "tasks_view")
    CompletedView tasks_view;
    @IdReflect(value = "open_detail_of_avgScore")
    ImageView open_detail_of_avgScore;
    @IdReflect(value = "open_detail_of_finishScore")
    ImageView open_detail_of_finishScore;
    @IdReflect(value = "open_detail_of_avgScore_linear_layout")
    LinearLayout open_detail_of_avgScore_linear_layout;
    @IdReflect(value = "open_detail_of_finishScore_linear_layout")
    LinearLayout open_detail_of_finishScore_linear_layout;
    List<UserQuiz> userQuizList;//当前单元所有的题目
    ArrayList<ArrayList<UserQuiz>> userQuizArrayArray;//当前所有题目的集合
    ArrayList<ArrayList<SpeakQuizBase>> speakBaseArrayArray;//读单元当前所有题目的集合
    /**
     * Keyed by learning item. Every grouped quiz is appended to the list of the item at its
     * learning item index, so one row in objectArrayList stands for every quiz in that list.
     */
    private HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> map_data;//当前所有题目的集合
    private HashMap<ScenarioLessonLearningItem, ArrayList<SpeakQuizBase>> book_read_map_data;//当前所有题目的集合
    /**
     * Rows in display order, mixing ScenarioLessonLearningItem, UserQuiz and ChatTurn objects. The
     * adapter holds this same instance.
     */
    ArrayList<Object> objectArrayList;//当前的数据集合
    /**
     * Book-read rows, mixing ScenarioLessonLearningItem and SpeakQuizBase objects, also held by
     * the adapter.
     */
    ArrayList<Object> bookReadObjectArrayList;//当前的数据集合
    @IdReflect(value = "score_tv")
    TextView score_tv;
    @IdReflect(value = "completion_degree_tv")
    TextView completion_degree_tv;
    //错误个数
    int wrongCount = 0;
    //完成个数
    int finishCount = 0;
    //已完成题目平均分
    int finishedAvgScore = 0;
    //所有题目总分
    int allQuizScore = 0;
    /**
     * Unlike finishCount, which some groups raise once per answered quiz, this rises once per
     * finished row. It is the numerator of the locally computed completion degree.
     */
    private int realCompletedCount = 0;//已完成个数
    //服务器返回的单元得分数据
    private int averageScore;
    /**
     * Server values copied in initQuizList. doUpdateScore shows these instead of local sums when
     * no ChatTurn row was scored.
     */
    private int practicedAverageScore;
    private int completionDegree;
    private int pointValueSum;
    private int allQuizCount = 0;//所有题目总数
    /**
     * Set as soon as any ChatTurn row is scored, and it then switches doUpdateScore to locally
     * computed averages. resetData does not clear it.
     */
    private boolean isChatTurn;

    @IdReflect(value = "text_view_allAvgScore")
    TextView text_view_allAvgScore;
    @IdReflect(value = "text_view_hasFinishedScore")
    TextView text_view_hasFinishedScore;
    /**
     * Score sent by the share button. doUpdateScore sets it, so it stays 0 until data has loaded.
     */
    private int shareUnitAvgScore;
    MediaPlayerUtil mediaPlayerUtil;
    UnitSummaryAdapter unitSummaryAdapter;
    @IdReflect(value = "unit_summary_recycler_view")
    RecyclerView unit_summary_recycler_view;
    /**
     * Set from the lesson on every load. The share and edit buttons send these two names joined by
     * a colon.
     */
    String unitName;
    String unitNativeName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_unit_summary_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lines below read isInteractive and the injected views, so initViews has to have run
        // before this point.
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        getSupportActionBar().hide();
        // Interactive units hide the overall average block and show plain labels. Other units show
        // both averages.
        if (isInteractive){
            score_tv.setText("得分");
            completion_degree_tv.setText("完成度");
            open_detail_of_avgScore_linear_layout.setVisibility(View.GONE);
            text_view_allAvgScore.setVisibility(View.GONE);
        }else {
            score_tv.setText("已完成题目得分");
            completion_degree_tv.setText("单元完成度");
            open_detail_of_avgScore_linear_layout.setVisibility(View.VISIBLE);
            text_view_allAvgScore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again on every resume, so the scores follow the latest answers.
        // resetData in the reply handlers keeps rows from being added twice.
        loadUnitData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaPlayerUtil is created in initData, so this relies on initData having run.
        mediaPlayerUtil.release();
    }

    @Override
    public void initViews() {
        // lid, isBookRead, parentModuleName and isInteractive are read later by initData and
        // loadUnitData, so this injection has to happen before them.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        objectArrayList = new ArrayList<>();
        bookReadObjectArrayList = new ArrayList<>();
        userQuizList = new ArrayList<>();
        userQuizArrayArray = new ArrayList<>();
        speakBaseArrayArray = new ArrayList<>();
        map_data = new HashMap<>();
        book_read_map_data = new HashMap<>();
        mediaPlayerUtil = new MediaPlayerUtil(this);
        // The adapter keeps references to these collections and to the launch values. Later loads
        // must therefore change the collections in place and then notify the adapter.
        unitSummaryAdapter = new UnitSummaryAdapter(this, isBookRead, objectArrayList, bookReadObjectArrayList, map_data,book_read_map_data,mediaPlayerUtil,lid,parentModuleName);
        unit_summary_recycler_view.setAdapter(unitSummaryAdapter);
        unit_summary_recycler_view.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Runs at the start of every reply, so a reload starts from empty rows and zero counters. The
     * collections are cleared rather than replaced because the adapter holds the same instances.
     */
    private void resetData(){
        objectArrayList.clear();
        bookReadObjectArrayList.clear();
         userQuizArrayArray .clear();
         speakBaseArrayArray.clear();
        map_data.clear();
        book_read_map_data.clear();
       finishedAvgScore = 0;
       finishCount = 0;
    wrongCount = 0;
    allQuizScore = 0;
    realCompletedCount = 0;
    allQuizCount = 0;
    }

    /**
     * Chooses the source. isBookRead "false" with isInteractive uses InteractiveDataModel, "false"
     * without it uses HearingTrainPresenter, and any other value uses BookReadPresenter.
     */
    private void loadUnitData(){
        //去加载单元数据
        if (isBookRead.equals("false")) {
            //跟读单元
            if (isInteractive){
                // A failure shows the error message, and the data loads again on the next resume.
                InteractiveDataModel.getInstance().getUnitSummaryDateForInteractive(lid, new Callback() {
                    @Override
                    public void onSuccess(Object mResponse) {
                        ScenarioLessonUnitInfo scenarioLessonUnitInfo= (ScenarioLessonUnitInfo) mResponse;
                        dealScenarioLessonUnitInfo(scenarioLessonUnitInfo);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        Toast.makeText(UnitSummaryActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }else {
                // The presenter gets the request code "1" and the unit id, and this activity is
                // attached as its view. onSuccess below dispatches ScenarioLessonUnitInfo and
                // BookReadWordResult replies by their class.
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(),new String[]{"1", lid});
                hearingTrainPresenter.attachView(this);
               hearingTrainPresenter.transferData();
            }
        } else {
            // As above, but with the named book-read request and the unit id.
            bookReadPresenter = new BookReadPresenter(getDisposables(),new String[]{"GET_SPECIFIC_UNIT_BOOK_READ_INFO",lid});
            bookReadPresenter.attachView(this);
                bookReadPresenter.transferData();
        }
    }

    @Override
    public void initOnClickListener() {
        //去分享
        share_this_unit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享单元和得分
                ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY).withString("score", String.valueOf(shareUnitAvgScore)).withString("unit", unitName + ":" + unitNativeName).withString("type",parentModuleName).navigation();
                // The summary screen closes after it opens the share screen, which receives
                // shareUnitAvgScore as the score.
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });
        //编辑按钮
        edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share button, this sends finishedAvgScore, the local average over
                // finished rows.
                ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY).withString("score", String.valueOf(finishedAvgScore)).withString("unit",unitName+":"+unitNativeName).withString("type",parentModuleName).navigation();
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });
        //返回按钮
        back_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });
        //总得分详情
        open_detail_of_avgScore_linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogUtil.showProductDialog(UnitSummaryActivity.this, open_detail_of_avgScore, "单元总得分：", "本单元当前题型全部题的平均分(未做题计0分)。");
            }
        });
        //完成题目得分详情
        open_detail_of_finishScore_linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogUtil.showProductDialog(UnitSummaryActivity.this, open_detail_of_finishScore, "已完成题目得分：", "已完成的本单元当前题型的平均分。");
            }
        });
    }

    @Override
    public void initIconFont() {
        //字体库图标
        back_up.setTypeface(IconFontConfig.iconfont);
    }
    /**
     * 创建读数据集合
     * @param bookReadWordResult
     */
    public void initBookReadList(BookReadWordResult bookReadWordResult){
        // A quiz with one of the listed type codes is grouped under the learning item at its
        // index, and that index must be valid for the item list. Any other quiz becomes a row on
        // its own.
        List<SpeakQuizBase> quizzesLists=bookReadWordResult.getLesson().getQuizzesList();
        List<ScenarioLessonLearningItem> scenarioLessonLearningItemList=bookReadWordResult.getLesson().getScenarioLessonLearningItemList();
        for (int i=0;i<quizzesLists.size();i++){
            SpeakQuizBase speakQuizBase=quizzesLists.get(i);
            if (speakQuizBase.getQuizType()==14||speakQuizBase.getQuizType()==15||speakQuizBase.getQuizType()==12
                    ||speakQuizBase.getQuizType()==32||speakQuizBase.getQuizType()==114||speakQuizBase.getQuizType()==115
                    ||speakQuizBase.getQuizType()==112||speakQuizBase.getQuizType()==132){
                //同一学习项下的题目只显示一次
                ScenarioLessonLearningItem scenarioLessonLearningItem=scenarioLessonLearningItemList.get(speakQuizBase.getLearningItemIndex());
                // The contains check keeps one row per learning item. For example, three grouped
                // quizzes at index 2 give one row and a three-entry list in the map.
                if (!bookReadObjectArrayList.contains(scenarioLessonLearningItem)){
                    bookReadObjectArrayList.add(scenarioLessonLearningItem);
                }
                ArrayList<SpeakQuizBase> arrayList=null;
                if (book_read_map_data.containsKey(scenarioLessonLearningItem)){
                    arrayList=book_read_map_data.get(scenarioLessonLearningItem);
                }else {
                    arrayList=new ArrayList<>();
                }
                arrayList.add(speakQuizBase);
                book_read_map_data.put(scenarioLessonLearningItem,arrayList);
            }else {
                // Ungrouped quizzes are appended in quiz order with no duplicate check.
                bookReadObjectArrayList.add(speakQuizBase);
            }
        }
        // The adapter reads the shared collections, so one notify after the loop redraws every
        // row.
        unitSummaryAdapter.notifyDataSetChanged();
    }
    /**
     * 创建数据集合
     */
    public void initQuizList(ScenarioLessonUnitInfo scenarioLessonUnitInfo) {
        // The server scores are stored for doUpdateScore before the rows are built.
        averageScore = scenarioLessonUnitInfo.getLesson().getAverageScore();
        practicedAverageScore = scenarioLessonUnitInfo.getLesson().getPracticedAverageScore();
        completionDegree = scenarioLessonUnitInfo.getLesson().getCompletionDegree();
        pointValueSum=scenarioLessonUnitInfo.getLesson().getPointValueSum();
        List<UserQuiz> quizzesLists = scenarioLessonUnitInfo.getLesson().getQuizzes();
        List<ScenarioLessonLearningItem> scenarioLessonLearningItems = scenarioLessonUnitInfo.getLesson().getLearningItems();
        List<ChatTurn> chatTurns= scenarioLessonUnitInfo.getLesson().getChatTurn();
        for (int i = 0; i < quizzesLists.size(); i++) {
            UserQuiz userQuiz = quizzesLists.get(i);
            // Same grouping as initBookReadList, with types 7 and 107 added to the grouped codes.
            // The learning item index must be valid for getLearningItems.
            if (userQuiz.getQuizType() == 12 || userQuiz.getQuizType() == 32 || userQuiz.getQuizType() == 7
                    || userQuiz.getQuizType() == 14 || userQuiz.getQuizType() == 15 || userQuiz.getQuizType() == 112 || userQuiz.getQuizType() == 132 || userQuiz.getQuizType() == 107 || userQuiz.getQuizType() == 114 || userQuiz.getQuizType() == 115) {
                //说白了，带这些类型才需要新建key,数据存在集合当中
                ScenarioLessonLearningItem scenarioLessonLearningItem = scenarioLessonLearningItems.get(userQuiz.getLearningItemIndex());
                //学习组件
                if (!objectArrayList.contains(scenarioLessonLearningItem)) {
                    // A row is added only the first time its learning item appears, so it sits
                    // where the item's first quiz came in the list.
                    objectArrayList.add(scenarioLessonLearningItem);
                }
                // The first quiz of an item gets a new list, and later quizzes append to it. On an
                // existing key, put just stores the same list again.
                ArrayList<UserQuiz> arrayList = null;
                if (map_data.containsKey(scenarioLessonLearningItem)) {
                    arrayList = map_data.get(scenarioLessonLearningItem);
                } else {
                    arrayList = new ArrayList<>();
                }
                arrayList.add(userQuiz);
                map_data.put(scenarioLessonLearningItem, arrayList);
            } else {
                objectArrayList.add(userQuiz);
            }
        }
        // Chat turns always come after every quiz row, in their server order.
        for (int i=0;i<chatTurns.size();i++){
            ChatTurn chatTurn=chatTurns.get(i);
            objectArrayList.add(chatTurn);
        }
        unitSummaryAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the rows of the current mode and adds to the counters. It then writes the two score
     * texts, sets shareUnitAvgScore, starts the progress ring and wires the bottom button from
     * wrongCount. It only adds to the counters, so resetData must zero them first.
     */
    public void doUpdateScore() {
        // A quiz counts as answered when its last time is non-null and its formatted date does not
        // start with "0001". A null time or a year-0001 time means unanswered.
        if (isBookRead.equals("false")) {
            for (int i = 0; i < objectArrayList.size(); i++) {
                int everyQuizScore = 0;//每一个题目的分数
                if (objectArrayList.get(i) instanceof ScenarioLessonLearningItem) {
                    ScenarioLessonLearningItem scenarioLessonLearningItem = (ScenarioLessonLearningItem) objectArrayList.get(i);
                    // Every grouped row came from initQuizList, so its map list holds at least one
                    // quiz, and the type of get(0) picks the scoring rule for the whole group.
                    ArrayList<UserQuiz> userQuizzes = map_data.get(scenarioLessonLearningItem);
                    // All-or-nothing group. Answered quizzes before the first unanswered one still
                    // add to finishCount, but the group scores 0 unless every quiz is answered.
                    // For example, 80, 50 and 90 all answered give 220, realCompletedCount rises
                    // by 1, and wrongCount rises by 1 because 50 is under 60.
                    if (userQuizzes.get(0).getQuizType() == 14 || userQuizzes.get(0).getQuizType() == 15 || userQuizzes.get(0).getQuizType() == 114 || userQuizzes.get(0).getQuizType() == 115) {
                        boolean isDone = true;
                        boolean isWrong = false;
                        for (int j = 0; j < userQuizzes.size(); j++) {
                            if (userQuizzes.get(j).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(j).getLastTime().getTime())).startsWith("0001")) {
                                isDone = false;
                                everyQuizScore = 0;
                                break;
                            } else {
                                finishCount++;
                                everyQuizScore += userQuizzes.get(j).getLastScore();
                                if (userQuizzes.get(j).getLastScore() < 60) {
                                    isWrong = true;
                                }
                            }
                        }
                        if (isDone) {
                            realCompletedCount++;
                            //完成了再加
                            if (isWrong) {
                                wrongCount++;
                            }
                        }
                        allQuizScore += everyQuizScore;
                        // This adds the group size, whereas groups of types 12, 32, 112 and 132
                        // add only 1.
                        allQuizCount += userQuizzes.size();
                    } else if (userQuizzes.get(0).getQuizType() == 7 || userQuizzes.get(0).getQuizType() == 107) {
                        //以第一题的作答时间判断是否完成
                        if (userQuizzes.get(0).getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(0).getLastTime().getTime())).startsWith("0001")) {
                            for (int j = 0; j < userQuizzes.size(); j++) {
                                finishCount++;
                                everyQuizScore += userQuizzes.get(j).getLastScore();
                            }
                            // A finished group counts as wrong when its total is below full marks.
                            // For example, 100, 90 and 100 give 290, which is less than 300.
                            if (everyQuizScore < (userQuizzes.size() * 100)) {
                                wrongCount++;
                            }
                            realCompletedCount++;
                            allQuizScore += everyQuizScore;
                        }
                        // The group size is counted even when the first quiz is unanswered, so
                        // unanswered groups lower the overall average.
                        allQuizCount += userQuizzes.size();
                    } else if (userQuizzes.get(0).getQuizType() == 12 || userQuizzes.get(0).getQuizType() == 32 || userQuizzes.get(0).getQuizType() == 112 || userQuizzes.get(0).getQuizType() == 132) {
                        // This type is scored as a single row: finishCount and realCompletedCount
                        // rise once, and its score is the mean of its quizzes.
                        boolean isDone = true;
                        boolean isWrong = false;
                        //如果都做完了判断对错才有意义。
                        for (int j = 0; j < userQuizzes.size(); j++) {
                            if (userQuizzes.get(j).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(j).getLastTime().getTime())).startsWith("0001")) {
                                isDone = false;
                                everyQuizScore = 0;
                                break;
                            } else {
                                everyQuizScore += userQuizzes.get(j).getLastScore();
                                if (userQuizzes.get(j).getLastScore() < 60) {
                                    isWrong = true;
                                }
                            }
                        }
                        if (isDone) {
                            if (isWrong) {
                                wrongCount++;
                            }
                            realCompletedCount++;
                            finishCount++;
                        }
                        // Unfinished groups already hold 0 and stay 0. For example, finished
                        // scores of 80 and 50 give 130 / 2 = 65 by integer division.
                        if (everyQuizScore > 0) {
                            //解决未做的为0
                            everyQuizScore = everyQuizScore / userQuizzes.size();
                        }
                        allQuizCount++;
                        allQuizScore += everyQuizScore;
                    }
                    // This is a running sum, divided by finishCount after the loop.
                    finishedAvgScore += everyQuizScore;
                } else if (objectArrayList.get(i) instanceof UserQuiz) {
                    UserQuiz userQuiz = (UserQuiz) objectArrayList.get(i);
                    // A single quiz is one row and one answer, and a score under 60 marks it
                    // wrong.
                    if (userQuiz.getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001")) {
                        if (userQuiz.getLastScore()< 60) {
                            wrongCount++;
                        }
                        finishCount++;
                        realCompletedCount++;
                        finishedAvgScore +=userQuiz.getLastScore();
                        allQuizScore += userQuiz.getLastScore();
                    }
                    // Unanswered quizzes still count toward allQuizCount.
                    allQuizCount++;
                } else if (objectArrayList.get(i) instanceof ChatTurn) {
                    ChatTurn chatTurn = (ChatTurn) objectArrayList.get(i);
                    // Any ChatTurn row switches the display below to the locally computed scores.
                    isChatTurn=true;
                    if (chatTurn.getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(chatTurn.getLastTime().getTime())).startsWith("0001")){
                        if (chatTurn.getLastScore()< 60) {
                            wrongCount++;
                        }
                        realCompletedCount++;
                        finishCount++;
                        finishedAvgScore += chatTurn.getLastScore();
                        allQuizScore += chatTurn.getLastScore();
                    }
                    allQuizCount++;
                }
            }
            // Both operands are int, so the division truncates before Math.floor runs. For
            // example, 250 / 3 gives 83, and a finishCount of 0 gives 0.
            finishedAvgScore = finishCount == 0 ? 0 : (int) Math.floor(finishedAvgScore / finishCount);
            if (isChatTurn){
                //包括chatTurn的
                int quizCount=objectArrayList.size();
                // Every ChatTurn adds 1 to allQuizCount, so the divisor is at least 1 in this
                // branch.
                int allAvgScore = (int) Math.floor(allQuizScore / allQuizCount);
                // The same total is divided by finishCount here, so unanswered rows do not pull
                // this average down.
                int hasFinishedAvgScore = finishCount == 0 ? 0 : (int) Math.floor(allQuizScore / finishCount);
                // The divisor is the row count, not allQuizCount. The float division keeps the
                // fraction until the cast, so 3 finished rows out of 8 give 37.5, which becomes
                // 37.
                int completedDegree = (int) ((float) realCompletedCount / quizCount * 100);
                text_view_allAvgScore.setText(String.valueOf(allAvgScore));
                text_view_hasFinishedScore.setText(String.valueOf(hasFinishedAvgScore));
                shareUnitAvgScore = allAvgScore;
                new Thread(new ProgressRunnable(completedDegree, 0)).start();
            }else {
                //把服务器的值展示出来
                text_view_allAvgScore.setText(String.valueOf(averageScore));
                // Interactive units show and share pointValueSum. Other units show
                // practicedAverageScore and share averageScore.
                if (isInteractive){
                    text_view_hasFinishedScore.setText(String.valueOf(pointValueSum));
                    shareUnitAvgScore = pointValueSum;
                }else {
                    text_view_hasFinishedScore.setText(String.valueOf(practicedAverageScore));
                    shareUnitAvgScore = averageScore;
                }
                // Here the ring uses the server's completionDegree rather than realCompletedCount.
                new Thread(new ProgressRunnable(completionDegree, 0)).start();
            }
        } else if (isBookRead.equals("true")) {
            //看是否全部说完
            for (int i = 0; i < bookReadObjectArrayList.size(); i++) {
                // A learning item counts only when every one of its quizzes has both a speaking
                // time and a score. Otherwise it adds nothing, not even to finishCount.
                if (bookReadObjectArrayList.get(i) instanceof ScenarioLessonLearningItem) {
                    boolean isDone = true;
                    ScenarioLessonLearningItem scenarioLessonLearningItem = (ScenarioLessonLearningItem) bookReadObjectArrayList.get(i);
                    ArrayList<SpeakQuizBase> quizBases = book_read_map_data.get(scenarioLessonLearningItem);
                    //如果都做完了判断对错才有意义。
                    for (int j = 0; j < quizBases.size(); j++) {
                        //如果全部说完
                        if (quizBases.get(j).getLastSpeakingTime() == null || quizBases.get(j).getLastScore() == null) {
                            isDone = false;
                            break;
                        }
                    }
                    //如果全部说完了那么一个单元学习标记为说完了
                    if (isDone) {
                        ArrayList<SpeakQuizBase> speakQuizBases = book_read_map_data.get(scenarioLessonLearningItem);
                        int everyLearningItemAllScore = 0;
                        //是否有错误的语句.
                        boolean isWrong = false;
                        for (int m = 0; m < speakQuizBases.size(); m++) {
                            if (speakQuizBases.get(m).getLastScore() < 60) {
                                isWrong = true;
                            }
                            everyLearningItemAllScore += speakQuizBases.get(m).getLastScore();
                        }
                        // Integer mean of the item's scores. For example, 70, 85 and 40 give 195 /
                        // 3 = 65, and the 40 marks the item wrong.
                        everyLearningItemAllScore = everyLearningItemAllScore / speakQuizBases.size();
                        //有错则错误数量自增
                        if (isWrong) {
                            wrongCount++;
                        }
                        finishCount++;
                        finishedAvgScore += everyLearningItemAllScore;
                        allQuizScore += everyLearningItemAllScore;
                    }
                } else if (bookReadObjectArrayList.get(i) instanceof SpeakQuizBase) {
                    SpeakQuizBase speakQuizBase = (SpeakQuizBase) bookReadObjectArrayList.get(i);
                    // getLastScore may return null here. A quiz with a null score or a null
                    // speaking time is treated as unanswered.
                    if (speakQuizBase.getLastSpeakingTime() != null && speakQuizBase.getLastScore() != null) {
                        finishCount++;
                        if (speakQuizBase.getLastScore() < 60) {
                            wrongCount++;
                        }
                        finishedAvgScore += speakQuizBase.getLastScore();
                        allQuizScore += speakQuizBase.getLastScore();
                    }
                }
            }
            finishedAvgScore = finishCount == 0 ? 0 : (int) Math.floor(finishedAvgScore / finishCount);
            // Finished rows' total divided by all rows, so unfinished rows count as 0. For
            // example, rows scoring 90 and 70 among four rows give 160 / 4 = 40.
            allQuizScore = (int) Math.floor(allQuizScore / bookReadObjectArrayList.size());
            text_view_allAvgScore.setText(allQuizScore + "");
            text_view_hasFinishedScore.setText(finishedAvgScore + "");
            shareUnitAvgScore = allQuizScore;
            //进度条开始
            int completedDegree = (int) ((float) finishCount / bookReadObjectArrayList.size() * 100);
            // Completion is finished rows over all rows, as a whole percentage truncated by the
            // int cast.
            new Thread(new ProgressRunnable(completedDegree, 0)).start();
        }
        //如果错误个数为0
        if (wrongCount == 0) {
            // With no wrong rows the button only closes the screen. Otherwise it opens the quiz
            // screen in wrong-question mode for this unit. Every load sets a new listener, which
            // replaces the earlier one.
            overcome_the_problem_btn.setText("返回");
            overcome_the_problem_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返回上一级页面
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
            });
        } else {
            // All flags go as the strings "true" or "false", except isInteractiveWrongBook, which
            // is a boolean extra.
            overcome_the_problem_btn.setText("攻克错题");
            overcome_the_problem_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //攻克错题(错题本)
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY).withString("isStudyAdvice", "false").withBoolean("isInteractiveWrongBook", isInteractive).withString("isDue", "false").withString("isSubmit", "false").withString("lid", lid).withString("showWrong", "true").withString("isBookRead",isBookRead).withString("parentModuleName",parentModuleName).navigation();
                }
            });
        }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msgs) {

    }

    /**
     * Replies are told apart by class, and any other response type is ignored.
     */
    @Override
    public void onSuccess(Object mResponse){
        if (mResponse instanceof BookReadWordResult){
            resetData();
            BookReadWordResult bookReadWordResult= (BookReadWordResult) mResponse;
            //获得unitName和unitNativeName
            unitName=bookReadWordResult.getLesson().getName();
            unitNativeName=bookReadWordResult.getLesson().getNativeName();
            if (!TextUtils.isEmpty(unitNativeName)) {
                action_bar_title.setText(unitName + ":" + unitNativeName);
            } else {
                action_bar_title.setText(unitName);
            }
            // Each quiz gets the key lesson id, a dash and its index before grouping, so the keys
            // follow the original order. For example, lesson 42's third quiz gets "42-2".
            for (int i=0;i<bookReadWordResult.getLesson().getQuizzesList().size();i++){
                ((SpeakQuizBase) bookReadWordResult.getLesson().getQuizzesList().get(i)).setKeyString( bookReadWordResult.getLesson().getId()+"-"+String.valueOf(i));
            }
            initBookReadList(bookReadWordResult);
            //处理比分
            doUpdateScore();
        }else if (mResponse instanceof ScenarioLessonUnitInfo){
            dealScenarioLessonUnitInfo((ScenarioLessonUnitInfo) mResponse);
        }

    }

    /**
     * Used by both the interactive callback and onSuccess. doUpdateScore must come after
     * initQuizList because it reads the rows and the server fields that initQuizList fills.
     */
    private void dealScenarioLessonUnitInfo(ScenarioLessonUnitInfo scenarioLessonUnitInfo){
        resetData();
        unitName = scenarioLessonUnitInfo.getLesson().getName();
        unitNativeName = scenarioLessonUnitInfo.getLesson().getNativeName();
        if (!TextUtils.isEmpty(unitNativeName)) {
            action_bar_title.setText(unitName + ":" + unitNativeName);
        } else {
            action_bar_title.setText(unitName);
        }
        userQuizList = scenarioLessonUnitInfo.getLesson().getQuizzes();
        // Keys follow the same lesson id, dash and index pattern as the book-read path.
        for (int i = 0; i < scenarioLessonUnitInfo.getLesson().getQuizzes().size(); i++) {
            ((UserQuiz) scenarioLessonUnitInfo.getLesson().getQuizzes().get(i)).setKeyString(scenarioLessonUnitInfo.getLesson().getId() + "-" + String.valueOf(i));
        }
        initQuizList(scenarioLessonUnitInfo);
        //处理比分
        doUpdateScore();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(String msg) {
        LoggerHelper.e(TAG, msg);
    }


    //进度条
    class ProgressRunnable implements Runnable {

        /**
         * Starts at the second constructor argument, which every caller passes as 0.
         */
        private int mCurrentProgress;
        /**
         * Holds the first constructor argument, the percentage the ring should reach.
         */
        private int mTotalProgress;

        ProgressRunnable(int toProgress, int totalProgress) {
            this.mCurrentProgress = totalProgress;
            this.mTotalProgress = toProgress;
        }

        @Override
        public void run() {
            // Each pass adds the whole target, so from 0 the ring is set to the target in one
            // step. For example, with target 37, 0 becomes 37, setProgress(37) runs, the thread
            // sleeps 60 ms, and the loop ends. A target of 0 or less sets nothing.
            while (mCurrentProgress < mTotalProgress) {

                mCurrentProgress += mTotalProgress;
                tasks_view.setProgress(mCurrentProgress);
                try {
                    Thread.sleep(60);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
