/*
 * Wraps each BookReadService request in a static method that returns the subscription as a
 * Disposable, so the caller owns cancelling it. Every method reads its arguments from fixed
 * positions in the params array and switches delivery to the main thread. It then sends the
 * response to callBack.onSuccess and any error to callBack.onFailed. Index 0 of params is never
 * read here, and the array must be long enough for the highest index each method uses.
 */
package com.weldarix.qianfengteacher.model;

import DradaTix.Service.Client.ListLessonsResult;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import DradaTix.Service.Client.JobInfo;
import com.weldarix.qianfengteacher.data.service.BookReadService;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengteacher.entity.bookread.BookReadWordResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResultWithWord;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class BookReadModel {

    private static final String TAG = "BookReadModel";

    /**
     * Only params[1] is sent. The ListLessonsResult is logged through toString and passed on
     * unchanged, and an error reports its message, which can be null.
     */
    public static Disposable doGetSpecificClassInfo(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ListLessonsResult> consumer = new Consumer<ListLessonsResult>() {
            @Override
            public void accept(ListLessonsResult listLessonsResult) throws Exception {
                LoggerHelper.i(TAG, listLessonsResult.toString());
                callBack.onSuccess(listLessonsResult);
            }
        };
        return BookReadService.getInstance().getSpecificClassInfo(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    /**
     * Same pattern as above with params[1], returning a BookReadWordResult.
     */
    public static Disposable doGetSpecificUnitInfo(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<BookReadWordResult> consumer = new Consumer<BookReadWordResult>() {
            @Override
            public void accept(BookReadWordResult bookReadWordResult) throws Exception {
                LoggerHelper.i(TAG, bookReadWordResult.toString());
                callBack.onSuccess(bookReadWordResult);
            }
        };
        return BookReadService.getInstance().getSpecificUnitInfo(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    public static Disposable doSubmitVoice(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // For an HTTP error, the server's error body is read and logged. string() consumes
                // the body, and an IOException while reading it is printed without stopping the
                // failure report below.
                if (throwable instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                    if (responseBody != null) {
                        try {
                            LoggerHelper.i(TAG, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<JobInfo> consumer = new Consumer<JobInfo>() {
            @Override
            public void accept(JobInfo jobInfo) throws Exception {
                LoggerHelper.i(TAG, jobInfo.toString());
                callBack.onSuccess(jobInfo);
            }
        };
        // Reads params[1], params[2] and params[4] and skips index 3. params therefore needs at
        // least five entries, or an ArrayIndexOutOfBoundsException is thrown before any request
        // starts.
        return BookReadService.getInstance().submitVoice(params[1], params[2], params[4]).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    public static Disposable doReceiveVoiceResult(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                    if (responseBody != null) {
                        try {
                            LoggerHelper.i(TAG, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Unlike the other methods, failure is reported with the fixed string
                // receive_voice instead of the exception's message, and no stack trace is printed.
                callBack.onFailed("receive_voice");
            }
        };

        Consumer<BookReadUserSpeechResultData> consumer = new Consumer<BookReadUserSpeechResultData>() {
            @Override
            public void accept(final BookReadUserSpeechResultData resultData) throws Exception {
                // The speech result is passed on without logging.
                callBack.onSuccess(resultData);
            }
        };
        return BookReadService.getInstance().receiveVoiceResult(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    public static Disposable doGetWordSpeechVoice(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                    if (responseBody != null) {
                        try {
                            LoggerHelper.i(TAG, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<SimpleWordSpeechResult> consumer = new Consumer<SimpleWordSpeechResult>() {
            @Override
            public void accept(SimpleWordSpeechResult jobInfo) throws Exception {
                // The log line pairs the returned accent and URL with the requested word in
                // params[1], and is written at error level.
                LoggerHelper.e(TAG, new SimpleWordSpeechResultWithWord(jobInfo.getAccent(), jobInfo.getUrl(), params[1]).toString());
                callBack.onSuccess(jobInfo);
            }
        };
        return BookReadService.getInstance().getWordSpeechVoice(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

    public static Disposable doUpdateBookReadUnitProgress(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
                    if (responseBody != null) {
                        try {
                            LoggerHelper.i(TAG, responseBody.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<BaseResult> consumer = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) throws Exception {
                callBack.onSuccess(result);
            }
        };
        // params[1] and params[2] are both sent, and the BaseResult is forwarded as is.
        return BookReadService.getInstance().updateBookReadUnitProgress(params[1], params[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, errorConsumer);
    }

}
