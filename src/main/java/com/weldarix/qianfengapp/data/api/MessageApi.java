/*
 * Retrofit calls for messaging: unread messages, class messages, chat receivers, sending class
 * messages, the personal message board and system mail. Every call posts a caller-built body and
 * returns the raw response for the caller to parse. All except getSystemMessage use a fixed
 * relative path.
 */
package com.weldarix.qianfengapp.data.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {
    /**
     * 获取未读消息
     */
    @POST("GetUnRead")
    Observable<ResponseBody> getUnRead(@Body RequestBody postData);

    /**
     * 获取班级留言
     */
    @POST("GetClassMessage")
    Observable<ResponseBody> getClassMessage(@Body RequestBody postData);

    /**
     * 发起聊天
     */
    @POST("GetChatReceiver")
    Observable<ResponseBody> getChatReceiver(@Body RequestBody postData);

    /**
     * 发送留言
     */
    @POST("SendClassMessage")
    Observable<ResponseBody> sendClassMessage(@Body RequestBody postData);


    /**
     * 获取个人留言
     */
    @POST("messageboard/GetMessageBoard")
    Observable<ResponseBody> getMessageBoard(@Body RequestBody postData);

    /**
     * 是否有个人留言
     */
    @POST("messageboard/IsMessageBoardRead")
    Observable<ResponseBody> isMessageBoardRead(@Body RequestBody postData);

    /**
     * 设置已读个人留言
     */
    @POST("messageboard/SetMessageBoardisRead")
    Observable<ResponseBody> setMessageBoardIsRead(@Body RequestBody postData);

    /**
     * Unlike the other calls here, this one targets a service path and names its action with the
     * get-mail-list query key.
     */
    @POST("services/9047EB7E-F57E-4B15-98D6-D74EE312E35F")
    Observable<ResponseBody> getSystemMessage(@Query("get-mail-list") String getMailList, @Body RequestBody postData);
}
