/*
 * Holds one situational-question item's answer and display data as a plain mutable bean: the
 * UserQuiz, the speech-result data for the spoken answer, the answer button's width, an answer
 * state code, and the path of the answer audio file. Each field is read and written only through
 * its getter and setter, with no checks, so the caller must keep the fields consistent.
 */
package com.weldarix.qianfengapp.newQuestionModule.entity;

import DradaTix.Service.Client.UserQuiz;

/**
 * 情境提问题目状态类
 */
public class SituationalQuestionState {
    /**
     * Stays null until the setter is called, because no default object is created.
     */
    private com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData;
    private UserQuiz userQuiz;
    /**
     * Defaults to 100 until a caller sets another width.
     */
    private int buttonWidth = 100;//答题按钮的长度
    private int state = 0;//答题状态
    /**
     * Starts as an empty string rather than null, so getFilePath returns a non-null value until a
     * caller stores null.
     */
    private String filePath="";//答案音频文件地址

    public UserQuiz getUserQuiz() {
        return userQuiz;
    }

    public void setUserQuiz(UserQuiz userQuiz) {
        this.userQuiz = userQuiz;
    }

    public int getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData getSituationalDialoguesSpeechResultData() {
        return situationalDialoguesSpeechResultData;
    }

    public void setSituationalDialoguesSpeechResultData(com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData) {
        this.situationalDialoguesSpeechResultData = situationalDialoguesSpeechResultData;
    }

    public SituationalQuestionState() {
    }
}
