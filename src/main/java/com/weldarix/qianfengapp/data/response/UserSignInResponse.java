/*
 * Carries the sign-in status Gson reads from the server: whether the user has signed in today and
 * the signedCount value, with false and 0 when a key is absent. getUserSignIn in
 * BaseUserInfoService emits it, and it is Serializable so it can travel in a Bundle.
 */
package com.weldarix.qianfengapp.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSignInResponse implements Serializable {
    @SerializedName("signedToday")
    boolean signedToday;
    @SerializedName("signedCount")
    int signedCount;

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
