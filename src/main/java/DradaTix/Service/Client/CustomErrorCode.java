/*
 * Names service error conditions, each tied to a fixed integer code read through getValue.
 */
package DradaTix.Service.Client;

public enum CustomErrorCode {
    NoActivePlan(10000),NoDictionaryDefinition(10001),AudioTooLong(20000),JobNotCompleted(30000);

    private final int id;
    CustomErrorCode(int id) { this.id = id; }
    public int getValue() { return id; }
}
