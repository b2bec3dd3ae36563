/*
 * Pairs a word string with the recall action chosen for it, mapped by Gson from the "word" and
 * "action" keys. Unlike the result classes in this package, it has no Parcelable code.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingWordRecallState {

    @SerializedName("word")
    private String Word;

    @SerializedName("action")
    private RecitingWordRecallAction Action;

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public RecitingWordRecallAction getAction() {
        return Action;
    }

    public void setAction(RecitingWordRecallAction action) {
        Action = action;
    }
}
