package com.weldarix.qianfengteacher.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Book VIPs of the students of a class: for each user, the books and the UTC end date of each VIP.
 */
public class StudentBookVipEntity {

    @SerializedName("errcode")
    private int errorCode;

    private List<ClassUserBookVipBean> classUserBookVip;

    public int getErrorCode() {
        return errorCode;
    }

    public List<ClassUserBookVipBean> getClassUserBookVip() {
        return classUserBookVip;
    }

    public static class ClassUserBookVipBean {

        private String userId;
        private List<UserBookVipBean> userBookVips;

        public String getUserId() {
            return userId;
        }

        public List<UserBookVipBean> getUserBookVips() {
            return userBookVips;
        }
    }

    public static class UserBookVipBean {

        private String bookId;
        private String endDate;

        public String getBookId() {
            return bookId;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
