/*
 * Runs a teacher's chat with one student: it loads the teacher's profile, then the conversation,
 * polls for new messages and sends the teacher's text messages. initData starts a background
 * thread that posts a tick to the UI-thread handler every 3 seconds and requests the teacher info;
 * when that TeacherInfoData reaches onSuccess, the list and adapter are built and the first load
 * of old messages is requested. The shared field messageLoadType records which request is pending,
 * and onSuccess uses it to choose how a SendMessageList merges into mMsgList; polling waits while
 * an old-message or history load is pending. lastExitTime is the cursor the polls send and
 * advance, and a sent message is held in mMessage until the server confirms or rejects it.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.ChatAdapter;
import com.weldarix.qianfengteacher.constants.config.AppConfig;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.chatmodule.AudioMsgBody;
import com.weldarix.qianfengteacher.entity.chatmodule.ChatRoomMessage;
import com.weldarix.qianfengteacher.entity.chatmodule.Message;
import com.weldarix.qianfengteacher.entity.chatmodule.MsgSendStatus;
import com.weldarix.qianfengteacher.entity.chatmodule.MsgType;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageEntry;
import com.weldarix.qianfengteacher.entity.chatmodule.SendMessageList;
import com.weldarix.qianfengteacher.entity.chatmodule.TextMsgBody;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.presenter.chatmodule.ChatPresenter;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.ChatUiHelper;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.widget.MediaManager;
import com.weldarix.qianfengteacher.widget.StateButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * @Description: 师生聊天的activity
 */
public class TeacherTalkWithStudentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IBaseView{

    private static final String TAG = "TeacherTalkWithStudentActivity";
    /**
     * Opened on the "student_message_file" preferences in initData; the editor is written only in
     * onDestroy.
     */
    private SharedPreferences studentMessageSharedPreferences;
    private SharedPreferences.Editor studentMessageEditor;
    public static final int REQUEST_CODE_IMAGE = 0; //相册
    public static final int REQUEST_CODE_VEDIO = 1111;  //摄像头
    public static final int REQUEST_CODE_FILE = 2222;  //文件

    //接收者id
    public static final String mTargetId = "left";
    //发送者id
    public static final String mSenderId = "right";

    //老师头像
    private String teacherAvatar;

    //老师昵称
    private String teacherName;

    /**
     * Read from the "StudentName" intent extra and shown as the action bar title.
     */
    private String studentName;

    //我的头像
    private Bitmap sendBitmap;

    //对方头像
    private Bitmap receiverBitmap;

    //我的图像url
    private String sendHeadImageUrl;
    //通信头像url
    private String receiverHeadImageUrl;

    private static final int RECEIVER_HEAD_IMAGE = 1;
    private static final int SEND_HEAD_IMAGE = 0;

    /**
     * Ordered oldest first: old and history loads insert at index 0, while polls and confirmed
     * sends append. The same list object is given to the ChatAdapter constructor, and every change
     * here is followed by a notify call on mAdapter.
     */
    private List<Message> mMsgList;
    private ChatAdapter mAdapter;

    /**
     * Bound in initViews; initChatUi hands them to ChatUiHelper.
     */
    LinearLayout mLlContent;
    SwipeRefreshLayout mSwipeRefresh;
    RecyclerView mRvChat;
    EditText mEtContent;
    RelativeLayout mRlBottomLayout;
    ImageView mIvAdd;
    StateButton mBtnSend;
    LinearLayout mLlEmotion;

    //聊天消息请求
    private ChatPresenter chatPresenter;

    //老师信息获取
    private TeacherWelcomePresenter teacherWelcomePresenter;

    //消息状态维护
    private Message mMessage;

    /**
     * Read from the "ClassId" extra; every request array carries it twice.
     */
    private String classId;

    private String studentId;

    //留存最近一次消息的具体时间
    private String lastExitTime;

    /**
     * Icon of the clip now playing; while it is non-null, the next item tap stops playback instead
     * of starting a clip.
     */
    private ImageView ivAudio;

    /**
     * Tells which side's static icon to restore when a tap stops the clip that is playing.
     */
    private boolean isAudioSend;

    //三分钟以上发送信息的话，标注具体时间
    private Map<String, Boolean> isShowTimeMap;

    /**
     * Stays null until teacher info arrives; the handler's check that mMsgList is null keeps polls
     * out until then.
     */
    private MessageLoadType messageLoadType;

    private enum MessageLoadType {
        GET_MESSAGE_OLD,                //进入界面需要获取老消息
        GET_MESSAGE_NEW,
        GET_MESSAGE_HISTORY,            //下拉刷新获取历史消息
        GET_MESSAGE_TEN_SECONDS,        //定时轮询获取最新消息
    }

    /**
     * Despite its name, it ticks every 3000 ms; onDestroy interrupts it.
     */
    private Thread tenSecondsThread;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        mLlContent = (LinearLayout) findViewById(R.id.llContent);
        mRvChat = (RecyclerView) findViewById(R.id.rv_chat_list);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mRlBottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        mIvAdd = (ImageView) findViewById(R.id.ivAdd);
        mBtnSend = (StateButton) findViewById(R.id.btn_send);
        mLlEmotion = (LinearLayout) findViewById(R.id.rlEmotion);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_chat);
    }

    /**
     * The tick thread starts before any list exists, but the handler drops ticks until initContent
     * has created mMsgList.
     */
    @Override
    public void initData() {

        //全局缓存 map集合初始化
        isShowTimeMap = new HashMap<>();

        studentMessageSharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("student_message_file");
        studentMessageEditor = studentMessageSharedPreferences.edit();

        //留存最新的消息更新时间
        lastExitTime = TimeUtils.formatDate();

        //消息机制线程开启
        tenSecondsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop ends only when the InterruptedException thrown by sleep escapes it.
                    // If the interrupt comes between sleeps, the flag stays set and the next sleep
                    // throws at once.
                    while (true) {
                        Thread.sleep(3000);
                        android.os.Message message = new android.os.Message();
                        message.what = TEN_SECONDS_REFRESH;
                        // Sending to the handler moves each tick onto the UI thread, where the
                        // list and the views may be touched.
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        tenSecondsThread.start();

        // The same extras seed every later request; an extra that is missing yields null.
        classId = getIntent().getStringExtra("ClassId");
        studentId = getIntent().getStringExtra("StudentId");
        studentName = getIntent().getStringExtra("StudentName");
        ActivityUtil.setCustomActionBarLeftAndRight(this,studentName,false,null);

        // The TeacherInfoData answer reaches onSuccess, which calls initContent and starts the
        // first message load, so nothing else is loaded before it.
        teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(),new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
        // Only the send button is wired here; clicks come back through onClick.
        mBtnSend.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
    }

    /**
     * Called from onSuccess once teacher info arrives; teacherAvatar is assigned just before the
     * call, so the adapter receives it.
     */
    protected void initContent() {

        mMsgList = new ArrayList<>();

        mAdapter = new ChatAdapter(this, mMsgList,isShowTimeMap,teacherAvatar,teacherName);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mRvChat.setLayoutManager(mLayoutManager);
        mRvChat.setAdapter(mAdapter);

        mSwipeRefresh.setOnRefreshListener(this);

        initChatUi();

        // Toggles audio playback. If a clip is already playing, any tap restores that clip's
        // static icon and resets the player without starting the tapped item; otherwise the tapped
        // item's icon is animated and its AudioMsgBody local path is played.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // True when the tapped message came from the "right" (teacher) side, which picks
                // the right-side animation and icon.
                final boolean isSend = mAdapter.getItem(position).getSenderId().equals(mSenderId) ? true : false;
                if (ivAudio != null) {
                    if (isAudioSend) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();
                } else {
                    ivAudio = (ImageView) view.findViewById(R.id.ivAudio);
                    isAudioSend = isSend;
                    MediaManager.reset();
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    // The cast holds only because the background set just above is an
                    // animation-list drawable.
                    AnimationDrawable mAnimation = (AnimationDrawable) ivAudio.getBackground();
                    mAnimation.start();
                    // On completion the static icon returns, the player is released and ivAudio is
                    // cleared, so the next tap starts a clip again.
                    MediaManager.playSound(TeacherTalkWithStudentActivity.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (isSend) {
                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                            } else {
                                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                            }
                            MediaManager.release();
                            ivAudio = null;
                        }
                    });
                }
            }
        });
    }

    /**
     * 顶部刷新显示的就是历史消息数据
     */
    @Override
    public void onRefresh() {

        // HISTORY pauses the polls and routes the reply to the history branch of onSuccess.
        messageLoadType = MessageLoadType.GET_MESSAGE_HISTORY;

        // The oldest shown message's sent time serves as the cursor; with an empty list, an empty
        // string is sent.
        String firstMessageTime = "";
        if (mMsgList != null && mMsgList.size() > 0) {
            firstMessageTime = mMsgList.get(0).getSentTime();
        }
        LoggerHelper.i(TAG, "firstMessageTime = " + firstMessageTime);

        // Array layout: operation, classId, studentId, cursor time, classId again. The first load
        // in onSuccess uses the same layout with the current time.
        chatPresenter = new ChatPresenter(getDisposables(),new String[]{"GET_OLD_TEACHER_TO_STUDENT_MESSAGE",classId,studentId,firstMessageTime,classId});
        chatPresenter.attachView(this);
        chatPresenter.transferData();

    }

    /**
     * Binds the input widgets to ChatUiHelper and keeps the list scrolled and the input panels
     * closed as the layout changes.
     */
    private void initChatUi() {
        final ChatUiHelper mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindToAddButton(mIvAdd)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindEmojiLayout(mLlEmotion)
                .bindEmojiData();
        //底部布局弹出,聊天列表上滑
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list was squeezed, for example from 1800 to 1100 px
                // when the keyboard opens, so the list scrolls to its last item. The post waits
                // until layout has finished.
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });

                }
            }
        });
        // Touching the list closes the bottom panel and the keyboard; returning false lets the
        // list still scroll.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_send:
                //老师发送消息发送默认为标准时间
                LoggerHelper.e(TAG,TimeUtils.Local_to_UTC());
                LoggerHelper.e(TAG,TimeUtils.formatDate());
                LoggerHelper.e(TAG,TimeUtils.UTC_to_Local(TimeUtils.formatDate()));
                // The dialog opened here is closed in onSuccess on a SendMessageEntry or in
                // onFailed.
                showLoading(TAG);
                // The send time is the current time converted to UTC; clearing the field
                // afterwards is what allows onFailed to put the text back.
                sendTextMsg(mEtContent.getText().toString(), TimeUtils.Local_to_UTC());
                mEtContent.setText("");
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The message lives only in mMessage and enters mMsgList after the server replies. Each send
     * overwrites mMessage, so only the latest send is tracked.
     */
    private void sendTextMsg(String s, String sendTime) {
        mMessage = getBaseSendMessage(MsgType.TEXT, sendTime);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(s);
        mMessage.setBody(body);
        mMessage.setSentStatus(MsgSendStatus.SENDING);
        updateMsg(mMessage);
    }

    /**
     * Right-side message with a random UUID; a confirmed send later gets the server's id in its
     * place.
     */
    private Message getBaseSendMessage(MsgType msgType, String sendTime) {
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mSenderId);
        message.setTargetId(mTargetId);
        message.setSentTime(sendTime);
        message.setMsgType(msgType);
        return message;
    }

    /**
     * Same as the send builder with the two ids swapped, which puts the message on the left side.
     */
    private Message getBaseReceiveMessage(MsgType msgType, String sendTime) {
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mTargetId);
        message.setTargetId(mSenderId);
        message.setSentTime(sendTime);
        message.setMsgType(msgType);
        return message;
    }

    /**
     * Whether the list holds the message with this id: only a message this screen sent carries the
     * server's id, the others a random UUID.
     */
    private boolean isListed(String messageId) {
        for (Message message : mMsgList) {
            if (message.getUuid().equals(messageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The what code of the tick; the handler ignores every other code.
     */
    private static final int TEN_SECONDS_REFRESH = 101;

    //老师端发送消息的方法
    private void updateMsg(Message message) {

        // 刷新界面
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);

        // Array layout: operation, classId, studentId, classId, teacherName, text. The body must
        // be a TextMsgBody, which sendTextMsg guarantees.
        chatPresenter = new ChatPresenter(getDisposables(),new String[]{"SEND_TEACHER_TO_STUDENT_MESSAGE",classId,studentId,classId,teacherName,((TextMsgBody) message.getBody()).getMessage()});
        chatPresenter.attachView(this);
        chatPresenter.transferData();

    }

    /**
     * Made during construction with that thread's looper, the UI thread for an activity, so
     * handleMessage runs where list and view changes are allowed.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TEN_SECONDS_REFRESH:
                    //发送一次获取最新消息的请求
                    if (mMsgList == null || messageLoadType == MessageLoadType.GET_MESSAGE_OLD || messageLoadType == MessageLoadType.GET_MESSAGE_HISTORY) {
                        break;
                    }
                    LoggerHelper.i(TAG,"TEN_SECONDS_REFRESH" + " + " + "GET_MESSAGE_NEW");
                    messageLoadType = MessageLoadType.GET_MESSAGE_TEN_SECONDS;
                    // Asks for the messages after lastExitTime, which the NEW branch of onSuccess
                    // advances.
                    chatPresenter = new ChatPresenter(getDisposables(), new String[]{"GET_NEW_TEACHER_TO_STUDENT_MESSAGE",classId,studentId,lastExitTime,classId});
                    chatPresenter.attachView(TeacherTalkWithStudentActivity.this);
                    chatPresenter.transferData();

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showLoading(String tag) {
        // The tag is ignored; the text is always the same.
        getLoadingDialog().setMessage("发送中...").show();
    }

    @Override
    public void hideLoading(String tag) {
        // hide keeps the dialog so that the next send can show it again.
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Dispatches on the result type: SendMessageList results are message loads routed by
     * messageLoadType, SendMessageEntry confirms a send, and TeacherInfoData finishes startup.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof SendMessageList) {
            SendMessageList sendMessageList = (SendMessageList) object;
            // A null or empty list ends handling here, except for history loads.
            if ((sendMessageList.getMessageList() == null || sendMessageList.getMessageList().isEmpty())
                    && !MessageLoadType.GET_MESSAGE_HISTORY.equals(messageLoadType)) {
                // An empty answer to an old-message load or a poll leaves the list untouched and
                // resumes polling.
                messageLoadType = MessageLoadType.GET_MESSAGE_TEN_SECONDS;
                return;
            }

            LoggerHelper.i(TAG, "SendMessageList:" + sendMessageList.toString());
            // Each row is inserted at index 0, which reverses the server order. Example: rows [t3,
            // t2, t1] end as [t1, t2, t3]; with newest-first rows, the oldest ends up at the top.
            if (messageLoadType.equals(MessageLoadType.GET_MESSAGE_OLD)) {

                LoggerHelper.i(TAG,"GET_MESSAGE_OLD");

                for (ChatRoomMessage messageDetailData : sendMessageList.getMessageList()) {

                    TextMsgBody body = new TextMsgBody();
                    Message message = null;

                    //仅仅 获取了双方简单文本
                    if (messageDetailData.getRole().equals("老师")) {
                        // The role text decides the side: teacher rows go right, student rows go
                        // left.
                        message = getBaseSendMessage(MsgType.TEXT, messageDetailData.getTime());
                    } else if (messageDetailData.getRole().equals("学生")) {
                        message = getBaseReceiveMessage(MsgType.TEXT, messageDetailData.getTime());
                        //只需要设置一次
                        if (mAdapter.getReceiverImageUrl() == null) {
                            LoggerHelper.e(TAG,"学生头像：" + "https://media.example/" + messageDetailData.getAvatar());
                            mAdapter.setReceiverImageUrl(ServiceHost.of("https://media.example/" + messageDetailData.getAvatar()));
                            mAdapter.setReceiverName(messageDetailData.getSpokesmanName());
                        }
                    }
                    message.setSentStatus(MsgSendStatus.SENT);
                    body.setMessage(messageDetailData.getContent());
                    message.setBody(body);

                    //添加到消息集合的顶部
                    mMsgList.add(0, message);
                }

                //在这里每次都需要留存上次登陆的最后一次更新时间
                if (sendMessageList.getMessageList() != null && sendMessageList.getMessageList().size() > 0) {
                    // The time of the server's first row becomes the polling cursor.
                    lastExitTime = sendMessageList.getMessageList().get(0).getTime();
                }

                //带进来的消息再进行本地页面的展示
                mAdapter.notifyDataSetChanged();
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                // Polling resumes only after the list has been filled.
                messageLoadType = MessageLoadType.GET_MESSAGE_TEN_SECONDS;

            } else if(messageLoadType.equals(MessageLoadType.GET_MESSAGE_TEN_SECONDS) || messageLoadType.equals(MessageLoadType.GET_MESSAGE_NEW)){
                LoggerHelper.i(TAG,"GET_MESSAGE_NEW");

                // Stops any pull-to-refresh spinner, since a history load may have been cut short.
                mSwipeRefresh.setRefreshing(false);

                if (sendMessageList.getMessageList() == null || sendMessageList.getMessageList().size() <= 0) {
                    return;
                }

                //刷新时间确保校对
                if (lastExitTime.equals(sendMessageList.getMessageList().get(sendMessageList.getMessageList().size() - 1).getTime())) {
                    return;
                } else {
                    lastExitTime = sendMessageList.getMessageList().get(sendMessageList.getMessageList().size() - 1).getTime();
                }

                sendMessageList.getMessageList().remove(0);
                // New messages are appended in server order below the existing ones. A message this
                // screen sent is listed already, under the id the server gave it, and is skipped.
                for (ChatRoomMessage messageDetailData : sendMessageList.getMessageList()) {
                    // Only the teacher's confirmed sends carry a server id in the list, so this
                    // skips their copies coming back from the server.
                    if (isListed(messageDetailData.getMessageId())) {
                        continue;
                    }
                    TextMsgBody body = new TextMsgBody();
                    Message message = null;
                    if (messageDetailData.getRole().equals("老师")) {
                        message = getBaseSendMessage(MsgType.TEXT, messageDetailData.getTime());

                    } else if (messageDetailData.getRole().equals("学生")) {
                        message = getBaseReceiveMessage(MsgType.TEXT, messageDetailData.getTime());
                        //只需要设置一次
                        if (mAdapter.getReceiverImageUrl() == null) {
                            mAdapter.setReceiverImageUrl(ServiceHost.of("https://media.example/" + messageDetailData.getAvatar()));
                            mAdapter.setReceiverName(messageDetailData.getSpokesmanName());
                        }
                    }
                    message.setSentStatus(MsgSendStatus.SENT);
                    body.setMessage(messageDetailData.getContent());
                    message.setBody(body);
                    mMsgList.add(message);
                }
                //带进来的消息再进行本地页面的展示
                mAdapter.notifyDataSetChanged();
            } else if (messageLoadType.equals(MessageLoadType.GET_MESSAGE_HISTORY)){
                // Rows go to the top in reverse order. Example: list [t5, t6] and rows [t4, t3]:
                // t4 is inserted at 0, then t3, giving [t3, t4, t5, t6]. No duplicate check is
                // made.
                LoggerHelper.i(TAG,"GET_MESSAGE_HISTORY");

                mSwipeRefresh.setRefreshing(false);
                //刷新的时候没消息了就得给toast当前没消息展示

                if (sendMessageList.getMessageList() == null || sendMessageList.getMessageList().size() == 0) {
                    // An empty reply means there is nothing older; the spinner stops and polling
                    // resumes anyway.
                    Toast.makeText(TeacherTalkWithStudentActivity.this,"已经没有旧消息了",Toast.LENGTH_SHORT).show();
                }else{
                    for (ChatRoomMessage messageDetailData : sendMessageList.getMessageList()) {
                        TextMsgBody body = new TextMsgBody();
                        Message message = null;
                        if (messageDetailData.getRole().equals("老师")) {
                            message = getBaseSendMessage(MsgType.TEXT, messageDetailData.getTime());

                        } else if (messageDetailData.getRole().equals("学生")) {
                            message = getBaseReceiveMessage(MsgType.TEXT, messageDetailData.getTime());
                            //只需要设置一次
                            if (mAdapter.getReceiverImageUrl() == null) {
                                mAdapter.setReceiverImageUrl(ServiceHost.of("https://media.example/" + messageDetailData.getAvatar()));
                                mAdapter.setReceiverName(messageDetailData.getSpokesmanName());
                            }
                        }

                        //历史消息都标记为已发送
                        message.setSentStatus(MsgSendStatus.SENT);
                        body.setMessage(messageDetailData.getContent());
                        message.setBody(body);
                        //每条都添加到集合的顶部
                        mMsgList.add(0,message);
                    }

                    //带进来的消息再进行本地页面的展示
                    mAdapter.notifyDataSetChanged();
                }
                messageLoadType = MessageLoadType.GET_MESSAGE_TEN_SECONDS;
            }

        }else if (object instanceof SendMessageEntry) {
            // Closes the dialog opened by onClick.
            if (getLoadingDialog().isShowing()) {
                hideLoading("");
            }
            // Records the confirmation time in milliseconds in the shared AppConfig.
            AppConfig.lastUpdateTime = System.currentTimeMillis();
            final SendMessageEntry sendMessageEntry = (SendMessageEntry) object;
            LoggerHelper.i(TAG,"SendMessageEntry");
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);

            //这个部分是消息状态的跟进的维护
            if (mMessage.getSentStatus() == MsgSendStatus.SENDING) {
                LoggerHelper.i(TAG,"mMessage setSentStatus");
                mMessage.setSentStatus(MsgSendStatus.SENT);
            }

            ((TextMsgBody) mMessage.getBody()).setMessage(sendMessageEntry.getSentMessage().getContent());
            // The confirmed message is appended at the bottom, identified by the server's id so
            // that the poll which brings it again skips it.
            mMessage.setUuid(sendMessageEntry.getSentMessage().getMessageId());
            // Appended at the bottom with the server's content and id.
            mMsgList.add(mMessage);

            // When the adapter reports no data, it is fully refreshed; otherwise one insertion is
            // announced at the index the loop finds.
            if (mAdapter != null && mAdapter.getData().size() == 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                int position = 0;
                // Finds the last index whose UUID matches the sent message; if none matches, item
                // 0 is announced.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Message msg = mAdapter.getData().get(i);
                    if (mMessage.getUuid().equals(msg.getUuid())) {
                        position = i;
                    }
                }
                mAdapter.notifyItemInserted(position);
            }

        }else if (object instanceof TeacherInfoData) {

            // The avatar is set before initContent so the new adapter gets it.
            TeacherInfoData teacherInfoData = (TeacherInfoData) object;

            teacherAvatar = ServiceHost.of("https://media.example/" + teacherInfoData.getEntity().getTeacherEntry().getAvatar());
            initContent();
            if (classId.equals(teacherInfoData.getEntity().getTeacherEntry().getTid())) {
                classId = teacherInfoData.getEntity().getTeacherEntry().getTid();
            }

            // teacherName is sent with every message request from here on.
            teacherName = teacherInfoData.getEntity().getTeacherEntry().getName();

            //在这里首次进入界面需要获取老师和学生对话的消息进行展示
            messageLoadType = MessageLoadType.GET_MESSAGE_OLD;

            // The current time is the starting cursor for the first load.
            chatPresenter = new ChatPresenter(getDisposables(), new String[]{"GET_OLD_TEACHER_TO_STUDENT_MESSAGE",classId,studentId, TimeUtils.formatDate(),classId});
            chatPresenter.attachView(this);
            chatPresenter.transferData();

        }

    }

    @Override
    public void onFailed(String err) {
        // A failed send or old-message load arrives here (a failed poll does not); the presenter
        // then cancels every pending request, so polling resumes and a message still SENDING is a
        // failed send: it is shown and its text given back, unless the server answered 500.
        messageLoadType = MessageLoadType.GET_MESSAGE_TEN_SECONDS;
        if (getLoadingDialog().isShowing()) {
            hideLoading(TAG);
        }
        boolean sendFailed = mMessage != null && mMessage.getSentStatus() == MsgSendStatus.SENDING;
        //服务端返回 500 时也把发送中的消息标记为已发送
        if (sendFailed && String.valueOf(err).contains("HTTP 500")) {
            LoggerHelper.i(TAG,"mMessage setSentStatus");
            mMessage.setSentStatus(MsgSendStatus.SENT);
            // Like a confirmed send, the message is appended and announced at the last index.
            mMsgList.add(mMessage);
            mAdapter.notifyItemInserted(mMsgList.size() - 1);
            sendFailed = false;
        }
        // Errors are shown for a failed send or for a pull-to-refresh that was running; other
        // failed loads stay silent.
        if (sendFailed || mSwipeRefresh.isRefreshing()) {
            Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        }
        // A failed message stays out of mMsgList, marked FAILED.
        if (sendFailed) {
            mMessage.setSentStatus(MsgSendStatus.FAILED);
            // The text goes back into the input only if the field is still empty, so anything
            // typed since the send is kept.
            if (mEtContent.getText().length() == 0) {
                mEtContent.setText(((TextMsgBody) mMessage.getBody()).getMessage());
            }
        }
        // Stops the spinner whatever failed.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onNetWorkError() {
        // Resets the state so that a load cut off by the network does not keep polling paused.
        messageLoadType = MessageLoadType.GET_MESSAGE_TEN_SECONDS;
    }

    /**
     * Saves the leave time for this conversation, then stops the tick thread before teardown.
     */
    @Override
    protected void onDestroy() {

        //退出当前页面的最新更新时间
        String exitTime = TimeUtils.formatDate();
        LoggerHelper.i(TAG,"exitTime = " + exitTime );
        studentMessageEditor.putString("student_message_last_login",exitTime);
        // commit writes synchronously, so the time is saved before the activity is gone.
        studentMessageEditor.commit();

        //关闭消息机制线程
        tenSecondsThread.interrupt();
        super.onDestroy();
    }

    /**
     * 计算每条消息是否需要显示时间
     */
    private void initShowTimeList() {
        // Marks which sent times show a timestamp. The first message always does, and each later
        // one does when it is more than 3 minutes after the last marked one. Example: 10:00 true,
        // 10:02 false, 10:04 true (the anchor moves), 10:08 true. The map is keyed by time text,
        // so two messages with the same time share one entry. The map object is the one given to
        // the adapter.
        if (mMsgList.size() <= 0) {

        } else {

            try {
                //直接第一个进入进行时间的插入即可
                isShowTimeMap.put(mMsgList.get(0).getSentTime(),true);
                Date lastParseDateData = TimeUtils.parseDate(mMsgList.get(0).getSentTime());
                Date currentParseDateData;
                for (int i = 1; i < mMsgList.size(); i++) {
                    currentParseDateData = TimeUtils.parseDate(mMsgList.get(i).getSentTime());
                    //如果大于3分钟时间，就更新数据集合，并且对下个元素进行显示
                    if (currentParseDateData.getTime() - lastParseDateData.getTime() > 1000 * 60 * 3) {
                        isShowTimeMap.put(mMsgList.get(i).getSentTime(),true);
                        lastParseDateData = currentParseDateData;
                    }else{
                        isShowTimeMap.put(mMsgList.get(i).getSentTime(),false);
                    }
                }

                LoggerHelper.e(TAG,"isShowTimeMap" + isShowTimeMap.toString());

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

}
