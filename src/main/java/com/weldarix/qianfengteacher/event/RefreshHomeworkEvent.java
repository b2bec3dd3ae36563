/*
 * Carries one public, reassignable message string given when the object is built.
 */
package com.weldarix.qianfengteacher.event;

public class RefreshHomeworkEvent {
    public String message;
    public RefreshHomeworkEvent(String message) {
        this.message = message;
    }
}
