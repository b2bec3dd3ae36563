/*
 * Event object carrying one DeleteRecordEntity and a boolean flag, both fixed at construction.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.writing.DeleteRecordEntity;

/**
 * 同步或者删除写作记录列表事件
 */
public class WritingRecordDeleteListEvent {

    private DeleteRecordEntity deleteRecord;

    /**
     * Carried unchanged; nothing in this class interprets it.
     */
    private boolean isDelete;

    public WritingRecordDeleteListEvent(DeleteRecordEntity deleteRecord, boolean isDelete) {
        this.deleteRecord = deleteRecord;
        this.isDelete = isDelete;
    }

    public DeleteRecordEntity getDeleteRecord() {
        return deleteRecord;
    }

    public boolean isDelete() {
        return isDelete;
    }
}
