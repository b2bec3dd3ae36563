/*
 * Holds one scenario lesson as plain data: top-level lesson fields plus the nested Intro, Summary,
 * QuizzesBean, Options and QuizzesBody holders, linked only by the references the lesson keeps.
 * Every setter stores the value it receives without copying or checking it, and every getter
 * returns that same reference, so changing a returned list changes the lesson. A reference field
 * stays null and an int field stays 0 until its setter runs. The nested classes are inner
 * (non-static) classes, so each instance must be created from an enclosing lesson, as in
 * lesson.new Intro(), and keeps a hidden reference to that lesson.
 */
package com.weldarix.qianfengteacher.data.Client;

import java.util.List;

public class QuizScenarioLessons {

    /**
     * learningItem is null until setLearningItem runs, so a caller iterating getLearningItem must
     * check for null first.
     */
    private List<ScenarioLessonLearningItem> learningItem;
    private String videoUrl;
    private String videoBackgroundImg;
    private String modelType;
    /**
     * The elements are QuizzesBean objects, which are inner classes, so each element belongs to
     * some enclosing QuizScenarioLessons instance, not necessarily this one.
     */
    private List<QuizzesBean> quizzes;
    private String id;
    /**
     * type is a primitive int, so a lesson whose type was never set and one set to 0 look the
     * same.
     */
    private int type;
    private String pid;
    private String name;
    private String nativeName;
    private String backgroundImage;
    /**
     * lessonIcons, tags and comments are typed List<Object>, so their elements have no
     * compile-time type and a reader has to check or cast each element before using it.
     */
    private List<Object> lessonIcons;
    private List<Object> tags;
    /**
     * The setter applies no range check, so any int, including a negative one, is stored as is.
     */
    private int difficultyLevel;
    /**
     * version, rootBookSort and parentBookSort are Strings, so ordering them as numbers needs
     * parsing first; compared as strings, "10" sorts before "9".
     */
    private String version;
    private String rootBookName;
    private String rootBookSort;
    private String parentBookType;
    private String parentBookSort;
    private Intro intro;
    private List<Object> comments;
    private Summary summary;
    /**
     * chatTurn uses the ChatTurn type from the DradaTix.Service.Client package, not a type from this
     * package.
     */
    private List<DradaTix.Service.Client.ChatTurn> chatTurn;

    public void setIntro(Intro intro) {
        this.intro = intro;
    }
    public Intro getIntro() {
        return intro;
    }

    public void setComments(List<Object> comments) {
        this.comments = comments;
    }
    public List<Object> getComments() {
        return comments;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
    public Summary getSummary() {
        return summary;
    }

    public void setLearningItem(List<ScenarioLessonLearningItem> learningItem) {
        this.learningItem = learningItem;
    }
    public List<ScenarioLessonLearningItem> getLearningItem() {
        return learningItem;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoBackgroundImg(String videoBackgroundImg) {
        this.videoBackgroundImg = videoBackgroundImg;
    }
    public String getVideoBackgroundImg() {
        return videoBackgroundImg;
    }

    public void setChatTurn(List<DradaTix.Service.Client.ChatTurn> chatTurn) {
        this.chatTurn = chatTurn;
    }
    public List<DradaTix.Service.Client.ChatTurn> getChatTurn() {
        return chatTurn;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }
    public String getModelType() {
        return modelType;
    }

    /**
     * setQuizzes stores null and an empty list alike, and getQuizzes returns exactly what was
     * passed, so callers must handle both cases.
     */
    public void setQuizzes(List<QuizzesBean> quizzes) {
        this.quizzes = quizzes;
    }
    public List<QuizzesBean> getQuizzes() {
        return quizzes;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    /**
     * This sets only the lesson's own type; each QuizzesBean has a separate type field that this
     * call does not touch.
     */
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    /**
     * pid and id are independent strings; nothing in this class compares or links them.
     */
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

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setLessonIcons(List<Object> lessonIcons) {
        this.lessonIcons = lessonIcons;
    }
    public List<Object> getLessonIcons() {
        return lessonIcons;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }
    public List<Object> getTags() {
        return tags;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }
    public int getDifficultyLevel() {
        return difficultyLevel;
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

    //嵌
    public class Intro {
        /**
         * text and nativeText are independent strings, and either one may be null.
         */
        private String text;
        private String nativeText;
        public void setText(String text) {
            this.text = text;
        }
        public String getText() {
            return text;
        }

        public void setNativeText(String nativeText) {
            this.nativeText = nativeText;
        }
        public String getNativeText() {
            return nativeText;
        }

    }
    //嵌
    public class Summary {
        /**
         * Summary has the same two-string shape as Intro but is a separate type, so an Intro
         * cannot be passed where a Summary is expected.
         */
        private String text;
        private String nativeText;
        public void setText(String text) {
            this.text = text;
        }
        public String getText() {
            return text;
        }

        public void setNativeText(String nativeText) {
            this.nativeText = nativeText;
        }
        public String getNativeText() {
            return nativeText;
        }
    }
    //嵌
    public class QuizzesBean {
        private int type;

        private QuizzesBody body;
        private List<Options> options;
        /**
         * answer is stored as any int the setter receives, with no range check.
         */
        private int answer;
        private String answerExpl;
        private List<String> tags;
        /**
         * pointValue and difLevel are ints that default to 0, while maxTime is a String, so a time
         * limit must be parsed before any arithmetic is done with it.
         */
        private int pointValue;
        private String maxTime;
        private int difLevel;
        /**
         * learningItemIndex is stored as given, with no range check, and an unset value reads as
         * 0.
         */
        private int learningItemIndex;

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setBody(QuizzesBody body) {
            this.body = body;
        }
        public QuizzesBody getBody() {
            return body;
        }

        public void setOptions(List<Options> options) {
            this.options = options;
        }
        public List<Options> getOptions() {
            return options;
        }

        public void setAnswer(int answer) {
            this.answer = answer;
        }
        public int getAnswer() {
            return answer;
        }

        public void setAnswerExpl(String answerExpl) {
            this.answerExpl = answerExpl;
        }
        public String getAnswerExpl() {
            return answerExpl;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
        public List<String> getTags() {
            return tags;
        }

        public void setPointValue(int pointValue) {
            this.pointValue = pointValue;
        }
        public int getPointValue() {
            return pointValue;
        }

        public void setMaxTime(String maxTime) {
            this.maxTime = maxTime;
        }
        public String getMaxTime() {
            return maxTime;
        }

        public void setDifLevel(int difLevel) {
            this.difLevel = difLevel;
        }
        public int getDifLevel() {
            return difLevel;
        }

        public void setLearningItemIndex(int learningItemIndex) {
            this.learningItemIndex = learningItemIndex;
        }
        public int getLearningItemIndex() {
            return learningItemIndex;
        }

    }
    //嵌
    public class Options {
        /**
         * Options and QuizzesBody share the text, displaytext, ipa, audioText, audioUrl, tokens,
         * figureUrl and figureSourceUri fields but have no common supertype, so code that handles
         * both must treat each class separately.
         */
        private String text;
        private String displaytext;
        private String ipa;
        private String audioText;
        private String audioUrl;
        /**
         * tokens holds Token objects, which come from a type outside this class rather than from
         * one of the inner classes here.
         */
        private List<Token> tokens;
        private String figureUrl;
        private String figureSourceUri;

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

        public void setTokens(List<Token> tokens) {
            this.tokens = tokens;
        }
        public List<Token> getTokens() {
            return tokens;
        }

    }
    //嵌
    public class QuizzesBody {
        /**
         * Beyond the fields it shares with Options, QuizzesBody adds questionText, questionTitle
         * and knowledgePoint.
         */
        private String questionText;
        private String questionTitle;
        private String text;
        private String displaytext;
        private String ipa;
        private String audioText;
        private String audioUrl;
        private List<Token> tokens;
        private String figureUrl;
        private String figureSourceUri;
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

        public void setTokens(List<Token> tokens) {
            this.tokens = tokens;
        }
        public List<Token> getTokens() {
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
