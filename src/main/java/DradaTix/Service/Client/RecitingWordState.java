/*
 * Pairs a word's definition with its learning category, mapped by Gson from "word" and "state".
 * RecitingWordSearchResult holds the same pair plus more, but unlike it this class has no
 * Parcelable code.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * 用于报告用户每个记忆阶段的单词学习进度
 */
public class RecitingWordState {

    /**
     * 当前学习的单词
     */
    @SerializedName("word")
    private RecitingWordDefinition Word;

    /**
     * 该单词的学习进度
     */
    @SerializedName("state")
    private RecitingWordCategory State;

    public RecitingWordCategory getState() {
        return State;
    }

    public void setState(RecitingWordCategory state) {
        State = state;
    }

    public RecitingWordDefinition getWord() {
        return Word;
    }

    public void setWord(RecitingWordDefinition word) {
        Word = word;
    }
}
