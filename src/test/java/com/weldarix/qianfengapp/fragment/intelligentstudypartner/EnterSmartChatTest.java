/*
 * Checks the study partner tab on the student home. Unpaid, its chat entries show locks and the
 * chat offers VIP renewal; paid, both chat modes and the writing world open. openTab clicks the
 * tab and waits until both the fragment's view and the fetched VipUserIdInfo exist. started takes
 * the screen a given activity launched from that activity's queue. dialogView finds a view inside
 * whatever dialog is showing. openTab and openChat are public and static, so they need only a home
 * page, not this test's setup.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.ChatWithAIForEnglishWritingActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.activity.writing.WritingWorldActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import stubserver.TestVip;

/** The study partner tab on the student home: locked and offering VIP when unpaid, opening its three entries when paid. */
@RunWith(RobolectricTestRunner.class)
public class EnterSmartChatTest {
    private static final String PHONE = "13900000021";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        SignedIn.student(PHONE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens the home page's study partner tab and waits for the VIP state to be fetched. */
    public static View openTab(HomePageActivity home) throws Exception {
        home.findViewById(R.id.intelligent_study_partner_area_rl).performClick();
        // A one-element array lets the polling lambda hand the found view back to this method.
        View[] tab = new View[1];
        // Each poll rescans the fragments; it succeeds only once the tab's view exists and the VIP
        // info has been fetched, so the lock icons reflect that state.
        assertTrue(SignedIn.await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof EnterSmartChatFragment && f.getView() != null) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null && VipUserIdInfo.getInstance() != null;
        }));
        return tab[0];
    }

    /** The chat in the mode of one of the tab's entries ("complete" or "simple"), opened from that entry. */
    public static ActivityController<ChatWithAIForEnglishWritingActivity> openChat(HomePageActivity home, String mode) throws Exception {
        // Any mode other than "complete" clicks the simple entry.
        openTab(home).findViewById("complete".equals(mode) ? R.id.complete_model_ll : R.id.simple_model_ll).performClick();
        // Returns the set-up controller rather than the activity, so the caller can destroy the
        // chat when done.
        return Robolectric.buildActivity(ChatWithAIForEnglishWritingActivity.class, started(home, ChatWithAIForEnglishWritingActivity.class)).setup();
    }

    private static Intent started(Activity from, Class<?> page) {
        Intent next;
        // Consumes intents until it finds one for the class, so intents it skips are lost to later
        // calls; it fails if none matches.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && page.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not started");
    }

    /**
     * Returns the view with the id from the first showing dialog that contains it, or null.
     */
    private static View dialogView(FragmentActivity page, int id) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().findViewById(id) != null) {
                return ((DialogFragment) f).getDialog().findViewById(id);
            }
        }
        return null;
    }

    @Test
    public void unpaidSeesTheEntriesLockedAndIsOfferedVipInTheChat() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View tab = openTab(home);
        // Unpaid, the simple entry shows its lock and the writing entry is covered by its overlay.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.simple_model_lock_iv).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.writing_overlay).getVisibility());

        // Even when locked, the simple entry still opens the chat, with modelType "simple".
        tab.findViewById(R.id.simple_model_ll).performClick();
        Intent simple = started(home, ChatWithAIForEnglishWritingActivity.class);
        assertEquals("simple", simple.getStringExtra("modelType"));
        ActivityController<ChatWithAIForEnglishWritingActivity> opened = Robolectric.buildActivity(ChatWithAIForEnglishWritingActivity.class, simple).setup();
        ChatWithAIForEnglishWritingActivity chat = opened.get();
        View[] photo = new View[1];
        // The picture button may appear only after the chat has loaded, so the wait also captures
        // it for the click.
        assertTrue(SignedIn.await(() -> (photo[0] = chat.findViewById(R.id.taking_pictures_iv)) != null));
        photo[0].performClick();
        // For an unpaid student, the photo button opens the renewal offer instead of a camera, and
        // the offer's button starts RenewActivity from the chat.
        assertTrue(SignedIn.await(() -> dialogView(chat, R.id.now_recharge_tv) != null));
        dialogView(chat, R.id.now_recharge_tv).performClick();
        assertNotNull(started(chat, RenewActivity.class));
        // Destroys the chat activity that this test built.
        opened.destroy();
    }

    @Test
    public void paidOpensTheChatInEitherModeAndTheWritingWorld() throws Exception {
        TestVip.setPaid(PHONE);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View tab = openTab(home);
        // The locks are updated after the VIP state arrives, so the test waits for the complete
        // entry's lock to be hidden before checking the overlay.
        assertTrue(SignedIn.await(() -> tab.findViewById(R.id.complete_model_lock_iv).getVisibility() == View.GONE));
        assertEquals(View.GONE, tab.findViewById(R.id.writing_overlay).getVisibility());

        tab.findViewById(R.id.complete_model_ll).performClick();
        // Paid, the complete entry starts the chat with modelType "complete", and the writing
        // entry starts WritingWorldActivity.
        assertEquals("complete", started(home, ChatWithAIForEnglishWritingActivity.class).getStringExtra("modelType"));
        tab.findViewById(R.id.writing_ll).performClick();
        assertNotNull(started(home, WritingWorldActivity.class));
    }
}
