package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;

/**
 * An essay as the writing service returns it, in a record list or a correction: its id, title,
 * content and score.
 */
public class WrittenEssay implements Serializable {
    private String essayId;
    private String title;
    private String content;
    private String scoreStr;

    public String getEssayId() {
        return essayId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getScoreStr() {
        return scoreStr;
    }
}
