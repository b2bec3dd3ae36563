/*
 * Due-state categories used to filter and colour homework. Each id equals the constant's ordinal.
 */
package com.weldarix.qianfengteacher.activity.homework;

/**
 * 表示作业截止与否
 */
public enum InnerHomeworkDurationType {

    All(0),
    NotDue(1),
    Due(2),
    Error(3);
    private final int id;

    InnerHomeworkDurationType(int id){
        this.id = id;
    }

    public int getValue(){
        return id;
    }

    /**
     * Returns null when no constant has the given id.
     */
    public static InnerHomeworkDurationType fromId(int id){
        for(InnerHomeworkDurationType type : values()){
            if(type.getValue() == id){
                return type;
            }
        }
        return null;
    }
}
