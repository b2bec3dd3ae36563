/*
 * Tests the message centre reached from the Me tab of HomePageActivity, against StubServer. The
 * helpers chain together: centre waits for the home to load the student's class, clicks the
 * message-centre entry and builds MessageCenterActivity from the intent that click started. thread
 * signs in through SignedIn.home and opens the activity behind one card. replyTo checks the single
 * existing message, sends a reply and waits for it to appear second. Teacher-side messages go
 * through ChatService with blockingFirst, so each exists before the student's screen loads.
 * firstItem forces a RecyclerView layout each poll, because rows exist only after layout.
 */
package com.weldarix.qianfengapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.mailMessage.ClassMessageActivity;
import com.weldarix.qianfengapp.activity.mailMessage.SystemMessageActivity;
import com.weldarix.qianfengapp.activity.mailMessage.TeacherMessageActivity;
import com.weldarix.qianfengapp.adapter.ClassMessageListAdapter;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.data.service.ChatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The Me tab's message centre: the platform's notice reaches the system messages unread, and opening it marks it
 * read; the teacher's messages to the class and to the student show in their threads, and the student's replies follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theNoticeIsListedUnreadOpensAndStaysRead() throws Exception {
        // Signs the student in first, so the home is built without an intent.
        SignedIn.student("13800000058");
        MessageCenterActivity centre = centre(Robolectric.buildActivity(HomePageActivity.class).setup().get());
        centre.findViewById(R.id.system_message_rl).performClick();
        Intent system = shadowOf(centre).getNextStartedActivity();

        // The list screen is built from the intent the system-message card started.
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, system).setup().get();
        View item = firstItem(list);
        assertEquals("平台活动", ((TextView) item.findViewById(R.id.text_message_content)).getText().toString());
        // A visible red spot marks the notice as unread.
        assertEquals(View.VISIBLE, item.findViewById(R.id.red_spot).getVisibility());
        item.performClick();
        DialogFragment[] notice = new DialogFragment[1];
        assertTrue(SignedIn.await(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                // Takes any DialogFragment whose dialog exists, not one of a given type.
                notice[0] = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : notice[0];
            }
            return notice[0] != null;
        }));
        // SignedIn.shows looks for the text anywhere in the dialog's view tree.
        assertTrue(SignedIn.shows(notice[0].getDialog().getWindow().getDecorView(), "欢迎使用本应用。"));

        // opened again, the message is read
        assertTrue(SignedIn.await(() -> firstItem(Robolectric.buildActivity(SystemMessageActivity.class, system).setup().get())
                .findViewById(R.id.red_spot).getVisibility() == View.GONE));
    }

    @Test
    public void theTeachersClassMessageShowsAndTheReplyFollowsIt() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // the teacher writes to the class, as the teacher's class chat sends it
        ChatService.getInstance().sendClassMessage_class(cid, LoginManager.getUserId(), "张老师", "明天交作业").blockingFirst();
        // The thread must show the teacher's message first, then the reply.
        replyTo(thread(R.id.class_message_rl, ClassMessageActivity.class), "明天交作业", "收到");
    }

    @Test
    public void theFirstMessageOfAClassWithoutMessagesShowsOnceSent() throws Exception {
        // No message is sent, so the thread starts empty.
        TeacherSignIn.classWithAStudent();
        ActivityController<ClassMessageActivity> screen = thread(R.id.class_message_rl, ClassMessageActivity.class);
        ClassMessageActivity thread = screen.get();
        RecyclerView list = thread.findViewById(R.id.message_list_can_refresh);
        // The list's adapter wraps the one holding the messages; getInnerAdapter unwraps it.
        ClassMessageListAdapter shown = (ClassMessageListAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        // the empty class has loaded: polling for new messages has begun
        assertTrue(SignedIn.await(() -> !thread.getLoadingDialog().isShowing()));
        ((EditText) thread.findViewById(R.id.message_edit_view)).setText("老师好");
        thread.findViewById(R.id.sendMessageTextView).performClick();
        // Sending must add exactly one item with the text typed.
        assertTrue(SignedIn.await(() -> shown.getItemCount() == 1 && "老师好".equals(shown.getDataList().get(0).getContent())));
        // Destroys the thread screen at the end, as replyTo does.
        screen.destroy();
    }

    @Test
    public void theTeachersOwnMessageShowsAndTheReplyFollowsIt() throws Exception {
        String cid = TeacherSignIn.classWithAStudent();
        // the teacher writes to the student 李雷, as the teacher's chat with a student sends it
        String sid = ChatService.getInstance().listStudents(cid).blockingFirst().getEntries().get(0).getSid();
        ChatService.getInstance().sendTeacherToStudentMessage(cid, sid, LoginManager.getUserId(), "张老师", "作业写完了吗").blockingFirst();
        ActivityController<TeacherMessageActivity> screen = thread(R.id.teacher_message_rl, TeacherMessageActivity.class);
        TextView teacher = screen.get().findViewById(R.id.class_message_title);
        // The thread's title must show the teacher's name, once loaded.
        assertTrue(SignedIn.await(() -> "张老师".contentEquals(teacher.getText())));
        replyTo(screen, "作业写完了吗", "写完了");
    }

    /** The message centre, opened from the Me tab once the home has loaded the student's class. */
    private static MessageCenterActivity centre(HomePageActivity home) throws InterruptedException {
        // The Me tab is used only after the home has loaded the student's class.
        assertTrue(SignedIn.await(() -> home.getStudentClassResponse() != null));
        SignedIn.meTab(home).getView().findViewById(R.id.message_center_container).performClick();
        // The intent is read from the application's shadow, not the home's.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), route.getComponent().getClassName());
        return Robolectric.buildActivity(MessageCenterActivity.class, route).setup().get();
    }

    /** A thread of the message centre of 李雷 (signed in now), opened from its card. */
    private static <T extends Activity> ActivityController<T> thread(int card, Class<T> screen) throws Exception {
        // Signs in through SignedIn.home with this number and false, and treats the returned
        // screen as a HomePageActivity.
        MessageCenterActivity centre = centre((HomePageActivity) SignedIn.home("13900000002", false));
        centre.findViewById(card).performClick();
        // Returns the controller rather than the activity, so the caller can destroy the screen.
        return Robolectric.buildActivity(screen, shadowOf(centre).getNextStartedActivity()).setup();
    }

    /** The thread shows the message; the reply typed and sent comes back from the service after it. Closes the thread. */
    private static void replyTo(ActivityController<? extends Activity> screen, String message, String reply) throws Exception {
        Activity thread = screen.get();
        RecyclerView list = thread.findViewById(R.id.message_list_can_refresh);
        ClassMessageListAdapter shown = (ClassMessageListAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        // The thread must hold exactly the one message when it opens.
        assertTrue(SignedIn.await(() -> shown.getItemCount() == 1 && message.equals(shown.getDataList().get(0).getContent())));
        ((EditText) thread.findViewById(R.id.message_edit_view)).setText(reply);
        thread.findViewById(R.id.sendMessageTextView).performClick();
        // The reply must come back as the second item, after the message.
        assertTrue(SignedIn.await(() -> shown.getItemCount() == 2 && reply.equals(shown.getDataList().get(1).getContent())));
        screen.destroy();
    }

    private static View firstItem(SystemMessageActivity list) {
        RecyclerView rv = list.findViewById(R.id.message_list_can_refresh);
        View[] item = new View[1];
        assertTrue(awaitQuietly(() -> {
            // measure(0, 0) gives unspecified specs; the 480×800 layout makes the RecyclerView
            // create its rows, and it is repeated each poll because data may arrive later.
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            // Once any row holding the content view exists, takes the last laid-out child.
            item[0] = rv.findViewById(R.id.text_message_content) == null ? null : rv.getChildAt(rv.getChildCount() - 1);
            return item[0] != null;
        }));
        return item[0];
    }

    /**
     * Turns InterruptedException into an AssertionError, so firstItem has no checked exception and
     * can run inside the await lambda of the test.
     */
    private static boolean awaitQuietly(java.util.function.BooleanSupplier done) {
        try {
            return SignedIn.await(done);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
