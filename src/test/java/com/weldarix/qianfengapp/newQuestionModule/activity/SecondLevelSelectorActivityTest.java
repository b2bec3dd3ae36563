/*
 * Signs in, opens the module menu for TestSession.MODULE, lays its list out, and then checks what
 * clicking a part row and a wrong-book row starts. The list has eight rows. Row 4 is the wrong
 * book of the part in row 0, titled 错题本- followed by that part's name.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The module menu, opened from the course tab, lists a module's parts, then their wrong books; a part opens its units, a wrong book its units with errors. */
@RunWith(RobolectricTestRunner.class)
public class SecondLevelSelectorActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void partsOpenTheirUnitsAndWrongBooks() throws Exception {
        SecondLevelSelectorActivity a = TestSession.modules(TestSession.MODULE);
        RecyclerView list = a.findViewById(R.id.second_level_selector_recycler_view);
        // Without measure and layout the list has no child views, and getChildCount and getChildAt
        // would find nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(8, list.getChildCount());
        String part = ((TextView) list.getChildAt(0).findViewById(R.id.my_course_fragment_item_textView)).getText().toString();
        assertEquals("错题本-" + part,
                ((TextView) list.getChildAt(4).findViewById(R.id.my_course_fragment_item_textView)).getText().toString());
        list.getChildAt(0).performClick();
        Intent units = TestSession.nextStarted();
        assertEquals(ChapterActivity.class.getName(), units.getComponent().getClassName());
        assertEquals(TestSession.PART, units.getStringExtra("lid"));
        // The part's shown name is passed on as parentModuleName.
        assertEquals(part, units.getStringExtra("parentModuleName"));

        list.getChildAt(4).performClick();
        Intent wrong = TestSession.nextStarted();
        assertEquals(WrongBookChapterActivity.class.getName(), wrong.getComponent().getClassName());
        // Both rows pass the same lid, TestSession.PART; only the target activity tells a part
        // from its wrong book.
        assertEquals(TestSession.PART, wrong.getStringExtra("lid"));
    }
}
