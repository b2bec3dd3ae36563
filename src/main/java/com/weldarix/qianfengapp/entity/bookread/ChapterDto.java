/*
 * Plain Serializable holder for a chapter's name, title and an int schedule value; the constructor
 * sets all three together and the setters change them one at a time.
 */
package com.weldarix.qianfengapp.entity.bookread;

import java.io.Serializable;

/*
 *章节dto
 */
public class ChapterDto implements Serializable {
    /**
     * Java serialization writes all three fields because none is transient, so renaming or
     * retyping one changes the class's serialized form.
     */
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
