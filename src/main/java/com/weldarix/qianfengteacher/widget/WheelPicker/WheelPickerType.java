/*
 * The dialog mode, stored in fragment arguments as its int id. fromId maps an id back to its type,
 * for example 2 to DateTime, and returns null for an id that matches no type, such as 0.
 */
package com.weldarix.qianfengteacher.widget.WheelPicker;

/**
 * pickerdialog 的类型
 */
public enum WheelPickerType {
    Default(1),
    DateTime(2);

    private final int id;

    WheelPickerType(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
    public static WheelPickerType fromId(int value) {
        for (WheelPickerType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
