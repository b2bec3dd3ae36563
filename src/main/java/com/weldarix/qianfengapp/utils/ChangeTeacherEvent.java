package com.weldarix.qianfengapp.utils;

/**
 * Posted when the student picks another teacher to comment on a writing.
 */
public class ChangeTeacherEvent {
    private String teacherId;
    private String teacherName;

    public ChangeTeacherEvent(String teacherName, String teacherId) {
        this.teacherId = teacherId;
        this.teacherName = teacherName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
