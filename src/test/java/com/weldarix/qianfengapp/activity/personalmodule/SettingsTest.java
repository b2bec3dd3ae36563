/*
 * Tests the Me tab's eye care, settings, About, vouchers and customer service against a
 * StubServer. Each test signs one student in, builds the home page and keeps its Me tab. open()
 * clicks a Me tab row, checks which activity that click started and builds it. The helper about()
 * chains through settings to reach About. TestRelease.publish sets up the release the server
 * offers before About checks for updates. dialog() finds the DialogFragment shown last on a page,
 * and the update, logout and customer-service checks read their dialogs through it. tearDown
 * clears the static yellow-filter flag and stops the server, so no filter or server state leaks
 * into the next test.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import static com.weldarix.qianfengapp.activity.loginmodule.SignInTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.aboutApp.AboutXiaoYing;
import com.weldarix.qianfengapp.activity.accountCancel.AccountCancelActivity;
import com.weldarix.qianfengapp.activity.eyes.EyesConfigActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomeWithoutLogin;
import com.weldarix.qianfengapp.fragment.PersonalCenterFragment;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.fragment.BottomConfirmDialog;
import com.weldarix.qianfengteacher.fragment.CustomerServiceDialog;
import com.weldarix.qianfengteacher.fragment.ResultPromptDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TestRelease;

/** The Me tab's eye care, settings (cancellation notice, sign-out, about and its intro pages), vouchers and customer service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt in setUp for every test, so each test starts from a freshly created home page.
     */
    private HomePageActivity home;
    /**
     * The Me tab fragment whose rows every test clicks; its view must exist, which SignedIn.meTab
     * is relied on to ensure.
     */
    private PersonalCenterFragment me;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        SignedIn.student("13800000057");
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        me = SignedIn.meTab(home);
    }

    @After
    public void tearDown() {
        // openYellowProtect is static and outlives the test instance, so it is reset here.
        // Otherwise a filter turned on in the eye-care test would appear on pages in later tests.
        BaseFrameworkApplication.openYellowProtect = false;
        StubServer.stop();
    }

    /**
     * The assertion fails when the click started a different page. When nothing was started,
     * getNextStartedActivity returns null and the next call throws instead. Only after the check
     * is the page built with setup(), so it goes through create, start and resume.
     */
    private <T extends Activity> T open(int row, Class<T> page) {
        me.getView().findViewById(row).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }

    @Test
    public void theYellowFilterTurnedOnInEyeCareCoversTheScreensOpenedAfter() {
        EyesConfigActivity eyes = open(R.id.eye_protect_linearLayout, EyesConfigActivity.class);
        eyes.findViewById(R.id.open_system_yellow_protect).performClick();
        // Turning on the filter closes the eye-care page right away.
        assertTrue(eyes.isFinishing());

        open(R.id.config_linearLayout, SettingActivity.class);
        // Opening any page afterwards must show the filter as a dialog; ll_main identifies its
        // layout.
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        assertTrue(filter.findViewById(R.id.ll_main) != null);
    }

    @Test
    public void settingsOpenTheCancellationNoticeAndSignOutToTheWelcomePage() throws Exception {
        SettingActivity settings = open(R.id.config_linearLayout, SettingActivity.class);
        settings.findViewById(R.id.setting_account_cancel).performClick();
        // The notice page's intent is read from the application's shadow, not the settings
        // activity's.
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountCancelActivity.class.getName(), notice.getComponent().getClassName());

        settings.findViewById(R.id.setting_logout).performClick();
        // The await result is not checked; dialog(settings) on the next line throws if no dialog
        // ever appeared.
        SignedIn.await(() -> dialog(settings) != null);
        // clickText looks for a view with the affirm string in the dialog's view tree; assertTrue
        // requires that it found and clicked one.
        assertTrue(clickText(dialog(settings).getDialog().getWindow().getDecorView(), settings.getString(R.string.affirm)));
        Intent welcome = shadowOf(settings).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), welcome.getComponent().getClassName());
        // The default is true, so this passes only when isLogin is stored and false; a missing key
        // would fail.
        assertFalse(SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").getBoolean("isLogin", true));
    }

    @Test
    public void aboutChecksTheServersReleaseAndVouchersHaveNoneToUse() throws Exception {
        AboutXiaoYing about = about();
        // The version shown comes from the app's build, not from the server.
        assertEquals("Version 2.2.1.8", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        about.findViewById(R.id.check_new_version_area).performClick();
        // With no release published, the server's newest version matches the installed one, so
        // only the up-to-date toast is expected.
        assertTrue(SignedIn.await(() -> "当前版本为最新版！".equals(ShadowToast.getTextOfLatestToast())));

        MyVoucherActivity vouchers = open(R.id.my_voucher_linearLayout, MyVoucherActivity.class);
        assertTrue(SignedIn.await(() -> SignedIn.shows(vouchers.getWindow().getDecorView(), "待使用")
                && SignedIn.shows(vouchers.getWindow().getDecorView(), "空空如也")));
    }

    @Test
    public void aboutOffersANewerReleaseWhoseVersionHasASuffix() throws Exception {
        // A release with a suffix is published, and it must still count as newer than the
        // installed version: the update dialog has to show its description.
        TestRelease.publish("2.2.1.9-beta", "测试版", "PK-beta-package");
        AboutXiaoYing about = about();
        about.findViewById(R.id.check_new_version_area).performClick();
        assertTrue(SignedIn.await(() -> dialog(about) != null
                && SignedIn.shows(dialog(about).getDialog().getWindow().getDecorView(), "测试版")));
    }

    @Test
    public void aReleaseFoundAfterAboutWasLeftIsOfferedOnItsReturn() throws Exception {
        TestRelease.publish("2.2.1.9", "新版本", "PK-package");
        SettingActivity settings = open(R.id.config_linearLayout, SettingActivity.class);
        settings.findViewById(R.id.about_xiaoying_LinearLayout).performClick();
        // The controller is kept so the test can drive About through stop and restart by hand.
        ActivityController<AboutXiaoYing> page = Robolectric.buildActivity(AboutXiaoYing.class, shadowOf(settings).getNextStartedActivity()).setup();
        AboutXiaoYing about = page.get();
        // the intro pages opened before the reply: About is stopped, its state saved
        about.findViewById(R.id.check_new_version_area).performClick();
        // The version check is sent first, then the intro click starts another page, before the
        // check's reply has been handled.
        about.findViewById(R.id.welcome_page_area).performClick();
        // This mirrors Android leaving the page: pause, save state, stop. The reply then arrives
        // while About is stopped.
        page.pause().saveInstanceState(new Bundle()).stop();
        // The update dialog fragment is added even while the page is stopped, found by its tag.
        assertTrue(SignedIn.await(() -> about.getSupportFragmentManager().findFragmentByTag("updateNewVersionDialog") != null));

        // On return, the pending dialog must actually show with the published release's
        // description.
        page.restart().resume();
        assertTrue(SignedIn.await(() -> dialog(about) != null && dialog(about).getDialog().isShowing()
                && SignedIn.shows(dialog(about).getDialog().getWindow().getDecorView(), "新版本")));
    }

    @Test
    public void aboutShowsTheIntroPagesWhoseBackClosesThem() {
        AboutXiaoYing about = about();
        about.findViewById(R.id.welcome_page_area).performClick();
        WelcomeWithoutLogin intro = Robolectric.buildActivity(WelcomeWithoutLogin.class, shadowOf(about).getNextStartedActivity()).setup().get();
        ViewPager pages = intro.findViewById(R.id.welcome_view_pager);
        // The intro pager has two pages; setCurrentItem(1, false) jumps to the last one without
        // animation.
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1, false);
        intro.findViewById(R.id.back_to_prev).performClick();
        // Back closes only the intro; About, which started it, stays open.
        assertTrue(intro.isFinishing());
        assertFalse(about.isFinishing());
    }

    /** Opens About from the Me tab's settings. */
    private AboutXiaoYing about() {
        // Two hops: the Me tab's settings row, then the About row in settings. Each page is built
        // from the intent its click started.
        SettingActivity settings = open(R.id.config_linearLayout, SettingActivity.class);
        settings.findViewById(R.id.about_xiaoying_LinearLayout).performClick();
        return Robolectric.buildActivity(AboutXiaoYing.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theCustomerServiceQrCodeIsSavedToThePictures() throws Exception {
        // Customer service shows a chain of dialogs, each replacing the last: the QR dialog, then
        // a long press for the save prompt, then the result dialog.
        me.getView().findViewById(R.id.customer_service_Layout).performClick();
        assertTrue(SignedIn.await(() -> dialog(home) instanceof CustomerServiceDialog));
        dialog(home).getDialog().findViewById(R.id.qr_code_iv).performLongClick();
        assertTrue(SignedIn.await(() -> dialog(home) instanceof BottomConfirmDialog));
        dialog(home).getDialog().findViewById(R.id.save_ll).performClick();
        assertTrue(SignedIn.await(() -> dialog(home) instanceof ResultPromptDialog));
        // The result dialog's text must be the save-success string, so the save itself succeeded.
        assertTrue(SignedIn.shows(dialog(home).getDialog().getWindow().getDecorView(), home.getString(R.string.save_success)));
    }

    /** The dialog shown last on the page. */
    private static DialogFragment dialog(FragmentActivity a) {
        // It walks the fragments in the order the manager lists them and keeps the last
        // DialogFragment whose dialog is not null. For example, from a CustomerServiceDialog and
        // then a BottomConfirmDialog, it returns the BottomConfirmDialog. With no such fragment,
        // it returns null.
        DialogFragment last = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            last = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : last;
        }
        return last;
    }
}
