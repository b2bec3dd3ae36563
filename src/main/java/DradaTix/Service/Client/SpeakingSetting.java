/*
 * Setting model that adds a language string under lang and a UserSettingYesNo value under newUser
 * to the fields of BinarySettingBase, for Gson to read and write.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class SpeakingSetting extends BinarySettingBase {
    @SerializedName("lang")
    private String Language;

    @SerializedName("newUser")
    private UserSettingYesNo IsNewUser;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public UserSettingYesNo getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(UserSettingYesNo isNewUser) {
        IsNewUser = isNewUser;
    }
}
