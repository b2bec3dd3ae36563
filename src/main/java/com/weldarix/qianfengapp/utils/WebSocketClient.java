/*
 * Streams audio and text over one OkHttp WebSocket and turns replies into EventBus events. connect
 * opens the socket and records pageMark. Each incoming text frame passes through
 * handleRecognitionResult to updateUIWithResult, which moves to the UI thread and picks the event
 * from pageMark. The send methods and close act on the socket from the latest connect, and do
 * nothing before connect has run. Speech text is sent whole or, when it looks like numbered
 * English content, split into pieces that go out as separate JSON frames.
 */
package com.weldarix.qianfengapp.utils;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.constants.config.FlagData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketClient {
    private WebSocket webSocket;
    private int pageMark; // 当前页面标识，决定识别结果发往哪个事件
    private static final Pattern ENGLISH_WORD_PATTERN = Pattern.compile("[a-zA-Z]+");
    /**
     * Digits followed by a literal dot, matching "12." in a numbered item and also "3." inside
     * "3.5".
     */
    private static final Pattern NUMBER_DOT_PATTERN = Pattern.compile("\\d+\\.");

    /**
     * Each call builds a new OkHttpClient and replaces webSocket without closing the earlier
     * socket; the URL string passes through ServiceHost.of first.
     */
    public void connect(String url, int pageMark) {
        this.pageMark = pageMark; // 初始化 pageMark
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(ServiceHost.of(url)).build();
        // OkHttp runs these callbacks on its own background thread. Failures are only printed, and
        // webSocket stays set to the failed socket.
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handleRecognitionResult(text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends data[0..length) as one binary frame; length must lie between 0 and data.length,
     * otherwise ByteString.of throws.
     */
    public void sendAudioData(byte[] data, int length) {
        if (webSocket != null) {
            webSocket.send(ByteString.of(data, 0, length));
        }
    }

    private void handleRecognitionResult(String result) {
        // 处理识别结果
        System.out.println("Recognition Result: " + result);
        // 更新UI
        updateUIWithResult(result);
    }

    private void updateUIWithResult(final String result) {
        BaseFrameworkApplication.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            // Text-to-speech pages skip JSON parsing: a reply is forwarded whole, and only when it
            // contains "final.mp3"; every other reply on that page is dropped.
            if (pageMark==FlagData.TEXT_TO_VOICE){
                if (!TextUtils.isEmpty(result)&&result.contains("final.mp3")){
                    EventBus.getDefault().post(new TextToVoiceEvent(result));
                }
            }else {
            // The constructor throws JSONException on non-JSON text, and getString throws it when
            // "type" or "text" is missing; both end in the catch below, so such replies produce no
            // event.
            try {
                // 解析JSON字符串
                JSONObject jsonObject = new JSONObject(result);

                // 获取type字段
                String type = jsonObject.getString("type");

                // 判断type是否为Recognized
                if (!TextUtils.isEmpty(type)&&type.equals("Recognized")) {
                    // 获取text字段内容
                    String text = jsonObject.getString("text");
                    // Only these three page marks get an event; for any other pageMark a
                    // recognized text is discarded. Example: {"type":"Recognized","text":"hi"}
                    // with SMART_WRITING_VOICE posts AudioWritingEvent("hi").
                    if (pageMark==FlagData.SMART_MESSAGE_VOICE){
                        EventBus.getDefault().post(new AudioMessageEvent(text));
                    }else if(pageMark==FlagData.SMART_WRITING_VOICE){
                        EventBus.getDefault().post(new AudioWritingEvent(text));
                    }else if(pageMark==FlagData.SIMPLE_MODEL_VOICE){
                        EventBus.getDefault().post(new AudioSimpleModelEvent(text));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            }
            }
        });
    }

    public void close() {
        if (webSocket != null) {
            webSocket.close(1000, "Closing connection");
        }
    }

    public void sendStopFlag() {
        if (webSocket != null) {
            JsonObject payload = new JsonObject();
            payload.addProperty("end", true);
            webSocket.send(payload.toString());
        }
    }

    /**
     * Voice settings are fixed here: lang is always en-GB and no name field is sent. Example: "Hi"
     * goes out as one frame {"text":"Hi","lang":"en-GB"}.
     */
    public void sendText(String text) {
        if (webSocket != null) {
            LoggerHelper.i("TTS","......commonoldText......"+text);

            // Only text with both an English word and a digit-dot, e.g. "Step 1. Read", is
            // HTML-stripped and split; "Chapter 2" lacks the dot and is sent whole.
            if (containsEnglishAndNumberDot(text)){
                String spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
                LoggerHelper.i("TTS","......commonSpannedText......"+spanned);
                List<String> result = ArticleSplitter.splitArticle(spanned);
                if (!result.isEmpty()){
                    for (int i = 0; i < result.size(); i++) {
                        String str= result.get(i);
                        LoggerHelper.i("TTS","......commonSplitText......"+i+"序号"+str);
                        JsonObject payload = new JsonObject();
                        payload.addProperty("text", str);
                        payload.addProperty("lang", "en-GB");

                        webSocket.send(payload.toString());
                    }
                }else {
                    // 未能拆分时整段文本直接发送
                    JsonObject payload = new JsonObject();
                    // This uses the original text, not the HTML-stripped form, when splitting
                    // returns no pieces.
                    payload.addProperty("text", text);
                    payload.addProperty("lang", "en-GB");

                    webSocket.send(payload.toString());
                }
            }else {
                LoggerHelper.i("TTS","......commonSendText......"+text);
                JsonObject payload = new JsonObject();
                payload.addProperty("text", text);
                payload.addProperty("lang", "en-GB");

                webSocket.send(payload.toString());
            }

        }
    }

    /**
     * Same flow as sendText(String), but every frame also carries name and uses lang en-US; the
     * split and fallback rules are identical.
     */
    public void sendText(String text,String name) {
        if (webSocket != null) {
                LoggerHelper.i("TTS","......speakingoldText......"+text);

                if (containsEnglishAndNumberDot(text)){
                    String spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
                    LoggerHelper.i("TTS","......speakingSpannedText......"+spanned);
                    List<String> result = ArticleSplitter.splitArticle(spanned);
                    if (!result.isEmpty()){
                        for (int i = 0; i < result.size(); i++) {
                            String str= result.get(i);
                            LoggerHelper.i("TTS","......speakingSplitText......"+i+"序号"+str);
                            JsonObject payload = new JsonObject();
                            payload.addProperty("text", str);
                            payload.addProperty("name", name);
                            payload.addProperty("lang", "en-US");

                            webSocket.send(payload.toString());
                        }
                    }else {
                        // 未能拆分时整段文本直接发送
                        JsonObject payload = new JsonObject();
                        payload.addProperty("text", text);
                        payload.addProperty("name", name);
                        payload.addProperty("lang", "en-US");

                        webSocket.send(payload.toString());
                    }
                }else {
                    LoggerHelper.i("TTS","......speakingSendText......"+text);
                    JsonObject payload = new JsonObject();
                    payload.addProperty("text", text);
                    payload.addProperty("name", name);
                    payload.addProperty("lang", "en-US");

                    webSocket.send(payload.toString());
                }

        }
    }

    /**
     * Returns false for null or whitespace-only text. Otherwise both patterns must match
     * somewhere, independently of each other, so "abc 7." and "7. abc" return true while "abc 7"
     * returns false.
     */
    public static boolean containsEnglishAndNumberDot(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        Matcher englishMatcher = ENGLISH_WORD_PATTERN.matcher(text);
        Matcher numberDotMatcher = NUMBER_DOT_PATTERN.matcher(text);
        return englishMatcher.find() && numberDotMatcher.find();
    }
}
