/*
 * Robolectric tests of the after-sales flow on a mall order, run against the stub server that
 * MallSession starts and stops around each test. Most tests sign in for 100 beans, add an address
 * and buy sku "111" paid with beans through the shared helpers. They then open the request screen
 * from the order details and pick photos by answering the grid's picker intent with a ClipData
 * result. Afterwards they check what TestSeller stored for the order. The first test goes on to
 * enter the return waybill on the after-sales details screen, while the last one calls
 * UploadImageHelper directly and expects a 401 failure.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.model.UploadImageHelper;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.TestSeller;

/** After-sales on a paid order: a request with photos, then the return waybill. */
@RunWith(RobolectricTestRunner.class)
public class MallAfterSalesTest extends MallSession {
    /**
     * Writes an 8x8 PNG at quality 100 into the app's cache dir under the given name, replacing
     * any file of that name, and returns its file Uri so a picked photo points at real bytes.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aRequestWithPhotosIsStoredAndShownThenTheReturnWaybillIsAdded() throws Exception {
        // The address must exist before buy, which reads the first address; paying with beans
        // leaves the order waiting to be sent.
        signInToday();
        addAddress();
        String orderId = buy("111", true);
        openOrders();
        // The all tab must hold exactly one order, and its first row is bound through the adapter
        // and clicked.
        row(tab(0, 1), 0).performClick();
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        // This panel marks a paid order not yet sent, the state whose button opens the request.
        until(() -> details.findViewById(R.id.wait_for_send_rl).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.wait_for_send_apply_after_sales_btn).performClick();
        OrderApplyAfterSalesActivity apply = next(OrderApplyAfterSalesActivity.class);
        // A filled order state shows the request screen has loaded the order.
        until(() -> !text(apply.getWindow().getDecorView(), R.id.order_state_tv).isEmpty());
        // no reason picked yet: the request can't be sent
        assertFalse(apply.findViewById(R.id.submit_button).isEnabled());

        // The storage permissions are granted before the first pick, because pick expects the add
        // tile's click to start an activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(apply, "a", "b");
        // Two photos plus the add tile give three grid items.
        assertEquals(3, ((GridView) apply.findViewById(R.id.picture_gv)).getAdapter().getCount());

        apply.findViewById(R.id.select_reason_ll).performClick();
        // Accepting the wheel without turning it takes its current reason, which the next line
        // expects to read 不想要了.
        ok(apply, "refundReasonWheelPicker", R.id.tv_ok);
        assertEquals("不想要了", text(apply.getWindow().getDecorView(), R.id.selected_reason_tv));
        ((EditText) apply.findViewById(R.id.add_remarks_et)).setText("买错了");
        apply.findViewById(R.id.submit_button).performClick();
        // Only after this confirmation does the screen finish, so the stored refund is read once
        // it is finishing.
        ok(apply, "circleDialog", R.id.confirm_tv);
        until(apply::isFinishing);
        JsonObject stored = TestSeller.refundOf(orderId);
        assertEquals("买错了", stored.get("description").getAsString());
        // One voucher is stored per picked photo.
        assertEquals(2, stored.getAsJsonArray("vouchers").size());
        // a picture is kept and served back at the address that its upload answered
        File sent = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("compress_"))[0];
        try (InputStream kept = new URL(stored.getAsJsonArray("vouchers").get(0).getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(sent.toPath()), kept.readAllBytes());
        }

        // the order's details now offer the after-sales details, which ask for the return waybill
        until(() -> details.findViewById(R.id.after_sales_rl).getVisibility() == View.VISIBLE);
        assertEquals("退款中", text(details.getWindow().getDecorView(), R.id.order_state_tv));
        details.findViewById(R.id.after_sales_details_btn).performClick();
        OrderAfterSalesDetailsActivity afterSales = next(OrderAfterSalesDetailsActivity.class);
        until(() -> afterSales.findViewById(R.id.input_logistics_number_btn).getVisibility() == View.VISIBLE);
        afterSales.findViewById(R.id.input_logistics_number_btn).performClick();
        // The logistics dialog's view is fetched once and reused, so its fields are read from this
        // same instance.
        View input = dialog(afterSales, "inputLogisticsInfoDialogFragment");
        ((EditText) input.findViewById(R.id.logistics_number_et)).setText("SF2002");
        // Each poll opens the company picker again and accepts its current choice, repeating until
        // the dialog's submit button turns enabled.
        until(() -> {
            input.findViewById(R.id.select_logistics_company).performClick();
            ok(afterSales, "selectLogisticsCompanyWheelPicker", R.id.tv_ok);
            return input.findViewById(R.id.submit_button).isEnabled();
        });
        input.findViewById(R.id.submit_button).performClick();
        // The dialog fragment is gone once the waybill has been submitted.
        until(() -> afterSales.getSupportFragmentManager().findFragmentByTag("inputLogisticsInfoDialogFragment") == null);
        // Advancing the main looper's clock by two seconds lets delayed posts of up to that length
        // run before the panel is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> afterSales.findViewById(R.id.logistics_info_ll).getVisibility() == View.VISIBLE);
        // The company and the number are shown with three spaces between them.
        assertEquals("顺丰速运   SF2002", text(afterSales.getWindow().getDecorView(), R.id.logistics_number_tv));
        assertEquals(2, ((RecyclerView) afterSales.findViewById(R.id.progress_rv)).getAdapter().getItemCount());
        // With a waybill stored, the button to enter one stays hidden.
        assertTrue(afterSales.findViewById(R.id.input_logistics_number_btn).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aRequestWithoutARemarkIsStoredWithItsPhoto() throws Exception {
        signInToday();
        addAddress();
        String orderId = buy("111", true);
        OrderApplyAfterSalesActivity apply = applyForAfterSales();
        pick(apply, "a");

        // a reason picked, the remark left empty
        apply.findViewById(R.id.select_reason_ll).performClick();
        ok(apply, "refundReasonWheelPicker", R.id.tv_ok);
        apply.findViewById(R.id.submit_button).performClick();
        ok(apply, "circleDialog", R.id.confirm_tv);
        until(apply::isFinishing);
        JsonObject stored = TestSeller.refundOf(orderId);
        // This passes when the description is absent or stored empty.
        assertFalse(stored.has("description") && !stored.get("description").getAsString().isEmpty());
        assertEquals(1, stored.getAsJsonArray("vouchers").size());
    }

    @Test
    public void aSecondPickOfPhotosStopsAtNineInAll() throws Exception {
        signInToday();
        addAddress();
        buy("111", true);
        OrderApplyAfterSalesActivity apply = applyForAfterSales();
        GridView pictures = apply.findViewById(R.id.picture_gv);
        pick(apply, "a", "b");
        // The second pick offers nine photos while two are already held.
        pick(apply, "c", "d", "e", "f", "g", "h", "i", "j", "k");
        // 2 kept from the first pick, 7 taken from the second, and no add tile left
        assertEquals(9, pictures.getAdapter().getCount());
    }

    @Test
    public void thePickedAfterSalesTypeIsShown() throws Exception {
        signInToday();
        addAddress();
        buy("111", true);
        OrderApplyAfterSalesActivity apply = applyForAfterSales();
        apply.findViewById(R.id.select_type_ll).performClick();
        // Accepting the type wheel as it opens takes its current entry, shown as 仅退款.
        ok(apply, "afterSalesTypeWheelPicker", R.id.tv_ok);
        assertEquals("仅退款", text(apply.getWindow().getDecorView(), R.id.selected_after_sales_type_tv));
    }

    @Test
    public void anUploadTheServiceRefusesIsAFailure() throws Exception {
        // sent without the mall's sign-in, the voucher upload is refused
        String[] failed = new String[1];
        // No mall sign-in is set up in this test, and the callback writes its outcome into a
        // one-slot array the test can read.
        UploadImageHelper.uploadImage(picture("a.png").getPath(), "https://mall.shop.example/api/user/order/voucher", new Callback() {
            public void onSuccess(Object data) {
                failed[0] = "reported as done: " + data;
            }

            public void onFailure(Throwable e, String errorMsg) {
                failed[0] = errorMsg;
            }
        });
        // No wait comes before this check, so it passes only if the callback has run by the time
        // uploadImage returns; the message carries the status code after 上传失败.
        assertEquals("上传失败401", failed[0]);
    }

    /** The after-sales request of the paid order, opened from the order list's details, with the photo permissions given. */
    private OrderApplyAfterSalesActivity applyForAfterSales() {
        openOrders();
        row(tab(0, 1), 0).performClick();
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        until(() -> details.findViewById(R.id.wait_for_send_rl).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.wait_for_send_apply_after_sales_btn).performClick();
        OrderApplyAfterSalesActivity apply = next(OrderApplyAfterSalesActivity.class);
        // A filled order state means the order has loaded before permissions are granted and the
        // screen is returned.
        until(() -> !text(apply.getWindow().getDecorView(), R.id.order_state_tv).isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return apply;
    }

    /** Picks the named photos through the grid's add tile, its last one. */
    private static void pick(OrderApplyAfterSalesActivity apply, String... names) throws Exception {
        GridView pictures = apply.findViewById(R.id.picture_gv);
        // The add tile is the grid's last item, so with two photos held the count is 3 and the
        // tile sits at index 2.
        int add = pictures.getAdapter().getCount() - 1;
        // The click is given the adapter's own view for the tile, as a real tap on the grid would
        // pass it.
        pictures.performItemClick(pictures.getAdapter().getView(add, null, pictures), add, 0);
        // The picker intent must be captured, because receiveResult routes the result back by that
        // same intent.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // The first name seeds the ClipData and the rest are added as items, so names must hold at
        // least one entry or names[0] throws.
        picked.setClipData(new ClipData("pictures", new String[] {"image/png"}, new ClipData.Item(picture(names[0] + ".png"))));
        for (int i = 1; i < names.length; i++) {
            picked.getClipData().addItem(new ClipData.Item(picture(names[i] + ".png")));
        }
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, picked);
        // The caller reads the grid only after the latest dialog stops showing.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
