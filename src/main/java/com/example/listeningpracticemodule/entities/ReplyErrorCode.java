/*
 * Maps the numeric errcode of a reply to constants. 0 is Ok; the others use the numbers of the
 * matching HTTP statuses, and CustomErrorStart is 10000.
 */
package com.example.listeningpracticemodule.entities;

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
    ReplyErrorCode(int id) { this.id = id; }
    public int getValue() { return id; }

    /**
     * Only exact matches count. fromId(404) gives NotFound, while fromId(10001) gives null even
     * though it is above CustomErrorStart.
     */
    public static ReplyErrorCode fromId(int id) {
        for (ReplyErrorCode v : ReplyErrorCode.values()) {
            if (v.getValue() == id) {
                return v;
            }
        }
        return null;
    }
}
