package com.weldarix.qianfengteacher.utils;

/**
 * Width and height of an image in pixels.
 */
public class ImageSize {

    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
