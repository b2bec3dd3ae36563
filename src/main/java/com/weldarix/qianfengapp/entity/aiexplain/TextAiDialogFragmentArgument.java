/*
 * Carries the values a text AI dialog needs when it opens: the raw explain JSON, the tapped
 * sentence with its row index, all sentences as one string and as arrays split by line, and the
 * user's learning item list JSON. It is a plain mutable holder with no checks. Callers fill it
 * through the setters before handing it on, and every field stays null or 0 until it is set.
 */
package com.weldarix.qianfengapp.entity.aiexplain;

public class TextAiDialogFragmentArgument {

    /**
     * 发送给服务器获取AI解疑数据的原始文本数据
     */
    private String explainJsonString;

    /**
     * 用户点击的那个文本数据
     */
    private String textSentence;

    /**
     * 所有的文本(用于发给AI评测)
     */
    private String allTextSentences;

    /**
     * 语音文本以换行符分割成的单个文本数组
     */
    private String[] sentencesArray;

    /**
     * 中文文本以换行符分割成的单个文本数组(有可能会没有此数据)
     */
    private String[] nativeSentencesArray;


    /**
     * 这个点击句子行号
     * 行号从0开始, 即第一行为0, 第二行为1...
     * 用以推断下一个有效语音句子行号。
     */
    private int sentenceNumber;

    /**
     * 用户单元学习项列表的JSON字符串。
     * 可能会依照上次退出AI解疑时cookie中的更新的数据(可能没有更新)
     */
    private String userLearningItemListString;

    /**
     * 这个点击句子行号
     * 行号从0开始, 即第一行为0, 第二行为1...
     * 用以推断下一个有效语音句子行号。
     */
    private int currentPosition;

    public String getExplainJsonString() {
        return explainJsonString;
    }

    public void setExplainJsonString(String explainJsonString) {
        this.explainJsonString = explainJsonString;
    }

    public String getTextSentence() {
        return textSentence;
    }

    public void setTextSentence(String textSentence) {
        this.textSentence = textSentence;
    }

    public String getAllTextSentences() {
        return allTextSentences;
    }

    public void setAllTextSentences(String allTextSentences) {
        this.allTextSentences = allTextSentences;
    }

    public String[] getSentencesArray() {
        return sentencesArray;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through
     * getSentencesArray.
     */
    public void setSentencesArray(String[] sentencesArray) {
        this.sentencesArray = sentencesArray;
    }

    /**
     * sentenceNumber and currentPosition carry the same documented meaning but are separate
     * fields, and setting one leaves the other unchanged.
     */
    public int getSentenceNumber() {
        return sentenceNumber;
    }

    public void setSentenceNumber(int sentenceNumber) {
        this.sentenceNumber = sentenceNumber;
    }

    public String getUserLearningItemListString() {
        return userLearningItemListString;
    }

    public void setUserLearningItemListString(String userLearningItemListString) {
        this.userLearningItemListString = userLearningItemListString;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns null until setNativeSentencesArray is called, and nothing here checks that its rows
     * line up with sentencesArray.
     */
    public String[] getNativeSentencesArray() {
        return nativeSentencesArray;
    }

    public void setNativeSentencesArray(String[] nativeSentencesArray) {
        this.nativeSentencesArray = nativeSentencesArray;
    }
}
