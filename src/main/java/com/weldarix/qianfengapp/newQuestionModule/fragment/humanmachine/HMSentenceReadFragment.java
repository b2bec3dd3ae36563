package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.PronunciationRaterWordData;
import DradaTix.Service.Client.SpeakQuizBase;
import DradaTix.Service.Client.UserQuiz;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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

/**
 * Gets presenter results through the IBaseView methods onSuccess and onFailed, which branch on the
 * type of the returned object and on the numeric errcode; onComplete, onNetWorkError, showLoading,
 * hideLoading and showToast have empty bodies here. getActivity() is cast to QuizFrameworkActivity
 * throughout, so the fragment works only inside that activity, and the arguments Bundle must be
 * set before onCreateView because getArguments() is read without a null check.
 */
public class HMSentenceReadFragment extends Fragment implements IBaseView, CustomAdapt {
    private static String TAG = "SentenceReadFragment";
    /**
     * Values for Message.what that the recording thread in doRecordAudio sends to handler.
     * handleMessage turns each one into view changes on the main thread, because that worker
     * thread must not touch views itself. AUDIO_STOP leads to the upload; the other three reset
     * the button or only warn.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    private static final int DONT_CLICK_TO_QUICK = 3;
    /**
     * Written on the main thread (record tap, doStopRecord, resetRecordingUiAfterTimeTooShort) and
     * read in a loop by the recording thread; volatile makes each write visible to that loop
     * without locking. Being static, the value is shared by every instance of this fragment, so
     * two live instances would see the same recording state.
     */
    public static volatile boolean isRecording = false;
    /**
     * speechWordDataList holds the audio URL of each weak word and pronunciationRaterWordDataList
     * the word itself, kept in step by index: onSuccess appends one entry to each per
     * SimpleWordSpeechResultWithWord. initData hands these same list objects to the voice-list
     * adapter, so they are cleared and refilled in place and must not be replaced by new lists
     * after that.
     */
    private List<String> speechWordDataList;
    private ArrayList<String> pronunciationRaterWordDataList;
    /**
     * Used as a JSON key whose value is the same text, both in the book-read upload and in the
     * non-homework result requests.
     */
    public static final String SUBMIT_VOICE = "submit_voice";

    /**
     * Score number views, one per band: score_cry_num for 0–59, score_normal_num for 60–89 and
     * score_smile_num for 90 and above. initView runs ReflectIdAndView.inject before any method
     * here reads these annotated fields, so nothing that touches a view may be moved ahead of
     * initView.
     */
    @IdReflect("score_smile_num")
    TextView score_smile_num;
    @IdReflect("score_normal_num")
    TextView score_normal_num;
    @IdReflect("score_cry_num")
    TextView score_cry_num;

    /**
     * Face icons drawn with the icon-font typeface set in initIconFont; every score branch in this
     * class hides all three.
     */
    @IdReflect("smile_face")
    TextView smile_face;
    @IdReflect("normal_face")
    TextView normal_face;
    @IdReflect("cry_face")
    TextView cry_face;

    /**
     * Created lazily in doRecordAudio and set back to null by the recording thread after each
     * stop, release or failure, so the next tap builds and configures a fresh recorder.
     */
    private MediaRecorder mMediaRecorder;

    //get data
    private String audioUrl;
    /**
     * Argument strings compared with equals("true") or equals("false") in fillFragment,
     * doTransferData, onSuccess and the bubble click listeners, so isDue and isStudyAdvice must be
     * present in the arguments; isTeacherPreview alone is null-checked and may be absent.
     */
    private String isDue;
    private String isTeacherPreview;
    private String isSubmit;
    /**
     * Question data for a lid ending in "-s-q"; the GPT fetches and the prompt/desc checks in
     * onSuccess read it as well.
     */
    private UserQuiz userQuizItem;
    /**
     * Question data for a lid ending in plain "-q", read through getQuiz().
     */
    private SpeakQuizBase bookReadQuizItem;
    /**
     * Lesson id whose suffix picks the data source and request types. Because "-s-q" also ends
     * with "-q", every branch tests endsWith("-s-q") first; swapping the order would send
     * situational questions down the book path. A lid with neither suffix matches no branch in
     * fillFragment or in the normal-practice requests.
     */
    private String lid;
    private SharedPreferences sharedPreferences;
    /**
     * Plays the prompt sentence and tapped word audio. Created once in onCreateView and released
     * in onDestroy; its reset, setDataSource, prepare and start sequences run on background
     * threads and hold playerLock.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Held by doPlayAudioSentence and by the word-item taps in addItemToFloatLayout, so those two
     * sequences on the shared mediaPlayer do not interleave.
     */
    private final Object playerLock = new Object();
    /**
     * File for the latest recording: created in doRecordAudio, read and Base64-encoded in
     * doTransferData, and replayed by doForPlayUserVoice("false"). Each new recording replaces the
     * reference.
     */
    private File recordFile;    //生成文件
    /**
     * Recording limit in seconds as text, parsed with Integer.parseInt when recording starts;
     * fillFragment falls back to "60" when the quiz gives null or empty. For "45" the countdown
     * runs 45000 ms. A value that is not a whole number makes parseInt throw at the record tap.
     */
    private String max_time;
    private String isStudyAdvice;
    private StudyAdvicePresenter studyAdvicePresenter;
    private BookReadPresenter bookReadPresenter;
    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private String homeworkId;
    /**
     * Question type from the arguments: 100 shows the question image when its URL is non-empty, 27
     * hides it, and other values leave the image view as the layout sets it.
     */
    private int quizType;
    /**
     * Id from the JobInfo returned by the upload. Every result request in onSuccess and
     * circleGetLearningScore sends it, under the key "jobId" for the non-homework book path and
     * "id" everywhere else.
     */
    private String jobId;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Mode flags from the arguments. Of these four, only isSelfTestModel and isTeacherTestModel
     * are read here, in doPlayAudioSentence, to start the activity's test countdown when the
     * prompt finishes.
     */
    private boolean isSelfTestModel, isTeacherTestModel, isSelfExerciseModel, isInteractiveWrongBook;
    /**
     * Server path of the learner's saved recording, taken from the quiz item in the review
     * branches and joined to the service base address in doForPlayUserVoice.
     */
    private String userAudioUrl;
    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;
    /**
     * Encouragement line picked by showScoreStarView from the score; the result panels copy it
     * right after that call, so the call must come first. A score above 100 or below 0 leaves the
     * previous text in place.
     */
    private String resultPromptText;
    @IdReflect("sentence_read_rotate_lottie_view")
    LottieAnimationView sentence_read_rotate_lottie_view;
    @IdReflect("sentence_read_recording_btn_layout")
    RelativeLayout sentence_read_recording_btn_layout;
    //ui variable
    @IdReflect("sentence_read_voice_iv")
    ImageView sentence_read_voice_iv;
    @IdReflect("sentence_read_lottie_view")
    LottieAnimationView sentence_read_lottie_view;
    @IdReflect("sentence_read_recording_btn")
    ImageButton sentence_read_recording_btn;
    @IdReflect("sentence_read_timer_text_view")
    TextView sentence_read_timer_text_view;
    @IdReflect("record_hint_text_view")
    TextView record_hint_text_view;
    @IdReflect("sentence_read_text_view")
    TextView sentence_read_text_view;
    @IdReflect("answer_key_point_normal")
    TextView answer_key_point_normal;
    @IdReflect("answer_key_point_smile")
    TextView answer_key_point_smile;
    @IdReflect("answer_key_point_cry")
    TextView answer_key_point_cry;
    @IdReflect("answer_key_point_title_normal")
    TextView answer_key_point_title_normal;
    @IdReflect("answer_key_point_title_smile")
    TextView answer_key_point_title_smile;
    @IdReflect("answer_key_point_title_cry")
    TextView answer_key_point_title_cry;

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
     * Controls for an audio-type GPT explanation: these belong to the panel opened by chatgptBtn,
     * the second_ set to chatgptBtnSecond. Each set is handed to ChatgptUtils.setChatgptAudioView
     * together with the media URL.
     */
    @IdReflect("progress_seekbar")
    SeekBar progressSeekbar;
    @IdReflect("play_pause_btn")
    ImageView playPauseBtn;
    @IdReflect("current_time_tv")
    TextView currentTimeTv;
    @IdReflect("total_time_tv")
    TextView totalTimeTv;
    @IdReflect("audio_play_controller_ll")
    LinearLayout audioPlayControllerLL;
    @IdReflect("second_audio_play_controller_ll")
    LinearLayout secondAudioPlayControllerLL;
    @IdReflect("second_progress_seekbar")
    SeekBar secondProgressSeekbar;
    @IdReflect("second_play_pause_btn")
    ImageView secondPlayPauseBtn;
    @IdReflect("second_current_time_tv")
    TextView secondCurrentTimeTv;
    @IdReflect("second_total_time_tv")
    TextView secondTotalTimeTv;
    // 单/多词发音scroll view
    @IdReflect("sentence_read_scroll_view")
    ScrollView sentence_read_scroll_view;
    /**
     * Both recycler views share the single bookReadVoiceListRecyclerViewAdapter built in initData,
     * so the 60–89 and the 0–59 panels list the same words.
     */
    @IdReflect("sentence_read_close_to_success_voice_recycler_view")
    RecyclerView sentence_read_close_to_success_voice_recycler_view;
    @IdReflect("fight_next_time_voice_recycler_view")
    RecyclerView fight_next_time_voice_recycler_view;
    //flexbox layout
    @IdReflect("qmuidemo_floatlayout")
    QMUIFloatLayout qmuidemo_floatlayout;
    //答题解析下来列表标题
    @IdReflect("sentence_read_question_title")
    TextView sentence_read_question_title;
    /**
     * Words already added in the current attempt, checked in the SimpleWordSpeechResultWithWord
     * branch of onSuccess and cleared by initWordDetails.
     */
    private Set<String> wordSet;
    //自定义水波纹
    @IdReflect("ripple")
    RippleView ripple;
    //点击泡泡icon播放我的上传录音
    @IdReflect("bubble_icon_text_view_speak_in")
    ImageView bubble_icon_text_view_speak_in;
    @IdReflect("bubble_icon_text_view_speak_out")
    ImageView bubble_icon_text_view_speak_out;
    @IdReflect("bubble_icon_lottie_animation_view")
    LottieAnimationView bubble_icon_lottie_animation_view;
    @IdReflect("icon_bubble_face_layout")
    RelativeLayout icon_bubble_face_layout;
    @IdReflect("voice_bubble_layout")
    RelativeLayout voice_bubble_layout;
    @IdReflect("voice_bubble")
    ImageView voice_bubble;
    @IdReflect("image_right_radius")
    ImageView image_right_radius;
    @IdReflect("user_icon")
    ImageView user_icon;
    @IdReflect("face_layout")
    RelativeLayout face_layout;
    /**
     * Star row rebuilt by showScoreStarView on each score; redoSentenceRead hides it again.
     */
    @IdReflect("star_flexbox_layout")
    FlexboxLayout star_flexbox_layout;
    /**
     * 答题流程
     * 点击录音按钮>>录音倒计时 》》》点击停止录音、录音超时自动停止》》》滚动控件滚动到底部》》》控制灰色按钮
     */
    private int flag = 1;

    /**
     * 动画部分
     */
    ValueAnimator valueAnimator = null;
    private AnimationSet as = new AnimationSet(true);
    /**
     * Set by onRequestPermissionsResult: true only when every entry of grantResults is granted.
     */
    private boolean hasPermission = false;
    //是否可以进入下一题
    private boolean isNext = false;
    //用户录音时间
    private int userRecordTimeCount = 0;
    //用户提交次数
    private int countSubmit = 0;
    //最近一次评分
    private int myScore = 0;
    /**
     * Keyword list sent with the situational and homework uploads; doTransferData rebuilds it with
     * the single entry "keyword" before each such request.
     */
    List<String> res = new ArrayList<String>();
    /**
     * Together these select the GPT-assisted review in fillFragment (isChatgpt true and
     * noHasChatgpt false); the live score branches in onSuccess look only at noHasChatgpt.
     */
    private boolean isChatgpt, noHasChatgpt;

    /**
     * The running countdown. The record tap cancels any previous one before starting a new one, so
     * only the latest TimeCount can reach onFinish.
     */
    TimeCount timeCount;

    /**
     * Text and media URL of the GPT explanation shown by chatgptBtn's click in the 60–89 panel.
     */
    private String gptTextRecord, gptVideoRecord;
    /**
     * Text and media URL for chatgptBtnSecond in the 0–59 panel, filled in that order by
     * getFightScoreGptRecordData and then getFightScoreAvatarRecordData.
     */
    private String gptTextRecordSecond, gptVideoRecordSecond;
    @IdReflect("chatgpt_btn")
    Button chatgptBtn;
    @IdReflect("second_chatgpt_btn")
    Button chatgptBtnSecond;
    @IdReflect("chatgpt_explain_ll")
    LinearLayout chatgptExplainLL;
    @IdReflect("second_chatgpt_explain_ll")
    LinearLayout chatgptExplainLLSecond;
    @IdReflect("chatgpt_text_tv")
    TextView chatGptTV;
    @IdReflect("second_chatgpt_text_tv")
    TextView chatGptTVSecond;
    @IdReflect("chatgpt_video_view")
    VideoView chatgptVideoView;
    @IdReflect("second_chatgpt_video_view")
    VideoView chatgptVideoViewSecond;

    /**
     * ExoPlayer instances returned by ChatgptUtils for audio explanations; onPause pauses them and
     * onDestroy releases and nulls them.
     */
    private SimpleExoPlayer audioPlayer;
    private SimpleExoPlayer audioPlayerSecond;
    //click trigger behavior toast
    @IdReflect("click_toast_layout")
    RelativeLayout click_toast_layout;

    /**
     * Bound to the application's main looper, so handleMessage runs on the UI thread although the
     * messages come from the recording thread in doRecordAudio.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_TIME_SHORT:
                    // Cancelling first stops the bubble-growth animator, whose next frame would
                    // otherwise overwrite the 100 dp width set just below.
                    valueAnimator.cancel();
                    voice_bubble_layout.getLayoutParams().width = DpOrPxUtils.dip2px(getContext(), 100);
                    voice_bubble_layout.requestLayout();
                    // Also clears flag and isRecording, so the next tap starts a new recording
                    // instead of trying to stop one.
                    resetRecordingUiAfterTimeTooShort();
                    Toast.makeText(getActivity(), "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case AUDIO_STOP:
                    valueAnimator.cancel();
                    // Upload path: the bubble stops growing at its current width and
                    // doTransferData sends the finished file.
                    doTransferData();
                    break;
                case FILE_NOT_FOUND:
                    // Sent when the recorder could not open its output file; the button goes back
                    // to idle as in the too-short case, and the toast asks for the permissions.
                    valueAnimator.cancel();
                    resetRecordingUiAfterTimeTooShort();
                    Toast.makeText(getActivity(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                case DONT_CLICK_TO_QUICK:
                    Toast.makeText(getActivity(), "请不要连续快速点击录音按钮", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Checked in onCreateView and requested through initPermissions: storage read, storage write
     * and microphone.
     */
    private String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.RECORD_AUDIO};

    /**
     * Both branches run the same four init calls in the same order; the only difference is that a
     * non-empty list from checkPermissionBoolean outside teacher preview first triggers the
     * permission request, and a full grant later runs initData, initOnClickListener and
     * initIconFont a second time from onRequestPermissionsResult. initView must come first because
     * the other calls write to the injected views.
     */
    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sentence_read_layout, container, false);
        ArrayList<String> permissionArray = PermissionHelper.checkPermissionBoolean(needPermissions);
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // Created here rather than in initData because initData can run twice, and the listeners
        // it registers must attach to this one player.
        mediaPlayer = new MediaPlayer();
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        // Read before the branch because the permission request is skipped in teacher preview,
        // which never records.
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        if (permissionArray.size() != 0 && isTeacherPreview == null) {
            //请求权限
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


    private void initView(View view) {
        ReflectIdAndView.inject(this, view);
        /**
         * 初始化"我的录音"泡泡动画
         */
        valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(getContext(), 100), DpOrPxUtils.dip2px(getContext(), 200)).setDuration(10000);
        // Each frame writes the new width and asks for a layout pass; without requestLayout the
        // changed width would not be measured and drawn.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                voice_bubble_layout.getLayoutParams().width = (int) animation.getAnimatedValue();
                voice_bubble_layout.requestLayout();
            }
        });
    }

    /**
     * Releases the prompt player, the shared MediaPlayerUtil and both ExoPlayers. The video player
     * is released through MediaPlayerManager when a GPT video view is visible; both checks make
     * the same call, so with both views visible it runs twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
        if (chatgptVideoViewSecond.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

    /**
     * Fill the fragment .
     */
    public void fillFragment() {
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        // Fills the question views from one of two data shapes. It needs lid, the matching quiz
        // item, quizType, isStudyAdvice and isDue, all set by initData before it calls this
        // method.
        if (lid.endsWith("-s-q")) {
            audioUrl = userQuizItem.getBody().getAudioUrl();
            String question_title = userQuizItem.getBody().getQuestionTitle();
            // An empty title hides the title view; a non-empty one is passed through
            // StringFormatBuilder before display.
            if (!question_title.equals("")) {
                sentence_read_question_title.setVisibility(View.VISIBLE);
                sentence_read_question_title.setText(StringFormatBuilder.getInstance().stringFormatter(question_title));
            } else {
                sentence_read_question_title.setVisibility(View.GONE);
            }
            // The knowledge point line lives in the host activity's layout, not in this fragment's
            // view.
            TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
            String knowledge_point_text = userQuizItem.getBody().getKnowledgePoint();
            knowledge_point_text_view.setText(knowledge_point_text);
            String text = userQuizItem.getBody().getQuestionText();
            if (!text.equals("")) {
                sentence_read_text_view.setVisibility(View.VISIBLE);
                sentence_read_text_view.setText(StringFormatBuilder.getInstance().stringFormatter(text));
            } else {
                sentence_read_text_view.setVisibility(View.GONE);
            }
            // With no explanation only the three title views are hidden; the answer text views
            // keep whatever the layout holds.
            if (userQuizItem.getAnswerExpl() == null || userQuizItem.getAnswerExpl().equals("")) {
                answer_key_point_title_smile.setVisibility(View.GONE);
                answer_key_point_title_normal.setVisibility(View.GONE);
                answer_key_point_title_cry.setVisibility(View.GONE);
            } else {
                answer_key_point_smile.setText(userQuizItem.getAnswerExpl());
                answer_key_point_normal.setText(userQuizItem.getAnswerExpl());
                answer_key_point_cry.setText(userQuizItem.getAnswerExpl());
            }

            max_time = userQuizItem.getMaxTime();

            //If there is no maxTime field in request data ,it will be default to 60 seconds.
            if (max_time == null || max_time.equals("")) {
                max_time = "60";
            }
            // The image shows only for type 100 with a non-empty URL and is loaded with Glide.
            if (quizType == 100) {
                //如果图片url为空，则不显示图片
                if (userQuizItem.getBody().getUrl().equals("")) {
                    sentence_read_image_view.setVisibility(View.GONE);
                } else {
                    sentence_read_image_view.setVisibility(View.VISIBLE);
                    Glide.with(this).load(userQuizItem.getBody().getUrl()).into(sentence_read_image_view);
                }
            } else if (quizType == 27) {
                sentence_read_image_view.setVisibility(View.GONE);
            }

            // Display modes in priority order: GPT-assisted review first, then the study-advice
            // review when isStudyAdvice and isDue are both "true", then teacher preview, which
            // hides the recorder and every result panel. Any other case leaves the recorder in
            // place for a fresh attempt.
            if (isChatgpt && !noHasChatgpt) {
                setPreviewAnswersHaveGpt();
            } else {
                if (isStudyAdvice.equals("true") && isDue.equals("true")) {
                    setPreviewAnswers();
                } else {
                    //targetPreview老师预览
                    if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        // Teacher preview only browses: the recorder is hidden and next/previous
                        // are enabled at once.
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                    }
                }
            }
        } else if (lid.endsWith("-q")) {
            // Book-read question: the same steps with the getQuiz() fields, but the review of a
            // saved score is written inline below instead of calling setPreviewAnswers.
            audioUrl = bookReadQuizItem.getQuiz().getAudioUrl();
            String question_title = bookReadQuizItem.getQuiz().getQuestionTitle();
            if (!question_title.equals("")) {
                sentence_read_question_title.setVisibility(View.VISIBLE);
                sentence_read_question_title.setText(StringFormatBuilder.getInstance().stringFormatter(question_title));
            } else {
                sentence_read_question_title.setVisibility(View.GONE);
            }
            TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
            String knowledge_point_text = bookReadQuizItem.getQuiz().getKnowledgePoint();
            knowledge_point_text_view.setText(knowledge_point_text);
            String text = bookReadQuizItem.getQuiz().getDisplayText();
            if (!text.equals("")) {
                sentence_read_text_view.setVisibility(View.VISIBLE);
                sentence_read_text_view.setText(StringFormatBuilder.getInstance().stringFormatter(text));
            } else {
                sentence_read_text_view.setVisibility(View.GONE);
            }

            if (bookReadQuizItem.getQuiz().getAnswerExpl() == null || bookReadQuizItem.getQuiz().getAnswerExpl().equals("")) {
                answer_key_point_title_smile.setVisibility(View.GONE);
                answer_key_point_title_normal.setVisibility(View.GONE);
                answer_key_point_title_cry.setVisibility(View.GONE);
            } else {
                answer_key_point_smile.setText(bookReadQuizItem.getQuiz().getAnswerExpl());
                answer_key_point_normal.setText(bookReadQuizItem.getQuiz().getAnswerExpl());
                answer_key_point_cry.setText(bookReadQuizItem.getQuiz().getAnswerExpl());
            }

            max_time = bookReadQuizItem.getQuiz().getMaxTime();

            //If there is no maxTime field in request data ,it will be default to 60 seconds.
            if (max_time == null || max_time.equals("")) {
                max_time = "60";
            }
            if (quizType == 100) {
                //如果图片url为空，则不显示图片
                if (bookReadQuizItem.getQuiz().getImageUrl().equals("")) {
                    sentence_read_image_view.setVisibility(View.GONE);
                } else {
                    sentence_read_image_view.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bookReadQuizItem.getQuiz().getImageUrl()).into(sentence_read_image_view);
                }
            } else if (quizType == 27) {
                sentence_read_image_view.setVisibility(View.GONE);
            }
            if (isStudyAdvice.equals("true") && isDue.equals("true")) {
                // Posted so the scroll happens after the views made visible below have been laid
                // out; an immediate fullScroll would stop short of the new bottom.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                sentence_read_recording_btn_layout.setVisibility(View.GONE);
                icon_bubble_face_layout.setVisibility(View.VISIBLE);
                // Saved recording path, played when the learner taps the bubble in this review
                // mode.
                userAudioUrl = bookReadQuizItem.getUserAudioUrl();
                // Avatar URL stored in the "user_info_login_module" preferences; a missing value
                // shows the bundled bear_one image.
                String userIconUrl = sharedPreferences.getString("user_head_image_url", null);
                if (userIconUrl == null) {
                    GlideHepler.loadCircleImage(getContext(), R.drawable.bear_one, user_icon);
                } else {
                    GlideHepler.loadCircleImage(getContext(), userIconUrl, user_icon);
                }
                /**
                 *  没有得分时按0分处理
                 */
                int myScore;
                // A missing last score counts as 0, which lands in the 0–59 band with one star.
                // Example: lastScore 75 gives five stars (71–100 in showScoreStarView) but the
                // 60–89 "close to success" panel, because stars and panels use different ranges.
                if (bookReadQuizItem.getLastScore() == null) {
                    myScore = 0;
                } else {
                    myScore = bookReadQuizItem.getLastScore();
                }
                // Must run before the band branch below, which copies the resultPromptText this
                // call sets.
                showScoreStarView(myScore);
                voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                // Panels by band: 0–59 "fight next time", 60–89 "close to success", 90 and above
                // "good job". Each band fills its own score view and hides the face icons; a
                // negative score matches none and leaves the panels as they were.
                if (myScore >= 0 && myScore < 60) {
                    score_cry_num.setText(myScore + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.VISIBLE);
                    fight_and_next_time.setText(resultPromptText);
                } else if (myScore >= 60 && myScore < 90) {
                    score_normal_num.setText(myScore + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.VISIBLE);
                    fight_and_close_to_success.setText(resultPromptText);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                } else if (myScore >= 90) {
                    score_smile_num.setText(myScore + "");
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
                //targetPreview老师预览
                if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                    ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                    ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                    sentence_read_recording_btn_layout.setVisibility(View.GONE);
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps a 0–100 score to 1, 3, 4 or 5 of maxStar stars and sets resultPromptText: 0–20 gives 1,
     * 21–50 gives 3, 51–70 gives 4 and 71–100 gives 5, so no score yields 2 stars. A negative
     * score falls to the score <= 100 case and becomes 0, which shows five grey stars; a score
     * above 100 shows five white stars with the prompt unchanged.
     */
    private void showScoreStarView(int score) {
        // Widens the bubble to 150 dp to leave room for the star row.
        voice_bubble_layout.getLayoutParams().width = DisplayUtil.dip2px(getContext(), 150);
        voice_bubble_layout.requestLayout();
        star_flexbox_layout.setVisibility(View.VISIBLE);
        // Cleared first so the stars of one attempt do not add to those of the last.
        star_flexbox_layout.removeAllViews();
        int maxStar = 5;
        if (score >= 0 && score <= 20) {
            score = 1;
            resultPromptText = "Nice try! 继续加油！";
        } else if (score >= 21 && score <= 50) {
            score = 3;
            resultPromptText = "Good start! 继续加油！";
        } else if (score >= 51 && score <= 70) {
            score = 4;
            resultPromptText = "Well done! 表现不错！";
        } else if (score >= 71 && score <= 100) {
            score = 5;
            resultPromptText = "Excellent! 太棒了！";
        } else if (score <= 100) {
            score = 0;
        } else {
            score = 5;
        }
        // White stars for the mapped count, then grey ones up to maxStar. Example: 55 maps to 4,
        // giving four white stars and one grey.
        if (score > 0) {
            for (int i = 0; i < score; i++) {
                ImageView imagView = new ImageView(getContext());
                imagView.setImageResource(R.mipmap.white_star);
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = DisplayUtil.dip2px(getContext(), 12);
                lp.height = DisplayUtil.dip2px(getContext(), 12);
                lp.setMargins(0, 0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5));
                imagView.setLayoutParams(lp);
                star_flexbox_layout.addView(imagView);
            }

            for (int i = 0; i < maxStar - score; i++) {
                ImageView imagView = new ImageView(getContext());
                imagView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = DisplayUtil.dip2px(getContext(), 12);
                lp.height = DisplayUtil.dip2px(getContext(), 12);
                lp.setMargins(0, 0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5));
                imagView.setLayoutParams(lp);
                star_flexbox_layout.addView(imagView);
            }
        } else {
            // Reached only when the input was negative and mapped to 0: five grey stars.
            for (int i = 0; i < maxStar; i++) {
                ImageView imagView = new ImageView(getContext());
                imagView.setImageResource(R.mipmap.grey_star);
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = DisplayUtil.dip2px(getContext(), 12);
                lp.height = DisplayUtil.dip2px(getContext(), 12);
                lp.setMargins(0, 0, DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5));
                imagView.setLayoutParams(lp);
                star_flexbox_layout.addView(imagView);
            }
        }
    }

    @IdReflect("sentence_read_image_view")
    ImageView sentence_read_image_view;

    /**
     * Review of a saved answer for a "-s-q" question in study-advice mode: scrolls to the bottom,
     * enables next/previous, hides the recorder and shows the learner's bubble, avatar, stars and
     * the band panel for the last score. It sets userAudioUrl so a bubble tap replays the uploaded
     * recording.
     */
    private void setPreviewAnswers() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        sentence_read_recording_btn_layout.setVisibility(View.GONE);
        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        userAudioUrl = userQuizItem.getUserAudioUrl();
        String userIconUrl = sharedPreferences.getString("user_head_image_url", null);
        if (userIconUrl == null) {
            GlideHepler.loadCircleImage(getContext(), R.drawable.bear_one, user_icon);
        } else {
            GlideHepler.loadCircleImage(getContext(), userIconUrl, user_icon);
        }
        /**
         *  没有得分时按0分处理
         */
        int myScore;
        // Same null-to-zero rule as the book branch in fillFragment.
        if (userQuizItem.getLastScore() == null) {
            myScore = 0;
        } else {
            myScore = userQuizItem.getLastScore();
        }
        showScoreStarView(myScore);
        voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
        if (myScore >= 0 && myScore < 60) {
            score_cry_num.setText(myScore + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.VISIBLE);
            fight_and_next_time.setText(resultPromptText);
        } else if (myScore >= 60 && myScore < 90) {
            score_normal_num.setText(myScore + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.VISIBLE);
            fight_and_close_to_success.setText(resultPromptText);
            blackboard_fight_next_time.setVisibility(View.GONE);
        } else if (myScore >= 90) {
            score_smile_num.setText(myScore + "");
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
     * GPT variant of setPreviewAnswers, used when fillFragment sees isChatgpt true and
     * noHasChatgpt false. It leaves the activity's next/previous buttons as they are, and for a
     * 0–59 score starts the two-step fetch that can reveal chatgptBtnSecond.
     */
    private void setPreviewAnswersHaveGpt() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        sentence_read_recording_btn_layout.setVisibility(View.GONE);
        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        userAudioUrl = userQuizItem.getUserAudioUrl();
        String userIconUrl = sharedPreferences.getString("user_head_image_url", null);
        if (userIconUrl == null) {
            GlideHepler.loadCircleImage(getContext(), R.drawable.bear_one, user_icon);
        } else {
            GlideHepler.loadCircleImage(getContext(), userIconUrl, user_icon);
        }
        /**
         *  没有得分时按0分处理
         */
        int myScore;
        if (userQuizItem.getLastScore() == null) {
            myScore = 0;
        } else {
            myScore = userQuizItem.getLastScore();
        }
        showScoreStarView(myScore);
        voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
        if (myScore >= 0 && myScore < 60) {
            score_cry_num.setText(myScore + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.VISIBLE);
            fight_and_next_time.setText(resultPromptText);
            // Starts the text-then-media fetch; chatgptBtnSecond appears only if both calls return
            // content.
            getFightScoreGptRecordData();
        } else if (myScore >= 60 && myScore < 90) {
            score_normal_num.setText(myScore + "");
            smile_face.setVisibility(View.GONE);
            normal_face.setVisibility(View.GONE);
            cry_face.setVisibility(View.GONE);
            image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.VISIBLE);
            blackboard_fight_next_time.setVisibility(View.GONE);
            fight_and_close_to_success.setText(resultPromptText);
            getGptRecordData();
        } else if (myScore >= 90) {
            score_smile_num.setText(myScore + "");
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
     * 初始化数据
     */
    private void initData() {
        // Reads every argument, fills the views, then wires the media player, the word lists and
        // the adapter. It runs from onCreateView and, after a full permission grant, again from
        // onRequestPermissionsResult, so every step here may execute twice on the same views.
        bookReadQuizItem = getArguments().getParcelable("bookReadQuizItem");
        userQuizItem = getArguments().getParcelable("userQuizItem");
        lid = getArguments().getString("lid");
        quizType = getArguments().getInt("quizType");
        // Set before fillFragment because its review branches read the avatar URL from these
        // preferences.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        isDue = getArguments().getString("isDue");
        isSubmit = getArguments().getString("isSubmit");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        homeworkId = getArguments().getString("homeworkId");

        // Bundle.getBoolean returns false for an absent key, so a missing flag means the feature
        // is off.
        isChatgpt = getArguments().getBoolean("isChatgpt");
        noHasChatgpt = getArguments().getBoolean("noHasChatgpt");

        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");

        // Called only after all arguments above are read, since it branches on lid, quizType and
        // the mode strings.
        fillFragment();

        // New lists on each run; the adapter built below receives these exact objects, so later
        // clear() and add() calls reach it through notifyDataSetChanged.
        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();
        removeItemFromFloatLayout(qmuidemo_floatlayout);
        setAnimation();
        // Autoplays the prompt only when audioUrl is non-empty and differs from one fixed address
        // constant; otherwise the speaker icon is hidden.
        if (!TextUtils.isEmpty(audioUrl) && !audioUrl.equals("https://audio-dev.example/system-audio/lesson/en-US/en-US/") && !audioUrl.equals("")) {
            sentence_read_voice_iv.setVisibility(View.VISIBLE);
            doPlayAudioSentence();
        } else {
            sentence_read_voice_iv.setVisibility(View.GONE);
        }
        /**
         * 音频播放
         */
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The microphone is disabled once the prompt is prepared, so a recording cannot
                // start over the prompt audio.
                sentence_read_recording_btn.setEnabled(false);
                sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone_d);
            }
        });

        // Returning false tells MediaPlayer the error was not handled, which makes it call the
        // completion listener, so the microphone is enabled again after a failed playback too.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });
        /**
         * 播放完成
         */
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Registered after the autoplay call above, so it replaces the listener
                // doPlayAudioSentence just set and handles the end of the first prompt playback; a
                // later doPlayAudioSentence call puts that method's own listener back.
                sentence_read_recording_btn.setEnabled(true);
                sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone_n);
            }
        });

        // One adapter over the two parallel lists and mediaPlayerUtil, attached to both panels'
        // recycler views below.
        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(getContext(), pronunciationRaterWordDataList, speechWordDataList, mediaPlayerUtil);
        /**
         * fight next time recycler view
         */
        fight_next_time_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        fight_next_time_voice_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        fight_next_time_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fight_next_time_voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(getContext(), R.drawable.grid_layout_recycler_divider));

        /**
         * close to sucess recycler view
         */
        sentence_read_close_to_success_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        sentence_read_close_to_success_voice_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        sentence_read_close_to_success_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        sentence_read_close_to_success_voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(getContext(), R.drawable.grid_layout_recycler_divider));
    }

    /**
     * 录音停止
     */
    private void doStopRecord() {
        //录音结束结束播放动画
        isRecording = false;
        // Stopping is only signalled here: clearing isRecording ends the recording thread's loop,
        // and that thread stops the recorder and posts AUDIO_STOP or AUDIO_TIME_SHORT. The spinner
        // and upload hint stay until a result or a reset hides them. flag is not reset, so it
        // stays 2 until resetRecordingUiAfterTimeTooShort or redoSentenceRead sets it to 1.
        sentence_read_rotate_lottie_view.setVisibility(View.VISIBLE);
        sentence_read_rotate_lottie_view.playAnimation();
        sentence_read_recording_btn.setImageResource(R.drawable.icon_blank_microphone);
        record_hint_text_view.setText("正在上传录音");
    }

    private void initOnClickListener() {
        // Replays the prompt sentence on demand through the same method as the autoplay.
        sentence_read_voice_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPlayAudioSentence();
            }
        });

        // flag gives the tap its meaning: 1 starts a recording, 2 stops the one that is running.
        sentence_read_recording_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1) {
                    // While the prompt audio plays, the tap resets the player and shows a toast
                    // instead of recording. flag then stays 1.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.reset();
                        Toast.makeText(getActivity(), "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                    } else {
                        // isRecording is set before doRecordAudio starts its thread; that thread
                        // loops only while the flag is true, so setting it afterwards could end
                        // the loop at once with a too-short duration.
                        isRecording = true;
                        sentence_read_recording_btn.setImageResource(R.drawable.icon_blank_microphone);

                        sentence_read_timer_text_view.setVisibility(View.VISIBLE);
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        // Counts down max_time seconds with a tick each second; with "60" it runs
                        // 60000 ms, and onFinish stops the recording as a second tap would.
                        timeCount = new TimeCount(Integer.parseInt(max_time) * 1000, 1000);
                        timeCount.start();

                        sentence_read_lottie_view.setVisibility(View.VISIBLE);
                        sentence_read_lottie_view.playAnimation();
                        ripple.start();
                        record_hint_text_view.setText("正在录音中");
                        // Builds the recorder and starts the recording thread; if building fails
                        // it opens the app settings page and returns without recording.
                        doRecordAudio();
                        flag = 2;
                    }
                } else if (flag == 2) {
                    // Second tap: the stop signal plus removal of the recording animation,
                    // countdown text and ripple. timeCount is non-null here because flag becomes 2
                    // only in the branch that created it.
                    LoggerHelper.e(TAG, "out the media");
                    doStopRecord();
                    sentence_read_lottie_view.setVisibility(View.INVISIBLE);
                    sentence_read_lottie_view.cancelAnimation();
                    sentence_read_timer_text_view.setVisibility(View.GONE);
                    timeCount.cancel();
                    ripple.clear();
                }
            }
        });
        //点击泡泡icon
        bubble_icon_lottie_animation_view.setOnClickListener(view -> {
            // The uploaded recording is played when neither isStudyAdvice nor isDue equals
            // "false"; otherwise the local file. Example: isStudyAdvice "true" with isDue "false"
            // plays recordFile.
            if (!isStudyAdvice.equals("false") && !isDue.equals("false")) {
                doForPlayUserVoice("true");
            } else {
                doForPlayUserVoice("false");
            }
        });
        bubble_icon_text_view_speak_in.setOnClickListener(view -> {
            if (!isStudyAdvice.equals("false") && !isDue.equals("false")) {
                doForPlayUserVoice("true");
            } else {
                doForPlayUserVoice("false");
            }
        });

        // Shows the first GPT explanation: the text, then a player chosen by the URL's ending,
        // compared in lower case. Example: a URL ending "clip.MP3" becomes "clip.mp3" and matches,
        // so the audio controller is used; any other ending goes to the video view. The button
        // hides itself after the tap.
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    String videoLinkLowerStr = gptVideoRecord.toLowerCase();
                    boolean isAudio = videoLinkLowerStr.endsWith(".mp3") || videoLinkLowerStr.endsWith(".m4a") ||
                            videoLinkLowerStr.endsWith(".wav") || videoLinkLowerStr.endsWith(".aac") ||
                            videoLinkLowerStr.endsWith(".ogg") || videoLinkLowerStr.endsWith(".flac");
                    if (isAudio) {
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecord, audioPlayControllerLL, playPauseBtn,
                                progressSeekbar, currentTimeTv, totalTimeTv);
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
            }
        });

        // Same as chatgptBtn for the 0–59 panel, except that a previous audioPlayerSecond is
        // released first, so the earlier ExoPlayer is not left running behind the new one.
        chatgptBtnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatgptExplainLLSecond.setVisibility(View.VISIBLE);
                chatGptTVSecond.setText(gptTextRecordSecond);
                if (!TextUtils.isEmpty(gptVideoRecordSecond)) {
                    String videoLinkLowerStr = gptVideoRecordSecond.toLowerCase();
                    boolean isAudio = videoLinkLowerStr.endsWith(".mp3") || videoLinkLowerStr.endsWith(".m4a") ||
                            videoLinkLowerStr.endsWith(".wav") || videoLinkLowerStr.endsWith(".aac") ||
                            videoLinkLowerStr.endsWith(".ogg") || videoLinkLowerStr.endsWith(".flac");
                    if (isAudio) {
                        secondAudioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoViewSecond.setVisibility(View.GONE);
                        if (audioPlayerSecond != null) {
                            audioPlayerSecond.release();
                        }
                        audioPlayerSecond = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecordSecond, secondAudioPlayControllerLL, secondPlayPauseBtn,
                                secondProgressSeekbar, secondCurrentTimeTv, secondTotalTimeTv);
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
     * Requests the GPT media record for this question's key string. chatgptBtn is shown only when
     * the reply carries a non-empty result URL, and hidden on an empty URL or a failure.
     */
    private void getAvatarRecordData() {
        JSONObject param = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(param, new Callback() {
            @Override
            public void onSuccess(Object t) {
                AvatarBean result = (AvatarBean) t;
                String url = result.getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(url)) {
                    gptVideoRecord = url;
                    chatgptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable ex, String message) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * First step of the 0–59 GPT fetch: asks for the text record of the question key. A non-empty
     * text other than "no record" is stored and starts the media step; anything else, or a
     * failure, hides chatgptBtnSecond.
     */
    private void getFightScoreGptRecordData() {
        JSONObject param = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getGptRecordData(param, new Callback() {
            @Override
            public void onSuccess(Object t) {
                GptRecordTextResult result = (GptRecordTextResult) t;
                String text = result.getText();
                if (!TextUtils.isEmpty(text) && !text.equals("no record")) {
                    gptTextRecordSecond = text;
                    getFightScoreAvatarRecordData();
                } else {
                    chatgptBtnSecond.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable ex, String message) {
                chatgptBtnSecond.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second step: stores the media URL and shows chatgptBtnSecond; an empty URL or a failure
     * hides it. The text from the first step is already stored, so the button's click can show
     * both.
     */
    private void getFightScoreAvatarRecordData() {
        JSONObject param = ChatgptUtils.getInstance().getGptRecordJsonParam(userQuizItem.getKeyString());
        ChatgptDataModel.getInstance().getAvatarRecordData(param, new Callback() {
            @Override
            public void onSuccess(Object t) {
                AvatarBean result = (AvatarBean) t;
                String url = result.getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(url)) {
                    gptVideoRecordSecond = url;
                    chatgptBtnSecond.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtnSecond.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable ex, String message) {
                chatgptBtnSecond.setVisibility(View.GONE);
            }
        });
    }

    private void getGptRecordData() {

    }

    /**
     * 发音动画
     */
    @SuppressLint("CheckResult")
    public void setAnimation() {
        // Fills the shared set with a scale from half size to 1.1 around the view's centre and a
        // fade from opaque to half-transparent, both repeating without end at 800 ms.
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1.1f, 0.5f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa = new AlphaAnimation(1f, 0.5f);
        sa.setDuration(800);
        sa.setRepeatCount(Animation.INFINITE);
        aa.setRepeatCount(Animation.INFINITE);
        as.setDuration(800);
        as.setRepeatMode(-1);
        as.addAnimation(sa);
        as.addAnimation(aa);
    }

    /**
     * 播放语音
     */
    private void doPlayAudioSentence() {
        // The completion listener enables the microphone and, in self-test or teacher-test mode,
        // starts the activity's test countdown, so in those modes the clock starts when the prompt
        // ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                sentence_read_voice_iv.setImageResource(R.drawable.icon_voice);
                sentence_read_recording_btn.setVisibility(View.VISIBLE);
                sentence_read_recording_btn.setEnabled(true);
                sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone);
                //如果是自测试卷模式，获取播放完成的时候开始倒计时
                if (isSelfTestModel || isTeacherTestModel) {
                    ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                }
            }
        });
        // prepare() blocks until the audio is ready, so playback runs on a new thread; holding
        // playerLock keeps this reset-to-start sequence from mixing with a word tap's. Any failure
        // is printed and dropped, and the microphone state stays as it was because onPrepared
        // never fires.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (playerLock) {
                        // 重置音频
                        mediaPlayer.reset();
                        // 设置音频路径
                        mediaPlayer.setDataSource(audioUrl);
                        // 准备播放音频
                        mediaPlayer.prepare();
                        // 开始播放音频
                        mediaPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Countdown for the recording limit. As an inner class it reaches the fragment's views
     * directly; it is built on the main thread in the record tap, so its callbacks run there.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Limit reached: the same stop steps as the second tap, except that the countdown text
            // is left visible.
            doStopRecord();
            sentence_read_lottie_view.setVisibility(View.INVISIBLE);
            sentence_read_lottie_view.cancelAnimation();
            ripple.clear();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down: 42500 ms shows "42s".
            sentence_read_timer_text_view.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 当录音时间少于1s的时候重置录音按钮的状态
     */
    private void resetRecordingUiAfterTimeTooShort() {
        // Returns the button to idle after a too-short recording, a file error or a recorder start
        // failure, undoing every recording animation and the countdown.
        isRecording = false;
        // flag back to 1 so the next tap records rather than stops.
        flag = 1;
        sentence_read_rotate_lottie_view.pauseAnimation();
        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
        sentence_read_lottie_view.cancelAnimation();
        sentence_read_lottie_view.setVisibility(View.INVISIBLE);
        sentence_read_timer_text_view.setVisibility(View.GONE);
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
     * 文件转换为字节数组，读取失败时返回null
     *
     * @param file 要读取的文件
     * @return 文件内容
     */
    public byte[] File2byte(File file) {
        // Reads the file in 1024-byte chunks into memory; an empty file gives an empty array, and
        // a missing or unreadable file gives null after the stack trace is printed.
        // try-with-resources closes the input stream on every path.
        byte[] buffer = null;
        try (FileInputStream fis = new FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // read returns -1 at end of file; the last chunk may hold fewer than 1024 bytes, so
            // only the n bytes read are written.
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return buffer;
    }
    //权限请求

    /**
     * permission related operation
     */
    private void initPermissions() {
        // Shows the explanation string and asks for needPermissions through PermissionHelper;
        // onRequestPermissionsResult handles replies carrying PermissionHelper.REQUEST_CODE.
        PermissionHelper.checkPermission(this.getResources().getString(R.string.audio_permission_explain), getActivity(), needPermissions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh set each time the fragment resumes, so the word de-duplication does not carry
        // across a pause.
        wordSet = new HashSet<String>();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // hasPermission ends true only if every result is granted; the first denial sets false and
        // stops the scan. Example: {granted, denied, granted} gives false at index 1. An empty
        // grantResults array leaves the previous value. initView is not repeated, since
        // onCreateView already ran it.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    break;
                }
            }
            //权限全部通过后再初始化
            if (hasPermission) {
                // The data, listener and font setup run again only after a full grant; a denial
                // leaves the state of the first run in place.
                initData();
                initOnClickListener();
                initIconFont();
            }
        }
    }

    /**
     * Submits the finished recording. The file bytes become a Base64 string, and lid's suffix with
     * isStudyAdvice picks the request: SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE or
     * SUBMIT_USER_RECORD_VOICE for normal practice, RATE_SPEECH_QUIZ_HOMEWORK or
     * RATE_BOOK_READ_SPEECH_QUIZ_HOMEWORK for study advice. A JobInfo reply is handled in
     * onSuccess.
     */
    private void doTransferData() {
        /**
         * 提交内容
         * 将录音文件转换为 byte 类型，并转化为Base64字符串
         */
        String speech = null;
        // If the file is missing, speech stays null, and org.json's put with a null value stores
        // no key, so the request goes out without the recording.
        if (recordFile.exists()) {
            byte[] b = File2byte(recordFile);
            // Base64.DEFAULT breaks the encoded text into lines of 76 characters.
            speech = Base64.encodeToString(b, Base64.DEFAULT);
        }
        /**
         * 隐藏我的录音布局，恢复灰色气泡，隐藏结果面板
         */
        icon_bubble_face_layout.setVisibility(View.GONE);
        // Gives the bubble its grey pending look and hides all three result panels while the
        // upload runs; doSubmitLayoutChange shows the bubble again when the JobInfo comes back.
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        blackboard_good_job.setVisibility(View.GONE);
        blackboard_close_to_success.setVisibility(View.GONE);
        blackboard_fight_next_time.setVisibility(View.GONE);
        // countSubmit counts uploads only on this non-study-advice path. onSuccess allows the
        // redo-only screen while it is below 2, and onFailed's 500 case moves to next once it
        // reaches 2. Example: a 500 after the first upload (countSubmit 1) redoes; after the
        // second (2) next is shown.
        if (isStudyAdvice.equals("false")) {
            if (lid.endsWith("-s-q")) {
                res = new ArrayList<String>();
                res.add("keyword");
                LoggerHelper.e(TAG, "上传音频中...");
                JSONObject param = new JSONObject();
                try {
                    param.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                    param.put("lid", this.lid);
                    // The question body's text is sent as text, question and expectedAnswer alike.
                    param.put("text", userQuizItem.getBody().getText());
                    param.put("question", userQuizItem.getBody().getText());
                    param.put("keywords", res);
                    param.put("expectedAnswer", userQuizItem.getBody().getText());
                    param.put("speech", speech);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //MVP框架
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                // A new presenter per request, built on the activity's disposables; the fragment
                // is attached before transferData starts the request.
                situationalDialoguesPresenter.attachView(this);
                countSubmit++;
                situationalDialoguesPresenter.transferData();
            } else if (lid.endsWith("-q")) {
                LoggerHelper.e(TAG, "上传音频中...");
                JSONObject param = new JSONObject();
                try {
                    param.put("request_type", "SUBMIT_USER_RECORD_VOICE");
                    param.put("book_id", this.lid);
                    // The book upload sends the Base64 text under "result" and the quiz text under
                    // "quiz_text", not under the situational "speech" and "text" keys.
                    param.put(SUBMIT_VOICE, "submit_voice");
                    param.put("result", speech);
                    param.put("quiz_text", bookReadQuizItem.getQuiz().getText());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //MVP框架
                bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                bookReadPresenter.attachView(this);
                countSubmit++;
                bookReadPresenter.transferData();
            }
        } else if (isStudyAdvice.equals("true")) {
            res = new ArrayList<String>();
            res.add("keyword");
            LoggerHelper.e(TAG, "上传音频中...");
            JSONObject param = new JSONObject();
            if (lid.endsWith("-s-q")) {
                try {
                    param.put("request_type", "RATE_SPEECH_QUIZ_HOMEWORK");
                    param.put("text", userQuizItem.getBody().getText());
                    param.put("homeworkId", homeworkId);
                    param.put("lid", this.lid);
                    param.put("question", userQuizItem.getBody().getText());
                    param.put("keywords", res);
                    param.put("expectedAnswer", userQuizItem.getBody().getText());
                    param.put("speech", speech);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (lid.endsWith("-q")) {
                try {
                    param.put("request_type", "RATE_BOOK_READ_SPEECH_QUIZ_HOMEWORK");
                    param.put("text", bookReadQuizItem.getQuiz().getText());
                    param.put("homeworkId", homeworkId);
                    param.put("lid", this.lid);
                    param.put("speech", speech);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //MVP框架
            studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
            studyAdvicePresenter.attachView(this);
            // A single presenter type serves both suffixes; only the request type and keys in
            // param differ.
            studyAdvicePresenter.transferData();
        }
    }

    /**
     * whichRecord "false" plays the local recording, anything else the uploaded one. Both pause the
     * bubble animation on completion.
     */
    private void doForPlayUserVoice(String whichRecord) {
        if (whichRecord.equals("false")) {
            bubble_icon_text_view_speak_in.setVisibility(View.GONE);
            bubble_icon_text_view_speak_out.setVisibility(View.GONE);
            bubble_icon_lottie_animation_view.playAnimation();
            LoggerHelper.i(TAG, "userRecordTimeCount = " + userRecordTimeCount);
            // Set on MediaPlayerUtil's player, reached statically; the fragment's own mediaPlayer
            // is not involved, so the prompt and the bubble playback use different players.
            MediaPlayerUtil.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    bubble_icon_text_view_speak_in.setVisibility(View.GONE);
                    bubble_icon_text_view_speak_out.setVisibility(View.GONE);
                    bubble_icon_lottie_animation_view.pauseAnimation();
                }
            });
            // Loading runs on a new thread, so it does not hold the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mediaPlayerUtil.loadMedia(recordFile.getAbsolutePath());
                }
            }).start();
        } else {
            bubble_icon_text_view_speak_in.setVisibility(View.GONE);
            bubble_icon_text_view_speak_out.setVisibility(View.GONE);
            bubble_icon_lottie_animation_view.playAnimation();

            MediaPlayerUtil.getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
                    // The saved path is joined to a fixed service address and passed through
                    // ServiceHost.of before loading.
                    mediaPlayerUtil.loadMedia(ServiceHost.of("https://app.example/" + userAudioUrl));
                }
            }).start();
        }
    }

    /**
     * iconfont动态加载
     */
    public void initIconFont() {
        // The three face views take their glyphs from IconFontConfig.iconfont.
        smile_face.setTypeface(IconFontConfig.iconfont);
        normal_face.setTypeface(IconFontConfig.iconfont);
        cry_face.setTypeface(IconFontConfig.iconfont);
    }

    /**
     * 录音
     */
    private void doRecordAudio() {
        // 创建录音器，失败时引导用户去设置里开启权限
        try {
            // The recorder is configured once per instance in the order MediaRecorder requires
            // before prepare: source, then output format, then encoder. AMR-WB is a 16000 Hz
            // speech codec, matching the sampling rate. A failure here sends the user to this
            // app's settings page and returns without recording.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                // 设置麦克风
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // 设置音频采样率
                mMediaRecorder.setAudioSamplingRate(16000);
                // 设置输出格式
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                // 设置编码格式
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            //权限请求
            Intent localIntent = new Intent();
            // Standard action for an app's details page in system settings, addressed by this
            // package's name.
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", AppConfig.getPackageName(), null));
            startActivity(localIntent);
            // Nulled so the next tap tries to build the recorder again.
            mMediaRecorder = null;
            sentence_read_recording_btn.clearAnimation();
            sentence_read_lottie_view.setVisibility(View.INVISIBLE);
            sentence_read_lottie_view.cancelAnimation();
            ripple.clear();
            return;
        }
        /**
         * 弹出泡泡：
         * 用户头像显示
         */
        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        // Same avatar rule as in the review branches: the saved URL, or bear_one when there is
        // none.
        String userIconUrl = sharedPreferences.getString("user_head_image_url", null);
        if (userIconUrl == null) {
            GlideHepler.loadCircleImage(getContext(), R.drawable.bear_one, user_icon);
        } else {
            GlideHepler.loadCircleImage(getContext(), userIconUrl, user_icon);
        }

        // Resets the bubble to grey before the growth animation starts, so every attempt begins
        // from the same look and width.
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        face_layout.setVisibility(View.GONE);
        //复原泡泡距离
        voice_bubble_layout.getLayoutParams().width = DpOrPxUtils.dip2px(getContext(), 100);
        voice_bubble_layout.requestLayout();
        //开启泡泡动画
        valueAnimator.start();
        // Named by local time as yyyyMMdd_HHmmss plus ".amr"; two recordings in the same second
        // share a name, which is why an existing file is deleted and created again.
        String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        String filePath = getContext().getFilesDir() + fileName;
        try {
            recordFile = new File(filePath);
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

        // Recording thread. It prepares and starts the recorder on its first pass, loops until
        // isRecording turns false, measures the time since the thread began, stops and releases
        // the recorder, and reports through handler. The duration counts from thread start, not
        // from mMediaRecorder.start().
        new Thread(new Runnable() {
            // Per-thread state: isStart makes prepare and start run once inside the loop; the two
            // times bound the attempt.
            public boolean isStart = false;
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                startTime = System.currentTimeMillis();

                // Spins without sleeping until a stop tap or onFinish clears isRecording.
                while (isRecording) {
                    if (!isStart) {
                        try {
                            // setOutputFile(File) exists from API 26 (O); older versions get the
                            // path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mMediaRecorder.setOutputFile(recordFile);
                            } else {
                                mMediaRecorder.setOutputFile(filePath);
                            }

                            // prepare() needs the output file set first; start() then begins
                            // writing into recordFile.
                            mMediaRecorder.prepare();
                            mMediaRecorder.start();
                            isStart = true;
                        } catch (FileNotFoundException e) {
                            // Output file could not be opened: the recorder is dropped,
                            // FILE_NOT_FOUND makes the main thread reset the button, and the app
                            // settings page is opened so permissions can be granted.
                            e.printStackTrace();
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                            Message msg = handler.obtainMessage();
                            msg.what = FILE_NOT_FOUND;
                            handler.sendMessage(msg);
                            /**
                             * 权限请求
                             */
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", AppConfig.getPackageName(), null));
                            startActivity(localIntent);
                            return;
                        } catch (IllegalStateException e) {
                            // A start in the wrong recorder state is reported as too-quick
                            // tapping; the recorder is dropped and the host activity is finished.
                            Message msg = handler.obtainMessage();
                            msg.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(msg);
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                            getActivity().finish();
                        } catch (Exception e) {
                            // Any other start failure drops the recorder and resets the UI through
                            // handler.post, since this thread may not touch views.
                            e.printStackTrace();
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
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
                // Example: a stop 800 ms after the thread began gives 800, below 1000, so the
                // recording is discarded and AUDIO_TIME_SHORT resets the button; 3500 ms is
                // uploaded through AUDIO_STOP. If the clock did not advance, the previous
                // attempt's count stays in use.
                endTime = System.currentTimeMillis();
                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                if (userRecordTimeCount < 1000) {
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(msg);
                    if (mMediaRecorder != null) {
                        try {
                            // stop() can throw, for example when almost no audio was captured;
                            // finally still clears the field so the next attempt builds a new
                            // recorder.
                            mMediaRecorder.stop();
                            mMediaRecorder.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder = null;
                        }
                    }
                } else {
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
                    // Posted after stop and release so the file is complete before doTransferData
                    // reads it.
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_STOP;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Settings for the CustomAdapt screen adaptation: getSizeInDp returns 0 and isBaseOnWidth
     * false, so adaptation goes by height.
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
     * 上传语音文件之后的对气泡布局的改变操作
     */
    private void doSubmitLayoutChange() {
        // Shows the grey bubble and avatar again if doTransferData hid it, so the learner sees the
        // pending recording while the score is fetched.
        if (icon_bubble_face_layout.getVisibility() == View.GONE) {
            icon_bubble_face_layout.setVisibility(View.VISIBLE);
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
            face_layout.setVisibility(View.GONE);

            String userIconUrl = sharedPreferences.getString("user_head_image_url", null);
            if (userIconUrl == null) {
                GlideHepler.loadCircleImage(getContext(), R.drawable.bear_one, user_icon);
            } else {
                GlideHepler.loadCircleImage(getContext(), userIconUrl, user_icon);
            }
        }

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }

    @Override
    public void onSuccess(Object data) {
        // Dispatches on the result type: a JobInfo starts the result request, a book-read or
        // situational speech result shows the score, and a word result adds one practice item. On
        // the practice path a score result whose getResult() is null changes nothing beyond
        // clearing the word items.
        if (data instanceof JobInfo) {
            JobInfo jobInfo = (JobInfo) data;
            // Stored for circleGetLearningScore, which repeats this request when onFailed sees
            // errcode 30000.
            jobId = jobInfo.getId();
            doSubmitLayoutChange();
            LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
            // Result requests mirror the upload: normal practice uses
            // SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT or RECEIVE_USER_RECORD_RESULT with
            // SUBMIT_VOICE, study advice the two homework types with receive_voice.
            if (isStudyAdvice.equals("false")) {
                if (lid.endsWith("-s-q")) {
                    JSONObject param = new JSONObject();
                    try {
                        param.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                        param.put("id", jobId);
                        param.put(SUBMIT_VOICE, "submit_voice");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //MVP框架
                    situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                    situationalDialoguesPresenter.attachView(this);
                    situationalDialoguesPresenter.transferData();
                } else if (lid.endsWith("-q")) {
                    JSONObject param = new JSONObject();
                    try {
                        param.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                        param.put("jobId", jobId);
                        param.put(SUBMIT_VOICE, "submit_voice");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //MVP框架
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                    bookReadPresenter.attachView(this);
                    bookReadPresenter.transferData();
                }
            } else if (isStudyAdvice.equals("true")) {
                if (lid.endsWith("-s-q")) {
                    JSONObject param = new JSONObject();
                    try {
                        param.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                        param.put("id", jobId);
                        param.put("receive_voice", "receive_voice");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //MVP框架
                    studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                    studyAdvicePresenter.attachView(this);
                    studyAdvicePresenter.transferData();
                } else if (lid.endsWith("-q")) {
                    JSONObject param = new JSONObject();
                    try {
                        param.put("request_type", "RECEIVE_BOOK_READ_SPEECH_RESULT_HOMEWORK");
                        param.put("id", jobId);
                        param.put("receive_voice", "receive_voice");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //MVP框架
                    studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                    studyAdvicePresenter.attachView(this);
                    studyAdvicePresenter.transferData();
                }
            }
        } else if (data instanceof BookReadUserSpeechResultData) {
            BookReadUserSpeechResultData bookReadUserSpeechResultData = (BookReadUserSpeechResultData) data;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());
            if (isStudyAdvice.equals("false")) {
                // Clears the previous attempt's word items before initWordDetails requests new
                // ones.
                pronunciationRaterWordDataList.clear();
                speechWordDataList.clear();
                removeItemFromFloatLayout(qmuidemo_floatlayout);
                //滚动控件置底
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                if (bookReadUserSpeechResultData.getResult() != null) {
                    /**
                     * 评分
                     */
                    int myScore = bookReadUserSpeechResultData.getResult().getSpeechScore();
                    /**
                     * 显示评分
                     */
                    this.myScore = myScore;
                    face_layout.setVisibility(View.GONE);
                    //画n颗星
                    showScoreStarView(myScore);
                    // The sound uses a lower threshold than the panels: 20 or less plays the wrong
                    // sound, 21 and above the right one. Example: 55 plays the right sound, shows
                    // four stars and the 0–59 "fight next time" panel.
                    if (myScore <= 20) {
                        playAnswerVoice(false);
                    } else {
                        playAnswerVoice(true);
                    }
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    /**
                     * 根据评分设置，绿色按钮的状态
                     */
                    //是否可以点击绿色按钮
                    if (myScore >= 0 && myScore < 60) {
                        // isNext is set in every band and never set back to false in this class.
                        isNext = true;
                        score_cry_num.setText(myScore + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.VISIBLE);
                        fight_and_next_time.setText(resultPromptText);
                        // In the 0–59 band the word list is null-checked before initWordDetails;
                        // the two higher bands call it directly.
                        if (bookReadUserSpeechResultData.getResult().getBookReadUserSpeechDetails().getWordDetails() != null) {
                            initWordDetails(bookReadUserSpeechResultData, null);
                        }
                        // A GPT explanation is fetched only when GPT is available and the question
                        // body has a prompt or a description; with both empty, the button stays
                        // hidden.
                        if (!noHasChatgpt) {
                            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                                chatgptBtnSecond.setVisibility(View.GONE);
                            } else {
                                getFightScoreGptRecordData();
                            }
                        } else {
                            chatgptBtnSecond.setVisibility(View.GONE);
                        }
                    } else if (myScore >= 60 && myScore < 90) {
                        isNext = true;
                        score_normal_num.setText(myScore + "");
                        smile_face.setVisibility(View.GONE);
                        normal_face.setVisibility(View.GONE);
                        cry_face.setVisibility(View.GONE);
                        image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.VISIBLE);
                        fight_and_close_to_success.setText(resultPromptText);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                        initWordDetails(bookReadUserSpeechResultData, null);
                        if (!noHasChatgpt) {
                            if (TextUtils.isEmpty(userQuizItem.getBody().getPrompt()) && TextUtils.isEmpty(userQuizItem.getBody().getDesc())) {
                                chatgptBtn.setVisibility(View.GONE);
                            } else {
                                getGptRecordData();
                            }
                        } else {
                            chatgptBtn.setVisibility(View.GONE);
                        }
                    } else if (myScore >= 90) {
                        score_smile_num.setText(myScore + "");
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

                    // Every band above sets isNext, so any score of 0 or more leads to next plus
                    // redo. The redo-only screen appears only when no band matched (a negative
                    // score) while isNext was still false and fewer than two uploads were made.
                    if (!isNext && countSubmit < 2) {
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        ((QuizFrameworkActivity) getActivity()).setNextBtnGoneAndRedoVisible();
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    } else {
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    }
                }
            } else {
                /**
                 * 学习建议的操作
                 */
                ((QuizFrameworkActivity) getActivity()).setNewScore(bookReadUserSpeechResultData.getResult().getSpeechScore());
                // Study-advice path: the score goes to the host activity through setNewScore, and
                // the screen moves straight to next/redo without panels or word items.
                sentence_read_recording_btn_layout.setVisibility(View.GONE);
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                sentence_read_rotate_lottie_view.pauseAnimation();
            }
        } else if (data instanceof SituationalDialoguesSpeechResultData) {
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) data;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + situationalDialoguesSpeechResultData.toString());
            if (isStudyAdvice.equals("false")) {
                pronunciationRaterWordDataList.clear();
                speechWordDataList.clear();
                removeItemFromFloatLayout(qmuidemo_floatlayout);
                //滚动控件置底
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        sentence_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                // Situational result: the same steps as the book-read branch, reading getScore()
                // and getDetails() instead.
                if (situationalDialoguesSpeechResultData.getResult() != null) {
                    /**
                     * 评分
                     */
                    int score = situationalDialoguesSpeechResultData.getResult().getScore();

                    /**
                     * 显示评分
                     */
                    this.myScore = score;
                    face_layout.setVisibility(View.GONE);
                    showScoreStarView(score);
                    voice_bubble_layout.setBackgroundResource(R.drawable.bg_green_0fb371_round_22_corners);
                    /**
                     * 根据评分播放正确或错误音效
                     */
                    if (score <= 20) {
                        playAnswerVoice(false);
                    } else {
                        playAnswerVoice(true);
                    }
                    //是否可以点击绿色按钮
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
                    if (!isNext && countSubmit < 2) {
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        ((QuizFrameworkActivity) getActivity()).setNextBtnGoneAndRedoVisible();
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    } else {
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        sentence_read_recording_btn_layout.setVisibility(View.GONE);
                        sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                        sentence_read_rotate_lottie_view.pauseAnimation();
                    }
                }
            } else {
                /**
                 * 学习建议的操作
                 */
                ((QuizFrameworkActivity) getActivity()).setNewScore(situationalDialoguesSpeechResultData.getResult().getScore());
                sentence_read_recording_btn_layout.setVisibility(View.GONE);
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                sentence_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                sentence_read_rotate_lottie_view.pauseAnimation();
            }
        } else if (data instanceof SimpleWordSpeechResultWithWord) {
            // Word results are de-duplicated by word. wordSet is recreated in onResume and cleared
            // for each new attempt, so a repeat is ignored only within one attempt.
            if (wordSet.contains(((SimpleWordSpeechResultWithWord) data).getWord())) {
                return;
            }
            wordSet.add(((SimpleWordSpeechResultWithWord) data).getWord());
            // 获取到单词信息
            LoggerHelper.i(TAG, "SimpleWordSpeechResult");
            // Word and URL are appended together so index i of both lists describes the same word;
            // the size check below adds the tappable float item only while the two lists stay
            // paired.
            pronunciationRaterWordDataList.add(((SimpleWordSpeechResultWithWord) data).getWord());

            speechWordDataList.add(((SimpleWordSpeechResultWithWord) data).getUrl());
            // The adapter shares these lists, so one notify refreshes both recycler views.
            bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                addItemToFloatLayout(qmuidemo_floatlayout, ((SimpleWordSpeechResultWithWord) data).getWord(), ((SimpleWordSpeechResultWithWord) data).getUrl());
            }

        }
    }

    /**
     * Back to a fresh attempt: hides the bubble, timer, panels and stars, replays the prompt when
     * there is one, resets the microphone image and hint, and hides the activity's next button.
     * onFailed calls it for a retry.
     */
    public void redoSentenceRead() {
        icon_bubble_face_layout.setVisibility(View.GONE);
        sentence_read_timer_text_view.setVisibility(View.GONE);
        // Same autoplay condition as in initData.
        if (!TextUtils.isEmpty(audioUrl) && !audioUrl.equals("https://audio-dev.example/system-audio/lesson/en-US/en-US/") && !audioUrl.equals("")) {
            doPlayAudioSentence();
        }
        sentence_read_recording_btn_layout.setVisibility(View.VISIBLE);
        // flag 1 so the next tap starts recording again.
        flag = 1;
        blackboard_good_job.setVisibility(View.GONE);
        blackboard_close_to_success.setVisibility(View.GONE);
        blackboard_fight_next_time.setVisibility(View.GONE);
        star_flexbox_layout.setVisibility(View.GONE);
        sentence_read_recording_btn.setImageResource(R.drawable.icon_microphone_n);
        record_hint_text_view.setText("点击按钮录音");
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Polls for the score after a 300 ms pause on a new thread, sending the same result request as
     * the JobInfo branch of onSuccess with the stored jobId. Each errcode 30000 starts another
     * round, so polling repeats until a different reply arrives; no round limit is set here.
     */
    private void circleGetLearningScore() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 稍等后再次查询评分结果
                 */
                try {
                    // An interrupt is only logged, and the request is still sent.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Keys match onSuccess: "id" for situational, "jobId" for book reading on the
                // normal path, and "id" with receive_voice for homework.
                if (isStudyAdvice.equals("false")) {
                    if (lid.endsWith("-s-q")) {
                        JSONObject param = new JSONObject();
                        try {
                            param.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                            param.put("id", jobId);
                            param.put(SUBMIT_VOICE, "submit_voice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //MVP框架
                        situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                        situationalDialoguesPresenter.attachView(HMSentenceReadFragment.this);
                        situationalDialoguesPresenter.transferData();
                    } else if (lid.endsWith("-q")) {
                        JSONObject param = new JSONObject();
                        LoggerHelper.e(TAG, jobId + "");
                        try {
                            param.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                            param.put("jobId", jobId);
                            param.put(SUBMIT_VOICE, "submit_voice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //MVP框架
                        bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                        bookReadPresenter.attachView(HMSentenceReadFragment.this);
                        bookReadPresenter.transferData();
                    }
                } else {
                    JSONObject param = new JSONObject();
                    if (lid.endsWith("-s-q")) {
                        try {
                            param.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                            param.put("id", jobId);
                            param.put("receive_voice", "receive_voice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //MVP框架
                        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                        studyAdvicePresenter.attachView(HMSentenceReadFragment.this);
                        studyAdvicePresenter.transferData();
                    } else if (lid.endsWith("-q")) {
                        try {
                            param.put("request_type", "RECEIVE_BOOK_READ_SPEECH_RESULT_HOMEWORK");
                            param.put("id", jobId);
                            param.put("receive_voice", "receive_voice");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //MVP框架
                        studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                        studyAdvicePresenter.attachView(HMSentenceReadFragment.this);
                        studyAdvicePresenter.transferData();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onFailed(String errorMsg) {
        // A text that is not the server's JSON (a network error or timeout message, empty or
        // null) is handled as its 408 reply. errcode 30000 means the score is not ready yet, so
        // the result is requested again.
        double errcode = ScoreFailure.errcode(errorMsg);
        // Example: a 500 after the first upload (countSubmit 1) shows a toast and redoes; after
        // the second or later (2 and up) the screen moves to next/redo instead. Any errcode other
        // than 30000, 500 or 408 leaves the screen, spinner included, as it is.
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

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * 移除浮动布局中的全部子项
     *
     * @param c 浮动布局
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout c) {
        // Removes children from the last one down; COUNT fixes the number of rounds at the start,
        // and the empty check ends early if the layout runs out of children first.
        final int COUNT = c.getChildCount();
        for (int i = 0; i < COUNT; i++) {
            if (c.getChildCount() == 0) {
                break;
            }
            c.removeView(c.getChildAt(c.getChildCount() - 1));
        }
    }

    /**
     * 为得分低于60的单词请求发音音频
     */
    private void initWordDetails(BookReadUserSpeechResultData bookReadUserSpeechResultData, SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData) {

        // Resets the word lists, wordSet and the float layout, then asks for pronunciation audio
        // of each word scoring under 60, one presenter request per word. Exactly one argument must
        // be non-null; the null one picks the data shape. Example: scores 45, 80 and 59 send two
        // GET_WORD_SPEECH_VOICE requests; replies of type SimpleWordSpeechResultWithWord are added
        // in onSuccess.
        LoggerHelper.i(TAG, "initWordDetails");
        pronunciationRaterWordDataList.clear();
        speechWordDataList.clear();
        // Clearing wordSet lets a word from the previous attempt be added again.
        wordSet.clear();

        bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
        removeItemFromFloatLayout(qmuidemo_floatlayout);
        hideLoading("初始化单词...");
        //下载audio音频
        if (situationalDialoguesSpeechResultData == null) {
            for (PronunciationRaterWordData pronunciationRaterWordData : bookReadUserSpeechResultData.getResult().getBookReadUserSpeechDetails().getWordDetails()) {
                // A word scoring exactly 60 is not requested.
                if (pronunciationRaterWordData.getPronunciationScore() < 60) {
                    JSONObject param = new JSONObject();
                    try {
                        param.put("request_type", "GET_WORD_SPEECH_VOICE");
                        param.put("word", pronunciationRaterWordData.getWord());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //MVP框架
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                    bookReadPresenter.attachView(HMSentenceReadFragment.this);
                    bookReadPresenter.transferData();
                }
            }
        } else if (bookReadUserSpeechResultData == null) {
            for (PronunciationRaterWordData pronunciationRaterWordData : situationalDialoguesSpeechResultData.getResult().getDetails().getWordDetails()) {
                if (pronunciationRaterWordData.getPronunciationScore() < 60) {
                    JSONObject param = new JSONObject();
                    try {
                        param.put("request_type", "GET_WORD_SPEECH_VOICE");
                        param.put("word", pronunciationRaterWordData.getWord());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //MVP框架
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), param);
                    bookReadPresenter.attachView(HMSentenceReadFragment.this);
                    bookReadPresenter.transferData();
                }
            }
        }
    }

    /**
     * 生成可点击播放发音的单词项
     *
     * @param c        浮动布局
     * @param text     单词
     * @param audioUrl 单词音频地址
     */
    private void addItemToFloatLayout(QMUIFloatLayout c, String text, String audioUrl) {
        // Inflates one word chip. Tapping it plays the word's audio on a worker thread through the
        // shared mediaPlayer under playerLock, so it cuts off the prompt or another word. A second
        // thread then waits for the clip's duration before posting to the UI thread.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.recycler_view_text_view_voice_item_layout, null, false);
        TextView textView = v.findViewById(R.id.sample_text_view);
        RelativeLayout sample_layout = v.findViewById(R.id.sample_layout);
        sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                try {
                    // Stop and reset return the player to idle, the only state in which
                    // setDataSource is accepted. prepare() then blocks this worker thread until
                    // the word audio is ready.
                    synchronized (playerLock) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int timeOut = 1000;
                                try {
                                    // The wait is the clip's length in ms; if getDuration throws,
                                    // the 1000 ms default stays.
                                    timeOut = mediaPlayer.getDuration();
                                } catch (Exception e) {

                                }
                                Thread.sleep(timeOut);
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
                    BaseFrameworkApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                    }
                }).start();
            }
        });
        textView.setText(text);
        c.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 播放提交正确或者错误语音
     *
     * @param rightOrWrong true播放正确音效，false播放错误音效
     */
    private void playAnswerVoice(boolean rightOrWrong) {
        // Creates a short-lived player for the right or wrong sound; MediaPlayer.create returns
        // null when creation fails, which skips playback, and the completion listener releases
        // each player after it finishes. The local variable hides the mediaPlayer field, so the
        // prompt player is untouched.
        MediaPlayer mediaPlayer = null;
        try {
            if (rightOrWrong) {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // 释放资源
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
     * Pauses the GPT media when the fragment leaves the foreground; the prompt and word
     * mediaPlayer and the recorder keep their state.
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
        // getPlayWhenReady true means playing or about to play; setting it false pauses without
        // releasing, so playback can resume later.
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
        if (audioPlayerSecond != null && audioPlayerSecond.getPlayWhenReady()) {
            audioPlayerSecond.setPlayWhenReady(false);
        }
    }
}
