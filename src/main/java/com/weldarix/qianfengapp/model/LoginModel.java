/*
 * Each request method builds an error consumer and a result consumer, subscribes them to an
 * observable from LoginService or BaseUserInfoService, and then returns the Disposable or stores
 * it. Results that arrive as a raw ResponseBody are read into text. That text goes into a
 * one-entry map under a fixed key, so one IBaseCallBack can tell several replies apart by key.
 * Several static methods read params from index 1 and ignore index 0, while others read index 0.
 * The caller must size and fill the array to suit the method, or an ArrayIndexOutOfBoundsException
 * is thrown before any request starts. The instance methods need the singleton from getInstance,
 * because all of them share its mDisposable.
 */
package com.weldarix.qianfengapp.model;

import DradaTix.Service.Client.LoginResponse;
import DradaTix.Service.Client.WeChatLoginResponse;

import android.util.Log;

import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.datasource.api.LoginService;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.serviceapi.VerifyCaptcha;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.data.response.UserSignInResponse;
import com.weldarix.qianfengapp.data.response.UserSignInSuccessResponse;
import com.weldarix.qianfengapp.data.service.BaseUserInfoService;
import com.weldarix.qianfengapp.utils.ErrorCommon;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Wraps the login and user-info requests. The static methods report through IBaseCallBack. The
 * instance methods report through Callback and keep their subscriptions in mDisposable, the sign-in
 * ones only until they end. Every result and error is delivered on the Android main thread.
 */
public class LoginModel {
    private static final String TAG = "LoginModel";
    /**
     * The field is volatile so that a thread which reads a non-null instance outside the lock in
     * getInstance also sees the object fully built.
     */
    private static volatile LoginModel instance;
    /**
     * Only the instance methods use this container. Disposing it cancels any request still running
     * that was added to it.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * The constructor is private, so getInstance is the only way to obtain the shared object and
     * its mDisposable.
     */
    private LoginModel() {
    }

    public static LoginModel getInstance() {
        // The first check skips the lock once the object exists. Two threads can both see null
        // here, so the second check inside the lock lets only the first one build the object.
        if (instance == null) {
            synchronized (LoginModel.class) {
                if (instance == null) {
                    instance = new LoginModel();
                }
                return instance;
            }

        } else {
            return instance;
        }
    }

    //region 字符串常量
    private static final String DEVICE = "android";
    //endregion

    public static Disposable doWXLogin(final IBaseCallBack callBack, String... params) {
        // Reads only params[0], which is passed to weChatLogin with the fixed app id and DEVICE.
        // The error message text is logged and then passed to onFailed with a prefix.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doWXLogin error--" + throwable.getMessage());
                callBack.onFailed("--doWXLogin error--" + throwable.getMessage());

            }
        };

        Consumer<WeChatLoginResponse> ca = new Consumer<WeChatLoginResponse>() {
            @Override
            public void accept(WeChatLoginResponse response) throws Exception {
                LoggerHelper.i(TAG, "微信登录请求服务器获取到返回的数据 然后保存在LoginInfo中");
                LoggerHelper.i(TAG, response.toString());
                // The session is stored in LoginManager, and then the token, before onSuccess
                // runs. A handler that reads LoginManager inside onSuccess therefore already sees
                // the new login.
                LoginManager.setLoginInfo(response, LoginManager.GrantType.WE_CHAT);
                com.microsoft.baseframework.account.LoginManager.setCurrentToken(response.getAccessToken());
                callBack.onSuccess("登录成功");
                Log.i(TAG, response.toString());

            }
        };
        return LoginService.getInstance().weChatLogin(params[0], "YOUR_WECHAT_APP_ID", DEVICE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ca, error);
    }

    public static Disposable getUserRole(IBaseCallBack callBack, String... params) {
        // The params argument is never read. The error path can turn one HTTP failure into a
        // success result.
        Consumer<Throwable> err = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--getUserRole error--" + throwable.getMessage());
                LoggerHelper.i(TAG, "--getUserRole error size--" + String.valueOf(throwable.getMessage()).length() + "");
                // The match is exact, trailing space included: a Retrofit HttpException for 404
                // with an empty reason gives "HTTP 404 ", which is 9 characters long, as the
                // previous log line shows. In that case onSuccess receives {"getUserRole" ->
                // "{errcode:404}"} under the same key as a normal reply. Any other wording,
                // including a 404 that carries a reason phrase, goes to onFailed.
                if ("HTTP 404 ".equals(throwable.getMessage())) {
                    Map<String, String> map = new HashMap<>();
                    LoggerHelper.e(TAG, "{errcode:404}");
                    map.put("getUserRole", "{errcode:404}");
                    callBack.onSuccess(map);
                } else {
                    callBack.onFailed("--getUserRole error--" + throwable.getMessage());
                }
            }
        };

        Consumer<ResponseBody> con = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                LoggerHelper.i(TAG, "LoginModel请求用户角色");
                Map<String, String> map = new HashMap<>();

                // ResponseBody.string() reads the whole body and can be called only once. The raw
                // JSON text is passed on without being parsed.
                String json = body.string();
                LoggerHelper.e(TAG, json);
                map.put("getUserRole", json);
                callBack.onSuccess(map);
            }
        };

        return LoginService.getInstance().getUserRole()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, err);
    }
    public static Disposable setTeacher(IBaseCallBack callBack, String... params) {

        // The prefix has no separator, so a 500 error with an empty reason reaches onFailed as
        // "setTeacherHTTP 500 ".
        Consumer<Throwable> err = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onFailed("setTeacher" + throwable.getMessage());
            }
        };

        // The raw body text is delivered under the key "setTeacher". The params argument is never
        // read.
        Consumer<ResponseBody> con = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                LoggerHelper.i(TAG, "setTeacher");
                Map<String, String> map = new HashMap<>();
                String json = body.string();
                LoggerHelper.e(TAG, json);
                map.put("setTeacher", json);
                callBack.onSuccess(map);
            }
        };

        return LoginService.getInstance().setTeacher()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, err);
    }

    public static Disposable setStudent(IBaseCallBack callBack, String... params) {
        // This method has the same shape as setTeacher, with the key and the failure prefix
        // "setStudent".
        Consumer<Throwable> err = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onFailed("setStudent" + throwable.getMessage());
            }
        };

        Consumer<ResponseBody> con = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                LoggerHelper.i(TAG, "setStudent");
                Map<String, String> map = new HashMap<>();
                String json = body.string();
                LoggerHelper.e(TAG, json);
                map.put("setStudent", json);
                callBack.onSuccess(map);
            }
        };

        return LoginService.getInstance().setStudent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, err);
    }

    public static Disposable doAccountLogin(final IBaseCallBack callBack, String... params) {
        // The printStackTrace call sends the full trace to standard error, in addition to the
        // logged message.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doAccountLogin error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed("--doAccountLogin error--" + throwable.getMessage());
            }
        };
        // The LoginResponse goes to the callback unchanged, and nothing is saved in LoginManager.
        // Storing the session is left to the caller, unlike doWXLogin.
        Consumer<LoginResponse> ca = new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse response) throws Exception {
                callBack.onSuccess(response);
                LoggerHelper.i(TAG, "登录成功");
                LoggerHelper.i(TAG, response.toString());
            }
        };
        // Reads params[1], params[2] and params[3], so the array needs at least four elements.
        // Index 0 is not read.
        return LoginService.getInstance().doAccountLogin(params[1], params[2], params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ca, error);
    }
    public static Disposable doVisitorAccountLogin(final IBaseCallBack callBack, String... params) {
        // The failure strings use the same "--doAccountLogin error--" prefix as doAccountLogin.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doAccountLogin error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed("--doAccountLogin error--" + throwable.getMessage());
            }
        };
        Consumer<LoginResponse> ca = new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse response) throws Exception {
                callBack.onSuccess(response);
                LoggerHelper.i(TAG, "登录成功");
                LoggerHelper.i(TAG, response.toString());
            }
        };
        // Reads params[1], params[2] and params[3], as doAccountLogin does.
        return LoginService.getInstance().doVisitorAccountLogin(params[1], params[2], params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ca, error);
    }


    //获取基本个人信息
    public static Disposable doUserInfo(final IBaseCallBack callBack, String[] params) {
        // The params argument is a plain String[], not varargs, and only params[1] is read.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doUserInfo error--" + throwable.getMessage());
                callBack.onFailed("--doUserInfo error--" + throwable.getMessage());

            }
        };

        Consumer<BaseUserInfoResponse> result = new Consumer<BaseUserInfoResponse>() {
            @Override
            public void accept(BaseUserInfoResponse response) throws Exception {
                LoggerHelper.i(TAG, response.toString());
                callBack.onSuccess(response);

            }
        };

        // The parsed BaseUserInfoResponse goes to onSuccess as it is, not wrapped in a map.
        return BaseUserInfoService.getInstance().getUserInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result, error);
    }

    public static Disposable getVipUserInfo(final IBaseCallBack callBack, String[] params) {
        // The throwable's message is only logged. onFailed receives the prefix followed by
        // ErrorCommon("VIP") serialized with Gson, so callers can parse the failure as JSON
        // whatever the cause was.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--getVipUserInfo error--" + throwable.getMessage());
                ErrorCommon bad = new ErrorCommon("VIP");
                String json = new Gson().toJson(bad);
                callBack.onFailed("--getVipUserInfo----" + json);
            }
        };

        Consumer<ResponseBody> result = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // The raw body text is delivered under the key "getVipUserInfo". Only params[1] is
                // read.
                Map<String, String> map = new HashMap<>();
                String str = responseBody.string();
                LoggerHelper.e(TAG, "vip:" + str);
                map.put("getVipUserInfo", str);
                callBack.onSuccess(map);
            }
        };
        return BaseUserInfoService.getInstance().getVipUserInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result, error);
    }


    //获取名称相关的信息
    public static Disposable getNameInfo(final IBaseCallBack callBack, String[] params) {
        // The params argument is never read. On failure, the message carries the "--getNameInfo
        // error--" prefix.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--getNameInfo error--" + throwable.getMessage());
                callBack.onFailed("--getNameInfo error--" + throwable.getMessage());

            }
        };

        Consumer<ResponseBody> result = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                // The body is read inline and is not logged, unlike the other map-returning
                // methods.
                map.put("getNameInfo", responseBody.string());
                callBack.onSuccess(map);

            }
        };

        return BaseUserInfoService.getInstance().getNameInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result, error);
    }


    public static Disposable doSendSms(final IBaseCallBack callBack, String... params) {
        // Only params[1] is sent to doSendSms. The error path prints the stack trace as well as
        // logging the message.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSendSms error--" + throwable.getMessage());
                throwable.printStackTrace();

                callBack.onFailed("--doSendSms error--" + throwable.getMessage());
            }
        };

        Consumer<EmsEntity> con = new Consumer<EmsEntity>() {
            @Override
            public void accept(EmsEntity emsEntity) throws Exception {
                // The EmsEntity goes to onSuccess before it is logged.
                callBack.onSuccess(emsEntity);
                LoggerHelper.i(TAG, emsEntity.toString());
            }
        };
        return LoginService.getInstance().doSendSms(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, error);
    }

    public static Disposable doUserHeadImage(final IBaseCallBack callBack, String[] params) {
        // Reads params[0]. The response object is passed to onSuccess as it is.
        Consumer<Throwable> err = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "-- doUserHeadImage error--" + throwable.getMessage());
                callBack.onFailed("-- doUserHeadImage error--" + throwable.getMessage());
            }
        };

        Consumer<UserHeadImageWithClassResponse> result = new Consumer<UserHeadImageWithClassResponse>() {
            @Override
            public void accept(UserHeadImageWithClassResponse response) throws Exception {
                LoggerHelper.i(TAG, response.toString());
                callBack.onSuccess(response);
            }
        };

        return BaseUserInfoService.getInstance().getUserHeadImage(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result, err);
    }

    //获取短信验证
    public static Disposable doVerifyCaptcha(final IBaseCallBack callBack, String... params) {
        // Reads params[1] and params[2]. The VerifyCaptcha result is delivered unwrapped.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doVerifyCaptcha error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed("--doVerifyCaptcha error--" + throwable.getMessage());
            }
        };

        Consumer<VerifyCaptcha> con = new Consumer<VerifyCaptcha>() {
            @Override
            public void accept(VerifyCaptcha verifyCaptcha) throws Exception {
                callBack.onSuccess(verifyCaptcha);
                LoggerHelper.i(TAG, verifyCaptcha.toString());
            }
        };
        return LoginService.getInstance().doVerifyCaptcha(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, error);
    }

    public static Disposable has_phone_number_bind_to_charity(final IBaseCallBack callBack, String... params) {
        // The error strings use the "--doVerifyCaptcha error--" prefix, so failures from this
        // request carry that text.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doVerifyCaptcha error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed("--doVerifyCaptcha error--" + throwable.getMessage());
            }
        };

        Consumer<ResponseBody> con = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody verifyCaptcha) throws Exception {
                Map<String, String> map = new HashMap<>();
                String json = verifyCaptcha.string();
                // The key is written in upper case, unlike the other keys, so callers must match
                // it exactly.
                map.put("HAS_PHONE_NUMBER_BIND_TO_CHARITY", json);
                LoggerHelper.e(TAG, json);
                callBack.onSuccess(map);
            }
        };
        // Reads params[1] and params[2], as doVerifyCaptcha does.
        return LoginService.getInstance().has_phone_number_bind_to_charity(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, error);
    }


    public static Disposable doUserSignUp(final IBaseCallBack callBack, String[] params) {

        // Calls getUserSignIn with params[1] and delivers a UserSignInResponse.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doUserSignUp error--" + throwable.getMessage());
                callBack.onFailed("--doUserSignUp error--" + throwable.getMessage());

            }
        };

        Consumer<UserSignInResponse> con = new Consumer<UserSignInResponse>() {
            @Override
            public void accept(UserSignInResponse response) throws Exception {
                LoggerHelper.i(TAG, response.toString());
                callBack.onSuccess(response);
            }
        };
        return BaseUserInfoService.getInstance().getUserSignIn(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, error);
    }


    public static Disposable doSignInDiaily(final IBaseCallBack callBack, String[] params) {
        // Calls signInDaily with params[0] and delivers the UserSignInSuccessResponse unwrapped.
        Consumer<Throwable> err = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSignInDiaily error--" + throwable.getMessage());
                callBack.onFailed("--doSignInDiaily error--" + throwable.getMessage());
            }
        };

        Consumer<UserSignInSuccessResponse> con = new Consumer<UserSignInSuccessResponse>() {
            @Override
            public void accept(UserSignInSuccessResponse userSignInSuccessResponse) throws Exception {
                LoggerHelper.i(TAG, userSignInSuccessResponse.toString());
                callBack.onSuccess(userSignInSuccessResponse);
            }
        };
        return BaseUserInfoService.getInstance().signInDaily(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, err);
    }

    public static Disposable doGetUniqueId(final IBaseCallBack callBack, String[] params) {
        // The params argument is never read. The unique id reply is delivered as raw text under
        // the key "GetUniqueID".
        Consumer<Throwable> err = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetUniqueId error--" + throwable.getMessage());
                callBack.onFailed("--doGetUniqueId error--" + throwable.getMessage());

            }
        };


        Consumer<ResponseBody> con = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                Map<String, String> map = new HashMap<>();
                String json = responseBody.string();
                map.put("GetUniqueID", json);
                LoggerHelper.e(TAG, "uniqueID:" + json);
                callBack.onSuccess(map);
            }
        };

        return BaseUserInfoService.getInstance().getUserUniqueID()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(con, err);
    }

    /**
     * This is an instance method, so call it on getInstance(). Both results reach the Callback
     * rather than an IBaseCallBack.
     */
    public void getSmsCode(String phone, Callback callback) {
        // The subscription stays in mDisposable until it ends. A failure passes both the throwable
        // and its message.
        final SerialDisposable request = new SerialDisposable();
        // The wrapper is added before the subscription exists, so doFinally below has a fixed
        // object to remove. If mDisposable is already disposed, add disposes the wrapper, and set
        // then disposes the new subscription right away.
        mDisposable.add(request);
        request.set(LoginService.getInstance()
                .getSmsVerificationCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(response -> callback.onSuccess(response), throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }

    /**
     * This method uses the same add, set and doFinally lifecycle as getSmsCode. Only the failure
     * path adds logic, to pull a readable message out of the server's error body.
     */
    public void toLoginVerifyCode(String phone, String code, String captcha, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(LoginService.getInstance()
                .doAccountLoginVerifyCode(phone, code, captcha)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(response -> callback.onSuccess(response), throwable -> {
                    // The throwable's own message is the fallback, kept whenever no usable
                    // description is found.
                    String errorMessage = throwable.getMessage();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        // The Retrofit response can be null, and so can its errorBody, so both are
                        // checked before the body is read.
                        ResponseBody errorBody = httpException.response() != null
                                ? httpException.response().errorBody()
                                : null;
                        if (errorBody != null) {
                            try {
                                // The error body is consumed by this read, so it cannot be read
                                // again later in the chain.
                                String body = errorBody.string();
                                LoggerHelper.e(TAG, "toLoginVerifyCode errorBody: " + body);
                                JSONObject json = new JSONObject(body);
                                // optString returns an empty string for a missing key. For
                                // example, a body of
                                // {"error":"invalid_grant","error_description":"code expired"}
                                // makes the message "code expired", while {"error":"x"} keeps the
                                // original one.
                                String description = json.optString("error_description");
                                if (description != null && !description.isEmpty()) {
                                    errorMessage = description;
                                }
                            } catch (Exception e) {
                                LoggerHelper.e(TAG, "toLoginVerifyCode parse errorBody failed: " + e.getMessage());
                            }
                        }
                    }
                    // The original throwable is always passed on, so callers can still check its
                    // type or HTTP code next to the chosen message.
                    callback.onFailure(throwable, errorMessage);
                })
        );
    }

    /**
     * The userId is passed straight through, with no params array. The subscription is added to
     * mDisposable without a doFinally, so it stays there after it ends, and the response reaches
     * the callback unwrapped.
     */
    public void getUserVipInfo(String userId, Callback callback) {
        mDisposable.add(BaseUserInfoService.getInstance()
                .getVipUserInfo(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }
}
