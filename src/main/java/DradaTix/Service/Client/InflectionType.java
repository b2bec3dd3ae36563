package DradaTix.Service.Client;

public enum InflectionType {
    Unknown(0),
    Singular(1),
    Plural(2),
    Comparative(3),
    Superlative(4),
    ThirdPersionSingnular(5),
    PastTense(6),
    PastParticiple(7),
    PresentParticiple(8);

    /**
     * Each id equals the constant's ordinal. Inflection parcels by ordinal, so new constants
     * belong at the end.
     */
    private final int id;

    InflectionType(int i) {
        this.id = i;
    }

    /**
     * Gets the inflection type value.
     *
     * @return the value of inflection type
     */
    public int getValue() {
        return this.id;
    }
}
