/*
 * Retrofit calls for the hearing-training module: listing scenario lessons, loading a lesson unit,
 * rating choice quizzes, fetching a definition and saving unit progress. Most calls put the action
 * in a query key that the method chooses. getDefinition instead fixes its action in the path. Each
 * response decodes into a typed result.
 */
package com.weldarix.qianfengapp.data.api;

import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HearingTrainApi {
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<BaseResult> updateUnitProgress(@Query("update-scenario-lesson-progress") String url, @Body RequestBody postData);

    /**
     * The action is written into the relative URL itself, so callers pass only the body; Retrofit
     * keeps a query string that is part of the path.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934?get-definition")
    Observable<BaseResult> getDefinition(@Body RequestBody requestBody);

    /**
     * Posts to a different service path from the other methods in this interface.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(@Query("list-pearson-scenario-lessons") String request, @Body RequestBody requestBody);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(@Query("get-scenario-lesson") String request, @Body RequestBody requestBody);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioRateChoiceResult> newRateChoiceQuizDateForInteractive(@Query("rate-choice-quiz-date") String request, @Body RequestBody requestBody);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioRateChoiceResult> updateSentenceChoice(@Query("rate-choice-quiz") String request, @Body RequestBody requestBody);

}
