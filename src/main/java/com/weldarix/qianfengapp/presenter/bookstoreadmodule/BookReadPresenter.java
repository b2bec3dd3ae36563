/*
 * Routes the reading module's requests to the DataModel singleton. transferData picks a
 * DataModelEnum type from params[0], or from the JSON "request_type" field, and passes this
 * presenter in as the callback. Each returned disposable goes into the shared composite, so the
 * owner can cancel pending requests. Results come back through onSuccess, and failures come back
 * through the inherited onFailed.
 */
package com.weldarix.qianfengapp.presenter.bookstoreadmodule;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class BookReadPresenter extends IBasePresenter {
    private static final String TAG = "BookReadPresenter";
    public static final String SUBMIT_VOICE = "submit_voice";
    public static final String RECEIVE_VOICE = "receive_voice";

    @Override
    public void onSuccess(Object object) {
        iBaseView.onComplete();
        iBaseView.onSuccess(object);
    }

    public BookReadPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    public BookReadPresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        super(compositeDisposable, data, params);
    }

    public BookReadPresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        super(compositeDisposable, jsonObject);
    }

    //处理Presenter获得的数据(params,data,objParams)，解析并分配给不同的MODEL发起请求
    @Override
    public void transferData() {
        // A non-empty params array takes precedence and jsonObject is ignored. The JSON branch
        // runs only when params is null or empty, so a presenter built from an empty array reaches
        // it with a null jsonObject and throws a NullPointerException.
        if (params != null && params.length > 0) { //如果是通过params传递数据
            // A first element that matches no case, such as "6", sends no request and gives the
            // view no callback.
            switch (params[0]) {
                // For the first two requests, the numeric code and the enum name are aliases. For
                // example, {"1", ...} and {"GET_SPECIFIC_UNIT_BOOK_READ_INFO", ...} both send
                // GET_SPECIFIC_UNIT_BOOK_READ_INFO. The whole array is passed on, including
                // element zero.
                case "0":
                case "GET_SPECIFIC_CLASS_BOOK_READ_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_BOOK_READ_INFO, this, params));
                    break;
                case "1":
                case "GET_SPECIFIC_UNIT_BOOK_READ_INFO":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_BOOK_READ_INFO, this, params));
                    break;
                case "2":
                    LoggerHelper.i(TAG, params.toString());
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SUBMIT_USER_RECORD_VOICE, this, params));
                    break;
                case "3":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RECEIVE_USER_RECORD_RESULT, this, params));
                    break;

                case "4":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_WORD_SPEECH_VOICE, this, params));
                    break;
                case "5":
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_BOOK_READ_CHAPTRE_PROGRESS, this, params));
                    break;
            }
        } else {//如果是通过JSON传递数据
            try {
                // getString throws JSONException when "request_type" is missing, and the catch
                // below only logs it, so the view is never told the request failed.
                String request_typeContentString = jsonObject.getString("request_type");

                // Only these three types can be sent as JSON, and any other string is silently
                // ignored.
                switch (request_typeContentString) {
                    case "SUBMIT_USER_RECORD_VOICE":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SUBMIT_USER_RECORD_VOICE, this, jsonObject));
                        break;
                    case "RECEIVE_USER_RECORD_RESULT":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RECEIVE_USER_RECORD_RESULT, this, jsonObject));
                        break;
                    case "GET_WORD_SPEECH_VOICE":
                        compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_WORD_SPEECH_VOICE, this, jsonObject));
                        break;
                }

            } catch (JSONException e) {
                LoggerHelper.e(TAG, "transferData getString  request_type exception");
            }
        }
    }
}
