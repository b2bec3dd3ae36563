/*
 * Lists a book's units for answer practice and loads them in two stages: one request for the
 * book's unit list, then one request per unit for its details, sent one after another. onResume
 * and pull-to-refresh both start a load only when loadInProgress is false, clear the rows and
 * block list touches. onSuccess tells the two result types apart: the unit list resets the chain
 * and requests unit 0, and each unit detail is stored before the next unit is requested. After the
 * last detail it pairs units with details into rows and unblocks the list. A row tap opens the
 * summary screen or the detail screen with the whole unit list.
 */
package com.example.situationaldialoguemodule.situationModule.situation_answer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.adapter.situation_dialogue.SituationDoalgueChapterListViewAdapter;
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

@Route(path = StaticARouterPath.SITUATION_MODULE_SITUATION_ANSWER_CHAPTER_ACTIVITY)
public class SituationAnswerChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "SituationalDialoguesCourseChapterActivity";
    /**
     * Sent as book_id in the class-level request; it must be set by injection before the first
     * load in onResume.
     */
    @Autowired(name = "lid")
    String book_id;

    private SituationDoalgueChapterListViewAdapter situationalDialoguesListRecyclerViewAdapter;
    @IdReflect(value = "course_list_recycler_view")
    RecyclerView course_list_recycler_view;

    @IdReflect(value = "swipe_refresh")
    SmartRefreshLayout swipe_refresh;


    /**
     * Units from the class-level result in server order; a row's position indexes this list, and
     * unit requests read ids from it.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes = new ArrayList<>();
    /**
     * Unit details in arrival order; because each request is sent only after the previous answer,
     * entry i belongs to unitRes entry i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();

    private ArrayList<SituationModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();

    /**
     * Replaced by a new presenter for every request, so the field holds only the latest one.
     */
    private SituationDialoguePresenter situationDialoguePresenter;

    //加载期间屏蔽列表点击
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    /**
     * Created on the thread that builds the activity and used only to remove the touch blocker
     * after a delay.
     */
    Handler handler = new Handler();

    /**
     * Index of the unit whose details are being awaited; it runs from 0 up to unitRes.size()
     * during a chain.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * True while a unit list load and its chain of unit requests is running.
     */
    private boolean loadInProgress = false;

    /**
     * The layout must hold views with the ids course_list_recycler_view and swipe_refresh for
     * reflection binding.
     */
    @Override
    public int getContentViewId() {
        //返回该界面对应的layout文件的文件id。
        return R.layout.activity_situation_dialogue_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "情景回答", false, null);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initData() {
        // Injection must come first, because the log below and every load read book_id.
        ARouter.getInstance().inject(this);
        LoggerHelper.e(TAG, book_id);
        // After this point the row list is only cleared and refilled, never replaced, because the
        // adapter was created with this instance.
        unitResContainerChildItemDetails = new ArrayList<>();
        situationalDialoguesListRecyclerViewAdapter = new SituationDoalgueChapterListViewAdapter(this, unitResContainerChildItemDetails);
        situationalDialoguesListRecyclerViewAdapter.setOnItemClickListener(new SituationDoalgueChapterListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int questionNumber, boolean wrongList) {
                // questionNumber 1 opens the summary screen and any other value opens the detail
                // screen; both pass the tapped unit, its position, showWrong as the string "false"
                // and all units.
                if (questionNumber == 1) {
                    Bundle bundle = new Bundle();
                    // The cast holds because unitRes is always the ArrayList created at its
                    // declaration, which is only cleared and refilled.
                    bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                    ARouter
                            .getInstance()
                            .build(StaticARouterPath.SITUATION_MODULE_SITUATION_SUMMARY_ACTIVITY)
                            .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo())
                            .withInt("curUnitPosition", position)
                            .withString("showWrong", "false")
                            .withBundle("bundle", bundle)
                            .navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                    ARouter
                            .getInstance()
                            .build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo())
                            .withInt("curUnitPosition", position)
                            .withString("showWrong", "false")
                            .withBundle("bundle", bundle)
                            .navigation();
                }
            }
        });
        course_list_recycler_view.setAdapter(situationalDialoguesListRecyclerViewAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        // Turned off so the list scrolls smoothly inside the refresh layout.
        course_list_recycler_view.setNestedScrollingEnabled(false);
        //refresh apply
        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh during a running load returns at once; its header still closes,
                // because both success end paths and onFailed finish the refresh when it is
                // active.
                if (loadInProgress) {
                    return;
                }
                loadInProgress = true;
                // Rows are emptied at once, so the list shows nothing until the whole chain ends.
                unitResContainerChildItemDetails.clear();
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                // The blocker is removed when the load ends, whether it succeeds, fails or finds no
                // units.
                course_list_recycler_view.addOnItemTouchListener(disabler);

                JSONObject object = new JSONObject();
                try {
                    object.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
                    object.put("book_id", book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The view is attached before transferData so the results reach this activity's
                // onSuccess or onFailed.
                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), object);
                situationDialoguePresenter.attachView(SituationAnswerChapterActivity.this);
                //此处是会触发onSuccess
                situationDialoguePresenter.transferData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a load runs, for example when a refresh is still fetching units.
        if (loadInProgress) {
            return;
        }
        loadInProgress = true;
        // Every resume reloads the full list unless a load is already running, including when
        // returning from a detail screen.
        showLoading("SituationalDialoguesCourseChapterActivity");
        unitResContainerChildItemDetails.clear();
        situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
        course_list_recycler_view.addOnItemTouchListener(disabler);

        JSONObject object = new JSONObject();
        try {
            object.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
            object.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), object);
        situationDialoguePresenter.attachView(this);
        //此处是会触发onSuccess
        situationDialoguePresenter.transferData();
    }

    /**
     * Returning true from onInterceptTouchEvent takes every touch from the rows, and the empty
     * onTouchEvent discards it, so taps and scrolls do nothing while it is attached.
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
    public void showLoading(String message) {
        // Unlike hideLoading, this does not check getLoadingDialog for null.
        getLoadingDialog().show();
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void hideLoading(String message) {
        if(getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }


    /**
     * requestIndex must be below unitRes.size(). The unit's own id is sent as book_id.
     */
    private void requestUnit(int requestIndex) {
        JSONObject object = new JSONObject();
        try {
            object.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            // Each unit's own id takes the place of book_id in the unit-level request.
            object.put("book_id", unitRes.get(requestIndex).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter per unit; its result comes back through onSuccess, which sends the next
        // request.
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), object);
        situationDialoguePresenter.attachView(this);
        //此处是会触发onSuccess
        situationDialoguePresenter.transferData();
    }

    @Override
    public void onSuccess(Object obj) {
        // Any result that is neither type is ignored.
        if (obj instanceof PearsonScenarioLessonsResult) {
            LoggerHelper.i(TAG, "ListLessonsResult = ");
            unitRes.clear();
            PearsonScenarioLessonsResult pearsonScenarioLessonsResult = (PearsonScenarioLessonsResult) obj;
            unitRes.addAll(pearsonScenarioLessonsResult.getRootLessonInfo().getSubLessons());
            // Resetting the index and clearing stored details makes every load start a fresh chain
            // at unit 0.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no units, no unit request will ever arrive, so the load must end here: the
            // flag, dialog, refresh header and touch blocker are all released.
            if (unitRes.isEmpty()) {
                loadInProgress = false;
                hideLoading("");
                if(swipe_refresh.isRefreshing()){
                    swipe_refresh.finishRefresh(); //finish the refresh
                }
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                return;
            }
            requestUnit(indexOfRequest.get());
        } else if (obj instanceof ScenarioLessonUnitInfo) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) obj;
            childAllRes.add(scenarioLessonUnitInfo);
            indexOfRequest.incrementAndGet();
            // With 3 units, the three answers raise the index to 1, 2 and 3; the third meets 3 >=
            // 3 and ends the chain.
            if(indexOfRequest.get() >= unitRes.size()){
                //结束request
                indexOfRequest.set(0);
                loadInProgress = false;
                hideLoading("");
                course_list_recycler_view.scheduleLayoutAnimation();
                unitResContainerChildItemDetails.clear();
                // Each childAllRes.get(i) has a value, because the chain stores exactly one detail
                // per unit before reaching this point.
                for(int i = 0; i < unitRes.size(); i++){
                    SituationModuleChapterListLessonInfo chapterlessonInfo = new SituationModuleChapterListLessonInfo();
                    chapterlessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                    chapterlessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));

                    unitResContainerChildItemDetails.add(chapterlessonInfo);
                }
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();

                if(swipe_refresh.isRefreshing()){
                    swipe_refresh.finishRefresh(); //finish the refresh
                }
                // The blocker is removed 200 ms later, after the layout animation has started, so
                // taps during that window are still ignored.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);

            }else{
                //继续循环request
                requestUnit(indexOfRequest.get());
            }
        }


    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon exception) {
        // Closes the loading dialog and the refresh header. The rows stay cleared and the touch
        // blocker is removed.
        loadInProgress = false;
        // A failure part way through leaves childAllRes partly filled; the next load clears it in
        // onSuccess before reuse.
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        // hide() is used here rather than dismiss(), and getLoadingDialog is not checked for null
        // here.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if(swipe_refresh.isRefreshing()){
            swipe_refresh.finishRefresh(); //finish the refresh
        }
        LoggerHelper.e(TAG, exception.getErrMessage());
    }

    @Override
    public void onNetWorkError() {

    }

}
