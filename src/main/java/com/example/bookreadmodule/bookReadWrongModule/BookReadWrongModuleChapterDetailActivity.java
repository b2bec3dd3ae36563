/*
 * Runs a retry session over a lesson's speaking quizzes that were tried before and scored below
 * 60. initData reads the routed extras and requests the lesson; onSuccess tells responses apart by
 * type, and initSpeakingList keeps the failed quizzes and shows the first one. The user holds the
 * record button to capture an AMR-WB take on a background thread. Lifting the finger clears the
 * shared volatile isRecording flag, and takes of at least one second are uploaded as Base64
 * through the main-looper handler. The upload returns a job id, and the activity then requests a
 * score for it; the score colours the bubble, picks a blackboard and fetches sample audio for
 * words under 80. Next unlocks after a score above 80 or after two uploads, and moving past the
 * last quiz offers to leave.
 */
package com.example.bookreadmodule.bookReadWrongModule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.example.bookreadmodule.R;
import com.example.bookreadmodule.adapters.BookReadChooseTextAdapter;
import com.example.bookreadmodule.adapters.BookReadVoiceListRecyclerViewAdapter;
import com.example.bookreadmodule.entities.BookReadUserSpeechResultData;
import com.example.bookreadmodule.entities.BookReadWordResult;
import com.example.bookreadmodule.entities.JobInfo;
import com.example.bookreadmodule.entities.PronunciationRaterWordData;
import com.example.bookreadmodule.entities.SimpleWordSpeechResultWithWord;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.example.bookreadmodule.entities.UserLesson;
import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.mvp.presenter.BookReadPresenter;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for every BookReadPresenter it creates. Each request builds a new presenter
 * with its own JSON body, so the bookReadPresenter field only holds the latest one.
 */
public class BookReadWrongModuleChapterDetailActivity extends BaseActivity implements IBaseView {

    private static String TAG = BookReadWrongModuleChapterDetailActivity.class.getSimpleName();

    @IdReflect("left_arrow")
    TextView left_arrow;
    @IdReflect("user_icon")
    ImageView user_icon;
    @IdReflect("audio_play_btn")
    ImageButton audio_play_btn;
    @IdReflect("record_btn")
    ImageButton record_btn;
    @IdReflect("next_audio")
    ImageButton next_audio;
    @IdReflect("learning_start")
    TextView learning_start;
    @IdReflect("learning_end")
    TextView learning_end;
    @IdReflect("book_read_progress_bar")
    ProgressBar book_read_progress_bar;
    @IdReflect("voice_recycler_view")
    RecyclerView voice_recycler_view;
    @IdReflect("icon_bubble_face_layout")
    RelativeLayout icon_bubble_face_layout;
    @IdReflect("voice_bubble")
    ImageView voice_bubble;
    @IdReflect("bubble_icon_text_view_speak_in")
    ImageView bubble_icon_text_view_speak_in;
    @IdReflect("bubble_icon_text_view_speak_out")
    ImageView bubble_icon_text_view_speak_out;
    @IdReflect("cry_face")
    TextView cry_face;
    @IdReflect("normal_face")
    TextView normal_face;
    @IdReflect("smile_face")
    TextView smile_face;
    @IdReflect("face_layout")
    RelativeLayout face_layout;
    @IdReflect("score_cry_num")
    TextView score_cry_num;
    @IdReflect("score_normal_num")
    TextView score_normal_num;
    @IdReflect("score_smile_num")
    TextView score_smile_num;
    @IdReflect("scrollView")
    ScrollView scrollView;
    @IdReflect("slide_recycler_view")
    RecyclerView slide_recycler_view;
    @IdReflect("drawerLayout")
    DrawerLayout drawerLayout;
    @IdReflect("image_right_radius")
    ImageView image_right_radius;
    @IdReflect("book_read_text_view")
    TextView book_read_text_view;
    @IdReflect("book_read_image_view")
    ImageView book_read_image_view;
    @IdReflect("blackboard_good_job")
    YcCardView blackboard_good_job;
    @IdReflect("blackboard_close_to_success")
    YcCardView blackboard_close_to_success;
    @IdReflect("blackboard_fight_next_time")
    YcCardView blackboard_fight_next_time;
    @IdReflect("qmuidemo_floatlayout")
    QMUIFloatLayout qmuidemo_floatlayout;


    @IdReflect("fight_next_time_voice_recycler_view")
    RecyclerView fight_next_time_voice_recycler_view;
    @IdReflect("voice_bubble_layout")
    RelativeLayout voice_bubble_layout;

    @IdReflect("ok_button")
    Button ok_button;

    @IdReflect("cancel_button")
    Button cancel_button;

    @IdReflect("record_text_info")
    TextView record_text_info;

    @IdReflect("ripple")
    RippleView ripple;

    @IdReflect("click_toast_layout")
    RelativeLayout click_toast_layout;

    /**
     * Index into speakQuizBaseList of the quiz on screen. It also indexes scoreRes, which has the
     * same length.
     */
    private int position = 0;
    /**
     * Becomes true only when a score above 80 comes back. Together with countSubmit it decides
     * whether next unlocks, and both are reset whenever the quiz changes.
     */
    private boolean isNext = false;
    /**
     * Number of uploads for the current quiz. doTransferData increments it and every quiz change
     * sets it back to 0; once it reaches 2, the next score unlocks next whatever its value.
     */
    private int countSubmit = 0;

    /**
     * Filled from the UserLesson extra by the generated injector and replaced in onNewIntent. Its
     * lesson id and name supply lid and the action bar title.
     */
    UserLesson userLesson;

    /**
     * Injected from the curUnitPosition int extra; it keeps its current value when that extra is
     * absent.
     */
    int curUnitPosition;
    private MediaRecorder mMediaRecorder;
    /**
     * Written by the UI thread, set on touch-down and cleared on release, and read by the
     * recording thread, which loops while it is true. volatile makes the cleared value visible to
     * that loop. Because it is static, every instance of this activity shares it.
     */
    public static volatile boolean isRecording;
    /**
     * Message codes for handler. AUDIO_STOP starts the upload; the other three only show a toast.
     */
    private static final int AUDIO_STOP = 0;
    private static final int AUDIO_TIME_SHORT = 1;
    private static final int FILE_NOT_FOUND = 2;
    private static final int DONT_CLICK_TO_QUICK = 3;

    /**
     * Counts back presses; onKeyDown finishes the activity on the third press.
     */
    private int backCount = 0;

    private BookReadWordResult bookReadWordResult;

    private BookReadPresenter bookReadPresenter;

    /**
     * Injected from the bundle extra; initData takes the AllUserLesson list out of it.
     */
    Bundle bundle;

    private MediaPlayer mediaPlayer;

    /**
     * Holds only the quizzes kept by initSpeakingList. position, scoreRes and the chooser adapter
     * all index this list.
     */
    private List<SpeakQuizBase> speakQuizBaseList;
    private SpeakQuizBase speakQuizBase;

    private String audioUrl;

    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;

    /**
     * Paired with speechWordDataList: a word and its sample-audio URL sit at the same index. Both
     * lists are passed to bookReadVoiceListRecyclerViewAdapter when it is built, and they are
     * always cleared together.
     */
    private ArrayList<String> pronunciationRaterWordDataList;

    private List<String> speechWordDataList;

    /**
     * Plays the user's own take. mediaPlayer plays quiz audio and the sample words.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * Id of the latest upload job. The score request and each retry send it as jobInfoID.
     */
    private String jobId;

    ArrayList<UserLesson> AllUserLesson;

    /**
     * One score per kept quiz, sized in initSpeakingList. Each scoring response writes its score
     * at the current position.
     */
    private int[] scoreRes;

    /**
     * setAnimation fills this with a repeating scale-and-fade pair.
     */
    private AnimationSet as = new AnimationSet(true);

    private BookReadChooseTextAdapter bookReadChooseTextAdapter;

    /**
     * These three settings feed the getMinBufferSize call below. Takes are recorded through
     * MediaRecorder, which sets its own 16000 Hz rate in doRecordAudio.
     */
    int sampleRateInHz = 16000;
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    //audioRecord能接受的最小的buffer大小
    int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);


    /**
     * Lesson id, sent as book_id in the lesson request and in every upload.
     */
    private String lid;

    List<byte[]> res = new ArrayList<>();

    /**
     * Length of the last take in milliseconds, from the thread's start until the flag dropped. It
     * decides the one-second minimum and how long doForPlayUserVoice shows the playing icon.
     */
    private int userRecordTimeCount = 0;

    private boolean hasChooseText = false;

    /**
     * Bound to the application's main looper so the recording thread can hand over work that
     * touches views. AUDIO_STOP runs doTransferData on the main thread; the other codes show
     * toasts.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AUDIO_STOP:
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    Toast.makeText(BookReadWrongModuleChapterDetailActivity.this, "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    Toast.makeText(BookReadWrongModuleChapterDetailActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                case DONT_CLICK_TO_QUICK:
                    Toast.makeText(BookReadWrongModuleChapterDetailActivity.this, "请不要连续快速点击录音按钮", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * The latest take. doRecordAudio creates it, doTransferData encodes and uploads it, and
     * doForPlayUserVoice plays it back.
     */
    private File recordFile;

    /**
     * Reads the whole file through a 1 KB buffer into a byte array. If opening or reading throws,
     * it prints the stack trace and returns null.
     */
    public byte[] File2byte(File tradeFile) {
        byte[] buffer = null;
        try {
            FileInputStream fis = new FileInputStream(tradeFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            // read returns -1 at end of file. Each pass writes only the n bytes just read, so a
            // short last chunk adds no leftover bytes from the previous pass.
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

    //动态权限申请
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Set by onRequestPermissionsResult. The record button's touch-down checks permissions through
     * PermissionHelper.checkPermissionBoolean instead of this field.
     */
    private boolean hasPermission = false;

    /**
     * Records chooser taps; the OK button reads its index from the adapter's getCurrentPosition.
     */
    private int selectedPosition = 0;

    /**
     * Asks for the storage and microphone permissions in needPermissions, using the audio
     * explanation string. The user's answer arrives in onRequestPermissionsResult.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(
                getResources().getString(com.example.bookreadmodule.R.string.audio_permission_explain),
                this, needPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Only PermissionHelper.REQUEST_CODE is handled. The loop stops at the first denial with
        // hasPermission false, so the flag is true only when every entry was granted; an empty
        // result array leaves it unchanged.
        switch (requestCode) {
            case PermissionHelper.REQUEST_CODE:
                for (int i = 0; i < grantResult.length; i++) {
                    if (grantResult[i] != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        return;
                    } else {
                        hasPermission = true;
                    }
                }
                break;
        }
    }

    /**
     * 上传录音文件
     */
    private void doTransferData() {
        // Base64.DEFAULT inserts line breaks into the text. If the file is missing, voiceBase64 is
        // null, and org.json's put with a null value leaves result out of the request.
        String voiceBase64 = recordFile.exists() ? Base64.encodeToString(File2byte(recordFile), Base64.DEFAULT) : null;

        //隐藏黑板的结构化量化
        icon_bubble_face_layout.setVisibility(View.GONE);

        //气泡有颜色变灰色
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);

        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);

        blackboard_good_job.setVisibility(View.GONE);
        blackboard_close_to_success.setVisibility(View.GONE);
        blackboard_fight_next_time.setVisibility(View.GONE);

        LoggerHelper.e(TAG, "上传音频中...");

        // request_type selects the presenter call. quiz_text is read at position, so position must
        // still point at the quiz that was recorded.
        JSONObject tmpJson = new JSONObject();
        try {
            tmpJson.put("request_type", "SUBMIT_USER_RECORD_VOICE");
            tmpJson.put("book_id", lid);
            tmpJson.put("submit_voice", "submit_voice");
            tmpJson.put("result", voiceBase64);
            tmpJson.put("quiz_text", speakQuizBaseList.get(position).getQuiz().getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each request gets a new presenter that shares the activity's disposables. attachView
        // registers this activity as the view that receives the presenter's success, failure and
        // loading callbacks.
        bookReadPresenter = new BookReadPresenter(getDisposables(), tmpJson);
        bookReadPresenter.attachView(this);

        // Incremented before sending, so when the second upload's score arrives countSubmit is
        // already 2 and next unlocks.
        countSubmit++;
        bookReadPresenter.transferData();
    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {

        // Must run first: it fills userLesson, curUnitPosition and bundle from the intent, and
        // every line below reads them.
        ARouter.getInstance().inject(this);

        // Login preferences. doSubmitLayoutChange reads the user's avatar URL from them.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        ActivityUtil.setCustomActionBarLeftAndRight(this, userLesson.getLessonInfo().getName(), false, null);

        AllUserLesson = bundle.getParcelableArrayList("AllUserLesson");

        lid = userLesson.getLessonInfo().getId();

        // The two word lists are created here and then passed to the adapter below, so later
        // clears and appends act on the lists the adapter was given.
        speakQuizBaseList = new ArrayList<>();
        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();

        removeItemFromFloatLayout(qmuidemo_floatlayout);

        setAnimation();


        // mediaPlayerUtil plays the user's take; mediaPlayer plays quiz audio and word samples.
        mediaPlayerUtil = new MediaPlayerUtil(this);
        mediaPlayer = new MediaPlayer();

        // While quiz audio plays, the record button is locked and greyed so a take cannot start
        // over the reference sound. onCompletion unlocks it again.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mgr) {
                record_btn.setEnabled(false);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
                mgr.start();
            }
        });

        // Returning false lets MediaPlayer call onCompletion after an error, which re-enables the
        // record button.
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

        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(this, pronunciationRaterWordDataList, speechWordDataList, mediaPlayerUtil);

        fight_next_time_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        fight_next_time_voice_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        fight_next_time_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fight_next_time_voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this, R.drawable.grid_layout_recycler_divider));

        // First request: the lesson's quizzes. They come back as a BookReadWordResult, which
        // onSuccess passes to initSpeakingList.
        JSONObject tmpJson = new JSONObject();

        try {
            tmpJson.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
            tmpJson.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        bookReadPresenter = new BookReadPresenter(getDisposables(), tmpJson);
        bookReadPresenter.attachView(this);

        bookReadPresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
        audio_play_btn.setOnClickListener(this);
        // Press-and-hold recording. Touch-down starts a take, and lift or cancel ends it. The
        // final return false leaves the event to the button's own handling; only the
        // missing-permission case consumes it.
        record_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Lifting the finger, or a cancelled press, only clears the flag. The recording
                // thread notices this, stops the recorder and decides whether to upload.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (isRecording) {
                        LoggerHelper.e(TAG, "out the media");
                        doStopRecord();
                        ripple.clear();
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // A non-empty list from checkPermissionBoolean means a permission is missing.
                    // The press is consumed and no take starts.
                    if (PermissionHelper.checkPermissionBoolean(needPermissions).size() != 0) {
                        initPermissions();
                        return true;
                    }
                    LoggerHelper.e(TAG, "enter the media");
                    // While reference audio plays, touch-down resets the player and shows a toast
                    // instead of recording, so the user must press again.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.reset();
                        Toast.makeText(BookReadWrongModuleChapterDetailActivity.this, "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                    } else {
                        // The flag is set before doRecordAudio so the thread's loop runs. The
                        // recorder is prepared and started on that thread's first pass.
                        isRecording = true;
                        ripple.start();
                        doRecordAudio();
                    }
                }
                return false;

            }
        });
        // Locked until quiz audio finishes; the completion listener unlocks it.
        record_btn.setEnabled(false);

        next_audio.setOnClickListener(this);
        // Stays locked until a scoring response unlocks it in onSuccess.
        next_audio.setEnabled(false);
        bubble_icon_text_view_speak_in.setOnClickListener(this);

        left_arrow.setOnClickListener(this);
        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }


    /**
     * Fills the shared AnimationSet with a scale from 0.5 to 1.1 about the centre and a fade from
     * full to half opacity. Each pass lasts 800 ms and repeats without end.
     */
    public void setAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.1f, 0.5f, 1.1f
                , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        as.setDuration(800);
        as.setRepeatMode(-1);
        as.addAnimation(scaleAnimation);
        as.addAnimation(alphaAnimation);
    }

    /**
     * Passes the last take to mediaPlayerUtil.loadMedia and swaps the speaking icon for its
     * playing form. A thread waits userRecordTimeCount ms, the take's measured length, and then
     * swaps the icons back on the UI thread; for example, a 2400 ms take keeps the playing icon
     * for 2.4 s. If loading throws, the icons revert at once.
     */
    private void doForPlayUserVoice() {
        bubble_icon_text_view_speak_in.setVisibility(View.GONE);
        bubble_icon_text_view_speak_out.setVisibility(View.VISIBLE);
        LoggerHelper.i(TAG, "userRecordTimeCount = " + userRecordTimeCount);
        try {
            mediaPlayerUtil.loadMedia(recordFile.getAbsolutePath());

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LoggerHelper.i(TAG, "userRecordTimeCount = " + userRecordTimeCount);
                        Thread.sleep(userRecordTimeCount);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bubble_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                bubble_icon_text_view_speak_out.setVisibility(View.GONE);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            bubble_icon_text_view_speak_in.setVisibility(View.VISIBLE);
            bubble_icon_text_view_speak_out.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the stored intent so later getIntent calls see the new one. Only UserLesson and lid
     * are read again; the quiz list, position and the other injected fields stay as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        userLesson = getIntent().getParcelableExtra("UserLesson");
        lid = userLesson.getLessonInfo().getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);

        smile_face.setTypeface(IconFontConfig.iconfont);
        normal_face.setTypeface(IconFontConfig.iconfont);
        cry_face.setTypeface(IconFontConfig.iconfont);

    }

    /**
     * Dispatches clicks by view id. Record has no entry here because it uses the touch listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.audio_play_btn) {
            doPlayAudioSentence();
        } else if (id == R.id.bubble_icon_text_view_speak_in) {
            doForPlayUserVoice();
        } else if (id == R.id.next_audio) {
            doForNextSpeaking();
        } else if (id == R.id.left_arrow) {
            doLeftArrow();
        } else if (id == R.id.ok_button) {
            // OK in the chooser drawer jumps to the quiz highlighted in the adapter. It then
            // resets the per-quiz state (submission count, next flag, word lists and chips) and
            // the bubble, and replays the quiz through doPlayAudioSentence.
            position = bookReadChooseTextAdapter.getCurrentPosition();

            countSubmit = 0;
            isNext = false;
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);

            //隐藏黑板的结构化量化
            icon_bubble_face_layout.setVisibility(View.GONE);

            //气泡有颜色变灰色
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);

            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);

            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.GONE);

            next_audio.setVisibility(View.VISIBLE);
            next_audio.setEnabled(false);
            next_audio.setBackgroundResource(R.drawable.btn_next_d);

            doPlayAudioSentence();
            drawerLayout.closeDrawers();
            hasChooseText = true;
            ActivityUtil.setCustomActionBarLeftAndRight(this, userLesson.getLessonInfo().getName(), false, null);
        } else if (id == R.id.cancel_button) {
            drawerLayout.closeDrawers();
            bookReadChooseTextAdapter.setCurrentPosition(position);
            bookReadChooseTextAdapter.notifyDataSetChanged();
        }
    }

    private BaseCircleDialog dialog;

    /**
     * Shows a dialog that a touch outside does not dismiss. The positive button resets position to
     * 0, dismisses the dialog and finishes this activity; the negative listener does nothing
     * itself. The left arrow and moving past the last quiz both open this dialog.
     */
    private void doLeftArrow() {

        dialog = new CircleDialog.Builder()
                .setTitle("提示")
                .setText("当前已经是最后一道题")
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setPositive("返回单元页", new View.OnClickListener() {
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
                }).create();

        dialog.show(getSupportFragmentManager());
    }


    /**
     * Advances one quiz. With 5 quizzes at position 2, 3 < 5 so position becomes 3; at position 4,
     * 5 < 5 fails and the leave dialog opens instead.
     */
    private void doForNextSpeaking() {
        if (position + 1 < speakQuizBaseList.size()) {
            // Pre-increment, so the quiz fetched is the one at the new position.
            speakQuizBase = speakQuizBaseList.get(++position);
            bookReadChooseTextAdapter.setCurrentPosition(position);
            bookReadChooseTextAdapter.notifyDataSetChanged();

            // Adds one step here, while doNextSpeaking sets the bar outright to position + 1.
            book_read_progress_bar.incrementProgressBy(1);

            //隐藏黑板的结构化量化
            icon_bubble_face_layout.setVisibility(View.GONE);

            //气泡有颜色变灰色
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);

            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);

            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.GONE);

            next_audio.setVisibility(View.VISIBLE);
            next_audio.setEnabled(false);
            next_audio.setBackgroundResource(R.drawable.btn_next_d);
            // The counter text is parsed back to an integer and incremented, so it must hold a
            // plain number. doNextSpeaking and initSpeakingList always write one.
            learning_start.setText(String.valueOf(Integer.valueOf(learning_start.getText().toString()) + 1));
            Glide.with(this).load(speakQuizBase.getQuiz().getImageUrl())
                    .into(book_read_image_view);

            book_read_text_view.setText(speakQuizBase.getQuiz().getText());

            audioUrl = speakQuizBase.getQuiz().getAudioUrl();

            countSubmit = 0;
            isNext = false;
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);

            // Starts the new quiz's reference audio, which keeps recording locked until it ends.
            doPlayAudioChangeBackground();
        } else {
            doLeftArrow();
        }
    }


    /**
     * Runs on the UI thread and makes no recorder call, so stop and release happen only on the
     * recording thread.
     */
    private void doStopRecord() {
        isRecording = false;
        LoggerHelper.i(TAG, "isRecording");
    }

    /**
     * Prepares a MediaRecorder for microphone AMR-WB at 16000 Hz and creates a timestamped .amr
     * file in a folder on external storage. It then starts a thread that prepares and starts the
     * recorder and spins until isRecording drops. The thread measures the take and either drops it
     * as too short or posts AUDIO_STOP so the handler uploads it.
     */
    private void doRecordAudio() {
        try {
            //第一次初始化
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC); //获取麦克风数据流
                mMediaRecorder.setAudioSamplingRate(16000); //设置采样频率 16000HZ
                // The output format must be set before the encoder, as MediaRecorder requires.
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        } catch (Exception e) {
            // A setup failure is handled as a missing permission: a toast, then the app's system
            // settings page. The recorder is dropped so the next press tries setup again.
            Toast.makeText(this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);


            mMediaRecorder = null;
            record_btn.clearAnimation();
            ripple.clear();
            return;
        }

        // File name follows yyyyMMdd_HHmmss plus .amr. Two takes in the same second get the same
        // name, and the delete below handles that.
        String mMicRecordFile = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) +
                ".amr";

        File fa = new File(Environment.getExternalStorageDirectory() + "/weldarix/");
        if (!fa.exists()) {
            fa.mkdirs();
        }

        final String filePath = Environment.getExternalStorageDirectory() + "/weldarix/" + mMicRecordFile;
        LoggerHelper.e(TAG, filePath);

        LoggerHelper.i(TAG, "开始记录");

        try {
            recordFile = new File(filePath);
            // A file with the same name is deleted and recreated empty, so each take starts from
            // an empty file.
            if (recordFile.exists()) {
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

        new Thread(new Runnable() {
            // isStart limits prepare and start to the loop's first pass. After that the loop spins
            // on isRecording with no sleep until release.
            public boolean isStart = false;
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                // Taken when the thread begins, before prepare, so the measured length includes
                // recorder setup time.
                startTime = System.currentTimeMillis();

                while (isRecording) {

                    if (!isStart) {
                        try {
                            // From API 26 setOutputFile accepts a File; earlier versions take the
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
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;

                            Message message = handler.obtainMessage();
                            message.what = FILE_NOT_FOUND;
                            handler.sendMessage(message);

                            Intent localIntent = new Intent();
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(localIntent);


                            return;
                        } catch (IllegalStateException e) {
                            Message message = handler.obtainMessage();
                            message.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(message);
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            return;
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

                //执行发送语音代码
                endTime = System.currentTimeMillis();

                // Guards against a non-positive interval. In that case userRecordTimeCount keeps
                // the previous take's value.
                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }

                // A take held for 800 ms gives 800 < 1000: the too-short toast shows and the
                // recorder is stopped and released without upload. A 1500 ms take goes to the
                // upload branch. stop may throw on a very short take, which is why it is wrapped
                // and release sits in finally.
                if (userRecordTimeCount < 1000) {
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(message);

                    if (mMediaRecorder != null) {
                        try {
                            mMediaRecorder.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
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

                    // Sent to the main-looper handler, which runs doTransferData on the UI thread
                    // after the recorder has been stopped.
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_STOP;
                    handler.sendMessage(message);
                }

            }
        }).start();

    }

    /**
     * Replays the current quiz by rendering it again through doNextSpeaking, which also restarts
     * its audio.
     */
    private void doPlayAudioSentence() {
        doNextSpeaking();
    }

    /**
     * Runs once an upload is accepted. If the score layout is hidden, it is shown grey with the
     * face views hidden, and the avatar loads from the stored URL or from a default image when
     * none is stored. The status text then shows a parsing message until hideLoading clears it.
     */
    private void doSubmitLayoutChange() {
        if (icon_bubble_face_layout.getVisibility() == View.GONE) {
            icon_bubble_face_layout.setVisibility(View.VISIBLE);
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);

            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);

            face_layout.setVisibility(View.GONE);
            String imageUrl = sharedPreferences.getString("user_head_image_url", null);
            if (imageUrl == null) {
                GlideHepler.loadCircleImage(this, R.drawable.bear_one, user_icon);
            } else {
                GlideHepler.loadCircleImage(this, imageUrl, user_icon);
            }

        }
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        record_text_info.setText("正在解析");
    }

    /**
     * Clears the recording ripple and animation and the status text, and hides the base loading
     * dialog if there is one. initWordDetails calls it directly once a score has arrived.
     */
    @Override
    public void hideLoading(String msg) {
        LoggerHelper.e(TAG, "hideLoading");

        record_btn.clearAnimation();
        ripple.clear();
        record_text_info.setText("");

        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }

    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * The type of each response picks the next step. BookReadWordResult builds the quiz list, and
     * JobInfo (an accepted upload) triggers the score request. BookReadUserSpeechResultData
     * renders the score, and SimpleWordSpeechResultWithWord adds one sample-word chip.
     */
    @Override
    public void onSuccess(Object resObj) {
        if (resObj instanceof BookReadWordResult) {
            bookReadWordResult = (BookReadWordResult) resObj;

            initSpeakingList(bookReadWordResult);
        } else if (resObj instanceof JobInfo) {
            JobInfo jobInfo = (JobInfo) resObj;
            jobId = jobInfo.getId();

            doSubmitLayoutChange();


            LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());

            // Requests the score for the job just created. If it fails with the message
            // receive_voice, onFailed sends the request again.
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                requestObject.put("jobInfoID", jobId);
                requestObject.put("submit_voice", "submit_voice");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
            bookReadPresenter.attachView(this);

            bookReadPresenter.transferData();

        } else if (resObj instanceof BookReadUserSpeechResultData) {
            BookReadUserSpeechResultData bookReadUserSpeechResultData = (BookReadUserSpeechResultData) resObj;

            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());

            // Clears the previous attempt's words before choosing a score band. initWordDetails
            // clears them again and then sends the new word requests.
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);

            // A null result leaves the layout as it is and does not change the next button.
            if (bookReadUserSpeechResultData.getResult() != null) {
                int curScore = bookReadUserSpeechResultData.getResult().getSpeechScore();
                this.scoreRes[position] = curScore;
                myScore = curScore;
                face_layout.setVisibility(View.GONE);

                // Score bands: 0-59 is red with the retry blackboard, 60-80 is yellow, and above
                // 80 is green and sets isNext; 80 is yellow and 81 is green. A negative score
                // matches no band but has already been stored in scoreRes.
                if (curScore >= 0 && curScore < 60) {
                    score_cry_num.setText("" + curScore);

                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);

                    voice_bubble.setImageResource(R.drawable.bubble_red);
                    voice_bubble_layout.setBackgroundResource(R.drawable.red_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_red_arrow);

                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.VISIBLE);

                    initWordDetails(bookReadUserSpeechResultData);
                } else if (curScore >= 60 && curScore <= 80) {
                    score_normal_num.setText("" + curScore);

                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);

                    voice_bubble.setImageResource(R.drawable.bubble_yellow);
                    voice_bubble_layout.setBackgroundResource(R.drawable.yellow_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_yellow_arrow);

                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.VISIBLE);
                    blackboard_fight_next_time.setVisibility(View.GONE);

                    initWordDetails(bookReadUserSpeechResultData);
                } else if (curScore > 80) {
                    score_smile_num.setText("" + curScore);

                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);

                    voice_bubble.setImageResource(R.drawable.bubble_green);
                    voice_bubble_layout.setBackgroundResource(R.drawable.green_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_green_arrow);

                    isNext = true;

                    blackboard_good_job.setVisibility(View.VISIBLE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.GONE);

                    initWordDetails(bookReadUserSpeechResultData);
                }

                // Unlocks next after a green score or once countSubmit reaches 2 whatever the
                // score, so two uploads scoring 40 and 55 still unlock it. The view then scrolls
                // to the bottom after the next layout pass.
                if (isNext || countSubmit >= 2) {
                    next_audio.setEnabled(true);
                    next_audio.setVisibility(View.VISIBLE);
                    next_audio.setBackgroundResource(R.drawable.next_click_not_click_background);

                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                public void onGlobalLayout() {
                                    // The listener removes itself so the scroll happens only once.
                                    // post runs the scroll after the layout has been applied.
                                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    scrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    });

                                }
                            });
                }
            }
        } else if (resObj instanceof SimpleWordSpeechResultWithWord) {
            LoggerHelper.i(TAG, "SimpleWordSpeechResult");

            // Each response appends a word and its URL at matching indices. A chip is added when
            // both lists have the same length, as they do after each paired append in this branch.
            pronunciationRaterWordDataList.add(((SimpleWordSpeechResultWithWord) resObj).getWord());
            speechWordDataList.add(((SimpleWordSpeechResultWithWord) resObj).getUrl());

            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                addItemToFloatLayout(qmuidemo_floatlayout, ((SimpleWordSpeechResultWithWord) resObj).getWord(), ((SimpleWordSpeechResultWithWord) resObj).getUrl());
            }
        }
    }

    /**
     * Latest score, written together with scoreRes[position].
     */
    private int myScore = 0;

    /**
     * 再次获取学习结果
     */
    private void circleGetLearningScore() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject requestObject = new JSONObject();

                LoggerHelper.e(TAG, "" + jobId);

                try {
                    requestObject.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                    requestObject.put("jobInfoID", jobId);
                    requestObject.put("submit_voice", "submit_voice");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
                bookReadPresenter.attachView(BookReadWrongModuleChapterDetailActivity.this);

                bookReadPresenter.transferData();

            }
        }).start();
    }

    /**
     * Hides the loading dialog if it is showing. The message text then decides the path:
     * receive_voice retries the score request, and anything else shows a network-error toast.
     */
    @Override
    public void onFailed(ErrorCommon errorCommon) {

        if (getLoadingDialog() != null && getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }


        LoggerHelper.e(TAG, errorCommon.getErrMessage());
        if (errorCommon.getErrMessage().equals("receive_voice")) {
            circleGetLearningScore();
        } else {
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 移除floatLayout中的所有元素
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout qmuidemo_floatlayout) {
        int _len = qmuidemo_floatlayout.getChildCount();
        for (int i = 0; i < _len; i++) {
            if (qmuidemo_floatlayout.getChildCount() == 0) {
                return;
            }
            qmuidemo_floatlayout.removeView(qmuidemo_floatlayout.getChildAt(qmuidemo_floatlayout.getChildCount() - 1));
        }
    }

    /**
     * Clears the word lists and chips and ends the recording feedback. It then sends one
     * GET_WORD_SPEECH_VOICE request for each word scored below 80, and each reply becomes a chip
     * in onSuccess. With word scores 92, 75 and 60, only the second and third words are requested.
     */
    private void initWordDetails(BookReadUserSpeechResultData bookReadUserSpeechResultData) {
        LoggerHelper.i(TAG, "initWordDetails");
        pronunciationRaterWordDataList.clear();
        speechWordDataList.clear();
        // Notified after clearing so the adapter shows the lists it was given as empty.
        bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();

        removeItemFromFloatLayout(qmuidemo_floatlayout);

        hideLoading("初始化单词...");


        for (PronunciationRaterWordData pronunciationRaterWordData : bookReadUserSpeechResultData.getResult().getBookReadUserSpeechDetails().getWordDetails()) {
            if (pronunciationRaterWordData.getPronunciationScore() < 80) {
                JSONObject tmpJson = new JSONObject();
                try {
                    tmpJson.put("request_type", "GET_WORD_SPEECH_VOICE");
                    tmpJson.put("word", pronunciationRaterWordData.getWord());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                bookReadPresenter = new BookReadPresenter(getDisposables(), tmpJson);
                bookReadPresenter.attachView(this);

                bookReadPresenter.transferData();

            }
        }
    }

    /**
     * Inflates a word chip showing the lowercased word. Tapping it replays the URL through the
     * shared mediaPlayer and shows the playing icon. A thread restores the idle icon after the
     * clip's duration, or after 1000 ms if getDuration throws. The scroll view then moves to the
     * bottom after layout.
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuidemo_floatlayout, String word, String url) {
        View textView = LayoutInflater.from(this).inflate(R.layout.recycler_view_text_view_voice_item_layout, null, false);
        TextView sample_text_view = textView.findViewById(R.id.sample_text_view);

        TextView sample_icon_text_view_speak_in = textView.findViewById(R.id.sample_icon_text_view_speak_in);
        sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);

        TextView sample_icon_text_view_speak_out = textView.findViewById(R.id.sample_icon_text_view_speak_out);
        sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

        RelativeLayout sample_layout = textView.findViewById(R.id.sample_layout);
        sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sample_icon_text_view_speak_in.setVisibility(View.GONE);
                sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                try {

                    // Stops and resets any current sound first, so a chip tap cuts off quiz audio
                    // or another sample. prepare blocks until the source is ready, so start can
                    // follow directly.
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    mediaPlayer.start();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int duration = 1000;
                                try {
                                    // The 1000 ms default stays if the duration cannot be read.
                                    duration = mediaPlayer.getDuration();
                                } catch (Exception e) {

                                }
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

        sample_text_view.setText(word.toLowerCase());
        qmuidemo_floatlayout.addView(textView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });

                    }
                });
    }

    /**
     * 初始化展示当前题目
     */
    private void doNextSpeaking() {
        speakQuizBase = speakQuizBaseList.get(position);

        book_read_text_view.setText(speakQuizBase.getQuiz().getText());

        if (loadingDialog != null) {

            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        LoggerHelper.e(TAG, "speakQuizBase.getQuiz().getImageUrl():" + speakQuizBase.getQuiz().getImageUrl());
        Glide.with(this).load(speakQuizBase.getQuiz().getImageUrl().trim())
                .into(book_read_image_view);

        // audioUrl must be set before doPlayAudioChangeBackground runs, because it reads this
        // field.
        audioUrl = speakQuizBase.getQuiz().getAudioUrl();
        doPlayAudioChangeBackground();

        learning_start.setText(String.valueOf(position + 1));
        book_read_progress_bar.setProgress(position + 1);

        bookReadChooseTextAdapter.setCurrentPosition(position);
        bookReadChooseTextAdapter.notifyDataSetChanged();

    }

    /**
     * Starts the current quiz audio asynchronously and shows the pause icon. A thread sleeps for
     * the quiz's stated audio duration, or 1000 ms if it cannot be parsed, and then restores the
     * play icon. That timer does not follow playback; the actual end is signalled separately by
     * onCompletion.
     */
    public void doPlayAudioChangeBackground() {
        audio_play_btn.setBackground(this.getDrawable(R.drawable.icon_pause_p));
        try {

            // reset returns the player to its idle state, so setDataSource is allowed whatever
            // state it was in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // Locked while loading too: a take begun now would never see its release once
            // onPrepared locks the button.
            record_btn.setEnabled(false);
            record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            mediaPlayer.prepareAsync();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        int duration = 1000;
                        try {
                            // The duration comes from the quiz text field and goes through
                            // getMyTime, not from the player, so it is available before
                            // prepareAsync finishes.
                            String audioDuration = speakQuizBaseList.get(position).getQuiz().getAudioDuration();
                            duration = getMyTime(audioDuration);
                        } catch (Exception e) {

                        }
                        Thread.sleep(duration);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                audio_play_btn.setBackground(getDrawable(R.drawable.bofang_click_not_click_background));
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
                    audio_play_btn.setBackground(getDrawable(R.drawable.bofang_click_not_click_background));
                }
            });
        }
    }

    private int getMyTime(String source) {
        // Reads the colon-separated fields in base 60, the last as seconds, and returns
        // milliseconds. For example, "00:01:02.5" gives 62.5 * 1000 = 62500. With no colon the
        // whole string is parsed. Text that is not a number throws NumberFormatException.
        double seconds = 0;
        for (String part : source.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (int) (seconds * 1000);
    }

    /**
     * Keeps only quizzes that were attempted and scored below 60. A null last-speaking time, or
     * one whose first nine characters start with 0001, counts as never spoken. A quiz with another
     * time and last score 45 is kept; one with score 70, or with a time starting 0001, is dropped.
     * If nothing is kept, a toast shows and the activity finishes.
     */
    private void initSpeakingList(BookReadWordResult bookReadWordResult) {
        //总共要说的话
        speakQuizBaseList.clear();
        ArrayList<SpeakQuizBase> speakQuizBases = (ArrayList<SpeakQuizBase>) bookReadWordResult.getLesson().getQuizzesList();

        for (int i = 0; i < speakQuizBases.size(); i++) {
            boolean flag = true;
            if (speakQuizBases.get(i).getLastSpeakingTime() != null) {
                if (!speakQuizBases.get(i).getLastSpeakingTime().substring(0, 9).startsWith("0001")) {
                    flag = false;
                }
            }
            if (!flag && speakQuizBases.get(i).getLastScore() < 60) {
                //表示做过但分数不够
                speakQuizBaseList.add(speakQuizBases.get(i));
            }
        }

        if (speakQuizBaseList.size() != 0) {

            bookReadChooseTextAdapter = new BookReadChooseTextAdapter(this, speakQuizBaseList);

            slide_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            slide_recycler_view.setAdapter(bookReadChooseTextAdapter);

            // Taps only record selectedPosition; the jump to that quiz happens on the OK button.
            bookReadChooseTextAdapter.setOnItemClickListener(new BookReadChooseTextAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectedPosition = position;
                }
            });

            // Sized to the kept list so scoreRes[position] is in range for every valid position.
            scoreRes = new int[speakQuizBaseList.size()];


            book_read_progress_bar.setProgress(1);
            // Max equals the quiz count, so progress position + 1 fills the bar on the last quiz.
            book_read_progress_bar.setMax(speakQuizBaseList.size());


            learning_end.setText(speakQuizBaseList.size() + "");
            learning_start.setText("1");

            // position starts again at 0, and the counter and bar are set to 1 before
            // doNextSpeaking shows the first quiz.
            position = 0;

            learning_start.setText(String.valueOf(position + 1));
            book_read_progress_bar.setProgress(position + 1);

            doNextSpeaking();
        } else {
            ToastUtils.show("没有错题");
            ActivitySetUtil.getInstance().finishCurrentActivity();
        }
    }

    /**
     * Releases both audio players and dismisses the loading dialog, then drops the reference to
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        book_read_progress_bar.setProgress(1);
        mediaPlayer.release();
        mediaPlayerUtil.release();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * 点击返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backCount < 2) {
                backCount++;
            } else {
                backCount = 0;
                finish();
            }
        }
        return false;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_module_chapter_detail;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }
}
