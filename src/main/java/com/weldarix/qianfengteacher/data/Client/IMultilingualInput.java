/*
 * Carries one input language string, which Gson reads from and writes to the JSON key "Language".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class IMultilingualInput {
    /**
     * Input language.
     */
    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String value) {
        this.Language = value;
    }

    @SerializedName("Language")
    private String Language;
}
