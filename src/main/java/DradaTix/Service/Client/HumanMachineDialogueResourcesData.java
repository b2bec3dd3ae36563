/*
 * Carries the list of sub-lessons that Gson reads from the "subLessons" key of a reply, on top of
 * what ResultContract holds.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HumanMachineDialogueResourcesData extends ResultContract {
    @SerializedName("subLessons")
    private List<HumanMachineSubLessonsData> subLessons;

    public List<HumanMachineSubLessonsData> getSubLessons() {
        return subLessons;
    }

    public void setSubLessons(List<HumanMachineSubLessonsData> subLessons) {
        this.subLessons = subLessons;
    }

    /**
     * Prints the list through its own toString, so a null list shows as "null".
     */
    @Override
    public String toString() {
        return "HumanMachineDialogueResourcesData{" +
                "subLessons=" + subLessons +
                '}';
    }
}
