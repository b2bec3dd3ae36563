package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of saving a writing; errorCode 0 is success.
 */
public class WritingTextEntity {
    private int errorCode;
    private EntryDTO entry;

    public int getErrorCode() {
        return errorCode;
    }

    public EntryDTO getEntry() {
        return entry;
    }

    public static class EntryDTO {
        private String essayId;
        private String draftId;
        private String title;

        public String getEssayId() {
            return essayId;
        }

        public String getDraftId() {
            return draftId;
        }

        public String getTitle() {
            return title;
        }
    }
}
