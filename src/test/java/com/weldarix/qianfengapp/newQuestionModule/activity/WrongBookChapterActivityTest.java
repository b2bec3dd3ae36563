/*
 * Checks the wrong book reached from the part's module menu: which units it lists, the
 * wrong-answer count in each row, how a reload after pause and resume updates the count, and that
 * a failed reload leaves the rows tappable. Answers are placed through TestSession.answer before
 * the activity opens, so the list picks them up on its first fetch. openWithAWrongAnswerIn returns
 * the ActivityController, so a test can pause and resume the same activity to force a reload.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import java.time.Duration;

/** The wrong book lists only the units with wrong answers, with their count, and opens the unit's wrong quizzes. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookChapterActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void listsTheUnitsWithWrongAnswers() throws Exception {
        String unit2 = TestSession.PART + "-U2-s-q";
        // A right answer in UNIT adds no wrong entry, while two wrong answers in Unit 2 should
        // give a single row with a count of 2.
        TestSession.answer(TestSession.UNIT, 0, true);
        TestSession.answer(unit2, 0, false);
        TestSession.answer(unit2, 1, false);

        // the part's wrong book, the row after the module menu's four parts
        TestSession.row(TestSession.modules(TestSession.PART).findViewById(R.id.second_level_selector_recycler_view), 4).performClick();
        WrongBookChapterActivity a = Robolectric.buildActivity(WrongBookChapterActivity.class, TestSession.nextStarted()).setup().get();
        RecyclerView list = a.findViewById(R.id.wrong_book_chapter_list_view);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0);
        // The RecyclerView creates its child rows only on layout, so it is measured and laid out
        // in a 1000 by 4000 box before getChildAt is used.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Exactly one row is expected, because the unit with only a right answer is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Unit 2", ((TextView) list.getChildAt(0).findViewById(R.id.unit_name)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.word_error_count_textview)).getText().toString());

        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(300)); // taps are blocked for 200 ms after the load
        // The click reopens Unit 2's quizzes, with lid set to the unit and showWrong passed as the
        // string "true" rather than a boolean.
        list.getChildAt(0).performClick();
        Intent redo = TestSession.nextStarted();
        assertEquals(QuizFrameworkActivity.class.getName(), redo.getComponent().getClassName());
        assertEquals(unit2, redo.getStringExtra("lid"));
        assertEquals("true", redo.getStringExtra("showWrong"));
    }

    /** Coming back after answering another quiz of the unit wrong: the row shows the new count. */
    @Test
    public void aReloadShowsTheNewCount() throws Exception {
        String unit2 = TestSession.PART + "-U2-s-q";
        ActivityController<WrongBookChapterActivity> c = openWithAWrongAnswerIn(unit2);
        RecyclerView list = c.get().findViewById(R.id.wrong_book_chapter_list_view);
        assertEquals("1", ((TextView) TestSession.row(list, 0).findViewById(R.id.word_error_count_textview)).getText().toString());

        TestSession.answer(unit2, 1, false);
        // Pausing and resuming the same activity triggers the reload; the count is read only once
        // the loading dialog is gone.
        c.pause().resume();
        TestSession.await(() -> !c.get().getLoadingDialog().isShowing());
        assertEquals("2", ((TextView) TestSession.row(list, 0).findViewById(R.id.word_error_count_textview)).getText().toString());
    }

    @Test
    public void aReloadThatFailsLeavesTheRowsTappable() throws Exception {
        String unit2 = TestSession.PART + "-U2-s-q";
        ActivityController<WrongBookChapterActivity> c = openWithAWrongAnswerIn(unit2);
        RecyclerView list = c.get().findViewById(R.id.wrong_book_chapter_list_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Idling 300 ms lets the tap block after the first load pass before the row is touched.
        shadowOf(c.get().getMainLooper()).idleFor(Duration.ofMillis(300));

        // the network is gone when the user comes back to the list, so its reload fails
        String server = System.getProperty(StubServer.PROPERTY);
        StubServer.stop();
        System.setProperty(StubServer.PROPERTY, server);
        c.pause().resume();
        TestSession.await(() -> !c.get().getLoadingDialog().isShowing());
        assertFalse(c.get().getLoadingDialog().isShowing());

        // a finger's tap on the row shown still opens its wrong quizzes
        View row = list.getChildAt(0);
        // Real down and up events, 50 ms apart and 10 px inside the row, go through the
        // RecyclerView's own touch handling, which performClick would bypass.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
        Intent redo = TestSession.nextStarted();
        assertEquals(unit2, redo.getStringExtra("lid"));
    }

    /** The wrong book opened from the part's modules after the unit's first quiz was answered wrong, its rows loaded. */
    private static ActivityController<WrongBookChapterActivity> openWithAWrongAnswerIn(String unit) throws Exception {
        TestSession.answer(unit, 0, false);
        TestSession.row(TestSession.modules(TestSession.PART).findViewById(R.id.second_level_selector_recycler_view), 4).performClick();
        // setup drives the activity through create, start and resume, so the first load begins
        // here; the caller gets the controller so it can pause and resume later.
        ActivityController<WrongBookChapterActivity> c = Robolectric.buildActivity(WrongBookChapterActivity.class, TestSession.nextStarted()).setup();
        RecyclerView list = c.get().findViewById(R.id.wrong_book_chapter_list_view);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0);
        return c;
    }
}
