/*
 * Runs a chat screen where the user types a question and the AI's reply is added to a RecyclerView
 * list. Every text change checks VIP status. The data comes from the cached VipUserIdInfo loaded
 * in onResume, or else from MyCoursePresenter, whose answer comes back in onSuccess and runs the
 * check again. A user without VIP sees a renewal dialog and a grey send button that cannot be
 * clicked. Sending adds the user's message, disables the button and posts a JSON request; a
 * "complete" reply saves sessionId for the next request and adds the answer. Back navigation
 * closes the screen and, if the home page is then current, switches it to its course tab.
 */
package com.weldarix.qianfengapp.activity.intelligentstudypartner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.adapter.intelligentstudypartner.ChatListAdapter;
import com.weldarix.qianfengapp.callback.base.SoftKeyBoardListener;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessage;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessageDataEntity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatWithAIMessageActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "ChatWithAIMessageActivity";

    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.message_rv)
    RecyclerView message_rv;
    @BindView(R.id.input_et)
    EditText input_et;
    @BindView(R.id.send_btn)
    Button send_btn;

    private LoadingDialog loadingDialog;

    /**
     * This list is shared with the adapter, so list indexes are adapter positions. Every add must
     * be followed by notifyItemInserted(size - 1). Index 0 always holds the prompt added in
     * initViews.
     */
    private List<ChatMessage> messageList = new ArrayList<>();
    private ChatListAdapter chatListAdapter;

    private String studentId, studentName, studentAvatar;
    private LinearLayoutManager linearLayoutManager;

    /**
     * sessionId starts empty and goes out as-is on the first request. Each "complete" reply
     * replaces it, so later requests carry the conversation on.
     */
    private String sessionId = "", sendMsg = "";

    private ChatMessageDataEntity.ChatMessageDataBean chatMessageDataBean;

    private SoftKeyBoardListener softKeyBoardListener = null;

    /**
     * vipType and vipDays are parsed from VipUserIdInfo strings. isAllBooksVip caches
     * isHasAllBookVip() and is recomputed whenever they are reloaded.
     */
    private int vipType;
    private int vipDays;
    private VipUserIdInfo vipUserIdInfo;
    private boolean isAllBooksVip = false;
    /**
     * This keeps the last shown dialog, so popupVipExpireDialog does not stack a second one while
     * the first is still added.
     */
    private BaseCircleDialog vipExpireDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //重写返回键，返回到我的课程

        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // After finishing this activity, it asks ActivitySetUtil for the activity that is
                // now current. Only a HomePageActivity is switched to its course tab.
                ActivitySetUtil.getInstance().finishCurrentActivity();
                if(ActivitySetUtil.getInstance().getCurrentActivity() instanceof HomePageActivity){
                    ((HomePageActivity) ActivitySetUtil.getInstance().getCurrentActivity()).goToMyCourse();
                }
            }
        };

        // Registering with this activity as lifecycle owner ties the callback to it. The back icon
        // and the toolbar's left button take the same exit path.
        getOnBackPressedDispatcher().addCallback(ChatWithAIMessageActivity.this,onBackPressedCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //监听键盘的弹出和收起
        softKeyBoardListener = new SoftKeyBoardListener(ChatWithAIMessageActivity.this);
        // Hiding the keyboard clears focus from the input field. Showing it does nothing.
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘收回则edittext失去焦点
                input_et.clearFocus();
            }
        });

        //如果存在本地数据，那么就直接赋值
        vipUserIdInfo = VipUserIdInfo.getInstance();
        // If no cached VIP data exists, the fields keep their defaults (0, 0, false), and the
        // first text change makes dealVipData fetch the data.
        if(vipUserIdInfo != null){
            // Integer.parseInt throws NumberFormatException if the cached strings are not numeric.
            vipType = Integer.parseInt(vipUserIdInfo.getVipType());
            vipDays = Integer.parseInt(vipUserIdInfo.getDays());
            isAllBooksVip = isHasAllBookVip();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat_with_ai_layout;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {

        ActivityUtil.setCustomActionBarLeftAndRightDefinedLeft(
                ChatWithAIMessageActivity.this,
                "智能学伴",
                false,
                0,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭当前Activity，回到我的课程
                        ActivitySetUtil.getInstance().finishCurrentActivity();
                        if(ActivitySetUtil.getInstance().getCurrentActivity() instanceof HomePageActivity){
                            ((HomePageActivity) ActivitySetUtil.getInstance().getCurrentActivity()).goToMyCourse();
                        }
                    }
                });

        linearLayoutManager = new LinearLayoutManager(ChatWithAIMessageActivity.this);
        message_rv.setLayoutManager(linearLayoutManager);

        // The list is seeded with the prompt as a non-user message (false). The list is never
        // empty, and the user's first message lands at index 1.
        ChatMessage firstMessage = new ChatMessage(getString(R.string.string_chat_ai_prompt), "commonMessage", false);
        messageList.add(firstMessage);

        chatListAdapter = new ChatListAdapter(ChatWithAIMessageActivity.this, messageList, 0);
        message_rv.setAdapter(chatListAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent. These values are later passed to
        // the presenter and to the renewal intent.
        studentId = intent.getStringExtra("studentId");
        studentName = intent.getStringExtra("studentName");
        studentAvatar = intent.getStringExtra("studentAvatar");

    }

    @Override
    public void initOnClickListener() {

        back_iv.setOnClickListener(this);
        send_btn.setOnClickListener(this);

        input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //内容改变就进行vip判断
                dealVipData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        //点击就触发接口
        switch (v.getId()) {
            case R.id.send_btn:

                // Text is trimmed, so input made only of spaces sends nothing.
                sendMsg = input_et.getText().toString().trim();
                if(!TextUtils.isEmpty(sendMsg)){

                    input_et.clearFocus();

                    //软键盘收起
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggling with HIDE_NOT_ALWAYS hides the keyboard if it is showing.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // Clearing the field here fires onTextChanged and dealVipData, which
                    // re-enables the button for a VIP user. The disabling below must therefore
                    // come after this call.
                    updateSendMessage(sendMsg);

                    //设置此时按钮不可点击
                    send_btn.setClickable(false);
                    send_btn.setBackgroundResource(R.drawable.bg_green_round_8_grey);

                    // From here, the button is re-enabled only by the delayed task in
                    // simulateTyping or by onFailure.
                    testSend(sendMsg);
                }

                break;
            case R.id.back_iv:
                // The back icon goes through the same callback as the system back key.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Example: vipType 3 with vipDays 10 gives true. vipType 6, vipType 0 or vipDays 0 each give
     * false.
     */
    private boolean isHasAllBookVip(){

        //根据流程判断vip状态
        boolean isVip = false;
        //判断vip是否已过期,1.判断是否是vip类型：1-5都是vip，0和负数都不支持
        //2.再判断vip天数是否是0和负数
        if(vipType >= 1 && vipType <= 5 && vipDays > 0){
            isVip = true;
        }

        return isVip;
    }

    //处理vip数据
    private void dealVipData() {
        // When no VIP data is held, the button state is left as it is until onSuccess stores the
        // data and calls this method again.
        if(vipUserIdInfo != null){
            if (!isAllBooksVip) {
                //弹窗对话框
                popupVipExpireDialog();
                //设置此时按钮不可点击
                send_btn.setClickable(false);
                send_btn.setBackgroundResource(R.drawable.bg_green_round_8_grey);
            } else {
                //设置此时按钮可点击
                send_btn.setClickable(true);
                send_btn.setBackgroundResource(R.drawable.bg_green_round_8);
            }
        }else{
            //获取用户vip数据
            getUserVipInfo();
        }

    }

    private void popupVipExpireDialog() {

        // isAdded stays true while the dialog fragment is attached, so fast typing shows only one
        // dialog.
        if (vipExpireDialog != null && vipExpireDialog.isAdded()) {
            return;
        }

        //悬浮类
        BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.vip_expire_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {

                        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                        TextView now_recharge_tv = view.findViewById(R.id.now_recharge_tv);

                        //添加点击事件
                        cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });

                        now_recharge_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing this makes the next dealVipData fetch fresh VIP data,
                                // unless onResume first reloads a cached VipUserIdInfo.
                                vipUserIdInfo = null;
                                Intent intent = new Intent(ChatWithAIMessageActivity.this, RenewActivity.class);
                                intent.putExtra("studentId",studentId);
                                intent.putExtra("studentName",studentName);
                                if(!TextUtils.isEmpty(studentAvatar)){
                                    //0.使用 replace() 方法将 "_72.jpg" 替换为 ".jpg"
                                    studentAvatar = studentAvatar.replace("_72.jpg", ".jpg");

                                    //1.防止缓存的简单处理（使用当前时间戳）
                                    studentAvatar = studentAvatar + "?timestamp=" + new Date().getTime();
                                    intent.putExtra("studentHeadImage", "https://images.example//" + studentAvatar);
                                }
                                startActivity(intent);
                                noticeDialog[0].dismiss();
                            }
                        });

                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true).create();
        vipExpireDialog = noticeDialog[0];

        noticeDialog[0].show(getSupportFragmentManager());
        // Running the pending transactions at once makes isAdded() true straight away, so the
        // guard above holds for the next keystroke.
        getSupportFragmentManager().executePendingTransactions();

    }

    //重新获取新的vip数据，更新本地vip数据
    private void getUserVipInfo() {

        //获取用户vip数据接口
        MyCoursePresenter myCoursePresenter = new MyCoursePresenter(getDisposables(), new String[]{"GET_VIP_INFO", studentId});
        myCoursePresenter.attachView(this);
        myCoursePresenter.transferData();

    }

    //更新发送消息
    private void updateSendMessage(String sendMsg) {

        //问题1，发送之后清空文本框
        input_et.setText("");
        //问题2，自己发送的文本显示
        ChatMessage chatMessage = new ChatMessage(sendMsg, "commonMessage", true);
        messageList.add(chatMessage);
        // This is the index of the row just added, used for both the insert notice and the scroll.
        int newReceiveMsgPosition = messageList.size() - 1;
        chatListAdapter.notifyItemInserted(newReceiveMsgPosition);
        //滚动到最新消息
        message_rv.scrollToPosition(newReceiveMsgPosition);

    }

    private void testSend(String sendMsg){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uploadedText", sendMsg);
            // The current sessionId is sent with the text, so the server can tie this message to
            // the earlier ones.
            jsonObject.put("sessionId", sessionId);
            jsonObject.put("agentId", "");
            jsonObject.put("whiteboard", "");
            jsonObject.put("sourceType", 0);
            jsonObject.put("sourceUrl","");
            jsonObject.put("chatModel", "doubao");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback runs only once, with the whole body. Types other than "complete" are
        // dropped without changing the list.
        WritingLoginModel.getInstance().simpleChatWithAI(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object paramObject) {
                String responseBody = (String) paramObject;
                // Example: a body "data: {\"type\":\"complete\",...}" gives result
                // "{\"type\":\"complete\",...}". Everything from the first '{' must parse as one
                // JSON object.
                if(!TextUtils.isEmpty(responseBody) && responseBody.indexOf('{') >= 0){
                    // Drops anything before the first '{'. A body without a '{' is ignored.
                    String result = responseBody.substring(responseBody.indexOf('{')).trim();
                    try {
                        JSONObject resultObData = new JSONObject(result);
                        //type是complete，表示流结束，可以解析数据
                        String type = resultObData.getString("type");
                        if(!TextUtils.isEmpty(type) && type.equals("complete")){
                            //保存新的sessionId
                            sessionId = resultObData.getString("sessionId");
                            //这样通过sessionId可以持续发送消息

                            //模拟打字输出
                            simulateTyping(resultObData.getString("content"),type);

                        }
                    } catch (JSONException e) {
                        // A malformed body or missing key is logged and ignored.
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String message) {
                //通知后端不顺畅
                setError(jsonObject,message);
                send_btn.setClickable(true);
                send_btn.setBackgroundResource(R.drawable.bg_green_round_8);
                Toast.makeText(ChatWithAIMessageActivity.this, "发送失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setError(JSONObject jsonObject, String message){
        WritingLoginModel.getInstance().setWritingError(jsonObject,message,"streamingChat", new Callback() {
            @Override
            public void onSuccess(Object paramObject) {

            }

            @Override
            public void onFailure(Throwable e, String message) {

            }
        });
    }

    /**
     * The full reply is added at once as a "streamingMessage" row. setNewPosition gives the
     * adapter the index of that row.
     */
    private void simulateTyping(String message, String type) {
        // 创建新的消息对象
        ChatMessage chatMessage = new ChatMessage(message, "streamingMessage", false);
        messageList.add(chatMessage);
        int newReceiveMsgPosition = messageList.size() - 1;
        chatListAdapter.setNewPosition(newReceiveMsgPosition);
        chatListAdapter.notifyItemInserted(newReceiveMsgPosition);
        //滚动到最新消息
        message_rv.scrollToPosition(newReceiveMsgPosition);

        //在此处可以更新linearLayoutManager在屏幕显示的位置哦，达到跟踪的效果。
        //最重要的是：能够将最后的活动显示在界面的顶部，而且能够使消息框往上滑动，正常往下显示。
        linearLayoutManager.scrollToPositionWithOffset(newReceiveMsgPosition,0);

        //打字效果结束之后再恢复按钮
        long typingTime = message.length() * 100L;
        // Posting to the main looper lets the button change run on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置此时按钮可点击
                send_btn.setClickable(true);
                send_btn.setBackgroundResource(R.drawable.bg_green_round_8);
            }
        },typingTime);

    }

    /**
     * This path sends the text with sessionId and a fixed model name, and reads a ResponseBody.
     * Gson maps the body to ChatMessageDataEntity, and dealNewMessage runs only when isIsSuccess()
     * is true.
     */
    private void sendMessage(String sendMsg) {

        WritingLoginModel.getInstance().testChatWithAI(sendMsg, sessionId, "doubao", new Callback() {
            @Override
            public void onSuccess(Object paramObject) {
                ResponseBody response = (ResponseBody) paramObject;
                try {
                    // ResponseBody.string() reads and consumes the whole body, so it can be read
                    // only once.
                    String result = response.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Gson gson = new Gson();
                    ChatMessageDataEntity chatMessageDataEntity = gson.fromJson(jsonObject.toString(), ChatMessageDataEntity.class);
                    if (chatMessageDataEntity.isIsSuccess()) {
                        chatMessageDataBean = chatMessageDataEntity.getData();
                        dealNewMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {

            }
        });
    }

    private void dealNewMessage() {
        // The sessionId from the response replaces the stored one before the reply is shown. This
        // method does not change the send button.
        sessionId = chatMessageDataBean.getSessionId();
        //创建新的消息对象
        ChatMessage chatMessage = new ChatMessage(chatMessageDataBean.getContent(), "streamingMessage", false);
        messageList.add(chatMessage);
        int newReceiveMsgPosition = messageList.size() - 1;
        chatListAdapter.notifyItemInserted(newReceiveMsgPosition);
        //滚动到最新消息
        message_rv.scrollToPosition(newReceiveMsgPosition);

        //在此处可以更新linearLayoutManager在屏幕显示的位置哦，达到跟踪的效果。
        //最重要的是：能够将最后的活动显示在界面的顶部，而且能够使消息框往上滑动，正常往下显示。
        linearLayoutManager.scrollToPositionWithOffset(newReceiveMsgPosition,0);

    }

    @Override
    public void showLoading(String s) {
        getLoadingDialog()
                .setMessage(s)
                .show();
    }

    @Override
    public void hideLoading(String s) {
        getLoadingDialog()
                .hide();
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void onSuccess(Object o) {
        // Presenter results come as a HashMap of strings. Only the "getVipUserInfo" entry is
        // handled; it holds JSON text for VipUserIdInfo.
        if (o instanceof HashMap) {
            HashMap<String, String> third_email = (HashMap<String, String>) o;
            hideLoading("");

            if (third_email.containsKey("getVipUserInfo")) {

                String resultVipData = third_email.get("getVipUserInfo");
                try {
                    JSONObject jsonObject = new JSONObject(resultVipData);
                    Gson gson = new Gson();
                    vipUserIdInfo = gson.fromJson(jsonObject.toString(), VipUserIdInfo.class);
                    if(vipUserIdInfo != null){
                        //本地存储一份
                        VipUserIdInfo.setInstance(vipUserIdInfo);
                        vipType = Integer.parseInt(vipUserIdInfo.getVipType());
                        vipDays = Integer.parseInt(vipUserIdInfo.getDays());
                        isAllBooksVip = isHasAllBookVip();

                        //数据刷新完成进行下一步
                        dealVipData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public void onFailed(String s) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
