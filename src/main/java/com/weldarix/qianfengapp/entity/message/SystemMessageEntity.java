/*
 * One mail with its identifiers and text fields. mtype and extra can be rewritten after the values
 * are written, and timestamp is a separate long kept for sorting.
 */
package com.weldarix.qianfengapp.entity.message;

/**
 * One system mail. timestamp is worked out on the device from the mail's time, for sorting.
 */
public class SystemMessageEntity {
    private String app;
    private String mailid;
    private String rid;
    private String mtype;
    private String title;
    private String content;
    private String extra;
    /**
     * Stays 0 until setTimestamp runs, so in an ascending sort an unset entry comes before any
     * entry with a positive time.
     */
    private long timestamp;

    public String getApp() {
        return app;
    }

    public String getMailid() {
        return mailid;
    }

    public String getRid() {
        return rid;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
