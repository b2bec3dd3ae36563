/*
 * Wraps each account request that LoginService exposes in one static method: password login, the
 * first-login flag update, phone and user-name availability checks, phone binding, phone change
 * and password change. Every method takes its arguments from params starting at index 1,
 * subscribes to the service's observable with results delivered on the Android main thread, and
 * returns the Disposable so the caller can cancel. On success, the raw body text reaches the
 * callback in a one-entry map whose key names the call. On error, only the throwable's message is
 * passed on.
 */
package com.weldarix.qianfengapp.model.charity;

import com.microsoft.baseframework.datasource.api.LoginService;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class LoginModel {

    private static final String TAG = "LoginModel";

    /**
     * @propuse:
     *  用户名密码登录
     */
    public static Disposable doUserNameAndPasswordLogin(final IBaseCallBack callBack, String ...params) {

        // Error path: the throwable is logged and only its message goes to the callback, and that
        // message may be null.
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--doUserNameAndPasswordLogin error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        // Success path: the whole body is read as text and handed on unparsed, keyed "VIP_INFO",
        // so the caller must parse it.
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {

                HashMap<String, String> responseMap = new HashMap<>();
                // string() reads and consumes the body and can only be called once. In RxJava an
                // exception thrown here disposes the subscription and is routed to errorConsumer.
                String result = responseBody.string();
                responseMap.put("VIP_INFO", result);
                LoggerHelper.e(TAG, result);
                callBack.onSuccess(responseMap);

            }
        };
        // params[0] is never read, so params needs at least three elements. With fewer, the index
        // access throws at once, before any subscription, and neither callback runs.
        Disposable disposable = LoginService.getInstance().doUserNameAndPasswordLogin(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, errorConsumer);
        // The caller owns this Disposable; disposing it before the response arrives means neither
        // consumer is called.
        return disposable;
    }

    /**
     * @propuse:修改首次登陆的标记
     */

    public static Disposable changeFirstLoginTime(final IBaseCallBack callBack, String ...params){

        // Same error handling as the login call: the message is logged, then passed to onFailed.
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--changeFirstLoginTime error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> responseMap = new HashMap<>();
                String result = responseBody.string();
                // Result is keyed "CHANGE_USER_FIRST_TIME" so a callback shared between calls can
                // tell which request answered.
                responseMap.put("CHANGE_USER_FIRST_TIME", result);
                LoggerHelper.e(TAG, result);
                callBack.onSuccess(responseMap);
            }
        };
        // Reads params[1] and params[2], skipping params[0]; the array needs at least three
        // elements.
        Disposable disposable = LoginService.getInstance().changeFirstLoginTime(params[1], params[2])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, errorConsumer);
        return disposable;
    }


    /**
     * @propuse:
     *  电话号码有没有被占用
     */

    public static Disposable check_phone_has_taken_up(final IBaseCallBack callBack, String ...params){

        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--check_phone_has_taken_up error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> responseMap = new HashMap<>();
                String result = responseBody.string();
                // Key "CHECK_PHONE_NUMBER_HAS_TAKEN_UP"; the body is passed as-is, so the
                // availability result must be read from the text by the caller.
                responseMap.put("CHECK_PHONE_NUMBER_HAS_TAKEN_UP", result);
                LoggerHelper.e(TAG, result);
                callBack.onSuccess(responseMap);
            }
        };
        // Only params[1] is used here, so two elements are enough; params[0] is still skipped.
        Disposable disposable = LoginService.getInstance().check_phone_has_taken_up(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, errorConsumer);
        return disposable;
    }

    /**
     * @propuse:
     *  用户名有没有被占用
     */

    public static Disposable check_userName_has_taken_up(final IBaseCallBack callBack, String ...params){

        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--check_userName_has_taken_up error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> responseMap = new HashMap<>();
                String result = responseBody.string();
                responseMap.put("CHECK_USER_NAME_HAS_TAKEN_UP", result);
                LoggerHelper.e(TAG, result);
                callBack.onSuccess(responseMap);
            }
        };
        // Like the phone check, this needs two elements and sends only params[1].
        Disposable disposable = LoginService.getInstance().check_userName_has_taken_up(params[1])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, errorConsumer);
        return disposable;
    }

    /**
     * @propuse:
     *  绑定电话号码
     */

    public static Disposable bind_phone_number(final IBaseCallBack callBack, String ...params){


        // Logs under the same label as the user-name check, so the log line alone does not show
        // which call failed.
        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--check_userName_has_taken_up error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> responseMap = new HashMap<>();
                String result = responseBody.string();
                // Result key "BIND_PHONE_NUMBER".
                responseMap.put("BIND_PHONE_NUMBER", result);
                LoggerHelper.e(TAG, result);
                callBack.onSuccess(responseMap);
            }
        };
        // Uses params[1] to params[3], so four elements are required, with params[0] ignored.
        Disposable disposable = LoginService.getInstance().bind_phone_number(params[1], params[2], params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, errorConsumer);
        return disposable;
    }


    /**
     * @propuse:
     *  更新电话号码接口
     */
    public static Disposable change_phone_number(final IBaseCallBack callBack, String ...params){

        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--check_userName_has_taken_up error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> responseMap = new HashMap<>();
                String result = responseBody.string();
                // Result key "CHANGE_PHONE".
                responseMap.put("CHANGE_PHONE", result);
                LoggerHelper.e(TAG, result);
                callBack.onSuccess(responseMap);
            }
        };
        // Needs four elements; params[1], params[2] and params[3] are passed in that order.
        Disposable disposable = LoginService.getInstance().change_phone_number(params[1], params[2], params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, errorConsumer);
        return disposable;
    }

    /**
     * @propuse:
     *  修改密码接口
     */
    public static Disposable change_password(final IBaseCallBack callBack, String ...params){

        Consumer errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--check_userName_has_taken_up error--" + throwable.getMessage());
                callBack.onFailed(throwable.getMessage());
            }
        };
        Consumer success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                HashMap<String, String> responseMap = new HashMap<>();
                String result = responseBody.string();
                // Result key "CHANGE_PASSWORD".
                responseMap.put("CHANGE_PASSWORD", result);
                LoggerHelper.e(TAG, result);
                callBack.onSuccess(responseMap);
            }
        };
        // Needs four elements; the three values after params[0] are forwarded in order.
        Disposable disposable = LoginService.getInstance().change_password(params[1], params[2], params[3])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, errorConsumer);
        return disposable;
    }
}
