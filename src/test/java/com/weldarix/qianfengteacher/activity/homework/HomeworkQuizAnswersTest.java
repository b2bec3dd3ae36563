package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static com.weldarix.qianfengteacher.TeacherSignIn.call;
import static com.weldarix.qianfengteacher.TeacherSignIn.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonArray;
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

    private ActivityController<InnerHomeworkActivity> lists;

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        lists.destroy();
        StubServer.stop();
    }

    @Test
    public void theQuizDetailShowsWhoAnsweredIt() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        String lid = "BK-G1-M1-S1-U1-s-q";
        String teacher = TeacherSignIn.signIn("13800000002", "张老师", true);
        JsonArray quizzes = json(call("get-scenario-lesson", "{\"lid\":\"" + lid + "\"}", teacher))
                .getAsJsonObject("data").getAsJsonObject("lesson").getAsJsonArray("quizzes");
        String first = quizzes.get(0).getAsJsonObject().getAsJsonObject("body").get("text").getAsString();
        String id = HomeworkSteps.assign(cid, teacher, "2020-01-01T00:00Z", "2099-01-01T00:00Z", lid, first);
        // the student answers the quiz wrongly in the homework and hands it in
        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        call("rate-choice-quiz", "{\"lid\":\"" + lid + "\",\"question\":\"" + first + "\",\"passed\":\"false\",\"answer\":\"2\","
                + "\"homeworkId\":\"" + id + "\"}", student);
        call("submit-homework", "{\"cid\":\"" + cid + "\",\"homeworkId\":\"" + id + "\"}", student);
        TeacherSignIn.signIn("13800000002", "张老师", true);

        lists = HomeworkSteps.list(cid);
        HomeworkDetailContainerActivity detail = HomeworkSteps.openTheHomework(lists.get());
        assertTrue(await(() -> detail.findViewById(R.id.btn_details) != null));
        detail.findViewById(R.id.btn_details).performClick();
        assertTrue(await(() -> shadowOf(detail).peekNextStartedActivity() != null));

        HomeworkCompletedDetailActivity answers = Robolectric.buildActivity(HomeworkCompletedDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView position = answers.findViewById(R.id.tv_quiz_position);
        assertEquals("1/1", position.getText().toString());
        // the first tab: the student's answer to the quiz (option C)
        android.view.View screen = answers.getWindow().getDecorView();
        assertTrue(await(() -> {
            screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1000, 2000);
            return answers.findViewById(R.id.tv_student_name) != null;
        }));
        assertEquals("李雷", ((TextView) answers.findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("C", ((TextView) answers.findViewById(R.id.tv_student_answer)).getText().toString());
    }
}
