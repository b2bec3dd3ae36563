/*
 * Pairs a user lesson with its book-read word result so both can be passed around as one value;
 * the package-private fields start null and are filled only through the setters or by code in the
 * same package.
 */
package com.weldarix.qianfengapp.entity.base;

import DradaTix.Service.Client.UserLesson;

import com.weldarix.qianfengapp.entity.bookread.BookReadWordResult;

public class BookReadModuleChapterListLessonInfo {
    UserLesson userLesson;
    BookReadWordResult bookReadWordResult;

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
}
