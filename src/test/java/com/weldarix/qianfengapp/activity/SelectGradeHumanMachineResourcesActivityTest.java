/*
 * Tests the grade step of the human-machine resource choice. The test instance registers on the
 * default EventBus to catch CompleteSelectHumanMacineResourcesEvent. It then walks the home's
 * dialogue tab, first province, first city and grade list, picks the second grade, and checks the
 * event's id and name, that the screen finishes, and the course TestSession reads back. The test
 * is unregistered and StubServer stopped after each run.
 */
package com.weldarix.qianfengapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.utils.CompleteSelectHumanMacineResourcesEvent;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The last step of the resource choice: the grade chosen becomes the student's course and is announced to the dialogue tab. */
@RunWith(RobolectricTestRunner.class)
public class SelectGradeHumanMachineResourcesActivityTest {
    /**
     * Null until onChosen runs; the test waits on it.
     */
    private CompleteSelectHumanMacineResourcesEvent chosen;

    @Subscribe
    public void onChosen(CompleteSelectHumanMacineResourcesEvent e) {
        chosen = e;
    }

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
        // Unregistered in tearDown, so this instance receives no events after its own test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        StubServer.stop();
    }

    @Test
    public void theChosenGradeBecomesTheCourse() throws Exception {
        // the dialogue tab's choice: the first province (广东), its first city (广州)
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TestSession.hmTab(home);
        home.findViewById(R.id.choose_province_tv).performClick();
        TestSession.choosePlace(TestSession.nextStarted(), 0);
        TestSession.choosePlace(TestSession.nextStarted(), 0);
        SelectGradeHumanMachineResourcesActivity a =
                Robolectric.buildActivity(SelectGradeHumanMachineResourcesActivity.class, TestSession.nextStarted()).setup().get();
        RecyclerView list = a.findViewById(R.id.parent_parent_recycler_list_view);
        // The chosen place has three grades.
        TestSession.await(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        // Lays the list out 1000×4000 so all three rows exist as children to click.
        list.layout(0, 0, 1000, 4000);
        // With no grade chosen, the select button is not clickable.
        assertFalse(a.findViewById(R.id.select_button).isClickable()); // nothing chosen yet

        // The second row is the 8th-grade first-term entry named in the event.
        list.getChildAt(1).performClick();
        a.findViewById(R.id.select_button).performClick();
        TestSession.await(() -> chosen != null);
        // The id starts with the place's lid; the region test shows HM-P1-C2 for the second city,
        // and the first is HM-P1-C1.
        assertEquals("HM-P1-C1-8-1-s-q", chosen.getId());
        // The name joins the province, the city and the grade row's text.
        assertEquals("广东省 广州市 8年级上学期", chosen.getName());
        assertTrue(a.isFinishing());
        assertEquals("HM-P1-C1-8-1-s-q", TestSession.hmCourse());
    }
}
