package com.weldarix.qianfengteacher.utils;

/**
 * EventBus event: the book chosen in the book selection screen.
 */
public class SelectBookResultEvent {

    private final String bookId;
    private final String bookName;
    private final String imageUrl;
    private final String bookParentName;

    public SelectBookResultEvent(String bookId, String bookName, String imageUrl, String bookParentName) {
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
