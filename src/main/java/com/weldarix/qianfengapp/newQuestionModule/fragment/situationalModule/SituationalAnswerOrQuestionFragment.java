package com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule;

import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.UserQuiz;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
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
import com.weldarix.qianfengteacher.callback.base.Callback;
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

public class SituationalAnswerOrQuestionFragment extends Fragment implements IBaseView {
    /**
     * Message codes for handler: AUDIO_STOP appends the latest recording through doTransferData,
     * while the other three codes only show a toast.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    private static final int DONT_CLICK_TO_QUICK = 3;
    private static final String TAG = "SituationalAnswerOrQuestionFragment";
    /**
     * Counts recordings whose submission failed with errcode 500; a non-zero count makes the final
     * screen show redo next to next, and redoSituationalAnswerOrQuestion resets it to 0.
     */
    private int audioCommitFailedCount = 0;
    @IdReflect("audio_title_lottie_view")
    LottieAnimationView audio_title_lottie_view;
    @IdReflect("audio_play_lottie_view")
    LottieAnimationView audio_play_lottie_view;
    @IdReflect("title_text_view")
    TextView title_text_view;
    @IdReflect("text_tip_container")
    LinearLayout text_tip_container;
    @IdReflect("situational_audio_card_view")
    YcCardView situational_audio_card_view;
    @IdReflect("buttonStudy_container")
    RelativeLayout buttonStudy_container;
    @IdReflect("button_summit_container")
    LinearLayout button_summit_container;
    @IdReflect("text_of_cur_question")
    TextView text_of_cur_question;
    @IdReflect("text_of_cur_question_front")
    TextView text_of_cur_question_front;

    @IdReflect("text_of_cur_question_post")
    TextView text_of_cur_question_post;
    @IdReflect("nested_scroll_view")
    NestedScrollView nested_scroll_view;
    @IdReflect("question_list_view_time_text")
    TextView question_list_view_time_text;
    @IdReflect("questions_recycler_view")
    RecyclerView questions_recycler_view;
    @IdReflect("questions_second_step_recycler_view")
    RecyclerView questions_second_step_recycler_view;
    @IdReflect("situational_record_lottie_view")
    LottieAnimationView situational_record_lottie_view;
    @IdReflect("situational_play_btn")
    ImageButton situational_play_btn;
    @IdReflect("situational_answer_record_iv")
    ImageButton situational_answer_record_iv;
    @IdReflect("submit_button")
    Button submit_button;


    private ScenarioLessonLearningItem situationalAnswerLearningItem;
    private String lid;
    private String homeworkId;
    private ArrayList<UserQuiz> situationalAnswerQuizzes;
    /**
     * Item index taken from the arguments and handed to both list adapters through setPosition.
     */
    private int position = 0;
    /**
     * Index of the question being recorded: -1 in the intro stage, raised by one before each
     * doPrepareRecord, and equal to the quiz count once every question is done, which is what
     * makes doPrepareRecord switch to the submit button.
     */
    private int questionPosition = -1;
    /**
     * Holds FROM_TO_FIRST_QUES while title or scenario audio is pending and QUESTION_START_TO_END
     * once answering began; audio completions and TimeCount.onFinish branch on it to either enter
     * the first question or close the current one.
     */
    private int curState = 0;
    private int FROM_TO_FIRST_QUES = 0;
    private int QUESTION_START_TO_END = 1;
    /**
     * File of the latest recording; doRecordAudio replaces it for each question, and
     * doTransferData and the answer rows read its path.
     */
    private File recordFile;
    private MediaRecorder mMediaRecorder;
    private SituationQuestionListViewAdapter situationQuestionListViewAdapter;
    private SituationQuestionAnswerListViewAdapter situationQuestionAnswerListViewAdapter;
    private ValueAnimator valueAnimator;
    /**
     * Last pixel width written by the answer-row animator.
     */
    private int curWidth = 50;
    /** Monotonic id so rapid play/stop cannot auto-start a stale MediaPlayer after release/new load. */
    private final java.util.concurrent.atomic.AtomicInteger mediaPlayGeneration = new java.util.concurrent.atomic.AtomicInteger(0);
    /**
     * Set in onDestroy; prepareAndPlayMedia, the completion wrapper and onPause check it so the
     * released player is not touched again.
     */
    private volatile boolean mediaPlayerReleased = false;
    private String tipStr;
    private int quizType;
    /**
     * Argument string compared with "true" and "false" through equals in initData and sendVoice,
     * so outside the chatgpt path it has to be present in the arguments.
     */
    String isStudyAdvice;
    private MediaPlayer mediaPlayer;
    private String audioTitleUrl;
    private String audioUrl;
    String isSubmit;
    /**
     * Read only after isStudyAdvice, in the same "true"/"false" way.
     */
    String isDue;
    private boolean isChatgpt;
    /**
     * Id from the latest JobInfo; result queries and the errcode 30000 retry use it, so it refers
     * to the recording submitted last.
     */
    private String jobId;
    private boolean isSelfTestModel;
    private boolean isTeacherTestModel;
    private boolean isInteractiveWrongBook;
    private StudyAdvicePresenter studyAdvicePresenter;
    private boolean isSelfExerciseModel;
    private String promptPrefix;
    /**
     * Wall-clock start of the running recording in ms, set only after MediaRecorder.start succeeds
     * and reset to 0 after each stop.
     */
    private long recordStartTime = 0L;
    /**
     * Length of the last recording in milliseconds, computed in stopMediaRecorder, or 0 when
     * recording never started.
     */
    private int userRecordTimeCount = 0;


    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * Default limit in seconds for quizType 14: the first quiz's remainTime, or "15" when that is
     * empty; kept as a string and later parsed with Integer.parseInt.
     */
    private String situationQuestionMaxTime;
    /**
     * Same for quizType 15, with "30" as the fallback.
     */
    private String situationAnswerMaxTime;

    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    String isTeacherPreview;

    /**
     * 每道题的作答状态
     */
    private List<SituationalQuestionState> situationalQuestionStates;
    /**
     * One path per stopped recording, appended in stop order by doTransferData;
     * submitQuestionVoice reads entry i for quiz i, so it needs one entry per question before
     * submitAnswer runs.
     */
    private List<String> curUserRecordStr;
    /**
     * Recording lengths in ms, kept parallel to curUserRecordStr and cleared with it on redo.
     */
    private List<Integer> curUserRecordDurationList;
    /** Earliest time (ms) when user may manually stop a post-prompt answer; 0 = no restriction. */
    private long answerRecordEarliestManualStopTimeMs = 0L;
    /**
     * True from doStartRecord until doStopRecord; being static, it is shared by every instance of
     * this fragment.
     */
    public static volatile boolean isRecording = false;
    /**
     * Bound to the application's main looper, so AUDIO_STOP handling and posted runnables run on
     * the UI thread in FIFO order; stopAnswer and the last-question click post submitAnswer after
     * doStopRecord, so the AUDIO_STOP that appends the final path is handled first.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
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
                default:
                    break;
            }
        }
    };
    /**
     * Checked in onCreateView and requested through initPermissions when any is missing.
     */
    private String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * True only when every result in the last permission reply was granted.
     */
    private boolean hasPermission = false;
    /**
     * Index of the recording being submitted: a score result or an errcode 500 failure advances
     * it, and the finishing branches reset it to 0.
     */
    private AtomicInteger indexOfRequest = new AtomicInteger(0);

    /**
     * The user's answer comes back through onRequestPermissionsResult, which may run initData and
     * initOnClickListener again.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), getActivity(), needPermissions);
    }

    /**
     * Creates the player objects, then requests permissions only when some are missing and
     * isTeacherPreview is null; both branches run initView, initData and initOnClickListener in
     * that order, since the latter two read the view fields.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_situational_answer_detail, container, false);
        ArrayList<String> needPers = PermissionHelper.checkPermissionBoolean(needPermissions);
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // 初始化mediaPlayer
        mediaPlayer = new MediaPlayer();
        isTeacherPreview = getArguments().getString("isTeacherPreview");
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        if (needPers.size()!=0&&isTeacherPreview==null){
            initPermissions();
            initView(view);
            initData();
            initOnClickListener();
        }else {
            initView(view);
            initData();
            initOnClickListener();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        curTimeCount.cancel();
        stopMediaRecorder();
        mediaPlayerReleased = true;
        mediaPlayGeneration.incrementAndGet();
        mediaPlayerUtil.release();
        if (mediaPlayer != null) {
            try {
                // Listeners are cleared before stop and release so no prepared or completion
                // callback from this player reaches the fragment afterwards.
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
        // The shared MediaPlayerManager player is released as well, and any loading dialog left
        // open by showLoading is dismissed.
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
        if (((QuizFrameworkActivity)getActivity()).getLoadingDialog()!=null){
            ((QuizFrameworkActivity)getActivity()).getLoadingDialog().dismiss();
        }
    }

    public void initView(View view) {
        ReflectIdAndView.inject(this, view);
    }

    public void initOnClickListener() {
        // Replays the scenario audio; its completion listener in doPlayAudioChangeBackground
        // disables this button after one full play.
        situational_play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 播放音频，并改变背景
                doPlayAudioChangeBackground(audioUrl);

            }
        });
        situational_answer_record_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses a stop during the first 2 seconds of an answer; doStartRecord sets the
                // limit to start plus 2000 ms, so a tap 1.5 s in only shows the toast.
                if (curState == QUESTION_START_TO_END
                        && answerRecordEarliestManualStopTimeMs > 0L
                        && System.currentTimeMillis() < answerRecordEarliestManualStopTimeMs) {
                    Toast.makeText(getContext(), "请至少作答2秒后再点击结束录音", Toast.LENGTH_SHORT).show();
                    return;
                }
                // valueAnimator is first created in doStartRecord, so null means no answer has
                // started recording yet and the tap is ignored.
                if (valueAnimator == null) {
                    return;
                }
                situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
                // For any question but the last, only this recording ends: questionPosition and
                // the running countdown stay as they are, so the move to the next question comes
                // from TimeCount.onFinish calling doStopButtonClick, whose doStopRecord then finds
                // no recorder and appends no second path.
                if (questionPosition < situationalAnswerQuizzes.size() - 1) {
                    // 如果问题不是最后一个
                    text_of_cur_question_post.setText(" 题 答题结束");

                    situational_record_lottie_view.setVisibility(View.INVISIBLE);
                    situational_record_lottie_view.pauseAnimation();
                    if (situationQuestionAnswerListViewAdapter.getItemCount() >= 1) {
                        LoggerHelper.e(TAG, "valueAnimator取消" + questionPosition);
                        valueAnimator.cancel();
                        // The row keeps the width the animator had reached when cancelled and is
                        // marked finished (state 2) with the recording's path.
                        situationalQuestionStates.get(questionPosition).setButtonWidth((int) valueAnimator.getAnimatedValue());
                        situationalQuestionStates.get(questionPosition).setState(2);
                        if (recordFile != null) {
                            situationalQuestionStates.get(questionPosition).setFilePath(recordFile.getAbsolutePath());
                        }
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }
                    //停止录音结束播放提示音
                    doPlayEndPromptAudio(promptPrefix + "jsly.mp3");
                    // Stopping the recorder sends AUDIO_STOP, which appends this recording's path
                    // and length.
                    doStopRecord();
                } else {
                    doPlayEndPromptAudio(promptPrefix + "jsly.mp3");
                    doStopButtonClick();
                    // In the three test or exercise modes the answers are submitted without a
                    // button press; posting keeps submitAnswer behind the AUDIO_STOP message
                    // already queued by doStopRecord.
                    if (isSelfTestModel||isTeacherTestModel||isSelfExerciseModel){
                        handler.post(SituationalAnswerOrQuestionFragment.this::submitAnswer);
                    }
                }
            }
        });
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAnswer();
            }
        });
    }

    /**
     * Reads all arguments and builds one of three screens: the answering flow, a preview of stored
     * answers, or the teacher preview question list.
     */
    public void initData() {
        ARouter.getInstance().inject(this);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        ((QuizFrameworkActivity) getActivity()).setNextBtnUnclickable();
        situationalAnswerLearningItem = getArguments().getParcelable("situationalAnswerLearningItem");
        situationalAnswerQuizzes = getArguments().getParcelableArrayList("situationalAnswerQuizzes");
        lid = getArguments().getString("lid");
        homeworkId=getArguments().getString("homeworkId");
        position = getArguments().getInt("curPosition");
        quizType=getArguments().getInt("quizType");
        isStudyAdvice=getArguments().getString("isStudyAdvice");
        isSubmit=getArguments().getString("isSubmit");
        isDue=getArguments().getString("isDue");
        isChatgpt=getArguments().getBoolean("isChatgpt");
        isSelfTestModel=getArguments().getBoolean("isSelfTestModel");
        isTeacherTestModel=getArguments().getBoolean("isTeacherTestModel");
        isSelfExerciseModel=getArguments().getBoolean("isSelfExerciseModel");
        isInteractiveWrongBook=getArguments().getBoolean("isInteractiveWrongBook");

        // The scenario's native text becomes the HTML title and the dialog message in
        // createDialog.
        tipStr = situationalAnswerLearningItem.getNativeText();
        TextView knowledgePointTextView=((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        // The knowledge point shown by the host activity comes from the first quiz only.
        knowledgePointTextView.setText(situationalAnswerQuizzes.get(0).getBody().getKnowledgePoint());
        text_of_cur_question.setVisibility(View.GONE);
        text_of_cur_question_front.setVisibility(View.GONE);
        text_of_cur_question_post.setVisibility(View.VISIBLE);
        text_of_cur_question_post.setText("答题准备中");

        // Base address for prompt files: doPrepareRecord appends the first quiz's first token text
        // for the start prompt, and the stop paths append "jsly.mp3" for the end prompt.
        promptPrefix = ServiceHost.of("https://audio-host.example/system-audio/lesson/en-US/en-US/");
        // quizType 14 has no scenario audio card; the microphone stays disabled until the title
        // audio completes.
        if (quizType==14){
            situational_audio_card_view.setVisibility(View.GONE);
            title_text_view.setText(Html.fromHtml(tipStr));
            if (TextUtils.isEmpty(situationalAnswerQuizzes.get(0).getRemainTime())){
                situationQuestionMaxTime=15+"";
            }else {
                situationQuestionMaxTime=situationalAnswerQuizzes.get(0).getRemainTime();
            }

            situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
            situational_answer_record_iv.setEnabled(false);
        }else if (quizType==15){
            situational_audio_card_view.setVisibility(View.VISIBLE);
            title_text_view.setText(Html.fromHtml(tipStr));
            situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
            situational_answer_record_iv.setEnabled(false);
            audioUrl=situationalAnswerLearningItem.getAudioUrl();
            if (TextUtils.isEmpty(situationalAnswerQuizzes.get(0).getRemainTime())){
                situationAnswerMaxTime=30+"";
            }else {
                situationAnswerMaxTime=situationalAnswerQuizzes.get(0).getRemainTime();
            }
        }

        // Fresh lists per call; situationalQuestionStates is passed to the answer adapter, so the
        // adapter sees every later add and clear.
        situationalQuestionStates=new ArrayList<>();
        curUserRecordStr=new ArrayList<>();
        curUserRecordDurationList=new ArrayList<>();
        // Answering mode needs isChatgpt false and at least one of isStudyAdvice or isDue equal to
        // "false"; for example isStudyAdvice "true" with isDue "false" still records answers for
        // homework rating.
        if (!isChatgpt&&(isStudyAdvice.equals("false")||isDue.equals("false"))){
            situationQuestionAnswerListViewAdapter = new SituationQuestionAnswerListViewAdapter(getContext(), (ArrayList<SituationalQuestionState>) situationalQuestionStates, mediaPlayerUtil,isStudyAdvice,isDue,isChatgpt);
            questions_second_step_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            questions_second_step_recycler_view.setAdapter(situationQuestionAnswerListViewAdapter);
            questions_second_step_recycler_view.setNestedScrollingEnabled(false);

            situationQuestionListViewAdapter=new SituationQuestionListViewAdapter(getContext(),situationalAnswerQuizzes,position);
            questions_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            questions_recycler_view.setAdapter(situationQuestionListViewAdapter);
            questions_recycler_view.setNestedScrollingEnabled(false);
            fillFragment();
        }else{
            // A chatgpt quiz, or both flags "true", shows the stored answers instead of recording.
            if (isChatgpt){
                setPreviewAnswers();
            }else if (isStudyAdvice.equals("true")&&isDue.equals("true")){
                setPreviewAnswers();
            }else{
                // Reached only when neither flag is "false" yet they are not both "true"; only
                // then is isTeacherPreview consulted, and "true" shows the question list with the
                // host's navigation enabled.
                if (isTeacherPreview!=null){
                    if (isTeacherPreview.equals("true")){
                        situationQuestionListViewAdapter=new SituationQuestionListViewAdapter(getContext(),situationalAnswerQuizzes,position);
                        questions_recycler_view.setVisibility(View.VISIBLE);
                        questions_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
                        questions_recycler_view.setAdapter(situationQuestionListViewAdapter);
                        questions_recycler_view.setNestedScrollingEnabled(false);
                        ((QuizFrameworkActivity)getActivity()).setNextAndPreBtnVisible();
                        ((QuizFrameworkActivity)getActivity()).setNextBtnClickable();
                        buttonStudy_container.setVisibility(View.GONE);
                        button_summit_container.setVisibility(View.GONE);
                        questions_second_step_recycler_view.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    private void submitAnswer(){
        // All answer rows are shown while scoring runs, and the button is locked with "打分中" until
        // redo restores it.
        situationQuestionAnswerListViewAdapter.setAllItemVisibility(situationalAnswerQuizzes.size(),true);
        buttonStudy_container.setVisibility(View.GONE);
        LoggerHelper.e(TAG, "当前保存的录音数据个数为:" + curUserRecordStr.size());
        for (String url:curUserRecordStr){
            LoggerHelper.e(TAG, "当前保存的录音文件名为: " + url);
        }
        submit_button.setClickable(false);
        submit_button.setBackgroundResource(R.drawable.not_click_button_half_rad);
        submit_button.setText("打分中");
        // Starts the sequential chain: each later recording is sent only from onSuccess after a
        // score result, or from submitVoiceOnFailed after an errcode 500.
        submitQuestionVoice(indexOfRequest.get());
    }
    private void setPreviewAnswers() {
        situationQuestionAnswerListViewAdapter = new SituationQuestionAnswerListViewAdapter(getContext(), (ArrayList<SituationalQuestionState>) situationalQuestionStates, mediaPlayerUtil,isStudyAdvice,isDue,isChatgpt);
        questions_second_step_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        questions_second_step_recycler_view.setAdapter(situationQuestionAnswerListViewAdapter);
        questions_second_step_recycler_view.setNestedScrollingEnabled(false);

        // One finished row (state 2, width 500) per quiz, whose file path is the stored user audio
        // under a fixed media host.
        for (int i=0;i<situationalAnswerQuizzes.size();i++){
            SituationalQuestionState item=new SituationalQuestionState();
            item.setState(2);
            item.setButtonWidth(500);
            item.setFilePath(ServiceHost.of("https://media-host.example/"+situationalAnswerQuizzes.get(i).getUserAudioUrl()));
            item.setUserQuiz(situationalAnswerQuizzes.get(i));
            situationalQuestionStates.add(item);
        }
        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();

        // For non-chatgpt previews the host's previous and next buttons are made usable.
        if (!isChatgpt){
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        }

        buttonStudy_container.setVisibility(View.GONE);
        button_summit_container.setVisibility(View.GONE);
        questions_recycler_view.setVisibility(View.GONE);
        questions_second_step_recycler_view.setVisibility(View.VISIBLE);

    }

    public void fillFragment() {
        // Title audio comes from the first quiz; when it is empty nothing plays here and the intro
        // stage lasts until the countdown or scenario audio ends it.
        audioTitleUrl=situationalAnswerQuizzes.get(0).getBody().getAudioTitleUrl();
        if (!TextUtils.isEmpty(audioTitleUrl)){
            audio_title_lottie_view.setVisibility(View.VISIBLE);
            doPlayAudioTitleUrl();
        }

        buttonStudy_container.setVisibility(View.VISIBLE);
        button_summit_container.setVisibility(View.GONE);

        // Returns to the intro stage; both redo and the first build pass through here.
        curState = FROM_TO_FIRST_QUES;
        // Cancels any running countdown and resets the label to the full limit for the quiz type,
        // for example "15s" for quizType 14 without a remainTime.
        if (curTimeCount != null) {
            curTimeCount.cancel();
            if (quizType==14){
                question_list_view_time_text.setText(situationQuestionMaxTime + "s");
            }else{
                question_list_view_time_text.setText(situationAnswerMaxTime + "s");
            }

        }
        // The new 30-second countdown is not started here; in this file only doStartRecord and
        // createDialog's confirm call start.
        curTimeCount = new TimeCount(30000, 1000);
        questions_recycler_view.setVisibility(View.VISIBLE);
        questions_second_step_recycler_view.setVisibility(View.GONE);
        // -1 so the first increment before doPrepareRecord yields question 0.
        questionPosition = -1;
        situationQuestionListViewAdapter.setPosition(position);
        situationQuestionListViewAdapter.notifyDataSetChanged();
    }

    /** Never call listener after release(). */
    private MediaPlayer.OnCompletionListener wrapSafeMediaCompletion(final MediaPlayer.OnCompletionListener inner) {
        // Also drops the callback once the fragment is detached, since every wrapped callback
        // touches views or casts getActivity().
        return player -> {
            if (!isAdded() || getActivity() == null || mediaPlayerReleased) {
                return;
            }
            if (inner != null) {
                inner.onCompletion(player);
            }
        };
    }

    /**
     * Stop old playback, then prepare async and start only if still current generation and not released.
     */
    private void prepareAndPlayMedia(String url, MediaPlayer.OnCompletionListener onComplete) {
        // Empty URLs are ignored, so a missing title or scenario audio never calls its completion
        // listener.
        if (mediaPlayerReleased || mediaPlayer == null || TextUtils.isEmpty(url) || getContext() == null) {
            return;
        }
        // The generation is raised before reset; if call A takes 3 and call B takes 4 before A is
        // prepared, A's listener sees 3 != 4 and never starts playback.
        final int gen = mediaPlayGeneration.incrementAndGet();
        try {
            // With a null onComplete any previous completion listener is removed, so an end prompt
            // cannot re-run an earlier chain step.
            mediaPlayer.setOnCompletionListener(onComplete != null ? wrapSafeMediaCompletion(onComplete) : null);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                // Removed on first use so the listener acts at most once per load.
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
            // Preparation is asynchronous; any exception from reset, setDataSource or prepareAsync
            // is only logged, and the completion callback then does not run.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LoggerHelper.e(TAG, "prepareAndPlayMedia: " + url);
        }
    }

    /**
     * Disables the microphone (and for quizType 15 the play button) while the title plays, so
     * recording cannot start before it ends.
     */
    private void doPlayAudioTitleUrl() {
        audio_title_lottie_view.playAnimation();
        if (quizType == 15) {
            situational_play_btn.setEnabled(false);
        }
        situational_answer_record_iv.setBackgroundResource(R.drawable.icon_microphone_not_active);
        situational_answer_record_iv.setEnabled(false);
        // On completion quizType 14 enters the first question exactly as TimeCount.onFinish does
        // in the intro stage, while quizType 15 goes on to the scenario audio.
        prepareAndPlayMedia(audioTitleUrl, mp -> {
            audio_title_lottie_view.pauseAnimation();
            if (quizType == 14) {
                if (curState == FROM_TO_FIRST_QUES) {
                    text_tip_container.setVisibility(View.VISIBLE);
                    questions_recycler_view.setVisibility(View.GONE);
                    questions_second_step_recycler_view.setVisibility(View.VISIBLE);
                    situationalQuestionStates.clear();
                    situationQuestionAnswerListViewAdapter.setPosition(position);
                    situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    // The states list was just cleared and questionPosition becomes 0, so row
                    // index and question index stay equal.
                    questionPosition = questionPosition + 1;
                    doPrepareRecord();
                } else if (curState == QUESTION_START_TO_END) {
                    doStopButtonClick();
                }
                situational_answer_record_iv.setEnabled(true);
            } else {
                if (!TextUtils.isEmpty(audioUrl)) {
                    doPlayAudioChangeBackground(audioUrl);
                }
            }
        });
    }

    /**
     * Plays the start prompt, then starts the host's countdown and the recording; for later
     * questions the host timer is paused during the prompt.
     */
    public void doPlayStartPromptAudio(String audioUrl) {
        if (questionPosition > 0) {
            ((QuizFrameworkActivity) getActivity()).pauseCountDownTimer();
        }
        prepareAndPlayMedia(audioUrl, mp -> {
            // Question 0 starts the host's test countdown, and later questions restart it for the
            // quiz type.
            if (questionPosition == 0) {
                ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
            } else {
                ((QuizFrameworkActivity) getActivity()).restartCountDownTimer(quizType);
            }
            doStartRecord();
        });
    }


    /**
     * No completion callback: the end prompt only plays, and the next step is driven by the
     * caller.
     */
    public void doPlayEndPromptAudio(String audioUrl) {
        prepareAndPlayMedia(audioUrl, null);
    }


    /**
     * Closes the current question, advances questionPosition, stops recording and cancels the
     * countdown, then prepares the next question or, past the last one, the submit layout.
     */
    private void doStopButtonClick() {
        situational_answer_record_iv.setClickable(false);
        text_of_cur_question_post.setText(" 题 答题结束");

        situational_record_lottie_view.setVisibility(View.INVISIBLE);
        situational_record_lottie_view.pauseAnimation();
        // The row is updated before doStopRecord, while recordFile still points to this question's
        // file.
        if (situationQuestionAnswerListViewAdapter.getItemCount() >= 1) {
            valueAnimator.cancel();
            situationalQuestionStates.get(questionPosition).setButtonWidth((int) valueAnimator.getAnimatedValue());
            situationalQuestionStates.get(questionPosition).setState(2);
            if (recordFile != null) {
                situationalQuestionStates.get(questionPosition).setFilePath(recordFile.getAbsolutePath());
            }
            situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
        }
        // Advancing before doPrepareRecord is what selects the next question; from the last index
        // it reaches the quiz count and selects the submit layout.
        questionPosition = questionPosition + 1;
        //停止录音
        doStopRecord();
        // Without this cancel the old countdown's onFinish would close the newly prepared
        // question.
        curTimeCount.cancel();

        //准备开始录制下一个录音
        doPrepareRecord();
    }


    /** Scroll NestedScrollView to the current question row in the second-step list. */
    private void scrollSecondStepListToQuestion(int adapterPosition) {
        // Nested posts wait for the scroll view and then the list to lay out the row added by
        // doPrepareRecord.
        if (!isAdded() || nested_scroll_view == null || questions_second_step_recycler_view == null || getContext() == null) {
            return;
        }
        nested_scroll_view.post(() -> {
            if (!isAdded()) {
                return;
            }
            questions_second_step_recycler_view.post(() -> {
                if (!isAdded()) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) questions_second_step_recycler_view.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // A row not yet laid out gets one more post; if it is still missing, the view
                // scrolls to the bottom instead.
                View row = layoutManager.findViewByPosition(adapterPosition);
                if (row == null) {
                    nested_scroll_view.post(() -> {
                        if (!isAdded()) {
                            return;
                        }
                        LinearLayoutManager lm2 = (LinearLayoutManager) questions_second_step_recycler_view.getLayoutManager();
                        View row2 = lm2 != null ? lm2.findViewByPosition(adapterPosition) : null;
                        if (row2 != null) {
                            smoothScrollNestedToRevealItem(row2);
                        } else {
                            nested_scroll_view.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    return;
                }
                smoothScrollNestedToRevealItem(row);
            });
        });
    }

    /**
     * Sums getTop of the row and each ancestor up to the scroll view's direct child, giving the
     * row's y in scroll content; for example 300 in the list plus 200 for the list gives 500.
     */
    private int offsetTopWithinNestedScrollContent(View row) {
        int sum = 0;
        View v = row;
        while (v != null) {
            sum += v.getTop();
            ViewParent p = v.getParent();
            // Stopping when the parent is the scroll view includes that child's own top, but not
            // the scroll offset.
            if (p == nested_scroll_view || !(p instanceof View)) {
                break;
            }
            v = (View) p;
        }
        return sum;
    }

    /**
     * Scrolls only by the difference to the target, so an already aligned row causes no scroll.
     */
    private void smoothScrollNestedToRevealItem(View row) {
        if (nested_scroll_view == null || getContext() == null) {
            return;
        }
        int margin = DpOrPxUtils.dip2px(getContext(), 16);
        // Keeps a 16 dp gap above the row, floored at 0; at 3x density an offset of 500 gives 452,
        // and with scrollY 100 the scroll delta is 352.
        int targetY = Math.max(0, offsetTopWithinNestedScrollContent(row) - margin);
        int delta = targetY - nested_scroll_view.getScrollY();
        if (delta != 0) {
            nested_scroll_view.smoothScrollBy(0, delta);
        }
    }


    /**
     * Reached after questionPosition was raised; for a valid index it adds a preparation row and
     * plays the start prompt, otherwise it shows the submit layout.
     */
    public void doPrepareRecord() {
        LoggerHelper.e(TAG, "doPrepareRecord questionPosition" + questionPosition);

        // Clearing the 2-second limit lets the record button stop nothing early until
        // doStartRecord sets a new limit.
        if (questionPosition < situationalAnswerQuizzes.size()) {
            answerRecordEarliestManualStopTimeMs = 0L;
            text_of_cur_question_front.setVisibility(View.VISIBLE);
            text_of_cur_question.setVisibility(View.VISIBLE);
            text_of_cur_question_post.setText(" 题 答题准备");
            text_of_cur_question.setText(String.valueOf(questionPosition + 1));
            curState = QUESTION_START_TO_END;
            UserQuiz userQuiz = situationalAnswerQuizzes.get(questionPosition);
            //添加一个设置为录音准备状态
            SituationalQuestionState state = new SituationalQuestionState();
            // Preparation row: state 0 with width 200; the animator in doStartRecord moves it to
            // state 1, and stopping sets state 2.
            state.setUserQuiz(userQuiz);
            state.setButtonWidth(200);
            //准备状态为0
            state.setState(0);
            // One row is added per question, so index questionPosition in
            // situationalQuestionStates is this question's row.
            situationalQuestionStates.add(state);
            // Rows up to the current question are made visible, and the list scrolls to that row.
            situationQuestionAnswerListViewAdapter.setAnswerItemsVisibleThrough(questionPosition,situationalAnswerQuizzes.size());
            scrollSecondStepListToQuestion(questionPosition);
            // 播放录音开始提示音

            situational_record_lottie_view.setVisibility(View.INVISIBLE);
            // The start prompt file name always comes from the first quiz's first token, whichever
            // question is current.
            doPlayStartPromptAudio(promptPrefix + situationalAnswerQuizzes.get(0).getBody().getTokens().get(0).getText());

        } else {
            // Past the last question: recording controls are hidden and the submit button appears.
            buttonStudy_container.setVisibility(View.GONE);
            button_summit_container.setVisibility(View.VISIBLE);
            situational_record_lottie_view.setVisibility(View.INVISIBLE);
            situational_record_lottie_view.pauseAnimation();
        }
    }

    /**
     * Picks the time limit, starts the countdown, the row animation and the recorder; it runs only
     * from the start prompt's completion.
     */
    public void doStartRecord() {
        if (curTimeCount != null) {
            curTimeCount.cancel();
        }
        String myCurQuizMaxTime="";
        // Per-quiz remainTime wins over the type default; the value is read as whole seconds.
        if (TextUtils.isEmpty(situationalAnswerQuizzes.get(questionPosition).getRemainTime())){
            if (quizType==14){
                myCurQuizMaxTime=situationQuestionMaxTime;
            }else{
                myCurQuizMaxTime=situationAnswerMaxTime;
            }
        }else {
            myCurQuizMaxTime=situationalAnswerQuizzes.get(questionPosition).getRemainTime();
        }

        situational_answer_record_iv.setBackgroundResource(R.drawable.icon_blank_microphone);
        question_list_view_time_text.setTextColor(Color.parseColor("#0FB371"));
        question_list_view_time_text.setText(myCurQuizMaxTime+"s");
        // For example "20" gives TimeCount(20000, 1000); a value that is not a decimal integer
        // makes Integer.parseInt throw.
        curTimeCount=new TimeCount(Integer.parseInt(myCurQuizMaxTime)*1000, 1000);
        curTimeCount.start();

        // Manual stop is refused until 2 seconds after this point; see the record button listener.
        answerRecordEarliestManualStopTimeMs = System.currentTimeMillis() + 2000L;
        situational_answer_record_iv.setClickable(true);
        situational_record_lottie_view.setVisibility(View.VISIBLE);
        situational_record_lottie_view.playAnimation();

        handler.post(new Runnable() {
            @Override
            public void run() {
                nested_scroll_view.fullScroll(View.FOCUS_DOWN);
            }
        });
        text_of_cur_question_post.setText(" 题 答题中");
        // 宽度动画效果
        valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(getContext(), 120),DpOrPxUtils.dip2px(getContext(), 180)).setDuration(15000);
        // The row grows from 120 dp to 180 dp over a fixed 15 s, whatever the time limit, and each
        // frame marks it recording (state 1); at 2x density that is 240 to 360 px.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curWidth = (int) animation.getAnimatedValue();
                situationalQuestionStates.get(questionPosition).setButtonWidth(curWidth);
                situationalQuestionStates.get(questionPosition).setState(1);
                situationQuestionAnswerListViewAdapter.notifyItemChanged(questionPosition);
            }
        });
        valueAnimator.start();

        // The flag is set before the recorder starts; doRecordAudio may still fail after this.
        isRecording = true;
        doRecordAudio();
    }

    /**
     * Reads and encodes the file on the calling thread and sends on a new thread; a missing file
     * leaves speech null.
     */
    private void submitQuestionVoice(int index) {
        ArrayList<String> keywords=new ArrayList<>();
        UserQuiz curSpeakQuiz=situationalAnswerQuizzes.get(index);
        // index has to be below curUserRecordStr.size(), which holds when every question saved one
        // path.
        String url=curUserRecordStr.get(index);
        File file=new File(url);
        String speechBase64Str;
        if (file.exists()){
            byte[] bFile=File2byte(file);
            speechBase64Str= Base64.encodeToString(bFile, Base64.DEFAULT);
        }else {
            speechBase64Str=null;
        }
        // Every request carries the same single keyword.
        keywords.add("weldarix");


        // Network work runs off the UI thread; replies arrive through onSuccess or onFailed, or
        // through the callback passed to InteractiveDataModel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendVoice(index,curSpeakQuiz,keywords,speechBase64Str);
            }
        }).start();
    }

    private int successScoreTimes=0;
    /**
     * Builds the request body by mode and sends it; isStudyAdvice "false" uses the dialogues
     * route, isStudyAdvice "true" with isDue "false" uses homework rating, and any other
     * combination sends nothing.
     */
    private void sendVoice(int index,UserQuiz curSpeakQuiz,ArrayList<String> keywords,String speechBase64Str) {
        LoggerHelper.e(TAG,"发送第"+index+"个");
        QuizFrameworkActivity activity = (QuizFrameworkActivity) getActivity();
        if (activity == null) {
            return;
        }
        JSONObject bodyObject = new JSONObject();
        // JSONObject.put with a null value removes the key, so a null speech or lastTime leaves
        // that field out of the body.
        if (isStudyAdvice.equals("false")){
            try {
                // Self test and self exercise send the host's answer time in place of
                // request_type.
                if (isSelfTestModel||isSelfExerciseModel){
                    bodyObject.put("lastUpdatedTime", activity.getAnswerTimeUTC());
                }else {
                    bodyObject.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                }
                // The wrong book sends the first non-null lastTime found among the quizzes.
                if (isInteractiveWrongBook){
                    Date lastTime=null;
                    for (UserQuiz quiz:situationalAnswerQuizzes){
                        if (quiz.getLastTime()!=null){
                            lastTime=quiz.getLastTime();
                            break;
                        }
                    }
                    bodyObject.put("lastUpdatedTime",lastTime);
                }
                bodyObject.put("lid", lid);
                // quizType 14 sends the question text as text, and quizType 15 sends it empty;
                // question always carries the text.
                if (quizType==14){
                    bodyObject.put("text", curSpeakQuiz.getBody().getText());
                }else{
                    bodyObject.put("text", "");
                }
                bodyObject.put("question", curSpeakQuiz.getBody().getText());



                bodyObject.put("keywords",keywords);

                bodyObject.put("expectedAnswer", curSpeakQuiz.getAnswerExpl());
                bodyObject.put("speech", speechBase64Str);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The plain dialogues route goes through the presenter, whose replies come back
            // through this fragment's onSuccess and onFailed.
            if (!isSelfTestModel&&!isSelfExerciseModel&&!isInteractiveWrongBook){
                situationalDialoguesPresenter = new SituationalDialoguesPresenter(activity.getDisposables(), bodyObject);
                situationalDialoguesPresenter.attachView(SituationalAnswerOrQuestionFragment.this);
                situationalDialoguesPresenter.transferData();
            }else{
                // Self test, self exercise and wrong book use InteractiveDataModel; success goes
                // to submitJobInfo and failure to submitVoiceOnFailed.
                InteractiveDataModel.getInstance().submitVoiceDateForInteractive(bodyObject, new Callback() {
                    @Override
                    public void onSuccess(Object o) {
                        submitJobInfo(o);
                    }

                    @Override
                    public void onFailure(Throwable e, String response) {
                        submitVoiceOnFailed(response);
                    }
                });
            }



        }else if (isStudyAdvice.equals("true") && isDue.equals("false")) {
            // Homework rating adds homeworkId and uses StudyAdvicePresenter.
            try {
                bodyObject.put("request_type", "RATE_SPEECH_QUIZ_HOMEWORK");
                bodyObject.put("homeworkId", homeworkId);
                bodyObject.put("lid", lid);
                if (quizType==14){
                    bodyObject.put("text", curSpeakQuiz.getBody().getText());
                }else{
                    bodyObject.put("text", "");
                }
                bodyObject.put("question", curSpeakQuiz.getBody().getText());
                bodyObject.put("keywords",keywords);
                bodyObject.put("expectedAnswer", curSpeakQuiz.getAnswerExpl());
                bodyObject.put("speech", speechBase64Str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            studyAdvicePresenter = new StudyAdvicePresenter(activity.getDisposables(), bodyObject);
            studyAdvicePresenter.attachView(SituationalAnswerOrQuestionFragment.this);
            studyAdvicePresenter.transferData();
        }
    }
    private int successTimes=0;

    /**
     * Two-step reply handling: a JobInfo starts a result query for its id, and a score result is
     * stored and moves the chain to the next recording.
     */
    @Override
    public void onSuccess(Object object) {
        // The result query type follows isStudyAdvice, matching the route that sent the speech.
        if (object instanceof JobInfo) {
            successTimes++;
            LoggerHelper.e(TAG, "JobInfo返回" + successTimes + "次");
            jobId = ((JobInfo) object).getId();
            JSONObject receiveDataObject = new JSONObject();
            if (isStudyAdvice.equals("false")){
                try {

                    receiveDataObject.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                    receiveDataObject.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), receiveDataObject);
                situationalDialoguesPresenter.attachView(SituationalAnswerOrQuestionFragment.this);
                situationalDialoguesPresenter.transferData();
            }else{
                try {
                    receiveDataObject.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                    receiveDataObject.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), receiveDataObject);
                studyAdvicePresenter.attachView(SituationalAnswerOrQuestionFragment.this);
                studyAdvicePresenter.transferData();
            }
        } else if (object instanceof SituationalDialoguesSpeechResultData) {
            successScoreTimes++;
            LoggerHelper.e(TAG,"评分成功"+successScoreTimes+"次");
            SituationalDialoguesSpeechResultData data = (SituationalDialoguesSpeechResultData) object;
            // The score goes on the row with the same index as the recording that was sent, then
            // the index moves on.
            situationalQuestionStates.get(indexOfRequest.get()).setSituationalDialoguesSpeechResultData(data);
            indexOfRequest.incrementAndGet();
            LoggerHelper.e(TAG,"JobID:"+jobId);

            // With 3 quizzes, results for 0 and 1 each send the next recording, and the result for
            // 2 finishes.
            if (indexOfRequest.get() < situationalAnswerQuizzes.size()) {
                submitQuestionVoice(indexOfRequest.get());
            } else {
                LoggerHelper.e(TAG,"audioCommitFailedCount:"+audioCommitFailedCount);
                // Both branches differ only in the host buttons: after any errcode 500 failure the
                // redo button is shown with next, otherwise only the next layout.
                if (audioCommitFailedCount!=0){
                    button_summit_container.setVisibility(View.GONE);
                    // Self test and teacher test hand the outcome to the host; self exercise falls
                    // into the other branch.
                    if (isSelfTestModel||isTeacherTestModel){
                        ((QuizFrameworkActivity)getActivity()).setSituationalQuizScoringResult();
                    }else{
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();

                        // Resetting the index lets a later redo and submit start again from the
                        // first recording; finishFlag tells the answer adapter that scoring is
                        // over.
                        indexOfRequest.set(0);
                        situationQuestionAnswerListViewAdapter.finishFlag = true;
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }
                }else {
                    button_summit_container.setVisibility(View.GONE);
                    if (isSelfTestModel||isTeacherTestModel){
                        ((QuizFrameworkActivity)getActivity()).setSituationalQuizScoringResult();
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
     * dir.
     */
    private void saveWrongLogToFile(String text) {
        StringBuilder sb = new StringBuilder();

        // Get the time of the error
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = dateFormat.format(new Date());

        sb.append("Crash Time: ").append(time).append("\n\n");
        sb.append("开始打印接口数据").append(text);

        String filePath= getActivity().getApplication().getExternalFilesDir(null)+"/typewronglog.txt";
        try {
            File file = new File(filePath);
            // An existing file is deleted before the append writer opens it, so the file only ever
            // holds the latest entry.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            FileWriter fileWriter=new FileWriter(file, true);
            fileWriter.write(sb.toString());
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * InteractiveDataModel counterpart of the JobInfo branch in onSuccess; it is reached only when
     * isStudyAdvice is "false", so it always uses the dialogues result query.
     */
    private void submitJobInfo(Object object) {
        successTimes++;
        LoggerHelper.e(TAG, "JobInfo返回" + successTimes + "次");
        jobId =((JobInfo) object).getId();
        JSONObject receiveDataObject = new JSONObject();

        try {

            receiveDataObject.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
            receiveDataObject.put("id", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        situationalDialoguesPresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), receiveDataObject);
        situationalDialoguesPresenter.attachView(SituationalAnswerOrQuestionFragment.this);
        situationalDialoguesPresenter.transferData();
    }

    /**
     * Chooses by errcode: 30000 queries the result again, 500 skips to the next recording, and any
     * other code ends the chain with the host buttons set.
     */
    private void submitVoiceOnFailed(String response) {

        saveWrongLogToFile(response);
        // A text that is not the server's JSON (a network error or timeout message, empty or
        // null) has no errcode and is handled as 408.
        double errcode=ScoreFailure.errcode(response);
        // Only the result for the stored jobId is asked for again; indexOfRequest is unchanged and
        // no recording is resent.
        if (errcode==30000){
            circleGetLearningScore();
        }else if (errcode==500){
            audioCommitFailedCount++;
            indexOfRequest.incrementAndGet();
            // Same finish rule as in onSuccess.
            if (indexOfRequest.get() < situationalAnswerQuizzes.size()) {
                submitQuestionVoice(indexOfRequest.get());
            } else {
                if (audioCommitFailedCount!=0){
                    button_summit_container.setVisibility(View.GONE);
                    if (isTeacherTestModel||isSelfTestModel){
                        ((QuizFrameworkActivity)getActivity()).setSituationalQuizScoringResult();
                    }else{
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                        indexOfRequest.set(0);
                        situationQuestionAnswerListViewAdapter.finishFlag = true;
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }

                }else {
                    button_summit_container.setVisibility(View.GONE);
                    if (isTeacherTestModel||isSelfTestModel){
                        ((QuizFrameworkActivity)getActivity()).setSituationalQuizScoringResult();
                    }else{
                        ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                        indexOfRequest.set(0);
                        situationQuestionAnswerListViewAdapter.finishFlag = true;
                        situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                    }

                }
            }
        }else if (errcode==408){
            // Ends scoring at the current recording, so any later recordings are not sent; outside
            // the test modes a toast asks the user to answer again.
            button_summit_container.setVisibility(View.GONE);
            if (isTeacherTestModel||isSelfTestModel){
                ((QuizFrameworkActivity)getActivity()).setSituationalQuizScoringResult();
            }else{
                Toast.makeText(getContext(),getContext().getResources().getString(R.string.answer_again),Toast.LENGTH_SHORT).show();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                indexOfRequest.set(0);
                situationQuestionAnswerListViewAdapter.finishFlag = true;
                situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
            }

        }else{
            // Any other code also ends scoring early, without the toast.
            button_summit_container.setVisibility(View.GONE);
            if (isTeacherTestModel||isSelfTestModel){
                ((QuizFrameworkActivity)getActivity()).setSituationalQuizScoringResult();
            }else{
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                indexOfRequest.set(0);
                situationQuestionAnswerListViewAdapter.finishFlag = true;
                situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailed(String response) {
        submitVoiceOnFailed(response);
    }

    /**
     * 根据jobId获取分数
     * 只重新获取分数，不重新录制音频提交
     */
    private void circleGetLearningScore() {
        // Each errcode 30000 reply leads here again; this code keeps no retry count.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //延迟交互查询
                try {
                    // 300 ms pause before each new query.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                QuizFrameworkActivity activity = (QuizFrameworkActivity) getActivity();
                if (activity == null) {
                    return;
                }
                JSONObject object = new JSONObject();
                // The request type follows isStudyAdvice, as in onSuccess.
                if (isStudyAdvice.equals("false")){
                    try {
                        object.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                        object.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    situationalDialoguesPresenter = new SituationalDialoguesPresenter(activity.getDisposables(), object);
                    situationalDialoguesPresenter.attachView(SituationalAnswerOrQuestionFragment.this);
                    situationalDialoguesPresenter.transferData();
                }else{
                    try {
                        object.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                        object.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    studyAdvicePresenter = new StudyAdvicePresenter(activity.getDisposables(), object);
                    studyAdvicePresenter.attachView(SituationalAnswerOrQuestionFragment.this);
                    studyAdvicePresenter.transferData();
                }



            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    break;
                } else {
                    hasPermission = true;
                }
            }

            // Runs initData and initOnClickListener again, after onCreateView already ran them.
            if (hasPermission) {
                initData();
                initOnClickListener();
            }

            if (((QuizFrameworkActivity)getActivity()).getLoadingDialog()!=null){
                ((QuizFrameworkActivity)getActivity()).getLoadingDialog().dismiss();
            }
        }
    }

    /**
     * 保存本次录音文件路径与录音时长
     **/

    private void doTransferData() {
        // Runs on the main thread from AUDIO_STOP and reads recordFile at that moment, so it must
        // run before doRecordAudio replaces the file for the next question.
        LoggerHelper.e(TAG, "doTransferData");
        curUserRecordStr.add(recordFile.getAbsolutePath());
        curUserRecordDurationList.add(userRecordTimeCount);
    }


    /**
     * Reads the whole file in 1 KB chunks; returns null on any I/O error.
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
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clearing the manual-stop limit keeps the next preparation free of the old 2-second rule.
     */
    private void doStopRecord() {
        isRecording = false;
        answerRecordEarliestManualStopTimeMs = 0L;
        LoggerHelper.i(TAG, "doStopRecord");
        stopMediaRecorder();
    }

    /**
     * Builds a new recorder for each recording (stopMediaRecorder nulls it) as 16 kHz AMR-WB from
     * the microphone.
     */
    private void doRecordAudio() {
        try {
            // If building the recorder fails, the app's settings screen opens and no path is
            // appended for this question.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                //设置输入设备
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setAudioSamplingRate(16000);//设置采样率
                //设置输出格式
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                //设置编码器
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(localIntent);
            mMediaRecorder = null;
            return;
        }
        // The file name is the second-precision time; an existing file of that name is deleted and
        // recreated.
        String format = "yyyyMMdd_HHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        String name = sdf.format(Calendar.getInstance(Locale.CHINA).getTime());
        String result = name;
        String FILE_NAME = getContext().getFilesDir() + result + ".amr";
        //创建录音文件
        recordFile = new File(FILE_NAME);
        try {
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
        // The File overload of setOutputFile exists from API 26, older versions take the path
        // string.
        try {
            //设置输出文件的保存路径
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mMediaRecorder.setOutputFile(recordFile);
            } else {
                mMediaRecorder.setOutputFile(FILE_NAME);
            }

            mMediaRecorder.prepare();
            mMediaRecorder.start();
            recordStartTime = System.currentTimeMillis();
        } catch (FileNotFoundException e) {
            // A missing output file releases the recorder, shows the permission toast and opens
            // the app settings; AUDIO_STOP is not sent, so no path is appended.
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            handler.sendEmptyMessage(FILE_NOT_FOUND);
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed prepare or start the recorder is released and its path is saved
            // with a duration of 0 ms, so the saved paths stay one per question.
            mMediaRecorder.release();
            mMediaRecorder = null;
            userRecordTimeCount = 0;
            handler.sendEmptyMessage(AUDIO_STOP);
        }

    }



    /**
     * Does nothing when no recorder exists, so a second stop for the same question appends no
     * second path.
     */
    private void stopMediaRecorder() {
        if (mMediaRecorder != null) {
            if (recordStartTime > 0L) {
                // Length in ms, for example started at 1000 and stopped at 4500 gives 3500.
                userRecordTimeCount = (int) (System.currentTimeMillis() - recordStartTime);
            } else {
                userRecordTimeCount = 0;
            }
            try {
                // stop can throw when almost no audio was captured; the recorder is released in
                // every case.
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                mMediaRecorder.release();
                mMediaRecorder=null;
            }
            recordStartTime = 0L;
            // One AUDIO_STOP per stopped recorder, appending exactly one path.
            handler.sendEmptyMessage(AUDIO_STOP);
        }
    }


    /**
     * IBaseView callbacks from the presenters; only the loading ones act here.
     */
    @Override
    public void showToast(String message) {

    }

    /**
     * Assumes the host's loading dialog exists, unlike hideLoading, which checks for null.
     */
    @Override
    public void showLoading(String tips) {
        ((QuizFrameworkActivity)getActivity()).getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String tips) {
        if (((QuizFrameworkActivity)getActivity()).getLoadingDialog()!=null){
            ((QuizFrameworkActivity)getActivity()).getLoadingDialog().dismiss();
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Replaced by fillFragment and doStartRecord; onDestroy, doStopButtonClick and stopAnswer
     * cancel whichever instance is current.
     */
    TimeCount curTimeCount = new TimeCount(15*1000, 1000);  // 构造CountDownTimer对象
    /**
     * Its onFinish drives the state machine when time runs out, and onTick updates the seconds
     * label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Intro time ran out: the same steps as the title-audio completion open question 0.
            if (curState == FROM_TO_FIRST_QUES) {
                text_tip_container.setVisibility(View.VISIBLE);
                questions_recycler_view.setVisibility(View.GONE);
                questions_second_step_recycler_view.setVisibility(View.VISIBLE);
                situationalQuestionStates.clear();
                situationQuestionAnswerListViewAdapter.setPosition(position);
                situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
                questionPosition = questionPosition + 1;
                doPrepareRecord();
            } else if (curState == QUESTION_START_TO_END) {
                // In the three test or exercise modes the last question goes through stopAnswer,
                // which also submits; any other question, or any other mode, just moves on.
                if (isTeacherTestModel || isSelfTestModel || isSelfExerciseModel) {
                    LoggerHelper.e(TAG, "倒计时结束questionPosition" + questionPosition);
                    LoggerHelper.e(TAG, "situationalAnswerQuizzes" + situationalAnswerQuizzes.size());
                    if (questionPosition == situationalAnswerQuizzes.size() - 1) {
                        stopAnswer();
                    } else {
                        doStopButtonClick();
                    }
                } else {
                    doStopButtonClick();
                }

            }
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so 14999 ms left shows "14s".
            question_list_view_time_text.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Same steps as doStopButtonClick, followed by a posted automatic submit.
     */
    private void stopAnswer(){
        situational_answer_record_iv.setClickable(false);
        text_of_cur_question_post.setText(" 题 答题结束");

        situational_record_lottie_view.setVisibility(View.INVISIBLE);
        situational_record_lottie_view.pauseAnimation();
        if (situationQuestionAnswerListViewAdapter.getItemCount() >= 1) {
            LoggerHelper.e(TAG, "valueAnimator取消" + questionPosition);
            valueAnimator.cancel();
            situationalQuestionStates.get(questionPosition).setButtonWidth((int) valueAnimator.getAnimatedValue());
            situationalQuestionStates.get(questionPosition).setState(2);
            if (recordFile != null) {
                situationalQuestionStates.get(questionPosition).setFilePath(recordFile.getAbsolutePath());
            }
            situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
        }
        questionPosition = questionPosition + 1;
        //停止录音
        doStopRecord();
        curTimeCount.cancel();
        //准备开始录制下一个录音
        doPrepareRecord();
        // doPrepareRecord has already switched to the submit layout because questionPosition is
        // past the last question. The answers are then submitted without a button press, after
        // the AUDIO_STOP message that appends the last recording's path.
        handler.post(this::submitAnswer);
    }
    /**
     * Clears the saved recordings and the failure count so paths line up with questions again,
     * then returns to the intro stage; situationalQuestionStates is cleared when the first
     * question begins.
     */
    public void redoSituationalAnswerOrQuestion(){
        curUserRecordStr.clear();
        curUserRecordDurationList.clear();
        audioCommitFailedCount = 0;
        questions_recycler_view.setVisibility(View.VISIBLE);
        questions_second_step_recycler_view.setVisibility(View.GONE);
        fillFragment();
        // Clearing finishFlag returns the answer adapter to answering display.
        situationQuestionAnswerListViewAdapter.finishFlag = false;
        submit_button.setClickable(true);
        submit_button.setBackgroundResource(R.drawable.green_button_click_not_click);
        submit_button.setText("提交");
        text_of_cur_question.setVisibility(View.GONE);
        text_of_cur_question_front.setVisibility(View.GONE);
        text_of_cur_question_post.setText("答题准备中");
    }

   /**
     * 点击播放音频
     * @param audioUrl
     */
   public void doPlayAudioChangeBackground(String audioUrl) {

       // Plays the scenario audio with the play animation; all following steps wait for its
       // completion.
       situational_play_btn.setBackground(getActivity().getDrawable(R.drawable.btn_play_pause));
       audio_play_lottie_view.playAnimation();

       prepareAndPlayMedia(audioUrl, mp -> {
           // After one full play the button stays disabled and the host's test countdown starts.
           situational_play_btn.setEnabled(false);
           audio_play_lottie_view.pauseAnimation();
           ((QuizFrameworkActivity) getActivity()).startTestModelCountDownTimer();
           // In the intro stage this opens question 0 and enables the microphone; when answering
           // has already begun it closes the current question instead.
           if (curState == FROM_TO_FIRST_QUES) {
               text_tip_container.setVisibility(View.VISIBLE);
               questions_recycler_view.setVisibility(View.GONE);
               questions_second_step_recycler_view.setVisibility(View.VISIBLE);
               situationalQuestionStates.clear();
               situationQuestionAnswerListViewAdapter.setPosition(position);
               situationQuestionAnswerListViewAdapter.notifyDataSetChanged();
               questionPosition = questionPosition + 1;
               situational_answer_record_iv.setEnabled(true);
               doPrepareRecord();
           } else if (curState == QUESTION_START_TO_END) {
               doStopButtonClick();
           }
       });

    }

    /**
     * Non-cancelable prompt showing tipStr with a single confirm; the first quiz's type picks the
     * action.
     */
    private BaseDialog createDialog(String msg) {
        if (situationalAnswerQuizzes.get(0).getQuizType() == 15) {
            return new MessageDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(StringFormatBuilder.getInstance().stringFormatter(tipStr))
                    .setCancelInvisible()
                    .setConfirm("开始播放")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            doPlayAudioChangeBackground(audioUrl);
                        }
                    })
                    .create();

        } else {
            return new MessageDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage(StringFormatBuilder.getInstance().stringFormatter(tipStr))
                    .setCancelInvisible()
                    .setConfirm("开始计时")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Starts the current countdown, whose onFinish in the intro stage
                            // opens question 0; the record button stays unclickable until
                            // doStartRecord.
                            curTimeCount.start();
                            situational_answer_record_iv.setClickable(false);
                        }
                    })
                    .create();

        }

    }

    /**
     * Pauses the current playback without releasing the player or moving the state machine.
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
        // The shared MediaPlayerManager player is paused as well.
        MediaPlayerManager.instance().pause();
    }
}
