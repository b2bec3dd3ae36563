/*
 * Carries scanned text content, its title and a completion flag, all fixed at construction and
 * read through getters.
 */
package com.weldarix.qianfengapp.utils;

public class SmartWritingScanTextDetailsEvent {

    private boolean isCompleted;

    private String content;

    private String title;

    /**
     * Parameter order is flag, content, title, while the getters are declared title before
     * content.
     */
    public SmartWritingScanTextDetailsEvent(boolean isCompleted, String content, String title) {
        this.isCompleted = isCompleted;
        this.content = content;
        this.title = title;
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
