/*
 * Tests the quiz screen for a unit and holds helpers that other tests in this package call.
 * current finds the fragment in the quiz container, and shownWord reads its quiz text from the
 * "userQuizItem" argument. choose clicks a text card picked from the quiz's answer index. The
 * first test answers live. The second seeds answers through TestSession, then checks where the
 * unit resumes and what the summary's redo offers.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.SentenceReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule.WordModuleFragment;

import DradaTix.Service.Client.UserQuiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A unit opened from the chapter list shows its first quiz; a right and a wrong choice are scored as such. */
@RunWith(RobolectricTestRunner.class)
public class QuizFrameworkActivityTest {
    /**
     * The card ids are in option order, so the answer index picks its card directly. An index of 4
     * or more would fall outside this array.
     */
    private static final int[] TEXT_CARDS = {R.id.text_card_a, R.id.text_card_b, R.id.text_card_c, R.id.text_card_d};

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static QuizFrameworkActivity openUnit(String lid) throws Exception {
        return TestSession.open(TestSession.quiz(lid, "Unit 1"));
    }

    static Fragment current(QuizFrameworkActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.quiz_fragment_layout);
    }

    /** Chooses an option of the shown word quiz, right or wrong, and returns the verdict shown. */
    public static String choose(QuizFrameworkActivity a, boolean right) throws Exception {
        Fragment f = current(a);
        UserQuiz quiz = f.getArguments().getParcelable("userQuizItem");
        // A wrong pick is the option after the answer, wrapping at the end: with 4 options and
        // answer 3 it picks (3 + 1) % 4 = 0. With a single option this would pick the answer
        // itself.
        int pick = right ? quiz.getAnswer() : (quiz.getAnswer() + 1) % quiz.getOption().length;
        f.getView().findViewById(TEXT_CARDS[pick]).performClick();
        // The verdict is read straight after the click, so it must be set by the click itself.
        return ((TextView) f.getView().findViewById(R.id.word_finish_hint_text_view)).getText().toString();
    }

    @Test
    public void theFirstQuizIsShownAndChoicesAreScored() throws Exception {
        QuizFrameworkActivity a = openUnit(TestSession.UNIT);
        assertTrue(current(a) instanceof WordModuleFragment);
        View answer = current(a).getView().findViewById(R.id.word_answer_blackboard);
        // The answer board stays hidden until a choice is made; the check after the click expects
        // it to be visible.
        assertEquals(View.GONE, answer.getVisibility());

        assertTrue(choose(a, true).contains("正确"));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(100, TestSession.awaitScore(TestSession.UNIT, 0));

        a.findViewById(R.id.next_quiz_btn).performClick();
        String second = TestSession.quizText(TestSession.UNIT, 1);
        // The wait is on the quiz text, not only on a view, so choose does not act on the previous
        // fragment.
        TestSession.await(() -> current(a).getView() != null && second.equals(shownWord(a)));
        assertTrue(choose(a, false).contains("答错"));
        assertEquals(0, TestSession.awaitScore(TestSession.UNIT, 1));
    }

    /** The text of the quiz the screen shows. */
    static String shownWord(QuizFrameworkActivity a) {
        return ((UserQuiz) current(a).getArguments().getParcelable("userQuizItem")).getBody().getText();
    }

    @Test
    public void practiceResumesAtTheFirstOpenQuizAndRedoShowsOnlyTheWrongOnes() throws Exception {
        // Quizzes 0 and 2 are answered right and 1 wrong, and the fourth is left open, so
        // reopening should land on index 3.
        TestSession.answer(TestSession.UNIT, 0, true);
        TestSession.answer(TestSession.UNIT, 1, false);
        TestSession.answer(TestSession.UNIT, 2, true);

        QuizFrameworkActivity again = openUnit(TestSession.UNIT);
        assertTrue(current(again) instanceof SentenceReadFragment); // the 4th, still open

        // the unit's summary offers the wrong ones to redo
        UnitSummaryActivity summary = Robolectric.buildActivity(UnitSummaryActivity.class, TestSession.summary(TestSession.UNIT)).setup().get();
        TextView redoButton = summary.findViewById(R.id.overcome_the_problem_btn);
        // The click waits until the label reads 攻克错题, the label under which it offers the wrong
        // quizzes.
        TestSession.await(() -> "攻克错题".contentEquals(redoButton.getText()));
        redoButton.performClick();
        QuizFrameworkActivity redo = TestSession.open(TestSession.nextStarted());
        assertEquals(TestSession.quizText(TestSession.UNIT, 1), shownWord(redo)); // the one answered wrong
    }
}
