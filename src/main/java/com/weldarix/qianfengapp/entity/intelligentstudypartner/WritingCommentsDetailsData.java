/*
 * One reviewed sentence and the spans of its errors. Each WritingErrorData gives startPos and
 * endPos as int positions in the sentence, and both are 0 when no value was written.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

/**
 * One reviewed sentence and the spans of its errors.
 */
public class WritingCommentsDetailsData {
    private String rawSentence;
    private List<WritingErrorData> errors;

    public String getRawSentence() {
        return rawSentence;
    }

    public List<WritingErrorData> getErrors() {
        return errors;
    }

    public static class WritingErrorData {
        private int startPos;
        private int endPos;

        public int getStartPos() {
            return startPos;
        }

        public int getEndPos() {
            return endPos;
        }
    }
}
