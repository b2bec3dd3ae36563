package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classmodel.ClassClickInfoActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Homework: assigned from a class's homework list, it shows there and in the student's list. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void homeworkAssignedToAClassShowsInItsListAndTheStudentsList() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        Intent open = new Intent().putExtra("cid", cid).putExtra("class_name", "一班").putExtra("class_bookId", "BK-G1")
                .putExtra("class_book_name", "1年级英语").putExtra("class_avatar", "");
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class,
                open.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ClassClickInfoActivity.class)).setup().get();
        detail.findViewById(R.id.teacher_homework_container).performClick();
        InnerHomeworkActivity list = Robolectric.buildActivity(InnerHomeworkActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        list.findViewById(R.id.btn_create_homework).performClick();
        AddHomeworkActivity add = Robolectric.buildActivity(AddHomeworkActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView book = add.findViewById(R.id.tv_book_name);
        assertTrue(await(() -> "1年级英语".contentEquals(book.getText())));
        ((EditText) add.findViewById(R.id.edit_text_name)).setText("第一单元练习");
        // without chosen quizzes the homework can't be added
        assertFalse(add.findViewById(R.id.btn_add).isEnabled());

        add.findViewById(R.id.select_topic_card_view).performClick();
        SelectQuizContentActivity select = Robolectric.buildActivity(SelectQuizContentActivity.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        // the quizzes ticked on the unit page, as its OK button hands them on
        select.update(new ArrayList<>(Collections.singletonList(
                new HomeworkUnitQuiz(0, "BK-G1-U1", "apple", "1", new ArrayList<>(), "0"))), "Unit 1");
        assertEquals("单元同步练习", ((TextView) add.findViewById(R.id.tv_unit_name)).getText().toString());
        assertTrue(add.findViewById(R.id.btn_add).isEnabled());
        add.findViewById(R.id.btn_add).performClick();

        RecyclerView homework = list.findViewById(R.id.recyclerview_homework);
        assertTrue(await(() -> homework.getAdapter() != null && homework.getAdapter().getItemCount() == 1));
        homework.measure(0, 0);
        homework.layout(0, 0, 1000, 2000);
        assertEquals("第一单元练习", ((TextView) homework.getChildAt(0).findViewById(R.id.tv_homework_title)).getText().toString());

        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        JsonObject entry = TeacherSignIn.json(TeacherSignIn.call("list-homework-abstract", "{\"cid\":\"" + cid + "\"}", student))
                .getAsJsonObject("data").getAsJsonArray("entries").get(0).getAsJsonObject();
        assertEquals("第一单元练习", entry.get("homeworkName").getAsString());
        assertEquals("Unit 1", entry.get("unit").getAsString());
    }
}
