/*
 * Sends explanation requests to a remote service through Retrofit and RxJava. A single shared
 * instance, created by the holder class on the first getInstance call, owns an OkHttp client that
 * adds headers through WritingHeaderInterceptor and allows 300-second connect and read timeouts.
 * Each public method copies the type and content values from the caller's JSONObject into a map,
 * serialises it with Gson as the JSON request body and returns an Observable of the raw
 * ResponseBody. Nothing is sent until the caller subscribes.
 */
package com.weldarix.qianfengapp.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.WritingHeaderInterceptor;
import com.weldarix.qianfengapp.data.api.AIExplainApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AIExplainService {
    private static final String TAG = AIExplainService.class.getSimpleName();
    private Retrofit mRetrofit = null;
    private AIExplainApi mService = null;
    //内部类实现单例模式
    private static class SingletonHolder {
        /**
         * The JVM initialises this holder only when getInstance first touches it, so the service
         * is built lazily and once, without explicit locking.
         */
        private static final AIExplainService INSTANCE = new AIExplainService();
    }

    //构造函数设为private，不允许外部访问
    private AIExplainService() {
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder()
                        .addInterceptor(new WritingHeaderInterceptor())
                        .connectTimeout(300, TimeUnit.SECONDS)
                        .readTimeout(300, TimeUnit.SECONDS)
                ;

        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://explain.app.example/services/"))
                .build();
        mService = mRetrofit.create(AIExplainApi.class);
    }

    //提供获取该AIExplainService类的方法
    public static AIExplainService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<ResponseBody> getExplanationData(JSONObject json) {
        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        // If a key is missing, get throws and the stack trace is printed, but the request still
        // goes out with whatever was put before the failure; with no type the body is just {}.
        try {
            body.put("type", json.get("type"));
            body.put("content", json.get("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        // subscribeOn runs the network call on the io scheduler; switching back to the main thread
        // for results is left to the caller.
        return mService.getExplanation(requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the same two-key body as getExplanationData but sends it to the
     * getContentExplanations endpoint.
     */
    public Observable<ResponseBody> getContentExplanationsData(JSONObject json) {
        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        try {
            body.put("type", json.get("type"));
            body.put("content", json.get("content"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        return mService.getContentExplanations(requestBody).subscribeOn(Schedulers.io());
    }
}
