/*
 * Request model that adds an int privacy level, sent as "privacyLevel", which stays 0 when never
 * set.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class UserInfoInput extends MultilingualInput {
    @SerializedName("privacyLevel")
    private int privacyLevel;

    public int getPrivacyLevel() {
        return privacyLevel;
    }
    public void setPrivacyLevel(int privacyLevel) {
        this.privacyLevel = privacyLevel;
    }
}
