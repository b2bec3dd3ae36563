/*
 * Retrofit endpoints for scenario lessons. Lesson listing posts to one services path, while unit
 * details, progress updates and choice-quiz rating post to a second. Each call sends a
 * caller-built RequestBody, names its operation by the query key and returns a typed Observable.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.data.Client.WritingRaterResult;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengteacher.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HearingTrainApi {

    /**
     * This is the only call here on the first services path; the other three all use the second
     * one.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(@Query("list-pearson-scenario-lessons") String action,@Body RequestBody body);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(@Query("get-scenario-lesson") String action, @Body RequestBody body);


    /**
     * 更新进度
     * @param action
     * @param body
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<BaseResult> updateUnitProgress(@Query("update-scenario-lesson-progress") String action, @Body RequestBody body);



    /**
     * 跟读句子的时候,点击句子获得句子选择的数据
     * @param action
     * @param body
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<WritingRaterResult> updateSentenceChoice(@Query("rate-choice-quiz") String action, @Body RequestBody body);
}
