/*
 * Signs in and opens one human-machine topic holding four quizzes, then walks through them. The
 * first three are word choices answered right, wrong and right, and the fourth is a sentence read
 * aloud. Each stored score is polled by topic and index. After each next click the test waits
 * until the shown fragment's quiz text matches the expected next quiz.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMWordModuleFragment;

import DradaTix.Service.Client.UserQuiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A human-machine topic in exercise mode: its exam-style word choices are judged and its reading aloud rated. */
@RunWith(RobolectricTestRunner.class)
public class HumanMachineExamTest {
    private static final String TOPIC = "HM-P1-C1-7-1-s-q-T1-Q1-s-q";

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void wordChoicesAreJudgedAndReadingIsRated() throws Exception {
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(TOPIC, "parentModule"));
        // All four quiz texts are read up front so each step can tell when the next fragment has
        // arrived.
        String[] texts = new String[4];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = TestSession.quizText(TOPIC, i);
        }
        for (int i = 0; i < 3; i++) {
            assertTrue(TestSession.shown(a) instanceof HMWordModuleFragment);
            // i != 1 makes quizzes 0 and 2 right and quiz 1 wrong, so the expected verdicts are
            // 正确, 答错, 正确 and the scores 100, 0, 100.
            assertTrue(QuizFrameworkActivityTest.choose(a, i != 1).contains(i != 1 ? "正确" : "答错"));
            assertEquals(i != 1 ? 100 : 0, TestSession.awaitScore(TOPIC, i));
            a.findViewById(R.id.next_quiz_btn).performClick();
            String next = texts[i + 1];
            TestSession.await(() -> TestSession.shown(a).getView() != null
                    && next.equals(((UserQuiz) TestSession.shown(a).getArguments().getParcelable("userQuizItem")).getBody().getText()));
        }

        assertTrue(TestSession.shown(a) instanceof HMSentenceReadFragment);
        TestSession.shown(a).getView().findViewById(R.id.sentence_read_recording_btn).performClick();
        // The sleep lets about 1.2 s pass between the click that starts recording and the click
        // that stops it.
        Thread.sleep(1200);
        TestSession.shown(a).getView().findViewById(R.id.sentence_read_recording_btn).performClick();
        // the recorder of the host writes no sound, and the stand-in rates silence 0
        assertEquals(0, TestSession.awaitScore(TOPIC, 3));
        TextView shown = TestSession.shown(a).getView().findViewById(R.id.score_cry_num);
        // The score text can change after the stored score is seen, so the test waits for the text
        // to read 0 before asserting it.
        TestSession.await(() -> "0".contentEquals(shown.getText()));
        assertEquals("0", shown.getText().toString());
    }
}
