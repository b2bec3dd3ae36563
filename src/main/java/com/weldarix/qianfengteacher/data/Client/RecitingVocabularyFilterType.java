/*
 * Vocabulary filter choices with ids 0 to 3, where LearningOrMastered (3) is its own constant.
 */
package com.weldarix.qianfengteacher.data.Client;

public enum RecitingVocabularyFilterType {
    All(0),
    Learning(1),
    Mastered(2),
    LearningOrMastered(3);
    private final int id;
    RecitingVocabularyFilterType(int id){
        this.id = id;
    }
    public int getValue() { return id; }
}
