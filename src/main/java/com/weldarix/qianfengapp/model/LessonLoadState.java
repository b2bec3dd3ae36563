/*
 * Mutable holder pairing a lesson id and a root book sort value with a flag for whether that
 * lesson is loaded; the fields start as null, null and false.
 */
package com.weldarix.qianfengapp.model;

/**
 * @ClassName: LessonLoadState
 * @Description:课程加载状态
 */
public class LessonLoadState {
    private String lessonId;
    private String rootBookSort;
    private boolean isLoaded;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public String getRootBookSort() {
        return rootBookSort;
    }

    public void setRootBookSort(String rootBookSort) {
        this.rootBookSort = rootBookSort;
    }
}
