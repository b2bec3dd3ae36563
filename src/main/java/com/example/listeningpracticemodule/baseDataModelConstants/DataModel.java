/*
 * Routes a request, chosen by a DataModelEnum value, to the matching static ListeningModel call
 * and hands back its Disposable. The request overloads normalise their inputs into requestData,
 * which switches on the enum. Every branch passes on only the callback and the JSONObject, so the
 * field map, byte array and extra strings reach no call. A JSONException is caught in the
 * overloads, printed, and turned into a null return.
 */
package com.example.listeningpracticemodule.baseDataModelConstants;

import com.example.listeningpracticemodule.model.ListeningModel;
import com.example.listeningpracticemodule.mvp.presenter.IBaseCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataModel {
    private static final String TAG = "DataModel";

    private DataModel() {
    }

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first loaded, which happens on the
     * first getInstance call, and class loading makes that one-time creation thread-safe.
     */
    private static class SingletonHolder {
        private static final DataModel INSTANCE = new DataModel();
    }

    public static DataModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * params[0] must be JSON object text. An empty params array throws
     * ArrayIndexOutOfBoundsException, which is not caught here. Malformed text prints the stack
     * trace and returns null.
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack callBack, String... params) {
        try {
            return requestData(dataModelEnum, callBack, null, new JSONObject(params[0]), null, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes a null JSONObject, so whichever ListeningModel call is chosen receives null as its
     * parameter.
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack callBack, byte[] data, String... params) {
        try {
            return requestData(dataModelEnum, callBack, null, null, data, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack callBack, JSONObject jsonObject) {
        try {
            // The cast makes str a one-element array holding null rather than a null array.
            return requestData(dataModelEnum, callBack, null, jsonObject, null, (String) null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Disposable requestData(DataModelEnum et, IBaseCallBack callBack, Map<String, String> fields, JSONObject param, byte[] data, String... str) throws JSONException {

        switch (et) {
            case GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO:
                return ListeningModel.doGetSpecificClassInfo(callBack, param);
            case GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO:
                return ListeningModel.doGetSpecificUnitInfo(callBack, param);
            case UPDATE_HEARING_TRAIN_WORD_PROGRESS:
                return ListeningModel.doUpdateSentenceChoice(callBack, param);
            case UPDATE_HEARING_TRAIN_UNIT_PROGRESS:
                return ListeningModel.doUpdateHearingTrainUnitProgress(callBack, param);
            // No current constant reaches this, since all four are listed; a new constant returns
            // null until it gets a case.
            default:
                return null;
        }
    }

}
