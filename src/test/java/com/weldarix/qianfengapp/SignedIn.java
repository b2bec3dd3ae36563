package com.weldarix.qianfengapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import DradaTix.Service.Client.LoginResponse;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.datasource.api.LoginService;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.WritingLoginService;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import stubserver.StubServer;

/** Test helper: a student signed in through the stand-in's endpoints, as the welcome page and home page leave it. */
public final class SignedIn {
    private SignedIn() {
    }

    /** Signs the phone's student in (SMS code, code login, writing and study-partner tokens); returns the user id. */
    public static String student(String phone) throws Exception {
        LoginService s = LoginService.getInstance();
        s.doSendSms(phone).blockingFirst();
        String uid = s.doVerifyCaptcha(phone, StubServer.lastSmsCode(phone)).blockingFirst().getUserId();
        s.doSendSms(phone).blockingFirst();
        LoginResponse r = s.doAccountLoginVerifyCode("sms", phone, StubServer.lastSmsCode(phone)).blockingFirst();
        LoginManager.setPhoneNumber(phone);
        LoginManager.setLoginInfo(r, LoginManager.GrantType.ACCOUNT, phone);
        LoginManager.setCurrentToken(r.getAccessToken());
        LoginManager.setmCurrentWritingToken(token(WritingLoginService.getInstance().getWritingLoginData(uid, phone)));
        LoginManager.setmCurrentSmartChatToken(token(WritingLoginService.getInstance().getSmartChatLoginData(uid, phone)));
        VipUserIdInfo.setInstance(null);
        return uid;
    }

    private static String token(Observable<ResponseBody> call) throws Exception {
        return new JSONObject(call.blockingFirst().string()).getJSONObject("data").getString("accessToken");
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
