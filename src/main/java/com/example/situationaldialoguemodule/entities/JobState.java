package com.example.situationaldialoguemodule.entities;

/**
 * Lists job lifecycle states. Each state has an id equal to its declaration position, from 0 to 5,
 * and getValue returns it.
 */
public enum JobState {
    // 任务不存在
    Nonexistent(0),
    // 任务排队中
    Queuing(1),
    // 任务正在被求解
    Working(2),
    // 任务求解完成
    Done(3),
    // 任务求解失败
    Failed(4),
    // 任务求解超时
    Timeout(5);

    private final int id;

    JobState(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
