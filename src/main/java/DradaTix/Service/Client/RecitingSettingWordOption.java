/*
 * Word display preference with three states, each carrying a fixed int id (0, 1 or 2) that
 * getValue returns.
 */
package DradaTix.Service.Client;

public enum RecitingSettingWordOption {
    Default(0),
    Show(1),
    Hidden(2);

    private final int id;

    RecitingSettingWordOption(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }
}
