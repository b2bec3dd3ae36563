/*
 * Holds one homework entry for the list and detail screens. It is Parcelable so it can travel in
 * an Intent extra, with null dates and a null type encoded as -1. The constructor derives the due
 * state and its text from the start and end dates, and the natural ordering sorts by end date,
 * latest first.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class InnerHomeworkBean implements Parcelable, Comparable<InnerHomeworkBean> {
    /**
     * 课后作业ID
     */
    private String homeworkId;

    /**
     * 课后作业名
     */
    private String homeworkName;

    /**
     * 班级ID
     */
    private String classId;

    /**
     * 班级名
     */
    private String className;

    /**
     * 单元名称
     */
    private String unitName;

    /**
     * 开始时间
     */
    private Date start;

    /**
     * 结束时间
     */
    private Date end;

    /**
     * 是否截止
     */
    private InnerHomeworkDurationType durationType;

    /**
     * 截止的中文描述
     */
    private String durationTypeStr;

    /**
     * durationType and durationTypeStr are computed once here through HomeworkDurationHelper.
     * setStart and setEnd do not recompute them, so callers that change a date must also set both
     * duration fields themselves.
     */
    public InnerHomeworkBean(String homeworkId, String homeworkName, String classId, String className, String unitName, Date start, Date end) {
        this.homeworkId = homeworkId;
        this.homeworkName = homeworkName;
        this.classId = classId;
        this.className = className;
        this.unitName = unitName;
        this.start = start;
        this.end = end;
        this.durationType = HomeworkDurationHelper.getDurationType(this.start, this.end);
        this.durationTypeStr = HomeworkDurationHelper.getDurationTypeStr(this.durationType);
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public InnerHomeworkDurationType getDurationType() {
        return durationType;
    }

    public void setDurationType(InnerHomeworkDurationType durationType) {
        this.durationType = durationType;
    }

    public String getDurationTypeStr() {
        return durationTypeStr;
    }

    public void setDurationTypeStr(String durationTypeStr) {
        this.durationTypeStr = durationTypeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(homeworkId);
        dest.writeString(homeworkName);
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeString(unitName);
        // -1 stands for a null date and is turned back into null when the parcel is read.
        dest.writeLong(this.start != null ? this.start.getTime() : -1);
        dest.writeLong(this.end != null ? this.end.getTime() : -1);
        // The enum's ordinal is written, not its id, and it is read back with values(), so both
        // sides depend on the constant order in InnerHomeworkDurationType.
        dest.writeInt(this.durationType == null ? -1 : this.durationType.ordinal());
        dest.writeString(this.durationTypeStr);
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them: five strings, two longs,
     * an int, then a string. Any mismatch shifts every later field.
     */
    protected InnerHomeworkBean(Parcel in) {
        this.homeworkId = in.readString();
        this.homeworkName = in.readString();
        this.classId = in.readString();
        this.className = in.readString();
        this.unitName = in.readString();

        long tmpStart = in.readLong();
        this.start = tmpStart == -1 ? null : new Date(tmpStart);

        long tmpEnd = in.readLong();
        this.end = tmpEnd == -1 ? null : new Date(tmpEnd);

        int tmpDurationType = in.readInt();
        this.durationType = tmpDurationType == -1 ? null : InnerHomeworkDurationType.values()[tmpDurationType];

        this.durationTypeStr = in.readString();
    }

    /**
     * Required by Parcelable so that Intent extras such as homework_details can rebuild the bean.
     */
    public static final Creator<InnerHomeworkBean> CREATOR = new Creator<InnerHomeworkBean>() {
        @Override
        public InnerHomeworkBean createFromParcel(Parcel source) {
            return new InnerHomeworkBean(source);
        }

        @Override
        public InnerHomeworkBean[] newArray(int size) {
            return new InnerHomeworkBean[size];
        }
    };

    @Override
    public int compareTo(InnerHomeworkBean o) {
        // The comparison is reversed, so sorting is descending by end. For example, if A ends
        // before B, A.compareTo(B) is positive and B sorts first. A null end on either bean throws
        // NullPointerException.
        return o.getEnd().compareTo(this.getEnd());
    }
}
