/*
 * Models the English correction reply. The inherited entry is an EntryDTO: the essay, with overall
 * comments on vocabulary, sentences and paragraphs, plus a ScoreInfoEnDTO. That score info holds
 * two lists. In the first, each raw sentence carries its errors, each with replacement text and an
 * explanation. In the second, each sentence carries word suggestions with candidate words. Every
 * nested type is Serializable, so the result can travel in fragment arguments.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

/**
 * Result of correcting an English writing; errorCode 0 is success. Passed in fragment arguments,
 * so it is Serializable.
 */
public class EnglishWritingCorrectResultEntity extends WritingEntryReply<EnglishWritingCorrectResultEntity.EntryDTO> {
    public static class EntryDTO extends WrittenEssay {
        private String passageComments;
        private String vocabFeature;
        private String sentenceFeature;
        private String paragraphFeature;
        /**
         * Null until it is set; callers reach the sentence and suggestion lists only through it.
         */
        private ScoreInfoEnDTO scoreInfoEn;

        public String getPassageComments() {
            return passageComments;
        }

        public String getVocabFeature() {
            return vocabFeature;
        }

        public String getSentenceFeature() {
            return sentenceFeature;
        }

        public String getParagraphFeature() {
            return paragraphFeature;
        }

        public ScoreInfoEnDTO getScoreInfoEn() {
            return scoreInfoEn;
        }
    }

    public static class ScoreInfoEnDTO implements Serializable {
        private List<SentenceListDTO> sentenceList;
        private List<SuggestionListDTO> suggestionList;

        public List<SentenceListDTO> getSentenceList() {
            return sentenceList;
        }

        public List<SuggestionListDTO> getSuggestionList() {
            return suggestionList;
        }
    }

    public static class SentenceListDTO implements Serializable {
        private String rawSentence;
        private List<SentenceErrorDTO> errorList;

        public String getRawSentence() {
            return rawSentence;
        }

        public List<SentenceErrorDTO> getErrorList() {
            return errorList;
        }
    }

    /**
     * One error within a SentenceListDTO's rawSentence.
     */
    public static class SentenceErrorDTO implements Serializable {
        private String text;
        private String error;
        private String explanation;
        private String replaceText;
        /**
         * A primitive int, so a position that was never set reads as 0. text holds the marked
         * words and replaceText holds what to put instead.
         */
        private int position;

        public String getText() {
            return text;
        }

        public String getError() {
            return error;
        }

        public String getExplanation() {
            return explanation;
        }

        public String getReplaceText() {
            return replaceText;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class SuggestionListDTO implements Serializable {
        /**
         * The sentence that the suggestions below refer to.
         */
        private String sentence;
        private List<SuggestionDTO> suggestions;

        public String getSentence() {
            return sentence;
        }

        public List<SuggestionDTO> getSuggestions() {
            return suggestions;
        }
    }

    public static class SuggestionDTO implements Serializable {
        private String word;
        private int position;
        /**
         * The alternatives offered for word. Like position, they are stored as given, with no
         * check against sentence.
         */
        private List<String> candidates;

        public String getWord() {
            return word;
        }

        public int getPosition() {
            return position;
        }

        public List<String> getCandidates() {
            return candidates;
        }
    }
}
