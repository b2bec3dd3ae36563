/*
 * Fetches course and unit catalog data for a given lid as RxJava Observables through one lazily
 * created singleton wrapping a MyCourseApi proxy. Both public methods build the same Gson
 * envelope: version v, timestamp ts and a data map holding only lid. They call the same
 * getModelInfo API method and differ only in its int argument. Both parse the reply into the
 * DradaTix ListScenarioLessonsResult and subscribe on the io scheduler, so the request runs off
 * the caller's thread.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.MyCourseApi;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MyCourseService {
    /**
     * Log lines from this class carry the LexicalPlanetService tag, so tag filters show them mixed
     * with that class's output.
     */
    private static final String TAG = "LexicalPlanetService";
    private Retrofit mRetrofit;
    private MyCourseApi mService;

    //私有化构造函数
    private MyCourseService() {
        // Uses the same shared client, converter and host as LexicalPlanetService; only the API
        // interface differs.
        OkHttpClient client = OkHttpClientHelper.getClient();

        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app.learning-service.example/"))
                .build();

        mService = mRetrofit.create(MyCourseApi.class);
    }

    //SingletonHolder 是一个静态内部类，
    //当外部类 MyCourseService 被加载的时候，并不会创建SingletonHolder实例对象。
    //只有当调用 getInstance() 方法时，SingletonHolder 才会被加载，
    //这个时候才会创建 instance 。instance的唯一性、创建过程的线程安全性，都由JVM来保证
    private static class SingletonHolder {
        private static final MyCourseService INSTANCE = new MyCourseService();
    }

    public static MyCourseService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    //获取具体书籍信息
    public Observable<ListScenarioLessonsResult> getModelInfo(String lid) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        // ts comes from this app's utils TimeUtils, the same class LoginService uses.
        paramsMap.put("ts", TimeUtils.formatDate());

        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("lid", lid);
        LoggerHelper.i(TAG, "getspecificBookInfo lid = " + lid);

        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        // The int 5 versus 6 is the only thing that separates this request from
        // getCourseContentModelInfo. Both parse into the DradaTix ListScenarioLessonsResult.
        return mService.getModelInfo("", 5, body)
                .subscribeOn(Schedulers.io());
    }

    //获取书籍单元目录信息
    public Observable<ListScenarioLessonsResult> getCourseContentModelInfo(String lid) {
        // Calls the API's getModelInfo, not a separate method. For the same lid the body matches
        // getModelInfo's except for ts.
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("v", BaseConfig.SERVICE_VERSION);
        paramsMap.put("ts", TimeUtils.formatDate());

        HashMap<String, String> dataMap = new HashMap<>();
        //需要传递的参数
        dataMap.put("lid", lid);
        LoggerHelper.i(TAG, "getspecificBookInfo lid = " + lid);

        paramsMap.put("data", dataMap);

        String dataJsonString = gson.toJson(paramsMap);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), dataJsonString);

        // Retrofit observables are cold, so each subscription sends this request anew.
        return mService.getModelInfo("", 6, body)
                .subscribeOn(Schedulers.io());
    }
}
