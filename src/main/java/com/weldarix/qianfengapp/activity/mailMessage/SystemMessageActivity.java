/*
 * Shows the signed-in user's system messages and handles invitations and notices found in them.
 * initData fetches the "app-teacher" messages, and onSuccess then fetches the "app-me" messages,
 * merges both lists and shows unread ones first, newest first in each group. Tapping a message
 * marks it read on the server. For an invitation the tap opens an accept/refuse dialog. After an
 * accept, the read acknowledgement in onSuccess asks for 180 VIP days. The chooseCancel flag
 * decides whether a read acknowledgement goes on to that VIP request.
 */
package com.weldarix.qianfengapp.activity.mailMessage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.AnimAction;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.ChatityDialog;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.RecycleViewDivider;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.ListBaseAdapter;
import com.weldarix.qianfengapp.entity.message.SystemMessageEntity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.presenter.messagemodule.MessagePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.BaseResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "SystemMessageActivity";
    @BindView(R.id.message_list_can_refresh)
    LRecyclerView message_list_can_refresh;
    @BindView(R.id.message_home_back)
    TextView message_home_back;
    @BindView(R.id.no_message_view)
    RelativeLayout no_message_view;

    /**
     * Passed to showLoading and hideLoading, whose bodies ignore the string.
     */
    private String loadMsg = TAG;
    private ListBaseAdapter listBaseAdapter;
    /**
     * List handed to the adapter, so click positions index into it; it is filled only by
     * messageListSort.
     */
    private ArrayList<SystemMessageEntity> messageDataListSort = new ArrayList<>();
    /**
     * Raw entries from both message sources, gathered before sorting.
     */
    private ArrayList<SystemMessageEntity> messageDataList = new ArrayList<>();
    private String getSid = "";
    /**
     * When true, a "doSetMailRead" success does nothing more. Only onConfirm of the invitation
     * dialog sets it false, so only an accepted invitation leads to the VIP request.
     */
    private boolean chooseCancel = false;
    /**
     * Message source for the next fetch; onSuccess switches it to "app-me" after the first load,
     * which ends the two-step load.
     */
    private String app = "app-teacher";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Progress dialog for the invitation and VIP steps, separate from getLoadingDialog(). Its
        // text_show label is rewritten before each show.
        loaddingDialog = new BaseDialog.Builder<>(SystemMessageActivity.this)
                .setContentView(R.layout.custom_dialog)
                .setAnimStyle(AnimAction.ANIM_BOTTOM)
                .create();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "系统消息", false, null);

        // The list's loading and pull-refresh features are turned off below, so the list is filled
        // once, and no_message_view shows while it is empty.
        listBaseAdapter = new ListBaseAdapter(this, messageDataListSort);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(listBaseAdapter);
        message_list_can_refresh.setLayoutManager(new LinearLayoutManager(SystemMessageActivity.this));
        message_list_can_refresh.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.removeFooterView();//去掉尾部视图
        message_list_can_refresh.setLoadMoreEnabled(false);
        message_list_can_refresh.setPullRefreshEnabled(false);
        message_list_can_refresh.setEmptyView(no_message_view);
        message_list_can_refresh.addItemDecoration(new RecycleViewDivider(SystemMessageActivity.this, 1, 6, getResources().getColor(R.color.gray_title)));
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Titles decide the handling. A message can match both groups, and every tapped
                // unread message also falls through to the read marking at the end.
                SystemMessageEntity systemMessageEntity = messageDataListSort.get(position);
                String title = systemMessageEntity.getTitle();
                if (TextUtils.isEmpty(title)) return;
                // Notice-type messages carry JSON content whose "text" field is shown in a
                // one-button dialog; content that isn't JSON or has no "text" shows nothing.
                if (title.contains("作业发回重做") || title.contains("小英商城") || title.contains("平台活动")) {
                    try {
                        String content = systemMessageEntity.getContent();
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.has("text")) {
                            String text = jsonObject.getString("text");
                            showNoticeDialog(title, text);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Invitations older than the current day can't be answered; they are only marked
                // read locally, and a toast asks for a new assignment.
                if (title.contains("实验生邀请") || title.contains("公益活动邀请")) {
                    if (hasOverOneDay(messageDataListSort.get(position), position)) {
                        chooseCancel = true;
                        messageDataListSort.get(position).setMtype("R");
                        listBaseAdapter.notifyItemChanged(position);
                        ToastUtils.show("已超过一天，请让您的老师为您重新指定为公益生~");
                    } else {
                        // A non-empty extra holds the earlier answer, so the read-only dialog
                        // shows it instead of the accept/refuse choice.
                        String extra = messageDataListSort.get(position).getExtra();
                        if (!TextUtils.isEmpty(extra)) {
                            showCompletedDialog(messageDataListSort.get(position), position, extra).show();

                        } else {
                            showChatityDialog(messageDataListSort.get(position), position).show();
                        }
                    }
                }
                // Read messages stop here. An expired invitation was just set to "R" above, so it
                // also returns here.
                if (!messageDataListSort.get(position).getMtype().equals("N")) {
                    return;
                } else {
                    // A plain read marking must not trigger the VIP step in onSuccess. This can
                    // run while an invitation dialog is open, before the user chooses.
                    chooseCancel = true;
                }
                messageDataListSort.get(position).setMtype("R");
                listBaseAdapter.notifyItemChanged(position);
                SystemMessageEntity systemMessageEntity1 = messageDataListSort.get(position);
                // The server request carries the message's own app source and mail id. Its reply
                // arrives in onSuccess under "doSetMailRead".
                MessagePresenter presenterSetRead = new MessagePresenter(getDisposables(), new String[]{"SEND_MAIL_READ", systemMessageEntity1.getApp(), systemMessageEntity1.getMailid()});
                presenterSetRead.attachView(SystemMessageActivity.this);
                presenterSetRead.transferData();
            }
        });
    }

    private void showNoticeDialog( String title, String  content) {
        // Single-element array so the click listener, created inside the builder call, can reach
        // the dialog assigned after create() returns.
        final BaseCircleDialog[] notice_dialog = new BaseCircleDialog[1];
        notice_dialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_one_button_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
                        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
                        titleTv.setText(title);
                        contentTv.setText(content);
                        TextView button_tv = view.findViewById(R.id.button_tv);
                        button_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                notice_dialog[0].dismiss();
                            }
                        });
                    }
                }).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();

        notice_dialog[0].show(getSupportFragmentManager());
    }

    /**
     * Compares the message's calendar date with today's through TimeUtils. Content that isn't
     * JSON, or lacks both time fields, counts as expired.
     */
    private boolean hasOverOneDay(SystemMessageEntity systemMessageEntity, int position) {
        try {
            String content = systemMessageEntity.getContent();
            JSONObject jsonObject = new JSONObject(content);
            // The flag is true when "app_timestamp" is missing or JSON null. In that case the
            // numeric "timestamp" is used, and otherwise the UTC string is converted to local
            // time.
            boolean hasAppTimestamp = jsonObject.isNull("app_timestamp");
            String date;
            if (hasAppTimestamp) {//没有app_timestamp时使用timestamp
                long app_timestamp = jsonObject.getLong("timestamp");
                date = TimeUtils.timestampToDateString(String.valueOf(app_timestamp));
            } else {
                String app_timestamp = jsonObject.getString("app_timestamp");
                date = TimeUtils.UTC_to_Local(app_timestamp);
            }
            String nowDate = TimeUtils.formatDate();
            boolean sameDay = TimeUtils.isSameDay(date, nowDate);
            // True whenever isSameDay reports different days, so a message sent late yesterday is
            // already expired a minute after midnight.
            return !sameDay;
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void initData() {
        // The editor is kept open until onDestroy writes the last visit time; onDestroy therefore
        // needs initData to have run.
        editor = SharedPreferencesUtils.getInstance().initPreferences("message_system_last_time").edit();
        showLoading(loadMsg);
        // First of two fetches; the "app-me" fetch is started from onSuccess.
        MessagePresenter messagePresenterGetData = new MessagePresenter(getDisposables(), new String[]{app, "SYSTEM_MESSAGE"});
        messagePresenterGetData.attachView(this);
        messagePresenterGetData.transferData();

    }




    @Override
    public void initOnClickListener() {
        message_home_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_home_back:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;
        }
    }

    @Override
    public void initIconFont() {
        message_home_back.setTypeface(IconFontConfig.iconfont);
    }

    @Override
    public void showLoading(String s) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String s) {
        getLoadingDialog().hide();
    }


    @Override
    public void onSuccess(Object result) {
        // Results arrive as a map, and its single key tells which request finished: the message
        // list, a read marking or the VIP update.
        HashMap<String, String> map = (HashMap<String, String>) result;
        if (map.containsKey("getSystemMessage")) {
            try {
                String jsonStr = map.get("getSystemMessage");
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONObject data = jsonObject.getJSONObject("data");
                LoggerHelper.e(TAG, data.toString());
                JSONArray entries = data.getJSONArray("entries");
                Gson gson = new Gson();
                ArrayList<SystemMessageEntity> arrayList = gson.fromJson(entries.toString(), new TypeToken<ArrayList<SystemMessageEntity>>() {
                }.getType());
                // Entries are appended, so the second fetch adds to the first one's results. A
                // non-"app-teacher" source means both lists have arrived, so they are sorted and
                // shown.
                messageDataList.addAll(arrayList);
                if (app.equals("app-teacher")) {
                    app = "app-me";
                    MessagePresenter presenterSocietyMessageById = new MessagePresenter(getDisposables(), new String[]{app, "SYSTEM_MESSAGE"});
                    presenterSocietyMessageById.attachView(this);
                    presenterSocietyMessageById.transferData();
                } else {
                    messageListSort();
                    listBaseAdapter.notifyDataSetChanged();
                }
                LoggerHelper.e(TAG, arrayList.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs after each of the two fetches, so the loading dialog is hidden once the
                // first response is in.
                hideLoading(loadMsg);
            }
        } else if (map.containsKey("setVipInfo")) {
            VipUserIdInfo instance = VipUserIdInfo.getInstance();
            instance.setVipType("5");
            String days = instance.getDays();
            // Adds 180 locally to match the "180" sent with SET_VIPINFO; for example, 30 remaining
            // days become 210.
            int newDays = Integer.parseInt(days) + 180;
            instance.setDays(String.valueOf(newDays));
            loaddingDialog.dismiss();

            ToastUtils.show("您已成功开通实验生~");
        } else if (map.containsKey("doSetMailRead")) {
            // Set by a plain read marking or a refusal, so only an accepted invitation continues.
            if (chooseCancel) {
                return;
            }
            VipUserIdInfo instance = VipUserIdInfo.getInstance();
            // An active VIP type 5 with days left is not renewed; otherwise the VIP request is
            // sent and answered under "setVipInfo".
            if (Integer.parseInt(instance.getVipType()) == 5 && Integer.parseInt(instance.getDays()) > 0) {
                loaddingDialog.dismiss();
                ToastUtils.show("您已是实验生，请勿重复接受~");
            } else {
                ((AppCompatTextView) (loaddingDialog.getContentView().findViewById(R.id.text_show))).setText("设置VIP");
                loaddingDialog.show();
                PersonalCenterPresenter presenterSetVipInfo = new PersonalCenterPresenter(getDisposables(), new String[]{"SET_VIPINFO", "180"});
                presenterSetVipInfo.attachView(this);
                presenterSetVipInfo.transferData();
            }
        }
    }

    /**
     * Splits the raw entries by mtype and copies each entry's JSON "timestamp" onto it. Entries
     * whose content isn't JSON or lacks "timestamp" are left out of the list.
     */
    private void messageListSort() {
        ArrayList<SystemMessageEntity> unRead = new ArrayList<>();
        ArrayList<SystemMessageEntity> read = new ArrayList<>();
        for (SystemMessageEntity systemMessageEntity : messageDataList) {
            try {
                String content = systemMessageEntity.getContent();
                JSONObject jsonObject = new JSONObject(content);
                long timestamp = jsonObject.getLong("timestamp");
                systemMessageEntity.setTimestamp(timestamp);
                if (systemMessageEntity.getMtype().equals("N")) {
                    unRead.add(systemMessageEntity);
                } else {
                    read.add(systemMessageEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Newest first within each group. Unread times 5 and 9 with read time 7 give the order 9,
        // 5, 7.
        Collections.sort(unRead, Comparator.comparing(SystemMessageEntity::getTimestamp).reversed());
        Collections.sort(read, Comparator.comparing(SystemMessageEntity::getTimestamp).reversed());

        // Appends without clearing, which is sound only because this runs once, after the second
        // fetch.
        messageDataListSort.addAll(unRead);
        messageDataListSort.addAll(read);
    }

    @Override
    public void onFailed(String msg) {
        // Both dialogs are closed first, so a failed fetch or VIP step doesn't leave a spinner
        // showing.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (loaddingDialog != null) {
            loaddingDialog.dismiss();
        }
        // A "401" anywhere in the message is treated as an expired token. WeChat logins request a
        // new OAuth code.
        if (msg.contains("401")) {
            Toast.makeText(SystemMessageActivity.this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            LoginManager.GrantType currentGrantType = LoginManager.getCurrentGrantType();
            if (currentGrantType == LoginManager.GrantType.WE_CHAT) {//当前是 微信登录
                WxApiUtils.sendOauthCodeRequest(this);
            } else {//其他方式登录
                // Other logins close every activity, clear the stored login flags and reopen the
                // welcome pages at page 3.
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();

                Intent intent = new Intent(SystemMessageActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(SystemMessageActivity.this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();

        }
    }

    private BaseDialog showChatityDialog(SystemMessageEntity systemMessageEntity, int position) {
        String teacherName = "";
        try {
            // The inviting teacher's name comes from the content JSON, with a fixed default when
            // it can't be read.
            JSONObject jsonObject = new JSONObject(systemMessageEntity.getContent());
            teacherName = jsonObject.getString("teacherName");
        } catch (JSONException e) {
            e.printStackTrace();
            teacherName = "牛劲小英";
        }
        return new ChatityDialog.Builder(this)
                .setTitle("实验生邀请")
                .setTeacherName(teacherName)
                .setStudentType("班内公益生")
                .setCancel("拒绝")
                .setConfirm("接受")
                .setListener(new ChatityDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Lets the coming "doSetMailRead" success go on to the VIP request.
                        chooseCancel = false;
                        //点击将消息标志为已读
                        messageDataListSort.get(position).setMtype("R");
                        listBaseAdapter.notifyItemChanged(position);
                        SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance();
                        SharedPreferences.Editor editor = instance.initPreferences("user_info_login_module").edit();
                        // Stores the invitation's rid as the student id and VIP type 5 before the
                        // server confirms the change.
                        editor.putString("user_student_id", systemMessageEntity.getRid());
                        editor.putString("vip_type", "5");
                        editor.commit();
                        ((AppCompatTextView) (loaddingDialog.getContentView().findViewById(R.id.text_show))).setText("正在为您开通公益生");
                        loaddingDialog.show();
                        // The answer is set locally so a later tap opens the read-only dialog, and
                        // it is also saved on the server through setExtraInfo.
                        messageDataListSort.get(position).setExtra("已接受");
                        MessagePresenter presenterSetRead = new MessagePresenter(getDisposables(), new String[]{"SEND_MAIL_READ", systemMessageEntity.getApp(), systemMessageEntity.getMailid()});
                        presenterSetRead.attachView(SystemMessageActivity.this);
                        presenterSetRead.transferData();
                        setExtraInfo(systemMessageEntity.getApp(), systemMessageEntity.getMailid(), "已接受");

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // A refusal marks the message read and records the answer the same way as
                        // an accept, but without the VIP step.
                        chooseCancel = true;
                        ToastUtils.show("您已拒绝");
                        messageDataListSort.get(position).setMtype("R");
                        listBaseAdapter.notifyItemChanged(position);
                        messageDataListSort.get(position).setExtra("已拒绝");
                        MessagePresenter presenterSetRead = new MessagePresenter(getDisposables(), new String[]{"SEND_MAIL_READ", systemMessageEntity.getApp(), systemMessageEntity.getMailid()});
                        presenterSetRead.attachView(SystemMessageActivity.this);
                        presenterSetRead.transferData();
                        setExtraInfo(systemMessageEntity.getApp(), systemMessageEntity.getMailid(), "已拒绝");
                    }
                }).create();
    }

    /**
     * Saves the invitation answer as the message's extra on the server; the reply and any failure
     * are ignored.
     */
    private void setExtraInfo(String app, String mailId, String mText) {
        PersonalModel.getInstance().setExtraInfo(app, mailId, mText, new Callback() {
            @Override
            public void onSuccess(Object response) {
                BaseResult baseResult = (BaseResult) response;
            }

            @Override
            public void onFailure(Throwable ex, String response) {

            }
        });
    }

    BaseDialog loaddingDialog;


    /**
     * Read-only invitation view: the confirm button shows the saved answer, the cancel label is
     * empty, and both buttons do nothing.
     */
    private BaseDialog showCompletedDialog(SystemMessageEntity systemMessageEntity, int position, String text) {
        String teacherName = "";
        try {
            JSONObject jsonObject = new JSONObject(systemMessageEntity.getContent());
            teacherName = jsonObject.getString("teacherName");
        } catch (JSONException e) {
            e.printStackTrace();
            teacherName = "牛劲小英";
        }
        return new ChatityDialog.Builder(this)
                .setTitle("实验生邀请")
                .setTeacherName(teacherName)
                .setStudentType("班内公益生")
                .setCancel("")
                .setConfirm(text)
                .setListener(new ChatityDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).create();
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    protected void onDestroy() {
        // Saved under "message_class_last_time" in the "message_system_last_time" preferences each
        // time the screen closes.
        editor.putString("message_class_last_time", TimeUtils.formatDate());
        editor.commit();
        super.onDestroy();
    }
}
