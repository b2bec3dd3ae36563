package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import static org.junit.Assert.assertTrue;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;

import android.content.Intent;

import com.weldarix.qianfengapp.data.service.LexicalPlanetService;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The word cards of a lesson, opened from its chapter page with the lesson's content, as that page opens them. */
@RunWith(RobolectricTestRunner.class)
public class WordDetailTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aLessonWithNoWordToLearnClosesTheScreen() {
        // a role-play unit: it has no quizzes, so the chapter page shows it at 0% and opens the cards
        String lid = TestSession.MODULE + "-S2-U4-s-q";
        GetScenarioLessonResult lesson = LexicalPlanetService.getInstance().getspecificUnitInfo(lid).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class);
        intent.putParcelableArrayListExtra("unit_list_info", new ArrayList<ScenarioSubLessonInfo>());
        intent.putExtra("lid", lid);
        intent.putExtra("unit_num", 0);
        intent.putExtra("scenarioLesson", lesson);
        WordDetailActivity cards = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
        assertTrue(cards.isFinishing());
    }
}
