/*
 * Loads accuracy analysis data through a process-wide singleton. Each load method starts one
 * service call and delivers its result to the given Callback on the main thread. The subscription
 * is held in a shared CompositeDisposable only while the call is in flight. Errors are consumed
 * without reaching the callback.
 */
package com.weldarix.qianfengteacher.model;

import DradaTix.Service.Client.ListLessonsInput;

import com.microsoft.baseframework.serviceapi.ScenarioService;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicSummaryRepository;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.service.FourModelService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

/**
 * <p>
 * Describe: 错题分析的model
 * <p>
 */
public class AccuracyAnalysisModel {

    private static final String TAG = "AccuracyAnalysisModel";

    /**
     * A single container holds the subscriptions of calls still in flight. Because the class is a
     * singleton, it lives as long as the process.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private WrongTopicSummaryRepository mRepository = new WrongTopicSummaryRepository();

    private AccuracyAnalysisModel() {

    }

    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed instance to
     * other threads.
     */
    private static volatile AccuracyAnalysisModel instance;

    public static AccuracyAnalysisModel getInstance() {
        if (instance == null) {
            synchronized (AccuracyAnalysisModel.class) {
                if (instance == null) {
                    instance = new AccuracyAnalysisModel();
                }
            }
        }

        return instance;
    }

    public void loadTeacherScenarioSummary(String scenarioId, String classId, Callback callback) {
        // The SerialDisposable is created and registered before subscribing because the doFinally
        // lambda must name it, and the real Disposable only exists once subscribe returns.
        // doFinally removes it on success, error or disposal, so the container never collects
        // finished calls.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(FourModelService.getInstance().
                doGetTeacherScenarioSummary(scenarioId, classId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(entity -> {
                    // Nothing is delivered when the entity or the callback is null.
                    if (entity != null && callback != null) {

                        callback.onSuccess(entity);

                    }
                }, error -> {

                }));
    }

    public void loadTeacherSummary(String classId, String tid, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(FourModelService.getInstance().
                doGetTeacherSummary(classId, tid)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(entity -> {
                    if (entity != null && callback != null) {
                        // Only the data payload is passed on, and only when it is non-null;
                        // otherwise the callback is never called.
                        if (entity.getData() != null) {
                            callback.onSuccess(entity.getData());
                            return;
                        }
                    }
                }, error -> {

                }));
    }

    public void loadScenarioLessonData(String lessonId, Callback callback) {
        ListLessonsInput listLessonsInput = new ListLessonsInput();
        listLessonsInput.setLessonId(lessonId);

        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(ScenarioService.getInstance().GetScenarioLesson(listLessonsInput)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(result -> {
                    // Unlike the other loaders, this one does not null-check callback and passes
                    // the whole result through.
                    callback.onSuccess(result);
                }, error -> {

                }));
    }

}
