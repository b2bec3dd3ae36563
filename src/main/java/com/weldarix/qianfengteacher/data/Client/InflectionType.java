package com.weldarix.qianfengteacher.data.Client;

/**
 * Each id equals its ordinal, but Inflection parcels ordinal(), not getValue(). Reordering
 * constants changes what old parcels decode to.
 */
public enum InflectionType {
    /**
     * Unkown type
     */
    Unknown(0),

    /**
     * Singular
     */
    Singular(1),

    /**
     * Plural
     */
    Plural(2),

    /**
     * Comparative
     */
    Comparative(3),

    /**
     * Superlative
     */
    Superlative(4),

    /**
     * Third Person Singular
     */
    ThirdPersionSingnular(5),

    /**
     * Past Tense
     */
    PastTense(6),

    /**
     * Past Participle
     */
    PastParticiple(7),

    /**
     * Present Participle
     */
    PresentParticiple(8);

    private final int id;

    private InflectionType(int value) {
        id = value;
    }

    public int getValue() {
        return id;
    }
}
