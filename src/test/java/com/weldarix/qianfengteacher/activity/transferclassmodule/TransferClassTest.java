package com.weldarix.qianfengteacher.activity.transferclassmodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengteacher.activity.chatmodule.SystemMessageActivity;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.activity.chatmodule.MessageListsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import stubserver.StubServer;

/** Class handover: a teacher who scanned another teacher's class QR asks its owner for the
 * class; the owner agrees and the class moves. */
@RunWith(RobolectricTestRunner.class)
public class TransferClassTest {

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theRequestForAScannedClassReachesItsOwner() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        String applicant = TeacherSignIn.signIn("13800000004", "赵老师", true);
        TransferClassDealActivity deal = requestAndOpen(cid, "一班");
        // the owner, left signed in, agrees
        String owner = LoginManager.getCurrentToken();
        deal.findViewById(R.id.agree_btn).performClick();
        assertTrue(await(() -> TeacherSignIn.classesOf(applicant).contains("一班")));
        assertEquals("[]", TeacherSignIn.classesOf(owner));
    }

    @Test
    public void aClassWhoseNameHasQuotesIsHandedOverToo() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // the owner writes the class name with quotes
        TeacherSignIn.call("set-class", "{\"cid\":\"" + cid + "\",\"name\":\"\\\"英语\\\"一班\"}", LoginManager.getCurrentToken());
        String applicant = TeacherSignIn.signIn("13800000004", "赵老师", true);
        TransferClassDealActivity deal = requestAndOpen(cid, "\"英语\"一班");
        // the owner's request screen reads the name back and the agreement moves the class
        assertEquals("\"英语\"一班", ((TextView) deal.findViewById(R.id.class_name)).getText().toString());
        String owner = LoginManager.getCurrentToken();
        deal.findViewById(R.id.agree_btn).performClick();
        assertTrue(await(() -> TeacherSignIn.classesOf(applicant).contains("一班")));
        assertEquals("[]", TeacherSignIn.classesOf(owner));
    }

    /**
     * The signed-in applicant scans the owner's code for the class, whose name shows as given, and sends
     * the request; the owner, signed in then, opens it. Returns the owner's request screen.
     */
    private static TransferClassDealActivity requestAndOpen(String cid, String name) throws Exception {
        // the scan button of the classes tab: the camera (a device, played here) reads the owner's transfer
        // code, whose address holds "classId=...&name=..." encoded, and the tab hands on what it reads
        TeacherGroupActivity home = Robolectric.buildActivity(TeacherGroupActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        home.findViewById(R.id.scan_qr_code_btn).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("result_content", "https://site.example/connect?redirect_uri=" + URLEncoder.encode(
                        "https://site.example//dist/app-teacher/#class-transfer-confirm?classId=" + cid + "&name=张老师", "UTF-8")));
        TransferClassApplySendActivity send = Robolectric.buildActivity(TransferClassApplySendActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView className = send.findViewById(R.id.class_tv);
        assertTrue(await(() -> name.contentEquals(className.getText())));
        send.findViewById(R.id.send_btn).performClick();
        assertTrue(await(send::isFinishing));
        assertEquals("请求已发送请耐心等待!", ShadowToast.getTextOfLatestToast());

        // the owner opens the request from the system messages
        TeacherSignIn.signIn("13800000002", "张老师", true);
        SystemMessageActivity messages = MessageListsTest.open(MessageListsTest.messageCentre(), R.id.system_message, SystemMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.message_list_rv);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        return Robolectric.buildActivity(TransferClassDealActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
    }
}
