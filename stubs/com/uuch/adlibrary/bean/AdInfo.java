// Stand-in for the adlibrary's AdInfo (not served here): one page of an announcement dialog.
package com.uuch.adlibrary.bean;

public class AdInfo {

    private String activityImg;

    /** The page's image: a URL, or "res://as/" followed by a drawable id. */
    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityImg() {
        return activityImg;
    }
}
