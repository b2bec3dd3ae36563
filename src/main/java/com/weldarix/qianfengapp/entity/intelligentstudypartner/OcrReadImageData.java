package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.util.List;

/**
 * Text read from a photo, as the OCR service returns it; its read results are sent on to be checked.
 */
public class OcrReadImageData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AnalyzeResultBean analyzeResult;

        public AnalyzeResultBean getAnalyzeResult() {
            return analyzeResult;
        }

        public static class AnalyzeResultBean {
            private List<ReadResultsBean> readResults;

            public List<ReadResultsBean> getReadResults() {
                return readResults;
            }

            public static class ReadResultsBean {
            }
        }
    }
}
