/*
 * Shows the chapter list of one situational-dialogue book and opens a summary or detail screen for
 * a tapped row. Loading runs on every onResume and on pull-to-refresh. The book request returns
 * the units, then requestUnit asks for one unit at a time, and onSuccess sends each next request
 * only after the previous answer arrives. The isLoading flag keeps a second chain from starting,
 * and the disabler listener swallows touches on the list while its rows are replaced. When the
 * last unit arrives, unitRes and childAllRes are paired by index into the adapter's list; onFailed
 * clears the flag, the dialog and the refresh state.
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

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

@Route(path = StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_CHAPTER_ACTIVITY)
public class SituationDialogueChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "SituationalDialoguesCourseChapterActivity";
    // 实例化UI控件
    @IdReflect("course_list_recycler_view")
    RecyclerView course_list_recycler_view;
    /**
     * Filled from the "lid" Intent extra by ARouter.inject in initData; it is the id sent in the
     * book request.
     */
    @Autowired(name = "lid")
    String book_id;
    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;

    /**
     * Replaced by a new presenter for every request, book or unit, and each one is attached to
     * this activity so that its results come back through onSuccess or onFailed.
     */
    private SituationDialoguePresenter situationDialoguePresenter;
    private SituationDoalgueChapterListViewAdapter situationalDialoguesListRecyclerViewAdapter;

    /**
     * Units from the last book response, in list order, so the click handler can index it with the
     * tapped adapter position.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes = new ArrayList<>();
    /**
     * One unit response per entry of unitRes, appended in request order, so entry i belongs to
     * unitRes entry i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();

    /**
     * The list the adapter is built with; later loads only clear and refill it, so the adapter
     * keeps showing the current rows.
     */
    private ArrayList<SituationModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();

    /**
     * Added while loading, so that taps and scrolls cannot reach rows that are being replaced.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    /**
     * Delays removing the touch blocker after a completed load.
     */
    Handler handler = new Handler();

    /**
     * Index of the unit being requested; set to 0 on each book response and again when the chain
     * completes.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * True while a book/unit chain is in flight, so a second load doesn't start alongside it.
     */
    private boolean isLoading = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_situation_dialogue_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "情景对话", false, null);
    }

    @Override
    public void initViews() {
        // Binds the fields marked with IdReflect, which initData and the load chain use.
        ReflectIdAndView.inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        // Must run before book_id is read, since this is what fills it from the "lid" extra.
        ARouter.getInstance().inject(this);
        // 处理数据源
        LoggerHelper.e(TAG, book_id);
        unitResContainerChildItemDetails = new ArrayList<>();
        // The adapter holds the same list object that the load chain clears and refills.
        situationalDialoguesListRecyclerViewAdapter = new SituationDoalgueChapterListViewAdapter(this, unitResContainerChildItemDetails);
        situationalDialoguesListRecyclerViewAdapter.setOnItemClickListener(new SituationDoalgueChapterListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int type, boolean isZhou) {
                // Type 1 opens the summary screen and any other type opens the detail screen; both
                // receive the tapped unit, its position and the whole unit list.
                if(type==1){
                    //进入大情景
                    Bundle bundle = new Bundle();
                    // unitRes is created as an ArrayList, which this cast relies on.
                    bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                    //curUnitPosition是要找大情景的
                    ARouter.getInstance().build(StaticARouterPath.SITUATION_MODULE_SITUATION_SUMMARY_ACTIVITY)
                            .withParcelable("UserLesson", unitRes.get(position).getPearsonScenarioRootLessonInfo())
                            .withInt("curUnitPosition", position)
                            .withString("showWrong", "false")
                            .withBundle("bundle", bundle)
                            .navigation();

                }else{
                    //进入小情景
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                    ARouter.getInstance().build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_CHAPTER_DETAIL_ACTIVITY)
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
        // Replayed by scheduleLayoutAnimation once a load completes.
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        course_list_recycler_view.setNestedScrollingEnabled(false);

        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ignores the pull while a chain is running; the header stays in its refreshing
                // state until that chain ends, because onSuccess and onFailed both finish it.
                if (isLoading) {
                    return;
                }
                isLoading = true;
                // Clearing first leaves the list empty on screen until every unit has arrived.
                unitResContainerChildItemDetails.clear();
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                course_list_recycler_view.addOnItemTouchListener(disabler);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
                    jsonObject.put("book_id",book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same request as in onResume, but without the loading dialog, because the refresh
                // header shows progress here.
                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
                situationDialoguePresenter.attachView(SituationDialogueChapterActivity.this);
                situationDialoguePresenter.transferData();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onResume() {
        super.onResume();
        // The whole chain is refetched every time the screen returns to the front unless a load is
        // already running, including on return from the screens it opens.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Only this path shows the dialog; the chain's end or failure hides it again.
        showLoading(TAG);
        unitResContainerChildItemDetails.clear();
        situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
        course_list_recycler_view.addOnItemTouchListener(disabler);
        // MVP 网络请求
        // 1. 获取当前课程章节目录信息
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
            jsonObject.put("book_id",book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
        situationDialoguePresenter.attachView(SituationDialogueChapterActivity.this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
    }

    @Override
    public void initIconFont() {
    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoading(String info) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String info) {
        // Guards against no dialog being available before dismissing.
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Requests one unit's details and sends that unit's id under the "book_id" key; index must be
     * within unitRes.
     */
    private void requestUnit(int index) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            jsonObject.put("book_id",unitRes.get(index).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
        situationDialoguePresenter.attachView(SituationDialogueChapterActivity.this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void onSuccess(Object result) {
        // A book response starts the chain: unitRes is replaced, the counter and childAllRes are
        // reset, and unit 0 is requested.
        if(result instanceof PearsonScenarioLessonsResult){
            LoggerHelper.i(TAG, "ListLessonsResult = ");
            unitRes.clear();
            PearsonScenarioLessonsResult temp = (PearsonScenarioLessonsResult) result;
            unitRes.addAll(temp.getRootLessonInfo().getSubLessons());
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no units nothing more is requested, so the end-of-chain steps run here; the
            // list stays empty because it was cleared when loading began.
            if (unitRes.isEmpty()) {
                isLoading = false;
                hideLoading("");
                situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                if(swipe_refresh.isRefreshing()){
                    swipe_refresh.finishRefresh();
                }
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                return;
            }
            requestUnit(indexOfRequest.get());
        }else{
            // Unit responses are stored and either trigger the next request or complete the list.
            if (result instanceof ScenarioLessonUnitInfo) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
                ScenarioLessonUnitInfo temp = (ScenarioLessonUnitInfo) result;
                childAllRes.add(temp);
                indexOfRequest.incrementAndGet();
                // With 3 units, answers arrive for indexes 0, 1 and 2; after the third the counter
                // becomes 3, which equals the size, so the list is built.
                if(indexOfRequest.get() < unitRes.size()){

                    requestUnit(indexOfRequest.get());
                }else{
                    indexOfRequest.set(0);
                    isLoading = false;
                    hideLoading("");
                    // Replays the fall-down animation for the rows about to be bound.
                    course_list_recycler_view.scheduleLayoutAnimation();
                    unitResContainerChildItemDetails.clear();
                    // 书数据为最外层，课数据为内部层
                    for(int i = 0 ; i < unitRes.size(); i++) {
                        SituationModuleChapterListLessonInfo situationModuleChapterListLessonInfo = new SituationModuleChapterListLessonInfo();
                        situationModuleChapterListLessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                        // The pairing by index holds because each unit request is sent only after
                        // the previous answer has been added.
                        situationModuleChapterListLessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));
                        unitResContainerChildItemDetails.add(situationModuleChapterListLessonInfo);
                    }
                    situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
                    if(swipe_refresh.isRefreshing()){
                        swipe_refresh.finishRefresh();
                    }
                    // Keeps touches blocked for 200 ms more while the new rows are laid out and
                    // animated.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            course_list_recycler_view.removeOnItemTouchListener(disabler);
                        }
                    }, 200);
                }

            }
        }


    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // Ends the chain at whichever stage it failed, book or unit; clearing the flag lets the
        // next resume or pull start again from the book request.
        if(getLoadingDialog().isShowing()){
            getLoadingDialog().hide();
        }
        isLoading = false;
        // The list is left empty, since it was cleared when loading began; the partly filled
        // childAllRes is reset by the next book response.
        situationalDialoguesListRecyclerViewAdapter.notifyDataSetChanged();
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        if(swipe_refresh.isRefreshing()){
            swipe_refresh.finishRefresh();
        }
        LoggerHelper.e(TAG, errorCommon.getErrMessage());
    }


    /**
     * Intercepts every touch on the list by returning true, so no row receives clicks or scrolls
     * while it is attached.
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
    public void onComplete() {

    }
}
