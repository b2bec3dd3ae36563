package com.weldarix.qianfengapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The WeChat button of the welcome page hands the sign-in to the WeChat SDK, which is absent here. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {
    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void theWeChatButtonAsksTheSdkAndTellsWhenWeChatIsMissing() {
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        ((ViewPager) welcome.findViewById(R.id.welcome_view_pager)).setCurrentItem(2, false);
        ((CheckBox) welcome.findViewById(R.id.privacy_checkbox)).setChecked(true);
        welcome.findViewById(R.id.wx_login_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(welcome.getString(R.string.not_wechat_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).peekNextStartedActivity());
    }
}
