/*
 * Shows one multiple-choice vocabulary question, taken from the fragment arguments, and handles
 * the learner's answer to it. Depending on quizType, the options appear either as four text cards
 * or as four image cards, and the question itself appears as a word with its phonetics or as a
 * picture with text. onCreateView runs view injection, argument reading, listener setup and
 * fillFragment, in that order. Each option tap goes through doForMyChoose, which uses the mode
 * flags to pick a replay, homework, self-test or exercise handler. Those handlers share
 * correctNum, answerExpl and the injected views, and they upload the answer through a presenter or
 * InteractiveDataModel.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

import DradaTix.Service.Client.IllustrationText;
import DradaTix.Service.Client.ScenarioRateChoiceResult;
import DradaTix.Service.Client.UserQuiz;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.lexicalplanetmodule.entities.ScenarioLessonLearningItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.model.InteractiveDataModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.hearingtrainedmodule.HearingTrainPresenter;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.zyp.cardview.YcCardView;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

/**
 * Implements IBaseView so that the presenters created in the send methods can be given this
 * fragment through attachView. Implements CustomAdapt to answer the screen-adaptation queries at
 * the bottom of the class.
 */
public class HMWordModuleFragment extends Fragment implements IBaseView, CustomAdapt {

    /**
     * Log tag passed to LoggerHelper in initData and in onSuccess.
     */
    private static final String TAG = "WordDetailFragment";
    /**
     * Lesson id from the arguments, sent as the "lid" field in both exercise and homework answer
     * uploads.
     */
    private String lid;
    @IdReflect("word_answer_blackboard")
    YcCardView word_answer_blackboard;
    /**
     * correctNum is the zero-based index of the right option from userQuizItem.getAnswer(), where
     * 0 maps to A and 3 maps to D. chooseNum is the index the learner picked, set by the click
     * listeners or parsed from getUserOption in chatgpt mode. An index outside 0..3 matches none
     * of the letter branches, so no letter or border is drawn for it.
     */
    private int correctNum, chooseNum;
    /**
     * Answer explanation for the question. An empty string hides the prompt layout in the result
     * views. The value is read with equals, so it must not be null.
     */
    private String answerExpl;
    /**
     * Options from the quiz item. fillFragment only handles lengths 2, 3 and 4. With any other
     * length the cards keep their layout defaults and no option text or image is set.
     */
    private IllustrationText[] options;
    @IdReflect("word_my_answer_layout")
    LinearLayout word_my_answer_layout;
    @IdReflect("word_my_answer")
    TextView word_my_answer;
    @IdReflect("word_question_title")
    TextView word_question_title;
    @IdReflect("word_consolidate_scroll_view")
    ScrollView word_consolidate_scroll_view;
    @IdReflect("word_finish_hint_iv")
    ImageView word_finish_hint_iv;
    @IdReflect("word_finish_hint_text_view")
    TextView word_finish_hint_text_view;
    @IdReflect("word_container")
    RelativeLayout word_container;

    @IdReflect("right_image_a")
    ImageView right_image_a;
    @IdReflect("right_image_b")
    ImageView right_image_b;
    @IdReflect("right_image_c")
    ImageView right_image_c;
    @IdReflect("right_image_d")
    ImageView right_image_d;

    @IdReflect("relative_layout_card_a")
    RelativeLayout relative_layout_card_a;
    @IdReflect("relative_layout_card_b")
    RelativeLayout relative_layout_card_b;
    @IdReflect("relative_layout_card_c")
    RelativeLayout relative_layout_card_c;
    @IdReflect("relative_layout_card_d")
    RelativeLayout relative_layout_card_d;

    @IdReflect("relative_layout_text_card_a")
    RelativeLayout relative_layout_text_card_a;
    @IdReflect("relative_layout_text_card_b")
    RelativeLayout relative_layout_text_card_b;
    @IdReflect("relative_layout_text_card_c")
    RelativeLayout relative_layout_text_card_c;
    @IdReflect("relative_layout_text_card_d")
    RelativeLayout relative_layout_text_card_d;


    @IdReflect("word_prompt_layout")
    LinearLayout word_prompt_layout;
    @IdReflect("word_prompt")
    TextView word_prompt;
    @IdReflect("word_knowledge_point_layout")
    LinearLayout word_knowledge_point_layout;
    @IdReflect("word_knowledge_point")
    TextView word_knowledge_point;
    @IdReflect("word_correct_answer")
    TextView word_correct_answer;
    @IdReflect("word")
    TextView word;
    @IdReflect("word_yinbiao")
    TextView word_yinbiao;
    /**
     * Chooses the layout. Types 101, 9 and 30 use the text option cards, and types 5 and 34 use
     * the image option cards. Type 101 also locks the options while the prompt audio plays.
     */
    private int quizType;
    @IdReflect("paraphrase_image_type_layout")
    LinearLayout paraphrase_image_type_layout;
    @IdReflect("paraphrase_text_type_layout")
    LinearLayout paraphrase_text_type_layout;
    /**
     * Card-type codes passed as answerType, cardType or planType. doForHomeworkReplayAnswers
     * compares its argument with the literals 0 and 1, so these values must stay 0 and 1.
     */
    public final int GRAPH_ANSWER_TYPE = 0;
    public final int TEXT_ANSWER_TYPE = 1;
    @IdReflect("word_text_question_relative_layout")
    RelativeLayout word_text_question_relative_layout;
    @IdReflect("word_text_question_text_view")
    TextView word_text_question_text_view;
    @IdReflect("word_graph_question_relative_layout")
    RelativeLayout word_graph_question_relative_layout;
    @IdReflect("graph_question_iv")
    ImageView graph_question_iv;
    @IdReflect("word_graph_attached_text")
    TextView word_graph_attached_text;
    @IdReflect("card_a")
    YcCardView card_a;
    @IdReflect("card_b")
    YcCardView card_b;
    @IdReflect("card_c")
    YcCardView card_c;
    @IdReflect("card_d")
    YcCardView card_d;
    @IdReflect("text_card_a")
    YcCardView text_card_a;
    @IdReflect("text_card_b")
    YcCardView text_card_b;
    @IdReflect("text_card_c")
    YcCardView text_card_c;
    @IdReflect("text_card_d")
    YcCardView text_card_d;
    @IdReflect("c_d_container")
    LinearLayout c_d_container;

    @IdReflect("card_a_iv")
    ImageView card_a_iv;
    @IdReflect("card_b_iv")
    ImageView card_b_iv;
    @IdReflect("card_c_iv")
    ImageView card_c_iv;
    @IdReflect("card_d_iv")
    ImageView card_d_iv;
    @IdReflect("a_option_text")
    TextView a_option_text;
    @IdReflect("b_option_text")
    TextView b_option_text;
    @IdReflect("c_option_text")
    TextView c_option_text;
    @IdReflect("d_option_text")
    TextView d_option_text;

    @IdReflect("a_choose_text_view")
    TextView a_choose_text_view;
    @IdReflect("b_choose_text_view")
    TextView b_choose_text_view;
    @IdReflect("c_choose_text_view")
    TextView c_choose_text_view;
    @IdReflect("d_choose_text_view")
    TextView d_choose_text_view;

    @IdReflect("right_text_answer_icon_a")
    ImageView right_text_answer_icon_a;
    @IdReflect("right_text_answer_icon_b")
    ImageView right_text_answer_icon_b;
    @IdReflect("right_text_answer_icon_c")
    ImageView right_text_answer_icon_c;
    @IdReflect("right_text_answer_icon_d")
    ImageView right_text_answer_icon_d;

    @IdReflect("a_text")
    TextView a_text;
    @IdReflect("b_text")
    TextView b_text;
    @IdReflect("c_text")
    TextView c_text;
    @IdReflect("d_text")
    TextView d_text;
    /**
     * String flags from the arguments, compared with "true" and "false" by equals. isStudyAdvice
     * and isDue are dereferenced without a null check outside chatgpt mode, so callers must supply
     * them. isTeacherPreview is null-checked in fillFragment.
     */
    private String isStudyAdvice;
    private String isSubmit;
    private String isDue;
    private String isTeacherPreview;
    private String homeworkId;
    private String audioUrl;


    @IdReflect("icon_image_view_speak")
    ImageView icon_image_view_speak;
    /**
     * Wraps the MediaPlayer that plays the question audio. It is created in initData, and only
     * paused, never released, in onDestroy.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * The quiz item being shown, taken as a Parcelable from the arguments. Almost every method
     * reads its body, answer, options or user option.
     */
    private UserQuiz userQuizItem;
    /**
     * A new StudyAdvicePresenter is built for each homework answer upload in sendHomeworkAnswer.
     */
    StudyAdvicePresenter studyAdvicePresenter;
    /**
     * Mode flags from the arguments. A missing key defaults to false. doForMyChoose and
     * sendExerciseAnswer branch on them, and the completion listener uses the two test-mode flags
     * to start the host's countdown.
     */
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;
    private boolean isSelfExerciseModel;
    private boolean isInteractiveWrongBook;
    /**
     * Replaced with a fresh HearingTrainPresenter on every exercise upload that does not go
     * through InteractiveDataModel.
     */
    HearingTrainPresenter lexicalPlanetPresenter;
    private ScenarioLessonLearningItem item;
    @IdReflect("line1")
    LinearLayout line1;
    /**
     * When true, fillFragment replays the stored answer and skips the study-advice and
     * teacher-preview branches.
     */
    private boolean isChatgpt;
    @IdReflect("chatgpt_explain_ll")
    LinearLayout chatgptExplainLL;
    @IdReflect("chatgpt_text_tv")
    TextView chatGptTV;
    @IdReflect("chatgpt_video_view")
    VideoView chatgptVideoView;
    @IdReflect("chatgpt_btn")
    Button chatgptBtn;
    /**
     * gptTextRecord is the text shown in chatGptTV when chatgptBtn is tapped. gptVideoRecord is a
     * media URL set by getAvatarRecordData, and its file extension decides between the audio
     * controller and the video view.
     */
    private String gptTextRecord;
    private String gptVideoRecord;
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
    /**
     * Audio player returned by ChatgptUtils for audio-type records. It is paused in onPause, then
     * released and set to null in onDestroy.
     */
    private SimpleExoPlayer audioPlayer;
    @IdReflect("word_blackboard_separator_line")
    View word_blackboard_separator_line;
    @IdReflect("word_finish_hint_layout")
    LinearLayout word_finish_hint_layout;
    @IdReflect("word_consolidation_answer_layout")
    LinearLayout word_consolidation_answer_layout;

    /**
     * Public no-argument constructor required by the Fragment framework to recreate the fragment.
     * All input arrives through the arguments Bundle.
     */
    public HMWordModuleFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_word_consolidate_detail_layout, container, false);
        // Order matters here. Injection must come first because every later step uses the injected
        // views. initData must run before fillFragment, which reads userQuizItem and the flags.
        // The listeners must be set before fillFragment because setOnClickListener makes a view
        // clickable again, which would undo the setClickable(false) calls made in fillFragment and
        // doPlayAudio.
        initView(view);
        initData();
        initOnClickListener();
        fillFragment();
        return view;
    }


    private void initView(View view) {
        // Fills the @IdReflect-annotated fields from the inflated view, so this must run before
        // any field is read.
        ReflectIdAndView.inject(this, view);
    }

    private void initData() {
        // A new MediaPlayerUtil is created and reset before the completion listener is attached to
        // the shared static player below.
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        mediaPlayerUtil.reset();
        // The player is reached through a static field on MediaPlayerUtil, so this listener goes
        // on the player shared through that class rather than on one owned by this fragment. On
        // completion it restores the speaker icon. For quizType 101 it also unlocks the options
        // that doPlayAudio locked, unless the result is already shown or this is a teacher
        // preview, and in the test modes it starts the countdown only after the audio has
        // finished.
        MediaPlayerUtil.mediaPlayer.setOnCompletionListener(mp -> {
            // If the fragment has detached, getActivity() returns null and this call throws. The
            // catch turns that into a printed stack trace instead of a crash on the player's
            // callback.
            try {
                getActivity().runOnUiThread(() -> {
                    icon_image_view_speak.setImageResource(R.drawable.icon_voice);
                    // A visible blackboard means the result is already on screen, as in replay or
                    // exercise mode. In that case the options stay locked after the audio ends.
                    if (quizType == 101 && word_answer_blackboard.getVisibility() != View.VISIBLE
                            && !"true".equals(isTeacherPreview)) {
                        setOptionClickable(true);
                        if (isSelfTestModel || isTeacherTestModel) {
                            ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        LoggerHelper.e(TAG, "执行单词的initData");
        // getArguments() must be non-null. Missing string keys come back as null and missing
        // boolean or int keys come back as false or 0.
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        quizType = getArguments().getInt("quizType");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isDue = getArguments().getString("isDue");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        homeworkId = getArguments().getString("homeworkId");
        isChatgpt = getArguments().getBoolean("isChatgpt");
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");

    }

    public void fillFragment() {
        // Both result areas start hidden, and only the mode branches at the end of this method
        // reveal the blackboard.
        word_consolidation_answer_layout.setVisibility(View.GONE);
        word_answer_blackboard.setVisibility(View.GONE);
        // The knowledge-point label is in the host activity's layout, so the host must be a
        // QuizFrameworkActivity or this cast throws.
        TextView knowledgeTV = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        knowledgeTV.setText(userQuizItem.getBody().getKnowledgePoint());
        correctNum = userQuizItem.getAnswer();
        options = userQuizItem.getOption();
        audioUrl = userQuizItem.getBody().getAudioUrl();
        //这里如果扩播的url是一个空串,就将声音播放按钮隐藏
        if (audioUrl.equals("")) {
            // Hiding the icon also means doPlayAudio is never called, so for quizType 101 the
            // options are not locked at all. A null audioUrl would throw at the equals check
            // above.
            icon_image_view_speak.setVisibility(View.GONE);
        } else {
            icon_image_view_speak.setVisibility(View.VISIBLE);
            // The pause icon stays until the completion listener set in initData switches back to
            // icon_voice.
            icon_image_view_speak.setImageResource(R.drawable.icon_pause_kewenlangdu);
            doPlayAudio(audioUrl);
        }
        // The title is parsed as HTML, so markup in the question title is rendered instead of
        // shown as text.
        word_question_title.setText(Html.fromHtml(userQuizItem.getBody().getQuestionTitle()));
        answerExpl = userQuizItem.getAnswerExpl();
        lid = getArguments().getString("lid");
        // Text-card branch. Each visible card's label is the option's display text passed through
        // StringFormatBuilder, with index 0 going into a_text and so on up to index 3 in d_text.
        if (quizType == 101 || quizType == 9 || quizType == 30) {
            paraphrase_text_type_layout.setVisibility(View.VISIBLE);//就是A,B,C,D四个选项的结构
            paraphrase_image_type_layout.setVisibility(View.GONE);
            if (options.length == 3) {//如果服务器传递的options.length == 3,隐藏掉card_d
                text_card_d.setVisibility(View.GONE);
                a_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[0].getDisplayText()));
                b_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[1].getDisplayText()));
                c_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[2].getDisplayText()));
            } else if (options.length == 2) {//如果服务器传递的options.length == 2,隐藏掉card_c和card_d
                text_card_c.setVisibility(View.GONE);
                text_card_d.setVisibility(View.GONE);
                a_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[0].getDisplayText()));
                b_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[1].getDisplayText()));
            } else if (options.length == 4) {
                a_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[0].getDisplayText()));
                b_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[1].getDisplayText()));
                c_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[2].getDisplayText()));
                d_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[3].getDisplayText()));
            }
        } else if (quizType == 5 || quizType == 34) {
            paraphrase_image_type_layout.setVisibility(View.VISIBLE);
            paraphrase_text_type_layout.setVisibility(View.GONE);
            if (options.length == 3) {
                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                card_c.setVisibility(View.VISIBLE);
                // INVISIBLE keeps card_d's space in the layout. In the two-option case below, C
                // and D are set to GONE instead and give up their space.
                card_d.setVisibility(View.INVISIBLE);
                Glide.with(this).load(options[0].getUrl()).into(card_a_iv);
                Glide.with(this).load(options[1].getUrl()).into(card_b_iv);
                Glide.with(this).load(options[2].getUrl()).into(card_c_iv);
            } else if (options.length == 2) {
                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                card_d.setVisibility(View.GONE);
                card_c.setVisibility(View.GONE);
                Glide.with(this).load(options[0].getUrl()).into(card_a_iv);
                Glide.with(this).load(options[1].getUrl()).into(card_b_iv);
            } else if (options.length == 4) {
                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                card_c.setVisibility(View.VISIBLE);
                card_d.setVisibility(View.VISIBLE);
                Glide.with(this).load(options[0].getUrl()).into(card_a_iv);
                Glide.with(this).load(options[1].getUrl()).into(card_b_iv);
                Glide.with(this).load(options[2].getUrl()).into(card_c_iv);
                Glide.with(this).load(options[3].getUrl()).into(card_d_iv);
            }
        }
        // Sets up the question area for each type. Only type 101 shows word_container with the
        // word and its phonetics. Types 5, 30 and 34 hide word_container explicitly, while type 9
        // leaves it at its layout default.
        if (quizType == 101) {
            word_container.setVisibility(View.VISIBLE);
            word_text_question_relative_layout.setVisibility(View.VISIBLE);
            word_text_question_text_view.setVisibility(View.VISIBLE);
            // An empty display text hides the line above the word, and a non-empty one is
            // formatted and shown.
            if (userQuizItem.getBody().getDisplayText().equals("")) {
                word_text_question_text_view.setVisibility(View.GONE);
            } else {
                word_text_question_text_view.setVisibility(View.VISIBLE);
                word_text_question_text_view.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getDisplayText()));
            }
            // A fixed background colour is applied to the display-text view whether or not it is
            // visible.
            word_text_question_text_view.setBackgroundColor(Color.parseColor("#F9FAFC"));
            word_graph_question_relative_layout.setVisibility(View.GONE);
            word.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));
            word_yinbiao.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getIPA()));
        } else if (quizType == 5) {
            word_text_question_relative_layout.setVisibility(View.GONE);
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);
            // For type 5 an empty image URL hides the picture, while the attached question text is
            // always shown.
            if (userQuizItem.getBody().getUrl().equals("")) {
                graph_question_iv.setVisibility(View.GONE);
            } else {
                graph_question_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
            }
            word_graph_attached_text.setVisibility(View.VISIBLE);
            word_graph_attached_text.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));
            word_container.setVisibility(View.GONE);
        } else if (quizType == 9) {
            word_text_question_relative_layout.setVisibility(View.GONE);
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);
            word_graph_attached_text.setVisibility(View.GONE);
            // Type 9 loads the body URL with no empty check, and the attached text stays hidden.
            Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
        } else if (quizType == 30) {
            word_text_question_relative_layout.setVisibility(View.GONE);
            // Type 30 has the same empty-URL check as type 5 and always shows the attached
            // question text.
            if (userQuizItem.getBody().getUrl().equals("")) {
                graph_question_iv.setVisibility(View.GONE);
            } else {
                graph_question_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
            }
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);
            word_graph_attached_text.setVisibility(View.VISIBLE);
            word_container.setVisibility(View.GONE);
            word_graph_attached_text.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));
        } else if (quizType == 34) {
            word_text_question_relative_layout.setVisibility(View.GONE);
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);
            word_container.setVisibility(View.GONE);
            // Type 34 always loads the image. The attached text is hidden only when the question
            // text is empty.
            Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
            if (userQuizItem.getBody().getQuestionText().equals("")) {
                word_graph_attached_text.setVisibility(View.GONE);
            } else {
                word_graph_attached_text.setVisibility(View.VISIBLE);
                word_graph_attached_text.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));
            }
        }
        //判断是否是AI弹窗模式,如果是,执行如下展示逻辑
        if (isChatgpt) {
            // In chatgpt mode the stored user option is parsed as an int and replayed as a
            // finished answer. A non-numeric user option throws NumberFormatException here.
            word_answer_blackboard.setVisibility(View.VISIBLE);
            if (quizType == 101 || quizType == 9 || quizType == 30) {
                text_card_a.setClickable(false);
                text_card_b.setClickable(false);
                text_card_c.setClickable(false);
                text_card_d.setClickable(false);
                chooseNum = Integer.parseInt(userQuizItem.getUserOption());
                doForHomeworkReplayAnswers(chooseNum, TEXT_ANSWER_TYPE);
            } else if (quizType == 5 || quizType == 34) {
                relative_layout_card_a.setClickable(false);
                relative_layout_card_b.setClickable(false);
                relative_layout_card_c.setClickable(false);
                relative_layout_card_d.setClickable(false);
                chooseNum = Integer.parseInt(userQuizItem.getUserOption());
                doForHomeworkReplayAnswers(chooseNum, GRAPH_ANSWER_TYPE);
            }
            getGptRecordData(userQuizItem.getUserOption());
        } else if (isStudyAdvice.equals("true") && isDue.equals("true")) {
            word_answer_blackboard.setVisibility(View.VISIBLE);
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            if (quizType == 101 || quizType == 9 || quizType == 30) {
                //当前题型是一个音文对应的试题和记忆练习题型
                text_card_a.setClickable(false);
                text_card_b.setClickable(false);
                text_card_c.setClickable(false);
                text_card_d.setClickable(false);
                doForMyChoose(Integer.parseInt(userQuizItem.getUserOption()), TEXT_ANSWER_TYPE);

            } else if (quizType == 5) {
                //当前题型是一个看图选择的题型
                relative_layout_card_a.setClickable(false);
                relative_layout_card_b.setClickable(false);
                relative_layout_card_c.setClickable(false);
                relative_layout_card_d.setClickable(false);
                doForMyChoose(Integer.parseInt(userQuizItem.getUserOption()), GRAPH_ANSWER_TYPE);
            } else if (quizType == 34) {
                relative_layout_card_a.setClickable(false);
                relative_layout_card_b.setClickable(false);
                relative_layout_card_c.setClickable(false);
                relative_layout_card_d.setClickable(false);
                doForMyChoose(Integer.parseInt(userQuizItem.getUserOption()), GRAPH_ANSWER_TYPE);
            }
        } else if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
            if (quizType == 101 || quizType == 9 || quizType == 30) {
                //当前题型是一个音文对应的试题和记忆练习题型

                text_card_a.setClickable(false);
                text_card_b.setClickable(false);
                text_card_c.setClickable(false);
                text_card_d.setClickable(false);

            } else if (quizType == 5 || quizType == 34) {
                //当前题型是一个看图选择的题型
                relative_layout_card_a.setClickable(false);
                relative_layout_card_b.setClickable(false);
                relative_layout_card_c.setClickable(false);
                relative_layout_card_d.setClickable(false);
            }
            word_answer_blackboard.setVisibility(View.GONE);
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }
    }

    /***
     * Description:
     * @param currentOptionChooseIndex 用户选择的选项
     * @param answerType 卡片的类型(图像型的or文字型)
     */
    private void doForHomeworkReplayAnswers(int currentOptionChooseIndex, int answerType) {
        word_answer_blackboard.setVisibility(View.VISIBLE);
        // Posted so the scroll runs after the blackboard has been laid out. Scrolling right away
        // would use the height from before the blackboard became visible.
        new Handler().post(() -> {
            word_consolidate_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
        });
        List<String> tagsList = userQuizItem.getTags();
        if (tagsList != null && tagsList.size() != 0) {
            word_knowledge_point_layout.setVisibility(View.GONE);
            word_knowledge_point.setText(StringFormatBuilder.getInstance().stringFormatter(tagsList.get(0)));
        } else {
            word_knowledge_point_layout.setVisibility(View.GONE);
        }
        // Throws if answerExpl is null. An empty explanation hides the prompt section.
        if (answerExpl.equals("")) {
            word_prompt_layout.setVisibility(View.GONE);
        } else {
            word_prompt_layout.setVisibility(View.VISIBLE);
            word_prompt.setText(StringFormatBuilder.getInstance().stringFormatter(answerExpl));
        }
        // Maps the zero-based index to a letter. For example, 2 becomes "C".
        if (currentOptionChooseIndex == 0) {
            word_my_answer.setText("A");
        } else if (currentOptionChooseIndex == 1) {
            word_my_answer.setText("B");
        } else if (currentOptionChooseIndex == 2) {
            word_my_answer.setText("C");
        } else if (currentOptionChooseIndex == 3) {
            word_my_answer.setText("D");
        }
        //判断用户选择的索引和正确答案的索引是否相等
        if (currentOptionChooseIndex == correctNum) {
            word_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            word_finish_hint_text_view.setText("完全正确，回答的太棒了！");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            word_my_answer_layout.setVisibility(View.GONE);
        } else if (currentOptionChooseIndex != correctNum) {
            word_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            word_finish_hint_text_view.setText("这次答错了，下次加油吧~");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            // A literal 0 here means GRAPH_ANSWER_TYPE, so image cards get the image-style wrong
            // border and text cards get the text-style one.
            if (answerType == 0) {
                if (currentOptionChooseIndex == 0) {
                    relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                } else if (currentOptionChooseIndex == 1) {
                    relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                } else if (currentOptionChooseIndex == 2) {
                    relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                } else if (currentOptionChooseIndex == 3) {
                    relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                }
            } else {
                if (currentOptionChooseIndex == 0) {
                    relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                } else if (currentOptionChooseIndex == 1) {
                    relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                } else if (currentOptionChooseIndex == 2) {
                    relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                } else if (currentOptionChooseIndex == 3) {
                    relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                }
            }
        }
        // The correct card is marked on every path. The cards are then made unclickable so the
        // finished answer cannot be re-submitted through doForMyChoose.
        if (answerType == 0) {
            if (correctNum == 0) {
                relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_a.setVisibility(View.VISIBLE);
                word_correct_answer.setText("A");
            } else if (correctNum == 1) {
                relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_b.setVisibility(View.VISIBLE);
                word_correct_answer.setText("B");
            } else if (correctNum == 2) {
                relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_c.setVisibility(View.VISIBLE);
                word_correct_answer.setText("C");
            } else if (correctNum == 3) {
                relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_d.setVisibility(View.VISIBLE);
                word_correct_answer.setText("D");
            }
            relative_layout_card_a.setClickable(false);
            relative_layout_card_b.setClickable(false);
            relative_layout_card_c.setClickable(false);
            relative_layout_card_d.setClickable(false);
        } else if (answerType == 1) {
            if (correctNum == 0) {
                relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_a.setVisibility(View.VISIBLE);
                word_correct_answer.setText("A");
            } else if (correctNum == 1) {
                relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_b.setVisibility(View.VISIBLE);
                word_correct_answer.setText("B");
            } else if (correctNum == 2) {
                relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_c.setVisibility(View.VISIBLE);
                word_correct_answer.setText("C");
            } else if (correctNum == 3) {
                relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_d.setVisibility(View.VISIBLE);
                word_correct_answer.setText("D");
            }
            text_card_a.setClickable(false);
            text_card_b.setClickable(false);
            text_card_c.setClickable(false);
            text_card_d.setClickable(false);
        }
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
    }

    /**
     * Plays a short local sound for a right or wrong answer. MediaPlayer.create returns null when
     * it cannot prepare the resource, so the null check skips playback then. Each call makes its
     * own player, which releases itself on completion.
     */
    private void playAnswerVoice(boolean isAnswerRight) {
        try {
            MediaPlayer mp;
            if (isAnswerRight) { // 回答正确播放正确的音效
                mp = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {//回答错误播放回答错误的音效
                mp = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mp != null) {//音频文件播放结束后,释放音频资源
                mp.setOnCompletionListener(mp1 -> {
                    mp1.release();
                });
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * Description:
     * @param currentOptionChooseIndex 用户选择的选项
     * @param cardType 卡片的类型(图像型的or文字型)
     */
    private void doForExerciseModelMyChoose(int currentOptionChooseIndex, int cardType) {
        word_answer_blackboard.setVisibility(View.VISIBLE);
        new Handler().post(() -> {
            word_consolidate_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
        });
        List<String> tagsList = userQuizItem.getTags();
        if (tagsList != null && tagsList.size() != 0) {
            word_knowledge_point_layout.setVisibility(View.GONE);
            word_knowledge_point.setText(StringFormatBuilder.getInstance().stringFormatter(tagsList.get(0)));
        } else {
            word_knowledge_point_layout.setVisibility(View.GONE);
        }
        if (answerExpl.equals("")) {
            word_prompt_layout.setVisibility(View.GONE);
        } else {
            word_prompt_layout.setVisibility(View.VISIBLE);
            word_prompt.setText(StringFormatBuilder.getInstance().stringFormatter(answerExpl));
        }
        if (currentOptionChooseIndex == 0) {
            word_my_answer.setText("A");
        } else if (currentOptionChooseIndex == 1) {
            word_my_answer.setText("B");
        } else if (currentOptionChooseIndex == 2) {
            word_my_answer.setText("C");
        } else if (currentOptionChooseIndex == 3) {
            word_my_answer.setText("D");
        }
        //判断用户选择的索引和正确答案的索引是否相等
        if (currentOptionChooseIndex == correctNum) {
            playAnswerVoice(true);
            word_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            word_finish_hint_text_view.setText("完全正确，回答的太棒了！");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            word_my_answer_layout.setVisibility(View.GONE);
        } else {
            playAnswerVoice(false);
            word_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            word_finish_hint_text_view.setText("这次答错了，下次加油吧~");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            // && binds tighter than ||, so this reads isStudyAdvice "false" OR (both "true").
            // doForMyChoose only routes here when isStudyAdvice is not "true", so in practice the
            // wrong border is drawn only when isStudyAdvice equals "false". A null isStudyAdvice
            // throws.
            if (isStudyAdvice.equals("false") || isStudyAdvice.equals("true") && isDue.equals("true")) {
                if (cardType == GRAPH_ANSWER_TYPE) {
                    if (currentOptionChooseIndex == 0) {
                        relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    } else if (currentOptionChooseIndex == 1) {
                        relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    } else if (currentOptionChooseIndex == 2) {
                        relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    } else if (currentOptionChooseIndex == 3) {
                        relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    }
                }else{
                    if (currentOptionChooseIndex == 0) {
                        relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    } else if (currentOptionChooseIndex == 1) {
                        relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    } else if (currentOptionChooseIndex == 2) {
                        relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    } else if (currentOptionChooseIndex == 3) {
                        relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    }
                }
            }
        }
        // passed is the string form of the comparison. For example, chosen 1 with correctNum 1
        // sends "true".
        sendExerciseAnswer(currentOptionChooseIndex, correctNum, String.valueOf(currentOptionChooseIndex == correctNum));
        if (cardType == GRAPH_ANSWER_TYPE) {
            if (correctNum == 0) {
                relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_a.setVisibility(View.VISIBLE);
                word_correct_answer.setText("A");
            } else if (correctNum == 1) {
                relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_b.setVisibility(View.VISIBLE);
                word_correct_answer.setText("B");
            } else if (correctNum == 2) {
                relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_c.setVisibility(View.VISIBLE);
                word_correct_answer.setText("C");
            } else if (correctNum == 3) {
                relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_right));
                right_image_d.setVisibility(View.VISIBLE);
                word_correct_answer.setText("D");
            }
            relative_layout_card_a.setClickable(false);
            relative_layout_card_b.setClickable(false);
            relative_layout_card_c.setClickable(false);
            relative_layout_card_d.setClickable(false);
        } else if (cardType == TEXT_ANSWER_TYPE) {
            if (correctNum == 0) {
                relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_a.setVisibility(View.VISIBLE);
                word_correct_answer.setText("A");
            } else if (correctNum == 1) {
                relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_b.setVisibility(View.VISIBLE);
                word_correct_answer.setText("B");
            } else if (correctNum == 2) {
                relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_c.setVisibility(View.VISIBLE);
                word_correct_answer.setText("C");
            } else if (correctNum == 3) {
                relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_right));
                right_text_answer_icon_d.setVisibility(View.VISIBLE);
                word_correct_answer.setText("D");
            }
            text_card_a.setClickable(false);
            text_card_b.setClickable(false);
            text_card_c.setClickable(false);
            text_card_d.setClickable(false);
        }
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        // On a wrong answer, chatgptBtn is hidden when the body has neither a prompt nor a desc.
        // Otherwise the chosen index is passed as a string to getGptRecordData.
        if (currentOptionChooseIndex != correctNum) {
            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                chatgptBtn.setVisibility(View.GONE);
            } else {
                getGptRecordData(String.valueOf(currentOptionChooseIndex));
            }
        }
    }

    /**
     * 跟作业我的选择有关的方法的实现
     *
     * @param currentOptionChooseIndex 用户选择的选项
     * @param planType 卡片的类型(图像型的or文字型)
     */
    private void doForHomeworkMyChoose(int currentOptionChooseIndex, int planType) {
        word_answer_blackboard.setVisibility(View.GONE);
        new Handler().post(() -> {
            word_consolidate_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
        });
        //点击某个选项之后需要将结果传输给后台

        if (currentOptionChooseIndex == correctNum) {
            sendHomeworkAnswer(currentOptionChooseIndex, correctNum, String.valueOf(true));
        } else {
            sendHomeworkAnswer(currentOptionChooseIndex, correctNum, String.valueOf(false));
        }

        if (planType == GRAPH_ANSWER_TYPE) {
            relative_layout_card_a.setBackground(null);
            relative_layout_card_b.setBackground(null);
            relative_layout_card_c.setBackground(null);
            relative_layout_card_d.setBackground(null);
            if (currentOptionChooseIndex == 0) {
                relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 1) {
                relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 2) {
                relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 3) {
                relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        } else {
            relative_layout_text_card_a.setBackground(null);
            relative_layout_text_card_b.setBackground(null);
            relative_layout_text_card_c.setBackground(null);
            relative_layout_text_card_d.setBackground(null);
            if (currentOptionChooseIndex == 0) {
                relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 1) {
                relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 2) {
                relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 3) {
                relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        }
        //当前不是老师测试模式则直接将下一题按钮变成可点击的状态
        if (!isTeacherTestModel) {
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }
    }

    /**
     * 跟自测模式我的选择有关的方法的实现
     */
    private void doForSelfTestModelMyChoose(int currentOptionChooseIndex, int planType) {
        word_answer_blackboard.setVisibility(View.GONE);
        new Handler().post(() -> {
            word_consolidate_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
        });
        //点击某个选项之后需要将结果传输给后台
        if (currentOptionChooseIndex == correctNum) {
            sendExerciseAnswer(currentOptionChooseIndex, correctNum, String.valueOf(true));
        } else {
            sendExerciseAnswer(currentOptionChooseIndex, correctNum, String.valueOf(false));
        }

        //样式改变的部分
        if (planType == GRAPH_ANSWER_TYPE) {
            relative_layout_card_a.setBackground(null);
            relative_layout_card_b.setBackground(null);
            relative_layout_card_c.setBackground(null);
            relative_layout_card_d.setBackground(null);
            if (currentOptionChooseIndex == 0) {
                relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 1) {
                relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 2) {
                relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 3) {
                relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        } else {
            relative_layout_text_card_a.setBackground(null);
            relative_layout_text_card_b.setBackground(null);
            relative_layout_text_card_c.setBackground(null);
            relative_layout_text_card_d.setBackground(null);
            if (currentOptionChooseIndex == 0) {
                relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 1) {
                relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 2) {
                relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (currentOptionChooseIndex == 3) {
                relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        }
    }

    /**
     * 根据题型不同，或是综合测试不同流程不同的点击事件响应方法
     */
    private void doForMyChoose(int currentOptionChooseIndex, int planType) {
        //如果当前是综合计划
        if (isStudyAdvice.equals("true")) {
            if (isDue.equals("true")) {
                //综合计划中回看的流程
                doForHomeworkReplayAnswers(currentOptionChooseIndex, planType);
            } else {

                //综合计划中做题的流程
                doForHomeworkMyChoose(currentOptionChooseIndex, planType);
            }
        }//如果当前是自测模式进入的
        else if (isSelfTestModel) {
            doForSelfTestModelMyChoose(currentOptionChooseIndex, planType);
        }//否则是练习模式进入的
        else {

            doForExerciseModelMyChoose(currentOptionChooseIndex, planType);
        }
    }

    /**
     * 答题完成后调用的方法，将我的答案发送给服务器
     *
     * @param currentOptionChooseIndex
     * @param correctNum
     * @param backendCorrect
     */
    private void sendExerciseAnswer(int currentOptionChooseIndex, int correctNum, String backendCorrect) {
        JSONObject parameters = new JSONObject();
        try {
            if (isSelfTestModel || isSelfExerciseModel) {
                parameters.put("lastUpdatedTime", ((QuizFrameworkActivity) (getActivity())).getAnswerTimeUTC());
            } else {
                parameters.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            }
            if (isInteractiveWrongBook) {
                parameters.put("lastUpdatedTime", userQuizItem.getLastTime());
            }
            parameters.put("question", userQuizItem.getBody().getText());
            parameters.put("lid", lid);
            parameters.put("passed", backendCorrect);
            parameters.put("expectedAnswer", String.valueOf(correctNum));
            parameters.put("answer", String.valueOf(currentOptionChooseIndex));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Interactive modes go through InteractiveDataModel with empty callbacks, so their results
        // are not used here. The other modes build a presenter with the host's disposables and
        // hand it this fragment through attachView before transferData.
        if (isSelfTestModel || isSelfExerciseModel || isInteractiveWrongBook) {
            InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(parameters, new Callback() {

                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onFailure(Throwable throwable, String errorMessage) {
                }
            });

        } else {
            lexicalPlanetPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) (getActivity())).getDisposables(), parameters);
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        }
    }

    /**
     * 答题完成后调用的方法，将作业中我的答案发送给服务器
     *
     * @param currentOptionChooseIndex
     * @param correctNum
     * @param backendCorrect
     */
    private void sendHomeworkAnswer(int currentOptionChooseIndex, int correctNum, String backendCorrect) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            parameters.put("question", userQuizItem.getBody().getText());
            parameters.put("homeworkId", homeworkId);
            parameters.put("lid", lid);
            parameters.put("answer", String.valueOf(currentOptionChooseIndex));
            parameters.put("passed", backendCorrect);
            parameters.put("expectedAnswer", String.valueOf(correctNum));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh presenter is made per upload, using the host's disposables and this fragment as
        // its view.
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) (getActivity())).getDisposables(), parameters);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    /**
     * Each option card stores its fixed index in chooseNum and then delegates to doForMyChoose.
     * Image cards pass GRAPH_ANSWER_TYPE and text cards pass TEXT_ANSWER_TYPE, with A being 0
     * through D being 3.
     */
    private void initOnClickListener() {
        relative_layout_card_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 0;
                doForMyChoose(0, GRAPH_ANSWER_TYPE);
            }
        });
        relative_layout_card_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 1;
                doForMyChoose(1, GRAPH_ANSWER_TYPE);
            }
        });
        relative_layout_card_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 2;
                doForMyChoose(2, GRAPH_ANSWER_TYPE);
            }
        });
        relative_layout_card_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 3;
                doForMyChoose(3, GRAPH_ANSWER_TYPE);

            }
        });
        text_card_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 0;
                doForMyChoose(0, TEXT_ANSWER_TYPE);
            }
        });
        text_card_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 1;
                doForMyChoose(1, TEXT_ANSWER_TYPE);

            }
        });
        text_card_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 2;
                doForMyChoose(2, TEXT_ANSWER_TYPE);

            }
        });
        text_card_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseNum = 3;
                doForMyChoose(3, TEXT_ANSWER_TYPE);

            }
        });
        // Replays the question audio. The icon switches to pause until the completion listener
        // resets it, and for type 101 the options are locked again until playback ends.
        icon_image_view_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icon_image_view_speak.setImageResource(R.drawable.icon_pause_kewenlangdu);
                doPlayAudio(userQuizItem.getBody().getAudioUrl());
            }
        });
        // Opens the explanation panel with the stored text, then hides the button, so this setup
        // runs once per visible button.
        chatgptBtn.setOnClickListener(v -> {
            chatgptExplainLL.setVisibility(View.VISIBLE);
            chatGptTV.setText(gptTextRecord);
            if (!TextUtils.isEmpty(gptVideoRecord)) {
                // The extension check is case-insensitive. For example, "clip.MP3" becomes
                // "clip.mp3" and goes to the audio controller, while any other extension goes to
                // the video view.
                String lowerCaseVideoPath = gptVideoRecord.toLowerCase();
                boolean audioFlag = lowerCaseVideoPath.endsWith(".mp3") || lowerCaseVideoPath.endsWith(".m4a") || lowerCaseVideoPath.endsWith(".wav") ||
                        lowerCaseVideoPath.endsWith(".aac") || lowerCaseVideoPath.endsWith(".ogg") || lowerCaseVideoPath.endsWith(".flac");
                if (audioFlag) {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.VISIBLE);
                    audioPlayer = ChatgptUtils.getInstance()
                            .setChatgptAudioView(getContext(), gptVideoRecord, audioPlayControllerLL,
                                    playPauseBtn, progressSeekbar, currentTimeTv, totalTimeTv);
                } else {
                    chatgptVideoView.setVisibility(View.VISIBLE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                    ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                }
            } else {
                chatgptVideoView.setVisibility(View.GONE);
                audioPlayControllerLL.setVisibility(View.GONE);
            }
            chatgptBtn.setVisibility(View.GONE);

        });
    }

    private void getGptRecordData(String result) {
    }

    /**
     * Requests an avatar record built from the given result. On success it reads the output URL
     * from the AvatarBean. A non-empty URL is stored in gptVideoRecord and reveals chatgptBtn,
     * while an empty URL or a failure hides the button.
     */
    private void getAvatarRecordData(String result) {
        ChatgptDataModel.getInstance().getAvatarRecordData(ChatgptUtils.getInstance().getGptRecordJsonParam(result), new Callback() {
            @Override
            public void onSuccess(Object data) {
                String videoUrl = ((AvatarBean) data).getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(videoUrl)) {
                    gptVideoRecord = videoUrl;
                    chatgptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorMessage) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * For type 101 the options stay locked from here until the completion listener in initData
     * unlocks them.
     */
    public void doPlayAudio(String audioUrl) {
        if (quizType == 101) {
            setOptionClickable(false);
        }
        mediaPlayerUtil.loadMedia(audioUrl);
    }

    /**
     * Toggles both the text and image card sets, whichever layout is visible, so one call covers
     * every quiz type.
     */
    private void setOptionClickable(boolean clickable) {
        text_card_a.setClickable(clickable);
        text_card_b.setClickable(clickable);
        text_card_c.setClickable(clickable);
        text_card_d.setClickable(clickable);
        relative_layout_card_a.setClickable(clickable);
        relative_layout_card_b.setClickable(clickable);
        relative_layout_card_c.setClickable(clickable);
        relative_layout_card_d.setClickable(clickable);
    }


    /**
     * The toast, loading and error callbacks from the presenters are accepted without any effect
     * on this view.
     */
    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    /**
     * Only a ScenarioRateChoiceResult is acted on. Its score is logged and passed to the host
     * activity, and any other result type is ignored.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof ScenarioRateChoiceResult) {//验证是否是选择题答案的结果类
            ScenarioRateChoiceResult scenarioRateChoiceResult = (ScenarioRateChoiceResult) data;
            LoggerHelper.e(TAG, scenarioRateChoiceResult.toString());
            ((QuizFrameworkActivity) getActivity()).setCurScore(scenarioRateChoiceResult.getScore());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String errorString) {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Returns a design size of 0 together with isBaseOnWidth false for the screen-adaptation
     * library's per-page settings.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared question player is only paused, because it is reached through
        // MediaPlayerUtil's static field. The explanation audio player is released and set to
        // null, and the video player is released only when the video view is showing.
        mediaPlayerUtil.pause();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            //释放视频播放器
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the explanation video or audio when the fragment leaves the foreground. Clearing
        // playWhenReady pauses the audio player without releasing it, and the release happens in
        // onDestroy.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
    }

}
