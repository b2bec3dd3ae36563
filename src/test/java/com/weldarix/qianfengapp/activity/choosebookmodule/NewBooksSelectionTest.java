package com.weldarix.qianfengapp.activity.choosebookmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import stubserver.StubServer;

/** The student picks a textbook from the catalogue the bear on the course tab opens; the course tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class NewBooksSelectionTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theChosenBookIsStoredAndShownOnTheCourseTab() throws Exception {
        SignedIn.student("13800000055");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        SignedIn.await(() -> home.findViewById(R.id.bear_area) != null);
        home.findViewById(R.id.bear_area).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewBooksSelectionActivity.class.getName(), open.getComponent().getClassName());
        chooseTheSecondBook(open);

        TextView title = home.findViewById(R.id.course_title);
        assertTrue(SignedIn.await(() -> "2年级英语".contentEquals(title.getText())));
    }

    /** On the catalogue that the intent opens, picks the second of the three books, 2年级英语, and confirms it in its preview; the catalogue closes. */
    public static void chooseTheSecondBook(Intent open) throws InterruptedException {
        NewBooksSelectionActivity page = Robolectric.buildActivity(NewBooksSelectionActivity.class, open).setup().get();
        RecyclerView books = page.findViewById(R.id.rv_right_books);
        assertTrue(SignedIn.await(() -> {
            books.measure(0, 0);
            books.layout(0, 0, 480, 1600);
            return books.getAdapter().getItemCount() == 3 && books.getChildCount() >= 2;
        }));
        books.getChildAt(1).performClick();
        assertTrue(SignedIn.await(() -> preview(page) != null));
        DialogFragment preview = preview(page);
        assertTrue(SignedIn.shows(preview.getDialog().getWindow().getDecorView(), "2年级英语"));
        preview.getDialog().findViewById(R.id.button_dialog_confirm).performClick();
        assertTrue(SignedIn.await(page::isFinishing));
    }

    private static DialogFragment preview(NewBooksSelectionActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
