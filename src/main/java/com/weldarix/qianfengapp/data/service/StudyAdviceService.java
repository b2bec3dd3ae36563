/*
 * Builds the JSON request bodies for StudyAdviceApi's homework, quiz, speech-scoring, AI feedback
 * and avatar endpoints, and returns each call as an RxJava Observable. Every public method puts
 * the same envelope around its arguments: a fixed version string under v, a timestamp under ts and
 * the method's own fields under data. It serializes that envelope with Gson and posts it as UTF-8
 * JSON through the one Retrofit proxy built in the constructor. Speech scoring is split in two:
 * the submit methods return a JobInfo, and the receive methods take a jobId. The AI text and
 * avatar calls pair createAvatarData with lookups keyed by KeyString in the same way.
 */
package com.weldarix.qianfengapp.data.service;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceApiGsonConverter.ServiceApiGsonConverterFactory;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.serviceapi.interceptor.HeaderInterceptor;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.data.api.StudyAdviceApi;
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
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Instances come only from getInstance, so every caller shares one OkHttp client, one Retrofit
 * instance and one StudyAdviceApi proxy.
 */
public class StudyAdviceService {
    /**
     * DATA
     */
    private static final String TAG = "StudyAdviceService";
    /**
     * Retrofit-generated implementation of StudyAdviceApi; each public method below makes exactly
     * one call on it.
     */
    private StudyAdviceApi mService;
    private Retrofit mRetrofit;

    /**
     * INITIALIZATION
     */
    private StudyAdviceService() {
        // The header interceptor runs on every request made through this client. A call may wait
        // up to 300 seconds to connect and up to 300 seconds between reads, then fails with a
        // timeout that reaches the subscriber through onError.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .build();

        // Responses go through the base framework's Gson converter, and RxJava2CallAdapterFactory
        // is what lets StudyAdviceApi methods return Observables. The relative paths in the
        // interface are resolved against the URL that ServiceHost.of returns.
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ServiceApiGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServiceHost.of("https://prodapp.learning.example/"))
                .build();

        mService = mRetrofit.create(StudyAdviceApi.class);
    }

    /**
     * Holder idiom: the JVM initializes this nested class only on the first getInstance call, so
     * the private constructor runs once, even when several threads call getInstance together.
     */
    private static class SingletonHolder {
        private static final StudyAdviceService INSTANCE = new StudyAdviceService();
    }

    public static StudyAdviceService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * FUNCTIONS
     */

    /***
     * 获取学习建议摘要
     * @param cid
     * @return
     */
    public Observable<ListHomeworkResult> listHomeworkAbstract(String cid) {
        // For cid "c1" the body is {"v":…, "ts":…, "data":{"cid":"c1"}}, with keys in no fixed
        // order because the maps are HashMaps. A null cid is left out of data entirely, since Gson
        // by default skips map entries whose value is null.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        // ts is read when the Observable is built, not when it is subscribed, so resubscribing or
        // retrying the returned Observable sends the same timestamp and the same body.
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("cid", cid);
        map.put("data", map1);
        // Gson writes the nested map as a JSON object under data; a new Gson is created for each
        // call and keeps nothing between calls.
        String json = gson.toJson(map);
        // The media type sets the Content-Type header to JSON in UTF-8, the encoding
        // RequestBody.create then uses for the string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Retrofit Observables are cold: nothing is sent until someone subscribes, and subscribeOn
        // puts the request on the io scheduler. Results and errors arrive on that io thread unless
        // the caller adds observeOn.
        return mService.listHomeworkAbstract("", body).subscribeOn(Schedulers.io());
    }

    /***
     * 根据班级id以及作业id获取作业详情
     * @param cid
     * @param homeworkId
     * @param studentId
     * @return
     */
    public Observable<GetHomeworkResult> getHomeworkStudent(String cid, String homeworkId,String studentId) {
        // Uses the same envelope as listHomeworkAbstract, with the three ids in data. The request
        // goes through the API's getHomeworkResult method.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("cid", cid);
        map1.put("homeworkId", homeworkId);
        map1.put("studentId", studentId);
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getHomeworkResult("", body).subscribeOn(Schedulers.io());
    }

    /**
     *
     * @param cid
     * @param homeworkId
     * @param studentId
     * @param frontScore
     * @return
     */
    public Observable<SubmitHomeworkResult> submitHomework(String cid, String homeworkId,String studentId, int frontScore) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("cid", cid);
        map1.put("homeworkId", homeworkId);
        map1.put("studentId", studentId);
        // frontScore is sent as a JSON string, not a number: 85 becomes "frontScore":"85".
        map1.put("frontScore", String.valueOf(frontScore));
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The score reaches the server as the caller passed it, changed only by the string
        // conversion above.
        return mService.submitHomework("", body).subscribeOn(Schedulers.io());
    }

    /***
     * 提交选择题的答案
     * @param questionJsonObject
     * @return
     */
    public Observable<ScenarioRateChoiceResult> rateChoiceQuizDateForInteractive(JSONObject questionJsonObject) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // lid, question and lastUpdatedTime are required, because get and getString throw
        // JSONException when a key is absent. That exception escapes this method before any
        // Observable exists.
        map1.put("lid", questionJsonObject.get("lid"));
        map1.put("question", questionJsonObject.getString("question"));

        // Each optional field is copied only when has finds the key. A key that is present with a
        // JSON null value still passes has and is copied as JSONObject.NULL.
        if (questionJsonObject.has("answers") == true) {
            // Only answers goes through HearingTrainService.toGsonValue before entering the map;
            // every other optional value is put exactly as get returns it.
            map1.put("answers", HearingTrainService.toGsonValue(questionJsonObject.get("answers")));
        }
        if (questionJsonObject.has("answer") == true) {
            map1.put("answer", questionJsonObject.get("answer"));
        }
        if (questionJsonObject.has("quizType") == true) {
            map1.put("quizType", questionJsonObject.get("quizType"));
        }
        if (questionJsonObject.has("expectedAnswers") == true) {
            map1.put("expectedAnswers", questionJsonObject.get("expectedAnswers"));
        }
        if (questionJsonObject.has("expectedAnswer") == true) {
            map1.put("expectedAnswer", questionJsonObject.get("expectedAnswer"));
        }
        if (questionJsonObject.has("stringAnswer") == true) {
            map1.put("stringAnswer", questionJsonObject.get("stringAnswer"));
        }
        if (questionJsonObject.has("stringExpectedAnswer") == true) {
            map1.put("stringExpectedAnswer", questionJsonObject.get("stringExpectedAnswer"));
        }
        if (questionJsonObject.has("passed") == true) {
            map1.put("passed", questionJsonObject.get("passed"));
        }

        map1.put("lastUpdatedTime", questionJsonObject.get("lastUpdatedTime"));
        // lang is fixed to en-US and is never read from the question object.
        map1.put("lang", "en-US");
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.rateChoiceQuizDateForInteractive("", body).subscribeOn(Schedulers.io());
    }

    /***
     * 获取AI自动评分结果
     * @param jobId
     * @return
     */
    public Observable<SituationalDialoguesSpeechResultData> doReceiveVoiceDateScoreResult(String jobId) throws JSONException {
        // The job id is sent as data.id. The body is identical to receiveVoiceResult's, but it is
        // posted to receiveChatDateScoreForInteractive.
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", jobId);
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.receiveChatDateScoreForInteractive("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 查询选择题历史作业结果--新
     * @param questionJsonObject
     * @return
     * @throws JSONException
     */
    public Observable<ScenarioRateChoiceResult> newChoiceQuizHomework(JSONObject questionJsonObject) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // Only question is required here. Unlike rateChoiceQuizDateForInteractive, this sends no
        // lid or lastUpdatedTime, puts answers without conversion and copies homeworkId when it is
        // present.
        map1.put("question", questionJsonObject.get("question"));
        if (questionJsonObject.has("answers") == true) {
            map1.put("answers", questionJsonObject.get("answers"));
        }
        if (questionJsonObject.has("answer") == true) {
            map1.put("answer", questionJsonObject.get("answer"));
        }
        if (questionJsonObject.has("quizType") == true) {
            map1.put("quizType", questionJsonObject.get("quizType"));
        }
        if (questionJsonObject.has("expectedAnswers") == true) {
            map1.put("expectedAnswers", questionJsonObject.get("expectedAnswers"));
        }
        if (questionJsonObject.has("expectedAnswer") == true) {
            map1.put("expectedAnswer", questionJsonObject.get("expectedAnswer"));
        }
        if (questionJsonObject.has("stringAnswer") == true) {
            map1.put("stringAnswer", questionJsonObject.get("stringAnswer"));
        }
        if (questionJsonObject.has("stringExpectedAnswer") == true) {
            map1.put("stringExpectedAnswer", questionJsonObject.get("stringExpectedAnswer"));
        }
        if (questionJsonObject.has("passed") == true) {
            map1.put("passed", questionJsonObject.get("passed"));
        }
        if (questionJsonObject.has("homeworkId") == true) {
            map1.put("homeworkId", questionJsonObject.get("homeworkId"));
        }
        map1.put("lang", "en-US");

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.rateChoiceQuizHomework("", body).subscribeOn(Schedulers.io());
    }

    /***
     * 获取jobId
     * @param studentId
     * @param homeworkId
     * @param question
     * @param questionJsonArray
     * @param questionJsonObject
     * @param answerKey
     * @param voiceData
     * @return
     */
    public Observable<JobInfo> submitVoice(String studentId, String homeworkId, String question, String questionJsonArray, Object questionJsonObject, String answerKey, String voiceData) throws JSONException {
        // questionJsonObject must be an ArrayList of keyword strings. Any other type throws
        // ClassCastException here, and null throws NullPointerException at toArray, both before a
        // request is built.
        ArrayList<String> arrayList = (ArrayList<String>) questionJsonObject;
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("homeworkId", homeworkId);
        map1.put("text", question);
        map1.put("lang", "en-US");
        map1.put("question", questionJsonArray);
        // toArray gives an Object[] that Gson writes as a JSON array: a list holding "apple" and
        // "pear" becomes "keywords":["apple","pear"].
        map1.put("keywords", arrayList.toArray());
        map1.put("expectedAnswer", answerKey);
        map1.put("speech", voiceData);
        // The audio format reaches the server only through the fixed MIME type and sample rate
        // strings set here. Nothing is read from voiceData, so the recording is expected to match
        // them.
        map1.put("speechMimeType", "audio/amr-wb");
        map1.put("sampleRate", "16000");
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // Each of the three speech submit methods passes the constant "1" as the second argument.
        return mService.submitVoice("", "1", body).subscribeOn(Schedulers.io());
    }

    /**
     * 跟读打分
     * @param lid
     * @param studentId
     * @param studentName
     * @param voiceData
     * @return
     * @throws JSONException
     */
    public Observable<JobInfo> submitBookReadVoice(String lid, String studentId, String studentName, String voiceData) throws JSONException {

        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("lid", lid);
        map1.put("homeworkId", studentId);
        map1.put("text", studentName);
        // The recording goes under data.data here, not under speech, and the fixed MIME type below
        // differs from the one submitVoice sends.
        map1.put("data", voiceData);
        map1.put("lang", "en-US");
        map1.put("mimeType", "audio/amr");
        map1.put("sampleRate", "16000");

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.submitBookReadVoice("", "1", body).subscribeOn(Schedulers.io());
    }

    /***
     * 接收AI评分结果
     * @param jobId
     * @return
     */
    public Observable<SituationalDialoguesSpeechResultData> receiveVoiceResult(String jobId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // The body has the same shape as in doReceiveVoiceDateScoreResult and
        // receiveBookReadVoiceResult, with data.id set to jobId; only the endpoint and the result
        // type differ.
        map1.put("id", jobId);
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.receiveVoiceResult("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 接收AI跟读评分结果
     * @param jobId
     * @return
     */
    public Observable<BookReadUserSpeechResultData> receiveBookReadVoiceResult(String jobId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // The body matches receiveVoiceResult's, but the reply is parsed as
        // BookReadUserSpeechResultData, not SituationalDialoguesSpeechResultData.
        map1.put("id", jobId);
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.receiveBookReadVoiceResult("", body).subscribeOn(Schedulers.io());
    }

    /***
     * 检查是否已经提交作业
     * @param studentId
     * @return
     */
    public Observable<CheckSubmittedResult> checkSubmitted(String studentId,String cid,String homeworkId) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // Gson's default null handling leaves any null id out of the JSON instead of sending it as
        // null.
        map1.put("studentId", studentId);
        map1.put("cid", cid);
        map1.put("homeworkId", homeworkId);

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.checkSubmitted("", body).subscribeOn(Schedulers.io());
    }

    /***
     * 学生延迟
     * @param studentId
     * @return
     */
    public Observable<GetStudentDelayResult> getStudentDelay(String studentId,String cid) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // The data object holds only studentId and cid; there is no homeworkId, unlike
        // checkSubmitted.
        map1.put("studentId", studentId);
        map1.put("cid", cid);

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getStudentDelay("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 查询AI评价接口
     * @param questionOldResult
     * @return
     * @throws JSONException
     */
    public Observable<GptRecordTextResult> getAiFeedbackTextOld(JSONObject questionOldResult) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // The optional fields are copied here exactly as in newChoiceQuizHomework and
        // createAvatarData, so a change to the field list has to be made in all three.
        map1.put("question", questionOldResult.get("question"));
        if (questionOldResult.has("answers") == true) {
            map1.put("answers", questionOldResult.get("answers"));
        }
        if (questionOldResult.has("answer") == true) {
            map1.put("answer", questionOldResult.get("answer"));
        }
        if (questionOldResult.has("quizType") == true) {
            map1.put("quizType", questionOldResult.get("quizType"));
        }
        if (questionOldResult.has("expectedAnswers") == true) {
            map1.put("expectedAnswers", questionOldResult.get("expectedAnswers"));
        }
        if (questionOldResult.has("expectedAnswer") == true) {
            map1.put("expectedAnswer", questionOldResult.get("expectedAnswer"));
        }
        if (questionOldResult.has("stringAnswer") == true) {
            map1.put("stringAnswer", questionOldResult.get("stringAnswer"));
        }
        if (questionOldResult.has("stringExpectedAnswer") == true) {
            map1.put("stringExpectedAnswer", questionOldResult.get("stringExpectedAnswer"));
        }
        if (questionOldResult.has("passed") == true) {
            map1.put("passed", questionOldResult.get("passed"));
        }
        if (questionOldResult.has("homeworkId") == true) {
            map1.put("homeworkId", questionOldResult.get("homeworkId"));
        }
        map1.put("lang", "en-US");

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getAiFeedback("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 生成Avatar的jobID--新
     * @param questionOldResult
     * @return
     * @throws JSONException
     */
    public Observable<AvatarBean> createAvatarData(JSONObject questionOldResult) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // The body is built exactly like getAiFeedbackTextOld's; only the createAvatar endpoint
        // and the AvatarBean result differ.
        map1.put("question", questionOldResult.get("question"));
        if (questionOldResult.has("answers") == true) {
            map1.put("answers", questionOldResult.get("answers"));
        }
        if (questionOldResult.has("answer") == true) {
            map1.put("answer", questionOldResult.get("answer"));
        }
        if (questionOldResult.has("quizType") == true) {
            map1.put("quizType", questionOldResult.get("quizType"));
        }
        if (questionOldResult.has("expectedAnswers") == true) {
            map1.put("expectedAnswers", questionOldResult.get("expectedAnswers"));
        }
        if (questionOldResult.has("expectedAnswer") == true) {
            map1.put("expectedAnswer", questionOldResult.get("expectedAnswer"));
        }
        if (questionOldResult.has("stringAnswer") == true) {
            map1.put("stringAnswer", questionOldResult.get("stringAnswer"));
        }
        if (questionOldResult.has("stringExpectedAnswer") == true) {
            map1.put("stringExpectedAnswer", questionOldResult.get("stringExpectedAnswer"));
        }
        if (questionOldResult.has("passed") == true) {
            map1.put("passed", questionOldResult.get("passed"));
        }
        if (questionOldResult.has("homeworkId") == true) {
            map1.put("homeworkId", questionOldResult.get("homeworkId"));
        }
        map1.put("lang", "en-US");

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.createAvatar("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 根据生成的AVATAR的jobID获取AI评价内容
     * @param questionOldResult
     * @return
     * @throws JSONException
     */
    public Observable<GptRecordTextResult> getGptRecordText(JSONObject questionOldResult) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // KeyString is the only field read from the argument, and it is required: get throws
        // JSONException if it is missing.
        map1.put("KeyString", questionOldResult.get("KeyString"));
        map1.put("lang", "en-US");

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getGptRecord("", body).subscribeOn(Schedulers.io());
    }

    /**
     * 根据生成的AVATAR的jobID获取AVATAR数据--新
     * @param questionOldResult
     * @return
     * @throws JSONException
     */
    public Observable<AvatarBean> getAvatarRecordData(JSONObject questionOldResult) throws JSONException {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // Sends the same body as getGptRecordText, but to getAvatarRecord, and parses the reply as
        // an AvatarBean.
        map1.put("KeyString", questionOldResult.get("KeyString"));
        map1.put("lang", "en-US");

        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getAvatarRecord("", body).subscribeOn(Schedulers.io());
    }

    /***
     * 获取口语作业分数的jobId--新
     * @param questionJsonObjec
     * @return
     */
    public Observable<JobInfo> submitVoiceDateForInteractive(JSONObject questionJsonObjec) throws JSONException {
        // The keywords value must have been stored in the JSONObject as an ArrayList, for example
        // with put("keywords", list). A JSONArray, which is what parsing JSON text produces, fails
        // this cast with ClassCastException.
        ArrayList<String> arrayList = (ArrayList<String>) questionJsonObjec.get("keywords");
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        // Every field read with getString is required: lid, text, question, expectedAnswer, speech
        // and lastUpdatedTime each throw JSONException when missing.
        map1.put("lid", questionJsonObjec.getString("lid"));
        map1.put("text", questionJsonObjec.getString("text"));
        map1.put("lang", "en-US");
        map1.put("question", questionJsonObjec.getString("question"));
        map1.put("keywords", arrayList.toArray());
        map1.put("expectedAnswer", questionJsonObjec.getString("expectedAnswer"));
        map1.put("speech", questionJsonObjec.getString("speech"));
        map1.put("speechMimeType", "audio/amr-wb");
        map1.put("sampleRate", "16000");
        map1.put("lastUpdatedTime", questionJsonObjec.getString("lastUpdatedTime"));
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.submitVoiceForInteractive("", "1", body).subscribeOn(Schedulers.io());
    }

    /**
     *Lid随机单词课程单元
     * @return
     */
    public Observable<ScenarioLessonUnitInfo> getScenarioLessonDateUnitInfo(String lid){
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("v", "1.16.408.0");
        map.put("ts", TimeUtils.formatDate());
        Map<String, Object> map1 = new HashMap<>();
        map1.put("lid",lid);
        // lid is logged under this class's tag before the body is built, and it is logged even if
        // the request later fails.
        LoggerHelper.i("StudyAdviceService",lid);
        map.put("data", map1);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return mService.getScenarioLessonDateUnitInfo("", body).subscribeOn(Schedulers.io());
    }

}
