package com.weldarix.qianfengapp.entity.aiexplain;

import java.util.List;

/**
 * Reply of the text explain service: one entry for each sentence of the text, in order.
 */
public class AllTextExplainInfoEntity {
    private int code;
    private List<TextExplainInfoEntity> data;

    public int getCode() {
        return code;
    }

    public List<TextExplainInfoEntity> getData() {
        return data;
    }
}
