/*
 * Walks the teacher's message centre as reached from the "me" tab of the teacher home, checking
 * what its class, student and system cards open, and tests the message board adapter on its own.
 * Robolectric records started activities without launching them, so each step clicks, takes the
 * next started intent from the shadow and builds that activity itself. The public and package
 * helpers messageCentre, open and laidOut are also used by ClassChatTest to reach the class chat.
 * Lists are laid out explicitly because a RecyclerView that has had no layout pass has no child
 * views to read.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import static com.weldarix.qianfengteacher.TeacherSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.TeacherSignIn;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.adapter.HorizontalMessageBoardAdapter;
import com.weldarix.qianfengteacher.entity.chatmodule.TopMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The teacher's message centre, opened from the "me" tab: its class, student and system lists; the
 * message board's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    @Before
    public void start() {
        StubServer.start();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    @Test
    public void theListsShowTheTeachersClassesAndStudents() throws Exception {
        // Creates the class with one student; the message centre below opens for the teacher
        // signed in by then.
        TeacherSignIn.classWithAStudent();
        ChatRootActivity root = messageCentre();

        // The class card's list holds one row for the teacher's class.
        RecyclerView classes = list(open(root, R.id.class_message, ClassMessageActivity.class));
        assertTrue(await(() -> classes.getAdapter().getItemCount() == 1));
        // The row view is cast to TextView itself, so the class row is expected to be a bare
        // TextView.
        assertEquals("一班", ((TextView) laidOut(classes).getChildAt(0)).getText().toString());

        RecyclerView students = list(open(root, R.id.student_message, TeacherTalkWithStudentListActivity.class));
        assertTrue(await(() -> students.getAdapter().getItemCount() == 1));
        // At first the student list shows only the class header.
        assertEquals("一班", text(laidOut(students).getChildAt(0), R.id.class_header_text));
        // A touch down/up pair goes through the list's own event dispatch; the header then expands
        // to show its student.
        tap(students, students.getChildAt(0));
        // Header plus one student makes 2 rows.
        assertTrue(await(() -> students.getAdapter().getItemCount() == 2));
        assertEquals("李雷", text(laidOut(students).getChildAt(1), R.id.student_name));

        // no mail for the teacher yet: the system list says so
        Activity system = open(root, R.id.system_message, SystemMessageActivity.class);
        // Waits until the list has answered and shown its empty view.
        assertTrue(await(() -> system.findViewById(R.id.message_list_empty_tv).getVisibility() == View.VISIBLE));
    }

    @Test
    public void theMessageBoardShowsItsFifthMessage() {
        List<TopMessage> board = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // Five entries whose message text ends in their number 1 to 5, so index 4 should show
            // the text ending in 5.
            board.add(new TopMessage("一班", "留言" + i, "张老师", "2024年01月0" + i + "日"));
        }
        HorizontalMessageBoardAdapter adapter = new HorizontalMessageBoardAdapter(RuntimeEnvironment.getApplication(), board);
        // The holder is created with the view type the adapter gives position 4, inside a
        // throwaway FrameLayout parent.
        RecyclerView.ViewHolder fifth = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(4));
        // Binds the fifth entry, index 4, into that holder.
        adapter.bindViewHolder(fifth, 4);
        assertEquals("留言5", text(fifth.itemView, R.id.message_content));
    }

    /** The signed-in teacher's message centre, opened from the "me" tab of the teacher home. */
    public static ChatRootActivity messageCentre() {
        TeacherGroupActivity home = Robolectric.buildActivity(TeacherGroupActivity.class).setup().get();
        // Switches the home to its "me" tab, where the message centre entry sits.
        home.findViewById(R.id.personal_center_area_rl).performClick();
        // Runs the main looper's pending work so the tab's views exist before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.message_center_container).performClick();
        // The message centre intent is taken from the home's shadow and built.
        return Robolectric.buildActivity(ChatRootActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The list that a card of the message centre opens. */
    public static <T extends Activity> T open(Activity root, int card, Class<T> screen) {
        root.findViewById(card).performClick();
        android.content.Intent intent = shadowOf(root).getNextStartedActivity();
        // Fails here, with both class names, if the card opened another screen, before any cast on
        // the built activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.message_list_rv);
    }

    static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs fix the list at 1000 by 2000 pixels, so layout creates the rows that fit
        // in that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        // 5 pixels inside the row's top-left corner; getLeft and getTop are relative to the list,
        // which is the coordinate space dispatchTouchEvent expects.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
