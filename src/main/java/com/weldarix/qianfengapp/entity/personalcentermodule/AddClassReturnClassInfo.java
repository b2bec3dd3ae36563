/*
 * Holds one class from the class search reply as plain strings, with a getter and setter for each
 * field, so code can both read a parsed reply and build or edit entries itself. No field is
 * checked or converted: counts and flags such as studentNum and active stay text, and every field
 * is null until it is set.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

/**
 * A class found when searching a teacher's classes to join, filled from the search reply.
 */
public class AddClassReturnClassInfo {
    private String cid;
    private String name;
    private String active;
    private String courseId;
    private String courseNativeName;
    /**
     * The accessors keep this field's lowercase h after get and set, so callers use gethCourseId
     * and sethCourseId, not getHCourseId.
     */
    private String hCourseId;
    private String hCourseName;
    /**
     * Held as text, so comparing or summing class sizes needs a parse first.
     */
    private String studentNum;
    private String t;

    public String gethCourseId() {
        return hCourseId;
    }

    public void sethCourseId(String hCourseId) {
        this.hCourseId = hCourseId;
    }

    public String gethCourseName() {
        return hCourseName;
    }

    public void sethCourseName(String hCourseName) {
        this.hCourseName = hCourseName;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseNativeName() {
        return courseNativeName;
    }

    public void setCourseNativeName(String courseNativeName) {
        this.courseNativeName = courseNativeName;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
