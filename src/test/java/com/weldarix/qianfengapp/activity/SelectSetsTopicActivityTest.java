/*
 * Drives one test set's topic list under Robolectric against the stub server. The first test
 * clicks the first topic row, checks the started intent's lid and exercise flag, and builds a real
 * quiz screen from that intent. The second test answers one quiz right and the next wrong, then
 * pauses and resumes the topic list so its row can show the new wrong-book count, and opens the
 * wrong book. setUp signs in through TestSession before each test, and tearDown stops the stub
 * server after it.
 */
package com.weldarix.qianfengapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivityTest;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMWordModuleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import DradaTix.Service.Client.UserQuiz;

import stubserver.StubServer;

/** A human-machine test set, opened from the dialogue tab, lists its topics; a topic opens the quiz screen in exercise mode with the exam-style quizzes, and its wrong book the quizzes answered wrong. */
@RunWith(RobolectricTestRunner.class)
public class SelectSetsTopicActivityTest {
    /**
     * Set id handed to TestSession.topics; each topic id checked below is this id plus a "-Q1-s-q"
     * suffix, so changing it moves every expected lid.
     */
    private static final String SET = "HM-P1-C1-7-1-s-q-T1";

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aTopicOpensItsExamQuizzesInExerciseMode() throws Exception {
        SelectSetsTopicActivity a = TestSession.topics(SET).get();
        RecyclerView list = a.findViewById(R.id.topic_resources_rv);
        // The list is measured and laid out by hand in a 1000 by 4000 box so that getChildAt(0)
        // has a bound row to read and click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("第1题组", ((TextView) list.getChildAt(0).findViewById(R.id.topic_title_tv)).getText().toString());

        list.getChildAt(0).performClick();
        // nextStarted returns the intent the row click started; its extras are what the quiz
        // screen reads.
        Intent quiz = TestSession.nextStarted();
        assertEquals(QuizFrameworkActivity.class.getName(), quiz.getComponent().getClassName());
        // The lid must be the first topic's id, and the exercise flag must be true for the quiz
        // screen to open in exercise mode.
        assertEquals(SET + "-Q1-s-q", quiz.getStringExtra("lid"));
        assertTrue(quiz.getBooleanExtra("isSelfExerciseModel", false));

        // The captured intent is fed into a real QuizFrameworkActivity, so the test checks what
        // the screen does with those extras, not only that they were set.
        QuizFrameworkActivity exercise = Robolectric.buildActivity(QuizFrameworkActivity.class, quiz).setup().get();
        // The quiz fragment is attached after the quizzes load, so the test waits for it before
        // checking its type.
        TestSession.await(() -> exercise.getSupportFragmentManager().findFragmentById(R.id.quiz_fragment_layout) != null);
        assertTrue(exercise.getSupportFragmentManager().findFragmentById(R.id.quiz_fragment_layout) instanceof HMWordModuleFragment);
    }

    /** A wrong answer in a topic counts in the topic's wrong book, which opens the quizzes not yet right, the wrong one first. */
    @Test
    public void aWrongAnswerCountsInTheTopicsWrongBook() throws Exception {
        // Id of the first row's topic, used to ask TestSession for its scores and quiz texts.
        String topic = SET + "-Q1-s-q";
        ActivityController<SelectSetsTopicActivity> topics = TestSession.topics(SET);
        RecyclerView list = topics.get().findViewById(R.id.topic_resources_rv);
        TestSession.row(list, 0).performClick();
        QuizFrameworkActivity exercise = TestSession.open(TestSession.nextStarted());
        // choose with true answers quiz 0 right, and awaitScore for quiz 0 is waited on before the
        // next button is pressed.
        QuizFrameworkActivityTest.choose(exercise, true);
        TestSession.awaitScore(topic, 0);
        exercise.findViewById(R.id.next_quiz_btn).performClick();
        // The text of quiz 1 is read first so the wait can tell the next quiz's fragment from the
        // one still shown: it ends only when the shown fragment has a view and its userQuizItem
        // body matches.
        String wrong = TestSession.quizText(topic, 1);
        TestSession.await(() -> TestSession.shown(exercise).getView() != null
                && wrong.equals(((UserQuiz) TestSession.shown(exercise).getArguments().getParcelable("userQuizItem")).getBody().getText()));
        // Quiz 1 is answered wrong; this is the answer the wrong book must count.
        QuizFrameworkActivityTest.choose(exercise, false);
        TestSession.awaitScore(topic, 1);

        // back on the topic list: the wrong book counts the wrong answer and opens
        topics.pause().resume();
        // The count text comes after the resume, so the first row is polled until it reads a count
        // of one.
        TestSession.await(() -> "错题本(1)".contentEquals(((TextView) TestSession.row(list, 0).findViewById(R.id.wrong_topic_book_tv)).getText()));
        View book = TestSession.row(list, 0).findViewById(R.id.wrong_topic_book_layout);
        assertEquals("错题本(1)", ((TextView) book.findViewById(R.id.wrong_topic_book_tv)).getText().toString());
        assertTrue(book.isEnabled());
        book.performClick();
        // The review screen's first shown quiz must be the one answered wrong, matched by body
        // text against the text read earlier.
        QuizFrameworkActivity review = TestSession.open(TestSession.nextStarted());
        assertEquals(wrong, ((UserQuiz) TestSession.shown(review).getArguments().getParcelable("userQuizItem")).getBody().getText());
    }
}
