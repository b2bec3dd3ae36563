package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of the writing polish request: the polished text.
 */
public class RetouchingWritingEntity {
    private int errorCode;
    private EntryDTO entry;

    public int getErrorCode() {
        return errorCode;
    }

    public EntryDTO getEntry() {
        return entry;
    }

    public static class EntryDTO {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
