/*
 * Lists the units of one book that contain wrongly answered dialogue turns. Every `onResume` or
 * pull-to-refresh clears the list, blocks touches on it and asks a new presenter for the class
 * info using `book_id`. `onSuccess` gets the unit list back, then fetches each unit's details one
 * at a time through `requestUnit`, with `indexOfRequest` holding its place. After the last unit,
 * it counts the turns that have a real time and a score below 60, keeps the units with at least
 * one such turn, shows them or the empty view, and lets touches through again 200 ms later.
 * Tapping a row opens one of two screens, picked by the adapter's row type. `onFailed` only stops
 * the loading UI.
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

public class SituationDialogueModuleWrongChapterActivity extends BaseActivity implements IBaseView {

    private final static String TAG = "SituationDialogueModuleWrongChapterActivity";
    // filled from the "lid" intent extra by the generated ARouter injector
    String book_id;
    @IdReflect("empty_container")
    RelativeLayout empty_container;
    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;
    @IdReflect("course_list_recycler_view")
    RecyclerView course_list_recycler_view;
    private SituationDialogueWrongChapterAdapter situationDialogueWrongChapterAdapter;
    /**
     * Units from the latest class-level reply, in reply order; during the build step, index i here
     * lines up with index i in `childAllRes`.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes = new ArrayList<>();
    /**
     * Unit details are appended in the order their replies arrive. Requests run strictly one after
     * another, so entry i belongs to `unitRes` entry i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();
    /**
     * The adapter reads this list. After `initData` it is only cleared and refilled in place, so
     * the adapter keeps seeing the same object.
     */
    private ArrayList<SituationModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();
    /**
     * A new presenter is made for every request, and each one is built with the activity's
     * `getDisposables()` container.
     */
    private SituationDialoguePresenter situationDialoguePresenter;
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    /**
     * Built while the activity is constructed, so the delayed touch re-enable is posted to that
     * thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Position in `unitRes` of the unit whose details are awaited. It is set back to 0 when a new
     * unit list arrives and after the last unit is handled.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);
    @Override
    public int getContentViewId() {
        return R.layout.activity_situation_dialogue_module_wrong_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "\u60c5\u666f\u5bf9\u8bdd", false, null);
    }

    @Override
    public void initViews() {
        // Binds the `@IdReflect` fields to views by the named ids; `initData` and `onResume` use
        // these fields directly.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Sets `book_id` from the "lid" extra. `onResume` and refresh both send it as the
        // request's `book_id`.
        ARouter.getInstance().inject(this);
        LoggerHelper.e(TAG, book_id);
        unitResContainerChildItemDetails = new ArrayList<>();
        situationDialogueWrongChapterAdapter =  new SituationDialogueWrongChapterAdapter(this, unitResContainerChildItemDetails);
        situationDialogueWrongChapterAdapter.setOnItemClickListener(new SituationDialogueWrongChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // Type 0 opens the empty screen with only the unit name. Any other type passes the
                // chosen unit, its index among all units and the full unit list.
                if (type == 0) {
                    ARouter.getInstance().build(StaticARouterPath.LISTENING_MODULE_WRONG_EMPTY_ACTIVITY)
                            .withString("title", unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getName())
                            .navigation();
                } else {
                    Bundle bundle = new Bundle();
                    // The detail screen gets every unit in `unitRes`, not only the units that have
                    // wrong turns.
                    bundle.putParcelableArrayList("AllUserLesson", (ArrayList<? extends Parcelable>) unitRes);
                    ARouter.getInstance().build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_WRONG_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson", unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo())
                            .withInt("curUnitPosition", unitRes.indexOf(unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo()))
                            .withString("showWrong", "false")
                            .withBundle("bundle", bundle)
                            .navigation();
                }
            }
        });
        course_list_recycler_view.setAdapter(situationDialogueWrongChapterAdapter);
        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The fall-down layout animation replays when the list is rebuilt in `onSuccess`.
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        course_list_recycler_view.setNestedScrollingEnabled(false);
        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Does the same as `onResume` except it shows no loading dialog: any chain still
                // running is dropped and the list is emptied before the new class request.
                getDisposables().clear();
                unitResContainerChildItemDetails.clear();
                situationDialogueWrongChapterAdapter.notifyDataSetChanged();
                //禁止RecyclerView滑动
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                // Removing the disabler first stops it being registered twice when a load starts
                // while another is still blocking touches.
                course_list_recycler_view.addOnItemTouchListener(disabler);
                JSONObject json = new JSONObject();
                try {
                    json.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
                    json.put("book_id", book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), json);
                situationDialoguePresenter.attachView(SituationDialogueModuleWrongChapterActivity.this);
                situationDialoguePresenter.transferData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog stays up until `onSuccess` finishes the chain or finds no units, or until
        // `onFailed` hides it.
        showLoading(TAG);
        // A chain still running is dropped, so its units can't mix with this one's.
        getDisposables().clear();
        unitResContainerChildItemDetails.clear();
        situationDialogueWrongChapterAdapter.notifyDataSetChanged();
        //禁止RecyclerView滑动
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        course_list_recycler_view.addOnItemTouchListener(disabler);
        JSONObject json = new JSONObject();
        try {
            json.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
            // When `book_id` is null, `JSONObject.put` removes the key, so the request goes out
            // with no `book_id`.
            json.put("book_id", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), json);
        situationDialoguePresenter.attachView(SituationDialogueModuleWrongChapterActivity.this);
        // `onSuccess` expects this first reply as a `PearsonScenarioLessonsResult`, which starts
        // the per-unit chain.
        situationDialoguePresenter.transferData();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Two reply kinds drive the chain: the class reply resets state and requests unit 0, and
        // each unit reply stores its details and requests the next unit.
        if (data instanceof PearsonScenarioLessonsResult) {
            LoggerHelper.i(TAG, "ListLessonsResult = ");
            unitRes.clear();
            PearsonScenarioLessonsResult rsp = (PearsonScenarioLessonsResult) data;
            List<PearsonScenarioRootLessonInfo> objects = rsp.getRootLessonInfo().getSubLessons();
            unitRes.addAll(objects);

            // Resetting here makes a fresh chain start at the first unit even if an earlier chain
            // stopped partway through.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();
            // With no units, no unit request is sent, so the dialog, list, refresh header and
            // touch block all have to be closed here.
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
            requestUnit(indexOfRequest.get());
        } else if (data instanceof ScenarioLessonUnitInfo) {
            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
            ScenarioLessonUnitInfo rsp = (ScenarioLessonUnitInfo) data;
            childAllRes.add(rsp);
            // The index is raised after the store. With 3 units, replies for indexes 0, 1 and 2
            // raise it to 1, 2 and 3, and the third reply reaches the build branch.
            indexOfRequest.incrementAndGet();

            if (indexOfRequest.get() < unitRes.size()) {
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
                hideLoading("");
                // Scheduling before `notifyDataSetChanged` lets the rebuilt rows play the layout
                // animation.
                course_list_recycler_view.scheduleLayoutAnimation();
                unitResContainerChildItemDetails.clear();
                for (int i = 0; i < unitRes.size(); i++) {
                    int wrongNumber = 0;
                    // Reading `childAllRes` by i relies on it having been cleared with the new
                    // unit list and filled in request order.
                    ScenarioLessonUnitInfo unitInfo = childAllRes.get(i);
                    for (ChatTurn chapter : unitInfo.getLesson().getChatTurn()) {
                        // only attempted turns with a score below 60 count as wrong
                        if (chapter.getLastTime() != null && !chapter.getLastTime().startsWith("0001")) {
                            // For example, a turn with a real time and a score of 45 counts, while
                            // a turn whose time is null or starts with "0001" is skipped whatever
                            // its score.
                            if (chapter.getLastScore() < 60) {
                                wrongNumber++;
                            }
                        }
                    }
                    // Units with no wrong turns are left out, so adapter positions can differ from
                    // `unitRes` indexes.
                    if (wrongNumber != 0) {
                        SituationModuleChapterListLessonInfo situationModuleChapterListLessonInfo = new SituationModuleChapterListLessonInfo();
                        situationModuleChapterListLessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                        situationModuleChapterListLessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));
                        unitResContainerChildItemDetails.add(situationModuleChapterListLessonInfo);
                    }
                }
                situationDialogueWrongChapterAdapter.notifyDataSetChanged();
                // The empty view takes the list's place when no unit had a wrong turn.
                if (unitResContainerChildItemDetails.size() == 0) {
                    course_list_recycler_view.setVisibility(View.GONE);
                    empty_container.setVisibility(View.VISIBLE);
                } else {
                    course_list_recycler_view.setVisibility(View.VISIBLE);
                    empty_container.setVisibility(View.GONE);
                }
                // The header is only finished when a pull-to-refresh started this load, not when
                // `onResume` did.
                if (swipe_refresh.isRefreshing()) {
                    swipe_refresh.finishRefresh();
                }
                //显示完结束动画,200毫秒后允许滑动
                handler.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //恢复RecyclerView滑动
                        course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
    }

    /**
     * Asks for one unit's details and sends that unit's id in the `book_id` field. `pos` has to be
     * a valid index into `unitRes`, and `onSuccess` expects the reply as a
     * `ScenarioLessonUnitInfo`.
     */
    private void requestUnit(int pos) {
        JSONObject json = new JSONObject();
        try {
            json.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            json.put("book_id", unitRes.get(pos).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), json);
        situationDialoguePresenter.attachView(SituationDialogueModuleWrongChapterActivity.this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(ErrorCommon msg) {
        // Only hides the dialog, ends the refresh and unlocks touches. No next unit is requested,
        // so the chain stops and the list stays as it was cleared or loaded.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        course_list_recycler_view.removeOnItemTouchListener(disabler);
        LoggerHelper.e(TAG, msg.getErrMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    // swallows all touches so the list can't be scrolled while loading
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
            // Returning true takes every gesture, so no tap or scroll reaches the rows until this
            // listener is removed.
            return true;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

    }
}
