/*
 * Gson model of one quiz's answer status, with the class's students split into two lists: those
 * who committed an answer and those who did not. CommittedStudent extends UnCommittedStudent, so
 * both share the id, name and avatar fields, and a committed entry adds a score, the chosen option
 * and a recording URL. A list stays null when its key is missing from the JSON.
 */
package com.weldarix.qianfengteacher.entity.homework;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answers of one homework quiz: the students who committed, with score, option and recording, and
 * the students who did not.
 */
public class StudentHomeworkCommitStatusResponse {

    @SerializedName("committedStudent")
    private List<CommittedStudent> committedStudent;

    @SerializedName("unCommittedStudent")
    private List<UnCommittedStudent> unCommittedStudent;

    public List<CommittedStudent> getCommittedStudent() {
        return committedStudent;
    }

    public List<UnCommittedStudent> getUnCommittedStudent() {
        return unCommittedStudent;
    }

    public static class UnCommittedStudent {

        @SerializedName("studentId")
        private String studentId;

        @SerializedName("studentName")
        private String studentName;

        @SerializedName("studentAvatar")
        private String studentAvatar;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentAvatar() {
            return studentAvatar;
        }
    }

    /**
     * Gson also fills fields inherited from the superclass, so the studentId, studentName and
     * studentAvatar keys land in UnCommittedStudent's fields.
     */
    public static class CommittedStudent extends UnCommittedStudent {

        /**
         * Stays 0.0 when the score key is absent, so a missing score cannot be told apart from a
         * real zero.
         */
        @SerializedName("score")
        private double score;

        @SerializedName("studentOption")
        private String studentOption;

        @SerializedName("userAudioUrl")
        private String userAudioUrl;

        public double getScore() {
            return score;
        }

        public String getStudentOption() {
            return studentOption;
        }

        public String getUserAudioUrl() {
            return userAudioUrl;
        }
    }
}
