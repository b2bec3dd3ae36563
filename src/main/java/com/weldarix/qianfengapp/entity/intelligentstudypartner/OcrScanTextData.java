package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

/**
 * Reply of the writing scan: the title and paragraphs read from the photo; code "200" is success.
 */
public class OcrScanTextData extends PartnerReply<OcrScanTextData.DataBean> {
    public static class DataBean {
        private String title;
        private List<String> paragraphs;

        public String getTitle() {
            return title;
        }

        public List<String> getParagraphs() {
            return paragraphs;
        }
    }
}
