package com.weldarix.qianfengapp.entity.writing;

import java.io.Serializable;
import java.util.List;

/**
 * Result of correcting a Chinese writing; errorCode 0 is success. Passed in fragment arguments,
 * so it is Serializable.
 */
public class ChineseWritingCorrectResultEntity implements Serializable {
    private int errorCode;
    private String errorMessage;
    private EntryDTO entry;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public EntryDTO getEntry() {
        return entry;
    }

    public static class EntryDTO implements Serializable {
        private String essayId;
        private String title;
        private String content;
        private String scoreStr;
        private String passageComments;
        private String contentComment;
        private String expressionComment;
        private String relevanceComment;
        private ScoreInfoDTO scoreInfo;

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

    public static class GrammarWordsDTO implements Serializable {
        private String text;
        private String type;
        private String replaceText;
        private int startPos;
        private int endPos;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getReplaceText() {
            return replaceText;
        }

        public int getStartPos() {
            return startPos;
        }

        public int getEndPos() {
            return endPos;
        }
    }
}
