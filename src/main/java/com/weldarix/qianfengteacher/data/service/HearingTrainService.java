/*
 * Singleton wrapper around a Retrofit HearingTrainApi client that fetches class and unit content
 * and posts answer and progress updates. Each method puts its arguments in the same request: "v"
 * from BaseConfig.SERVICE_VERSION, "ts" from TimeUtils.formatDate() and a "data" map. Gson
 * serializes the map, and the matching HearingTrainApi call runs on the IO scheduler. This service
 * takes its OkHttp client from OkHttpClientHelper and decodes replies with
 * ServiceApiGsonConverterFactory, and both update methods add a fixed "lang" of "en-US".
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.Client.WritingRaterResult;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.weldarix.qianfengteacher.data.api.HearingTrainApi;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengteacher.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HearingTrainService {

    private Retrofit mRetrofit;
    private HearingTrainApi mService;
    private static final String TAG = "HearingTrainService";
    private HearingTrainService() {
        // Timeouts and interceptors come from OkHttpClientHelper; none are set in this class.
        OkHttpClient client = OkHttpClientHelper.getClient();

        // ServiceApiGsonConverterFactory is the only converter registered, so it decodes every
        // reply into the result types below.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.learning-app.example/"))
                .build();
        mService = mRetrofit.create(HearingTrainApi.class);
    }

    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    private static class SingletonHolder {
        private static final HearingTrainService INSTANCE = new HearingTrainService();
    }

    public static HearingTrainService getInstance() {
        return HearingTrainService.SingletonHolder.INSTANCE;
    }

    public Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(String classId) {
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        // The class id is sent under the key "lid": classId "42" gives data {"lid": "42"}.
        dataMap.put("lid", classId);
        LoggerHelper.i(TAG,classId);
        bodyMap.put("data", dataMap);
        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        return mService.getSpecificClassInfo("",body).subscribeOn(Schedulers.io());
    }

    public Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(String unitId) {
        // 有了unitId之后我们要拿到一个 ScenarioLessonUnitInfo 的实体类，返回unit的内容
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        // The request has the same shape as in getSpecificClassInfo; only the endpoint and result
        // type tell the two apart.
        dataMap.put("lid", unitId);
        LoggerHelper.i(TAG,unitId);
        bodyMap.put("data", dataMap);
        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        return mService.getSpecificUnitInfo("",body).subscribeOn(Schedulers.io());
    }

    /**
     * isPass is sent as a string under "passed", not as a JSON boolean. For example, ("3", "u1",
     * "B", "true") gives data {"lid": "u1", "question": "3", "answer": "B", "passed": "true",
     * "lang": "en-US"}.
     */
    public Observable<WritingRaterResult> updateSentenceChoice(String questionIndex, String unitId, String answer, String isPass) {
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("lid", unitId);
        dataMap.put("question", questionIndex);
        dataMap.put("answer", answer);
        dataMap.put("passed", isPass);
        dataMap.put("lang", "en-US");
        bodyMap.put("data", dataMap);
        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        return mService.updateSentenceChoice("",body).subscribeOn(Schedulers.io());
    }

    // 更新听力训练的相关内容
    public Observable<BaseResult> updateHearingTrainUnitProgress(String lid, String delta) {
        Gson gson = new Gson();
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("v", BaseConfig.SERVICE_VERSION);
        bodyMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("lid", lid);
        // delta is sent as a string, so a numeric change must be formatted by the caller.
        dataMap.put("delta", delta);
        dataMap.put("lang", "en-US");
        bodyMap.put("data", dataMap);
        String jsonTopic = gson.toJson(bodyMap);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonTopic);
        // Goes to HearingTrainApi.updateUnitProgress, whose name differs from this wrapper's.
        return mService.updateUnitProgress("",body).subscribeOn(Schedulers.io());
    }

}
