/*
 * Builds the request that fetches mall login data for a user and returns the reply as an unparsed
 * ResponseBody Observable. A lazily created singleton binds PersonalCenterApi to its own host,
 * using the service-API Gson converter. It takes the shared OkHttpClient from OkHttpClientHelper
 * rather than building a client here.
 */
package com.weldarix.qianfengteacher.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.weldarix.qianfengteacher.data.api.PersonalCenterApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Describe: 登录商城的服务类
 */

public class TeacherXiaoYingMallLoginService {
    private Retrofit mRetrofit;
    private PersonalCenterApi mService;
    private static final String TAG = "XiaoYingMallLoginService";

    private static class SingletonHolder{
        private static final TeacherXiaoYingMallLoginService INSTANCE = new TeacherXiaoYingMallLoginService();
    }
    public static TeacherXiaoYingMallLoginService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TeacherXiaoYingMallLoginService() {
        // No HeaderInterceptor or timeout is set here, so only what the shared client already
        // configures applies to these calls.
        OkHttpClient client = OkHttpClientHelper.getClient();

        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://world.learning-app.example/"))
                .build();

        mService = mRetrofit.create(PersonalCenterApi.class);
    }

    /**
     * 获取登录商城所需的数据.
     * @param uid 用户唯一ID
     */
    public Observable<ResponseBody> getXiaoYingMallLoginData(String uid) {
        // The body is one flat map with no v/ts envelope: grant type, client id and secret, the
        // caller's uniqueId and a fixed language tag; only uniqueId depends on the argument.
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("grantType","client_credentials");
        para.put("clientId","YOUR_CLIENT_ID");
        para.put("clientSecret","YOUR_CLIENT_SECRET");
        para.put("uniqueId",uid);
        para.put("lang","en-US");
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        // The request starts only when subscribed, on an IO thread; TeacherXiaoYingMallLoginModel
        // adds observeOn so its callback runs on the main thread.
        return mService.loginXiaoYingMall(requestBody).subscribeOn(Schedulers.io());
    }
}
