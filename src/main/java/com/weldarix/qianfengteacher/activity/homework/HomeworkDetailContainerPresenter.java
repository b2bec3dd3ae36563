/*
 * Runs the two loads for the homework detail screen through HomeworkService, observing results on
 * the Android main thread and reporting them to the view. loadHomework fetches the class summary,
 * and loadTeacherHomework fetches the teacher's copy of the homework, which holds the quiz lesson
 * ids.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.data.service.HomeworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Requests are held in mDisposable. subscribe does nothing here, and unSubscribe clears them, so a
 * request in flight is released when the activity is destroyed.
 */
public class HomeworkDetailContainerPresenter implements HomeworkDetailContainerContract.Presenter{
    private CompositeDisposable mDisposable;
    private HomeworkDetailContainerContract.View mView;

    public HomeworkDetailContainerPresenter(HomeworkDetailContainerContract.View mView) {
        this.mDisposable = new CompositeDisposable();
        this.mView = mView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mDisposable.clear();
    }

    @Override
    public void loadHomework(String clsId, String hId) {
        // On success bindHomework runs before endLoad, so the chained teacher load starts while
        // the loading dialog still shows; on error only loadFailed is called, and the view hides
        // the dialog there.
        mView.beginLoad();

        mDisposable.add(
                HomeworkService
                        .getInstance()
                        .getHomeworkSummary(clsId,hId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                          getSingleHomeworkSummaryResult -> {
                              mView.bindHomework(getSingleHomeworkSummaryResult);
                              mView.endLoad();
                          }

                        , throwable -> {
                            mView.loadFailed();

                          })
        );
    }

    @Override
    public void loadTeacherHomework(String clsId, String hId) {
        // Uses a separate pair of begin and end callbacks from the summary load, so the two loads
        // do not share loading-state calls.
        mView.beginLoadTeacherHomework();
        mDisposable.add(
                HomeworkService
                        .getInstance()
                        .getHomeworkTeacher(clsId,hId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                             getHomeworkTeacherResult -> {
                                 mView.endLoadTeacherHomework();
                                 mView.bindTeacherHomeworkLid(getHomeworkTeacherResult);
                             }
                            , throwable -> {
                            // The error is logged with its message and stack trace before the view
                            // is told, since the view's failure path shows only a generic toast.
                            LoggerHelper.e("HomeworkDetailContainerPresenter","loadTeacherHomework - error: " + throwable.getMessage());
                            throwable.printStackTrace();
                            mView.loadTeacherHomeworkFailed();
                        })
        );
    }
}
