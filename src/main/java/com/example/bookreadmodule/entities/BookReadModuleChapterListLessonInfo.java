/*
 * Plain holder that pairs a UserLesson chapter with its BookReadWordResult so the two can be
 * passed around together. It is neither Parcelable nor Serializable.
 */
package com.example.bookreadmodule.entities;

public class BookReadModuleChapterListLessonInfo {
    /**
     * 章节
     */
    UserLesson userLesson;

    public UserLesson getUserLesson() {
        return userLesson;
    }

    public void setUserLesson(UserLesson userLesson) {
        this.userLesson = userLesson;
    }


    public BookReadWordResult getBookReadWordResult() {
        return bookReadWordResult;
    }

    public void setBookReadWordResult(BookReadWordResult bookReadWordResult) {
        this.bookReadWordResult = bookReadWordResult;
    }

    BookReadWordResult bookReadWordResult;
}
