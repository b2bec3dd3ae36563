/*
 * Builds the scenario-answer quiz view. It inflates a layout and picks a title, then shows an
 * audio player only when the first learning item has an audio URL. It lists the quizzes in a
 * vertical RecyclerView and only then adds the view to the parent. The title starts as a string
 * resource and is replaced by the first learning item's native text when that text is non-empty.
 * getQuizTitle returns whatever was set last, so it is null until onCreateTemplateView runs.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.activity.quiz.ScenarioQuizAdapter;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonLearningItem;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

public class ScenarioAnswer extends QuizTemplateWithAudioAnimation {

    /**
     * Created only when the quiz list is non-empty, so it stays null otherwise.
     */
    private ScenarioQuizAdapter scenarioQuizAdapter;
    private CharSequence mQuizTitle;


    public ScenarioAnswer(Context context) {
        mContext = context;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup parent, List<Quiz> quiz, WordStudyEntry entry) {
        View templateView = inflater.inflate(R.layout.teacher_quiz_scenario_answer, parent, false);
        setQuizTitle(mContext.getResources().getString(R.string.scenario_answer_quiz_title));

        // item is assigned inside the condition, so the null check, the lookup and the empty check
        // form one short-circuit chain; only element 0 is ever read.
        List<ScenarioLessonLearningItem> item = null;
        // Stays empty when entry or its items are missing, which hides the player below.
        String audioUrl = "";
        if (entry != null
                && (item = entry.getLearningItem()) != null
                && !item.isEmpty()) {

            ScenarioLessonLearningItem learningItem = item.get(0);
            audioUrl = learningItem.getAudioUrl();
            if (!TextUtils.isEmpty(learningItem.getNativeText())) {
                setQuizTitle(learningItem.getNativeText());
            }
        }
        final RelativeLayout controlLayout = (RelativeLayout) templateView.findViewById(R.id.question_audio_player_container);

        // A null or empty URL hides the player container, and the audio player is set up only when
        // there is a URL to play.
        if (!TextUtils.isEmpty(audioUrl)) {
            controlLayout.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(templateView, audioUrl);
        } else {
            controlLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = (RecyclerView) templateView.findViewById(R.id.question_recyclerview);

        // With a null or empty quiz list the RecyclerView gets no layout manager or adapter, so it
        // shows no rows.
        if (quiz != null && !quiz.isEmpty()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            scenarioQuizAdapter = new ScenarioQuizAdapter(quiz);
            recyclerView.setAdapter(scenarioQuizAdapter);
        }

        // The layout was inflated with attachToRoot false, so it is attached here, after every
        // part is filled.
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
