package com.weldarix.qianfengteacher.entity;

/**
 * Reply of the class QR code request: errcode 0 on success, and data.url, the link the code holds.
 */
public class ClassQrCodeEntity {

    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
