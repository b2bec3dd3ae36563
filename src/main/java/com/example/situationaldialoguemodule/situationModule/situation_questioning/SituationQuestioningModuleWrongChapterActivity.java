/*
 * Lists the units of one book that contain dialogue turns the user practiced and got wrong. On
 * every resume or pull-to-refresh it clears the list, blocks touches and requests the book's unit
 * list. onSuccess then requests units one at a time, each request sent only after the previous
 * answer arrives, with indexOfRequest tracking the position. When the last unit answers, it counts
 * wrong turns per unit, shows units with at least one, and lets touches through again. A failed
 * request ends the round and unblocks touches.
 */
package com.example.situationaldialoguemodule.situationModule.situation_questioning;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

public class SituationQuestioningModuleWrongChapterActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "SituationDialogueModuleWrongChapterActivity";

    private SituationDialogueWrongChapterAdapter situationDialogueWrongChapterAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_situation_dialogue_module_wrong_chapter;
    }


    /**
     * Units from the latest book response, in response order; index i here pairs with index i in
     * childAllRes.
     */
    private List<PearsonScenarioRootLessonInfo> unitRes = new ArrayList<>();

    /**
     * Unit answers appended in arrival order; because each unit is requested only after the
     * previous one answered, entry i answers unitRes entry i.
     */
    private ArrayList<ScenarioLessonUnitInfo> childAllRes = new ArrayList<>();

    /**
     * Rows shown by the adapter, which receives this very list in initData, so every clear or add
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<SituationModuleChapterListLessonInfo> unitResContainerChildItemDetails = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "情景提问", false, null);
    }

    @Override
    public void initIconFont() {

    }

    @IdReflect("swipe_refresh")
    SmartRefreshLayout swipe_refresh;

    @IdReflect("course_list_recycler_view")
    RecyclerView course_list_recycler_view;

    @IdReflect("empty_container")
    RelativeLayout empty_container;


    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    /**
     * Filled from the "lid" extra by ARouter injection; it stays null if the extra is absent, and
     * that null then goes out as book_id in each book-level request.
     */
    @Autowired(name = "lid")
    String book_id;

    @Override
    public void initData() {
        // book_id is read by every book-level request, so this injection has to happen before the
        // first one is built.
        ARouter.getInstance().inject(this);

        LoggerHelper.e(TAG, book_id);

        // A fresh list is created before the adapter so that both hold the same instance from here
        // on.
        unitResContainerChildItemDetails = new ArrayList<>();

        situationDialogueWrongChapterAdapter = new SituationDialogueWrongChapterAdapter(this,unitResContainerChildItemDetails);
        situationDialogueWrongChapterAdapter.setOnItemClickListener(new SituationDialogueWrongChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position,int flag) {

                // Flag 0 from the adapter opens the empty screen with just the unit name as its
                // title; any other flag opens the detail screen.
                if(flag == 0){
                    ARouter.getInstance().build(StaticARouterPath.LISTENING_MODULE_WRONG_EMPTY_ACTIVITY)
                            .withString("title",unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo().getName())
                            .navigation();
                }
                else{
                    Bundle bundle = new Bundle();
                    // The whole unit list travels with the chosen unit; the cast works because
                    // unitRes is created as an ArrayList.
                    bundle.putParcelableArrayList("AllUserLesson",(ArrayList<? extends Parcelable>) unitRes);

                    ARouter.getInstance().build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_WRONG_CHAPTER_DETAIL_ACTIVITY)
                            .withParcelable("UserLesson",unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo().getPearsonScenarioRootLessonInfo())
                            .withInt("curUnitPosition",unitRes.indexOf(unitResContainerChildItemDetails.get(position).getPearsonScenarioRootLessonInfo()))
                            .withString("showWrong","false")
                            .withBundle("bundle",bundle)
                            .navigation();
                }
            }
        });
        course_list_recycler_view.setAdapter(situationDialogueWrongChapterAdapter);

        course_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        // The animation is replayed by scheduleLayoutAnimation once each round's rows are ready.
        course_list_recycler_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));

        course_list_recycler_view.setNestedScrollingEnabled(false);


        swipe_refresh.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh repeats the onResume request without the loading dialog. Touches stay
        // blocked until the last unit answers or a request fails.
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDisposables().clear();
                unitResContainerChildItemDetails.clear();
                situationDialogueWrongChapterAdapter.notifyDataSetChanged();

                // Removing first keeps the single disabler from being registered twice when a
                // previous round never removed it.
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                course_list_recycler_view.addOnItemTouchListener(disabler);

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
                    jsonObject.put("book_id",book_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A new presenter per request; its book-level answer reaches onSuccess, which
                // starts the unit chain.
                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
                situationDialoguePresenter.attachView(SituationQuestioningModuleWrongChapterActivity.this);
                situationDialoguePresenter.transferData();
            }
        });
    }

    private SituationDialoguePresenter situationDialoguePresenter;

    @Override
    public void initOnClickListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The message is ignored; showLoading only shows the base activity's dialog.
        showLoading(TAG);

        // A chain still running is dropped, so its units can't mix with this one's.
        getDisposables().clear();
        unitResContainerChildItemDetails.clear();
        situationDialogueWrongChapterAdapter.notifyDataSetChanged();

        course_list_recycler_view.removeOnItemTouchListener(disabler);
        course_list_recycler_view.addOnItemTouchListener(disabler);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("request_type", "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO");
            jsonObject.put("book_id",book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
        situationDialoguePresenter.attachView(this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        if (getLoadingDialog() != null)
            getLoadingDialog().dismiss();
    }


    /**
     * Asks for one unit's dialogues, sending that unit's id under the book_id key; index must be a
     * valid position in unitRes, and the answer returns to onSuccess as a ScenarioLessonUnitInfo.
     */
    private void requestUnit(int index) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            jsonObject.put("book_id", unitRes.get(index).getPearsonScenarioRootLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), jsonObject);
        situationDialoguePresenter.attachView(this);
        situationDialoguePresenter.transferData();
    }

    /**
     * Position in unitRes of the unit currently being requested; reset to 0 on every new unit list
     * and after the last unit answers.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object data) {
        // Two answers share this callback: the book's unit list starts a round, and each unit
        // answer moves the chain forward.
        if (data instanceof PearsonScenarioLessonsResult) {

            LoggerHelper.i(TAG, "ListLessonsResult = ");

            unitRes.clear();

            PearsonScenarioLessonsResult pearsonScenarioLessonsResult = (PearsonScenarioLessonsResult) data;

            unitRes.addAll(pearsonScenarioLessonsResult.getRootLessonInfo().getSubLessons());

            // A new unit list restarts the chain from the first unit and drops answers kept from
            // any earlier round.
            indexOfRequest.getAndSet(0);
            childAllRes.clear();

            // A book without units ends the round at once with the empty view.
            if (unitRes.isEmpty()) {
                hideLoading("");
                unitResContainerChildItemDetails.clear();
                situationDialogueWrongChapterAdapter.notifyDataSetChanged();
                course_list_recycler_view.setVisibility(View.GONE);
                empty_container.setVisibility(View.VISIBLE);
                if (swipe_refresh.isRefreshing())
                    swipe_refresh.finishRefresh();
                course_list_recycler_view.removeOnItemTouchListener(disabler);
                return;
            }

            // Only the first unit is requested here; each unit answer below requests the next.
            requestUnit(indexOfRequest.get());
        }
        else if(data instanceof ScenarioLessonUnitInfo){


            LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());

            ScenarioLessonUnitInfo scenarioSubUnitLessonInfo = (ScenarioLessonUnitInfo) data;

            // Appended at position indexOfRequest, which keeps childAllRes aligned with unitRes.
            childAllRes.add(scenarioSubUnitLessonInfo);

            indexOfRequest.incrementAndGet();

            // With 3 units, the third answer raises the index to 3, which is not below 3, so the
            // list is built instead of another request.
            if (indexOfRequest.get() < unitRes.size()) {
                requestUnit(indexOfRequest.get());
            }
            else{
                indexOfRequest.set(0);
                hideLoading("");

                course_list_recycler_view.scheduleLayoutAnimation();

                unitResContainerChildItemDetails.clear();

                for(int i = 0;i<unitRes.size();i++){

                    // count turns that were practiced and scored below 60
                    int wrongNum = 0;

                    // childAllRes holds one answer per unit by now, so get(i) is in range for
                    // every i below unitRes.size().
                    List<ChatTurn> chatTurns = childAllRes.get(i).getLesson().getChatTurn();

                    for(ChatTurn chatTurn:chatTurns){
                        // A missing lastTime, or one starting with "0001", marks a turn as never
                        // practiced: score 45 with such a time is skipped, 45 with a real time
                        // counts, and 60 never counts.
                        boolean ifIncludeNoLearnFlag = chatTurn.getLastTime() == null || chatTurn.getLastTime().startsWith("0001");

                        if(!ifIncludeNoLearnFlag && chatTurn.getLastScore() < 60){
                            wrongNum++;
                        }
                    }

                    // Units whose turns are all unpracticed or scored 60 or more get no row.
                    if(wrongNum != 0){
                        SituationModuleChapterListLessonInfo situationModuleChapterListLessonInfo =
                                new SituationModuleChapterListLessonInfo();

                        situationModuleChapterListLessonInfo.setPearsonScenarioRootLessonInfo(unitRes.get(i));
                        situationModuleChapterListLessonInfo.setScenarioLessonUnitInfo(childAllRes.get(i));

                        unitResContainerChildItemDetails.add(situationModuleChapterListLessonInfo);
                    }
                }

                situationDialogueWrongChapterAdapter.notifyDataSetChanged();

                // The empty view replaces the list when no unit has a wrong turn.
                if (unitResContainerChildItemDetails.size() == 0) {
                    course_list_recycler_view.setVisibility(View.GONE);
                    empty_container.setVisibility(View.VISIBLE);
                } else {
                    course_list_recycler_view.setVisibility(View.VISIBLE);
                    empty_container.setVisibility(View.GONE);
                }

                if (swipe_refresh.isRefreshing())
                    swipe_refresh.finishRefresh();

                // Touches stay blocked for 200 ms after the rows are set, then the disabler is
                // removed on the handler's thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        course_list_recycler_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
            }
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity, where the delayed removal then
     * runs.
     */
    Handler handler = new Handler();

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // No further unit is requested, so childAllRes stays partial until the next resume or
        // refresh starts over; the list, cleared at round start, stays empty without the empty
        // view.
        if (getLoadingDialog().isShowing())
            getLoadingDialog().hide();

        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }

        course_list_recycler_view.removeOnItemTouchListener(disabler);
        LoggerHelper.e(TAG,errorCommon.getErrMessage());
    }



    /**
     * One shared instance, so each removeOnItemTouchListener call matches the listener that was
     * added.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true claims every touch, so rows get no taps or scrolls while this
            // listener is attached.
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
