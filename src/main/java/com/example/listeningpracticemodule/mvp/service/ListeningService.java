/*
 * Builds JSON request bodies for the listening-lesson endpoints and returns the calls as RxJava
 * Observables that subscribe on the IO scheduler. One lazily created instance holds the Retrofit
 * client, built with the shared OkHttp client, a Gson-based converter and the RxJava 2 call
 * adapter. Each request puts its own fields in a "data" object beside a fixed version "v" and a
 * timestamp "ts", turns the map into JSON with Gson, and posts it as UTF-8 JSON. Each call passes
 * an empty string as the query value, so the operation name goes into the URL as a query key with
 * an empty value.
 */
package com.example.listeningpracticemodule.mvp.service;

import com.example.listeningpracticemodule.entities.BaseResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioLessonsResult;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.WritingRaterResult;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ListeningService {
    private static final String TAG = "BookReadService";
    private LiteningApi mService;
    private Retrofit mRetrofit;

    /**
     * Private, so that SingletonHolder creates the only instance.
     */
    private ListeningService(){
        OkHttpClient client = OkHttpClientHelper.getClient();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.listening.example/"))
                .build();
        mService = mRetrofit.create(LiteningApi.class);
    }

    /**
     * The holder class is initialized on the first call, and JVM class initialization makes sure
     * only one instance is built, without explicit locking.
     */
    public static ListeningService getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /** 获取班级信息 封装
     */
    public Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("v", "1.16.408.0");
        parameterMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> properties = new HashMap<>();
        properties.put("lid", lid);
        LoggerHelper.i(TAG,lid);
        parameterMap.put("data", properties);

        String jsonData = gson.toJson(parameterMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        // Nothing is sent until a subscriber subscribes. The network call then runs on an IO
        // thread, and the caller chooses the thread it observes on.
        return mService.getSpecificClassInfo("",body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取章节信息
     */
    public Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("v", "1.16.408.0");
        parameterMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> properties = new HashMap<>();
        properties.put("lid", lid);
        LoggerHelper.i(TAG,lid);
        parameterMap.put("data", properties);

        String jsonData = gson.toJson(parameterMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.getSpecificUnitInfo("",body).subscribeOn(Schedulers.io());
    }

    /**
     * 用户选择句子后更新服务端
     */
    public Observable<WritingRaterResult> updateSentenceChoice(String question, String lid,
                                                             String answer, String passed, String expectedAnswer) {
        Gson gson = new Gson();
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("v", "1.16.408.0");
        parameterMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> properties = new HashMap<>();
        properties.put("lid", lid);
        properties.put("question", question);
        // answer and expectedAnswer must be decimal integer strings. Otherwise parseInt throws
        // NumberFormatException right here, before any Observable exists. For example, "2" is sent
        // as the JSON number 2, while passed stays a string.
        properties.put("answer", Integer.parseInt(answer));
        properties.put("passed", passed);
        properties.put("expectedAnswer", Integer.parseInt(expectedAnswer));
        properties.put("lang", "en-US");
        parameterMap.put("data", properties);

        String jsonData1 = gson.toJson(parameterMap);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData1);
        return mService.updateSentenceChoice("",body1).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResult> updateHearingTrainUnitProgress(String lid, String delta){
        Gson gson = new Gson();
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("v", "1.16.408.0");
        parameterMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> properties = new HashMap<>();
        properties.put("lid", lid);
        // delta is sent as a string as given; unlike the quiz answers, it is not parsed.
        properties.put("delta", delta);
        properties.put("lang", "en-US");
        parameterMap.put("data", properties);

        String jsonData1 = gson.toJson(parameterMap);
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData1);
        return mService.updateUnitProgress("", body1).subscribeOn(Schedulers.io());
    }

    private static class SingletonHolder {

        private static final ListeningService INSTANCE = new ListeningService();

    }
}
