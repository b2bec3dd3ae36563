/*
 * Runs a read-aloud lesson: it fetches the lesson's quizzes through BookReadPresenter, shows each
 * quiz's text, image and sentence audio, and records the user while the record button is held.
 * When the take ends, it uploads the recording as Base64, asks for its score and colors the speech
 * bubble by that score. onSuccess routes each reply by its type, in this order: quiz list
 * (BookReadWordResult), upload job (JobInfo), score (BookReadUserSpeechResultData), then per-word
 * audio (SimpleWordSpeechResultWithWord). The field position is the shared index into
 * speakQuizBaseList. The static isRecording flag links the touch listener on the UI thread to the
 * recorder thread, and the recorder thread reports back through handler.
 */
package com.example.bookreadmodule.bookreadModule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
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

import androidx.core.view.GravityCompat;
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
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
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

public class BookReadModuleChapterDetailActivity extends BaseActivity implements IBaseView {

    private static String TAG = BookReadModuleChapterDetailActivity.class.getSimpleName();

    @IdReflect("image_right_radius")
    ImageView image_right_radius;

    @IdReflect("bubble_icon_text_view_speak_in")
    ImageView bubble_icon_text_view_speak_in;

    @IdReflect("bubble_icon_text_view_speak_out")
    ImageView bubble_icon_text_view_speak_out;

    @IdReflect("slide_recycler_view")
    RecyclerView slide_recycler_view;

    @IdReflect("left_arrow")
    TextView left_arrow;

    @IdReflect("book_read_image_view")
    ImageView book_read_image_view;

    @IdReflect("book_read_text_view")
    TextView book_read_text_view;

    @IdReflect("audio_play_btn")
    ImageButton audio_play_btn;

    @IdReflect("record_text_info")
    TextView record_text_info;

    @IdReflect("record_btn")
    ImageButton record_btn;

    @IdReflect("next_audio")
    ImageButton next_audio;

    @IdReflect("learning_start")
    TextView learning_start;

    @IdReflect("learning_end")
    TextView learning_end;

    @IdReflect("user_icon")
    ImageView user_icon;

    //表情一,笑脸,一般的脸,哭脸
    @IdReflect("smile_face")
    TextView smile_face;

    @IdReflect("normal_face")
    TextView normal_face;

    @IdReflect("cry_face")
    TextView cry_face;

    @IdReflect("face_layout")
    RelativeLayout face_layout;

    /**
     * These three are filled by the router injection at the start of initData. initData reads
     * userLesson and bundle right after it, so both must arrive as extras, and bundle must carry
     * the "AllUserLesson" list.
     */
    UserLesson userLesson ;
    Bundle bundle ;
    int curUnitPosition;

    ArrayList<UserLesson> AllUserLesson;
    private String audioUrl;

    /**
     * Filled only by initSpeakingList from the lesson reply. Every quiz lookup goes through
     * position, so that index has to stay inside this list's bounds.
     */
    private List<SpeakQuizBase> speakQuizBaseList;
    /**
     * Index of the quiz on screen. initSpeakingList sets it to the first unspoken quiz,
     * doForNextSpeaking moves it up by one, the drawer's ok button replaces it, and the score
     * stored in scoreRes goes to this index.
     */
    private int position = 0;
    private SpeakQuizBase speakQuizBase;
    /**
     * Set to true once a score reaches 60. Together with countSubmit it decides when the next
     * button unlocks. Changing the quiz resets it to false.
     */
    private boolean isNext = false;
    /**
     * Counts uploads for the current quiz. doTransferData increments it, and a count of two
     * unlocks the next button whatever the score. Changing the quiz resets it to 0.
     */
    private int countSubmit = 0;
    private int backCount = 0;
    private int myScore = 0;
    private MediaPlayer mediaPlayer;
    /**
     * setAnimation adds a pulsing scale and fade animation to this set.
     */
    private AnimationSet as = new AnimationSet(true);

    /**
     * Parameters for 16 kHz mono 16-bit PCM capture. bufferSizeInBytes is the smallest AudioRecord
     * buffer for them and is computed once, when the field is initialized.
     */
    int sampleRateInHz = 16000;
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
    List<byte[]> res = new ArrayList<>();
    private String lid;
    private BookReadPresenter bookReadPresenter;
    private String jobId;
    private BookReadWordResult bookReadWordResult;
    /**
     * Parallel lists of weak words and their audio URLs. They are always cleared together, and the
     * voice list adapter is built over these same two lists.
     */
    private ArrayList<String> pronunciationRaterWordDataList;
    private List<String> speechWordDataList;
    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;

    @IdReflect("voice_bubble")
    ImageView voice_bubble;

    @IdReflect("voice_bubble_layout")
    RelativeLayout voice_bubble_layout;

    @IdReflect("icon_bubble_face_layout")
    RelativeLayout icon_bubble_face_layout;

    @IdReflect("qmuidemo_floatlayout")
    QMUIFloatLayout qmuidemo_floatlayout;

    @IdReflect("score_smile_num")
    TextView score_smile_num;

    @IdReflect("score_normal_num")
    TextView score_normal_num;

    @IdReflect("score_cry_num")
    TextView score_cry_num;

    @IdReflect("blackboard_good_job")
    YcCardView blackboard_good_job;

    @IdReflect("blackboard_close_to_success")
    YcCardView blackboard_close_to_success;

    @IdReflect("blackboard_fight_next_time")
    YcCardView blackboard_fight_next_time;

    @IdReflect("fight_next_time_voice_recycler_view")
    RecyclerView fight_next_time_voice_recycler_view;

    @IdReflect("click_toast_layout")
    RelativeLayout click_toast_layout;

    @IdReflect("ripple")
    RippleView ripple;

    @IdReflect("scrollView")
    ScrollView scrollView;
    /**
     * Holds one score per quiz index. initSpeakingList sizes it to the quiz count, and onSuccess
     * writes each score at the current position.
     */
    private int[] scoreRes;
    private MediaPlayerUtil mediaPlayerUtil;
    private BookReadChooseTextAdapter bookReadChooseTextAdapter;
    @IdReflect("drawerLayout")
    DrawerLayout drawerLayout;
    @IdReflect("ok_button")
    Button ok_button;
    @IdReflect("cancel_button")
    Button cancel_button;

    @IdReflect("book_read_progress_bar")
    ProgressBar book_read_progress_bar;

    /**
     * Written on the UI thread by the touch listener and by doStopRecord, and polled by the
     * recorder thread's loop. Being volatile makes a release visible to that loop, so the loop
     * ends. Being static, it is shared by every instance of this activity.
     */
    public static volatile boolean isRecording = false;
    private BaseCircleDialog dialog;
    /**
     * Length of the last take in milliseconds, measured by the recorder thread. It decides whether
     * the take is too short, and it sets how long the playback icon stays swapped.
     */
    private int userRecordTimeCount = 0;
    private boolean hasChooseText = false;
    private int selectedPosition = 0;
    private File recordFile;
    private MediaRecorder mMediaRecorder;

    /**
     * Reads the whole file into memory in 1024-byte chunks and returns the bytes, or null if
     * opening or reading fails, because bt is assigned only after the loop completes. For example,
     * a 2500-byte file is read as 1024, 1024 and 452 bytes before read returns -1.
     */
    public byte[] File2byte(File file) {
        FileInputStream fin = null;
        ByteArrayOutputStream bout = null;
        byte[] bt = null;
        try {
            fin = new FileInputStream(file);
            bout = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int len = -1;
            while ((len = fin.read(data)) != -1) {
                bout.write(data, 0, len);
            }
            fin.close();
            bout.close();
            bt = bout.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bt;
    }

    /**
     * Codes sent from the recorder thread to handler. handler uses them to pick what to do on the
     * UI thread once a take ends or fails.
     */
    private static final int AUDIO_STOP = 0;
    private static final int FILE_NOT_FOUND = 2;
    private static final int AUDIO_TIME_SHORT = 1;//时间过短
    private static final int DONT_CLICK_TO_QUICK = 3;//用户过于紧跟着进行录音
    /**
     * 动态申请权限
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Only onRequestPermissionsResult updates this flag.
     */
    private boolean hasPermission = false;
    /**
     * Shows the audio permission explanation and asks for every permission in needPermissions
     * through PermissionHelper.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), this, needPermissions);
    }

    /**
     * Only PermissionHelper's request code is handled. The first denied permission sets
     * hasPermission to false and returns at once. The flag ends true only if every entry was
     * granted, and an empty result array leaves it as it was.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PermissionHelper.REQUEST_CODE:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        return;
                    } else {
                        hasPermission = true;
                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs on the UI thread once a take of at least one second has finished. It encodes the
     * recording as Base64, resets the bubble to gray, hides all three result boards and sends
     * SUBMIT_USER_RECORD_VOICE with the current quiz's text. The reply comes back to onSuccess as
     * a JobInfo.
     */
    private void doTransferData() {
        File recoderFile = recordFile;
        String base64VoiceString = null;
        // If the file is missing, base64VoiceString stays null, and org.json's put with a null
        // value leaves "result" out of the request.
        if (recoderFile.exists()) {
            byte[] bytes = File2byte(recoderFile);
            base64VoiceString = Base64.encodeToString(bytes, Base64.DEFAULT);
        }
        icon_bubble_face_layout.setVisibility(View.GONE);
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        blackboard_good_job.setVisibility(View.GONE);
        blackboard_close_to_success.setVisibility(View.GONE);
        blackboard_fight_next_time.setVisibility(View.GONE);

        LoggerHelper.e(TAG, "上传音频中...");

        JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("request_type", "SUBMIT_USER_RECORD_VOICE");
                requestObject.put("book_id", lid);
                requestObject.put("submit_voice", "submit_voice");
                requestObject.put("result", base64VoiceString);
                requestObject.put("quiz_text", speakQuizBaseList.get(position).getQuiz().getText());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        // Each request gets a new presenter built around its own JSON body. Replies come back to
        // this view through onSuccess and onFailed.
        bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
        bookReadPresenter.attachView(BookReadModuleChapterDetailActivity.this);
        // The count goes up before the send, so the score reply for a second upload already sees
        // countSubmit at 2 and unlocks the next button.
        countSubmit++;
        bookReadPresenter.transferData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_book_read_module_chapter_detail;
    }



    ValueAnimator valueAnimator = null;

    /**
     * Builds the animator that widens the voice bubble from 100 dp to 200 dp over 10 seconds.
     * doRecordAudio starts it for each take, and handler cancels it when the take ends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(this, 100), DpOrPxUtils.dip2px(this, 200)).
                setDuration(10000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                voice_bubble_layout.getLayoutParams().width = animatedValue;
                voice_bubble_layout.requestLayout();
            }
        });
    }

    @Override
    public void initViews() {
        // Binds each @IdReflect field to the view whose resource id has the name given in the
        // annotation.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // This must come first: userLesson and bundle, used just below, exist only after the
        // extras are injected.
        ARouter.getInstance().inject(this);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");

        // The title is the lesson name, and the right-hand action opens the end drawer that lists
        // the quizzes.
        ActivityUtil.setCustomActionBarLeftAndRight(this, userLesson.getLessonInfo().getName(), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        });
        AllUserLesson = bundle.getParcelableArrayList("AllUserLesson");
        lid = userLesson.getLessonInfo().getId();
        speakQuizBaseList = new ArrayList<>();
        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();
        // Empties the float layout of weak words before any score is shown.
        removeItemFromFloatLayout(qmuidemo_floatlayout);
        setAnimation();
        mediaPlayerUtil = new MediaPlayerUtil(BookReadModuleChapterDetailActivity.this);
        mediaPlayer = new MediaPlayer();
        // Sentence playback starts only once preparation is done, and the record button stays
        // locked until onCompletion unlocks it, so a take never overlaps the sentence audio.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                record_btn.setEnabled(false);
                record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false marks the error as unhandled, and MediaPlayer then calls the
                // completion listener, which unlocks the record button again.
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
        // The adapter gets the same two lists that the word replies fill, and initWordDetails
        // notifies it after clearing them.
        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(BookReadModuleChapterDetailActivity.this, pronunciationRaterWordDataList, speechWordDataList, mediaPlayerUtil);
        fight_next_time_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        fight_next_time_voice_recycler_view.setLayoutManager(new LinearLayoutManager(BookReadModuleChapterDetailActivity.this));
        fight_next_time_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fight_next_time_voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this, R.drawable.grid_layout_recycler_divider));

        // The first request asks for the lesson's quizzes by book id. Its reply arrives as a
        // BookReadWordResult and leads to initSpeakingList.
        JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
                requestObject.put("book_id", lid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
        bookReadPresenter.attachView(BookReadModuleChapterDetailActivity.this);
        bookReadPresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
        audio_play_btn.setOnClickListener(this);
        // Holding the button records. ACTION_DOWN starts a take and ACTION_UP or ACTION_CANCEL
        // ends it by clearing isRecording.
        record_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_UP or ACTION_CANCEL stops the recording only if one is running, and clears the ripple.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (isRecording) {
                        LoggerHelper.e(TAG, "out the media");
                        //正在录音,要放开停止
                        doStopRecord();
                        ripple.clear();
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    //判断权限
                    List<String> permissionDenyList = PermissionHelper.checkPermissionBoolean(needPermissions);
                    // If any permission is still missing, it asks again and consumes the press, so
                    // no take starts.
                    if (permissionDenyList.size() != 0) {//有权限没有通过
                        initPermissions();//动态申请权限
                        return true;
                    }
                    LoggerHelper.e(TAG, "enter the media");
                    // If sentence audio is playing, the press stops it with reset and shows a
                    // toast instead of recording.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.reset();
                        Toast.makeText(BookReadModuleChapterDetailActivity.this, "正在播放录音,请稍后 ", Toast.LENGTH_SHORT).show();
                    } else {
                        isRecording = true;
                        ripple.start();
                        doRecordAudio();//开始录音
                    }
                }
                // Returning false lets the button's own touch handling run as well.
                return false;
            }
        });

        // The record button stays locked until the first sentence audio completes. The next button
        // stays locked until onSuccess sees a passing score or a second upload.
        record_btn.setEnabled(false);
        next_audio.setOnClickListener(this);
        next_audio.setEnabled(false);
        bubble_icon_text_view_speak_in.setOnClickListener(this);
        left_arrow.setOnClickListener(this);
        ok_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
    }

    /**
     * Builds a pulse: scaling from 0.5 to 1.1 around the view's center, plus fading from full to
     * half opacity. Both parts repeat without end, on an 800 ms cycle.
     */
    public void setAnimation() {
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
     * Plays the user's last take through mediaPlayerUtil and shows the speaking icon. A background
     * thread waits userRecordTimeCount milliseconds and then swaps the icons back on the UI
     * thread, so a 2300 ms take keeps the icon swapped for about 2.3 seconds. If loading throws,
     * the icons are restored at once.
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
     * When the activity is reused for a new Intent, only userLesson and lid are replaced from it.
     * The quiz list on screen is not requested again here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        userLesson = getIntent().getParcelableExtra("UserLesson");
        lid = userLesson.getLessonInfo().getId();
    }

    @Override
    public void initIconFont() {
        left_arrow.setTypeface(IconFontConfig.iconfont);
        smile_face.setTypeface(IconFontConfig.iconfont);
        normal_face.setTypeface(IconFontConfig.iconfont);
        cry_face.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.audio_play_btn) {
            doPlayAudioSentence();
        } else if (id == R.id.bubble_icon_text_view_speak_in) {
            doForPlayUserVoice();
        } else if (id == R.id.next_audio) {
            // The bubble goes back to its 100 dp starting width before the next quiz is shown.
            voice_bubble_layout.getLayoutParams().width = DpOrPxUtils.dip2px(BookReadModuleChapterDetailActivity.this, 100);
            voice_bubble_layout.requestLayout();
            doForNextSpeaking();
        } else if (id == R.id.left_arrow) {
            doLeftArrow();
        } else if (id == R.id.ok_button) {
            // Switches to the quiz highlighted in the drawer and resets the per-quiz state and
            // views, the same way doForNextSpeaking does. doNextSpeaking then shows that quiz and
            // plays its audio.
            position = bookReadChooseTextAdapter.getCurrentPosition();
            countSubmit = 0;
            isNext = false;
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
            icon_bubble_face_layout.setVisibility(View.GONE);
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
        } else if (id == R.id.cancel_button) {
            // Cancel puts the drawer's highlight back on the quiz that is actually showing.
            drawerLayout.closeDrawers();
            bookReadChooseTextAdapter.setCurrentPosition(position);
            bookReadChooseTextAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the end-of-quizzes dialog. Its positive button resets position to 0, dismisses the
     * dialog and finishes the current activity through ActivitySetUtil. The negative button's
     * handler does nothing.
     */
    private void doLeftArrow() {
        String warnTips = "当前已经是最后一道题";
        dialog = new CircleDialog.Builder()
                .setTitle("提示")
                .setText(warnTips)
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
                }).setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .create();
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Moves on only if another quiz exists. Otherwise it shows the end dialog. For example, with 5
     * quizzes, position 3 goes to 4, and position 4 opens the dialog.
     */
    private void doForNextSpeaking() {
        if (position + 1 < speakQuizBaseList.size()) {
            speakQuizBase = speakQuizBaseList.get(++position);
            bookReadChooseTextAdapter.setCurrentPosition(position);
            bookReadChooseTextAdapter.notifyDataSetChanged();
            book_read_progress_bar.incrementProgressBy(1);

            icon_bubble_face_layout.setVisibility(View.GONE);
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.GONE);

            next_audio.setVisibility(View.VISIBLE);
            next_audio.setEnabled(false);
            next_audio.setBackgroundResource(R.drawable.btn_next_d);

            // The counter is raised by parsing its own text, so it depends on doNextSpeaking
            // having written position + 1 there. Non-numeric text throws NumberFormatException.
            learning_start.setText(String.valueOf(Integer.valueOf(learning_start.getText().toString()) + 1));
            Glide.with(BookReadModuleChapterDetailActivity.this).load(speakQuizBase.getQuiz().getImageUrl()).into(book_read_image_view);
            book_read_text_view.setText(speakQuizBase.getQuiz().getText());
            audioUrl = speakQuizBase.getQuiz().getAudioUrl();
            countSubmit = 0;
            isNext = false;
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
            // Plays the new quiz's sentence. This also locks the record button until playback
            // completes.
            doPlayAudioChangeBackground();
        } else {
            doLeftArrow();
        }
    }

    /**
     * Only clears the flag. The recorder thread sees the change, stops and releases the recorder,
     * and reports the result through handler.
     */
    private void doStopRecord() {
        isRecording = false;
        LoggerHelper.i(TAG, "isRecording");
    }

    /**
     * 开始录音
     */
    private void doRecordAudio() {
        // The recorder is built once and reused while it is non-null: microphone input, 16 kHz,
        // AMR-WB container and encoder. If setup throws, the user is sent to this app's settings
        // page, the recorder reference is dropped and the press feedback is cleared.
        try {//判断录音权限
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();//需要判断权限
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMediaRecorder.setAudioSamplingRate(16000);
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
            }
        }catch (Exception e){

            Toast.makeText(BookReadModuleChapterDetailActivity.this,"请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            mMediaRecorder = null;
            record_btn.clearAnimation();
            ripple.clear();
            return;
        }

        // Shows a gray bubble for the take in progress, hides the score face and resets the width
        // to 100 dp, so the animator grows the bubble from its start for each take.
        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        voice_bubble.setImageResource(R.drawable.bubble_gray);
        voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
        image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
        face_layout.setVisibility(View.GONE);
        icon_bubble_face_layout.setVisibility(View.VISIBLE);
        voice_bubble_layout.getLayoutParams().width = DpOrPxUtils.dip2px(BookReadModuleChapterDetailActivity.this, 100);
        voice_bubble_layout.requestLayout();

        valueAnimator.start();

        // The file is named from a timestamp to the second plus ".amr", in a fixed folder on
        // external storage that is created if missing. Two takes within the same second map to the
        // same file, which is deleted and created again.
        String fileName = android.text.format.DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        File destDir = new File(Environment.getExternalStorageDirectory() + "/weldarix/");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        String DIR_NAME = Environment.getExternalStorageDirectory() + "/weldarix/";
        final String filePath = DIR_NAME + fileName;
        LoggerHelper.e(TAG, filePath);
        LoggerHelper.i(TAG, "开始记录");

        try {
            recordFile = new File(filePath);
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

        // The recorder thread. On its first pass it points the recorder at the file, prepares it
        // and starts it. After that it spins until isRecording goes false, measures the take, then
        // stops and releases the recorder and tells handler the outcome.
        new Thread(new Runnable() {
            public boolean isStart = false;
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                startTime = System.currentTimeMillis();
                while (isRecording) {

                    if (!isStart) {
                        try {
                            // MediaRecorder.setOutputFile(File) only exists from API 26, so older
                            // systems get the path string.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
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
                            Message msg = handler.obtainMessage();
                            msg.what = FILE_NOT_FOUND;
                            handler.sendMessage(msg);
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            return;
                        }catch (IllegalStateException e) {
                            Message msg = handler.obtainMessage();
                            msg.what = DONT_CLICK_TO_QUICK;
                            handler.sendMessage(msg);
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            return;
                        }catch (Exception e){
                            e.printStackTrace();
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                            return;
                        }
                    }

                }

                // The take length is the wall time from thread start to the release. If the clock
                // did not move forward, userRecordTimeCount keeps its last value. For example, 800
                // ms is under 1000, so AUDIO_TIME_SHORT is sent and nothing is uploaded. A 2500 ms
                // take ends with AUDIO_STOP and an upload.
                endTime = System.currentTimeMillis();
                if(endTime > startTime){
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                if (userRecordTimeCount < 1000) {
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(msg);
                    if (mMediaRecorder!= null) {
                        try{
                            // MediaRecorder.stop throws a RuntimeException when a take captured no
                            // valid data, which is likely for very short presses. The error is
                            // caught, and the recorder is released in finally.
                            mMediaRecorder.stop();
                        }catch (Exception e){
                            e.printStackTrace();
                        }finally {
                            if (mMediaRecorder != null) {
                                mMediaRecorder.release();
                            }
                            mMediaRecorder = null;
                        }
                    }
                }else {
                    if(mMediaRecorder!= null){
                        try{
                            mMediaRecorder.stop();
                            mMediaRecorder.release();
                        }catch (Exception e){
                            e.printStackTrace();
                        }finally {
                            mMediaRecorder = null;
                        }
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = AUDIO_STOP;
                    handler.sendMessage(msg);
                }
            }

        }).start();
    }

    /**
     * Kept as a named entry point for replaying the current quiz. It only calls doNextSpeaking.
     */
    private void doPlayAudioSentence() {
        doNextSpeaking();
    }

    /**
     * Bound to the application's main looper, so messages from the recorder thread are handled on
     * the UI thread. AUDIO_STOP cancels the width animator and starts the upload. AUDIO_TIME_SHORT
     * also resets the bubble to 100 dp, and the other two codes only show a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case AUDIO_STOP:
                    valueAnimator.cancel();
                    doTransferData();
                    break;
                case AUDIO_TIME_SHORT:
                    valueAnimator.cancel();
                    voice_bubble_layout.getLayoutParams().width = DpOrPxUtils.dip2px(BookReadModuleChapterDetailActivity.this, 100);
                    voice_bubble_layout.requestLayout();
                    Toast.makeText(BookReadModuleChapterDetailActivity.this, "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                case FILE_NOT_FOUND:
                    Toast.makeText(BookReadModuleChapterDetailActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    break;
                    case DONT_CLICK_TO_QUICK:
                    Toast.makeText(BookReadModuleChapterDetailActivity.this, "请不要连续快速点击录音按钮", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        ;
    };

    /**
     * Called when the upload's JobInfo arrives. If the bubble row is hidden, it is shown gray with
     * the user's avatar, read from the "user_head_image_url" preference. When that preference is
     * absent, a bundled drawable is used instead. It then sets the status text that hideLoading
     * clears later.
     */
    private void doSubmitLayoutChange() {
        if (icon_bubble_face_layout.getVisibility() == View.GONE) {
            icon_bubble_face_layout.setVisibility(View.VISIBLE);
            voice_bubble.setImageResource(R.drawable.bubble_gray);
            voice_bubble_layout.setBackgroundResource(R.drawable.gray_left_half_circle);
            image_right_radius.setImageResource(R.drawable.bubble_gray_arrow);
            face_layout.setVisibility(View.GONE);
            String userHeadImageUrl = sharedPreferences.getString("user_head_image_url", null);
            if (userHeadImageUrl == null) {
                GlideHepler.loadCircleImage(BookReadModuleChapterDetailActivity.this, R.drawable.bear_one, user_icon);
            } else {
                GlideHepler.loadCircleImage(BookReadModuleChapterDetailActivity.this, userHeadImageUrl, user_icon);
            }
        }
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        record_text_info.setText("正在解析");
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showLoading(String warnMessage) {

    }

    /**
     * Clears the ripple and the status text and hides the loading dialog. initWordDetails calls it
     * when a score arrives.
     */
    @Override
    public void hideLoading(String warnMessage) {
        LoggerHelper.e(TAG,"hideLoading");
        record_btn.clearAnimation();
        ripple.clear();

        record_text_info.setText("");

        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void onNetWorkError() {
        Toast.makeText(BookReadModuleChapterDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each reply type moves the flow one stage forward. The quiz list starts the lesson. A job id
     * triggers the score query. A score colors the bubble and requests weak-word audio. Each word
     * reply adds one playable word.
     */
    @Override
    public void onSuccess(Object result) {
        if (result instanceof BookReadWordResult) {
            bookReadWordResult = (BookReadWordResult) result;
            initSpeakingList(bookReadWordResult);

        } else if (result instanceof JobInfo) {

            JobInfo jobInfo = (JobInfo) result;
            // The score query goes out at once. A failure whose message is "receive_voice" sends
            // it again through circleGetLearningScore.
            jobId = jobInfo.getId();
            doSubmitLayoutChange();

            LoggerHelper.i(TAG, "上传用户语音返回的结果:" + jobInfo.toString());
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                requestObject.put("jobInfoID", jobId);
                requestObject.put("submit_voice", "submit_voice");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
            bookReadPresenter.attachView(BookReadModuleChapterDetailActivity.this);
            bookReadPresenter.transferData();
        } else if (result instanceof BookReadUserSpeechResultData) {
            BookReadUserSpeechResultData bookReadUserSpeechResultData = (BookReadUserSpeechResultData) result;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
            if (bookReadUserSpeechResultData.getResult()!= null) {
                // The score is sorted into a band: below 60 is red with the retry board, 60 to 80
                // is yellow, and above 80 is green, both with the good-job board. For example, 75
                // sets isNext and turns the bubble yellow. A negative score matches no band, so
                // only face_layout is hidden.
                int score = bookReadUserSpeechResultData.getResult().getSpeechScore();
                scoreRes[position] = score;
                myScore = score;
                face_layout.setVisibility(View.GONE);
                if (score >= 0 && score < 60) {
                    score_cry_num.setText(score + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble.setImageResource(R.drawable.bubble_red);
                    voice_bubble_layout.setBackgroundResource(R.drawable.red_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_red_arrow);
                    blackboard_good_job.setVisibility(View.GONE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.VISIBLE);
                    //初始化单词发音信息...
                    initWordDetails(bookReadUserSpeechResultData);
                } else if (score >= 60 && score <= 80) {
                    isNext = true;
                    score_normal_num.setText(score + "");
                    smile_face.setVisibility(View.GONE);
                    normal_face.setVisibility(View.GONE);
                    cry_face.setVisibility(View.GONE);
                    voice_bubble.setImageResource(R.drawable.bubble_yellow);
                    voice_bubble_layout.setBackgroundResource(R.drawable.yellow_left_half_circle);
                    image_right_radius.setImageResource(R.drawable.bubble_yellow_arrow);
                    blackboard_good_job.setVisibility(View.VISIBLE);
                    blackboard_close_to_success.setVisibility(View.GONE);
                    blackboard_fight_next_time.setVisibility(View.GONE);
                    initWordDetails(bookReadUserSpeechResultData);

                } else if (score > 80) {
                    score_smile_num.setText(score + "");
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

                // The next button unlocks after a score of 60 or more, or after two uploads. For
                // example, scores of 40 and then 50 still unlock it on the second upload. The
                // layout listener removes itself on its first call, so the scroll to the bottom
                // happens once.
                if (isNext || countSubmit >= 2) {
                    next_audio.setEnabled(true);
                    next_audio.setVisibility(View.VISIBLE);
                    next_audio.setBackgroundResource(R.drawable.next_click_not_click_background);
                    scrollView.getViewTreeObserver()
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() { //监听滚动的视图已经完全加载完毕...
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

        } else if (result instanceof SimpleWordSpeechResultWithWord){
            // Each word reply appends to both lists as a pair, so their sizes match after the add
            // and a word item is added for it.
            LoggerHelper.i(TAG,"SimpleWordSpeechResult");
            SimpleWordSpeechResultWithWord simpleWordSpeechResultWithWord = (SimpleWordSpeechResultWithWord) result;
            pronunciationRaterWordDataList.add(((SimpleWordSpeechResultWithWord) result).getWord());
            speechWordDataList.add(simpleWordSpeechResultWithWord.getUrl());
            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                addItemToFloatLayout(qmuidemo_floatlayout, ((SimpleWordSpeechResultWithWord) result).getWord(), simpleWordSpeechResultWithWord.getUrl());
            }
        }
    }

    /**
     * Sends the score query again from a new thread, with a new presenter. There is no delay, so
     * each "receive_voice" failure sends the next query at once, until a score or another error
     * arrives.
     */
    private void circleGetLearningScore() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject requestObject = new JSONObject();
                LoggerHelper.e(TAG, jobId + "");
                try {
                    requestObject.put("request_type", "RECEIVE_USER_RECORD_RESULT");
                    requestObject.put("jobInfoID", jobId);
                    requestObject.put("submit_voice", "submit_voice");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
                bookReadPresenter.attachView(BookReadModuleChapterDetailActivity.this);
                bookReadPresenter.transferData();
            }
        }).start();
    }

    /**
     * Hides the loading dialog if it is showing. Only the "receive_voice" message triggers a new
     * score query, and every other error shows a toast.
     */
    @Override
    public void onFailed(ErrorCommon errorCommon) {
        if (getLoadingDialog() != null && getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (errorCommon.getErrMessage().equals("receive_voice")) {
            circleGetLearningScore();
        }else {
            Toast.makeText(this,"网络连接异常或出现401以外错误",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Removes children from the last to the first. The loop is bounded by the starting count and
     * stops early if the layout becomes empty.
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout qmuiFloatLayout) {
        int count = qmuiFloatLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (qmuiFloatLayout.getChildCount() == 0) {
                return;
            }
            qmuiFloatLayout.removeView(qmuiFloatLayout.getChildAt(qmuiFloatLayout.getChildCount() - 1));
        }
    }

    /**
     * Clears the previous word lists and views, then requests audio for each word that scored
     * under 80. For example, words scoring 92, 65 and 40 produce two requests. Each reply arrives
     * in onSuccess as a SimpleWordSpeechResultWithWord.
     */
    private void initWordDetails(BookReadUserSpeechResultData bookReadUserSpeechResultData) {
        LoggerHelper.i(TAG, "initWordDetails");
        pronunciationRaterWordDataList.clear();
        speechWordDataList.clear();
        bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
        removeItemFromFloatLayout(qmuidemo_floatlayout);
        hideLoading("初始化单词...");
        for (PronunciationRaterWordData pronunciationRaterWordData : bookReadUserSpeechResultData.getResult().getBookReadUserSpeechDetails().getWordDetails()) {
            if (pronunciationRaterWordData.getPronunciationScore() < 80) {
                JSONObject requestObject = new JSONObject();
                try {
                    requestObject.put("request_type", "GET_WORD_SPEECH_VOICE");
                    requestObject.put("word", pronunciationRaterWordData.getWord());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
                bookReadPresenter.attachView(BookReadModuleChapterDetailActivity.this);
                bookReadPresenter.transferData();
            }
        }
    }

    /**
     * Adds a clickable word item that plays the given audio.
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuiFloatLayout, String word, String audioUrl) {
        // The item is inflated without a parent and gets wrap-content layout params when it is
        // added to the float layout.
        View view = LayoutInflater.from(BookReadModuleChapterDetailActivity.this).inflate(R.layout.recycler_view_text_view_voice_item_layout, null, false);
        TextView textView = (TextView) view.findViewById(R.id.sample_text_view);
        TextView sample_icon_text_view_speak_in = (TextView) view.findViewById(R.id.sample_icon_text_view_speak_in);
        sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        TextView sample_icon_text_view_speak_out = (TextView) view.findViewById(R.id.sample_icon_text_view_speak_out);
        sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

        RelativeLayout sample_layout = view.findViewById(R.id.sample_layout);
        sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sample_icon_text_view_speak_in.setVisibility(View.GONE);
                sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                // The shared mediaPlayer is stopped and reset before the new source is set.
                // prepare then loads it on the calling thread before start.
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The icon swap lasts for the clip's duration, or 1000 ms if
                            // getDuration throws, and then reverts on the UI thread.
                            int i = 1000;
                            try{
                                i = mediaPlayer.getDuration();
                            }catch (Exception e){
                            }

                            try {
                                Thread.sleep(i);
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

        // The word is shown in lowercase, while the audio URL is used as it arrived.
        textView.setText(word.toLowerCase());
        qmuiFloatLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Scrolls to the bottom once, after the next layout pass, so the new word is visible.
        scrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() { //监听滚动的视图已经完全加载完毕...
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
     * Shows the quiz at the current position and plays its audio.
     */
    private void doNextSpeaking() {
        // This needs bookReadChooseTextAdapter, so it can only run after initSpeakingList, and
        // position must be a valid index.
        speakQuizBase = speakQuizBaseList.get(position);

        book_read_text_view.setText(speakQuizBase.getQuiz().getText());
        // Dismisses the loading dialog once the first quiz is ready to show.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LoggerHelper.e(TAG, "speakQuizBase.getQuiz().getImageUrl():" + speakQuizBase.getQuiz().getImageUrl());
        Glide.with(BookReadModuleChapterDetailActivity.this).load(speakQuizBase.getQuiz().getImageUrl().trim()).into(book_read_image_view);
        audioUrl = speakQuizBase.getQuiz().getAudioUrl();
        doPlayAudioChangeBackground();
        // The counter and progress bar are 1-based: position 2 shows "3" and sets the progress to
        // 3.
        learning_start.setText(String.valueOf(position + 1));
        book_read_progress_bar.setProgress(position + 1);
        bookReadChooseTextAdapter.setCurrentPosition(position);
        bookReadChooseTextAdapter.notifyDataSetChanged();
    }


    /**
     * Plays the sentence audio and restores the play button background once it has finished.
     */
    public void doPlayAudioChangeBackground() {
        // The pause icon stays until the timer thread below swaps it back.
        audio_play_btn.setBackground(getDrawable(R.drawable.icon_pause_p));
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // Locked while loading too: a take begun now would never see its release once
            // onPrepared locks the button.
            record_btn.setEnabled(false);
            record_btn.setBackgroundResource(R.drawable.icon_microphone_d);
            // Preparation runs in the background, and onPrepared then starts playback.
            mediaPlayer.prepareAsync();
            // The icon timer uses the quiz's stated audio duration, parsed by getMyTime, rather
            // than the player's completion. A missing or unparseable duration falls back to 1000
            // ms.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i = 1000;
                    try{
                        String audioDuration = speakQuizBaseList.get(position).getQuiz().getAudioDuration();
                        i = getMyTime(audioDuration);
                    }catch (Exception e){
                    }
                    try {
                        Thread.sleep(i);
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

    /**
     * Converts a ':'-separated duration string into milliseconds.
     */
    private int getMyTime(String str) {
        // The fields between ':' are read in base 60, the last as seconds, and scaled to
        // milliseconds. For example, "00:01:03.5" gives 63.5 s, which gives 63500. A string
        // without ':' is parsed whole. A parse failure throws, and the caller then keeps its
        // 1000 ms default.
        double time = 0;
        for (String part : str.split(":")) {
            time = time * 60 + Double.parseDouble(part);
        }
        return (int) (time * 1000);
    }

    /**
     * Fills the list from the lesson reply, builds the drawer adapter and sizes scoreRes. It then
     * starts at the first quiz whose last speaking time is null. For example, times [set, set,
     * null, null] give position 2. If no quiz has a null time, position keeps its previous value.
     */
    private void initSpeakingList(BookReadWordResult bookReadWordResult) {

        speakQuizBaseList.clear();
        speakQuizBaseList.addAll(bookReadWordResult.getLesson().getQuizzesList());

        bookReadChooseTextAdapter = new BookReadChooseTextAdapter(BookReadModuleChapterDetailActivity.this, speakQuizBaseList);
        slide_recycler_view.setLayoutManager(new LinearLayoutManager(BookReadModuleChapterDetailActivity.this));
        slide_recycler_view.setAdapter(bookReadChooseTextAdapter);
        bookReadChooseTextAdapter.setOnItemClickListener(new BookReadChooseTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A drawer tap only records selectedPosition. The ok button reads the adapter's
                // current position instead.
                selectedPosition = position;
            }
        });
        scoreRes = new int[speakQuizBaseList.size()];
        for (int i = 0; i < speakQuizBaseList.size(); i++) {
            if (speakQuizBaseList.get(i).getLastSpeakingTime() == null) {
                position = i;
                break;
            }
        }
        // This resets position only when it already equals the list size, which with a starting
        // position of 0 means an empty list.
        if (position == speakQuizBaseList.size()) {
            position = 0;
            learning_start.setText("1");
        }
        // The progress bar's maximum is the quiz count, matching the 1-based progress set in
        // doNextSpeaking.
        book_read_progress_bar.setMax(speakQuizBaseList.size());
        learning_end.setText(speakQuizBaseList.size() + "");
        //自动点击一次读音
        doNextSpeaking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        book_read_progress_bar.setProgress(1);
        mediaPlayer.release();
        mediaPlayerUtil.release();

        if (loadingDialog!= null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }

    /**
     * Exposes a view's layout width and height as getter and setter pairs. Each setter writes the
     * layout params and requests layout, so the new size takes effect on the next pass.
     */
    private class ViewWrapper{
        private View rView;
        public ViewWrapper(View view){
            rView = view;
        }
        public int getWidth() {
            return rView.getLayoutParams().width;
        }
        public void setWidth(int at) {
            rView.getLayoutParams().width = at;
            rView.requestLayout();
        }
        public int getHeight(){
            return rView.getLayoutParams().height;
        }
        public void setHeight(int at){
            rView.getLayoutParams().height = at;
            rView.requestLayout();
        }
    }

}
