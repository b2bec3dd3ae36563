package com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * A situational question-and-answer unit: the situation and the start prompt are played from the
 * stand-in, the spoken answer is recorded and rated, and its score is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SituationalAnswerTest {
    private static final String UNIT = TestSession.MODULE + "-S2-U3-s-q";

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
        // The host's player plays what the stand-in answers, as long as its WAV lasts; any other address fails.
        ShadowMediaPlayer.setMediaInfoProvider(SituationalAnswerTest::fetch);
    }

    @After
    public void tearDown() {
        ShadowMediaPlayer.resetStaticState();
        StubServer.stop();
    }

    private static ShadowMediaPlayer.MediaInfo fetch(DataSource source) {
        try {
            java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String url = (String) f.get(source);
            return url.startsWith(System.getProperty(StubServer.PROPERTY)) ? play(url) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ShadowMediaPlayer.MediaInfo play(String url) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.isSuccessful() ? new ShadowMediaPlayer.MediaInfo((r.body().bytes().length - 44) / 16, 0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the main looper, its clock going on (prompts play out, answer time runs down), until the condition holds; at most 20 s of that clock. */
    private static void run(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void theSpokenAnswerIsRecordedRatedAndItsScoreShown() throws Exception {
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(UNIT, "听说练习"));
        assertTrue(TestSession.shown(a) instanceof SituationalAnswerOrQuestionFragment);
        View f = TestSession.shown(a).getView();
        RecyclerView questions = f.findViewById(R.id.questions_second_step_recycler_view);

        // the situation is read out, then, after the start prompt, the question's answer is recorded until its time runs out
        TextView step = f.findViewById(R.id.text_of_cur_question_post);
        run(() -> step.getText().toString().endsWith("答题结束"));
        TextView question = TestSession.row(questions, 0).findViewById(R.id.question_text);
        assertEquals("1-1. What do you like?", question.getText().toString());
        f.findViewById(R.id.submit_button).performClick();

        // the recorder of the host writes no sound, and the stand-in rates silence 0
        assertEquals(0, TestSession.awaitScore(UNIT, 0));
        run(() -> "0分".equals(TestSession.row(questions, 0).<TextView>findViewById(R.id.score_text_view).getText().toString()));
        assertEquals("0分", TestSession.row(questions, 0).<TextView>findViewById(R.id.score_text_view).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.next_quiz_btn).getVisibility());
    }
}
