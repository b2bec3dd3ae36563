package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordModuleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Homework done in the quiz screen: the answers are scored, the homework is handed in with its score and then shows as done. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkQuizTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        // the statics outlive the test: no later test gets this class and student
        com.microsoft.baseframework.application.BaseFrameworkApplication.applicationClassId = null;
        com.microsoft.baseframework.application.BaseFrameworkApplication.applicationStudentId = null;
        StubServer.stop();
    }

    private static View openList() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StudyAdviceListActivity.class)
                .putExtra("classId", "C-1").putExtra("studentId", "");
        StudyAdviceListActivity list = Robolectric.buildActivity(StudyAdviceListActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview_homework);
        TestSession.await(() -> rows.getAdapter().getItemCount() > 0);
        return TestSession.row(rows, 0);
    }

    @Test
    public void answersAreHandedInAndTheHomeworkShowsDone() throws Exception {
        long now = System.currentTimeMillis();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        String u = TestSession.UNIT;
        String id = TestSession.homework("{\"data\":{\"cid\":\"C-1\",\"homeworkName\":\"words\",\"unit\":\"Unit 1\",\"beginTime\":\""
                + f.format(new java.util.Date(now - 3600_000)) + "\",\"endTime\":\"" + f.format(new java.util.Date(now + 3600_000))
                + "\",\"quizzesContent\":[{\"lid\":\"" + u + "\",\"quizText\":\"" + TestSession.quizText(u, 0) + "\",\"pointvalue\":\"1\"},"
                + "{\"lid\":\"" + u + "\",\"quizText\":\"" + TestSession.quizText(u, 1) + "\",\"pointvalue\":\"1\"}]}}");

        // the class, as the home screen keeps it from the student's class info (the student id it kept at the sign-in)
        com.microsoft.baseframework.application.BaseFrameworkApplication.applicationClassId = "C-1";
        View row = openList();
        assertEquals("未提交", ((TextView) row.findViewById(R.id.tv_submit_state)).getText().toString());
        row.performClick();
        QuizFrameworkActivity quiz = Robolectric.buildActivity(QuizFrameworkActivity.class, TestSession.nextStarted()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_dialog_confirm).performClick(); // 开始
        TestSession.await(() -> QuizFrameworkActivityTest.current(quiz) != null && QuizFrameworkActivityTest.current(quiz).getView() != null);
        assertTrue(QuizFrameworkActivityTest.current(quiz) instanceof WordModuleFragment);

        QuizFrameworkActivityTest.choose(quiz, true);
        assertEquals(100, TestSession.awaitHomeworkAnswers(id, 1).get(TestSession.quizText(u, 0)).getAsInt());
        quiz.findViewById(R.id.next_quiz_btn).performClick();
        String second = TestSession.quizText(u, 1);
        TestSession.await(() -> second.equals(((DradaTix.Service.Client.UserQuiz) QuizFrameworkActivityTest.current(quiz)
                .getArguments().getParcelable("userQuizItem")).getBody().getText()));
        QuizFrameworkActivityTest.choose(quiz, false);
        assertEquals(0, TestSession.awaitHomeworkAnswers(id, 2).get(second).getAsInt());
        TextView next = quiz.findViewById(R.id.next_quiz_btn);
        assertEquals("提交", next.getText().toString());
        next.performClick();
        TestSession.await(quiz::isFinishing);
        assertTrue(quiz.isFinishing());

        row = openList();
        assertEquals("已提交", ((TextView) row.findViewById(R.id.tv_submit_state)).getText().toString());
        assertEquals("50", ((TextView) row.findViewById(R.id.tv_unit_score)).getText().toString());
    }
}
