/*
 * Retrofit calls for media resources and ads, search suggestions, favorites, the favorites toggle
 * and most-played lists, plus one scenario-lesson listing. The media calls use fixed api/media
 * paths: the GETs take no arguments and the POSTs take a caller-built body. Every call except
 * getModelInfo returns the raw body.
 */
package com.weldarix.qianfengapp.data.api;

import DradaTix.Service.Client.ListScenarioLessonsResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyCourseApi {

    /**
     * Takes no arguments, so the request carries nothing beyond what the client adds to every
     * call.
     */
    @GET("api/media/get-media-resources")
    Observable<ResponseBody> getMediaResources();

    @GET("api/media/get-ads")
    Observable<ResponseBody> getAds();

    @POST("api/media/get-resource-list")
    Observable<ResponseBody> getResourceList(@Body RequestBody postData);

    @POST("api/media/get-resources-by-topic-id")
    Observable<ResponseBody> getResourceByTopic(@Body RequestBody postData);

    @POST("api/media/get-resource-detail-by-id")
    Observable<ResponseBody> getResourceDetailById(@Body RequestBody postData);

    @POST("api/media/get-resource-detail-by-name")
    Observable<ResponseBody> getResourceByName(@Body RequestBody postData);

    @POST("api/media/search-suggestions")
    Observable<ResponseBody> searchSuggestionsData(@Body RequestBody postData);

    @POST("api/media/favorites")
    Observable<ResponseBody> getUserFavoritesMedia(@Body RequestBody postData);

    @POST("api/media/favorites/toggle")
    Observable<ResponseBody> changeUserFavoritesToggle(@Body RequestBody postData);

    @POST("api/media/most-played")
    Observable<ResponseBody> getUserMostPlayed(@Body RequestBody postData);

    /**
     * Uses the same service path, list-scenario-lessons key and int depth as
     * LexicalPlanetApi.getBookList, and decodes into the same ListScenarioLessonsResult type.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ListScenarioLessonsResult> getModelInfo(@Query("list-scenario-lessons") String listScenarioLessons, @Query("depth") int depth, @Body RequestBody postData);



}
