/*
 * Builds JSON request envelopes for the book-reading endpoints and sends them through one shared
 * Retrofit client. Each public method puts its arguments in a "data" map inside an envelope that
 * also carries a version string "v" and a timestamp "ts". It serializes the envelope with Gson
 * into a UTF-8 JSON request body and returns the API's Observable, set to subscribe on the RxJava
 * IO scheduler. The single instance holds the client and API proxy, and the methods keep no other
 * state, so they can be called in any order.
 */
package com.weldarix.qianfengapp.data.service;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ListLessonsResult;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.BookReadApi;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BookReadService {
    private static final String TAG = "BookReadService";

    /**
     * API proxy built once in the constructor; every request method calls through it.
     */
    private BookReadApi mService;
    private Retrofit mRetrofit;

    /**
     * The JVM loads this holder class, and so constructs INSTANCE, only on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static final BookReadService INSTANCE = new BookReadService();
    }

    public static BookReadService getInstance() {
        return BookReadService.SingletonHolder.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain the service; the interceptor and the
     * 300-second connect and read timeouts apply to every call made through mService.
     */
    private BookReadService() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://service.example/"))
                .build();

        mService = mRetrofit.create(BookReadApi.class);
    }

    public Observable<ListLessonsResult> getSpecificClassInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", lid);
        LoggerHelper.i(TAG, lid);
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.getSpecificClassInfo("", "5", body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the same envelope as getSpecificClassInfo to the unit endpoint, with the reply parsed
     * as BookReadWordResult.
     */
    public Observable<BookReadWordResult> getSpecificUnitInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", lid);
        LoggerHelper.i(TAG, lid);
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.getSpecificUnitInfo("", body).subscribeOn(Schedulers.io());
    }


    /**
     * The data map carries the lesson id, the reference text and the audio string under "data",
     * alongside fixed format and language fields; all values are strings.
     */
    public Observable<JobInfo> submitVoice(String text, String lid , String audioData) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", lid);
        data.put("text",text);
        data.put("data",audioData);
        // These format fields describe audioData and are not checked here. The caller must supply
        // audio that matches them.
        data.put("mimeType","audio/amr");
        data.put("sampleRate","16000");
        data.put("lang","en-US");
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.submitVoice("", "1", body).subscribeOn(Schedulers.io());
    }

    /**
     * The qid argument is sent under the key "id", and unlike the lesson lookups it is not logged.
     */
    public Observable<BookReadUserSpeechResultData> receiveVoiceResult(String qid) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("id", qid);
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.receiveVoiceResult("", body).subscribeOn(Schedulers.io());
    }

    /**
     * The data map is typed Map<String, Object> because it nests another map, which Gson writes as
     * a nested object, e.g.
     * {"text":"apple","lang":"en-US","outputOptions":{"accent":"en-US","mimeType":"audio/mp3"}}.
     */
    public Observable<SimpleWordSpeechResult> getWordSpeechVoice(String text) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("text", text);
        data.put("lang","en-US");
        Map<String,String> outputOptions = new HashMap<>();
        outputOptions.put("accent","en-US");
        outputOptions.put("mimeType","audio/mp3");
        data.put("outputOptions",outputOptions);
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.getWordSpeechVoice("", "1", body).subscribeOn(Schedulers.io());
    }

    /**
     * The id argument is sent under the key "lid" and delta is sent as the string given, so a
     * delta of "1" becomes the JSON string "1", not a number.
     */
    public Observable<BaseResult> updateBookReadUnitProgress(String id,String delta) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", id);
        data.put("delta", delta);
        data.put("lang", "en-US");
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.updateBookReadUnitProgress("", body).subscribeOn(Schedulers.io());
    }

}
