/*
 * Enum of speaking quiz kinds, each carrying an int id; through SerializedName, Gson reads and
 * writes the constants as the strings 0, 1 and 2.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public enum SpeakQuizType {
    @SerializedName("0")
    SpeakSentence(0),
    @SerializedName("1")
    LearningWord(1),
    @SerializedName("2")
    SingleChoice(2),
    ;

    SpeakQuizType(int id) {
        this.id = id;
    }

    private final int id;

    public int getValue() {
        return id;
    }

    /**
     * Linear search over values(); an id with no constant, such as 3, returns null.
     */
    public static SpeakQuizType fromId(int id) {
        for (SpeakQuizType type : SpeakQuizType.values()) {
            if (type.getValue() == id) {
                return type;
            }
        }
        return null;
    }
}
