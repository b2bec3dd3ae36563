/*
 * Builds the QuizTemplate subclass that matches a QuizType, lets it create its views inside the
 * container given at construction, and then gives it the factory's tag. createQuizTemplate handles
 * the regular quiz types and throws for any type it does not list. createChatQuizTemplate takes a
 * single ChatTurn and maps only the Scenario type. Both methods return null for a null type, and
 * every template from one factory shares the same Context, container and tag.
 */
package com.weldarix.qianfengteacher.activity.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseChByEn;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseImgByImg;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseImgByListening;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseImgByListeningImg;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseImgByListeningR;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseImgByText;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseWordByImg;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseWordByImgText;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseWordByListening;
import com.weldarix.qianfengteacher.activity.quiz.templates.ChooseWordByListeningImg;
import com.weldarix.qianfengteacher.activity.quiz.templates.CommonSort;
import com.weldarix.qianfengteacher.activity.quiz.templates.LongScenario;
import com.weldarix.qianfengteacher.activity.quiz.templates.MatchingLine;
import com.weldarix.qianfengteacher.activity.quiz.templates.MatchingPhrase;
import com.weldarix.qianfengteacher.activity.quiz.templates.ReadAfterMeImg;
import com.weldarix.qianfengteacher.activity.quiz.templates.Reading;
import com.weldarix.qianfengteacher.activity.quiz.templates.Scenario;
import com.weldarix.qianfengteacher.activity.quiz.templates.ScenarioAnswer;
import com.weldarix.qianfengteacher.activity.quiz.templates.ScenarioQuiz;
import com.weldarix.qianfengteacher.activity.quiz.templates.SpecialSort;
import com.weldarix.qianfengteacher.data.Client.ChatTurn;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.data.Client.QuizType;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;

import java.util.List;

/**
 * Quiz工厂类，用来构造QuizTemplate
 */

public class QuizFactory {

    /**
     * Passed to each template constructor that takes a Context; three templates are built without
     * it.
     */
    private Context mContext;
    /**
     * The parent into which each created template inflates its views.
     */
    private ViewGroup quizContainer;

    /**
     * 设置给所创建模板的标签
     */
    private String mTag;

    public QuizFactory(Context context,ViewGroup container,String tag) {
        this.mContext = context;
        quizContainer=container;
        mTag=tag;
    }



    /**
     * Picks a template by type, then calls onCreateTemplateView with the quiz list and study entry
     * before setting the tag, so the views already exist when the caller receives the template. A
     * null type returns null instead of throwing.
     */
    public QuizTemplate createQuizTemplate(LayoutInflater inflater, List<Quiz> data, QuizType type, WordStudyEntry wse) throws Exception {
        if (type==null){
            return null;
        }
        QuizTemplate quizTemplate = null;
        switch (type) {
            // ReadAfterMe and ReadAfterMeImg both map to the ReadAfterMeImg template.
            case ReadAfterMe:
            case ReadAfterMeImg:
                quizTemplate = new ReadAfterMeImg(mContext);
                break;
            case ChooseChByEn:
                quizTemplate = new ChooseChByEn(mContext);
                break;
            case ChooseWordByListeningImg:
                quizTemplate = new ChooseWordByListeningImg(mContext);
                break;
            case ChooseImgByListeningImg:
                quizTemplate = new ChooseImgByListeningImg(mContext);
                break;
            case ChooseWordByImg:
                quizTemplate = new ChooseWordByImg(mContext);
                break;
            case ChooseImgByListening:
                quizTemplate = new ChooseImgByListening(mContext);
                break;
            // ChooseWordByListening, ChooseImgByListeningR and Reading templates are created
            // without a Context.
            case ChooseWordByListening:
                quizTemplate = new ChooseWordByListening();
                break;
            case ChooseImgByListeningR:
                quizTemplate = new ChooseImgByListeningR();
                break;
            case ScenarioQuiz:
                quizTemplate = new ScenarioQuiz(mContext);
                break;
            case ScenarioAnswer:
                quizTemplate = new ScenarioAnswer(mContext);
                break;
            case Scenario:
                quizTemplate = new Scenario(mContext);
                break;
            case ChooseWordByImgText:
                quizTemplate = new ChooseWordByImgText(mContext);
                break;
            case ChooseImgByImg:
                quizTemplate = new ChooseImgByImg(mContext);
                break;
            case ChooseImgByText:
                quizTemplate = new ChooseImgByText(mContext);
                break;
            case LongScenario:
                quizTemplate = new LongScenario(mContext);
                break;
            case Reading:
                quizTemplate = new Reading();
                break;
            case MatchingLine:
                quizTemplate = new MatchingLine(mContext);
                break;
            case MatchingPhrase:
                quizTemplate = new MatchingPhrase(mContext);
                break;
            case CommonSort:
                quizTemplate = new CommonSort(mContext);
                break;
            case SpecialSort:
                quizTemplate = new SpecialSort(mContext);
                break;
            // Any QuizType not listed above raises a generic Exception, so each new type needs its
            // own case here.
            default:
                throw new Exception("Can't find the quiz type!!!");
        }
        // Reached only with a non-null template, since the default branch throws before this
        // point.
        quizTemplate.onCreateTemplateView(inflater, quizContainer,data,wse);
        quizTemplate.setTag(mTag);
        return quizTemplate;
    }

    /**
     * Only the Scenario type is mapped here, and the template receives one ChatTurn instead of a
     * quiz list.
     */
    public QuizTemplate createChatQuizTemplate(LayoutInflater inflater, ChatTurn chatTurnData, QuizType type,WordStudyEntry wse) {
        if (type==null){
            return null;
        }
        QuizTemplate quizTemplate = null;
        switch (type) {
            case Scenario:
                quizTemplate = new Scenario(mContext);
                break;
        }
        // QuizTemplate's version of this method is empty, so views are built only by templates
        // that override it.
        quizTemplate.onCreateChatTurnTemplateView(inflater, quizContainer,chatTurnData,wse);
        quizTemplate.setTag(mTag);
        return quizTemplate;
    }
}
