/*
 * Robolectric tests of the mall home, opened from the home page that MallSession signs in, plus a
 * new address and the points log. The bean count and its money offset are checked after the daily
 * sign-in and again after beans are spent. A teacher home opens the mall with its own sign-in and
 * shows zero beans. Model calls report through callback() into reply, which each wait polls until
 * it is set.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.weldarix.qianfengapp.SignedIn;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.model.LoginModel;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/** The mall's home, a new address and the points log. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest extends MallSession {
    /**
     * After the sign-in the home shows 100 beans, and the offset reads 1.0 yuan for that count.
     */
    @Test
    public void theHomesMallTabShowsCategoriesBeansAndGoods() {
        signInToday();
        View root = mall().getWindow().getDecorView();
        until(() -> text(root, R.id.my_golden_bean_count_tv).equals("100个"));
        assertEquals("100个", text(root, R.id.my_golden_bean_count_tv));
        assertEquals("(消费可抵1.0元)", text(root, R.id.offset_money_tv));
        androidx.recyclerview.widget.RecyclerView types = root.findViewById(R.id.goods_type_rv);
        androidx.recyclerview.widget.RecyclerView goods = root.findViewById(R.id.goods_spu_xrv);
        until(() -> types.getAdapter().getItemCount() == 3 && goods.getAdapter().getItemCount() > 0);
        assertEquals(3, types.getAdapter().getItemCount());
        assertTrue(goods.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theTeachersMallButtonOpensTheMallWithTheTokenThatTheTeacherHomeGot() throws Exception {
        // A different phone's home is used, with no daily sign-in, so the count is expected to be
        // 0个.
        SignedIn.home("13800000018", true).findViewById(R.id.xiao_ying_mall_area_rl).performClick();
        View root = next(XiaoYingMallActivity.class).getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView types = root.findViewById(R.id.goods_type_rv);
        until(() -> text(root, R.id.my_golden_bean_count_tv).equals("0个") && types.getAdapter().getItemCount() == 3);
        assertEquals("0个", text(root, R.id.my_golden_bean_count_tv));
        assertEquals(3, types.getAdapter().getItemCount());
    }

    /**
     * No sign-in or address comes first, and the address is typed into the dialog reached from a
     * good's buy dialog.
     */
    @Test
    public void aNewAddressNeedsAPhoneBeforeItCanBeSaved() throws Exception {
        // from a good's buy dialog, whose address opens the address choice and its add button
        GoodsDetailsActivity host = goods("书签");
        View add = newAddress(host);
        ((EditText) add.findViewById(R.id.consignee_name_et)).setText("小英");
        ((EditText) add.findViewById(R.id.detailed_address_et)).setText("学院路1号");
        // The district is set by posting this event on the default EventBus, and idling the looper
        // lets main-thread subscribers run.
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent("北京市", "市辖区", "中心区"));
        shadowOf(Looper.getMainLooper()).idle();
        // Name, address and district are set, but without a phone the save button stays disabled.
        assertFalse(add.findViewById(R.id.add_new_address_button).isEnabled());
        ((EditText) add.findViewById(R.id.telephone_number_et)).setText("13800000009");
        assertTrue(add.findViewById(R.id.add_new_address_button).isEnabled());
        add.findViewById(R.id.add_new_address_button).performClick();
        // The dialog closes once the address is saved.
        until(() -> host.getSupportFragmentManager().findFragmentByTag("addNewAddressDialogFragment") == null);
        XiaoYingMallModel.getConsigneeAddressList(callback());
        until(() -> reply[0] != null);
        // The address list reply is a raw ResponseBody, so its JSON is parsed, and the new address
        // is the first entry.
        JSONObject saved = new JSONObject(((ResponseBody) reply[0]).string()).getJSONArray("data").getJSONObject(0);
        assertEquals("13800000009", saved.getString("consigneeTel"));
        assertTrue(saved.getBoolean("isDefault"));
    }

    /**
     * Paying for sku "111" with beans is expected to leave none, checked as 0个 and an offset of
     * 0.0 yuan.
     */
    @Test
    public void theBalanceShowsTheBeansThatThePayDialogReadsEvenWhenNoneAreLeft() throws Exception {
        signInToday();
        View root = mall().getWindow().getDecorView();
        until(() -> text(root, R.id.my_golden_bean_count_tv).equals("100个"));
        addAddress();
        buy("111", true);
        // the pay dialog shares the points that it reads
        XiaoYingMallModel.getUserPointData(callback());
        until(() -> reply[0] != null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.weldarix.qianfengapp.utils.RefreshMallPointEvent(
                (com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity) reply[0]));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0个", text(root, R.id.my_golden_bean_count_tv));
        assertEquals("(消费可抵0.0元)", text(root, R.id.offset_money_tv));
    }

    @Test
    public void thePointsLogListsTheSignInAndTheBeansThatExpireFirst() {
        signInToday();
        View mall = mall().getWindow().getDecorView();
        until(() -> text(mall, R.id.my_golden_bean_count_tv).equals("100个"));
        mall.findViewById(R.id.golden_bean_details_btn).performClick();
        UserPointDetailsActivity log = next(UserPointDetailsActivity.class);
        View root = log.getWindow().getDecorView();
        // The expiry prompt is filled only after the log screen's data arrives.
        until(() -> text(root, R.id.timeout_prompt_tv).contains("即将过期"));
        // All 100 beans from the sign-in are reported as expiring first.
        assertTrue(text(root, R.id.timeout_prompt_tv).endsWith(" 100个金豆即将过期，尽快使用哦~"));
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.point_list_xrv);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
