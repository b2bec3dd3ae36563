/*
 * Wraps calls on the LexicalPlanetService singleton so that each one reports its outcome to an
 * IBaseCallBack. Every method follows the same pattern. It builds an error consumer that logs and
 * forwards the throwable's message to onFailed, and a result consumer that forwards the result to
 * onSuccess. It then subscribes both to the service's stream, observed on the Android main thread.
 * Calls that return typed results pass them on unchanged. Calls that return a raw ResponseBody
 * read it into a string and wrap it in a one-entry HashMap. That map's key is the method's own
 * name, so a shared callback can tell which request answered. Each method returns the
 * subscription's Disposable, and the caller owns it.
 */
package com.weldarix.qianfengapp.model;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.HumanMachineDialogueResourcesData;
import DradaTix.Service.Client.ListScenarioLessonsResult;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UpdateScenarioLessonProgressResult;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.LexicalPlanetService;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioLessonsResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class LexicalPlanetModel {
    /**
     * Prefix for every log line written by the consumers below.
     */
    private static final String TAG = "LexicalPlanetModel";

    /**
     * Ignores params entirely, so callers may pass null or an empty array.
     */
    public static Disposable doChooseBookList(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The message may be null for throwables built without one. Both the log line and
                // onFailed then receive null, because no fallback text is supplied.
                LoggerHelper.i(TAG, "--" + "doChooseBookList error" + "--" + throwable.getMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        // Runs on the main thread because of the observeOn below, so callbacks may touch views
        // directly.
        Consumer<ListScenarioLessonsResult> resultConsumer = new Consumer<ListScenarioLessonsResult>() {
            @Override
            public void accept(ListScenarioLessonsResult listScenarioLessonsResult) throws Exception {

                callBack.onSuccess(listScenarioLessonsResult);
            }
        };

        // The service's stream is not copied or cached here. Each call of this method subscribes
        // anew, so repeated calls issue repeated requests.
        Disposable disposable = LexicalPlanetService.getInstance().getBookList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        // Disposing the returned handle before completion drops the result, and neither callback
        // method is then invoked.
        return disposable;
    }

    /**
     * Only params[1] is read, and slot 0 is skipped as in the other methods. The array needs at
     * least two elements, or an ArrayIndexOutOfBoundsException is thrown to the caller before any
     * subscription.
     */
    public static Disposable doGetHumanMachineDialogueResources(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doGetHumanMachineDialogueResources error" + "--" + throwable.getMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<HumanMachineDialogueResourcesData> resultConsumer = new Consumer<HumanMachineDialogueResourcesData>() {
            @Override
            public void accept(HumanMachineDialogueResourcesData data) throws Exception {
                callBack.onSuccess(data);

            }
        };

        Disposable disposable = LexicalPlanetService.getInstance().getHumanMachineDialogueResources(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Same shape as the other single-argument calls: params[1] is passed to the service, and
     * failures reach onFailed with the throwable's message.
     */
    public static Disposable doGetspecificBookInfo(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doGetspecificBookInfo error" + "--" + throwable.getMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<PearsonScenarioLessonsResult> resultConsumer = new Consumer<PearsonScenarioLessonsResult>() {
            @Override
            public void accept(PearsonScenarioLessonsResult data) throws Exception {
                // Logs the whole result through its toString before handing it on. This is the
                // only typed-result method that logs on success.
                LoggerHelper.i(TAG, data.toString());
                callBack.onSuccess(data);

            }
        };

        Disposable disposable = LexicalPlanetService.getInstance().getspecificBookInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Reads params[1] only. With an array of length 1, indexing fails synchronously here instead
     * of reaching the error consumer.
     */
    public static Disposable doGetspecificUnitInfo(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Logs the localized message but forwards getMessage to the callback. For a
                // throwable that does not override getLocalizedMessage, the two are the same text.
                LoggerHelper.i(TAG, "--" + "doGetspecificUnitInfo error" + "--" + throwable.getLocalizedMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<GetScenarioLessonResult> resultConsumer = new Consumer<GetScenarioLessonResult>() {
            @Override
            public void accept(GetScenarioLessonResult data) throws Exception {
                callBack.onSuccess(data);

            }
        };

        Disposable disposable = LexicalPlanetService.getInstance().getspecificUnitInfo(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Needs params of length at least five, since indices 1 to 4 are passed to the service in
     * order. For example, {"x", a, b, c, d} sends a, b, c, d, and slot 0 is never read.
     */
    public static Disposable doRecognizeWord(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doRecognizeWord error" + "--" + throwable.getLocalizedMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ScenarioRateChoiceResult> resultConsumer = new Consumer<ScenarioRateChoiceResult>() {
            @Override
            public void accept(ScenarioRateChoiceResult data) throws Exception {
                callBack.onSuccess(data);

            }
        };

        // The argument order must match the service method's parameter order exactly, because all
        // four are plain strings and a swap would still compile.
        Disposable disposable = LexicalPlanetService.getInstance().recognizeWord(params[1], params[2], params[3], params[4])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Reads params[1] and params[2], so the array needs at least three elements.
     */
    public static Disposable doUpdateProgress(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doUpdateProgress error" + "--" + throwable.getLocalizedMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<UpdateScenarioLessonProgressResult> resultConsumer = new Consumer<UpdateScenarioLessonProgressResult>() {
            @Override
            public void accept(UpdateScenarioLessonProgressResult data) throws Exception {
                callBack.onSuccess(data);

            }
        };

        // The result is a typed UpdateScenarioLessonProgressResult passed straight to onSuccess
        // with no unwrapping.
        Disposable disposable = LexicalPlanetService.getInstance().updateProgress(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Sends params[1] and params[2] and returns the server's raw body text instead of a parsed
     * object.
     */
    public static Disposable doUpdateAudioProgress(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doUpdateAudioProgress error" + "--" + throwable.getLocalizedMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ResponseBody> resultConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                HashMap<String, Object> resultHashMap = new HashMap<>();
                // ResponseBody.string reads the whole body and closes it, so it can be consumed
                // only once. Reading into a local first is required if the text is needed twice.
                // If the read throws, RxJava's lambda observer routes that exception to the error
                // consumer above.
                resultHashMap.put("doUpdateAudioProgress", data.string());
                callBack.onSuccess(resultHashMap);

            }
        };

        // The body is read inside the result consumer, which runs on the main thread after
        // observeOn. The read therefore also happens on that thread.
        Disposable disposable = LexicalPlanetService.getInstance().doUpdateAudioProgress(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Reads only params[1] and delivers the body text under the key "doGetAudioUnitProgress".
     */
    public static Disposable doGetAudioUnitProgress(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doGetAudioUnitProgress error" + "--" + throwable.getLocalizedMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ResponseBody> resultConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                HashMap<String, Object> resultHashMap = new HashMap<>();
                resultHashMap.put("doGetAudioUnitProgress", data.string());
                callBack.onSuccess(resultHashMap);

            }
        };

        // A one-argument service call. The map key must stay equal to the method name if callers
        // dispatch on it.
        Disposable disposable = LexicalPlanetService.getInstance().doGetAudioUnitProgress(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Takes no arguments from params. The array is ignored, and the body text is keyed
     * "doGetAudioProgress".
     */
    public static Disposable doGetAudioProgress(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doGetAudioProgress error" + "--" + throwable.getLocalizedMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ResponseBody> resultConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                HashMap<String, Object> resultHashMap = new HashMap<>();
                resultHashMap.put("doGetAudioProgress", data.string());
                callBack.onSuccess(resultHashMap);

            }
        };

        // The parameterless overload of the service method is used, so any values in params are
        // discarded.
        Disposable disposable = LexicalPlanetService.getInstance().doGetAudioProgress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Reads params[1], which needs an array of length two or more, and returns the raw body under
     * "doGetAudioList".
     */
    public static Disposable doGetAudioList(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doGetAudioList error" + "--" + throwable.getMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ResponseBody> resultConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                HashMap<String, Object> resultHashMap = new HashMap<>();
                resultHashMap.put("doGetAudioList", data.string());
                callBack.onSuccess(resultHashMap);

            }
        };

        Disposable disposable = LexicalPlanetService.getInstance().doGetAudioList(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Like doGetAudioProgress, this method ignores params and fetches without arguments.
     */
    public static Disposable doGetVideoList(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "doGetVideoList error" + "--" + throwable.getMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ResponseBody> resultConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                HashMap<String, Object> resultHashMap = new HashMap<>();
                resultHashMap.put("doGetVideoList", data.string());
                callBack.onSuccess(resultHashMap);

            }
        };

        // The body text reaches the callback under the key "doGetVideoList" and is not parsed
        // here.
        Disposable disposable = LexicalPlanetService.getInstance().doGetVideoList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Reads params[1] and params[2] in that order. The server's reply text is delivered under
     * "deleteWordsItem" whether or not it signals success, so callers must inspect the string
     * themselves.
     */
    public static Disposable deleteWordsItem(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "deleteWordsItem error" + "--" + throwable.getMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ResponseBody> resultConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                HashMap<String, Object> resultHashMap = new HashMap<>();
                resultHashMap.put("deleteWordsItem", data.string());
                callBack.onSuccess(resultHashMap);

            }
        };

        // Any HTTP-level or transport failure surfaced by the service stream goes to onFailed. A
        // body that merely reports an error still arrives through onSuccess.
        Disposable disposable = LexicalPlanetService.getInstance().deleteWordsItem(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }

    /**
     * Reads params[1] only and returns the reply text keyed "uploadChooseBook".
     */
    public static Disposable uploadChooseBook(final IBaseCallBack callBack, String[] params) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--" + "uploadChooseBook error" + "--" + throwable.getMessage());

                callBack.onFailed(throwable.getMessage());

            }
        };

        Consumer<ResponseBody> resultConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                HashMap<String, Object> resultHashMap = new HashMap<>();
                // Stored in a local because the single-use body is needed both for logging and for
                // the map. Calling data.string twice would fail on the second read.
                String dataStr = data.string();
                // Logs the full reply at error level even on success. This is the only method that
                // logs the raw body.
                LoggerHelper.e(TAG, "uploadChooseBook" + dataStr);
                resultHashMap.put("uploadChooseBook", dataStr);
                callBack.onSuccess(resultHashMap);

            }
        };

        // The Disposable is returned without being tracked here, so a caller that drops it cannot
        // cancel the upload.
        Disposable disposable = LexicalPlanetService.getInstance().uploadChooseBook(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, errorConsumer);

        return disposable;
    }
}
