package com.weldarix.qianfengapp.entity.avmodel;

import java.util.List;

/**
 * Gson model of the banner list; errcode stays 0 when the key is absent.
 */
public class AdsResponse {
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
        private List<AdItem> entities;

        public List<AdItem> getEntities() {
            return entities;
        }
    }
}
