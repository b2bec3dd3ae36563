/*
 * A single shared router that turns a request key into one LexicalPlanetModel call and hands back
 * that call's Disposable so the caller can cancel it. The three request overloads only shape
 * arguments for requestData: one parses its first string as JSON, one passes raw bytes with no
 * JSON, and one passes a JSONObject as is. A JSONException is printed and becomes a null result,
 * and so does any key that starts no call.
 */
package com.example.lexicalplanetmodule.baseDataModelConstans;

import com.example.lexicalplanetmodule.model.LexicalPlanetModel;
import com.example.lexicalplanetmodule.mvp.presenter.IBaseCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataModel {

    private static final String TAG = "DataModel";

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and class initialization
     * makes that happen once even across threads.
     */
    private static class SingletonHolder {
        private static final DataModel INSTANCE = new DataModel();
    }

    private DataModel() {

    }

    public static DataModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * strings needs at least one element; an empty call throws ArrayIndexOutOfBoundsException,
     * which is not caught here.
     */
    public Disposable request(DataModelEnum key, IBaseCallBack callBack, String... strings) {
        try {
            return requestData(key, callBack, null, new JSONObject(strings[0]), null, strings);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public Disposable request(DataModelEnum key, IBaseCallBack callBack, byte[] data, String... strings) {
        try {
            return requestData(key, callBack, null, null, data, strings);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public Disposable request(DataModelEnum key,
                              IBaseCallBack callBack,
                              JSONObject param) {
        Disposable disposable = null;
        try {
            // The cast passes a varargs array holding one null element rather than a null array.
            disposable = requestData(key, callBack, null, param, null, (String) null);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return disposable;
    }

    public Disposable requestData(DataModelEnum key,
                                  IBaseCallBack callBack,
                                  Map<String, String> headers,
                                  JSONObject param,
                                  byte[] data,
                                  String... strings) throws JSONException {

        Disposable response = null;

        switch (key) {
            case GET_UNIT_LIST:
                response = LexicalPlanetModel.doGetspecificBookInfo(callBack, param);
                break;
            case GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO: // 获取一个单元的单词信息
                response = LexicalPlanetModel.doGetspecificUnitInfo(callBack, param);
                break;
            case RECOGNITION_WORD:
                response = LexicalPlanetModel.doRecognizeWord(callBack, param);
                break;
            // These keys, like the default, leave response null.
            case UPDATE_CHAPTER_PROGRESS:
                break;
            case GET_AUDIO:
                break;
            case GET_VIDEO:
                break;
            case DELETE_WORD:
                break;
            default:
                break;
        }

        return response;
    }
}
