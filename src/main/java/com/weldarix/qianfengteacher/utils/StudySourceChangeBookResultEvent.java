package com.weldarix.qianfengteacher.utils;

/**
 * EventBus event: the book of the course content changed to the one chosen.
 */
public class StudySourceChangeBookResultEvent {

    private final String bookId;
    private final String bookName;
    private final String imageUrl;
    private final String bookParentName;

    public StudySourceChangeBookResultEvent(String bookId, String bookName, String imageUrl, String bookParentName) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.imageUrl = imageUrl;
        this.bookParentName = bookParentName;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBookParentName() {
        return bookParentName;
    }
}
