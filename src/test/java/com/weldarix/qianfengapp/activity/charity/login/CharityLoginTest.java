/*
 * Drives the charity sign-in flow under Robolectric against the stub server; setUp registers one
 * charity account with a phone and tearDown stops the server. open builds the welcome page, moves
 * its pager to the third page and clicks the charity button, returning the intent that starts
 * LoginActivity. signIn builds a login screen from that intent, fills in user name and password,
 * ticks the privacy box and submits. Tests follow the next started screen with next, wait on
 * dialogs with until, and find text in a dialog's views with shows.
 */
package com.weldarix.qianfengapp.activity.charity.login;

import static com.weldarix.qianfengapp.activity.loginmodule.SignInTest.next;
import static com.weldarix.qianfengapp.activity.loginmodule.SignInTest.until;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.charity.policy.PolicyActivity;
import com.weldarix.qianfengapp.activity.charity.policy.PolicyWithoutTimeFourceActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.TestCharity;

/** Sign-in of a charity account by user name and password, opened from the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class CharityLoginTest {
    /**
     * Credentials registered in setUp; signIn always types USER but takes the password from the
     * test, so a wrong one can be tried.
     */
    private static final String USER = "gy0001";
    private static final String PASSWORD = "pw123456";

    @Before
    public void setUp() {
        StubServer.start();
        // The third argument is the account's phone;
        // anAccountWithoutAPhoneIsNotBoundWithAWrongCode adds a second account with null to reach
        // the binding dialog.
        TestCharity.add(USER, PASSWORD, "13800000077");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens the charity sign-in from the welcome page's charity button. */
    public static Intent open() {
        // setCurrentItem(2, false) jumps straight to the third page without animation before the
        // charity button is clicked.
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        ((ViewPager) welcome.findViewById(R.id.welcome_view_pager)).setCurrentItem(2, false);
        welcome.findViewById(R.id.charity_login_button).performClick();
        // next returns the intent the welcome page started; a different target fails the check
        // below.
        Intent open = next(welcome);
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /**
     * Builds a fresh login screen from the given intent on each call, so one intent can drive
     * several sign-ins.
     */
    private static LoginActivity signIn(Intent open, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_et)).setText(USER);
        ((EditText) login.findViewById(R.id.password_number_et)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login_commit).performClick();
        return login;
    }

    /**
     * Depth-first search of the view tree for a TextView whose characters equal text exactly;
     * contentEquals compares the CharSequence, so styled text still matches. Returns false when no
     * view in the tree matches.
     */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theFirstSignInShowsThePolicyAndTheNextLandsOnTheHome() {
        Intent open = open();
        // The account's first sign-in goes to the policy screen; the second, built from the same
        // intent, goes to the home and the login finishes.
        assertEquals(PolicyActivity.class.getName(), next(signIn(open, PASSWORD)).getComponent().getClassName());
        LoginActivity again = signIn(open, PASSWORD);
        assertEquals(HomePageActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theFirstSignInsPolicyCountsDownThenItsButtonSignsInToTheHome() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, next(signIn(open(), PASSWORD))).setup().get();
        Button accept = policy.findViewById(R.id.charity_login_button);
        // After 1.5 seconds of main-looper time the button shows a single digit and is not
        // clickable; after 9 more seconds, 10.5 in all, it shows its final text and is clickable.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(accept.getText().toString().matches("[1-9]"));
        assertFalse(accept.isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("我已阅读完毕", accept.getText().toString());
        assertTrue(accept.isClickable());

        // Accepting opens the home, finishes the policy screen, and stores the student flag in the
        // user_info_login_module preferences, read back below.
        accept.performClick();
        assertEquals(HomePageActivity.class.getName(), next(policy).getComponent().getClassName());
        assertTrue(policy.isFinishing());
        assertTrue(SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").getBoolean("student", false));
    }

    @Test
    public void thePrivacyLinkOpensThePolicyWhoseButtonClosesIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open()).setup().get();
        // The privacy link opens the policy screen without the countdown, whose button is
        // clickable at once.
        login.findViewById(R.id.show_student_privacy_text_view).performClick();
        PolicyWithoutTimeFourceActivity policy = Robolectric.buildActivity(PolicyWithoutTimeFourceActivity.class, next(login)).setup().get();
        assertTrue(policy.findViewById(R.id.charity_login_button).isClickable());
        policy.findViewById(R.id.charity_login_button).performClick();
        assertTrue(policy.isFinishing());
        // Only the policy screen closes; the login screen stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAccountOrPasswordHint() {
        LoginActivity login = signIn(open(), "wrong");
        String hint = login.getString(R.string.account_password_error_text);
        // A one-element array lets the lambda keep the dialog it found, as a lambda can capture
        // only effectively final locals.
        Dialog[] shown = new Dialog[1];
        // The wait ends only when the latest dialog carries the hint, so an earlier dialog without
        // it does not end the wait.
        until(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null
                && shows(shown[0].getWindow().getDecorView(), hint));
        assertTrue(shows(shown[0].getWindow().getDecorView(), hint));
        // No screen was started after the refused password.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anAccountWithoutAPhoneIsNotBoundWithAWrongCode() {
        TestCharity.add("gy0002", PASSWORD, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open()).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_et)).setText("gy0002");
        ((EditText) login.findViewById(R.id.password_number_et)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login_commit).performClick();
        Dialog[] bind = new Dialog[1];
        // Waits for the phone-binding dialog, recognised by its phone field.
        until(() -> (bind[0] = ShadowDialog.getLatestDialog()) != null && bind[0].findViewById(R.id.et_base_safe_phone) != null);
        ((EditText) bind[0].findViewById(R.id.et_base_safe_phone)).setText("13800000078");
        bind[0].findViewById(R.id.tv_base_safe_get_code).performClick();
        // Waits until the stub server has recorded the SMS code sent to that number.
        until(() -> StubServer.lastSmsCode("13800000078") != null);
        ((EditText) bind[0].findViewById(R.id.et_base_safe_code)).setText("000000".equals(StubServer.lastSmsCode("13800000078")) ? "111111" : "000000");
        // The typed code is chosen to differ from the sent one: if 000000 was sent, 111111 is
        // typed, otherwise 000000, so the confirm must be refused.
        bind[0].findViewById(R.id.tv_base_dialog_confirm).performClick();

        // The mismatch message shows in the latest dialog and no screen is started, so sign-in
        // does not go on.
        until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号验证码不匹配,请重新输入"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "手机号验证码不匹配,请重新输入"));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
