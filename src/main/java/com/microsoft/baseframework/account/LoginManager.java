/*
 * Holds the signed-in session as static state and mirrors it to one private SharedPreferences
 * file. setLoginInfo clears the old session, copies token, type and expiry from a login response,
 * keeps the response for its grant type and saves it as JSON. restoreLoginInfo reads that JSON
 * back on a later start, and clearLoginInfo wipes both memory and file. The ticket, side tokens,
 * current user id and phone number are saved one key each by their own setters. A separate static
 * countdown shows an eye-rest toast after a stretch of use.
 */
package com.microsoft.baseframework.account;

import android.content.SharedPreferences;
import android.util.Log;

import DradaTix.Service.Client.LoginResponse;
import DradaTix.Service.Client.WeChatLoginResponse;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.gson.Gson;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.datasource.api.LoginService;
import com.weldarix.qianfengteacher.data.base.BaseConfig;
import com.weldarix.qianfengteacher.data.utils.ServiceUtils;
import com.weldarix.qianfengteacher.utils.other_related.ConcurrentDateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;

public class LoginManager {

    /**
     * Name of the SharedPreferences file; every read and write in this class opens it in private
     * mode 0, and the tag constants below are keys inside it.
     */
    public final static String SP_FILE_KEY_LOGIN = "sp_file_key_login";
    public final static String SP_TAG_LOGIN_INFO = "sp_tag_login_info";
    public final static String SP_TAG_LOGIN_TYPE = "sp_tag_login_type";
    public final static String SP_TAG_ONCE_LOGIN_LABEL = "sp_tag_once_login_label";
    public final static String SP_TAG_PHONE_NUMBER = "sp_tag_phone_number";
    public final static String SP_TAG_CUR_USER_ID = "sp_tag_cur_user_id";
    public final static String SP_TAG_TICKET = "sp_tag_ticket";
    public final static String SP_TAG_SMART_CHAT_TOKEN = "sp_tag_smart_chat_token";
    public final static String SP_TAG_WRITING_TOKEN = "sp_tag_writing_token";
    public final static String SP_TAG_XIAO_YING_MALL_TOKEN = "sp_tag_xiao_ying_mall_token";
    /** How long the app may be used without a break before the eye-care reminder shows. */
    private static final long EYE_PROTECTED_MILLIS = 40 * 60 * 1000L;
    /**
     * Starts undefined and returns to undefined in clearLoginInfo; while it is undefined,
     * getUserId with no id, saveLoginInfo and the restore switch throw IllegalArgumentException.
     */
    private static GrantType mCurrentGrantType = GrantType.UNDEFINED_GRANT_TYPE;
    private static String mCurrentToken;
    private static Date mExpiredTime;
    private static String mUserId;
    private static String mCurrentTokenType;
    private static String mCurrentRefreshToken;
    private static LoginResponse mAccountLoginInfo;
    private static WeChatLoginResponse mWeChatLoginInfo;
    private static boolean mHasLoginOnce;
    /**
     * True only after restoreLoginInfo has rebuilt a full session from the file; clearLoginInfo
     * resets it to false.
     */
    private static boolean mHasRestoreLoginInfo = false;
    private static String mPhoneNumber;
    private static String mCurUserID;
    private static String mTicket;
    private static String mCurrentSmartChatToken;
    private static String mCurrentWritingToken;
    private static String mXiaoYingMallToken;
    private static CountDownTimer mEyeProtectedTimer;

    /**
     * Parses the expiry text of a login response: English day and month names, day of month, year,
     * 24-hour time and zone name; one instance is shared by every call to setCommonInfo.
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
     * Fills the id lazily when empty: ACCOUNT and ACCOUNT_PASSWORD use BaseConfig.TEST_ACCOUNT and
     * WE_CHAT uses the union id; with no grant type it throws IllegalArgumentException.
     */
    public static String getUserId() {
        if (mUserId == null || mUserId.isEmpty()) {
            switch (mCurrentGrantType) {
                case ACCOUNT:
                case ACCOUNT_PASSWORD:
                    // Account logins never set a user id in this class, so the first call after
                    // such a login stores the fixed test account name and later calls return it.
                    setUserId(BaseConfig.TEST_ACCOUNT);
                    break;
                case WE_CHAT:
                    // For WE_CHAT the id is normally set already by setLoginInfo or
                    // restoreLoginInfo; this branch reads the union id from the stored WeChat
                    // response.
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

    /**
     * Tells whether the token expires within one day (86,400,000 ms) of server time. Example:
     * expiry 23 hours after ServiceUtils.ServerTime gives a span of 82,800,000, so it returns
     * true; an already expired token gives a negative span and also true. With no server time yet,
     * the device clock is stored into ServiceUtils.ServerTime first.
     */
    private static boolean shouldRefreshToken(Date expiredTime) {
        if (ServiceUtils.ServerTime == null) {
            ServiceUtils.ServerTime = Calendar.getInstance().getTime();
        }
        long span = expiredTime.getTime() - ServiceUtils.ServerTime.getTime();
        return span < 1000 * 3600 * 24;
    }


    /**
     * Replaces the session: the old one is cleared first, in memory and on disk, so the ticket and
     * side tokens are dropped as well. If the expiry text fails to parse, the exception propagates
     * before anything is saved, leaving the old session cleared.
     */
    public static void setLoginInfo(LoginResponse info, GrantType type) throws Exception {
        clearLoginInfo();//先清除登陆的信息
        mCurrentGrantType = type;
        mHasLoginOnce = true;
        setCommonInfo(info);
        switch (mCurrentGrantType) {
            case ACCOUNT:
            case ACCOUNT_PASSWORD:
                mAccountLoginInfo =  info;

                break;

            case WE_CHAT:
                // A WE_CHAT login must pass a WeChatLoginResponse, or the cast throws
                // ClassCastException; its refresh token and union id become the refresh token and
                // user id.
                mWeChatLoginInfo = (WeChatLoginResponse) info;
                mCurrentRefreshToken =  mWeChatLoginInfo.getWechatRefreshToken();
                setUserId(mWeChatLoginInfo.getWechatUnionid());
                Log.i("LoginManager", mWeChatLoginInfo.toString());
                break;

            default:
                throw new IllegalArgumentException("Error Grant Type");
        }

        // Saved last, so the JSON on disk is the response just kept for this grant type.
        saveLoginInfo();
    }

    /**
     * Login and restore both call this so token, token type and expiry are derived the same way;
     * the parse throws when the expiry text does not match dateFormat.
     */
    private static void setCommonInfo(LoginResponse info) throws Exception {
        mCurrentToken = info.getAccessToken();
        mCurrentTokenType = info.getTokenType();
        mExpiredTime = dateFormat.parse(info.getExpires());
    }

    /**
     * Rebuilds the session from the file written by saveLoginInfo and the single-key setters. The
     * ticket, side tokens, current user id and phone number are read first, so they come back even
     * when no login type is stored; then it returns early, keeps the grant type as it was and
     * leaves the restored flag false. An unknown type name makes Enum.valueOf throw
     * IllegalArgumentException.
     */
    public static void restoreLoginInfo() throws Exception {
        SharedPreferences prefs = BaseFrameworkApplication.getAppContext()
                .getSharedPreferences(SP_FILE_KEY_LOGIN, 0);
        mHasLoginOnce = prefs.getBoolean(SP_TAG_ONCE_LOGIN_LABEL, false);

        mPhoneNumber = prefs.getString(SP_TAG_PHONE_NUMBER, null);
        mCurUserID = prefs.getString(SP_TAG_CUR_USER_ID, null);
        mTicket = prefs.getString(SP_TAG_TICKET, null);
        mCurrentSmartChatToken = prefs.getString(SP_TAG_SMART_CHAT_TOKEN, null);
        mCurrentWritingToken = prefs.getString(SP_TAG_WRITING_TOKEN, null);
        mXiaoYingMallToken = prefs.getString(SP_TAG_XIAO_YING_MALL_TOKEN, null);

        String grantType = prefs.getString(SP_TAG_LOGIN_TYPE, null);
        if (grantType == null) return;

        mCurrentGrantType = grantType != null ? Enum.valueOf(GrantType.class, grantType)
                : GrantType.UNDEFINED_GRANT_TYPE;
        // The JSON must match the stored type, since Gson builds the response class the switch
        // picks; setCommonInfo then parses its expiry again, and account logins get no user id
        // here.
        String info = prefs.getString(SP_TAG_LOGIN_INFO, null);
        Gson gson = new Gson();
        switch(mCurrentGrantType) {
            case ACCOUNT:
            case ACCOUNT_PASSWORD:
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
     * Writes the grant type by enum name, which restoreLoginInfo turns back with valueOf, plus the
     * JSON of the response kept for that type and the once-login flag. With an undefined type it
     * throws before touching the file.
     */
    public static void saveLoginInfo() throws Exception {
        Gson gson = new Gson();
        String info;
        switch(mCurrentGrantType) {
            case ACCOUNT:
            case ACCOUNT_PASSWORD:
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
     * Resets the session fields and removes their keys, but keeps the phone number and the
     * once-login flag in memory and on disk, and mUserId in memory. The removals are written with
     * apply, in the background, unlike the commit in saveLoginInfo.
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
        mCurUserID = null;
        mTicket = null;
        mCurrentSmartChatToken = null;
        mCurrentWritingToken = null;
        mXiaoYingMallToken = null;

        SharedPreferences.Editor spEditor = BaseFrameworkApplication.getAppContext()
                .getSharedPreferences(SP_FILE_KEY_LOGIN, 0).edit();
        spEditor.remove(SP_TAG_LOGIN_TYPE);
        spEditor.remove(SP_TAG_LOGIN_INFO);
        spEditor.remove(SP_TAG_CUR_USER_ID);
        spEditor.remove(SP_TAG_TICKET);
        spEditor.remove(SP_TAG_SMART_CHAT_TOKEN);
        spEditor.remove(SP_TAG_WRITING_TOKEN);
        spEditor.remove(SP_TAG_XIAO_YING_MALL_TOKEN);
        spEditor.apply();
    }

    public static void clearAll() {
        clearLoginInfo();
    }

    /** An account login that keeps the phone number it was made with. */
    public static void setLoginInfo(LoginResponse info, GrantType type, String phoneNumber) throws Exception {
        // The phone number is set only after setLoginInfo returns, so if that throws the
        // previously stored number stays.
        setLoginInfo(info, type);
        setPhoneNumber(phoneNumber);
    }

    public static LoginResponse getAccountLoginInfo() {
        return mAccountLoginInfo;
    }

    public static WeChatLoginResponse getWeChatLoginInfo() {
        return mWeChatLoginInfo;
    }

    /** Asks the login service for a new WeChat login with the stored refresh token. */
    public static Observable<WeChatLoginResponse> refreshWeChatToken() {
        // Sends mCurrentRefreshToken, which only WE_CHAT sessions set and clearLoginInfo nulls;
        // the result is not stored here, and keeping it needs a call to setLoginInfo with WE_CHAT.
        return LoginService.getInstance().refreshWeChatToken(mCurrentRefreshToken);
    }

    public static String getPhoneNumber() {
        return mPhoneNumber;
    }

    public static void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
        putString(SP_TAG_PHONE_NUMBER, phoneNumber);
    }

    public static String getCurUserID() {
        return mCurUserID;
    }

    public static void setCurUserID(String curUserID) {
        mCurUserID = curUserID;
        putString(SP_TAG_CUR_USER_ID, curUserID);
    }

    /** The ticket that the speech services take in their address. */
    public static String getmTicket() {
        return mTicket;
    }

    public static void setUserTicket(String ticket) {
        mTicket = ticket;
        putString(SP_TAG_TICKET, ticket);
    }

    public static String getmCurrentSmartChatToken() {
        return mCurrentSmartChatToken;
    }

    public static void setmCurrentSmartChatToken(String token) {
        mCurrentSmartChatToken = token;
        putString(SP_TAG_SMART_CHAT_TOKEN, token);
    }

    public static String getmCurrentWritingToken() {
        return mCurrentWritingToken;
    }

    public static void setmCurrentWritingToken(String token) {
        mCurrentWritingToken = token;
        putString(SP_TAG_WRITING_TOKEN, token);
    }

    public static String getXiaoYingMallToken() {
        return mXiaoYingMallToken;
    }

    public static void setXiaoYingMallLoginInfo(String token) {
        mXiaoYingMallToken = token;
        putString(SP_TAG_XIAO_YING_MALL_TOKEN, token);
    }

    /**
     * Every single-key setter writes through here with apply, which updates memory at once and
     * disk in the background; SharedPreferences treats a null value as removing the key.
     */
    private static void putString(String key, String value) {
        BaseFrameworkApplication.getAppContext().getSharedPreferences(SP_FILE_KEY_LOGIN, 0)
                .edit().putString(key, value).apply();
    }

    /** Whether the eye-care countdown is running. */
    public static boolean getCountDownTimerState() {
        return mEyeProtectedTimer != null;
    }

    /**
     * Starts the eye-care countdown unless it runs already; when it ends, the user is told to rest
     * the eyes.
     */
    public static void setEyeProtectedTimer() {
        if (mEyeProtectedTimer != null) {
            return;
        }
        // Total time and tick interval are both EYE_PROTECTED_MILLIS (2,400,000 ms), and onTick
        // does nothing, so only the finish has an effect.
        mEyeProtectedTimer = new CountDownTimer(EYE_PROTECTED_MILLIS, EYE_PROTECTED_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared before the toast so getCountDownTimerState reads false and
                // setEyeProtectedTimer can start a fresh countdown.
                mEyeProtectedTimer = null;
                Toast.makeText(BaseFrameworkApplication.getAppContext(),
                        "您已连续学习40分钟，请休息一下眼睛吧", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Stops a running countdown without the toast and clears the field; with none running it does
     * nothing.
     */
    public static void cancelEyeProtectedTimer() {
        if (mEyeProtectedTimer != null) {
            mEyeProtectedTimer.cancel();
            mEyeProtectedTimer = null;
        }
    }

    /**
     * UNDEFINED_GRANT_TYPE is the reset value, and the two account types take the same path in
     * every switch of this class.
     */
    public enum GrantType {
        UNDEFINED_GRANT_TYPE,
        ACCOUNT,
        ACCOUNT_PASSWORD,
        WE_CHAT
    }
}
