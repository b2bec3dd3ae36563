/*
 * Holds the display state of one list row: a button width, a question text and an integer state,
 * each read and written through plain getters and setters.
 */
package com.weldarix.qianfengapp.activity;

public class StringState {
    // 按钮的宽度
    private int buttonWidth = 100;
    // 问题的文本
    private String questionText;

    /**
     * Starts at 0. UITestActivity sets it to 1 on each frame of its width animation and to 2 when
     * the animation is stopped.
     */
    private int state = 0;
    public int getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
