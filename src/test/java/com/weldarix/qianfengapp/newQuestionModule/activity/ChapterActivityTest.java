/*
 * Checks the unit list screen under Robolectric: each test signs in first and stops StubServer
 * afterwards, so no server state carries over. The test opens the list for TestSession.PART and
 * lays it out so its rows exist as views. It then clicks buttons in those rows and reads the next
 * started Intent to check its target activity and its "lid" extra.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The unit list of a part, opened from its module menu: units with their progress; a unit opens its first quiz or its summary. */
@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void unitsAreListedAndOpenTheQuizOrTheSummary() throws Exception {
        ChapterActivity a = TestSession.units(TestSession.PART);
        RecyclerView list = a.findViewById(R.id.course_list_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // The adapter count above needs no layout, but getChildAt only finds rows after measure
        // and layout, and the 4000-pixel height leaves room for all four.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView name = list.getChildAt(0).findViewById(R.id.chapter_name);
        assertEquals("Unit 1", name.getText().toString());

        list.getChildAt(0).findViewById(R.id.chapter_enter_answer_question_btn).performClick();
        Intent quiz = TestSession.nextStarted();
        assertEquals(QuizFrameworkActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(TestSession.UNIT, quiz.getStringExtra("lid"));

        list.getChildAt(1).findViewById(R.id.chapter_wrong_topic_summary_btn).performClick();
        Intent summary = TestSession.nextStarted();
        assertEquals(UnitSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary lid is the part id plus "-U2-s-q", so the second row (index 1) leads to unit
        // 2's summary.
        assertEquals(TestSession.PART + "-U2-s-q", summary.getStringExtra("lid"));
    }
}
