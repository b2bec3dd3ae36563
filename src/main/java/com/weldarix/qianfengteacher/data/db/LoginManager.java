package com.weldarix.qianfengteacher.data.db;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.weldarix.qianfengteacher.data.Client.LoginResponse;
import com.weldarix.qianfengteacher.data.Client.WeChatLoginResponse;
import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.weldarix.qianfengteacher.data.utils.ServiceUtils;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Login state kept in static fields for the whole process and mirrored to the "sp_file_key_login"
 * preferences file.
 */
public class LoginManager {

    public final static String SP_FILE_KEY_LOGIN = "sp_file_key_login";
    public final static String SP_TAG_LOGIN_INFO = "sp_tag_login_info";
    public final static String SP_TAG_LOGIN_TYPE = "sp_tag_login_type";
    public final static String SP_TAG_ONCE_LOGIN_LABEL = "sp_tag_once_login_label";
    private static GrantType mCurrentGrantType = GrantType.UNDEFINED_GRANT_TYPE;
    private static String mCurrentToken;
    private static Date mExpiredTime;
    private static String mUserId;
    private static String mCurrentTokenType;
    private static String mCurrentRefreshToken;
    private static LoginResponse mAccountLoginInfo;
    private static WeChatLoginResponse mWeChatLoginInfo;
    private static boolean mHasLoginOnce;
    private static boolean mHasRestoreLoginInfo = false;

    /**
     * Locale.ENGLISH lets day and month names in the expiry text parse whatever the device
     * language.
     */
    private static ConcurrentDateFormat dateFormat = new ConcurrentDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);

    public static String getCurrentToken() {
        return mCurrentToken;
    }

    public static String getCurrentTokenType() {
        return mCurrentTokenType;
    }

    public static void setCurrentToken(String mCurrentToken) {
        LoginManager.mCurrentToken = mCurrentToken;
    }

    /**
     * Fills the id lazily when empty: ACCOUNT uses BaseConfig.TEST_ACCOUNT and WE_CHAT uses the
     * union id; with no grant type it throws IllegalArgumentException.
     */
    public static String getUserId() {
        if (mUserId == null || mUserId.isEmpty()) {
            switch (mCurrentGrantType) {
                case ACCOUNT:
                    setUserId(BaseConfig.TEST_ACCOUNT);
                    break;
                case WE_CHAT:
                    setUserId(mWeChatLoginInfo.getWechatUnionid());
                    break;
                default:
                    throw new IllegalArgumentException("Error Grant Type");
            }
        }
        return mUserId;
    }

    public static void setUserId(String mUserId) {
        LoginManager.mUserId = mUserId;
    }

    public static GrantType getCurrentGrantType() {
        return mCurrentGrantType;
    }

    public static void setCurrentGrantType(GrantType mCurrentGrantType) {
        LoginManager.mCurrentGrantType = mCurrentGrantType;
    }

    private static boolean shouldRefreshToken(Date expiredTime) {
        if (ServiceUtils.ServerTime == null) {
            ServiceUtils.ServerTime = Calendar.getInstance().getTime();
        }
        long span = expiredTime.getTime() - ServiceUtils.ServerTime.getTime();
        return span < 1000 * 3600 * 24;
    }


    /**
     * Clears first so nothing from an earlier grant type survives. If parsing the expiry or the
     * grant type fails, the previous login is already wiped and nothing new is saved.
     */
    public static void setLoginInfo(LoginResponse info, GrantType type) throws Exception {
        clearLoginInfo();//先清除登陆的信息
        mCurrentGrantType = type;
        mHasLoginOnce = true;
        setCommonInfo(info);
        switch (mCurrentGrantType) {
            case ACCOUNT:
                mAccountLoginInfo =  info;

                break;

            case WE_CHAT:
                // For WE_CHAT, info must be a WeChatLoginResponse, or this cast throws
                // ClassCastException.
                mWeChatLoginInfo = (WeChatLoginResponse) info;
                mCurrentRefreshToken =  mWeChatLoginInfo.getWechatRefreshToken();
                setUserId(mWeChatLoginInfo.getWechatUnionid());
                Log.i("LoginManager", mWeChatLoginInfo.toString());
                break;

            default:
                throw new IllegalArgumentException("Error Grant Type");
        }

        saveLoginInfo();
    }

    /**
     * Token and type are assigned before the expiry is parsed, so a parse failure leaves them set
     * and propagates to the caller.
     */
    private static void setCommonInfo(LoginResponse info) throws Exception {
        mCurrentToken = info.getAccessToken();
        mCurrentTokenType = info.getTokenType();
        mExpiredTime = dateFormat.parse(info.getExpires());
    }

    public static void restoreLoginInfo() throws Exception {
        SharedPreferences prefs = BaseFrameworkApplication.getAppContext()
                .getSharedPreferences(SP_FILE_KEY_LOGIN, 0);
        // Read even when no login is stored, because clearLoginInfo never removes this flag.
        mHasLoginOnce = prefs.getBoolean(SP_TAG_ONCE_LOGIN_LABEL, false);

        String grantType = prefs.getString(SP_TAG_LOGIN_TYPE, null);
        if (grantType == null) return;

        // The stored name comes from GrantType.toString(), which is the constant name. Renaming a
        // constant makes valueOf throw for logins saved earlier.
        mCurrentGrantType = grantType != null ? Enum.valueOf(GrantType.class, grantType)
                : GrantType.UNDEFINED_GRANT_TYPE;
        String info = prefs.getString(SP_TAG_LOGIN_INFO, null);
        Gson gson = new Gson();
        switch(mCurrentGrantType) {
            case ACCOUNT:
                mAccountLoginInfo = gson.fromJson(info, LoginResponse.class);
                setCommonInfo(mAccountLoginInfo);
                Log.i("mAccountLoginInfo", mAccountLoginInfo.toString());
                break;
            case WE_CHAT:
                mWeChatLoginInfo = gson.fromJson(info, WeChatLoginResponse.class);
                setCommonInfo(mWeChatLoginInfo);
                mCurrentRefreshToken = mWeChatLoginInfo.getWechatRefreshToken();
                setUserId(mWeChatLoginInfo.getWechatUnionid());
                break;
            default:
                throw new IllegalArgumentException("Error Grant Type");
        }
        mHasRestoreLoginInfo = true;
    }

    /**
     * Throws for UNDEFINED_GRANT_TYPE before anything is written.
     */
    public static void saveLoginInfo() throws Exception {
        Gson gson = new Gson();
        String info;
        switch(mCurrentGrantType) {
            case ACCOUNT:
                info = gson.toJson(mAccountLoginInfo);
                break;
            case WE_CHAT:
                info = gson.toJson(mWeChatLoginInfo);
                break;
            default:
                throw new IllegalArgumentException("Error Grant Type");
        }

        SharedPreferences.Editor spEditor = BaseFrameworkApplication.getAppContext()
                .getSharedPreferences(SP_FILE_KEY_LOGIN, 0).edit();
        spEditor.putString(SP_TAG_LOGIN_TYPE, mCurrentGrantType.toString());
        spEditor.putString(SP_TAG_LOGIN_INFO, info);
        spEditor.putBoolean(SP_TAG_ONCE_LOGIN_LABEL, mHasLoginOnce);
        spEditor.commit();// 同步提交
    }
    /**
     * Resets the in-memory token state and removes the stored type and info. mUserId,
     * mHasLoginOnce and its stored flag are kept. apply() updates the in-memory preferences at
     * once, so the later commit in saveLoginInfo still takes effect.
     */
    public static void clearLoginInfo() {
        mHasRestoreLoginInfo = false;
        mCurrentGrantType = GrantType.UNDEFINED_GRANT_TYPE;
        mAccountLoginInfo = null;
        mWeChatLoginInfo = null;
        mCurrentToken = null;
        mCurrentTokenType = null;
        mExpiredTime = null;
        mCurrentRefreshToken = null;

        SharedPreferences.Editor spEditor = BaseFrameworkApplication.getAppContext()
                .getSharedPreferences(SP_FILE_KEY_LOGIN, 0).edit();
        spEditor.remove(SP_TAG_LOGIN_TYPE);
        spEditor.remove(SP_TAG_LOGIN_INFO);
        spEditor.apply();
    }

    public static void clearAll() {
        clearLoginInfo();
    }

    public enum GrantType {
        UNDEFINED_GRANT_TYPE,
        ACCOUNT,
        WE_CHAT
    }
}
