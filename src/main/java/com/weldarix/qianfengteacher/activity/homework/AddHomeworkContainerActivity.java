/*
 * Hosts homework creation as two tabs, a TabLayout above a BadViewPager. The tabs switch between
 * AddHomeworkFragment for platform questions and UploadHomeworkFragment for photo questions. Class
 * id, class name and lesson id arrive as the intent extras "cid", "class_name" and "lid" and go
 * only to the first fragment. initTab uses the views found in initViews, so initViews has to run
 * before initData.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddHomeworkContainerActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private BadViewPager mViewPager;
    /**
     * Tab titles by index. Index 0 and index 1 must match the fragment order built in initTab.
     */
    private String[] tabs = {"平台内题目", "上传照片题目"};
    private String mClassId;
    private String mClassName;
    private String mLessonId;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_add_homework;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPager = (BadViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {
        // Each extra is copied only when present. A missing extra leaves its field null, and that
        // null is passed to AddHomeworkFragment.newInstance.
        if (getIntent().getStringExtra("cid") != null) {
            this.mClassId = getIntent().getStringExtra("cid");
        }

        if (getIntent().getStringExtra("class_name") != null) {
            this.mClassName = getIntent().getStringExtra("class_name");
        }

        if (getIntent().getStringExtra("lid") != null) {
            this.mLessonId = getIntent().getStringExtra("lid");
        }

        // The action bar and tabs are set up after the extras are read, so the first fragment is
        // created with the ids already in place.
        initActionBar();
        initTab();
    }

    private void initActionBar() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this, getString(R.string.teacher_create_homework), R.color.white, R.color.black, false, null);
    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AddHomeworkFragment.newInstance(this.mClassId, this.mClassName, this.mLessonId));
        fragments.add(UploadHomeworkFragment.newInstance());
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[1]));

        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentTabAdapter);

        // These two listeners keep the pager and the tabs following each other in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // setupWithViewPager repopulates the tabs from the adapter, so the titles are applied
        // again by index afterwards. getTabAt(0) and getTabAt(1) expect the adapter to report two
        // pages.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setText(tabs[0]);
        mTabLayout.getTabAt(1).setText(tabs[1]);
    }
}
