/*
 * Settings request body: every RecitingSetting option plus a language string written under JSON
 * key "lang".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingSettingInput extends RecitingSetting {
    @SerializedName("lang")
    private String Language;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
