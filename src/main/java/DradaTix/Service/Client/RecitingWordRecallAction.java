/*
 * Names three recall outcomes for a word, with ids 0 to 2 in declaration order.
 * RecitingWordRecallState pairs one of them with a word string.
 */
package DradaTix.Service.Client;

/**
 * 单词回忆标识
 */
public enum RecitingWordRecallAction {
    /**
     * 非常不熟悉，包括看不懂、音面相背、音义相背
     */
    Unfamiliar(0),

    /**
     * 熟悉，包括听得出
     */
    Familiar(1),

    /**
     * 掌握
     */
    Mastered(2);

    private final int id;
    RecitingWordRecallAction(int value) {
        id = value;
    }

    public int getValue() {
        return id;
    }
}
