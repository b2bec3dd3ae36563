/*
 * Models the Chinese correction reply. The inherited entry is an EntryDTO: the corrected essay,
 * with comments on content, expression and relevance, plus a ScoreInfoDTO. ScoreInfoDTO holds
 * highlighted words and sentences and grammar words and sentences. A grammar word is a highlighted
 * word plus its replacement text. Every nested type is Serializable, so the whole result can go
 * into fragment arguments.
 */
package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

/**
 * Result of correcting a Chinese writing; errorCode 0 is success. Passed in fragment arguments,
 * so it is Serializable.
 */
public class ChineseWritingCorrectResultEntity extends WritingEntryReply<ChineseWritingCorrectResultEntity.EntryDTO> {
    public static class EntryDTO extends WrittenEssay {
        private String passageComments;
        private String contentComment;
        private String expressionComment;
        private String relevanceComment;
        /**
         * Null until it is set, so check it before reading the highlight and grammar lists.
         */
        private ScoreInfoDTO scoreInfo;

        public String getPassageComments() {
            return passageComments;
        }

        public String getContentComment() {
            return contentComment;
        }

        public String getExpressionComment() {
            return expressionComment;
        }

        public String getRelevanceComment() {
            return relevanceComment;
        }

        public ScoreInfoDTO getScoreInfo() {
            return scoreInfo;
        }
    }

    public static class ScoreInfoDTO implements Serializable {
        private List<HighLightsWordsDTO> highlightsWords;
        private List<String> highlightsSentences;
        private List<GrammarWordsDTO> grammarWords;
        private List<String> grammarSentences;

        public List<HighLightsWordsDTO> getHighlightsWords() {
            return highlightsWords;
        }

        public List<String> getHighlightsSentences() {
            return highlightsSentences;
        }

        public List<GrammarWordsDTO> getGrammarWords() {
            return grammarWords;
        }

        public List<String> getGrammarSentences() {
            return grammarSentences;
        }
    }

    public static class HighLightsWordsDTO implements Serializable {
        private String text;
        private String type;
        /**
         * Primitive ints, so positions default to 0 when not set.
         */
        private int startPos;
        private int endPos;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public int getStartPos() {
            return startPos;
        }

        public int getEndPos() {
            return endPos;
        }
    }

    /** A grammar mark: a marked word with its replacement. */
    public static class GrammarWordsDTO extends HighLightsWordsDTO {
        /**
         * The only field a grammar mark adds. Text, type and positions come from
         * HighLightsWordsDTO, so a grammar entry can also be handled as a highlight.
         */
        private String replaceText;

        public String getReplaceText() {
            return replaceText;
        }
    }
}
