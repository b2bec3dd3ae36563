package com.example.lexicalplanetmodule.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One word with its start and end time. Gson fills it from "word", "start" and "end", and absent
 * times stay 0.0.
 */
public class SentenceWordLabled {
    @Override
    public String toString() {
        return "SentenceWordLabled{" +
                "Word='" + Word + '\'' +
                ", Start=" + Start +
                ", End=" + End +
                '}';
    }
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
