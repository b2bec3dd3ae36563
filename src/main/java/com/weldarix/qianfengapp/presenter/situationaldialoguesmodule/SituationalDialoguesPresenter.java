/*
 * Routes situational-dialogue requests to the shared DataModel and returns the results to the
 * view. transferData takes one of two inputs: a non-empty params array whose first entry picks a
 * lesson or unit fetch or a progress update, or, failing that, a jsonObject whose "request_type"
 * names a voice request. Every request passes this presenter as the callback and adds its
 * disposable to the shared CompositeDisposable. onSuccess then passes the model's result to the
 * base class's iBaseView.
 */
package com.weldarix.qianfengapp.presenter.situationaldialoguesmodule;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @classname SituationalDialoguesPresenter
 * Presenter of Situational Dialogues
 */
public class SituationalDialoguesPresenter extends IBasePresenter {
    private static final String TAG = "SituationalDialoguesPresenter";

    /**
     * Public string keys for submitting and receiving voice.
     */
    public static final String SUBMIT_VOICE = "submit_voice";
    public static final String RECEIVE_VOICE = "receive_voice";


    @Override
    public void onSuccess(Object object) {
        // Ends the view's loading state before it receives the data.
        iBaseView.onComplete();
        iBaseView.onSuccess(object);
    }

    public SituationalDialoguesPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    public SituationalDialoguesPresenter(CompositeDisposable compositeDisposable, byte[] image, String[] params) {
        super(compositeDisposable, image, params);
    }

    public SituationalDialoguesPresenter(CompositeDisposable compositeDisposable,Object[] objects) {
        super(compositeDisposable,objects);
    }

    /**
     * This constructor supplies the jsonObject that transferData falls back to when params is null
     * or empty.
     */
    public SituationalDialoguesPresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        super(compositeDisposable, jsonObject);
    }

    /**
     * Transfer Data
     */
    @Override
    public void transferData() {
        // The params path wins whenever params has at least one entry; jsonObject is read only
        // when params is null or empty.
        if (params != null && params.length > 0) {
            // Only "0", "1" and "4" are handled; any other first entry, such as "2", starts no
            // request and produces no callback.
            if (params[0].equals("0")) {
                //learning situational
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO, this, params));
            } else if (params[0].equals("1")) {
                //unit situational
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO, this, params));
            } else if (params[0].equals("4")) {
                //update progress
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_SITUATIONAL_DIALOGUES_WORD_PROGRESS, this, params));
            }
        }
        else {
            try {
                // getString throws JSONException when "request_type" is absent. An unlisted type
                // matches no case and starts nothing.
                switch (jsonObject.getString("request_type")) {
                    case "GET_WORD_SPEECH_VOICE":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_WORD_SPEECH_VOICE, this, jsonObject));
                        break;
                    case "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE, this, jsonObject));
                        break;
                    case "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT, this, jsonObject));
                        break;
                }
            }
            catch (JSONException e){
                // A missing request_type is only logged, so the view gets neither onComplete nor
                // onSuccess for this call.
                LoggerHelper.e(TAG,"transferData getString  request_type exception");
            }
        }
    }
}
