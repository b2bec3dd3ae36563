/*
 * Wraps the list of logistics companies, each with a companyName and a companyNo, with getters
 * only. The list is null until it is filled.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * The logistics companies a refund can be sent back with.
 */
public class LogisticsCompanyDataEntity {
    private List<CompanyDataDTO> data;

    public List<CompanyDataDTO> getData() {
        return data;
    }

    public static class CompanyDataDTO {
        private String companyName;
        private String companyNo;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyNo() {
            return companyNo;
        }
    }
}
