/*
 * Drives the add-homework screen: it loads a teacher's courses, builds and submits a new homework,
 * sends a class chat message about a homework and fetches the teacher's own info. Each request is
 * a service observable that is observed on the Android main thread, and its subscription is added
 * to mDisposable. unSubscribe clears that set, which drops any callbacks still pending. The course
 * load and the homework insert call beginLoad first and endLoad in both their success and error
 * branches, so the loading state is closed whichever way the request ends.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.weldarix.qianfengteacher.data.Client.AddHomeworkInput;
import com.weldarix.qianfengteacher.data.service.ChatService;
import com.weldarix.qianfengteacher.data.service.HomeworkService;
import com.weldarix.qianfengteacher.data.service.TeacherInfoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AddHomeworkPresenter implements AddHomeworkContract.Presenter{
    /**
     * Holds the subscription of each request this presenter starts, so unSubscribe can cancel them
     * together.
     */
    private CompositeDisposable mDisposable;
    AddHomeworkContract.View mView;

    public AddHomeworkPresenter(AddHomeworkContract.View mView) {
        this.mDisposable = new CompositeDisposable();
        this.mView = mView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes the held subscriptions but leaves the composite usable, so requests
        // started afterwards can still be added and tracked.
        mDisposable.clear();
    }

    @Override
    public void loadCourse(String tid) {
        // Opens the loading state; both callbacks below close it before reporting a result.
        mView.beginLoad();
        mDisposable.add(
                TeacherInfoService
                        .getInstance()
                        .doGetCourse(tid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                teacherClassCourseData -> {
                                    mView.endLoad();
                                    mView.bindCourse(teacherClassCourseData);
                                },
                                throwable -> {
                                    mView.endLoad();
                                    mView.loadCourseFailed();
                                }
                        )
        );
    }

    @Override
    public void addHomework(String cid, String className,String homeworkName, String beginTime, String endTime, String lessonOrder, List<HomeworkUnitQuiz> homeworkUnitQuizzes) {
        mView.beginLoad();
        AddHomeworkInput addHomeworkInput = new AddHomeworkInput();
        List<String> cidList = new ArrayList<>();
        cidList.add(cid);
        addHomeworkInput.setCidList(cidList);
        ArrayList<String> textList = new ArrayList<>();
        textList.add(className);
        addHomeworkInput.setTextList(textList);
        addHomeworkInput.setHomeworkName(homeworkName);
        addHomeworkInput.setBeginTime(beginTime);
        addHomeworkInput.setEndTime(endTime);
        addHomeworkInput.setUnit(lessonOrder);
        // homeworkUnitQuizzes must be non-null, because parseQuizContent iterates over it
        // directly.
        addHomeworkInput.setQuizInfoList(AddHomeworkRepository.parseQuizContent(homeworkUnitQuizzes));

        mDisposable.add(
                HomeworkService
                        .getInstance()
                        .insertHomework(addHomeworkInput)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                insertHomeworkResponse -> {
                                    mView.endLoad();
                                    // A response can arrive and still report no success; that case
                                    // and a thrown error both end in addHomeworkFailed.
                                    if (insertHomeworkResponse.isSuccess()) {
                                        mView.addHomeworkSuccess(insertHomeworkResponse);
                                    }
                                    else {
                                        mView.addHomeworkFailed();
                                    }
                                },
                                throwable -> {
                                    mView.endLoad();
                                    mView.addHomeworkFailed();
                                }
                        )
        );
    }

    @Override
    public void sendClassMessage_homework(String classID, String cName,String message,String hId) {
        // Sends the homework notice to the class chat and passes the sent entry to completeNotify;
        // an error makes no view call and shows no loading state.
        mDisposable.add(ChatService.getInstance()
                .sendClassMessage_homework(classID,cName,message,hId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendMessageEntry -> mView.completeNotify(sendMessageEntry),
                        throwable -> {

                        }));
    }

    @Override
    public void getTeacherInfo() {
        // Loads the teacher's profile without showing a loading state; only success reaches the
        // view, through handleTeacherInfo.
        mDisposable.add(
                TeacherInfoService
                        .getInstance()
                        .doGetTeacher()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                teacherInfo -> mView.handleTeacherInfo(teacherInfo),
                                t -> {

                                }
                        )
        );
    }
}
