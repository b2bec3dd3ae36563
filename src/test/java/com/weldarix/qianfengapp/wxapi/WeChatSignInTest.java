/*
 * Tests WeChat sign-in, with the StubServer started before each test and stopped after it. One
 * test clicks the welcome page's WeChat button with the pager on item 2 and privacy accepted. It
 * expects the not-installed toast and no started activity. The other feeds WXEntryActivity a
 * successful SendAuth response directly. It expects the new user to be led to RegisterActivity,
 * the grant type set to WE_CHAT and the entry screen to finish.
 */
package com.weldarix.qianfengapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.microsoft.baseframework.account.LoginManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.loginmodule.RegisterActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** WeChat sign-in: the welcome page's button hands it to the WeChat SDK, and the code WeChat hands back signs in. */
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
        // Runs the posted main-looper work so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(welcome.getString(R.string.not_wechat_installed), ShadowToast.getTextOfLatestToast());
        // With WeChat missing, the click leads nowhere.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
    }

    @Test
    public void theCodeWeChatHandsBackSignsANewUserInAndLeadsToTheRoleChoice() throws Exception {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK with a code is the success path, and onResp is called directly in place of the
        // SDK.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        // Sign-in with the code goes to the stub server and ends later, so the test polls until an
        // activity is started.
        assertTrue(SignedIn.await(() -> shadowOf(entry).peekNextStartedActivity() != null));
        assertEquals(RegisterActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginManager.GrantType.WE_CHAT, LoginManager.getCurrentGrantType());
        // The entry screen closes itself once it hands on to the role choice.
        assertTrue(entry.isFinishing());
    }
}
