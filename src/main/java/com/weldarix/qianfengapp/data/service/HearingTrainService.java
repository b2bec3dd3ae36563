/*
 * Builds JSON request envelopes for the hearing-training endpoints and sends them through one
 * shared Retrofit client, in the same shape as the book-reading service. Each method wraps its
 * arguments in a "data" map under an envelope with "v" and "ts", serializes it with Gson and
 * returns the API's Observable, set to subscribe on the IO scheduler. The two JSONObject-based
 * methods copy selected keys from an org.json object. Before those values reach Gson, toGsonValue
 * turns nested org.json arrays and objects into Gson trees so they are written as the JSON they
 * hold. Apart from the client and proxy built once in the constructor, no state is kept between
 * calls.
 */
package com.weldarix.qianfengapp.data.service;

import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.HearingTrainApi;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HearingTrainService {
    private static final String TAG = "HearingTrainService";

    /**
     * API proxy built once in the constructor and shared by every request method.
     */
    private HearingTrainApi mService;
    private Retrofit mRetrofit;

    /**
     * The JVM loads this holder class, and so constructs INSTANCE, only on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static final HearingTrainService INSTANCE = new HearingTrainService();
    }

    public static HearingTrainService getInstance() {
        return HearingTrainService.SingletonHolder.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain the service; every call gets the
     * header interceptor and 300-second connect and read timeouts.
     */
    private HearingTrainService() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://service.example/"))
                .build();

        mService = mRetrofit.create(HearingTrainApi.class);
    }

    /**
     * Sends {"v":...,"ts":...,"data":{"lid":lid}} and logs the id; the request runs on an IO
     * thread only once the Observable is subscribed.
     */
    public Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", lid);
        LoggerHelper.i(TAG, lid);
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.getSpecificClassInfo("", body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the same envelope as getSpecificClassInfo to the unit endpoint, with the reply parsed
     * as ScenarioLessonUnitInfo.
     */
    public Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(String lid) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", lid);
        LoggerHelper.i(TAG, lid);
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.getSpecificUnitInfo("", body).subscribeOn(Schedulers.io());
    }

    /**
     * Every value goes out as a string: qid under "question", answers and expectedAnswers under
     * the singular keys "answer" and "expectedAnswer", and passed as text, so "true" is sent as
     * the JSON string "true" rather than a boolean.
     */
    public Observable<ScenarioRateChoiceResult> updateSentenceChoice(String qid,String lid,String answers,String expectedAnswers,String passed) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", lid);
        data.put("question", qid);
        data.put("answer", answers);
        data.put("expectedAnswer", expectedAnswers);
        data.put("passed", passed);
        data.put("lang", "en-US");
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.updateSentenceChoice("", body).subscribeOn(Schedulers.io());
    }

    /**
     * Throws JSONException before any request is built when "lid" or "question" is missing, since
     * get and getString throw on absent keys. The optional keys are copied only when present, so
     * absent ones are left out of the request instead of being sent as null. The result goes to
     * the same endpoint as updateSentenceChoice.
     */
    public Observable<ScenarioRateChoiceResult> newSentenceChoice(JSONObject jsonObject) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        // The value is copied as org.json returned it, so a numeric lid stays a number in the
        // output.
        data.put("lid", jsonObject.get("lid"));
        data.put("question", jsonObject.getString("question"));
        if(jsonObject.has("answers")) {
            // An array of answers arrives as a JSONArray; converting it means Gson writes it as a
            // JSON array, e.g. ["a","b"] stays ["a","b"].
            data.put("answers", toGsonValue(jsonObject.get("answers")));
        }
        if(jsonObject.has("answer")) {
            data.put("answer", jsonObject.get("answer"));
        }
        if(jsonObject.has("quizType")) {
            data.put("quizType", jsonObject.get("quizType"));
        }
        if(jsonObject.has("expectedAnswers")) {
            data.put("expectedAnswers", toGsonValue(jsonObject.get("expectedAnswers")));
        }
        if(jsonObject.has("expectedAnswer")) {
            data.put("expectedAnswer", jsonObject.get("expectedAnswer"));
        }
        if(jsonObject.has("stringAnswer")) {
            data.put("stringAnswer", jsonObject.get("stringAnswer"));
        }
        if(jsonObject.has("stringExpectedAnswer")) {
            data.put("stringExpectedAnswer", jsonObject.get("stringExpectedAnswer"));
        }
        if(jsonObject.has("passed")) {
            data.put("passed", jsonObject.get("passed"));
        }


        // "lang" is always set to a fixed value here and is never taken from jsonObject.
        data.put("lang", "en-US");
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.updateSentenceChoice("", body).subscribeOn(Schedulers.io());
    }

    /**
     * Works like newSentenceChoice but also requires "lastUpdatedTime", throwing JSONException
     * when it is absent, and posts to the interactive endpoint instead.
     */
    public Observable<ScenarioRateChoiceResult> newSentenceChoiceForInteractive(JSONObject jsonObject) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();

        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("lid", jsonObject.get("lid"));
        data.put("question", jsonObject.getString("question"));
        // Unlike the optional keys below, this one is read without a has() check, so it must be
        // present.
        data.put("lastUpdatedTime", jsonObject.get("lastUpdatedTime"));
        if(jsonObject.has("answers")) {
            data.put("answers", toGsonValue(jsonObject.get("answers")));
        }
        if(jsonObject.has("answer")) {
            data.put("answer", jsonObject.get("answer"));
        }
        if(jsonObject.has("quizType")) {
            data.put("quizType", jsonObject.get("quizType"));
        }

        if(jsonObject.has("expectedAnswers")) {
            data.put("expectedAnswers", toGsonValue(jsonObject.get("expectedAnswers")));
        }
        if(jsonObject.has("expectedAnswer")) {
            data.put("expectedAnswer", jsonObject.get("expectedAnswer"));
        }
        if(jsonObject.has("stringAnswer")) {
            data.put("stringAnswer", jsonObject.get("stringAnswer"));
        }
        if(jsonObject.has("stringExpectedAnswer")) {
            data.put("stringExpectedAnswer", jsonObject.get("stringExpectedAnswer"));
        }
        if(jsonObject.has("passed")) {
            data.put("passed", jsonObject.get("passed"));
        }


        data.put("lang", "en-US");
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.newRateChoiceQuizDateForInteractive("", body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the lesson id, the delta string and a fixed "lang" to the unit-progress endpoint; the
     * reply is parsed only as BaseResult.
     */
    public Observable<BaseResult> updateHearingTrainUnitProgress(String lid, String delta) {
        Gson gson = new Gson();
        Map<String, Object> json = new HashMap<>();
        json.put("v", "1.16.408.0");
        json.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<>();
        data.put("lid", lid);
        data.put("delta", delta);
        data.put("lang", "en-US");
        json.put("data", data);
        String jsonData = gson.toJson(json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData);
        return mService.updateUnitProgress("", body).subscribeOn(Schedulers.io());
    }

    /**
     * An org.json object or array becomes a Gson tree, which Gson writes as the JSON it holds;
     * other values pass unchanged. Also used by the other services of this package that hand
     * org.json values to Gson.
     */
    static Object toGsonValue(Object value) {
        // Parses the org.json text form back into a Gson tree, e.g. a JSONArray ["x",1] gives
        // "[\"x\",1]", which becomes a JsonArray that Gson serializes as ["x",1].
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return new JsonParser().parse(value.toString());
        }
        // Strings, numbers, booleans and anything else are returned as they are for Gson to write
        // directly.
        return value;
    }

}
