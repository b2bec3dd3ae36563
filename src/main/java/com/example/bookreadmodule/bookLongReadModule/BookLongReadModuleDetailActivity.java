/*
 * Runs a long-passage reading exercise. A passage is split into text blocks, the user records each
 * block in turn, and each take is uploaded for scoring; once the final block is scored, the
 * average picks a result board and low-scoring words become tappable practice chips. Every request
 * goes through a newly built BookReadPresenter, and onSuccess branches on the type of object it
 * receives: lesson data, an upload job, a score or a word's reference audio. Recording runs on a
 * background thread that owns its MediaRecorder, stops when the static volatile isRecording flag
 * is cleared, and reports back through a main-looper Handler. curRecordingIndex, recordedIndex and
 * scoringIndexList tie each score to its block, and curRecordingIndex, scoreRes and
 * scoringIndexList are reset together wherever a new passage is loaded.
 */
package com.example.bookreadmodule.bookLongReadModule;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.components.RippleView.RippleView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.example.base.utils.ReflectIdAndView;
import com.example.bookreadmodule.R;
import com.example.bookreadmodule.adapters.BookLongReadBlockAdapter;
import com.example.bookreadmodule.adapters.BookLongReadNumDotAdapter;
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
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.MessageDialog;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zyp.cardview.YcCardView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class BookLongReadModuleDetailActivity extends BaseActivity implements IBaseView {
    private final static int DONT_CLICK_TO_QUICK = 3;
    private final static int AUDIO_STOP = 0; // recording finished, upload audio 录音结束上传
    private final static int AUDIO_TIME_SHORT = 1; // Audio Time Short 音频时间过短
    private final static int FILE_NOT_FOUND = 2; // audio file not found 音频文件未找到
    /**
     * The UI thread sets this on start and clears it on stop, and the recording thread spins on
     * it; volatile makes the cleared value visible to that thread. Because it is static, all
     * instances of this activity share one flag.
     */
    public static volatile boolean isRecording;
    @IdReflect("book_long_read_progress_bar")
    ProgressBar book_long_read_progress_bar;
    @IdReflect("book_long_read_qmuidemo_floatlayout")
    QMUIFloatLayout qmuidemo_floatlayout;
    @IdReflect("book_long_read_next_audio")
    ImageButton next_audio;
    @IdReflect("book_long_read_recording_btn")
    ImageButton book_long_read_recording_btn;
    @IdReflect("book_long_read_block_recycler_view")
    RecyclerView book_long_read_block_recycler_view;
    @IdReflect("book_long_read_dot_recycler_view")
    RecyclerView book_long_read_dot_recycler_view;
    @IdReflect("book_long_read_fight_next_time_voice_recycler_view")
    RecyclerView fight_next_time_voice_recycler_view;
    @IdReflect("book_long_read_hint_text_view")
    LinearLayout book_long_read_hint_text_view;
    @IdReflect("book_long_read_timer_text_view")
    TextView book_long_read_timer_text_view;
    @IdReflect("book_long_read_recording_index")
    TextView book_long_read_recording_index;
    /**
     * Integer mean of scoreRes over every block of the passage. It is computed only when the final
     * block's score arrives and selects which result board is shown.
     */
    int averageScore;
    @IdReflect("book_long_read_score_smile_num")
    TextView score_smile_num;
    @IdReflect("book_long_read_score_normal_num")
    TextView score_normal_num;
    @IdReflect("book_long_read_score_cry_num")
    TextView score_cry_num;
    @IdReflect("book_long_read_ripple")
    RippleView ripple;
    @IdReflect("book_long_read_blackboard_view")
    NestedScrollView book_long_read_blackboard_view;
    @IdReflect("book_long_read_blackboard_good_job")
    YcCardView blackboard_good_job;
    @IdReflect("book_long_read_blackboard_close_to_success")
    YcCardView blackboard_close_to_success;
    @IdReflect("book_long_read_blackboard_fight_next_time")
    YcCardView blackboard_fight_next_time;
    @IdReflect("book_long_read_learning_start")
    TextView learning_start;
    @IdReflect("book_long_read_learning_end")
    TextView learning_end;
    @IdReflect("book_long_read_drawerLayout")
    DrawerLayout book_long_read_drawerLayout;
    @IdReflect("book_long_read_slide_recycler_view")
    RecyclerView slide_recycler_view;
    @IdReflect("book_long_read_ok_button")
    Button ok_button;
    @IdReflect("book_long_read_cancel_button")
    Button cancel_button;
    @IdReflect("book_long_read_hint_part_one")
    TextView book_long_read_hint_part_one;
    @IdReflect("book_long_read_hint_part_three")
    TextView book_long_read_hint_part_three;
    ArrayList<UserLesson> AllUserLesson;

    /**
     * Replaced by a new presenter for every request. Each one is built with getDisposables() and a
     * request object and attached to this view before transferData is called.
     */
    private BookReadPresenter bookReadPresenter;
    private BookLongReadBlockAdapter bookLongReadBlockAdapter;
    private BookLongReadNumDotAdapter bookLongReadNumDotAdapter;
    private BookReadVoiceListRecyclerViewAdapter bookReadVoiceListRecyclerViewAdapter;
    private BookReadChooseTextAdapter bookReadChooseTextAdapter;
    private MediaPlayerUtil mediaPlayerUtil;

    private Timer mTimer;
    /**
     * Media recording api
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Media playing api
     */
    private MediaPlayer mediaPlayer;
    /**
     * Recording button state: 1 idle, 2 recording
     */
    private int flag = 1;
    /**
     * Record the file object to upload backend for model recognition
     */
    private File recordFile;
    /**
     * Word pronunciation details returned by the scoring
     */
    private ArrayList<PronunciationRaterWordData> wordDetailList;
    /**
     * Audio urls of the words to practise
     */
    private List<String> speechWordDataList;
    /**
     * A collection of words to be read
     */
    private ArrayList<String> pronunciationRaterWordDataList;
    /**
     * Book reading info result
     */
    private BookReadWordResult bookReadWordResult;
    // Quizzes of the lesson
    private List<SpeakQuizBase> speakQuizBaseList;
    SpeakQuizBase speakQuizBase;
    // Text blocks of the current passage
    private ArrayList<String> bookLongReadBlockList;

    /**
     * Copied from the "curUnitPosition" intent extra during ARouter injection, keeping its current
     * value when the extra is absent.
     */
    int curUnitPosition;
    Bundle bundle;
    private BaseCircleDialog dialog;
    private static int remainingTime = 60;
    /**
     * Index of the block the next take will read. doStopRecord advances it, but leaves it on the
     * last block once that block is read, and initWordDetails relies on that.
     */
    private int curRecordingIndex = 0;
    // Block index of the take last stopped, and the block indices of uploads awaiting a score, in upload order.
    private int recordedIndex = 0;
    private final List<Integer> scoringIndexList = new ArrayList<>();
    /**
     * Index into speakQuizBaseList of the passage now loaded; onSuccess, the ok button and
     * doForNextSpeaking move it.
     */
    private int position = 0;
    private int selectedPosition = 0;
    private boolean hasChooseText = false;
    private String TAG = "BookLongReadModuleDetailActivity";
    private AnimationSet as = new AnimationSet(true);
    /* set audio record parameters*/
    int sampleRateInHz = 16000;//16K sampling rate
    int channelConfig = AudioFormat.CHANNEL_IN_MONO;//Single channel
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//Configuring PCM Quantization Accuracy
    int bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);//Configuring Buffer Size
    List<byte[]> res = new ArrayList<>();//Used to save small sound clips
    /**
     * Length of the latest take in milliseconds, written by the recording thread. Takes under 1000
     * ms are rejected as too short.
     */
    private int userRecordTimeCount = 0;
    /**
     * Raw score of the most recently scored block.
     */
    private int myScore = 0;
    /**
     * Set when a result board is shown for the finished passage, and cleared when
     * doForNextSpeaking loads the next one.
     */
    private boolean isNext = false;
    private String lid;
    /**
     * Job id of the most recent upload. Polling in circleGetLearningScore always asks about the
     * value held at that moment, so a newer upload redirects it.
     */
    private String jobId;
    /**
     * One score per block, reallocated to the block count on every passage load. A block whose
     * score never arrives keeps 0 and still counts in the average.
     */
    private int[] scoreRes;
    /**
     * Copied from the "UserLesson" intent extra during ARouter injection; initData reads its
     * lesson id and name.
     */
    UserLesson userLesson;
    /**
     * Storage and microphone permissions that must all be held before a recording may start.
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Created in onCreate, started when a take begins, and cancelled by the handler and by
     * resetRecordingButton.
     */
    ValueAnimator valueAnimator = null;
    /**
     * Bound to the application's main looper, so every message and Runnable from the recording
     * thread runs on the UI thread. Because doStopRecord also runs on the UI thread, an AUDIO_STOP
     * is handled only after doStopRecord has set recordedIndex.
     */
    private Handler handler = new Handler(BaseFrameworkApplication.MyApp.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // A take of at least one second was stopped. The file is uploaded for the block
                // that doStopRecord stored in recordedIndex.
                case AUDIO_STOP:
                    valueAnimator.cancel();

                    doTransferData();
                    break;
                // The take is dropped without an upload. doStopRecord has already moved on, so
                // that block's scoreRes entry stays 0.
                case AUDIO_TIME_SHORT:
                    valueAnimator.cancel();
                    Toast.makeText(BookLongReadModuleDetailActivity.this, "录音时间过短！", Toast.LENGTH_SHORT).show();
                    break;
                // Sent when preparing or starting the recorder on its output file threw
                // FileNotFoundException; the thread also opens this app's system settings page.
                case FILE_NOT_FOUND:
                    Toast.makeText(BookLongReadModuleDetailActivity.this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                    // The recording thread has given up, so the button returns to the idle state.
                    resetRecordingButton();
                    break;
            }
        }
    };

    /**
     * Reads the whole file into memory in 1024-byte chunks. Returns null if opening or reading
     * throws, which doTransferData then Base64-encodes.
     */
    public byte[] File2byte(File file) {
        ByteArrayOutputStream bos = null;
        FileInputStream fileInputStream = null;
        byte[] buffer = null;
        try {
            fileInputStream = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fileInputStream.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fileInputStream.close();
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
    public int getContentViewId() {
        return R.layout.activity_book_long_read_module_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Animates an int from 100dp to 200dp, converted to pixels, over 10 seconds. Its update
        // listener is empty, so running it changes no view.
        valueAnimator = ValueAnimator.ofInt(DpOrPxUtils.dip2px(this, 100f), DpOrPxUtils.dip2px(this, 200f)).setDuration(10000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player used by the word chips; setting it to null lets addItemToFloatLayout
        // create a fresh one if needed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Binds every @IdReflect field to its view. initData and the click listeners use these
        // fields, so this binding must already have happened.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Copies userLesson, curUnitPosition and bundle from the intent. It must run before
        // userLesson is read on the lines below.
        ARouter.getInstance().inject(this);
        speakQuizBaseList = new ArrayList<>();
        bookLongReadBlockList = new ArrayList<>();
        // Book id sent with both the lesson-info request and every recording upload.
        lid = userLesson.getLessonInfo().getId();
        // The right-hand action bar button opens the end drawer that lists the lesson's passages.
        ActivityUtil.setCustomActionBarLeftAndRight(this,
                userLesson.getLessonInfo().getName(),
                true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        book_long_read_drawerLayout.openDrawer(Gravity.END);
                    }
                });
        /* set parameters for word reading  */
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("request_type", "GET_SPECIFIC_UNIT_BOOK_READ_INFO");
            requestObject.put("book_id", lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pronunciationRaterWordDataList = new ArrayList<>();
        speechWordDataList = new ArrayList<>();
        wordDetailList = new ArrayList<>();
        // bookLongReadBlockList is still empty here. Every later passage load clears and refills
        // this same list object and then notifies the adapter, rather than handing it a new list.
        bookLongReadBlockAdapter = new BookLongReadBlockAdapter(this,
                bookLongReadBlockList, curRecordingIndex);
        book_long_read_block_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        book_long_read_block_recycler_view.setAdapter(bookLongReadBlockAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Gets a block count of 0 for now; the count is set again through setBlockLength whenever
        // a passage is loaded.
        bookLongReadNumDotAdapter = new BookLongReadNumDotAdapter(this,
                bookLongReadBlockList.size(), curRecordingIndex);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        book_long_read_dot_recycler_view.setVisibility(View.VISIBLE);
        book_long_read_dot_recycler_view.setLayoutManager(linearLayoutManager);
        book_long_read_dot_recycler_view.setAdapter(bookLongReadNumDotAdapter);
        // First request, for the book's reading info. The BookReadWordResult branch of onSuccess
        // is what fills the blocks and drawer afterwards.
        bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
        // Gets the word and url lists that onSuccess and initWordDetails clear and refill in
        // place.
        bookReadVoiceListRecyclerViewAdapter = new BookReadVoiceListRecyclerViewAdapter(this,
                pronunciationRaterWordDataList,
                speechWordDataList,
                mediaPlayerUtil);
        fight_next_time_voice_recycler_view.setAdapter(bookReadVoiceListRecyclerViewAdapter);
        fight_next_time_voice_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        fight_next_time_voice_recycler_view.setItemAnimator(new DefaultItemAnimator());
        fight_next_time_voice_recycler_view.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(this,
                R.drawable.grid_layout_recycler_divider));
    }

    /**
     * set permissions
     */
    private void initPermissions() {
        // Requests every permission in needPermissions with an explanation text; the answer
        // arrives in onRequestPermissionsResult.
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain), this,
                needPermissions);
    }

    /**
     * handle permission results
     *
     * @param requestCode  requestCode
     * @param permissions  permissions requested
     * @param grantResults grant results of the permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // hasPermission ends true only when every entry was granted. The first denial sets it
        // false and stops the loop, and an empty grantResults leaves it unchanged.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    return;
                }
            }
        }
    }

    private boolean hasPermission = false;

    /**
     * initiate sound recording of reading a passage
     */
    private void doRecordAudio() {
        // Configuration happens only when the field is null, which holds after any take that
        // reached the hand-off below. A call that returned early during file creation leaves its
        // configured recorder here for the next call.
        if (mMediaRecorder == null) {
            try {
                mMediaRecorder = new MediaRecorder();
                // use the microphone as audio source
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                //Set the sampling rate of recording.
                //Note that not all audio formats support all sampling rates.
                mMediaRecorder.setAudioSamplingRate(16000);
                // this method sets the output Format of recording audio,  which can be confirm through MediaRecorder.OutputFormat Constants
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                // this method sets the audio encoding format of the output audio, which can be checked through MediaRecorder.AudioEncoder constants
                mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);

            } catch (Exception e) {
                Toast.makeText(this, "请打开摄像机、读写、麦克风权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                mMediaRecorder = null;
                book_long_read_recording_btn.clearAnimation();
                ripple.clear();
                return;
            }
        }
        // Started before the file is created, so later handler messages or resetRecordingButton
        // have a running animator to cancel.
        valueAnimator.start();
        //save the recording file
        final String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";//使用当前系统时间作为文件名格式化
        // Takes are stored in voice_records under external storage; the directory is created on
        // first use.
        File dir = new File(Environment.getExternalStorageDirectory() + "/voice_records/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final String filePath = Environment.getExternalStorageDirectory() + "/voice_records/" + fileName;
        LoggerHelper.e(TAG, filePath);
        LoggerHelper.i(TAG, "开始记录");
        // create an empty record file
        try {
            recordFile = new File(filePath);
            // Deleting any file with the same name and then creating it again means each take
            // starts from zero bytes.
            if (recordFile.exists()) {
                recordFile.delete();
            }
            recordFile.createNewFile();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            book_long_read_recording_btn.clearAnimation();
            ripple.clear();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            book_long_read_recording_btn.clearAnimation();
            ripple.clear();
        }
        // The recording thread owns this recorder from here on; the field is cleared so the next
        // recording builds its own.
        final MediaRecorder recorder = mMediaRecorder;
        mMediaRecorder = null;
        final Thread recordThread = new Thread(new Runnable() {
            // isStart makes the recorder start only once. After that, the loop just spins until
            // the UI thread clears isRecording.
            boolean isStart = false;
            long startTime = 0;
            long endTime = 0;

            @Override
            public void run() {
                // Timing starts when the thread starts, before prepare and start, so the measured
                // length includes recorder start-up.
                startTime = System.currentTimeMillis();
                // Busy-waits on the volatile flag; one pass prepares and starts the recorder, and
                // later passes do nothing.
                while (isRecording) {
                    if (!isStart) {
                        try {
                            // From API 26 the File overload of setOutputFile is used; older
                            // versions take the path string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                recorder.setOutputFile(recordFile);
                            } else {
                                recorder.setOutputFile(filePath);
                            }
                            // 准备、开始
                            recorder.prepare();
                            recorder.start();
                            isStart = true;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            recorder.release();
                            // The UI thread answers this message with a toast and
                            // resetRecordingButton.
                            Message message = handler.obtainMessage();
                            message.what = FILE_NOT_FOUND;
                            handler.sendMessage(message);
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any other start-up failure releases the recorder and returns the
                            // button to the idle state; the next doRecordAudio builds a new
                            // instance.
                            recorder.release();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    resetRecordingButton();
                                }
                            });
                            return;
                        }
                    }
                }
                endTime = System.currentTimeMillis();
                // Elapsed milliseconds. When the clock did not advance, the previous
                // userRecordTimeCount is kept.
                if (endTime > startTime) {
                    userRecordTimeCount = (int) (endTime - startTime);
                }
                // Example: a take stopped 800 ms after the thread started goes here and is not
                // uploaded, while one stopped after 1500 ms goes to the else branch and is
                // uploaded.
                if (userRecordTimeCount < 1000) {
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_TIME_SHORT;
                    handler.sendMessage(message);
                    if (recorder != null) {
                        // stop() throws a RuntimeException when no valid audio was captured, which
                        // is likely for very short takes. The finally block releases the recorder
                        // either way. The field was already cleared when the recorder was handed
                        // over, so the next recording starts from a fresh recorder.
                        try {
                            recorder.stop();
                        } catch (Exception e) {

                            e.printStackTrace();
                        } finally {
                            recorder.release();
                        }
                    }
                } else {
                    if (recorder != null) {
                        try {
                            recorder.stop();
                            recorder.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // AUDIO_STOP is sent even when stop or release threw, so the upload runs on
                    // whatever the file holds.
                    Message message = handler.obtainMessage();
                    message.what = AUDIO_STOP;
                    handler.sendMessage(message);
                }
            }
        });
        recordThread.start();
    }

    /**
     * Submit user recording transfer data to background
     */
    private void doTransferData() {
        // Base64 text of the whole recording, or null if the file no longer exists.
        String volume = null;
        if (recordFile.exists()) {
            byte[] soundByte = File2byte(recordFile);
            volume = Base64.encodeToString(soundByte, Base64.DEFAULT);
        }
        LoggerHelper.e(TAG, "上传音频中...");
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("request_type", "SUBMIT_USER_RECORD_VOICE");
            requestObject.put("book_id", lid);
            requestObject.put("submit_voice", "submit_voice");
            requestObject.put("result", volume);
            // quiz_text is the text of the block this take read, with newlines removed, so the
            // score is computed against that block.
            requestObject.put("quiz_text", bookLongReadBlockList.get(recordedIndex).replace("\n", ""));
            // Indices are queued in upload order, so onSuccess can pair each score with its block
            // by taking the oldest entry.
            scoringIndexList.add(recordedIndex);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply to this upload is a JobInfo, which onSuccess turns into a request for the
        // scoring result.
        bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
        bookReadPresenter.attachView(this);
        bookReadPresenter.transferData();
    }

    /**
     * Returns the record button to the idle state for the current block after a recording could
     * not start.
     */
    private void resetRecordingButton() {
        valueAnimator.cancel();
        isRecording = false;
        flag = 1;
        // This runs from a handler message or posted Runnable. The UI thread handles those only
        // after the click handler that started the take has created timeCount, so timeCount is set
        // here.
        timeCount.cancel();
        ripple.clear();
        book_long_read_timer_text_view.setVisibility(View.GONE);
        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
        book_long_read_hint_part_one.setText("点击录音 开始朗读第");
        book_long_read_hint_part_three.setVisibility(View.VISIBLE);
        book_long_read_recording_index.setVisibility(View.VISIBLE);
        // Shown 1-based, so block index 0 reads as 1.
        book_long_read_recording_index.setText((curRecordingIndex + 1) + "");
    }

    /**
     * finish recording
     */
    private void doStopRecord() {
        // Clearing the flag ends the recording thread's loop. The thread then stops the recorder
        // and reports through handler.
        isRecording = false;
        // Saves the block this take read before curRecordingIndex moves on; doTransferData uploads
        // under this index.
        recordedIndex = curRecordingIndex;
        LoggerHelper.i(TAG, "isRecording");
        book_long_read_timer_text_view.setVisibility(View.GONE);
        // On the last block the index is not advanced; both adapters get one past it instead. For
        // example, with blocks 0 to 2 they get 3, while curRecordingIndex stays 2.
        if (curRecordingIndex == bookLongReadBlockList.size() - 1) {
            bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex + 1);
            bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex + 1);
            bookLongReadBlockAdapter.notifyDataSetChanged();
            bookLongReadNumDotAdapter.notifyDataSetChanged();
            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_recognition);
            next_audio.setVisibility(View.VISIBLE);
            book_long_read_hint_part_one.setVisibility(View.VISIBLE);
            book_long_read_hint_part_three.setVisibility(View.GONE);
            book_long_read_hint_part_one.setText("阅读完毕  打分中");
            book_long_read_recording_index.setVisibility(View.GONE);
        } else {
            // Any earlier block moves the current block on. For example, after block 0 of 3 the
            // hint offers block number 2.
            curRecordingIndex = curRecordingIndex + 1;
            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_active);
            book_long_read_hint_part_one.setVisibility(View.VISIBLE);
            book_long_read_hint_part_three.setVisibility(View.VISIBLE);
            book_long_read_recording_index.setVisibility(View.VISIBLE);
            book_long_read_hint_part_one.setText("点击录音 开始朗读第");
            book_long_read_hint_part_three.setText("段");
            book_long_read_recording_index.setText((curRecordingIndex + 1) + "");
            bookLongReadNumDotAdapter.setCurRecordingIndex(curRecordingIndex);
            bookLongReadBlockAdapter.setCurRecordingIndex(curRecordingIndex);
            bookLongReadBlockAdapter.notifyDataSetChanged();
            bookLongReadNumDotAdapter.notifyDataSetChanged();
        }
    }

    private void doSubmitLayoutChange() {
        Animation animation;
        animation = AnimationUtils.loadAnimation(this, R.anim.anim);
        animation.setInterpolator(new LinearInterpolator()); //匀速
    }

    @Override
    public void onSuccess(Object t) {
        // Lesson data: picks the starting passage, splits it into blocks, sizes the progress bar
        // and score array, builds the passage drawer and shows the instruction dialog.
        if (t instanceof BookReadWordResult) {
            bookReadWordResult = (BookReadWordResult) t;
            speakQuizBaseList.clear();
            speakQuizBaseList.addAll(bookReadWordResult.getLesson().getQuizzesList());
            learning_start.setText(position + "");
            book_long_read_progress_bar.setProgress(position);
            // The first quiz with no last speaking time becomes the starting passage. For example,
            // if quizzes 0 and 1 have times and quiz 2 does not, position becomes 2 and the bar
            // shows 2.
            for (int i = 0; i < speakQuizBaseList.size(); i++) {
                if (speakQuizBaseList.get(i).getLastSpeakingTime() == null) {
                    position = i;
                    learning_start.setText(position + "");
                    book_long_read_progress_bar.setProgress(position);
                    break;
                }
            }
            // If position already equals the quiz count, it wraps back to the first passage.
            if (position == speakQuizBaseList.size()) {
                position = 0;
                learning_start.setText("0");
                book_long_read_progress_bar.setProgress(position);
            }
            // split takes a regular expression, and "#*#" matches any run of one or more '#'. So
            // "A#B" and "A##B" both give blocks "A" and "B"; trailing empty pieces are dropped,
            // but a leading '#' yields an empty first block.
            String[] blocks = speakQuizBaseList.get(position).getQuiz().getText().split("#*#");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, blocks);
            // Appends to the block list, which initData left empty.
            bookLongReadBlockList.addAll(list);
            bookLongReadNumDotAdapter.setBlockLength(bookLongReadBlockList.size());
            // One score slot per block. For a passage of 4 blocks that is 4 zeros, filled as
            // scores arrive.
            scoreRes = new int[bookLongReadBlockList.size()];
            book_long_read_progress_bar.setMax(speakQuizBaseList.size());
            learning_end.setText(speakQuizBaseList.size() + "");
            bookLongReadNumDotAdapter.setCurRecordingIndex(0);
            bookLongReadNumDotAdapter.notifyDataSetChanged();
            bookLongReadBlockAdapter.notifyDataSetChanged();
            // The drawer adapter is created only here, so the ok and cancel buttons depend on this
            // branch having run first.
            bookReadChooseTextAdapter = new BookReadChooseTextAdapter(this, speakQuizBaseList);
            bookReadChooseTextAdapter.setCurrentPosition(position);
            slide_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            slide_recycler_view.setAdapter(bookReadChooseTextAdapter);
            // Item clicks store selectedPosition, but the ok button reads the choice from the
            // adapter's getCurrentPosition instead.
            bookReadChooseTextAdapter.setOnItemClickListener(new BookReadChooseTextAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectedPosition = position;
                }
            });
            // Instruction dialog with only a confirm button; touching outside cannot dismiss it.
            new MessageDialog.Builder(this)
                    .setCancelInvisible()
                    .setMessage("<p>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;点击屏幕下方录制按钮，你将有最多<span style=\"color:#0FB371\">60秒</span>" +
                            "的时间朗读屏幕上的<span style=\"color:#0FB371\">绿色</span>文字。<br>" +
                            "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;若朗读提前结束，可点击录制按钮，进行下一段文字的朗读准备，文章全部朗读完毕后，可查看阅读打分。</p>")
                    .setConfirm("开始")
                    .setTitle("提示")
                    .setCanceledOnTouchOutside(false)
                    .create()
                    .show();
        } else if (t instanceof JobInfo) {
            // The upload was accepted as a job. Its id is kept in jobId and the scoring result for
            // it is requested at once.
            JobInfo jobInfo = (JobInfo) t;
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
            bookReadPresenter.attachView(this);
            bookReadPresenter.transferData();
        } else if (t instanceof BookReadUserSpeechResultData) {
            BookReadUserSpeechResultData bookReadUserSpeechResultData = (BookReadUserSpeechResultData) t;
            LoggerHelper.i(TAG, "BookReadUserSpeechResultData:" + bookReadUserSpeechResultData.toString());
            try {

                // Clears the previous score's word lists and chips before this score is applied.
                pronunciationRaterWordDataList.clear();
                speechWordDataList.clear();
                removeItemFromFloatLayout(qmuidemo_floatlayout);
                // Takes the oldest pending block index. If the queue is empty, remove throws and
                // the catch below swallows it, so the score is ignored.
                int scoredIndex = scoringIndexList.remove(0);
                if (bookReadUserSpeechResultData.getResult() != null) {
                    // A null result leaves this block's slot unchanged, at 0 unless it was scored
                    // before.
                    scoreRes[scoredIndex] = bookReadUserSpeechResultData.getResult().getSpeechScore();
                    myScore = bookReadUserSpeechResultData.getResult().getSpeechScore();
                }
                // Only the final block's score triggers the summary; earlier blocks just fill
                // their slot in scoreRes.
                if (scoredIndex == bookLongReadBlockList.size() - 1) {
                    averageScore = 0;
                    for (int i = 0; i < bookLongReadBlockList.size(); i++) {
                        averageScore += scoreRes[i];
                    }
                    // Integer average. For example, scores 70, 85 and 90 give 245 / 3 = 81, which
                    // selects the over-80 board. The bands are 0–59, 60–80 inclusive and above 80;
                    // a negative average matches none and shows no board.
                    averageScore /= bookLongReadBlockList.size();
                    if (averageScore >= 0 && averageScore < 60) {
                        isNext = true;
                        score_cry_num.setText(averageScore + "");
                        book_long_read_blackboard_view.setVisibility(View.VISIBLE);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.VISIBLE);
                        // Word details come from the final block's result alone.
                        initWordDetails(bookReadUserSpeechResultData);
                    } else if (averageScore >= 60 && averageScore <= 80) {
                        isNext = true;
                        score_normal_num.setText(averageScore + "");
                        book_long_read_blackboard_view.setVisibility(View.VISIBLE);
                        blackboard_good_job.setVisibility(View.GONE);
                        blackboard_close_to_success.setVisibility(View.VISIBLE);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                        initWordDetails(bookReadUserSpeechResultData);
                    } else if (averageScore > 80) {
                        isNext = true;
                        score_smile_num.setText(averageScore + "");
                        book_long_read_blackboard_view.setVisibility(View.VISIBLE);
                        blackboard_good_job.setVisibility(View.VISIBLE);
                        blackboard_close_to_success.setVisibility(View.GONE);
                        blackboard_fight_next_time.setVisibility(View.GONE);
                        initWordDetails(bookReadUserSpeechResultData);
                    }
                    // Once a board is shown, the screen switches to finished mode: the dots and
                    // hint are hidden, the record button stops responding and the next button is
                    // shown.
                    if (isNext) {
                        book_long_read_dot_recycler_view.setVisibility(View.GONE);
                        book_long_read_hint_part_one.setVisibility(View.GONE);
                        book_long_read_recording_index.setVisibility(View.GONE);
                        book_long_read_hint_part_three.setVisibility(View.GONE);
                        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_n_new);
                        book_long_read_recording_btn.setClickable(false);
                        next_audio.setEnabled(true);
                        next_audio.setVisibility(View.VISIBLE);
                        next_audio.setBackgroundResource(R.drawable.next_click_not_click_background);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (t instanceof SimpleWordSpeechResultWithWord) {
            LoggerHelper.i(TAG, "SimpleWordSpeechResult");
            // Reference audio for one weak word: the word and its url are appended as a pair.
            pronunciationRaterWordDataList.add(((SimpleWordSpeechResultWithWord) t).getWord());
            speechWordDataList.add(((SimpleWordSpeechResultWithWord) t).getUrl());
            // Both lists grew by one just above, so their sizes are equal and each reply adds
            // exactly one chip.
            if (speechWordDataList.size() == pronunciationRaterWordDataList.size()) {
                addItemToFloatLayout(qmuidemo_floatlayout,
                        ((SimpleWordSpeechResultWithWord) t).getWord(),
                        ((SimpleWordSpeechResultWithWord) t).getUrl());
            }
        }

    }


    @Override
    public void onFailed(ErrorCommon error) {
        LoggerHelper.e(TAG, error.getErrMessage());
        // A "receive_voice" error asks for the same job's result again. Each such failure issues
        // one more request with no delay between attempts.
        if (error.getErrMessage().equals("receive_voice")) {
            circleGetLearningScore();
        } else {
            // On any other failure, such as a failed upload, the presenter disposes every pending
            // request, so no block still waiting in scoringIndexList will get its score.
            scoringIndexList.clear();
        }
    }

    /**
     * Request the scoring result of the current job again.
     **/

    private void circleGetLearningScore() {
        // Builds and sends the request on a new thread, using whatever jobId holds when it runs,
        // and replaces bookReadPresenter from that thread.
        Thread thread = new Thread(new Runnable() {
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
                bookReadPresenter.attachView(BookLongReadModuleDetailActivity.this);
                bookReadPresenter.transferData();
            }
        });
        thread.start();
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void hideLoading(String hintText) {
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Countdown for one take; a new one is created for every take.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, by integer division: 29,500 ms shows as "29s".
            book_long_read_timer_text_view.setText((millisUntilFinished / 1000) + "s");
            book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_d);
        }

        @Override
        public void onFinish() {
            // Reaching zero ends the take the same way a second tap does: doStopRecord, ripple
            // cleared and the button back to idle.
            doStopRecord();
            ripple.clear();
            flag = 1;
        }
    }

    private TimeCount timeCount;

    @Override
    public void initOnClickListener() {
        /*
         * To next speaking question
         */
        next_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doForNextSpeaking();


            }
        });

        /*
         * Start recording
         */
        book_long_read_recording_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 1 starts a take and flag 2 stops it.
                if (flag == 1) {
                    // The result is treated as the list of permissions still missing. Only an
                    // empty list starts recording; otherwise permission is requested and nothing
                    // is recorded.
                    if (PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0) {
                        LoggerHelper.e(TAG, "enter the media");
                        // isRecording must be true before doRecordAudio starts its thread.
                        // Otherwise the thread's loop would end at once and the take would count
                        // as too short.
                        isRecording = true;
                        ripple.start();
                        book_long_read_hint_part_one.setVisibility(View.VISIBLE);
                        book_long_read_hint_part_one.setText("阅读完毕可点击按钮进行下一段朗读");
                        book_long_read_hint_part_three.setVisibility(View.GONE);
                        book_long_read_recording_index.setVisibility(View.GONE);
                        doRecordAudio();
                        book_long_read_recording_btn.setBackgroundResource(R.drawable.icon_microphone_d);
                        book_long_read_timer_text_view.setVisibility(View.VISIBLE);
                        // 30,000 ms, ticking once a second.
                        timeCount = new TimeCount(30 * 1000, 1000);
                        timeCount.start();
                        flag = 2;
                    } else {
                        initPermissions();
                    }
                } else if (flag == 2) {
                    // doStopRecord is called only while a take is live; the timer and flag are
                    // reset either way.
                    if (isRecording) {
                        LoggerHelper.e(TAG, "out the media");
                        doStopRecord();
                        ripple.clear();
                    }
                    book_long_read_timer_text_view.setVisibility(View.GONE);
                    timeCount.cancel();
                    flag = 1;
                }
            }
        });
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the passage chosen in the drawer and restarts at its first block,
                // discarding the old passage's scores and pending uploads.
                bookLongReadBlockList.clear();
                position = bookReadChooseTextAdapter.getCurrentPosition();
                String[] blocks = speakQuizBaseList.get(position).getQuiz().getText().split("#*#");
                List<String> list = new ArrayList<>();
                Collections.addAll(list, blocks);
                bookLongReadBlockList.addAll(list);
                bookLongReadNumDotAdapter.setBlockLength(bookLongReadBlockList.size());
                bookLongReadNumDotAdapter.setCurRecordingIndex(0);
                bookLongReadBlockAdapter.setCurRecordingIndex(0);
                curRecordingIndex = 0;
                scoreRes = new int[bookLongReadBlockList.size()];
                // Scores still in flight for the old passage then find an empty queue in onSuccess
                // and are dropped by its catch.
                scoringIndexList.clear();
                book_long_read_recording_btn.setClickable(true);
                bookLongReadNumDotAdapter.notifyDataSetChanged();
                bookLongReadBlockAdapter.notifyDataSetChanged();
                book_long_read_blackboard_view.setVisibility(View.GONE);
                book_long_read_drawerLayout.closeDrawers();
                hasChooseText = true;
            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the drawer's highlight back to the passage actually loaded, undoing any
                // unconfirmed selection.
                book_long_read_drawerLayout.closeDrawers();
                bookReadChooseTextAdapter.setCurrentPosition(position);
                bookReadChooseTextAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds one tappable chip for a practice word. Tapping plays audiourl through the shared
     * mediaPlayer and swaps the speaker icons while it plays.
     */
    private void addItemToFloatLayout(QMUIFloatLayout qmuidemo_floatlayout, String data, String audiourl) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.recycler_view_text_view_voice_item_layout,
                null, false);
        TextView sampleTextView = (TextView) view.findViewById(R.id.sample_text_view);
        TextView sample_icon_text_view_speak_in = (TextView) view.findViewById(R.id.sample_icon_text_view_speak_in);
        sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
        TextView sample_icon_text_view_speak_out = (TextView) view.findViewById(R.id.sample_icon_text_view_speak_out);
        sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
        RelativeLayout sample_layout = (RelativeLayout) view.findViewById(R.id.sample_layout);
        sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sample_icon_text_view_speak_in.setVisibility(View.GONE);
                sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                try {
                    // stop and reset return the player to its idle state whatever it was doing,
                    // which setDataSource needs. prepare is the synchronous form, so the UI thread
                    // waits until the source is ready.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    mediaPlayer.stop();//停止正在播放的音频
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(audiourl);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int time;
                                try {
                                    // Sleeps for the clip length, or 1000 ms if the duration
                                    // cannot be read, then restores the icons on the UI thread.
                                    time = mediaPlayer.getDuration();
                                } catch (Exception e) {
                                    time = 1000;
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
        // The word is shown in lower case; the url passed with it is used unchanged.
        sampleTextView.setText(data.toLowerCase());
        qmuidemo_floatlayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Removes children from the end until none are left. The count is read once, and the inner
     * check stops early if the layout is already empty.
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout qmuidemo_floatlayout) {
        int childCount = qmuidemo_floatlayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (qmuidemo_floatlayout.getChildCount() == 0) {
                return;
            }
            qmuidemo_floatlayout.removeView(qmuidemo_floatlayout.getChildAt(qmuidemo_floatlayout.getChildCount() - 1));
        }
    }

    /**
     * Word details replace the contents of wordDetailList. Only on the last block is reference audio
     * requested, one request per word scoring under 80.
     */
    private void initWordDetails(BookReadUserSpeechResultData bookReadUserSpeechResultData) {
        LoggerHelper.i(TAG, "initWordDetails");
        wordDetailList.clear();
        wordDetailList.addAll(bookReadUserSpeechResultData.getResult().getBookReadUserSpeechDetails().getWordDetails());
        // curRecordingIndex still points at the last block once the passage is finished, because
        // doStopRecord does not advance past it.
        if (curRecordingIndex == bookLongReadBlockList.size() - 1) { // 最后一段
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            bookReadVoiceListRecyclerViewAdapter.notifyDataSetChanged();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
            hideLoading("初始化单词...");
            for (PronunciationRaterWordData pronunciationRaterWordData : wordDetailList) {
                // Example: words scoring 92, 75 and 40 produce two requests, for the words scoring
                // 75 and 40.
                if (pronunciationRaterWordData.getPronunciationScore() < 80) {
                    JSONObject requestObject = new JSONObject();
                    try {
                        requestObject.put("request_type", "GET_WORD_SPEECH_VOICE");
                        requestObject.put("word", pronunciationRaterWordData.getWord());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bookReadPresenter = new BookReadPresenter(getDisposables(), requestObject);
                    bookReadPresenter.attachView(BookLongReadModuleDetailActivity.this);
                    bookReadPresenter.transferData();
                }
            }
        }
    }

    public void doForNextSpeaking() {
        // Moves to the next passage if one exists; otherwise it shows the last-passage dialog.
        if (position + 1 < speakQuizBaseList.size()) {

            speakQuizBase = speakQuizBaseList.get(++position);
            bookReadChooseTextAdapter.setCurrentPosition(position);
            bookReadChooseTextAdapter.notifyDataSetChanged();
            blackboard_good_job.setVisibility(View.GONE);
            blackboard_close_to_success.setVisibility(View.GONE);
            blackboard_fight_next_time.setVisibility(View.GONE);
            next_audio.setVisibility(View.GONE);
            // The counter is parsed from its own text and increased by 1, so it steps along with
            // position from whatever value it showed.
            learning_start.setText(Integer.valueOf(learning_start.getText().toString()) + 1 + "");
            book_long_read_progress_bar.setProgress(position);
            bookLongReadBlockList.clear();
            String[] blocks = speakQuizBase.getQuiz().getText().split("#*#");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, blocks);
            bookLongReadBlockList.addAll(list);
            bookLongReadBlockAdapter.notifyDataSetChanged();
            bookLongReadNumDotAdapter.setBlockLength(bookLongReadBlockList.size());
            bookLongReadNumDotAdapter.setCurRecordingIndex(0);
            bookLongReadNumDotAdapter.notifyDataSetChanged();
            // 页面重置
            isNext = false;
            curRecordingIndex = 0;
            // A fresh score array and an empty queue keep late scores from the previous passage
            // out of this one.
            scoreRes = new int[bookLongReadBlockList.size()];
            scoringIndexList.clear();
            bookLongReadBlockAdapter.setCurRecordingIndex(0);
            bookLongReadBlockAdapter.notifyDataSetChanged();
            book_long_read_recording_btn.setClickable(true);
            pronunciationRaterWordDataList.clear();
            speechWordDataList.clear();
            removeItemFromFloatLayout(qmuidemo_floatlayout);
        } else {
            doLeftArrow();
        }
    }

    /**
     * Last-passage dialog: confirming resets position to 0 and closes this activity through
     * ActivitySetUtil.
     */
    private void doLeftArrow() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("\n             已经是最后一题啦\n")
                // 确认按钮文本
                .setConfirm("返回列表")
                .setCancelInvisible()
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        position = 0;
                        ActivitySetUtil.getInstance().finishCurrentActivity();
                    }
                }).show();
    }



}
