package com.weldarix.qianfengapp.entity.personalcentermodule;

import java.util.List;

/**
 * The book VIP rights of the signed-in user. The shared instance keeps the list from the last
 * reply; the list is null until a reply has been stored.
 */
public class BookVipInfo {
    private static final BookVipInfo INSTANCE = new BookVipInfo();

    private List<BookVipItem> userBookVips;

    public static BookVipInfo getInstance() {
        return INSTANCE;
    }

    public List<BookVipItem> getUserBookVips() {
        return userBookVips;
    }

    public void setUserBookVips(List<BookVipItem> userBookVips) {
        this.userBookVips = userBookVips;
    }

    /**
     * One book right: the book, its name and background image, and the end date (a UTC date
     * string).
     */
    public static class BookVipItem {
        private String bookId;
        private String vipBookName;
        private String backgroundImage;
        private String endDate;

        public String getBookId() {
            return bookId;
        }

        public String getVipBookName() {
            return vipBookName;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
