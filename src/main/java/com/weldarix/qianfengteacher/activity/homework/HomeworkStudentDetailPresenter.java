/*
 * Runs the two network calls behind the student-detail screen and reports back to the View on the
 * Android main thread. Both subscriptions go into one CompositeDisposable, which unSubscribe
 * clears. Clearing disposes them but leaves the container usable, so later calls still work.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.weldarix.qianfengteacher.data.service.HomeworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class HomeworkStudentDetailPresenter implements HomeworkStudentDetailContract.Presenter {

    private HomeworkStudentDetailContract.View mView;
    private CompositeDisposable mDisposable;

    public HomeworkStudentDetailPresenter(HomeworkStudentDetailContract.View lessonDetailView) {
        mDisposable = new CompositeDisposable();

        mView = lessonDetailView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mDisposable.clear();
    }

    @Override
    public void delayHomework(String studentId, String homeworkId, String delayTime) {
        mView.beginDelayHomework();

        // Both outcomes receive the same student, homework and delay values that were sent, so the
        // View can find the row without reading the response. A reply with isSuccess false and a
        // thrown error both end in delayHomeworkFailed.
        mDisposable.add(HomeworkService.getInstance().delayStudentHomework(studentId, homeworkId, delayTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((apiResponse) -> {
                    if (apiResponse.isSuccess()) {
                        mView.delayHomeworkSuccess(studentId, homeworkId, delayTime);
                    } else {
                        mView.delayHomeworkFailed(studentId, homeworkId, delayTime);
                    }
                }, throwable -> {
                    mView.delayHomeworkFailed(studentId, homeworkId, delayTime);
                }));
    }

    @Override
    public void loadTeacherHomework(String classId, String homeworkId) {
        // Only a successful result reaches bindStudentDetails; an unsuccessful reply and an error
        // both go to loadTeacherHomeworkFailed.
        mDisposable.add(HomeworkService.getInstance().getHomeworkTeacher(classId, homeworkId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(teacherResult -> {
                    if (teacherResult.isSuccess()) {
                        mView.bindStudentDetails(teacherResult);
                    } else {
                        mView.loadTeacherHomeworkFailed();
                    }
                }, throwable -> {
                    mView.loadTeacherHomeworkFailed();
                }));
    }
}
