/*
 * Shows four word-study cards (preview, consolidate, word list and wrong words) and opens the
 * matching screen for each, passing the book id on under "lid". Each time the screen resumes, it
 * fetches the book's unit list. It then requests the details of each unit one after another,
 * sending each request from onSuccess once the previous reply arrives. Units go into unitRes and
 * details into progressRes in the same order, and once both lists are the same size the number of
 * finished units is counted and shown on the consolidate card. book_id must already be filled by
 * the injection in initData before the first fetch.
 */
package com.example.lexicalplanetmodule.mainModule;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ListScenarioLessonsResult;
import com.example.lexicalplanetmodule.entities.ScenarioSubLessonInfo;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.mvp.presenter.WordStudyModulePresenter;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class WordSelectorActivity extends BaseActivity implements IBaseView {
    private static String TAG = "WordSelectorActivity";
    @Override
    public int getContentViewId() {
        return R.layout.activity_word_selector;
    }

    YcCardView word_preview_card, word_consolidate_card, word_wrong_card, word_list_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.setCustomActionBarLeftAndRight(this, "单词学习", false, null);
    }

    @Override
    public void initViews() {
        word_preview_card = findViewById(R.id.word_preview_card);
        word_consolidate_card = findViewById(R.id.word_consolidate_card);
        word_list_card = findViewById(R.id.word_list_card);
        word_wrong_card = findViewById(R.id.word_wrong_card);
        word_preview_finish_count = findViewById(R.id.word_preview_finish_count);
        word_consolidate_finish_count = findViewById(R.id.word_consolidate_finish_count);
    }

    @Override
    public void initIconFont() {

    }

    /**
     * Units of the book, flattened from the list reply; their order decides which unit requestUnit
     * asks for at each index.
     */
    private ArrayList<ScenarioSubLessonInfo> unitRes;

    /**
     * Count of finished units shown on the consolidate card. It is reset only in onResume, so each
     * fetch cycle starts from 0.
     */
    private int finishUnitNumber = 0;

    /**
     * Unit details in arrival order. Because requests go out one at a time, entry i belongs to
     * unitRes entry i.
     */
    private List<GetScenarioLessonResult> progressRes;

    /**
     * Index of the next unit to request. It advances on each detail reply and goes back to 0 when
     * the last reply arrives.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    @Override
    public void initData() {
        ARouter.init(getApplication());
        // Fills book_id from the intent's "lid" extra; getUnitList and every card click read it.
        ARouter.getInstance().inject(this);

        unitRes = new ArrayList<>();
        progressRes = new CopyOnWriteArrayList<>();
    }

    /**
     * Starts the chain by asking a presenter for the unit list of book_id, with this activity
     * attached as the view that gets the reply.
     */
    private void getUnitList(){
        JSONObject requestParam = new JSONObject();

        try {
            requestParam.put("request_type", "GET_UNIT_LIST");
            requestParam.put("bookID",book_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(getDisposables(), requestParam);
        wordStudyModulePresenter.attachView(this);
        wordStudyModulePresenter.transferData();
    }

    /**
     * Asks for the details of the unit at index, which must be below unitRes.size(). onSuccess
     * checks this before each follow-up call.
     */
    private void requestUnit(int index){
        JSONObject requestParam = new JSONObject();

        try {
            requestParam.put("request_type", "GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO");
            requestParam.put("chapterID", unitRes.get(index).getScenarioLessonInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(getDisposables(), requestParam);
        wordStudyModulePresenter.attachView(this);
        wordStudyModulePresenter.transferData();
    }

    String book_id;

    TextView word_preview_finish_count, word_consolidate_finish_count;
    @Override
    public void initOnClickListener() {
        // Click handlers are set on the card content views, and onClick tells them apart by these
        // ids.
        findViewById(R.id.word_preview_card_content).setOnClickListener(this);
        findViewById(R.id.word_consolidate_card_content).setOnClickListener(this);
        findViewById(R.id.word_wrong_card_content).setOnClickListener(this);
        findViewById(R.id.word_list_card_content).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch opens a different screen, but all of them pass the same book_id under "lid".
        if(v.getId() == R.id.word_preview_card_content){
            ARouter.getInstance().build(StaticARouterPath.WORD_PREVIEW_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (v.getId() == R.id.word_consolidate_card_content){
            ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (v.getId() == R.id.word_list_card_content){
            ARouter.getInstance().build(StaticARouterPath.WORD_LIST_MODULE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (v.getId() == R.id.word_wrong_card_content){
            ARouter.getInstance().build(StaticARouterPath.WORD_ERROR_MODULE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        }
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        loadingDialog.hide();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen refetches from scratch. Lists and the finished count are
        // cleared first so results don't add to the previous visit. A chain still running is
        // dropped, so its replies can't mix with this one's.
        getDisposables().clear();
        finishUnitNumber = 0;
        indexOfRequest.set(0);
        unitRes.clear();
        progressRes.clear();
        getUnitList();
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ListScenarioLessonsResult) {
            unitRes.clear();
            ListScenarioLessonsResult listScenarioLessonsResult = (ListScenarioLessonsResult) result;

            // Only the second level is kept: two sections holding 3 and 2 lessons give 5 units in
            // unitRes, in section order.
            List<ScenarioSubLessonInfo> subLessonInfos = listScenarioLessonsResult.getRootLessonInfo().getSubLessons();

            for (int i = 0; i < subLessonInfos.size(); i++) {
                for (int j = 0; j < subLessonInfos.get(i).getSubLessons().size(); j++) {
                    unitRes.add(subLessonInfos.get(i).getSubLessons().get(j));
                }
            }


            progressRes.clear();
            LoggerHelper.e(TAG, "list接口"+listScenarioLessonsResult);

            // 一本没有单元的书无需再请求单元详情
            if (!unitRes.isEmpty()) {
                requestUnit(indexOfRequest.get());
            }
        } else if(result instanceof GetScenarioLessonResult){
            // Incremented before the check below, so after the reply for unit 0 the next request
            // is for unit 1. When it reaches unitRes.size(), every unit has answered.
            indexOfRequest.incrementAndGet();

            GetScenarioLessonResult getScenarioLessonResult = (GetScenarioLessonResult) result;
            progressRes.add(getScenarioLessonResult);

            if(indexOfRequest.get() < unitRes.size()) {
                LoggerHelper.i(TAG, "indexOfRequest = " + indexOfRequest.get());
                LoggerHelper.e(TAG, "get接口"+getScenarioLessonResult);
                requestUnit(indexOfRequest.get());
            }else{
                // Reset so that a later chain starts again from the first unit.
                indexOfRequest.set(0);
            }
        }

        // True only once every unit has its details, or when the book has no units and both lists
        // are empty, in which case 0 is shown.
        if(progressRes.size() == unitRes.size()){
            for(int i = 0; i < unitRes.size(); i++) {
                // A unit counts as finished when getUserFinishCount from the unit info reaches its
                // quiz count.
                int total_questions_of_lession = unitRes.get(i).getScenarioLessonInfo().getUserFinishCount();
                int total_finished_questions_of_lession = progressRes.get(i).getScenarioLesson().getQuizzes().size();
                // With getUserFinishCount 5, a unit with 4 quizzes counts as finished, while one
                // with 6 does not.
                if(total_finished_questions_of_lession <= total_questions_of_lession){
                    finishUnitNumber++;
                }
            }

            // Converted to text first, since setText with a bare int would be read as a resource
            // id.
            word_consolidate_finish_count.setText(finishUnitNumber+"");
        }
    }

    @Override
    public void onFailed(ErrorCommon error) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
