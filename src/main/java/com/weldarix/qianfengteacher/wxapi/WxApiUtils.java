/*
 * Holds the one IWXAPI registered for the app and sends WeChat requests through it.
 * sendOauthCodeRequest starts a login with a fresh random state, which verifyOauthState later
 * consumes once. wxRequestWrapper turns replies with a nonzero errcode into WxErrorException, and
 * toWXCustomer opens a customer-service chat.
 */
package com.weldarix.qianfengteacher.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengteacher.R;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.security.SecureRandom;

public class WxApiUtils {

    private static IWXAPI api;
    private static final String SNSAPI_USERINFO = "snsapi_userinfo";
    private static final SecureRandom STATE_RANDOM = new SecureRandom();
    /**
     * Set by newOauthState and cleared by verifyOauthState; both are synchronized on the class, so
     * a check cannot interleave with the creation of a new state.
     */
    private static String pendingOauthState;

    static {
        checkOrRegisterWxApi();
    }

    private static void checkOrRegisterWxApi() {
        // Creates and registers the API only once; later calls reuse it.
        if (api == null) {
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
        LoggerHelper.i("sendOauthCodeRequest", "sendOauthCodeRequest");

        // 检测是否已经安装了微信
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, context.getString(R.string.not_wechat_installed), Toast.LENGTH_SHORT).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = SNSAPI_USERINFO;
            // Each request replaces any earlier pending state, so only the reply to the latest
            // request can verify.
            req.state = newOauthState();
            api.sendReq(req);
        }
    }

    private static synchronized String newOauthState() {
        byte[] bytes = new byte[16];
        STATE_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x turns each byte into two lowercase hex digits, e.g. 10 becomes "0a" and -1
            // becomes "ff", so 16 bytes yield 32 characters.
            sb.append(String.format("%02x", b));
        }
        pendingOauthState = sb.toString();
        return pendingOauthState;
    }

    /**
     * 校验授权回调中的state是否与本次请求一致，校验后即失效
     */
    static synchronized boolean verifyOauthState(String state) {
        String expected = pendingOauthState;
        // Cleared before the comparison, so a state verifies at most once and a repeated callback
        // fails; a null pending state also fails.
        pendingOauthState = null;
        return expected != null && expected.equals(state);
    }

    public static <T extends WxBaseResult> Observable<T> wxRequestWrapper(Observable<T> responseObservable) {
        return responseObservable.flatMap(new Function<T, ObservableSource<T>>() {
            @Override
            public ObservableSource<T> apply(T wxBaseResult) throws Exception {
                // Gson leaves ErrorCode at 0 when a reply has no errcode, so such replies pass.
                // For example, errcode 42001 becomes a WxErrorException whose code equals
                // ACCESS_TOKEN_EXPIRED.
                if (wxBaseResult.getErrorCode() != 0) {
                    return Observable.error(new WxErrorException(wxBaseResult.getErrorCode()));
                } else {
                    return Observable.just(wxBaseResult);
                }
            }
        });
    }

    /**
     * 跳转微信客服
     *
     * @param url 客服链接
     */
    public static void toWXCustomer(String url) {
        String appKey = "YOUR_WECHAT_APP_ID";
        IWXAPI iWxApi = WXAPIFactory.createWXAPI(BaseFrameworkApplication.MyApp, appKey);
        // Uses a separate IWXAPI that is never registered. When the installed WeChat reports a
        // support level below this threshold, the method does nothing.
        if (iWxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // 企业微信id
            req.corpId = "YOUR_WECHAT_CORP_ID";
            // 客服链接
            req.url = url;
            iWxApi.sendReq(req);
        }
    }
}
