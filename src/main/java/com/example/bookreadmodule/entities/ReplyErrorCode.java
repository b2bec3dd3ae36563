/*
 * Lists the reply error codes with their numeric ids. Gson matches the errcode value in the JSON
 * against each @SerializedName, and fromId maps a plain int back to a constant.
 */
package com.example.bookreadmodule.entities;

import com.google.gson.annotations.SerializedName;

public enum ReplyErrorCode {
    @SerializedName("0")
    Ok(0),
    @SerializedName("400")
    BadRequest(400),
    @SerializedName("401")
    Unauthorized(401),
    @SerializedName("403")
    Forbidden(403),
    @SerializedName("404")
    NotFound(404),
    @SerializedName("408")
    Timeout(408),
    @SerializedName("500")
    InternalError(500),
    @SerializedName("10000")
    CustomErrorStart(10000);
    private final int id;

    ReplyErrorCode(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Scans values() in order; an id that is not listed, such as 402 or 10001, gives null, so
     * callers must check the result.
     */
    public static ReplyErrorCode fromId(int id) {
        for (ReplyErrorCode code : ReplyErrorCode.values()) {
            if (code.getValue() == id) {
                return code;
            }
        }
        return null;
    }
}
