package com.weldarix.qianfengapp.utils;

/**
 * Posted with the scanned writing to open in the smart chat page.
 */
public class SmartChatPageEvent {
    private String content;
    private String title;

    public SmartChatPageEvent(String content, String title) {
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
