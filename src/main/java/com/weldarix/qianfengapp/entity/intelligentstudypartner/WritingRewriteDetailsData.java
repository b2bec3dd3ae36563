/*
 * Pairs an original short text with its rewritten form; both are plain Strings, null until set,
 * with no link enforced between them.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

public class WritingRewriteDetailsData {

    private String article; // 短文
    private String rewritedArticle; // 改写后的短文

    public String getRewritedArticle() {
        return rewritedArticle;
    }

    public void setRewritedArticle(String rewritedArticle) {
        this.rewritedArticle = rewritedArticle;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }
}
