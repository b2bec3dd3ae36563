/*
 * Base class for quiz templates. QuizFactory creates a subclass, calls onCreateTemplateView or
 * onCreateChatTurnTemplateView to build its views inside a container, and then calls setTag.
 * Subclasses must supply the title accessors and the quiz view creation; the lifecycle, audio and
 * chat-turn hooks do nothing by default. The class also offers a shared routine that shows a
 * quiz's options as text views, giving the option at the answer index a separate selected layout.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.data.Client.ChatTurn;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 模板类
 */

public abstract class QuizTemplate {
    protected Context mContext;

    /**
     * Set by setTag after the template has built its views.
     */
    protected String mTag;

    public static final int horizontal = 1; /**< 横 */
    public static final int vertical = 2; /**< 竖 */

    /**
     * Limits the orientation argument of bindTextOptionView to horizontal or vertical for lint
     * checks; with CLASS retention the annotation is not kept at runtime.
     */
    @IntDef({horizontal, vertical})
    @Retention(RetentionPolicy.CLASS)
    public @interface OptionOrientation{

    }


    public void setTag(String tag) {
        this.mTag = tag;
    }

    public abstract CharSequence getQuizTitle();

    public abstract void setQuizTitle(CharSequence title);

    public abstract void onCreateTemplateView(LayoutInflater inflater,ViewGroup container,List<Quiz> data, WordStudyEntry wse);

    public void onCreateChatTurnTemplateView(LayoutInflater inflater,ViewGroup container,ChatTurn data, WordStudyEntry wse) {}

    public void onPause() {}

    public void onResume() {}

    public void onRelease() {}


    public void setAudioPlayListener(AudioPlayerButton.AudioPlayListener listener) {}

    public void onPlayAudio(){}

    public void onPauseAudio(){}

    /**
     *  展示文本选项
     * @param inflater
     * @param rootView
     */
    public void bindTextOptionView(LayoutInflater inflater, ViewGroup rootView, Quiz data) {
        // Uses the horizontal layout with letter-prefixed text.
        bindTextOptionView(inflater, rootView, horizontal, data,true);
    }

    /**
     * Inflates the selected layout for the option whose index equals data.getAnswer() and the
     * plain layout for every other option; if the answer falls outside the options, all of them
     * use the plain layout. Labels come from QuizHelper.getOptionText, so index 2 with text "red"
     * and isTrueOrder true gives "C: red".
     */
    public void bindTextOptionView(LayoutInflater inflater, ViewGroup rootView, @OptionOrientation int orientation, Quiz data, boolean isTrueOrder) {
        int answer = data.getAnswer();
        for(int i = 0; i < data.getOption().length; i++) {
            if (i == answer) {
                View view = inflater.inflate(R.layout.teacher_quiz_option_select_text, rootView,false);
                TextView optionTV = view.findViewById(R.id.selected_option_text);
                // In vertical orientation, the text view's width is set to wrap its content.
                if (orientation == vertical) {
                    ViewGroup.LayoutParams lp = optionTV.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    optionTV.setLayoutParams(lp);
                }
                // Every option except the first and third gets a 30-pixel left margin; the cast
                // needs the TextView's parent in the item layout to be a FrameLayout.
                if (i != 0 && i != 2) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) optionTV.getLayoutParams();
                    lp.leftMargin = 30;
                    optionTV.setLayoutParams(lp);
                }
                optionTV.setText(Html.fromHtml(QuizHelper.getOptionText(i, data.getOption()[i].getText(),
                        isTrueOrder)));
                rootView.addView(view);
            } else {
                View view = inflater.inflate(R.layout.teacher_quiz_option_text, rootView,false);
                TextView optionTV = view.findViewById(R.id.option_text);
                if (orientation == vertical) {
                    ViewGroup.LayoutParams lp = optionTV.getLayoutParams();
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    optionTV.setLayoutParams(lp);
                }
                if (i != 0 && i != 2) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) optionTV.getLayoutParams();
                    lp.leftMargin = 30;
                    optionTV.setLayoutParams(lp);
                }
                optionTV.setText(Html.fromHtml(QuizHelper.getOptionText(i, data.getOption()[i].getText(),
                        isTrueOrder)));
                rootView.addView(view);
            }
        }
    }
}
