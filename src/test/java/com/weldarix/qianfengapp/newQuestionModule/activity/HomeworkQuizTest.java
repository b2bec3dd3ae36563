/*
 * Runs a student's homework end to end against a stub server that is started before and stopped
 * after each test. The test has a teacher make a class and assign homework on TestSession.UNIT.
 * homeworkList then signs the student in and opens the list from the Me tab, and handIn answers
 * each quiz and submits. Both helpers are public static, so other homework tests reuse the same
 * path. After handing in, the test resumes the list and waits for the row to show the new state
 * and score.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.homework.HomeworkSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Homework done in the quiz screen: the student opens the class's homework from the Me tab, the
 * answers are scored, the homework is handed in with its score and then shows as done.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkQuizTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** 李雷, who joined the class 一班 (TeacherSignIn.classWithAStudent), signs in; the homework list that the Me tab's 我的作业 opens. */
    public static ActivityController<StudyAdviceListActivity> homeworkList() throws Exception {
        HomePageActivity home = (HomePageActivity) SignedIn.home("13900000002", false);
        // The Me tab is clicked only once the home screen holds its class response, so the click
        // does not race that load.
        TestSession.await(() -> home.getStudentClassResponse() != null);
        SignedIn.meTab(home).getView().findViewById(R.id.my_homework_rl).performClick();
        // The Intent the click started is turned into a real activity, and setup takes it through
        // create, start and resume.
        return Robolectric.buildActivity(StudyAdviceListActivity.class, TestSession.nextStarted()).setup();
    }

    /** Opens the list's first homework in the quiz screen, answers its word quizzes right or wrong in turn and hands it in. */
    public static void handIn(StudyAdviceListActivity list, boolean... right) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recyclerview_homework);
        TestSession.await(() -> rows.getAdapter().getItemCount() > 0);
        TestSession.row(rows, 0).performClick();
        Intent start = TestSession.nextStarted();
        QuizFrameworkActivity quiz = Robolectric.buildActivity(QuizFrameworkActivity.class, start).setup().get();
        // The quiz screen opens behind a dialog, and its confirm button must be clicked before
        // answering.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_dialog_confirm).performClick(); // 开始
        TextView next = quiz.findViewById(R.id.next_quiz_btn);
        String shown = null;
        for (int i = 0; i < right.length; i++) {
            // before keeps the previous word so the wait below lasts until a new quiz is shown. On
            // the first pass it is null, so any shown word passes.
            String before = shown;
            TestSession.await(() -> QuizFrameworkActivityTest.current(quiz) != null && QuizFrameworkActivityTest.current(quiz).getView() != null
                    && !QuizFrameworkActivityTest.shownWord(quiz).equals(before));
            shown = QuizFrameworkActivityTest.shownWord(quiz);
            QuizFrameworkActivityTest.choose(quiz, right[i]);
            // The homework's stored answers are polled until i + 1 entries exist. The entry keyed
            // by the quiz text must be 100 for a right choice and 0 for a wrong one, so right =
            // {true, false} gives 100 then 0.
            assertEquals(right[i] ? 100 : 0, TestSession.awaitHomeworkAnswers(start.getStringExtra("homeworkId"), i + 1).get(shown).getAsInt());
            // On the last quiz the next button reads 提交, so the click after it hands the homework
            // in instead of moving on.
            if (i == right.length - 1) {
                assertEquals("提交", next.getText().toString());
            }
            next.performClick();
        }
        // Handing in finishes the quiz activity, so isFinishing marks the end of the submission.
        TestSession.await(quiz::isFinishing);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void answersAreHandedInAndTheHomeworkShowsDone() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        long now = System.currentTimeMillis();
        // The window runs from one hour ago (3600_000 ms) to one hour from now, so the homework is
        // open when the student reaches it.
        HomeworkSteps.assign(cid, LoginManager.getCurrentToken(), "words", HomeworkSteps.utc(now - 3600_000),
                HomeworkSteps.utc(now + 3600_000), 2, TestSession.UNIT);
        ActivityController<StudyAdviceListActivity> list = homeworkList();
        RecyclerView rows = list.get().findViewById(R.id.recyclerview_homework);
        TestSession.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("未提交", ((TextView) TestSession.row(rows, 0).findViewById(R.id.tv_submit_state)).getText().toString());

        handIn(list.get(), true, false);
        // back on the list, it reloads
        list.pause().resume();
        TestSession.await(() -> rows.getAdapter().getItemCount() > 0
                && "已提交".contentEquals(((TextView) TestSession.row(rows, 0).findViewById(R.id.tv_submit_state)).getText()));
        assertEquals("已提交", ((TextView) TestSession.row(rows, 0).findViewById(R.id.tv_submit_state)).getText().toString());
        // The two answers scored 100 and 0, and the row shows 50.
        assertEquals("50", ((TextView) TestSession.row(rows, 0).findViewById(R.id.tv_unit_score)).getText().toString());
    }
}
