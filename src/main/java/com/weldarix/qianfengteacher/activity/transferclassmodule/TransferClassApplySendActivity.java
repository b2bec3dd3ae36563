/*
 * Sends a class-transfer request to a class's current teacher. initData reads the class id and the
 * applicant's name from the intent and starts two requests. Teacher info fills the applicant
 * label. Class data fills the class label and stores the class's teacher id in rid, along with the
 * class name. Tapping send does nothing until rid is set; it then builds a JSON content string,
 * submits it in a SEND_MAIL request and pushes a notification to rid. A SendMailData with errcode
 * 0 shows a confirmation and closes the screen.
 */
package com.weldarix.qianfengteacher.activity.transferclassmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.GetClassData;
import com.weldarix.qianfengteacher.entity.transferclassmodule.SendMailData;
import com.weldarix.qianfengteacher.model.ChatHomeworkMessageModel;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.presenter.transferclassmodule.TransferClassPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;

import org.json.JSONObject;

public class TransferClassApplySendActivity extends BaseActivity implements IBaseView {

    TextView apply_person_tv;
    TextView class_tv;
    EditText postscript_edit;
    Button send_btn;

    /**
     * Reassigned for each request, so it holds the presenter of whichever request was started
     * last.
     */
    private TransferClassPresenter transferClassPresenter;
    private TeacherWelcomePresenter teacherWelcomePresenter;

    private String cid;
    /**
     * Null until GetClassData arrives; the send button does nothing while it is null.
     */
    private String rid;

    private final String app="app-teacher";

    private final String title="移交申请";
    /**
     * Rebuilt by initSendContent just before each send, so it always reflects the current
     * postscript text.
     */
    private String content;
    private String class_name;
    /**
     * Taken from the intent and written into the request content. The name shown in
     * apply_person_tv comes from TeacherInfoData instead, so the two may differ.
     */
    private String teacherName;

    private final String TAG="TransferClassApplySendActivity";
    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_transfer_class_apply;
    }

    @Override
    public void initData() {
        cid=getIntent().getStringExtra("cid");
        teacherName=getIntent().getStringExtra("teacherName");
        LoggerHelper.e(TAG,teacherName+"-----------");
        teacherWelcomePresenter=new TeacherWelcomePresenter(getDisposables(),new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
        // The class id travels as the second array element after the GET_CLASS request name.
        transferClassPresenter=new TransferClassPresenter(getDisposables(),new String[]{"GET_CLASS",cid});
        transferClassPresenter.attachView(this);
        transferClassPresenter.transferData();
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(TransferClassApplySendActivity.this,"移交申请",R.color.color_for_know,R.color.white,false,null);
        apply_person_tv= (TextView) findViewById(R.id.apply_person_tv);
        class_tv= (TextView) findViewById(R.id.class_tv);
        postscript_edit= (EditText) findViewById(R.id.postscript_edit);
        send_btn= (Button) findViewById(R.id.send_btn);
    }

    @Override
    public void initOnClickListener() {
        send_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.send_btn) {
            // Guards against sending before class data has loaded, since rid names the recipient
            // of both the mail and the push.
            if (rid == null) {
                return;
            }
            // The content must be built first, because its current value is copied into the
            // request array on the next line.
            initSendContent();
            transferClassPresenter=new TransferClassPresenter(getDisposables(),new String[]{"SEND_MAIL",rid,app,title,content});
            transferClassPresenter.attachView(this);
            transferClassPresenter.transferData();
            // Started right after the mail request without waiting for its result, so the push
            // goes out whatever SEND_MAIL returns.
            sendJPushNotification(rid,"移交申请","收到一条班级转移消息");
        }
    }

    private void sendJPushNotification(String rid,String title,String content){
        // Both callbacks are empty, so a failed push is neither shown nor retried.
        ChatHomeworkMessageModel.getInstance().sendAppMessageNotification(rid, title, content, new Callback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * The names and the postscript pass through JSONObject.quote, so quotes and
     * backslashes in them are escaped. The ids are placed inside literal quotes, and
     * timestamp is a bare number of epoch milliseconds.
     */
    private void initSendContent(){
        // With cid "c1" and rid "t9", the ids appear as "classId":"c1","tid":"t9". tid carries the
        // class's teacher id from the class data.
        content = "{"
                + "\"teacherName\":" + JSONObject.quote(teacherName) + ","
                + "\"className\":" + JSONObject.quote(class_name) + ","
                + "\"classId\":" + "\"" + cid + "\","
                + "\"tid\":" + "\"" + rid + "\","
                + "\"postscript\":" + JSONObject.quote(postscript_edit.getText().toString()) + ","
                + "\"timestamp\":" + System.currentTimeMillis()
                + "}";
    }
    @Override
    public void showLoading(String loadingMsg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String loadingMsg) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String toastMsg) {
        Toast.makeText(TransferClassApplySendActivity.this,toastMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object obj) {
        // The class name and rid are set together in this branch, so once rid is non-null,
        // class_name is also available to initSendContent.
        if (obj instanceof GetClassData){
            GetClassData classData= (GetClassData) obj;
            class_tv.setText(classData.getData().getClassEntry().getName());
            rid=classData.getData().getTeacher().getTid();
            class_name=classData.getData().getClassEntry().getName();
        }else if (obj instanceof TeacherInfoData){
            TeacherInfoData infoData= (TeacherInfoData) obj;
            String teacher_name=infoData.getEntity().getTeacherEntry().getName();
            apply_person_tv.setText(teacher_name);
        }else if (obj instanceof SendMailData){
            SendMailData sendMailData= (SendMailData) obj;
            // Any other errcode does nothing: the screen stays open with no message.
            if (sendMailData.getErrcode()==0){
                LoggerHelper.i(TAG,"发送成功");
                Toast.makeText(TransferClassApplySendActivity.this,"请求已发送请耐心等待!",Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Failures and network errors are ignored, so a failed class lookup leaves rid null and the
     * send button inert.
     */
    @Override
    public void onFailed(String failedMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }
}
