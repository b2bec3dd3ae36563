package com.weldarix.qianfengapp.entity.ai;

/**
 * Reply of the AI comment service on a recorded answer: the comment text.
 */
public class GptRecordTextResult {
    private String text;

    @Override
    public String toString() {
        return "GptRecordTextResult{" + "text='" + text + '\'' + '}';
    }

    public String getText() {
        return text;
    }
}
