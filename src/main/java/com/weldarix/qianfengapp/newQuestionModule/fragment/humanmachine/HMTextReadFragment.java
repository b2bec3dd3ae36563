/*
 * Runs a read-aloud quiz screen made of one or more text segments: it shows the segments, records
 * the learner reading the current one with MediaRecorder, sends the recording as Base64 inside a
 * JSON request for scoring, and moves segment by segment until the last score yields an average,
 * feedback text and playback chips for weak words. Control passes from the record button, or from
 * prompt-audio completion in test modes, into doRecordAudio's worker thread. That thread's
 * end-of-recording message on the main-looper handler triggers doTransferData and submitVoice.
 * Results come back through onSuccess or the interactive callbacks, which file each score under
 * curRecordingIndex. The static isRecording flag is the signal shared between the UI and the
 * recording thread, while prompt playback runs on a dedicated HandlerThread whose callbacks are
 * posted back to the main thread.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.PronunciationRaterWordData;
import DradaTix.Service.Client.Token;
import DradaTix.Service.Client.UserQuiz;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.RippleView.RippleView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.example.base.utils.ReflectIdAndView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.microsoft.baseframework.android_project.ncc.other.AppConfig;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.BookLongReadNumDotAdapter;
import com.weldarix.qianfengapp.entity.ai.AvatarBean;
import com.weldarix.qianfengapp.entity.ai.GptRecordTextResult;
import com.weldarix.qianfengapp.entity.bookread.SimpleWordSpeechResultWithWord;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengapp.model.ChatgptDataModel;
import com.weldarix.qianfengapp.model.InteractiveDataModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule.BookLongReadBlockAdapter;
import com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule.BookReadVoiceListRecyclerViewAdapter;
import com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule.BubbleScoreListAdapter;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.bookstoreadmodule.BookReadPresenter;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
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
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * Acts as the view for several presenters through IBaseView, so presenter results reach onSuccess
 * and onFailed below. CustomAdapt lets the autosize library take this screen's sizing rule from
 * isBaseOnWidth and getSizeInDp.
 */
public class HMTextReadFragment extends Fragment implements IBaseView, CustomAdapt{

    /**
     * One UserQuiz per segment, in reading order. Entry i pairs with bookLongReadBlockList entry i
     * and scoreRes slot i. Entry 0 alone supplies the title, knowledge point, prompt audio,
     * maxTime, tokens, prompt/desc and key string, so the list must not be empty.
     */
    private ArrayList<UserQuiz> textReadQuizArrayList;
    /**
     * Only the values 132 and 112 are tested here. Both choose the hint text, and 112 also makes
     * doReadNext show getAnswerExpl for segments already read.
     */
    private int quizType;
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;
    private boolean isSelfExerciseModel;
    /**
     * Held as the string "true" or "false" and compared with equals in many places, so the
     * argument has to be present. "false" routes uploads and polling through the
     * situational-dialogue requests, and any other value routes them through the homework
     * requests.
     */
    private String isStudyAdvice;
    private boolean isInteractiveWrongBook;
    /**
     * May be null. Only the exact value "true" is acted on, in fillFragment, and a null value is
     * also what lets onCreateView ask for permissions.
     */
    private String isTeacherPreview;
    /**
     * Compared with "true" and "false" in fillFragment to choose between a fresh attempt and
     * showing earlier answers.
     */
    private String isDue;
    private String isSubmit;
    private String homeworkId;

    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private StudyAdvicePresenter studyAdvicePresenter;
    /**
     * Countdown for the current recording. It is cancelled and rebuilt each time recording starts,
     * and its onFinish stops recording just like a second tap on the button.
     */
    private TimeCount timeCount;
    //录音文件
    private File recordFile;
    /**
     * Base address for the prompt audio. doPlayStartRecord appends the text of the first token to
     * it.
     */
    private String promptPrefix;
    /**
     * Recording limit in seconds, kept as a string and parsed with Integer.parseInt each time a
     * recording starts. For example, "30" gives a 30000 ms countdown.
     */
    private String maxTime;

    private String lid;

    private BookLongReadBlockAdapter bookLongReadBlockAdapter;
    private BubbleScoreListAdapter bubbleScoreListAdapter;
    /**
     * Index of the segment being recorded or scored. doReadNext is the only method that advances
     * it. The retry path in submitVoiceOnFailed lowers it by one and then calls doReadNext, which
     * brings it back to the same value.
     */
    private int curRecordingIndex = 0;
    private String TAG = "TextReadFragment";

    /**
     * One score slot per segment, rebuilt in fillFragment. Each result writes its own slot, and
     * the slots are summed and divided by the segment count once the last segment is scored.
     */
    private int[] scoreRes;

    private BookLongReadNumDotAdapter bookLongReadNumDotAdapter;

    @IdReflect("book_long_read_block_recycler_view")
    RecyclerView book_long_read_block_recycler_view;
    @IdReflect("book_long_read_scroll_view")
    ScrollView book_long_read_scroll_view;
    @IdReflect("book_long_read_timer_text_view")
    TextView book_long_read_timer_text_view;
    @IdReflect("book_long_read_encouragement")
    TextView encouragement;
    @IdReflect("book_long_read_recording_btn")
    ImageButton book_long_read_recording_btn;
    @IdReflect("book_long_read_recording_btn_layout")
    RelativeLayout book_long_read_recording_btn_layout;
    @IdReflect("book_long_read_dot_recycler_view")
    RecyclerView book_long_read_dot_recycler_view;
    /**
     * The same list instance is handed to bookLongReadBlockAdapter, so it is cleared and refilled
     * in place and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<String> bookLongReadBlockList;
    @IdReflect("book_long_read_voice_recycler_view")
    RecyclerView voice_recycler_view;
    private BookReadPresenter bookReadPresenter;
    /**
     * Words whose pronunciation audio has arrived. This list runs parallel to speechWordDataList,
     * which holds the matching audio URLs at the same positions. Both lists are shared with
     * bookReadVoiceListRecyclerViewAdapter.
     */
    private ArrayList<String> pronunciationRaterWordDataList;
    private List<String> speechWordDataList;
    /**
     * Word details gathered by initWordDetails from every scored segment. This class only ever
     * appends to it.
     */
    private ArrayList<PronunciationRaterWordData> wordDetailList;
    /**
     * Scoring results in the order the segments were recorded. initWordDetails pairs entry y with
     * quiz y, so this order has to match textReadQuizArrayList.
     */
    private ArrayList<SituationalDialoguesSpeechResultData> speechResultDataArrayList;
    @IdReflect("book_long_read_qmuidemo_floatlayout")
    QMUIFloatLayout qmuidemo_floatlayout;

    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;

    /**
     * Set once the last segment has been scored outside self-test. It gates hiding the recording
     * controls and enabling the next-question button.
     */
    private boolean isNext = false;

    @IdReflect("book_long_read_score_num")
    TextView score_num;
    @IdReflect("book_long_read_hint_part_one")
    TextView book_long_read_hint_part_one;
    //当前段号
    @IdReflect("book_long_read_recording_index")
    TextView book_long_read_recording_index;
    //段号后的“段”字
    @IdReflect("book_long_read_hint_part_three")
    TextView book_long_read_hint_part_three;

    @IdReflect("book_long_read_word_blackboard")
    YcCardView word_blackboard;
    @IdReflect("book_long_read_ripple")
    RippleView ripple;
    @IdReflect("book_long_read_hint_text_view")
    LinearLayout book_long_read_hint_text_view;
    @IdReflect("audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;

    @IdReflect("blackboard_separator_line")
    View blackboard_separator_line;
    //chatgpt讲解
    @IdReflect("chatgpt_btn")
    Button chatgptBtn;
    @IdReflect("chatgpt_explain_ll")
    LinearLayout chatgptExplainLL;

    @IdReflect("chatgpt_text_tv")
    TextView chatGptTV;
    @IdReflect("chatgpt_video_view")
    VideoView chatgptVideoView;
    //播放音频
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

    private SimpleExoPlayer audioPlayer;
    private String audioTitleUrl;
    /**
     * Public, static and volatile, so the recording thread in doRecordAudio sees changes made on
     * the main thread. Setting it to false is what ends that thread's wait loop. Because it is
     * static, every instance of this fragment shares the same value.
     */
    public static volatile boolean isRecording = false;
    /**
     * Button state: 1 means the next tap starts recording, and 2 means the next tap stops it. It
     * is set to 2 only after the timer has been created, which the stop branch relies on.
     */
    private int flag = 1;
    /**
     * Words whose pronunciation audio has already been added. It is recreated in onResume and used
     * to drop duplicate word results.
     */
    private Set<String> wordSet;
    @IdReflect("text_read_question_title")
    TextView text_read_question_title;
    //录音圈圈
    @IdReflect("text_read_lottie_view")
    LottieAnimationView text_read_lottie_view;
    @IdReflect("text_read_rotate_lottie_view")
    LottieAnimationView text_read_rotate_lottie_view;
    /**
     * Per-segment scores shown as bubbles. It runs parallel to userAudioUrlList, which holds the
     * recording path for each bubble, and both lists are handed to BubbleScoreListAdapter.
     */
    private ArrayList<Integer> bubbleScoreList;
    private ArrayList<String> userAudioUrlList;
    @IdReflect("text_read_bubble_score_recycler_view")
    RecyclerView text_read_bubble_score_recycler_view;
    private MediaRecorder mMediaRecorder;

    private AnimationSet as = new AnimationSet(true);
    private boolean isChatgpt;
    /**
     * Gains one "keyword" entry on every upload in doTransferData, and the whole list is sent as
     * the keywords field.
     */
    List<String> res = new ArrayList<>();
    /**
     * Absolute path of the recording for each segment index. It is padded with empty strings so
     * that an index can be set directly.
     */
    private ArrayList<String> localRecordFileList;
    /**
     * Length of the last recording in milliseconds, measured by the recording thread and compared
     * with the 1000 ms minimum.
     */
    private int userRecordTimeCount = 0;

    /**
     * Plays prompt and word audio. After creation it is touched only through tasks posted to
     * mediaHandler, so all its calls run on mediaPlayerThread.
     */
    private MediaPlayer mediaPlayer;
    private HandlerThread mediaPlayerThread;
    private Handler mediaHandler;
    /**
     * Bound to the main looper. Playback callbacks are posted through it so that their view
     * changes run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());


    // Check Permission
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Becomes true only when every result in the last permission grant was granted.
     */
    private boolean hasPermission;

    private int myScore = 0;

    private MediaPlayerUtil mediaPlayerUtil;

    private String gptTextRecord,gptVideoRecord;

    private String jobId;

    /**
     * First holds a running sum of segment scores and then the integer average, which is shown in
     * score_num. fillFragment resets it to 0.
     */
    int averageScore;

    /**
     * 文件未找到
     */
    private static final int FILE_NOT_FOUND = 2;

    /**
     * 录音过短
     */
    private static final int AUDIO_TIME_SHORT = 1;

    /**
     * 录音结束
     */
    private static final int AUDIO_STOP = 0;

    /**
     * Sets up the media thread and then runs initView, initData and initOnClickListener in that
     * order, because initData and the listeners use the views injected by initView. The two
     * branches differ only in also asking for permissions first. That happens when
     * checkPermissionBoolean returns a non-empty list and no teacher-preview argument was given.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_text_read_layout,
                container, false);

        ArrayList<String> hasPermissionList = PermissionHelper.checkPermissionBoolean(needPermissions);
        ((QuizFrameworkActivity)getActivity()).setNextBtnLayoutGone();
        // Create MediaPlayer
        mediaPlayer = new MediaPlayer();

        // 媒体后台线程，避免阻塞主线程
        mediaPlayerThread = new HandlerThread("HMTextReadMediaPlayer");
        // The thread must be started before getLooper is called. Otherwise getLooper returns null
        // and the handler cannot be built.
        mediaPlayerThread.start();
        mediaHandler = new Handler(mediaPlayerThread.getLooper());

        // 初始化MediaPlayerUtil
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        isTeacherPreview = getArguments().getString("isTeacherPreview");

        // If permissions are granted later, onRequestPermissionsResult runs initData and
        // initOnClickListener again, so both must tolerate running twice.
        if (hasPermissionList.size() != 0 && isTeacherPreview == null) {
            initPermissions();
            initView(rootView);
            initData();
            initOnClickListener();
        } else {
            initView(rootView);
            initData();
            initOnClickListener();
        }
        return rootView;
    }

    ValueAnimator valueAnimator = null;

    private void initView(View rootView) {
        ReflectIdAndView.inject(this, rootView);
        // Animates from 100 dp to 150 dp over 10000 ms with an update listener that does nothing.
        // It is started when a recording begins, and the handler cancels it when the recording
        // ends.
        valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(getContext(), 100),
                DpOrPxUtils.dip2px(getContext(), 150)).setDuration(10000);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
            }
        });

    }

    /**
     * Decides how the screen opens. A fresh attempt is used when isChatgpt is false and either
     * isDue or isStudyAdvice is "false". Otherwise earlier answers are shown, with a gpt
     * explanation request when isChatgpt is set. Teacher preview applies only when none of the
     * earlier branches match. isDue and isStudyAdvice are dereferenced with equals, so both must
     * be set.
     */
    public void fillFragment() {
        ((QuizFrameworkActivity)getActivity()).setNextBtnLayoutGone();
        word_blackboard.setVisibility(View.GONE);
        // Reads index 0 without a size check, so an empty quiz list fails here.
        String questionTitle = textReadQuizArrayList.get(0).getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(questionTitle)) {
            text_read_question_title.setText(Html.fromHtml(questionTitle));
        }
        TextView tv = ((QuizFrameworkActivity)getActivity()).findViewById(R.id.knowledge_point_text_view);
        tv.setText(textReadQuizArrayList.get(0).getBody().getKnowledgePoint());

        // Reset here because the scoring paths add into averageScore before dividing. Without this
        // reset, a later score would start from an old value.
        averageScore = 0;
        bookLongReadBlockList.clear();

        for (int i = 0; i < textReadQuizArrayList.size(); i++) {
            // 拿到需要跟读的文本
            String displayText = textReadQuizArrayList.get(i).getBody().getDisplayText();
            bookLongReadBlockList.add(displayText);
        }
        bookLongReadBlockAdapter.notifyDataSetChanged();
        // 跟读题目界面中最上方的跟读进度条
        if (!isChatgpt && (isDue.equals("false") || isStudyAdvice.equals("false"))) {
            // 设置跟读次数 和 当前跟读的是第几次 的UI界面
            // 显示整段话的跟读条数
            bookLongReadNumDotAdapter.setBlockLength(bookLongReadBlockList.size());
            // 当前跟读第几段话
            bookLongReadNumDotAdapter.setCurRecordingIndex(0);
            // 显示当前第几段话
            bookLongReadNumDotAdapter.notifyDataSetChanged();
            // 切换下一题，清空上一次的跟读成绩
            scoreRes = new int[bookLongReadBlockList.size()];
            // 播放题干音频
            audioTitleUrl = textReadQuizArrayList.get(0).getBody().getAudioTitleUrl();
            // Prompt audio is played only when a URL exists. In test modes, the end of that
            // playback starts recording on its own (see doPlayAudioTitleUrl).
            if (!TextUtils.isEmpty(audioTitleUrl)) {
                audio_title_lottie_view.setVisibility(View.VISIBLE);
                doPlayAudioTitleUrl();
            }
            // 当前题目的最大时长
            maxTime = textReadQuizArrayList.get(0).getMaxTime();
            // A fresh attempt also clears any word chips and word audio lists left from a previous
            // fill.
            isNext = false;
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
        } else if (isChatgpt) {
            // 展示已作答结果，并请求chatgpt数据
            setPreviewAnswers();
            // The gpt record is looked up by the first quiz's key string, and the explanation
            // button appears only if both the text and avatar steps succeed.
            getGptRecordData(textReadQuizArrayList.get(0).getKeyString());
        } else if (isDue.equals("true") && isStudyAdvice.equals("true")) {
            // 展示已作答结果
            setPreviewAnswers();
        } else if (isTeacherPreview != null &&isTeacherPreview.equals("true")) {
            // Teacher preview hides recording entirely and enables navigation straight away.
            book_long_read_recording_btn_layout.setVisibility(View.GONE);
            /** 老师预习模式，两个按钮都可见，下一题可以点击*/
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();

            ((QuizFrameworkActivity)getActivity()).setNextBtnClickable();
        }
    }

    /**
     *播放音频
     */
    private void doPlayAudioTitleUrl() {
        // Disables the record button while the prompt plays, so a tap cannot start a recording
        // over the audio. On completion, test and self-exercise modes with flag 1 go straight into
        // testModelStartRecord, while other modes only re-enable an active microphone. On failure,
        // the button is always re-enabled with the active icon and no recording starts.
        audio_title_lottie_view.playAnimation();
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
        book_long_read_recording_btn.setEnabled(false);

        Runnable onPlayDone = new Runnable() {
            @Override
            public void run() {
                audio_title_lottie_view.pauseAnimation();
                book_long_read_recording_btn.setEnabled(true);
                if (isSelfTestModel || isTeacherTestModel || isSelfExerciseModel) {
                    if (flag == 1) {
                        testModelStartRecord();
                    }
                } else {
                    book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
                }
            }
        };
        Runnable onPlayError = new Runnable() {
            @Override
            public void run() {
                LoggerHelper.e(TAG, "题干音频播放失败: " + audioTitleUrl);
                audio_title_lottie_view.pauseAnimation();
                book_long_read_recording_btn.setEnabled(true);
                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
            }
        };
        // Both runnables are posted to the main thread by playMediaAsync, so they can touch views
        // directly.
        playMediaAsync(audioTitleUrl, onPlayDone, onPlayError);
    }

    /**
     * 异步播放媒体（音频/视频URL），避免阻塞主线程
     */
    private void playMediaAsync(final String url, final Runnable onCompleteOnMain, final Runnable onErrorOnMain) {
        // Reports failure at once, without queuing any work, when there is no URL or the player or
        // media thread is already gone. This happens for example after onDestroy.
        if (TextUtils.isEmpty(url) || mediaPlayer == null || mediaHandler == null) {
            if (onErrorOnMain != null) mainHandler.post(onErrorOnMain);
            return;
        }
        // All MediaPlayer calls happen on the media thread, so a slow setDataSource cannot stall
        // the UI. prepareAsync then calls onPrepared, which starts playback.
        mediaHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // reset returns the player to the idle state, so a new data source can be set
                    // even while earlier audio is playing or has finished.
                    mediaPlayer.reset();
                    // The listeners are set again on every call, so each playback reports to the
                    // runnables of the request that started it.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            try {
                                mp.start();
                            } catch (IllegalStateException e) {
                                LoggerHelper.e(TAG, "MediaPlayer.start 失败");
                                if (onErrorOnMain != null) mainHandler.post(onErrorOnMain);
                            }
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (onCompleteOnMain != null) mainHandler.post(onCompleteOnMain);
                        }
                    });
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            LoggerHelper.e(TAG, "MediaPlayer onError what=" + what + " extra=" + extra + " url=" + url);
                            if (onErrorOnMain != null) mainHandler.post(onErrorOnMain);
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener. Without that, both the done and
                            // the error runnable would run.
                            return true;
                        }
                    });
                    // Any exception from an invalid URL or a wrong player state is caught below
                    // and reported through the error runnable.
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    LoggerHelper.e(TAG, "playMediaAsync setDataSource/prepareAsync");
                    if (onErrorOnMain != null) mainHandler.post(onErrorOnMain);
                }
            }
        });
    }

    /**
     * 测试模式下，音频播放完成之后直接调用录音接口
     */
    private void testModelStartRecord() {
        // Starts the recording animations and sets the hint text, then plays the prompt, whose
        // completion starts the real recording.
        LoggerHelper.e(TAG, "enter the media");
        // isRecording must be true before doPlayStartRecord leads to doRecordAudio. The recording
        // thread loops only while this flag is true, so a false value would end it at once and
        // report a too-short recording.
        isRecording = true;

        text_read_lottie_view.setVisibility(View.VISIBLE);
        text_read_lottie_view.playAnimation();
        ripple.start();

        if (isSelfExerciseModel) {
            book_long_read_hint_part_one.setVisibility(View.VISIBLE);
            book_long_read_hint_part_one.setText("朗读完毕 可点击录音键提交");
        } else {
            book_long_read_hint_part_one.setVisibility(View.GONE);
        }
        book_long_read_hint_part_three.setVisibility(View.GONE);
        book_long_read_recording_index.setVisibility(View.GONE);

        doPlayStartRecord();
    }

    /**
     * 初始化之后，展示答案
     */
    private void setPreviewAnswers() {
        // Setting the current index to the segment count, one past the last index, marks every
        // segment as read in both adapters before the stored answers are shown.
        bookLongReadNumDotAdapter.setBlockLength(bookLongReadBlockList.size());
        bookLongReadNumDotAdapter.setCurRecordingIndex(bookLongReadBlockList.size());
        bookLongReadNumDotAdapter.notifyDataSetChanged();
        bookLongReadBlockAdapter.setCurRecordingIndex(bookLongReadBlockList.size());
        bookLongReadBlockAdapter.notifyDataSetChanged();
        book_long_read_recording_btn_layout.setVisibility(View.GONE);
        // Rebuilt from each quiz's stored last score and audio URL. A null URL becomes an empty
        // string, so both lists stay the same length for the bubble adapter.
        bubbleScoreList.clear();
        userAudioUrlList.clear();
        for (int i = 0; i < textReadQuizArrayList.size(); i++) {
            int score = textReadQuizArrayList.get(i).getLastScore();
            averageScore += score;
            bubbleScoreList.add(score);
            String url = textReadQuizArrayList.get(i).getUserAudioUrl();
            userAudioUrlList.add(url == null?"":url);
        }
        if (bubbleScoreListAdapter != null) {
            bubbleScoreListAdapter.notifyDataSetChanged();
        }
        // Integer division truncates. For example, stored scores 80, 60 and 91 sum to 231, and 231
        // / 3 gives 77, which shows "Excellent!".
        averageScore = averageScore / bookLongReadBlockList.size();
        // Posted so that the scroll runs after the layout pass has measured the newly shown
        // content.
        new Handler().post(new Runnable() {
            public void run() {
                book_long_read_scroll_view.fullScroll(View.FOCUS_DOWN);
            }
        });
        score_num.setText(averageScore + "");
        word_blackboard.setVisibility(View.VISIBLE);
        initWordDetails(speechResultDataArrayList);
        // Bands are 0–20, 21–50, 51–70 and 71–100. An average outside 0–100 leaves the earlier
        // encouragement text unchanged.
        if (averageScore >= 0 && averageScore <= 20) {
            encouragement.setText("Nice try! 继续加油！");
        } else if (averageScore >= 21 && averageScore <= 50) {
            encouragement.setText("Good start! 继续加油！");
        } else if (averageScore >= 51 && averageScore <= 70) {
            encouragement.setText("Well done! 表现不错！");
        } else if (averageScore >= 71 && averageScore <= 100) {
            encouragement.setText("Excellent! 太棒了！");
        }
        /** isChatgpt为true时不设置按钮状态，防止出现冲突 */
        if (!isChatgpt) {
            // 只要完成阅读题，就置下一题按钮的visible
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }
    }

    /**
     * Reads every mode flag from the arguments, creates the lists before the adapters that keep
     * references to them, and binds the two segment RecyclerViews. fillFragment runs before the
     * voice and bubble adapters are created, which is why setPreviewAnswers checks
     * bubbleScoreListAdapter for null.
     */
    public void initData() {
        ARouter.getInstance().inject(this);
        bookLongReadBlockList = new ArrayList<>();
        speechResultDataArrayList = new ArrayList<>();
        textReadQuizArrayList = getArguments().getParcelableArrayList("textReadQuizArrayList");
        lid = getArguments().getString("lid");
        homeworkId = getArguments().getString("homeworkId");
        quizType = getArguments().getInt("quizType");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isDue = getArguments().getString("isDue");
        isSubmit = getArguments().getString("isSubmit");
        isChatgpt = getArguments().getBoolean("isChatgpt");
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");

        // Each list is created before the adapter that receives it, because the adapters keep
        // these exact instances and are refreshed through notify calls.
        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();
        wordDetailList = new ArrayList<>();
        bubbleScoreList = new ArrayList<>();
        userAudioUrlList = new ArrayList<>();
        localRecordFileList = new ArrayList<>();

        bookLongReadBlockAdapter = new BookLongReadBlockAdapter(getContext(), bookLongReadBlockList, curRecordingIndex);
        book_long_read_block_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        book_long_read_block_recycler_view.setAdapter(bookLongReadBlockAdapter);

        bookLongReadNumDotAdapter = new BookLongReadNumDotAdapter(getContext(), bookLongReadBlockList.size(), curRecordingIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        book_long_read_dot_recycler_view.setVisibility(View.VISIBLE);
        book_long_read_dot_recycler_view.setLayoutManager(linearLayoutManager);
        book_long_read_dot_recycler_view.setAdapter(bookLongReadNumDotAdapter);
        fillFragment();
        // The voice and bubble adapters share mediaPlayerUtil with this fragment, so pausing or
        // releasing it in onPause and onDestroy also affects their playback.
        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(getContext(), pronunciationRaterWordDataList, speechWordDataList, mediaPlayerUtil);
        voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        voice_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(getContext(), R.drawable.grid_layout_recycler_divider));
        bubbleScoreListAdapter = new BubbleScoreListAdapter(getContext(), bubbleScoreList, userAudioUrlList, mediaPlayerUtil);
        text_read_bubble_score_recycler_view.setAdapter(bubbleScoreListAdapter);
        text_read_bubble_score_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        text_read_bubble_score_recycler_view.setItemAnimator(new DefaultItemAnimator());
        book_long_read_hint_part_one.setVisibility(View.VISIBLE);
        book_long_read_hint_part_three.setVisibility(View.GONE);
        book_long_read_recording_index.setVisibility(View.GONE);
        // The hint text depends on quizType: 132 asks to read the green text, 112 asks to complete
        // and then read it, and other types keep the layout's text.
        if (quizType == 132) {
            book_long_read_hint_part_one.setText("朗读绿色文字部分");
        } else if (quizType == 112) {
            book_long_read_hint_part_one.setText("补全内容并朗读绿色部分");
        }
        // ServiceHost.of resolves the base address for prompt audio. The first token's text is
        // appended to it when the prompt is played.
        promptPrefix = ServiceHost.of("https://media-storage.example/system-audio/lesson/en-US/en-US/");
    }

    /**
     * Returns the screen to the pre-recording state for the same segment without advancing. This
     * happens after a too-short recording, a missing file or a failed recorder start. It returns
     * early if the activity is gone, because the views may no longer be usable. The segment number
     * is shown only with more than one segment. For example, with 3 segments and index 1 the hint
     * shows "2 段".
     */
    private void resetRecordingUiAfterTimeTooShort() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        isRecording = false;
        flag = 1;
        text_read_rotate_lottie_view.cancelAnimation();
        text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
        text_read_lottie_view.cancelAnimation();
        text_read_lottie_view.setVisibility(View.INVISIBLE);
        ripple.clear();
        book_long_read_timer_text_view.setVisibility(View.GONE);
        if (timeCount != null) {
            timeCount.cancel();
        }
        book_long_read_recording_btn.clearAnimation();
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
        book_long_read_recording_btn.setEnabled(true);
        book_long_read_hint_part_one.setVisibility(View.VISIBLE);
        // One-segment quizzes hide the segment number, since "segment 1 of 1" adds nothing.
        if (bookLongReadBlockList != null && bookLongReadBlockList.size() > 1) {
            book_long_read_hint_part_three.setVisibility(View.VISIBLE);
            book_long_read_hint_part_three.setText("段");
            book_long_read_recording_index.setVisibility(View.VISIBLE);
            book_long_read_recording_index.setText((curRecordingIndex + 1) + "");
        } else {
            book_long_read_hint_part_three.setVisibility(View.GONE);
            book_long_read_recording_index.setVisibility(View.GONE);
        }
        if (quizType == 132) {
            book_long_read_hint_part_one.setText("朗读绿色文字部分");
        } else if (quizType == 112) {
            book_long_read_hint_part_one.setText("补全内容并朗读绿色部分");
        }
        if (bookLongReadNumDotAdapter != null && bookLongReadBlockAdapter != null) {
            bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex);
            bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex);
            bookLongReadBlockAdapter.notifyDataSetChanged();
            bookLongReadNumDotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the whole file through a 1 KB buffer into memory. It returns null when the file cannot
     * be opened or read, and the streams are closed only on the success path.
     */
    public byte[] File2byte(File tradeFile) {
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(tradeFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * PermissionHelper shows the audio explanation string and asks for every permission in
     * needPermissions. The answer arrives in onRequestPermissionsResult.
     */
    private void initPermissions() {
        // 初始化权限
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), getActivity(), needPermissions);
    }

    /**
     * Only requests made with PermissionHelper.REQUEST_CODE are handled. The loop stops at the
     * first refusal. An empty grantResults array leaves hasPermission unchanged, and initData
     * reruns only when every permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * 对requestCode进行判断
         * 如果所有权限都授予了,就进行初始化工作
         */
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                } else {
                    hasPermission = true;
                }
            }
            if (hasPermission) {
                initData();
                initOnClickListener();
            }
        }
    }


    /**
     * 开始录音
     */
    private void doRecordAudio() {
        // 因为设备不同的权限，当用户点击录音时，有可能录音功能没有启动成功
        try {
            // A recorder is created only when none exists. Every end path of the recording thread
            // releases it and sets it to null, so each recording gets a fresh, configured
            // instance.
            if (mMediaRecorder == null) {
                // Uses the microphone at 16000 Hz in AMR-WB format with the AMR-WB encoder. That
                // is why the file name ends in .amr.
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); // 设置音频来源
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception ex) {
            // If the recorder cannot be built, the app opens its own settings page and resets the
            // animations. Without a recorder, no recording thread is started.
            Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT)
                    .show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", AppConfig.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            mMediaRecorder = null;
            book_long_read_recording_btn.clearAnimation();
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.cancelAnimation();
            ripple.clear();
            return;
        }
        // Started here and cancelled by the handler when the recording ends or fails.
        valueAnimator.start();
        // The file name comes from the current time in Locale.CHINA, for example
        // 20240101_093000.amr. A file with the same name is deleted first, so that name always
        // holds the newest take.
        String date = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        String filePath = getContext().getFilesDir() + date;

        try {
            // 创建录音文件
            recordFile = new File(filePath);
            if (recordFile.exists())
                recordFile.delete();
            recordFile.createNewFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            book_long_read_recording_btn.clearAnimation();
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.cancelAnimation();
            ripple.clear();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            book_long_read_recording_btn.clearAnimation();
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.cancelAnimation();
            ripple.clear();
        }

        // The worker sets up the recorder on its first pass, then busy-waits until isRecording
        // turns false, which is done by doStopRecord or the start paths' failures. It then
        // measures the length and reports to handler. All UI changes are sent through handler,
        // because this thread must not touch views.
        new Thread(new Runnable() {
            public boolean isStart = false; // 标识是否录音开始
            long startTime = 0; // 开始时间
            long endTime = 0; // 结束时间
            @Override
            public void run() {

                startTime = System.currentTimeMillis();
                // isStart makes prepare and start run once. Later passes only spin until the flag
                // drops.
                while (isRecording) {
                    if (!isStart) {
                        try {
                            // From API 26 the File overload of setOutputFile is used, and older
                            // versions get the path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mMediaRecorder.setOutputFile(recordFile);
                            } else {
                                mMediaRecorder.setOutputFile(filePath);
                            }
                            mMediaRecorder.prepare();
                            mMediaRecorder.start();
                            // 更新状态标志
                            isStart = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // After a missing file, the recorder is released and set to null, so
                            // the next tap builds a new one. The FILE_NOT_FOUND message then
                            // resets the UI on the main thread.
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                            // Toast 显示需要在主线程中进行
                            Message msg = handler.obtainMessage();
                            msg.what = FILE_NOT_FOUND; // 定义消息类型 2 表示文件未找到
                            handler.sendMessage(msg);
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", AppConfig.getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            // Any other start failure resets the UI through a posted runnable
                            // rather than a message, with the same on-screen result as a too-short
                            // recording.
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
                // If the clock did not move forward, userRecordTimeCount keeps the length of the
                // previous recording. Otherwise it becomes the elapsed milliseconds. For example,
                // stopping after 800 ms gives 800, which is under 1000, so AUDIO_TIME_SHORT is
                // sent and nothing is uploaded.
                endTime = System.currentTimeMillis();
                // Calculate the count of user record time
                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                // stop and release sit in try blocks whose finally sets the recorder to null. Even
                // when stop throws, which happens for example when almost no audio was captured,
                // the next recording starts with a new recorder.
                if (userRecordTimeCount < 1000) {
                    // Toast 显示需要在主线程中进行
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_TIME_SHORT; // 定义消息类型 1 表示录音过短
                    handler.sendMessage(msg);
                    // A short take is still stopped and released, but no upload is made.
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

                    // 通知主线程上传录音
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_STOP; // 定义消息类型 0 表示录音结束
                    handler.sendMessage(msg);
                }

            }
        }).start();

    }

    /**
     * Runs on the application's main looper, so it can update views and show toasts for messages
     * from the recording thread. AUDIO_STOP leads to upload. The short and not-found codes restore
     * the recording UI and show a toast.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Every branch cancels valueAnimator, because the recording it stands for has ended.
            switch (msg.what) {
                case AUDIO_STOP:
                    valueAnimator.cancel();
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    // 恢复文本标签
                    valueAnimator.cancel();
                    resetRecordingUiAfterTimeTooShort();

                    Toast.makeText(getContext(), "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    valueAnimator.cancel();
                    resetRecordingUiAfterTimeTooShort();
                    Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    // 转化数据
    private void doTransferData() {
        // Encodes the finished recording and starts the upload on a new thread. The upload
        // involves file I/O and building network requests, which should not run on the main
        // thread.
        LoggerHelper.e(TAG, "执行dotransferData");
        // The quiz is captured now, so a later change to curRecordingIndex cannot change which
        // segment's text is sent with this recording.
        final UserQuiz curSpeakQuiz = textReadQuizArrayList.get(curRecordingIndex);
        File file = recordFile;
        String finalResult = null;
        // When the file is missing, speech is sent as null and no path is stored for this segment.
        if (file != null && file.exists()) {
            finalResult = Base64
                    .encodeToString(File2byte(recordFile), Base64.DEFAULT);
            // The padding loop grows the list up to the current index. For example, an empty list
            // at index 2 gains "", "" and "" and then has slot 2 set to this path.
            String amrFilePath = file.getAbsolutePath();
            // 确保列表足够大以容纳当前索引
            while (localRecordFileList.size() <= curRecordingIndex) {
                localRecordFileList.add("");
            }
            localRecordFileList.set(curRecordingIndex, amrFilePath);
        }
        // Adds one more "keyword" entry, so the keywords field grows by one item with each upload.
        res.add("keyword");
        LoggerHelper.e(TAG, "上传音频中...");

        String finalResult1 = finalResult;
        new Thread(new Runnable() {
            @Override
            public void run() {
                submitVoice(curSpeakQuiz, finalResult1);
            }
        }).start();
    }

    /**
     * 提交录音文件
     *
     * @param curSpeakQuiz
     * @param finalResult1
     */
    private void submitVoice(UserQuiz curSpeakQuiz, String finalResult1) {
        // Builds the upload JSON for one segment and picks the route. When isStudyAdvice is
        // "false", interactive modes (self-test, self-exercise, wrong book) call
        // InteractiveDataModel and get results in submitJobInfoForInteractive. Other modes use
        // SituationalDialoguesPresenter, whose JobInfo arrives in onSuccess. Any other
        // isStudyAdvice value sends a homework rating request through StudyAdvicePresenter.
        if (isStudyAdvice.equals("false")) {
            JSONObject voiceJson = new JSONObject();
            try {
                // Self-test and self-exercise stamp the answer time from the activity. Other modes
                // mark the request type instead.
                if (isSelfTestModel || isSelfExerciseModel) {
                    voiceJson.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
                } else {
                    voiceJson.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                }

                // For the wrong book, lastUpdatedTime takes the first non-null getLastTime among
                // the quizzes. It overrides any earlier value and stays null if no quiz has one.
                if (isInteractiveWrongBook) {
                    Date date = null;
                    for (UserQuiz quiz : textReadQuizArrayList) {
                        if (quiz.getLastTime() != null) {
                            date = quiz.getLastTime();
                            break;
                        }
                    }
                    voiceJson.put("lastUpdatedTime", date);
                }

                // text, question and expectedAnswer all carry the same segment text, and speech
                // carries the Base64 recording.
                voiceJson.put("lid", lid);
                voiceJson.put("text", curSpeakQuiz.getBody().getText());
                voiceJson.put("question", curSpeakQuiz.getBody().getText());
                voiceJson.put("keywords", res);
                voiceJson.put("expectedAnswer", curSpeakQuiz.getBody().getText());
                voiceJson.put("speech", finalResult1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isSelfTestModel || isSelfExerciseModel || isInteractiveWrongBook) {
                InteractiveDataModel.getInstance().submitVoiceDateForInteractive(voiceJson, new com.weldarix.qianfengteacher.callback.base.Callback() {
                    @Override
                    public void onSuccess(Object obj) {
                        submitJobInfoForInteractive(obj);
                    }

                    @Override
                    public void onFailure(Throwable ex, String errorMsg) {
                        submitVoiceOnFailed(errorMsg);
                    }
                });
            } else {
                // A new presenter is created per request. It is attached to this fragment, so its
                // JobInfo or failure comes back through onSuccess and onFailed.
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), voiceJson);
                situationalDialoguesPresenter.attachView(this);
                situationalDialoguesPresenter.transferData();
            }
        } else {
            // The homework variant also sends homeworkId. Its result is later polled with the
            // homework request type in onSuccess.
            JSONObject voiceJson = new JSONObject();
            try {
                voiceJson.put("request_type", "RATE_SPEECH_QUIZ_HOMEWORK");
                voiceJson.put("text", curSpeakQuiz.getBody().getText());
                voiceJson.put("homeworkId", homeworkId);
                voiceJson.put("lid", lid);
                voiceJson.put("question", curSpeakQuiz.getBody().getText());
                voiceJson.put("keywords", res);
                voiceJson.put("expectedAnswer", curSpeakQuiz.getBody().getText());
                voiceJson.put("speech", finalResult1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), voiceJson);
            studyAdvicePresenter.attachView(this);
            studyAdvicePresenter.transferData();
        }
    }

    /**
     * 普通模式的业务逻辑
     */
    private void submitJobInfo(Object obj) {
        // Stores the job id from the upload reply and sends a request for the situational-dialogue
        // result for that id. The reply arrives in onSuccess as
        // SituationalDialoguesSpeechResultData.
        JobInfo jobInfo = ((JobInfo) obj);
        jobId = jobInfo.getId();
        // 上传语音之后，调整一下UI界面
        doSubmitLayoutChange();
        LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
        // 语音转换文本耗时可能很长，需要等待，然后再轮询查询评分结果
        JSONObject circleJson = new JSONObject();
        try {
            circleJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
            circleJson.put("id", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), circleJson);
        situationalDialoguesPresenter.attachView(this);
        situationalDialoguesPresenter.transferData();
    }

    /**
     * 自测、练习及错题本模式下查询评分结果
     */
    private void submitJobInfoForInteractive(Object obj) {
        // Uses the job id from the interactive upload to fetch the score, then handles the result
        // the same way onSuccess handles a non-homework result. Intermediate segments are recorded
        // and the next one is opened. The last segment either hands over to the activity in
        // self-test or computes the average and feedback. Failures go to submitVoiceOnFailed.
        JobInfo jobInfo = ((JobInfo) obj);
        jobId = jobInfo.getId();
        // 上传语音之后，调整一下UI界面
        doSubmitLayoutChange();
        LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
        // 查询评分结果
        InteractiveDataModel.getInstance().getVoiceScoreDateForInteractive(jobId, new com.weldarix.qianfengteacher.callback.base.Callback() {

            @Override
            public void onSuccess(Object obj) {
                // Both recording animations are hidden as soon as any score arrives.
                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                text_read_lottie_view.setVisibility(View.INVISIBLE);
                SituationalDialoguesSpeechResultData bookReadUserSpeechResultData = ((SituationalDialoguesSpeechResultData) obj);
                LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());

                try {
                    // 移除播放按钮
                    removeItemFromFloatLayout(qmuidemo_floatlayout);
                    LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex);
                    LoggerHelper.e(TAG, "当前的curRecordingIndexbookLongReadBlockList=" + bookLongReadBlockList.size());
                    // The last segment is the one whose index equals the segment count minus one.
                    // For example, with 3 segments, index 2 finishes the quiz.
                    if (curRecordingIndex == bookLongReadBlockList.size() - 1) {
                        // 最后一段
                        int score = bookReadUserSpeechResultData.getResult().getScore();
                        LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex + "得分" + score + "是最后一项了");
                        speechResultDataArrayList.add(bookReadUserSpeechResultData);
                        // The score is stored in three places: scoreRes for the average, myScore
                        // for the right/wrong sound, and bubbleScoreList for display. The matching
                        // recording path is added to userAudioUrlList at the same position.
                        scoreRes[curRecordingIndex] = score;
                        myScore = score;
                        bubbleScoreList.add(score);
                        // 获取录音文件的URL或路径
                        String recordFilePath = "";
                        // Prefers the path saved for this segment and falls back to the current
                        // recordFile. An empty string keeps the two bubble lists aligned when
                        // neither exists.
                        if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                            recordFilePath = localRecordFileList.get(curRecordingIndex);
                        } else if (recordFile != null && recordFile.exists()) {
                            recordFilePath = recordFile.getAbsolutePath();

                        }
                        userAudioUrlList.add(recordFilePath);
                        bubbleScoreListAdapter.notifyItemInserted(bubbleScoreList.size() - 1);
                        // In self-test, scoring and what follows are left to the activity through
                        // setReadQuizScoringResult.
                        if (isSelfTestModel) {
                            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                            book_long_read_recording_btn.setEnabled(false);
                            ((QuizFrameworkActivity) getActivity()).setReadQuizScoringResult();
                        } else {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    book_long_read_scroll_view.fullScroll(View.FOCUS_DOWN);

                                }
                            });
                            // The average is taken over all segments. For example, scoreRes of 70,
                            // 50 and 90 sums to 210, and 210 / 3 gives 70, which shows "Well
                            // done!".
                            for (int i = 0; i < bookLongReadBlockList.size(); i++) {
                                averageScore += scoreRes[i];
                            }
                            LoggerHelper.e(TAG, "当前的总得分" + averageScore);
                            averageScore = averageScore / bookLongReadBlockList.size();
                            LoggerHelper.e(TAG, "平均分" + averageScore);
                            isNext = true;
                            // 计算平均分和得分文字提示
                            score_num.setText(averageScore + "");
                            if (isTeacherTestModel || isSelfTestModel) {
                                word_blackboard.setVisibility(View.GONE);
                            } else {
                                word_blackboard.setVisibility(View.VISIBLE);
                            }
                            if (speechResultDataArrayList != null && !speechResultDataArrayList.isEmpty()) {
                                initWordDetails(speechResultDataArrayList);
                            }
                            // The sound depends on the last segment's score, not the average. A
                            // final score of 15 plays the wrong sound even when the average is 80.
                            if (myScore <= 20) {
                                playAnswerVoice(false);
                            } else {
                                playAnswerVoice(true);
                            }
                            // isBadScore becomes false for averages from 0 to 70, so the gpt
                            // explanation is requested only in that range. It is skipped when the
                            // first quiz has neither a prompt nor a desc.
                            boolean isBadScore = true;
                            if (averageScore >= 0 && averageScore <= 20) {
                                encouragement.setText("Nice try! 继续加油！");
                                isBadScore = false;
                            } else if (averageScore >= 21 && averageScore <= 50) {
                                encouragement.setText("Good start! 继续加油！");
                                isBadScore = false;
                            } else if (averageScore >= 51 && averageScore <= 70) {
                                encouragement.setText("Well done! 表现不错！");
                                isBadScore = false;
                            } else if (averageScore >= 71 && averageScore <= 100) {
                                encouragement.setText("Excellent! 太棒了！");
                            }
                            if (!isBadScore) {
                                if (TextUtils.isEmpty(textReadQuizArrayList.get(0).getBody().getPrompt()) &&
                                        TextUtils.isEmpty(textReadQuizArrayList.get(0).getBody().getDesc())) {
                                    chatgptBtn.setVisibility(View.GONE);
                                } else {
                                    getGptRecordData(textReadQuizArrayList.get(0).getKeyString());
                                }
                            }
                            // Ends the quiz on screen: hides the segment dots, hints and record
                            // controls, and enables the next-question button.
                            if (isNext) {
                                book_long_read_dot_recycler_view.setVisibility(View.GONE);
                                book_long_read_hint_part_one.setVisibility(View.GONE);
                                book_long_read_recording_index.setVisibility(View.GONE);
                                book_long_read_hint_part_three.setVisibility(View.GONE);
                                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                                text_read_lottie_view.setVisibility(View.INVISIBLE);
                                book_long_read_recording_btn_layout.setVisibility(View.GONE);
                                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                                book_long_read_recording_btn.setEnabled(false);

                                // 只要完成阅读题，就置下一题按钮的visible
                                ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                            }

                        }

                    } else {
                        // A result without a score object is ignored, so the same segment stays
                        // open for another try.
                        if (bookReadUserSpeechResultData.getResult() != null) {
                            int score = bookReadUserSpeechResultData.getResult().getScore();
                            LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex + "得分" + score);
                            speechResultDataArrayList.add(bookReadUserSpeechResultData);
                            scoreRes[curRecordingIndex] = score;
                            myScore = score;
                            bubbleScoreList.add(score);
                            // 获取录音文件的URL或路径
                            String recordFilePath = "";
                            if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                                recordFilePath = localRecordFileList.get(curRecordingIndex);
                            } else if (recordFile != null && recordFile.exists()) {
                                recordFilePath = recordFile.getAbsolutePath();
                            }
                            userAudioUrlList.add(recordFilePath);
                            bubbleScoreListAdapter.notifyItemInserted(bubbleScoreList.size() - 1);
                            // Opens the next segment only while more remain.
                            if (curRecordingIndex < bookLongReadBlockList.size() - 1) {
                                doReadNext();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                submitVoiceOnFailed(errorMsg);
            }
        });
    }


    // 录音结束后，切换到评分中界面
    private void doStopRecord() {
        // Clearing isRecording first is what ends the recording thread's loop, and that thread
        // then sends AUDIO_STOP or AUDIO_TIME_SHORT. The UI switches to "评分中" (scoring) on the UI
        // thread and shows the rotating animation until a result arrives. The view changes are
        // skipped if the activity is gone.
        isRecording = false;
        if (getActivity() == null || getActivity().isFinishing()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                book_long_read_timer_text_view.setVisibility(View.GONE);
                bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex);
                bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex);
                bookLongReadBlockAdapter.notifyDataSetChanged();
                bookLongReadNumDotAdapter.notifyDataSetChanged();
                // 旋转动画
                text_read_rotate_lottie_view.setVisibility(View.VISIBLE);
                text_read_rotate_lottie_view.playAnimation();
                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_blank_microphone);
                book_long_read_hint_part_one.setVisibility(View.VISIBLE);
                book_long_read_hint_part_three.setVisibility(View.GONE);
                book_long_read_hint_part_one.setText("评分中");
                book_long_read_recording_index.setVisibility(View.GONE);
                word_blackboard.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Advances to the next segment and refreshes the hint, the segment number and both adapters.
     * For quizType 112, the block list is rebuilt so that segments before the new index show their
     * answer explanation. For example, moving to index 2 shows getAnswerExpl for 0 and 1 and the
     * display text from 2 on.
     */
    public void doReadNext() {
        curRecordingIndex++;
        //跟读题
        if (quizType == 112) {
            bookLongReadBlockList.clear();
            for (int i = 0; i < textReadQuizArrayList.size(); i++) {
                // 获取需要跟读的文本
                if(i<curRecordingIndex){
                    bookLongReadBlockList.add(textReadQuizArrayList.get(i).getAnswerExpl());
                }else {
                    bookLongReadBlockList.add(textReadQuizArrayList.get(i).getBody().getDisplayText());
                }
            }
        }
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
        book_long_read_hint_part_one.setVisibility(View.VISIBLE);
        book_long_read_hint_part_three.setVisibility(View.VISIBLE);
        book_long_read_recording_index.setVisibility(View.VISIBLE);
        if (quizType == 132) {
            book_long_read_hint_part_one.setText("朗读绿色文字部分");
        } else if (quizType == 112) {
            book_long_read_hint_part_one.setText("补全内容并朗读绿色部分");
        }
        book_long_read_hint_part_three.setText("段");
        book_long_read_recording_index.setText((curRecordingIndex + 1) + "");
        bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex);
        bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex);
        // Posted to the UI thread so the scroll runs after the current changes, bringing the new
        // segment into view.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                book_long_read_scroll_view.fullScroll(View.FOCUS_DOWN);
                book_long_read_block_recycler_view.scrollToPosition(curRecordingIndex);
            }
        });
        bookLongReadBlockAdapter.notifyDataSetChanged();
        bookLongReadNumDotAdapter.notifyDataSetChanged();
    }

    /**
     * The loading, toast, network-error and completion callbacks do nothing, so presenter progress
     * is not shown here. Only onSuccess and onFailed affect this screen.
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
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    private void doSubmitLayoutChange() {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim);
        anim.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh set on each resume means word audio received after a pause is checked for
        // duplicates from scratch. onResume also runs after onCreateView, so the set exists before
        // the first word result arrives.
        wordSet = new HashSet<>();

    }

    /**
     * 点击事件
     */
    public void initOnClickListener() {
        // Shows the stored gpt text and picks a player for the media link by its lowercased
        // ending. The button then hides itself, so the explanation opens once.
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);

                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    boolean isAudio = false;
                    String substring = gptVideoRecord.toLowerCase();
                    // Only these six audio endings count as audio. For example, ".../a.MP3"
                    // lowercases to ".mp3" and goes to the audio controller, while ".../a.mp4"
                    // goes to the video view.
                    if (substring.endsWith(".mp3") ||
                            substring.endsWith(".m4a") ||
                            substring.endsWith(".wav") ||
                            substring.endsWith(".aac") ||
                            substring.endsWith(".ogg") ||
                            substring.endsWith(".flac")
                    ) {
                        isAudio = true;
                    }
                    if (isAudio) {
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        // The ExoPlayer instance is kept so that onPause can pause it and
                        // onDestroy can release it.
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(),gptVideoRecord,audioPlayControllerLL,playPauseBtn,
                                progressSeekbar,currentTimeTv,totalTimeTv);
                    } else {
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(),chatgptVideoView,gptVideoRecord);
                    }
                } else {
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }
                chatgptBtn.setVisibility(View.GONE);
            }
        });

        book_long_read_recording_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 1 starts a recording. flag 2 stops it, which triggers the upload through
                // the recording thread, and returns flag to 1.
                if (flag == 1) {
                    startDoRecord();
                } else if (flag == 2) {
                    if (isRecording) {
                        doStopRecord();
                        text_read_lottie_view.setVisibility(View.INVISIBLE);
                        text_read_lottie_view.cancelAnimation();
                        ripple.clear();
                    }
                    book_long_read_timer_text_view.setVisibility(View.GONE);
                    // timeCount is not null here, because flag only becomes 2 after a timer has
                    // been created.
                    timeCount.cancel();

                    flag = 1;
                }
            }
        });
    }

    /**
     * Starts a learner-triggered recording. isRecording is set before doRecordAudio so that the
     * worker thread's loop keeps running. A countdown of maxTime seconds follows, and flag
     * switches to 2 last, so the next tap stops the recording.
     */
    private void startDoRecord() {
        LoggerHelper.e(TAG, "enter the media");
        isRecording = true;
        text_read_lottie_view.setVisibility(View.VISIBLE);
        text_read_lottie_view.playAnimation();
        ripple.start();
        book_long_read_hint_part_one.setVisibility(View.VISIBLE);
        book_long_read_hint_part_one.setText("朗读完毕 可点击录音键提交");
        book_long_read_hint_part_three.setVisibility(View.GONE);
        book_long_read_recording_index.setVisibility(View.GONE);
        doRecordAudio();
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_blank_microphone);
        book_long_read_timer_text_view.setVisibility(View.VISIBLE);
        if (timeCount != null) {
            timeCount.cancel();
        }
        // The countdown is built from maxTime seconds and ticks once a second. For example,
        // maxTime "30" gives 30000 ms with a tick every 1000 ms.
        timeCount = new TimeCount(Integer.parseInt(maxTime) * 1000, 1000);
        timeCount.start();
        // In teacher and self-test modes, the activity's overall timer also starts from this
        // segment's remaining time. The second argument is true only for the last segment.
        if (isTeacherTestModel || isSelfTestModel) {
            String remainTime = textReadQuizArrayList.get(curRecordingIndex).getRemainTime();
            if (curRecordingIndex == textReadQuizArrayList.size() - 1) {
                ((QuizFrameworkActivity) getActivity()).startBigQuizCountDownTimer(Integer.parseInt(remainTime) * 1000, true);
            } else {
                ((QuizFrameworkActivity) getActivity()).startBigQuizCountDownTimer(Integer.parseInt(remainTime) * 1000, false);
            }
        }
        flag = 2;
    }

    /**
     * Plays the prompt audio, then starts recording, the countdown and, in test modes, the
     * activity's test timer. The same runnable handles success and failure, so a broken prompt URL
     * does not block the recording.
     */
    private void doPlayStartRecord() {
        // The URL is promptPrefix followed by the text of the first token of the first quiz, so
        // that quiz needs at least one Token.
        String mediaUrl = promptPrefix + ((Token) textReadQuizArrayList.get(0).getBody().getTokens().get(0)).getText();
        Runnable onPlayDone = new Runnable() {
            @Override
            public void run() {
                doRecordAudio();
                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_blank_microphone);
                book_long_read_timer_text_view.setVisibility(View.VISIBLE);
                if (timeCount != null) {
                    timeCount.cancel();
                }
                timeCount = new TimeCount(Integer.parseInt(maxTime) * 1000, 1000);
                timeCount.start();
                if (isTeacherTestModel || isSelfTestModel) {
                    ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                }
                flag = 2;
            }
        };
        // 播放失败时同样开始录音
        playMediaAsync(mediaUrl, onPlayDone, onPlayDone);
    }

    /**
     * Second step of the gpt explanation. It asks for the avatar media for the same text and shows
     * chatgptBtn only when a non-empty result URL comes back. Any failure hides the button.
     */
    private void getAvatarRecordData(String text) {
        JSONObject jsonParam = ChatgptUtils.getInstance().getGptRecordJsonParam(text);

        ChatgptDataModel.getInstance().getAvatarRecordData(jsonParam, new com.weldarix.qianfengteacher.callback.base.Callback() {
            @Override
            public void onSuccess(Object obj) {
                AvatarBean result = (AvatarBean) obj;
                String outputs = result.getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(outputs)) {
                    gptVideoRecord = outputs;
                    chatgptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                chatgptBtn.setVisibility(View.GONE);

            }
        });

    }

    /**
     * 视图被销毁的时候，需要销毁各种资源
     */
    @Override
    public void onDestroy() {
        // Release is posted to the media thread, so it runs after any playback task already queued
        // there and never at the same time as a MediaPlayer call on that thread.
        super.onDestroy();
        if (mediaHandler != null) {
            mediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaPlayer != null) mediaPlayer.release();
                    } catch (Exception e) {
                        LoggerHelper.e(TAG, "mediaPlayer.release");
                    } finally {
                        mediaPlayer = null;
                    }
                }
            });
        } else if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                LoggerHelper.e(TAG, "mediaPlayer.release");
            }
            mediaPlayer = null;
        }
        // quitSafely still handles messages that are already due, such as the release just posted,
        // before the looper stops. join then waits at most 1000 ms for that to finish.
        if (mediaPlayerThread != null) {
            mediaPlayerThread.quitSafely();
            try {
                // If the wait is interrupted, the interrupt flag is set again so callers further
                // up can still see it.
                mediaPlayerThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mediaPlayerThread = null;
            mediaHandler = null;
        }
        // mediaPlayerUtil is shared with the voice and bubble adapters, so releasing it here stops
        // their playback as well.
        mediaPlayerUtil.release();
        mediaPlayerUtil = null;

        // Release ExoPlayer audio instance if allocated
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        // Release the chatgpt video player if the video view is shown
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            // The video player is released only when its view is shown, which happens only after a
            // non-audio gpt link was opened.
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

    /**
     * 往QMUIFloatLayout中加入一个播放框
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuiFloatLayout, String word, String audioUrl) {
        // Inflates one chip showing the lowercased word. Tapping it plays the word's audio through
        // playMediaAsync without completion or error handling.
        View inflate1 = LayoutInflater.from(getContext()).inflate(R.layout.recycler_view_text_view_voice_item_layout, null, false);
        TextView sampleTextView = inflate1.findViewById(R.id.sample_text_view);
        RelativeLayout sampleLayout = inflate1.findViewById(R.id.sample_layout);
        sampleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playMediaAsync(audioUrl, null, null);
            }
        });
        sampleTextView.setText(word.toLowerCase());
        qmuiFloatLayout.addView(inflate1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * 移除所有的播放框
     *
     * @param qmuiFloatLayout
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout qmuiFloatLayout) {
        // Removes children from the end one at a time. The loop count is taken first, and it stops
        // early if the layout is already empty.
        int childCount = qmuiFloatLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (qmuiFloatLayout.getChildCount() != 0) {
                qmuiFloatLayout.removeView(qmuiFloatLayout.getChildAt(qmuiFloatLayout.getChildCount() - 1));
            } else {
                return;
            }
        }
    }

    /**
     * 过滤需要播放的音频
     *
     * @param speechResultDataArrayList
     */
    private void initWordDetails(ArrayList<SituationalDialoguesSpeechResultData> speechResultDataArrayList) {
        // 收集每段结果中出现在题目文本里的单词详细信息
        for (int y = 0; y < speechResultDataArrayList.size(); y++) {
            // Collects word details from each result whose word occurs in the matching quiz's
            // lowercased text. Once the last segment is current, it clears the word lists and
            // chips and requests audio for every word scoring below 60. Each reply comes back to
            // onSuccess as SimpleWordSpeechResultWithWord.
            List<PronunciationRaterWordData> wordDetails = speechResultDataArrayList.get(y).getResult().getDetails().getWordDetails();
            String quizText = textReadQuizArrayList.get(y).getBody().getText().toLowerCase();
            for (PronunciationRaterWordData wordDetail : wordDetails) {
                // This is a substring test, so a word also matches inside a longer word. For
                // example, "cat" matches text containing "catch".
                if (quizText.contains(wordDetail.getWord())) {
                    wordDetailList.add(wordDetail);
                }
            }
        }

        // Word audio is requested only after the last segment. Earlier calls just add to
        // wordDetailList.
        if (!speechResultDataArrayList.isEmpty() && curRecordingIndex == bookLongReadBlockList.size() - 1) {

            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
            blackboard_separator_line.setVisibility(View.GONE);
            hideLoading("初始化单词...");
            for (PronunciationRaterWordData wordDetail : wordDetailList) {
                // intValue truncates. A score of 59.5 becomes 59 and is requested, while 60.9
                // becomes 60 and is not.
                if (wordDetail.getPronunciationScore().intValue() < 60) {
                    blackboard_separator_line.setVisibility(View.VISIBLE);
                    JSONObject wordSpeechJson = new JSONObject();
                    try {
                        wordSpeechJson.put("request_type", "GET_WORD_SPEECH_VOICE");
                        wordSpeechJson.put("word", wordDetail.getWord());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // One presenter per weak word, each attached to this fragment, so their
                    // replies arrive separately in onSuccess.
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), wordSpeechJson);
                    bookReadPresenter.attachView(this);
                    bookReadPresenter.transferData();
                }
            }
        }
    }

    /**
     * Handles the three presenter result types. A JobInfo triggers a request for its score. A
     * speech result is stored and then advances the segment or ends the quiz. A word audio result
     * becomes a playback chip.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof JobInfo) {
            // 轮询结果
            JobInfo jobInfo = ((JobInfo) obj);
            jobId = jobInfo.getId();
            // 上传语音之后，调整一下UI界面
            doSubmitLayoutChange();
            LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());

            // Polling uses the situational-dialogue request when isStudyAdvice is "false" and the
            // homework request otherwise, matching how submitVoice uploaded the recording.
            if (isStudyAdvice.equals("false")) {
                // 语音转换文本耗时可能很长，需要等待，然后再轮询查询评分结果
                JSONObject circleJson = new JSONObject();
                try {
                    circleJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                    circleJson.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), circleJson);
                situationalDialoguesPresenter.attachView(this);
                situationalDialoguesPresenter.transferData();
            } else {
                JSONObject circleJson = new JSONObject();
                try {
                    circleJson.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                    circleJson.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), circleJson);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            }
        } else if (obj instanceof SituationalDialoguesSpeechResultData) {
            text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            SituationalDialoguesSpeechResultData bookReadUserSpeechResultData = ((SituationalDialoguesSpeechResultData) obj);
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());

            // The non-homework path below matches the interactive callback in
            // submitJobInfoForInteractive, so a change to one normally needs the same change in
            // the other.
            if (isStudyAdvice.equals("false")) {
                try {
                    // 移除播放按钮
                    removeItemFromFloatLayout(qmuidemo_floatlayout);
                    LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex);
                    LoggerHelper.e(TAG, "当前的curRecordingIndexbookLongReadBlockList=" + bookLongReadBlockList.size());
                    // The last segment ends the quiz and all others move on. For example, with 2
                    // segments, index 1 is the last.
                    if (curRecordingIndex == bookLongReadBlockList.size() - 1) {
                        // 最后一段
                        int score = bookReadUserSpeechResultData.getResult().getScore();
                        LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex + "得分" + score + "是最后一项了");
                        speechResultDataArrayList.add(bookReadUserSpeechResultData);
                        scoreRes[curRecordingIndex] = score;
                        myScore = score;
                        bubbleScoreList.add(score);
                        // 获取录音文件的URL或路径
                        String recordFilePath = "";
                        if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                            recordFilePath = localRecordFileList.get(curRecordingIndex);
                        } else if (recordFile != null && recordFile.exists()) {
                            recordFilePath = recordFile.getAbsolutePath();

                        }
                        userAudioUrlList.add(recordFilePath);
                        bubbleScoreListAdapter.notifyItemInserted(bubbleScoreList.size() - 1);
                        if (isSelfTestModel) {
                            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                            book_long_read_recording_btn.setEnabled(false);
                            ((QuizFrameworkActivity) getActivity()).setReadQuizScoringResult();
                        } else {
                            new Handler().post(new Runnable() {
                                public void run() {
                                    book_long_read_scroll_view.fullScroll(View.FOCUS_DOWN);

                                }
                            });
                            // The sum covers every slot in scoreRes. For example, 40 and 60 give
                            // 100, and 100 / 2 gives 50, which shows "Good start!" and requests
                            // the gpt explanation.
                            for (int i = 0; i < bookLongReadBlockList.size(); i++) {
                                averageScore += scoreRes[i];
                            }
                            LoggerHelper.e(TAG, "当前的总得分" + averageScore);
                            averageScore = averageScore / bookLongReadBlockList.size();
                            LoggerHelper.e(TAG, "平均分" + averageScore);
                            isNext = true;
                            // 计算平均分和得分文字提示
                            score_num.setText(averageScore + "");
                            if (isTeacherTestModel || isSelfTestModel) {
                                word_blackboard.setVisibility(View.GONE);
                            } else {
                                word_blackboard.setVisibility(View.VISIBLE);
                            }
                            if (speechResultDataArrayList != null && !speechResultDataArrayList.isEmpty()) {
                                initWordDetails(speechResultDataArrayList);
                            }
                            // Chooses the sound from the last segment's score, as in the
                            // interactive path.
                            if (myScore <= 20) {
                                playAnswerVoice(false);
                            } else {
                                playAnswerVoice(true);
                            }
                            boolean isBadScore = true;

                            // Averages from 0 to 70 clear isBadScore, so the explanation is
                            // requested. Averages from 71 to 100 keep it true and skip the
                            // request.
                            if (averageScore >= 0 && averageScore <= 20) {
                                encouragement.setText("Nice try! 继续加油！");
                                isBadScore = false;
                            } else if (averageScore >= 21 && averageScore <= 50) {
                                encouragement.setText("Good start! 继续加油！");
                                isBadScore = false;

                            } else if (averageScore >= 51 && averageScore <= 70) {
                                encouragement.setText("Well done! 表现不错！");
                                isBadScore = false;

                            } else if (averageScore >= 71 && averageScore <= 100) {
                                encouragement.setText("Excellent! 太棒了！");

                            }

                            // The explanation is requested only if the first quiz has a prompt or
                            // a desc. Otherwise chatgptBtn stays hidden.
                            if (!isBadScore) {
                                if (TextUtils.isEmpty(textReadQuizArrayList.get(0).getBody().getPrompt()) &&
                                        TextUtils.isEmpty(textReadQuizArrayList.get(0).getBody().getDesc())) {
                                    chatgptBtn.setVisibility(View.GONE);
                                } else {
                                    getGptRecordData(textReadQuizArrayList.get(0).getKeyString());
                                }
                            }
                            if (isNext) {
                                book_long_read_dot_recycler_view.setVisibility(View.GONE);
                                book_long_read_hint_part_one.setVisibility(View.GONE);
                                book_long_read_recording_index.setVisibility(View.GONE);
                                book_long_read_hint_part_three.setVisibility(View.GONE);
                                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                                text_read_lottie_view.setVisibility(View.INVISIBLE);
                                book_long_read_recording_btn_layout.setVisibility(View.GONE);
                                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                                book_long_read_recording_btn.setEnabled(false);

                                // 只要完成阅读题，就置下一题按钮的visible
                                ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                            }

                        }

                    } else {
                        if (bookReadUserSpeechResultData.getResult() != null) {
                            int score = bookReadUserSpeechResultData.getResult().getScore();
                            LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex + "得分" + score);
                            speechResultDataArrayList.add(bookReadUserSpeechResultData);
                            scoreRes[curRecordingIndex] = score;
                            myScore = score;
                            bubbleScoreList.add(score);
                            // 获取录音文件的URL或路径
                            String recordFilePath = "";
                            if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                                recordFilePath = localRecordFileList.get(curRecordingIndex);
                            } else if (recordFile != null && recordFile.exists()) {
                                recordFilePath = recordFile.getAbsolutePath();
                            }
                            userAudioUrlList.add(recordFilePath);
                            bubbleScoreListAdapter.notifyItemInserted(bubbleScoreList.size() - 1);
                            if (curRecordingIndex < bookLongReadBlockList.size() - 1) {
                                doReadNext();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The homework path skips the bubble list and feedback text. It stores the score,
                // and after the last segment passes the average to the activity with setCurScore.
                removeItemFromFloatLayout(qmuidemo_floatlayout);
                if (bookReadUserSpeechResultData.getResult() != null) {
                    int score = bookReadUserSpeechResultData.getResult().getScore();
                    speechResultDataArrayList.add(bookReadUserSpeechResultData);
                    // Each segment writes its own slot, so a retried segment overwrites its
                    // earlier score instead of being counted twice.
                    scoreRes[curRecordingIndex] = score;
                    myScore = score;
                    String recordFilePath = "";
                    if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                        recordFilePath = localRecordFileList.get(curRecordingIndex);
                    } else if (recordFile != null && recordFile.exists()) {
                        recordFilePath = recordFile.getAbsolutePath();

                    }
                    if (curRecordingIndex < bookLongReadBlockList.size() - 1) {
                        doReadNext();
                    } else {
                        for (int i = 0; i < bookLongReadBlockList.size(); i++) {
                            averageScore += scoreRes[i];
                        }
                        // Integer division. For example, 85 and 70 sum to 155, and 155 / 2 gives
                        // 77 as the recorded score.
                        averageScore = averageScore / bookLongReadBlockList.size();
                        // 记录一下总分
                        ((QuizFrameworkActivity) getActivity()).setCurScore(averageScore);
                        book_long_read_recording_btn_layout.setVisibility(View.GONE);
                        // Outside teacher test mode, the next button is enabled. In teacher test
                        // mode, the record button is disabled and the activity takes over scoring.
                        if (!isTeacherTestModel) {
                            // 只要完成阅读题，就置下一题按钮的visible
                            ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        } else {
                            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                            book_long_read_recording_btn.setEnabled(false);
                            ((QuizFrameworkActivity) getActivity()).setReadQuizScoringResult();
                        }
                    }
                }

            }
        } else if (obj instanceof SimpleWordSpeechResultWithWord) {
            // Word replies are deduplicated by word through wordSet, so a word requested twice
            // gets only one chip.
            LoggerHelper.i(TAG, "SimpleWordSpeechResult");
            // 需要检验是否重复了
            if (wordSet.contains(((SimpleWordSpeechResultWithWord) obj).getWord())) {
                return;
            } else
                wordSet.add(((SimpleWordSpeechResultWithWord) obj).getWord());

            // Word and URL are appended together, which keeps position i of both lists pointing at
            // the same word for the voice adapter.
            pronunciationRaterWordDataList.add(((SimpleWordSpeechResultWithWord) obj).getWord());
            speechWordDataList.add(((SimpleWordSpeechResultWithWord) obj).getUrl());
            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                addItemToFloatLayout(qmuidemo_floatlayout, ((SimpleWordSpeechResultWithWord) obj).getWord(), ((SimpleWordSpeechResultWithWord) obj).getUrl());
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        book_long_read_scroll_view.fullScroll(View.FOCUS_DOWN);
                        book_long_read_block_recycler_view.scrollToPosition(curRecordingIndex);
                    }
                });

            }
        }
    }

    /**
     * Plays the built-in right or wrong sound on a short-lived player of its own, separate from
     * the prompt player.
     */
    private void playAnswerVoice(boolean rightOrWrong) {
        try {
            MediaPlayer player;
            if (rightOrWrong) {
                player = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                player = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            // MediaPlayer.create returns null when the sound cannot be loaded, and then nothing is
            // played.
            if (player != null) {
                // Each player releases itself when it finishes, so repeated results do not build
                // up open players.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter failures go through the same handling as interactive upload failures.
     */
    @Override
    public void onFailed(String msg) {

        submitVoiceOnFailed(msg);
    }

    /**
     * 上传语音文件失败时的逻辑
     *
     * @param msg
     */
    private void submitVoiceOnFailed(String msg) {
        // 请求查询评分结果失败
        saveWrongLogToFile(msg);
        // A text that is not the server's JSON (a network error or timeout message, empty or
        // null) is handled as its 408 reply.
        double errcode = ScoreFailure.errcode(msg);
        // Logs the message to a file and reacts to the code that ScoreFailure extracts. Code 30000
        // polls the score again. Code 500 shows the retry toast and reopens the current segment.
        // Code 408 shows the toast and resets the button for another recording. In self-test and
        // teacher test modes, codes 500 and 408 change nothing on screen.
        if (errcode == 30000) {
            circleGetLearningScore();
        } else if (errcode == 500) {
            // 提示用户再试一次
            if (!isSelfTestModel && !isTeacherTestModel) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                text_read_lottie_view.setVisibility(View.INVISIBLE);

                // Lowering the index and then calling doReadNext puts it back on the same segment.
                // For example, index 1 becomes 0 and then 1 again, so the hint and adapters redraw
                // for a retry.
                curRecordingIndex--;
                doReadNext();
            }
        } else if (errcode == 408) {
            // The 408 branch leaves curRecordingIndex unchanged and only restores the green-text
            // hint and the active microphone icon.
            if (!isSelfTestModel && !isTeacherTestModel) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                text_read_lottie_view.setVisibility(View.INVISIBLE);
                book_long_read_hint_part_one.setText("朗读绿色文字部分");
                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
            }
        }
    }

    /**
     * 稍等片刻后再次请求评分结果
     */
    private void circleGetLearningScore() {
        // Waits 300 ms on a new thread and then asks again for the result of jobId. The request
        // type depends on isStudyAdvice, as in onSuccess. It does nothing if the fragment is no
        // longer attached to an activity.
        if (getActivity() == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The short pause keeps repeated polls of a job that is still running from
                    // following each other immediately.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A new presenter is created and attached for each poll, so its reply comes back
                // to this fragment's onSuccess or onFailed.
                if (isStudyAdvice.equals("false")) {
                    LoggerHelper.e(TAG, "" + jobId);
                    JSONObject getLearningScoreJson = new JSONObject();
                    try {
                        getLearningScoreJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                        getLearningScoreJson.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), getLearningScoreJson);
                    situationalDialoguesPresenter.attachView(HMTextReadFragment.this);
                    situationalDialoguesPresenter.transferData();
                } else {
                    LoggerHelper.e(TAG, "" + jobId);
                    JSONObject getLearningScoreJson = new JSONObject();
                    try {
                        getLearningScoreJson.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                        getLearningScoreJson.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), getLearningScoreJson);
                    studyAdvicePresenter.attachView(HMTextReadFragment.this);
                    studyAdvicePresenter.transferData();
                }
            }
        }).start();
    }

    /**
     * 将错误信息输出到文件,
     *
     * @param msg
     */
    private void saveWrongLogToFile(String msg) {
        // Writes the time and the failure text to typewronglog.txt in the app's external files
        // folder.
        StringBuilder sb = new StringBuilder();
        long timestamp = System.currentTimeMillis();
        String time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(new Date(timestamp));
        String methodName = "开始打印接口数据";
        sb.append("Crash Time: ").append(time).append("\n\n").append(methodName).append(msg);
        try {
            String path = getActivity().getApplication()
                    .getExternalFilesDir(null) + "/typewronglog.txt";
            File dir = new File(path);
            // If the file exists it is deleted, and FileWriter then creates it again. Either way
            // the file ends up holding only the newest entry, even though append mode is set.
            if (!dir.exists()) {
                dir.createNewFile();
            } else {
                dir.delete();
            }
            FileWriter fw = new FileWriter(dir, true);
            fw.write(sb.toString());
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * false tells the autosize library to scale this screen by height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * With 0, the autosize library uses its globally configured design size for this screen.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Pauses every player this screen can own: the gpt video, the ExoPlayer audio, the prompt
     * player on its own thread and the shared mediaPlayerUtil.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        if (audioPlayer != null && audioPlayer.getPlayWhenReady()) {
            audioPlayer.setPlayWhenReady(false);
        }
        // Pausing is posted to the media thread so that it never runs at the same time as a
        // playback task that uses mediaPlayer.
        if (mediaHandler != null && mediaPlayer != null) {
            mediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
                    } catch (Exception e) {
                        LoggerHelper.e(TAG, "mediaPlayer.pause onPause");
                    }
                }
            });
        }
        mediaPlayerUtil.pause();
    }

    /**
     * Counts down the recording limit on the main thread and shows the seconds left. When time
     * runs out it stops recording, with the same effect as a second tap on the button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down. For example, 29500 ms left shows "29s".
            book_long_read_timer_text_view.setText(millisUntilFinished / 1000 + "s");
            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_blank_microphone);
        }

        @Override
        public void onFinish() {
            // Stops recording through the same path as the button, so the recording thread
            // finishes and sends its result. flag returns to 1 so the next tap starts a new
            // recording.
            doStopRecord();
            flag = 1;
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.cancelAnimation();
            ripple.clear();
        }
    }


    /**
     * First step of the gpt explanation. It looks up the text record for the key string and, if
     * one exists, stores it and asks for the avatar media.
     */
    private void getGptRecordData (String text) {
        ChatgptDataModel.getInstance().getGptRecordData(ChatgptUtils.getInstance().getGptRecordJsonParam(text), new Callback() {
            @Override
            public void onSuccess(Object obj) {
                String record = ((GptRecordTextResult) obj).getText();
                // An empty text and the literal "no record" both mean there is nothing to show, so
                // chatgptBtn is hidden.
                if (!TextUtils.isEmpty(record) && !record.equals("no record")) {
                    gptTextRecord = record;
                    getAvatarRecordData(text);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable ex, String errorMsg) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

}
