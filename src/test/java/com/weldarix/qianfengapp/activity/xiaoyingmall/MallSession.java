package com.weldarix.qianfengapp.activity.xiaoyingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.loginmodule.SignInTest;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallAfterSalesFragment;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallAllOrderFragment;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallOrderFragment;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallWaitPayOrderFragment;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallWaitReceiveOrderFragment;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallWaitSendOrderFragment;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.newQuestionModule.TestSession;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import stubserver.StubServer;

/** The points mall, entered from the home page, which signs in to the mall itself. */
public abstract class MallSession {
    private static final String PHONE = "13800000008";
    final Object[] reply = new Object[1];
    HomePageActivity home;
    XiaoYingMallOrderFragment orders;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        home = (HomePageActivity) SignedIn.home(PHONE, false);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    Callback callback() {
        reply[0] = null;
        return new Callback() {
            @Override
            public void onSuccess(Object data) {
                reply[0] = data;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                reply[0] = e;
            }
        };
    }

    static void until(BooleanSupplier done) {
        SignInTest.until(done);
    }

    /** Today's sign-in, as the home page sends it: 100 gold beans. */
    void signInToday() {
        boolean[] done = new boolean[1];
        LoginModel.doSignInDiaily(new IBaseCallBack() {
            public void onSuccess(Object o) {
                done[0] = true;
            }

            public void onFailed(String s) {
            }

            public void onNetWorkError() {
            }
        }, new String[] {"1"});
        until(() -> done[0]);
        assertTrue(done[0]);
    }

    void addAddress() throws Exception {
        XiaoYingMallModel.createConsigneeAddress(new JSONObject().put("proviceName", "北京市").put("cityName", "市辖区")
                .put("districtName", "中心区").put("deliveryAddress", "学院路1号").put("consignee", "小英")
                .put("consigneeTel", "13800000009").put("isDefault", true), callback());
        until(() -> reply[0] != null);
    }

    /** Orders one of the sku to the first address, and pays it with gold beans when asked; its order id. */
    String buy(String skuId, boolean payWithBeans) throws Exception {
        XiaoYingMallModel.getConsigneeAddressList(callback());
        until(() -> reply[0] != null);
        String addressId = new JSONObject(((ResponseBody) reply[0]).string()).getJSONArray("data").getJSONObject(0).getString("id");
        XiaoYingMallModel.createUserOrder(new JSONObject().put("skuId", skuId).put("amount", 1).put("addressId", addressId)
                .put("message", "").put("rechargeAccount", ""), callback());
        until(() -> reply[0] != null);
        String orderId = ((com.weldarix.qianfengapp.entity.xiaoyingmall.CreateOrderEntity) reply[0]).getId();
        if (payWithBeans) {
            XiaoYingMallModel.payOrder(new JSONObject().put("orderId", orderId).put("paymentType", "1"), callback());
            until(() -> reply[0] != null);
        }
        return orderId;
    }

    /** The mall, as the home page's mall tab opens it. */
    XiaoYingMallActivity mall() {
        home.findViewById(R.id.xiao_ying_mall_area_rl).performClick();
        return next(XiaoYingMallActivity.class);
    }

    /** A good's details, opened from its row in the mall home's list (which the home loads once it has the user's gold beans). */
    GoodsDetailsActivity goods(String name) {
        View root = mall().getWindow().getDecorView();
        RecyclerView goods = root.findViewById(R.id.goods_spu_xrv);
        until(() -> TestSession.row(goods, name) != null);
        TestSession.row(goods, name).performClick();
        GoodsDetailsActivity page = next(GoodsDetailsActivity.class);
        // the page fetches the good's details: its buttons act once it shows them
        until(() -> text(page.getWindow().getDecorView(), R.id.sold_count_tv).startsWith("已售"));
        return page;
    }

    /** The new-address dialog, as a good's buy dialog opens it: its address, then the address choice's add button. */
    static View newAddress(GoodsDetailsActivity host) {
        host.findViewById(R.id.buy_now_button).performClick();
        dialog(host, "buyNowDialogFragment").findViewById(R.id.address_info_ll).performClick();
        dialog(host, "full_screen_dialog").findViewById(R.id.add_new_address_button).performClick();
        return dialog(host, "addNewAddressDialogFragment");
    }

    /** Opens the mall on its order tab, as the tab bar does. */
    void openOrders() {
        XiaoYingMallActivity mall = mall();
        mall.findViewById(R.id.order_area_rl).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        orders = (XiaoYingMallOrderFragment) find(mall.getSupportFragmentManager(), XiaoYingMallOrderFragment.class);
    }

    /** Selects a tab of the order tab and waits for its list to hold the given number of orders. */
    RecyclerView tab(int position, int count) {
        ((TabLayout) orders.getView().findViewById(R.id.my_order_tab_layout)).getTabAt(position).select();
        RecyclerView[] list = new RecyclerView[1];
        until(() -> (list[0] = current()) != null && list[0].getAdapter().getItemCount() == count);
        assertEquals(count, list[0].getAdapter().getItemCount());
        return list[0];
    }

    private static final Class<?>[] PAGES = {XiaoYingMallAllOrderFragment.class, XiaoYingMallWaitPayOrderFragment.class,
            XiaoYingMallWaitSendOrderFragment.class, XiaoYingMallWaitReceiveOrderFragment.class, XiaoYingMallAfterSalesFragment.class};

    /** The list of the selected tab. */
    RecyclerView current() {
        int position = ((TabLayout) orders.getView().findViewById(R.id.my_order_tab_layout)).getSelectedTabPosition();
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            if (PAGES[position].isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.all_order_xrv);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The screen the last click started, opened with its intent. */
    static <T extends Activity> T next(Class<T> type) {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Row i of a list, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, 0);
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Clicks the button of the dialog or picker the screen shows under the tag. */
    static void ok(FragmentActivity a, String tag, int button) {
        until(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View dialog(FragmentActivity a, String tag) {
        until(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }
}
