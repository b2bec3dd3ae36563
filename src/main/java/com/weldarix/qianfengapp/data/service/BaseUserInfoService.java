/*
 * Wraps the user-account endpoints of BaseUserInfoApi behind one lazily built shared instance. The
 * constructor builds a Retrofit client with HeaderInterceptor and 300-second timeouts against one
 * host, while getVipUserInfo builds a second client against another host on every call.
 * getUserInfo, getUserSignIn, getUserHeadImage and signInDaily post a JSON body holding a fixed
 * version string under "v" and a TimeUtils.formatDate timestamp under "ts", together with the sid.
 * Every public method subscribes on the io scheduler, and the delete, privacy and coin calls also
 * retry through RetryWhenServiceError.
 */
package com.weldarix.qianfengapp.data.service;

import DradaTix.Service.Client.ApiResponse;
import DradaTix.Service.Client.UserInfoInput;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.serviceapi.retry.RetryWhenServiceError;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.BaseUserInfoApi;
import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.data.response.UserSignInResponse;
import com.weldarix.qianfengapp.data.response.UserSignInSuccessResponse;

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

public class BaseUserInfoService {
    private static final String AUTH = "YOUR_AUTH_KEY";
    private static final String TAG = BaseUserInfoService.class.getSimpleName();
    private Retrofit mRetrofit = null;
    private BaseUserInfoApi mService = null;
    /**
     * Left null by the constructor and overwritten by each getVipUserInfo call, so they only ever
     * hold the most recently built client and service.
     */
    private Retrofit vipReRetrofit = null;
    private BaseUserInfoApi vipService = null;
    //内部类实现单例模式
    private static class SingletonHolder {
        private static final BaseUserInfoService INSTANCE = new BaseUserInfoService();
    }

    //构造函数设为private，不允许外部访问
    private BaseUserInfoService() {
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.app.example/"))
                .build();
        mService = mRetrofit.create(BaseUserInfoApi.class);

    }

    //提供获取该BaseUserInfoService类的方法
    public static BaseUserInfoService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The converter factory parses the reply straight into BaseUserInfoResponse, so callers get a
     * typed object rather than a raw body.
     */
    public Observable<BaseUserInfoResponse> getUserInfo(String sid) {

        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        // The same version literal is repeated in each method below; changing it means changing
        // every copy.
        body.put("v", "1.16.408.0");
        body.put("ts", TimeUtils.formatDate());
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        return mService.getUserInfo(sid, requestBody).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getVipUserInfo(String sid) {

        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        body.put("v", "1.16.408.0");
        body.put("ts", TimeUtils.formatDate());
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);

        // A new OkHttp client and Retrofit are built on each call, with the same interceptor and
        // timeouts as the constructor but a different host.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        vipReRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://teacher.app.example/"))
                .build();

        vipService = vipReRetrofit.create(BaseUserInfoApi.class);

        // The request path is "vipinfo/" followed by an id derived from the sid by getUserIdBySid.
        return vipService.getVipUserInfo("vipinfo/" + getUserIdBySid(sid)).subscribeOn(Schedulers.io());
    }

    private String getUserIdBySid(String sid) {
        // The order matters: the sid's own f characters become underscores before each e becomes
        // f, so the new f's survive. For example, "ef1" becomes "e_1", then "f_1", reversed "1_f",
        // prefixed "000000001_f" and upper-cased "000000001_F". A null sid throws
        // NullPointerException here.
        String sidMod = sid.replaceAll("f", "_").replace("e", "f");
        sidMod = new StringBuilder(sidMod).reverse().toString();
        sidMod = "00000000" + sidMod;
        sidMod = sidMod.toUpperCase();
        return sidMod;
    }

    public Observable<ResponseBody> getNameInfo() {

        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        body.put("v", "1.16.408.0");
        body.put("ts", TimeUtils.formatDate());
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        return mService.getNameInfo().subscribeOn(Schedulers.io());
    }


    public Observable<UserSignInResponse> getUserSignIn(String sid) {

        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> body2 = new HashMap<>();
        body.put("v", "1.16.408.0");
        body.put("ts", TimeUtils.formatDate());
        // An empty map rather than null, so the JSON always carries "data":{} instead of leaving
        // the key out.
        body.put("data", body2);
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        return mService.getUserSignIn(sid, requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * Posts the version and timestamp body with the sid. The reply becomes a
     * UserHeadImageWithClassResponse, whose nested class and course entries may be null.
     */
    public Observable<UserHeadImageWithClassResponse> getUserHeadImage(String sid) {
        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        body.put("v", "1.16.408.0");
        body.put("ts", TimeUtils.formatDate());
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        return mService.getUserHeadImage(sid, requestBody).subscribeOn(Schedulers.io());
    }

    public Observable<UserSignInSuccessResponse> signInDaily(String sid) {

        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        body.put("v", "1.16.408.0");
        body.put("ts", TimeUtils.formatDate());
        // Sends the same empty data object as getUserSignIn. The result reports success and the
        // updated signedCount.
        body.put("data", new HashMap<String, Object>());
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        return mService.signInDiaily(sid, requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the body-posting calls, these three resubscribe on failure through
     * RetryWhenServiceError, so the same request can reach the server more than once.
     */
    public Observable<ApiResponse> deleteUserInfo(String sid) {
        return mService.deleteUserInfo(sid).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError()); // 错误重试
    }

    public Observable<ApiResponse> updatePrivacyLevel(UserInfoInput UserInfoInput) {
        return mService.updatePrivacyLevel(UserInfoInput).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError()); // 错误重试
    }

    /**
     * The caller's query map is passed to the API unchanged, so its keys and values must already
     * match what the endpoint expects.
     */
    public Observable<ApiResponse> updateCoin(Map<String, String> queryMap) {
        return mService.updateCoin(queryMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenServiceError()); // 错误重试
    }

    public Observable<ResponseBody> getUserUniqueID() {

        Gson gson = new Gson();
        Map<String, Object> body = new HashMap<>();
        body.put("v", "1.16.408.0");
        body.put("ts", TimeUtils.formatDate());
        String json_str = gson.toJson(body);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_str);
        return mService.getUniqueID().subscribeOn(Schedulers.io());
    }



}
