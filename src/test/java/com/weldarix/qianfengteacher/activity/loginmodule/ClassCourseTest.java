package com.weldarix.qianfengteacher.activity.loginmodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classmodel.ClassClickInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A class's course: opened from the class overview, it lists the book's modules; one opens its units. */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseTest {
    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theClassCourseListsTheBookModulesAndOpensOne() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class,
                TeacherSignIn.classDetail(cid)).setup().get();
        detail.findViewById(R.id.enter_my_course_container).performClick();

        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView modules = course.findViewById(R.id.content_recyclerview);
        assertTrue(await(() -> modules.getAdapter().getItemCount() > 0));
        modules.measure(0, 0);
        modules.layout(0, 0, 1000, 2000);
        modules.getChildAt(0).performClick();
        Intent units = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.weldarix.qianfengapp.newQuestionModule.activity.SecondLevelSelectorActivity",
                units.getComponent().getClassName());
        assertTrue(units.getStringExtra("lid").startsWith("BK-G1"));
    }
}
