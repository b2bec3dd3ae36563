/*
 * Plain Serializable holder for a chapter's name, title and an int schedule value. The values are
 * set through the constructor or setters and printed by toString, and no null or range check is
 * made on them.
 */
package com.weldarix.qianfengteacher.entity.bookread;

import java.io.Serializable;

/**
 * Every field is a String or an int, so Java serialization, for example through
 * Bundle.putSerializable, handles the whole object without custom code.
 */
public class ChapterDto implements Serializable {

    private String chapterName;


    private String chapterTitle;


    private int schedule;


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
