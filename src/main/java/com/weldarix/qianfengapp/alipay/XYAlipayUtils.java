package com.weldarix.qianfengapp.alipay;

import android.content.Context;

/**
 * Stand-in for paying a mall order with Alipay. The Alipay SDK is a billing service that is not
 * available here, so every payment ends as not paid: the callback's payFailed is called with the
 * order's form body.
 */
public class XYAlipayUtils {

    public void toAlipay(Context context, String formBody, PayResultCallBack callBack) {
        if (callBack != null) {
            callBack.payFailed(formBody);
        }
    }

    public interface PayResultCallBack {
        void paySuccessful(Object data);

        void payCancel(Object data);

        void payFailed(Object data);
    }
}
