/*
 * Hosts three tabs for one homework: an exercise overview, an overall analysis and per-student
 * details. Intent extras give the homework bean and the class and lesson ids. initData starts
 * loadHomework, then bindHomework stores the summary and chains loadTeacherHomework.
 * bindTeacherHomeworkLid collects the quiz lesson ids and only then builds the three fragments and
 * the tabs, so the pager stays empty until both loads succeed. A failure in either load hides the
 * loading dialog and shows a toast.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.data.Client.GetHomeworkTeacherResult;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;
import com.weldarix.qianfengteacher.data.Client.HomeworkQuiz;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.BadViewPager;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailContainerActivity extends BaseActivity implements IBaseView
        , HomeworkDetailContainerContract.View {

    private TabLayout mTabLayout;

    private  BadViewPager mViewPager;

    /**
     * The order of the titles matches the order in which bindTeacherHomeworkLid adds the
     * fragments.
     */
    private String []tabs ={"练习总览","整体分析","学生详情"};

    private  GetSingleHomeworkSummaryResult homeworkSummaryResult;

    private InnerHomeworkBean mHomeworkDetails;

    private HomeworkDetailContainerContract.Presenter mPresenter;
    private HomeworkDetailFragment mHomeworkDetailFragment;

    private String mClassId;
    private String mClassName;
    private String mLessonId;

    /**
     * Lesson ids taken from the quiz content of the teacher's homework, exposed through
     * getmWrongQuizLessonId.
     */
    private List<String> mWrongQuizLessonId = new ArrayList<>();

    @Override
    public void onNetWorkError() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_homework_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read and the presenter is created before super.onCreate, so they are set
        // for anything the base class runs during its onCreate; an absent or empty extra leaves
        // its field null.
        if (getIntent().getParcelableExtra("homework_details") != null){
            mHomeworkDetails = getIntent().getParcelableExtra("homework_details");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("classId"))){
            mClassId = getIntent().getStringExtra("classId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("className"))){
            mClassName = getIntent().getStringExtra("className");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("lessonId"))){
            mLessonId = getIntent().getStringExtra("lessonId");
        }

        mPresenter = new HomeworkDetailContainerPresenter(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {

        initActionBar();
        initTab();
        // 这个首先获得一个homework的汇总情况，在调用接口获得题目的lesson id
        mPresenter.loadHomework(mHomeworkDetails.getClassId(), mHomeworkDetails.getHomeworkId());
    }

    private void initActionBar() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this,mHomeworkDetails.getHomeworkName(),
                R.color.white,R.color.black,false,null);
    }


    /**
     * The presenter subscribes on resume and unsubscribes at destroy, so a pause does not lose a
     * result in flight.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    @Override
    public void setPresenter(HomeworkDetailContainerContract.Presenter presenter) {
    }

    @Override
    public void bindHomework(GetSingleHomeworkSummaryResult homework) {
        // The summary must be stored before the second load, because bindTeacherHomeworkLid hands
        // it to all three fragments.
        homeworkSummaryResult = homework;

        // Uses the ids from the homework bean, not the classId extra, which goes only to the first
        // fragment.
        mPresenter.loadTeacherHomework(mHomeworkDetails.getClassId(), mHomeworkDetails.getHomeworkId());
    }

    @Override
    public void beginLoad() {
        showLoading(null);
    }

    @Override
    public void endLoad() {
        hideLoading(null);
    }

    @Override
    public void loadFailed() {
        hideLoading(null);
        showToast(getString(R.string.failed_load_data));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailed(String errMessage) {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String message) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String message) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String content) {
        Toast.makeText(this,content,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void beginLoadTeacherHomework() {

    }

    @Override
    public void endLoadTeacherHomework() {

    }

    @Override
    public void bindTeacherHomeworkLid(GetHomeworkTeacherResult getHomeworkTeacherResult) {
        // Runs before the fragments are created, so the lesson id list is already complete when
        // they exist.
        extractLidFromQuizContent(getHomeworkTeacherResult);

        List<Fragment> fragments =new ArrayList<>();
        mHomeworkDetailFragment = HomeworkDetailFragment.newInstance(mHomeworkDetails, homeworkSummaryResult,
                mClassId, mClassName, mLessonId, getHomeworkTeacherResult);

        fragments.add(mHomeworkDetailFragment);
        fragments.add(HomeworkClassDetailFragment.newInstance(mHomeworkDetails, homeworkSummaryResult));
        fragments.add(HomeworkStudentDetailFragment.newInstance(mHomeworkDetails, homeworkSummaryResult));

        // Tabs are added by hand first, and setupWithViewPager then rebuilds them from the
        // adapter.
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabs[2]));

        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mTabLayout.setupWithViewPager(mViewPager);

        // setupWithViewPager repopulates the tabs from the adapter's page titles, so the titles
        // are set again here by index; this relies on the adapter holding exactly three fragments.
        mTabLayout.getTabAt(0).setText(tabs[0]);
        mTabLayout.getTabAt(1).setText(tabs[1]);
        mTabLayout.getTabAt(2).setText(tabs[2]);

    }

    @Override
    public void loadTeacherHomeworkFailed() {
        // Handled the same way as a failed summary load: hide the loading dialog and show a toast.
        loadFailed();
    }

    /**
     * Each level is null-checked, so a missing result, quiz dictionary or content list leaves
     * mWrongQuizLessonId unchanged; each call appends and never clears.
     */
    private void extractLidFromQuizContent(GetHomeworkTeacherResult result){
        if (result != null){
            if (result.getQuizDic() != null){

                List<HomeworkQuiz.QuizContent> quizzesContent = result.getQuizDic().getQuizzesContent();
                if (quizzesContent != null && !quizzesContent.isEmpty()){
                    for (HomeworkQuiz.QuizContent content : quizzesContent){
                        mWrongQuizLessonId.add(content.getLid());
                    }
                }
            }
        }
    }

    public List<String> getmWrongQuizLessonId(){
        return mWrongQuizLessonId;
    }

    private void initTab() {
    }
}
