/*
 * Lets a signed-in user apply to cancel their account. The button opens a confirmation dialog.
 * Confirming sends the request through PersonalModel, and the JSON reply decides whether a success
 * or a failure dialog appears. On success, two seconds later all activities are finished, the
 * login flags in the "user_info_login_module" preferences are set to false, and
 * WelcomePageActivity is opened. The button field is only bound by reflection in initViews, so
 * initOnClickListener depends on initViews having run first.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.AccountCancelEntity;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCancelActivity extends BaseActivity implements IBaseView, View.OnClickListener {

    private static final String TAG = "UserCancelActivity";

    /**
     * The annotation value matches the layout id checked in onClick. The field stays null until
     * ReflectIdAndView.inject runs in initViews.
     */
    @IdReflect("apply_account_cancel_btn")
    private Button apply_account_cancel_btn;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // ARouter injection runs first, then the annotated view fields are filled by reflection,
        // and then the custom action bar is given its title.
        ARouter.getInstance().inject(this);
        ReflectIdAndView.inject(this);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "注销账号", false, null);
    }

    @Override
    public void initOnClickListener() {
        apply_account_cancel_btn.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the cancel button is handled here. Any other id does nothing more after the base
        // class has seen the click.
        switch (view.getId()) {
            case R.id.apply_account_cancel_btn:
                showConfirmCancelDialog();
                break;
        }
    }

    /**
     * 确认注销的弹框
     */
    private void showConfirmCancelDialog() {
        // The one-element array lets the anonymous listeners, which can only capture effectively
        // final variables, reach a dialog that is assigned only after create() returns. The
        // listeners run later on a tap, when the slot is already filled.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.account_apply_cancel_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView do_cancel_tv = view.findViewById(R.id.do_cancel_tv);
                        TextView close_tv = view.findViewById(R.id.close_tv);

                        do_cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirmation dialog is closed first and then the request is
                                // sent. No loading indicator is shown while the request runs.
                                noticeDialog[0].dismiss();
                                applyAccountCancel();
                            }
                        });

                        close_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        noticeDialog[0].show(getSupportFragmentManager());
    }

    private void applyAccountCancel() {
        PersonalModel.getInstance().accountApplyCancel(new Callback() {
            @Override
            public void onSuccess(Object data) {
                // The model callback hands back a raw OkHttp body. string() reads it fully and can
                // throw IOException, which is caught below and leads to the failure dialog.
                ResponseBody responseBody = (ResponseBody)data;
                try {
                    String json = responseBody.string();
                    // A JSON parse error is only logged and leaves rootObj null. The null check
                    // below then turns malformed text into the failure case.
                    JSONObject rootObj = null;
                    try {
                        rootObj = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    AccountCancelEntity accountCancelEntity = rootObj == null ? null
                            : gson.fromJson(rootObj.toString(), AccountCancelEntity.class);
                    // Success needs a parsed entity whose getErrcode() is 0. For example, errcode
                    // 0 shows the success dialog, while errcode 1, or a null entity, shows the
                    // failure dialog.
                    if (accountCancelEntity != null && accountCancelEntity.getErrcode() == 0){
                        showResultDialog(true, "注销申请已提交\n即将退出登录");
                    }else {
                        showResultDialog(false, "注销申请失败\n请稍候重试");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showResultDialog(false, "注销申请失败\n请稍候重试");
                }
            }

            @Override
            public void onFailure(Throwable throwable, String msg) {
                // Transport or model failures show the same retry text as a bad reply. The msg
                // argument is not displayed.
                showResultDialog(false, "注销申请失败\n请稍候重试");
            }
        });

    }

    /**
     * 失败还是成功的弹框
     */
    private void showResultDialog(final boolean isCompleted, final String content) {

        BaseCircleDialog baseCircleDialog =  new CircleDialog.Builder()
                .setBodyView(R.layout.notice_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        TextView result_tv = view.findViewById(R.id.result_tv);
                        ImageView result_iv = view.findViewById(R.id.result_iv);

                        // isCompleted only chooses the icon. The text is shown as passed, so its
                        // newline splits it over two lines.
                        if (isCompleted) {
                            result_iv.setImageResource(R.mipmap.icon_success);
                        } else {
                            result_iv.setImageResource(R.mipmap.icon_fail);
                        }
                        result_tv.setText(content);

                    }
                })
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .create();

        try {
            baseCircleDialog.show(getSupportFragmentManager());
        }catch (ClassCastException e){

        }
        // Only the success path logs the user out. The 2000 ms delay keeps the result dialog
        // visible for two seconds before ActivitySetUtil.finishAllActivity is called.
        if (isCompleted) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivitySetUtil.getInstance().finishAllActivity();
                    // All three flags are cleared in one editor. commit() writes synchronously, so
                    // the values are stored before the welcome activity is started.
                    SharedPreferences.Editor editor = SharedPreferencesUtils.getInstance()
                            .initPreferences("user_info_login_module").edit();
                    editor.putBoolean("isLogin", false);
                    editor.putBoolean("student", false);//清除是否是学生
                    editor.putBoolean("teacher", false);
                    editor.commit();
                    Intent intent = new Intent(UserCancelActivity.this,
                            WelcomePageActivity.class);
                    intent.putExtra("viewPagerNum", 3);//退出登录跳转过去的是第四个
                    startActivity(intent);
                }
            }, 2000);
        }
    }

    @Override
    public void showLoading(String msg) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String msg) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * These IBaseView callbacks are left empty, because the cancel request reports through its own
     * Callback in applyAccountCancel.
     */
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        // This layout must contain the view named apply_account_cancel_btn so the reflection
        // binding in initViews can find it.
        return R.layout.activity_user_cancel_layout;
    }
}
