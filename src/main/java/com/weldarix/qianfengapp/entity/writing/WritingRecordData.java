/*
 * Wraps a single WritingRecordEntryData; getEntry returns null until setEntry is called.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;

public class WritingRecordData implements Serializable {
    private WritingRecordEntryData entry;

    public WritingRecordEntryData getEntry() {
        return entry;
    }

    public void setEntry(WritingRecordEntryData entry) {
        this.entry = entry;
    }
}
