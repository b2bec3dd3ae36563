/*
 * Tests the VIP benefits page opened from the Me tab's banner against a StubServer, with TestVip
 * marking students as paid. fromBanner signs a student in, taps the banner, checks that the
 * started page is VipIntroductionActivity and returns the intent; open builds the page from that
 * intent. The tests cover the notice list and a feature button. They also check that notices
 * arriving after the page is destroyed schedule no scrolling, which is read through reflection.
 * The last test covers the purchase gate and a cancelled WeChat Pay result delivered straight to
 * WXPayEntryActivity.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.choosebookmodule.NewBooksSelectionActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.ui.user_defined.VipSuccessDialog;
import com.weldarix.qianfengapp.wxapi.WXPayEntryActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TestVip;

/** The VIP benefits page, opened from the Me tab's banner, and its WeChat Pay with the result that the WeChat app hands back. */
@RunWith(RobolectricTestRunner.class)
public class VipIntroductionTest {
    @Before
    public void setUp() {
        StubServer.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Signs the phone's student in and opens the VIP benefits from the banner of the home page's Me tab. */
    private static VipIntroductionActivity open(String phone) throws Exception {
        // setup() runs the page through create, start and resume before it is returned.
        return Robolectric.buildActivity(VipIntroductionActivity.class, fromBanner(phone)).setup().get();
    }

    /** Signs the phone's student in and taps the banner of the home page's Me tab; returns what it starts. */
    private static Intent fromBanner(String phone) throws Exception {
        SignedIn.student(phone);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The Me tab must already have a view for the banner click to reach.
        SignedIn.meTab(home).getView().findViewById(R.id.ai_learning_banner_area).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // This fails early if the banner started any other page.
        assertEquals(VipIntroductionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theBannerShowsTheRechargeNoticeAndATextbookFeatureOpensTheTextbookChoice() throws Exception {
        VipIntroductionActivity vip = open("13800000081");
        // Notices arrive from the server, so the test waits until the notice list shows the
        // recharge notice text.
        assertTrue(SignedIn.await(() -> SignedIn.shows(vip.findViewById(R.id.vip_member_notice_rv), "恭喜更多用户充值成为超级会员")));

        vip.findViewById(R.id.btn_experience_feature_one).performClick();
        // The textbook choice is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewBooksSelectionActivity.class.getName(), next.getComponent().getClassName());
        // Choosing a feature also finishes the VIP page.
        assertTrue(vip.isFinishing());
    }

    @Test
    public void noticesThatComeAfterThePageIsClosedStartNoScrolling() throws Exception {
        // two paid users: two notices, which take turns every 4 s on an open page
        SignedIn.student("13800000083");
        // A first paid student, so that one notice exists.
        TestVip.setPaid("13800000083");
        // Only the intent is prepared here; no lifecycle step has run yet. Meanwhile fromBanner
        // has signed in the second student.
        ActivityController<VipIntroductionActivity> page = Robolectric.buildActivity(VipIntroductionActivity.class, fromBanner("13800000084"));
        // The student now signed in is made paid too, which gives two notices in all.
        TestVip.setPaid("13800000084");
        // closed before the main looper runs again, so before the notices come in
        VipIntroductionActivity vip = page.create().start().resume().pause().stop().destroy().get();
        RecyclerView notices = vip.findViewById(R.id.vip_member_notice_rv);
        // The adapter still receives both notices after destroy; only the auto-scroll must stay
        // off.
        assertTrue(SignedIn.await(() -> notices.getAdapter().getItemCount() == 2));
        // Both fields are private, so reflection reads the page's handler and its scroll runnable.
        Field handler = VipIntroductionActivity.class.getDeclaredField("noticeAutoScrollHandler");
        Field turn = VipIntroductionActivity.class.getDeclaredField("noticeAutoScrollRunnable");
        handler.setAccessible(true);
        turn.setAccessible(true);
        // hasCallbacks, a Handler method from API 29, must report that the scroll runnable was
        // never queued on the destroyed page.
        assertFalse(((Handler) handler.get(vip)).hasCallbacks((Runnable) turn.get(vip)));
    }

    @Test
    public void theYearlyPlanIsRefusedAndACancelledWeChatPaymentIsToldAsFailedWithTheUserStillUnpaid() throws Exception {
        VipIntroductionActivity vip = open("13800000082");
        vip.findViewById(R.id.purchase_btn).performClick();
        // Without the agreement checked, the purchase stops at once with this toast, so no await
        // is needed.
        assertEquals("请先阅读并同意《在线充值年会员服务说明》与《隐私协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) vip.findViewById(R.id.check_agreement_checkbox)).setChecked(true);
        vip.findViewById(R.id.purchase_btn).performClick();
        // With the agreement checked, the order request goes out, but the server's reply cannot be
        // parsed as payment parameters, so the parse-failure toast is awaited.
        assertTrue(SignedIn.await(() -> "支付参数解析失败".equals(ShadowToast.getTextOfLatestToast())));

        // The entry activity is built directly, as the WeChat app would start it, and given a
        // cancel response through onResp.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancelled);
        assertTrue(entry.isFinishing());
        // A cancel is reported with the same failure toast as a failed payment.
        assertTrue(SignedIn.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog() instanceof VipSuccessDialog);
        // The student's VIP type must still be "0", with no success dialog shown.
        assertEquals("0", VipUserIdInfo.getInstance().getVipType());
    }
}
