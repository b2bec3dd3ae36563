/*
 * Carries a list of DeleteRecordEntity items, kept by the reference passed in, with a getter and
 * no setter.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.writing.DeleteRecordEntity;

import java.util.List;

public class EnglishRecordDeleteEvent {

    private List<DeleteRecordEntity> deleteRecord;

    public EnglishRecordDeleteEvent(List<DeleteRecordEntity> deleteRecord) {
        this.deleteRecord = deleteRecord;
    }

    public List<DeleteRecordEntity> getDeleteRecord(){
        return deleteRecord;
    }

}
