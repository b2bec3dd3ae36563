/*
 * Plain holder for one option row: its text, order label, index and whether it is picked. Callers
 * set all four values; selected starts false and position starts 0.
 */
package com.weldarix.qianfengapp.entity.aiexplain;

/**
 * One option row of an AI exercise question.
 */
public class AIQuizOptionEntity {
    private String optionText;
    private String optionOrder;
    private int position;
    private boolean selected;

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public String getOptionOrder() {
        return optionOrder;
    }

    public void setOptionOrder(String optionOrder) {
        this.optionOrder = optionOrder;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
