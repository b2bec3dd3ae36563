/*
 * Adds a level number and a list of CategoriesListDTO sub-entries to the ResultContract base
 * class; CategoryDataEntity carries the same two fields without that base.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import DradaTix.Service.Client.ResultContract;

import java.io.Serializable;
import java.util.List;

public class GoodsCategoriesEntity extends ResultContract implements Serializable {
    private int level;
    private List<CategoriesListDTO> subList;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<CategoriesListDTO> getSubList() {
        return subList;
    }

    public void setSubList(List<CategoriesListDTO> subList) {
        this.subList = subList;
    }
}
