/*
 * Maps named error cases to fixed integer codes; getValue returns that code rather than the
 * ordinal, so AudioTooLong gives 20000.
 */
package com.weldarix.qianfengteacher.data.Client;

/**
 * Known error codes
 */
public enum CustomErrorCode {
    NoActivePlan(10000),
    NoDictionaryDefinition(10001),
    AudioTooLong(20000),
    JobNotCompleted(30000);

    private final int id;

    private CustomErrorCode(int value) {
        this.id = value;
    }

    public int getValue() {
        return this.id;
    }
}
