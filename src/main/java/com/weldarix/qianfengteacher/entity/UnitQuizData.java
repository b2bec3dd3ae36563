package com.weldarix.qianfengteacher.entity;

import java.util.List;

/**
 * One item of a unit for the accuracy analysis: its number, text and quiz type, and for a group
 * item ("大题") the small quizzes in it.
 */
public class UnitQuizData {

    private int index;
    private String text;
    private int type;
    private List<SmallQuizBean> smallQuizList;

    public UnitQuizData(int index, String text, int type, List<SmallQuizBean> smallQuizList) {
        this.index = index;
        this.text = text;
        this.type = type;
        this.smallQuizList = smallQuizList;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public List<SmallQuizBean> getSmallQuizList() {
        return smallQuizList;
    }

    public static class SmallQuizBean {

        private int index;
        private String text;
        private int type;

        public SmallQuizBean(int index, String text, int type) {
            this.index = index;
            this.text = text;
            this.type = type;
        }

        public String getText() {
            return text;
        }
    }
}
