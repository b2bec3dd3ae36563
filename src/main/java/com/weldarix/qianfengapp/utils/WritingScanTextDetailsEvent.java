/*
 * Event object carrying a completion flag with a title and a content string, all set once in the
 * constructor and exposed only through getters.
 */
package com.weldarix.qianfengapp.utils;

public class WritingScanTextDetailsEvent {
    private boolean isCompleted;
    private String title;
    private String content;

    public WritingScanTextDetailsEvent(boolean isCompleted, String title, String content) {
        this.isCompleted = isCompleted;
        this.title = title;
        this.content = content;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
