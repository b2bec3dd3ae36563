/*
 * Builds JSON request bodies for messaging calls and sends them through Retrofit as RxJava
 * Observables of raw ResponseBody. One lazily created instance holds two Retrofit clients over a
 * single shared OkHttpClient: mService, used only by getSystemMessage, and tService, used by every
 * other method. Each public method builds a fresh untyped Map, serializes it with Gson, logs the
 * JSON, wraps it as a RequestBody and returns the API call with subscribeOn(Schedulers.io()), so
 * the request runs on the IO scheduler once subscribed. No request data is kept between calls.
 */
package com.weldarix.qianfengapp.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.MessageApi;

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

public class MessageService {
    private final static String TAG = "MessageService";

    private Retrofit mRetrofit;
    private MessageApi mService;
    private Retrofit tRetrofit;
    private MessageApi tService;
    /**
     * Private so the only instance comes from SingletonHolder; the header interceptor and the
     * 300-second connect and read timeouts reach every request, whichever Retrofit sends it.
     */
    private MessageService() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        //请求头拦截器
        httpClient.addInterceptor(new HeaderInterceptor()).connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();

        mRetrofit = new Retrofit.Builder().client(client).addConverterFactory(ServiceApiGsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ServiceHost.of("https://api.app-service.example/")).build();
        // Unlike mRetrofit this builder adds no converter factory, so calls through tService rely
        // on Retrofit's built-in handling of RequestBody parameters and ResponseBody results; a
        // MessageApi method used here that declares another body or result type would find no
        // converter for it.
        tRetrofit = new Retrofit.Builder().client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ServiceHost.of("https://teacher.app-service.example/")).build();
        // Both services come from the same MessageApi interface; the Retrofit behind each one
        // decides the base URL and whether the Gson-based converter is available.
        mService = mRetrofit.create(MessageApi.class);
        tService = tRetrofit.create(MessageApi.class);
    }

    /**
     * The first call triggers SingletonHolder initialization and therefore the constructor.
     */
    public static MessageService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<ResponseBody> getSystemMessage(String app) {
        LoggerHelper.i(TAG, "************** getMailList");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts",TimeUtils.formatDate());
        Map data = new HashMap();
        data.put("app", app);
        map.put("data", data);
        String params = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        LoggerHelper.i(TAG,"**************传参："+params);
        // The only call made through mService, so it goes to the Retrofit with the Gson-based
        // converter.
        return mService.getSystemMessage("", body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the fixed ChatType "班级&作业" and UserRole "学生" with the caller's values; with a default
     * Gson a null argument drops its key from the JSON instead of sending null.
     */
    public Observable<ResponseBody> getClassMessage(String userId, String beforeTime, String classId) {
        LoggerHelper.i(TAG, "************** getClassMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "班级&作业");
        map.put("UserRole", "学生");
        map.put("UserId", userId);
        map.put("BeforeTime", beforeTime);
        map.put("ClassId", classId);
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        // Given a media type without a charset, OkHttp encodes the string as UTF-8 and appends a
        // utf-8 charset, so these bodies match the explicit "application/json; charset=utf-8" ones
        // used elsewhere.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getClassMessage(body).subscribeOn(Schedulers.io());
    }

    /**
     * Same as getClassMessage, endpoint included, except that afterTime is sent under AfterTime in
     * place of BeforeTime.
     */
    public Observable<ResponseBody> getClassTimeTaskMessage(String userId, String afterTime, String classId) {
        LoggerHelper.i(TAG, "************** getClassTimeTaskMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "班级&作业");
        map.put("UserRole", "学生");
        map.put("UserId", userId);
        map.put("AfterTime", afterTime);
        map.put("ClassId", classId);
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getClassMessage(body).subscribeOn(Schedulers.io());
    }

    /**
     * Same endpoint as getClassMessage but with ChatType "学生", and userId is sent twice, as UserId
     * and as StudentId. The parameter order here is userId, classId, beforeTime, unlike
     * getClassMessage.
     */
    public Observable<ResponseBody> getTeacherMessage(String userId, String classId, String beforeTime) {
        LoggerHelper.i(TAG, "************** getTeacherMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "学生");
        map.put("UserRole", "学生");
        map.put("UserId", userId);
        map.put("StudentId", userId);
        map.put("BeforeTime", beforeTime);
        map.put("ClassId", classId);
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getClassMessage(body).subscribeOn(Schedulers.io());
    }

    /**
     * Mirrors getTeacherMessage, with afterTime under AfterTime in place of BeforeTime.
     */
    public Observable<ResponseBody> getTeacherTimeTaskMessage(String userId, String classId, String afterTime) {
        LoggerHelper.i(TAG, "************** getTeacherMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "学生");
        map.put("UserRole", "学生");
        map.put("UserId", userId);
        map.put("StudentId", userId);
        map.put("AfterTime", afterTime);
        map.put("ClassId", classId);
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getClassMessage(body).subscribeOn(Schedulers.io());
    }

    /**
     * Posts a message as the student: SpokesmanId carries userId, Role is fixed to "学生" and
     * ChatType to "班级". messageBody goes out as a JSON string, so Gson escapes any quotes and
     * control characters it holds.
     */
    public Observable<ResponseBody> sendClassMessage(String userId, String spokesmanName, String classId, String messageBody) {
        LoggerHelper.i(TAG, "************** sendClassMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "班级");
        map.put("ClassId", classId);
        map.put("MessageBody", messageBody);
        map.put("Role", "学生");
        map.put("SpokesmanId", userId);
        map.put("SpokesmanName", spokesmanName);
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.sendClassMessage(body).subscribeOn(Schedulers.io());
    }

    /**
     * Same endpoint as sendClassMessage; ChatType becomes "学生" and userId is added again as
     * StudentId.
     */
    public Observable<ResponseBody> sendTeacherMessage(String userId, String spokesmanName, String classId, String messageBody) {
        LoggerHelper.i(TAG, "************** sendClassMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "学生");
        map.put("ClassId", classId);
        map.put("MessageBody", messageBody);
        map.put("Role", "学生");
        map.put("SpokesmanId", userId);
        map.put("SpokesmanName", spokesmanName);
        map.put("StudentId", userId);
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.sendClassMessage(body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getChatReceiver(String userId) {
        LoggerHelper.i(TAG, "************** getChatReceiver");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "学生");
        map.put("UserId", userId);
        map.put("UserRole", "学生");
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getChatReceiver(body).subscribeOn(Schedulers.io());
    }

    /**
     * The three unread methods share tService.getUnRead and differ only in ChatType: "班级" here,
     * "作业" in getUnreadHomeworkMessage and "学生" in getUnreadTeacherMessage.
     */
    public Observable<ResponseBody> getUnreadClassMessage(String userId) {
        LoggerHelper.i(TAG, "************** getUnreadClassMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "班级");
        map.put("UserId", userId);
        map.put("UserRole", "学生");
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getUnRead(body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getUnreadHomeworkMessage(String userId) {
        LoggerHelper.i(TAG, "************** getUnreadHomeworkMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "作业");
        map.put("UserId", userId);
        map.put("UserRole", "学生");
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getUnRead(body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getUnreadTeacherMessage(String userId) {
        LoggerHelper.i(TAG, "************** getUnreadTeacherMessage");
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("ChatType", "学生");
        map.put("UserId", userId);
        map.put("UserRole", "学生");
        String params = gson.toJson(map);
        LoggerHelper.i(TAG,"**************传参："+params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),params);
        return tService.getUnRead(body).subscribeOn(Schedulers.io());
    }

    /**
     * The message-board requests use lower-camel keys (userId, userRole, studentId) instead of the
     * capitalized keys of the chat requests. This one takes the role from the caller rather than
     * fixing it, and all three log their JSON at error level.
     */
    public Observable<ResponseBody> getMessageBoard(String userId, String userRole) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("userRole", userRole);
        String params = gson.toJson(map);
        LoggerHelper.e(TAG, "传参********" + params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        return tService.getMessageBoard(body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends only studentId; setMessageBoardIsRead builds the identical body and differs only in
     * the endpoint it calls.
     */
    public Observable<ResponseBody> isMessageBoardRead(String studentId) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("studentId", studentId);
        String params = gson.toJson(map);
        LoggerHelper.e(TAG, "传参********" + params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        return tService.isMessageBoardRead(body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> setMessageBoardIsRead(String studentId) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("studentId", studentId);
        String params = gson.toJson(map);
        LoggerHelper.e(TAG, "传参********" + params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        return tService.setMessageBoardIsRead(body).subscribeOn(Schedulers.io());
    }


    /**
     * Initialization-on-demand holder: the JVM initializes this class, and so constructs INSTANCE,
     * once and thread-safely on first access from getInstance.
     */
    private static class SingletonHolder {
        private static final MessageService INSTANCE = new MessageService();
    }
}
