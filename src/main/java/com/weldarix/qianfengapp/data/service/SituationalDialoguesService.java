/*
 * Wraps the scenario-dialogue lesson endpoints as RxJava Observables from one lazily created
 * shared instance. A single Retrofit client on the app host, built over the OkHttpClient that
 * OkHttpClientHelper returns, uses ServiceApiGsonConverterFactory to parse replies into each
 * method's result type. Every method puts the fixed "v" version and a "ts" timestamp next to a
 * "data" map of its arguments, serializes it with Gson into a UTF-8 JSON RequestBody, and returns
 * the SituationalDialoguesApi call subscribed on the IO scheduler, so the request runs only once
 * subscribed.
 */
package com.weldarix.qianfengapp.data.service;

import DradaTix.Service.Client.JobInfo;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.SituationalDialoguesApi;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 情景对话模块对应的 service
 */
public class SituationalDialoguesService {

    private static final String TAG = "SituationalDialoguesService";

    private Retrofit mRetrofit;
    private SituationalDialoguesApi mService;

    /**
     * Runs once via SingletonHolder; no timeouts or interceptors are set here, so requests use
     * whatever the helper's client already carries.
     */
    private SituationalDialoguesService() {

        OkHttpClient okHttpClient = OkHttpClientHelper.getClient();

        mRetrofit = new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app-api.example/"))
                .build();
        mService = mRetrofit.create(SituationalDialoguesApi.class);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization guarantees it is constructed once.
     */
    private static class SingletonHolder {
        private static final SituationalDialoguesService INSTANCE = new SituationalDialoguesService();
    }

    public static SituationalDialoguesService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取指定情景课程的所有Unit信息
     */
    public Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(String lessonId){
        // data holds only "lid". getSpecificUnitInfo sends the identical body, so the endpoint
        // alone decides which reply type comes back. The lesson id is logged before sending.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lessonId);
        LoggerHelper.i(TAG,lessonId);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.getSpecificClassInfo("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取指定情景课程的Unit中的对话信息
     */
    public Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(String lessonId){
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lessonId);
        LoggerHelper.i(TAG,lessonId);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.getSpecificUnitInfo("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 语音提交评估
     */
    public Observable<JobInfo> submitVoice(String lessonId, String text, String question, Object keywords, String expectedanswer, String speech) throws JSONException {

        // keywords must be an ArrayList at runtime: any other type throws ClassCastException here,
        // and null passes the cast but throws NullPointerException at toArray below.
        ArrayList<String> keywordList = (ArrayList<String>) keywords;

        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lessonId);
        data.put("text", text);
        data.put("lang", "en-US");
        data.put("question", question);
        // toArray yields an Object[], which Gson writes as a JSON array, e.g. ["hello","world"].
        data.put("keywords", keywordList.toArray());
        data.put("expectedAnswer", expectedanswer);
        data.put("speech", speech);
        // The speech string is declared as AMR-WB audio, a codec that samples at 16000 Hz,
        // matching the sampleRate sent as the string "16000"; the caller must already have encoded
        // the audio into speech.
        data.put("speechMimeType", "audio/amr-wb");
        data.put("sampleRate", "16000");
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.submitVoice("", "1",body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取情景对话结果
     */
    public Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(String id){
        // Sends the given id as data.id and parses the reply as
        // SituationalDialoguesSpeechResultData.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.receiveVoiceResult("", body).subscribeOn(Schedulers.io());
    }

    /**
     * delta is sent as a string next to lid and the fixed "en-US" lang; nothing here checks or
     * converts it.
     */
    public Observable<BaseResult> updateSituationalDialogUnitProgress(String lessonId, String delta){
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", lessonId);
        data.put("delta", delta);
        data.put("lang", "en-US");
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.updateUnitProgress("", body).subscribeOn(Schedulers.io());
    }

}
