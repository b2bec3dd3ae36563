package com.example.listeningpracticemodule.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-only model filled by reflection from the keys word, start and end. Renaming a field is
 * harmless, but changing an annotation value changes the JSON this class expects.
 */
public class SentenceWordLabled {
    @SerializedName("word")
    private String Word;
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
