/*
 * Fetches lesson information for a lesson id through a lazily created singleton Retrofit client
 * whose Gson-based converter turns the reply into a ListScenarioLessonsResult. getModelInfo builds
 * a versioned JSON envelope, serializes it with Gson and returns the call with
 * subscribeOn(Schedulers.io()), so the request runs on the IO scheduler once subscribed.
 */
package com.weldarix.qianfengapp.data.service;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.MyCourseApi;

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

public class MyCourseService  {
    private final static String TAG = "LexicalPlanetService";

    private Retrofit mRetrofit;
    private MyCourseApi mService;

    /**
     * Private so the only instance comes from SingletonHolder; the header interceptor and the
     * 300-second connect and read timeouts apply to every call from this client.
     */
    private MyCourseService() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        //请求头拦截器
        httpClient.addInterceptor(new HeaderInterceptor()).connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();

        mRetrofit = new Retrofit.Builder().client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.app-service.example/")).build();
        mService = mRetrofit.create(MyCourseApi.class);
    }

    public static MyCourseService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<ListScenarioLessonsResult> getModelInfo(String lessonId) {

        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("v", "1.16.408.0");
        map.put("ts",TimeUtils.formatDate());
        Map data = new HashMap();
        data.put("lid", lessonId);
        LoggerHelper.i(TAG, "getspecificBookInfo lid = " + lessonId);
        map.put("data", data);
        String params = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        return mService.getModelInfo("",6,body).subscribeOn(Schedulers.io());
    }

    /**
     * The JVM initializes this holder, and so creates INSTANCE once and thread-safely, on the
     * first getInstance call.
     */
    private static class SingletonHolder {
        private static final MyCourseService INSTANCE = new MyCourseService();
    }
}
