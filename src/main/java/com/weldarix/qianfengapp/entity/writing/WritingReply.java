package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;

/**
 * What the writing service's replies share: errorCode, 0 being success, and errorMessage.
 * Serializable, as the correction results are passed in fragment arguments.
 */
public class WritingReply implements Serializable {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
