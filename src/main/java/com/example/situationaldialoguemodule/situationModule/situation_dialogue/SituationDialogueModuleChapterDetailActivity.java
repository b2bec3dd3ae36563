/*
 * Runs one unit of a spoken-dialogue drill. After ARouter fills the launch fields, it asks the
 * presenter for the unit's chat turns and starts at the first turn not yet practised. For each
 * turn it plays the question clip, records the learner while the record button is held, and
 * submits the Base64 AMR file for scoring. onSuccess dispatches on the result type: unit info
 * starts the drill, a job id triggers a fetch of the score, and a speech result updates the result
 * list and may unlock the next turn. The turn cursor `position` and the static `isRecording` flag
 * are shared between the UI callbacks and worker threads, and the recording thread reports back
 * through `handler`.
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.example.situationaldialoguemodule.adapter.situation_dialogue.SituationDialogueModuleDetailListRecyclerViewAdapter;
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
 * Implements IBaseView so each presenter request reports back through showLoading, hideLoading,
 * onSuccess and onFailed on this activity.
 */
public class SituationDialogueModuleChapterDetailActivity extends BaseActivity implements IBaseView {

    /**
     * Handed to every result-list adapter for replaying recordings, and released in onDestroy
     * together with mediaPlayer.
     */
    private MediaPlayerUtil mediaPlayerUtil;
    
    private SituationDetailSDTipListAdapter sdTipListAdapter;
    /**
     * Makes sure the auto-scroll layout listener in doClickHelp is registered only once. Without
     * it, every help tap would add another listener to the same view tree.
     */
    private boolean tipScrollListenerAdded = false;

    private SituationDetailSDResultItemRecyclerViewAdapter sdResultItemRecyclerViewAdapter;

    private BaseCircleDialog dialog;

    private SituationDialoguePresenter situationDialoguePresenter;

    /**
     * Message codes that the recording thread posts to `handler`; each code selects one branch of
     * handleMessage.
     */
    private static final int AUDIO_STOP = 0;
    
    private static final int AUDIO_TIME_SHORT = 1;
    
    private static final int FILE_NOT_FOUND = 2;
    
    private static final int DONT_CLICK_TO_QUICK = 3;

    /**
     * Stays -1 until the unit info arrives. After doForNextSpeaking shows a turn, it holds the
     * index of the turn after it.
     */
    private int position = -1;

    /**
     * Set once a submission for the current turn scores 70 or more; doForNextSpeaking clears it
     * for each new turn.
     */
    private boolean isNext = false;

    private String audioUrl;

    /**
     * Audio of the first answer option's sentence, looked up in textDictMap; the hint and sample
     * buttons play it.
     */
    private String helpAudioUrl;

    private int correctNum = 0;
    
    /**
     * Counts the scored submissions for the current turn. It is only incremented while isNext is
     * false, and reaching 2 unlocks the next button whatever the score.
     */
    private int countSubmit = 0;

    private int myScore = 0;

    /**
     * Unit id taken from the injected unit result. It is sent as book_id when loading the unit and
     * as position_1 when submitting a recording.
     */
    String lid;
    
    /**
     * Left non-private, like curUnitPosition, pearsonScenarioCourseUnitResult and showWrong,
     * because the generated ARouter injector assigns these fields directly.
     */
    Bundle bundle;

    private AnimationSet animationSet = new AnimationSet(true);
    
    /**
     * The turn on screen. doTransferData, doClickHelp and the score branch of onSuccess all read
     * its first answer option.
     */
    private ChatTurn chatTurn;
    
    private List<ChatTurn> chatTurnList;
    
    private List<SituationalDialoguesSpeechResultData> situationalDialoguesSpeechResultDataList;

    private SituationDialogueModuleDetailListRecyclerViewAdapter situationDialogueModuleDetailListRecyclerViewAdapter;

    private int backCount = 0;
    
    /**
     * Created lazily in doRecordAudio. The recording thread sets it back to null after each press,
     * so the next press configures a new recorder.
     */
    private MediaRecorder mMediaRecorder;

    private File recordFile;

    /**
     * Holds the file paths for the current turn's scored recordings, in the same order as
     * situationalDialoguesSpeechResultDataList. doForNextSpeaking replaces both lists for every
     * turn.
     */
    private List<String> userRecordPathList;

    private static final String TAG = "SituationDialogueModuleChapterDetailActivity";

    int curUnitPosition;
    
    /**
     * Java runs field initializers in textual order, so these three must stay above
     * bufferSizeInBytes. If they moved below it, getMinBufferSize would see zeros.
     */
    int sampleRateInHz = 16000;
    
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    
    int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    
    List<byte[]> res = new ArrayList<>();

    /**
     * Written by the touch listener on the main thread and polled by the recording thread.
     * Volatile makes the release visible to that loop. Being static, the flag is shared by every
     * instance of this activity.
     */
    public static volatile boolean isRecording = false;

    /**
     * Milliseconds the button was held, measured by the recording thread; any value under 1000
     * counts as too short.
     */
    private int userRecordTimeCount = 0;
    
    PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult;
    
    String showWrong;

    @IdReflect("according_text")
    TextView according_text;

    @IdReflect("title_help")
    TextView title_help;

    @IdReflect("hint_text")
    TextView hint_text;

    @IdReflect("question_text")
    TextView question_text;

    @IdReflect("icon_text_view_speak_in")
    TextView icon_text_view_speak_in;

    @IdReflect("icon_text_view_speak_out")
    TextView icon_text_view_speak_out;

    @IdReflect("sample_icon_text_view_speak_out")
    TextView sample_icon_text_view_speak_out;

    @IdReflect("sample_icon_text_view_speak_in")
    TextView sample_icon_text_view_speak_in;

    @IdReflect("hint_image")
    ImageView hint_image;

    @IdReflect("help_click")
    ImageView help_click;

    @IdReflect("help_image")
    ImageView help_image;

    @IdReflect("ripple")
    RippleView ripple;

    @IdReflect("ok_button")
    Button ok_button;

    @IdReflect("cancel_button")
    Button cancel_button;

    @IdReflect("left_arrow")
    TextView left_arrow;

    @IdReflect("learning_start")
    TextView learning_start;

    @IdReflect("learning_end")
    TextView learning_end;

    @IdReflect("scrollView")
    ScrollView scrollView;

    @IdReflect("audio_play_btn")
    ImageButton audio_play_btn;

    @IdReflect("record_btn")
    ImageButton record_btn;

    @IdReflect("next_audio")
    ImageButton next_audio;

    @IdReflect("voice_layout")
    RelativeLayout voice_layout;

    @IdReflect("slide_recycler_view")
    RecyclerView slide_recycler_view;

    @IdReflect("icon_bubble_star_recycler_view")
    RecyclerView icon_bubble_star_recycler_view;

    @IdReflect("tip_for_recyclerView")
    RecyclerView tip_for_recyclerView;

    @IdReflect("tip_container")
    LinearLayout tip_container;

    @IdReflect("drawerLayout")
    DrawerLayout drawerLayout;

    @IdReflect("situational_dialogues_progress_bar")
    ProgressBar situational_dialogues_progress_bar;

    /**
     * Checked on every press of the record button; while any of these is missing, the press only
     * triggers the permission request.
     */
    private String[] needPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    
    /**
     * Updated by onRequestPermissionsResult and true only when every permission in the last result
     * was granted.
     */
    private boolean hasPermission = false;

    /**
     * One player is shared by the question, hint and sample clips. Each play starts with reset(),
     * so starting one clip stops any other.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Maps sentence text to its detail. The question text and the first answer option's text must
     * both be keys, because doForNextSpeaking reads the audio URL from each lookup without a null
     * check.
     */
    private Map<String, SentenceDetail> textDictMap;

    /**
     * Requests all three permissions at once and shows the audio explanation string.
     */
    private void initPermissions(){
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain),this,needPermissions);
        
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_situation_dialogue_module_chapter_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        
        // Must come first: the injected pearsonScenarioCourseUnitResult is read on the following
        // lines for the title and for lid.
        ARouter.getInstance().inject(this);
        
        mediaPlayerUtil = new MediaPlayerUtil(this);

        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        // The action bar's right-hand action opens the drawer at the END edge, which holds the
        // grid of turns.
        ActivityUtil.setCustomActionBarLeftAndRight(SituationDialogueModuleChapterDetailActivity.this,
                pearsonScenarioCourseUnitResult.getName(), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerLayout.openDrawer(Gravity.END);
                    }
                });
        lid = pearsonScenarioCourseUnitResult.getId();
        chatTurnList = new ArrayList<>();
        userRecordPathList = new ArrayList<>();

        /** 用户提交语音结果列表 */
        situationalDialoguesSpeechResultDataList = new ArrayList<>();
        // Gives the result list an empty adapter before any turn is shown. doForNextSpeaking
        // builds a new one for every turn.
        sdResultItemRecyclerViewAdapter = new SituationDetailSDResultItemRecyclerViewAdapter(this,
                userRecordPathList,situationalDialoguesSpeechResultDataList,mediaPlayerUtil);
        icon_bubble_star_recycler_view.setAdapter(sdResultItemRecyclerViewAdapter);
        icon_bubble_star_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        setAnimation();

        mediaPlayer = new MediaPlayer();
        // The record button is disabled when a clip is prepared and enabled again when it
        // completes, so a recording cannot start over playback.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                record_btn.setEnabled(false);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            }
        });
        // Returning false means the error is not handled here. MediaPlayer then calls the
        // completion listener, which enables the record button again.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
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

        /** 获得某单元的所有情景对话信息 */
        showLoading("加载中...");

        // The answer arrives in onSuccess as ScenarioLessonUnitInfo, which hides the loading
        // dialog shown above.
        JSONObject all = null;
        all = new JSONObject();
        try {
            all.put("request_type", "GET_SPECIFIC_UNIT_SITUATIONAL_DIALOGUES_INFO");
            all.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each request builds its own presenter from a JSON description, and this field keeps
        // whichever presenter was created last.
        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), all);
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

        ok_button.setOnClickListener(this);

        cancel_button.setOnClickListener(this);
        
        icon_text_view_speak_in.setOnClickListener(this);

        // A press starts a recording and the release ends it. Returning false hands each event on
        // to the button's own handling; as a clickable view it keeps the gesture, so ACTION_UP
        // still arrives here.
        record_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                
                // A release only matters while a recording runs. Clearing the flag lets the worker
                // thread leave its loop and decide whether to submit or discard the file.
                if(event.getAction() == MotionEvent.ACTION_UP){
                    
                    if(isRecording){
                        
                        doStopRecord();

                        ripple.clear();
                    }

                } else if(event.getAction() == MotionEvent.ACTION_DOWN){

                    // A non-empty result means some permission is missing. Returning true consumes
                    // the press without starting a recording.
                    if(PermissionHelper.checkPermissionBoolean(needPermissions).size() != 0){
                        
                        initPermissions();

                        return true;
                    }

                    // A press during playback stops the clip and shows a toast instead of
                    // recording.
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.reset();
                        Toast.makeText(SituationDialogueModuleChapterDetailActivity.this, "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                    } else {
                        // The flag is raised before doRecordAudio because the worker thread it
                        // starts only loops while the flag is true.
                        isRecording = true;

                        ripple.start();
                        
                        doRecordAudio();
                    }

                }
                return false;
            }
        });

        // Both buttons start disabled. Next is enabled after a scored submission, and record is
        // enabled when a clip finishes.
        next_audio.setOnClickListener(this);
        next_audio.setEnabled(false);
        
        record_btn.setEnabled(false);

        // Plays the model answer with the same icon swap and timed restore that
        // doPlayAudioChangeBackground uses for the question clip.
        sample_icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sample_icon_text_view_speak_in.setVisibility(View.GONE);
                sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(helpAudioUrl);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 1000 ms is the fallback wait when the duration cannot be read;
                                // getDuration reports milliseconds, which matches Thread.sleep.
                                int mDuration = 1000;
                                try {
                                    mDuration = mediaPlayer.getDuration();
                                } catch (Exception e) {

                                }
                                Thread.sleep(mDuration);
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
                }catch (Exception e){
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

    @Override
    public void onClick(View view) {

        // The record button has no branch below; its work is done entirely in the touch listener.
        super.onClick(view);
        
        int id = view.getId();

        if (id == R.id.tip_container) {

            doClickHelp();

        } else if (id == R.id.icon_text_view_speak_in || id == R.id.audio_play_btn) {

            doPlayAudioChangeBackground( audioUrl);

        } else if (id == R.id.next_audio) {

            doForNextSpeaking();

        } else if (id == R.id.ok_button) {

            // Jumps to the turn picked in the drawer grid. doForNextSpeaking shows that turn and
            // moves position one past it.
            position = situationDialogueModuleDetailListRecyclerViewAdapter.getCurrentPosition();

            doForNextSpeaking();

            drawerLayout.closeDrawers();

        } else if (id == R.id.cancel_button) {

            // Closes the drawer and moves the grid highlight back to position, dropping the
            // selection made in the drawer.
            drawerLayout.closeDrawers();

            situationDialogueModuleDetailListRecyclerViewAdapter.setCurrentPosition(position);
            situationDialogueModuleDetailListRecyclerViewAdapter.notifyDataSetChanged();
        }
        
    }

    @Override
    public void initIconFont() {
        
        icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        
        icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

        left_arrow.setTypeface(IconFontConfig.iconfont);
        
        sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        
        sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont3);
    }

    /**
     * The presenter's completion, network-error and toast callbacks have no effect on this screen.
     */
    @Override
    public void onComplete() {
        
    }

    @Override
    public void onNetWorkError() {
        
    }

    @Override
    public void showToast(String content) {

    }

    /**
     * Writes the text into the loading dialog's text_show view and then shows the dialog.
     */
    @Override
    public void showLoading(String loadingDesc) {
        
        AppCompatTextView textView = (AppCompatTextView) getLoadingDialog().getContentView().findViewById(R.id.text_show);
        textView.setText(loadingDesc);
        getLoadingDialog().show();
    }

    /**
     * Besides closing the dialog, resets the microphone's look, animation and ripple. It runs
     * after the unit loads and after each score.
     */
    @Override
    public void hideLoading(String loading) {
        
        if (getLoadingDialog() != null) {
            
            getLoadingDialog().dismiss();
        }

        record_btn.setBackground(getDrawable(R.drawable.icon_microphone_n));
        record_btn.clearAnimation();
        ripple.clear();
    }

    @Override
    public void onSuccess(Object result) {
        
        // ScenarioLessonUnitInfo is the reply to the unit request made in initData.
        if (result instanceof ScenarioLessonUnitInfo) {
            
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo) result;

            chatTurnList = scenarioLessonUnitInfo.getLesson().getChatTurn();

            textDictMap = scenarioLessonUnitInfo.getSentenceDict().getTextDictionary();
            
            learning_end.setText(String.valueOf(chatTurnList.size()));

            situational_dialogues_progress_bar.setMax(chatTurnList.size());

            boolean hasHistory;
            
            position = 0;

            // start at the first turn that has not been practised yet
            for(int i = 0; i < chatTurnList.size(); i++){

                // A turn qualifies when its last time is null or starts with "0001". The loop
                // stops at the first match, and position stays 0 when no turn matches. Example:
                // last times [set, set, null, null] give position 2.
                hasHistory = (chatTurnList.get(i).getLastTime() == null || chatTurnList.get(i).getLastTime().startsWith("0001"));

                if(hasHistory){
                    
                    position = i;
                    
                    break;
                    
                }

            }
            
            // The cast requires getChatTurn to return an ArrayList; any other List type would
            // throw ClassCastException here.
            situationDialogueModuleDetailListRecyclerViewAdapter = new SituationDialogueModuleDetailListRecyclerViewAdapter(this, 
                    (ArrayList<ChatTurn>) chatTurnList);
            // The drawer shows the turns as a grid of five columns.
            slide_recycler_view.setLayoutManager(new GridLayoutManager(this,5));
            slide_recycler_view.setAdapter(situationDialogueModuleDetailListRecyclerViewAdapter);

            situationDialogueModuleDetailListRecyclerViewAdapter.setOnItemClickListener(new SituationDialogueModuleDetailListRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    
                }
            });
            situationDialogueModuleDetailListRecyclerViewAdapter.setCurrentPosition(position);
            situationDialogueModuleDetailListRecyclerViewAdapter.notifyDataSetChanged();
            
            // Shows the start turn and plays its question. position ends one past the start.
            doForNextSpeaking();

            hideLoading("");
            
        } else if (result instanceof JobInfo) {
            
            JobInfo jobInfo = (JobInfo) result;

            jobId = jobInfo.getId();
            
            JSONObject all = null;
            all = new JSONObject();
            try {
                all.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                all.put("position_1", jobId);
                all.put("position_2", "submit_voice");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A reply of "receive_voice" from this request lands in onFailed, which sends the same
            // request again through circleGetLearningScore.
            situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), all);
            situationDialoguePresenter.attachView(this);
            situationDialoguePresenter.transferData();
            
        } else if(result instanceof SituationalDialoguesSpeechResultData){

            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData) result;
            LoggerHelper.e(TAG,situationalDialoguesSpeechResultData.toString());
                    
            icon_bubble_star_recycler_view.setVisibility(View.VISIBLE);

            situationalDialoguesSpeechResultDataList.add(situationalDialoguesSpeechResultData);
            
            // recordFile still points at the file that was just scored, so each path lines up with
            // the result added just before it.
            userRecordPathList.add(recordFile.getAbsolutePath());
            
            sdResultItemRecyclerViewAdapter.notifyDataSetChanged();

            // Example: 75 gives the praise text and sets isNext, 65 gives the practise-more text,
            // and 60 or lower gives the low-score text. A score of exactly 60 falls into the last
            // branch.
            int score = situationalDialoguesSpeechResultData.getResult().getPronunciationScore();

            if (score >= 70) {

                according_text.setText("英语不错嘛! ");

                isNext = true;

            } else if (score > 60) {

                according_text.setText("要多加练习哦！");

            } else {

                according_text.setText("Oops分数有点低哦，看看回答吧！");

            }

            hint_text.setText(chatTurn.getAnswerOptions().get(0).getHelpInfo());

            hideLoading(TAG);

            // The || short-circuits, so countSubmit only rises while isNext is false. Scores 50
            // then 55 make it 1 and then 2, which unlocks on the second try. A first score of 80
            // unlocks at once and leaves it at 0.
            if(isNext || ++countSubmit >= 2){

                next_audio.setEnabled(true);

                next_audio.setVisibility(View.VISIBLE);

                next_audio.setBackgroundResource(R.drawable.next_click_not_click_background);

            }

        }
        
    }

    @Override
    public void onFailed(ErrorCommon error) {
        
        // "receive_voice" is treated as a score that is not ready yet, so the fetch is repeated.
        // Any other error only hides the loading dialog.
        if(error.getErrMessage().equals("receive_voice")){

            LoggerHelper.e(TAG,"打分次数：" + count);
            
            circleGetLearningScore();

        } else {

            if (getLoadingDialog().isShowing()) {

                getLoadingDialog().hide();
                
            }
        }

    }

    /**
     * Builds the same score request as the JobInfo branch, on a new thread. Each further
     * "receive_voice" failure sends one more request straight away, so fetching continues until a
     * result or a different error arrives.
     */
    private void circleGetLearningScore(){
        
        new Thread(new Runnable() {
            @Override
            public void run() {

                JSONObject all = null;
                all = new JSONObject();
                try {
                    all.put("request_type", "SITUATIONAL_DIALOGUES_RECEIVE_USER_RECORD_RESULT");
                    all.put("position_1", jobId);
                    all.put("position_2", "submit_voice");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), all);
                situationDialoguePresenter.attachView(SituationDialogueModuleChapterDetailActivity.this);
                situationDialoguePresenter.transferData();
                
            }
        }).start();
    }

    private String jobId;

    /**
     * Releases both audio players and dismisses the loading dialog, because a dialog still showing
     * when its activity is destroyed leaks its window.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        
        if(requestCode == PermissionHelper.REQUEST_CODE){

            // hasPermission becomes true after each granted entry and false at the first denial,
            // where the loop stops. Example: [granted, denied, granted] ends false. An empty
            // result, as when the request is cancelled, leaves hasPermission unchanged.
            for(int i = 0 ; i < grantResults.length ; i++){
                
                if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    
                    hasPermission = false;
                    
                    break;
                }
                
                hasPermission = true;
                
            }
            
            if (loadingDialog != null) {

                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Builds a pulse that scales 0.5 to 1.1 around the view's centre and fades alpha 1.0 to 0.5.
     * It takes 800 ms per cycle and repeats without end.
     */
    public void setAnimation() {

        ScaleAnimation mScaleAnimation = new ScaleAnimation(0.5f, 1.1f, 0.5f, 1.1f, 
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        mScaleAnimation.setDuration(800);
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.setRepeatMode(-1);
        animationSet.addAnimation(mScaleAnimation);
        animationSet.addAnimation(mAlphaAnimation);

    }

    private int count = 0;
    /**
     * Runs on the main thread when the recording thread posts AUDIO_STOP. The presenter answers
     * with a JobInfo, whose id is then used to fetch the score.
     */
    private void doTransferData() {

        String file = null;
        
        // If the file is missing, file stays null. JSONObject.put with a null value removes the
        // key, so position_6 is left out of the request.
        if(recordFile.exists()){
            
            file = Base64.encodeToString(File2byte(recordFile), Base64.DEFAULT);
            
        }

        showLoading("打分中...");

        List<String> texts = new ArrayList<>();

        // Only the first answer option's hints are sent, one text per HintDetail, in list order.
        for(HintDetail hintDetail : chatTurn.getAnswerOptions().get(0).getHintDetails()){

            texts.add(hintDetail.getText());

        }

        JSONObject all = null;
        all = new JSONObject();
        try {
            all.put("request_type", "SITUATIONAL_DIALOGUES_SUBMIT_USER_RECORD_VOICE");
            all.put("position_1", lid);
            all.put("position_2", "");
            all.put("position_3", chatTurn.getQuestion());
            all.put("position_4", texts);
            all.put("position_5", chatTurn.getAnswerOptions().get(0).getText());
            all.put("position_6", file);
            all.put("position_7", "submit_voice");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        situationDialoguePresenter = new SituationDialoguePresenter(getDisposables(), all);
        situationDialoguePresenter.attachView(this);
        situationDialoguePresenter.transferData();
        
    }

    /**
     * Reads the file in 1024-byte chunks into memory. It returns null when the file cannot be
     * opened or read.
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
     * Only clears the flag. The recording thread then stops and releases the recorder and chooses
     * between submitting and discarding.
     */
    private void doStopRecord(){
        
        isRecording = false;
        
        LoggerHelper.i(TAG,"doStopRecord");
        
    }

    private void doRecordAudio() {
        
        try{
            // The recorder is configured for the microphone, 16 kHz and AMR-WB only when none
            // exists. A failure here sends the user to this app's settings page and abandons the
            // press.
            if(mMediaRecorder == null){
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception e){
            Toast.makeText(SituationDialogueModuleChapterDetailActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();

            intent.setAction(Settings.
                    ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package",
                    getPackageName(), null));

            startActivity(intent);

            mMediaRecorder = null;
            record_btn.clearAnimation();

            ripple.clear();
            return;
        }

        // The name comes from the current second, so two presses within the same second map to the
        // same file. In that case the older file is deleted before the new one is created.
        String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar
                .getInstance(Locale.CHINA))+ ".amr";
        
        File parentDir = new File(Environment.getExternalStorageDirectory() + "/weldarix/");

        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }

        final String filePath = Environment.getExternalStorageDirectory() + "/weldarix/" + fileName;

        LoggerHelper.e(TAG,filePath);

        LoggerHelper.i(TAG,"开始记录");

        // A FileNotFoundException abandons the press, while any other IOException only resets the
        // button and lets recording go ahead.
        try {
            recordFile = new File(filePath);
            if (recordFile.exists()){
                recordFile.delete();
            }
            recordFile.createNewFile();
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

        // The thread spins while the button is held and starts the recorder on its first pass.
        // After the release it measures the hold and posts the outcome to `handler`.
        new Thread(new Runnable() {

            public boolean isStart = false;
            
            long endTime;

            long startTime;

            @Override
            public void run() {
                
                startTime = System.currentTimeMillis();

                // busy-waits until the touch is released; the recorder is started once
                while(isRecording){

                    if(!isStart){

                        try {
                            // The File overload of setOutputFile exists only from API 26 (O);
                            // older releases need the path string.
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

                            Intent intent = new Intent();

                            intent.setAction(Settings.
                                    ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package",
                                    getPackageName(), null));

                            startActivity(intent);

                            return;
                        } catch (IllegalStateException e){
                            
                            e.printStackTrace();

                            Message message = handler.obtainMessage();
                            message.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(message);

                            mMediaRecorder.release();
                            mMediaRecorder = null;
                            
                        } catch (Exception e){
                            e.printStackTrace();

                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;

                            return;
                        }

                    }

                }
                LoggerHelper.e(TAG,"123");
                // The hold is measured from the thread's start. Example: an 800 ms hold is
                // discarded with the too-short toast, while a 1500 ms hold is stopped, saved and
                // submitted.
                endTime = System.currentTimeMillis();
                if(endTime > startTime){
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                
                if(userRecordTimeCount < 1000){

                    Message message = handler.obtainMessage();
                    message.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(message);

                    if (mMediaRecorder != null) {

                        // stop() can throw when almost nothing was recorded, so it is caught and
                        // the recorder is still released in finally.
                        try {

                            mMediaRecorder.stop();
                        } catch (Exception e) {

                            e.printStackTrace();
                        } finally {

                            mMediaRecorder.release();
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

                    Message message = handler.obtainMessage();
                    message.what = AUDIO_STOP;
                    handler.sendMessage(message);

                    
                }
                
                
            }
        }).start();
        
    }

    /**
     * Bound to the application's main looper, so every message is handled on the UI thread, where
     * the toasts and doTransferData must run.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case AUDIO_STOP:

                    doTransferData();
                    
                    break;

                case AUDIO_TIME_SHORT:

                    Toast.makeText(SituationDialogueModuleChapterDetailActivity.this, "录音时间过短！", Toast.LENGTH_SHORT).show();

                    break;

                case FILE_NOT_FOUND:

                    Toast.makeText(SituationDialogueModuleChapterDetailActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许",
                            Toast.LENGTH_SHORT).show();

                    break;

                case DONT_CLICK_TO_QUICK:

                    Toast.makeText(SituationDialogueModuleChapterDetailActivity.this, "请不要连续快速点击录音按钮",
                            Toast.LENGTH_SHORT).show();
                    
                    break;

            }
        }
    };

    /**
     * Greys out the help entry and makes it unclickable until doForNextSpeaking enables it for the
     * next turn. It shows the hint list if that list is hidden, then plays the model answer.
     */
    private void doClickHelp() {

        help_image.setImageResource(R.drawable.icon_tips_off);
        title_help.setTextColor(Color.parseColor("#BFBFBF"));
        tip_container.setClickable(false);

        if(tip_for_recyclerView.getVisibility() == View.GONE){

            tip_for_recyclerView.setVisibility(View.VISIBLE);

            sdTipListAdapter = new SituationDetailSDTipListAdapter(this, chatTurn.getAnswerOptions().get(0).getHintDetails());


            // One hint gets a single-column list; two or more get a two-column grid.
            if(chatTurn.getAnswerOptions().get(0).getHintDetails().size() == 1){

                tip_for_recyclerView.setLayoutManager(new LinearLayoutManager(this));
                
            } else {
                
                tip_for_recyclerView.setLayoutManager(new GridLayoutManager(this,2));

                // The decoration count check stops later turns from stacking another spacing
                // decoration on the same RecyclerView.
                if (tip_for_recyclerView.getItemDecorationCount() == 0) {
                    tip_for_recyclerView.addItemDecoration(new DividerItemDecorationUtils.GridLayoutItemDecoration(22,22,2));
                }
                
            }
            
            tip_for_recyclerView.setAdapter(sdTipListAdapter);

            sdTipListAdapter.notifyDataSetChanged();

            if (!tipScrollListenerAdded) {
                tipScrollListenerAdded = true;
                // Once registered, the listener scrolls the page to the bottom after every layout
                // pass. The post lets the scroll run after the layout has finished.
                scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
                    @Override
                    public void onGlobalLayout() {
                        scrollView.post(new Runnable(){
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                });
            }
            
        }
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
     * Shows the turn at position, resets the per-turn state and plays its question, then advances
     * position. Example: with 5 turns, position 4 shows "5", leaves position at 5, and the next
     * call opens the last-question dialog.
     */
    private void doForNextSpeaking() {

        if (position < chatTurnList.size()) {
            
            learning_start.setText(String.valueOf(position + 1));
            situational_dialogues_progress_bar.setProgress(position + 1);

            help_image.setImageResource(R.drawable.icon_tips_on);
            title_help.setTextColor(getResources().getColor(R.color.green_color));
            tip_container.setClickable(true);
            according_text.setText("请根据以下提示回答问题：");

            chatTurn = chatTurnList.get(position);
            
            next_audio.setVisibility(View.VISIBLE);
            
            next_audio.setBackgroundResource(R.drawable.btn_next_d);
            next_audio.setEnabled(false);
            
            // New lists and a new adapter for each turn clear the previous turn's results. The
            // score branch of onSuccess adds to these new lists because it reads the fields.
            userRecordPathList = new ArrayList<>();

            /** 用户提交语音结果列表 */
            situationalDialoguesSpeechResultDataList = new ArrayList<>();
            sdResultItemRecyclerViewAdapter = new SituationDetailSDResultItemRecyclerViewAdapter(this,
                    userRecordPathList,situationalDialoguesSpeechResultDataList,mediaPlayerUtil);
            icon_bubble_star_recycler_view.setAdapter(sdResultItemRecyclerViewAdapter);
            icon_bubble_star_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            icon_bubble_star_recycler_view.setVisibility(View.GONE);
            
            situational_dialogues_progress_bar.incrementProgressBy(1);

            help_click.setBackground(getDrawable(R.drawable.help_unclicked));

            tip_for_recyclerView.setVisibility(View.GONE);

            voice_layout.setVisibility(View.VISIBLE);

            question_text.setText(chatTurn.getQuestion());

            hint_text.setText(chatTurn.getAnswerOptions().get(0).getHintText());

            LoggerHelper.e(TAG,chatTurn.getAnswerOptions().get(0).getImageURL());

            Glide.with(this).load(chatTurn.getAnswerOptions().get(0).getImageURL()).into(hint_image);

            // A null audio URL is only logged as a stack trace. The clip is still attempted, and
            // that failure is caught in doPlayAudioChangeBackground.
            audioUrl = textDictMap.get(chatTurn.getQuestion()).getAudioUrl();

            if(audioUrl == null){
                try {
                    throw new Exception("语音地址未找到！");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            helpAudioUrl = textDictMap.get(chatTurn.getAnswerOptions().get(0).getText()).getAudioUrl();

            if(helpAudioUrl == null){
                try {
                    throw new Exception("语音地址未找到！");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The unlock rules in onSuccess start fresh for each turn.
            isNext = false;
            countSubmit = 0;
            
            doPlayAudioChangeBackground(audioUrl);
            situationDialogueModuleDetailListRecyclerViewAdapter.setCurrentPosition(position);
            situationDialogueModuleDetailListRecyclerViewAdapter.notifyDataSetChanged();

            // Incremented after setCurrentPosition, so the grid highlights the turn just shown
            // while position already names the next one.
            position++;

        } else {

            doLeftArrow();

        }

    }
    
    /**
     * Offers to leave once every turn has been shown. The positive button resets position and
     * finishes the activity, and the negative button's own handler does nothing.
     */
    private void doLeftArrow() {

        dialog = new CircleDialog.Builder().setTitle("提示")
                .setText("已经是最后一题啦").setCanceledOnTouchOutside(false).setCancelable(true)
                .setPositive("返回列表", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                        position = 0;
                        
                        if (dialog != null) {
                            
                            dialog.dialogDismiss();
                            
                        }
                        
                        ActivitySetUtil.getInstance().finishCurrentActivity();

                    }
                }).setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                    }
                }).create();
        dialog.show(getSupportFragmentManager());
        
    }

    /**
     * Swaps to the playing icons and plays the clip. prepare() loads it on the calling thread. A
     * helper thread waits for the clip's duration, 1000 ms if that cannot be read, then restores
     * the icons. The restore also happens when playback failed (an IOException, or no URL).
     */
    public void doPlayAudioChangeBackground(String audioUrl) {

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

        // The timer runs for the clip's duration no matter whether playback started, so the icons
        // always return after at most that long.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int mDuration = 1000;
                    try {
                        // If getDuration throws, the 1000 ms fallback is kept.
                        mDuration = mediaPlayer.getDuration();
                    } catch (Exception e) {

                    }
                    Thread.sleep(mDuration);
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
