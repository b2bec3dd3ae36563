/*
 * Shows one multiple-choice word question from the "userQuizItem" argument and handles the
 * student's answer to it. The question is shown as text or as an image. Its options are either
 * text cards or image cards, chosen by quizType. Its audio can auto-play. onCreateView binds the
 * views, reads the Bundle flags, wires the tap listeners and then fills the screen, in that order.
 * Each tap goes through doForMyChoose to a handler for one mode (homework submit, homework replay,
 * self-test or exercise), and the answer is submitted as JSON. Wrong exercise answers and GPT
 * replays also fetch a stored GPT text record and then an avatar media record, shown behind
 * chatgptBtn.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.wordModule;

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
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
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
 * Implements IBaseView so it can attach itself to the presenters built in sendExerciseAnswer and
 * sendHomeworkAnswer. Implements CustomAdapt to give the auto-size library its sizing choice. Only
 * works inside a QuizFrameworkActivity, because many methods cast getActivity() to it.
 */
public class WordModuleFragment extends Fragment implements IBaseView, CustomAdapt{
    /**
     * Log tag passed to LoggerHelper in onSuccess and initData.
     */
    private static final String TAG = "WordDetailFragment";
    /**
     * Answer explanation copied from the quiz item in fillFragment. Both blackboard methods call
     * equals("") on it, so it must be non-null by the time an answer is shown.
     */
    private String answerExpl;
    /**
     * Zero-based index of the correct option. 0 to 3 map to the letters A to D and to cards a to
     * d. Any other value marks no card as correct.
     */
    private int correctNum;
    //0代表图片选项类型   1代表文字选项类型
    public final int GRAPH_ANSWER_TYPE = 0;
    /**
     * The answerType passed to the answer handlers. TEXT_ANSWER_TYPE colors the
     * relative_layout_text_card_* views and disables the text_card_* views. GRAPH_ANSWER_TYPE does
     * the same for the relative_layout_card_* views.
     */
    public final int TEXT_ANSWER_TYPE = 1;
    /**
     * Options of the current quiz. Only lengths 2, 3 and 4 change the option layout in
     * fillFragment; any other length leaves the layout as inflated.
     */
    private IllustrationText[] options;
    /**
     * Rebuilt on every non-self exercise submission, so it holds only the most recent request.
     */
    HearingTrainPresenter lexicalPlanetPresenter;
    /**
     * The IdReflect fields are assigned nowhere in this class except through the inject call in
     * initView. Any method that touches them must therefore run after initView.
     */
    @IdReflect(value = "word")
    TextView word;
    @IdReflect(value = "word_yinbiao")
    TextView word_yinbiao;
    @IdReflect(value = "total_time_tv")
    TextView totalTimeTv;
    //====================图片题目与图片选项布局start===========================
    @IdReflect(value = "word_graph_attached_text")
    TextView word_graph_attached_text;
    /**
     * Question picture for quiz types 5, 9, 30 and 34, loaded with Glide from the item body's URL.
     */
    @IdReflect(value = "graph_question_iv")
    ImageView graph_question_iv;
    /**
     * 图片题目布局
     */
    @IdReflect(value = "word_graph_question_relative_layout")
    RelativeLayout word_graph_question_relative_layout;
    /**
     * 图片选项布局
     */
    @IdReflect(value = "paraphrase_image_type_layout")
    LinearLayout paraphrase_image_type_layout;

    /**
     * Outer card for image option A. Its visibility depends on the option count: INVISIBLE for D
     * with three options, GONE for C and D with two options.
     */
    @IdReflect(value = "card_a")
    YcCardView card_a;

    /**
     * Target ImageView for the Glide load of options[0]; the b, c and d views take options[1] to
     * options[3].
     */
    @IdReflect(value = "card_a_iv")
    ImageView card_a_iv;
    @IdReflect(value = "card_b")
    YcCardView card_b;
    @IdReflect(value = "card_b_iv")
    ImageView card_b_iv;
    @IdReflect(value = "card_c")
    YcCardView card_c;
    @IdReflect(value = "card_c_iv")
    ImageView card_c_iv;
    @IdReflect(value = "card_d")
    YcCardView card_d;
    @IdReflect(value = "card_d_iv")
    ImageView card_d_iv;

    /**
     * Tap target for image option A, which sets chooseNum to 0. It also carries the right, wrong
     * and not-submit borders drawn by the answer handlers.
     */
    @IdReflect(value = "relative_layout_card_a")
    RelativeLayout relative_layout_card_a;
    @IdReflect(value = "relative_layout_card_b")
    RelativeLayout relative_layout_card_b;
    @IdReflect(value = "relative_layout_card_c")
    RelativeLayout relative_layout_card_c;
    @IdReflect(value = "relative_layout_card_d")
    RelativeLayout relative_layout_card_d;
    //====================图片题目与图片选项布局end===========================

    private String isStudyAdvice;
    /**
     * Wrapper for the question audio. Its static mediaPlayer carries audioEndListener.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    private ScenarioLessonLearningItem item;
    /**
     * Lesson id, sent as "lid" in both exercise and homework submissions. Read in initData and
     * read again in fillFragment.
     */
    private String lid;
    private String isSubmit;
    /**
     * String flag compared against "true". When isStudyAdvice is "true" this must be non-null,
     * because equals is called on it.
     */
    private String isDue;
    /**
     * The only string mode flag that is null-checked before comparison, so it may be absent from
     * the arguments.
     */
    private String isTeacherPreview;
    /**
     * Rebuilt on each homework submission in sendHomeworkAnswer.
     */
    StudyAdvicePresenter studyAdvicePresenter;
    /**
     * Sent as "homeworkId" only in homework submissions.
     */
    private String homeworkId;
    /**
     * Parcelable quiz read from the arguments. Nearly all displayed text, the URLs, the correct
     * answer and any stored user option come from it.
     */
    private UserQuiz userQuizItem;
    //音频地址
    private String audioUrl;
    /**
     * Question type from the arguments. 1, 9 and 30 use text options; 5 and 34 use image options.
     * Only type 1 locks the options while audio plays. A missing value reads as 0 and matches no
     * branch.
     */
    private int quizType;
    /**
     * Index of the last tapped option, or the stored user option parsed in the GPT replay branch.
     */
    private int chooseNum;
    /**
     * Once true, the audio completion listener keeps options disabled instead of re-enabling them.
     * It is set by teacher preview, by replay and by exercise answers.
     */
    private boolean optionsLocked;
    /**
     * Resets the speaker icon and, for type 1, restores option taps and may start the test timer.
     * doPlayAudio also calls it directly.
     */
    private MediaPlayer.OnCompletionListener audioEndListener;

    @IdReflect(value = "word_question_title")
    TextView word_question_title;
    /**
     * Speaker icon. It shows a pause drawable while the question audio is considered playing and
     * icon_voice after completion. Tapping it replays the audio.
     */
    @IdReflect(value = "icon_image_view_speak")
    ImageView icon_image_view_speak;
    /**
     * 文字题目布局
     */
    @IdReflect(value = "word_text_question_relative_layout")
    RelativeLayout word_text_question_relative_layout;
    /**
     * 选项文字布局
     */
    @IdReflect(value = "paraphrase_text_type_layout")
    LinearLayout paraphrase_text_type_layout;
    /**
     * Text of option A after StringFormatBuilder formatting; b_text to d_text hold options[1] to
     * options[3].
     */
    @IdReflect(value = "a_text")
    TextView a_text;
    @IdReflect(value = "b_text")
    TextView b_text;
    @IdReflect(value = "c_text")
    TextView c_text;
    @IdReflect(value = "d_text")
    TextView d_text;

    /**
     * Tap target for text option A. Setting its click listener makes it clickable, which is why
     * fillFragment disables it afterwards in locked modes.
     */
    @IdReflect(value = "text_card_a")
    YcCardView text_card_a;
    @IdReflect(value = "text_card_b")
    YcCardView text_card_b;
    @IdReflect(value = "text_card_c")
    YcCardView text_card_c;
    @IdReflect(value = "text_card_d")
    YcCardView text_card_d;

    /**
     * Container whose background shows the right, wrong or not-submit border for text option A.
     */
    @IdReflect(value = "relative_layout_text_card_a")
    RelativeLayout relative_layout_text_card_a;
    @IdReflect(value = "relative_layout_text_card_b")
    RelativeLayout relative_layout_text_card_b;
    @IdReflect(value = "relative_layout_text_card_c")
    RelativeLayout relative_layout_text_card_c;
    @IdReflect(value = "relative_layout_text_card_d")
    RelativeLayout relative_layout_text_card_d;

    @IdReflect(value = "a_option_text")
    TextView a_option_text;
    @IdReflect(value = "b_option_text")
    TextView b_option_text;
    @IdReflect(value = "c_option_text")
    TextView c_option_text;
    @IdReflect(value = "d_option_text")
    TextView d_option_text;

    @IdReflect(value = "a_choose_text_view")
    TextView a_choose_text_view;
    @IdReflect(value = "b_choose_text_view")
    TextView b_choose_text_view;
    @IdReflect(value = "c_choose_text_view")
    TextView c_choose_text_view;
    @IdReflect(value = "d_choose_text_view")
    TextView d_choose_text_view;

    @IdReflect(value = "word_text_question_text_view")
    TextView word_text_question_text_view;

    /**
     * Feedback panel with the finish hint, my answer, correct answer and prompt. Replay and
     * exercise answers show it; homework and self-test answers hide it.
     */
    @IdReflect(value = "word_answer_blackboard")
    YcCardView word_answer_blackboard;
    /**
     * Hidden when the chosen answer is correct, so only wrong answers show the student's letter.
     */
    @IdReflect(value = "word_my_answer_layout")
    LinearLayout word_my_answer_layout;
    @IdReflect(value = "word_consolidation_answer_layout")
    LinearLayout word_consolidation_answer_layout;
    @IdReflect(value = "word_correct_answer")
    TextView word_correct_answer;
    @IdReflect(value = "word_my_answer")
    TextView word_my_answer;
    @IdReflect(value = "word_prompt_layout")
    LinearLayout word_prompt_layout;
    /**
     * Receives answerExpl after formatting; its layout is hidden when answerExpl is empty.
     */
    @IdReflect(value = "word_prompt")
    TextView word_prompt;
    @IdReflect(value = "word_knowledge_point_layout")
    LinearLayout word_knowledge_point_layout;
    /**
     * Receives only the first entry of the quiz tags.
     */
    @IdReflect(value = "word_knowledge_point")
    TextView word_knowledge_point;
    @IdReflect(value = "word_finish_hint_layout")
    LinearLayout word_finish_hint_layout;
    /**
     * Shows icon_happy for a correct choice and icon_sad for a wrong one.
     */
    @IdReflect(value = "word_finish_hint_iv")
    ImageView word_finish_hint_iv;
    @IdReflect(value = "word_finish_hint_text_view")
    TextView word_finish_hint_text_view;
    /**
     * Tick shown on image option A when it is the correct answer.
     */
    @IdReflect(value = "right_image_a")
    ImageView right_image_a;
    @IdReflect(value = "right_image_b")
    ImageView right_image_b;
    @IdReflect(value = "right_image_c")
    ImageView right_image_c;
    @IdReflect(value = "right_image_d")
    ImageView right_image_d;
    /**
     * Tick shown on text option A when it is the correct answer.
     */
    @IdReflect(value = "right_text_answer_icon_a")
    ImageView right_text_answer_icon_a;
    @IdReflect(value = "right_text_answer_icon_b")
    ImageView right_text_answer_icon_b;
    @IdReflect(value = "right_text_answer_icon_c")
    ImageView right_text_answer_icon_c;
    @IdReflect(value = "right_text_answer_icon_d")
    ImageView right_text_answer_icon_d;
    //====================================chatgptLL===============================
    /**
     * gpt的布局
     */
    @IdReflect(value = "chatgpt_btn")
    Button chatgptBtn;
    /**
     * Player for GPT avatar media whose URL does not end in a known audio extension.
     */
    @IdReflect(value = "chatgpt_video_view")
    VideoView chatgptVideoView;
    /**
     * Filled with gptTextRecord when chatgptBtn is tapped.
     */
    @IdReflect(value = "chatgpt_text_tv")
    TextView chatGptTV;
    /**
     * Explanation area revealed by chatgptBtn.
     */
    @IdReflect(value = "chatgpt_explain_ll")
    LinearLayout chatgptExplainLL;
    @IdReflect(value = "c_d_container")
    LinearLayout c_d_container;

    /**
     * Replay mode for a stored answer, with the GPT explanation fetched at once from the stored
     * user option.
     */
    private boolean isChatgpt;
    /**
     * Set only after a non-empty text record that is not "no record" comes back. The avatar
     * request is chained from that point.
     */
    private String gptTextRecord;
    /**
     * Avatar media URL. Its lowercase file extension decides between the ExoPlayer audio controls
     * and the VideoView.
     */
    private String gptVideoRecord;

    // 全局 ExoPlayer 实例
    private SimpleExoPlayer audioPlayer;

    // 音频播放控制界面
    @IdReflect(value = "audio_play_controller_ll")
    LinearLayout audioPlayControllerLL;
    /**
     * Elapsed-time label handed to ChatgptUtils together with playPauseBtn, progressSeekbar and
     * totalTimeTv.
     */
    @IdReflect(value = "current_time_tv")
    TextView currentTimeTv;
    @IdReflect(value = "play_pause_btn")
    ImageView playPauseBtn;
    @IdReflect(value = "progress_seekbar")
    SeekBar progressSeekbar;

    @IdReflect(value = "line1")
    LinearLayout line1;
    /**
     * Self-test mode. Answers are only marked as selected and submitted through
     * sendExerciseAnswer; no feedback is shown.
     */
    private boolean isSelfTestModel;
    /**
     * Affects only sendExerciseAnswer, where it adds a timestamp instead of a request_type and
     * routes to InteractiveDataModel.
     */
    private boolean isSelfExerciseModel;
    @IdReflect(value = "word_container")
    RelativeLayout word_container;
    /**
     * Wrong-book mode. Submissions carry the item's own last time and go to InteractiveDataModel.
     */
    private boolean isInteractiveWrongBook;
    @IdReflect(value = "word_consolidate_scroll_view")
    ScrollView word_consolidate_scroll_view;
    @IdReflect(value = "word_blackboard_separator_line")
    View word_blackboard_separator_line;
    /**
     * Teacher test mode. Like self-test it starts the countdown after audio, and it stops
     * doForHomeworkMyChoose from enabling the next button.
     */
    private boolean isTeacherTestModel;

    /**
     * Presenter result entry point. Only a ScenarioRateChoiceResult is handled: its score is
     * logged and passed to the host activity's setCurScore. Every other result type is ignored.
     */
    @Override
    public void onSuccess(Object items) {
        if (items instanceof ScenarioRateChoiceResult){
            ScenarioRateChoiceResult choiceResult = (ScenarioRateChoiceResult) items;
            LoggerHelper.e(TAG, choiceResult.toString());
            ((QuizFrameworkActivity)getActivity()).setCurScore(choiceResult.getScore());
        }
    }

    @Override
    public void onFailed(String data) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading(String loading) {

    }

    @Override
    public void hideLoading(String loading) {

    }

    @Override
    public void showToast(String text) {

    }

    /**
     * Order matters here. initView must bind the views first. initData must read quizType and the
     * item before fillFragment uses them. initOnClickListener runs before fillFragment because
     * View.setOnClickListener makes a view clickable again, which would undo fillFragment's
     * setClickable(false) in locked modes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_word_consolidate_detail_layout, container, false);
        initView(view);
        initData();
        initOnClickListener();

        fillFragment();
        return view;
    }

    private void initView(View view) {
        // Binds every IdReflect field from the inflated view.
        ReflectIdAndView.inject(this, view);
    }

    /**
     * Sets up the audio player and its completion listener, then copies all arguments into fields.
     * getArguments() must be non-null or the first read throws.
     */
    private void initData() {
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // Resets the shared player before this fragment's audio is loaded.
        mediaPlayerUtil.reset();
        // The body runs through runOnUiThread, so the view changes happen on the UI thread
        // whichever thread invokes the callback.
        audioEndListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try{
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            icon_image_view_speak.setImageResource(R.drawable.icon_voice);
                            // Only type 1 is locked during playback in doPlayAudio, so only type 1
                            // is unlocked here.
                            if (quizType ==1 ){
                                //播放完毕，恢复点击
                                setOptionClickable(!optionsLocked);

                                // In test modes the countdown starts only after the type 1
                                // question audio finishes or fails to start.
                                if (isSelfTestModel || isTeacherTestModel){
                                    //测试模式下，播放完毕后开启计时器
                                    ((QuizFrameworkActivity)getActivity()).startTestModelCountDownTimer();
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // mediaPlayer is a static field, so every fragment that runs initData replaces the
        // listener. Only the latest fragment's listener reacts to completion.
        MediaPlayerUtil.mediaPlayer.setOnCompletionListener(audioEndListener);
        LoggerHelper.e(TAG, "执行单词的initData");
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        // getInt returns 0 when the key is absent.
        quizType = getArguments().getInt("quizType");

        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isDue = getArguments().getString("isDue");
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        homeworkId = getArguments().getString("homeworkId");

        // Each getBoolean flag defaults to false when the key is absent.
        isChatgpt = getArguments().getBoolean("isChatgpt");
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");

        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");


    }

    /**
     * Builds the screen in four stages: audio and title, the option layout by quizType, the
     * question layout by quizType, and finally the mode (GPT replay, due study-advice replay or
     * teacher preview). In modes without a matching branch the options stay tappable.
     */
    public void fillFragment() {
        // Feedback starts hidden; only the later mode branches or a tap reveal it.
        word_consolidation_answer_layout.setVisibility(View.GONE);
        word_answer_blackboard.setVisibility(View.GONE);
        // The knowledge point view belongs to the host activity's layout, not to this fragment's
        // view.
        TextView textView = (TextView)((QuizFrameworkActivity)getActivity()).findViewById(R.id.knowledge_point_text_view);
        textView.setText(userQuizItem.getBody().getKnowledgePoint());
        correctNum = userQuizItem.getAnswer();

        options = userQuizItem.getOption();
        //设置题目的语音
        audioUrl = userQuizItem.getBody().getAudioUrl();
        // The audio URL must be non-null. An empty URL hides the speaker and skips playback. Any
        // other URL shows the pause icon and starts playback, which for type 1 disables the
        // options until audioEndListener runs.
        if (audioUrl.equals("")) {
            icon_image_view_speak.setVisibility(View.GONE);
        } else {
            icon_image_view_speak.setVisibility(View.VISIBLE);
            icon_image_view_speak.setImageResource(R.drawable.icon_pause_kewenlangdu);
            doPlayAudio(audioUrl);
        }
        //=============================第一部分设置题的lid、标题和解析start===================================
        word_question_title.setText(Html.fromHtml(userQuizItem.getBody().getQuestionTitle()));

        answerExpl = userQuizItem.getAnswerExpl();
        lid = getArguments().getString("lid");
        //=============================第一部分设置题的lid、标题和解析end===================================

        //=============================第二部分设置文字选项类型或者图片选项类型start==============================
        if (quizType == 1 || quizType == 9 || quizType == 30) {
            //文字选项类型，隐藏图片选项布局
            paraphrase_text_type_layout.setVisibility(View.VISIBLE);
            // Text-option branch for types 1, 9 and 30. The text cards are never set VISIBLE here,
            // so cards beyond the option count rely on being hidden below.
            paraphrase_image_type_layout.setVisibility(View.GONE);
            //判断选项数
            if (options.length == 3) {
                // Three options hide card D. Two options hide C and D. Four options fill all
                // cards. Any other count sets no option text.
                text_card_d.setVisibility(View.GONE);
                a_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[0].getDisplayText()));
                b_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[1].getDisplayText()));
                c_text.setText(StringFormatBuilder.getInstance().stringFormatter(options[2].getDisplayText()));
            } else if (options.length == 2) {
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
            //图片选项类型，隐藏文本选项布局
            paraphrase_image_type_layout.setVisibility(View.VISIBLE);
            paraphrase_text_type_layout.setVisibility(View.GONE);
            //判断选项数
            if (options.length == 3) {
                // With three image options, D is INVISIBLE rather than GONE so the grid keeps its
                // shape (see the existing note). Each image is loaded asynchronously by Glide.
                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                card_c.setVisibility(View.VISIBLE);
                //注意这里是invisible 要保持占位置
                card_d.setVisibility(View.INVISIBLE);
                Glide.with(this).load(options[0].getUrl()).into(card_a_iv);
                Glide.with(this).load(options[1].getUrl()).into(card_b_iv);
                Glide.with(this).load(options[2].getUrl()).into(card_c_iv);
            } else if (options.length == 2) {
                card_a.setVisibility(View.VISIBLE);
                card_b.setVisibility(View.VISIBLE);
                // With two options, C and D are GONE, so the remaining row collapses.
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
        //=============================第二部分设置文字选项类型或者图片选项类型end===================================

        //=============================第三部分设置题目类型start===================================
        if (quizType == 1) {
            // Type 1 is a word question: the word and its IPA go in word_container, plus optional
            // display text. The picture layout is hidden.
            word_container.setVisibility(View.VISIBLE);
            word_text_question_relative_layout.setVisibility(View.VISIBLE);
            word_text_question_text_view.setVisibility(View.VISIBLE);

            //dispLayText不为空的时候，才显示文本
            if (userQuizItem.getBody().getDisplayText().equals("")) {
                // Only the empty string hides the display text; a null value would throw on
                // equals.
                word_text_question_text_view.setVisibility(View.GONE);
            } else {
                word_text_question_text_view.setVisibility(View.VISIBLE);
                word_text_question_text_view.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getDisplayText()));
            }
            word_text_question_text_view.setBackgroundColor(Color.parseColor("#F9FAFC"));

            word_graph_question_relative_layout.setVisibility(View.GONE);
            word.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));
            word_yinbiao.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getIPA()));
        } else if (quizType == 5) {
            // Type 5 shows a picture question with the question text under it. The picture is
            // hidden when the body URL is empty.
            word_text_question_relative_layout.setVisibility(View.GONE);
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);
            if (userQuizItem.getBody().getUrl().equals("")) {
                graph_question_iv.setVisibility(View.GONE);
            } else {
                graph_question_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
            }

            word_graph_attached_text.setVisibility(View.VISIBLE);
            word_graph_attached_text.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));

            // 不显示word的容器布局
            word_container.setVisibility(View.GONE);
        } else if (quizType == 9) {
            // Type 9 shows only the picture, with no attached text. The URL is passed to Glide
            // without an empty check.
            word_text_question_relative_layout.setVisibility(View.GONE);
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);
            word_graph_attached_text.setVisibility(View.GONE);
            Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);

        } else if (quizType == 30) {
            // Type 30 is laid out like type 5: an optional picture plus the attached question
            // text, with the word container hidden.
            word_text_question_relative_layout.setVisibility(View.GONE);
            if (userQuizItem.getBody().getUrl().equals("")) {
                graph_question_iv.setVisibility(View.GONE);
            } else {
                graph_question_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);
            }
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);
            word_graph_attached_text.setVisibility(View.VISIBLE);

            // 不显示word的容器布局
            word_container.setVisibility(View.GONE);
            word_graph_attached_text.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));
        } else if (quizType == 34) {
            // Type 34 always loads the picture but shows the attached text only when the question
            // text is non-empty.
            word_text_question_relative_layout.setVisibility(View.GONE);//文字题目布局
            word_graph_question_relative_layout.setVisibility(View.VISIBLE);//图片题目布局
            word_container.setVisibility(View.GONE);

            Glide.with(this).load(userQuizItem.getBody().getUrl()).into(graph_question_iv);

            if (userQuizItem.getBody().getQuestionText().equals("")) {
                word_graph_attached_text.setVisibility(View.GONE);
            } else {
                word_graph_attached_text.setVisibility(View.VISIBLE);
                word_graph_attached_text.setText(StringFormatBuilder.getInstance().stringFormatter(userQuizItem.getBody().getQuestionText()));
            }
        }
        //=============================第三部分设置题目类型end===================================

        //=============================第四部分chatgpt部分布局
        if (isChatgpt) {
            // GPT replay branch. The cards are disabled, and the stored user option is parsed as
            // an int and replayed through the full answer blackboard. The GPT record is then
            // fetched using the same option string as part of its key.
            word_answer_blackboard.setVisibility(View.VISIBLE);
            if (quizType == 1 || quizType == 9 || quizType == 30) {
                text_card_a.setClickable(false);
                text_card_b.setClickable(false);
                text_card_c.setClickable(false);
                text_card_d.setClickable(false);
                // Integer.parseInt throws NumberFormatException when the stored user option is not
                // a whole number.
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
            // Uses the raw option string, so a stored "2" builds the key ending in "-2".
            getGptRecordData(userQuizItem.getUserOption());
        } else if (isStudyAdvice.equals("true") && isDue.equals("true")) {
            // Due study-advice replay. With isStudyAdvice and isDue both "true", doForMyChoose
            // routes to doForHomeworkReplayAnswers, so the result is shown without being
            // resubmitted.
            word_answer_blackboard.setVisibility(View.VISIBLE);
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            if (quizType == 1 || quizType == 9 || quizType == 30) {
                text_card_a.setClickable(false);
                text_card_b.setClickable(false);
                text_card_c.setClickable(false);
                text_card_d.setClickable(false);
                doForMyChoose(Integer.parseInt(userQuizItem.getUserOption()), TEXT_ANSWER_TYPE);
            } else if (quizType == 5 || quizType == 34) {
                relative_layout_card_a.setClickable(false);
                relative_layout_card_b.setClickable(false);
                relative_layout_card_c.setClickable(false);
                relative_layout_card_d.setClickable(false);
                doForMyChoose(Integer.parseInt(userQuizItem.getUserOption()), GRAPH_ANSWER_TYPE);
            }
        } else {
            // Teacher preview disables the cards of the active option type and hides the feedback
            // panel. It also opens navigation, so the teacher can page through the questions
            // without answering.
            if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                // Stops audioEndListener from re-enabling the options after the question audio
                // ends.
                optionsLocked = true;
                if (quizType == 1 || quizType == 9 || quizType == 30) {
                    text_card_a.setClickable(false);
                    text_card_b.setClickable(false);
                    text_card_c.setClickable(false);
                    text_card_d.setClickable(false);
                } else if (quizType == 5 || quizType == 34) {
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
    }

    /**
     * Shows a finished answer without submitting it. It fills my answer, the correct answer, the
     * hint, the prompt and the borders, then disables the cards and opens navigation. Example:
     * choiceValue 2 and correctNum 0 give "C" in my answer, a wrong border on C, and a right
     * border with a tick on A, with "A" as the correct answer.
     */
    private void doForHomeworkReplayAnswers(int choiceValue, int answerType) {
        optionsLocked = true;
        word_answer_blackboard.setVisibility(View.VISIBLE);
        // Posting the scroll lets the layout pass that measures the newly visible blackboard
        // finish first, so fullScroll reaches its true bottom.
        new Handler().post(new Runnable() {
            public void run() {
                //滚动到底部
                word_consolidate_scroll_view.fullScroll(View.FOCUS_DOWN);
            }
        });
        // A null or empty tag list hides the knowledge point. Otherwise the first tag is written
        // into the view.
        List<String> tagsList = userQuizItem.getTags();
        if (tagsList == null || tagsList.size() == 0) {
            word_knowledge_point_layout.setVisibility(View.GONE);
        } else {
            //只取第一个知识点
            word_knowledge_point_layout.setVisibility(View.GONE);
            word_knowledge_point.setText(StringFormatBuilder.getInstance().stringFormatter(tagsList.get(0)));
        }
        // An empty explanation hides the prompt row; null would throw on equals.
        if (answerExpl.equals("")) {
            word_prompt_layout.setVisibility(View.GONE);
        } else {
            word_prompt_layout.setVisibility(View.VISIBLE);
            word_prompt.setText(StringFormatBuilder.getInstance().stringFormatter(answerExpl));
        }


        // Converts the zero-based index to a letter. Values outside 0 to 3 leave the previous text
        // in place.
        if (choiceValue == 0) {
            word_my_answer.setText("A");
        } else if (choiceValue == 1) {
            word_my_answer.setText("B");
        } else if (choiceValue == 2) {
            word_my_answer.setText("C");
        } else if (choiceValue == 3) {
            word_my_answer.setText("D");
        }

        //选择的答案与正确答案相同
        if (choiceValue == correctNum) {
            word_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            word_finish_hint_text_view.setText("完全正确，回答的太棒了！");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));

            //选择答案正确时，我的答案进行隐藏
            word_my_answer_layout.setVisibility(View.GONE);

        } else if (choiceValue != correctNum) {
            word_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            word_finish_hint_text_view.setText("这次答错了，下次加油吧~");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            // A wrong choice gets a wrong border on the chosen card. answerType decides which set
            // of views and drawables is used.
            if (answerType == GRAPH_ANSWER_TYPE) {
                if (choiceValue == 0) {
                    relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                } else if (choiceValue == 1) {
                    relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                } else if (choiceValue == 2) {
                    relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                } else if (choiceValue == 3) {
                    relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                }
            } else {
                if (choiceValue == 0) {
                    relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                } else if (choiceValue == 1) {
                    relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                } else if (choiceValue == 2) {
                    relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                } else if (choiceValue == 3) {
                    relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                }
            }
        }
        // The correct card is highlighted in every case. When the choice was correct, no wrong
        // border was set, so only the right border shows.
        if (answerType == GRAPH_ANSWER_TYPE) {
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
            // Disables the image cards so the shown result cannot be changed by another tap.
            relative_layout_card_a.setClickable(false);
            relative_layout_card_b.setClickable(false);
            relative_layout_card_c.setClickable(false);
            relative_layout_card_d.setClickable(false);
        } else if (answerType == TEXT_ANSWER_TYPE) {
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
     * Plays the bundled right or wrong sound through a fresh MediaPlayer on each call.
     * MediaPlayer.create returns null when it cannot prepare the resource, and the sound is then
     * skipped.
     */
    private void playAnswerVoice(boolean isTrue) {
        try {
            MediaPlayer mediaPlayer;
            if (isTrue) {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each player releases itself when done, so repeated answers do not keep
                        // native players alive.
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instant-feedback practice handler. It fills the blackboard like the replay handler, and also
     * plays a sound and submits through sendExerciseAnswer. For a wrong answer whose body has a
     * prompt or description, it also fetches the GPT explanation.
     */
    private void doForExerciseModelMyChoose(int choiceValue, int answerType) {
        optionsLocked = true;
        word_answer_blackboard.setVisibility(View.VISIBLE);
        new Handler().post(new Runnable() {
            public void run() {
                //滚动到底部
                word_consolidate_scroll_view.fullScroll(View.FOCUS_DOWN);
            }
        });
        List<String> tagsList = userQuizItem.getTags();
        if (tagsList == null || tagsList.size() == 0) {
            word_knowledge_point_layout.setVisibility(View.GONE);
        } else {
            //只取第一个知识点
            word_knowledge_point_layout.setVisibility(View.GONE);
            word_knowledge_point.setText(StringFormatBuilder.getInstance().stringFormatter(tagsList.get(0)));
        }
        if (answerExpl.equals("")) {
            word_prompt_layout.setVisibility(View.GONE);
        } else {
            word_prompt_layout.setVisibility(View.VISIBLE);
            word_prompt.setText(StringFormatBuilder.getInstance().stringFormatter(answerExpl));
        }


        if (choiceValue == 0) {
            word_my_answer.setText("A");
        } else if (choiceValue == 1) {
            word_my_answer.setText("B");
        } else if (choiceValue == 2) {
            word_my_answer.setText("C");
        } else if (choiceValue == 3) {
            word_my_answer.setText("D");
        }

        // Sent as the string "true" or "false" and checked again before the GPT fetch.
        boolean passed = false;
        //选择的答案与正确答案相同
        if (choiceValue == correctNum) {
            passed = true;
            playAnswerVoice(true);
            word_finish_hint_iv.setImageResource(R.drawable.icon_happy);
            word_finish_hint_text_view.setText("完全正确，回答的太棒了！");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.green_color));
            //选择答案正确时，我的答案进行隐藏
            word_my_answer_layout.setVisibility(View.GONE);
        } else {
            playAnswerVoice(false);
            word_finish_hint_iv.setImageResource(R.drawable.icon_sad);
            word_finish_hint_text_view.setText("这次答错了，下次加油吧~");
            word_finish_hint_text_view.setTextColor(getResources().getColor(R.color.wrong_text_color));
            // doForMyChoose only reaches this method when isStudyAdvice is not "true". So in
            // practice the wrong border is drawn only when isStudyAdvice is exactly "false"; a
            // null value would throw here.
            if (isStudyAdvice.equals("false") || isStudyAdvice.equals("true") && isDue.equals("true")) {
                if (answerType == GRAPH_ANSWER_TYPE) {
                    if (choiceValue == 0) {
                        relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    } else if (choiceValue == 1) {
                        relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    } else if (choiceValue == 2) {
                        relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    } else if (choiceValue == 3) {
                        relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_wrong));
                    }
                } else {
                    if (choiceValue == 0) {
                        relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    } else if (choiceValue == 1) {
                        relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    } else if (choiceValue == 2) {
                        relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    } else if (choiceValue == 3) {
                        relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.word_module_shape_card_view_border_wrong));
                    }
                }
            }
        }
        // The submission uses the zero-based indices, so choosing B when A is correct sends answer
        // "1", expected answer "0" and passed "false".
        sendExerciseAnswer(choiceValue, correctNum, String.valueOf(passed));
        if (answerType == GRAPH_ANSWER_TYPE) {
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
        } else if (answerType == TEXT_ANSWER_TYPE) {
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
        //这里是exercise
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

        // GPT help is only offered for wrong answers. With neither a prompt nor a description, the
        // button is hidden without any request.
        if (!passed) {
            if (!TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) || !TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                getGptRecordData(String.valueOf(choiceValue));
            } else {
                chatgptBtn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Homework answering. Each tap submits at once with the computed pass flag but shows no
     * feedback. The chosen card is marked with a neutral border, and the cards stay clickable, so
     * a later tap moves the mark and submits again.
     */
    private void doForHomeworkMyChoose(int choiceValue, int answerType) {
        word_answer_blackboard.setVisibility(View.GONE);
        new Handler().post(new Runnable() {
            public void run() {
                //滚动到底部
                word_consolidate_scroll_view.fullScroll(View.FOCUS_DOWN);
            }
        });
        // Both branches submit the same fields and differ only in the pass flag.
        boolean choiceEquals = false;
        //选择的答案与正确答案相同
        if (choiceValue == correctNum) {
            choiceEquals = true;
            sendHomeworkAnswer(choiceValue, correctNum, String.valueOf(choiceEquals));
        } else {
            choiceEquals = false;
            sendHomeworkAnswer(choiceValue, correctNum, String.valueOf(choiceEquals));
        }


        if (answerType == GRAPH_ANSWER_TYPE) {
            // All four borders are cleared first, so only the latest choice stays marked.
            relative_layout_card_a.setBackground(null);
            relative_layout_card_b.setBackground(null);
            relative_layout_card_c.setBackground(null);
            relative_layout_card_d.setBackground(null);
            if (choiceValue == 0) {
                relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 1) {
                relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 2) {
                relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 3) {
                relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        } else {
            relative_layout_text_card_a.setBackground(null);
            relative_layout_text_card_b.setBackground(null);
            relative_layout_text_card_c.setBackground(null);
            relative_layout_text_card_d.setBackground(null);

            // Text cards use the same not-submit drawable as the image cards, unlike the right and
            // wrong borders, which have a separate text-card drawable.
            if (choiceValue == 0) {
                relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 1) {
                relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 2) {
                relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 3) {
                relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        }
        // In teacher test mode the next button is left as the host activity set it.
        if (!isTeacherTestModel) {
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }
    }


    /**
     * Self-test handler. It submits through sendExerciseAnswer, marks only the chosen card and
     * hides feedback. It does not touch navigation, and the cards stay clickable for re-answering.
     */
    private void doForSelfTestModelMyChoose(int choiceValue, int answerType) {
        word_answer_blackboard.setVisibility(View.GONE);
        new Handler().post(new Runnable() {
            public void run() {
                //滚动到底部
                word_consolidate_scroll_view.fullScroll(View.FOCUS_DOWN);
            }
        });
        boolean choiceEquals = false;
        //选择的答案与正确答案相同
        if (choiceValue == correctNum) {
            choiceEquals = true;
            sendExerciseAnswer(choiceValue, correctNum, String.valueOf(choiceEquals));
        } else {
            choiceEquals = false;
            sendExerciseAnswer(choiceValue, correctNum, String.valueOf(choiceEquals));
        }
        if (answerType == GRAPH_ANSWER_TYPE) {
            relative_layout_card_a.setBackground(null);
            relative_layout_card_b.setBackground(null);
            relative_layout_card_c.setBackground(null);
            relative_layout_card_d.setBackground(null);
            if (choiceValue == 0) {
                relative_layout_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 1) {
                relative_layout_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 2) {
                relative_layout_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 3) {
                relative_layout_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        } else {
            relative_layout_text_card_a.setBackground(null);
            relative_layout_text_card_b.setBackground(null);
            relative_layout_text_card_c.setBackground(null);
            relative_layout_text_card_d.setBackground(null);

            if (choiceValue == 0) {
                relative_layout_text_card_a.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 1) {
                relative_layout_text_card_b.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 2) {
                relative_layout_text_card_c.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            } else if (choiceValue == 3) {
                relative_layout_text_card_d.setBackground(getActivity().getDrawable(R.drawable.shape_card_view_border_not_submit));
            }
        }
    }

    /**
     * Routes an answer by mode. isStudyAdvice "true" with isDue "true" goes to replay.
     * isStudyAdvice "true" otherwise goes to homework submit. Any other isStudyAdvice value goes
     * to self-test if isSelfTestModel is set, and to exercise otherwise. isStudyAdvice must be
     * non-null.
     */
    private void doForMyChoose(int choiceValue, int answerType) {
        if (isStudyAdvice.equals("true")) {
            if (isDue.equals("true")) {
                doForHomeworkReplayAnswers(choiceValue, answerType);
            } else {
                doForHomeworkMyChoose(choiceValue, answerType);
            }
        } else {
            if (isSelfTestModel) {
                doForSelfTestModelMyChoose(choiceValue, answerType);
            } else {
                doForExerciseModelMyChoose(choiceValue, answerType);
            }
        }
    }

    /**
     * Builds the exercise JSON and sends it. Self-test, self-exercise and wrong-book submissions
     * go to InteractiveDataModel. Everything else goes through a new HearingTrainPresenter that
     * has this fragment attached as its view.
     */
    private void sendExerciseAnswer(int choiceValue, int correctAnswer, String passed) {
        JSONObject submitQuiz = new JSONObject();
        try {
            // The request_type is added only outside the self modes. The self modes send an answer
            // timestamp from the host activity instead.
            if (!isSelfTestModel && !isSelfExerciseModel) {
                submitQuiz.put("request_type", "UPDATE_HEARING_TRAIN_WORD_PROGRESS");
            }else {
                submitQuiz.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
            }
            // JSONObject keeps one value per key, so in wrong-book mode the item's last time
            // replaces any timestamp put above.
            if (isInteractiveWrongBook){
                submitQuiz.put("lastUpdatedTime",userQuizItem.getLastTime());
            }

            submitQuiz.put("question", userQuizItem.getBody().getText());
            submitQuiz.put("lid", lid);
            submitQuiz.put("passed", passed);
            submitQuiz.put("expectedAnswer", String.valueOf(correctAnswer));
            submitQuiz.put("answer", String.valueOf(choiceValue));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSelfTestModel || isSelfExerciseModel || isInteractiveWrongBook) {
            // The callback bodies are empty, so the result of this request does not change the UI.
            InteractiveDataModel.getInstance().rateChoiceQuizDateForInteractive(submitQuiz, new Callback() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onFailure(Throwable t, String msg) {

                }
            });
        } else {
            // Each call builds a fresh presenter with the host activity's disposables and triggers
            // the request with transferData.
            lexicalPlanetPresenter = new HearingTrainPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), submitQuiz);
            lexicalPlanetPresenter.attachView(this);
            lexicalPlanetPresenter.transferData();
        }

    }

    /**
     * Builds the homework JSON with its fixed request type and the homework and lesson ids, then
     * sends it through a fresh StudyAdvicePresenter attached to this fragment.
     */
    private void sendHomeworkAnswer(int choiceValue, int correctAnswer, String passed) {
        JSONObject submitQuiz = new JSONObject();
        try {
            submitQuiz.put("request_type", "RATE_CHOICE_QUIZ_HOMEWORK");
            submitQuiz.put("question", userQuizItem.getBody().getText());
            submitQuiz.put("homeworkId", homeworkId);
            submitQuiz.put("lid", lid);
            submitQuiz.put("answer", String.valueOf(choiceValue));
            submitQuiz.put("passed", passed);
            submitQuiz.put("expectedAnswer", String.valueOf(correctAnswer));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), submitQuiz);
        studyAdvicePresenter.attachView(this);
        studyAdvicePresenter.transferData();
    }

    /**
     * Wires the four image and four text option taps to doForMyChoose, plus the speaker replay and
     * the GPT reveal button. For image options the outer relative layouts receive taps; for text
     * options the card views do.
     */
    private void initOnClickListener() {

        relative_layout_card_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored on the fragment before dispatch, so chooseNum always reflects the most
                // recent tap.
                WordModuleFragment.this.chooseNum = 0;
                doForMyChoose(WordModuleFragment.this.chooseNum, GRAPH_ANSWER_TYPE);
            }
        });
        relative_layout_card_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModuleFragment.this.chooseNum = 1;
                doForMyChoose(WordModuleFragment.this.chooseNum, GRAPH_ANSWER_TYPE);
            }
        });
        relative_layout_card_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModuleFragment.this.chooseNum = 2;
                doForMyChoose(WordModuleFragment.this.chooseNum, GRAPH_ANSWER_TYPE);
            }
        });
        relative_layout_card_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModuleFragment.this.chooseNum = 3;
                doForMyChoose(WordModuleFragment.this.chooseNum, GRAPH_ANSWER_TYPE);
            }
        });
        //========================文字选项=========================================

        text_card_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModuleFragment.this.chooseNum = 0;
                doForMyChoose(WordModuleFragment.this.chooseNum, TEXT_ANSWER_TYPE);
            }
        });
        text_card_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModuleFragment.this.chooseNum = 1;
                doForMyChoose(WordModuleFragment.this.chooseNum, TEXT_ANSWER_TYPE);
            }
        });
        text_card_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModuleFragment.this.chooseNum = 2;
                doForMyChoose(WordModuleFragment.this.chooseNum, TEXT_ANSWER_TYPE);
            }
        });
        text_card_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModuleFragment.this.chooseNum = 3;
                doForMyChoose(WordModuleFragment.this.chooseNum, TEXT_ANSWER_TYPE);
            }
        });
        icon_image_view_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the question audio with the URL taken from the item again. For type 1
                // this locks the options until playback ends.
                icon_image_view_speak.setImageResource(R.drawable.icon_pause_kewenlangdu);
                doPlayAudio(userQuizItem.getBody().getAudioUrl());
            }
        });


        //点击时初始化VideoView
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Reveals the GPT explanation. The text record goes
                                              // in the text view, and the avatar record's
                                              // extension, checked in lowercase, picks the player.
                                              // For example, a record ending in ".MP3" gets the
                                              // ExoPlayer audio controls; any other extension uses
                                              // the VideoView. The returned ExoPlayer is kept for
                                              // onPause and onDestroy.
                                              chatgptExplainLL.setVisibility(View.VISIBLE);
                                              chatGptTV.setText(gptTextRecord);
                                              if (!TextUtils.isEmpty(gptVideoRecord)) {
                                                  // 判断文件是否为音频格式
                                                  String url = gptVideoRecord.toLowerCase();
                                                  boolean isAudio = url.endsWith(".mp3") || url.endsWith(".m4a") || url.endsWith(".wav")
                                                          || url.endsWith(".aac") || url.endsWith(".ogg") || url.endsWith(".flac");
                                                  if (isAudio) {
                                                      // 显示音频播放界面
                                                      audioPlayControllerLL.setVisibility(View.VISIBLE);
                                                      chatgptVideoView.setVisibility(View.GONE);
                                                      audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(),
                                                              gptVideoRecord, audioPlayControllerLL, playPauseBtn, progressSeekbar,
                                                              currentTimeTv, totalTimeTv);
                                                  } else {
                                                      // 显示视频播放界面
                                                      chatgptVideoView.setVisibility(View.VISIBLE);
                                                      audioPlayControllerLL.setVisibility(View.GONE);
                                                      ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                                                  }
                                              } else {
                                                  //都不显示视频或音频
                                                  chatgptVideoView.setVisibility(View.GONE);
                                                  audioPlayControllerLL.setVisibility(View.GONE);
                                              }
                                              // The button hides itself, so the explanation can be
                                              // revealed once per fragment view.
                                              chatgptBtn.setVisibility(View.GONE);
                                          }
                                      }

        );
    }

    /**
     * First of two chained requests, keyed by the item's key string, a dash and the option, so a
     * key string "k" with option "1" gives "k-1". The button is hidden on failure or on an empty
     * or "no record" text. Otherwise the same key is used to fetch the avatar media.
     */
    private void getGptRecordData(String choiceValue) {
        String keyString = userQuizItem.getKeyString() + "-" + choiceValue;
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(keyString);
        ChatgptDataModel.getInstance().getGptRecordData(jsonParam, new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callback casts the data to GptRecordTextResult, so any other type
                        // would throw ClassCastException.
                        GptRecordTextResult gptDataItem = (GptRecordTextResult) data;
                        String textContent = gptDataItem.getText();
                        if (TextUtils.isEmpty(textContent) || "no record".equals(textContent)) {
                            chatgptBtn.setVisibility(View.GONE);
                        } else {
                            gptTextRecord = textContent;
                            getAvatarRecordData(keyString);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        chatgptBtn.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Second request of the chain. It reads the media URL from the nested content, outputs and
     * result, and shows the button only when that URL is non-empty, so the button needs both
     * records.
     */
    private void getAvatarRecordData(String keyStr) {
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(keyStr);
        ChatgptDataModel.getInstance().getAvatarRecordData(jsonParam, new Callback() {
                    @Override
                    public void onSuccess(Object data) {
                        AvatarBean avatarBeanData = (AvatarBean) data;
                        // Any null along this nested getter chain throws inside the callback.
                        String videoContent = avatarBeanData.getContent().getOutputs().getResult();
                        if (TextUtils.isEmpty(videoContent)) {
                            chatgptBtn.setVisibility(View.GONE);
                        } else {
                            gptVideoRecord = videoContent;
                            chatgptBtn.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        chatgptBtn.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * For type 1 the options are locked before loading. When the player is not in STARTED right
     * after loadMedia, the completion listener runs at once. That resets the icon and, for type 1,
     * restores the options and may start the test timer, instead of waiting for a completion that
     * never comes.
     */
    public void doPlayAudio(String audioUrl) {
        if (quizType == 1) {
            //播放期间禁止点击选项
            setOptionClickable(false);
        }
        mediaPlayerUtil.loadMedia(audioUrl);
        if (mediaPlayerUtil.getState() != MediaPlayerUtil.Status.STARTED) {
            audioEndListener.onCompletion(MediaPlayerUtil.mediaPlayer);
        }
    }

    /**
     * Returning false tells the auto-size library to adapt this fragment by screen height rather
     * than width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Returning 0 leaves the design size to the auto-size library's configured default.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Pauses the question audio, releases and clears the GPT audio player, and releases the shared
     * video player only if the GPT video view is showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayerUtil.pause();
        // 释放资源
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext()
            );
        }
    }

    /**
     * Pauses GPT video when it is visible and stops GPT audio by clearing playWhenReady. The
     * question audio is not paused here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        // 暂停播放
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Sets both the text and the image option sets, whatever the quizType. The set hidden for the
     * current type is affected too, but it is not visible.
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

}
