package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** While assigning homework, the teacher previews the chosen quizzes in the quiz screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkPreviewTest {

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void thePreviewShowsTheChosenQuizzes() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // what the class's homework list hands on
        AddHomeworkActivity add = Robolectric.buildActivity(AddHomeworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddHomeworkActivity.class).putExtra("cid", cid)
                        .putExtra("class_name", "一班").putExtra("lid", "BK-G1-s-q")).setup().get();
        TextView book = add.findViewById(R.id.tv_book_name);
        assertTrue(await(() -> "1年级英语".contentEquals(book.getText())));
        add.findViewById(R.id.select_topic_card_view).performClick();
        SelectQuizContentActivity select = Robolectric.buildActivity(SelectQuizContentActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView lessons = select.findViewById(R.id.recyclerview);
        assertTrue(await(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0));
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1000, 2000);
        lessons.getChildAt(0).findViewById(R.id.quiz_header).performClick();
        assertTrue(await(() -> {
            lessons.measure(0, 0);
            lessons.layout(0, 0, 1000, 2000);
            return ((ViewGroup) lessons.getChildAt(0).findViewById(R.id.quiz_container)).getChildCount() == 4;
        }));
        ((CheckBox) lessons.getChildAt(0).findViewById(R.id.cb_quiz_all)).setChecked(true);
        select.findViewById(R.id.btn_ok).performClick();

        add.findViewById(R.id.btn_preview).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QuizFrameworkActivity quiz = Robolectric.buildActivity(QuizFrameworkActivity.class, preview).setup().get();
        TextView count = quiz.findViewById(R.id.quiz_learning_end);
        assertTrue(await(() -> "4".contentEquals(count.getText())));
    }
}
