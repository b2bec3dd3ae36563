/*
 * Shows a book's chapter units as a list, loading them in two stages before the user can touch it.
 * initData injects book_id, blocks list touches and asks the presenter for the unit list.
 * onSuccess flattens the returned lessons into unitRes, then requests each unit's details one at a
 * time, starting the next request from each response so that progressRes stays index-aligned with
 * unitRes. Once both lists are the same size, the loading dialog closes, the adapter refreshes
 * with its fall-down animation and touches are unblocked. Tapping a unit opens the detail screen
 * with that unit's id, index, name and loaded details.
 */
package com.example.lexicalplanetmodule.wordpreviewModule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordPreviewChapterAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ListScenarioLessonsResult;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.mvp.presenter.WordStudyModulePresenter;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = StaticARouterPath.WORD_PREVIEW_MODULE_WORD_PREVIEW_ACTIVITY)
/**
 * 单词预习模块的内容展示界面
 */
public class WordPreviewActivity extends BaseActivity implements IBaseView {
    private static String TAG = "WordListModuleChapterActivity";
    /**
     * Flattened units in the order of the unit-list response; onSuccess fills it and the adapter
     * reads it by reference.
     */
    private List<ScenarioSubLessonInfo> unitRes;
    /**
     * Per-unit details appended as each response arrives, so entry i belongs to unitRes entry i;
     * the adapter also reads this list by reference.
     */
    private List<GetScenarioLessonResult> progressRes;
    /**
     * Index of the unit whose detail request is outstanding; it equals the number of detail
     * responses received so far and goes back to 0 after the last one.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);
    private ScenarioSubLessonInfo lessonAbstract;
    /**
     * Created with the activity on the UI thread, so the delayed task that unblocks touches runs
     * on that thread.
     */
    Handler handler = new Handler();
    private WordPreviewChapterAdapter wordPreviewChapterAdapter;
    RecyclerView word_preview_chapter_list_view;
    @Autowired
    String book_id;
    /**
     * Kept in a field so the instance added in initData is the same one removed once the data is
     * shown.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();
    @Override
    public void initIconFont() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_preview;
    }

    @Override
    public void initViews() {
        word_preview_chapter_list_view = findViewById(R.id.word_preview_chapter_list_view);
        // The animation plays only when onSuccess calls scheduleLayoutAnimation after all the data
        // has arrived.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout);
        word_preview_chapter_list_view.setLayoutAnimation(controller);
        word_preview_chapter_list_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Injection has to come before getUnitList, which sends book_id in its request.
        ARouter.getInstance().inject(this);
        // Blocks scrolling and taps while the list is empty or partly loaded; onSuccess removes it
        // 200 ms after the data is shown.
        word_preview_chapter_list_view.addOnItemTouchListener(disabler);
        unitRes = new ArrayList<>();
        progressRes = new CopyOnWriteArrayList<>();

        // Starts the detail chain from the first unit.
        indexOfRequest.set(0);
        getUnitList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "单词预习", false, null);
        // The adapter holds the unitRes and progressRes references, so onSuccess must fill those
        // same list objects; assigning new lists after this point would leave the adapter on the
        // old ones.
        wordPreviewChapterAdapter = new WordPreviewChapterAdapter(WordPreviewActivity.this, unitRes, progressRes);
        wordPreviewChapterAdapter.setOnItemClickListener(new WordPreviewChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes both lists; because detail requests run strictly in order,
                // progressRes.get(position) holds the details for unitRes.get(position).
                ARouter.getInstance()
                        .build(StaticARouterPath.WORD_PREVIEW_MODULE_WORD_DETAIL_ACTIVITY)
                        .withString("lid", unitRes.get(position).getScenarioLessonInfo().getId())
                        .withInt("unit_num", position)
                        .withParcelable("scenarioLesson", progressRes.get(position))
                        .withString("chapterName", unitRes.get(position).getScenarioLessonInfo().getName())
                        .navigation();
            }
        });
        // Relies on initViews having already found the list view by this point.
        word_preview_chapter_list_view.setAdapter(wordPreviewChapterAdapter);
        word_preview_chapter_list_view.setLayoutManager(new LinearLayoutManager(WordPreviewActivity.this));
    }

    @Override
    public void initOnClickListener() {

    }

    private void getUnitList() {
        // Stays up across the whole chain of detail requests; only onSuccess hides it, once every
        // unit has its details.
        showLoading(TAG);
        JSONObject params = new JSONObject();
        try {
            params.put("request_type", "GET_UNIT_LIST");
            params.put("bookID", book_id);
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever keys were
            // added.
            e.printStackTrace();
        }

        // Each request gets a new presenter attached to this activity, and its result comes back
        // through onSuccess.
        WordStudyModulePresenter presenter = new WordStudyModulePresenter(getDisposables(), params);
        presenter.attachView(this);
        presenter.transferData();
    }

    private void requestUnit(int index) {
        JSONObject params = new JSONObject();
        try {
            params.put("request_type", "GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO");
            // index must be within unitRes; onSuccess only calls this with an index below
            // unitRes.size().
            params.put("chapterID", unitRes.get(index).getScenarioLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WordStudyModulePresenter presenter = new WordStudyModulePresenter(getDisposables(), params);
        presenter.attachView(this);
        presenter.transferData();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ListScenarioLessonsResult) {
            // Units sit two levels down: each sub-lesson of the root holds its own sub-lessons,
            // and only those inner ones are added. For example, groups holding 3 and 2 inner
            // lessons give 5 units.
            List<ScenarioSubLessonInfo> lessons = ((ListScenarioLessonsResult) object).getRootLessonInfo().getSubLessons();
            for (int i = 0; i < lessons.size(); i++) {
                for (int j = 0; j < lessons.get(i).getSubLessons().size(); j++) {
                    unitRes.add(lessons.get(i).getSubLessons().get(j));
                }
            }
            // Emptied so that the details line up with unitRes again from index 0.
            progressRes.clear();
            // 依次请求每个单元的详情
            if (!unitRes.isEmpty()) {
                requestUnit(indexOfRequest.get());
            }
        } else if (object instanceof GetScenarioLessonResult) {
            // Counting the response first makes indexOfRequest the next unit to ask for. With 3
            // units, the first two responses move it to 1 and 2 and request those units; the third
            // makes it 3, which ends the chain and resets it to 0.
            indexOfRequest.incrementAndGet();
            GetScenarioLessonResult res = (GetScenarioLessonResult) object;
            progressRes.add(res);
            if (indexOfRequest.get() < unitRes.size()) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
            }
        }
        // True after the last detail arrives, or straight after an empty unit list (0 == 0).
        // onFailed and onNetWorkError are empty, so a failed request ends the chain without
        // reaching this point, and the dialog and the touch blocker stay.
        if (progressRes.size() == unitRes.size()) {
            hideLoading(TAG);
            wordPreviewChapterAdapter.notifyDataSetChanged();
            word_preview_chapter_list_view.scheduleLayoutAnimation();
            // The blocker comes off 200 ms later, after the layout animation has been scheduled.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    word_preview_chapter_list_view.removeOnItemTouchListener(disabler);
                }
            }, 200);
        }
    }

    @Override
    public void showLoading(String tag) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String tag) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String message) {

    }

    /**
     * 数据加载完成前拦截列表的所有触摸事件
     */
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        /**
         * Returning true claims every touch for this listener, whose onTouchEvent ignores it, so
         * rows neither scroll nor receive clicks.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            return true;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    }
}
