/*
 * Lists a book's units. It first requests the unit list, then requests each unit's lesson one at a
 * time, and only refreshes the list once a result exists for every unit. onSuccess drives the
 * sequence: it tells the two result types apart and uses indexOfRequest to pick the next unit, so
 * progressRes fills in unitRes order and the adapter and click handler can pair the two lists by
 * position. The list ignores touches until loading completes. Tapping a unit opens the word list
 * screen with that unit's lesson, id and name.
 */
package com.example.lexicalplanetmodule.wordlistmodule;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordListChapterAdapter;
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

public class WordListModuleChapterActivity extends BaseActivity implements IBaseView {
    private static String TAG=WordListModuleChapterActivity.class.getSimpleName();
    @Autowired(name = "lid")
    String book_id;
    private ScenarioSubLessonInfo lessonAbstract;
    private WordListChapterAdapter wordListChapterAdapter;
    /**
     * Holds lesson results in request order, so index i matches unitRes index i. initData sets it
     * to a CopyOnWriteArrayList.
     */
    private List<GetScenarioLessonResult> progressRes;
    /**
     * Holds the grandchildren of the root lesson, that is each sub-lesson of each sub-lesson,
     * flattened in order.
     */
    private List<ScenarioSubLessonInfo> unitRes;
    /**
     * Index into unitRes of the unit whose lesson is being requested. It goes back to 0 after the
     * last unit's result.
     */
    private AtomicInteger indexOfRequest=new AtomicInteger(0);
    RecyclerView word_list_chapter_list_view;
    /**
     * Posts the delayed removal of the touch blocker.
     */
    Handler handler=new Handler();
    RecyclerView.OnItemTouchListener disabler=new RecyclerViewDisabler();
    @Override
    public int getContentViewId() {
        return R.layout.activity_word_list_module_chapter;
    }

    @Override
    public void initViews() {
        word_list_chapter_list_view=findViewById(R.id.word_list_chapter_list_view);
        // Turning off nested scrolling lets the list scroll together with its parent instead of on
        // its own.
        word_list_chapter_list_view.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, R.anim.fall_down_layout));
        word_list_chapter_list_view.setNestedScrollingEnabled(false);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initData() {
        //        -------------------------------  ARouter-Autowired 注入 ---------------------------------
        ARouter.getInstance().inject(this);
        // Taps are blocked until progressRes is full, so the click handler never reads a position
        // that is not loaded yet.
        word_list_chapter_list_view.addOnItemTouchListener(disabler);
        unitRes=new ArrayList<>();
        progressRes=new CopyOnWriteArrayList<>();
        indexOfRequest.set(0);
        getUnitList();

    }
    /**
     * Shows the loading dialog and sends a GET_UNIT_LIST request for book_id through a new
     * presenter attached to this view.
     */
    private void getUnitList() {
        showLoading(TAG);
        JSONObject object=new JSONObject();
        try {
            object.put("request_type","GET_UNIT_LIST");
            object.put("bookID",book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(getDisposables(), object);
        wordStudyModulePresenter.attachView(this);
        wordStudyModulePresenter.transferData();
    }
    /**
     * Requests the lesson of unitRes[index] by its id. index must be within unitRes.
     */
    private void requestUnit(int index){
        JSONObject object=new JSONObject();
        try {
            object.put("request_type", "GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO");
            object.put("chapterID",unitRes.get(index).getScenarioLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(getDisposables(), object);
        wordStudyModulePresenter.attachView(this);
        wordStudyModulePresenter.transferData();

    }
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String LoadingTip) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String type) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Flattens two levels of sub-lessons into unitRes, clears older lesson results and
        // requests the first unit. Example: two sub-lessons with 2 and 3 children give 5 units.
        if(result instanceof ListScenarioLessonsResult){
            List<ScenarioSubLessonInfo> subLessons=((ListScenarioLessonsResult) result).getRootLessonInfo().getSubLessons();
            for (int i = 0; i < subLessons.size(); i++) {
                for (int j = 0; j <subLessons.get(i).getSubLessons().size() ; j++) {
                    unitRes.add(subLessons.get(i).getSubLessons().get(j));
                }
            }
            progressRes.clear();
            if(!unitRes.isEmpty()){
                requestUnit(indexOfRequest.get());
            }

        }else if(result instanceof GetScenarioLessonResult){
            // The index is incremented before the check, so after the result for unit i, unit i+1
            // is requested while it is below unitRes.size(). Example with 3 units: the first two
            // results request units 1 and 2, and the third resets the index to 0.
            indexOfRequest.incrementAndGet();
            GetScenarioLessonResult lessonResult= (GetScenarioLessonResult) result;
            progressRes.add(lessonResult);
            if(indexOfRequest.get()<unitRes.size()){
                LoggerHelper.i(TAG,"indexOfRequest = "+indexOfRequest.get());
                requestUnit(indexOfRequest.get());
            }else {
                indexOfRequest.set(0);
            }
        }
        // Checked after either result type. With an empty unit list both sizes are 0, so the empty
        // list is shown as soon as the unit list arrives.
        if(progressRes.size()==unitRes.size()){
            hideLoading(TAG);
            wordListChapterAdapter.notifyDataSetChanged();
            word_list_chapter_list_view.scheduleLayoutAnimation();
            //布局动画结束后再允许点击列表
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    word_list_chapter_list_view.removeOnItemTouchListener(disabler);
                }
            },200);
        }
    }

    //拦截所有触摸事件，使列表不可点击
    class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {


        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Returning true claims every event for this listener's empty onTouchEvent, so list
            // items never receive touches.
            return true;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // A failure only hides the dialog. No further unit is requested and the list keeps
        // ignoring touches.
        hideLoading(TAG);
    }

    @Override
    public void onNetWorkError() {
        hideLoading(TAG);
    }

    @Override
    public void onComplete() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //        -------------------------------ActionBar-设置左右两端按钮 -------------------------------
        ActivityUtil.setCustomActionBarLeftAndRight(WordListModuleChapterActivity.this,"单词列表",false,null);
        //        -------------------------------wordListChapterAdapter 的配置 -------------------------------
        wordListChapterAdapter=new WordListChapterAdapter(this,unitRes,progressRes);
        wordListChapterAdapter.setOnItemClickListener(new WordListChapterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle params=new Bundle();
                // position indexes both progressRes and unitRes, which relies on them being in the
                // same order. The "scenarioLesson", "unit_info", "lid" and "chapterName" keys
                // match what WordListActivity reads.
                params.putParcelable("scenarioLesson",progressRes.get(position));
                ARouter.getInstance().build(StaticARouterPath.WORD_LIST_MODULE_WORD_LIST_ACTIVITY)
                        .withBundle("unit_info",params)
                        .withString("lid",unitRes.get(position).getScenarioLessonInfo().getId())
                        .withString("chapterName",unitRes.get(position).getScenarioLessonInfo().getName())
                        .navigation();
            }
        });
        word_list_chapter_list_view.setAdapter(wordListChapterAdapter);
        word_list_chapter_list_view.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initIconFont() {

    }
}
