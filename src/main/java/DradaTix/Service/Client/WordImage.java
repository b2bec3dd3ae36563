/*
 * Maps a JSON record with the short keys l, n, w and ol onto the language, name, word and
 * original-link fields. Gson reads each key into the field annotated beside it, and the getters
 * and setters pass values through without checks.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class WordImage {
    @SerializedName("l")
    private String Language;
    @SerializedName("n")
    private String Name;
    @SerializedName("w")
    private String Word;
    @SerializedName("ol")
    private String OriginalLink;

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
}
