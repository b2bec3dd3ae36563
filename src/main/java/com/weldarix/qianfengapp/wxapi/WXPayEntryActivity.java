/*
 * Receives WeChat payment results and rebroadcasts them on the default EventBus to whichever
 * recharge or mall screen is listening. Both onCreate and onNewIntent pass the current intent to
 * the shared IWXAPI, which calls onResp.
 */
package com.weldarix.qianfengapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.weldarix.qianfengapp.utils.VipMonthRechargeWXPayResultEvent;
import com.weldarix.qianfengapp.utils.VipRechargeWXPayResultEvent;
import com.weldarix.qianfengapp.utils.XiaoYingMallWXPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiUtils.getWxApiInstance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest result when the activity is reused
        // instead of recreated.
        setIntent(intent);
        WxApiUtils.getWxApiInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);

        // All three events are posted for every payment response with the same errCode, for
        // example 0 reaches all of them, and subscribers decide which one is theirs; responses of
        // other types are ignored and do not finish the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {//判断是不是微信支付
            //代表消息来源是微信的支付
            EventBus.getDefault().post(new VipRechargeWXPayResultEvent(baseResp.errCode));
            EventBus.getDefault().post(new XiaoYingMallWXPayResultEvent(baseResp.errCode));//小营商城
            EventBus.getDefault().post(new VipMonthRechargeWXPayResultEvent(baseResp.errCode));
            finish();
        }

    }

    /**
     * Returns a live container, replacing it once it has been disposed, because a disposed
     * container would dispose anything added to it at once.
     */
    public CompositeDisposable getDisposables() {
        if (this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        return disposables;
    }
}
