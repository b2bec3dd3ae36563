/*
 * Builds every request of the teacher chat screens and returns it as an Observable that subscribes
 * on the io scheduler, leaving observeOn to callers. Each body starts as a map of JSON keys, and
 * jsonBody logs it and serializes it with Gson. It is then sent through one of two Retrofit
 * clients that share an OkHttpClient. tService, with a plain Gson converter, handles chat, unread,
 * message-board and notification calls; mService, with ServiceApiGsonConverterFactory, handles the
 * class and student lists. One instance is created lazily and shared by all callers.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.data.api.ChatApi;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageEntry;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageList;
import com.weldarix.qianfengteacher.entity.chatmodule.TeacherClassChatStudentList;
import com.weldarix.qianfengteacher.entity.newchatmodule.MessageReceiverData;
import com.weldarix.qianfengteacher.entity.newchatmodule.SenderIdData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassEntries;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 教师端聊天服务：班级/学生聊天记录、未读消息、聊天对象、留言板和通知。
 * Class and student lists go through the service API (v/ts/data envelope); the chat calls go to
 * the chat host with plain JSON bodies in the same keys the student side sends.
 */
public class ChatService {

    private final static String TAG = "ChatService";

    /**
     * mRetrofit and mService talk to the service API host, and tRetrofit and tService to the chat
     * host; they differ only in base URL and converter.
     */
    private Retrofit mRetrofit;
    private ChatApi mService;
    private Retrofit tRetrofit;
    private ChatApi tService;

    private ChatService() {
        // One client serves both hosts, so HeaderInterceptor adds its headers to every call, and
        // connect and read each wait up to 300 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api.learning-app.example/"))
                .build();
        tRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://teacher.learning-app.example/"))
                .build();
        // Both services come from the same ChatApi interface, so the host a call reaches depends
        // only on whether mService or tService invokes it.
        mService = mRetrofit.create(ChatApi.class);
        tService = tRetrofit.create(ChatApi.class);
    }

    /**
     * The holder class loads on the first getInstance call, and the JVM runs its initializer once,
     * so concurrent first callers get the same instance.
     */
    private static class SingletonHolder {
        private static final ChatService INSTANCE = new ChatService();
    }

    public static ChatService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Every request body passes through here: the map becomes JSON with a fresh Gson, is logged in
     * full at info level, and is sent as UTF-8 application/json.
     */
    private static RequestBody jsonBody(Map<String, Object> map) {
        String params = new Gson().toJson(map);
        LoggerHelper.i(TAG, "**************传参：" + params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
    }

    /** 服务API的请求体：{"v", "ts", "data"} */
    private static RequestBody serviceApiBody(Map<String, Object> data) {
        // For listStudents("c1") the body becomes {"v": BaseConfig.SERVICE_VERSION, "ts":
        // TimeUtils.formatDate(), "data": {"cid": "c1"}}. HashMap gives no key order, which JSON
        // does not need.
        Map<String, Object> map = new HashMap<>();
        map.put("v", BaseConfig.SERVICE_VERSION);
        map.put("ts", TimeUtils.formatDate());
        map.put("data", data);
        return jsonBody(map);
    }

    /**
     * Common fields of a sent message. Role is fixed to the teacher role, and callers add
     * StudentId or HomeworkId after this returns.
     */
    private static Map<String, Object> message(String chatType, String classId, String spokesmanId,
                                               String spokesmanName, String messageBody) {
        Map<String, Object> map = new HashMap<>();
        map.put("ChatType", chatType);
        map.put("ClassId", classId);
        map.put("MessageBody", messageBody);
        map.put("Role", "老师");
        map.put("SpokesmanId", spokesmanId);
        map.put("SpokesmanName", spokesmanName);
        return map;
    }

    /**
     * Fields shared by the receiver and unread queries, and by the history queries, which add
     * ClassId and a time bound.
     */
    private static Map<String, Object> query(String chatType, String userId, String userRole) {
        Map<String, Object> map = new HashMap<>();
        map.put("ChatType", chatType);
        map.put("UserId", userId);
        map.put("UserRole", userRole);
        return map;
    }

    /** 发送班级聊天消息 */
    public Observable<SendMessageEntry> sendClassMessage_class(String classId, String teacherId, String teacherName, String messageBody) {
        // Uses the class chat type with no StudentId, so this body carries only the common message
        // fields.
        return tService.sendClassMessage(jsonBody(message("班级", classId, teacherId, teacherName, messageBody)))
                .subscribeOn(Schedulers.io());
    }

    /** 老师发送聊天记录到学生 */
    public Observable<SendMessageEntry> sendClassMessage_student(String classId, String studentId, String teacherId, String teacherName, String messageBody) {
        Map<String, Object> map = message("学生", classId, teacherId, teacherName, messageBody);
        map.put("StudentId", studentId);
        return tService.sendClassMessage(jsonBody(map)).subscribeOn(Schedulers.io());
    }

    /** 作业通知发到班级 */
    public Observable<SendMessageEntry> sendClassMessage_homework(String classId, String className, String messageBody, String homeworkId) {
        // The sender id is the logged-in user from LoginManager, and the sender name is the class
        // name, not a teacher name.
        Map<String, Object> map = message("作业", classId, LoginManager.getUserId(), className, messageBody);
        map.put("HomeworkId", homeworkId);
        return tService.sendClassMessage(jsonBody(map)).subscribeOn(Schedulers.io());
    }

    /** 教师对学生发送消息 */
    public Observable<SendMessageEntry> sendTeacherToStudentMessage(String classId, String studentId, String spokesmanId, String spokesmanName, String messageBody) {
        Map<String, Object> map = message("学生", classId, spokesmanId, spokesmanName, messageBody);
        map.put("StudentId", studentId);
        // Same body as sendClassMessage_student, but sent through the sendTeacherToStudentMessage
        // endpoint.
        return tService.sendTeacherToStudentMessage(jsonBody(map)).subscribeOn(Schedulers.io());
    }

    /**
     * Adds the time bound to a map built fresh by studentChat or classChat. timeKey picks
     * BeforeTime for older pages or AfterTime for newer ones.
     */
    private Observable<SendMessageList> getClassMessage(Map<String, Object> map, String timeKey, String time) {
        map.put(timeKey, time);
        return tService.getClassMessage(jsonBody(map)).subscribeOn(Schedulers.io());
    }

    private static Map<String, Object> studentChat(String userId, String classId, String studentId) {
        Map<String, Object> map = query("学生", userId, "老师");
        map.put("ClassId", classId);
        map.put("StudentId", studentId);
        return map;
    }

    /** 与某个学生的聊天记录，早于 beforeTime */
    public Observable<SendMessageList> getClassMessage_student_old(String userId, String classId, String studentId, String beforeTime) {
        return getClassMessage(studentChat(userId, classId, studentId), "BeforeTime", beforeTime);
    }

    /** 与某个学生的聊天记录，晚于 afterTime */
    public Observable<SendMessageList> getClassMessage_student_new(String userId, String classId, String studentId, String afterTime) {
        return getClassMessage(studentChat(userId, classId, studentId), "AfterTime", afterTime);
    }

    private static Map<String, Object> classChat(String userId, String classId) {
        // The class history queries the combined class-and-homework chat type rather than the
        // class type used when sending.
        Map<String, Object> map = query("班级&作业", userId, "老师");
        map.put("ClassId", classId);
        return map;
    }

    /** 班级内的聊天记录，早于 beforeTime */
    public Observable<SendMessageList> getClassMessage_class_old(String userId, String classId, String beforeTime) {
        return getClassMessage(classChat(userId, classId), "BeforeTime", beforeTime);
    }

    /** 班级内的聊天记录，晚于 afterTime */
    public Observable<SendMessageList> getClassMessage_class_new(String userId, String classId, String afterTime) {
        return getClassMessage(classChat(userId, classId), "AfterTime", afterTime);
    }

    /** 老师与学生的消息，早于 beforeTime */
    public Observable<SendMessageList> getTeacherMessageClassOld(String userId, String studentId, String beforeTime, String classId) {
        // Same request as getClassMessage_student_old, but here studentId comes before classId in
        // the arguments.
        return getClassMessage(studentChat(userId, classId, studentId), "BeforeTime", beforeTime);
    }

    /** 老师与学生的消息，晚于 afterTime */
    public Observable<SendMessageList> getTeacherMessageClassNew(String userId, String studentId, String afterTime, String classId) {
        // Same request as getClassMessage_student_new, with classId passed last.
        return getClassMessage(studentChat(userId, classId, studentId), "AfterTime", afterTime);
    }

    /** 获取聊天对象列表 */
    public Observable<MessageReceiverData> getChatReceiver(String userId, String userRole, String chatType) {
        // Here userRole and chatType come from the caller, unlike the sends, which fix the role.
        return tService.getChatReceiver(jsonBody(query(chatType, userId, userRole))).subscribeOn(Schedulers.io());
    }

    /** 删除聊天对象 */
    public Observable<BaseResult> delChatReceiver(String userId, String receiverId) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("ReceiverId", receiverId);
        // The body holds only the two ids, with no role or chat type.
        return tService.delChatReceiver("", jsonBody(map)).subscribeOn(Schedulers.io());
    }

    /** 当前用户的未读消息总数 */
    public Observable<SenderIdData> getUnRead(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", userId);
        map.put("UserRole", "老师");
        // The role is fixed to teacher here, unlike getUnReadClassMessage, where the caller passes
        // it.
        return tService.getUnReadMessage(jsonBody(map)).subscribeOn(Schedulers.io());
    }

    /** 未读消息：chatType 为 "作业"、"班级" 或 "学生" */
    public Observable<SenderIdData> getUnReadClassMessage(String userId, String userRole, String chatType) {
        return tService.getUnRead("", jsonBody(query(chatType, userId, userRole))).subscribeOn(Schedulers.io());
    }

    /** 未读消息--学生最新 */
    public Observable<SenderIdData> getUnReadStudentMessage(String userId, String userRole, String chatType) {
        // Sends exactly the same request as getUnReadClassMessage.
        return getUnReadClassMessage(userId, userRole, chatType);
    }

    /** 列举教师负责的班级 */
    public Observable<TeacherClassEntries> listTeacherClasses() {
        // Even with no parameters, the call still sends the envelope, with an empty data object.
        return mService.listTeacherClasses("", serviceApiBody(new HashMap<>())).subscribeOn(Schedulers.io());
    }

    /** 列举班级内的学生 */
    public Observable<TeacherClassChatStudentList> listStudents(String cid) {
        Map<String, Object> data = new HashMap<>();
        data.put("cid", cid);
        return mService.listStudents("", serviceApiBody(data)).subscribeOn(Schedulers.io());
    }

    /** 根据用户获取留言板 */
    public Observable<ResponseBody> getClassMessageBoard(String userId, String userRole) {
        Map<String, Object> map = new HashMap<>();
        // Message-board and notification bodies use lower-camel keys, unlike the capitalised keys
        // of the chat calls.
        map.put("userId", userId);
        map.put("userRole", userRole);
        return tService.getClassMessageBoard(jsonBody(map)).subscribeOn(Schedulers.io());
    }

    /** 新增班级留言板 */
    public Observable<ResponseBody> sendMessageBoard(String userId, String classId, String userName, String className, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("classId", classId);
        map.put("userName", userName);
        map.put("className", className);
        map.put("content", content);
        return tService.sendMessageBoard(jsonBody(map)).subscribeOn(Schedulers.io());
    }

    /** App 通知 */
    public Observable<ResponseBody> appMessageNotificationSend(String url, String text, String receiverId) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        map.put("text", text);
        map.put("receiverId", receiverId);
        // Returns the raw ResponseBody, like the message-board calls, so callers parse the reply
        // themselves.
        return tService.appNotificationSend(jsonBody(map)).subscribeOn(Schedulers.io());
    }
}
