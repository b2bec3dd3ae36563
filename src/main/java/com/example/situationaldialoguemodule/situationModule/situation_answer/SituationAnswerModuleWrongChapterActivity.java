/*
 * Lists the units of one book (book_id) that hold at least one finished chat turn scored below 60,
 * and opens a detail screen for the tapped unit. On every resume or pull-to-refresh it clears the
 * list, blocks list touches and asks the presenter for the book's units. onSuccess then requests
 * each unit's details one at a time, using indexOfRequest as a cursor and appending each reply to
 * childAllRes. After the last reply it filters the units into the adapter's list, switches between
 * the list and the empty view, ends any refresh and releases touches. onResume relies on the
 * adapter, views and book_id that initViews and initData set up.
 */
package com.example.situationaldialoguemodule.situationModule.situation_answer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.adapter.situation_dialogue.SituationDialogueWrongChapterAdapter;
import com.example.situationaldialoguemodule.entities.ChatTurn;
import com.example.situationaldialoguemodule.entities.PearsonScenarioLessonsResult;
import com.example.situationaldialoguemodule.entities.PearsonScenarioRootLessonInfo;
import com.example.situationaldialoguemodule.entities.ScenarioLessonUnitInfo;
import com.example.situationaldialoguemodule.entities.SituationModuleChapterListLessonInfo;
import com.example.situationaldialoguemodule.mvp.baseInterface.IBaseView;
import com.example.situationaldialoguemodule.mvp.presenter.SituationDialoguePresenter;
import com.example.situationaldialoguemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SituationAnswerModuleWrongChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "SituationDialogueModuleWrongChapterActivity";
    /**
     * These views are filled in initViews by ReflectIdAndView.inject, keyed by the IdReflect
     * value; they are null until then.
     */
    @IdReflect(value = "swipe_refresh")
    SmartRefreshLayout swipe_refresh;
    @IdReflect(value = "course_list_recycler_view")
    RecyclerView course_list_recycler_view;
    @IdReflect(value = "empty_container")
    RelativeLayout empty_container;

    /**
     * Replaced on every request, so it only ever refers to the presenter of the latest request.
     */
    private SituationDialoguePresenter situationDialoguePresenter;

    // 用户有的所有班级的所有Lesson
    private List<PearsonScenarioRootLessonInfo> unitRes = new ArrayList<PearsonScenarioRootLessonInfo>();
    /**
     * Per-unit detail replies, appended in request order so that index i lines up with unit i of
     * unitRes.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<ScenarioLessonUnitInfo>();

    /**
     * The adapter's backing list: after initData hands it to the adapter it is only cleared and
     * refilled in place, since reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<SituationModuleChapterListLessonInfo> unitResContainerChildItemDetails =
            new ArrayList<SituationModuleChapterListLessonInfo>();

    // 适配器
    private SituationDialogueWrongChapterAdapter situationDialogueWrongChapterAdapter;

    /**
     * A single shared instance, so removing it before each add keeps it registered at most once.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    /**
     * Bound to the looper of the thread that creates the activity; used to release list touches
     * after a delay.
     */
    Handler handler = new Handler();

    /**
     * Filled from the "lid" extra by the ARouter injection in initData and sent as book_id in the
     * first request.
     */
    String book_id;          //对应于不同Level下的每个lesson的book_id

    /**
     * Index into unitRes of the unit whose details are being requested; reset to 0 at the start
     * and end of each chain.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @Override
    public int getContentViewId() {
        return R.layout.activity_situation_dialogue_module_wrong_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(SituationAnswerModuleWrongChapterActivity.this,
                "情景回答", false, null);
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(SituationAnswerModuleWrongChapterActivity.this);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {
        // Must run before book_id is logged or used in a request, because this call is what fills
        // it.
        ARouter.getInstance().inject(SituationAnswerModuleWrongChapterActivity.this);
        LoggerHelper.e(TAG, book_id);

        // Set before the adapter is built so that the adapter and this activity share one list
        // instance.
        unitResContainerChildItemDetails = new ArrayList<SituationModuleChapterListLessonInfo>();

        // 实例化适配器
        situationDialogueWrongChapterAdapter =
                new SituationDialogueWrongChapterAdapter(SituationAnswerModuleWrongChapterActivity.this, unitResContainerChildItemDetails);
        situationDialogueWrongChapterAdapter.setOnItemClickListener(new SituationDialogueWrongChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int status) {
                // position indexes the filtered list, not unitRes; status 0 opens the empty-unit
                // screen titled with the unit's name, and any other status opens the detail
                // screen.
                if (status == 0) {
                    // 空Unit单独处理
                    ARouter.getInstance()
                            .build(StaticARouterPath.LISTENING_MODULE_WRONG_EMPTY_ACTIVITY)
                            .withString("title",
                                    unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getName())
                            .navigation();
                } else {
                    // Carries every unit in unitRes, not only the filtered ones; the cast holds
                    // because unitRes is an ArrayList instance.
                    Bundle userUnitBundle = new Bundle();
                    // 添加所有Unit
                    userUnitBundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                    // curUnitPosition is the unit object's index in the unfiltered unitRes, so
                    // filtered row 0 can map to unit 2 when units 0 and 1 have no wrong turns.
                    ARouter.getInstance()
                            .build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_WRONG_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo())
                            .withInt("curUnitPosition", unitRes.indexOf(unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo()))
                            .withString("showWrong", "false")
                            .withBundle("bundle", userUnitBundle)
                            .navigation();
                }
            }
        });

        // 关联适配器
        course_list_recycler_view.setAdapter(situationDialogueWrongChapterAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(SituationAnswerModuleWrongChapterActivity.this));
        // This layout animation is replayed by scheduleLayoutAnimation once the filtered list is
        // ready.
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(SituationAnswerModuleWrongChapterActivity.this,
                R.anim.fall_down_layout));

        course_list_recycler_view.setNestedScrollingEnabled(false);

        // 下拉刷新
        swipe_refresh.setRefreshHeader(new ClassicsHeader(SituationAnswerModuleWrongChapterActivity.this));
        // Runs the same reset-and-request sequence as onResume, starting a fresh chain from the
        // book-level request.
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 每次下拉刷新前清空原数据
                getDisposables().clear();
                unitResContainerChildItemDetails.clear();
                situationDialogueWrongChapterAdapter.notifyDataSetChanged();
                //Disable触屏事件
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                // Touches stay blocked until the chain ends in onSuccess or onFailed.
                course_list_recycler_view.addOnItemTouchListener(disabler);
                JSONObject lessonDataJson = new JSONObject();
                // The keys are non-null literals, so the catch is not expected to run; a null
                // book_id leaves the key absent instead of throwing.
                try {
                    lessonDataJson.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
                    lessonDataJson.put("book_id", book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // 先请求拿出所有的Unit
                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), lessonDataJson);
                situationDialoguePresenter.attachView(SituationAnswerModuleWrongChapterActivity.this);
                situationDialoguePresenter.transferData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog stays up until the chain ends: onSuccess hides it on an empty book or after
        // the last unit, and onFailed hides it on error.
        showLoading(TAG);

        // 每次切回当前Activity都清空原数据
        // A chain still running is dropped, so its units can't mix with this one's.
        getDisposables().clear();
        unitResContainerChildItemDetails.clear();
        situationDialogueWrongChapterAdapter.notifyDataSetChanged();
        //Disable触屏事件
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        course_list_recycler_view.addOnItemTouchListener(disabler);
        JSONObject lessonDataJson = new JSONObject();
        try {
            lessonDataJson.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
            lessonDataJson.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 先请求拿出所有的Unit
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), lessonDataJson);
        situationDialoguePresenter.attachView(SituationAnswerModuleWrongChapterActivity.this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        // The null check keeps a missing dialog from throwing when a chain ends.
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    // 根据不同的Level的Lesson构建不同的请求request
    private void requestUnit(int index) {
        // The index must be within 0 to unitRes.size() - 1; the reply arrives in onSuccess as a
        // ScenarioLessonUnitInfo.
        JSONObject lessonDataJson = new JSONObject();
        try {
            lessonDataJson.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            lessonDataJson.put("book_id", unitRes.get(index).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh presenter per unit, tied to the shared disposables so a refresh or resume can
        // cancel the chain.
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), lessonDataJson);
        situationDialoguePresenter.attachView(SituationAnswerModuleWrongChapterActivity.this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void onSuccess(Object data) {
        // The book-level reply is a PearsonScenarioLessonsResult, and each unit reply is a
        // ScenarioLessonUnitInfo.
        if (data instanceof PearsonScenarioLessonsResult) {
            LoggerHelper.i(TAG, "ListLessonsResult = ");

            // Replaces the whole unit list, since the click handler and the filter loop both read
            // from it.
            unitRes.clear();
            PearsonScenarioLessonsResult pearsonScenarioLessonsResult = (PearsonScenarioLessonsResult) data;
            unitRes.addAll(pearsonScenarioLessonsResult.getRootLessonInfo().getSubLessons());

            // Resets the cursor and the collected replies so the new chain starts at unit 0 with
            // empty results.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // A book with no units sends no unit requests, so the screen is finished here: empty
            // view shown, refresh ended, touches released at once.
            if (unitRes.isEmpty()) {
                hideLoading("");
                unitResContainerChildItemDetails.clear();
                situationDialogueWrongChapterAdapter.notifyDataSetChanged();
                course_list_recycler_view.setVisibility(View.GONE);
                empty_container.setVisibility(View.VISIBLE);
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                return;
            }
            // 根据unit_id请求数据
            requestUnit(indexOfRequest.get());
        } else if (data instanceof ScenarioLessonUnitInfo) {
            // 逐个请求Unit，按顺序存储数据
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());

            ScenarioLessonUnitInfo subLessonUnitRes = (ScenarioLessonUnitInfo) data;

            // Appending keeps indexes aligned only because units are requested strictly one after
            // another.
            childAllRes.add(subLessonUnitRes);

            // With 3 units, the first reply moves the cursor to 1 and requests unit 1, and the
            // third reply moves it to 3, which is not below 3, so filtering starts.
            indexOfRequest.incrementAndGet();

            if (indexOfRequest.get() < unitRes.size()) {
                // 根据unit_id请求数据
                requestUnit(indexOfRequest.get());
            } else {
                // Resets the cursor so a later chain starts from unit 0.
                indexOfRequest.set(0);

                hideLoading("");
                course_list_recycler_view.scheduleLayoutAnimation();

                // 遍历，只保留有错题的Unit
                unitResContainerChildItemDetails.clear();
                // Here childAllRes holds exactly one reply per unit, so get(i) pairs with
                // unitRes.get(i).
                for (int i = 0; i < unitRes.size(); i++) {
                    int wrongNum = 0;
                    List<ChatTurn> tempLessonContainer = childAllRes.get(i).getLesson().getChatTurn();
                    for (ChatTurn chatTurn : tempLessonContainer) {
                        // A turn counts as not done when it has no last time or its last time
                        // starts with "0001"; such turns are skipped whatever their score.
                        boolean isNotDone = chatTurn.getLastTime() == null || chatTurn.getLastTime().startsWith("0001");
                        if (isNotDone) {
                        } else {
                            // A done turn scoring under 60 counts as wrong: done turns scoring 45,
                            // 80 and 59 give wrongNum 2.
                            if (chatTurn.getLastScore() < 60) {
                                ++wrongNum;
                            }
                        }
                    }
                    // Only units with at least one wrong turn are kept, each paired with its own
                    // detail reply.
                    if (wrongNum == 0) {
                    } else {
                        SituationModuleChapterListLessonInfo situationDialogueChapterListLessonInfo = new SituationModuleChapterListLessonInfo();
                        situationDialogueChapterListLessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                        situationDialogueChapterListLessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));
                        unitResContainerChildItemDetails.add(situationDialogueChapterListLessonInfo);
                    }
                }
                situationDialogueWrongChapterAdapter.notifyDataSetChanged();
                // An empty filtered list means no unit has a wrong turn, so the empty view is
                // shown instead.
                if (unitResContainerChildItemDetails.size() == 0) {
                    course_list_recycler_view.setVisibility(View.GONE);
                    empty_container.setVisibility(View.VISIBLE);
                } else {
                    course_list_recycler_view.setVisibility(View.VISIBLE);
                    empty_container.setVisibility(View.GONE);
                }
                // 如果正在下拉刷新，则finishRefresh
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                // 总请求完毕后才放开Recycler的touch事件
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
        // On error the list stays empty, because it was cleared when the chain began; childAllRes
        // and the cursor keep partial values until the next chain resets them.
        if (getLoadingDialog().isShowing())
            getLoadingDialog().hide();
        // 如果正在下拉刷新，则finishRefresh
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        // Releases touches so the screen stays usable after a failed chain.
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        LoggerHelper.e(TAG, errorCommon.getErrMessage());
    }

    @Override
    public void onComplete() {

    }

    // 拦截所有触屏事件，用于请求期间禁用列表点击
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {
        /**
         * Returning true claims every gesture, and onTouchEvent does nothing with it, so taps and
         * scrolls on the list are swallowed while a request chain runs.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }
}
