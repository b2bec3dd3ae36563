/*
 * Shows a book's scenario questioning units as a list, building it from two kinds of request.
 * onResume, or a pull-to-refresh, clears the list, blocks touches and asks for the class-level
 * lesson list by book_id. onSuccess stores those units in unitRes, then calls requestUnit for one
 * unit at a time in index order, collecting each reply in childAllRes. When the last reply
 * arrives, unit i is paired with reply i into the adapter's list, and touches are allowed again
 * 200 ms later. onFailed and an empty unit list end the chain early and also unblock the list.
 */
package com.example.situationaldialoguemodule.situationModule.situation_questioning;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class SituationQuestioningChapterActivity extends BaseActivity implements IBaseView
{

    /**
     * Used as the log tag and passed to showLoading, which ignores it.
     */
    private final static String TAG = "SituationalDialoguesCourseChapterActivity";
    // filled by ARouter from the "lid" extra
    String book_id;
    @IdReflect("course_list_recycler_view")
    RecyclerView course_list_recycler_view;
    private SituationDoalgueChapterListViewAdapter situationalDialoguesListRecyclerViewAdapter;
    private SituationDialoguePresenter situationDialoguePresenter;
    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;
    /**
     * Units from the class-level reply; rows are built in this order, so a click's position
     * indexes it directly.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes = new ArrayList<>();
    /**
     * Per-unit replies in arrival order; since each request is sent only after the previous reply,
     * element i belongs to unitRes element i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();
    /**
     * The adapter keeps this list, so after the adapter is built it is only cleared and refilled,
     * never replaced.
     */
    private ArrayList<SituationModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    /**
     * Added while data loads so taps can't open a row whose backing lists are being rebuilt.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    Handler handler = new Handler();
    /**
     * Index of the unit whose request is in flight; reset to 0 before each chain and after it
     * completes.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @Override
    public int getContentViewId()
    {
        return R.layout.activity_situation_dialogue_chapter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Sets the action bar title; the false and null arguments go to the helper's other
        // options.
        ActivityUtil.setCustomActionBarLeftAndRight(this, "情景提问", false, null);
    }


    @Override
    public void initViews()
    {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData()
    {
        /**
         * 1.请求接口拿到数据，根据数据的长度和数组的下标获取到数据，
         * 2.recyclerview拿到数据之后，放入到适配器中，展示到recyclerview中
         * 3.childAllRes和unitRes是两个请求分别响应回来的数据
         * 4.requestUnit方法就是请求接口，根据数组的下标从0开始请求数据
         */

        ARouter.getInstance().inject(this);
        LoggerHelper.e(TAG, book_id);

        unitResContainerChildItemDetails = new ArrayList<>();
        // Built on the list just created, so later in-place changes reach the adapter through
        // notifyDataSetChanged.
        situationalDialoguesListRecyclerViewAdapter = new SituationDoalgueChapterListViewAdapter(this, unitResContainerChildItemDetails);
        situationalDialoguesListRecyclerViewAdapter.setOnItemClickListener(new SituationDoalgueChapterListViewAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position, int childCheck, boolean isExpand)
            {
                // childCheck 1 opens the summary screen, any other value the chapter detail
                // screen; both get every unit, the clicked unit's root lesson and its position.
                if (childCheck == 1)
                {
                    Bundle bundle = new Bundle();
                    // The cast holds because unitRes is created as an ArrayList and is never
                    // reassigned.
                    bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);

                    ARouter.getInstance().build(StaticARouterPath.SITUATION_MODULE_SITUATION_SUMMARY_ACTIVITY)
                            .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo()).withInt("curUnitPosition", position)
                            .withString("showWrong", "false").withBundle("bundle", bundle).navigation();
                } else
                {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                    ARouter.getInstance().build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo()).withInt("curUnitPosition", position)
                            .withString("showWrong", "false").withBundle("bundle", bundle).navigation();
                }
            }
        });

        course_list_recycler_view.setAdapter(situationalDialoguesListRecyclerViewAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The fall-down animation is replayed by scheduleLayoutAnimation once all units have
        // loaded.
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        course_list_recycler_view.setNestedScrollingEnabled(false);

        swipe_refresh.setRefreshHeader(new ClassicsHeader(SituationQuestioningChapterActivity.this));
        // Repeats the onResume reload without the loading dialog, since the refresh header shows
        // progress.
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Drops any running chain, so its late unit replies can't land in the reset lists.
                getDisposables().clear();
                unitResContainerChildItemDetails.clear();
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                // Removing first keeps the disabler registered once even if a previous load never
                // removed it.
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                course_list_recycler_view.addOnItemTouchListener(disabler);
                JSONObject jsonObject = new JSONObject();
                try
                {
                    jsonObject.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
                    jsonObject.put("book_id", book_id);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                // A new presenter per request shares the activity's disposables, so clearing them
                // stops whichever request is current.
                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
                situationDialoguePresenter.attachView(SituationQuestioningChapterActivity.this);
                situationDialoguePresenter.transferData();
            }
        });

    }

    @Override
    public void initIconFont()
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The dialog is dismissed when the last unit arrives, on an empty unit list or on failure.
        showLoading(TAG);
        // A chain still running is dropped, so its units can't mix with this one's.
        getDisposables().clear();
        unitResContainerChildItemDetails.clear();
        situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
        // Same remove-then-add as the refresh path, so repeated resumes don't stack the listener.
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        course_list_recycler_view.addOnItemTouchListener(disabler);
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
            jsonObject.put("book_id", book_id);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
        situationDialoguePresenter.attachView(SituationQuestioningChapterActivity.this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void initOnClickListener()
    {

    }

    @Override
    public void showLoading(String tag)
    {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String tag)
    {
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }

    @Override
    public void showToast(String s)
    {

    }

    /**
     * Asks for one unit's chapter info, sending that unit's id as book_id; the reply comes back
     * through onSuccess as a ScenarioLessonUnitInfo. index must be below unitRes.size().
     */
    private void requestUnit(int index)
    {
        JSONObject ChildCommand = new JSONObject();
        try
        {
            ChildCommand.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            ChildCommand.put("book_id", unitRes.get(index).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), ChildCommand);
        situationDialoguePresenter.attachView(SituationQuestioningChapterActivity.this);
        situationDialoguePresenter.transferData();

    }

    @Override
    public void onSuccess(Object data)
    {
        // Both request kinds report through this one callback, told apart by the reply's type.
        if (data instanceof PearsonScenarioLessonsResult) /*拿到情景提问列表后，按单元逐个请求接口，拿到每个单元的章节信息*/
        {
            LoggerHelper.i(TAG, "ListLessonsResult = ");
            unitRes.clear();
            PearsonScenarioLessonsResult pearsonLessonsResult = (PearsonScenarioLessonsResult) data;
            unitRes.addAll(pearsonLessonsResult.getRootLessonInfo().getSubLessons());
            // Restarts the chain at unit 0 and empties the old per-unit replies before the first
            // unit request.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no units no unit reply will ever arrive, so the loading state must be ended
            // here or the list would stay blocked.
            if (unitRes.isEmpty())
            {
                hideLoading("");
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                if (swipe_refresh.isRefreshing())
                    swipe_refresh.finishRefresh();
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                return;
            }
            requestUnit(indexOfRequest.get());
        } else if (data instanceof ScenarioLessonUnitInfo)
        {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) data;
            childAllRes.add(scenarioLessonUnitInfo);

            // With 3 units, replies at index 0 and 1 move on to requests 1 and 2; the third reply
            // makes the index 3, equal to the size, so the list is built.
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < unitRes.size())
            {
                requestUnit(indexOfRequest.get());
            } else
            {
                indexOfRequest.set(0);
                hideLoading("");
                course_list_recycler_view.scheduleLayoutAnimation();

                // Rows pair unitRes and childAllRes by the same index, which relies on the
                // one-at-a-time request order.
                unitResContainerChildItemDetails.clear();
                for (int i = 0; i < unitRes.size(); i++)
                {
                    SituationModuleChapterListLessonInfo chapterInfo = new SituationModuleChapterListLessonInfo();
                    chapterInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                    chapterInfo.setScenarioLessonUnitInfo(childAllRes.get(i));
                    unitResContainerChildItemDetails.add(chapterInfo);
                }
                // Only now does the adapter see the new rows, all at once.
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                if (swipe_refresh.isRefreshing())
                    swipe_refresh.finishRefresh();
                // Touches stay blocked for 200 ms after the new rows are shown.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onFailed(ErrorCommon errorCommon)
    {
        // Ends the loading state much as a finished chain does; rows already cleared stay empty
        // until the next resume or refresh.
        if (getLoadingDialog().isShowing())
        {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing())
            swipe_refresh.finishRefresh();
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        LoggerHelper.e(TAG, errorCommon.getErrMessage());
    }

    @Override
    public void onComplete()
    {

    }

    @Override
    public void onNetWorkError()
    {

    }


    /**
     * Returning true from onInterceptTouchEvent takes every touch away from the rows, and the
     * empty onTouchEvent then drops it, so nothing in the list reacts while this is attached.
     */
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener
    {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
        {
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e)
        {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
        {

        }

    }

}
