/*
 * Shows the chapters of one module that still hold wrong answers, with a wrong-answer count on
 * each row, and opens the quiz screen in wrong-answer mode when a row is tapped. On every resume a
 * presenter is asked for the module's unit list, then each unit's progress is fetched one request
 * at a time: each response reaching onSuccess starts the next request, and indexOfRequest is the
 * shared cursor. When the last unit arrives, the wrong answers of every unit are counted, and only
 * units with a count above zero go into the lists and the position-keyed count map that the
 * adapter reads. isBookRead selects hearing units or book units; any other value selects a
 * combined mode, where lid holds two ids joined by "+" and the hearing chain runs before the book
 * chain. Loading and a touch blocker on the list stay on until a chain finishes.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserLesson;
import DradaTix.Service.Client.UserQuiz;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.base.BookReadModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.ListeningModuleChapterListLessonInfo;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioRootLessonInfo;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.newQuestionModule.adapter.wrongBookModule.WrongBookChapterAdapter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class WrongBookChapterActivity extends BaseActivity implements IBaseView {
    private String TAG = "WrongBookChapterActivity";
    private HearingTrainPresenter hearingTrainPresenter;
    private BookReadPresenter bookReadPresenter;
    @IdReflect("wrong_book_chapter_list_view")
    RecyclerView wrong_book_chapter_list_view;
    @IdReflect("wrong_book_has_no_unit_layout")
    RelativeLayout wrong_book_has_no_unit_layout;//为空提示布局

    /**
     * Filled from the module's unit list; moduleProgressList gets one entry per unit, in the same
     * order, so index k in both refers to the same unit.
     */
    private List<PearsonScenarioRootLessonInfo> moduleList; //模块列表数据
    private List<ScenarioLessonUnitInfo> moduleProgressList;//模块进度列表数据
    /**
     * Book counterpart of moduleList, paired by index with bookReadModuleProgressList in the same
     * way.
     */
    private List<UserLesson> bookReadModuleList; //读书模块列表数据
    private List<BookReadWordResult> bookReadModuleProgressList;//读书模块进度列表数据
    /**
     * Book rows that have at least one wrong answer; in combined mode the click handler reads it
     * at the same position as unitResContainerChildItemDetails.
     */
    private ArrayList<BookReadModuleChapterListLessonInfo> bookReadUnitResContainerChildItemDetails; //读书章节数据
    private List<ListeningModuleChapterListLessonInfo> unitResContainerChildItemDetails; //听说读写章节资源数据
    /**
     * Maps a row position to that row's wrong-answer count; in combined mode the hearing and book
     * counts for the same position are added together.
     */
    private HashMap<Integer, Integer> remainWrongNumList;//错题章节剩余错题数目集合
    WrongBookChapterAdapter wrongBookChapterAdapter;
    @Autowired
    String lid;//模块id
    @Autowired(name = "isBookRead")
    String isBookRead;//是否是书籍
    @Autowired(name = "parentModuleName")
    String parentModuleName;   //模块的名称

    /**
     * Cursor of the sequential unit requests: it is reset to 0 before a chain starts, incremented
     * once per response, and the chain ends when it reaches the size of the unit list.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0); //请求的单元index
    Handler handler = new Handler();//延时操作Handler
    /**
     * Added in onResume and removed only when a chain finishes or fails, so rows can't be tapped
     * while their lists are half rebuilt.
     */
    RecyclerView.OnItemTouchListener disabler = new com.weldarix.qianfengapp.newQuestionModule.activity.WrongBookChapterActivity.RecyclerViewDisabler(); //加载期间拦截列表的触摸事件

    @Override
    public int getContentViewId() {
        return R.layout.activity_wrong_book_chapter;
    }

    /**
     * 显示加载Loading
     */
    @Override
    public void showLoading(String tag) {
        getLoadingDialog().show();
    }

    /**
     * 隐藏Loading
     */
    @Override
    public void hideLoading(String tag) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    /**
     * Rebuilds everything on each resume, so returning from a quiz refreshes the counts; the row
     * lists are left alone here and are cleared only when a chain finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        moduleList.clear();
        bookReadModuleList.clear();
        moduleProgressList.clear();
        bookReadModuleProgressList.clear();
        remainWrongNumList.clear();
        LoggerHelper.i(TAG, "重新请求数据");
        showLoading(TAG);
        wrong_book_chapter_list_view.addOnItemTouchListener(disabler);
        // isBookRead picks the mode: "false" starts a hearing chain, "true" starts a book chain,
        // and any other value starts the combined mode.
        if (isBookRead.equals("false")) {
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO", lid});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
        } else if (isBookRead.equals("true")) {
            bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"GET_SPECIFIC_CLASS_BOOK_READ_INFO", lid});
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
        } else {
            // Combined mode: for lid "a+b" the hearing chain runs on "a", and when it finishes the
            // book chain runs on "b".
            hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO", lid.split("\\+")[0]});
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
        }
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
        // Must run before the action bar is set up, because it fills parentModuleName; initData
        // and onResume also read isBookRead and lid, which are set only here.
        ARouter.getInstance().inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, parentModuleName, false, null);
    }

    @Override
    public void initData() {
        // The lists are created once and the adapter keeps these same instances, so later code
        // only clears and refills them and never replaces them.
        moduleList = new ArrayList<>();
        moduleProgressList = new ArrayList<>();
        bookReadModuleList = new ArrayList<>();
        bookReadModuleProgressList = new ArrayList<>();
        unitResContainerChildItemDetails = new ArrayList<>();
        bookReadUnitResContainerChildItemDetails = new ArrayList<>();
        remainWrongNumList = new HashMap<>();
        // Every mode passes both row lists and the count map to the adapter; only the click
        // handler differs.
        if (isBookRead.equals("false")) {
            wrongBookChapterAdapter = new WrongBookChapterAdapter(this, isBookRead, unitResContainerChildItemDetails, bookReadUnitResContainerChildItemDetails, remainWrongNumList);
            wrongBookChapterAdapter.setOnItemClickListener(new WrongBookChapterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the quiz screen in wrong-answer mode for the tapped hearing unit's id.
                    String mlid = unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getId();
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("lid", mlid)
                            .withString("showWrong", "true")
                            .withString("isStudyAdvice", "false")
                            .withString("isDue", "false")
                            .withString("isSubmit", "false")
                            .withString("isBookRead", isBookRead)
                            .withString("parentModuleName", parentModuleName)
                            .navigation();
                }
            });
        } else if (isBookRead.equals("true")) {
            wrongBookChapterAdapter = new WrongBookChapterAdapter(this, isBookRead, unitResContainerChildItemDetails, bookReadUnitResContainerChildItemDetails, remainWrongNumList);
            wrongBookChapterAdapter.setOnItemClickListener(new WrongBookChapterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the quiz screen in wrong-answer mode for the tapped book unit's id.
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("lid", bookReadUnitResContainerChildItemDetails.get(position).getUserLesson().getLessonInfo().getId())
                            .withString("isStudyAdvice", "false")
                            .withString("isDue", "false")
                            .withString("isSubmit", "false")
                            .withString("showWrong", "true")
                            .withString("isBookRead", isBookRead)
                            .withString("parentModuleName", parentModuleName)
                            .navigation();
                }
            });
        } else {
            wrongBookChapterAdapter = new WrongBookChapterAdapter(this, isBookRead, unitResContainerChildItemDetails, bookReadUnitResContainerChildItemDetails, remainWrongNumList);
            wrongBookChapterAdapter.setOnItemClickListener(new WrongBookChapterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Combined mode reads both row lists at the tapped position and joins the two
                    // ids with "+", giving the same form as this screen's own lid.
                    String mlid = unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getId();
                    String bookId = bookReadUnitResContainerChildItemDetails.get(position).getUserLesson().getLessonInfo().getId();
                    String mmlid = mlid + "+" + bookId;
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY)
                            .withString("lid", mmlid)
                            .withString("isStudyAdvice", "false")
                            .withString("isDue", "false")
                            .withString("isSubmit", "false")
                            .withString("showWrong", "true")
                            .withString("isBookRead", isBookRead)
                            .withString("parentModuleName", parentModuleName)
                            .navigation();
                }
            });
        }
        // The adapter draws from lists that are still empty here; they are filled and
        // notifyDataSetChanged is called when a chain finishes.
        wrong_book_chapter_list_view.setAdapter(wrongBookChapterAdapter);
        wrong_book_chapter_list_view.setLayoutManager(new LinearLayoutManager(this));
        wrong_book_chapter_list_view.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Requests the progress of the j-th book unit; the response comes back to onSuccess as a
     * BookReadWordResult.
     */
    private void requestBookReadUnit(int j) {
        bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"GET_SPECIFIC_UNIT_BOOK_READ_INFO", bookReadModuleList.get(j).getLessonInfo().getId()});
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
    }

    /**
     * Requests the progress of the i-th hearing unit; the response comes back to onSuccess as a
     * ScenarioLessonUnitInfo.
     */
    private void requestUnit(int i) {
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), new String[]{"GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO", moduleList.get(i).getPearsonScenarioRootLessonInfo().getId()});
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Dispatches on the runtime type of the result; each type is one step of either the hearing
     * chain or the book chain.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof PearsonScenarioLessonsResult) {
            PearsonScenarioLessonsResult rootLessonInfo = (PearsonScenarioLessonsResult) result;
            LoggerHelper.e(TAG,rootLessonInfo.toString());
            moduleList.clear();
            // A root lesson with no sub-lessons becomes the only unit; otherwise each sub-lesson
            // is a unit.
            if (rootLessonInfo.getRootLessonInfo().getSubLessons().isEmpty()) {
                moduleList.add(rootLessonInfo.getRootLessonInfo());
            } else {
                moduleList.addAll(rootLessonInfo.getRootLessonInfo().getSubLessons());
            }

            // Starts the hearing chain with unit 0 and clears progress left over from an earlier
            // run.
            indexOfRequest.getAndSet(0);
            moduleProgressList.clear();
            requestUnit(indexOfRequest.get());
        } else if (result instanceof ScenarioLessonUnitInfo) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) result;
            // Progress is appended in response order, which matches moduleList order because only
            // one request is pending at a time.
            moduleProgressList.add(scenarioLessonUnitInfo);
            indexOfRequest.incrementAndGet();
            // Example with three units: the responses move the cursor to 1 and 2, each starting
            // the next request, and the third moves it to 3, which equals the size, so counting
            // begins.
            if (indexOfRequest.get() < moduleList.size()) {
                //递归请求
                requestUnit(indexOfRequest.get());
            } else {
                //当请求的单元和资源容器的index相等的时候，说明已经获取了他们对应的数据了，那么数据应该达到最后他们的合并
                indexOfRequest.set(0);
                wrong_book_chapter_list_view.scheduleLayoutAnimation();
                unitResContainerChildItemDetails.clear();
                //设置和处理错题信息
                for (int k = 0; k < moduleList.size(); k++) {
                    ScenarioLessonUnitInfo scenarioLessonUnitInfo1 = moduleProgressList.get(k);
                    ArrayList<UserQuiz> quizzes = scenarioLessonUnitInfo1.getLesson().getQuizzes();
                    List<ChatTurn> chatTurn = scenarioLessonUnitInfo1.getLesson().getChatTurn();
                    List<ScenarioLessonLearningItem> learningItems = scenarioLessonUnitInfo1.getLesson().getLearningItems();
                    //每一个索引的多道题目
                    HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> lessonLearningItemListMap = new HashMap<>();
                    int remainWrongNumOfQue = 0;//该章节的剩余错题数
                    if(quizzes.size()!=0){
                        for (UserQuiz userQuizTemp : quizzes) {
                            if (userQuizTemp.getQuizType() == 7 || userQuizTemp.getQuizType() == 14 || userQuizTemp.getQuizType() == 15 || userQuizTemp.getQuizType() == 12 || userQuizTemp.getQuizType() == 32) {
                                // getLearningItemIndex selects the learning item in this unit's
                                // own learningItems list.
                                ScenarioLessonLearningItem scenarioLessonLearningItem = learningItems.get(userQuizTemp.getLearningItemIndex());
                                ArrayList<UserQuiz> userQuizs;
                                if (!lessonLearningItemListMap.containsKey(scenarioLessonLearningItem)) {
                                    userQuizs = new ArrayList();
                                } else {
                                    userQuizs = lessonLearningItemListMap.get(scenarioLessonLearningItem);
                                }
                                userQuizs.add(userQuizTemp);
                                lessonLearningItemListMap.put(scenarioLessonLearningItem, userQuizs);
                            } else {
                                // Quizzes of any other type count one each: the last score is
                                // below 60, and a last time exists whose formatted date does not
                                // start with "0001".
                                if (userQuizTemp.getLastScore() != null && userQuizTemp.getLastScore() < 60 && userQuizTemp.getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(userQuizTemp.getLastTime().getTime())).startsWith("0001")) {
                                    remainWrongNumOfQue++;
                                }
                            }
                        }
                        // Walks the learning items in order and adds at most one per item,
                        // following the rule for the type of the item's first grouped quiz.
                        loop:
                        for (int j = 0; j < learningItems.size(); j++) {
                            ScenarioLessonLearningItem scenarioLessonLearningItem = learningItems.get(j);
                            ArrayList<UserQuiz> quizArrayList = lessonLearningItemListMap.get(scenarioLessonLearningItem);
                            // An item without grouped quizzes has no entry and adds nothing.
                            if (quizArrayList == null) {
                                continue;
                            }
                            //根据题目类型进行判断
                            if (quizArrayList.get(0).getQuizType() == 7) {
                                //如果存在一题得0分，那么算作错题
                                boolean isWrong = false;
                                checkScore:
                                for (int i = 0; i < quizArrayList.size(); i++) {
                                    // A quiz counts as done only when its last time exists and its
                                    // formatted date does not start with "0001".
                                    boolean isDone = (quizArrayList.get(i).getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(quizArrayList.get(i).getLastTime().getTime())).startsWith("0001"));
                                    if (isDone) {
                                        if (quizArrayList.get(i).getLastScore() == 0) {
                                            isWrong = true;
                                            break checkScore;
                                        }
                                    }
                                }
                                if (isWrong) {
                                    remainWrongNumOfQue++;
                                }
                            } else if (quizArrayList.get(0).getQuizType() == 14 || quizArrayList.get(0).getQuizType() == 15 || quizArrayList.get(0).getQuizType() == 12 || quizArrayList.get(0).getQuizType() == 32) {
                                //如果所有的听说都练习了，有个得分低于60就算作错题
                                boolean isDone = true;
                                boolean isWrong = false;
                                checkScore:
                                for (int i = 0; i < quizArrayList.size(); i++) {
                                    isDone = (quizArrayList.get(i).getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(quizArrayList.get(i).getLastTime().getTime())).startsWith("0001"));
                                    if (isDone) {
                                        if (quizArrayList.get(i).getLastScore() < 60) {
                                            isWrong = true;
                                        }
                                    } else {
                                        // The first undone quiz ends the check and leaves isDone
                                        // false, so the item is not counted even if an earlier
                                        // quiz scored below 60.
                                        break;
                                    }
                                }
                                if (isDone && isWrong) {
                                    remainWrongNumOfQue++;
                                }
                            }
                        }
                    }
                    //所有的口语题类型处理
                    for (ChatTurn chatTurnTemp:chatTurn){
                        if (chatTurnTemp.getLastScore() < 60 && chatTurnTemp.getLastTime() != null&&!TimeUtils.timestampToDateString(String.valueOf(chatTurnTemp.getLastTime().getTime())).startsWith("0001")){
                            remainWrongNumOfQue++;
                        }
                    }
                    // Units without wrong answers get no row, so row positions differ from unit
                    // indexes.
                    if (remainWrongNumOfQue != 0) {
                        ListeningModuleChapterListLessonInfo detail = new ListeningModuleChapterListLessonInfo();
                        detail.setPearsonScenarioRootLessonInfo(moduleList.get(k));
                        detail.setScenarioLessonUnitInfo(moduleProgressList.get(k));
                        unitResContainerChildItemDetails.add(detail);
                        // Keyed by the row's position, which the adapter reads it by.
                        remainWrongNumList.put(unitResContainerChildItemDetails.size() - 1,remainWrongNumOfQue);
                    }
                }
                // A single-mode lid has no "+" and finishes here; a combined lid goes on to the
                // book chain, which shows the merged result.
                if (!lid.contains("+")) {
                    if (unitResContainerChildItemDetails.size() == 0) {
                        wrong_book_chapter_list_view.setVisibility(View.GONE);
                        wrong_book_has_no_unit_layout.setVisibility(View.VISIBLE);
                    } else {
                        wrong_book_chapter_list_view.setVisibility(View.VISIBLE);
                        wrong_book_has_no_unit_layout.setVisibility(View.GONE);
                    }
                    wrongBookChapterAdapter.notifyDataSetChanged();
                } else {
                    bookReadPresenter = new BookReadPresenter(getDisposables(), new String[]{"GET_SPECIFIC_CLASS_BOOK_READ_INFO", lid.split("\\+")[1]});
                    bookReadPresenter.attachView(this);
                    bookReadPresenter.transferData();
                    // Loading and the touch blocker stay until the book chain ends.
                    return;
                }
                // The animation is scheduled after notifyDataSetChanged so that it plays on the
                // rebuilt rows.
                wrong_book_chapter_list_view.scheduleLayoutAnimation();
                hideLoading(TAG);
                // The touch blocker is removed 200 ms after loading hides, which leaves time for
                // the new rows to appear before they can be tapped.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wrong_book_chapter_list_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
        // A separate if rather than else-if; the result types differ, so only one branch runs for
        // any result.
        if (result instanceof ListLessonsResult) {
            LoggerHelper.i(TAG,"ListLessonsResult = ");
            bookReadModuleList.clear();
            ListLessonsResult rootLessonInfo = (ListLessonsResult) result;
            LoggerHelper.i(TAG,rootLessonInfo.toString());
            // Each sub-lesson of the book module is one book unit.
            bookReadModuleList.addAll(rootLessonInfo.getSubLessons());
            indexOfRequest.getAndSet(0);
            bookReadModuleProgressList.clear();
            // With no book units there is nothing to request, so the chain ends at once; in
            // combined mode the hearing rows built just before still decide whether the list or
            // the empty layout shows.
            if (bookReadModuleList.isEmpty()) {
                bookReadUnitResContainerChildItemDetails.clear();
                boolean noChapter = unitResContainerChildItemDetails.isEmpty();
                wrong_book_chapter_list_view.setVisibility(noChapter ? View.GONE : View.VISIBLE);
                wrong_book_has_no_unit_layout.setVisibility(noChapter ? View.VISIBLE : View.GONE);
                wrongBookChapterAdapter.notifyDataSetChanged();
                hideLoading(TAG);
                wrong_book_chapter_list_view.removeOnItemTouchListener(disabler);
            } else {
                requestBookReadUnit(indexOfRequest.get());
            }
        } else if (result instanceof BookReadWordResult) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            BookReadWordResult bookReadWordResult = (BookReadWordResult) result;
            // Appended in response order, which matches bookReadModuleList because only one
            // request is pending at a time.
            bookReadModuleProgressList.add(bookReadWordResult);
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < bookReadModuleList.size()) {
                //递归请求
                requestBookReadUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
                hideLoading("");
                wrong_book_chapter_list_view.scheduleLayoutAnimation();
                bookReadUnitResContainerChildItemDetails.clear();
                //设置和处理错题信息
                for (int i = 0; i < bookReadModuleList.size(); i++) {
                    BookReadWordResult bookReadWordResult1 = bookReadModuleProgressList.get(i);
                    List<SpeakQuizBase> quizzesList = bookReadWordResult1.getLesson().getQuizzesList();
                    List<ScenarioLessonLearningItem> scenarioLessonLearningItemList = bookReadWordResult1.getLesson().getScenarioLessonLearningItemList();
                    // Quizzes of types 12, 32, 14 and 15 count once per learning item index.
                    // Example: two quizzes on item 3, both below 60, add one.
                    List<Integer> recordedItem = new ArrayList<>();  //存储已经统计过分数的lessonLearningItem索引
                    int remainWrongNumOfQue = 0;
                    for (SpeakQuizBase speakQuizBase : quizzesList) {
                        if(speakQuizBase.getQuizType()==12||speakQuizBase.getQuizType()==32||speakQuizBase.getQuizType()==14||speakQuizBase.getQuizType()==15){
                            // This rule needs only a non-null last speaking time, with no
                            // date-prefix check.
                            if(speakQuizBase.getLastSpeakingTime()!=null&&speakQuizBase.getLastScore()!=null&&speakQuizBase.getLastScore()<60){
                                int lessonLearningItemIndexTemp = speakQuizBase.getLearningItemIndex();
                                if(!recordedItem.contains(lessonLearningItemIndexTemp)){
                                    recordedItem.add(lessonLearningItemIndexTemp);
                                    remainWrongNumOfQue++;
                                }
                            }
                        }else {
                            // Quizzes of any other type count one each when the last score is
                            // below 60 and a last speaking time exists.
                            if(speakQuizBase.getLastScore() != null&&speakQuizBase.getLastScore()<60&&speakQuizBase.getLastSpeakingTime()!=null){
                                remainWrongNumOfQue++;//该章节下该题目仍然的错题数+1
                            }
                        }
                    }
                    if (remainWrongNumOfQue != 0) {
                        // Keyed by the row's position, which the adapter reads it by. In combined
                        // mode this key may already hold a hearing count for the same row
                        // position. The two counts are then summed.
                        int row = bookReadUnitResContainerChildItemDetails.size();
                        if (remainWrongNumList.containsKey(row)) {
                            remainWrongNumList.put(row,remainWrongNumList.get(row)+remainWrongNumOfQue);
                        } else {
                            remainWrongNumList.put(row, remainWrongNumOfQue);
                        }
                        BookReadModuleChapterListLessonInfo detail = new BookReadModuleChapterListLessonInfo();
                        detail.setUserLesson(bookReadModuleList.get(i));
                        detail.setBookReadWordResult(bookReadModuleProgressList.get(i));
                        // Appending after the count is stored keeps row, the size before this add,
                        // equal to the new row's position.
                        bookReadUnitResContainerChildItemDetails.add(detail);
                    }
                }
                if (!lid.contains("+")) {
                    if (bookReadUnitResContainerChildItemDetails.size() == 0) {
                        wrong_book_chapter_list_view.setVisibility(View.GONE);
                        wrong_book_has_no_unit_layout.setVisibility(View.VISIBLE);
                    } else {
                        wrong_book_chapter_list_view.setVisibility(View.VISIBLE);
                        wrong_book_has_no_unit_layout.setVisibility(View.GONE);
                    }
                } else {
                    // Combined mode shows the list if either chain produced a row.
                    if (bookReadUnitResContainerChildItemDetails.size() + unitResContainerChildItemDetails.size() == 0) {
                        wrong_book_chapter_list_view.setVisibility(View.GONE);
                        wrong_book_has_no_unit_layout.setVisibility(View.VISIBLE);
                    } else {
                        wrong_book_chapter_list_view.setVisibility(View.VISIBLE);
                        wrong_book_has_no_unit_layout.setVisibility(View.GONE);
                    }
                }
                // Called after both the count map and the row list are final, so the adapter reads
                // consistent data.
                wrongBookChapterAdapter.notifyDataSetChanged();
                wrong_book_chapter_list_view.scheduleLayoutAnimation();
                hideLoading(TAG);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wrong_book_chapter_list_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onFailed(String result) {
        // The rows shown keep their chapters, so they can be tapped again.
        wrong_book_chapter_list_view.removeOnItemTouchListener(disabler);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }

    /**
     * Intercepting every touch while doing nothing in onTouchEvent swallows taps and scrolls on
     * the list for as long as this listener is attached.
     */
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

}
