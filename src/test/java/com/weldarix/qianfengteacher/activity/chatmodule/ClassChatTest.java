/*
 * Drives the teacher's class chat and student chat screens under Robolectric against StubServer,
 * checking what a chat lists, what it sends and what a failed send leaves behind. Each test first
 * signs in as the student and stores a message through MessageService, then signs back in as the
 * teacher, because the screens load as whoever is signed in. The class chat is reached the way a
 * teacher reaches it, through the message centre helpers of MessageListsTest; the student chat is
 * built directly from intent extras. Every list check goes through await, since messages arrive
 * asynchronously, and afterTheNextPoll waits out one poll before counting.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.data.service.MessageService;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.adapter.ChatAdapter;
import com.weldarix.qianfengteacher.entity.chatmodule.TextMsgBody;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The class chat, opened from a class row of the teacher's class messages in the message centre; the
 * chat with a student. What the teacher sends is listed once, also after the next poll.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassChatTest {

    @Before
    public void start() {
        // Each test gets a freshly started server and stops it in stop(), so classes and messages
        // from one test never reach the next.
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theTeacherReadsTheClassAndWritesToIt() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // the student 李雷 writes to the class, as the student part sends it
        TeacherSignIn.signIn("13900000002", "李雷", false);
        // blockingFirst waits until the service has answered, so the message is stored before the
        // sign-in below switches the account and before the teacher's chat loads.
        MessageService.getInstance().sendClassMessage(LoginManager.getUserId(), "李雷", cid, "老师好").blockingFirst();
        // Back to the teacher, since the chat screen below is built for the account signed in at
        // that moment.
        TeacherSignIn.signIn("13800000002", "张老师", true);

        ActivityController<TeacherTalkWithClassActivity> screen = openTheClassChat();
        TeacherTalkWithClassActivity chat = screen.get();
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // The adapter is set asynchronously, so the null check has to come first; the size of 1 is
        // the student's single message.
        assertTrue(await(() -> list.getAdapter() != null && ((ChatAdapter) list.getAdapter()).getData().size() == 1));
        // laidOut gives the list a size; without a layout pass the RecyclerView has no child views
        // and getChildAt(0) returns null.
        TextView first = MessageListsTest.laidOut(list).getChildAt(0).findViewById(R.id.chat_item_content_text);
        assertEquals("老师好", first.getText().toString());

        ((EditText) chat.findViewById(R.id.et_content)).setText("明天交作业");
        chat.findViewById(R.id.btn_send).performClick();
        // The sent text is expected as the second entry, after the student's message at index 0.
        assertTrue(await(() -> ((ChatAdapter) list.getAdapter()).getData().size() == 2));
        assertEquals("明天交作业", text((ChatAdapter) list.getAdapter(), 1));
        // Still 2 after a poll: the poll's reply must not add the teacher's own message a second
        // time.
        assertEquals(2, afterTheNextPoll((ChatAdapter) list.getAdapter()));
        // stored: the student's side of the class lists it
        assertTrue(MessageService.getInstance().getClassMessage("", TimeUtils.formatDate(), cid).blockingFirst()
                .string().contains("明天交作业"));
        // Ends the activity's lifecycle before stop() shuts the server down.
        screen.destroy();
    }

    @Test
    public void aSendThatFailsOnTheNetworkGivesTheTextBack() throws Exception {
        TeacherSignIn.classWithAStudent();
        TeacherSignIn.signIn("13800000002", "张老师", true);
        ActivityController<TeacherTalkWithClassActivity> screen = openTheClassChat();
        TeacherTalkWithClassActivity chat = screen.get();
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // No message exists in this class, so only the adapter's arrival is awaited; the list
        // stays empty.
        assertTrue(await(() -> list.getAdapter() != null));

        // the network goes away before the teacher sends
        StubServer.stop();
        EditText input = chat.findViewById(R.id.et_content);
        input.setText("明天交作业");
        chat.findViewById(R.id.btn_send).performClick();
        // The failure comes back asynchronously, so the test waits for the text to reappear in the
        // input instead of checking right after the click.
        assertTrue(await(() -> "明天交作业".equals(input.getText().toString())));
        // A failed send adds nothing to the list.
        assertEquals(0, ((ChatAdapter) list.getAdapter()).getData().size());
        screen.destroy();
    }

    @Test
    public void theTeachersMessageToAStudentIsListedOnce() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // the student 李雷 writes to the teacher, as the student part sends it
        TeacherSignIn.signIn("13900000002", "李雷", false);
        // Read while the student is signed in; the same id is the StudentId extra of the chat
        // below.
        String student = LoginManager.getUserId();
        MessageService.getInstance().sendTeacherMessage(student, "李雷", cid, "老师好").blockingFirst();
        TeacherSignIn.signIn("13800000002", "张老师", true);

        // The student chat is opened straight from its extras, ClassId, StudentId and StudentName,
        // rather than through the message centre.
        ActivityController<TeacherTalkWithStudentActivity> screen = Robolectric.buildActivity(TeacherTalkWithStudentActivity.class,
                new Intent().putExtra("ClassId", cid).putExtra("StudentId", student).putExtra("StudentName", "李雷")).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_chat_list);
        assertTrue(await(() -> list.getAdapter() != null && ((ChatAdapter) list.getAdapter()).getData().size() == 1));
        ((EditText) screen.get().findViewById(R.id.et_content)).setText("明天交作业");
        screen.get().findViewById(R.id.btn_send).performClick();
        assertTrue(await(() -> ((ChatAdapter) list.getAdapter()).getData().size() == 2));
        assertEquals(2, afterTheNextPoll((ChatAdapter) list.getAdapter()));
        screen.destroy();
    }

    /** How many messages the chat lists once its next poll (every three seconds) has been answered. */
    private static int afterTheNextPoll(ChatAdapter chat) throws InterruptedException {
        // The deadline is 4000 ms from now, one second past the three-second poll period, so one
        // poll has fired and had time to be answered.
        long polled = System.currentTimeMillis() + 4000;
        await(() -> System.currentTimeMillis() > polled);
        // Counts the list at the moment the wait ends; anything the poll added shows here.
        return chat.getData().size();
    }

    /** Opens the class's chat from the message centre's class list, as the teacher taps it. */
    private static ActivityController<TeacherTalkWithClassActivity> openTheClassChat() throws Exception {
        // Taps the class card of a freshly opened message centre and builds the class list it
        // starts.
        ClassMessageActivity classes = MessageListsTest.open(MessageListsTest.messageCentre(), R.id.class_message, ClassMessageActivity.class);
        RecyclerView rows = classes.findViewById(R.id.message_list_rv);
        // The test class has one row, so a count of 1 means the list has loaded.
        assertTrue(await(() -> rows.getAdapter().getItemCount() == 1));
        MessageListsTest.laidOut(rows).getChildAt(0).performClick();
        // Robolectric only records started activities, so the intent the row's click recorded is
        // taken from the shadow and built here.
        return Robolectric.buildActivity(
                TeacherTalkWithClassActivity.class, shadowOf(classes).getNextStartedActivity()).setup();
    }

    private static String text(ChatAdapter adapter, int position) {
        // The body is cast to TextMsgBody, so position must hold a text message or this throws
        // ClassCastException.
        return ((TextMsgBody) adapter.getData().get(position).getBody()).getMessage();
    }
}
