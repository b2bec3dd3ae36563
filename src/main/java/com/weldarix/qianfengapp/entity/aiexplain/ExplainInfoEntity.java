/*
 * Data classes for the explain reply: a code and one DataBean holding the shared audio,
 * pronunciations, example sentences and assessment quiz, plus the word part and the phrase part.
 * Only the quiz list has a setter, so every other value comes from whatever fills the reply. A
 * part missing from the reply stays null and code stays 0, so readers check each part before using
 * it.
 */
package com.weldarix.qianfengapp.entity.aiexplain;

import java.util.List;

/**
 * Reply of the word or phrase explain service. A word's data is under wordExplanation, a
 * phrase's under explanation; each part has the audio that reads it.
 */
public class ExplainInfoEntity {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Read to tell which reply kind this is, and so whether wordExplanation or explanation
         * holds the content.
         */
        private String type;
        private String audioUrl;
        /**
         * A second audio address kept beside audioUrl; the choice between the two is left to the
         * caller.
         */
        private String audioUrlDev;
        private List<PronunciationsBean> pronunciations;
        private WordExplanationBean wordExplanation;
        private ExplanationBean explanation;
        /**
         * A data-level sentence list, separate from the one inside wordExplanation; both use
         * ExampleSentencesBean.
         */
        private List<ExampleSentencesBean> exampleSentences;
        private AssessmentQuestionBean assessmentQuestion;
        /**
         * The word…TTS fields go with the sections of wordExplanation and the phrase…TTS fields
         * with those of explanation. One field covers synonyms and antonyms together.
         */
        private String wordPartOfSpeechAndDefinitionTTS;
        private String wordPhraseTTS;
        private String wordDerivedTTS;
        private String wordUsageNoteTTS;
        private String wordSynonymsAntonymsTTS;
        private String wordExampleSentenceTTS;
        /**
         * The spelling Definiton is part of the field name; if the reply is mapped by field name,
         * renaming it stops this value from being filled.
         */
        private String phraseDefinitonTTS;
        private String phraseUsageNoteTTS;
        private String phraseSynonymsAntonymsTTS;
        private String phraseExampleSentenceTTS;

        public String getType() {
            return type;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getAudioUrlDev() {
            return audioUrlDev;
        }

        public List<PronunciationsBean> getPronunciations() {
            return pronunciations;
        }

        public WordExplanationBean getWordExplanation() {
            return wordExplanation;
        }

        public ExplanationBean getExplanation() {
            return explanation;
        }

        public List<ExampleSentencesBean> getExampleSentences() {
            return exampleSentences;
        }

        public AssessmentQuestionBean getAssessmentQuestion() {
            return assessmentQuestion;
        }

        public String getWordPartOfSpeechAndDefinitionTTS() {
            return wordPartOfSpeechAndDefinitionTTS;
        }

        public String getWordPhraseTTS() {
            return wordPhraseTTS;
        }

        public String getWordDerivedTTS() {
            return wordDerivedTTS;
        }

        public String getWordUsageNoteTTS() {
            return wordUsageNoteTTS;
        }

        public String getWordSynonymsAntonymsTTS() {
            return wordSynonymsAntonymsTTS;
        }

        public String getWordExampleSentenceTTS() {
            return wordExampleSentenceTTS;
        }

        public String getPhraseDefinitonTTS() {
            return phraseDefinitonTTS;
        }

        public String getPhraseUsageNoteTTS() {
            return phraseUsageNoteTTS;
        }

        public String getPhraseSynonymsAntonymsTTS() {
            return phraseSynonymsAntonymsTTS;
        }

        public String getPhraseExampleSentenceTTS() {
            return phraseExampleSentenceTTS;
        }
    }

    public static class PronunciationsBean {
        private String british;
        private String american;

        public String getBritish() {
            return british;
        }

        public String getAmerican() {
            return american;
        }
    }

    /**
     * The word part: several lists of sub-parts plus a single usageNote string. Each list can be
     * null on its own.
     */
    public static class WordExplanationBean {
        private List<PartOfSpeechAndDefinitionsBean> partOfSpeechAndDefinitions;
        private List<PhrasesBean> phrases;
        private List<DerivedWordsBean> derivedWords;
        private String usageNote;
        private List<RootsAndAffixesBean> rootsAndAffixes;
        private List<SynonymsBean> synonyms;
        /**
         * Antonyms reuse SynonymsBean, so each one also carries word, definition and difference.
         */
        private List<SynonymsBean> antonyms;
        private List<ExampleSentencesBean> exampleSentences;

        public List<PartOfSpeechAndDefinitionsBean> getPartOfSpeechAndDefinitions() {
            return partOfSpeechAndDefinitions;
        }

        public List<PhrasesBean> getPhrases() {
            return phrases;
        }

        public List<DerivedWordsBean> getDerivedWords() {
            return derivedWords;
        }

        public String getUsageNote() {
            return usageNote;
        }

        public List<RootsAndAffixesBean> getRootsAndAffixes() {
            return rootsAndAffixes;
        }

        public List<SynonymsBean> getSynonyms() {
            return synonyms;
        }

        public List<SynonymsBean> getAntonyms() {
            return antonyms;
        }

        public List<ExampleSentencesBean> getExampleSentences() {
            return exampleSentences;
        }
    }

    /**
     * The phrase part: definition and usageNote strings plus two phrase lists.
     */
    public static class ExplanationBean {
        private String definition;
        private String usageNote;
        private List<SynonymousPhrasesBean> synonymousPhrases;
        private List<AntonymousPhrasesBean> antonymousPhrases;

        public String getDefinition() {
            return definition;
        }

        public String getUsageNote() {
            return usageNote;
        }

        public List<SynonymousPhrasesBean> getSynonymousPhrases() {
            return synonymousPhrases;
        }

        public List<AntonymousPhrasesBean> getAntonymousPhrases() {
            return antonymousPhrases;
        }
    }

    public static class PartOfSpeechAndDefinitionsBean {
        private String partOfSpeech;
        private String definition;

        public String getPartOfSpeech() {
            return partOfSpeech;
        }

        public String getDefinition() {
            return definition;
        }
    }

    public static class PhrasesBean {
        private String phrase;
        private String definition;

        public String getPhrase() {
            return phrase;
        }

        public String getDefinition() {
            return definition;
        }
    }

    public static class DerivedWordsBean {
        private String word;
        private String definition;

        public String getWord() {
            return word;
        }

        public String getDefinition() {
            return definition;
        }
    }

    /**
     * Keeps root, affix and explanation as three separate strings, any of which can be null.
     */
    public static class RootsAndAffixesBean {
        private String root;
        private String affix;
        private String explanation;

        public String getRoot() {
            return root;
        }

        public String getAffix() {
            return affix;
        }

        public String getExplanation() {
            return explanation;
        }
    }

    /** A synonym or antonym: a word with its definition, and how it differs. */
    public static class SynonymsBean extends DerivedWordsBean {
        private String difference;

        public String getDifference() {
            return difference;
        }
    }

    /**
     * Adds nothing to PhrasesBean; each entry has a phrase and a definition, and the two
     * subclasses only tell the synonym and antonym lists apart.
     */
    public static class SynonymousPhrasesBean extends PhrasesBean {
    }

    public static class AntonymousPhrasesBean extends PhrasesBean {
    }

    /**
     * Used for both the data-level list and the list in wordExplanation: a sentence with its
     * translation.
     */
    public static class ExampleSentencesBean {
        private String sentence;
        private String translation;

        public String getSentence() {
            return sentence;
        }

        public String getTranslation() {
            return translation;
        }
    }

    public static class AssessmentQuestionBean {
        /**
         * Reuses AIMultipleChoiceQuestionsBean, so the student's answers can be recorded on these
         * same objects.
         */
        private List<AIMultipleChoiceQuestionsBean> multipleChoiceQuestions;

        public List<AIMultipleChoiceQuestionsBean> getMultipleChoiceQuestions() {
            return multipleChoiceQuestions;
        }

        /**
         * The only setter in this file; it lets a caller replace the question list while the rest
         * of the reply stays as received.
         */
        public void setMultipleChoiceQuestions(List<AIMultipleChoiceQuestionsBean> multipleChoiceQuestions) {
            this.multipleChoiceQuestions = multipleChoiceQuestions;
        }
    }
}
