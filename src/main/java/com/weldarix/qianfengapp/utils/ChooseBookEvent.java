/*
 * Carries one book id, set in the constructor and only read after that.
 */
package com.weldarix.qianfengapp.utils;

public class ChooseBookEvent {
    private String bookId;
    public ChooseBookEvent(String bookId) {
        this.bookId = bookId;
    }
    public String getBookId() {
        return bookId;
    }
}
