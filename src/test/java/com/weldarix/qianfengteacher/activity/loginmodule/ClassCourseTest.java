package com.weldarix.qianfengteacher.activity.loginmodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.avmodel.AudioAndVideoDetailActivity;
import com.weldarix.qianfengapp.activity.avmodel.AudioAndVideoLessonTest;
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

/**
 * A class's course: opened from the class overview, it lists the book's modules; one opens its units,
 * and the book's audio and video area opens its chapter list and a lesson.
 */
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
        RecyclerView modules = classCourse();
        assertTrue(await(() -> modules.getAdapter().getItemCount() > 0));
        // above the book, the edition of its series, as the textbook service names it
        TextView series = modules.getRootView().findViewById(R.id.course_parent_title);
        assertTrue(await(() -> "人教版".contentEquals(series.getText())));
        firstModuleOpensTheUnitsOf(modules, "L1-G1");
    }

    /** The course's first module (its list laid out) opens the units of the book whose ids begin as given. */
    public static void firstModuleOpensTheUnitsOf(RecyclerView modules, String book) {
        modules.measure(0, 0);
        modules.layout(0, 0, 1000, 2000);
        modules.getChildAt(0).performClick();
        Intent units = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.weldarix.qianfengapp.newQuestionModule.activity.SecondLevelSelectorActivity",
                units.getComponent().getClassName());
        assertTrue(units.getStringExtra("lid").startsWith(book));
    }

    @Test
    public void theClassCourseOpensTheBookAudioAndVideoAreaAndALesson() throws Exception {
        RecyclerView units = AudioAndVideoLessonTest.areaUnits(classCourse());
        AudioAndVideoDetailActivity lesson = AudioAndVideoLessonTest.openLesson(units).get();
        // each text of the unit as a card: the word and its meaning
        View audio = lesson.findViewById(R.id.audio_recycler_view);
        assertTrue(await(() -> SignedIn.shows(audio, "happy") && SignedIn.shows(audio, "快乐的")));
    }

    /** The teacher's class 一班 with a student, its course opened from the class overview; returns its list. */
    private static RecyclerView classCourse() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class,
                TeacherSignIn.classDetail(cid)).setup().get();
        detail.findViewById(R.id.enter_my_course_container).performClick();

        MyCourseActivity course = Robolectric.buildActivity(MyCourseActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        return course.findViewById(R.id.content_recyclerview);
    }
}
