/*
 * Chat presenter that turns the name in params[0] into the DataModel request of the same name and
 * forwards its success to the view. The constructor takes varargs, so callers pass the request
 * name followed by its arguments, and the whole array reaches DataModel with the name included.
 * Each request's subscription joins the shared container, which the base onFailed clears. On
 * success the view gets the result before onComplete, the reverse of the order in
 * BookReadPresenter.
 */
package com.weldarix.qianfengteacher.presenter.chatmodule;

import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.presenter.base.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class ChatPresenter extends IBasePresenter {

    private static final String TAG = "ChatPresenter";

    /**
     * A call such as new ChatPresenter(cd, "GET_UN_READ_CLASS", classId) gives params =
     * {"GET_UN_READ_CLASS", classId}. Calling it with no strings gives an empty array, but
     * transferData needs at least the request name.
     */
    public ChatPresenter(CompositeDisposable compositeDisposable, String... params) {
        super(compositeDisposable, params);
    }

    @Override
    public void transferData() {
        // Case labels are the exact DataModelEnum constant names and are matched case-sensitively.
        // An unknown name falls through the switch, so no request starts and no callback follows.
        switch (params[0]){

            case "GET_UN_READ_STUDENT":
                //获取未读的家长消息数量
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_UN_READ_STUDENT,this,params));
                break;

            case "GET_UN_READ_CLASS":
                //获取未读的班级消息数量
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_UN_READ_CLASS,this,params));
                break;

            case "LIST_CLASS_STUDENT":
                //获取班级内学生信息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.LIST_CLASS_STUDENT,this,params));
                break;

            // Newer and older class messages use separate request names. The same NEW/OLD pairing
            // recurs below for parent-teacher and one-to-one messages.
            case "GET_CLASS_MESSAGE_CLASS_NEW":
                //获取当前班级的新消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS_MESSAGE_CLASS_NEW,this,params));
                break;

            case "GET_CLASS_MESSAGE_CLASS_OLD":
                //获取当前班级的旧消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS_MESSAGE_CLASS_OLD,this,params));
                break;

            case "GET_CLASS_MESSAGE_STUDENT_NEW":
                //获取当前班家长和老师交流新消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS_MESSAGE_STUDENT_NEW,this,params));
                break;

            case "GET_CLASS_MESSAGE_STUDENT_OLD":
                //获取当前班家长和老师交流旧消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS_MESSAGE_STUDENT_OLD,this,params));
                break;

            // Send requests receive only params, so any message content must already be in its
            // later elements.
            case "SEND_CLASS_MESSAGE_CLASS":
                //发送班级消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_CLASS_MESSAGE_CLASS,this,params));
                break;

            case "SEND_CLASS_MESSAGE_STUDENT":
                //发送家校通消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_CLASS_MESSAGE_STUDENT,this,params));
                break;

            case "GET_CHAT_RECEIVER":
                //获取一对一聊天对象
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CHAT_RECEIVER,this,params));
                break;

            case "GET_NEW_TEACHER_TO_STUDENT_MESSAGE":
                //获取老师家长一对一聊天新消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_NEW_TEACHER_TO_STUDENT_MESSAGE,this,params));
                break;

            case "GET_OLD_TEACHER_TO_STUDENT_MESSAGE":
                //获取老师家长一对一聊天旧消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_OLD_TEACHER_TO_STUDENT_MESSAGE,this,params));
                break;

            case "SEND_TEACHER_TO_STUDENT_MESSAGE":
                //老师发送给家长的消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_TEACHER_TO_STUDENT_MESSAGE,this,params));
                break;

            case "GET_UN_READ":
                //获取未读消息
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_UN_READ,this,params));
                break;

            case "LIST_TEACHER_CLASS":
                //获取当前老师对应的班级列表
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.LIST_TEACHER_CLASS,this,params));
                break;

            case "GET_CLASS_MESSAGE_BOARD":
                //获取班级留言板内留言记录
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.GET_CLASS_MESSAGE_BOARD,this,params));
                break;

            case "SEND_MESSAGE_BOARD":
                //发送信息到对应班级留言板
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.SEND_MESSAGE_BOARD,this,params));
                break;

            // Removing a one-to-one chat partner is the counterpart of GET_CHAT_RECEIVER above.
            case "DEL_CHAT_RECEIVER":
                //删除一对一聊天对象
                compositeDisposable.add(DataModel.getInstance().request(DataModelEnum.DEL_CHAT_RECEIVER,this,params));
                break;

        }
    }

    @Override
    public void onSuccess(Object object) {
        // The view sees the data before it is told the request finished. A "401" string gets no
        // toast here, because the base handler is not called.
        iBaseView.onSuccess(object);
        iBaseView.onComplete();
    }

}
