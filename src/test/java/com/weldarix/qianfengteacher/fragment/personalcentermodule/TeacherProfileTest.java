/*
 * Tests the teacher's me tab under Robolectric, with StubServer running and a teacher signed in
 * before each test. One test reads the name on the tab and on the personal-data screen, then opens
 * the name editor. It checks that pressing sure with the name unchanged leaves the editor open,
 * saves a new name, and sees it after the data screen is paused and resumed. The other test takes
 * a photo through ChangeUserInfoTest.takePhoto and waits until the avatar is a bitmap other than
 * the default head.
 */
package com.weldarix.qianfengteacher.fragment.personalcentermodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.qianfengapp.activity.personalmodule.ChangeUserInfoTest;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.activity.editdatamodule.EditPersonalDataActivity;
import com.weldarix.qianfengteacher.activity.editdatamodule.EditPersonalNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The teacher's "me" tab: the profile shows the teacher's name and avatar, which the teacher can change. */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        // The signed-in teacher's profile is what the tab and the data screen load in both tests.
        TeacherSignIn.signIn("13800000003", "王老师", true);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theTeacherRenamesThemselvesFromTheMeTab() throws Exception {
        TeacherGroupActivity home = Robolectric.buildActivity(TeacherGroupActivity.class).setup().get();
        home.findViewById(R.id.personal_center_area_rl).performClick();
        TextView name = home.findViewById(R.id.username);
        // The view may not exist until the tab's content is in place, so await also checks for
        // null.
        assertTrue(await(() -> name != null && "王老师".contentEquals(name.getText())));
        home.findViewById(R.id.user_info_area).performClick();

        // Each click only records the next intent, and the next screen is built by hand from it.
        ActivityController<EditPersonalDataActivity> data = Robolectric.buildActivity(EditPersonalDataActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // shown is kept so the same view can be checked again after the screen resumes.
        TextView shown = data.get().findViewById(R.id.teacher_class_txt);
        assertTrue(await(() -> "王老师".contentEquals(shown.getText())));
        data.get().findViewById(R.id.teacher_layout).performClick();

        EditPersonalNameActivity edit = Robolectric.buildActivity(EditPersonalNameActivity.class,
                shadowOf(data.get()).getNextStartedActivity()).setup().get();
        // the unchanged name is not sent
        edit.findViewById(R.id.sure_btn).performClick();
        // The unchanged name leaves the editor open, which is checked at once without await.
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.nickname_et)).setText("王丽");
        edit.findViewById(R.id.sure_btn).performClick();
        // A changed name is sent, and the editor finishes once the change succeeds.
        assertTrue(await(edit::isFinishing));

        // Pausing and resuming the data screen is what the test relies on to make it read the
        // profile again.
        data.pause().resume();
        assertTrue(await(() -> "王丽".contentEquals(shown.getText())));
    }

    @Test
    public void aTakenPhotoBecomesTheTeacherAvatar() throws Exception {
        TeacherGroupActivity home = Robolectric.buildActivity(TeacherGroupActivity.class).setup().get();
        home.findViewById(R.id.personal_center_area_rl).performClick();
        home.findViewById(R.id.user_info_area).performClick();
        EditPersonalDataActivity data = Robolectric.buildActivity(EditPersonalDataActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // takePhoto drives the photo choice starting from the class_name_layout row of the data
        // screen.
        ChangeUserInfoTest.takePhoto(data, R.id.class_name_layout);
        // uploaded, the picture is read back at the teacher's new avatar address and shown in place of the default head
        // (which the page also shows when the address holds no picture)
        ImageView avatar = data.findViewById(R.id.class_iv);
        // The avatar counts as changed only when it is a BitmapDrawable whose shadow bitmap
        // description does not mention user_icon, the default head.
        assertTrue(await(() -> avatar.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) avatar.getDrawable()).getBitmap()).getDescription().contains("user_icon")));
    }
}
