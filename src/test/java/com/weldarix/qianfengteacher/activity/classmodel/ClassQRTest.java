package com.weldarix.qianfengteacher.activity.classmodel;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Class QR: opened from the class overview, it shows the class, its teacher and the join code. */
@RunWith(RobolectricTestRunner.class)
public class ClassQRTest {
    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theClassQrShowsTheJoinCodeOfTheClass() throws Exception {
        ClassQRActivity qr = open(TeacherSignIn.classWithAStudent());
        TextView teacher = qr.findViewById(R.id.teacher_name_tv);
        assertTrue(await(() -> teacher.getText().toString().contains("张老师")));
        assertTrue(((TextView) qr.findViewById(R.id.class_name_tv)).getText().toString().contains("一班"));
        ImageView code = qr.findViewById(R.id.qr_iv);
        assertTrue(await(() -> code.getDrawable() != null));
        // the square code image the service drew for the class
        assertEquals(code.getDrawable().getIntrinsicWidth(), code.getDrawable().getIntrinsicHeight());
    }

    /** The class QR of the signed-in teacher's class, opened from the class overview. */
    public static ClassQRActivity open(String cid) throws Exception {
        ClassClickInfoActivity detail = Robolectric.buildActivity(ClassClickInfoActivity.class,
                TeacherSignIn.classDetail(cid)).setup().get();
        detail.findViewById(R.id.er_code).performClick();
        return Robolectric.buildActivity(ClassQRActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }
}
