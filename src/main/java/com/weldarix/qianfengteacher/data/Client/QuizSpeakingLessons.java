/*
 * Holds one speaking-quiz lesson as a plain mutable bean: lesson-level metadata (identifiers,
 * names, difficulty, book ordering strings, language and accent), a list of learning items, and a
 * list of Quizzes entries. Each Quizzes entry wraps an int type code, an index and a Quiz. A Quiz
 * carries question, answer, media and text fields, plus an optional Body that repeats several of
 * the same text, audio and question fields one level down. No method computes anything; every
 * accessor reads or writes one field, so all checking and interpretation happen in the code that
 * fills or reads the object.
 */
package com.weldarix.qianfengteacher.data.Client;

import java.util.List;

/**
 * No field here has a SerializedName annotation, unlike other classes in this package. A
 * reflective JSON mapper would therefore match keys to these exact field names, including
 * lower-case ones such as displaytext and hilitText.
 */
public class QuizSpeakingLessons {

    private String id;
    /**
     * The lesson type is an int, while Quiz.type is a String. The two values cannot be compared
     * without conversion.
     */
    private int type;
    private String pid;
    private String name;
    private String nativeName;
    /**
     * Stored as given; nothing here ties count to the size of quizzes or learningItem, so callers
     * should not assume they agree.
     */
    private int count;
    private int difficultyLevel;
    private String backgroundImage;
    private String version;
    private String rootBookName;
    /**
     * rootBookSort and parentBookSort are Strings, so ordering by them is lexicographic unless
     * they are parsed first: "10" sorts before "9".
     */
    private String rootBookSort;
    private String parentBookType;
    private String parentBookSort;
    private String lang;
    private String accent;
    private List<QuizSpeakingLessons.Quizzes> quizzes;
    private List<ScenarioLessonLearningItem> learningItem;
    /**
     * These lesson-level tags are separate from each Quiz's own tags list, and nothing here links
     * the two.
     */
    private List<String> tags;

    /**
     * Setters keep the caller's list reference and getters hand it back, so adding to a returned
     * list changes this lesson directly. The same holds for quizzes and tags.
     */
    public void setLearningItem(List<ScenarioLessonLearningItem> learningItem) {
        this.learningItem = learningItem;
    }

    public List<ScenarioLessonLearningItem> getLearningItem() {
        return learningItem;
    }

    public void setQuizzes(List<Quizzes> quizzes) {
        this.quizzes = quizzes;
    }

    public List<Quizzes> getQuizzes() {
        return quizzes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setRootBookName(String rootBookName) {
        this.rootBookName = rootBookName;
    }

    public String getRootBookName() {
        return rootBookName;
    }

    public void setRootBookSort(String rootBookSort) {
        this.rootBookSort = rootBookSort;
    }

    public String getRootBookSort() {
        return rootBookSort;
    }

    public void setParentBookType(String parentBookType) {
        this.parentBookType = parentBookType;
    }

    public String getParentBookType() {
        return parentBookType;
    }

    public void setParentBookSort(String parentBookSort) {
        this.parentBookSort = parentBookSort;
    }

    public String getParentBookSort() {
        return parentBookSort;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public String getAccent() {
        return accent;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * QuizSpeakingLessons. Code outside the class creates one with lesson.new Quizzes(), not new
     * Quizzes().
     */
    public class Quizzes {

        /**
         * If this int is a QuizType id, QuizType.fromId maps it to a constant and returns null for
         * codes it does not list, such as 2 or 6.
         */
        private int type;
        private QuizSpeakingLessons.Quiz quiz;
        /**
         * A plain int with no bounds check here; it reads 0 when never set, which looks the same
         * as an explicit 0.
         */
        private int learningItemIndex;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setQuiz(QuizSpeakingLessons.Quiz quiz) {
            this.quiz = quiz;
        }

        public QuizSpeakingLessons.Quiz getQuiz() {
            return quiz;
        }

        public void setLearningItemIndex(int learningItemIndex) {
            this.learningItemIndex = learningItemIndex;
        }

        public int getLearningItemIndex() {
            return learningItemIndex;
        }
    }

    /**
     * Also a non-static inner class, so it needs an enclosing QuizSpeakingLessons instance; it is
     * reached through Quizzes.quiz.
     */
    public class Quiz{

        private String nativeText;
        private List<String> tags;
        /**
         * options and answers are independent lists; nothing here checks that each answer appears
         * among the options or that either list is non-null.
         */
        private List<String> options;
        private List<String> tokens;
        private List<String> answers;
        private String answerExpl;
        private String questionText;
        private String knowledgePoint;
        private String questionTitle;
        /**
         * maxTime and audioDuration are Strings, so any timing logic must parse them and handle
         * null or non-numeric text itself.
         */
        private String maxTime;
        private String audioDuration;
        private String chaUrl;
        private String imageUrl;
        private String audioUrl;
        private String name;
        private String type;
        /**
         * tokenList sits beside tokens with the same List<String> type; the class keeps them as
         * separate fields and never copies one into the other.
         */
        private List<String> tokenList;
        private String hilitText;
        private String displaytext;
        private String text;
        private String ipa;
        private String lang;
        /**
         * Primitive int, so an absent value reads 0; it is not derived here from tokens or text.
         */
        private int wordCount;
        private String accent;

        /**
         * Body repeats text, displaytext, ipa, audioUrl, tokens, questionText, questionTitle and
         * knowledgePoint, and no code here fills one level from the other. A reader must therefore
         * choose a level and handle a null body.
         */
        private Body body;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setDisplaytext(String displaytext) {
            this.displaytext = displaytext;
        }

        public String getDisplaytext() {
            return displaytext;
        }

        public void setNativeText(String nativeText) {
            this.nativeText = nativeText;
        }

        public String getNativeText() {
            return nativeText;
        }

        public void setHilitText(String hilitText) {
            this.hilitText = hilitText;
        }

        public String getHilitText() {
            return hilitText;
        }

        public void setTokenList(List<String> tokenList) {
            this.tokenList = tokenList;
        }

        public List<String> getTokenList() {
            return tokenList;
        }

        public void setIpa(String ipa) {
            this.ipa = ipa;
        }

        public String getIpa() {
            return ipa;
        }

        public void setTokens(List<String> tokens) {
            this.tokens = tokens;
        }

        public List<String> getTokens() {
            return tokens;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getLang() {
            return lang;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setAccent(String accent) {
            this.accent = accent;
        }

        public String getAccent() {
            return accent;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setChaUrl(String chaUrl) {
            this.chaUrl = chaUrl;
        }

        public String getChaUrl() {
            return chaUrl;
        }

        public void setAudioDuration(String audioDuration) {
            this.audioDuration = audioDuration;
        }

        public String getAudioDuration() {
            return audioDuration;
        }

        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }

        public String getMaxTime() {
            return maxTime;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setKnowledgePoint(String knowledgePoint) {
            this.knowledgePoint = knowledgePoint;
        }

        public String getKnowledgePoint() {
            return knowledgePoint;
        }

        public void setQuestionText(String questionText) {
            this.questionText = questionText;
        }

        public String getQuestionText() {
            return questionText;
        }

        public void setAnswerExpl(String answerExpl) {
            this.answerExpl = answerExpl;
        }

        public String getAnswerExpl() {
            return answerExpl;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }

        public List<String> getAnswers() {
            return answers;
        }

        public void setBody(Body body) {
            this.body = body;
        }

        public Body getBody() {
            return body;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public List<String> getOptions() {
            return options;
        }
    }

    /**
     * A third non-static inner class. Besides the fields it shares with Quiz, it adds figureUrl,
     * figureSourceUri and audioText.
     */
    public class Body {
        private String text;
        private String displaytext;
        private String figureUrl;
        private String figureSourceUri;
        private String ipa;
        private String audioText;
        private String audioUrl;
        private List<String> tokens;
        private String questionText;
        private String questionTitle;
        private String knowledgePoint;

        public void setFigureUrl(String figureUrl) {
            this.figureUrl = figureUrl;
        }

        public String getFigureUrl() {
            return figureUrl;
        }

        public void setFigureSourceUri(String figureSourceUri) {
            this.figureSourceUri = figureSourceUri;
        }

        public String getFigureSourceUri() {
            return figureSourceUri;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setDisplaytext(String displaytext) {
            this.displaytext = displaytext;
        }

        public String getDisplaytext() {
            return displaytext;
        }

        public void setIpa(String ipa) {
            this.ipa = ipa;
        }

        public String getIpa() {
            return ipa;
        }

        public void setAudioText(String audioText) {
            this.audioText = audioText;
        }

        public String getAudioText() {
            return audioText;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setTokens(List<String> tokens) {
            this.tokens = tokens;
        }

        public List<String> getTokens() {
            return tokens;
        }

        public void setQuestionText(String questionText) {
            this.questionText = questionText;
        }

        public String getQuestionText() {
            return questionText;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setKnowledgePoint(String knowledgePoint) {
            this.knowledgePoint = knowledgePoint;
        }

        public String getKnowledgePoint() {
            return knowledgePoint;
        }
    }
}
