package com.example.listeningpracticemodule.mvp.service;

import com.example.listeningpracticemodule.entities.BaseResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioLessonsResult;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.WritingRaterResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations for the listening endpoints. Each method POSTs a prebuilt JSON body to a
 * service path and converts the reply into its result type. Three methods share one path and
 * differ only in the query key, so that key selects the operation on the server.
 */
public interface LiteningApi {
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PearsonScenarioLessonsResult> getSpecificClassInfo(@Query(value = "list-pearson-scenario-lessons") String param,
                                                                @Body RequestBody body);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioLessonUnitInfo> getSpecificUnitInfo(@Query(value = "get-scenario-lesson") String param,
                                                             @Body RequestBody body);


    /**
     * Same path as getSpecificUnitInfo; only the query name differs, and it marks this as a
     * quiz-rating call.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<WritingRaterResult> updateSentenceChoice(@Query(value = "rate-choice-quiz") String param,
                                                     @Body RequestBody body);

    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<BaseResult> updateUnitProgress(@Query(value = "update-scenario-lesson-progress") String param,
                                      @Body RequestBody body);
}
