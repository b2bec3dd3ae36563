/*
 * Carries one job id, mapped to the JSON key "id", to name the job being asked about.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * The job query contract.
 */
public class JobQuery {
    public String getId() {
        return Id;
    }

    public void setId(String value) {
        this.Id = value;
    }

    @SerializedName("id")
    private String Id;
}
