/*
 * Builds one shared Retrofit client for the personal-data API the first time getInstance is
 * called. It offers two requests: renaming the teacher and uploading an avatar picture. Each
 * request puts its payload map in an envelope with the service version and a timestamp, sends that
 * envelope as a JSON request body, and returns an Observable subscribed on the IO scheduler, so
 * the caller chooses the thread it observes on.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.data.api.EditPersonalDataApi;
import com.weldarix.qianfengteacher.entity.BaseResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 编辑教师资料：修改姓名、上传头像
 */
public class EditDataService {

    /**
     * Retrofit proxy for EditPersonalDataApi, created once in the constructor and used by both
     * request methods.
     */
    private final EditPersonalDataApi mService;

    private EditDataService() {
        // Calls go through the shared OkHttp client, responses are parsed by the framework's Gson
        // converter, and the RxJava2 adapter lets the API methods return Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .client(OkHttpClientHelper.getClient())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api-v2.app.example/"))
                .build();
        mService = retrofit.create(EditPersonalDataApi.class);
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE on the first getInstance call, so the Retrofit
     * setup runs once, lazily, and without explicit locking.
     */
    private static class SingletonHolder {
        private static final EditDataService INSTANCE = new EditDataService();
    }

    public static EditDataService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Envelope {"v": version, "ts": formatted time, "data": data}. Gson writes nested maps as
     * nested objects, so setTeacher's map becomes {"v":…,"ts":…,"data":{"teacher":{"name":…}}}.
     */
    private static RequestBody body(Map<String, Object> data) {
        Map<String, Object> param = new HashMap<>();
        param.put("v", BaseConfig.SERVICE_VERSION);
        param.put("ts", TimeUtils.formatDate());
        param.put("data", data);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
    }

    /** 修改教师姓名：{"data":{"teacher":{"name":name}}} */
    public Observable<BaseResult> setTeacher(String name) {
        Map<String, Object> teacher = new HashMap<>();
        teacher.put("name", name);
        Map<String, Object> data = new HashMap<>();
        data.put("teacher", teacher);
        // subscribeOn(io) runs the network call on an IO thread, and nothing here sets observeOn.
        return mService.setTeacher("", body(data)).subscribeOn(Schedulers.io());
    }

    /** 上传头像：{"data":{"picture":base64}} */
    public Observable<ResponseBody> uploadAvatar(String picture) {
        Map<String, Object> data = new HashMap<>();
        data.put("picture", picture);
        return mService.uploadAvatar("", body(data)).subscribeOn(Schedulers.io());
    }
}
