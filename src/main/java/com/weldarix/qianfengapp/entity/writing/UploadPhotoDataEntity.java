package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of a photo upload: the url of the stored photo.
 */
public class UploadPhotoDataEntity extends WritingEntryReply<UploadPhotoDataEntity.EntryDTO> {
    public static class EntryDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
