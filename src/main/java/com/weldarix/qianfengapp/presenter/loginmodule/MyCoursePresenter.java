/*
 * Fetches data for the course home screen: user info, sign-in days, chapter progress, VIP info,
 * app update, sign-in and a unique ID. transferData maps params[0] to one or two DataModel
 * requests and adds every Disposable to the shared CompositeDisposable, so disposing that
 * container cancels whatever is still pending. onSuccess logs two known response types and
 * forwards every result to the view.
 */
package com.weldarix.qianfengapp.presenter.loginmodule;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengapp.data.response.UserSignInResponse;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class MyCoursePresenter extends IBasePresenter {

    private final static String TAG = "MyCoursePresenter";

    public MyCoursePresenter (CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    @Override
    public void transferData() {
        // An unknown opcode falls to default and sends nothing. A null one throws
        // NullPointerException from the string switch.
        switch (params[0]) {
            // This case sends two requests with the same params, user info and then sign-in days,
            // and each gets its own Disposable in the container.
            case "GET_USER_INFO":
                /* 获取用户信息 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_USER_INFO, this, params
                ));
                /* 获取用户的签到情况 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_SIGN_UP_DAY, this, params
                ));
                break;

            case "GET_MODEL_PROGRESS":
                /* 获取用户的章节进度 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_MODEL_PROGRESS, this, params
                ));
                break;
            case "GET_VIP_INFO":
                /* 获取vip信息 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_VIP_INFO, this, params
                ));
                break;
            // Sends only the sign-in request, the second half of the GET_USER_INFO case.
            case "GET_SIGN_UP_DAY":
                /* 获取用户的签到情况 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_SIGN_UP_DAY, this, params
                ));
                break;
            case "UPDATE_APK":
                /* 更新app */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.UPDATE_APK, this, params
                ));
                break;
            case "USER_SIGN_IN":
                /* 用户签到 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.USER_SIGN_IN, this, params
                ));
                break;
            case "GET_UNIQUEID":
                /* 获取唯一ID */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_UNIQUEID, this, params
                ));
                break;
            // Reuses the GET_USER_INFO request from the first half of the GET_USER_INFO case, but
            // without the sign-in request.
            case "GET_USER_SID_NND_NAME":
                /* 获取用户sid和昵称和姓名 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_USER_INFO, this, params
                ));
                break;
            default:
                break;
        }
    }

    /**
     * The type checks only decide what gets logged: a BaseUserInfoResponse logs its entry name,
     * and a UserSignInResponse logs its signed count. Every result is then forwarded, and
     * onComplete is called after onSuccess.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof  BaseUserInfoResponse) {
            BaseUserInfoResponse response = (BaseUserInfoResponse) result;
            LoggerHelper.i(TAG, response.getEntry().getName());
        } else if (result instanceof  UserSignInResponse) {
            UserSignInResponse response = (UserSignInResponse) result;
            LoggerHelper.i(TAG, "getSignedCount = " + response.getSignedCount());
        }
        iBaseView.onSuccess(result);
        iBaseView.onComplete();
    }
}
