/*
 * Turns login and account requests into RxJava subscriptions whose results reach an IBaseCallBack
 * on the Android main thread. Each method pairs an error consumer with a success consumer,
 * subscribes them to a stream from LoginService or TeacherInfoService, and returns the Disposable
 * so the caller can cancel. Most methods take their inputs from args[1] onward, while doWXLogin
 * reads args[0]. Two methods go beyond plain pass-through. doWXLogin stores the login response in
 * LoginManager and reports a fixed message, and doWithdrawSetStudent reports success even when the
 * request fails.
 */
package com.weldarix.qianfengteacher.model;

import android.util.Log;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import DradaTix.Service.Client.LoginResponse;
import DradaTix.Service.Client.WeChatLoginResponse;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengteacher.data.response.UserIdResponse;
import com.weldarix.qianfengteacher.data.service.LoginService;
import com.weldarix.qianfengteacher.data.service.TeacherInfoService;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.serviceapi.VerifyCaptcha;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Stateless apart from the log tag, so its static methods can be called independently and in any
 * order.
 */
public class LoginModel {

    private static final String TAG = "LoginModel";
    /**
     * i. 发送验证码
     */
    public static Disposable doSendSms(final IBaseCallBack callBack, String... args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSendSms error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<EmsEntity> onNext = new Consumer<EmsEntity>() {
            @Override
            public void accept(EmsEntity emsEntity) throws Exception {
                // The callback runs before the log line, so if onSuccess throws, the response is
                // never logged.
                callBack.onSuccess(emsEntity);
                LoggerHelper.i(TAG, emsEntity.toString());
            }
        };
        // Although args is varargs, index 0 is ignored and only args[1] is sent, so callers must
        // pass at least two values.
        return LoginService.getInstance().doSendSms(args[1])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
    /**
     * 账号登录
     */
    public static Disposable doAccountLogin(final IBaseCallBack callBack, String... args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doLogin error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<LoginResponse> onNext = new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse response) throws Exception {
                callBack.onSuccess(response);
                LoggerHelper.i(TAG, response.toString());
            }
        };
        // args[1] to args[3] are forwarded in order, so at least four values are required.
        return LoginService.getInstance().doAccountLogin(args[1], args[2], args[3])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
    /**
     * 注销
     */
    public static Disposable doWithdrawSetStudent(final IBaseCallBack callBack, String... args) {
        // On failure, the callback receives the String "doWithdrawSetStudent" instead of a
        // BaseResult. A handler can therefore tell the two outcomes apart only by checking the
        // argument's type.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doWithdrawSetStudent error--" + throwable.getMessage());
                throwable.printStackTrace();
                // 出错时同样回调成功
                callBack.onSuccess("doWithdrawSetStudent");
            }
        };
        Consumer<BaseResult> onNext = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                callBack.onSuccess(result);
                LoggerHelper.i(TAG, result.toString());
            }
        };
        // Takes no inputs from args, so the method can be called with no values at all.
        return LoginService.getInstance().doWithdrawSetStudent()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 获取用户ID
     * */
    public static Disposable doGetUserId(final IBaseCallBack callBack, String... args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doLogin error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<UserIdResponse> onNext = new Consumer<UserIdResponse>() {
            @Override
            public void accept(UserIdResponse response) throws Exception {
                callBack.onSuccess(response);
                LoggerHelper.i(TAG, response.toString());
            }
        };
        // args[1] and args[2] are forwarded, so at least three values must be passed.
        return LoginService.getInstance().doGetUserId(args[1],args[2])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }
    /**
     * ii. 验证验证码的正确性
     */
    public static Disposable doVerifyCaptcha(final IBaseCallBack callBack, String... args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doVerifyCaptcha error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<VerifyCaptcha> onNext = new Consumer<VerifyCaptcha>() {
            @Override
            public void accept(VerifyCaptcha captcha) throws Exception {
                callBack.onSuccess(captcha);
                LoggerHelper.i(TAG, captcha.toString());
            }
        };
        // args[1] and args[2] go to doVerifyCaptcha in that order, and the result is delivered as
        // the VerifyCaptcha object itself.
        return LoginService.getInstance().doVerifyCaptcha(args[1], args[2])
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 微信登录
     * */
    public static Disposable doWXLogin(final IBaseCallBack callBack, String... args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doWXLogin error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<WeChatLoginResponse> onNext = new Consumer<WeChatLoginResponse>() {
            @Override
            public void accept(WeChatLoginResponse response) throws Exception {
                // Login info is stored before the callback runs, so code reacting to onSuccess can
                // already read it through LoginManager. The callback receives only the fixed
                // success string, not the response.
                LoginManager.setLoginInfo(response, LoginManager.GrantType.WE_CHAT);
                callBack.onSuccess("登录成功");
                Log.i(TAG, response.toString());
            }
        };
        // Unlike the other methods, this reads args[0], so a single value is enough. The second
        // argument to weChatLogin is a fixed string constant, not taken from args.
        return LoginService.getInstance().weChatLogin(args[0], "YOUR_WECHAT_APP_ID")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 获取用户的唯一ID
     */
    public static Disposable doGetUniqueId(final IBaseCallBack callBack, String[] args) {
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG, "--doGetUniqueId error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> onNext = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> resultMap = new HashMap<>();
                String result = responseBody.string();
                // The map key is "GetUniqueID", not the method name, so callbacks must look up
                // this exact string.
                resultMap.put("GetUniqueID", result);
                // Logs the full value at error level through LoggerHelper.e, while the rest of the
                // file logs at info level.
                com.microsoft.baseframework.utils.other_related.LoggerHelper.e(TAG, "uniqueID:" + result);
                callBack.onSuccess(resultMap);
            }
        };
        // Served by TeacherInfoService rather than LoginService, and args is not read.
        return TeacherInfoService.getInstance().getUserUniqueID()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }


}
