package DradaTix.Service.Client;

/**
 * Specifies state of job
 */
public enum JobState {
    /**
     * The nonexistent
     */
    Nonexistent(0),
    /**
     * The queuing
     */
    Queuing(1),
    /**
     * The working
     */
    Working(2),
    /**
     * The done
     */
    Done(3),
    /**
     * The failed
     */
    Failed(4),
    /**
     * The timeout
     */
    Timeout(5);

    /**
     * Numeric code for each state. Here it equals the declaration position, but nothing enforces
     * that.
     */
    private final int id;

    JobState(int id) {
        this.id = id;
    }

    public int getValue(){
        return this.id;
    }
}
