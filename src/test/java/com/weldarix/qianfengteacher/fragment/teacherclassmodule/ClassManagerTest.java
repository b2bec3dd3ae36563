/*
 * Tests the teacher home's classes tab under Robolectric, for a signed-in teacher who has no class
 * yet. The empty state's create button opens the class editor. There, saving is refused first for
 * a missing name and then for a missing book. A SelectBookResultEvent posted on the default
 * EventBus supplies the book, after which saving finishes the editor. Pausing and resuming the
 * home reloads the tab, which must list the one class with its name and, after a further load, its
 * book.
 */
package com.weldarix.qianfengteacher.fragment.teacherclassmodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.activity.classmodel.EditClassActivity;
import com.weldarix.qianfengteacher.utils.SelectBookResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The teacher home: the classes tab lists the teacher's classes; a class is created from it. */
@RunWith(RobolectricTestRunner.class)
public class ClassManagerTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        // The greeting and the empty state both depend on this teacher being signed in.
        TeacherSignIn.signIn("13800000001", "王老师", true);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aClassCreatedFromTheClassesTabAppearsInTheList() throws Exception {
        ActivityController<TeacherGroupActivity> controller = Robolectric.buildActivity(TeacherGroupActivity.class).setup();
        TeacherGroupActivity home = controller.get();
        TextView hello = home.findViewById(R.id.teacher_good_morning);
        assertTrue(await(() -> "王老师".contentEquals(hello.getText())));
        // The empty container shows because this teacher has no class, and its create button is
        // the route under test.
        assertTrue(await(() -> home.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE));

        home.findViewById(R.id.no_class_to_create_a_class).performClick();
        // The click only records the intent, so its target is checked and the editor is built from
        // it.
        Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(EditClassActivity.class.getName(), create.getComponent().getClassName());
        EditClassActivity edit = Robolectric.buildActivity(EditClassActivity.class, create).setup().get();

        // the name is checked first, then the book
        edit.findViewById(R.id.save_btn).performClick();
        // With nothing filled in, the name check fails first and shows its toast.
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.class_name_edit_txt)).setText("三年二班");
        edit.findViewById(R.id.save_btn).performClick();
        // With a name but no book, the book check fails next.
        assertEquals("请先选课", ShadowToast.getTextOfLatestToast());

        // the book chosen on the book selection screen, as that screen hands it on
        EventBus.getDefault().post(new SelectBookResultEvent("L1-G3-s-q", "3年级英语", "", "教材"));
        // With both a name and a book set, saving finishes the editor once the class is created.
        edit.findViewById(R.id.save_btn).performClick();
        assertTrue(await(edit::isFinishing));

        // back on the home screen the classes tab reloads
        controller.pause().resume();
        // The pause and resume above make the home reload its class list.
        RecyclerView list = home.findViewById(R.id.class_list_info_recycler);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        // the book's name arrives with a later load of the class's details
        TextView[] book = new TextView[1];
        // The layout is redone on each poll because the row is bound again when the class's
        // details arrive. The TextView is stored in a one-element array because the lambda cannot
        // assign a local variable.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            book[0] = list.getChildAt(0).findViewById(R.id.class_info_txt);
            return "3年级英语".equals(book[0].getText().toString());
        });
        TextView name = list.getChildAt(0).findViewById(R.id.class_name);
        // The row's name shows as soon as the list loads, unlike the book, which needed the wait
        // above.
        assertEquals("三年二班", name.getText().toString());
        assertEquals("3年级英语", book[0].getText().toString());
    }
}
