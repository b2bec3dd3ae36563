package DradaTix.Service.Client;

/**
 * A pair of values; Gson reads it from a JSON object with "item1" and "item2".
 */
public class Tuple<T1, T2> {

    @com.google.gson.annotations.SerializedName("item1")
    private T1 item1;

    @com.google.gson.annotations.SerializedName("item2")
    private T2 item2;

    public Tuple(T1 item1, T2 item2) {
        this.item1 = item1;
        this.item2 = item2;
    }

    @Override
    public String toString() {
        return "Tuple{" + item1 + ", " + item2 + '}';
    }
}
