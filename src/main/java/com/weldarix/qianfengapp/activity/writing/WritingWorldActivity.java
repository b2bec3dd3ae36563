/*
 * Hosts WritingWorldFragment in a full-screen activity with a "写作批改" action bar. The fragment is
 * given the student id and name taken from the launching intent.
 */
package com.weldarix.qianfengapp.activity.writing;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.fragment.WritingWorldFragment;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.example.base.utils.FullScreenUtils;

public class WritingWorldActivity extends BaseActivity {

    /**
     * These are the intent extra keys read in onCreate. A missing extra, or a null intent, passes
     * null to the fragment.
     */
    public static final String EXTRA_STUDENT_ID = "studentId";
    public static final String EXTRA_STUDENT_NAME = "studentName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置ActionBar
        ActivityUtil.setCustomActionBarLeftAndRight(this, "写作批改", false, null);
        // 去除状态栏信息,全屏
        FullScreenUtils.fullScreen(this);
        // 初始化WritingWorldFragment
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            WritingWorldFragment fragment = WritingWorldFragment.newInstance(
                    intent != null ? intent.getStringExtra(EXTRA_STUDENT_ID) : null,
                    intent != null ? intent.getStringExtra(EXTRA_STUDENT_NAME) : null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.writing_world_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_writing_world;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }
}
