/*
 * Gson mapping for a word image whose JSON uses one- or two-letter keys; the class has no parcel
 * support.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class WordImage {
    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public String getOriginalLink() {
        return OriginalLink;
    }

    public void setOriginalLink(String originalLink) {
        OriginalLink = originalLink;
    }

    /**
     * The keys map "l" to Language, "n" to Name, "w" to Word and "ol" to OriginalLink; changing an
     * annotation changes which JSON key is read.
     */
    @SerializedName("l")
    private String Language;

    @SerializedName("n")
    private String Name;

    @SerializedName("w")
    private String Word;

    @SerializedName("ol")
    private String OriginalLink;
}
