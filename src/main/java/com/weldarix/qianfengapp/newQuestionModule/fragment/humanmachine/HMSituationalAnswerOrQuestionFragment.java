/*
 * Runs a timed spoken-answer screen inside QuizFrameworkActivity. It plays optional title and
 * question audio, then for each UserQuiz in turn plays a start prompt, records the microphone to
 * an AMR file under a countdown, and grows a bar in the answer list while recording. The field
 * curState moves from FROM_TO_FIRST_QUES to QUESTION_START_TO_END, questionPosition walks through
 * the quizzes, and the main-thread handler appends each finished file path to curUserRecordStr.
 * Submitting walks indexOfRequest through those paths one at a time: it sends the Base64 audio,
 * asks for the score by job id and stores it on the matching SituationalQuestionState. Preview
 * modes skip recording and list the stored answers.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.Token;
import DradaTix.Service.Client.UserQuiz;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengapp.model.InteractiveDataModel;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule.SituationQuestionAnswerListViewAdapter;
import com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule.SituationQuestionListViewAdapter;
import com.weldarix.qianfengapp.newQuestionModule.entity.SituationalQuestionState;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ScoreFailure;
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
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;

/**
 * 情景对话：回答
 */
public class HMSituationalAnswerOrQuestionFragment extends Fragment implements IBaseView {

    private static final String TAG = "SituationalAnswerOrQuestionFragment";

    /**
     * Message codes for handler. AUDIO_STOP is sent by stopMediaRecorder and FILE_NOT_FOUND by
     * doRecordAudio; AUDIO_TIME_SHORT and DONT_CLICK_TO_QUICK are handled by showing a toast.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    private static final int DONT_CLICK_TO_QUICK = 3;
    /**
     * Static, so every instance of the fragment shares it. doStartRecord sets it true just before
     * the recorder is created, and doStopRecord sets it false.
     */
    public static volatile boolean isRecording;
    /**
     * The IdReflect view fields are assigned in initView through ReflectIdAndView.inject, so none
     * of them may be touched before initView runs; every path in onCreateView calls it before
     * initData.
     */
    @IdReflect("button_summit_container")
    LinearLayout button_summit_container;
    @IdReflect("questions_recycler_view") RecyclerView questions_recycler_view;
    @IdReflect("questions_second_step_recycler_view") RecyclerView questions_second_step_recycler_view;
    @IdReflect("text_tip_container") LinearLayout text_tip_container;
    @IdReflect("situational_record_lottie_view") LottieAnimationView situational_record_lottie_view;
    @IdReflect("text_of_cur_question_front") TextView text_of_cur_question_front;
    @IdReflect("text_of_cur_question") TextView text_of_cur_question;
    @IdReflect("text_of_cur_question_post") TextView text_of_cur_question_post;
    @IdReflect("audio_play_lottie_view") LottieAnimationView audio_play_lottie_view;
    @IdReflect("audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;
    @IdReflect("title_text_view")
    TextView title_text_view;
    @IdReflect("buttonStudy_container") RelativeLayout buttonStudy_container;
    @IdReflect("question_list_view_time_text") TextView question_list_view_time_text;
    @IdReflect("situational_audio_card_view")
    YcCardView situational_audio_card_view;
    @IdReflect("situational_answer_record_iv") ImageButton situational_answer_record_iv;
    @IdReflect("situational_play_btn") ImageButton situational_play_btn;
    @IdReflect("submit_button")
    Button submit_button;
    @IdReflect("nested_scroll_view")
    NestedScrollView nested_scroll_view;

    private SituationQuestionListViewAdapter situationQuestionListViewAdapter;
    /**
     * Quizzes of this screen in answer order. Index i here matches index i in
     * situationalQuestionStates, in curUserRecordStr and in the scoring chain driven by
     * indexOfRequest.
     */
    private ArrayList<UserQuiz> situationalAnswerQuizzes;
    /**
     * One state per question that has reached doPrepareRecord, or one per quiz in preview. The
     * answer adapter draws its rows from this list, so the list is cleared before the first
     * question and then grows by one entry per question.
     */
    private List<SituationalQuestionState> situationalQuestionStates;
    private SituationQuestionAnswerListViewAdapter situationQuestionAnswerListViewAdapter;
    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private StudyAdvicePresenter studyAdvicePresenter;
    /**
     * File of the recording in progress or of the latest one; doTransferData saves its absolute
     * path once the recorder has stopped.
     */
    private File recordFile;

    private ScenarioLessonLearningItem situationalAnswerLearningItem;
    /**
     * Base for the prompt audio URLs: the end-prompt file name and the first token's text are
     * appended to it.
     */
    private String promptPrefix;
    /**
     * Counts recordings whose submit failed with code 500. Only redo resets it, and when scoring
     * ends it decides whether the redo button appears next to the next button.
     */
    private int audioCommitFailedCount = 0;

    /**
     * Index received as curPosition and handed to both list adapters.
     */
    private int position = 0;

    /**
     * Index of the question being prepared or recorded. It is -1 before the first question, and it
     * equals the quiz count once all are done; doPrepareRecord turns that value into the submit
     * button.
     */
    private int questionPosition = -1;

    /**
     * Holds either FROM_TO_FIRST_QUES or QUESTION_START_TO_END. Audio completions and
     * TimeCount.onFinish branch on it to choose between opening the first question and ending the
     * current one.
     */
    private int curState = 0;

    private int FROM_TO_FIRST_QUES = 0;

    private int QUESTION_START_TO_END = 1;

    private String tipStr;

    /**
     * Last bar width in pixels written by the recording animator.
     */
    private int curWidth = 50;
    /**
     * Incremented on every prepareAndPlayMedia call and in onDestroy. A prepared callback starts
     * playback only while its captured value is still current, so the newest request wins.
     */
    private final AtomicInteger mediaPlayGeneration = new AtomicInteger(0);
    /**
     * Set once in onDestroy. After that, media calls and wrapped completion listeners return at
     * once.
     */
    private volatile boolean mediaPlayerReleased = false;

    /**
     * Wall-clock start of the current recording in ms, or 0 when nothing is recording;
     * stopMediaRecorder derives userRecordTimeCount from it.
     */
    private long recordStartTime = 0;

    /**
     * Length of the last recording in ms, which doTransferData stores next to its path.
     */
    private int userRecordTimeCount = 0;

    /**
     * Drives the growing answer bar. It stays null until the first recording starts, and the
     * record button checks for that.
     */
    private ValueAnimator valueAnimator;

    //================================================

    private String lid;
    private String homeworkId;
    /**
     * Saved recording paths, one per recording in question order. submitQuestionVoice reads entry
     * i for quiz i and uses an empty path when the list is shorter.
     */
    private List<String> curUserRecordStr;
    /**
     * Recording lengths in ms, kept parallel to curUserRecordStr.
     */
    private List<Integer> curUserRecordDurationList;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mediaPlayer;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Earliest time a manual stop is accepted. doStartRecord sets it to the start time plus 2000
     * ms; doPrepareRecord and doStopRecord reset it to 0, and 0 turns the check off.
     */
    private long answerRecordEarliestManualStopTimeMs;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_STOP:
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    Toast.makeText(getContext(), "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                case DONT_CLICK_TO_QUICK:
                    Toast.makeText(getContext(), "请不要连续快速点击录音按钮", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    //================================================

    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };


    /**
     * Asks for storage and microphone access with the explanation string. The user's answer
     * arrives later in onRequestPermissionsResult.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), getActivity(), needPermissions);

    }

    /**
     * Written only by onRequestPermissionsResult. It ends true only when every requested
     * permission was granted.
     */
    private boolean hasPermission = false;

    /**
     * Default record lengths in seconds, kept as strings and parsed later with Integer.parseInt.
     * Type 114 uses the question one (default 15) and 115 the answer one (default 30); the first
     * quiz's remaining time replaces the default when it is set.
     */
    private String situationQuestionMaxTime;
    private String situationAnswerMaxTime;

    /**
     * Index of the recording being submitted or scored. It advances after each score and after
     * each 500 failure, and the end branches for non-test modes reset it to 0.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * Question audio for type 115, played by the play button, the dialog or the end of the title
     * audio.
     */
    private String audioUrl;
    private String audioTitleUrl;
    private int quizType;

    /**
     * String mode flags compared with equals against "true" and "false". isStudyAdvice and isDue
     * are dereferenced without null checks, so both arguments must be present.
     */
    String isStudyAdvice;
    String isSubmit;
    String isDue;

    String isTeacherPreview;

    /**
     * Boolean mode flags read in initData. They pick the submit route in sendVoice and what
     * happens when scoring or the last countdown ends.
     */
    private boolean isTeacherTestModel;

    private boolean isSelfTestModel;

    private boolean isChatgpt;

    private boolean isInteractiveWrongBook;

    private boolean isSelfExerciseModel;

    //================================================
    TimeCount curTimeCount = new TimeCount(15000, 1000);

    /**
     * Id of the latest scoring job. The result request and the 30000 poll both use it.
     */
    private String jobId;

    /**
     * Counters used only in log lines.
     */
    private int successTimes = 0;

    private int successScoreTimes = 0;

    /**
     * Both player objects are built before any init, so they exist in every branch. The two
     * branches differ only in the permission request, which is asynchronous, so the views are
     * initialized right away either way.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_situational_answer_detail, container, false);

        ArrayList<String> permissionBoolean = PermissionHelper.checkPermissionBoolean(needPermissions);

        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        mediaPlayer = new MediaPlayer();

        isTeacherPreview = getArguments().getString("isTeacherPreview");

        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();

        // An empty list of missing permissions, or any teacher-preview argument, skips the
        // permission request.
        if (permissionBoolean.size() == 0 || isTeacherPreview != null) {
            initView(view);
            initData();
            initOnClickListener();
        } else {
            initPermissions();
            initView(view);
            initData();
            initOnClickListener();
        }

        return view;
    }

    /**
     * The order matters. The countdown is cancelled first so onFinish cannot start new work, then
     * recording stops. mediaPlayerReleased and the generation bump make any pending prepared or
     * completion callback return before the player is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        curTimeCount.cancel();

        doStopRecord();

        mediaPlayerReleased = true;
        mediaPlayGeneration.incrementAndGet();

        mediaPlayerUtil.release();

        if (mediaPlayer != null) {
            try {
                // Listeners are cleared before release so that no callback reaches the fragment
                // afterwards.
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                LoggerHelper.e(TAG, "onDestroy mediaPlayer");
            }
            mediaPlayer = null;
        }

        MediaPlayerManager.instance().releasePlayerAndView(getContext());

        // Closes a loading dialog a pending request may have left open.
        if (((QuizFrameworkActivity) getActivity()).getLoadingDialog() != null) {
            ((QuizFrameworkActivity) getActivity()).getLoadingDialog().dismiss();
        }
    }

    /**
     * Presenter hooks. show assumes the activity's loading dialog exists, while hide checks for
     * null.
     */
    @Override
    public void showLoading(String str) {
        ((QuizFrameworkActivity) getActivity()).getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String str) {
        if (((QuizFrameworkActivity) getActivity()).getLoadingDialog() != null) {
            ((QuizFrameworkActivity) getActivity()).getLoadingDialog().dismiss();
        }
    }

    /**
     * Presenter toasts are ignored on this screen.
     */
    @Override
    public void showToast(String str) {

    }

    public void initView(View v) {
        ReflectIdAndView.inject(this, v);
    }

    /**
     * Wires the play, record and submit buttons. The record button only ever stops a recording,
     * because recordings start from the completion of the start prompt.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initOnClickListener() {
        situational_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPlayAudioChangeBackground(audioUrl);
            }
        });

        situational_answer_record_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 2-second minimum applies only while a question is active.
                if (curState == QUESTION_START_TO_END) {
                    if (answerRecordEarliestManualStopTimeMs > 0
                            && System.currentTimeMillis() < answerRecordEarliestManualStopTimeMs) {
                        Toast.makeText(getContext(), "请至少作答2秒后再点击结束录音", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Before the first recording has started there is nothing to stop.
                if (valueAnimator == null) {
                    return;
                }
                situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
                // Before the last question the click only ends the recording: questionPosition
                // stays put and the countdown keeps running. Its onFinish then advances through
                // doStopButtonClick, whose second doStopRecord does nothing because the recorder
                // is already null.
                if (questionPosition < situationalAnswerQuizzes.size() - 1) {
                    text_of_cur_question_post.setText(" 题 答题结束");
                    situational_record_lottie_view.setVisibility(View.INVISIBLE);
                    situational_record_lottie_view.pauseAnimation();
                    if (situationQuestionAnswerListViewAdapter.getItemCount() >= 1) {
                        LoggerHelper.e(TAG, "valueAnimator取消" + questionPosition);
                        valueAnimator.cancel();
                        // The bar keeps the width it had when stopped, and state 2 marks the row
                        // as finished so it can show the saved file.
                        situationalQuestionStates.get(questionPosition).setButtonWidth((Integer) valueAnimator.getAnimatedValue());
                        situationalQuestionStates.get(questionPosition).setState(2);
                        if (recordFile != null) {
                            situationalQuestionStates.get(questionPosition).setFilePath(recordFile.getAbsolutePath());
                        }
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }
                    // The end prompt uses the one shared MediaPlayer, so a later start prompt
                    // resets it and cuts it off.
                    doPlayEndPromptAudio(promptPrefix + "jsly.mp3");
                    doStopRecord();

                } else {
                    // On the last question doStopButtonClick advances questionPosition to the quiz
                    // count, and doPrepareRecord then shows the submit button.
                    doPlayEndPromptAudio(promptPrefix + "jsly.mp3");
                    doStopButtonClick();

                }

            }
        });

        submit_button.setOnClickListener(v -> submitAnswer());

    }

    /**
     * Reads the arguments, sets the screen up for type 114 or 115, then picks one of three modes:
     * a list of stored answers (isChatgpt, or a study advice that is due), live answering, or
     * teacher preview with only the questions shown. The order of the if chain decides the mode,
     * so the stored-answer test always wins.
     */
    public void initData() {
        ARouter.getInstance().inject(this);

        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();

        ((QuizFrameworkActivity) getActivity()).setNextBtnUnclickable();

        situationalAnswerLearningItem = getArguments().getParcelable("situationalAnswerLearningItem");
        situationalAnswerQuizzes = getArguments().getParcelableArrayList("situationalAnswerQuizzes");
        LoggerHelper.e(TAG, "situationalAnswerQuizzes=" + (situationalAnswerQuizzes == null ? "null" : new Gson().toJson(situationalAnswerQuizzes)));
        lid = getArguments().getString("lid");
        homeworkId = getArguments().getString("homeworkId");
        position = getArguments().getInt("curPosition");

        quizType = getArguments().getInt("quizType");

        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isDue = getArguments().getString("isDue");

        isChatgpt = getArguments().getBoolean("isChatgpt");

        isSelfTestModel = getArguments().getBoolean("isSelfTestModel");

        isTeacherTestModel = getArguments().getBoolean("isTeacherTestModel");

        isSelfExerciseModel = getArguments().getBoolean("isSelfExerciseModel");

        isInteractiveWrongBook = getArguments().getBoolean("isInteractiveWrongBook");

        // The native text serves both as the HTML title and as the dialog message.
        tipStr = situationalAnswerLearningItem.getNativeText();
        TextView knowledge_point_text_view = getActivity().findViewById(R.id.knowledge_point_text_view);
        // The first quiz supplies the knowledge point shown in a view owned by the activity, so
        // the quiz list must not be empty.
        String knowledgePoint = situationalAnswerQuizzes.get(0).getBody().getKnowledgePoint();
        knowledge_point_text_view.setText(knowledgePoint);

        text_of_cur_question.setVisibility(View.GONE);

        text_of_cur_question_front.setVisibility(View.GONE);

        text_of_cur_question_post.setVisibility(View.VISIBLE);

        text_of_cur_question_post.setText("答题准备中");

        promptPrefix = ServiceHost.of("https://media.example/system-audio/lesson/en-US/en-US/");

        // Type 114 hides the audio card, and its record length defaults to 15 s. Type 115 shows
        // the card and takes the lesson audio URL, and its length defaults to 30 s. Recording
        // stays disabled in both until an audio or the dialog opens the flow.
        if (quizType==114){
            situational_audio_card_view.setVisibility(View.GONE);
            title_text_view.setText(Html.fromHtml(tipStr));
            if (TextUtils.isEmpty(situationalAnswerQuizzes.get(0).getRemainTime())) {
                situationQuestionMaxTime = "15";
            } else {
                situationQuestionMaxTime = situationalAnswerQuizzes.get(0).getRemainTime();
            }
            situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
            situational_answer_record_iv.setEnabled(false);
        }else if (quizType==115){
            situational_audio_card_view.setVisibility(View.VISIBLE);
            title_text_view.setText(Html.fromHtml(tipStr));
            situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
            situational_answer_record_iv.setEnabled(false);
            audioUrl = situationalAnswerLearningItem.getAudioUrl();
            if (TextUtils.isEmpty(situationalAnswerQuizzes.get(0).getRemainTime())) {
                situationAnswerMaxTime = "30";
            } else {
                situationAnswerMaxTime = situationalAnswerQuizzes.get(0).getRemainTime();
            }
        }

        situationalQuestionStates = new ArrayList<>();
        curUserRecordStr = new ArrayList<>();
        curUserRecordDurationList = new ArrayList<>();

        if (isChatgpt || (isStudyAdvice.equals("true") && isDue.equals("true"))) {
            setPreviewAnswers();
        } else if (isStudyAdvice.equals("false") || isDue.equals("false")) {
            situationQuestionAnswerListViewAdapter = new SituationQuestionAnswerListViewAdapter(getContext(), (ArrayList<SituationalQuestionState>) situationalQuestionStates, mediaPlayerUtil, isStudyAdvice, isDue, isChatgpt);
            questions_second_step_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            questions_second_step_recycler_view.setAdapter(situationQuestionAnswerListViewAdapter);
            questions_second_step_recycler_view.setNestedScrollingEnabled(false);

            situationQuestionListViewAdapter = new SituationQuestionListViewAdapter(getContext(), situationalAnswerQuizzes, position);
            questions_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            questions_recycler_view.setAdapter(situationQuestionListViewAdapter);
            questions_recycler_view.setNestedScrollingEnabled(false);

            fillFragment();
        }else if (isTeacherPreview!=null&&isTeacherPreview.equals("true")){
            situationQuestionListViewAdapter = new SituationQuestionListViewAdapter(getContext(), situationalAnswerQuizzes, position);
            questions_recycler_view.setVisibility(View.VISIBLE);
            questions_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            questions_recycler_view.setAdapter(situationQuestionListViewAdapter);
            questions_recycler_view.setNestedScrollingEnabled(false);
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
            buttonStudy_container.setVisibility(View.GONE);
            button_summit_container.setVisibility(View.GONE);
            questions_second_step_recycler_view.setVisibility(View.GONE);
        }

    }

    /**
     * Starts the scoring chain at indexOfRequest, which is 0 on a first submit. The button is
     * locked and relabelled so it cannot start a second chain. Each step calls the next from its
     * result callback, so recordings are scored strictly one after another.
     */
    private void submitAnswer() {
        // Every answer row becomes visible so the scores can fill in.
        situationQuestionAnswerListViewAdapter.setAllItemVisibility(situationalAnswerQuizzes.size(), true);
        buttonStudy_container.setVisibility(View.GONE);
        LoggerHelper.e(TAG, "当前保存的录音数据个数为:" + curUserRecordStr.size());
        for (String i : curUserRecordStr)
            LoggerHelper.e(TAG, "当前保存的录音文件名为: " + i);
        submit_button.setClickable(false);
        submit_button.setBackgroundResource(R.drawable.not_click_button_half_rad);
        submit_button.setText("打分中");
        submitQuestionVoice(indexOfRequest.get());
    }

    /**
     * Builds one finished state per quiz from the stored user audio, with a fixed bar width of 500
     * and state 2, so the list plays back answers without any recording. Navigation is enabled
     * right away unless isChatgpt is set, and the record and submit areas are hidden.
     */
    private void setPreviewAnswers() {
        situationQuestionAnswerListViewAdapter = new SituationQuestionAnswerListViewAdapter(getContext(), (ArrayList<SituationalQuestionState>) situationalQuestionStates, mediaPlayerUtil, isStudyAdvice, isDue, isChatgpt);
        questions_second_step_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        questions_second_step_recycler_view.setAdapter(situationQuestionAnswerListViewAdapter);
        questions_second_step_recycler_view.setNestedScrollingEnabled(false);
        for (int i = 0; i < situationalAnswerQuizzes.size(); i++) {
            SituationalQuestionState situationalQuestionState = new SituationalQuestionState();
            situationalQuestionState.setState(2);
            situationalQuestionState.setButtonWidth(500);
            situationalQuestionState.setFilePath(ServiceHost.of("https://app.example/" + situationalAnswerQuizzes.get(i).getUserAudioUrl()));
            situationalQuestionState.setUserQuiz(situationalAnswerQuizzes.get(i));
            situationalQuestionStates.add(situationalQuestionState);
        }
        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();

        if (!isChatgpt) {
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }

        buttonStudy_container.setVisibility(View.GONE);
        button_summit_container.setVisibility(View.GONE);
        questions_recycler_view.setVisibility(View.GONE);
        questions_second_step_recycler_view.setVisibility(View.VISIBLE);

    }

    /**
     * Puts the screen back to the stage before the first question, and is also where redo
     * restarts. It sets curState to FROM_TO_FIRST_QUES and questionPosition to -1, so the
     * increment in the next transition lands on question 0, and it installs a 30-second TimeCount
     * that it does not start.
     */
    public void fillFragment() {
        audioTitleUrl = situationalAnswerQuizzes.get(0).getBody().getAudioTitleUrl();
        // Without a title audio, 114 starts the question flow through the dialog shown here. For
        // 115 the play button or the dialog has to start it.
        if (!TextUtils.isEmpty(audioTitleUrl)) {
            audio_title_lottie_view.setVisibility(View.VISIBLE);
            doPlayAudioTitleUrl();
        } else if (quizType == 114) {
            situational_answer_record_iv.setEnabled(true);
            createDialog(tipStr).show();
        }
        // 读一读开始前的准备
        buttonStudy_container.setVisibility(View.VISIBLE);
        button_summit_container.setVisibility(View.GONE);

        curState = FROM_TO_FIRST_QUES;

        // While waiting, the label shows the full record length for the current type.
        if (curTimeCount != null) {
            curTimeCount.cancel();
            if (quizType == 114) {
                question_list_view_time_text.setText(situationQuestionMaxTime + "s");
            } else {
                question_list_view_time_text.setText(situationAnswerMaxTime + "s");
            }
        }

        // The 114 dialog's confirm reads this field at click time, so it starts this instance.
        // When the timer finishes in FROM_TO_FIRST_QUES, it opens question 0.
        curTimeCount = new TimeCount(30000, 1000);

        questions_recycler_view.setVisibility(View.VISIBLE);

        questions_second_step_recycler_view.setVisibility(View.GONE);


        questionPosition = -1;

        // The question list shows the quizzes again from the received position.
        situationQuestionListViewAdapter.setPosition(position);
        situationQuestionListViewAdapter.notifyDataSetChanged();
    }


    /**
     * 音频播放结束回调可能执行较晚，此时 Fragment 已 onDestroyView/onDestroy，直接点按钮会空指针或访问已释放资源。
     */
    private MediaPlayer.OnCompletionListener wrapSafeMediaCompletion(
            MediaPlayer.OnCompletionListener inner) {
        // The checks run when playback ends, not when the listener is wrapped, so a late callback
        // after teardown is dropped.
        return mp -> {
            if (!isAdded() || getActivity() == null || mediaPlayerReleased) {
                return;
            }
            if (inner != null) {
                inner.onCompletion(mp);
            }
        };
    }

    /**
     * Plays a URL on the single shared MediaPlayer. It resets the player first, so any sound
     * already playing or preparing is dropped, then prepares asynchronously and starts once
     * prepared. An exception is only logged, and in that case the completion listener does not
     * run.
     */
    private void prepareAndPlayMedia(String url, MediaPlayer.OnCompletionListener completionListener) {
        // An empty URL, a missing player or a fragment without a context makes the call a no-op,
        // so no completion callback follows.
        if (mediaPlayerReleased || mediaPlayer == null || TextUtils.isEmpty(url) || getContext() == null) {
            return;
        }
        // Example: calls A and then B get generations 5 and 6. If A's prepared callback still
        // arrives, 5 does not equal 6 and A stays silent.
        int gen = mediaPlayGeneration.incrementAndGet();
        try {
            mediaPlayer.setOnCompletionListener(completionListener != null
                    ? wrapSafeMediaCompletion(completionListener) : null);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                // Cleared so that the listener acts once per preparation.
                mp.setOnPreparedListener(null);
                if (mediaPlayerReleased || gen != mediaPlayGeneration.get()) {
                    return;
                }
                try {
                    mp.start();
                } catch (IllegalStateException e) {
                    LoggerHelper.e(TAG, "MediaPlayer.start");
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LoggerHelper.e(TAG, "prepareAndPlayMedia: " + url);
        }
    }

    /**
     * Plays the title audio while recording is disabled, and for type 115 the play button too. For
     * 114 its completion opens the first question, or ends the running one if a question is
     * already active, then re-enables recording. For 115 it moves straight on to the question
     * audio.
     */
    private void doPlayAudioTitleUrl() {

        audio_title_lottie_view.playAnimation();
        if (quizType==115){
            situational_play_btn.setEnabled(false);
        }

        situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
        situational_answer_record_iv.setEnabled(false);

        prepareAndPlayMedia(audioTitleUrl, onCompletionListener -> {
            audio_title_lottie_view.pauseAnimation();
            if (quizType==114){
                if (curState == FROM_TO_FIRST_QUES) {

                    text_tip_container.setVisibility(View.VISIBLE);
                    questions_recycler_view.setVisibility(View.GONE);
                    questions_second_step_recycler_view.setVisibility(View.VISIBLE);

                    situationalQuestionStates.clear();//删去所有item的状态

                    situationQuestionAnswerListViewAdapter.setPosition(position);
                    situationQuestionAnswerListViewAdapter.notifyDataSetChanged();

                    questionPosition++;
                    doPrepareRecord();
                } else if (curState == QUESTION_START_TO_END) {
                    doStopButtonClick();
                }
                situational_answer_record_iv.setEnabled(true);
            }else {
                if (!TextUtils.isEmpty(audioUrl)){
                    doPlayAudioChangeBackground(audioUrl);
                }
            }

        });
    }

    /**
     * Plays the start prompt for a question and records only after it ends, so the recording never
     * contains the prompt. For later questions the activity timer is paused during the prompt and
     * resumed afterwards with restartCountDownTimer; for question 0 it is started instead.
     */
    public void doPlayStartPromptAudio(String url) {
        if (questionPosition > 0) {
            ((QuizFrameworkActivity) getActivity()).pauseCountDownTimer();
        }
        prepareAndPlayMedia(url, onCompletionListener -> {
            if (questionPosition == 0) {
                ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
            } else {
                ((QuizFrameworkActivity) getActivity()).restartCountDownTimer(quizType);
            }
            doStartRecord();
        });
    }

    /**
     * Fire-and-forget: no completion listener, so nothing waits on it.
     */
    public void doPlayEndPromptAudio(String url) {
        prepareAndPlayMedia(url, null);
    }

    /**
     * Ends the current question and opens the next. It freezes the bar, advances questionPosition,
     * stops recording, cancels the countdown and calls doPrepareRecord, which either plays the
     * next prompt or, after the last quiz, shows the submit button. The countdown's onFinish,
     * audio completions and the last-question stop click all lead here.
     */
    private void doStopButtonClick() {

        // Stop clicks stay blocked until doStartRecord allows them again.
        situational_answer_record_iv.setClickable(false);

        text_of_cur_question_post.setText(" 题 答题结束");

        situational_record_lottie_view.setVisibility(View.INVISIBLE);

        situational_record_lottie_view.pauseAnimation();

        // valueAnimator is null when no recording has started yet, so then only the index
        // advances.
        if (situationQuestionAnswerListViewAdapter.getItemCount() >= 1 && valueAnimator != null) {
            valueAnimator.cancel();
            situationalQuestionStates.get(questionPosition).setButtonWidth((Integer) valueAnimator.getAnimatedValue());
            situationalQuestionStates.get(questionPosition).setState(2);
            if (recordFile != null) {
                situationalQuestionStates.get(questionPosition).setFilePath(recordFile.getAbsolutePath());
            }
            situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
        }
        questionPosition++;

        doStopRecord();

        curTimeCount.cancel();

        doPrepareRecord();
    }

    /**
     * 滚动外层 NestedScrollView，使第二步列表中指定题目可见；找不到该项时滚到底部。
     */
    private void scrollSecondStepListToQuestion(int itemIndex) {
        if (!isAdded() || nested_scroll_view == null || questions_second_step_recycler_view == null
                || getContext() == null) {
            return;
        }
        // The nested posts wait for the list to lay out the row that doPrepareRecord has just
        // added.
        nested_scroll_view.post(() -> {
            if (!isAdded()) {
                return;
            }
            questions_second_step_recycler_view.post(() -> {
                if (!isAdded()) {
                    return;
                }
                LinearLayoutManager lm = (LinearLayoutManager) questions_second_step_recycler_view.getLayoutManager();
                if (lm == null) {
                    return;
                }
                View itemView = lm.findViewByPosition(itemIndex);
                // If the row is not laid out yet, the lookup is tried once more on a later frame,
                // and the view falls back to the bottom when it is still missing.
                if (itemView == null) {
                    nested_scroll_view.post(() -> {
                        if (!isAdded()) {
                            return;
                        }
                        LinearLayoutManager lm2 = (LinearLayoutManager) questions_second_step_recycler_view.getLayoutManager();
                        View v = lm2 != null ? lm2.findViewByPosition(itemIndex) : null;
                        if (v != null) {
                            smoothScrollNestedToRevealItem(v);
                        } else {
                            nested_scroll_view.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    return;
                }
                smoothScrollNestedToRevealItem(itemView);
            });
        });
    }

    /**
     * Sums the top offsets up the parent chain until the NestedScrollView's direct child. Example:
     * a row at top 40 in a list at top 300 inside content at top 0 gives 340.
     */
    private int offsetTopWithinNestedScrollContent(View view) {
        int sum = 0;
        while (view != null) {
            sum += view.getTop();
            ViewParent p = view.getParent();
            if (p == nested_scroll_view || !(p instanceof View)) {
                break;
            }
            view = (View) p;
        }
        return sum;
    }

    /**
     * Scrolls so the row sits 16 dp below the top edge. With that 340 and a 48 px margin, the
     * target is 292; from scrollY 100 that is a scroll of 192. Math.max keeps the target at or
     * above 0.
     */
    private void smoothScrollNestedToRevealItem(View targetItem) {
        if (nested_scroll_view == null || getContext() == null) {
            return;
        }
        int margin = DpOrPxUtils.dip2px(getContext(), 16);
        int targetTop = offsetTopWithinNestedScrollContent(targetItem);
        int desiredScrollY = Math.max(0, targetTop - margin);
        int dy = desiredScrollY - nested_scroll_view.getScrollY();
        if (dy != 0) {
            nested_scroll_view.smoothScrollBy(0, dy);
        }
    }

    /**
     * Either opens question questionPosition or, once that index equals the quiz count, ends the
     * answering stage. Opening adds that question's state (state 0, width 200), makes the answer
     * rows visible through it, scrolls to it and plays the start prompt, whose completion starts
     * the recording.
     */
    public void doPrepareRecord() {
        LoggerHelper.e(TAG, "doPrepareRecord questionPosition" + questionPosition);
        if (questionPosition < situationalAnswerQuizzes.size()) {
            answerRecordEarliestManualStopTimeMs = 0;
            text_of_cur_question_front.setVisibility(View.VISIBLE);
            text_of_cur_question.setVisibility(View.VISIBLE);
            text_of_cur_question_post.setText(" 题 答题准备");
            text_of_cur_question.setText(String.valueOf(questionPosition + 1));

            curState = QUESTION_START_TO_END;

            UserQuiz userQuiz = situationalAnswerQuizzes.get(questionPosition);
            SituationalQuestionState situationalQuestionState = new SituationalQuestionState();
            situationalQuestionState.setUserQuiz(userQuiz);
            situationalQuestionState.setButtonWidth(200);
            situationalQuestionState.setState(0);
            situationalQuestionStates.add(situationalQuestionState);


            situationQuestionAnswerListViewAdapter.setAnswerItemsVisibleThrough(questionPosition, situationalAnswerQuizzes.size());

            scrollSecondStepListToQuestion(questionPosition);

            situational_record_lottie_view.setVisibility(View.INVISIBLE);

            // For every question the prompt file is named by the text of the first token in the
            // first quiz's body.
            doPlayStartPromptAudio(promptPrefix + ((Token) situationalAnswerQuizzes.get(0).getBody().getTokens().get(0)).getText());
        } else {
            // All questions are done: the record area gives way to the submit button.
            buttonStudy_container.setVisibility(View.GONE);

            button_summit_container.setVisibility(View.VISIBLE);

            situational_record_lottie_view.setVisibility(View.INVISIBLE);

            situational_record_lottie_view.pauseAnimation();
        }
    }

    /**
     * Starts one question's recording. The countdown uses the quiz's remainTime in seconds, or the
     * type default when it is empty; a 2-second lock guards the manual stop; then the bar
     * animation and the recorder start.
     */
    public void doStartRecord() {

        if (curTimeCount != null) {
            curTimeCount.cancel();
        }
        String recordTime;
        if (TextUtils.isEmpty(situationalAnswerQuizzes.get(questionPosition).getRemainTime())) {
            if (quizType == 114) {
                recordTime = situationQuestionMaxTime;
            } else {
                recordTime = situationAnswerMaxTime;
            }
        } else {
            recordTime = situationalAnswerQuizzes.get(questionPosition).getRemainTime();
        }
        situational_answer_record_iv.setBackgroundResource(R.drawable.icon_blank_microphone);
        question_list_view_time_text.setTextColor(Color.parseColor("#0FB371"));
        question_list_view_time_text.setText(recordTime + "s");
        // Example: remainTime "20" gives TimeCount(20000, 1000). A non-numeric string throws
        // NumberFormatException here.
        curTimeCount = new TimeCount(Integer.parseInt(recordTime) * 1000, 1000);
        curTimeCount.start();
        // A stop click less than 2000 ms after this point is refused with a toast.
        answerRecordEarliestManualStopTimeMs = System.currentTimeMillis() + 2000L;
        situational_answer_record_iv.setClickable(true);
        situational_record_lottie_view.setVisibility(View.VISIBLE);
        situational_record_lottie_view.playAnimation();
        text_of_cur_question_post.setText(" 题 答题中");

        // Posted so that the scroll runs after the layout changes above have been applied.
        handler.post(new Runnable() {
            @Override
            public void run() {
                nested_scroll_view.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });

        //录音条逐渐变长
        valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(getContext(), 120F), DpOrPxUtils.dip2px(getContext(), 180F)).setDuration(15000);
        // The bar grows from 120 dp to 180 dp over a fixed 15 s, whatever the record time; at
        // density 2 that is 240 px to 360 px. Each frame marks the row as state 1 and redraws only
        // that row.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        curWidth = (Integer) animation.getAnimatedValue();
                        situationalQuestionStates.get(questionPosition).setButtonWidth(curWidth);
                        situationalQuestionStates.get(questionPosition).setState(1);
                        situationQuestionAnswerListViewAdapter.notifyItemChanged(questionPosition);
                    }
                }

        );

        valueAnimator.start();

        // The flag is set before the recorder is created; if setup fails, doRecordAudio returns
        // without clearing it.
        isRecording = true;
        doRecordAudio();
    }

    //====================================================================提交answer==========================================================

    private void submitQuestionVoice(int i) {

        List<String> keywords = new ArrayList<>();

        // Recording i is read and encoded on the calling thread, then a worker thread sends it, so
        // the network call in sendVoice does not run on the UI thread. An index past the saved
        // list uses an empty path.
        UserQuiz userQuiz = situationalAnswerQuizzes.get(i);

        String str = i < curUserRecordStr.size() ? curUserRecordStr.get(i) : "";

        File file = new File(str);
        String voiceBase64Str;

        // A missing file sends a null speech field instead of failing locally. Base64.DEFAULT
        // wraps lines every 76 characters.
        if (file.exists()) {
            byte buffer[] = File2byte(file);
            voiceBase64Str = android.util.Base64.encodeToString(buffer, android.util.Base64.DEFAULT);
        } else {
            voiceBase64Str = null;
        }

        // Each request carries the same single fixed keyword.
        keywords.add("sample");

        String finalVoiceBase64Str = voiceBase64Str;

        new Thread(new Runnable() {
            @Override
            public void run() {
                sendVoice(i, userQuiz, (ArrayList<String>) keywords, finalVoiceBase64Str);
            }
        }).start();
    }


    /**
     * Builds the submit request for quiz i and routes it. Self test, self exercise and the wrong
     * book go through InteractiveDataModel with their own callback, plain answering goes through
     * SituationalDialoguesPresenter, and a study advice that is not due goes through
     * StudyAdvicePresenter as a homework rating. A due study advice sends nothing; that mode shows
     * stored answers and has no submit button.
     */
    private void sendVoice(int i, UserQuiz userQuiz, ArrayList<String> keywords, String finalVoiceBase64Str) {
        LoggerHelper.e(TAG, "发送第" + i + "个");
        // Runs on a worker thread; the screen may have been left meanwhile.
        QuizFrameworkActivity activity = (QuizFrameworkActivity) getActivity();
        if (activity == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        if (isStudyAdvice.equals("false")) {

            try {
                // Self test and self exercise add the activity's answer time.
                if (isSelfTestModel||isSelfExerciseModel){
                    jsonObject.put("lastUpdatedTime", activity.getAnswerTimeUTC());
                } else {
                    jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                }
                // The wrong book sends the first non-null lastTime among all the quizzes, or null
                // when none has one.
                if (isInteractiveWrongBook){
                    Date last_time = null;
                    for (UserQuiz quiz : situationalAnswerQuizzes) {
                        if (quiz.getLastTime() != null) {
                            last_time = quiz.getLastTime();
                            break;
                        }
                    }
                    jsonObject.put("lastUpdatedTime",last_time);
                }
                // Written here for every case of this branch, so the value put earlier is
                // overwritten.
                jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                jsonObject.put("lid", lid);
                // Type 114 sends the quiz text as the reference text and 115 sends an empty one;
                // both send the quiz text as the question.
                if (quizType==114){
                    jsonObject.put("text", userQuiz.getBody().getText());
                }else {
                    jsonObject.put("text", "");
                }
                jsonObject.put("question", userQuiz.getBody().getText());
                jsonObject.put("keywords", keywords);
                jsonObject.put("expectedAnswer", userQuiz.getAnswerExpl());
                jsonObject.put("speech", finalVoiceBase64Str);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Interactive modes report back through submitJobInfoForInteractive and
            // submitVoiceOnFailed; the presenter reports back through onSuccess and onFailed.
            if (isSelfTestModel||isSelfExerciseModel||isInteractiveWrongBook) {
                InteractiveDataModel.getInstance().submitVoiceDateForInteractive(jsonObject, new com.weldarix.qianfengteacher.callback.base.Callback() {
                    @Override
                    public void onSuccess(Object o) {
                        submitJobInfoForInteractive(o);
                    }

                    @Override
                    public void onFailure(Throwable e, String str) {
                        submitVoiceOnFailed(str);
                    }
                });
            } else {
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(activity.getDisposables(), jsonObject);
                situationalDialoguesPresenter.attachView(this);
                situationalDialoguesPresenter.transferData();
            }

        } else if (isStudyAdvice.equals("true") && isDue.equals("false")) {

            try {
                jsonObject.put("request_type", "RATE_SPEECH_QUIZ_HOMEWORK");
                jsonObject.put("homeworkId", homeworkId);
                jsonObject.put("lid", lid);
                if (quizType==114){
                    jsonObject.put("text", userQuiz.getBody().getText());
                }else {
                    jsonObject.put("text", "");
                }
                jsonObject.put("question", userQuiz.getBody().getText());
                jsonObject.put("keywords", keywords);
                jsonObject.put("expectedAnswer", userQuiz.getAnswerExpl());
                jsonObject.put("speech", finalVoiceBase64Str);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            studyAdvicePresenter = new StudyAdvicePresenter(activity.getDisposables(), jsonObject);
            studyAdvicePresenter.attachView(this);
            studyAdvicePresenter.transferData();
        }

    }

    /**
     * Requests the situational score for the returned job id through a new
     * SituationalDialoguesPresenter. Its reply arrives in onSuccess or onFailed.
     */
    private void submitJobInfo(Object o) {
        successTimes++;
        LoggerHelper.e(TAG, "JobInfo返回" + successTimes + "次");
        jobId = ((JobInfo) o).getId();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
            jsonObject1.put("id", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject1);
        situationalDialoguesPresenter.attachView(this);
        situationalDialoguesPresenter.transferData();
    }

    /**
     * Failure handler shared by submits and score requests on both routes. The failure text is
     * written to the log file before the error code is examined.
     */
    private void submitVoiceOnFailed(String str) {
        //===============================日志==================================>
        saveWrongLogToFile(str);
        //===============================日志==================================>
        // A text that is not the server's JSON (a network error or timeout message, empty or
        // null) has no errcode and is handled as 408. 30000 means the scoring job is not ready
        // yet. 500 means this one recording failed and the chain moves on to the next. 408 and
        // any other code end the whole chain.
        double errcode = ScoreFailure.errcode(str);
        if (errcode == 30000) {
            //JobInfo还未生成,稍后重新获取评分
            circleGetLearningScore();
        } else if (errcode == 500) {
            /**
             * 该音频提交失败
             */
            audioCommitFailedCount++;
            // The chain moves past the failed recording, and its state keeps no score.
            indexOfRequest.incrementAndGet();
            if (indexOfRequest.get() < situationalAnswerQuizzes.size()) {
                submitQuestionVoice(indexOfRequest.get());
            } else {
                if (audioCommitFailedCount != 0) {//部分或者全部音频失败
                    button_summit_container.setVisibility(View.GONE);

                    if (isSelfTestModel||isTeacherTestModel) {
                        ((QuizFrameworkActivity) getActivity()).setSituationalQuizScoringResult();
                    }else{
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                        // Reset so that a redo scores from the first recording again. finishFlag
                        // tells the adapter that scoring is over.
                        indexOfRequest.set(0);
                        situationQuestionAnswerListViewAdapter.finishFlag = true;
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    button_summit_container.setVisibility(View.GONE);

                    if (isTeacherTestModel || isSelfTestModel) {
                        ((QuizFrameworkActivity) getActivity()).setSituationalQuizScoringResult();
                    }else{
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                        indexOfRequest.set(0);
                        situationQuestionAnswerListViewAdapter.finishFlag = true;
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // A 408 or another code stops at the current index. The remaining
            // recordings are not sent.
            button_summit_container.setVisibility(View.GONE);

            if (isTeacherTestModel || isSelfTestModel) {
                ((QuizFrameworkActivity) getActivity()).setSituationalQuizScoringResult();
            }else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                indexOfRequest.set(0);
                situationQuestionAnswerListViewAdapter.finishFlag = true;
                situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Plays the type 115 question audio, or any URL passed in. On completion it disables the play
     * button so the audio is heard once, starts the activity's test timer and, like the other
     * transitions, opens question 0 or ends the running question.
     */
    public void doPlayAudioChangeBackground(String audioUrl) {

        situational_play_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_pause));
        audio_play_lottie_view.playAnimation();

        prepareAndPlayMedia(audioUrl, onCompletionListener -> {

            situational_play_btn.setEnabled(false);

            audio_play_lottie_view.pauseAnimation();

            ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();

            if (curState == FROM_TO_FIRST_QUES) {

                text_tip_container.setVisibility(View.VISIBLE);
                questions_recycler_view.setVisibility(View.GONE);
                questions_second_step_recycler_view.setVisibility(View.VISIBLE);

                situationalQuestionStates.clear();//删去所有item的状态

                situationQuestionAnswerListViewAdapter.setPosition(position);
                situationQuestionAnswerListViewAdapter.notifyDataSetChanged();

                questionPosition++;

                situational_answer_record_iv.setEnabled(true);

                doPrepareRecord();
            } else if (curState == QUESTION_START_TO_END) {
                doStopButtonClick();
            }

        });
    }

    //======================================================================================
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Expiry drives the same transitions as the audio completions: before the first question
         * it opens question 0, and during a question it ends it. In teacher test, self test and
         * self exercise modes the last question ends through stopAnswer, which also submits.
         */
        public void onFinish() {
            if (curState == FROM_TO_FIRST_QUES) {

                text_tip_container.setVisibility(View.VISIBLE);
                questions_recycler_view.setVisibility(View.GONE);
                questions_second_step_recycler_view.setVisibility(View.VISIBLE);

                situationalQuestionStates.clear();//删去所有item的状态

                situationQuestionAnswerListViewAdapter.setPosition(position);
                situationQuestionAnswerListViewAdapter.notifyDataSetChanged();

                questionPosition++;
                doPrepareRecord();
            } else if (curState == QUESTION_START_TO_END) {
                if (isTeacherTestModel||isSelfTestModel||isSelfExerciseModel){
                    LoggerHelper.e(TAG,"倒计时结束"+"questionPosition"+questionPosition);
                    LoggerHelper.e(TAG,"situationalAnswerQuizzes"+situationalAnswerQuizzes.size());
                    if (questionPosition==situationalAnswerQuizzes.size()-1){
                        stopAnswer();
                    }else {
                        doStopButtonClick();
                    }
                }else {
                    doStopButtonClick();
                }
            }
        }

        /**
         * Shows whole seconds left, rounded down: 14500 ms shows "14s".
         */
        public void onTick(long millisUntilFinished) {
            question_list_view_time_text.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Builds a prompt with tipStr as its message that cannot be cancelled or dismissed by an
     * outside touch. The 115 variant starts the question audio on confirm, and the other variant
     * starts curTimeCount. The type is read from the first quiz, not from the quizType field.
     */
    private BaseDialog createDialog(String msg) {
        if (situationalAnswerQuizzes.get(0).getQuizType() == 115) {
            return new MessageDialog.Builder(getContext())
                    .setTitle("提示")// 标题
                    .setMessage(StringFormatBuilder.getInstance().stringFormatter(tipStr))
                    .setCancelInvisible()
                    .setConfirm("开始播放")// 确定按钮文本
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {// 设置dialog按钮点击监听
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doPlayAudioChangeBackground(audioUrl);
                        }
                    })
                    .create();
        }else {
            return new MessageDialog.Builder(getContext())
                    .setTitle("提示")// 标题
                    .setMessage(StringFormatBuilder.getInstance().stringFormatter(tipStr))
                    .setCancelInvisible()
                    .setConfirm("开始计时")// 确定按钮文本
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {// 设置dialog按钮点击监听
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Reads the field at click time, so it starts the 30-second TimeCount
                            // that fillFragment installed after building this dialog.
                            curTimeCount.start();
                            // Stop clicks stay blocked until doStartRecord enables them for the
                            // first recording.
                            situational_answer_record_iv.setClickable(false);
                        }
                    })
                    .create();
        }
    }

    /**
     * Ends the last question with the same steps as doStopButtonClick, so doPrepareRecord shows
     * the submit button, and then submits without a click.
     */
    private void stopAnswer() {
        situational_answer_record_iv.setClickable(false);

        text_of_cur_question_post.setText(" 题 答题结束");

        situational_record_lottie_view.setVisibility(View.INVISIBLE);

        situational_record_lottie_view.pauseAnimation();

        if (situationQuestionAnswerListViewAdapter.getItemCount() >= 1) {
            LoggerHelper.e(TAG, "valueAnimator取消" + questionPosition);
            // Reached only after a recording ran on the last question, so valueAnimator has been
            // created.
            valueAnimator.cancel();
            situationalQuestionStates.get(questionPosition).setButtonWidth((Integer) valueAnimator.getAnimatedValue());
            situationalQuestionStates.get(questionPosition).setState(2);
            if (recordFile != null) {
                situationalQuestionStates.get(questionPosition).setFilePath(recordFile.getAbsolutePath());
            }
            situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
        }
        questionPosition++;

        doStopRecord();

        curTimeCount.cancel();

        doPrepareRecord();

        // Used when the timer expires on the last question in test modes. Submitted after the
        // AUDIO_STOP message queued by doStopRecord, which appends the last recording's path.
        handler.post(this::submitAnswer);
    }

    /**
     * Second step of the interactive route. It asks InteractiveDataModel for the score of the
     * returned job and, on success, stores it on the state at indexOfRequest and advances the
     * chain the same way onSuccess does for the presenter route.
     */
    private void submitJobInfoForInteractive(Object o) {
        successTimes++;
        LoggerHelper.e(TAG, "JobInfo返回" + successTimes + "次");
        jobId = ((JobInfo) o).getId();
        InteractiveDataModel.getInstance().getVoiceScoreDateForInteractive(jobId, new com.weldarix.qianfengteacher.callback.base.Callback() {
            @Override
            public void onSuccess(Object o) {
                successScoreTimes++;
                LoggerHelper.e(TAG, "评分成功" + successScoreTimes + "次");
                SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) o;
                // Chain index i matches question i because doPrepareRecord appended the states in
                // question order.
                situationalQuestionStates.get(indexOfRequest.get()).setSituationalDialoguesSpeechResultData(situationalDialoguesSpeechResultData);
                indexOfRequest.incrementAndGet();
                LoggerHelper.e(TAG, "JobID:" + jobId);
                if (indexOfRequest.get() < situationalAnswerQuizzes.size()) {
                    submitQuestionVoice(indexOfRequest.get());
                } else {
                    LoggerHelper.e(TAG, "audioCommitFailedCount:" + audioCommitFailedCount);
                    if (audioCommitFailedCount != 0) {//部分或者全部音频失败
                        button_summit_container.setVisibility(View.GONE);

                        if (isSelfTestModel||isTeacherTestModel) {
                            ((QuizFrameworkActivity) getActivity()).setSituationalQuizScoringResult();
                        }else{
                            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                            ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                            indexOfRequest.set(0);
                            situationQuestionAnswerListViewAdapter.finishFlag = true;
                            situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        button_summit_container.setVisibility(View.GONE);

                        if (isSelfTestModel||isTeacherTestModel) {
                            ((QuizFrameworkActivity) getActivity()).setSituationalQuizScoringResult();
                        }else{
                            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                            ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                            indexOfRequest.set(0);
                            situationQuestionAnswerListViewAdapter.finishFlag = true;
                            situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // A failed score request is handled the same way as a failed submit.
            @Override
            public void onFailure(Throwable e, String s) {
                submitVoiceOnFailed(s);
            }
        });
    }

    /**
     * Presenter callback for both steps of a submit. A JobInfo means the recording was accepted
     * and its score is requested next; a SituationalDialoguesSpeechResultData is the score itself.
     * Any other type is ignored.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof JobInfo) {
            successTimes++;
            LoggerHelper.e(TAG, "JobInfo返回" + successTimes + "次");
            jobId = ((JobInfo) o).getId();
            JSONObject jsonObject1 = new JSONObject();
            // The result request follows the submit route: situational when isStudyAdvice is
            // "false", homework otherwise.
            if (isStudyAdvice.equals("false")) {
                try {
                    jsonObject1.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                    jsonObject1.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject1);
                situationalDialoguesPresenter.attachView(this);
                situationalDialoguesPresenter.transferData();
            } else {
                try {
                    jsonObject1.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                    jsonObject1.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject1);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            }
        } else if (o instanceof SituationalDialoguesSpeechResultData) {
            successScoreTimes++;
            LoggerHelper.e(TAG, "评分成功" + successScoreTimes + "次");
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) o;
            situationalQuestionStates.get(indexOfRequest.get()).setSituationalDialoguesSpeechResultData(situationalDialoguesSpeechResultData);
            indexOfRequest.incrementAndGet();
            LoggerHelper.e(TAG, "JobID:" + jobId);
            // Example with 3 quizzes: the scores for 0 and 1 each submit the next recording. After
            // the third score the index is 3 and the chain ends.
            if (indexOfRequest.get() < situationalAnswerQuizzes.size()) {
                submitQuestionVoice(indexOfRequest.get());
            } else {
                LoggerHelper.e(TAG, "audioCommitFailedCount:" + audioCommitFailedCount);
                if (audioCommitFailedCount != 0) {//部分或者全部音频失败
                    button_summit_container.setVisibility(View.GONE);

                    if (isSelfTestModel||isTeacherTestModel) {
                        ((QuizFrameworkActivity) getActivity()).setSituationalQuizScoringResult();
                    }else{
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                        indexOfRequest.set(0);
                        situationQuestionAnswerListViewAdapter.finishFlag = true;
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    button_summit_container.setVisibility(View.GONE);

                    if (isSelfTestModel||isTeacherTestModel) {
                        ((QuizFrameworkActivity) getActivity()).setSituationalQuizScoringResult();
                    }else{
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                        indexOfRequest.set(0);
                        situationQuestionAnswerListViewAdapter.finishFlag = true;
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    /**
     * Writes the failure text with a timestamp to typewronglog.txt in the app's external files
     * directory. An existing file is deleted first and the writer creates it again, so the file
     * only ever holds the latest failure.
     */
    private void saveWrongLogToFile(String str) {
        StringBuilder sb = new StringBuilder();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()).format(new Date());
        sb.append("Crash Time: ").append(time).append("\n\n");
        sb.append("开始打印接口数据").append(str);
        FileWriter writer = null;
        try {
            String path = getActivity().getApplication().getExternalFilesDir(null) + "/typewronglog.txt";
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }else {
                file.delete();
            }
            writer = new FileWriter(file, true);
            writer.write(sb.toString());
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter failures from either step use the same failure handling as the interactive route.
     */
    @Override
    public void onFailed(String str) {
        submitVoiceOnFailed(str);
    }

    /**
     * Polls again for the score of jobId after 300 ms on a new thread; each further 30000 answer
     * schedules one more poll. It returns without a request if the fragment has lost its activity
     * in the meantime.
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
                QuizFrameworkActivity activity = (QuizFrameworkActivity) getActivity();
                if (activity == null) {
                    return;
                }
                JSONObject jsonObject1 = new JSONObject();
                if (isStudyAdvice.equals("false")) {
                    try {
                        jsonObject1.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                        jsonObject1.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    situationalDialoguesPresenter = new SituationalDialoguesPresenter(activity.getDisposables(), jsonObject1);
                    situationalDialoguesPresenter.attachView(HMSituationalAnswerOrQuestionFragment.this);
                    situationalDialoguesPresenter.transferData();
                } else {
                    try {
                        jsonObject1.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                        jsonObject1.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    studyAdvicePresenter = new StudyAdvicePresenter(activity.getDisposables(), jsonObject1);
                    studyAdvicePresenter.attachView(HMSituationalAnswerOrQuestionFragment.this);
                    studyAdvicePresenter.transferData();
                }
            }
        }).start();
    }

    /**
     * The flag is set true after each granted entry and set false with a break at the first
     * denial, so it ends true only when all were granted. An empty result leaves it unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                }
                this.hasPermission = true;
            }
            // initData and initOnClickListener run a second time, so the adapters, the title audio
            // and the stage setup from onCreateView start over.
            if (hasPermission) {
                initData();
                initOnClickListener();
            }
            if (((QuizFrameworkActivity) getActivity()).getLoadingDialog() != null) {
                ((QuizFrameworkActivity) getActivity()).getLoadingDialog().dismiss();
            }
        }

    }

    /**
     * These presenter callbacks need no action on this screen.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }



    //===========================================录音逻辑===================================================

    private void doTransferData() {
        // Runs on the main thread once for each AUDIO_STOP, that is once per stopped recorder, and
        // appends that recording's path and length. Entries therefore follow question order.
        LoggerHelper.e(TAG, "doTransferData");
        curUserRecordStr.add(recordFile.getAbsolutePath());
        curUserRecordDurationList.add(userRecordTimeCount);
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks. It returns null when the file cannot
     * be opened or read.
     */
    public byte[] File2byte(File tradeFile) {
        byte[] buffer = null;
        try (FileInputStream fis = new FileInputStream(tradeFile)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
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

    /**
     * May be called more than once per recording. After the first call the recorder is null and
     * stopMediaRecorder does nothing, so only one AUDIO_STOP is sent.
     */
    private void doStopRecord() {
        isRecording = false;
        answerRecordEarliestManualStopTimeMs = 0;
        LoggerHelper.i(TAG, "doStopRecord");
        stopMediaRecorder();
    }

    /**
     * Creates the recorder for microphone input at 16 kHz AMR wideband, makes a fresh file named
     * after the current time and starts recording. If setup throws, the user is sent to the app's
     * settings page, and an empty path with zero length is added so that curUserRecordStr still
     * has one entry for this question.
     */
    private void doRecordAudio() {
        try {
            // The recorder is null after every stop, so a new one is configured for each
            // recording.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                // 设置音频录入源
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // 每秒的采样率
                mMediaRecorder.setAudioSamplingRate(16000);
                // 设置录制的音频格式
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                // 设置音频编码
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }

        } catch (Exception e) {
            Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(intent);
            mMediaRecorder = null;
            // An empty path keeps one saved entry per question.
            curUserRecordStr.add("");
            curUserRecordDurationList.add(0);
            return;
        }
        // 设置录制音频文件的存储路径
        String FileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        String path = getContext().getFilesDir() + FileName;
        try {
            recordFile = new File(path);
            if (recordFile.exists()) {
                recordFile.delete();
            }
            recordFile.createNewFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {

            // The File overload of setOutputFile needs Android 8.0 (API 26); older versions take
            // the path string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mMediaRecorder.setOutputFile(recordFile);
            } else {
                mMediaRecorder.setOutputFile(path);
            }
            mMediaRecorder.prepare();
            // 设置音频录入开始
            mMediaRecorder.start();
            // Set only after start succeeded, so the length counts actual recording time.
            recordStartTime = System.currentTimeMillis();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Message message = handler.obtainMessage();
            message.what = FILE_NOT_FOUND;
            handler.sendMessage(message);
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing here leaves the recorder null, so no AUDIO_STOP follows for this question
            // and the empty entry takes its place.
            mMediaRecorder.release();
            mMediaRecorder = null;
            curUserRecordStr.add("");
            curUserRecordDurationList.add(0);
        }
    }

    /**
     * Acts only when a recorder exists. Length example: started at 10000 ms and stopped at 13250
     * ms gives 3250. stop() can throw when almost nothing was recorded; the recorder is released
     * and nulled either way, and AUDIO_STOP is still queued so that the path is saved.
     */
    private void stopMediaRecorder() {
        if (mMediaRecorder != null) {
            if (recordStartTime > 0) {
                userRecordTimeCount = (int) (System.currentTimeMillis() - recordStartTime);
            } else {
                userRecordTimeCount = 0;
            }
            try {
                // 停止录制
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 释放资源
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            recordStartTime = 0;

            Message message = handler.obtainMessage();
            message.what = AUDIO_STOP;
            handler.sendMessage(message);
        }
    }

    //==================================================================================================================

    public void redoSituationalAnswerOrQuestion() {

        // Clears the saved recordings and the failure count before fillFragment restarts the stage
        // before the first question. indexOfRequest was already set to 0 by the end branches for
        // non-test modes.
        curUserRecordStr.clear();
        curUserRecordDurationList.clear();
        audioCommitFailedCount = 0;

        questions_recycler_view.setVisibility(View.VISIBLE);

        questions_second_step_recycler_view.setVisibility(View.GONE);

        fillFragment();

        // Clears the flag that was set when scoring ended.
        situationQuestionAnswerListViewAdapter.finishFlag = false;

        submit_button.setClickable(true);
        submit_button.setBackgroundResource(R.drawable.green_button_click_not_click);
        submit_button.setText("提交");

        text_of_cur_question.setVisibility(View.GONE);

        text_of_cur_question_front.setVisibility(View.GONE);

        text_of_cur_question_post.setText("答题准备中");

    }

    /**
     * Pauses the shared player and the artplayer manager. Recording and countdowns are not touched
     * here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && !mediaPlayerReleased) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException ignored) {
            }
        }
        MediaPlayerManager.instance().pause();
    }
}
