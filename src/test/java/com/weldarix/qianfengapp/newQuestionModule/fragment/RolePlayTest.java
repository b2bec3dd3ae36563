package com.weldarix.qianfengapp.newQuestionModule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A role-play unit: its points are shown first, then a turn answered by speaking is rated and its score shown. */
@RunWith(RobolectricTestRunner.class)
public class RolePlayTest {
    private static final String UNIT = TestSession.MODULE + "-S2-U4-s-q";

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aSpokenAnswerToATurnIsRated() throws Exception {
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(UNIT, "听说练习"));
        assertTrue(TestSession.shown(a) instanceof SituationalDialogPointVoiceFragment);

        TestSession.shown(a).getView().findViewById(R.id.start_talk_btn).performClick();
        TestSession.await(() -> TestSession.shown(a) instanceof SituationalDialogFragment && TestSession.shown(a).getView() != null);
        assertTrue(TestSession.shown(a) instanceof SituationalDialogFragment);
        TextView question = TestSession.shown(a).getView().findViewById(R.id.question_text);
        assertTrue(question.getText().toString().startsWith("Do you like the "));

        TestSession.shown(a).getView().findViewById(R.id.record_btn).performClick();
        Thread.sleep(1200);
        TestSession.shown(a).getView().findViewById(R.id.record_btn).performClick();
        // the recorder of the host writes no sound, and the stand-in rates silence 0
        assertEquals(0, TestSession.awaitTurnScore(UNIT, 0));
        TextView verdict = TestSession.shown(a).getView().findViewById(R.id.according_text);
        TestSession.await(() -> verdict.getText().toString().startsWith("Oops"));
        assertEquals("Oops分数有点低哦，看看回答吧！", verdict.getText().toString());
    }
}
