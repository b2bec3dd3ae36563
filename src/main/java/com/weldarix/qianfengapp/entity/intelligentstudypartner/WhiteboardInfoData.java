/*
 * Holds the settings for one whiteboard task as five Strings, all set through the constructor and
 * changeable through setters. The word limits are kept as text, so callers must parse them before
 * comparing them, and nothing checks that the minimum is not above the maximum.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

public class WhiteboardInfoData {

    private String title; // 标题
    private String type; // 输入方式
    private String minWordCount; // 最少单词数
    private String maxWordCount; // 最多单词数
    private String otherInformation; // 其它信息

    /**
     * All arguments are Strings in the order title, type, minimum, maximum, other information;
     * swapping two of them still compiles, so check the order at each call.
     */
    public WhiteboardInfoData(String title, String type, String minWordCount, String maxWordCount, String otherInformation) {
        this.title = title;
        this.type = type;
        this.minWordCount = minWordCount;
        this.maxWordCount = maxWordCount;
        this.otherInformation = otherInformation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOtherInformation() {
        return otherInformation;
    }

    public void setOtherInformation(String otherInformation) {
        this.otherInformation = otherInformation;
    }

    public String getMinWordCount() {
        return minWordCount;
    }

    public void setMinWordCount(String minWordCount) {
        this.minWordCount = minWordCount;
    }

    public String getMaxWordCount() {
        return maxWordCount;
    }

    public void setMaxWordCount(String maxWordCount) {
        this.maxWordCount = maxWordCount;
    }
}
