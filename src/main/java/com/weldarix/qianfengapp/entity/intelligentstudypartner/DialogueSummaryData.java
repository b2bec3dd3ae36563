/*
 * Holds the results of one spoken dialogue session as plain fields, with a getter and setter pair
 * for each and no checks or derived values. It implements Serializable, so Java object
 * serialization can write it, which also requires that whatever list is stored in
 * masteredVocabulary be serializable at run time.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.io.Serializable;
import java.util.List;

public class DialogueSummaryData implements Serializable {

    // 对话轮数
    private int rounds;

    // 获取的总星数
    private int totalStars;

    // 相关度得分 Relevance score
    private double relevanceScore;

    // 发音评分 Pronunciation Score
    private int pronunciationScore;

    // 掌握的词汇
    private List<String> masteredVocabulary;

    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public int getTotalStars() {
        return totalStars;
    }

    public void setTotalStars(int totalStars) {
        this.totalStars = totalStars;
    }

    public double getRelevanceScore() {
        return relevanceScore;
    }

    public void setRelevanceScore(double relevanceScore) {
        this.relevanceScore = relevanceScore;
    }

    public int getPronunciationScore() {
        return pronunciationScore;
    }

    public void setPronunciationScore(int pronunciationScore) {
        this.pronunciationScore = pronunciationScore;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public List<String> getMasteredVocabulary() {
        return masteredVocabulary;
    }

    public void setMasteredVocabulary(List<String> masteredVocabulary) {
        this.masteredVocabulary = masteredVocabulary;
    }
}
