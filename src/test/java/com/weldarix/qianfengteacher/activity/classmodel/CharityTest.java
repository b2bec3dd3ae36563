package com.weldarix.qianfengteacher.activity.classmodel;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The charity trial, opened from the class's student list: the teacher invites a student without
 * VIP days, and the student gets the invitation mail; those to extend are only charity students.
 */
@RunWith(RobolectricTestRunner.class)
public class CharityTest {
    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void anInvitedStudentGetsTheInvitationMail() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        TeacherSignIn.signIn("13800000002", "张老师", true);
        CharityActivity charity = openCharity(cid);
        RecyclerView students = charity.findViewById(R.id.class_RecyclerView);

        // no charity student with 15 days or fewer left: nobody to extend
        charity.findViewById(R.id.charity_delay).performClick();
        assertEquals(0, students.getAdapter().getItemCount());

        charity.findViewById(R.id.charity_set).performClick();
        assertEquals(1, students.getAdapter().getItemCount());
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        students.getChildAt(0).performClick();
        charity.findViewById(R.id.ok_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_dialog_confirm).performClick();

        assertTrue(await(() -> {
            try {
                return TeacherSignIn.call("get-mail-list", "{}", student).contains("实验生邀请");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    @Test
    public void anExplanationReadAfterAnEarlyConfirmRunsNoBatch() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        CharityActivity charity = openCharity(cid);
        RecyclerView students = charity.findViewById(R.id.class_RecyclerView);

        // confirm before any type is chosen only asks for one
        charity.findViewById(R.id.ok_btn).performClick();
        charity.findViewById(R.id.charity_set).performClick();
        students.measure(0, 0);
        students.layout(0, 0, 1000, 2000);
        students.getChildAt(0).performClick();
        // reading the explanation and acknowledging it leaves the ticked student waiting for confirm
        charity.findViewById(R.id.confirm_text_view_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_dialog_confirm).performClick();
        assertEquals(View.VISIBLE, charity.findViewById(R.id.all_choose).getVisibility());
    }

    /** Opens the class's charity screen from its detail page, as the teacher taps it. */
    private static CharityActivity openCharity(String cid) throws Exception {
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class, TeacherSignIn.classDetail(cid)).setup().get();
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.open_shiyansheng).performClick();
        CharityActivity charity = Robolectric.buildActivity(CharityActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView students = charity.findViewById(R.id.class_RecyclerView);
        assertTrue(await(() -> students.getAdapter().getItemCount() == 1));
        return charity;
    }
}
