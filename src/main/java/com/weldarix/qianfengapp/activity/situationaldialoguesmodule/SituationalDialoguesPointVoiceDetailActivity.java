/*
 * Shows the learning items of one scenario lesson in a two-column grid and lets the user start the
 * dialogue. initData reads the lesson passed as the "PearsonScenarioCourseUnitResult" extra, takes
 * its id as lid and creates one MediaPlayerUtil that the grid adapter shares. Each onResume asks a
 * new SituationalDialoguesPresenter for the items with "1" and lid, and onSuccess rebuilds the
 * grid from the returned ScenarioLessonUnitInfo. The start button hands the same lesson to
 * SituationalDialoguesChapterDetailActivity and closes this screen, while onFailed treats a "401"
 * message as an expired token.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.SDPointItemRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 情景模块 --> 获取课程的学习条目
 */
public class SituationalDialoguesPointVoiceDetailActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "SituationalDialoguesPointVoiceDetailActivity";
    @BindView(R.id.left_arrow)
    TextView left_arrow;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.point_image_recycler)
    RecyclerView point_image_recycler;
    @BindView(R.id.start_talk_btn)
    Button start_talk_btn;

    /**
     * Id of the lesson being shown; updated by onNewIntent and then used by the next onResume
     * load.
     */
    private String lid;
    private PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult;
    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private List<ScenarioLessonLearningItem> scenarioLessonLearningItemList;
    private SDPointItemRecyclerViewAdapter sdPointItemRecyclerViewAdapter;
    /**
     * Handed to every adapter this screen creates and released only in onDestroy.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    public int getContentViewId() {
        return R.layout.activity_situational_dialogues_point_voice_layout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void initOnClickListener() {
        left_arrow.setOnClickListener(this);
        start_talk_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The extra is required, since getName and getId are called on it right away.
        pearsonScenarioCourseUnitResult = getIntent().getParcelableExtra("PearsonScenarioCourseUnitResult");
        ActivityUtil.setCustomActionBarLeftAndRight(this, pearsonScenarioCourseUnitResult.getName(), false, null);
        lid = pearsonScenarioCourseUnitResult.getId();
        scenarioLessonLearningItemList = new ArrayList<>();
        mediaPlayerUtil = new MediaPlayerUtil(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; onNewIntent runs before the
        // following onResume, so the reload there fetches the newly passed lesson.
        setIntent(intent);
        pearsonScenarioCourseUnitResult = getIntent().getParcelableExtra("PearsonScenarioCourseUnitResult");
        lid = pearsonScenarioCourseUnitResult.getId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is built each time with "1" and lid; its answer arrives in onSuccess or
        // onFailed.
        situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(), new String[]{"1", lid});
        situationalDialoguesPresenter.attachView(SituationalDialoguesPointVoiceDetailActivity.this);
        situationalDialoguesPresenter.transferData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_arrow:
                doLeftArrow();
                break;
            case R.id.start_talk_btn:
                doStartTalkBtn();
                break;
        }
    }

    private void doStartTalkBtn() {
        Intent intent = new Intent(this, SituationalDialoguesChapterDetailActivity.class);
        intent.putExtra("PearsonScenarioCourseUnitResult", pearsonScenarioCourseUnitResult);
        startActivity(intent);
        // Closing this screen means Back from the dialogue returns to whatever screen launched
        // this one, not here.
        finish();
    }

    private void doLeftArrow() {
        finish();
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading(String tag) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object o) {
        // Any other result type is ignored.
        if (o instanceof ScenarioLessonUnitInfo) {
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) o;
            //title
            title_text.setText(scenarioLessonUnitInfo.getLesson().getNativeName());

            // The adapter below gets this list directly, replacing the empty list created in
            // initData.
            scenarioLessonLearningItemList = scenarioLessonUnitInfo.getLesson().getLearningItems();
            point_image_recycler.setLayoutManager(new GridLayoutManager(this, 2));
            point_image_recycler.setItemAnimator(new DefaultItemAnimator());
            // Each success sets a new layout manager and adapter, but the spacing decoration is
            // added only once, since decorations would otherwise stack and widen the gaps on every
            // reload.
            if (point_image_recycler.getItemDecorationCount() == 0) {
                point_image_recycler.addItemDecoration(new DividerItemDecorationUtils.GridLayoutItemDecoration(22, 22, 2));
            }
            sdPointItemRecyclerViewAdapter = new SDPointItemRecyclerViewAdapter(this, scenarioLessonLearningItemList, mediaPlayerUtil);
            point_image_recycler.setAdapter(sdPointItemRecyclerViewAdapter);
            sdPointItemRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(String msg) {
        // Hides the loading dialog only if it is showing.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        // A message containing "401" anywhere means re-authorising through WeChat, or clearing the
        // login flags and returning to the welcome page; any other message only shows a toast.
        if (msg.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();

            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                //token异常
                ActivitySetUtil.getInstance().finishAllActivity();
                //重置登录配置
                SharedPreferences.Editor editor_student = SharedPreferencesUtils.getInstance()
                        .initPreferences("user_info_login_module").edit();
                editor_student.putBoolean("isLogin", false);
                editor_student.putBoolean("student", false);
                editor_student.putBoolean("teacher", false);
                // commit writes synchronously, so the cleared flags are stored before the welcome
                // page starts.
                editor_student.commit();

                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player shared with the grid adapter once the screen is gone.
        mediaPlayerUtil.release();
    }
}
