package com.weldarix.qianfengapp.entity.intelligentstudypartner;

/**
 * Reply of the translate service; code "200" is success.
 */
public class TranslateTextData {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
