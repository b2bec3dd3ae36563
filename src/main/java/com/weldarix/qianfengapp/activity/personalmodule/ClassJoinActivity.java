/*
 * Shows the class a student has joined: its name, student count, teacher, the student's nickname
 * in the class, and cards for the class's course package and interactive resource, each with a
 * button that makes it the default. Each onResume starts a presenter request tagged
 * "GET_USER_HEAD_IMAGE" and, separately, fetches class data through PersonalModel, which fills the
 * views via setViewData. Nickname changes and leaving the class each create a new
 * PersonalCenterPresenter, whose results come back to onSuccess or onFailed. A BaseResult arriving
 * in onSuccess posts StudentExitClassEvent and closes the screen.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.base.activity.ActivityUtil;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.CommonDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.InputDialog;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.data.response.UserHeadImageWithClassResponse;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.CourseResultEntry;
import com.weldarix.qianfengapp.entity.personalcentermodule.StudentResultEntry;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.StudentExitClassEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//进入班级后的详细信息
public class ClassJoinActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.class_info) TextView class_info;
    @BindView(R.id.student_number_tv) TextView student_number_tv;
    @BindView(R.id.class_teacher) TextView class_teacher;
    @BindView(R.id.class_nickname) TextView class_nickname;
    @BindView(R.id.btn_choose_course) Button btn_choose_course;
    @BindView(R.id.btn_choose_interactive_resources) Button btn_choose_interactive_resources;
    @BindView(R.id.class_info_layout)RelativeLayout class_info_layout;
    @BindView(R.id.class_info_tv)TextView course_class_info_tv;
    @BindView(R.id.class_iv)ImageView class_iv;
    @BindView(R.id.edit_nickname)TextView edit_nickname;
    @BindView(R.id.interactive_resources_info_layout)RelativeLayout interactive_resources_info_layout;
    @BindView(R.id.interactive_resources_class_tv)TextView interactive_resources_class_tv;
    @BindView(R.id.interactive_resources_class_iv)ImageView interactive_resources_class_iv;

    /**
     * Holds the latest class data from loadClassData and stays null until the first successful
     * load. setViewData and both choose methods read it, so they depend on that load having
     * succeeded.
     */
    private UserHeadImageWithClassResponse userClassResponse;
    /**
     * Holds the text last confirmed in the nickname dialog, which is shown in class_nickname once
     * it passes the length check.
     */
    private String newName = null;
    public static List<StudentResultEntry> entries = new ArrayList<>();
    /**
     * Replaced on every resume, nickname confirm and exit confirm. Only the most recent presenter
     * stays referenced here.
     */
    private PersonalCenterPresenter personalCenterPresenter;
    /**
     * Comes from the "classId" intent extra and is sent with the EXIT_CLASS request. It is null if
     * the extra is missing.
     */
    private String classId;
    /**
     * Passed to showLoading, which ignores its argument.
     */
    private String TAG = "ClassJoinActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        classId = getIntent().getStringExtra("classId");

        // The right-hand action bar text opens the same leave-class confirmation as the
        // exit_class_btn case in onClick.
        ActivityUtil.setCustomActionBarLeftAndRightContent(ClassJoinActivity.this, "我的班级", "退出本班",true,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitLayout();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dialog is hidden in onSuccess or onFailed, and only if it is still showing.
        showLoading(TAG);
        // A fresh presenter is built on every resume, so returning to this screen repeats the
        // request.
        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"GET_USER_HEAD_IMAGE"});
        personalCenterPresenter.attachView(this);
        personalCenterPresenter.transferData();

        // Loaded apart from the presenter and with no loading dialog of its own. A failure shows
        // a toast, and the views keep whatever they showed before.
        loadClassData();
    }

    /**
     * The callback result is cast straight to UserHeadImageWithClassResponse, so any other result
     * type would throw ClassCastException.
     */
    private void loadClassData() {
        PersonalModel.getInstance().getStudentClassInfoData(new Callback() {
            @Override
            public void onSuccess(Object o) {
                userClassResponse = (UserHeadImageWithClassResponse) o;
                setViewData();
            }

            @Override
            public void onFailure(Throwable tr, String value) {
                ToastUtils.show("班级信息加载失败，请稍后重试");
            }
        });
    }

    //设置界面显示数据
    private void setViewData() {
        // If classDto is null, the class name keeps its previous text. The fields after this check
        // are always overwritten.
        if(userClassResponse.getClassDto() != null) {
            class_info.setText(userClassResponse.getClassDto().getName());
        }

        // The count is turned into text first, because TextView.setText(int) would read an int as
        // a string resource id.
        student_number_tv.setText(String.valueOf(userClassResponse.getStudentNum()));
        class_teacher.setText(userClassResponse.getTeacherName());
        class_nickname.setText(userClassResponse.getName());

        // The course card is shown only when the class has a course. The button is locked as "已选择"
        // when isDefaultCourse is true, and otherwise shows a clickable "选择".
        if(userClassResponse.getCourse() != null) {
            class_info_layout.setVisibility(View.VISIBLE);
            CourseResultEntry attribute = userClassResponse.getCourse();
            course_class_info_tv.setText(attribute.getNativename());
            Glide.with(ClassJoinActivity.this).load(attribute.getAvatar()).into(class_iv);

            if(userClassResponse.isDefaultCourse()) {
                btn_choose_course.setEnabled(false);
                btn_choose_course.setText("已选择");
                btn_choose_course.setBackgroundResource(R.drawable.not_click_button_half_green);
            }else{
                btn_choose_course.setEnabled(true);
                btn_choose_course.setText("选择");
                btn_choose_course.setBackgroundResource(R.drawable.green_button_click_able);
            }
        } else {
            class_info_layout.setVisibility(View.GONE);
        }

        if(userClassResponse.gethCourse() != null) {
            interactive_resources_info_layout.setVisibility(View.VISIBLE);
            CourseResultEntry h_attribute = userClassResponse.gethCourse();
            interactive_resources_class_tv.setText(h_attribute.getName());
            Glide.with(ClassJoinActivity.this).load(h_attribute.getAvatar()).into(interactive_resources_class_iv);

            // This uses the same isDefaultCourse flag as the course button, so after each load
            // both buttons show the same state.
            if(userClassResponse.isDefaultCourse()) {
                btn_choose_interactive_resources.setEnabled(false);
                btn_choose_interactive_resources.setText("已选择");
                btn_choose_interactive_resources.setBackgroundResource(R.drawable.not_click_button_half_green);
            }else{
                btn_choose_interactive_resources.setEnabled(true);
                btn_choose_interactive_resources.setText("选择");
                btn_choose_interactive_resources.setBackgroundResource(R.drawable.green_button_click_able);
            }
        } else {
            interactive_resources_info_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_class_result;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initOnClickListener() {
        edit_nickname.setOnClickListener(this);
        btn_choose_course.setOnClickListener(this);
        btn_choose_interactive_resources.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {
        edit_nickname.setTypeface(IconFontConfig.iconfont); //修改昵称
    }

    @Override
    public void initData() {

    }

    /**
     * Every caller sees the same message, whatever type it passes.
     */
    @Override
    public void showLoading(String type) {
        getLoadingDialog().setMessage("加载学生列表...").show();
    }

    @Override
    public void hideLoading(String type) {
        getLoadingDialog().hide();
    }

    @Override
    public void onSuccess(Object t) {
        // The check keeps a second hide call from running on a dialog that is already hidden.
        if(getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        // Any BaseResult is handled as a finished exit. The event is posted, then the activity
        // closes.
        if(t instanceof BaseResult) {
            EventBus.getDefault().post(new StudentExitClassEvent());
            finish();
        }
    }

    @Override
    public void onFailed(String error) {
        if(getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }

        // A failure counts as an auth error when the error text contains "401" anywhere. For
        // example, "HTTP 401 Unauthorized" matches.
        if(error.contains("401")) { //请求头异常，处理方式为重新登录
            Toast.makeText(ClassJoinActivity.this,"token异常，请重新登录",Toast.LENGTH_SHORT).show();

            // A WeChat login asks for a new OAuth code. Any other grant type clears the login
            // flags and goes back to the welcome page.
            if(LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(ClassJoinActivity.this);
            }else{
                // All open activities are closed before startActivity, so the welcome page opened
                // afterwards is not one of them.
                ActivitySetUtil.getInstance().finishAllActivity();

                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module")
                        .edit();
                editor.putBoolean("isLogin", false); //表示登录状态
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                // commit writes synchronously, so isLogin, student and teacher are already false
                // when the welcome page starts.
                editor.commit();

                Intent intent = new Intent(ClassJoinActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum",3); //欢迎页显示的页序号
                startActivity(intent);
            }
        }else{
            Toast.makeText(ClassJoinActivity.this,"网络连接异常或出现401以外错误",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String error) {

    }


    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks on the views registered in initOnClickListener. Each button maps to
        // one handler.
        switch (v.getId()) {
            case R.id.btn_choose_course:
                chooseClassDefaultCourse();
                break;
            case R.id.btn_choose_interactive_resources:
                chooseClassDefaultInteractiveResources();
                break;
            case R.id.edit_nickname:
                editNickName();
                break;
            case R.id.exit_class_btn:
                showExitLayout();
                break;
        }
    }

    //将当前班级设置为 默认互动资源
    private void chooseClassDefaultInteractiveResources() {
        // This sends the interactive-resource course id through the same studentSelectCourseData
        // call that chooseClassDefaultCourse uses. It dereferences userClassResponse and
        // gethCourse without null checks.
        PersonalModel.getInstance().studentSelectCourseData(userClassResponse.gethCourse().getId(), new Callback() {
            @Override
            public void onSuccess(Object o) {
                // The button is locked only when errcode is 0. A non-zero errcode leaves it
                // clickable and shows no message.
                if(((BaseResult)o).getErrcode() == 0) {
                    btn_choose_interactive_resources.setEnabled(false);
                    btn_choose_interactive_resources.setBackgroundResource(R.drawable.not_click_button_half_green);
                    btn_choose_interactive_resources.setText("已选择");
                }
            }

            @Override
            public void onFailure(Throwable tr, String value) {
                ToastUtils.show("选择失败，请稍后重试");
            }
        });
    }

    //将当前班级设置为 默认课包
    private void chooseClassDefaultCourse() {
        // This sends the course package id. Only the course button changes, even though
        // setViewData sets both buttons from one flag.
        PersonalModel.getInstance().studentSelectCourseData(userClassResponse.getCourse().getId(), new Callback() {
            @Override
            public void onSuccess(Object o) {
                if(((BaseResult)o).getErrcode() == 0) {
                    btn_choose_course.setEnabled(false);
                    btn_choose_course.setBackgroundResource(R.drawable.not_click_button_half_green);
                    btn_choose_course.setText("已选择");
                }
            }

            @Override
            public void onFailure(Throwable tr, String value) {
                ToastUtils.show("选择失败，请稍后重试");
            }
        });
    }

    /**
     * A confirmed name is rejected if it is null, empty or longer than 15 chars. For example, a
     * 16-char name gets a toast and sends nothing.
     */
    private void editNickName() {
        new InputDialog.Builder(ClassJoinActivity.this)
                .setTitle("修改班级昵称")
                .setHint("字数不能超过15")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        newName = content;

                        if(newName == null || newName.equals("") || newName.length() > 15) {
                            ToastUtils.show("昵称不可为空也不可超过15个字");
                        }else{
                            // The new name is sent through a presenter tagged CHANGE_NAME and
                            // shown in class_nickname right away, before any server reply. The
                            // remaining-attempts toast is fixed text.
                            personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"CHANGE_NAME",content});
                            personalCenterPresenter.attachView(ClassJoinActivity.this);
                            personalCenterPresenter.transferData();

                            ToastUtils.show("您还剩余两次修改昵称的机会~");
                            class_nickname.setText(newName);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {}
                }).show();
    }

    private void showExitLayout() {
        new CommonDialog.Builder<>(ClassJoinActivity.this).setTitle("您确定要退出该班级吗？")
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //将该学生退出当前班级
                        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"EXIT_CLASS",classId});
                        personalCenterPresenter.attachView(ClassJoinActivity.this);
                        personalCenterPresenter.transferData();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Only calls the superclass, so no state of its own is released here.
        super.onDestroy();
    }
}
