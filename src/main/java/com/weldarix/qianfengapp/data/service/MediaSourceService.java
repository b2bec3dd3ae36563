/*
 * Provides a lazily created singleton around one Retrofit MyCourseApi and returns every call as an
 * Observable of raw ResponseBody, subscribed on the IO scheduler. Request bodies are flat JSON
 * objects built with Gson from a HashMap, with no version, timestamp or nested data map. Two
 * methods send no body at all. Callers parse and close each ResponseBody themselves.
 */
package com.weldarix.qianfengapp.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.weldarix.qianfengapp.data.api.MyCourseApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MediaSourceService {
    private static final String TAG = "LexicalPlanetService";
    private Retrofit mRetrofit;
    private MyCourseApi mService;


    /**
     * Configures one OkHttpClient with the header interceptor and 300-second connect and read
     * timeouts. It is paired with the same Gson converter and RxJava2 adapter as the other
     * service, but with its own host.
     */
    private MediaSourceService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://media.example/"))
                .build();
        mService = mRetrofit.create(MyCourseApi.class);
    }

    /**
     * Holder idiom: the single instance is built when SingletonHolder is first loaded, which the
     * JVM serializes across threads.
     */
    public static MediaSourceService getInstance() {
        return MediaSourceService.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MediaSourceService INSTANCE = new MediaSourceService();
    }


    /**
     * Sends {"userId":...} and hands back the response unparsed. Nothing is sent until the
     * Observable is subscribed.
     */
    public Observable<ResponseBody> getUserMostPlayedData(String userId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.getUserMostPlayed(body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends no request body. The request is defined entirely by the MyCourseApi declaration.
     */
    public Observable<ResponseBody> getMediaResourceData() {
        return mService.getMediaResources()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Also bodyless. Like every method here, it only adds subscribeOn, so errors reach the
     * subscriber unchanged.
     */
    public Observable<ResponseBody> getAdsList() {
        return mService.getAds()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The topic parameter is sent under the key "topicId". Both values are written as JSON
     * strings.
     */
    public Observable<ResponseBody> getResourceListByTopic(String topic, String userId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("topicId", topic);
        param.put("userId", userId);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.getResourceByTopic(body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends resourceId and userId as a flat object. Calling it twice sends two identical requests.
     */
    public Observable<ResponseBody> changeUserFavoritesToggle(String resourceId, String userId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("resourceId", resourceId);
        param.put("userId", userId);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.changeUserFavoritesToggle(body)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getUserFavoritesMediaResource(String userId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.getUserFavoritesMedia(body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The parameter keyWord is sent under the lowercase key "keyword".
     */
    public Observable<ResponseBody> searchSuggestionsResult(String keyWord) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("keyword", keyWord);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.searchSuggestionsData(body)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends resourceName and userId as flat string fields. The parameter order here is userId
     * first, unlike the key order in the map.
     */
    public Observable<ResponseBody> searchResourceByName(String userId, String resourceName) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("resourceName", resourceName);
        param.put("userId", userId);
        String jsonParam = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParam);
        return mService.getResourceByName(body)
                .subscribeOn(Schedulers.io());
    }


}
