/*
 * Runs a block-by-block read-aloud exercise: each UserQuiz is one block of the passage, and the
 * learner records each block in turn as AMR-WB audio, which is uploaded as base64 JSON and scored
 * by the server. Control goes from onCreateView to initView (view injection, animator), then
 * initData (arguments, adapters), then fillFragment, which picks live reading, stored-answer
 * review or the AI explanation view. A mic tap then runs startDoRecord, doStopRecord, the recorder
 * thread, the handler, doTransferData and submitVoice. The server first returns a JobInfo whose id
 * is used to fetch the score; onSuccess dispatches on the result type, stores the score at
 * curRecordingIndex, and either moves to the next block or, after the last one, shows the average,
 * encouragement and weak words. The static volatile isRecording is what the UI thread clears to
 * end the background recording loop, and flag tells the mic button whether a tap starts or stops.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.bookReadModule;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.PronunciationRaterWordData;
import DradaTix.Service.Client.UserQuiz;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
 * Implements IBaseView so the presenters created below can hand results back through onSuccess and
 * onFailed, and CustomAdapt so the screen-size adaptation library reads the two sizing methods at
 * the end of the class.
 */
public class TextReadFragment extends Fragment implements IBaseView, CustomAdapt {

    /**
     * Draws the row of dots that marks progress through the blocks; it is given the block count
     * and current index and must be notified after each change.
     */
    private BookLongReadNumDotAdapter bookLongReadNumDotAdapter;
    /**
     * Holds a reference to bookLongReadBlockList rather than a copy of it, so the list is cleared
     * and refilled in place and then notifyDataSetChanged is called.
     */
    private BookLongReadBlockAdapter bookLongReadBlockAdapter;
    /**
     * One display string per block, in the same order as textReadQuizArrayList. For quizType 12,
     * doReadNext swaps the blocks before the current one for their answer explanations.
     */
    private ArrayList<String> bookLongReadBlockList;
    /**
     * Mic button state: 1 means a tap starts a recording and 2 means a tap stops the running one.
     * startDoRecord and the prompt completion in doPlayStartRecord set it to 2; stopping, the
     * timer finishing, or resetRecordingUiAfterTimeTooShort set it back to 1.
     */
    private int flag = 1;
    /**
     * Recording limit in seconds as a string, taken from the first quiz. It is passed to
     * Integer.parseInt when each timer is built, so it must hold a plain integer before the mic is
     * used; "60" gives a 60000 ms timer.
     */
    private String maxTime;
    /**
     * Zero-based index of the block being recorded. It indexes textReadQuizArrayList, scoreRes and
     * localRecordFileList together; doReadNext adds one, and the errcode 500 path subtracts one
     * first so that the same block is offered again.
     */
    private int curRecordingIndex = 0;
    private String TAG = TextReadFragment.class.getSimpleName();

    /**
     * The quizzes from the fragment arguments, one per block. Element 0 also supplies the title,
     * knowledge point, title audio, maxTime, prompt token, key string and prompt or desc for the
     * whole exercise, so the list must not be empty.
     */
    private ArrayList<UserQuiz> textReadQuizArrayList;
    private String lid;
    private String homeworkId;

    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private StudyAdvicePresenter studyAdvicePresenter;
    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;
    private ArrayList<PronunciationRaterWordData> wordDetailList;
    private ArrayList<SituationalDialoguesSpeechResultData> speechResultDataArrayList;
    private Set<String> wordSet;
    private ArrayList<String> pronunciationRaterWordDataList;
    private List<String> speechWordDataList;
    private String isStudyAdvice;
    private String isDue;
    private String isSubmit;
    private AnimationSet animationSet = new AnimationSet(true);
    private TimeCount timeCount;
    /**
     * Sent whole as the "keywords" field of every submit JSON; doTransferData appends one entry
     * before each upload.
     */
    List<String> res = new ArrayList<>();
    /**
     * Length in milliseconds of the last recording, set by the recorder thread. Below 1000 the
     * recording is rejected as too short; when the end time is not after the start time it keeps
     * its earlier value.
     */
    private int userRecordTimeCount = 0;
    private BubbleScoreListAdapter bubbleScoreListAdapter;
    /**
     * Parallel to userAudioUrlList: the score at index i and the audio at index i belong to the
     * same block, and the bubble adapter reads both lists by the same position.
     */
    private ArrayList<Integer> bubbleScoreList;
    private int myScore = 0;
    /**
     * Becomes true only after the last block has been scored in live reading, and it gates hiding
     * the recording controls and showing the activity's next button.
     */
    private boolean isNext = false;
    /**
     * Local file paths for live recordings, or stored URLs in review, with "" standing in where no
     * audio exists, so the list stays the same length as bubbleScoreList.
     */
    private ArrayList<String> userAudioUrlList;
    /**
     * Any non-null value skips the permission check in onCreateView; the value "true" also hides
     * the recording controls in fillFragment's last branch.
     */
    private String isTeacherPreview;
    private boolean isChatgpt;
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;
    private boolean isSelfExerciseModel;
    private boolean isInteractiveWrongBook;
    /**
     * Base that doPlayStartRecord joins with the first token's text to form the prompt audio
     * source.
     */
    private String promptPrefix;
    /**
     * Only 32 and 12 change behaviour here: both select a hint text, and 12 also makes doReadNext
     * show the answer explanation for finished blocks.
     */
    private int quizType;
    private String audioTitleUrl;
    /**
     * Audio or video URL of the AI explanation; its file extension decides between the audio
     * controller and the video view when the explanation button is tapped.
     */
    private String gptVideoRecord;
    private String gptTextRecord;
    /**
     * Set only when an audio-type explanation is opened; onPause and onDestroy check it for null
     * before touching it.
     */
    private SimpleExoPlayer audioPlayer;
    private BookReadPresenter bookReadPresenter;

    /**
     * 录音
     */
    private MediaRecorder mMediaRecorder;
    /**
     * File the current recording is written to. doRecordAudio replaces it on every recording, and
     * doTransferData and the scoring code read it afterwards.
     */
    private File recordFile;
    /**
     * Written on the UI thread and polled by the recorder thread; volatile makes the cleared value
     * visible to that loop, and static makes it one flag shared by every instance of this
     * fragment.
     */
    public static volatile boolean isRecording=false;
    /**
     * Message codes the recorder thread sends to handler: normal stop, recording under one second,
     * and output file not available.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    /**
     * Reused as a running sum and then replaced by the integer average; fillFragment resets it to
     * 0 because both setPreviewAnswers and the last-block scoring add into it.
     */
    int averageScore;
    /**
     * One score per block, sized to the block count in fillFragment's live branch; the scoring
     * code writes scoreRes[curRecordingIndex] and sums the whole array after the last block.
     */
    private int[] scoreRes;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Recording path per block index, padded with "" in doTransferData so that
     * set(curRecordingIndex, …) never goes past the end of the list.
     */
    private ArrayList<String> localRecordFileList;
    /**
     * One player shared by the title audio, the prompt audio and the weak-word samples; each use
     * calls reset first, so starting one stops whichever was playing.
     */
    private MediaPlayer mediaPlayer;

    @IdReflect("book_long_read_scroll_view")
    ScrollView book_long_read_scroll_view;
    @IdReflect("book_long_read_block_recycler_view")
    RecyclerView book_long_read_block_recycler_view;
    @IdReflect("book_long_read_dot_recycler_view")
    RecyclerView book_long_read_dot_recycler_view;
    @IdReflect("book_long_read_recording_btn_layout")
    RelativeLayout book_long_read_recording_btn_layout;
    @IdReflect("book_long_read_hint_part_one")
    TextView book_long_read_hint_part_one;
    @IdReflect("book_long_read_recording_index")
    TextView book_long_read_recording_index;
    @IdReflect("book_long_read_hint_part_three")
    TextView book_long_read_hint_part_three;
    @IdReflect("book_long_read_timer_text_view")
    TextView book_long_read_timer_text_view;
    @IdReflect("book_long_read_recording_btn")
    ImageButton book_long_read_recording_btn;
    @IdReflect("book_long_read_hint_text_view")
    LinearLayout book_long_read_hint_text_view;
    @IdReflect("book_long_read_ripple")
    RippleView ripple;
    @IdReflect("book_long_read_score_num")
    TextView score_num;
    @IdReflect("book_long_read_encouragement")
    TextView encouragement;
    @IdReflect("book_long_read_qmuidemo_floatlayout")
    QMUIFloatLayout qmuidemo_floatlayout;
    @IdReflect("text_read_question_title")
    TextView text_read_question_title;
    @IdReflect("book_long_read_voice_recycler_view")
    RecyclerView voice_recycler_view;
    @IdReflect("text_read_bubble_score_recycler_view")
    RecyclerView text_read_bubble_score_recycler_view;
    @IdReflect("audio_play_controller_ll")
    LinearLayout audioPlayControllerLL;
    @IdReflect("chatgpt_btn")
    Button chatgptBtn;
    @IdReflect("chatgpt_text_tv")
    TextView chatGptTV;
    @IdReflect("chatgpt_video_view")
    VideoView chatgptVideoView;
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
    @IdReflect("audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;
    @IdReflect("text_read_lottie_view")
    LottieAnimationView text_read_lottie_view;
    @IdReflect("text_read_rotate_lottie_view")
    LottieAnimationView text_read_rotate_lottie_view;
    @IdReflect("book_long_read_word_blackboard")
    YcCardView word_blackboard;
    @IdReflect("blackboard_separator_line")
    View blackboard_separator_line;

    /**
     * Storage read/write and microphone permissions; onCreateView checks them and initPermissions
     * requests them.
     */
    private String[] needPermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    /**
     * Both branches run the same three init steps; the denied branch also asks for permissions
     * first, and onRequestPermissionsResult repeats initData and initOnClickListener once all of
     * them are granted.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_text_read_layout, container, false);
        // Returns the entries of needPermissions that are not yet granted; an empty list means
        // none are missing.
        List<String> refusedPermissionList = PermissionHelper.checkPermissionBoolean(needPermissions);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        mediaPlayer = new MediaPlayer();
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // The arguments bundle is required here and again in initData; the preview flag is read
        // early because it decides whether permissions are requested.
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        if (refusedPermissionList.size() == 0 || isTeacherPreview != null) {
            initView(rootView);
            initData();
            initOnClickListener();
        } else {
            initPermissions();
            initView(rootView);
            initData();
            initOnClickListener();
        }
        return rootView;
    }

    /**
     * Must run before initData: injection fills the view fields, and the animator created here is
     * started by doRecordAudio and cancelled by handler.
     */
    private void initView(View rootView) {
        //优先初始化ID
        ReflectIdAndView.inject(this, rootView);
        //接着初始化控件
        int ringDuration = 10000;                // 10 seconds
        int ringStartRadius = DpOrPxUtils.dip2px(getContext(), 100.0f);
        int ringEndRadius = DpOrPxUtils.dip2px(getContext(), 150.0f);
        // Animates an int from 100 dp to 150 dp in pixels over 10 s. Its update listener is empty,
        // and the animator runs for the recording and is cancelled by each handler message.
        valueAnimator = ValueAnimator.ofInt(ringStartRadius, ringEndRadius).setDuration(ringDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
    }

    /**
     * Fills the screen from textReadQuizArrayList and chooses one of three modes: live reading, AI
     * explanation over the stored answers, or plain review. It is first called from initData after
     * the adapters exist.
     */
    public void fillFragment() {
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        word_blackboard.setVisibility(View.GONE);
        // Title and knowledge point come from the first quiz only; the title is parsed as HTML.
        String questionTitle = textReadQuizArrayList.get(0).getBody().getQuestionTitle();
        if (!TextUtils.isEmpty(questionTitle)) {
            text_read_question_title.setText(Html.fromHtml(questionTitle));
        }
        TextView knowledge_point_text_view = (TextView) getActivity().findViewById(R.id.knowledge_point_text_view);
        knowledge_point_text_view.setText(textReadQuizArrayList.get(0).getBody().getKnowledgePoint());
        // Cleared before either path adds scores into it, so an earlier run does not raise the
        // next average.
        averageScore = 0;
        // The list object is refilled in place because bookLongReadBlockAdapter holds this same
        // reference.
        bookLongReadBlockList.clear();
        for (int i = 0; i < textReadQuizArrayList.size(); i++) {
            String displayText = textReadQuizArrayList.get(i).getBody().getDisplayText();
            bookLongReadBlockList.add(displayText);
        }
        bookLongReadBlockAdapter.notifyDataSetChanged();
        // Any "false" in isDue or isStudyAdvice means live reading, unless the AI review of a
        // reading is opened. Both must be non-null, since equals is called on them.
        if (!isChatgpt && (isDue.equals("false") || isStudyAdvice.equals("false"))) {
            // 长文朗读
            bookLongReadNumDotAdapter.setBlockLength(bookLongReadBlockList.size());
            // Live reading starts at block 0; the dot adapter was built with a length of 0 in
            // initData, so setBlockLength supplies the real count.
            bookLongReadNumDotAdapter.setCurRecordingIndex(0);
            bookLongReadNumDotAdapter.notifyDataSetChanged();
            // Sized here because only live reading scores blocks one by one; in both review modes
            // it stays null.
            scoreRes = new int[bookLongReadBlockList.size()];
            // When the quiz has title audio, the mic stays disabled until that audio finishes or
            // fails to play.
            audioTitleUrl = textReadQuizArrayList.get(0).getBody().getAudioTitleUrl();
            if (!TextUtils.isEmpty(audioTitleUrl)) {
                audio_title_lottie_view.setVisibility(View.VISIBLE);
                doPlayAudioTitleUrl();
            }
            maxTime = textReadQuizArrayList.get(0).getMaxTime();
            isNext = false;
            // Clears the weak words of an earlier run: both lists, and the word chips in the float
            // layout.
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
        } else if (isChatgpt) {
            setPreviewAnswers();
            getGptRecordData(textReadQuizArrayList.get(0).getKeyString());
        } else {
            // Both flags "true" gives stored-answer review; any other mix reaches the teacher
            // preview check, which only hides the mic when isTeacherPreview is "true".
            if (isDue.equals("true") && isStudyAdvice.equals("true")) {
                setPreviewAnswers();
            } else {
                if (isTeacherPreview != null && isTeacherPreview.equals("true")) {
                    book_long_read_recording_btn_layout.setVisibility(View.GONE);
                    ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                    ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                }
            }
        }
    }

    /**
     * Plays the quiz's title audio with the mic disabled. On completion, the three test and
     * exercise modes start recording straight away if no recording is running (flag 1); the other
     * modes just switch the mic icon to active.
     */
    private void doPlayAudioTitleUrl() {
        audio_title_lottie_view.playAnimation();
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
        book_long_read_recording_btn.setEnabled(false);
        // Set before the playback thread starts, so the listener is in place when playback ends.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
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
        });
        // prepare() on a network URL blocks, so it runs off the UI thread; the completion listener
        // is set first. If playback fails, the mic is enabled again on the UI thread.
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
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            audio_title_lottie_view.pauseAnimation();
                            book_long_read_recording_btn.setEnabled(true);
                            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Recording start for the test and exercise modes: it shows the recording animations and then
     * hands over to doPlayStartRecord, which plays the prompt before recording begins.
     */
    private void testModelStartRecord() {
        LoggerHelper.e(TAG, "enter the media");
        isRecording = true;
        text_read_lottie_view.setVisibility(View.VISIBLE);
        text_read_lottie_view.playAnimation();
        ripple.start();
        // Only self-exercise shows the hint to tap the mic when done; the test modes hide it.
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
     * Shows finished results without recording: the dots and blocks get an index one past the last
     * block, the mic is hidden, and every quiz's lastScore and user audio fill the bubble list.
     */
    private void setPreviewAnswers() {

        bookLongReadNumDotAdapter.setBlockLength(bookLongReadBlockList.size());
        bookLongReadNumDotAdapter.setCurRecordingIndex(bookLongReadBlockList.size());
        bookLongReadNumDotAdapter.notifyDataSetChanged();
        bookLongReadBlockAdapter.setCurRecordingIndex(bookLongReadBlockList.size());
        bookLongReadBlockAdapter.notifyDataSetChanged();
        book_long_read_recording_btn_layout.setVisibility(View.GONE);

        // Cleared first so the bubble lists hold exactly one entry per quiz, matching the block
        // order.
        bubbleScoreList.clear();
        userAudioUrlList.clear();
        for (int i = 0; i < textReadQuizArrayList.size(); i++) {
            int score = textReadQuizArrayList.get(i).getLastScore();
            averageScore += score;
            bubbleScoreList.add(score);
            String userAudioUrl = textReadQuizArrayList.get(i).getUserAudioUrl();
            // A missing URL becomes "" to keep the audio list the same length as the score list.
            userAudioUrlList.add(userAudioUrl != null ? userAudioUrl : "");
        }
        // On the first run this method is reached from initData before the bubble adapter exists,
        // so the null check skips the notify; the adapter is built later from the same lists.
        if (bubbleScoreListAdapter != null) {
            bubbleScoreListAdapter.notifyDataSetChanged();
        }

        // Integer division after summing: stored scores 80, 65 and 90 give 235 / 3 = 78, which
        // falls in the top band. The block list must be non-empty here.
        averageScore /= bookLongReadBlockList.size();
        // Posted so the scroll runs on a later pass of this thread's looper, after the score views
        // have been updated.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
            book_long_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        score_num.setText(averageScore + "");
        word_blackboard.setVisibility(View.VISIBLE);
        // In review, speechResultDataArrayList holds no server results, so nothing is added and
        // the weak-word request is skipped.
        initWordDetails(speechResultDataArrayList);
        // Bands are 0–20, 21–50, 51–70 and 71–100; an average outside 0–100 leaves the
        // encouragement text as it was.
        if (averageScore >= 0 && averageScore <= 20) {
            encouragement.setText("Nice try! 继续加油！");
        } else if (averageScore >= 21 && averageScore <= 50) {
            encouragement.setText("Good start! 继续加油！");
        } else if (averageScore >= 51 && averageScore <= 70) {
            encouragement.setText("Well done! 表现不错！");
        } else if (averageScore >= 71 && averageScore <= 100) {
            encouragement.setText("Excellent! 太棒了！");
        }
        // In the AI explanation mode the activity's previous and next buttons are not shown by
        // this method.
        if (!isChatgpt) {
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }
    }

    /**
     * Reads all mode flags from the arguments, builds the lists and the block and dot adapters,
     * calls fillFragment, then builds the voice and bubble adapters. It runs a second time after
     * permissions are granted, which recreates every list and adapter.
     */
    public void initData() {
        ARouter.getInstance().inject(this);
        bookLongReadBlockList = new ArrayList<>();
        speechResultDataArrayList = new ArrayList<>();

        // The parcelable list from the arguments; fillFragment, called below, reads it right away.
        textReadQuizArrayList = getArguments().getParcelableArrayList("textReadQuizArrayList");

        lid = getArguments().getString("lid");
        homeworkId = getArguments().getString("homeworkId");
        // getInt returns 0 when the key is missing, which matches neither 32 nor 12, so no hint
        // text is set.
        quizType = getArguments().getInt("quizType");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isDue = getArguments().getString("isDue");
        isSubmit = getArguments().getString("isSubmit");
        isChatgpt = getArguments().getBoolean("isChatgpt");
        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");

        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();

        wordDetailList = new ArrayList<>();
        bubbleScoreList = new ArrayList<>();
        userAudioUrlList = new ArrayList<>();

        localRecordFileList = new ArrayList<>();
        // Built with the still-empty block list and index 0; fillFragment fills the list and
        // notifies.
        bookLongReadBlockAdapter = new BookLongReadBlockAdapter(getContext(), bookLongReadBlockList, curRecordingIndex);
        book_long_read_block_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        book_long_read_block_recycler_view.setAdapter(bookLongReadBlockAdapter);

        // The size passed here is 0 because fillFragment has not run yet; fillFragment then sets
        // the real block length in live and review modes.
        bookLongReadNumDotAdapter = new BookLongReadNumDotAdapter(getContext(), bookLongReadBlockList.size(),
                curRecordingIndex);
        LinearLayoutManager linearLayoutManager_3 = new LinearLayoutManager(getContext());
        linearLayoutManager_3.setOrientation(LinearLayoutManager.HORIZONTAL);
        book_long_read_dot_recycler_view.setVisibility(View.VISIBLE);
        book_long_read_dot_recycler_view.setLayoutManager(linearLayoutManager_3);
        book_long_read_dot_recycler_view.setAdapter(bookLongReadNumDotAdapter);

        // Runs before the voice and bubble adapters below are created, which is why
        // setPreviewAnswers checks the bubble adapter for null.
        fillFragment();

        // Shares pronunciationRaterWordDataList and speechWordDataList with the weak-word handling
        // in onSuccess, which appends a word and its sample URL as a pair.
        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(getContext(),
                pronunciationRaterWordDataList, speechWordDataList, mediaPlayerUtil);
        voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        voice_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(getContext(),
                R.drawable.grid_layout_recycler_divider));
        bubbleScoreListAdapter = new BubbleScoreListAdapter(getContext(), bubbleScoreList, userAudioUrlList,
                mediaPlayerUtil);
        text_read_bubble_score_recycler_view.setAdapter(bubbleScoreListAdapter);
        text_read_bubble_score_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        text_read_bubble_score_recycler_view.setItemAnimator(new DefaultItemAnimator());

        // Start-up hint: only the first part is shown, and its text depends on quizType.
        book_long_read_hint_part_one.setVisibility(View.VISIBLE);
        book_long_read_hint_part_three.setVisibility(View.GONE);
        book_long_read_recording_index.setVisibility(View.GONE);
        if (quizType == 32) {
            book_long_read_hint_part_one.setText("朗读绿色文字部分");
        } else if (quizType == 12) {
            book_long_read_hint_part_one.setText("补全内容并朗读绿色部分");
        }
        // The prompt audio base is resolved once here and reused for every call to
        // doPlayStartRecord.
        promptPrefix = ServiceHost.of("https://media.example/system-audio/lesson/en-US/en-US/");
    }

    /**
     * Puts the recording UI back into the idle state for the current block. Besides short
     * recordings it is also used when the output file cannot be opened and when the recorder fails
     * to start; it stops early when the activity is gone or finishing.
     */
    private void resetRecordingUiAfterTimeTooShort() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Clears isRecording so the recorder thread's loop ends, and sets flag to 1 so the next
        // tap starts a new recording.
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
        // The block counter appears only when there is more than one block; with 3 blocks at index
        // 1 it reads "2" followed by the block label.
        if (bookLongReadBlockList == null || bookLongReadBlockList.size() <= 1) {
            book_long_read_hint_part_three.setVisibility(View.GONE);
            book_long_read_recording_index.setVisibility(View.GONE);
        } else {
            book_long_read_hint_part_three.setVisibility(View.VISIBLE);
            book_long_read_hint_part_three.setText("段");
            book_long_read_recording_index.setVisibility(View.VISIBLE);
            book_long_read_recording_index.setText((curRecordingIndex + 1) + "");
        }
        if (quizType == 32) {
            book_long_read_hint_part_one.setText("朗读绿色文字部分");
        } else if (quizType == 12) {
            book_long_read_hint_part_one.setText("补全内容并朗读绿色部分");
        }
        // Re-applies the current index so the dots and the highlighted block match the block that
        // is to be recorded again.
        if (bookLongReadNumDotAdapter != null && bookLongReadBlockAdapter != null) {
            bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex);
            bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex);
            bookLongReadBlockAdapter.notifyDataSetChanged();
            bookLongReadNumDotAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Bound to the main looper, so messages sent from the recorder thread are handled on the UI
     * thread; each case cancels the ring animator before doing its work.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_STOP:
                    valueAnimator.cancel();
                    // A finished recording is encoded and uploaded; doTransferData moves the
                    // network call onto its own thread.
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    valueAnimator.cancel();
                    resetRecordingUiAfterTimeTooShort();
                    // 按钮还原至未录音状态
                    Toast.makeText(getContext(), "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    valueAnimator.cancel();
                    resetRecordingUiAfterTimeTooShort();
                    Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Reads the whole file into memory in 1024-byte chunks. It returns null when the file cannot
     * be opened or read, and that null is then passed on to the Base64 step in doTransferData.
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
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return buffer;
    }


    /**
     * Asks for every entry in needPermissions, with the audio explanation string as the reason
     * shown to the user.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), getActivity(), needPermissions);
    }

    /**
     * True only when every result in the latest permission callback was granted; it stays false if
     * the callback brings no results.
     */
    private boolean hasPermission = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PermissionHelper.REQUEST_CODE:

                // Stops at the first denial, so one refused permission leaves hasPermission false
                // and skips the re-initialisation.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                    } else {
                        hasPermission = false;
                        break;
                    }
                }
                // initView is not repeated because the views were already injected in
                // onCreateView; initData rebuilds the lists and adapters and fills the screen
                // again.
                if (hasPermission) {
                    initData();
                    initOnClickListener();
                }
                break;
        }
    }

    /**
     * Created in initView and shared by doRecordAudio, handler and the recorder thread's error
     * path.
     */
    ValueAnimator valueAnimator = null;

    /**
     * Prepares the MediaRecorder and a new output file, starts the ring animator, then runs a
     * background thread that starts recording, waits for isRecording to turn false, stops the
     * recorder, and reports the outcome to handler.
     */
    private void doRecordAudio() {

        try {
            // The recorder is built only when null; each stop path releases it and sets it back to
            // null, so every recording gets a fresh, fully configured instance.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // 16 kHz matches AMR wide-band, which is used for both the container and the
                // encoder; the upload sends these bytes unchanged.
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", AppConfig.getPackageName(), null));
            startActivity(localIntent);
            mMediaRecorder = null;
            book_long_read_recording_btn.clearAnimation();
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.cancelAnimation();
            ripple.clear();
            return;
        }
        valueAnimator.start();
        // The file name is a timestamp accurate to the second followed by .amr, using the China
        // locale calendar.
        String timeStr = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        final String filePath = getContext().getFilesDir() + timeStr;
        try {
            recordFile = new File(filePath);
            // A file left from a recording in the same second is removed so the new recording
            // starts from an empty file.
            if (recordFile.exists()) {
                recordFile.delete();
            }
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
        // The recorder is started and stopped off the UI thread; the loop keeps checking
        // isRecording, which only the UI thread clears through doStopRecord or the short-recording
        // reset.
        new Thread(new Runnable() {
            public boolean isStart = false;
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                // Duration is measured from the start of this thread, so a quick stop tap gives a
                // short time; for example 800 ms results in the too-short message.
                startTime = System.currentTimeMillis();
                while (isRecording) {
                    if (!isStart) {
                        try {
                            // The File overload of setOutputFile exists from API 26; older devices
                            // get the path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mMediaRecorder.setOutputFile(recordFile);
                            } else {
                                mMediaRecorder.setOutputFile(filePath);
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
                            Intent localIntent = new Intent();
                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", AppConfig.getPackageName(), null));
                            startActivity(localIntent);
                            return;
                        } catch (Exception e) {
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
                endTime = System.currentTimeMillis();

                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                // A short recording is rejected, but the recorder is still stopped and released so
                // the next recording can build a new one.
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
     * Runs on the UI thread from handler's AUDIO_STOP case. It reads and encodes the recording,
     * records its path for the current block, and then uploads on a new thread.
     */
    private void doTransferData() {
        /**
         * 点击完成按钮或者录满最大时间自动完成
         */
        LoggerHelper.e(TAG, "执行dotransferData");
        String answerBase64String = null;
        final UserQuiz curSpeakQuiz = textReadQuizArrayList.get(curRecordingIndex);
        // With no file on disk the speech field is sent as null and nothing is stored for the
        // block.
        if (recordFile != null && recordFile.exists()) {
            byte[] mBytes = File2byte(recordFile);
            answerBase64String = Base64.encodeToString(mBytes, Base64.DEFAULT);
            String filePath = recordFile.getAbsolutePath();
            // Pads with "" up to the current index; for index 2 with an empty list this gives ["",
            // "", path].
            while (localRecordFileList.size() <= curRecordingIndex) {
                localRecordFileList.add("");
            }
            localRecordFileList.set(curRecordingIndex, filePath);
        }
        res.add("weldarix");
        final String finalAnswerBase64String = answerBase64String;
        LoggerHelper.e(TAG, "上传音频中...");
        // The quiz and encoded audio are captured before the thread starts, so later changes to
        // curRecordingIndex do not change what is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                submitVoice(curSpeakQuiz, finalAnswerBase64String);
            }
        }).start();
    }

    /**
     * Builds one of two request shapes. With isStudyAdvice "false" it is the interactive or
     * situational submit; any other value gives the homework rating request. The response returns
     * through a callback or through this fragment's onSuccess and onFailed.
     */
    private void submitVoice(UserQuiz curSpeakQuiz, String answerBase64String) {
        // isStudyAdvice must not be null here, since equals is called on it.
        if (isStudyAdvice.equals("false")) {
            JSONObject submitJson = new JSONObject();
            try {
                // The self-test and self-exercise modes send the activity's answer time in place
                // of a request type.
                if (isSelfTestModel || isSelfExerciseModel) {
                    submitJson.put("lastUpdatedTime", ((QuizFrameworkActivity) getActivity()).getAnswerTimeUTC());
                } else {
                    submitJson.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                }
                // For the wrong-question book, the first non-null last time among the quizzes is
                // sent; this replaces any lastUpdatedTime set above, and a null value removes the
                // key, as org.json's put does with null.
                if (isInteractiveWrongBook) {
                    Date lastTime = null;
                    for (UserQuiz userQuiz : textReadQuizArrayList) {
                        if (userQuiz.getLastTime() != null) {
                            lastTime = userQuiz.getLastTime();
                            break;
                        }
                    }
                    submitJson.put("lastUpdatedTime", lastTime);
                }
                // The block's text is sent as the text, the question and the expected answer.
                submitJson.put("lid", lid);
                submitJson.put("text", curSpeakQuiz.getBody().getText());
                submitJson.put("question", curSpeakQuiz.getBody().getText());
                submitJson.put("keywords", res);
                submitJson.put("expectedAnswer", curSpeakQuiz.getBody().getText());
                submitJson.put("speech", answerBase64String);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Interactive modes go through InteractiveDataModel with their own callback; the other
            // modes use a presenter that reports back to this fragment.
            if (isSelfTestModel || isSelfExerciseModel || isInteractiveWrongBook) {
                InteractiveDataModel.getInstance().submitVoiceDateForInteractive(submitJson, new Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        submitJobInfo(result);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        submitVoiceOnFailed(errorMsg);
                    }
                });
            } else {
                // Attached to this fragment, so the JobInfo reply arrives in onSuccess and errors
                // arrive in onFailed.
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity())
                        .getDisposables(), submitJson);
                situationalDialoguesPresenter.attachView(this);
                situationalDialoguesPresenter.transferData();
            }
        } else {
            // Homework rating also carries homeworkId; its JobInfo is then fetched with the
            // homework result request type in onSuccess.
            JSONObject submitJson = new JSONObject();
            try {
                submitJson.put("request_type", "RATE_SPEECH_QUIZ_HOMEWORK");
                submitJson.put("text", curSpeakQuiz.getBody().getText());
                submitJson.put("homeworkId", homeworkId);
                submitJson.put("lid", lid);
                submitJson.put("question", curSpeakQuiz.getBody().getText());
                submitJson.put("keywords", res);
                submitJson.put("expectedAnswer", curSpeakQuiz.getBody().getText());
                submitJson.put("speech", answerBase64String);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity())
                    .getDisposables(), submitJson);
            studyAdvicePresenter.attachView(this);
            studyAdvicePresenter.transferData();
        }
    }

    /**
     * Id of the last submitted job; the result requests and circleGetLearningScore fetch the score
     * with it.
     */
    private String jobId;

    /**
     * Success path of the interactive submit: it keeps the job id and always asks for the result
     * with the situational request type, whichever interactive mode is active.
     */
    private void submitJobInfo(Object result) {
        JobInfo jobInfo = (JobInfo) result;
        jobId = jobInfo.getId();
        doSubmitLayoutChange();
        LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
        /**
         * 根据上面的jobid去获取结果
         */
        JSONObject getResultJson = new JSONObject();
        try {
            getResultJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
            getResultJson.put("id", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Attached to this fragment, so the score comes back through onSuccess as
        // SituationalDialoguesSpeechResultData.
        situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity())
                .getDisposables(), getResultJson);
        situationalDialoguesPresenter.attachView(this);
        situationalDialoguesPresenter.transferData();
    }

    /**
     * Ends a recording and shows the scoring state. isRecording is cleared before the activity
     * check, so the recorder thread still finishes when the activity is going away.
     */
    private void doStopRecord() {
        isRecording = false;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        } else {
            // runOnUiThread runs the block at once when already on the main thread; the mic shows
            // the blank icon and the hint switches to the scoring text while the score is fetched.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    book_long_read_timer_text_view.setVisibility(View.GONE);
                    bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex);
                    bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex);
                    bookLongReadBlockAdapter.notifyDataSetChanged();
                    bookLongReadNumDotAdapter.notifyDataSetChanged();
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
    }

    /**
     * 长文朗读切换到下一段
     */
    public void doReadNext() {
        // Moves to the next block and refreshes hints, dots and highlighting. Callers in onSuccess
        // only call it while the index is below the last block; the errcode 500 path lowers the
        // index first so this re-opens the same block.
        curRecordingIndex += 1;
        // For quizType 12, finished blocks show their answer explanation; with 4 blocks and the
        // index now 2 the list becomes [expl0, expl1, display2, display3].
        if (quizType == 12) {
            bookLongReadBlockList.clear();
            for (int i = 0; i < textReadQuizArrayList.size(); i++) {
                if (i < curRecordingIndex) {
                    bookLongReadBlockList.add(textReadQuizArrayList.get(i).getAnswerExpl());
                } else {
                    bookLongReadBlockList.add(textReadQuizArrayList.get(i).getBody().getDisplayText());
                }
            }
        }
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
        book_long_read_hint_part_one.setVisibility(View.VISIBLE);
        book_long_read_hint_part_three.setVisibility(View.VISIBLE);
        book_long_read_recording_index.setVisibility(View.VISIBLE);
        if (quizType == 32) {
            book_long_read_hint_part_one.setText("朗读绿色文字部分");
        } else if (quizType == 12) {
            book_long_read_hint_part_one.setText("补全内容并朗读绿色部分");
        }
        book_long_read_hint_part_three.setText("段");
        // Shown one-based: index 2 is displayed as "3".
        book_long_read_recording_index.setText((curRecordingIndex + 1) + "");
        bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex);
        bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex);

        // Scrolls the page to the bottom and brings the current block into view in the block list.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                book_long_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                book_long_read_block_recycler_view.scrollToPosition(curRecordingIndex);
            }
        });
        bookLongReadBlockAdapter.notifyDataSetChanged();
        bookLongReadNumDotAdapter.notifyDataSetChanged();
    }

    private void doSubmitLayoutChange() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim
                .anim);
        rotateAnimation.setInterpolator(new LinearInterpolator());

    }

    /**
     * Recreated on every resume, so weak words seen before a pause can be accepted again after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        wordSet = new HashSet<>();
    }

    /**
     * Wires the two buttons: the explanation button shows the saved AI text and media, and the mic
     * button starts or stops a recording depending on flag.
     */
    public void initOnClickListener() {
        chatgptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatgptExplainLL.setVisibility(View.VISIBLE);
                chatGptTV.setText(gptTextRecord);
                if (!TextUtils.isEmpty(gptVideoRecord)) {
                    boolean isAudio = false;
                    // Chooses the player by file extension, ignoring case: ".../clip.MP3" opens
                    // the audio controller, while any other ending opens the video view.
                    String url = gptVideoRecord.toLowerCase();
                    if (url.endsWith(".mp3") || url.endsWith(".m4a") || url.endsWith(".wav") ||
                            url.endsWith(".aac") || url.endsWith(".ogg") || url.endsWith(".flac")) {
                        isAudio = true;
                    }
                    if (isAudio) {
                        // 音频文件处理逻辑
                        audioPlayControllerLL.setVisibility(View.VISIBLE);
                        chatgptVideoView.setVisibility(View.GONE);
                        audioPlayer = ChatgptUtils.getInstance().setChatgptAudioView(getContext(), gptVideoRecord,
                                audioPlayControllerLL, playPauseBtn, progressSeekbar, currentTimeTv, totalTimeTv);
                    } else {
                        // 视频文件处理逻辑
                        chatgptVideoView.setVisibility(View.VISIBLE);
                        audioPlayControllerLL.setVisibility(View.GONE);
                        ChatgptUtils.getInstance().setChatgptVideoView(getContext(), chatgptVideoView, gptVideoRecord);
                    }
                } else {
                    // 播放器和按钮隐藏处理逻辑
                    chatgptVideoView.setVisibility(View.GONE);
                    audioPlayControllerLL.setVisibility(View.GONE);
                }
                // The button hides after one use; the explanation panel stays visible.
                chatgptBtn.setVisibility(View.GONE);
            }

        });

        book_long_read_recording_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 1 starts a recording; flag 2 stops the running one. The stop path ends the
                // animations only when isRecording is still true.
                if (flag == 1) {
                    startDoRecord();
                } else if (flag == 2) {
                    // 当前录音结束,录完
                    if (isRecording) {
                        doStopRecord();
                        text_read_lottie_view.setVisibility(View.INVISIBLE);
                        text_read_lottie_view.cancelAnimation();
                        ripple.clear();
                    }
                    book_long_read_timer_text_view.setVisibility(View.GONE);
                    // timeCount is not null here, because flag only becomes 2 after a TimeCount
                    // has been created.
                    timeCount.cancel();
                    flag = 1;
                }
            }
        });

    }

    /**
     * Manual recording start: it shows the recording animations, starts the recorder, then a
     * countdown of maxTime seconds. In the two test modes it also starts the activity's overall
     * quiz timer.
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

        // The recorder and its thread are started before the countdown, so the countdown's finish
        // always finds a recording to stop.
        doRecordAudio();
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_blank_microphone);
        book_long_read_timer_text_view.setVisibility(View.VISIBLE);
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Ticks once per second; with maxTime "45" the limit is 45000 ms, after which onFinish
        // stops the recording as a tap would.
        timeCount = new TimeCount(Integer.parseInt(maxTime) * 1000, 1000);// 构造CountDownTimer对象
        timeCount.start();// 开始计时
        if (isTeacherTestModel || isSelfTestModel) {
            String remainTime = textReadQuizArrayList.get(curRecordingIndex).getRemainTime();
            // The overall timer uses the current quiz's remaining seconds; the second argument is
            // true only for the last block.
            if (curRecordingIndex == textReadQuizArrayList.size() - 1) {
                ((QuizFrameworkActivity) getActivity()).startBigQuizCountDownTimer(Integer.parseInt
                        (remainTime) * 1000, true);
            } else {
                ((QuizFrameworkActivity) getActivity()).startBigQuizCountDownTimer(Integer.parseInt
                        (remainTime) * 1000, false);
            }
        }
        // Set last, so the next tap on the mic stops this recording.
        flag = 2;
    }

    /**
     * Plays the prompt audio and starts recording when it ends, with the same timer handling as
     * startDoRecord, except that the test modes start the activity's test-model timer instead.
     */
    private void doPlayStartRecord() {
        // Replaces the listener set by doPlayAudioTitleUrl on the shared player, so the end of the
        // prompt starts the recorder, not the title audio's handling.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                doRecordAudio();
                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_blank_microphone);
                book_long_read_timer_text_view.setVisibility(View.VISIBLE);
                if (timeCount != null) {
                    timeCount.cancel();
                }
                timeCount = new TimeCount(Integer.parseInt(maxTime) * 1000, 1000);// 构造CountDownTimer对象
                timeCount.start();// 开始计时
                if (isTeacherTestModel || isSelfTestModel) {
                    ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
                }
                flag = 2;
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaPlayer.reset();
                    // The source is promptPrefix joined with the text of the first token of the
                    // first quiz; the quiz must have at least one token.
                    String text = promptPrefix + textReadQuizArrayList.get(0).getBody().getTokens().get
                            (0).getText();
                    mediaPlayer.setDataSource(text);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 获取ChatGPT生成的文本记录
     *
     */
    private void getGptRecordData(String keyString) {
        // Two-step fetch: the avatar media is only requested once the text exists and is not "no
        // record", so the explanation button appears only when both are found.
        JSONObject jsonObject = ChatgptUtils.getInstance().getGptRecordJsonParam(keyString);
        ChatgptDataModel.getInstance().getGptRecordData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object result) {
                GptRecordTextResult gptRecordTextResult = (GptRecordTextResult) result;
                String text = gptRecordTextResult.getText();
                if (!TextUtils.isEmpty(text) && !text.equals("no record")) {
                    gptTextRecord = text;
                    // gptTextRecord is set before the second request, so the button's click
                    // handler can show it as soon as the button becomes visible.
                    getAvatarRecordData(keyString);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取数字人生成的音视频记录
     *
     */
    private void getAvatarRecordData(String keyString) {
        // Uses the same key-string parameters as the text request; the media URL is read from the
        // result's outputs.
        JSONObject jsonObject = ChatgptUtils.getInstance().getGptRecordJsonParam(keyString);
        ChatgptDataModel.getInstance().getAvatarRecordData(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object result) {
                AvatarBean avatarBean = (AvatarBean) result;
                // An empty URL hides the button, so a text without media is not offered.
                String videoUrl = avatarBean.getContent().getOutputs().getResult();
                if (!TextUtils.isEmpty(videoUrl)) {
                    gptVideoRecord = videoUrl;
                    chatgptBtn.setVisibility(View.VISIBLE);
                } else {
                    chatgptBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                chatgptBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Releases the shared player, the sample helper and any explanation audio player. The video
     * view's player is released only when that view is showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayerUtil.release();
        mediaPlayer = null;
        mediaPlayerUtil = null;
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        if (chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().releasePlayerAndView(getContext());
        }
    }

    /**
     * Recording time limit: counts down from maxTime, shows the remaining seconds, and on
     * finishing ends the recording the same way as a second tap on the mic.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发

            // Stopping on timeout also sets flag to 1, so the next tap starts a new recording.
            doStopRecord();
            flag = 1;
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.cancelAnimation();
            ripple.clear();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds left, rounded down: 59400 ms remaining shows "59s".
            book_long_read_timer_text_view.setText(millisUntilFinished / 1000 + "s");
            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_blank_microphone);
        }
    }

    /**
     * Adds one weak-word chip with its lowercased text. Tapping it plays the word's sample audio
     * through the shared mediaPlayer, which stops anything else that player was playing.
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuiFloatLayout, String text, final String audioLink) {
        final View floatLayoutItemView = LayoutInflater.from(getContext()).inflate(R.layout
                .recycler_view_text_view_voice_item_layout, null, false);
        final TextView textView = floatLayoutItemView.findViewById(R.id.sample_text_view);
        RelativeLayout sample_layout = floatLayoutItemView.findViewById(R.id.sample_layout);
        sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // prepare runs here on the UI thread; an error at any step is caught and only
                    // printed.
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioLink);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    // Waits about as long as the clip lasts (1000 ms if getDuration throws) before
                    // posting to the UI thread, and stops if the fragment is no longer attached to
                    // an activity.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int playBackTime = 1000;
                                try {
                                    playBackTime = mediaPlayer.getDuration();
                                } catch (Exception e) {

                                }
                                Thread.sleep(playBackTime);
                                Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 完成播放之后的回调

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
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }


            }
        });
        // Always shows lowercase, whatever the case of the word.
        textView.setText(text.toLowerCase());
        qmuiFloatLayout.addView(floatLayoutItemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,

                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Removes children from the last one back, one for each child counted at the start; the inner
     * check ends the loop if the layout is emptied before then.
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout qmuiFloatLayout) {
        int childNum = qmuiFloatLayout.getChildCount();
        for (int i = 0; i < childNum; i++) {
            if (qmuiFloatLayout.getChildCount() == 0) {
                return;
            }
            qmuiFloatLayout.removeView(qmuiFloatLayout.getChildAt(qmuiFloatLayout.getChildCount() - 1));
        }
    }

    /**
     * 初始化关键字
     *
     * @param speechResultDataArrayList
     */
    private void initWordDetails(ArrayList<SituationalDialoguesSpeechResultData> speechResultDataArrayList) {
        // Results are matched to quizzes by position, so result i must belong to block i; this
        // holds because scores are appended in block order. Matching words are appended to
        // wordDetailList, which is not cleared here.
        for (int i = 0; i < speechResultDataArrayList.size(); i++) {
            List<PronunciationRaterWordData> wordDetails = speechResultDataArrayList.get(i).getResult()
                    .getDetails().getWordDetails();
            // A substring match against the lowercased block text, so a word is kept whenever its
            // exact text occurs anywhere in the block, including inside a longer word.
            String text = textReadQuizArrayList.get(i).getBody().getText().toLowerCase();
            for (PronunciationRaterWordData pronunciationRaterWordData : wordDetails) {
                if (text.contains(pronunciationRaterWordData.getWord())) {
                    wordDetailList.add(pronunciationRaterWordData);
                }
            }
        }
        // Weak words are only requested once the last block has been scored; the stored answers
        // shown by setPreviewAnswers bring no results.
        if (!speechResultDataArrayList.isEmpty() && curRecordingIndex == bookLongReadBlockList.size() - 1) {
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
            blackboard_separator_line.setVisibility(View.GONE);
            hideLoading("初始化单词...");
            for (PronunciationRaterWordData pronunciationRaterWordData : wordDetailList) {
                // Words scoring under 60 get a sample-audio request, one presenter per word;
                // replies return to onSuccess as SimpleWordSpeechResultWithWord, and repeated
                // words are dropped there by wordSet.
                if (pronunciationRaterWordData.getPronunciationScore() < 60) {
                    blackboard_separator_line.setVisibility(View.VISIBLE);
                    JSONObject simpleWordJsonObject = new JSONObject();
                    try {
                        simpleWordJsonObject.put("request_type", "GET_WORD_SPEECH_VOICE");
                        simpleWordJsonObject.put("word", pronunciationRaterWordData.getWord());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bookReadPresenter = new BookReadPresenter(((QuizFrameworkActivity) getActivity())
                            .getDisposables(), simpleWordJsonObject);
                    bookReadPresenter.attachView(this);
                    bookReadPresenter.transferData();
                }
            }
        }
    }

    /**
     * The loading, toast, network-error and completion hooks of IBaseView have empty bodies in
     * this fragment.
     */
    @Override
    public void showLoading(String loadingInfo) {

    }

    @Override
    public void hideLoading(String loadingInfo) {

    }

    @Override
    public void showToast(String loadingInfo) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Handles every presenter reply by its type: a JobInfo leads to a result request for that job,
     * a speech result records the block's score, and a word result adds a weak-word chip.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof JobInfo) {
            JobInfo jobInfo = (JobInfo) result;
            jobId = jobInfo.getId();
            doSubmitLayoutChange();
            LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
            /**
             * 根据上面的jobid去获取结果
             */
            if (isStudyAdvice.equals("false")) {
                JSONObject getResultJson = new JSONObject();
                try {
                    getResultJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                    getResultJson.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity())
                        .getDisposables(), getResultJson);
                situationalDialoguesPresenter.attachView(this);
                situationalDialoguesPresenter.transferData();
            } else {
                JSONObject getResultJson = new JSONObject();
                try {
                    getResultJson.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                    getResultJson.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity())
                        .getDisposables(), getResultJson);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            }
        } else if (result instanceof SituationalDialoguesSpeechResultData) {
            // The scoring animations are hidden as soon as any speech result arrives, before the
            // mode split.
            text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
            text_read_lottie_view.setVisibility(View.INVISIBLE);
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) result;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + situationalDialoguesSpeechResultData.toString());
            // Live reading scores each block, adds a score bubble and moves on; the last block
            // also finishes the exercise. The homework branch below keeps scores without bubbles
            // and hands the average to the activity.
            if (isStudyAdvice.equals("false")) {
                try {
                    removeItemFromFloatLayout(qmuidemo_floatlayout);
                    LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex);
                    LoggerHelper.e(TAG, "当前的curRecordingIndexbookLongReadBlockList=" + bookLongReadBlockList.size());
                    int score = 0;
                    // The last block is the one where every score is known, so only this branch
                    // computes the average and ends the exercise.
                    if (curRecordingIndex == bookLongReadBlockList.size() - 1) {
                        score = situationalDialoguesSpeechResultData.getResult().getScore();
                        LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex + "得分" + score + "是最后一项了");
                        speechResultDataArrayList.add(situationalDialoguesSpeechResultData);
                        scoreRes[curRecordingIndex] = score;
                        myScore = score;
                        bubbleScoreList.add(score);//更新评分结果UI
                        String filePath = "";
                        // Prefers the path saved for this block by doTransferData; otherwise the
                        // current recording file is used if it is still on disk.
                        if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                            filePath = localRecordFileList.get(curRecordingIndex);
                        } else {
                            if (recordFile != null && recordFile.exists()) {
                                filePath = recordFile.getAbsolutePath();
                            }
                        }
                        userAudioUrlList.add(filePath);
                        // Only the new last bubble is announced, since the score and its audio
                        // were each appended at the end of their lists.
                        bubbleScoreListAdapter.notifyItemInserted(bubbleScoreList.size() - 1);
                        //自测模式下隐藏气泡评分更新
                        if (isSelfTestModel) {
                            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                            book_long_read_recording_btn.setEnabled(false);
                            ((QuizFrameworkActivity) getActivity()).setReadQuizScoringResult();
                        } else {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    book_long_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                                }
                            });
                            // Sums every block's score then divides by the block count: 60, 75 and
                            // 90 give 225 / 3 = 75.
                            for (int i = 0; i < bookLongReadBlockList.size(); i++) {
                                averageScore += scoreRes[i];
                            }
                            LoggerHelper.e(TAG, "当前的总得分" + averageScore);
                            averageScore /= bookLongReadBlockList.size();
                            LoggerHelper.e(TAG, "平均分" + averageScore);
                            isNext = true;
                            score_num.setText(averageScore + "");
                            // The word blackboard is shown only outside the two test modes.
                            if (!isTeacherTestModel && !isSelfTestModel) {
                                word_blackboard.setVisibility(View.VISIBLE);
                            } else {
                                word_blackboard.setVisibility(View.GONE);
                            }
                            if (speechResultDataArrayList != null && !speechResultDataArrayList.isEmpty()) {
                                initWordDetails(speechResultDataArrayList);
                            }
                            // The sound depends on the last block's own score, not on the average:
                            // 20 or less plays the wrong sound.
                            if (score <= 20) {
                                playAnswerVoice(false);
                            } else {
                                playAnswerVoice(true);
                            }
                            // 平均分不超过70分时才获取讲解
                            boolean needExplain = false;
                            // An average of 0–70 sets needExplain; 71–100 does not, so the AI
                            // explanation is only requested for lower averages.
                            if (averageScore >= 0 && averageScore <= 20) {
                                encouragement.setText("Nice try! 继续加油！");
                                needExplain = true;
                            } else if (averageScore >= 21 && averageScore <= 50) {
                                encouragement.setText("Good start! 继续加油！");
                                needExplain = true;
                            } else if (averageScore >= 51 && averageScore <= 70) {
                                encouragement.setText("Well done! 表现不错！");
                                needExplain = true;
                            } else if (averageScore >= 71 && averageScore <= 100) {
                                encouragement.setText("Excellent! 太棒了！");
                            }
                            if (needExplain) {
                                // The explanation is requested only when the first quiz has a
                                // prompt or a desc; with neither, the button stays hidden.
                                if (TextUtils.isEmpty(textReadQuizArrayList.get(0).getBody().getPrompt()) && TextUtils.isEmpty(textReadQuizArrayList.get(0).getBody().getDesc())) {
                                    // 检查prompt和desc字段是否为空
                                    chatgptBtn.setVisibility(View.GONE);
                                } else {
                                    // 如果prompt或desc字段不为空
                                    getGptRecordData(textReadQuizArrayList.get(0).getKeyString());
                                }
                            }
                            // Always true at this point, since it is set just above; it hides the
                            // recording controls and hands control to the activity's next button.
                            if (isNext) {
                                /**
                                 * 已经提交最后一项了一切都进入下一步了
                                 */
                                book_long_read_dot_recycler_view.setVisibility(View.GONE);
                                book_long_read_hint_part_one.setVisibility(View.GONE);
                                book_long_read_recording_index.setVisibility(View.GONE);
                                book_long_read_hint_part_three.setVisibility(View.GONE);
                                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                                text_read_lottie_view.setVisibility(View.INVISIBLE);
                                book_long_read_recording_btn_layout.setVisibility(View.GONE);
                                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                                book_long_read_recording_btn.setEnabled(false);
                                ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                            }
                        }

                    } else {
                        // A result without a score object leaves the index unchanged, so the same
                        // block is not advanced past.
                        if (situationalDialoguesSpeechResultData.getResult() != null) {
                            score = situationalDialoguesSpeechResultData.getResult().getScore();
                            LoggerHelper.e(TAG, "当前的curRecordingIndex=" + curRecordingIndex + "得分" + score);
                            speechResultDataArrayList.add(situationalDialoguesSpeechResultData);
                            scoreRes[curRecordingIndex] = score;
                            myScore = score;
                            bubbleScoreList.add(score);
                            String filePath = "";
                            if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                                filePath = localRecordFileList.get
                                        (curRecordingIndex);
                            } else {
                                if (recordFile != null && recordFile.exists()) {
                                    filePath = recordFile.getAbsolutePath();
                                }
                            }
                            userAudioUrlList.add(filePath);
                            bubbleScoreListAdapter.notifyItemInserted(bubbleScoreList.size() - 1);
                            // Moves to the next block only when this is not the last block.
                            if (curRecordingIndex < bookLongReadBlockList.size() - 1) {
                                doReadNext();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Homework path: scores go into scoreRes only, and no bubbles are added.
                removeItemFromFloatLayout(qmuidemo_floatlayout);
                if (situationalDialoguesSpeechResultData.getResult() != null) {
                    int score = situationalDialoguesSpeechResultData.getResult().getScore();
                    speechResultDataArrayList.add(situationalDialoguesSpeechResultData);
                    scoreRes[curRecordingIndex] = score;
                    myScore = score;
                    String filePath = "";
                    if (curRecordingIndex < localRecordFileList.size() && localRecordFileList.get(curRecordingIndex) != null && !localRecordFileList.get(curRecordingIndex).isEmpty()) {
                        filePath = localRecordFileList.get(curRecordingIndex);
                    } else {
                        if (recordFile != null && recordFile.exists()) {
                            filePath = recordFile.getAbsolutePath();
                        }
                    }
                    // After the last block the average of scoreRes goes to the activity as the
                    // current score; the teacher test mode disables the mic and reports the result
                    // instead of showing the next button.
                    if (curRecordingIndex < bookLongReadBlockList.size() - 1) {
                        doReadNext();
                    } else {
                        for (int i = 0; i < bookLongReadBlockList.size(); i++) {
                            averageScore += scoreRes[i];
                        }
                        averageScore /= bookLongReadBlockList.size();
                        ((QuizFrameworkActivity) getActivity()).setCurScore(averageScore);
                        book_long_read_recording_btn_layout.setVisibility(View.GONE);
                        if (!isTeacherTestModel) {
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
        } else if (result instanceof SimpleWordSpeechResultWithWord) {
            LoggerHelper.i(TAG, "SimpleWordSpeechResult");
            // wordSet drops a word that has already arrived since the last resume, so each weak
            // word appears once in the lists and the chips.
            if (wordSet.contains(((SimpleWordSpeechResultWithWord) result).getWord())) {
                //说明词库中重复的
                return;
            }
            wordSet.add(((SimpleWordSpeechResultWithWord) result).getWord());
            pronunciationRaterWordDataList.add(((SimpleWordSpeechResultWithWord) result).getWord());
            speechWordDataList.add(((SimpleWordSpeechResultWithWord) result).getUrl());
            // The word and its URL were just appended as a pair, so the two lists stay the same
            // length and the chip is added.
            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                addItemToFloatLayout(qmuidemo_floatlayout, ((SimpleWordSpeechResultWithWord) result).getWord(),
                        ((SimpleWordSpeechResultWithWord) result).getUrl());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        book_long_read_scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                        book_long_read_block_recycler_view.scrollToPosition(curRecordingIndex);
                    }
                });
            }
        }
    }

    /**
     * Plays the short right or wrong sound through a new player each time, separate from the
     * shared one; the player releases itself when playback ends.
     */
    private void playAnswerVoice(boolean isRight) {
        try {
            MediaPlayer mediaPlayer = null;
            if (isRight) {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mediaPlayer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            // MediaPlayer.create returns null when the resource cannot be prepared, in which case
            // no sound is played.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // 完成后释放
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
     * Presenter failures take the same path as failures of the interactive submit callback.
     */
    @Override
    public void onFailed(String jsonString) {
        submitVoiceOnFailed(jsonString);
    }

    /**
     * Requests the job's result again after 300 ms on a new thread. It is started from the errcode
     * 30000 case, so each such reply leads to one more request with the same jobId.
     */
    private void circleGetLearningScore() {
        if (getActivity() == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Chooses the situational or homework result request in the same way as onSuccess
                // does.
                if (isStudyAdvice.equals("false")) {
                    LoggerHelper.e(TAG, jobId + "");
                    JSONObject getResultJson = new JSONObject();
                    try {
                        getResultJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                        getResultJson.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity)
                            getActivity()).getDisposables(), getResultJson);
                    situationalDialoguesPresenter.attachView(TextReadFragment.this);
                    situationalDialoguesPresenter.transferData();
                } else {
                    LoggerHelper.e(TAG, jobId + "");
                    JSONObject submitJson = new JSONObject();
                    try {
                        submitJson.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                        submitJson.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity())
                            .getDisposables(), submitJson);
                    studyAdvicePresenter.attachView(TextReadFragment.this);
                    studyAdvicePresenter.transferData();
                }
            }
        }).start();
    }

    /**
     * Writes the time and the failure text to typewronglog.txt in the app's external files folder.
     * An existing file is deleted first and a missing one is created, so the file holds only the
     * latest failure.
     */
    private void saveWrongLogToFile(String debugInfo) {
        StringBuilder crashInfo = new StringBuilder();
        // 时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = format.format(new Date());
        crashInfo.append("Crash Time: ").append(time).append("\n\n");
        // 异常信息
        crashInfo.append("开始打印接口数据").append(debugInfo);
        try {
            String path = getActivity().getApplication().getExternalFilesDir(null) + "/typewronglog.txt";
            File wrongfileDir = new File(path);
            if (!wrongfileDir.exists()) {
                wrongfileDir.createNewFile();
            } else {
                wrongfileDir.delete();
            }
            // Opened in append mode, but after the delete or create above the file starts empty.
            FileWriter writer = new FileWriter(wrongfileDir, true);
            writer.write(crashInfo.toString());
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void submitVoiceOnFailed(String jsonString) {
        //错误日志提交到本地进行分析
        saveWrongLogToFile(jsonString);
        //错误处理
        // A text that is not the server's JSON (a network error or timeout message, empty or
        // null) is handled as its 408 reply; the log file above is still written.
        double errcode = ScoreFailure.errcode(jsonString);
        if (errcode == 30000) {
            circleGetLearningScore();
        } else if (errcode == 500) {
            if (isSelfTestModel || isTeacherTestModel) {
                //do nothing
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                text_read_lottie_view.setVisibility(View.INVISIBLE);
                // Lowered by one so that doReadNext's increment lands on the same block: index 1
                // becomes 0, then 1 again, with the UI reset for recording.
                curRecordingIndex -= 1;
                doReadNext();
            }
        } else if (errcode == 408) {
            // Keeps the index and restores the idle mic icon and the hint, so the same block can
            // be recorded again.
            if (isSelfTestModel || isTeacherTestModel) {
                //do nothing
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
                text_read_rotate_lottie_view.setVisibility(View.INVISIBLE);
                text_read_lottie_view.setVisibility(View.INVISIBLE);
                book_long_read_hint_part_one.setText("朗读绿色文字部分");
                book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
            }
        }
    }

    /**
     * Pauses every source of sound while the fragment is not in front: the explanation video, the
     * explanation audio, the shared player and the sample helper.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.chatgptVideoView.getVisibility() == View.VISIBLE) {
            MediaPlayerManager.instance().pause();
        }
        // The audio player is paused through setPlayWhenReady(false), the ExoPlayer way of
        // pausing.
        if (this.audioPlayer != null && audioPlayer.getPlayWhenReady() == true) {
            audioPlayer.setPlayWhenReady(false);
        }
        this.mediaPlayer.pause();
        this.mediaPlayerUtil.pause();
    }

    /**
     * With isBaseOnWidth false, the screen-size adaptation uses the screen height for this
     * fragment; a size of 0 leaves the design size to the library's global setting.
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
