/*
 * Carries a single Cid string in the JSON key "cid". The one-argument constructor sets it in a
 * single step.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class KlassInput {
    public KlassInput() {
    }

    public KlassInput(String cid) {
        this.Cid = cid;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String value) {
        this.Cid = value;
    }

    @SerializedName("cid")
    private String Cid;
}
