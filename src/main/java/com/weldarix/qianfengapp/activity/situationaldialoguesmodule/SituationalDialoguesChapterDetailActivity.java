/*
 * Runs one situational-dialogue lesson. It loads the lesson's chat turns through a presenter and
 * plays each question's audio. The user holds a button to record an answer, which is uploaded for
 * scoring, and the result is shown. After the last turn it submits an averaged lesson score and
 * opens a summary. Each presenter request starts with a type string, and replies are handled in
 * onSuccess or onFailed, which branch on the result's class or on the message text. Recording runs
 * on a worker thread that polls the static isRecording flag set by the touch listener, and it
 * reports back through the main-looper handler, which starts the upload.
 */
package com.weldarix.qianfengapp.activity.situationaldialoguesmodule;

import DradaTix.Service.Client.Answer;
import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.HintDetail;
import DradaTix.Service.Client.JobInfo;
import DradaTix.Service.Client.SentenceDetail;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.KeyEvent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.SDResultItemRecyclerViewAdapter;
import com.weldarix.qianfengapp.adapter.SDTipListAdapter;
import com.weldarix.qianfengapp.broadcast.BasePlayReceiver;
import com.weldarix.qianfengapp.entity.base.PearsonScenarioCourseUnitResult;
import com.weldarix.qianfengapp.entity.hearingtrainedmodule.ScenarioLessonUnitInfo;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengapp.presenter.situationaldialoguesmodule.SituationalDialoguesPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.example.base.components.RippleView.RippleView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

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

/**
 * Screen for a single lesson, acting as the view that each SituationalDialoguesPresenter attaches
 * to; a new presenter is built and attached for every request instead of reusing one.
 */
public class SituationalDialoguesChapterDetailActivity extends BaseActivity implements IBaseView {

    /**
     * Message codes posted from the recording worker thread to handler; only AUDIO_STOP leads to
     * an upload, the other three just show a toast.
     */
    private static final int AUDIO_STOP = 0 ;
    private static final int AUDIO_TIME_SHORT = 1 ;
    private static final int FILE_NOT_FOUND = 2 ;
    private static final int DONT_CLICK_TO_QUICK = 3;
    @BindView(R.id.left_arrow)
    TextView left_arrow;
    @BindView(R.id.icon_bubble_star_recycler_view)
    RecyclerView icon_bubble_star_recycler_view;
    @BindView(R.id.audio_play_btn)
    ImageButton audio_play_btn;
    @BindView(R.id.record_btn)
    ImageButton record_btn;
    @BindView(R.id.next_audio)
    ImageButton next_audio;
    @BindView(R.id.according_text)
    TextView according_text;
    @BindView(R.id.learning_start)
    TextView learning_start;
    @BindView(R.id.learning_end)
    TextView learning_end;
    @BindView(R.id.question_text)
    TextView question_text;
    @BindView(R.id.icon_text_view_speak_in)
    TextView icon_text_view_speak_in;
    @BindView(R.id.icon_text_view_speak_out)
    TextView icon_text_view_speak_out;
    @BindView(R.id.voice_layout)
    RelativeLayout voice_layout;
    @BindView(R.id.help_image)
    ImageView help_image;
    @BindView(R.id.title_help)
    TextView title_help;
    @BindView(R.id.situational_dialogues_progress_bar)
    ProgressBar situational_dialogues_progress_bar;
    @BindView(R.id.tip_for_recyclerView)
    RecyclerView tip_for_recyclerView;
    @BindView(R.id.hint_text)
    TextView hint_text;
    @BindView(R.id.hint_image)
    ImageView hint_image;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ripple)
    RippleView ripple;
    /**
     * Turns of the loaded lesson, replaced as a whole in onSuccess; chatTurn is the entry at
     * position.
     */
    private List<ChatTurn> chatTurnList;
    /**
     * Index of the current turn; -1 means before the first, so the first doForNextSpeaking call
     * lands on index 0.
     */
    private int position = -1;
    /**
     * Set once a score of 70 or more is reached on the current turn and cleared when the next turn
     * starts; it decides, together with countSubmit, when the next button opens.
     */
    private boolean isNext = false;
    /**
     * Played for the question; looked up in textDictMap by the question text, while helpAudioUrl
     * is looked up by the first answer option's text.
     */
    private String audioUrl;
    private String helpAudioUrl;
    private MediaPlayer mediaPlayer;
    private PearsonScenarioCourseUnitResult pearsonScenarioCourseUnitResult;
    private String lid;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Maps sentence text to its detail, so question and answer strings are used directly as keys
     * in doForNextSpeaking.
     */
    private Map<String, SentenceDetail> textDictMap;
    /**
     * Scores and recording paths for the current turn only, kept index-aligned because onSuccess
     * appends to both together; doForNextSpeaking replaces both lists and the adapter for each new
     * turn.
     */
    private List<SituationalDialoguesSpeechResultData> situationalDialoguesSpeechResultDataList;
    private SituationalDialoguesPresenter situationalDialoguesPresenter;
    private List<String> userRecordPathList;
    private SDResultItemRecyclerViewAdapter sdResultItemRecyclerViewAdapter;
    private BaseCircleDialog dialog;
    /**
     * Kept so onFailed can poll the same job again.
     */
    private String jobId ;
    private ChatTurn chatTurn;
    private BasePlayReceiver basePlayReceiver;
    /**
     * Target of the latest recording; doTransferData uploads it and onSuccess lists its path, so
     * it must still point to the submitted file when the score comes back.
     */
    private  File recordFile;
    private int correctNum = 0 ;
    /**
     * Number of uploads on the current turn, raised in doTransferData before the request is sent;
     * reaching 2 opens the next button even after low scores.
     */
    private int countSubmit = 0;
    /**
     * One score per turn, sized in onSuccess once the lesson arrives; turns never scored stay 0
     * and still count in the final average.
     */
    private int[] scoreRes;
    private int myScore = 0;
    private SDTipListAdapter sdTipListAdapter;
    AnimationSet animationSet = new AnimationSet(true);
    /**
     * Back key presses counted in onKeyDown; reset to 0 when the third press finishes the screen.
     */
    private int backCount = 0 ;
    @BindView(R.id.sample_icon_text_view_speak_in)
    TextView sample_icon_text_view_speak_in;
    @BindView(R.id.sample_icon_text_view_speak_out)
    TextView sample_icon_text_view_speak_out;
    @BindView(R.id.tip_container)
    LinearLayout tip_container;
    @BindView(R.id.help_click)
    ImageView help_click;
    /**
     * 16 kHz, the same rate the MediaRecorder is set to in doRecordAudio.
     */
    int sampleRateInHz  = 16000;

    int channelConfig = AudioFormat.CHANNEL_IN_MONO; //单通道

    /**
     * 由于手机的麦克不一样，只有以下两种格式可以选择,其中AudioFormat.ENCODING_PCM_16BIT为推荐的录音采样位数
     * 位数越多，音效还原度越高,文件大小也越高， 差不多2M/min 分钟
     */
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * bufferSize应该是greater than调用getMinBufferSize()返回值，
     * 以确保硬件对象创建成功。getMinBufferSize()方法返回一个值，满足AudioRrecord类的对象创建成功。
     */
    int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

    List<byte[]> res = new ArrayList<>();

    private MediaRecorder mMediaRecorder;
    /**
     * Length in milliseconds of the last recording, measured on the worker thread; under 1000 it
     * counts as too short and nothing is uploaded.
     */
    private int userRecordTimeCount = 0;
    /**
     * Shown while the lesson loads; onRequestPermissionsResult and onDestroy dismiss it and set it
     * to null.
     */
    private LoadingDialog loadingDialog = null;
    /**
     * Built on the application's main looper so messages sent from the recording thread are
     * handled on the UI thread, where toasts and the upload can run.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()){
        public void handleMessage(Message msg){
            switch (msg.what){
                case AUDIO_STOP:
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    Toast.makeText(SituationalDialoguesChapterDetailActivity.this,"录音时间过短！",Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    Toast.makeText(SituationalDialoguesChapterDetailActivity.this,"请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许",Toast.LENGTH_SHORT).show();
                    break;
                case DONT_CLICK_TO_QUICK:
                    Toast.makeText(SituationalDialoguesChapterDetailActivity.this,"请不要连续快速点击录音按钮",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * Storage access is needed for the .amr file and the microphone for recording; the touch
     * listener checks all three before every recording.
     */
    private String [] needPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
    private boolean hasPermission = false;
    private void initPermissions(){
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain),this,needPermissions);
    }
    /**
     * hasPermission ends true only when every requested permission was granted; the loop stops at
     * the first denial, and an empty result array leaves the previous value.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    break;
                }
            }
            // Closes the lesson loading dialog opened in initData if this screen still holds it.
            if(loadingDialog != null){
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * Scales from half size to 110% around the view centre while fading from opaque to half
     * transparent, 800 ms per cycle, repeating.
     */
    public void setAnimation(){
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,1.1f,0.5f,1.1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.setRepeatMode(Animation.INFINITE);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
    }

    /**
     * Runs on the UI thread after AUDIO_STOP. Reads the whole recording, Base64-encodes it and
     * sends a type "2" request with lid, the question, the hint texts and answer text of the first
     * answer option, and the audio; if the file no longer exists the audio argument is null.
     */
    private void doTransferData() {
        byte[] data;
        String finalResult = null;
        if (recordFile.exists()) {
            data = File2byte(recordFile);
            finalResult = Base64.encodeToString(data, Base64.DEFAULT);
        }
        // 上传到服务器上
        showLoading(SituationalDialoguesChapterDetailActivity.class.getSimpleName());

        // Hints come only from the first answer option, the same option that supplies the help
        // audio and the tip list.
        List<String> HintList = new ArrayList<>();
        for(HintDetail hintDetail:chatTurn.getAnswerOptions().get(0).getHintDetails()){
            HintList.add(hintDetail.getText());
        }

        situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(),new Object[]{"2",lid, "",chatTurn.getQuestion(),HintList.toArray(new String[HintList.size()]),
                chatTurn.getAnswerOptions().get(0).getText(),finalResult,"submit_voice"});
        situationalDialoguesPresenter.attachView(this);
        // Counted before the request goes out, so the count includes uploads whose scoring later
        // fails.
        countSubmit++;
        situationalDialoguesPresenter.transferData();
    }

    /**
     * Copies the file into memory in 1024-byte chunks; if opening or reading fails the stack trace
     * is printed and null is returned.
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

    @Override
    public void initOnClickListener() {
        left_arrow.setOnClickListener(this);
        audio_play_btn.setOnClickListener(this);
        record_btn.setOnClickListener(this);
        next_audio.setOnClickListener(this);
        help_click.setOnClickListener(this);
        tip_container.setOnClickListener(this);
        icon_text_view_speak_in.setOnClickListener(this);
        // Recording is hold-to-talk: pressing starts it and releasing stops it. Returning false
        // lets the button's own touch handling still receive the events.
        record_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    if(isRecording){
                        doStopRecord();
                        ripple.clear();
                    }
                }else if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    // A non-empty list means some permission is still missing; the request is
                    // started and returning true consumes the press, so no recording begins.
                    if(PermissionHelper.checkPermissionBoolean(needPermissions).size() != 0){
                        initPermissions();
                        return true;
                    }
                    // While a clip is playing, reset stops it and this press records nothing.
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.reset();
                        Toast.makeText(SituationalDialoguesChapterDetailActivity.this,"正在播放录音,请稍后 ",Toast.LENGTH_SHORT).show();
                    }else{
                        isRecording = true;
                        ripple.start();
                        doRecordAudio();
                    }
                }
                return false;
            }
        });
        // Next and record start disabled; a disabled view does not pass touches to its touch
        // listener, so recording becomes possible only after the question audio completes and
        // re-enables the mic.
        next_audio.setOnClickListener(this);
        next_audio.setEnabled(false);
        record_btn.setEnabled(false);
        // Plays the model answer; the worker thread sleeps for the clip's duration, or 1000 ms if
        // getDuration throws, then restores the play icon on the UI thread.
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
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int time = 1000;
                                try {
                                    time = mediaPlayer.getDuration();
                                }
                                catch (Exception e) {
                                }
                                Thread.sleep(time);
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
    /**
     * Written on the UI thread by the touch listener and read in the recording thread's loop;
     * volatile makes the release visible to that loop. Being static, it is shared by every
     * instance of this screen.
     */
    public static volatile boolean isRecording;

    /**
     * Only clears the flag; the worker thread sees the change, stops the recorder and decides
     * whether to upload.
     */
    private void doStopRecord() {
        isRecording = false;
        LoggerHelper.i(TAG,"doStopRecord") ;
    }
    private static final String TAG = "SituationalDialoguesChapterDetailActivity";
    /**
     * Source, rate, format and encoder are set here only when no recorder exists; the worker
     * thread releases the recorder and sets it to null after each recording, so every recording
     * builds a new one. Output file, prepare and start happen on the worker thread.
     */
    private void doRecordAudio() {
        try {
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB); // 不同扩展名设置不同的encoder
            }
        } catch (Exception e) {
            // If the recorder cannot be created or configured, the user is sent to this app's
            // details page in system settings and the press effects are cleared.
            Toast.makeText(SituationalDialoguesChapterDetailActivity.this,"请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许",Toast.LENGTH_SHORT).show();
            /**获取当前应用的详情*/
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(),null));
            startActivity(localIntent);
            mMediaRecorder = null;
            record_btn.clearAnimation();
            ripple.clear();
            return;
        }
        // The file name is the current time to the second plus ".amr", so two recordings in the
        // same second share a path; an existing file there is deleted before a new empty one is
        // created.
        final String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        File fileParent = new File(Environment.getExternalStorageDirectory() + "/weldarix/");
        // 目录不存在则创建目录
        if(!fileParent.exists()){
            fileParent.mkdirs();
        }
        final String filePath = Environment.getExternalStorageDirectory() + "/weldarix/"  + fileName;
        LoggerHelper.e(TAG,filePath);
        LoggerHelper.i(TAG, "开始记录");
        try {
            recordFile = new File(filePath);
            if(recordFile.exists()){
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
        // 建立一条新线程控制录音的开始与结束
        final Thread thread = new Thread(new Runnable() {
            public boolean isStart = false;
            long startTime = 0,endTime = 0;
            @Override
            public void run() {
                startTime = System.currentTimeMillis() ;
                while (isRecording) {
                    if (!isStart) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // setOutputFile(File) exists only from API 26; older releases get
                                // the path string.
                                mMediaRecorder.setOutputFile(recordFile);
                            } else {
                                mMediaRecorder.setOutputFile(filePath);
                            }
                            mMediaRecorder.prepare();
                            mMediaRecorder.start();
                            isStart = true;
                        } catch (FileNotFoundException e){
                            e.printStackTrace();
                            Message  msg = handler.obtainMessage();
                            msg.what = FILE_NOT_FOUND;
                            handler.sendMessage(msg);
                            //获取当前应用的详情
                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(),null));
                            startActivity(localIntent);
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                            return;
                        }catch (IllegalStateException e) {
                            // Shows the "don't tap the record button too fast" toast through the
                            // handler and drops the recorder.
                            e.printStackTrace();
                            Message msg = handler.obtainMessage();
                            msg.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(msg);
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                        }catch (Exception e) {
                            e.printStackTrace();
                            mMediaRecorder = null;
                            return;
                        }
                    }
                }
                LoggerHelper.e(TAG,"123");
                // Example: pressed at t and released at t+800 gives 800, below 1000, so the
                // short-recording toast is shown and the recorder is stopped and released without
                // an upload; released at t+2500 stops and releases it and posts AUDIO_STOP.
                endTime = System.currentTimeMillis() ;
                // If the clock did not advance, the previous recording's length is kept.
                if(endTime>startTime){userRecordTimeCount = (int)(endTime-startTime);}
                if(userRecordTimeCount<1000){
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_TIME_SHORT ;
                    handler.sendMessage(msg);
                    if (mMediaRecorder != null) {
                        try {
                            // stop can throw for a recorder with no valid recording; the finally
                            // block still releases it and sets it to null, so the next press
                            // builds a new one.
                            mMediaRecorder.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                        }
                    }
                }else{
                    if (mMediaRecorder != null) {
                        try {
                            mMediaRecorder.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mMediaRecorder.release();
                            mMediaRecorder = null;
                        }
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_STOP;
                    handler.sendMessage(msg);
                }
            }
        });
        thread.start();
    }


    /**
     * Replaces the stored intent so later getIntent calls see it, and updates lid from it; the
     * loaded lesson is not requested again here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pearsonScenarioCourseUnitResult = getIntent().getParcelableExtra("HearingTrainCourseUnitResult");
        lid = pearsonScenarioCourseUnitResult.getId();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_situational_dialogues_detail_layout;
    }

    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);
        sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont3);

    }

    @Override
    public void initViews() {
        icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

    }

    /**
     * Wires up the result list, the media player listeners and the play receiver, then shows the
     * loading dialog and requests the lesson with a type "1" request; onSuccess continues once a
     * ScenarioLessonUnitInfo arrives.
     */
    @Override
    public void initData() {
        /**
         * 播放录音文件的工具
         */
        mediaPlayerUtil = new MediaPlayerUtil(this);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        pearsonScenarioCourseUnitResult = getIntent().getParcelableExtra("PearsonScenarioCourseUnitResult");
        ActivityUtil.setCustomActionBarLeftAndRight(this, pearsonScenarioCourseUnitResult.getName(), false, null);
        lid = pearsonScenarioCourseUnitResult.getId();
        chatTurnList = new ArrayList<>();
        userRecordPathList = new ArrayList<>();
        situationalDialoguesSpeechResultDataList = new ArrayList<>();
        sdResultItemRecyclerViewAdapter = new SDResultItemRecyclerViewAdapter(this, userRecordPathList, situationalDialoguesSpeechResultDataList, mediaPlayerUtil);
        icon_bubble_star_recycler_view.setAdapter(sdResultItemRecyclerViewAdapter);
        icon_bubble_star_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        setAnimation();
        mediaPlayer = new MediaPlayer();
        // While a clip is prepared and playing the mic is disabled, and completion enables it
        // again.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                record_btn.setEnabled(false);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            }
        });
        // Returning false makes MediaPlayer call the completion listener after an error, so a
        // failed clip also re-enables the mic.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                record_btn.setEnabled(true);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_n);
            }
        });
        // All callbacks are empty; the receiver is registered here and unregistered in onDestroy.
        basePlayReceiver = new BasePlayReceiver() {
            @Override
            protected void onPlayStatus() {

            }

            @Override
            protected void onInitSource(String source) {

            }

            @Override
            protected void onPrepared() {

            }

            @Override
            protected void onCompletion() {

            }

            @Override
            protected void onBufferingUpdate(int per) {

            }

            @Override
            protected void onError(int what, int extra) {

            }
        };
        BasePlayReceiver.registerReceiver(this, basePlayReceiver);
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        situationalDialoguesPresenter  = new SituationalDialoguesPresenter(getDisposables(),new String[]{"1",lid});
        situationalDialoguesPresenter.attachView(this);
        situationalDialoguesPresenter.transferData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Empty; both the left arrow and the first two back presses reach only this.
     */
    private void doLeftArrow() {

    }
    private void doSubmitLayoutChange(){
    }
    /**
     * The record button has no case here; it is driven only by its touch listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_arrow:
                doLeftArrow();
                break;
            case R.id.audio_play_btn:
            case R.id.icon_text_view_speak_in:
                doPlayAudioChangeBackground(audioUrl);
                break;
            case R.id.next_audio:
                doForNextSpeaking();
                break;
            case R.id.tip_container:
                doClickHelp();
                break;
        }
    }

    /**
     * Greys out the tip button and makes it unclickable until doForNextSpeaking restores it. The
     * hint list is shown only if it is hidden, and the model answer audio plays either way.
     */
    private void doClickHelp() {
        help_image.setImageResource(R.drawable.icon_tips_off);
        title_help.setTextColor(Color.parseColor("#BFBFBF"));
        tip_container.setClickable(false);
        if(tip_for_recyclerView.getVisibility() == View.GONE){
            tip_for_recyclerView.setVisibility(View.VISIBLE);
            sdTipListAdapter = new SDTipListAdapter(this, chatTurn.getAnswerOptions().get(0).getHintDetails());
            // A single hint uses one column; two or more use a two-column grid.
            if(chatTurn.getAnswerOptions().get(0).getHintDetails().size()==1){
                tip_for_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }else{
                tip_for_recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                // The same RecyclerView is reused for every turn, so the grid divider is added
                // only once.
                if(tip_for_recyclerView.getItemDecorationCount() == 0){
                    tip_for_recyclerView.addItemDecoration(new DividerItemDecorationUtils.GridLayoutItemDecoration(22,22,2));
                }
            }
            tip_for_recyclerView.setAdapter(sdTipListAdapter);
            sdTipListAdapter.notifyDataSetChanged();
            // Scrolls to the bottom once the list has been laid out; the listener removes itself
            // so this runs once per opening.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            });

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
     *点击nextSpeaking,下一句
     */
    private void doForNextSpeaking() {
        // Moves to the next turn while one is left; otherwise submits the lesson score and opens
        // the summary screen.
        if((position+1)<chatTurnList.size()){
            // The shown number is 1-based and is computed before position advances: from -1 it
            // shows 1, from 2 it shows 4.
            learning_start.setText(String.valueOf((position+1)+1));
            help_image.setImageResource(R.drawable.icon_tips_on);
            title_help.setTextColor(getResources().getColor(R.color.green_color));
            tip_container.setClickable(true);
            position = position + 1 ;
            according_text.setText("请根据以下提示回答问题：");
            chatTurn = chatTurnList.get(position);
            next_audio.setVisibility(View.VISIBLE);
            next_audio.setBackgroundResource(R.drawable.btn_next_d);
            next_audio.setEnabled(false);
            // New lists and a new adapter clear the previous turn's results; onSuccess appends to
            // these new lists.
            userRecordPathList = new ArrayList<>();
            situationalDialoguesSpeechResultDataList = new ArrayList<>();
            sdResultItemRecyclerViewAdapter = new SDResultItemRecyclerViewAdapter(this,userRecordPathList,situationalDialoguesSpeechResultDataList,mediaPlayerUtil);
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
            // Both URLs come from the sentence dictionary; a null URL is only logged and playback
            // is still attempted.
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
            // Resets the pass flag and upload count for the new turn before autoplaying its
            // question.
            isNext = false;
            countSubmit = 0;
            doPlayAudioChangeBackground(audioUrl);
        }else{
            //上传用户整节课的成绩：第一个参数：类型（4：整节课）；第二个参数：当前节课的id；第三个参数：成绩
            situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(), new String[]{"4",lid,"-100"});
            situationalDialoguesPresenter.attachView(this);
            situationalDialoguesPresenter.transferData();
            // Integer average over every turn: scores of 80, 65 and 0 give 145 / 3 = 48.
            int total = 0 ;
            for(int u:scoreRes){
                total+=u;
            }
            int resultScore = total / scoreRes.length;
            situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(), new String[]{"4",lid,resultScore+""});
            situationalDialoguesPresenter.attachView(this);
            situationalDialoguesPresenter.transferData();
            // The summary screen gets the lesson id; this screen then closes.
            Intent intent = new Intent(this,SituationalDialoguesSummaryListActivity.class);
            intent.putExtra("lid",lid);
            startActivity(intent);
            finish();
        }
    }



    /**
     *
     * @param audioUrl 远程播放地址
     */
    public void doPlayAudioChangeBackground(String audioUrl) {
        // Shows the playing icons and plays audioUrl from the start. After the clip's duration, or
        // 1000 ms if getDuration throws, the idle icons come back on the UI thread; the timer
        // thread starts even when preparing failed.
        icon_text_view_speak_in.setVisibility(View.GONE);
        icon_text_view_speak_out.setVisibility(View.VISIBLE);
        audio_play_btn.setBackground(getDrawable(R.drawable.icon_pause_p));
        try {
            // reset first so a player that is playing or in an error state can accept a new
            // source.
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
                    int time = 1000;
                    try {
                        time = mediaPlayer.getDuration();
                    }
                    catch (Exception e) {
                    }
                    Thread.sleep(time);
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

    @Override
    public void showLoading(String tag) {
        // Shown when an upload starts from doTransferData.
        getLoadingDialog().setMessage("上传音频...").show();
        doSubmitLayoutChange();
    }

    @Override
    public void hideLoading(String tag) {
        // Called after a score arrives; returns the mic to its normal look and stops the ripple
        // started on press.
        getLoadingDialog().hide();
        record_btn.setBackground(getDrawable(R.drawable.icon_microphone_n));
        record_btn.clearAnimation();
        ripple.clear();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this,"网络错误",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object object) {
        LoggerHelper.i(TAG,"onSuccess");
        if(object instanceof ScenarioLessonUnitInfo){
            ScenarioLessonUnitInfo scenarioLessonUnitInfo = (ScenarioLessonUnitInfo)object;

            // scoreRes and the progress maximum follow the number of turns, so both are set up
            // before any turn opens.
            chatTurnList = scenarioLessonUnitInfo.getLesson().getChatTurn();
            scoreRes = new int[chatTurnList.size()];
            textDictMap = scenarioLessonUnitInfo.getSentenceDict().getTextDictionary();
            learning_start.setText("1");
            learning_end.setText(String.valueOf(chatTurnList.size()));
            situational_dialogues_progress_bar.setMax(chatTurnList.size());
            try{
                // Resumes after the turns the user finished: with 3 finished, position becomes 2
                // and the next call opens index 3. A fully finished lesson, or any exception while
                // reading the count, starts again from the first turn.
                position = pearsonScenarioCourseUnitResult.getUserFinishCount()-1;
                learning_start.setText(String.valueOf(position+1) +'1');
                if(position == chatTurnList.size()-1){
                    position = -1;
                    learning_start.setText("1");
                }
            }catch (Exception e){
                position = -1;
                learning_start.setText("1");
            }
            // Progress covers the finished turns here, and doForNextSpeaking adds one for the turn
            // it opens: with position 2, progress goes to 3 and then 4.
            situational_dialogues_progress_bar.incrementProgressBy((position+1));
            doForNextSpeaking();
            loadingDialog.hide();
        }else if(object instanceof JobInfo){
            // A JobInfo reply is followed by a type "3" request with its id; jobId is kept for
            // polling again from onFailed.
            JobInfo jobInfo = (JobInfo)object;
            jobId = jobInfo.getId();
            situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(),new String[]{"3",jobInfo.getId(),"submit_voice"});
            situationalDialoguesPresenter.attachView(this);
            situationalDialoguesPresenter.transferData();
        }else if(object instanceof SituationalDialoguesSpeechResultData){
            SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData = (SituationalDialoguesSpeechResultData)object;
            LoggerHelper.e(TAG,situationalDialoguesSpeechResultData.toString());
            icon_bubble_star_recycler_view.setVisibility(View.VISIBLE);
            situationalDialoguesSpeechResultDataList.add(situationalDialoguesSpeechResultData);
            userRecordPathList.add(recordFile.getAbsolutePath());
            sdResultItemRecyclerViewAdapter.notifyDataSetChanged();
            // 70 or more passes the turn; 61 to 69 asks for more practice; 60 or less is a low
            // score. Each new score overwrites the stored one for this turn, so the last attempt
            // counts in the average.
            int score = situationalDialoguesSpeechResultData.getResult().getPronunciationScore();
            scoreRes[position] = score;
            if(score>=70){
                according_text.setText("英语不错嘛! ");
                isNext = true;
            }else if(score>60){
                according_text.setText("要多加练习哦！");
            }else{
                according_text.setText("Oops分数有点低哦，看看回答吧！");
            }
            // After scoring, the hint area shows the answer option's help text instead of the
            // hint.
            hint_text.setText(chatTurn.getAnswerOptions().get(0).getHelpInfo());
            hideLoading(SituationalDialoguesChapterDetailActivity.class.getSimpleName());
            // Next opens after a pass or from the second upload on: 65 on the first attempt keeps
            // it closed, and any score on the second opens it.
            if (isNext||countSubmit>=2) {
                next_audio.setEnabled(true);
                next_audio.setVisibility(View.VISIBLE);
                next_audio.setBackgroundResource(R.drawable.next_click_not_click_background);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Any failure first closes the upload dialog if it is showing.
        if(getLoadingDialog().isShowing()){
            getLoadingDialog().hide();
        }
        // A message containing "401" means the token is rejected. WE_CHAT logins request a new
        // authorisation code; other logins close every screen, clear the login flags and open the
        // welcome page at page 3.
        if(msg.contains("401")){
            Toast.makeText(this,"token异常，请重新登录",Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance();
                SharedPreferences.Editor editor = sharedPreferencesUtils.initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin",false);
                editor.putBoolean("student",false);
                editor.putBoolean("teacher",false);
                editor.commit();
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum",3);
                startActivity(intent);
            }
        }else if(msg.equals("receive_voice")){
            situationalDialoguesPresenter = new SituationalDialoguesPresenter(getDisposables(),new String[]{"3",jobId,"submit_voice"});
            situationalDialoguesPresenter.attachView(this);
            situationalDialoguesPresenter.transferData();
        }else{
            Toast.makeText(this,"网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both players, unregisters the play receiver and dismisses the loading dialog if
        // this screen still holds it.
        situational_dialogues_progress_bar.setProgress(1);
        mediaPlayer.release();
        mediaPlayerUtil.release();
        BasePlayReceiver.unregisterReceiver(this, basePlayReceiver);
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first two back presses call the empty doLeftArrow and count up; the third finishes
        // the screen and resets the counter. Returning false leaves the key event unconsumed.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(backCount < 2){
                doLeftArrow();
                backCount++;
            }else{
                backCount =0;
                finish();
            }
        }
        return false;
    }
}
