/*
 * Pairs a list of UnitWritingEntity entries with an integer error code, both set through setters.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

public class UnitWritingDirectoryData implements Serializable {
    private List<UnitWritingEntity> entries;
    /**
     * Stays 0 until setErrorCode is called; entries stays null until setEntries is called.
     */
    private int errorCode;

    public List<UnitWritingEntity> getEntries() {
        return entries;
    }

    public void setEntries(List<UnitWritingEntity> entries) {
        this.entries = entries;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
