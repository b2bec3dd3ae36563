/*
 * Shows a summary of one listening-practice unit. The list shows the questions answered wrong, and
 * two scores and an animated progress ring show how far the unit has got. initData reads the
 * Intent extras, wires the adapter to the shared wrong-answer lists and asks HearingTrainPresenter
 * for the unit's data by book id. onSuccess scores the returned quizzes, refills those lists and
 * starts a background ramp of the ring. The buttons open a share screen, retry the wrong questions
 * in the chapter screen, or close the activity.
 */
package com.example.listeningpracticemodule.listeningModule.ShortConversationComprehension;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.circleprogressBar.CompletedView;
import com.example.base.utils.FullScreenUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.base.utils.ShowDialogUtil;
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.adapter.ShortConversationListeningModuleSummaryListAdapter;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioRootLessonInfo;
import com.example.listeningpracticemodule.entities.ScenarioLessonUnitInfo;
import com.example.listeningpracticemodule.entities.UserQuiz;
import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.mvp.presenter.HearingTrainPresenter;
import com.example.listeningpracticemodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function: 听后选择模块练习-该单元-各场景细分项目总结界面
 */

public class ShortConversationSummaryListActivity extends BaseActivity implements IBaseView{
    //顶部参数
    private static String TAG = "ShortConversationSummaryListActivity";

    @IdReflect("back_up")
    TextView back_up;

    @IdReflect("action_bar_title")
    TextView action_bar_title;

    @IdReflect("edit_tv")
    TextView edit_tv;

    @IdReflect("open_detail_of_finishScore")
    ImageView open_detail_of_finishScore;

    @IdReflect("open_detail_of_avgScore")
    ImageView open_detail_of_avgScore;

    @IdReflect("tasks_view")
    CompletedView tasks_view;

    @IdReflect("text_view_hasFinishedScore")
    TextView text_view_hasFinishedScore;

    @IdReflect("text_view_allAvgScore")
    TextView text_view_allAvgScore;

    //公共参数
    @IdReflect("speech_for_list_recycler_view")
    RecyclerView speech_for_list_recycler_view;

    @IdReflect("share_this_unit_btn")
    Button share_this_unit_btn;

    @IdReflect("overcome_the_problem_btn")
    Button overcome_the_problem_btn;

    @IdReflect("empty_container")
    LinearLayout empty_container;

    /**
     * Sum of the scores of finished quizzes, adding 100 for each correct answer and 0 for each
     * wrong one; it feeds both displayed averages and the shared score.
     */
    private int progress = 0;
    private int correct_num = 0, incorrect_num = 0;
    /**
     * Target percentage for the progress ring; onSuccess replaces it with the share of quizzes
     * finished.
     */
    private int mTotalProgress = 65;
    private int mCurrentProgress = 0;

    //功能性参数
    String lid;

    PearsonScenarioCourseUnitResult hearingTrainCourseUnitResult;

    int curUnitPosition;

    Bundle bundle;

    ScenarioLessonUnitInfo scenarioLessonUnitInfo;

    ArrayList<PearsonScenarioRootLessonInfo> unitRes;

    private HearingTrainPresenter hearingTrainPresenter;

    private List<UserQuiz> userQuizList, wrongQuizList;

    private List<Integer> wrongQuizPosition;

    private ShortConversationListeningModuleSummaryListAdapter hearingTrainSummaryListAdapter;

    private MediaPlayerUtil mediaPlayerUtil;

    private String unitName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_short_conversation_summary_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        // hearingTrainCourseUnitResult must already hold the "UserLesson" extra here, because
        // getName is called on it directly.
        ActivityUtil.setCustomActionBarLeftAndRight(this, hearingTrainCourseUnitResult.getName(),false,null);
        getSupportActionBar().hide();
        action_bar_title.setText(hearingTrainCourseUnitResult.getName());
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Extra injection has to come first, since bundle and lid are read just below; bundle must
        // carry an "AllUserLesson" list.
        ARouter.getInstance().inject(ShortConversationSummaryListActivity.this);
        unitRes = bundle.getParcelableArrayList("AllUserLesson");

        userQuizList = new ArrayList<>();
        wrongQuizList = new ArrayList<>();
        wrongQuizPosition = new ArrayList<>();

        mediaPlayerUtil = new MediaPlayerUtil(this);

        // The adapter keeps these exact list objects, so onSuccess clears and refills them in
        // place instead of reassigning them, then calls notifyDataSetChanged.
        hearingTrainSummaryListAdapter = new ShortConversationListeningModuleSummaryListAdapter(this, wrongQuizList, wrongQuizPosition, mediaPlayerUtil);
        speech_for_list_recycler_view.setAdapter(hearingTrainSummaryListAdapter);
        speech_for_list_recycler_view.setLayoutManager(new GridLayoutManager(this, 2));
        speech_for_list_recycler_view.setItemAnimator(new DefaultItemAnimator());

        //创建请求
        JSONObject mRequestJsonObject = new JSONObject() ;
        // A JSONException is only printed, and the presenter is still built with whatever keys
        // were added.
        try {
            mRequestJsonObject.put("request_type", "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO") ;
            mRequestJsonObject.put("book_id", lid) ;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        hearingTrainPresenter = new HearingTrainPresenter(getDisposables(), mRequestJsonObject) ;
        // The view is attached before transferData so the presenter's results reach onSuccess or
        // onFailed.
        hearingTrainPresenter.attachView(this);
        hearingTrainPresenter.transferData();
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
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId() ;
        if ( id == R.id.share_this_unit_btn) {
            // The score is the total over every quiz, with unfinished ones counting 0; an empty
            // list sends 0 rather than dividing by zero.
            ARouter.getInstance()
                    .build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                    .withString("score",String.valueOf(userQuizList.isEmpty() ? 0 : progress / userQuizList.size()))
                    .withString("unit",unitName)
                    .withString("type", "听力训练")
                    .navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if ( id == R.id.edit_tv) {
            // Does the same as the share button: it opens the share screen with the same score,
            // unit name and type, then closes this screen.
            ARouter.getInstance()
                    .build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                    .withString("score",String.valueOf(userQuizList.isEmpty() ? 0 : progress / userQuizList.size()))
                    .withString("unit",unitName)
                    .withString("type", "听力训练")
                    .navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if ( id == R.id.back_up) {
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if ( id == R.id.overcome_the_problem_btn) {
            // The finish count is reset to "0" before the chapter detail screen is opened with
            // showWrong set, so that screen works through the wrong questions again.
            hearingTrainCourseUnitResult.setUserFinishCount("0");
            ARouter.getInstance().build(StaticARouterPath.LISTENING_MODULE_COURSE_CHAPTER_DETAIL_ACTIVITY)
                    .withParcelable("UserLesson",hearingTrainCourseUnitResult)
                    .withInt("curUnitPosition",curUnitPosition)
                    .withString("showWrong","true")
                    .withBundle("bundle",bundle)
                    .navigation();
            ActivitySetUtil.getInstance().finishCurrentActivity();
        } else if (id == R.id.open_detail_of_finishScore) {
            ShowDialogUtil.showProductDialog(ShortConversationSummaryListActivity.this, open_detail_of_finishScore,"已完成题目得分：","已完成的本单元当前题型的平均分。 ");
        } else if (id == R.id.open_detail_of_avgScore) {
            ShowDialogUtil.showProductDialog(ShortConversationSummaryListActivity.this, open_detail_of_avgScore,"单元总得分：","本单元当前题型全部题的平均分(未做题计0分)。");
        }
    }

    /**
     * 图标字体加载
     */
    @Override
    public void initIconFont() {
        back_up.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showLoading(String msg) {
        // The loading dialog is used here without a null check, unlike in hideLoading.
        getLoadingDialog().show();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading(String msg) {
        if(getLoadingDialog() != null){
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onSuccess(Object object) {
        if(object instanceof ScenarioLessonUnitInfo){
            ScenarioLessonUnitInfo mChapter = (ScenarioLessonUnitInfo) object ;
            LoggerHelper.v(TAG,mChapter.toString()) ;
            // This replaces userQuizList with the server's list; the adapter's wrong-answer lists
            // are separate objects that are cleared just below.
            userQuizList = mChapter.getLesson().getQuizzes();
            unitName = mChapter.getLesson().getName();
            wrongQuizList.clear();
            wrongQuizPosition.clear();

            //进行已完成题目得分和平均得分
            boolean isFinished;
            int finishedNum = 0;
            // A quiz counts as finished when its last time is set and its formatted date does not
            // start with year "0001". Only scores of exactly 0 or 100 are counted, so a finished
            // quiz with any other score changes neither the counts nor the progress.
            for (int i = 0;i < userQuizList.size();i++) {
                //判定是否完成（时间为null或0001年视为未完成）
                if (userQuizList.get(i).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(userQuizList.get(i).getLastTime().getTime())).startsWith("0001")) {
                    isFinished = false;
                } else {
                    isFinished = true;
                }
                //完成的题目才有得分
                if (isFinished && userQuizList.get(i).getLastScore().intValue() == 0) {
                    incorrect_num++;
                    wrongQuizList.add(userQuizList.get(i));
                    // The index in userQuizList is stored next to each wrong quiz so the adapter
                    // can show its position in the unit.
                    wrongQuizPosition.add(i);
                    finishedNum++;
                    progress += 0;
                } else if (isFinished && userQuizList.get(i).getLastScore().intValue() == 100) {
                    correct_num++;
                    finishedNum++;
                    progress += 100;
                }
            }
            //总得分
            int avgScore = progress / userQuizList.size();
            //已完成平均得分
            int finishedScore = finishedNum == 0 ? 0 : progress / finishedNum;

            text_view_allAvgScore.setText(avgScore + "");
            text_view_hasFinishedScore.setText(finishedScore + "");

            // The ring shows the percentage of quizzes finished, not the score, and integer
            // division rounds it down.
            mTotalProgress = finishedNum * 100 / userQuizList.size();

            // The ring is ramped on a separate thread so the sleeps between steps do not block the
            // main thread.
            new Thread(new ProgressRunable()).start();


            // With no wrong answers the empty placeholder replaces the list and the retry button
            // is hidden.
            if (wrongQuizList.size() == 0) {
                empty_container.setVisibility(View.VISIBLE);
                speech_for_list_recycler_view.setVisibility(View.GONE);
                overcome_the_problem_btn.setVisibility(View.GONE);
            } else {
                empty_container.setVisibility(View.GONE);
                speech_for_list_recycler_view.setVisibility(View.VISIBLE);
                overcome_the_problem_btn.setVisibility(View.VISIBLE);
            }
            hearingTrainSummaryListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // The dialog is hidden only if it is showing; no error is shown to the user.
        if(getLoadingDialog().isShowing()){
            getLoadingDialog().hide();
        }
    }

    /**
     * Steps mCurrentProgress up by 5 every 90 ms until it passes mTotalProgress, and clamps the
     * last step to the target. With a target of 65, it sets 5, 10 and so on up to 65. The next
     * step reaches 70, sets 65 again and ends the loop.
     */
    class ProgressRunable implements Runnable {
        @Override
        public void run() {
            while (mCurrentProgress <= mTotalProgress) {
                mCurrentProgress += 5;
                if (mCurrentProgress <= mTotalProgress) {
                    tasks_view.setProgress(mCurrentProgress);
                } else {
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

    /**
     * The MediaPlayerUtil is shared with the adapter, so releasing it here stops audio started
     * from list items.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭音频资源
        mediaPlayerUtil.release();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

}
