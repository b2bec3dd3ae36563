/*
 * Gson target for a media resource reply, holding an error code, a message and a data object with
 * the list of topics; fields absent from the JSON stay 0 or null, so getData and getEntities may
 * return null.
 */
package com.weldarix.qianfengapp.entity.avmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaResourceResponse {
    @SerializedName("errcode")
    private int errcode;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public static class Data {
        @SerializedName("entities")
        private List<MediaTopic> entities;

        public List<MediaTopic> getEntities() {
            return entities;
        }
    }

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
