package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        TestSession.answer(TestSession.UNIT, 0, true);
        TestSession.answer(unit2, 0, false);
        TestSession.answer(unit2, 1, false);

        // the part's wrong book, the row after the module menu's four parts
        TestSession.row(TestSession.modules(TestSession.PART).findViewById(R.id.second_level_selector_recycler_view), 4).performClick();
        WrongBookChapterActivity a = Robolectric.buildActivity(WrongBookChapterActivity.class, TestSession.nextStarted()).setup().get();
        RecyclerView list = a.findViewById(R.id.wrong_book_chapter_list_view);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Unit 2", ((TextView) list.getChildAt(0).findViewById(R.id.unit_name)).getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.word_error_count_textview)).getText().toString());

        shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(300)); // taps are blocked for 200 ms after the load
        list.getChildAt(0).performClick();
        Intent redo = TestSession.nextStarted();
        assertEquals(QuizFrameworkActivity.class.getName(), redo.getComponent().getClassName());
        assertEquals(unit2, redo.getStringExtra("lid"));
        assertEquals("true", redo.getStringExtra("showWrong"));
    }
}
