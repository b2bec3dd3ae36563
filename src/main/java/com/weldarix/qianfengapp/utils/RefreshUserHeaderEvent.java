package com.weldarix.qianfengapp.utils;

/**
 * Posted after the user changes the head image.
 */
public class RefreshUserHeaderEvent {
    private String imageUrl;

    public RefreshUserHeaderEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
