/*
 * Maps the numeric error codes of server replies to named constants. The SerializedName strings
 * let Gson turn a JSON code such as 404 into NotFound, and fromId does the same for an int.
 */
package com.example.lexicalplanetmodule.entities;

import com.google.gson.annotations.SerializedName;

public enum ReplyErrorCode {
    @SerializedName("0")
    Ok(0),

    /// <summary>
    /// 错误的请求，处理你的请求时发生错误。
    /// </summary>
    @SerializedName("400")
    BadRequest(400),
    /// <summary>
    /// 请登陆后访问。请使用正确的帐号访问。
    /// </summary>
    @SerializedName("401")
    Unauthorized(401),
    /// <summary>
    /// 你的请求被拒绝了。请检查你的请求。
    /// </summary>
    @SerializedName("403")
    Forbidden(403),
    /// <summary>
    /// 你要找的东西没有找到。
    /// </summary>
    @SerializedName("404")
    NotFound(404),
    /// <summary>
    /// 超时了。
    /// </summary>
    @SerializedName("408")
    Timeout(408),
    /// <summary>
    /// 处理你的请求时发生错误。
    /// </summary>
    @SerializedName("500")
    InternalError(500),
    /// <summary>
    /// 自定义的异常起始标识(大于)
    /// </summary>
    @SerializedName("10000")
    CustomErrorStart(10000);

    /**
     * This is the wire code, not the ordinal; ResultContract parcels the ordinal, so NotFound
     * travels as 4, not 404.
     */
    private final int id;

    ReplyErrorCode(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }

    /**
     * Scans the constants in declaration order and returns null when no id matches, so fromId(409)
     * or fromId(10001) yields null.
     */
    public static ReplyErrorCode fromId(int id) {
        for (ReplyErrorCode type : values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
