package com.weldarix.qianfengteacher.entity.chatmodule;

import com.weldarix.qianfengteacher.data.Client.Student;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassItem;

import java.util.List;

/**
 * A class group of the student list: the class as header, its students as children, and whether
 * the group is expanded.
 */
public class ExpandableGroupEntity {

    private TeacherClassItem header;
    private List<Student> children;
    private boolean isExpand;

    public ExpandableGroupEntity(TeacherClassItem header, List<Student> children) {
        this.header = header;
        this.children = children;
    }

    public TeacherClassItem getHeader() {
        return header;
    }

    public List<Student> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
