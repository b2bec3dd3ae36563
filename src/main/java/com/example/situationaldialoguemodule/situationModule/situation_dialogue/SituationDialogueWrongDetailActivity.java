/*
 * Lets the user redo the dialogue turns of one lesson unit that were already answered with a score
 * under 60, recording a spoken answer for each and getting it scored. initData fills the launch
 * fields, builds the media player and asks the presenter for the unit; onSuccess then dispatches
 * on the result type: unit info starts the turn list, a JobInfo starts polling, and a speech
 * result shows the score. Holding the record button writes an AMR-WB file on a background thread
 * until release clears isRecording. A main-thread handler then calls doTransferData, which uploads
 * the file as Base64. onFailed keeps re-polling until a score arrives or 150 retries run out.
 * doForNextSpeaking advances through the turns and opens the closing dialog after the last one.
 */
package com.example.situationaldialoguemodule.situationModule.situation_dialogue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.RippleView.RippleView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.base.utils.SharedPreferencesUtils;
import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.adapter.situation_dialogue.SituationDetailSDResultItemRecyclerViewAdapter;
import com.example.situationaldialoguemodule.adapter.situation_dialogue.SituationDetailSDTipListAdapter;
import com.example.situationaldialoguemodule.entities.Answer;
import com.example.situationaldialoguemodule.entities.ChatTurn;
import com.example.situationaldialoguemodule.entities.HintDetail;
import com.example.situationaldialoguemodule.entities.JobInfo;
import com.example.situationaldialoguemodule.entities.PearsonScenarioCourseUnitResult;
import com.example.situationaldialoguemodule.entities.ScenarioLessonUnitInfo;
import com.example.situationaldialoguemodule.entities.SentenceDetail;
import com.example.situationaldialoguemodule.entities.SituationalDialoguesSpeechResultData;
import com.example.situationaldialoguemodule.mvp.baseInterface.IBaseView;
import com.example.situationaldialoguemodule.mvp.presenter.SituationDialoguePresenter;
import com.example.situationaldialoguemodule.utils.ErrorCommon;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;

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
 * Implements IBaseView so the presenter's callbacks (showLoading, hideLoading, onSuccess,
 * onFailed) land on this activity; every request passes through a fresh SituationDialoguePresenter
 * attached to it.
 */
public class SituationDialogueWrongDetailActivity extends BaseActivity implements IBaseView {


    private static final String TAG = "SituationDialogueModuleChapterDetailActivity";

    /**
     * Values for Message.what, posted by the recording thread to handler, which turns each into an
     * action on the main thread.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;//录音权限不够
    private static final int DONT_CLICK_TO_QUICK = 3;//不要点击录音按钮太快

    //返回按钮
    @IdReflect("left_arrow")
    TextView left_arrow;

    /**
     * Filled from the "curUnitPosition" launch extra.
     */
    int curUnitPosition;

    private SituationDialoguePresenter situationDialoguePresenter;

    //标题下方的滚动view
    @IdReflect("scrollView")
    ScrollView scrollView;

    /**
     * One score per filtered turn, indexed by position; it is sized in onSuccess once the filtered
     * list is known.
     */
    private int[] scoreRes;
    /**
     * Id of the scoring job returned after an upload; each polling request sends it as position_1.
     */
    private String jobId;

    private BaseCircleDialog dialog;


    private ChatTurn chatTurn;

    /**
     * Filled by the injector from the "UserLesson" extra; initData reads its name and id, so it
     * must be non-null by then.
     */
    PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult;

    //课程的id
    String lid;

    Bundle bundle;

    //-------------------------------------------------------------------------------------------------------------------------------配置竖排表头信息
    //听力文件地址
    private String audioUrl;

    //提示音频
    private String helpAudioUrl;

    //听力文件播放按钮
    @IdReflect("audio_play_btn")
    ImageButton audio_play_btn;


    //录音按钮(长按住的时候，此按钮会变红进行波纹效果)
    @IdReflect("record_btn")
    ImageButton record_btn;

    //录音按钮长按住得时候的波纹效果
    @IdReflect("ripple")
    RippleView ripple;


    //跳转到下题
    @IdReflect("next_audio")
    ImageButton next_audio;

    //点击帮助图标，提示图标消失，字体变灰色
    @IdReflect("help_click")
    ImageView help_click;

    //语音波纹图标
    @IdReflect("icon_text_view_speak_in")
    TextView icon_text_view_speak_in;
    @IdReflect("icon_text_view_speak_out")
    TextView icon_text_view_speak_out;

    //------------------------------------------------------------------------------------------------------------------------------配置背景样例录音信息
    //示例音频播放的波纹图标的显示
    @IdReflect("sample_icon_text_view_speak_in")
    TextView sample_icon_text_view_speak_in;
    @IdReflect("sample_icon_text_view_speak_out")
    TextView sample_icon_text_view_speak_out;


    @IdReflect("tip_for_recyclerView")
    RecyclerView tip_for_recyclerView;

    @IdReflect("icon_bubble_star_recycler_view")
    RecyclerView icon_bubble_star_recycler_view;
    @IdReflect("voice_layout")
    RelativeLayout voice_layout;
    /**
     * Index of the current turn in chatTurnList. It is -1 before the first turn because
     * doForNextSpeaking increments it before reading the list.
     */
    private int position = -1;

    //后台计算的成绩
    private int myScore = 0;

    private int backCount = 0;

    //对勾
    private AnimationSet as = new AnimationSet(true);

    @IdReflect("help_image")
    ImageView help_image;

    @IdReflect("title_help")
    TextView title_help;
    @IdReflect("tip_container")
    LinearLayout tip_container;

    @IdReflect("learning_start")
    TextView learning_start;

    @IdReflect("learning_end")
    TextView learning_end;

    @IdReflect("situational_dialogues_progress_bar")
    ProgressBar situational_dialogues_progress_bar;

    private MediaPlayer mediaPlayer;

    /**
     * Created on demand for each take and released and nulled when the take ends, so every press
     * configures a fresh recorder.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * File of the most recent take; the speech-result branch of onSuccess adds its path to the
     * result list.
     */
    private File recordFile;
    /**
     * Set once a take for the current turn scores 70 or more; reset for each new turn.
     */
    private boolean isNext = false;
    private int correctNum = 0;
    /**
     * Number of scored takes under 70 for the current turn; the next button unlocks when it
     * reaches 2.
     */
    private int countSubmit = 0;
    private SituationDetailSDResultItemRecyclerViewAdapter sdResultItemRecyclerViewAdapter;
    private SituationDetailSDTipListAdapter sdTipListAdapter;
    /**
     * Guards the scroll-to-bottom layout listener so it is registered only once.
     */
    private boolean tipScrollListenerAdded = false;
    /**
     * Parallel to situationalDialoguesSpeechResultDataList: entry i is the file path and entry i
     * of the other list is its score. Both lists are handed to the result adapter, so appends show
     * up after notifyDataSetChanged.
     */
    private List<String> userRecordPathList;
    private List<SituationalDialoguesSpeechResultData> situationalDialoguesSpeechResultDataList;
    private List<ChatTurn> chatTurnList;
    //新的语料
    private Map<String, SentenceDetail> textDictMap;
    @IdReflect("according_text")
    TextView according_text;

    @IdReflect("question_text")
    TextView question_text;

    @IdReflect("hint_text")
    TextView hint_text;

    @IdReflect("hint_image")
    ImageView hint_image;

    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * Written on the main thread by the touch listener and polled by the recording thread's loop.
     * volatile makes the main thread's write visible to that loop.
     */
    public static volatile boolean isRecording;

    /**
     * Filled from the "showWrong" launch extra.
     */
    String showWrong;

    @Override
    public int getContentViewId() {
        return R.layout.activity_situation_dialogue_wrong_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // The @IdReflect view fields are assigned only through this call; nothing else in the
        // class sets them.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        //注入信息(自动注入，必须注入信息)
        ARouter.getInstance().inject(this);

        mediaPlayerUtil = new MediaPlayerUtil(this);

        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");

        //配置头部标题
        ActivityUtil.setCustomActionBarLeftAndRight(this, pearsonScenarioCourseUnitResult.getName(), false, null);

        //请求对应测试题目的信息
        lid = pearsonScenarioCourseUnitResult.getId();

        // Stays empty until the unit info arrives in onSuccess.
        chatTurnList = new ArrayList<>();

        userRecordPathList = new ArrayList<>();
        situationalDialoguesSpeechResultDataList = new ArrayList<>();
        // The adapter shares both list references, so later appends to these lists appear in the
        // list without a new adapter. doForNextSpeaking replaces the lists and the adapter for
        // each turn.
        sdResultItemRecyclerViewAdapter = new SituationDetailSDResultItemRecyclerViewAdapter(SituationDialogueWrongDetailActivity.this, userRecordPathList, situationalDialoguesSpeechResultDataList, mediaPlayerUtil);
        icon_bubble_star_recycler_view.setAdapter(sdResultItemRecyclerViewAdapter);
        icon_bubble_star_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        setAnimation();

        // One player serves the question audio, the help audio and the sample audio; each use
        // resets it first, so starting one clip cuts off another.
        mediaPlayer = new MediaPlayer();

        // Locks the microphone while a clip is loaded; the completion listener below unlocks it.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer arg0) {
                record_btn.setEnabled(false);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener after an error,
                // so a failed clip still re-enables the record button.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                record_btn.setEnabled(true);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_n);
            }
        });


        //第一次请求，请求题库的信息回来

        //加载
        showLoading("加载中...");

        // First request of the chain. The reply comes back in onSuccess as ScenarioLessonUnitInfo.
        JSONObject postUserTestCourseDetailJson = new JSONObject();
        try {
            postUserTestCourseDetailJson.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            postUserTestCourseDetailJson.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each request gets a new presenter that replaces the field; the disposables come from the
        // base activity.
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), postUserTestCourseDetailJson);
        situationDialoguePresenter.attachView(this);
        situationDialoguePresenter.transferData();
    }


    @Override
    public void initOnClickListener() {
        left_arrow.setOnClickListener(this);
        audio_play_btn.setOnClickListener(this);
        record_btn.setOnClickListener(this);
        next_audio.setOnClickListener(this);
        help_click.setOnClickListener(this);
        tip_container.setOnClickListener(this);
        icon_text_view_speak_in.setOnClickListener(this);

        // Press starts a take and release ends it. Returning false leaves the event unconsumed, so
        // the view's own handling still runs.
        record_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isRecording) {
                        doStopRecord();
                        ripple.clear();
                    }

                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // If any permission is still missing, it asks for permissions and consumes the
                    // press, so no recording starts.
                    List<String> noPermission = PermissionHelper.checkPermissionBoolean(needPermissions);
                    if (noPermission.size() != 0) {
                        initPermissions();
                        return true;
                    }
                    // While a clip plays, a press only stops the playback and shows a toast; the
                    // user must press again to record.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.reset();
                        Toast.makeText(SituationDialogueWrongDetailActivity.this, "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before doRecordAudio because the recording thread loops only while
                        // this flag is true.
                        isRecording = true;
                        //设置波纹
                        ripple.start();
                        doRecordAudio();
                    }
                }
                return false;
            }
        });

        next_audio.setOnClickListener(this);
        // Next stays locked until a take qualifies, and record stays locked until the first
        // question clip finishes and the completion listener enables it.
        next_audio.setEnabled(false);

        record_btn.setEnabled(false);

        //点击样例音频播放按钮触发要执行的内容点击播放的时候，进行播放动画
        sample_icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sample_icon_text_view_speak_in.setVisibility(View.GONE);
                sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(helpAudioUrl);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    // Restores the icons on a timer equal to the clip duration, not on the
                    // player's completion callback; 1000 ms is used when getDuration throws.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int duration = 1000;
                                try {
                                    duration = mediaPlayer.getDuration();
                                } catch (Exception e) {

                                }
                                //按音频时长延迟后恢复图标
                                Thread.sleep(duration);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                        sample_icon_text_view_speak_out.setVisibility(View.GONE);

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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                            sample_icon_text_view_speak_out.setVisibility(View.GONE);
                        }
                    });

                }
            }
        });
    }


    /**
     * The back arrow gets no handling here beyond super.onClick; the other ids map to help, replay
     * of the question audio, and advancing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        //头部返回按钮无额外处理
        if (viewId != R.id.left_arrow) {
            if (viewId == R.id.tip_container) {
                //点击帮助触发操作
                doClickHelp();
            } else if (viewId == R.id.audio_play_btn || viewId == R.id.icon_text_view_speak_in) {
                //听力播放按钮点击，改变按钮背景图片为按下状态样式
                doPlayAudioChangeBackground(audioUrl);
            } else if (viewId == R.id.next_audio) {
                //完成某栏学习的跳转、全部练习完成后跳转上一级目录
                doForNextSpeaking();
            }
        }
    }

    /**
     * 初始化图标字体
     */
    @Override
    public void initIconFont() {
        icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
        //左上角箭头
        left_arrow.setTypeface(IconFontConfig.iconfont);
        sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * Writes the message into the dialog's text_show view before showing it.
     */
    @Override
    public void showLoading(String message) {
        // 在加载框中显示加载内容
        AppCompatTextView text_show = getLoadingDialog().getContentView().findViewById(R.id.text_show);
        text_show.setText(message);
        getLoadingDialog().show();
    }


    /**
     * errorMessage is ignored. Besides closing the dialog, it returns the record button to its
     * idle look and clears the ripple; it is called after the unit loads and after each score.
     */
    @Override
    public void hideLoading(String errorMessage) {
        if (getLoadingDialog() != null) {
            getLoadingDialog().dismiss();
        }

        record_btn.setBackground(getDrawable(R.drawable.icon_microphone_n));
        record_btn.clearAnimation();
        ripple.clear();


    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }


    /**
     * Checked on every record press and requested by initPermissions.
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    private boolean hasPermission = false;

    /**
     * Shows the audio-permission explanation and requests every entry of needPermissions; the
     * answer arrives in onRequestPermissionsResult.
     */
    private void initPermissions() {
        String explain = getResources().getString(R.string.audio_permission_explain);
        PermissionHelper.checkPermission(explain, this, needPermissions);
    }


    /**
     * Handles the three successful replies in request order: unit info, then the upload job, then
     * the polled score.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof ScenarioLessonUnitInfo) {
            //第一次请求题库信息的返回
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) obj;
            List<ChatTurn> chatTurnListForChapterDetail = scenarioLessonUnitInfo.getLesson().getChatTurn();
            chatTurnList.clear();

            //只保留做过且分数低于60的题目
            for (ChatTurn turn : chatTurnListForChapterDetail) {
                //True 表示尚未作答过
                boolean insertYuanJiaoTiKu = turn.getLastTime() == null || turn.getLastTime().startsWith("0001");
                if (!insertYuanJiaoTiKu && turn.getLastScore() < 60) {
                    chatTurnList.add(turn);
                }
            }
            //数据请求成功，放下加载动画
            hideLoading("");

            // Sized from the filtered list so that position indexes it directly.
            scoreRes = new int[chatTurnList.size()];
            //设置需要进行播放的录音音频
            textDictMap = scenarioLessonUnitInfo.getSentenceDict().getTextDictionary();

            //配置初始化title数量
            learning_end.setText(String.valueOf(chatTurnList.size()));
            situational_dialogues_progress_bar.setMax(chatTurnList.size());


            //重置起始页数
            position = -1;
            learning_start.setText(String.valueOf(1));
            situational_dialogues_progress_bar.incrementProgressBy(position + 1);

            //执行下一题的跳转
            doForNextSpeaking();
        } else if (obj instanceof JobInfo) {
            //访问语音打分接口的时候的第一次接口请求
            JobInfo jobInfo = (JobInfo) obj;
            // Scoring is asynchronous: the upload only returns a job id, which is then polled for
            // the result.
            jobId = jobInfo.getId();

            //进行循环分数获取操作
            JSONObject postUserTestCourseDetailJson = new JSONObject();
            try {
                postUserTestCourseDetailJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                postUserTestCourseDetailJson.put("position_1", jobId);
                postUserTestCourseDetailJson.put("position_2", "submit_voice");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), postUserTestCourseDetailJson);
            situationDialoguePresenter.attachView(this);
            situationDialoguePresenter.transferData();


        } else if (obj instanceof SituationalDialoguesSpeechResultData) {

            //这里是循环获取数据信息之后所有的信息
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) obj;
            LoggerHelper.e(TAG, situationalDialoguesSpeechResultData.toString());

            //显示下方五角星的刻度
            icon_bubble_star_recycler_view.setVisibility(View.VISIBLE);

            // Appends the result and the path of the take just submitted in step, keeping both
            // lists the same length.
            situationalDialoguesSpeechResultDataList.add(situationalDialoguesSpeechResultData);
            //记录本次录音文件路径，用于展示结果
            userRecordPathList.add(recordFile.getAbsolutePath());
            sdResultItemRecyclerViewAdapter.notifyDataSetChanged();

            //显示评分标语添加分数比较
            int score = situationalDialoguesSpeechResultData.getResult().getPronunciationScore();

            // Stores the latest score for the current turn, overwriting any earlier take.
            scoreRes[position] = score;
            // 70 or more is praise, 61 to 69 asks for more practice, and 60 or less points to the
            // answer. For example, 65 gets the middle message.
            according_text.setText(score >= 70 ? "英语不错嘛! " : (score > 60 ? "要多加练习哦！" : "Oops分数有点低哦，看看回答吧！"));
            if(score >= 70){
                isNext = true;
            }
            // After a score, the hint area shows the help text in place of the hint text.
            hint_text.setText(chatTurn.getAnswerOptions().get(0).getHelpInfo());
            hideLoading(TAG);

            // Resets the retry counter that onFailed uses for polling.
            count = 0;


            //当多次提交后执行的跳转
            if (isNext || ++countSubmit >= 2) {
                next_audio.setEnabled(true);
                next_audio.setVisibility(View.VISIBLE);
                next_audio.setBackgroundResource(R.drawable.next_click_not_click_background);
            }

        }
    }

    /**
     * Number of consecutive "receive_voice" failures while polling for a score.
     */
    private int count = 0;

    @Override
    public void onFailed(ErrorCommon errorCommon) {
        // "receive_voice" means the score is not ready yet, so it polls again. At the 150th miss
        // it hides the loading dialog and stops without a score. Any other error just hides the
        // dialog.
        if (errorCommon.getErrMessage().equals("receive_voice")) {
            LoggerHelper.e(TAG, "打分次数：" + count);
            count++;
            if (count == 150) {
                LoggerHelper.e(TAG, "打分次数：" + count);
                if (getLoadingDialog().isShowing()) {
                    getLoadingDialog().hide();
                }
                count = 0;

            } else {
                circleGetLearningScore();
            }

        } else {
            LoggerHelper.e(TAG, "jinruzheli：" + count);

            if (getLoadingDialog().isShowing()) {
                getLoadingDialog().hide();
            }
        }

    }

    //在子线程中重新订阅，再次获取打分结果
    private void circleGetLearningScore() {
        // Builds the same polling request as onSuccess on a new thread. There is no delay, so the
        // next attempt follows as soon as the failure arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject postUserTestCourseDetailJson = new JSONObject();
                try {
                    postUserTestCourseDetailJson.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                    postUserTestCourseDetailJson.put("position_1", jobId);
                    postUserTestCourseDetailJson.put("position_2", "submit_voice");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), postUserTestCourseDetailJson);
                situationDialoguePresenter.attachView(SituationDialogueWrongDetailActivity.this);
                situationDialoguePresenter.transferData();

            }
        }).start();
    }


    /**
     * Releases both players and drops the loading dialog so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        situational_dialogues_progress_bar.setProgress(1);
        mediaPlayer.release();
        mediaPlayerUtil.release();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * hasPermission ends true only if every result was granted; the loop stops at the first
     * denial. An empty result array leaves it unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PermissionHelper.REQUEST_CODE:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        break;
                    } else {
                        hasPermission = true;
                    }
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                break;
        }
    }

    //     动画对象
    public void setAnimation() {
        // Scales from 0.5 to 1.1 about the view centre while fading from 1 to 0.5, over 800 ms,
        // repeating.
        ScaleAnimation sa = new ScaleAnimation(0.5f, 1.1f, 0.5f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation aa = new AlphaAnimation(1, 0.5f);

        sa.setDuration(800);
        sa.setRepeatCount(Animation.INFINITE);
        aa.setRepeatCount(Animation.INFINITE);

        as.setDuration(800);
        as.setRepeatMode(Animation.INFINITE);
        as.addAnimation(sa);
        as.addAnimation(aa);
    }

    /**
     * Encodes the take as Base64 and uploads it together with the question, the hint texts and the
     * first answer option's text. The reply is a JobInfo that starts polling in onSuccess.
     */
    private void doTransferData() {
        String strBase64 = null;
        // If the file is missing, strBase64 stays null; org.json's put with a null value removes
        // the key, so position_6 is then left out.
        if (recordFile.exists()) {
            // 进行Base64编码
            strBase64 = Base64.encodeToString(File2byte(recordFile), Base64.DEFAULT);
        }


        showLoading("打分中...");

        // Collects the text of every hint of the first answer option, in order, for the position_4
        // field.
        ArrayList<String> answerScript = new ArrayList<>();
        for (HintDetail detail : chatTurn.getAnswerOptions().get(0).getHintDetails()) {
            answerScript.add(detail.getText());
        }


        JSONObject postUserTestCourseDetailJson = new JSONObject();
        try {
            postUserTestCourseDetailJson.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
            postUserTestCourseDetailJson.put("position_1", lid);

            postUserTestCourseDetailJson.put("position_2", "");
            postUserTestCourseDetailJson.put("position_3", chatTurn.getQuestion());
            postUserTestCourseDetailJson.put("position_4", answerScript);
            postUserTestCourseDetailJson.put("position_5", chatTurn.getAnswerOptions().get(0).getText());
            postUserTestCourseDetailJson.put("position_6", strBase64);
            postUserTestCourseDetailJson.put("position_7", "submit_voice");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), postUserTestCourseDetailJson);
        situationDialoguePresenter.attachView(this);
        situationDialoguePresenter.transferData();
        return;

    }

    /**
     * Reads the file in 1 KB chunks into memory. It returns null if the file cannot be opened or
     * read.
     */
    public byte[] File2byte(File file) {
        FileInputStream fis;
        byte[] buffer = null;
        ByteArrayOutputStream bos;
        byte[] b = new byte[1024];
        int count = 0;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            while ((count = fis.read(b)) != -1) {
                bos.write(b, 0, count);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
            bos = null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }

    //结束录音，录音线程根据isRecording的值停止录制
    private void doStopRecord() {
        isRecording = false;
        LoggerHelper.i(TAG, "doStopRecord");

    }

    /**
     * 录音功能
     */
    private int userRecordTimeCount = 0;
    /**
     * Bound to the application's main looper, so the recording thread can post toasts and the
     * upload step safely.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            int msgId = message.what;
            switch (msgId) {
                case AUDIO_STOP:
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    Toast.makeText(SituationDialogueWrongDetailActivity.this, "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    Toast.makeText(SituationDialogueWrongDetailActivity.this, "请打开摄像机、读写、麦克风权限," +
                            "设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                case DONT_CLICK_TO_QUICK:
                    Toast.makeText(SituationDialogueWrongDetailActivity.this, "请不要连续快速点击录音按钮", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 音频录制
     * AudioRecord
     */
    int sampleRateInHz = 16000;
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;//单通道
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT; //量化位数
    int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    List<byte[]> res = new ArrayList<>();

    /**
     * Configures a recorder if needed, creates a fresh output file, then starts a thread that
     * holds the take open while isRecording is true.
     */
    private void doRecordAudio() {//音频录制、文件保存

        try {
            // Configuration runs only when no recorder exists; every ending path of a take nulls
            // it, so each press normally configures a new one.
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }

        } catch (Exception e) {
            // Any setup failure sends the user to this app's system settings page and aborts the
            // take.
            Toast.makeText(SituationDialogueWrongDetailActivity.this,
                    "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            mMediaRecorder = null;

            record_btn.clearAnimation();
            ripple.clear();
            return;
        }
        // Named by the current time to the second. Two presses within the same second reuse the
        // name, which is why an existing file is deleted before it is created.
        String recordName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";//获取当前时间

        File dir =
                new File(Environment.getExternalStorageDirectory() + "/weldarix/");
        if (!dir.exists())
            dir.mkdirs();
        String filePath = Environment.getExternalStorageDirectory() + "/weldarix/" + recordName;
        LoggerHelper.e(TAG, filePath);
        LoggerHelper.i(TAG, "开始记录");

        try {
            recordFile = new File(filePath);
            if (recordFile.exists()) {
                boolean delete = recordFile.delete();
            }
            boolean b = recordFile.createNewFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            record_btn.clearAnimation();
            ripple.clear();
            return;
        } catch (IOException e) {
            e.printStackTrace();

            record_btn.clearAnimation();
            ripple.clear();
        }

        //录音时长不足1秒视为过短
        new Thread(new Runnable() {
            public boolean isStart = false;
            long startTime = 0L;
            long endTime = 0L;

            @Override
            public void run() {

                // The start time is taken before prepare and start, so the measured length
                // includes setup time.
                startTime = System.currentTimeMillis();

                // Busy-waits on isRecording; the recorder is prepared and started only on the
                // first pass, guarded by isStart.
                while (isRecording) {
                    if (!isStart) {
                        try {
                            // setOutputFile(File) exists only from API 26; older devices get the
                            // path string.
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

                            // 通知UI主线程，吐出toast
                            Message msgHandler = handler.obtainMessage();
                            msgHandler.what = FILE_NOT_FOUND;
                            handler.sendMessage(msgHandler);
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                            return;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Message msgHandler = handler.obtainMessage();
                            msgHandler.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(msgHandler);
                            mMediaRecorder.release();
                            mMediaRecorder = null;

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            return;
                        }
                    }
                }


                //判断录音时长是否满足限制
                LoggerHelper.e(TAG, "123");

                // Length is measured from thread start to the flag clearing. A take under 1000 ms,
                // for example 800 ms, is rejected with a toast and never uploaded.
                endTime = System.currentTimeMillis();
                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }

                if (userRecordTimeCount < 1000) {
                    Message msgHandler = handler.obtainMessage();
                    msgHandler.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(msgHandler);

                    if (mMediaRecorder != null) {
                        try {
                            // stop() can throw when almost no audio was captured. The recorder is
                            // still released and set to null in finally, so the next press starts
                            // clean.
                            mMediaRecorder.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                        }
                    }

                } else {
                    // A take of at least one second is stopped and released, then AUDIO_STOP makes
                    // the main thread call doTransferData.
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

                    Message msgHandler = handler.obtainMessage();
                    msgHandler.what = AUDIO_STOP;
                    handler.sendMessage(msgHandler);
                }

            }
        }).start();


    }


    /**
     * Greys out the help entry and blocks further help clicks until the next turn. It shows the
     * hint list if hidden and always replays the help audio.
     */
    private void doClickHelp() {
        help_image.setImageResource(R.drawable.icon_tips_off);
        title_help.setTextColor(Color.parseColor("#BFBFBF"));
        //关闭点击事件
        tip_container.setClickable(false);
        if (tip_for_recyclerView.getVisibility() == View.GONE) {
            tip_for_recyclerView.setVisibility(View.VISIBLE);
            //开始处理提示生成内容
            sdTipListAdapter = new SituationDetailSDTipListAdapter(this, chatTurn.getAnswerOptions().get(0).getHintDetails());
            //当提示内容数量为1的时候只出现一列，否则两列展示
            if (chatTurn.getAnswerOptions().get(0).getHintDetails().size() == 1) {

                tip_for_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {
                tip_for_recyclerView.setLayoutManager(new GridLayoutManager(SituationDialogueWrongDetailActivity.this, 2));
                if (tip_for_recyclerView.getItemDecorationCount() == 0) {
                    tip_for_recyclerView.addItemDecoration(new DividerItemDecorationUtils.GridLayoutItemDecoration(22, 22, 2));
                }
            }

            tip_for_recyclerView.setAdapter(sdTipListAdapter);
            sdTipListAdapter.notifyDataSetChanged();
            if (!tipScrollListenerAdded) {
                tipScrollListenerAdded = true;
                // Scrolls to the bottom after every layout pass for the rest of the activity's
                // life, so the newly shown hints stay in view.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                });
            }

        }

        //添加音频播放
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(helpAudioUrl);
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 进行下一个口语的学习及页面布局重置操作
     */
    private void doForNextSpeaking() {
        // Advances while a next turn exists, otherwise opens the final dialog. With 3 turns at
        // position 2, 3 < 3 fails and the dialog opens.
        if (position + 1 < chatTurnList.size()) {
            // Shows the 1-based number of the turn about to load, computed before the increment:
            // position -1 shows 1.
            learning_start.setText(String.valueOf(position + 1 + 1));


            help_image.setImageResource(R.drawable.icon_tips_on);
            title_help.setTextColor(getResources().getColor(R.color.green_color));
            //开启点击事件
            tip_container.setClickable(true);

            position++;

            according_text.setText("请根据以下提示回答问题：");

            chatTurn = chatTurnList.get(position);

            next_audio.setVisibility(View.VISIBLE);
            next_audio.setBackgroundResource(R.drawable.btn_next_d);
            next_audio.setEnabled(false);

            //重置列表内部数据
            userRecordPathList = new ArrayList<>();
            situationalDialoguesSpeechResultDataList = new ArrayList<>();
            sdResultItemRecyclerViewAdapter = new SituationDetailSDResultItemRecyclerViewAdapter(SituationDialogueWrongDetailActivity.this, userRecordPathList, situationalDialoguesSpeechResultDataList, mediaPlayerUtil);
            icon_bubble_star_recycler_view.setAdapter(sdResultItemRecyclerViewAdapter);
            icon_bubble_star_recycler_view.setLayoutManager(new LinearLayoutManager(this));

            icon_bubble_star_recycler_view.setVisibility(View.GONE);

            //设置进度条
            situational_dialogues_progress_bar.incrementProgressBy(1);
            //还原帮助功能
            help_click.setBackground(getDrawable(R.drawable.help_unclicked));
            tip_for_recyclerView.setVisibility(View.GONE);
            voice_layout.setVisibility(View.VISIBLE);

            question_text.setText(chatTurn.getQuestion());
            hint_text.setText(chatTurn.getAnswerOptions().get(0).getHintText());
            LoggerHelper.e(TAG, chatTurn.getAnswerOptions().get(0).getImageURL());
            Glide.with(this).load(chatTurn.getAnswerOptions().get(0).getImageURL()).into(hint_image);


            //进行音频文件绑定
            audioUrl = textDictMap.get(chatTurn.getQuestion()).getAudioUrl();
            if (audioUrl == null) {
                try {
                    throw new Exception("语音地址未找到！");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //进行help帮助提示音频文件的绑定
            helpAudioUrl = textDictMap.get(chatTurn.getAnswerOptions().get(0).getText()).getAudioUrl();
            if (helpAudioUrl == null) {
                try {
                    throw new Exception("语音地址未找到！");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Per-turn reset of the two values that decide when next unlocks.
            isNext = false;

            countSubmit = 0;
            // Plays the question at once; the record button unlocks through the completion
            // listener when it ends.
            doPlayAudioChangeBackground(audioUrl);
        } else {

            doLeftArrow();

        }

    }


    /**
     * The last-question dialog cannot be closed by tapping outside. "返回列表" finishes this activity,
     * and "取消" leaves the user on the current turn.
     */
    private void doLeftArrow() {
        dialog = new CircleDialog.Builder()
                .setTitle("提示")
                .setText("已经是最后一题啦")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("返回列表", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        position = 0;
                        if (dialog != null) {
                            dialog.dialogDismiss();
                        }
                        ActivitySetUtil.getInstance().finishCurrentActivity();

                    }
                })
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .create()
                .show(getSupportFragmentManager());

    }

    /**
     * 音频播放同时改变图片为暂停图片状态
     */

    public void doPlayAudioChangeBackground(String audioUrl) {
        // Switches to the playing icons, plays the given URL and switches back after the clip's
        // duration (1000 ms if getDuration throws). Load errors are caught, so the icons still
        // revert on the timer.
        icon_text_view_speak_in.setVisibility(View.GONE);
        icon_text_view_speak_out.setVisibility(View.VISIBLE);
        audio_play_btn.setBackground(getDrawable(R.drawable.icon_pause_p));

        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int duration = 1000;
                    try {
                        duration = mediaPlayer.getDuration();
                    } catch (Exception e) {

                    }
                    //按音频时长延迟后恢复图标
                    Thread.sleep(duration);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            icon_text_view_speak_in.setVisibility(View.VISIBLE);
                            icon_text_view_speak_out.setVisibility(View.GONE);

                            audio_play_btn.setBackground(getDrawable(R.drawable.bofang_click_not_click_background));

                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
