/*
 * Keeps class messages in a list that starts as an empty ArrayList, so it is not null unless the
 * setter is given null.
 */
package com.weldarix.qianfengapp.entity.message;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息实体类列表
 * @see ClassMessage 消息实体类
 *
 */
public class ClassMessageList {
    // 消息列表
    private List<ClassMessage> messageList = new ArrayList<>();

    public List<ClassMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ClassMessage> messageList) {
        this.messageList = messageList;
    }

    @Override
    public String toString() {
        // Appends each message's toString followed by a newline, so an empty list leaves nothing
        // after messageList=; the list must be non-null here.
        String s = "";
        for (int i = 0; i < messageList.size(); i++) {
            s += messageList.get(i).toString()+"\n";
        }
        return "ClassMessageList{" +
                "messageList=" + s +
                '}';
    }
}
