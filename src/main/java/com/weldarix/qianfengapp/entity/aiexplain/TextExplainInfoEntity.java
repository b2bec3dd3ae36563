/*
 * Holds one sentence's explanation as plain data: the sentence and its translation, audio links, a
 * TTS link per part, lists of phrase, syntax and tense explanations, and one assessment question.
 * The three explanation kinds share their usage, note and examples through UsageBean and each add
 * one label of their own. No constructor or setter assigns a field, so every value must be written
 * into the fields from outside, and anything never written stays null.
 */
package com.weldarix.qianfengapp.entity.aiexplain;

import java.util.List;

/**
 * The AI explanation of one sentence: translation, phrases, syntax, tenses, the audio of each
 * part and the exercise questions.
 */
public class TextExplainInfoEntity {
    private String spelling;
    private String definition;
    private String audioUrl;
    private String audioUrlDev;
    private String sentenceTranslationTTS;
    private String sentencePhraseTTS;
    private String sentenceSyntaxTTS;
    private String sentenceTenseTTS;
    /**
     * Each list is null, not empty, when no value was written, so check for null before iterating.
     */
    private List<PhraseExplanation> phraseExplanations;
    private List<SyntaxExplanationsBean> syntaxExplanations;
    private List<TenseExplanationsBean> tenseExplanations;
    /**
     * Null when no question was written; check before reading its inherited fields.
     */
    private AssessmentQuestionBean assessmentQuestion;

    public String getSpelling() {
        return spelling;
    }

    public String getDefinition() {
        return definition;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioUrlDev() {
        return audioUrlDev;
    }

    public String getSentenceTranslationTTS() {
        return sentenceTranslationTTS;
    }

    public String getSentencePhraseTTS() {
        return sentencePhraseTTS;
    }

    public String getSentenceSyntaxTTS() {
        return sentenceSyntaxTTS;
    }

    public String getSentenceTenseTTS() {
        return sentenceTenseTTS;
    }

    public List<PhraseExplanation> getPhraseExplanations() {
        return phraseExplanations;
    }

    public List<SyntaxExplanationsBean> getSyntaxExplanations() {
        return syntaxExplanations;
    }

    public List<TenseExplanationsBean> getTenseExplanations() {
        return tenseExplanations;
    }

    public AssessmentQuestionBean getAssessmentQuestion() {
        return assessmentQuestion;
    }

    /** What the phrase, syntax and tense explanations share: the usage, a note and example sentences. */
    public static class UsageBean {
        private String commonUsage;
        private String usageNote;
        private List<ExampleSentencesBean> exampleSentences;

        public String getCommonUsage() {
            return commonUsage;
        }

        public String getUsageNote() {
            return usageNote;
        }

        public List<ExampleSentencesBean> getExampleSentences() {
            return exampleSentences;
        }
    }

    /**
     * This definition belongs to the phrase and is separate from the outer entity's definition
     * field, so getDefinition here returns the phrase's own value.
     */
    public static class PhraseExplanation extends UsageBean {
        private String phrase;
        private String definition;

        public String getPhrase() {
            return phrase;
        }

        public String getDefinition() {
            return definition;
        }
    }

    /**
     * Adds only the syntax label, so code that needs just the usage, note and examples can handle
     * any of the three lists as UsageBean.
     */
    public static class SyntaxExplanationsBean extends UsageBean {
        private String syntax;

        public String getSyntax() {
            return syntax;
        }
    }

    public static class TenseExplanationsBean extends UsageBean {
        private String tense;

        public String getTense() {
            return tense;
        }
    }

    /** An example sentence and its translation, as in a word's explanation. */
    public static class ExampleSentencesBean extends ExplainInfoEntity.ExampleSentencesBean {
    }

    /**
     * Declares no members; every field and accessor comes from
     * ExplainInfoEntity.AssessmentQuestionBean.
     */
    public static class AssessmentQuestionBean extends ExplainInfoEntity.AssessmentQuestionBean {
    }
}
