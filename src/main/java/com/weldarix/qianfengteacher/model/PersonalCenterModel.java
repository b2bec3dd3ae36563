/*
 * Wraps personal-center and teacher-info service calls so that each public static method starts
 * one request and reports the outcome through a callback supplied by the caller. Every method
 * builds an error consumer and a success consumer, moves delivery to the Android main thread with
 * observeOn, subscribes, and returns the Disposable so the caller can cancel a pending request.
 * The varargs methods read their arguments from params[1] onward and report through IBaseCallBack.
 * The last three take an explicit id and report through Callback, which receives the raw
 * ResponseBody. No state is shared apart from the log tag.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.PersonalCenterService;
import com.weldarix.qianfengteacher.data.service.TeacherInfoService;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.CourseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentResult;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class PersonalCenterModel {


    /**
     * Log tag used for every error line; the message text also names the failing method, e.g.
     * "--error doGetCourse--" followed by the throwable's message.
     */
    private static final String TAG="PersonalCenterModel";

    /**
     * 获取课程信息
     */
    public static Disposable doGetCourse(final IBaseCallBack callBack, String... params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doGetCourse--" + throwable.getMessage());
                throwable.printStackTrace();
                // The failure is logged, its stack trace printed, and only the message string
                // forwarded, so the callback cannot inspect the exception type; getMessage() may
                // be null, and then onFailed receives null.
                callBack.onFailed(throwable.getMessage());
            }
        };


        // 成功
        Consumer success = new Consumer<CourseResult>() {
            @Override
            public void accept(CourseResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };

        // params[0] is not read; the request uses params[1], so callers must pass at least two
        // values or the array access throws before anything is subscribed. Because of observeOn,
        // both consumers run on the main thread, and the CourseResult reaches onSuccess unchanged.
        return PersonalCenterService.getInstance().getCourse(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }


    /**
     * 获取某一个班级下所属个人信息（学员）
     */
    public static Disposable doGetStudent(final IBaseCallBack callBack, String... params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doGetStudent--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // 成功
        Consumer success = new Consumer<PersonResult>() {
            @Override
            public void accept(PersonResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };

        // Same pattern as doGetCourse: only params[1] reaches the service, and the PersonResult is
        // forwarded without its contents being checked.
        return PersonalCenterService.getInstance().getStudent(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }


    /**
     * 修改个人信息（学员）
     */
    public static Disposable doSetStudent(final IBaseCallBack callBack, String... params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doSetStudent--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // 成功
        Consumer success = new Consumer<PersonResult>() {
            @Override
            public void accept(PersonResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };

        // Sends params[1] as the update; success yields a PersonResult, the same type doGetStudent
        // delivers, which the callback receives as-is.
        return PersonalCenterService.getInstance().setStudent(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }


    /**
     * 获取学员签到汇总
     */
    public static Disposable doGetStudentSignInSummary(final IBaseCallBack callBack, String... params)

    {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doGetStudentSignInSummary--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // 成功
        Consumer success = new Consumer<StudentResult>() {
            @Override
            public void accept(StudentResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };

        // Only params[1] reaches the service; any further varargs are ignored.
        return PersonalCenterService.getInstance().getStudentSignInSummary(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

    /**
     * 添加成员
     */
    public static Disposable doAddMember(final IBaseCallBack callBack, String... params)

    {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doAddMember--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // 成功
        Consumer success = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                // Success here means the request completed without an error signal; the BaseResult
                // is passed on without inspection, so any status it carries must be checked by the
                // callback.
                callBack.onSuccess(baseResult);

            }
        };

        return PersonalCenterService.getInstance().addMember(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }


    /**
     * 退出班级
     */
    public static Disposable doQuitStudentClass(final IBaseCallBack callBack, String... params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doQuitStudentClass--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // 成功
        Consumer success = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };
        // Follows the same flow as doAddMember: params[1] is the only argument used, and the
        // BaseResult is forwarded unchecked.
        return PersonalCenterService.getInstance().quitStudentClass(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /**
     * 获取班级信息
     */
    public static Disposable doListStudentClasses(final IBaseCallBack callBack, String... params) {
        // 异常处理
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doListStudentClasses--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // 成功
        Consumer success = new Consumer<ClassResult>() {
            @Override
            public void accept(ClassResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };
        // Unlike the other varargs methods, this one reads no params element, because the list
        // request takes no argument, so a call with an empty params array works.
        return PersonalCenterService.getInstance().listStudentClasses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /**
     * 设置vip信息
     */
    public static Disposable setVipInfo(final IBaseCallBack callBack, String... params) {
        /**
         * 错误回调
         */
        Consumer error = new Consumer<Throwable>() {
            // Unlike the earlier handlers, this one does not print the stack trace; it only logs
            // and forwards the message.
            @Override
            public void accept(Throwable throwable) throws Exception {

                LoggerHelper.i(TAG, "--error setVipInfo--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        /**
         * 成功回调
         */
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responBodo) throws Exception {
                // The body is read to a String once, since an OkHttp body can be consumed only
                // once, and it is wrapped in a map under the key "setVipInfo". The callback
                // therefore receives a HashMap rather than a typed result.
                HashMap map = new HashMap();
                String id = responBodo.string().toString();
                map.put("setVipInfo", id);
                com.microsoft.baseframework.utils.other_related.LoggerHelper.e(TAG, id);
                callBack.onSuccess(map);
            }
        };

        // Needs params[1] through params[3]; params[3] goes through Integer.parseInt. With {"p0",
        // "a", "b", "12"} the service gets "a", "b" and 12. A non-numeric value such as "abc"
        // throws NumberFormatException from this method itself and never reaches the error
        // consumer.
        return PersonalCenterService.getInstance().setVipInfo(params[1],params[2],Integer.parseInt(params[3]))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /**
     * 获取班级二维码
     * @param classId
     * @param callBack
     * @return
     */

    public static Disposable getClassQrcode(String classId,final Callback callBack){
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getClassQrcode--" + throwable.getMessage());
                // Callback's failure method receives both the throwable and its message, so these
                // callers, unlike IBaseCallBack users, can inspect the exception.
                callBack.onFailure(throwable,throwable.getMessage());
            }
        };

        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // The ResponseBody is passed unread; the callback has to consume it, since the
                // stream can be read only once and nothing here reads or closes it.
                callBack.onSuccess(responseBody);
            }
        };

        // classId goes straight to the service with no null or blank check.
        return PersonalCenterService.getInstance().getClassQRCode(classId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(success,error);
    }



    /**
     * 获取课本信息
     */
    public static Disposable getBookTextName(String textBookName, final Callback callBack) {
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getBookTextName --" + throwable.getMessage());
                callBack.onFailure(throwable,throwable.getMessage());
            }
        };

        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                callBack.onSuccess(responseBody);
            }
        };

        // This method and getClassUserBookVip call TeacherInfoService rather than
        // PersonalCenterService, but they deliver results the same way as getClassQrcode.
        return TeacherInfoService.getInstance().getTextBookName(textBookName).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(success,error);
    }
    /**
     * 获取学员课本VIP信息
     */
    public static Disposable getClassUserBookVip(String userId, final Callback callBack) {
        Consumer error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getClassUserBookVip --" + throwable.getMessage());
                callBack.onFailure(throwable,throwable.getMessage());
            }
        };

        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                callBack.onSuccess(responseBody);
            }
        };

        // userId is passed through directly, and the raw body again reaches onSuccess on the main
        // thread.
        return TeacherInfoService.getInstance().getStudentBookVip(userId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(success,error);
    }
}
