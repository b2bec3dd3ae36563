/*
 * Wraps the list of the user's writing records. Each record adds its draft data, a type, a last
 * modified time and its textbook unit to the essay fields it inherits.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

/**
 * All writing records of the user; errorCode 0 is success.
 */
public class AllWritingRecordsDataEntity extends WritingReply {
    private List<RecordsDataEntity> entries;

    public List<RecordsDataEntity> getEntries() {
        return entries;
    }

    public static class RecordsDataEntity extends WrittenEssay {
        private String draftId;
        /**
         * Read through getDraft rather than isDraft; false until it is set.
         */
        private boolean draft;
        private String type;
        private String lastModifiedTime;
        private TextbookUnitDTO textbookUnit;

        public boolean getDraft() {
            return draft;
        }

        public String getDraftId() {
            return draftId;
        }

        public String getType() {
            return type;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public TextbookUnitDTO getTextbookUnit() {
            return textbookUnit;
        }
    }

    /**
     * Must stay Serializable. Records inherit Serializable from WrittenEssay, and a field value
     * that is not serializable would make Java serialization of the record throw
     * NotSerializableException.
     */
    public static class TextbookUnitDTO implements Serializable {
        private String volume;

        public String getVolume() {
            return volume;
        }
    }
}
