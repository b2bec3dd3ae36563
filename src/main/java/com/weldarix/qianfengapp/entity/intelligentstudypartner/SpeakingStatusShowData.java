/*
 * Describes one speaking-practice step. status names the step, vocabulary is the current word and
 * vocabularies the whole group, both as WordGroupData, along with reference replies, related
 * videos, a summary and a finished flag. Only the score can be changed after the values are
 * written.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

/**
 * State of a speaking practice step sent with a chat reply: the step, the word in hand and its
 * score, the words of the group, references and related videos, and the summary when finished.
 */
public class SpeakingStatusShowData {
    private String status;
    private WordGroupData vocabulary;
    private List<WordGroupData> vocabularies;
    private String shadowingVocabulary;
    private String sentenceMaking;
    private List<String> referenceResponses;
    private List<RelatedData> relatedUrls;
    private String summary;
    /**
     * Reads false when no value was written.
     */
    private boolean finished;

    public String getStatus() {
        return status;
    }

    public WordGroupData getVocabulary() {
        return vocabulary;
    }

    public List<WordGroupData> getVocabularies() {
        return vocabularies;
    }

    public String getShadowingVocabulary() {
        return shadowingVocabulary;
    }

    public String getSentenceMaking() {
        return sentenceMaking;
    }

    public List<String> getReferenceResponses() {
        return referenceResponses;
    }

    public List<RelatedData> getRelatedUrls() {
        return relatedUrls;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Used both for the single current word and for each entry of the group list. score is its
     * only mutable field, so a score can be written onto a word that is already held.
     */
    public static class WordGroupData {
        private String word;
        private String definition;
        private String image;
        private String audio;
        private int score;

        public String getWord() {
            return word;
        }

        public String getDefinition() {
            return definition;
        }

        public String getImage() {
            return image;
        }

        public String getAudio() {
            return audio;
        }

        public int getScore() {
            return score;
        }

        /**
         * Setting the score on vocabulary changes an entry of vocabularies only if both refer to
         * the same object.
         */
        public void setScore(int score) {
            this.score = score;
        }
    }

    /**
     * Pairs a link with the thumbnail image shown for it.
     */
    public static class RelatedData {
        private String url;
        private String videoThumbnail;

        public String getUrl() {
            return url;
        }

        public String getVideoThumbnail() {
            return videoThumbnail;
        }
    }
}
