/*
 * Holds the progress of one long-listening question as a plain mutable bean: the user's chosen
 * answer, whether it was correct, the UserQuiz it belongs to, and a numeric state that callers
 * compare against the QUIZ_ constants. Setters store values as given with no checks, so the caller
 * must keep state, answer and correctness consistent.
 */
package com.weldarix.qianfengapp.newQuestionModule.entity;

import DradaTix.Service.Client.UserQuiz;

/**
 * 长听力题目状态类
 */
public class LongListeningState {
    public  static  int QUIZ_HAS_NOT_CHOOSE =0;//题目未作答
    public  static  int QUIZ_HAS_CHOSE =1;//题目已作答 ，但未提交
    public  static  int QUIZ_HAS_SUBMIT_AND_TRUE =2;//题目已提交 和 正确
    public  static  int QUIZ_HAS_SUBMIT_AND_FALSE =3;//题目已提交 和 错误

    public  static  int QUIZ_HAS_CHOSE_ALL =4;//答案全部选择，可以提交

    /**
     * Starts at -1 until setUserAnswer is called, so it marks an item with no answer stored yet.
     */
    private  int userAnswer = -1;//用户答案
    private  boolean userIsRight = false;//用户是否做对
    private UserQuiz userQuiz;
    /**
     * Starts at 0, which equals QUIZ_HAS_NOT_CHOOSE, so a new instance reads as not yet answered.
     */
    private int state = 0;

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

    public LongListeningState() {
    }
}
