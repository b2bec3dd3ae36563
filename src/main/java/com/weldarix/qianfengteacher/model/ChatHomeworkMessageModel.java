package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.service.ChatService;
import com.weldarix.qianfengteacher.data.service.HomeworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

/**
 * Singleton wrapper for chat and homework notices. One container holds the subscriptions of the
 * calls still in flight.
 */
public class ChatHomeworkMessageModel {

    private static final String TAG = "ChatHomeworkMessageModel";

    private static volatile ChatHomeworkMessageModel instance;

    private CompositeDisposable mDisposable = new CompositeDisposable();

    private ChatHomeworkMessageModel() {

    }

    /**
     * Double-checked locking. The volatile field ensures other threads never see a half-built
     * instance.
     */
    public static ChatHomeworkMessageModel getInstance() {
        if (instance == null) {
            synchronized (ChatHomeworkMessageModel.class) {
                if (instance == null) {
                    instance = new ChatHomeworkMessageModel();
                }
            }
        }

        return instance;
    }

    /**
     * The three unread queries share one endpoint, always pass "老师" as the second argument, and
     * differ only in the third: "作业", "班级" or "学生". Errors and null results produce no callback.
     */
    public void getUnreadClassHomework(String tid, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(ChatService.getInstance().getUnReadClassMessage(tid, "老师", "作业")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(result -> {
                    if (result != null && callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {

                }));
    }

    public void getUnreadClassMessage(String tid, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(ChatService.getInstance().getUnReadClassMessage(tid, "老师", "班级")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(result -> {
                    if (result != null && callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {

                }));
    }

    public void getUnreadStudentMessage(String tid, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(ChatService.getInstance().getUnReadClassMessage(tid, "老师", "学生")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(result -> {
                    if (result != null && callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {

                }));
    }

    /**
     * As with the other calls, failures are swallowed and the callback fires only for a non-null
     * result.
     */
    public void sendAppMessageNotification(String url, String text, String receiverId, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(ChatService.getInstance().appMessageNotificationSend(url, text, receiverId)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(result -> {
                    if (result != null && callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {

                }));
    }

    /**
     * Goes through HomeworkService rather than ChatService, but follows the same callback rule:
     * non-null results only.
     */
    public void notifyStudentMessage(String classId, String className, String message,  Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(HomeworkService.getInstance().notifyStudentsMessage(classId, className, message)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(result -> {
                    if (result != null && callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {

                }));
    }

}
