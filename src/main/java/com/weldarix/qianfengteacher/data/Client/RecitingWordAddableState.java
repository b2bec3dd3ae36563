/*
 * Word addable state with ids Existing 0, New 1 and Invalid 2 from getValue.
 */
package com.weldarix.qianfengteacher.data.Client;

public enum RecitingWordAddableState {
    Existing(0),
    New(1),
    Invalid(2);
    private final int id;

    RecitingWordAddableState(int id){
        this.id = id;
    }

    public int getValue() { return id; }
}
