package com.weldarix.qianfengteacher.utils;

/**
 * EventBus event: the book chosen in the book selection screen.
 */
public class SelectBookResultEvent extends BookChoiceEvent {

    public SelectBookResultEvent(String bookId, String bookName, String imageUrl, String bookParentName) {
        super(bookId, bookName, imageUrl, bookParentName);
    }
}
