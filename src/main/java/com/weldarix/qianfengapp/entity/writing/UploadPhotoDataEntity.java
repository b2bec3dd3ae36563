package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of a photo upload: the url of the stored photo.
 */
public class UploadPhotoDataEntity {
    private int errorCode;
    private EntryDTO entry;

    public int getErrorCode() {
        return errorCode;
    }

    public EntryDTO getEntry() {
        return entry;
    }

    public static class EntryDTO {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
