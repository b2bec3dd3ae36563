package com.weldarix.qianfengapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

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
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseFrameworkApplication);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tv_base_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
