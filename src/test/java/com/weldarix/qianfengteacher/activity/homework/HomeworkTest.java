/*
 * Drives the teacher app's homework screens under Robolectric, with StubServer started before and
 * stopped after each test. One test goes from a class's detail into its homework list and creates
 * homework by naming it and ticking a lesson's quizzes. It then finds that homework in the
 * teacher's list, in the student's list and, through the homework service, with its quizzes.
 * Another assigns one past-due and one open homework straight to the service and checks the due,
 * not-due and all filters. The third has the student hand in, then reads the detail's counts and
 * scores and deletes the homework after confirming.
 */
package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.HomeworkQuizTest;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classmodel.ClassClickInfoActivity;

import java.util.ArrayList;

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
 * Homework: assigned from a class's homework list, it shows there and in the student's list; its
 * detail counts who handed it in, and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * Runs before each test, so every screen the test builds reaches StubServer.
     */
    @Before
    public void start() {
        StubServer.start();
    }

    /** The homework list screen, ended after each test: it reloads on every homework change. */
    private ActivityController<InnerHomeworkActivity> lists;

    /**
     * Each test must assign lists before it ends, because destroy is called on it unconditionally.
     */
    @After
    public void stop() {
        // The list screen is destroyed while the server is still up, then the server stops.
        lists.destroy();
        StubServer.stop();
    }

    @Test
    public void homeworkAssignedToAClassShowsInItsListAndTheStudentsList() throws Exception {
        // cid identifies the class for every later screen intent and service call in this test.
        String cid = TeacherSignIn.classWithAStudent();
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class,
                TeacherSignIn.classDetail(cid).putExtra("class_avatar", "")).setup().get();
        // The click only records the start intent, and Robolectric does not launch it. The list is
        // built by hand from getNextStartedActivity and kept in lists so stop can destroy it.
        detail.findViewById(R.id.teacher_homework_container).performClick();
        lists = Robolectric.buildActivity(InnerHomeworkActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        InnerHomeworkActivity list = lists.get();

        list.findViewById(R.id.btn_create_homework).performClick();
        AddHomeworkActivity add = Robolectric.buildActivity(AddHomeworkActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView book = add.findViewById(R.id.tv_book_name);
        // The book's name arrives after a load, so await polls until the label reads the grade-one
        // English book.
        assertTrue(await(() -> "1年级英语".contentEquals(book.getText())));
        ((EditText) add.findViewById(R.id.edit_text_name)).setText("第一单元练习");
        // without chosen quizzes the homework can't be added
        assertFalse(add.findViewById(R.id.btn_add).isEnabled());

        // the book's first unit, its first lesson opened and all its quizzes ticked
        HomeworkSteps.chooseTheFirstLessonsQuizzes(add);
        assertEquals("单元同步练习", ((TextView) add.findViewById(R.id.tv_unit_name)).getText().toString());
        // With a name and the lesson's quizzes ticked, the add button is now enabled; before the
        // quizzes were chosen it was not.
        assertTrue(add.findViewById(R.id.btn_add).isEnabled());
        add.findViewById(R.id.btn_add).performClick();

        RecyclerView homework = list.findViewById(R.id.recyclerview_homework);
        // The list reloads after the add, so the test waits for an adapter holding exactly one
        // item.
        assertTrue(await(() -> homework.getAdapter() != null && homework.getAdapter().getItemCount() == 1));
        // Measuring and laying out in a 1000×2000 box makes RecyclerView create its row views.
        // Without this, getChildAt(0) has no child to return.
        homework.measure(0, 0);
        homework.layout(0, 0, 1000, 2000);
        assertEquals("第一单元练习", ((TextView) homework.getChildAt(0).findViewById(R.id.tv_homework_title)).getText().toString());

        // the student's list, opened from the Me tab
        RecyclerView rows = HomeworkQuizTest.homeworkList().get().findViewById(R.id.recyclerview_homework);
        // The student's list also loads asynchronously, and TestSession.row hands back its first
        // laid-out row.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 1));
        View row = TestSession.row(rows, 0);
        assertEquals("第一单元练习", ((TextView) row.findViewById(R.id.tv_homework_title)).getText().toString());
        assertEquals("单元：Unit 1", ((TextView) row.findViewById(R.id.tv_unit_name)).getText().toString());
        // the four quizzes of the unit's first lesson
        row.performClick();
        // The row click records the quiz screen's intent, and its homeworkId extra is sent to
        // get-homework-teacher with the current token. The reply's data.quizDic.quizzesContent
        // array lists the homework's quizzes.
        JsonArray quizzes = TeacherSignIn.json(TeacherSignIn.call("get-homework-teacher", "{\"homeworkId\":\""
                + TestSession.nextStarted().getStringExtra("homeworkId") + "\"}", LoginManager.getCurrentToken()))
                .getAsJsonObject("data").getAsJsonObject("quizDic").getAsJsonArray("quizzesContent");
        assertEquals(4, quizzes.size());
        // The first quiz carries the same lid that the other tests pass to HomeworkSteps.assign.
        assertEquals("L1-G1-M1-S1-U1-s-q", quizzes.get(0).getAsJsonObject().get("lid").getAsString());
    }

    @Test
    public void theFiltersOfTheListShowTheDueOrTheNotDueHomework() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        long now = System.currentTimeMillis();
        String teacher = LoginManager.getCurrentToken();
        // Both homework share a name and a quiz but differ in their windows. Here 86_400_000 ms is
        // a day and 3_600_000 ms an hour. With now as T, this one runs from T−24h to T−1h, so it
        // is already due.
        HomeworkSteps.assign(cid, teacher, "听写", HomeworkSteps.utc(now - 86_400_000), HomeworkSteps.utc(now - 3_600_000), 1, "L1-G1-M1-S1-U1-s-q");
        // This one runs from T−1h to T+24h, so it is still open.
        HomeworkSteps.assign(cid, teacher, "听写", HomeworkSteps.utc(now - 3_600_000), HomeworkSteps.utc(now + 86_400_000), 1, "L1-G1-M1-S1-U1-s-q");

        lists = HomeworkSteps.list(cid);
        RecyclerView homework = lists.get().findViewById(R.id.recyclerview_homework);
        // Before any filter is tapped, both homework are listed.
        assertTrue(await(() -> homework.getAdapter() != null && homework.getAdapter().getItemCount() == 2));
        theOneShownIsLabelledAsTheFilter(lists.get(), R.id.rb_filter_due);
        theOneShownIsLabelledAsTheFilter(lists.get(), R.id.rb_filter_no_due);
        lists.get().findViewById(R.id.rb_filter_all).performClick();
        // The count is checked without await, so the filter has to change the adapter
        // synchronously.
        assertEquals(2, homework.getAdapter().getItemCount());
    }

    /** Taps the filter: the list keeps one homework, whose state reads as the filter's label. */
    private static void theOneShownIsLabelledAsTheFilter(InnerHomeworkActivity list, int filter) {
        // The filter's own label is later compared with the remaining row's type text.
        TextView button = list.findViewById(filter);
        button.performClick();
        RecyclerView homework = list.findViewById(R.id.recyclerview_homework);
        // Each of the due and not-due filters must leave exactly one of the two homework.
        assertEquals(1, homework.getAdapter().getItemCount());
        // The list is laid out again so the filtered row has a view to read.
        homework.measure(0, 0);
        homework.layout(0, 0, 1000, 2000);
        assertEquals(button.getText().toString(), ((TextView) homework.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void theDetailOfAHomeworkCountsWhoHandedItInAndDeletesIt() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        long now = System.currentTimeMillis();
        String teacher = LoginManager.getCurrentToken();
        HomeworkSteps.assign(cid, teacher, "听写", HomeworkSteps.utc(now - 3_600_000), HomeworkSteps.utc(now + 86_400_000),
                2, "L1-G1-M1-S1-U1-s-q");
        // the student hands it in from the quiz screen, one answer right and one wrong
        HomeworkQuizTest.handIn(HomeworkQuizTest.homeworkList().get(), true, false);
        // Signs the class's owner back in, so the teacher screens below load under that session
        // and not the student's.
        TeacherSignIn.signIn("13800000002", "张老师", true);

        // The new list screen is kept in lists for stop.
        lists = HomeworkSteps.list(cid);
        HomeworkDetailContainerActivity detail = HomeworkSteps.openTheHomework(lists.get());
        // The detail's views appear only after its load, hence the wait for tv_completed_student
        // to exist.
        assertTrue(await(() -> detail.findViewById(R.id.tv_completed_student) != null));
        // The class has one student, who has handed in, so completed reads 1 and not done reads 0.
        assertEquals("1人", ((TextView) detail.findViewById(R.id.tv_completed_student)).getText().toString());
        assertEquals("0人", ((TextView) detail.findViewById(R.id.tv_undo_student)).getText().toString());
        assertEquals("听写", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // the class tab: the scores handed in
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Idling the main looper lets the second page's fragment build and bind its scores. One
        // hand-in with two answers, one right, gives 50 for both the highest and the average
        // score.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("50分", ((TextView) detail.findViewById(R.id.tv_high_score)).getText().toString());
        assertEquals("50分", ((TextView) detail.findViewById(R.id.tv_avg_score)).getText().toString());

        // the teacher deletes it after confirming
        detail.findViewById(R.id.btn_delete).performClick();
        // Idling shows the confirmation dialog so its window can be searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArrayList<View> sure = new ArrayList<>();
        // findViewsWithText collects every view in the latest dialog whose text contains the sure
        // string.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure,
                detail.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        sure.get(sure.size() - 1).performClick(); // the button, after the dialog's text
        // The detail finishes once the delete goes through.
        assertTrue(await(detail::isFinishing));
        // Asked directly, the service then returns an empty entries array for the class.
        assertEquals(0, TeacherSignIn.json(TeacherSignIn.call("list-homework-abstract", "{\"cid\":\"" + cid + "\"}", teacher))
                .getAsJsonObject("data").getAsJsonArray("entries").size());
    }
}
