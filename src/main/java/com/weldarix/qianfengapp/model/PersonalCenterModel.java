/*
 * Wraps personal-center and VIP requests as static calls that take an IBaseCallBack and a String
 * array, start the service request, move delivery to the Android main thread and return the
 * subscription's Disposable. Every method builds two consumers. The success one forwards either
 * the parsed result object or, for raw ResponseBody replies, a one-entry map from a fixed key to
 * the body text. The error one logs the throwable and reports a failure string through onFailed.
 * Request values are read from args starting at index 1, and the class keeps no state beyond its
 * log tag, so callers must keep and dispose each returned Disposable.
 */
package com.weldarix.qianfengapp.model;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.PersonalCenterService;
import com.weldarix.qianfengapp.data.service.VIPService;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.ClassResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.CourseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.StudentResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 个人中心模块参数层，与数据请求层交互
 * 所有的请求均为异步请求
 */

public class PersonalCenterModel {
    /**
     * Log tag used by every error handler below and by the success handlers of setVipInfo and
     * doVerifyActivateCode.
     */
    private static final String TAG = "PersonalCenterModel";

    /**
     * 构造函数
     */
    public PersonalCenterModel() {
    }

    /**
     * 添加会员
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doAddMember(final IBaseCallBack callBack, String... args) {

        // Passes the bare throwable message with no method prefix; Throwable.getMessage() can be
        // null, and then onFailed receives null rather than text.
        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doAddMember--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        // The BaseResult is forwarded as parsed; its content is not examined here, so the callback
        // decides whether the add succeeded.
        Consumer<BaseResult> success = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        // Only args[1] is read, so the array must hold at least two elements; a shorter array
        // throws ArrayIndexOutOfBoundsException right here, before any request is made and without
        // reaching onFailed, and a null array throws NullPointerException.
        return PersonalCenterService.getInstance().addMember(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 获取学生课程列表
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doGetCourse(final IBaseCallBack callBack, String... args) {

        // Adds the method name as a prefix: a failure whose message is "timeout" reaches onFailed
        // as "--error doGetCourse--timeout", and a null message becomes the literal text "--error
        // doGetCourse--null".
        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doGetCourse--" + throwable.getMessage());
                callBack.onFailed("--error doGetCourse--" + throwable.getMessage());
            }
        };

        Consumer<CourseResult> success = new Consumer<CourseResult>() {
            @Override
            public void accept(CourseResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        // args[1] is the sole request value, under the same length rule as doAddMember.
        return PersonalCenterService.getInstance().getCourse(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 获取学员信息
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doGetStudent(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                // The same prefixed text is written to the log and passed to onFailed, so a
                // reported failure can be matched to its log line.
                LoggerHelper.i(TAG, "--error doGetStudent--" + throwable.getMessage());
                callBack.onFailed("--error doGetStudent--" + throwable.getMessage());
            }
        };

        // doSetStudent also replies with a PersonResult, so one handler in the callback can serve
        // both the fetch and the update.
        Consumer<PersonResult> success = new Consumer<PersonResult>() {
            @Override
            public void accept(PersonResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        return PersonalCenterService.getInstance().getStudent(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 获取学员课程签到概计信息
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doGetStudentSignInSummary(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doGetStudentSignInSummary--" + throwable.getMessage());
                callBack.onFailed("--error doGetStudentSignInSummary--" + throwable.getMessage());
            }
        };

        Consumer<StudentResult> success = new Consumer<StudentResult>() {
            @Override
            public void accept(StudentResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        // args[1] is the only value sent; a missing element fails before the request, as in
        // doAddMember.
        return PersonalCenterService.getInstance().getStudentSignInSummary(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 学员退出关联班级
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doQuitStudentClass(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doQuitStudentClass--" + throwable.getMessage());
                callBack.onFailed("--error doQuitStudentClass--" + throwable.getMessage());
            }
        };
        // A BaseResult only reports the outcome; no class list held elsewhere is changed here, so
        // a list already on screen stays as it was until fetched again, for example with
        // doListStudentClasses.
        Consumer<BaseResult> success = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        return PersonalCenterService.getInstance().quitStudentClass(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 设置并更新学员信息
     *
     * @param callBack
     * @param args
     * @return
     */

    public static Disposable doSetStudent(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doSetStudent--" + throwable.getMessage());
                callBack.onFailed("--error doSetStudent--" + throwable.getMessage());
            }
        };

        Consumer<PersonResult> success = new Consumer<PersonResult>() {
            @Override
            public void accept(PersonResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        return PersonalCenterService.getInstance().setStudent(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 获取学员关联的班级列表
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doListStudentClasses(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error doListStudentClasses--" + throwable.getMessage());
                callBack.onFailed("--error doListStudentClasses--" + throwable.getMessage());
            }
        };

        Consumer<ClassResult> success = new Consumer<ClassResult>() {
            @Override
            public void accept(ClassResult resultData) throws Exception {
                callBack.onSuccess(resultData);
            }
        };

        return PersonalCenterService.getInstance().listStudentClasses()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 学员发送反馈
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable sendFeedBack(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error sendFeedBack--" + throwable.getMessage());
                callBack.onFailed("--error sendFeedBack--" + throwable.getMessage());
            }
        };

        // A raw ResponseBody reply becomes a one-entry map, e.g. {"sendFeedBack": "<body text>"};
        // the callback gets the text unparsed and must parse it itself.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                // string() reads the whole body into memory and consumes it; an OkHttp body can be
                // read only once, so no later step may read it again.
                String string = responseBody.string();
                map.put("sendFeedBack", string);
                callBack.onSuccess(map);
            }
        };

        // Five values, args[1] through args[5], are passed in order, so the array must hold at
        // least six elements; as elsewhere in this class, values start at index 1.
        return PersonalCenterService.getInstance().sendFeedBack(args[1], args[2], args[3], args[4], args[5])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 使用班级ID加入班级
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable addClassById(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error addClassById--" + throwable.getMessage());
                callBack.onFailed("--error addClassById--" + throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                String string = responseBody.string();
                // The map key matches the method name, addClassById, so a callback shared by
                // several requests can tell which reply it got by checking the key.
                map.put("addClassById", string);
                callBack.onSuccess(map);
            }
        };

        return PersonalCenterService.getInstance().addClassById(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 修改昵称
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable changeUserName(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error changeUserName--" + throwable.getMessage());
                // Like doAddMember and uploadAvatar, this reports the bare message, which may be
                // null.
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                String string = responseBody.string();
                // Keyed "changeUserName"; the body text is passed raw, in whatever format the
                // server replies.
                map.put("changeUserName", string);
                callBack.onSuccess(map);
            }
        };

        return PersonalCenterService.getInstance().changeUserName(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 修改头像
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable uploadAvatar(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error uploadAvatar--" + throwable.getMessage());
                // The bare message is passed on, so avatar failures carry no method prefix, unlike
                // the class and feedback requests.
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                String string = responseBody.string();
                map.put("uploadAvatar", string);
                callBack.onSuccess(map);
            }
        };

        // args[1] is handed to uploadAvatar as a single String; no file handling happens in this
        // class.
        return PersonalCenterService.getInstance().uploadAvatar(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 查询vip参数
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable setVipInfo(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error setVipInfo--" + throwable.getMessage());
                // onFailed always receives the fixed text "setVipInfoError", so callers can match
                // on it, but the cause reaches only the log line above.
                callBack.onFailed("setVipInfoError");
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                String string = responseBody.string();
                map.put("setVipInfo", string);

                // The full reply is logged at error level on every success, so it shows even when
                // logs are filtered to errors.
                LoggerHelper.e(TAG, string);
                callBack.onSuccess(map);
            }
        };

        // Integer.valueOf runs before the request exists: "3" becomes 3, while a non-numeric value
        // such as "3a", or null, throws NumberFormatException straight to the caller, not through
        // onFailed.
        return VIPService.getInstance()
                .setVipInfo(Integer.valueOf(args[1]))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 校验激活码
     *
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doVerifyActivateCode(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error verifyActivateCode--" + throwable.getMessage());
                // Same fixed-text failure rule as setVipInfo, here with "verifyActivateCodeError".
                callBack.onFailed("verifyActivateCodeError");
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                String string = responseBody.string();
                map.put("doVerifyActivateCode", string);

                LoggerHelper.e(TAG, string);
                callBack.onSuccess(map);
            }
        };

        // args[1], the code, is sent as text with no check here.
        return VIPService.getInstance()
                .doVerifyActivateCode(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /**
     * 获取用户vip等级
     * @param callBack
     * @param args
     * @return
     */
    public static Disposable doGetBookVip(final IBaseCallBack callBack, String... args) {

        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error getBookVip"+throwable.getMessage());
                // Reports the fixed text "getBookVipError"; the log line above has no separator,
                // so a message "timeout" is logged as "--error getBookViptimeout".
                callBack.onFailed("getBookVipError");
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                String string = responseBody.string();
                // The key is "getBookVip", not the method name doGetBookVip, so map readers must
                // use this exact string.
                map.put("getBookVip", string);
                callBack.onSuccess(map);
            }
        };

        return VIPService.getInstance()
                .doGetBookVip(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }
}
