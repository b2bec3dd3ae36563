package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of the writing polish request: the polished text.
 */
public class RetouchingWritingEntity extends WritingEntryReply<RetouchingWritingEntity.EntryDTO> {
    public static class EntryDTO {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
