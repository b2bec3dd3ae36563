/*
 * Fetches quiz summaries for a class and lesson from TeacherSummaryService and hands the results
 * to the view on the Android main thread. The lessonId suffix picks either the scenario or the
 * speaking endpoint. A single load shows its one result as soon as it arrives. A group load sends
 * one request per entry of a WrongTopicSummaryBean, records each success or failure in the
 * repository, and binds the whole ordered list once every request has answered. Homework summaries
 * take a separate path that binds the response directly.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.util.Log;

import com.weldarix.qianfengteacher.activity.fourmodule.bean.WrongTopicSummaryBean;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkQuizSummaryInput;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryInput;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.data.Client.KlassInput;
import com.weldarix.qianfengteacher.data.service.TeacherSummaryService;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.SummaryDictionaryEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class WrongTopicWrongDetailPresenter implements WrongTopicWrongDetailContract.Presenter {

    private WrongTopicWrongDetailRepository mRepository;
    private WrongTopicWrongDetailContract.View mView;
    /**
     * Tracks single-quiz and homework requests; unSubscribe cancels them, but a new group load
     * does not.
     */
    private CompositeDisposable mDisposable;
    /**
     * Tracks only requests started by loadGroupQuizSummary, so starting a new group cancels just
     * the previous group's pending responses.
     */
    private CompositeDisposable mGroupDisposable;

    /**
     * Lesson ids ending in this suffix go to the speaking endpoint, unless they also end with the
     * scenario suffix.
     */
    private static final String SUFFIX_SPEAKING_LESSON_ID = "-q";
    private static final String SUFFIX_SCENARIO_LESSON_ID = "-s-q";

    public WrongTopicWrongDetailPresenter(WrongTopicWrongDetailContract.View view){
        mRepository = new WrongTopicWrongDetailRepository();
        mDisposable = new CompositeDisposable();
        mGroupDisposable = new CompositeDisposable();
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes pending subscriptions so no callback reaches the view after teardown,
        // while keeping both containers usable for later loads.
        mDisposable.clear();
        mGroupDisposable.clear();
    }

    @Override
    public void loadQuizSummary(String classId, String lessonId, String text){
        // Single mode: the result is shown alone and is not recorded in the repository.
        loadQuizSummary(classId, lessonId, text, false);
    }

    @Override
    public void loadGroupQuizSummary(String classId, String lessonId, WrongTopicSummaryBean summaryBean){

        //init quiz summary to repository
        mGroupDisposable.clear();
        // The previous group's requests are cancelled just above, before the counters reset, so a
        // late response from that group cannot count toward this one. With three entries,
        // completion is reached after the third answer. With an empty list no request goes out and
        // nothing is bound. Duplicate texts share one map key but each is still counted and
        // requested.
        mRepository.initQuizSummaryCount(summaryBean.getQuizSummaryList().size());
        for (SummaryDictionaryEntry entry : summaryBean.getQuizSummaryList()){
            // A null placeholder is inserted under this text first, so the final list follows
            // entry order rather than response order.
            mRepository.initQuizSummaryMap(entry.getBody().getText());

            //load quiz summary from server
            loadQuizSummary(classId, lessonId, entry.getBody().getText(), true);
        }
    }

    /**
     * The suffix decides the endpoint: "L1-s-q" goes to scenario, "L1-q" goes to speaking, and
     * "L1" reports a failure without sending any request.
     */
    public void loadQuizSummary(String classId, String lessonId, String text, boolean isGroupQuizSummary){
        //判断列表中的题型
        GetQuizSummaryInput request = new GetQuizSummaryInput();
        request.setKlass(new KlassInput(classId));
        request.setLessonId(lessonId);
        request.setText(text);

        // The scenario suffix must be tested first, because every id ending in "-s-q" also ends in
        // "-q".
        if (lessonId.endsWith(SUFFIX_SCENARIO_LESSON_ID)){
            //情景题
            loadScenarioQuizSummary(request, isGroupQuizSummary);
        } else if (lessonId.endsWith(SUFFIX_SPEAKING_LESSON_ID)){
            //口语题
            loadSpeakingQuizSummary(request, isGroupQuizSummary);
        } else {
            mView.loadQuizSummaryFailed();
            Log.e("WrongTopicSummary", "Invalid lesson id");
        }
    }

    /**
     * beginLoadQuizSummary runs once per request, so a group of n entries calls it n times before
     * the single endLoadQuizSummary.
     */
    private void loadScenarioQuizSummary(final GetQuizSummaryInput request, final boolean isGroupQuizSummary){
        mView.beginLoadQuizSummary();
        (isGroupQuizSummary ? mGroupDisposable : mDisposable).add(TeacherSummaryService.getInstance().getScenarioQuizSummary(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> loadQuizSummarySuccess(request.getText(), result, isGroupQuizSummary),
                        e -> {
                            loadQuizSummaryFailed(isGroupQuizSummary);
                            Log.e("WrongTopicSummary", "Error", e);
                        }));
    }

    private void loadSpeakingQuizSummary(final GetQuizSummaryInput requset, final boolean isGroupQuizSummary){
        mView.beginLoadQuizSummary();
        (isGroupQuizSummary ? mGroupDisposable : mDisposable).add(TeacherSummaryService.getInstance().getSpeakingQuizSummary(requset)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> loadQuizSummarySuccess(requset.getText(), result, isGroupQuizSummary),
                        e -> {
                            Log.e("WrongTopicSummary", "Error", e);
                            loadQuizSummaryFailed(isGroupQuizSummary);
                        }));
    }

    /**
     * In group mode the counter is advanced before the completion check, so the last answer is the
     * one that triggers binding. In single mode the result is wrapped in a one-element list so the
     * view uses the same bind method.
     */
    private void loadQuizSummarySuccess(String text, GetQuizSummaryResult result, boolean isGroupQuizSummary){
        if(isGroupQuizSummary){
            //update quiz summary to repository
            mRepository.updateQuizSummaryCount();
            mRepository.updateQuizSummaryMap(text, result);
            //update view
            bindGroupQuizSummaryIfComplete();
        } else {
            mView.endLoadQuizSummary();
            List<GetQuizSummaryResult> list = new ArrayList<>();
            list.add(result);
            mView.bindQuizSummary(list);
        }
    }

    /**
     * In group mode a failure still counts as answered, so the group can finish and its list binds
     * with null for the failed entry. The view is told about every failure.
     */
    private void loadQuizSummaryFailed(boolean isGroupQuizSummary){
        if (isGroupQuizSummary) mRepository.updateQuizSummaryCount();
        mView.loadQuizSummaryFailed();
        if (isGroupQuizSummary) bindGroupQuizSummaryIfComplete();
    }

    /**
     * Binds only when the answered count equals the total: with 3 entries, answers 1 and 2 do
     * nothing and answer 3 binds.
     */
    private void bindGroupQuizSummaryIfComplete(){
        if(mRepository.isInitAllQuizSummary()){
            //all quiz summary has been initialized
            mView.endLoadQuizSummary();
            mView.bindQuizSummary(mRepository.getQuizSummaryList());
        }
    }

    /**
     * This path uses mDisposable, makes no begin/end loading calls, and only logs errors.
     */
    public void loadHomeworkQuizSummary(String cid, String homeworkId, String text) {
        //load HomeworkQuizSummary from server
        GetHomeworkQuizSummaryInput request = new GetHomeworkQuizSummaryInput();
        request.setCid(cid);
        request.setHomeworkId(homeworkId);
        request.setText(text);
        mDisposable.add(TeacherSummaryService.getInstance().getHomeworkQuizSummary(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    //绑定数据
                    mView.bindHomeworkCompletedSummary(response);
                }, e -> Log.e("loadHomeworkQuizSummary","Error", e)));

    }
}
