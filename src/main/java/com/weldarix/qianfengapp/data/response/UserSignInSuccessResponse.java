/*
 * Holds the result of a daily sign-in request as Gson maps it: whether it succeeded and the
 * signedCount the server returns with it. BaseUserInfoService.signInDaily emits it, and it is
 * Serializable so it can be put in a Bundle.
 */
package com.weldarix.qianfengapp.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSignInSuccessResponse implements Serializable {
    @SerializedName("succeed")
    boolean succeed;
    @SerializedName("signedCount")
    int signedCount;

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
