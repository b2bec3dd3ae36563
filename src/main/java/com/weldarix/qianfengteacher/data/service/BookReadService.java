/*
 * Builds the book-reading module's network calls on one shared Retrofit client and returns each
 * call as an RxJava Observable. Every public method puts its own parameters in a map under "data",
 * adds the service version "v" and a "ts" timestamp, and serializes the result with Gson. The JSON
 * is sent as a UTF-8 body. Each Observable subscribes on the io scheduler, so the request runs off
 * the caller's thread and starts only on subscription. Callers reach the single instance through
 * getInstance. Speech scoring takes two calls: submitVoice returns a JobInfo, and
 * receiveVoiceResult fetches a result by id.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import DradaTix.Service.Client.ListLessonsResult;

import com.google.gson.Gson;
import DradaTix.Service.Client.JobInfo;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.BookReadApi;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengteacher.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult;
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

/**
 * 点读模块的网络层，请求体统一为 {v, ts, data}
 */

public class BookReadService {

    private static final String TAG = "BookReadService";

    private BookReadApi mService;
    private Retrofit mRetrofit;

    /**
     * The constructor is private, so the only instance comes from SingletonHolder and every method
     * shares this Retrofit client. The Gson converter parses responses, and the RxJava2 adapter is
     * what lets BookReadApi methods return Observables.
     */
    private BookReadService() {
        OkHttpClient okHttpClient = OkHttpClientHelper.getClient();
        mRetrofit = new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://prodappv2.service.example/")).build();
        mService = mRetrofit.create(BookReadApi.class);
    }

    public static BookReadService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sends data {"lid": lid} with "5" as the second API argument. getListPearsonLessonsInfo sends
     * the same body with "6", so that value is the only difference between the two requests.
     */
    public Observable<ListLessonsResult> getSpecificClassInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> bodyRequest = new HashMap<>();

        // The timestamp is taken when this method runs, not when the returned Observable is
        // subscribed, so a delayed subscription sends an older "ts".
        String timestamp = TimeUtils.formatDate();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lid", lid);
        LoggerHelper.i(TAG,lid);

        bodyRequest.put("v", BaseConfig.SERVICE_VERSION);
        bodyRequest.put("ts", timestamp);
        bodyRequest.put("data", paramsMap);
        // Example: lid "L1" gives {"v": SERVICE_VERSION, "ts": timestamp, "data": {"lid": "L1"}}.
        // HashMap iteration order is not fixed, so the key order in the JSON may differ between
        // builds of the map.
        String json = gson.toJson(bodyRequest);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getBookReadModelInfo("", "5", body)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ListLessonsResult> getListPearsonLessonsInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> bodyRequest = new HashMap<>();

        String timestamp = TimeUtils.formatDate();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lid", lid);
        LoggerHelper.i(TAG,lid);

        bodyRequest.put("v", BaseConfig.SERVICE_VERSION);
        bodyRequest.put("ts", timestamp);
        bodyRequest.put("data", paramsMap);
        String json = gson.toJson(bodyRequest);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mService.getBookReadModelInfo("", "6", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Builds the same lid-only body as the lesson calls but sends it to getSpecificUnitInfo, whose
     * result is parsed as a BookReadWordResult.
     */
    public Observable<BookReadWordResult> getSpecificUnitInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> bodyRequest = new HashMap<>();

        String timestamp = TimeUtils.formatDate();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lid", lid);
        LoggerHelper.i(TAG,lid);

        bodyRequest.put("v", BaseConfig.SERVICE_VERSION);
        bodyRequest.put("ts", timestamp);
        bodyRequest.put("data", paramsMap);
        String json = gson.toJson(bodyRequest);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mService.getSpecificUnitInfo("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The audio string goes in with fixed metadata: mimeType audio/amr, sampleRate "16000" sent as
     * a string, and lang en-US. The caller's recording must match these values, because nothing
     * here checks it.
     */
    public Observable<JobInfo> submitVoice(String text, String lid, String data) {
        Gson gson = new Gson();
        Map<String, Object> bodyRequest = new HashMap<>();

        String timestamp = TimeUtils.formatDate();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lid", lid);
        paramsMap.put("text", text);
        // This inner "data" key sits inside the outer "data" map, so the audio ends up at
        // data.data in the JSON body.
        paramsMap.put("data", data);
        paramsMap.put("mimeType", "audio/amr");
        paramsMap.put("sampleRate", "16000");
        paramsMap.put("lang", "en-US");

        bodyRequest.put("v", BaseConfig.SERVICE_VERSION);
        bodyRequest.put("ts", timestamp);
        bodyRequest.put("data", paramsMap);

        String json = gson.toJson(bodyRequest);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.submitVoice("", "1", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends only {"id": id} as data; the response is parsed as BookReadUserSpeechResultData.
     */
    public Observable<BookReadUserSpeechResultData> receiveVoiceResult(String id) {
        Gson gson = new Gson();
        Map<String, Object> bodyRequest = new HashMap<>();

        String timestamp = TimeUtils.formatDate();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);

        bodyRequest.put("v", BaseConfig.SERVICE_VERSION);
        bodyRequest.put("ts", timestamp);
        bodyRequest.put("data", paramsMap);
        String json = gson.toJson(bodyRequest);

        // The lid-based methods log only the lid, but this method logs the whole serialized body,
        // including the timestamp.
        LoggerHelper.i(TAG,"PARAMS:" +json);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mService.receiveVoiceResult("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Requests spoken audio for content. For example, "apple" sends data {"text": "apple", "lang":
     * "en-US", "outputOptions": {"accent": "en-US", "mimeType": "audio/mp3"}}, so the options
     * travel as a nested object rather than flat keys.
     */
    public Observable<SimpleWordSpeechResult> getWordSpeechVoice(String content) {
        Gson gson = new Gson();

        Map<String, Object> bodyRequest = new HashMap<>();

        String timestamp = TimeUtils.formatDate();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("text", content);
        paramsMap.put("lang", "en-US");
        Map<String, Object> outPutMap = new HashMap<>();
        outPutMap.put("accent", "en-US");
        outPutMap.put("mimeType", "audio/mp3");

        paramsMap.put("outputOptions", outPutMap);
        bodyRequest.put("v", BaseConfig.SERVICE_VERSION);
        bodyRequest.put("ts", timestamp);
        bodyRequest.put("data", paramsMap);

        String json = gson.toJson(bodyRequest);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getWordSpeechVoice("", "1", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The statusActionId argument goes out under the key "delta", not under its own name, so the
     * server receives lid, delta and lang.
     */
    public Observable<BaseResult> updateBookReadUnitProgress(String lid, String statusActionId) {
        Gson gson = new Gson();
        Map<String, Object> bodyRequest = new HashMap<>();

        String timestamp = TimeUtils.formatDate();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("lid", lid);
        paramsMap.put("delta", statusActionId);
        paramsMap.put("lang", "en-US");

        bodyRequest.put("v", BaseConfig.SERVICE_VERSION);
        bodyRequest.put("ts", timestamp);
        bodyRequest.put("data", paramsMap);

        String json = gson.toJson(bodyRequest);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.updateBookReadUnitProgress("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class. JVM class
     * initialization makes that creation happen once, even when the first calls come from several
     * threads.
     */
    private static class SingletonHolder {
        private static final BookReadService INSTANCE = new BookReadService();
    }

}
