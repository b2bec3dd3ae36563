/*
 * Checks how the home page's dialogue tab gates the test sets of one chosen resource. Before each
 * test a student is signed in, the resource is chosen through TestSession, and the cached VIP info
 * is cleared, so the tab has to fetch it again. openTab builds the home page and keeps it in home,
 * where renewOffer looks for the renewal button in any dialog that is showing. The unpaid test
 * expects a lock and the renewal offer on the second set; the paid test, marked paid through
 * TestVip before the page opens, expects neither.
 */
package com.weldarix.qianfengapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.SelectSetsTopicActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.TestVip;

/** The dialogue tab lists the test sets of the chosen resource; the first is free, the others need VIP. */
@RunWith(RobolectricTestRunner.class)
public class HumanMachineFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
        TestSession.chooseHmResource("HM-P1-C1-7-1-s-q");
        // Clearing the cached instance makes the tab fetch the VIP state itself, so the lock
        // follows what TestVip says for this student.
        VipUserIdInfo.setInstance(null); // as in a new process: the tab asks for it
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Set by openTab; renewOffer searches this page's fragments.
     */
    private HomePageActivity home;

    private RecyclerView openTab() throws Exception {
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // hmSets waits until the list holds exactly two sets and chooses the resource only when it
        // is not already the student's.
        return TestSession.hmSets(home, "HM-P1-C1-7-1-s-q");
    }

    /**
     * Returns the recharge button of the first DialogFragment with a live dialog. It returns null
     * when no dialog is showing, and also when that dialog has no such button.
     */
    private View renewOffer() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().findViewById(R.id.now_recharge_tv);
            }
        }
        return null;
    }

    @Test
    public void anUnpaidStudentOpensOnlyTheFirstSet() throws Exception {
        RecyclerView sets = openTab();
        // Row 1 is the second set, which carries the lock icon for an unpaid student.
        assertEquals(View.VISIBLE, TestSession.row(sets, 1).findViewById(R.id.topic_item_lock_iv).getVisibility());
        TestSession.row(sets, 1).performClick();
        TestSession.await(() -> renewOffer() != null);
        assertTrue(renewOffer().isShown()); // the renewal offer, in place of the set
        // Clicking the locked set starts no screen; only the offer appears.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        TestSession.row(sets, 0).performClick();
        Intent topics = TestSession.nextStarted();
        assertEquals(SelectSetsTopicActivity.class.getName(), topics.getComponent().getClassName());
        // Row 0 opens the first set, whose lid is the resource id with "-T1" appended.
        assertEquals("HM-P1-C1-7-1-s-q-T1", topics.getStringExtra("lid"));
    }

    @Test
    public void aPaidStudentOpensEverySet() throws Exception {
        // Marked paid before the home page is built, so the VIP state the tab fetches already
        // includes it.
        TestVip.setPaid(TestSession.PHONE);
        RecyclerView sets = openTab();
        assertEquals(View.GONE, TestSession.row(sets, 1).findViewById(R.id.topic_item_lock_iv).getVisibility());
        TestSession.row(sets, 1).performClick();
        Intent topics = TestSession.nextStarted();
        assertNull(renewOffer());
        // Row 1 maps to the "-T2" set.
        assertEquals("HM-P1-C1-7-1-s-q-T2", topics.getStringExtra("lid"));
    }
}
