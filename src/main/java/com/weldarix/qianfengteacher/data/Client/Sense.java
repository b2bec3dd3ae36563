package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * One dictionary definition, mapped from the JSON key "def".
 */
public class Sense {
    @SerializedName("def")
    private String Definition;

    public String getDefinition() {
        return Definition;
    }

    public void setDefinition(String definition) {
        Definition = definition;
    }
}
