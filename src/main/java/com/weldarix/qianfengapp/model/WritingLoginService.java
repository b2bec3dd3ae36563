/*
 * Builds and sends the two login requests, one for the writing service and one for the smart chat
 * service, each over its own Retrofit client. The constructor, run once through SingletonHolder,
 * creates both Retrofit instances with the same converter and RxJava2 call adapter but different
 * hosts and HTTP clients. Each login method packs its arguments and fixed fields into a HashMap,
 * serializes it to a JSON body and returns an Observable set to subscribe on the io scheduler, so
 * nothing is sent until a caller subscribes.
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
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class WritingLoginService {
    private static final String TAG = WritingLoginService.class.getSimpleName();
    private Retrofit mRetrofit;
    private PersonalCenterApi mService;

    //////////////////////////////////智能作文//////////////////////////////
    private Retrofit mSmartChatRetrofit;
    private PersonalCenterApi mSmartChatService;


    /**
     * Only mRetrofit is built from this builder, with 300-second connect and read timeouts; the
     * smart chat Retrofit uses the client from OkHttpClientHelper.getClient() with that client's
     * own settings.
     */
    private WritingLoginService(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);
        OkHttpClient client = OkHttpClientHelper.getClient();
        //智能作文
        mSmartChatRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://chat.service.example/api/"))
                .build();
        mSmartChatService=mSmartChatRetrofit.create(PersonalCenterApi.class);


        //作文
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://writing.service.example/services/"))
                .build();
        mService=mRetrofit.create(PersonalCenterApi.class);
    }

    /**
     * The holder class is loaded, and the service built, on the first call here; class
     * initialization makes this thread-safe without explicit locking.
     */
    public static WritingLoginService getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sends grantType, client id and secret, uniqueId, userName and lang as one JSON object to the
     * writing login endpoint through mService.
     */
    public Observable<ResponseBody> getWritingLoginData(String uniqueId, String userName){
        HashMap<String,String> params = new HashMap<>();
        params.put("grantType","client_credentials");
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        params.put("uniqueId",uniqueId);
        params.put("userName",userName);
        params.put("lang","en-US");
        String jsonParam = new Gson().toJson(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonParam);
        // subscribeOn(Schedulers.io()) runs the network call on an io thread whichever thread
        // subscribes.
        return mService.writingLogin(requestBody).subscribeOn(Schedulers.io());
    }


    /**
     * 获取智能作文系统的登陆信息
     * @param uniqueId
     * @param userName
     * @return
     */
    public Observable<ResponseBody> getSmartChatLoginData(String uniqueId, String userName){
        // Same fields as getWritingLoginData except grantType, sent through mSmartChatService to
        // smartChatLogin.
        HashMap<String,String> params = new HashMap<>();
        params.put("clientId", "YOUR_CLIENT_ID");
        params.put("clientSecret", "YOUR_CLIENT_SECRET");
        params.put("uniqueId",uniqueId);
        params.put("userName",userName);
        params.put("lang","en-US");
        String jsonParam = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonParam);
        return mSmartChatService.smartChatLogin(requestBody).subscribeOn(Schedulers.io());
    }

    private static class SingletonHolder{
        private final static WritingLoginService INSTANCE = new WritingLoginService();
    }

}
