/*
 * Base for request bodies, holding the language sent under JSON key lang; ListLessonsInput and
 * ListScenarioLessonsInput extend it.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

// DradaTix API input contract.
public class MultilingualInput {

    // 语言
    @SerializedName("lang")
    private String Language;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
