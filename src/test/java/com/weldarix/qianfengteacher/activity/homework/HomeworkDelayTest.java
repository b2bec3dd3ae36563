/*
 * Each test runs the teacher's screens against StubServer, which is started before and stopped
 * after every test. The first two tests assign a one-quiz homework through HomeworkSteps, open it
 * from the class's homework list and reach its student tab through studentsTab. studentsTab waits
 * for the pager's adapter, turns to page 2, then polls the fragments until a
 * HomeworkStudentDetailFragment's list holds exactly one row, and lays that row out. The third
 * test uses no server: it binds HomeworkStudentDetailAdapter by hand to rows and quizzes parsed
 * from JSON with Gson.
 */
package com.weldarix.qianfengteacher.activity.homework;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.data.Client.HomeworkQuiz;
import com.weldarix.qianfengteacher.data.Client.HomeworkStudentInfoData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Homework's student tab: the teacher gives a student one more day, and opens a student's score details;
 * each student's row lists only that student's scored and lost quizzes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDelayTest {
    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theTeacherGivesAStudentMoreTime() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        long now = System.currentTimeMillis();
        String teacher = LoginManager.getCurrentToken();
        // The window opened a day ago (86_400_000 ms) and closed an hour ago (3_600_000 ms), so
        // the homework is already overdue and the check below passes only if the end time is moved
        // past now.
        String id = HomeworkSteps.assign(cid, teacher, "听写", HomeworkSteps.utc(now - 86_400_000), HomeworkSteps.utc(now - 3_600_000),
                1, "L1-G1-M1-S1-U1-s-q");

        HomeworkDetailContainerActivity detail = HomeworkSteps.openTheHomework(HomeworkSteps.list(cid).get());
        // The recall button on the tab's one row asks for confirmation in a dialog.
        studentsTab(detail).getChildAt(0).findViewById(R.id.btn_recall).performClick();
        // Idling the main looper lets the dialog show before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> sure = new ArrayList<>();
        // Every view in the latest dialog whose text matches the sure string is gathered into the
        // list.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure,
                detail.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        // When several views carry that text, the last one found is the one clicked.
        sure.get(sure.size() - 1).performClick();
        // Idling again runs the work the confirmation posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The new end time is then read back with the student's own token.
        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        String[] end = new String[1];
        // Polled, because the delay reaches the server only after the screen's own request
        // completes.
        assertTrue(await(() -> {
            try {
                end[0] = TeacherSignIn.json(TeacherSignIn.call("get-student-delay", "{\"homeworkId\":\"" + id + "\"}", student))
                        .getAsJsonObject("data").get("endTime").getAsString();
            } catch (Exception e) {
                // A failing call is rethrown unchecked from inside the poll.
                throw new IllegalStateException(e);
            }
            // Both strings share the fixed-width UTC pattern of HomeworkSteps.utc, so comparing
            // them as text orders them as times, for example ...T10:05Z sorts after ...T09:59Z.
            return end[0].compareTo(HomeworkSteps.utc(now)) > 0;
        }));
    }

    @Test
    public void theScoreDetailsOfAStudentExpandAndCollapse() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        long now = System.currentTimeMillis();
        // Here the window opened an hour ago and ends a day from now, so the homework is still
        // open.
        HomeworkSteps.assign(cid, LoginManager.getCurrentToken(), "听写", HomeworkSteps.utc(now - 3_600_000),
                HomeworkSteps.utc(now + 86_400_000), 1, "L1-G1-M1-S1-U1-s-q");

        RecyclerView students = studentsTab(HomeworkSteps.openTheHomework(HomeworkSteps.list(cid).get()));
        TextView details = students.getChildAt(0).findViewById(R.id.tv_more_detail);
        // Each click toggles the row; measuring and laying out again makes the list rebind so the
        // checks see the new state.
        details.performClick();
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        // While expanded, the label reads the collapse string and the mark details are visible.
        assertEquals(details.getContext().getString(R.string.collapse), details.getText().toString());
        assertEquals(View.VISIBLE, students.getChildAt(0).findViewById(R.id.mark_detail_container).getVisibility());
        details.performClick();
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        // A second click hides the mark details again.
        assertEquals(View.GONE, students.getChildAt(0).findViewById(R.id.mark_detail_container).getVisibility());
    }

    @Test
    public void eachStudentsScoreDetailsShowOnlyTheirOwnScores() {
        // one quiz; the first student scored it, the second has no entry for it
        Gson gson = new Gson();
        // The single quiz's knowledge point is happy, which is the text both rows are matched on.
        List<HomeworkQuiz.QuizContent> quizzes = gson.fromJson("{\"quizzesContent\":[{\"quizText\":\"a\",\"lid\":\"L1\","
                + "\"knowledgePointText\":\"happy\",\"learningItemIndex\":-1,\"quizType\":1}]}", HomeworkQuiz.class).getQuizzesContent();
        List<HomeworkStudentDetailBean> rows = new ArrayList<>();
        // The first student's details hold key A with point happy scored 100; the second student's
        // details are an empty object.
        for (String details : new String[] {"{\"A\":{\"point\":\"happy\",\"score\":100.0}}", "{}"}) {
            HomeworkStudentDetailBean row = new HomeworkStudentDetailBean();
            row.setStudent(gson.fromJson("{\"committed\":1,\"score\":\"50\",\"quizDetails\":" + details + "}", HomeworkStudentInfoData.class));
            rows.add(row);
        }
        // A bare Activity only supplies a context for the adapter and the views.
        Activity screen = Robolectric.setupActivity(Activity.class);
        HomeworkStudentDetailAdapter adapter = new HomeworkStudentDetailAdapter(screen, rows, quizzes, null);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // Both holders are created and bound directly, so no layout pass is needed.
        HomeworkStudentDetailAdapter.VH first = adapter.onCreateViewHolder(list, 0);
        HomeworkStudentDetailAdapter.VH second = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
        // The student who scored happy shows the achieved line, while the other hides it and lists
        // happy as lost, numbered "1. (happy)".
        assertEquals(View.VISIBLE, first.achieveAcknowledgeTextView.getVisibility());
        assertEquals(View.GONE, second.achieveAcknowledgeTextView.getVisibility());
        assertEquals("1. (happy)", second.lostAcknowledgeTextView.getText().toString());
    }

    /** The homework's student tab, its one row laid out. */
    private static RecyclerView studentsTab(HomeworkDetailContainerActivity detail) throws Exception {
        // The pager's adapter comes only after the homework detail has loaded, so its presence is
        // awaited before turning pages.
        assertTrue(await(() -> detail.findViewById(R.id.view_pager) != null
                && ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter() != null));
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(2);

        // A one-element array lets the lambda hand the found list back out.
        RecyclerView[] students = new RecyclerView[1];
        assertTrue(await(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // Fragments whose views are not created yet are passed over until a later poll.
                if (f instanceof HomeworkStudentDetailFragment && f.getView() != null) {
                    students[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // One row is expected because the class holds one student.
            return students[0] != null && students[0].getAdapter() != null && students[0].getAdapter().getItemCount() == 1;
        }));
        // After measuring and laying out, getChildAt(0) returns the bound row.
        students[0].measure(0, 0);
        students[0].layout(0, 0, 1000, 2000);
        return students[0];
    }
}
