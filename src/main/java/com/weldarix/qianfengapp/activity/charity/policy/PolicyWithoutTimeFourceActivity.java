/*
 * Shows the policy text without PolicyActivity's countdown or login. The title is set in onCreate,
 * one company TextView is formatted for alignment, and the button only closes the screen. Every
 * IBaseView callback is empty, since this screen sends no request.
 */
package com.weldarix.qianfengapp.activity.charity.policy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.microsoft.baseframework.android_project.ncc.alignedText.AlignedTextUtils;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class PolicyWithoutTimeFourceActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.charity_login_button)
    Button charity_login_button;
    @BindView(R.id.gongyi_company_one)
    TextView gongyi_company_one;
    @BindView(R.id.gongyi_company_two)
    TextView gongyi_company_two;
    @BindView(R.id.gongyi_date)
    TextView gongyi_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ActivityUtil.setCustomActionBarLeftAndRight(PolicyWithoutTimeFourceActivity.this, "\u201C小英公益实验生\u201D政策及相关说明", false, null);

        QMUIStatusBarHelper.setStatusBarLightMode(PolicyWithoutTimeFourceActivity.this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_policy_without_time_fource;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Only the first company field gets its text from AlignedTextUtils.formatText. The second
        // company view and the date view are bound but left unchanged in code.
        gongyi_company_one.setText(AlignedTextUtils.formatText("上海教育出版社"));
    }

    @Override
    public void initData() {


    }

    @Override
    public void initOnClickListener() {

        charity_login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes through ActivitySetUtil rather than finish(), and sets no result for the
                // caller.
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });
    }


    /**
     * Empty because no presenter is attached to this screen.
     */
    @Override
    public void onSuccess(Object o) {


    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onComplete() {

    }


    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void showToast(String toast) {

    }
}
