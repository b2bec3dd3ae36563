/*
 * Tests the province and city steps of the human-machine resource choice, starting from the home's
 * dialogue tab. It checks the rows against the places StubServer offers, then follows each row's
 * click by reading the next started intent from TestSession. The grade screen's intent must carry
 * the chosen province, city and lid as extras, and the grade screen built from it must list the
 * grades. name reads a row's chapterName text through TestSession.row, which the row clicks also
 * use.
 */
package com.weldarix.qianfengapp.activity;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The province and city steps of the human-machine resource choice, begun on the dialogue tab, hand the place chosen on to the grade list. */
@RunWith(RobolectricTestRunner.class)
public class SelectRegionHumanMachineResourcesTest {

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Reads the chapterName text of row i of the list.
     */
    private static String name(RecyclerView list, int i) {
        return ((TextView) TestSession.row(list, i).findViewById(R.id.chapterName)).getText().toString();
    }

    @Test
    public void theProvinceAndCityChosenReachTheGradeList() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        TestSession.hmTab(home);
        home.findViewById(R.id.choose_province_tv).performClick();
        SelectProvinceHumanMachineResourcesActivity provinces = Robolectric.buildActivity(SelectProvinceHumanMachineResourcesActivity.class,
                TestSession.nextStarted()).setup().get();
        RecyclerView list = provinces.findViewById(R.id.parent_parent_recycler_list_view);
        // Rows are read only once the adapter holds both provinces.
        TestSession.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("广东", name(list, 0));
        assertEquals("江苏", name(list, 1));

        // Row 0 is the first province.
        TestSession.row(list, 0).performClick();
        Intent city = TestSession.nextStarted();
        assertEquals(SelectCityHumanMachineResourcesActivity.class.getName(), city.getComponent().getClassName());
        SelectCityHumanMachineResourcesActivity cities = Robolectric.buildActivity(SelectCityHumanMachineResourcesActivity.class, city).setup().get();
        // The city screen's title shows the province name with its suffix, while the extra checked
        // further down holds the bare name.
        assertEquals("广东省", ((TextView) cities.findViewById(R.id.text_book_title_choose)).getText().toString());
        RecyclerView cityList = cities.findViewById(R.id.parent_parent_recycler_list_view);
        TestSession.await(() -> cityList.getAdapter().getItemCount() == 2);
        assertEquals("深圳", name(cityList, 1));

        // Row 1 is the second city.
        TestSession.row(cityList, 1).performClick();
        Intent grade = TestSession.nextStarted();
        assertEquals(SelectGradeHumanMachineResourcesActivity.class.getName(), grade.getComponent().getClassName());
        assertEquals("广东", grade.getStringExtra("selectProvinceName"));
        assertEquals("深圳", grade.getStringExtra("selectCityName"));
        // The lid of the chosen place, first province and second city, which the grade screen
        // receives.
        assertEquals("HM-P1-C2", grade.getStringExtra("lid"));
        SelectGradeHumanMachineResourcesActivity grades = Robolectric.buildActivity(SelectGradeHumanMachineResourcesActivity.class, grade).setup().get();
        RecyclerView gradeList = grades.findViewById(R.id.parent_parent_recycler_list_view);
        TestSession.await(() -> gradeList.getAdapter().getItemCount() == 3);
        // Row index 2 is the third of the three grades.
        assertEquals("9年级上学期", name(gradeList, 2));
    }
}
