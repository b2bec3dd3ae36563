/*
 * Sends a listening-practice request to the shared data model, choosing it by the "request_type"
 * field of the JSON given at construction, and forwards each successful result to the attached
 * view. transferData maps four known request types to data-model requests, passes itself as the
 * callback, and adds each returned subscription to the shared CompositeDisposable so that the base
 * class can clear it. attachView must be called before any reply arrives, because every callback
 * uses iBaseView.
 */
package com.example.listeningpracticemodule.mvp.presenter;

import com.example.listeningpracticemodule.baseDataModelConstants.DataModel;
import com.example.listeningpracticemodule.baseDataModelConstants.DataModelEnum;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class HearingTrainPresenter extends IBasePresenter {
    public static final String SUBMIT_VOICE = "submit_voice";
    public static final String RECEIVE_VOICE = "receive_voice";

    private static final String TAG = "BookReadPresenter";
    public HearingTrainPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }
    public HearingTrainPresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        super(compositeDisposable, jsonObject);
    }

    @Override
    public void transferData() {
        try {
            // Needs the JSONObject constructor, because only that one sets jsonObject. A missing
            // "request_type" key throws JSONException, which is only logged below, so no request
            // is made.
            String requestType = jsonObject.getString("request_type");
            switch (requestType){
                case "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO, this, jsonObject));
                    break;
                case "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO, this, jsonObject));
                    break;
                case "UPDATE_HEARING_TRAIN_WORD_PROGRESS":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_HEARING_TRAIN_WORD_PROGRESS, this, jsonObject));
                    break;
                case "UPDATE_HEARING_TRAIN_UNIT_PROGRESS":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_HEARING_TRAIN_UNIT_PROGRESS, this, jsonObject));
                    break;
                // An unknown request type starts no request and tells the view nothing.
                default: break;
            }
        } catch (JSONException e) {
            LoggerHelper.e(TAG, "transferData getString  request_type exception");
        }
    }

    /**
     * Replaces the base handler, so the "401" check there does not run for this presenter. The
     * view gets the raw result and then onComplete.
     */
    @Override
    public void onSuccess(Object o) {
        iBaseView.onSuccess(o);
        iBaseView.onComplete();
    }
}
