/*
 * Builds two Retrofit clients of one LoginApi interface on a shared OkHttp client, one per host,
 * and wraps each endpoint in a method that fills in the fixed fields and returns an Observable set
 * to subscribe on the IO scheduler. Form logins pass their arguments straight to form fields. JSON
 * calls go through map, which pairs up key and value arguments, and json, which serialises the map
 * with Gson; the teacher host's role calls wrap their data in envelope first. Bodies are built
 * when a method is called, but nothing is sent until the Observable is subscribed, and results
 * arrive on an IO thread unless the caller moves them.
 */
package com.microsoft.baseframework.datasource.api;

import DradaTix.Service.Client.LoginResponse;
import DradaTix.Service.Client.WeChatLoginResponse;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.EmsEntity;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.VerifyCaptcha;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The student app's sign-in calls. Logins post form fields to oauth/login on the app host, told
 * apart by grant_type; the SMS, captcha and role calls go to the teacher host, and the charity
 * account calls to the app host's charity/ paths. Every call runs on the IO scheduler.
 */
public class LoginService {
    /**
     * Fixed grant_type values for the logins that name no grant type of their own; the other
     * logins take it from the caller.
     */
    private static final String GRANT_TYPE_VISITOR = "visitor";
    private static final String GRANT_TYPE_WE_CHAT = "wechat";
    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    /**
     * Media type of every JSON body built by json.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * mService targets the app host and mTService the teacher host; both share the one OkHttp
     * client, so its header interceptor and timeouts apply to each.
     */
    private final LoginApi mService;
    private final LoginApi mTService;

    private LoginService() {
        // HeaderInterceptor attaches the current login token to each request made through either
        // service; connect and read timeouts are each 300 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        // Each base URL ends in a slash so that the relative paths of LoginApi resolve under it.
        mService = create(httpClient, "https://app.learning-service.example/");
        mTService = create(httpClient, "https://teacher.learning-service.example/");
    }

    /**
     * ServiceHost.of keeps the base URL unless a server setting is made; in that case the host
     * becomes the first path segment under that server and the trailing slash stays, as Retrofit
     * requires of a base URL.
     */
    private static LoginApi create(OkHttpClient httpClient, String baseUrl) {
        return new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of(baseUrl))
                .build()
                .create(LoginApi.class);
    }

    /**
     * Class initialisation builds the single instance on the first getInstance call, once even
     * when several threads call together.
     */
    private static class SingletonHolder {
        private static final LoginService INSTANCE = new LoginService();
    }

    public static LoginService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static RequestBody json(Map<String, ?> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    /**
     * Reads the arguments as key, value pairs; an odd last key has no value and is dropped, so
     * map("a", "1", "b") gives {a=1}.
     */
    private static Map<String, Object> map(String... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /** The v/ts/data envelope that the teacher host's calls take. */
    private static RequestBody envelope(Object data) {
        // Example: envelope("") gives {"v": the fixed value below, "ts": the time text from
        // TimeUtils, "data": ""}, serialised by json. The time is taken when the service method is
        // called, not when the Observable is subscribed.
        Map<String, Object> params = new HashMap<>();
        params.put("v", "1.16.408.0");
        params.put("ts", TimeUtils.formatDate());
        params.put("data", data);
        return json(params);
    }

    /** Signs in the user id that an earlier step gave; grantType and party as the callers name them. */
    public Observable<LoginResponse> doAccountLogin(String grantType, String party, String userId) {
        // Passes null as the secret, and Retrofit leaves a null field out of the form, so only
        // grant_type, party and id are posted.
        return mService.accountLogin(grantType, party, null, userId)
                .subscribeOn(Schedulers.io());
    }

    public Observable<LoginResponse> doVisitorAccountLogin(String userName, String userPwd, String platform) {
        // Sends userName as party, userPwd as secret and platform as id, under the visitor grant
        // type.
        return mService.accountLogin(GRANT_TYPE_VISITOR, userName, userPwd, platform)
                .subscribeOn(Schedulers.io());
    }

    /** Login with a phone number and the code sent to it by SMS. */
    public Observable<LoginResponse> doAccountLoginVerifyCode(String grantType, String phoneNumber, String captcha) {
        return mService.verifyCodeLogin(grantType, phoneNumber, captcha)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Posts the WeChat authorisation code with appid and device under the wechat grant type;
     * refreshWeChatToken reuses the same endpoint with the refresh_token grant.
     */
    public Observable<WeChatLoginResponse> weChatLogin(String code, String appid, String device) {
        return mService.weChatLogin(GRANT_TYPE_WE_CHAT, code, appid, device)
                .subscribeOn(Schedulers.io());
    }

    public Observable<WeChatLoginResponse> refreshWeChatToken(String refreshToken) {
        return mService.refreshToken(GRANT_TYPE_REFRESH_TOKEN, refreshToken)
                .subscribeOn(Schedulers.io());
    }

    /** Sends the login code by SMS. */
    public Observable<EmsEntity> getSmsVerificationCode(String phoneNumber) {
        // Goes to oauth/sms on the app host, while doSendSms posts the same body to sendsms on the
        // teacher host.
        return mService.smsVerificationCode(json(map("phoneNumber", phoneNumber)))
                .subscribeOn(Schedulers.io());
    }

    public Observable<EmsEntity> doSendSms(String phoneNumber) {
        return mTService.sendSms(json(map("phoneNumber", phoneNumber)))
                .subscribeOn(Schedulers.io());
    }

    public Observable<VerifyCaptcha> doVerifyCaptcha(String phoneNumber, String captcha) {
        // Posts phoneNumber and captcha as one JSON object to verifycaptcha on the teacher host.
        return mTService.verifyCaptcha(json(map("phoneNumber", phoneNumber, "captcha", captcha)))
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getUserRole() {
        // The role calls send an empty data field in the envelope; the raw ResponseBody is
        // returned for the caller to parse.
        return mTService.getUserRole(envelope("")).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> setTeacher() {
        return mTService.setTeacher(envelope("")).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> setStudent() {
        return mTService.setStudent(envelope("")).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> has_phone_number_bind_to_charity(String phoneNumber, String captcha) {
        // Each charity method fills the action path segment, so this posts to
        // charity/has-phone-number-bind on the app host.
        return mService.charity("has-phone-number-bind",
                json(map("phoneNumber", phoneNumber, "captcha", captcha))).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> doUserNameAndPasswordLogin(String userName, String password) {
        return mService.charity("login",
                json(map("userName", userName, "password", password))).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> changeFirstLoginTime(String userName, String password) {
        return mService.charity("change-first-login-time",
                json(map("userName", userName, "password", password))).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> check_phone_has_taken_up(String phoneNumber) {
        return mService.charity("check-phone-number",
                json(map("phoneNumber", phoneNumber))).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> check_userName_has_taken_up(String userName) {
        return mService.charity("check-user-name",
                json(map("userName", userName))).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> bind_phone_number(String userName, String password, String phoneNumber) {
        return mService.charity("bind-phone-number",
                json(map("userName", userName, "password", password, "phoneNumber", phoneNumber)))
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> change_phone_number(String oldPhoneNumber, String captcha, String newPhoneNumber) {
        return mService.charity("change-phone-number",
                json(map("oldPhoneNumber", oldPhoneNumber, "captcha", captcha, "newPhoneNumber", newPhoneNumber)))
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> change_password(String phoneNumber, String captcha, String newPassword) {
        // The new password goes under the key password, not newPassword.
        return mService.charity("change-password",
                json(map("phoneNumber", phoneNumber, "captcha", captcha, "password", newPassword)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Paths are relative to the base URL each Retrofit was built with. The four oauth/login
     * methods differ only in grant_type and their other form fields, and the rest take a prepared
     * JSON body.
     */
    interface LoginApi {
        @FormUrlEncoded
        @POST("oauth/login")
        Observable<LoginResponse> accountLogin(@Field("grant_type") String grantType,
                                               @Field("party") String party,
                                               @Field("secret") String secret,
                                               @Field("id") String id);

        @FormUrlEncoded
        @POST("oauth/login")
        Observable<LoginResponse> verifyCodeLogin(@Field("grant_type") String grantType,
                                                  @Field("phoneNumber") String phoneNumber,
                                                  @Field("captcha") String captcha);

        @FormUrlEncoded
        @POST("oauth/login")
        Observable<WeChatLoginResponse> weChatLogin(@Field("grant_type") String grantType,
                                                    @Field("code") String weChatCode,
                                                    @Field("appid") String appid,
                                                    @Field("device") String device);

        @FormUrlEncoded
        @POST("oauth/login")
        Observable<WeChatLoginResponse> refreshToken(@Field("grant_type") String grantType,
                                                     @Field("refresh_token") String refreshToken);

        @POST("oauth/sms")
        Observable<EmsEntity> smsVerificationCode(@Body RequestBody body);

        @POST("sendsms")
        Observable<EmsEntity> sendSms(@Body RequestBody body);

        @POST("verifycaptcha")
        Observable<VerifyCaptcha> verifyCaptcha(@Body RequestBody body);

        @POST("get-user-role")
        Observable<ResponseBody> getUserRole(@Body RequestBody body);

        @POST("set-teacher")
        Observable<ResponseBody> setTeacher(@Body RequestBody body);

        @POST("set-student")
        Observable<ResponseBody> setStudent(@Body RequestBody body);

        /**
         * Retrofit substitutes action into the path, URL-encoding it.
         */
        @POST("charity/{action}")
        Observable<ResponseBody> charity(@retrofit2.http.Path("action") String action, @Body RequestBody body);
    }
}
