/*
 * Shows a HomeFragment in its container and opens DataActivity when the go_to_Data_show_Activity
 * button is tapped. ButterKnife injects the button through JetPackActivity_ViewBinding, so it must
 * already be bound when super.onCreate returns, before the listener below is attached.
 */
package com.weldarix.qianfengapp.activity.JetPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;

public class JetPackActivity extends BaseActivity {

    @BindView(R.id.go_to_Data_show_Activity)
    Button go_to_Data_show_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager brings back the earlier HomeFragment
        // on its own.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new HomeFragment()).commit();
        }
        // The listener is set here in onCreate, so initOnClickListener stays empty.
        go_to_Data_show_Activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JetPackActivity.this, DataActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_jet_pack;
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
