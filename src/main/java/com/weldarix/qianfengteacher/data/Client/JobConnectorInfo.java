/*
 * Describes one job connector by name, tag and level. These are mapped from the lowercase JSON
 * keys "connector", "tag" and "level".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Job Connector Information
 */
public class JobConnectorInfo {
    public String getConnector() {
        return Connector;
    }

    public void setConnector(String value) {
        this.Connector = value;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String value) {
        this.Tag = value;
    }

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer value) {
        this.Level = value;
    }

    @SerializedName("connector")
    private String Connector;

    @SerializedName("tag")
    private String Tag;

    /**
     * Level is a boxed Integer, so an absent key leaves it null rather than 0. Callers that unbox
     * it must check for null first.
     */
    @SerializedName("level")
    private Integer Level;
}
