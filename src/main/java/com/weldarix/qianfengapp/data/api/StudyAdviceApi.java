/*
 * Declares the Retrofit calls for homework and interactive practice: listing, loading, submitting
 * and checking homework, scoring spoken and choice answers, AI feedback and avatar records, and
 * book-reading speech scoring. Every method posts to one of three services paths and sends the
 * access token as the value of a query key naming the operation, while the body carries the
 * request JSON. Speech scoring runs as submit-then-receive pairs: a .submit call returns a
 * JobInfo, and the matching .receive call on the same path returns the score. The rate-chat pair
 * repeats the paths and keys declared in SituationalDialoguesApi.
 */
package com.weldarix.qianfengapp.data.api;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengapp.entity.studyAdvice.CheckSubmittedResult;
import com.weldarix.qianfengapp.entity.studyAdvice.GetHomeworkResult;
import com.weldarix.qianfengapp.entity.studyAdvice.GetStudentDelayResult;
import com.weldarix.qianfengapp.entity.studyAdvice.ListHomeworkResult;
import com.weldarix.qianfengapp.entity.studyAdvice.SubmitHomeworkResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The homework calls (list, get, submit, check-submitted and get-student-delay) use the 43057B60
 * path, and book-reading speech uses F0380421. Everything else uses 8A369EFE. Methods that share a
 * path differ only in their query key, so a copied method with an unchanged key would call the
 * wrong action.
 */
public interface StudyAdviceApi {

    /**
     * This is the second half of the rate-chat pair. It is posted after submitVoice, with the body
     * identifying the submitted job, and returns the score as
     * SituationalDialoguesSpeechResultData. Its place before submitVoice in this interface has no
     * effect on call order.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(@Query("rate-chat.receive") String accessToken, @Body RequestBody jobId);

    /**
     * Starts a rate-chat scoring job, with native-kid-16k sent as a second query parameter next to
     * the token key. If that value is null, Retrofit omits the parameter entirely. The returned
     * JobInfo is what the receive call then asks about; submitVoiceForInteractive does the same
     * with the rate-chat-date keys.
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<JobInfo> submitVoice(@Query("rate-chat.submit") String accessToken, @Query("native-kid-16k") String nativeKid16k, @Body RequestBody RequestBodyData);

    /**
     * rate-choice-quiz-date
     *
     * @param ratChoiceQuizDate
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioRateChoiceResult> rateChoiceQuizDateForInteractive(@Query("rate-choice-quiz-date") String accessToken, @Body RequestBody ratChoiceQuizDate);

    /**
     * rate-choice-quiz
     *
     * @param ratChoiceQuiz
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioRateChoiceResult> rateChoiceQuizHomework(@Query("rate-choice-quiz") String accessToken, @Body RequestBody ratChoiceQuiz);

    /**
     * list-homework-abstract
     *
     * @param listHomeworkAbstract
     * @return
     */
    @POST("services/43057B60-CFF5-4378-A808-6761D4B40E2B")
    Observable<ListHomeworkResult> listHomeworkAbstract(@Query("list-homework-abstract") String accessToken, @Body RequestBody listHomeworkAbstract);

    /**
     * get-homework-student
     *
     * @param getHomeworkStudent
     * @return
     */
    @POST("services/43057B60-CFF5-4378-A808-6761D4B40E2B")
    Observable<GetHomeworkResult> getHomeworkResult(@Query("get-homework-student") String accessToken, @Body RequestBody getHomeworkStudent);

    /**
     * submit-homework
     *
     * @param submitHomework
     * @return
     */
    @POST("services/43057B60-CFF5-4378-A808-6761D4B40E2B")
    Observable<SubmitHomeworkResult> submitHomework(@Query("submit-homework") String accessToken, @Body RequestBody submitHomework);

    /**
     * get-scenario-lesson-date
     *
     * @param lessonId
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<ScenarioLessonUnitInfo> getScenarioLessonDateUnitInfo(@Query("get-scenario-lesson-date") String accessToken, @Body RequestBody lessonId);

    /**
     * get-student-delay
     *
     * @param getStudentDelay
     * @return
     */
    @POST("services/43057B60-CFF5-4378-A808-6761D4B40E2B")
    Observable<GetStudentDelayResult> getStudentDelay(@Query("get-student-delay") String accessToken, @Body RequestBody getStudentDelay);

    /**
     * get-ai-feedback
     *
     * @param getAiFeedback
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<GptRecordTextResult> getAiFeedback(@Query("get-ai-feedback") String accessToken, @Body RequestBody getAiFeedback);

    /**
     * create-avatar
     *
     * @param RequestBodyData
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<AvatarBean> createAvatar(@Query("create-avatar") String accessToken, @Body RequestBody RequestBodyData);

    /**
     * get-avatar-record
     *
     * @param RequestBodyData
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<AvatarBean> getAvatarRecord(@Query("get-avatar-record") String accessToken, @Body RequestBody RequestBodyData);

    /**
     * get-gpt-record
     *
     * @param RequestBodyData
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<GptRecordTextResult> getGptRecord(@Query("get-gpt-record") String accessToken, @Body RequestBody RequestBodyData);

    /**
     * check-submitted
     *
     * @param RequestBodyData
     * @return
     */
    @POST("services/43057B60-CFF5-4378-A808-6761D4B40E2B")
    Observable<CheckSubmittedResult> checkSubmitted(@Query("check-submitted") String accessToken, @Body RequestBody RequestBodyData);

    /**
     * rate-chat-date.submit
     *
     * @param RequestBodyData
     * @param nativeKid16k
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<JobInfo> submitVoiceForInteractive(@Query("rate-chat-date.submit") String accessToken, @Query("native-kid-16k") String nativeKid16k, @Body RequestBody RequestBodyData);

    /**
     * rate-chat-date.receive
     *
     * @param RequestBodyData
     * @return
     */
    @POST("services/8A369EFE-F68B-4615-825C-7D2B07B44934")
    Observable<SituationalDialoguesSpeechResultData> receiveChatDateScoreForInteractive(@Query("rate-chat-date.receive") String accessToken, @Body RequestBody RequestBodyData);

    //------- ↓ 讲解内容 ↓ -------

    /**
     * rate-speech.submit
     *
     * @param RequestBodyData
     * @return
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<JobInfo> submitBookReadVoice(@Query("rate-speech.submit") String accessToken, @Query("native-kid-16k") String nativeKid16k, @Body RequestBody RequestBodyData);

    /**
     * rate-speech.receive
     *
     * @param RequestBodyData
     * @return
     */
    @POST("services/F0380421-86E5-43AE-91B2-F29062ADB024")
    Observable<BookReadUserSpeechResultData> receiveBookReadVoiceResult(@Query("rate-speech.receive") String accessToken, @Body RequestBody RequestBodyData);

}
