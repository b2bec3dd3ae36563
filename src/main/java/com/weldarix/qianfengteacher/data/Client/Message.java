/*
 * Gson-mapped message with an id, the id of the engine it came from (source), a creation time
 * (time) and an untyped payload (data).
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Message {

    // id
    @SerializedName("id")
    private String Id;

    // Get from engine
    @SerializedName("source")
    private String SourceEngineId;

    // Message create time
    @SerializedName("time")
    private Date CreationTime;

    // Message data
    @SerializedName("data")
    private Object Data;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSourceEngineId() {
        return SourceEngineId;
    }

    public void setSourceEngineId(String sourceEngineId) {
        SourceEngineId = sourceEngineId;
    }

    public Date getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(Date creationTime) {
        CreationTime = creationTime;
    }

    /**
     * Data is declared as Object, so Gson leaves its JSON content as generic maps, lists, strings,
     * numbers or booleans rather than a specific class.
     */
    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
