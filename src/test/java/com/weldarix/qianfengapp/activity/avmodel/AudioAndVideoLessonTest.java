package com.weldarix.qianfengapp.activity.avmodel;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** An audio lesson opened as the chapter list opens it shows its sentences. */
@RunWith(RobolectricTestRunner.class)
public class AudioAndVideoLessonTest {

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        SignedIn.student("13900000009");
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aLessonOpenedFromTheChapterListShowsItsAudioItems() throws Exception {
        ActivityController<AudioAndVideoDetailActivity> c = Robolectric.buildActivity(AudioAndVideoDetailActivity.class, new Intent()
                .putExtra("audioAndVideoId", "BK-G1-U1").putExtra("hasVideoArea", "false").putExtra("unitName", "Unit 1")
                .putExtra("lid", "L1-1").putExtra("bookImageUrl", "")).create().start().postCreate(null).visible();
        // laid out once before the lesson is asked for, as a device has drawn the screen before the reply comes
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View list = c.resume().get().findViewById(R.id.audio_recycler_view);
        // each sentence of the lesson as a card: its text and its translation
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "fish") && SignedIn.shows(list, "鱼")));
    }
}
