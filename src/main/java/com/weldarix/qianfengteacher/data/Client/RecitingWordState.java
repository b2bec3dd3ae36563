/*
 * Pairs a word's category with its short dictionary definition. The JSON key "word" fills a
 * definition object, not a plain word string, and Gson leaves either field null when its key is
 * absent.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * 背单词所属状态
 */
public class RecitingWordState {

    /**
     * 状态
     */
    @SerializedName("state")
    private RecitingWordCategory State;

    public RecitingWordCategory getState() {
        return this.State;
    }

    public void setState(RecitingWordCategory value) {
        this.State = value;
    }

    /**
     * 单词简单词典定义
     */
    @SerializedName("word")
    private RecitingWordDefinition Word;

    public RecitingWordDefinition getWord() {
        return this.Word;
    }

    public void setWord(RecitingWordDefinition value) {
        this.Word = value;
    }
}
