/*
 * Wraps the class-transfer and messaging calls of the TransferClassService singleton for callers
 * that use IBaseCallBack. Each method subscribes to one service Observable and delivers on the
 * Android main thread. The payload goes to onSuccess unchanged, and the error is logged, printed
 * and passed to onFailed as the throwable's message, which may be null. Request values come from
 * params starting at index 1, and the returned Disposable cancels delivery.
 */
package com.weldarix.qianfengteacher.model;

import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.data.service.TransferClassService;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetClassData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetMailListData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailData;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public class TransferClassModel {
    private static String TAG = "TransferClassModel";

    /**
     * Needs at least two params, with the value at index 1. Too few throws before subscription, so
     * no callback fires.
     */
    public static Disposable doGetClass(final IBaseCallBack callBack, final String... params) {

        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetClass error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<GetClassData> consumerData = new Consumer<GetClassData>() {
            @Override
            public void accept(GetClassData getClassData) throws Exception {

                callBack.onSuccess(getClassData);
            }
        };

        return TransferClassService.getInstance().doGetClass(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    //查询给别的老师发消息
    public static Disposable doSendMail(final IBaseCallBack callBack, final String... params) {

        // Needs at least five params, and params[1] to params[4] are forwarded in that order.
        // Swapping positions changes which service argument each value fills.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSendMail error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<SendMailData> consumerData = new Consumer<SendMailData>() {
            @Override
            public void accept(SendMailData getSendMailData) throws Exception {
                callBack.onSuccess(getSendMailData);
            }
        };

        return TransferClassService.getInstance().doSendMail(params[1], params[2], params[3], params[4])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    //查询收到的间益班的发送
    public static Disposable doGetMailList(final IBaseCallBack callBack, final String... params) {

        // Needs at least two params, with the value at index 1.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doGetMailList error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<GetMailListData> consumerData = new Consumer<GetMailListData>() {
            @Override
            public void accept(GetMailListData getMailListData) throws Exception {
                callBack.onSuccess(getMailListData);
            }
        };

        return TransferClassService.getInstance().doGetMailList(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    //向a老师申请后会发送一条消息给a老师,老师可以设置是否接受合班申请.
    public static Disposable doSetExtraInfo(final IBaseCallBack callBack, final String... params) {

        // Needs at least four params, and params[1] to params[3] are forwarded in order. The
        // BaseResult is passed on unchecked, so only a failed stream reaches onFailed.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSetExtraInfo error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<BaseResult> consumerData = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };

        return TransferClassService.getInstance().doSetExtraInfo(params[1], params[2], params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    //接收B老师发的间益班消息
    public static Disposable doTransferClass(final IBaseCallBack callBack, final String... params) {

        // Needs at least three params, and params[1] and params[2] are forwarded in order. The
        // BaseResult is not inspected.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doTransferClass error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        Consumer<BaseResult> consumerData = new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };

        return TransferClassService.getInstance().doTransferClass(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }

    public static Disposable doSetMailRead(final IBaseCallBack callBack, final String... params) {

        // Needs at least three params, with the values at indexes 1 and 2.
        Consumer<Throwable> consumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doSetMailRead error--" + throwable.getMessage());
                throwable.printStackTrace();
                callBack.onFailed(throwable.getMessage());
            }
        };


        // The ResponseBody reaches onSuccess unread, so the receiver owns it. In OkHttp an
        // unclosed body keeps its connection resources until it is read or closed.
        Consumer<ResponseBody> consumerData = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody baseResult) throws Exception {
                callBack.onSuccess(baseResult);
            }
        };

        return TransferClassService.getInstance().doSetMailRead(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumerData, consumer);
    }
}
