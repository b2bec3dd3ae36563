/*
 * Hosts the all-books fragment under a "学习内容" action-bar title. It reacts to one presenter
 * callback: a failure message containing "401" starts a new WeChat OAuth code request through
 * WxApiUtils.
 */
package com.weldarix.qianfengteacher.activity.loginmodule;

import android.view.View;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.fragment.TeacherNewAllBooksFragment;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;

public class AllCourseActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "AllCourseActivity";


    /**
     * Same value, 101, as ChooseBookActivity's result code.
     */
    public static final int CHOOSE_COURSE_RESULT_CODE = 101;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_all_courses_layout;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "学习内容", false, null);
        // The fragment is added in initViews, so it fills fragment_container as soon as the layout
        // is inflated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new TeacherNewAllBooksFragment(), "")
                .commit();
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

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String errMsg) {

        // Any error text containing "401" counts as an authorization failure and leads to a new
        // login request.
        if (errMsg.contains("401")) {
            WxApiUtils.sendOauthCodeRequest(this);
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void hideLoading(String loadMsg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View v) {
    }
}
