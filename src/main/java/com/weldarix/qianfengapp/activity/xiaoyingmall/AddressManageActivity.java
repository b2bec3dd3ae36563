/*
 * Shows the user's consignee addresses in a vertical list and offers a button that opens the
 * add-address screen. The RecyclerView and its adapter are set up in initViews, with the adapter
 * seeded with the initially empty list. Each onResume calls loadAddressData, which asks
 * XiaoYingMallModel for the address list, parses the raw response body into UserAddressListData
 * and passes the result to the adapter's resetDataList. Because the reload runs on every resume,
 * coming back from the add-address screen refreshes the list without any result callback.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.PersonalCenterAddressManageAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressManageActivity extends BaseActivity
        implements View.OnClickListener {

    private Button add_new_address_button;

    private RecyclerView select_address_rv;
    private PersonalCenterAddressManageAdapter addressManageAdapter;
    /**
     * Starts as an empty list so the adapter can be built before any data arrives; each successful
     * load replaces the reference rather than adding to it.
     */
    private List<UserAddressListData.ConsigneeAddressData> consigneeAddressDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Relies on addressManageAdapter already existing, since the success callback calls it
     * directly; it must therefore run after initViews.
     */
    private void loadAddressData() {
        XiaoYingMallModel.getInstance().getConsigneeAddressList(new Callback() {
            @Override
            public void onSuccess(Object o) {
                ResponseBody body = (ResponseBody) o;
                try {
                    // Reads the whole body as text in one go; an IOException here is caught at the
                    // end and leaves the list as it was.
                    String strJsonData = body.string();
                    JSONObject objectJsonData = null;
                    try {
                        // Parsing into a JSONObject first rejects malformed text before Gson sees
                        // it; on a JSONException the callback returns without touching the
                        // adapter.
                        objectJsonData = new JSONObject(strJsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    UserAddressListData data = new Gson().fromJson(objectJsonData.toString(),
                            UserAddressListData.class);
                    // The adapter receives exactly what getData returns, so an empty server list
                    // clears the screen.
                    consigneeAddressDataList = data.getData();
                    addressManageAdapter.resetDataList(consigneeAddressDataList);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void onFailure(Throwable throwable, String msg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation and each return from
        // another screen.
        loadAddressData();
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "收货地址", false, null);
        select_address_rv = (RecyclerView) findViewById(R.id.select_address_rv);
        add_new_address_button = (Button) findViewById(R.id.add_new_address_button);
        add_new_address_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is requested; the new address shows up through the reload in onResume.
                Intent addAddress = new Intent(AddressManageActivity.this, PersonalCenterAddNewAddressActivity.class);
                startActivity(addAddress);
            }
        });
        select_address_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current list reference, which is empty at this point.
        addressManageAdapter = new PersonalCenterAddressManageAdapter(this, this, consigneeAddressDataList);
        select_address_rv.setAdapter(addressManageAdapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_xiaoying_mall_select_address_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {

    }
}
