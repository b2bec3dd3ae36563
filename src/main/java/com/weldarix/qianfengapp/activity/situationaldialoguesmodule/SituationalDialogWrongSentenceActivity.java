/*
 * Shows a review of a scenario dialogue unit's sentences. It reads the unit passed in the
 * launching intent, asks a presenter to load that unit's lesson, and on success fills a list of
 * chat turns and shows their average score. The presenter answers through the IBaseView callbacks,
 * so the loading dialog opened in initData is closed by onSuccess or by onFailed. A media player
 * helper created in initData is shared with the list adapter and released in onDestroy. The retry
 * button reopens the chapter detail screen for the same unit.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.SentenceDetail;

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
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.SituationalDialogWrongListAdapter;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SituationalDialogWrongSentenceActivity extends BaseActivity implements IBaseView {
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

    private static final String TAG = "SituationalDialogWrongSentenceActivity";

    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    /**
     * Chat turns of the loaded lesson; replaced as a whole in onSuccess and passed to the adapter.
     */
    private List<ChatTurn> chatTurnList;
    private Map<String, SentenceDetail> textDictMap;
    private SituationalDialogWrongListAdapter situationalDialogWrongListAdapter;
    /**
     * Running sum of each turn's last score, from which the average in the score view is computed.
     */
    private int progress = 0;
    private int correct_num = 0;
    private int incorrect_num = 0;
    private MediaPlayerUtil mediaPlayerUtil;
    private String lid;
    private String unitName;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Avatar URL read in onResume; the adapter gets whatever value this holds when the lesson
     * response arrives, which stays empty until onResume has run.
     */
    private String userAvatar="";
    //从上一个页面获取的对象信息
    private PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult;
    private SharedPreferences vipSharedPreferences;

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_wrong_sentence_layout;
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a bound view right after super.onCreate, so the bound views must be available once
        // that call returns.
        title.setText("情景对话");
        ActivityUtil.setCustomActionBarLeftAndRight(this,"错题列表",false,null);
    }

    @Override
    public void initData() {
        chatTurnList = new ArrayList<>();
        // The unit must arrive as a Parcelable extra under this key; its name fills the header and
        // its id goes into the request.
        pearsonScenarioCourseUnitResult = getIntent().getParcelableExtra("PearsonScenarioCourseUnitResult");

        chapterName.setText(pearsonScenarioCourseUnitResult.getName());
        score.setText("0");
        lid = pearsonScenarioCourseUnitResult.getId();
        mediaPlayerUtil = new MediaPlayerUtil(this);
        // Opened before the request starts; onSuccess or onFailed closes it.
        showLoading("");
        // The presenter gets the activity's disposables and the unit id as the second array
        // element, and it must be attached before transferData so results have a view to return
        // to.
        situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(), new String[]{"1",lid});
        situationalDialoguesPresenter.attachView(this);
        situationalDialoguesPresenter.transferData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a changed avatar is picked up when the user comes back to
        // this screen.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();
        userAvatar = sharedPreferences.getString("user_head_image_url", "");
    }

    @Override
    public void initOnClickListener() {
        renew_do.setOnClickListener(this);
        lexical_detail_back_to_chapter.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        lexical_detail_back_to_chapter.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.renew_do:
                //再做一次
                Intent intent = new Intent(this, SituationalDialoguesChapterDetailActivity.class);
                intent.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult);
                startActivity(intent);
                finish();
                break;
            case R.id.lexical_detail_back_to_chapter:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
            default:
                break;

        }
    }

    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onSuccess(Object response) {
        // Ignores any response that is not a ScenarioLessonUnitInfo.
        if (response instanceof ScenarioLessonUnitInfo) {
            ScenarioLessonUnitInfo lessonUnitInfo = (ScenarioLessonUnitInfo) response;
            chatTurnList = lessonUnitInfo.getLesson().getChatTurn();
            textDictMap = lessonUnitInfo.getSentenceDict().getTextDictionary();
            unitName = lessonUnitInfo.getLesson().getName();

            // Adds each turn's last score into progress.
            for (int i = 0; i < chatTurnList.size(); i++) {
                int int_temp = chatTurnList.get(i).getLastScore();
                progress += int_temp;
            }

            // Integer average of the last scores, with an empty list shown as 0 to avoid dividing
            // by zero; for example scores 80, 60 and 95 sum to 235 and show 78.
            score.setText(String.valueOf(chatTurnList.isEmpty() ? 0 : progress / chatTurnList.size()));
            situationalDialogWrongListAdapter = new SituationalDialogWrongListAdapter(this, chatTurnList, textDictMap, mediaPlayerUtil,userAvatar);
            wrong_sentence_list_recycler_view.setAdapter(situationalDialogWrongListAdapter);
            wrong_sentence_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            wrong_sentence_list_recycler_view.setItemAnimator(new DefaultItemAnimator());

            situationalDialogWrongListAdapter.notifyDataSetChanged();
            hideLoading("");
        }
    }

    /**
     * 请求失败时提示，401时重新登录
     *
     * @param msg
     */
    @Override
    public void onFailed(String msg) {
        // Closes the loading dialog opened in initData if it is still up.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // Matches the status as a substring of the message, so any message containing 401 takes
        // the re-login path.
        if (msg.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins repeat the OAuth code request instead of dropping the session.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                // Closes every activity, clears the login and role flags with a synchronous
                // commit, then opens the welcome page with viewPagerNum set to 3.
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
            // Every other failure only gets a generic toast, and the user stays on this screen.
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the media player helper that the adapter also uses.
        mediaPlayerUtil.release();
    }
}
