/*
 * Starts the listening quiz screen for a unit under Robolectric, with the lid, parent module name
 * and showWrong extras it reads. It then waits on TestSession.await until the asynchronous load
 * has filled a view before asserting. TestSession.signIn runs before each test and StubServer.stop
 * after each.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The listening quiz screen of a unit: once the unit loads, its jump drawer numbers the quizzes. */
@RunWith(RobolectricTestRunner.class)
public class ShortConversationCourseChapterDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so the screen starts with the session that signIn
        // leaves.
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test, whether the test passed or failed.
        StubServer.stop();
    }

    @Test
    public void theLoadedUnitFillsTheJumpDrawer() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShortConversationCourseChapterDetailActivity.class)
                .putExtra("lid", TestSession.MODULE + "-S2-U1-s-q").putExtra("parentModuleName", "听力训练").putExtra("showWrong", "false");
        ShortConversationCourseChapterDetailActivity a = Robolectric.buildActivity(ShortConversationCourseChapterDetailActivity.class, start).setup().get();
        RecyclerView drawer = a.findViewById(R.id.slide_recycler_view);
        // The drawer's adapter is set only once the unit has loaded, so the count is read after
        // this wait; without it the adapter could still be null.
        TestSession.await(() -> drawer.getAdapter() != null);
        // One drawer entry per quiz; the unit served for this lid is expected to have 4.
        assertEquals(4, drawer.getAdapter().getItemCount());
    }

    @Test
    public void aListeningQuizPlaysItsQuestion() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShortConversationCourseChapterDetailActivity.class)
                .putExtra("lid", TestSession.PART + "-U3-s-q").putExtra("parentModuleName", "听力训练").putExtra("showWrong", "false");
        ShortConversationCourseChapterDetailActivity a = Robolectric.buildActivity(ShortConversationCourseChapterDetailActivity.class, start).setup().get();
        // Waits until a fragment sits in fragment_layout, then checks that it is the fragment the
        // listening quiz uses.
        TestSession.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) != null);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof ShortConversationDetailFragment);
    }
}
