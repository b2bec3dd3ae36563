/*
 * Runs a chat screen where a student works with a server-side AI agent by typing, holding a button
 * to speak, or sending photos. Replies can be read aloud, translated, and, for photo marking,
 * drawn back onto the photo. Each turn appends the user's bubble and a placeholder bubble to
 * messageList, then posts uploadedText through WritingLoginModel together with the carried
 * sessionId, solutionId, agentId and whiteboard. It then overwrites the placeholder with the
 * parsed reply and keeps the returned ids and whiteboard for the next turn. Suggestion, writing
 * and speaking entry points switch agentId and sometimes reset that state. EventBus events feed
 * recognition text, synthesized audio URLs and uploaded essays back into the same flow, and
 * typing, photo and voice input all pass through the membership check in dealVipData.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.image_related.FileHelper;
import com.microsoft.baseframework.utils.image_related.ImageCompressHelper;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.adapter.intelligentstudypartner.ChatListAdapter;
import com.weldarix.qianfengapp.callback.base.SoftKeyBoardListener;
import com.weldarix.qianfengapp.constants.config.FlagData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessage;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessageDataEntity;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.CheckFromOcrQuizMarkData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingStatusShowData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.TranslateTextData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.UploadImageData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.WhiteboardInfoData;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.ReviewWritingTextFragment;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.RewriteWritingTextFragment;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.SimpleModelChatFragment;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.WritingBoardFragment;
import com.weldarix.qianfengapp.fragment.intelligentstudypartner.WritingOutlineFragment;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.AudioMessageEvent;
import com.weldarix.qianfengapp.utils.ChatAudioRecorder;
import com.weldarix.qianfengapp.utils.DotsAnimation;
import com.example.base.utils.FullScreenUtils;
import com.weldarix.qianfengapp.utils.OpenReviewWritingEvent;
import com.weldarix.qianfengapp.utils.SendSuggestionEvent;
import com.weldarix.qianfengapp.utils.SmartChatPageEvent;
import com.weldarix.qianfengapp.utils.TextToVoiceEvent;
import com.weldarix.qianfengapp.utils.ToMyCourseEvent;
import com.weldarix.qianfengapp.utils.UploadWritingTextEvent;
import com.weldarix.qianfengapp.utils.WebSocketClient;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.utils.ClipboardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.salient.artplayer.MediaPlayerManager;

public class ChatWithAIForEnglishWritingActivity extends BaseActivity implements IBaseView {
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell a camera capture from a gallery pick.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_GALLERY = 101;
    /**
     * Index in messageList of the message whose speech is being synthesized or played. The
     * TextToVoiceEvent handler caches the returned audio URL on the message at this index, so it
     * must still point at that message when synthesis finishes.
     */
    private int currentAudioPosition;
    /**
     * Set before a writing upload is added to the chat. Each updateSendMessage variant hands it to
     * the adapter and then clears it, so only the next user bubble is flagged.
     */
    private boolean isSendWritingText;
    private String studentId;
    /**
     * Collects the recognition text that arrives in pieces during one hold-to-speak press.
     * startRecording empties it, and showAudioContent appends to it and sends the joined text.
     */
    private StringBuilder voiceInputSB;
    private LinearLayoutManager linearLayoutManager;
    private ChatAudioRecorder audioRecorder;

    private static final String TAG = "ChatWithAIForEnglishWritingActivity";
    private List<ChatMessage> messageList = new ArrayList<>();
    @BindView(R.id.send_btn)
    TextView send_btn;
    @BindView(R.id.image_input_ll)
    LinearLayout image_input_ll;
    @BindView(R.id.keyboard_input_ll)
    LinearLayout keyboard_input_ll;
    @BindView(R.id.change_voice_input_ll)
    LinearLayout change_voice_input_ll;
    /**
     * Pending-action flag set by the image button or setSendImage and consumed by dealVipData.
     * dealVipData clears it before opening the photo picker, so a repeated membership check does
     * not open the picker again.
     */
    private boolean isSendImage;
    /**
     * Same pattern as isSendImage for hold-to-speak: set on ACTION_DOWN and cleared by dealVipData
     * when it starts recording. If membership data has to be fetched first, the flag survives
     * until onSuccess calls dealVipData again.
     */
    private boolean isStartSpeaking;
    @BindView(R.id.input_text_ll)
    LinearLayout input_text_ll;
    @BindView(R.id.input_voice_ll)
    LinearLayout input_voice_ll;
    @BindView(R.id.message_rv)
    RecyclerView message_rv;
    private ChatListAdapter chatListAdapter;
    /**
     * Most recent parsed reply. Both response handlers write it, and dealSmartChatReceivedMessage,
     * showMarkResultOnChat, testTakePhotoOcrRead and the view-outline suggestion read their data
     * from it.
     */
    private ChatMessageDataEntity.ChatMessageDataBean chatMessageDataBean;
    @BindView(R.id.input_et)
    EditText input_et;
    /**
     * sessionId and solutionId are copied from each reply and sent back with the next request.
     * Resetting them to empty, as startWriting and several suggestion branches do, starts a fresh
     * exchange with the agent.
     */
    private String sessionId = "";
    private String solutionId = "";
    private SoftKeyBoardListener softKeyBoardListener = null;
    private LoadingDialog loadingDialog;
    /**
     * Cached result of isHasAllBookVip, recomputed whenever vipType and vipDays are reloaded in
     * onResume, initViews and onSuccess.
     */
    private boolean isAllBooksVip = false;
    private VipUserIdInfo vipUserIdInfo;
    private int vipType;
    private int vipDays;
    private WebSocketClient webSocketClient;
    /**
     * Marks that the last started writing task was English or Chinese. startWriting sets one and
     * clears the other, submitWriteBoardInfo clears both, and both values are pushed to the
     * adapter with every reply.
     */
    private boolean isBegainWritingEnglish = false;
    private boolean isBegainWritingChinese = false;
    /**
     * JSON state exchanged with the server on every turn. Local steps such as selectTopic and
     * submitWritingBoardInfo edit or replace it before the next request, and the suggestion
     * branches that start over reset it.
     */
    private String whiteboard = "";
    /**
     * Chooses which server agent handles the next request. Each reply overwrites it with the agent
     * id the server returns, so the following turn goes to that agent unless a suggestion or entry
     * point sets another.
     */
    private String agentId = "";
    private String uploadedText = "";//发给后台的内容
    /**
     * Plays synthesized speech and audio URLs. Each play call replaces its completion listener, so
     * the listener always belongs to the latest playback.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Loading text and dots animation registered through setLoadingTextView; the reply and error
     * handlers stop them when the placeholder bubble is filled.
     */
    private TextView loadingTextView;
    private DotsAnimation loadingAnimation;
    /**
     * Counts automatic guide playbacks. playAiGuideMessageVoice proceeds only while it is below 1,
     * so automatic reading happens at most once per activity instance.
     */
    private int playGuideVoiceTime;
    /**
     * Animation of the bubble whose audio is currently playing. Playback, pause and completion
     * code act on whatever view is stored here at that moment.
     */
    private LottieAnimationView lottieAnimationView;
    @BindView(R.id.speaking_ll)
    LinearLayout speaking_ll;
    /**
     * Conversation id from the latest reply, read by addLog to fetch the conversation log.
     */
    private String conversationId = "";
    private boolean isSentWritingOutline;
    private boolean isRunWrite;
    private boolean isComments;
    private View.OnClickListener rightTitleButtonListener;
    private View.OnClickListener rightIconButtonListener;

    /**
     * Display mode: "simple" shows the reduced chat fragment over the list, and any other value
     * shows the full list. initViews overwrites this default with the intent extra.
     */
    private String modelType = "empty";
    private SimpleModelChatFragment simpleModelChatFragment;

    @BindView(R.id.writing_board_container)
    FrameLayout writing_board_container;
    private String additionalInformation = "";
    /**
     * Permissions required before the photo picker opens. setViews asks for them at start if any
     * is missing, and takingPicturesUpload asks again instead of showing the picker.
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };

    @BindView(R.id.voice_stop_send)
    ImageView voice_stop_send;
    @BindView(R.id.text_stop_send)
    ImageView text_stop_send;
    /**
     * Whether replies are spoken automatically. It is passed to the adapter with each reply and
     * error, toggled by the speaker icon, and switched on when the screen is built and when
     * entering simple mode.
     */
    private boolean isAutoPlay=false;
    @BindView(R.id.voice_prompt_tv)
    TextView voice_prompt_tv;
    @BindView(R.id.speak_audio_lottie_view)
    LottieAnimationView speak_audio_lottie_view;
    /**
     * isRecording is true between startRecording and stopRecording. isCancelRecording is set when
     * the finger slides above the button, and it makes showAudioContent keep the recognized text
     * out of the chat.
     */
    private boolean isRecording = false;
    private boolean isCancelRecording = false;
    /**
     * Id given to the next ChatMessage. Every added bubble takes the current value and increments
     * it, starting from 100, so ids stay distinct within the screen.
     */
    private int messageId=100;
    /**
     * Writing language chosen in startWriting. It is compared against FlagData.ENGLISH_WRITING and
     * CHINESE_WRITING to pick agents, language labels and the essay type for the upload page.
     */
    private int writingType;
    /**
     * Content URI created for the camera to write into. It is kept here because onActivityResult
     * reads the captured photo back from this URI rather than from the result intent.
     */
    private Uri imageUri;
    /**
     * Gate for hold-to-speak. It is cleared while a voice-panel request is pending and set again
     * when a reply, an error or a cancel arrives, so a new press cannot start recording in
     * between.
     */
    private boolean isAllowedSpeaking=true;
    /**
     * Path of the photo sent to the OCR marking agent. handleQuizMarkResult draws marks on that
     * file and then clears the path.
     */
    private String pendingCorrectImagePath;
    /**
     * Which input panel was showing when the last request started: 1 for the voice panel, 2 for
     * the text panel. The reply, error and cancel handlers use it to restore the controls that
     * setReceivedMessageLoading hid.
     */
    private int inputType;
    /**
     * Two players exposed through getters. This class pauses them on mode switches, before
     * recording and in onPause, and releases them in onDestroy.
     */
    private SimpleExoPlayer simpleExoPlayer;
    private SimpleExoPlayer exoPlayer;
    private String userAvatar;
    private int chatType;
    /**
     * Position of the bubble last played, by a tap or by the automatic guide; -1 means none, so
     * the first tap starts a new playback.
     */
    private int previousPosition=-1;
    /**
     * Routes the next photo result: true sends it to the essay upload page, false posts it into
     * the chat.
     */
    private boolean isUploadWritingPictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenUtils.fullScreen(this);
        // Registered here and unregistered in onDestroy. The @Subscribe methods below receive
        // recognition text, synthesis results, suggestions and essay uploads on the main thread.
        EventBus.getDefault().register(this);

        // A back press posts ToMyCourseEvent before finishing, the same as the back-arrow
        // listeners set up in setViews.
        OnBackPressedCallback myCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                EventBus.getDefault().post(new ToMyCourseEvent());
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, myCallback);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_with_ai_for_writing_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new keyboard listener is created on every resume. Clearing focus when the keyboard
        // hides takes the cursor out of the input box.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                input_et.clearFocus();
            }
        });
        // Re-reads VipUserIdInfo.getInstance on each resume, so coming back from the renewal page
        // picks up whatever record that instance now holds.
        vipUserIdInfo = VipUserIdInfo.getInstance();
        if (vipUserIdInfo != null) {
            vipType = Integer.parseInt(vipUserIdInfo.getVipType());
            vipDays = Integer.parseInt(vipUserIdInfo.getDays());
            isAllBooksVip = isHasAllBookVip();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // The intent extras supply studentId for the membership fetch and renewal page, modelType
        // for the layout setViews builds, and userAvatar for the adapter.
        studentId = getIntent().getStringExtra("studentId");
        modelType = getIntent().getStringExtra("modelType");
        userAvatar = getIntent().getStringExtra("userAvatar");
        // Players, the socket client and the recorder are created here, before setViews wires any
        // listener that uses them.
        mediaPlayer = new MediaPlayer();
        simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        webSocketClient = new WebSocketClient();
        audioRecorder = new ChatAudioRecorder();
        voiceInputSB = new StringBuilder();
        // With a cached membership record the screen is built at once. Otherwise a loading dialog
        // is shown and setViews waits until onSuccess or onFailed sees isInitViews.
        vipUserIdInfo = VipUserIdInfo.getInstance();
        if (vipUserIdInfo != null) {
            vipType = Integer.parseInt(vipUserIdInfo.getVipType());
            vipDays = Integer.parseInt(vipUserIdInfo.getDays());
            isAllBooksVip = isHasAllBookVip();
            setViews();
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(true);
            }
            showLoading("正在加载...");
            // Tells onSuccess and onFailed that this fetch is the initial one, so they build the
            // screen instead of re-running dealVipData.
            isInitViews = true;
            getUserVipInfo();
        }
    }

    /**
     * Builds the title bar, the mode fragment, the message list and the stop buttons. It runs from
     * initViews, or once the first membership fetch has finished.
     */
    private void setViews() {
        rightTitleButtonListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // The choice follows the button's current label. The simple-mode label
                    // switches into simple mode and relabels the button; any other label switches
                    // back to complete mode. Both ways pause the reply audio and its animation.
                    if("极简".equals(textView.getText())) {
                        textView.setText("完整");
                        isAutoPlay = true;
                        modelType = "simple";
                        writing_board_container.setVisibility(View.VISIBLE);
                        // Simple mode's title bar has no speaker icon. This same listener is
                        // passed again, so the button keeps toggling between modes.
                        ActivityUtil.setCustomActionBarLeftAndRightTextTitle(ChatWithAIForEnglishWritingActivity.this, "智能学伴",
                                true, "完整", this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EventBus.getDefault().post(new ToMyCourseEvent());
                                        finish();
                                    }
                                });
                        if (mediaPlayer !=null && mediaPlayer.isPlaying()){
                            mediaPlayer.pause();
                        }
                        if (lottieAnimationView !=null){
                            lottieAnimationView.pauseAnimation();
                        }
                        showSimpleFragment();
                    }else{
                        textView.setText("极简");
                        modelType = "complete";
                        writing_board_container.setVisibility(View.GONE);
                        ActivityUtil.setCustomActionBarLeftAndRightIconTextTitle(ChatWithAIForEnglishWritingActivity.this, "智能学伴",
                                true, "极简",R.mipmap.icon_bofang, rightIconButtonListener,rightTitleButtonListener,new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        EventBus.getDefault().post(new ToMyCourseEvent());
                                        finish();
                                    }
                                });
                        if (mediaPlayer !=null && mediaPlayer.isPlaying()){
                            mediaPlayer.pause();
                        }
                        if (lottieAnimationView !=null){
                            lottieAnimationView.pauseAnimation();
                        }
                        hideSimpleFragment();
                    }
                }
            }
        };
        // The speaker icon toggles automatic playback: icon_bofang shows it on, icon_jingyin shows
        // it off.
        rightIconButtonListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof ImageView) {
                    isAutoPlay = !isAutoPlay;
                    if (isAutoPlay) {
                        ((ImageView) view).setImageResource(R.mipmap.icon_bofang);
                    } else {
                        ((ImageView) view).setImageResource(R.mipmap.icon_jingyin);
                    }
                }
            }
        };

        // Start-up mode. Both branches put the same tagged fragment into the container, with a
        // different newInstance flag, and the container's visibility decides whether it is seen.
        if (modelType.equals("simple")){
            writing_board_container.setVisibility(View.VISIBLE);
            simpleModelChatFragment= SimpleModelChatFragment.newInstance(true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.writing_board_container, simpleModelChatFragment, "simpleModelFragment")
                    .commit();
            isAutoPlay=true;
            ActivityUtil.setCustomActionBarLeftAndRightTextTitle(ChatWithAIForEnglishWritingActivity.this, "智能学伴",
                    true, "完整", rightTitleButtonListener, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new ToMyCourseEvent());
                            finish();
                        }
                    });
        }else{
            writing_board_container.setVisibility(View.GONE);
            simpleModelChatFragment= SimpleModelChatFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.writing_board_container, simpleModelChatFragment, "simpleModelFragment")
                    .commit();
            isAutoPlay=true;
            ActivityUtil.setCustomActionBarLeftAndRightIconTextTitle(ChatWithAIForEnglishWritingActivity.this, "智能学伴",
                    true, "极简",R.mipmap.icon_bofang, rightIconButtonListener,rightTitleButtonListener,new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new ToMyCourseEvent());
                            finish();
                        }
                    });
        }

        linearLayoutManager = new LinearLayoutManager(this);
        message_rv.setLayoutManager(linearLayoutManager);
        // Seeds the list with the voice guide text as a received message (type 1). The list is
        // therefore not empty before the first send, and messageList.size() - 1 is a valid index
        // in the handlers below.
        ChatMessage loadingInitMessage = new ChatMessage(getString(R.string.string_simple_voice_guide), "commonMessage", false);
        loadingInitMessage.setMessageType(1);
        loadingInitMessage.setId(messageId++);
        messageList.add(loadingInitMessage);
        // The adapter is given messageList. The code below changes that list in place and then
        // calls the matching notify method for the changed position.
        chatListAdapter = new ChatListAdapter(this, messageList,writingType,audioRecorder,userAvatar);
        chatListAdapter.setIsAllBooksVip(isHasAllBookVip());
        message_rv.setAdapter(chatListAdapter);
        // checkPermissionBoolean returns an empty list when every permission is granted; anything
        // left is requested now.
        if (!(PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0)) {
            initPermissions();
        }
        // Stop button for a text-panel request. It cancels the in-flight WritingLoginModel call,
        // turns the placeholder (the last message) into the cancelled text, and restores the send
        // button and the voice switch that setReceivedMessageLoading hid.
        text_stop_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WritingLoginModel.getInstance().cancel();
                int lastMessagePosition = messageList.size() - 1;
                messageList.get(lastMessagePosition).setText("已取消");
                chatListAdapter.setAllowedClick(true);
                chatListAdapter.notifyItemChanged(lastMessagePosition);

                text_stop_send.setVisibility(View.GONE);
                change_voice_input_ll.setVisibility(View.VISIBLE);
                send_btn.setClickable(true);
                send_btn.setTextColor(getResources().getColor(R.color.color_0FB371));
            }
        });
        // Voice-panel counterpart: after cancelling, it brings back the keyboard switch and lets
        // hold-to-speak start again.
        voice_stop_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WritingLoginModel.getInstance().cancel();
                int lastMessagePosition = messageList.size() - 1;
                messageList.get(lastMessagePosition).setText("已取消");
                chatListAdapter.setAllowedClick(true);
                chatListAdapter.notifyItemChanged(lastMessagePosition);
                voice_stop_send.setVisibility(View.GONE);

                keyboard_input_ll.setVisibility(View.VISIBLE);
                isAllowedSpeaking = true;
            }
        });
    }

    /**
     * Resets the waiting state for whichever panel inputType recorded and marks the placeholder
     * bubble as cancelled. It changes only the controls and the last bubble.
     */
    public void cancelThinking() {
        voice_stop_send.setVisibility(View.GONE);
        text_stop_send.setVisibility(View.GONE);
        chatListAdapter.setAllowedClick(true);
        int lastMessagePosition = messageList.size() - 1;
        messageList.get(lastMessagePosition).setText("已取消");
        chatListAdapter.setAllowedClick(true);
        chatListAdapter.notifyItemChanged(lastMessagePosition);

        if (inputType==1){
            keyboard_input_ll.setVisibility(View.VISIBLE);
            isAllowedSpeaking = true;
        }else if (inputType==2){
            change_voice_input_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pauses simpleExoPlayer, then shows the tagged fragment. It creates a new one in the
     * container when the tag finds none, for example after replace put an outline or writing
     * fragment there.
     */
    private void showSimpleFragment() {
        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("simpleModelFragment");
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(fragment);
            transaction.commit();
        } else {
            simpleModelChatFragment= SimpleModelChatFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.writing_board_container, simpleModelChatFragment, "simpleModelFragment")
                    .commit();
        }
    }

    /**
     * Hides the tagged fragment and pauses exoPlayer and the MediaPlayerManager player. Nothing
     * happens if no tagged fragment exists.
     */
    private void hideSimpleFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("simpleModelFragment");
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragment);
            transaction.commit();
            if (exoPlayer!=null && exoPlayer.isPlaying()){
                exoPlayer.setPlayWhenReady(false);
            }
            if(MediaPlayerManager.instance()!=null){
                MediaPlayerManager.instance().pause();
            }
        }
    }

    /**
     * Shows the audio_permission_explain rationale and requests needPermissions through
     * PermissionHelper.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.audio_permission_explain),
                ChatWithAIForEnglishWritingActivity.this, needPermissions);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * Routes the four tap targets to onClick and installs the hold-to-speak and typing hooks.
     */
    @Override
    public void initOnClickListener() {
        send_btn.setOnClickListener(this);
        image_input_ll.setOnClickListener(this);
        keyboard_input_ll.setOnClickListener(this);
        change_voice_input_ll.setOnClickListener(this);
        //按住说话触摸逻辑
        speaking_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下防止快速重复点击
                        if (isAllowedSpeaking) {
                            stopMediaPlay();
                            isStartSpeaking = true;
                            dealVipData();
                        }
                        // Returning true for ACTION_DOWN makes this view receive the later MOVE
                        // and UP events of the same gesture.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // A negative y means the finger has moved above the top of the button.
                        // This only marks the press as cancelled; recording still stops on
                        // ACTION_UP.
                        if (event.getY() < 0 && isRecording) {
                            cancelRecording();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Recording stops on release whether or not it was cancelled. The cancel
                        // flag is checked when the recognition text arrives.
                        if (isRecording) {
                            stopRecording();
                        }
                        return true;
                }
                return false;
            }
        });
        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change runs the membership check, which enables or disables the send
                // button. For non-members the guard in popupVipExpireDialog stops a second dialog
                // from opening.
                dealVipData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only swaps the button art and the prompt and sets the flag. stopRecording, called on
     * release, stops the recorder and sends the stop flag.
     */
    private void cancelRecording() {
        speaking_ll.setBackgroundResource(R.mipmap.btn_yuyin_songkai);
        voice_prompt_tv.setText("松开取消");
        isCancelRecording = true;
    }

    private void stopRecording() {
        // The stop flag goes to the recognition client before the recorder stops. The recognized
        // text is handled in showAudioContent when an AudioMessageEvent arrives.
        webSocketClient.sendStopFlag();
        speak_audio_lottie_view.pauseAnimation();
        speak_audio_lottie_view.setVisibility(View.GONE);
        voice_prompt_tv.setVisibility(View.GONE);
        speaking_ll.setBackgroundResource(R.mipmap.btn_yuyin);
        isRecording = false;
        audioRecorder.stopRecording();
    }

    /**
     * Pauses the MediaPlayerManager player, simpleExoPlayer, and the reply MediaPlayer with its
     * animation, so no playback continues while recording.
     */
    private void stopMediaPlay() {
        if (MediaPlayerManager.instance() != null && MediaPlayerManager.instance().isPlaying()) {
            MediaPlayerManager.instance().pause();
        }
        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
            if (lottieAnimationView!=null && lottieAnimationView.isAnimating()){
                lottieAnimationView.pauseAnimation();
            }
        }
    }

    /**
     * Clears the previous press's text and the cancel flag and shows the recording art. It then
     * connects the client with the SMART_MESSAGE_VOICE flag and starts the recorder with that same
     * client.
     */
    private void startRecording() {
        voiceInputSB.setLength(0);
        voice_prompt_tv.setVisibility(View.VISIBLE);
        voice_prompt_tv.setText("松开结束，上滑取消");
        speaking_ll.setBackgroundResource(R.mipmap.btn_yuyin_changan);
        speak_audio_lottie_view.setVisibility(View.VISIBLE);
        speak_audio_lottie_view.playAnimation();
        isRecording = true;
        isCancelRecording = false;
        webSocketClient.connect("wss://asr-api.example/api/asr/recognize?ticket="+LoginManager.getmTicket(), FlagData.SMART_MESSAGE_VOICE);
        audioRecorder.startRecording(this,webSocketClient);
    }

    @Override
    public void onClick(View v) {
        // The image button only sets a pending flag, because dealVipData decides whether the
        // picker may open. The two switch buttons just flip the input panels.
        switch (v.getId()) {
            case R.id.image_input_ll:
                isSendImage = true;
                dealVipData();
                break;
            case R.id.keyboard_input_ll:
                changeKeyboardInput();
                break;
            case R.id.change_voice_input_ll:
                changeVoiceInput();
                break;
            case R.id.send_btn:
                // The text is read and trimmed before updateSendMessage clears the box, so blank
                // or whitespace-only input sends nothing.
                uploadedText = input_et.getText().toString().trim();
                if (!TextUtils.isEmpty(uploadedText)) {
                    input_et.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput with HIDE_NOT_ALWAYS hides the keyboard that was opened for
                    // typing.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    updateSendMessage();
                    // Disabling comes after updateSendMessage because clearing input_et fires
                    // onTextChanged, and its dealVipData would otherwise make the button clickable
                    // again. The button is enabled again after a delay in the reply handler, or by
                    // the stop button.
                    send_btn.setClickable(false);
                    send_btn.setTextColor(getResources().getColor(R.color.color_C7EDDE));
                    sendNewMessage();
                }
                break;
        }
    }

    /**
     * The two panels are exclusive. setReceivedMessageLoading reads which one is visible to set
     * inputType.
     */
    private void changeVoiceInput() {
        input_text_ll.setVisibility(View.GONE);
        input_voice_ll.setVisibility(View.VISIBLE);
    }

    private void changeKeyboardInput() {
        input_text_ll.setVisibility(View.VISIBLE);
        input_voice_ll.setVisibility(View.GONE);
    }

    /**
     * Full membership needs a vipType from 1 to 5 and days left. For example, type 3 with 0 days
     * gives false, and type 6 with 30 days also gives false.
     */
    private boolean isHasAllBookVip() {
        if (vipType >= 1 && vipType <= 5 && vipDays > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Membership gate for typing, photo and voice input. With no record it only starts a fetch,
     * and onSuccess calls back here, so a pending isSendImage or isStartSpeaking still runs. For
     * members it enables the send button and hands the pending action to the simple fragment or to
     * this activity, depending on modelType.
     */
    public void dealVipData() {
        if (vipUserIdInfo != null) {
            if (!isAllBooksVip) {
                popupVipExpireDialog();
                send_btn.setClickable(false);
                send_btn.setTextColor(getResources().getColor(R.color.color_C7EDDE));
            }else{
                send_btn.setClickable(true);
                send_btn.setTextColor(getResources().getColor(R.color.color_0FB371));
                if (isSendImage) {
                    isSendImage = false;
                    if (modelType.equals("simple")){
                        if (simpleModelChatFragment!=null){
                            simpleModelChatFragment.takingPicturesUpload();
                        }
                    }else {
                        // A photo chosen from the chat's image button goes into the conversation,
                        // not to the essay upload page.
                        isUploadWritingPictures=false;
                        takingPicturesUpload();
                    }
                }
                if (isStartSpeaking) {
                    isStartSpeaking = false;
                    if (modelType.equals("simple")){
                        if (simpleModelChatFragment!=null){
                            simpleModelChatFragment.startRecording();
                        }
                    }else {
                        startRecording();
                    }
                }
            }
        } else {
            getUserVipInfo();
        }
    }

    public void popupVipExpireDialog() {
        // Returns while an earlier dialog is still attached, since typing calls the membership
        // check on every keystroke.
        if (vipExpireDialog != null && vipExpireDialog.isAdded()) {
            return;
        }
        // A one-element array lets the button listeners inside the builder reach the dialog that
        // the same expression creates.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.vip_expire_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                        TextView now_recharge_tv = view.findViewById(R.id.now_recharge_tv);
                        cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        now_recharge_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dropping the record makes the next dealVipData fetch fresh
                                // membership data after a renewal.
                                vipUserIdInfo = null;
                                Intent intent = new Intent(ChatWithAIForEnglishWritingActivity.this, RenewActivity.class);
                                intent.putExtra("studentId", studentId);
                                startActivity(intent);
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // Kept for the isAdded guard. executePendingTransactions runs the show transaction right
        // away, so a call in the same burst already sees the dialog as added.
        vipExpireDialog = noticeDialog[0];
        noticeDialog[0].show(getSupportFragmentManager());
        getSupportFragmentManager().executePendingTransactions();
    }

    private BaseCircleDialog vipExpireDialog;
    private boolean isInitViews;

    /**
     * Asks MyCoursePresenter for membership data under "GET_VIP_INFO". The result comes to
     * onSuccess or onFailed because the presenter is attached to this activity. Nothing is
     * requested when studentId is empty.
     */
    private void getUserVipInfo() {
        if (!TextUtils.isEmpty(studentId)) {
            MyCoursePresenter myCoursePresenter = new MyCoursePresenter(getDisposables(), new String[]{"GET_VIP_INFO", studentId});
            myCoursePresenter.attachView(this);
            myCoursePresenter.transferData();
        }
    }

    /**
     * Appends the user's bubble built from uploadedText and scrolls to it. Clearing input_et here
     * also fires the text watcher.
     */
    public void updateSendMessage() {
        input_et.setText("");
        ChatMessage msg = new ChatMessage(uploadedText, "commonMessage", true);
        msg.setMessageType(0);
        msg.setId(messageId++);
        messageList.add(msg);
        int lastMessagePosition = messageList.size() - 1;
        chatListAdapter.setIsWritingText(isSendWritingText);
        chatListAdapter.notifyItemInserted(lastMessagePosition);
        message_rv.scrollToPosition(lastMessagePosition);
        isSendWritingText = false;
    }

    /**
     * Same as updateSendMessage, but with the caller's message type; learnEnglishByChatting uses
     * it to start speaking practice.
     */
    private void updateSendMessageByType(String type) {
        input_et.setText("");
        ChatMessage msg = new ChatMessage(uploadedText, type, true);
        msg.setMessageType(0);
        msg.setId(messageId++);
        messageList.add(msg);
        int lastMessagePosition = messageList.size() - 1;
        chatListAdapter.setIsWritingText(isSendWritingText);
        chatListAdapter.notifyItemInserted(lastMessagePosition);
        message_rv.scrollToPosition(lastMessagePosition);
        isSendWritingText = false;
    }
    /**
     * Voice bubble. The recorder's output path is stored on the message so sendNewMessage can
     * attach the audio, and a later reply can swap the path for a server URL.
     */
    public void updateSendSpeakingMessage(String speakingResultText) {
        input_et.setText("");
        ChatMessage msg = new ChatMessage(speakingResultText, "commonSpeakingMessage", true);
        msg.setMessageType(0);
        msg.setId(messageId++);
        msg.setRecordFilePath(audioRecorder.getOutputFile().getAbsolutePath());
        messageList.add(msg);
        int lastMessagePosition = messageList.size() - 1;
        chatListAdapter.setIsWritingText(isSendWritingText);
        chatListAdapter.notifyItemInserted(lastMessagePosition);
        message_rv.scrollToPosition(lastMessagePosition);
        isSendWritingText = false;
    }
    /**
     * 拍照发送、相册选择发送
     */
    private void updateSendImageMessage(String imagePath) {
        // Image bubble holding the local path. Unlike the text variants it leaves the input box
        // alone and forces the writing-text flag off.
        ChatMessage msg = new ChatMessage("", "imageMessage","",imagePath,true);
        msg.setMessageType(0);
        msg.setId(messageId++);
        messageList.add(msg);
        int lastMessagePosition = messageList.size() - 1;
        chatListAdapter.setIsWritingText(false);
        chatListAdapter.notifyItemInserted(lastMessagePosition);
        message_rv.scrollToPosition(lastMessagePosition);
    }

    /**
     * Sends one chat turn. It must run right after a user bubble is appended, because it reads
     * that bubble's recording path before setReceivedMessageLoading adds the placeholder that
     * becomes the last item.
     */
    public void sendNewMessage() {
        String audioFilePath=messageList.get(messageList.size()-1).getRecordFilePath();
        setReceivedMessageLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uploadedText", uploadedText);
            jsonObject.put("sessionId", sessionId);
            jsonObject.put("solutionId", solutionId);
            jsonObject.put("agentId", agentId);
            jsonObject.put("whiteboard", whiteboard);
            jsonObject.put("sourceType", 0);
            jsonObject.put("sourceUrl", "");
            jsonObject.put("chatModel", "doubao");
            // Only voice bubbles carry a path. Their recording is converted from PCM to WAV and
            // embedded as Base64.
            if (!TextUtils.isEmpty(audioFilePath)) {
                try {
                    jsonObject.put("audioBase64String", audioRecorder.convertPcmToWavAndEncodeToBase64(audioFilePath));
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback result is a JSON envelope with a type and a content field. For a complete
        // reply, the content is itself the JSON of ChatMessageDataEntity.
        WritingLoginModel.getInstance().streamChatWithAI(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object object) {
                chatListAdapter.setAllowedClick(true);
                String receivedMessage = (String) object;
                if (!TextUtils.isEmpty(receivedMessage)) {
                    // Drops any text before the first brace. indexOf gives -1 when there is no
                    // brace, and Math.max then keeps the whole string. For example, "data:
                    // {\"type\":\"error\"}" becomes "{\"type\":\"error\"}".
                    int firstBraceIndex = receivedMessage.indexOf('{');
                    receivedMessage = receivedMessage.substring(Math.max(firstBraceIndex, 0));
                    receivedMessage = receivedMessage.trim();
                    try {
                        JSONObject jsonObject = new JSONObject(receivedMessage);
                        String type = jsonObject.getString("type");
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equals("complete")) {
                                String content = jsonObject.getString("content");
                                // Content without the isSuccess key is treated as error text and
                                // shown in the placeholder as it is.
                                if (!TextUtils.isEmpty(content) && content.contains("isSuccess")) {
                                    //处理数据
                                    Gson gson = new Gson();
                                    ChatMessageDataEntity entity = gson.fromJson(content, ChatMessageDataEntity.class);
                                    chatMessageDataBean = entity.getData();
                                    dealSmartChatReceivedMessage();
                                } else {//处理错误数据
                                    setErrorResponseMessage(content);
                                }
                            } else if (type.equals("error")) {
                                String content = jsonObject.getString("content");
                                setErrorResponseMessage(content);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply that cannot be parsed turns the placeholder into the cancelled
                        // text.
                        setErrorResponseMessage("已取消");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                setErrorResponseMessage("已取消");
                setError(jsonObject, msg);
            }
        });
    }

    /**
     * Shared error path. It restores the controls for the recorded inputType, unlocks bubble
     * clicks, and writes the content into the placeholder, or the cancelled text when the content
     * is empty. The simple fragment receives the same text and position.
     */
    private void setErrorResponseMessage(String content) {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        if (inputType==1){
            keyboard_input_ll.setVisibility(View.VISIBLE);
            voice_stop_send.setVisibility(View.GONE);
            isAllowedSpeaking = true;
        }else if (inputType==2){
            change_voice_input_ll.setVisibility(View.VISIBLE);
            text_stop_send.setVisibility(View.GONE);
        }
        chatListAdapter.setAllowedClick(true);
        int lastMessagePosition = messageList.size() - 1;
        if (TextUtils.isEmpty(content)) {
            content = "已取消";
        }
        messageList.get(lastMessagePosition).setText(content);
        chatListAdapter.setIsAutoPlay(isAutoPlay);
        chatListAdapter.notifyItemChanged(lastMessagePosition);
        if (simpleModelChatFragment!=null){
            simpleModelChatFragment.setCurrentMessage(content,lastMessagePosition);
        }
    }

    /**
     * Puts the screen into the waiting state. It records the active panel in inputType, shows that
     * panel's stop button and hides its switch, then appends a "......" placeholder for the reply
     * to overwrite. If both panels are visible, the text panel wins because it is checked second.
     */
    private void setReceivedMessageLoading() {
        if (input_voice_ll.getVisibility() == View.VISIBLE) {
            inputType=1;
            voice_stop_send.setVisibility(View.VISIBLE);
            keyboard_input_ll.setVisibility(View.GONE);
            isAllowedSpeaking = false;
        }
        if(input_text_ll.getVisibility()==View.VISIBLE){
            inputType=2;
            text_stop_send.setVisibility(View.VISIBLE);
            change_voice_input_ll.setVisibility(View.GONE);
        }

        ChatMessage msg = new ChatMessage("......", "commonMessage", "", false);
        msg.setMessageType(1);
        msg.setId(messageId++);
        messageList.add(msg);
        int lastMessagePosition = messageList.size() - 1;
        // Bubble clicks stay blocked until a reply, an error or a cancel arrives.
        chatListAdapter.setAllowedClick(false);
        chatListAdapter.notifyItemInserted(lastMessagePosition);
        message_rv.scrollToPosition(lastMessagePosition);
        // scrollToPositionWithOffset with 0 aligns the placeholder's top with the top of the list.
        linearLayoutManager.scrollToPositionWithOffset(lastMessagePosition, 0);
    }

    /**
     * 将发送信息和异常提交到后台
     *
     * @param jsonObject
     * @param resultError
     */
    private void setError(JSONObject jsonObject, String resultError) {
        // Reports the failing request and its error to the server under "streamingChat"; the
        // outcome of that report is not used.
        WritingLoginModel.getInstance().setWritingError(jsonObject, resultError, "streamingChat", new Callback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * Applies a complete reply. It restores input controls, stores the server's session, agent and
     * whiteboard state for the next request, fills the placeholder (the last item), and gives the
     * adapter the screen's writing flags before refreshing.
     */
    private void dealSmartChatReceivedMessage() {
        if (lottieAnimationView!=null){
            lottieAnimationView.pauseAnimation();
        }
        if (inputType==1){
            keyboard_input_ll.setVisibility(View.VISIBLE);
            voice_stop_send.setVisibility(View.GONE);
            isAllowedSpeaking = true;
        }else if (inputType==2){
            change_voice_input_ll.setVisibility(View.VISIBLE);
            text_stop_send.setVisibility(View.GONE);
        }

        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        if (loadingTextView != null) {
            loadingTextView.setText("");
        }
        sessionId = chatMessageDataBean.getSessionId();
        solutionId = chatMessageDataBean.getSolutionId();
        agentId = chatMessageDataBean.getAgentId();
        whiteboard = chatMessageDataBean.getWhiteboard();//每次拿到的是个完整的数据，存下来后传到后台
        suggestions = chatMessageDataBean.getSuggestions();
        conversationId = chatMessageDataBean.getConversationId();
        int lastMessagePosition = messageList.size() - 1;

        //用返回的语音地址替换本地录音文件
        if (!chatMessageDataBean.getVoiceUrls().isEmpty()){
            // lastMessagePosition - 1 is the user's bubble just before the placeholder. The first
            // returned URL replaces the local recording only when that bubble still points at the
            // recorder's current output file, and that file is deleted first.
            String audioFilePath=messageList.get(lastMessagePosition-1).getRecordFilePath();
            String outputFilePath=audioRecorder.getOutputFile().getAbsolutePath();
            if (!TextUtils.isEmpty(audioFilePath) && !TextUtils.isEmpty(outputFilePath) && audioFilePath.equals(outputFilePath)){
                audioRecorder.deleteOutputFile(outputFilePath);
                messageList.get(lastMessagePosition-1).setRecordFilePath(chatMessageDataBean.getVoiceUrls().get(0));
                chatListAdapter.notifyItemChanged(lastMessagePosition-1);
            }
        }

        //发送的内容包含大纲时，标记为已发送大纲
        if (!TextUtils.isEmpty(uploadedText) && (uploadedText.contains("大纲") || uploadedText.contains("提纲"))) {
            // Any sent text containing either outline keyword marks the outline as sent. Several
            // suggestion branches clear the flag again.
            isSentWritingOutline = true;
        }
        if (!TextUtils.isEmpty(chatMessageDataBean.getContent())) {
            // Asterisks are removed, and an apostrophe followed by a space gets a narrow no-break
            // space (U+202F) instead, so the line cannot wrap between the apostrophe and the next
            // word.
            String getContent = chatMessageDataBean.getContent().replace("*", "");
            getContent = getContent.replace("' ", "'\u202F");
            messageList.get(lastMessagePosition).setText(getContent);
        }
        // The placeholder becomes a streamed reply bubble carrying the whiteboard, agent and
        // suggestions the adapter reads.
        messageList.get(lastMessagePosition).setType("streamingMessage");
        messageList.get(lastMessagePosition).setWhiteboard(whiteboard);
        messageList.get(lastMessagePosition).setSentByUser(false);
        messageList.get(lastMessagePosition).setAgentId(agentId);
        messageList.get(lastMessagePosition).setSuggestions(suggestions);
        chatListAdapter.setNewPosition(lastMessagePosition);
        chatListAdapter.setIsBeganWritingEnglish(isBegainWritingEnglish);
        chatListAdapter.setIsBeganWritingChinese(isBegainWritingChinese);
        chatListAdapter.setIsSentWritingOutline(isSentWritingOutline);
        chatListAdapter.setIsAutoPlay(isAutoPlay);
        chatListAdapter.setIsAllBooksVip(isHasAllBookVip());
        chatListAdapter.setIsRunWrite(isRunWrite);
        chatListAdapter.setIsComments(isComments);
        if (agentId.contains("Speaking") && messageList.size() > 2) {//口语学习更新单词评分
            // For speaking agents, lastMessagePosition - 2 is the previous AI bubble, and the size
            // check above keeps that index at 0 or more. When that bubble shows a word card and
            // the new whiteboard is in the read-after status, the word's score is copied from the
            // returned vocabulary list.
            if (messageList.get(lastMessagePosition-2).getSpeakingStatusShowData() != null) {
                if (whiteboard.contains("status")) {
                    Gson gson = new Gson();
                    SpeakingStatusShowData showData = gson.fromJson(whiteboard, SpeakingStatusShowData.class);
                    if (!TextUtils.isEmpty(showData.getStatus()) && showData.getStatus().equals("跟读")) {
                        List<SpeakingStatusShowData.WordGroupData> wordGroupDatas = showData.getVocabularies();
                        if (!wordGroupDatas.isEmpty()) {
                            SpeakingStatusShowData dataBean = messageList.get(lastMessagePosition - 2).getSpeakingStatusShowData();//现在展示的单词
                            String currentWord = dataBean.getVocabulary().getWord();
                            // Matching is by exact word text, and the loop stops at the first
                            // match.
                            for (SpeakingStatusShowData.WordGroupData wordGroupData : wordGroupDatas) {
                                if (currentWord.equals(wordGroupData.getWord())) {
                                    dataBean.getVocabulary().setScore(wordGroupData.getScore());
                                    messageList.get(lastMessagePosition - 2).setSpeakingStatusShowData(dataBean);
                                    break;
                                }
                            }
                        }
                    }
                }
                // One call refreshes the word card, the user's bubble and the new reply.
                chatListAdapter.notifyItemRangeChanged(lastMessagePosition - 2, 3);
            } else {
                chatListAdapter.notifyItemChanged(lastMessagePosition);
            }
        } else {
            chatListAdapter.notifyItemChanged(lastMessagePosition);
        }

        message_rv.scrollToPosition(lastMessagePosition);
        linearLayoutManager.scrollToPositionWithOffset(lastMessagePosition, 0);
        String resultContent = chatMessageDataBean.getContent();
        // The send button is enabled again after 100 ms per reply character; for example, 42
        // characters wait 4200 ms. A null content enables it at once.
        long delayCurrentTime = resultContent == null ? 0 : resultContent.length() * 100;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                send_btn.setClickable(true);
                send_btn.setTextColor(getResources().getColor(R.color.color_0FB371));
            }
        }, delayCurrentTime);
        // The simple fragment receives the same reply and its position to update its own view.
        if (chatMessageDataBean != null) {
            simpleModelChatFragment.showChatMessage(chatMessageDataBean, messageList.size() - 1,modelType);
        }
    }

    /**
     * Both loading methods use loadingDialog when it exists and otherwise fall back to
     * getLoadingDialog from the base class.
     */
    @Override
    public void showLoading(String loading_msg) {
        (loadingDialog != null ? loadingDialog : getLoadingDialog()).setMessage(loading_msg).show();
    }

    @Override
    public void hideLoading(String loading_msg) {
        (loadingDialog != null ? loadingDialog : getLoadingDialog()).hide();
    }

    /**
     * Presenter callback for the membership fetch. The result is a map that holds the JSON under
     * "getVipUserInfo".
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof HashMap) {
            hideLoading("");
            HashMap<String, Object> hashMap = (HashMap<String, Object>) o;
            if (hashMap.containsKey("getVipUserInfo")) {
                String getVipUserInfo = (String) hashMap.get("getVipUserInfo");
                try {
                    JSONObject jsonObject = new JSONObject(getVipUserInfo);
                    Gson gson = new Gson();
                    // The parsed record becomes the shared VipUserIdInfo instance, which onResume
                    // reads back.
                    vipUserIdInfo = gson.fromJson(jsonObject.toString(), VipUserIdInfo.class);
                    if (vipUserIdInfo != null) {
                        VipUserIdInfo.setInstance(vipUserIdInfo);
                        vipType = Integer.parseInt(vipUserIdInfo.getVipType());
                        vipDays = Integer.parseInt(vipUserIdInfo.getDays());
                        isAllBooksVip = isHasAllBookVip();
                        // On the initial fetch the screen is built. On later fetches dealVipData
                        // runs again, so the action that started the fetch can continue.
                        if (isInitViews) {
                            if (loadingDialog != null) {
                                hideLoading("");
                            }
                            isInitViews = false;
                            setViews();
                        } else {
                            dealVipData();
                        }
                    } else {
                        if (isInitViews) {
                            if (loadingDialog != null) {
                                hideLoading("");
                            }
                            isInitViews = false;
                            setViews();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isInitViews) {
                        if (loadingDialog != null) {
                            hideLoading("");
                        }
                        isInitViews = false;
                        setViews();
                    }
                }
            }
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        // A failed fetch still builds the screen during the initial load, so the page does not
        // stay behind the loading dialog.
        if (isInitViews) {
            if (loadingDialog != null) {
                hideLoading("");
            }
            isInitViews = false;
            setViews();
        }
        // Writes the error to tokenlog.txt in the app's external files directory. An existing file
        // is deleted first, so the file holds only the latest error.
        try {
            String filepath = getExternalFilesDir(null) + "/" + "tokenlog.txt";
            File file = new File(filepath);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
            }
            FileWriter writer = new FileWriter(file, true);
            writer.write("getVipUserInfo error" + errorMsg);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadWritingTextEvent event) {
        // Essay text uploaded from another screen is sent as a writing message.
        if (event != null) {
            updateWritingSendMessage(event.getWritingText(), event.getWritingTitle());
        }
    }
    /**
     * 更新作文等短文上传的发送消息
     *
     * @param writingText
     * @param writingTitle
     */
    private void updateWritingSendMessage(String writingText, String writingTitle) {
        // The language comes from writingType. When it matches neither constant, any Chinese
        // character in the essay makes it Chinese; for example, "My day 我的一天" leads to agentId
        // "ChineseOutlineAgent".
        String language = "";
        if (writingType == FlagData.ENGLISH_WRITING) {
            language = "English";
        } else if (writingType == FlagData.CHINESE_WRITING) {
            language = "Chinese";
        } else {
            //检测文本语言
            if (containsChinese(writingText)) {//contain
                language = "Chinese";
            } else {//uncontain
                language = "English";
            }
        }
        // Title and body are sent as one labelled text. isSendWritingText marks the bubble as a
        // writing upload.
        uploadedText = "标题:" + writingTitle + "，" + "作文:" + writingText;
        agentId = language + "OutlineAgent";
        isSendWritingText = true;
        updateSendMessage();
        sendNewMessage();
    }

    /**
     * True when the text holds at least one character from U+4E00 to U+9FA5, the common CJK
     * ideograph range. Null or empty text gives false.
     */
    public static boolean containsChinese(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        return pattern.matcher(str).find();
    }
    //听说模式下，语音结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioMessageEvent event) {
        // Recognition text from the hold-to-speak recording.
        if (event != null) {
            showAudioContent(event.getResultText());
        }
    }

    //听说模式下，打开写作板
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenReviewWritingEvent event) {
        // Opens the essay feedback panel with the whiteboard the event carries.
        if (event != null) {
            openReviewWritingFragment(event.getWhiteboardString());
        }
    }

    /**
     * Runs for each recognition result. Text is collected only while the voice panel shows, and it
     * is sent once recording has stopped without a cancel.
     */
    private void showAudioContent(String resultText) {
        if (input_voice_ll.getVisibility() == View.VISIBLE) {
            voiceInputSB.append(resultText);
            if (!isRecording && !isCancelRecording && voiceInputSB.length() > 0 && !messageList.isEmpty()) {
                ChatMessage message = messageList.get(messageList.size() - 1);
                // When the last bubble is a word card, uploadedText is kept if it already differs
                // from nothing but the card's word; in other words, it stays when it equals the
                // card's word and is otherwise replaced. The bubble itself shows the recognized
                // text.
                if (message.getSpeakingStatusShowData() != null) {
                    if (!message.getSpeakingStatusShowData().getVocabulary().getWord().equals(uploadedText)) {
                        uploadedText = voiceInputSB.toString();
                    }
                } else {
                    uploadedText = voiceInputSB.toString();
                }
                updateSendSpeakingMessage(voiceInputSB.toString());
                sendNewMessage();
            }
        }
    }
    /**
     * Suggestions from the latest reply, attached to the reply bubble.
     */
    private List<String> suggestions;
    /**
     * Suggestion chips. Each known label sets agentId and related state before sending, or opens a
     * panel instead. language stays empty outside a writing task, so the outline chip then asks
     * agent "OutlineAgent".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendSuggestionEvent event) {
        if (event != null) {
            String language = "";
            if (writingType == FlagData.ENGLISH_WRITING) {
                language = "English";
            } else if (writingType == FlagData.CHINESE_WRITING) {
                language = "Chinese";
            }
            uploadedText = event.getSuggestionText();
            // The outline discussion starts from an empty whiteboard object.
            if (uploadedText.equals("讨论写作大纲")) {
                agentId = language + "OutlineAgent";
                whiteboard = "{}";
                isSentWritingOutline = true;
                updateSendMessage();
                sendNewMessage();
            } else if (uploadedText.equals("查看大纲")) {
                agentId = language + "OutlineAgent";
                writing_board_container.setVisibility(View.VISIBLE);
                WritingOutlineFragment writingOutlineFragment = WritingOutlineFragment.newInstance(chatMessageDataBean.getWhiteboard());
                getSupportFragmentManager().beginTransaction().replace(R.id.writing_board_container, writingOutlineFragment).commit();
            } else if (uploadedText.equals("上传作文")) {
                agentId = language + "OutlineAgent";
                popupUploadWritingDialog();
            } else if (uploadedText.equals("点评作文")) {
                // isComments and isRunWrite are given to the adapter with the next reply.
                isComments = true;
                agentId = language + "ReviewEssayAgent";
                uploadedText = "点评作文";
                updateSendMessage();
                sendNewMessage();
            } else if (uploadedText.equals("润写作文")) {
                isSentWritingOutline = false;
                agentId = language + "RewriteEssayAgent";
                uploadedText = "润写作文";
                isRunWrite = true;
                updateSendMessage();
                sendNewMessage();
            } else if (uploadedText.equals("学习下一组词汇")) {
                isSentWritingOutline = false;
                agentId = FlagData.LEARN_NEXT_GROUP_WORD;
                updateSendMessage();
                sendNewMessage();
            } else if (uploadedText.equals("换个主题")) {
                isSentWritingOutline = false;
                agentId = FlagData.LEARN_ENGLISH_AGENT;
                updateSendMessage();
                sendNewMessage();
            } else if (uploadedText.equals("addLog")) {
                addLog();
            }else if (uploadedText.equals("随便聊聊")) {
                // This branch and the two after it clear sessionId, solutionId and whiteboard, so
                // the new agent starts without earlier state.
                isSentWritingOutline = false;
                agentId = "CasualChatAgentId";
                sessionId="";
                solutionId="";
                whiteboard="";
                updateSendMessage();
                sendNewMessage();
            }else if (uploadedText.equals("趣味英语AI练习")) {
                isSentWritingOutline = false;
                agentId = "FreeChatAgent";
                sessionId="";
                solutionId="";
                whiteboard="";
                updateSendMessage();
                sendNewMessage();
            }else if (uploadedText.equals("拍照批改")) {
                isSentWritingOutline = false;
                agentId = "OCRJudgeAgent";
                sessionId="";
                solutionId="";
                whiteboard="";
                updateSendMessage();
                sendNewMessage();
            }else {
                // Any other suggestion is sent as plain text to the current agent.
                updateSendMessage();
                sendNewMessage();
            }
        }
    }

    /**
     * Fetches the log for conversationId behind a loading dialog and shows non-empty text in a
     * copyable dialog.
     */
    private void addLog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this, "正在加载...");
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("正在加载...");
        WritingLoginModel.getInstance().addLog(conversationId, new Callback() {
            @Override
            public void onSuccess(Object object) {
                hideLoading("");
                ResponseBody addLogResult = (ResponseBody) object;
                try {
                    // string() reads the whole body. On an IOException nothing is shown after the
                    // loading dialog hides.
                    String content = addLogResult.string();
                    if (!TextUtils.isEmpty(content)) {
                        showAddLogContentDialog(content);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                hideLoading("");
            }
        });
    }

    /**
     * Shows the long text in the dialog's scroll area and hides the short prompt. The right button
     * copies the full text to the clipboard.
     */
    private void showAddLogContentDialog(String content) {
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.common_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView prompt_tv = view.findViewById(R.id.prompt_tv);
                        TextView long_prompt_tv = view.findViewById(R.id.long_prompt_tv);
                        TextView left_button_tv = view.findViewById(R.id.left_button_tv);
                        TextView right_button_tv = view.findViewById(R.id.right_button_tv);
                        ScrollView long_text_sv = view.findViewById(R.id.long_text_sv);
                        long_text_sv.setVisibility(View.VISIBLE);
                        long_prompt_tv.setText(content);
                        prompt_tv.setVisibility(View.GONE);
                        left_button_tv.setText("取消");
                        right_button_tv.setText("复制");
                        left_button_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        right_button_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                                ClipboardUtils.copy(getApplicationContext(), content, "已复制");
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    /**
     * 弹出上传作文窗口
     */
    private void popupUploadWritingDialog() {
        // Bottom sheet for essay upload. A photo goes to the upload page, voice switches to the
        // voice panel, and text opens UploadWritingTextActivity with writingType.
        View view = LayoutInflater.from(this).inflate(R.layout.select_upload_writing_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        popupWindow.setWidth(metrics.widthPixels);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new ChatWithAIForEnglishWritingActivity.PopupDismissListener());
        Button photo_upload_btn = view.findViewById(R.id.photo_upload_btn);
        Button voice_upload_btn = view.findViewById(R.id.voice_upload_btn);
        Button text_upload_btn = view.findViewById(R.id.text_upload_btn);
        Button cancel_btn = view.findViewById(R.id.cancel_btn);
        photo_upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Set before the picker opens, so onActivityResult sends the photo to
                // toUploadPhotoActivity.
                isUploadWritingPictures=true;
                takingPicturesUpload();
            }
        });
        voice_upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                changeVoiceInput();
            }
        });
        text_upload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent=new Intent(ChatWithAIForEnglishWritingActivity.this,UploadWritingTextActivity.class);
                intent.putExtra("writingType",writingType);
                startActivity(intent);
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 点写作板提交信息
     *
     * @param title
     * @param style
     * @param additionalInfo
     * @param minTheme
     * @param maxTheme
     */
    private void submitWritingBoardInfo(String title, String style, String additionalInfo, String minTheme, String maxTheme) {
        // Builds the request sentence from the board fields. For example, style "记叙文", title "My
        // Summer", 80 and 120, and no note give "我想写一篇记叙文。题目叫 My Summer。80-120字，无其他备注。".
        StringBuilder content = new StringBuilder();
        content.append("我想写一篇" + style + "。");
        content.append("题目叫 " + title + "。");
        content.append(minTheme + "-" + maxTheme + "字" + "，");
        content.append(additionalInfo);
        if (TextUtils.isEmpty(additionalInfo)) {
            content.append("无其他备注。");
        }
        uploadedText = content.toString();
        // The bubble is added before agentId and whiteboard change, but both are set before
        // sendNewMessage, so the request carries the board serialized from WhiteboardInfoData.
        updateSendMessage();
        this.additionalInformation = additionalInfo;
        // Any writingType other than English uses the Chinese title agent.
        if (writingType == FlagData.ENGLISH_WRITING) {
            agentId = "EnglishTitleAgent";
        } else {
            agentId = "ChineseTitleAgent";
        }
        WhiteboardInfoData whiteboardInfoData = new WhiteboardInfoData(title, style, minTheme, maxTheme, additionalInfo);
        Gson gson = new Gson();
        whiteboard = gson.toJson(whiteboardInfoData);
        sendNewMessage();
    }

    /**
     * 作文批改
     *
     * @param whiteboardString
     */
    public void openReviewWritingFragment(String whiteboardString) {
        // replace swaps out whatever the container held, including the tagged simple chat
        // fragment.
        writing_board_container.setVisibility(View.VISIBLE);
        final ReviewWritingTextFragment reviewWritingTextFragment = ReviewWritingTextFragment.newInstance(whiteboardString, writingType);
        getSupportFragmentManager().beginTransaction().replace(R.id.writing_board_container, reviewWritingTextFragment).commit();
    }

    public void openRewriteFragment(String messageContent) {
        writing_board_container.setVisibility(View.VISIBLE);
        // Same container swap as the feedback panel, for the rewrite view.
        final RewriteWritingTextFragment rewriteWritingTextFragment = RewriteWritingTextFragment.newInstance(messageContent, writingType);
        getSupportFragmentManager().beginTransaction().replace(R.id.writing_board_container, rewriteWritingTextFragment).commit();
    }

    /**
     * Starts a writing task. English and Chinese send a fixed opening text to the matching title
     * agent with a fresh session, and common writing only opens the upload choices. The begin
     * flags are set after the bubble is added and before the reply, which reads them.
     */
    public void startWriting(int type) {
        writingType = type;
        sessionId = "";
        if (type == FlagData.ENGLISH_WRITING) {
            uploadedText = "英文作文";
            agentId = "EnglishTitleAgent";
            updateSendMessage();
            isBegainWritingEnglish = true;
            isBegainWritingChinese = false;
            sendNewMessage();
        } else if (type == FlagData.CHINESE_WRITING) {
            uploadedText = "中文作文";
            agentId = "ChineseTitleAgent";
            updateSendMessage();
            isBegainWritingChinese = true;
            isBegainWritingEnglish = false;
            sendNewMessage();
        } else if (type == FlagData.COMMON_WRITING) {
            popupUploadWritingDialog();
        }
    }

    public void openWriteBoardFragment() {
        writing_board_container.setVisibility(View.VISIBLE);
        // Opens the writing board prefilled from the current whiteboard.
        WritingBoardFragment writingBoardFragment = WritingBoardFragment.newInstance(whiteboard);
        getSupportFragmentManager().beginTransaction().replace(R.id.writing_board_container, writingBoardFragment).commit();
    }

    public void submitWriteBoardInfo(String title, String style, String minTheme, String maxTheme, String additionalInfo) {
        isBegainWritingEnglish = false;
        isBegainWritingChinese = false;
        submitWritingBoardInfo(title, style, minTheme, maxTheme, additionalInfo);
    }

    public void saveRewriteWriting(String rewriteResultText) {

    }

    /**
     * Reads a reply aloud automatically in complete mode. It is skipped in simple mode, for the
     * cancelled text, and after the first time. The audio URL comes back as a TextToVoiceEvent and
     * plays through playTTSVoice.
     */
    public void playAiGuideMessageVoice(LottieAnimationView voice_lottie_view, String resultContent, int position) {
        if(modelType.equals("simple")){
            return;
        }
        if (resultContent.equals("已取消")) {
            return;
        }
        if (playGuideVoiceTime < 1) {
            this.currentAudioPosition = position;
            previousPosition=position;
            playGuideVoiceTime++;
            this.lottieAnimationView = voice_lottie_view;
            // Connects the synthesis client, sends the whole text, then sends the stop flag to ask
            // for the audio.
            webSocketClient.connect("wss://tts-api.example/api/tts/synthesize?ticket="+LoginManager.getmTicket(), FlagData.TEXT_TO_VOICE);
            webSocketClient.sendText(removeEmoji(resultContent));
            webSocketClient.sendStopFlag();
        }
    }

    public void pausePlaying() {
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        }
    }

    public void playMessageVoice(LottieAnimationView lottieAnimationView, String resultContent, int position) {
        currentAudioPosition = position;
        if (this.lottieAnimationView!=null){
            this.lottieAnimationView.pauseAnimation();
        }
        this.lottieAnimationView=lottieAnimationView;
        // The automatic guide also sets previousPosition, so tapping that bubble afterwards pauses
        // or resumes instead of synthesizing again.
        if(previousPosition==position){
            if (mediaPlayer!=null && mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                this.lottieAnimationView.pauseAnimation();
            }else{
                this.lottieAnimationView.playAnimation();
                mediaPlayer.start();
            }
        }else{
            previousPosition=position;
            toDoPlay(lottieAnimationView,resultContent,currentAudioPosition);
        }
    }

    /**
     * Plays the message's cached audio URL when it has one. Otherwise it synthesizes the text and
     * blocks bubble clicks until the TextToVoiceEvent arrives. Speaking agents send the text with
     * the LEARN_ENGLISH_SPEAKING flag.
     */
    private void toDoPlay(LottieAnimationView lottieAnimationView, String resultContent, int currentAudioPosition) {
        String audioUrl=messageList.get(currentAudioPosition).getTextAudioUrl();
        if (!TextUtils.isEmpty(audioUrl)){
            playTTSVoice(audioUrl);
        }else{
            chatListAdapter.setAllowedClick(false);
            webSocketClient.connect("wss://tts-api.example/api/tts/synthesize?ticket="+LoginManager.getmTicket(), FlagData.TEXT_TO_VOICE);
            if (!TextUtils.isEmpty(agentId) && agentId.contains("Speaking")) {
                webSocketClient.sendText(removeEmoji(resultContent),FlagData.LEARN_ENGLISH_SPEAKING);
            } else {
                webSocketClient.sendText(removeEmoji(resultContent));
            }
            webSocketClient.sendStopFlag();
        }
    }

    /**
     * Plays a ready audio URL. The completion listener captures this particular animation view,
     * not the field.
     */
    public void playAudioUrlVoice(LottieAnimationView voice_lottie_view, String resultContent) {
        voice_lottie_view.setVisibility(View.VISIBLE);
        voice_lottie_view.playAnimation();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voice_lottie_view.pauseAnimation();
            }
        });
        MediaPlayerUtil.playAsync(mediaPlayer, resultContent);
    }

    private String removeEmoji(String text) {
        return text;
    }

    public void uploadMathQuiz(int position) {
        // Photos from this entry go into the chat rather than to the essay upload page.
        isUploadWritingPictures=false;
        takingPicturesUpload();
    }

    /**
     * 拍照上传弹出框，系统拍照
     *
     */
    private void takingPicturesUpload() {
        // The picker appears only when checkPermissionBoolean reports nothing missing; otherwise
        // the permissions are requested instead.
        boolean result = PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0;
        if (result) {
            // Dims the window to 0.3 alpha while the sheet is open. The cancel button and the
            // dismiss listener set it back to 1.
            backgroundAlpha(0.3f);
            //popupWindow初始化
            View view = LayoutInflater.from(this).inflate(R.layout.popuwindow, null);
            final PopupWindow popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            //弹出的方式
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            popupWindow.setWidth(metrics.widthPixels);
            popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popupWindow.setOnDismissListener(new ChatWithAIForEnglishWritingActivity.PopupDismissListener());
            //弹出窗口的点击事件
            Button icon_btn_camera_take_photo1 = (Button) view.findViewById(R.id.icon_btn_camera_take_photo1);
            Button icon_btn_select_all_photo1 = (Button) view.findViewById(R.id.icon_btn_select_all_photo1);
            //取消按钮
            Button bt3 = (Button) view.findViewById(R.id.icon_btn_cancel1);
            //取消按钮的点击事件
            bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backgroundAlpha(1f);
                    popupWindow.dismiss();

                }
            });
            icon_btn_select_all_photo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择照片
                    popupWindow.dismiss();
                    openGallery();
                }
            });
            icon_btn_camera_take_photo1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拍照
                    popupWindow.dismiss();
                    dispatchTakePictureIntent();

                }
            });
        } else {
            initPermissions();
        }
    }

    /**
     * 通过系统来拍照部分
     */
    private void dispatchTakePictureIntent() {
        // Creates an empty JPEG entry in the shared Pictures collection, named from
        // System.currentTimeMillis(). The camera writes into that URI through EXTRA_OUTPUT. If the
        // insert returns null, no camera is started.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (cameraImageUri != null) {
            imageUri = cameraImageUri;
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    private void openGallery() {
        // Gallery picker over external images; the chosen URI comes back in the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Resolves the camera URI to a file path through the DATA column; the path stays null
            // if the row cannot be read.
            if (requestCode == REQUEST_IMAGE_CAPTURE && imageUri != null) {//拍照
                String imagePath = null;
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        imagePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                // isUploadWritingPictures chooses between the chat and the essay upload page.
                boolean result =!isUploadWritingPictures;
                if (result){
                    sendImage(imagePath);
                }else{
                    toUploadPhotoActivity(imagePath);
                }
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {//相册
                // Same lookup for a gallery pick. The column index is checked because the
                // provider's result may lack the _data column.
                Cursor cursor = getContentResolver().query(data.getData(),
                        new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                String imagePath = null;
                if (cursor != null) {
                    if (cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
                        imagePath = cursor.getString(cursor.getColumnIndex("_data"));
                    }
                    cursor.close();
                }
                LoggerHelper.i("SelectPhoto", "调用相册---" + imagePath);
                boolean result =!isUploadWritingPictures;
                if (result){
                    // An empty path is not sent to the chat, while the upload page receives the
                    // path either way.
                    if (!TextUtils.isEmpty(imagePath)) {
                        sendImage(imagePath);
                    }
                }else{
                    toUploadPhotoActivity(imagePath);
                }
            }
        }
    }

    /**
     * Resets the routing flag and maps writingType to an essay type: "EnglishEssay",
     * "ChineseEssay" or empty. It then opens the upload page through ARouter, marked as opened
     * from the chat page.
     */
    private void toUploadPhotoActivity(String imagePath) {
        isUploadWritingPictures=false;
        String type = "";
        if (writingType == FlagData.ENGLISH_WRITING) {
            type = "EnglishEssay";
        } else if (writingType == FlagData.CHINESE_WRITING) {
            type = "ChineseEssay";
        }
        ARouter.getInstance().build(StaticARouterPath.SMART_WRITING_UPLOAD_PHOTO)
                .withString("imagePath", imagePath)
                .withString("type", type)
                .withString("pageMark", "chatPage")
                .navigation();
    }

    public void openVideoViewPlay(String videoUrl) {
        // Opens the given video in VideoPlayFullScreenActivity.
        Intent intent = new Intent(ChatWithAIForEnglishWritingActivity.this, VideoPlayFullScreenActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        startActivity(intent);
    }

    /**
     * Restores full window opacity whenever a popup that uses it is dismissed.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the alpha of the whole activity window, for example 0.3f while a bottom sheet is open.
     */
    private void backgroundAlpha(float alpha) {
        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    public void learnEnglishByChatting(int type) {
        // Starts speaking practice with a fresh session and the basic speaking agent, and stores
        // the chosen type in chatType.
        chatType = type;
        uploadedText = "主题口语AI练习";
        agentId = "SpeakingBasicAgent";
        sessionId = "";
        updateSendMessageByType(FlagData.LEARN_ENGLISH_MESSAGE);
        sendNewMessage();
    }

    /**
     * Translates a message and shows the source text and translation on two lines in the given
     * TextView. The translation is saved on the message at position: as translateENZH for
     * SAVE_MESSAGE_TRANSLATE, otherwise as the reference-response translation.
     */
    public void translateENZH(final String originMessageContent, final TextView receivedEnglishTextMsgTv, int position,String messageType) {
        WritingLoginModel.getInstance().textTranslateToChinese(originMessageContent, new Callback() {
            @Override
            public void onSuccess(Object object) {
                ResponseBody addLogResult = (ResponseBody) object;
                try {
                    String content = addLogResult.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    //json字符串转化为实体类
                    Gson gson = new Gson();
                    TranslateTextData translateTextData = gson.fromJson(jsonObject.toString(), TranslateTextData.class);
                    // Code "200" counts as success; any other code shows a toast. Request failures
                    // show nothing.
                    if (!TextUtils.isEmpty(translateTextData.getCode()) && translateTextData.getCode().equals("200")) {
                        if (messageType.equals(FlagData.SAVE_MESSAGE_TRANSLATE)){
                            messageList.get(position).setTranslateENZH(translateTextData.getData().getContent());
                        }else{
                            messageList.get(position).setTranslateReferenceResponses(translateTextData.getData().getContent());
                        }
                        String newContent=originMessageContent+"\n"+translateTextData.getData().getContent();
                        receivedEnglishTextMsgTv.setText(newContent);
                    } else {
                        ToastUtils.show("翻译失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * Sends the chosen topic and also writes it into the whiteboard under userSelectedTopic. For
     * example, chooseNum "2" adds "userSelectedTopic":"2". An empty whiteboard is left as it is.
     */
    public void selectTopic(String chooseNum) {
        uploadedText = "选择主题：" + chooseNum;
        if (!TextUtils.isEmpty(whiteboard)){
            try {
                JSONObject jsonObject=new JSONObject(whiteboard);
                jsonObject.put("userSelectedTopic",chooseNum);
                whiteboard=jsonObject.toString();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        updateSendMessage();
        sendNewMessage();
    }

    public void setLoadingTextView(TextView loadingTextView, DotsAnimation loadingAnimation) {
        // Stores the text view and animation that the reply and error handlers stop or clear when
        // the placeholder is filled.
        this.loadingTextView = loadingTextView;
        this.loadingAnimation = loadingAnimation;
    }

    /**
     * Keeps the uncompressed path only for the OCR marking agent, because handleQuizMarkResult
     * later draws on that file. It then adds the bubble and uploads a compressed copy.
     */
    public void sendImage(String imagePath) {
        if (!TextUtils.isEmpty(agentId) && agentId.equals("OCRJudgeAgent")){
            pendingCorrectImagePath=imagePath;
        }
        updateSendImageMessage(imagePath);
        compressImage(imagePath,false);
    }

    /**
     * Compresses into a temporary file, passes its Base64 to uploadImage, and deletes the file.
     * The Base64 string is already built in memory before the file is removed.
     */
    private void compressImage(String imagePath,boolean useBase) {
        if (!TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = ImageCompressHelper.getimage(imagePath);
            String compressionPath = ImageCompressHelper.saveBitmap(this, bitmap);
            File file = new File(compressionPath);
            if (file.exists()) {
                // Base64.DEFAULT adds line breaks to the encoded output.
                String base64 = Base64.encodeToString(FileHelper.File2byte(file), Base64.DEFAULT);
                uploadImage(base64,useBase);
            } else {
                Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            }
            if (file.exists()) {
                file.delete();
                LoggerHelper.i("Upload", "删除压缩形成的文件");
            }
        }
    }
    private void testTakePhotoOcrRead(){
        // The OCR agent returns its marks inside the reply's whiteboard. They are parsed here and
        // drawn onto the pending photo.
        String result = chatMessageDataBean.getWhiteboard();
        Gson gson = new Gson();
        CheckFromOcrQuizMarkData checkFromOcrQuizMarkData = gson.fromJson(result, CheckFromOcrQuizMarkData.class);
        handleQuizMarkResult(checkFromOcrQuizMarkData);
    }
    /**
     * Uploads the image under folderName "uploadArticle". A "200" response with a fileUrl starts
     * the chat request for that URL, and a failure only hides the loading dialog.
     */
    public void uploadImage(String base64,boolean useBase) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base64Source", base64);
            jsonObject.put("folderName", "uploadArticle");
            jsonObject.put("type","ChineseEssay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().smartUploadImage(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object object) {
                ResponseBody uploadImage = (ResponseBody) object;
                try {
                    String content = uploadImage.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    //json字符串转化为实体类
                    Gson gson = new Gson();
                    UploadImageData uploadImageData = gson.fromJson(jsonObject.toString(), UploadImageData.class);
                    if (uploadImageData != null && uploadImageData.getCode().equals("200")) {
                        if (uploadImageData.getData() != null) {
                            String imagePath = uploadImageData.getData().getFileUrl();
                            if (!TextUtils.isEmpty(imagePath)) {
                                sendNewImageMessage(imagePath);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.hide();
                }
            }
        });
    }

    /**
     * Image counterpart of sendNewMessage. It sends an empty text and passes the uploaded URL as a
     * one-element list; reply and error handling follow the same steps.
     */
    private void sendNewImageMessage(String imagePath) {
        List<String> urlStringList=new ArrayList<>();
        urlStringList.add(imagePath);
        setReceivedMessageLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uploadedText", "");
            jsonObject.put("sessionId", sessionId);
            jsonObject.put("solutionId", solutionId);
            jsonObject.put("agentId", agentId);
            jsonObject.put("whiteboard", whiteboard);
            jsonObject.put("sourceType", 0);
            jsonObject.put("sourceUrl", "");
            jsonObject.put("chatModel", "doubao");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WritingLoginModel.getInstance().streamChatSendImageWithAI(jsonObject,urlStringList,new Callback() {
            @Override
            public void onSuccess(Object object) {
                chatListAdapter.setAllowedClick(true);
                String receivedMessage = (String) object;
                if (!TextUtils.isEmpty(receivedMessage)) {
                    int firstBraceIndex = receivedMessage.indexOf('{');
                    receivedMessage = receivedMessage.substring(Math.max(firstBraceIndex, 0));
                    receivedMessage = receivedMessage.trim();
                    try {
                        JSONObject jsonObject = new JSONObject(receivedMessage);
                        String type = jsonObject.getString("type");
                        if (type.equals("complete")) {
                            String content = jsonObject.getString("content");
                            if (!TextUtils.isEmpty(content) && content.contains("isSuccess")) {
                                //处理数据
                                Gson gson = new Gson();
                                ChatMessageDataEntity entity = gson.fromJson(content, ChatMessageDataEntity.class);
                                chatMessageDataBean = entity.getData();
                                // OCR marking replies go down the drawing path and finish in
                                // showMarkResultOnChat instead of dealSmartChatReceivedMessage.
                                if (agentId.equals("OCRJudgeAgent")){
                                    testTakePhotoOcrRead();
                                }else{
                                    dealSmartChatReceivedMessage();
                                }
                            } else {//处理错误数据
                                setErrorResponseMessage(content);
                            }
                        } else if (type.equals("error")) {
                            String content = jsonObject.getString("content");
                            setErrorResponseMessage(content);
                        }
                    } catch (JSONException e) {
                        setErrorResponseMessage("已取消");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                setErrorResponseMessage("已取消");
                setError(jsonObject,msg);
            }
        });
    }

    @Override
    public void onPause() {
        // Pauses every player when the screen leaves the foreground.
        super.onPause();
        if (mediaPlayer!=null){
            mediaPlayer.pause();
        }
        MediaPlayerManager.instance().pause();
        if (simpleExoPlayer!=null && simpleExoPlayer.isPlaying()){
            simpleExoPlayer.setPlayWhenReady(false);
        }
        if (exoPlayer!=null && exoPlayer.isPlaying()){
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, releases all players and nulls their fields.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        MediaPlayerManager.instance().releasePlayerAndView(this);
        if (simpleExoPlayer!=null){
            simpleExoPlayer.release();
            simpleExoPlayer=null;
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer=null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextToVoiceEvent event) {
        // A synthesized audio URL came back. It is cached on the message at currentAudioPosition
        // so later taps play it directly, then played, and bubble clicks are unlocked.
        if (event != null) {
            messageList.get(currentAudioPosition).setTextAudioUrl(event.getResultText());
            playTTSVoice(event.getResultText());
            chatListAdapter.setAllowedClick(true);
        }
    }

    /**
     * Starts the stored animation and plays the URL asynchronously. On completion the listener
     * pauses whatever animation the field holds at that moment and tells the simple fragment that
     * playback ended.
     */
    private void playTTSVoice(String uploadUrl) {
        if (lottieAnimationView!=null){
            lottieAnimationView.playAnimation();
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                lottieAnimationView.pauseAnimation();
                if (simpleModelChatFragment!=null){
                    simpleModelChatFragment.playOver();
                }
            }
        });
        MediaPlayerUtil.playAsync(mediaPlayer, uploadUrl);
    }

    /**
     * These accessors let other components read and change the state that the next sendNewMessage
     * uses.
     */
    public String getUploadedText() {
        return uploadedText;
    }

    public void setUploadedText(String uploadedText) {
        this.uploadedText = uploadedText;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public StringBuilder getVoiceInputSB() {
        return voiceInputSB;
    }

    public void setVoiceInputSB(StringBuilder voiceInputSB) {
        this.voiceInputSB = voiceInputSB;
    }

    public ChatAudioRecorder getAudioRecorder() {
        return audioRecorder;
    }

    public void setAudioRecorder(ChatAudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public List<ChatMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ChatMessage> messageList) {
        this.messageList = messageList;
    }

    public SimpleExoPlayer getSimpleExoPlayer() {
        return simpleExoPlayer;
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    /**
     * Pending flags for components that start the photo or voice action through dealVipData.
     */
    public void setSendImage(boolean isSendImage){
        this.isSendImage=isSendImage;
    }

    public void setStartSpeaking(boolean isStartSpeaking){
        this.isStartSpeaking=isStartSpeaking;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmartChatPageEvent event) {
        // Same as the writing upload event, but empty content is ignored.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getContent())){
                updateWritingSendMessage(event.getContent(), event.getTitle());
            }
        }
    }

    /**
     * Draws the OCR marks onto the pending photo, saves the result, and posts the chat update to
     * the UI thread. Without a pending path it returns; after a successful draw the path is
     * cleared.
     */
    private void handleQuizMarkResult(CheckFromOcrQuizMarkData markData) {
        if (TextUtils.isEmpty(pendingCorrectImagePath)) {
            LoggerHelper.i(TAG, "handleQuizMarkResult pendingCorrectImagePath is empty");
            return;
        }
        Bitmap originBitmap = drawMarksOnBitmap(pendingCorrectImagePath, markData);
        if (originBitmap == null) {
            return;
        }
        String savedPath = saveMarkedBitmap(originBitmap);
        // The bitmap is recycled once it has been written; the chat shows the saved file.
        originBitmap.recycle();
        if (!TextUtils.isEmpty(savedPath)) {
            // The chat update touches views, so it runs on the UI thread.
            runOnUiThread(()-> showMarkResultOnChat(savedPath));
        }
        pendingCorrectImagePath = null;
    }
    /**
     * Decodes the photo and copies it into a mutable ARGB_8888 bitmap, which a Canvas can draw on,
     * then recycles the decoded one. With no questions the unmarked copy is returned.
     */
    private Bitmap drawMarksOnBitmap(String bitmapPath, CheckFromOcrQuizMarkData markData) {
        Bitmap originBitmap = BitmapFactory.decodeFile(bitmapPath);
        if (originBitmap == null) {
            LoggerHelper.i(TAG, "drawMarksOnBitmap decode origin failed");
            return null;
        }

        Bitmap mutableBitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (originBitmap != null && !originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        if (mutableBitmap == null) {
            return null;
        }
        if (markData == null || markData.getQuestions() == null || markData.getQuestions().isEmpty()) {
            LoggerHelper.i(TAG, "drawMarksOnBitmap markData is null or empty");
            return mutableBitmap;
        }
        Canvas canvas = new Canvas(mutableBitmap);
        int bitmapWidth = mutableBitmap.getWidth();
        int bitmapHeight = mutableBitmap.getHeight();
        // Boxes are given in the coordinate space of markData's width and height, and each axis is
        // scaled to the bitmap. For example, a 3000-pixel-wide photo with markData width 1500
        // gives scaleX 2, so x1 = 100 maps to 200.
        float scaleX = (float) bitmapWidth / (float) markData.getWidth();
        float scaleY = (float) bitmapHeight / (float) markData.getHeight();

        for (CheckFromOcrQuizMarkData.Question question : markData.getQuestions()) {
            if (question == null || question.getBox() == null) {
                continue;
            }
            CheckFromOcrQuizMarkData.Box box = question.getBox();
            float left = (float) (box.getX1() * scaleX);
            float top = (float) box.getY1() * scaleY;
            float right = (float) box.getX2() * scaleX;
            float bottom = (float) box.getY2() * scaleY;
            // Each edge is clamped into the bitmap, so a box reaching past the right edge ends at
            // bitmapWidth.
            float clampedLeft = Math.max(0f, Math.min(left, bitmapWidth));
            float clampedTop = Math.max(0f, Math.min(top, bitmapHeight));
            float clampedRight = Math.max(0f, Math.min(right, bitmapWidth));
            float clampedBottom = Math.max(0f, Math.min(bottom, bitmapHeight));
            RectF markRect = new RectF(clampedLeft, clampedTop, clampedRight, clampedBottom);
            // A status of "correct", in any letter case, gives a green tick; anything else gives a
            // red oval.
            boolean isCheck = "correct".equalsIgnoreCase(question.getStatus());
            int color = Color.parseColor(isCheck ? "#4CAF50" : "#F44336");
            drawMarkShape(canvas, markRect, null, color,isCheck);
        }
        return mutableBitmap;
    }
    /**
     * Stroke width is 8% of the box's shorter side, with a floor of 6 px; a 200×100 box gives 8.
     */
    private void drawMarkShape(Canvas canvas, RectF markRect, String markIcon, int color, boolean isCheck) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(6f, Math.min(markRect.width(), markRect.height()) * 0.08f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        String icon = markIcon == null ? "" : markIcon.toLowerCase();
        // With the null icon passed by drawMarksOnBitmap, the choice falls to isCheck; an icon of
        // "check" would force the tick.
        boolean useCheckMark = icon.equals("check") || (TextUtils.isEmpty(icon) && isCheck);
        if (useCheckMark) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Math.min(markRect.width(), markRect.height()) * 0.8f);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Text size is 80% of the shorter side. The baseline subtracts the mean of ascent
            // (negative) and descent, which centers the glyph vertically in the box.
            float baselineY = markRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2f;
            canvas.drawText("✓", markRect.centerX(), baselineY, paint);
        } else {
            float width = markRect.width();
            float height = markRect.height();
            float centerX = markRect.centerX();
            float centerY = markRect.centerY();
            // The oval is wider than the box: half-width 55% of the width (at least 60) and
            // half-height 45% of the height (at least 22). A 200×100 box gives a 220×90 oval with
            // stroke max(4, 7.2) = 7.2.
            float halfWidth = Math.max(width * 0.55f, 60f);
            float halfHeight = Math.max(height * 0.45f, 22f);
            RectF ellipseRect = new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(4f, Math.min(ellipseRect.width(), ellipseRect.height()) * 0.08f));
            canvas.drawOval(ellipseRect, paint);
        }
    }

    /**
     * Saves the bitmap as JPEG at quality 90 in a gradedPaper folder under the app's external
     * Pictures directory, with a time-based name. It returns the path, or null when that directory
     * is unavailable or writing fails.
     */
    private String saveMarkedBitmap(Bitmap bitmap) {
        File outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (outputDir == null) {
            return null;
        }
        File dir = new File(outputDir, "gradedPaper");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File outputFile = new File(dir, "graded_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            return outputFile.getAbsolutePath();
        } catch (IOException e) {
            LoggerHelper.e(TAG, "saveMarkedBitmap error");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
    /**
     * Mirrors dealSmartChatReceivedMessage for a marked photo. The placeholder becomes a
     * markResultMessage carrying the saved image path, and there is no speaking score update.
     */
    private void showMarkResultOnChat(String imagePath) {
        if (lottieAnimationView!=null){
            lottieAnimationView.pauseAnimation();
        }
        if (inputType==1){
            keyboard_input_ll.setVisibility(View.VISIBLE);
            voice_stop_send.setVisibility(View.GONE);
            isAllowedSpeaking = true;
        }else if (inputType==2){
            change_voice_input_ll.setVisibility(View.VISIBLE);
            text_stop_send.setVisibility(View.GONE);
        }

        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        if (loadingTextView != null) {
            loadingTextView.setText("");
        }
        sessionId = chatMessageDataBean.getSessionId();
        solutionId = chatMessageDataBean.getSolutionId();
        agentId = chatMessageDataBean.getAgentId();
        whiteboard = chatMessageDataBean.getWhiteboard();
        suggestions = chatMessageDataBean.getSuggestions();
        conversationId = chatMessageDataBean.getConversationId();
        int lastMessagePosition = messageList.size() - 1;

        //用返回的语音地址替换本地录音文件
        if (!chatMessageDataBean.getVoiceUrls().isEmpty()){
            String audioFilePath=messageList.get(lastMessagePosition-1).getRecordFilePath();
            String outputFilePath=audioRecorder.getOutputFile().getAbsolutePath();
            if (!TextUtils.isEmpty(audioFilePath) && !TextUtils.isEmpty(outputFilePath) && audioFilePath.equals(outputFilePath)){
                audioRecorder.deleteOutputFile(outputFilePath);
                messageList.get(lastMessagePosition-1).setRecordFilePath(chatMessageDataBean.getVoiceUrls().get(0));
                chatListAdapter.notifyItemChanged(lastMessagePosition-1);
            }
        }

        if (!TextUtils.isEmpty(chatMessageDataBean.getContent())) {
            String getContent = chatMessageDataBean.getContent().replace("*", "");
            getContent = getContent.replace("' ", "'\u202F");
            messageList.get(lastMessagePosition).setText(getContent);
        }
        messageList.get(lastMessagePosition).setType("markResultMessage");
        messageList.get(lastMessagePosition).setWhiteboard(whiteboard);
        messageList.get(lastMessagePosition).setSentByUser(false);
        messageList.get(lastMessagePosition).setAgentId(agentId);
        messageList.get(lastMessagePosition).setSuggestions(suggestions);
        messageList.get(lastMessagePosition).setImagePath(imagePath);
        chatListAdapter.setNewPosition(lastMessagePosition);
        chatListAdapter.setIsBeganWritingEnglish(isBegainWritingEnglish);
        chatListAdapter.setIsBeganWritingChinese(isBegainWritingChinese);
        chatListAdapter.setIsSentWritingOutline(isSentWritingOutline);
        chatListAdapter.setIsAutoPlay(isAutoPlay);
        chatListAdapter.setIsAllBooksVip(isHasAllBookVip());
        chatListAdapter.setIsRunWrite(isRunWrite);
        chatListAdapter.setIsComments(isComments);
        chatListAdapter.notifyItemChanged(lastMessagePosition);

        message_rv.scrollToPosition(lastMessagePosition);
        linearLayoutManager.scrollToPositionWithOffset(lastMessagePosition, 0);
        String resultContent = chatMessageDataBean.getContent();
        // Same delay rule as for text replies: 100 ms per reply character before the send button
        // is enabled again.
        long delayCurrentTime = resultContent.length() * 100;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                send_btn.setClickable(true);
                send_btn.setTextColor(getResources().getColor(R.color.color_0FB371));
            }
        }, delayCurrentTime);
        // The simple fragment receives the marked reply and its position as well.
        if (chatMessageDataBean != null) {
            simpleModelChatFragment.showChatMessage(chatMessageDataBean, messageList.size() - 1,modelType);
        }
    }
}
