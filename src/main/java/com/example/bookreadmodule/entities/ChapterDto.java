/*
 * Serializable value object describing one chapter for display: its main name, its sub-title and a
 * progress value. All three are set together in the constructor and can be changed through
 * setters. It uses Java serialization rather than Parcelable, so it travels in an Intent or Bundle
 * as a Serializable.
 */
package com.example.bookreadmodule.entities;

import java.io.Serializable;

public class ChapterDto implements Serializable {
    /**
     * 大章节 eg:Phonics
     */
    private String chapterName;
    /**
     * 分章节
     */
    private String chapterTitle;
    /**
     * 章节进度
     */
    private int schedule;

    /**
     * No checks are made: null names and any int schedule are stored as given.
     */
    public ChapterDto(String chapterName, String chapterTitle, int schedule) {
        this.chapterName = chapterName;
        this.chapterTitle = chapterTitle;
        this.schedule = schedule;
    }


    @Override
    public String toString() {
        return "ChapterDto{" +
                "chapterName='" + chapterName + '\'' +
                ", chapterTitle='" + chapterTitle + '\'' +
                ", schedule=" + schedule +
                '}';
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }
}
