/*
 * Wraps teacher, class, student and textbook requests as RxJava Observables over two
 * TeacherInfoApi interfaces that share one OkHttpClient but use different hosts and converters.
 * Most public methods build a JSON envelope and send it as the request body with an empty first
 * argument. The envelope holds the service version "v", a timestamp "ts" and, when the method
 * takes arguments, a nested "data" map. Two methods differ: getStudentBookVip sends a bare classId
 * map through the second interface, and getUserUniqueID calls an interface method that takes no
 * arguments. The single instance is created lazily through a holder class, so both Retrofit stacks
 * are built once and reused by every caller.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.TeacherInfoApi;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.loginmodule.BaseStudentData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassCourseData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentListData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignListData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherCreateClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Describe: 教师信息、班级相关的服务类。
 */

public class TeacherInfoService {

    private Retrofit mRetrofit;
    /**
     * Interface used by every method except getStudentBookVip; its responses are parsed by the
     * plain Gson converter into the entity classes or ResponseBody declared in TeacherInfoApi.
     */
    private TeacherInfoApi mService;
    private String TAG = "TeacherInfoService";

    // 服务器API接口集合
    private Retrofit mServiceApiRetrofit;
    /**
     * Second interface of the same type, bound to a different host and to the service-API Gson
     * converter; getStudentBookVip is its only caller here.
     */
    private TeacherInfoApi mServiceApiService;


    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this nested class, and JVM
     * class initialisation runs that constructor once even under concurrent first calls.
     */
    private static class SingletonHolder{
        private static final TeacherInfoService INSTANCE = new TeacherInfoService();
    }

    public static TeacherInfoService getInstance() {
        return SingletonHolder.INSTANCE;
    }
    /**
     * 初始化相应的网络框架所需的配置信息
     */
    private TeacherInfoService() {
        // The builders below share this one client, so requests to both hosts get the
        // HeaderInterceptor and the same 300-second (5 * 60) connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(5 * 60, TimeUnit.SECONDS)
                .readTimeout(5 * 60, TimeUnit.SECONDS)
                .build();

        // The default GsonConverterFactory maps JSON from this host directly onto the entity types
        // in TeacherInfoApi, unlike the service-API converter used for the second host.
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://prodappv2.learning-app.example/"))
                .build();
        mService = mRetrofit.create(TeacherInfoApi.class);

        // 服务器API相关
        mServiceApiRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://teacherprod.learning-app.example/"))
                .build();
        mServiceApiService = mServiceApiRetrofit.create(TeacherInfoApi.class);

    }

    /**
     * 获取老师信息.
     */
    public Observable<TeacherInfoData> doGetTeacher() {
        // The body, including ts, is built when this method runs, not at subscription; Retrofit's
        // Observables are cold, so nothing is sent until subscribe, and each new subscription
        // sends the same stored body again.
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        String str = gson.toJson(para);
        // HashMap keeps no fixed key order, so the order of "v" and "ts" in the JSON text can vary
        // between builds of the map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        // subscribeOn(Schedulers.io()) moves the network call off the caller's thread; results
        // also arrive on an IO thread unless the caller adds observeOn.
        return mService.getTeacher("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 获取学生信息
     */
    public Observable<BaseStudentData> doGetStudent() {
        // Same version-and-timestamp envelope as doGetTeacher with no data part; only the endpoint
        // and the result type differ.
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.getStudent("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 获取老师班级列表信息
     */
    public Observable<TeacherClassData> doListTeacherClasses() {
        // Again no data part: the server identifies the teacher from the request itself, here only
        // through what HeaderInterceptor adds.
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.listTeacherClasses("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     *
     * @param className 班级名称
     * @param classId 班级ID
     */
    public Observable<TeacherCreateClassData> doSetClass(String className, String classId) {
        // Example: className "Class 1" and classId "c42" give
        // {"v":SERVICE_VERSION,"ts":…,"data":{"cid":"c42","name":"Class 1"}}.
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            data.put("cid",classId);
            data.put("name",className);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.setClass("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 获取班级所选课本信息
     * @param classId
     * @return
     */
    public Observable<ResponseBody> getClassChooseBookInfo(String classId) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            // The class id goes into both pk and rk; doGetCourse, doRemoveClass and doListStudents
            // send exactly this data shape.
            data.put("pk",classId);
            data.put("rk",classId);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.getClassChooseBookInfo("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * The id argument fills both pk and rk, and a nested entry names the textbook provider and
     * book id, e.g. id "c42", provider "p", bookid "b7" give
     * "data":{"pk":"c42","rk":"c42","entry":{"provider":"p","id":"b7"}}.
     */
    public Observable<BaseResult> doSetCourse(String id,String provider,String bookid) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            data.put("pk",id);
            data.put("rk",id);
            HashMap<String,Object> entry = new HashMap<>();
            {
                entry.put("provider",provider);
                entry.put("id",bookid);
            }
            data.put("entry",entry);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.setCourse("", requestBody).subscribeOn(Schedulers.io());
    }

    // 获取课程信息
    public Observable<TeacherClassCourseData> doGetCourse(String id) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            data.put("pk",id);
            data.put("rk",id);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.getCourse("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 移除某个班级
     * @param cid
     * @return
     */
    public Observable<BaseResult> doRemoveClass(String cid) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            data.put("pk",cid);
            data.put("rk",cid);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.removeClass("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 从班级中移除某个学生
     * @param cid
     * @param sid
     * @param sname
     * @return
     */
    public Observable<BaseResult> doRemoveStudent(String cid, String sid, String sname) {
        // sid is written twice, at data level and inside entry.
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            data.put("pk",cid);
            data.put("rk",cid);
            data.put("sid",sid);
            HashMap<String,Object> entry = new HashMap<>();
            {
                entry.put("sid",sid);
                entry.put("name",sname);
                // entry.t comes from a second formatDate call, made after the one for ts, so the
                // two timestamps are not guaranteed equal.
                entry.put("t",TimeUtils.formatDate());
            }
            data.put("entry",entry);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.removeStudent("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 根据班级ID获取班级签到情况
     * @param cid
     * @return
     */
    public Observable<TeacherClassStudentSignListData> doGetTeacherSignInSummary(String cid) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>() ;
        {
            // Unlike the pk/rk requests, the class id sits one level deeper here, at
            // data.klass.cid.
            HashMap<String,Object> klass = new HashMap<>();
            {
                klass.put("cid",cid);
            }
            data.put("klass",klass);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.getTeacherSignInSummary("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 获取某个班级的学生列表
     * @param cid 班级ID
     * @return
     */
    public Observable<TeacherClassStudentListData> doListStudents(String cid) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            data.put("pk",cid);
            data.put("rk",cid);
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.listStudents("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * 根据课本ID获取课本名称
     * @param bookID
     * @return
     */
    public Observable<ResponseBody> getTextBookName(String bookID) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("v",BaseConfig.SERVICE_VERSION);
        para.put("ts", TimeUtils.formatDate());
        HashMap<String,Object> data = new HashMap<>();
        {
            data.put("bookId",bookID);
            // The provider is fixed here, whereas doSetCourse takes it from its caller.
            data.put("provider","weldarix");
        }
        para.put("data",data);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.getTextBooksName("", requestBody).subscribeOn(Schedulers.io());
    }

    /**
     * Goes through the second interface and its converter, and sends only {"classId": …} with no
     * v, ts or data wrapper.
     */
    public Observable<ResponseBody> getStudentBookVip(String classId) {
        Gson gson = new Gson();
        HashMap<String,Object> para = new HashMap<>();
        para.put("classId",classId);
        String str = gson.toJson(para);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mServiceApiService.getStudentUserBookVipList(requestBody).subscribeOn(Schedulers.io());
    }
    /**
     * 获取教师的唯一ID 不需要参数
     */
    public Observable<ResponseBody> getUserUniqueID() {
        // 提交Json格式的字符串
        Gson gson = new Gson();
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("v", BaseConfig.SERVICE_VERSION);
        parames.put("ts", com.microsoft.baseframework.utils.other_related.TimeUtils.formatDate());
        // 转换成字符串
        String str = gson.toJson(parames);
        // 创建请求体.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);
        return mService.getUniqueID().subscribeOn(Schedulers.io());
    }
}
