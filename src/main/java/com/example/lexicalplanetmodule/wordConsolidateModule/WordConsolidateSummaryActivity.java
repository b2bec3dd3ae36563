/*
 * Shows a summary of one word-review unit: two percentage scores, a circular progress view, and a
 * list of finished quizzes that scored zero or below. initData reads the unit from the injected
 * unit_info bundle, and doUpdateScore derives the counts, scores and error lists from it. Each
 * onResume requests the unit again by lid, and onSuccess swaps in the reply, clears the lists,
 * recomputes, rebinds the main button and refreshes the adapter. The error lists are shared
 * between doUpdateScore, the adapter, and the button that sends them to the detail screen.
 */
package com.example.lexicalplanetmodule.wordConsolidateModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.lexicalplanetmodule.R;
import com.example.lexicalplanetmodule.adapter.WordErrorBookDetailAdapter;
import com.example.lexicalplanetmodule.entities.GetScenarioLessonResult;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.example.lexicalplanetmodule.entities.UserQuiz;
import com.example.lexicalplanetmodule.mvp.baseInterface.IBaseView;
import com.example.lexicalplanetmodule.mvp.presenter.WordStudyModulePresenter;
import com.example.lexicalplanetmodule.utils.ErrorCommon;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.TimeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示优化复习总结界面
 */

public class WordConsolidateSummaryActivity extends BaseActivity implements IBaseView {

    @IdReflect("action_bar_title")
    TextView action_bar_title;

    @IdReflect("back_up")
    TextView back_up;

    @IdReflect("edit_tv")
    TextView edit_tv;

    @IdReflect("text_view_hasFinishedScore")
    TextView text_view_hasFinishedScore;

    @IdReflect("text_view_allAvgScore")
    TextView text_view_allAvgScore;

    @IdReflect("open_detail_of_finishScore")
    ImageView open_detail_of_finishScore;


    @IdReflect("empty_container")
    LinearLayout empty_container;

    @IdReflect("open_detail_of_avgScore")
    ImageView open_detail_of_avgScore;


    @Autowired(name="unit_info")
    Bundle unit_info;


    @Autowired(name="lid")
    String lid;

    @Autowired(name="chapterName")
    String chapterName;

    @Autowired(name="all_unit_info")
    Bundle all_unit_info;

    @Autowired(name="curPosition")
    int curPosition;

    @IdReflect("tasks_view")
    CompletedView tasks_view;

    @IdReflect("word_consolidate_recycler_view")
    RecyclerView word_consolidate_summary_recycler_view;

    @IdReflect("overcome_the_problem_btn")
    Button overcome_the_problem_btn;

    @IdReflect("share_this_unit_btn")
    Button share_this_unit_btn;




    /**
     * These hold the finished quizzes that scored zero or below, with their learning items.
     * doUpdateScore fills both lists together, so they stay the same length and in the same order.
     */
    private ArrayList<ScenarioLessonLearningItem> errorLearningItems = new ArrayList<>();
    private ArrayList<UserQuiz> errorQuizList = new ArrayList<>();
    private ArrayList<UserQuiz> userQuizList = new ArrayList<>();

    WordErrorBookDetailAdapter detailAdapter;

    /**
     * This is the unit currently shown. initData sets it from unit_info, and each onSuccess
     * replaces it.
     */
    GetScenarioLessonResult unitScenarioLesson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);

        // With a limit of 2, only the first colon splits: "Unit 1:Greetings:A" gives "Unit 1" and
        // "Greetings:A", and the title uses element 0. A name without a colon is kept whole.
        String[] stringArray = chapterName.split(":",2);
        ActivityUtil.setCustomActionBarLeftAndRight(this, stringArray[0], false, null);
        getSupportActionBar().hide();
        action_bar_title.setText(stringArray[0]);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_word_consolidate_summary_layout;
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);

    }

    @Override
    public void initData() {
        //注入数据，让被注入的那个类引用注入值，在其他地方可以直接调用
        ARouter.getInstance().inject(this);
        // unit_info must hold a parcelable under scenarioLesson, because doUpdateScore
        // dereferences it straight away.
        unitScenarioLesson = unit_info.getParcelable("scenarioLesson");
        doUpdateScore();
        // The two error lists are never reassigned. onSuccess empties and refills these same
        // objects before calling notifyDataSetChanged.
        detailAdapter = new WordErrorBookDetailAdapter(this,
                null,unitScenarioLesson,errorQuizList,errorLearningItems);
        word_consolidate_summary_recycler_view.setAdapter(detailAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        word_consolidate_summary_recycler_view.setLayoutManager(linearLayoutManager);
    }

    /**
     * Appends to the error lists without clearing them first, so callers clear them beforehand, as
     * onSuccess does.
     */
    public void doUpdateScore() {
        // finishCount is reset here, but the error lists are not.
        userQuizList = unitScenarioLesson.getScenarioLesson().getQuizzes();
        finishCount=0;
        int tmpIndex=0;
        for(UserQuiz userQuiz:userQuizList) {
            // A quiz counts as finished only if it has a last time whose formatted date does not
            // begin with 0001. Quizzes failing this are left out of finishCount and the error
            // lists, but still count in the totals below.
            if(userQuiz.getLastTime()!=null
                    &&!TimeUtils.timestampToDateString(String.valueOf(userQuiz.getLastTime().getTime())).startsWith("0001")) {
                finishCount++;
                 //如果分数为0
                if(userQuiz.getLastScore()<=0) {
                    errorQuizList.add(userQuiz);
                    // The learning item is picked by the quiz's position, so the learning items
                    // must line up with the quizzes by index. tmpIndex advances for every quiz,
                    // finished or not.
                    errorLearningItems.add(unitScenarioLesson.getScenarioLesson().getLearningItems().get(tmpIndex));
                }
            }
            tmpIndex++;
        }
        //已经完成的得分，表示100%的得分；
        finishedAvgScore = (int) (((float)(finishCount-errorQuizList.size())/finishCount)*100);
        allAvgScore = (int) (((float)(finishCount-errorQuizList.size())/unitScenarioLesson.getScenarioLesson().getQuizzes().size())*100);

        text_view_allAvgScore.setText(allAvgScore+"");
        text_view_hasFinishedScore.setText(finishedAvgScore+"");

        int mTotalProgress = (int) (((float)finishCount/userQuizList.size())*100);
        // A new thread starts on each call, so every refresh replays the progress animation from
        // 0.
        new Thread(new ProgressRunnable(mTotalProgress,0)).start();
        // When no finished quiz scored 0, the empty view replaces the list.
        if(errorQuizList.isEmpty()) {
            empty_container.setVisibility(View.VISIBLE);
            word_consolidate_summary_recycler_view.setVisibility(View.GONE);
        } else {
            empty_container.setVisibility(View.GONE);
            word_consolidate_summary_recycler_view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initOnClickListener() {

        // The label and action are chosen from the error list as it is at this call. onSuccess
        // runs this again after each refresh.
        if(errorLearningItems.size()==0) {
            // With no errors, the main button only closes this screen.
            overcome_the_problem_btn.setText("返回首页");
            overcome_the_problem_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySetUtil.getInstance().finishCurrentActivity();
                }
            });
        } else {
            overcome_the_problem_btn.setText("攻克错题");
            overcome_the_problem_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The errors and the unit travel in separate bundles, and the current position
                    // is sent as unit_num.
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("errorLearningItems",errorLearningItems);
                    bundle.putParcelableArrayList("errorLearningQuizzes",errorQuizList);

                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelable("scenarioLesson",unitScenarioLesson);

                    ARouter.getInstance().build(StaticARouterPath.WORD_CONSOLIDATE_MODULE_DETAIL_ACTIVITY)
                            .withBundle("error_item_info",bundle)
                            .withBundle("unit_info",bundle2)
                            .withBundle("all_unit_info",all_unit_info)
                            .withInt("unit_num",curPosition)
                            .withString("lid",lid)
                            .withString("chapterName",chapterName).navigation();
                }
            });
        }

        share_this_unit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                        .withString("score",String.valueOf(finishedAvgScore))
                        .withString("unit",chapterName)
                        .withString("type","单词学习")
                        .navigation();
                // The summary closes right after starting the share screen.
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });

        // The edit view opens the same share screen as share_this_unit_btn and also closes this
        // one.
        edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                        .withString("score",String.valueOf(finishedAvgScore))
                        .withString("unit",chapterName)
                        .withString("type","单词学习")
                        .navigation();
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });

        back_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });

        open_detail_of_avgScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each info icon anchors a dialog explaining its score; this one says unanswered
                // quizzes count as 0.
                ShowDialogUtil.showProductDialog(WordConsolidateSummaryActivity.this,open_detail_of_avgScore
                        ,"单元总得分：","本单元当前题型全部题的平均分(未做题计0分)。");
            }
        });

        open_detail_of_finishScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogUtil.showProductDialog(WordConsolidateSummaryActivity.this,open_detail_of_finishScore
                        ,"已完成题目得分：","已完成的本单元当前题型的平均分。 ");
            }
        });

    }

    @Override
    public void initIconFont() {
        back_up.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading(String loadingMsg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onSuccess(Object result) {
        // The presenter result is cast directly, so a reply of another type throws
        // ClassCastException.
        unitScenarioLesson = (GetScenarioLessonResult) result;
        errorLearningItems.clear();
        errorQuizList.clear();
        // This clears the quiz list of the previous unit, which doUpdateScore then replaces with
        // the new unit's list.
        userQuizList.clear();
        doUpdateScore();
        // The main button must be rebound because its label and action depend on whether any
        // errors remain.
        initOnClickListener();
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * These are computed in doUpdateScore, and finishedAvgScore is also the score sent to the
     * share screen.
     */
    int finishCount;
    int finishedAvgScore;
    int allAvgScore;

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Each resume refetches the unit by lid, and onSuccess rebuilds the scores from the reply. The
     * error lists keep the last result until the reply replaces them.
     */
    @Override
    public void onResume() {
        super.onResume();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("request_type","GET_SPECIFIC_UNIT_LEXICAL_PLANET_INFO");
            // A JSONException is only logged, so the request would be sent without the missing
            // keys.
            jsonObject.put("chapterID",lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh presenter is created on every resume, and the view is attached before
        // transferData starts the request.
        WordStudyModulePresenter wordStudyModulePresenter = new WordStudyModulePresenter(
                getDisposables(),jsonObject);
        wordStudyModulePresenter.attachView(this);
        wordStudyModulePresenter.transferData();

    }

    /**
     * Raises the circular progress toward a target on its own thread, sleeping 60 ms between
     * steps.
     */
    class ProgressRunnable implements Runnable {
        private int mTotalProgress;
        private int mCurrentProgress;

        ProgressRunnable(int totalProgress, int currentProgress) {
            this.mCurrentProgress = currentProgress;
            this.mTotalProgress = totalProgress;
        }

        @Override
        public void run() {
            while (mCurrentProgress < mTotalProgress) {
                // Each step adds the whole target, so starting from 0 the view reaches the target
                // in one pass: a target of 40 sets 40 and the loop ends. A target of 0 never
                // enters the loop.
                mCurrentProgress = mCurrentProgress + mTotalProgress;
                tasks_view.setProgress(mCurrentProgress);
                try{
                    Thread.sleep(60);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
