/*
 * Pairs a list of sender ids with a type string. Both start non-null, as an empty list and an
 * empty string, but the setters accept any value, including null.
 */
package com.weldarix.qianfengteacher.entity.newchatmodule;

import java.util.ArrayList;

public class SenderIdDataWithType {
    private ArrayList<String> senderIdList = new ArrayList<>();
    private String type = "";

    public ArrayList<String> getSenderIdList() {
        return senderIdList;
    }

    public void setSenderIdList(ArrayList<String> senderIdList) {
        this.senderIdList = senderIdList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
