package com.weldarix.qianfengapp.entity.base;

import java.util.List;

/**
 * Gson envelope of the services' replies (media, mall, class and book requests): errcode, 0 when the
 * key is absent, the message and the data.
 */
public class ServiceReply<D> {
    private int errcode;
    private String message;
    private D data;

    public int getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public D getData() {
        return data;
    }

    /** Data that is a list of entities. */
    public static class Entities<T> {
        private List<T> entities;

        public List<T> getEntities() {
            return entities;
        }
    }
}
