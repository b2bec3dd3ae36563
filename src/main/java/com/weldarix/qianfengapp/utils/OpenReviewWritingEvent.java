/*
 * Carries one whiteboard string, set through the constructor and replaceable through a setter; the
 * class has no other logic.
 */
package com.weldarix.qianfengapp.utils;

public class OpenReviewWritingEvent {

    private String whiteboardString;

    public OpenReviewWritingEvent(String whiteboardString) {
        this.whiteboardString = whiteboardString;
    }

    public String getWhiteboardString() {
        return whiteboardString;
    }

    public void setWhiteboardString(String whiteboardString) {
        this.whiteboardString = whiteboardString;
    }
}
