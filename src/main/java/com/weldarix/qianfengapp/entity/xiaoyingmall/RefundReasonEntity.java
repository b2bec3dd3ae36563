/*
 * The refund reasons the user can choose from, each an id with its display name.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * The reasons a refund can be asked for.
 */
public class RefundReasonEntity {
    private List<ReasonInfoData> data;

    public List<ReasonInfoData> getData() {
        return data;
    }

    /**
     * id is a String, not a number, so compare reason ids with equals.
     */
    public static class ReasonInfoData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
