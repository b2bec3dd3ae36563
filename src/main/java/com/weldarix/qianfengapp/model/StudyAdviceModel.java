/*
 * Wraps each study-advice request in a static method that reads its arguments from a JSONObject,
 * calls the matching StudyAdviceService method and subscribes to the result. Every method builds a
 * success consumer that forwards the typed result to IBaseCallBack.onSuccess and an error consumer
 * that reports to onFailed, and applies observeOn(AndroidSchedulers.mainThread()) so both
 * callbacks run on the Android main thread. Each call returns the Disposable of its own
 * subscription, and disposing it stops further callbacks. Keys are read before the service is
 * called, so a missing key throws JSONException to the caller and neither callback runs.
 */
package com.weldarix.qianfengapp.model;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ScenarioRateChoiceResult;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.StudyAdviceService;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengapp.entity.studyAdvice.CheckSubmittedResult;
import com.weldarix.qianfengapp.entity.studyAdvice.GetHomeworkResult;
import com.weldarix.qianfengapp.entity.studyAdvice.GetStudentDelayResult;
import com.weldarix.qianfengapp.entity.studyAdvice.ListHomeworkResult;
import com.weldarix.qianfengapp.entity.studyAdvice.SubmitHomeworkResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class StudyAdviceModel {
    private static final String TAG = "StudyAdviceModel";

    /**
     * Fetches the homework list for the value under "cid"; for data {"cid":"c1"} the service
     * receives "c1" and the ListHomeworkResult reaches onSuccess.
     */
    public static Disposable doListHomeworkAbstract(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // onFailed receives throwable.getMessage(), which is null for an exception created
                // without a message.
                LoggerHelper.i(TAG,"--error--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ListHomeworkResult> successConsumer = new Consumer<ListHomeworkResult>() {
            @Override
            public void accept(ListHomeworkResult listHomeworkResult) throws Exception {
                LoggerHelper.i(TAG,listHomeworkResult.toString());
                callBack.onSuccess(listHomeworkResult);

            }
        };
        // getString throws here if "cid" is absent, before the service call, so the exception
        // leaves this method instead of reaching onFailed.
        return StudyAdviceService.getInstance().listHomeworkAbstract(data.getString("cid"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Reads cid, homeworkId and studentId and passes them in that order; all three must be present
     * or JSONException is thrown before subscribing.
     */
    public static Disposable doGetHomeworkStudent(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--error--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<GetHomeworkResult> successConsumer = new Consumer<GetHomeworkResult>() {
            @Override
            public void accept(GetHomeworkResult getHomeworkResult) throws Exception {
                LoggerHelper.i(TAG,getHomeworkResult.toString());
                callBack.onSuccess(getHomeworkResult);

            }
        };
        return StudyAdviceService.getInstance().getHomeworkStudent(
                data.getString("cid"),
                data.getString("homeworkId"),
                data.getString("studentId")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Like doGetHomeworkStudent but also sends frontScore, read with getInt, so a numeric string
     * "85" becomes 85, a double 85.7 becomes 85, and a non-numeric value such as "abc" throws
     * JSONException.
     */
    public static Disposable doSubmitHomework(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--error--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<SubmitHomeworkResult> successConsumer = new Consumer<SubmitHomeworkResult>() {
            @Override
            public void accept(SubmitHomeworkResult submitHomeworkResult) throws Exception {
                LoggerHelper.i(TAG,submitHomeworkResult.toString());
                callBack.onSuccess(submitHomeworkResult);

            }
        };
        return StudyAdviceService.getInstance().submitHomework(
                data.getString("cid"),
                data.getString("homeworkId"),
                data.getString("studentId"),
                data.getInt("frontScore")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Passes the whole data object to newChoiceQuizHomework without reading any key here, so the
     * service decides which fields the request needs and this method's own code raises no
     * JSONException.
     */
    public static Disposable doRateChoiceQuizHomework(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--error--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ScenarioRateChoiceResult> successConsumer = new Consumer<ScenarioRateChoiceResult>() {
            @Override
            public void accept(ScenarioRateChoiceResult scenarioRateChoiceResult) throws Exception {
                LoggerHelper.i(TAG,scenarioRateChoiceResult.toString());
                callBack.onSuccess(scenarioRateChoiceResult);

            }
        };
        return StudyAdviceService.getInstance().newChoiceQuizHomework(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }
    /**
     * Submits a speech answer built from seven values in data; keywords is read with get rather
     * than getString, so its JSON value, for example an array, is passed through as an Object.
     */
    public static Disposable doSubmitVoice(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // For an HTTP failure the server's error body is only logged; onFailed below still
                // receives the exception message, not the body text.
                if (throwable instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                    if (errorBody != null) {
                        try {
                            // ResponseBody.string() consumes the body, so it can be read once; an
                            // IOException while reading is printed and control continues to
                            // onFailed.
                            String error = errorBody.string();
                            LoggerHelper.i(TAG,error);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<JobInfo> successConsumer = new Consumer<JobInfo>() {
            @Override
            public void accept(JobInfo t) throws Exception {
                LoggerHelper.i(TAG,t.toString());
                callBack.onSuccess(t);

            }
        };
        // The arguments follow the order lid, homeworkId, text, question, keywords,
        // expectedAnswer, speech; swapping two string arguments here would compile and silently
        // exchange their values.
        return StudyAdviceService.getInstance().submitVoice(
                data.getString("lid"),
                data.getString("homeworkId"),
                data.getString("text"),
                data.getString("question"),
                data.get("keywords"),
                data.getString("expectedAnswer"),
                data.getString("speech")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Book-reading counterpart of doSubmitVoice that sends only lid, homeworkId, text and speech;
     * its error consumer likewise logs the HTTP error body and reports the exception message.
     */
    public static Disposable doSubmitBookReadVoice(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                    if (errorBody != null) {
                        try {
                            String error = errorBody.string();
                            LoggerHelper.i(TAG,error);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<JobInfo> successConsumer = new Consumer<JobInfo>() {
            @Override
            public void accept(JobInfo t) throws Exception {
                LoggerHelper.i(TAG,t.toString());
                callBack.onSuccess(t);

            }
        };
        return StudyAdviceService.getInstance().submitBookReadVoice(
                data.getString("lid"),
                data.getString("homeworkId"),
                data.getString("text"),
                data.getString("speech")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Fetches the result identified by the "id" value and delivers it as
     * SituationalDialoguesSpeechResultData; nothing is logged on success.
     */
    public static Disposable doReceiveVoiceResult(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unlike the submit methods, a readable HTTP error body is passed to onFailed and
                // the method returns, so the caller sees the server's text; only when the body is
                // null or reading it fails does it fall back to throwable.getMessage().
                if (throwable instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                    if (errorBody != null) {
                        try {
                            String error = errorBody.string();
                            callBack.onFailed(error);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<SituationalDialoguesSpeechResultData> successConsumer = new Consumer<SituationalDialoguesSpeechResultData>() {
            @Override
            public void accept(SituationalDialoguesSpeechResultData t) throws Exception {
                callBack.onSuccess(t);

            }
        };
        return StudyAdviceService.getInstance().receiveVoiceResult(
                data.getString("id")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Same flow as doReceiveVoiceResult, delivering BookReadUserSpeechResultData and passing the
     * HTTP error body to onFailed when it can be read.
     */
    public static Disposable doReceiveBookReadVoiceResult(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                    if (errorBody != null) {
                        try {
                            String error = errorBody.string();
                            callBack.onFailed(error);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<BookReadUserSpeechResultData> successConsumer = new Consumer<BookReadUserSpeechResultData>() {
            @Override
            public void accept(BookReadUserSpeechResultData t) throws Exception {
                callBack.onSuccess(t);

            }
        };
        return StudyAdviceService.getInstance().receiveBookReadVoiceResult(
                data.getString("id")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Sends studentId, cid and homeworkId in that order, which differs from doGetHomeworkStudent;
     * for {"cid":"c1","homeworkId":"h2","studentId":"s3"} the service receives ("s3","c1","h2").
     */
    public static Disposable doCheckSubmitted(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--error--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<CheckSubmittedResult> successConsumer = new Consumer<CheckSubmittedResult>() {
            @Override
            public void accept(CheckSubmittedResult checkSubmittedResult) throws Exception {
                LoggerHelper.i(TAG,checkSubmittedResult.toString());
                callBack.onSuccess(checkSubmittedResult);

            }
        };
        return StudyAdviceService.getInstance().checkSubmitted(
                data.getString("studentId"),
                data.getString("cid"),
                data.getString("homeworkId")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Reads studentId then cid and forwards the GetStudentDelayResult; a missing key throws before
     * any request is made.
     */
    public static Disposable doGetStudentDelay(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--error--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<GetStudentDelayResult> successConsumer = new Consumer<GetStudentDelayResult>() {
            @Override
            public void accept(GetStudentDelayResult getStudentDelayResult) throws Exception {
                LoggerHelper.i(TAG,getStudentDelayResult.toString());
                callBack.onSuccess(getStudentDelayResult);

            }
        };
        return StudyAdviceService.getInstance().getStudentDelay(
                data.getString("studentId"),
                data.getString("cid")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

    /**
     * Hands the whole data object to getGptRecordText, as doRateChoiceQuizHomework does, and
     * returns the GptRecordTextResult through onSuccess.
     */
    public static Disposable doGetAiFeedback(final IBaseCallBack callBack, JSONObject data) throws JSONException {

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--error--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<GptRecordTextResult> successConsumer = new Consumer<GptRecordTextResult>() {
            @Override
            public void accept(GptRecordTextResult gptRecordTextResult) throws Exception {
                LoggerHelper.i(TAG,gptRecordTextResult.toString());
                callBack.onSuccess(gptRecordTextResult);

            }
        };
        return StudyAdviceService.getInstance().getGptRecordText(
                data
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer,errorConsumer);
    }

}
