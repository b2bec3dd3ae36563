/*
 * Builds JSON request bodies for personal-center calls (class membership, course outline, student
 * details, sign-in summary, class list, VIP settings, class QR code) and sends them through one of
 * two Retrofit proxies that share one OkHttp client. Each method returns an RxJava Observable
 * subscribed on the IO scheduler, so nothing goes out until a caller subscribes. Most methods wrap
 * their arguments in an envelope of "v" (service version), "ts" (formatted time) and a nested
 * "data" map, then post it through mService. setVipInfo and getStudentBookVip go through tService
 * on the second host instead, and setVipInfo sends a flat map with no envelope.
 */
package com.weldarix.qianfengteacher.data.service;

import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.data.api.PersonalCenterApi;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.CourseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentResult;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.internet_related.OkHttpClientHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class PersonalCenterService {

    private static final String TAG = "PersonalCenterService";
    /**
     * Proxy bound to the api-v2 host, used by every method except setVipInfo and
     * getStudentBookVip.
     */
    private PersonalCenterApi mService;
    private Retrofit mRetrofit;
    /**
     * Proxy bound to the teacher host, used only by setVipInfo and getStudentBookVip.
     */
    private PersonalCenterApi tService;
    private Retrofit getmRetrofit;
    /**
     * Both Retrofit instances get the same client, converter and call adapter and differ only in
     * base URL, so the one PersonalCenterApi interface can be called against either host.
     */
    private PersonalCenterService() {
        OkHttpClient client = OkHttpClientHelper.getClient();
        mRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())//解析方法,把json串转换成po类
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://api-v2.app.example/"))
                .build();
        mService = mRetrofit.create(PersonalCenterApi.class);
        getmRetrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())//解析方法,把json串转换成po类
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://teacher.app.example/"))
                .build();
        tService = getmRetrofit.create(PersonalCenterApi.class);
    }



    public static PersonalCenterService getInstance() {
        return PersonalCenterService.SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the private
     * constructor runs at most once and both proxies are built lazily.
     */
    private static class SingletonHolder {
        private static final PersonalCenterService INSTANCE = new PersonalCenterService();
    }


    /*
     *添加成员
     */
    public Observable<BaseResult> addMember(String memberId) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        LoggerHelper.i(TAG, "id = " + memberId);
        // The one id fills both pk and rk. For memberId "abc" the body is
        // {"v":…,"ts":…,"data":{"pk":"abc","rk":"abc"}}.
        dataMap.put("pk", memberId);
        dataMap.put("rk", memberId);
        jsonMap.put("data", dataMap);
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // subscribeOn moves the HTTP call onto an IO thread, and results are also delivered there
        // unless the caller adds observeOn.
        return mService.addMember("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 得到课程大纲的id
*/
    public Observable<CourseResult> getCourse(String gradeId) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("pk", gradeId);
        dataMap.put("rk", gradeId);
        jsonMap.put("data", dataMap);

        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.getCourse("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 得到学生详情
*/
    public Observable<PersonResult> getStudent(String classIndex) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("pk", classIndex);
        dataMap.put("rk", classIndex);
        jsonMap.put("data", dataMap);

        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.getStudent("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 得到班级学生签到汇总
*/
    public Observable<StudentResult> getStudentSignInSummary(String index) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        // Unlike the pk/rk methods, the class id is nested two levels down as data.klass.cid.
        Map<String, Object> klassMap = new HashMap<>();
        klassMap.put("cid", index);
        dataMap.put("klass", klassMap);
        jsonMap.put("data", dataMap);
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.getStudentSignInSummary("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 退班
*/
    public Observable<BaseResult> quitStudentClass(String classIndex) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("pk", classIndex);
        dataMap.put("rk", classIndex);

        jsonMap.put("data", dataMap);

        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.quitStudentClass("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 设置学生姓名
*/
    public Observable<PersonResult> setStudent(String name) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        // The new name is nested as data.student.name, and the response is parsed as the same
        // PersonResult type that getStudent returns.
        Map<String, Object> studentMap = new HashMap<>();
        studentMap.put("name", name);
        dataMap.put("student", studentMap);
        jsonMap.put("data", dataMap);

        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        return mService.setStudent("", mybody).subscribeOn(Schedulers.io());
    }

    /*
* 获取班级列表
*/
    public Observable<ClassResult> listStudentClasses() {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        // No data map is added, so the body carries only v and ts.
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        return mService.listStudentClasses("", mybody).subscribeOn(Schedulers.io());
    }

    /*
    * 设置vip
    */
    public Observable<ResponseBody> setVipInfo(String uuid, String vip, int days) {
        LoggerHelper.i(TAG, "************** setVipInfo");

        Gson gson = new Gson();

        // The VIP window starts now and ends days whole 24-hour spans later.
        Date startDate = new Date();

        //获取days天后的日期
        long daySpan = 24 * 60 * 60 * 1000;//一天的毫秒数
        // daySpan is a long, so days is widened before multiplying and the product cannot overflow
        // int. For days = 30 it adds 30 × 86,400,000 = 2,592,000,000 ms to the start time.
        long newDate = startDate.getTime() + (days * daySpan);
        //新的日期
        Date endDate = new Date(newDate);

        LoggerHelper.e(TAG, com.microsoft.baseframework.utils.other_related.TimeUtils.getNowDate(startDate));
        LoggerHelper.e(TAG, com.microsoft.baseframework.utils.other_related.TimeUtils.getNowDate(endDate));

        // The sid-style uuid is converted before sending, because this endpoint expects the
        // derived user id.
        String userId = getUserIdBySid(uuid);

        // This body is flat, with no v/ts envelope, unlike the api-v2 requests above.
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("userid", userId);
        jsonMap.put("openid", ""); //选填
        jsonMap.put("unionid", "");//选填
        jsonMap.put("startDate", com.microsoft.baseframework.utils.other_related.TimeUtils.getNowDate(startDate));
        jsonMap.put("endDate", com.microsoft.baseframework.utils.other_related.TimeUtils.getNowDate(endDate));
        jsonMap.put("days", days);
        jsonMap.put("type", "phone");//设备类型：weixin、phone
        jsonMap.put("isNonMigrate", true);
        jsonMap.put("isNewUser", 0);
        // parseInt runs while the body is being built, so a non-numeric vip throws
        // NumberFormatException from this method directly rather than through the Observable.
        jsonMap.put("vipType", Integer.parseInt(vip));//0非会员，1高级会员

        String jsonString = gson.toJson(jsonMap);
        com.microsoft.baseframework.utils.other_related.LoggerHelper.i(TAG, "**************传参：" + jsonString);

        // Only this method's media type has no charset parameter.
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json"), jsonString);

        return tService.setVipInfo(mybody).subscribeOn(Schedulers.io());
    }

    //由sid推算用户id：替换字符、反转后补前缀并转大写
    private String getUserIdBySid(String userId) {
        String userid = userId.replace('f', '_').replace('e', 'f');
        String id = new StringBuilder(userid).reverse().toString();
        id = "00000000" + id;
        return id.toUpperCase();
    }

    /*
   * 获取二维码
   */
    public Observable<ResponseBody> getClassQRCode(String classIndex) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("classId", classIndex);
        // appSite repeats the teacher host URL that tService uses as its base URL.
        dataMap.put("appSite", "https://teacher.app.example/");
        jsonMap.put("data", dataMap);
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        // The raw ResponseBody is returned unparsed, leaving the caller to read the QR code
        // content.
        return mService.getClassQrcode("", mybody).subscribeOn(Schedulers.io());
    }

    /**
     * Posts an envelope holding only data.classId through tService and returns the raw
     * ResponseBody unparsed.
     */
    public Observable<ResponseBody> getStudentBookVip(String classId) {
        Gson gson = new Gson();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("v", BaseConfig.SERVICE_VERSION);
        jsonMap.put("ts", TimeUtils.formatDate());
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("classId", classId);
        jsonMap.put("data", dataMap);
        String jsonString = gson.toJson(jsonMap);
        RequestBody mybody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        return tService.getStudentUserBookVipList(mybody).subscribeOn(Schedulers.io());

    }

}
