/*
 * Declares a single GET that fetches update_json.json under master/ and maps it into UpdateEntity.
 */
package com.weldarix.qianfengapp.data.api;

import com.weldarix.qianfengapp.entity.base.UpdateEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface UpdateApi {
    
    @GET("master/update_json.json")
    Observable<UpdateEntity> getUpdateInfo();
    
}
