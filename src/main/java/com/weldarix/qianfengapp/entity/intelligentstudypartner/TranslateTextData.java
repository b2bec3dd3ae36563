package com.weldarix.qianfengapp.entity.intelligentstudypartner;

/**
 * Reply of the translate service; code "200" is success.
 */
public class TranslateTextData extends PartnerReply<TranslateTextData.DataBean> {
    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
