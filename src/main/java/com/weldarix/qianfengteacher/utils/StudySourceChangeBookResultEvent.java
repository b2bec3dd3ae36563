package com.weldarix.qianfengteacher.utils;

/**
 * EventBus event: the book of the course content changed to the one chosen.
 */
public class StudySourceChangeBookResultEvent extends BookChoiceEvent {

    public StudySourceChangeBookResultEvent(String bookId, String bookName, String imageUrl, String bookParentName) {
        super(bookId, bookName, imageUrl, bookParentName);
    }
}
