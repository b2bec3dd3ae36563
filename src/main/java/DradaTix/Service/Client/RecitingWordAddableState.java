/*
 * Numbers the three states 0 to 2 in declaration order, so getValue equals ordinal(), which
 * RecitingWordSearchResult writes to a Parcel.
 */
package DradaTix.Service.Client;

public enum RecitingWordAddableState {
    /**
     * 单词在当前词库中已存在
     */
    Existing(0),

    /**
     * 新单词
     */
    New(1),

    /**
     * 不可识别的单词
     */
    Invalid(2);

    private final int id;

    RecitingWordAddableState(int value) {
        id = value;
    }

    public int getValue() {
        return id;
    }
}
