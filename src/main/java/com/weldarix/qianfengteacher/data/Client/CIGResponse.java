/*
 * Forms the top of a scoring result parsed by Gson: an overall score, a float array under
 * "f0data", and per-word entries that each nest their own phoneme entries.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class CIGResponse {
    @SerializedName("score")
    private double Score;
    @SerializedName("f0data")
    private float[] F0Data;
    @SerializedName("words")
    private CIGWords[] Words;

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public float[] getF0Data() {
        return F0Data;
    }

    public void setF0Data(float[] f0Data) {
        F0Data = f0Data;
    }

    public CIGWords[] getWords() {
        return Words;
    }

    public void setWords(CIGWords[] words) {
        Words = words;
    }
}
