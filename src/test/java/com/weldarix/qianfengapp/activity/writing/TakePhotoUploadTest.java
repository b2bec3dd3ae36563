package com.weldarix.qianfengapp.activity.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;


import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** A photographed essay sent from the Chinese writing screen is uploaded, then scanned; no text can be read here, so the essay stays as it was. */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoUploadTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        SignedIn.student("13900000014");
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aPhotoIsUploadedAndScannedAndTheWriterToldNoTextWasRead() throws Exception {
        ChineseWritingActivity writing = Robolectric.buildActivity(ChineseWritingActivity.class,
                new Intent().putExtra("isFromUnit", false)).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "essay.jpg");
        Bitmap page = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            page.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // as the writing screen opens it after the camera (route WRITING_UPLOAD_PHOTO)
        TakePhotoUploadActivity upload = Robolectric.buildActivity(TakePhotoUploadActivity.class,
                new Intent().putExtra("imagePath", photo.getPath()).putExtra("type", "中文")).setup().get();
        upload.findViewById(R.id.upload_button).performClick();
        // the loading shown for the upload, then for the scan, is gone once the scan has answered
        assertTrue(SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
        // a failed upload closes the screen; a scan that found no text leaves it open to take another
        assertFalse(upload.isFinishing());
        assertEquals("", ((TextView) writing.findViewById(R.id.input_writing_content_et)).getText().toString().trim());
    }
}
