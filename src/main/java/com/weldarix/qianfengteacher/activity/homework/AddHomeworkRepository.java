/*
 * Turns each HomeworkUnitQuiz into an AddHomeworkQuizInfo holding its lesson id and text, in input
 * order, to fill the quiz list of an add-homework request.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.weldarix.qianfengteacher.data.Client.AddHomeworkQuizInfo;

import java.util.ArrayList;
import java.util.List;

public class AddHomeworkRepository {
    public static List<AddHomeworkQuizInfo> parseQuizContent(List<HomeworkUnitQuiz> homeworkUnitQuizzes){
        List<AddHomeworkQuizInfo> res = new ArrayList<>();
        for (HomeworkUnitQuiz homeworkUnitQuiz:homeworkUnitQuizzes){
            AddHomeworkQuizInfo quiz = new AddHomeworkQuizInfo(homeworkUnitQuiz.getLessonId(),homeworkUnitQuiz.getText());
            res.add(quiz);
        }
        return res;
    }
}
