/*
 * Sends scenario-lesson requests through one Retrofit proxy on the api-v2 host: looking up lessons
 * and unit content by id, submitting a recorded spoken answer, fetching a speech result by id, and
 * reporting unit progress. Each method builds the v/ts/data JSON envelope with Gson, posts it, and
 * returns an Observable subscribed on the IO scheduler, so the request runs only once subscribed.
 * One lazily created instance holds the proxy.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import DradaTix.Service.Client.JobInfo;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.SituationalDialoguesApi;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengteacher.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengteacher.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SituationalDialoguesService {

    private static final String TAG = "SituationalDialoguesService";
    private SituationalDialoguesApi mService;
    private Retrofit mRetrofit;

    /**
     * A single proxy is built over the shared OkHttp client, with the Gson converter and RxJava2
     * adapter, so every method here returns an Observable against the same host.
     */
    private SituationalDialoguesService() {
        OkHttpClient client = OkHttpClientHelper.getClient();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())//解析方法,把json串转换成po类
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api-v2.app.example/"))
                .build();
        mService = mRetrofit.create(SituationalDialoguesApi.class);
    }


    public static SituationalDialoguesService getInstance() {
        return SituationalDialoguesService.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the constructor runs at
     * most once.
     */
    private static class SingletonHolder {
        private static final SituationalDialoguesService INSTANCE = new SituationalDialoguesService();
    }
    /*
* 获取小课id-PearsonScenarioLessonsData
*/
    public Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(String unitId) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        // The unit id is sent under the key "lid", the same key that getSpecificUnitInfo and
        // submitVoice use for a lesson id.
        dataMap.put("lid", unitId);
        LoggerHelper.i(TAG,unitId);
        jsonMap.put("data", dataMap);
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.getSpecificClassInfo("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 获取小课内容
*/
    public Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(String lessonId) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("lid", lessonId);
        LoggerHelper.i(TAG,lessonId);
        jsonMap.put("data", dataMap);

        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.getSpecificUnitInfo("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 提交声音
*/
    public Observable<JobInfo> submitVoice(String lessonId,String text, String question,String []keywords,String expectedAnswer, String speech) {
        // The speech string travels inside the JSON next to fixed metadata: language en-US, MIME
        // type audio/amr-wb and sample rate "16000", the rate sent as a string and not a number.
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("lid", lessonId);
        dataMap.put("text", text);
        dataMap.put("lang", "en-US");
        dataMap.put("question", question);
        // Gson writes the String[] as a JSON array, so {"a","b"} becomes ["a","b"].
        dataMap.put("keywords", keywords);
        dataMap.put("expectedAnswer",expectedAnswer);
        dataMap.put("speech", speech);
        dataMap.put("speechMimeType", "audio/amr-wb");
        dataMap.put("sampleRate", "16000");
        jsonMap.put("data", dataMap);
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        // The response is parsed as a JobInfo, not a finished result. The result itself is fetched
        // separately through receiveVoiceResult.
        return mService.submitVoice("", "1", mybody).subscribeOn(Schedulers.io());
    }

    /*
   * 接收声音结果
   */
    public Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(String id) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        // The only payload field is the id, sent as data.id.
        dataMap.put("id", id);
        jsonMap.put("data", dataMap);
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.receiveVoiceResult("", mybody).subscribeOn(Schedulers.io());
    }


    /*
* 更新单元进度
*/
    public Observable<BaseResult> updateSituationalDialogUnitProgress(String lessonId,String value) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("lid", lessonId);
        // delta keeps the caller's string as is, so "5" is sent as "delta":"5" and not as a JSON
        // number.
        dataMap.put("delta", value);
        dataMap.put("lang", "en-US");
        jsonMap.put("data", dataMap);

        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.updateUnitProgress("", mybody).subscribeOn(Schedulers.io());
    }
}
