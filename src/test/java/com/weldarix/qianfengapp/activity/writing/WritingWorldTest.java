/*
 * Tests of the writing world, run under Robolectric against a stub server with a student signed
 * in. English and Chinese essays are written, sent for marking, and their marking screens are
 * built from the started intents and checked. Other tests cover an unpaid student being offered
 * VIP, short or letterless essays being refused in a dialog, and a saved draft appearing in the
 * records. dialogText reads and dismisses the last dialog fragment.
 */
package com.weldarix.qianfengapp.activity.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The writing world: an English essay written, sent for marking and its marking shown; too little text is refused. */
@RunWith(RobolectricTestRunner.class)
public class WritingWorldTest {
    private static final String PHONE = "13900000007";

    @Before
    public void signIn() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void anEssaySubmittedForMarkingShowsItsScoreAndComments() throws Exception {
        EnglishWritingActivity writing = UnitWritingTest.open(UnitWritingTest.openPaidWorld(PHONE), R.id.english_writing_iv, EnglishWritingActivity.class);
        ((EditText) writing.findViewById(R.id.input_writing_title_et)).setText("My Day");
        ((EditText) writing.findViewById(R.id.input_writing_content_et))
                .setText("Today i went to the park with my friends. We had a very good time and played football.");
        // Sends the essay for marking; the marking screen is started once the result is back.
        writing.findViewById(R.id.begin_correcting_button).performClick();
        Intent[] comments = new Intent[1];
        // Polls until an activity is started, keeping its intent in the one-element array, since
        // the lambda cannot assign a local.
        assertTrue(SignedIn.await(() -> (comments[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(WritingCommentsActivity.class.getName(), comments[0].getComponent().getClassName());

        WritingCommentsActivity shown = Robolectric.buildActivity(WritingCommentsActivity.class, comments[0]).setup().get();
        // Runs the tasks queued on the main looper so the marking results are on screen before
        // they are read.
        ShadowLooper.idleMainLooper();
        TextView score = shown.findViewById(R.id.appraise_score_tv);
        assertNotNull(score);
        assertTrue(score.getText().toString().matches("\\d+"));
        // The essay has two sentences, so the passage comment must count "2句".
        assertTrue(((TextView) shown.findViewById(R.id.passage_comments_tv)).getText().toString().contains("2句"));
        assertTrue(((TextView) shown.findViewById(R.id.writing_draft_tv)).getText().toString().contains("Today i went"));
    }

    @Test
    public void aChineseEssayMarkedShowsItsGoodWordsAndSlips() throws Exception {
        ChineseWritingActivity writing = UnitWritingTest.open(UnitWritingTest.openPaidWorld(PHONE), R.id.chinese_writing_iv, ChineseWritingActivity.class);
        ((EditText) writing.findViewById(R.id.input_writing_title_et)).setText("快乐的一天");
        ((EditText) writing.findViewById(R.id.input_writing_content_et)).setText(
                "星期天，我和爸爸妈妈去公园玩。公园里的花五颜六色，非常美丽。我们兴高采烈地划船，还吃了了好吃的冰淇淋。这真是快乐的一天！");
        writing.findViewById(R.id.begin_correcting_button).performClick();
        Intent[] comments = new Intent[1];
        assertTrue(SignedIn.await(() -> (comments[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The intent must say the essay is Chinese, which decides how the marking screen lays out
        // its comments.
        assertTrue(comments[0].getBooleanExtra("isChinese", false));

        WritingCommentsActivity shown = Robolectric.buildActivity(WritingCommentsActivity.class, comments[0]).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("有1处重复。", ((TextView) shown.findViewById(R.id.third_comments_tv)).getText().toString());
        // The second comment must count three good words in the essay.
        assertTrue(((TextView) shown.findViewById(R.id.second_comments_tv)).getText().toString().contains("3个好词"));
    }

    @Test
    public void anUnpaidStudentIsOfferedVipInsteadOfTheEssay() throws Exception {
        // The world is opened from the home page instead of through openPaidWorld, so the student
        // has not paid.
        WritingWorldActivity world = UnitWritingTest.openWorld(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        world.findViewById(R.id.english_writing_iv).performClick();
        // Waits for a second fragment; the VIP dialog is taken to be the one at index 1.
        assertTrue(SignedIn.await(() -> world.getSupportFragmentManager().getFragments().size() > 1));
        Fragment dialog = world.getSupportFragmentManager().getFragments().get(1);
        assertNotNull(((DialogFragment) dialog).getDialog().findViewById(R.id.now_recharge_tv));
        // No writing screen was started, so the essay is withheld.
        assertTrue(shadowOf(world).getNextStartedActivity() == null);
    }

    @Test
    public void tooShortOrLetterlessEssaysAreRefusedBeforeAnyMarking() throws Exception {
        EnglishWritingActivity writing = UnitWritingTest.open(UnitWritingTest.openPaidWorld(PHONE), R.id.english_writing_iv, EnglishWritingActivity.class);
        EditText content = writing.findViewById(R.id.input_writing_content_et);
        // Digits and a space only: refused with the no-valid-content message.
        content.setText("12345 67890");
        writing.findViewById(R.id.begin_correcting_button).performClick();
        assertEquals("未查询到有效内容，请调整后再次尝试。", dialogText(writing));
        // Letters but too few of them: refused with the too-little-content message. After both
        // refusals no activity has been started.
        content.setText("Too short.");
        writing.findViewById(R.id.begin_correcting_button).performClick();
        assertEquals("作文内容过少，无法进行批阅，请填充完善一下。", dialogText(writing));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    @Test
    public void aSavedDraftIsListedInTheRecords() throws Exception {
        WritingWorldActivity world = UnitWritingTest.openPaidWorld(PHONE);
        EnglishWritingActivity writing = UnitWritingTest.open(world, R.id.english_writing_iv, EnglishWritingActivity.class);
        ((EditText) writing.findViewById(R.id.input_writing_title_et)).setText("A Rainy Day");
        ((EditText) writing.findViewById(R.id.input_writing_content_et)).setText("It rained all day.");
        writing.findViewById(R.id.save_writing_iv).performClick();
        // The save button turning unclickable is taken as the sign that the draft was saved.
        assertTrue(SignedIn.await(() -> !writing.findViewById(R.id.save_writing_iv).isClickable()));

        WritingRecordsActivity records = UnitWritingTest.open(world, R.id.writing_record_ll, WritingRecordsActivity.class);
        // Searches the whole view pager, so the title may be shown on any page it has built.
        assertTrue(SignedIn.await(() -> SignedIn.shows(records.findViewById(R.id.viewpager), "A Rainy Day")));
    }

    private static String dialogText(FragmentActivity a) {
        // Lets the dialog shown by the last click be added before the fragments are read.
        ShadowLooper.idleMainLooper();
        // The most recently added fragment is taken to be the refusal dialog.
        Fragment last = a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
        Dialog d = ((DialogFragment) last).getDialog();
        String text = ((TextView) d.findViewById(R.id.content_tv)).getText().toString();
        ((DialogFragment) last).dismissAllowingStateLoss();
        return text;
    }
}
