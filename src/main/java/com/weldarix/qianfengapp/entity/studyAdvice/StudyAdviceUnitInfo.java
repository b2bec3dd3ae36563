/*
 * Holds one homework row with a getter and setter for each field, so code fills it in field by
 * field. Dates are kept as Date objects and returned by reference, so a caller that changes a
 * returned Date also changes this entry.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import java.util.Date;

/**
 * One homework of the study advice list, built from the homework abstracts.
 */
public class StudyAdviceUnitInfo {
    private String homeworkID;
    private String title;
    private String unitName;
    private Date start;
    private Date end;
    /**
     * An Integer rather than an int, so null can mean no score and stay distinct from a real score
     * of 0. Unboxing a null score throws NullPointerException.
     */
    private Integer score;
    /**
     * Both flags start false until they are set.
     */
    private boolean submit;
    private boolean due;

    public String getHomeworkID() {
        return homeworkID;
    }

    public void setHomeworkID(String homeworkID) {
        this.homeworkID = homeworkID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public boolean isDue() {
        return due;
    }

    public void setDue(boolean due) {
        this.due = due;
    }
}
