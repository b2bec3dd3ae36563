/*
 * Lists reply error codes with their numeric ids. @SerializedName makes Gson read and write each
 * constant as its number in string form, and a code not listed here reads as null.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public enum ReplyErrorCode {

    /**
     * 请求成功
     */
    @SerializedName("0")
    Ok(0),

    /**
     * 不合法的请求
     */
    @SerializedName("400")
    BadRequest(400),

    /**
     * Unauthorized
     */
    @SerializedName("401")
    Unauthorized(401),

    /**
     * 因权限不足拒绝请求
     */
    @SerializedName("403")
    Forbidden(403),

    /**
     * 对象不存在
     */
    @SerializedName("404")
    NotFound(404),

    /**
     * 请求超时
     */
    @SerializedName("408")
    Timeout(408),

    /**
     * 内部错误
     */
    @SerializedName("500")
    InternalError(500),

    /**
     * 自定义错误码起始
     */
    @SerializedName("10000")
    CustomErrorStart(10000);

    private final int id;

    ReplyErrorCode(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }

    /**
     * Scans every constant for a matching id, so fromId(404) gives NotFound, while an unlisted
     * code such as 409 or 10001 gives null.
     */
    public static ReplyErrorCode fromId(int value) {
        for (ReplyErrorCode type : ReplyErrorCode.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
