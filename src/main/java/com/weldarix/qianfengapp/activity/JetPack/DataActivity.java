/*
 * Puts a DetailFragment into the fragment_container of the activity_data layout; the other
 * BaseActivity hooks have nothing to set up here.
 */
package com.weldarix.qianfengapp.activity.JetPack;

import android.os.Bundle;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;

public class DataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first launch: after recreation the fragment manager restores the existing
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new DetailFragment()).commit();
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_data;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }
}
