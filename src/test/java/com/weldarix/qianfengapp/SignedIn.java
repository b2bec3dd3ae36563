package com.weldarix.qianfengapp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import DradaTix.Service.Client.LoginResponse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.datasource.api.LoginService;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.fragment.PersonalCenterFragment;
import com.weldarix.qianfengapp.model.WritingLoginService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import stubserver.StubServer;

/** Test helper: a student signed in through the stand-in's endpoints, as the welcome page and home page leave it. */
public final class SignedIn {
    private SignedIn() {
    }

    /** Signs the phone's student in (SMS code, code login, writing and study-partner tokens); returns the user id. */
    public static String student(String phone) throws Exception {
        // The router keeps the application of the first test in this process: point it at this one's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        forgetFileRoots();
        LoginService s = LoginService.getInstance();
        s.doSendSms(phone).blockingFirst();
        String uid = s.doVerifyCaptcha(phone, StubServer.lastSmsCode(phone)).blockingFirst().getUserId();
        s.doSendSms(phone).blockingFirst();
        LoginResponse r = s.doAccountLoginVerifyCode("phoneNumber", phone, StubServer.lastSmsCode(phone)).blockingFirst();
        LoginManager.setPhoneNumber(phone);
        LoginManager.setLoginInfo(r, LoginManager.GrantType.ACCOUNT, phone);
        LoginManager.setCurrentToken(r.getAccessToken());
        LoginManager.setmCurrentWritingToken(token(WritingLoginService.getInstance().getWritingLoginData(uid, phone)));
        LoginManager.setmCurrentSmartChatToken(token(WritingLoginService.getInstance().getSmartChatLoginData(uid, phone)));
        VipUserIdInfo.setInstance(null);
        return uid;
    }

    /** FileProvider keeps the folders of the first test in this process: let it find this test's. */
    public static void forgetFileRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens the home page's Me tab; returns it once its view is made. */
    public static PersonalCenterFragment meTab(HomePageActivity home) throws InterruptedException {
        home.findViewById(R.id.student_personal_center_area_rl).performClick();
        PersonalCenterFragment[] me = new PersonalCenterFragment[1];
        await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                me[0] = f instanceof PersonalCenterFragment && f.getView() != null ? (PersonalCenterFragment) f : me[0];
            }
            return me[0] != null;
        });
        return me[0];
    }

    private static String token(Observable<ResponseBody> call) throws Exception {
        return new JSONObject(call.blockingFirst().string()).getJSONObject("data").getString("accessToken");
    }

    /** Runs the main looper (its clock moving on) until the condition holds (at most 15 s). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Whether the view or a view inside it shows the text. */
    public static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
