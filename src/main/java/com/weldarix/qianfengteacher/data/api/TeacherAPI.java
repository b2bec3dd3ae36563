/*
 * Declares three Retrofit POST calls that return RxJava Observables and send their input object as
 * the request body. Each path's query string names the operation; the two quiz summary calls share
 * one service and result type and differ only in that name, scenario or speaking.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.data.Client.GetHomeworkQuizSummaryInput;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryInput;
import com.weldarix.qianfengteacher.data.Client.GetQuizSummaryResult;
import com.weldarix.qianfengteacher.entity.homework.StudentHomeworkCommitStatusResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TeacherAPI {
    @POST("000D2808-5FB2-411F-9BF6-FDC6949DCFBC?get-teacher-single-quiz-summary-scenario")
    Observable<GetQuizSummaryResult> GetSingleQuizSummaryScenario(@Body GetQuizSummaryInput input);

    @POST("000D2808-5FB2-411F-9BF6-FDC6949DCFBC?get-teacher-single-quiz-summary-speaking")
    Observable<GetQuizSummaryResult> GetSingleQuizSummarySpeaking(@Body GetQuizSummaryInput input);

    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?get-single-homework-quiz-data")
    Observable<StudentHomeworkCommitStatusResponse> GetHomeworkQuizSummaryInput(@Body GetHomeworkQuizSummaryInput input);

}
