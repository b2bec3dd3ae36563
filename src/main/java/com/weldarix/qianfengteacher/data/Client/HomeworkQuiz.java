/*
 * Groups a homework's quiz entries with two more lists, one of QuizScenarioLessons and one of
 * QuizSpeakingLessons. Unlike the other models here it has no SerializedName annotations and is
 * not Parcelable, so Gson with its default field naming would use the Java field names as JSON
 * keys.
 */
package com.weldarix.qianfengteacher.data.Client;

import java.util.List;

public class HomeworkQuiz {

    private List<QuizContent> quizzesContent;

    private List<QuizScenarioLessons> scenarioLessons;

    private List<QuizSpeakingLessons> speakingLessons;

    public List<QuizContent> getQuizzesContent() {
        return quizzesContent;
    }

    public void setQuizzesContent(List<QuizContent> quizzesContent) {
        this.quizzesContent = quizzesContent;
    }

    public List<QuizScenarioLessons> getScenarioLessons() {
        return scenarioLessons;
    }

    public void setScenarioLessons(List<QuizScenarioLessons> scenarioLessons) {
        this.scenarioLessons = scenarioLessons;
    }

    public List<QuizSpeakingLessons> getSpeakingLessons() {
        return speakingLessons;
    }

    public void setSpeakingLessons(List<QuizSpeakingLessons> speakingLessons) {
        this.speakingLessons = speakingLessons;
    }

    /**
     * A non-static inner class: each instance holds a reference to an enclosing HomeworkQuiz, so
     * in Java code it is created through an outer instance, as in quiz.new QuizContent().
     */
    public class QuizContent {

        private String quizText;

        private String lid;

        private int pointvalue;

        private String knowledgePointText;

        /**
         * Stored as a double while pointvalue is an int, so a score can be fractional where the
         * point value cannot.
         */
        private double score;

        private int quizNumber;

        private int learningItemIndex;

        /**
         * A raw int code, not the QuizType enum, so GsonQuizTypeDeserializer does not touch it;
         * QuizType.fromId would convert it when an enum is needed.
         */
        private int quizType;

        public String getQuizText() {
            return quizText;
        }

        public void setQuizText(String quizText) {
            this.quizText = quizText;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public int getPointvalue() {
            return pointvalue;
        }

        public void setPointvalue(int pointvalue) {
            this.pointvalue = pointvalue;
        }

        public String getKnowledgePointText() {
            return knowledgePointText;
        }

        public void setKnowledgePointText(String knowledgePointText) {
            this.knowledgePointText = knowledgePointText;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getQuizNumber() {
            return quizNumber;
        }

        public void setQuizNumber(int quizNumber) {
            this.quizNumber = quizNumber;
        }

        public int getLearningItemIndex() {
            return learningItemIndex;
        }

        public void setLearningItemIndex(int learningItemIndex) {
            this.learningItemIndex = learningItemIndex;
        }

        public int getQuizType() {
            return quizType;
        }

        public void setQuizType(int quizType) {
            this.quizType = quizType;
        }
    }
}
