/*
 * Exercises the student's Me tab and the pages it opens: feedback, class search, renewal, a
 * scanned activation code, and the cleanup of the account calls held by the shared PersonalModel.
 * Each test starts StubServer, signs in PHONE, builds a home page and keeps its Me tab fragment.
 * open clicks one of the tab's rows and builds the page it started from that intent. dialogShows
 * scans the home page's dialogs for a given text.
 */
package com.weldarix.qianfengapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.personalmodule.ClassNotJoinActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.activity.personalmodule.SearchTeacherForAddClass;
import com.weldarix.qianfengapp.activity.personalmodule.UsageCallBackActivity;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengteacher.TeacherSignIn;

import io.reactivex.disposables.CompositeDisposable;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The student's Me tab and the pages it opens: feedback, activation by a scanned code, renewal. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private static final String PHONE = "13800000031";
    private HomePageActivity home;
    private PersonalCenterFragment me;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        me = SignedIn.meTab(home);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Clicks the Me tab's row and returns the page it starts, built from the intent it passes. */
    private <T extends Activity> T open(int row, Class<T> page) {
        // The click starts the page through the home activity, so the intent is read from that
        // activity's shadow rather than from the application's.
        me.getView().findViewById(row).performClick();
        Intent next;
        // Drains the started intents one by one, dropping any for another class or without a
        // component, until one names the wanted page. If the queue runs out first, it fails.
        while ((next = shadowOf(home).getNextStartedActivity()) != null) {
            if (page.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                return Robolectric.buildActivity(page, next).setup().get();
            }
        }
        throw new AssertionError(page.getSimpleName() + " not started");
    }

    @Test
    public void theAccountCallsOfTheHomeLeaveTheSharedModelOnceAnswered() throws Exception {
        // The CompositeDisposable that the PersonalModel singleton keeps its pending calls in;
        // every home page built in the process shares it.
        CompositeDisposable held = SignedIn.calls(PersonalModel.getInstance());
        // Earlier tests may leave calls that were never answered; a second home's calls add none.
        int before = held.size();
        SignedIn.meTab(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        // Passes once the second home's calls have been answered and removed, so the count falls
        // back to at most the starting count.
        assertTrue(SignedIn.await(() -> held.size() <= before));
    }

    @Test
    public void feedbackTooShortIsRefusedAndAProperOneIsSent() throws Exception {
        UsageCallBackActivity page = open(R.id.use_callback_linearLayout, UsageCallBackActivity.class);
        // With empty content, the send is refused by the toast that names the 5–100 limit, and the
        // page stays open.
        page.findViewById(R.id.send_feed_back).performClick();
        assertEquals("字数限制为5-100哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.feed_back_content)).setText("听力练习的音频声音太小了");
        page.findViewById(R.id.send_feed_back).performClick();
        assertTrue(SignedIn.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aScannedActivationCodeIsRefused() throws Exception {
        Intent scanned = new Intent().putExtra("result_content", "{\"code\":\"ABCDEFGHIJKLMNOPQ\"}");
        // Calls the fragment's result callback directly, with request code 999, RESULT_OK and a
        // JSON payload under "result_content", instead of going through a scanner screen.
        me.onActivityResult(999, Activity.RESULT_OK, scanned);
        // The refusal appears as a dialog on the home page, not as a toast.
        assertTrue(SignedIn.await(() -> dialogShows("激活码已废弃")));
    }

    @Test
    public void renewalNeedsTheAgreementAndThenPaymentIsRefused() throws Exception {
        RenewActivity page = open(R.id.immediately_a_renewal_btn, RenewActivity.class);
        // Payment is refused until the agreement checkbox is ticked; only the toast's prefix is
        // checked.
        page.findViewById(R.id.user_vips_wechat_payment_btn).performClick();
        SignedIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先阅读并同意"));

        ((CheckBox) page.findViewById(R.id.check_agreement_checkbox)).setChecked(true);
        // With the agreement ticked, the request goes through, and the payment fails on the reply
        // with the parse-failure toast.
        page.findViewById(R.id.user_vips_wechat_payment_btn).performClick();
        assertTrue(SignedIn.await(() -> "支付参数解析失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aStudentWithoutAClassFindsTheClassesOfATeacherByTheTeachersId() throws Exception {
        // Creates a teacher with one class and returns that teacher's id.
        String tid = TeacherSignIn.teacherWithClass("13800000032", "王老师", "二班");
        // Signs the student in again so the class pages that follow run as the student.
        SignedIn.student(PHONE);
        ClassNotJoinActivity notJoined = open(R.id.class_linear_layout, ClassNotJoinActivity.class);
        notJoined.findViewById(R.id.edit_ID_to_Add_Class).performClick();
        // The search page is started by the not-joined page, so it is built from that page's
        // queued intent.
        SearchTeacherForAddClass search = Robolectric.buildActivity(SearchTeacherForAddClass.class,
                shadowOf(notJoined).getNextStartedActivity()).setup().get();

        ((EditText) search.findViewById(R.id.edit_view_class_id)).setText(tid.substring(1));
        search.findViewById(R.id.btn_search).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您输入的ID过短"));

        ((EditText) search.findViewById(R.id.edit_view_class_id)).setText(tid);
        search.findViewById(R.id.btn_search).performClick();
        TextView teacher = search.findViewById(R.id.teacher_name);
        // The search answers asynchronously, so the test waits for the teacher's name before
        // checking the class count of 1.
        assertTrue(SignedIn.await(() -> teacher.getText().toString().equals("教师名: 王老师")));
        assertEquals("班级: 1个", ((TextView) search.findViewById(R.id.class_num)).getText().toString());
    }

    private boolean dialogShows(String text) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Skips dialog fragments whose dialog is not created; any dialog showing the text is
            // enough.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && SignedIn.shows(((DialogFragment) f).getDialog().getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }
}
