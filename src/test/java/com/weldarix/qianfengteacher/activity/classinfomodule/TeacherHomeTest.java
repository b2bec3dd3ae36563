/*
 * Tests the teacher home, TeacherGroupActivity, against StubServer: the course tab's book choice
 * and whether it survives reopening the home, the teaching-resource button, the back key, and the
 * offer of a newer release. Each test signs in its own account through SignedIn.home and reads
 * started intents from the application's shadow, since screens opened by tabs and fragments are
 * recorded there rather than launched. Several checks reuse helpers of the student app's tests
 * (SignedIn, TestSession, VideoResourceTest, HomePageTest) and ClassCourseTest, so this class
 * mostly arranges the teacher side and hands the rest on.
 */
package com.weldarix.qianfengteacher.activity.classinfomodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageTest;
import com.weldarix.qianfengapp.activity.avmodel.VideoResourceActivity;
import com.weldarix.qianfengapp.activity.avmodel.VideoResourceTest;
import com.weldarix.qianfengapp.activity.choosebookmodule.NewBooksSelectionActivity;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.loginmodule.ClassCourseTest;
import com.weldarix.qianfengteacher.fragment.teacherclassmodule.ClassManagerFragment;
import com.weldarix.qianfengteacher.ui.user_defined.TeacherUpdateNewVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TestRelease;

/**
 * The teacher home: its course tab lists the book that the teacher chooses there; its teaching-resource
 * button opens the media library; its update check offers the newest release.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeTest {

    @Before
    public void start() {
        // Every test starts on a fresh server, which stop() shuts down after it.
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theCourseTabListsTheChosenBookAndKeepsIt() throws Exception {
        // SignedIn.home returns the home for the signed-in account; the cast holds because the
        // second argument asks for the teacher's home.
        View tab = courseTab((TeacherGroupActivity) SignedIn.home("13800000063", true));
        // no book chosen yet: the bear opens the catalogue, and the book chosen there comes back to the tab
        assertEquals(View.VISIBLE, tab.findViewById(R.id.not_choose_course_layout).getVisibility());
        // The bear area is the entry that opens the book catalogue while no book is chosen.
        tab.findViewById(R.id.bear_area).performClick();
        // The start is read from the application's shadow rather than the home's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewBooksSelectionActivity.class.getName(), open.getComponent().getClassName());
        // Completes the choice in the catalogue opened by that intent, choosing the named book.
        TestSession.chooseBook(open, "2年级英语");
        listsTheSecondBook(tab);
        // the choice is kept: the home opened again lists the same book
        listsTheSecondBook(courseTab(Robolectric.buildActivity(TeacherGroupActivity.class).setup().get()));
    }

    /** The home's course tab, opened; returns its view. */
    private static View courseTab(TeacherGroupActivity home) {
        home.findViewById(R.id.my_course_area_rl).performClick();
        // Index 1 of the home's fragment list is the course tab's fragment; its view is what the
        // checks read.
        return home.getFragmentArrayList().get(1).getView();
    }

    /** The tab shows 2年级英语 under its edition, and its first module opens that book's units. */
    private static void listsTheSecondBook(View tab) throws Exception {
        RecyclerView modules = tab.findViewById(R.id.content_recyclerview);
        TextView title = tab.findViewById(R.id.course_title);
        TextView series = tab.findViewById(R.id.course_parent_title);
        // All three must hold together: title, edition and a non-empty module list, since they can
        // arrive at different times.
        assertTrue(await(() -> "2年级英语".contentEquals(title.getText()) && "人教版".contentEquals(series.getText())
                && modules.getAdapter().getItemCount() > 0));
        // ClassCourseTest opens the first module and checks the units of the chosen book.
        ClassCourseTest.firstModuleOpensTheUnitsOf(modules, "L1-G2");
    }

    @Test
    public void theTeachingResourceButtonOpensTheMediaLibrary() throws Exception {
        TeacherGroupActivity home = (TeacherGroupActivity) SignedIn.home("13800000061", true);
        // the button opens the library once the classes tab has fetched the teacher's id
        ClassManagerFragment classes = (ClassManagerFragment) home.getFragmentArrayList().get(0);
        // Waits until the classes tab has a teacher id, the value the button passes on.
        assertTrue(await(() -> classes.getTid() != null));
        home.findViewById(R.id.teaching_resource_area_rl).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoResourceActivity.class.getName(), open.getComponent().getClassName());
        // The library is opened with the teacher id from the classes tab as its "userId" extra.
        assertEquals(classes.getTid(), open.getStringExtra("userId"));
        VideoResourceActivity library = Robolectric.buildActivity(VideoResourceActivity.class, open).setup().get();
        // The library built from that intent must list its resources.
        assertTrue(await(() -> VideoResourceTest.listed(library)));
    }

    @Test
    public void oneBackPressAsksForASecondAndKeepsTheHomeOpen() throws Exception {
        TeacherGroupActivity home = (TeacherGroupActivity) SignedIn.home("13800000064", true);
        // A single back key down, with no second press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows the back_again_exit toast.
        assertEquals(home.getString(R.string.back_again_exit), ShadowToast.getTextOfLatestToast());
        // The home stays open after one press.
        assertFalse(home.isFinishing());
    }

    @Test
    public void aReleaseFoundAfterTheHomeWasLeftIsOfferedOnItsReturn() throws Exception {
        SignedIn.home("13800000065", true);
        // Published after the first home has opened, so only a home opened from now on can find
        // it.
        TestRelease.publish("2.2.1.9", "新版本", "PK-package");
        // the home opened again and left for another screen before the update reply
        ActivityController<TeacherGroupActivity> page = Robolectric.buildActivity(TeacherGroupActivity.class).create().start().resume();
        // Pause, save state and stop mirror leaving the home for another screen.
        page.pause().saveInstanceState(new Bundle()).stop();
        FragmentManager fragments = page.get().getSupportFragmentManager();
        // The dialog fragment is added under its tag even while the home is stopped.
        assertTrue(await(() -> fragments.findFragmentByTag("teacherUpdateNewVersionDialog") != null));

        // Back on the home: the dialog added while it was away must now be showing.
        page.restart().resume();
        DialogFragment offer = (DialogFragment) fragments.findFragmentByTag("teacherUpdateNewVersionDialog");
        // The dialog's window must also show the release text given to publish.
        assertTrue(await(() -> offer.getDialog() != null && offer.getDialog().isShowing()
                && SignedIn.shows(offer.getDialog().getWindow().getDecorView(), "新版本")));
    }

    @Test
    public void theHomeOffersTheNewestReleasePublished() throws Exception {
        // The supplier signs in and opens the teacher home; HomePageTest runs its newest-release
        // check with the teacher's dialog class.
        HomePageTest.installsTheNewestRelease(() -> (FragmentActivity) SignedIn.home("13800000062", true),
                TeacherUpdateNewVersionDialog.class);
    }

    @Test
    public void theHomeOffersANewerReleaseWithFewerPartsThanItsOwn() throws Exception {
        // Same delegation for a newer release whose version has fewer parts than the installed
        // one.
        HomePageTest.offersANewerReleaseWithFewerParts(() -> (FragmentActivity) SignedIn.home("13800000472", true),
                TeacherUpdateNewVersionDialog.class);
    }
}
