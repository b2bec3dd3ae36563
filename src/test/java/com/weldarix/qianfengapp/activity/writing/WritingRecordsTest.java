/*
 * Tests of the writing records, run under Robolectric against a stub server. Before each test, one
 * English essay is sent for marking and a second is saved as a draft, both through the paid
 * writing world kept in the world field. The records screen builds its pages only after the
 * records arrive, so listShowing polls until the first tab's list shows a title. row then finds a
 * laid-out row by its title.
 */
package com.weldarix.qianfengapp.activity.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The writing records: a marked essay reopens its marking, a draft is deleted on the service. */
@RunWith(RobolectricTestRunner.class)
public class WritingRecordsTest {
    private static final String PHONE = "13900000015";
    /**
     * The paid writing world opened before each test, shared by the tests and by the write and
     * openRecords helpers.
     */
    private WritingWorldActivity world;

    @Before
    public void writeTwoEssays() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
        world = UnitWritingTest.openPaidWorld(PHONE);
        // This essay is sent for marking, so it appears in the records as a marked essay.
        EnglishWritingActivity marked = write("My Day", "Today i went to the park with my friends. We had a very good time and played football.");
        marked.findViewById(R.id.begin_correcting_button).performClick();
        // Waiting on getNextStartedActivity also takes the marking screen's intent off the queue,
        // so no later check mistakes it for its own.
        assertTrue(SignedIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null));
        EnglishWritingActivity draft = write("A Rainy Day", "It rained all day.");
        draft.findViewById(R.id.save_writing_iv).performClick();
        // The second essay is only saved. The save button turning unclickable marks the save as
        // done.
        assertTrue(SignedIn.await(() -> !draft.findViewById(R.id.save_writing_iv).isClickable()));
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void aMarkedEssayIsReopenedWithItsMarking() throws Exception {
        RecyclerView list = openRecords();
        // Clicking the marked essay's row reopens its marking.
        row(list, "My Day").performClick();
        Intent[] comments = new Intent[1];
        assertTrue(SignedIn.await(() -> (comments[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The intent carries isFromRecord as true, so the marking screen knows it was opened from
        // a record rather than a new submission.
        assertTrue(comments[0].getBooleanExtra("isFromRecord", false));
        WritingCommentsActivity shown = Robolectric.buildActivity(WritingCommentsActivity.class, comments[0]).setup().get();
        SignedIn.await(() -> true);
        assertTrue(((TextView) shown.findViewById(R.id.writing_draft_tv)).getText().toString().contains("Today i went"));
        // The score must be digits only, e.g. "80".
        assertTrue(((TextView) shown.findViewById(R.id.appraise_score_tv)).getText().toString().matches("\\d+"));
    }

    @Test
    public void aDraftDeletedIsGoneFromTheRecordsAndTheService() throws Exception {
        WritingRecordsActivity records = UnitWritingTest.open(world, R.id.writing_record_ll, WritingRecordsActivity.class);
        RecyclerView list = listShowing(records, "A Rainy Day");
        // The edit toggle is looked up through the window's decor view rather than the activity's
        // content view.
        records.getWindow().getDecorView().findViewById(R.id.edit_text).performClick();
        SignedIn.await(() -> true);
        CheckBox pick = row(list, "A Rainy Day").findViewById(R.id.delete_checkbox);
        // The delete checkboxes are visible only once the edit toggle is on.
        assertEquals(View.VISIBLE, pick.getVisibility());
        pick.setChecked(true);
        records.findViewById(R.id.delete_record_btn).performClick();
        // The deleted row must leave the list while the marked essay stays.
        assertTrue(SignedIn.await(() -> !SignedIn.shows(list, "A Rainy Day")));
        assertTrue(SignedIn.shows(list, "My Day"));

        // Opening the records anew reads them again, so the draft's absence shows it was deleted
        // on the server, not only from this list.
        RecyclerView again = openRecords();
        assertFalse(SignedIn.shows(again, "A Rainy Day"));
    }

    @Test
    public void theTwoTopRecordsDeletedTogetherLeaveOnlyTheThird() throws Exception {
        EnglishWritingActivity third = write("A Windy Day", "It was windy all day.");
        third.findViewById(R.id.save_writing_iv).performClick();
        // With this third saved draft there are three records: the marked essay and two drafts.
        assertTrue(SignedIn.await(() -> !third.findViewById(R.id.save_writing_iv).isClickable()));
        WritingRecordsActivity records = UnitWritingTest.open(world, R.id.writing_record_ll, WritingRecordsActivity.class);
        // any of the three titles: the newest come first, and the oldest may lie below the laid-out rows
        RecyclerView list = listShowing(records, "Day");
        // Waits for all three, since listShowing returns as soon as any title containing "Day" is
        // shown.
        assertTrue(SignedIn.await(() -> list.getAdapter().getItemCount() == 3));
        records.getWindow().getDecorView().findViewById(R.id.edit_text).performClick();
        SignedIn.await(() -> true);
        // Removes the titles of the first two laid-out rows, so the one left is the title expected
        // to survive. If rows 0 and 1 show "A Windy Day" and "A Rainy Day", kept is "My Day".
        List<String> titles = new ArrayList<>(Arrays.asList("My Day", "A Rainy Day", "A Windy Day"));
        titles.remove(((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        titles.remove(((TextView) list.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());
        String kept = titles.get(0);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.delete_checkbox)).setChecked(true);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.delete_checkbox)).setChecked(true);
        records.findViewById(R.id.delete_record_btn).performClick();
        // Both checked records must be gone, leaving a count of one, and that one must be the
        // title kept.
        assertTrue(SignedIn.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(SignedIn.await(() -> SignedIn.shows(list, kept)));
    }

    /**
     * Opens a fresh English writing screen and fills in the title and text without sending them.
     * Each caller then chooses to save or to mark.
     */
    private EnglishWritingActivity write(String title, String text) throws InterruptedException {
        EnglishWritingActivity writing = UnitWritingTest.open(world, R.id.english_writing_iv, EnglishWritingActivity.class);
        ((EditText) writing.findViewById(R.id.input_writing_title_et)).setText(title);
        ((EditText) writing.findViewById(R.id.input_writing_content_et)).setText(text);
        return writing;
    }

    private RecyclerView openRecords() throws InterruptedException {
        WritingRecordsActivity records = UnitWritingTest.open(world, R.id.writing_record_ll, WritingRecordsActivity.class);
        // Waits for "My Day", the marked essay written before every test.
        return listShowing(records, "My Day");
    }

    /** The first tab's list once it shows the title: the pages are made only when the records have come back. */
    private static RecyclerView listShowing(WritingRecordsActivity records, String title) throws InterruptedException {
        // A one-element array lets the lambda hand the list back. The list is looked up again on
        // each poll because it does not exist until the pages are made.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(SignedIn.await(() -> SignedIn.shows(list[0] = records.findViewById(R.id.viewpager).findViewById(R.id.record_rv), title)));
        return list[0];
    }

    /**
     * Searches only the rows the RecyclerView has laid out, so a record scrolled below them is not
     * found.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedIn.shows(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test when no laid-out row shows the title.
        throw new AssertionError("no record " + title);
    }
}
