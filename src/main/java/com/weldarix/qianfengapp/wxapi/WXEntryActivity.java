/*
 * Receives the WeChat SDK's callback after a login authorisation or a share, turns a login code
 * into a server login and sends the user on to the next screen. onCreate prepares the login
 * preferences and the loading dialog, then hands the launching intent to the shared IWXAPI, which
 * calls onResp. A successful login response sends the code through DataModel with iBaseCallBack,
 * which forwards each result to iBaseView. iBaseView's onSuccess either chains a GET_INFO request
 * or reads the user role and opens registration, the student home page or the teacher group
 * screen. Pending requests sit in disposables, which onDestroy clears along with the dialog.
 */
package com.weldarix.qianfengapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.loginmodule.RegisterActivity;
import com.weldarix.qianfengapp.callback.base.IBaseCallBack;
import com.weldarix.qianfengapp.constants.enumset.DataModelEnum;
import com.weldarix.qianfengapp.model.DataModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler,CustomAdapt {
    /**
     * Every request started here is added so onDestroy can clear it and drop late results once the
     * activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    LoadingDialog loadingDialog;
    /**
     * Both point at the user_info_login_module preferences; the editor field is used only by the
     * 登录成功 branch of onSuccess to store initPageNum.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static final String TAG = "WXEntryActivity";
    /**
     * Compared with BaseResp.getType() in onResp; type 1 is the one cast to SendAuth.Resp, and
     * type 2 is treated as a finished share.
     */
    private static final int RETURN_MSG_WITH_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_WITH_TYPE_SHARE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry_layout);
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();

        // The dialog is built before handleIntent below because onResp can call showLoading on it;
        // it cannot be cancelled by the user while the login request runs.
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("登录中...");

        ButterKnife.bind(this);
        // Dispatches the intent WeChat started this activity with to onReq or onResp on this
        // handler.
        WxApiUtils.getWxApiInstance().handleIntent(getIntent(), this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LoggerHelper.i(TAG, "onResp");
        // Only the denied, OK and user-cancel codes are handled; for any other errCode nothing is
        // shown and the activity stays open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "未授权", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Within ERR_OK, a type other than login or share likewise leaves the activity
                // open.
                switch (baseResp.getType()) {
                    case RETURN_MSG_WITH_TYPE_LOGIN:
                        //拿到了微信返回的code,立即请求服务器，通过code作为参数进行获取信息
                        String code = ((SendAuth.Resp) baseResp).code;
                        LoggerHelper.i(TAG, "微信返回的code为：" + (code == null ? null : "***"));
                        LoggerHelper.i(TAG,"点击微信登录按钮验证成功以后返回到这里");
                        this.iBaseView.showToast("登录中...");
                        this.iBaseView.showLoading("");
                        LoggerHelper.i(TAG,"利用微信返回的code请求服务器获取数据");
                        // The server's answer arrives through iBaseCallBack in iBaseView's
                        // onSuccess, onFailed or onNetWorkError, each of which ends the loading
                        // state or starts the next step.
                        this.disposables.add(DataModel.getInstance().request(DataModelEnum.WX_LOGIN_REQUEST,
                                this.iBaseCallBack, code));
                        break;
                    case RETURN_MSG_WITH_TYPE_SHARE:
                        Toast.makeText(this, getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                        this.finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //分享时这里手动取消
                Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                this.finish();
                break;
        }
    }

    /**
     * Receives every result of the requests started here, via iBaseCallBack, and turns them into
     * UI changes and navigation.
     */
    IBaseView iBaseView = new IBaseView() {
        @Override
        public void showLoading(String s) {
            LoggerHelper.i(TAG, "showLoading");
            loadingDialog.show();
        }

        @Override
        public void hideLoading(String s) {
            LoggerHelper.i(TAG, "hideLoading");
            loadingDialog.hide();
        }

        @Override
        public void showToast(String s) {
            Toast.makeText(WXEntryActivity.this, "登录中", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNetWorkError() {
            Toast.makeText(WXEntryActivity.this, R.string.retry_connect_network, Toast.LENGTH_SHORT).show();
            this.hideLoading("");
            WXEntryActivity.this.finish();
        }

        @Override
        public void onSuccess(Object o) {
            // Two result shapes arrive: a HashMap carrying the getUserRole JSON, and otherwise a
            // String; a map without that key leaves the dialog shown and the activity open.
            if (o instanceof HashMap) {
                HashMap hashMap = (HashMap) o;
                if (hashMap.containsKey("getUserRole")) {
                    LoggerHelper.i(TAG, (String) hashMap.get("getUserRole"));
                    try {
                        //获得结果
                        JSONObject jo_res = new JSONObject((String) hashMap.get("getUserRole"));
                        // getString also accepts a numeric value, so errcode 404 in the JSON
                        // compares equal to "404"; a missing errcode throws JSONException and
                        // lands in the catch below.
                        String errcode = jo_res.getString("errcode");
                        if (errcode.equals("404")) {
                            LoggerHelper.i(TAG, "用户的角色为:未注册");
                            LoggerHelper.i(TAG,"微信登录在这里进行跳转RegisterActivity");
                            Intent intent_wx = new Intent(WXEntryActivity.this,RegisterActivity.class);
                            startActivity(intent_wx);
                            finish();
                        } else if (errcode.equals("0")) {
                            JSONObject jo_role = jo_res.getJSONObject("data");
                            int role = jo_role.getInt("role");
                            // Only role 0 counts as a student; any other role value, such as 1,
                            // takes the teacher path.
                            if (role == 0) {
                                //学生
                                LoggerHelper.i(TAG, "用户的角色为:学生");
                                LoggerHelper.i(TAG,"微信登录在这里进行跳转HomePageActivity");
                                SharedPreferences sp = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                                SharedPreferences.Editor eidtor = sp.edit();
                                // The flags are written with commit, which finishes the write
                                // before the next screen is started, so that screen already sees
                                // isLogin and the role.
                                eidtor.putBoolean("student", true);
                                eidtor.putBoolean("teacher", false);
                                eidtor.putBoolean("isLogin", true);
                                eidtor.commit();
                                LoggerHelper.i(TAG, "isStudent?" + sp.getBoolean("student", false));

                                Intent intent_wx_student = new Intent(WXEntryActivity.this, HomePageActivity.class);
                                startActivity(intent_wx_student);
                                finish();
                            } else {
                                //老师
                                LoggerHelper.i(TAG, "用户的角色为:教师");
                                LoggerHelper.i(TAG,"微信登录在这里进行跳转TeacherGroupActivity");

                                SharedPreferences sp = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                                SharedPreferences.Editor editor = sp.edit();
                                // Same three flags with teacher set instead of student, also
                                // committed before navigation.
                                editor.putBoolean("teacher", true);
                                editor.putBoolean("student", false);
                                editor.putBoolean("isLogin", true);
                                editor.commit();
                                LoggerHelper.i(TAG, "isTeacher?" + sp.getBoolean("teacher", false));

                                Intent intent_wx_teacher = new Intent(WXEntryActivity.this, TeacherGroupActivity.class);
                                startActivity(intent_wx_teacher);
                                finish();
                            }
                        } else {
                            // Any errcode other than 404 or 0, for example 500, is also routed to
                            // registration.
                            LoggerHelper.i(TAG, "用户的角色为:none");
                            LoggerHelper.i(TAG,"微信登录在这里进行跳转TeacherGroupActivity");
                            Intent intent_wx_none =new Intent(WXEntryActivity.this,RegisterActivity.class);
                            startActivity(intent_wx_none);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(WXEntryActivity.this, R.string.retry_connect_network, Toast.LENGTH_SHORT).show();
                        WXEntryActivity.this.finish();
                    } finally {
                        this.onComplete();
                        this.hideLoading("");
                    }
                }
            } else {
                // After 登录成功, initPageNum 3 is stored and GET_INFO is sent with the same callback,
                // so its result re-enters this onSuccess; any other String does nothing further.
                if (((String) o).equals("登录成功")) {
                    WXEntryActivity.this.editor.putInt("initPageNum", 3);
                    WXEntryActivity.this.editor.commit();
                    //调用一次getinfo
                    WXEntryActivity.this.disposables.add(DataModel.getInstance().request(DataModelEnum.GET_INFO,
                            WXEntryActivity.this.iBaseCallBack, "GET_INFO"));
                }
            }
            Log.i(TAG,"登录成功");
        }

        @Override
        public void onFailed(String s) {
            // Any failure reported by the request hides the dialog and closes the screen without a
            // message.
            this.onComplete();
            this.hideLoading("");
            WXEntryActivity.this.finish();
        }

        @Override
        public void onComplete() {

        }
    };

    @Override
    public boolean isBaseOnWidth() {//for AutoSize
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 640;
    }

    /**
     * Adapter handed to DataModel; it only forwards each outcome to iBaseView, so both request
     * types share one result handler.
     */
    IBaseCallBack iBaseCallBack = new IBaseCallBack() {
        @Override
        public void onSuccess(Object o) {
            WXEntryActivity.this.iBaseView.onSuccess(o);
        }

        @Override
        public void onFailed(String s) {
            WXEntryActivity.this.iBaseView.onFailed(s);
        }

        @Override
        public void onNetWorkError() {
            WXEntryActivity.this.iBaseView.onNetWorkError();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoggerHelper.i(TAG, "WXEntryActivityonDestroy");
        // Clearing disposes pending requests so their callbacks cannot reach this finished
        // activity; dismiss removes the dialog window so it does not outlive the activity.
        if (this.disposables != null) this.disposables.clear();
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
