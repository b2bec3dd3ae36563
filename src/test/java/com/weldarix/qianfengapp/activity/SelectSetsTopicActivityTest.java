package com.weldarix.qianfengapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMWordModuleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A human-machine test set lists its topics; a topic opens the quiz screen in exercise mode with the exam-style quizzes. */
@RunWith(RobolectricTestRunner.class)
public class SelectSetsTopicActivityTest {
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
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectSetsTopicActivity.class)
                .putExtra("lid", SET).putExtra("selectSetsTopicName", "模拟试卷1");
        SelectSetsTopicActivity a = Robolectric.buildActivity(SelectSetsTopicActivity.class, start).setup().get();
        RecyclerView list = a.findViewById(R.id.topic_resources_rv);
        TestSession.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("第1题组", ((TextView) list.getChildAt(0).findViewById(R.id.topic_title_tv)).getText().toString());

        list.getChildAt(0).performClick();
        Intent quiz = TestSession.nextStarted();
        assertEquals(QuizFrameworkActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(SET + "-Q1-s-q", quiz.getStringExtra("lid"));
        assertTrue(quiz.getBooleanExtra("isSelfExerciseModel", false));

        QuizFrameworkActivity exercise = Robolectric.buildActivity(QuizFrameworkActivity.class, quiz).setup().get();
        TestSession.await(() -> exercise.getSupportFragmentManager().findFragmentById(R.id.quiz_fragment_layout) != null);
        assertTrue(exercise.getSupportFragmentManager().findFragmentById(R.id.quiz_fragment_layout) instanceof HMWordModuleFragment);
    }
}
