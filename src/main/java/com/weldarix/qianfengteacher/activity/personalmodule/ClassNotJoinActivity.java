/*
 * Lets a teacher join a class by scanning a QR code. The scan button starts the zxing
 * CaptureActivity, and onActivityResult cuts the classId value out of the scanned text and shows a
 * confirm dialog. On confirmation, PersonalCenterPresenter runs "ADD_MEMBER" for that id and
 * reports back through the IBaseView callbacks. onSuccess then stores the id and the isChooseClass
 * flag in the "choose_course_file" preferences and replaces this screen with ClassJoinActivity.
 * The classId field is the state shared between the scan and onSuccess, so it holds whatever the
 * last accepted scan produced.
 */
package com.weldarix.qianfengteacher.activity.personalmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.base.BaseResult;
import com.weldarix.qianfengteacher.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ClassNotJoinActivity extends BaseActivity implements IBaseView {

    private static final String TAG = "ClassNotJoinActivity";
    /**
     * Tags the scanner launch so that onActivityResult handles only results carrying this same
     * code.
     */
    private int REQUEST_CODE = 0;

    Button scan_qr_code_btn;

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_class_not_join;
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBar(this, "加入班级", R.color.text_green_color, R.color.white);
        scan_qr_code_btn = (Button) findViewById(R.id.scan_qr_code_btn);
    }

    @Override
    public void initData() {
        // The editor created here is the one onSuccess writes through, so initData must have run
        // before a join can succeed.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_course_file");
        editor = sharedPreferences.edit();
    }

    @Override
    public void initOnClickListener() {
        scan_qr_code_btn.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(ClassNotJoinActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {

        // The null check only guards the log call; a null result fails the instanceof test below
        // and is ignored.
        if (null != result) {
            LoggerHelper.i(TAG, result.toString());
        }

        // Any BaseResult counts as success, and its contents are not read; the id saved and
        // forwarded is the classId field set by the last scan.
        if (result instanceof BaseResult) {
            BaseResult baseResult = (BaseResult) result;
            editor.putString("classId", classId);
            editor.putBoolean("isChooseClass", true);
            // commit writes synchronously, so the flag and id are on disk before ClassJoinActivity
            // starts and this screen finishes.
            editor.commit();

            Intent intent = new Intent(ClassNotJoinActivity.this, ClassJoinActivity.class);
            intent.putExtra("classId", classId);
            startActivity(intent);
            ClassNotJoinActivity.this.finish();
        }

    }


    @Override
    public void onFailed(String msg) {
        // Only a message containing "401" triggers a new OAuth code request through WxApiUtils;
        // every other failure is silent.
        if (msg.contains("401")) {
            WxApiUtils.sendOauthCodeRequest(this);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scan_qr_code_btn) {
            Intent intent = new Intent(ClassNotJoinActivity.this, CaptureActivity.class);
            // The scanner's answer comes back to onActivityResult with REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerHelper.i(TAG, "onActivityResult");
        if (requestCode == REQUEST_CODE) {
            LoggerHelper.i(TAG, "REQUEST_CODE");
            if (null != data) {
                LoggerHelper.i(TAG, "null != data");
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Any result_type other than success or failure falls through both branches and
                // does nothing.
                if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                    LoggerHelper.i(TAG, " CodeUtils.RESULT_SUCCESS");
                    String result = bundle.getString("result_string");
                    LoggerHelper.i(TAG, "result = " + result);
                    // The first occurrence of "classId" anywhere in the scanned text is used, so
                    // an unrelated earlier match would win.
                    int start = result.indexOf("classId");
                    if (start != -1) {
                        String subResult = result.substring(start);
                        // the value starts after "classId%3D" or "classId="
                        start = subResult.startsWith("%3D", 7) ? 10 : 8;
                        int end;
                        if (subResult.indexOf('&') != -1) {
                            end = subResult.indexOf("&", subResult.indexOf(start));
                        } else {
                            // With no '&', the value runs to the end of the text: for
                            // "classId=42", start is 8 and end is 10, giving "42".
                            end = subResult.length();
                        }
                        LoggerHelper.i(TAG, "end = " + end);
                        // When end is not past start, classId is cleared so that the error message
                        // is shown.
                        if (end > start) {
                            LoggerHelper.i(TAG, "find out");
                            classId = subResult.substring(start, end);
                        } else {
                            classId = null;
                        }
                        LoggerHelper.i(TAG, "classId = " + classId);
                        if (null != classId ) {
                            isResult = true;
                            // Scanning alone changes no preferences; the join waits for the
                            // dialog's positive button.
                            showMyAlertDialog(classId);
                        } else {
                            Toast.makeText(ClassNotJoinActivity.this, "加入班级错误请重试！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ClassNotJoinActivity.this, "加入班级错误，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                    Toast.makeText(ClassNotJoinActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    LoggerHelper.i(TAG, " RESULT_FAILED");
                }
            }
        }
    }

    private String classId;
    private boolean isResult;

    private void showMyAlertDialog(String classId) {
        // A one-element array lets the anonymous listeners, built before create() returns, reach
        // the dialog later so they can dismiss it.
        final BaseCircleDialog[] alertDialog = new BaseCircleDialog[1];
        alertDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.teacher_custom_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.positive_text).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // A fresh presenter is built on each confirmation, with the action
                                // name and the class id as its arguments. attachView must come
                                // before transferData so that the results reach this activity's
                                // callbacks.
                                personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"ADD_MEMBER", classId});
                                personalCenterPresenter.attachView(ClassNotJoinActivity.this);
                                personalCenterPresenter.transferData();

                                alertDialog[0].dismiss();
                            }
                        });
                        view.findViewById(R.id.negative_text).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog[0].dismiss();
                            }
                        });
                    }
                })
                .create();
        alertDialog[0].show(getSupportFragmentManager());
    }

    /**
     * Holds the most recent presenter; it stays null until the dialog is first confirmed.
     */
    PersonalCenterPresenter personalCenterPresenter;
}
