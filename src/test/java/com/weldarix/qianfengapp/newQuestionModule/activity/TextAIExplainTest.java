/*
 * Runs a text-preview unit through the AI explanation screens under Robolectric. The quiz screen's
 * AI button starts a TextAIExplainActivity that shows the sentence in a dialog. That dialog's
 * select button starts a second TextAIExplainActivity, whose definition and exercise buttons lead
 * on to TextAIExerciseActivity. Each activity is built from the intent the previous click started,
 * so the steps must run in this order.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.TextPlayingFragment;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A text of a text-preview unit explained sentence by sentence by the AI, and its exercise judged. */
@RunWith(RobolectricTestRunner.class)
public class TextAIExplainTest {
    private static final String UNIT = TestSession.MODULE + "-S4-U1-s-q";

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aSentenceChosenIsExplainedAndItsExerciseJudged() throws Exception {
        QuizFrameworkActivity quiz = TestSession.open(TestSession.quiz(UNIT, "课文预习"));
        // The unit's first screen must be the text-playing fragment, since the expected sentence
        // is read from its "textPlayingLearningItem" argument.
        assertTrue(TestSession.shown(quiz) instanceof TextPlayingFragment);
        TextPlayingFragment text = (TextPlayingFragment) TestSession.shown(quiz);
        String sentence = ((ScenarioLessonLearningItem) text.getArguments().getParcelable("textPlayingLearningItem")).getText();

        text.getView().findViewById(R.id.ai_explain_btn).performClick();
        Intent choose = TestSession.nextStarted();
        assertEquals(TextAIExplainActivity.class.getName(), choose.getComponent().getClassName());
        TextAIExplainActivity chooser = Robolectric.buildActivity(TextAIExplainActivity.class, choose).setup().get();
        // The dialog may not be attached yet when setup returns, so the test polls for its tag
        // before reading the dialog's view; reading it at once could give null.
        TestSession.await(() -> chooser.getSupportFragmentManager().findFragmentByTag("aiDialogFragment") != null);
        View dialog = chooser.getSupportFragmentManager().findFragmentByTag("aiDialogFragment").getView();
        assertEquals(sentence, ((TextView) dialog.findViewById(R.id.text_tv)).getText().toString());
        dialog.findViewById(R.id.select_btn).performClick();

        Intent explain = TestSession.nextStarted();
        TextAIExplainActivity a = Robolectric.buildActivity(TextAIExplainActivity.class, explain).setup().get();
        assertEquals(sentence, ((TextView) a.findViewById(R.id.text_tv)).getText().toString());
        a.findViewById(R.id.definition_btn).performClick();
        String meaning = ((TextView) a.findViewById(R.id.explain_details_tv)).getText().toString();
        String word = sentence.substring("I like the ".length(), sentence.length() - 1);
        // The explanation must open with the expected phrase, end with the full-width stop and
        // leave the English word out, so a sentence that is only echoed back fails; the message
        // shows the text on failure.
        assertTrue(meaning, meaning.startsWith("我喜欢") && meaning.endsWith("。") && !meaning.contains(word));

        a.findViewById(R.id.exercise_btn).performClick();
        Intent exercise = TestSession.nextStarted();
        assertEquals(TextAIExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        TextAIExerciseActivity e = Robolectric.buildActivity(TextAIExerciseActivity.class, exercise).setup().get();
        View question = TestSession.row(e.findViewById(R.id.quiz_rv), 0);
        TestSession.row(question.findViewById(R.id.option_rv), 0).performClick(); // a wrong meaning
        e.findViewById(R.id.submit_btn).performClick();
        assertEquals(View.VISIBLE, e.findViewById(R.id.complete_result_layout).getVisibility());
        // After this wrong pick the result picture is pic_complete, while WordAIExplainTest's
        // right pick gets pic_perfect; the drawable's resource id is read through the Robolectric
        // shadow.
        assertEquals(R.mipmap.pic_complete, shadowOf(((ImageView) e.findViewById(R.id.complete_iv)).getDrawable()).getCreatedFromResId());
    }
}
