/*
 * Resolves a lesson id into the units a teacher can pick for a quiz, then fetches the quiz content
 * of the chosen units. The suffix of each id decides which ScenarioService call is made: ids with
 * the scenario suffix go to the scenario endpoints, and ids ending only in the speaking suffix go
 * to the plain lesson endpoints. Each response is handled on the main thread and parsed into the
 * shared WrongTopicSummaryRepository. The repository's resulting map or list is then handed to the
 * view, and a request error calls loadFailed. All subscriptions live in one CompositeDisposable,
 * which unSubscribe clears.
 */
package com.weldarix.qianfengteacher.activity.homework;

import DradaTix.Service.Client.ListLessonsInput;
import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.ListScenarioLessonsInput;
import DradaTix.Service.Client.ListScenarioLessonsResult;

import android.text.TextUtils;

import com.microsoft.baseframework.serviceapi.ScenarioService;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicSummaryRepository;
import com.weldarix.qianfengteacher.utils.SpecialBooksUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

public class SelectQuizUnitPresenter implements SelectQuizUnitContract.Presenter {

    private SelectQuizUnitContract.View mView;
    /**
     * Holds every request subscription. Clearing it stops pending requests so no view callbacks
     * follow, and the container stays usable for later loads.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Shared parse state: the unit maps built by the lesson loads and the quiz list built by the
     * content loads both live here, and getUnitLessons reads from it.
     */
    private WrongTopicSummaryRepository mRepository = new WrongTopicSummaryRepository();

    /**
     * Suffix tests check this one first, because any id ending in "-s-q" also ends in "-q". For
     * example, "x-s-q" is a scenario lesson and "x-q" is a speaking lesson.
     */
    private static final String SUFFIX_SCENARIO_LESSON_ID = "-s-q";
    private static final String SUFFIX_SPEAKING_LESSON_ID = "-q";

    /**
     * Lets a caller receive the raw ListLessonsResult from the overloaded loadSpeakLesson instead
     * of having it parsed and bound to the view.
     */
    interface LoadSpeakingLessonCallBack{
        void loadSuccess(ListLessonsResult result);

        void loadFailed();
    }

    public SelectQuizUnitPresenter(SelectQuizUnitContract.View view) {
        mView = view;
    }

    @Override
    public void loadUnits(String lessonId) {
        loadLesson(lessonId);
    }

    @Override
    public void loadUnitQuizContent(List<HomeworkUnitMapLesson> lessonLists) {
        // A null or empty selection reports failure and leaves earlier quiz content in the
        // repository untouched.
        if (lessonLists == null || lessonLists.isEmpty()){
            mView.loadFailed();
            return;
        }
        // Cleared once before the loop, so content from a previous selection is dropped before any
        // of these requests answers. Each unit fires its own request, and the answers may arrive
        // in any order.
        mRepository.clearUnitQuiz();
        for (HomeworkUnitMapLesson lessonList : lessonLists) {
            loadLessonQuizContent(lessonList.getUnitId());
        }
    }

    @Override
    public void loadOneUnitQuizContent(String unitId) {
        if (TextUtils.isEmpty(unitId)){
            mView.loadFailed();
            return;
        }
        mRepository.clearUnitQuiz();
        loadLessonQuizContent(unitId);
    }

    private void loadLesson(final String lessonId) {
        // lessonId must be non-null. An id with neither suffix, such as "x", is reported as a
        // failure without any request being sent.
        if (lessonId.endsWith(SUFFIX_SCENARIO_LESSON_ID)){
            loadScenarioLesson(lessonId);
        }else if (lessonId.endsWith(SUFFIX_SPEAKING_LESSON_ID)){
            loadSpeakLesson(lessonId);
        }else{
            mView.loadFailed();
        }
    }

    private void loadScenarioLesson(final String lessonId) {
        // Extra request parameter sent alongside the input; both lesson list calls send the same
        // depth value.
        HashMap<String, String> params = new HashMap<String, String>(){
            {
                put("depth","4");
            }
        };
        ListScenarioLessonsInput listScenarioLessonsInput = new ListScenarioLessonsInput();
        listScenarioLessonsInput.setLessonId(lessonId);
        mDisposable.add(ScenarioService.getInstance().ListScenarioLessons(listScenarioLessonsInput, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listScenarioLessonsResult -> {
                    loadScenarioUnits(listScenarioLessonsResult, lessonId);
                },throwable -> mView.loadFailed()));
    }

    private void loadSpeakLesson(final String lessonId) {
        HashMap<String, String> params = new HashMap<String, String>(){
            {
                put("depth","4");
            }
        };
        ListLessonsInput listLessonsInput = new ListLessonsInput();
        listLessonsInput.setLessonId(lessonId);
        mDisposable.add(ScenarioService.getInstance().ListLessons(listLessonsInput, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listLessonsResult -> {
                    loadSpeakingUnits(listLessonsResult);
                },throwable -> mView.loadFailed()));
    }

    /**
     * Same request as the one-argument overload, but the result goes to the callback. On error,
     * the callback (if any) and the view are both told of the failure.
     */
    private void loadSpeakLesson(final String lessonId, LoadSpeakingLessonCallBack loadLessonCallBack) {
        HashMap<String, String> params = new HashMap<String, String>(){
            {
                put("depth","4");
            }
        };
        ListLessonsInput listLessonsInput = new ListLessonsInput();
        listLessonsInput.setLessonId(lessonId);
        mDisposable.add(ScenarioService.getInstance().ListLessons(listLessonsInput, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listLessonsResult -> {
                    if (loadLessonCallBack != null){
                        loadLessonCallBack.loadSuccess(listLessonsResult);
                    }
                },throwable -> {
                    if (loadLessonCallBack != null){
                        loadLessonCallBack.loadFailed();
                    }
                    mView.loadFailed();
                }));
    }

    private void loadScenarioUnits(ListScenarioLessonsResult listScenarioLessonsResult, String lessonId) {
        // A null result or missing scenario info binds nothing and does not call loadFailed, so
        // the view keeps its earlier state.
        if (listScenarioLessonsResult != null && listScenarioLessonsResult.getScenarioLessonInfo() != null){
            String lessionId = listScenarioLessonsResult.getScenarioLessonInfo().getId();
            String lessionIdNotContainQ = lessonId.substring(0, lessonId.length() - 3);
            // Ids that SpecialBooksUtils marks as special are parsed from the root level and bound
            // from the root map; all others use the regular parse and map.
            if (!TextUtils.isEmpty(lessionId) && SpecialBooksUtils.isSpecialUnitData(lessionId)){
                mRepository.parseRootListScenarioLesson(listScenarioLessonsResult);
                mView.bindUnits(mRepository.getRootReserveUnitMap());
            }else{
                mRepository.parseListScenarioLesson(listScenarioLessonsResult);
                mView.bindUnits(mRepository.getReserveUnitMap());
            }
        }
    }

    private void loadSpeakingUnits(ListLessonsResult listLessonsResult) {
        // Unlike the scenario path, there is no null check here; the result goes straight to the
        // repository parser.
        mRepository.parseListSpeakingLesson(listLessonsResult);
        mView.bindUnits(mRepository.getReserveUnitMap());
    }

    private void loadLessonQuizContent(String unitId) {
        // Ids with neither suffix are skipped silently, with no request and no loadFailed, so one
        // such unit in a list does not stop the others.
        if (unitId.endsWith(SUFFIX_SCENARIO_LESSON_ID)){
            getScenarioLesson(unitId);
        }else if (unitId.endsWith(SUFFIX_SPEAKING_LESSON_ID)){
            getLesson(unitId);
        }
    }

    private void getScenarioLesson(String unitId) {
        ListLessonsInput listLessonsInput = new ListLessonsInput();
        listLessonsInput.setLessonId(unitId);
        // The scenario quiz call reuses ListLessonsInput and asks for the lesson without user
        // data. Its result is parsed with the order-aware parser.
        listLessonsInput.setWithoutUserData(true);
        mDisposable.add(ScenarioService.getInstance().GetScenarioLesson(listLessonsInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getScenarioLessonResult -> {
                    mRepository.parseUnitQuizOrder(getScenarioLessonResult);
                    // Each response rebinds whatever the repository's quiz list holds at that
                    // moment, so a multi-unit load calls bindUnitQuizContent once per answered
                    // unit.
                    mView.bindUnitQuizContent(mRepository.getUnitQuizList());
                },throwable -> mView.loadFailed()));
    }

    private void getLesson(String unitId) {
        ListLessonsInput listLessonsInput = new ListLessonsInput();
        listLessonsInput.setLessonId(unitId);
        mDisposable.add(ScenarioService.getInstance().GetLesson(listLessonsInput)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getLessonResult -> {
                    mRepository.parseUnitQuiz(getLessonResult);
                    mView.bindUnitQuizContent(mRepository.getUnitQuizList());
                },throwable -> mView.loadFailed()));
    }

    @Override
    public List<HomeworkUnitMapLesson> getUnitLessons(String itemId) {
        // Returns only what the last lesson parse stored for this item, so a loadUnits response
        // must have been bound first.
        return mRepository.getUnitMapLessons(itemId);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mDisposable.clear();
    }


}
