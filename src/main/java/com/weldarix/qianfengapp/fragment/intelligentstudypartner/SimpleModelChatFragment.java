/*
 * Runs the hold-to-talk voice chat screen of the English speaking partner, hosted only by
 * ChatWithAIForEnglishWritingActivity, which it casts its context to everywhere. Holding the
 * record button leads to startRecording, which opens a WebSocketClient and streams recorder audio
 * into it; releasing calls stopRecording, and recognized text then arrives as
 * AudioSimpleModelEvent on the main thread, is buffered in voiceInputSB and handed to the activity
 * to send. The activity calls back through showChatMessage, setCurrentMessage and playOver to
 * switch the robot between listening, thinking, talking and waiting animations. Each reply's
 * whiteboard JSON decides whether a topic grid, resource card, read-along card or end-of-dialogue
 * summary is shown. Photos from the gallery or camera come back through result launchers
 * registered in onCreate, and their file path is passed to the activity.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.other_related.DisplayUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.ChatWithAIForEnglishWritingActivity;
import com.weldarix.qianfengapp.adapter.intelligentstudypartner.SpeakingTopicRecycleViewAdapter;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessageDataEntity;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.DialogueSummaryData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingStatusShowData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingSummaryData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingTopicData;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.AudioSimpleModelEvent;
import com.weldarix.qianfengapp.utils.ChatgptUtils;
import com.weldarix.qianfengapp.utils.WebSocketClient;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

//简单模式聊天
public class SimpleModelChatFragment extends Fragment implements IBaseView, View.OnClickListener {

    /**
     * Press-and-hold control; its touch listener in initView drives the whole recording lifecycle,
     * and its icon changes between idle, recording and cancel states.
     */
    @BindView(R.id.recording_btn)
    ImageButton recording_btn;

    @BindView(R.id.simple_voice_prompt_tv)
    TextView simple_voice_prompt_tv;

    @BindView(R.id.speaking_time_tv)
    TextView speaking_time_tv;

    @BindView(R.id.get_star_count_tv)
    TextView get_star_count_tv;

    @BindView(R.id.word_translation_tv)
    TextView word_translation_tv;

    @BindView(R.id.rotate_lottie_view)
    LottieAnimationView rotate_lottie_view;

    @BindView(R.id.robot_listening_lottie_view)
    LottieAnimationView robot_listening_lottie_view;

    @BindView(R.id.xiaoying_audio_lottie_view)
    LottieAnimationView xiaoying_audio_lottie_view;

    @BindView(R.id.robot_talking_lottie_view)
    LottieAnimationView robot_talking_lottie_view;

    @BindView(R.id.robot_thinking_lottie_view)
    LottieAnimationView robot_thinking_lottie_view;

    @BindView(R.id.robot_waiting_lottie_view)
    LottieAnimationView robot_waiting_lottie_view;

    @BindView(R.id.cancel_thinking_iv)
    ImageView cancel_thinking_iv;

    @BindView(R.id.taking_pictures_iv)
    ImageView taking_pictures_iv;

    @BindView(R.id.xiangguan_star_flexbox_layout)
    FlexboxLayout xiangguan_star_flexbox_layout;

    @BindView(R.id.right_star_flexbox_layout)
    FlexboxLayout right_star_flexbox_layout;

    @BindView(R.id.word_score_star_flexbox_layout)
    FlexboxLayout word_score_star_flexbox_layout;

    @BindView(R.id.get_words_flexbox_layout)
    FlexboxLayout get_words_flexbox_layout;

    @BindView(R.id.desc_tv)
    TextView desc_tv;

    @BindView(R.id.microphone_rl)
    RelativeLayout microphone_rl;

    @BindView(R.id.logo_iv)
    ImageView logo_iv;

    @BindView(R.id.pic_audio_lottie_view)
    LottieAnimationView pic_audio_lottie_view;

    @BindView(R.id.line_flash_audio)
    View line_flash_audio;

    @BindView(R.id.pic_iv)
    QMUIRadiusImageView pic_iv;

    /**
     * Shared by two flows: it previews an image the user sent and also shows a png resource from
     * the whiteboard.
     */
    @BindView(R.id.display_pic_iv)
    QMUIRadiusImageView display_pic_iv;

    @BindView(R.id.summary_ll)
    LinearLayout summary_ll;

    /**
     * Video surface used for mp4 resource URLs through ChatgptUtils; paused by MediaPlayerManager
     * on hide, pause and before recording.
     */
    @BindView(R.id.player_view)
    VideoView player_view;

    @BindView(R.id.flash_ll)
    LinearLayout flash_ll;

    @BindView(R.id.audio_view_ll)
    LinearLayout audio_view_ll;

    /**
     * Bound to the activity's shared ExoPlayer only when an mp3 resource URL appears.
     */
    @BindView(R.id.audio_playerView)
    PlayerView speaking_video_view;

    @BindView(R.id.recommend_topic_rv)
    RecyclerView recommend_topic_rv;

    /**
     * Read-along card holding the target word, its image, definition, audio button and score
     * stars.
     */
    @BindView(R.id.speaking_pic_card_ll)
    LinearLayout speaking_pic_card_ll;

    /**
     * Both launchers are registered in onCreate because registerForActivityResult must be called
     * before the fragment is started; they are only launched later from the photo popup.
     */
    private ActivityResultLauncher<Intent> mGetContent; //打开系统相册
    private ActivityResultLauncher<Intent> cameraLauncher; //打开相机
    /**
     * True only between startRecording and stopRecording or cancelRecording; onMessageEvent sends
     * nothing while it is true.
     */
    private boolean isRecording = false;
    /**
     * Set by a slide-up cancel and cleared by the next startRecording; while true, recognition
     * results are buffered but never sent.
     */
    private boolean isCancelRecording = false; //是否上滑取消录音
    /**
     * One client is created per fragment and reconnected on every startRecording, so the recorder
     * always streams into this same instance.
     */
    private WebSocketClient webSocketClient;
    /**
     * Collects every recognition fragment of one utterance; emptied at the start of each recording
     * so an old utterance is never prepended.
     */
    private StringBuilder voiceInputSB;
    /**
     * True while a reply is pending after stopRecording or an image send; cancelThinking does
     * nothing unless it is true, and any incoming reply clears it.
     */
    private boolean isThinking;
    /**
     * Read from the arguments in initView to choose between speaking the guide immediately and
     * starting in the waiting state.
     */
    private boolean isShow; //当前碎片是否加载立马显示
    /**
     * Text replayed when the speaker animation is tapped; starts as the guide string and is
     * replaced by each reply's content.
     */
    private String currentMessageText = ""; //当前音频的文字
    /**
     * Passed unchanged to the activity's playMessageVoice when the user replays the current
     * message.
     */
    private int nowCurrentPositon;
    /**
     * Set only when a read-along card with a word is shown and reset by every new reply; it makes
     * onMessageEvent upload the target word instead of the recognized speech.
     */
    private boolean isReadAlong;

    /**
     * The flag goes into the arguments Bundle so it survives fragment recreation; initView reads
     * it back under the same "isShow" key.
     */
    public static SimpleModelChatFragment newInstance(boolean isShow) {
        SimpleModelChatFragment fragment = new SimpleModelChatFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShow", isShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each IBaseView callback is implemented empty, so results reported through that interface
     * have no effect on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gallery result: the returned content URI is queried for its DATA column to get a file
        // path, and only a found path is sent.
        mGetContent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // 处理选择的图片结果
                            Intent intent = result.getData();
                            if (intent != null) {
                                // 在这里处理选择的图片
                                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                                Cursor cursor = getActivity().getContentResolver().
                                        query(intent.getData(), filePathColumn, null, null,
                                                null);
                                if (cursor != null) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    // A column index of -1 (provider without that column) or an
                                    // empty cursor skips sending; the cursor is closed on both
                                    // branches.
                                    if (cursor.moveToFirst() && columnIndex >= 0) {
                                        String picturePath = cursor.getString(columnIndex);
                                        LoggerHelper.i("SelectPhoto","调用相册---"+picturePath);
                                        cursor.close();
                                        sendImageMessage(picturePath);
                                    } else {
                                        cursor.close();
                                    }
                                }
                            }
                        }
                    }
                }
        );

        // Camera result: the photo was written into imageUri, so that URI, not the result intent,
        // is resolved to a file path.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // imageUri is only set by dispatchTakePictureIntent, so a result
                            // arriving without that call sends nothing.
                            if (imageUri!=null){
                                String imagePath = null;
                                String[] projection = { MediaStore.Images.Media.DATA };
                                Cursor cursor = getContext().getContentResolver().query(imageUri, projection, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                        imagePath = cursor.getString(columnIndex);
                                    }
                                    cursor.close();
                                }
                                // If the cursor is null or empty, imagePath stays null and is
                                // still passed on to sendImageMessage.
                                sendImageMessage(imagePath);
                            }
                        }
                    }
                }
        );
        // Created here so both exist before any touch on the record button can reach
        // startRecording or onMessageEvent.
        webSocketClient = new WebSocketClient();
        voiceInputSB = new StringBuilder();
    }

    /**
     * Hands the path to the activity, previews it with Glide and puts the robot into the same
     * thinking state as stopRecording, so the cancel button can abort the pending reply.
     */
    private void sendImageMessage(String imagePath) {
        ((ChatWithAIForEnglishWritingActivity)getContext()).sendImage(imagePath);
        display_pic_iv.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(imagePath).into(display_pic_iv);
        robot_listening_lottie_view.setVisibility(View.GONE);
        robot_talking_lottie_view.setVisibility(View.GONE);
        robot_waiting_lottie_view.setVisibility(View.GONE);
        robot_thinking_lottie_view.setVisibility(View.VISIBLE);
        isThinking  = true;
        cancel_thinking_iv.setVisibility(View.VISIBLE);
        robot_thinking_lottie_view.playAnimation();
        logo_iv.setVisibility(View.GONE);
    }

    /**
     * Binds views, registers for EventBus events and wires listeners; the EventBus registration is
     * paired with the unregister in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_model_chat, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on both hiding and showing and pauses the animations and the video player either way;
     * nothing is resumed automatically here.
     */
    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        xiaoying_audio_lottie_view.pauseAnimation();
        robot_listening_lottie_view.pauseAnimation();
        robot_thinking_lottie_view.pauseAnimation();
        robot_talking_lottie_view.pauseAnimation();
        if (MediaPlayerManager.instance()!=null){
            MediaPlayerManager.instance().pause();
        }
    }

    private void initView(View view){
        // Seeds the replay text with the guide string so tapping the speaker before any reply
        // still has something to play.
        currentMessageText = getContext().getString(R.string.string_simple_voice_guide);
        taking_pictures_iv.setOnClickListener(this);
        xiaoying_audio_lottie_view.setOnClickListener(this);
        cancel_thinking_iv.setOnClickListener(this);
        // Stops the parent from taking over the gesture, so MOVE and UP keep reaching the button
        // while the finger slides.
        recording_btn.getParent().requestDisallowInterceptTouchEvent(true);
        recording_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // DOWN, MOVE and UP implement hold-to-talk with slide-up cancel; returning true on
                // DOWN is what makes the later MOVE and UP events arrive.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Any playing audio or video is stopped first so it is not picked up by
                        // the microphone; the activity is then told to start speaking, and
                        // recording itself begins only when startRecording is called.
                        stopAllMediaPlay();
                        ((ChatWithAIForEnglishWritingActivity)getContext()).setStartSpeaking(true);
                        ((ChatWithAIForEnglishWritingActivity)getContext()).dealVipData();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // 检测手指移动的主要逻辑
                        if (motionEvent.getY() < 0) {
                            // cancelRecording clears isRecording, so the many MOVE events that
                            // follow cancel only once.
                            if(isRecording){
                                cancelRecording();
                            }
                        }
                        break;
                    // If recording is still on, the utterance is stopped and later sent; after a
                    // cancel, or when recording never began, only the idle label and icon are
                    // restored.
                    case MotionEvent.ACTION_UP:
                        // 手指松开
                        if(isRecording){
                            stopRecording();
                        }else{
                            restoreUI();
                        }
                        return true;
                }
                return false;
            }
        });

        // Both branches hide the logo; the true branch plays the guide text from position 0 with
        // the talking animation, the false branch just shows the waiting robot.
        isShow = getArguments().getBoolean("isShow");
        if (isShow){
            logo_iv.setVisibility(View.GONE);
            robot_talking_lottie_view.setVisibility(View.VISIBLE);
            robot_thinking_lottie_view.setVisibility(View.GONE);
            robot_listening_lottie_view.setVisibility(View.GONE);
            robot_waiting_lottie_view.setVisibility(View.GONE);
            robot_talking_lottie_view.playAnimation();
            xiaoying_audio_lottie_view.playAnimation();
            ((ChatWithAIForEnglishWritingActivity)getContext()).playMessageVoice(xiaoying_audio_lottie_view,currentMessageText,0);
        }else{
            logo_iv.setVisibility(View.GONE);
            robot_waiting_lottie_view.setVisibility(View.VISIBLE);
            robot_talking_lottie_view.setVisibility(View.GONE);
            robot_thinking_lottie_view.setVisibility(View.GONE);
            robot_listening_lottie_view.setVisibility(View.GONE);
        }
    }

    /**
     * Resets only the label and button icon; animation and flag state are left to the other
     * methods.
     */
    private void restoreUI(){
        simple_voice_prompt_tv.setText("按住 说话");
        recording_btn.setImageResource(R.mipmap.icon_yuyin_jijianmoshi);
    }

    private void cancelRecording() {
        // Setting isCancelRecording before the stop flag goes out ensures onMessageEvent never
        // sends the results that arrive afterwards.
        isCancelRecording = true;
        isThinking = false;
        isRecording = false;
        // A cancel also sends the stop flag and stops the recorder, as stopRecording does.
        // isCancelRecording stays true, so any result that arrives afterwards is only buffered.
        webSocketClient.sendStopFlag();
        ((ChatWithAIForEnglishWritingActivity) getContext()).getAudioRecorder().stopRecording();
        // The cancel label and icon stay until the finger lifts, when ACTION_UP calls restoreUI.
        simple_voice_prompt_tv.setText("上滑 取消");
        rotate_lottie_view.pauseAnimation();
        robot_listening_lottie_view.pauseAnimation();
        robot_listening_lottie_view.setVisibility(View.GONE);
        robot_talking_lottie_view.setVisibility(View.GONE);
        robot_thinking_lottie_view.setVisibility(View.GONE);
        logo_iv.setVisibility(View.GONE);
        robot_waiting_lottie_view.setVisibility(View.VISIBLE);
        recording_btn.setImageResource(R.mipmap.icon_yuyinquxiao);
        rotate_lottie_view.setVisibility(View.INVISIBLE);
    }

    /**
     * The stop flag tells the server the audio has ended; the final recognition result then
     * arrives in onMessageEvent with isRecording already false, which is what triggers the send.
     */
    private void stopRecording() {
        webSocketClient.sendStopFlag();
        isRecording = false;
        //停止录音
        ((ChatWithAIForEnglishWritingActivity) getContext()).getAudioRecorder().stopRecording();
        simple_voice_prompt_tv.setText("按住 说话");
        rotate_lottie_view.pauseAnimation();
        rotate_lottie_view.setVisibility(View.INVISIBLE);
        recording_btn.setImageResource(R.mipmap.icon_yuyin_jijianmoshi);
        robot_listening_lottie_view.pauseAnimation();
        robot_listening_lottie_view.setVisibility(View.GONE);
        robot_talking_lottie_view.setVisibility(View.GONE);
        robot_waiting_lottie_view.setVisibility(View.GONE);
        robot_thinking_lottie_view.setVisibility(View.VISIBLE);
        // Marks a reply as pending so the cancel button shown next can abort it through
        // cancelThinking.
        isThinking  = true;
        cancel_thinking_iv.setVisibility(View.VISIBLE);
        robot_thinking_lottie_view.playAnimation();
        logo_iv.setVisibility(View.GONE);
    }

    /**
     * Called from outside the fragment once speaking may begin; it resets the buffer and flags,
     * shows the listening animation, then connects and starts the recorder.
     */
    public void startRecording(){
        voiceInputSB.setLength(0);
        simple_voice_prompt_tv.setText("松开 发送");
        recording_btn.setImageResource(R.mipmap.btn_yuyin_mic);
        robot_listening_lottie_view.setVisibility(View.VISIBLE);
        robot_talking_lottie_view.setVisibility(View.GONE);
        robot_thinking_lottie_view.setVisibility(View.GONE);
        robot_waiting_lottie_view.setVisibility(View.GONE);
        robot_listening_lottie_view.playAnimation();
        rotate_lottie_view.setVisibility(View.VISIBLE);
        rotate_lottie_view.playAnimation();
        logo_iv.setVisibility(View.GONE);
        // All three flags are reset together so a previous cancel or pending reply cannot suppress
        // the new utterance's send.
        isRecording = true;
        isCancelRecording = false;
        isThinking = false;
        // The connection is opened with the current login ticket and the simple-mode flag before
        // the recorder starts streaming into the same client.
        webSocketClient.connect("wss://speech-api.example/api/asr/recognize?ticket=" + LoginManager.getmTicket(), FlagData.SIMPLE_MODEL_VOICE);
        //启动录音功能
        ((ChatWithAIForEnglishWritingActivity) getContext()).getAudioRecorder().startRecording(getContext(), webSocketClient);
    }


    /**
     * Pauses the video player, the activity's ExoPlayer if it is playing, and its MediaPlayer;
     * playOver runs whenever a MediaPlayer exists, returning the robot to waiting.
     */
    private void stopAllMediaPlay(){
        if (MediaPlayerManager.instance()!=null){
            MediaPlayerManager.instance().pause();
        }
        // The getContext checks guard a detached fragment, where the cast to the activity is not
        // possible.
        if (getContext()!=null&&((ChatWithAIForEnglishWritingActivity) getContext()).getExoPlayer()!=null&&((ChatWithAIForEnglishWritingActivity) getContext()).getExoPlayer().isPlaying()) {
            ((ChatWithAIForEnglishWritingActivity) getContext()).getExoPlayer().setPlayWhenReady(false);
        }
        if (getContext()!=null&&((ChatWithAIForEnglishWritingActivity) getContext()).getMediaPlayer()!=null){
            if (((ChatWithAIForEnglishWritingActivity) getContext()).getMediaPlayer().isPlaying()){
                ((ChatWithAIForEnglishWritingActivity) getContext()).getMediaPlayer().pause();
            }
            playOver();
        }
    }

    @Override
    public void onClick(View v) {
        // The camera icon only flags the activity and calls dealVipData; whether the photo popup
        // appears is decided by the activity.
        if (v.getId() == R.id.taking_pictures_iv) {
            ((ChatWithAIForEnglishWritingActivity)getContext()).setSendImage(true);
            ((ChatWithAIForEnglishWritingActivity)getContext()).dealVipData();
        } else if (v.getId() == R.id.xiaoying_audio_lottie_view) {
            // The speaker animation state doubles as the play state: animating means playing, so a
            // tap stops playback, otherwise it replays currentMessageText from nowCurrentPositon.
            if (xiaoying_audio_lottie_view.isAnimating()){
                playOver();
                ((ChatWithAIForEnglishWritingActivity)getContext()).pausePlaying();
            }else{
                xiaoying_audio_lottie_view.playAnimation();
                robot_waiting_lottie_view.setVisibility(View.GONE);
                robot_talking_lottie_view.setVisibility(View.VISIBLE);
                robot_talking_lottie_view.playAnimation();
                ((ChatWithAIForEnglishWritingActivity)getContext()).playMessageVoice(xiaoying_audio_lottie_view, currentMessageText, nowCurrentPositon);
            }
        } else if (v.getId() == R.id.cancel_thinking_iv) {
            // The cancel button is hidden even when no reply was pending and cancelThinking did
            // nothing.
            cancelThinking();
            cancel_thinking_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Only acts while a reply is pending: cancels the request in WritingLoginModel, returns the
     * robot to waiting and tells the activity, which clears isThinking so a second tap is a no-op.
     */
    private void cancelThinking() {
        if (isThinking) {
            WritingLoginModel.getInstance().cancel();
            robot_thinking_lottie_view.pauseAnimation();
            robot_talking_lottie_view.setVisibility(View.GONE);
            robot_listening_lottie_view.setVisibility(View.GONE);
            robot_thinking_lottie_view.setVisibility(View.GONE);
            logo_iv.setVisibility(View.GONE);
            robot_waiting_lottie_view.setVisibility(View.VISIBLE);
            isThinking = false;
            ((ChatWithAIForEnglishWritingActivity)getContext()).cancelThinking();
        }
    }

    /**
     * Dims or restores the whole activity window; 0.3 is used while the photo popup is open and 1
     * restores full brightness.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //打开相册选择照片
    private void allPhoto() {
        // 使用 Intent 和 ActivityResultLauncher 来打开相册
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to mGetContent, which resolves it to a path and sends it.
        mGetContent.launch(intent);
    }

    private Uri imageUri;
    /**
     * Inserts an empty MediaStore image entry named with the current millisecond time, gives its
     * URI to the camera as the output target and keeps it in imageUri for cameraLauncher.
     */
    private void dispatchTakePictureIntent() {
        // 使用 ContentResolver 插入一个新的图片记录
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        ContentResolver resolver = getContext().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // If the insert returns null, no camera is launched and imageUri keeps its previous value.
        if (uri != null) {
            // 保存 URI，稍后可用于处理图片
            imageUri = uri;

            // 创建 ACTION_IMAGE_CAPTURE 的 Intent，将 URI 传递给相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cameraLauncher.launch(intent);

        }
    }


    /**
     * Checked before the photo popup opens and requested through PermissionHelper when any is
     * missing.
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    //拍照或选择图片上传
    public void takingPicturesUpload(){
        //如果已经授权，弹出选择框
        if (PermissionHelper.checkPermissionBoolean(needPermissions).size()==0){
            backgroundAlpha(0.3f);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popuwindow,null);
            PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // 设置外部是否可以点击
            popupWindow.setOutsideTouchable(true);
            // 设置是否获得焦点
            popupWindow.setFocusable(true);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is set to the full display width so the bottom sheet spans the screen,
            // overriding the WRAP_CONTENT given at construction.
            popupWindow.setWidth(dm.widthPixels);
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            // Restores brightness on any dismissal, including outside touches and back, which the
            // buttons' own restore calls do not cover.
            popupWindow.setOnDismissListener(new PopupDismissListener());
            Button camera_take_photo = (Button) contentView.findViewById(R.id.icon_btn_camera_take_photo1);
            Button album_select_photo = (Button) contentView.findViewById(R.id.icon_btn_select_all_photo1);
            Button cancel = (Button) contentView.findViewById(R.id.icon_btn_cancel1);
            // 取消按钮
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 销毁弹出框
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            });
            album_select_photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 恢复背景透明度
                    backgroundAlpha(1f);
                    // 销毁弹出框
                    popupWindow.dismiss();
                    // The gallery is opened only after the popup is dismissed and the window
                    // brightness restored.
                    allPhoto();

                }
            });
            camera_take_photo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 恢复背景透明度
                    backgroundAlpha(1f);
                    // 销毁弹出框
                    popupWindow.dismiss();
                    // Opens the camera after dismissing, with output going into a freshly inserted
                    // MediaStore entry.
                    dispatchTakePictureIntent();
                }
            });
        }else{//进入权限授权页面
            initPermissions();
        }
    }

    /**
     * Dismiss listener for the photo popup; its single job is setting the window alpha back to 1.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 在dismiss中恢复透明度
            backgroundAlpha(1f);
        }
    }



    //初始化权限
    private void initPermissions() {
        // Shows the camera permission explanation and requests all entries of needPermissions
        // through PermissionHelper.
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain),getActivity(), needPermissions);
    }


    /**
     * Entry point for each AI reply: stores the position and content for replay, switches to
     * talking for type "simple", then lets the whiteboard decide which card is visible.
     */
    public void showChatMessage(ChatMessageDataEntity.ChatMessageDataBean response,int nowCurrentPositon,String type) {
        this.nowCurrentPositon = nowCurrentPositon;
        // Cleared before whiteboard parsing; ifShowVideoAndPicCard sets it again only when the new
        // reply still carries a read-along word.
        isReadAlong = false;
        if (type.equals("simple")){
            cancel_thinking_iv.setVisibility(View.GONE);
            xiaoying_audio_lottie_view.setVisibility(View.VISIBLE);
            xiaoying_audio_lottie_view.playAnimation();
            robot_thinking_lottie_view.pauseAnimation();
            robot_talking_lottie_view.setVisibility(View.VISIBLE);
            robot_talking_lottie_view.playAnimation();
            logo_iv.setVisibility(View.GONE);
            robot_listening_lottie_view.setVisibility(View.GONE);
            robot_thinking_lottie_view.setVisibility(View.GONE);
            robot_waiting_lottie_view.setVisibility(View.GONE);
        }
        // Cleared for every type, so a reply of any type disables cancelThinking.
        isThinking  = false;
        currentMessageText =  response.getContent();
        String whiteboard = response.getWhiteboard();
        // With an empty whiteboard the cards keep whatever visibility the previous reply left.
        if (!TextUtils.isEmpty(whiteboard)){
            // Order matters: the summary check runs last and hides the other cards when it shows,
            // so a finished dialogue always ends on the summary.
            ifShowTopicListView(whiteboard);
            ifShowVideoAndPicCard(response,whiteboard);
            ifShowSummaryView(whiteboard);
        }
    }

    /**
     * Same talking state as a "simple" reply but without whiteboard handling, so the visible cards
     * are left unchanged.
     */
    public void setCurrentMessage(String currentMessageText,int nowCurrentPositon) {
        this.currentMessageText = currentMessageText;
        this.nowCurrentPositon = nowCurrentPositon;
        isReadAlong = false;
        cancel_thinking_iv.setVisibility(View.GONE);
        xiaoying_audio_lottie_view.setVisibility(View.VISIBLE);
        xiaoying_audio_lottie_view.playAnimation();
        robot_thinking_lottie_view.pauseAnimation();
        robot_talking_lottie_view.setVisibility(View.VISIBLE);
        robot_talking_lottie_view.playAnimation();
        logo_iv.setVisibility(View.GONE);
        isThinking = false;
        robot_listening_lottie_view.setVisibility(View.GONE);
        robot_thinking_lottie_view.setVisibility(View.GONE);
        robot_waiting_lottie_view.setVisibility(View.GONE);
    }

    /**
     * Called when playback ends or is stopped; the robot returns to waiting and the speaker stops
     * animating, so the next speaker tap replays.
     */
    public void playOver(){
        xiaoying_audio_lottie_view.pauseAnimation();
        robot_talking_lottie_view.pauseAnimation();
        robot_talking_lottie_view.setVisibility(View.GONE);
        robot_listening_lottie_view.setVisibility(View.GONE);
        robot_thinking_lottie_view.setVisibility(View.GONE);
        logo_iv.setVisibility(View.GONE);
        robot_waiting_lottie_view.setVisibility(View.VISIBLE);
    }

    /**
     * 总结是否显示：由isFinished判断，如果isFinished为false,则不显示Summary
     */
    private void ifShowSummaryView(String whiteboard){
        // The substring test is a cheap pre-filter; both keys must appear somewhere in the text
        // before any JSON parsing.
        if (whiteboard.contains("summary")&&whiteboard.contains("isFinished")){
            //判断summary是否有值，为空字符串则不处理
            try {
                // An empty-string summary returns early and leaves summary_ll as it was; a parse
                // failure is only logged and Gson parsing still runs.
                Object summary = new JSONObject(whiteboard).get("summary");
                if (summary instanceof String && TextUtils.isEmpty((String) summary)){
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpeakingStatusShowData statusShowData = new Gson().fromJson(whiteboard, SpeakingStatusShowData.class);
            if (statusShowData.getSummary()!=null&&statusShowData.isFinished()){
                // The summary field is itself a JSON string, so it is parsed a second time into
                // SpeakingSummaryData to reach the dialogue summary.
                DialogueSummaryData dialogueSummaryData = new Gson().fromJson(statusShowData.getSummary(), SpeakingSummaryData.class).getDialogueSummary();
                if (dialogueSummaryData!=null){
                    summary_ll.setVisibility(View.VISIBLE);
                    recommend_topic_rv.setVisibility(View.GONE);
                    speaking_pic_card_ll.setVisibility(View.GONE);
                    flash_ll.setVisibility(View.GONE);
                    line_flash_audio.setVisibility(View.GONE);
                    audio_view_ll.setVisibility(View.GONE);
                    display_pic_iv.setVisibility(View.GONE);

                    speaking_time_tv.setText(String.valueOf(dialogueSummaryData.getRounds()));
                    get_star_count_tv.setText("*"+dialogueSummaryData.getTotalStars());
                    // The cast drops any fraction of the relevance score, so a value of 2.7 draws
                    // 2 yellow stars and 1 gray one.
                    showStarView(xiangguan_star_flexbox_layout,(int)dialogueSummaryData.getRelevanceScore(),false);
                    showStarView(right_star_flexbox_layout,dialogueSummaryData.getPronunciationScore(),false);
                    showGetWordsView(get_words_flexbox_layout,dialogueSummaryData.getMasteredVocabulary());
                }
            }else{
                // Reached when the summary is null or the dialogue is not finished; the other
                // cards are left untouched.
                summary_ll.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Rebuilds the word list from scratch: one non-clickable black TextView per mastered word,
     * 32dp high with 10dp right and 5dp bottom spacing.
     */
    private void showGetWordsView(FlexboxLayout get_words_flexbox_layout, List<String> masteredVocabulary) {
        //遍历 masteredVocabulary添加到布局中，并且无法点击，颜色为黑色
        get_words_flexbox_layout.removeAllViews();
        for (int i = 0; i < masteredVocabulary.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(masteredVocabulary.get(i));
            // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the text size
            // ends up as 16sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16f, getContext().getResources().getDisplayMetrics()));
            textView.setTextColor(getContext().getResources().getColor(R.color.black));
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.width= FlexboxLayout.LayoutParams.WRAP_CONTENT;
            params.height = DisplayUtil.dip2px(getContext(),32);
            params.setMargins(0, 0, DisplayUtil.dip2px(getContext(),10), DisplayUtil.dip2px(getContext(),5));
            textView.setLayoutParams(params);
            get_words_flexbox_layout.addView(textView);
        }
    }

    //maxCount 最多显示3颗
    private void showStarView(FlexboxLayout xiangguan_star_flexbox_layout, int maxCount,boolean isShowGrayStar) {
        xiangguan_star_flexbox_layout.removeAllViews();
        if (!isShowGrayStar){
            //遍历 maxCount添加到布局中，并且无法点击
            for (int i = 0; i < maxCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.star_big_yellow);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.width= DisplayUtil.dip2px(getContext(),25);
                params.height = DisplayUtil.dip2px(getContext(),25);
                params.setMargins(0, 0, DisplayUtil.dip2px(getContext(),3), DisplayUtil.dip2px(getContext(),5));
                imageView.setLayoutParams(params);
                xiangguan_star_flexbox_layout.addView(imageView);
            }
            for (int i = 0; i < 3-maxCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.icon_star_big_gray);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.width= DisplayUtil.dip2px(getContext(),25);
                params.height = DisplayUtil.dip2px(getContext(),25);
                params.setMargins(0, 0, DisplayUtil.dip2px(getContext(),3), DisplayUtil.dip2px(getContext(),5));
                imageView.setLayoutParams(params);
                xiangguan_star_flexbox_layout.addView(imageView);
            }
        }else{
            // Gray mode ignores maxCount and always draws three gray stars.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.mipmap.icon_star_big_gray);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.width= DisplayUtil.dip2px(getContext(),25);
                params.height = DisplayUtil.dip2px(getContext(),25);
                params.setMargins(0, 0, DisplayUtil.dip2px(getContext(),3), DisplayUtil.dip2px(getContext(),5));
                imageView.setLayoutParams(params);
                xiangguan_star_flexbox_layout.addView(imageView);
            }
        }

    }

    /**
     * 根据whiteboard的status显示资源卡片（视频、音频、图片）或跟读卡片
     */
    private void ifShowVideoAndPicCard(ChatMessageDataEntity.ChatMessageDataBean response, String whiteboard) {
        //只有SpeakingWarmUpAgent展示资源和跟读界面
        if (response.getAgentId().equals("SpeakingWarmUpAgent")) {
            // Without a status key the resource and read-along cards are hidden, but the topic
            // grid and summary are not touched.
            if (whiteboard.contains("status")) {
                recommend_topic_rv.setVisibility(View.GONE);
                SpeakingStatusShowData statusShowData = new Gson().fromJson(whiteboard, SpeakingStatusShowData.class);
                // An empty status, or one matching neither branch, changes nothing beyond hiding
                // the topic grid above.
                if (!TextUtils.isEmpty(statusShowData.getStatus())){
                    if (statusShowData.getStatus().equals("资源展示")) {
                        // Each URL picks its card by substring, tested mp4, then mp3, then png, so
                        // a URL containing both mp4 and png is shown as video.
                        if (!statusShowData.getRelatedUrls().isEmpty()){
                            List<SpeakingStatusShowData.RelatedData> relatedUrls = statusShowData.getRelatedUrls();
                            // These flags stop an empty URL later in the list from hiding a card
                            // an earlier URL already showed; an empty URL before a valid one only
                            // hides cards the valid one then shows again.
                            boolean hasShowFlash = false;
                            boolean hasShowAudio = false;
                            boolean hasShowPic = false;

                            //没有URl则隐藏未显示过的播放相关控件
                            for (SpeakingStatusShowData.RelatedData relatedData : relatedUrls) {
                                String relatedUrl = relatedData.getUrl();
                                if (!TextUtils.isEmpty(relatedUrl)){
                                    speaking_pic_card_ll.setVisibility(View.GONE);
                                    recommend_topic_rv.setVisibility(View.GONE);
                                    summary_ll.setVisibility(View.GONE);
                                    // mp4显示视频，mp3显示音频，png显示图片
                                    if (relatedUrl.contains("mp4")){
                                        flash_ll.setVisibility(View.VISIBLE);
                                        display_pic_iv.setVisibility(View.GONE);
                                        hasShowFlash = true;
                                        if (getContext()!=null){
                                            // Video is loaded with a cover image through
                                            // ChatgptUtils into player_view.
                                            ChatgptUtils.getInstance().setChatgptVideoViewHasCover(getContext(),player_view,relatedUrl);
                                        }
                                    }else if (relatedUrl.contains("mp3")){
                                        hasShowAudio = true;
                                        display_pic_iv.setVisibility(View.GONE);
                                        audio_view_ll.setVisibility(View.VISIBLE);
                                        // The activity's shared ExoPlayer is bound to the view and
                                        // prepared with the mp3 source; playback is not started
                                        // here.
                                        speaking_video_view.setPlayer(((ChatWithAIForEnglishWritingActivity)getContext()).getExoPlayer());
                                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), "com.weldarix.qianfengapp"));
                                        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(relatedUrl));
                                        ((ChatWithAIForEnglishWritingActivity)getContext()).getExoPlayer().prepare(mediaSource);
                                    }else if (relatedUrl.contains("png")){
                                        hasShowPic = true;
                                        // A png entry hides the video and audio cards, so the
                                        // image replaces any media shown by earlier entries in the
                                        // same list.
                                        flash_ll.setVisibility(View.GONE);
                                        line_flash_audio.setVisibility(View.GONE);
                                        audio_view_ll.setVisibility(View.GONE);
                                        display_pic_iv.setVisibility(View.VISIBLE);

                                        Glide.with(getContext()).load(relatedUrl).placeholder(R.drawable.default_image).error(R.mipmap.testtopic).into(display_pic_iv);
                                    }
                                }else{
                                    recommend_topic_rv.setVisibility(View.GONE);
                                    if (!hasShowFlash){
                                        flash_ll.setVisibility(View.GONE);
                                    }
                                    line_flash_audio.setVisibility(View.GONE);
                                    speaking_pic_card_ll.setVisibility(View.GONE);
                                    if (!hasShowAudio){
                                        audio_view_ll.setVisibility(View.GONE);
                                    }
                                    if (!hasShowPic){
                                        display_pic_iv.setVisibility(View.GONE);
                                    }
                                    summary_ll.setVisibility(View.GONE);
                                }
                            }

                            //flash_ll和audio_view_ll都显示时才显示line_flash_audio
                            if (flash_ll.getVisibility()==View.VISIBLE&&audio_view_ll.getVisibility()==View.VISIBLE){
                                line_flash_audio.setVisibility(View.VISIBLE);
                            }else{
                                line_flash_audio.setVisibility(View.GONE);
                            }
                        }else{
                            // An empty URL list hides every card, including the summary.
                            recommend_topic_rv.setVisibility(View.GONE);
                            flash_ll.setVisibility(View.GONE);
                            line_flash_audio.setVisibility(View.GONE);
                            speaking_pic_card_ll.setVisibility(View.GONE);
                            audio_view_ll.setVisibility(View.GONE);
                            display_pic_iv.setVisibility(View.GONE);
                            summary_ll.setVisibility(View.GONE);
                        }

                    } else if (statusShowData.getStatus().equals("跟读")) {
                        // The read-along card appears only when the vocabulary has a word; the
                        // word is stored in the activity as the text to upload for the user's next
                        // utterance.
                        if (statusShowData.getVocabulary()!=null&&!TextUtils.isEmpty(statusShowData.getVocabulary().getWord())){
                            isReadAlong = true;
                            //跟读状态获取字段vocabulary
                            speaking_pic_card_ll.setVisibility(View.VISIBLE);
                            flash_ll.setVisibility(View.GONE);
                            line_flash_audio.setVisibility(View.GONE);
                            recommend_topic_rv.setVisibility(View.GONE);
                            audio_view_ll.setVisibility(View.GONE);
                            display_pic_iv.setVisibility(View.GONE);
                            summary_ll.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(statusShowData.getVocabulary().getImage())){
                                pic_iv.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(statusShowData.getVocabulary().getImage()).placeholder(R.drawable.default_image).error(R.mipmap.testtopic).into(pic_iv);
                            }else{
                                pic_iv.setVisibility(View.GONE);
                            }
                            desc_tv.setVisibility(View.VISIBLE);
                            desc_tv.setText(statusShowData.getVocabulary().getWord());
                            ((ChatWithAIForEnglishWritingActivity)getContext()).setUploadedText(statusShowData.getVocabulary().getWord());
                            if (!TextUtils.isEmpty(statusShowData.getVocabulary().getDefinition())){
                                word_translation_tv.setVisibility(View.VISIBLE);
                                // The definition is rendered as HTML, so markup in it shows as
                                // formatted text.
                                word_translation_tv.setText(Html.fromHtml(statusShowData.getVocabulary().getDefinition()));
                            }else{
                                word_translation_tv.setVisibility(View.GONE);
                            }

                            String wordAudioUrl = statusShowData.getVocabulary().getAudio();
                            if (!TextUtils.isEmpty(wordAudioUrl)){
                                pic_audio_lottie_view.setVisibility(View.VISIBLE);
                                // The listener is replaced on every read-along reply, so it always
                                // plays the current word's audio URL.
                                pic_audio_lottie_view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((ChatWithAIForEnglishWritingActivity)getContext()).playAudioUrlVoice(pic_audio_lottie_view,wordAudioUrl);
                                    }
                                });
                            }else{
                                pic_audio_lottie_view.setVisibility(View.GONE);
                            }
                            // A positive score shows that many yellow stars, topped up with gray
                            // to three; zero or less shows three gray stars.
                            if (statusShowData.getVocabulary().getScore()>0){
                                showStarView(word_score_star_flexbox_layout,statusShowData.getVocabulary().getScore(),false);
                            }else{
                                showStarView(word_score_star_flexbox_layout,statusShowData.getVocabulary().getScore(),true);
                            }
                        }else{
                            // A read-along status without a word hides every card, including the
                            // summary.
                            speaking_pic_card_ll.setVisibility(View.GONE);
                            display_pic_iv.setVisibility(View.GONE);
                            flash_ll.setVisibility(View.GONE);
                            line_flash_audio.setVisibility(View.GONE);
                            recommend_topic_rv.setVisibility(View.GONE);
                            audio_view_ll.setVisibility(View.GONE);
                            summary_ll.setVisibility(View.GONE);
                        }

                    }
                }
            }
            else{
                // Clears resource and read-along cards when the whiteboard has no status;
                // recommend_topic_rv and summary_ll are left to their own methods.
                speaking_pic_card_ll.setVisibility(View.GONE);
                flash_ll.setVisibility(View.GONE);
                line_flash_audio.setVisibility(View.GONE);
                audio_view_ll.setVisibility(View.GONE);
                display_pic_iv.setVisibility(View.GONE);
            }
        }
    }


    private void ifShowTopicListView(String whiteboard) {
        // Topics are offered only while the whiteboard has a topicList and no status key; a status
        // means the dialogue has moved past topic selection.
        if (whiteboard.contains("topicList")&&!whiteboard.contains("status")){
            SpeakingTopicData speakingTopicData = new Gson().fromJson(whiteboard, SpeakingTopicData.class);
            // The grid shows only when the list is non-empty and no topic has been chosen yet;
            // otherwise it is hidden.
            if (!speakingTopicData.getTopicList().isEmpty()&&TextUtils.isEmpty(speakingTopicData.getUserSelectedTopic())){
                recommend_topic_rv.setVisibility(View.VISIBLE);
                speaking_pic_card_ll.setVisibility(View.GONE);
                display_pic_iv.setVisibility(View.GONE);
                flash_ll.setVisibility(View.GONE);
                line_flash_audio.setVisibility(View.GONE);
                audio_view_ll.setVisibility(View.GONE);
                summary_ll.setVisibility(View.GONE);
                //加载推荐话题列表
                SpeakingTopicRecycleViewAdapter speakingTopicRecycleViewAdapter = new SpeakingTopicRecycleViewAdapter(getContext(),speakingTopicData.getTopicList());
                // Topics are laid out in two columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
                recommend_topic_rv.setLayoutManager(gridLayoutManager);
                speakingTopicRecycleViewAdapter.setOnItemClickListener(new SpeakingTopicRecycleViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Choosing a topic shows the cancel button and sends the topic text
                        // through the activity as the user's next message.
                        cancel_thinking_iv.setVisibility(View.VISIBLE);
                        ((ChatWithAIForEnglishWritingActivity)getContext()).selectTopic(speakingTopicData.getTopicList().get(position  ).getTopic());
                    }
                });
                recommend_topic_rv.setAdapter(speakingTopicRecycleViewAdapter);
            }else{
                recommend_topic_rv.setVisibility(View.GONE);
            }

        }else{
            recommend_topic_rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Delivered on the main thread for every recognition result; each result is appended first, so
     * text keeps accumulating during recording and after a cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioSimpleModelEvent event) {
        if (event != null) {
            voiceInputSB.append(event.getResultText());
            // Sends only once recording has stopped normally; results during recording wait in the
            // buffer, and those after a cancel are discarded when the next startRecording clears
            // it.
            if (!isRecording && !isCancelRecording) { //后台识别到录音文字结束后发送
                if (voiceInputSB.length()>0){
                    String uploadedText =  voiceInputSB.toString();
                    //非跟读状态上传语音识别文字，跟读状态使用已设置的跟读单词
                    if (!isReadAlong){
                        ((ChatWithAIForEnglishWritingActivity)getContext()).setUploadedText(uploadedText);
                    }else{
                        uploadedText = ((ChatWithAIForEnglishWritingActivity)getContext()).getUploadedText();
                    }
                    // With no agent chosen yet, an utterance containing 英语 (English) selects
                    // SpeakingBasicAgent before the message is sent.
                    if (TextUtils.isEmpty(((ChatWithAIForEnglishWritingActivity)getContext()).getAgentId())){
                        if (uploadedText.contains("英语")){
                            ((ChatWithAIForEnglishWritingActivity)getContext()).setAgentId("SpeakingBasicAgent");
                        }
                    }

                    ((ChatWithAIForEnglishWritingActivity)getContext()).updateSendSpeakingMessage(voiceInputSB.toString());
                    ((ChatWithAIForEnglishWritingActivity)getContext()).sendNewMessage();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video whenever the fragment leaves the foreground; nothing resumes it
        // automatically.
        MediaPlayerManager.instance().pause();
    }
}
