/*
 * Adds a target duration in seconds, sent under the JSON key "tarSeconds", to the inherited
 * MultilingualInput fields.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SetDailyTaskInput extends MultilingualInput {

    @SerializedName("tarSeconds")
    private Integer TargetSeconds;

    public Integer getTargetSeconds() {
        return TargetSeconds;
    }

    public void setTargetSeconds(Integer targetSeconds) {
        TargetSeconds = targetSeconds;
    }
}
