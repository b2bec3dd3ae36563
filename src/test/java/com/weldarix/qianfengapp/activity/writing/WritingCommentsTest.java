/*
 * Tests of the essay marking screen, run under Robolectric against a stub server with a student
 * signed in by phone. Most tests open the paid writing world, write an essay, and pass it to mark.
 * That helper sends the essay for marking, takes the started intent and builds
 * WritingCommentsActivity from it. The tests then check the slip popups, the polished text, the
 * reviewer chosen and how an edited draft is shown. One test skips the writing screen and builds
 * the marking screen straight from a result string.
 */
package com.weldarix.qianfengapp.activity.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The marking screen of an English essay: its marked slips and suggestions, the polished text, and the reviewer chosen. */
@RunWith(RobolectricTestRunner.class)
public class WritingCommentsTest {
    /**
     * The same number signs the student in and opens the paid world, so the world belongs to the
     * signed-in student.
     */
    private static final String PHONE = "13900000016";

    @Before
    public void signIn() throws Exception {
        // The stub server is started before the sign-in and stopped in stop() after each test, so
        // every test begins against a fresh server.
        StubServer.start();
        SignedIn.student(PHONE);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theMarkedSlipIsShownAndThePolishedTextOnRequest() throws Exception {
        // Opens the English writing screen from the paid world, then marks the sentence there: a
        // lower-case "i" plus plain words the marking can improve.
        WritingCommentsActivity marking = mark(UnitWritingTest.open(UnitWritingTest.openPaidWorld(PHONE), R.id.english_writing_iv, EnglishWritingActivity.class),
                "Today i went to the park with my friends. We had a very good time and played football.");
        TextView draft = marking.findViewById(R.id.writing_draft_tv);
        Spanned text = (Spanned) draft.getText();
        // Every marked word becomes a ClickableSpan over its range of the draft text, so counting
        // the spans counts the marks.
        ClickableSpan[] marks = text.getSpans(0, text.length(), ClickableSpan.class);
        // the lower-case "i" marked as a slip, "very" and "good" offered richer words
        assertEquals(3, marks.length);
        // Picks the span whose covered text is exactly "i". If none matches, slip stays null and
        // the click below throws.
        ClickableSpan slip = null;
        for (ClickableSpan m : marks) {
            if ("i".equals(text.subSequence(text.getSpanStart(m), text.getSpanEnd(m)).toString())) {
                slip = m;
            }
        }
        slip.onClick(draft);
        // Clicking a slip opens a popup window, which is read back as the latest popup the
        // application has shown.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The slip's error type and its replacement are read from the popup's own content view.
        // Here a capital-letter error is replaced by "I".
        assertEquals("大小写", ((TextView) shown.getContentView().findViewById(R.id.error_type_tv)).getText().toString());
        assertEquals("I", ((TextView) shown.getContentView().findViewById(R.id.replace_word_tv)).getText().toString());
        shown.dismiss();

        // Polishing comes back later, so the test waits until the polished text view turns visible
        // before reading it.
        marking.findViewById(R.id.one_click_retouching_layout).performClick();
        TextView polished = marking.findViewById(R.id.retouching_writing_draft_tv);
        assertTrue(SignedIn.await(() -> polished.getVisibility() == View.VISIBLE));
        assertTrue(polished.getText().toString().startsWith("Today I went"));
        assertTrue(polished.getText().toString().contains("really great time"));
    }

    @Test
    public void aReviewerChosenForAChineseEssayIsShownOnItsAppraisal() throws Exception {
        WritingWorldActivity world = UnitWritingTest.openPaidWorld(PHONE);
        // A Chinese essay of two paragraphs, split by the newline.
        WritingCommentsActivity marking = mark(UnitWritingTest.open(world, R.id.chinese_writing_iv, ChineseWritingActivity.class), "星期天，我和爸爸妈妈去公园玩。公园里的花五颜六色，非常美丽。\n我们兴高采烈地划船，还吃了好吃的冰淇淋。这真是快乐的一天！");
        marking.findViewById(R.id.appraise_teacher_layout).performClick();
        // getNextStartedActivity takes the intent off the queue, so the reviewer screen is built
        // from this one intent only.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WritingCommentsTeacherActivity.class.getName(), next.getComponent().getClassName());
        WritingCommentsTeacherActivity reviewers = Robolectric.buildActivity(WritingCommentsTeacherActivity.class, next).setup().get();
        reviewers.findViewById(R.id.second_reviewer_layout).performClick();
        assertEquals("当前点评人: 厉莉老师(Lily)", ((TextView) reviewers.findViewById(R.id.current_reviewer_teacher_tv)).getText().toString());
        // Its condition holds at once and its result is dropped, so it cannot fail. The appraisal
        // label checked next must by then show the reviewer picked on the other screen.
        SignedIn.await(() -> true);
        assertEquals("点评人: 厉莉老师(Lily)", ((TextView) marking.findViewById(R.id.appraise_teacher_name_tv)).getText().toString());

        // the choice is kept: the reviewer screen opened again, from the writing world, shows it
        WritingCommentsTeacherActivity again = UnitWritingTest.open(world, R.id.appraise_teacher_layout, WritingCommentsTeacherActivity.class);
        assertEquals("当前点评人: 厉莉老师(Lily)", ((TextView) again.findViewById(R.id.current_reviewer_teacher_tv)).getText().toString());
    }

    @Test
    public void aChineseEssayEditedAfterItsDraftWasSavedIsMarkedAsEdited() throws Exception {
        ChineseWritingActivity writing = UnitWritingTest.open(UnitWritingTest.openPaidWorld(PHONE), R.id.chinese_writing_iv, ChineseWritingActivity.class);
        String essay = "星期天，我和爸爸妈妈去公园玩。公园里的花五颜六色，非常美丽。\n我们兴高采烈地划船，还吃了好吃的冰淇淋。这真是快乐的一天！";
        ((EditText) writing.findViewById(R.id.input_writing_title_et)).setText("My Day");
        ((EditText) writing.findViewById(R.id.input_writing_content_et)).setText(essay);
        writing.findViewById(R.id.save_writing_iv).performClick();
        // The save button turning unclickable is taken as the sign that the draft was saved.
        assertTrue(SignedIn.await(() -> !writing.findViewById(R.id.save_writing_iv).isClickable()));
        // The essay is marked with one sentence more than the saved draft holds, so the marked
        // text differs from the stored one.
        WritingCommentsActivity marking = mark(writing, essay + "晚上我们高高兴兴地回家了。");
        // The added sentence ends in "回家了", so finding it shows the marking used the edited text,
        // not the saved draft.
        assertTrue(((TextView) marking.findViewById(R.id.writing_draft_tv)).getText().toString().contains("回家了"));
    }

    @Test
    public void anEnglishMarkingWithoutSuggestionsStillShowsTheEssay() throws Exception {
        // Each sentence has an empty errorList, so the marking offers no suggestions at all.
        String result = "{\"errorCode\":0,\"entry\":{\"essayId\":\"e1\",\"title\":\"My Day\",\"content\":\"We played football. It was fun.\","
                + "\"scoreStr\":\"80\",\"scoreInfoEn\":{\"sentenceList\":[{\"rawSentence\":\"We played football. \",\"errorList\":[]},"
                + "{\"rawSentence\":\"It was fun.\",\"errorList\":[]}]}}}";
        // The extras hand the result string to the screen directly, with no writing screen in
        // between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingCommentsActivity.class)
                .putExtra("isChinese", false).putExtra("correctResultJsonString", result);
        WritingCommentsActivity shown = Robolectric.buildActivity(WritingCommentsActivity.class, intent).setup().get();
        SignedIn.await(() -> true);
        // The two raw sentences, "We played football. " and "It was fun.", joined give "We played
        // football. It was fun.", which must still appear.
        assertTrue(((TextView) shown.findViewById(R.id.writing_draft_tv)).getText().toString().contains("We played football. It was fun."));
    }

    /** Writes the essay on the writing screen, sends it for marking and opens the marking screen it leads to. */
    private static WritingCommentsActivity mark(android.app.Activity writing, String text) throws Exception {
        ((EditText) writing.findViewById(R.id.input_writing_title_et)).setText("My Day");
        ((EditText) writing.findViewById(R.id.input_writing_content_et)).setText(text);
        // Clicking begin correcting sends the title and text set just above for marking.
        writing.findViewById(R.id.begin_correcting_button).performClick();
        // A one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture locals that are effectively final.
        Intent[] comments = new Intent[1];
        // Polls until an activity has been started, keeping its intent for the build below.
        assertTrue(SignedIn.await(() -> (comments[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        WritingCommentsActivity marking = Robolectric.buildActivity(WritingCommentsActivity.class, comments[0]).setup().get();
        // Its condition is always true and its result is ignored, so it never fails the helper.
        SignedIn.await(() -> true);
        return marking;
    }
}
