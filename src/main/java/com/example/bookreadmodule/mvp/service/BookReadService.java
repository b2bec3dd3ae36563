/*
 * Builds JSON request bodies for the book-reading endpoints and returns Retrofit Observables that
 * run on the RxJava IO scheduler. A single lazily created instance owns the Retrofit client and
 * the BookReadApi proxy. Every public method wraps its arguments the same way: an outer map holds
 * a fixed "v" value, a "ts" timestamp and a "data" map of call-specific fields. Gson serializes
 * that map, and the result is posted with a JSON media type. Nothing is sent until a caller
 * subscribes.
 */
package com.example.bookreadmodule.mvp.service;

import com.example.bookreadmodule.entities.BaseResult;
import com.example.bookreadmodule.entities.BookReadUserSpeechResultData;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.JobInfo;
import com.example.bookreadmodule.entities.ListLessonsResult;
import com.example.bookreadmodule.entities.SimpleWordSpeechResult;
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

public class BookReadService {

    private static final String TAG = "BookReadService";

    private BookReadApi mService;
    private Retrofit mRetrofit;

    /**
     * Assembles Retrofit from the shared OkHttp client, a Gson converter factory and the RxJava 2
     * call adapter, so the interface methods return Observables; ServiceHost.of supplies the base
     * URL.
     */
    private BookReadService() {
        OkHttpClient okHttpClient = OkHttpClientHelper.getClient();
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.bookread.example/"))
                .build();
        mService = mRetrofit.create(BookReadApi.class);
    }

    public static BookReadService getInstance() {
        return BookReadService.SingletonHolder.INSTANCE;
    }

    /**
     * The holder class defers construction until getInstance first reads INSTANCE; JVM class
     * initialization runs it once, even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final BookReadService INSTANCE = new BookReadService();
    }


    public Observable<ListLessonsResult> getSpecificClassInfo(String bookReadClassId) {
        // For bookReadClassId "42" the body is {"v":...,"ts":...,"data":{"lid":"42"}}; HashMap
        // gives no key order, and JSON does not need one.
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());

        Map params = new HashMap();
        params.put("lid", bookReadClassId);
        LoggerHelper.i(TAG, bookReadClassId);

        map.put("data", params);
        // A new Gson is made per call, and it serializes the nested raw Maps as JSON objects.
        String json = gson.toJson(map);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // subscribeOn moves the blocking HTTP call onto Schedulers.io, and results stay on that
        // thread unless the subscriber adds observeOn.
        Observable<ListLessonsResult> obs = mService.getSpecificClassInfo("", "5",
                requestBody);

        return obs.subscribeOn(Schedulers.io());
    }

    public Observable<JobInfo> submitVoice(String userChapterUnitId, String originText, String userVoicePath) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());

        Map params = new HashMap();
        params.put("lid", userChapterUnitId);
        params.put("text", originText);
        // The path string itself is sent under "data"; this method reads no file, so whatever
        // string the caller passes is what the server receives.
        params.put("data", userVoicePath);
        // Audio is always described as "audio/amr" at sample rate "16000" in en-US, whatever the
        // recording at userVoicePath actually is.
        params.put("mimeType", "audio/amr");
        params.put("sampleRate", "16000");
        params.put("lang", "en-US");

        map.put("data", params);

        String json = gson.toJson(map);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Observable<JobInfo> obs = mService.submitVoice("", "1",
                requestBody);

        return obs.subscribeOn(Schedulers.io());
    }


    public Observable<BookReadUserSpeechResultData> receiveVoiceResult(String voiceId) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());

        Map params = new HashMap();
        // Only the id is sent, and this call names it "id" where the others use "lid".
        params.put("id", voiceId);

        map.put("data", params);

        String json = gson.toJson(map);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Observable<BookReadUserSpeechResultData> obs = mService.receiveVoiceResult("",
                requestBody);

        return obs.subscribeOn(Schedulers.io());
    }

    public Observable<SimpleWordSpeechResult> getWordSpeechVoice(String speechText) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());

        Map params = new HashMap();
        params.put("text", speechText);
        params.put("lang", "en-US");

        // outputOptions nests inside data, giving
        // {"data":{"text":...,"lang":"en-US","outputOptions":{"accent":"en-US","mimeType":"audio/mp3"}}},
        // so the speech is requested as MP3.
        Map outputOptions = new HashMap();
        outputOptions.put("accent", "en-US");
        outputOptions.put("mimeType", "audio/mp3");
        params.put("outputOptions", outputOptions);

        map.put("data", params);

        String json = gson.toJson(map);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Observable<SimpleWordSpeechResult> obs = mService.getWordSpeechVoice("", "1",
                requestBody);

        return obs.subscribeOn(Schedulers.io());
    }

    public Observable<BookReadWordResult> getSpecificUnitInfo(String bookReadItermUnitId) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());

        Map params = new HashMap();
        params.put("lid", bookReadItermUnitId);
        // Logs the unit id at info level before sending, as getSpecificClassInfo does for its
        // class id.
        LoggerHelper.i(TAG, bookReadItermUnitId);

        map.put("data", params);

        String json = gson.toJson(map);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Observable<BookReadWordResult> obs = mService.getSpecificUnitInfo("",
                requestBody);

        return obs.subscribeOn(Schedulers.io());

    }

    public Observable<BaseResult> updateBookReadUnitProgress(String lid, String delta) {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());

        Map params = new HashMap();
        params.put("lid", lid);
        // delta is a String, so it serializes as a JSON string: "3" becomes "delta":"3", not a
        // number.
        params.put("delta", delta);
        params.put("lang", "en-US");

        map.put("data", params);

        String json = gson.toJson(map);

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Observable<BaseResult> obs = mService.updateBookReadUnitProgress("",
                requestBody);

        return obs.subscribeOn(Schedulers.io());
    }
}
