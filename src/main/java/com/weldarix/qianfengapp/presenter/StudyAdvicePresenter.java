/*
 * Sends homework-related network requests for a screen and passes the results back to it.
 * transferData reads "request_type" from the JSON supplied at construction and maps each of eleven
 * accepted strings to the DataModelEnum constant with the same name. It then calls
 * DataModel.request with this presenter as the callback and adds the returned subscription to the
 * shared CompositeDisposable. On success, the view gets onComplete before onSuccess.
 */
package com.weldarix.qianfengapp.presenter;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyAdvicePresenter extends IBasePresenter {
    private static final String TAG = "StudyAdvicePresenter";

    /**
     * Each constructor forwards its arguments unchanged to IBasePresenter; transferData reads only
     * jsonObject, so callers sending a request need the JSONObject form.
     */
    public StudyAdvicePresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {
        super(compositeDisposable, jsonObject);
    }

    public StudyAdvicePresenter(CompositeDisposable compositeDisposable, byte[] bytes, String[] strings) {
        super(compositeDisposable, bytes, strings);
    }

    public StudyAdvicePresenter(CompositeDisposable compositeDisposable, Object[] objects) {
        super(compositeDisposable, objects);
    }

    public StudyAdvicePresenter(CompositeDisposable compositeDisposable, String[] strings) {
        super(compositeDisposable, strings);
    }

    @Override
    public void transferData() {
        try {
            // A JSON without "request_type" throws here and is only logged, so no request is made
            // and the view is never called back.
            String request_type = jsonObject.getString("request_type");
            // A request_type matching no case is ignored without any log or callback, so each new
            // request type needs its own case added here.
            switch (request_type) {
                case "SUBMIT_HOMEWORK":

                    // Adding the returned Disposable to the shared CompositeDisposable lets the
                    // owner cancel it together with the other calls it tracks.
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SUBMIT_HOMEWORK, this, jsonObject));
                    break;
                case "LIST_HOMEWORK_ABSTRACT":    //作业号清单

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.LIST_HOMEWORK_ABSTRACT, this, jsonObject));
                    break;
                case "GET_HOMEWORK_STUDENT":    //获取作业内容

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_HOMEWORK_STUDENT, this, jsonObject));
                    break;
                case "RATE_CHOICE_QUIZ_HOMEWORK":     //发送选择题报告成功

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RATE_CHOICE_QUIZ_HOMEWORK, this, jsonObject));
                    break;
                case "RATE_SPEECH_QUIZ_HOMEWORK":    //发送语音题报告

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RATE_SPEECH_QUIZ_HOMEWORK, this, jsonObject));
                    break;
                case "RECEIVE_SPEECH_RESULT_HOMEWORK":   //获取语音题语音结果

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RECEIVE_SPEECH_RESULT_HOMEWORK, this, jsonObject));
                    break;
                case "CHECK_SUBMITTED":  //判断一个作业是否提交过

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.CHECK_SUBMITTED, this, jsonObject));
                    break;
                case "GET_STUDENT_DELAY":   //得到学生答题剩余时间

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_STUDENT_DELAY, this, jsonObject));
                    break;
                case "RECEIVE_BOOK_READ_SPEECH_RESULT_HOMEWORK":   //得到课文朗读（跟读）的语音结果

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RECEIVE_BOOK_READ_SPEECH_RESULT_HOMEWORK, this, jsonObject));
                    break;
                case "RATE_BOOK_READ_SPEECH_QUIZ_HOMEWORK":  //课文朗读（跟读）发送作业成功

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.RATE_BOOK_READ_SPEECH_QUIZ_HOMEWORK, this, jsonObject));
                    break;
                case "GET_API_FEEDBACK":  //得到pragmatic课文学习和命名实体识别的评估结果

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_API_FEEDBACK, this, jsonObject));
                    break;
            }
        } catch (JSONException e) {
            LoggerHelper.e(TAG, "transferData getString  request_type exception");
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The order matters: views that close their loading state in onComplete do so before
        // onSuccess handles the data.
        iBaseView.onComplete();
        iBaseView.onSuccess(object);
    }
}
