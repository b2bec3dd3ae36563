/*
 * Bundles an essay id, a draft flag, a type string and a position into one Serializable value, all
 * set through the constructor.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;

public class DeleteRecordEntity implements Serializable {
    private String essayId;
    private boolean isDraft;
    private String type;
    /**
     * Has no setter, so it keeps the value given to the constructor.
     */
    private int position;

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public DeleteRecordEntity(String essayId, boolean isDraft,String type,int position){
        this.essayId = essayId;
        this.isDraft = isDraft;
        this.type = type;
        this.position = position;
    }
    public String getEssayId() {
        return essayId;
    }

    public void setEssayId(String essayId) {
        this.essayId = essayId;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }
}
