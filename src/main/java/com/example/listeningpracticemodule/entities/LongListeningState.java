/*
 * Holds one user's progress on a quiz: the chosen answer, whether it was right, the quiz itself
 * and a state code. The code starts at QUIZ_HAS_NOT_CHOOSE and is meant to hold one of the four
 * constants below. The setters accept any value and do not keep userIsRight, userAnswer and state
 * consistent with each other, so callers must update them together.
 */
package com.example.listeningpracticemodule.entities;

public class LongListeningState {
    /**
     * Starts at -1 before any answer has been stored.
     */
    private int userAnswer = -1;
    private boolean userIsRight = false;
    private UserQuiz userQuiz;
    /**
     * Starts at 0, equal to QUIZ_HAS_NOT_CHOOSE; setState does no range check.
     */
    private int state = 0;
    public static int QUIZ_HAS_NOT_CHOOSE = 0;
    public static int QUIZ_HAS_CHOSE = 1;
    /**
     * The two submit codes fold the result into the state, while userIsRight holds it separately.
     */
    public static int QUIZ_HAS_SUBMIT_AND_TRUE = 2;
    public static int QUIZ_HAS_SUBMIT_AND_FALSE = 3;
    @Override
    public String toString() {
        return "LongListeningState{" +
                "userAnswer=" + userAnswer +
                ", userIsRight=" + userIsRight +
                ", userQuiz=" + userQuiz +
                ", state=" + state +
                '}';
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isUserIsRight() {
        return userIsRight;
    }

    public void setUserIsRight(boolean userIsRight) {
        this.userIsRight = userIsRight;
    }

    public UserQuiz getUserQuiz() {
        return userQuiz;
    }

    public void setUserQuiz(UserQuiz userQuiz) {
        this.userQuiz = userQuiz;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
