/*
 * Carries one int position, set in the constructor, with no setter.
 */
package com.weldarix.qianfengapp.utils;

public class DeletePictureEvent {
    private int position;

    public DeletePictureEvent(int position) {
        this.position = position;
    }

    public int getPosition(){
        return position;
    }
}
