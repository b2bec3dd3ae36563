/*
 * Opens the class detail for the class that TeacherSignIn.classWithAStudent creates, using the
 * intent TeacherSignIn.classDetail builds for it, and checks its header, its student page and its
 * sign-in list against StubServer. The student page and the sign-in list fill asynchronously, so
 * their counts are awaited before rows are laid out and read. The sign-in test signs in as the
 * student to record one day, then signs back in as the teacher before the detail opens.
 */
package com.weldarix.qianfengteacher.activity.classmodel;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.fourmodule.SignInListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Class detail: opened from the class list, it shows the class's students; one is removed;
 * the sign-in list counts their sign-in days. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest {
    @Before
    public void start() {
        // A fresh server per test, stopped again in stop().
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aClassOpenedFromTheListShowsItsStudentsAndOneIsRemoved() throws Exception {
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class,
                TeacherSignIn.classDetail(TeacherSignIn.classWithAStudent())).setup().get();
        TextView count = detail.findViewById(R.id.class_student_number);
        // The count arrives from the service, so it is awaited; one student gives the text checked
        // here.
        assertTrue(await(() -> "共1名学生".contentEquals(count.getText())));
        TextView book = detail.findViewById(R.id.now_class_info_tv);
        // Checked right after setup with no wait, so the course text is expected to be there at
        // once.
        assertEquals("当前课程：1年级英语", book.getText().toString());

        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView students = detail.findViewById(R.id.class_RecyclerView);
        // The students page sets its adapter later, so the null check comes before the count.
        assertTrue(await(() -> students.getAdapter() != null && students.getAdapter().getItemCount() == 1));
        // measure(0, 0) passes UNSPECIFIED specs; the layout call then fixes 1000 by 2000 so the
        // rows get created.
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        TextView name = students.getChildAt(0).findViewById(R.id.class_member_nickname);
        assertEquals("李雷", name.getText().toString());

        // the teacher removes the student from the class
        students.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        assertTrue(await(() -> students.getAdapter().getItemCount() == 0));
    }

    @Test
    public void theSignInListCountsTheDaysEachStudentSignedIn() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // Records one daily sign-in with the value signIn returns for the student.
        TeacherSignIn.call("sign-in-daily", "{}", TeacherSignIn.signIn("13900000002", "李雷", false));
        // Back to the teacher, for whom the detail and sign-in list open.
        TeacherSignIn.signIn("13800000002", "张老师", true);
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class,
                TeacherSignIn.classDetail(cid)).setup().get();
        // The sign-in rank button starts the sign-in list, built below from the recorded intent.
        detail.findViewById(R.id.sign_in_rank).performClick();

        SignInListActivity signIns = Robolectric.buildActivity(SignInListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = signIns.findViewById(R.id.sign_in_recycler);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("李雷", ((TextView) list.getChildAt(0).findViewById(R.id.class_member_nickname)).getText().toString());
        // One sign-in gives a count of one day.
        assertEquals("1天", ((TextView) list.getChildAt(0).findViewById(R.id.sign_in_day_text)).getText().toString());
    }
}
