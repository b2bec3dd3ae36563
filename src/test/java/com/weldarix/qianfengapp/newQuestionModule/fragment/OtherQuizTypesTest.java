package com.weldarix.qianfengapp.newQuestionModule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.activity.UnitSummaryActivity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule.TextReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMCombineWordsQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMLinkLineQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMLongListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMSortQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMTextReadFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule.ListeningModuleFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule.LongListeningModuleFragment;

import DradaTix.Service.Client.UserQuiz;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import stubserver.TestSpeech;

/**
 * A unit of the other quiz types walked in the quiz screen: listening, sort, combine words, link
 * lines, a longer listening and a passage read aloud each show their quiz, and an answer given
 * through the fragment's views is judged and sent; a weak reading of the passage is commented on. The
 * summary lists the answers given, and its AI review of the reading shows that comment.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherQuizTypesTest {
    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static UserQuiz quiz(QuizFrameworkActivity a) {
        return TestSession.shown(a).getArguments().getParcelable("userQuizItem");
    }

    private static View view(QuizFrameworkActivity a, int id) {
        return TestSession.shown(a).getView().findViewById(id);
    }

    private static void next(QuizFrameworkActivity a, Class<? extends Fragment> type) throws Exception {
        a.findViewById(R.id.next_quiz_btn).performClick();
        TestSession.await(() -> type.isInstance(TestSession.shown(a)) && TestSession.shown(a).getView() != null);
        assertTrue(type.getSimpleName(), type.isInstance(TestSession.shown(a)));
    }

    /** The comment shown on a reading of quiz 6 of the unit: it names the text and its score, 0 for the host's silent recording. */
    private static void assertCommentShown(QuizFrameworkActivity a, String unit) throws Exception {
        TestSession.await(() -> view(a, R.id.chatgpt_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(a, R.id.chatgpt_btn).getVisibility());
        view(a, R.id.chatgpt_btn).performClick();
        assertEquals(View.VISIBLE, view(a, R.id.chatgpt_explain_ll).getVisibility());
        String comment = ((TextView) view(a, R.id.chatgpt_text_tv)).getText().toString();
        assertTrue(comment, comment.contains(TestSession.quizText(unit, 6)) && comment.contains("scored 0"));
    }

    /** The summary's rows once all six are listed: the sort row shows the options in the order given, the link row each left word's link. */
    private static RecyclerView assertAnswersListed(UnitSummaryActivity summary, String[] given) throws Exception {
        RecyclerView rows = summary.findViewById(R.id.unit_summary_recycler_view);
        TestSession.await(() -> rows.getAdapter().getItemCount() == 6);
        assertEquals(given[0], ((TextView) TestSession.row(rows, 1).findViewById(R.id.unit_summary_option_text)).getText().toString());
        assertEquals(given[1], ((TextView) TestSession.row(rows, 3).findViewById(R.id.unit_summary_option_text)).getText().toString());
        return rows;
    }

    @Test
    public void eachTypeIsShownAndItsAnswerJudgedAndSent() throws Exception {
        String unit = TestSession.PART + "-U3-s-q";
        String[] given = walk(TestSession.quiz(unit, "Unit 3"), ListeningModuleFragment.class,
                SortQuizFragment.class, CombineWordsQuizFragment.class, LinkLineQuizFragment.class, LongListeningModuleFragment.class,
                TextReadFragment.class);

        // the unit's summary, as the chapter list opens it, lists the answers; the weak reading's AI review shows its comment
        RecyclerView rows = assertAnswersListed(Robolectric.buildActivity(UnitSummaryActivity.class, TestSession.summary(unit)).setup().get(), given);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CompositeDisposable held = SignedIn.calls(ChatgptDataModel.getInstance());
        int before = held.size();
        TestSession.row(rows, 5).findViewById(R.id.chatGpt_ll).performClick();
        QuizFrameworkActivity review = TestSession.open(TestSession.nextStarted());
        assertTrue(TestSession.shown(review) instanceof TextReadFragment);
        assertCommentShown(review, unit);
        // the review's two answered fetches (comment and its spoken form) leave the shared model
        TestSession.await(() -> held.size() <= before);
        assertTrue(held.size() + " held", held.size() <= before);
    }

    /** A submit tapped before every slot is filled neither judges nor sends the order or the word; filled, it does. */
    @Test
    public void anAnswerIsTakenOnlyOnceEverySlotIsFilled() throws Exception {
        String unit = TestSession.PART + "-U3-s-q";
        TestSession.answer(unit, 0, true);
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(unit, "Unit 3"));
        assertTrue(TestSession.shown(a) instanceof SortQuizFragment);
        tap(view(a, R.id.sort_submit_btn));
        assertEquals(View.VISIBLE, view(a, R.id.sort_bottom_ll).getVisibility());
        RecyclerView words = (RecyclerView) view(a, R.id.text_options_rv);
        for (int k : quiz(a).getAnswers()) {
            TestSession.row(words, k).findViewById(R.id.option_tv).performClick();
            TestSession.await(() -> true);
        }
        tap(view(a, R.id.sort_submit_btn));
        assertEquals(100, TestSession.awaitScore(unit, 1));

        next(a, CombineWordsQuizFragment.class);
        tap(view(a, R.id.combine_word_submit_btn));
        assertEquals(View.VISIBLE, view(a, R.id.combine_word_bottom_ll).getVisibility());
        RecyclerView letters = (RecyclerView) view(a, R.id.word_rv);
        for (int k = 0; k < quiz(a).getOption()[0].getText().length(); k++) {
            TestSession.row(letters, k).findViewById(R.id.word_letter_tv).performClick();
            TestSession.await(() -> true);
        }
        tap(view(a, R.id.combine_word_submit_btn));
        assertEquals(0, TestSession.awaitScore(unit, 2));
    }

    /** A finger's tap: pressed and lifted on the view, so a view that is not clickable lets it pass. */
    private static void tap(View v) throws Exception {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        TestSession.await(() -> true);
    }

    /** The exam variants, in a human-machine topic opened in exercise mode as the topic list opens it. */
    @Test
    public void theExamVariantsAreShownAndJudgedInExerciseMode() throws Exception {
        String[] given = walk(TestSession.quiz("HM-P1-C1-7-1-s-q-T1-Q2-s-q", "parentModule"),
                HMListeningModuleFragment.class, HMSortQuizFragment.class, HMCombineWordsQuizFragment.class, HMLinkLineQuizFragment.class,
                HMLongListeningModuleFragment.class, HMTextReadFragment.class);

        // the topic list's study record opens the exam group's summary, which lists the answers; the weak reading's AI review shows its comment
        RecyclerView topics = TestSession.topics("HM-P1-C1-7-1-s-q-T1").get().findViewById(R.id.topic_resources_rv);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestSession.row(topics, 1).findViewById(R.id.study_record_layout).performClick();
        RecyclerView rows = assertAnswersListed(Robolectric.buildActivity(UnitSummaryActivity.class, TestSession.nextStarted()).setup().get(), given);
        TestSession.row(rows, 5).findViewById(R.id.chatGpt_ll).performClick();
        QuizFrameworkActivity review = TestSession.open(TestSession.nextStarted());
        assertTrue(TestSession.shown(review) instanceof HMTextReadFragment);
        assertCommentShown(review, "HM-P1-C1-7-1-s-q-T1-Q2-s-q");
    }

    /** In a topic's wrong book, a reading whose score can't be had is offered again with a message, not left on the scoring spinner. */
    @Test
    public void aReadingWhoseScoreCannotBeHadIsOfferedAgain() throws Exception {
        String unit = "HM-P1-C1-7-1-s-q-T1-Q2-s-q";
        // the first quiz answered wrong and the others before the reading right: the wrong book holds the first and the reading
        for (int i = 0; i < 6; i++) {
            TestSession.answer(unit, i, i > 0);
        }
        RecyclerView topics = TestSession.topics("HM-P1-C1-7-1-s-q-T1").get().findViewById(R.id.topic_resources_rv);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TestSession.row(topics, 1).findViewById(R.id.wrong_topic_book_layout).performClick();
        QuizFrameworkActivity a = TestSession.open(TestSession.nextStarted());
        TestSession.row((RecyclerView) view(a, R.id.text_answer_rv), quiz(a).getAnswer()).performClick();
        next(a, HMTextReadFragment.class);
        TestSpeech.scoresDown();
        view(a, R.id.book_long_read_recording_btn).performClick();
        Thread.sleep(1200);
        view(a, R.id.book_long_read_recording_btn).performClick();
        String again = a.getString(R.string.answer_again);
        TestSession.await(() -> again.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(again, ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, view(a, R.id.text_read_rotate_lottie_view).getVisibility());
    }

    /** In the exam variant of combine words, a tap on submit before every letter is placed neither grades nor ends the quiz. */
    @Test
    public void theExamCombineWordsWaitsForEveryLetter() throws Exception {
        String unit = "HM-P1-C1-7-1-s-q-T1-Q2-s-q";
        QuizFrameworkActivity a = TestSession.open(TestSession.quiz(unit, "parentModule"));
        TestSession.row((RecyclerView) view(a, R.id.text_answer_rv), quiz(a).getAnswer()).performClick();
        assertEquals(100, TestSession.awaitScore(unit, 0));
        next(a, HMSortQuizFragment.class);
        RecyclerView words = (RecyclerView) view(a, R.id.text_options_rv);
        for (int k : quiz(a).getAnswers()) {
            TestSession.row(words, k).findViewById(R.id.option_tv).performClick();
            TestSession.await(() -> true);
        }
        view(a, R.id.sort_submit_btn).performClick();
        assertEquals(100, TestSession.awaitScore(unit, 1));

        next(a, HMCombineWordsQuizFragment.class);
        View submit = view(a, R.id.combine_word_submit_btn);
        assertTrue(submit.isClickable());
        submit.performClick();
        assertEquals(View.VISIBLE, view(a, R.id.combine_word_bottom_ll).getVisibility());
        RecyclerView letters = (RecyclerView) view(a, R.id.word_rv);
        for (int k = 0; k < quiz(a).getOption()[0].getText().length(); k++) {
            TestSession.row(letters, k).findViewById(R.id.word_letter_tv).performClick();
            TestSession.await(() -> true);
        }
        submit.performClick();
        assertEquals(0, TestSession.awaitScore(unit, 2));
    }

    /** Walks the unit's quizzes; returns the sort and link answers given, as the summary writes them. */
    private static String[] walk(Intent start, Class<? extends Fragment> listening, Class<? extends Fragment> sort,
                             Class<? extends Fragment> combine, Class<? extends Fragment> link,
                             Class<? extends Fragment> longListening, Class<? extends Fragment> textRead) throws Exception {
        String unit = start.getStringExtra("lid");
        QuizFrameworkActivity a = TestSession.open(start);

        // listening: the right option
        assertTrue(listening.isInstance(TestSession.shown(a)));
        RecyclerView options = (RecyclerView) view(a, R.id.text_answer_rv);
        TestSession.row(options, quiz(a).getAnswer()).performClick();
        assertEquals(100, TestSession.awaitScore(unit, 0));

        // sort: the words in the right order
        next(a, sort);
        RecyclerView words = (RecyclerView) view(a, R.id.text_options_rv);
        StringBuilder sorted = new StringBuilder();
        for (int k : quiz(a).getAnswers()) {
            TestSession.row(words, k).findViewById(R.id.option_tv).performClick();
            TestSession.await(() -> true);
            sorted.append(sorted.length() > 0 ? "  " : "").append((char) ('A' + k));
        }
        view(a, R.id.sort_submit_btn).performClick();
        assertEquals(100, TestSession.awaitScore(unit, 1));

        // combine words: the letters in the order shown, which is not the word
        next(a, combine);
        RecyclerView letters = (RecyclerView) view(a, R.id.word_rv);
        for (int k = 0; k < quiz(a).getOption()[0].getText().length(); k++) {
            TestSession.row(letters, k).findViewById(R.id.word_letter_tv).performClick();
            TestSession.await(() -> true);
        }
        view(a, R.id.combine_word_submit_btn).performClick();
        assertEquals(0, TestSession.awaitScore(unit, 2));

        // link lines: each left word to its meaning; the board takes a line in when it draws it
        next(a, link);
        ViewGroup board = (ViewGroup) view(a, R.id.link_line_view);
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888));
        List<Integer> links = quiz(a).getAnswers();
        StringBuilder linked = new StringBuilder();
        for (int i = 0; i < links.size(); i++) {
            board.getChildAt(i).performClick();
            board.getChildAt(links.size() + links.get(i) % 10 - 1).performClick();
            board.draw(frame);
            linked.append(i > 0 ? "   " : "").append(i + 1).append((char) ('A' + links.get(i) % 10 - 1));
        }
        view(a, R.id.link_line_submit_btn).performClick();
        assertEquals(100, TestSession.awaitScore(unit, 3));

        // longer listening: option k of question k, right (A) for the first and wrong (B) for the second
        next(a, longListening);
        RecyclerView questions = (RecyclerView) view(a, R.id.question_list_view);
        for (int k = 0; k < 2; k++) {
            TestSession.row(TestSession.row(questions, k).findViewById(R.id.text_answer_rv), k).performClick();
        }
        view(a, R.id.submit_button).performClick();
        assertEquals(100, TestSession.awaitScore(unit, 4));
        assertEquals(0, TestSession.awaitScore(unit, 5));

        // reading a passage aloud: the recorder of the host writes no sound, and the stand-in rates silence 0
        next(a, textRead);
        view(a, R.id.book_long_read_recording_btn).performClick();
        Thread.sleep(1200);
        view(a, R.id.book_long_read_recording_btn).performClick();
        assertEquals(0, TestSession.awaitScore(unit, 6));

        // a weak reading offers the comment kept on it, shown on a tap
        assertCommentShown(a, unit);
        return new String[] {sorted.toString(), linked.toString()};
    }
}
