/*
 * Drives the charity sign-in screens against the stub server to check two phone flows. Before each
 * test the stub server starts and one account with a phone is seeded, and after it the server
 * stops. The first test goes from the login screen's forgotten-password link through the
 * phone-bind screen. It reads the SMS code that the stub server recorded for the phone, sets a new
 * password, then signs in through the login service to check the old password and the new one. The
 * second test seeds an account with an empty phone, signs in, fills the safety dialog that
 * follows, and checks the bound phone and the policy screen.
 */
package com.weldarix.qianfengapp.activity.charity.phonebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.microsoft.baseframework.datasource.api.LoginService;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.charity.login.CharityLoginTest;
import com.weldarix.qianfengapp.activity.charity.login.LoginActivity;
import com.weldarix.qianfengapp.activity.charity.policy.PolicyActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TestCharity;

/** A charity account's phone: bound at the first sign-in of an account without one, and its code for a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * The account seeded in setUp; the first test looks up its SMS code by PHONE and expects PHONE
     * back from a sign-in with the new password.
     */
    private static final String USER = "gy0061";
    private static final String PHONE = "13800000061";

    @Before
    public void setUp() {
        StubServer.start();
        TestCharity.add(USER, "Oldpass123", PHONE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theBoundPhonesCodeLetsANewPasswordReplaceTheOldOne() throws Exception {
        // CharityLoginTest.open() supplies the intent that opens the login screen, so both tests
        // start from the same entry.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, CharityLoginTest.open()).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        // The bind screen is built from the intent that the link click started, so it receives any
        // extras the login screen put on it.
        BindPhoneNumberActivity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(R.id.phone_number_et)).setText(PHONE);
        bind.findViewById(R.id.ems_send_btn).performClick();
        // SignedIn.await returns whether its condition became true in time; the code is sent in
        // the background, so the test waits until the stub server has recorded one for this phone
        // before typing it.
        assertTrue(SignedIn.await(() -> StubServer.lastSmsCode(PHONE) != null));
        ((EditText) bind.findViewById(R.id.ems_code_edit_text)).setText(StubServer.lastSmsCode(PHONE));
        bind.findViewById(R.id.login_btn).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        assertTrue(SignedIn.await(() -> shadowOf(bind).peekNextStartedActivity() != null));

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.old_password_et)).setText("short");
        ((EditText) change.findViewById(R.id.repeat_password_et)).setText("short");
        // The same short value goes in both fields, so the toast checked next is the one the
        // screen shows for a password it refuses.
        change.findViewById(R.id.login_btn).performClick();
        assertEquals("密码输入不符合要求", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.old_password_et)).setText("Newpass456");
        ((EditText) change.findViewById(R.id.repeat_password_et)).setText("Newpass456");
        change.findViewById(R.id.login_btn).performClick();
        // A new password that the screen accepts leads on to the welcome screen, checked through
        // the started intent's class name.
        assertTrue(SignedIn.await(() -> shadowOf(change).peekNextStartedActivity() != null));
        Intent welcome = shadowOf(change).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), welcome.getComponent().getClassName());

        // These sign-ins bypass the screens: a refused password gives a body whose userId is null,
        // and the accepted one returns the account with its phone.
        assertTrue(signInAnswer("Oldpass123").isNull("userId"));
        assertEquals(PHONE, signInAnswer("Newpass456").getString("phoneNumber"));
    }

    /**
     * Signs in through the service, blocks for the first response and parses its body as a JSON
     * object; the JSONObject constructor throws if the body is not one.
     */
    private static JSONObject signInAnswer(String password) throws Exception {
        return new JSONObject(LoginService.getInstance().doUserNameAndPasswordLogin(USER, password).blockingFirst().string());
    }

    @Test
    public void anAccountWithoutAPhoneBindsOneAtSignIn() throws Exception {
        // An empty phone makes this an account with nothing bound, which is what brings up the
        // safety dialog at sign-in.
        TestCharity.add("gy0062", "Pass1234", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, CharityLoginTest.open()).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_et)).setText("gy0062");
        ((EditText) login.findViewById(R.id.password_number_et)).setText("Pass1234");
        ((CheckBox) login.findViewById(R.id.privacy_checkbox)).setChecked(true);
        // The privacy box is ticked before the commit click, so the sign-in goes ahead.
        login.findViewById(R.id.btn_login_commit).performClick();
        // A one-slot array lets the waiting lambda keep the dialog it found, since a lambda can
        // only capture effectively final locals.
        Dialog[] safe = new Dialog[1];
        // The latest dialog can at first be one without the phone field, so the wait also requires
        // that field before the dialog is used.
        assertTrue(SignedIn.await(() -> (safe[0] = ShadowDialog.getLatestDialog()) != null
                && safe[0].findViewById(R.id.et_base_safe_phone) != null));
        String phone = "13800000062";
        ((EditText) safe[0].findViewById(R.id.et_base_safe_phone)).setText(phone);
        safe[0].findViewById(R.id.tv_base_safe_get_code).performClick();
        assertTrue(SignedIn.await(() -> StubServer.lastSmsCode(phone) != null));
        ((EditText) safe[0].findViewById(R.id.et_base_safe_code)).setText(StubServer.lastSmsCode(phone));
        // After confirming, the wait searches all shown dialogs, not only the latest, for the
        // success text.
        safe[0].findViewById(R.id.tv_base_dialog_confirm).performClick();
        assertTrue(SignedIn.await(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> SignedIn.shows(d.getWindow().getDecorView(), "绑定成功"))));
        // A fresh sign-in through the service returns the phone that was just bound.
        assertEquals(phone, new JSONObject(LoginService.getInstance().doUserNameAndPasswordLogin("gy0062", "Pass1234")
                .blockingFirst().string()).getString("phoneNumber"));
        // the sign-in goes on with the bound account: its first one shows the policy
        assertTrue(SignedIn.await(() -> shadowOf(login).peekNextStartedActivity() != null));
        // The policy screen is the one the login screen starts once the bound account goes on
        // signing in.
        assertEquals(PolicyActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
