/*
 * Lists the quiz kinds, each paired with a numeric id and a SerializedName that Gson uses as the
 * constant's serialized name. getValue() and fromId convert between a constant and its id.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public enum QuizType {
    @SerializedName("9")
    ImageMatch(9),

    @SerializedName("11")
    Listening(11),

    @SerializedName("15")
    ReadAfterMe(15),

    @SerializedName("21")
    SelectSentence(21),

    @SerializedName("22")
    Translate(22),

    @SerializedName("23")
    FillSentence(23),

    @SerializedName("24")
    ReadComprehension(24),

    @SerializedName("25")
    SelectWordToCompleteSentence(25),

    @SerializedName("26")
    SortWordToCompleteSentence(26),

    @SerializedName("27")
    LongAndShort(27),

    @SerializedName("28")
    MatchPair(28),

    @SerializedName("29")
    TrueOrFalse(29);

    private final int id;

    QuizType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Scans all constants in turn. An unknown id such as 10 returns null rather than throwing, so
     * callers must check the result.
     */
    public static QuizType fromId(int id) {
        for (QuizType type : values()) {
            if (type.getValue() == id) {
                return type;
            }
        }

        return null;
    }

}
