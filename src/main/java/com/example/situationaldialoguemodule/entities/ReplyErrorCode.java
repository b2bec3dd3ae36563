/*
 * Maps numeric reply codes to named constants; Gson reads the codes from their string forms.
 * fromId finds a constant by its number by checking each one in turn.
 */
package com.example.situationaldialoguemodule.entities;

import com.google.gson.annotations.SerializedName;

public enum ReplyErrorCode {
    @SerializedName(value = "0")
    Ok(0),

    @SerializedName(value = "400")
    BadRequest(400),

    @SerializedName(value = "401")
    Unauthorized(401),

    @SerializedName(value = "403")
    Forbidden(403),

    @SerializedName(value = "404")
    NotFound(404),

    @SerializedName(value = "408")
    Timeout(408),

    @SerializedName(value = "500")
    InternalError(500),

    @SerializedName(value = "10000")
    CustomErrorStart(10000);

    private final int id;

    ReplyErrorCode(final int newValue) {
        id = newValue;
    }

    public int getValue() { return id; }

    public static ReplyErrorCode fromId(final int value) {
        for (final ReplyErrorCode code : values()) {
            if (code.getValue() == value) {
                return code;
            }
        }

        // Returns null for any number not listed, such as 10001, so callers of fromId must handle
        // null.
        return null;
    }
}
