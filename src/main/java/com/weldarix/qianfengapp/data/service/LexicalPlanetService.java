/*
 * Wraps two Retrofit API interfaces behind a lazily created singleton and exposes each request as
 * an RxJava Observable that runs on the IO scheduler. Every public method builds the same JSON
 * envelope and sends it as an application/json UTF-8 body. The envelope is a map with a fixed "v"
 * string, a "ts" string from TimeUtils.formatDate(), and a nested "data" map with the request's
 * own fields, serialized by a fresh Gson instance. The three audio-progress methods go through
 * mAudioService, and all the others go through mService. The body is built when the method is
 * called, but the request is sent only when the returned Observable is subscribed.
 */
package com.weldarix.qianfengapp.data.service;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.HumanMachineDialogueResourcesData;
import DradaTix.Service.Client.LightWeightListScenarioInfo;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UpdateScenarioLessonProgressResult;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.AudioApi;
import com.weldarix.qianfengapp.data.api.LexicalPlanetApi;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;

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

/**
 * Has no mutable state after construction: the four fields are assigned once in the private
 * constructor and only read afterwards.
 */
public class LexicalPlanetService {
    private static final String TAG = "LexicalPlanetService";
    private Retrofit mRetrofit;
    private LexicalPlanetApi mService;
    private Retrofit mAudioRetrofit;
    private AudioApi mAudioService;

    /**
     * Calls build() twice on one OkHttpClient.Builder, so each Retrofit gets its own OkHttpClient
     * with the same header interceptor and 300-second connect and read timeouts. Both Retrofits
     * also share the converter, the call adapter and the host passed to ServiceHost.of. They
     * differ only in which API interface is created from them.
     */
    private LexicalPlanetService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);
        mAudioRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app.example/"))
                .build();

        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app.example/"))
                .build();
        mService = mRetrofit.create(LexicalPlanetApi.class);
        mAudioService = mAudioRetrofit.create(AudioApi.class);
    }

    /**
     * Uses the holder idiom: the constructor runs the first time SingletonHolder is touched. JVM
     * class initialization makes this produce one instance even when getInstance is first called
     * from several threads at once.
     */
    public static LexicalPlanetService getInstance() {
        return LexicalPlanetService.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LexicalPlanetService INSTANCE = new LexicalPlanetService();
    }

    public Observable<ListScenarioLessonsResult> getBookList() {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        // The timestamp is taken here, at call time. If the Observable is subscribed later or
        // retried, the request carries this same value, not a fresh one.
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", "WeldaRix");
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        // The charset in the media type controls how the JSON string is encoded into bytes, so
        // non-ASCII field values go out as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        // subscribeOn moves the blocking network call onto the IO pool. Results are also delivered
        // there, so callers that touch the UI must add their own observeOn.
        return mService.getBookList("", 6, body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds the same envelope as getBookList but with the caller's lid.
     */
    public Observable<LightWeightListScenarioInfo> getScenarioLessonInfos(String lid) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lid);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.getListScenarioInfos("", body)
                .subscribeOn(Schedulers.io());
    }

    public Observable<HumanMachineDialogueResourcesData> getHumanMachineDialogueResources(String lid) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lid);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.doGetHumanMachineDialogueResources("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * All four caller values are written as JSON strings. passed is a String, so a value of "true"
     * is sent quoted, not as a boolean. lang is always "en-US".
     */
    public Observable<ScenarioRateChoiceResult> recognizeWord(String question, String lid, String answer, String passed) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("question", question);
        data.put("lid", lid);
        data.put("answer", answer);
        data.put("passed", passed);
        data.put("lang", "en-US");
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.recognizeWord("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * delta is a String and is serialized quoted, for example "3" rather than 3. Callers must
     * format the number before passing it.
     */
    public Observable<UpdateScenarioLessonProgressResult> updateProgress(String lid, String delta) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lid);
        data.put("delta", delta);
        data.put("lang", "en-US");
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.updateProgress("", body)
                .subscribeOn(Schedulers.io());
    }

    //根据课本id获取对应Book以及Unit信息
    public Observable<PearsonScenarioLessonsResult> getspecificBookInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lid);
        // Logs the lid before the body is serialized, so the log line appears even if the request
        // later fails.
        LoggerHelper.i(TAG, "getspecificBookInfo lid = " + lid);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        // Passes the integer 5 here, where getBookList passes 6. The value goes to the API method
        // unchanged.
        return mService.getspecificBookInfo("", 5, body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same envelope as getspecificBookInfo, but the typed result comes from a different endpoint
     * and no integer argument is passed.
     */
    public Observable<GetScenarioLessonResult> getspecificUnitInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lid);
        LoggerHelper.i(TAG, lid);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.getspecificUnitInfo("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The type argument is sent under the key "lid", not "type". The raw ResponseBody is returned
     * unparsed, so the subscriber must read and close it.
     */
    public Observable<ResponseBody> doGetAudioList(String type) {
        LoggerHelper.i(TAG, "**************doGetAudioList");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", type);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        // Logs the full serialized body, including the timestamp, before the request is built.
        LoggerHelper.i(TAG, "**************传参：" + jsonParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.doGetAudioList("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments. data holds only the fixed "type" value, so every call differs only in
     * its timestamp.
     */
    public Observable<ResponseBody> doGetVideoList() {
        LoggerHelper.i(TAG, "**************doGetVideoList");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("type", "app-pearson-audio");
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        LoggerHelper.i(TAG, "**************传参：" + jsonParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.doGetVideoList("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The first of three methods routed through mAudioService instead of mService. itemId and
     * lessonId are sent as given, with the same fixed "type" value as doGetVideoList.
     */
    public Observable<ResponseBody> doUpdateAudioProgress(String itemId, String lessonId) {
        LoggerHelper.i(TAG, "**************doUpdateAudioProgress");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("type", "app-pearson-audio");
        data.put("itemId", itemId);
        data.put("lessonId", lessonId);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        LoggerHelper.i(TAG, "**************传参：" + jsonParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mAudioService.doUpdateAudioProgress("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Has the same body as doGetVideoList, but goes to the audio-progress endpoint on
     * mAudioService.
     */
    public Observable<ResponseBody> doGetAudioProgress() {
        LoggerHelper.i(TAG, "**************doGetAudioProgress");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("type", "app-pearson-audio");
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        LoggerHelper.i(TAG, "**************传参：" + jsonParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mAudioService.doGetAudioProgress("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Like doGetAudioList, it sends its type argument under "lid", but through mAudioService.
     */
    public Observable<ResponseBody> doGetAudioUnitProgress(String type) {
        LoggerHelper.i(TAG, "**************doGetAudioUnitProgress");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", type);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        LoggerHelper.i(TAG, "**************传参：" + jsonParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mAudioService.doGetAudioUnitProgress("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds the same five data keys as recognizeWord, with answer fixed at "1" and passed fixed
     * at "false", and sends them to a different endpoint. The value argument goes out as "lid".
     */
    public Observable<ResponseBody> deleteWordsItem(String value, String question) {
        LoggerHelper.i(TAG, "**************doGetVideoList");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("answer", "1");
        data.put("lang", "en-US");
        data.put("lid", value);
        data.put("passed", "false");
        data.put("question", question);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        LoggerHelper.i(TAG, "**************传参：" + jsonParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.deleteWordsItem("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The key is lowercase "lessonid", while doUpdateAudioProgress uses "lessonId". The two are
     * separate JSON keys and cannot be swapped.
     */
    public Observable<ResponseBody> uploadChooseBook(String item) {
        LoggerHelper.i(TAG, "**************uploadChooseBook");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lessonid", item);
        param.put("data", data);
        String jsonParam = gson.toJson(param);
        LoggerHelper.i(TAG, "**************传参：" + jsonParam);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.uploadChooseBook("", body)
                .subscribeOn(Schedulers.io());
    }
}
