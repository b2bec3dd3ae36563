/*
 * Retrofit endpoints for listing, summarizing, creating, deleting and extending homework, all
 * posting to one path whose operation name is fixed in the URL as a query string rather than
 * passed as a parameter. HomeworkApiInput is the body of five of the seven calls, and
 * InsertOrUpdateHomework takes AddHomeworkInput; the Retrofit converter serializes these objects
 * into the request body. notifyStudentsInClass alone takes a raw RequestBody and returns the
 * unparsed ResponseBody.
 */
package com.weldarix.qianfengteacher.data.api;

import com.weldarix.qianfengteacher.data.Client.AddHomeworkInput;
import com.weldarix.qianfengteacher.data.Client.ApiResponse;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkTeacherResult;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;
import com.weldarix.qianfengteacher.data.Client.HomeworkApiInput;
import com.weldarix.qianfengteacher.data.Client.InsertHomeworkResponse;
import com.weldarix.qianfengteacher.data.Client.ListHomeworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no services/ prefix, so they resolve directly against the base URL the client is
 * built with.
 */
public interface HomeworkApi {


    /**
     * 作业列表接口
     * @param homeworkApiInput
     * @return
     */
    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?list-homework-abstract")
    Observable<ListHomeworkResult> ListHomework(@Body HomeworkApiInput homeworkApiInput);

    /**
     * 作业总览接口
     * @param homeworkApiInput
     * @return
     */
    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?get-single-homework-summary-data")
    Observable<GetSingleHomeworkSummaryResult> GetHomeworkSummaryById(@Body HomeworkApiInput homeworkApiInput);

    /**
     * 作业点击作业接口
     * @param homeworkApiInput
     * @return
     */
    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?get-homework-teacher")
    Observable<GetHomeworkTeacherResult> GetHomeworkTeacher(@Body HomeworkApiInput homeworkApiInput);

    /**
     * 添加作业接口
     * @param addHomeworkInput
     * @return
     */
    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?insert-update-homework")
    Observable<InsertHomeworkResponse> InsertOrUpdateHomework(@Body AddHomeworkInput addHomeworkInput);

    /**
     * 家校互动作业接口
     * @param body
     * @return
     */
    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?notify-students-in-class")
    Observable<ResponseBody> notifyStudentsInClass(@Body RequestBody body);

    /**
     * 删除作业接口
     *
     * @param homeworkApiInput
     * @return
     */
    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?delete-homework")
    Observable<ApiResponse> DeleteHomework(@Body HomeworkApiInput homeworkApiInput);


    /**
     * 延迟作业接口
     * @param homeworkApiInput
     * @return
     */
    @POST("43057B60-CFF5-4378-A808-6761D4B40E2B?delay-student-homework")
    Observable<ApiResponse> DelayStudentHomework(@Body HomeworkApiInput homeworkApiInput);

}
