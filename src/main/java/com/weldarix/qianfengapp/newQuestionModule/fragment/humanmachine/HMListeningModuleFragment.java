/*
 * Shows one listening multiple-choice quiz inside QuizFrameworkActivity. onCreateView injects the
 * views, then initData loads the quiz and mode flags from the arguments, initOnClickListener wires
 * the buttons, and fillFragment builds the screen. fillFragment must run last because it reads
 * every argument. fillFragment picks one of five setups from the flags and may start audio. A
 * shared MediaPlayer plays an optional title clip and then the main clip. Option taps go through
 * dealSelectAction, which either records a homework selection or grades at once, shows the result
 * panel and reports the answer through a presenter or InteractiveDataModel.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements IBaseView so StudyAdvicePresenter and HearingTrainPresenter can report back through
 * onSuccess. Implements CustomAdapt so the size settings at the end of the class apply to this
 * screen.
 */
public class HMListeningModuleFragment extends Fragment implements IBaseView, CustomAdapt {
    private static String TAG = "ListeningModuleFragment";
    /**
     * Answer-type codes passed to checkHomework, chatGptDoForMyChoose and doForMyChoose and kept
     * in answerType. GRAPH means the options are in the image grid, TEXT means they are in the
     * text RecyclerView.
     */
    private static final int GRAPH_ANSWER_TYPE = 0;
    private static final int TEXT_ANSWER_TYPE = 1;
    @IdReflect("listening_btn_card_view")
    YcCardView listening_btn_card_view;
    @IdReflect("lottie_view")
    LottieAnimationView lottie_view;
    @IdReflect("audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;
    @IdReflect("text_answer_rv")
    RecyclerView text_answer_rv;
    @IdReflect("image_answer_gv")
    MyGridView image_answer_gv;
    @IdReflect("next_button")
    Button next_button;
    @IdReflect("chatgpt_btn")
    Button chatgptBtn;
    @IdReflect("listening_train_text_view")
    TextView listening_train_text_view;
    @IdReflect("listening_train_sentence_btn")
    ImageButton listening_train_sentence_btn;
    @IdReflect("show_wrong_word")
    YcCardView show_wrong_word;
    @IdReflect("listening_correct_option")
    TextView listening_correct_option;
    @IdReflect("listening_scrollView")
    ScrollView listening_scrollView;
    @IdReflect("listening_finish_hint_iv")
    ImageView listening_finish_hint_iv;
    @IdReflect("listening_finish_hint_text_view")
    TextView listening_finish_hint_text_view;
    @IdReflect("listening_my_answer")
    TextView listening_my_answer;
    @IdReflect("listening_prompt")
    TextView listening_prompt;
    @IdReflect("listening_knowledge_point")
    TextView listening_knowledge_point;
    @IdReflect("listening_knowledge_point_layout")
    LinearLayout listening_knowledge_point_layout;
    @IdReflect("listening_my_answer_layout")
    LinearLayout listening_my_answer_layout;
    @IdReflect("listening_prompt_layout")
    LinearLayout listening_prompt_layout;
    @IdReflect("listening_graph_attached_text")
    TextView listening_graph_attached_text;
    @IdReflect("listening_graph_attached_text_question")
    TextView listening_graph_attached_text_question;
    @IdReflect("listening_graph_question_relative_layout")
    RelativeLayout listening_graph_question_relative_layout;
    @IdReflect("listening_blackboard_separator_line")
    View listening_blackboard_separator_line;
    @IdReflect("graph_question_iv")
    ImageView graph_question_iv;
    @IdReflect("listening_finish_hint_layout")
    LinearLayout listening_finish_hint_layout;
    @IdReflect("chatgpt_video_view")
    VideoView chatgptVideoView;
    @IdReflect("audio_play_controller_ll")
    LinearLayout audioPlayControllerLL;
    @IdReflect("play_pause_btn")
    ImageView playPauseBtn;
    @IdReflect("progress_seekbar")
    SeekBar progressSeekbar;
    @IdReflect("current_time_tv")
    TextView currentTimeTv;
    @IdReflect("total_time_tv")
    TextView totalTimeTv;
    @IdReflect("chatgpt_explain_ll")
    LinearLayout chatgptExplainLL;
    @IdReflect("chatgpt_text_tv")
    TextView chatGptTV;
    /**
     * One player for both the title clip and the main clip. Each playback resets it and installs
     * its own completion listener. onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only when the chatgptBtn panel plays an audio file. onPause pauses it and onDestroy
     * releases it.
     */
    private SimpleExoPlayer audioPlayer;
    private String audioUrl;
    private String audioTitleUrl;
    /**
     * Filled once in fillFragment and shared with whichever adapter is built. Flags set on its
     * items (user selected, user wrong answer, correct option) change what the adapters draw after
     * notifyDataSetChanged or after a new adapter is built.
     */
    private List<IllustrationText> optionList = new ArrayList<>();
    private TextAnswerRecycleViewAdapter textAnswerRecycleViewAdapter;
    private ImageAnswerGridAdapter imageAnswerGridAdapter;
    /**
     * Zero-based index of the correct option, read from getAnswer in fillFragment.
     */
    private int correctNum;
    /**
     * Index of the option tapped most recently. It starts at 0, so a submit with no prior tap
     * reports option 0.
     */
    private int chooseNum;
    /**
     * Starts at 0, which equals GRAPH_ANSWER_TYPE, so showSelectView uses the image adapter until
     * a text option is tapped.
     */
    private int answerType;
    private HearingTrainPresenter hearingTrainPresenter;
    private StudyAdvicePresenter studyAdvicePresenter;
    private String lid;
    private String homeworkId;
    private int quizType;
    /**
     * These flags are strings compared with equals("true") or equals("false"). fillFragment and
     * dealSelectAction call equals on isStudyAdvice and isDue, so those two must be present in the
     * arguments. isTeacherPreview is null-checked.
     */
    private String isSubmit;
    private String isTeacherPreview;
    private String isDue;
    private String isStudyAdvice;
    private UserQuiz userQuizItem;
    private boolean isChatgpt;
    private String gptVideoRecord;//查询的到音视频地址
    private String gptTextRecord;//查询到的文本
    private boolean isSelfTestModel;
    private boolean isSelfExerciseModel;
    private boolean isTeacherTestModel;
    private boolean isInteractiveWrongBook;
    /**
     * Decides whether option taps come back when a clip ends. Only initCommonUnitExerciseView and
     * initHomeworkView set it to true, and grading sets it back to false. In preview and review
     * screens the options therefore stay locked after playback.
     */
    private boolean optionsPickable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_listening_module, container, false);
        //初始化各种View
        ReflectIdAndView.inject(this, view);
        //创建一个MediaPlayer对象，用于播放音频
        mediaPlayer = new MediaPlayer();
        //初始化传参数据
        initData();
        //初始化点击事件
        initOnClickListener();
        //开始填充各种视图并进行逻辑征程的业务
        fillFragment();
        return view;

    }

    /**
     * Reads the quiz body into the header views and picks the image or text question block by
     * quizType. It then copies the options, chooses one of five setups from the mode flags, and
     * finally may start playback.
     */
    public void fillFragment() {
        //如果没音频地址则不再播放音频，为了避免出现异常（有的listening是没有音频的）
        audioUrl = userQuizItem.getBody().getAudioUrl();
        audioTitleUrl = userQuizItem.getBody().getAudioTitleUrl();

        // Some listening quizzes have no audio, so the play card is hidden. The playback block at
        // the end also checks for an empty audioUrl.
        if (TextUtils.isEmpty(audioUrl)) {
            listening_btn_card_view.setVisibility(View.GONE);
        }


        LoggerHelper.e(TAG, userQuizItem.toString());
        //set the quiz title
        String questionTitle = userQuizItem.getBody().getQuestionTitle();
        // getQuestionText must not be null, since equals is called on it here and again below. The
        // same text fills both listening_graph_attached_text and
        // listening_graph_attached_text_question.
        if (!userQuizItem.getBody().getQuestionText().equals("")) {
            listening_graph_attached_text.setVisibility(View.VISIBLE);
            listening_graph_attached_text.setText(Html.fromHtml(userQuizItem.getBody().getQuestionText()));
        } else {
            listening_graph_attached_text.setVisibility(View.GONE);
        }
        // A null title leaves the layout's own text. An empty title shows the fixed English
        // instruction. Any other title is rendered as HTML.
        if (questionTitle != null) {
            if (questionTitle.equals("")) {
                listening_train_text_view.setText("Look，listen and choose");
            } else {
                listening_train_text_view.setText(Html.fromHtml(questionTitle));
            }
        }

        //set the knowledge point
        TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledge_point_text_view.setText(userQuizItem.getBody().getKnowledgePoint());

        String questionText = userQuizItem.getBody().getQuestionText();
        if (questionText.equals("")) {
            listening_graph_attached_text_question.setVisibility(View.GONE);
        } else {
            listening_graph_attached_text_question.setText(Html.fromHtml(questionText));
            listening_graph_attached_text_question.setVisibility(View.VISIBLE);
        }
        //set the correct answer
        correctNum = userQuizItem.getAnswer();
        // Types 10 and 11 never show the question image. For 103 and 104, an empty getUrl shows
        // the question text instead, and any other URL is loaded into graph_question_iv with
        // Glide. Other types leave both views as they are.
        if (quizType == 10 ||
                quizType == 11) {
            listening_graph_question_relative_layout.setVisibility(View.GONE);
        } else if (quizType == 103 ||
                quizType == 104) {
            if (userQuizItem.getBody().getUrl().equals("")) {
                listening_graph_attached_text_question.setVisibility(View.VISIBLE);
                listening_graph_question_relative_layout.setVisibility(View.GONE);
            } else {
                listening_graph_attached_text_question.setVisibility(View.GONE);
                listening_graph_question_relative_layout.setVisibility(View.VISIBLE);
                Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
            }

        }
        // Appends to optionList, so the list holds each option once only while fillFragment runs
        // once per fragment instance.
        Collections.addAll(optionList, userQuizItem.getOption());
        String userOption = userQuizItem.getUserOption();
        // An empty stored answer becomes "0" so that Integer.parseInt in the review paths does not
        // throw. Such a quiz is then shown as if option A had been chosen.
        if (TextUtils.isEmpty(userOption)) {
            userOption = "0";
        }

        // Branches are tested in order and the first match wins. Example: isChatgpt false,
        // isStudyAdvice "true", isDue "true" goes to checkHomework. isStudyAdvice "true", isDue
        // "false" goes to initHomeworkView. isStudyAdvice "false" without a teacher preview goes
        // to initCommonUnitExerciseView.
        if (isChatgpt) {
            initChatGptView(userOption);
        } else if (isStudyAdvice.equals("true") && isDue.equals("true")) {
            initCheckHomeworkView(userOption);
        } else if (isStudyAdvice.equals("true") && isDue.equals("false")) {
            initHomeworkView();
        }
        //老师后台预览界面以及全选试卷界面
        else if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
            initTeacherPreviewView();
        } else if (isStudyAdvice.equals("false")) {
            initCommonUnitExerciseView();
        }


        // Playback starts only when isDue or isStudyAdvice is "false". Reviewing a due homework
        // (both "true") returns here with no audio.
        if((!isDue.equals("false")) &&(!isStudyAdvice.equals("false"))){
            return;
        }
        if (!TextUtils.isEmpty(audioUrl)) {
            LoggerHelper.e(TAG, "listening的地址" + audioUrl);
            // For types 103, 104 and 10 with a title clip, the title plays first, and its
            // completion listener starts the main clip. Every other case goes straight to the main
            // clip.
            if ((quizType == 103
                    || quizType == 104
                    || quizType == 10)
                    && !TextUtils.isEmpty(audioTitleUrl)) {
                audio_title_lottie_view.setVisibility(View.VISIBLE);
                doPlayAudioTitleUrl();

            } else {
                doPlayAudioChangeBackground(audioUrl);
            }
        }


    }

    /**
     * Plain exercise setup. Types 104 and 10 use the image grid and types 103 and 11 use the text
     * list, each with a tap listener attached. It differs from initHomeworkView in passing false
     * as the last adapter argument and in leaving the buttons as they are.
     */
    private void initCommonUnitExerciseView() {
        optionsPickable = true;
        if (quizType == 104 ||
                quizType == 10) {
            text_answer_rv.setVisibility(View.GONE);
            image_answer_gv.setVisibility(View.VISIBLE);
            imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(), optionList, false);
            image_answer_gv.setAdapter(imageAnswerGridAdapter);
            setImageAnswerGVOnClickListener();
        } else if (quizType == 103 ||
                quizType == 11) {
            text_answer_rv.setVisibility(View.VISIBLE);
            image_answer_gv.setVisibility(View.GONE);
            textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(), optionList, false);
            text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
            setTextAnswerRVOnClickListener();
        }
    }

    /**
     * Builds the same adapters without any tap listener, so options can only be viewed. The
     * activity's next and previous buttons are made visible and next is enabled at once.
     */
    private void initTeacherPreviewView() {
        if (quizType == 104 ||
                quizType == 10) {
            text_answer_rv.setVisibility(View.GONE);
            image_answer_gv.setVisibility(View.VISIBLE);
            imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(), optionList, false);
            image_answer_gv.setAdapter(imageAnswerGridAdapter);
        } else if (quizType == 103 ||
                quizType == 11) {
            text_answer_rv.setVisibility(View.VISIBLE);
            image_answer_gv.setVisibility(View.GONE);
            textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(), optionList, false);
            text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
        }
        show_wrong_word.setVisibility(View.GONE);
        //next按钮可见，可点击
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    /**
     * Shows a submitted answer as already graded. Integer.parseInt throws if the stored answer is
     * not numeric. Other quiz types show nothing.
     */
    private void initCheckHomeworkView(String userOption) {
        if (quizType == 103 ||
                quizType == 11) {
            checkHomework(Integer.parseInt(userOption), TEXT_ANSWER_TYPE);
        } else if (quizType == 104 ||
                quizType == 10) {
            checkHomework(Integer.parseInt(userOption), GRAPH_ANSWER_TYPE);
        }

    }

    /**
     * Same dispatch by quizType as initCheckHomeworkView, but into the version that also plays a
     * right or wrong sound.
     */
    private void initChatGptView(String userOption) {
        if (quizType == 103 ||
                quizType == 11) {
            chatGptDoForMyChoose(Integer.parseInt(userOption), TEXT_ANSWER_TYPE);
        } else if (quizType == 104 ||
                quizType == 10) {
            chatGptDoForMyChoose(Integer.parseInt(userOption), GRAPH_ANSWER_TYPE);

        }
    }

    /**
     * Homework answering setup. The fragment's own next_button is shown but not clickable;
     * dealSelectAction makes it clickable after a tap. The activity's next layout is hidden so
     * that only next_button advances.
     */
    private void initHomeworkView() {
        optionsPickable = true;
        if (quizType == 104 ||
                quizType == 10) {
            text_answer_rv.setVisibility(View.GONE);
            image_answer_gv.setVisibility(View.VISIBLE);
            imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(), optionList, true);
            image_answer_gv.setAdapter(imageAnswerGridAdapter);
            setImageAnswerGVOnClickListener();
        } else if (quizType == 103 ||
                quizType == 11) {
            text_answer_rv.setVisibility(View.VISIBLE);
            image_answer_gv.setVisibility(View.GONE);
            textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(), optionList, true);
            text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
            setTextAnswerRVOnClickListener();
        }
        show_wrong_word.setVisibility(View.GONE);
        next_button.setVisibility(View.VISIBLE);
        next_button.setClickable(false);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();

    }

    /**
     * Fills the result panel for a stored answer and rebuilds the adapter with the correct option
     * and any wrong pick marked. No tap listener is attached, so the options are read-only.
     */
    private void checkHomework(int myChooseNum, int type) {
        show_wrong_word.setVisibility(View.VISIBLE);
        // The scroll is posted so it runs after the newly visible panel has been laid out. Only
        // then does fullScroll see the panel's height.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listening_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        String answerExpl = userQuizItem.getAnswerExpl();
        // getAnswerExpl must not be null. An empty explanation hides the prompt row.
        if (answerExpl.equals("")) {
            listening_prompt_layout.setVisibility(View.GONE);
        } else {
            listening_prompt_layout.setVisibility(View.VISIBLE);
            listening_prompt.setText(Html.fromHtml(answerExpl));
        }
        List<String> tags = userQuizItem.getTags();
        if (tags != null && tags.size() != 0) {
            listening_knowledge_point_layout.setVisibility(View.GONE);
            listening_knowledge_point.setText(Html.fromHtml(tags.get(0)));
        } else {
            listening_knowledge_point_layout.setVisibility(View.GONE);
        }

        // Adding 65 maps a zero-based index to a capital letter: 0 gives 'A' and 2 gives 'C'.
        char myChooseStr = (char) (myChooseNum + 65);
        listening_my_answer.setText(String.valueOf(myChooseStr));
        char rightAnswerNumStr = (char) (correctNum + 65);
        listening_correct_option.setText(String.valueOf(rightAnswerNumStr));

        // A correct answer hides the "my answer" row, because it would repeat the correct option.
        if (myChooseNum == correctNum) {
            //正确的情况，显示
            listening_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            listening_finish_hint_text_view.setText(("完全正确，回答的太棒了！"));
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            listening_my_answer_layout.setVisibility(View.GONE);
        } else if (myChooseNum != correctNum) {
            //错误的情况，显示
            listening_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            listening_finish_hint_text_view.setText(("这次答错了，下次加油吧~"));
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            // get throws IndexOutOfBoundsException when the stored index is at or past the number
            // of options.
            optionList.get(myChooseNum).setUserWrongAnswer(true);
        }
        optionList.get(correctNum).setCorrectOption(true);
        // A new adapter is built because the listener-free adapter drops any earlier tap handling
        // along with the old one.
        if (type == GRAPH_ANSWER_TYPE) {
            imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(), optionList, false);
            image_answer_gv.setAdapter(imageAnswerGridAdapter);
        } else if (type == TEXT_ANSWER_TYPE) {
            textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(), optionList, false);
            text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
        }

        //next按钮可见，可点击
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    /**
     * Result view for the chatgpt mode: the same panel as checkHomework, plus a right or wrong
     * sound. It also hides chatgptBtn when the answer is wrong and the body has neither a prompt
     * nor a description.
     */
    private void chatGptDoForMyChoose(int myChooseNum, int type) {
        //unclickable
        text_answer_rv.setClickable(false);
        show_wrong_word.setVisibility(View.VISIBLE);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listening_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        String answerExpl = userQuizItem.getAnswerExpl();
        if (answerExpl.equals("")) {
            listening_prompt_layout.setVisibility(View.GONE);
        } else {
            listening_prompt_layout.setVisibility(View.VISIBLE);
            listening_prompt.setText(Html.fromHtml(answerExpl));
        }
        List<String> tags = userQuizItem.getTags();
        if (tags != null && tags.size() != 0) {
            listening_knowledge_point_layout.setVisibility(View.GONE);
            listening_knowledge_point.setText(Html.fromHtml(tags.get(0)));
        } else {
            listening_knowledge_point_layout.setVisibility(View.GONE);
        }

        char myChooseStr = (char) (myChooseNum + 65);
        listening_my_answer.setText(String.valueOf(myChooseStr));
        char rightAnswerNumStr = (char) (correctNum + 65);
        listening_correct_option.setText(String.valueOf(rightAnswerNumStr));
        boolean correctFlag = false;
        if (myChooseNum == correctNum) {
            correctFlag = true;
            //正确的情况，显示
            playAnswerVoice(true);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            listening_finish_hint_text_view.setText(("完全正确，回答的太棒了！"));
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            listening_my_answer_layout.setVisibility(View.GONE);

        } else if (myChooseNum != correctNum) {
            //错误的情况，显示
            playAnswerVoice(false);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            listening_finish_hint_text_view.setText(("这次答错了，下次加油吧~"));
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            optionList.get(myChooseNum).setUserWrongAnswer(true);
        }
        optionList.get(correctNum).setCorrectOption(true);
        if (type == GRAPH_ANSWER_TYPE) {
            imageAnswerGridAdapter = new ImageAnswerGridAdapter(getContext(), optionList, false);
            image_answer_gv.setAdapter(imageAnswerGridAdapter);
        } else if (type == TEXT_ANSWER_TYPE) {
            textAnswerRecycleViewAdapter = new TextAnswerRecycleViewAdapter(getContext(), optionList, false);
            text_answer_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            text_answer_rv.setAdapter(textAnswerRecycleViewAdapter);
        }

        //答错且没有可供解析的内容时隐藏chatgpt按钮
        if (correctFlag == false) {
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) &&
                    TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                chatgptBtn.setVisibility(View.GONE);
            }
        }


    }

    /**
     * The tapped grid position becomes chooseNum. The adapter is refreshed before dealSelectAction
     * runs, which may refresh it again through showSelectView.
     */
    private void setImageAnswerGVOnClickListener() {
        image_answer_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseNum = position;
                imageAnswerGridAdapter.notifyDataSetChanged();
                //GRAPH_ANSWER_TYPE
                answerType = GRAPH_ANSWER_TYPE;
                dealSelectAction(chooseNum, answerType);
            }
        });
    }


    /**
     * Registering here replaces any listener already set on textAnswerRecycleViewAdapter.
     * setOptionClickable relies on this to attach and detach listeners repeatedly.
     */
    private void setTextAnswerRVOnClickListener() {
        textAnswerRecycleViewAdapter.setOnItemClickListener(new TextAnswerRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                chooseNum = position;
                //TEXT_ANSWER_TYPE
                answerType = TEXT_ANSWER_TYPE;
                dealSelectAction(chooseNum, answerType);
            }
        });
    }


    /**
     * Both players are set to null after release so later checks, such as in onPause, skip them.
     * The video view is visible only after chatgptBtn opened a video, so only then is the shared
     * artplayer released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //在界面销毁的时候销毁mediaplayer对象，以免不用和崩溃
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }


    /**
     * getArguments must not be null. Missing boolean keys read as false, missing strings as null,
     * and a missing quizType as 0, which matches none of the quizType branches.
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
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");//自测模式
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");//自练模式
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");//老师组卷
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");//互动错题本
    }


    /**
     * next_button submits the homework answer. The replay button restarts the main clip through
     * the shared player. chatgptBtn opens the explanation panel with the text and media fetched
     * earlier.
     */
    public void initOnClickListener() {
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRateChoice();
            }
        });
        listening_train_sentence_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPlayAudioChangeBackground(audioUrl);
            }
        });
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    // The URL is lower-cased so ".MP3" and ".mp3" both count as audio. Any other
                    // extension is handed to the video view.
                    String lowerVideoUrl = gptVideoRecord.toLowerCase();
                    boolean isAudio = lowerVideoUrl.endsWith(".mp3")
                            || lowerVideoUrl.endsWith(".m4a")
                            || lowerVideoUrl.endsWith(".wav")
                            || lowerVideoUrl.endsWith(".aac")
                            || lowerVideoUrl.endsWith(".ogg")
                            || lowerVideoUrl.endsWith(".flac");
                    if (isAudio) {
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoView.setVisibility(View.GONE);
                        // The returned player is kept so onPause can pause it and onDestroy can
                        // release it.
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(),
                                gptVideoRecord, audioPlayControllerLL,
                                playPauseBtn, progressSeekbar, currentTimeTv, totalTimeTv);
                    } else {
                        //如果视频地址存在
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                    }
                } else {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }

                // The button hides itself, so the panel can be opened only once per answer.
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }




    /**
     * In homework answering mode (isStudyAdvice "true", isDue "false") a tap only marks the
     * selection. In teacher test mode the answer is then submitted at once; otherwise next_button
     * is enabled for the student to submit. Every other mode grades immediately through
     * doForMyChoose.
     */
    private void dealSelectAction(int clickNum, int type) {
        //作业模式
        if (isStudyAdvice.equals("true") && isDue.equals("false")) {
            showSelectView();
            //老师组卷的时候如果没有点击next不应该自动跳转下一题
            if (isTeacherTestModel) {
                //老师组卷直接提交
                submitRateChoice();
            } else {
                next_button.setClickable(true);
                next_button.setBackgroundResource(R.drawable.green_button_click_not_click);
            }

        } else {
            doForMyChoose(clickNum, type);
        }
    }


    /**
     * The lookup key is the quiz key plus "-" and the chosen index, so choosing option 2 adds
     * "-2". Non-empty text is stored and the same key is used to fetch the media record. Empty
     * text or a failure hides chatgptBtn.
     */
    private void getGptRecordData(String chooseNum) {
        String keyString = userQuizItem.getKeyString() + "-" + chooseNum;
        JSONObject gptRecordJsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(keyString);

        ChatgptDataModel.getInstance().getGptRecordData(gptRecordJsonParam, new Callback() {
            @Override
            public void onSuccess(Object object) {
                GptRecordTextResult gptRecordResult = (GptRecordTextResult) object;

                if (!TextUtils.isEmpty(gptRecordResult.getText())) {
                    gptTextRecord = gptRecordResult.getText();
                    getAvatarRecordData(keyString);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t, String info) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * chatgptBtn becomes visible only here, after both the text and a non-empty media result have
     * arrived. getContent and getOutputs are dereferenced without checks.
     */
    private void getAvatarRecordData(String keyString) {
        JSONObject gptRecordJsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(keyString);

        ChatgptDataModel.getInstance().getAvatarRecordData(gptRecordJsonParam, new Callback() {
            @Override
            public void onSuccess(Object object) {
                AvatarBean avatarBean = (AvatarBean) object;
                if (!TextUtils.isEmpty(avatarBean.getContent().getOutputs().getResult())) {
                    gptVideoRecord = avatarBean.getContent().getOutputs().getResult();
                    chatgptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t, String info) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the selected homework answer with passed, answer and expectedAnswer as strings. A new
     * presenter is built per submit from the activity's disposables. Its result returns to
     * onSuccess, which updates the score and may move to the next quiz.
     */
    private void submitRateChoice() {
        boolean isPassed = false;
        if (chooseNum == correctNum) {
            isPassed = true;
        } else {
            isPassed = false;
        }
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            requestBody.put("question", userQuizItem.getBody().getText());
            requestBody.put("lid", lid);
            requestBody.put("homeworkId", homeworkId);
            requestBody.put("answer", String.valueOf(chooseNum));
            requestBody.put("passed", String.valueOf(isPassed));
            requestBody.put("expectedAnswer", String.valueOf(correctNum));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), requestBody);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }


    /**
     * Self-test mode only marks and submits the choice, with no result panel. Other modes show the
     * graded result, play a sound, and in plain exercise mode (isStudyAdvice "false") report the
     * answer and maybe fetch an explanation.
     */
    private void doForMyChoose(int chooseNum, int type) {
        if (isSelfTestModel) {
            testModelSubmitAnswer(chooseNum);
            return;
        }
        boolean correctFlag = false;
        LoggerHelper.i(TAG, "chooseNum" + chooseNum);
        show_wrong_word.setVisibility(View.VISIBLE);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                listening_scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        String answerExpl = userQuizItem.getAnswerExpl();
        if (answerExpl.equals("")) {
            listening_prompt_layout.setVisibility(View.GONE);
        } else {
            listening_prompt_layout.setVisibility(View.VISIBLE);
            listening_prompt.setText(Html.fromHtml(answerExpl));
        }
        List<String> tags = userQuizItem.getTags();
        if (tags != null && tags.size() != 0) {
            listening_knowledge_point_layout.setVisibility(View.GONE);
            listening_knowledge_point.setText(Html.fromHtml(tags.get(0)));
        } else {
            listening_knowledge_point_layout.setVisibility(View.GONE);
        }

        char myChooseStr = (char) (chooseNum + 65);
        listening_my_answer.setText(String.valueOf(myChooseStr));
        char rightAnswerNumStr = (char) (correctNum + 65);
        listening_correct_option.setText(String.valueOf(rightAnswerNumStr));
        // Example: correctNum 1, tap 3. The panel shows "D" as the user's answer and "B" as the
        // correct one, option 3 is flagged wrong and option 1 flagged correct.
        if (chooseNum == correctNum) {
            correctFlag = true;
            //正确的情况，显示
            playAnswerVoice(true);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            listening_finish_hint_text_view.setText(("完全正确，回答的太棒了！"));
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            listening_my_answer_layout.setVisibility(View.GONE);
            if (isStudyAdvice.equals("false")) {
                exerciseSubmitAnswer(chooseNum, true);
            }
        } else if (chooseNum != correctNum) {
            //错误的情况，显示
            playAnswerVoice(false);
            listening_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            listening_finish_hint_text_view.setText(("这次答错了，下次加油吧~"));
            listening_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            if (isStudyAdvice.equals("false")) {
                exerciseSubmitAnswer(chooseNum, false);
            }
            optionList.get(chooseNum).setUserWrongAnswer(true);
        }
        optionList.get(correctNum).setCorrectOption(true);

        // && binds tighter than ||, so this reads isStudyAdvice "false" OR (isStudyAdvice "true"
        // AND isDue "true").
        if (isStudyAdvice.equals("false") || isStudyAdvice.equals("true") && isDue.equals("true")) {
            // optionsPickable is cleared before the listener is removed so a later clip completion
            // does not reattach it through setOptionClickable. The adapter for the given type must
            // already exist.
            optionsPickable = false;
            if (type == GRAPH_ANSWER_TYPE) {
                imageAnswerGridAdapter.notifyDataSetChanged();
                image_answer_gv.setOnItemClickListener(null);
            } else if (type == TEXT_ANSWER_TYPE) {
                textAnswerRecycleViewAdapter.notifyDataSetChanged();
                textAnswerRecycleViewAdapter.setOnItemClickListener(null);
            }
            //next按钮可见，可点击
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }


        //答错时查询chatgpt解析，没有可供解析的内容则隐藏按钮
        if (isStudyAdvice.equals("false")) {
            if (correctFlag == false) {
                if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) &&
                        TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                    chatgptBtn.setVisibility(View.GONE);
                } else {
                    //联网查询

                    getGptRecordData(String.valueOf(chooseNum));
                }
            }
        }

    }


    /**
     * Uses its own short-lived player so the feedback sound does not disturb the shared clip
     * player. MediaPlayer.create returns null when it cannot prepare the resource, and then
     * nothing plays. Each player releases itself when its sound ends.
     */
    private void playAnswerVoice(boolean isRight) {
        try {
            MediaPlayer mediaPlayer1;
            //true 选择正确
            if (isRight) {
                mediaPlayer1 = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {  //false 选择错误
                mediaPlayer1 = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mediaPlayer1 != null) {
                mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer1.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Self-exercise mode sends the activity's answer time as lastUpdatedTime, and other modes send
     * a request_type instead. In wrong-book mode put overwrites lastUpdatedTime with the quiz's
     * own last time. Here answer, passed and expectedAnswer are sent as numbers and booleans, not
     * strings.
     */
    private void exerciseSubmitAnswer(int chooseNum, boolean isPassed) {
        JSONObject requestBody = new JSONObject();
        try {
            if (isSelfExerciseModel) {
                requestBody.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
            } else {
                requestBody.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            }

            //互动错题本传
            if (isInteractiveWrongBook) {
                requestBody.put("lastUpdatedTime", userQuizItem.getLastTime());
            }
            requestBody.put("question", userQuizItem.getBody().getText());
            requestBody.put("lid", lid);
            requestBody.put("answer", chooseNum);
            requestBody.put("passed", isPassed);
            requestBody.put("expectedAnswer", correctNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Self-exercise and wrong-book answers go to InteractiveDataModel, whose result is
        // ignored. Others go to HearingTrainPresenter. Callers only reach here when isStudyAdvice
        // is "false", so onSuccess takes no action on that presenter's result.
        if (isSelfExerciseModel || isInteractiveWrongBook) {
            InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(requestBody, new Callback() {
                @Override
                public void onSuccess(Object object) {
                    ScenarioRateChoiceResult scenarioRateChoiceResult = (ScenarioRateChoiceResult) object;
                }

                @Override
                public void onFailure(Throwable t, String info) {
                }
            });
        } else {
            hearingTrainPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), requestBody);
            hearingTrainPresenter.attachView(this);
            hearingTrainPresenter.transferData();
        }


    }

    /**
     * Self-test answers are marked as selected and sent with string values. The result callbacks
     * are empty, so nothing on screen reports correctness.
     */
    private void testModelSubmitAnswer(int chooseNum) {
        showSelectView();
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
            requestBody.put("question", userQuizItem.getBody().getText());
            requestBody.put("lid", lid);
            requestBody.put("answer", String.valueOf(chooseNum));
            if (chooseNum == correctNum) {
                requestBody.put("passed", String.valueOf(true));
            } else {
                requestBody.put("passed", String.valueOf(false));
            }
            requestBody.put("expectedAnswer", String.valueOf(correctNum));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(requestBody, new Callback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(Throwable t, String info) {

            }
        });

    }

    /**
     * Clears every selection flag, then sets the one at chooseNum. Example: four options and
     * chooseNum 2 leaves only index 2 selected. An out-of-range chooseNum leaves none selected.
     */
    private void showSelectView() {
        for (int i = 0; i < optionList.size(); i++) {
            optionList.get(i).setUserSelected(false);
            if (i == chooseNum) {
                optionList.get(chooseNum).setUserSelected(true);
            }
        }
        // The adapter for the current answer type must already exist, because nothing is
        // null-checked.
        if (answerType == GRAPH_ANSWER_TYPE) {//图片
            imageAnswerGridAdapter.notifyDataSetChanged();
        } else {
            textAnswerRecycleViewAdapter.notifyDataSetChanged();
        }

    }

    //动态更改选项是否可点击
    private void setOptionClickable(boolean clickable) {
        if (clickable) {
            //可点击
            if (textAnswerRecycleViewAdapter != null) {
                setTextAnswerRVOnClickListener();
            }
            if (image_answer_gv != null) {
                setImageAnswerGVOnClickListener();
            }
        } else {

            if (textAnswerRecycleViewAdapter != null) {
                textAnswerRecycleViewAdapter.setOnItemClickListener(null);
            }
            if (image_answer_gv != null) {
                image_answer_gv.setOnItemClickListener(null);
            }

        }

    }

    /**
     * Locks the options and the replay button while the title clip plays. Whether the clip ends or
     * fails to load, the same listener runs and hands over to the main clip.
     */
    private void doPlayAudioTitleUrl() {
        //动态更改选项是否可点击
        setOptionClickable(false);

        listening_train_sentence_btn.setEnabled(false);
        audio_title_lottie_view.playAnimation();
        final MediaPlayer.OnCompletionListener onTitleEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                audio_title_lottie_view.pauseAnimation();
                try {
                    if (isSelfTestModel || isTeacherTestModel) {
                        //不可点击
                        listening_train_sentence_btn.setEnabled(false);
                    } else {
                        listening_train_sentence_btn.setEnabled(true);
                    }
                    //动画结束进行音频的播放
                    doPlayAudioChangeBackground(audioUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The listener is installed before the thread starts so that a short clip cannot end
        // before it is in place. doPlayAudioChangeBackground later replaces it with the main-clip
        // listener.
        mediaPlayer.setOnCompletionListener(onTitleEnd);
        // prepare blocks while the remote clip loads, so it runs on a worker thread. Completion
        // callbacks arrive on the looper thread that created mediaPlayer, which is the main thread
        // since it was built in onCreateView.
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
                    // The failure path posts to the main thread because the completion listener
                    // changes views and starts the next clip.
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
     * Options are locked during playback only for quizType 103, 104 and 10, and are unlocked when
     * the clip completes if the quiz still takes answers. In the self-test and teacher-test modes the activity countdown starts
     * only after the clip ends, so answering time does not include listening time.
     */
    public void doPlayAudioChangeBackground(String audioUrl) {
        // The audioUrl parameter shadows the field of the same name. Every caller in this class
        // passes the field.
        if (quizType == 103
                || quizType == 104
                || quizType == 10) {
            //动态更改选项是否可点击
            setOptionClickable(false);
        }
        // Outside the test modes the replay button stays enabled during playback, so a tap resets
        // the shared player and restarts the clip.
        if (isSelfTestModel || isTeacherTestModel) {
            //不可点击
            listening_train_sentence_btn.setEnabled(false);
        } else {
            listening_train_sentence_btn.setEnabled(true);
        }

        // The button shows its pause drawable while playing, and the completion listener switches
        // it back to the play drawable.
        listening_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_pause));
        lottie_view.playAnimation();
        final MediaPlayer.OnCompletionListener onAudioEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listening_train_sentence_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_listening));
                lottie_view.pauseAnimation();
                if (quizType == 103
                        || quizType == 104
                        || quizType == 10) {
                    //动态更改选项是否可点击
                    setOptionClickable(optionsPickable);
                    // The replay button is disabled in these two modes, so the countdown is
                    // normally started by a single clip end.
                    if (isSelfTestModel || isTeacherTestModel) {
                        //倒计时开始
                        ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                    }
                }

            }
        };
        mediaPlayer.setOnCompletionListener(onAudioEnd);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One replay at a time: a second tap waits until the first has started.
                synchronized (HMListeningModuleFragment.this) {
                    try {
                        // reset returns the shared player to its idle state, which setDataSource
                        // requires. This lets the same player follow the title clip or restart for
                        // a replay.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                        listening_train_sentence_btn.post(new Runnable() {
                            @Override
                            public void run() {
                                onAudioEnd.onCompletion(mediaPlayer);
                            }
                        });
                    }
                }
            }
        }).start();

    }


    /**
     * Loading, toast and failure reports from the presenters are not shown by this fragment.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onFailed(String err) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Only a ScenarioRateChoiceResult in homework answering mode is acted on. The score is copied
     * into the activity, and outside teacher test mode the activity is told to advance.
     */
    @Override
    public void onSuccess(Object response) {
        if (response instanceof ScenarioRateChoiceResult) {
            if (isStudyAdvice.equals("true") && isDue.equals("false")) {
                ScenarioRateChoiceResult scenarioRateChoiceResult = (ScenarioRateChoiceResult) response;
                //更新分数
                ((QuizFrameworkActivity) getActivity()).setCurScore(scenarioRateChoiceResult.getScore());
                if (!isTeacherTestModel) {
                    ((QuizFrameworkActivity) getActivity()).homeworkNextQuizButton();
                }

            }

        }
    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * All three players are paused when the fragment leaves the foreground. For audioPlayer,
     * clearing playWhenReady is how ExoPlayer pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (audioPlayer != null) {
            if (audioPlayer.getPlayWhenReady()) {
                audioPlayer.setPlayWhenReady(false);
            }
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Returning 0 and false selects height-based sizing for the autosize library. The value 0 is
     * passed as-is, with no design size set here.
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
