/*
 * Holds one chat message in a quiz conversation: who sent it, its text and type, and optional
 * extras such as whiteboard content, a local image or recording, translations, suggestions,
 * speaking status and a text-to-speech clip. It is a plain mutable holder with no serialization
 * support. The three constructors set only the core fields, and every other value is filled in
 * later through setters, so unset fields stay null, 0 or false.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import com.weldarix.qianfengapp.entity.intelligentstudypartner.SpeakingStatusShowData;

import java.util.List;

public class ChatGptQuizData {
    /**
     * Set by all three constructors, so every message states whether the user sent it.
     */
    private boolean isSentByUser;
    private String text; // 消息的文字
    private String type; // 消息类型
    /**
     * No constructor sets this, so it stays null until setAgentId is called.
     */
    private String agentId;

    private String whiteboard; // 白板里的内容
    private String imagePath; // 图片的本地路径
    private String recordFilePath; // 录音文件的本地路径


    private int id;//消息的id
    /**
     * This is separate from the String type field, and it stays 0 when it is never set.
     */
    private int messageType;
    private String translateENZH;//消息的翻译结果
    private String translateReferenceResponses;//提交后获取返回的翻译结果
    /**
     * Starts at 0 for every new message, so a fresh message counts as not yet played until
     * setAutoPlayTimes raises it.
     */
    private int autoPlayTimes = 0;//文字转语音片段播放次数
    private String audioVoiceTimes;//播放时显示的语音时长
    /**
     * Null until setSuggestions is called; the getter returns the stored list reference, so
     * changes made to it show up in this message.
     */
    private List<String> suggestions;
    private SpeakingStatusShowData speakingStatusShowData;
    private String textAudioUrl;//文字转换语音片段

    /**
     * Shortest form: only text, type and sender are set, so whiteboard, imagePath and every later
     * field stay null or 0.
     */
    public ChatGptQuizData(String text, String type, boolean isSentByUser) {

        this.text = text;
        this.type = type;
        this.isSentByUser = isSentByUser;
    }

    /**
     * Same as the three-argument form plus whiteboard content, with imagePath left null.
     */
    public ChatGptQuizData(String text, String type, String whiteboard, boolean isSentByUser) {
        this.text = text;
        this.type = type;
        this.isSentByUser = isSentByUser;
        this.whiteboard = whiteboard;
    }

    /**
     * Fullest constructor, adding a local image path; recordFilePath is still left null and needs
     * setRecordFilePath.
     */
    public ChatGptQuizData(String text, String type, String whiteboard, String imagePath, boolean isSentByUser) {
        this.text = text;
        this.type = type;
        this.isSentByUser = isSentByUser;
        this.whiteboard = whiteboard;
        this.imagePath = imagePath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getMessageType() {
        return messageType;
    }
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
    public boolean isSentByUser() {
        return isSentByUser;
    }

    public void setSentByUser(boolean sentByUser) {
        isSentByUser = sentByUser;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWhiteboard() {
        return whiteboard;
    }

    public void setWhiteboard(String whiteboard) {
        this.whiteboard = whiteboard;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getTranslateENZH() {
        return translateENZH;
    }

    public void setTranslateENZH(String translateENZH) {
        this.translateENZH = translateENZH;
    }

    public int getAutoPlayTimes() {
        return autoPlayTimes;
    }

    public void setAutoPlayTimes(int autoPlayTimes) {
        this.autoPlayTimes = autoPlayTimes;
    }

    public String getAudioVoiceTimes() {
        return audioVoiceTimes;
    }

    public void setAudioVoiceTimes(String audioVoiceTimes) {
        this.audioVoiceTimes = audioVoiceTimes;
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }

    public String getTranslateReferenceResponses() {
        return translateReferenceResponses;
    }

    public void setTranslateReferenceResponses(String translateReferenceResponses) {
        this.translateReferenceResponses = translateReferenceResponses;
    }

    public SpeakingStatusShowData getSpeakingStatusShowData() {
        return speakingStatusShowData;
    }

    public void setSpeakingStatusShowData(SpeakingStatusShowData speakingStatusShowData) {
        this.speakingStatusShowData = speakingStatusShowData;
    }

    public String getTextAudioUrl() {
        return textAudioUrl;
    }

    public void setTextAudioUrl(String textAudioUrl) {
        this.textAudioUrl = textAudioUrl;
    }
}
