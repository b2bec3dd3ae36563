/*
 * Lists the three recall answers with fixed ids 0 to 2. Without @SerializedName, Gson writes each
 * one by its constant name, not by its id.
 */
package com.weldarix.qianfengteacher.data.Client;

/**
 * 记忆操作
 */
public enum RecitingWordRecallAction {

    /**
     * 不熟
     */
    Unfamiliar(0),

    /**
     * 熟悉
     */
    Familiar(1),

    /**
     * 掌握
     */
    Mastered(2);

    private final int id;

    RecitingWordRecallAction(int id) {
        this.id = id;
    }

    public int getValue() {
        return this.id;
    }
}
