/*
 * Maps reply error codes between JSON and Java. @SerializedName gives each constant its numeric
 * code as the name Gson uses, getValue returns that number, and fromId turns a number back into a
 * constant.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public enum ReplyErrorCode {
    @SerializedName("0") Ok(0),

    @SerializedName("400") BadRequest(400),
    @SerializedName("401") Unauthorized(401),
    @SerializedName("403") Forbidden(403),
    @SerializedName("404") NotFound(404),
    @SerializedName("408") Timeout(408),

    @SerializedName("500") InternalError(500),

    @SerializedName("10000") CustomErrorStart(10000);

    private final int id;

    ReplyErrorCode(int value) {
        id = value;
    }

    public int getValue() {
        return id;
    }

    /**
     * Only exact matches count: 404 gives NotFound, while 10001 or any other unlisted value gives
     * null, so callers must handle null.
     */
    public static ReplyErrorCode fromId(int value) {
        switch (value) {
            case 0:
                return ReplyErrorCode.Ok;
            case 400:
                return ReplyErrorCode.BadRequest;
            case 401:
                return ReplyErrorCode.Unauthorized;
            case 403:
                return ReplyErrorCode.Forbidden;
            case 404:
                return ReplyErrorCode.NotFound;
            case 408:
                return ReplyErrorCode.Timeout;
            case 500:
                return ReplyErrorCode.InternalError;
            case 10000:
                return ReplyErrorCode.CustomErrorStart;
            default:
                return null;
        }
    }
}
