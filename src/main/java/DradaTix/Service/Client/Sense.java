package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * One definition of a word, mapped from the JSON key "def".
 */
public class Sense {

    @SerializedName("def")
    private String Definition;

    public String getDefinition() { 
        return Definition;
    }

    public void setDefinition(String value) {
        Definition = value;
    }

}
