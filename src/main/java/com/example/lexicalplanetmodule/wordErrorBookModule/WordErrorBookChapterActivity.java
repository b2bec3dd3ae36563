/*
 * Lists the units of one book that hold at least one wrong answer, and opens a unit's wrong items
 * on tap. Each onResume clears all state and asks the presenter for the book's unit list.
 * onSuccess flattens the nested lessons into unitRes, then requests the units one at a time by
 * indexOfRequest and collects each reply in progressRes. When every unit has replied, units with a
 * practiced quiz scoring zero or less are copied into the parallel errorUnitRes and
 * errorProgressRes lists that the adapter shows. A touch listener blocks taps from load start
 * until shortly after the list animates in.
 */
package com.example.lexicalplanetmodule.wordErrorBookModule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordErrorBookChapterAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ListScenarioLessonsResult;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.entities.UserQuiz;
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

public class WordErrorBookChapterActivity extends BaseActivity implements IBaseView {
    private static String TAG = "WordListModuleChapterActivity";
    /**
     * Set by ARouter injection from the "lid" intent extra, and sent as bookID in the unit-list
     * request.
     */
    String book_id;

    /**
     * Bound by ReflectIdAndView.inject in initViews rather than by findViewById, so it is null
     * before that call.
     */
    @IdReflect("word_error_chapter_list_view")
    RecyclerView word_error_chapter_list_view;

    /**
     * Shown when the book has no units or no unit has a wrong answer, and hidden once some unit
     * does.
     */
    RelativeLayout word_error_no_unit_layout;

    private WordErrorBookChapterAdapter wordErrorBookChapterAdapter;

    /**
     * Holds one unit reply per entry, in the order the units were requested, so entry i matches
     * unitRes entry i.
     */
    private List<GetScenarioLessonResult> progressRes;

    /**
     * Flat list of every second-level sub-lesson across the book's top-level lessons; these are
     * the units requested one by one.
     */
    private List<ScenarioSubLessonInfo> unitRes;

    private ScenarioSubLessonInfo lessonAbstract;

    /**
     * errorProgressRes and errorUnitRes grow together, so the same index refers to the same unit
     * in both; the adapter and the click handler both rely on that pairing.
     */
    ArrayList<GetScenarioLessonResult> errorProgressRes = new ArrayList<>();
    ArrayList<ScenarioSubLessonInfo> errorUnitRes = new ArrayList<>();


    /**
     * Index into unitRes of the unit being requested. After each reply it equals the number of
     * replies received, and it returns to 0 when the chain ends, fails or restarts.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * Created on the thread that builds the activity, so its posted runnables run on that thread's
     * looper; it carries the delayed removal of the touch blocker.
     */
    Handler handler = new Handler();

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_error_book_chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "单词错题本", false, null);
        // The adapter is built over the two error lists; onSuccess fills those lists and then
        // calls notifyDataSetChanged.
        wordErrorBookChapterAdapter = new WordErrorBookChapterAdapter(this, errorUnitRes, errorProgressRes);
        wordErrorBookChapterAdapter.setOnItemClickListener((view, position) -> {
            ArrayList<ScenarioLessonLearningItem> errorlearningItems = new ArrayList<>();
            ArrayList<UserQuiz> errorQuizList = new ArrayList<>();
            int index = 0;
            // Rebuilds the tapped unit's wrong items. A quiz counts when it was practiced and its
            // last score is zero or less, and its learning item is taken at the same index, so
            // quizzes and learning items must line up one to one. For quizzes scored 0 practiced,
            // 2 practiced and 0 unpracticed, only index 0 is passed on.
            for (UserQuiz quiz : errorProgressRes.get(position).getScenarioLesson().getQuizzes()) {
                if (quiz.getLastScore().intValue() <= 0 && quiz.getPracticed()) {
                    errorQuizList.add(quiz);
                    errorlearningItems.add(errorProgressRes.get(position).getScenarioLesson().getLearningItems().get(index));
                }
                ++index;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("errorLearningItems", errorlearningItems);
            bundle.putParcelableArrayList("errorLearningQuizzes", errorQuizList);
            Bundle scenario_bundle = new Bundle();
            scenario_bundle.putParcelable("scenarioLesson", errorProgressRes.get(position));
            Bundle all_bundle = new Bundle();
            all_bundle.putParcelableArrayList("unitRes", errorUnitRes);
            ArrayList<GetScenarioLessonResult> arrayList = new ArrayList<>();
            arrayList.addAll(errorProgressRes);
            all_bundle.putParcelableArrayList("progressRes", arrayList);
            // position indexes both errorUnitRes and errorProgressRes, so lid, chapterName and
            // unit_info all describe the tapped unit; unit_num carries the same position.
            ARouter.getInstance()
                    .build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                    .withString("lid", errorUnitRes.get(position).getScenarioLessonInfo().getId())
                    .withString("chapterName", errorUnitRes.get(position).getScenarioLessonInfo().getName())
                    .withBundle("error_item_info", bundle)
                    .withBundle("unit_info", scenario_bundle)
                    .withBundle("all_unit_info", all_bundle)
                    .withInt("unit_num", position)
                    .navigation();
        });
        // word_error_chapter_list_view must already be bound by initViews when onCreate reaches
        // this point, or these calls fail.
        word_error_chapter_list_view.setAdapter(wordErrorBookChapterAdapter);
        word_error_chapter_list_view.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        word_error_no_unit_layout = (RelativeLayout) findViewById(R.id.word_error_no_unit_layout);
        ReflectIdAndView.inject(this);
        // Items fall in through this layout animation, which onSuccess starts with
        // scheduleLayoutAnimation once the error lists are ready.
        word_error_chapter_list_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        word_error_chapter_list_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void initOnClickListener() {
    }

    @Override
    public void initData() {
        // Fills book_id from the intent; getUnitList reads it, so this has to run before the first
        // request.
        ARouter.getInstance().inject(this);
        // Taps are blocked from here until a load finishes or fails.
        word_error_chapter_list_view.addOnItemTouchListener(disabler);
        unitRes = new ArrayList<>();
        progressRes = new CopyOnWriteArrayList<>();
        indexOfRequest.set(0);
    }


    /**
     * Swallows all touch events on the list while it is being loaded and animated.
     */
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning true claims every gesture for the RecyclerView itself, and onTouchEvent
            // below ignores it, so no item receives a tap.
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * A single instance, so the same object can be added and removed by reference.
     */
    RecyclerView.OnItemTouchListener disabler = new RecyclerViewDisabler();

    /**
     * Starts the chain. It shows the loading dialog and sends GET_UNIT_LIST for book_id through a
     * new presenter; the ListScenarioLessonsResult branch of onSuccess handles the reply.
     */
    private void getUnitList() {
        showLoading(TAG);
        JSONObject list_json = new JSONObject();
        try {
            list_json.put("request_type", "GET_UNIT_LIST");
            list_json.put("bookID", book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WordStudyModulePresenter presenter = new WordStudyModulePresenter(getDisposables(), list_json);
        presenter.attachView(this);
        presenter.transferData();
    }

    /**
     * Requests details for unitRes entry pos by its lesson id. pos must be inside unitRes, which
     * onSuccess checks before each call. Each request uses its own presenter, sharing the
     * activity's disposables.
     */
    private void requestUnit(int pos) {
        JSONObject json = new JSONObject();
        try {
            json.put("request_type", "GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO");
            json.put("chapterID", unitRes.get(pos).getScenarioLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WordStudyModulePresenter presenter = new WordStudyModulePresenter(getDisposables(), json);
        presenter.attachView(this);
        presenter.transferData();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading(String TAG) {
        // The TAG argument is ignored; there is a single loading dialog.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String TAG) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ListScenarioLessonsResult) {
            ListScenarioLessonsResult response = (ListScenarioLessonsResult) result;
            LoggerHelper.e(TAG, "list接口" + response.toString());
            // Units are the sub-lessons two levels down. If root sub-lesson A has 2 children and B
            // has 3, unitRes gets 5 entries, A's before B's.
            List<ScenarioSubLessonInfo> lessonAbstractList = response.getRootLessonInfo().getSubLessons();
            for (int i = 0; i < lessonAbstractList.size(); i++) {
                for (int j = 0; j < lessonAbstractList.get(i).getSubLessons().size(); j++) {
                    unitRes.add(lessonAbstractList.get(i).getSubLessons().get(j));
                }
            }

            // Drops replies from any earlier chain before the per-unit requests begin.
            progressRes.clear();
            // With no units there is nothing to request, so the loading dialog, blocker and empty
            // view are settled here instead of after the last reply.
            if (unitRes.isEmpty()) {
                hideLoading(TAG);
                word_error_no_unit_layout.setVisibility(View.VISIBLE);
                word_error_chapter_list_view.removeOnItemTouchListener(disabler);
                wordErrorBookChapterAdapter.notifyDataSetChanged();
                return;
            }
            // indexOfRequest is 0 here after onResume or initData, so the first unit is requested.
            requestUnit(indexOfRequest.get());


        } else if (result instanceof GetScenarioLessonResult) {
            // units are requested one after another, each response triggers the next request
            indexOfRequest.incrementAndGet();
            GetScenarioLessonResult response = (GetScenarioLessonResult) result;
            LoggerHelper.e(TAG, "get接口" + response.toString());
            progressRes.add(response);
            // The index is incremented before this check. With 3 units the replies move it to 1, 2
            // and 3; at 3 no further request is made and it resets to 0.
            if (indexOfRequest.get() < unitRes.size()) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
                requestUnit(indexOfRequest.get());
            } else {
                indexOfRequest.set(0);
            }

            // The list is built only when the reply count matches the unit count. This relies on
            // replies arriving in request order, so that progressRes entry i is unitRes entry i.
            if (progressRes.size() == unitRes.size()) {
                hideLoading(TAG);
                int index = 0;
                for (GetScenarioLessonResult result1 : progressRes) {
                    // flag counts the unit's wrong quizzes; any nonzero count puts the unit into
                    // both error lists at the same position.
                    int flag = 0;
                    for (UserQuiz quiz : result1.getScenarioLesson().getQuizzes()) {
                        if (quiz.getLastScore().intValue() <= 0 && quiz.getPracticed()) {
                            ++flag;
                        }
                    }
                    if (flag != 0) {
                        errorProgressRes.add(result1);
                        errorUnitRes.add(unitRes.get(index));
                    }
                    ++index;
                }
                if (errorUnitRes.size() == 0) {
                    word_error_no_unit_layout.setVisibility(View.VISIBLE);
                } else {
                    word_error_no_unit_layout.setVisibility(View.GONE);
                }
                // The animation is scheduled before notifyDataSetChanged so it runs on the layout
                // that the new data triggers.
                word_error_chapter_list_view.scheduleLayoutAnimation();
                // The blocker is removed 200 ms later rather than at once, which keeps taps off
                // the items as they start falling in.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        word_error_chapter_list_view.removeOnItemTouchListener(disabler);
                    }
                }, 200);
                wordErrorBookChapterAdapter.notifyDataSetChanged();

            }
        }
    }


    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // A failed request ends the chain. The index is reset for the next load and taps are
        // allowed again, leaving whatever is already listed.
        hideLoading(TAG);
        indexOfRequest.set(0);
        word_error_chapter_list_view.removeOnItemTouchListener(disabler);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from scratch. The error lists are appended to on each
        // load, so without clearing them units would be listed twice. Taps stay blocked until the
        // reload has shown its list. A chain still running is dropped, so its replies can't mix
        // with this one's.
        getDisposables().clear();
        // Also cancels a pending delayed unblock from the previous load, which would otherwise
        // lift the blocker mid-reload.
        handler.removeCallbacksAndMessages(null);
        // Removing before adding keeps exactly one blocker registered, so the single removal at
        // the end of the load unblocks the list.
        word_error_chapter_list_view.removeOnItemTouchListener(disabler);
        word_error_chapter_list_view.addOnItemTouchListener(disabler);
        indexOfRequest.set(0);
        progressRes.clear();
        unitRes.clear();
        errorProgressRes.clear();
        errorUnitRes.clear();
        wordErrorBookChapterAdapter.notifyDataSetChanged();
        getUnitList();
    }
}
