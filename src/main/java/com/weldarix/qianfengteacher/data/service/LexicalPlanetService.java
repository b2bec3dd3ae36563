/*
 * Builds JSON requests for lexical lesson, audio and video data and returns them as RxJava
 * Observables through one lazily created singleton. Each public method wraps its arguments in the
 * same envelope: a top-level map with the service version v, a timestamp ts and a nested data map.
 * Gson serializes that map, and the body goes to the matching LexicalPlanetApi call with an empty
 * first argument. The Retrofit client and its generated API proxy are built once in the private
 * constructor and shared by every call. Each returned stream subscribes on the io scheduler, and
 * results stay on that thread unless the subscriber adds observeOn.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.data.Client.GetScenarioLessonResult;
import com.weldarix.qianfengteacher.data.Client.ScenarioRateChoiceResult;
import com.weldarix.qianfengteacher.data.Client.UpdateScenarioLessonProgressResult;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.weldarix.qianfengteacher.data.api.LexicalPlanetApi;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class LexicalPlanetService {
    private static final String TAG = "LexicalPlanetService";
    private Retrofit mRetrofit;
    private LexicalPlanetApi mService;

    //私有化构造函数
    private LexicalPlanetService() {
        // Takes the shared client from OkHttpClientHelper, so timeouts and interceptors come from
        // that helper rather than being set here, unlike LoginService, which builds its own
        // client.
        OkHttpClient client = OkHttpClientHelper.getClient();

        // ServiceApiGsonConverterFactory converts typed replies such as ScenarioRateChoiceResult,
        // while ResponseBody return types go through Retrofit's built-in handling. The RxJava2
        // adapter is what lets LexicalPlanetApi methods return Observable.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app.learning-service.example/"))
                .build();

        mService = mRetrofit.create(LexicalPlanetApi.class);
    }

    //SingletonHolder 是一个静态内部类，
    //当外部类 LexicalPlanetService 被加载的时候，并不会创建SingletonHolder实例对象。
    //只有当调用 getInstance() 方法时，SingletonHolder 才会被加载，
    //这个时候才会创建 instance 。instance的唯一性、创建过程的线程安全性，都由JVM来保证
    private static class SingletonHolder {
        private static final LexicalPlanetService INSTANCE = new LexicalPlanetService();
    }

    public static LexicalPlanetService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //获取语音列表
    public Observable<ResponseBody> doGetAudioList(String lid) {
        // Returns the raw ResponseBody, so the caller must read and parse the stream itself, and
        // that body can be read only once.
        LoggerHelper.i(TAG, "**************doGetAudioList");

        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // v and ts sit at the top level of the envelope and request-specific fields go under data,
        // a split every method in this class keeps.
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        paramsMap.put("ts", TimeUtils.formatDate());

        // With Gson's default settings a null lid is left out of the JSON rather than sent as
        // null.
        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("lid", lid);

        // Because data holds a map, Gson writes it as a nested object, giving for example
        // {"v":…,"ts":…,"data":{"lid":"L1"}}. Key order follows HashMap iteration, not the order
        // of the put calls.
        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);
        LoggerHelper.i(TAG, "**************传参：" + dataJsonString);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        // subscribeOn only picks the thread for the call. Nothing is sent until someone
        // subscribes, and each new subscription sends the request again.
        return mService.doGetAudioList("", body)
                .subscribeOn(Schedulers.io());
    }

    //获取视频列表
    public Observable<ResponseBody> doGetVideoList() {
        LoggerHelper.i(TAG, "**************doGetVideoList");

        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        paramsMap.put("ts", TimeUtils.formatDate());

        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("type", "app-pearson-audio");

        // Unlike the other requests, data here carries a fixed type value and no lid, which is why
        // the method takes no arguments.
        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);
        LoggerHelper.i(TAG, "**************传参：" + dataJsonString);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mService.doGetVideoList("", body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends the same data keys as recognizeWord, with answer fixed to "1", passed fixed to "false"
     * and lang en-US. Both answer and passed reach the JSON as strings, not as a number and a
     * boolean.
     */
    public Observable<ResponseBody> deleteWordsItem(String lid, String question) {
        LoggerHelper.i(TAG, "**************doGetVideoList");

        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        paramsMap.put("ts", TimeUtils.formatDate());

        // The map is typed with Object values, yet every value put is a String. Gson serializes by
        // runtime type, so the JSON matches what a String map would give.
        HashMap<String, Object> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("answer", "1");
        dataMap.put("lang", "en-US");
        dataMap.put("lid", lid);
        dataMap.put("passed", "false");
        dataMap.put("question", question);

        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);
        LoggerHelper.i(TAG, "**************传参：" + dataJsonString);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mService.deleteWordsItem("", body)
                .subscribeOn(Schedulers.io());
    }

    //获取书籍信息（学校列表）
    public Observable<ListScenarioLessonsResult> getBookList() {
        // Parsed into the DradaTix ListScenarioLessonsResult named by the import, not the Client
        // class of the same simple name that getspecificBookInfo returns.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        // From here on the timestamp comes from the weldarix TimeUtils, not the imported one used
        // by the three methods above. Its format follows that class.
        paramsMap.put("ts", com.microsoft.baseframework.utils.other_related.TimeUtils.formatDate());

        // data carries a fixed lid literal instead of a caller value, so every call sends the same
        // request apart from ts.
        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("lid", "WeldaRix");

        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mService.getBookList("", 6, body)
                .subscribeOn(Schedulers.io());
    }

    //识别单词
    public Observable<ScenarioRateChoiceResult> recognizeWord(String question,
                                                              String lid,
                                                              String answer,
                                                              String passed) {
        // All four arguments go into data unchanged, so passed must already be a string; lang is
        // fixed to en-US.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        // This fully qualified TimeUtils is the same class the file imports, so ts is produced the
        // same way in every method here.
        paramsMap.put("ts", com.microsoft.baseframework.utils.other_related.TimeUtils.formatDate());

        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("question", question);
        dataMap.put("lid", lid);
        dataMap.put("answer", answer);
        dataMap.put("passed", passed);
        dataMap.put("lang", "en-US");

        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mService.recognizeWord("", body)
                .subscribeOn(Schedulers.io());
    }

    //最终得分和调用
    public Observable<UpdateScenarioLessonProgressResult> updateProgress(String lid,
                                                     String delta){
        // delta is forwarded as a string next to lid and a fixed en-US lang. Nothing here checks
        // that it is numeric or non-empty.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        paramsMap.put("ts", com.microsoft.baseframework.utils.other_related.TimeUtils.formatDate());

        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("lid", lid);
        dataMap.put("delta", delta);
        dataMap.put("lang", "en-US");

        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mService.updateProgress("", body)
                .subscribeOn(Schedulers.io());
    }

    //获取具体书籍信息
    public Observable<com.weldarix.qianfengteacher.data.Client.ListScenarioLessonsResult> getspecificBookInfo(String lid) {
        // The Client ListScenarioLessonsResult return type is written in full because the simple
        // name already refers to the DradaTix import.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        paramsMap.put("ts", com.microsoft.baseframework.utils.other_related.TimeUtils.formatDate());

        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("lid", lid);
        com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG,"getspecificBookInfo lid = "+lid);
        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        // The 5 here pairs with the Client ListScenarioLessonsResult type, while getBookList
        // passes 6 and parses the DradaTix type. Keep each number together with its return type when
        // changing either.
        return mService.getspecificBookInfo("", 5, body)
                .subscribeOn(Schedulers.io());
    }

    //获取具体单元信息
    public Observable<GetScenarioLessonResult> getspecificUnitInfo(String lid) {
        // Builds the same envelope as getspecificBookInfo with only lid in data, but calls a
        // different API method with no int argument, and the reply is parsed as
        // GetScenarioLessonResult.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        paramsMap.put("ts", com.microsoft.baseframework.utils.other_related.TimeUtils.formatDate());

        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("lid", lid);
        com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG, lid);
        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        return mService.getspecificUnitInfo("", body)
                .subscribeOn(Schedulers.io());
    }
}
