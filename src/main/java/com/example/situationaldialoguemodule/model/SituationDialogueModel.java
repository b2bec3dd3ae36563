/*
 * Wraps the calls of the SituationalDialoguesService singleton for the situational dialogue
 * screens. Each static method reads its arguments from the given JSONObject, subscribes to the
 * service's stream with delivery on the Android main thread, and routes the outcome into the
 * IBaseCallBack. A success hands the response object unchanged to onSuccess, and an error becomes
 * an ErrorCommon passed to onFailed. Each method returns the subscription's Disposable so the
 * caller can cancel it. It throws JSONException before any request is made when a required key is
 * missing.
 */
package com.example.situationaldialoguemodule.model;

import com.example.situationaldialoguemodule.entities.BaseResult;
import com.example.situationaldialoguemodule.entities.JobInfo;
import com.example.situationaldialoguemodule.entities.PearsonScenarioLessonsResult;
import com.example.situationaldialoguemodule.entities.ScenarioLessonUnitInfo;
import com.example.situationaldialoguemodule.entities.SituationalDialoguesSpeechResultData;
import com.example.situationaldialoguemodule.mvp.presenter.IBaseCallBack;
import com.example.situationaldialoguemodule.mvp.service.SituationalDialoguesService;
import com.example.situationaldialoguemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/****
 *
 *
 *  modelå±‚
 *
 ****/

public class SituationDialogueModel {

    /***
     *
     *   TAG
     *
     ***/

    private static final String TAG = "SituationDialogueModel";

    /***
     *
     *   è·å–æŠ€èƒ½ç­çº§ä¿¡æ¯ï¼ˆå¯¹è¯å‰§æƒ…æ™¯ï¼‰
     *
     ***/

    public static Disposable doGetSpecificClassInfo( final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        // Builds the failure report from the stack frame that called accept (index 0 is accept
        // itself), together with that frame's line number and the throwable's message.
        Consumer<? super Throwable> consumer3 = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

                //è®¾ç½®é”™è¯¯ç   ç±»å ã€å‡½æ•°åã€è¡Œã€æè¿°ä¿¡æ¯
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());

                // Because of the observeOn below, this runs on the main thread whatever thread the
                // service failed on.
                callBack.onFailed(errorCommon);  //å›è°ƒå¤±è´¥ä¿¡æ¯
            }
        };

        // The lesson result is passed through unchanged; any checking of its contents is left to
        // the callback.
        Consumer<? super PearsonScenarioLessonsResult> consumer = new Consumer<PearsonScenarioLessonsResult>() {

            //æ•°æ®å›è°ƒ

            @Override
            public void accept(PearsonScenarioLessonsResult baseResult) throws Exception {

                callBack.onSuccess(baseResult);  //å•å…ƒåˆ—è¡¨å†…å®¹
            }
        };


        //è°ƒç”¨
        return SituationalDialoguesService.getInstance().getSpecificClassInfo(jsonObject.getString("book_id"))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, consumer3);
    }

    /***
     *
     *   è·å–å•å…ƒä¿¡æ¯æ•´åˆ
     *
     ***/

    public static Disposable doGetSpecificUnitInfo( final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        Consumer<? super Throwable> consumer3 = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

                //è®¾ç½®é”™è¯¯ç   ç±»å ã€å‡½æ•°åã€è¡Œã€æè¿°ä¿¡æ¯
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());

                callBack.onFailed(errorCommon);  //å›è°ƒå¤±è´¥ä¿¡æ¯
            }
        };

        Consumer<? super ScenarioLessonUnitInfo> consumer = new Consumer<ScenarioLessonUnitInfo>() {

            //æ•°æ®å›è°ƒ

            @Override
            public void accept(ScenarioLessonUnitInfo baseResult) throws Exception {

                callBack.onSuccess(baseResult);  //å•å…ƒåˆ—è¡¨å†…å®¹
            }
        };


        // Same request shape as doGetSpecificClassInfo, keyed by "book_id", but it calls a
        // different service method and expects ScenarioLessonUnitInfo on success.
        return SituationalDialoguesService.getInstance().getSpecificUnitInfo(jsonObject.getString("book_id"))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, consumer3);
    }

    /***
     *
     *   æ¥æ”¶è¯­éŸ³è¯†åˆ«ç»“æœ
     *
     ***/

    public static Disposable doReceiveVoiceResult( final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        Consumer<? super Throwable> consumer3 = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

                // Only this method logs the raw throwable message. Its ErrorCommon below drops
                // both the message and the line number and carries the fixed tag "receive_voice"
                // instead, the same text as SituationDialoguePresenter.RECEIVE_VOICE.
                LoggerHelper.e(TAG,"---" + throwable.getMessage());

                //è®¾ç½®é”™è¯¯ç   ç±»å ã€å‡½æ•°åã€è¡Œã€æè¿°ä¿¡æ¯
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                       "receive_voice");

                callBack.onFailed(errorCommon);  //å›è°ƒå¤±è´¥ä¿¡æ¯
            }
        };

        Consumer<? super SituationalDialoguesSpeechResultData> consumer = new Consumer<SituationalDialoguesSpeechResultData>() {

            //æ•°æ®å›è°ƒ

            @Override
            public void accept(SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData) throws Exception {


                // Logs a fixed marker at error level for each received result before forwarding
                // it.
                LoggerHelper.e(TAG,"ccc");

                callBack.onSuccess(situationalDialoguesSpeechResultData);  //å•å…ƒåˆ—è¡¨å†…å®¹
            }
        };


        // The value under "position_1" is the only argument sent to the service when fetching the
        // recognition result.
        return SituationalDialoguesService.getInstance().receiveVoiceResult(jsonObject.getString("position_1"))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, consumer3);
    }


    /***
     *
     *   æ›´æ–°å•å…ƒè¿›åº¦
     *
     *
     ***/
    public static Disposable doUpdateSituationalDialogUnitProgress( final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        Consumer<? super Throwable> consumer3 = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

                //è®¾ç½®é”™è¯¯ç   ç±»å ã€å‡½æ•°åã€è¡Œã€æè¿°ä¿¡æ¯
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        new Exception().getStackTrace()[1].getLineNumber(), throwable.getMessage());

                callBack.onFailed(errorCommon);  //å›è°ƒå¤±è´¥ä¿¡æ¯
            }
        };

        Consumer<? super BaseResult> consumer = new Consumer<BaseResult>() {

            //æ•°æ®å›è°ƒ

            @Override
            public void accept(BaseResult baseResult) throws Exception {

                callBack.onSuccess(baseResult);  //å•å…ƒåˆ—è¡¨å†…å®¹
            }
        };


        // The values under two positional keys go to the service in order, "position_1" first and
        // "position_2" second.
        return SituationalDialoguesService.getInstance().updateSituationalDialogUnitProgress(jsonObject.getString("position_1"),jsonObject.getString("position_2"))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, consumer3);
    }


    /***
     *
     *   æäº¤è¯­éŸ³ä»»åŠ¡
     *
     ***/
    public static Disposable doSubmitVoice( final IBaseCallBack callBack, JSONObject jsonObject) throws JSONException {

        // Unlike the class and unit requests, this report carries the throwable's message but no
        // line number.
        Consumer<? super Throwable> consumer3 = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

                //è®¾ç½®é”™è¯¯ç   ç±»å ã€å‡½æ•°åã€è¡Œã€æè¿°ä¿¡æ¯
                ErrorCommon errorCommon = new ErrorCommon(new Exception().getStackTrace()[1].getClassName(), new Exception().getStackTrace()[1].getMethodName(),
                        throwable.getMessage());

                callBack.onFailed(errorCommon);  //å›è°ƒå¤±è´¥ä¿¡æ¯
            }
        };

        Consumer<? super JobInfo> consumer = new Consumer<JobInfo>() {

            //æ•°æ®å›è°ƒ

            @Override
            public void accept(JobInfo baseResult) throws Exception {

                callBack.onSuccess(baseResult);  //å•å…ƒåˆ—è¡¨å†…å®¹
            }
        };


        // Six positional keys go to submitVoice in order. "position_4" is read with get rather
        // than getString, so its value is passed as whatever object the JSON holds, for example a
        // number or a nested object.
        return SituationalDialoguesService.getInstance().submitVoice(jsonObject.getString("position_1"),jsonObject.getString("position_2"),
                jsonObject.getString("position_3"),jsonObject.get("position_4"),jsonObject.getString("position_5"),jsonObject.getString("position_6"))

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, consumer3);
    }




}
