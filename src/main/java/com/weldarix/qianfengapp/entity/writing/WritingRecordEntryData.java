/*
 * Groups three sets of writing statistics, under chinese, english and unit. Each set is held in
 * the nested RecordDataInfo type, whose counts, averages, scores and type Gson reads from the
 * annotated JSON keys. Both classes implement Serializable, so the whole object can be written
 * with Java serialization.
 */
package com.weldarix.qianfengapp.entity.writing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WritingRecordEntryData implements Serializable {
    /**
     * These three fields have no annotation, so Gson matches them by their own names, and renaming
     * one changes the JSON key it reads.
     */
    private RecordDataInfo chinese;

    private RecordDataInfo english;

    private RecordDataInfo unit;

    public RecordDataInfo getChinese() {
        return chinese;
    }

    public void setChinese(RecordDataInfo chinese) {
        this.chinese = chinese;
    }

    public RecordDataInfo getEnglish() {
        return english;
    }

    public void setEnglish(RecordDataInfo english) {
        this.english = english;
    }

    public RecordDataInfo getUnit() {
        return unit;
    }

    public void setUnit(RecordDataInfo unit) {
        this.unit = unit;
    }

    /**
     * Must stay Serializable; otherwise serializing the outer object with any of its three fields
     * set would fail with NotSerializableException.
     */
    public static class RecordDataInfo implements Serializable{
        /**
         * Every number is a boxed Integer, so a key missing from the JSON stays null rather than
         * 0. Unboxing such a value into an int throws NullPointerException.
         */
        @SerializedName("totalCount")
        private Integer totalCount;
        @SerializedName("reviewedCount")
        private Integer reviewedCount;
        /**
         * The annotation pins the JSON key to "daftCount", so the field can be renamed safely, but
         * changing this string stops Gson from filling it.
         */
        @SerializedName("daftCount")
        private Integer daftCount;

        @SerializedName("wordCount")
        private Integer wordCount;
        /**
         * Stored as an Integer, so only whole numbers fit here.
         */
        @SerializedName("averageWordCount")
        private Integer averageWordCount;


        @SerializedName("score")
        private Integer score;
        @SerializedName("averageScore")
        private Integer averageScore;

        @SerializedName("type")
        private String type;

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getReviewedCount() {
            return reviewedCount;
        }

        public void setReviewedCount(Integer reviewedCount) {
            this.reviewedCount = reviewedCount;
        }

        public Integer getDaftCount() {
            return daftCount;
        }

        public void setDaftCount(Integer daftCount) {
            this.daftCount = daftCount;
        }

        public Integer getWordCount() {
            return wordCount;
        }

        public void setWordCount(Integer wordCount) {
            this.wordCount = wordCount;
        }

        public Integer getAverageWordCount() {
            return averageWordCount;
        }

        public void setAverageWordCount(Integer averageWordCount) {
            this.averageWordCount = averageWordCount;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(Integer averageScore) {
            this.averageScore = averageScore;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
