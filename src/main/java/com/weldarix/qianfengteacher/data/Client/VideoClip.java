/*
 * Describes one video clip as Gson reads it: uri, audio, image and source links, length, title,
 * script, category, rank, a match level, a difficulty, and a list of position pairs. Each field
 * maps a short JSON key through @SerializedName, and the class has no behaviour beyond getters and
 * setters.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.Tuple;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoClip {
    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public String getAudioUri() {
        return AudioUri;
    }

    public void setAudioUri(String audioUri) {
        AudioUri = audioUri;
    }

    public String getImageUri() {
        return ImageUri;
    }

    public void setImageUri(String imageUri) {
        ImageUri = imageUri;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        SourceUri = sourceUri;
    }

    public Integer getLength() {
        return Length;
    }

    public void setLength(Integer length) {
        Length = length;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getScript() {
        return Script;
    }

    public void setScript(String script) {
        Script = script;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public Integer getRank() {
        return Rank;
    }

    public void setRank(Integer rank) {
        Rank = rank;
    }

    public float getMatchLevel() {
        return MatchLevel;
    }

    public void setMatchLevel(float matchLevel) {
        MatchLevel = matchLevel;
    }

    public float getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(float difficulty) {
        Difficulty = difficulty;
    }

    public List<Tuple<Integer, Integer>> getQueryPos() {
        return QueryPos;
    }

    public void setQueryPos(List<Tuple<Integer, Integer>> queryPos) {
        QueryPos = queryPos;
    }

    /**
     * Java field names differ from their JSON keys; for example, AudioUri is read from "audio" and
     * MatchLevel from "match". Renaming a field therefore leaves the JSON unchanged, while editing
     * an annotation changes which key is read.
     */
    @SerializedName("uri")
    private String Uri;

    @SerializedName("audio")
    private String AudioUri;

    @SerializedName("image")
    private String ImageUri;

    @SerializedName("source")
    private String SourceUri;

    @SerializedName("length")
    private Integer Length;

    @SerializedName("title")
    private String Title;

    @SerializedName("script")
    private String Script;

    @SerializedName("category")
    private String Category;

    @SerializedName("rank")
    private Integer Rank;

    /**
     * MatchLevel and Difficulty are primitive floats, so absent keys leave them at 0.0 instead of
     * null, unlike Length and Rank.
     */
    @SerializedName("match")
    private float MatchLevel;

    @SerializedName("difficulty")
    private float Difficulty;

    /**
     * Each "pos" entry is a Tuple of two Integers; the list stays null when the key is absent.
     */
    @SerializedName("pos")
    private List<Tuple<Integer, Integer>> QueryPos;
}
