/*
 * Carries one ChineseWritingCorrectResultEntity as an event payload; it is set in the constructor
 * and read back through its getter, with no setter.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.writing.ChineseWritingCorrectResultEntity;

public class ChangeTeacherCorrectingEvent {


    private ChineseWritingCorrectResultEntity correctResultEntity;

    public ChangeTeacherCorrectingEvent(ChineseWritingCorrectResultEntity entity)
    {
        this.correctResultEntity = entity;
    }

    public ChineseWritingCorrectResultEntity getCorrectResultEntity() {
        return correctResultEntity;
    }


}
