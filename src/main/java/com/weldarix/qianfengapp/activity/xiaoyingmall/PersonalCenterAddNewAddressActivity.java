/*
 * Collects a new delivery address and submits it. Three text watchers copy the receiver's name,
 * phone and street address into fields, and an EventBus subscriber copies the province, city and
 * district from SelectLocationDistrictsEvent. Each change re-runs isCompleteEditAll, which enables
 * the save button only when all six values are non-empty. Saving re-reads and trims the three text
 * inputs, builds a JSON body with the region, those values and the default flag, and sends it
 * through XiaoYingMallModel.createConsigneeAddress. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so region events reach it only between those calls.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressData;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.LocationSelectDialogFragment;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desciption: 添加新收货地址
 */
public class PersonalCenterAddNewAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Drawn with the icon-font typeface set in initViews.
     */
    private TextView select_address_right_arrow;
    private Button add_new_address_button;
    private LinearLayout edit_address_ll;
    /**
     * Its checked state is sent as isDefault.
     */
    private CheckBox set_default_checkbox;
    private TextView location_tv;

    private EditText consignee_name_et;//收件人
    private EditText telephone_number_et;//收件人手机号
    private EditText detailed_address_et;//详细收货地址
    /**
     * Set only by region events; until one arrives they are null, which keeps save disabled.
     */
    private String provinceName, cityName, districtsName;//省，市，区

    /**
     * The watchers store raw, untrimmed text on every keystroke; addNewAddress replaces these with
     * trimmed values.
     */
    private String consigneeName;//收件人名字
    private String consigneeTel;//收件人手机号
    private String detailedAddress;//详细收货地址

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_add_new_address_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before any region can be picked, so the subscriber below receives the
        // event.
        EventBus.getDefault().register(this);

    }


    /**
     * Delivered on the main thread, so setting location_tv here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectLocationDistrictsEvent selectLocationDistrictsEvent) {
        if (selectLocationDistrictsEvent != null) {
            provinceName = selectLocationDistrictsEvent.getProvinceName();
            cityName = selectLocationDistrictsEvent.getCityName();
            districtsName = selectLocationDistrictsEvent.getDistrictsName();
            // Example: province P, city C, district D are shown as "P C D".
            location_tv.setText(provinceName + " " + cityName + " " + districtsName);
            //判断是否编辑满所有的字段
            isCompleteEditAll();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, getString(R.string.string_add_new_receiving_address), false, null);
        consignee_name_et = findViewById(R.id.consignee_name_et);
        telephone_number_et = findViewById(R.id.telephone_number_et);
        detailed_address_et = findViewById(R.id.detailed_address_et);
        location_tv = findViewById(R.id.location_tv);
        add_new_address_button = findViewById(R.id.add_new_address_button);
        set_default_checkbox = findViewById(R.id.set_default_checkbox);
        // setCompoundDrawables draws with the bounds as set, so the 60x60 bounds here fix the
        // check icon's size; the padding puts 30 pixels between the icon and the label.
        Drawable drawable = getDrawable(R.drawable.circle_check_box_selector);
        drawable.setBounds(0, 0, 60, 60);
        set_default_checkbox.setCompoundDrawablePadding(30);
        set_default_checkbox.setCompoundDrawables(drawable, null, null, null);

        select_address_right_arrow = findViewById(R.id.select_address_right_arrow);
        edit_address_ll = findViewById(R.id.edit_address_ll);
        select_address_right_arrow.setTypeface(IconFontConfig.iconfont);

        //设置按钮不能点击状态
        add_new_address_button.setEnabled(false);
        // The grey background marks the disabled state; isCompleteEditAll swaps it for the green
        // one when enabled.
        add_new_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);

        //监听输入框输入文字
        consignee_name_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.valueOf gives the whole current text, so the field always mirrors the
                // box.
                consigneeName = String.valueOf(s);

                //判断是否编辑满所有的字段
                isCompleteEditAll();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same pattern as above, for the phone number.
        telephone_number_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                consigneeTel = String.valueOf(s);

                //判断是否编辑满所有的字段
                isCompleteEditAll();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same pattern as above, for the street address.
        detailed_address_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detailedAddress = String.valueOf(s);

                //判断是否编辑满所有的字段
                isCompleteEditAll();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * 判断是否编辑满所有的字段
     */
    private void isCompleteEditAll() {
        //是否编辑满所有字段, 如果编辑满，按钮才可以点击
        if (TextUtils.isEmpty(consigneeName) || TextUtils.isEmpty(consigneeTel) || TextUtils.isEmpty(detailedAddress)
                || TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtsName)) {
            // TextUtils.isEmpty counts null as empty, so a value never entered, such as a region
            // not yet picked, keeps the button disabled.
            add_new_address_button.setEnabled(false);
            add_new_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round_grey);
        } else {
            add_new_address_button.setEnabled(true);
            add_new_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {
        edit_address_ll.setOnClickListener(this);
        add_new_address_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dialog only opens here; the chosen region comes back through onMessageEvent.
        if (v.getId() == R.id.edit_address_ll) {
            //弹框选择省市区
            LocationSelectDialogFragment locationSelectDialogFragment = new LocationSelectDialogFragment();
            locationSelectDialogFragment.show(getSupportFragmentManager(), "locationSelectDialogFragment");

        } else if (v.getId() == R.id.add_new_address_button) {
            //保存
            addNewAddress();

        }
    }

    private void addNewAddress() {
        // Trimming here catches input made only of spaces: the watcher stored "  " as non-empty
        // and enabled the button, but the trimmed value is empty.
        consigneeName = consignee_name_et.getText().toString().trim();
        consigneeTel = telephone_number_et.getText().toString().trim();
        detailedAddress = detailed_address_et.getText().toString().trim();
        // With "  " as the name, the trimmed empty value fails this test, isCompleteEditAll
        // disables the button again, and nothing is sent. The region is not rechecked; an enabled
        // button already required it.
        if (TextUtils.isEmpty(consigneeName) || TextUtils.isEmpty(consigneeTel) || TextUtils.isEmpty(detailedAddress)) {
            isCompleteEditAll();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("proviceName", provinceName);
            jsonObject.put("cityName", cityName);
            jsonObject.put("districtName", districtsName);
            jsonObject.put("deliveryAddress", detailedAddress);
            jsonObject.put("consignee", consigneeName);
            jsonObject.put("consigneeTel", consigneeTel);
            jsonObject.put("addressTxt", "测试");
            // The checkbox state is read at submit time, not tracked by a listener.
            jsonObject.put("isDefault", set_default_checkbox.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XiaoYingMallModel xiaoYingMallModel = XiaoYingMallModel.getInstance();
        // Save stays off while the address is being saved, so a second tap saves nothing twice.
        add_new_address_button.setEnabled(false);
        xiaoYingMallModel.createConsigneeAddress(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
                // On success the screen closes. On failure it stays open and shows the error, and
                // save is turned on again for the user to tap.
                AddressData result = (AddressData) o;
                result.getId();
                // Closes the screen once the server returns the saved address.
                finish();
            }

            @Override
            public void onFailure(Throwable throwable, String error) {
                // An empty or null error text falls back to the fixed failure message.
                Toast.makeText(PersonalCenterAddNewAddressActivity.this, TextUtils.isEmpty(error) ? "保存失败" : error,
                        Toast.LENGTH_SHORT).show();
                add_new_address_button.setEnabled(true);
            }
        });

    }
}
