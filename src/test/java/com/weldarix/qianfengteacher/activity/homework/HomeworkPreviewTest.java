/*
 * Each test opens the add-homework form against StubServer, which runs only for that test.
 * openAddHomework builds AddHomeworkActivity with the class id, class name and book lid extras and
 * waits until the book's name shows. HomeworkSteps.chooseTheFirstLessonsQuizzes then ticks the
 * first lesson's four quizzes. One test follows the preview button into QuizFrameworkActivity; the
 * other checks the two buttons against the name field.
 */
package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
        AddHomeworkActivity add = openAddHomework(cid);
        HomeworkSteps.chooseTheFirstLessonsQuizzes(add);

        add.findViewById(R.id.btn_preview).performClick();
        // The preview intent is read from the application's shadow, not from the add screen's.
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QuizFrameworkActivity quiz = Robolectric.buildActivity(QuizFrameworkActivity.class, preview).setup().get();
        TextView count = quiz.findViewById(R.id.quiz_learning_end);
        // The count shows 4, matching the four quizzes ticked in the first lesson.
        assertTrue(await(() -> "4".contentEquals(count.getText())));
    }

    @Test
    public void clearingTheNameAgainDisablesAddingAndPreviewing() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        AddHomeworkActivity add = openAddHomework(cid);
        EditText name = add.findViewById(R.id.edit_text_name);
        name.setText("第一单元练习");
        HomeworkSteps.chooseTheFirstLessonsQuizzes(add);
        // With a name and chosen quizzes, adding is enabled.
        assertTrue(add.findViewById(R.id.btn_add).isEnabled());

        // Emptying the name alone disables both buttons, though the chosen quizzes stay.
        name.setText("");
        assertFalse(add.findViewById(R.id.btn_add).isEnabled());
        assertFalse(add.findViewById(R.id.btn_preview).isEnabled());
    }

    /** Opens the homework form with what the class's homework list hands on, its book loaded. */
    private static AddHomeworkActivity openAddHomework(String cid) throws Exception {
        AddHomeworkActivity add = Robolectric.buildActivity(AddHomeworkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddHomeworkActivity.class).putExtra("cid", cid)
                        .putExtra("class_name", "一班").putExtra("lid", "L1-G1-s-q")).setup().get();
        TextView book = add.findViewById(R.id.tv_book_name);
        // The book name arrives from the server asynchronously, so it is awaited before the form
        // is used.
        assertTrue(await(() -> "1年级英语".contentEquals(book.getText())));
        return add;
    }
}
