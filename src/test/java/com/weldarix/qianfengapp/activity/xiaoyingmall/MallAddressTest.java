/*
 * Tests of the mall's address handling. They extend MallSession and use its shared reply field and
 * helpers such as until, next, row, text and addAddress. stored reads the addresses straight from
 * XiaoYingMallModel, so each check compares the screen's action against what the service now
 * holds. manage reaches the address list through the personal centre fragment, and edit opens a
 * row's edit screen as a controller so a test can recreate it. tap and saveTwice send real touch
 * events, so a disabled button ignores them. pick drives the location picker dialogs by tag.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.XiaoYingMallPersonalCenterFragment;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.ResponseBody;

/** The mall's personal centre: its address management edits, deletes and adds the user's addresses. */
@RunWith(RobolectricTestRunner.class)
public class MallAddressTest extends MallSession {
    /**
     * Asks the model for the address list through the inherited callback, waits for reply[0] to be
     * set, and returns the "data" array of the response body.
     */
    private JSONArray stored() throws Exception {
        XiaoYingMallModel.getConsigneeAddressList(callback());
        until(() -> reply[0] != null);
        return new JSONObject(((ResponseBody) reply[0]).string()).getJSONArray("data");
    }

    /** The address list, as the personal centre's address management opens it, once it shows its one address. */
    private AddressManageActivity manage() {
        XiaoYingMallActivity mall = mall();
        mall.findViewById(R.id.personal_area_rl).performClick();
        // Idles the main looper so the personal centre fragment is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        find(mall.getSupportFragmentManager(), XiaoYingMallPersonalCenterFragment.class).getView()
                .findViewById(R.id.address_manage_rl).performClick();
        AddressManageActivity manage = next(AddressManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.select_address_rv);
        // Waits for exactly one row, so callers must have exactly one address stored before
        // calling this.
        until(() -> list.getAdapter().getItemCount() == 1);
        return manage;
    }

    /** The edit screen of the list's address, opened from its row; a turn of the device makes it anew. */
    private ActivityController<EditAddressActivity> edit() {
        row(manage().findViewById(R.id.select_address_rv), 0).findViewById(R.id.edit_address_iv).performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it and
        // getNextStartedActivity below still gets it.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Returns the controller rather than the activity, so a test can recreate the screen.
        return Robolectric.buildActivity(EditAddressActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void anAddressIsEditedDeletedAndAddedFromTheAddressList() throws Exception {
        addAddress();
        AddressManageActivity manage = manage();
        RecyclerView list = manage.findViewById(R.id.select_address_rv);
        // The row shows the name and phone joined by a space.
        assertEquals("小英 13800000009", text(row(list, 0), R.id.name_and_phone_tv));

        row(list, 0).findViewById(R.id.edit_address_iv).performClick();
        EditAddressActivity edit = next(EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.telephone_number_et)).setText("13900000001");
        edit.findViewById(R.id.complete_address_button).performClick();
        until(edit::isFinishing);
        // The change is checked on the service, in the consigneeTel of the first stored address.
        assertEquals("13900000001", stored().getJSONObject(0).getString("consigneeTel"));

        // back on the list, which reads the addresses again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(manage);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manage);
        until(() -> text(row(list, 0), R.id.name_and_phone_tv).equals("小英 13900000001"));
        assertEquals("小英 13900000001", text(row(list, 0), R.id.name_and_phone_tv));
        row(list, 0).findViewById(R.id.delete_iv).performClick();
        // Deleting asks for confirmation in the dialog tagged "circleDialog", whose delete button
        // confirms it.
        ok(manage, "circleDialog", R.id.delete_tv);
        until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // The delete is checked on both the list and the service, each holding none.
        assertEquals(0, stored().length());

        // the list's add button opens the new-address screen
        manage.findViewById(R.id.add_new_address_button).performClick();
        PersonalCenterAddNewAddressActivity add = next(PersonalCenterAddNewAddressActivity.class);
        ((EditText) add.findViewById(R.id.consignee_name_et)).setText("小英");
        ((EditText) add.findViewById(R.id.telephone_number_et)).setText("13900000002");
        ((EditText) add.findViewById(R.id.detailed_address_et)).setText("学院路2号");
        // With the name, phone and street filled in but no district chosen, the add button stays
        // disabled.
        assertFalse(add.findViewById(R.id.add_new_address_button).isEnabled());
        // The district choice is posted on the default EventBus directly. Idling then delivers it,
        // and the add button becomes enabled.
        EventBus.getDefault().post(new SelectLocationDistrictsEvent("上海市", "市辖区", "中心区"));
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.add_new_address_button).performClick();
        until(add::isFinishing);
        JSONObject added = stored().getJSONObject(0);
        // Checks the province, street and phone the service stored, joined by spaces.
        assertEquals("上海市 学院路2号 13900000002", added.getString("proviceName") + " " + added.getString("deliveryAddress")
                + " " + added.getString("consigneeTel"));
    }

    @Test
    public void theEditScreenStillEditsTheAddressWhenItIsMadeAnew() throws Exception {
        addAddress();
        ActivityController<EditAddressActivity> edit = edit();
        // Recreating the edit screen must keep the address it edits: its name is still shown and
        // its save still updates the stored phone.
        edit.recreate();
        assertEquals("小英", text(edit.get().getWindow().getDecorView(), R.id.consignee_name_et));
        ((EditText) edit.get().findViewById(R.id.telephone_number_et)).setText("13900000001");
        edit.get().findViewById(R.id.complete_address_button).performClick();
        until(edit.get()::isFinishing);
        assertEquals("13900000001", stored().getJSONObject(0).getString("consigneeTel"));
    }

    /** A finger's tap on the view, which a button that is turned off ignores. */
    private static void tap(View v) {
        // Sends a down and an up event at (1, 1) rather than calling performClick.
        // View.performClick runs the listener even on a disabled view, while a touch is ignored.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills a new address and taps its save button twice, the second time before the first is answered. */
    private static void saveTwice(View form) {
        ((EditText) form.findViewById(R.id.consignee_name_et)).setText("小英");
        ((EditText) form.findViewById(R.id.telephone_number_et)).setText("13900000002");
        ((EditText) form.findViewById(R.id.detailed_address_et)).setText("学院路2号");
        EventBus.getDefault().post(new SelectLocationDistrictsEvent("上海市", "市辖区", "中心区"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap comes before the first save has been answered. If the button was disabled
        // by the first tap, the second does nothing.
        tap(form.findViewById(R.id.add_new_address_button));
        tap(form.findViewById(R.id.add_new_address_button));
    }

    @Test
    public void aSecondTapOnSaveAddsTheNewAddressOnce() throws Exception {
        // the buy dialog's address picker adds one
        GoodsDetailsActivity details = goods("书签");
        saveTwice(newAddress(details));
        // The dialog removing itself marks the save as done; only one address may be stored.
        until(() -> details.getSupportFragmentManager().findFragmentByTag("addNewAddressDialogFragment") == null);
        assertEquals(1, stored().length());

        // and so does the personal centre's address list
        manage().findViewById(R.id.add_new_address_button).performClick();
        PersonalCenterAddNewAddressActivity add = next(PersonalCenterAddNewAddressActivity.class);
        saveTwice(add.getWindow().getDecorView());
        until(add::isFinishing);
        // The second save from the address list brings the stored total to two, one per double
        // tap.
        assertEquals(2, stored().length());
    }

    /** Taps the place row of a location picker once the picker lists that many places. */
    private static void pick(EditAddressActivity a, String tag, int count, int i) {
        // Finds the location list in the dialog with the given tag, waits until it lists count
        // places, then taps row i and idles so the next picker opens.
        RecyclerView places = dialog(a, tag).findViewById(R.id.location_rv);
        until(() -> places.getAdapter().getItemCount() == count);
        row(places, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDistrictPickerStillPicksWhenTheEditScreenIsMadeAnew() throws Exception {
        addAddress();
        ActivityController<EditAddressActivity> edit = edit();
        // Opens the province picker: two provinces listed, the second picked, then the single
        // city.
        edit.get().findViewById(R.id.edit_address_ll).performClick();
        pick(edit.get(), "locationSelectDialogFragment", 2, 1);
        pick(edit.get(), "cityDialogFragment", 1, 0);
        // The screen is recreated while the district picker is open. The picker must still show
        // the province and city chosen and still fill the address's location when a district is
        // picked.
        edit.recreate();
        assertEquals("上海市 市辖区", text(dialog(edit.get(), "districtsDialogFragment"), R.id.selected_location_tv));
        pick(edit.get(), "districtsDialogFragment", 1, 0);
        assertEquals("上海市 市辖区 中心区", text(edit.get().getWindow().getDecorView(), R.id.location_tv));
    }
}
