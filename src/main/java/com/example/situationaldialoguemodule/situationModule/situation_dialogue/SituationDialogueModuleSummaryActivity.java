/*
 * Shows the results summary for one situational-dialogue unit. initData reads the injected unit
 * and asks SituationDialoguePresenter for that unit's dialogue info with a JSON request. onSuccess
 * turns the returned turns into two averages, a completion percentage that a background thread
 * animates on a ring, a list of answered turns, and the visibility of a retry button. Clicks lead
 * to a share screen, a wrong-answer chapter screen or score explanation dialogs. The fields
 * progress, allTurnCount and mTotalProgress carry onSuccess results to those handlers and to the
 * animation.
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.circleprogressBar.CompletedView;
import com.example.base.utils.FullScreenUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.base.utils.ShowDialogUtil;
import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.adapter.situation_dialogue.SituationModuleSummaryListAdapter;
import com.example.situationaldialoguemodule.entities.ChatTurn;
import com.example.situationaldialoguemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.situationaldialoguemodule.entities.ScenarioLessonUnitInfo;
import com.example.situationaldialoguemodule.entities.SentenceDetail;
import com.example.situationaldialoguemodule.mvp.baseInterface.IBaseView;
import com.example.situationaldialoguemodule.mvp.presenter.SituationDialoguePresenter;
import com.example.situationaldialoguemodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SituationDialogueModuleSummaryActivity extends BaseActivity implements IBaseView {
    /**
     * Sum of lastScore over answered turns, built up in onSuccess. Dividing it by allTurnCount
     * gives the unit score, and dividing it by the answered count gives the finished score.
     */
    private int progress = 0;
    /**
     * Number of all turns in the unit, answered or not, set in onSuccess. The share score divides
     * by it.
     */
    private int allTurnCount = 0;
    @IdReflect("speech_for_list_recycler_view")
    RecyclerView speech_for_list_recycler_view;
    @IdReflect("empty_container")
    LinearLayout empty_container;
    @IdReflect("action_bar_title")
    TextView action_bar_title;
    @IdReflect("tasks_view")
    CompletedView tasks_view;
    @IdReflect("text_view_allAvgScore")
    TextView text_view_allAvgScore;
    @IdReflect("text_view_hasFinishedScore")
    TextView text_view_hasFinishedScore;
    @IdReflect("overcome_the_problem_btn")
    Button overcome_the_problem_btn;
    @IdReflect("share_this_unit_btn")
    Button share_this_unit_btn;
    @IdReflect("edit_tv")
    TextView edit_tv;
    @IdReflect("back_up")
    TextView back_up;
    @IdReflect("open_detail_of_finishScore")
    ImageView open_detail_of_finishScore;
    @IdReflect("open_detail_of_avgScore")
    ImageView open_detail_of_avgScore;
    private SituationModuleSummaryListAdapter situationModuleSummaryListAdapter;
    /**
     * Replaced in onSuccess by the sentence dictionary of the ScenarioLessonUnitInfo result and
     * handed to the list adapter along with chatTurnList.
     */
    private Map<String, SentenceDetail> textDictMap = new HashMap<>();
    private SituationDialoguePresenter situationDialoguePresenter;
    /**
     * Holds only the answered turns; onSuccess clears and refills it, and the adapter is given
     * this same list instance.
     */
    private List<ChatTurn> chatTurnList = new ArrayList<>();
    /**
     * Filled from the launching Intent under "UserLesson" by ARouter.inject in initData; its name
     * titles the screen and its id becomes lid.
     */
    @Autowired(name = "UserLesson")
    PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult;
    /**
     * Passed on unchanged to the wrong-chapter screen.
     */
    @Autowired(name = "curUnitPosition")
    int curUnitPosition;
    /**
     * Unit id, sent as "book_id" in the presenter request.
     */
    String lid;
    @Autowired(name = "showWrong")
    String showWrong;
    @Autowired(name = "bundle")
    Bundle bundle;
    private MediaPlayerUtil mediaPlayerUtil;
    private static String TAG = "ShortConversationSummaryListActivity";

    @Override
    public int getContentViewId() {
        return R.layout.activity_situation_dialogue_module_summary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        // pearsonScenarioCourseUnitResult must already be non-null here, because its name is read
        // as soon as super.onCreate returns.
        ActivityUtil.setCustomActionBarLeftAndRight(this, pearsonScenarioCourseUnitResult.getName(), false, null);
        getSupportActionBar().hide();
        action_bar_title.setText(pearsonScenarioCourseUnitResult.getName());
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Injection has to come first: the next line reads pearsonScenarioCourseUnitResult, which
        // stays null until the Intent extras are copied in.
        ARouter.getInstance().inject(this);
        lid = pearsonScenarioCourseUnitResult.getId();
        textDictMap = new HashMap<>();
        chatTurnList = new ArrayList<>();
        mediaPlayerUtil = new MediaPlayerUtil(this);
        showLoading("加载中...");
        LoggerHelper.e(TAG, lid);
        // The request asks for the unit's situational dialogue info by book id; if a put throws,
        // the presenter still gets whatever keys were added before it.
        JSONObject json = new JSONObject();
        try {
            json.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            json.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The presenter is tied to this activity's disposables and attached as its view before
        // transferData starts the load; a ScenarioLessonUnitInfo result is handled in onSuccess.
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), json);
        situationDialoguePresenter.attachView(this);
        situationDialoguePresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
        share_this_unit_btn.setOnClickListener(this);
        edit_tv.setOnClickListener(this);
        back_up.setOnClickListener(this);
        overcome_the_problem_btn.setOnClickListener(this);
        open_detail_of_finishScore.setOnClickListener(this);
        open_detail_of_avgScore.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.share_this_unit_btn) {
            // The share score is the integer average progress / allTurnCount, the same value as
            // text_view_allAvgScore. For example, 220 / 3 gives "73".
            ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                    .withString("score", String.valueOf(allTurnCount == 0 ? 0 : progress / allTurnCount))
                    .withString("unit", pearsonScenarioCourseUnitResult.getName())
                    .withString("type", "情景对话")
                    .navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if (id == R.id.edit_tv) {
            // The edit button opens the same share screen, with the same score, unit and type as
            // the share button, and then closes this screen.
            ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                    .withString("score", String.valueOf(allTurnCount == 0 ? 0 : progress / allTurnCount))
                    .withString("unit", pearsonScenarioCourseUnitResult.getName())
                    .withString("type", "情景对话")
                    .navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if (id == R.id.back_up) {
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if (id == R.id.overcome_the_problem_btn) {
            // A fresh empty Bundle goes out under "bundle" with showWrong set to "false"; the unit
            // and curUnitPosition are forwarded as received.
            Bundle bundle=new Bundle();
            ARouter.getInstance().build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_WRONG_CHAPTER_DETAIL_ACTIVITY)
                    .withParcelable("UserLesson", pearsonScenarioCourseUnitResult)
                    .withInt("curUnitPosition", curUnitPosition)
                    .withString("showWrong","false")
                    .withBundle("bundle",bundle)
                    .navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if (id == R.id.open_detail_of_finishScore) {
            // Both detail icons open an explanation dialog anchored to the tapped icon; this one
            // describes the finished score as the average over completed questions.
            ShowDialogUtil.showProductDialog(this, open_detail_of_finishScore,"已完成题目得分：", "已完成的本单元当前题型的平均分。 ");
        } else if (id == R.id.open_detail_of_avgScore) {
            ShowDialogUtil.showProductDialog(this, open_detail_of_avgScore,"单元总得分：", "本单元当前题型全部题的平均分(未做题计0分)。");
        }
    }

    @Override
    public void initIconFont() {
        back_up.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showLoading(String toast) {
        // The toast text is ignored; only the loading dialog is shown.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String toast) {
        if (getLoadingDialog() != null) getLoadingDialog().dismiss();
    }

    /**
     * Counts answered turns scoring below 60; onSuccess uses it to show or hide
     * overcome_the_problem_btn.
     */
    int wrongCount = 0;

    @Override
    public void onSuccess(Object data) {
        if (data instanceof ScenarioLessonUnitInfo) {
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) data;
            ArrayList<ChatTurn> tempChatTurn = (ArrayList<ChatTurn>) scenarioLessonUnitInfo.getLesson().getChatTurn();
            textDictMap = scenarioLessonUnitInfo.getSentenceDict().getTextDictionary();
            chatTurnList.clear();
            allTurnCount = tempChatTurn.size();
            int userFinishedCount = 0;
            for (int i = 0; i < tempChatTurn.size(); i++) {
                // A turn counts as unanswered when lastTime is null or starts with "0001". Such a
                // turn adds nothing to progress and stays out of chatTurnList, but it still counts
                // in allTurnCount.
                boolean userNotAnswer = tempChatTurn.get(i).getLastTime() == null || tempChatTurn.get(i).getLastTime().startsWith("0001") ? true : false;
                if (!userNotAnswer) {
                    userFinishedCount++;
                    progress = progress + tempChatTurn.get(i).getLastScore();
                    chatTurnList.add(tempChatTurn.get(i));
                }
                // An answered turn scoring below 60 counts as wrong, so a score of 59 is counted
                // and a score of 60 is not.
                if (!userNotAnswer && tempChatTurn.get(i).getLastScore() < 60) {
                    wrongCount++;
                }
            }
            LoggerHelper.e(TAG, "userFinishedCount:" + userFinishedCount + " progress: " + progress);
            // This value averages over all turns, counting unanswered ones as zero. For scores 80,
            // 50 and 90 out of three turns the result is 220 / 3 = 73.
            int averageScore = tempChatTurn.isEmpty() ? 0 : progress / tempChatTurn.size();
            // Averages only the answered turns. With scores 80 and 50 answered and a third turn
            // unanswered, progress is 130, so this gives 65 while the unit average is 43.
            int hasFinishedScore = userFinishedCount == 0 ? 0 : progress / userFinishedCount;
            text_view_allAvgScore.setText("" + averageScore);
            text_view_hasFinishedScore.setText("" + hasFinishedScore);
            // Ring target in percent: the fraction of all turns that were answered.
            mTotalProgress=tempChatTurn.isEmpty() ? 0 : userFinishedCount*100/tempChatTurn.size();
            // The adapter receives only the answered turns, the sentence dictionary and the shared
            // media player, so the list is empty when nothing was answered.
            situationModuleSummaryListAdapter = new SituationModuleSummaryListAdapter(this, chatTurnList, textDictMap, mediaPlayerUtil);
            speech_for_list_recycler_view.setAdapter(situationModuleSummaryListAdapter);
            speech_for_list_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            speech_for_list_recycler_view.setItemAnimator(new DefaultItemAnimator());
            situationModuleSummaryListAdapter.notifyDataSetChanged();
            LoggerHelper.e(TAG, "getItemCount:" + situationModuleSummaryListAdapter.getItemCount());
            // The ring animation starts after mTotalProgress is set above, so it runs up to the
            // answered percentage instead of the default of 30.
            new Thread(new ProgressRunable()).start();
            LoggerHelper.e(TAG,"错误数量："+wrongCount);
            // The retry button appears only when at least one answered turn scored below 60.
            if (wrongCount == 0) {
                overcome_the_problem_btn.setVisibility(View.GONE);
            } else {
                overcome_the_problem_btn.setVisibility(View.VISIBLE);
            }
            hideLoading("");
        }
    }

    @Override
    public void onFailed(ErrorCommon errorBean) {
        // On failure the loading dialog is hidden if it is showing; nothing else is shown to the
        // user.
        if (getLoadingDialog().isShowing())
            getLoadingDialog().hide();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String str) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that initData created and shared with the list adapter.
        mediaPlayerUtil.release();
    }

    /**
     * The default of 30 applies only until onSuccess overwrites it with the answered percentage.
     */
    private int mTotalProgress = 30;
    private int mCurrentProgress = 0;

    // Animates the circular progress view in steps of 5 up to mTotalProgress
    class ProgressRunable implements Runnable {
        @Override
        public void run() {
            // Trace for a target of 66: the view gets 5, 10 and so on up to 65; then 70 exceeds
            // the target, so 66 is set and the loop ends. With a target of 100, the value 100 is
            // set twice before 105 stops the loop, and each step waits 90 ms.
            while (mCurrentProgress <= mTotalProgress) {
                mCurrentProgress += 5;
                if(mCurrentProgress <= mTotalProgress){
                    tasks_view.setProgress(mCurrentProgress);
                }else{
                    tasks_view.setProgress(mTotalProgress);
                }
                try {
                    Thread.sleep(90);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
