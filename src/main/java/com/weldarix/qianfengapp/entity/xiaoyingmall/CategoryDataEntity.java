/*
 * Holds a level number and a list of CategoriesListDTO sub-entries: the same two fields as
 * GoodsCategoriesEntity, but without its ResultContract base class.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.io.Serializable;
import java.util.List;

public class CategoryDataEntity implements Serializable {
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
