/*
 * Exercises the profile page for a student signed in through SignedIn against a stub server, with
 * the phone stored where the page reads it. One test renames the user and then sets the avatar
 * through takePhoto, which fakes the camera app. takePhoto writes a JPEG to the file named in the
 * capture intent and returns RESULT_OK. HeaderShown catches the EventBus event that carries the
 * uploaded picture's URL. The other test walks the two-step phone change, each step confirmed by
 * an SMS code read back from the stub server, and expects the welcome page and the same user id
 * under the new number.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.utils.RefreshUserHeaderEvent;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The profile page: nickname and avatar changes shown back, and the change of the signed-in phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserInfoTest {
    private static final String PHONE = "13800000053";
    /**
     * Built in setUp only after the sign-in and the stored phone, so it starts with both in place.
     */
    private ChangeUserInfoActivity page;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
        // the welcome page keeps the signed-in phone here
        SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit()
                .putString("user_account_phone", PHONE).commit();
        page = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The avatar and phone rows offer their choices in popups; this returns the latest one the
     * application showed.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aNewNicknameAndATakenPhotoAreShownBack() throws Exception {
        page.findViewById(R.id.user_change_userName_LinearLayout).performClick();
        ((EditText) page.findViewById(R.id.edit_view_new_userName)).setText("小明");
        page.findViewById(R.id.ok_button).performClick();
        TextView name = page.findViewById(R.id.user_name_text_view);
        // The name changes only after the server answers, so the check waits.
        assertTrue(SignedIn.await(() -> "小明".contentEquals(name.getText())));
        assertEquals("修改昵称成功~", ShadowToast.getTextOfLatestToast());

        HeaderShown header = new HeaderShown();
        // Registered before the photo is taken so the event is not missed, and unregistered in
        // finally so it cannot outlive this test.
        EventBus.getDefault().register(header);
        try {
            takePhoto(page, R.id.user_change_avatar_LinearLayout);
            assertTrue(SignedIn.await(() -> header.url != null));
            // For example ".../avatar/abc.jpg?timestamp=1234" matches: a name under avatar/, a
            // .jpg extension and a numeric timestamp.
            assertTrue(header.url, header.url.matches(".*avatar/.+\\.jpg\\?timestamp=\\d+"));
            // the page loads it through the setting, from the stand-in that keeps the uploaded picture
            assertTrue(header.url, header.url.startsWith(System.getProperty(StubServer.PROPERTY)));
            ImageView avatar = page.findViewById(R.id.user_avatar_image_view);
            assertTrue(SignedIn.await(() -> avatar.getDrawable() != null));
        } finally {
            EventBus.getDefault().unregister(header);
        }
    }

    /** Grants the camera, takes a photo from the picture choice that the page's avatar row pops up, and hands it back as the camera app does. */
    public static void takePhoto(Activity page, int avatarRow) throws Exception {
        // Granting these first makes the page go straight to the camera instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        page.findViewById(avatarRow).performClick();
        popup().getContentView().findViewById(R.id.icon_btn_camera_take_photo1).performClick();
        // The intent is kept because receiveResult below must be given the same one so the result
        // reaches the page's request.
        Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes its photo to the file the page named
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the URI's last segment is used, mapping it onto a file of that name in the page's
        // external Pictures directory.
        File file = new File(page.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 64 bitmap at JPEG quality 90 is enough for the page to upload.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The Me and course pages' head picture, as the profile page hands it on. */
    public static class HeaderShown {
        /**
         * Volatile because the subscriber may be called on the posting thread while await polls
         * from the test thread.
         */
        volatile String url;

        @Subscribe
        public void on(RefreshUserHeaderEvent e) {
            url = e.getImageUrl();
        }
    }

    @Test
    public void thePhoneIsChangedAfterBothCodesAndTheUserSignsInAgainWithTheNewOne() throws Exception {
        // Signing in again with the same phone yields the user id to compare after the change.
        String uid = SignedIn.student(PHONE);
        page.findViewById(R.id.user_change_phone_LinearLayout).performClick();
        popup().getContentView().findViewById(R.id.icon_btn_bind_new_phone).performClick();
        ChangeUserPhoneCurrentPhoneActivity current = Robolectric.buildActivity(ChangeUserPhoneCurrentPhoneActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        // The first step shows the phone stored in setUp.
        assertEquals(PHONE, ((TextView) current.findViewById(R.id.current_phone)).getText().toString());
        current.findViewById(R.id.ems_send_btn).performClick();
        assertTrue(SignedIn.await(() -> StubServer.lastSmsCode(PHONE) != null));
        ((EditText) current.findViewById(R.id.ems_code_edit_text)).setText(StubServer.lastSmsCode(PHONE));
        current.findViewById(R.id.login_btn).performClick();
        // Waits until the server has accepted the current phone's code and the next step is
        // opened.
        assertTrue(SignedIn.await(() -> shadowOf(current).peekNextStartedActivity() != null));

        String newPhone = "13800000054";
        ChangeUserPhoneNewPhoneActivity next = Robolectric.buildActivity(ChangeUserPhoneNewPhoneActivity.class,
                shadowOf(current).getNextStartedActivity()).setup().get();
        ((EditText) next.findViewById(R.id.phone_number_et)).setText(newPhone);
        next.findViewById(R.id.ems_send_btn).performClick();
        assertTrue(SignedIn.await(() -> StubServer.lastSmsCode(newPhone) != null));
        ((EditText) next.findViewById(R.id.ems_code_edit_text)).setText(StubServer.lastSmsCode(newPhone));
        next.findViewById(R.id.login_btn).performClick();
        assertTrue(SignedIn.await(() -> shadowOf(next).peekNextStartedActivity() != null));
        // After a phone change the user is sent back to the welcome page to sign in again.
        Intent welcome = shadowOf(next).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), welcome.getComponent().getClassName());
        // Signing in with the new phone must reach the same account, proving the number moved
        // rather than a new user being made.
        assertEquals(uid, SignedIn.student(newPhone));
    }
}
