package com.weldarix.qianfengapp.entity.avmodel;

/**
 * Gson model of a favourite toggle: the state the server now holds.
 */
public class FavoriteStateResponse {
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
        private boolean favorited;

        public boolean isFavorited() {
            return favorited;
        }
    }
}
