/*
 * Three-state user setting whose constants carry the fixed codes 0, 1 and 2, returned by getValue.
 */
package DradaTix.Service.Client;

public enum UserSettingYesNo {
    Default(0),
    Yes (1),
    No (2);

    private final int id;
    private UserSettingYesNo(int id) {
        this.id = id;
    }
    public int getValue() {
        return id;
    }
}
