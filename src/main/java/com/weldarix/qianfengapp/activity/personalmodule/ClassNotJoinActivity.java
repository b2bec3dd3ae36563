/*
 * Lets a student who has no class join one, either by scanning a QR code or by opening a search
 * screen to enter an ID. The scan comes back in onActivityResult, which cuts a classId out of the
 * scanned text and asks the user to confirm. On confirm, a presenter sends an ADD_MEMBER request
 * with this activity attached as its view. onSuccess then stores the class choice, posts a join
 * event and moves to ClassJoinActivity, while onFailed handles 401 errors by sending the user back
 * through login. The classId field is shared: parsing writes it and onSuccess reads it.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.base.BaseDialog;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.CommonDialog;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.StudentJoinClassEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.utils.qrcode.ScannerActivity;

import org.greenrobot.eventbus.EventBus;

public class ClassNotJoinActivity extends BaseActivity implements IBaseView {
    private static final String TAG = "ClassNotJoinActivity";
    @BindView(R.id.scan_qr_code_btn)
    Button scan_qr_code_btn;  //扫描二维码加入班级
    @BindView(R.id.edit_ID_to_Add_Class)
    Button edit_ID_to_Add_Class; //输入ID号加入班级
    /**
     * Request code for the scanner launch; onActivityResult only parses results that carry this
     * same value.
     */
    private int REQUEST_CODE = 0;
    /**
     * Checked as a set before the scanner opens; if any one is missing, the click goes to
     * initPermissions instead.
     */
    private String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private boolean hasPermission = false;

    //返回班级ID
    private String classId;
    PersonalCenterPresenter personalCenterPresenter;
    private boolean isResult;

    private void initPermissions() {
        PermissionHelper.checkPermission(this.getResources().getString(R.string.camera_permission_explain), this, needPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Leaves hasPermission true only if every entry was granted; the first denial sets it
        // false and ends the loop. An empty grantResults, or any other request code, leaves the
        // flag unchanged.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    return;
                } else {
                    hasPermission = true;
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_class_not_join;
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "我的班级", false, null);
    }

    @Override
    public void initData() {
        // Must run before onSuccess, which writes the joined classId and the isChooseClass flag
        // into the choose_class_file preferences through this editor.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
    }

    @Override
    public void initOnClickListener() {
        scan_qr_code_btn.setOnClickListener(this);
        edit_ID_to_Add_Class.setOnClickListener(this);
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            LoggerHelper.i(TAG, result.toString());
        }
        if (result instanceof BaseResult) {
            if (((BaseResult) result).getErrcode() == 0) {
                editor.putString("classId", classId);
                editor.putBoolean("isChooseClass", true);
                // commit writes synchronously, so the stored choice is in place before the event
                // is posted and the next screen starts.
                editor.commit();

                EventBus.getDefault().post(new StudentJoinClassEvent());

                Intent intent = new Intent(ClassNotJoinActivity.this, ClassJoinActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);
                // Closing this screen keeps back navigation from returning to the not-joined
                // state.
                finish();
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // The loading dialog is hidden first in both branches. Any error text containing 401 is
        // treated as a token problem; everything else only shows a network toast.
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().hide();
        }
        if (error.contains("401")) {
            Toast.makeText(ClassNotJoinActivity.this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins request a new OAuth code; account logins are sent back to the welcome
            // page.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                //微信登录
                WxApiUtils.sendOauthCodeRequest(ClassNotJoinActivity.this);
            } else {
                //自身账号登录
                //跳转登录页面
                ActivitySetUtil.getInstance().finishAllActivity();
                // A local editor, separate from the class-choice editor field; clearing the login
                // and role flags stops the app from treating the user as logged in.
                SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(ClassNotJoinActivity.this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else {
            Toast.makeText(ClassNotJoinActivity.this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading(String loadingText) {

    }

    @Override
    public void hideLoading(String errorText) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty list from checkPermissionBoolean means nothing is missing, so the scanner
            // starts with picture scanning enabled. Otherwise permissions are requested, and the
            // user must tap again after granting them, because onRequestPermissionsResult does not
            // start the scanner.
            case R.id.scan_qr_code_btn:  //扫描二维码按钮
                //跳转扫描界面
                if (PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0) {
                    Intent intent = new Intent(this, ScannerActivity.class);
                    intent.putExtra("is_enable_scan_from_pic", true);
                    this.startActivityForResult(intent, REQUEST_CODE);
                } else {
                    initPermissions();
                }
                break;
            case R.id.edit_ID_to_Add_Class://输入ID号加入班级
                // The ID path joins through SearchTeacherForAddClass and does not use this
                // screen's confirmation dialog.
                startActivity(new Intent(this, SearchTeacherForAddClass.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerHelper.i(TAG, "onActivityResult");
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // A null result throws inside this block and ends in the same error toast.
            try {
                String result = data.getStringExtra("result_content");
                LoggerHelper.i(TAG, "result = " + result);

                int start = result.indexOf("classId");
                if (start != -1) {
                    // Both branches cut the text from the first classId onward; only the second
                    // branch also strips a #class suffix.
                    if (result.startsWith("https://open.weixin.qq.com/")) {

                        String tempResult = result.substring(start);
                        int startIndex;
                        // tempResult begins with the 7 characters of classId. A following %3D,
                        // which is an encoded '=', puts the value at index 10; any single
                        // separator puts it at 8. For example, classId%3D42 gives 10 and
                        // classId=42 gives 8.
                        if (tempResult.startsWith("%3D", 7)) {
                            startIndex = 10;
                        } else {
                            startIndex = 8;
                        }
                        int end;
                        if (tempResult.indexOf('&') != -1) {
                            end = tempResult.indexOf("&", tempResult.indexOf(startIndex));
                        } else {
                            // With no '&', the value runs to the end of the text: classId=42 gives
                            // end 10, so classId is 42.
                            end = tempResult.length();
                        }
                        LoggerHelper.i(TAG, "end = " + end);
                        // When end is not past startIndex, classId is cleared so that the error
                        // toast is shown.
                        if (end > startIndex) {
                            LoggerHelper.i(TAG, "find out");
                            classId = tempResult.substring(startIndex, end);
                        } else {
                            classId = null;
                        }
                        LoggerHelper.i(TAG, "classId = " + classId);
                    } else {
                        String tempResult = result.substring(start);
                        int startIndex;
                        if (tempResult.startsWith("%3D", 7)) {
                            startIndex = 10;
                        } else {
                            startIndex = 8;
                        }
                        int end;
                        if (tempResult.indexOf('&') != -1) {
                            end = tempResult.indexOf("&", tempResult.indexOf(startIndex));
                        } else {
                            end = tempResult.length();
                        }
                        LoggerHelper.i(TAG, "end = " + end);
                        if (end > startIndex) {
                            LoggerHelper.i(TAG, "find out");
                            classId = tempResult.substring(startIndex, end);
                            // Drops #class and everything after it, so classId=42#class yields 42.
                            if (classId.contains("#class")) {
                                classId = classId.substring(0, classId.indexOf("#class"));
                            }
                        } else {
                            classId = null;
                        }
                        LoggerHelper.i(TAG, "classId = " + classId);
                    }

                    // A non-null id always goes through the confirmation dialog before any request
                    // is sent.
                    if (classId != null) {
                        isResult = true;
                        showMyAlertDialog(classId);
                    } else {
                        Toast.makeText(this, "加入班级错误请重试！", Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (Exception e) {
                Toast.makeText(this, "加入班级错误请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each confirmation builds a new presenter with ADD_MEMBER and the id. attachView has to come
     * before transferData so that the reply reaches onSuccess or onFailed on this activity. Only
     * onConfirm sends the request.
     */
    private void showMyAlertDialog(final String classId) {
        new CommonDialog.Builder<>(this).setTitle("您确定要加入该班级吗？")
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"ADD_MEMBER",
                                classId});
                        personalCenterPresenter.attachView(ClassNotJoinActivity.this);
                        personalCenterPresenter.transferData();

                    }
                }).show();
    }
}
