/*
 * Adds an int privacy level to the multilingual input fields, read and written under the JSON key
 * "privacyLevel"; it defaults to 0.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class UserInfoInput extends MultilingualInput {
    public int getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(int privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    @SerializedName("privacyLevel")
    private int privacyLevel;

}
