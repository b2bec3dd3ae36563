/*
 * One lyrics line with its time, English text and translation, all set by the constructor. Only
 * the English text can be replaced afterwards.
 */
package com.weldarix.qianfengapp.entity.avmodel;

/**
 * One timed line of a lyrics file: the English line and its translation.
 */
public class LyricsLine {
    /**
     * Has no setter, so the time stays as constructed; its unit is whatever the code building the
     * line used.
     */
    private long time;
    private String englishText;
    private String chineseText;

    public LyricsLine(long time, String englishText, String chineseText) {
        this.time = time;
        this.englishText = englishText;
        this.chineseText = chineseText;
    }

    public long getTime() {
        return time;
    }

    public String getEnglishText() {
        return englishText;
    }

    public void setEnglishText(String englishText) {
        this.englishText = englishText;
    }

    public String getChineseText() {
        return chineseText;
    }
}
