/*
 * Mutable holder for one question's display and result state: a button width (default 100), a chat
 * turn, an int state (default 0), a file path (default empty) and a speech result object, each
 * exposed through plain getters and setters with no checks.
 */
package com.example.situationaldialoguemodule.entities;

public class QuestionState {
    private int buttonWidth = 100;
    private ChatTurn chatTurn;
    /**
     * Starts at 0, and setState stores any int without a range check.
     */
    private int state = 0;
    /**
     * Starts as an empty string, so getFilePath returns a non-null value until a caller stores
     * null.
     */
    private String filePath = "";

    private SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData;

    public int getButtonWidth() {
        return buttonWidth;
    }

    public void setButtonWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }

    public ChatTurn getChatTurn() {
        return chatTurn;
    }

    public void setChatTurn(ChatTurn chatTurn) {
        this.chatTurn = chatTurn;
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

    public SituationalDialoguesSpeechResultData getSituationalDialoguesSpeechResultData() {
        return situationalDialoguesSpeechResultData;
    }

    public void setSituationalDialoguesSpeechResultData(SituationalDialoguesSpeechResultData situationalDialoguesSpeechResultData) {
        this.situationalDialoguesSpeechResultData = situationalDialoguesSpeechResultData;
    }
}
