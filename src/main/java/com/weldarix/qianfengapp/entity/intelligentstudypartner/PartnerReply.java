package com.weldarix.qianfengapp.entity.intelligentstudypartner;

/**
 * What the study partner services' replies share: code, "200" being success, and the data.
 */
public class PartnerReply<D> {
    private String code;
    private D data;

    public String getCode() {
        return code;
    }

    public D getData() {
        return data;
    }
}
