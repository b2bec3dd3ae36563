/*
 * Drives two ways a signed-in student joins a class, each against a StubServer that is started
 * before and stopped after every test. In the first test, a teacher with a class is created and
 * the student searches for it by the teacher id. The student joins it, sees it on the Me tab,
 * opens it and quits it. In the second test, the teacher app's class QR image is saved as a PNG,
 * which the student then scans from the album to join. Each step builds the next activity from the
 * intent that the previous click started, read from the Robolectric shadow, so every click must
 * come before that read. Results that depend on server replies are waited on through
 * SignedIn.await.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.fragment.JoinInClassDialog;
import com.weldarix.qianfengapp.fragment.PersonalCenterFragment;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classmodel.ClassQRTest;
import com.weldarix.qianfengteacher.utils.qrcode.ScannerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A student joins a teacher's class from the classes found by the teacher's id, then quits it; or joins by the class's QR code. */
@RunWith(RobolectricTestRunner.class)
public class ClassJoinTest {
    /**
     * The student for the first test only; the QR test signs in a different student so the two
     * never share a class membership.
     */
    private static final String PHONE = "13800000051";

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aStudentJoinsAFoundClassAndQuitsIt() throws Exception {
        // The returned id is what the student types into the search box later, so the teacher and
        // class must exist before the student signs in.
        String tid = TeacherSignIn.teacherWithClass("13800000052", "李老师", "三班");
        SignedIn.student(PHONE);
        // The controller is kept, not just the activity, because the test later calls
        // pause().resume() on it to bring the Me tab back up after joining and after quitting.
        ActivityController<HomePageActivity> homeCtl = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = homeCtl.get();
        PersonalCenterFragment me = SignedIn.meTab(home);
        // The student is in no class yet, so the Me tab's class row must start
        // ClassNotJoinActivity; notJoined builds it from that started intent.
        ClassNotJoinActivity notJoined = notJoined(home, me);
        notJoined.findViewById(R.id.edit_ID_to_Add_Class).performClick();
        // getNextStartedActivity hands over the intent the click just started, so the search page
        // is built with whatever extras the not-joined page put on it.
        SearchTeacherForAddClass search = Robolectric.buildActivity(SearchTeacherForAddClass.class,
                shadowOf(notJoined).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.edit_view_class_id)).setText(tid);
        search.findViewById(R.id.btn_search).performClick();
        RecyclerView list = search.findViewById(R.id.class_list_view);
        // A Robolectric RecyclerView gets no real size from a window, so each poll measures and
        // lays it out at 480x800 by hand. Rows are then bound as children, and the join button is
        // found only once the search reply has filled the adapter.
        assertTrue(SignedIn.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.findViewById(R.id.btn_join_in) != null;
        }));
        // findViewById returns the first matching view in the tree, so this presses the join
        // button of the first class found.
        list.findViewById(R.id.btn_join_in).performClick();
        // A successful join is seen as a JoinInClassDialog fragment being added to the search
        // page, not as a new activity.
        assertTrue(SignedIn.await(() -> search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof JoinInClassDialog)));

        // back on the Me tab, the class is shown and its row opens the class page
        homeCtl.pause().resume();
        // The view is captured once and reused below, so the later checks watch this same TextView
        // change.
        TextView className = me.getView().findViewById(R.id.class_name_text_view);
        // contains rather than equals, so extra text around the class name still passes.
        assertTrue(SignedIn.await(() -> className.getText().toString().contains("三班")));
        me.getView().findViewById(R.id.class_linear_layout).performClick();
        Intent toClass = shadowOf(home).getNextStartedActivity();
        // Once the student is in a class, the same row must open ClassJoinActivity instead of
        // ClassNotJoinActivity.
        assertEquals(ClassJoinActivity.class.getName(), toClass.getComponent().getClassName());
        ClassJoinActivity joined = Robolectric.buildActivity(ClassJoinActivity.class, toClass).setup().get();
        TextView classInfo = joined.findViewById(R.id.class_info);
        // contentEquals compares against the CharSequence from getText without converting it to a
        // String.
        assertTrue(SignedIn.await(() -> "三班".contentEquals(classInfo.getText())));

        joined.findViewById(R.id.edit_text).performClick();
        // The click on edit_text shows a confirm dialog; getLatestDialog is the last dialog shown,
        // and its confirm button performs the quit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_dialog_confirm).performClick();
        // Quitting finishes the class page, which is what the await waits for.
        assertTrue(SignedIn.await(joined::isFinishing));
        // The captured Me tab text must change to the text for no class, and this is awaited
        // before any resume.
        assertTrue(SignedIn.await(() -> "暂未加入班级".contentEquals(className.getText())));
        homeCtl.pause().resume();
        me.getView().findViewById(R.id.class_linear_layout).performClick();
        // After the resume, the row must again lead to the not-joined page, which proves the
        // membership is gone.
        assertEquals(ClassNotJoinActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * NATIVE graphics gives bitmaps real pixels, so the QR drawn on the teacher's page can be
     * encoded to PNG and decoded again by the scanner.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStudentJoinsTheClassOfAScannedQrCode() throws Exception {
        // the teacher's class QR as the class overview shows it, kept as a picture on the student's phone
        ImageView code = ClassQRTest.open(TeacherSignIn.classWithAStudent()).findViewById(com.weldarix.qianfengteacher.R.id.qr_iv);
        // The QR is drawn asynchronously; its ImageView holds a BitmapDrawable only once the code
        // image has been set.
        assertTrue(SignedIn.await(() -> code.getDrawable() instanceof BitmapDrawable));
        // The picture goes in the app's cache directory so that a file Uri to it can be handed
        // back as the album's result.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "class-qr.png");
        // try-with-resources closes the stream before the scanner reads the file; PNG is lossless,
        // so the quality argument 100 has no effect.
        try (OutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SignedIn.student("13800000059");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ClassNotJoinActivity notJoined = notJoined(home, SignedIn.meTab(home));
        // The permissions are granted before the scan button is clicked, so any permission check
        // it makes passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        notJoined.findViewById(R.id.scan_qr_code_btn).performClick();
        // The scan intent is kept because the scanner's result must later be delivered back
        // against this same request.
        Intent scan = shadowOf(notJoined).getNextStartedActivityForResult().intent;
        // the scanner (no camera here) reads the code from the picture chosen in the album
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        scanner.findViewById(com.weldarix.qianfengteacher.R.id.open_xiangce).performClick();
        // This feeds the album request the PNG's file Uri as a RESULT_OK reply, the way a picked
        // picture would come back.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // Decoding the picture finishes the scanner, so its result code and intent are set by now.
        assertTrue(scanner.isFinishing());
        // The scanner's result is forwarded to the not-joined page as the answer to its scan
        // request; this triggers the join prompt confirmed on the next line.
        shadowOf(notJoined).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_dialog_confirm).performClick();

        // Joining by QR closes the not-joined page, which then starts ClassJoinActivity.
        assertTrue(SignedIn.await(notJoined::isFinishing));
        Intent toClass = shadowOf(notJoined).getNextStartedActivity();
        assertEquals(ClassJoinActivity.class.getName(), toClass.getComponent().getClassName());
        TextView classInfo = Robolectric.buildActivity(ClassJoinActivity.class, toClass).setup().get().findViewById(R.id.class_info);
        // The class page must show the name of the class that TeacherSignIn.classWithAStudent
        // created.
        assertTrue(SignedIn.await(() -> "一班".contentEquals(classInfo.getText())));
    }

    /** The class page that the Me tab's class row opens for a student in no class. */
    private static ClassNotJoinActivity notJoined(HomePageActivity home, PersonalCenterFragment me) {
        // Clicking the class row of a student in no class starts the not-joined page, which is
        // built from that intent with its full lifecycle set up.
        me.getView().findViewById(R.id.class_linear_layout).performClick();
        return Robolectric.buildActivity(ClassNotJoinActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
