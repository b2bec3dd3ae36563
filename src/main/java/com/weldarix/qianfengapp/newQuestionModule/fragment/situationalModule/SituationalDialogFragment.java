/*
 * Runs one speaking question of a situational dialogue: it shows the prompt and hint from the
 * ChatTurn passed in the arguments, plays sample audio, records the learner's answer from the
 * microphone, uploads it and shows the returned score. onCreateView injects the views, then
 * initData reads the arguments and calls fillFragment, and initOnClickListener wires the record
 * button. A record press sets the static isRecording flag and starts a thread that runs
 * MediaRecorder until the flag is cleared, by the button or by the TimeCount countdown. The thread
 * then posts to handler, whose AUDIO_STOP case calls doTransferData to submit the Base64 audio.
 * onSuccess first receives a JobInfo, asks for the result by its id, and then receives the score
 * data; onFailed repeats the request while the score is not ready.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule;

import DradaTix.Service.Client.Answer;
import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.HintDetail;
import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.SentenceDetail;

import android.Manifest;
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
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.DividerItemDecorationUtils;
import com.example.base.utils.ReflectIdAndView;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule.SituationDetailSDResultItemRecyclerViewAdapter;
import com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule.SituationalDetailSDTipListAdapter;
import com.weldarix.qianfengapp.presenter.StudyAdvicePresenter;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ScoreFailure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 情景对话 答题页
 */
public class SituationalDialogFragment extends Fragment implements IBaseView {
    /**
     * Read from the arguments. A non-null value skips the permission request in onCreateView, and
     * "true" hides the recording area in the third branch of fillFragment.
     */
    String isTeacherPreview;

    /* 情景对话评分结果列表*/
    private List<SituationalDialoguesSpeechResultData> situationalDialoguesSpeechResultDataList;
    /**
     * Built anew on each help expansion in doClickHelp, over a one-item list of the first answer
     * option's help info.
     */
    private SituationalDetailSDTipListAdapter sdTipListAdapter;
    /**
     * Built in fillFragment over userRecordPathList, the score list and speakQuizBaseList;
     * onSuccess clears and refills those same list objects and then calls notifyDataSetChanged on
     * it.
     */
    private SituationDetailSDResultItemRecyclerViewAdapter sdResultItemRecyclerViewAdapter;
    /**
     * Holds only the current ChatTurn; its first element's max time sets the recording countdown.
     */
    private List<ChatTurn> speakQuizBaseList;
    /**
     * Handed to the result adapter and released in onDestroy.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * Created anew for each practice-mode request (submit or fetch result) and attached to this
     * fragment as its view.
     */
    private SituationalDialoguesPresenter situationDialoguePresenter;
    /**
     * The homework-mode counterpart of the presenter above, also created anew for each request.
     */
    private StudyAdvicePresenter studyAdvicePresenter;

    /**
     * Maps sentence text to SentenceDetail; looked up with the question text in initData and with
     * the help text in doClickHelp to find audio URLs.
     */
    private Map<String, SentenceDetail> textDictionary;

    private static final String TAG = "SituationDialogueModuleChapterDetailActivity";
    /**
     * What codes for handler; the recording thread sends the first three cases and FILE_NOT_FOUND,
     * each read in handleMessage.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    private static final int DONT_CLICK_TO_QUICK = 3;

    /**
     * Set true in onSuccess when a practice score is 60 or more; together with countSubmit it
     * decides whether Next is offered.
     */
    private boolean isNext = false;
    /**
     * Counts practice submissions, raised in doTransferData and reset to 0 by fillFragment.
     * Example: a first try scores 45 (count 1, Redo only), a second scores 50, the count is 2 and
     * Next appears anyway.
     */
    private int countSubmit = 0;
    /**
     * The running countdown; cancelled before a new one starts, when the user stops early and in
     * onDestroy.
     */
    private TimeCount timeCount;


    //提示语音链接
    private String helpAudioUrl;
    //示例音频的链接
    private String audioUrl;
    //录音结束后的提示
    @IdReflect("situational_record_hint_text_view")
    TextView situational_record_hint_text_view;
    /**
     * Holds one entry: the remote audio address of a past answer in review mode, or the local path
     * of recordFile once a score arrives.
     */
    private List<String> userRecordPathList;
    //父布局的滚动
    @IdReflect("scrollView")
    ScrollView scrollView;
    //底部的结果列表
    @IdReflect("icon_bubble_star_recycler_view")
    RecyclerView icon_bubble_star_recycler_view;
    // 点击帮助后的上拉列表
    @IdReflect("tip_for_recyclerView")
    RecyclerView tip_for_recyclerView;
    // 帮助提示的父布局
    @IdReflect("tip_container")
    LinearLayout tip_container;
    // 样例录音的文字
    @IdReflect("sample_icon_text_view_speak_in")
    TextView sample_icon_text_view_speak_in;
    // 录音的文字
    @IdReflect("icon_text_view_speak_in")
    TextView icon_text_view_speak_in;
    // 录音完后的文字
    @IdReflect("icon_text_view_speak_out")
    TextView icon_text_view_speak_out;
    // 样例录音的文字
    @IdReflect("sample_icon_text_view_speak_out")
    TextView sample_icon_text_view_speak_out;
    // 录音按钮
    @IdReflect("record_btn")
    ImageButton record_btn;
    // 录音时的动画
    @IdReflect("situational_dialog_lottie_view")
    LottieAnimationView situational_dialog_lottie_view;
    //录音文件
    private File recordFile;
    //小问题
    @IdReflect("question_text")
    TextView question_text;
    //录音的布局
    @IdReflect("voice_layout")
    RelativeLayout voice_layout;
    //语音示例的头像
    @IdReflect("sample_icon_image_view")
    ImageView sample_icon_image_view;
    //dioalog提示
    @IdReflect("according_text")
    TextView according_text;

    //帮助按钮的图标
    @IdReflect("help_image")
    ImageView help_image;
    /**
     * Holds the recording controls; hidden once a result or review is shown and made visible again
     * by redoSituationalDialog.
     */
    @IdReflect("bottom_container_linear")
    LinearLayout bottom_container_linear;

    //提示文字
    @IdReflect("hint_text")
    TextView hint_text;
    //帮助按钮
    @IdReflect("help_click")
    ImageView help_click;
    //帮助按钮的标题
    @IdReflect("title_help")
    TextView title_help;
    //提示图片
    @IdReflect("hint_image")
    ImageView hint_image;
    /**
     * Spinner shown by doStopRecord while the upload and scoring are under way, hidden when a
     * practice result arrives.
     */
    @IdReflect("situational_rotate_lottie_view")
    LottieAnimationView situational_rotate_lottie_view;
    /**
     * Shows the seconds left, written by TimeCount.onTick.
     */
    @IdReflect("situational_dialog_timer_text_view")
    TextView situational_dialog_timer_text_view;


    /**
     * Shared by the sample tap, the auto-played sample and the help audio; each use calls reset
     * first, so a new sound cuts off the one playing. Its listeners from initData swap the record
     * button image.
     */
    private MediaPlayer mediaPlayer;


    /**
     * Scale-and-fade pulse assembled by setAnimation.
     */
    private AnimationSet animationSet = new AnimationSet(true);

    /**
     * Length in milliseconds of the last recording, written by the recording thread and compared
     * with one second.
     */
    private int userRecordTimeCount = 0;


    /**
     * Bound to the main looper so the recording thread can post toasts and the upload of a
     * finished recording. Each is picked by msg.what and run on the UI thread; once the fragment
     * has left its activity they are dropped.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case FILE_NOT_FOUND:
                    Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();

                    break;
                case AUDIO_STOP:
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    Toast.makeText(getContext(), "录音时间过短！", Toast.LENGTH_SHORT).show();
                    // Besides the toast, the page returns to its pre-recording state and the
                    // sample audio is replayed.
                    redoSituationalDialog();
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
     * The question parcel; answer option 0 supplies the hint text, image, keywords, expected
     * answer and help info, so at least one option is required.
     */
    private ChatTurn situationalDialogChatTurn;

    /**
     * Checked in onCreateView and requested through PermissionHelper when the check returns a
     * non-empty list.
     */
    private String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.RECORD_AUDIO,};

    /**
     * Written only in onRequestPermissionsResult; true only if every requested permission was
     * granted.
     */
    private boolean hasPermission = false;
    private String lid;
    /**
     * Id from the JobInfo returned by a submission; every result request, including retries from
     * circleGetLearningScore, sends it.
     */
    private String jobId;
    /**
     * String flag, "false" for practice and anything else for homework requests; it must be
     * non-null since equals is called on it directly.
     */
    String isStudyAdvice;
    String homeworkId;

    private MediaRecorder mMediaRecorder;
    /**
     * Static and volatile so the recording thread's loop sees the UI thread's writes; being
     * static, one value is shared by every instance of this fragment.
     */
    public static volatile boolean isRecording;
    /**
     * Read from the arguments in initData; isDue selects among the three display modes in
     * fillFragment and the homework submit path in doTransferData.
     */
    String isSubmit;
    String isDue;


    /**
     * Inflates the layout, creates the players, and then runs the same init chain in both
     * branches; the only difference is that the second first asks for the missing permissions, and
     * a later grant runs initData, initOnClickListener and initIconFont again from
     * onRequestPermissionsResult. initView must come first because every later step touches
     * injected views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_situational_dialog_detail, container, false);
        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
        ArrayList<String> users = PermissionHelper.checkPermissionBoolean(needPermissions);
        // Created before initData runs, since initData installs its listeners on this player.
        mediaPlayer = new MediaPlayer();
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        Bundle bundle = getArguments();
        // getArguments must be non-null here and in initData.
        isTeacherPreview = bundle.getString("isTeacherPreview");
        LoggerHelper.e(TAG, "onCreateView中" + isTeacherPreview);
        if (users.size() == 0 || isTeacherPreview != null) {
            initView(view);
            initData();
            initOnClickListener();
            initIconFont();
        } else {
            initPermissions();
            initView(view);
            initData();
            initOnClickListener();
            initIconFont();
        }

        return view;
    }

    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), getActivity(), needPermissions);
    }

    public void initView(View view) {
        ReflectIdAndView.inject(this, view);
    }

    /**
     * Reads the question, mode flags and sentence map from the arguments, picks the sample audio
     * URL, installs player listeners, and ends with fillFragment. The question text must be a key
     * of the sentence map, otherwise getAudioUrl is called on null.
     */
    public void initData() {
        //从activity里面获取数据
        Bundle bundle = getArguments();
        situationalDialogChatTurn = bundle.getParcelable("situationalDialogQuiz");
        isStudyAdvice = bundle.getString("isStudyAdvice");
        homeworkId = bundle.getString("homeworkId");
        isSubmit = bundle.getString("isSubmit");
        isDue = bundle.getString("isDue");
        QuizFrameworkActivity.SerializableMap sdb = new QuizFrameworkActivity.SerializableMap();
        // The SerializableMap built on the previous line is replaced by the one from the
        // arguments.
        sdb = (QuizFrameworkActivity.SerializableMap) bundle.getSerializable("sentenceDetailMap");
        textDictionary = sdb.getMap();
        SentenceDetail sentenceDetail = textDictionary.get(situationalDialogChatTurn.getQuestion());

        audioUrl = sentenceDetail.getAudioUrl();

        // 设置知识点
        TextView knowledge_point_text_view = ((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);
        // The knowledge point view belongs to the host activity, so getActivity must be a
        // QuizFrameworkActivity.
        knowledge_point_text_view.setText(situationalDialogChatTurn.getKnowledgePoint());

        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();

        lid = bundle.getString("lid");
        setAnimation();


        // The record button shows icon_microphone_d once a clip is prepared and icon_microphone_n
        // when it completes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                record_btn.setImageResource(R.drawable.icon_microphone_d);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning false makes MediaPlayer call the completion listener after an error,
                // so the button image is reset then too.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                record_btn.setImageResource(R.drawable.icon_microphone_n);


            }
        });
        // Runs last because it uses the fields read above and the listeners just set.
        fillFragment();
    }

    //填充数据
    public void fillFragment() {

        // Resets the help button to its active look; doClickHelp greys it and disables it after
        // one use.
        help_image.setImageResource(R.drawable.icon_tips_on);
        title_help.setTextColor(getResources().getColor(R.color.green_color));

        tip_container.setClickable(true);

        according_text.setText("请根据以下提示回答问题：");

        userRecordPathList = new ArrayList<>();
        situationalDialoguesSpeechResultDataList = new ArrayList<>();
        speakQuizBaseList = new ArrayList<>();
        speakQuizBaseList.add(situationalDialogChatTurn);
        // Review of a due homework answer: the saved recording is listed, the recording controls
        // hidden and navigation enabled. equals on a null isStudyAdvice or isDue throws here.
        if (isStudyAdvice.equals("true") && isDue.equals("true")) {
            userRecordPathList.add(ServiceHost.of("https://audio-host.example/" + situationalDialogChatTurn.getUserAudioUrl()));
            sdResultItemRecyclerViewAdapter = new SituationDetailSDResultItemRecyclerViewAdapter(getContext(), userRecordPathList, situationalDialoguesSpeechResultDataList, this.speakQuizBaseList, mediaPlayerUtil, isStudyAdvice, isDue);
            icon_bubble_star_recycler_view.setAdapter(sdResultItemRecyclerViewAdapter);
            icon_bubble_star_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            icon_bubble_star_recycler_view.setVisibility(View.VISIBLE);
            sdResultItemRecyclerViewAdapter.notifyDataSetChanged();

            bottom_container_linear.setVisibility(View.GONE);
            ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
            ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
        } else if (isStudyAdvice.equals("false") || isDue.equals("false")) {
            // Practice, or homework not yet due: the result list is prepared but stays hidden
            // until onSuccess fills it, and the sample audio starts on its own.
            sdResultItemRecyclerViewAdapter = new SituationDetailSDResultItemRecyclerViewAdapter(getContext(), userRecordPathList, situationalDialoguesSpeechResultDataList, this.speakQuizBaseList, mediaPlayerUtil, isStudyAdvice, isDue);
            icon_bubble_star_recycler_view.setAdapter(sdResultItemRecyclerViewAdapter);
            icon_bubble_star_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            icon_bubble_star_recycler_view.setVisibility(View.GONE);
            if (audioUrl != null) {
                doPlayAudioChangeBackground(audioUrl);
            }
        } else if (isTeacherPreview != null) {
            // Reached only when neither earlier test holds, for example isStudyAdvice "true" with
            // isDue other than "true" or "false".
            if (isTeacherPreview.equals("true")) {
                bottom_container_linear.setVisibility(View.GONE);
                icon_bubble_star_recycler_view.setVisibility(View.GONE);
                ((QuizFrameworkActivity) getActivity()).setNextAndPreBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();
            }
        }

        tip_for_recyclerView.setVisibility(View.GONE);
        voice_layout.setVisibility(View.VISIBLE);
        question_text.setText(StringFormatBuilder.getInstance().stringFormatter(situationalDialogChatTurn.getDisplayQuestion()));
        // The hint and image come from answer option 0, so get(0) needs a non-empty option list.
        hint_text.setText(StringFormatBuilder.getInstance().stringFormatter(situationalDialogChatTurn.getAnswerOptions().get(0).getHintText()));
        Glide.with(this)
                .load(situationalDialogChatTurn.getAnswerOptions().get(0).getImageURL()).into(hint_image);
        // Resets the pass flag and submission count so the thresholds in onSuccess start fresh for
        // this question.
        isNext = false;
        countSubmit = 0;
    }

    /**
     * The record button toggles on isRecording: pressing while recording stops it and the
     * countdown, otherwise a new recording and countdown start unless sample audio is playing. The
     * sample avatar plays audioUrl when tapped, if it exists.
     */
    public void initOnClickListener() {
        tip_container.setOnClickListener(v -> doClickHelp());
        record_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {

                    // Clearing the flag lets the recording thread stop the recorder and post
                    // AUDIO_STOP.
                    doStopRecord();

                    situational_dialog_lottie_view.setVisibility(View.INVISIBLE);
                    situational_dialog_lottie_view.cancelAnimation();
                    if (timeCount != null) {
                        timeCount.cancel();
                    }

                } else {
                    /**
                     *
                     * 录制前判断是否在播放，如果在播放的话停止播放并提示
                     */
                    if (mediaPlayer.isPlaying()) {

                        // A press during playback only stops the audio; recording starts on the
                        // next press.
                        mediaPlayer.reset();
                        Toast.makeText(getContext(), "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                        record_btn.setImageResource(R.drawable.icon_microphone_n);
                    } else {
                        // Set before doRecordAudio so the thread it starts sees true on its first
                        // pass and starts the recorder; seen false, it would go straight to the
                        // stop branch.
                        isRecording = true;

                        situational_dialog_timer_text_view.setVisibility(View.VISIBLE);
                        record_btn.setImageResource(R.drawable.icon_blank_microphone);

                        situational_dialog_lottie_view.setVisibility(View.VISIBLE);
                        situational_dialog_lottie_view.playAnimation();

                        doRecordAudio();
                        if (timeCount != null) {
                            timeCount.cancel();
                        }
                        // Max time is a seconds string parsed each time, so a non-numeric value
                        // throws. Example: "45" gives a 45000 ms countdown ticking each second;
                        // "0" falls back to 30 seconds.
                        if (Integer.parseInt(speakQuizBaseList.get(0).getMaxTime()) != 0) {
                            timeCount = new TimeCount(Integer.parseInt(speakQuizBaseList.get(0).getMaxTime()) * 1000, 1000);
                        } else {
                            timeCount = new SituationalDialogFragment.TimeCount(30 * 1000, 1000);
                        }
                        timeCount.start();
                    }
                }

            }
        });
        // Enabled here and never disabled in this class; repeat presses while the recorder is busy
        // are reported through DONT_CLICK_TO_QUICK.
        record_btn.setEnabled(true);


        // No tap listener is set when the question has no sample audio.
        if (audioUrl != null) {
            sample_icon_image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    sample_icon_image_view.setImageResource(R.drawable.icon_pause_kewenlangdu);

                    try {

                        // reset returns the player to its idle state, the only state in which
                        // setDataSource is accepted.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audioUrl);
                        //进行缓冲
                        mediaPlayer.prepare();

                        //开始播放
                        mediaPlayer.start();

                        //监听播放是否完成
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Falls back to one second if getDuration throws; the icon is
                                    // put back after that wait, measured from the start.
                                    int duration = 1000;
                                    try {
                                        duration = mediaPlayer.getDuration();
                                    } catch (Exception e) {

                                    }

                                    Thread.sleep(duration);
                                    // The sleeping thread is not the UI thread, so the icon change
                                    // is posted there.
                                    BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sample_icon_image_view.setImageResource(R.drawable.icon_voice);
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
                        // This branch restores the icon at once; the IOException branch above only
                        // logs it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sample_icon_image_view.setImageResource(R.drawable.icon_voice);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Two icon fonts from IconFontConfig: one for the recording label, one for the label after
     * recording.
     */
    public void initIconFont() {
        icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
    }

    /**
     * Uses the host activity's loading dialog.
     */
    @Override
    public void showLoading(String tag) {
        ((QuizFrameworkActivity) getActivity()).getLoadingDialog().show();

    }

    /**
     * Besides closing the loading dialog, it returns the record button to its idle look and stops
     * the recording animation.
     */
    @Override
    public void hideLoading(String tag) {
        if (((QuizFrameworkActivity) getActivity()).getLoadingDialog() != null) {
            ((QuizFrameworkActivity) getActivity()).getLoadingDialog().dismiss();
        }

        record_btn.setBackground(getActivity().getDrawable(R.drawable.icon_microphone_n));

        record_btn.clearAnimation();

        situational_dialog_lottie_view.setVisibility(View.INVISIBLE);
        situational_dialog_lottie_view.cancelAnimation();
    }

    /**
     * Handles two replies in turn: a JobInfo from a submission, answered by a request for the
     * result with that job id, and then SituationalDialoguesSpeechResultData, which is shown.
     * Practice and homework use different request types and presenters.
     */
    @Override
    public void onSuccess(Object t) {
        if (t instanceof JobInfo) {
            jobId = ((JobInfo) t).getId();
            LoggerHelper.e(TAG, jobId + "");
            JSONObject jsonObject = new JSONObject();
            if (isStudyAdvice.equals("false")) {
                try {
                    jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                    jsonObject.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each request gets a new presenter tied to the activity's disposables, with this
                // fragment attached to receive onSuccess or onFailed.
                situationDialoguePresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                situationDialoguePresenter.attachView(this);
                situationDialoguePresenter.transferData();
            } else {
                try {
                    jsonObject.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                    jsonObject.put("id", jobId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                studyAdvicePresenter.attachView(this);
                studyAdvicePresenter.transferData();
            }
        } else if (t instanceof SituationalDialoguesSpeechResultData) {

            // 显示录音的结果
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) t;

            icon_bubble_star_recycler_view.setVisibility(View.VISIBLE);
            // The three lists are cleared and given one item each, so the list shows only the
            // newest attempt.
            situationalDialoguesSpeechResultDataList.clear();
            userRecordPathList.clear();
            speakQuizBaseList.clear();
            situationalDialoguesSpeechResultDataList.add(situationalDialoguesSpeechResultData);
            // recordFile still names the file just uploaded, so the result row can play it back.
            userRecordPathList.add(recordFile.getAbsolutePath());
            speakQuizBaseList.add(situationalDialogChatTurn);
            sdResultItemRecyclerViewAdapter.notifyDataSetChanged();

            if (isStudyAdvice.equals("false")) {
                LoggerHelper.e(TAG, situationalDialoguesSpeechResultData.toString());
                // Example scores: 92 plays the right sound and sets isNext; 75 plays the wrong
                // sound and sets isNext; 45 plays the wrong sound and leaves isNext false.
                int score = situationalDialoguesSpeechResultData.getResult().getScore();

                if (score >= 90) {
                    playAnswerVoice(true);
                    according_text.setText("英语不错嘛! ");
                    isNext = true;
                } else if (score >= 60) {
                    playAnswerVoice(false);
                    according_text.setText("要多加练习哦！");
                    isNext = true;
                } else {
                    playAnswerVoice(false);
                    according_text.setText("Oops分数有点低哦，看看回答吧！");
                }

                hint_text.setText(StringFormatBuilder.getInstance().stringFormatter(situationalDialogChatTurn.getAnswerOptions().get(0).getHintText()));
                // Next appears once an answer passed or after two or more submissions; otherwise
                // only Redo is offered.
                if (isNext || countSubmit >= 2) {
                    ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                    ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

                    bottom_container_linear.setVisibility(View.GONE);
                    situational_rotate_lottie_view.setVisibility(View.INVISIBLE);
                    situational_rotate_lottie_view.pauseAnimation();

                } else {
                    ((QuizFrameworkActivity) getActivity()).setNextBtnGoneAndRedoVisible();


                    bottom_container_linear.setVisibility(View.GONE);
                    situational_rotate_lottie_view.setVisibility(View.INVISIBLE);
                    situational_rotate_lottie_view.pauseAnimation();

                }
            } else {
                //作业需要
                ((QuizFrameworkActivity) getActivity()).setCurScore(situationalDialoguesSpeechResultData.getResult().getScore());
                ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

                bottom_container_linear.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Plays a short right or wrong sound on its own player, separate from mediaPlayer so it does
     * not cut off other audio. create returns null when it fails, and nothing plays then.
     */
    private void playAnswerVoice(boolean isRight) {
        try {
            MediaPlayer mediaPlayer_Answer;
            if (isRight) {
                mediaPlayer_Answer = MediaPlayer.create(getContext(), R.raw.right_voice);
            } else {
                mediaPlayer_Answer = MediaPlayer.create(getContext(), R.raw.wrong_voice);
            }
            if (mediaPlayer_Answer != null) {
                mediaPlayer_Answer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each answer sound releases its own player when done.
                        mp.release();
                    }
                });
                mediaPlayer_Answer.start();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //请求分数返回错误码的处理
    @Override
    public void onFailed(String module) {
        // A text that is not the server's JSON (a network error or timeout message, empty or
        // null) has no errcode and is handled as 408.
        double errcode = ScoreFailure.errcode(module);
        // 30000 means the score is not ready yet, so the result is requested again. 500
        // unlocks Next if the answer already passed, and otherwise resets for another try. 408
        // always resets. Any other code leaves the UI unchanged.
        if (errcode == 30000) {
            circleGetLearningScore();
        } else if (errcode == 500) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();
            // The same gate as in onSuccess: a passed answer or two submissions keeps Next,
            // otherwise the page resets.
            if (isNext || countSubmit >= 2) {
                ((QuizFrameworkActivity) getActivity()).setNextAndRedoBtnVisible();
                ((QuizFrameworkActivity) getActivity()).setNextBtnClickable();

                bottom_container_linear.setVisibility(View.GONE);
                situational_rotate_lottie_view.setVisibility(View.INVISIBLE);
                situational_rotate_lottie_view.pauseAnimation();

            } else {
                redoSituationalDialog();
            }
        } else if (errcode == 408) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.answer_again), Toast.LENGTH_SHORT).show();

            redoSituationalDialog();
        }
    }

    /**
     * View changes are posted to the UI thread; the sample audio then replays and the activity
     * hides its Next layout. Reached from handler cases and from onFailed.
     */
    public void redoSituationalDialog() {
        BaseFrameworkApplication.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                situational_dialog_timer_text_view.setVisibility(View.INVISIBLE);

                situational_rotate_lottie_view.setVisibility(View.INVISIBLE);
                icon_bubble_star_recycler_view.setVisibility(View.GONE);
                bottom_container_linear.setVisibility(View.VISIBLE);
                situational_record_hint_text_view.setVisibility(View.GONE);
                record_btn.setImageResource(R.drawable.icon_microphone_n);
            }
        });
        if (audioUrl != null) {
            doPlayAudioChangeBackground(audioUrl);
        }

        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();
    }

    //重新请求评分结果
    private void circleGetLearningScore() {
        // Builds the same result request as onSuccess on a new thread. Each 30000 failure leads
        // here again, so requests continue until success or another code; this code adds no wait
        // between them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                if (isStudyAdvice.equals("false")) {
                    try {
                        jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                        jsonObject.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // getActivity is called from this background thread; the fragment must still
                    // be attached.
                    situationDialoguePresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    situationDialoguePresenter.attachView(SituationalDialogFragment.this);
                    situationDialoguePresenter.transferData();
                } else {
                    try {
                        jsonObject.put("request_type", "RECEIVE_SPEECH_RESULT_HOMEWORK");
                        jsonObject.put("id", jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
                    studyAdvicePresenter.attachView(SituationalDialogFragment.this);
                    studyAdvicePresenter.transferData();
                }
            }
        }).start();
    }
    /**
     * 关闭页面后 停止播放音频
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are released; the handler's getActivity check covers messages that arrive
        // later.
        mediaPlayer.release();
        mediaPlayerUtil.release();
        // A recording still running is ended: the countdown stops, and the recording thread, seeing
        // the flag false, stops and releases the recorder. Its message then finds no host and is
        // dropped.
        if (timeCount != null) {
            timeCount.cancel();
        }
        isRecording = false;
    }

    @Override
    public void onComplete() {

    }

    /**
     * After the permission dialog, runs the init chain again if every permission was granted. An
     * empty result array leaves hasPermission at its earlier value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //当在权限是回调之前已经是开启状态的权限，授权结果为PERMISSION_GRANTED
        switch (requestCode) {
            case PermissionHelper.REQUEST_CODE: {
                // Stops at the first denial, so one refused permission leaves hasPermission false.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                        continue;
                    } else {
                        hasPermission = false;
                        break;
                    }
                }
                if (hasPermission) {
                    //只有得到许可权限才能执行业务逻辑
                    LoggerHelper.e(TAG, "permission的回调");
                    // initData rereads the arguments and calls fillFragment, which builds new
                    // lists and adapters and replays the sample audio.
                    initData();
                    initOnClickListener();
                    initIconFont();
                }
                return;
            }


            default:
                break;
        }
    }

    /**
     * Builds the pulse: a scale from half size to 1.1 around the center combined with a fade from
     * opaque to half transparent, both repeating, over an 800 ms cycle.
     */
    public void setAnimation() {
        //第二步 将需要播放的动画设置到AnimationSet中
        //参数一：四个数值分别是开始的X轴缩放倍数  结束时X轴的缩放倍数   开始时Y轴的缩放倍数   结束时y轴的缩放倍数
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.1f, 0.5f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //第二种动画 透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);

        //第三步 设置动画的持续时间，单位是毫秒
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        alphaAnimation.setRepeatCount(Animation.INFINITE);

        animationSet.setDuration(800);
        animationSet.setRepeatMode(-1);

        //第三步 添加进入AnimationSet中
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

    }

    /**
     * Reads the finished recording, Base64-encodes it and sends it with the question, keywords and
     * expected answer. Practice requests raise countSubmit; homework requests also carry
     * homeworkId; review mode sends nothing.
     */
    private void doTransferData() {
        String encodeToString = null;
        byte[] byteArray = null;


        // If the file is missing, encodeToString stays null, and JSONObject.put with a null value
        // removes the "speech" key.
        if (recordFile.exists()) {
            byteArray = File2byte(recordFile);
            // Base64.DEFAULT breaks the output into lines.
            encodeToString = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
        List<String> strings = new ArrayList<>();
        // Keywords are the texts of answer option 0's hint details, in order.
        for (HintDetail item : situationalDialogChatTurn.getAnswerOptions().get(0).getHintDetails()) {
            strings.add(item.getText());
        }

        JSONObject jsonObject = new JSONObject();
        if (isStudyAdvice.equals("false")) {
            try {
                jsonObject.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
                jsonObject.put("lid", lid);
                jsonObject.put("text", "");
                jsonObject.put("question", situationalDialogChatTurn.getQuestion());

                jsonObject.put("keywords", strings);
                jsonObject.put("expectedAnswer", situationalDialogChatTurn.getAnswerOptions().get(0).getText());
                jsonObject.put("speech", encodeToString);

                // Counted only after all puts succeed, since a JSONException jumps past this line.
                countSubmit++;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            situationDialoguePresenter = new SituationalDialoguesPresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
            situationDialoguePresenter.attachView(this);
            situationDialoguePresenter.transferData();
        } else if (isStudyAdvice.equals("true") && isDue.equals("false")) {
            try {
                jsonObject.put("request_type", "RATE_SPEECH_QUIZ_HOMEWORK");
                jsonObject.put("homeworkId", homeworkId);
                jsonObject.put("lid", lid);
                jsonObject.put("text", "");
                jsonObject.put("question", situationalDialogChatTurn.getQuestion());
                jsonObject.put("keywords", strings);
                jsonObject.put("expectedAnswer", situationalDialogChatTurn.getAnswerOptions().get(0).getText());
                jsonObject.put("speech", encodeToString);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            studyAdvicePresenter = new StudyAdvicePresenter(((QuizFrameworkActivity) getActivity()).getDisposables(), jsonObject);
            studyAdvicePresenter.attachView(this);
            studyAdvicePresenter.transferData();
        }

    }

    /**
     * Reads the whole file in 1024-byte chunks into memory and returns null on any I/O error.
     */
    public byte[] File2byte(File f) {


        try {
            FileInputStream inStream = null;

            inStream = new FileInputStream(f);


            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = inStream.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            inStream.close();
            baos.close();

            return baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 录制声音 结束时调用
     *
     * @description
     */
    private void doStopRecord() {
        // Clearing the flag is what ends the recording thread's loop; the rest only updates the
        // page.
        isRecording = false;
        LoggerHelper.i(TAG, "doStopRecord");
        record_btn.setImageResource(R.drawable.icon_blank_microphone);
        situational_record_hint_text_view.setVisibility(View.VISIBLE);
        situational_rotate_lottie_view.setVisibility(View.VISIBLE);
        situational_rotate_lottie_view.playAnimation();
        // The recording thread stops the recorder and then posts AUDIO_STOP, whose handler
        // uploads the finished file (a recording under one second is not uploaded).
    }

    /**
     * Creates and configures the recorder if none exists, creates a new output file named by the
     * time, and starts a thread that runs the recorder until isRecording turns false. Failure to
     * build the recorder opens the app's system settings page instead.
     */
    private void doRecordAudio() {
        try {
            // The recording thread sets the field to null after each stop, so every recording gets
            // a fresh recorder.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                // 16000 Hz sampling with AMR-WB format and encoder.
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);

            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            // Sends the user to this app's system settings page to grant the permissions.
            Intent intent_record = new Intent();
            intent_record.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent_record.setData(uri);
            startActivity(intent_record);
            mMediaRecorder = null;
            record_btn.clearAnimation();

            situational_dialog_lottie_view.setVisibility(View.INVISIBLE);
            situational_dialog_lottie_view.cancelAnimation();

            return;
        }

        // The name has second precision; a file of the same name is deleted first. It is appended
        // straight onto the files directory path string.
        String curTime = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        final String filePath = getContext().getFilesDir() + curTime;

        LoggerHelper.e(TAG, filePath);
        LoggerHelper.i(TAG, "开始记录");
        try {
            recordFile = new File(filePath);
            if (recordFile.exists()) {
                recordFile.delete();
            }
            // createNewFile makes the empty file that the recorder then writes into.
            recordFile.createNewFile();
        } catch (FileNotFoundException e2) {

            e2.printStackTrace();
            record_btn.clearAnimation();
            situational_dialog_lottie_view.setVisibility(View.INVISIBLE);
            situational_dialog_lottie_view.cancelAnimation();
            return;
        } catch (IOException e2) {
            // Unlike the branch above, this one does not return, so the recording thread still
            // starts.
            e2.printStackTrace();

            record_btn.clearAnimation();
            situational_dialog_lottie_view.setVisibility(View.INVISIBLE);
            situational_dialog_lottie_view.cancelAnimation();
        }
        ;

        Thread thread = new Thread(new Runnable() {
            // Ensures prepare and start run only once while the loop polls the flag.
            boolean isStart = false;
            //记录录音时间，如果小于1S alert错误信息
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                // Start of timing; the stop branch subtracts this from the end time.
                startTime = System.currentTimeMillis();


                // Polls isRecording with no sleep until the flag clears, then takes the stop
                // branch and exits.
                while (true) {
                    if (isRecording) {
                        if (!isStart) {
                            try {
                                // API 26 and later accept the File directly; older versions take
                                // the path string.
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
                                Message message = handler.obtainMessage();
                                message.what = FILE_NOT_FOUND;
                                handler.sendMessage(message);
                                Intent intent_record = new Intent();
                                intent_record.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent_record.setData(uri);
                                startActivity(intent_record);
                                return;
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Message message = handler.obtainMessage();
                                message.what = DONT_CLICK_TO_QUICK;
                                handler.sendMessage(message);
                                mMediaRecorder.release();
                                mMediaRecorder = null;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                if (mMediaRecorder != null) {
                                    mMediaRecorder.release();
                                }
                                mMediaRecorder = null;
                                // The recording ends here, so the page goes back to its state
                                // before the record press.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isRecording = false;
                                        if (timeCount != null) {
                                            timeCount.cancel();
                                        }
                                        situational_dialog_timer_text_view.setVisibility(View.INVISIBLE);
                                        situational_dialog_lottie_view.setVisibility(View.INVISIBLE);
                                        situational_dialog_lottie_view.cancelAnimation();
                                        record_btn.setImageResource(R.drawable.icon_microphone_n);
                                    }
                                });
                                return;
                            }
                        }

                    } else {
                        //此处停止录音
                        LoggerHelper.e(TAG, "123");
                        // If no time passed, userRecordTimeCount keeps the previous recording's
                        // value.
                        endTime = System.currentTimeMillis();
                        if (endTime > startTime) {
                            userRecordTimeCount = (int) (endTime - startTime);
                        }
                        // Example: a stop 600 ms after start gives 600, so AUDIO_TIME_SHORT is
                        // sent and nothing is uploaded; a stop at 2500 ms uploads.
                        if (userRecordTimeCount < 1 * 1000) {
                            Message message = handler.obtainMessage();
                            message.what = AUDIO_TIME_SHORT;
                            handler.sendMessage(message);
                            if (mMediaRecorder != null) {
                                try {
                                    mMediaRecorder.stop();
                                    mMediaRecorder.release();
                                } catch (Exception e2) {
                                    e2.printStackTrace();

                                } finally {
                                    mMediaRecorder = null;
                                }
                            }
                        } else {

                            if (mMediaRecorder != null) {
                                try {
                                    mMediaRecorder.stop();
                                    mMediaRecorder.release();
                                } catch (Exception e2) {
                                    e2.printStackTrace();

                                } finally {
                                    mMediaRecorder = null;
                                }
                            }
                            // AUDIO_STOP is sent after stop() and release(), so the handler's
                            // doTransferData reads a finished file.
                            Message message = handler.obtainMessage();
                            message.what = AUDIO_STOP;
                            handler.sendMessage(message);
                        }
                        // Leaves the loop and ends the thread after either stop path.
                        break;
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * 点击帮助的处理方法
     *
     * @description
     */
    private void doClickHelp() {
        // Greys the help button and makes the container unclickable, so the help opens once per
        // question until fillFragment resets it.
        help_image.setImageResource(R.drawable.icon_tips_off);
        title_help.setTextColor(Color.parseColor("#BFBFBF"));

        tip_container.setClickable(false);

        // Only a hidden list is filled, so a second call changes nothing more.
        if (tip_for_recyclerView.getVisibility() == View.GONE) {
            tip_for_recyclerView.setVisibility(View.VISIBLE);
            List<String> helpList = new ArrayList<>();
            helpList.add(situationalDialogChatTurn.getAnswerOptions().get(0).getHelpInfo());
            sdTipListAdapter = new SituationalDetailSDTipListAdapter(getActivity(), helpList, textDictionary);
            // A single answer option gives a plain list, more than one gives a two-column grid;
            // the list itself has one item.
            if (situationalDialogChatTurn.getAnswerOptions().size() == 1) {
                tip_for_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            } else {
                tip_for_recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                tip_for_recyclerView.addItemDecoration(new DividerItemDecorationUtils.GridLayoutItemDecoration(22, 22, 2));
            }

            tip_for_recyclerView.setAdapter(sdTipListAdapter);

            sdTipListAdapter.notifyDataSetChanged();

            // Posted so it runs after the list is set up; the help sentence's audio plays only if
            // the sentence map has it.
            tip_for_recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    SentenceDetail sentenceDetail = textDictionary.get(helpList.get(0));
                    if (sentenceDetail != null) {
                        doPlayAudioChangeBackground(sentenceDetail.getAudioUrl());
                    }
                }
            });

            // The listener stays registered, so every later layout pass also scrolls the page to
            // the bottom.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            });
        }
    }

    // 说例句的时候改变背景颜色
    public void doPlayAudioChangeBackground(String audioUrl) {

        // prepare loads the URL and blocks, so playback runs off the UI thread and icon changes
        // are posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sample_icon_image_view.setImageResource(R.drawable.icon_pause_kewenlangdu);
                    }
                });
                try {
                    // Uses the shared mediaPlayer, so this cuts off any sample or help audio
                    // playing.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioUrl);
                    //进行缓冲
                    mediaPlayer.prepare();

                    //开始播放
                    mediaPlayer.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Falls back to one second when getDuration throws, for example after a failed
                    // prepare.
                    int duration = 1000;

                    try {
                        duration = mediaPlayer.getDuration();
                    } catch (Exception e) {

                    }

                    //等待播放完成后恢复图标
                    Thread.sleep(duration);
                    BaseFrameworkApplication.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sample_icon_image_view.setImageResource(R.drawable.icon_voice);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String module) {

    }


    //录音倒计时的计时器。
    class TimeCount extends CountDownTimer {

        /**
         * Total length and tick interval, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * When the time runs out the recording stops just as on a manual stop.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            doStopRecord();

            situational_dialog_lottie_view.setVisibility(View.INVISIBLE);
            situational_dialog_lottie_view.cancelAnimation();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so 29999 ms left shows "29s".
            situational_dialog_timer_text_view.setText((millisUntilFinished / 1000) + "s");

        }
    }


}
