package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

/**
 * All writing records of the user; errorCode 0 is success.
 */
public class AllWritingRecordsDataEntity implements Serializable {
    private int errorCode;
    private String errorMessage;
    private List<RecordsDataEntity> entries;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<RecordsDataEntity> getEntries() {
        return entries;
    }

    public static class RecordsDataEntity implements Serializable {
        private String essayId;
        private String draftId;
        private boolean draft;
        private String type;
        private String title;
        private String content;
        private String scoreStr;
        private String lastModifiedTime;
        private TextbookUnitDTO textbookUnit;

        public boolean getDraft() {
            return draft;
        }

        public String getEssayId() {
            return essayId;
        }

        public String getDraftId() {
            return draftId;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public TextbookUnitDTO getTextbookUnit() {
            return textbookUnit;
        }
    }

    public static class TextbookUnitDTO implements Serializable {
        private String volume;

        public String getVolume() {
            return volume;
        }
    }
}
