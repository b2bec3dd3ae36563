/*
 * Gives each learning stage an id from 0 to 4 in declaration order, so getValue equals ordinal().
 * RecitingWordSearchResult parcels the ordinal and restores it through values(), so adding or
 * reordering constants changes what each parcelled number maps to.
 */
package DradaTix.Service.Client;

/**
 * 用于标识单词的学习进度
 */
public enum RecitingWordCategory {
    /**
     * 尚未学习
     */
    NotStart(0),

    /**
     * 不熟悉 - 单词曝光之后，用户选择了看不懂/音面相背/音义相背
     */
    Unfamiliar(1),

    /**
     * 不熟悉但已记住 - 历史上用户选择过看不懂/音面相背/音义相背，当前单词曝光之后，用户选择了听得出
     */
    UnFamiliarButLearned(2),

    /**
     * 熟悉 - 单词曝光连续两次，用户选择了听得出
     */
    Familiar(3),

    /**
     * 掌握 - 单词曝光连续三次，用户选择了听得出
     */
    Mastered(4);

    private final int id;

    RecitingWordCategory(int value) {
        id = value;
    }

    public int getValue() {
        return id;
    }
}
