/*
 * Wraps a writing and AI-chat backend behind one singleton. It holds two Retrofit proxies of the
 * same WritingApi interface: mService points at the essay service base URL and mSmartChatService
 * points at the assistant base URL. Which host a call reaches depends only on which field the
 * method uses. Each method copies selected keys from its arguments into a HashMap, serializes it
 * with Gson into a UTF-8 JSON body, and returns an Observable scheduled on the IO scheduler. When
 * a JSONObject argument lacks a key read with get/getString/getInt, the JSONException is caught
 * and printed. The request is then still sent with only the keys put before that point.
 */
package com.weldarix.qianfengapp.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.WritingHeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.WritingApi;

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

public class WritingService {
    /**
     * Applies to both Retrofit instances, because they are built from the same OkHttp builder.
     */
    private static final int TIMEOUT_SECONDS = 300;
    private static final String TAG = "WritingService";
    private WritingApi mService;
    /**
     * Together with mSmartChatService, this serves the assistant host. mRetrofit and mService
     * serve the essay host.
     */
    private Retrofit mSmartChatRetrofit;
    private WritingApi mSmartChatService;
    private Retrofit mRetrofit;

    private WritingService() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new WritingHeaderInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://essay.cloud.example/services/"))
                .build();

        // client.build() is called a second time, so this Retrofit gets its own OkHttpClient. That
        // client has the same interceptor and timeouts but a different base URL.
        mSmartChatRetrofit = new Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://assistant.school.example/api/"))
                .build();

        mService = mRetrofit.create(WritingApi.class);
        // Both proxies expose every WritingApi method, so a method wired to the wrong field still
        // compiles but hits the other host.
        mSmartChatService = mSmartChatRetrofit.create(WritingApi.class);
    }

    /**
     * The JVM creates INSTANCE once, on the first getInstance call, so both Retrofit clients are
     * built lazily and only once.
     */
    private static class SingletonHolder {
        private static final WritingService INSTANCE = new WritingService();
    }

    public static WritingService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<ResponseBody> getWritingReportData() {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        // The fixed version string and the TimeUtils timestamp are the common envelope for the
        // three catalogue requests below.
        String v = "1.16.408.0";
        String ts = TimeUtils.formatDate();

        param.put("v", v);
        param.put("ts", ts);
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getWritingReportData(body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getUnitWritingDirectoryData(String textbookId) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        String v = "1.16.408.0";
        String ts = TimeUtils.formatDate();
        // Passed on as given. A null textbookId is left out of the JSON, because Gson skips null
        // map values by default.
        String textbookIdValue = textbookId;
        param.put("v", v);
        param.put("ts", ts);
        param.put("textbookId", textbookIdValue);
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getUnitWritingDirectoryData(body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getTextBooksData() {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        String v = "1.16.408.0";
        String ts = TimeUtils.formatDate();
        // A fixed edition label. Callers cannot choose the textbook version.
        String version = "部编版";
        param.put("v", v);
        param.put("ts", ts);
        param.put("version", version);
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getTextBooksData(body).subscribeOn(Schedulers.io());
    }

    /**
     * The content, draftId, grade, textbookUnitId, title and type keys are required. The keys are
     * read in order, so a missing key stops the copying there and the keys after it are not sent.
     */
    public Observable<ResponseBody> saveWritingDraft(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("content", data.getString("content"));
            param.put("draftId", data.getString("draftId"));
            param.put("grade", data.getInt("grade"));
            // images and audios go through HearingTrainService.toGsonValue before Gson sees them.
            // The two mark methods below put the raw org.json values instead.
            param.put("images", HearingTrainService.toGsonValue(data.get("images")));
            param.put("textbookUnitId", data.getString("textbookUnitId"));
            param.put("title", data.getString("title"));
            param.put("type", data.getString("type"));
            param.put("audios", HearingTrainService.toGsonValue(data.get("audios")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.saveWritingDraft(body).subscribeOn(Schedulers.io());
    }

    /**
     * Needs essayId and reviewer in addition to the draft fields. The chat model is fixed by the
     * client rather than taken from data.
     */
    public Observable<ResponseBody> writingMarkArticleEnglish(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("content", data.getString("content"));
            param.put("draftId", data.getString("draftId"));
            param.put("essayId", data.getString("essayId"));
            param.put("grade", data.getInt("grade"));
            // The raw org.json value is placed in the map as is, so Gson serializes that object
            // itself.
            param.put("images", data.get("images"));
            param.put("textbookUnitId", data.getString("textbookUnitId"));
            param.put("title", data.getString("title"));
            param.put("type", data.getString("type"));
            param.put("reviewer", data.getString("reviewer"));
            param.put("audios", data.get("audios"));
            param.put("chatModel", "doubao");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.markArticleEnglish(body).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the same body as writingMarkArticleEnglish and differs only in the endpoint it calls.
     */
    public Observable<ResponseBody> writingMarkArticleChinese(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("content", data.getString("content"));
            param.put("draftId", data.getString("draftId"));
            param.put("essayId", data.getString("essayId"));
            param.put("grade", data.getInt("grade"));
            param.put("images", data.get("images"));
            param.put("textbookUnitId", data.getString("textbookUnitId"));
            param.put("title", data.getString("title"));
            param.put("type", data.getString("type"));
            param.put("reviewer", data.getString("reviewer"));
            param.put("audios", data.get("audios"));
            param.put("chatModel", "doubao");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.markArticleChinese(body).subscribeOn(Schedulers.io());
    }

    /**
     * getInt means comment must be numeric, or convertible to a number, in data. Otherwise the
     * JSONException skips comment and type.
     */
    public Observable<ResponseBody> getRewriteArticleEnglish(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("content", data.getString("content"));
            param.put("essayId", data.getString("essayId"));
            param.put("comment", data.getInt("comment"));
            param.put("type", data.getString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getRewriteArticleEnglish(body).subscribeOn(Schedulers.io());
    }

    /**
     * Same body as getRewriteArticleEnglish, sent to the Chinese rewrite endpoint.
     */
    public Observable<ResponseBody> getRewriteArticleChinese(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("content", data.getString("content"));
            param.put("essayId", data.getString("essayId"));
            param.put("comment", data.getInt("comment"));
            param.put("type", data.getString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getRewriteArticleChinese(body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends contentType, imgData and scenario as strings to the upload endpoint on the essay host.
     */
    public Observable<ResponseBody> uploadWritingData(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("contentType", data.getString("contentType"));
            param.put("imgData", data.getString("imgData"));

            param.put("scenario", data.getString("scenario"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.uploadData(body).subscribeOn(Schedulers.io());
    }

    /**
     * sourceType is always "url", so urlSource must hold a reachable address rather than inline
     * data.
     */
    public Observable<ResponseBody> scanWritingText(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("sourceType", "url");
            param.put("type", data.getString("type"));
            param.put("urlSource", data.getString("urlSource"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.scanText(body).subscribeOn(Schedulers.io());
    }

    /**
     * Only essayId is sent. getChineseWritingById builds the same body for a different endpoint.
     */
    public Observable<ResponseBody> getEnglishWritingById(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("essayId", data.getString("essayId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getEnglishEssayEnById(body).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody> getChineseWritingById(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("essayId", data.getString("essayId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getChineseEssayById(body).subscribeOn(Schedulers.io());
    }

    /**
     * Always asks for every record by sending the fixed type "ALL". There is no filter parameter.
     */
    public Observable<ResponseBody> getAllWritingRecordsData() {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();

        String type = "ALL";
        param.put("type", type);
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getEssaysByType(body).subscribeOn(Schedulers.io());
    }

    /**
     * The essays value from data goes through HearingTrainService.toGsonValue before
     * serialization. If the key is missing, an empty JSON object is posted.
     */
    public Observable<ResponseBody> deleteWritingById(JSONObject data) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("essays", HearingTrainService.toGsonValue(data.get("essays")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.deleteEssayById(body).subscribeOn(Schedulers.io());
    }

    /**
     * Takes plain strings instead of a JSONObject and posts them to chatWithAI on the essay host,
     * not the assistant host.
     */
    public Observable<ResponseBody> getChatWithAITestData(String uploadedTextValue, String sessionIdValue, String chatModelValue) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();

        String uploadedText = uploadedTextValue;
        param.put("uploadedText", uploadedText);

        String sessionId = sessionIdValue;
        param.put("sessionId", sessionId);

        String chatModel = chatModelValue;
        param.put("chatModel", chatModel);

        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.chatWithAI(body).subscribeOn(Schedulers.io());
    }

    /**
     * get() keeps each value's org.json type, so numbers and booleans reach Gson unchanged rather
     * than as strings. All seven keys are required.
     */
    public Observable<ResponseBody> getSmartChatWithAIData(JSONObject dataObj) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();

        try {
            param.put("uploadedText", dataObj.get("uploadedText"));
            param.put("sessionId", dataObj.get("sessionId"));
            param.put("agentId", dataObj.get("agentId"));
            param.put("whiteboard", dataObj.get("whiteboard"));
            param.put("sourceType", dataObj.get("sourceType"));
            param.put("sourceUrl", dataObj.get("sourceUrl"));

            param.put("chatModel", dataObj.get("chatModel"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Sent to the assistant host. getChatWithAITestData calls the same API method on the essay
        // host.
        return mSmartChatService.chatWithAI(body).subscribeOn(Schedulers.io());
    }

    /**
     * request.toString() turns the failed request into a JSON string. The server therefore
     * receives it as one text field, not as nested JSON.
     */
    public Observable<ResponseBody> setWritingServicesError(JSONObject request, String response, String url) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("client", "android");
        param.put("request", request.toString());
        param.put("response", response);
        param.put("url", url);
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mService.setServicesError(body).subscribeOn(Schedulers.io());
    }

    /**
     * Same body as getSmartChatWithAIData, but sent to the streaming endpoint on the essay host.
     */
    public Observable<ResponseBody> getStreamingChatData(JSONObject dataObj) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();

        try {
            param.put("uploadedText", dataObj.get("uploadedText"));
            param.put("sessionId", dataObj.get("sessionId"));

            param.put("agentId", dataObj.get("agentId"));
            param.put("whiteboard", dataObj.get("whiteboard"));
            param.put("sourceType", dataObj.get("sourceType"));
            param.put("sourceUrl", dataObj.get("sourceUrl"));
            param.put("chatModel", dataObj.get("chatModel"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getStreamingChat(body).subscribeOn(Schedulers.io());
    }

    /**
     * The streaming variant for the assistant host.
     */
    public Observable<ResponseBody> getSmartStreamingChatData(JSONObject dataObj) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();

        try {
            param.put("uploadedText", dataObj.get("uploadedText"));
            param.put("sessionId", dataObj.get("sessionId"));
            // opt() returns null instead of throwing when solutionId or sourceUrl is missing, so
            // the keys after it are still copied.
            param.put("solutionId", dataObj.opt("solutionId"));
            param.put("agentId", dataObj.get("agentId"));
            param.put("whiteboard", dataObj.get("whiteboard"));
            param.put("sourceType", dataObj.get("sourceType"));
            param.put("sourceUrl", dataObj.opt("sourceUrl"));
            param.put("chatModel", dataObj.get("chatModel"));
            // The audio payload is added only when present, so text-only requests leave it out.
            if (dataObj.has("audioBase64String")) {
                param.put("audioBase64String", dataObj.get("audioBase64String"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mSmartChatService.getStreamingChat(body).subscribeOn(Schedulers.io());
    }

    /**
     * Every key read with get() is required here, including solutionId and sourceUrl, unlike
     * getSmartStreamingChatData.
     */
    public Observable<ResponseBody> sendImageStreamingChatData(JSONObject dataObj, List<String> imageList) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();

        try {
            param.put("uploadedText", dataObj.get("uploadedText"));
            param.put("sessionId", dataObj.get("sessionId"));
            param.put("solutionId", dataObj.get("solutionId"));
            param.put("agentId", dataObj.get("agentId"));
            param.put("whiteboard", dataObj.get("whiteboard"));
            param.put("sourceType", dataObj.get("sourceType"));
            param.put("sourceUrl", dataObj.get("sourceUrl"));
            param.put("chatModel", dataObj.get("chatModel"));
            // Fixed defaults the client always sends with an image message.
            param.put("additionalInformation", "");
            param.put("conversationId", "");
            param.put("isPlaying", true);
            // imageList is serialized as a JSON array of strings. An empty list gives [], and null
            // omits the key.
            param.put("imageUrls", imageList);
            param.put("voiceUrls", new ArrayList<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mSmartChatService.getStreamingChat(body).subscribeOn(Schedulers.io());
    }

    /**
     * Reads three keys from dataObj and takes the image URLs from the list argument. Sent to the
     * OCR upload endpoint on the assistant host.
     */
    public Observable<ResponseBody> smartWritingScanText(JSONObject dataObj, List<String> urlSourcesList) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            // Put before the try body can throw, so urlSources is sent even when a dataObj key is
            // missing.
            param.put("urlSources", urlSourcesList);
            param.put("base64Source", dataObj.get("base64Source"));
            param.put("type", dataObj.get("type"));
            param.put("folderName", dataObj.get("folderName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mSmartChatService.smartWritingOCRUpload(body).subscribeOn(Schedulers.io());
    }

    /**
     * Same as smartWritingScanText without urlSources. It posts to the image upload endpoint on
     * the assistant host.
     */
    public Observable<ResponseBody> smartUploadImage(JSONObject dataObj) {
        Gson gson = new Gson();

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("base64Source", dataObj.get("base64Source"));
            param.put("type", dataObj.get("type"));
            param.put("folderName", dataObj.get("folderName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mSmartChatService.smartUploadImage(body).subscribeOn(Schedulers.io());
    }

    /**
     * The text is passed straight to the API method with no JSON envelope.
     */
    public Observable<ResponseBody> smartTTS(String text) {
        return mSmartChatService.smartTextToSpeak(text).subscribeOn(Schedulers.io());
    }

    /**
     * Wraps the text in a single "text" field for the translation endpoint on the assistant host.
     */
    public Observable<ResponseBody> translateToChinese(String text) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("text", text);
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mSmartChatService.translateEnZh(body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends only the conversation id to the logging endpoint on the assistant host.
     */
    public Observable<ResponseBody> addLog(String conversationId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("conversationId", conversationId);
        String json = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mSmartChatService.addLog(body).subscribeOn(Schedulers.io());
    }
}
