/*
 * Extends MultilingualInput with the text to look up and a target language string, sent by Gson
 * under the keys "text" and "tarLang".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class DictionaryQuery extends MultilingualInput {
    @SerializedName("tarLang")
    private String TargetLanguage;
    @SerializedName("text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getTargetLanguage() {
        return TargetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        TargetLanguage = targetLanguage;
    }
}
