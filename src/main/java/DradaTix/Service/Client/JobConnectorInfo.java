/*
 * Plain Gson model for a job's connector info, filled from the "connector", "tag" and "level"
 * keys; Level is an Integer, so a missing level stays null rather than 0.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * The connector info of a job
 */
public class JobConnectorInfo {
    @SerializedName("connector")
    private String Connector;

    @SerializedName("tag")
    private String Tag;

    @SerializedName("level")
    private Integer Level;

    public String getConnector() {
        return Connector;
    }

    public void setConnector(String connector) {
        Connector = connector;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }
}
