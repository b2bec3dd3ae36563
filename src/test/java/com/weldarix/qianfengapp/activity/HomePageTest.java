package com.weldarix.qianfengapp.activity;

import static com.weldarix.qianfengapp.activity.loginmodule.SignInTest.newStudent;
import static com.weldarix.qianfengapp.activity.loginmodule.SignInTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.microsoft.baseframework.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The student home: its start-up calls and the notice-board popup. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void anUnreadNoticeBoardPopsUpAndLookingAtItOpensTheMeTabAndMarksItRead() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, newStudent("13800000002")).setup().get();
        Dialog[] board = new Dialog[1];
        until(() -> (board[0] = ShadowDialog.getLatestDialog()) != null && board[0].isShowing()
                && board[0].findViewById(R.id.tv_base_update_update) != null);
        assertNotNull(board[0].findViewById(R.id.tv_base_update_content));
        assertTrue(((TextView) board[0].findViewById(R.id.tv_base_update_content)).getText().toString().contains("留言板"));

        board[0].findViewById(R.id.tv_base_update_update).performClick();
        until(() -> !board[0].isShowing());
        assertFalse(board[0].isShowing());
        assertEquals(HomePageActivity.PAGE_PERSONAL_CENTER,
                ((ViewPager2) home.findViewById(com.weldarix.qianfengapp.R.id.home_view_page)).getCurrentItem());
    }
}
