/*
 * Static entry points that turn a JSONObject of request parameters into a call on the
 * BookReadService singleton and report the outcome through an IBaseCallBack. Each method reads its
 * keys before calling the service, so a missing key throws JSONException to the caller before any
 * request is made. Each then subscribes with two consumers: a success consumer that forwards the
 * response to onSuccess, and an error consumer that wraps the failure in an ErrorCommon for
 * onFailed. Results are observed on the Android main thread, and the returned Disposable is the
 * caller's handle for cancelling the subscription.
 */
package com.example.bookreadmodule.model;

import com.example.bookreadmodule.entities.BaseResult;
import com.example.bookreadmodule.entities.BookReadUserSpeechResultData;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.JobInfo;
import com.example.bookreadmodule.entities.ListLessonsResult;
import com.example.bookreadmodule.entities.SimpleWordSpeechResult;
import com.example.bookreadmodule.entities.SimpleWordSpeechResultWithWord;
import com.example.bookreadmodule.mvp.presenter.IBaseCallBack;
import com.example.bookreadmodule.mvp.service.BookReadService;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class BookReadModel {
    private static final String TAG = "BookReadModel";


    /**
     * Public marker string that doReceiveVoiceResult hands to ErrorCommon on failure. The other
     * methods build their ErrorCommon from the stack trace and the throwable's message instead.
     */
    public static final String RECEIVE_VOICE = "receive_voice";


    /**
     * Fetches unit info for the "book_id" in jsonObject. The BookReadWordResult is logged and then
     * passed to onSuccess.
     */
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Element 1 of a stack trace taken inside accept is the frame that called accept.
                // The recorded class, method and line are therefore those of whatever delivered
                // the error to this consumer, not of doGetSpecificUnitInfo.
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };
        Consumer successConsumer = new Consumer<BookReadWordResult>() {
            @Override
            public void accept(BookReadWordResult bookReadWordResult) throws Exception {
                LoggerHelper.i(TAG, bookReadWordResult.toString());
                callBack.onSuccess(bookReadWordResult);
            }
        };

        String bookId = jsonObject.getString("book_id");
        // observeOn moves only the delivery of results to the main thread; the request itself runs
        // on whatever thread the service's observable uses.
        return BookReadService.getInstance().getSpecificUnitInfo(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);

    }

    /**
     * Fetches the lesson list for "book_id" and hands the ListLessonsResult to onSuccess
     * unchanged. Failures are reported the same way as in doGetSpecificUnitInfo.
     */
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };
        Consumer successConsumer = new Consumer<ListLessonsResult>() {
            @Override
            public void accept(ListLessonsResult listLessonsResult) throws Exception {
                callBack.onSuccess(listLessonsResult);
            }
        };
        String bookId = jsonObject.getString("book_id");

        return BookReadService.getInstance().getSpecificClassInfo(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * Both "book_id" and "progress" are read as strings and passed on unchanged, and the
     * BaseResult reply goes to onSuccess.
     */
    public static Disposable doUpdateBookReadUnitProgress(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };

        Consumer successConsumer = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult lessonScores) throws Exception {
                callBack.onSuccess(lessonScores);
            }
        };

        String bookId = jsonObject.getString("book_id");
        String progress = jsonObject.getString("progress");

        return BookReadService.getInstance().updateBookReadUnitProgress(bookId, progress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * Sends "book_id", "quiz_text" and "result" from jsonObject to the service and passes the
     * returned JobInfo to onSuccess unchanged.
     */
    public static Disposable doSubmitVoice(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };
        Consumer successConsumer = new Consumer<JobInfo>() {
            @Override
            public void accept(JobInfo jobInfo) throws Exception {
                callBack.onSuccess(jobInfo);

            }
        };
        String book_id = jsonObject.getString("book_id");
        String quiz_text = jsonObject.getString("quiz_text");
        String result = jsonObject.getString("result");

        return BookReadService.getInstance().submitVoice(book_id, quiz_text, result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * Requests the result for the id under "jobInfoID" and passes the BookReadUserSpeechResultData
     * to onSuccess.
     */
    public static Disposable doReceiveVoiceResult(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // For an HTTP error status, the server's error body is read and logged before the
                // failure is reported; any other throwable goes straight to the report. An
                // IOException while reading the body is only printed, so onFailed is still called.
                if (throwable instanceof HttpException) {
                    ResponseBody body = ((HttpException) throwable).response().errorBody();
                    if (body != null) {
                        try {
                            String errorString = body.string();
                            LoggerHelper.i(TAG, errorString);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Unlike the other methods, this failure carries no stack-trace location or
                // throwable message, only RECEIVE_VOICE, so onFailed receives the same error
                // whatever went wrong.
                ErrorCommon errorCommon = new ErrorCommon("", "", RECEIVE_VOICE);
                callBack.onFailed(errorCommon);
            }
        };

        Consumer successConsumer = new Consumer<BookReadUserSpeechResultData>() {
            @Override
            public void accept(BookReadUserSpeechResultData userSpeechResultData) throws Exception {
                callBack.onSuccess(userSpeechResultData);
            }
        };
        String jobInfoID = jsonObject.getString("jobInfoID");
        return BookReadService.getInstance().receiveVoiceResult(jobInfoID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }

    /**
     * Looks up speech audio for the "word" key and returns it paired with that word, rebuilt from
     * the response's accent and URL.
     */
    public static Disposable doGetWordSpeechVoice(final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());
                callBack.onFailed(errorCommon);
            }
        };

        Consumer successConsumer = new Consumer<SimpleWordSpeechResult>() {
            @Override
            public void accept(SimpleWordSpeechResult simpleWordSpeechResult) throws Exception {
                // The word is read again from jsonObject at delivery time, which is why the
                // anonymous class captures the parameter. The accent and URL come from the
                // response.
                SimpleWordSpeechResultWithWord simpleWordSpeechResultWithWord = new SimpleWordSpeechResultWithWord(simpleWordSpeechResult.getAccent(), simpleWordSpeechResult.getUrl(), jsonObject.getString("word"));
                LoggerHelper.e(TAG, simpleWordSpeechResultWithWord.toString());
                callBack.onSuccess(simpleWordSpeechResultWithWord);
            }
        };

        String word = jsonObject.getString("word");
        return BookReadService.getInstance().getWordSpeechVoice(word)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, errorConsumer);
    }
}
