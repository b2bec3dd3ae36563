package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Start and End are boxed, so they stay null when the JSON omits them instead of defaulting to 0.
 */
public class BitFieldAttribute extends Attribute {
    /**
     * Start defines the starting bit of the bit field group
     */
    @SerializedName("Start")
    private Integer Start;
    /**
     * End defines the last bit of the bit field group
     */
    @SerializedName("End")
    private Integer End;

    public Integer getStart() {
        return Start;
    }

    public void setStart(Integer start) {
        Start = start;
    }

    public Integer getEnd() {
        return End;
    }

    public void setEnd(Integer end) {
        End = end;
    }
}
