/*
 * Lets a newly signed-in user pick a student or teacher role, then runs the server calls that
 * register it. Tapping a role card stores the choice in role and enables the button. The button
 * asks for confirmation and starts a LoginPresenter with this activity as its view, so every reply
 * comes back through onSuccess or onFailed. On the student path onSuccess drives a chain: a map
 * holding setStudent triggers a user-info request, the BaseUserInfoResponse triggers a VIP
 * request, and a map holding setVipInfo opens HomePageActivity. The teacher path ends at the first
 * map reply, which opens TeacherGroupActivity. Role flags and user details go to the
 * user_info_login_module preferences, which onFailed resets on a 401 outside WeChat login.
 */
package com.weldarix.qianfengapp.activity.loginmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.AnimAction;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.data.response.BaseUserInfoResponse;
import com.weldarix.qianfengapp.presenter.loginmodule.LoginPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.zyp.cardview.YcCardView;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.text_view_string)
    TextView text_view_string;
    @BindView(R.id.thinkAmonment)
    TextView thinkAmonment;
    @BindView(R.id.card_student)
    YcCardView card_student;
    @BindView(R.id.card_teacher)
    YcCardView card_teacher;
    @BindView(R.id.image_view_student)
    ImageView image_view_student;
    @BindView(R.id.image_view_teacher)
    ImageView image_view_teacher;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.student_relative)
    RelativeLayout student_relative;
    @BindView(R.id.teacher_relative)
    RelativeLayout teacher_relative;

    private LoginPresenter loginPresenter;
    /**
     * Holds "", "student" or "teacher". It stays empty until a card is tapped, and the button's
     * handler acts only on the two named values, so a tap with no selection does nothing.
     */
    private String role = "";
    private static final String TAG = "RegisterActivity";
    /**
     * Set to 1 when the student choice is confirmed and to 2 for teacher; -1 means nothing has
     * been confirmed yet.
     */
    private int chooseRole = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so it exists before any click or presenter callback uses it. Its
        // custom_dialog layout holds the text_show view, which each step retitles before showing
        // the dialog, and the dialog slides in from the bottom.
        loaddingDialog = new BaseDialog.Builder(this).setContentView(R.layout.custom_dialog).setAnimStyle(AnimAction.ANIM_BOTTOM).create();
    }
    BaseDialog loaddingDialog;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoggerHelper.i(TAG,"123");
    }


    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBar(this, "注册身份", R.color.white, R.color.black);
        // Span ranges are character offsets into this text. 18 to 22 (end exclusive) bolds the
        // four characters just before the question mark, and 23 to 36 colours the whole
        // parenthesised note, from "(" at 23 to ")" at 35. Changing the wording means recounting
        // both ranges.
        Spannable spannable = new SpannableString("您还不是牛劲小英的用户,是否选择身份立即注册?(身份选择后不可切换更改)");
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 18, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EB5446")), 23, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_view_string.setTextColor(Color.parseColor("#404040"));
        text_view_string.setText(spannable);


        // Shows a confirm dialog that matches role. Its positive button records chooseRole and
        // starts a LoginPresenter with the SET_STUDENT or SET_TEACHER command, whose result
        // arrives in onSuccess. The negative button and a cancel do nothing, so the choice stays
        // open.
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(role.equals("teacher")){
                    new CircleDialog.Builder()
                            .setTitle(getString(R.string.affirmChooseTeacher))
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setPositive(getString(R.string.affirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Unlike the student path, the teacher request shows no
                                    // loading dialog.
                                    chooseRole = 2;
                                    loginPresenter =  new LoginPresenter(getDisposables(), new String[]{"SET_TEACHER"});
                                    loginPresenter.attachView(RegisterActivity.this);
                                    loginPresenter.transferData();

                                }
                            })
                            .setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).create().show(getSupportFragmentManager());
                }else if(role.equals("student")){
                    new CircleDialog.Builder()
                            .setTitle(getString(R.string.affirmChooseStudent))
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setPositive(getString(R.string.affirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    chooseRole = 1;
                                    ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("设置角色");
                                    loaddingDialog.show();
                                    // A fresh presenter is created for each confirmation and
                                    // shares this activity's disposables container.
                                    loginPresenter =  new LoginPresenter(getDisposables(), new String[]{"SET_STUDENT"});
                                    loginPresenter.attachView(RegisterActivity.this);
                                    loginPresenter.transferData();
                                }
                            })
                            .setNegative(getString(R.string.temporarily_not), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).create().show(getSupportFragmentManager());
                }
            }
        });

        // This must come after setOnClickListener, because registering a click listener makes an
        // Android view clickable again. The button stays inert until a role card is tapped.
        login_btn.setClickable(false);

        card_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the student card, clears the teacher highlight and swaps the check
                // icons, so only one role looks selected; the teacher card mirrors this.
                student_relative.setBackground(getResources().getDrawable(R.drawable.choose_role_radius_click));
                teacher_relative.setBackground(null);
                image_view_student.setVisibility(View.VISIBLE);
                image_view_teacher.setVisibility(View.INVISIBLE);
                role = "student";
                login_btn.setBackgroundResource(R.drawable.green_button_half_rad);
                login_btn.setText("注册学生");

                login_btn.setClickable(true);
            }
        });
        card_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacher_relative.setBackground(getResources().getDrawable(R.drawable.choose_role_tacher_radius_click));
                student_relative.setBackground(null);
                image_view_teacher.setVisibility(View.VISIBLE);
                image_view_student.setVisibility(View.INVISIBLE);
                role = "teacher";
                login_btn.setBackgroundResource(R.drawable.green_button_half_rad);
                login_btn.setText("注册教师");

                login_btn.setClickable(true);
            }
        });
        thinkAmonment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen without choosing a role.
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }
        });

    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Dispatches on the reply's type to drive the registration chain. Each step retitles text_show
     * and reuses the same loading dialog, so it stays up from role setting until the VIP reply
     * dismisses it.
     */
    @Override
    public void onSuccess(Object response) {
        if(response instanceof BaseUserInfoResponse){
            BaseUserInfoResponse userInfoResponse = (BaseUserInfoResponse)response;
            // Saves the returned id and name and writes vip_type "4" before the VIP request runs.
            // It then asks PersonalCenterPresenter to set the VIP info with the arguments shown.
            SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
            editor.putString("user_student_id",userInfoResponse.getEntry().getSid())//id
                    .putString("user_student_name",userInfoResponse.getEntry().getName())//name
                    .putString("vip_type","4")//vip状态
                    .commit();
            ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("设置VIP");
            loaddingDialog.show();
            PersonalCenterPresenter personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"SET_VIPINFO","30"});
            personalCenterPresenter.attachView(RegisterActivity.this);
            personalCenterPresenter.transferData();


        }else if(response instanceof HashMap){
            // Unchecked cast: the map is assumed to hold String values, and the setVipInfo lookup
            // relies on that.
            HashMap<String,String> hashMap = (HashMap<String, String>)response;
            SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
            // The student role is set: the user is marked as a logged-in student and basic user
            // info is fetched. Its BaseUserInfoResponse re-enters this method at the first branch.
            if(hashMap.containsKey("setStudent")){
                editor.putBoolean("student",true);
                editor.putBoolean("teacher",false);
                editor.putBoolean("isLogin",true);
                editor.commit();
                ((AppCompatTextView)loaddingDialog.getContentView().findViewById(R.id.text_show)).setText("获取基本信息");
                loaddingDialog.show();
                MyCoursePresenter myCoursePresenter = new MyCoursePresenter(getDisposables(),new String[]{"GET_USER_INFO","小英用户"});
                myCoursePresenter.attachView(RegisterActivity.this);
                myCoursePresenter.transferData();
            }else if(hashMap.containsKey("setVipInfo")){
                String back = hashMap.get("setVipInfo");
                ToastUtils.show("设置试用期VIP成功");
                loaddingDialog.dismiss();
                startActivity(new Intent(this,HomePageActivity.class));
                ActivitySetUtil.getInstance().finishCurrentActivity();
            }else{
                editor.putBoolean("teacher",true);
                editor.putBoolean("student",false);
                editor.putBoolean("isLogin",true);
                editor.commit();
                startActivity(new Intent(RegisterActivity.this,TeacherGroupActivity.class));
                finish();
            }
        }

    }

    /**
     * Closes both the base loading dialog and this screen's own dialog before reporting, so a
     * failed step never leaves a spinner showing.
     */
    @Override
    public void onFailed(String msg) {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (loaddingDialog.isShowing()) {
            loaddingDialog.dismiss();
        }
        // A message that contains 401 anywhere is treated as an expired token.
        if (msg.contains("401")) {//token失效
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins re-request an OAuth code. Other logins close all screens, clear the
            // login flags and return to the welcome pages with viewPagerNum 3.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(RegisterActivity.this);
            } else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false)
                        .putBoolean("student", false)
                        .putBoolean("teacher", false)
                        .commit();
                Intent intent = new Intent(RegisterActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            // Every other failure gets the generic registration-failed toast.
            Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }
}
