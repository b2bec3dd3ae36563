/*
 * Retrofit interface for the lesson service. Every call is a POST to the same path carrying a JSON
 * body and returns an RxJava Observable of the parsed result.
 */
package com.example.lexicalplanetmodule.mvp.service;

import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ListScenarioLessonsResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LexicalPlanetApi {

    //获取书籍列表
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ListScenarioLessonsResult> getBookList(@Query("list-scenario-lessons") String get_book_list, @Query("depth") int depth, @Body RequestBody requestBody);

    //获取书本的章节信息
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ListScenarioLessonsResult> getspecificBookInfo(@Query("list-scenario-lessons") String list_scenario_lessons, @Query("depth") int depth, @Body RequestBody requestBody);

    //获取章节的单词信息
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<GetScenarioLessonResult> getspecificUnitInfo(@Query("get-scenario-lesson") String get_scenario_lesson, @Body RequestBody requestBody);

    //识别单词
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioRateChoiceResult> recognizeWord(@Query("rate-choice-quiz") String rate_choice_quiz, @Body RequestBody requestBody);

}
