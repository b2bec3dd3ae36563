/*
 * Wraps the saved writing's entry, which holds its essayId, draftId and title and is read through
 * the inherited getEntry.
 */
package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of saving a writing; errorCode 0 is success.
 */
public class WritingTextEntity extends WritingEntryReply<WritingTextEntity.EntryDTO> {
    public static class EntryDTO {
        /**
         * The entry has getters only, and all three fields are null until set.
         */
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
