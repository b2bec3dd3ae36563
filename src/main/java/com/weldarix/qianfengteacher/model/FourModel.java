/*
 * Wraps six FourModelService queries that DataModel routes here: three wrong-answer statistics,
 * two summaries and one lesson-list lookup. Every method has the same shape. An error consumer
 * logs, prints the trace and forwards the message to onFailed, and a success consumer passes the
 * typed entity straight to onSuccess. The method then subscribes to the service call on the
 * Android main thread and returns the Disposable. Five methods send params[1] and params[2],
 * doGetModelLid sends only params[1], and params[0] is never read.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.FourModelService;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadData;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyTeacherSummaryData;
import com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule.BookReadData;
import com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain.HearingTrainData;
import com.weldarix.qianfengteacher.entity.fourmodule.wordstudy.ListScenarioLessonsData;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyData;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FourModel {

    private static String TAG = "FourModel";

    //词聚语句练习的错题统计
    public static Disposable doWordStudy(final IBaseCallBack callBack, String... params) {
        // Reached through WORD_STUDY_WRONG_TOPIC_STATISTICS. onFailed gets getMessage(), which can
        // be null for some throwables.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doWordStudy error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        // No field of the entity is checked, so an empty or partial reply still counts as success.
        Consumer<WordStudyData> successConsumer = new Consumer<WordStudyData>() {
            @Override
            public void accept(WordStudyData wordStudyData) throws Exception {
                callBack.onSuccess(wordStudyData);
            }
        };
        // params[1] and params[2] are sent in that order. With fewer than three entries the array
        // access throws before subscribing, so no callback fires and the exception goes back
        // through DataModel to the caller.
        return FourModelService.getInstance().doWordStudy(params[1], params[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }

    //课本朗读的错题统计
    public static Disposable doBookRead(final IBaseCallBack callBack, String... params) {
        // Reached through BOOK_READ_WRONG_TOPIC_STATISTICS; any failure ends in onFailed with the
        // throwable's message.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doBookRead error--" + throwable.getMessage());
                throwable.printStackTrace();
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<BookReadData> successConsumer = new Consumer<BookReadData>() {
            @Override
            public void accept(BookReadData bookReadData) throws Exception {
                callBack.onSuccess(bookReadData);
            }
        };
        // Same three-entry minimum as doWordStudy; delivery happens on the main thread.
        return FourModelService.getInstance().doBookRead(params[1], params[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }

    //听力训练的错题统计
    public static Disposable doHearingTrain(final IBaseCallBack callBack, String... params) {
        // Reached through HEARING_TRAIN_WRONG_TOPIC_STATISTICS.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doHearingTrain error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<HearingTrainData> successConsumer = new Consumer<HearingTrainData>() {
            @Override
            public void accept(HearingTrainData hearingTrainData) throws Exception {
                callBack.onSuccess(hearingTrainData);
            }
        };
        // Sends params[1] and params[2]; the HearingTrainData reply is forwarded unchanged.
        return FourModelService.getInstance().doHearingTrain(params[1], params[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }


    /**
     * Handles GET_STUDENT_DATA from DataModel and yields an AccuracyTeacherSummaryData.
     */
    public static Disposable doGetTeacherScenarioSummary(final IBaseCallBack callBack, String... params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetTeacherScenarioSummary error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<AccuracyTeacherSummaryData> successConsumer = new Consumer<AccuracyTeacherSummaryData>() {
            @Override
            public void accept(AccuracyTeacherSummaryData accuracyTeacherSummaryData) throws Exception {
                callBack.onSuccess(accuracyTeacherSummaryData);
            }
        };
        // Two values again, params[1] then params[2].
        return FourModelService.getInstance().doGetTeacherScenarioSummary(params[1], params[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }

    //课本朗读的准确率
    public static Disposable doGetTeacherSummary(final IBaseCallBack callBack, String... params) {
        // Handles GET_STUDENT_BOOK_READ from DataModel; the reply type is AccuracyBookReadData.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetTeacherScenarioSummary error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<AccuracyBookReadData> successConsumer = new Consumer<AccuracyBookReadData>() {
            @Override
            public void accept(AccuracyBookReadData accuracyBookReadData) throws Exception {
                callBack.onSuccess(accuracyBookReadData);
            }
        };
        // Sends params[1] and params[2] to doGetTeacherSummary on the service.
        return FourModelService.getInstance().doGetTeacherSummary(params[1], params[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }


    /**
     * Handles GET_MODEL_LID. It is the only method here that sends a single value, so a two-entry
     * array is enough.
     */
    public static Disposable doGetModelLid(final IBaseCallBack callBack, String... params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetModelLid error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ListScenarioLessonsData> successConsumer = new Consumer<ListScenarioLessonsData>() {
            @Override
            public void accept(ListScenarioLessonsData listScenarioLessonsData) throws Exception {
                callBack.onSuccess(listScenarioLessonsData);
            }
        };
        // Only params[1] is sent, and the ListScenarioLessonsData reply reaches onSuccess on the
        // main thread.
        return FourModelService.getInstance().doGetModelLid(params[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer, errorConsumer);
    }
}
