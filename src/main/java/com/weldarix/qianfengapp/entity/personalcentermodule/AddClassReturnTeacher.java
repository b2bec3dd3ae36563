package com.weldarix.qianfengapp.entity.personalcentermodule;

/**
 * The teacher found when searching a teacher's classes to join.
 */
public class AddClassReturnTeacher {
    private String tid;
    private String name;
    private String createdTime;
    private String t;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
