/*
 * Request model naming a plan by id and name, plus sets of lesson ids to add and to delete, sent
 * along with the MultilingualInput fields.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public class UpdateScenarioLessonPlanInput extends MultilingualInput  {
    @SerializedName("pid")
    private String PlanId;

    public String getPlanId() {
        return PlanId;
    }
    public void setPlanId(String planId) {
        PlanId = planId;
    }

    @SerializedName("pname")
    private String PlanName;

    public String getPlanName() {
        return PlanName;
    }
    public void setPlanName(String planName) {
        PlanName = planName;
    }

    /**
     * A HashSet drops duplicate ids and has no defined order, so Gson emits these ids as a JSON
     * array in arbitrary order.
     */
    @SerializedName("addLessons")
    private HashSet<String> AddLessons;

    public HashSet<String> getAddLessons() {
        return AddLessons;
    }
    public void setAddLessons(HashSet<String> addLessons) {
        AddLessons = addLessons;
    }

    /**
     * Built like AddLessons, and nothing stops one id from appearing in both sets, in which case
     * it is sent in both arrays.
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
