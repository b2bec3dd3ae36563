/*
 * Word setting with ids Default 0, Show 1 and Hidden 2, returned by getValue.
 */
package com.weldarix.qianfengteacher.data.Client;

public enum  RecitingSettingWordOption {
    Default(0),
    Show(1),
    Hidden(2);
    private final int id;

    RecitingSettingWordOption(int id){
        this.id = id;
    }

    public int getValue() { return id; }
}
