/*
 * Holds the content of one unit writing: a title, images, and five guide parts. Each part is text
 * or a list of strings, with its own audio url beside it. The fields have getters only, and the
 * lists are returned as stored, not copied.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

/**
 * One unit writing of a textbook with its guide parts; each part has its audio url. Passed in a
 * Bundle, so it is Serializable.
 */
public class UnitWritingEntity implements Serializable {
    private String title;
    /**
     * Lists and strings are null until filled, so callers check each part and its url before
     * showing it.
     */
    private List<String> images;
    private String writingFocus;
    private String writingFocusUrl;
    private String writingEmphasis;
    private String writingEmphasisUrl;
    private String template;
    private String templateUrl;
    private List<String> words;
    private String wordsUrl;
    private List<String> sentences;
    /**
     * Each Url field pairs with the field it follows, as sentencesUrl does with sentences.
     */
    private String sentencesUrl;

    public String getTitle() {
        return title;
    }

    public List<String> getImages() {
        return images;
    }

    public String getWritingFocus() {
        return writingFocus;
    }

    public String getWritingFocusUrl() {
        return writingFocusUrl;
    }

    public String getWritingEmphasis() {
        return writingEmphasis;
    }

    public String getWritingEmphasisUrl() {
        return writingEmphasisUrl;
    }

    public String getTemplate() {
        return template;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public List<String> getWords() {
        return words;
    }

    public String getWordsUrl() {
        return wordsUrl;
    }

    public List<String> getSentences() {
        return sentences;
    }

    public String getSentencesUrl() {
        return sentencesUrl;
    }
}
