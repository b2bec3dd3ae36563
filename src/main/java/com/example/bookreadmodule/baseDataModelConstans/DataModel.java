/*
 * Process-wide singleton that turns a DataModelEnum request type plus a callback into a call on
 * BookReadModel. It returns the RxJava Disposable so callers can cancel the request. The three
 * request overloads only adapt their arguments for requestData, which dispatches on the enum. A
 * JSON parse error is printed and yields a null Disposable.
 */
package com.example.bookreadmodule.baseDataModelConstans;

import com.example.bookreadmodule.model.BookReadModel;
import com.example.bookreadmodule.mvp.presenter.IBaseCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataModel {
    private static final String TAG = "DataModel";

    private DataModel() {}

    public static DataModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and once, on the first getInstance call,
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final DataModel INSTANCE = new DataModel();
    }

    /**
     * Only postBody[0] is parsed as the JSON body. Calling with no strings throws
     * ArrayIndexOutOfBoundsException, and invalid JSON returns null after the stack trace is
     * printed.
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack iBaseCallBack, String... postBody) {
        Disposable d = null;
        try {
            d = requestData(dataModelEnum, iBaseCallBack, null, new JSONObject(postBody[0]), null, postBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * The JSON argument is passed as null here. Every case in requestData hands only that argument
     * and the callback to BookReadModel, not data or postBody.
     */
    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack iBaseCallBack, byte[] data, String... postBody) {
        Disposable d = null;
        try {
            d = requestData(dataModelEnum, iBaseCallBack, null, null, data, postBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return d;
    }

    public Disposable request(DataModelEnum dataModelEnum, IBaseCallBack iBaseCallBack, JSONObject jsonObject) {
        Disposable d = null;
        try {
            // The (String) cast makes the varargs a one-element array holding null, rather than a
            // null array.
            d = requestData(dataModelEnum, iBaseCallBack, null, jsonObject, null, (String) null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * Maps each enum constant to the matching BookReadModel call, passing the callback and
     * jsonObject; headerMap, data and postBody are not read. A null model throws
     * NullPointerException from the enum switch.
     */
    public Disposable requestData(DataModelEnum model, IBaseCallBack iBaseCallBack, Map<String, String> headerMap, JSONObject jsonObject, byte[] data, String... postBody) throws JSONException {
        switch (model) {
            case GET_SPECIFIC_CLASS_BOOK_READ_INFO:
                return BookReadModel.doGetSpecificClassInfo(iBaseCallBack, jsonObject);
            case GET_SPECIFIC_UNIT_BOOK_READ_INFO:
                return BookReadModel.doGetSpecificUnitInfo(iBaseCallBack, jsonObject);
            case SUBMIT_USER_RECORD_VOICE:
                return BookReadModel.doSubmitVoice(iBaseCallBack, jsonObject);
            case RECEIVE_USER_RECORD_RESULT:
                return BookReadModel.doReceiveVoiceResult(iBaseCallBack, jsonObject);
            case GET_WORD_SPEECH_VOICE:
                return BookReadModel.doGetWordSpeechVoice(iBaseCallBack, jsonObject);
            case UPDATE_BOOK_READ_CHAPTRE_PROGRESS:
                return BookReadModel.doUpdateBookReadUnitProgress(iBaseCallBack, jsonObject);
        }
        // Returned for any constant without a case above, so callers can receive null instead of a
        // Disposable.
        return null;
    }
}
