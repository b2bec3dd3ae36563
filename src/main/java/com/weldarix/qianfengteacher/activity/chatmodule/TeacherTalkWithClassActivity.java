/*
 * Runs a teacher's chat screen for one class. It loads the teacher's profile, then the class's
 * recent messages, polls for new ones, pages in older ones on pull-to-refresh, and sends text
 * messages. Each chat request builds a new ChatPresenter. Replies come back through the IBaseView
 * callbacks onSuccess and onFailed, where the reply's type, and for message lists the
 * messageLoadType field, decide how it is merged into mMsgList. The order is fixed: the
 * teacher-info reply builds the adapter and starts the first message load, and polling does
 * nothing until that adapter exists. lastExitTime is the time cursor shared by the first load and
 * the polls, and mMessage holds the outgoing message until its reply or failure arrives.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.ChatAdapter;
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
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.widget.MediaManager;
import com.weldarix.qianfengteacher.widget.StateButton;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as the presenters' view, since each presenter is attached with attachView(this). It is also
 * the click listener for the send button and the refresh listener for the swipe layout.
 */
public class TeacherTalkWithClassActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IBaseView {
    private static final String TAG = "TeacherTalkWithClassActivity";
    private RecyclerView mRvChat;
    private LinearLayout mLlContent;
    private EditText mEtContent;
    private StateButton mBtnSend;
    private ImageView mIvAdd;
    private LinearLayout mLlEmotion;
    private RelativeLayout mRlBottomLayout;
    /**
     * Map handed to the adapter; it is created in initData, before the adapter is built in
     * initContent.
     */
    private Map<String, Boolean> isShowTimeMap;
    private ChatAdapter mAdapter;
    /**
     * Icon of the audio item now playing, or null when nothing plays; the item click uses this to
     * choose between stopping and starting playback.
     */
    private ImageView ivAudio;
    /**
     * Whether the playing item is on the sender side, so the stop path resets the icon to the
     * still frame of the matching side.
     */
    private boolean isAudioSend;
    public final static int REQUEST_CODE_VEDIO = 1111;
    private TextView leftArrow;
    private LinearLayout moreLL;
    private TextView complaintHandlingTV;
    /**
     * Messages in display order, with the top of the list at index 0. The list is built in
     * initContent and filled only from presenter replies, including a sent message once its reply
     * arrives.
     */
    private List<Message> mMsgList;
    /**
     * Side markers, not user ids: getBaseSendMessage uses mSenderId as the sender and
     * getBaseReceiveMessage uses mTargetId, and the audio click compares senderId against
     * mSenderId.
     */
    public static final String mTargetId = "left";
    public static final String mSenderId = "right";
    /**
     * The single outgoing message. Each send replaces it, and the send reply, the HTTP 500 reply
     * and onFailed all act on whichever message it holds at that moment.
     */
    private Message mMessage;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * Replaced by a new presenter for every chat request, so it only ever refers to the latest
     * request.
     */
    private ChatPresenter chatPresenter;
    private String teacherId;
    private String classId;
    private TeacherWelcomePresenter teacherWelcomePresenter;
    private String teacherAvatar;
    private String teacherName;
    /**
     * Set just before each message request. A SendMessageList reply is merged by the value this
     * field holds when the reply arrives, not by which request produced the reply.
     */
    private MessageLoadType messageLoadType;
    private SharedPreferences classMessageSharedPreferences;
    /**
     * Time cursor for message requests. It starts as the formatted time the screen opened, is sent
     * with the first load and each poll, and is moved by the first-load and poll branches.
     */
    private String lastExitTime;
    private SharedPreferences.Editor classMessageEditor;
    private String className;
    private String lid;
    private TextView titleTextView;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_chat_class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // Binds the views and the title bar's own controls; the list, the adapter and the chat
        // input helper are set up later, in initContent.
        mLlContent = findViewById(R.id.llContent);
        mRvChat = findViewById(R.id.rv_chat_list);
        mEtContent = findViewById(R.id.et_content);
        mRlBottomLayout = findViewById(R.id.bottom_layout);
        mIvAdd = findViewById(R.id.ivAdd);
        mBtnSend = findViewById(R.id.btn_send);
        mLlEmotion = findViewById(R.id.rlEmotion);
        mSwipeRefresh = findViewById(R.id.swipe_chat);

        titleTextView = findViewById(R.id.action_bar_title);
        leftArrow = findViewById(R.id.back_up);
        moreLL = findViewById(R.id.more_ll);
        complaintHandlingTV = findViewById(R.id.complaint_handling_tv);

        // Each tap on the more area toggles the complaint entry between shown and gone.
        moreLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (complaintHandlingTV.getVisibility() == View.VISIBLE) {
                    complaintHandlingTV.setVisibility(View.GONE);
                } else {
                    complaintHandlingTV.setVisibility(View.VISIBLE);
                }
            }
        });

        complaintHandlingTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a customer-service chat through WxApiUtils at a fixed link.
                WxApiUtils.toWXCustomer("https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER");
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The back arrow's text is a glyph from the icon font, so it is given that typeface.
        leftArrow.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void initData() {
        isShowTimeMap = new HashMap<>();

        // Opens the preference file that onDestroy writes the exit time into; the editor is kept
        // for that later write.
        classMessageSharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("class_message_file");
        classMessageEditor = classMessageSharedPreferences.edit();
        // The first load asks for messages relative to the moment the screen opened, as formatted
        // by TimeUtils.
        lastExitTime = TimeUtils.formatDate();
        // Polls for new class messages every 3 seconds until interrupted
        tenSecondsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        // The sleep is where interrupt() from onDestroy lands: it throws
                        // InterruptedException and ends the loop.
                        Thread.sleep(3000);
                        android.os.Message msg = new android.os.Message();
                        msg.what = TEN_SECONDS_REFRESH;
                        // Handing the tick to the handler means the request is started on the
                        // handler's looper thread rather than on this background thread.
                        handler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        tenSecondsThread.start();

        // The teacher-info request comes first. Its reply supplies the teacherId and teacherName
        // that every chat request needs, and it builds the adapter.
        teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();

        // The class id, name and lid arrive as intent extras; the adapter and every chat request
        // use classId.
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        lid = getIntent().getStringExtra("lid");

        View.OnClickListener leftListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        titleTextView.setText(className);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        // Only the send button is routed to onClick; the other controls get their own listeners.
        mBtnSend.setOnClickListener(this);
    }

    /**
     * Builds a custom action-bar title from a separate header layout, with back and more controls.
     * Unlike the handler in initViews, its more control only shows the complaint entry and never
     * hides it.
     */
    private void setChatActionBarLeftAndRightContent() {
        // inflate聊天导航栏布局
        View chatActionBar = this.getLayoutInflater().inflate(R.layout.chat_header_layout, null);
        ActionBar.LayoutParams lpl = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ActionBar actionBar = TeacherTalkWithClassActivity.this.getSupportActionBar();
        TextView actionTextView = chatActionBar.findViewById(R.id.action_bar_title);
        TextView leftArrow = chatActionBar.findViewById(R.id.back_up);
        LinearLayout moreLl = chatActionBar.findViewById(R.id.more_ll);
        moreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complaintHandlingTV.setVisibility(View.VISIBLE);
            }
        });
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftArrow.setTypeface(IconFontConfig.iconfont);
        actionTextView.setText(className);
        // DISPLAY_SHOW_CUSTOM on its own makes the bar show only the custom view.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(chatActionBar, lpl);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Runs only from the teacher-info reply, because the adapter takes the teacher's avatar and
     * name. A non-null mAdapter is also what lets polling start.
     */
    protected void initContent() {
        mMsgList = new ArrayList<>();
        mAdapter = new ChatAdapter(TeacherTalkWithClassActivity.this, mMsgList, isShowTimeMap, teacherAvatar, teacherName, classId, className, lid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped item is the teacher's own when its sender is mSenderId; this picks
                // the right-side or left-side animation.
                final boolean isSend = (mAdapter.getItem(position).getSenderId().equals(mSenderId));
                // A tap while any audio plays, on any item, only stops it. The old icon returns to
                // its still frame and the player is reset, and no new playback starts.
                if (ivAudio != null) {
                    //原先动画停止
                    if (isAudioSend) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.reset();
                } else {
                    // Nothing is playing, so this branch remembers the item's icon and side, then
                    // starts its animation and its sound.
                    ivAudio = view.findViewById(R.id.ivAudio);
                    isAudioSend = isSend;
                    MediaManager.reset();
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                    }
                    // The animation-list backgrounds just set come back as an AnimationDrawable,
                    // which is what this cast expects.
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getBackground();
                    animationDrawable.start();
                    // Plays the local file from the item's AudioMsgBody. On completion the icon
                    // returns to its still frame, the player is released and ivAudio is cleared,
                    // so the next tap starts playback again.
                    MediaManager.playSound(TeacherTalkWithClassActivity.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), new MediaPlayer.OnCompletionListener() {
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

    @Override
    public void onRefresh() {
        // Set before the request so the reply is prepended as history. It also makes the handler
        // skip polls until that reply or onFailed sets the type back to NEW.
        messageLoadType = MessageLoadType.GET_MESSAGE_HISTORY;
        String firstMessageTime = "";
        // The cursor is the sent time of the top message; with an empty list it stays empty.
        if (mMsgList != null && mMsgList.size() > 0) {
            firstMessageTime = mMsgList.get(0).getSentTime();
        }

        LoggerHelper.i(TAG, "firstMessageTime = " + firstMessageTime);

        // 请求聊天历史信息
        chatPresenter = new ChatPresenter(getDisposables(), new String[]{"GET_CLASS_MESSAGE_CLASS_OLD", teacherId, classId, firstMessageTime});
        chatPresenter.attachView(this);
        chatPresenter.transferData();
    }

    private void initChatUi() {
        Log.d("DevTag", "0000000000000000");
        // The helper wires up the input area: the send button, the add button, the text box, the
        // bottom panel and the emoji panel.
        final ChatUiHelper mUiHelper = ChatUiHelper.with(TeacherTalkWithClassActivity.this);
        // 绑定内容布局
        mUiHelper.bindContentLayout(mLlContent)
                // 绑定发送按钮
                .bindttToSendButton(mBtnSend)
                //绑定添加按钮
                .bindToAddButton(mIvAdd)
                // 绑定文本输入框
                .bindEditText(mEtContent)
                // 绑定底部布局
                .bindBottomLayout(mRlBottomLayout)
                // 绑定表情布局
                .bindEmojiLayout(mLlEmotion)
                // 绑定表情数据
                .bindEmojiData();

        // When the list's bottom edge moves up, as when the soft keyboard opens, the list scrolls
        // to its last item so the newest message stays visible.
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    // Posted so that the scroll runs after the current layout pass has finished.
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

        // mRvChat的触摸事件
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes the bottom panel and the keyboard and drops input
                // focus.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                // Returning false leaves the event to the RecyclerView, so the list still scrolls.
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_send) {
            // The dialog stays up until a reply or onFailed hides it.
            showLoading("发送中...");
            // The sent time is the local clock converted to UTC by TimeUtils.
            sendTextMsg(mEtContent.getText().toString(), TimeUtils.Local_to_UTC());

            // The box is cleared at once; onFailed puts the text back if the box is still empty.
            mEtContent.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendTextMsg(String content, String s) {
        mMessage = getBaseSendMessage(MsgType.TEXT, s);

        TextMsgBody textMsgBody = new TextMsgBody();
        textMsgBody.setMessage(content);
        mMessage.setBody(textMsgBody);
        mMessage.setSentStatus(MsgSendStatus.SENDING);
        // The message is not added to the list here. mMsgList only gets it when the send reply or
        // the HTTP 500 reply arrives, so a failed send never appears in the list.
        updateMsg(mMessage);

    }

    private Message getBaseSendMessage(MsgType msgType, String s) {
        Message message = new Message();
        // A random id, kept until the send reply replaces it with the server's message id.
        message.setUuid(UUID.randomUUID() + "");
        // Sender and target are the fixed side markers; getBaseReceiveMessage swaps them.
        message.setSenderId(mSenderId);
        message.setTargetId(mTargetId);
        message.setSentTime(s);
        message.setMsgType(msgType);
        return message;
    }

    private Message getBaseReceiveMessage(MsgType msgType, String s) {
        Message message = new Message();
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mTargetId);
        message.setTargetId(mSenderId);
        message.setSentTime(s);
        message.setMsgType(msgType);
        return message;
    }

    /**
     * Whether the list holds the message with this id: only a message this screen sent carries the
     * server's id, the others a random UUID.
     */
    private boolean isListed(String messageId) {
        // Scans the whole list on every check, so a poll of k messages costs k times the list
        // length.
        for (Message message : mMsgList) {
            if (message.getUuid().equals(messageId)) {
                return true;
            }
        }
        return false;
    }

    private void updateMsg(Message mMessage) {
        // Scrolls before the request is made; the new message only joins the list when its reply
        // arrives.
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        Log.d("DevTag", "classId" + classId + "teacherId" + teacherId + "teacherName" + teacherName);

        // The request carries the class id, the teacher's id and name, and the text body. The cast
        // matches because sendTextMsg, the only caller here, sets a TextMsgBody.
        chatPresenter = new ChatPresenter(getDisposables(), new String[]{"SEND_CLASS_MESSAGE_CLASS", classId, teacherId, teacherName, ((TextMsgBody) mMessage.getBody()).getMessage()});
        chatPresenter.attachView(this);
        chatPresenter.transferData();
    }

    @Override
    public void showLoading(String msg) {
        // Uses the dialog from BaseActivity; hideLoading ignores its argument.
        getLoadingDialog().setMessage(msg).show();
    }

    @Override
    public void hideLoading(String msg) {
        getLoadingDialog().hide();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object entity) {
        updateDataOnUIThread(entity);
    }

    private void updateDataOnUIThread(Object entity) {
        // Dispatches on the reply's runtime type: String, SendMessageEntry, TeacherInfoData or
        // SendMessageList. Any other type is ignored.
        if (entity instanceof String) {
            String s = (String) entity;
            // A String reply containing "HTTP 500" marks a message still SENDING as SENT. It is
            // then added to the list, and this branch hides the loading dialog.
            if (s.contains("HTTP 500")) {
                if (getLoadingDialog().isShowing()) {
                    hideLoading("");
                }
                if (mMessage != null) {
                    if (mMessage.getSentStatus() == MsgSendStatus.SENDING) {
                        LoggerHelper.i(TAG, "mMessage setSentStatus");
                        mMessage.setSentStatus(MsgSendStatus.SENT);
                        mMsgList.add(mMessage);
                        mAdapter.notifyItemInserted(mMsgList.size() - 1);
                    }
                }
            }
        } else if (entity instanceof SendMessageEntry) {
            if (getLoadingDialog().isShowing()) {
                hideLoading("");
            }
            // The send reply: the message is marked SENT, takes its content as the server stored
            // it, and gets the server's id before it is appended.
            SendMessageEntry sendMessageEntry = (SendMessageEntry) entity;

            LoggerHelper.i(TAG, "SendMessageEntry");
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            if (mMessage.getSentStatus() == MsgSendStatus.SENDING) {
                LoggerHelper.i(TAG, "mMessage setSentStatus");
                mMessage.setSentStatus(MsgSendStatus.SENT);
            }
            ((TextMsgBody) mMessage.getBody()).setMessage(sendMessageEntry.getSentMessage().getContent());
            // Identified by the server's id, so that the poll which brings it again skips it.
            mMessage.setUuid(sendMessageEntry.getSentMessage().getMessageId());
            mMsgList.add(mMessage);
            if (mAdapter != null && mAdapter.getData().size() == 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                // Keeps the last index whose uuid matches mMessage; if none matches, position
                // stays 0.
                int position = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    Message sentMessage = mAdapter.getData().get(i);
                    if (mMessage.getUuid().equals(sentMessage.getUuid())) {
                        position = i;
                    }
                }
                mAdapter.notifyItemInserted(position);
            }
        } else if (entity instanceof TeacherInfoData) {
            TeacherInfoData teacherInfoData = (TeacherInfoData) entity;

            // The avatar path from the profile is joined to the app's base address and passed
            // through ServiceHost.of; the adapter built next receives it.
            teacherAvatar = ServiceHost.of("https://app.example/" + teacherInfoData.getEntity().getTeacherEntry().getAvatar());
            teacherId = teacherInfoData.getEntity().getTeacherEntry().getTid();
            teacherName = teacherInfoData.getEntity().getTeacherEntry().getName();
            // 只请求初始化adapter

            initContent();

            // 首次查询聊天记录
            messageLoadType = MessageLoadType.GET_MESSAGE_OLD;
            // The first load uses type OLD with the opening time as its cursor; its reply is
            // merged by the OLD branch below.
            chatPresenter = new ChatPresenter(getDisposables(), new String[]{"GET_CLASS_MESSAGE_CLASS_OLD", teacherId, classId, lastExitTime});
            chatPresenter.attachView(this);
            chatPresenter.transferData();
        } else if (entity instanceof SendMessageList) {
            SendMessageList sendMessageList = (SendMessageList) entity;

            // A null list is dropped without touching the refresh indicator or the load type.
            if (sendMessageList.getMessageList() != null) {
                // An empty reply, except to a history load, clears the refresh indicator and
                // returns before any branch runs.
                if (sendMessageList.getMessageList().isEmpty() && messageLoadType != MessageLoadType.GET_MESSAGE_HISTORY) {
                    mSwipeRefresh.setRefreshing(false);
                    // Setting NEW here lets polling continue, since the handler skips ticks while
                    // an OLD load is pending.
                    messageLoadType = MessageLoadType.GET_MESSAGE_NEW;
                    return;
                }

                LoggerHelper.i(TAG, "SendMessageList");
                if (messageLoadType.equals(MessageLoadType.GET_MESSAGE_OLD)) {
                    mSwipeRefresh.setRefreshing(false);
                    LoggerHelper.i(TAG, "GET_MESSAGE_OLD");
                    messageLoadType = MessageLoadType.GET_MESSAGE_NEW;
                    // Each message is inserted at index 0, which reverses the reply: if A, B, C
                    // arrive, the list becomes C, B, A.
                    for (ChatRoomMessage chatRoomMessage : sendMessageList.getMessageList()) {
                        Message message = null;
                        TextMsgBody textMsgBody = new TextMsgBody();
                        // The role text decides the side: the teacher role builds a sent-side
                        // message and the student role a received-side one.
                        if (chatRoomMessage.getRole().equals("老师")) {
                            message = getBaseSendMessage(MsgType.TEXT, chatRoomMessage.getTime());
                            // Only this branch turns the homework chat type into a HOMEWORK
                            // message; the poll and history branches build TEXT for it.
                            if (chatRoomMessage.getChatType().equals("作业")) {
                                message = getBaseSendMessage(MsgType.HOMEWORK, chatRoomMessage.getTime());
                            }
                            message.setSentStatus(MsgSendStatus.SENT);
                            textMsgBody.setMessage(chatRoomMessage.getContent());
                            message.setBody(textMsgBody);
                        } else if (chatRoomMessage.getRole().equals("学生")) {
                            message = getBaseReceiveMessage(MsgType.TEXT, chatRoomMessage.getTime());
                            message.setSentStatus(MsgSendStatus.SENT);
                            textMsgBody.setMessage(chatRoomMessage.getContent());
                            message.setBody(textMsgBody);
                            // Each student row calls the adapter's receiver setters again with
                            // that row's own avatar and name.
                            mAdapter.setReceiverImageUrl(ServiceHost.of("https://app.example/" + chatRoomMessage.getAvatar()));
                            mAdapter.setReceiverName(chatRoomMessage.getSpokesmanName());
                        }

                        mMsgList.add(0, message);
                    }

                    if (sendMessageList.getMessageList() != null && sendMessageList.getMessageList().size() > 0) {
                        // The cursor becomes the time of the reply's first element. With A, B, C
                        // it is A's time, and A is the message now shown last.
                        lastExitTime = sendMessageList.getMessageList().get(0).getTime();
                    }
                    mAdapter.notifyDataSetChanged();
                    mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                } else if (messageLoadType.equals(MessageLoadType.GET_MESSAGE_TRN_SECONDS) || messageLoadType.equals(MessageLoadType.GET_MESSAGE_NEW)) {
                    // Handles a poll or NEW reply. Only the reply's last element is compared
                    // against the cursor.
                    mSwipeRefresh.setRefreshing(false);
                    LoggerHelper.i(TAG, "GET_MESSAGE_NEW");

                    if (sendMessageList.getMessageList() != null && sendMessageList.getMessageList().size() > 0) {
                        LoggerHelper.e(TAG, "lastExitTime:" + lastExitTime + "  ---" + sendMessageList.getMessageList().get(sendMessageList.getMessageList().size() - 1).getTime());
                        // If the last element's time equals the cursor, nothing has arrived since
                        // the previous poll and the list is left unchanged.
                        if (lastExitTime.equals(sendMessageList.getMessageList().get(sendMessageList.getMessageList().size() - 1).getTime())) {
                            return;
                        }

                        // Otherwise the cursor moves to the last element's time, ready for the
                        // next poll.
                        lastExitTime = sendMessageList.getMessageList().get(sendMessageList.getMessageList().size() - 1).getTime();
                        LoggerHelper.i(TAG, "sendMessageList.getMessageList():" + sendMessageList.getMessageList().size());
                        // The reply's first element is dropped before merging. With X, Y, Z only Y
                        // and Z can be appended, and a single-element reply appends nothing but
                        // still moves the cursor.
                        sendMessageList.getMessageList().remove(0);
                        for (ChatRoomMessage chatRoomMessage : sendMessageList.getMessageList()) {
                            // A message this screen sent is listed already, under the id the
                            // server gave it, and is skipped.
                            if (isListed(chatRoomMessage.getMessageId())) {
                                continue;
                            }
                            Message message = null;
                            TextMsgBody textMsgBody = new TextMsgBody();
                            if (chatRoomMessage.getRole().equals("老师")) {
                                message = getBaseSendMessage(MsgType.TEXT, chatRoomMessage.getTime());
                            } else if (chatRoomMessage.getRole().equals("学生")) {
                                message = getBaseReceiveMessage(MsgType.TEXT, chatRoomMessage.getTime());
                                mAdapter.setReceiverImageUrl(ServiceHost.of("https://app.example/" + chatRoomMessage.getAvatar()));
                                mAdapter.setReceiverName(chatRoomMessage.getSpokesmanName());
                            }
                            message.setSentStatus(MsgSendStatus.SENT);
                            textMsgBody.setMessage(chatRoomMessage.getContent());
                            message.setBody(textMsgBody);
                            mMsgList.add(message);
                        }

                        // Refreshes the whole list, because the appended count varies once listed
                        // messages are skipped.
                        mAdapter.notifyDataSetChanged();
                    }
                    mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                } else if (messageLoadType.equals(MessageLoadType.GET_MESSAGE_HISTORY)) {
                    Log.d("DevTag", "nalichucuol");
                    LoggerHelper.i(TAG, "GET_MESSAGE_HISTORY");
                    // Back to NEW so that the handler resumes polling.
                    messageLoadType = MessageLoadType.GET_MESSAGE_NEW;
                    mSwipeRefresh.setRefreshing(false);
                    // An empty history reply only shows the toast.
                    if (sendMessageList.getMessageList().size() == 0) {
                        Toast.makeText(this, "已经没有旧消息了", Toast.LENGTH_SHORT).show();
                    } else {
                        for (ChatRoomMessage chatRoomMessage : sendMessageList.getMessageList()) {
                            Message message = null;
                            TextMsgBody textMessageBody = new TextMsgBody();
                            if (chatRoomMessage.getRole().equals("老师")) {
                                message = getBaseSendMessage(MsgType.TEXT, chatRoomMessage.getTime());
                            } else if (chatRoomMessage.getRole().equals("学生")) {
                                message = getBaseReceiveMessage(MsgType.TEXT, chatRoomMessage.getTime());

                                mAdapter.setReceiverImageUrl(ServiceHost.of("https://app.example/" + chatRoomMessage.getAvatar()));
                                mAdapter.setReceiverName(chatRoomMessage.getSpokesmanName());
                            }
                            message.setSentStatus(MsgSendStatus.SENT);
                            textMessageBody.setMessage(chatRoomMessage.getContent());
                            message.setBody(textMessageBody);
                            // Prepended one by one like the OLD branch, so the reply's order is
                            // reversed above the existing messages: P, Q arriving over M gives Q,
                            // P, M.
                            mMsgList.add(0, message);
                        }
                        mAdapter.notifyDataSetChanged();
                        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // The presenter hides the loading dialog before this runs and then cancels every pending
        // request, so a message still SENDING is a failed send.
        boolean sendFailed = mMessage != null && mMessage.getSentStatus() == MsgSendStatus.SENDING;
        // Only a failed send or a pull-to-refresh shows the error toast; a failing poll or first
        // load stays silent.
        if (sendFailed || mSwipeRefresh.isRefreshing()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        if (getLoadingDialog().isShowing()) {
            hideLoading("TeacherTalkWithClassActivity");
        }
        if (sendFailed) {
            mMessage.setSentStatus(MsgSendStatus.FAILED);
            // The text goes back into the box only if nothing new has been typed there since the
            // send.
            if (mEtContent.getText().length() == 0) {
                mEtContent.setText(((TextMsgBody) mMessage.getBody()).getMessage());
            }
        }
        mSwipeRefresh.setRefreshing(false);
        // Resetting to NEW lets polling continue, since the handler skips ticks while an OLD or
        // HISTORY load is pending.
        if (messageLoadType == MessageLoadType.GET_MESSAGE_OLD || messageLoadType == MessageLoadType.GET_MESSAGE_HISTORY) {
            messageLoadType = MessageLoadType.GET_MESSAGE_NEW;
        }
    }

    /**
     * Marks which request a SendMessageList reply is taken to answer, and so how it is merged: OLD
     * prepends in reverse and sets the cursor, TRN_SECONDS/NEW append after the cursor, HISTORY
     * prepends at the top.
     */
    private enum MessageLoadType {
        GET_MESSAGE_OLD,
        GET_MESSAGE_NEW,
        GET_MESSAGE_HISTORY,
        GET_MESSAGE_TRN_SECONDS
    }

    /**
     * The what code of a poll tick; the handler ignores other codes.
     */
    private final static int TEN_SECONDS_REFRESH = 101;

    /**
     * Started in initData and interrupted in onDestroy.
     */
    private Thread tenSecondsThread;


    /**
     * Created during construction, on the thread that builds the activity. Ticks are therefore
     * handled on that thread's looper, where they can touch views and mMsgList.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A tick does nothing before the teacher-info reply has built the adapter, or while an
            // OLD or HISTORY load is pending. This keeps a poll from overwriting messageLoadType
            // before that reply is merged.
            if (msg.what == TEN_SECONDS_REFRESH && mAdapter != null
                    && messageLoadType != MessageLoadType.GET_MESSAGE_OLD && messageLoadType != MessageLoadType.GET_MESSAGE_HISTORY) {
                LoggerHelper.i(TAG, "TEN_SECONDS_REFRESH + GET_MESSAGE_NEW");
                messageLoadType = MessageLoadType.GET_MESSAGE_TRN_SECONDS;
                // Asks for messages after lastExitTime; the reply is merged by the poll branch.
                chatPresenter = new ChatPresenter(getDisposables(), new String[]{"GET_CLASS_MESSAGE_CLASS_NEW", teacherId, classId, lastExitTime});
                chatPresenter.attachView(TeacherTalkWithClassActivity.this);
                chatPresenter.transferData();
            }
        }
    };

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    protected void onDestroy() {
        String exitTime = TimeUtils.formatDate();
        LoggerHelper.i(TAG, "exitTime = " + exitTime);
        // Saves the leaving time under its key; commit() writes it synchronously, before the
        // activity is torn down.
        classMessageEditor.putString("class_message_last_login", exitTime);
        classMessageEditor.commit();

        // Ends the poll thread, which otherwise keeps posting ticks to this handler.
        tenSecondsThread.interrupt();
        super.onDestroy();
    }
}
