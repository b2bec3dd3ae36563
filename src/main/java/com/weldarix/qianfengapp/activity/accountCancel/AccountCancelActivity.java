/*
 * Shows the account-cancellation screen: getContentViewId supplies its layout and onCreate sets a
 * custom action bar title. Every view-setup and presenter-callback hook from BaseActivity and
 * IBaseView is empty, so the screen only displays the layout and title.
 */
package com.weldarix.qianfengapp.activity.accountCancel;

import android.os.Bundle;

import com.example.base.activity.ActivityUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

public class AccountCancelActivity extends BaseActivity implements IBaseView {
    @Override
    public void initViews() {

    }
    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(Object bundle) {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_cancel;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity's setup is done before the title is
        // applied; false and null are passed unchanged to the ActivityUtil helper.
        ActivityUtil.setCustomActionBarLeftAndRight(this,"注销账户",false,null);
    }
}
