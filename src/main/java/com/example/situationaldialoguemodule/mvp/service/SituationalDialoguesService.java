/*
 * Singleton client that builds one Retrofit proxy of SituationalDialoguesApi and wraps each call
 * in a JSON envelope. Every envelope has a fixed "v", a "ts" from TimeUtils.formatDate(), and a
 * "data" map holding the call's own fields. Gson serializes the envelope, and it is posted as
 * UTF-8 JSON. Each Observable is subscribed on the IO scheduler, and no observeOn is applied, so
 * callers must switch threads themselves before touching views.
 */
package com.example.situationaldialoguemodule.mvp.service;

import com.example.situationaldialoguemodule.entities.BaseResult;
import com.example.situationaldialoguemodule.entities.JobInfo;
import com.example.situationaldialoguemodule.entities.PearsonScenarioLessonsResult;
import com.example.situationaldialoguemodule.entities.ScenarioLessonUnitInfo;
import com.example.situationaldialoguemodule.entities.SituationalDialoguesSpeechResultData;
import com.google.gson.Gson;
import com.microsoft.baseframework.BuildConfig;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SituationalDialoguesService {

  private static final String TAG = "SituationalDialoguesService";
  private SituationalDialoguesApi mService;
  private Retrofit mRetrofit;


  /**
   * The holder class is initialized only on the first getInstance call, so the service and its
   * Retrofit are built lazily, once, with JVM class-initialization guaranteeing a single instance
   * across threads.
   */
  private static class SingletonHolder {
    private static final SituationalDialoguesService INSTANCE = new SituationalDialoguesService();
  }

  public static SituationalDialoguesService getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Uses the shared OkHttp client, the service-API Gson converter for replies, and the RxJava2
   * adapter so that interface methods can return Observable. The base URL comes from
   * ServiceHost.of(BuildConfig.SERVICE_URL).
   */
  private SituationalDialoguesService() {
    OkHttpClient mClient = OkHttpClientHelper.getClient();
    mRetrofit = new Retrofit.Builder()
      .client(mClient)
      .addConverterFactory(ServiceApiGsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .baseUrl(ServiceHost.of(BuildConfig.SERVICE_URL))
      .build();

    mService = mRetrofit.create(SituationalDialoguesApi.class);
  }

  /**
   * Sends {"v":..., "ts":..., "data":{"lid": lessonId}} to the lesson-list operation.
   */
  public Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(String lessonId) {
    Gson gson = new Gson();
    Map<String, Object> map = new HashMap<>();
    map.put("v", "1.16.408.0");
    map.put("ts", TimeUtils.formatDate());
    HashMap<String, String> map2 = new HashMap<>();
    map2.put("lid", lessonId);
    LoggerHelper.i(TAG, lessonId);
    map.put("data", map2);
    String json = gson.toJson(map);
    LoggerHelper.e(TAG, json);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    // The empty string leaves the operation query as just its name with no value; subscribeOn puts
    // the request on an IO thread.
    return mService.getSpecificClassInfo("", body)
      .subscribeOn(Schedulers.io());
  }

  /**
   * Same envelope as getSpecificClassInfo, but unitId goes under the "lid" key and the request
   * goes to the get-scenario-lesson operation.
   */
  public Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(String unitId) {
    Gson gson = new Gson();
    Map<String, Object> map = new HashMap<>();
    map.put("v", "1.16.408.0");
    map.put("ts", TimeUtils.formatDate());
    HashMap<String, String> map2 = new HashMap<>();
    map2.put("lid", unitId);
    LoggerHelper.i(TAG, unitId);
    map.put("data", map2);
    String json = gson.toJson(map);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    return mService.getSpecificUnitInfo("", body)
            .subscribeOn(Schedulers.io());
  }

  /**
   * Polls for a rating: the data map carries only "id", which is expected to be the job id from an
   * earlier submitVoice.
   */
  public Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(String id) {
    // gson.toJson 将任意对象 转成 json字符串
    Gson gson = new Gson();
    Map<String, Object> map = new HashMap<>();
    map.put("v", "1.16.408.0");
    map.put("ts", TimeUtils.formatDate());
    HashMap<String, String> dataMap = new HashMap<>();
    dataMap.put("id", id);
    map.put("data", dataMap);
    String json = gson.toJson(map);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    LoggerHelper.e(TAG, json);
    return mService.receiveVoiceResult("", body)
            .subscribeOn(Schedulers.io());
  }

  /**
   * progressDelta is sent as a string, not a number, and "lang" is always "en-US".
   */
  public Observable<BaseResult> updateSituationalDialogUnitProgress(String lessonItemId, String progressDelta) {
    Gson gson = new Gson();
    Map<String, Object> map = new HashMap<>();
    map.put("v", "1.16.408.0");
    map.put("ts", TimeUtils.formatDate());
    HashMap<String, String> dataMap = new HashMap<>();
    dataMap.put("lid", lessonItemId);
    dataMap.put("delta", progressDelta);
    dataMap.put("lang", "en-US");
    map.put("data", dataMap);
    String json = gson.toJson(map);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    return mService.updateUnitProgress("", body)
            .subscribeOn(Schedulers.io());
  }

  /**
   * keywordsObject must be an ArrayList of strings. Any other type fails the cast, and null fails
   * at toArray, before any request is built.
   */
  public Observable<JobInfo> submitVoice(String lessonId, String text, String scenario, Object keywordsObject, String sampleSentence, String audioBase64) {
    ArrayList<String> keywords = (ArrayList<String>) keywordsObject;
    Gson gson = new Gson();
    Map<String, Object> map = new HashMap<>();
    map.put("v", "1.16.408.0");
    map.put("ts", TimeUtils.formatDate());
    HashMap<Object, Object> dataMap = new HashMap<>();
    dataMap.put("lid", lessonId);
    dataMap.put("text", text);
    dataMap.put("lang", "en-US");
    dataMap.put("question", scenario);
    // Converting to String[] makes Gson write a JSON array, for example ["hello","world"].
    dataMap.put("keywords", keywords.toArray(new String[0]));
    dataMap.put("expectedAnswer", sampleSentence);
    // audioBase64 is placed in the body as is; the declared mime type and the sample rate "16000"
    // (sent as a string) describe that audio.
    dataMap.put("speech", audioBase64);
    dataMap.put("speechMimeType", "audio/amr-wb");
    dataMap.put("sampleRate", "16000");
    map.put("data", dataMap);
    String json = gson.toJson(map);
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    // "1" is the value sent for the "native-kid-16k" query.
    return mService.submitVoice("", "1", body)
            .subscribeOn(Schedulers.io());
  }
}
