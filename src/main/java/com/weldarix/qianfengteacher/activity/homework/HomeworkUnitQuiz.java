/*
 * Represents one quiz of a unit with its text, point value, lesson id and list of smaller quizzes.
 * It is filled from JSON by Gson through the SerializedName keys and can be passed on through
 * Parcelable. Only index, text, pointValue and lessonId cross a Parcel, so an unparcelled copy has
 * a null smallQuizList and order and a finalOrder of 0. compareTo orders quizzes by lesson id,
 * then by index.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeworkUnitQuiz implements Parcelable, Comparable<HomeworkUnitQuiz> {

    private int index;
    /**
     * Gson maps the JSON keys quizText, pointvalue and lid onto text, pointValue and lessonId; the
     * remaining fields use their own names.
     */
    @SerializedName("quizText")
    private String text;
    @SerializedName("pointvalue")
    private String pointValue;
    @SerializedName("lid")
    private String lessonId;
    private List<SmallQuizBean> smallQuizList;
    /**
     * order is a string set only by the six-argument constructor or its setter, while finalOrder
     * is an int set only through its setter and defaults to 0.
     */
    private String order;
    private int finalOrder;

    public HomeworkUnitQuiz(int index, String lessonId, String text, String pointValue,
            List<SmallQuizBean> smallQuizList) {
        this.index = index;
        this.lessonId = lessonId;
        this.text = text;
        this.pointValue = pointValue;
        this.smallQuizList = smallQuizList;
    }

    public HomeworkUnitQuiz(int index, String lessonId, String text, String pointValue,
            List<SmallQuizBean> smallQuizList, String order) {
        this.index = index;
        this.lessonId = lessonId;
        this.text = text;
        this.pointValue = pointValue;
        this.smallQuizList = smallQuizList;
        this.order = order;
    }

    /**
     * Must read index, text, pointValue and lessonId in the order writeToParcel writes them; the
     * list and order fields keep their defaults.
     */
    protected HomeworkUnitQuiz(Parcel in) {
        index = in.readInt();
        text = in.readString();
        pointValue = in.readString();
        lessonId = in.readString();
    }

    public static final Creator<HomeworkUnitQuiz> CREATOR = new Creator<HomeworkUnitQuiz>() {
        @Override
        public HomeworkUnitQuiz createFromParcel(Parcel in) {
            return new HomeworkUnitQuiz(in);
        }

        @Override
        public HomeworkUnitQuiz[] newArray(int size) {
            return new HomeworkUnitQuiz[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPointValue() {
        return pointValue;
    }

    public void setPointValue(String pointValue) {
        this.pointValue = pointValue;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public List<SmallQuizBean> getSmallQuizList() {
        return smallQuizList;
    }

    public void setSmallQuizList(List<SmallQuizBean> smallQuizList) {
        this.smallQuizList = smallQuizList;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getFinalOrder() {
        return finalOrder;
    }

    public void setFinalOrder(int finalOrder) {
        this.finalOrder = finalOrder;
    }

    /**
     * Not Parcelable and without SerializedName keys; it keeps its own realOrder string alongside
     * the usual quiz fields.
     */
    public static class SmallQuizBean {

        private int index;
        private String text;
        private String pointValue;
        private String lessonId;
        private String realOrder;

        public SmallQuizBean(int index, String lessonId, String text, String pointValue,
                String realOrder) {
            this.index = index;
            this.lessonId = lessonId;
            this.text = text;
            this.pointValue = pointValue;
            this.realOrder = realOrder;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPointValue() {
            return pointValue;
        }

        public void setPointValue(String pointValue) {
            this.pointValue = pointValue;
        }

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getRealOrder() {
            return realOrder;
        }

        public void setRealOrder(String realOrder) {
            this.realOrder = realOrder;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.text);
        dest.writeString(this.pointValue);
        dest.writeString(this.lessonId);
    }

    /**
     * Compares lesson ids as strings first, so neither may be null; only within one lesson does
     * index decide, in ascending order. For example, ("L1", 3) against ("L1", 5) gives -2, and
     * ("L2", 0) against ("L1", 9) gives a positive value from the id comparison alone.
     */
    @Override
    public int compareTo(HomeworkUnitQuiz o) {
        int compareLid = 0;
        int indexOrder = 0;

        compareLid = this.getLessonId().compareTo(o.getLessonId());
        if (compareLid == 0) {
            // The plain difference keeps a valid sign as long as indexes stay far from the int
            // limits.
            indexOrder = this.getIndex() - o.getIndex();
            return indexOrder;
        } else {
            return compareLid;
        }
    }
}
