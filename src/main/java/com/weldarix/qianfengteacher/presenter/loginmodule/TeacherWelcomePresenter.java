/*
 * Dispatches teacher-side requests chosen by the command string in params[0] to DataModel. These
 * cover class choice and info, teacher and student info, the student list, renaming a class or
 * course, removing a class or student, and the class summary. Every request uses this presenter as
 * its callback. onSuccess forwards the response to the attached view and then signals completion.
 * No loading indicator is managed here, and the params array given at construction is reused for
 * every transferData call.
 */
package com.weldarix.qianfengteacher.presenter.loginmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class TeacherWelcomePresenter extends IBasePresenter {

    private static final String TAG = "TeacherWelcomePresenter";

    /**
     * Because the parameter is varargs, callers can list the command and its arguments directly.
     * The resulting array is stored as params, and params[0] selects the request.
     */
    public TeacherWelcomePresenter(CompositeDisposable compositeDisposable, String... mParams) {
        super(compositeDisposable, mParams);
    }

    @Override
    public void transferData() {
        // A command with no case falls through without any request, and a null command throws
        // NullPointerException when the switch runs.
        switch (params[0]) {
            case "TEACHER_CLASS_CHOOSE_INFO":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.TEACHER_CLASS_CHOOSE_INFO, this, params));
                break;
            case "TEACHER_CLASS_INFO":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.TEACHER_CLASS_INFO, this, params));
                break;
            case "TEACHER_INFO":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.TEACHER_INFO, this, params));
                break;
            case "TEACHER_COURSE":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.TEACHER_COURSE, this, params));
                break;
            case "STUDENT_INFO":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.STUDENT_INFO, this, params));
                break;
            //获取学生信息接口
            case "STUDENT_LIST":
                // STUDENT_LIST differs from STUDENT_INFO only in the enum it sends. Both forward
                // the full params array, so any arguments after the command are read by the data
                // layer.
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.STUDENT_LIST, this, params));
                break;
            //设置班课名称
            case "SET_CLASS_NAME":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.SET_CLASS_NAME, this, params));
                break;
            //设置课程名称
            case "SET_COURSE_NAME":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.SET_COURSE_NAME, this, params));
                break;
            //删除班课
            case "REMOVE_CLASS":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.REMOVE_CLASS, this, params));
                break;
            //获得师生班级总结
            case "GET_SUMMARY":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_SUMMARY, this, params));
                break;
            //删除班级中学生
            case "REMOVE_STUDENT":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.REMOVE_STUDENT, this, params));
                break;
        }
    }

    /**
     * The data goes to the view first and onComplete follows, which is the same order used by
     * MyCoursePresenter.
     */
    @Override
    public void onSuccess(Object o) {
        iBaseView.onSuccess(o);
        iBaseView.onComplete();
    }
}
