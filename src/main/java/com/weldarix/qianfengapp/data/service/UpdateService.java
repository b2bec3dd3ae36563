/*
 * Fetches update information as an UpdateEntity through a lazily created singleton that wraps a
 * Retrofit proxy of UpdateApi. The constructor reuses the OkHttpClient from OkHttpClientHelper
 * rather than building its own. getModelInfo sends a cold request that runs on the io scheduler
 * once it is subscribed.
 */
package com.weldarix.qianfengapp.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.weldarix.qianfengapp.data.api.UpdateApi;
import com.weldarix.qianfengapp.entity.base.UpdateEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class UpdateService {
    /**
     * DATA
     */
    private static final String TAG = "UpdateService";
    private UpdateApi mService;
    private Retrofit mRetrofit;

    /**
     * INITIALIZATION
     */
    private UpdateService() {
        OkHttpClient okHttpClient = OkHttpClientHelper.getClient();

        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://raw.githubusercontent.com/sample-dev/WeldaRixApp/"))
                .build();

        mService = mRetrofit.create(UpdateApi.class);
    }

    /**
     * Same holder idiom as StudyAdviceService: the constructor runs once, on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static final UpdateService INSTANCE = new UpdateService();
    }

    public static UpdateService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * FUNCTIONS
     */
    public Observable<UpdateEntity> getModelInfo(){
        Gson gson = new Gson();
        // Results arrive on an io thread unless the caller adds observeOn.
        return mService.getUpdateInfo().subscribeOn(Schedulers.io());
    }

}
