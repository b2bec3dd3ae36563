package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Two terms of one entry. How they relate is given by the Relation of the Collocation that holds
 * them.
 */
public class CollocationItem {
    @SerializedName("term1")
    private String Term1;
    @SerializedName("term2")
    private String Term2;

    public String getTerm1() {
        return Term1;
    }

    public void setTerm1(String term1) {
        Term1 = term1;
    }

    public String getTerm2() {
        return Term2;
    }

    public void setTerm2(String term2) {
        Term2 = term2;
    }
}
