/*
 * Screen where the teacher picks homework content from two tabs, each backed by its own fragment
 * in a swipe pager. The lesson id from the "lid" intent extra is passed to the first fragment
 * only. When that fragment reports its chosen quizzes through update, the result is posted on the
 * default EventBus and the screen closes.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.utils.SelectUnitResultEvent;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectQuizContentActivity
    extends BaseActivity
    implements SelectQuizUnitFragment.OnCallbackReceived{

  /**
   * Only update assigns this, right before the activity finishes.
   */
  private List<HomeworkUnitQuiz> mHomeworkUnitQuiz = new ArrayList<>();

  private TabLayout mTabLayout;
  private BadViewPager mViewPager;
  private String[] tabs = new String[]{"单元同步练习", "单元套卷练习"};

  private String mLessonId;

  @Override
  public int getContentViewId() {
    return R.layout.teacher_activity_select_quiz_content;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void initViews() {
    mTabLayout = findViewById(R.id.tab_layout);
    mViewPager = findViewById(R.id.view_pager);
  }

  @Override
  public void initData() {
    // Without the extra mLessonId stays null and the first fragment is created with null.
    if(getIntent().getStringExtra("lid") != null){
      mLessonId = getIntent().getStringExtra("lid");
    }
    // initTab runs after the lesson id is read so the first fragment receives it.
    initActionBar();
    initTab();
  }

  @Override
  public void initIconFont() {

  }

  @Override
  public void initOnClickListener() {

  }

  private void initActionBar(){
    ActivityUtil.setCustomActionBarWithLeftAndRightColor(this, "学习内容"
        , R.color.white
        , R.color.black
        , false
        , null
    );
  }

  private void initTab(){
    List<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(SelectQuizUnitFragment.newInstance(mLessonId));
    fragmentList.add(SelectQuizUnitSetFragment.newInstance());

    mTabLayout.addTab(mTabLayout.newTab().setText(tabs[0]));
    mTabLayout.addTab(mTabLayout.newTab().setText(tabs[1]));

    // Page order follows fragmentList, which matches the order of the tab labels.
    mViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragmentList));
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    // setupWithViewPager removes the tabs added above and rebuilds them from the adapter's page
    // titles.
    mTabLayout.setupWithViewPager(mViewPager);

    // The labels are set again here because the rebuild above replaced the tabs.
    mTabLayout.getTabAt(0).setText(tabs[0]);
    mTabLayout.getTabAt(1).setText(tabs[1]);
  }

  @Override
  public void update(List<HomeworkUnitQuiz> data, String unitTitle) {
    this.mHomeworkUnitQuiz = data;
    // The event carries the chosen quizzes and the unit title to subscribers before this screen
    // closes.
    EventBus.getDefault().post(new SelectUnitResultEvent(data, unitTitle));
    finish();
  }
}
