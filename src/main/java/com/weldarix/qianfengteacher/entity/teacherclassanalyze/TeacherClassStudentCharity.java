package com.weldarix.qianfengteacher.entity.teacherclassanalyze;

/**
 * A student of the class list in the charity screens, with whether it is selected.
 */
public class TeacherClassStudentCharity {

    private TeacherClassStudentEntry studentEntry;
    private boolean select;

    public TeacherClassStudentEntry getStudentEntry() {
        return studentEntry;
    }

    public void setStudentEntry(TeacherClassStudentEntry studentEntry) {
        this.studentEntry = studentEntry;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
