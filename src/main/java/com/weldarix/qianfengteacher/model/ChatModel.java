package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.ChatService;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageEntry;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageList;
import com.weldarix.qianfengteacher.entity.chatmodule.TeacherClassChatStudentList;
import com.weldarix.qianfengteacher.entity.newchatmodule.MessageReceiverData;
import com.weldarix.qianfengteacher.entity.newchatmodule.SenderIdData;
import com.weldarix.qianfengteacher.entity.newchatmodule.SenderIdDataWithType;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassEntries;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Static wrappers around ChatService calls. Each method takes its request arguments as a varargs
 * array whose element 0 is skipped. It subscribes at once and returns the Disposable. The caller
 * must keep and dispose it, or the callback can still fire after its screen is gone. Results are
 * observed on the Android main thread, so callbacks may touch views directly.
 */
public class ChatModel {

    /**
     * Log tag for every message this class writes.
     */
    private static final String TAG="ChatModel";


    /**
     * 发送班级聊天消息。
     */
    //vars[0] 不传给服务，vars[1] 起按顺序传给 ChatService 对应方法

    public static Disposable sendClassMessage_class(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getMessage() may return null, in which case the log shows "null" and onFailed
                // receives null.
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageEntry> successConsumer = new Consumer<SendMessageEntry>() {
            @Override
            public void accept(SendMessageEntry sendMessageEntry) throws Exception {
                // The callback runs before the log line. If toString throws afterwards, RxJava
                // disposes the subscription and routes that exception to errorConsumer, so
                // onFailed can follow onSuccess for the same request.
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Reads vars[1] to vars[4], so vars needs at least five elements. With fewer,
        // ArrayIndexOutOfBoundsException is thrown here to the caller, no request starts and
        // neither callback method runs.
        return ChatService.getInstance().sendClassMessage_class(vars[1],vars[2],vars[3],vars[4]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 老师发送聊天记录到学生。
     */
    public static Disposable sendClassMessage_student(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageEntry> successConsumer = new Consumer<SendMessageEntry>() {
            @Override
            public void accept(SendMessageEntry sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Five service arguments are read, so vars needs at least six elements.
        return ChatService.getInstance().sendClassMessage_student(vars[1],vars[2],vars[3],vars[4],vars[5]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 根据条件获取当前用户的聊天记录(用户时学生教师均可)
     */
    public static Disposable getClassMessage_student_old(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageList> successConsumer = new Consumer<SendMessageList>() {
            @Override
            public void accept(SendMessageList sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Reads vars[1] to vars[4], so vars needs at least five elements.
        return ChatService.getInstance().getClassMessage_student_old(vars[1],vars[2],vars[3],vars[4]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 根据条件获取当前用户的聊天记录(用户时学生教师均可)
     */
    public static Disposable getClassMessage_student_new(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageList> successConsumer = new Consumer<SendMessageList>() {
            @Override
            public void accept(SendMessageList sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Same argument layout as the old variant: vars needs at least five elements.
        return ChatService.getInstance().getClassMessage_student_new(vars[1],vars[2],vars[3],vars[4]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }


    /**
     * 根据条件获取当前班级内的聊天记录
     */
    public static Disposable getClassMessage_class_old(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageList> successConsumer = new Consumer<SendMessageList>() {
            @Override
            public void accept(SendMessageList sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Three service arguments are read, so vars needs at least four elements.
        return ChatService.getInstance().getClassMessage_class_old(vars[1],vars[2],vars[3]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }


    /**
     * 根据条件获取当前班级内的聊天记录
     */
    public static Disposable getClassMessage_class_new(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageList> successConsumer = new Consumer<SendMessageList>() {
            @Override
            public void accept(SendMessageList sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Same argument layout as the old variant: vars needs at least four elements.
        return ChatService.getInstance().getClassMessage_class_new(vars[1],vars[2],vars[3]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }






    /**获取聊天对象列表*/
    public static Disposable getChatReceiver(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--getChatReceiver error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onSuccess(throwable.getMessage());
            }
        };
        Consumer<MessageReceiverData> successConsumer = new Consumer<MessageReceiverData>() {
            @Override
            public void accept(MessageReceiverData messageReceiverData) throws Exception {
                callBack.onSuccess(messageReceiverData);
                LoggerHelper.i(TAG,messageReceiverData.toString());
            }
        };

        // Reads vars[1] to vars[3], so vars needs at least four elements.
        return ChatService.getInstance().getChatReceiver(vars[1],vars[2],vars[3]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }




    /**
     * 根据条件获取当前用户的未读消息列表
     */
    public static Disposable getUnRead(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SenderIdData> successConsumer = new Consumer<SenderIdData>() {
            @Override
            public void accept(SenderIdData senderIdData) throws Exception {
                callBack.onSuccess(senderIdData);
                LoggerHelper.i(TAG,senderIdData.toString());
            }
        };
        // Only vars[1] is sent, so two elements are enough. Any further elements are ignored.
        return ChatService.getInstance().getUnRead(vars[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 根据条件获取当前用户的未读消息列表--班级最新
     */
    public static Disposable getUnReadClassMessage(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--getUnReadClassMessage error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SenderIdData> successConsumer = new Consumer<SenderIdData>() {
            @Override
            public void accept(SenderIdData senderIdData) throws Exception {
                // Wraps the ids with a "Class" type tag, so a receiver shared with
                // getUnReadStudentMessage can tell which list came back.
                SenderIdDataWithType senderIdDataWithType = new SenderIdDataWithType();
                ArrayList<String> perIds = new ArrayList<>();
                // The ids are copied into a new ArrayList. If getSenderIdList returns null, addAll
                // throws NullPointerException. RxJava passes that to errorConsumer, so onFailed is
                // called instead of onSuccess.
                perIds.addAll(senderIdData.getSenderIdList());
                senderIdDataWithType.setType("Class");
                senderIdDataWithType.setSenderIdList(perIds);
                callBack.onSuccess(senderIdDataWithType);
            }
        };
        // Reads vars[1] to vars[3], so vars needs at least four elements.
        return ChatService.getInstance().getUnReadClassMessage(vars[1],vars[2],vars[3]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 根据条件获取当前用户的未读消息列表--学生最新
     */
    public static Disposable getUnReadStudentMessage(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--getUnReadStudentMessage error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SenderIdData> successConsumer = new Consumer<SenderIdData>() {
            @Override
            public void accept(SenderIdData senderIdData) throws Exception {
                SenderIdDataWithType senderIdDataWithType = new SenderIdDataWithType();
                ArrayList<String> perIds = new ArrayList<>();
                // Same copy as in getUnReadClassMessage. A null id list ends in onFailed.
                perIds.addAll(senderIdData.getSenderIdList());
                // This tag separates these ids from the ones getUnReadClassMessage delivers under
                // "Class".
                senderIdDataWithType.setType("Student");
                senderIdDataWithType.setSenderIdList(perIds);
                callBack.onSuccess(senderIdDataWithType);
            }
        };
        // Reads vars[1] to vars[3], so vars needs at least four elements.
        return ChatService.getInstance().getUnReadStudentMessage(vars[1],vars[2],vars[3]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }


    /**
     * 删除聊天对象
     */
    public static Disposable delChatReceiver(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--dosendClassMessage_class error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<BaseResult> successConsumer = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Two service arguments are read, so vars needs at least three elements.
        return ChatService.getInstance().delChatReceiver(vars[1],vars[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 列举教师负责的班级
     */
    public static Disposable listTeacherClasses(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--listTeacherClasses error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onSuccess(throwable.getMessage());
            }
        };
        Consumer<TeacherClassEntries> successConsumer = new Consumer<TeacherClassEntries>() {
            @Override
            public void accept(TeacherClassEntries teacherClassEntries) throws Exception {
                callBack.onSuccess(teacherClassEntries);
            }
        };

        // No element of vars is read, so any length works, including an empty array.
        return ChatService.getInstance().listTeacherClasses().observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 列举班级内的学生
     */
    public static Disposable listStudents(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--listTeacherClasses error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onSuccess(throwable.getMessage());
            }
        };
        Consumer<TeacherClassChatStudentList> successConsumer = new Consumer<TeacherClassChatStudentList>() {
            @Override
            public void accept(TeacherClassChatStudentList senderIdData) throws Exception {
                callBack.onSuccess(senderIdData);
                LoggerHelper.i(TAG,senderIdData.toString());
            }
        };
        // Only vars[1] is sent, so vars needs at least two elements.
        return ChatService.getInstance().listStudents(vars[1]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 教师对学生发送消息
     */
    public static Disposable sendTeacherToStudentMessage(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--sendTeacherToStudentMessage error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageEntry> successConsumer = new Consumer<SendMessageEntry>() {
            @Override
            public void accept(SendMessageEntry sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Five service arguments are read, so vars needs at least six elements.
        return ChatService.getInstance().sendTeacherToStudentMessage(vars[1],vars[2],vars[3],vars[4],vars[5]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }


    /**
     * 获取老师发送的消息列表旧结构
     */
    public static Disposable getTeacherMessageClassOld(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--sendTeacherToStudentMessage error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<SendMessageList> successConsumer = new Consumer<SendMessageList>() {
            @Override
            public void accept(SendMessageList sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Reads vars[1] to vars[4], so vars needs at least five elements.
        return ChatService.getInstance().getTeacherMessageClassOld(vars[1],vars[2],vars[3],vars[4]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }


    /**
     * 获取老师发送的消息列表新结构
     */
    public static Disposable getTeacherMessageClassNew(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--sendTeacherToStudentMessage error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onSuccess(throwable.getMessage());
            }
        };
        Consumer<SendMessageList> successConsumer = new Consumer<SendMessageList>() {
            @Override
            public void accept(SendMessageList sendMessageEntry) throws Exception {
                callBack.onSuccess(sendMessageEntry);
                LoggerHelper.i(TAG,sendMessageEntry.toString());
            }
        };
        // Same argument layout as the old structure: vars needs at least five elements.
        return ChatService.getInstance().getTeacherMessageClassNew(vars[1],vars[2],vars[3],vars[4]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 新增班级留言板
     */
    public static Disposable sendMessageBoard(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--sendMessageBoard error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onSuccess(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> successConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> map = new HashMap<>();
                // ResponseBody.string() reads the whole body and closes it, so it can be called
                // only once per response. The raw text is handed on unparsed, under a key that
                // names this request, so a shared callback can tell which reply it got.
                map.put("doSendMessageBoard", responseBody.string());
                callBack.onSuccess(map);
            }
        };
        // Five service arguments are read, so vars needs at least six elements.
        return ChatService.getInstance().sendMessageBoard(vars[1],vars[2],vars[3],vars[4],vars[5]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }

    /**
     * 根据班级ID获取留言板
     */
    public static Disposable getClassMessageBoard(final IBaseCallBack callBack, String... vars) {
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG,"--getClassMessageBoard error--"+throwable.getMessage());
                throwable.printStackTrace();
                callBack.onSuccess(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> successConsumer = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> map = new HashMap<>();
                // Same one-shot read as in sendMessageBoard. The key differs, so a callback
                // serving both requests can tell them apart.
                map.put("doGetClassMessageBoard", responseBody.string());
                callBack.onSuccess(map);
            }
        };
        // Two service arguments are read, so vars needs at least three elements.
        return ChatService.getInstance().getClassMessageBoard(vars[1],vars[2]).observeOn(AndroidSchedulers.mainThread()).subscribe(successConsumer,errorConsumer);
    }





}
