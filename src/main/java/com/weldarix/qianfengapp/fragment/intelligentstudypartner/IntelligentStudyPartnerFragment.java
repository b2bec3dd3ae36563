/*
 * Presents a chat screen in which the user's typed text is appended to one shared message list and
 * sent to a remote chat call through WritingLoginModel. A successful reply is parsed with Gson and
 * appended as a non-user message. Its session id is kept so that the next request carries it. The
 * list starts with one prompt message from string resources. ButterKnife binds the views in
 * onCreateView before initView sets up the adapter and the listeners.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.adapter.intelligentstudypartner.ChatListAdapter;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessage;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.ChatMessageDataEntity;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.SoftKeyboardUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentStudyPartnerFragment extends Fragment implements IBaseView, View.OnClickListener {
    private static final String TAG = "IntelligentStudyPartnerFragment";

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.message_rv)
    RecyclerView message_rv;
    @BindView(R.id.input_et)
    EditText input_et;
    @BindView(R.id.send_btn)
    Button send_btn;

    private LoadingDialog loadingDialog;
    private SoftKeyboardUtils softKeyboardUtils;

    /**
     * This is the single list behind the adapter. Every new message is appended here and the list
     * is passed to resetMessages, so its order is the order shown on screen.
     */
    private List<ChatMessage> messageList = new ArrayList<>();
    private ChatListAdapter chatListAdapter;


    private SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor editor;

    private ChatMessageDataEntity.ChatMessageDataBean chatMessageDataBean;
    /**
     * Empty for the first request. dealNewMessage replaces it with the id from each successful
     * reply, and that id is sent with the next message.
     */
    private String sessionId = "";
    private String sendMsg = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the named preferences store and creates one editor each time the fragment is
        // created.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("xiao_ying_mall_first_login");
        editor = sharedPreferences.edit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intelligent_study_partner_layout, container, false);
        ButterKnife.bind(this, view);
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {

        message_rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The third argument marks the sender: false for the reply side, here and in
        // dealNewMessage, and true for the user in updateSendMessage.
        ChatMessage firstMsg = new ChatMessage(getString(R.string.string_chat_ai_prompt), "", false);
        messageList.add(firstMsg);
        chatListAdapter = new ChatListAdapter(getContext(), messageList, 0);
        message_rv.setAdapter(chatListAdapter);

        back_iv.setOnClickListener(this);
        send_btn.setOnClickListener(this);

        // Keep the latest message visible when the list shrinks (e.g. the keyboard opens)
        message_rv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Reacts only when the list's bottom edge moves up, for example from 1800 to 1100.
                // Growing or unchanged layouts do not scroll. The scroll is posted so that it runs
                // after the new layout is applied.
                if (bottom < oldBottom) {
                    message_rv.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guards against scrolling to position -1 when the adapter is empty.
                            if (chatListAdapter.getItemCount() > 0) {
                                message_rv.smoothScrollToPosition(chatListAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_iv) {
            ((HomePageActivity) getActivity()).goToMyCourse();
        } else if (v.getId() == R.id.send_btn) {
            // Trimming means input made only of whitespace counts as empty and is not sent.
            sendMsg = input_et.getText().toString().trim();
            if (TextUtils.isEmpty(sendMsg)) {
                return;
            }
            // The user's message is shown and the input is cleared before the request, so it
            // appears at once. The reply is added later in the callback.
            updateSendMessage(sendMsg);
            sendMessage(sendMsg);
        }
    }

    private void updateSendMessage(String message) {
        input_et.setText("");
        ChatMessage userChat = new ChatMessage(message, "", true);
        messageList.add(userChat);
        if (chatListAdapter != null) {
            chatListAdapter.resetMessages(messageList);
        }
    }

    private void sendMessage(String content) {
        // Sends the session id stored at call time. It is still empty until the first successful
        // reply arrives.
        WritingLoginModel.getInstance().testChatWithAI(content, sessionId, "doubao", new Callback() {
            @Override
            public void onSuccess(Object obj) {
                ResponseBody body = (ResponseBody) obj;
                try {
                    // Reading the body can throw IOException. That exception is caught below and
                    // the reply is dropped.
                    String responseData = body.string();
                    JSONObject jsonObject = null;
                    try {
                        // Malformed JSON is logged and the method returns, so no reply message is
                        // added.
                        jsonObject = new JSONObject(responseData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The parsed object is turned back into a string for Gson. A reply whose
                    // success flag is false is ignored without any message.
                    ChatMessageDataEntity chatMessageDataEntity = new Gson().fromJson(jsonObject.toString(), ChatMessageDataEntity.class);
                    if (chatMessageDataEntity.isIsSuccess()) {
                        chatMessageDataBean = chatMessageDataEntity.getData();
                        dealNewMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the user's message in the list with no reply after it.
            @Override
            public void onFailure(Throwable t, String content) {
            }
        });
    }

    private void dealNewMessage() {
        // Depends on chatMessageDataBean, which is set in onSuccess just before this call.
        sessionId = chatMessageDataBean.getSessionId();
        ChatMessage newMessage = new ChatMessage(chatMessageDataBean.getContent(), "", false);
        messageList.add(newMessage);
        chatListAdapter.resetMessages(messageList);
    }

    /**
     * These IBaseView callbacks do nothing in this fragment.
     */
    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onFailed(String error) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String message) {
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(softKeyboardUtils != null) {
            softKeyboardUtils.removeOnSoftKeyboardVisibilityChangeListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the field is cleared so that the dialog is not held after
        // the fragment is destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
