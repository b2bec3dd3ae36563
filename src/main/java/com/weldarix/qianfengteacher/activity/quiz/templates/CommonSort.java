/*
 * Builds the option-sorting quiz view from the first quiz in the list. Audio, image and question
 * text are each shown only when their string in the quiz body is non-empty. The correct order is
 * rendered as numbered letters. The first option then decides whether all options appear as a text
 * list through TextOptionListAdapter or as pictures in a MatchingLineOptionGroupView. The base
 * class's onCreateTemplateView runs before anything else, and the finished view is added to
 * root_container only at the end.
 */
package com.weldarix.qianfengteacher.activity.quiz.templates;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.quiz.MatchingLineOptionGroupView;
import com.weldarix.qianfengteacher.activity.quiz.QuizTemplateWithAudioAnimation;
import com.weldarix.qianfengteacher.activity.quiz.TextOptionListAdapter;
import com.weldarix.qianfengteacher.data.Client.IllustrationText;
import com.weldarix.qianfengteacher.data.Client.Quiz;
import com.weldarix.qianfengteacher.entity.fourmodule.wrongtopic.WordStudyEntry;
import com.weldarix.qianfengteacher.utils.other_related.BitmapUtils;
import com.weldarix.qianfengteacher.widget.BaseListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项排序
 * */

public class CommonSort extends QuizTemplateWithAudioAnimation {

    private CharSequence mQuizTitle;

    public CommonSort(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreateTemplateView(LayoutInflater inflater, ViewGroup root_container, List<Quiz> quizList, WordStudyEntry studyEntry) {
        super.onCreateTemplateView(inflater, root_container, quizList, studyEntry);
        View contentView = inflater.inflate (R.layout.teacher_quiz_common_sort,root_container,false);
        // An empty list makes get(0) throw. A null first quiz returns with nothing attached.
        Quiz quiz = quizList.get (0);
        if(quiz == null)
            return;

        if(quiz.getBody ().getQuestionTitle () != null && !quiz.getBody ().getQuestionTitle ().isEmpty ())
            setQuizTitle(Html.fromHtml(quiz.getBody ().getQuestionTitle ()));

        ImageView question_img = contentView.findViewById(R.id.question_img);
        RelativeLayout question_audio_player_container = contentView.findViewById(R.id.question_audio_player_container);
        TextView question_text = contentView.findViewById(R.id.question_text);

        String audioUrl = quiz.getBody ().getAudioUrl ();
        String questionText = quiz.getBody ().getQuestionText ();

        // 音频不为空
        if(!TextUtils.isEmpty(audioUrl)){
            question_audio_player_container.setVisibility(View.VISIBLE);
            initAudioPlayerWithAnimation(contentView, audioUrl);
        }else{
            question_audio_player_container.setVisibility(View.GONE);
        }

        // 图片不为空
        String url = quiz.getBody ().getUrl ();
        if(!TextUtils.isEmpty (url)) {
            question_img.setVisibility(View.VISIBLE);
            BitmapUtils.loadImageToImageView(mContext, url,R.mipmap.default_img_failed,question_img,false);
        }else{
            question_img.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty (questionText)) {
            question_text.setVisibility(View.VISIBLE);
            question_text.setText (Html.fromHtml (questionText));
        }else{
            question_text.setVisibility(View.GONE);
        }

        // 显示正确的答案
        TextView right_answer_tv = contentView.findViewById(R.id.right_answer_tv);
        // The joined text set first is replaced by the lettered form built in the loop. Each
        // answer's first character is read as a zero-based option index and added to 'A'. For
        // example, answers "2.0", "0.0" and "1.0" produce "1.C  2.A  3.B  ", where the leading
        // number is the position in the answer list.
        if(quiz.getAnswers() != null && !quiz.getAnswers().isEmpty()) {
            right_answer_tv.setText(String.join ("  ", quiz.getAnswers()).replace (".0", ""));

            StringBuilder str = new StringBuilder();
            for (int i = 0; i < quiz.getAnswers ().size(); i++) {
                // Only the first character is parsed, so every answer must start with a digit or
                // parseInt throws NumberFormatException.
                int tempValue = Integer.parseInt (quiz.getAnswers ().get (i).substring (0, 1));
                char temp = (char)('A'+ tempValue);

                int index = i + 1;
                str.append (index).append(".").append(temp).append("  ");
            }
            right_answer_tv.setText (str.toString ());
        }

        MatchingLineOptionGroupView picture_option_view = contentView.findViewById(R.id.picture_option_view);
        BaseListView option_text_lv = contentView.findViewById(R.id.option_text_lv);
        // The first option alone decides how all options are displayed: text without a URL selects
        // the text list, and a URL without text selects the picture view. If the first option has
        // both or neither, no branch runs and both views keep the visibility set in the layout.
        if(quiz.getOption() != null && quiz.getOption ().length > 0) {

            // 获取第一个对象展示不同数据源
            IllustrationText illustrationText = quiz.getOption ()[0];
            String select_url = illustrationText.getUrl ();
            String select_text = illustrationText.getText ();

            if(TextUtils.isEmpty (select_url) && !TextUtils.isEmpty (select_text)){
                // 答案选项显示文字
                option_text_lv.setVisibility (View.VISIBLE);
                picture_option_view.setVisibility (View.GONE);
                option_text_lv.setAdapter (new TextOptionListAdapter (mContext, quiz));
            }

            if(!TextUtils.isEmpty (select_url) && TextUtils.isEmpty (select_text)){
                // 答案选项显示图片
                option_text_lv.setVisibility (View.GONE);
                picture_option_view.setVisibility (View.VISIBLE);

                // The option array is copied into a list because setOptionsData takes a List.
                List<IllustrationText> illustrationTextList = new ArrayList<> ();
                for (int i = 0; i < quiz.getOption ().length; i++) {
                    illustrationTextList.add(quiz.getOption ()[i]);
                }
                picture_option_view.setOptionsData (illustrationTextList);
                // The options data is supplied before initOptionType is called with OTHER_TYPE and
                // true.
                picture_option_view.initOptionType (MatchingLineOptionGroupView.OTHER_TYPE,true);
            }
        }

        root_container.addView(contentView);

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
