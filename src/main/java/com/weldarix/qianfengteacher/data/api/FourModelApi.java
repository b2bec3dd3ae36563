package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadData;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyTeacherSummaryData;
import com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule.BookReadData;
import com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain.HearingTrainData;
import com.weldarix.qianfengteacher.entity.fourmodule.wordstudy.ListScenarioLessonsData;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only doGetModelLid goes to the 8A369EFE service; every other call goes to 000D2808, and moving
 * one to the other path sends its action to the wrong service. Each query key names the operation,
 * and a null action drops it. depth is an int, so it is always sent as decimal text, for example
 * depth=2. Callers build the body from the current user, and its media type comes from that
 * RequestBody. A non-2xx reply reaches subscribers as an error, not as a value.
 */
public interface FourModelApi {
    /**
     * 获取单课信息之lid
     *
     * @param action   --指令
     * @param depth    --深度
     * @param userInfo --当前用户对象序列化
     * @return Observable<ListScenarioLessonsData>
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ListScenarioLessonsData> doGetModelLid(@Query("list-scenario-lessons") String action, @Query("depth") int depth,
                                                      @Body RequestBody userInfo);


    /**
     * 背单词之资料库接口
     *
     * @param action   --接口
     * @param userInfo --userinfo
     * @return Observable<WordStudyData>
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<WordStudyData> doWordStudy(@Query("get-teacher-summary-data") String action,
                                          @Body RequestBody userInfo);

    /**
     * 听说训练之资料库接口
     *
     * @param action   --接口
     * @param userInfo --userinfo
     * @return Observable<HearingTrainData>
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<HearingTrainData> doHearingTrain(@Query("get-teacher-scenario-answer-summary") String action,
                                                @Body RequestBody userInfo);

    /**
     * 课本跟读之资料库接口
     *
     * @param action   --接口
     * @param userInfo --userinfo
     * @return Observable<BookReadData>
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BookReadData> doBookRead(@Query("get-teacher-sentence-summary") String action,
                                        @Body RequestBody userInfo);

    /**
     * 课内正确率资料库接口
     *
     * @param action   --接口
     * @param depth    --深度
     * @param userInfo --userinfo
     * @return Observable<AccuracyBookReadData>
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<AccuracyBookReadData> doGetTeacherSummary(@Query("get-teacher-summary") String action,
                                                         @Query("depth") int depth,
                                                         @Body RequestBody userInfo);

    /**
     * 情景正确率资料库接口
     *
     * @param action   --接口
     * @param depth    --深度
     * @param userInfo --userinfo
     * @return Observable<AccuracyTeacherSummaryData>
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<AccuracyTeacherSummaryData> doGetTeacherScenarioSummary(@Query("get-teacher-scenario-summary") String action,
                                                                       @Query("depth") int depth,
                                                                       @Body RequestBody userInfo);
}
