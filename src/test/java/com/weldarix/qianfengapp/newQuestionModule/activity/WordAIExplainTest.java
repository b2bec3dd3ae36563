/*
 * Follows a word-preview unit from the quiz screen to the AI explanation and on to its exercise,
 * all under Robolectric. The word and its meaning come from the preview fragment's
 * "userLearningItem" argument. They then serve as the expected values at each later step: the
 * explanation intent's extra, the tail of the definition text and the tail of the right option.
 * Each activity is built from the intent the previous click started, so the clicks must run in
 * this order.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordPreviewFragment;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A word of a word-preview unit explained by the AI from the quiz screen, and its exercise judged. */
@RunWith(RobolectricTestRunner.class)
public class WordAIExplainTest {
    private static final String UNIT = TestSession.MODULE + "-S3-U1-s-q";

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aPreviewedWordIsExplainedAndItsExerciseJudged() throws Exception {
        QuizFrameworkActivity quiz = TestSession.open(TestSession.quiz(UNIT, "单词预习"));
        assertTrue(TestSession.shown(quiz) instanceof WordPreviewFragment);
        WordPreviewFragment preview = (WordPreviewFragment) TestSession.shown(quiz);
        // getText gives the word and getNativeText the meaning paired with it in the unit's
        // content; both are checked against later screens.
        String word = ((ScenarioLessonLearningItem) preview.getArguments().getParcelable("userLearningItem")).getText();
        String meaning = ((ScenarioLessonLearningItem) preview.getArguments().getParcelable("userLearningItem")).getNativeText();

        preview.getView().findViewById(R.id.ai_explain_btn).performClick();
        Intent explain = TestSession.nextStarted();
        assertEquals(WordAIExplainActivity.class.getName(), explain.getComponent().getClassName());
        // The word reaches WordAIExplainActivity as the "word" extra of the starting intent.
        assertEquals(word, explain.getStringExtra("word"));
        WordAIExplainActivity a = Robolectric.buildActivity(WordAIExplainActivity.class, explain).setup().get();
        a.findViewById(R.id.part_of_speech_and_definition_btn).performClick();
        // one line of part of speech and definition: the word's meaning in the unit's content
        assertTrue(((TextView) a.findViewById(R.id.explain_details_tv)).getText().toString().trim().endsWith("." + meaning));

        a.findViewById(R.id.exercise_btn).performClick();
        Intent exercise = TestSession.nextStarted();
        assertEquals(WordAIExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        WordAIExerciseActivity e = Robolectric.buildActivity(WordAIExerciseActivity.class, exercise).setup().get();
        View question = TestSession.row(e.findViewById(R.id.quiz_rv), 0);
        // In this unit, row 1 of the first question's options is the right one; its text must end
        // with the meaning from the learning item.
        TextView right = TestSession.row(question.findViewById(R.id.option_rv), 1).findViewById(R.id.option_tv);
        assertTrue(right.getText().toString().endsWith(meaning));
        TestSession.row(question.findViewById(R.id.option_rv), 1).performClick();
        e.findViewById(R.id.submit_btn).performClick();
        assertEquals(View.VISIBLE, e.findViewById(R.id.complete_result_layout).getVisibility());
        // With the single question answered right, the result picture is pic_perfect;
        // TextAIExplainTest's wrong pick gets pic_complete instead.
        assertEquals(R.mipmap.pic_perfect, shadowOf(((ImageView) e.findViewById(R.id.complete_iv)).getDrawable()).getCreatedFromResId());
    }
}
