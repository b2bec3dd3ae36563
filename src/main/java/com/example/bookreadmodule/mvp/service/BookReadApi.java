/*
 * Retrofit description of the book-reading endpoints. Each one is a POST with a JSON body that
 * returns an RxJava Observable of the parsed response. All but the first share one service path
 * and are told apart only by their query parameter names. BookReadService supplies the parameter
 * values and builds the bodies.
 */
package com.example.bookreadmodule.mvp.service;

import com.example.bookreadmodule.entities.BaseResult;
import com.example.bookreadmodule.entities.BookReadUserSpeechResultData;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.JobInfo;
import com.example.bookreadmodule.entities.ListLessonsResult;
import com.example.bookreadmodule.entities.SimpleWordSpeechResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookReadApi {

    /**
     * Callers pass "" for the first query, so Retrofit still emits its name with an empty value:
     * getSpecificClassInfo("", "5", body) requests ?list-pearson-lessons=&depth=5.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ListLessonsResult> getSpecificClassInfo(@Query("list-pearson-lessons") String type,
                                                       @Query("depth") String depth,
                                                       @Body RequestBody requestBody);

    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BookReadWordResult> getSpecificUnitInfo(@Query("get-lesson") String type,
                                                       @Body RequestBody requestBody);

    /**
     * BookReadService passes "" and "1" here, giving ?rate-speech.submit=&native-kid-16k=1 on the
     * shared path.
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<JobInfo> submitVoice(@Query("rate-speech.submit") String type,
                                    @Query("native-kid-16k") String type2,
                                    @Body RequestBody requestBody);

    /**
     * Uses the same path as submitVoice and differs only in the rate-speech.receive query name and
     * the response type.
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BookReadUserSpeechResultData> receiveVoiceResult(@Query("rate-speech.receive") String type,
                                                                @Body RequestBody requestBody);

    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<SimpleWordSpeechResult> getWordSpeechVoice(@Query("tts") String type,
                                                          @Query("from-bing-dict") String type2,
                                                          @Body RequestBody requestBody);

    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BaseResult> updateBookReadUnitProgress(@Query("update-lesson-progress") String type,
                                                      @Body RequestBody requestBody);

}
