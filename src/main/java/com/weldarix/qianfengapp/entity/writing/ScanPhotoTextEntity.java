package com.weldarix.qianfengapp.entity.writing;

/**
 * Text read from a photo of a writing: its title and content.
 */
public class ScanPhotoTextEntity extends WritingEntryReply<ScanPhotoTextEntity.EntryDTO> {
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
