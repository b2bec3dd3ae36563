/*
 * Routes hearing-training requests to the DataModel singleton, using the same scheme as the
 * reading presenter. The lookups and the unit progress update are keyed by params[0]. The two
 * word-progress updates are keyed by the JSON "request_type" field. Each subscription is added to
 * the shared composite, and onSuccess ends the view's request before handing it the result.
 */
package com.weldarix.qianfengapp.presenter.hearingtrainedmodule;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class HearingTrainPresenter extends IBasePresenter {
    private static final String TAG = "HearingTrainPresenter";

    public HearingTrainPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }


    public HearingTrainPresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        super(compositeDisposable, jsonObject);
    }

    @Override
    public void onSuccess(Object object) {
        iBaseView.onComplete();
        iBaseView.onSuccess(object);
    }

    @Override
    public void transferData() {
        // params takes precedence when non-empty. With a null or empty array the JSON branch runs
        // instead, and it throws a NullPointerException if no JSON object was given either.
        if (params != null && params.length > 0) { //如果是通过params传递数据
            switch (params[0]) {
                // "0" and "1" are aliases for the two info requests. There is no "2" case, so
                // {"2", ...} sends nothing, while "3" sends the unit progress update.
                case "0":
                case "GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_HEARING_TRAIN_INFO, this, params));
                    break;
                case "1":
                case "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO, this, params));
                    break;
                case "3":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_HEARING_TRAIN_UNIT_PROGRESS, this, params));
                    break;
            }
        } else {
            try {
                // A missing "request_type" raises a JSONException, which is caught and logged
                // below without notifying the view.
                String request_typeContentString = jsonObject.getString("request_type");

                // Word-level progress updates are reachable only through JSON. An unrecognised
                // type does nothing.
                switch (request_typeContentString) {
                    case "UPDATE_HEARING_TRAIN_WORD_PROGRESS":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_HEARING_TRAIN_WORD_PROGRESS, this, jsonObject));
                        break;
                    case "UPDATE_HEARING_TRAIN_WORD_PROGRESS_DATE":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_HEARING_TRAIN_WORD_PROGRESS_DATE, this, jsonObject));
                        break;
                }

            } catch (JSONException e) {
                LoggerHelper.e(TAG, "transferData getString  request_type exception");
            }
        }
    }
}
