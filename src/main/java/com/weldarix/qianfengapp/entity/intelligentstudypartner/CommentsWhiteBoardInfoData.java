package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

/**
 * The white board of a writing review: the essay and the errors found in each sentence.
 */
public class CommentsWhiteBoardInfoData {
    private String title;
    private String article;
    private List<WritingCommentsDetailsData> sentences;

    public String getTitle() {
        return title;
    }

    public String getArticle() {
        return article;
    }

    public List<WritingCommentsDetailsData> getSentences() {
        return sentences;
    }
}
