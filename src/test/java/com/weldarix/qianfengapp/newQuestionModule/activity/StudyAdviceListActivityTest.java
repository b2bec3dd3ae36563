/*
 * Tests the student's homework list against a stub server that is started and stopped around each
 * test. A teacher creates a class with one student and assigns homework whose time windows are set
 * relative to now. The student opens the list through HomeworkQuizTest.homeworkList, and rows are
 * found by title once the list is laid out. The first test checks which windows are listed and
 * what a click does. The second checks that a deadline extension for that student reopens past-due
 * homework.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.homework.HomeworkSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The homework list shows the class's started homework; open homework opens the quiz screen, homework past its deadline is refused. */
@RunWith(RobolectricTestRunner.class)
public class StudyAdviceListActivityTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The teacher gives the class homework that begins and ends at the given times from now; returns its id. */
    private static String homework(String cid, String name, long begin, long end) throws Exception {
        // begin and end are offsets in milliseconds from now and may be negative, as for a window
        // that has started or ended. Each call passes 1 and TestSession.UNIT to assign.
        long now = System.currentTimeMillis();
        return HomeworkSteps.assign(cid, LoginManager.getCurrentToken(), name, HomeworkSteps.utc(now + begin),
                HomeworkSteps.utc(now + end), 1, TestSession.UNIT);
    }

    /**
     * Returns the first laid-out row whose title matches, or null if none does. It looks only at
     * child views, so the list must be laid out first.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_homework_title)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void openHomeworkStartsTheQuizAndDueHomeworkIsRefused() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // open runs from yesterday to tomorrow, due ended yesterday, and later begins tomorrow.
        String open = homework(cid, "open", -DAY, DAY);
        homework(cid, "due", -2 * DAY, -DAY);
        homework(cid, "later", DAY, 2 * DAY);

        StudyAdviceListActivity a = HomeworkQuizTest.homeworkList().get();
        RecyclerView list = a.findViewById(R.id.recyclerview_homework);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Two rows: open and due are listed, and later, which has not begun, is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(row(list, "later"));

        // Clicking past-due homework shows a dialog; the test dismisses it before going on.
        row(list, "due").performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        refused.dismiss();

        row(list, "open").performClick();
        Intent quiz = TestSession.nextStarted();
        assertEquals(QuizFrameworkActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(open, quiz.getStringExtra("homeworkId"));
        // These extras are the strings "true" and "false", so they are compared as text.
        assertEquals("true", quiz.getStringExtra("isStudyAdvice"));
        assertEquals("false", quiz.getStringExtra("isSubmit"));
    }

    @Test
    public void homeworkTheTeacherGaveMoreTimeIsListedAndOpens() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // The teacher's token is kept now, before homeworkList signs the student in.
        String teacher = LoginManager.getCurrentToken();
        String again = homework(cid, "again", -2 * DAY, -DAY);
        // The student's sid is read from the list-students reply at data.entries[0].sid.
        String sid = TeacherSignIn.json(TeacherSignIn.call("list-students", "{\"cid\":\"" + cid + "\"}", teacher))
                .getAsJsonObject("data").getAsJsonArray("entries").get(0).getAsJsonObject().get("sid").getAsString();
        // one more day, the new end time written as the teacher app writes it
        TeacherSignIn.call("delay-student-homework", "{\"studentId\":\"" + sid + "\",\"homeworkId\":\"" + again
                + "\",\"newEndTime\":\"" + HomeworkSteps.utc(System.currentTimeMillis() + DAY) + "\"}", teacher);

        StudyAdviceListActivity a = HomeworkQuizTest.homeworkList().get();
        RecyclerView list = a.findViewById(R.id.recyclerview_homework);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        row(list, "again").performClick();
        Intent quiz = TestSession.nextStarted();
        assertEquals(again, quiz.getStringExtra("homeworkId"));
        // With the new end a day ahead, the homework is not due for this student, although its
        // class-wide end passed yesterday.
        assertEquals("false", quiz.getStringExtra("isDue"));
    }
}
