/*
 * Shows the results of one hearing-training lesson. initData asks a HearingTrainPresenter for the
 * lesson named by the "lid" extra. onSuccess receives a ScenarioLessonUnitInfo, counts quizzes
 * whose last score is zero as wrong and the rest as right, and averages the last scores. It then
 * colours up to three star icons and lists the wrong quizzes through
 * HearingTrainSummaryListAdapter. The share button forwards the average and the lesson name to
 * SharedCommonActivity, a 401 failure sends the user back through login, and onDestroy releases
 * the media player handed to the adapter.
 */
package com.weldarix.qianfengapp.activity.hearingtrainedmodule;

import DradaTix.Service.Client.UserQuiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.base.SharedCommonActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.HearingTrainSummaryListAdapter;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: results come back through onSuccess and onFailed, and both buttons
 * route through the shared onClick registered in initOnClickListener.
 */
public class HearingTrainSummaryListActivity extends BaseActivity implements IBaseView{
    @BindView(R.id.speech_for_list_recycler_view)
    RecyclerView speech_for_list_recycler_view;
    @BindView(R.id.go_back_home_page_btn)
    Button go_back_home_page_btn;
    @BindView(R.id.display_btn)
    Button display_btn;
    @BindView(R.id.text_score_for_cup)
    TextView text_score_for_cup;
    @BindView(R.id.right_num)
    TextView right_num;
    @BindView(R.id.wrong_num)
    TextView wrong_num;
    @BindView(R.id.right_rate)
    TextView right_rate;
    @BindView(R.id.star_three)
    TextView star_three;//3星
    @BindView(R.id.star_one)
    TextView star_one;//1星
    @BindView(R.id.star_two)
    TextView star_two;//2星
    private MediaPlayerUtil mediaPlayerUtil;//音频播放工具类声明
    /**
     * Unit id read from the launching Intent in initData and passed as the second element of the
     * presenter's argument array.
     */
    private String lid;//单元id
    /**
     * Set only in onSuccess, so it is still null if the share button is pressed before data
     * arrives.
     */
    private  String unitName;//单元名称
    private HearingTrainSummaryListAdapter hearingTrainSummaryListAdapter;






    private HearingTrainPresenter hearingTrainPresenter;



    /**
     * Replaced by the lesson's quiz list in onSuccess; until then the empty list lets the share
     * button's isEmpty guard send 0.
     */
    private List<UserQuiz> userQuizList;
    /**
     * Holds the quizzes whose last score is 0; this list, not the full quiz list, backs the
     * recycler view.
     */
    private List<UserQuiz> wrongQuizList;
    /**
     * Sum of every quiz's last score; it is divided by the quiz count with integer division
     * wherever an average is shown or shared.
     */
    private int progress=0;//总得分
    private int correct_num=0;//正确数量
    private int incorrect_num=0;//错误数量

    @Override
    public int getContentViewId() {
        return R.layout.activity_hearing_train_summary_list_layout;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this
                ,getString(R.string.hearing_specially_trained_string),false,
                null);
    }

    @Override
    public void initData() {
        userQuizList=new ArrayList<>();
        wrongQuizList=new ArrayList<>();
        lid = getIntent().getStringExtra("lid");
        showLoading("加载数据...");
        // The argument array carries a fixed "1" and the unit id; the lists above are created
        // first so that onSuccess can fill them.
        hearingTrainPresenter=new HearingTrainPresenter(getDisposables(),new String[]{"1",lid});
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
        // Handed to the adapter in onSuccess and released in onDestroy.
        mediaPlayerUtil = new MediaPlayerUtil(this);

    }

    @Override
    public void initOnClickListener() {
        go_back_home_page_btn.setOnClickListener(this);
        display_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.go_back_home_page_btn:
                finish();
                break;
            case R.id.display_btn:
                //准备跳转到数据分享界面/
                Intent intent=new Intent(HearingTrainSummaryListActivity.this, SharedCommonActivity.class);
                // Sends the truncated average as a string, or 0 when no quizzes have loaded; for
                // example, progress 250 over 3 quizzes sends "83".
                intent.putExtra("score",String.valueOf(userQuizList.isEmpty()?0:progress/userQuizList.size()));
                intent.putExtra("unit",unitName);
                intent.putExtra("type",getString(R.string.hearing_specially_trained_string));
                startActivity(intent);
                //销毁当前activity
                finish();
                break;
        }
    }
    @Override
    public  void  initIconFont(){
        star_three.setTypeface(IconFontConfig.iconfont);
        star_one.setTypeface(IconFontConfig.iconfont);
        star_two.setTypeface(IconFontConfig.iconfont);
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
    public void onSuccess(Object object) {
        if(object instanceof  ScenarioLessonUnitInfo){
            ScenarioLessonUnitInfo scenarioLessonUnitInfo=(ScenarioLessonUnitInfo)object;
            userQuizList=scenarioLessonUnitInfo.getLesson().getQuizzes();
            unitName=scenarioLessonUnitInfo.getLesson().getName();
            // A quiz counts as wrong only when its last score is exactly 0, and any nonzero score
            // counts as right. For example, last scores 80, 0, 40 give correct_num 2,
            // incorrect_num 1 and progress 120.
            for(int i=0; i<userQuizList.size(); i++){
                int quizs_score=userQuizList.get(i).getLastScore();
                if(quizs_score==0){
                    incorrect_num++;
                    wrongQuizList.add(userQuizList.get(i));
                }else {
                    correct_num++;
                }
                progress+=quizs_score;
            }
            // Integer division runs before the widening to double, so the fraction is lost: scores
            // 100, 0, 0 give 100/3 = 33, not 33.33. A lesson without quizzes shows 0.
            double assessment_socre =userQuizList.isEmpty()?0:progress/userQuizList.size();
            right_num.setText(String.valueOf(correct_num));
            wrong_num.setText(String.valueOf(incorrect_num));
            // The rate label shows the same truncated average score followed by a percent sign,
            // not correct_num divided by the quiz count.
            right_rate.setText(String.valueOf(userQuizList.isEmpty()?0:progress/userQuizList.size())+"%");
            // Star thresholds on the average: below 30 lights none, 30–59 lights one, 60–89 lights
            // two and 90–100 lights three; for example, 120/3 = 40 colours only star_one. Stars
            // are only ever coloured here, never reset, so the layout's default colour stands for
            // an unlit star.
            if(assessment_socre<30){

            }else if (assessment_socre<60){
                star_one.setTextColor(getResources().getColor(R.color.star_color));
            }else if(assessment_socre<90){
                star_one.setTextColor(getResources().getColor(R.color.star_color));
                star_two.setTextColor(getResources().getColor(R.color.star_color));
            }else if(100>=assessment_socre&&assessment_socre>=90){
                star_one.setTextColor(getResources().getColor(R.color.star_color));
                star_two.setTextColor(getResources().getColor(R.color.star_color));
                star_three.setTextColor(getResources().getColor(R.color.star_color));
            }
            text_score_for_cup.setText(String.valueOf(userQuizList.isEmpty()?0:progress/userQuizList.size()));
            // The adapter shows only wrongQuizList and plays audio through the activity's shared
            // MediaPlayerUtil.
            hearingTrainSummaryListAdapter=new HearingTrainSummaryListAdapter(HearingTrainSummaryListActivity.this,wrongQuizList,mediaPlayerUtil);
            speech_for_list_recycler_view.setAdapter(hearingTrainSummaryListAdapter);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(HearingTrainSummaryListActivity.this);
            speech_for_list_recycler_view.setLayoutManager(linearLayoutManager);
            speech_for_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
            hearingTrainSummaryListAdapter.notifyDataSetChanged();
            //关闭
            hideLoading("");
        }
    }

    @Override
    public void onFailed(String type) {
        // Failure can arrive before onSuccess would have hidden the dialog, so it is hidden here
        // only while still showing.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // Any failure text containing "401" is treated as a token problem; every other text only
        // shows a toast.
        if (type.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat sessions re-request an OAuth code. Other sessions close every activity, clear
            // the isLogin, student and teacher flags in "user_info_login_module", and open
            // WelcomePageActivity with viewPagerNum 3.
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
                // commit writes synchronously, so the flags are already cleared before the welcome
                // page starts.
                editor.commit();
                Intent intent = new Intent(HearingTrainSummaryListActivity.this, WelcomePageActivity.class);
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
    public void showToast(String tag) {

    }

    @Override
    public void onNetWorkError() {

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        mediaPlayerUtil.release();
    }
}
