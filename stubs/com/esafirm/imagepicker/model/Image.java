// Stand-in for the ImagePicker library's Image (not served here): one picked image file.
package com.esafirm.imagepicker.model;

public class Image {

    private final long id;
    private final String name;
    private String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /** The image's file path. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Image{" + id + ", " + name + ", " + path + "}";
    }
}
