package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of a record delete; errorCode 0 is success.
 */
public class DeleteResultEntity {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
