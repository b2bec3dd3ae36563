/*
 * Shows the summary after a situational dialogue lesson. initData asks
 * SituationalDialoguesPresenter for the lesson named by the "lid" intent extra. onSuccess then
 * takes the returned ScenarioLessonUnitInfo, sums each chat turn's last score, and lights up to
 * three stars from the integer average. It also shows that average and fills the RecyclerView with
 * one row per turn. The list adapter shares this activity's MediaPlayerUtil, which onDestroy
 * releases. The display button sends the average and unit name on to SharedCommonActivity, and
 * onFailed treats a "401" message as a login that must be renewed.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.SentenceDetail;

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
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.base.SharedCommonActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.SituationalDialogSummaryListAdapter;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ description: 情景对话测评总结界面
 */
public class SituationalDialoguesSummaryListActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.speech_for_list_recycler_view)
    RecyclerView speech_for_list_recycler_view;

    @BindView(R.id.go_back_home_page_btn)
    Button go_back_home_page_btn;

    @BindView(R.id.display_btn)
    Button display_btn;

    @BindView(R.id.text_score_for_cup)
    TextView text_score_for_cup;

    @BindView(R.id.star_three)
    TextView star_three;

    @BindView(R.id.star_one)
    TextView star_one;

    @BindView(R.id.star_two)
    TextView star_two;

    /**
     * Lesson identifier read from the launching intent and handed to the presenter as the second
     * request argument.
     */
    private String lid;

    private SituationalDialoguesPresenter situationalDialoguesPresenter;

    private SituationalDialogSummaryListAdapter situationalDialogSummaryListAdapter;

    /**
     * Starts as an empty list so onClick's isEmpty check works before any data arrives; onSuccess
     * replaces it with the lesson's turns.
     */
    private List<ChatTurn> chatTurnList;

    private Map<String,SentenceDetail> textDictMap;

    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * Running sum of the turns' last scores; dividing it by the turn count with integer division
     * gives the average that is shown and shared.
     */
    private int progress = 0;

    private String unitName;

    private int correct_num = 0;

    private int incorrect_num = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_situational_dialogues_summary_list_layout;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this,getString(R.string.situational_dialogues_string),false,null);
    }

    @Override
    public void initData() {
        chatTurnList = new ArrayList<>();
        lid = getIntent().getStringExtra("lid");
        // The loading dialog stays visible until onSuccess or onFailed hides it.
        showLoading("");
        situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(),new String[]{"1",lid});
        // Registers this activity as the receiver of the presenter's results before transferData
        // starts the request.
        situationalDialoguesPresenter.attachView(this);
        situationalDialoguesPresenter.transferData();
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
            case R.id.display_btn:
                // Guards the average below: with no turns loaded, dividing by the list size would
                // divide by zero.
                if (chatTurnList.isEmpty()) {
                    break;
                }
                Intent intent = new Intent(this, SharedCommonActivity.class);
                // The score is sent as the integer average, e.g. scores 80, 95 and 70 sum to 245,
                // and 245 / 3 gives "81".
                intent.putExtra("score", String.valueOf(progress / chatTurnList.size()));
                intent.putExtra("unit", unitName);
                intent.putExtra("type", getString(R.string.situational_dialogues_string));
                startActivity(intent);
                // Closing the summary here means going back from the share screen does not return
                // to it.
                finish();
                break;
            case R.id.go_back_home_page_btn:
                finish();
                break;
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void initIconFont() {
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
    public void showToast(String msg) {

    }

    @Override
    public void onSuccess(Object t) {
        // Results of any other type are ignored, so the loading dialog stays up for them.
        if (t instanceof ScenarioLessonUnitInfo){
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo)t;
            LoggerHelper.e("ScenarioLessonUnitInfo","ScenarioLessonUnitInfo:"+scenarioLessonUnitInfo.toString());
            chatTurnList = scenarioLessonUnitInfo.getLesson().getChatTurn();
            textDictMap = scenarioLessonUnitInfo.getSentenceDict().getTextDictionary();
            unitName = scenarioLessonUnitInfo.getLesson().getName();
            // Adds up every turn's last score into progress, which is not reset first.
            for (int i = 0 ; i < chatTurnList.size() ; i ++){
                ChatTurn chatTurn = chatTurnList.get(i);
                int lastScore = chatTurn.getLastScore();
                progress =  progress + lastScore;
            }

            // score to 1 to 3 stars
            double average_score_num = (progress / chatTurnList.size());
            if (average_score_num < 30){

            }else if (average_score_num < 60){
                star_one.setTextColor(getResources().getColor(R.color.star_color));
            }else if (average_score_num < 90){
                star_one.setTextColor(getResources().getColor(R.color.star_color));
                star_two.setTextColor(getResources().getColor(R.color.star_color));
            }else if ((average_score_num <= 100 ) && (average_score_num >= 90)){
                star_one.setTextColor(getResources().getColor(R.color.star_color));
                star_two.setTextColor(getResources().getColor(R.color.star_color));
                star_three.setTextColor(getResources().getColor(R.color.star_color));
            }

            // Shows the same integer average that the display button later shares.
            text_score_for_cup.setText(String.valueOf(progress / chatTurnList.size()));
            // The adapter receives the turns, the sentence dictionary keyed by string, and the
            // media player that this activity releases in onDestroy.
            situationalDialogSummaryListAdapter = new SituationalDialogSummaryListAdapter(this,chatTurnList,textDictMap,mediaPlayerUtil);
            speech_for_list_recycler_view.setAdapter(situationalDialogSummaryListAdapter);
            speech_for_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            speech_for_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
            speech_for_list_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this, R.drawable.grid_layout_recycler_divider));
            situationalDialogSummaryListAdapter.notifyDataSetChanged();
            hideLoading("");
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String msg) {
        // Hides the dialog only when it is showing, since any failure ends the load.
        if (getLoadingDialog().isShowing()){
            getLoadingDialog().hide();
        }
        // Only messages containing "401" are treated as an invalid token; every other failure just
        // shows a toast.
        if (msg.contains("401")){
            Toast.makeText(this,"token异常，请重新登录",Toast.LENGTH_SHORT).show();
            // WeChat logins request a new OAuth code instead of clearing the stored login state.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                // Closes every open activity and clears the login flags. The commit writes them
                // synchronously, so they are stored before the welcome page opens at page index 3.
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum",3);
                startActivity(intent);
            }
        }else {
            Toast.makeText(this,"网络连接异常或出现401以外错误",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player shared with the list adapter, after the base class has done its own
        // teardown.
        mediaPlayerUtil.release();
    }
}
