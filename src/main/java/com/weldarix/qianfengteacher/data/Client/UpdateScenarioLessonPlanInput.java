/*
 * Request body that edits a scenario lesson plan: the plan's id and name, plus sets of lesson ids
 * to add and to remove. Gson serializes them under "pid", "pname", "addLessons" and
 * "deleteLessons".
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public class UpdateScenarioLessonPlanInput extends MultilingualInput {

    /**
     * 计划id
     */
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }

    public void setPlanId(String planId) {
        PlanId = planId;
    }

    /**
     * 计划名称
     */
    @SerializedName("pname")
    private String PlanName;

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    /**
     * 需添加入计划中的课程id
     */
    @SerializedName("addLessons")
    private HashSet<String> AddLessons;

    /**
     * A HashSet keeps each lesson id once, so an id added twice is sent once. Gson writes the set
     * as a JSON array in the set's iteration order, not in insertion order.
     */
    public HashSet<String> getAddLessons() {
        return AddLessons;
    }

    public void setAddLessons(HashSet<String> addLessons) {
        AddLessons = addLessons;
    }

    /**
     * 需要删除的课程id
     */
    @SerializedName("deleteLessons")
    private HashSet<String> DeleteLessons;

    public HashSet<String> getDeleteLessons() {
        return DeleteLessons;
    }

    public void setDeleteLessons(HashSet<String> deleteLessons) {
        DeleteLessons = deleteLessons;
    }
}
