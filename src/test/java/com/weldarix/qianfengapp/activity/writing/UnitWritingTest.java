/*
 * Tests unit writing against a StubServer for one signed-in student. The test reaches it from the
 * home page through the study-partner tab, the writing world and its textbook row. openUnits
 * builds TextBookUnitWritingActivity and waits both for the units to list and for the loading
 * dialog to close. Each later intent comes from TestSession.nextStarted. The static helpers
 * openWorld, openPaidWorld and open can be reached by other writing tests in this package. The
 * tests cover picking another book on the picker's wheel and the VIP gate for an unpaid student.
 * They also cover a paid student's unit instructions and a screen started without its unit list.
 */
package com.weldarix.qianfengapp.activity.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.EnterSmartChatTest;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;
import stubserver.TestVip;

/** Unit writing opened from the home page's writing world: its units, a change of book, the VIP gate and a unit's instructions. */
@RunWith(RobolectricTestRunner.class)
public class UnitWritingTest {
    /**
     * Every test signs in this student; tests that need the VIP gate open call TestVip.setPaid
     * before navigating.
     */
    private static final String PHONE = "13900000013";
    /**
     * Set by openUnits or by the test itself; firstUnit reads it, so it must be built before that
     * call.
     */
    private TextBookUnitWritingActivity units;

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
    }

    /** From the home page: the study partner tab, 写作批改, then the textbook row, once its books have loaded. */
    private void openUnits() throws Exception {
        // A new home page is built each time, so no navigation state carries over between tests.
        WritingWorldActivity world = openWorld(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        world.findViewById(R.id.choose_course_name_ll).performClick();
        units = Robolectric.buildActivity(TextBookUnitWritingActivity.class, TestSession.nextStarted()).setup().get();
        // The first book's first unit name shows that the unit list arrived.
        assertTrue(SignedIn.await(() -> SignedIn.shows(units.findViewById(R.id.unit_writing_directory_rv), "3年级上册习作1")));
        // the books for the picker have arrived once the loading dialog is gone
        assertTrue(SignedIn.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void anotherBookIsChosenFromThePicker() throws Exception {
        openUnits();
        units.findViewById(R.id.choose_course_name_ll).performClick();
        // The result is not checked; lastDialog on the next line fails if the picker is not the
        // last fragment.
        SignedIn.await(() -> true);
        Dialog picker = lastDialog(units);
        // the wheel turned up by one item (of the five it shows) to the second book
        View wheel = picker.findViewById(R.id.data_wheel);
        // The wheel shows five items, so one fifth of its height is one item. For example, a
        // height of 500 gives a step of 100.
        float step = wheel.getHeight() / 5f;
        // A step of zero would mean the wheel has not been laid out, and the drag below would move
        // nothing.
        assertTrue(step > 0);
        // The drag presses at y = 2 * step and releases at y = step, moving up by exactly one
        // item. With a step of 100, that is 200 to 100, which lands on the second book.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2 * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_MOVE, 10, step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, step, 0));
        // Confirming the picker reloads the list for the book the wheel now points at.
        picker.findViewById(R.id.tv_ok).performClick();
        RecyclerView list = units.findViewById(R.id.unit_writing_directory_rv);
        // The list must show the new book's unit and none of the old book's units, so it was
        // replaced rather than appended.
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "4年级上册习作1") && !SignedIn.shows(list, "3年级上册")));
        // The header must show the chosen book's name too.
        assertEquals("4年级上册", ((TextView) units.findViewById(R.id.course_name_tv)).getText().toString());
    }

    @Test
    public void anUnpaidStudentIsOfferedVipInsteadOfTheUnit() throws Exception {
        openUnits();
        firstUnit().performClick();
        // An unpaid student gets a dialog fragment instead of a new page.
        assertTrue(SignedIn.await(() -> units.getSupportFragmentManager().getFragments().size() > 0));
        // The dialog holding the recharge button is the VIP offer.
        assertNotNull(lastDialog(units).findViewById(R.id.now_recharge_tv));
        // No activity may start, so the unit itself stays closed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPaidStudentReadsTheUnitsInstructionsAndBeginsWriting() throws Exception {
        // The student must be paid before navigation, because the gate is checked when the unit is
        // clicked.
        TestVip.setPaid(PHONE);
        openUnits();
        firstUnit().performClick();
        UnitWritingInstructionsActivity rules = Robolectric.buildActivity(UnitWritingInstructionsActivity.class, TestSession.nextStarted()).setup().get();
        // The title joins the unit number and the unit name.
        assertEquals("第1单元：3年级上册习作1", ((TextView) rules.findViewById(R.id.unit_writing_title_tv)).getText().toString());
        TabLayout tabs = rules.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // The last of the four tabs shows the sample essay.
        tabs.getTabAt(3).select();
        assertTrue(SignedIn.await(() -> SignedIn.shows(rules.findViewById(R.id.viewpager), "我终于明白了坚持的意义。")));
        // the unit's good words, one cell each
        assertEquals(2, ((RecyclerView) rules.findViewById(R.id.good_words_rv)).getAdapter().getItemCount());

        rules.findViewById(R.id.begin_writing_button).performClick();
        Intent shown = TestSession.nextStarted();
        assertEquals(ChineseWritingActivity.class.getName(), shown.getComponent().getClassName());
        // The writing screen is told it was opened from a unit through this boolean extra.
        assertTrue(shown.getBooleanExtra("isFromUnit", false));
    }

    @Test
    public void aUnitOfTheBookPickedOpensWhenTheScreenCameWithoutUnits() throws Exception {
        TestVip.setPaid(PHONE);
        WritingWorldActivity world = openWorld(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        world.findViewById(R.id.choose_course_name_ll).performClick();
        Intent start = TestSession.nextStarted();
        // Removing the unit list extra makes the screen start with no units, so the units must
        // come from the book picked below.
        start.removeExtra("unitListJson");
        units = Robolectric.buildActivity(TextBookUnitWritingActivity.class, start).setup().get();
        assertTrue(SignedIn.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        units.findViewById(R.id.choose_course_name_ll).performClick();
        SignedIn.await(() -> true);
        // Confirming without turning the wheel picks the book it starts on.
        lastDialog(units).findViewById(R.id.tv_ok).performClick();
        // The units of the book picked, loaded by the screen itself, must fill the list.
        assertTrue(SignedIn.await(() -> SignedIn.shows(units.findViewById(R.id.unit_writing_directory_rv), "3年级上册习作1")));
        firstUnit().performClick();
        assertEquals(UnitWritingInstructionsActivity.class.getName(), TestSession.nextStarted().getComponent().getClassName());
    }

    private View firstUnit() {
        RecyclerView list = units.findViewById(R.id.unit_writing_directory_rv);
        // getChildAt(0) is the first laid-out row, not adapter position 0; it is null if the list
        // has no children yet.
        return list.getChildAt(0);
    }

    /** From the home page: the study partner tab, then 写作批改; returns the writing world once it lists its units. */
    static WritingWorldActivity openWorld(HomePageActivity home) throws Exception {
        // EnterSmartChatTest.openTab opens the study-partner tab, and writing_ll is its writing
        // entry.
        EnterSmartChatTest.openTab(home).findViewById(R.id.writing_ll).performClick();
        WritingWorldActivity world = Robolectric.buildActivity(WritingWorldActivity.class, TestSession.nextStarted()).setup().get();
        // The world is returned only once its list has laid-out rows.
        assertTrue(SignedIn.await(() -> ((RecyclerView) world.findViewById(R.id.unit_writing_directory_rv)).getChildCount() > 0));
        return world;
    }

    /** A paid student's writing world. */
    static WritingWorldActivity openPaidWorld(String phone) throws Exception {
        // SignedIn.paidHome provides the home page of a paid student.
        return openWorld(SignedIn.paidHome(phone));
    }

    /** The screen that the writing world's entry (语文, 英语 or 记录) opens, built from the start it is given. */
    static <T extends android.app.Activity> T open(WritingWorldActivity world, int entry, Class<T> page) throws InterruptedException {
        // The entry's click must start exactly the page asked for, or the assertion fails before
        // the page is built.
        world.findViewById(entry).performClick();
        Intent started = TestSession.nextStarted();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(page, started).setup().get();
    }

    private static Dialog lastDialog(FragmentActivity a) {
        List<Fragment> all = a.getSupportFragmentManager().getFragments();
        // This assumes the last fragment in the manager is a DialogFragment. Otherwise the cast
        // throws, and an empty list throws on the index.
        return ((DialogFragment) all.get(all.size() - 1)).getDialog();
    }
}
