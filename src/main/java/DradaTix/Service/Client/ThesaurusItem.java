package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * One word in a synonym or antonym list of a Thesaurus.
 */
public class ThesaurusItem {
    @SerializedName("word")
    private String Word;

    public String getWord() { return Word; }
    public void setWord(String word) { Word = word; }
}
