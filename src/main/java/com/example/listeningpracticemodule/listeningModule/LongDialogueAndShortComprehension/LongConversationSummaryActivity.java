/*
 * Builds the summary screen for a long-dialogue listening unit. initData injects the routing
 * extras, wires the adapter to two lists it keeps for the whole screen, and asks
 * HearingTrainPresenter for the unit's data. The result comes back through onSuccess. There the
 * quizzes are grouped three per learning item, and each item is judged finished-correct,
 * finished-wrong or unfinished. From that it sets the two average scores and the ring's target,
 * and fills the wrong-item lists. A background thread then animates the ring. Click handlers route
 * by ARouter to the share screen or the wrong-item review and close this activity.
 */
package com.example.listeningpracticemodule.listeningModule.LongDialogueAndShortComprehension;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.adapter.LongConversationListeningModuleSummaryListAdapter;
import com.example.listeningpracticemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.listeningpracticemodule.entities.PearsonScenarioRootLessonInfo;
import com.example.listeningpracticemodule.entities.ScenarioLessonLearningItem;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长对话-总结
 */
public class LongConversationSummaryActivity extends BaseActivity implements IBaseView {
    private static String TAG = "LongConversationSummaryActivity" ;
    private String unitName;
    @Autowired(name = "bundle")
    Bundle bundle ;
    @Autowired(name = "scenarioLessonUnitInfo")
    ScenarioLessonUnitInfo scenarioLessonUnitInfo ;
    //学习得分列表
    ArrayList<PearsonScenarioRootLessonInfo> unitRes;
    //需要刷新的列表
    private List<ScenarioLessonLearningItem> wrongQuizList ;
    /**
     * Holds each wrong item's index in listeningItemLearningDetails, in step with wrongQuizList,
     * so the adapter can tell which item each card came from.
     */
    private List<Integer> wrongQuizPosition ;

    private ArrayList<ScenarioLessonLearningItem> listeningItemLearningDetails = new ArrayList<>() ;

    //最后统计出来的得分：
    private int progress = 0 ;
    /**
     * Unused here; only incorrect_num is updated, in onSuccess.
     */
    private int correct_num = 0 ;
    private int incorrect_num = 0 ;

    //请求参数
    @Autowired(name = "lid")
    String lid;

    @IdReflect(value = "action_bar_title")
    TextView action_bar_title;
    @IdReflect(value = "back_up")
    TextView back_up;
    @IdReflect(value = "edit_tv")
    TextView edit_tv;

    @IdReflect(value = "share_this_unit_btn")
    Button share_this_unit_btn;
    @IdReflect(value = "overcome_the_problem_btn")
    Button overcome_the_problem_btn;
    @IdReflect(value = "speech_for_list_recycler_view")
    RecyclerView speech_for_list_recycler_view;
    @IdReflect(value = "empty_container")
    LinearLayout empty_container;

    private MediaPlayerUtil mediaPlayerUtil ;
    private LongConversationListeningModuleSummaryListAdapter longConversationListeningModuleSummaryListAdapter ;


    @IdReflect(value = "open_detail_of_avgScore")
    ImageView open_detail_of_avgScore;

    @IdReflect(value = "open_detail_of_finishScore")
    ImageView open_detail_of_finishScore;

    @IdReflect(value = "text_view_allAvgScore")
    TextView text_view_allAvgScore;

    @IdReflect(value = "text_view_hasFinishedScore")
    TextView text_view_hasFinishedScore;

    @Autowired(name = "UserLesson")
    PearsonScenarioCourseUnitResult hearingTrainCourseUnitResult ;
    @Autowired(name = "curUnitPosition")
    int curUnitPosition ;

    @IdReflect(value = "tasks_view")
    CompletedView mTaskCompletedView;

    //第一个环形进度条的总进度
    private int mTotalProgress = 65;
    //第一个环形进度条的当前进度
    private int mCurrentProgress = 0;

    private HearingTrainPresenter hearingTrainPresenter ;



    @Override
    public int getContentViewId() {
        return R.layout.activity_long_conversation_summary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FullScreenUtils.fullScreen(this);
        // hearingTrainCourseUnitResult is set only by the ARouter.inject call in initData, so that
        // injection must have run before this line.
        ActivityUtil.setCustomActionBarLeftAndRight(this, hearingTrainCourseUnitResult.getName(), false,null);
        getSupportActionBar().hide();
        action_bar_title.setText(hearingTrainCourseUnitResult.getName());
    }

    @Override
    public void initViews() {
        //注入本页views。
        ReflectIdAndView.inject(this);

    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);

        // unitRes is only filled here; nothing else in this class reads it.
        unitRes = bundle.getParcelableArrayList("AllUserLesson") ;

        // These list objects are handed to the adapter below and only cleared and refilled later,
        // never replaced, so notifyDataSetChanged in onSuccess shows the new contents.
        wrongQuizList = new ArrayList<>() ;
        wrongQuizPosition = new ArrayList<>() ;

        //初始化音频播放工具
        mediaPlayerUtil = new MediaPlayerUtil(this);

        longConversationListeningModuleSummaryListAdapter = new LongConversationListeningModuleSummaryListAdapter(this, wrongQuizList ,wrongQuizPosition, mediaPlayerUtil) ;
        speech_for_list_recycler_view.setAdapter(longConversationListeningModuleSummaryListAdapter);
        speech_for_list_recycler_view.setLayoutManager(new GridLayoutManager(this,2));
        speech_for_list_recycler_view.setItemAnimator(new DefaultItemAnimator());



        JSONObject requestParams = new JSONObject() ;
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // put.
        try {
            requestParams.put("request_type" , "GET_SPECIFIC_UNIT_HEARING_TRAIN_INFO") ;
            requestParams.put("book_id" , lid) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }


        hearingTrainPresenter = new HearingTrainPresenter(this.getDisposables() ,requestParams) ;
        hearingTrainPresenter.attachView(this);
        // The answer arrives through this view's onSuccess, or onFailed on an error.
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

        if(v.getId() == R.id.share_this_unit_btn){
            ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                    .withString("score" ,String.valueOf(listeningItemLearningDetails.isEmpty() ? 0 : progress / listeningItemLearningDetails.size()) )
                    .withString("unit" ,unitName)
                    .withString("type" ,"听力训练").navigation();

            ActivitySetUtil.getInstance().finishCurrentActivity();
        }else if(v.getId() == R.id.edit_tv){
            ARouter.getInstance().build(StaticARouterPath.APP_SHARE_COMMON_ACTIVITY)
                    .withString("score" ,String.valueOf(listeningItemLearningDetails.isEmpty() ? 0 : progress / listeningItemLearningDetails.size()) )
                    .withString("unit" ,unitName)
                    .withString("type" ,"听力训练").navigation();

            ActivitySetUtil.getInstance().finishCurrentActivity();
        }else if(v.getId() == R.id.back_up){
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }else if(v.getId() == R.id.overcome_the_problem_btn){
            //克服问题

            hearingTrainCourseUnitResult.setUserFinishCount("0");

            ARouter.getInstance().build(StaticARouterPath.LISTENING_MODULE_LONG_COURSE_CHAPTER_WRONG_DETAIL_ACTIVITY)
                    .withParcelable("UserLesson" ,hearingTrainCourseUnitResult)
                    .withInt("curUnitPosition" ,curUnitPosition)
                    .withBundle("bundle" ,bundle)
                    .navigation() ;

            ActivitySetUtil.getInstance().finishCurrentActivity();
        }else if(v.getId() == R.id.open_detail_of_finishScore){
            //得分点击，打开相应的信息窗口。
            ShowDialogUtil.showProductDialog(this, open_detail_of_finishScore ,"已完成题目得分：" ,"已完成的本单元当前题型的平均分。 ");
        }else if(v.getId() == R.id.open_detail_of_avgScore){
            ShowDialogUtil.showProductDialog(this, open_detail_of_avgScore ,"单元总得分：" ,"本单元当前题型全部题的平均分(未做题计0分)。");
        }
    }

    @Override
    public void initIconFont() {
        back_up.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showLoading(String tag) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String tag) {
        if(getLoadingDialog() != null){
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object t) {
        // Only a ScenarioLessonUnitInfo result is handled; any other payload is ignored.
        if(t instanceof ScenarioLessonUnitInfo){
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo)t ;

            LoggerHelper.v(TAG ,scenarioLessonUnitInfo.toString());

            unitName = scenarioLessonUnitInfo.getLesson().getName() ;

            wrongQuizList.clear();
            wrongQuizPosition.clear();
            listeningItemLearningDetails.clear();
            // The field is pointed at the lesson's own list, cast to ArrayList. The clear on the
            // line above emptied the old list, not this one.
            listeningItemLearningDetails = (ArrayList<ScenarioLessonLearningItem>) scenarioLessonUnitInfo.getLesson().getLearningItems() ;

            //每3道题归到对应的学习项下。
            HashMap<ScenarioLessonLearningItem ,ArrayList<UserQuiz> > dataMap = new HashMap<>() ;
            ArrayList<UserQuiz> userQuizzes = scenarioLessonUnitInfo.getLesson().getQuizzes() ;
            int i ;
            for(i = 0 ; i < userQuizzes.size() ; i++){
                UserQuiz userQuiz = userQuizzes.get(i) ;

                // Quizzes map to items in threes: quizzes 0–2 go to item 0 and 3–5 to item 1. With
                // 7 quizzes, item 2 needs to exist or get(j) throws.
                int j = i / 3 ;
                ScenarioLessonLearningItem key = listeningItemLearningDetails.get(j) ;
                ArrayList<UserQuiz> userList ;
                // Keys are matched by the item's equals and hashCode. The put below is what stores
                // a newly created list; for an existing list it changes nothing.
                if(dataMap.containsKey(key) == true){
                    userList = dataMap.get(key) ;
                }else {
                    userList = new ArrayList<>() ;
                }

                userList.add(userQuiz) ;
                dataMap.put(key ,userList) ;
            }

            int finishCount = 0 ;
            for(i = 0 ; i < listeningItemLearningDetails.size() ; i++){
                //第i题
                ScenarioLessonLearningItem t1 = listeningItemLearningDetails.get(i) ;

                // An item that received no quiz in the loop above is neither finished nor wrong.
                ArrayList<UserQuiz> tl = dataMap.get(t1) ;
                if(tl == null){
                    continue ;
                }
                int j ;
                boolean flag = true ;

                boolean hasWrongFlag = false ;

                for(j = 0 ; j < tl.size() ; j++){
                    // A quiz counts as not attempted when it has no last time, or when its
                    // formatted timestamp starts with "0001". One such quiz leaves the whole item
                    // unfinished, so the loop stops there.
                    if( (tl.get(j).getLastTime() == null || TimeUtils.timestampToDateString(String.valueOf(tl.get(j).getLastTime().getTime())).startsWith("0001") == true)){
                        flag = false ;
                        break ;
                    }

                    // A last score of exactly 0 marks the quiz wrong; any other score counts as
                    // right.
                    if(tl.get(j).getLastScore() == 0){
                        hasWrongFlag = true ;
                    }
                }

                //判断是否完成，是否正确？
                if(flag == true && hasWrongFlag == true){
                    finishCount ++ ;
                    incorrect_num ++ ;

                    //放入第i个
                    wrongQuizList.add(t1) ;
                    wrongQuizPosition.add(Integer.valueOf(i)) ;
                }

                // Finished with no zero score: the item adds a full 100 to progress.
                if(flag == true && hasWrongFlag == false){
                    finishCount ++ ;
                    progress = progress + 100 ;
                }
            }

            // Unfinished and wrong items both count as 0 here. A lesson with no learning items
            // would divide by zero. Example: 4 items, 2 correct, 1 wrong, 1 unfinished gives
            // progress 200, so 200 / 4 = 50.
            int allAviScore = progress / (listeningItemLearningDetails.size()) ;
            // Averages over finished items only, so the same example gives 200 / 3 = 66 after
            // integer division. No finished items gives 0.
            int hasFinishAviScore = finishCount == 0 ? 0 : progress / (finishCount) ;
            text_view_allAvgScore.setText(allAviScore+"") ;
            text_view_hasFinishedScore.setText(hasFinishAviScore+"") ;


            // Replaces the initial 65 with the percentage of finished items: 100 * 3 / 4 = 75 in
            // the example. The multiply comes first so the integer division does not drop it to 0.
            mTotalProgress = 100 * finishCount / listeningItemLearningDetails.size() ;

            // The animation runs off the calling thread because each step sleeps.
            Thread thread = new Thread(new LongConversationSummaryActivity.ProgressRunable());
            thread.start();

            LoggerHelper.e(TAG ,"`12:"+wrongQuizList.size()) ;

            // With no wrong items, the empty view replaces the list and the review button is
            // hidden, since there is nothing to go over.
            if(wrongQuizList.size() == 0){
                empty_container.setVisibility(View.VISIBLE);
                speech_for_list_recycler_view.setVisibility(View.GONE);
                overcome_the_problem_btn.setVisibility(View.GONE);
            }else {
                empty_container.setVisibility(View.GONE);
                speech_for_list_recycler_view.setVisibility(View.VISIBLE);
                overcome_the_problem_btn.setVisibility(View.VISIBLE);
            }

            longConversationListeningModuleSummaryListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(ErrorCommon code) {
        // Uses hide rather than dismiss, unlike hideLoading.
        if(getLoadingDialog().isShowing() == true){
            getLoadingDialog().hide();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mediaPlayerUtil is created in initData and shared with the adapter, so it is released
        // once, when the screen goes away.
        mediaPlayerUtil.release() ;
    }

    /**
     * Moves the ring from mCurrentProgress up to mTotalProgress in steps of 5, one step every 90
     * ms.
     */
    class ProgressRunable implements Runnable {

        @Override
        public void run() {
            // With a target of 75, the steps are 5, 10 … 75, then 80. The 80 step is held back to
            // 75 and ends the loop, so the ring stops exactly on the target. A target of 0 draws 0
            // once and stops. mCurrentProgress is not reset, so another run starts where this one
            // ended.
            while (mCurrentProgress <= mTotalProgress) {
                mCurrentProgress += 5;

                if(mCurrentProgress <= mTotalProgress){
                    mTaskCompletedView.setProgress(mCurrentProgress);
                }else {
                    mTaskCompletedView.setProgress(mTotalProgress);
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
