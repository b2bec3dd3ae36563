/*
 * Robolectric tests of the mall's order tab, whose pages are the all, wait-pay, wait-send,
 * wait-receive and after-sales lists, in that tab order. Orders are created and paid through the
 * model helpers and shipped through TestSeller. The tests then select tabs, bind rows through the
 * adapter and click buttons on them to check that state changes move orders between lists. One
 * test rebuilds the mall to check that the tab survives recreation, and one checks a confirm
 * screen's total on its own.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallOrderFragment;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.TestSeller;

/** The mall's order tab: a list for each state, an order's details, tracking a shipped order and receiving it. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest extends MallSession {
    /** Selects a tab and waits for its list to show orders in the given states (a list shown before may still be reloading). */
    private List<String> tabShows(int position, String... expected) {
        // tab waits for the count first, then the states must match in order, because a list with
        // the right count can still show old states.
        RecyclerView list = tab(position, expected.length);
        until(() -> states(list).equals(Arrays.asList(expected)));
        return states(list);
    }

    /**
     * Each row is created and bound through the adapter, so rows off screen are read as well.
     */
    private static List<String> states(RecyclerView list) {
        List<String> states = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            states.add(text(row(list, i), R.id.order_state_tv));
        }
        return states;
    }

    @Test
    public void eachTabListsItsOrdersWhichOpenTheirDetailsAndAnUnpaidOneIsCancelledFromTheList() throws Exception {
        signInToday();
        addAddress();
        // The order for "111" is paid and waits to be sent, while the order for "121" is left
        // unpaid.
        String paid = buy("111", true);
        buy("121", false);
        openOrders();
        // The all tab lists the unpaid order before the paid one.
        assertEquals(Arrays.asList("待付款", "待发货"), states(tab(0, 2)));
        tab(2, 1);
        row(current(), 0).performClick();
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        until(() -> !text(details.getWindow().getDecorView(), R.id.order_state_tv).isEmpty());
        assertEquals("待发货", text(details.getWindow().getDecorView(), R.id.order_state_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.wait_for_send_rl).getVisibility());

        assertEquals(Arrays.asList("待付款"), states(tab(1, 1)));
        // The cancel button is on the bound row of the wait-pay list, and its confirmation is the
        // circle dialog on the mall screen.
        row(current(), 0).findViewById(R.id.cancel_unpaid_order_btn).performClick();
        ok(orders.getActivity(), "circleDialog", R.id.confirm_cancel_tv);
        // After the cancel the wait-pay list must empty before the all tab is checked.
        tab(1, 0);
        assertEquals(Arrays.asList("已取消", "待发货"), tabShows(0, "已取消", "待发货"));

        // an after-sales request moves the paid order to the after-sales tab
        XiaoYingMallModel.createOrderRefund(new JSONObject().put("orderId", paid).put("reasonId", "1").put("description", ""),
                new ArrayList<>(), callback());
        until(() -> reply[0] != null);
        assertEquals(Arrays.asList("退款中"), tabShows(4, "退款中"));
    }

    @Test
    public void aShippedOrderShowsItsWaybillStepsAndIsDoneOnceReceived() throws Exception {
        signInToday();
        addAddress();
        String id = buy("111", true);
        // The order is shipped with a carrier, a waybill and two tracking steps, each given as a
        // time then its text.
        TestSeller.ship(id, "顺丰速运", "SF1001", "2026-01-02 10:00:00", "快件已揽收", "2026-01-03 09:00:00", "快件派送中");
        openOrders();
        // A shipped order shows as 待收货 on the wait-receive tab.
        assertEquals(Arrays.asList("待收货"), states(tab(3, 1)));

        row(current(), 0).performClick();
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        // the layout shows the panel before the order is loaded: wait for the loaded address too
        until(() -> details.findViewById(R.id.wait_receiving_rl).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) details.findViewById(R.id.address_info_tv)).length() > 0);
        details.findViewById(R.id.wait_receiving_check_logistics_btn).performClick();
        OrderProgressActivity track = next(OrderProgressActivity.class);
        RecyclerView steps = track.findViewById(R.id.progress_rv);
        until(() -> steps.getAdapter() != null);
        assertEquals("顺丰速运 SF1001", text(track.getWindow().getDecorView(), R.id.logistics_info_tv));
        // the carrier's two steps, then the order's three states
        assertEquals(5, steps.getAdapter().getItemCount());
        // A carrier step reads as its text, then a space, then its time.
        assertEquals("快件已揽收 2026-01-02 10:00:00", text(row(steps, 0), R.id.track_info_tv));

        // The order tab's selected list is still the wait-receive one, and its row carries the
        // confirm-receipt button.
        row(current(), 0).findViewById(R.id.confirm_receiving_btn).performClick();
        ok(orders.getActivity(), "circleDialog", R.id.confirm_tv);
        // The received order leaves the wait-receive list and shows as 已完成 in the all tab.
        tab(3, 0);
        assertEquals(Arrays.asList("已完成"), tabShows(0, "已完成"));
    }

    @Test
    public void theOrderTabStillListsTheOrdersWhenTheMallIsMadeAnew() throws Exception {
        signInToday();
        addAddress();
        buy("111", true);
        home.findViewById(R.id.xiao_ying_mall_area_rl).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The mall is built from the captured intent so its controller is kept, since recreate
        // needs it.
        ActivityController<XiaoYingMallActivity> mall = Robolectric.buildActivity(XiaoYingMallActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        mall.get().findViewById(R.id.order_area_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // as a turn of the device does: the pages come back from the saved state
        mall.recreate();
        // Recreation makes new fragment instances, so the order tab is found again before tabs are
        // read.
        orders = (XiaoYingMallOrderFragment) find(mall.get().getSupportFragmentManager(), XiaoYingMallOrderFragment.class);
        assertEquals(Arrays.asList("待发货"), tabShows(0, "待发货"));
    }

    @Test
    public void theConfirmedTotalIsThePriceTimesTheCountExactly() {
        Bundle sku = new Bundle();
        sku.putString("skuId", "121");
        sku.putFloat("skuPrice", 9.9f);
        sku.putInt("amount", 3);
        // The confirm screen is built straight from an intent holding the sku bundle, with no
        // order on the server.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent(home, ConfirmOrderActivity.class).putExtra("virtualBundle", sku)).setup().get();
        // A float price of 9.9 times a count of 3 must show as 29.7, with no float rounding
        // digits.
        assertEquals("29.7", text(confirm.getWindow().getDecorView(), R.id.confirm_total_money_tv));
    }
}
