/*
 * Holds the one process-wide IWXAPI, registered with the app id when the class loads, and hands it
 * to the entry activities. It also starts the WeChat login authorisation and converts WeChat REST
 * replies with a nonzero errcode into WxErrorException errors for WxCallService.
 */
package com.weldarix.qianfengapp.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.microsoft.baseframework.account.LoginManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * @describe 小营微信工具类
 */

public class WxApiUtils {
    //用户网页授权
    private static final String SNSAPI_USERINFO = "snsapi_userinfo";
    /**
     * Created on demand by checkOrRegisterWxApi, which the static block and every public entry
     * point call, so callers get an instance already registered with the app id.
     */
    private static IWXAPI api;

    static {
        checkOrRegisterWxApi();
    }

    private static void checkOrRegisterWxApi() {
        if (api == null) {
            //第一个是Context，第二个是APPID
            api = WXAPIFactory.createWXAPI(BaseFrameworkApplication.MyApp, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    public static IWXAPI getWxApiInstance() {
        checkOrRegisterWxApi();
        return api;
    }

    public static void sendOauthCodeRequest(Context context) {
        checkOrRegisterWxApi();

        // Stored login info is cleared before the install check, so it is gone even when WeChat is
        // missing and no request is sent.
        LoginManager.clearLoginInfo();
        LoggerHelper.i("sendOauthCodeRequest", "sendOauthCodeRequest");
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.not_wechat_installed), Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        // The authorisation result, including the code, is delivered by the SDK to
        // WXEntryActivity.onResp.
        req.scope = SNSAPI_USERINFO;
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Wx api 错误抛出转换
     */
    public static <T extends WxBaseResult> Observable<T> wxRequestWrapper(Observable<T> observable) {
        return observable.flatMap(new Function<T, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(T t) throws Exception {
                // Example: a reply with errcode 42001 becomes an error carrying 42001 for retry
                // logic to inspect, while errcode 0, including a reply with no errcode at all,
                // passes through unchanged.
                if (t.getErrorCode() != 0) {
                    return Observable.error(new WxErrorException(t.getErrorCode()));
                }
                return Observable.just(t);
            }
        });
    }
}
