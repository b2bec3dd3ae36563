/*
 * Shows the units of one book as a list. Each time the screen resumes or is pulled to refresh, it
 * asks the presenter for the book's class info under book_id. In onSuccess it then requests the
 * info of each returned sub-lesson one at a time, each unit response triggering the next request.
 * After the last response it pairs every sub-lesson with its unit info to make the rows the
 * adapter shows. unitRes, childAllRes, the row list and indexOfRequest carry the state of this
 * chain, and touches on the list stay blocked from the first request until the chain ends or
 * fails.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.adapter.HearingTrainChapterListRecyclerViewAdapter;
import com.example.listeningpracticemodule.entities.ListeningModuleChapterListLessonInfo;
import com.example.listeningpracticemodule.entities.PearsonScenarioLessonsResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioRootLessonInfo;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.mvp.presenter.HearingTrainPresenter;
import com.example.listeningpracticemodule.utils.ErrorCommon;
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

public class ChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "ShortConversationCourseChapterActivity";
    /**
     * Sub-lessons of the book; they are indexed both by request position in requestUnit and by row
     * position in the click handler.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes;
    /**
     * The list object handed to the adapter in initData; it is cleared and refilled in place,
     * never reassigned.
     */
    private List<ListeningModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    /**
     * Unit responses in arrival order; since only one unit request is in flight at a time, entry i
     * belongs to unitRes entry i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();

    // injected from the "lid" extra by ChapterActivity$$ARouter$$Autowired
    String book_id;

    /**
     * Replaced with a new presenter for every request, each attached to this view.
     */
    private HearingTrainPresenter hearingTrainPresenter;
    @IdReflect("course_list_recycler_view")
    RecyclerView course_list_recycler_view;

    private HearingTrainChapterListRecyclerViewAdapter hearingTrainChapterListRecyclerViewAdapter;

    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;


    private boolean isFirstRequest = true;
    /**
     * Used only to re-enable touches after a short delay once the list has been rebuilt.
     */
    Handler handler = new Handler();

    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    /**
     * Position in unitRes of the unit request currently in flight.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @Override
    public int getContentViewId() {
        return R.layout.activity_short_conversation_course_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "听力训练", false, null);
    }

    @Override
    public void initViews() {
        // Fills the @IdReflect fields; the recycler view and refresh layout are null until this
        // runs.
        ReflectIdAndView.inject(this);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout);
        course_list_recycler_view.setLayoutAnimation(animationController);
        course_list_recycler_view.setNestedScrollingEnabled(false);
        isFirstRequest = true;
        // unitRes is only created here; every later clear() and get() depends on it.
        unitRes = new ArrayList<>();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initData() {
        // Sets book_id from the "lid" extra through the generated injector; until then book_id is
        // null.
        ARouter.getInstance().inject(this);
        hearingTrainChapterListRecyclerViewAdapter = new HearingTrainChapterListRecyclerViewAdapter(this, unitResContainerChildItemDetails);
        hearingTrainChapterListRecyclerViewAdapter.setOnItemClickListener(new HearingTrainChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type, boolean btnIfVisible) {
                Bundle bundle = new Bundle();
                // The cast holds because unitRes is created as an ArrayList; its elements must be
                // Parcelable when the bundle is written.
                bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                // Type 1 opens the summary list; every other type opens the chapter detail with
                // showWrong set to "false".
                if (type == 1) {
                    //summary
                    final Postcard withBundle = ARouter.getInstance()
                            .build(StaticARouterPath.LISTENING_MODULE_LONG_SUMMARY_LIST_ACTIVITY)
                            .withBundle("bundle", bundle)
                            .withInt("curUnitPosition", position)
                            .withString("lid", unitRes.get(position).getPearsonScenarioRootLessonInfo().getId())
                            .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo());
                    withBundle.navigation();

                } else {
                    LoggerHelper.e(TAG, unitRes.get(position).getPearsonScenarioRootLessonInfo().toString());
                    final Postcard withBundle = ARouter.getInstance()
                            .build(StaticARouterPath.LISTENING_MODULE_LONG_COURSE_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo())
                            .withInt("curUnitPosition", position)
                            .withString("showWrong", "false")
                            .withBundle("bundle", bundle);
                    withBundle.navigation();
                }
            }
        });
        course_list_recycler_view.setAdapter(hearingTrainChapterListRecyclerViewAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        course_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the class-info request of onResume, with the same
                // loading dialog and touch blocking.
                unitRes.clear();
                showLoading("");
                course_list_recycler_view.addOnItemTouchListener(disabler);
                JSONObject pmParams = new JSONObject();
                try {
                    pmParams.put("request_type", "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO");
                    pmParams.put("book_id", book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), pmParams);
                hearingTrainPresenter.attachView(ChapterActivity.this);
                hearingTrainPresenter.transferData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, for example on return from a
        // detail screen.
        unitRes.clear();
        LoggerHelper.i(TAG, "重新请求数据");
        // showLoading ignores its message, so the tag passed here is never shown.
        showLoading(TAG);
        course_list_recycler_view.addOnItemTouchListener(disabler);
        JSONObject pmParams = new JSONObject();
        try {
            pmParams.put("request_type", "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO");
            pmParams.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), pmParams);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    @Override
    public void showLoading(String message) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String message) {
        // Unlike showLoading, this checks for a null dialog first.
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Asks for one unit, using the sub-lesson's id as book_id; its answer reaches onSuccess as a
     * ScenarioLessonUnitInfo and drives the next step of the chain.
     */
    private void requestUnit(int position) {
        JSONObject pmParams = new JSONObject();
        try {
            pmParams.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO");
            pmParams.put("book_id", unitRes.get(position).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), pmParams);
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    /**
     * Picks the step by the runtime type of the result: a class-level result starts the unit
     * chain, and a unit result continues or ends it. Results of any other type are ignored.
     */
    @Override
    public void onSuccess(Object pearsonScenarioRootRes) {
        if (pearsonScenarioRootRes instanceof PearsonScenarioLessonsResult) {
            PearsonScenarioLessonsResult result = (PearsonScenarioLessonsResult) pearsonScenarioRootRes;
            LoggerHelper.e(TAG, result.toString());
            unitRes.clear();
            unitRes.addAll(result.getRootLessonInfo().getSubLessons());

            // units are requested one after another; each response triggers the next
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no sub-lessons the list is emptied and no unit is requested.
            if (!unitRes.isEmpty()) {
                requestUnit(indexOfRequest.get());
            } else {
                hideLoading("");
                unitResContainerChildItemDetails.clear();
                hearingTrainChapterListRecyclerViewAdapter.notifyDataSetChanged();
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                course_list_recycler_view.removeOnItemTouchListener(disabler);
            }
        } else if (pearsonScenarioRootRes instanceof ScenarioLessonUnitInfo) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo info = (ScenarioLessonUnitInfo) pearsonScenarioRootRes;
            // Store before incrementing, so the response for unit i lands at index i of
            // childAllRes.
            childAllRes.add(info);
            indexOfRequest.incrementAndGet();
            // With 3 sub-lessons: the first response sets the index to 1 and requests unit 1, the
            // second sets it to 2 and requests unit 2, and the third sets it to 3, which is not
            // below 3, so the rows get built.
            if (indexOfRequest.get() < unitRes.size())
                requestUnit(indexOfRequest.get());
            else {
                // Reset so that the next chain starts from the first unit.
                indexOfRequest.set(0);
                hideLoading("");
                // Replays the fall_down layout animation on the rows that are about to be bound.
                course_list_recycler_view.scheduleLayoutAnimation();
                unitResContainerChildItemDetails.clear();
                for (int i = 0; i < unitRes.size(); i++) {
                    final ListeningModuleChapterListLessonInfo listeningModuleChapterListLessonInfo = new ListeningModuleChapterListLessonInfo();
                    listeningModuleChapterListLessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                    // Relies on childAllRes holding exactly one response per sub-lesson; a failed
                    // request calls onFailed instead, so the chain stops before this point.
                    listeningModuleChapterListLessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));
                    unitResContainerChildItemDetails.add(listeningModuleChapterListLessonInfo);
                }

                hearingTrainChapterListRecyclerViewAdapter.notifyDataSetChanged();

                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }

                // On this path touches come back 200 ms after the rows are rebuilt, while the
                // empty path removes the blocker at once.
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
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon e) {
        // The dialog is hidden only if it is showing; unlike hideLoading, this does not check it
        // for null.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        // The list keeps its rows; unitRes gets back their units, since row clicks index it by
        // position.
        unitRes.clear();
        // Example: if the last successful load showed 4 rows, unitRes holds those same 4
        // sub-lessons again, even though the failed load had cleared it.
        for (ListeningModuleChapterListLessonInfo info : unitResContainerChildItemDetails) {
            unitRes.add(info.getPearsonScenarioRootLessonInfo());
        }
        // Lets the user touch the old rows again once the failed load is over.
        course_list_recycler_view.removeOnItemTouchListener(disabler);
    }

    // blocks all touches on the list while data is loading
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Returning true claims each gesture from its first event, so the rows never see it
            // and RecyclerView sends the rest of it to onTouchEvent below.
            return true;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
