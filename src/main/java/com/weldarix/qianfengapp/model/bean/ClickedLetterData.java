/*
 * Plain mutable holder for one clicked letter's state: the letter text, its position, whether a
 * letter precedes it, whether it is wrong, whether an answer exists, and a color; every accessor
 * only reads or assigns, with no checks.
 */
package com.weldarix.qianfengapp.model.bean;

public class ClickedLetterData {
    private String letter; //字母
    private int currentLetterPositon; //当前字符在其位置
    private boolean isHasPreLetter; //当前字符的前面是否有字符
    private boolean isWrong; //当前字符是否错误
    private boolean isHasAnswer; //是否有答案
    /**
     * Kept as a raw int; nothing here checks its range or format, so any value a caller sets is
     * returned unchanged.
     */
    private int color; //颜色

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getCurrentLetterPositon() {
        return currentLetterPositon;
    }

    public void setCurrentLetterPositon(int currentLetterPositon) {
        this.currentLetterPositon = currentLetterPositon;
    }

    public boolean isHasPreLetter() {
        return isHasPreLetter;
    }

    public void setHasPreLetter(boolean hasPreLetter) {
        isHasPreLetter = hasPreLetter;
    }

    public boolean isWrong() {
        return isWrong;
    }

    public void setWrong(boolean wrong) {
        isWrong = wrong;
    }

    public boolean isHasAnswer() {
        return isHasAnswer;
    }

    public void setHasAnswer(boolean hasAnswer) {
        isHasAnswer = hasAnswer;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
