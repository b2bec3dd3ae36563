/*
 * Shows the units of one book that contain wrongly answered listening questions, and opens a
 * wrong-question screen for a tapped unit. On every resume and every pull-to-refresh it sends a
 * class-level request for the book, then requests each unit's info one at a time, using
 * indexOfRequest as the cursor so that childAllRes fills in the same order as unitRes. When the
 * last unit response arrives, onSuccess keeps only units with at least one wrong learning item and
 * refreshes the adapter. While requests run, a loading dialog is shown and the list swallows
 * touches.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.adapter.LongConversationListeningModuleWrongChapterActivityAdapter;
import com.example.listeningpracticemodule.entities.ListeningModuleChapterListLessonInfo;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioLessonsResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioRootLessonInfo;
import com.example.listeningpracticemodule.entities.ScenarioLessonLearningItem;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.mvp.presenter.HearingTrainPresenter;
import com.example.listeningpracticemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长对话与短文理解，错题章节列表
 */
public class CourseWrongChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "LongListeningConversationCourseWrongChapterActivity";
    /**
     * Units of the book from the class-level response; once every unit request has finished, index
     * i here matches index i in childAllRes.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes;
    /**
     * Rows shown by the adapter, holding only units with wrong items; the adapter is built on this
     * same list object, so it is cleared and refilled in place, never reassigned.
     */
    private List<ListeningModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    /**
     * Unit responses appended in arrival order; each unit request is sent only after the previous
     * response, so position i belongs to unitRes.get(i).
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();
    @IdReflect("course_list_recycler_view")
    RecyclerView course_list_recycler_view;
    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;
    private boolean isFirstRequest = true;
    private HearingTrainPresenter hearingTrainPresenter;
    @IdReflect("empty_container")
    RelativeLayout empty_container;
    Handler handler = new Handler();
    /**
     * Added while data loads so rows cannot be tapped while the lists are being cleared and
     * rebuilt.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    private LongConversationListeningModuleWrongChapterActivityAdapter longConversationListeningModuleWrongChapterActivityAdapter;
    /**
     * Index into unitRes of the unit request in flight; reset to 0 when a class response arrives
     * and again when the last unit is done.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * Filled from the "lid" intent extra by ARouter.getInstance().inject(this) in initData, and
     * sent as book_id in every class-level request.
     */
    @Autowired(name = "lid")
    String book_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this,"错题本-长对话与短文理解",false,null);
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_long_listening_conversation_course_wrong_chapter;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Must happen before any class-level request, since those read book_id.
        ARouter.getInstance().inject(this);
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        course_list_recycler_view.setNestedScrollingEnabled(false);
        isFirstRequest = true;
        unitRes = new ArrayList();
        longConversationListeningModuleWrongChapterActivityAdapter = new LongConversationListeningModuleWrongChapterActivityAdapter(this, (ArrayList) unitResContainerChildItemDetails);
        longConversationListeningModuleWrongChapterActivityAdapter.setOnItemClickListener(new LongConversationListeningModuleWrongChapterActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int subPosition) {
                Bundle bundle = new Bundle();
                // Holds every unit from the class response, not only the filtered rows.
                bundle.putParcelableArrayList("AllUserLesson", (ArrayList) unitRes);

                // subPosition comes from the adapter; 0 opens the empty screen titled with the
                // unit's name, and any other value opens the wrong-question detail screen.
                if (subPosition == 0) {
                    ARouter.getInstance()
                            .build(StaticARouterPath.LISTENING_MODULE_WRONG_EMPTY_ACTIVITY)
                            .withString("title", unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getName())
                            .navigation();
                } else {

                    // position indexes the filtered row list, so curUnitPosition below is a row
                    // index, not an index into unitRes.
                    PearsonScenarioCourseUnitResult pearsonScenarioRootLessonInfo = unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo();
                    // The finish count is reset to "0" before the unit is parcelled to the detail
                    // screen.
                    pearsonScenarioRootLessonInfo.setUserFinishCount("0");
                    ARouter.getInstance()
                            .build(StaticARouterPath.LISTENING_MODULE_LONG_COURSE_CHAPTER_WRONG_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", pearsonScenarioRootLessonInfo)
                            .withInt("curUnitPosition", position)
                            .withString("showWrong", "true")
                            .withBundle("bundle", bundle)
                            .navigation();
                }

            }
        });
        course_list_recycler_view.setAdapter(longConversationListeningModuleWrongChapterActivityAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        course_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same request sequence as onResume; the class response refills unitRes and
                // restarts the per-unit chain.
                unitRes.clear();
                showLoading("");
                course_list_recycler_view.addOnItemTouchListener(disabler);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("request_type", "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO");
                    jsonObject.put("book_id", book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A new presenter with its own JSON body is made for every request, and this
                // activity is attached as its view so results come back through onSuccess and
                // onFailed.
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
                hearingTrainPresenter.attachView(CourseWrongChapterActivity.this);
                hearingTrainPresenter.transferData();
            }
        });
    }

    /**
     * Swallows every touch on the list while attached, because onInterceptTouchEvent always
     * returns true and onTouchEvent does nothing.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so the list is reloaded after a wrong-question
        // screen closes.
        unitRes.clear();
        LoggerHelper.i(TAG, "重新请求数据");
        showLoading(TAG);
        course_list_recycler_view.addOnItemTouchListener(disabler);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO");
            jsonObject.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(CourseWrongChapterActivity.this);
        hearingTrainPresenter.transferData();
    }

    @Override
    public void showLoading(String extraInfo) {
        // extraInfo is ignored; only the dialog from getLoadingDialog is shown.
        getLoadingDialog().show();

    }

    @Override
    public void hideLoading(String extraInfo) {
        // Dismisses only when a dialog object exists.
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }


    /**
     * Sends the unit-level request for unitRes.get(j), using that unit's id as book_id; its
     * ScenarioLessonUnitInfo result lands in onSuccess, which then requests the next index.
     */
    private void requestUnit(int j) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO");
            jsonObject.put("book_id", unitRes.get(j).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(CourseWrongChapterActivity.this);
        hearingTrainPresenter.transferData();
    }

    @Override
    public void onSuccess(Object o) {
        // Class-level result: replaces the unit list and starts the per-unit chain at index 0.
        if (o instanceof PearsonScenarioLessonsResult) {
            PearsonScenarioLessonsResult unitResData = (PearsonScenarioLessonsResult) o;
            LoggerHelper.e(TAG, unitResData.toString());
            unitRes.clear();
            unitRes.addAll(unitResData.getRootLessonInfo().getSubLessons());
            indexOfRequest.getAndSet(0);

            childAllRes.clear();
            // With no units there is nothing to request, so the empty view is shown and loading,
            // refresh and touch blocking all end here.
            if (unitRes.isEmpty()) {
                hideLoading("");
                unitResContainerChildItemDetails.clear();
                longConversationListeningModuleWrongChapterActivityAdapter.notifyDataSetChanged();
                course_list_recycler_view.setVisibility(View.GONE);
                empty_container.setVisibility(View.VISIBLE);
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                course_list_recycler_view.removeOnItemTouchListener(disabler);
            } else {
                // Only the first unit is requested here; the rest follow one by one from the unit
                // branch below.
                requestUnit(indexOfRequest.get());
            }

        } else if (o instanceof com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo) {

            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo unitInfo = (ScenarioLessonUnitInfo) o;
            // Appended rather than stored by index, so order relies on requests being sent one at
            // a time.
            childAllRes.add(unitInfo);
            indexOfRequest.incrementAndGet();
            // E.g. with 3 units: after the first response the index is 1 and unit 1 is requested;
            // after the third it is 3, so the row list is built.
            if (indexOfRequest.get() < unitRes.size()) {
                requestUnit(indexOfRequest.get());

            } else {

                indexOfRequest.set(0);
                hideLoading("");
                course_list_recycler_view.scheduleLayoutAnimation();
                // Rows are rebuilt from scratch; a unit is listed only if at least one of its
                // learning items counts as wrong.
                unitResContainerChildItemDetails.clear();

                for (int i = 0; i < unitRes.size(); i++) {
                    //这里取出所有的问题 即是列表
                    HashMap<ScenarioLessonLearningItem, ArrayList<UserQuiz>> scenarioLessonLearningItemArrayListHashMap = new HashMap<>();
                    ArrayList<ScenarioLessonLearningItem> learningItems = (ArrayList) childAllRes.get(i).getLesson().getLearningItems();
                    ArrayList<UserQuiz> quizzes = childAllRes.get(i).getLesson().getQuizzes();


                    // Groups quizzes by position, three per learning item: k / 3 maps quizzes 0-2
                    // to item 0 and 3-5 to item 1, so quiz 7 goes to item 2.
                    for (int k = 0; k < quizzes.size(); k++) {
                        UserQuiz userQuiz = quizzes.get(k);
                        int index = k / 3;
                        LoggerHelper.e(TAG, index + "");
                        ScenarioLessonLearningItem scenarioLessonLearningItem = learningItems.get(index);
                        ArrayList<UserQuiz> userQuizzes = new ArrayList<>();
                        // Reuses the list already stored for this item so its quizzes accumulate
                        // instead of replacing each other.
                        if (scenarioLessonLearningItemArrayListHashMap.containsKey(scenarioLessonLearningItem)) {
                            userQuizzes = scenarioLessonLearningItemArrayListHashMap.get(scenarioLessonLearningItem);
                        }
                        userQuizzes.add(userQuiz);
                        scenarioLessonLearningItemArrayListHashMap.put(scenarioLessonLearningItem, userQuizzes);
                    }

                    int wrongNum = 0;
                    for (int k = 0; k < learningItems.size(); k++) {
                        // An item with no quizzes has no entry here and is not counted.
                        ArrayList<UserQuiz> userQuizzes = scenarioLessonLearningItemArrayListHashMap.get(learningItems.get(k));

                        // An item counts as wrong only when every quiz has been answered, keeping
                        // allRight true, and at least one has a last score of 0.
                        boolean allRight = true;
                        boolean isWrong = false;
                        for (int j = 0; userQuizzes != null && j < userQuizzes.size(); j++) {
                            // A null last time, or one whose formatted date starts with "0001",
                            // marks the quiz as unanswered, which rules the whole item out.
                            if ((userQuizzes.get(j).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizzes.get(j).getLastTime().getTime())).startsWith("0001"))) {
                                allRight = false;
                                break;
                            } else {
                                if (userQuizzes.get(j).getLastScore() == 0) {
                                    isWrong = true;
                                }
                            }
                        }

                        // E.g. three answered quizzes scoring 1, 0, 1 add one wrong item; if any
                        // of them is unanswered, the item is not counted even with a 0 elsewhere.
                        if (allRight && isWrong) {
                            wrongNum += 1;
                        }

                    }


                    // A unit is kept when wrongNum is at least 1, paired with its own unit
                    // response.
                    if (wrongNum != 0) {

                        ListeningModuleChapterListLessonInfo listeningModuleChapterListLessonInfo = new ListeningModuleChapterListLessonInfo();
                        listeningModuleChapterListLessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                        listeningModuleChapterListLessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));
                        unitResContainerChildItemDetails.add(listeningModuleChapterListLessonInfo);

                    }

                }

                longConversationListeningModuleWrongChapterActivityAdapter.notifyDataSetChanged();
                // Shows the empty view when no unit has a wrong item, else the list.
                if (unitResContainerChildItemDetails.size() == 0) {
                    course_list_recycler_view.setVisibility(View.GONE);
                    empty_container.setVisibility(View.VISIBLE);
                } else {
                    course_list_recycler_view.setVisibility(View.VISIBLE);
                    empty_container.setVisibility(View.GONE);
                }

                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }

                // Touch blocking is removed after a 200 ms delay instead of at once, so taps stay
                // blocked just after the new rows appear.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }


    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // Ends loading, refresh and touch blocking so the screen stays usable after a failed
        // request.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        course_list_recycler_view.removeOnItemTouchListener(disabler);
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void showToast(String message) {

    }
}
