/*
 * Shows a text one sentence at a time with its explanation, or opens TextAIDialogFragment instead,
 * depending on a boolean intent extra. initTextItemData reads the intent extras in onCreate and
 * again in onNewIntent. On the explanation path it parses explainJsonString with Gson into a
 * per-sentence list that shares its index with sentencesArray. The previous and next layouts move
 * sentenceNumber, redraw the counter and arrows, and call fillViewData, which shows only the
 * explanation buttons that have content and autoplays the sentence audio. Each of those buttons
 * then fills the detail text and plays its own TTS through one shared MediaPlayer, which onPause
 * pauses and onDestroy releases.
 */
package com.weldarix.qianfengapp.newQuestionModule.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.entity.aiexplain.AllTextExplainInfoEntity;
import com.weldarix.qianfengapp.entity.aiexplain.TextAiDialogFragmentArgument;
import com.weldarix.qianfengapp.entity.aiexplain.TextExplainInfoEntity;
import com.weldarix.qianfengapp.newQuestionModule.fragment.TextAIDialogFragment;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 课文讲解内容介绍类
 */

public class TextAIExplainActivity extends BaseActivity implements IBaseView,View.OnClickListener {
    private boolean isNotShowFragment=false;//控制弹出AI很懂你对话框
    private LoadingDialog loadingDialog;
    @IdReflect("previous_sentence_layout")
    private LinearLayout previous_sentence_layout;
    @IdReflect("next_sentence_layout")
    private LinearLayout next_sentence_layout;
    @IdReflect("previous_tv")
    private TextView previous_tv;
    @IdReflect("next_tv")
    private TextView next_tv;
    @IdReflect("left_arrow_iv")
    private ImageView left_arrow_iv;
    @IdReflect("right_arrow_iv")
    private ImageView right_arrow_iv;
    @IdReflect("explain_tv")
    private TextView explain_tv;
    @IdReflect("definition_btn")
    private Button definition_btn;
    @IdReflect("phrases_btn")
    private Button phrases_btn;
    @IdReflect("syntax_btn")
    private Button syntax_btn;
    @IdReflect("tense_btn")
    private Button tense_btn;
    @IdReflect("exercise_btn")
    private Button exercise_btn;
    @IdReflect("text_tv")
    private TextView text_tv;
    @IdReflect("number_tv")
    private TextView number_tv;//一个课文句子的子数目
    /**
     * Explanation entry for the sentence on screen, or null when the list has no entry at that
     * index. The play-again and exercise handlers check it for null; the four fill methods read it
     * directly.
     */
    private TextExplainInfoEntity explainInfoEntity;
    @IdReflect("explain_details_tv")
    private TextView explain_details_tv;
    @IdReflect("audio_play_ll")
    private LinearLayout audio_play_ll;
    @IdReflect("play_again_tv")
    private TextView play_again_tv;
    @IdReflect("explain_animation_view")
    private LottieAnimationView explain_animation_view;
    @IdReflect("bubble_icon_animation_view")
    private LottieAnimationView bubble_icon_animation_view;
    private String textSentence;//课文句子
    private String allTextSentences;//整个课文内容
    private String userLearningItemListString;//学习进度
    private String explainJsonString;//整个课文解释的文件
    /**
     * Raw sentences indexed by sentenceNumber. Their length is the total shown in the counter and
     * decides which end of the text the navigation is at.
     */
    private String[] sentencesArray;
    /**
     * Read from the intent only to be forwarded to the dialog fragment; nothing else in this
     * activity uses it.
     */
    private String[] nativeSentencesArray;
    /**
     * One player shared by the sentence audio and the four detail audios, so starting one replaces
     * whatever is playing or prepared.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Passed through unchanged to the dialog fragment and the exercise activity; this activity
     * never uses it for navigation.
     */
    private int currentPosition;
    /**
     * Zero-based index into sentencesArray and explainInfoEntityList; the counter shows it plus
     * one.
     */
    private int sentenceNumber;
    /**
     * Starts empty, so the size checks in nextSentence and previousSentence yield null until a
     * JSON string has been parsed.
     */
    private List<TextExplainInfoEntity> explainInfoEntityList=new ArrayList<>();
    /**
     * Set only by fillViewData: true as soon as any one of the four explanation kinds has content
     * for the current sentence.
     */
    private boolean isHasExplain=false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_text_ai_explain_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent=getIntent();
        initTextItemData(mIntent);
    }

    @Override
    public void initViews() {
        // Must run before any field marked @IdReflect is touched, because those view fields stay
        // null until this injection fills them.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        //设置通用标题栏
        ActivityUtil.setCustomActionBarLeftAndRight(this, "课文讲解", false, null);
        // Cancellable by back press and by touching outside; shown and dismissed only through
        // showLoading and hideLoading.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle, "加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Reads every extra fresh on each call and creates a new MediaPlayer each time, releasing the
     * previous one. The else branch writes to injected views, so they must already be bound when
     * this runs.
     */
    private void initTextItemData(Intent mIntent) {
        //init media player
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer=new MediaPlayer();
        textSentence=mIntent.getStringExtra("textSentence");
        allTextSentences=mIntent.getStringExtra("allTextSentences");
        // Both ints fall back to 0 when the extra is absent, which makes the first sentence the
        // current one.
        currentPosition=mIntent.getIntExtra("position",0);
        sentenceNumber=mIntent.getIntExtra("sentenceNumber",0);
        userLearningItemListString=mIntent.getStringExtra("userLearningItemList");
        sentencesArray=mIntent.getStringArrayExtra("sentencesArray");
        nativeSentencesArray=mIntent.getStringArrayExtra("nativeSentencesArray");
        explainJsonString=mIntent.getStringExtra("explainJsonString");
        // Defaults to false, so an intent without this extra takes the dialog fragment path and
        // leaves this screen's views unfilled.
        isNotShowFragment=mIntent.getBooleanExtra("isNotShowFragment",false);
        if(!isNotShowFragment) {
            // Every value read above except isNotShowFragment is copied into the argument object,
            // so the fragment sees the same sentence, index and JSON.
            TextAiDialogFragmentArgument textAiDialogFragmentArgument = new TextAiDialogFragmentArgument();
            textAiDialogFragmentArgument.setAllTextSentences(allTextSentences);
            textAiDialogFragmentArgument.setTextSentence(textSentence);
            textAiDialogFragmentArgument.setCurrentPosition(currentPosition);
            textAiDialogFragmentArgument.setExplainJsonString(explainJsonString);
            textAiDialogFragmentArgument.setSentenceNumber(sentenceNumber);
            textAiDialogFragmentArgument.setUserLearningItemListString(userLearningItemListString);
            textAiDialogFragmentArgument.setSentencesArray(sentencesArray);
            textAiDialogFragmentArgument.setNativeSentencesArray(nativeSentencesArray);
            //初始化弹出dialogFragment，弹出AI对话框
            TextAIDialogFragment.newInstance(textAiDialogFragmentArgument).show(getSupportFragmentManager(), "aiDialogFragment");
        }else {
            //给用户第一条显示讲解文件
            text_tv.setText(textSentence);
            // The counter is one-based: sentenceNumber 2 with five sentences shows "3/5".
            number_tv.setText((sentenceNumber+1)+"/"+sentencesArray.length);
            // The first-sentence check comes before the last-sentence check. With a single
            // sentence, the first branch wins and next is made unclickable and grey there.
            if((sentenceNumber+1)==1){
                previous_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
                // With sentencesArray of length 1 this yields grey text, a grey right arrow and an
                // unclickable next layout; with length 3 the next controls stay blue and
                // clickable.
                next_tv.setTextColor(getResources().getColor(sentencesArray.length>1?R.color.color_527AEA:R.color.color_CCD9FF));
                left_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_left);
                right_arrow_iv.setImageResource(sentencesArray.length>1?R.mipmap.icon_triangle_light_right:R.mipmap.icon_triangle_gray_right);
                previous_sentence_layout.setClickable(false);
                next_sentence_layout.setClickable(sentencesArray.length>1);
            }else if((sentenceNumber+1)==sentencesArray.length){
                left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
                right_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_right);
                previous_sentence_layout.setClickable(true);
                next_sentence_layout.setClickable(false);
                previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
                next_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
            }else {
                left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
                right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
                previous_sentence_layout.setClickable(true);
                next_sentence_layout.setClickable(true);
                previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
                next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            }
            //reset button status
            resetButton();
            // An empty or null JSON string skips parsing, so explainInfoEntityList keeps its
            // previous value and the buttons stay hidden.
            if(!TextUtils.isEmpty(explainJsonString)){
                Gson gson=new Gson();
                AllTextExplainInfoEntity allTextExplainInfoEntity=gson.fromJson(explainJsonString,AllTextExplainInfoEntity.class) ;
                explainInfoEntityList=allTextExplainInfoEntity.getData();
                // Entry k of the parsed data explains sentencesArray[k], so the same
                // sentenceNumber picks both.
                explainInfoEntity=allTextExplainInfoEntity.getData().get(sentenceNumber);
                // A null entry leaves all four explanation buttons hidden, as resetButton left
                // them.
                if(explainInfoEntity!=null) {
                    fillViewData();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initTextItemData(intent);
    }

    /**
     * Hides only the four explanation buttons; the exercise button and the audio row keep their
     * current visibility.
     */
    private void resetButton() {
        definition_btn.setVisibility(View.GONE);
        phrases_btn.setVisibility(View.GONE);
        syntax_btn.setVisibility(View.GONE);
        tense_btn.setVisibility(View.GONE);
        explain_tv.setText("");
        explain_details_tv.setText("");
        explain_animation_view.setVisibility(View.GONE);

        // Setting all four backgrounds to grey removes the blue highlight that a fill method gave
        // the selected button.
        definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        syntax_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        tense_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
    }

    /**
     * All data arrives through intent extras in initTextItemData, so there is nothing to load
     * here.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        // setOnClickListener marks a view clickable, so the clickable flags chosen for the two
        // navigation layouts only hold if they are set after this method runs.
        definition_btn.setOnClickListener(this);
        phrases_btn.setOnClickListener(this);
        syntax_btn.setOnClickListener(this);
        tense_btn.setOnClickListener(this);
        exercise_btn.setOnClickListener(this);
        previous_sentence_layout.setOnClickListener(this);
        next_sentence_layout.setOnClickListener(this);
        play_again_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.definition_btn:
                fillDefinitionContent();
                break;
            case R.id.phrases_btn:
                //fill phrases content
                fillPhrasesContent();
                break;
            case R.id.syntax_btn:
                fillSyntaxContent();
                break;
            case R.id.tense_btn:
                fillTenseContent();
                break;
            case R.id.exercise_btn:
                // Opens the exercise screen only when the current entry has multiple-choice
                // questions; otherwise it shows the notice dialog.
                toTextExerciseActivity();
                break;
            case R.id.next_sentence_layout:
                // Reachable only while next_sentence_layout is clickable, which the navigation
                // code turns off on the last sentence.
                nextSentence();
                break;
            case R.id.previous_sentence_layout:
                // Reachable only while previous_sentence_layout is clickable, which is turned off
                // on the first sentence.
                previousSentence();
                break;
            case R.id.play_again_tv:
                // Same URL preference as fillViewData: the main audio URL first, then the Dev URL,
                // and nothing plays if both are empty or the sentence has no explanation.
                if(explainInfoEntity==null){
                    break;
                }
                String audioUrl="";
                if (!TextUtils.isEmpty(explainInfoEntity.getAudioUrl())){
                    audioUrl=explainInfoEntity.getAudioUrl();
                }else if(!TextUtils.isEmpty(explainInfoEntity.getAudioUrlDev())){
                    audioUrl=explainInfoEntity.getAudioUrlDev();
                }
                if(!TextUtils.isEmpty(audioUrl)) {
                    doForPlayAudio(audioUrl);
                }
                break;
            default:
                break;

        }
    }


    /**
     * 讲解课文练习题跳转
     */
    private void toTextExerciseActivity(){
        // Each link of the chain is null-checked in order before isEmpty is called, so a missing
        // assessment or a null question list falls through to the dialog.
        if(explainInfoEntity!=null&&explainInfoEntity.getAssessmentQuestion()!=null
                &&explainInfoEntity.getAssessmentQuestion().getMultipleChoiceQuestions()!=null&&!explainInfoEntity.getAssessmentQuestion().getMultipleChoiceQuestions().isEmpty()) {
            Intent mIntent = new Intent(TextAIExplainActivity.this, TextAIExerciseActivity.class);
            // Uses the same extra keys this activity reads; nativeSentencesArray and
            // isNotShowFragment are not passed on.
            mIntent.putExtra("textSentence", textSentence);
            mIntent.putExtra("position", currentPosition);
            mIntent.putExtra("sentenceNumber", sentenceNumber);
            mIntent.putExtra("userLearningItemList", userLearningItemListString);
            mIntent.putExtra("explainJsonString", explainJsonString);
            mIntent.putExtra("sentencesArray", sentencesArray);
            mIntent.putExtra("allTextSentences", allTextSentences);
            startActivity(mIntent);
        }else {
            //弹出提示框告知用户
            showNoExplainDataDialog();
        }
    }

    /**
     * 弹出提示框
     */
    private void showNoExplainDataDialog() {
        //弹出提示框告知用户
        //创建Dialog
        BaseCircleDialog baseCircleDialog = new CircleDialog.Builder()
                //自定义dialog、设置点击外部是否可取消、设置返回键是否可取消
                .setBodyView(R.layout.ai_wait_dialog_layout, new OnCreateBodyViewListener() {
                    // The body layout is shown as inflated; nothing in it is bound or changed.
                    @Override
                    public void onCreateBodyView(View v) {

                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // Shown through the fragment manager from two places: when no exercise exists and when
        // fillViewData finds no explanation content.
        baseCircleDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示下一个句子
     */
    private void nextSentence() {

        //reset before the button status
        resetButton();
        explain_tv.setText("");
        explain_details_tv.setText("");

        // Moves forward one sentence: from index 2 of five it becomes 3 and the counter reads
        // "4/5".
        sentenceNumber=sentenceNumber+1;
        number_tv.setText((sentenceNumber+1)+"/"+sentencesArray.length);
        textSentence=sentencesArray[sentenceNumber];
        // Removes each tag from the first '<' to the next '>', so "A<us>" becomes "A".
        textSentence=textSentence.replaceAll( "<[^>]*>", "");
        textSentence=textSentence.replaceAll("\\<.*?\\>","");//去除讲解过的所有句子之间的多余字符， eg  A<us>  ---> A
        // After trimming, strips any run of double quotes at either end, so "\"Hello\"" becomes
        // Hello.
        textSentence = textSentence.trim().replaceAll( "^\"+|\"+$", "");
        text_tv.setText(textSentence);
        // One-based position used only to choose which arrow and colour state applies.
        int currentItemNumberValue=sentenceNumber+1;
        //fill menu button data
        if(currentItemNumberValue==1){
            //reset previous '' close image
            previous_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));;
            // First-sentence state: previous disabled and grey, next enabled and blue.
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            //-----reset left and right image-----
            //left
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_left);
            //right
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            //----------set click status---------
            previous_sentence_layout.setClickable(false);
            next_sentence_layout.setClickable(true);
        }else if(currentItemNumberValue==sentencesArray.length){
            //reset next arrow close image
            //left
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            //right
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_right);
            //----------reset click status-----------
            previous_sentence_layout.setClickable(true);
            // Last-sentence state: next is disabled and its arrow and text turn grey.
            next_sentence_layout.setClickable(false);
            //reset next '' close
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
        }else {
            //-----reset left and right image-----
            //left
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            //right
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            //----------reset click status-----------
            previous_sentence_layout.setClickable(true);
            // Middle state: both directions stay enabled with the blue arrows and text.
            next_sentence_layout.setClickable(true);
            //reset previous '' open image close image
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
        }
        //fill explain data
        explainInfoEntity=sentenceNumber<explainInfoEntityList.size()?explainInfoEntityList.get(sentenceNumber):null;
        if(explainInfoEntity!=null) {
            // A null entry also leaves explainInfoEntity null, so play-again does nothing and the
            // exercise button shows the dialog.
            fillViewData();
        }
    }
    /**
     * 显示上一个句子
     */
    private void previousSentence() {
        //reset before the button status
        resetButton();
        explain_tv.setText("");
        explain_details_tv.setText("");

        // Moves back one sentence and then redraws exactly as nextSentence does, using the same
        // three-way check on the new position.
        sentenceNumber=sentenceNumber-1;
        number_tv.setText((sentenceNumber+1)+"/"+sentencesArray.length);
        textSentence=sentencesArray[sentenceNumber];
        // Same tag and quote stripping as in nextSentence, so both directions show identical text
        // for a given index.
        textSentence=textSentence.replaceAll( "<[^>]*>", "");
        textSentence=textSentence.replaceAll("\\<.*?\\>","");//去除讲解过的所有句子之间的多余字符， eg  A<us>  ---> A
        textSentence = textSentence.trim().replaceAll( "^\"+|\"+$", "");
        text_tv.setText(textSentence);
        int currentItemNumberValue=sentenceNumber+1;
        //fill menu button data
        if(currentItemNumberValue==1){
            //reset previous '' close image
            previous_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));;
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            //-----reset left and right image-----
            //left
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_left);
            //right
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            //----------set click status---------
            previous_sentence_layout.setClickable(false);
            next_sentence_layout.setClickable(true);
        }else if(currentItemNumberValue==sentencesArray.length){
            //reset next arrow close image
            //left
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            //right
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_gray_right);
            //----------reset click status-----------
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(false);
            //reset next '' close
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_CCD9FF));
        }else {
            //-----reset left and right image-----
            //left
            left_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_left);
            //right
            right_arrow_iv.setImageResource(R.mipmap.icon_triangle_light_right);
            //----------reset click status-----------
            previous_sentence_layout.setClickable(true);
            next_sentence_layout.setClickable(true);
            //reset previous '' open image close image
            previous_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
            next_tv.setTextColor(getResources().getColor(R.color.color_527AEA));
        }

        //fill explain data
        explainInfoEntity=sentenceNumber<explainInfoEntityList.size()?explainInfoEntityList.get(sentenceNumber):null;
        if(explainInfoEntity!=null) {
            fillViewData();
        }
    }
    /**
     * fill view data
     */
    private void fillViewData() {
        // Reset for each sentence so content found for an earlier sentence cannot keep the audio
        // row visible.
        isHasExplain=false;
        // An empty or null definition hides the definition button; each list below needs to be
        // non-null and non-empty to show its button.
        if(!TextUtils.isEmpty(explainInfoEntity.getDefinition())){
            isHasExplain=true;
            definition_btn.setVisibility(View.VISIBLE);
        }else {
            definition_btn.setVisibility(View.GONE);
        }
        if(explainInfoEntity.getPhraseExplanations()!=null&&!explainInfoEntity.getPhraseExplanations().isEmpty()){
            isHasExplain=true;
            phrases_btn.setVisibility(View.VISIBLE);
        }else {
            phrases_btn.setVisibility(View.GONE);
        }
        if(explainInfoEntity.getSyntaxExplanations()!=null&&!explainInfoEntity.getSyntaxExplanations().isEmpty()){
            isHasExplain=true;
            syntax_btn.setVisibility(View.VISIBLE);
        }else {
            syntax_btn.setVisibility(View.GONE);
        }
        if(explainInfoEntity.getTenseExplanations()!=null&&!explainInfoEntity.getTenseExplanations().isEmpty()){
            isHasExplain=true;
            tense_btn.setVisibility(View.VISIBLE);
        }else {
            tense_btn.setVisibility(View.GONE);
        }
        //show audio
        if(isHasExplain) {
            // Prefers getAudioUrl and falls back to getAudioUrlDev; when both are empty the row is
            // shown but nothing plays.
            audio_play_ll.setVisibility(View.VISIBLE);
            String audioUrl="";
            if (!TextUtils.isEmpty(explainInfoEntity.getAudioUrl())){
                audioUrl=explainInfoEntity.getAudioUrl();
            }else if(!TextUtils.isEmpty(explainInfoEntity.getAudioUrlDev())){
                audioUrl=explainInfoEntity.getAudioUrlDev();
            }
            if(!TextUtils.isEmpty(audioUrl)) {
                doForPlayAudio(audioUrl);
            }
        }else {
            // No content of any of the four kinds: the audio row is hidden and the notice dialog
            // is shown instead.
            audio_play_ll.setVisibility(View.GONE);
            //弹出提示框告知用户
            showNoExplainDataDialog();
        }
    }

    //play audio
    private void doForPlayAudio(String audioUrl) {
        // The bubble animation starts before playback and stops only through the completion
        // listener set next.
        bubble_icon_animation_view.playAnimation();
        // A MediaPlayer holds one completion listener, so whichever play method ran last decides
        // which animation is paused on completion.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                bubble_icon_animation_view.pauseAnimation();
            }
        });
        // Starts the shared player on the given URL; the completion listener above is already in
        // place when playback begins.
        MediaPlayerUtil.playAsync(mediaPlayer, audioUrl);

    }
    private void doForPlayExplainDetailsAudio(String audioUrl){
        // An empty TTS URL starts neither the animation nor playback, though the caller has
        // already made the animation view visible.
        if(!TextUtils.isEmpty(audioUrl)) {
            explain_animation_view.playAnimation();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    explain_animation_view.pauseAnimation();
                }
            });
            // Here the animation paused on completion is explain_animation_view.
            MediaPlayerUtil.playAsync(mediaPlayer, audioUrl);
        }
    }

    /**
     * fill definition content
     */
    private void fillDefinitionContent() {
        // The chosen button turns blue and the other three turn grey, marking which explanation is
        // shown.
        definition_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        syntax_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        tense_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        // The heading repeats the button's own label, so it follows whatever text the layout gives
        // the button.
        explain_tv.setText(definition_btn.getText());
        //set explain details data
        explain_details_tv.setText(explainInfoEntity.getDefinition());
        // Made visible here, while resetButton hides it again on the next sentence change.
        explain_animation_view.setVisibility(View.VISIBLE);

        // Definition audio comes from the sentence translation TTS field, not from the sentence
        // audio URLs.
        String audioUrl=explainInfoEntity.getSentenceTranslationTTS();
        doForPlayExplainDetailsAudio(audioUrl);
    }
    /**
     * fill phrases content
     */
    private void fillPhrasesContent() {
        definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        syntax_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        tense_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(phrases_btn.getText());
        //set explain details data
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        String phrase;//短语
        String definition;//定义
        String commonUsage;//常用
        String usageNote;//注意事项
        // Runs only when the button is visible, which fillViewData allows only for a non-null,
        // non-empty list.
        for (TextExplainInfoEntity.PhraseExplanation phraseExplanation : explainInfoEntity.getPhraseExplanations()) {
            phrase = phraseExplanation.getPhrase();
            definition = phraseExplanation.getDefinition();
            commonUsage = phraseExplanation.getCommonUsage();
            usageNote = phraseExplanation.getUsageNote();
            // One phrase with one example yields five lines: phrase, definition with a trailing
            // comma, common usage, usage note, example and translation after a newline.
            // StringBuilder appends a null field as the text null.
            stringBuilder.append("短语: ").append(phrase).append("\n");
            stringBuilder.append("释义：").append(definition).append(",").append("\n");
            stringBuilder.append("常见用法：").append(commonUsage).append("\n");
            stringBuilder.append("注意事项：").append(usageNote);
            //实例句子
            if (phraseExplanation.getExampleSentences() != null&&!phraseExplanation.getExampleSentences().isEmpty()) {
                // Each example starts on a new line and ends without one, so the next appended
                // label continues on the same line.
                for (TextExplainInfoEntity.ExampleSentencesBean exampleSentence : phraseExplanation.getExampleSentences()) {
                    stringBuilder.append("\n");
                    stringBuilder.append("举例说明：").append(exampleSentence.getSentence()).append("\n");
                    stringBuilder.append("翻译：").append(exampleSentence.getTranslation());
                }
            }
        }
        // The builder is passed as a CharSequence; the detail view shows the whole concatenated
        // text.
        explain_details_tv.setText(stringBuilder);
        explain_animation_view.setVisibility(View.VISIBLE);

        // Each explanation kind has its own TTS field; this one reads the phrase TTS URL.
        String audioUrl=explainInfoEntity.getSentencePhraseTTS();
        doForPlayExplainDetailsAudio(audioUrl);
    }
    /**
     * fill syntax content
     */
    private void fillSyntaxContent() {
        definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        syntax_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        tense_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        explain_tv.setText(syntax_btn.getText());
        //set explain details data
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        String syntax;//句法
        String commonUsage;//常用
        String usageNote;//注意事项
        // Same block layout as the phrases, without the definition line: syntax, common usage,
        // usage note, then any examples.
        for (TextExplainInfoEntity.SyntaxExplanationsBean syntaxExplanation : explainInfoEntity.getSyntaxExplanations()) {
            syntax = syntaxExplanation.getSyntax();
            commonUsage = syntaxExplanation.getCommonUsage();
            usageNote = syntaxExplanation.getUsageNote();
            stringBuilder.append("句法：").append(syntax).append("\n");
            stringBuilder.append("常见用法：").append(commonUsage).append("\n");
            stringBuilder.append("注意事项：").append(usageNote);
            //实例句子
            if (syntaxExplanation.getExampleSentences() != null&&!syntaxExplanation.getExampleSentences().isEmpty()) {
                for (TextExplainInfoEntity.ExampleSentencesBean exampleSentence : syntaxExplanation.getExampleSentences()) {
                    stringBuilder.append("\n");
                    stringBuilder.append("举例说明：").append(exampleSentence.getSentence()).append("\n");
                    stringBuilder.append("翻译：").append(exampleSentence.getTranslation());
                }
            }
        }
        explain_details_tv.setText(stringBuilder);
        explain_animation_view.setVisibility(View.VISIBLE);

        // Syntax audio comes from the syntax TTS field and plays through the same shared player.
        String audioUrl=explainInfoEntity.getSentenceSyntaxTTS();
        doForPlayExplainDetailsAudio(audioUrl);
    }

    /**
     * fill tense content
     */
    private void fillTenseContent() {
        definition_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        phrases_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        syntax_btn.setBackgroundResource(R.drawable.bg_grey_edf0f7_round);
        tense_btn.setBackgroundResource(R.drawable.bg_blue_b8cbff_round);
        explain_tv.setText(tense_btn.getText());
        //set explain details data
        List<TextExplainInfoEntity.TenseExplanationsBean> tenseExplanationList = explainInfoEntity.getTenseExplanations();
        //显示时态
        StringBuilder stringBuilder;
        stringBuilder = new StringBuilder();
        String tense;//时态
        String commonUsage;//常用
        String usageNote;//注意事项
        // Tense blocks follow the syntax layout: tense, common usage, usage note, then each
        // example with its translation.
        for (TextExplainInfoEntity.TenseExplanationsBean tenseExplanationsBean : tenseExplanationList) {
            tense = tenseExplanationsBean.getTense();
            commonUsage = tenseExplanationsBean.getCommonUsage();
            usageNote = tenseExplanationsBean.getUsageNote();
            stringBuilder.append("时态：").append(tense).append("\n");
            stringBuilder.append("常见用法：").append(commonUsage).append("\n");
            stringBuilder.append("注意事项：").append(usageNote);
            //实例句子
            if (tenseExplanationsBean.getExampleSentences() != null&&!tenseExplanationsBean.getExampleSentences().isEmpty()) {
                for (TextExplainInfoEntity.ExampleSentencesBean exampleSentence : tenseExplanationsBean.getExampleSentences()) {
                    stringBuilder.append("\n");
                    stringBuilder.append("举例说明：").append(exampleSentence.getSentence()).append("\n");
                    stringBuilder.append("翻译：").append(exampleSentence.getTranslation());
                }
            }
        }
        explain_details_tv.setText(stringBuilder);
        explain_animation_view.setVisibility(View.VISIBLE);


        // Tense audio comes from the tense TTS field; an empty value leaves the player idle.
        String audioUrl=explainInfoEntity.getSentenceTenseTTS();
        doForPlayExplainDetailsAudio(audioUrl);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String Msg) {
        // The message argument is ignored; the dialog keeps the loading text set in initViews.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String Msg) {
        // Dismisses only when showing, so calling this with no dialog open does nothing.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * These IBaseView callbacks are empty, so results reported through them have no effect on this
     * screen.
     */
    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground; nothing resumes it on return,
        // so the play-again control restarts the audio.
        if(mediaPlayer!=null){
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer!=null){
            // Released after super.onDestroy and set to null, so the null checks in onPause and
            // initTextItemData see that it is gone.
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
