package com.example.situationaldialoguemodule.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Timing of one word inside a SentenceDetail, parsed by Gson. It does not implement Parcelable.
 */
public class SentenceWordLabled {
    @SerializedName("word")
    private String Word;

    /**
     * Uses the same "start"/"end" keys as SentenceDetail, but they apply to this word only.
     */
    @SerializedName("start")
    private double Start;

    @SerializedName("end")
    private double End;

    @Override
    public String toString() {
        return "SentenceWordLabled{" +
                "Word='" + Word + '\'' +
                ", Start=" + Start +
                ", End=" + End +
                '}';
    }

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
