/*
 * Describes one word of a scoring result: score, word text, start and end times and its phonemes,
 * so CIGResponse, CIGWords and CIGPhonemes form a three-level tree filled in one Gson pass.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class CIGWords {
    @SerializedName("score")
    private double Score;
    @SerializedName("word")
    private String Word;
    @SerializedName("startTime")
    private Integer StartTime;
    @SerializedName("endTime")
    private Integer EndTime;
    /**
     * Gson fills this as an array; it stays null, not empty, when the "phonemes" key is absent.
     */
    @SerializedName("phonemes")
    private CIGPhonemes[] Phonemes;

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getWord() {
        return Word;
    }

    public void setWord(String word) {
        Word = word;
    }

    public Integer getStartTime() {
        return StartTime;
    }

    public void setStartTime(Integer startTime) {
        StartTime = startTime;
    }

    public Integer getEndTime() {
        return EndTime;
    }

    public void setEndTime(Integer endTime) {
        EndTime = endTime;
    }

    public CIGPhonemes[] getPhonemes() {
        return Phonemes;
    }

    public void setPhonemes(CIGPhonemes[] phonemes) {
        Phonemes = phonemes;
    }
}
