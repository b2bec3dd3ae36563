/*
 * Singleton wrapper for the homework endpoints under the /services/ base path: insert or update,
 * delete, list, teacher view, summary, a per-student deadline change and a class notification.
 * Most methods fill a HomeworkApiInput, or pass an AddHomeworkInput, straight to HomeworkApi, run
 * the call on the IO scheduler and attach RetryWhenServiceError through retryWhen.
 * notifyStudentsMessage instead builds its own v/ts/data JSON with Gson, returns the raw
 * ResponseBody and has no retry.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.serviceapi.retry.RetryWhenServiceError;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.data.Client.AddHomeworkInput;
import com.weldarix.qianfengteacher.data.Client.ApiResponse;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkTeacherResult;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;
import com.weldarix.qianfengteacher.data.Client.HomeworkApiInput;
import com.weldarix.qianfengteacher.data.Client.InsertHomeworkResponse;
import com.weldarix.qianfengteacher.data.Client.ListHomeworkResult;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.weldarix.qianfengteacher.data.api.HomeworkApi;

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

public class HomeworkService {

    private Retrofit mRetrofit;

    private HomeworkApi mService;

/**
 * The trailing slash is required because Retrofit rejects base URLs that do not end in "/", and
 * relative HomeworkApi paths resolve beneath /services/.
 */
private static final String BASE_URL = "https://api.learning-app.example/services/";
    private HomeworkService() {

        // Uses the same HeaderInterceptor and 300-second connect and read timeouts as
        // FourModelService, built here from a Builder.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)  // 连接超时时间
                .readTimeout(300, TimeUnit.SECONDS);    //设置读取超时时间

        // ServiceApiGsonConverterFactory is the only converter registered, so it decodes every
        // reply into the result types below.
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of(BASE_URL))
                .build();

        mService = mRetrofit.create(HomeworkApi.class);
    }

    /**
     * The JVM builds INSTANCE once, lazily, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final HomeworkService INSTANCE = new HomeworkService();
    }

    public static HomeworkService getInstance() {
        return HomeworkService.SingletonHolder.INSTANCE;
    }

    /**
     * Delegates to insertOrUpdateHomework, which sends the input to
     * HomeworkApi.InsertOrUpdateHomework.
     */
    public Observable<InsertHomeworkResponse> insertHomework(AddHomeworkInput addHomeworkInput)
    {
            return insertOrUpdateHomework(addHomeworkInput);
    }

    private Observable<InsertHomeworkResponse> insertOrUpdateHomework(AddHomeworkInput addHomeworkInput){
        // retryWhen comes after subscribeOn, so each retry resubscribes upstream and sends the
        // request again on an IO thread; RetryWhenServiceError decides whether and when to retry.
        return mService.InsertOrUpdateHomework(addHomeworkInput).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    public Observable<ApiResponse> deleteHomework(String cid, String homeworkId){

        // Only cid and homeworkId are set; any other HomeworkApiInput fields keep the values the
        // object is constructed with.
        HomeworkApiInput homeworkApiInput = new HomeworkApiInput();
        homeworkApiInput.setCid(cid);
        homeworkApiInput.setHomeworkId(homeworkId);
        return mService.DeleteHomework(homeworkApiInput).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    public Observable<ListHomeworkResult> listHomework(String cid)
    {
        // Listing needs only the class id, so homeworkId stays unset.
        HomeworkApiInput homeworkApiInput = new HomeworkApiInput();
        homeworkApiInput.setCid(cid);
        return mService.ListHomework(homeworkApiInput).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    public Observable<GetHomeworkTeacherResult> getHomeworkTeacher(String cid, String homeworkId)
    {
        HomeworkApiInput homeworkApiInput = new HomeworkApiInput();
        homeworkApiInput.setCid(cid);
        homeworkApiInput.setHomeworkId(homeworkId);
        return mService.GetHomeworkTeacher(homeworkApiInput).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    public Observable<GetSingleHomeworkSummaryResult> getHomeworkSummary(String cid, String homeworkId)
    {
        HomeworkApiInput homeworkApiInput = new HomeworkApiInput();
        homeworkApiInput.setCid(cid);
        homeworkApiInput.setHomeworkId(homeworkId);
        return mService.GetHomeworkSummaryById(homeworkApiInput).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    public Observable<ApiResponse> delayStudentHomework(String studentId, String homeworkId, String newEndTime){
        // The request is keyed by student and homework with no class id, and newEndTime is passed
        // on as the caller's string without change.
        HomeworkApiInput homeworkApiInput = new HomeworkApiInput();
        homeworkApiInput.setStudentId(studentId);
        homeworkApiInput.setHomeworkId(homeworkId);
        homeworkApiInput.setNewEndTime(newEndTime);
        return mService.DelayStudentHomework(homeworkApiInput).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError());
    }

    public Observable<ResponseBody> notifyStudentsMessage(String classId, String title, String message)
    {
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        // This TimeUtils is the base framework's class, not the app's TimeUtils used by the other
        // two services.
        bodyMap.put("ts", TimeUtils.formatDate());
        // The message text goes under "content", while title keeps its own name: ("c1", "Hi",
        // "Read p.3") gives data {"cid": "c1", "title": "Hi", "content": "Read p.3"}.
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("cid",classId);
        dataMap.put("title",title);
        dataMap.put("content", message);
        bodyMap.put("data", dataMap);
        String result = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result);
        // With no retryWhen here, a failed send reaches the subscriber straight away as onError.
        return mService.notifyStudentsInClass(body).subscribeOn(Schedulers.io());
    }
}
