package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.SharedCommonActivity;
import com.weldarix.qianfengapp.activity.situationaldialoguesmodule.SituationalDialoguesSummaryListActivity;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** The unit summary shows the scores of the answers that were sent, over all quizzes and over the answered ones, and shares the first on its card. */
@RunWith(RobolectricTestRunner.class)
public class UnitSummaryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void showsTheScoresOfTheAnswersSent() throws Exception {
        QuizFrameworkActivity quiz = QuizFrameworkActivityTest.openUnit(TestSession.PART + "-U2-s-q");
        QuizFrameworkActivityTest.choose(quiz, true);
        TestSession.awaitScore(TestSession.PART + "-U2-s-q", 0);
        quiz.findViewById(R.id.next_quiz_btn).performClick();
        String second = TestSession.quizText(TestSession.PART + "-U2-s-q", 1);
        TestSession.await(() -> QuizFrameworkActivityTest.current(quiz).getView() != null
                && second.equals(QuizFrameworkActivityTest.shownWord(quiz)));
        QuizFrameworkActivityTest.choose(quiz, false);
        TestSession.awaitScore(TestSession.PART + "-U2-s-q", 1);

        UnitSummaryActivity a = Robolectric.buildActivity(UnitSummaryActivity.class, TestSession.summary(TestSession.PART + "-U2-s-q")).setup().get();
        TextView all = a.findViewById(R.id.text_view_allAvgScore);
        TextView done = a.findViewById(R.id.text_view_hasFinishedScore);
        TestSession.await(() -> done.getText().length() > 0 && !"0".contentEquals(done.getText()));
        assertEquals("25", all.getText().toString()); // (100 + 0) over the unit's 4 quizzes
        assertEquals("50", done.getText().toString()); // over the 2 answered

        // sharing the unit shows its score on the share card
        a.findViewById(R.id.share_this_unit_btn).performClick();
        Intent share = TestSession.nextStarted();
        assertEquals(SharedCommonActivity.class.getName(), share.getComponent().getClassName());
        SharedCommonActivity card = Robolectric.buildActivity(SharedCommonActivity.class, share).setup().get();
        assertEquals("25", ((TextView) card.findViewById(R.id.user_get_score)).getText().toString());

        // sharing the card with a WeChat friend draws it and hands it to the WeChat SDK, which stops at its check of the WeChat app
        ShadowLog.clear();
        card.findViewById(R.id.wechat_share).performClick();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    /** The edit button shares the score over the answered quizzes: their average, not their sum. */
    @Test
    public void theEditButtonSharesTheAverageOfTheAnsweredQuizzes() throws Exception {
        String unit = TestSession.PART + "-U2-s-q";
        TestSession.answer(unit, 0, true);
        TestSession.answer(unit, 1, false);

        UnitSummaryActivity a = Robolectric.buildActivity(UnitSummaryActivity.class, TestSession.summary(unit)).setup().get();
        TextView done = a.findViewById(R.id.text_view_hasFinishedScore);
        TestSession.await(() -> "50".contentEquals(done.getText()));
        a.findViewById(R.id.edit_tv).performClick();
        SharedCommonActivity card = Robolectric.buildActivity(SharedCommonActivity.class, TestSession.nextStarted()).setup().get();
        assertEquals("50", ((TextView) card.findViewById(R.id.user_get_score)).getText().toString());
    }

    /** A row that offers the AI review, reused on scrolling for a row answered right: the right one offers none. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRowAnsweredRightOffersNoReviewWhenItsViewIsReused() throws Exception {
        String unit = TestSession.PART + "-U3-s-q";
        TestSession.answer(unit, 0, true); // the listening quiz, right
        TestSession.answer(unit, 6, false); // the passage read aloud, weak: its row offers the review

        UnitSummaryActivity a = Robolectric.buildActivity(UnitSummaryActivity.class, TestSession.summary(unit)).setup().get();
        RecyclerView rows = a.findViewById(R.id.unit_summary_recycler_view);
        TestSession.await(() -> rows.getAdapter().getItemCount() == 6);
        RecyclerView.ViewHolder reused = rows.getChildViewHolder(TestSession.row(rows, 5));
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.chatGpt_ll).getVisibility());

        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(reused, 0);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.chatGpt_ll).getVisibility());
    }

    /** A situational dialogue's summary whose lesson has not come (the stand-in has none such): sharing it does nothing. */
    @Test
    public void aSituationalSummaryWithoutItsLessonIsNotShared() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SituationalDialoguesSummaryListActivity.class)
                .putExtra("lid", TestSession.PART + "-U9-s-q");
        SituationalDialoguesSummaryListActivity a = Robolectric.buildActivity(SituationalDialoguesSummaryListActivity.class, open).setup().get();
        TestSession.await(() -> !a.getLoadingDialog().isShowing());

        a.findViewById(R.id.display_btn).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
