package com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSituationalAnswerOrQuestionFragment;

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
 * A situational question-and-answer unit, and its exam variant: the situation and the start prompt are played from the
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

    /** Runs the main looper, its clock going on (prompts play out, answer time runs down), until the condition holds; at most 40 s of that clock. */
    private static void run(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void theSpokenAnswerIsRecordedRatedAndItsScoreShown() throws Exception {
        QuizFrameworkActivity a = walk(TestSession.quiz(UNIT, "听说练习"), SituationalAnswerOrQuestionFragment.class, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.next_quiz_btn).getVisibility());
    }

    /** The rated answer's score is not only set but shown beside its stars. */
    @Test
    public void theRatedAnswersScoreIsVisible() throws Exception {
        QuizFrameworkActivity a = walk(TestSession.quiz(UNIT, "听说练习"), SituationalAnswerOrQuestionFragment.class, true);
        RecyclerView questions = TestSession.shown(a).getView().findViewById(R.id.questions_second_step_recycler_view);
        assertEquals(View.VISIBLE, TestSession.row(questions, 0).findViewById(R.id.score_text_view).getVisibility());
    }

    /** A tap on the microphone while the first question's start prompt still plays, before anything is recorded, leaves the answer to go on. */
    @Test
    public void aTapOnTheMicrophoneDuringTheFirstStartPromptIsIgnored() throws Exception {
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(UNIT, "听说练习"));
        View f = TestSession.shown(a).getView();
        TextView step = f.findViewById(R.id.text_of_cur_question_post);
        run(() -> step.getText().toString().endsWith("答题准备"));
        View microphone = f.findViewById(R.id.situational_answer_record_iv);
        assertTrue(step.getText().toString(), step.getText().toString().endsWith("答题准备") && microphone.isEnabled());
        microphone.performClick();

        run(() -> step.getText().toString().endsWith("答题结束"));
        f.findViewById(R.id.submit_button).performClick();
        assertEquals(0, TestSession.awaitScore(UNIT, 0));
    }

    /** The exam variant, in a human-machine topic opened in exercise mode: its two answers are sent when the last one's time runs out. */
    @Test
    public void theExamVariantSendsTheAnswerWhenItsTimeRunsOut() throws Exception {
        walk(examTopic("HM-P1-C1-7-1-s-q"), HMSituationalAnswerOrQuestionFragment.class, false);
    }

    /** With a situation passage: the instruction, then the passage (its learning item's audio) play out before the answer. */
    @Test
    public void aSituationPassageIsPlayedBeforeTheAnswer() throws Exception {
        QuizFrameworkActivity a = walk(TestSession.quiz("L1-G2-M1-S2-U3-s-q", "听说练习"), SituationalAnswerOrQuestionFragment.class, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.situational_audio_card_view).getVisibility());
    }

    /** Its exam variant, a topic of one question: that answer is sent when its time runs out. */
    @Test
    public void aOneQuestionExamSendsItsAnswerWhenItsTimeRunsOut() throws Exception {
        QuizFrameworkActivity a = walk(examTopic("HM-P1-C1-8-1-s-q"), HMSituationalAnswerOrQuestionFragment.class, false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.situational_audio_card_view).getVisibility());
    }

    /** In the exam variant, a tap on the microphone while the first start prompt plays, before anything is recorded, lets the answers go on. */
    @Test
    public void aTapBeforeTheFirstRecordingLeavesTheExamGoingOn() throws Exception {
        Intent start = examTopic("HM-P1-C1-7-1-s-q");
        String unit = start.getStringExtra("lid");
        QuizFrameworkActivity a = TestSession.open(start);
        View f = TestSession.shown(a).getView();
        int last = TestSession.shown(a).getArguments().getParcelableArrayList("situationalAnswerQuizzes").size() - 1;
        TextView step = f.findViewById(R.id.text_of_cur_question_post);
        run(() -> step.getText().toString().endsWith("答题准备"));
        View microphone = f.findViewById(R.id.situational_answer_record_iv);
        assertTrue(microphone.isEnabled() && microphone.isClickable());
        microphone.performClick();

        run(() -> TestSession.score(unit, last) >= 0);
        assertEquals(0, TestSession.awaitScore(unit, 0));
        assertEquals(0, TestSession.awaitScore(unit, last));
    }

    /**
     * The exam topic of a resource, as a paid student reaches it: the dialogue tab, its second test set (sets after the
     * first need VIP), and that set's second topic group; returns the quiz screen's start, in exercise mode.
     */
    private static Intent examTopic(String resource) throws Exception {
        SignedIn.paidHome(TestSession.PHONE);
        Intent topic = TestSession.quiz(resource + "-T2-Q2-s-q", "人机对话");
        assertEquals(resource + "-T2-Q2-s-q", topic.getStringExtra("lid"));
        return topic;
    }

    private static QuizFrameworkActivity walk(Intent start, Class<?> type, boolean submit) throws Exception {
        String unit = start.getStringExtra("lid");
        QuizFrameworkActivity a = TestSession.open(start);
        assertTrue(type.isInstance(TestSession.shown(a)));
        View f = TestSession.shown(a).getView();
        int last = TestSession.shown(a).getArguments().getParcelableArrayList("situationalAnswerQuizzes").size() - 1;
        RecyclerView questions = f.findViewById(R.id.questions_second_step_recycler_view);

        // the situation is read out, then, after the start prompt, the question's answer is recorded until its time runs out
        TextView step = f.findViewById(R.id.text_of_cur_question_post);
        run(() -> submit ? step.getText().toString().endsWith("答题结束") : TestSession.score(unit, last) >= 0);
        TextView question = TestSession.row(questions, 0).findViewById(R.id.question_text);
        assertTrue(question.getText().toString(), question.getText().toString().endsWith(". What do you like?"));
        if (submit) {
            f.findViewById(R.id.submit_button).performClick();
        }

        // the recorder of the host writes no sound, and the stand-in rates silence 0
        assertEquals(0, TestSession.awaitScore(unit, 0));
        run(() -> "0分".equals(TestSession.row(questions, 0).<TextView>findViewById(R.id.score_text_view).getText().toString()));
        assertEquals("0分", TestSession.row(questions, 0).<TextView>findViewById(R.id.score_text_view).getText().toString());
        return a;
    }
}
