package com.weldarix.qianfengapp.newQuestionModule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.SentenceReadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Reading a sentence aloud: the recording is sent to be rated, and the rating is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class SentenceReadFragmentTest {
    private static final String UNIT = "L1-G1-M1-S2-U1-s-q";

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aRecordingIsRated() throws Exception {
        QuizFrameworkActivity a = Robolectric.buildActivity(QuizFrameworkActivity.class, TestSession.quiz(UNIT, "听说练习")).setup().get();
        TestSession.await(() -> current(a) instanceof SentenceReadFragment && current(a).getView() != null);
        assertTrue(current(a) instanceof SentenceReadFragment);
        current(a).getView().findViewById(R.id.sentence_read_recording_btn).performClick();
        Thread.sleep(1200);
        current(a).getView().findViewById(R.id.sentence_read_recording_btn).performClick();
        // the recorder of the host writes no sound, and the stand-in rates silence 0
        assertEquals(0, TestSession.awaitScore(UNIT, 0));
        TextView shown = current(a).getView().findViewById(R.id.score_cry_num);
        TestSession.await(() -> "0".contentEquals(shown.getText()));
        assertEquals("0", shown.getText().toString());
    }

    /** The network fails after the recording is sent and rated, so the rating cannot be fetched: the student is told to read again. */
    @Test
    public void aRatingThatCannotBeFetchedAsksToReadAgain() throws Exception {
        QuizFrameworkActivity a = Robolectric.buildActivity(QuizFrameworkActivity.class, TestSession.quiz(UNIT, "听说练习")).setup().get();
        TestSession.await(() -> current(a) instanceof SentenceReadFragment && current(a).getView() != null);
        current(a).getView().findViewById(R.id.sentence_read_recording_btn).performClick();
        Thread.sleep(1200);
        current(a).getView().findViewById(R.id.sentence_read_recording_btn).performClick();
        // the recording is sent; the screen is not run until the stand-in has rated it, and then the stand-in is gone
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 300 && TestSession.score(UNIT, 0) < 0; i++) {
            Thread.sleep(50);
        }
        String server = System.getProperty(StubServer.PROPERTY);
        StubServer.stop();
        System.setProperty(StubServer.PROPERTY, server);
        TextView hint = current(a).getView().findViewById(R.id.record_hint_text_view);
        TestSession.await(() -> "点击按钮录音".contentEquals(hint.getText()));
        assertEquals("点击按钮录音", hint.getText().toString());
        assertEquals(a.getString(R.string.answer_again), ShadowToast.getTextOfLatestToast());
    }

    private static Fragment current(QuizFrameworkActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.quiz_fragment_layout);
    }
}
