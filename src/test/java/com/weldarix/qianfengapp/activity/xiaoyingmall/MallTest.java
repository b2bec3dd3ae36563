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

import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.baseframework.account.LoginManager;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.model.XiaoYingMallLoginModel;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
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

/** The points mall: signed in to the app and the mall as HomePageActivity leaves it. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    private static final String PHONE = "13800000008";
    private final Object[] reply = new Object[1];
    private OrderDetailsActivity shown;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        String base = System.getProperty(StubServer.PROPERTY) + "/account.example/";
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(base + "sendsms").post(RequestBody.create(
                MediaType.parse("application/json"), "{\"phoneNumber\":\"" + PHONE + "\"}")).build()).execute().close();
        String token = new JSONObject(http.newCall(new Request.Builder().url(base + "oauth/login").post(new FormBody.Builder()
                .add("grant_type", "sms").add("phoneNumber", PHONE).add("captcha", StubServer.lastSmsCode(PHONE)).build())
                .build()).execute().body().string()).getString("access_token");
        LoginManager.setCurrentToken(token);
        String uniqueId = new JSONObject(http.newCall(new Request.Builder().url(base + "api/Account/UserInfo/UniqueID")
                .header("Authorization", "Bearer " + token).build()).execute().body().string())
                .getJSONObject("data").getString("uniqueId");
        XiaoYingMallLoginModel.getInstance().getXiaoYingMallLoginInfo(uniqueId, callback());
        until(() -> reply[0] != null);
        LoginManager.setXiaoYingMallLoginInfo(new JSONObject(((ResponseBody) reply[0]).string())
                .getJSONObject("data").getString("accessToken"));
    }

    @After
    public void tearDown() throws Exception {
        StubServer.stop();
        // ARouter keeps the application it was first given and navigates from it; the next
        // test's application initialises it again
        java.lang.reflect.Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.set(null, false);
    }

    private Callback callback() {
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
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Today's sign-in, as the home page sends it: 100 gold beans. */
    private void signInToday() {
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

    private void addAddress() throws Exception {
        XiaoYingMallModel.createConsigneeAddress(new JSONObject().put("proviceName", "北京市").put("cityName", "市辖区")
                .put("districtName", "中心区").put("deliveryAddress", "学院路1号").put("consignee", "小英")
                .put("consigneeTel", "13800000009").put("isDefault", true), callback());
        until(() -> reply[0] != null);
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static View dialog(FragmentActivity a, String tag) {
        until(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Opens a good from the home page's list, buys one with the default address and pays. */
    private Intent buyAndPay(String spuId, int beans, boolean useBeans) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("spuId", spuId).putExtra("xiaoYingMallGoldenCount", beans)
                .putExtra("xiaoYingMallGoldenCountToCNY", beans / 100f);
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        until(() -> !text(details.getWindow().getDecorView(), R.id.sold_count_tv).isEmpty());
        details.findViewById(R.id.buy_now_button).performClick();
        View buy = dialog(details, "buyNowDialogFragment");
        until(() -> buy.findViewById(R.id.pay_now_button).isEnabled());
        assertEquals("北京市 市辖区 中心区 学院路1号", text(buy, R.id.address_info_tv));
        buy.findViewById(R.id.pay_now_button).performClick();
        View pay = dialog(details, "payNowDialogFragment");
        until(() -> text(pay, R.id.use_golden_bean_details_tv).startsWith("使用金豆"));
        ((CheckBox) pay.findViewById(R.id.set_golden_bean_checkbox)).setChecked(useBeans);
        pay.findViewById(R.id.pay_now_button).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the order details as the pay dialog does: the result notice, then, once it is closed, the order. */
    private String[] orderDetails(Intent intent) {
        OrderDetailsActivity a = shown = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        DialogFragment notice = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("circleDialog");
        String result = text(notice.getDialog().getWindow().getDecorView(), R.id.result_tv);
        notice.getDialog().cancel();
        until(() -> !text(a.getWindow().getDecorView(), R.id.order_state_tv).isEmpty());
        return new String[] {result, text(a.getWindow().getDecorView(), R.id.order_state_tv)};
    }

    @Test
    public void theHomeShowsCategoriesBeansAndGoods() {
        signInToday();
        XiaoYingMallActivity mall = Robolectric.buildActivity(XiaoYingMallActivity.class).setup().get();
        View root = mall.getWindow().getDecorView();
        until(() -> text(root, R.id.my_golden_bean_count_tv).equals("100个"));
        assertEquals("100个", text(root, R.id.my_golden_bean_count_tv));
        assertEquals("(消费可抵1.0元)", text(root, R.id.offset_money_tv));
        androidx.recyclerview.widget.RecyclerView types = root.findViewById(R.id.goods_type_rv);
        until(() -> types.getAdapter().getItemCount() == 3);
        assertEquals(3, types.getAdapter().getItemCount());
    }

    @Test
    public void enoughBeansPayTheOrderWhichTheListThenShowsAsPaid() throws Exception {
        signInToday();
        addAddress();
        Intent result = buyAndPay("11", 100, true);
        assertTrue(result.getBooleanExtra("payCompleted", false));
        assertArrayEquals(new String[] {"支付完成", "待发货"}, orderDetails(result));
        XiaoYingMallModel.getUserOrderListByStatus(1, 2, callback());
        until(() -> reply[0] != null);
        assertEquals(1, ((com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDataEntity) reply[0]).getTotalRecords());
        XiaoYingMallModel.getUserPointData(callback());
        until(() -> reply[0] != null);
        assertEquals(0, ((com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity) reply[0]).getEnabledCount());
    }

    @Test
    public void tooFewBeansLeaveTheOrderUnpaidWithTheServersMessage() throws Exception {
        signInToday();
        addAddress();
        Intent result = buyAndPay("12", 100, true);
        assertTrue(result.getBooleanExtra("isPayFailed", false));
        assertArrayEquals(new String[] {"现金支付暂不可用", "待付款"}, orderDetails(result));
        XiaoYingMallModel.getUserPointData(callback());
        until(() -> reply[0] != null);
        assertEquals(100, ((com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity) reply[0]).getEnabledCount());

        // the unpaid order is then cancelled from its details
        shown.findViewById(R.id.cancel_unpaid_order_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) shown.getSupportFragmentManager().findFragmentByTag("circleDialog");
        confirm.getDialog().findViewById(R.id.confirm_cancel_tv).performClick();
        until(() -> shown.isFinishing());
        assertTrue(shown.isFinishing());
        XiaoYingMallModel.getUserOrderListByStatus(1, 6, callback());
        until(() -> reply[0] != null);
        assertEquals(1, ((com.weldarix.qianfengapp.entity.xiaoyingmall.OrderDataEntity) reply[0]).getTotalRecords());
    }

    @Test
    public void aNewAddressNeedsAPhoneBeforeItCanBeSaved() throws Exception {
        GoodsDetailsActivity host = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("spuId", "11")).setup().get();
        new com.weldarix.qianfengapp.fragment.xiaoyingmall.AddNewAddressDialogFragment().show(host.getSupportFragmentManager(), "add");
        View add = dialog(host, "add");
        ((EditText) add.findViewById(R.id.consignee_name_et)).setText("小英");
        ((EditText) add.findViewById(R.id.detailed_address_et)).setText("学院路1号");
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent("北京市", "市辖区", "中心区"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.findViewById(R.id.add_new_address_button).isEnabled());
        ((EditText) add.findViewById(R.id.telephone_number_et)).setText("13800000009");
        assertTrue(add.findViewById(R.id.add_new_address_button).isEnabled());
        add.findViewById(R.id.add_new_address_button).performClick();
        until(() -> host.getSupportFragmentManager().findFragmentByTag("add") == null);
        XiaoYingMallModel.getConsigneeAddressList(callback());
        until(() -> reply[0] != null);
        JSONObject saved = new JSONObject(((ResponseBody) reply[0]).string()).getJSONArray("data").getJSONObject(0);
        assertEquals("13800000009", saved.getString("consigneeTel"));
        assertTrue(saved.getBoolean("isDefault"));
    }

    @Test
    public void thePointsLogListsTheSignInAndTheBeansThatExpireFirst() {
        signInToday();
        UserPointDetailsActivity log = Robolectric.buildActivity(UserPointDetailsActivity.class,
                new Intent().putExtra("pointTotalCount", 100)).setup().get();
        View root = log.getWindow().getDecorView();
        until(() -> text(root, R.id.timeout_prompt_tv).contains("即将过期"));
        assertTrue(text(root, R.id.timeout_prompt_tv).endsWith(" 100个金豆即将过期，尽快使用哦~"));
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.point_list_xrv);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
