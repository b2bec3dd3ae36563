/*
 * A mutable pair of int offsets marking one sentence in the displayed text. Both offsets are 0
 * until their setters run.
 */
package com.weldarix.qianfengapp.entity.aiexplain;

/**
 * Where one sentence starts and ends in the text shown.
 */
public class TextSentenceStartAndEndPosition {
    private int startPosition;
    private int endPosition;

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }
}
