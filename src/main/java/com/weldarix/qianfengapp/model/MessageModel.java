/*
 * Wraps the server's message requests so a screen gets plain results through one IBaseCallBack.
 * Each static method picks fixed positions out of the params array and asks a service singleton
 * for the request: MessageService, or TransferClassService for mail read state. It then moves
 * delivery onto the Android main thread and subscribes two consumers. On success the response body
 * is read once as a string and handed over in a new single-entry HashMap whose key names the
 * request; on error the throwable's message is logged and passed to onFailed. The returned
 * Disposable is the caller's handle for stopping delivery.
 */
package com.weldarix.qianfengapp.model;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.data.service.MessageService;
import com.weldarix.qianfengteacher.data.service.TransferClassService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Holds no instance state: every method is static and builds its own consumers, so calls share
 * nothing but TAG and each result reaches only the callback passed to that call.
 */
public class MessageModel {
    private static final String TAG = "MessageModel";

    /* 获取系统消息
    String[] params:params[0]--str,MessageType
     */
    public static Disposable getMessageList(final IBaseCallBack callBack, final String[] params) {
        // getMessage() can be null for some throwables; the log then reads "null" and onFailed
        // receives null, so callbacks should not assume a non-null reason.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The log text here starts with the class tag rather than the method name, unlike
                // every other method in this class.
                LoggerHelper.i(TAG, TAG + " error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                // responseBody.string() reads and closes the body, so it can be read only once. An
                // IOException thrown here is caught by RxJava 2's lambda observer, which disposes
                // the stream and passes the exception to the error consumer above.
                HashMap<String, String> messageMap = new HashMap<>();
                messageMap.put("getSystemMessage", responseBody.string());
                // The map's single key lets one callback shared by several requests tell which
                // result arrived, e.g. {"getSystemMessage": rawBody}.
                callBack.onSuccess(messageMap);
            }
        };

        // Only params[0] is read, so a one-element array is enough; a null or empty array throws
        // here, before any subscription exists. observeOn puts both consumers on the main thread,
        // where the callback may update views.
        return MessageService.getInstance().getSystemMessage(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /* 获取班级消息
    String[] params: params[0], params[2], params[4]
     */
    public static Disposable getClassMessage(final IBaseCallBack callBack, final String[] params) {
        // Failures are logged under this method's name so they can be told apart from the other
        // requests in the log.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getClassMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // The raw body is stored unparsed; turning the text into objects is left to the
                // callback.
                messageMap.put("getClassMessage", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Only indexes 0, 2 and 4 are read, so the array needs at least five elements; indexes 1
        // and 3 are ignored and may hold anything.
        return MessageService.getInstance().getClassMessage(params[0], params[2], params[4])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }



    /* 获取班级定时任务消息
    String[] params: params[0], params[2], params[4]
     */
    public static Disposable getClassMessageThoTimeTask(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getClassMessageThoTimeTask error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // The key matches the method name, including its spelling, so callbacks must
                // compare against exactly "getClassMessageThoTimeTask".
                messageMap.put("getClassMessageThoTimeTask", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Same argument positions and order as getClassMessage, sent to the time-task request
        // instead.
        return MessageService.getInstance().getClassTimeTaskMessage(params[0], params[2], params[4])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }



    /* 获取教师消息
    String[] params: params[0], params[4], params[2]
     */
    public static Disposable getTeacherMessage(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getTeacherMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // Stored under "getTeacherMessage"; callbacks tell this result apart from the
                // teacher time-task one only by key.
                messageMap.put("getTeacherMessage", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // The order differs from the class requests: params[4] goes second and params[2] third.
        // For example, params {a, _, b, _, c} sends (a, c, b), so swapping them in the caller
        // moves values to the wrong service parameters.
        return MessageService.getInstance().getTeacherMessage(params[0], params[4], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /* 获取教师定时任务消息
    String[] params: params[0], params[4], params[2]
     */
    public static Disposable getTeacherTimeTaskMessage(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getTeacherTimeTaskMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                messageMap.put("getTeacherTimeTaskMessage", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Uses the same swapped order as getTeacherMessage, (params[0], params[4], params[2]), so
        // the two teacher fetches accept the same array.
        return MessageService.getInstance().getTeacherTimeTaskMessage(params[0], params[4], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /*发送班级消息
    String[] params: params[0], params[2], params[3], params[4]
   */
    public static Disposable sendClassMessage(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "sendClassMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // The body is read into a local once so it can be both logged and stored; a second
                // string() call would find the body already consumed.
                String success = responseBody.string();
                LoggerHelper.i(TAG, "sendMessage" + success);
                messageMap.put("sendClassMessage", success);
                callBack.onSuccess(messageMap);
            }
        };
        // Reads positions 0, 2, 3 and 4 in ascending order; only index 1 is unused, so at least
        // five elements are needed.
        return MessageService.getInstance().sendClassMessage(params[0], params[2], params[3], params[4])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }

    /*设置已读
    params: params[1], params[2]
     */
    public static Disposable doSetMailRead(final IBaseCallBack callBack, final String... params) {
        // Declared with varargs, so callers may pass the strings directly; index 0 is ignored. For
        // example, doSetMailRead(cb, "a", "b", "c") sends "b" and "c", and fewer than three values
        // throw before subscribing.
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSetMailRead error--" + throwable.getMessage());
                // Unlike the other methods, this one also prints the full stack trace on failure.
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // Read once into a local for the same reason as in sendClassMessage: it is both
                // logged and put in the map.
                String success = responseBody.string();
                LoggerHelper.i(TAG, "doSetMailRead" + success);
                messageMap.put("doSetMailRead", success);
                callBack.onSuccess(messageMap);
            }
        };

        // This request goes through TransferClassService rather than MessageService, so its
        // endpoint setup lives in that service.
        return TransferClassService.getInstance().doSetMailRead(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /*发送教师消息
    String[] params: params[0], params[2], params[3], params[4]
   */
    public static Disposable sendTeacherMessage(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "sendTeacherMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // Result key "sendTeacherMessage" carries the server's reply to the send, not the
                // sent text.
                messageMap.put("sendTeacherMessage", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Unlike the teacher fetches, the send passes positions in ascending order 0, 2, 3, 4,
        // matching sendClassMessage.
        return MessageService.getInstance().sendTeacherMessage(params[0], params[2], params[3], params[4])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /* 获取聊天对象（老师）
    String[] params:params[0]
     */
    public static Disposable getTeacherID(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getTeacherID error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // The key is "getTeacherID" although the service call is getChatReceiver, so
                // callbacks must match on this key, not the service method name.
                messageMap.put("getTeacherID", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Needs only params[0].
        return MessageService.getInstance().getChatReceiver(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /* 获取作业未读消息
     String[] params:
     params[0]--str,MessageType
    */
    public static Disposable getHomeworkUnReadMessage(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getHomeworkUnReadMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                messageMap.put("getHomeworkUnReadMessage", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Needs only params[0]; the raw unread-homework reply is passed on under
        // "getHomeworkUnReadMessage".
        return MessageService.getInstance().getUnreadHomeworkMessage(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /* 获取课堂未读消息
     String[] params:
     params[0]--str,MessageType
    */
    public static Disposable getClassUnReadMessage(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getClassUnReadMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                messageMap.put("getClassUnReadMessage", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Needs only params[0]; same pattern as the homework unread request.
        return MessageService.getInstance().getUnreadClassMessage(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /* 获取老师消息未读消息
    String[] params:params[0]--MessageType
     */
    public static Disposable getTeacherUnReadMessage(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getTeacherUnReadMessage error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                messageMap.put("getTeacherUnReadMessage", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Needs only params[0]; same pattern as the other unread requests.
        return MessageService.getInstance().getUnreadTeacherMessage(params[0])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /*获取留言板
    String[] params: params[1], params[2]
     */
    public static Disposable getMessageBoard(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "getMessageBoard error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // The key has a "do" prefix, "doGetMessageBoard", and does not match the method
                // name; the two message board methods below follow the same naming.
                messageMap.put("doGetMessageBoard", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Index 0 is skipped, so the array needs at least three elements to reach params[2].
        return MessageService.getInstance().getMessageBoard(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /*留言板是否已读
    String[] params: params[1]
     */
    public static Disposable isMessageBoardRead(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "isMessageBoardRead error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // Whatever read state the server reports stays in the raw string; no parsing
                // happens here.
                messageMap.put("doIsMessageBoardRead", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Only params[1] is read, so two elements are enough.
        return MessageService.getInstance().isMessageBoardRead(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /*设置留言板已读
    String[] params: params[1]
     */
    public static Disposable setMessageBoardRead(final IBaseCallBack callBack, final String[] params) {
        Consumer<Throwable> error = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "setMessageBoardRead error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };

        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> messageMap = new HashMap<>();
                // Stored under "doSetMessageBoardRead", distinct from the "doIsMessageBoardRead"
                // key of the query above.
                messageMap.put("doSetMessageBoardRead", responseBody.string());
                callBack.onSuccess(messageMap);
            }
        };

        // Only params[1] is read; index 0 is ignored as in the other message board methods.
        return MessageService.getInstance().setMessageBoardIsRead(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }
}
