/*
 * Pairs a list position with an order string, both fixed at construction and read through getters
 * only.
 */
package com.weldarix.qianfengapp.utils;

public class ImageOrderClickedEvent {

    private int position;

    private String order;

    public ImageOrderClickedEvent(int position, String order) {
        this.position = position;
        this.order = order;
    }

    public int getPosition() {
        return position;
    }

    public String getOrder() {
        return order;
    }
}
