/*
 * Shows one class-handover request mail passed in through the intent and lets the receiving
 * teacher agree to it or reject it. initViews reads the mail, reports unread mails as read, fills
 * the labels from the mail's JSON content, and chooses between the two buttons and a status line.
 * A button tap starts either the transfer request or a rejection mail. When that reply succeeds,
 * onSuccess writes a decision extra onto the mail through SET_EXTRA_INFO and then closes the
 * screen. The fields agree, transferClass, set_extra_info and mailId carry each step across these
 * asynchronous callbacks, since all presenters report back to this one view.
 */
package com.weldarix.qianfengteacher.activity.transferclassmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailEntity;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SetMailReadData;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.presenter.transferclassmodule.TransferClassPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferClassDealActivity extends BaseActivity implements IBaseView{

    /*
     * 当前Activity的整体架构
     * MVP和接口回调
     *
     * onFailed(String errorMsg)
     * onSuccess(Object entity)
     * showToast（String）
     * showLoading()
     * hideLoading()
     * onNetWorkError
     * onComplete
     *
     * initData
     * initViews
     * initOnClickListener
     * initIconFont
     * */

    TextView apply_name, apply_teacher_name, class_name, status_tv_name;
    TextView postscript_tv_name;
    Button agree_btn, reject_btn;
    RelativeLayout status_layout;
    RelativeLayout postscript_name_tv_layout;
    LinearLayout btn_layout;
    private TransferClassPresenter transferClassPresenter;

    /* 接口回调监听实例对象 */
    public OnItemClickListener onItemClickListener;

    private String applyTeacherName;
    private String teacherName;
    private String cid;
    private String rid;

    /**
     * Passed as the app argument of the SEND_MAIL request.
     */
    private final String app = "app-teacher";
    /**
     * Title of the rejection mail; initViews shows a refused status for mails carrying this same
     * title.
     */
    private final String title = "移交申请审核失败";
    private String content;
    private String TAG = "TransferClassDealActivity";
    private SendMailEntity sendMailEntity;
    private String sidMailEntity, contentMailEntity, titleMailEntity;

    private TeacherWelcomePresenter teacherWelcomePresenter;
    private String class_name_param;
    /**
     * 1 only while an agree request is in flight, so onSuccess can tell that a BaseResult belongs
     * to the TRANSFER_CLASS call.
     */
    private int transferClass = 0;

    /**
     * Starts as the intent mail's id, may be replaced by the read-mark reply, and is the mail
     * SET_EXTRA_INFO writes to.
     */
    private String mailId = null, extra;
    /**
     * Decides which text initExtra writes once the chosen request succeeds.
     */
    private boolean agree;
    /**
     * Set when SET_EXTRA_INFO is started; the BaseResult branch of onSuccess clears it and
     * finishes the activity.
     */
    private boolean set_extra_info;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_transfer_class_deal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* 设置监听器 */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initViews() {
        apply_name = findViewById(R.id.apply_name);
        apply_teacher_name = findViewById(R.id.apply_teacher_name);
        class_name = findViewById(R.id.class_name);
        postscript_tv_name = findViewById(R.id.postscript_tv_name);
        agree_btn = findViewById(R.id.agree_btn);
        reject_btn = findViewById(R.id.reject_btn);
        status_layout = findViewById(R.id.status_layout);
        postscript_name_tv_layout = findViewById(R.id.postscript_name_tv_layout);
        btn_layout = findViewById(R.id.btn_layout);
        status_tv_name = findViewById(R.id.status_tv_name);

        // 获取intent携带过来的值
        sendMailEntity = getIntent().getParcelableExtra("sendMailEntity");
        LoggerHelper.e(TAG,sendMailEntity.toString());
        contentMailEntity = sendMailEntity.getContent();
        titleMailEntity = sendMailEntity.getTitle();
        sidMailEntity = sendMailEntity.getSid();
        mailId = sendMailEntity.getMailid();

        // 自定义标题栏
        ActivityUtil.setCustomActionBarLeftAndRight(TransferClassDealActivity.this, "移交申请", false, null);

        // Mails of type "N", or whose id starts with "N", are reported read; the SetMailReadData
        // reply then updates mailId.
        if (sendMailEntity.getMtype().equals("N")||sendMailEntity.getMailid().startsWith("N")) {
            transferClassPresenter = new TransferClassPresenter(getDisposables(), "SEND_MAIL_READ", "app-teacher", sendMailEntity.getMailid());
            transferClassPresenter.attachView(this);
            transferClassPresenter.transferData();
        }

        apply_name.setText(titleMailEntity);
        // 还可以在这里进行设置审核状态
        rid = sidMailEntity;
        // If any of the four keys is missing, getString throws and the exception is only printed,
        // so later labels and cid stay unset.
        try {
            JSONObject jsonObject = new JSONObject(contentMailEntity);
            applyTeacherName = jsonObject.getString("teacherName");
            apply_teacher_name.setText(applyTeacherName);
            class_name.setText(jsonObject.getString("className"));
            class_name_param = jsonObject.getString("className");
            postscript_tv_name.setText(jsonObject.getString("postscript"));
            cid = jsonObject.getString("classId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without an extra, the title decides: the failure and success notices show a fixed
        // status, and any other title is an undecided request, so the buttons show. With an extra,
        // meaning a decision was already recorded, a "移交申请" mail whose extra holds {"msg":"已拒绝"}
        // shows 已拒绝, and otherwise it shows 已同意.
        if (sendMailEntity.getExtra() == null) {
            if (titleMailEntity.equals("移交申请审核失败")) {
                btn_layout.setVisibility(View.GONE);
                status_layout.setVisibility(View.VISIBLE);
                status_tv_name.setText("班级管理员已拒绝您的移交申请");
            } else if (titleMailEntity.equals("移交申请审核成功")) {
                btn_layout.setVisibility(View.GONE);
                status_layout.setVisibility(View.VISIBLE);
                status_tv_name.setText("班级管理员已同意您的移交申请");
            } else {
                btn_layout.setVisibility(View.VISIBLE);
                status_layout.setVisibility(View.GONE);
            }
        } else {
            btn_layout.setVisibility(View.GONE);
            status_layout.setVisibility(View.VISIBLE);
            if (sendMailEntity.getTitle().equals("移交申请")) {
                if (sendMailEntity.getExtra().indexOf("已拒绝") != -1) {
                    status_tv_name.setText("已拒绝");
                } else {
                    status_tv_name.setText("已同意");
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initOnClickListener() {
        // The activity is the listener itself; onClick tells the two buttons apart by view id.
        agree_btn.setOnClickListener(this);
        reject_btn.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {

    }

    /**
     * 接口回调监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private void initSendContent() {
        // teacherName comes from the TEACHER_INFO request in onResume. If reject is tapped before
        // that reply arrives, an empty name is embedded. The names pass through JSONObject.quote,
        // so quotes and backslashes in them are escaped. The timestamp is written as an unquoted
        // number in milliseconds.
        content = "{\"teacherName\":" + JSONObject.quote(teacherName) + ",\"className\":" + JSONObject.quote(class_name_param) +
                ",\"classId\":\"" + cid + "\",\"tid\":\"" + rid + "\",\"postscript\":\"移交申请被拒绝，请与班级管理员确认信息。\""
                + ",\"timestamp\":" + System.currentTimeMillis() + "}";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.agree_btn) {
            // 同意移交班级请求
            agree = true;
            transferClass = 1;
            transferClassPresenter = new TransferClassPresenter(getDisposables(), "TRANSFER_CLASS", cid, rid);
            transferClassPresenter.attachView(this);
            transferClassPresenter.transferData();
            BaseFrameworkApplication.MyApp.hasTeacherAddClass = true;
        } else if (id == R.id.reject_btn) {
            // 拒绝移交班级请求
            // 向teacherId发送邮件
            initSendContent();
            agree = false;
            transferClassPresenter = new TransferClassPresenter(getDisposables(), "SEND_MAIL", this.rid, this.app, this.title, this.content);
            transferClassPresenter.attachView(this);
            transferClassPresenter.transferData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the teacher name is fetched again after returning from another
        // screen.
        teacherWelcomePresenter = new TeacherWelcomePresenter(getDisposables(), "TEACHER_INFO");
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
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
    public void onFailed(String errorMsg) {

    }

    @Override
    public void showToast(String t) {
        Toast.makeText(TransferClassDealActivity.this, t, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object entity) {
        // Every presenter reports here, so the reply type selects the step.
        if (entity instanceof TeacherInfoData) {
            teacherName = ((TeacherInfoData) entity).getEntity().getTeacherEntry().getName();

            // On a failure notice, the applicant label is replaced by the current teacher's own
            // name.
            if (titleMailEntity.equals("移交申请审核失败")) {
                apply_teacher_name.setText(teacherName);
            }
        } else if (entity instanceof SendMailData) {
            // The rejection mail was sent, so a refused extra is recorded on the handled mail.
            if (((SendMailData) entity).getErrcode() == 0) {
                initExtra();

                // A leading "N" is swapped for "R", for example "N42" becomes "R42"; ids with any
                // other prefix are left unchanged.
                if (mailId.startsWith("N")) {
                    mailId = "R" + mailId.substring(1);
                }

                set_extra_info = true;
                transferClassPresenter = new TransferClassPresenter(getDisposables(),
                        "SET_EXTRA_INFO", "app-teacher", mailId, extra);
                transferClassPresenter.attachView(this);
                transferClassPresenter.transferData();
            }
        } else if (entity instanceof SetMailReadData) {
            SetMailReadData setMailReadData = (SetMailReadData) entity;
            if (setMailReadData.getErrcode() == 0) {
                // Later SET_EXTRA_INFO calls target the id returned here, not the one from the
                // intent.
                mailId = setMailReadData.getData().getEntry().getMailid();
            }
        } else if (entity instanceof BaseResult) {
            // A failed transfer only resets the flag; the screen stays open so the teacher can try
            // again.
            if (transferClass == 1 && ((BaseResult) entity).getErrcode() != 0) {
                transferClass = 0;
                return;
            }
            // transferClass is reset before SET_EXTRA_INFO starts, so its reply is not read as a
            // transfer reply. set_extra_info is then set, and the check below sees it in this same
            // call, so the screen closes right after the request is sent.
            if (transferClass == 1) {
                initExtra();

                if (mailId.startsWith("N")) {
                    mailId = "R" + mailId.substring(1);
                }
                transferClass = 0;
                set_extra_info = true;
                transferClassPresenter = new TransferClassPresenter(getDisposables(),
                        "SET_EXTRA_INFO", "app-teacher", mailId, extra);
                transferClassPresenter.attachView(this);
                transferClassPresenter.transferData();
            }

            // On the reject path, the flag was set in the SendMailData branch, so the screen
            // closes when the next BaseResult arrives.
            if (set_extra_info) {
                set_extra_info = false;

                finish();
            }
        }
    }

    private void initExtra() {
        // The msg text is what initViews later searches for to show the decided status.
        if (!agree) {
            extra = "{\"complete\":true,\"msg\":\"已拒绝\"}";
        } else {
            extra = "{\"complete\":true,\"msg\":\"已同意\"}";
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

}
