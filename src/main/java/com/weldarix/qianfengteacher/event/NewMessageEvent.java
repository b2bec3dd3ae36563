/*
 * Plain holder for a single public message string supplied at construction.
 */
package com.weldarix.qianfengteacher.event;

public class NewMessageEvent {
    public String message;
    public NewMessageEvent(String message) {
        this.message = message;
    }
}
