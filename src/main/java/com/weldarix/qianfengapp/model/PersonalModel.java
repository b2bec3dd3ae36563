/*
 * Holds one shared instance that issues personal-center, teacher-course, account and VIP payment
 * requests and reports each result to a Callback on the Android main thread. Most methods track
 * their request in a CompositeDisposable: a SerialDisposable slot is added first, the subscription
 * is then stored in it, and doFinally removes the slot once the stream terminates or is disposed,
 * so the composite holds only in-flight requests. Success passes the service's reply to onSuccess
 * unchanged, and failure passes the throwable with its message to onFailure. activateVipByCode
 * differs: it returns its Disposable to the caller and is not tracked.
 */
package com.weldarix.qianfengapp.model;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.data.service.PersonalCenterService;
import com.weldarix.qianfengapp.data.service.VIPService;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.service.TeacherInfoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public class PersonalModel {
    private static final String TAG = "PersonalModel";

    /**
     * volatile ensures that a thread seeing a non-null instance in the unlocked first check also
     * sees the constructor's work, including mDisposable.
     */
    private static volatile PersonalModel instance = null;

    /**
     * Holds one SerialDisposable per request still in flight; doFinally deletes each entry without
     * disposing it, so the composite does not fill with finished calls.
     */
    private CompositeDisposable mDisposable;

    private PersonalModel() {
        mDisposable = new CompositeDisposable();
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test under the lock stops two threads that both saw null from building two instances.
     */
    public static PersonalModel getInstance() {
        if (instance == null) {
            synchronized (PersonalModel.class) {
                if (instance == null) {
                    instance = new PersonalModel();
                }
            }
        }
        return instance;
    }


    /**
     * 添加班级选课的结果数据
     *
     * @param ids
     * @param callback
     */
    public void studentSelectCourseData(String ids, Callback callback) {
        // The slot is created first so the doFinally lambda can name it before the subscription
        // exists. It joins the composite before subscribe runs because a request that ends during
        // subscribe fires doFinally at once; if add came later, delete would find nothing and the
        // finished entry would stay in the composite.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // set() stores the live subscription; if the slot has already been disposed through the
        // composite, set() disposes the new subscription immediately.
        request.set(
                PersonalCenterService.getInstance()
                        .addStudentCourseHistory(ids)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(response -> callback.onSuccess(response),
                                e -> callback.onFailure(e, e.getMessage())));
    }

    /**
     * 教师选择班级班级作为当前课程
     *
     * @param courseID
     * @param classID
     * @param callback
     */
    public void teacherSelectCourseData(String initials, String courseID, String classID, Callback callback) {

        // Sends through the teacher-side service but tracks the request with the same slot
        // pattern.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(
                TeacherInfoService.getInstance()
                        .doSetCourse(initials, classID, courseID)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(response -> callback.onSuccess(response),
                                e -> callback.onFailure(e, e.getMessage())));
    }

    /**
     * 学生班级选课数据
     *
     * @param callback
     */
    public void getStudentClassInfoData(Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // Takes no input; the reply object is handed to onSuccess unchanged.
        request.set(
                PersonalCenterService.getInstance().getStudentClassInfoData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(response -> callback.onSuccess(response),
                                e -> callback.onFailure(e, e.getMessage())));
    }


    /**
     * 获取当前学生的课程列表数据.
     *
     * @param callback
     */
    public void getStudentCurrentCourse(Callback callback) {

        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(PersonalCenterService.getInstance()
                .getStudentCurrentCourseData()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mDisposable.delete(request))
                .subscribe(response -> {
                    callback.onSuccess(response);
                }, e -> callback.onFailure(e, e.getMessage())));
    }


    /**
     * 激活VIP会员
     *
     * @param code
     * @return
     */
    public Disposable activateVipByCode(String code, String activateCodeType, String vipPeriod, String operateUserName, Callback callback) {

        // Logs the failure under TAG before forwarding it, which the tracked methods do not do.
        Consumer<Throwable> error = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                LoggerHelper.i(TAG, "--error activateVipByCode--" + throwable.getMessage());
                callback.onFailure(throwable, throwable.getMessage());
            }
        };

        // The ResponseBody is handed over unread, so the callback owns it and must read or close
        // it to release the connection.
        Consumer<ResponseBody> success = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                callback.onSuccess(responseBody);
            }
        };

        // Not added to mDisposable: the returned Disposable is the caller's only way to cancel,
        // and if it is dropped the callback still fires when the reply arrives.
        return VIPService.getInstance()
                .doUserVipActivateCode(code, activateCodeType, vipPeriod, operateUserName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);
    }


    /**
     * 帐号注销申请
     *
     * @param callback
     */
    public void accountApplyCancel(Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(
                PersonalCenterService.getInstance().accountCancelApplyService()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(response -> callback.onSuccess(response),
                                throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }

    /**
     * 获取帐号注销相关的数据
     *
     * @param callback
     */
    public void getUserAccountTicket(Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(
                PersonalCenterService.getInstance().getUserAccountTicket()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(bodyMap -> callback.onSuccess(bodyMap),
                                throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }


    /**
     * 发送极光注册id.
     *
     * @param regid
     * @param callback
     */
    public void sendJPushID(String regid, String role, Callback callback) {
        // regid and role are forwarded without a null or empty check.
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        request.set(
                PersonalCenterService.getInstance().sendJPushRegisterID(regid, role)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(body -> callback.onSuccess(body),
                                throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }

    /**
     * 修改学生扩展信息
     *
     * @param name
     * @param value
     * @param remark
     * @param callback
     */
    public void setExtraInfo(String name, String value, String remark, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // name, value and remark go to the service unchecked, in that order.
        request.set(
                PersonalCenterService.getInstance()
                        .setStudentExtraInfo(name, value, remark)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(baseResult -> {
                            callback.onSuccess(baseResult);
                        }, throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }


    /**
     * vip会员 充值信息
     *
     * @param type
     * @param callback
     */
    public void getVipMemberRechargeInfo(int type, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // type is passed straight through as an int with no range check.
        request.set(
                PersonalCenterService.getInstance()
                        .getVipMemberNoticeInfo(type)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(body -> callback.onSuccess(body),
                                throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }


    /**
     * VIP 我的代金券
     *
     * @param orderId
     * @param callback
     */
    public void getMyVoucherData(String orderId, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // orderId selects which order's vouchers are listed; it is forwarded unchecked.
        request.set(
                PersonalCenterService.getInstance().getMyVoucherData(orderId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(body -> callback.onSuccess(body),
                                throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }

    /**
     * 选择代金券
     *
     * @param orderId
     * @param voucherId
     * @param callback
     */
    public void useVoucher(String orderId, String voucherId, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // Both ids are forwarded as given; no check here links the voucher to the order.
        request.set(
                PersonalCenterService.getInstance().useVoucher(orderId,voucherId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(body -> callback.onSuccess(body),
                                throwable -> callback.onFailure(throwable, throwable.getMessage())));
    }


    /**
     * vip发送微信支付请求
     *
     * @param orderId
     * @param callback
     */
    public void vipWxPay(String orderId, Callback callback) {
        final SerialDisposable request = new SerialDisposable();
        mDisposable.add(request);
        // The payment reply is handed to onSuccess unchanged; this method only requests it and
        // opens no payment screen itself.
        request.set(
                PersonalCenterService.getInstance().vipWechatPay(orderId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> mDisposable.delete(request))
                        .subscribe(body -> callback.onSuccess(body),
                                e -> callback.onFailure(e, e.getMessage())));
    }
}
