package com.weldarix.qianfengteacher.utils;

/**
 * EventBus event: the position of the lesson chosen in the unit list.
 */
public class SelectedLessonResultEvent {

    private final int position;

    public SelectedLessonResultEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
