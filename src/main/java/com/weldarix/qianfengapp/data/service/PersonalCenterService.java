/*
 * Wraps the personal-center HTTP endpoints as RxJava Observables behind one lazily created shared
 * instance. The constructor builds two Retrofit clients over the same OkHttpClient. mService
 * points at the app host, and its converter parses typed results such as BaseResult and
 * CourseResult. tService points at the feedback host; it has no converter factory, so it can only
 * carry a RequestBody in and a ResponseBody out. Most methods build a HashMap envelope with a
 * fixed version string "v", usually a "ts" timestamp and a nested "data" map, serialize it with
 * Gson into a UTF-8 JSON RequestBody, and pass it to the matching PersonalCenterApi call. Every
 * returned Observable is subscribed on the IO scheduler, so nothing is sent until a caller
 * subscribes, and results arrive on an IO thread unless the caller switches threads with
 * observeOn.
 */
package com.weldarix.qianfengapp.data.service;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.PersonalCenterApi;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.ClassResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.CourseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.StudentResult;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 个人中心模块对应的 service
 */
public class PersonalCenterService {

    /**
     * Log tag for the LoggerHelper calls below, some of which write ids and whole request bodies.
     */
    private static final String TAG = "PersonalCenterService";

    /**
     * Client for the app host; ServiceApiGsonConverterFactory turns response JSON into the result
     * types declared by the api methods.
     */
    private Retrofit mRetrofit;
    /**
     * Every method here except sendFeedBack goes through this proxy.
     */
    private PersonalCenterApi mService;

    /**
     * Client for the feedback host with no converter factory, so Retrofit accepts only its
     * built-in body types here; any PersonalCenterApi method routed through tService must take a
     * RequestBody and return a ResponseBody, as sendFeedBack does.
     */
    private Retrofit tRetrofit;
    private PersonalCenterApi tService;

    /**
     * Runs once, from SingletonHolder. Both Retrofit clients share this OkHttpClient, so the
     * header interceptor and the 300-second connect and read timeouts apply to every request this
     * class makes.
     */
    private PersonalCenterService() {

        // 加入头文件拦截器
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                .build();

        mRetrofit = new Retrofit.Builder().client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://app-api.example/"))
                .build();
        mService = mRetrofit.create(PersonalCenterApi.class);

        tRetrofit = new Retrofit.Builder().client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://feedback-api.example/"))
                .build();
        tService = tRetrofit.create(PersonalCenterApi.class);
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialization runs the constructor only once, even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final PersonalCenterService INSTANCE = new PersonalCenterService();
    }

    public static PersonalCenterService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 修改用户名
     * @param userName 新用户名
     * @return ResponseBody
     */
    public Observable<ResponseBody> changeUserName(String userName){
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        // The same version literal is repeated in every envelope builder of this class, so
        // changing it means editing each copy.
        param.put("v", "1.16.408.0");
        Map<String, String> data = new HashMap<String, String>();
        data.put("name", userName);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // The Observable is cold: the request is made only on subscription, and then on an IO
        // thread.
        return mService.changeUserName(body).subscribeOn(Schedulers.io());
    }

    /**
     * 上传用户头像
     * @param userHeadImageData 头像数据
     * @return ResponseBody
     */
    public Observable<ResponseBody> uploadAvatar(String userHeadImageData){
        // The image arrives already encoded as a string and goes unchanged under data.picture, so
        // the whole image travels inside the JSON body; no encoding or size check happens here.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<String, String>();
        data.put("picture", userHeadImageData);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.uploadAvatar("", body).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the same id as both "pk" and "rk": for id "abc", data is {"pk":"abc","rk":"abc"}. The
     * id is also logged before the body is built.
     */
    public Observable<BaseResult> addMember(String id){
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<String, String>();
        LoggerHelper.i(TAG,"id = " + id);
        data.put("pk", id);
        data.put("rk", id);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.addMember("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 添加新的学习记录
     */
    public Observable<BaseResult> addStudentCourseHistory(String id){
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<String, String>();
        // Here "pk" is the fixed value "weldarix" and only "rk" carries the id.
        data.put("pk", "weldarix");
        data.put("rk", id);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.addStudentCourseHistory("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取学生班级信息
     */
    public Observable<UserHeadImageWithClassResponse> getStudentClassInfoData(){
        // The body holds only "v" and "ts", with no "data", which is why a Map<String,String>
        // suffices; getStudentCurrentCourseData builds the identical body and differs only in the
        // endpoint it calls.
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.getListStudentClassInfo("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取当前课程信息
     */
    public Observable<UserHeadImageWithClassResponse> getStudentCurrentCourseData(){
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.getListStudentCurrentCourse("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 添加”课程“
     * @param tid 课程Id
     * @return ResponseBody
     */
    public Observable<ResponseBody> addClassById(String tid){
        // Logs twice: a marker on entry, and the full serialized body once it is built, so the tid
        // shows up in the log.
        LoggerHelper.i(TAG,"************** addClassById");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("tid", tid);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        LoggerHelper.i(TAG,"**************传参："+strEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.addClassById("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取课程信息
     */
    public Observable<CourseResult> getCourse(String id){
        // Same pk = rk = id body as addMember and getStudent; only the endpoint and the parsed
        // result type (CourseResult) differ.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<String, String>();
        data.put("pk", id);
        data.put("rk", id);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.getCourse("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取学生详细信息
     */
    public Observable<PersonResult> getStudent(String id){
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<String, String>();
        data.put("pk", id);
        data.put("rk", id);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.getStudent("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取指定班级签到汇总信息
     */
    public Observable<StudentResult> getStudentSignInSummary(String classId){
        // The class id sits one level deeper than in the other requests: classId "c1" becomes
        // data.klass.cid, i.e. {"data":{"klass":{"cid":"c1"}},...}.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        Map<String, String> klass = new HashMap<>();
        klass.put("cid", classId);
        data.put("klass", klass);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.getStudentSignInSummary("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 退出学生班级
     */
    public Observable<BaseResult> quitStudentClass(String classId){
        // The class id serves as both pk and rk, matching the shape of the id-keyed requests
        // above.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, String> data = new HashMap<String, String>();
        data.put("pk", classId);
        data.put("rk", classId);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.quitStudentClass("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 给学生设置信息
     */
    public Observable<PersonResult> setStudent(String name){
        // Only the name is sent, nested as data.student.name; the reply is parsed as PersonResult,
        // the same type getStudent returns.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> student = new HashMap<>();
        student.put("name", name);
        data.put("student", student);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.setStudent("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取学生班级列表
     */
    public Observable<ClassResult> listStudentClasses() {
        // Envelope without "data", like the class and course info getters, but the reply is parsed
        // as ClassResult.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", TimeUtils.formatDate());

        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.listStudentClasses("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 发送意见反馈
     * @param ContactMethod 联系方式
     * @param Content 意见内容
     * @return ResponseBody
     */
    public Observable<ResponseBody> sendFeedBack(String ContactMethod,String Content, String Type,String UserId,String UserName){
        // Builds flat JSON with the five arguments as top-level keys and no v/ts envelope. It is
        // sent through tService to the feedback host, and the serialized body, including contact
        // method and content, is logged before sending.
        LoggerHelper.i(TAG,"************** sendFeedBack");
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        param.put("ContactMethod", ContactMethod);
        param.put("Content", Content);
        param.put("Type", Type);
        param.put("UserId", UserId);
        param.put("UserName", UserName);
        String strEntity = gson.toJson(param);
        LoggerHelper.i(TAG,"**************传参："+strEntity);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return tService.sendFeedBack(body).subscribeOn(Schedulers.io());
    }

    /**
     * 注销申请
     * @return ResponseBody
     */
    public Observable<ResponseBody> accountCancelApplyService() {
        // Builds no body; the only input is the fixed "Thirdparty" argument handed to the api
        // method.
        return mService.userAccountCancelApply("Thirdparty").subscribeOn(Schedulers.io());
    }

    /**
     * 获取ticket
     * @return ResponseBody
     */
    public Observable<ResponseBody> getUserAccountTicket() {
        // Takes no arguments, so the request is defined entirely by the PersonalCenterApi
        // declaration.
        return mService.userAccountTicket().subscribeOn(Schedulers.io());
    }

    /**
     * 注册极光推送id
     * @return ResponseBody
     */
    public Observable<ResponseBody> sendJPushRegisterID(String platform,String registrationId) {
        // Flat body {"platform":...,"registrationId":...} with no version envelope, sent to the
        // app host through mService.
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<String, String>();
        param.put("platform", platform);
        param.put("registrationId", registrationId);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.jpushIdRegister(body).subscribeOn(Schedulers.io());
    }

    //设置学生额外信息
    public Observable<BaseResult> setStudentExtraInfo(String app, String mailid, String extra){
        // The TimeUtils written out here in full is the same class as the import; app, mailid and
        // extra go into data unchanged.
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("v", "1.16.408.0");
        param.put("ts", com.microsoft.baseframework.utils.other_related.TimeUtils.formatDate());
        Map<String, Object> data = new HashMap<>();
        data.put("app", app);
        data.put("mailid", mailid);
        data.put("extra", extra);
        param.put("data", data);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.doSetExtraInfo("", body).subscribeOn(Schedulers.io());
    }

    //获取vip会员卡信息
    public Observable<ResponseBody> getVipMemberNoticeInfo(int cardTypeId) {
        // cardTypeId goes straight to the api method as an argument; no JSON body is built.
        return mService.getVipMemberNoticeInfo(cardTypeId).subscribeOn(Schedulers.io());
    }

    //获取凭证
    public Observable<ResponseBody> getMyVoucherData(String userId) {
        // userId is passed directly to the api method; no envelope or body is built.
        return mService.getVoucherData(userId).subscribeOn(Schedulers.io());
    }


    //使用凭证
    public Observable<ResponseBody> useVoucher(String userId, String couponId){
        // Flat body holding userId and couponId at the top level, with no "v" or "ts".
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("couponId", couponId);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.useVoucher(body).subscribeOn(Schedulers.io());
    }

    /**
     * Flat body holding only cardType; the raw ResponseBody is returned for the caller to parse.
     */
    public Observable<ResponseBody> vipWechatPay(String cardType){
        Gson gson = new Gson();
        Map<String, String> param = new HashMap<>();
        param.put("cardType", cardType);
        String strEntity = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return mService.vipWXPay(body).subscribeOn(Schedulers.io());
    }
}
