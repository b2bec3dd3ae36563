package com.weldarix.qianfengteacher.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetUserId: the user id that belongs to the username and password sent.
 */
public class UserIdResponse {

    @SerializedName("UserId")
    private String userId;

    @Override
    public String toString() {
        return "UserIdResponse{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
