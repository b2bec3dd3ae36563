/*
 * Shows the multiple-choice questions for one sentence of a lesson text and moves the user on to
 * the next sentence or the next lesson item. Intent extras carry the lesson items as JSON, the
 * whole explanation response as JSON, a sentence index and a lesson position. initTextSentenceData
 * reads them, picks the explanation at the sentence index and binds its questions to the list. A
 * WordAIExerciseCompleteEvent on EventBus replaces the questions and enables submit, and
 * submitAnswers then reveals explanations and a result badge. nextSentence either reopens
 * TextAIExplainActivity for the next sentence with the same JSON, or first requests explanations
 * for the next lesson item's text.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.adapter.AIExerciseRecyclerViewAdapter;
import com.weldarix.qianfengapp.entity.aiexplain.AIMultipleChoiceQuestionsBean;
import com.weldarix.qianfengapp.entity.aiexplain.AllTextExplainInfoEntity;
import com.weldarix.qianfengapp.entity.aiexplain.TextExplainInfoEntity;
import com.weldarix.qianfengapp.model.AIExplainModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.WordAIExerciseCompleteEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课文讲解-练习
 */
public class TextAIExerciseActivity extends BaseActivity implements IBaseView, View.OnClickListener {
    /**
     * Replaced by the list parsed from the "userLearningItemList" extra in initTextSentenceData;
     * its size bounds currentPosition in both the next-button styling and nextSentence.
     */
    private ArrayList<ScenarioLessonLearningItem> userLearningItemList = new ArrayList<>();
    @IdReflect("back_btn")
    private Button back_btn;
    @IdReflect("next_btn")
    private Button next_btn;
    @IdReflect("exercise_scrollview")
    private ScrollView exercise_scrollview;
    @IdReflect("quiz_rv")
    private UserDefinedRecyclerView quiz_rv;
    /**
     * Rebuilt by every fillViewData call, so it stays null only until the first intent has been
     * read; submitAnswers checks for that.
     */
    private AIExerciseRecyclerViewAdapter recyclerViewAdapter;
    @IdReflect("submit_btn")
    private Button submit_btn;
    @IdReflect("submit_ll")
    private LinearLayout submit_ll;
    private LoadingDialog loadingDialog;
    @IdReflect("complete_result_layout")
    private LinearLayout complete_result_layout;
    @IdReflect("complete_iv")
    private ImageView complete_iv;
    @IdReflect("exercise_iv")
    private ImageView exercise_iv;
    /**
     * Entry of the response's data list at sentenceNumber; onMessageEvent overwrites its questions
     * and submitAnswers grades them.
     */
    private TextExplainInfoEntity explainInfoEntity;
    /**
     * explainJsonString is the raw explanation response, forwarded unchanged to the next
     * sentence's screen; allTextSentences is the native text of the current lesson item and is
     * what gets sent when explanations must be requested again.
     */
    private String textSentence, explainJsonString, allTextSentences;
    //课文下标
    private int currentPosition;
    //句子下标
    private int sentenceNumber;
    /**
     * Kept as the received JSON so toNextSentenceExplainActivity can forward it without
     * serializing the list again.
     */
    private String userLearningItemListString;
    /**
     * Spelling of each sentence, index-aligned with the response's data list; null means the text
     * has not been split yet, and nextSentence then requests explanations instead of advancing.
     */
    private String[] sentencesArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        // initTextSentenceData dereferences the @IdReflect views, so they must already be bound
        // when super.onCreate returns.
        initTextSentenceData(getIntent());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ai_exercise_layout;
    }

    @Override
    public void initViews() {
        ARouter.getInstance().inject(this);
        // Fills the @IdReflect fields; each annotation value is the layout id of its view,
        // matching the R.id values checked in onClick.
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "课文讲解", false, null);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance rereads every extra and rebuilds the question list, so nothing from
        // the previous sentence remains.
        initTextSentenceData(intent);
    }

    /**
     * Reads state from the intent, styles the buttons, then selects the explanation. Next stays
     * enabled if any lesson item follows currentPosition or any sentence follows sentenceNumber;
     * e.g. 3 items at position 2 with 4 sentences at index 3 disables it. At the last item
     * sentencesArray is read without a null check, and the explanation data must contain index
     * sentenceNumber.
     */
    private void initTextSentenceData(Intent intent) {
        exercise_iv.setImageResource(R.mipmap.ai_lianxi);
        textSentence = intent.getStringExtra("textSentence");
        currentPosition = intent.getIntExtra("position", 0);
        sentenceNumber = intent.getIntExtra("sentenceNumber", 0);
        userLearningItemListString = intent.getStringExtra("userLearningItemList");
        explainJsonString = intent.getStringExtra("explainJsonString");
        allTextSentences = intent.getStringExtra("allTextSentences");
        sentencesArray = intent.getStringArrayExtra("sentencesArray");
        Gson g1 = new Gson();
        userLearningItemList = g1.fromJson(userLearningItemListString, new TypeToken<List<ScenarioLessonLearningItem>>() {
        }.getType());
        // Submit stays disabled until onMessageEvent supplies the answered questions.
        submit_btn.setClickable(false);
        submit_btn.setBackgroundResource(R.drawable.bg_blue_ccd9ff_round);
        next_btn.setText("下一个");
        //初始化下一个按钮样式
        if (currentPosition < userLearningItemList.size() - 1) {
            next_btn.setClickable(true);
            next_btn.setBackgroundResource(R.drawable.bg_blue_round_80a0fa_22dp);
        } else {
            if (sentenceNumber < sentencesArray.length - 1) {
                next_btn.setClickable(true);
                next_btn.setBackgroundResource(R.drawable.bg_blue_round_80a0fa_22dp);
            } else {
                next_btn.setClickable(false);
                next_btn.setBackgroundResource(R.drawable.bg_blue_ccd9ff_round);
            }
        }
        Gson gson = new Gson();
        AllTextExplainInfoEntity allTextExplainInfoEntity = gson.fromJson(explainJsonString, AllTextExplainInfoEntity.class);
        // Valid because sentencesArray is built from the same data list's spellings in
        // toNextExplainActivity, so sentence and explanation share an index.
        explainInfoEntity = allTextExplainInfoEntity.getData().get(sentenceNumber);
        fillViewData();
    }


    @Override
    public void initOnClickListener() {
        submit_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id after the base class has handled the click.
        super.onClick(v);
        if (v.getId() == R.id.submit_btn) {
            submitAnswers();
        }else if(v.getId()==R.id.back_btn){
            backToTextPlaying();
        }else if(v.getId()==R.id.next_btn){
            nextSentence();
        }
    }
    /**
     * Four outcomes. Without split sentences, explanations are requested for the current text.
     * With a following sentence, the index advances, e.g. length 3 and index 1 becomes index 2
     * with textSentence = sentencesArray[2]. After the last sentence, the next lesson item is
     * requested. At the very end, the dialog is shown.
     */
    private void nextSentence() {
        if (sentencesArray == null) {
            getAllTextExplanationsData(allTextSentences);
        } else if (sentenceNumber < sentencesArray.length - 1) {
             sentenceNumber++;
             textSentence = sentencesArray[sentenceNumber];
            toNextSentenceExplainActivity();
        } else {
            if (currentPosition < userLearningItemList.size() - 1) {
                currentPosition++;
                // Position and index change before the request is made, so a failed request still
                // leaves this screen pointing at the new lesson item.
                sentencesArray = null;
                allTextSentences = userLearningItemList.get(currentPosition).getNativeText();
                sentenceNumber = 0;
                getAllTextExplanationsData(allTextSentences);
            } else {
                showNoExplainDataDialog();
            }
        }

    }

    /**
     * 获取全文AI讲解
     */
    private void getAllTextExplanationsData(String text) {
        // Request body is {"content": text, "type": "sentence"}; a JSONException from put is only
        // logged and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", text);
            jsonObject.put("type", "sentence");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AIExplainModel.getInstance().getAllTextExplanationsData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object body) {
                // The response is read in full as text and parsed only to check it is JSON. A read
                // failure, a parse failure or onFailure all end in the dialog.
                ResponseBody body1 = (ResponseBody) body;
                try {
                    String string = body1.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showNoExplainDataDialog();
                        return;
                    }
                    // Passes the re-serialized JSON along with the text that was requested.
                    toNextExplainActivity(text, jsonObject.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    showNoExplainDataDialog();
                }

            }

            @Override
            public void onFailure(Throwable throwable, String errorEntity) {
                showNoExplainDataDialog();
            }
        });
    }

    /**
     * Builds a one-element array of builders and shows each as a dialog fragment. The body layout
     * gets no extra setup, and the dialog closes on back or on a tap outside.
     */
    private void showNoExplainDataDialog() {
        CircleDialog.Builder[] builders = {
                new CircleDialog.Builder()
                        .setBodyView(R.layout.ai_wait_dialog_layout, new OnCreateBodyViewListener() {
                            @Override
                            public void onCreateBodyView(View view) {

                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
        };
        for (CircleDialog.Builder builder : builders) {
            builder.create().show(getSupportFragmentManager());
        }
    }


    private void backToTextPlaying() {
        // finishCurrentActivity from ActivitySetUtil is called twice in a row instead of finish(),
        // so what closes is decided by that utility.
        ActivitySetUtil.getInstance().finishCurrentActivity();
        ActivitySetUtil.getInstance().finishCurrentActivity();
    }


    private void submitAnswers() {
        // Switches the header image, lets the adapter show explanations for the current questions,
        // hides the submit row, then grades. Any question with isRight false gives pic_complete;
        // if all are right, pic_perfect is shown. An empty question list also leaves isAllRight
        // true.
        exercise_iv.setImageResource(R.mipmap.ai_wancheng);
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.setIsShowExplain(true, explainInfoEntity.getAssessmentQuestion().getMultipleChoiceQuestions());
        }
        submit_ll.setVisibility(View.GONE);
        boolean isAllRight = true;
        for (AIMultipleChoiceQuestionsBean textQuestionDetailsBean : explainInfoEntity.getAssessmentQuestion().getMultipleChoiceQuestions()) {
            if (!textQuestionDetailsBean.isRight()) {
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
        // Waits 500 ms so the newly visible result layout is laid out before the scroll view jumps
        // to its bottom; the Handler is bound to the main thread that runs this click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exercise_scrollview.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    private void toNextSentenceExplainActivity() {
        // Opens the explanation screen for the new sentence with the same response JSON and raw
        // item list, and flags isNotShowFragment.
        Intent intent = new Intent(this, TextAIExplainActivity.class);
        intent.putExtra("textSentence", textSentence);
        intent.putExtra("sentencesArray",sentencesArray);
        intent.putExtra("position", currentPosition);
        intent.putExtra("sentenceNumber", sentenceNumber);
        intent.putExtra("userLearningItemList", userLearningItemListString);
        intent.putExtra("explainJsonString", explainJsonString);
        intent.putExtra("isNotShowFragment", true);
        intent.putExtra("allTextSentences", allTextSentences);
        startActivity(intent);
    }

    private void toNextExplainActivity(String text, String string) {
        text = text.replace("...", "aaaabbbb").replace("a.m", "bbbbcccc").replace("p.m", "ccccdddd");
        Pattern pattern = Pattern.compile("(?<=[.!?])\\s*(?:\\n*)");
        String[] arr = pattern.split(text);
        // Tags are stripped only from the first piece.
        arr[0] = arr[0].replaceAll("<[^>]*>", "");
        arr[0] = arr[0].replaceAll("\\<.*?\\>", "");
        for (int i = 0; i < arr.length; i++) {
            String str = arr[i];
            // Each check reads the unmodified piece but edits arr[i], so several placeholders in
            // one piece are all restored.
            if (str.contains("aaaabbbb")) {
                arr[i] = arr[i].replace("aaaabbbb", "...");
            }
            if (str.contains("bbbbcccc")) {
                arr[i] = arr[i].replace("bbbbcccc", "a.m");
            }
            if (str.contains("ccccdddd")) {
                arr[i] = arr[i].replace("ccccdddd", "p.m");
            }
        }
        Gson g1 = new Gson();
        AllTextExplainInfoEntity entity = g1.fromJson(string, AllTextExplainInfoEntity.class);
        // A code other than 200 shows the dialog. A 200 response whose data is null or empty opens
        // nothing and shows nothing.
        if (entity.getCode() == 200) {
            List<TextExplainInfoEntity> data = entity.getData();
            if (data != null && !data.isEmpty()) {
                // The spellings become the new sentencesArray and the first one is the current
                // sentence; the split native text travels separately as nativeSentencesArray.
                String[] stringArray = new String[data.size()];
                for (int i = 0; i < data.size(); i++) {
                    String spelling = data.get(i).getSpelling();
                    stringArray[i] = spelling;
                }
                textSentence = stringArray[0];
                Intent intent = new Intent(this, TextAIExplainActivity.class);
                intent.putExtra("textSentence", textSentence);
                intent.putExtra("sentencesArray", stringArray);
                intent.putExtra("nativeSentencesArray", arr);
                intent.putExtra("allTextSentences", allTextSentences);
                intent.putExtra("sentenceNumber", 0);
                intent.putExtra("position", currentPosition);
                intent.putExtra("explainJsonString", string);
                // Unlike toNextSentenceExplainActivity, this serializes the parsed item list again
                // rather than forwarding the received string.
                intent.putExtra("userLearningItemList", new Gson().toJson(userLearningItemList));
                startActivity(intent);
            }
        } else {
            showNoExplainDataDialog();
        }
    }

    private void fillViewData() {
        // The adapter starts with explanations hidden (the false argument); submitAnswers later
        // turns them on through setIsShowExplain.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        quiz_rv.setLayoutManager(layoutManager);
        recyclerViewAdapter = new AIExerciseRecyclerViewAdapter(this,
                explainInfoEntity.getAssessmentQuestion().getMultipleChoiceQuestions(), false);
        quiz_rv.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void onSuccess(Object body) {

    }

    @Override
    public void onFailed(String errorMessage) {

    }

    @Override
    public void showToast(String errorMessage) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String errorMessage) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String errorMessage) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WordAIExerciseCompleteEvent event) {
        if (event == null) {
            return;
        }
        explainInfoEntity.getAssessmentQuestion().setMultipleChoiceQuestions(event.getDataList());
        submit_btn.setClickable(true);
        submit_btn.setBackgroundResource(R.drawable.bg_blue_round_80a0fa_22dp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
