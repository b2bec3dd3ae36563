/*
 * Signs in a student and opens the home screen; tapping the bear area must start the textbook
 * catalogue, and TestSession.chooseBook completes the choice from that intent. The test then waits
 * for the course tab's title to show the chosen book. The stub server runs only for the duration
 * of the test.
 */
package com.weldarix.qianfengapp.activity.choosebookmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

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
        // The result of this wait is not asserted; if the view is still missing, the click on the
        // next line throws instead.
        SignedIn.await(() -> home.findViewById(R.id.bear_area) != null);
        home.findViewById(R.id.bear_area).performClick();
        // The catalogue is read from the application's shadow, which records activities started
        // from the application as well as from the home screen.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewBooksSelectionActivity.class.getName(), open.getComponent().getClassName());
        TestSession.chooseBook(open, "2年级英语");

        TextView title = home.findViewById(R.id.course_title);
        // contentEquals compares the title's CharSequence directly, so a styled text still matches
        // the plain book name.
        assertTrue(SignedIn.await(() -> "2年级英语".contentEquals(title.getText())));
    }
}
