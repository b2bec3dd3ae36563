/*
 * Presenter for the situational dialogue requests. transferData reads "request_type" from the
 * JSONObject given at construction, maps it to one DataModelEnum value and asks DataModel to run
 * that request with this presenter as the callback. The returned Disposable joins the shared
 * CompositeDisposable, so a failure handled by the base class also disposes the other requests
 * held there. Results reach the view through onSuccess here and through onFailed in the base
 * class.
 */
package com.example.situationaldialoguemodule.mvp.presenter;

import com.example.situationaldialoguemodule.baseDataModelConstants.DataModel;
import com.example.situationaldialoguemodule.baseDataModelConstants.DataModelEnum;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

/****
 *
 *  情景对话相关请求的presenter
 *
 *
 ****/

public class SituationDialoguePresenter extends IBasePresenter {

    /****
     *
     *   Tag
     *
     *
     ****/

    private static final String TAG = "SituationDialoguePresenter";
    public static final String SUBMIT_VOICE = "submit_voice";  //提交语音任务
    /**
     * Same text as the fixed tag the model puts into ErrorCommon when receiving the voice result
     * fails.
     */
    public static final String RECEIVE_VOICE = "receive_voice";  //接收语音结果

    /****
     *
     *   构造函数1  字符串参数
     *
     *
     ****/

    public SituationDialoguePresenter(CompositeDisposable compositeDisposable, String[] params) {

        // This constructor leaves jsonObject null, while transferData reads jsonObject; only the
        // JSONObject constructor suits transferData.
        super(compositeDisposable, params);
    }

    /****
     *
     *   构造函数2  json对象
     *
     *
     ****/

    public SituationDialoguePresenter(CompositeDisposable compositeDisposable, JSONObject jsonObject) {

        super(compositeDisposable, jsonObject);
    }


    /***
     *
     *   根据enum类型
     *
     ****/

    @Override
    public void transferData() {

        try {

            String s = jsonObject.getString("request_type");

            // -1 means no known type. It matches no case in the second switch, so an unrecognised
            // request_type sends nothing and no callback fires.
            int index = -1;

            //根据请求类型确定位置
            switch (s) {

                case "GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO":  //获取班级情景对话信息

                    index = 0;

                    break;

                case "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO":  //获取单元信息

                    index = 1;
                    break;


                case "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT":  //接收语音识别结果

                    index = 2;
                    break;

                case "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE":  //提交语音评测

                    index = 3;
                    break;


                case "UPDATE_SITUATIONAL_DIALOGUES_WORD_PROGRESS":  // 更新情景对话单元进度

                    index = 4;
                    break;

            }


            // The first switch only turns the string into a position. For example,
            // "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO" sets index 1, and case 1 requests the
            // enum value of the same name, passing the whole jsonObject on unchanged.
            switch (index) {


                case 0: //获取班级情景对话信息

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO, this, jsonObject));


                    break;

                case 1: //获取单元信息

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO, this, jsonObject));

                    break;

                case 2: //接收语音识别结果

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT, this, jsonObject));

                    break;

                case 3: //提交语音评测

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE, this, jsonObject));

                    break;

                case 4: //更新情景对话单元进度

                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_SITUATIONAL_DIALOGUES_WORD_PROGRESS, this, jsonObject));

                    break;
            }

        } catch (JSONException e) {

            // A missing request_type ends here. It is only logged, so neither the view nor the
            // callback is told.
            LoggerHelper.e(TAG, "transferData getString  request_type exception");
        }

    }


    /**
     * Overrides the base without calling super, so the "401" toast check is skipped. Each result
     * goes straight to the view, followed by onComplete, which is the reverse of the failure
     * order.
     */
    @Override
    public void onSuccess(Object data) {

        iBaseView.onSuccess(data);
        iBaseView.onComplete();
    }


}
