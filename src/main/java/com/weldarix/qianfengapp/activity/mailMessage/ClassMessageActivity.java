/*
 * Shows the chat messages of one class for one student: it loads recent history, polls for new
 * messages and sends new ones. Intent extras name the student and the class. initViews builds the
 * list and a pull-to-refresh that asks for messages before lastTime, and initData starts the first
 * load. Every request goes through a new MessagePresenter attached to this activity, and onSuccess
 * tells replies apart by the key in the returned map. The first history reply starts a Timer that
 * asks every three seconds for messages after last_load_time, so lastTime and last_load_time are
 * the two cursors that keep paging and polling apart.
 */
package com.weldarix.qianfengapp.activity.mailMessage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.ClassMessageListAdapter;
import com.weldarix.qianfengapp.callback.base.SoftKeyBoardListener;
import com.weldarix.qianfengapp.entity.message.ClassMessage;
import com.weldarix.qianfengapp.entity.message.ClassMessageList;
import com.weldarix.qianfengapp.presenter.messagemodule.MessagePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ClassMessageActivity extends BaseActivity implements IBaseView {

    /**
     * Created in initData, so initData must run before any reply reaches onSuccess, which parses
     * every reply with it.
     */
    private Gson g;

    private static final String TAG = "ClassMessageActivity";

    /**
     * Reused holder: each history or poll reply overwrites its message list before reading it
     * back.
     */
    private ClassMessageList class_message_list = new ClassMessageList();
    /**
     * Backing list handed to the adapter when the adapter is built.
     */
    private List<ClassMessage> mDataList = new ArrayList<>();

    private ClassMessageListAdapter classMessageListAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Filled from intent extras in initViews; an empty classID means the student has no class,
     * which blocks both loading and sending.
     */
    private String sid = "";
    private String studentName = "";
    private String className = "";
    private String classID = "";
    /**
     * Passed to hideLoading, which ignores its argument.
     */
    private String loadMsg = "ClassMessageActivity";

    /**
     * Cursor for pull-to-refresh paging. It stays empty until the first history reply is shown,
     * and onSuccess uses that emptiness to tell the first load from a refresh.
     */
    private String lastTime = "";

    private SoftKeyBoardListener softKeyBoardListener = null;


    /**
     * One timer per activity, cancelled in onDestroy; a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    /**
     * Guards against scheduling task twice, which Timer rejects with IllegalStateException.
     */
    private boolean taskScheduled = false;
    /**
     * Cursor for polling: the time of the newest shown message. It is volatile because the Timer
     * thread reads it while onSuccess writes it.
     */
    private volatile String last_load_time = "";


    @BindView(R.id.message_home_back)
    TextView message_home_back;

    @BindView(R.id.sendMessageTextView)
    TextView sendMessageTextView;

    @BindView(R.id.message_edit_view)
    EditText message_edit_view;

    @BindView(R.id.class_message_title)
    TextView class_message_title;

    @BindView(R.id.message_list_can_refresh)
    LRecyclerView message_list_can_refresh;

    @BindView(R.id.above_edit)
    RelativeLayout above_edit;

    @BindView(R.id.view_click)
    View view_click;

    @BindView(R.id.no_message_view)
    TextView no_message_view;

    private MessagePresenter messagePresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_class_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is made on each resume; when the keyboard hides, the input box loses
        // focus.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                message_edit_view.clearFocus();
            }
        });
    }

    /**
     * Polling task built in initData and scheduled only when the first history reply arrives.
     */
    private TimerTask task;

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this,"班级消息",false,null);

        // getExtras() must not be null here; missing keys fall back to empty strings.
        sid = getIntent().getExtras().getString("studentId","");
        classID = getIntent().getExtras().getString("classId","");
        className = getIntent().getExtras().getString("className","");
        studentName = getIntent().getExtras().getString("studentName","");


        class_message_title.setText(className);

        classMessageListAdapter = new ClassMessageListAdapter(this,mDataList,sid,classID);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(classMessageListAdapter);

        message_list_can_refresh.setLayoutManager(new LinearLayoutManager(this));
        message_list_can_refresh.setAdapter(lRecyclerViewAdapter);
        // No footer: load-more is off, so only pull-down refresh fetches data.
        lRecyclerViewAdapter.removeFooterView();

        message_list_can_refresh.setRefreshProgressStyle(19);
        message_list_can_refresh.setLoadMoreEnabled(false);
        // The list shows this view while it has no items.
        message_list_can_refresh.setEmptyView(no_message_view);

        // Kept so the anonymous listener can attach the activity, since this inside the listener
        // refers to the listener.
        ClassMessageActivity iBaseView = this;

        message_list_can_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoggerHelper.i(TAG,"下拉刷新");
                // Asks for messages before lastTime. The array holds sid, request type, time,
                // student name and class id in that order, which is the order every history and
                // poll request here uses.
                MessagePresenter presenter = new MessagePresenter(getDisposables(),new String[]{sid,"CLASS_MESSAGE",lastTime,studentName,classID});
                presenter.attachView(iBaseView);
                presenter.transferData();
            }
        });
    }

    @Override
    public void initData() {

        // This editor stores the paging cursor after the first load and a date in onDestroy.
        editor = SharedPreferencesUtils.getInstance().initPreferences("message_class_last_time").edit();

        ClassMessageActivity iBaseView = this;

        // Polls for new class messages since last_load_time
        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, making a new presenter on each tick that asks for
                // messages after last_load_time.
                MessagePresenter presenter = new MessagePresenter(getDisposables(),new String[]{sid,"TIME_CLASS_MESSAGE",last_load_time,studentName,classID});
                presenter.attachView(iBaseView);
                presenter.transferData();
            }
        };


        g = new Gson();
        LoggerHelper.i(TAG,"班级ID："+classID);
        // Without a class nothing is fetched, so the polling timer is never scheduled either.
        if (!classID.equals("")) {
            try {
                showLoading("获取消息中...");
                // The first history request uses the current UTC time as its cursor, so it fetches
                // the latest messages.
                messagePresenter = new MessagePresenter(getDisposables(), new String[]{sid, "CLASS_MESSAGE", TimeUtils.Local_to_UTC(),studentName,classID});
                messagePresenter.attachView(this);
                messagePresenter.transferData();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            hideLoading(loadMsg);
            class_message_title.setText("班级消息");
            LoggerHelper.i(TAG,"no class so hide loading");
        }


    }

    @Override
    public void initOnClickListener() {
        sendMessageTextView.setOnClickListener(this);
        message_home_back.setOnClickListener(this);
        above_edit.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Layout shrank (keyboard shown): scroll to the latest message
                if(bottom<oldBottom)
                {
                    // Posted so the scroll runs after the new layout is applied.
                    message_list_can_refresh.post(new Runnable() {
                        @Override
                        public void run() {
                            if(classMessageListAdapter.getItemCount()>0)
                            {
                                message_list_can_refresh.smoothScrollToPosition(classMessageListAdapter.getItemCount());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sendMessageTextView:
                message_edit_view.clearFocus();
                // No class: discard the text and warn instead of sending.
                if(classID.equals("")){
                    message_edit_view.setText("");
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    Toast.makeText(getApplicationContext(),"请先加入班级",Toast.LENGTH_SHORT).show();
                    message_edit_view.setCursorVisible(true);
                }else {
                    ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    // The send reply does not hide this dialog; the polling branch of onSuccess
                    // hides it once a poll brings new messages.
                    showLoading("发送中,请稍等..");
                    String message = message_edit_view.getText().toString();
                    // Send requests use a different order: sid, type, student name, class id, then
                    // the text.
                    MessagePresenter presenter = new MessagePresenter(getDisposables(), new String[]{sid, "SEND_MESSAGE",studentName,classID,message});
                    presenter.attachView(this);
                    presenter.transferData();
                }

                break;
            case R.id.message_home_back:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    public void initIconFont() {
        message_home_back.setTypeface(IconFontConfig.iconfont);
        sendMessageTextView.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void showLoading(String content) {
        getLoadingDialog().setMessage(content).show();
    }

    @Override
    public void hideLoading(String content) {
        getLoadingDialog().hide();
    }


    @Override
    public void onSuccess(Object data) {
        // Each key marks which request the reply belongs to, and every block below checks its own
        // key against the same map.
        HashMap hashMap = (HashMap) data;

        if(hashMap.containsKey("getClassMessage")){
            if(getLoadingDialog().isShowing()){
                hideLoading(TAG);
            }

            JsonObject jsonObject = g.fromJson((String)hashMap.get("getClassMessage"), JsonObject.class);

            class_message_list.setMessageList((List<ClassMessage>) g.fromJson(jsonObject.get("messageList").toString(), new TypeToken<List<ClassMessage>>(){}.getType()));

            System.out.println("getClassMessage->>>"+class_message_list.toString());

            ArrayList<ClassMessage> er = (ArrayList<ClassMessage>) class_message_list.getMessageList();

            // After reversing, index 0 becomes the paging cursor and the last index becomes the
            // polling cursor.
            Collections.reverse(er);
            if (lastTime.equals("")){
                try {
                    // Polling starts from the present moment until the newest loaded message
                    // replaces this value below.
                    last_load_time = TimeUtils.Local_to_UTC();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!taskScheduled) {
                    // First run three seconds after the first reply, then every three seconds.
                    timer.schedule(task,3 * 1000, 3 * 1000);
                    taskScheduled = true;
                }

                if(er == null) return;
                if(er.size() == 0) {
                    message_list_can_refresh.refreshComplete(15);
                    lRecyclerViewAdapter.removeFooterView();
                    return;
                }
                classMessageListAdapter.addAll(er);
                message_list_can_refresh.scrollToPosition(classMessageListAdapter.getItemCount());
                // Example: for reversed times t1 to t5, lastTime becomes t1 and last_load_time
                // becomes t5.
                lastTime = er.get(0).getTime();
                System.out.println("getClassMessage lastTime->>>"+lastTime);
                // The paging cursor is also kept in preferences.
                editor.putString("message_class_last_time",lastTime);
                editor.commit();
                message_list_can_refresh.refreshComplete(15);
                lRecyclerViewAdapter.removeFooterView();
                last_load_time = er.get(er.size()-1).getTime();
            }else {
                // A refresh with no entries means nothing older is left.
                if(er.size() == 0) {
                    Toast.makeText(getApplicationContext(),"亲,没有更多数据了",Toast.LENGTH_SHORT).show();
                    message_list_can_refresh.refreshComplete(15);
                    lRecyclerViewAdapter.removeFooterView();
                    return;
                }

                // Example: a full page of 15 drops its first entry and adds the other 14, and
                // lastTime below takes the time of the entry that was at index 1.
                if (er.size() == 15) {
                    er.remove(0);
                    classMessageListAdapter.addAll(er);
                }else if(er.size()>1){
                    classMessageListAdapter.addAll(er);
                }else {
                    // A single entry with the cursor's own time is the message already shown, so
                    // nothing is added.
                    if (!lastTime.equals(er.get(0).getTime())) {
                        classMessageListAdapter.addAll(er);
                    } else {
                        Toast.makeText(getApplicationContext(),"亲,没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }
                lastTime = er.get(0).getTime();
                System.out.println("getClassMessage lastTime->>>"+lastTime);

                message_list_can_refresh.refreshComplete(15);
                lRecyclerViewAdapter.removeFooterView();
            }
        }

        if (hashMap.containsKey("sendClassMessage")) {
            // The sent message is parsed and logged but not added to the list here; the reply only
            // clears the input box.
            JsonObject jsonObject2 = g.fromJson((String) hashMap.get("sendClassMessage"), JsonObject.class);
            ClassMessage cm = g.fromJson(jsonObject2.get("sentMessage").toString(), new TypeToken<ClassMessage>() {
            }.getType());
            System.out.println("sendClassMessage->>>" + cm.toString());

            ArrayList<ClassMessage> cmr = new ArrayList<>();
            cmr.add(cm);

            if (cmr.size() == 0) {
                Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                hideLoading(TAG);
                message_edit_view.setText("");
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                return;
            } else {
                // The dialog shown by onClick stays up; the polling branch below hides it.
                message_edit_view.setText("");
            }
        }

        if(hashMap.containsKey("getClassMessageThoTimeTask")){
            JsonObject jsonObject = g.fromJson((String)hashMap.get("getClassMessageThoTimeTask"), JsonObject.class);

            class_message_list.setMessageList((List<ClassMessage>) g.fromJson(jsonObject.get("messageList").toString(), new TypeToken<List<ClassMessage>>(){}.getType()));

            System.out.println("getClassMessage->>>"+class_message_list.toString());

            ArrayList<ClassMessage> er = (ArrayList<ClassMessage>) class_message_list.getMessageList();

            if(er == null) return;

            if(er.size() == 0) return;

            // A lone entry at last_load_time is only the boundary message, so nothing is new. This
            // check also means the removal below never empties the list, so the last index read
            // afterwards is valid.
            if(er.size() == 1){
                if(er.get(er.size()-1).getTime().equals(last_load_time)){
                    return;
                }
            }

            // The poll reply runs oldest first: a first entry at last_load_time is the boundary
            // message, which is already shown, and is dropped.
            if (er.get(0).getTime().equals(last_load_time)) {
                er.remove(0);
            }

            // Uses add with the whole list, where the history branch uses addAll.
            classMessageListAdapter.add(er);

            // Moves the polling cursor to the newest added message.
            last_load_time = er.get(er.size()-1).getTime();

            // Hides a dialog left up, such as the one from sending, and scrolls to the end of the
            // list.
            if(getLoadingDialog().isShowing()){
                hideLoading(TAG);
                message_list_can_refresh.scrollToPosition(classMessageListAdapter.getItemCount());
            }
        }



        LoggerHelper.i(TAG,"hide the loading");
    }

    @Override
    public void onFailed(String error) {
        // Any failure hides the dialog and ends a pending refresh, so the list does not keep its
        // refresh indicator.
        if(getLoadingDialog().isShowing()){
            getLoadingDialog().hide();
        }
        message_list_can_refresh.refreshComplete(15);
        lRecyclerViewAdapter.removeFooterView();
        // A 401 in the error text is treated as an expired token.
        if (error.contains("401")){
            Toast.makeText(this,"token异常，请重新登录",Toast.LENGTH_SHORT).show();
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                // WeChat logins request a new OAuth code; other logins clear the stored login
                // flags and go back to the welcome page.
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student",false);
                editor.putBoolean("teacher",false);
                editor.commit();
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        }else {
            Toast.makeText(this,"网络连接异常或出现401以外错误",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy(){

        // On exit the stored value becomes the current formatted date, replacing the cursor
        // written after the first load.
        editor.putString("message_class_last_time", TimeUtils.formatDate());
        editor.commit();

        // Cancelling the task and the timer stops polling; without this the timer thread would
        // keep running after the activity is gone.
        task.cancel();
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Left empty: this activity shows its own toasts directly.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }
}
