/*
 * Carries an essay's text and title, both fixed at construction and read through getters.
 */
package com.weldarix.qianfengapp.utils;

public class UploadWritingTextEvent {

    private String writingText;

    private String writingTitle;

    /**
     * Text comes before title in the constructor, so swapping the two string arguments compiles
     * silently.
     */
    public UploadWritingTextEvent(String writingText, String writingTitle) {
        this.writingText = writingText;
        this.writingTitle = writingTitle;
    }

    public String getWritingText() {
        return writingText;
    }

    public String getWritingTitle() {
        return writingTitle;
    }
}
