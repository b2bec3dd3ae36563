/*
 * Gson-mapped, Serializable result of a sign-in attempt: whether it succeeded, plus the sign-in
 * count returned with it. If the server omits a key, the field keeps 0 or false. toString lists
 * both fields for logging.
 */
package com.weldarix.qianfengteacher.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 签到结果的Response：签到是否成功
 */
public class UserSignInSuccessResponse implements Serializable{

    @SerializedName("signedCount")
    int signedCount;
    @SerializedName("succeed")
    boolean succeed;

    public int getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    @Override
    public String toString() {
        return "UserSignInSuccessResponse{" +
                "succeed=" + succeed +
                ", signedCount=" + signedCount +
                '}';
    }
}
