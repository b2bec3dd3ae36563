/*
 * Starts situational-dialogue requests chosen by a mode code. The string array params is checked
 * first, and objParams supplies the code only when params is null or empty. Codes 0, 1, 3 and 4 in
 * params, and code 2 in objParams, each map to one DataModel request whose Disposable joins the
 * shared composite. The reply returns through onSuccess, which hides the loading dialog and
 * notifies the view.
 */
package com.weldarix.qianfengteacher.presenter.situationaldialoguesmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class SituationalDialoguesPresenter extends IBasePresenter {
    private static final String TAG = "SituationalDialoguesPresenter";
    public static final String RECEIVE_VOICE = "receive_voice";
    public static final String SUBMIT_VOICE = "submit_voice";

    public SituationalDialoguesPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    public SituationalDialoguesPresenter(CompositeDisposable compositeDisposable, byte[] data, String[] params) {
        super(compositeDisposable, data, params);
    }

    public SituationalDialoguesPresenter(CompositeDisposable compositeDisposable, Object[] objects) {
        super(compositeDisposable, objects);
    }

    @Override
    public void transferData() {
        if (params != null && params.length > 0) {
            if (params[0].equals("0")) {
                // 选择班级
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_CLASS_SITUATIONAL_DIALOGUES_INFO, this, params));
            } else if (params[0].equals("1")) {
                // 选择单元
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO, this, params));
            } else if (params[0].equals("3")) {
                // 接受用户上传的语音，不显示加载框
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT, this, params));
                // Code 3 returns here, so no loading dialog is shown for it; the shared
                // showLoading below runs for every other code in params.
                return;
            } else if (params[0].equals("4")) {
                // 跟新进度
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.UPDATE_SITUATIONAL_DIALOGUES_WORD_PROGRESS, this, params));
            }
            iBaseView.showLoading("");
        } else {
            if (objParams != null && objParams.length > 0) {
                // equals is called on the element, so this matches only when objParams[0] is a
                // String equal to "2"; element 7 must then hold the loading message.
                if (objParams[0].equals("2")) {
                    // 提交用户上传的语音
                    compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE, this, objParams));
                    iBaseView.showLoading((String) objParams[7]);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (params != null && params.length > 0) {
            // Code 3 passes params[2] to hideLoading as its message, while every other path passes
            // an empty string.
            if (params[0].equals("3")) {
                iBaseView.hideLoading(params[2]);
            } else {
                iBaseView.hideLoading("");
            }
        } else {
            if (objParams != null && objParams.length > 0) {
                iBaseView.hideLoading("");
            }
        }
        // Here onComplete runs before the result is handed to onSuccess.
        iBaseView.onComplete();
        iBaseView.onSuccess(o);
    }

}
