/*
 * Shows one word-study unit chosen from a list passed in the intent, with its progress and the
 * actions that follow from it. initData, and onNewIntent for a new intent, read the unit list and
 * index and take lid from the unit's first sub-lesson. onResume sends a detail request for lid,
 * and onSuccess turns the GetScenarioLessonResult into an arc, a percentage, a button label and
 * the redo button's visibility. The redo click sends one rating request per quiz, counts the
 * ScenarioRateChoiceResult replies in successCount, and fetches the details again once every reply
 * has arrived. onFailed sends a 401 back through login.
 */
package com.weldarix.qianfengapp.activity.lexicalplanetmodule;

import DradaTix.Service.Client.GetScenarioLessonResult;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.ScenarioSubLessonInfo;
import DradaTix.Service.Client.UserQuiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.ProgressArc;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 课程模块   单词详情展示
 */

public class LexicalPlanetChapterDetailActivity extends BaseActivity implements IBaseView {

    @BindView(R.id.chapterName)
    TextView chapterName;
    @BindView(R.id.chapterTitle)
    TextView chapterTitle;
    @BindView(R.id.list_words_icon)
    TextView word_list;
    @BindView(R.id.progress_arc)
    ProgressArc progressArc;
    @BindView(R.id.learning_course_word)
    Button btn_learning_btn;
    @BindView(R.id.word_list_text_view)
    TextView word_list_text_view;
    @BindView(R.id.redo_btn)
    Button redo_btn;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;

    /**
     * Full unit list from the intent, forwarded unchanged to the next activities so they can index
     * it by position.
     */
    private List<ScenarioSubLessonInfo> unitRes;
    private LexicalPlanetPresenter lexicalPlanetPresenter;
    /**
     * The unit at position; its lesson info fills the two header texts in onResume.
     */
    private ScenarioSubLessonInfo scenarioSubLessonInfo;
    /**
     * progress is a whole percent from 0 to 100 set by initProgress; 100 makes the learn button
     * open the next unit. position indexes unitRes and comes from the "unit_num" extra, default 0.
     */
    private int progress,position = 0;
    /**
     * Null until the first detail result arrives; the word-list click does nothing while it is
     * null.
     */
    private GetScenarioLessonResult scenarioLesson;
    private String lid;
    /**
     * Counts rating replies after a redo; it is compared with the quiz count and reset to 0 after
     * the refresh.
     */
    private AtomicInteger successCount = new AtomicInteger(0);

    private int requestCount = 1;
    private static final String TAG = "BookReadChapterDetailActivity";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the reads below, and any later getIntent call, see the new
        // extras.
        setIntent(intent);
        unitRes = getIntent().getParcelableArrayListExtra("unit_list_info");
        position = getIntent().getIntExtra("unit_num", 0);
        // Throws if the list extra is missing or position is out of range; the unit needs at least
        // one sub-lesson for lid.
        scenarioSubLessonInfo = unitRes.get(position);
        lid = scenarioSubLessonInfo.getSubLessons().get(0).getScenarioLessonInfo().getId();
    }

    @Override
    public void initOnClickListener() {
        word_list_text_view.setOnClickListener(this);
        btn_learning_btn.setOnClickListener(this);
        redo_btn.setOnClickListener(this);
        lexical_detail_back_to_chapter.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        word_list.setTypeface(IconFontConfig.iconfont);
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void initViews() {
        getSupportActionBar().hide();
    }

    @Override
    public void initData() {
        LoggerHelper.i(TAG, "initData");
        // onResume reads lid and scenarioSubLessonInfo, so these must be set before it runs.
        unitRes = getIntent().getParcelableArrayListExtra("unit_list_info");
        position = getIntent().getIntExtra("unit_num", 0);
        scenarioSubLessonInfo = unitRes.get(position);
        lid = scenarioSubLessonInfo.getSubLessons().get(0).getScenarioLessonInfo().getId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //2.获取单词课程详情
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"2", lid});
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();

        chapterName.setText(scenarioSubLessonInfo.getScenarioLessonInfo().getName());
        chapterTitle.setText(scenarioSubLessonInfo.getScenarioLessonInfo().getNativeName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.word_list_text_view:  //跳转单词列表
                Intent list_intent = new Intent(this, WordListActivity.class);
                Bundle bundle = new Bundle();
                // The intent and bundle are built before this check; without loaded details the
                // click is dropped.
                if (scenarioLesson == null) {
                    break;
                }
                LoggerHelper.i(TAG, scenarioLesson.toString());
                bundle.putParcelable("scenarioLesson", scenarioLesson);
                list_intent.putExtra("unit_info", bundle);
                list_intent.putExtra("lid", lid);
                startActivity(list_intent);
                break;
            case R.id.lexical_detail_back_to_chapter:  //返回课程列表
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
            case R.id.learning_course_word:   //跳转单词卡学习
                // With 5 units and position 4, nextPosition is 5, which is not below 5, so the
                // last unit just finishes instead of opening another.
                if (progress == 100) {  //进度为100%   跳转到下一级目录
                    int nextPosition = position + 1;
                    if (nextPosition < unitRes.size()) {
                        Intent intent_next = new Intent(this, LexicalPlanetChapterDetailActivity.class);
                        // The cast holds because unitRes came from getParcelableArrayListExtra.
                        intent_next.putParcelableArrayListExtra("unit_list_info", (ArrayList<? extends Parcelable>) unitRes);
                        intent_next.putExtra("unit_num", nextPosition);
                        startActivity(intent_next);
                    } else {
                        ActivitySetUtil.getInstance().finishCurrentActivity();
                    }
                } else {
                    // Below 100 percent the word-card screen gets the list, the index, lid and the
                    // loaded lesson, which is still null if no detail result has arrived.
                    Intent intent = new Intent(this, WordDetailActivity.class);
                    intent.putParcelableArrayListExtra("unit_list_info", (ArrayList<? extends Parcelable>) unitRes);
                    intent.putExtra("lid", lid);
                    intent.putExtra("unit_num", position);
                    intent.putExtra("scenarioLesson", scenarioLesson);
                    startActivity(intent);
                }
                break;
            //点击再来一次
            case R.id.redo_btn:
                // The dialog is hidden when the refreshed detail result reaches onSuccess, or in
                // onFailed.
                showLoading(TAG);
                // Sends request "3" once per quiz, using the learning item at the same index, lid,
                // "0" and "false". scenarioLesson is set here because redo_btn is only made
                // visible by initProgress.
                for (int i = 0; i < scenarioLesson.getScenarioLesson().getQuizzes().size(); i++) {
                    lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"3", scenarioLesson.getScenarioLesson().getLearningItems().get(i).getText(), lid, "0", "false"});
                    lexicalPlanetPresenter.attachView(this);
                    lexicalPlanetPresenter.transferData();
                }
                break;
        }
    }

    @Override
    public void showLoading(String tag) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String tag) {
        getLoadingDialog().hide();
    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object data) {
        //先发送请求详情接口
        if (data instanceof GetScenarioLessonResult) {
            // Kept for the word-list, study and redo clicks.
            scenarioLesson = (GetScenarioLessonResult) data;
            initProgress(scenarioLesson);
            //停止刷新
            hideLoading(TAG);
        } else if (data instanceof ScenarioRateChoiceResult) {
            // With 10 quizzes, only the 10th reply triggers the refresh. If any reply never
            // arrives, the count stays short and no refresh happens.
            successCount.incrementAndGet();
            if (successCount.get() == scenarioLesson.getScenarioLesson().getQuizzes().size()) {
                //重新刷新界面  只发送一次刷新指令
                refreshPageData();
                //执行结束后重置
                successCount.set(0);
            }
        }
    }

    /**
     * 刷新界面数据
     */
    private void refreshPageData() {
        //2.获取单词课程详情
        lexicalPlanetPresenter = new LexicalPlanetPresenter(getDisposables(), new String[]{"2", lid});
        // Same detail request as onResume, so onSuccess reruns initProgress with the new scores;
        // the header texts are not set again.
        lexicalPlanetPresenter.attachView(this);
        lexicalPlanetPresenter.transferData();
    }

    /**
     * 初始化进度条
     *
     * @param scenarioLesson
     */
    private void initProgress(GetScenarioLessonResult scenarioLesson) {
        int overSize = scenarioLesson.getScenarioLesson().getQuizzes().size();
        int realOverSize = 0;
        for (UserQuiz quiz:scenarioLesson.getScenarioLesson().getQuizzes()) {
            // A quiz counts as done when its last score is above 0.
            if(quiz.getLastScore()>0){  //加一对
                realOverSize += 1;
            }
        }
        // The ratio sets the arc sweep: 3 of 4 done gives 0.75, a 270-degree arc and mid text "3".
        float re = (float) realOverSize / overSize;
        LoggerHelper.i(TAG, "progress = " + re);
        progressArc.setEndRadius(re * 360);
        progressArc.setMidText(realOverSize + "");
        progressArc.startMyAnimation();
        // Truncates through double: 2 of 3 gives 66, so only all quizzes done reaches 100. With no
        // quizzes, 0/0 is NaN and the int cast gives 0, which shows the start label.
        progress = (int) ((double) realOverSize * 100 / overSize);
        if (progress == 0) {
            btn_learning_btn.setText("开始学习");
            redo_btn.setVisibility(View.GONE);
        } else if (progress == 100) {
            btn_learning_btn.setText("学习下一章");
            redo_btn.setVisibility(View.VISIBLE);
        } else {
            btn_learning_btn.setText("继续学习");
            redo_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String tag) {

        // Runs for every failure, including those in a redo batch.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        //token异常
        if (tag.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            //微信重新登录
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                //登录界面登录  sp重新设值
                ActivitySetUtil.getInstance().finishAllActivity();
                //清空sp中的登录信息
                SharedPreferences.Editor edit = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                edit.putBoolean("isLogin", false);
                edit.putBoolean("student", false);
                edit.putBoolean("teacher", false);
                // commit writes synchronously, so the flags are cleared before the welcome page
                // starts.
                edit.commit();
                Intent intent = new Intent(LexicalPlanetChapterDetailActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String tag) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chapter_lexical_detail_layout;
    }
}
