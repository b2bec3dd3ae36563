/*
 * Retrofit endpoints for teacher-student messaging, class and student lists, class notice boards
 * and push notifications. Message and notice-board calls post a caller-built RequestBody to named
 * paths, while the class and student lists use the shared services path selected by a query key.
 * Notice-board and notification calls return the raw ResponseBody, leaving parsing to the caller,
 * who must read and close it; the rest are converted into typed results.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageEntry;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageList;
import com.weldarix.qianfengteacher.entity.chatmodule.TeacherClassChatStudentList;
import com.weldarix.qianfengteacher.entity.newchatmodule.MessageReceiverData;
import com.weldarix.qianfengteacher.entity.newchatmodule.SenderIdData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassEntries;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two methods post to GetUnRead and two to SendClassMessage; within each pair the difference is
 * only an extra query parameter or the body the caller builds, since sendClassMessage and
 * sendTeacherToStudentMessage have identical signatures.
 */
public interface ChatApi {

    //获取未读消息总条数
    @POST("GetUnRead")
    Observable<SenderIdData> getUnReadMessage(@Body RequestBody requestBody);

    /**
     * 老师获取班级接口
     * @param getTeacherClasses
     * @param requestBody
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherClassEntries> listTeacherClasses(@Query("list-teacher-classes")String getTeacherClasses, @Body RequestBody requestBody);


    /**
     * 老师班级聊天列表服务接口
     * @param listStudents
     * @param requestBody
     * @return
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherClassChatStudentList> listStudents(@Query("list-students")String listStudents,@Body RequestBody requestBody);


    //获取未读消息
    @POST("GetUnRead")
    Observable<SenderIdData> getUnRead(@Query("get-un-read")String getUnRead,@Body RequestBody requestBody);



/**====================================================================老师聊天========================================================================================**/





    /**
     * 获取老师与学生聊天界面聊天数据
     * @param requestBody
     * @return
     */
    @POST("GetClassMessage")
    Observable<SendMessageList>getClassMessage(@Body RequestBody requestBody);


    /**
     * ---------------------------接口----------------------------
     * 发送聊天消息
     * url:/SendClassMessage
     *
     *    发送老师聊天消息给班级学生
     * ---------------------------接口end-------------------------
     * @param requestBody
     * @return
     */
    @POST("SendClassMessage")
    Observable<SendMessageEntry> sendClassMessage(@Body RequestBody requestBody);

    /**
     * Returns the chat receivers as MessageReceiverData, posting the caller's body unchanged.
     */
    @POST("GetChatReceiver")
    Observable<MessageReceiverData> getChatReceiver(@Body RequestBody requestBody);

    /**
     * Unlike the other named paths here, DelChatReceiver also carries a del-chat-receiver query
     * parameter holding the delChat string, alongside the body.
     */
    @POST("DelChatReceiver")
    Observable<BaseResult> delChatReceiver(@Query("del-chat-receiver")String delChat, @Body RequestBody requestBody);


    /**
     * ---------------------------接口----------------------------
     * 群发消息
     * url:/SendClassMessage
     *
     *    发送老师群消息给班级学生
     * ---------------------------接口end-------------------------
     * @param requestBody
     * @return
     */
    @POST("SendClassMessage")
    Observable<SendMessageEntry> sendTeacherToStudentMessage(@Body RequestBody requestBody);

    /**
     * ---------------------------接口----------------------------
     * 查看公告
     * url:/messageboard/GetMessageBoard
     * ---------------------------接口end-------------------------
     * @param requestBody
     * @return
     */
    @POST("messageboard/GetMessageBoard")
    Observable<ResponseBody>getClassMessageBoard(@Body RequestBody requestBody);



    /**
     * ---------------------------接口----------------------------
     * 是否公告已读
     * url:/messageboard/IsMessageBoardRead
     * ---------------------------接口end-------------------------
     * @param requestBody
     * @return
     */
    @POST("messageboard/IsMessageBoardRead")
    Observable<ResponseBody>isMessageBoardRead(@Body RequestBody requestBody);



    /**
     * Posts to SendMessageBoard; like every messageboard call in this interface it hands back the
     * unparsed ResponseBody.
     */
    @POST("messageboard/SendMessageBoard")
    Observable<ResponseBody>sendMessageBoard(@Body RequestBody requestBody);



    /**
     * ---------------------------接口----------------------------
     * 全部用户已读公告
     * url:/messageboard/SetMessageBoardIsReaded
     * ---------------------------接口end-------------------------
     * @param requestBody
     * @return
     */
    @POST("messageboard/SetMessageBoardIsReaded")
    Observable<ResponseBody>SetMessageBoardIsRead(@Body RequestBody requestBody);


    /**
     * ---------------------------接口----------------------------
     * 发推送消息用
     * url:/api/notification/send
     * ---------------------------接口end-------------------------
     * @param requestBody
     * @return
     */
    @POST("api/notification/send")
    Observable<ResponseBody>appNotificationSend(@Body RequestBody requestBody);

}
