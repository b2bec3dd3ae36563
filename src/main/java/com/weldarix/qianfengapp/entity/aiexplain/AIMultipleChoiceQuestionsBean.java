/*
 * Carries one question with its four lettered options, the correct answer and the analysis, plus
 * the student's answer state. The class and its nested option type are both Serializable, which
 * Java serialization needs in order to write the options field along with the question.
 */
package com.weldarix.qianfengapp.entity.aiexplain;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One multiple choice question of an AI exercise. userAnswer, userAnswerPosition and right are
 * set on the device as the student answers.
 */
public class AIMultipleChoiceQuestionsBean implements Serializable {
    private String question;
    private OptionDataBean options;
    private String correctAnswer;
    private String analysis;
    private String userAnswer;
    /**
     * Defaults to 0 before any answer, the same value as an answer at position 0; userAnswer,
     * which starts null, tells the two apart.
     */
    private int userAnswerPosition;
    /**
     * Stored, not computed from userAnswer and correctAnswer, so whoever sets the answer has to
     * set this as well to keep them in step.
     */
    private boolean right;

    public String getQuestion() {
        return question;
    }

    public OptionDataBean getOptions() {
        return options;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getUserAnswerPosition() {
        return userAnswerPosition;
    }

    public void setUserAnswerPosition(int userAnswerPosition) {
        this.userAnswerPosition = userAnswerPosition;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public static class OptionDataBean implements Serializable {
        /**
         * The annotations fix the keys to the capital letters A to D, so renaming a field does not
         * change the key that is read.
         */
        @SerializedName("A")
        private String A;
        @SerializedName("B")
        private String B;
        @SerializedName("C")
        private String C;
        @SerializedName("D")
        private String D;

        public String getA() {
            return A;
        }

        public String getB() {
            return B;
        }

        public String getC() {
            return C;
        }

        public String getD() {
            return D;
        }
    }
}
