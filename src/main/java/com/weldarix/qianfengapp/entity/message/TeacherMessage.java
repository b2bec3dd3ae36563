package com.weldarix.qianfengapp.entity.message;

/**
 * The teacher that the student's private messages go to, as the teacher-id reply lists it.
 */
public class TeacherMessage {
    private String receiverId;
    private String receiverName;

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }
}
