/*
 * Builds JSON request bodies for the class-transfer endpoints and sends each one through a single
 * Retrofit proxy owned by a lazily created singleton. Each public method puts its arguments in a
 * "data" map. It adds the service version under "v" and a formatted timestamp under "ts",
 * serializes the map with Gson and passes the UTF-8 body to the matching TransferClassApi method.
 * Every returned Observable is cold and subscribes on the RxJava IO scheduler, so nothing is sent
 * until the caller subscribes. Calls share only the proxy and its HTTP client; no request state
 * survives between them.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.TransferClassApi;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetClassData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetMailListData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailData;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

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
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *   存放转班相关接口
 */

public class TransferClassService {
    /**
     * Proxy created once in the constructor; every request method goes through it.
     */
    private TransferClassApi mService;
    private Retrofit mRetrofit;
    private String TAG="TransferClassService";

    /**
     * Runs once, when the holder class is first loaded. Connect and read timeouts of 300 seconds
     * each let a slow server keep a subscription waiting up to five minutes per phase before it
     * errors.
     */
    private TransferClassService(){
        OkHttpClient httpClient=new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300,TimeUnit.SECONDS).build();

        /* Create a Retrofit instance */
        mRetrofit=new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.teacher-backend.example/"))
                .build();
        // The Gson converter and RxJava2 adapter registered above are what let the proxy's methods
        // return Observables of the entity types.
        mService=mRetrofit.create(TransferClassApi.class);
    }

    /**
     *      用于获取单例对象
     * @return  返回的是TransferClassService 的单例对象
     */
    public static TransferClassService getInstance(){
        // The JVM initializes SingletonHolder once, on this first call, so every caller gets the
        // same instance, including callers that arrive at the same moment.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        private static final TransferClassService INSTANCE=new TransferClassService();
    }


    /**
     *            根据cid获取班级的接口
     */
    public Observable<GetClassData> doGetClass(String cid){
        // A new Gson is built per call, and the body is a plain HashMap, so key order in the JSON
        // is not fixed.
        Gson gson=new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cid", cid);
        // Parameters nest under "data"; for cid "42" the body becomes
        // {"v":…,"ts":…,"data":{"cid":"42"}}.
        bodyMap.put("data", paramsMap);

        String bodyJson = gson.toJson(bodyMap);
        // The charset in the media type makes OkHttp encode the string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        // subscribeOn moves the HTTP call onto an IO thread, and results arrive there too unless
        // the caller adds observeOn.
        return mService.doGetClass("",requestBody).subscribeOn(Schedulers.io());
    }

    /**
     *              创建转班消息的接口
     * @param rid 接收消息的班级id
     */
    public Observable<SendMailData> doSendMail(String rid,String app,String title,String content){
        Gson gson=new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("rid", rid);//目标班级的id
        paramsMap.put("app", app);
        paramsMap.put("title", title);
        // Gson's default settings drop map entries whose value is null, so a null title or content
        // is left out of the body rather than sent as null.
        paramsMap.put("content", content);
        bodyMap.put("data", paramsMap);

        String bodyJson = gson.toJson(bodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        // Same body layout and scheduling as doGetClass; only the "data" keys differ.
        return mService.doSendMail("",requestBody).subscribeOn(Schedulers.io());
    }

    /**
     *               获取转班消息的接口
     */
    public Observable<GetMailListData> doGetMailList(String app){
        Gson gson=new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app", app);
        bodyMap.put("data", paramsMap);

        String bodyJson = gson.toJson(bodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        return mService.doGetMailList("",requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * Sends app, mailid and extra under "data" and maps the reply to BaseResult.
     */
    public Observable<BaseResult> doSetExtraInfo(String app,String mailId,String extra){
        Gson gson=new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app", app);
        paramsMap.put("mailid",mailId);
        paramsMap.put("extra",extra);
        bodyMap.put("data", paramsMap);

        String bodyJson = gson.toJson(bodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        return mService.doSetExtraInfo("",requestBody).subscribeOn(Schedulers.io());
    }

    /**
     *                  转班后的改变学生记录的接口
     */
    public Observable<BaseResult> doTransferClass(String key,String tid){
        Gson gson=new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pk", key);
        paramsMap.put("rk",key);
        paramsMap.put("tid",tid);
        bodyMap.put("data", paramsMap);

        String bodyJson = gson.toJson(bodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        return mService.doTransferClass("",requestBody).subscribeOn(Schedulers.io());
    }

    /**
     *                  设置该转班消息为已读状态的接口
     */
    public Observable<ResponseBody> doSetMailRead(String app,String mid){
        // The reply stays a raw ResponseBody rather than an entity, so the subscriber must parse
        // it and should close it.
        Gson gson=new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("app", app);
        // The mail id goes out under "mailid", the same key doSetExtraInfo uses.
        paramsMap.put("mailid",mid);
        bodyMap.put("data", paramsMap);

        String bodyJson = gson.toJson(bodyMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson);
        return mService.doSetMailRead("",requestBody).subscribeOn(Schedulers.io());
    }


}
