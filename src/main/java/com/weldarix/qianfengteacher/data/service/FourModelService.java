/*
 * Wraps one Retrofit FourModelApi client, built once in the private constructor and reached
 * through getInstance, and exposes six lookups that each build a JSON request and hand it to the
 * matching FourModelApi call. Every request is a map with "v" from BaseConfig.SERVICE_VERSION,
 * "ts" from TimeUtils.formatDate() and a "data" map. Five methods put {"klass": {"cid": cid},
 * "lid": lid} in data, while doGetModelLid sends only {"lid": lid}. Gson turns the map into the
 * body, each returned Observable subscribes on the IO scheduler, and the plain Gson converter
 * parses the reply into the entity type each method returns.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.FourModelApi;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadData;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyTeacherSummaryData;
import com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule.BookReadData;
import com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain.HearingTrainData;
import com.weldarix.qianfengteacher.entity.fourmodule.wordstudy.ListScenarioLessonsData;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyData;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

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
import retrofit2.converter.gson.GsonConverterFactory;

public class FourModelService {

    /**
     * Used only in the constructor to create mService.
     */
    private Retrofit mRetrofit;
    /**
     * Retrofit-generated FourModelApi proxy that every public method calls; all callers share it
     * through the singleton.
     */
    private FourModelApi mService;
    private String TAG = "FourModelService";
    private FourModelService() {
        // This service builds its own OkHttp client: HeaderInterceptor runs on each request, and
        // connect and read may each wait up to 300 seconds before the Observable fails with a
        // timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)  // 连接超时时间
                .readTimeout(300, TimeUnit.SECONDS)    //设置读取超时时间
                .build();

        // The base URL goes through ServiceHost.of rather than being used as written;
        // RxJava2CallAdapterFactory is what lets FourModelApi methods return Observable.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.learning-app.example/"))
                .build();
        mService = mRetrofit.create(FourModelApi.class);
    }

    /**
     * The JVM initializes this nested class once, on the first getInstance call, so the
     * constructor and its client run lazily and only once, without explicit locking.
     */
    private static class SingletonHolder {
        private static final FourModelService INSTANCE = new FourModelService();
    }

    public static FourModelService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // 单词乐园的传递数据,获得数据
    public Observable<WordStudyData> doWordStudy(String cid, String lid) {
        // Example with cid "c1" and lid "l1": the body becomes {"v": SERVICE_VERSION, "ts": the
        // current formatDate string, "data": {"klass": {"cid": "c1"}, "lid": "l1"}}; key order may
        // vary because HashMap is used.
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();

        // cid is nested one level down under "klass" instead of sitting beside lid.
        Map<String, String> klass = new HashMap<>();
        klass.put("cid", cid);
        dataMap.put("klass", klass);
        dataMap.put("lid", lid);

        bodyMap.put("data", dataMap);

        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        // Nothing is sent until the Observable is subscribed, and subscribeOn moves the network
        // call off the subscribing thread onto the IO scheduler, so callers still choose where
        // results are observed.
        return mService.doWordStudy("", body)
                .subscribeOn(Schedulers.io());
    }

    // 读绘本的数据
    public Observable<BookReadData> doBookRead(String cid, String lid){
        // Builds the same request as doWordStudy; only the endpoint and the parsed result type
        // differ.
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();

        Map<String, String> klass = new HashMap<>();
        klass.put("cid", cid);
        dataMap.put("klass", klass);
        dataMap.put("lid", lid);

        bodyMap.put("data", dataMap);

        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        return mService.doBookRead("", body)
                .subscribeOn(Schedulers.io());
    }

    // 听力训练的数据
    public Observable<HearingTrainData> doHearingTrain(String cid, String lid){
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();

        Map<String, String> klass = new HashMap<>();
        klass.put("cid", cid);
        dataMap.put("klass", klass);
        // Logs both ids before lid is added to the body.
        LoggerHelper.i(TAG, "cid = " + cid + "lid = " + lid);
        dataMap.put("lid", lid);

        bodyMap.put("data", dataMap);

        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        return mService.doHearingTrain("", body)
                .subscribeOn(Schedulers.io());
    }

    // 拿到老师场景的信息
    public Observable<AccuracyTeacherSummaryData> doGetTeacherScenarioSummary(String cid, String lid){
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();

        Map<String, String> klass = new HashMap<>();
        klass.put("cid", cid);
        dataMap.put("klass", klass);
        LoggerHelper.i(TAG, "cid = " + cid + "lid = " + lid);
        dataMap.put("lid", lid);

        bodyMap.put("data", dataMap);

        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        // Unlike the three methods above, this one passes a fixed 5 as the middle argument;
        // doGetTeacherSummary passes the same value.
        return mService.doGetTeacherScenarioSummary("", 5, body)
                .subscribeOn(Schedulers.io());
    }

    // 绘本的正确率
    public Observable<AccuracyBookReadData> doGetTeacherSummary(String cid, String lid){
        // The body is built exactly as in doGetTeacherScenarioSummary; the two differ only in
        // endpoint and in parsing the reply as AccuracyBookReadData.
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();

        Map<String, String> klass = new HashMap<>();
        klass.put("cid", cid);
        dataMap.put("klass", klass);
        LoggerHelper.i(TAG, "cid = " + cid + "lid = " + lid);
        dataMap.put("lid", lid);

        bodyMap.put("data", dataMap);

        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        return mService.doGetTeacherSummary("", 5, body)
                .subscribeOn(Schedulers.io());
    }

    // 获得课程信息
    public Observable<ListScenarioLessonsData> doGetModelLid(String lid){
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        // This is a String-to-String map because data carries only lid here, with no nested klass
        // object, so no class id is needed.
        Map<String, String> dataMap = new HashMap<>();

        dataMap.put("lid", lid);

        bodyMap.put("data", dataMap);

        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        // Passes a fixed 4 as the middle argument, where the two teacher summary calls pass 5.
        return mService.doGetModelLid("", 4, body)
                .subscribeOn(Schedulers.io());
    }
}
