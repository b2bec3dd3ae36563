package com.weldarix.qianfengapp.activity.avmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import DradaTix.Service.Client.UserLesson;

import com.google.gson.Gson;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.data.service.LexicalPlanetService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** An audio lesson opened as the chapter list opens it shows its sentences; an item played to its end is stored as heard. */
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
        View list = openLesson().findViewById(R.id.audio_recycler_view);
        // each sentence of the lesson as a card: its text and its translation
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, "fish") && SignedIn.shows(list, "鱼")));
    }

    @Test
    public void anItemPlayedToItsEndIsReportedAsHeard() throws Exception {
        AudioAndVideoDetailActivity lesson = openLesson();
        assertTrue(SignedIn.await(() -> SignedIn.shows(lesson.findViewById(R.id.audio_recycler_view), "fish")));
        assertFalse(firstItemFinished());
        // played through the fragment's player: the item's speech is fetched and played to its end
        lesson.findViewById(R.id.all_audio_start).performClick();
        assertTrue(SignedIn.await(AudioAndVideoLessonTest::firstItemFinished));
    }

    /** Opens the first unit from the chapter list, as the chapter list opens it. */
    private static AudioAndVideoDetailActivity openLesson() throws Exception {
        UserLesson book = new Gson().fromJson("{\"info\":{\"id\":\"BK-G1\",\"name\":\"1年级英语\"},\"subLesson\":["
                + "{\"info\":{\"id\":\"BK-G1-M1-S1-U1-s-q\",\"name\":\"Unit 1\"}},{\"info\":{\"id\":\"BK-G1-M1-S1-U2-s-q\",\"name\":\"Unit 2\"}}]}", UserLesson.class);
        Bundle lessons = new Bundle();
        lessons.putParcelableArrayList("audioAndVideoLessons", new ArrayList<>(Collections.singletonList(book)));
        AudioAndVideoCourseChapterActivity chapters = Robolectric.buildActivity(AudioAndVideoCourseChapterActivity.class, new Intent()
                .putExtra("bundle", lessons).putExtra("lid", "L1-1").putExtra("bookImageUrl", "").putExtra("hasVideoArea", "false"))
                .setup().get();
        RecyclerView units = chapters.findViewById(R.id.course_list_recycler_view);
        assertTrue(SignedIn.await(() -> units.getChildCount() > 0));
        units.getChildAt(0).findViewById(R.id.book_read_enter_answer_question_btn).performClick();
        Intent lesson = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("BK-G1-M1-S1-U1-s-q", lesson.getStringExtra("audioAndVideoId"));

        ActivityController<AudioAndVideoDetailActivity> c = Robolectric.buildActivity(AudioAndVideoDetailActivity.class, lesson)
                .create().start().postCreate(null).visible();
        // laid out once before the lesson is asked for, as a device has drawn the screen before the reply comes
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return c.resume().get();
    }

    /** Whether the service holds the unit's first item as heard to its end (as the unit's progress call reads it). */
    private static boolean firstItemFinished() {
        try {
            JSONObject unit = new JSONObject(LexicalPlanetService.getInstance().doGetAudioUnitProgress("BK-G1-M1-S1-U1-s-q").blockingFirst().string());
            return unit.getJSONObject("data").getJSONObject("lesson").getJSONArray("learningItem").getJSONObject(0).getBoolean("isFinished");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
