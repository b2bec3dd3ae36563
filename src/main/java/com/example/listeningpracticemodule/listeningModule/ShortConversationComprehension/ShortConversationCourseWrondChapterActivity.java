/*
 * Shows the units of one book that contain wrongly answered quizzes, or an empty view when none
 * do. onResume and pull-to-refresh both send a class-level request for book_id. onSuccess stores
 * the returned sub-lessons in unitRes, then asks for each unit's detail one at a time through
 * requestUnit, counting with indexOfRequest. Each unit reply is appended to childAllRes, so entry
 * i there matches unitRes entry i. After the last reply, units with at least one wrong quiz are
 * paired into unitResContainerChildItemDetails, the list the adapter renders. While a load runs,
 * the disabler blocks touches on the list, and every ending path removes it.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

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
import com.example.listeningpracticemodule.adapter.ShortConversationListeningModuleWrongChapterActivityAdapter;
import com.example.listeningpracticemodule.entities.ListeningModuleChapterListLessonInfo;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioLessonsResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioRootLessonInfo;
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
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

// this page lists the chapters that contain wrongly answered quizzes
public class ShortConversationCourseWrondChapterActivity extends BaseActivity implements IBaseView {
    private final static String TAG = "ShortConversationCourseWrondChapterActivity";
    /**
     * Units from the class-level reply. The list is cleared before each load and handed over in
     * full to the chapter detail page on click.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes; // unit info from server
    /**
     * The adapter is given this same list instance in initData, so it is cleared and refilled in
     * place and then announced with notifyDataSetChanged rather than replaced.
     */
    private List<ListeningModuleChapterListLessonInfo> unitResContainerChildItemDetails =  new ArrayList<>(); // combine the unitres and childallres
    /**
     * ARouter.inject in initData fills this from the "lid" extra, and every class-level request
     * sends it as book_id.
     */
    @Autowired(name = "lid")
    String book_id;
    /**
     * Unit replies in arrival order. Because only one unit request is out at a time, entry i
     * belongs to unitRes entry i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes =  new ArrayList<>(); // chapter info array
    /**
     * A new presenter replaces this one for every request, whether class-level or unit-level.
     */
    private HearingTrainPresenter hearingTrainPresenter; // presenter for listening info and action
    @IdReflect(value = "course_list_recycler_view")
    RecyclerView course_list_recycler_view; // lesson list
    @IdReflect(value = "empty_container")
    RelativeLayout empty_container;  // empty
    private ShortConversationListeningModuleWrongChapterActivityAdapter shortConversationListeningModuleWrongChapterActivityAdapter; //adapter
    @IdReflect(value = "swipe_refresh")
    SmartRefreshLayout swipe_refresh; // refresh container
    private boolean isFirstRequest =  true;
    /**
     * Only used to delay removing the touch blocker after a full load.
     */
    Handler handler = new Handler();
    /**
     * Added to the list while a request is in flight, so rows cannot be tapped while their data is
     * being replaced.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    @Override
    public int getContentViewId() {
        return R.layout.activity_short_conversation_course_wrond_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(ShortConversationCourseWrondChapterActivity.this, "错题本-短对话理解", false, null);

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        if(getLoadingDialog() != null){
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // The @IdReflect fields stay null until this runs, and initData and the load callbacks all
        // use them.
        ReflectIdAndView.inject(ShortConversationCourseWrondChapterActivity.this);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initData() {
        // Must run before any request reads book_id.
        ARouter.getInstance().inject(this);

        // scheduleLayoutAnimation replays the fall-down animation set here once all unit replies
        // are in.
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        course_list_recycler_view.setNestedScrollingEnabled(false);
        isFirstRequest = true;
        unitRes = new ArrayList<>();
        // The cast holds because the field is created as an ArrayList, and the adapter keeps this
        // same list.
        shortConversationListeningModuleWrongChapterActivityAdapter = new ShortConversationListeningModuleWrongChapterActivityAdapter(ShortConversationCourseWrondChapterActivity.this, (ArrayList<ListeningModuleChapterListLessonInfo>) unitResContainerChildItemDetails);
        shortConversationListeningModuleWrongChapterActivityAdapter.setOnItemClickListener(new ShortConversationListeningModuleWrongChapterActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion, int childposition) {
                Bundle bundle = new Bundle();
                // The detail page receives every unit, including units with no wrong quizzes.
                bundle.putParcelableArrayList("AllUserLesson", (ArrayList<PearsonScenarioRootLessonInfo>) unitRes);
                // A childposition of 0 opens the empty wrong-answer page titled with the unit
                // name. Any other value opens the chapter detail in wrong-answer mode.
                if (childposition == 0){  //empty
                    ARouter.getInstance().build(StaticARouterPath.LISTENING_MODULE_WRONG_EMPTY_ACTIVITY)
                            .withString("title", unitResContainerChildItemDetails.get(postion).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getName())
                            .navigation();
                }
                else{
                    PearsonScenarioCourseUnitResult currentUnitRes = unitResContainerChildItemDetails.get(postion).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo();
                    currentUnitRes.setUserFinishCount("0");
                    ARouter.getInstance().build(StaticARouterPath.LISTENING_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable( "UserLesson" , currentUnitRes)
                            .withInt("curUnitPosition", postion)
                            .withString("showWrong", "true")
                            .withBundle("bundle", bundle)
                            .navigation();
                }

            }
        });
        course_list_recycler_view.setAdapter(shortConversationListeningModuleWrongChapterActivityAdapter);
        //设置布局管理器
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        //设置增加或删除条目的动画
        course_list_recycler_view.setItemAnimator(new DefaultItemAnimator());

        swipe_refresh.setRefreshHeader(new ClassicsHeader(ShortConversationCourseWrondChapterActivity.this));
        // Pulling down runs the same class-level load as onResume. finishRefresh in onSuccess or
        // onFailed closes the header.
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                unitRes.clear();
                showLoading("");
                course_list_recycler_view.addOnItemTouchListener(disabler);
                JSONObject requestData = new JSONObject();
                try {
                    requestData.put("request_type", "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO");
                    requestData.put("book_id",book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), requestData);
                hearingTrainPresenter.attachView(ShortConversationCourseWrondChapterActivity.this);
                hearingTrainPresenter.transferData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the pages opened by a click. This
        // needs initData to have created unitRes, the adapter and the views.
        unitRes.clear();
        LoggerHelper.i(TAG, "重新请求数据");
        showLoading(TAG);
        // Touches stay blocked until the load ends, whether it succeeds, fails or finds no units.
        course_list_recycler_view.addOnItemTouchListener(disabler);
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("request_type", "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO");
            requestData.put("book_id",book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), requestData);
        hearingTrainPresenter.attachView(ShortConversationCourseWrondChapterActivity.this);
        hearingTrainPresenter.transferData();
    }

    // loading for second level request
    private AtomicInteger indexOfRequest =  new AtomicInteger(0);
    /**
     * Requests one unit's quizzes, sending that unit's id as book_id, so index must be below
     * unitRes.size(). The reply comes back to onSuccess as a ScenarioLessonUnitInfo, which moves
     * the chain to the next index.
     */
    private void requestUnit(final int index){
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO");
            requestData.put("book_id",unitRes.get(index).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), requestData);
        hearingTrainPresenter.attachView(ShortConversationCourseWrondChapterActivity.this);
        hearingTrainPresenter.transferData();
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof PearsonScenarioLessonsResult) { // main chapter table
            PearsonScenarioLessonsResult res = (PearsonScenarioLessonsResult) o;
            LoggerHelper.e(TAG, res.toString());
            unitRes.clear();
            unitRes.addAll(res.getRootLessonInfo().getSubLessons());
            // Resets the chain so the first unit request uses index 0. childAllRes is emptied so
            // that its entries line up with the new unitRes.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no units there is no second stage. This branch therefore does all the ending
            // work itself: it clears the list, shows the empty view, closes the refresh header and
            // unblocks touches.
            if (!unitRes.isEmpty()) {
                requestUnit(indexOfRequest.get()); // retrieve second level request
            } else {
                hideLoading("");
                unitResContainerChildItemDetails.clear();
                shortConversationListeningModuleWrongChapterActivityAdapter.notifyDataSetChanged();
                course_list_recycler_view.setVisibility(View.GONE);
                empty_container.setVisibility(View.VISIBLE);
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                course_list_recycler_view.removeOnItemTouchListener(disabler);
            }

        } else if(o instanceof ScenarioLessonUnitInfo ){
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo childRes = (ScenarioLessonUnitInfo) o;
            childAllRes.add(childRes);
            // Example with three units: replies 1 and 2 raise the index to 1 and 2 and request
            // those units. Reply 3 raises it to 3, which equals unitRes.size(), so the counting
            // branch runs.
            indexOfRequest.incrementAndGet();
            if(indexOfRequest.get() < unitRes.size()){
                requestUnit(indexOfRequest.get());
            }else {
                indexOfRequest.set(0);
                hideLoading("");
                course_list_recycler_view.scheduleLayoutAnimation();
                unitResContainerChildItemDetails.clear();
                for(int i = 0 ; i < unitRes.size(); i++){ // count wrong quizzes per unit
                    // Relies on childAllRes holding one entry per unit. A failed unit request
                    // stops the chain before this point.
                    ArrayList<UserQuiz> userQuizsValue =  childAllRes.get(i).getLesson().getQuizzes();
                    int wrongCount = 0;
                    for (int j = 0; j < userQuizsValue.size() ; j++){
                        // answered (valid last time) with a score of zero
                        if ((userQuizsValue.get(j).getLastTime() != null && !TimeUtils.timestampToDateString(String.valueOf(userQuizsValue.get(j).getLastTime().getTime())).startsWith("0001")) && userQuizsValue.get(j).getLastScore() == 0){
                            wrongCount++;
                        }
                    }
                    LoggerHelper.e(TAG, "wrongCount:" + wrongCount);
                    // Units with no wrong quizzes are dropped, so positions in the displayed list
                    // no longer match unitRes positions.
                    if (wrongCount != 0) {
                        ListeningModuleChapterListLessonInfo item = new ListeningModuleChapterListLessonInfo();
                        item.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                        item.setScenarioLessonUnitInfo(childAllRes.get(i));
                        unitResContainerChildItemDetails.add(item);
                    }
                }
                shortConversationListeningModuleWrongChapterActivityAdapter.notifyDataSetChanged();
                // The empty view shows when every unit had zero wrong quizzes, just as the earlier
                // branch shows it when there were no units at all.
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
                // Touches stay blocked for 200 ms more after the data lands, while the replayed
                // layout animation starts.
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
    public void onFailed(ErrorCommon error) {
        // Ends the load whichever request failed, class-level or unit-level. indexOfRequest and
        // childAllRes are not reset here, but the next class-level reply resets both.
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

    /**
     * Returning true from onInterceptTouchEvent makes this listener claim every touch, and
     * onTouchEvent ignores it. Rows get no taps and the list does not scroll while it is attached.
     */
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {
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
