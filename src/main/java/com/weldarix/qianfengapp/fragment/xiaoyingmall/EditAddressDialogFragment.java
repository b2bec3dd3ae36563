/*
 * Shows a full-screen form pre-filled from one saved ConsigneeAddressData and lets the user update
 * or delete that address through XiaoYingMallModel. The address arrives in the arguments Bundle
 * and is read in onCreate. initView then copies it into the views and location fields, so onCreate
 * has to run before the view is built. Location changes come in as SelectLocationDistrictsEvent
 * while the fragment is registered on EventBus between onCreate and onDestroy. A successful update
 * or delete closes the dialog and posts RefreshAddressListEvent; the back arrow closes it without
 * posting anything.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.RefreshAddressListEvent;
import com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressDialogFragment extends DialogFragment {
    private ImageView back_iv;
    private EditText consignee_name_et;
    private EditText telephone_number_et;
    private EditText detailed_address_et;
    private TextView location_tv;
    private TextView select_address_right_arrow;
    private Button complete_address_button;
    private Button delete_address_button;
    private CheckBox set_default_checkbox;
    private LinearLayout edit_address_ll;
    private String consigneeName; //收件人
    private String consigneeTel; //联系方式
    private String provinceName; //省直市
    private String cityName;
    private String districtsName;
    private String detailedAddress; //详细地址

    /**
     * The address being edited; its id picks the record for both the update and the delete
     * request.
     */
    private UserAddressListData.ConsigneeAddressData consigneeAddressData;

    /**
     * Fragments are re-created through the no-argument constructor, and the address then comes
     * back from the saved arguments.
     */
    public EditAddressDialogFragment() {
    }

    /**
     * consigneeAddressData must be non-null, because initView reads it without a check. It is kept
     * in the arguments, so a re-created dialog has it too.
     */
    public EditAddressDialogFragment(UserAddressListData.ConsigneeAddressData consigneeAddressData) {
        Bundle args = new Bundle();
        args.putParcelable("addressData", consigneeAddressData);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set by the one-argument constructor; a fragment made with the empty
        // constructor and given no arguments has getArguments() null here.
        consigneeAddressData = getArguments().getParcelable("addressData");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_edit_address_layout, container, false);
        // Same window set-up as the add form: no title, a transparent background, and full width
        // and height, pinned to the top and shifted down by the dp100 dimension.
        if (getDialog() != null) {
            Window win = this.getDialog().getWindow();
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.TOP;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);

            win.setAttributes(lp);
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        back_iv = view.findViewById(R.id.back_iv);
        consignee_name_et = view.findViewById(R.id.consignee_name_et);
        telephone_number_et = view.findViewById(R.id.telephone_number_et);
        detailed_address_et = view.findViewById(R.id.detailed_address_et);
        location_tv = view.findViewById(R.id.location_tv);
        complete_address_button = view.findViewById(R.id.complete_address_button);
        delete_address_button = view.findViewById(R.id.delete_address_button);
        set_default_checkbox = view.findViewById(R.id.set_default_checkbox);
        Drawable drawable = getActivity().getDrawable(R.drawable.circle_check_box_selector);
        // Bounds must be set before setCompoundDrawables, which does not size the drawable itself.
        drawable.setBounds(0, 0, 60, 60);
        set_default_checkbox.setCompoundDrawablePadding(30);
        set_default_checkbox.setCompoundDrawables(drawable, null, null, null);
        select_address_right_arrow = view.findViewById(R.id.select_address_right_arrow);
        edit_address_ll = view.findViewById(R.id.edit_address_ll);

        // The complete button is green and enabled from the start, and nothing in this class
        // disables it, since every field already holds saved values.
        complete_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
        // Name and phone go into the views only; the complete button reads them back from the
        // views when tapped.
        consignee_name_et.setText(consigneeAddressData.getConsignee());
        telephone_number_et.setText(consigneeAddressData.getConsigneeTel());
        detailed_address_et.setText(consigneeAddressData.getDeliveryAddress());
        location_tv.setText(consigneeAddressData.getProviceName() + " " + consigneeAddressData.getCityName() + " " + consigneeAddressData.getDistrictName());
        set_default_checkbox.setChecked(consigneeAddressData.isDefault());
        select_address_right_arrow.setTypeface(IconFontConfig.iconfont);
        // Location and detailed address are copied into fields, so an update sent without picking
        // a new location still carries the saved province, city and district.
        provinceName = consigneeAddressData.getProviceName();
        cityName = consigneeAddressData.getCityName();
        districtsName = consigneeAddressData.getDistrictName();
        detailedAddress = consigneeAddressData.getDeliveryAddress();
        provinceName = consigneeAddressData.getProviceName();

        edit_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns nothing here; a new location reaches this fragment only
                // through onMessageEvent.
                LocationSelectDialogFragment dialogFragment = new LocationSelectDialogFragment();
                dialogFragment.show(getActivity().getSupportFragmentManager(), "locationSelectDialogFragment");
            }
        });
        complete_address_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three text fields are read and trimmed at tap time, so edits typed into the
                // views are picked up without any text watcher.
                consigneeName = consignee_name_et.getText().toString().trim();
                consigneeTel = telephone_number_et.getText().toString().trim();
                detailedAddress = detailed_address_et.getText().toString().trim();
                JSONObject addNewAddress = new JSONObject();
                try {
                    // Same keys as the create request, plus id so the update targets the edited
                    // record.
                    addNewAddress.put("id", consigneeAddressData.getId());
                    addNewAddress.put("proviceName", provinceName);
                    addNewAddress.put("cityName", cityName);
                    addNewAddress.put("districtName", districtsName);
                    addNewAddress.put("deliveryAddress", detailedAddress);
                    addNewAddress.put("consignee", consigneeName);
                    addNewAddress.put("consigneeTel", consigneeTel);
                    addNewAddress.put("addressTxt", "测试");
                    addNewAddress.put("isDefault", set_default_checkbox.isChecked());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success closes the dialog and posts the refresh event; the failure callback does
                // nothing, so the form stays open with its values.
                XiaoYingMallModel.getInstance().updateConsigneeAddress(addNewAddress, new com.weldarix.qianfengteacher.callback.base.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        closeSelf();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String ErrorMessage) {

                    }
                });
            }
        });
        delete_address_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends only the id of the edited address.
                JSONObject deleteAddress = new JSONObject();
                try {
                    deleteAddress.put("id", consigneeAddressData.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                XiaoYingMallModel.getInstance().deleteAddress(deleteAddress, new com.weldarix.qianfengteacher.callback.base.Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        closeSelf();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String ErrorMessage) {

                    }
                });


            }
        });
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onlyFinish removes the dialog and posts no RefreshAddressListEvent.
                onlyFinish();
            }
        });
    }

    /**
     * Needs the fragment attached to an activity, since getActivity() is used directly.
     */
    private void onlyFinish() {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    /**
     * Posts RefreshAddressListEvent, a different event type from the add form's
     * RefreshNewAddressListEvent. The event is posted even when the fragment is already detached.
     */
    private void closeSelf() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
        EventBus.getDefault().post(new RefreshAddressListEvent());
    }

    /**
     * Updates only the location fields and text; no button check follows, because the complete
     * button stays enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectLocationDistrictsEvent event) {
        if (event != null) {
            provinceName = event.getProvinceName();
            cityName = event.getCityName();
            districtsName = event.getDistrictsName();
            location_tv.setText(provinceName + " " + cityName + " " + districtsName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus drops its reference to this
        // fragment when it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
