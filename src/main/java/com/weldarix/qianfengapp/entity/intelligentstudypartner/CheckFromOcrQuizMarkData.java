package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

/**
 * Marks of a checked exercise photo: each question's box in the service's pixel space of
 * width x height, and whether the answer is "correct".
 */
public class CheckFromOcrQuizMarkData {
    private int width;
    private int height;
    private List<Question> questions;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public static class Question {
        private String status;
        private Box box;

        public String getStatus() {
            return status;
        }

        public Box getBox() {
            return box;
        }
    }

    public static class Box {
        private double x1;
        private double y1;
        private double x2;
        private double y2;

        public double getX1() {
            return x1;
        }

        public double getY1() {
            return y1;
        }

        public double getX2() {
            return x2;
        }

        public double getY2() {
            return y2;
        }
    }
}
