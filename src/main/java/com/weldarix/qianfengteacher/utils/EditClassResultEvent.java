package com.weldarix.qianfengteacher.utils;

/**
 * EventBus event: the class was edited; its book id and name, avatar and class name.
 */
public class EditClassResultEvent {

    private final String bookId;
    private final String bookName;
    private final String imageUrl;
    private final String className;

    public EditClassResultEvent(String bookId, String bookName, String imageUrl, String className) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.imageUrl = imageUrl;
        this.className = className;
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

    public String getClassName() {
        return className;
    }
}
