/*
 * Drives the class detail's top-right menu: renaming the class on the edit screen and dissolving
 * it, then checks the result in the service. choose() creates the class, saves the teacher's token
 * in the field, opens the detail, opens the popup menu and clicks one entry, so it must run before
 * the token is read. The service checks then go through TeacherSignIn using that token.
 */
package com.weldarix.qianfengteacher.activity.classmodel;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.microsoft.baseframework.account.LoginManager;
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

/** The class detail's menu (top right): the class is renamed on the edit screen, or dissolved. */
@RunWith(RobolectricTestRunner.class)
public class ClassEditTest {
    /**
     * Set by choose(); still the teacher's token after the test signs in as the student.
     */
    private String token;

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    /** The detail of the class 一班 with the menu opened and the given entry of it clicked. */
    private ClassClickInfoActivity choose(int entry) throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // Read right after the class is created, while the teacher is signed in.
        token = LoginManager.getCurrentToken();
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class, TeacherSignIn.classDetail(cid)).setup().get();
        detail.findViewById(R.id.edit_tv).performClick();
        // The menu is a popup window, found as the application's latest one, and the entry is
        // clicked inside its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        return detail;
    }

    @Test
    public void aRenamedClassKeepsItsNewNameInTheServiceAndTheOverview() throws Exception {
        ClassClickInfoActivity detail = choose(R.id.icon_btn_edit_class);
        EditClassActivity edit = Robolectric.buildActivity(EditClassActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText name = edit.findViewById(R.id.class_name_edit_txt);
        assertEquals("一班", name.getText().toString());
        assertEquals("1年级英语", ((TextView) edit.findViewById(R.id.book_title)).getText().toString());

        // Leading and trailing spaces: the stored name checked below is the trimmed text.
        name.setText("  二班 ");
        edit.findViewById(R.id.save_btn).performClick();
        // Saving finishes the edit screen once the service has answered.
        assertTrue(await(edit::isFinishing));
        assertEquals("[\"二班\"]", TeacherSignIn.classesOf(token));
        // The open detail shows the new name without being rebuilt.
        assertEquals("二班", ((TextView) detail.findViewById(R.id.class_name_text_view)).getText().toString());
    }

    @Test
    public void aDissolvedClassLeavesTheListAndItsStudents() throws Exception {
        ClassClickInfoActivity detail = choose(R.id.icon_btn_remove_class);
        // Dissolving closes the detail.
        assertTrue(await(detail::isFinishing));
        assertEquals("[]", TeacherSignIn.classesOf(token));
        String student = TeacherSignIn.signIn("13900000002", "李雷", false);
        // The student's own class list has no entry left for the dissolved class.
        assertEquals(0, TeacherSignIn.json(TeacherSignIn.call("list-student-classes", "{}", student))
                .getAsJsonObject("data").getAsJsonArray("entries").size());
    }
}
