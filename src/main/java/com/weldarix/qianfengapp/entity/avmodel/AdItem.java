package com.weldarix.qianfengapp.entity.avmodel;

import java.io.Serializable;

/**
 * One banner of the audio/video home page; imageUrl is a path under the media host.
 */
public class AdItem implements Serializable {
    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
