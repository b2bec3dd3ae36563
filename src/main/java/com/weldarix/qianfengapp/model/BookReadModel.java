/*
 * Static helpers for book reading: class and unit lookups, submitting a voice recording, fetching
 * a speech result by job id, fetching a word's pronunciation, and saving unit progress, each
 * through BookReadService. Every method subscribes at once, observes on the Android main thread
 * and returns the Disposable, so the caller owns cancellation and nothing here keeps a reference.
 * Results go to IBaseCallBack.onSuccess and failures to onFailed as text. doSubmitVoice delivers a
 * JobInfo, while doReceiveVoiceResult looks up a result by the jobId in its arguments.
 */
package com.weldarix.qianfengapp.model;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ListLessonsResult;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.BookReadService;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResultWithWord;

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
     * Only args[1] is read, so args needs at least two elements; a shorter array throws
     * ArrayIndexOutOfBoundsException before any request is made.
     */
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, final String[] args){

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--errordoGetSpecificClassInfo2--"+throwable.getMessage());
                // The failure text is the exception message prefixed with
                // "ListLessonsResultError"; a null message is appended as "null".
                callBack.onFailed("ListLessonsResultError"+throwable.getMessage());
            }
        };
        Consumer<ListLessonsResult> resultConsumer = new Consumer<ListLessonsResult>() {
            @Override
            public void accept(ListLessonsResult ListLessonsResult) throws Exception {
                LoggerHelper.i(TAG,ListLessonsResult.toString());
                callBack.onSuccess(ListLessonsResult);
            }
        };
        return BookReadService.getInstance().getSpecificClassInfo(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer,errorConsumer);
    }

    /**
     * Like doGetSpecificClassInfo it reads only args[1], but it reports the bare exception message
     * without a prefix.
     */
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, final String[] args){

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--errordoGetSpecificUnitInfo2--"+throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<BookReadWordResult> resultConsumer = new Consumer<BookReadWordResult>() {
            @Override
            public void accept(BookReadWordResult bookReadWordResult) throws Exception {
                LoggerHelper.i(TAG,bookReadWordResult.toString());
                callBack.onSuccess(bookReadWordResult);
            }
        };
        return BookReadService.getInstance().getSpecificUnitInfo(args[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer,errorConsumer);
    }

    /**
     * quiz_text, book_id and result are read from args before subscribing, so a missing key throws
     * JSONException to the caller and no request is sent.
     */
    public static Disposable doSubmitVoice(final IBaseCallBack callBack, final JSONObject args) throws JSONException {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // For HTTP errors the error body is only logged; the callback still gets the
                // exception message, not the body.
                if (throwable instanceof HttpException){
                    HttpException exception = (HttpException) throwable;
                    ResponseBody body = exception.response().errorBody();
                    if (body!=null){
                        try {
                            LoggerHelper.i(TAG,body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<JobInfo> resultConsumer = new Consumer<JobInfo>() {
            @Override
            public void accept(JobInfo jobInfo) throws Exception {
                LoggerHelper.i(TAG,jobInfo.toString());
                callBack.onSuccess(jobInfo);
            }
        };
        return BookReadService.getInstance().submitVoice(
                args.getString("quiz_text"),
                args.getString("book_id"),
                args.getString("result")
        ).observeOn(AndroidSchedulers.mainThread())
        .subscribe(resultConsumer,errorConsumer);

    }

    /**
     * A missing jobId throws JSONException to the caller before any subscription is made.
     */
    public static Disposable doReceiveVoiceResult(final IBaseCallBack callBack, final JSONObject args) throws JSONException {

        // HTTP errors with a body report the body text; other errors report the exception message
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException){
                    HttpException exception = (HttpException) throwable;
                    ResponseBody body = exception.response().errorBody();
                    if (body!=null){
                        try {
                            // The return keeps the callback to a single call; if reading the body
                            // throws IOException, control falls through and the exception message
                            // is reported instead.
                            callBack.onFailed(body.string());
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<BookReadUserSpeechResultData> resultConsumer = new Consumer<BookReadUserSpeechResultData>() {
            @Override
            public void accept(BookReadUserSpeechResultData bookReadUserSpeechResultData) throws Exception {
                callBack.onSuccess(bookReadUserSpeechResultData);
            }
        };
        return BookReadService.getInstance().receiveVoiceResult(args.getString("jobId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer,errorConsumer);
    }

    public static Disposable doGetWordSpeechVoice(final IBaseCallBack callBack, final JSONObject args) throws JSONException {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException){
                    HttpException exception = (HttpException) throwable;
                    ResponseBody body = exception.response().errorBody();
                    if (body!=null){
                        try {
                            LoggerHelper.i(TAG,body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SimpleWordSpeechResult> resultConsumer = new Consumer<SimpleWordSpeechResult>() {

            @Override
            public void accept(SimpleWordSpeechResult simpleWordSpeechResult) throws Exception {
                // The service result carries only accent and url, so the word is read again from
                // args and attached. If that read throws, RxJava's lambda observer passes the
                // exception to errorConsumer.
                SimpleWordSpeechResultWithWord convert = new SimpleWordSpeechResultWithWord(
                        simpleWordSpeechResult.getAccent(),
                        simpleWordSpeechResult.getUrl(),
                        args.getString("word")
                );
                LoggerHelper.e(TAG,convert.toString());
                callBack.onSuccess(convert);
            }
        };

        // This read happens before subscribing, so a missing word key fails here with
        // JSONException and the consumer's later read finds the key.
        return BookReadService.getInstance().getWordSpeechVoice(args.getString("word"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer,errorConsumer);
    }

    /**
     * args[1] and args[2] are sent as the two progress values, so args needs at least three
     * elements. Errors are handled as in doSubmitVoice: any HTTP error body is logged, and only
     * the exception message is reported.
     */
    public static Disposable doUpdateBookReadUnitProgress(final IBaseCallBack callBack, final String[] args) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException){
                    HttpException exception = (HttpException) throwable;
                    ResponseBody body = exception.response().errorBody();
                    if (body!=null){
                        try {
                            LoggerHelper.i(TAG,body.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<BaseResult> resultConsumer = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };
        return BookReadService.getInstance().updateBookReadUnitProgress(
                args[1],
                args[2]
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer,errorConsumer);

    }

}
