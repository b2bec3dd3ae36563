package com.weldarix.qianfengapp.ui.user_defined.linkline;

import java.util.Objects;

/**
 * One line drawn between a left and a right option: its end points, the options' indexes, whether
 * it is a right link, and the colour it is drawn in. Two beans are equal when their end points are.
 */
public class LinkLineBean {
    private final float startX;
    private final float startY;
    private final float endX;
    private final float endY;
    private int leftIndex = -1;
    private int rightIndex = -1;
    private boolean isRight;
    /** Drawn in this colour until the answer is checked, then green or red. */
    private String colorString = "#4A72CD";

    public LinkLineBean(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public void setLeftIndex(int leftIndex) {
        this.leftIndex = leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRightIndex(int rightIndex) {
        this.rightIndex = rightIndex;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public String getColorString() {
        return colorString;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkLineBean)) return false;
        LinkLineBean that = (LinkLineBean) o;
        return Float.compare(that.startX, startX) == 0 && Float.compare(that.startY, startY) == 0
                && Float.compare(that.endX, endX) == 0 && Float.compare(that.endY, endY) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startX, startY, endX, endY);
    }

    @Override
    public String toString() {
        return "LinkLineBean{" + "startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY
                + ", leftIndex=" + leftIndex + ", rightIndex=" + rightIndex + ", isRight=" + isRight + '}';
    }
}
