package com.weldarix.qianfengteacher.data.Client;

/**
 * The homework notice that the teacher sends into the class chat, as JSON text of a message.
 */
public class NotifyHomeworkEntity {

    private String homeworkId;
    private String homeworkName;
    private String beginTime;
    private String endTime;
    private String unit;

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
