/*
 * Wraps one Retrofit client for a chat, OCR, image upload, speech and translation backend, and
 * returns each request as an RxJava Observable of the raw response body. Most methods copy chosen
 * keys from a caller's JSONObject or from their arguments into a HashMap, serialize it with Gson
 * and post it as a UTF-8 JSON body through the shared WritingApi proxy. Each network Observable is
 * subscribed on the IO scheduler, so nothing is sent until something subscribes, and the work
 * stays off the caller's thread. Instances come only from getInstance, which builds the client
 * once.
 */
package com.weldarix.qianfengapp.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.SmartChatHeaderInterceptor;
import com.weldarix.qianfengapp.data.api.WritingApi;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.OcrReadImageData;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SmartChatService {
    private final static String TAG = SmartChatService.class.getSimpleName();

    /**
     * Used for both the connect and the read timeout, so a slow streaming reply may take up to 300
     * seconds, five minutes, before it fails.
     */
    private static final int TIMEOUT_SECONDS = 300;

    private WritingApi mSmartChatService;
    private Retrofit mSmartChatRetrofit;
    /**
     * Private, so the single instance in SingletonHolder is the only one. The header interceptor
     * runs on every request. The Gson converter and RxJava2 adapter let WritingApi methods return
     * Observables. The Retrofit instance must be built before create() produces the proxy that
     * every public method uses.
     */
    private SmartChatService() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder().addInterceptor(new SmartChatHeaderInterceptor()).connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        mSmartChatRetrofit = new Retrofit.Builder().client(httpClientBuilder.build()).addConverterFactory(ServiceApiGsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(ServiceHost.of("https://smartchat.example/api/")).build();
        mSmartChatService = mSmartChatRetrofit.create(WritingApi.class);
    }

    /**
     * The JVM initializes this holder class only on the first getInstance call. Class
     * initialization is thread-safe, so the client is built once and lazily, without explicit
     * locking.
     */
    private static class SingletonHolder {
        private static final SmartChatService INSTANCE = new SmartChatService();
    }

    public static SmartChatService getInstance() {
        return SingletonHolder.INSTANCE;
    }


    //聊天
    public Observable<ResponseBody> getSmartChatWithAIData(JSONObject json){
        // Values are copied as the JSONObject returns them, with no type conversion, and Gson
        // serializes the resulting map into the request body.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Every key read with get is required: a missing key throws, and the returned Observable
        // then fails with that error and no request is sent.
        try {
            map.put("uploadedText",json.get("uploadedText"));
            map.put("sessionId",json.get("sessionId"));
            map.put("agentId",json.get("agentId"));
            map.put("whiteboard",json.get("whiteboard"));
            map.put("sourceType",json.get("sourceType"));
            map.put("sourceUrl",json.get("sourceUrl"));
            map.put("chatModel",json.get("chatModel"));
        } catch (JSONException e) {
            return Observable.error(e);
        }
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        // subscribeOn defers the HTTP call until subscription and runs it on an IO thread.
        // Subscribers should observe on their own scheduler if they touch UI state.
        return mSmartChatService.chatWithAI(requestBody).subscribeOn(Schedulers.io());
    }

    //无需自己编辑image url
    public Observable<ResponseBody> getSmartStreamingChatData(JSONObject json){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("uploadedText",json.get("uploadedText"));
            map.put("sessionId",json.get("sessionId"));
            // opt is used only for solutionId and sourceUrl, so these two may be absent: they
            // become null map values instead of failing the call, unlike the get reads around
            // them.
            map.put("solutionId",json.opt("solutionId"));
            map.put("agentId",json.get("agentId"));
            map.put("whiteboard",json.get("whiteboard"));
            map.put("sourceType",json.get("sourceType"));
            map.put("sourceUrl",json.opt("sourceUrl"));
            map.put("chatModel",json.get("chatModel"));
            // The audio field is added only when the key exists, so text-only requests carry no
            // audioBase64String entry.
            if(json.has("audioBase64String")){
                map.put("audioBase64String",json.get("audioBase64String"));
            }
        } catch (JSONException e) {
            return Observable.error(e);
        }
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        return mSmartChatService.getStreamingChat(requestBody).subscribeOn(Schedulers.io());
    }

    //需要自己编辑image url
    public Observable<ResponseBody> sendImageStreamingChatData(JSONObject json, List<String> imgList){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("uploadedText",json.get("uploadedText"));
            map.put("sessionId",json.get("sessionId"));
            map.put("solutionId",json.opt("solutionId"));
            map.put("agentId",json.get("agentId"));
            map.put("whiteboard",json.get("whiteboard"));
            map.put("sourceType",json.get("sourceType"));
            map.put("sourceUrl",json.opt("sourceUrl"));
            map.put("chatModel",json.get("chatModel"));

            // These fixed fields and imageUrls come after the required reads; a missing input key
            // fails the call before they are added.
            map.put("additionalInformation","");
            map.put("conversationId","");
            // isPlaying is always true, and voiceUrls is always an empty array here, so every
            // image request is sent with these fixed values.
            map.put("isPlaying",true);
            map.put("imageUrls",imgList);
            map.put("voiceUrls",new ArrayList<String>());
        } catch (JSONException e) {
            return Observable.error(e);
        }
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        return mSmartChatService.getStreamingChat(requestBody).subscribeOn(Schedulers.io());
    }

    //上传image,得到ocr结果
    public Observable<ResponseBody> smartWritingScanText(JSONObject json, List<String> imgList){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("urlSources",imgList);
            map.put("base64Source",json.get("base64Source"));
            map.put("type",json.get("type"));
            map.put("folderName",json.get("folderName"));
        } catch (JSONException e) {
            return Observable.error(e);
        }
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        return mSmartChatService.smartWritingOCRUpload(requestBody).subscribeOn(Schedulers.io());
    }

    //上传image
    public Observable<ResponseBody> smartUploadImage(JSONObject json){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("base64Source",json.get("base64Source"));
            map.put("type",json.get("type"));
            map.put("folderName",json.get("folderName"));
        } catch (JSONException e) {
            return Observable.error(e);
        }
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        return mSmartChatService.smartUploadImage(requestBody).subscribeOn(Schedulers.io());
    }

    //上传text,合成语言
    public Observable<ResponseBody> smartTTS(String str){
        // The text goes to the API method as a plain String argument. Unlike the other methods, no
        // Gson map or JSON body is built here.
        return mSmartChatService.smartTextToSpeak(str).subscribeOn(Schedulers.io());
    }

    //英译中
    public Observable<ResponseBody> translateToChinese(String english){
        // Wraps the input as a single-field object, for example "hello" becomes {"text":"hello"}.
        // There is no JSON parsing, so no error path is needed.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("text", english);
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        return mSmartChatService.translateEnZh(requestBody).subscribeOn(Schedulers.io());
    }



    public Observable<ResponseBody> addLog(String conversationId){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // The body carries only this id, for example {"conversationId":"abc"}.
        map.put("conversationId", conversationId);
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);

        return mSmartChatService.addLog(requestBody).subscribeOn(Schedulers.io());

    }

    public Observable<ResponseBody> ocrReadImage(String imageBase64, String type){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Only the base64 image text goes into the body.
        map.put("imageBase64", imageBase64);
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        return mSmartChatService.ocrReadImage(requestBody).subscribeOn(Schedulers.io());

    }


    public Observable<ResponseBody> checkFromOcr(List<OcrReadImageData.DataBean.AnalyzeResultBean.ReadResultsBean> readResults,String type){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Gson serializes the list of OCR read-result beans by reflection into a JSON array under
        // readResults, so field names in those beans decide the request shape.
        map.put("readResults", readResults);
        String json1 = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json1);
        return mSmartChatService.checkFromOcr(requestBody).subscribeOn(Schedulers.io());
    }

}
