/*
 * Gson-mapped, Serializable result of the sign-in status query: how many sign-ins the user has and
 * whether one was already made today. If the server omits a key, the field keeps its Java default
 * of 0 or false. toString prints both values for logging.
 */
package com.weldarix.qianfengteacher.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查询用户当前签到信息的接口的Response
 */
public class UserSignInResponse implements Serializable {

    @SerializedName("signedCount")
    int signedCount;
    @SerializedName("signedToday")
    boolean signedToday;

    public boolean isSignedToday() {
        return signedToday;
    }

    public void setSignedToday(boolean signedToday) {
        this.signedToday = signedToday;
    }

    public int getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    @Override
    public String toString() {
        return "UserSignInResponse{" +
                "signedToday=" + signedToday +
                ", signedCount=" + signedCount +
                '}';
    }
}
