/*
 * Opens an editor for one consignee address. onCreate reads the Parcelable "addressData" extra,
 * sets the action bar title and puts a PersonalCenterEditAddressDialogFragment built around that
 * address into the fragment_container view; the other overrides are empty.
 */
package com.weldarix.qianfengapp.activity.xiaoyingmall;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;
import com.weldarix.qianfengapp.fragment.xiaoyingmall.PersonalCenterEditAddressDialogFragment;
import com.weldarix.qianfengapp.utils.ActivityUtil;

public class EditAddressActivity extends BaseActivity {
    private UserAddressListData.ConsigneeAddressData consigneeAddressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which is passed to the fragment as is.
        consigneeAddressData = getIntent().getParcelableExtra("addressData");
        ActivityUtil.setCustomActionBarLeftAndRight(this, "编辑收货地址", false, null);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the container, for example one restored after
        // the activity was recreated, so only one editor is shown.
        transaction.replace(R.id.fragment_container, new PersonalCenterEditAddressDialogFragment(consigneeAddressData));
        // commit is asynchronous, so the fragment attaches after onCreate returns, not at this
        // call.
        transaction.commit();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_address_layout;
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
