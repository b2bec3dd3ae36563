/*
 * Lists the units of one book and opens a unit's detail screen on click. Each time the screen
 * resumes, it requests the book's unit list, flattens it into unitRes, then fetches each unit's
 * details one request at a time, appending every reply to progressRes so the two lists line up by
 * position. The list ignores touches from the start of a load until 200 ms after the last reply,
 * or until a failure. onResume uses the list view and adapter, so initViews and initData must have
 * run before it.
 */
package com.example.lexicalplanetmodule.wordConsolidateModule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordConsolidateChapterAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ListScenarioLessonsResult;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.mvp.presenter.WordStudyModulePresenter;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class WordConsolidateChapterActivity extends BaseActivity implements IBaseView {
    private static String TAG = "WordConsolidateChapterActivity";
    RecyclerView word_preview_chapter_list_view;

    /**
     * Flattened units in display order; progressRes holds each unit's details at the same index
     * once loading ends.
     */
    private ArrayList<ScenarioSubLessonInfo> unitRes;
    private List<GetScenarioLessonResult> progressRes;
    private ScenarioSubLessonInfo lessonAbstract;
    /**
     * Index of the unit whose details are requested next; it is reset to 0 when a chain finishes,
     * fails or restarts.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    private WordConsolidateChapterAdapter wordConsolidateChapterAdapter;
    Handler handler = new Handler();
    /**
     * A single shared instance, so the same object can be removed that was added.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    // filled from the "lid" intent extra
    String book_id;

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "单词巩固", false, null);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initViews() {
        word_preview_chapter_list_view = findViewById(R.id.word_preview_chapter_list_view);

        //加载item载入动画
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout);
        word_preview_chapter_list_view.setLayoutAnimation(controller);
        word_preview_chapter_list_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Must come before any getUnitList call, since the unit list request sends book_id.
        ARouter.getInstance().inject(this);
        word_preview_chapter_list_view.addOnItemTouchListener(disabler);
        unitRes = new ArrayList<>();
        progressRes = new CopyOnWriteArrayList<>();

        indexOfRequest.set(0);
        // The adapter keeps references to these list instances, so later code must clear and
        // refill them, never replace them.
        wordConsolidateChapterAdapter = new WordConsolidateChapterAdapter(this, unitRes, progressRes);
        wordConsolidateChapterAdapter.setOnItemClickListener(new WordConsolidateChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                //跳转到对应unit详情的activity
                Bundle unitBundle = new Bundle();
                // The unit_info bundle carries the clicked unit's pair from both lists, at the
                // same position.
                unitBundle.putParcelable("unitScenarioInfo", unitRes.get(position));//特定单元的总王国详情
                unitBundle.putParcelable("scenarioLesson", progressRes.get(position));//特定单元的总王国详情
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("unitRes", unitRes);
                // putParcelableArrayList needs an ArrayList, so progressRes is copied into one.
                ArrayList<GetScenarioLessonResult> scenarioLessonResults = new ArrayList<>();
                scenarioLessonResults.addAll(progressRes);
                bundle.putParcelableArrayList("progressRes", scenarioLessonResults);

                // A unit counts as finished when its finish count reaches its quiz count, e.g. 12
                // of 12. Redoing a finished unit asks for confirmation first.
                if (unitRes.get(position).getScenarioLessonInfo().getUserFinishCount() >= progressRes.get(position).getScenarioLesson().getQuizzes().size()) {
                    new CircleDialog.Builder()
                            .setTitle("您确定要重做吗")
                            .setText("之前的数据都将被清零")
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setPositive("重做", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The detail screen gets the unit id as lid, its list position
                                    // as unit_num, and both bundles. The else branch sends the
                                    // same extras without asking.
                                    ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                                            .withString("lid", unitRes.get(position).getScenarioLessonInfo().getId())
                                            .withInt("unit_num", position)
                                            .withBundle("unit_info", unitBundle)
                                            .withBundle("all_unit_info", bundle)
                                            .withString("chapterName",unitRes.get(position).getScenarioLessonInfo().getName())
                                            .navigation();
                                }
                            })
                            .setNegative("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .create()
                            .show(getSupportFragmentManager());
                } else {
                    ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                            .withString("lid", unitRes.get(position).getScenarioLessonInfo().getId())
                            .withInt("unit_num", position)
                            .withBundle("unit_info", unitBundle)
                            .withBundle("all_unit_info", bundle)
                            .withString("chapterName",unitRes.get(position).getScenarioLessonInfo().getName())
                            .navigation();
                }
            }
        });
        word_preview_chapter_list_view.setAdapter(wordConsolidateChapterAdapter);
        word_preview_chapter_list_view.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Shows the loading dialog, which only onSuccess, once every unit is loaded or the list is
     * empty, or onFailed hides again.
     */
    private void getUnitList() {
        showLoading(TAG);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_UNIT_LIST");
            jsonObject.put("bookID", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter per request shares the activity's disposables, so onResume's clear also
        // disposes requests from earlier screens.
        WordStudyModulePresenter myCoursePresenter = new WordStudyModulePresenter((getDisposables()), jsonObject);
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();
    }

    /**
     * 发送GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO请求得到当前unit的单词列表详情
     */
    private void requestUnit(int index) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type", "GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO");
            jsonObject.put("chapterID", unitRes.get(index).getScenarioLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WordStudyModulePresenter myCoursePresenter = new WordStudyModulePresenter((getDisposables()), jsonObject);
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();
    }

    @Override
    public void showLoading(String requestType) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String requestType) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ListScenarioLessonsResult) {
            // Cleared before refilling so a repeated list reply can't duplicate entries.
            unitRes.clear();
            ListScenarioLessonsResult res = (ListScenarioLessonsResult) result;
            List<ScenarioSubLessonInfo> couseList = res.getRootLessonInfo().getSubLessons();
            // Only the second level is kept: two chapters with 3 and 2 sub-lessons give 5 units,
            // in chapter order.
            for (int j = 0; j < couseList.size(); j++) {
                for (int k = 0; k < couseList.get(j).getSubLessons().size(); k++) {
                    unitRes.add(couseList.get(j).getSubLessons().get(k));
                }
            }
            progressRes.clear();
            LoggerHelper.e(TAG, "list接口" + res);
            if (unitRes.isEmpty()) {
                hideLoading(TAG);
                wordConsolidateChapterAdapter.notifyDataSetChanged();
                return;
            }
            // Starts the chain with one request; each reply sends the next, so replies arrive in
            // unit order.
            requestUnit(indexOfRequest.get());
        } else if (result instanceof GetScenarioLessonResult) {
            // Advanced before the check. With 3 units, the replies move the index 0→1 (requests
            // unit 1), 1→2 (requests unit 2), then 2→3, which is not below 3, so it resets to 0.
            indexOfRequest.incrementAndGet();
            GetScenarioLessonResult res = (GetScenarioLessonResult) result;
            // One request is in flight at a time, so this reply belongs to the unit at index−1 and
            // lands at that same position.
            progressRes.add(res);
            if (indexOfRequest.get() < unitRes.size()) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
                LoggerHelper.e(TAG, "get接口" + res);
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
            }
            // Both lists are the same size only after the last unit's reply, so the list is drawn
            // once, with all data.
            if (progressRes.size() == unitRes.size()) {
                hideLoading(TAG);
                // 1. 通知适配器改变所有子控件
                wordConsolidateChapterAdapter.notifyDataSetChanged();
                // 2. 开始执行动画
                word_preview_chapter_list_view.scheduleLayoutAnimation();
                // Touches stay blocked for 200 ms after the refresh. onResume cancels this
                // callback if a new load starts first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        word_preview_chapter_list_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);

            }
        }
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // Units already loaded stay in both lists and the adapter is not notified. The next chain
        // starts again from index 0.
        hideLoading(TAG);
        indexOfRequest.set(0);
        word_preview_chapter_list_view.removeOnItemTouchListener(disabler);
    }

    @Override
    public void onNetWorkError() {

    }

    // blocks touches on the list until all units are loaded
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true claims every touch for this listener, which does nothing with it, so
            // list items get no clicks or scrolls.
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
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so both lists are rebuilt from a fresh
        // GET_UNIT_LIST. A chain still running is dropped, so its replies can't mix with this one's.
        getDisposables().clear();
        // Drops a pending unblock from an earlier load so it can't unblock the list while this
        // load runs.
        handler.removeCallbacksAndMessages(null);
        // Removed first so that only one copy of the blocker is ever registered.
        word_preview_chapter_list_view.removeOnItemTouchListener(disabler);
        word_preview_chapter_list_view.addOnItemTouchListener(disabler);
        indexOfRequest.set(0);
        unitRes.clear();
        progressRes.clear();
        // The adapter is told about the cleared lists before the new requests start, so the list
        // shows no stale rows while loading.
        wordConsolidateChapterAdapter.notifyDataSetChanged();
        getUnitList();

    }
}
