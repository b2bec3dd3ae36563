/*
 * Plain holder for four strings describing a message: class name, content, sender name and send
 * time, set in the constructor and changed through setters. It is neither Parcelable nor
 * Serializable and has no Gson annotations. It therefore cannot be put into an Intent as it
 * stands, and Gson would use the underscore field names as JSON keys.
 */
package com.weldarix.qianfengteacher.entity.chatmodule;

public class TopMessage {

    private String message_class_name;

    private String message_content;

    private String message_sender_name;

    private String message_send_time;

    /**
     * Arguments go in the order class name, content, sender name, send time. All four are Strings,
     * so swapped arguments compile silently.
     */
    public TopMessage(String message_class_name, String message_content, String message_sender_name, String message_send_time) {
        this.message_class_name = message_class_name;
        this.message_content = message_content;
        this.message_sender_name = message_sender_name;
        this.message_send_time = message_send_time;
    }

    public String getMessage_class_name() {
        return message_class_name;
    }

    public void setMessage_class_name(String message_class_name) {
        this.message_class_name = message_class_name;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_sender_name() {
        return message_sender_name;
    }

    public void setMessage_sender_name(String message_sender_name) {
        this.message_sender_name = message_sender_name;
    }

    public String getMessage_send_time() {
        return message_send_time;
    }

    public void setMessage_send_time(String message_send_time) {
        this.message_send_time = message_send_time;
    }
}
