package com.weldarix.qianfengapp.entity.base;

/**
 * One book of a series: its title, cover url, id and the name it is sorted by.
 */
public class ThirdModel {
    private String title;
    private String url;
    private String bookId;
    private String sortName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
