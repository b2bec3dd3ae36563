/*
 * Receives WeChat's callbacks after a login authorization or a share: onCreate hands the launching
 * Intent to the shared IWXAPI, which dispatches to onResp. A denied or cancelled result shows a
 * toast and closes the screen, and a successful share does the same. A successful login first
 * checks the one-time OAuth state from WxApiUtils, then sends the returned code to DataModel as a
 * WX_LOGIN_REQUEST. The request's results pass through iBaseCallBack to iBaseView, which hides the
 * loading dialog and then either stores the isLogin flag or finishes the activity.
 */
package com.weldarix.qianfengteacher.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.classinfomodule.TeacherGroupActivity;
import com.weldarix.qianfengteacher.callback.base.IBaseCallBack;
import com.weldarix.qianfengteacher.constants.enumset.DataModelEnum;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.model.DataModel;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.disposables.CompositeDisposable;

import me.jessyan.autosize.internal.CustomAdapt;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, CustomAdapt {

    private static final String TAG = "WXEntryActivity";

    /**
     * Compared with resp.getType(): type 1 is handled as an auth reply, since it is cast to
     * SendAuth.Resp, and type 2 as a share reply.
     */
    private static final int RETURN_MSG_WITH_TYPE_SHARE = 2;
    private static final int RETURN_MSG_WITH_TYPE_LOGIN = 1;

    private CompositeDisposable disposables = new CompositeDisposable();

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    LoadingDialog loadingDialog;    // 授权loading

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teacher_activity_wx_entry_layout);

        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editor = sharedPreferences.edit();

        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
        // Not cancelable, so the user cannot close it while the login request is pending; the view
        // callbacks hide it and onDestroy dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("登录中...");

        ButterKnife.bind(this);
        // Runs after the dialog and preferences are ready, because the onResp it dispatches to
        // uses both.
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
    public void onResp(BaseResp resp) {
        LoggerHelper.i(TAG,"onResp");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝授权
                Toast.makeText(this, "未授权", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:

                int type = resp.getType();
                switch (type) {
                    case RETURN_MSG_WITH_TYPE_LOGIN:
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        if (!WxApiUtils.verifyOauthState(authResp.state)) {
                            finish();
                            // This break leaves only the inner switch, and the outer break then
                            // ends onResp. A missing, stale or already used state makes
                            // verifyOauthState return false, so no code is sent.
                            break;
                        }
                        // 用户换取access_token的code，仅在ErrCode为0时有效
                        String code = authResp.code;
                        LoggerHelper.i(TAG,code);

                        iBaseView.showToast("登录中...");
                        iBaseView.showLoading("");
                        // The returned Disposable joins disposables, so a request still pending is
                        // cancelled when the activity is destroyed.
                        disposables.add(DataModel.getInstance().request(DataModelEnum.WX_LOGIN_REQUEST,iBaseCallBack,code));
                        break;

                    case RETURN_MSG_WITH_TYPE_SHARE:
                        Toast.makeText(this, getString(R.string.share_success), Toast.LENGTH_SHORT).show();
                        finish();

                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    // 网络请求的回调接口
    IBaseCallBack iBaseCallBack = new IBaseCallBack() {
        // Each callback only forwards to the matching iBaseView method. Both fields are instance
        // initializers, so they exist before onCreate runs and before any response arrives.
        @Override
        public void onSuccess(Object obj) {
            iBaseView.onSuccess(obj);
        }

        @Override
        public void onFailed(String errorMsg) {
            iBaseView.onFailed(errorMsg);
        }

        @Override
        public void onNetWorkError() {
            iBaseView.onNetWorkError();
        }
    };

    // 网络请求的ui刷新
    IBaseView iBaseView = new IBaseView() {
        @Override
        public void showLoading(String msg) {
            LoggerHelper.i(TAG,"showLoading");

            loadingDialog.show();
        }

        @Override
        public void hideLoading(String msg) {
            LoggerHelper.i(TAG,"hideLoading");

            loadingDialog.hide();

        }

        @Override
        public void showToast(String msg) {
            // Ignores msg and always shows the same fixed text.
            Toast.makeText(WXEntryActivity.this, "登录中", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNetWorkError() {
            // onComplete has an empty body here, so only hiding the dialog, the toast and finish
            // take effect.
            onComplete();
            hideLoading("");
            Toast.makeText(WXEntryActivity.this, R.string.retry_connect_network, Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void onSuccess(Object obj) {
            onComplete();
            hideLoading("");

            editor.putBoolean("isLogin", true);
            editor.commit();

                // Opens TeacherGroupActivity only when the global btnRoleClick marker is
                // "choose_teacher"; this branch does not call finish.
                if (BaseFrameworkApplication.btnRoleClick.equals("choose_teacher")) {
                    // 选择老师界面登录过来的
                    startActivity(new Intent(WXEntryActivity.this, TeacherGroupActivity.class));
                }




            Log.i(TAG, "登录成功");
        }

        @Override
        public void onFailed(String errorMsg) {
            // Finishes without showing errorMsg to the user.
            onComplete();
            hideLoading("");

            finish();

        }

        @Override
        public void onComplete() {
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear disposes the pending login request, so its callbacks do not reach a destroyed
        // activity.
        if (disposables != null) {
            disposables.clear();
        }
        if (loadingDialog != null) {
            // dismiss removes the dialog window, which hide alone leaves attached.
            loadingDialog.dismiss();    // 关闭弹窗
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * 像素值，如果isBaseOnWidth()=true，那么以宽度为基准，如果false，则为高度
     */
    @Override
    public float getSizeInDp() {
        // The full screen height maps to 640 design units; for example, a view laid out at 320
        // fills half the height.
        return 640;
    }
}
