/*
 * Job lifecycle states, each carrying an explicit integer code. The codes 0 to 5 currently equal
 * the ordinals that JobInfo writes to its parcel.
 */
package com.example.bookreadmodule.entities;

public enum JobState {
    Nonexistent(0),
    /**
     * 排队等待
     */
    Queuing(1),
    /**
     * worker正在处理
     */
    Working(2),
    /**
     * worker完成处理
     */
    Done(3),
    /**
     * 评分失败
     */
    Failed(4),
    /**
     * worker频道繁忙, 超时无操作
     */
    Timeout(5);

    private final int id;

    JobState(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

}
