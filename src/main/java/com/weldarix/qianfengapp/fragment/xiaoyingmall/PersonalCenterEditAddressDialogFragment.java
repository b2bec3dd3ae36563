/*
 * Edits one saved delivery address. The form is filled from the ConsigneeAddressData passed in,
 * and the location row opens the province picker. The district picker's
 * SelectLocationDistrictsEvent then replaces the province, city and district held in fields. Save
 * sends the id, those fields, the trimmed text inputs and the default flag through
 * updateConsigneeAddress. Delete asks for confirmation, then sends only the id through
 * deleteAddress. Either request's success removes this fragment and finishes its activity. The
 * fragment listens on EventBus from onCreate until onDestroy.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterEditAddressDialogFragment extends Fragment {
    private EditText consignee_name_et;
    private EditText telephone_number_et;
    private EditText detailed_address_et;
    private LinearLayout edit_address_ll;
    private TextView location_tv;
    private Button complete_address_button;
    private Button delete_address_button;
    private CheckBox set_default_checkbox;
    private TextView select_address_right_arrow;
    /**
     * Read from the arguments in onCreate. Its id is the key for both the update and the delete
     * request.
     */
    private UserAddressListData.ConsigneeAddressData consigneeAddressData;

    /**
     * The location names start as the saved address's values and change only through
     * onMessageEvent, so saving without picking keeps the old location. The name, phone and detail
     * fields are read from the inputs at save time.
     */
    private String provinceName, cityName, districtsName, detailedAddress, consigneeName, consigneeTel;

    public PersonalCenterEditAddressDialogFragment() {
    }

    /**
     * The given address fills the form, and its id identifies the record for both update and
     * delete. It is kept in the arguments, so a re-created fragment has it too.
     */
    public PersonalCenterEditAddressDialogFragment(UserAddressListData.ConsigneeAddressData consigneeAddressData) {
        Bundle args = new Bundle();
        args.putParcelable("addressData", consigneeAddressData);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consigneeAddressData = getArguments().getParcelable("addressData");
        // Registered from onCreate to onDestroy, so events arrive while the picker dialogs cover
        // this fragment. onMessageEvent writes to location_tv, which exists only once initView has
        // run.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center_edit_address_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        consignee_name_et = view.findViewById(R.id.consignee_name_et);
        telephone_number_et = view.findViewById(R.id.telephone_number_et);
        detailed_address_et = view.findViewById(R.id.detailed_address_et);
        location_tv = view.findViewById(R.id.location_tv);
        complete_address_button = view.findViewById(R.id.complete_address_button);
        delete_address_button = view.findViewById(R.id.delete_address_button);
        set_default_checkbox = view.findViewById(R.id.set_default_checkbox);
        // setCompoundDrawables uses the bounds as given, so the 60×60 px bounds must be set first,
        // or the drawable is drawn at zero size.
        Drawable drawable = getActivity().getDrawable(R.drawable.circle_check_box_selector);
        drawable.setBounds(0, 0, 60, 60);
        set_default_checkbox.setCompoundDrawablePadding(30);
        set_default_checkbox.setCompoundDrawables(drawable, null, null, null);
        select_address_right_arrow = view.findViewById(R.id.select_address_right_arrow);
        edit_address_ll = view.findViewById(R.id.edit_address_ll);
        complete_address_button.setBackgroundResource(R.drawable.bg_green_0fb371_round);

        consignee_name_et.setText(consigneeAddressData.getConsignee());
        telephone_number_et.setText(consigneeAddressData.getConsigneeTel());
        detailed_address_et.setText(consigneeAddressData.getDeliveryAddress());
        location_tv.setText(consigneeAddressData.getProviceName()
                + " " + consigneeAddressData.getCityName() + " " + consigneeAddressData.getDistrictName());
        set_default_checkbox.setChecked(consigneeAddressData.isDefault());

        // The arrow's text is drawn as a glyph from the icon font.
        select_address_right_arrow.setTypeface(IconFontConfig.iconfont);

        //默认使用原有地址
        provinceName = consigneeAddressData.getProviceName();
        cityName = consigneeAddressData.getCityName();
        districtsName = consigneeAddressData.getDistrictName();
        detailedAddress = consigneeAddressData.getDeliveryAddress();
        provinceName = consigneeAddressData.getProviceName();

        edit_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationSelectDialogFragment locationSelectDialogFragment = new LocationSelectDialogFragment();
                // The tag "locationSelectDialogFragment" is the one the district picker looks up
                // when it closes the whole chain.
                locationSelectDialogFragment.show(getActivity().getSupportFragmentManager(), "locationSelectDialogFragment");
            }
        });

        complete_address_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inputs are read at click time, so edits made after the form was filled are
                // sent.
                consigneeName = consignee_name_et.getText().toString().trim();
                consigneeTel = telephone_number_et.getText().toString().trim();
                detailedAddress = detailed_address_et.getText().toString().trim();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", consigneeAddressData.getId());
                    jsonObject.put("proviceName", provinceName);
                    jsonObject.put("cityName", cityName);
                    jsonObject.put("districtName", districtsName);
                    jsonObject.put("deliveryAddress", detailedAddress);
                    jsonObject.put("consignee", consigneeName);
                    jsonObject.put("consigneeTel", consigneeTel);
                    jsonObject.put("addressTxt", "测试");
                    // The current checkbox state is sent, so unticking it clears the default flag
                    // in the request.
                    jsonObject.put("isDefault", set_default_checkbox.isChecked());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                XiaoYingMallModel xiaoYingMallModel = XiaoYingMallModel.getInstance();
                // On success the screen closes. On failure nothing happens and the form stays open
                // with its values.
                xiaoYingMallModel.updateConsigneeAddress(jsonObject, new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        closeSelf();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorInfo) {

                    }
                });
            }
        });

        delete_address_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAddressDialog();
            }
        });

    }

    /**
     * Sends only the address id. Success closes the screen, and failure leaves it open.
     */
    private void deleteAddress() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", consigneeAddressData.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XiaoYingMallModel xiaoYingMallModel = XiaoYingMallModel.getInstance();
        xiaoYingMallModel.deleteAddress(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                closeSelf();
            }

            @Override
            public void onFailure(Throwable throwable, String errorInfo) {

            }
        });
    }

    private void deleteAddressDialog() {
        //数组持有弹窗，供内部监听器引用
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.delete_address_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });

                        view.findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is asynchronous, so the confirmation closes at once
                                // and closeSelf runs later, when the request succeeds.
                                deleteAddress();
                                noticeDialog[0].dismiss();
                            }
                        });

                    }
                }).setCancelable(true).setCanceledOnTouchOutside(true).create();
        noticeDialog[0].show(getActivity().getSupportFragmentManager());
    }

    private void closeSelf() {
        // A request callback can arrive after the fragment has left its activity. getActivity() is
        // then null, and returning here avoids using it.
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(PersonalCenterEditAddressDialogFragment.this);
        transaction.commit();
        // Finishing the activity as well closes the screen that hosts the form, not just the
        // fragment.
        getActivity().finish();
    }


    //接收地区选择事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectLocationDistrictsEvent selectLocationDistrictsEvent) {
        // Replaces all three location names together and refreshes the row, so the shown text
        // matches what will be saved.
        if (selectLocationDistrictsEvent != null) {
            provinceName = selectLocationDistrictsEvent.getProvinceName();
            cityName = selectLocationDistrictsEvent.getCityName();
            districtsName = selectLocationDistrictsEvent.getDistrictsName();
            location_tv.setText(provinceName + " " + cityName + " " + districtsName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Without it, EventBus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
