/*
 * A read-only record of a book's name, cover address and tag. It has no setters, so each field
 * stays null unless it is written from outside.
 */
package com.weldarix.qianfengapp.entity.choosebookmodule;

/**
 * One book of the choose-book grid.
 */
public class BookItem {
    private String name;
    private String coverUrl;
    private String tag;

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTag() {
        return tag;
    }
}
