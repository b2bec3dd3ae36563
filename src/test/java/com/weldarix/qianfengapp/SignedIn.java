package com.weldarix.qianfengapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.loginmodule.RegisterActivity;
import com.weldarix.qianfengapp.activity.loginmodule.SignInTest;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.personalmodule.SettingActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.fragment.PersonalCenterFragment;
import com.weldarix.qianfengteacher.activity.personalmodule.TeacherSettingActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TestVip;

/** Test helper: a user signed in on the program's own screens, as the welcome page and the home page leave them. */
public final class SignedIn {
    private SignedIn() {
    }

    /** Signs the phone's student in (see {@link #home}); returns the user id that the home page stored. */
    public static String student(String phone) throws Exception {
        home(phone, false);
        return LoginManager.getCurUserID();
    }

    /**
     * Signs the phone in on the welcome page with the SMS code that the stand-in issues (a new user
     * chooses the role; whoever else was signed in signs out in the settings first; this phone's own
     * saved sign-in just opens the app again), then builds the home that the program opens; returns it
     * once it has stored the tokens and ids that it fetches, with the screens started on the way consumed.
     */
    public static Activity home(String phone, boolean teacher) throws Exception {
        // The router keeps the application of the first test in this process: point it at this one's.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        forgetFileRoots();
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_info_login_module", 0);
        if (saved.getBoolean("isLogin", false) && !phone.equals(saved.getString("user_account_phone", ""))) {
            boolean wasTeacher = saved.getBoolean("teacher", false);
            Class<? extends Activity> page = wasTeacher ? TeacherSettingActivity.class : SettingActivity.class;
            Activity settings = Robolectric.buildActivity(page).setup().get();
            settings.findViewById(wasTeacher ? R.id.teacher_setting_logout : R.id.setting_logout).performClick();
            shadowOf(getMainLooper()).idle();
            SignInTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.affirm));
        }
        consumeStarted();
        // the VIP state left in memory by an earlier test or run of the app, which the home page replaces with this user's
        VipUserIdInfo.setInstance(null);
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        if (!welcome.isFinishing()) {
            // none saved: the phone and the SMS code (when this phone's sign-in is saved, the app opens its home again)
            SignInTest.signIn(welcome, phone, null);
        }
        Intent next = SignInTest.next(welcome);
        next = RegisterActivity.class.getName().equals(next.getComponent().getClassName()) ? SignInTest.chooseRole(next, teacher) : next;
        Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(opened, next).setup().get();
        assertTrue("the home page stored no session", await(() -> LoginManager.getXiaoYingMallToken() != null
                && (teacher || LoginManager.getmCurrentWritingToken() != null && LoginManager.getmCurrentSmartChatToken() != null
                && LoginManager.getCurUserID() != null && VipUserIdInfo.getInstance() != null)));
        consumeStarted();
        return home;
    }

    /** The home of the phone's signed-up student, set paid (TestVip): paid since the sign-up, the app opened again loads the VIP state. */
    public static HomePageActivity paidHome(String phone) throws Exception {
        TestVip.setPaid(phone);
        return (HomePageActivity) home(phone, false);
    }

    /** Takes the screens started so far (by an earlier sign-in or sign-out, or by the home page) off the queue. */
    private static void consumeStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** FileProvider keeps the folders of the first test in this process: let it find this test's. */
    public static void forgetFileRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The container in which a process-lived model keeps its calls' subscriptions. */
    public static CompositeDisposable calls(Object model) throws ReflectiveOperationException {
        Field calls = model.getClass().getDeclaredField("mDisposable");
        calls.setAccessible(true);
        return (CompositeDisposable) calls.get(model);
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
