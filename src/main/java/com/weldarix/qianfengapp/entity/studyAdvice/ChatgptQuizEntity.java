/*
 * Models a generated quiz question. Body carries the title, question text, plain text and answer
 * explanation, and Options lists the answer choices, each holding only its text. It is a plain
 * mutable holder, not Parcelable and without @SerializedName keys, unlike the other entities here.
 */
package com.weldarix.qianfengapp.entity.studyAdvice;

import java.util.List;

public class ChatgptQuizEntity {

    /**
     * Both fields are package-private with capitalized names, and they stay null until setBody or
     * setOptions is called.
     */
    ChatgptBodyBean Body;
    List<OptionBean> Options;

    public List<OptionBean> getOptions() {
        return Options;
    }

    public void setOptions(List<OptionBean> Options) {
        this.Options = Options;
    }

    public ChatgptBodyBean getBody() {
        return Body;
    }

    public void setBody(ChatgptBodyBean Body) {
        this.Body = Body;
    }

    public static class ChatgptBodyBean {

        private String QuestionTitle;
        private String QuestionText;
        private String Text;
        private String AnswerExpl;

        public String getQuestionTitle() {
            return QuestionTitle;
        }

        public void setQuestionTitle(String QuestionTitle) {
            this.QuestionTitle = QuestionTitle;
        }

        public String getQuestionText() {
            return QuestionText;
        }

        public void setQuestionText(String QuestionText) {
            this.QuestionText = QuestionText;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getAnswerExpl() {
            return AnswerExpl;
        }

        public void setAnswerExpl(String AnswerExpl) {
            this.AnswerExpl = AnswerExpl;
        }
    }

    /**
     * One answer choice with only its text; nothing in this class marks which choice is correct,
     * and the explanation sits in ChatgptBodyBean's AnswerExpl.
     */
    public static class OptionBean {

        private String Text;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }
}
