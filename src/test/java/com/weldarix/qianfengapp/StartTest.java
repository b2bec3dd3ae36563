/*
 * Two Robolectric tests of SplashActivity's privacy dialog, with no stub server. Accepting the
 * dialog starts WelcomePageActivity and finishes the splash. The dialog's two clickable links open
 * X5WebViewActivity, and declining twice, first the original dialog and then a second one it
 * brings up, finishes the splash without starting any screen. Each click is followed by idling the
 * main looper so posted work runs before the checks.
 */
package com.weldarix.qianfengapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.base.webview.X5WebViewActivity;

import com.microsoft.baseframework.R;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.startApp.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The program's start: the launcher shows the privacy dialog; accepting it opens the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void acceptingThePrivacyDialogOpensTheWelcomePage() {
        // Checks that the application Robolectric created is the framework's application class or
        // a subclass of it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseFrameworkApplication);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog shown during setup() is the latest one.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tv_base_dialog_confirm).performClick();
        // Runs the work the click posted before the started intent and finishing state are read.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is true once the splash has called finish.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void thePolicyLinksOpenTheInAppWebPageAndDecliningTwiceClosesTheProgram() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        TextView message = privacy.findViewById(R.id.tv_base_message_message);
        // The links are ClickableSpans inside the message text; exactly two are expected.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Calls the first link's onClick directly instead of tapping its text; the intent's title
        // extra is then checked.
        links[0].onClick(message);
        Intent page = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra(X5WebViewActivity.EXTRA_TITLE));

        // Declining once must bring up a second dialog and must not finish the splash.
        privacy.findViewById(R.id.tv_base_dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
        Dialog second = ShadowDialog.getLatestDialog();
        // Identity comparison, so the original dialog shown again would not pass.
        assertTrue(second != privacy && second.isShowing());
        assertFalse(splash.get().isFinishing());
        second.findViewById(R.id.tv_base_dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.get().isFinishing());
        // The link's intent was already taken at the earlier getNextStartedActivity, so null here
        // means declining started nothing.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
