/*
 * Declares Retrofit calls for teacher, class, student and course data, each returning an RxJava
 * Observable. Most go to one shared services path and select the operation by a query parameter
 * whose name is the operation and whose value is the key argument, with the caller building the
 * body as a ready RequestBody. Calls typed with ResponseBody hand back the raw reply for the
 * caller to parse; the others map it onto result classes.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.loginmodule.BaseStudentData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassCourseData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentListData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignListData;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherCreateClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description:教师信息
 * @Package: com.weldarix.qianfengteacher.data.api
 */
public interface TeacherInfoApi {
    /**
     * The only GET here; it takes no arguments and returns the raw body.
     */
    @GET("api/Account/UserInfo/UniqueID")
    Observable<ResponseBody> getUniqueID();
    /**
     * The key fills the get-teacher query parameter on the shared path; Retrofit omits a query
     * parameter whose value is null, so a null key sends no operation name.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherInfoData> getTeacher(@Query("get-teacher") String key,
                                           @Body RequestBody body);
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherClassData> listTeacherClasses(@Query("list-teacher-classes") String key,
                                                    @Body RequestBody body);
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherCreateClassData> setClass(@Query("set-class") String key,
                                                @Body RequestBody body);
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseStudentData> getStudent(@Query("get-student") String key,
                                           @Body RequestBody body);
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherClassCourseData> getCourse(@Query("get-course") String key,
                                                 @Body RequestBody body);

    /**
     * Posts to a path outside the shared service with no operation key, so the body is its only
     * input.
     */
    @POST("userBookVip/GetClassUserBookVip")
    Observable<ResponseBody> getStudentUserBookVipList(@Body RequestBody body);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody> getTextBooksName(@Query("get-textbooks") String key,
                                              @Body RequestBody body);
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherClassStudentListData> listStudents(@Query("list-students") String key,
                                                         @Body RequestBody body);
    /**
     * Removals return only the common BaseResult, with no data beyond it.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> removeStudent(@Query("remove-student") String key,
                                         @Body RequestBody body);

    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> removeClass(@Query("remove-class") String key,
                                       @Body RequestBody body);
    /**
     * Sets course data but, unlike getCourse, returns only BaseResult.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<BaseResult> setCourse(@Query("set-course") String key,
                                               @Body RequestBody body);
    /**
     * Uses the same get-course operation as getCourse but returns the raw body instead of
     * TeacherClassCourseData.
     */
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<ResponseBody> getClassChooseBookInfo(@Query("get-course") String key,
                                               @Body RequestBody body);
    @POST("services/000D2808-5FB2-411F-9BF6-FDC6949DCFBC")
    Observable<TeacherClassStudentSignListData> getTeacherSignInSummary(@Query("get-teacher-sign-in-summary") String key,
                                                               @Body RequestBody body);


}
