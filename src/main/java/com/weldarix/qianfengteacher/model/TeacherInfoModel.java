/*
 * Wraps teacher-side server calls so that each result or failure comes back through an
 * IBaseCallBack. Every method follows the same pattern. It gets an Observable from the
 * TeacherInfoService singleton and moves delivery to the Android main thread. It then subscribes
 * two consumers: a success consumer that hands the payload to onSuccess unchanged, and an error
 * consumer that logs and calls onFailed. Apart from the log tag, no state is shared between calls.
 * Callers keep the returned Disposable to cancel delivery. Request values are read from params
 * starting at index 1, never index 0.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.TeacherInfoService;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.loginmodule.BaseStudentData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassCourseData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentListData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignListData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherCreateClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class TeacherInfoModel {
    /**
     * Log tag passed to LoggerHelper by the error consumers.
     */
    private static String TAG = "TeacherInfoModel";

    //请求获取老师信息
    public static Disposable doGetTeacher(final IBaseCallBack callBack, final String... params) {

        // params is not read by this method. On failure the callback always gets the fixed text
        // "doGetTeacher", so the throwable's own message never reaches the caller.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "doGetTeacher");
                callBack.onFailed("doGetTeacher");
            }
        };


        Consumer<TeacherInfoData> consumerData = new Consumer<TeacherInfoData>() {
            @Override
            public void accept(TeacherInfoData teacherEntity) throws Exception {
                callBack.onSuccess(teacherEntity);
            }
        };

        // Because of observeOn, both consumers run on the Android main thread. If the returned
        // Disposable is disposed before the result arrives, neither onSuccess nor onFailed is
        // called.
        return TeacherInfoService.getInstance().doGetTeacher()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }
    public static Disposable doGetStudent(final IBaseCallBack callBack, final String... params) {

        // Unlike doGetTeacher, the failure text carries the cause, for example
        // "doGetStudent-timeout". A throwable without a message gives "doGetStudent-null". params
        // is not read.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetStudent error--" + throwable.getMessage());
                callBack.onFailed("doGetStudent-"+throwable.getMessage());
            }
        };


        Consumer<BaseStudentData> consumerData = new Consumer<BaseStudentData>() {
            @Override
            public void accept(BaseStudentData baseStudentData) throws Exception {
                 callBack.onSuccess(baseStudentData);

            }
        };

        return TeacherInfoService.getInstance().doGetStudent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }



    //请求获取教师下所有班级信息列表
    public static Disposable doListTeacherClasses(final IBaseCallBack callBack, final String... params) {

        // The raw throwable message is passed on and can be null when the error has no message.
        // params is not read.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doListTeacherClasses error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<TeacherClassData> consumerData = new Consumer<TeacherClassData>() {
            @Override
            public void accept(TeacherClassData teacherClassData) throws Exception {

                callBack.onSuccess(teacherClassData);
            }
        };

        return TeacherInfoService.getInstance().doListTeacherClasses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    //获取某个班级的教材设置信息
    public static Disposable getClassChooseBookInfo(final IBaseCallBack callBack, final String... params) {

        // Needs at least two params, with the class id at index 1. With fewer, params[1] throws at
        // the service call before anything is subscribed, so no callback runs.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doListTeacherClasses error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<ResponseBody> consumerData = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // The body is not parsed here. The map carries the raw body text under
                // "getClassChooseBookList" and the requested class id under "cid", so the receiver
                // gets both the text to parse and the class it belongs to.
                Map<String, Object> mData = new HashMap<>();
                // string() reads the whole body into memory and consumes it. If reading fails,
                // RxJava routes the exception to the error consumer, so onFailed is called instead
                // of onSuccess.
                mData.put("getClassChooseBookList", responseBody.string());
                mData.put("cid", params[1]);


                callBack.onSuccess(mData);
            }
        };

        return TeacherInfoService.getInstance().getClassChooseBookInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    public static Disposable doSetClass(final IBaseCallBack callBack, final String... params) {

        // Needs at least three params, and params[1] and params[2] are forwarded in that order.
        // This error consumer and the later ones also print the stack trace before calling
        // onFailed.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSetClass error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<TeacherCreateClassData> consumerData = new Consumer<TeacherCreateClassData>() {
            @Override
            public void accept(TeacherCreateClassData teacherCreateClassData) throws Exception {

                callBack.onSuccess(teacherCreateClassData);
            }
        };

        return TeacherInfoService.getInstance().doSetClass(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    public static Disposable doSetCourse(final IBaseCallBack callBack, final String... params) {

        // Needs at least four params, and params[1] to params[3] are forwarded in order.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSetCourse error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<BaseResult> consumerData = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult teacherCreateClassData) throws Exception {

                callBack.onSuccess(teacherCreateClassData);
            }
        };

        return TeacherInfoService.getInstance().doSetCourse(params[1], params[2],params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    public static Disposable doGetCourse(final IBaseCallBack callBack, final String... params) {

        // Needs at least two params, with the id at index 1.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetCourse error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<TeacherClassCourseData> consumerData = new Consumer<TeacherClassCourseData>() {
            @Override
            public void accept(TeacherClassCourseData teacherCreateClassData) throws Exception {

                callBack.onSuccess(teacherCreateClassData);
            }
        };

        return TeacherInfoService.getInstance().doGetCourse(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    public static Disposable doRemoveClass(final IBaseCallBack callBack, final String... params) {

        // The BaseResult is handed on without inspecting it. Only a failed stream reaches
        // onFailed, so a refusal that the server reports inside the result still arrives through
        // onSuccess.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doRemoveClass error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<BaseResult> consumerData = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {

                callBack.onSuccess(baseResult);
            }
        };

        return TeacherInfoService.getInstance().doRemoveClass(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    public static Disposable doRemoveStudent(final IBaseCallBack callBack, final String... params) {

        // Needs at least four params, and params[1] to params[3] are forwarded in order. As in
        // doRemoveClass, the BaseResult is not checked here.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doRemoveStudent error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<BaseResult> consumerData = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {

                callBack.onSuccess(baseResult);
            }
        };

        return TeacherInfoService.getInstance().doRemoveStudent(params[1],params[2],params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }




    public static Disposable doGetTeacherSignInSummary(final IBaseCallBack callBack, final String... params) {

        // Needs at least two params, with the id at index 1.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetTeacherSignInSummary error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<TeacherClassStudentSignListData> consumerData = new Consumer<TeacherClassStudentSignListData>() {
            @Override
            public void accept(TeacherClassStudentSignListData teacherCreateClassData) throws Exception {

                callBack.onSuccess(teacherCreateClassData);
            }
        };

        return TeacherInfoService.getInstance().doGetTeacherSignInSummary(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }
    public static Disposable doListStudents(final IBaseCallBack callBack, final String... params) {

        // Needs at least two params, with the id at index 1.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doListStudents error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<TeacherClassStudentListData> consumerData = new Consumer<TeacherClassStudentListData>() {
            @Override
            public void accept(TeacherClassStudentListData teacherClassCourseData) throws Exception {

                callBack.onSuccess(teacherClassCourseData);
            }
        };

        return TeacherInfoService.getInstance().doListStudents(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }


}
