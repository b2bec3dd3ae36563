package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the homework calls; fields that are not set stay null and Gson leaves them out.
 */
public class HomeworkApiInput {

    @SerializedName("cid")
    private String cid;

    @SerializedName("homeworkId")
    private String homeworkId;

    @SerializedName("studentId")
    private String studentId;

    @SerializedName("newEndTime")
    private String newEndTime;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }
}
