package com.weldarix.qianfengapp.utils;

/**
 * Posted with the scanned writing to show on the writing board.
 */
public class SmartWritingBoardDetailsEvent {
    private String content;
    private String title;

    public SmartWritingBoardDetailsEvent(String content, String title) {
        this.content = content;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
