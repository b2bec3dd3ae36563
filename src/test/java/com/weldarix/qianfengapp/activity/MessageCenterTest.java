package com.weldarix.qianfengapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.mailMessage.SystemMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The Me tab's message centre: the platform's notice reaches the system messages unread, and opening it marks it read. */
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
        SignedIn.student("13800000058");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        SignedIn.meTab(home).getView().findViewById(R.id.message_center_container).performClick();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), route.getComponent().getClassName());
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, route).setup().get();
        centre.findViewById(R.id.system_message_rl).performClick();
        Intent system = shadowOf(centre).getNextStartedActivity();

        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, system).setup().get();
        View item = firstItem(list);
        assertEquals("平台活动", ((TextView) item.findViewById(R.id.text_message_content)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.red_spot).getVisibility());
        item.performClick();
        DialogFragment[] notice = new DialogFragment[1];
        assertTrue(SignedIn.await(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                notice[0] = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : notice[0];
            }
            return notice[0] != null;
        }));
        assertTrue(SignedIn.shows(notice[0].getDialog().getWindow().getDecorView(), "欢迎使用本应用。"));

        // opened again, the message is read
        assertTrue(SignedIn.await(() -> firstItem(Robolectric.buildActivity(SystemMessageActivity.class, system).setup().get())
                .findViewById(R.id.red_spot).getVisibility() == View.GONE));
    }

    private static View firstItem(SystemMessageActivity list) {
        RecyclerView rv = list.findViewById(R.id.message_list_can_refresh);
        View[] item = new View[1];
        assertTrue(awaitQuietly(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            item[0] = rv.findViewById(R.id.text_message_content) == null ? null : rv.getChildAt(rv.getChildCount() - 1);
            return item[0] != null;
        }));
        return item[0];
    }

    private static boolean awaitQuietly(java.util.function.BooleanSupplier done) {
        try {
            return SignedIn.await(done);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
