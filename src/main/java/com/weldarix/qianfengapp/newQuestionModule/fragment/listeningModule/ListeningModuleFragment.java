/*
 * Shows one listening multiple-choice question and reacts to the learner's pick. onCreateView
 * binds the views, initData copies the question and mode flags from the arguments,
 * initOnClickListener wires the buttons, and fillFragment draws the question, builds an image grid
 * or text list of options by quiz type, and starts the audio. One MediaPlayer plays an optional
 * title clip and then the main clip, and for quiz types 3, 4 and 10 its completion listener is
 * what unlocks the options. A pick either records a homework selection for later submission or
 * marks right and wrong options at once, submits the result, and for wrong answers may fetch an
 * explanation text and media URL behind a button.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.listeningModule;

import DradaTix.Service.Client.IllustrationText;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UserQuiz;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.MyGridView;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.ImageAnswerGridAdapter;
import com.weldarix.qianfengapp.adapter.TextAnswerRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.model.InteractiveDataModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

/**
 * Implements IBaseView so the presenters built in submitRateChoice and exerciseSubmitAnswer can
 * report back through onSuccess below; CustomAdapt is answered by getSizeInDp and isBaseOnWidth at
 * the end.
 */
public class ListeningModuleFragment extends Fragment implements IBaseView, CustomAdapt {

    //听力控制按钮
    @IdReflect(value = "listening_btn_card_view")
    YcCardView listening_btn_card_view;
    @IdReflect(value = "listening_train_sentence_btn")
    ImageButton listening_train_sentence_btn;
    @IdReflect(value = "listening_train_text_view")
    TextView listening_train_text_view;
    @IdReflect(value = "next_button")
    Button next_button;
    /**
     * Created in onCreateView before fillFragment can start playback, reused via reset() for both
     * the title clip and the main clip, and released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Held by the background thread in doPlayAudioChangeBackground around reset, setDataSource,
     * prepare and start, so two quick taps on the play button run those sequences one after the
     * other on the shared player.
     */
    private final Object playerLock = new Object();
    @IdReflect(value = "lottie_view")
    LottieAnimationView lottie_view;
    @IdReflect(value = "audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;

    //ExoPlayer用于播放chatgpt音频讲解
    @IdReflect(value = "audio_play_controller_ll")
    LinearLayout audioPlayControllerLL;
    @IdReflect(value = "play_pause_btn")
    ImageView playPauseBtn;
    @IdReflect(value = "progress_seekbar")
    SeekBar progressSeekbar;
    @IdReflect(value = "current_time_tv")
    TextView currentTimeTv;
    @IdReflect(value = "total_time_tv")
    TextView totalTimeTv;
    /**
     * Set only when the explanation media turns out to be audio, from ChatgptUtils; onPause pauses
     * it and onDestroy releases it.
     */
    private SimpleExoPlayer audioPlayer;

    //知识点显示
    @IdReflect(value = "listening_knowledge_point_layout")
    LinearLayout listening_knowledge_point_layout;
    @IdReflect(value = "listening_knowledge_point")
    TextView listening_knowledge_point;

    //题目图片/文字显示
    @IdReflect(value = "listening_graph_question_relative_layout")
    RelativeLayout listening_graph_question_relative_layout;
    @IdReflect(value = "listening_graph_attached_text")
    TextView listening_graph_attached_text;
    @IdReflect(value = "graph_question_iv")
    ImageView graph_question_iv;
    @IdReflect(value = "listening_graph_attached_text_question")
    TextView listening_graph_attached_text_question;

    //选项显示
    @IdReflect(value = "image_answer_gv")
    MyGridView image_answer_gv;
    @IdReflect(value = "text_answer_rv")
    RecyclerView text_answer_rv;

    //ChatGpt讲解显示
    @IdReflect(value = "chatgpt_btn")
    Button chatgptBtn;
    @IdReflect(value = "chatgpt_explain_ll")
    LinearLayout chatgptExplainLL;
    @IdReflect(value = "chatgpt_text_tv")
    TextView chatGptTV;
    @IdReflect(value = "chatgpt_video_view")
    VideoView chatgptVideoView;
    /**
     * gptTextRecord is filled by getGptRecordData and gptVideoRecord by getAvatarRecordData; the
     * avatar request is only made after a non-empty text, and the button that reads both is made
     * visible only after a non-empty media URL, so both are set when it is clicked.
     */
    private String gptTextRecord,gptVideoRecord;

    //题目解析与笔记
    @IdReflect(value = "show_wrong_word")
    YcCardView show_wrong_word;
    @IdReflect(value = "listening_correct_option")
    TextView listening_correct_option;
    @IdReflect(value = "listening_my_answer")
    TextView listening_my_answer;
    @IdReflect(value = "listening_prompt_layout")
    LinearLayout listening_prompt_layout;
    @IdReflect(value = "listening_prompt")
    TextView listening_prompt;
    @IdReflect(value = "listening_finish_hint_iv")
    ImageView listening_finish_hint_iv;
    @IdReflect(value = "listening_finish_hint_text_view")
    TextView listening_finish_hint_text_view;
    @IdReflect(value = "listening_scrollView")
    ScrollView listening_scrollView;
    @IdReflect(value = "listening_blackboard_separator_line")
    View listening_blackboard_separator_line;
    @IdReflect(value = "listening_finish_hint_layout")
    LinearLayout listening_finish_hint_layout;
    @IdReflect(value = "listening_my_answer_layout")
    LinearLayout listening_my_answer_layout;

    /**
     * Parcelable read from the arguments in initData; its body supplies the audio URLs, texts,
     * picture URL and knowledge point, and getAnswer() supplies the zero-based index of the
     * correct option.
     */
    private UserQuiz userQuizItem;
    private String lid,homeworkId;
    //题目所属类型
    private int quizType;

    /**
     * Set by the option click listeners to GRAPH_ANSWER_TYPE or TEXT_ANSWER_TYPE; showSelectView
     * reads it to pick which adapter to refresh.
     */
    private int answerType;
    private ImageAnswerGridAdapter imageAnswerGridAdapter;
    private TextAnswerRecycleViewAdapter textAnswerRecycleViewAdapter;
    /**
     * Filled once in fillFragment from getOption(); both adapters are given this same list, so
     * flags set on its items (selected, wrong, correct) appear after a notify or when a new
     * adapter is built over it.
     */
    private List<IllustrationText> optionList = new ArrayList<>();
    /**
     * Zero-based index of the last option tapped; submitRateChoice compares it with correctNum and
     * sends it as the answer.
     */
    private int chooseNum;
    /**
     * Zero-based; it is shown as a letter by adding 65, so index 2 becomes 'C'.
     */
    private int correctNum;
    /**
     * Set to true only by the practice and homework-answering set-ups and back to false once
     * doForMyChoose locks the options; the main audio's completion re-enables option clicks only
     * while it is true, so replaying audio after answering, or in preview or review, does not
     * unlock them.
     */
    private boolean isOptionSelectable;

    private static String TAG = "ListeningModuleFragment";
    /**
     * Matches the option views the quiz types use: 4 and 10 use the image grid, 3 and 11 the text
     * list; showSelectView compares answerType with the literal 0, which is this value.
     */
    private static final int GRAPH_ANSWER_TYPE = 0;         //图像选项
    private static final int TEXT_ANSWER_TYPE = 1;          //文本选项

    private HearingTrainPresenter hearingTrainPresenter;
    private StudyAdvicePresenter studyAdvicePresenter;

    private String audioUrl;                 //音频链接
    private String audioTitleUrl;            //音频提示词

    /**
     * Compared with "true" and "false" through equals in fillFragment, dealSelectAction,
     * doForMyChoose and onSuccess, so it must be present in the arguments.
     */
    private String isStudyAdvice;             //是否是课后作业板块
    private boolean isSelfExerciseModel;      //是否是自学练习模式

    private String isSubmit;                  //题目是否提交
    /**
     * The only mode string checked for null before it is compared.
     */
    private String isTeacherPreview;          //是否是老师预览阶段
    private boolean isTeacherTestModel;       //是否是老师作业/测试模式
    private boolean isInteractiveWrongBook;   //是否是互动课程-错题本模式
    /**
     * Like isStudyAdvice, this must be present in the arguments, as fillFragment calls equals on
     * it without a null check.
     */
    private String isDue;                     //作业是否过期   false：还未过期   true：已经过期
    /**
     * When true, fillFragment shows the stored answer with its explanation and skips every
     * homework and practice branch.
     */
    private boolean isChatgpt;                //是否可使用chatgpt讲解

    /**
     * In this mode doForMyChoose only records the choice and submits it, with no right or wrong
     * feedback, and the play button stays disabled.
     */
    private boolean isSelfTestModel;          //是否为考试模式

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters: views must be bound before any listener or fill touches them,
        // mediaPlayer must exist before fillFragment may start playback, and initData must run
        // before fillFragment reads the mode fields.
        View view = inflater.inflate(R.layout.fragment_listening_module, container, false);
        // Fills the @IdReflect-annotated fields from the inflated layout; every view field above
        // is used only after this call.
        ReflectIdAndView.inject(this, view);
        mediaPlayer = new MediaPlayer();
        initData();
        initOnClickListener();
        fillFragment();
        return view;
    }

    public void fillFragment() {
        // Kept in fields because the play button listener and the title clip's completion listener
        // read audioUrl later.
        audioUrl = userQuizItem.getBody().getAudioUrl();
        audioTitleUrl = userQuizItem.getBody().getAudioTitleUrl();

        // Without a main audio URL the play control is hidden; the auto-play check below also
        // skips an empty URL.
        if(TextUtils.isEmpty(audioUrl)){
            listening_btn_card_view.setVisibility(View.GONE);
        }

        LoggerHelper.e(TAG,userQuizItem.toString());

        String promote = userQuizItem.getBody().getQuestionTitle();

        // The question text feeds two views, this one and listening_graph_attached_text_question;
        // which of them stays visible for types 3 and 4 is decided again in the quiz-type switch
        // below.
        if (!userQuizItem.getBody().getQuestionText().equals("")){  //题目附加文字
            listening_graph_attached_text.setVisibility(View.VISIBLE);
            listening_graph_attached_text.setText(Html.fromHtml(userQuizItem.getBody().getQuestionText()));
        }else {
            listening_graph_attached_text.setVisibility(View.GONE);
        }

        // A null title leaves the layout's text in place; an empty one gets a fixed English
        // instruction; anything else is rendered as HTML.
        if (promote !=null ){
            if (promote.equals("")){ //题目标题
                listening_train_text_view.setText("Look，listen and choose");
            }else {
                listening_train_text_view.setText(Html.fromHtml(promote));
            }
        }

        //课程进度中实时更新题目知识点
        TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        // Casts the host to QuizFrameworkActivity, as do the other host calls here, so this
        // fragment only works inside that activity; it updates the activity's knowledge-point
        // label for this question.
        knowledge_point_text_view.setText(userQuizItem.getBody().getKnowledgePoint());

        //题目描述
        String questionText = userQuizItem.getBody().getQuestionText();
        // An empty description hides its view; a non-empty one is shown as HTML.
        if(questionText.equals("")){
            listening_graph_attached_text_question.setVisibility(View.GONE);
        }else {
            listening_graph_attached_text_question.setText(Html.fromHtml(questionText));
            listening_graph_attached_text_question.setVisibility(View.VISIBLE);
        }

        //正确答案记录
        correctNum = userQuizItem.getAnswer();

        //题目图片显示
        switch (quizType) {
            // Types 10 and 11 never show the picture block; for 3 and 4 a non-empty picture URL
            // replaces the description text with the loaded image, and an empty one keeps the
            // text; other types are left as the layout set them.
            case 10:
            case 11:
                listening_graph_question_relative_layout.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                //有图片时用图片替换文字展示
                if(userQuizItem.getBody().getUrl().equals("")){
                    listening_graph_attached_text_question.setVisibility(View.VISIBLE);
                    listening_graph_question_relative_layout.setVisibility(View.GONE);
                }else {
                    listening_graph_attached_text_question.setVisibility(View.GONE);
                    listening_graph_question_relative_layout.setVisibility(View.VISIBLE);
                    //加载图片
                    Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
                }
                break;
        }

        //选项加载
        Collections.addAll(optionList,userQuizItem.getOption());

        // With no stored answer, review modes treat option index 0 (letter A) as the learner's
        // choice; the value must be a decimal index, as the review set-ups pass it to
        // Integer.parseInt.
        String userOption = userQuizItem.getUserOption();
        if(TextUtils.isEmpty(userOption)){
            userOption = "0";
        }

        // Mode dispatch: the explanation view wins first; then due homework opens review, homework
        // not yet due opens answering, teacher preview comes next, and plain practice comes last.
        // For example isStudyAdvice "true" with isDue "false" runs initHomeworkView, and because
        // the two homework branches cover "true" with either isDue value, preview is only reached
        // when isStudyAdvice is neither "true" with "true" nor "true" with "false".
        if (isChatgpt){
            //查看ChatGPT解析
            initChatGptView(userOption);
        }else {
            //课后作业管理
            if (isStudyAdvice.equals("true") && isDue.equals("true")){      //查看作业
                initCheckHomeworkView(userOption);
            }else if (isStudyAdvice.equals("true") && isDue.equals("false")) {  //做作业
                initHomeworkView();
            }else if (isTeacherPreview != null && isTeacherPreview.equals("true")){ //老师预览作业
                initTeacherPreviewView();
            }else if (isStudyAdvice.equals("false")){        //日常单元练习
                initCommonUnitExerciseView();
            }
        }

        //题目音频播放
        if ((isDue.equals("false") || isStudyAdvice.equals("false")) && !audioUrl.equals("")){
            LoggerHelper.e(TAG,"listening的地址"+audioUrl);
            // For types 3, 4 and 10 with a title clip, the title plays first and its completion
            // listener starts the main clip; otherwise the main clip starts at once.
            if ((quizType == 3 || quizType == 4 || quizType == 10) && !TextUtils.isEmpty(audioTitleUrl)){
                //先播放audio_title音频
                audio_title_lottie_view.setVisibility(View.VISIBLE);
                doPlayAudioTitleUrl();
            }else {
                doPlayAudioChangeBackground(audioUrl);
            }
        }
    }

    /**
     * 初始化:日常练习模式下的界面
     */
    private void initCommonUnitExerciseView() {
        // Practice answers are marked right away by doForMyChoose; the third adapter argument is
        // false here and true in initHomeworkView.
        isOptionSelectable = true;
        switch (quizType) {
            case 4:
            case 10:
                text_answer_rv.setVisibility(View.GONE);
                image_answer_gv.setVisibility(View.VISIBLE);
                //适配GridView对应的Adapter
                imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(),optionList,false);
                image_answer_gv.setAdapter(imageAnswerGridAdapter);
                //选项点击事件
                setImageAnswerGVOnClickListener();
                break;
            case 3:
            case 11:
                text_answer_rv.setVisibility(View.VISIBLE);
                image_answer_gv.setVisibility(View.GONE);
                //适配RecyclerView对应的Adapter
                textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(),optionList,false);
                // A RecyclerView shows no items until it has a layout manager, so one is set each
                // time an adapter is installed.
                text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
                text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
                //选项点击事件
                setTextAnswerRVOnClickListener();
                break;
        }
    }

    /**
     * 初始化:老师预览作业模式下的界面
     */
    private void initTeacherPreviewView() {
        // Builds the same option views as practice but attaches no click listeners and leaves
        // isOptionSelectable false, so options stay unselectable even after the audio finishes.
        switch (quizType) {
            case 4:
            case 10:
                text_answer_rv.setVisibility(View.GONE);
                image_answer_gv.setVisibility(View.VISIBLE);
                //适配GridView对应的Adapter
                imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(),optionList,false);
                image_answer_gv.setAdapter(imageAnswerGridAdapter);
                break;
            case 3:
            case 11:
                text_answer_rv.setVisibility(View.VISIBLE);
                image_answer_gv.setVisibility(View.GONE);
                //适配RecyclerView对应的Adapter
                textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(),optionList,false);
                text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
                text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
                break;
        }
        // The analysis block is hidden and the host's own previous and next controls drive
        // navigation.
        show_wrong_word.setVisibility(View.GONE);
        //下一题按钮
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    /**
     * 初始化：查看作业界面
     * @param userOption
     */
    private void initCheckHomeworkView(String userOption) {
        // Review of due homework: the stored answer is marked against the correct one, with the
        // text list for types 3 and 11 and the grid for 4 and 10.
        switch (quizType) {
            case 3:
            case 11:
                checkHomework(Integer.parseInt(userOption), TEXT_ANSWER_TYPE);
                break;
            case 4:
            case 10:
                checkHomework(Integer.parseInt(userOption), GRAPH_ANSWER_TYPE);
                break;
        }
    }

    /**
     * Same split as initCheckHomeworkView, but the answer is marked through chatGptDoForMyChoose,
     * which plays the result sound and may load the explanation.
     */
    private void initChatGptView(String userOption) {
        //查看chatgpt解析
        switch (quizType) {
            case 3:
            case 11:
                chatGptDoForMyChoose(Integer.parseInt(userOption), TEXT_ANSWER_TYPE);
                break;
            case 4:
            case 10:
                chatGptDoForMyChoose(Integer.parseInt(userOption), GRAPH_ANSWER_TYPE);
                break;
        }
    }

    /**
     * 初始化：做作业界面
     */
    private void initHomeworkView() {
        // Options are selectable; a tap only highlights the choice through dealSelectAction, and
        // submission waits for next_button.
        isOptionSelectable = true;
        switch (quizType) {
            case 4:
            case 10:
                text_answer_rv.setVisibility(View.GONE);
                image_answer_gv.setVisibility(View.VISIBLE);
                //适配GridView对应的Adapter
                imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(),optionList,true);
                image_answer_gv.setAdapter(imageAnswerGridAdapter);
                //选项点击事件
                setImageAnswerGVOnClickListener();
                break;
            case 3:
            case 11:
                text_answer_rv.setVisibility(View.VISIBLE);
                image_answer_gv.setVisibility(View.GONE);
                //适配RecyclerView对应的Adapter
                textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(),optionList,true);
                text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
                text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
                //选项点击事件
                setTextAnswerRVOnClickListener();
                break;
        }
        show_wrong_word.setVisibility(View.GONE);
        //下一题按钮
        next_button.setVisibility(View.VISIBLE);
        // next_button stays visible but inert until dealSelectAction enables it after a pick; the
        // host's next layout is hidden so this button is the way forward.
        next_button.setClickable(false);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
    }

    //查看作业过程
    private void checkHomework(int userChooseOption,int type) {
        //显示中部解析/笔记等布局
        show_wrong_word.setVisibility(View.VISIBLE);

        // Scrolling is posted so it runs after the analysis block just made visible has been laid
        // out; scrolling at once would use the old content height.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listening_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        //解析
        String answerExpl = userQuizItem.getAnswerExpl();
        // An empty explanation hides the prompt block; otherwise it is rendered as HTML.
        if(answerExpl.equals("")){
            listening_prompt_layout.setVisibility(View.GONE);
        }else{
            listening_prompt_layout.setVisibility(View.VISIBLE);
            listening_prompt.setText(Html.fromHtml(answerExpl));
        }

        //知识点解析
        List<String> knowledgeStr = userQuizItem.getTags();
        if (knowledgeStr == null || knowledgeStr.size() == 0){
            listening_knowledge_point_layout.setVisibility(View.GONE);
        }else {
            listening_knowledge_point_layout.setVisibility(View.GONE);
            listening_knowledge_point.setText(Html.fromHtml(knowledgeStr.get(0)));
        }

        //我的答案/答案 区域显示
        listening_my_answer.setText(String.valueOf((char) (userChooseOption + 65)));
        // Index to letter by adding 65: a stored answer of 1 shows 'B', a correct index of 3 shows
        // 'D'.
        listening_correct_option.setText(String.valueOf((char) (correctNum + 65)));

        // On a correct answer the "my answer" row is hidden, since it would repeat the correct
        // letter; on a wrong one the chosen option is flagged so the adapter can draw it as wrong.
        if (userChooseOption==correctNum){
            listening_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            listening_finish_hint_text_view.setText("完全正确，回答的太棒了！");
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            listening_my_answer_layout.setVisibility(View.GONE);
        }else if (userChooseOption != correctNum){
            listening_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            listening_finish_hint_text_view.setText("这次答错了，下次加油吧~");
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            //标记选项用户选择不正确
            optionList.get(userChooseOption).setUserWrongAnswer(true);
        }

        //标记选项正确答案
        optionList.get(correctNum).setCorrectOption(true);

        //选项更新显示
        if (type == GRAPH_ANSWER_TYPE){
            //适配GridView对应的Adapter
            imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(),optionList,false);
            // New adapters are built here instead of notifying, because the review path creates no
            // adapter before this point; the grid gets no item listener, so the result cannot be
            // changed.
            image_answer_gv.setAdapter(imageAnswerGridAdapter);
        }else if(type == TEXT_ANSWER_TYPE){
            //适配RecyclerView对应的Adapter
            textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(),optionList,false);
            text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
        }

        //下一题按钮
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    //ChatGPT我的答案确认
    private void chatGptDoForMyChoose(int position,int answerType) {
        //屏蔽用户再次点击
        text_answer_rv.setClickable(false);
        //显示中部解析/笔记等布局
        show_wrong_word.setVisibility(View.VISIBLE);

        // Same post-then-scroll as in checkHomework, so the scroll sees the expanded layout.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listening_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        //解析
        String answerExpl = userQuizItem.getAnswerExpl();
        // Explanation text follows the same empty-or-HTML rule as the other result views.
        if(answerExpl.equals("")){
            listening_prompt_layout.setVisibility(View.GONE);
        }else{
            listening_prompt_layout.setVisibility(View.VISIBLE);
            listening_prompt.setText(Html.fromHtml(answerExpl));
        }

        //知识点解析
        List<String> knowledgeStr = userQuizItem.getTags();
        if (knowledgeStr == null || knowledgeStr.size() == 0){
            listening_knowledge_point_layout.setVisibility(View.GONE);
        }else {
            listening_knowledge_point_layout.setVisibility(View.GONE);
            listening_knowledge_point.setText(Html.fromHtml(knowledgeStr.get(0)));
        }

        //我的答案/答案 区域显示
        listening_my_answer.setText(String.valueOf((char) (position + 65)));
        listening_correct_option.setText(String.valueOf((char) (correctNum + 65)));

        //标记判断答题结果 1表示true；0表示false
        int isCorrectAnswer = 0;
        //判断是否回答正确
        if (position==correctNum){
            // A correct pick plays the right-answer sound and hides the "my answer" row; a wrong
            // one plays the wrong sound and flags the chosen option.
            isCorrectAnswer = 1;
            playAnswerVoice(true);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            listening_finish_hint_text_view.setText("完全正确，回答的太棒了！");
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            listening_my_answer_layout.setVisibility(View.GONE);
        }else if (position != correctNum){
            playAnswerVoice(false);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            listening_finish_hint_text_view.setText("这次答错了，下次加油吧~");
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            //标记选项用户选择不正确
            optionList.get(position).setUserWrongAnswer(true);
        }

        //标记选项正确答案
        optionList.get(correctNum).setCorrectOption(true);

        //选项更新显示
        if (answerType == GRAPH_ANSWER_TYPE){
            //适配GridView对应的Adapter
            imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(),optionList,false);
            // Adapters are rebuilt over optionList so the correct and wrong flags set above are
            // drawn.
            image_answer_gv.setAdapter(imageAnswerGridAdapter);
        }else if(answerType == TEXT_ANSWER_TYPE){
            //适配RecyclerView对应的Adapter
            textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(),optionList,false);
            text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
        }

        // The explanation is only looked up for a wrong answer and only when the question has a
        // prompt or a description; otherwise the button is hidden.
        if (isCorrectAnswer == 0){//当用户回答错误时，显示ChatGPT提示
            //查询并显示chatgpt讲解
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())){
                chatgptBtn.setVisibility(View.GONE);
            }else {
                getGptRecordData(String.valueOf(position));
            }
        }
    }

    //设置选项选中
    private void setImageAnswerGVOnClickListener() {
        // A grid tap stores the index, refreshes the grid, records the grid answer type and hands
        // off to dealSelectAction.
        image_answer_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseNum = position;
                imageAnswerGridAdapter.notifyDataSetChanged();
                answerType = GRAPH_ANSWER_TYPE;
                dealSelectAction(chooseNum,answerType);
            }
        });
    }

    //设置选项选中
    private void setTextAnswerRVOnClickListener() {
        // The list's own listener interface is used; setOptionClickable clears it by passing null,
        // and doForMyChoose clears it the same way.
        textAnswerRecycleViewAdapter.setOnItemClickListener(new TextAnswerRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                chooseNum = position;
                answerType = TEXT_ANSWER_TYPE;
                dealSelectAction(chooseNum,answerType);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the question player, the explanation audio player and, if it was shown, the
        // explanation video player.
        super.onDestroy();
        //要把资源（播放器、模型、sdk）回收一下，要不然会出内存泄漏
        if (mediaPlayer != null) {
            mediaPlayer.release(); // 释放 MediaPlayer 实例的资源
            mediaPlayer = null;
        }

        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        // The video view is made visible only on the video branch of the explanation button, so
        // the shared video player is released only when it was set up.
        if (chatgptVideoView.getVisibility() == View.VISIBLE){
            //释放视频播放器
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

    /**
     * Reads every input from the arguments Bundle, which must be set; missing booleans come back
     * false and missing strings null.
     */
    public void initData() {
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        quizType = getArguments().getInt("quizType");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        isDue = getArguments().getString("isDue");
        homeworkId = getArguments().getString("homeworkId");
        isChatgpt = getArguments().getBoolean("isChatgpt");

        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");
    }

    public void initOnClickListener() {
        //下一题按钮
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Used in homework answering, where the pick is only highlighted until this button
                // submits it.
                submitRateChoice();
            }
        });

        //播放音频按钮
        listening_train_sentence_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A replay starts the main clip only, never the title clip, and restarts it from
                // the beginning through reset().
                doPlayAudioChangeBackground(audioUrl);
            }
        });

        //chatgpt解析按钮
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先展示chatgpt的布局
                chatgptExplainLL.setVisibility(View.VISIBLE);
                // Shows the text fetched by getGptRecordData.
                chatGptTV.setText(gptTextRecord);

                // The media kind is chosen by file extension, ignoring case: "clip.MP3" takes the
                // audio path, while any URL without one of the listed endings is treated as video.
                if (!TextUtils.isEmpty(gptVideoRecord)){
                    //根据扩展名判断是音频还是视频
                    String gpt_url_lowercase = gptVideoRecord.toLowerCase();
                    if (gpt_url_lowercase.endsWith(".mp3") || gpt_url_lowercase.endsWith(".m4a")
                            || gpt_url_lowercase.endsWith(".wav") || gpt_url_lowercase.endsWith(".aac")
                            || gpt_url_lowercase.endsWith(".ogg") || gpt_url_lowercase.endsWith(".flac")) {
                        //音频
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoView.setVisibility(View.GONE);
                        // The returned player is kept so onPause can pause it and onDestroy can
                        // release it.
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(),
                                gptVideoRecord,audioPlayControllerLL,playPauseBtn,progressSeekbar,currentTimeTv,totalTimeTv);
                    }else {
                        //视频
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(),chatgptVideoView,gptVideoRecord);
                    }
                }else {
                    // With no media URL, only the text is shown.
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }

                //然后隐藏被点击的按钮
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 处理相同页面不同题目的逻辑
     * @param chooseNum
     * @param answerType
     */
    private void dealSelectAction(int chooseNum, int answerType) {
        // Homework still open: the pick is only highlighted; in teacher test mode it is submitted
        // at once, otherwise next_button becomes clickable with a new background. Every other mode
        // goes to doForMyChoose for immediate marking.
        if (isStudyAdvice.equals("true") && isDue.equals("false")){   //做作业
            showSelectView();
            if (isTeacherTestModel){
                submitRateChoice();
            }else {
                //激活下一题按钮，改变背景，不再自动跳转下一题
                next_button.setClickable(true);
                next_button.setBackgroundResource(R.drawable.green_button_click_not_click);
            }
        }else {
            doForMyChoose(chooseNum,answerType);
        }
    }

    /**
     * 获取chatgpt讲解相关数据
     */
    private void getGptRecordData(String chooseNum) {
        // The lookup key joins the quiz key and the chosen index, so picking option 2 gives
        // "<key>-2"; getAvatarRecordData reuses the same key.
        String questionKey = userQuizItem.getKeyString()+"-"+chooseNum;
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(questionKey);

        ChatgptDataModel.getInstance().getGptRecordData(jsonParam, new Callback() {
            @Override
            public void onSuccess(Object o) {
                GptRecordTextResult gptRecordTextResult = (GptRecordTextResult) o;
                // An empty text hides the button and skips the media request; a non-empty one is
                // kept and the media lookup follows.
                if (TextUtils.isEmpty(gptRecordTextResult.getText())){
                    chatgptBtn.setVisibility(View.GONE);
                }else {
                    gptTextRecord = gptRecordTextResult.getText();
                    //获取虚拟人视频
                    getAvatarRecordData(questionKey);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Any lookup failure simply hides the button.
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    private void getAvatarRecordData(String questionKey) {
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(questionKey);
        ChatgptDataModel.getInstance().getAvatarRecordData(jsonParam, new Callback() {
            @Override
            public void onSuccess(Object o) {
                AvatarBean avatarBean = (AvatarBean) o;
                // The media URL is read through getContent().getOutputs().getResult(); only a
                // non-empty result reveals the button.
                if (TextUtils.isEmpty(avatarBean.getContent().getOutputs().getResult())) {
                    chatgptBtn.setVisibility(View.GONE);
                } else {
                    gptVideoRecord = avatarBean.getContent().getOutputs().getResult();
                    chatgptBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    private void submitRateChoice() {
        // Marks the pick by comparing chooseNum with correctNum; answer, passed and expectedAnswer
        // are sent as strings, e.g. "2", "false", "1".
        boolean userSelectResult = (chooseNum == correctNum)? true:false;
        JSONObject rateChoiceObject = new JSONObject();
        try {
            rateChoiceObject.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            rateChoiceObject.put("question", userQuizItem.getBody().getText());
            rateChoiceObject.put("lid", lid);
            rateChoiceObject.put("homeworkId", homeworkId);
            rateChoiceObject.put("answer", String.valueOf(chooseNum));
            rateChoiceObject.put("passed", String.valueOf(userSelectResult));
            rateChoiceObject.put("expectedAnswer", String.valueOf(correctNum));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new presenter is built for each submission and attached to this fragment, so its
        // result arrives in onSuccess.
        studyAdvicePresenter = new StudyAdvicePresenter(
                ((QuizFrameworkActivity) getActivity()).getDisposables(), rateChoiceObject);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    private void doForMyChoose(int position,int answerType) {
        // Exam mode returns here: the choice is recorded and sent with no feedback, and the option
        // listeners stay attached, so another tap sends a new record.
        if (isSelfTestModel){
            testModelSubmitAnswer(position);
            return;
        }

        LoggerHelper.i(TAG, "chooseNum" + position);

        //显示中部解析/笔记等布局
        show_wrong_word.setVisibility(View.VISIBLE);

        // Posted for the same reason as in checkHomework: the scroll must see the analysis block
        // after layout.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listening_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        //解析
        String answerExpl = userQuizItem.getAnswerExpl();
        if(answerExpl.equals("")){
            listening_prompt_layout.setVisibility(View.GONE);
        }else{
            listening_prompt_layout.setVisibility(View.VISIBLE);
            listening_prompt.setText(Html.fromHtml(answerExpl));
        }

        //知识点解析
        List<String> knowledgeStr = userQuizItem.getTags();
        if (knowledgeStr == null || knowledgeStr.size() == 0){
            listening_knowledge_point_layout.setVisibility(View.GONE);
        }else {
            listening_knowledge_point_layout.setVisibility(View.GONE);
            listening_knowledge_point.setText(Html.fromHtml(knowledgeStr.get(0)));
        }

        //我的答案/答案 区域显示
        listening_my_answer.setText(String.valueOf((char) (position + 65)));
        // Letters again use index plus 65, e.g. index 0 shows 'A'.
        listening_correct_option.setText(String.valueOf((char) (correctNum + 65)));

        //标记判断答题结果 1表示true；0表示false
        int isCorrectAnswer = 0;

        //判断是否回答正确
        if (position==correctNum){
            isCorrectAnswer = 1;
            playAnswerVoice(true);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            listening_finish_hint_text_view.setText("完全正确，回答的太棒了！");
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            listening_my_answer_layout.setVisibility(View.GONE);
            // Daily practice reports each answer at once, right or wrong; homework reports through
            // next_button or dealSelectAction instead.
            if (isStudyAdvice.equals("false")){
                exerciseSubmitAnswer(position,true);
            }
        }else if (position != correctNum){
            playAnswerVoice(false);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            listening_finish_hint_text_view.setText("这次答错了，下次加油吧~");
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            if (isStudyAdvice.equals("false")){
                exerciseSubmitAnswer(position,false);
            }
            //标记选项用户选择不正确
            optionList.get(position).setUserWrongAnswer(true);
        }

        //标记选项正确答案
        optionList.get(correctNum).setCorrectOption(true);

        //选项更新显示，并禁用再次选择
        if (isStudyAdvice.equals("false") ||
                (isStudyAdvice.equals("true") && isDue.equals("true"))){
            // In practice, or when homework is due, the adapters built by the set-up method are
            // refreshed over the now-flagged optionList and their listeners removed, so the answer
            // is final; isOptionSelectable is cleared so a later audio completion does not
            // reattach them.
            if (answerType == GRAPH_ANSWER_TYPE){
                //更新适配器显示选项
                imageAnswerGridAdapter.notifyDataSetChanged();
                //移除选项点击监听
                image_answer_gv.setOnItemClickListener(null);
            }else if(answerType == TEXT_ANSWER_TYPE){
                //更新适配器显示选项
                textAnswerRecycleViewAdapter.notifyDataSetChanged();
                //移除选项点击监听
                textAnswerRecycleViewAdapter.setOnItemClickListener(null);
            }
            //下一题按钮
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
            isOptionSelectable = false;
        }

        // The explanation lookup runs only for wrong answers in daily practice, under the same
        // prompt-or-description rule as chatGptDoForMyChoose.
        if (isStudyAdvice.equals("false") ){//当用户回答错误时，显示ChatGPT提示
            if (isCorrectAnswer == 0) {

                //查询并显示chatgpt讲解
                if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                    chatgptBtn.setVisibility(View.GONE);
                } else {
                    getGptRecordData(String.valueOf(position));
                }
            }
        }
    }

    /**
     * Uses a separate, short-lived player so the question audio in mediaPlayer is not reset;
     * MediaPlayer.create returns null when it cannot create the player, which is checked, and each
     * player releases itself when done.
     */
    private void playAnswerVoice(boolean isTrueOrFalse) {
        //播放答题结果提示音
        try {
            MediaPlayer mp = null;
            //true为正确答案，false为错误答案
            if (isTrueOrFalse){
                mp = MediaPlayer.create(getContext(), R.raw.right_voice);
            }else {
                mp = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mp != null) {
                // 设置播放完成后释放资源
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //练习模式提交答案
    private void exerciseSubmitAnswer(int userSelect,boolean boolSelect) {
        // Self exercise sends the host's answer time in place of the request type; the wrong-book
        // mode adds the quiz's last time under the same key, and when both flags are set
        // JSONObject.put keeps the later value. Unlike submitRateChoice, answer, passed and
        // expectedAnswer go out as a number, a boolean and a number.
        JSONObject rateChoiceObject = new JSONObject();
        try {
            if (isSelfExerciseModel){
                rateChoiceObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
            }else {
                rateChoiceObject.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            }
            if (isInteractiveWrongBook){
                rateChoiceObject.put("lastUpdatedTime", userQuizItem.getLastTime());
            }
            rateChoiceObject.put("question", userQuizItem.getBody().getText());
            rateChoiceObject.put("lid", lid);
            rateChoiceObject.put("answer", userSelect);
            rateChoiceObject.put("passed", boolSelect);
            rateChoiceObject.put("expectedAnswer", correctNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Self exercise and wrong-book results go to InteractiveDataModel with callbacks that act
        // on nothing; other practice goes through HearingTrainPresenter, whose result reaches
        // onSuccess, where the homework-only guard leaves it without effect.
        if (isSelfExerciseModel||isInteractiveWrongBook){
            InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(rateChoiceObject, new Callback() {
                @Override
                public void onSuccess(Object o) {
                    ScenarioRateChoiceResult rateChoiceResult = (ScenarioRateChoiceResult) o;
                }

                @Override
                public void onFailure(Throwable throwable, String message) {
                }
            });
        }else {
            hearingTrainPresenter = new HearingTrainPresenter(
                    ((QuizFrameworkActivity) getActivity()).getDisposables(), rateChoiceObject);
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
        }
    }

    //考试模式提交答案
    private void testModelSubmitAnswer(int userSelect) {
        // Highlights the chosen option only; nothing marks right or wrong in this mode.
        showSelectView();
        JSONObject rateChoiceObject = new JSONObject();
        try {
            // Fields are sent as strings, with the host's answer time; passed is "true" only when
            // the pick equals correctNum.
            rateChoiceObject.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
            rateChoiceObject.put("question", userQuizItem.getBody().getText());
            rateChoiceObject.put("lid", lid);
            rateChoiceObject.put("answer", String.valueOf(userSelect));
            if (userSelect == correctNum){
                rateChoiceObject.put("passed", String.valueOf(true));
            }else {
                rateChoiceObject.put("passed", String.valueOf(false));
            }
            rateChoiceObject.put("expectedAnswer", String.valueOf(correctNum));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(rateChoiceObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
            }
        });
    }

    /**
     * Clears every option's selected flag and sets only the one at chooseNum, so exactly one
     * option is highlighted when chooseNum is in range; the grid is refreshed when answerType is 0
     * (GRAPH_ANSWER_TYPE), the list otherwise.
     */
    private void showSelectView() {
        //标记用户选择
        for (int i = 0; i < optionList.size(); i++) {
            //先将所有选项取消选中
            optionList.get(i).setUserSelected(false);
            if (i == chooseNum) {
                //仅将当前项设置为选中
                optionList.get(chooseNum).setUserSelected(true);
            }
        }

        //刷新选项显示
        if (answerType == 0){
            //更新适配器显示选项
            imageAnswerGridAdapter.notifyDataSetChanged();
        }else {
            //更新适配器显示选项
            textAnswerRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Attaches or clears item listeners on both option views; the grid listener is set whenever
     * the grid view is bound, even in text mode, while the list listener needs an adapter to
     * attach to.
     */
    private void setOptionClickable(boolean isClickable){
        if (isClickable){
            // In grid mode no list adapter exists, so this check skips
            // setTextAnswerRVOnClickListener, which uses that adapter.
            if (textAnswerRecycleViewAdapter != null){
                setTextAnswerRVOnClickListener();
            }
            if (image_answer_gv != null){
                setImageAnswerGVOnClickListener();
            }
        }else {
            if (textAnswerRecycleViewAdapter != null){
                textAnswerRecycleViewAdapter.setOnItemClickListener(null);
            }
            if (image_answer_gv != null){
                image_answer_gv.setOnItemClickListener(null);
            }
        }
    }

    /**
     * Options and the play button are locked for the length of the title clip.
     */
    private void doPlayAudioTitleUrl() {
        //播放提示音频期间禁止选择选项以及点击播放按钮
        setOptionClickable(false);
        listening_train_sentence_btn.setEnabled(false);

        audio_title_lottie_view.playAnimation();

        // When the title clip ends, or fails, the play button is restored (kept disabled in test
        // modes) and the main clip is started.
        final MediaPlayer.OnCompletionListener onTitleEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放完成再播放完整听力音频
                audio_title_lottie_view.pauseAnimation();
                try {
                    if (isSelfTestModel||isTeacherTestModel){
                        listening_train_sentence_btn.setEnabled(false);
                    }else {
                        listening_train_sentence_btn.setEnabled(true);
                    }
                    doPlayAudioChangeBackground(audioUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The listener is installed before playback starts so a short clip cannot end without it.
        mediaPlayer.setOnCompletionListener(onTitleEnd);

        // prepare() blocks while the source loads, so the reset, prepare and start sequence runs
        // on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioTitleUrl);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the completion step is posted to the UI thread, so the flow
                    // still moves on to the main clip and the button is restored.
                    listening_train_sentence_btn.post(new Runnable() {
                        @Override
                        public void run() {
                            onTitleEnd.onCompletion(mediaPlayer);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Types 3, 4 and 10 lock the options until the main clip finishes; type 11 keeps them usable
     * during playback.
     */
    public void doPlayAudioChangeBackground(String audioUrl) {
        //以下几种题型不允许在未听完音频的时候进行选择
        if (quizType == 3 || quizType == 4 || quizType == 10){
            setOptionClickable(false);
        }

        //播放按钮
        if (isSelfTestModel||isTeacherTestModel){
            listening_train_sentence_btn.setEnabled(false);
        }else {
            listening_train_sentence_btn.setEnabled(true);
        }
        // The button shows its pause drawable while the clip plays and returns to the play
        // drawable on completion.
        listening_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_pause));
        lottie_view.playAnimation();

        // On completion, for types 3, 4 and 10, options are unlocked only if isOptionSelectable is
        // still true, and in exam or teacher test mode the host's countdown starts, so answer time
        // is counted from the end of the audio.
        final MediaPlayer.OnCompletionListener onAudioEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                listening_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_listening));
                lottie_view.pauseAnimation();

                //听力部分播放完成，才开始答题
                if (quizType == 3 || quizType == 4 || quizType == 10){
                    if (isOptionSelectable) {
                        setOptionClickable(true);
                    }
                    //开启计时器，听力播放完毕才开始计时
                    if (isSelfTestModel||isTeacherTestModel){
                        ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                    }
                }
            }
        };
        // Replaces the title clip's listener, so the shared player's next completion runs this
        // handler.
        mediaPlayer.setOnCompletionListener(onAudioEnd);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Serialises the reset-to-start sequence on the shared player across
                    // overlapping play requests.
                    synchronized (playerLock) {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A load failure still runs the completion handler on the UI thread, so
                    // options unlock and the countdown starts even without audio.
                    listening_train_sentence_btn.post(new Runnable() {
                        @Override
                        public void run() {
                            onAudioEnd.onCompletion(mediaPlayer);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void showLoading(String loadInfo) {

    }

    @Override
    public void hideLoading(String dismissInfo) {

    }

    @Override
    public void onSuccess(Object object) {
        // Acts only on a rate-choice result while homework is open: stores the returned score on
        // the host and, outside teacher test mode, moves to the next question.
        if (object instanceof ScenarioRateChoiceResult && isStudyAdvice.equals("true") && isDue.equals("false")) {
            ScenarioRateChoiceResult rateChoiceResult = (ScenarioRateChoiceResult) object;
            ((QuizFrameworkActivity) getActivity()).setCurScore(rateChoiceResult.getScore());
            if (!isTeacherTestModel){
                ((QuizFrameworkActivity) getActivity()).homeworkNextQuizButton();
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onPause() {
        // Pauses the explanation video if shown, the explanation audio and the question audio,
        // without releasing them.
        super.onPause();

        //暂停视频播放
        if (chatgptVideoView.getVisibility() == View.VISIBLE){
            MediaPlayerManager.instance().pause();
        }

        // Setting playWhenReady to false is how ExoPlayer pauses.
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }

        //暂停mediaPlayer播放
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Values handed to the AutoSize CustomAdapt contract for this fragment.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
