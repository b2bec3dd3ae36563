package com.weldarix.qianfengapp.entity.avmodel;

import java.util.List;

/**
 * Gson model of a page of media resources; errcode stays 0 when the key is absent.
 */
public class MediaResourceListResponse {
    private int errcode;
    private String message;
    private Data data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MediaResourceItem> entities;

        public List<MediaResourceItem> getEntities() {
            return entities;
        }
    }
}
