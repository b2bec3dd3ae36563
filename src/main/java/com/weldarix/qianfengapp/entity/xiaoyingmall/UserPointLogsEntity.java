/*
 * One page of the golden bean history, together with the total number of entries across all pages.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * A page of the golden bean log.
 */
public class UserPointLogsEntity {
    /**
     * The count across all pages, not the size of data. With 45 records and pages of 20, a loader
     * keeps asking for more while it has fewer than 45 loaded.
     */
    private int totalRecords;
    private List<PointLogData> data;

    public int getTotalRecords() {
        return totalRecords;
    }

    public List<PointLogData> getData() {
        return data;
    }

    /**
     * One change to the bean balance: when it happened, its text, its type code, its count and the
     * order that caused it.
     */
    public static class PointLogData {
        private String orderId;
        private String createTime;
        private String recordTxt;
        private int recordType;
        private int pointCount;

        public String getOrderId() {
            return orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRecordTxt() {
            return recordTxt;
        }

        public int getRecordType() {
            return recordType;
        }

        public int getPointCount() {
            return pointCount;
        }
    }
}
