/*
 * Word categories whose ids ascend in declaration order, from NotStart 0 to Mastered 4.
 */
package com.weldarix.qianfengteacher.data.Client;

public enum RecitingWordCategory {
    NotStart(0),
    Unfamiliar(1),
    UnFamiliarButLearned(2),
    Familiar(3),
    Mastered(4);
    private final int id;

    RecitingWordCategory(int id){
        this.id = id;
    }

    public int getValue() { return id; }
}
