/*
 * Builds the scenario question view, with no audio player. It inflates a layout and sets a default
 * title from a string resource. It then replaces that title with the first learning item's native
 * text when that text is non-empty. It fills a vertical RecyclerView with the quizzes and finally
 * adds the view to the parent. getQuizTitle returns the last title set, which is null before
 * onCreateTemplateView runs.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplate;
import com.weldarix.qianfengteacher.activity.quiz.ScenarioQuizAdapter;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonLearningItem;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

public class ScenarioQuiz extends QuizTemplate {

    /**
     * Stays null when no quizzes are given.
     */
    private ScenarioQuizAdapter scenarioQuizAdapter;
    private CharSequence mQuizTitle;

    public ScenarioQuiz(Context context) {
        mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parent, List<Quiz> quiz, WordStudyEntry entry) {
        View templateView = inflater.inflate(R.layout.teacher_quiz_scenario_quiz, parent, false);


        // The default title is set first, so a missing entry, an empty item list or blank native
        // text all leave this resource string in place.
        setQuizTitle(mContext.getResources().getString(R.string.scenario_question_quiz_title));

        if (entry != null) {
            List<ScenarioLessonLearningItem> item = entry.getLearningItem();
            if (item != null && !item.isEmpty()) {
                // Only the first learning item is consulted; any further items are ignored.
                ScenarioLessonLearningItem learningItem = item.get(0);

                if (!TextUtils.isEmpty(learningItem.getNativeText())) {
                    setQuizTitle(learningItem.getNativeText());
                }
            }
        }

        RecyclerView recyclerView = (RecyclerView) templateView.findViewById(R.id.question_recyclerview);

        // A null or empty list leaves the RecyclerView without a layout manager or adapter, so
        // nothing is listed.
        if (quiz != null && !quiz.isEmpty()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            scenarioQuizAdapter = new ScenarioQuizAdapter(quiz);
            recyclerView.setAdapter(scenarioQuizAdapter);
        }

        // Attached only after population, because the inflate call did not attach it.
        parent.addView(templateView);
    }


    @Override
    public CharSequence getQuizTitle() {
        return mQuizTitle;
    }

    @Override
    public void setQuizTitle(CharSequence title) {
        mQuizTitle = title;
    }
}
