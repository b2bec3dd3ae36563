/*
 * Fetches update information from a fixed JSON file by GET, mapped onto UpdateEntity and delivered
 * as an RxJava Observable.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.entity.base.UpdateEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * @Description:版本更新
 * @Package: com.weldarix.qianfengteacher.data.api
 */
public interface UpdateApi {
    @GET("master/update_json.json")
    Observable<UpdateEntity> getUpdateInfo();
}
