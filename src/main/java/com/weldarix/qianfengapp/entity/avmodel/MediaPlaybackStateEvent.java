/*
 * Describes a media playback state as an event object: whether playback is running, for which
 * resource type, and whether playback is to stop completely. The two-argument constructor leaves
 * the full-stop flag false, and the setters let a receiver change any field after construction.
 */
package com.weldarix.qianfengapp.entity.avmodel;

public class MediaPlaybackStateEvent {

    /**
     * 是否正在播放
     */
    private boolean isPlaying;

    /**
     * 资源类型
     */
    private String resourceType;

    /**
     * Defaults to false; only the three-argument constructor or the setter turns it on.
     */
    private boolean shouldStopCompletely = false;

    public MediaPlaybackStateEvent(boolean isPlaying, String resourceType) {
        this.isPlaying = isPlaying;
        this.resourceType = resourceType;
    }

    public MediaPlaybackStateEvent(boolean isPlaying, String resourceType, boolean shouldStopCompletely) {
        this.isPlaying = isPlaying;
        this.resourceType = resourceType;
        this.shouldStopCompletely = shouldStopCompletely;
    }


    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public boolean shouldStopCompletely() {
        return shouldStopCompletely;
    }

    public void setShouldStopCompletely(boolean shouldStopCompletely) {
        this.shouldStopCompletely = shouldStopCompletely;
    }
}
