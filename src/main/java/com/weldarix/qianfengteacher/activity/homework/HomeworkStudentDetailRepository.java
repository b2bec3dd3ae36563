/*
 * Turns server homework data into the lists the student-detail screen shows.
 * parseHomeworkStudentDetail flattens the committed and uncommitted students of a summary into one
 * row bean each. parseQuizzesContent fills each quiz of a HomeworkQuiz with its number, knowledge
 * point, learning-item index and type by matching its text against the lessons held in the same
 * object. Both methods are static and change the objects they are given in place.
 */
package com.weldarix.qianfengteacher.activity.homework;

import DradaTix.Service.Client.ChatTurn;

import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;
import com.weldarix.qianfengteacher.data.Client.HomeworkQuiz;
import com.weldarix.qianfengteacher.data.Client.HomeworkStudentInfoData;
import com.weldarix.qianfengteacher.data.Client.QuizScenarioLessons;
import com.weldarix.qianfengteacher.data.Client.QuizSpeakingLessons;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStudentDetailRepository {

    /**
     * Needs the homework and both student summaries to be non-null; only the student lists may be
     * null or empty. Committed students come first, then uncommitted ones: 3 committed and 2
     * uncommitted give 5 beans, and the last 2 have committed set to -1 on the summary's own
     * objects.
     */
    public static List<HomeworkStudentDetailBean> parseHomeworkStudentDetail(InnerHomeworkBean homework, GetSingleHomeworkSummaryResult homeworkSummary) {

        List<HomeworkStudentDetailBean> detailBeanList = new ArrayList<>();

        List<HomeworkStudentInfoData> unionStudents = new ArrayList<>();

        if(homeworkSummary.getCommittedStudentSummary().getStudents() != null
        && !homeworkSummary.getCommittedStudentSummary().getStudents().isEmpty()){
            //获取已提交homework的学生列表
            unionStudents.addAll(homeworkSummary.getCommittedStudentSummary().getStudents());
        }
        if(homeworkSummary.getUncommittedStudentSummary().getStudents() != null
                && !homeworkSummary.getUncommittedStudentSummary().getStudents().isEmpty()){
            //将未提交homework的学生列表类型设置为-1
            for(HomeworkStudentInfoData studentInfoData : homeworkSummary.getUncommittedStudentSummary().getStudents()){
                studentInfoData.setCommitted(-1);
            }
            //获取未提交homework的学生列表
            unionStudents.addAll(homeworkSummary.getUncommittedStudentSummary().getStudents());
        }

        if(!unionStudents.isEmpty()){
            for(HomeworkStudentInfoData studentData : unionStudents){
                HomeworkStudentDetailBean bean = new HomeworkStudentDetailBean();
                bean.setHomeworkId(homework.getHomeworkId());
                bean.setStudent(studentData);
                // Every bean gets the homework id and the homework's duration type as its end
                // time, whichever group the student came from.
                bean.setTimeEnd(homework.getDurationType());
                detailBeanList.add(bean);
            }
        }
        return detailBeanList;
    }

    /**
     * Returns the same quiz list it read, with its elements changed. If the quiz list or the
     * scenario lessons are null or empty, the list is returned untouched and speaking lessons are
     * not consulted either. Each quiz's text and lesson id must be non-null for the equals calls.
     */
    public static List<HomeworkQuiz.QuizContent> parseQuizzesContent(HomeworkQuiz homeworkQuiz) {

        List<HomeworkQuiz.QuizContent> quizContents = homeworkQuiz.getQuizzesContent();
        List<QuizScenarioLessons> learningLessons = homeworkQuiz.getScenarioLessons();
        List<QuizSpeakingLessons> speakingLessons = homeworkQuiz.getSpeakingLessons();

        if (quizContents != null && !quizContents.isEmpty()
                && learningLessons != null && !learningLessons.isEmpty()) {

            for (int i = 0; i < quizContents.size(); i++) {
                HomeworkQuiz.QuizContent quizContent = quizContents.get(i);
                String quizText = quizContent.getQuizText();
                String lessonId = quizContent.getLid();

                // Quiz numbers are 1-based positions in the list, so the third quiz gets 3.
                quizContent.setQuizNumber(i + 1);
                // init default data
                quizContent.setLearningItemIndex(-1);

                // When no scenario lesson has the quiz's lesson id, this blank instance, not null,
                // is what the following lookups run against.
                QuizScenarioLessons realScenarioLessons = new QuizScenarioLessons();

                for (QuizScenarioLessons scenarioLessons : learningLessons) {
                    if (scenarioLessons != null &&
                            lessonId.equals(scenarioLessons.getId())) {
                        realScenarioLessons = scenarioLessons;
                        break;
                    }
                }

                // Three sources are checked in order and a later match overwrites an earlier one.
                // Scenario quizzes set knowledge point, index and type; a chat-turn question then
                // sets the knowledge point and resets the index to -1 but keeps the type; a
                // speaking quiz with the same text sets all three again.
                if (realScenarioLessons != null) {
                    List<QuizScenarioLessons.QuizzesBean> quizList = realScenarioLessons.getQuizzes();
                    if (quizList != null && !quizList.isEmpty()) {
                        for (int j = 0; j < quizList.size(); j++) {
                            QuizScenarioLessons.QuizzesBean bean = quizList.get(j);
                            if (bean.getBody() != null) {

                                QuizScenarioLessons.QuizzesBody body = bean.getBody();
                                if (quizText.equals(body.getText())) {
                                    quizContent.setKnowledgePointText(body.getKnowledgePoint());
                                    quizContent.setLearningItemIndex(bean.getLearningItemIndex());
                                    quizContent.setQuizType(bean.getType());
                                    break;
                                }
                            }
                        }
                    }

                    List<ChatTurn> chatTurns = realScenarioLessons.getChatTurn();
                    if (chatTurns != null && !chatTurns.isEmpty()) {

                        for (int j = 0; j < chatTurns.size(); j++) {
                            ChatTurn chatTurn = chatTurns.get(j);
                            // For example, text that matches a scenario quiz with index 4 and also
                            // a chat-turn question ends with index -1, the chat turn's knowledge
                            // point and the scenario quiz's type.
                            if (quizText.equals(chatTurn.getQuestion())) {
                                quizContent.setKnowledgePointText(chatTurn.getKnowledgePoint());
                                quizContent.setLearningItemIndex(-1);
                                break;
                            }
                        }
                    }

                    if (speakingLessons != null && !speakingLessons.isEmpty()) {

                        // Speaking lessons are looked up by the same lesson id, and a blank
                        // instance again stands in when none matches.
                        QuizSpeakingLessons realSpeakingLessons = new QuizSpeakingLessons();

                        for (QuizSpeakingLessons speakingLesson : speakingLessons) {
                            if (speakingLesson != null &&
                                    lessonId.equals(speakingLesson.getId())) {
                                realSpeakingLessons = speakingLesson;
                                break;
                            }
                        }

                        if (realSpeakingLessons != null) {

                            List<QuizSpeakingLessons.Quizzes> speakingQuizList = realSpeakingLessons.getQuizzes();
                            if (speakingQuizList != null && !speakingQuizList.isEmpty()) {

                                for (int j = 0; j < speakingQuizList.size(); j++) {
                                    QuizSpeakingLessons.Quizzes quizzes = speakingQuizList.get(j);
                                    if (quizzes.getQuiz() != null) {

                                        QuizSpeakingLessons.Quiz quiz = quizzes.getQuiz();
                                        if (quizText.equals(quiz.getText())) {
                                            quizContent.setKnowledgePointText(quiz.getKnowledgePoint());
                                            quizContent.setLearningItemIndex(quizzes.getLearningItemIndex());
                                            quizContent.setQuizType(quizzes.getType());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return quizContents;
    }
}
