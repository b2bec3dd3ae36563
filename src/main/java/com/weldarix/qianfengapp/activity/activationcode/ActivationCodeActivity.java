/*
 * Lets the user type an offline activation code and redeem it in two server round trips. A click
 * sends the code through a PersonalCenterPresenter with the VERIFY_ACTIVATE_CODE command.
 * onSuccess reads the reply stored under doVerifyActivateCode, and on error code 0 starts a second
 * presenter with SET_VIPINFO and the code's duration. The reply under setVipInfo becomes a
 * membership text that is returned to the calling activity before this one finishes. Both
 * presenters report to this activity, so onSuccess tells the two steps apart by map key.
 */
package com.weldarix.qianfengapp.activity.activationcode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.HintDialog;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationCodeActivity extends BaseActivity implements IBaseView {
    private static String TAG = "ActivateCodeActivity";
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    @BindView(R.id.activate_activation_code)
    Button activate_btn;//激活按钮
    @BindView(R.id.activation_code_edit_text)
    EditText activation_code_edit_text;//激活码输入框
    /**
     * Result code handed to setResult together with the vip_info extra, so the caller can
     * recognise a finished activation.
     */
    public static int RESULT_CODE = 888;

    @Override
    public void initViews() { ActivityUtil.setCustomActionBarLeftAndRight(this, "线下激活码", false, null); }//设置标题

    @Override
    public void initData() { }

    @Override
    public void initIconFont() { }

    @Override
    public void initOnClickListener() {
        // Swaps the input's background drawable and text colour on focus: black text while
        // focused, grey when focus leaves.
        activation_code_edit_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    activation_code_edit_text.setBackgroundResource(R.drawable.shape_phone_area_fource);
                    activation_code_edit_text.setTextColor(Color.parseColor("#000000"));
                }else{
                    activation_code_edit_text.setBackgroundResource(R.drawable.shape_phone_area);
                    activation_code_edit_text.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        });
        activate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text, empty or not, becomes the second element of the command array sent
                // to the presenter.
                String codeNumber=activation_code_edit_text.getText().toString();
                // Each click builds a new presenter that shares the activity's disposables, so
                // repeated clicks send repeated requests.
                PersonalCenterPresenter presenter=new PersonalCenterPresenter(getDisposables(),new String[]{"VERIFY_ACTIVATE_CODE",codeNumber});
                presenter.attachView(ActivationCodeActivity.this);
                // attachView comes before transferData so the presenter already has this activity
                // as the receiver of its results.
                presenter.transferData();
            }
        });//激活按钮的点击事件


    }

    /**
     * 激活数据返回回调函数
     *
     * @param o
     */
    @Override
    public void onSuccess(Object o) {
        // Results that are not a HashMap are ignored; a map with neither expected key also does
        // nothing.
        if (o instanceof HashMap) {
            HashMap<String, String> resultData = (HashMap<String, String>) o;
            if (resultData.containsKey("doVerifyActivateCode")) {
                try {
                    JSONObject jsonObject = new JSONObject(resultData.get("doVerifyActivateCode"));
                    int errorCode = jsonObject.getInt("errorCode");
                    // Error code 0 means the code was accepted; 409 means already used, 403
                    // discarded, 404 not found. Any other code shows no dialog at all.
                    if (errorCode == 0) {
                        HintDialog.Builder builder = new HintDialog.Builder(ActivationCodeActivity.this);
                        builder.setIcon(HintDialog.ICON_FINISH)
                                .setMessage("恭喜您激活成功")
                                .show();
                        LoggerHelper.e(TAG,resultData.get("doVerifyActivateCode"));
                        // A missing codeData or duration throws a JSONException here, after the
                        // success dialog is already showing, and the catch below only prints it.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("codeData");
                        int b = jsonObject1.getInt("duration");//时间
                        LoggerHelper.e(TAG,"有效时长为"+b);
                        // The duration goes as a string command argument; for example, duration 30
                        // becomes {"SET_VIPINFO","30"}.
                        PersonalCenterPresenter personalCenterPresenter = new PersonalCenterPresenter(getDisposables(), new String[]{"SET_VIPINFO", String.valueOf(b)});//激活
                        // This same activity receives the reply, which then arrives under the
                        // setVipInfo key and takes the second branch.
                        personalCenterPresenter.attachView(this);
                        personalCenterPresenter.transferData();
                    } else if (errorCode == 409) {
                        HintDialog.Builder builder = new HintDialog.Builder(ActivationCodeActivity.this);
                        builder.setIcon(HintDialog.ICON_ERROR)
                                .setMessage("激活码已被使用")
                                .show();
                    } else if (errorCode == 403) {
                        HintDialog.Builder builder = new HintDialog.Builder(ActivationCodeActivity.this);
                        builder.setIcon(HintDialog.ICON_ERROR)
                                .setMessage("激活码已废弃")
                                .show();
                    } else if (errorCode == 404) {
                        HintDialog.Builder builder = new HintDialog.Builder(ActivationCodeActivity.this);
                        builder.setIcon(HintDialog.ICON_ERROR)
                                .setMessage("激活码不存在")
                                .show();
                    }

                } catch (JSONException e) {
                    // Malformed JSON only prints a stack trace, so the user gets no message and
                    // stays on this screen.
                    e.printStackTrace();
                }

            }else if (resultData.containsKey("setVipInfo")){
                try {
                    LoggerHelper.e(TAG,resultData.get("setVipInfo"));
                    JSONObject jsonObject = new JSONObject(resultData.get("setVipInfo"));
                    int i = jsonObject.getInt("errorCode");
                     if (i==0) {
                         int days = jsonObject.getInt("days");
                         int vipType = jsonObject.getInt("vipType");
                         String  vip_info=null;
                         // A non-positive day count reports expiry, whatever the vipType.
                         if (days <= 0) {
                             vip_info = "会员已到期";

                         } else {
                             // Types 3 and 5 get the trainee wording, 4 the trial wording and all
                             // others VIP; e.g. days 30 with vipType 4 gives "试用期剩余: 30天".
                             if (vipType == 3 || vipType == 5) {
                                 vip_info = "实验生有效期: " + days + "天";
                             } else if (vipType == 4) {
                                 vip_info = "试用期剩余: " + days + "天";
                             } else {
                                 vip_info = "VIP有效期:" + days + "天";
                             }
                         }
                         // The text goes back as the vip_info extra under RESULT_CODE 888, then
                         // finish closes this screen.
                         Intent intent =new Intent();
                          intent.putExtra("vip_info",vip_info);
                          setResult(RESULT_CODE,intent);
                          finish();

                     }else{
                         // A non-zero error code shows a failure toast and keeps this screen open.
                         ToastUtils.show("1111111111111111111设置失败");
                     }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public int getContentViewId() { return R.layout.activity_activation_code; }

    /**
     * Network errors, loading states, toasts and failures from the presenters produce no UI here.
     */
    @Override
    public void onNetWorkError() { }

    @Override
    public void showLoading(String msg) { }

    @Override
    public void hideLoading(String msg) { }

    @Override
    public void showToast(String msg) { }

    @Override
    public void onComplete() { }

    @Override
    public void onFailed(String msg) { }
}
