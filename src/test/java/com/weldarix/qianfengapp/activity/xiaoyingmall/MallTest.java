/*
 * Drives the points mall under Robolectric, from a good's details page through the buy and pay
 * dialogs to the order details page, with StubServer answering the app's calls. buyAndPay clicks
 * through the details page and the two dialogs, which it finds by fragment tag, and returns the
 * intent the pay dialog starts. orderDetails builds the order page from that intent, reads and
 * closes its result notice, and keeps the page in shown so a test can act on it later. The tests
 * then check the account through XiaoYingMallModel queries, reading each answer from reply[0] once
 * until sees it set.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import stubserver.StubServer;

/** Buying in the points mall: goods, the address, paying with gold beans, the order afterwards. */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends MallSession {
    /**
     * The order details page that orderDetails last built; the unpaid-order test clicks its cancel
     * button after the details have loaded.
     */
    private OrderDetailsActivity shown;


    /** Opens a good from the mall home's list, buys one with the default address and pays. */
    private Intent buyAndPay(String name, boolean useBeans) {
        GoodsDetailsActivity details = goods(name);
        // An empty sold count means the good's details have not arrived yet, and the last test
        // shows that a buy click before then opens no dialog.
        until(() -> !text(details.getWindow().getDecorView(), R.id.sold_count_tv).isEmpty());
        details.findViewById(R.id.buy_now_button).performClick();
        // The buy dialog is found by its fragment tag on the details page; the pay dialog later
        // uses the same lookup with its own tag.
        View buy = dialog(details, "buyNowDialogFragment");
        until(() -> buy.findViewById(R.id.pay_now_button).isEnabled());
        // The address comes from addAddress, which each calling test runs before this helper.
        assertEquals("北京市 市辖区 中心区 学院路1号", text(buy, R.id.address_info_tv));
        buy.findViewById(R.id.pay_now_button).performClick();
        View pay = dialog(details, "payNowDialogFragment");
        // Waits for the bean line to be filled in, so the checkbox is set only after the bean data
        // has reached the dialog.
        until(() -> text(pay, R.id.use_golden_bean_details_tv).startsWith("使用金豆"));
        ((CheckBox) pay.findViewById(R.id.set_golden_bean_checkbox)).setChecked(useBeans);
        pay.findViewById(R.id.pay_now_button).performClick();
        // peek only looks at the queue of started activities; getNextStartedActivity then takes
        // the intent off it, so a later check starts from an empty queue.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the order details as the pay dialog does: the result notice, then, once it is closed, the order. */
    private String[] orderDetails(Intent intent) {
        // Stores the page in shown as well as in the local, so a test can still reach it after
        // this helper returns.
        OrderDetailsActivity a = shown = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The result notice is shown under the tag "circleDialog" while the page is set up; the
        // cancel confirmation later reuses that tag.
        DialogFragment notice = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("circleDialog");
        String result = text(notice.getDialog().getWindow().getDecorView(), R.id.result_tv);
        // The order state is loaded only once the notice is closed, so the wait below runs after
        // the cancel.
        notice.getDialog().cancel();
        until(() -> !text(a.getWindow().getDecorView(), R.id.order_state_tv).isEmpty());
        // Returns a pair: element 0 is the notice's result text and element 1 is the order state
        // text.
        return new String[] {result, text(a.getWindow().getDecorView(), R.id.order_state_tv)};
    }

    @Test
    public void enoughBeansPayTheOrderWhichTheListThenShowsAsPaid() throws Exception {
        signInToday();
        addAddress();
        Intent result = buyAndPay("书签", true);
        assertTrue(result.getBooleanExtra("payCompleted", false));
        assertArrayEquals(new String[] {"支付完成", "待发货"}, orderDetails(result));
        XiaoYingMallModel.getUserOrderListByStatus(1, 2, callback());
        until(() -> reply[0] != null);
        // Exactly one order is listed for the query with arguments 1 and 2 after the payment.
        assertEquals(1, ((com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDataEntity) reply[0]).getTotalRecords());
        XiaoYingMallModel.getUserPointData(callback());
        until(() -> reply[0] != null);
        // All the beans went into the payment, so none are left enabled.
        assertEquals(0, ((com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity) reply[0]).getEnabledCount());
    }

    @Test
    public void tooFewBeansLeaveTheOrderUnpaidWithTheServersMessage() throws Exception {
        signInToday();
        addAddress();
        Intent result = buyAndPay("笔记本", true);
        assertTrue(result.getBooleanExtra("isPayFailed", false));
        // The notice carries the server's refusal and the order is left in its unpaid state.
        assertArrayEquals(new String[] {"现金支付暂不可用", "待付款"}, orderDetails(result));
        XiaoYingMallModel.getUserPointData(callback());
        until(() -> reply[0] != null);
        // The failed payment spent nothing: 100 beans are still enabled, where the paid case
        // leaves 0.
        assertEquals(100, ((com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity) reply[0]).getEnabledCount());

        // the unpaid order is then cancelled from its details
        shown.findViewById(R.id.cancel_unpaid_order_btn).performClick();
        // Idling the main looper lets the cancel confirmation dialog attach before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) shown.getSupportFragmentManager().findFragmentByTag("circleDialog");
        confirm.getDialog().findViewById(R.id.confirm_cancel_tv).performClick();
        // Confirming the cancel finishes the details page; the wait covers the asynchronous cancel
        // call.
        until(() -> shown.isFinishing());
        assertTrue(shown.isFinishing());
        // The cancelled order shows up as the only record under arguments 1 and 6.
        XiaoYingMallModel.getUserOrderListByStatus(1, 6, callback());
        until(() -> reply[0] != null);
        assertEquals(1, ((com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDataEntity) reply[0]).getTotalRecords());
    }

    @Test
    public void buyOnAGoodWhoseDetailsNeverCameOpensNothing() {
        RecyclerView goods = mall().findViewById(R.id.goods_spu_xrv);
        // Waits for the mall home's list to hold the row before the row is clicked.
        until(() -> TestSession.row(goods, "书签") != null);
        TestSession.row(goods, "书签").performClick();
        // the connection is lost as the good's page opens: its details never come
        StubServer.stop();
        GoodsDetailsActivity details = next(GoodsDetailsActivity.class);
        details.findViewById(R.id.buy_now_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without details the buy button opens no buy dialog.
        assertEquals(null, details.getSupportFragmentManager().findFragmentByTag("buyNowDialogFragment"));
    }

    @Test
    public void aWeChatResultThatComesWhileTheGoodsPageIsInTheBackgroundClosesThePayDialog() throws Exception {
        addAddress();
        GoodsDetailsActivity details = goods("书签");
        details.findViewById(R.id.buy_now_button).performClick();
        View buy = dialog(details, "buyNowDialogFragment");
        until(() -> buy.findViewById(R.id.pay_now_button).isEnabled());
        buy.findViewById(R.id.pay_now_button).performClick();
        View pay = dialog(details, "payNowDialogFragment");
        until(() -> text(pay, R.id.use_golden_bean_details_tv).startsWith("使用金豆"));
        // WeChat is in front: the goods page is stopped, its state saved, when WeChat's result comes back
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause, save state and stop run in the order the system uses when another app comes to
        // the front. After the save, a plain fragment commit is refused, so this checks that the
        // dialog is still removed.
        system.callActivityOnPause(details);
        system.callActivityOnSaveInstanceState(details, new android.os.Bundle());
        system.callActivityOnStop(details);
        // Idling the main looper after the post delivers the event to subscribers on the main
        // thread.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.weldarix.qianfengapp.utils.XiaoYingMallWXPayResultEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, details.getSupportFragmentManager().findFragmentByTag("payNowDialogFragment"));
    }
}
