/*
 * Runs a one-to-one chat between the student and a teacher, using the studentId, classId and
 * studentName extras from the launching intent. initData asks the presenter for the teacher id.
 * The reply sets receiverId and the title, then requests the latest page of messages. That first
 * page starts a timer that polls every 3 seconds for messages newer than last_load_time, while
 * pull-to-refresh asks for older pages using lastTime. All replies come back through onSuccess as
 * a map whose key names the request, and failures go through onFailed.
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
import com.weldarix.qianfengapp.entity.message.TeacherMessage;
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

/**
 * Acts as the IBaseView for every MessagePresenter it creates, so loading, success and failure
 * callbacks for all request types land on this one instance.
 */
public class TeacherMessageActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.message_list_can_refresh)
    LRecyclerView message_list_can_refresh;
    @BindView(R.id.message_home_back)
    TextView message_home_back;
    @BindView(R.id.sendMessageTextView)
    TextView sendMessageTextView;
    @BindView(R.id.message_edit_view)
    EditText message_edit_view;
    @BindView(R.id.class_message_title)
    TextView class_message_title;
    @BindView(R.id.no_message_view)
    RelativeLayout no_message_view;
    @BindView(R.id.hasTeacherID)
    RelativeLayout hasTeacherID;
    @BindView(R.id.above_edit)
    RelativeLayout above_edit;
    @BindView(R.id.view_click)
    View view_click;

    private static final String TAG = "ClassMessageActivity";
    private MessagePresenter messagePresenter;
    private ClassMessageListAdapter classMessageListAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Reused holder. Each parsed page or poll result is stored here before being read back as an
     * ArrayList.
     */
    private ClassMessageList class_message_list = new ClassMessageList();
    private List<ClassMessage> mDataList = new ArrayList<>();
    private String studentId = "";
    private String studentName = "";
    private String classId = "";
    /**
     * Time of the oldest message loaded so far. It stays "" until the first page with messages
     * arrives, and onSuccess uses that empty value to tell the first load from a pull-to-refresh.
     */
    private String lastTime = "";
    /**
     * Stays null until the teacher-id reply. It becomes "" when that reply lists no receiver,
     * otherwise the first receiver's id.
     */
    private String receiverId;//教师的id
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * Guards timer.schedule so the single TimerTask is scheduled at most once. java.util.Timer
     * throws IllegalStateException if a task is scheduled twice.
     */
    private boolean taskScheduled = false;
    private SoftKeyBoardListener softKeyBoardListener = null;
    private Gson teacherGson;
    /**
     * Volatile because the polling TimerTask reads it on the Timer's own thread, while onSuccess
     * writes it.
     */
    private volatile String last_load_time = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener is created on every resume. On each keyboard hide it clears the input's
        // focus, and it does nothing when the keyboard shows.
        softKeyBoardListener = new SoftKeyBoardListener(TeacherMessageActivity.this);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                message_edit_view.clearFocus();//软键盘收起时清除输入框焦点
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_teacher_message;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "教师消息", false, null);
        // The launching intent must carry extras, since the bundle is dereferenced without a null
        // check. Each missing key falls back to "".
        Bundle bundle = getIntent().getExtras();
        studentId = bundle.getString("studentId", "");
        classId = bundle.getString("classId", "");
        studentName = bundle.getString("studentName", "");
        // The adapter is built over mDataList, and the LRecyclerViewAdapter wraps it to provide
        // the refresh header and empty-view handling used below.
        classMessageListAdapter = new ClassMessageListAdapter(this, mDataList, studentId, classId);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(classMessageListAdapter);
        //设置LRecyclerView
        message_list_can_refresh.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        message_list_can_refresh.setAdapter(lRecyclerViewAdapter);
        //移除底部视图
        lRecyclerViewAdapter.removeFooterView();
        //设置是否加载更多
        message_list_can_refresh.setLoadMoreEnabled(false);
        //设置空类型视图
        message_list_can_refresh.setEmptyView(no_message_view);
        // Captured here because inside the anonymous listener "this" would refer to the listener
        // rather than the activity.
        IBaseView baseView = this;
        //设置下拉刷新的监听器
        message_list_can_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                LoggerHelper.i(TAG, "下拉刷新");
                // Pull-to-refresh asks for TEACHER_MESSAGE older than lastTime. A fresh presenter
                // replaces the field each time, and its reply goes to the getTeacherMessage branch
                // with a non-empty lastTime.
                messagePresenter = new MessagePresenter(getDisposables(), new String[]{studentId, "TEACHER_MESSAGE", lastTime, studentName, receiverId});
                messagePresenter.transferData();
                messagePresenter.attachView(baseView);
            }
        });


    }

    @Override
    public void initData() {
        // The editor writes to the "message_teacher_last_time" preferences file. It is used here
        // after the first page and again in onDestroy.
        editor = SharedPreferencesUtils.getInstance().initPreferences("message_teacher_last_time").edit();
        IBaseView baseView = this;
        // Built once, but run only after the first page reply schedules it. Each run asks for
        // TIME_TEACHER_MESSAGE since last_load_time, and the reply is handled under
        // "getTeacherTimeTaskMessage".
        task = new TimerTask() {
            @Override
            public void run() {
                MessagePresenter presenter = new MessagePresenter(getDisposables(), new String[]{studentId, "TIME_TEACHER_MESSAGE", last_load_time, studentName, receiverId});
                presenter.attachView(baseView);
                presenter.transferData();
            }
        };
        teacherGson = new Gson();
        showLoading("加载消息中...");
        //初始化请求教师的id
        messagePresenter = new MessagePresenter(getDisposables(), new String[]{studentId, "GET_TEACHER_ID"});
        messagePresenter.attachView(this);
        messagePresenter.transferData();
    }

    @Override
    public void initOnClickListener() {
        sendMessageTextView.setOnClickListener(this);
        message_home_back.setOnClickListener(this);
        //监听键盘弹出事件
        above_edit.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
                if (bottom < oldBottom ){
                    // A smaller bottom means the input area moved up, for example when the
                    // keyboard opens. The scroll is posted so it runs after the layout pass and
                    // the last message stays visible.
                    message_list_can_refresh.post(new Runnable() {
                        @Override
                        public void run() {
                            if(classMessageListAdapter.getItemCount()>0){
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
        int id = view.getId();
        switch (id) {
            case R.id.message_home_back:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
            case R.id.sendMessageTextView:
                String userMessage = "";
                message_edit_view.clearFocus();//清空输入框的焦点状态
                // receiverId is null before the teacher-id reply and "" when it held no receiver.
                // Nothing is sent and the input is cleared.
                if(receiverId == null || receiverId.equals("")){
                    //如果不存在和某个教师对话
                    message_edit_view.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
                    Toast.makeText(getApplicationContext(), "不存在聊天对象", Toast.LENGTH_SHORT).show();
                    return;
                }
                //输入框就去掉焦点，然后隐藏软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                showLoading("发送中,请稍等..");
                // The text is read after the focus is cleared and the keyboard is toggled. It is
                // sent unchanged, even when empty.
                userMessage = message_edit_view.getText().toString();
                MessagePresenter presenter = new MessagePresenter(getDisposables(), new String[]{studentId,
                        "SEND_TEACHER_MESSAGE", studentName, receiverId, userMessage});
                presenter.attachView(this);
                presenter.transferData();
                break;

        }
    }

    @Override
    public void initIconFont() {
        message_home_back.setTypeface(IconFontConfig.iconfont3);
        sendMessageTextView.setTypeface(IconFontConfig.iconfont3);
    }

    @Override
    public void showLoading(String message) {
        getLoadingDialog().setMessage(message)
                .show();
    }

    @Override
    public void hideLoading(String message) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onSuccess(Object response) {
        // Each reply map carries one JSON string under a key that names the request. The checks
        // below are separate ifs, so every key present is handled in this order.
        HashMap<String, String> map = (HashMap<String, String>) response;
        try {
            if (map.containsKey("getTeacherMessage")) {
                // The "messageList" array is parsed into ClassMessage objects. A missing field
                // makes get() return null, and the exception is caught at the end of the method.
                JsonObject jsonObject = teacherGson.fromJson(map.get("getTeacherMessage"), JsonObject.class);
                class_message_list.setMessageList(teacherGson.fromJson(jsonObject.get("messageList")
                        .toString(), new TypeToken<List<ClassMessage>>() {
                }.getType()));
                System.out.println("getTeacherMessage->>>" + class_message_list.toString());
                // The page is reversed before use. After that, index 0 supplies lastTime, which
                // the next pull-to-refresh sends, and the last index supplies last_load_time,
                // which the timer sends.
                ArrayList<ClassMessage> classMessages_list = (ArrayList<ClassMessage>) class_message_list.getMessageList();
                //反转list
                Collections.reverse(classMessages_list);
                //代表第一次加载
                if (lastTime.equals("")) {
                    try {
                        // On the first load the poll baseline starts at the current UTC time. If
                        // the conversion throws, it keeps its previous value.
                        last_load_time = TimeUtils.Local_to_UTC();//本地时间转UTC时间
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Polling starts after a 3000 ms delay and repeats every 3000 ms, even when
                    // this first page is empty.
                    if (!taskScheduled) {
                        timer.schedule(task, 3000, 3000);
                        taskScheduled = true;
                    }
                    // An empty first page leaves lastTime at "". A later pull-to-refresh is then
                    // treated as a first load again, but the timer is not rescheduled.
                    if (classMessages_list == null || classMessages_list.size() == 0) {
                        message_list_can_refresh.refreshComplete(15);
                        lRecyclerViewAdapter.removeFooterView();
                        return;
                    }
                    classMessageListAdapter.addAll(classMessages_list);
                    message_list_can_refresh.scrollToPosition(classMessageListAdapter.getItemCount());
                    // The oldest time is saved to preferences with commit(), which writes
                    // synchronously. The newest time then becomes the poll baseline, so after
                    // reversal a page [t1..t5] gives lastTime t1 and last_load_time t5.
                    lastTime = classMessages_list.get(0).getTime();
                    editor.putString("message_teacher_last_time", lastTime);
                    editor.commit();
                    message_list_can_refresh.refreshComplete(15);
                    lRecyclerViewAdapter.removeFooterView();
                    //更改加载时间
                    last_load_time = classMessages_list.get(classMessages_list.size() - 1).getTime();
                } else {
                    //表示没有新消息
                    if (classMessages_list.size() == 0) {
                        // A refresh that returns nothing just ends the refresh animation, without
                        // changing lastTime.
                        Toast.makeText(getApplicationContext(), "亲,没有更多数据了", Toast.LENGTH_SHORT).show();
                        message_list_can_refresh.refreshComplete(15);
                        lRecyclerViewAdapter.removeFooterView();
                        return;
                    } else {
                        // On a full page of 15, index 0 is dropped and the other 14 are added.
                        // Pages of 2 to 14 are added whole. A single message is added only if its
                        // time differs from lastTime, otherwise the "no more data" toast is shown.
                        if (classMessages_list.size() == 15) {
                            //移除第一个
                            classMessages_list.remove(0);
                            classMessageListAdapter.addAll(classMessages_list);

                        } else {
                            if (classMessages_list.size() > 1) {
                                classMessageListAdapter.addAll(classMessages_list);
                            } else {
                                //只有1条的情况，判断时间是否与上次相同
                                if (!lastTime.equals(classMessages_list.get(0).getTime())) {
                                    classMessageListAdapter.addAll(classMessages_list);
                                } else {
                                    Toast.makeText(getApplicationContext(), "亲,没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        // The new lastTime is read after any removal. For a 15-message page it is
                        // the time of the element that was at index 1.
                        lastTime = classMessages_list.get(0).getTime();
                        System.out.println("getTeacherMessage lastTime->>>" + lastTime);
                        message_list_can_refresh.refreshComplete(15);
                        lRecyclerViewAdapter.removeFooterView();
                    }

                }
            }

            if (map.containsKey("sendTeacherMessage")) {
                JsonObject jsonObject = teacherGson.fromJson(map.get("sendTeacherMessage"), JsonObject.class);
                // Only the "sentMessage" object is parsed. The input is cleared afterwards, and
                // the list is not changed in this branch.
                ClassMessage classMessage_sentMessage = teacherGson.fromJson(jsonObject.get("sentMessage")
                        .toString(), new TypeToken<ClassMessage>() {
                }.getType());
                System.out.println("sendTeacherMessage->>>" + classMessage_sentMessage.toString());
                ArrayList<ClassMessage> arrayList = new ArrayList<ClassMessage>();
                arrayList.add(classMessage_sentMessage);
                if (arrayList.size() == 0) {
                    message_list_can_refresh.scrollToPosition(classMessageListAdapter.getItemCount());
                    Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    message_edit_view.setText("");
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
                    return;
                } else {
                    message_edit_view.setText("");
                }
            }
            if (map.containsKey("getTeacherID")) {
                System.out.println("getTeacherID->>>" + map.get("getTeacherID"));
                JsonObject jsonObject = teacherGson.fromJson(map.get("getTeacherID"), JsonObject.class);
                // Only the first entry of "receiverList" is used. The loading dialog shown by
                // initData is hidden before the empty check, so both outcomes dismiss it.
                ArrayList<TeacherMessage> teacherID_array = teacherGson.fromJson(jsonObject.get("receiverList").toString(), new TypeToken<List<TeacherMessage>>() {
                }.getType());
                if (getLoadingDialog().isShowing()) {
                    hideLoading(TAG);
                }
                //如果为空，不存在教师id
                if (teacherID_array == null || teacherID_array.size() == 0) {
                    //不存在教师id
                    receiverId = "";
                    // With no teacher, receiverId is set to "". onClick then refuses to send, and
                    // the hasTeacherID area is hidden without giving up its layout space.
                    class_message_title.setText("教师私信");
                    hasTeacherID.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    hasTeacherID.setVisibility(View.VISIBLE);
                    receiverId = teacherID_array.get(0).getReceiverId();
                    class_message_title.setText(teacherID_array.get(0).getReceiverName());
                    //继续请求教师的聊天消息
                    try {
                        // Requests the newest page by passing the current UTC time as the bound,
                        // while lastTime is still "". The reply therefore takes the first-load
                        // path in the getTeacherMessage branch.
                        MessagePresenter presenter = new MessagePresenter(getDisposables(), new String[]{studentId, "TEACHER_MESSAGE", TimeUtils.Local_to_UTC(), studentName, receiverId});
                        presenter.attachView(this);
                        presenter.transferData();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
            }

            if(map.containsKey("getTeacherTimeTaskMessage")){
                // Poll replies are not reversed, unlike pages. Index 0 is compared with
                // last_load_time, and the last index becomes the new baseline.
                JsonObject jsonObject = teacherGson.fromJson(map.get("getTeacherTimeTaskMessage"), JsonObject.class);
                class_message_list.setMessageList(teacherGson.fromJson(jsonObject.get("messageList")
                        .toString(), new TypeToken<List<ClassMessage>>() {
                }.getType()));
                System.out.println("getTeacherTimeTaskMessage->>>" + class_message_list.toString());
                ArrayList<ClassMessage> classMessages_list = (ArrayList<ClassMessage>) class_message_list.getMessageList();
                if(classMessages_list.size()==0){
                    return;
                }else{
                    // A single message whose time equals last_load_time was already shown, so
                    // nothing is added. For example, with last_load_time t5, a reply [t5] is
                    // ignored, while [t5, t6, t7] drops t5, adds t6 and t7, and moves the baseline
                    // to t7.
                    if(classMessages_list.size()==1){
                        //只有一个的情况，判断它的时间。
                        if(classMessages_list.get(classMessages_list.size() - 1).getTime().equals(last_load_time)){
                            //这个消息已经加载过，不需要重复加载
                            return;
                        }
                    }
                    //过滤，去掉集合的第一个
                    if(classMessages_list.get(0).getTime().equals(last_load_time)){
                        classMessages_list.remove(0);
                    }
                    //加载这些新消息
                    classMessageListAdapter.add(classMessages_list);
                    //更新时间
                    last_load_time=classMessages_list.get(classMessages_list.size() - 1).getTime();
                    // Scrolling to the end happens only when a loading dialog was still open, for
                    // example after sending. Otherwise new messages are added without moving the
                    // list.
                    if(getLoadingDialog().isShowing()) {
                        hideLoading(TAG);
                        message_list_can_refresh.scrollToPosition(classMessageListAdapter.getItemCount());
                    }

                }
            }

        } catch (Exception e) {
            // Any parse or cast failure in the branches above ends here. Only the dialog is
            // hidden, and the refresh animation is not completed in this path.
            if (getLoadingDialog().isShowing()) {
                getLoadingDialog().hide();
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(String error) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        // The refresh animation is ended for every failed request, not only pull-to-refresh.
        message_list_can_refresh.refreshComplete(15);
        lRecyclerViewAdapter.removeFooterView();
        //根据错误状态码判断
        if (error.contains("401")) {
            Toast.makeText(TeacherMessageActivity.this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // For the WE_CHAT grant type, a new OAuth code request is sent through WxApiUtils and
            // the activity stack is left as it is.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(this);
            } else {
                //关闭所有activity,还原登录状态，跳转注册登录页面
                ActivitySetUtil.getInstance().finishAllActivity();
                // For other grant types, every activity is finished and the login, student and
                // teacher flags are reset to false. The welcome page then opens with pager index
                // 3.
                SharedPreferences.Editor loginDataEditor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                loginDataEditor.putBoolean("isLogin", false);//未登录
                loginDataEditor.putBoolean("student", false);//非学生状态
                loginDataEditor.putBoolean("teacher", false);//非教师状态
                loginDataEditor.commit();
                Intent intent = new Intent(TeacherMessageActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                TeacherMessageActivity.this.startActivity(intent);
            }
        } else {
            Toast.makeText(TeacherMessageActivity.this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    protected void onDestroy() {
        // The current formatted date replaces the stored time when the activity is destroyed.
        editor.putString("message_teacher_last_time", TimeUtils.formatDate());
        editor.commit();
        // The task and the timer are both cancelled, which stops the 3-second polling and ends the
        // Timer's thread.
        task.cancel();
        timer.cancel();
        super.onDestroy();
    }
}
