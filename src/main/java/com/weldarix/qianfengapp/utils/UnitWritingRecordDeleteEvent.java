/*
 * Carries a list of delete records, storing the passed reference without copying and exposing it
 * read-only.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.writing.DeleteRecordEntity;

import java.util.List;

public class UnitWritingRecordDeleteEvent {

    private List<DeleteRecordEntity> deleteRecord;

    public UnitWritingRecordDeleteEvent(List<DeleteRecordEntity> deleteRecord) {
        this.deleteRecord = deleteRecord;
    }

    public List<DeleteRecordEntity> getDeleteRecord() {
        return deleteRecord;
    }
}
