package com.weldarix.qianfengapp.activity.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.SmartPhotoTest;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.TestScrollActivity;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A photographed essay picked on the English writing screen is uploaded, then scanned; no text can be read here, so the essay stays as it was; a photo cancelled in the camera opens no upload screen. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoUploadTest {
    private static final String PHONE = "13900000014";

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aPhotoWithNoTextIsUploadedAndScannedAndTheEssayStaysAsItWas() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri picture = SmartPhotoTest.galleryPicture();
        EnglishWritingActivity writing = UnitWritingTest.open(UnitWritingTest.openPaidWorld(PHONE), R.id.english_writing_iv, EnglishWritingActivity.class);
        String essay = ((TextView) writing.findViewById(R.id.input_writing_content_et)).getText().toString();
        writing.findViewById(R.id.taking_pictures_iv).performClick();
        SmartPhotoTest.pickFromGallery(writing, picture);
        TakePhotoUploadActivity upload = Robolectric.buildActivity(TakePhotoUploadActivity.class, TestSession.nextStarted()).setup().get();
        upload.findViewById(R.id.upload_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the loading shown for the upload, then for the scan, is gone once the scan has answered
        assertTrue(SignedIn.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        // a failed upload or scan closes the upload screen and tells the writing screen (上传失败), text read fills the essay
        // (上传成功); a scan that found no text leaves the upload screen open to take another, and the essay as it was
        assertFalse(upload.isFinishing());
        assertTrue(writing.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(essay, ((TextView) writing.findViewById(R.id.input_writing_content_et)).getText().toString());
    }

    @Test
    public void aPhotoCancelledInTheCameraOpensNoUploadScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestScrollActivity writing = Robolectric.buildActivity(TestScrollActivity.class).setup().get();
        writing.findViewById(R.id.taking_pictures_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.icon_btn_camera_take_photo1).performClick();
        Intent capture = shadowOf(writing).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(writing).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
