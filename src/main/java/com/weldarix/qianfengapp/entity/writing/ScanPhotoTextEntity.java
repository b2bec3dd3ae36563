package com.weldarix.qianfengapp.entity.writing;

/**
 * Text read from a photo of a writing: its title and content.
 */
public class ScanPhotoTextEntity {
    private int errorCode;
    private EntryDTO entry;

    public int getErrorCode() {
        return errorCode;
    }

    public EntryDTO getEntry() {
        return entry;
    }

    public static class EntryDTO {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
