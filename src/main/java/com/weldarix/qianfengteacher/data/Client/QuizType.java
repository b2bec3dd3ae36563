/*
 * Maps numeric quiz type codes to named constants. Each constant's SerializedName text equals its
 * id, so Gson naming and fromId resolve a code to the same constant.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public enum QuizType {
    @SerializedName("21") SelectSentence(21),
    @SerializedName("22") Translate(22),
    @SerializedName("23") FillSentence(23),
    @SerializedName("24") ReadComprehension(24),
    @SerializedName("25") SelectWordToCompleteSentence(25),
    @SerializedName("26") SortWordToCompleteSentence(26),

    @SerializedName("28") MatchPair(28),
    @SerializedName("29") TrueOrFalse(29),
    @SerializedName("0") ReadAfterMeImg(0),
    @SerializedName("1") ChooseChByEn(1),
    @SerializedName("3") ChooseWordByListeningImg(3),
    @SerializedName("4") ChooseImgByListeningImg(4),
    @SerializedName("5") ChooseImgByText(5),
    @SerializedName("7") LongScenario(7),
    @SerializedName("9") ChooseWordByImg(9),
    @SerializedName("10") ChooseImgByListening(10),
    @SerializedName("11") ChooseWordByListening(11),
    @SerializedName("12") ChooseImgByListeningR(12),
    @SerializedName("14") ScenarioQuiz(14),
    @SerializedName("15") ScenarioAnswer(15),
    @SerializedName("17") Scenario(17),
    @SerializedName("27") ReadAfterMe(27),
    @SerializedName("30") ChooseWordByImgText(30),
    @SerializedName("32") Reading(32),
    @SerializedName("34") ChooseImgByImg(34),

    @SerializedName("48") MatchingLine(48),
    @SerializedName("49") MatchingPhrase(49),

    //排序题
    @SerializedName("50") CommonSort(50),
    @SerializedName("51") SpecialSort(51);


    /**
     * Stores the code given in each constant's declaration. Codes are not contiguous and
     * declaration order differs from numeric order, so ordinal() is not the code.
     */
    QuizType(int id) {
        this.id = id;
    }
    private final int id;
    public int getValue() { return id; }
    /**
     * Scans values() in order and returns the first constant whose id matches. Unlisted codes such
     * as 2, 6, 8, 13 or 40 return null, so callers must check for null.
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
