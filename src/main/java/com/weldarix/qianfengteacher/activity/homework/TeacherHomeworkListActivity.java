/*
 * Shows the homework list as two tabs in a BadViewPager: InnerHomeworkFragment for platform
 * questions and UploadHomeworkFragment for photo questions. The "cid", "class_name" and "lid"
 * extras are read from the intent. They go to the first tab and to the action bar's "新建" action,
 * which opens AddHomeworkContainerActivity with the same extras. The IBaseView callbacks here are
 * empty, so showToast and the loading calls do nothing. initTab uses the views found in initViews,
 * so initViews has to run first.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeworkListActivity extends BaseActivity implements IBaseView {
    private TabLayout mTabLayout;
    private BadViewPager mViewPager;
    /**
     * Tab titles by index. They must follow the fragment order added in initTab.
     */
    private String[] tabs = {"平台内题目", "上传照片题目"};
    private String mClassId;
    private String mClassName;
    private String mLessonId;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_homework_list;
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
    public void initData() {
        // Each extra is copied only when present. A missing one leaves its field null, and that
        // null reaches InnerHomeworkFragment and the "新建" intent.
        if (getIntent().getStringExtra("cid") != null) {
            mClassId = getIntent().getStringExtra("cid");
        }

        if (getIntent().getStringExtra("class_name") != null) {
            mClassName = getIntent().getStringExtra("class_name");
        }

        if (getIntent().getStringExtra("lid") != null) {
            mLessonId = getIntent().getStringExtra("lid");
        }

        // Setup runs after the extras are read, so the first fragment is created with them. The
        // action bar lambda reads the fields when it is clicked, not when it is created.
        initActionBar();
        initTab();
    }

    private void initActionBar() {
        ActivityUtil.setCustomActionBarEndContent(this, "学习评价", "新建", view -> {
            // Forwards the same three ids under the extra keys that AddHomeworkContainerActivity
            // reads.
            Intent intent = new Intent(this, AddHomeworkContainerActivity.class);
            intent.putExtra("cid", mClassId);
            intent.putExtra("class_name", mClassName);
            intent.putExtra("lid", mLessonId);
            startActivity(intent);
        });
    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InnerHomeworkFragment.newInstance(this.mClassId, this.mClassName, this.mLessonId));
        fragments.add(UploadHomeworkFragment.newInstance());
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[1]));

        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentTabAdapter);

        // These two listeners keep the pager and the tabs following each other in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // setupWithViewPager repopulates the tabs from the adapter, so the titles are applied
        // again by index afterwards. getTabAt(0) and getTabAt(1) expect two pages.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setText(tabs[0]);
        mTabLayout.getTabAt(1).setText(tabs[1]);
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading(String s) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onComplete() {

    }
}
