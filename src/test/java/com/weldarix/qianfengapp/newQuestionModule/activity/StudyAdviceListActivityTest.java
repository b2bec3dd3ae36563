package com.weldarix.qianfengapp.newQuestionModule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The homework list shows the class's started homework; open homework opens the quiz screen, homework past its deadline is refused. */
@RunWith(RobolectricTestRunner.class)
public class StudyAdviceListActivityTest {
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() throws Exception {
        TestSession.signIn();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static String homework(String name, long begin, long end) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        long now = System.currentTimeMillis();
        return TestSession.homework("{\"data\":{\"cid\":\"C-1\",\"homeworkName\":\"" + name + "\",\"unit\":\"Unit 1\",\"beginTime\":\""
                + f.format(new Date(now + begin)) + "\",\"endTime\":\"" + f.format(new Date(now + end)) + "\"}}");
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_homework_title)).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void openHomeworkStartsTheQuizAndDueHomeworkIsRefused() throws Exception {
        String open = homework("open", -DAY, DAY);
        homework("due", -2 * DAY, -DAY);
        homework("later", DAY, 2 * DAY);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), StudyAdviceListActivity.class)
                .putExtra("classId", "C-1").putExtra("studentId", "");
        StudyAdviceListActivity a = Robolectric.buildActivity(StudyAdviceListActivity.class, start).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview_homework);
        TestSession.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(row(list, "later"));

        row(list, "due").performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        refused.dismiss();

        row(list, "open").performClick();
        Intent quiz = TestSession.nextStarted();
        assertEquals(QuizFrameworkActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(open, quiz.getStringExtra("homeworkId"));
        assertEquals("true", quiz.getStringExtra("isStudyAdvice"));
        assertEquals("false", quiz.getStringExtra("isSubmit"));
    }
}
