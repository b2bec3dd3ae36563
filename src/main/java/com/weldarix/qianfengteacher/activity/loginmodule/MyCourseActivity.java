/*
 * Screen that hosts a CourseContentFragment for the lesson id passed in its intent, under a custom
 * action bar titled with the my course string.
 */
package com.weldarix.qianfengteacher.activity.loginmodule;

import android.content.Intent;
import android.os.Bundle;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.fragment.CourseContentFragment;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

public class MyCourseActivity extends BaseActivity {

    private CourseContentFragment courseContentFragment;
    private String lid;
    private String cid;
    private static final String TAG = "MyCourseActivity";

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_my_courses_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, getString(R.string.my_course), false, null);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // cid is read only to be logged; nothing else in this activity uses it.
        cid = intent.getStringExtra("cid");
        LoggerHelper.i(TAG, "cid = " + cid);
        lid = intent.getStringExtra("lid");
        // lid may be null if the extra is absent. It is passed unchanged, together with true, to
        // the fragment, which replaces whatever fragment_container held.
        courseContentFragment = CourseContentFragment.newInstance(lid,true);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container,courseContentFragment)
                .commit();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {

    }
}
