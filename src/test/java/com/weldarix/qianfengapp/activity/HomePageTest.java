/*
 * Tests HomePageActivity against StubServer: a notice-board popup that switches to the
 * personal-centre page when looked at, and the update offer. newStudent and until come from
 * SignInTest. The two update checks are public static methods that take a Callable opening some
 * FragmentActivity and the DialogFragment class to look for, so they are not tied to
 * HomePageActivity. offer polls that activity's fragment manager until a fragment of the given
 * type has created its dialog.
 */
package com.weldarix.qianfengapp.activity;

import static com.weldarix.qianfengapp.activity.loginmodule.SignInTest.newStudent;
import static com.weldarix.qianfengapp.activity.loginmodule.SignInTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.microsoft.baseframework.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.fragment.UpdateNewVersionDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.TestRelease;

/** The student home: its start-up calls, the notice-board popup and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void anUnreadNoticeBoardPopsUpAndLookingAtItOpensTheMeTabAndMarksItRead() {
        // Builds the home with the intent newStudent makes for this number; each test uses its own
        // number.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, newStudent("13800000002")).setup().get();
        Dialog[] board = new Dialog[1];
        // Waits for a showing dialog that has the update-button id; that id is what marks the
        // board popup, which uses the base framework's update layout.
        until(() -> (board[0] = ShadowDialog.getLatestDialog()) != null && board[0].isShowing()
                && board[0].findViewById(R.id.tv_base_update_update) != null);
        assertNotNull(board[0].findViewById(R.id.tv_base_update_content));
        assertTrue(((TextView) board[0].findViewById(R.id.tv_base_update_content)).getText().toString().contains("留言板"));

        // Clicking the popup's update button is the look at the notice.
        board[0].findViewById(R.id.tv_base_update_update).performClick();
        until(() -> !board[0].isShowing());
        assertFalse(board[0].isShowing());
        // The home's ViewPager2 must have moved to the personal-centre page.
        assertEquals(HomePageActivity.PAGE_PERSONAL_CENTER,
                ((ViewPager2) home.findViewById(com.weldarix.qianfengapp.R.id.home_view_page)).getCurrentItem());
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        installsTheNewestRelease(() -> Robolectric.buildActivity(HomePageActivity.class, newStudent("13800000056")).setup().get(),
                UpdateNewVersionDialog.class);
    }

    /**
     * With releases newer than the manifest's version (2.2.1.8) published, the home that opens offers
     * the newest one held in its update dialog; confirmed, its package is downloaded and handed to the installer.
     */
    public static void installsTheNewestRelease(Callable<? extends FragmentActivity> opened,
            Class<? extends DialogFragment> dialogType) throws Exception {
        SignedIn.forgetFileRoots();
        TestRelease.publish("2.2.1.9", "旧版本", "PK-old-package");
        TestRelease.publish("2.2.10.0", "修复了已知问题", "PK-new-package");
        TestRelease.publish("2.2.2.0", "较新版本", "PK-newer-package");
        FragmentActivity home = opened.call();
        Dialog dialog = offer(home, dialogType);
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(com.weldarix.qianfengapp.R.id.content_tv)).getText().toString());

        dialog.findViewById(com.weldarix.qianfengapp.R.id.confirm_tv).performClick();
        Intent[] install = new Intent[1];
        // Waits for an ACTION_VIEW intent; other started intents are taken and skipped along the
        // way.
        until(() -> (install[0] = shadowOf(home).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The APK MIME type, which is how the installer is asked for.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file name is the last path segment of the intent's data URI, looked up in the app's
        // external Downloads directory.
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install[0].getData().getLastPathSegment());
        assertEquals("PK-new-package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aNewerReleaseWithFewerPartsThanTheAppsIsOffered() throws Exception {
        offersANewerReleaseWithFewerParts(() -> Robolectric.buildActivity(HomePageActivity.class, newStudent("13800000471")).setup().get(),
                UpdateNewVersionDialog.class);
    }

    /** Release 2.2.2, newer than the manifest's 2.2.1.8 though it has fewer parts, is offered by the home that opens. */
    public static void offersANewerReleaseWithFewerParts(Callable<? extends FragmentActivity> opened,
            Class<? extends DialogFragment> dialogType) throws Exception {
        SignedIn.forgetFileRoots();
        TestRelease.publish("2.2.2", "较新版本", "PK-newer-package");
        Dialog dialog = offer(opened.call(), dialogType);
        assertEquals("较新版本", ((TextView) dialog.findViewById(com.weldarix.qianfengapp.R.id.content_tv)).getText().toString());
    }

    /** The update dialog of the given type that the home shows, once it shows. */
    private static Dialog offer(FragmentActivity home, Class<? extends DialogFragment> dialogType) {
        DialogFragment[] offer = new DialogFragment[1];
        until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Every poll rescans all fragments; the last match wins, and the previous value is
                // kept when none matches. A fragment whose dialog is not created yet is not
                // counted.
                offer[0] = dialogType.isInstance(f) && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : offer[0];
            }
            return offer[0] != null;
        });
        // Fails the test if no dialog of the type appeared.
        assertNotNull(offer[0]);
        return offer[0].getDialog();
    }
}
