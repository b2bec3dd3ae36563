package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Base for request bodies. Language is sent under the JSON key "lang".
 */
public class MultilingualInput
{
    /// <summary>
    ///Gets or sets the language.
    /// </summary>
    /// <value>
    /// The language.
    /// </value>
    @SerializedName("lang")
    private String Language;

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }
}
