package com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.PronunciationRaterWordData;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.RippleView.RippleView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.base.utils.SharedPreferencesUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.flexbox.FlexboxLayout;
import com.microsoft.baseframework.android_project.ncc.other.AppConfig;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.entity.bookread.BookReadUserSpeechResultData;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResultWithWord;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule.BookReadVoiceListRecyclerViewAdapter;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengapp.utils.ScoreFailure;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class SentenceReadFragment extends Fragment implements IBaseView, CustomAdapt {

    /**
     * Log tag passed to LoggerHelper in every log call of this fragment.
     */
    private static String TAG = "SentenceReadFragment";
    /**
     * Message codes for the main-thread handler. The recording thread sends AUDIO_STOP for a take
     * of at least 1000 ms, AUDIO_TIME_SHORT for a shorter one, FILE_NOT_FOUND when the recorder
     * cannot open its output, and DONT_CLICK_TO_QUICK when prepare or start throws
     * IllegalStateException.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    private static final int DONT_CLICK_TO_QUICK = 3;
    /**
     * Sent under the "submit_voice" key in the upload and result requests of the non-homework
     * flow.
     */
    public static final String SUBMIT_VOICE = "submit_voice";

    /**
     * Each annotated field is filled by ReflectIdAndView.inject in initView, which matches the
     * annotation text to a view id in the inflated layout, so none of these views may be touched
     * before initView has run.
     */
    @IdReflect("sentence_read_image_view")
    ImageView sentence_read_image_view;
    @IdReflect("sentence_read_voice_iv")
    ImageView sentence_read_voice_iv;
    @IdReflect("sentence_read_text_view")
    TextView sentence_read_text_view;
    @IdReflect("sentence_read_question_title")
    TextView sentence_read_question_title;
    @IdReflect("ripple")
    RippleView ripple;
    @IdReflect("sentence_read_lottie_view")
    LottieAnimationView sentence_read_lottie_view;
    @IdReflect("sentence_read_rotate_lottie_view")
    LottieAnimationView sentence_read_rotate_lottie_view;
    @IdReflect("sentence_read_recording_btn")
    ImageButton sentence_read_recording_btn;
    @IdReflect("sentence_read_recording_btn_layout")
    RelativeLayout sentence_read_recording_btn_layout;
    @IdReflect("face_layout")
    RelativeLayout face_layout;
    @IdReflect("icon_bubble_face_layout")
    RelativeLayout icon_bubble_face_layout;
    @IdReflect("blackboard_good_job")
    YcCardView blackboard_good_job;
    @IdReflect("blackboard_close_to_success")
    YcCardView blackboard_close_to_success;
    @IdReflect("blackboard_fight_next_time")
    YcCardView blackboard_fight_next_time;
    @IdReflect("good_job_text")
    TextView good_job_text;
    @IdReflect("fight_and_close_to_success")
    TextView fight_and_close_to_success;
    @IdReflect("fight_and_next_time")
    TextView fight_and_next_time;
    /**
     * The three face TextViews draw glyphs from the icon font set in initIconFont. Every scoring
     * branch hides all three.
     */
    @IdReflect("smile_face")
    TextView smile_face;
    @IdReflect("normal_face")
    TextView normal_face;
    @IdReflect("cry_face")
    TextView cry_face;
    @IdReflect("voice_bubble")
    ImageView voice_bubble;
    @IdReflect("user_icon")
    ImageView user_icon;
    @IdReflect("record_hint_text_view")
    TextView record_hint_text_view;
    @IdReflect("sentence_read_scroll_view")
    ScrollView sentence_read_scroll_view;
    /**
     * Exactly one of the three score TextViews receives the score, chosen by the 0–59, 60–89 and
     * 90+ bands of the result boards.
     */
    @IdReflect("score_smile_num")
    TextView score_smile_num;
    @IdReflect("score_normal_num")
    TextView score_normal_num;
    @IdReflect("score_cry_num")
    TextView score_cry_num;
    /**
     * The answer explanation is copied into all three boards, so it shows whichever board the
     * score picks.
     */
    @IdReflect("answer_key_point_smile")
    TextView answer_key_point_smile;
    @IdReflect("answer_key_point_normal")
    TextView answer_key_point_normal;
    @IdReflect("answer_key_point_cry")
    TextView answer_key_point_cry;
    @IdReflect("answer_key_point_title_smile")
    TextView answer_key_point_title_smile;
    @IdReflect("answer_key_point_title_normal")
    TextView answer_key_point_title_normal;
    @IdReflect("answer_key_point_title_cry")
    TextView answer_key_point_title_cry;
    @IdReflect("bubble_icon_text_view_speak_in")
    ImageView bubble_icon_text_view_speak_in;
    @IdReflect("bubble_icon_text_view_speak_out")
    ImageView bubble_icon_text_view_speak_out;
    @IdReflect("bubble_icon_lottie_animation_view")
    LottieAnimationView bubble_icon_lottie_animation_view;
    @IdReflect("voice_bubble_layout")
    RelativeLayout voice_bubble_layout;//对话气泡布局
    @IdReflect("sentence_read_timer_text_view")
    TextView sentence_read_timer_text_view;//录音启动倒计时

    /**
     * Holds one chip per poorly pronounced word. addItemToFloatLayout adds the chips and
     * removeItemFromFloatLayout clears them before each new result.
     */
    @IdReflect("qmuidemo_floatlayout")
    QMUIFloatLayout qmuidemo_floatlayout;
    /**
     * This recycler and the close-to-success one are both given the same adapter in initData, so
     * they show the same word list inside two different result boards.
     */
    @IdReflect("fight_next_time_voice_recycler_view")
    RecyclerView fight_next_time_voice_recycler_view;
    @IdReflect("sentence_read_close_to_success_voice_recycler_view")
    RecyclerView sentence_read_close_to_success_voice_recycler_view;
    /**
     * The bubble arrow is set to the grey drawable while recording or waiting and to the green one
     * once a score is shown.
     */
    @IdReflect("image_right_radius")
    ImageView image_right_radius;

    @IdReflect("click_toast_layout")
    RelativeLayout click_toast_layout;
    /**
     * Row of five star icons rebuilt by showScoreStarView and hidden again by redoSentenceRead.
     */
    @IdReflect("star_flexbox_layout")
    FlexboxLayout star_flexbox_layout;
    @IdReflect("audio_play_controller_ll")
    LinearLayout audioPlayControllerLL;//播放器的UI
    @IdReflect("play_pause_btn")
    ImageView playPauseBtn;//播放、暂停按钮
    @IdReflect("progress_seekbar")
    SeekBar progressSeekbar;//播放进度条
    @IdReflect("current_time_tv")
    TextView currentTimeTv;//当前时长
    @IdReflect("total_time_tv")
    TextView totalTimeTv;//总时长
    @IdReflect("chatgpt_explain_ll")
    LinearLayout chatgptExplainLL;//gpt的回复和解析的大布局
    @IdReflect("chatgpt_btn")
    Button chatgptBtn;//gpt的回复btn
    @IdReflect("chatgpt_text_tv")
    TextView chatGptTV;//gpt的文字回复
    @IdReflect("chatgpt_video_view")
    VideoView chatgptVideoView;//gpt的视频解析
    @IdReflect("second_audio_play_controller_ll")
    LinearLayout secondAudioPlayControllerLL;//播放器的UI
    @IdReflect("second_play_pause_btn")
    ImageView secondPlayPauseBtn;//播放、暂停按钮
    @IdReflect("second_progress_seekbar")
    SeekBar secondProgressSeekbar;//播放进度条
    @IdReflect("second_current_time_tv")
    TextView secondCurrentTimeTv;//当前时长
    @IdReflect("second_total_time_tv")
    TextView secondTotalTimeTv;//总时长
    @IdReflect("second_chatgpt_explain_ll")
    LinearLayout chatgptExplainLLSecond;//gpt的回复和解析的大布局
    @IdReflect("second_chatgpt_btn")
    Button chatgptBtnSecond;//gpt的回复btn
    @IdReflect("second_chatgpt_text_tv")
    TextView chatGptTVSecond;//gpt的文字回复
    @IdReflect("second_chatgpt_video_view")
    VideoView chatgptVideoViewSecond;//gpt的视频解析

    /**
     * New file for each take, made in doRecordAudio. doTransferData encodes it and
     * doForPlayUserVoice("false") plays it back locally.
     */
    private File recordFile;
    /**
     * Only the values 0 and 27 are handled: 0 shows the quiz image when it has a URL and 27 hides
     * it. Any other value leaves the image view as it is in the layout.
     */
    private int quizType;
    private String audioUrl;//题目音频的url
    /**
     * Lesson/quiz id from the arguments. Its suffix chooses between the "-s-q" and "-q" branches
     * across fillFragment, doTransferData, onSuccess and circleGetLearningScore.
     */
    private String lid;
    /**
     * Only one of the two quiz items is read, depending on the lid suffix: bookReadQuizItem for
     * "-q" and userQuizItem for "-s-q". The gpt and explanation lookups read userQuizItem.
     */
    private SpeakQuizBase bookReadQuizItem;
    private UserQuiz userQuizItem;
    private SharedPreferences sharedPreferences;
    private String isDue;
    private String isSubmit;
    private String userAudioUrl;//用户音频的Url
    /**
     * Holds the string "true" or "false" and is compared with equals. "true" sends recordings to
     * the homework rating requests and only reports the score back to the activity.
     */
    private String isStudyAdvice;
    private AnimationSet as = new AnimationSet(true);
    /**
     * Score of the latest rated attempt, set in onSuccess before the result views are filled.
     */
    private int myScore = 0;
    /**
     * Set to true in every score band handled by onSuccess, which makes the next button appear
     * after a rated attempt.
     */
    private boolean isNext = false;
    /**
     * Length of the last take in milliseconds, measured by the recording thread. A value below
     * 1000 counts as too short.
     */
    private int userRecordTimeCount = 0;
    /**
     * Counts uploads in the non-homework flow only. Once it reaches 2, the next button is offered
     * even when the last attempt failed with code 500.
     */
    private int countSubmit = 0;
    /**
     * Job id returned by the upload. The result request and its retries in circleGetLearningScore
     * send it back to fetch the score.
     */
    private String jobId;
    private String homeworkId;
    /**
     * Plays the user's own recording and is also handed to the word-list adapter.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    private boolean isChatgpt;
    private boolean noHasChatgpt;//无gpt解析
    private SimpleExoPlayer audioPlayer;//音频解析exo播放器
    private SimpleExoPlayer audioPlayerSecond;//第二个音频解析exo播放器
    private String gptTextRecord;//gpt的文字解析
    private String gptVideoRecord;//gpt的视频解析地址
    private String gptTextRecordSecond;//第二个文字解析
    private String gptVideoRecordSecond;//第二个视频解析
    private boolean isSelfTestModel;//是否自测模式
    private boolean isTeacherTestModel;//是否老师测验模式
    private boolean isSelfExerciseModel;//是否自主练习模式
    private boolean isInteractiveWrongBook;//是否互动错题本

    /**
     * A new presenter is created for each request and attached to this fragment, so its answer
     * arrives in onSuccess or onFailed and is routed by response type.
     */
    private BookReadPresenter bookReadPresenter;
    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private StudyAdvicePresenter studyAdvicePresenter;

    /**
     * Keyword list holding one fixed entry, sent as "keywords" with situational-dialogue requests.
     */
    List<String> res = new ArrayList<>();
    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;

    /**
     * Record-button state: 1 means idle, so a tap starts recording, and 2 means recording, so a
     * tap stops it. resetRecordingUiAfterTimeTooShort and redoSentenceRead set it back to 1.
     */
    private int flag = 1;

    /**
     * Together with isBaseOnWidth returning false, this makes AutoSize scale this screen by height
     * rather than width.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Countdown for the longest allowed take. It runs maxTime seconds in one-second ticks, and
     * when it finishes it stops recording the same way a second tap on the button does.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕
            //倒计时结束需要做的事情
            doStopRecord();
            sentence_read_lottie_view.setVisibility(View.INVISIBLE);
            sentence_read_lottie_view.cancelAnimation();
            ripple.clear();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Integer division cuts off the fraction: with 59,500 ms left the label reads "59s".
            sentence_read_timer_text_view.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Widens the voice bubble from 100 dp to 200 dp over 10 seconds while recording. The handler
     * cancels it when the take ends or fails.
     */
    ValueAnimator valueAnimator = null;
    TimeCount timeCount;


    /**
     * Bound to the main looper so the recording thread can hand results to code that changes
     * views, which must run on the main thread.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case AUDIO_STOP:
                    // Stops the bubble growth before the upload starts, leaving the bubble at the
                    // width it had reached.
                    valueAnimator.cancel();
                    doTransferData();
                    break;

                case AUDIO_TIME_SHORT:
                    valueAnimator.cancel();
                    // Puts the bubble back to its starting width of 100 dp, because a too-short
                    // take is thrown away.
                    voice_bubble_layout.getLayoutParams().width = DpOrPxUtils.dip2px(getContext(), 100);
                    voice_bubble_layout.requestLayout();
                    resetRecordingUiAfterTimeTooShort();
                    Toast.makeText(getActivity(), "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    valueAnimator.cancel();
                    resetRecordingUiAfterTimeTooShort();
                    Toast.makeText(getActivity(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                case DONT_CLICK_TO_QUICK:
                    Toast.makeText(getActivity(), "请不要连续快速点击录音按钮", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private String resultPromptText;//结果提示语

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sentence_read_layout, container, false);
        //检测权限是否允许
        ArrayList<String> denyPermission = PermissionHelper.checkPermissionBoolean(needPermissions);
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // One shared player for the prompt sentence and the word chips. onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        // Must be read before the branch below: null marks a student session, and a value of
        // "true" turns fillFragment into the teacher preview.
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        // Only a student who lacks permissions is asked for them. Both branches then run the same
        // setup, with initView first because the later steps use the injected views.
        if (denyPermission.size() != 0 && isTeacherPreview == null) {//学生页面
            initPermissions();
            initView(view);
            initData();
            initOnClickListener();
            initIconFont();
        } else {
            initView(view);
            initData();
            initOnClickListener();
            initIconFont();
        }
        return view;
    }

    private String maxTime;

    private void initView(View view) {
        // Injection has to happen before the animator below and before initData, which read and
        // write these views.
        ReflectIdAndView.inject(this, view);
        // Animates from 100 dp to 200 dp converted to pixels, over 10,000 ms. After the end the
        // bubble keeps the 200 dp width until something resets it.
        valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(getContext(), 100), DpOrPxUtils.dip2px(getContext(), 200))
                .setDuration(10 * 1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (Integer) animation.getAnimatedValue();
                // Each animation frame writes the new width into the existing layout params and
                // asks for a new layout, so the bubble grows smoothly.
                voice_bubble_layout.getLayoutParams().width = curValue;
                voice_bubble_layout.requestLayout();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放mediaPlayer
        mediaPlayer.release();
        mediaPlayerUtil.release();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (audioPlayerSecond != null) {
            audioPlayerSecond.release();
            audioPlayerSecond = null;
        }
        // The video manager is released only when an explanation video was made visible, because
        // only then did setChatgptVideoView set it up for this screen.
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
        if (chatgptVideoViewSecond.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new empty set on each resume means a word's chip can be added again after the fragment
        // comes back to the foreground.
        wordSet = new HashSet<>();
    }

    /**
     * Copies the quiz data into the views and picks the review layout. It needs lid, the quiz
     * items, the mode flags and sharedPreferences, which initData sets just before calling it.
     */
    public void fillFragment() {
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        // Tested before "-q" because an lid such as "x-s-q" also ends with "-q" and would
        // otherwise land in the book-read branch.
        if (lid.endsWith("-s-q")) {
            audioUrl = userQuizItem.getBody().getAudioUrl();

            String questionTitle = userQuizItem.getBody().getQuestionTitle();
            // An empty title hides the title view instead of leaving a blank line. A null title
            // would throw here, so the body must supply at least an empty string.
            if (!questionTitle.equals("")) {
                sentence_read_question_title.setVisibility(View.VISIBLE);
                sentence_read_question_title.setText(StringFormatBuilder.getInstance().stringFormatter(questionTitle));
            } else {
                sentence_read_question_title.setVisibility(View.GONE);
            }
            // The knowledge-point label belongs to the host activity's layout, not to this
            // fragment's view.
            TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
            knowledge_point_text_view.setText(userQuizItem.getBody().getKnowledgePoint());
            String questionText = userQuizItem.getBody().getQuestionText();
            if (!questionText.equals("")) {
                sentence_read_text_view.setVisibility(View.VISIBLE);
                sentence_read_text_view.setText(StringFormatBuilder.getInstance().stringFormatter(questionText));
            } else {
                sentence_read_text_view.setVisibility(View.GONE);
            }
            // With no explanation the three "key point" titles are hidden, while the answer
            // TextViews keep their layout text.
            if (userQuizItem.getAnswerExpl() != null && !userQuizItem.getAnswerExpl().equals("")) {
                answer_key_point_smile.setText(userQuizItem.getAnswerExpl());
                answer_key_point_normal.setText(userQuizItem.getAnswerExpl());
                answer_key_point_cry.setText(userQuizItem.getAnswerExpl());
            } else {
                answer_key_point_title_smile.setVisibility(View.GONE);
                answer_key_point_title_normal.setVisibility(View.GONE);
                answer_key_point_title_cry.setVisibility(View.GONE);
            }
            // Seconds allowed for one take. The record click parses it with Integer.parseInt, so
            // it has to hold digits only. For example "60" gives a 60,000 ms countdown.
            maxTime = userQuizItem.getMaxTime();
            if (maxTime == null || maxTime.equals("")) {
                maxTime = "60";
            }
            if (quizType == 0) {
                if (userQuizItem.getBody().getUrl().equals("")) {
                    sentence_read_image_view.setVisibility(View.GONE);
                } else {
                    sentence_read_image_view.setVisibility(View.VISIBLE);
                    Glide.with(this).
                            load(userQuizItem.getBody().getUrl()).
                            into(sentence_read_image_view);
                }
            } else if (quizType == 27) {
                sentence_read_image_view.setVisibility(View.GONE);
            }

            // gpt review comes first. Otherwise due study-advice homework shows the stored answer,
            // and otherwise a teacher preview hides the recorder and the boards.
            if (isChatgpt && !noHasChatgpt) {//有gpt解析
                setPreviewAnswersHaveGpt();
            } else {
                if (isStudyAdvice.equals("true") && isDue.equals("true")) {
                    setPreviewAnswers();//布置作业
                } else {
                    String isTeacherPreview = this.isTeacherPreview;//老师自测的时候，显示返回键
                    // In teacher preview nothing is recorded: the recorder and all three boards
                    // are hidden and the activity's navigation is opened straight away.
                    if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        //老师预览模式隐藏录音及提示框
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                    }
                }
            }
        } else if (lid.endsWith("-q")) {
            audioUrl = bookReadQuizItem.getQuiz().getAudioUrl();

            String questionTitle = bookReadQuizItem.getQuiz().getQuestionTitle();
            if (!questionTitle.equals("")) {
                sentence_read_question_title.setVisibility(View.VISIBLE);
                sentence_read_question_title.setText(StringFormatBuilder.getInstance().stringFormatter(questionTitle));
            } else {
                sentence_read_question_title.setVisibility(View.GONE);
            }
            TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
            knowledge_point_text_view.setText(bookReadQuizItem.getQuiz().getKnowledgePoint());
            String questionText = bookReadQuizItem.getQuiz().getDisplayText();
            if (!questionText.equals("")) {
                sentence_read_text_view.setVisibility(View.VISIBLE);
                sentence_read_text_view.setText(StringFormatBuilder.getInstance().stringFormatter(questionText));
            } else {
                sentence_read_text_view.setVisibility(View.GONE);
            }
            if (bookReadQuizItem.getQuiz().getAnswerExpl() != null && !bookReadQuizItem.getQuiz().getAnswerExpl().equals("")) {
                answer_key_point_smile.setText(bookReadQuizItem.getQuiz().getAnswerExpl());
                answer_key_point_normal.setText(bookReadQuizItem.getQuiz().getAnswerExpl());
                answer_key_point_cry.setText(bookReadQuizItem.getQuiz().getAnswerExpl());
            } else {
                answer_key_point_title_smile.setVisibility(View.GONE);
                answer_key_point_title_normal.setVisibility(View.GONE);
                answer_key_point_title_cry.setVisibility(View.GONE);
            }
            maxTime = bookReadQuizItem.getQuiz().getMaxTime();
            if (maxTime == null || maxTime.equals("")) {
                maxTime = "60";
            }
            if (quizType == 0) {
                if (bookReadQuizItem.getQuiz().getImageUrl().equals("")) {
                    sentence_read_image_view.setVisibility(View.GONE);
                } else {
                    sentence_read_image_view.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bookReadQuizItem.getQuiz().getImageUrl()).into(sentence_read_image_view);
                }
            } else if (quizType == 27) {
                sentence_read_image_view.setVisibility(View.GONE);
            }

            // Same review layout as setPreviewAnswers, but it reads the stored audio and score
            // from bookReadQuizItem.
            if (isStudyAdvice.equals("true") && isDue.equals("true")) {
                // Posting the scroll lets it run after the pending layout pass, so the scroll view
                // already knows its full height when it scrolls to the bottom.
                new Handler().post(new Runnable() {
                    public void run() {
                        sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                //隐藏录音按钮
                sentence_read_recording_btn_layout.setVisibility(View.GONE);
                icon_bubble_face_layout.setVisibility(View.VISIBLE);
                userAudioUrl = bookReadQuizItem.getUserAudioUrl();

                //设置用户头像
                String user_head_image_url = sharedPreferences.getString("user_head_image_url", null);
                if (user_head_image_url == null) {
                    GlideHepler.loadCircleImage(
                            getContext(),
                            R.drawable.bear_one,
                            user_icon
                    );
                } else {
                    GlideHepler.loadCircleImage(
                            getContext(),
                            user_head_image_url,
                            user_icon
                    );
                }
                //设置分数
                Integer preScore;
                // A missing last score counts as 0, which gives one star, the "Nice try" prompt
                // and the fight-next-time board.
                if (bookReadQuizItem.getLastScore() == null) {
                    preScore = 0;
                } else {
                    preScore = bookReadQuizItem.getLastScore();
                }
                int score = preScore;
                // Has to run before the board text is set, because it chooses resultPromptText.
                // The star bands (0–20, 21–50, 51–70, 71–100) differ from the board bands (0–59,
                // 60–89, 90+): a score of 55 shows four stars with "Well done!" on the
                // fight-next-time board.
                showScoreStarView(score);
                voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                // A negative score matches none of the three bands, so all the boards keep their
                // earlier visibility.
                if (score >= 0 && score < 60) {
                    score_cry_num.setText(score + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.VISIBLE);
                    fight_and_next_time.setText(resultPromptText);
                }
                else if (score >= 60 && score < 90) {
                    score_normal_num.setText(score + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.VISIBLE);
                    fight_and_close_to_success.setText(resultPromptText);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                }
                else if (score >= 90) {
                    score_smile_num.setText(score + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                    blackboard_good_job.setVisibility(View.VISIBLE);
                    good_job_text.setText(resultPromptText);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                }
            } else {
                String isTeacherPreview = this.isTeacherPreview;//老师自测的时候，显示返回键
                if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                    ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                    ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                    //老师预览模式隐藏录音及提示框
                    sentence_read_recording_btn_layout.setVisibility(View.GONE);
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                }
            }
        }
    }

    /*设置进度星星*/
    private void showScoreStarView(int score) {
        // Fixes the bubble at 150 dp so the score and stars fit, replacing any width the recording
        // animator left behind.
        voice_bubble_layout.getLayoutParams().width = DisplayUtil.dip2px(getContext(), 150);
        voice_bubble_layout.requestLayout();
        star_flexbox_layout.setVisibility(View.VISIBLE);
        star_flexbox_layout.removeAllViews();//先移除所有元素
        // Picks the number of white stars and the prompt text. A score above 100 still gets five
        // stars but leaves resultPromptText unchanged, and a negative score leaves it unchanged
        // and gets five grey stars.
        int scoreNum = 0;
        if (score >= 0 && score <= 20) {//一颗星星
            scoreNum = 1;
            resultPromptText = "Nice try! 继续加油！";
        } else if (score >= 21 && score <= 50) {//三颗星星
            scoreNum = 3;
            resultPromptText = "Good start! 继续加油！";
        } else if (score >= 51 && score <= 70) {//四颗星星
            scoreNum = 4;
            resultPromptText = "Well done! 表现不错！";
        } else if (score >= 71 && score <= 100) {//五颗星星
            scoreNum = 5;
            resultPromptText = "Excellent! 太棒了！";
        } else if (score > 100) {
            scoreNum = 5;
        } else {
            scoreNum = 0;
        }
        if (scoreNum > 0) {
            // White stars are added first and then grey ones up to five in total. For example 65
            // gives 4 white and 1 grey.
            for (int i = 0; i < scoreNum; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.white_star);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(getContext(), 12);
                layoutParams.height = DisplayUtil.dip2px(getContext(), 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5));
                imageView.setLayoutParams(layoutParams);
                star_flexbox_layout.addView(imageView);
            }
            for (int i = 0; i < 5 - scoreNum; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(getContext(), 12);
                layoutParams.height = DisplayUtil.dip2px(getContext(), 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5));
                imageView.setLayoutParams(layoutParams);
                star_flexbox_layout.addView(imageView);
            }
        } else {
            // Reached for negative scores: five grey stars.
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(getContext(), 12);
                layoutParams.height = DisplayUtil.dip2px(getContext(), 12);
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5));
                imageView.setLayoutParams(layoutParams);
                star_flexbox_layout.addView(imageView);
            }
        }
    }

    /**
     * Argument "isTeacherPreview": null for a student, and "true" when a teacher previews the
     * quiz.
     */
    private String isTeacherPreview;//老师布置作业预览

    /**
     * Review of a due "-s-q" homework item: it hides the recorder, opens the next and previous
     * buttons, and shows the stored recording and score from userQuizItem.
     */
    private void setPreviewAnswers() {
        new Handler().post(new Runnable() {
            public void run() {
                sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        //隐藏录音按钮
        sentence_read_recording_btn_layout.setVisibility(View.GONE);

        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        // The stored server path of the student's recording. Tapping the bubble plays it through
        // doForPlayUserVoice("true").
        userAudioUrl = userQuizItem.getUserAudioUrl();

        //设置用户头像
        String user_head_image_url = sharedPreferences.getString("user_head_image_url", null);
        if (user_head_image_url == null) {
            GlideHepler.loadCircleImage(
                    getContext(),
                    R.drawable.bear_one,
                    user_icon
            );
        } else {
            GlideHepler.loadCircleImage(
                    getContext(),
                    user_head_image_url,
                    user_icon
            );
        }
        //设置分数
        Integer preScore;
        if (userQuizItem.getLastScore() == null) {
            preScore = 0;
        } else {
            preScore = userQuizItem.getLastScore();
        }
        int score = preScore;
        showScoreStarView(score);
        voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
        if (score >= 0 && score < 60) {
            score_cry_num.setText(score + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.VISIBLE);
            fight_and_next_time.setText(resultPromptText);
        } else if (score >= 60 && score < 90) {
            score_normal_num.setText(score + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.VISIBLE);
            fight_and_close_to_success.setText(resultPromptText);
            blackboard_fight_next_time.setVisibility(View.GONE);
        } else if (score >= 90) {
            score_smile_num.setText(score + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.VISIBLE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.GONE);
            good_job_text.setText(resultPromptText);
        }
    }

    /**
     * gpt review of a "-s-q" item. Like setPreviewAnswers it shows the stored score, but it leaves
     * the activity's buttons unchanged and starts loading an explanation for the lower bands.
     */
    private void setPreviewAnswersHaveGpt() {
        new Handler().post(new Runnable() {
            public void run() {
                sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        //隐藏录音按钮
        sentence_read_recording_btn_layout.setVisibility(View.GONE);

        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        userAudioUrl = userQuizItem.getUserAudioUrl();

        //设置用户头像
        String user_head_image_url = sharedPreferences.getString("user_head_image_url", null);
        if (user_head_image_url == null) {
            GlideHepler.loadCircleImage(
                    getContext(),
                    R.drawable.bear_one,
                    user_icon
            );
        } else {
            GlideHepler.loadCircleImage(
                    getContext(),
                    user_head_image_url,
                    user_icon
            );
        }
        //设置分数
        Integer preScore;
        if (userQuizItem.getLastScore() == null) {
            preScore = 0;
        } else {
            preScore = userQuizItem.getLastScore();
        }
        int score = preScore;
        showScoreStarView(score);
        voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
        if (score >= 0 && score < 60) {
            score_cry_num.setText(score + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.VISIBLE);
            fight_and_next_time.setText(resultPromptText);

            //获取gpt解析
            getFightScoreGptRecordData();
        } else if (score >= 60 && score < 90) {
            score_normal_num.setText(score + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.VISIBLE);
            blackboard_fight_next_time.setVisibility(View.GONE);
            fight_and_close_to_success.setText(resultPromptText);

            //获取gpt解析
            getGptRecordData();
        } else if (score >= 90) {
            score_smile_num.setText(score + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.VISIBLE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.GONE);
            good_job_text.setText(resultPromptText);
        }
    }


    /**
     * Reads every argument, fills the views through fillFragment, sets up the word lists and the
     * prompt player, and wires both word recyclers. onRequestPermissionsResult can run it again.
     */
    private void initData() {
        bookReadQuizItem = getArguments().getParcelable("bookReadQuizItem");
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        quizType = getArguments().getInt("quizType");
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        isDue = getArguments().getString("isDue");
        isSubmit = getArguments().getString("isSubmit");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        homeworkId = getArguments().getString("homeworkId");
        isChatgpt = getArguments().getBoolean("isChatgpt");
        noHasChatgpt = getArguments().getBoolean("noHasChatgpt");
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");
        fillFragment();
        // These lists start empty. onSuccess appends to them when word clips arrive, and
        // initWordDetails clears them before each new result.
        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();
        removeItemFromFloatLayout(qmuidemo_floatlayout);
        setAnimation();
        // The prompt speaker is hidden when the URL is empty or exactly equals the fixed URL
        // tested here, which has no file name after the last slash. Otherwise the prompt starts
        // playing as soon as the page opens.
        if (TextUtils.isEmpty(audioUrl) || audioUrl.equals("https://storage.example/system-audio/lesson/en-US/en-US/") || audioUrl.equals("")) {
            sentence_read_voice_iv.setVisibility(View.GONE);
        } else {
            sentence_read_voice_iv.setVisibility(View.VISIBLE);
            doPlayAudioSentence();
        }
        // A MediaPlayer keeps one listener of each kind, so whichever of these and the listeners
        // doPlayAudioSentence sets was set last is the one that fires.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                sentence_read_recording_btn.setEnabled(false);
                sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone_d);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                sentence_read_recording_btn.setEnabled(true);
                sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone_n);
            }
        });
        // The adapter gets the same two list objects that onSuccess later fills before calling
        // notifyDataSetChanged.
        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(
                getContext(),
                pronunciationRaterWordDataList,
                speechWordDataList,
                mediaPlayerUtil
        );
        fight_next_time_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        fight_next_time_voice_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        fight_next_time_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fight_next_time_voice_recycler_view.addItemDecoration(
                DividerItemDecorationUtils.getNormalDividerItemDecoration(
                        getContext(),
                        R.drawable.grid_layout_recycler_divider
                )
        );

        sentence_read_close_to_success_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        sentence_read_close_to_success_voice_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        sentence_read_close_to_success_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        sentence_read_close_to_success_voice_recycler_view.addItemDecoration(
                DividerItemDecorationUtils.getNormalDividerItemDecoration(
                        getContext(),
                        R.drawable.grid_layout_recycler_divider
                )
        );
    }

    /**
     * Written on the main thread and read in the recording thread's loop. volatile makes the
     * change visible to the loop. Being static, the value is shared by every instance of this
     * fragment.
     */
    public static volatile boolean isRecording;

    /**
     * Only changes state and shows the upload spinner. The recorder itself is stopped on the
     * recording thread after its loop sees isRecording false.
     */
    private void doStopRecord() {
        isRecording = false;
        sentence_read_rotate_lottie_view.setVisibility(View.VISIBLE);
        sentence_read_rotate_lottie_view.playAnimation();
        sentence_read_recording_btn.setImageResource(R.drawable.icon_blank_microphone);
        record_hint_text_view.setText("正在上传录音");
    }

    private void initOnClickListener() {
        sentence_read_voice_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPlayAudioSentence();
            }
        });
        sentence_read_recording_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap starts a take and sets flag to 2. The next tap stops it. The countdown
                // ending also stops the take but does not change flag.
                if (flag == 1) {
                    // While the prompt audio is playing, a tap resets the player, which stops
                    // playback, and shows a toast instead of recording. flag then stays 1.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.reset();
                        Toast.makeText(getActivity(), "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                    } else {
                        isRecording = true;
                        sentence_read_recording_btn.setImageResource(R.drawable.icon_blank_microphone);
                        sentence_read_timer_text_view.setVisibility(View.VISIBLE);//录音启动倒计时
                        // A countdown left from an earlier take is cancelled before a new one
                        // starts, so two timers never stop the same recording.
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        // maxTime is in seconds: "60" becomes 60,000 ms with a tick every 1,000
                        // ms.
                        timeCount = new TimeCount(Integer.parseInt(maxTime) * 1000, 1000);
                        timeCount.start();
                        sentence_read_lottie_view.setVisibility(View.VISIBLE);
                        sentence_read_lottie_view.playAnimation();
                        ripple.start();//水波纹动画开始
                        record_hint_text_view.setText("正在录音中");
                        // isRecording must already be true when the recording thread starts, or
                        // its loop would exit at once and the take would count as too short.
                        doRecordAudio();
                        flag = 2;
                    }
                } else if (flag == 2) {
                    LoggerHelper.e(TAG, "out the media");
                    doStopRecord();
                    sentence_read_lottie_view.setVisibility(View.INVISIBLE);
                    sentence_read_lottie_view.cancelAnimation();
                    sentence_read_timer_text_view.setVisibility(View.GONE);//录音启动倒计时
                    timeCount.cancel();
                    ripple.clear();//水波纹动画结束
                }
            }
        });
        bubble_icon_lottie_animation_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local take is replayed unless the item is due study-advice homework. In that
                // case the stored server recording is played instead.
                if (isStudyAdvice.equals("false") || isDue.equals("false")) {
                    doForPlayUserVoice("false");
                } else {
                    doForPlayUserVoice("true");
                }
            }
        });
        bubble_icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStudyAdvice.equals("false") || isDue.equals("false")) {
                    doForPlayUserVoice("false");
                } else {
                    doForPlayUserVoice("true");
                }
            }
        });
        // Shows the first gpt explanation. A URL ending in a known audio extension gets the audio
        // controls, and any other URL goes to the video view. For example ".../a.MP3" lowercases
        // to ".mp3" and plays as audio.
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    String lowerCaseUrl = gptVideoRecord.toLowerCase();
                    // 判断URL是否为音频格式
                    boolean isMatch = lowerCaseUrl.endsWith(".mp3") || lowerCaseUrl.endsWith(".m4a")
                            || lowerCaseUrl.endsWith(".wav") || lowerCaseUrl.endsWith(".aac") || lowerCaseUrl.endsWith(".ogg")
                            || lowerCaseUrl.endsWith(".flac");
                    if (isMatch) {
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecord, audioPlayControllerLL,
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
                // The button hides itself after one use, so the explanation player is set up once
                // per button reveal.
                chatgptBtn.setVisibility(View.GONE);
            }
        });
        // Second explanation set, tied to the fight-next-time board. Before a new audio player is
        // made, the old one is released so two ExoPlayers are not left open.
        chatgptBtnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatgptExplainLLSecond.setVisibility(View.VISIBLE);
                chatGptTVSecond.setText(gptTextRecordSecond);
                if (!TextUtils.isEmpty(gptVideoRecordSecond)) {
                    String lowerCaseUrl = gptVideoRecordSecond.toLowerCase();
                    // 判断URL是否为音频格式
                    boolean isMatch = lowerCaseUrl.endsWith(".mp3") || lowerCaseUrl.endsWith(".m4a")
                            || lowerCaseUrl.endsWith(".wav") || lowerCaseUrl.endsWith(".aac") || lowerCaseUrl.endsWith(".ogg")
                            || lowerCaseUrl.endsWith(".flac");
                    if (isMatch) {
                        secondAudioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoViewSecond.setVisibility(View.GONE);
                        if (audioPlayerSecond != null) {
                            audioPlayerSecond.release();
                        }
                        audioPlayerSecond = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecordSecond, secondAudioPlayControllerLL,
                                secondPlayPauseBtn, secondProgressSeekbar, secondCurrentTimeTv, secondTotalTimeTv);
                    } else {
                        chatgptVideoViewSecond.setVisibility(View.VISIBLE);
                        secondAudioPlayControllerLL.setVisibility(View.GONE);
                        if (audioPlayerSecond != null) {
                            audioPlayerSecond.release();
                            audioPlayerSecond = null;
                        }
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoViewSecond, gptVideoRecordSecond);
                    }
                } else {
                    chatgptVideoViewSecond.setVisibility(View.GONE);
                    secondAudioPlayControllerLL.setVisibility(View.GONE);
                }
                chatgptBtnSecond.setVisibility(View.GONE);
            }
        });
    }

    /**
     * First step of a two-request chain: it fetches the explanation text for the quiz's key
     * string, and only when the text is present and not "no record" does it ask for the media URL.
     * chatgptBtn becomes visible only after both steps succeed.
     */
    private void getGptRecordData() {
        JSONObject params = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getGptRecordData(params, new Callback() {
            @Override
            public void onSuccess(Object result) {
                String gptTextRecordString = ((GptRecordTextResult) result).getText();
                if (!TextUtils.isEmpty(gptTextRecordString) && !gptTextRecordString.equals("no record")) {
                    gptTextRecord = gptTextRecordString;
                    getAvatarRecordData();
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Throwable error, String msg) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second step: the media URL is taken from content.outputs.result. An empty result or a
     * failure keeps the button hidden, even though the text was stored.
     */
    private void getAvatarRecordData() {
        JSONObject params = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(params, new Callback() {
            @Override
            public void onSuccess(Object result) {
                String gptVideoRecordString = ((AvatarBean) result).getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(gptVideoRecordString)) {
                    gptVideoRecord = gptVideoRecordString;
                    chatgptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same two-step chain as getGptRecordData, but it stores into the second text and media fields
     * and controls chatgptBtnSecond.
     */
    private void getFightScoreGptRecordData() {
        JSONObject params = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getGptRecordData(params, new Callback() {
            @Override
            public void onSuccess(Object result) {
                String gptTextRecordString = ((GptRecordTextResult) result).getText();
                if (!TextUtils.isEmpty(gptTextRecordString) && !gptTextRecordString.equals("no record")) {
                    gptTextRecordSecond = gptTextRecordString;
                    getFightScoreAvatarRecordData();
                } else {
                    chatgptBtnSecond.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Throwable error, String msg) {
                chatgptBtnSecond.setVisibility(View.GONE);
            }
        });
    }

    private void getFightScoreAvatarRecordData() {
        JSONObject params = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(params, new Callback() {
            @Override
            public void onSuccess(Object result) {
                String gptVideoRecordString = ((AvatarBean) result).getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(gptVideoRecordString)) {
                    gptVideoRecordSecond = gptVideoRecordString;
                    chatgptBtnSecond.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtnSecond.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                chatgptBtnSecond.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the pulse set: scale from 0.5 to 1.1 about the view's centre together with alpha from
     * 1.0 to 0.5, both repeating without end, with the set lasting 800 ms per cycle.
     */
    public void setAnimation() {
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1.1f, 0.5f, 1.1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.5f);
        sa.setDuration(800);
        sa.setRepeatCount(Animation.INFINITE);
        aa.setRepeatCount(Animation.INFINITE);
        as.setDuration(800);
        as.setRepeatMode(-1);
        as.addAnimation(sa);
        as.addAnimation(aa);
    }

    /**
     * Plays the prompt sentence on the shared player. Reset and setDataSource run on a new thread,
     * prepareAsync returns at once, and onPrepared starts playback.
     */
    private void doPlayAudioSentence() {
        if (mediaPlayer != null && !TextUtils.isEmpty(audioUrl)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Completion can arrive after the fragment is detached, and
                                // touching views or getActivity then would fail. The isAdded check
                                // returns early in that case.
                                if (!isAdded()) {
                                    return;
                                }
                                sentence_read_voice_iv.setImageResource(R.drawable.icon_voice);
                                sentence_read_recording_btn.setVisibility(View.VISIBLE);
                                sentence_read_recording_btn.setEnabled(true);
                                sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone);
                                // In self-test and teacher-test modes the activity's answer
                                // countdown starts only after the prompt has been heard in full.
                                if ((isSelfTestModel || isTeacherTestModel) && getActivity() instanceof QuizFrameworkActivity) {
                                    ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                                }
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                try {
                                    mp.start();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        //异步准备方法
                        mediaPlayer.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /*录音时间过短后重置UI*/
    private void resetRecordingUiAfterTimeTooShort() {
        isRecording = false;
        flag = 1;
        sentence_read_rotate_lottie_view.pauseAnimation();
        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
        sentence_read_lottie_view.cancelAnimation();
        sentence_read_lottie_view.setVisibility(View.INVISIBLE);
        sentence_read_timer_text_view.setVisibility(View.GONE);//录音启动倒计时
        if (timeCount != null) {
            timeCount.cancel();
        }
        ripple.clear();
        sentence_read_recording_btn.setEnabled(true);
        sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone_n);
        sentence_read_recording_btn_layout.setVisibility(View.VISIBLE);
        record_hint_text_view.setText("点击按钮录音");
    }

    /**
     * Reads the whole file into memory in 1,024-byte chunks and returns the bytes. On any I/O
     * exception it logs and returns null.
     */
    public byte[] File2byte(File file) {
        ByteArrayOutputStream bos = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // read returns -1 at end of file. Only the n bytes actually read are copied, so the
            // last, partly filled chunk adds no stale bytes.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    private boolean hasPermission = false;

    private void initPermissions() {
        // Shows the audio-permission explanation text and asks for the three permissions in
        // needPermissions.
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), getActivity(), needPermissions);
    }

    private String[] needPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // hasPermission ends true only if every result is granted, because the loop breaks at the
        // first denial. After that the data, listeners and icon font are set up again.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
                hasPermission = true;
            }

            if (hasPermission) {
                initData();
                initOnClickListener();
                initIconFont();
            }
        }
    }

    /**
     * Created on demand in doRecordAudio and released and set to null when a take ends, so each
     * take gets a new recorder.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * Encodes the take as Base64 and sends it for scoring. The request type and fields depend on
     * isStudyAdvice and the lid suffix, and the answer comes back as a JobInfo in onSuccess.
     */
    private void doTransferData() {
        String speech = null;
        // If the file is missing, speech stays null. org.json's put removes a key given a null
        // value, so the request then has no speech field.
        if (recordFile.exists()) {
            speech = Base64.encodeToString(File2byte(recordFile), Base64.DEFAULT);
        }
        //恢复头像显示的初始状态
        icon_bubble_face_layout.setVisibility(View.GONE);
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        blackboard_good_job.setVisibility(View.GONE);
        blackboard_close_to_success.setVisibility(View.GONE);
        blackboard_fight_next_time.setVisibility(View.GONE);
        //恢复头像显示的初始状态 end
        if (isStudyAdvice.equals("false")) {
            // Situational dialogue: the quiz text is sent as text, question and expected answer,
            // with the fixed keyword list.
            if (lid.endsWith("-s-q")) {
                res = new ArrayList<>();
                res.add("weldarix");
                LoggerHelper.e(TAG, "上传音频中...");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                    jsonObject.put("lid", lid);
                    jsonObject.put("text", userQuizItem.getBody().getText());
                    jsonObject.put("question", userQuizItem.getBody().getText());
                    jsonObject.put("keywords", res);
                    jsonObject.put("expectedAnswer", userQuizItem.getBody().getText());
                    jsonObject.put("speech", speech);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                situationalDialoguesPresenter.attachView(this);
                // Counted before the request is sent. This count lets onSuccess and onFailed offer
                // the next button after the second upload.
                countSubmit++;
                situationalDialoguesPresenter.transferData();

            } else if (lid.endsWith("-q")) {
                LoggerHelper.e(TAG, "上传音频中...");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("request_type", "SUBMIT_USER_RECORD_VOICE");
                    jsonObject.put("book_id", lid);
                    jsonObject.put("submit_voice", SUBMIT_VOICE);
                    jsonObject.put("result", speech);
                    jsonObject.put("quiz_text", bookReadQuizItem.getQuiz().getText());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                bookReadPresenter.attachView(this);
                countSubmit++;
                bookReadPresenter.transferData();
            }
        } else if (isStudyAdvice.equals("true")) {
            res = new ArrayList<>();
            res.add("weldarix");
            LoggerHelper.e(TAG, "上传音频中...");
            JSONObject jsonObject = new JSONObject();
            if (lid.endsWith("-s-q")) {
                try {
                    jsonObject.put("request_type", "RATE_SPEECH_QUIZ_HOMEWORK");
                    jsonObject.put("text", userQuizItem.getBody().getText());
                    jsonObject.put("homeworkId", homeworkId);
                    jsonObject.put("lid", lid);
                    jsonObject.put("question", userQuizItem.getBody().getText());
                    jsonObject.put("keywords", res);
                    jsonObject.put("expectedAnswer", userQuizItem.getBody().getText());
                    jsonObject.put("speech", speech);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (lid.endsWith("-q")) {
                try {
                    jsonObject.put("request_type", "RATE_BOOK_READ_SPEECH_QUIZ_HOMEWORK");
                    jsonObject.put("text", bookReadQuizItem.getQuiz().getText());
                    jsonObject.put("homeworkId", homeworkId);
                    jsonObject.put("lid", lid);
                    jsonObject.put("speech", speech);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The homework presenter gets whichever JSON the lid suffix filled in.
            studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
            studyAdvicePresenter.attachView(this);
            studyAdvicePresenter.transferData();
        }

    }

    private Set<String> wordSet;

    /**
     * Plays the student's recording: "false" loads the local take and any other value loads the
     * stored server path. While it plays, the Lottie icon animates, and completion pauses it.
     */
    private void doForPlayUserVoice(String whichRecord) {
        // Returns when no player is available, so a tap never throws before the views are updated.
        if (mediaPlayerUtil == null) {
            return;
        }
        MediaPlayer player = mediaPlayerUtil.getOrCreateMediaPlayer();
        if (player == null) {
            return;
        }
        if (whichRecord.equals("false")) {
            bubble_icon_text_view_speak_in.setVisibility(View.GONE);
            bubble_icon_text_view_speak_out.setVisibility(View.GONE);
            bubble_icon_lottie_animation_view.playAnimation();
            LoggerHelper.i(TAG, "userRecordTimeCount = " + userRecordTimeCount);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    bubble_icon_text_view_speak_in.setVisibility(View.GONE);
                    bubble_icon_text_view_speak_out.setVisibility(View.GONE);
                    bubble_icon_lottie_animation_view.pauseAnimation();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Loading runs on a new thread so the click handler does not wait on the file.
                    mediaPlayerUtil.loadMedia(recordFile.getAbsolutePath());
                }
            }).start();
        } else {
            bubble_icon_text_view_speak_in.setVisibility(View.GONE);
            bubble_icon_text_view_speak_out.setVisibility(View.GONE);
            bubble_icon_lottie_animation_view.playAnimation();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    bubble_icon_text_view_speak_in.setVisibility(View.GONE);
                    bubble_icon_text_view_speak_out.setVisibility(View.GONE);
                    bubble_icon_lottie_animation_view.pauseAnimation();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The remote address is built from userAudioUrl, which fillFragment or
                    // setPreviewAnswers set from the stored answer.
                    mediaPlayerUtil.loadMedia(ServiceHost.of("https://app.example/" + userAudioUrl));
                }
            }).start();
        }
    }

    /**
     * The three face views show icon glyphs, so they need the icon font instead of the default
     * typeface.
     */
    public void initIconFont() {
        smile_face.setTypeface(IconFontConfig.iconfont);
        normal_face.setTypeface(IconFontConfig.iconfont);
        cry_face.setTypeface(IconFontConfig.iconfont);
    }

    /**
     * Sets up a 16 kHz AMR-WB recorder on the microphone, shows the grey bubble with the avatar,
     * creates the output file, and starts a worker thread that records until isRecording turns
     * false.
     */
    private void doRecordAudio() {
        try {
            // MediaRecorder needs the audio source set before the output format, and the format
            // before the encoder. A recorder left from a failed take is reused without being
            // configured again.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", AppConfig.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            mMediaRecorder = null;
            sentence_read_recording_btn.clearAnimation();
            sentence_read_lottie_view.setVisibility(View.INVISIBLE);
            sentence_read_lottie_view.cancelAnimation();
            ripple.clear();
            return;
        }


        //开启时小头像和bubble显示
        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        //设置用户头像
        String user_head_image_url = sharedPreferences.getString("user_head_image_url", null);
        if (user_head_image_url == null) {
            GlideHepler.loadCircleImage(
                    getContext(),
                    R.drawable.bear_one,
                    user_icon
            );
        } else {
            GlideHepler.loadCircleImage(
                    getContext(),
                    user_head_image_url,
                    user_icon
            );
        }
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        face_layout.setVisibility(View.GONE);
        voice_bubble_layout.getLayoutParams().width = DpOrPxUtils.dip2px(getContext(), 100);
        voice_bubble_layout.requestLayout();
        // Bubble growth starts together with the take and is cancelled by the handler when the
        // take ends.
        valueAnimator.start();
        // File name is the current time in the pattern yyyyMMdd_HHmmss with an ".amr" extension,
        // so two takes within one second share a name.
        final String saveTime = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        final String saveFilePath = getContext().getFilesDir() + saveTime;
        try {
            recordFile = new File(saveFilePath);
            // An existing file of the same name is deleted first, so an old take is never
            // uploaded.
            if (recordFile.exists()) {
                recordFile.delete();
            }
            recordFile.createNewFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            sentence_read_recording_btn.clearAnimation();
            sentence_read_lottie_view.setVisibility(View.INVISIBLE);
            sentence_read_lottie_view.clearAnimation();
            ripple.clear();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            sentence_read_recording_btn.clearAnimation();
            sentence_read_lottie_view.setVisibility(View.INVISIBLE);
            sentence_read_lottie_view.clearAnimation();
            ripple.clear();
        }
        //录音线程：录音期间保持运行，结束后根据时长通知主线程
        new Thread(new Runnable() {
            boolean isStart = false;
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                startTime = System.currentTimeMillis();
                while (isRecording) {
                    // isStart makes setOutputFile, prepare and start run once per take. Later
                    // passes just spin until doStopRecord clears isRecording.
                    if (!isStart) {
                        try {
                            // The File overload of setOutputFile exists from API 26. Older
                            // versions get the path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mMediaRecorder.setOutputFile(recordFile);
                            } else {
                                mMediaRecorder.setOutputFile(saveFilePath);
                            }
                            mMediaRecorder.prepare();
                            mMediaRecorder.start();
                            isStart = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                            Message message = handler.obtainMessage();
                            message.what = FILE_NOT_FOUND;
                            handler.sendMessage(message);
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", AppConfig.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            return;
                        } catch (IllegalStateException e) {
                            Message message = handler.obtainMessage();
                            message.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(message);
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            getActivity().finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            // Other failures post the reset to the main thread, because views may
                            // only be changed there.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    valueAnimator.cancel();
                                    resetRecordingUiAfterTimeTooShort();
                                }
                            });
                            return;
                        }
                    }
                }
                endTime = System.currentTimeMillis();
                // If no time has passed, userRecordTimeCount keeps the value from the previous
                // take.
                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                // For example, stopping after 800 ms gives 800 < 1000 and sends AUDIO_TIME_SHORT,
                // so nothing is uploaded. stop() can throw when recording never really began,
                // which is why it sits in a try block.
                if (userRecordTimeCount < 1000) {
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(message);
                    if (mMediaRecorder != null) {
                        try {
                            mMediaRecorder.stop();
                            mMediaRecorder.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder = null;
                        }
                    }
                } else {
                    // The recorder is stopped and released before AUDIO_STOP is sent, so the file
                    // is complete when doTransferData reads it.
                    if (mMediaRecorder != null) {
                        try {
                            mMediaRecorder.stop();
                            mMediaRecorder.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder = null;
                        }
                    }
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_STOP;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Called once the upload has a job id. It makes sure the avatar and grey bubble are showing
     * while the result is fetched.
     */
    private void doSubmitLayoutChange() {
        if (icon_bubble_face_layout.getVisibility() == View.GONE) {
            icon_bubble_face_layout.setVisibility(View.VISIBLE);
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
            face_layout.setVisibility(View.GONE);
            //设置用户头像
            String user_head_image_url = sharedPreferences.getString("user_head_image_url", null);
            if (user_head_image_url == null) {
                GlideHepler.loadCircleImage(
                        getContext(),
                        R.drawable.bear_one,
                        user_icon
                );
            } else {
                GlideHepler.loadCircleImage(
                        getContext(),
                        user_head_image_url,
                        user_icon
                );
            }
        }
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim);
        LinearInterpolator lin = new LinearInterpolator();
        hyperspaceJumpAnimation.setInterpolator(lin);
    }

    /**
     * The loading, completion, network and toast callbacks are left empty. Presenter replies drive
     * this screen only through onSuccess and onFailed.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Routes presenter replies by type. A JobInfo starts the result request, a speech result fills
     * the score views, and a SimpleWordSpeechResultWithWord adds one word clip.
     */
    @Override
    public void onSuccess(Object response) {

        if (response instanceof JobInfo) {
            JobInfo jobInfo = (JobInfo) response;
            jobId = jobInfo.getId();
            doSubmitLayoutChange();
            LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
            // The result request mirrors the upload's branch: situational and book-read requests
            // outside homework, and the homework variants when isStudyAdvice is "true".
            if (isStudyAdvice.equals("false")) {
                if (lid.endsWith("-s-q")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                        jsonObject.put("id", jobId);
                        jsonObject.put("submit_voice", SUBMIT_VOICE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    situationalDialoguesPresenter.attachView(this);
                    situationalDialoguesPresenter.transferData();
                } else if (lid.endsWith("-q")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                        jsonObject.put("jobId", jobId);
                        jsonObject.put("submit_voice", SUBMIT_VOICE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    bookReadPresenter.attachView(this);
                    bookReadPresenter.transferData();
                }
            } else if (isStudyAdvice.equals("true")) {
                if (lid.endsWith("-s-q")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                        jsonObject.put("id", jobId);
                        jsonObject.put("receive_voice", "receive_voice");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    studyAdvicePresenter.attachView(this);
                    studyAdvicePresenter.transferData();
                } else if (lid.endsWith("-q")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("request_type", "RECEIVE_BOOK_READ_SPEECH_RESULT_HOMEWORK");
                        jsonObject.put("id", jobId);
                        jsonObject.put("receive_voice", "receive_voice");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    studyAdvicePresenter.attachView(this);
                    studyAdvicePresenter.transferData();
                }
            }
        } else if (response instanceof BookReadUserSpeechResultData) {
            BookReadUserSpeechResultData bookReadUserSpeechResultData = (BookReadUserSpeechResultData) response;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());
            //限定什么情况下才显示反馈
            if (isStudyAdvice.equals("false")) {
                // Clears the previous attempt's word clips and chips before the new score is
                // drawn.
                pronunciationRaterWordDataList.clear();
                speechWordDataList.clear();
                removeItemFromFloatLayout(qmuidemo_floatlayout);
                new Handler().post(new Runnable() {
                    public void run() {
                        sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                if (bookReadUserSpeechResultData.getResult() != null) {
                    int score = bookReadUserSpeechResultData.getResult().getSpeechScore();
                    myScore = score;
                    face_layout.setVisibility(View.GONE);
                    // Run before the board text is set, because it chooses resultPromptText.
                    showScoreStarView(score);
                    // 20 or below plays the wrong sound and 21 or above plays the right sound, so
                    // for example 20 plays wrong and 21 plays right.
                    if (score <= 20) {
                        playAnswerVoice(false);
                    } else {
                        playAnswerVoice(true);
                    }
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    if (score >= 0 && score < 60) {
                        isNext = true;
                        score_cry_num.setText(score + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.VISIBLE);
                        fight_and_next_time.setText(resultPromptText);
                        // Word clips are requested only when word details exist. initWordDetails
                        // asks for a clip for each word scored below 60.
                        if (bookReadUserSpeechResultData.getResult().getBookReadUserSpeechDetails().getWordDetails() != null) {
                            initWordDetails(bookReadUserSpeechResultData, null);
                        }
                        //显示gpt解析
                        if (!noHasChatgpt) {
                            // An explanation is fetched only when the quiz body has a prompt or a
                            // description.
                            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                                chatgptBtnSecond.setVisibility(View.GONE);
                            } else {
                                getFightScoreGptRecordData();
                            }
                        } else {
                            chatgptBtnSecond.setVisibility(View.GONE);
                        }
                    } else if (score >= 60 && score < 90) {
                        isNext = true;
                        score_normal_num.setText(score + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.VISIBLE);
                        fight_and_close_to_success.setText(resultPromptText);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                        initWordDetails(bookReadUserSpeechResultData, null);

                        //显示gpt解析
                        if (!noHasChatgpt) {
                            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                                chatgptBtn.setVisibility(View.GONE);
                            } else {
                                getGptRecordData();
                            }
                        } else {
                            chatgptBtn.setVisibility(View.GONE);
                        }
                    } else if (score >= 90) {
                        score_smile_num.setText(score + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        isNext = true;
                        blackboard_good_job.setVisibility(View.VISIBLE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                        good_job_text.setText(resultPromptText);
                        initWordDetails(bookReadUserSpeechResultData, null);
                    }
                    // isNext is true after any score from 0 up, so the next and redo buttons
                    // appear. The else branch is reached only for a negative score before the
                    // second upload.
                    if ((isNext) || (countSubmit >= 2)) {
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    } else {
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        ((QuizFrameworkActivity) getActivity()).setNextBtnGoneAndRedoVisible();
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    }
                }
            } else {
                ((QuizFrameworkActivity) getActivity()).setNewScore(bookReadUserSpeechResultData.getResult().getSpeechScore());
                sentence_read_recording_btn_layout.setVisibility(View.GONE);
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                sentence_read_rotate_lottie_view.pauseAnimation();
            }

        } else if (response instanceof SituationalDialoguesSpeechResultData) {
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) response;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + situationalDialoguesSpeechResultData.toString());
            //限定什么情况下才显示反馈
            if (isStudyAdvice.equals("false")) {
                pronunciationRaterWordDataList.clear();
                speechWordDataList.clear();
                removeItemFromFloatLayout(qmuidemo_floatlayout);
                new Handler().post(new Runnable() {
                    public void run() {
                        sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                // Scoring for situational dialogues follows the book-read branch above, using
                // getScore and getDetails.
                if (situationalDialoguesSpeechResultData.getResult() != null) {
                    int score = situationalDialoguesSpeechResultData.getResult().getScore();
                    myScore = score;
                    face_layout.setVisibility(View.GONE);
                    showScoreStarView(score);
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    if (score <= 20) {
                        playAnswerVoice(false);
                    } else {
                        playAnswerVoice(true);
                    }
                    if (score >= 0 && score < 60) {
                        isNext = true;
                        score_cry_num.setText(score + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.VISIBLE);
                        fight_and_next_time.setText(resultPromptText);
                        if (situationalDialoguesSpeechResultData.getResult().getDetails().getWordDetails() != null) {
                            initWordDetails(null, situationalDialoguesSpeechResultData);
                        }
                        //显示gpt解析
                        if (!noHasChatgpt) {
                            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                                chatgptBtnSecond.setVisibility(View.GONE);
                            } else {
                                getFightScoreGptRecordData();
                            }
                        } else {
                            chatgptBtnSecond.setVisibility(View.GONE);
                        }
                    } else if (score >= 60 && score < 90) {
                        isNext = true;
                        score_normal_num.setText(score + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.VISIBLE);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                        fight_and_close_to_success.setText(resultPromptText);
                        initWordDetails(null, situationalDialoguesSpeechResultData);
                        //显示gpt解析
                        if (!noHasChatgpt) {
                            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                                chatgptBtn.setVisibility(View.GONE);
                            } else {
                                getGptRecordData();
                            }
                        } else {
                            chatgptBtn.setVisibility(View.GONE);
                        }
                    } else if (score >= 90) {
                        score_smile_num.setText(score + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        isNext = true;
                        blackboard_good_job.setVisibility(View.VISIBLE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                        good_job_text.setText(resultPromptText);
                        initWordDetails(null, situationalDialoguesSpeechResultData);
                    }
                    if ((isNext) || (countSubmit >= 2)) {
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    } else {
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        ((QuizFrameworkActivity) getActivity()).setNextBtnGoneAndRedoVisible();
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    }
                }
            } else {
                ((QuizFrameworkActivity) getActivity()).setNewScore(situationalDialoguesSpeechResultData.getResult().getScore());
                sentence_read_recording_btn_layout.setVisibility(View.GONE);
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                sentence_read_rotate_lottie_view.pauseAnimation();
            }
        } else if (response instanceof SimpleWordSpeechResultWithWord) {
            // The words already shown are kept in wordSet, so a word that appears twice in the
            // sentence gets only one clip chip. wordSet is rebuilt in onResume and cleared for
            // each new attempt.
            if (wordSet.contains(((SimpleWordSpeechResultWithWord) response).getWord())) {
                return;
            }
            wordSet.add(((SimpleWordSpeechResultWithWord) response).getWord());
            LoggerHelper.i(TAG, "SimpleWordSpeechResult");
            pronunciationRaterWordDataList.add(((SimpleWordSpeechResultWithWord) response).getWord());
            speechWordDataList.add(((SimpleWordSpeechResultWithWord) response).getUrl());
            bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
            // Both lists grow together, so the sizes match after every add and a chip is added for
            // each new word.
            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                SimpleWordSpeechResultWithWord simpleWordSpeechResultWithWord = (SimpleWordSpeechResultWithWord) response;
                addItemToFloatLayout(
                        qmuidemo_floatlayout,
                        simpleWordSpeechResultWithWord.getWord(),
                        simpleWordSpeechResultWithWord.getUrl()
                );
            }
        }
    }

    @Override
    public void onFailed(String errJson) {
        // A text that is not the server's JSON (a network error or timeout message, empty or
        // null) is handled as its 408 reply.
        double errcode = ScoreFailure.errcode(errJson);
        // Code 30000 means the score is not ready, so the result request is sent again after a
        // short wait. 500 offers a retry or, from the second upload on, the next button. 408
        // always goes back to recording.
        if (errcode == 30000) {
            circleGetLearningScore();
        } else if (errcode == 500) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
            if (countSubmit >= 2) {
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                sentence_read_recording_btn_layout.setVisibility(View.GONE);
                sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                sentence_read_rotate_lottie_view.pauseAnimation();
            } else {
                redoSentenceRead();
                sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
            }
        } else if (errcode == 408) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
            redoSentenceRead();
            sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns to the pre-recording state: it hides the boards and stars, replays the prompt when
     * it has a real URL, sets flag to 1 and hides the next button.
     */
    public void redoSentenceRead() {
        icon_bubble_face_layout.setVisibility(View.GONE);
        sentence_read_timer_text_view.setVisibility(View.GONE);//录音启动倒计时
        if (!TextUtils.isEmpty(audioUrl) && !audioUrl.equals("https://storage.example/system-audio/lesson/en-US/en-US/") && !audioUrl.equals("")) {
            doPlayAudioSentence();
        }
        sentence_read_recording_btn_layout.setVisibility(View.VISIBLE);
        flag = 1;
        blackboard_good_job.setVisibility(View.GONE);
        blackboard_close_to_success.setVisibility(View.GONE);
        blackboard_fight_next_time.setVisibility(View.GONE);
        star_flexbox_layout.setVisibility(View.GONE);
        sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone_n);
        record_hint_text_view.setText("点击按钮录音");
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
    }


    /**
     * Polls for the score: it waits 300 ms and then sends the same result request as onSuccess
     * does for a JobInfo. Each 30000 reply in onFailed starts another round, so for example five
     * pending replies add about 1.5 s of waiting plus request time.
     */
    private void circleGetLearningScore() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (isStudyAdvice.equals("false")) {
                    if (lid.endsWith("-s-q")) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                            jsonObject.put("id", jobId);
                            jsonObject.put("submit_voice", SUBMIT_VOICE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                        situationalDialoguesPresenter.attachView(SentenceReadFragment.this);
                        situationalDialoguesPresenter.transferData();
                    } else if (lid.endsWith("-q")) {
                        JSONObject jsonObject = new JSONObject();
                        LoggerHelper.e(TAG, "" + jobId);
                        try {
                            jsonObject.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                            jsonObject.put("jobId", jobId);
                            jsonObject.put("submit_voice", SUBMIT_VOICE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                        bookReadPresenter.attachView(SentenceReadFragment.this);
                        bookReadPresenter.transferData();
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    if (lid.endsWith("-s-q")) {
                        try {
                            jsonObject.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                            jsonObject.put("id", jobId);
                            jsonObject.put("receive_voice", "receive_voice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                        studyAdvicePresenter.attachView(SentenceReadFragment.this);
                        studyAdvicePresenter.transferData();
                    } else if (lid.endsWith("-q")) {
                        try {
                            jsonObject.put("request_type", "RECEIVE_BOOK_READ_SPEECH_RESULT_HOMEWORK");
                            jsonObject.put("id", jobId);
                            jsonObject.put("receive_voice", "receive_voice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                        studyAdvicePresenter.attachView(SentenceReadFragment.this);
                        studyAdvicePresenter.transferData();
                    }
                }
            }
        }).start();
    }

    /**
     * Removes children from the last one to the first. The loop bound is taken once, and the empty
     * check stops it early if the layout empties first.
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout floatLayout) {
        int childCount = floatLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (floatLayout.getChildCount() == 0) {
                break;
            }
            View childAt = floatLayout.getChildAt(floatLayout.getChildCount() - 1);
            floatLayout.removeView(childAt);
        }
    }

    /**
     * Resets the word lists, wordSet and chips, then sends one request per word scored below 60.
     * Exactly one of the two result arguments is non-null, and it picks which detail list is read.
     */
    private void initWordDetails(BookReadUserSpeechResultData bookReadUserSpeechResultData, SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData) {
        LoggerHelper.i(TAG, "initWordDetails");
        pronunciationRaterWordDataList.clear();
        speechWordDataList.clear();
        wordSet.clear();
        bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
        removeItemFromFloatLayout(qmuidemo_floatlayout);
        hideLoading("初始化单词...");
        if (situationalDialoguesSpeechResultData == null) {
            for (PronunciationRaterWordData word : bookReadUserSpeechResultData.getResult().getBookReadUserSpeechDetails().getWordDetails()) {
                // intValue drops the fraction, so 59.9 counts as 59 and is requested. For example,
                // words scored 45, 80 and 59 lead to two requests.
                if (word.getPronunciationScore().intValue() < 60) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("request_type", "GET_WORD_SPEECH_VOICE");
                        jsonObject.put("word", word.getWord());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Each word gets its own presenter. The replies come back one by one to
                    // onSuccess as SimpleWordSpeechResultWithWord.
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    bookReadPresenter.attachView(SentenceReadFragment.this);
                    bookReadPresenter.transferData();
                }
            }
        } else if (bookReadUserSpeechResultData == null) {
            for (PronunciationRaterWordData word : situationalDialoguesSpeechResultData.getResult().getDetails().getWordDetails()) {
                if (word.getPronunciationScore().intValue() < 60) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("request_type", "GET_WORD_SPEECH_VOICE");
                        jsonObject.put("word", word.getWord());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    bookReadPresenter.attachView(SentenceReadFragment.this);
                    bookReadPresenter.transferData();
                }
            }
        }
    }

    /**
     * Shared by the prompt sentence and the word chips, so starting a chip cuts off the prompt,
     * and the other way round.
     */
    private MediaPlayer mediaPlayer;//全局

    /**
     * Inflates one chip showing the word. Tapping it plays that word's clip on the shared player,
     * stopping whatever was playing first.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, String wordString, String audioUrl) {
        View examinerStatementChoiceImageWordItemView = LayoutInflater.from(getContext()).inflate(
                R.layout.recycler_view_text_view_voice_item_layout, null, false);
        TextView word = (TextView) examinerStatementChoiceImageWordItemView.findViewById(R.id.sample_text_view);
        RelativeLayout sampleLayout = (RelativeLayout) examinerStatementChoiceImageWordItemView.findViewById(R.id.sample_layout);
        sampleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                try {
                    // The player is stopped before reset so a playing prompt or clip ends cleanly
                    // before the new source is set.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Clears itself on the first call, so a later prepare of the shared
                            // player does not start this clip again.
                            mp.setOnPreparedListener(null);
                            if (!isAdded()) {
                                return;
                            }
                            try {
                                mp.start();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            mp.setOnPreparedListener(null);
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // go on to call the completion listener.
                            return true;
                        }
                    });
                    mediaPlayer.prepareAsync();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int duration = 1000;
                            try {
                                duration = mediaPlayer.getDuration();
                            } catch (Exception e) {

                            }
                            try {
                                Thread.sleep(duration);
                                if (!isAdded()) {
                                    return;
                                }
                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!isAdded()) {
                        return;
                    }
                    BaseFrameworkApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            }
        });
        word.setText(wordString);
        floatLayout.addView(examinerStatementChoiceImageWordItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Parallel lists: entry i of the first is a word and entry i of speechWordDataList is the URL
     * of that word's clip.
     */
    private ArrayList<String> pronunciationRaterWordDataList;
    private List<String> speechWordDataList;

    /**
     * 播放答对答错的语音
     *
     * @param type
     */
    private void playAnswerVoice(boolean type) {
        try {
            MediaPlayer voicePlayer = null;
            if (type) {//正确
                voicePlayer = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {//错误
                voicePlayer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (voicePlayer != null) {
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                voicePlayer.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses any visible explanation video and both explanation audio players, so nothing keeps
     * playing while the page is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (chatgptVideoViewSecond.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
        if (audioPlayerSecond != null && audioPlayerSecond.getPlayWhenReady()) {
            audioPlayerSecond.setPlayWhenReady(false);
        }
    }
}
