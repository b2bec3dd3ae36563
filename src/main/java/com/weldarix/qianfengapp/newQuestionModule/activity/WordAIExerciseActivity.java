/*
 * Shows a multiple-choice exercise for one item of a learning list, then lets the learner check
 * the answers and move on to the next item. The word, its index, the whole list as JSON and,
 * optionally, an explanation JSON all arrive as intent extras. init parses them, then either
 * builds the quiz from the given explanation or fetches it through AIExplainModel. Answers arrive
 * as a WordAIExerciseCompleteEvent on the EventBus, which stores the chosen list and unlocks
 * Submit; submitAnswers then reveals the explanations and a result picture. Next fetches the
 * following item's explanation and opens WordAIExplainActivity, moving the shared currentPosition
 * forward and stepping it back on failure.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.UserDefinedRecyclerView;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.AIExerciseRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.aiexplain.AIMultipleChoiceQuestionsBean;
import com.weldarix.qianfengapp.entity.aiexplain.ExplainInfoEntity;
import com.weldarix.qianfengapp.model.AIExplainModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.WordAIExerciseCompleteEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ai讲解练习界面
 */
public class WordAIExerciseActivity extends BaseActivity implements IBaseView, View.OnClickListener  {

    /**
     * Scrolled to the bottom after submission so the result layout comes into view.
     */
    @IdReflect("exercise_scrollview")
    private ScrollView exercise_scrollview;
    /**
     * Gets the perfect picture when every question is right, otherwise the complete picture.
     */
    @IdReflect("complete_iv")
    private ImageView complete_iv;
    @IdReflect("back_btn")
    private Button back_btn;
    @IdReflect("next_btn")
    private Button next_btn;
    @IdReflect("submit_btn")
    private Button submit_btn;
    @IdReflect("exercise_iv")
    private ImageView exercise_iv;
    @IdReflect("quiz_rv")
    private UserDefinedRecyclerView quiz_rv;
    /**
     * Hidden once answers are submitted, so submission happens at most once per screen.
     */
    @IdReflect("submit_ll")
    private LinearLayout submit_ll;
    @IdReflect("complete_result_layout")
    private LinearLayout complete_result_layout;

    private String word;
    /**
     * Index into userLearningItemList of the item shown; nextWord moves it forward and a failed
     * load moves it back.
     */
    private int currentPosition;     // 当前的索引
    private LoadingDialog loadingDialog;
    /**
     * Holds the question list; onMessageEvent replaces the questions with the learner's answered
     * copy, which submitAnswers then grades.
     */
    private ExplainInfoEntity explainInfoEntity;
    private AIExerciseRecyclerViewAdapter recyclerViewAdapter;
    private String explainJsonString;   // 单词解释json字符串
    private ArrayList<ScenarioLessonLearningItem> userLearningItemList = new ArrayList<>();
    /**
     * Kept as the raw extra so nextWord can rebuild the list from it before each step.
     */
    private String userLearningItemListString;  // 列表的json串

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onMessageEvent to receive answer events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        init(getIntent());
    }

    @Override
    public void initViews() {
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "单词讲解", false, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, the new extras replace word, position and list, and the
        // quiz is rebuilt.
        init(intent);
    }

    private void init(Intent intent){
        exercise_iv.setImageResource(R.mipmap.ai_lianxi);
        word = intent.getStringExtra("word");
        currentPosition = intent.getIntExtra("position", 0);
        userLearningItemListString = intent.getStringExtra("userLearningItemList");
        explainJsonString = intent.getStringExtra("explainJsonString");
        // 反序列化
        userLearningItemList = new Gson().fromJson(userLearningItemListString,new TypeToken<List<ScenarioLessonLearningItem>>(){}.getType());
        // Submit starts disabled and is enabled only when onMessageEvent receives answers.
        submit_btn.setClickable(false);
        submit_btn.setBackgroundResource(R.drawable.bg_blue_ccd9ff_round);
        // Next is enabled only if a later item exists: with 3 items, positions 0 and 1 enable it
        // and position 2 greys it.
        if(currentPosition < userLearningItemList.size()-1){
            next_btn.setClickable(true);
            next_btn.setBackgroundResource(R.drawable.bg_blue_round_80a0fa_22dp);
        }else{
            next_btn.setClickable(false);
            next_btn.setBackgroundResource(R.drawable.bg_blue_ccd9ff_round);
        }
        // 能获取到解释结果，直接解析即可
        if(!TextUtils.isEmpty(explainJsonString)){
            // An explanation was handed over, so the quiz is built from it without a network
            // request.
            Gson gson = new Gson();
            explainInfoEntity = gson.fromJson(explainJsonString,ExplainInfoEntity.class);
            fillViewData();
        }else{
            // 加载练习题
            loadExerciseQuizData();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ai_exercise_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {
        submit_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches by view id to the three button actions.
        if(view.getId() == R.id.submit_btn){
            // 提交答案
            submitAnswers();
        }else if(view.getId() == R.id.back_btn){
            // 返回单词列表
            backToWordPreview();
        }else if(view.getId() == R.id.next_btn){
            // 下一个词
            nextWord();
        }
    }

    /** 下一个词 */
    private void nextWord(){
        // 反序列化
        userLearningItemList = new Gson().fromJson(userLearningItemListString,new TypeToken<List<ScenarioLessonLearningItem>>(){}.getType());
        //获取下一个词的解释
        currentPosition++;
        // Past the end, for example 3 items and position 3 (3 > 2), so no request is made and the
        // end dialog is shown instead; reached also after non-200 skips.
        if(currentPosition>userLearningItemList.size()-1){
            next_btn.setClickable(false);
            next_btn.setBackgroundResource(R.drawable.bg_blue_ccd9ff_round);
            showNoExplainDataDialog();
        }else{
            // Landing on the last item greys Next before the request starts.
            if(currentPosition == userLearningItemList.size()-1){
                next_btn.setClickable(false);
                next_btn.setBackgroundResource(R.drawable.bg_blue_ccd9ff_round);
            }
            // The request uses the list item's text, not this screen's word field.
            loadExplainData(userLearningItemList.get(currentPosition).getText());
        }
    }

    /**
     * 显示没有解释结果的提示框
     */
    private void showNoExplainDataDialog(){
        // Built from a layout with no views bound, and it can be dismissed by back or an outside
        // touch.
        BaseCircleDialog dialog = new CircleDialog.Builder()
                .setBodyView(R.layout.ai_wait_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {

                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog.show(getSupportFragmentManager());
    }

    /** 加载AI讲解信息 */
    private void loadExplainData(final String word) {
        // 加载对话框
        if (loadingDialog == null) {
            // Created lazily because showLoading dereferences loadingDialog without a null check.
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle,"加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");
        JSONObject data = new JSONObject();

        try {
            data.put("content",word);
            // Any whitespace or listed punctuation marks the text as a phrase: "ice cream" sends
            // type phrase, "apple" sends type word.
            Pattern pattern = Pattern.compile("[\\s.,!?;/:()'\"]");
            Matcher matcher = pattern.matcher(word);
            if(matcher.find()){
                data.put("type","phrase");
            }else{
                data.put("type","word");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AIExplainModel.getInstance().getExplanationInfoData(data, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // Only hidden here; onDestroy dismisses it.
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) result;
                try {
                    String jsonString = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON is treated as a failure so currentPosition is restored.
                        onFailure(e, e.getMessage());
                        return;
                    }
                    Gson gson = new Gson();
                    ExplainInfoEntity explainInfoEntity = gson.fromJson(jsonObject.toString(),ExplainInfoEntity.class);
                    // Code 200 opens the explanation screen; any other code calls nextWord again,
                    // so failing items are skipped one after another until one succeeds or the end
                    // dialog appears.
                    if(explainInfoEntity.getCode() == 200){
                        // 请求成功了，跳转界面
                        toWordExplainActivity(word,jsonObject.toString());
                    }else{
                        // 网络请求错误，调到下一个
                        nextWord();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onFailure(e, e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // Undoes nextWord's increment so the next tap retries the same item, and
                // re-enables Next even if it had been greyed as the last item.
                currentPosition--;
                next_btn.setClickable(true);
                next_btn.setBackgroundResource(R.drawable.bg_blue_round_80a0fa_22dp);
            }
        });
    }

    /** 跳转到具体的单词讲解界面 */
    private void toWordExplainActivity(String word,String data){
        // These extra keys are the same ones init reads.
        Intent intent = new Intent(this,WordAIExplainActivity.class);
        intent.putExtra("word",word);
        intent.putExtra("position",currentPosition);
        intent.putExtra("explainJsonString",data);
        // The list is sent on re-serialized from the parsed copy.
        intent.putExtra("userLearningItemList",new Gson().toJson(userLearningItemList));
        startActivity(intent);
    }

    /**  回到词句选择界面 */
    private void backToWordPreview() {
        // Two successive calls to finishCurrentActivity.
        ActivitySetUtil.getInstance().finishCurrentActivity();
        ActivitySetUtil.getInstance().finishCurrentActivity();
    }

    /** 提交练习的答案 */
    private void submitAnswers() {
        // 设置状态表情等
        exercise_iv.setImageResource(R.mipmap.ai_wancheng);
        // 设置解析可见
        if (recyclerViewAdapter != null) {
            // Switches the adapter into explanation mode, using the answered list stored by
            // onMessageEvent.
            recyclerViewAdapter.setIsShowExplain(true,explainInfoEntity.getData().getAssessmentQuestion().getMultipleChoiceQuestions());
        }
        // 提交布局不可见
        submit_ll.setVisibility(View.GONE);
        // 判断正确情况，设置结果视图可见
        boolean isAllRight = true;
        // Stops at the first wrong answer; an empty list leaves isAllRight true and shows the
        // perfect picture.
        for (AIMultipleChoiceQuestionsBean question : explainInfoEntity.getData().getAssessmentQuestion().getMultipleChoiceQuestions()) {
            if (!question.isRight()) {
                isAllRight = false;
                break;
            }
        }
        if (isAllRight) {
            complete_iv.setImageResource(R.mipmap.pic_perfect);
        } else {
            complete_iv.setImageResource(R.mipmap.pic_complete);
        }
        complete_result_layout.setVisibility(View.VISIBLE);
        // 滑动到底部
        new Handler().postDelayed(new Runnable(){
            public void run() {
                exercise_scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    /** 从网络中获取数据 */
    private void loadExerciseQuizData(){
        // 加载对话框
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle,"加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        // 加载对话框
        showLoading("正在加载...");
        JSONObject data = new JSONObject();

        try {
            // Always sends type word here, unlike loadExplainData, which can send phrase.
            data.put("content",word);
            data.put("type","word");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AIExplainModel.getInstance().getExplanationInfoData(data, new Callback() {
            @Override
            public void onSuccess(Object result) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) result;
                try {
                    String jsonString = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onFailure(e, e.getMessage());
                        return;
                    }
                    Gson gson = new Gson();
                    explainInfoEntity = gson.fromJson(jsonObject.toString(),ExplainInfoEntity.class);
                    // On a non-200 code the field is still replaced, but no quiz is built.
                    if(explainInfoEntity.getCode() == 200){
                        fillViewData();
                    }
                } catch (IOException e) {
                    // An IOException is only logged; the dialog was already hidden above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });
    }

    /** 填充试题内容 */
    private void fillViewData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        quiz_rv.setLayoutManager(manager);
        // The adapter starts with explanations off (false); submitAnswers turns them on.
        recyclerViewAdapter = new AIExerciseRecyclerViewAdapter(this,explainInfoEntity.getData().getAssessmentQuestion().getMultipleChoiceQuestions(),false);
        quiz_rv.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; both callers create loadingDialog before calling this.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** 获取所选的结果 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WordAIExerciseCompleteEvent event) {
        if (event != null) {
            // The event's list replaces the questions, so the isRight checks in submitAnswers
            // grade the learner's choices.
            explainInfoEntity.getData().getAssessmentQuestion().setMultipleChoiceQuestions(event.getDataList());
            submit_btn.setClickable(true);
            submit_btn.setBackgroundResource(R.drawable.bg_blue_round_80a0fa_22dp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Guarded because the dialog exists only if a load was started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
