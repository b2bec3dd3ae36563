package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * One word with its start and end offsets, filled from the JSON keys "word", "start" and "end".
 */
public class SentenceWordLabled {
    @SerializedName("word")
    private String Word;
    @SerializedName("start")
    private double Start;
    @SerializedName("end")
    private double End;

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public double getStart() {
        return Start;
    }

    public void setStart(double start) {
        Start = start;
    }

    public double getEnd() {
        return End;
    }

    public void setEnd(double end) {
        End = end;
    }
}
