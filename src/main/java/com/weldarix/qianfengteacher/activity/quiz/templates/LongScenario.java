/*
 * Builds a long-scenario quiz view that pairs one learning item from the study entry with a
 * swipeable pager of quizzes. The learning item index comes from the first non-null quiz. That
 * item's native text fills the hint, and its audio URL drives the audio player. Each non-null quiz
 * then becomes one page, filled by createViewPagerItem. The pages are handed to a
 * SlideViewBuilder, which is bound to the ViewPager and built before the view is added to
 * root_container.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonLearningItem;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.SummaryDictionaryEntry;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.widget.SlideViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 长课件场景试题模板
 * */

public class LongScenario extends QuizTemplateWithAudioAnimation {

    private CharSequence mQuizTitle;

    public LongScenario(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        super.onCreateTemplateView(inflater, root_container, quizList, studyEntry);
        View contentView = inflater.inflate (R.layout.teacher_quiz_long_scenario,root_container,false);
        // A negative index means the list held no non-null quiz. The method then returns after the
        // base call, with nothing attached.
        int learningItemIndex = getLearningItemIndex (quizList);
        if(learningItemIndex < 0)
            return;

        TextView hint = contentView.findViewById (R.id.hint);

        // The index must be valid for studyEntry's learning items.
        ScenarioLessonLearningItem scenarioLessonLearningItem = studyEntry.getLearningItem ().get (learningItemIndex);
        // The hint keeps its layout text when the native text is null or empty.
        if(scenarioLessonLearningItem.getNativeText () != null && !scenarioLessonLearningItem.getNativeText ().isEmpty ())
            hint.setText(Html.fromHtml (scenarioLessonLearningItem.getNativeText ()));

        RelativeLayout audio_container = contentView.findViewById (R.id.question_audio_player_container);
        String url = scenarioLessonLearningItem.getAudioUrl ();
        if(!TextUtils.isEmpty (url)) {
            audio_container.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(contentView, url);
        }else{
            audio_container.setVisibility(View.GONE);
        }

        ViewPager viewpager = contentView.findViewById(R.id.viewpager);
        SlideViewBuilder slideViewBuilder = new SlideViewBuilder(mContext, (ViewGroup)contentView.findViewById(R.id.do_viewpage_root));

        for (Quiz a_quiz : quizList) {
            // Null quizzes get no page, so the page count equals the number of non-null quizzes.
            if (a_quiz == null)
                continue;
            // Inflating against contentView with attachToRoot false gives the page layout params
            // from that parent while leaving it detached for SlideViewBuilder to add.
            View root_item = inflater.inflate(R.layout.teacher_quiz_long_scenario_item, (ViewGroup)contentView, false);
            createViewPagerItem(inflater, root_item, a_quiz);

            slideViewBuilder.addView (root_item);
        }

        // The builder is configured and built only after every page has been added.
        slideViewBuilder.setViewPager (viewpager)
                .swipeLastPageNext ()
                .enableIndicator ()
                .build();

        root_container.addView(contentView);
    }


    /**
     * Collects, in order, the summary dictionary entries whose learning item index equals the
     * given one. It returns an empty list when the study entry's learning items are null or empty.
     */
    private List<SummaryDictionaryEntry> findSummaryDictionary(int learningItemIndex, WordStudyEntry mStudyEntry) {
        List<SummaryDictionaryEntry> result = new ArrayList<>();
        if (mStudyEntry.getLearningItem() == null || mStudyEntry.getLearningItem().size() <= 0)
            return result;

        for (SummaryDictionaryEntry entry : mStudyEntry.getSummaryDictionary()) {
            if (entry.getLearningItemIndex() == learningItemIndex)
                result.add(entry);
        }
        return result;
    }

    /**
     * Returns the learning item index of the first non-null quiz, or -1 when the list is empty or
     * holds only nulls. Later quizzes are not consulted.
     */
    private int getLearningItemIndex(List<Quiz> quizList) {
        for(Quiz quiz : quizList){
            if(quiz != null)
                return quiz.getLearningItemIndex ();
        }

        return -1;
    }

    /**
     * Fills one pager page. The question text is rendered from HTML or hidden when empty, and the
     * options go into a LinearLayout through the five-argument bindTextOptionView overload.
     */
    private void createViewPagerItem (LayoutInflater inflater, View root_item, Quiz quiz) {

        TextView question_text = root_item.findViewById (R.id.question_text);
        String questionText = quiz.getBody ().getQuestionText ();
        if(!TextUtils.isEmpty (questionText)) {
            question_text.setVisibility(View.VISIBLE);
            question_text.setText (Html.fromHtml (questionText));
        }else{
            question_text.setVisibility(View.GONE);
        }

        LinearLayout answer_container = root_item.findViewById(R.id.answer_container);
        bindTextOptionView(inflater, answer_container,vertical, quiz, true);

    }

    @Override
    public CharSequence getQuizTitle() {
        return mQuizTitle;
    }

    @Override
    public void setQuizTitle(CharSequence mQuizTitle) {
        this.mQuizTitle = mQuizTitle;
    }
}
