/*
 * Quiz setting with ids Default 0, Accept 1 and Reject 2, returned by getValue.
 */
package com.weldarix.qianfengteacher.data.Client;

public enum RecitingSettingQuizOption {
    Default(0),
    Accept(1),
    Reject(2);
    private final int id;

    RecitingSettingQuizOption(int id){
        this.id = id;
    }

    public int getValue() { return id; }
}
