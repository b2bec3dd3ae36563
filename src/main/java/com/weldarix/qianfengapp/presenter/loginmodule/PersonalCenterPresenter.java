/*
 * Handles the personal-centre requests: name and nickname changes, avatar upload and lookup,
 * feedback, member and class management, and VIP and activation-code operations. transferData
 * picks a DataModelEnum from params[0] and adds the resulting Disposable to the shared
 * CompositeDisposable. onSuccess logs the avatar for one response type and passes every result to
 * the attached view.
 */
package com.weldarix.qianfengapp.presenter.loginmodule;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.presenter.base.IBasePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import io.reactivex.disposables.CompositeDisposable;

public class PersonalCenterPresenter extends IBasePresenter {

    private static final String TAG = "MyCoursePresenter";

    /**
     * The base keeps the disposable container and the params array that transferData reads.
     * params[0] is the opcode, and the whole array goes to the model.
     */
    public PersonalCenterPresenter(CompositeDisposable compositeDisposable, String[] params) {
        super(compositeDisposable, params);
    }

    /**
     * Only delegates to the base, so attaching works as in the other presenters. It must happen
     * before onSuccess runs, because onSuccess uses iBaseView.
     */
    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
    }

    @Override
    public void transferData() {
        // Each case name equals its DataModelEnum constant and sends exactly one request. An
        // unknown opcode reaches default and sends nothing, and a null one makes the string switch
        // throw NullPointerException.
        switch (params[0]) {
            case "GET_CHANGE_NAME_USER_INFO":
                /* 获取改名用的用户信息 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_CHANGE_NAME_USER_INFO, this, params
                ));
                break;
            case "ADD_MEMBER":
                /* 添加成员 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.ADD_MEMBER, this, params
                ));
                break;
            case "FEED_BACK":
                /* 用户反馈 */
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.FEED_BACK, this, params
                ));
                break;
            case "UPLOAD_AVATAR":
                /* 上传头像*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.UPLOAD_AVATAR, this, params
                ));
                break;
            case "CLASS_GET_STUDENT":
                /*获取班级学生信息*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.CLASS_GET_STUDENT, this, params
                ));
                break;
            case "CLASS_GET_COURSE_PC":
                /*获取班级课程信息*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.CLASS_GET_COURSE_PC, this, params
                ));
                break;
            case "CLASS_GET_STUDENT_IN_SUMMARY":
                /*获取班级学生概要信息*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.CLASS_GET_STUDENT_IN_SUMMARY, this, params
                ));
                break;
            // Like every other case, this adds its Disposable before any result arrives, so
            // clearing the container cancels a pending class binding.
            case "ADD_CLASS_BY_ID":
                /*用户绑定班级*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.ADD_CLASS_BY_ID, this, params
                ));
                break;
            case "GET_USER_HEAD_IMAGE":
                /*获取头像*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_USER_HEAD_IMAGE, this, params
                ));
                break;
            // GET_BOOK_VIP and SET_VIPINFO go to different enum constants, so reading and setting
            // VIP data are separate opcodes.
            case "GET_BOOK_VIP":
                /*课本vip信息*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.GET_BOOK_VIP, this, params
                ));
                break;
            case "CHANGE_NAME":
                /*修改名字*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.CHANGE_NAME, this, params
                ));
                break;
            case "LIST_CLASS":
                /*获取班级列表*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.LIST_CLASS, this, params
                ));
                break;
            case "CHANGE_USER_NAME":
                /*修改昵称*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.CHANGE_USER_NAME, this, params
                ));
                break;
            // The opcode has no underscore between VIP and INFO; callers must pass exactly this
            // spelling or the switch falls to default.
            case "SET_VIPINFO":
                /*设置vip信息*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.SET_VIPINFO, this, params
                ));
                break;
            case "VERIFY_ACTIVATE_CODE":
                /*验证激活码*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.VERIFY_ACTIVATE_CODE, this, params
                ));
                break;
            // EXIT_CLASS is the last case. A new opcode needs both a case here and a matching
            // DataModelEnum constant.
            case "EXIT_CLASS":
                /*退出班级*/
                compositeDisposable.add(DataModel.getInstance().request(
                        DataModelEnum.EXIT_CLASS, this, params
                ));
                break;
            default:
                break;
        }
    }


    /**
     * The avatar of a UserHeadImageWithClassResponse is only logged. onComplete reaches the view
     * before onSuccess, the reverse of MyCoursePresenter, and every result, whatever its type, is
     * forwarded unchanged.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof  UserHeadImageWithClassResponse) {
            UserHeadImageWithClassResponse response = (UserHeadImageWithClassResponse) result;
            LoggerHelper.i(TAG, "getAvatar = " + response.getAvatar());
        } else if ( result instanceof BaseResult) {
        }
        iBaseView.onComplete();
        iBaseView.onSuccess(result);
    }
}
