package com.weldarix.qianfengteacher.utils;

/**
 * What the book choice events share: the book's id, name, image and the name of its edition. Nothing
 * subscribes to this type itself, so each event still reaches only its own subscribers.
 */
public abstract class BookChoiceEvent {

    private final String bookId;
    private final String bookName;
    private final String imageUrl;
    private final String bookParentName;

    protected BookChoiceEvent(String bookId, String bookName, String imageUrl, String bookParentName) {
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
