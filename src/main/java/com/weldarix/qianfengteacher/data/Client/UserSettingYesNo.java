/*
 * Three-state setting: Default is 0, Yes is 1 and No is 2, and getValue returns that number.
 */
package com.weldarix.qianfengteacher.data.Client;

public enum UserSettingYesNo {

    Default(0),
    Yes(1),
    No(2);

    private final int id;

    UserSettingYesNo(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
