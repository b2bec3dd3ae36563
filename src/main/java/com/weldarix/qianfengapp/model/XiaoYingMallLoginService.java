/*
 * Sends the mall login request over a Retrofit client built once per process. The private
 * constructor, run when SingletonHolder is first loaded, builds Retrofit on the shared
 * OkHttpClientHelper client with the project's Gson converter and the RxJava2 call adapter.
 * getXiaoYingMallLoginData serializes its fixed fields plus uniqueId into a JSON body and returns
 * an Observable set to subscribe on the io scheduler.
 */
package com.weldarix.qianfengapp.model;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.weldarix.qianfengapp.data.api.PersonalCenterApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class XiaoYingMallLoginService {
    private static final String TAG = XiaoYingMallLoginService.class.getSimpleName();
    private Retrofit mRetrofit;
    private PersonalCenterApi mService;


    private XiaoYingMallLoginService(){
        OkHttpClient client = OkHttpClientHelper.getClient();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://mall.service.example/"))
                .build();
        mService=mRetrofit.create(PersonalCenterApi.class);

    }

    /**
     * Holder idiom: the instance is built on the first call, and class initialization makes that
     * creation thread-safe.
     */
    public static XiaoYingMallLoginService getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sends grantType, client id and secret, uniqueId and lang, with no userName, unlike the
     * writing login; the request goes out only when the returned Observable is subscribed.
     */
    public Observable<ResponseBody> getXiaoYingMallLoginData(String uniqueId){
        HashMap<String,String> params = new HashMap<>();
        params.put("grantType","client_credentials");
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        params.put("uniqueId",uniqueId);
        params.put("lang","en-US");
        String jsonParam = new Gson().toJson(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonParam);
        return mService.loginXiaoYingMall(requestBody).subscribeOn(Schedulers.io());
    }

    private static class SingletonHolder{
        private final static XiaoYingMallLoginService INSTANCE = new XiaoYingMallLoginService();
    }
}
