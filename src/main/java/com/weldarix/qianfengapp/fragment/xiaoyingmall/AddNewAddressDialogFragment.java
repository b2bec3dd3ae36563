/*
 * Shows a full-screen form for a new delivery address and sends it through
 * XiaoYingMallModel.createConsigneeAddress. Text watchers copy each edit field into a String field
 * and call isCompleteEditAll. That method enables the save button when name, phone, detailed
 * address, province, city and district are all non-empty. The three location parts arrive through
 * SelectLocationDistrictsEvent, which reaches the fragment while it is registered on EventBus
 * between onCreate and onDestroy. closeSelf removes the fragment and posts
 * RefreshNewAddressListEvent, both after a successful save and when the back arrow is tapped.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.RefreshNewAddressListEvent;
import com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewAddressDialogFragment extends DialogFragment {
    private ImageView back_iv;
    private EditText consignee_name_et;
    private EditText telephone_number_et;
    private EditText detailed_address_et;
    private TextView location_tv;
    private TextView select_address_right_arrow;
    private Button add_new_address_button;
    private CheckBox set_default_checkbox;
    private LinearLayout edit_address_ll;
    private String consigneeName; //收件人
    private String consigneeTel; //联系方式
    /**
     * provinceName, cityName and districtsName are set only in onMessageEvent, so they stay null
     * until the first location event, and the save button stays disabled until then.
     */
    private String provinceName; //省直市
    private String cityName;
    private String districtsName;
    private String detailedAddress; //详细地址

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so it is called here rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_add_new_address_layout, container, false);
        // getDialog() is null when the fragment is not shown as a dialog; then the window set-up
        // is skipped and only the view is built.
        if (getDialog() != null) {
            Window win = this.getDialog().getWindow();
            // Window features must be requested before content is set, and DialogFragment puts the
            // returned view into the dialog only after onCreateView returns.
            this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = win.getAttributes();
            // The window fills the full width and height but is pinned to the top and shifted down
            // by the dp100 dimension, converted to pixels, so the form starts below the top of the
            // screen.
            lp.gravity = Gravity.TOP;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);
            win.setAttributes(lp);
        }
        initView(view);
        return view;
    }

    private void initView(View rootView) {
        back_iv = rootView.findViewById(R.id.back_iv);
        consignee_name_et = rootView.findViewById(R.id.consignee_name_et);
        telephone_number_et = rootView.findViewById(R.id.telephone_number_et);
        detailed_address_et = rootView.findViewById(R.id.detailed_address_et);
        location_tv = rootView.findViewById(R.id.location_tv);
        add_new_address_button = rootView.findViewById(R.id.add_new_address_button);
        set_default_checkbox = rootView.findViewById(R.id.set_default_checkbox);
        // setCompoundDrawables draws the drawable with the bounds it already has, which start
        // empty, so the selector is sized to 60 by 60 pixels first.
        Drawable drawable = getActivity().getDrawable(R.drawable.circle_check_box_selector);
        drawable.setBounds(0, 0, 60, 60);
        set_default_checkbox.setCompoundDrawablePadding(30);
        set_default_checkbox.setCompoundDrawables(drawable, null, null, null);

        select_address_right_arrow = rootView.findViewById(R.id.select_address_right_arrow);
        edit_address_ll = rootView.findViewById(R.id.edit_address_ll);

        select_address_right_arrow.setTypeface(IconFontConfig.iconfont);
        // The button starts disabled and grey; isCompleteEditAll turns it green and enabled once
        // all six values are present.
        add_new_address_button.setEnabled(false);
        add_new_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);

        consignee_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher stores the raw, untrimmed text, so spaces alone count as content
                // here; addNewAddress trims the text again before sending.
                consigneeName = String.valueOf(s);
                isCompleteEditAll();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        telephone_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                consigneeTel = String.valueOf(s);
                isCompleteEditAll();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        detailed_address_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detailedAddress = String.valueOf(s);
                isCompleteEditAll();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment does not read a result from the picker object; province, city and
                // district reach it only through onMessageEvent.
                LocationSelectDialogFragment dialogFragment = new LocationSelectDialogFragment();
                dialogFragment.show(getActivity().getSupportFragmentManager(), "locationSelectDialogFragment");
            }
        });
        add_new_address_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewAddress();
            }
        });
        // Back also goes through closeSelf, so RefreshNewAddressListEvent is posted even when
        // nothing was saved.
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });
    }

    /**
     * Re-reads and trims the three text fields, then builds the JSON body from them, the location
     * from the last event and the checkbox state, and sends it; success closes the dialog through
     * closeSelf.
     */
    private void addNewAddress() {
        consigneeName = consignee_name_et.getText().toString().trim();
        consigneeTel = telephone_number_et.getText().toString().trim();
        detailedAddress = detailed_address_et.getText().toString().trim();
        // Example: a name of three spaces enabled the button through the watcher, but here it
        // trims to an empty string, so isCompleteEditAll disables and greys the button again and
        // nothing is sent. The location is not checked here because the button only takes clicks
        // after isCompleteEditAll has seen it set.
        if (TextUtils.isEmpty(consigneeName) || TextUtils.isEmpty(consigneeTel) || TextUtils.isEmpty(detailedAddress)) {
            isCompleteEditAll();
            return;
        }
        JSONObject addNewAddress = new JSONObject();
        try {
            // EditAddressDialogFragment sends this same key set, with the same spelling, plus an
            // id.
            addNewAddress.put("proviceName", this.provinceName);
            addNewAddress.put("cityName", this.cityName);
            addNewAddress.put("districtName", this.districtsName);
            addNewAddress.put("deliveryAddress", this.detailedAddress);
            addNewAddress.put("consignee", this.consigneeName);
            addNewAddress.put("consigneeTel", this.consigneeTel);
            addNewAddress.put("addressTxt", "测试");
            // The checkbox state is read at tap time and sent as a JSON boolean.
            addNewAddress.put("isDefault", set_default_checkbox.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The button stays off while the address is being saved, so a second tap saves nothing
        // twice. On failure the dialog stays open with the entered values, shows the error and
        // turns the button on again.
        add_new_address_button.setEnabled(false);
        XiaoYingMallModel.getInstance().createConsigneeAddress(addNewAddress, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ((AddressData) data).getId();
                // closeSelf both removes the dialog and posts RefreshNewAddressListEvent.
                closeSelf();
            }

            @Override
            public void onFailure(Throwable throwable, String ErrorMessage) {
                // TextUtils.isEmpty covers both null and an empty message, so the toast falls back
                // to the fixed text rather than showing nothing.
                ToastUtils.show(TextUtils.isEmpty(ErrorMessage) ? "保存失败" : ErrorMessage);
                add_new_address_button.setEnabled(true);
            }
        });


    }

    /**
     * Removes the fragment with a plain transaction instead of dismiss(). The null check skips the
     * removal when no activity is attached, but the event is posted either way.
     */
    private void closeSelf() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
        EventBus.getDefault().post(new RefreshNewAddressListEvent());
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so location_tv can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectLocationDistrictsEvent event) {
        if (event != null) {
            provinceName = event.getProvinceName();
            cityName = event.getCityName();
            districtsName = event.getDistrictsName();
            location_tv.setText(provinceName + " " + cityName + " " + districtsName);
            // Rechecked because a location change alone can complete the form when the three text
            // fields are already filled.
            isCompleteEditAll();
        }
    }

    /**
     * Each branch sets the enabled state and the background together. Example: name, phone and
     * detailed address filled but no location picked yet gives the grey, disabled button.
     */
    private void isCompleteEditAll() {
        if (!TextUtils.isEmpty(consigneeName) && !TextUtils.isEmpty(consigneeTel) && !TextUtils.isEmpty(detailedAddress)
                && !TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtsName)) {
            add_new_address_button.setEnabled(true);
            add_new_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
        } else {
            add_new_address_button.setEnabled(false);
            add_new_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);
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
