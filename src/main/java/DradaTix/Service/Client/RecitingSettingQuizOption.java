/*
 * Quiz preference with three states, each carrying a fixed int id (0, 1 or 2) that getValue
 * returns.
 */
package DradaTix.Service.Client;

public enum RecitingSettingQuizOption {
    Default(0),
    Accept(1),
    Reject(2);

    private final int id;

    RecitingSettingQuizOption(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
