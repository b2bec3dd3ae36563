/*
 * Sends login, verification-code and student-account requests, returning each as an RxJava
 * Observable subscribed on the io scheduler from one lazily created singleton. The constructor
 * makes a single OkHttpClient and two Retrofit instances over it, one per host, each with its own
 * LoginApi proxy. mService serves the password and WeChat logins; mTService serves the user-id,
 * SMS, captcha and student calls. The mTService requests are JSON bodies built with Gson, mostly
 * flat maps and one in the v/ts/data envelope. The two login calls pass their values to LoginApi
 * as separate arguments.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import DradaTix.Service.Client.LoginResponse;
import DradaTix.Service.Client.WeChatLoginResponse;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.LoginApi;
import com.weldarix.qianfengteacher.data.response.UserIdResponse;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.serviceapi.VerifyCaptcha;
import com.weldarix.qianfengteacher.utils.other_related.BuildConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginService {
    private static final String GRANT_TYPE_ACCOUNT = "password";
    private static final String GRANT_TYPE_WE_CHAT = "wechat";
    private static final String DEVICE = "android";

    private Retrofit mRetrofit;
    private LoginApi mService;


    private Retrofit mTRetrofit;
    private LoginApi mTService;

    private String TAG = "LoginService";

    //私有化构造函数
    private LoginService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Connect and read timeouts are both 300 seconds, so a stalled request can keep its
        // Observable pending for minutes before it errors.
        builder.connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);

        // The Stetho network interceptor is added only when BuildConfig.DEBUG is true.
        if (BuildConfig.DEBUG) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        OkHttpClient httpClient = builder.build();

        // Both Retrofit instances use the standard GsonConverterFactory, not the
        // ServiceApiGsonConverterFactory that LexicalPlanetService and MyCourseService use.
        mRetrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app.learning-service.example/"))
                .build();

        // Differs from mRetrofit only in its base URL. Both share httpClient and therefore its
        // timeouts and connection pool.
        mTRetrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://teacher.learning-service.example/"))
                .build();
        mService = mRetrofit.create(LoginApi.class);
        mTService = mTRetrofit.create(LoginApi.class);
    }

    //SingletonHolder 是一个静态内部类，
    //当外部类 LoginService 被加载的时候，并不会创建SingletonHolder实例对象。
    //只有当调用 getInstance() 方法时，SingletonHolder 才会被加载，
    //这个时候才会创建 instance 。instance的唯一性、创建过程的线程安全性，都由JVM来保证
    private static class SingletonHolder {
        private static final LoginService INSTANCE = new LoginService();
    }

    public static LoginService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //获取userid
    public Observable<UserIdResponse> doGetUserId(String username, String password) {
        // Sends a flat JSON object with capitalized Password and Username keys and no v/ts
        // envelope. Only the username is written to the log.
        Gson gson = new Gson();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Password", password);
        paramsMap.put("Username", username);
        LoggerHelper.i(TAG,"Username = "+username);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mTService.getUserId(body)
                .subscribeOn(Schedulers.io());
    }

    //学生刚登陆
    public Observable<BaseResult> doWithdrawSetStudent() {
        // Wraps the request in the envelope with data set to an empty string, so Gson writes
        // "data":"" rather than an object.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        // This TimeUtils comes from this app's utils package, a different class from the one
        // LexicalPlanetService imports.
        paramsMap.put("ts", TimeUtils.formatDate());

        paramsMap.put("data", "");

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mTService.withdrawSetStudent(body)
                .subscribeOn(Schedulers.io());
    }

    //发送验证码
    public Observable<EmsEntity> doSendSms(String phoneNumber) {
        // The body is just {"phoneNumber":…} with no envelope. doVerifyCaptcha sends the same
        // phoneNumber key plus captcha.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("phoneNumber", phoneNumber);

        String dataJsonString = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mTService.sendSms(body)
                .subscribeOn(Schedulers.io());
    }

    //校验验证码
    public Observable<VerifyCaptcha> doVerifyCaptcha(String phoneNumber, String captcha) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phoneNumber", phoneNumber);

        paramsMap.put("captcha", captcha);

        String dataJsonString = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mTService.verifyCaptcha(body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 账号登录
     *
     * @param userName 用户名
     * @param userPwd  用户密码
     */
    public Observable<LoginResponse> doAccountLogin(String userName, String userPwd, String platform) {
        // No body is built here. userName, userPwd, a fixed "123456" and platform go to
        // accountLogin as separate arguments on the app host through mService.
        return mService.accountLogin(userName, userPwd, "123456", platform)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 微信登录
     *
     * @param code 授权code
     */
    public Observable<WeChatLoginResponse> weChatLogin(String code, String platform) {
        Log.i(TAG, "weChatLogin");
        // Passes the fixed grant type "wechat" and device "android" with the caller's code and
        // platform, and uses the app host like doAccountLogin.
        return mService.weChatLogin(GRANT_TYPE_WE_CHAT, code, platform, DEVICE)
                .subscribeOn(Schedulers.io());
    }
}
