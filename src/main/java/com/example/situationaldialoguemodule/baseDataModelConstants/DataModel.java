/*
 * Routes a data request to the matching static call on SituationDialogueModel and returns that
 * call's Disposable so the caller can cancel it. The three request overloads differ only in how
 * the body arrives: a JSON string in the first vararg, a byte array, or a ready JSONObject. Each
 * overload funnels into requestData, which picks the call by DataModelEnum. A JSONException is
 * printed and turns into a null return, so callers must null-check the result before disposing it.
 * The single instance is reached through getInstance.
 */
package com.example.situationaldialoguemodule.baseDataModelConstants;

import com.example.situationaldialoguemodule.model.SituationDialogueModel;
import com.example.situationaldialoguemodule.mvp.presenter.IBaseCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataModel {
    private final static String TAG = "DataModel";

    private DataModel() {
    }

    /**
     * 静态内部类，不需要进行同步
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialised only when getInstance first reads INSTANCE, and the JVM
         * runs class initialisation once, so the instance is created lazily without any locking.
         */
        private static final DataModel INSTANCE = new DataModel();
    }

    public static DataModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 请求数据
     *
     * @param dataModelEnum 请求种类
     * @param base          业务类
     * @param params        参数
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack base, String... params) {
        Disposable subscribe = null;
        try {
            // The first vararg is parsed as the JSON body, and the whole params array is passed
            // along as well. For example, "{}" becomes an empty JSONObject, while a malformed
            // string lands in the catch and the method returns null.
            subscribe = requestData(dataModelEnum, base, null, new JSONObject(params[0]), null
                , params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return subscribe;
    }

    /**
     * 请求数据
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack base, byte[] data,
        String... params) {
        Disposable subscribe = null;
        try {
            subscribe = requestData(dataModelEnum, base, null, null, data
                , params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return subscribe;
    }

    /**
     * 请求数据
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack base, JSONObject jsonObject) {
        Disposable subscribe = null;
        try {
            subscribe = requestData(dataModelEnum, base, null, jsonObject, null
                , (String) null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return subscribe;
    }

    /**
     * @param dataModelEnum 按照 {@link DataModelEnum}分类
     * @return new Disposable
     * @throws JSONException
     */
    public Disposable requestData(DataModelEnum dataModelEnum, IBaseCallBack base,
        Map<String, String> value, JSONObject requestJsonObject, byte[] data, String... params)
        throws JSONException {
        Disposable disposable = null;
        // Every constant of DataModelEnum has a case here, and each case passes the callback and
        // requestJsonObject to the model. A constant added without a case would leave the result
        // null.
        switch (dataModelEnum) {
            case GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO:
                disposable = SituationDialogueModel.doGetSpecificClassInfo(base, requestJsonObject);
                break;
            case GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO:
                disposable = SituationDialogueModel.doGetSpecificUnitInfo(base, requestJsonObject);
                break;
            case UPDATE_SITUATIONAL_DIALOGUES_WORD_PROGRESS:
                disposable = SituationDialogueModel.doUpdateSituationalDialogUnitProgress(base, requestJsonObject);
                break;
            case SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT:
                disposable = SituationDialogueModel.doReceiveVoiceResult(base, requestJsonObject);
                break;
            case SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE:
                disposable = SituationDialogueModel.doSubmitVoice(base, requestJsonObject);
                break;
        }
        return disposable;
    }

}
