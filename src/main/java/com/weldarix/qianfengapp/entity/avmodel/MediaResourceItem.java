/*
 * Describes one media resource with its descriptive fields, counters and two flags. Only
 * favoriteCount and favorited have setters, so the favourite state can be changed on an object
 * already held while every other field keeps the value it was given.
 */
package com.weldarix.qianfengapp.entity.avmodel;

import java.io.Serializable;

/**
 * One audio, video or PDF resource. Paths are relative to FlagData.MEDIA_RESOURCE_URL. Serializable,
 * since it is passed in an Intent.
 */
public class MediaResourceItem implements Serializable {
    private String id;
    private String resourceName;
    private String resourceType;
    private String resourceUrl;
    private String resourceImageUrl;
    private String previewUrl;
    private String lyrics;
    private String bookName;
    private String unit;
    private String version;
    /**
     * When no value is written, the counts are 0 and the flags false, so a missing value reads as
     * not favourited and not VIP.
     */
    private int favoriteCount;
    private int shareCount;
    private boolean favorited;
    private boolean vip;

    public String getId() {
        return id;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getResourceImageUrl() {
        return resourceImageUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getLyrics() {
        return lyrics;
    }

    public String getBookName() {
        return bookName;
    }

    public String getUnit() {
        return unit;
    }

    public String getVersion() {
        return version;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * Leaves favorited unchanged; callers have to keep the count and the flag in step themselves.
     */
    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public boolean isVip() {
        return vip;
    }
}
