/*
 * Holds the shipment tracking reply for one order: a logistics code and bill number, the order id,
 * and a list of trace entries that each pair a time string with a description. Gson fills every
 * field from the annotated keys and keeps the trace list in the order of the JSON array.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import DradaTix.Service.Client.ResultContract;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderProgressTrackEntity extends ResultContract implements Serializable {
    @SerializedName("logisticsCode")
    private String logisticsCode;
    @SerializedName("logisticsBillNo")
    private String logisticsBillNo;
    /**
     * A Long here, whereas RefundDetailsEntity keeps orderId as a String, so moving an id between
     * the two needs a conversion. An absent key leaves it null.
     */
    @SerializedName("orderId")
    private Long orderId;
    @SerializedName("logisticsTraces")
    private List<LogisticsTracesDTO> logisticsTraces;

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsBillNo() {
        return logisticsBillNo;
    }

    public void setLogisticsBillNo(String logisticsBillNo) {
        this.logisticsBillNo = logisticsBillNo;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public List<LogisticsTracesDTO> getLogisticsTraces() {
        return logisticsTraces;
    }

    public void setLogisticsTraces(List<LogisticsTracesDTO> logisticsTraces) {
        this.logisticsTraces = logisticsTraces;
    }

    public static class LogisticsTracesDTO implements Serializable {
        /**
         * Kept as the raw text from the reply; nothing here parses or validates it.
         */
        @SerializedName("dateTime")
        private String dateTime;
        @SerializedName("traceInfo")
        private String traceInfo;

        public String getTraceInfo() {
            return traceInfo;
        }

        public void setTraceInfo(String traceInfo) {
            this.traceInfo = traceInfo;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }
}
