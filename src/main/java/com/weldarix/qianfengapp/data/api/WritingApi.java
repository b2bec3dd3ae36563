/*
 * Declares the Retrofit calls for the writing and tutoring service: OCR and text scanning, essay
 * lists and reports, rewriting and marking in Chinese and English, translation, image upload,
 * logging, AI chat and text-to-speech. Every method returns a raw ResponseBody, so each caller
 * parses the reply itself and must close the body. All but smartTextToSpeak post a body. That GET
 * has its text URL-encoded into the query by Retrofit, and getStreamingChat is marked @Streaming
 * so its body is read as it arrives instead of being buffered whole.
 */
package com.weldarix.qianfengapp.data.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface WritingApi {

    @POST("scan-text")
    Observable<ResponseBody> scanText(@Body RequestBody RequestBodyDate);

    /**
     * scan-text and ocr/scan-text are separate relative paths, so the ocr/ prefix reaches a
     * different endpoint under the same base URL.
     */
    @POST("ocr/scan-text")
    Observable<ResponseBody> smartWritingOCRUpload(@Body RequestBody RequestBodyDate);

    @POST("log/add-log")
    Observable<ResponseBody> addLog(@Body RequestBody RequestBodyDate);

    @POST("set-error")
    Observable<ResponseBody> setServicesError(@Body RequestBody RequestBodyDate);

    @POST("save-draft")
    Observable<ResponseBody> saveWritingDraft(@Body RequestBody RequestBodyDate);

    @POST("ocr/ocr-and-check")
    Observable<ResponseBody> ocrReadImage(@Body RequestBody RequestBodyDate);

    @POST("upload-data")
    Observable<ResponseBody> uploadData(@Body RequestBody RequestBodyDate);

    @POST("get-essays-by-type")
    Observable<ResponseBody> getEssaysByType(@Body RequestBody RequestBodyDate);

    @POST("get-textbooks")
    Observable<ResponseBody> getTextBooksData(@Body RequestBody RequestBodyDate);

    @POST("get-units-by-textbookid")
    Observable<ResponseBody> getUnitWritingDirectoryData(@Body RequestBody RequestBodyDate);

    @POST("get-report")
    Observable<ResponseBody> getWritingReportData(@Body RequestBody RequestBodyDate);

    @POST("get-essay-by-id")
    Observable<ResponseBody> getChineseEssayById(@Body RequestBody RequestBodyDate);

    @POST("get-essay-en-by-id")
    Observable<ResponseBody> getEnglishEssayEnById(@Body RequestBody RequestBodyDate);

    @POST("translate/en-zh")
    Observable<ResponseBody> translateEnZh(@Body RequestBody RequestBodyDate);

    @POST("delete-essay-by-id")
    Observable<ResponseBody> deleteEssayById(@Body RequestBody RequestBodyDate);

    @POST("math/check-from-ocr")
    Observable<ResponseBody> checkFromOcr(@Body RequestBody RequestBodyDate);

    @POST("get-rewrite")
    Observable<ResponseBody> getRewriteArticleChinese(@Body RequestBody RequestBodyDate);

    @POST("get-rewrite-en")
    Observable<ResponseBody> getRewriteArticleEnglish(@Body RequestBody RequestBodyDate);

    @POST("mark-article")
    Observable<ResponseBody> markArticleChinese(@Body RequestBody RequestBodyDate);

    @POST("mark-article-en")
    Observable<ResponseBody> markArticleEnglish(@Body RequestBody RequestBodyDate);

    /**
     * The image is sent as one RequestBody whose media type the caller sets when building it, and
     * the reply is returned unparsed.
     */
    @POST("upload/upload-image")
    Observable<ResponseBody> smartUploadImage(@Body RequestBody RequestBodyDate);

    /**
     * smartTutor - Chat
     *
     * @param RequestBodyData
     * @return
     */
    @POST("chat/chat")
    Observable<ResponseBody> chatWithAI(@Body RequestBody RequestBodyData);

    /**
     * smartLearning - getTextToSpeaker
     *
     * @param speakText
     * @return
     */
    @GET("tts/speak")
    Observable<ResponseBody> smartTextToSpeak(@Query("text") String speakText);

    /**
     * smartTutor - getStreamingChat
     *
     * @param RequestBodyData
     * @return
     */
    @POST("chat/streamingChat")
    @Streaming
    Observable<ResponseBody> getStreamingChat(@Body RequestBody RequestBodyData);

}
