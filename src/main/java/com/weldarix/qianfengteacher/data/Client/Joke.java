/*
 * Holds a joke's text, link, rank, category and level, all as strings. Gson maps them from the
 * short JSON keys "t", "ol", "r", "c" and "l".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class Joke {

    public String getText() {
        return Text;
    }

    public void setText(String value) {
        this.Text = value;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String value) {
        this.Link = value;
    }

    /**
     * Rank and level arrive as strings, so any numeric ordering must parse them first. A missing
     * key leaves them null.
     */
    public String getRank() {
        return Rank;
    }

    public void setRank(String value) {
        this.Rank = value;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String value) {
        this.Category = value;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String value) {
        this.Level = value;
    }

    @SerializedName("t")
    private String Text;

    @SerializedName("ol")
    private String Link;

    @SerializedName("r")
    private String Rank;

    @SerializedName("c")
    private String Category;

    @SerializedName("l")
    private String Level;
}
