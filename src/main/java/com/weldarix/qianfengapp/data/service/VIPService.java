/*
 * Builds one shared Retrofit client for the VIP API and turns the stored login data into JSON
 * request bodies for granting VIP days, checking activation codes and fetching book VIP status.
 * Every request method follows the same path: it turns a student id into a user id with
 * getUserIdBySid, puts the fields in a map, serializes the map with Gson, and returns an
 * Observable that runs on the RxJava IO scheduler. setVipInfo and doVerifyActivateCode read from
 * the "user_info_login_module" preferences file. The other two methods take every value from their
 * arguments.
 */
package com.weldarix.qianfengapp.data.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.WritingHeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.VIPApi;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class VIPService {
    /**
     * Used for both the connect and read timeouts, so each call may wait up to five minutes at
     * each stage before it fails.
     */
    private static final int TIMEOUT_SECONDS = 300;
    private static final String TAG = "VIPService";
    private VIPApi mService;
    private Retrofit mRetrofit;

    /**
     * Private so that only SingletonHolder builds an instance. The Retrofit setup and the VIPApi
     * proxy are created once here and shared by every request method.
     */
    private VIPService() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new WritingHeaderInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        mRetrofit = new Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://teacher.school.example/"))
                .build();

        mService = mRetrofit.create(VIPApi.class);
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the client is
     * built lazily and only once even if several threads call it at the same time.
     */
    private static class SingletonHolder {
        private static final VIPService INSTANCE = new VIPService();
    }

    public static VIPService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Grants VIP for a span that starts now and lasts the given number of days. It returns the
     * unsubscribed call, so nothing is sent until the caller subscribes.
     */
    public Observable<ResponseBody> setVipInfo(final int days) {
        LoggerHelper.i(TAG, "************** setVipInfo");
        SharedPreferences preferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        // If no student id is stored, the default "" still goes through getUserIdBySid and becomes
        // "00000000".
        String studentId = preferences.getString("user_student_id", "");

        Gson gson = new Gson();
        Date now = new Date();
        // The L on the last factor makes the final multiplication a long. For example, days = 30
        // gives 30*24*60*60 = 2,592,000, and times 1000 that is 2,592,000,000 ms, which is larger
        // than an int can hold.
        Date after = new Date(now.getTime() + days * 24 * 60 * 60 * 1000L);

        LoggerHelper.e(TAG, TimeUtils.getNowDate(now));
        LoggerHelper.e(TAG, TimeUtils.getNowDate(after));

        Map<String, Object> param = new HashMap<>();
        // Any grant type other than WE_CHAT, including null, is reported as "phone".
        String type = LoginManager.getCurrentGrantType() != LoginManager.GrantType.WE_CHAT ? "phone" : "wechat";
        String openid = "";
        String unionid = "";
        // Phone logins send openid and unionid as empty strings rather than leaving the keys out.
        if ("wechat".equals(type)) {
            openid = LoginManager.getWeChatLoginInfo().getWechatOpenid();
            unionid = LoginManager.getUserId();
        }
        param.put("userid", getUserIdBySid(studentId));
        param.put("openid", openid);
        param.put("unionid", unionid);
        //设置开始结束日期
        param.put("startDate", TimeUtils.getNowDate(now));
        param.put("endDate", TimeUtils.getNowDate(after));
        param.put("days", days);
        param.put("type", type);
        param.put("isNonMigrate", true);
        try {
            // A non-numeric stored value makes parseInt throw. The catch then sends the string "0"
            // in place of a number.
            param.put("isNewUser", Integer.parseInt(preferences.getString("IS_NEW_USER", "0")));
        } catch (Exception e) {
            param.put("isNewUser", "0");
        }
        String vipType = preferences.getString("vip_type", "1");
        // Only "3", "4" and "5" are kept, and every other stored value becomes "1". Because of
        // this, the parseInt below always gets a valid digit.
        if (!vipType.equals("3") && !vipType.equals("5") && !vipType.equals("4")) {
            vipType = "1";
        }
        param.put("vipType", Integer.parseInt(vipType));
        String dataJson = gson.toJson(param);
        LoggerHelper.i(TAG, "**************传参：" + dataJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataJson);
        return mService.setVipInfo(body).subscribeOn(Schedulers.io());
    }

    /**
     * Replaces 'f' with '_', then 'e' with 'f', reverses the result, adds eight zeros in front and
     * upper-cases it. For example, "ab3fe" becomes "ab3_e", then "ab3_f", then "f_3ba", and
     * finally "00000000F_3BA". The order matters: if 'e' were replaced first, the new 'f'
     * characters would then be turned into '_'.
     */
    private String getUserIdBySid(String studentId) {
        String s1 = studentId.replace('f', '_');
        String s2 = s1.replace('e', 'f');
        StringBuilder s3 = new StringBuilder(s2).reverse();
        String fitStr = "00000000";
        fitStr += s3.toString();
        return fitStr.toUpperCase();
    }

    /**
     * 激活码服务
     */
    public Observable<ResponseBody> doVerifyActivateCode(String activateCode) {
        SharedPreferences preferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        String userId = preferences.getString("user_student_id", "");
        String userName = preferences.getString("user_student_name", "");
        String type = preferences.getString("user_grant_type", "");
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("activateCode", activateCode);
        param.put("userId", getUserIdBySid(userId));
        param.put("userName", userName);
        param.put("IsNonMigrate", true);
        param.put("type", type);
        String dataJson = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataJson);
        return mService.verifyActivateCode(body).subscribeOn(Schedulers.io());
    }

    /**
     * 获取 BookVip
     *
     * @param studentId 学生ID
     */
    public Observable<ResponseBody> doGetBookVip(String studentId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("userId", getUserIdBySid(studentId));
        String dataJson = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataJson);
        return mService.getBookVip(body).subscribeOn(Schedulers.io());
    }

    /**
     * 激活码服务
     */
    public Observable<ResponseBody> doUserVipActivateCode(String studentId, String studentName, String type, String activateCode) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("activateCode", activateCode);
        param.put("userId", getUserIdBySid(studentId));
        param.put("userName", studentName);
        param.put("IsNonMigrate", true);
        param.put("type", type);
        String dataJson = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), dataJson);
        return mService.verifyActivateCode(body).subscribeOn(Schedulers.io());
    }
}
