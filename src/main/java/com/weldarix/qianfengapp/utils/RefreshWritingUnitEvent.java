/*
 * Bundles a unit book's id and name with its list of unit writing entries in a mutable holder that
 * has a getter and a setter for each field.
 */
package com.weldarix.qianfengapp.utils;

import com.weldarix.qianfengapp.entity.writing.UnitWritingEntity;

import java.util.List;

public class RefreshWritingUnitEvent {

    private List<UnitWritingEntity> unitWritingEntityList;

    private String unitBookId;

    private String unitBookName;

    /**
     * Arguments arrive as id, name, list, which differs from the field declaration order.
     */
    public RefreshWritingUnitEvent(String unitBookId, String unitBookName, List<UnitWritingEntity> unitWritingEntityList) {
        // The list reference is stored as passed, not copied, so later changes the caller makes to
        // that list show through the getter.
        this.unitWritingEntityList = unitWritingEntityList;
        this.unitBookId = unitBookId;
        this.unitBookName = unitBookName;
    }

    public List<UnitWritingEntity> getUnitWritingEntityList() {
        return unitWritingEntityList;
    }

    public void setUnitWritingEntityList(List<UnitWritingEntity> unitWritingEntityList) {
        this.unitWritingEntityList = unitWritingEntityList;
    }

    public String getUnitBookId() {
        return unitBookId;
    }

    public void setUnitBookId(String unitBookId) {
        this.unitBookId = unitBookId;
    }

    public String getUnitBookName() {
        return unitBookName;
    }

    public void setUnitBookName(String unitBookName) {
        this.unitBookName = unitBookName;
    }
}
