/*
 * Builds JSON request bodies and issues the lesson requests through a Retrofit client held by a
 * lazily created singleton. Each public method wraps its arguments under a data key next to a
 * version string and a timestamp, then serializes them with Gson. It posts the body through
 * LexicalPlanetApi and subscribes on the io scheduler, leaving the observing thread to the caller.
 * The Retrofit instance uses the shared OkHttp client, a Gson-based converter for responses, and
 * the RxJava 2 call adapter so that the API can return Observables.
 */
package com.example.lexicalplanetmodule.mvp.service;

import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ListScenarioLessonsResult;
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

public class LexicalPlanetService {

    private static final String TAG = "LexicalPlanetService";

    private Retrofit mRetrofit; // 网络请求框架Retrofit
    private LexicalPlanetApi mService;      // 网络请求接口类

    /**
     * The instance is created once, when SingletonHolder is first loaded by this call.
     */
    public static LexicalPlanetService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LexicalPlanetService() {
        //  初始化mRetrofit
        OkHttpClient client = OkHttpClientHelper.getClient();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.service.example/"))
                .build();
        mService = mRetrofit.create(LexicalPlanetApi.class);
    }

    //获取书本的章节信息
    public Observable<ListScenarioLessonsResult> getspecificBookInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("v", "1.16.408.0");
        params.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lid);
        LoggerHelper.i(TAG, "getspecificBookInfo lid = " + lid);
        params.put("data", data);
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // An empty list-scenario-lessons value and a depth of 5 are sent as query parameters;
        // subscribeOn(io) moves the network call off the caller's thread.
        return mService.getspecificBookInfo("", 5, requestBody).subscribeOn(Schedulers.io());
    }

    //获取章节的单词信息
    public Observable<GetScenarioLessonResult> getspecificUnitInfo(String lesson) {
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("v", "1.16.408.0");
        params.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lesson);
        LoggerHelper.i(TAG, lesson);
        params.put("data", data);
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mService.getspecificUnitInfo("", requestBody).subscribeOn(Schedulers.io());
    }

    //识别单词
    public Observable<ScenarioRateChoiceResult> recognizeWord(String question, String lid, String answer, String expectedAnswer, String passed) {
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        params.put("v", "1.16.408.0");
        params.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("question", question);
        data.put("lid", lid);
        // answer and expectedAnswer are sent as JSON numbers, so parseInt throws
        // NumberFormatException for non-numeric or out-of-range text before any request is built.
        // passed stays a string and lang is fixed to en-US.
        data.put("answer", Integer.parseInt(answer));
        data.put("passed", passed);
        data.put("expectedAnswer", Integer.parseInt(expectedAnswer));
        data.put("lang", "en-US");
        params.put("data", data);
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mService.recognizeWord("", requestBody).subscribeOn(Schedulers.io());
    }

    // 用于保存单例Service类的静态内部类
    private static class SingletonHolder {
        private static final LexicalPlanetService INSTANCE = new LexicalPlanetService();
    }

}
