/*
 * Gson-mapped settings fields: a language string under the key lang and a UserSettingYesNo flag
 * under the key newUser, added to those of BinarySettingBase.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingSetting extends BinarySettingBase {
    @SerializedName("lang")
    private String Language;

    @SerializedName("newUser")
    private UserSettingYesNo IsNewUser;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String _lang) {
        Language = _lang;
    }

    public UserSettingYesNo getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(UserSettingYesNo _newUser) {
        IsNewUser = _newUser;
    }
}
