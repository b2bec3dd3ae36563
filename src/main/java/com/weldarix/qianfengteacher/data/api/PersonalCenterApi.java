/*
 * Retrofit endpoints for a user's account, classes, courses, textbooks, VIP records and sign-in
 * summaries. Three calls use their own paths, while the rest share one services path and pick the
 * operation by query key, with the caller's action string as value. Calls typed ResponseBody hand
 * back the raw body, which the caller must read and close; the others are parsed into
 * PersonResult, BaseResult, CourseResult, ClassResult or StudentResult.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.ClassResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.CourseResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.PersonResult;
import com.weldarix.qianfengteacher.entity.personalcentermodule.StudentResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonalCenterApi {
   /**
    * Posts to an account login path separate from oauth/login; the response is left unparsed.
    */
   @POST("api/user/account/login")
    Observable<ResponseBody>loginXiaoYingMall(@Body RequestBody requestBody);

   @POST("userBookVip/GetClassUserBookVip")
    Observable<ResponseBody>getStudentUserBookVipList(@Body RequestBody requestBody);

    @POST("vipinfo")
    Observable<ResponseBody> setVipInfo(@Body RequestBody requestBody);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody>getTextBooksName(@Query("get-textbooks")String action,@Body RequestBody requestBody);

    /**
     * set-student and get-student share the PersonResult type.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PersonResult> setStudent(@Query("set-student")String action, @Body RequestBody requestBody);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult>quitStudentClass(@Query("quit-student-class")String action, @Body RequestBody requestBody);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<CourseResult>getCourse(@Query("get-course")String action, @Body RequestBody requestBody);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<PersonResult>getStudent(@Query("get-student")String action, @Body RequestBody requestBody);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ClassResult>listStudentClasses(@Query("list-student-classes")String action, @Body RequestBody requestBody);

    /**
     * The class QR code response stays raw, so the caller decides how to decode it.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody>getClassQrcode(@Query("get-class-qrcode")String action,@Body RequestBody requestBody);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<StudentResult>getStudentSignInSummary(@Query("get-student-sign-in-summary")String action, @Body RequestBody requestBody);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult>addMember(@Query("add-member")String action,@Body RequestBody requestBody);
}
