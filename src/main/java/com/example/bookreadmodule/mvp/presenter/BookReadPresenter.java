/*
 * Presenter for book-reading screens that turns a JSON request into a data-model call and sends
 * the outcome to the attached view. The caller builds it with a JSONObject carrying
 * "request_type", attaches a view, then calls transferData. DataModel runs the request with this
 * presenter as its callback. The disposable it returns joins the shared CompositeDisposable, so it
 * can be cancelled together with the other requests.
 */
package com.example.bookreadmodule.mvp.presenter;

import com.example.bookreadmodule.baseDataModelConstans.DataModel;
import com.example.bookreadmodule.baseDataModelConstans.DataModelEnum;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class BookReadPresenter extends IBasePresenter {

    private static final String TAG = "BookReadPresenter";
    public final static String RECEIVE_VOICE = "receive_voice";
    public final static String SUBMIT_VOICE = "submit_voice";


    public BookReadPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    public BookReadPresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        super(compositeDisposable, jsonObject);
    }


    // Dispatches the request named by "request_type" to the data model.
    @Override
    public void transferData() {
        try {
            // The constructors set jsonObject only when they are given a JSONObject; with the
            // String[] constructor it stays null, so transferData needs a presenter built from
            // JSON.
            String requestType = jsonObject.getString("request_type");
            // Each case maps the string to the DataModelEnum constant of the same name and passes
            // the whole JSON object on unchanged; for example, "GET_WORD_SPEECH_VOICE" selects
            // DataModelEnum.GET_WORD_SPEECH_VOICE. Any other value falls to default, which starts
            // nothing and never calls back to the view.
            switch (requestType) {
                case "GET_SPECIFIC_CLASS_BOOK_READ_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_BOOK_READ_INFO, this, jsonObject));
                    break;
                case "GET_SPECIFIC_UNIT_BOOK_READ_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_BOOK_READ_INFO, this, jsonObject));
                    break;
                case "SUBMIT_USER_RECORD_VOICE":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SUBMIT_USER_RECORD_VOICE, this, jsonObject));
                    break;
                case "RECEIVE_USER_RECORD_RESULT":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RECEIVE_USER_RECORD_RESULT, this, jsonObject));
                    break;
                case "GET_WORD_SPEECH_VOICE":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_WORD_SPEECH_VOICE, this, jsonObject));
                    break;
                case "UPDATE_BOOK_READ_CHAPTRE_PROGRESS":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_BOOK_READ_CHAPTRE_PROGRESS, this, jsonObject));
                    break;
                default:
            }

        } catch (JSONException e) {
            // A missing request_type is only logged: no request starts and the view gets no
            // callback.
            LoggerHelper.e(TAG, "transferData getString  request_type exception");
        }
    }

    @Override
    public void onSuccess(Object obj) {
        iBaseView.onSuccess(obj);
        iBaseView.onComplete();
    }

}
