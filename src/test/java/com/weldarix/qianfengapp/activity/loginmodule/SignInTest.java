/*
 * Drives the welcome page's phone-and-SMS sign-in and the new user's role page against a stub
 * server that each test starts and stops, under Robolectric's main looper. The public static
 * helpers chain together: signIn fills and submits the form, next waits for the screen the
 * activity opens and takes its intent, chooseRole builds the role page from that intent and
 * confirms the dialog, and newStudent joins all three. Because server answers arrive
 * asynchronously, until polls a condition while draining the main looper. The tests check which
 * screen is reached, the restored token, the shared model's call set and the wrong-code toast.
 */
package com.weldarix.qianfengapp.activity.loginmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Sign-in by phone and SMS code on the welcome page, and the role choice of a new user. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Polls done for up to 15 seconds, idling the main looper between 20 ms sleeps so posted
     * callbacks run. On timeout it returns quietly, so callers assert the condition again
     * themselves.
     */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle runs anything posted after the last check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone, asks for the code, ticks the consent and signs in with the given code. */
    public static void signIn(WelcomePageActivity welcome, String phone, String code) {
        ((ViewPager) welcome.findViewById(R.id.welcome_view_pager)).setCurrentItem(2, false);
        ((EditText) welcome.findViewById(R.id.phone_number_et)).setText(phone);
        // The code must reach the stub server before the form is filled, because a null code is
        // replaced by the last code the server sent to this phone.
        welcome.findViewById(R.id.ems_send_btn).performClick();
        until(() -> StubServer.lastSmsCode(phone) != null);
        ((CheckBox) welcome.findViewById(R.id.privacy_checkbox)).setChecked(true);
        ((EditText) welcome.findViewById(R.id.ems_code_edit_text))
                .setText(code != null ? code : StubServer.lastSmsCode(phone));
        // The sign-in answer comes back asynchronously; callers wait for it with next or until.
        welcome.findViewById(R.id.login_btn).performClick();
    }

    /** Clicks the view under root that shows this text. */
    public static boolean clickText(View root, String text) {
        // Depth-first search. A match whose performClick returns false lets the search go on to
        // later siblings.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A one-element array is used because the lambda can only assign to an effectively final
     * holder. The peek leaves the intent in place, and the final get consumes it, so a later call
     * sees the following screen.
     */
    public static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertNotNull("no screen was opened", next[0]);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Signs a new user in on the welcome page and has them choose the student role; returns the next screen. */
    public static Intent newStudent(String phone) {
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        signIn(welcome, phone, null);
        return chooseRole(next(welcome), false);
    }

    /** Has a new user choose the role on the role page that the sign-in opened, and confirm it; returns the next screen. */
    public static Intent chooseRole(Intent register, boolean teacher) {
        // Only a new user is sent to the role page; any other screen fails here.
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        RegisterActivity role = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        role.findViewById(teacher ? R.id.card_teacher : R.id.card_student).performClick();
        // Confirming the role opens a dialog that the idle below lets show before its affirm
        // button is clicked by its text.
        role.findViewById(R.id.login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), role.getString(R.string.affirm)));
        return next(role);
    }

    @Test
    public void newUserSignsInWithTheSmsCodeChoosesStudentAndReachesTheHome() {
        assertEquals(HomePageActivity.class.getName(), newStudent(PHONE).getComponent().getClassName());
    }

    @Test
    public void aNewUserWhoChoosesTeacherReachesTheTeacherHome() {
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        signIn(welcome, PHONE, null);
        assertEquals(TeacherGroupActivity.class.getName(), chooseRole(next(welcome), true).getComponent().getClassName());
    }

    @Test
    public void theSavedSignInSkipsTheWelcomePages() {
        newStudent(PHONE);
        String token = LoginManager.getCurrentToken();
        // Calling next on the fresh page proves that it opens the home page by itself, using only
        // the saved sign-in.
        LoginManager.setCurrentToken(null); // a new process holds nothing until it restores the saved sign-in
        WelcomePageActivity again = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        assertEquals(HomePageActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals(token, LoginManager.getCurrentToken());
        // The welcome page closes itself once it hands over to the home page.
        assertTrue(again.isFinishing());
    }

    /** The code and sign-in calls leave the shared model once answered, so it keeps no callback of a closed welcome page. */
    @Test
    public void theSignInCallsLeaveTheSharedModelOnceAnswered() throws Exception {
        // Counting first lets the check ignore calls the model already held, so only this
        // sign-in's calls must be gone.
        CompositeDisposable held = SignedIn.calls(LoginModel.getInstance());
        int before = held.size();
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        signIn(welcome, PHONE, null);
        next(welcome);
        until(() -> held.size() <= before);
        assertTrue(held.size() + " held", held.size() <= before);
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersTip() {
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        // "------" is never a code the stub sent, so the server refuses it.
        signIn(welcome, PHONE, "------");
        until(() -> "手机号格式或验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号格式或验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused sign-in opens no screen.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
    }
}
