/*
 * Pairs a word with the learner's recall answer. Gson writes the action as its constant name, such
 * as "Familiar", so the number from getValue is not what goes into the JSON.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * 记忆状态
 */
public class RecitingWordRecallState {

    /**
     * 单词
     */
    @SerializedName("word")
    private String Word;

    public String getWord() {
        return this.Word;
    }

    public void setWord(String value) {
        this.Word = value;
    }

    /**
     * 记忆操作
     */
    @SerializedName("action")
    private RecitingWordRecallAction Action;

    public RecitingWordRecallAction getAction() {
        return this.Action;
    }

    public void setAction(RecitingWordRecallAction value) {
        this.Action = value;
    }
}
