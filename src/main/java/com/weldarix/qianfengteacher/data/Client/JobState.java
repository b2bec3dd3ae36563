package com.weldarix.qianfengteacher.data.Client;

/**
 * Ids equal declaration order, 0 to 5. getValue() returns the id, not ordinal(), so the two
 * diverge if constants are reordered.
 */
public enum JobState {
    /**
     * Job does not exist
     */
    Nonexistent(0),

    /**
     * The job is scheduled to queue
     */
    Queuing(1),

    /**
     * The job is working on execution
     */
    Working(2),

    /**
     * The job is finish working
     */
    Done(3),

    /**
     * The job is failed
     */
    Failed(4),

    /**
     * The job is timeout
     */
    Timeout(5);

    private final int id;

    private JobState(int value) {
        id = value;
    }

    public int getValue() {
        return id;
    }
}
