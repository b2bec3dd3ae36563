/*
 * Lists the lessons of one book for short-conversation listening practice and opens a summary or
 * quiz screen for the tapped row. Each onResume and each pull-to-refresh sends a class request
 * through a new HearingTrainPresenter. onSuccess stores the returned sub-lessons in unitRes, then
 * requests each unit's details one at a time, counting with indexOfRequest and collecting replies
 * in childAllRes. After the last reply it pairs unitRes[i] with childAllRes[i] into the adapter
 * rows. While a load runs, a RecyclerViewDisabler listener swallows touches on the list; it is
 * removed when the load ends, when the list is empty, or on failure.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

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

//短对话课程列表（不包括总结结果页、错题测试页）
public class ShortConversationCourseChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "ShortConversationCourseChapterActivity";
    /**
     * Filled from the route key "lid" when initData injects, then sent as book_id in every class
     * request.
     */
    @Autowired(name = "lid")
    String book_id;
    @Autowired(name = "parentModuleName")
    String parentModuleName;

    /**
     * Not used here; it is passed unchanged to both the summary and quiz screens.
     */
    @Autowired
    String isBookRead;
    @IdReflect("course_list_recycler_view")
    RecyclerView course_list_recycler_view;
    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;
    /**
     * Backing list shared by reference with the adapter, so it is cleared and refilled in place
     * and followed by notifyDataSetChanged rather than being replaced.
     */
    private List<ListeningModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    private HearingTrainChapterListRecyclerViewAdapter hearingTrainChapterListRecyclerViewAdapter;// 听力训练课时列表 适配器
    /**
     * Row clicks read this list by adapter position, so it must line up with the adapter rows
     * whenever touches are allowed.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes; //根课时包含的所有 子课时 目录
    /**
     * Unit details in the order they were requested, so entry i belongs to unitRes entry i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();
    private boolean isFirstRequest = true;
    private HearingTrainPresenter hearingTrainPresenter;
    /**
     * Created with the activity and used only to delay re-enabling touches until after the list
     * animation.
     */
    Handler handler = new Handler();

    /**
     * Added before each load so a tap cannot reach unitRes while it is empty or only partly
     * refilled.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    /**
     * Position in unitRes of the unit request in flight; it goes back to 0 at the start and end of
     * each chain.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @Override
    public int getContentViewId() {
        return R.layout.activity_short_conversation_course_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(ShortConversationCourseChapterActivity.this, parentModuleName, false, null);
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this); // 反射相应View

        //列表项目 入场下落动画
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        course_list_recycler_view.setNestedScrollingEnabled(false);
        isFirstRequest = true;

        // Created as an ArrayList, which is what lets the click handler cast it to ArrayList for
        // the bundle.
        unitRes = new ArrayList<>();

    }

    // 初始化UI,数据初始化请放在此处,View都已初始化
    @Override
    public void initData() {
        // Injects lid, parentModuleName and isBookRead before the click handler or any request
        // reads them.
        ARouter.getInstance().inject(ShortConversationCourseChapterActivity.this);

        hearingTrainChapterListRecyclerViewAdapter = new HearingTrainChapterListRecyclerViewAdapter(this, unitResContainerChildItemDetails);
        //课程查看条目的点击事件监听
        hearingTrainChapterListRecyclerViewAdapter.setOnItemClickListener(new HearingTrainChapterListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int functionType, boolean isPass) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                if (functionType == 1) {
                    ARouter.getInstance().build(StaticARouterPath.LISTENING_MODULE_SUMMARY_LIST_ACTIVITY)
                        .withBundle("bundle", bundle).withInt("curUnitPosition", position)
                        .withString("lid", unitRes.get(position).getPearsonScenarioRootLessonInfo().getId()).withString("isBookRead", isBookRead)
                        .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo())
                        .navigation();
                } else {
                    LoggerHelper.e(TAG, unitRes.get(position).getPearsonScenarioRootLessonInfo().toString());
                    ARouter.getInstance().build(StaticARouterPath.QUIZ_FRAMEWORK_ACTIVITY).withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo())
                        .withInt("curUnitPosition", position).withString("lid", unitRes.get(position).getPearsonScenarioRootLessonInfo().getId()).withString("showWrong", "false")
                        .withBundle("bundle", bundle)
                        .withString("isBookRead", isBookRead)
                        .navigation();
                }

            }
        });//点击事件结束

        course_list_recycler_view.setAdapter(hearingTrainChapterListRecyclerViewAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        course_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));

        //下拉刷新监听器
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the request, with touches blocked on the next line, so no click
                // reads the half-built list.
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
                // Each request gets its own presenter attached to this view, and its results come
                // back through onSuccess or onFailed.
                hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
                hearingTrainPresenter.attachView(ShortConversationCourseChapterActivity.this);
                hearingTrainPresenter.transferData();
            }
        });

    }//initData 初始化结束

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity resumes, including on return from the summary or quiz
        // screen, so the list is reloaded each time.
        unitRes.clear();
        LoggerHelper.i(TAG, "重新请求数据");

        showLoading("ShortConversationCourseChapterActivity");
        course_list_recycler_view.addOnItemTouchListener(disabler);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO");
            jsonObject.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(ShortConversationCourseChapterActivity.this);
        hearingTrainPresenter.transferData();
    }

    // 初始化图标字体
    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void showLoading(String type) {
        // The type argument is ignored, and every caller gets the same dialog.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String type) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String errorInfo) {

    }

    /**
     * Asks for the details of unit unitRes[index], sending that lesson's id as book_id. The reply
     * arrives in onSuccess as a ScenarioLessonUnitInfo, which starts the next request. index must
     * be below unitRes.size().
     */
    private void requestUnit(int index) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO");
            jsonObject.put("book_id", unitRes.get(index).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), jsonObject);
        hearingTrainPresenter.attachView(ShortConversationCourseChapterActivity.this);
        hearingTrainPresenter.transferData();
    }

    @Override
    public void onSuccess(Object baseResult) {

        // 先取得根课时的子课时目录，再逐个请求各单元详情，全部返回后刷新列表并播放入场动画
        if (baseResult instanceof PearsonScenarioLessonsResult) {
            PearsonScenarioLessonsResult result = (PearsonScenarioLessonsResult) baseResult;
            LoggerHelper.e(TAG, result.toString());
            unitRes.clear();
            unitRes.addAll(result.getRootLessonInfo().getSubLessons());
            //初始化index
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no sub-lessons, requestUnit(0) would index an empty list. Instead the list is
            // cleared and touches are restored at once.
            if (unitRes.isEmpty()) {
                hideLoading("");
                unitResContainerChildItemDetails.clear();
                hearingTrainChapterListRecyclerViewAdapter.notifyDataSetChanged();
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                return;
            }
            requestUnit(indexOfRequest.get());

        } else if (baseResult instanceof ScenarioLessonUnitInfo) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo result = (ScenarioLessonUnitInfo) baseResult;
            childAllRes.add(result);
            // Requests are sent one after another, so the replies arrive in unitRes order. For
            // example, with 3 units the replies for 0, 1 and 2 each raise the index; after the
            // third it equals 3, the size, and the list is built.
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < unitRes.size()) {
                requestUnit(indexOfRequest.get());
            } else {
                //初始化index
                indexOfRequest.set(0);
                hideLoading("");
                // Replays the fall-down layout animation for the rows about to be bound.
                course_list_recycler_view.scheduleLayoutAnimation();
                /**
                 * 未经排列的数据，普通data,通过原始数据请求填入
                 */
                unitResContainerChildItemDetails.clear();
                // childAllRes.get(i) relies on exactly one detail having been added per unit,
                // which makes both lists the same size.
                for (int i = 0; i < unitRes.size(); i++) {
                    ListeningModuleChapterListLessonInfo listeningModuleChapterListLessonInfo = new ListeningModuleChapterListLessonInfo();
                    listeningModuleChapterListLessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                    listeningModuleChapterListLessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));
                    unitResContainerChildItemDetails.add(listeningModuleChapterListLessonInfo);
                }
                hearingTrainChapterListRecyclerViewAdapter.notifyDataSetChanged();
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                // handler在列表下落完成之后去掉禁用
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        course_list_recycler_view.removeOnItemTouchListener(disabler);//移除禁用
                    }
                }, 200);
            }

        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon error) {
        // Failures from both the class request and the unit requests arrive here. The chain stops
        // and the adapter list is left as it was; unitRes gets back the units of its rows, since
        // row clicks index unitRes by position.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        unitRes.clear();
        // Only rows already shown are restored, so unitRes matches the adapter even when a reload
        // fails partway.
        for (ListeningModuleChapterListLessonInfo info : unitResContainerChildItemDetails) {
            unitRes.add(info.getPearsonScenarioRootLessonInfo());
        }
        course_list_recycler_view.removeOnItemTouchListener(disabler);
    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * 自定义 RecyclerView禁用的触摸事件
     */
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        /**
         * Returning true claims every touch for this listener, and onTouchEvent below does
         * nothing, so row clicks and scrolls are dropped while it is attached.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return true; //拦截后续操作
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }
}
