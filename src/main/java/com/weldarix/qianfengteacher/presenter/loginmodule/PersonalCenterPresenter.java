/*
 * Routes personal-center commands (leave class, rename, course and student lookups, add member,
 * avatar upload, class list, head image) from params[0] to DataModel requests. Each request names
 * this presenter as its callback. onSuccess logs the avatar when the response is a head-image
 * response and then hands every result to the view. No loading indicator is shown or hidden in
 * this class.
 */
package com.weldarix.qianfengteacher.presenter.loginmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.disposables.CompositeDisposable;

public class PersonalCenterPresenter extends IBasePresenter {

    /**
     * This value labels the LoggerHelper output written in onSuccess.
     */
    private static final String TAG = "MyCoursePresenter";

    public PersonalCenterPresenter(CompositeDisposable compositeDisposable, String[] mParams) {
        super(compositeDisposable, mParams);
    }

    /**
     * This only delegates to the base class and adds no behaviour of its own.
     */
    @Override
    public void attachView(IBaseView iBaseView) {
        super.attachView(iBaseView);
    }

    @Override
    public void transferData() {
        // Each case label matches its DataModelEnum constant name. Unknown commands are ignored
        // silently, and a null params[0] throws NullPointerException.
        switch (params[0]) {

            case "EXIT_CLASS":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.EXIT_CLASS, this, params));
                break;
            case "CHANGE_NAME":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.CHANGE_NAME, this, params));
                break;
            case "CLASS_GET_COURSE_PC":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.CLASS_GET_COURSE_PC, this, params));
                break;
            case "CLASS_GET_STUDENT_IN_SUMMARY":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.CLASS_GET_STUDENT_IN_SUMMARY, this, params));
                break;
            case "ADD_MEMBER":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.ADD_MEMBER, this, params));
                break;
            // The avatar upload takes its data from the same params array as every other command,
            // so the caller places whatever the request needs after the command string.
            case "UPLOAD_AVATAR":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.UPLOAD_AVATAR, this, params));
                break;
            case "LIST_CLASS":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.LIST_CLASS, this, params));
                break;
            case "GET_USER_HEAD_IMAGE":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.GET_USER_HEAD_IMAGE, this, params));
                break;
            case "CLASS_GET_STUDENT":
                compositeDisposable.add(DataModel.getInstance()
                        .request(DataModelEnum.CLASS_GET_STUDENT, this, params));
                break;
        }
    }

    /**
     * instanceof is false for null, so a null result skips the logging and still reaches the view.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof UserHeadImageWithClassResponse) {
            // The cast is safe here because of the instanceof check just above. Only the avatar
            // value is logged, not the whole response.
            LoggerHelper.i(TAG,"getAvatar = " + ((UserHeadImageWithClassResponse) o).getAvatar());
        } else if (o instanceof BaseResult) {
        }

        // Unlike the other presenters here, onComplete is signalled before the view gets the data.
        iBaseView.onComplete();
        iBaseView.onSuccess(o);
    }
}
