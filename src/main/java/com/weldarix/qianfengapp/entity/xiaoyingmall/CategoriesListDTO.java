/*
 * Holds a category's id, name and icon with getters only. It is Serializable, so a category can be
 * Java-serialized as a whole.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.io.Serializable;

/**
 * One goods category: id, name and icon.
 */
public class CategoriesListDTO implements Serializable {
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
