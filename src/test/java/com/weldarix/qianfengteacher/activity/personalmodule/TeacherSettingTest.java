/*
 * Checks signing out from the teacher's settings under Robolectric. A teacher is signed in, the
 * home screen's me tab opens the settings, and the logout confirmation is accepted. The test
 * expects the welcome page to be started next, the login preferences to hold false for isLogin and
 * teacher, and no current token to remain.
 */
package com.weldarix.qianfengteacher.activity.personalmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubserver.StubServer;

/** The teacher's settings, from the "me" tab: signing out clears the sign-in and opens the welcome page. */
@RunWith(RobolectricTestRunner.class)
public class TeacherSettingTest {
    @Before
    public void start() throws Exception {
        StubServer.start();
        // Each test starts with a teacher signed in, so the home screen loads as that teacher.
        TeacherSignIn.signIn("13800000003", "王老师", true);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void signingOutClearsTheSignInAndOpensTheWelcomePage() {
        TeacherGroupActivity home = Robolectric.buildActivity(TeacherGroupActivity.class).setup().get();
        // The me tab must be selected first so its rows exist. Clicking the
        // clear_cache_linearLayout row records the intent the settings screen is built from.
        home.findViewById(R.id.personal_center_area_rl).performClick();
        home.findViewById(R.id.clear_cache_linearLayout).performClick();
        TeacherSettingActivity settings = Robolectric.buildActivity(TeacherSettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        settings.findViewById(R.id.teacher_setting_logout).performClick();
        // Idling the main looper makes the logout confirmation dialog show.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArrayList<View> affirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(affirm,
                settings.getString(R.string.affirm), View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains the affirm string is the one pressed.
        affirm.get(0).performClick();

        assertEquals("com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences login = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        // Both reads default to true, so false shows the keys were written as false rather than
        // simply missing.
        assertFalse(login.getBoolean("isLogin", true));
        assertFalse(login.getBoolean("teacher", true));
        // After sign-out, LoginManager no longer holds a token.
        assertEquals(null, com.microsoft.baseframework.account.LoginManager.getCurrentToken());
    }
}
