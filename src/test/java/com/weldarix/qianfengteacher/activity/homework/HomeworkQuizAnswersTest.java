/*
 * Each test assigns homework through answered, which uses HomeworkSteps.assign to take the first
 * two quizzes of every lesson given. Still in answered, the student signs in and answers each quiz
 * in the homework with option index 2 marked as not passed. The student then hands the homework
 * in, the teacher signs back in, and answered goes from the class's homework list to the homework
 * detail and its 作答详情 button into HomeworkCompletedDetailActivity. firstAnswer lays out the shown
 * quiz's answers and reads the first student's name and answer; it is public, and
 * ClassAnalysisTest also reads the wrong-topic detail through it.
 */
package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static com.weldarix.qianfengteacher.TeacherSignIn.call;
import static com.weldarix.qianfengteacher.TeacherSignIn.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A homework's detail by quiz: which student handed in what for each quiz. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkQuizAnswersTest {

    /**
     * The homework list controller is kept so that stop() can destroy it; stop() destroys it
     * without a null check, so every test has to set it through answered.
     */
    private ActivityController<InnerHomeworkActivity> lists;

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        // The list is destroyed before the server it talks to stops.
        lists.destroy();
        StubServer.stop();
    }

    @Test
    public void theAnswersOfAHomeworkOfTwoLessonsShowEveryQuiz() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        String teacher = LoginManager.getCurrentToken();
        HomeworkCompletedDetailActivity answers = answered(cid, teacher, "L1-G1-M1-S1-U1-s-q", "L1-G1-M1-S1-U2-s-q");
        // Two lessons with two quizzes each give four positions, 1/4 to 4/4, and each should show
        // 李雷 with answer C.
        for (int quiz = 1; quiz <= 4; quiz++) {
            assertEquals(quiz + "/4", ((TextView) answers.findViewById(R.id.tv_quiz_position)).getText().toString());
            assertEquals("李雷 C", firstAnswer(answers));
            answers.findViewById(R.id.next_quiz_container).performClick();
        }
    }

    /**
     * The homework of the first two quizzes of each lesson given for the class, answered wrongly
     * (option C) by the student and handed in; the answers screen that its 作答详情 opens.
     */
    private HomeworkCompletedDetailActivity answered(String cid, String teacher, String... lids) throws Exception {
        // The window spans far into the past and future, so the homework is open while the test
        // runs; 2 is the number of quizzes taken from each lid.
        String id = HomeworkSteps.assign(cid, teacher, "听写", "2020-01-01T00:00Z", "2099-01-01T00:00Z", 2, lids);
        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        for (JsonElement quiz : json(call("get-homework-student", "{\"homeworkId\":\"" + id + "\"}", student))
                .getAsJsonObject("data").getAsJsonObject("quizDic").getAsJsonArray("quizzesContent")) {
            // Answer "2" is the third option, which the answers screen shows as C.
            call("rate-choice-quiz", "{\"lid\":\"" + quiz.getAsJsonObject().get("lid").getAsString() + "\",\"question\":\""
                    + quiz.getAsJsonObject().get("quizText").getAsString() + "\",\"passed\":\"false\",\"answer\":\"2\",\"homeworkId\":\"" + id + "\"}", student);
        }
        // The score the student hands in is 0, matching the answers that were all marked not
        // passed.
        call("submit-homework", "{\"cid\":\"" + cid + "\",\"homeworkId\":\"" + id + "\",\"frontScore\":\"0\"}", student);
        // The teacher signs back in before the list is built, so the screens load with the
        // teacher's session.
        TeacherSignIn.signIn("13800000002", "张老师", true);

        lists = HomeworkSteps.list(cid);
        HomeworkDetailContainerActivity detail = HomeworkSteps.openTheHomework(lists.get());
        assertTrue(await(() -> detail.findViewById(R.id.btn_details) != null));
        detail.findViewById(R.id.btn_details).performClick();
        // The detail screen is opened only once the click has actually started an activity.
        assertTrue(await(() -> shadowOf(detail).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(HomeworkCompletedDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** The name and answer of the first student on the first tab, once the shown quiz's answers are laid out. */
    public static String firstAnswer(android.app.Activity answers) throws Exception {
        View screen = answers.getWindow().getDecorView();
        // Measured and laid out at an exact 1000 by 2000 on each poll, because the answer rows
        // appear only after their data has loaded.
        assertTrue(await(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1000, 2000);
            return answers.findViewById(R.id.tv_student_name) != null;
        }));
        // Name and answer are joined with one space, for example "李雷 C".
        return ((TextView) answers.findViewById(R.id.tv_student_name)).getText() + " "
                + ((TextView) answers.findViewById(R.id.tv_student_answer)).getText();
    }
}
