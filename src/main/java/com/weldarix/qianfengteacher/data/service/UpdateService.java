/*
 * Fetches update information through a lazily created singleton that holds one Retrofit proxy.
 * getModelInfo takes no arguments and returns a cold Observable that subscribes on the IO
 * scheduler and yields the parsed UpdateEntity.
 */
package com.weldarix.qianfengteacher.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.UpdateApi;
import com.weldarix.qianfengteacher.entity.base.UpdateEntity;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class UpdateService {
    private static final String TAG="UpdateService";
    private UpdateApi mService;
    private Retrofit mRetrofit;

    private UpdateService(){
        // Reuses the client from OkHttpClientHelper instead of building one, so that client's
        // timeouts and interceptors apply here.
        OkHttpClient httpClient = OkHttpClientHelper.getClient();
        /* Create a Retrofit instance */
        mRetrofit=new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://raw.githubusercontent.com/sample-owner/sample-repo/"))
                .build();
        mService=mRetrofit.create(UpdateApi.class);
    }

    public static UpdateService getInstance(){
        // The holder class loads on the first call, so the constructor runs once.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        private static final UpdateService INSTANCE=new UpdateService();
    }

    /**
     * 程序版本，描述
     */
    public Observable<UpdateEntity> getModelInfo(){
        Gson gson=new Gson();

        // No request body is built, and the request goes out only when the caller subscribes.
        return mService.getUpdateInfo().subscribeOn(Schedulers.io());
    }


}
