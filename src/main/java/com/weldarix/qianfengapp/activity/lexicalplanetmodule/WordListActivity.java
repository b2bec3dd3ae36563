/*
 * Shows a lesson's words on two ViewPager pages with matching tabs: an unlearned list first and a
 * learned list second, each a WordListFragment built from the same lesson and id. The clear button
 * sends one presenter request per quiz and counts the replies. Once every request has succeeded,
 * it sends a further presenter request with the lesson id. When a GetScenarioLessonResult arrives,
 * the activity starts a fresh copy of itself with that lesson and finishes, so both lists are
 * rebuilt. onFailed treats a message containing 401 as a login error.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ScenarioRateChoiceResult;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.fragment.WordListFragment;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class WordListActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "WordListActivity";

    @BindView(R.id.word_list_back_to_detail)
    TextView word_list_back_to_detail;//返回上一个界面按钮
    @BindView(R.id.word_list_tabLayout)
    TabLayout word_list_tabLayout;
    @BindView(R.id.word_list_view_pager)
    ViewPager word_list_view_pager;
    @BindView(R.id.clear_all_learned_word_btn)
    Button clear_all_learned_word_btn;


    /**
     * Tab labels in page order: index 0 pairs with unStudyFragment and index 1 with studyFragment.
     */
    private String[] tabs = new String[]{"未学单词", "已学单词"};

    Fragment studyFragment;
    Fragment unStudyFragment;
    private GetScenarioLessonResult getScenarioLessonResult;
    List<Fragment> fragmentList;
    private String lid;
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    /**
     * Counts hideLoading calls during a clear. It starts at 1, so with N quizzes the Nth call is
     * the one that closes the dialog.
     */
    private AtomicInteger requestCount = new AtomicInteger(1);
    /**
     * Counts ScenarioRateChoiceResult replies during a clear, and is reset to 0 once it reaches
     * the quiz count.
     */
    private AtomicInteger successCount = new AtomicInteger(0);

    @Override
    public void initViews() {
        LoggerHelper.i(TAG, "initViews");
        getSupportActionBar().hide();
    }

    @Override
    public void initData() {
        // The lesson arrives inside a Bundle extra named "unit_info", which is the same shape
        // onSuccess builds when it restarts this screen.
        getScenarioLessonResult = getIntent().getBundleExtra("unit_info").getParcelable("scenarioLesson");
        lid = getIntent().getStringExtra("lid");
        LoggerHelper.i(TAG, "单词列表页面的id:"+lid);
        LoggerHelper.i(TAG, getScenarioLessonResult.toString());
        writeDateToPage();
    }
    /**
     * Public entry point for the same request that follows a completed clear; its reply is handled
     * in onSuccess.
     */
    public void refreshData(){
        refreshPageData();
    }

    /**
     * isKnow true marks the learned list and false the unlearned one. The unlearned fragment is
     * added first, so it sits on page 0.
     */
    private void writeDateToPage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isKnow", true);
        bundle.putParcelable("scenarioLesson", getScenarioLessonResult);
        studyFragment = new WordListFragment(lid);
        studyFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("isKnow", false);
        bundle2.putParcelable("scenarioLesson", getScenarioLessonResult);
        unStudyFragment = new WordListFragment(lid);
        unStudyFragment.setArguments(bundle2);
        fragmentList = new ArrayList<>();
        fragmentList.add(unStudyFragment);
        fragmentList.add(studyFragment);
        word_list_view_pager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));

        word_list_tabLayout.addTab(word_list_tabLayout.newTab().setText(tabs[0]));
        word_list_tabLayout.addTab(word_list_tabLayout.newTab().setText(tabs[1]));
        // Page swipes select the matching tab and tab taps move the pager, keeping the two in step
        // in both directions.
        word_list_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(word_list_tabLayout));
        word_list_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                word_list_view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter, which supplies no page titles, so
        // the labels are set again just below.
        word_list_tabLayout.setupWithViewPager(word_list_view_pager);

        word_list_tabLayout.getTabAt(0).setText(tabs[0]);
        word_list_tabLayout.getTabAt(1).setText(tabs[1]);
    }

    @Override
    public void initOnClickListener() {
        clear_all_learned_word_btn.setOnClickListener(this);
        word_list_back_to_detail.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        word_list_back_to_detail.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.word_list_back_to_detail:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
            case R.id.clear_all_learned_word_btn:
                clearAllLearnedWord();
                break;
        }
    }

    /**
     * Sends one request per quiz index, each carrying the learning item text at the same index.
     * The dialog stays up and the button stays disabled until hideLoading has been called once per
     * quiz. For example, 3 quizzes mean 3 requests, and only the third hideLoading call closes the
     * dialog.
     */
    private void clearAllLearnedWord() {
        showLoading("");
        for (int i = 0; i < getScenarioLessonResult.getScenarioLesson().getQuizzes().size(); i++) {
            String data[] = {"3", getScenarioLessonResult.getScenarioLesson().getLearningItems().get(i).getText(), lid, "0", "false"};
            // A new presenter is made for each request, and the field keeps only the last one.
            lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), data);
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        }

    }

    /**
     * Sends request code "2" with the lesson id; onSuccess restarts the screen when a
     * GetScenarioLessonResult comes back.
     */
    private void refreshPageData() {
        String data[] = {"2", lid};
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), data);
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_word_list;
    }

    @Override
    public void showLoading(String message) {
        getLoadingDialog().show();
        // Disabled so that a second clear cannot start while replies are still being counted.
        clear_all_learned_word_btn.setClickable(false);
    }

    @Override
    public void hideLoading(String message) {


        // With 3 quizzes, the first two calls raise the count to 2 and then 3. The third call sees
        // 3, closes the dialog and resets the count to 1 for the next clear.
        if (requestCount.get() == getScenarioLessonResult.getScenarioLesson().getQuizzes().size()) {
            getLoadingDialog().hide();
            requestCount.set(1);
            clear_all_learned_word_btn.setClickable(true);
        } else {
            requestCount.incrementAndGet();
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ScenarioRateChoiceResult) {
            successCount.incrementAndGet();

        }
        // Once every quiz has been acknowledged, the reload is requested and the counter is reset.
        // The hideLoading call here also advances requestCount.
        if (successCount.get() == getScenarioLessonResult.getScenarioLesson().getQuizzes().size()) {
            refreshPageData();
            successCount.set(0);
            hideLoading("");
        }
        if (result instanceof GetScenarioLessonResult) {
            getScenarioLessonResult = (GetScenarioLessonResult) result;
            LoggerHelper.i(TAG, "onSuccess");
            // Restarting with the new lesson rebuilds both fragment lists instead of updating the
            // existing ones, and finish removes the old copy of the screen.
            Intent intent = new Intent(this, WordListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("scenarioLesson", getScenarioLessonResult);
            intent.putExtra("unit_info", bundle);
            intent.putExtra("lid", lid);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Uses the same 401 handling as the word detail screen: a WeChat login requests a new OAuth
     * code, any other login clears the login flags and opens the welcome page at page 3, and other
     * messages only show a toast.
     */
    @Override
    public void onFailed(String message) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (message.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Serves the two fragments already built in writeDateToPage by page index; getItem never
     * creates new ones.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            fragmentList.get(position).isAdded();
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

}
