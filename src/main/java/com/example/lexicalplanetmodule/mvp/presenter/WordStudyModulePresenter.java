/*
 * Turns a JSON request into a call on the shared DataModel. transferData reads the request's
 * request_type, picks the matching DataModelEnum and passes this presenter as the callback.
 * onSuccess hands the result to iBaseView and then calls onComplete. Each request's disposable
 * goes into the caller's CompositeDisposable, so clearing that container disposes every request
 * still pending from this presenter.
 */
package com.example.lexicalplanetmodule.mvp.presenter;

import com.example.lexicalplanetmodule.baseDataModelConstans.DataModel;
import com.example.lexicalplanetmodule.baseDataModelConstans.DataModelEnum;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class WordStudyModulePresenter extends IBasePresenter {

    /**
     * Used only as the log tag for a failed request_type lookup.
     */
    private final static String TAG = "MyCoursePresenter";

    public WordStudyModulePresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    public WordStudyModulePresenter(CompositeDisposable compositeDisposable, JSONObject params) {
        super(compositeDisposable, params);
    }

    /**
     * 方法：传递数据，调用数据层的相应逻辑处理方法
     */
    @Override
    public void transferData() {
        // If request_type is missing, getString throws JSONException, which is only logged, so no
        // request is sent and the view never gets a callback.
        String requestType;
        try{
            requestType = jsonObject.getString("request_type");
            // Matching is exact and case-sensitive. Each string names its DataModelEnum constant,
            // except RECOGNIZE_WORD, which sends RECOGNITION_WORD.
            switch (requestType) {
                //根据请求的类型，决定执行的逻辑
                case "GET_USER_INFO":
                    // The whole jsonObject goes to the data layer, so any other keys the caller
                    // put in it, such as bookID or chapterID, travel with the request.
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_USER_INFO, this, jsonObject));
                    break;

                case "GET_CHOOSE_BOOK_LIST":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CHOOSE_BOOK_LIST, this, jsonObject));
                    break;

                case "GET_UNIT_LIST":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_UNIT_LIST, this, jsonObject));
                    break;

                case "GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO, this, jsonObject));
                    break;

                case "RECOGNIZE_WORD":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RECOGNITION_WORD, this, jsonObject));
                    break;

                case "UPDATE_CHAPTER_PROGRESS":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_CHAPTER_PROGRESS, this, jsonObject));
                    break;

                case "GET_AUDIO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_AUDIO, this, jsonObject));
                    break;

                case "GET_VIDEO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_VIDEO, this, jsonObject));
                    break;

                case "DELETE_WORD":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.DELETE_WORD, this, jsonObject));
                    break;

                // An unknown request_type sends nothing and produces no callback, so a loading
                // dialog shown by the caller stays open.
                default:
                    break;
            }
        }catch (JSONException e){
            LoggerHelper.e(TAG, "transferData getString  request_type exception");
        }
    }

    @Override
    public void onSuccess(Object operation) {
        // Every successful reply gets both calls, so a view receives one onComplete per result.
        iBaseView.onSuccess(operation);
        iBaseView.onComplete();
    }

}
