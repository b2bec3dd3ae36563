/*
 * Shows a hearing-training unit's wrong answers. initData takes a PearsonScenarioCourseUnitResult
 * from the Intent, shows its name, and asks HearingTrainPresenter for the lesson by its id.
 * onSuccess averages the quizzes' last scores into the score label and lists quizzes scored 0
 * through HearingTrainSummaryListAdapter, which shares one MediaPlayerUtil that onDestroy
 * releases. The redo icon reopens HearingTrainChapterDetailActivity with the same unit object, the
 * back text closes this screen, and a 401 failure routes the user back through login.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import DradaTix.Service.Client.UserQuiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.HearingTrainSummaryListAdapter;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class HearingTrainWrongSentenceActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "SituationalDialogWrongSentenceActivity";

    @BindView(R.id.chapterName)
    TextView chapterName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.renew_do)
    ImageView renew_do;
    @BindView(R.id.wrong_sentence_list_recycler_view)
    RecyclerView wrong_sentence_list_recycler_view;
    @BindView(R.id.lexical_detail_back_to_chapter)
    TextView lexical_detail_back_to_chapter;
    @BindView(R.id.title)
    TextView title;

    private String lid;
    private MediaPlayerUtil mediaPlayerUtil;//音频播放工具类声明
    /**
     * Replaced by the lesson's quiz list in each onSuccess.
     */
    private List<UserQuiz> res;//接口获取的数据
    /**
     * Quizzes with last score 0; cleared at the start of every onSuccess, and backs the recycler
     * view.
     */
    private List<UserQuiz> wrongSentenceRes;

    /**
     * The unit object from the launching Intent, reused unchanged when the redo icon restarts the
     * chapter.
     */
    private PearsonScenarioCourseUnitResult hearingTrainCourseUnitResult;
    private HearingTrainSummaryListAdapter hearingTrainSummaryListAdapter;
    private HearingTrainPresenter hearingTrainPresenter;



    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_wrong_sentence_layout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        res=new ArrayList<>();
        wrongSentenceRes=new ArrayList<>();
        // Requires the "PearsonScenarioCourseUnitResult" extra, because its name and id are read
        // on the following lines. The score label reads "0" until onSuccess replaces it.
        hearingTrainCourseUnitResult = this.getIntent().getParcelableExtra("PearsonScenarioCourseUnitResult");
        chapterName.setText(hearingTrainCourseUnitResult.getName());
        score.setText("0");
        lid=hearingTrainCourseUnitResult.getId();
        mediaPlayerUtil = new MediaPlayerUtil(this);
        showLoading("");
        // Uses the same argument layout as the summary screen: a fixed "1" followed by the unit
        // id.
        hearingTrainPresenter=new HearingTrainPresenter(getDisposables(),new String[]{"1",lid});
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        title.setText("听力训练");
        ActivityUtil.setCustomActionBarLeftAndRight(HearingTrainWrongSentenceActivity.this, "错题列表",
                false, null);

    }

    @Override
    public void initOnClickListener() {
        renew_do.setOnClickListener(this);
        lexical_detail_back_to_chapter.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);//返回到某某界面
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.renew_do:
                //跳转到章节详情页面
                Intent intent=new Intent(HearingTrainWrongSentenceActivity.this, HearingTrainChapterDetailActivity.class);
                // Passes the same unit object back so the detail page opens the same chapter;
                // finish then drops this page from the back stack.
                intent.putExtra("PearsonScenarioCourseUnitResult", hearingTrainCourseUnitResult);
                startActivity(intent);
                //销毁当前activity
                finish();
                break;
            case R.id.lexical_detail_back_to_chapter:
                //销毁当前activity
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
            default:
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
    public void showToast(String tag) {

    }

    @Override
    public void onSuccess(Object object) {
        if(object instanceof  ScenarioLessonUnitInfo){
            //清空全局错题数据，避免弹出上次错题
            wrongSentenceRes.clear();
            LoggerHelper.i(TAG, "onSuccess ScenarioLessonUnitInfo");
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) object;
            res=scenarioLessonUnitInfo.getLesson().getQuizzes();
            int score_res=0;
            // score_res is local, so each call recomputes the total from scratch. A quiz is listed
            // as wrong only when its last score is exactly 0; for example, scores 70, 0, 0 list
            // two wrong quizzes and total 70.
            for (UserQuiz resItem : res) {
                score_res+=resItem.getLastScore();
                if(resItem.getLastScore()==0){
                    wrongSentenceRes.add(resItem);
                }
            }
            // Integer average, truncated: scores 100, 50, 0 give 150/3 = 50; 100, 0 give 50. An
            // empty res shows 0.
            score.setText((res.isEmpty() ? 0 : score_res/res.size())+"");//更新成绩
            // A new adapter is built on every success, bound to wrongSentenceRes and the shared
            // MediaPlayerUtil.
            hearingTrainSummaryListAdapter=new HearingTrainSummaryListAdapter(HearingTrainWrongSentenceActivity.this,wrongSentenceRes,mediaPlayerUtil);
            wrong_sentence_list_recycler_view.setAdapter(hearingTrainSummaryListAdapter);
            LinearLayoutManager linearLayoutManager=new  LinearLayoutManager(HearingTrainWrongSentenceActivity.this);
            wrong_sentence_list_recycler_view.setLayoutManager(linearLayoutManager);
            wrong_sentence_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
            hearingTrainSummaryListAdapter.notifyDataSetChanged();
            //关闭
            hideLoading("");
        }
    }

    @Override
    public void onFailed(String t) {
        // Failure can come before onSuccess hides the dialog, so it is hidden here only while
        // still visible.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // Any message containing "401" means the token must be renewed; every other failure only
        // shows a toast.
        if (t.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins re-request an OAuth code. Other logins close all activities, clear
            // isLogin, student and teacher in "user_info_login_module" with a synchronous commit,
            // and open WelcomePageActivity with viewPagerNum 3.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                // wechat login
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(HearingTrainWrongSentenceActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum",3);
                startActivity(intent);
            }

        } else {
            //判断网络异常，401以外的异常
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        //销毁时释放
        mediaPlayerUtil.release();
    }
}
