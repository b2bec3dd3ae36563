/*
 * Drives a role-play unit through QuizFrameworkActivity. Each test opens the unit on its points
 * page (SituationalDialogPointVoiceFragment) and moves through start_talk_btn to a
 * SituationalDialogFragment turn. There it records through record_btn and checks the score, the
 * stored recording, the verdict text or the teardown. Sign-in runs before each test. The
 * StubServer stop and ShadowMediaPlayer reset run after it, so one test's media setup never
 * reaches the next.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalDialogFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule.SituationalDialogPointVoiceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * A role-play unit: its points are shown first, then a turn answered by speaking is rated and its
 * score shown; the summaries play the recording back from where the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class RolePlayTest {
    /**
     * The unit id that every test opens, and that the score and recording lookups are keyed by.
     */
    private static final String UNIT = TestSession.MODULE + "-S2-U4-s-q";

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in, so the quiz screen opens for a known user.
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        // Clears the media info provider that one test installs, so later tests don't get its 1000
        // ms media.
        ShadowMediaPlayer.resetStaticState();
        StubServer.stop();
    }

    @Test
    public void aSpokenAnswerToATurnIsRated() throws Exception {
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(UNIT, "听说练习"));
        assertTrue(TestSession.shown(a) instanceof SituationalDialogPointVoiceFragment);

        TestSession.shown(a).getView().findViewById(R.id.start_talk_btn).performClick();
        // The switch to the turn fragment happens later on the main looper, so views are looked up
        // only once it is shown and has a view.
        TestSession.await(() -> TestSession.shown(a) instanceof SituationalDialogFragment && TestSession.shown(a).getView() != null);
        assertTrue(TestSession.shown(a) instanceof SituationalDialogFragment);
        TextView question = TestSession.shown(a).getView().findViewById(R.id.question_text);
        assertTrue(question.getText().toString().startsWith("Do you like the "));

        TestSession.shown(a).getView().findViewById(R.id.record_btn).performClick();
        // The recording runs for over a second before it is stopped, so it is not rejected as too
        // short, as it is in the next test.
        Thread.sleep(1200);
        // the host's recorder writes no sound: the test writes what the microphone would have
        byte[] sound = new byte[300];
        Arrays.fill(sound, (byte) 7);
        // Reads the private recordFile of the shown fragment and puts 300 known bytes in it before
        // the stop click. This makes the rated length and the uploaded content predictable.
        Field file = SituationalDialogFragment.class.getDeclaredField("recordFile");
        file.setAccessible(true);
        Files.write(((File) file.get(TestSession.shown(a))).toPath(), sound);
        TestSession.shown(a).getView().findViewById(R.id.record_btn).performClick();
        // rated by its length against a one-sentence answer: 40 + 60 * 300 / 1200
        assertEquals(55, TestSession.awaitTurnScore(UNIT, 0));
        // Fetches turn 0's recording back from the stub server to check that exactly the written
        // bytes were uploaded.
        try (Response played = new OkHttpClient().newCall(new Request.Builder().url(TestSession.turnRecording(UNIT, 0)).build()).execute()) {
            assertArrayEquals(sound, played.body().bytes());
        }
        TextView verdict = TestSession.shown(a).getView().findViewById(R.id.according_text);
        // The verdict text is set only after the score of 55 arrives, so the test waits for it.
        TestSession.await(() -> verdict.getText().toString().startsWith("Oops"));
        assertEquals("Oops分数有点低哦，看看回答吧！", verdict.getText().toString());
        // one attempt below 60 offers a redo, not yet the next turn
        assertEquals(View.GONE, a.findViewById(R.id.next_quiz_btn).getVisibility());
    }

    @Test
    public void anAnswerStoppedAtOnceIsNotSent() throws Exception {
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(UNIT, "听说练习"));
        TestSession.shown(a).getView().findViewById(R.id.start_talk_btn).performClick();
        TestSession.await(() -> TestSession.shown(a) instanceof SituationalDialogFragment && TestSession.shown(a).getView() != null);

        View record = TestSession.shown(a).getView().findViewById(R.id.record_btn);
        // Record and stop with no wait between the two clicks, so the recording is too short to
        // rate.
        record.performClick();
        record.performClick();
        TestSession.await(() -> "录音时间过短！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("录音时间过短！", ShadowToast.getTextOfLatestToast());
        // A score of -1 means no score was stored for turn 0.
        assertEquals("a recording too short to rate is not sent", -1, TestSession.awaitTurnScore(UNIT, 0));
    }

    /** Leaving the turn while its question is still read out: the wait for the reading's end finds no page and lets it be. */
    @Test
    public void leavingWhileTheQuestionIsReadOutIsQuiet() throws Exception {
        // The list is written from whatever thread crashes while the test thread reads it, hence a
        // concurrent list.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions from any thread are collected instead of ending the run. The old
        // handler is restored in finally so other tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Every media source reports 1000 ms, so the question is still being read when the
            // activity is torn down at about 300 ms.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            ActivityController<QuizFrameworkActivity> c = turn();
            Thread.sleep(300);
            c.pause().stop().destroy();
            // Waits past the 1000 ms reading, so the wait for its end runs after the page is gone.
            Thread.sleep(1500);
            // Comparing against "[]" puts any collected exception into the failure message.
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Leaving the turn while an answer is recorded ends the recording. */
    @Test
    public void leavingWhileRecordingEndsTheRecording() throws Exception {
        ActivityController<QuizFrameworkActivity> c = turn();
        TestSession.shown(c.get()).getView().findViewById(R.id.record_btn).performClick();
        Thread.sleep(1200);
        // The activity goes through its full teardown while the recording is running.
        c.pause().stop().destroy();
        Thread.sleep(300);
        // Runs any main-looper work posted during teardown before the static flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SituationalDialogFragment.isRecording);
    }

    /** The quiz screen opened on the unit and moved on from its points to the first turn. */
    private static ActivityController<QuizFrameworkActivity> turn() throws Exception {
        // Keeps the controller so callers can drive pause, stop and destroy themselves.
        ActivityController<QuizFrameworkActivity> c = Robolectric.buildActivity(QuizFrameworkActivity.class, TestSession.quiz(UNIT, "听说练习")).setup();
        // The first fragment's view must exist before start_talk_btn can be found and clicked.
        TestSession.await(() -> TestSession.shown(c.get()) != null && TestSession.shown(c.get()).getView() != null);
        TestSession.shown(c.get()).getView().findViewById(R.id.start_talk_btn).performClick();
        TestSession.await(() -> TestSession.shown(c.get()) instanceof SituationalDialogFragment && TestSession.shown(c.get()).getView() != null);
        return c;
    }
}
